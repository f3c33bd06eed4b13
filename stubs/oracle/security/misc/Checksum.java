// Stand-in for the vendor security library's Checksum: message digests, handed on to
// java.security.MessageDigest; with a key, the keyed digest (HMAC, javax.crypto.Mac).
package oracle.security.misc;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class Checksum {

    /** The MD5 digest of data; with a key (not null), its HMAC-MD5. */
    public static byte[] MD5(byte[] data, byte[] key) {
        return digest("MD5", "HmacMD5", data, key);
    }

    /** The SHA-1 digest of data; with a key (not null), its HMAC-SHA1. */
    public static byte[] SHA(byte[] data, byte[] key) {
        return digest("SHA-1", "HmacSHA1", data, key);
    }

    private static byte[] digest(String digest, String hmac, byte[] data, byte[] key) {
        try {
            if (key == null)
                return MessageDigest.getInstance(digest).digest(data);
            Mac mac = Mac.getInstance(hmac);
            mac.init(new SecretKeySpec(key, hmac));
            return mac.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
