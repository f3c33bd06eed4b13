/*
 * Turns a '+'-separated selector string into class-loader event tracing. activate reads each token
 * into static annotation flags and one Filter tree per category (class, resource, code-source,
 * loader), then registers with EventDispatcher a listener for each category that got a filter.
 * Each listener tests its Filter with an event bit, a name (class name, resource path or
 * code-source URL path) and possibly a loader. On a match it builds a message for the shared
 * trace(String) method, which adds the optional timestamp, thread and stack annotations and logs
 * at TRACE_LEVEL. The listener and flag fields are shared static state, so activate and deactivate
 * are synchronized and activate always calls deactivate before rebuilding.
 */
package oracle.classloader.util;

import java.io.File;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.jar.Manifest;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.ClassSearchListener;
import oracle.classloader.CodeSourceListener;
import oracle.classloader.ConfigurationOrigin;
import oracle.classloader.EventDispatcher;
import oracle.classloader.ExtensionDeclaration;
import oracle.classloader.ExtensionDependencyQuery;
import oracle.classloader.LoaderLifeCycleListener;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.ResourceSearchListener;
import oracle.classloader.SharedCodeSource;

/**
 * All members are static, so there is one tracing configuration per loaded copy of this class; the
 * listener fields remember what was registered so deactivate can remove exactly those instances.
 */
public class ClassLoadTracing
{
    /**
     * getUpTime subtracts this from the current clock, so uptime is counted in milliseconds from
     * ClassLoadEnvironment.START_TIME rather than from when tracing was activated.
     */
    public static final long BOOT_START_TIME = ClassLoadEnvironment.START_TIME;

    /**
     * Assigned only when activate builds a filter for that category; deactivate reads these fields
     * to unregister the listeners from EventDispatcher.
     */
    private static LoaderLifeCycleListener loaderLifecycleTracing;
    private static ClassSearchListener classSearchTracing;
    private static ResourceSearchListener resourceSearchTracing;
    private static CodeSourceListener codeSourceLifecycleTracing;

    /**
     * Master switch for trace: when false the message is logged as is and the other flags are not
     * read; every annotation token sets it together with its own flag.
     */
    private static boolean annotate;
    private static boolean addTimeStamp;
    private static boolean addThreadID;
    /**
     * addStack and addExtendedStack are set as a pair by the stack and xstack tokens, so at most
     * one is true and the later token wins; trace tests addStack first.
     */
    private static boolean addStack;    
    private static boolean addExtendedStack;    
    /**
     * Created only by the time token, so both are non-null whenever addTimeStamp is true; both are
     * mutable and shared, hence guarded by dateLock in trace.
     */
    private static Date date;
    private static DateFormat dateFormat;
    private static final Object dateLock = new Object();
    /**
     * Used by activate, getFilter and trace; setLogger can swap it, but TRACE_LEVEL below is read
     * once when the class initializes and does not follow the swap.
     */
    private static Logger logger = ClassLoadLogger.getLogger();
    private static Level TRACE_LEVEL = ClassLoadEnvironment.getTraceLogLevel();

    /**
     * Reads the selector string from the environment property named by the trace key and hands it
     * to activate; if that value is null, activate registers nothing and returns true.
     */
    public static boolean init() 
    {
        // Action logger instantiation here, so we gather the info & warning messages
        // with regards to the use of the tracing feature.
        ClassLoadLogger.getLogger();
                
        String key = ClassLoadEnvironment.getTraceKey();        
        String selectors = ClassLoadEnvironment.getProperty(key);
                
        return activate(selectors);        
    }
    
