package oracle.classloader.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLDecoder;
import java.security.CodeSource;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.logging.Level;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.CodeSourceSearchPolicy;
import oracle.classloader.ConfigurationOrigin;
import oracle.classloader.ConfigurationPolicy;
import oracle.classloader.ConfigurationType;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.ProtectionPolicy;
import oracle.classloader.SearchPolicy;
import oracle.classloader.SharedCodeSource;
import oracle.classloader.SharedCodeSourceURL;
import oracle.classloader.query.Query;
import oracle.classloader.query.QueryProcessor;

/**
 * <code>ClassLoadEnvironment</code> is the gateway to platform-specific
 * configuration information for the class-loading framework.
 *
 * <p>
 * A platform provides a specific implementation of this class by
 * defining a subclass of <code>ClassLoadEnvironment</code>
 * and using the name of that class as the value for the configuration
 * property {@link #DEFAULT_CLASS_LOAD_ENVIRONMENT_CLASS_KEY}.
 * The implementation class should have a zero-argument constructor
 * in order to be instantiated when the delegate is first created.
 *
 * <p>
 * <b>NOTES:</b>
 * <ul><li>Each public static method forwards to a protected method
 * of the current delegate whose name carries the <code>do</code> prefix.
 *
 * <li>The environment properties for the default implementation
 * are either read from a file called <code>class-load.properties</code>
 * found in the same directory as the code source of this class, or
 * from system properties with the same name.
 *
 * <li>Many of the keys below are not used by the default implementation.
 * These keys are used by specialized subclasses to configure the
 * environment.
 * </ul>
 */
public class ClassLoadEnvironment
{
  // --------------------------------------------------------------
  // Property values read or used by the default implementations.
  // --------------------------------------------------------------

  /**
   * The system property to provide MANIFEST.MF dependency handling
   * behavior.
   */
  public static final String MANIFEST_DEPENDENCIES_WARN_ONLY =
    "manifest.dependencies.warn.only";
  
  /**
   * The key for the class name of the preferred environment
   * implementation. This property must be a system property. 
   */
  public static final String DEFAULT_CLASS_LOAD_ENVIRONMENT_CLASS_KEY = 
    "class.load.environment";

  /**
   * The name of the logger used to access the logging facility.
   */
  public static final String DEFAULT_LOG_NAME =
    "class.loading";

  /**
   * The property key for configuration to specify a log level.
   */
  public static final String DEFAULT_LOG_LEVEL_KEY =
    "class.load.log.level";

  /**
   * The property key for configuration to specify a log file name.
   */
  public static final String DEFAULT_LOG_FILE_KEY =
    "class.load.log.file";

  /**
   * The property key for configuration to override default metrics
   * recording strategy.
   */
  public static final String DEFAULT_CLASS_LOAD_METRICS_KEY =
    "class.load.metrics";

  /**
   * The property key to control the amount of data captured in class load metrics.
   */ 
  public static final String VERBOSE_METRICS_KEY =
    "class.load.metrics.verbose";

  /**
   * The property key used to control default search strategy among code-sources.
   */
  public static final String CODE_SOURCE_POLICY_KEY =
    "code.source.policy";

  /**
   * The property key for configuration to specify query to execute
   * during class-loading framework transfer.
   */
  public static final String DEFAULT_TRANSFER_QUERY_KEY =
    "transfer.query";

  /**
   * The property key for configuration to specify query to execute
   * after class-loading framework is stable.
   */
  public static final String DEFAULT_START_QUERY_KEY =
    "start.query";

  /**
   * A property used to insure a compatible version of Java. The language
   * class framework requires JVMs with version 1.4 or later.
   */
  public static final String JAVA_SPECIFICATION_KEY =
    "java.specification.version";
  
  /**
   * The name of the system property to activate the "class tracer".
   */
  public static final String DEFAULT_CLASS_LOAD_TRACE_KEY = 
    "class.load.trace";

  /**
   * The property used to override the default native canonicalization handling (which is "on").
   */
  public static final String NATIVE_CANONICALIZATION_KEY = 
    "native.canonicalization";

  /**
   * The property used to activate setting the "main" loader as the
   * system loader. Defaults to <tt>false</tt>.
   */
  public static final String SET_MAIN_AS_SYSTEM_LOADER_KEY =
    "set.main.as.system.loader";

  /**
   * The property used activate the clearing of special iternal JRE loader fields.
   */
  public static final String CLEAN_JRE_LOADERS_KEY =
    "clean.jre.loaders";

  /**
   * The default name used for the "extension initialization class" attribute.
   */
  public static final String DEFAULT_EXTENSION_INIT_ATTRIBUTE =
    "Extension-Init-Class";
  
  /**
   * The name of the property that identifies an explicit
   * class file preprocessor.
   */
  public static String DEFAULT_CLASS_PREPROCESSOR_KEY = 
    "classloader.preprocessor";
  
  /**
   * The name of the property that identifies an explicit
   * class file preprocessor for the system loader.
   */
  public static String DEFAULT_SYSTEM_CLASS_PREPROCESSOR_KEY =
    "system.classloader.preprocessor";
  
  /**
   * The default key used to define the application <i>ext</i> directory.
   */
  public static final String DEFAULT_EXTENSION_KEY = "ext.dirs";

  /**
   * The default key used to define the API extension directory.
   */
  public static final String DEFAULT_API_EXTENSION_KEY = "api.ext.dirs";

  /**
   * The default directory relative to the Java runtime to be incorporated
   * into the extension loader.
   */
  public static final String DEFAULT_EXTENSION_DIRECTORY = "lib/ext";

  /**
   * The default directory to be incorporated into the API loader.
   */
  public static final String DEFAULT_API_EXTENSION_DIRECTORY = "lib/api-ext";
  
  /**
   * The name to be associated with the root-most loader within the
   * Java virtual machine.
   */
  public static final String DEFAULT_ROOT_LOADER_NAME = "jre.bootstrap";

  /**
   * The name used within by the class-loading framework to identify the
   * shared-library loader used to define the extensions of the runtime
   * environment.
   */
  public static final String DEFAULT_EXTENSION_LOADER_NAME = "jre.extension";

  /**
   * The name used within by the class-loading framework to identify the
   * API loader.
   */
  public static final String DEFAULT_API_LOADER_NAME = "api";

  /**
   * The name used within by the class-loading framework to identify the
   * class loader used to host the main application.
   */
  public static final String DEFAULT_MAIN_LOADER_NAME = "main";

  /**
   * The default minimum code source clean-up tick count.
   */
  public static final int DEFAULT_MINIMUM_CODE_SOURCE_IDLE_TICKS = 2;

  /**
   * The key used to override the default minimum code source clean-up tick count.
   */
  public static final String MINIMUM_CODE_SOURCE_IDLE_TICKS_KEY =
    "code.source.idle.ticks";

  /**
   * Fallback used when code.source.lru.size is unset.
   */
  public static final int DEFAULT_MAXIMUM_CODE_SOURCE_LRU_SIZE = 10;

  public static final String MAXIMUM_CODE_SOURCE_LRU_SIZE_KEY =
    "code.source.lru.size";

  /**
   * The initial value to be used for code source configuration origin tracking.
   */
  public static final String DEFAULT_ORIGIN = "unknown";

