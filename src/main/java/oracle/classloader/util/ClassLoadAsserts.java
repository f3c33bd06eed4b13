package oracle.classloader.util;

import java.util.logging.Level;

/**
 * Reports broken expectations about configuration data (such as manifests) without stopping the
 * caller: the localized message is logged and control returns.
 */
public class ClassLoadAsserts {

    /**
     * Logs the localized message for <code>key</code> at SEVERE level and returns.
     */
    public static void fail(String key, Object arg0, Object arg1) {
        ClassLoadLogger.log(Level.SEVERE, key, arg0, arg1);
    }
}
