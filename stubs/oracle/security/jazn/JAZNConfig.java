// Stand-in for the vendor application server's security (JAZN) configuration: the realms of users.
// The server's user store is not part of this build: the realms live in memory and start empty.
package oracle.security.jazn;

import java.util.HashMap;
import java.util.Map;

import oracle.security.jazn.spi.xml.XMLUserManager;

public class JAZNConfig {
    private static final JAZNConfig s_config = new JAZNConfig();

    private final RealmManager realms = new RealmManager();

    public static JAZNConfig getJAZNConfig() {
        return s_config;
    }

    public RealmManager getRealmManager() {
        return realms;
    }

    /** The realms by name; a realm is made on first use. */
    public static class RealmManager {
        private final Map<String, Realm> byName = new HashMap<String, Realm>();

        public synchronized Realm getRealm(String name) {
            Realm r = byName.get(name);
            if (r == null)
                byName.put(name, r = new Realm());
            return r;
        }
    }

    /** A realm: its users. */
    public static class Realm {
        private final XMLUserManager users = new XMLUserManager();

        public XMLUserManager getUserManager() {
            return users;
        }
    }
}
