// Stand-in for the vendor application server's XML user store of a security realm: the users the
// realm file (see JAZNConfig) gives the realm; a changed password goes back to that file.
package oracle.security.jazn.spi.xml;

import java.util.HashMap;
import java.util.Map;

public class XMLUserManager {
    private final Map<String, XMLRealmUser> users = new HashMap<String, XMLRealmUser>();

    /** The user of that name, or null. */
    public synchronized XMLRealmUser getUser(String name) {
        return users.get(name);
    }

    /** Adds a user read from the realm file, with its password digest in hex (empty: none). */
    public synchronized void add(String name, String digest) {
        users.put(name, new XMLRealmUser(name, this, digest));
    }

    /** Called when a user's password digest (hex) has changed. */
    protected void changed(String user, String digest) {
    }
}
