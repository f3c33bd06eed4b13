package oracle.classloader.util;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.Manifest;
import java.util.logging.Level;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.ConfigurationOrigin;
import oracle.classloader.ConfigurationPolicy;
import oracle.classloader.ConfigurationType;
import oracle.classloader.DelegatingSearchPolicy;
import oracle.classloader.JVMSearchPolicy;
import oracle.classloader.MappedSearchPolicy;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.ProtectionPolicy;
import oracle.classloader.SearchPolicy;
import oracle.classloader.SearchSequence;
import oracle.classloader.SharedCodeSource;

/**
 * Creates the initial loaders (the JRE boot and extension loaders and an
 * optional system loader) and populates them with code sources taken from
 * the JRE system properties and from the given
 * {@link InitialLoadersConfiguration}.
 * <p>
 * Extension directories are scanned for JAR and ZIP files; an extension
 * whose manifest names an initializer class has that class's
 * <tt>main</tt> method invoked with the command line arguments.
 * </p>
 *
 * @see MainClass
 * @see XMLConfiguration
 */
public class InitialLoadersFactory
{
  private static final int CLASS_TRANSFER_MODE =
    ClassLoadEnvironment.getClassTransferMode();

  /**
   * The loader that loaded this class, normally the JRE system loader.
   */
  private static final java.lang.ClassLoader JRE_SYSTEM_LOADER =
    (InitialLoadersFactory.initialLoadersFactoryClass==null?(InitialLoadersFactory.initialLoadersFactoryClass = classForName("oracle.classloader.util.InitialLoadersFactory")):InitialLoadersFactory.initialLoadersFactoryClass).getClassLoader();

  /**
   * Indicates that we will be replacing our system loader.
   */
  private static boolean replaceSystemLoader = true;

  /**
   * The JRE boot loader capturing locations listed via the
   * <tt>sun.boot.class.path</tt> property.
   */
  private static PolicyClassLoader bootLoader;

  /**
   * The JRE extension loader capturing locations listed via the
   * <tt>java.ext.dirs</tt> property.
   */
  private static PolicyClassLoader extensionLoader;

  /**
   * A placeholder system loader whose parent is the JRE system loader.
   */
  private static PolicyClassLoader systemLoader;

  /**
   * The command line arguments, passed on to extension initializers.
   */
  private static String[] mainArguments;

  /**
   * Capture the setting of {@link ClassLoadEnvironment#setMainAsSystemLoader}.
   */
  private static boolean configureMainAsSystemLoader;

  /**
   * Indicates that we are inside loader configuration.
   */
  private static boolean inConfiguration;

  /**
   * Map the names of transferred boot classes to their {@link Class}
   * objects. The map backs the main loader's boot classes search policy.
   */
  private static Map bootTransferClasses = new HashMap();

  /**
   * The code source containing this library, added to the main loader.
   */
  private static SharedCodeSource bootCodeSource;

  /**
   * The cached origin of the configuration.
   */
  private static String configOrigin;

  /**
   * The configuration that is currently initializing the default
   * initial loaders. Should be null if no
   * configuration is active.
   */
  private static InitialLoadersConfiguration config;

  /**
   * The home directory of the configuration.
   */
  private static File homeDirectory;

  /**
   * Configuration name of the JRE boot loader.
   */
  public static final String BOOT_CONFIG = "boot";

  /**
   * Configuration name of the JRE extension loader.
   */
  public static final String EXTENSION_CONFIG = "extension";

  /**
   * Configuration name of the system loader.
   */
  public static final String SYSTEM_CONFIG = "system";

  /**
   * Configuration name of the shared loader.
   */
  public static final String SHARED_CONFIG = "shared";

  /**
   * Configuration name of the main loader.
   */
  public static final String MAIN_CONFIG = "main";

  /** Cached class object, resolved on demand. */
  static Class initialLoadersFactoryClass;

  /** Cached class object, resolved on demand. */
  static Class policyClassLoaderClass;

  /** Cached class object, resolved on demand. */
  static Class classLoaderClass;

  /** Cached class object, resolved on demand. */
  static Class xmlConfigurationClass;

  /** Cached class object, resolved on demand. */
  static Class stringArrayClass;

  /** Cached class object, resolved on demand. */
  static Class urlClassLoaderClass;

  /**
   * Creates and populates the initial loaders from the given
   * configuration and installs the main class's thread context loader.
   *
   * @return the configured main class
   * @throws Exception creating the factory's main class or creating the
   *          initial loaders
   */
  public static MainClass create(InitialLoadersConfiguration config)
    throws Exception
  {
    mainArguments = config.getCommandLineArguments();
    replaceSystemLoader = config.shouldReplaceSystemLoader();
    homeDirectory = config.getHomeDirectory();

    // The static config is visible to getConfigurationOrigin and class transfer only during
    // create(); it is cleared again before returning. An exception leaves it set.
    InitialLoadersFactory.config = config;

    // Check for a valid runtime, such as the java.home and java.version
    // system properties.
    ClassLoadEnvironment.assertValidRuntime();

    // initialize tracing
    if(!ClassLoadTracing.init())
    {
      // A false result from tracing initialization ends the JVM with status 0 before any loader is
      // created.
      System.exit(0);
    }

    // initialize URL handling
    ClassLoadEnvironment.initURLHandling();

    // initialize logging
    ClassLoadLogger.getLogger();

    // And initialize loader setup logic.
    MainClass main = initLoaders(config);

    // Now install the context loader.
    main.setThreadContextLoader();

    if (ClassLoadEnvironment.activateLoaderLeakDetection())
      LoaderLeakDetector.activate();

    InitialLoadersFactory.config = null;

    return main;
  }