    /**
     * Returns true when every token was accepted, and false for help or an unsupported token.
     * Example: 'class-found:com.foo.*+thread' gives a class filter that passes only found events
     * for names starting with 'com.foo.', plus thread annotation, so only the class listener is
     * registered.
     */
    public static synchronized boolean activate(String selectors)
    {
        Filter classFilter = null;
        Filter resourceFilter = null;
        Filter codeSourceFilter = null;
        Filter loaderFilter = null;

        // Clearing first makes each call replace the previous configuration instead of adding to
        // it, and an early false return leaves none of this class's listeners registered.
        deactivate();

        if (selectors != null) 
        {
            // Tokens are split only on '+', so filter arguments may hold ':', '~', '.', '*' and
            // ',' but can never contain a '+'.
            StringTokenizer st = new StringTokenizer(selectors, "+");
            
            while (st.hasMoreTokens()) 
            {
                String token = st.nextToken();

                // Help stops parsing at once: later tokens are ignored and no listener is
                // registered, though flags set by earlier tokens stay set.
                if (token.equals("?") || token.equalsIgnoreCase("help")) 
                {
                    // Display usage.
                    String[] args = new String[]{
                        ClassLoadEnvironment.getTraceKey(),
                        ClassLoadEnvironment.getLogLevelKey(),
                        ClassLoadEnvironment.getLogFileKey(),
                        ClassLoadEnvironment.getTransferQueryKey(),
                        ClassLoadEnvironment.getStartQueryKey()                            
                        };

                    // Raising the level to INFO lets the INFO usage lines pass the logger's own
                    // level check.
                    logger.setLevel(Level.INFO);
                    logger.log(Level.INFO, "trace.usage.0", args);
                    logger.log(Level.INFO, "trace.usage.1", args);
                    
                    return false;
                }
                else if (token.equalsIgnoreCase("all") || token.equalsIgnoreCase("true")) 
                {
                    // Enable all tracing options.
                    logger.setLevel(Level.FINE);

                    // Every category gets ALL. A later category token is combined through
                    // Filter.OR, which discards ALL on the left, so it narrows that category
                    // instead of widening it. Example: 'all+class:Foo' traces only the class named
                    // Foo among class events.
                    classFilter = Filter.ALL;
                    resourceFilter = Filter.ALL;
                    codeSourceFilter = Filter.ALL;
                    loaderFilter = Filter.ALL;
                } 
                else if (token.equals("time")) 
                {
                    // Annotate output with current time;
                    annotate = true;
                    addTimeStamp = true;

                    // Building the formatter here keeps the per-message cost in trace to a setTime
                    // and a format call; the trailing space in the pattern separates the stamp
                    // from the next field.
                    date = new Date();
                    dateFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss ");
                } 
                else if (token.equals("thread")) 
                {
                    // Annotate output with current thread name.
                    annotate = true;
                    addThreadID = true;
                } 
                else if (token.equals("stack")) 
                {
                    // Annotate output with stack trace elements.
                    // Up to (but not including) Trace
                    annotate = true;
                    addStack = true;
                    addExtendedStack = false;                    
                } 
                else if (token.equals("xstack")) 
                {
                    // Annotate output with stack trace elements.
                    // Up to (but not including) Trace with extended execution frame information
                    annotate = true;
                    addStack = false;
                    addExtendedStack = true;                    
                } 
                else if (token.startsWith("class")) 
                {
                    // Add class filter
                    classFilter = Filter.getFilter(token, classFilter);
                } 
                else if (token.startsWith("resource")) 
                {
                    // Add resource filter
                    resourceFilter = Filter.getFilter(token, resourceFilter);
                } 
                else if (token.startsWith("loader")) 
                {
                    // Add loader (lifecycle) filter.
                    loaderFilter = Filter.getFilter(token, loaderFilter);
                } 
                else if (token.startsWith("code-source")) 
                {
                    // A rejected token comes back as null and is skipped, so codeSourceFilter
                    // stays as it was and activate can still return true.
                    token = getCodeSourceFilter(token);
               
                    if (token != null) {
                      codeSourceFilter = Filter.getFilter(token, codeSourceFilter);
                    }
                } 
                else if (token.equals("none")) 
                {
                } 
                else 
                {
                    // Reached only by tokens that match none of the branches above; the prefix
                    // branches send any token beginning with class, resource, loader or
                    // code-source to Filter.getFilter, where an unknown key is logged but does not
                    // make activate fail.
                    String[] args = new String[]{
                        ClassLoadEnvironment.getTraceKey(),
                        token
                        };
                    // Stops at the first unsupported token and returns before registration, so
                    // none of the filters built so far take effect, while annotation flags from
                    // earlier tokens remain set.
                    logger.logp(Level.WARNING, null, null, "unsupported.option", args);
                    return false;
                }
            }
        }

        //
        // Register Listeners
        //
        if (loaderFilter != null) 
        {
            // Listeners are created only for categories that got a filter; with 'none' or an empty
            // selector string nothing is registered and true is still returned.
            loaderLifecycleTracing = createLoaderListener(loaderFilter);
            EventDispatcher.addListener(loaderLifecycleTracing);
        }

        if (classFilter != null) 
        {
            classSearchTracing = createClassListener(classFilter);
            EventDispatcher.addListener(classSearchTracing);
        }

        if (resourceFilter != null) 
        {
            resourceSearchTracing = createResourceListener(resourceFilter);
            EventDispatcher.addListener(resourceSearchTracing);
        }

        if (codeSourceFilter != null) 
        {
            codeSourceLifecycleTracing = createCodeSourceListener(codeSourceFilter);
            EventDispatcher.addListener(codeSourceLifecycleTracing);
        }

        return true;
    }

    /**
     * Looks for 'loader.' right after any of the three separators, so 'code-source:loader.x',
     * 'code-source~loader.x' and 'code-source:a,loader.x' are all refused with a warning and null
     * is returned.
     */
    private static String getCodeSourceFilter(String token) 
    {
        // Code-source events carry no loader, so a loader-name filter in the token is rejected.
        if (token.indexOf(":loader.") >= 0 || token.indexOf("~loader.") >= 0
            || token.indexOf(",loader.") >= 0) 
        {
            logger.logp(Level.WARNING, null, null, "code.source.filter", token);
            return null;
        } 
        else 
        {
            return token;
        }
    }

    /**
     * Unregisters whatever listener instances the fields still reference and clears all annotation
     * flags; date and dateFormat are left alone and are not read again until a time token sets
     * addTimeStamp.
     */
    public static synchronized void deactivate() 
    {
        // Remove listeners
        if (loaderLifecycleTracing != null) 
        {
            EventDispatcher.removeListener(loaderLifecycleTracing);
        }

        if (classSearchTracing != null) 
        {
            EventDispatcher.removeListener(classSearchTracing);
        }

        if (resourceSearchTracing != null) 
        {
            EventDispatcher.removeListener(resourceSearchTracing);
        }

        if (codeSourceLifecycleTracing != null) 
        {
            EventDispatcher.removeListener(codeSourceLifecycleTracing);
        }

        // This reset is needed because activate only ever sets these flags to true, so otherwise a
        // 'thread' or 'time' token from one configuration would carry into the next.
        annotate = false;
        addTimeStamp = false;
        addThreadID = false;        
        addStack = false;
        addExtendedStack = false;        
    }

