package oracle.classloader.util;

import java.lang.reflect.Method;

import oracle.classloader.PolicyClassLoader;
import oracle.classloader.query.QueryProcessor;

/**
 * Information about the user's main class.
 *
 * @hidden
 *
 */
public class MainClass {
    private String[] args;
    private String className;
    private PolicyClassLoader loader;

    public MainClass(String[] args, String className, PolicyClassLoader loader) {
        this.args = args;
        this.className = className;
        this.loader = loader;
    }

    public String getClassName() {
        return className;
    }

    public PolicyClassLoader getLoader() {
        return loader;
    }

    public void setThreadContextLoader() {
        Thread.currentThread().setContextClassLoader(loader);
    }

    public void invoke()
        throws Exception {

        // Commits the loader before the main class is loaded, when the environment asks for it.
        if (ClassLoadEnvironment.commitLoaderBeforeInvokeMain()) {
            // commit the loaders
            loader.commit();
        }

        // NoSuchMethodException will be thrown if the method
        // is not found which is how we catch a missing
        // "main" method.
        Class clz = loader.loadClass(className);
        // Only a public main(String[]) is found; getMethod does not check that it is static.
        Method m = clz.getMethod("main", stringArrayClass == null ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass);
        // Lets main be invoked even when its declaring class is not public.
        m.setAccessible(true);

        // execute any "transfer" class queries prior to
        // calling main ...
        //
        QueryProcessor.executeTransferQueries(ClassLoadLogger.getLogger());

        // invoke main ...
        if (!QueryProcessor.shouldExit()) {
            // The arguments are wrapped so the whole String array is passed as main's single
            // parameter rather than spread out.
            Object[] callArgs = new Object[] {args};
            m.invoke(null, callArgs);
        }
    }

    static Class stringArrayClass;
    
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