  /**
   * Returns the origin of the current configuration, or the environment's
   * default origin if no configuration is active.
   */
  public static String getConfigurationOrigin()
  {
    // The origin is cached from the first active configuration; while none is active and nothing
    // is cached, the default origin is returned on every call without caching it.
    if (configOrigin == null)
    { if (config == null)
      {
        return ClassLoadEnvironment.getDefaultInitialLoadersConfigurationOrigin();
      }
      configOrigin = config.getOrigin();
    }
    return configOrigin;
  }

  /**
   * Initialize basic loaders. The system loader may be initialized
   * as a place holder. Then populate the loaders, which calls the
   * configuration's initialization logic, and enable auto commit
   * of the boot loaders.
   */
  private static synchronized MainClass initLoaders(InitialLoadersConfiguration config)
    throws Exception
  {
    // The placeholder system loader is created only on the first call, while no boot loader
    // exists; bootLoader is not assigned here, so it must have been set through
    // createInitialLoaders before populateLoaders uses it.
    if (bootLoader == null)
    {
      // Provide an empty, yet original system loader.
      systemLoader = new PolicyClassLoader(JRE_SYSTEM_LOADER);
    }
    MainClass result = populateLoaders(config);

    // Auto commit of the boot loaders is switched on only after population, so loaders stay
    // changeable while code sources and extensions are added.
    ConfigurationPolicy.setAutoCommitBootLoaders(true);

    return result;
  }

  /**
   * Registers the latest system loader with {@link ClassLoaderQuery} and,
   * if requested and the JVM's system class loader is not a
   * {@link PolicyClassLoader}, replaces the system class loader held by
   * {@link ClassLoader} via reflection, falling back to the environment's
   * backup field name.
   *
   * @throws Exception unexpected reflection issue
   */
  private static void setSystemClassLoader(boolean replaceSystemLoader)
    throws Exception
{
    // The loader registered as system loader is the latest main loader when the main loader is
    // configured as system loader, otherwise the latest API loader.
    String systemLoaderName =
      ClassLoadEnvironment.setMainAsSystemLoader()?
        ClassLoaderQuery.MAIN_LOADER_NAME:
        ClassLoaderQuery.API_LOADER_NAME;
    PolicyClassLoader systemLoader = ClassLoaderQuery.findLatestLoader(systemLoaderName);
    ClassLoaderQuery.setSystemLoader(systemLoader);
    // Replacement is skipped when the JVM's system loader already is exactly a PolicyClassLoader
    // (a subclass does not count), since it is then the configured loader already.
    if (replaceSystemLoader &&
        ClassLoader.getSystemClassLoader().getClass() !=
          (policyClassLoaderClass==null?(policyClassLoaderClass = classForName("oracle.classloader.PolicyClassLoader")):policyClassLoaderClass))
    {
      // Attempt to set java.lang.ClassLoader#scl.
      try
      {
          // The JVM's system loader fields are static on ClassLoader; locking its Class object
          // serializes this write with other code that locks the same object while reading or
          // setting them.
          synchronized((classLoaderClass==null?(classLoaderClass = classForName("java.lang.ClassLoader")):classLoaderClass)) {
          Field sclField = (classLoaderClass==null?(classLoaderClass = classForName("java.lang.ClassLoader")):classLoaderClass).getDeclaredField("scl");
          sclField.setAccessible(true);
          sclField.set(null, systemLoader);
          // Setting scl alone is not enough: sclSet must also be true, or the JVM would treat the
          // system loader as not yet initialized and compute it again, discarding the replacement.
          Field sclSetField = (classLoaderClass==null?(classLoaderClass = classForName("java.lang.ClassLoader")):classLoaderClass).getDeclaredField("sclSet");
          sclSetField.setAccessible(true);
          sclSetField.setBoolean(null, true);
        }
      } catch (Throwable e)
      { // attempt backup field
        // Any failure on the primary field names falls through to one backup field name from the
        // environment; only if that also fails is the replacement logged, never rethrown, so
        // startup continues with the JVM's own system loader.
        Throwable error = e;
        String fieldName =
          ClassLoadEnvironment.getBackupSystemClassLoaderFieldName();
        try
        {
            synchronized((classLoaderClass==null?(classLoaderClass = classForName("java.lang.ClassLoader")):classLoaderClass)) {
            Field sclField = (classLoaderClass==null?(classLoaderClass = classForName("java.lang.ClassLoader")):classLoaderClass).getDeclaredField(fieldName);
            sclField.setAccessible(true);
            sclField.set(null, systemLoader);
            error = null;
          }
        } catch (Throwable e2)
        { error = e2;
        }

        if (error != null)
        {
          // At FINEST the cause is logged with its stack trace; otherwise only a one-line FINE
          // message is written.
          if (ClassLoadLogger.willLog(Level.FINEST))
          { String msg = ClassLoadLogger.getText().getText(
              "loader.replace", (policyClassLoaderClass==null?(policyClassLoaderClass = classForName("oracle.classloader.PolicyClassLoader")):policyClassLoaderClass).getName());
            ClassLoadLogger.getLogger().log(Level.FINEST, msg, error);
          } else
          {
            ClassLoadLogger.log(Level.FINE, "loader.replace",
              (policyClassLoaderClass==null?(policyClassLoaderClass = classForName("oracle.classloader.PolicyClassLoader")):policyClassLoaderClass).getName());
          }
        }
      }
    }
  }