    /**
     * These factories are public, so a caller can wrap any Filter in a listener and register it
     * with EventDispatcher apart from activate's static fields; activate uses the same factories.
     */
    public static LoaderLifeCycleListener createLoaderListener(Filter filter) 
    {
        return new LoaderListener(filter);
    }

    public static ClassSearchListener createClassListener(Filter filter) 
    {
        return new ClassListener(filter);
    }

    public static ResourceSearchListener createResourceListener(Filter filter) 
    {
        return new ResourceListener(filter);
    }

    public static CodeSourceListener createCodeSourceListener(Filter filter) 
    {
        return new SourceListener(filter);
    }

    /**
     * Package-private hook that replaces the logger used by activate, getFilter and trace;
     * TRACE_LEVEL is not affected.
     */
    static void setLogger(Logger aLogger) 
    {
        logger = aLogger;
    }

    /**
     * Example: if BOOT_START_TIME is 1000 ms and the clock reads 4500 ms, the result is 3500.
     */
    public static long getUpTime()
    {
        return System.currentTimeMillis() - BOOT_START_TIME;
    }
    //
    // LOADER TRACING
    //
    
    private static class LoaderListener
       implements LoaderLifeCycleListener
    {
        /**
         * Tested against the loader's unique name, while the trace text shows its display name.
         */
        private Filter filter;

        public LoaderListener(Filter filter) 
        {
            this.filter = filter;
        }

        /**
         * Each lifecycle callback passes its own event bit, so a selector such as loader-created
         * lets only this event through even though all five share one listener.
         */
        public void loaderCreated(PolicyClassLoader loader) 
        {
            String loaderName = loader.getUniqueName();
            if (filter.matches(Filter.LOADER_CREATED, loaderName, loader)) 
            {
                trace("created", loader);
            }
        }

        public void loaderCommitted(PolicyClassLoader loader) 
        {
            String loaderName = loader.getUniqueName();
            if (filter.matches(Filter.LOADER_COMMITTED, loaderName, loader)) 
            {
                trace("committed", loader);
            }
        }

        public void loaderClosing(PolicyClassLoader loader) 
        {
            String loaderName = loader.getUniqueName();
            if (filter.matches(Filter.LOADER_CLOSING, loaderName, loader)) 
            {
                trace("closing", loader);
            }
        }

        public void loaderDestroyed(PolicyClassLoader loader) 
        {
            String loaderName = loader.getUniqueName();
            // The loader is passed so loader-name filters apply here too.
            if (filter.matches(Filter.LOADER_DESTROYED, loaderName, loader)) 
            {
                trace("destroyed", loader);
            }
        }

        /**
         * Only a name and a hash arrive here, so the filter gets a null loader and the hash is
         * printed as given rather than recomputed.
         */
        public void loaderFinalized(String loaderName, int loaderIdentityHashCode) 
        {
            if (filter.matches(Filter.LOADER_FINALIZED, loaderName, null)) 
            {
                trace("finalized", loaderName, loaderIdentityHashCode);
            }
        }

        /**
         * Shows the display name with the loader's identity hash, so two loaders with equal names
         * can be told apart in the output.
         */
        private static void trace(String event, PolicyClassLoader loader) 
        {
            trace(event, loader.getDisplayName(), System.identityHashCode(loader));
        }

        private static void trace(String event, String loaderName, int loaderIdentityHashCode) 
        {
            // Example: an identity hash of 305419896 prints as '12345678', giving 'ClassLoader
            // created: app (instance 12345678)'.
            String hex = Integer.toHexString(loaderIdentityHashCode);
            String message = 
                "ClassLoader " + event + ": " + loaderName + " (instance " + hex + ")";
            ClassLoadTracing.trace(message);
        }
    }

    //
    // CLASS TRACING
    //
    
