package oracle.classloader.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;

/**
 * Accesses types previously defined by a class loader.
 * Type is either a java.util.List or a "linked-list" implemented using
 * the java.lang.Class nextClass field.
 *
 */
public abstract class LoadedClasses {

    /**
     * Chosen lazily on first use and then kept; the unsynchronized check may let two threads each
     * build one, which yields the same kind of accessor.
     */
    private static LoadedClasses accessor;

    /**
     * Returns a list of classes previously defined by the given loader.
     *
     * @param   loader to inspect
     *
     * @return  list of classes, or empty if the list could not be obtained
     */ 
    public static List getClassesLoadedBy(ClassLoader loader) {
        // The accessor is picked once; later calls reuse it whatever loader is passed.
        if (accessor == null) {
            accessor = getAccessor();
        }
        try {
            // Holds the loader's lock while reading its internal class list so the loader does not
            // change it mid-read.
            synchronized (loader) {
                return accessor.doGet(loader);
            }
        } catch (Throwable t) {
            // Any failure, including a null loader, gives an empty list rather than an error.
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Returns an empty instance to be returned if the "loaded-class" list
     * can't be determined.
     */
    private static class Empty extends LoadedClasses {
        /**
         * Warns only on the first call, so repeated lookups do not flood the log.
         */
        private boolean warned;

        @Override
        protected List doGet(ClassLoader loader) {
            if (!warned) {
                ClassLoadLogger.log(Level.WARNING, "no.loaded.classes");
                warned = true;
            }
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Reads the field as a java.util.List.
     */
    private static class ListAccessor extends LoadedClasses {
        private Field field;

        ListAccessor(Field field) {
            this.field = field;
        }

        @Override
        protected List doGet(ClassLoader loader) throws Exception {
            List list = (List)field.get(loader);
            // Read-only view over the loader's own list, not a copy; it reflects later changes to
            // that list.
            return Collections.unmodifiableList(list);
        }
    }

    /**
     * Traverses a linked-list formed by using the java.lang.Class nextClass field.
     */
    private static class LinkedClass extends LoadedClasses {
        private Field classes;
        private Field next;

        LinkedClass(Field classes, Field next) {
            this.classes = classes;
            this.next = next;
        }

        @Override
        protected List doGet(ClassLoader loader) throws Exception {
            List result = new ArrayList();

            // The field holds the head of the chain; each class points to the next through its
            // nextClass field until null.
            Class clz = (Class)classes.get(loader);
            // The head is added even when it is null.
            result.add(clz);

            clz = (Class)next.get(clz);

            while (clz != null) {
                result.add(clz);
                clz = (Class)next.get(clz);
            }
            return result;
        }
    }

    static Class classLoaderClass;
    static Class listClass;
    static Class classClass;
    
    protected abstract List doGet(ClassLoader loader) throws Exception;

    /**
     * Picks an accessor matching the type of the ClassLoader "classes" field,
     * falling back to an empty accessor.
     */
    private static LoadedClasses getAccessor() {
        LoadedClasses result = null;

        try {
            if (classLoaderClass == null) {
                classLoaderClass = classForName("java.lang.ClassLoader");
            }
            Field f = classLoaderClass.getDeclaredField("classes");
            f.setAccessible(true);

            if (listClass == null) {
                listClass = classForName("java.util.List");
            }
            if (listClass.isAssignableFrom(f.getType())) {
                result = new ListAccessor(f);

            } else if (f.getType() == (classClass == null ? (classClass = classForName("java.lang.Class")) : classClass)) {
                Field next = ((classClass == null ? (classClass = classForName("java.lang.Class")) : classClass)).getDeclaredField("nextClass");
                next.setAccessible(true);
                result = new LinkedClass(f, next);
            }
        } catch (Throwable t) { }

        if (result == null) {
            result = new Empty();
        }
        return result;
    }

    // loads a class, reporting a missing class as NoClassDefFoundError
     static Class classForName(String className) { 
        // Turns a checked ClassNotFoundException into an unchecked error, keeping it as the cause.
        try { 
            return Class.forName(className); 
        } catch (ClassNotFoundException cnf) { 
            NoClassDefFoundError error = new NoClassDefFoundError(); 
            error.initCause(cnf); 
            throw error; 
        } 
    }
}