  /**
   * The system property used to select the class transfer mode:
   * <tt>fixed</tt>, <tt>scan</tt> or <tt>delegate</tt>.
   */
  public static final String CLASS_TRANSFER_MODE_KEY = "class.transfer";

  /**
   * The system property used to list extra transfer classes, separated by
   * <tt>:</tt> or <tt>;</tt>.
   */
  public static final String EXTRA_TRANSFER_CLASSES_KEY = "extra.transfer.classes";
  
  // ---------------------------------------------------------------------
  // Commonly accessed values used by methods of this class.
  // ---------------------------------------------------------------------
  
  /**
   * The time of initialization of this class.
   */
  public static final long START_TIME = System.currentTimeMillis();
  
  /**
   * The default package used to identify query classes.
   */
  public static final String[] DEFAULT_QUERY_PACKAGES = {
    "oracle.classloader.query",
  };
  
  /**
   * The configuration origin of query loaders.
   */
  public static final ConfigurationOrigin DEFAULT_QUERY_LOADER_ORIGIN =
    new ConfigurationOrigin(ConfigurationType.RAW, "ClassLoading.executeQuery()");

  /**
   * The default name for the properties file that customizes the 
   * initialization of the framework.
   */
  public static final String DEFAULT_PROPERTIES_FILE = "class-load.properties";

  /**
   * The property used to activate loader leak detection. By default,
   * the leak detection behavior is disabled.
   */
  public static final String DEFAULT_LEAK_DETECTOR_ACTIVATION_KEY =
    "detect.loader.leaks";

  /**
   * The property used to maximize file sharing. Defaults to "false".
   */
  public static final String MAXIMIZE_FILE_SHARING_KEY =
    "maximize.file.sharing";

  /**
   * The optional system property used to activate the application log manager. 
   * It defaults to "false".
   */
  public static final String APPLICATION_LOG_MANAGER_ACTIVATION_KEY = 
    "use.application.log.manager";
  
  /**
   * Overrides the default from init: true, or false on Java 1.4 and older.
   */
  public static final String MASK_JAXP_SYSTEM_RESOURCES_KEY =
    "mask.jaxp.system.resource";

  /**
   * Written once by init and read through doMaskJAXPSystemResources.
   */
  private static boolean maskJAXPSystemResources;
 
  public static final String DIRECTORY_FILE_URL_KEY =
    "dir.file.url";

  /**
   * The optional key used to generate verbose <code>toString()</code> output.
   */
  public static final String VERBOSE_TOSTRING_KEY =
    "verbose.loader.tostring";

  /**
   * The property naming the field of {@link ClassLoader ClassLoader} used as
   * a backup to find the application (or system) loader.
   * Defaults to "applicationClassLoader".
   */
  public static final String BACKUP_SYSTEM_CLASS_LOADER_FIELD =
    "system.loader.field";

  /**
   * Names an extra file of external class names, one per line.
   */
  public static final String EXTERNAL_CLASSES_FILE_KEY =
    "external.classes.file";

  /**
   * File name looked for in the configuration directory, if one is set.
   */
  public static final String EXTERNAL_CLASSES_FILE =
    "external-classes.txt";

  /**
   * The set of classes that are only used by framework implementors.
   */
  public static final Class[] FRAMEWORK_EXTERNAL_CLASSES = {
    ClassLoadEnvironment.classPreprocessor == null
      ? (ClassLoadEnvironment.classPreprocessor = classForName("oracle.classloader.util.ClassPreprocessor"))
      : ClassLoadEnvironment.classPreprocessor,
    ClassLoadEnvironment.classPreprocessorSequence == null
      ? (ClassLoadEnvironment.classPreprocessorSequence = classForName("oracle.classloader.util.ClassPreprocessorSequence"))
      : ClassLoadEnvironment.classPreprocessorSequence,
    ClassLoadEnvironment.classLoaderUtilities == null
      ? (ClassLoadEnvironment.classLoaderUtilities = classForName("oracle.classloader.util.ClassLoaderUtilities"))
      : ClassLoadEnvironment.classLoaderUtilities,
    ClassLoadEnvironment.annotatedThrowable == null
      ? (ClassLoadEnvironment.annotatedThrowable = classForName("oracle.classloader.util.AnnotatedThrowable"))
      : ClassLoadEnvironment.annotatedThrowable,
    ClassLoadEnvironment.throwableAnnotation == null
      ? (ClassLoadEnvironment.throwableAnnotation = classForName("oracle.classloader.util.ThrowableAnnotation"))
      : ClassLoadEnvironment.throwableAnnotation,
    ClassLoadEnvironment.serializableAnnotation == null
      ? (ClassLoadEnvironment.serializableAnnotation = classForName("oracle.classloader.util.SerializableAnnotation"))
      : ClassLoadEnvironment.serializableAnnotation,
    ClassLoadEnvironment.annotatedClassFormatError == null
      ? (ClassLoadEnvironment.annotatedClassFormatError = classForName("oracle.classloader.util.AnnotatedClassFormatError"))
      : ClassLoadEnvironment.annotatedClassFormatError,
    ClassLoadEnvironment.annotatedClassNotFoundException == null
      ? (ClassLoadEnvironment.annotatedClassNotFoundException = classForName("oracle.classloader.util.AnnotatedClassNotFoundException"))
      : ClassLoadEnvironment.annotatedClassNotFoundException,
    ClassLoadEnvironment.annotatedLinkageError == null
      ? (ClassLoadEnvironment.annotatedLinkageError = classForName("oracle.classloader.util.AnnotatedLinkageError"))
      : ClassLoadEnvironment.annotatedLinkageError,
    ClassLoadEnvironment.annotatedNoClassDefFoundError == null
      ? (ClassLoadEnvironment.annotatedNoClassDefFoundError = classForName("oracle.classloader.util.AnnotatedNoClassDefFoundError"))
      : ClassLoadEnvironment.annotatedNoClassDefFoundError
  };

  // ----------------------------------------------------------------
  // Configuration information for access to "automatic" queries which
  // help manage the installation of the class-loading framework.
  // ----------------------------------------------------------------

  /**
   * Tracks the version number to be used for "private" query loaders.
   * The value of this field is updated to a fresh <code>VersionNumber</code>
   * each time {@link #createQueryLoader createQueryLoader()} is invoked.
   */
  private static VersionNumber queryLoaderVersion =
    VersionNumber.ZERO;

  // ----------------------------------------------------------------
  // implementation
  // ----------------------------------------------------------------

  private static ClassLoadEnvironment delegate;
  
  /**
   * Cached after the first successful lookup. It stays null while every lookup fails.
   */
  private static File ourLocation;

  /**
   * Set only by init and never cleared.
   */
  private static boolean javaSystemLoader;

  /**
   * Not set by this class itself. It stays null until setConfigurationDirectory is called, and
   * then external-classes.txt is also looked for there.
   */
  private static File configurationDirectory;

  /**
   * null when no class-load.properties file was found or it could not be read.
   */
  private Properties properties;

  // Cached class references of framework classes.
  static Class classPreprocessor;
  static Class classPreprocessorSequence;
  static Class classLoaderUtilities;
  static Class annotatedThrowable;
  static Class throwableAnnotation;
  static Class serializableAnnotation;
  static Class annotatedClassFormatError;
  static Class annotatedClassNotFoundException;
  static Class annotatedLinkageError;
  static Class annotatedNoClassDefFoundError;
  static Class classLoadEnvironment;