    private static class ClassListener
      implements ClassSearchListener
    {
        private Filter filter;

        public ClassListener(Filter filter) 
        {
            this.filter = filter;
        }

        /**
         * Reports the byte size passed in before the class is defined; when processed is true the
         * loader's preprocessor is named after 'Modified by'. Example output: 'Class to be
         * defined: a.B (512 bytes). Loader: x. Source: ...'.
         */
        public void classDefine(String className, int classSize, 
                                PolicyClassLoader loader,
                                SharedCodeSource codeSource, 
                                boolean processed) 
        {
            if (filter.matches(Filter.CLASS_DEFINE, className, loader)) 
            {
                StringBuffer buffer = new StringBuffer();
                buffer.append("Class to be defined: ");
                buffer.append(className);
                buffer.append(" (");
                buffer.append(classSize);
                buffer.append(" bytes). Loader: ");
                buffer.append(loader.getUniqueName());
                buffer.append(". Source: ");
                buffer.append(codeSource);

                if (processed) 
                {
                    buffer.append(". Modified by: ");
                    buffer.append(loader.getPreprocessor());
                }

                trace(buffer.toString());
            }
        }

        /**
         * Compares the initiating loader by reference with the loader ClassLoaderQuery gives for
         * the class; when they differ the message names both. The filter is tested with the
         * initiating loader, not the defining one.
         */
        public void classFound(Class theClass, PolicyClassLoader loader) 
        {
            if (filter.matches(Filter.CLASS_FOUND, theClass.getName(), loader)) 
            {
              String source = ClassLoaderQuery.getCodeSourceDescriptionFor(theClass);
              PolicyClassLoader definingLoader = ClassLoaderQuery.getLoaderFor(theClass);                
              
              if (loader == definingLoader)
              {
                trace("Class found: " + theClass.getName()  + ". " + 
                      "Loader: " + loader.getUniqueName()   + ". " + 
                      "Source: " + source);
              }
              else
              {
                String definingLoaderName = ClassLoaderQuery.getLoaderNameFor(theClass, definingLoader);                  
                
                trace("Class found: " + theClass.getName()   + ". " + 
                      "Initiating loader: " + loader.getUniqueName() + ". " + 
                      "Defining loader: " + definingLoaderName  + ". " + 
                      "Source: " + source );                            
              }
            }
        }

        public void classNotFound(String className, PolicyClassLoader loader) 
        {
            if (filter.matches(Filter.CLASS_NOT_FOUND, className, loader)) 
            {
                trace("Class not found: " + className + ". Loader:" + loader.getUniqueName());
            }
        }

        /**
         * An AnnotatedThrowable is printed alone followed by a line break, without the loader name
         * the other branch adds; both branches rely on the error's string form.
         */
        public void classError(String className, PolicyClassLoader loader, Throwable error) 
        {
            if (filter.matches(Filter.CLASS_ERROR, className, loader)) 
            {
                if (error instanceof AnnotatedThrowable) 
		            {
                    trace("Class error: " + error + ClassLoadLogger.EOL );                  
                } 
                else 
                {
                    trace("Class error: " + error + ". Loader:" + loader.getUniqueName());
                }
            }
        }
    }

    //
    // RESOURCE TRACING
    //
    
    private static class ResourceListener
      implements ResourceSearchListener
    {
        private Filter filter;

        public ResourceListener(Filter filter) 
        {
            this.filter = filter;
        }

        /**
         * Resource events are filtered on the resource path; each category has its own listener
         * and filter tree, so class and resource filters never see each other's names.
         */
        public void resourceFound(String resourcePath, PolicyClassLoader loader,
                                  SharedCodeSource codeSource) 
        {
            if (filter.matches(Filter.RESOURCE_FOUND, resourcePath, loader)) 
            {
                trace("Resource found: " + resourcePath 
                      + ". Loader: " + loader.getUniqueName()
                      + ". Source: " + codeSource);
            }
        }

        public void resourceNotFound(String resourcePath, PolicyClassLoader loader) 
        {
            if (filter.matches(Filter.RESOURCE_NOT_FOUND, resourcePath, loader)) 
            {
                trace("Resource not found: " + resourcePath 
                      + ". Loader: " + loader.getUniqueName());
            }
        }
    }

    //
    // Code-Source Tracing
    //
    
