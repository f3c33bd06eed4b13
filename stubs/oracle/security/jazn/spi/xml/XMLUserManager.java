// Stand-in for the vendor application server's XML user store of a security realm. The server's
// store is not part of this build: the store is in memory and holds no users.
package oracle.security.jazn.spi.xml;

import java.util.HashMap;
import java.util.Map;

public class XMLUserManager {
    private final Map<String, XMLRealmUser> users = new HashMap<String, XMLRealmUser>();

    /** The user of that name, or null. */
    public synchronized XMLRealmUser getUser(String name) {
        return users.get(name);
    }
}