  // queries implemented by the framework
  static Class listQueries;
  static Class queryInterface;

  // Strings
  static Class stringClass;

  /**
   * Creates the default framework implementation.
   */
  private static synchronized void createDefaultDelegate()
  {
    if (delegate != null)
      return;
      // Constructing the configured class sets delegate through the protected constructor, so the
      // newInstance result is not stored. If the class is missing, fails to construct, or does not
      // reach this constructor, delegate stays null and the default instance is created below.
      Class load = classLoadEnvironment == null
      ? (classLoadEnvironment = classForName("oracle.classloader.util.ClassLoadEnvironment"))
      : classLoadEnvironment;
    ClassLoader loader = load.getClassLoader();
    String key = DEFAULT_CLASS_LOAD_ENVIRONMENT_CLASS_KEY;
    try {
      String className = PropertyUtils.getServiceProperty(loader, key, null);
      if (className != null)
        loader.loadClass(className).newInstance();
      else {
        System.out.println("WARNING: No " + key + " specified. Using default...");
        // Delegate will be set by default constructor.
      }
    } catch (Throwable t) {
      // Don't let anything unexpected kill the framework.
      // At least print a visible failure msg in default context.
      System.out.println("WARNING: Could not create envrironment instance: " + t);
    }
    // init runs exactly once, on whichever instance ended up as delegate. A subclass therefore
    // must not depend on init having run inside its own constructor.
    if (delegate == null)
      new ClassLoadEnvironment();
    delegate.init();
  }

  /**
   * Returns the current instance of framework implementation delegate.
   */
  public static ClassLoadEnvironment getDelegate()
  {
    if (delegate == null)
      createDefaultDelegate();

    return delegate;
  }
  
  /**
   * Sets the framework implementation delegate and returns the previous one.
   */
  public static ClassLoadEnvironment setDelegate(ClassLoadEnvironment newDelegate)
  {
    // Unlike createDefaultDelegate, this does not call init on the new delegate. Passing null
    // makes the next getDelegate call build and initialise a fresh default.
    ClassLoadEnvironment old = delegate;
    delegate = newDelegate;
    return old;
  }

  /**
   * The <code>getProperty()</code> method is meant to be invoked
   * by subclasses to obtain native values for environment properties.
   */
  public static String getProperty(String key)
  {
    // Bypass getDelegate() in activity that might be part of creation of 
    // delegate instance.
    if (key == DEFAULT_CLASS_LOAD_ENVIRONMENT_CLASS_KEY)
      return System.getProperty(key);
    else
      return getDelegate().doGetProperty(key);
  }
  
  /**
   * Returns the location from which this class has been loaded.
   */
  public static File getOurCodeSourceFile()
  {
	if (ourLocation == null) {
	  try {
        Class ourClass =
          classLoadEnvironment == null
           ? (classLoadEnvironment = classForName("oracle.classloader.util.ClassLoadEnvironment"))
           : classLoadEnvironment;
		ProtectionDomain ourDomain = ourClass.getProtectionDomain();
		CodeSource ourSource = ourDomain.getCodeSource();
		// A missing code source causes a NullPointerException that is caught below. ourLocation
		// then stays null, so the next call tries again.
		URL ourURL = ourSource.getLocation();
        // The path is percent-decoded; a literal '+' is kept as it is.
        String ourPath = URLDecoder.decode(ourURL.getPath().replace("+", "%2B"), "UTF-8");
		ourLocation = new File(ourPath).getAbsoluteFile();
	  } catch (Throwable t) {
		// This might seem like an odd "failure path", but it is created
		// in excess of caution. Such failures should not occur.
		System.out.println("Could not get code-source location: " + t);
	  }
	}
	return ourLocation;
  }

  /**
   * Returns <code>true</code> if classloading framework is installed as a 
   * "hard-coded" system loader.
   * @see java.lang.ClassLoader
   */
  public static boolean isJavaSystemClassLoader()
  {
    return javaSystemLoader;
  }

  /**
   * Returns 0, 1 or 2, as decoded by doGetClassTransferMode.
   */
  public static int getClassTransferMode()
  {
    return getDelegate().doGetClassTransferMode();
  }

  public static List getExtraTransferClasses()
  {
    return getDelegate().doGetExtraTransferClasses();
  }

  public static boolean maximizeFileSharing()
  {
    return getDelegate().doMaximizeFileSharing();
  }
  
  public static int getFileEqualityPolicyFor(File file,
                                             SharedCodeSource existingInstance,
                                             PolicyClassLoader requestingLoader,
                                             int policy)
  {
    return getDelegate().doGetFileEqualityPolicyFor(file, existingInstance, requestingLoader, policy);
  }

  public static String getDependencyResolutionMethodName()
  {
    return getDelegate().doGetDependencyResolutionMethodName();
  }

  /**
   * Returns <code>true</code> if the underlying applicaiton server is willing to support failed dependency resolution
   * by returning a "class not found" error from a classloader.
   */
  public static boolean canThrowNoClassDefFoundError()
  {
    return getDelegate().doCanThrowNoClassDefFoundError();
  }

  /**
   * Returns <code>true</code> if JAXP system resources should be masked.
   */
  public static boolean maskJAXPSystemResources()
  {
    return getDelegate().doMaskJAXPSystemResources();
  }

  /**
   * Returns the default code source search policy.
   */
  public static CodeSourceSearchPolicy getDefaultCodeSourceSearchPolicy()
  {
    return getDelegate().doGetDefaultCodeSourceSearchPolicy();
  }

  public static String getMetricsKey()
  {
	return getDelegate().doGetMetricsKey();
  }
  
  public static boolean enableMetrics()
  {
  	return getDelegate().doEnableMetrics();
  }
  
  public static String getTraceKey()
  {
    return getDelegate().doGetTraceKey();
  }

  public static Level getTraceLogLevel()
  {
    return getDelegate().doGetTraceLogLevel();
  }

  public static String getLogName()
  {
	return getDelegate().doGetLogName();
  }
  
  public static String getLogLevelKey()
  {
    return getDelegate().doGetLogLevelKey();
  }
  
  public static String getLogFileKey()
  {
    return getDelegate().doGetLogFileKey();
  }
  
  public static String getTransferQueryKey()
  {
    return getDelegate().doGetTransferQueryKey();
  }
  
  public static String getTransferQuery()
  {
    return getDelegate().doGetTransferQuery();
  }
  
  public static String getStartQueryKey()
  {
    return getDelegate().doGetStartQueryKey();
  }
  
  public static String getStartQuery()
  {
    return getDelegate().doGetStartQuery();
  }
  
  /**
   * Ensures that current runtime environment satisfies the minimumm
   * requirements of this class-loading framework.
   */
  public static void assertValidRuntime()
  {
    getDelegate().doAssertValidRuntime();
  }
  
  /**
   * Returns the correct value to be used for referencing an environment-specific
   * resource that is file based.
   */
  public static String getDisplayPath(String path)
  {
    return getDelegate().doGetDisplayPath(path);
  }
  
  public static boolean getVerboseMetrics()
  {
    return getDelegate().doGetVerboseMetrics();
  }

  public static boolean shouldUseNativeCanonicalization()
  {
	return getDelegate().doShouldUseNativeCanonicalization();
  }