    private static class SourceListener
      implements CodeSourceListener
    {
        private Filter filter;

        public SourceListener(Filter filter)
        {
            this.filter = filter;
        }

        /**
         * Matching uses only the URL path, so scheme and host play no part; every code-source
         * event passes a null loader, which is why getCodeSourceFilter refuses loader-name
         * filters.
         */
        public void codeSourceCreated(SharedCodeSource codeSource, 
                                        ConfigurationOrigin origin) 
        {
            String path = codeSource.getLocation().getPath();
			
            if (filter.matches(Filter.CODE_SOURCE_CREATED, path, null)) 
            {
                // Floating-point division, so a 1536-byte source reports 1.5kb.
                float kb = (codeSource.getSize() / 1024f);
                trace("Code-source created: " + path + " (" + kb + "kb, from " + origin + ").");
            }
        }

        /**
         * SharedCodeSource.getStateName turns the int state into a label, and the code source's
         * own string form follows it.
         */
        public void codeSourceStateChanged(SharedCodeSource codeSource, int newState) 
        {
            if (filter.matches(Filter.CODE_SOURCE_STATE_CHANGED, 
                               codeSource.getLocation().getPath(), null)) 
            {
                String state = SharedCodeSource.getStateName(newState);                
                trace("Code-source " + state + ": " + codeSource + ".");
            }
        }

        /**
         * Matching uses the path of the code source that declared the dependency, not the one that
         * satisfied it; the Auto-imported line is added only when a loader was imported.
         */
        public void codeSourceExtensionDependencySatisfied(ExtensionDeclaration dependency,
                                                           ExtensionDeclaration satisfiedBy, 
                                                           PolicyClassLoader importedLoader) 
        {
            if (filter.matches(Filter.CODE_SOURCE_DEPENDENCY_SATISFIED, 
                             dependency.getCodeSource().getLocation().getPath(), null)) 
            {
                StringBuffer buf = new StringBuffer();

                buf.append("Code-source extension dependency satisfied: ");
                buf.append(dependency.getCodeSource());            
                buf.append(ClassLoadLogger.EOL);                 
                buf.append("\t   Dependency: ");
                buf.append(dependency.toString(false));           
                buf.append(ClassLoadLogger.EOL);                             
                buf.append("\t Satisfied by: ");
                buf.append(satisfiedBy.toString());
                
                if (importedLoader != null) 
                {
                    buf.append(ClassLoadLogger.EOL);
                    buf.append("\tAuto-imported: ");                    
                    buf.append(importedLoader.getUniqueName());
                }

                trace(buf.toString());
            }
        }

        /**
         * The int reason is rendered through ExtensionDependencyQuery.getCompatibilityString for
         * the Reason line.
         */
        public void codeSourceExtensionDependencyNotSatisfied(ExtensionDeclaration dependency,
                                                              int reason) 
        {
            if (filter.matches(Filter.CODE_SOURCE_DEPENDENCY_NOT_SATISFIED,
                              dependency.getCodeSource().getLocation().getPath(), null)) 
            {
                StringBuffer buf = new StringBuffer();

                buf.append("Code-source extension dependency NOT satisfied: ");
                buf.append(dependency.getCodeSource());            
                buf.append(ClassLoadLogger.EOL);                 
                buf.append("\t   Dependency: ");
                buf.append(dependency.toString(false));           
                buf.append(ClassLoadLogger.EOL);                                             
                buf.append("\t       Reason: ");
                buf.append(ExtensionDependencyQuery.getCompatibilityString(reason));

                trace(buf.toString());
            }
        }

        /**
         * A null manifest is reported as 'No manifest.'; otherwise the Class-Path, Extension-Name
         * and Extension-List sections are each added only when the code source returns them, and
         * 'No relevant entries.' is used when none is present.
         */
        public void codeSourceManifestProcessed(SharedCodeSource codeSource, Manifest manifest) 
        {
            if (filter.matches(Filter.CODE_SOURCE_MANIFEST_PROCESSED,
                              codeSource.getLocation().getPath(), null)) 
            {
                String message;
                if (manifest == null) 
                {
                    message = "No manifest.";
                } 
                else 
                {
                    // The buffer is created by whichever section comes first, so whether it is
                    // still null tells whether any section was found.
                    StringBuffer buf = null;

                    // Add classpath dependencies, if present.
                    File[] classPath = codeSource.getClassPathDependencies();
                    if (classPath != null) 
                    {
                        buf = new StringBuffer();
                        // Each section begins with a line break, so the listing starts on the line
                        // after 'manifest processed: <source>: '.
                        buf.append(ClassLoadLogger.EOL);
                        buf.append("\tClass-Path: ");
                        buf.append(ArrayUtils.toString(classPath));
                    }

                    // Add extension declaration, if present.
                    ExtensionDeclaration info = codeSource.getExtensionDeclaration();
                    if (info != null) 
                    {
                        if (buf == null) 
                        {
                            buf = new StringBuffer();
                        }
                        buf.append(ClassLoadLogger.EOL);
                        buf.append("\tExtension-Name: ");
                        buf.append(ArrayUtils.toString(info));
                    }

                    // Add extension dependencies, if present.
                    ExtensionDeclaration[] list = codeSource.getExtensionDependencies();
                    if (list != null) 
                    {
                        if (buf == null) 
                        {
                            buf = new StringBuffer();
                        }
                        buf.append(ClassLoadLogger.EOL);
                        buf.append("\tExtension-List: ");
                        buf.append(ArrayUtils.toString(list));
                    }

                    if (buf != null) 
                    {
                        message = buf.toString();
                    } 
                    else 
                    {
                        message = "No relevant entries.";
                    }
                }

                trace("Code-source manifest processed: " + codeSource + ": " + message);
            }
        }

        /**
         * Only the URL is supplied, so the message prints the whole URL while matching uses its
         * path.
         */
        public void codeSourceDestroyed(URL codeSourceLocation) 
        {
            if (filter.matches(Filter.CODE_SOURCE_DESTROYED, codeSourceLocation.getPath(), null)) 
            {
                trace("Code-source destroyed: " + codeSourceLocation + ".");
            }
        }
    }

    //
    // Filter Implementation
    //
    
    public static abstract class Filter 
    {
        /**
         * Each event has its own bit, so a selector can join several with '|', as
         * code-source-dependency does, and EventFilter tests membership with '&'.
         */
        private static final int CLASS_DEFINE = 0x0001;
        private static final int CLASS_FOUND = 0x0002;
        private static final int CLASS_NOT_FOUND = 0x0004;
        private static final int CLASS_ERROR = 0x0008;

        private static final int LOADER_CREATED = 0x0010;
        private static final int LOADER_COMMITTED = 0x0020;
        private static final int LOADER_CLOSING = 0x0040;
        private static final int LOADER_DESTROYED = 0x0080;
        private static final int LOADER_FINALIZED = 0x0100;

        private static final int RESOURCE_FOUND = 0x0200;
        private static final int RESOURCE_NOT_FOUND = 0x0400;

        private static final int CODE_SOURCE_CREATED = 0x0800;
        private static final int CODE_SOURCE_DESTROYED = 0x1000;
        private static final int CODE_SOURCE_DEPENDENCY_SATISFIED = 0x2000;
        private static final int CODE_SOURCE_DEPENDENCY_NOT_SATISFIED = 0x4000;
        private static final int CODE_SOURCE_MANIFEST_PROCESSED = 0x8000;
        private static final int CODE_SOURCE_STATE_CHANGED = 0x10000;
        