  /**
   * Create the shared JRE boot and extension loaders and, if the main
   * loader is configured as the system loader, an API loader whose
   * parent is the extension loader.
   *
   * @param ourLoader must be the loader that loaded this class
   * @return the API loader if one was created, otherwise the extension
   *          loader
   * @throws IllegalStateException if the loaders were already created or
   *          the given loader is not the loader of this class
   */
  public static synchronized PolicyClassLoader createInitialLoaders(
    ClassLoader ourLoader)
  {
    // The boot and extension loaders may be created once per JVM; a second call is rejected rather
    // than replacing loaders that classes may already be tied to.
    if (bootLoader != null)
      throw new IllegalStateException("Attempted to create "+
        ClassLoaderQuery.EXTENSION_LOADER_NAME+" more than once.");

    // Only the loader that defined this class may create the initial loaders, so the boot loader's
    // view matches the loader whose classes are later transferred.
    if (ourLoader != (initialLoadersFactoryClass==null?(initialLoadersFactoryClass = classForName("oracle.classloader.util.InitialLoadersFactory")):initialLoadersFactoryClass).getClassLoader())
      throw new IllegalStateException("Expected loader "+
        (initialLoadersFactoryClass==null?(initialLoadersFactoryClass = classForName("oracle.classloader.util.InitialLoadersFactory")):initialLoadersFactoryClass).getClassLoader()+
        ", got "+ourLoader);

    String javaHome = ClassLoadEnvironment.getProperty("java.home");
    VersionNumber jreVersion =
      new VersionNumber(ClassLoadEnvironment.getProperty("java.version"),
        false, false);
    // Create the boot and extension loaders.
    bootLoader = new PolicyClassLoader(ClassLoaderQuery.ROOT_LOADER_NAME,
      jreVersion.isValid()?jreVersion:VersionNumber.ZERO,
      null,
      createOriginFor(InitialLoadersFactory.BOOT_CONFIG, javaHome),
      getConfigurationPolicyFor(InitialLoadersFactory.BOOT_CONFIG),
      createSearchPolicyFor(InitialLoadersFactory.BOOT_CONFIG),
      createProtectionPolicyFor(InitialLoadersFactory.BOOT_CONFIG));
    extensionLoader = new PolicyClassLoader(ClassLoaderQuery.EXTENSION_LOADER_NAME,
      VersionNumber.ZERO,
      bootLoader,
      createOriginFor(InitialLoadersFactory.EXTENSION_CONFIG, javaHome),
      getConfigurationPolicyFor(InitialLoadersFactory.EXTENSION_CONFIG),
      createSearchPolicyFor(InitialLoadersFactory.EXTENSION_CONFIG),
      createProtectionPolicyFor(InitialLoadersFactory.EXTENSION_CONFIG));
    PolicyClassLoader result = extensionLoader;
    // The API loader is created here only when the main loader is to act as system loader.
    if (configureMainAsSystemLoader())
    { // create an API loader whose origin is the configuration origin
      result = new PolicyClassLoader(ClassLoaderQuery.API_LOADER_NAME,
        ClassLoadEnvironment.getAPIVersion(),
        extensionLoader,
        createOriginFor(InitialLoadersFactory.SYSTEM_CONFIG, getConfigurationOrigin()),
        getConfigurationPolicyFor(InitialLoadersFactory.SYSTEM_CONFIG),
        createSearchPolicyFor(InitialLoadersFactory.SYSTEM_CONFIG),
        createProtectionPolicyFor(InitialLoadersFactory.SYSTEM_CONFIG));
    }
    return result;
  }