  public static boolean setMainAsSystemLoader()
  {
	return getDelegate().doSetMainAsSystemLoader();
  }

  public static boolean cleanJRELoaders()
  {
    return getDelegate().doCleanJRELoaders();
  }

  public static String getExtensionInitAttribute()
  {
	return getDelegate().doGetExtensionInitAttribute();
  }
  
  /**
   * Returns the value to be used as the name of the loader
   * associated with the virtual machine runtime libraries.
   */
  public static String getRootLoaderName()
  {
    return getDelegate().doGetRootLoaderName();
  }

  /**
   * Returns the value to be used as the name of the loader used
   * to define the extensions of the java virtual machine.
   */
  public static String getExtensionLoaderName()
  {
    return getDelegate().doGetExtensionLoaderName();
  }

  /**
   * Returns the value to be used as the name of the API loader.
   */
  public static String getAPILoaderName()
  {
    return getDelegate().doGetAPILoaderName();
  }
  
  /**
   * Returns the value to be used as the name of the loader used
   * to host the main application.
   */
  public static String getMainLoaderName()
  {
    return getDelegate().doGetMainLoaderName();
  }
  
  public static VersionNumber getAPIVersion()
  {
    return getDelegate().doGetAPIVersion();
  }

  public static VersionNumber getMainVersion()
  {
    return getDelegate().doGetMainVersion();
  }

  public static String getCustomManifestClassPathAtttribute()
  {
    return getDelegate().doGetCustomManifestClassPathAtttribute();
  }
  
  /**
   * Returns the name of the system properties that identifies
   * class file preprocessors for shared libraries.
   * @see #DEFAULT_CLASS_PREPROCESSOR_KEY
   */
  public static String getClassPreprocessorKey()
  {
    return getDelegate().doGetClassPreprocessorKey();
  }
  
  /**
   * Returns <code>true</code> if shared libraries should process
   * classes before defining them. 
   * @see #DEFAULT_CLASS_PREPROCESSOR_KEY
   */
  public static boolean allowClassPreprocessing()
  {
    return getDelegate().doAllowClassPreprocessing();
  }
  
  /**
   * Returns the name of the system properties that identifies
   * class file preprocessors for the system class loader.
   * @see #DEFAULT_SYSTEM_CLASS_PREPROCESSOR_KEY
   */
  public static String getSystemClassPreprocessorKey()
  {
    return getDelegate().doGetSystemClassPreprocessorKey();
  }
  
  /**
   * Returns the default key used to define the
   * application <i>ext</i> directory.
   */
  public static String getDefaultExtensionKey()
  {
    return getDelegate().doGetDefaultExtensionKey();
  }
  
  /**
   * Returns the default key used to define the API extension directory.
   */
  public static String getDefaultApiExtensionKey()
  {
    return getDelegate().doGetDefaultApiExtensionKey();
  }
  
  /**
   * Returns the default directory relative to the java runtime
   * to be incorporated into the top-level extension loader.
   */
  public static String getDefaultExtensionDirectory()
  {
    return getDelegate().doGetDefaultExtensionDirectory();
  }
 
  /**
   * Returns the default directory to be incorporated into the API loader.
   */
  public static String getDefaultApiExtensionDirectory()
  {
    return getDelegate().doGetDefaultApiExtensionDirectory();
  }
  
  /**
   * Filters code source paths for use by the <i>jre.extension</i> loader. 
   * The method returns the list of paths that will actually be included. 
   *
   * @param paths The list of selected code sources.
   * 
   * @return Possible modified (i.e. filtered) list of elements.
   */
  public static List filterJREExtensionCodeSource(List paths)
  {
    return getDelegate().doFilterJREExtensionCodeSource(paths);
  }

  /**
   * Controls the search policy used by a <code>PolicyClassLoader</code>.
   * 
   * @param searchPolicy An initially selected policy.
   * @param loader The loader to be reviewed.
   * 
   * @return An appropriate instance of <code>SearchPolicy</code>.
   */
  public static SearchPolicy filterSearchPolicy(SearchPolicy searchPolicy,
                                                PolicyClassLoader loader)
  {
    return getDelegate().doFilterSearchPolicy(searchPolicy, loader);
  }

  /**
   * Determines whether a loader is in the system pool of shared delegation loaders.
   */
  public static boolean isSystemSharedLoader(PolicyClassLoader loader)
  {
    return getDelegate().doIsSystemSharedLoader(loader); 
  }

  /**
   * Implements an environment's policy for code source clean-up "wait states".
   *
   * @see #shouldCloseOnIdle
   */
  public static int getDefaultMinimumCodeSourceIdleTicks()
  {
    return getDelegate().doGetDefaultMinimumCodeSourceIdleTicks();
  }

  /**
   * Defines whether a code source should be classified as a candidate to be closed.
   *
   * @param source The code source to be classified.
   * @param idleCount The number of ticks the code source has been idle.
   * @return <tt>true</tt> if the code source should be added to a clean-up list;
   * <tt>false</tt> if the code source should remain open.
   */
  public static boolean shouldCloseOnIdle(SharedCodeSource source, int idleCount)
  {
    return getDelegate().doShouldCloseOnIdle(source, idleCount);
  }

  public static int getDefaultMaximumCodeSourceLRUSize()
  {
    return getDelegate().doGetDefaultMaximumCodeSourceLRUSize();
  }

  /**
   * Returns the application name for a loader. It defaults to the name of
   * the loader itself.
   */
  public static String getApplicationName(PolicyClassLoader loader)
  {
    return getDelegate().doGetApplicationName(loader);
  }

  public static int getMainScopeLevel()
  {
    return getDelegate().doGetMainScopeLevel();
  }

  /**
   * Returns the default origin description for <code>SharedCodeSource</code> instances.
   * @return The "origin" string to be used.
   * @see ConfigurationOrigin
   */
  public static String getDefaultSharedCodeSourceOrigin()
  {
    return getDelegate().doGetDefaultSharedCodeSourceOrigin();
  }

  public static String getDefaultInitialLoadersConfigurationOrigin()
  {
    return getDelegate().doGetDefaultInitialLoadersConfigurationOrigin();
  }

  public static String getDefaultInheritedSharedLibrariesOrigin()
  {
    return getDelegate().doGetDefaultInheritedSharedLibrariesOrigin();
  }

  public static boolean canWebLoaderOverrideClassOrResource(String name)
  {
    return getDelegate().doCanWebLoaderOverrideClassOrResource(name);
  }

  public static Class loadQueryClass(ClassLoader loader,
                                     String className)
    throws ClassNotFoundException
  {
    return getDelegate().doLoadQueryClass(loader, className);
  }
  
  /**
   * <code>createQueryLoader</code> creates a "private" <code>PolicyClassLoader</code>
   * to be used when executing queries.
   */
  public static PolicyClassLoader createQueryLoader()
  {
    return getDelegate().doCreateQueryLoader();
  }

  /**
   * Returns the array of package names that will be searched for query classes.
   */
  public static String[] getDefaultQueryPackageNames()
  {
    return getDelegate().doGetDefaultQueryPackageNames();
  }

  /**
   * Add query-related code-sources to a list that is being used by the query processor.
   */
  public static void addQueryCodeSources(List codeSources)
  {
    getDelegate().doAddQueryCodeSources(codeSources);
  }