        /**
         * Sets every bit up to and beyond the highest event bit 0x10000; category keys such as
         * 'class' map here because each listener only ever reports its own category's events.
         */
        private static final int ANY_EVENT = 0x0FFFFFFF;

        private static final Map KEYS = createKeyMap();

        /**
         * Keys are the part of a token before ':' or '~'; several spellings map to one bit, and
         * loader-closed selects the closing event since there is no separate closed bit.
         */
        private static Map createKeyMap() 
        {
            Map map = new HashMap();

            // Class
            map.put("class", new Integer(ANY_EVENT));
            map.put("class-define", new Integer(CLASS_DEFINE));
            map.put("class-defined", new Integer(CLASS_DEFINE)); // compatibility.
            map.put("class-found", new Integer(CLASS_FOUND));
            map.put("class-not-found", new Integer(CLASS_NOT_FOUND));
            map.put("class-error", new Integer(CLASS_ERROR));

            // Resource
            map.put("resource", new Integer(ANY_EVENT));
            map.put("resource-found", new Integer(RESOURCE_FOUND));
            map.put("resource-not-found", new Integer(RESOURCE_NOT_FOUND));

            // Code-Source
            map.put("code-source", new Integer(ANY_EVENT));
            map.put("code-source-create", new Integer(CODE_SOURCE_CREATED));
            map.put("code-source-created", new Integer(CODE_SOURCE_CREATED));
            // Both dependency outcomes share this key, so its selector has two bits: 0x2000 |
            // 0x4000 = 0x6000.
            map.put("code-source-dependency", new Integer(CODE_SOURCE_DEPENDENCY_SATISFIED
                                                          | CODE_SOURCE_DEPENDENCY_NOT_SATISFIED));
            map.put("code-source-dependency-satisfied", new Integer(CODE_SOURCE_DEPENDENCY_SATISFIED));
            map.put("code-source-dependency-not-satisfied", new Integer(CODE_SOURCE_DEPENDENCY_NOT_SATISFIED));
            map.put("code-source-manifest", new Integer(CODE_SOURCE_MANIFEST_PROCESSED));
            map.put("code-source-manifest-processed", new Integer(CODE_SOURCE_MANIFEST_PROCESSED));
            map.put("code-source-state", new Integer(CODE_SOURCE_STATE_CHANGED));
            map.put("code-source-state-changed", new Integer(CODE_SOURCE_STATE_CHANGED));
            map.put("code-source-destroy", new Integer(CODE_SOURCE_DESTROYED));
            map.put("code-source-destroyed", new Integer(CODE_SOURCE_DESTROYED));

            // Loader (lifecycle)
            map.put("loader", new Integer(ANY_EVENT));
            map.put("loader-create", new Integer(LOADER_CREATED));
            map.put("loader-created", new Integer(LOADER_CREATED));

            map.put("loader-commit", new Integer(LOADER_COMMITTED));
            map.put("loader-committed", new Integer(LOADER_COMMITTED));            

            map.put("loader-close", new Integer(LOADER_CLOSING));
            map.put("loader-closed", new Integer(LOADER_CLOSING));
            
            map.put("loader-destroy", new Integer(LOADER_DESTROYED));
            map.put("loader-destroyed", new Integer(LOADER_DESTROYED));
            
            map.put("loader-finalize", new Integer(LOADER_FINALIZED));
            map.put("loader-finalized", new Integer(LOADER_FINALIZED));

            return map;
        }

        /**
         * Splits at the first ':' for a literal argument, otherwise at the first '~' for a regular
         * expression; since ':' is searched first, a pattern holding ':' splits there and yields
         * an unknown key. Example: 'resource-found~.*xml' gives selector 0x0200 and a NameMatches
         * filter, while 'loader' alone keeps the whole token as key and yields ALL.
         */
        public static Filter getFilter(String token, Filter existingFilter) 
        {
            Filter result = existingFilter;

            if (token != null) 
            {
                String key = token;
                String filterStr = null;
                
                boolean pattern = false;
                int eventSelector = ANY_EVENT;

                int index = token.indexOf(':');

                if (index < 0) 
                {
                    index = token.indexOf('~');
                    pattern = (index >= 0);
                }

                // A separator at position 0 leaves the whole token as key, which is then unknown;
                // an empty argument after a separator reaches OR as an empty string and is treated
                // as no argument.
                if (index > 0) 
                {
                    key = token.substring(0, index);
                    filterStr = token.substring(index + 1);
                }

                Integer selector = (Integer) KEYS.get(key);

                // An unknown key is logged and the existing filter is returned unchanged, so
                // activate keeps going and can still return true.
                if (selector == null) 
                {
                    logger.severe("Unknown value for " + ClassLoadEnvironment.getTraceKey() + ": " + key);
                } 
                else 
                {
                    eventSelector = selector.intValue();
                    result = OR(existingFilter, filterStr, eventSelector, pattern);
                }
            }

            return result;
        }

        //
        // Filter Criteria (Match Methods)
        //
        
        public abstract boolean matches(int eventID, String name, 
                                        PolicyClassLoader loader);