  /**
   * Populate the boot and extension loaders from the JRE properties, let
   * the configuration configure its loaders, transfer boot classes, add
   * the main and API extension libraries and finally install the system
   * class loader.
   */
  private static MainClass populateLoaders(InitialLoadersConfiguration config)
    throws Exception
  {
    // Add well known entries of boot loader.
    addBootCodeSources(bootLoader);

    // Configure JRE extension libraries.
    addJREExtensionCodeSources(extensionLoader);

    // Let the configuration configure the loaders.
    inConfiguration = true;
    MainClass result = config.configureLoaders();
    PolicyClassLoader mainLoader = result.getLoader();
    inConfiguration = false;

    // Must run after configureLoaders, since the main loader only exists once the configuration
    // has built it; the code source is added once even if populateLoaders runs again.
    SharedCodeSource ourCodeSource = addBootCodeSource(mainLoader);

    // transfer boot classes unless class transfer is disabled
    if (CLASS_TRANSFER_MODE != 2)
    {
      transferBootClasses(ourCodeSource);

      // Store the transferred class names as part of the loaders configuration.
      config.updateBootTransferClasses(bootTransferClasses);
    }

    // Add extension libraries for the main and API loaders.
    addExtensionCodeSources(config.getExtensionProperty(), config.getDefaultExtensionDirectory(),
                            mainLoader, config,
                            ConfigurationType.MAIN_EXTENSION_LIBRARY_ELEMENT);

    // The API extensions go to the latest API loader as found after configuration, which may
    // differ from the loader returned by createInitialLoaders.
    PolicyClassLoader apiLoader = ClassLoaderQuery.findLatestLoader(ClassLoaderQuery.API_LOADER_NAME);
    addExtensionCodeSources(config.getApiExtensionProperty(), config.getDefaultApiExtensionDirectory(),
                            apiLoader, config,
                            ConfigurationType.API_EXTENSION_LIBRARY_ELEMENT);

    // The system loader is installed only after all extension libraries are added, so initializers
    // run before the JVM's system class loader is replaced.
    setSystemClassLoader(replaceSystemLoader);

    // Cleaning the JRE loaders must come last: it detaches the JRE system loader from its parent,
    // after which that loader can no longer delegate upward.
    if (ClassLoadEnvironment.cleanJRELoaders())
      cleanUpJRELoaders();

    return result;
  }

  /**
   * Add the code source containing this library to the given loader,
   * unless it was already added.
   * <p>
   * This method is not safe for multi-threading.
   * </p>
   * @return the {@link SharedCodeSource} containing this library
   */
  private static SharedCodeSource addBootCodeSource(PolicyClassLoader loader)
    throws IOException
  {
    if (bootCodeSource == null)
    { File file = ClassLoaderQuery.getCodeSourceFileFor(InitialLoadersFactory
      .xmlConfigurationClass==null?(InitialLoadersFactory
      .xmlConfigurationClass = classForName("oracle.classloader.util.XMLConfiguration")):InitialLoadersFactory
      .xmlConfigurationClass);
      ConfigurationOrigin origin =
        new ConfigurationOrigin(ConfigurationType.MAIN_CLASS_PATH_ELEMENT,
          "java.class.path");
      bootCodeSource = loader.addCodeSource(file, origin);
    }
    return bootCodeSource;
  }

  /**
   * Returns the home directory of the configuration passed to
   * {@link #create}.
   */
  public static File getHomeDirectory()
  {
    return homeDirectory;
  }

  public static SharedCodeSource getBootCodeSource()
  {
    return bootCodeSource;
  }

  /**
   * A helper method to add the JRE boot properties to the shared JRE
   * boot loader.
   * @see #addCodeSources(PolicyClassLoader,List,ConfigurationOrigin,boolean,boolean)
   */
  private static void addBootCodeSources(PolicyClassLoader loader)
    throws IOException
  {
    // add JRE boot code sources
    ConfigurationOrigin sunBootOrigin =
      new ConfigurationOrigin(ConfigurationType.JRE_BOOT_SUN_BOOT_CLASS_PATH_PROPERTY, "sun.boot.class.path");
    addCodeSourcesForProperty(loader,
      sunBootOrigin, false);

    // add JRE boot native paths
    ConfigurationOrigin javaLibraryOrigin =
      new ConfigurationOrigin(ConfigurationType.JRE_BOOT_JAVA_LIBRARY_PATH_PROPERTY, "java.library.path");

    addCodeSourcesForProperty(loader, javaLibraryOrigin, true);
  }

  /**
   * Adds the <em>java.ext.dirs</em> directories as native paths and the
   * filtered JAR and ZIP files found in them as code sources to the
   * given loader.
   * @see #addCodeSources(PolicyClassLoader,List,ConfigurationOrigin,boolean,boolean)
   */
  private static void addJREExtensionCodeSources(PolicyClassLoader loader)
    throws IOException
  {
    ConfigurationOrigin origin = new ConfigurationOrigin(ConfigurationType.JRE_EXTENSION_JRE_EXT_DIRS_PROPERTY,
      "java.ext.dirs");
    List extensionDirs = addCodeSourcesForProperty(loader, origin, true);
    List paths = new ArrayList();
    addJarAndZipFilePaths(extensionDirs, paths, false);

    // The environment may drop or replace JRE extension archives before they become code sources.
    paths = ClassLoadEnvironment.filterJREExtensionCodeSource(paths);
    addCodeSources(loader, paths, origin, false, false);
  }