  public static Map getQueryDescriptions(List queryClassNames)
  {
    return getDelegate().doGetQueryDescriptions(queryClassNames);
  }

  public static Object setSystemProperty(String key, String value)
  {
    return getDelegate().doSetSystemProperty(key, value);
  }

  public static boolean activateLoaderLeakDetection()
  {
    return getDelegate().doActivateLoaderLeakDetection();
  }

  public static void exit(boolean force)
  {
    getDelegate().doExit(force);
  }

  /**
   * Returns <code>true</code> if the framework implementation uses the
   * <code>file</code> scheme for directory-based code source URLs.
   * @return <code>boolean</code> Defaults to <code>true</code>.
   */
  public static boolean useFileSchemeForDirectoryURLs()
  {
    return getDelegate().doUseFileSchemeForDirectoryURLs();
  }

  public static void initURLHandling()
    throws Exception
  {
    getDelegate().doInitURLHandling();
  }
  
  /**
   * Returns <code>boolean</code> indicating if the loader should be committed
   * immediately before the <code>main</code> method is invoked.
   * @return <code>boolean</code> The <code>true</code> is returned by default.
   */
  public static boolean commitLoaderBeforeInvokeMain()
  {
    return getDelegate().doCommitLoaderBeforeInvokeMain();
  }

  /**
   * Returns <code>boolean</code> indicating if the <code>toString()</code> output generated
   * from a builtin loader instance should contain additional information. 
   * @return <code>boolean</code> Defaults to <code>false</code> unless tracing is configured.
   */
  public static boolean getVerboseLoaderToString()
  {
    return getDelegate().doGetVerboseLoaderToString();
  }

  /**
   * Returns the field name to use as a backup search for the system/application loader instance.
   * @return <code>String</code> The default value is <code>applicationClassLoader</code>.
   */ 
  public static String getBackupSystemClassLoaderFieldName()
  {
    return getDelegate().doGetBackupSystemClassLoaderFieldName();
  }

  /**
   * Returns a list of class names that are desired to always be outside of the
   * class-loading framework, or <code>null</code> if none are configured.
   */
  public static String[] getExternalClassNames()
   throws IOException
  {
    return getDelegate().doGetExternalClassNames();
  }

  /**
   * Defines the current configuration directory. Once set, this directory should be
   * used when searching for any configuration files.
   *
   * @param dir The new location of the configuration directory. 
   */
  public static void setConfigurationDirectory(File dir)
  {
    configurationDirectory = dir;
  }

  /**
   * Returns the configuration directory.
   * @see #setConfigurationDirectory
   */
  public static File getConfigurationDirectory()
  {
    return configurationDirectory;
  }

  // ----------------------------------------------------------------------
  // Protected methods that can be used by subclasses for common functions.
  // ----------------------------------------------------------------------
  
  protected ClassLoadEnvironment()
  {
    // Every construction, including of any subclass, replaces the global delegate. The most
    // recently constructed instance wins.
    delegate = this;
  }
  
  protected void init()
  {
    // Loaded first so that every later doGetProperty call, including those just below, sees values
    // from class-load.properties ahead of system properties.
    properties = doGetSystemPropertiesOverrides();
    String jcl = doGetProperty("java.system.class.loader");
    // Matches only when "PolicyClassLoader" appears after some prefix, such as a package name. A
    // value that starts with it does not count.
    if ((jcl != null) && (jcl.indexOf("PolicyClassLoader") > 0))
      javaSystemLoader = true;

    // setSystemProperty goes back through getDelegate. That is safe here because the constructor
    // has already made this instance the delegate.
    if (doActivateApplicationLogManager()) {
	  // Install the <code>ApplicationLogManager</code> to implement a per-loader
	  // logging strategy. 
      setSystemProperty("java.util.logging.manager",
	                    "oracle.classloader.util.ApplicationLogManager");
      // When this framework is the JVM's system loader and the application log manager is active,
      // class transfer is forced to delegate mode through a system property.
      if (javaSystemLoader) {
        setSystemProperty(CLASS_TRANSFER_MODE_KEY, "delegate");
      }
    }

    // The property defaults to true unless running on a 1.4 or earlier platform
    boolean maskJaxpValue = true;
    // Any specification version other than null or 1.1 to 1.4 counts as newer. For example, "1.5"
    // or "17" leaves the default at true.
    String specVersion = getProperty("java.specification.version");
    if (    specVersion == null
        || (specVersion.equals("1.1"))
        || (specVersion.equals("1.2"))
        || (specVersion.equals("1.3"))
        || (specVersion.equals("1.4"))) {
      maskJaxpValue = false;
    }
    
    // The final value is the result of combining the default value with any user overrides.
    maskJAXPSystemResources = 
      PropertyUtils.getBooleanProperty(MASK_JAXP_SYSTEM_RESOURCES_KEY,
                                       maskJaxpValue);
  }

  /**
   * Loads the properties file that resides in the same directory
   * as this class and returns the results. If an error occurs
   * or the properties file does not exist, then the return
   * value is <tt>null</tt>.
   */
  protected Properties doGetSystemPropertiesOverrides()
  {
    try
    {
      File ourFile = getOurCodeSourceFile();
      if (ourFile == null)
        return null;
      // For a jar this is the jar's directory. For a class directory it is that directory's
      // parent.
      File ourDir = ourFile.getParentFile();
      File propsFile = new File(ourDir, DEFAULT_PROPERTIES_FILE);
      if (propsFile.exists())
      {
        Properties result = new Properties();
        FileInputStream in = new FileInputStream(propsFile);
        try {
          result.load(in);
        } finally {
          in.close();
        }
        return result;
      }
    }
    catch (Throwable t)
    {
      System.out.println("Could not load properties file: " + t);
    }
    // null means no overrides, so doGetProperty falls through to system properties alone.
    return null;
  }

  protected boolean doActivateApplicationLogManager()
  {
    return PropertyUtils.getBooleanProperty(APPLICATION_LOG_MANAGER_ACTIVATION_KEY, false);
  }

  protected String doGetProperty(String key)
  {
    // Values from the properties file take precedence over system properties with the same key.
    if (properties != null)
    {
      String result = properties.getProperty(key);
      if (result != null)
        return result;
    }
    return System.getProperty(key);
  }

  protected int doGetClassTransferMode()
  {
    // 0 = fixed, 1 = scan, 2 = delegate
    int mode = 0;
    // Returns 0 for fixed, 1 for scan and 2 for delegate, ignoring case. Unset or unrecognised
    // values give 0.
    String prop = getProperty(CLASS_TRANSFER_MODE_KEY);
    if (prop != null) {
      if (prop.equalsIgnoreCase("fixed"))
        mode = 0;
      else if (prop.equalsIgnoreCase("scan"))
        mode = 1;
      else if (prop.equalsIgnoreCase("delegate"))
        mode = 2;
    }
    return mode;
  }

  protected List doGetExtraTransferClasses()
  {
    String value = getProperty(EXTRA_TRANSFER_CLASSES_KEY);
    if (value == null)
      return null;
    List result = new ArrayList();
    // Both ':' and ';' split entries, and empty tokens are dropped. For example, "a.B:c.D;;e.F"
    // gives [a.B, c.D, e.F]. An unset key gives null, while a value made only of separators gives
    // an empty list.
    StringTokenizer t = new StringTokenizer(value, ":;");
    while (t.hasMoreTokens())
      result.add(t.nextToken());
    return result;
  }

