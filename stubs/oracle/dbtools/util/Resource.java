// Stand-in for the database tool's resource helper: the user's settings folder and class-path resources.
package oracle.dbtools.util;

import java.io.File;
import java.io.InputStream;

public class Resource {
    /** The user's settings folder: the raptor.user system property, else the home folder. */
    public static File raptorUser = new File(System.getProperty("raptor.user", System.getProperty("user.home")));

    public static InputStream getResourceAsStream(Class<?> c, String name) {
        return c.getResourceAsStream(name);
    }
}