  /**
   * Adds the directories listed in the given property, and the JAR and
   * ZIP files located in them, as code sources to the given loader and
   * initializes them as extensions. If the property lists no directory,
   * the default extension directory is used, resolved against the
   * configuration's home directory if relative.
   *
   * @see PropertyUtils#getPathsFromProperty
   */
  private static void addExtensionCodeSources(String extensionProperty,
                                              String defaultExtensionDir,
                                              PolicyClassLoader loader,
                                              InitialLoadersConfiguration config,
                                              ConfigurationType type)
    throws IOException
  {
    List extensionDirs = PropertyUtils.getPathsFromProperty(extensionProperty);

    // An empty property falls back to a single default directory; a relative default is resolved
    // against the configuration's home directory, e.g. "lib" with home "/app" gives "/app/lib".
    if (extensionDirs.size() == 0)
    {  File extDir = new File(defaultExtensionDir);
      if (!extDir.isAbsolute()) 
         extDir = new File(config.getHomeDirectory(), defaultExtensionDir);
      extensionDirs.add(extDir.getPath());
    }

    ArrayList paths = new ArrayList();
    addJarAndZipFilePaths(extensionDirs, paths, true);

    // Nothing is added when no directories or archives were collected. With includeDirs true the
    // directories themselves are listed, so the check only skips when the list is empty.
    if (paths.size() > 0)
    {
      ConfigurationOrigin origin = new ConfigurationOrigin(type, extensionProperty);
      addCodeSources(loader, paths, origin, false, true);
    }
  }

  /** @return the paths separated from the given property */
  private static List addCodeSourcesForProperty(PolicyClassLoader loader,
    ConfigurationOrigin origin, boolean isNative)
    throws IOException
  {
    List paths = PropertyUtils.getPathsFromProperty(origin.getOrigin());
    addCodeSources(loader, paths, origin, isNative, false);
    return paths;
  }

  /**
   * Add the given paths as code sources or paths to the given loader.
   */
  private static void addCodeSources(PolicyClassLoader loader, List paths,
    ConfigurationOrigin origin,
    boolean isNative, boolean isBootExtension)
    throws IOException
  {
    String path;
    for (Iterator iterator = paths.iterator(); iterator.hasNext(); )
    {
      path = (String) iterator.next();

      // normalize path separators
      path = path.replace('\\', '/');

      if (isNative)
      {
        loader.addNativeCodeSource(path, origin);
      } else
      { SharedCodeSource cs = loader.addCodeSource(path, origin);
        // A null code source is skipped; extensions are initialized only for non-native boot
        // extension paths.
        if (cs != null && isBootExtension)
          initExtension(cs, loader);
      }
    }
  }

  /**
   * Initialize an extension by invoking the static <tt>main</tt> method
   * of the class named by the extension's manifest attribute, if any.
   * Failures are logged as warnings.
   */
  private static void initExtension(SharedCodeSource cs, PolicyClassLoader loader)
  {
    try {
      Manifest manifest = cs.getManifest();
      if (manifest != null)
      {
        Attributes attributes = manifest.getMainAttributes();
        String className = attributes.getValue(ClassLoadEnvironment.getExtensionInitAttribute());
        if (className != null)
        {
          Class clz = loader.loadClass(className);
          Method main = clz.getMethod("main", stringArrayClass==null?(stringArrayClass = classForName("[Ljava.lang.String;")):stringArrayClass);
          // The main method must be public and static; it receives the command line arguments
          // array as passed to create(), which may be null.
          main.invoke(null, new Object[] { mainArguments });
        }
      }
    }
    catch (Exception e)
    {
      ClassLoadLogger.log(Level.WARNING,
                          "Unable to initialize extension '" + cs + "'. Caught " + e);
    }
  }

  /**
   * Collects the absolute paths of all JAR and ZIP files directly inside
   * the given directories, and optionally the directories themselves.
   */
  private static void addJarAndZipFilePaths(List dirs, List paths, boolean includeDirs)
  {
    File dir, file;
    Iterator iterator;
    for (iterator = dirs.iterator(); iterator.hasNext(); )
    {
      dir = new File((String) iterator.next());
      if (includeDirs) paths.add(dir.getAbsolutePath());
      // list() returns null for a missing or unreadable directory; such entries add nothing beyond
      // the directory path itself when includeDirs is true.
      String files[] = dir.list();
      if (files != null)
      {
        for (int i = 0; i < files.length; i++)
        { file = new File(dir, files[i]);
          if (file.isFile())
          { String fileName = file.getName();
            // Matching is case sensitive: "x.JAR" is not collected. Only files directly in the
            // directory count; subdirectories are not searched.
            if (fileName.endsWith(".jar") || fileName.endsWith(".zip"))
            {
              paths.add(file.getAbsolutePath());
            }
          }
        } // for
      } // if
    }
  }

  /**
   * Returns true while the configuration is configuring the loaders.
   */
  public static boolean inConfig()
  {
    return inConfiguration;
  }

  /**
   * Returns true if the main loader is to be used as the system loader.
   * The setting is read from the environment while no command line
   * arguments are set.
   */
  public static boolean configureMainAsSystemLoader()
  {
    // The environment setting is reread on every call until command line arguments are set by
    // create(); after that the last value read is kept, so it no longer follows the environment.
    if (mainArguments == null)
      configureMainAsSystemLoader = ClassLoadEnvironment.setMainAsSystemLoader();

    return configureMainAsSystemLoader;
  }