  protected int doGetFileEqualityPolicyFor(File file,
                                           SharedCodeSource existingInstance,
                                           PolicyClassLoader requestingLoader,
                                           int policy)
  {
    // By default, respect input from the application.
    return policy;
  }

  /**
   * Determines the method name used to resolve dependencies.
   *
   * @return The name of the method found two frames up the stack trace
   * of a failed class definition.
   */
  protected String doGetDependencyResolutionMethodName()
  {
    StackTraceElement[] s = DependencyLoader.getCallStack();
    // The frames are those of the Error thrown from DependencyLoader.loadClass while the JVM
    // resolves the super types of the class being defined. Index 0 is loadClass itself, so index 2
    // is the frame two calls away from it, and which method that is depends on the JVM's own call
    // path for resolving dependencies.
    return s[2].getMethodName();
  }

  /**
   * A loader whose only job is to fail. Defining "load.C4" makes the JVM ask this loader for the
   * class's super types, and loadClass refuses every request by throwing an Error. That failure's
   * stack trace shows how the running JVM calls back into a loader during definition.
   */
  private static class DependencyLoader extends ClassLoader
  {
    private final static String CLASS_NAME = "load.C4";
    /**
     * Raw class-file bytes passed unchanged to defineClass. Any edit must keep a well-formed class
     * named by CLASS_NAME whose super types go through this loader.
     */
    private static byte[] CLASS_DATA =
   {(byte)0xCA,(byte)0xFE,(byte)0xBA,(byte)0xBE,0x00,0x00,0x00,0x30,0x00,0x12,0x0A,0x00,
    0x03,0x00,0x0E,0x07,0x00,0x0F,0x07,0x00,0x10,0x07,0x00,0x11,0x01,0x00,0x06,0x3C,
    0x69,0x6E,0x69,0x74,0x3E,0x01,0x00,0x03,0x28,0x29,0x56,0x01,0x00,0x04,0x43,0x6F,
    0x64,0x65,0x01,0x00,0x0F,0x4C,0x69,0x6E,0x65,0x4E,0x75,0x6D,0x62,0x65,0x72,0x54,
    0x61,0x62,0x6C,0x65,0x01,0x00,0x12,0x4C,0x6F,0x63,0x61,0x6C,0x56,0x61,0x72,0x69,
    0x61,0x62,0x6C,0x65,0x54,0x61,0x62,0x6C,0x65,0x01,0x00,0x04,0x74,0x68,0x69,0x73,
    0x01,0x00,0x09,0x4C,0x6C,0x6F,0x61,0x64,0x2F,0x43,0x34,0x3B,0x01,0x00,0x0A,0x53,
    0x6F,0x75,0x72,0x63,0x65,0x46,0x69,0x6C,0x65,0x01,0x00,0x07,0x43,0x34,0x2E,0x6A,
    0x61,0x76,0x61,0x0C,0x00,0x05,0x00,0x06,0x01,0x00,0x07,0x6C,0x6F,0x61,0x64,0x2F,
    0x43,0x34,0x01,0x00,0x10,0x6A,0x61,0x76,0x61,0x2F,0x6C,0x61,0x6E,0x67,0x2F,0x4F,
    0x62,0x6A,0x65,0x63,0x74,0x01,0x00,0x06,0x6C,0x6F,0x61,0x64,0x2F,0x59,0x00,0x21,
    0x00,0x02,0x00,0x03,0x00,0x01,0x00,0x04,0x00,0x00,0x00,0x01,0x00,0x01,0x00,0x05,
    0x00,0x06,0x00,0x01,0x00,0x07,0x00,0x00,0x00,0x2F,0x00,0x01,0x00,0x01,0x00,0x00,
    0x00,0x05,0x2A,(byte)0xB7,0x00,0x01,(byte)0xB1,0x00,0x00,0x00,0x02,0x00,0x08,0x00,
    0x00,0x00,0x06,0x00,0x01,0x00,0x00,0x00,0x09,0x00,0x09,0x00,0x00,0x00,0x0C,0x00,
    0x01,0x00,0x00,0x00,0x05,0x00,0x0A,0x00,0x0B,0x00,0x00,0x00,0x01,0x00,0x0C,0x00,
    0x00,0x00,0x02,0x00,0x0D};

    /**
     * Returns null only if the definition unexpectedly succeeds.
     */
    public static StackTraceElement[] getCallStack()
    {
      // Defining the class fails because its super types cannot be loaded
      // by this loader; the stack trace of that failure is returned.
      DependencyLoader loader = new DependencyLoader();
      try
      {
        // This is expected to throw from inside loadClass. The catch keeps the stack trace of that
        // failure, not of this call site.
        loader.defineClass(CLASS_NAME, CLASS_DATA, 0, CLASS_DATA.length);
      }
      catch (Throwable t)
      {
        return t.getStackTrace();
      }
      return null;
    }

    protected synchronized Class loadClass(String name, boolean resolve)
            throws ClassNotFoundException
    {
      // Every lookup, including java.lang.Object, ends here. This guarantees the defineClass call
      // in getCallStack fails while the dependency-resolution frames are still on the stack.
      throw new Error();
    }
  }

  protected boolean doCanThrowNoClassDefFoundError()
  {
    return true;
  }

  protected boolean doMaskJAXPSystemResources()
  {
    return maskJAXPSystemResources;
  }

  protected CodeSourceSearchPolicy doGetDefaultCodeSourceSearchPolicy()
  {
    CodeSourceSearchPolicy result;
    String policy = getProperty(CODE_SOURCE_POLICY_KEY);
    // Matching is case-sensitive. Any value other than "linear" or "index" stops startup with an
    // Error.
    if ((policy == null) || (policy.equals("linear")))
      result = new CodeSourceSearchPolicy.Linear();
    else if (policy.equals("index"))
    {
      result = new CodeSourceSearchPolicy.RuntimeIndex();
      ClassLoadLogger.log(Level.CONFIG, "Runtime code-source indexing enabled.");
    }
    else
      throw new Error("Unknown code.source.policy: " + policy);
    return result;
  }
  
  protected String doGetMetricsKey()   
  {
    return DEFAULT_CLASS_LOAD_METRICS_KEY;
  }
  
  protected boolean doEnableMetrics()
  {
    // Check to see if the user has configured metrics directly.
    boolean enabled =
    	PropertyUtils.getBooleanProperty(doGetMetricsKey(),
    									 false);
    if (enabled)
      return true;

    // Then check to see if the metrics query will be dynamically enabled later.
    String query = doGetTransferQuery();
    // Metrics are enabled early if either query merely contains the substring "ClassLoadMetrics",
    // so they are already recording when the query runs.
    if (   (query != null)
        && (query.indexOf("ClassLoadMetrics") >= 0))
      return true;
    query = doGetStartQuery();
    if (   (query != null)
        && (query.indexOf("ClassLoadMetrics") >= 0))
      return true;
    return false;
  }
  
  protected String doGetTraceKey()   
  {
	return DEFAULT_CLASS_LOAD_TRACE_KEY;
  }
  
  protected Level doGetTraceLogLevel()
  {
	// This logging level should be chosen so that messages are not
	// filtered in normal operation mode.
	return Level.INFO;
  }
  
