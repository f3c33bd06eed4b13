package oracle.classloader.util;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

/**
 * Accesses names of packages previously defined by a class loader.
 * Requires a java.util.Map loader.packages or will return an
 * empty map.
 *
 */
public abstract class LoadedPackages {

    private static LoadedPackages accessor;

    /**
     * Gets a map of package names defined by this loader.
     *
     * @param   loader to inspect
     *
     * @return  map of names, or empty if the map could not be obtained
     */ 
    public static Map getPackagesLoadedBy(ClassLoader loader) {
        // Chosen once and reused, like the class accessor.
        if (accessor == null) {
            accessor = getAccessor();
        }

        try {
            // Locks the loader while reading its package map so it is not changed mid-read.
            synchronized (loader) {
                return accessor.doGet(loader);
            }
        } catch (Throwable t) {
            // Any failure, such as a null loader, gives an empty
            // map.
            return Collections.EMPTY_MAP;
        }
    }

    protected abstract Map doGet(ClassLoader loader)
        throws Exception;

    /**
     * Only a Map-typed "packages" field is supported; anything else leaves the empty accessor.
     */
    private static LoadedPackages getAccessor() {
        LoadedPackages result = null;

        try {
            if (classLoaderClass == null) {
                classLoaderClass = classForName("java.lang.ClassLoader");
            }
            Field f = classLoaderClass.getDeclaredField("packages");
            f.setAccessible(true);

            // check if the packages field looks like a java.util.Map
            if (mapClass == null) {
                mapClass = classForName("java.util.Map");
            }
            if (mapClass.isAssignableFrom(f.getType())) {
                result = new MapAccessor(f);
            }
        } catch (Throwable e) {
        }

        if (result == null) {
            // failed to find a working accessor so return the empty accessor
            result = new Empty();
        }
        return result;
    }

    /**
     * Reads the field as a java.util.Map.
     */
    private static class MapAccessor extends LoadedPackages {
        private Field field;

        MapAccessor(Field field) {
            this.field = field;;
        }

        public Map doGet(ClassLoader loader)
            throws Exception {

            // The field was checked as a Map, so any Map type is accepted here.
            Map map = (Map)field.get(loader);
            // Read-only view over the loader's live map, not a copy.
            return Collections.unmodifiableMap(map);
        }
    }

    /**
     * Returns an empty map.
     */
    private static class Empty extends LoadedPackages {
        private boolean warned;

        @Override
        public Map doGet(ClassLoader loader) {
            // Warns only once for the life of this accessor.
            if (!warned) {
                ClassLoadLogger.log(Level.WARNING, "no.loaded.packages");
                warned = true;
            }
            return Collections.EMPTY_MAP;
        }
    }


    static Class classLoaderClass;
    static Class mapClass;

    // loads a class, reporting a missing class as NoClassDefFoundError
     static Class classForName(String className) { 
        try { 
            return Class.forName(className); 
        } catch (ClassNotFoundException cnf) { 
            NoClassDefFoundError error = new NoClassDefFoundError(); 
            error.initCause(cnf); 
            throw error; 
        } 
    }

}