  /**
   * Returns {@link ClassLoaderQuery#MAIN_LOADER_NAME} if
   * {@link #configureMainAsSystemLoader()} returns true,
   * otherwise {@link ClassLoaderQuery#API_LOADER_NAME} is returned.
   */
  public static String getSystemLoaderName()
  {
    if (configureMainAsSystemLoader())
      return ClassLoaderQuery.MAIN_LOADER_NAME;

    return ClassLoaderQuery.API_LOADER_NAME;
  }

  /**
   * Returns the main version if {@link #configureMainAsSystemLoader()}
   * returns true, otherwise the API version.
   */
  public static VersionNumber getSystemLoaderVersionNumber()
  {
    if (configureMainAsSystemLoader())
      return ClassLoadEnvironment.getMainVersion();

    return ClassLoadEnvironment.getAPIVersion();
  }

  /**
   * Create the system loader's origin for the main configuration if
   * {@link #configureMainAsSystemLoader()} returns true, otherwise for
   * the system configuration, using the current configuration origin.
   */
  public static ConfigurationOrigin createSystemLoaderOrigin()
  {
    String config = configureMainAsSystemLoader()?
                      InitialLoadersFactory.MAIN_CONFIG: InitialLoadersFactory.SYSTEM_CONFIG;
    return createOriginFor(config, getConfigurationOrigin());
  }

  /**
   * Returns the system loader's configuration policy, for the main
   * configuration if {@link #configureMainAsSystemLoader()} returns true,
   * otherwise for the system configuration.
   */
  public static ConfigurationPolicy createSystemLoaderConfigurationPolicy()
  {
    String config = configureMainAsSystemLoader()?
                      InitialLoadersFactory.MAIN_CONFIG : InitialLoadersFactory.SYSTEM_CONFIG;
    return getConfigurationPolicyFor(config);
  }

  /**
   * Create the system loader's search policy, for the main configuration
   * if {@link #configureMainAsSystemLoader()} returns true, otherwise for
   * the system configuration.
   */
  public static SearchPolicy createSystemLoaderSearchPolicy()
{
    String config = configureMainAsSystemLoader()?
                      MAIN_CONFIG : SYSTEM_CONFIG;
    return createSearchPolicyFor(config);
  }

  /**
   * Returns the system loader's protection policy, for the main
   * configuration if {@link #configureMainAsSystemLoader()} returns true,
   * otherwise for the system configuration.
   */
  public static ProtectionPolicy createSystemLoaderProtectionPolicy()
  {
    String config = configureMainAsSystemLoader()?
                      MAIN_CONFIG : SYSTEM_CONFIG;
    return createProtectionPolicyFor(config);
  }

  /**
   * Create this loader's associated
   * {@link oracle.classloader.ConfigurationOrigin}.
   * The given configuration name must be one of this class's constants,
   * e.g., {@link #BOOT_CONFIG} or {@link #MAIN_CONFIG}.
   *
   * @param configurationName the name of one of the loaders listed above
   * @return the origin, or null if the name does not match any known
   *  loader configuration
   */
  public static ConfigurationOrigin createOriginFor(String configurationName, String origin)
  {
    if (configurationName.equals(InitialLoadersFactory.BOOT_CONFIG))
      return new ConfigurationOrigin(ConfigurationType.JRE_BOOT_LOADER, origin);
    else if (configurationName.equals(InitialLoadersFactory.EXTENSION_CONFIG))
      return new ConfigurationOrigin(ConfigurationType.JRE_EXTENSION_LOADER, origin);
    else if (configurationName.equals(InitialLoadersFactory.SYSTEM_CONFIG))
      return new ConfigurationOrigin(ConfigurationType.BOOT_SYSTEM_CLASS_LOADER_ELEMENT, origin);
    else if (configurationName.equals(InitialLoadersFactory.SHARED_CONFIG))
      return new ConfigurationOrigin(ConfigurationType.BOOT_SHARED_CLASS_LOADER_ELEMENT, origin);
    else if (configurationName.equals(InitialLoadersFactory.MAIN_CONFIG))
      return new ConfigurationOrigin(ConfigurationType.BOOT_MAIN_CLASS_LOADER_ELEMENT, origin);
    else
      return null;
 }