  protected String doGetLogName()
  {
	return DEFAULT_LOG_NAME;
  }
  
  protected String doGetLogLevelKey()
  {
    return DEFAULT_LOG_LEVEL_KEY;
  }
  
  protected String doGetLogFileKey()
  {
    return DEFAULT_LOG_FILE_KEY;
  }
  
  protected String doGetTransferQueryKey()
  {
    return DEFAULT_TRANSFER_QUERY_KEY;
  }
  
  protected String doGetTransferQuery()
  {
    // A subclass may rename the key, so the default key and then "boot.query" are tried in turn.
    // With the default key the first two lookups are identical.
    String result = doGetProperty(doGetTransferQueryKey());
    if (result == null)
    {
      result = doGetProperty(DEFAULT_TRANSFER_QUERY_KEY);
      if (result == null)
        result = doGetProperty("boot.query");
    }
    return result;
  }

  protected String doGetStartQueryKey()
  {
    return DEFAULT_START_QUERY_KEY;
  }
  
  protected String doGetStartQuery()
  {
    String result = doGetProperty(doGetStartQueryKey());
    if (result == null)
      result = doGetProperty(DEFAULT_START_QUERY_KEY);
    return result;
  }
  
  protected String doGetDisplayPath(String path)
  {
    return path;
  }
  
  protected void doAssertValidRuntime() 
  {
    String version = getProperty(JAVA_SPECIFICATION_KEY);
    // Exact string comparison. Only null and "1.1" to "1.3" are rejected, and every other value
    // passes.
    if (   (version == null)
    	|| (version.equals("1.1"))
    	|| (version.equals("1.2"))
    	|| (version.equals("1.3")))
      throw new Error("Java runtime version 1.4 (or greater) is required. Found: " + version);
  }
  
  protected boolean doGetVerboseMetrics()
  {
	return PropertyUtils.getBooleanProperty(VERBOSE_METRICS_KEY, false);
  }
  
  protected boolean doShouldUseNativeCanonicalization()
  {
	return PropertyUtils.getBooleanProperty(NATIVE_CANONICALIZATION_KEY,
                                            true);
  }

  protected boolean doSetMainAsSystemLoader()
  {
	return PropertyUtils.getBooleanProperty(SET_MAIN_AS_SYSTEM_LOADER_KEY, false);
  }

  protected boolean doCleanJRELoaders()
  {
    return PropertyUtils.getBooleanProperty(CLEAN_JRE_LOADERS_KEY, false);
  }

  protected String doGetExtensionInitAttribute()
  {
	return DEFAULT_EXTENSION_INIT_ATTRIBUTE;
  }
  
  protected String doGetRootLoaderName()
  {
	return DEFAULT_ROOT_LOADER_NAME;
  }

  protected String doGetExtensionLoaderName()
  {
    return DEFAULT_EXTENSION_LOADER_NAME;
  }
  
  protected String doGetAPILoaderName()
  {
    return DEFAULT_API_LOADER_NAME;
  }
  
  protected String doGetMainLoaderName()
  {
	return DEFAULT_MAIN_LOADER_NAME;
  }
  
  protected VersionNumber doGetAPIVersion()
  {
    return VersionNumber.ZERO;
  }

  protected VersionNumber doGetMainVersion()
  {
    return VersionNumber.ZERO;
  }

  protected String doGetCustomManifestClassPathAtttribute()
  {
    // Returns the same attribute name as doGetExtensionInitAttribute.
    return DEFAULT_EXTENSION_INIT_ATTRIBUTE;
  }
  
  protected String doGetClassPreprocessorKey()
  {
    return DEFAULT_CLASS_PREPROCESSOR_KEY;
  }
  
  protected String doGetSystemClassPreprocessorKey()
  {
    return DEFAULT_SYSTEM_CLASS_PREPROCESSOR_KEY;
  }
  
  protected boolean doAllowClassPreprocessing()
  {
    return true;
  }
  
  protected String doGetDefaultExtensionKey() 
  {
	return DEFAULT_EXTENSION_KEY;
  }
  
  protected String doGetDefaultApiExtensionKey() 
  {
    return DEFAULT_API_EXTENSION_KEY;
  }
  
  protected String doGetDefaultExtensionDirectory()
  {
	return DEFAULT_EXTENSION_DIRECTORY;
  }

  protected String doGetDefaultApiExtensionDirectory()
  {
    return DEFAULT_API_EXTENSION_DIRECTORY;
  }

  protected List doFilterJREExtensionCodeSource(List jreExtensionPaths)
  {
    return jreExtensionPaths;
  }

  protected SearchPolicy doFilterSearchPolicy(SearchPolicy searchPolicy,
                                              PolicyClassLoader loader)
  {
    return searchPolicy;
  }

  protected boolean doIsSystemSharedLoader(PolicyClassLoader loader)
  {
    // Shared loaders count as system loaders unless their configuration policy is SHARED.
    return   loader.isSharedLoader()
          && (loader.getConfigurationPolicy() != ConfigurationPolicy.SHARED);
  }

  protected int doGetDefaultMinimumCodeSourceIdleTicks()
  {
    String key = getProperty(MINIMUM_CODE_SOURCE_IDLE_TICKS_KEY);
    if (key != null)
      return Integer.parseInt(key);
    return DEFAULT_MINIMUM_CODE_SOURCE_IDLE_TICKS;
  }

  protected boolean doShouldCloseOnIdle(SharedCodeSource source,
                                        int idleCount)
  {
    return true;
  }

  protected int doGetDefaultMaximumCodeSourceLRUSize()
  {
    String value = getProperty(MAXIMUM_CODE_SOURCE_LRU_SIZE_KEY);
    if (value != null)
      return Integer.parseInt(value);
    else
      return DEFAULT_MAXIMUM_CODE_SOURCE_LRU_SIZE;
  }

  protected String doGetApplicationName(PolicyClassLoader loader)
  {
    return loader.getName();
  }

  protected int doGetMainScopeLevel()
  {
    // Integer.MAX_VALUE is the highest possible scope level.
    return Integer.MAX_VALUE;
  }

  protected String doGetDefaultSharedCodeSourceOrigin()
  {
    return DEFAULT_ORIGIN;
  }

  protected String doGetDefaultInitialLoadersConfigurationOrigin()
  {
    return DEFAULT_ORIGIN;
  }

  protected String doGetDefaultInheritedSharedLibrariesOrigin()
  {
    return DEFAULT_ORIGIN;
  }

  protected boolean doCanWebLoaderOverrideClassOrResource(String key)
  {
    // Only names under "javax" are checked. After mapping '/' to '.', a name with ".servlet." at
    // offset 5 cannot be overridden. For example, "javax/servlet/Filter.class" becomes
    // "javax.servlet.Filter.class" and returns false, while "javaxy.servlet.X" returns true. A
    // null key throws.
    if (key.startsWith("javax"))
    {
      String dotKey = key.replace('/', '.');
      return !(dotKey.startsWith(".servlet.", 5));
    }
    return true;
  }

  protected String[] doGetDefaultQueryPackageNames()
  {
    return DEFAULT_QUERY_PACKAGES;
  }

