// Stand-in for the vendor UI share library's ClassLoaderUtils: loads a class through the thread's
// context class loader (a web application's), else this library's.
package oracle.bali.share.util;

public class ClassLoaderUtils {

    public static Class<?> loadClass(String name) throws ClassNotFoundException {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader != null) {
            try {
                return Class.forName(name, true, loader);
            } catch (ClassNotFoundException e) {
                // try this library's loader
            }
        }
        return Class.forName(name);
    }
}