        /**
         * Ignores all its arguments, so it also works with a null loader; OR checks for this
         * instance by identity to decide that it can be dropped.
         */
        static public final Filter ALL = new Filter() 
        {
            public boolean matches(int eventID, String name, PolicyClassLoader loader) 
            {
                return true;
            }
        };

        /**
         * Matches on event bits alone and never reads name or loader; subclasses call eventMatches
         * before their own name test.
         */
        public static class EventFilter
          extends Filter
        {
            private int eventSelector;

            public EventFilter(int eventSelector) 
            {
                this.eventSelector = eventSelector;
            }

            public boolean matches(int eventID, String name, PolicyClassLoader loader) 
            {
                return ((eventID & eventSelector) != 0);
            }

            protected boolean eventMatches(int eventID) 
            {
                return ((eventID & eventSelector) != 0);
            }
        }

        /**
         * Holds the literal text after createStringFilter has removed any '*' or 'loader.' marker.
         */
        public abstract static class StringFilter
          extends EventFilter
        {
            protected String filter;

            protected StringFilter(String filter, int eventSelector) 
            {
                super(eventSelector);
                this.filter = filter;
            }
        }

        /**
         * The expression is compiled once here; an invalid one makes Pattern.compile throw
         * PatternSyntaxException, which propagates out of getFilter and activate.
         */
        public abstract static class PatternFilter
          extends EventFilter
        {
            protected Pattern filter;

            protected PatternFilter(String filter, int eventSelector) 
            {
                super(eventSelector);
                this.filter = Pattern.compile(filter);
            }
        }

        public abstract static class BinaryFilter
          extends Filter
        {
            protected Filter left;
            protected Filter right;

            protected BinaryFilter(Filter left, Filter right) 
            {
                this.left = left;
                this.right = right;
            }
        }

        // Filters (filter matching operators)
        
        public static class NameEquals
          extends StringFilter
        {
            public NameEquals(String filter, int eventSelector) 
            {
                super(filter, eventSelector);
            }

            public boolean matches(int eventID, String name, 
                                   PolicyClassLoader loader) 
            {
                return (eventMatches(eventID) && name.equals(filter));
            }
        }

        public static class NameStartsWith extends StringFilter 
        {
            public NameStartsWith(String filter, int eventSelector) 
            {
                super(filter, eventSelector);
            }

            public boolean matches(int eventID, String name, 
                                   PolicyClassLoader loader) 
            {
                return (eventMatches(eventID) && name.startsWith(filter));
            }
        }

        public static class NameEndsWith extends StringFilter 
        {
            public NameEndsWith(String filter, int eventSelector) 
            {
                super(filter, eventSelector);
            }

            public boolean matches(int eventID, String name, 
                                   PolicyClassLoader loader) 
            {
                return (eventMatches(eventID) && name.endsWith(filter));
            }
        }

        public static class LoaderNameEquals extends StringFilter 
        {
            public LoaderNameEquals(String filter, int eventSelector) 
            {
                super(filter, eventSelector);
            }

            public boolean matches(int eventID, String name, 
                                   PolicyClassLoader loader) 
            {
                // Callers for loader-finalized and every code-source event pass
                // a null loader, so a loader-name filter on those events throws
                // NullPointerException.
                return (eventMatches(eventID) && loader.getName().equals(filter));
            }
        }

        public static class NameMatches
          extends PatternFilter
        {
            public NameMatches(String filter, int eventSelector) 
            {
                super(filter, eventSelector);
            }

            public boolean matches(int eventID, String name, 
                                   PolicyClassLoader loader) 
            {
                // Uses matches, so the whole name must fit: the pattern 'com' rejects
                // 'com.foo.Bar' while 'com.*' accepts it.
                return (eventMatches(eventID) && filter.matcher(name).matches());
            }
        }

        public static class LoaderNameMatches extends PatternFilter 
        {
            public LoaderNameMatches(String filter, int eventSelector) 
            {
                super(filter, eventSelector);
            }

            public boolean matches(int eventID, String name, 
                                   PolicyClassLoader loader) 
            {
                // Tests loader.getName(), not the unique name that the trace lines print.
                return (eventMatches(eventID) && filter.matcher(loader.getName()).matches());
            }
        }

        // OR Filter.
        
        public static class OR extends BinaryFilter 
        {
            /**
             * Short-circuits, so the right side is tested only when the left rejects the event.
             */
            public OR(Filter left, Filter right) 
            {
                super(left, right);
            }

            public boolean matches(int eventID, String name, 
                                   PolicyClassLoader loader) 
            {
                return (left.matches(eventID, name, loader)
                        || right.matches(eventID, name, loader));
            }
        }

        // Utilities.
        