  protected Class doLoadQueryClass(ClassLoader loader,
                                   String className)
    throws ClassNotFoundException
  {
    // A dotted name is treated as fully qualified and loaded without trying any package prefix.
    if (className.indexOf('.') >= 0)
      return loader.loadClass(className);

    // "?" must match exactly, while "list" ignores case. Both load ListQueries from the first
    // default package, whatever doGetDefaultQueryPackageNames returns.
    if ((className.equals("?")) || (className.equalsIgnoreCase("list")))
      return loader.loadClass(DEFAULT_QUERY_PACKAGES[0] + ".ListQueries");

    String packages[] = doGetDefaultQueryPackageNames();
    for (int i = 0; i < packages.length; i++)
    {
      String name = packages[i] + "." + className;
      try
      {
        return loader.loadClass(name);
      }
      catch (ClassNotFoundException x)
      {
        // continue searches
      }
    }
    // Last resort: the bare name in the default package. Its ClassNotFoundException is the one the
    // caller sees.
    return loader.loadClass(className);
  }

  protected synchronized PolicyClassLoader doCreateQueryLoader()
  {
    // Each call bumps only the major number. The first loader is 1.0.0, the next 2.0.0, and so on.
    // The lock is this instance, while the version field is static.
    queryLoaderVersion = new VersionNumber(queryLoaderVersion.getVersionAt(0) + 1, 0, 0);
    return new PolicyClassLoader("query",
                                 queryLoaderVersion,
                                 ClassLoaderQuery.getMainLoader(),
                                 DEFAULT_QUERY_LOADER_ORIGIN,
                                 ConfigurationPolicy.RAW,
                                 SearchPolicy.ASK_PARENT,
                                 ProtectionPolicy.MAIN_PERMISSIONS);
  }

  protected void doAddQueryCodeSources(List codeSources)
  {
    Class load = (listQueries == null
                  ? (listQueries = classForName("oracle.classloader.query.ListQueries"))
                    : listQueries);
    codeSources.add(ClassLoaderQuery.getCodeSourceFor(load));
  }

  protected Map doGetQueryDescriptions(List queryClassNames)
  {
    Map result = new HashMap();
    Iterator iterator = queryClassNames.iterator();
    while (iterator.hasNext())
    {
      String className = (String) iterator.next();
      try
      {
        Class queryClass = QueryProcessor.loadQueryClass(className);
        // Only public, concrete implementations of Query are described. Other names are silently
        // left out. A class without an accessible no-arg constructor fails in newInstance and is
        // logged below.
        if ((queryInterface == null
             ? (queryInterface = classForName("oracle.classloader.query.Query"))
             : queryInterface).
            isAssignableFrom(queryClass))
        {
          int modifiers = queryClass.getModifiers();
          if (Modifier.isPublic(modifiers) && !Modifier.isAbstract(modifiers))
          {
            Query query = (Query) queryClass.newInstance();
            // Keyed by the name as given. Duplicate names in the input produce a single entry.
            result.put(className, query.getDescription());
          }
        }
      }
      catch (Exception x)
      {
        // One failing class is logged and skipped, so the rest of the list is still described.
        ClassLoadLogger.log(Level.INFO, "Could not load query class: " + x);
      }
    }
    return result;
  }

  protected Object doSetSystemProperty(String key,
                                       String value)
  {
    // The property is stored before the tracing or logging hook runs, so the hook sees the new
    // value. System.setProperty throws on a null key or value. The previous value, or null, is
    // returned.
    String result = System.setProperty(key, value);
    if (key.equals(doGetTraceKey()))
      ClassLoadTracing.activate(value);
    else if (key.equals(doGetLogLevelKey()))
      ClassLoadLogger.setLogLevel(value);
    else if (key.equals(doGetLogFileKey()))
      ClassLoadLogger.setLogStream(value);
    return result;
  }

  protected boolean doActivateLoaderLeakDetection()
  {
    return PropertyUtils.getBooleanProperty(DEFAULT_LEAK_DETECTOR_ACTIVATION_KEY, false);
  }

  protected void doExit(boolean force)
  {
    // The force flag is ignored, and the exit status is always 1.
    System.exit(1);
  }

  protected boolean doMaximizeFileSharing()
  {
    return PropertyUtils.getBooleanProperty(MAXIMIZE_FILE_SHARING_KEY, false);
  }

  protected boolean doUseFileSchemeForDirectoryURLs()
  {
    // Defaults to true when the property is unset.
    return PropertyUtils.getBooleanProperty(DIRECTORY_FILE_URL_KEY, true);
  }

  protected void doInitURLHandling()
    throws Exception
  {
    SharedCodeSourceURL.register();
  }

  protected boolean doCommitLoaderBeforeInvokeMain()
  {
    return true;
  }

  /**
   * Off by default. It is turned on either by the verbose key or by the presence of the trace key.
   */
  protected boolean doGetVerboseLoaderToString()
  {
    boolean result = PropertyUtils.getBooleanProperty(VERBOSE_TOSTRING_KEY, false);
    if (!result)
    {
      // Explicit tracing users also want to use better diagnostic output.
      result = getProperty(DEFAULT_CLASS_LOAD_TRACE_KEY) != null;
    }
    return result;
  }

  protected String doGetBackupSystemClassLoaderFieldName()
  {
    String result = getProperty(BACKUP_SYSTEM_CLASS_LOADER_FIELD);
    // Fallback field name used when the property is unset.
    if (result == null)
      result = "applicationClassLoader";
    return result;
  }

  protected String[] doGetExternalClassNames()
    throws IOException
  {
    List list = null;
    String path = getProperty(EXTERNAL_CLASSES_FILE_KEY);
    if (path != null)
    {
      list = new ArrayList();
      // A file named by the property must exist, or FileInputStream throws. The file in the
      // configuration directory is read only if present, and its names follow those from the
      // property file.
      parseFileLines(new File(path), list);
    }
    if (configurationDirectory != null)
    {
      File file = new File(configurationDirectory, EXTERNAL_CLASSES_FILE);
      if (file.exists())
      {
        if (list == null)
          list = new ArrayList();
        parseFileLines(file, list);
      }
    }
    if (list != null)
      return (String []) ArrayUtils.toArray(stringClass == null ?
                                            (stringClass = classForName("java.lang.String")) :
                                            stringClass, list, false);
    else
      return null;
  }

  protected static void parseFileLines(File file, List result)
    throws IOException
  {
    // A null file adds nothing and is not an error.
    if (file != null)
    {
      // Read in the platform default charset. Lines are trimmed, blank lines are skipped, and
      // there is no comment syntax.
      BufferedReader in =
        new BufferedReader(new InputStreamReader(new FileInputStream(file)));
      String name = in.readLine();
      while (name != null)
      {
        name = name.trim();
        if (name.length() > 0)
          result.add(name);
        name = in.readLine();
      }
      in.close();
    }
  }

  /**
   * Turns a ClassNotFoundException into a NoClassDefFoundError with the original as its cause. It
   * rethrows any other Throwable as is, so callers never need a checked exception clause.
   */
  static Class classForName(String s) {
    try {
      try {
        return Class.forName(s);
      } catch (ClassNotFoundException x) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().
          initCause(x);
      }
    } catch (Throwable $x) {
      throw rethrow($x);
    }
  }

  /**
   * The cast to the type parameter is erased at runtime, so the original Throwable is thrown
   * unchanged even when it is a checked exception. The declared return type only lets callers
   * write "throw rethrow(x)".
   */
  private static <T extends Throwable>
   RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