  /**
   * Create this loader's associated search policy.
   * The given configuration name must be one of this class's constants,
   * e.g., {@link #BOOT_CONFIG} or {@link #MAIN_CONFIG}.
   *
   * @param configurationName the name of one of the loaders listed above
   * @return the search policy, or null if the name does not match any
   *  known loader configuration
   */
  public static SearchPolicy createSearchPolicyFor(String configurationName)
  {
    if (configurationName.equals(InitialLoadersFactory.BOOT_CONFIG))
    { // the boot loader defers to the JVM
      return new JVMSearchPolicy();
    }
    else if (configurationName.equals(InitialLoadersFactory.EXTENSION_CONFIG))
    {
      return SearchPolicy.STANDARD;
    }
    else if (configurationName.equals(InitialLoadersFactory.SYSTEM_CONFIG))
    {
      // When this library is the JVM's system class loader the system loader searches with the
      // bootstrap policy, otherwise with the standard sequence.
      if (ClassLoadEnvironment.isJavaSystemClassLoader())
        return SearchPolicy.BOOTSTRAP;
      else
        return SearchSequence.STANDARD;
    }
    else if (configurationName.equals(InitialLoadersFactory.SHARED_CONFIG))
    {
      return SearchSequence.STANDARD;
    }
    else if (configurationName.equals(InitialLoadersFactory.MAIN_CONFIG))
    {
      // Check the boot classes after the shared libraries and before the
      // main loader's own code sources.
      return new SearchSequence("MAIN", new SearchPolicy[] {
          SearchPolicy.FIND_LOADED_CLASS,
          SearchPolicy.ASK_PARENT,
          SearchPolicy.CHECK_SHARED_LIBRARIES,
          createBootClassesSearchPolicy(),
          SearchPolicy.FIND_LOCAL
        });
    }

    return null;
  }

  /*
   * Returns the policy the main loader uses to find boot classes: when
   * class transfer is disabled, delegate to the JRE system loader,
   * otherwise look up the transferred boot classes.
   */
  private static SearchPolicy createBootClassesSearchPolicy()
  {
    // The returned MappedSearchPolicy is given the bootTransferClasses map, which is filled only
    // later in populateLoaders, after configureLoaders creates the main loader.
    if (CLASS_TRANSFER_MODE == 2)
      return new DelegatingSearchPolicy("checkJRESystem", JRE_SYSTEM_LOADER);

    return new MappedSearchPolicy(bootTransferClasses);
  }

  /**
   * Returns this loader's associated configuration policy. The given
   * configuration name must be one of this class's constants,
   * e.g., {@link #BOOT_CONFIG} or {@link #MAIN_CONFIG}.
   *
   * @param configurationName the name of one of the loaders listed above
   * @return the configuration policy, or null if the name does not match
   *  any known loader configuration
   */
  public static ConfigurationPolicy getConfigurationPolicyFor(String configurationName)
  {
    if (configurationName.equals(InitialLoadersFactory.BOOT_CONFIG))
    {
      return ConfigurationPolicy.JRE_BOOT;
    }
    else if (configurationName.equals(InitialLoadersFactory.EXTENSION_CONFIG))
    {
      return ConfigurationPolicy.JRE_EXTENSION;
    }
    else if (configurationName.equals(InitialLoadersFactory.SYSTEM_CONFIG))
    {
      return ConfigurationPolicy.API;
    }
    else if (configurationName.equals(InitialLoadersFactory.SHARED_CONFIG))
    {
      return ConfigurationPolicy.SHARED_BOOT;
    }
    else if (configurationName.equals(InitialLoadersFactory.MAIN_CONFIG))
    {
      return ConfigurationPolicy.MAIN;
    }

    return null;
  }

  /**
   * Returns this loader's associated protection policy. The given
   * configuration name must be one of this class's constants,
   * e.g., {@link #BOOT_CONFIG} or {@link #MAIN_CONFIG}.
   *
   * @param configurationName the name of one of the loaders listed above
   * @return the protection policy, or null if the name does not match
   *  any known loader configuration
   */
  public static ProtectionPolicy createProtectionPolicyFor(String configurationName)
  {
    if (configurationName.equals(InitialLoadersFactory.BOOT_CONFIG))
      return ProtectionPolicy.ALL_PERMISSIONS;
    else if (configurationName.equals(InitialLoadersFactory.EXTENSION_CONFIG))
      return ProtectionPolicy.JRE_EXTENSION_PERMISSIONS;
    else if (configurationName.equals(InitialLoadersFactory.SYSTEM_CONFIG))
      return ProtectionPolicy.MAIN_PERMISSIONS;
    else if (configurationName.equals(InitialLoadersFactory.SHARED_CONFIG))
      return ProtectionPolicy.MAIN_PERMISSIONS;
    else if (configurationName.equals(InitialLoadersFactory.MAIN_CONFIG))
      return ProtectionPolicy.MAIN_PERMISSIONS;

    return null;
  }

  /**
   * Collect the boot classes to transfer to the main loader, either from
   * the classes already loaded by this class's loader or, if transfer
   * from the code source is configured or no loaded classes are found,
   * from the classes in our code source.
   */
  private static void transferBootClasses(SharedCodeSource ourCodeSource)
    throws ClassNotFoundException, IOException
  {
    Class ourClass = initialLoadersFactoryClass==null?(initialLoadersFactoryClass = classForName("oracle.classloader.util.InitialLoadersFactory")):initialLoadersFactoryClass;
    ClassLoader sourceLoader = ourClass.getClassLoader();
    List loadedClasses;
    // The loaded classes are read only when the mode is not 1; mode 1 forces scanning our code
    // source. An empty loaded-class list also falls back to scanning the code source.
    if (CLASS_TRANSFER_MODE != 1 &&
        !(loadedClasses = ClassLoaderQuery.getLoadedClasses(sourceLoader)).isEmpty())
    {
      populateBootTransferClasses(sourceLoader, loadedClasses);
    } else
    {
      populateBootTransferClasses(sourceLoader, ourCodeSource);
    }
  }

