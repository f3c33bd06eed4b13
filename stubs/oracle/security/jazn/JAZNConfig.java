// Stand-in for the vendor application server's security configuration (JAZNConfig): the realms of users.
// The realms are read from the realm file under the console's EMDROOT (else its ORACLE_HOME),
// $EMDROOT/sysman/j2ee/config/realms.properties, one line per user: realm/user=SHA-256 of the
// password in hex (empty: no password yet). A changed password is written back to that file.
// Without either, or without the file, the realms start empty and live in memory only.
package oracle.security.jazn;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.security.jazn.spi.xml.XMLUserManager;

public class JAZNConfig {
    private static JAZNConfig s_config;

    private final RealmManager realms = new RealmManager();

    private final File file;

    private final Properties users = new Properties();

    private JAZNConfig(File file) {
        this.file = file;
        if (file != null && file.isFile()) {
            try (InputStream in = new FileInputStream(file)) {
                users.load(in);
            } catch (IOException e) {
                throw new IllegalStateException("cannot read the realm file " + file, e);
            }
        }
    }

    public static synchronized JAZNConfig getJAZNConfig() {
        if (s_config == null) {
            String root = System.getProperty("EMDROOT", System.getProperty("ORACLE_HOME"));
            s_config = new JAZNConfig(root == null ? null : new File(root, "sysman/j2ee/config/realms.properties"));
        }
        return s_config;
    }

    public RealmManager getRealmManager() {
        return realms;
    }

    /** Records a user's password digest (hex) and writes the realm file, if there is one. */
    synchronized void store(String realm, String user, String digest) {
        users.setProperty(realm + "/" + user, digest);
        if (file == null)
            return;
        try (OutputStream out = new FileOutputStream(file)) {
            users.store(out, "realm/user=SHA-256 of the password");
        } catch (IOException e) {
            throw new IllegalStateException("cannot write the realm file " + file, e);
        }
    }

    /** The realms by name; a realm is made on first use, with the users the realm file gives it. */
    public class RealmManager {
        private final Map<String, Realm> byName = new HashMap<String, Realm>();

        public synchronized Realm getRealm(String name) {
            Realm r = byName.get(name);
            if (r == null) {
                byName.put(name, r = new Realm(name));
                for (String key : users.stringPropertyNames())
                    if (key.startsWith(name + "/"))
                        r.users.add(key.substring(name.length() + 1), users.getProperty(key));
            }
            return r;
        }
    }

    /** A realm: its users. */
    public class Realm {
        private final XMLUserManager users;

        Realm(final String name) {
            users = new XMLUserManager() {
                protected void changed(String user, String digest) {
                    store(name, user, digest);
                }
            };
        }

        public XMLUserManager getUserManager() {
            return users;
        }
    }
}
