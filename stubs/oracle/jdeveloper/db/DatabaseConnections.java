// Stand-in for the IDE's DatabaseConnections: the named database connections the user defined,
// each a set of properties (user, password, hostname, port, sid), kept in the IDE's settings
// folder (db-connections.properties, "NAME.property=value" lines).
package oracle.jdeveloper.db;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.TreeSet;

import oracle.ide.Ide;

public class DatabaseConnections {
    private final Properties all = new Properties();

    private File file() {
        return new File(Ide.getSystemDirectory(), "db-connections.properties");
    }

    DatabaseConnections() {
        if (file().exists())
            try (InputStream in = new FileInputStream(file())) {
                all.load(in);
            } catch (IOException e) {
                System.err.println(file() + ": " + e.getMessage());
            }
    }

    /** The connection names, sorted. */
    public synchronized String[] getConnectionNames() {
        TreeSet<String> names = new TreeSet<String>();
        for (String k : all.stringPropertyNames())
            names.add(k.substring(0, k.lastIndexOf('.')));
        return names.toArray(new String[0]);
    }

    /** The properties of that connection, or null when there is none of that name. */
    public synchronized Properties getProperties(String name) {
        Properties p = new Properties();
        for (String k : all.stringPropertyNames())
            if (name != null && k.startsWith(name + ".") && k.indexOf('.', name.length() + 1) < 0)
                p.setProperty(k.substring(name.length() + 1), all.getProperty(k));
        return p.isEmpty() ? null : p;
    }

    /** Adds (or replaces) the connection and writes the settings file. */
    public synchronized void addConnection(String name, Properties props) throws IOException {
        for (String k : props.stringPropertyNames())
            all.setProperty(name + "." + k, props.getProperty(k));
        try (OutputStream out = new FileOutputStream(file())) {
            all.store(out, "database connections");
        }
    }
}