        public static Filter OR(Filter left, String rightFilterStr, int eventSelector, 
                                boolean pattern) 
        {
            // Builds the filter for one token's argument and ORs it onto left; with no argument
            // the result is ALL for a category key or an EventFilter for a specific event.
            Filter right = null;

            if (rightFilterStr == null || rightFilterStr.length() == 0) 
            {
                // No argument: build event filter.
                if (eventSelector == ANY_EVENT) 
                {
                    right = ALL;
                } 
                else 
                {
                    // A specific key with no argument passes every name for that event only, e.g.
                    // 'resource-not-found' alone becomes an EventFilter for 0x0400.
                    right = new EventFilter(eventSelector);
                }
            } 
            else 
            {
                if (pattern) 
                {
                    right = createPatternFilter(rightFilterStr, eventSelector);
                } 
                else 
                {
                    // Comma lists apply only to literal arguments; each item becomes its own
                    // string filter with the same event bits, folded left into nested ORs.
                    // Example: 'class:a.*,b.C' gives OR(NameStartsWith 'a.', NameEquals 'b.C'). A
                    // comma at index 0 skips splitting, so the whole string is one literal.
                    if (rightFilterStr.indexOf(',') > 0) 
                    {
                        StringTokenizer tk = new StringTokenizer(rightFilterStr, ",");
                        while (tk.hasMoreTokens()) 
                        {
                            Filter filter = createStringFilter(tk.nextToken(), eventSelector);
                            if (right == null) 
                            {
                                right = filter;
                            } 
                            else 
                            {
                                right = new OR(right, filter);
                            }
                        }
                    } 
                    else 
                    {
                        right = createStringFilter(rightFilterStr, eventSelector);
                    }
                }
            }

            // A null or ALL left side is discarded, so the result is only the new filter.
            if (left == null || left == ALL) 
            {
                return right;
            } 
            else 
            {
                return new OR(left, right);
            }
        }

        /**
         * Checks run in a fixed order: 'loader.' first, then a trailing '*', then a leading '*'.
         * Example: '*Impl*' has a trailing star and becomes NameStartsWith('*Impl'), and a lone
         * '*' becomes NameStartsWith(''), which passes every name.
         */
        private static Filter createStringFilter(String filter, int eventSelector) 
        {
            // Allow loader prefix even on event other than loader ones.
            if (filter.startsWith("loader.")) 
            {
                // Seven is the length of 'loader.', so 'loader.web' compares loader names to
                // 'web'; no '*' handling applies after this prefix.
                filter = filter.substring(7);
                return new LoaderNameEquals(filter, eventSelector);
            }

            if (filter.endsWith("*")) 
            {
                // Example: 'com.foo.*' becomes NameStartsWith('com.foo.').
                filter = filter.substring(0, filter.length() - 1);
                return new NameStartsWith(filter, eventSelector);
            }

            if (filter.startsWith("*")) 
            {
                filter = filter.substring(1);
                // Example: '*Test' becomes NameEndsWith('Test').
                return new NameEndsWith(filter, eventSelector);
            }

            // Anything else is an exact, case-sensitive comparison with the event name.
            return new NameEquals(filter, eventSelector);
        }

        /**
         * As in createStringFilter, a 'loader.' prefix switches the test to the loader's getName()
         * rather than the event name; the rest is compiled as a regular expression.
         */
        private static Filter createPatternFilter(String filter, int eventSelector) 
        {
            if (filter == null) 
            {
                return ALL;
            }

            // Allow loader prefix even on event other than loader ones.
            if (filter.startsWith("loader.")) 
            {
                filter = filter.substring(7);
                return new LoaderNameMatches(filter, eventSelector);
            }
            
            return new NameMatches(filter, eventSelector);
        }
    }

    /**
     * Generic trace method: logs the message, annotated as configured.
     * 
     * @param message
     */
    private static void trace(String message) 
    {
        // Without annotation the message goes to the logger unchanged; with it, parts are appended
        // in the fixed order timestamp, thread, message, stack.
        if (annotate) 
        {
            // 8192 is only an initial capacity hint sized for stack traces; the StringBuffer grows
            // if a message needs more.
            StringBuffer buffer = new StringBuffer(8192);

            if (addTimeStamp) 
            {
                // The single shared Date and SimpleDateFormat are reused on every call, so access
                // is serialized across loader threads.
                synchronized (dateLock)
                {
                    date.setTime(System.currentTimeMillis());
                    buffer.append(dateFormat.format(date));
                }
            }

            if (addThreadID) 
            {
                // Thread.toString adds the thread's priority and group to its name, followed here
                // by a separating space.
                buffer.append(Thread.currentThread());
                buffer.append(' ');
            }

            buffer.append(message);

            if (addStack) 
            {
                // Insert stack trace.
                StackTraceElement[] stack = new Error().getStackTrace();
                buffer.append(ClassLoadLogger.EOL);                
                // Element 0 of a new Throwable's stack is this method, so starting at 4 drops this
                // frame and the three above it; which frames those are depends on the path, as
                // loader events arrive through two helper trace methods while the others call here
                // straight from the listener method.
                for (int i = 4; i < stack.length; i++) 
                {
                	  buffer.append("    at ");
                    buffer.append(stack[i].toString());
                    buffer.append(ClassLoadLogger.EOL);                    
                }
            } 
            else if (addExtendedStack)
            {
              // Passes the same depth 4 to ExecutionStack, which appends its frames into this
              // buffer.
              ExecutionStack stack = new ExecutionStack(4);
              stack.appendStackTrace(buffer);
            }

            // Whether the line appears depends on TRACE_LEVEL against the logger's level, which
            // the 'all' token sets to FINE and help sets to INFO.
            logger.log(TRACE_LEVEL, buffer.toString());
        } 
        else 
        {
            logger.log(TRACE_LEVEL, message);
        }
    }
}
