// Stand-in for the vendor application server's user of an XML security realm: a name and the
// SHA-256 digest of its password, kept by its user store.
package oracle.security.jazn.spi.xml;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Principal;
import java.util.HexFormat;

public class XMLRealmUser implements Principal {
    private final String name;
    private final XMLUserManager store;
    private byte[] digest;

    XMLRealmUser(String name, XMLUserManager store, String hexDigest) {
        this.name = name;
        this.store = store;
        if (hexDigest != null && hexDigest.length() > 0)
            digest = HexFormat.of().parseHex(hexDigest);
    }

    public String getName() {
        return name;
    }

    /** Whether the password is this user's. */
    public boolean authenticate(String password) {
        return digest != null && MessageDigest.isEqual(digest, digest(password));
    }

    /** Changes the password, given the current one (a wrong one changes nothing). */
    public void setCredentials(String oldPassword, String newPassword) {
        if (authenticate(oldPassword))
            setCredentialsNoCheck(newPassword);
    }

    /** Sets the password without the current one. */
    public void setCredentialsNoCheck(String password) {
        digest = digest(password);
        store.changed(name, HexFormat.of().formatHex(digest));
    }

    private static byte[] digest(String password) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