  /**
   * Populate the <code>bootTransferClasses</code> map by scanning the
   * given code source for classes and loading those the configuration
   * wants transferred.
   *
   * @throws IOException while accessing shared code source (unexpected)
   * @throws ClassNotFoundException unexpected
   *
   * @see #CLASS_TRANSFER_MODE
   */
  private static void populateBootTransferClasses(ClassLoader sourceLoader,
                                                  SharedCodeSource ourCodeSource)
  throws IOException, ClassNotFoundException
  {
    String paths[] = ourCodeSource.listFilePaths();
    for (int i = 0; i < paths.length; i++)
    {
      String path = paths[i];
      if (path.endsWith(".class"))
      {
        // extract the class's binary name from the path.
        String className = path.substring(0, path.length()-6).replace('/','.');
        // Uses the static config, which is only set during create(); calling this outside create()
        // would fail on a null config.
        if (config.shouldTransferClass(className))
        {
          Class clz = sourceLoader.loadClass(className);
          bootTransferClasses.put(className, clz);
        }
      }
    }
  }

  /**
   * Populate the <code>bootTransferClasses</code> map with the fixed
   * transfer classes, the environment's extra transfer classes and those
   * of the given loaded classes the configuration wants transferred.
   *
   * @see #CLASS_TRANSFER_MODE
   */
  private static void populateBootTransferClasses(ClassLoader sourceLoader,
                                                  List loadedClasses)
    throws ClassNotFoundException
  {
    // Fixed and extra transfer classes are always transferred, without consulting
    // shouldTransferClass, and any that cannot be loaded abort the transfer with
    // ClassNotFoundException.
    for (int i = 0; i < InitialLoadersConfiguration.FIXED_TRANSFER_CLASSES.length; i++)
    {
      String className = InitialLoadersConfiguration.FIXED_TRANSFER_CLASSES[i];
      Class clz = sourceLoader.loadClass(className);
      bootTransferClasses.put(className, clz);
    }

    List extras = ClassLoadEnvironment.getExtraTransferClasses();
    if (extras != null)
    {
      for (Iterator iterator = extras.iterator(); iterator.hasNext();)
      {
        final String className = (String) iterator.next();
        Class clz = sourceLoader.loadClass(className);
        bootTransferClasses.put(className, clz);
      }
    }

    Class clz;
    for (Iterator iterator = loadedClasses.iterator(); iterator.hasNext();)
    {
      clz = (Class) iterator.next();
      final String className = clz.getName();
      // Loaded classes are only transferred if the configuration accepts their names; a later put
      // for the same name replaces an earlier entry.
      if (config.shouldTransferClass(className))
      {
        bootTransferClasses.put(className, clz);
      }
    }
  }

  /**
   * Clears the class path of the JRE system loader's parent and detaches
   * the JRE system loader from its parent. Missing fields are logged and
   * ignored.
   *
   * @throws IllegalAccessException permission problem
   */
  private static void cleanUpJRELoaders()
    throws IllegalAccessException
  {
    // Touch the locale data before the JRE loaders are cleared.
    DateFormat.getAvailableLocales();
    try
    {
      Field ucpField = (urlClassLoaderClass==null?(urlClassLoaderClass = classForName("java.net.URLClassLoader")):urlClassLoaderClass).getDeclaredField("ucp");
      ucpField.setAccessible(true);
      // Clears the URLClassLoader class path of the JRE system loader's parent, so that loader can
      // no longer find classes from its URLs.
      ucpField.set(JRE_SYSTEM_LOADER.getParent(), null);
    } catch (NoSuchFieldException e)
    {
      ClassLoadLogger.log(Level.WARNING, "BootStrap: Unable to free 'ucp' field. Ignoring.");
    }
    try
    {
      Field parentField = (classLoaderClass==null?(classLoaderClass = classForName("java.lang.ClassLoader")):classLoaderClass).getDeclaredField("parent");
      parentField.setAccessible(true);
      // Detaches the JRE system loader from its parent. Missing fields are only logged; an access
      // failure propagates as IllegalAccessException.
      parentField.set(JRE_SYSTEM_LOADER, null);
    } catch (NoSuchFieldException e)
    {
      ClassLoadLogger.log(Level.WARNING, "BootStrap: Unable to free 'parent' field. Ignoring.");
    }
  }

  // Helper methods

  static Class classForName(String className) {
    try {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException e) {
        // A missing class surfaces as NoClassDefFoundError with the ClassNotFoundException as its
        // cause, so the cached class lookups in field initializers and expressions need no checked
        // exception handling.
        throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * Rethrows any Throwable, checked or not, without declaring it; T is inferred as an unchecked
   * type at call sites, so the cast is unchecked and the original exception propagates unchanged.
   * The declared RuntimeException return only lets callers write "throw sneakyThrow(t)".
   */
  static private <T extends Throwable> RuntimeException sneakyThrow(
      Throwable t) throws T {
    throw (T) t;
  }
}
