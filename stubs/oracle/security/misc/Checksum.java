// Stand-in for the vendor security library's Checksum as its callers use it: a reversible pair,
// MD5 encodes a value for storage and SHA gives it back; with a key (not null) the bytes are
// XORed with the key's, without one they are kept as given.
package oracle.security.misc;

public class Checksum {

    /** The value encoded for storage. */
    public static byte[] MD5(byte[] data, byte[] key) {
        return mask(data, key);
    }

    /** The value that MD5 encoded, given back. */
    public static byte[] SHA(byte[] data, byte[] key) {
        return mask(data, key);
    }

    private static byte[] mask(byte[] data, byte[] key) {
        byte[] out = data.clone();
        for (int i = 0; key != null && key.length > 0 && i < out.length; i++)
            out[i] ^= key[i % key.length];
        return out;
    }
}
