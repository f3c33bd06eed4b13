package oracle.classloader.util;

import java.io.File;
import java.util.Map;

/**
 * This interface contains all of the information that controls the configuration of
 * class loaders.
 */

public interface InitialLoadersConfiguration
{
  /**
   * Class transfer modes; which mode is active decides how classes reach the boot class path.
   * FIXED is the default.
   */
  public static final int FIXED_CLASS_TRANSFER_MODE = 0;
  public static final int SCAN_CLASS_TRANSFER_MODE = 1;
  public static final int DELEGATE_CLASS_TRANSFER_MODE = 2;

  public static final int DEFAULT_CLASS_TRANSFER_MODE = FIXED_CLASS_TRANSFER_MODE;

  /** Classes that must be transferred from the application loader */
  public static final String[] FIXED_TRANSFER_CLASSES = 
  {
    "oracle.classloader.CodeSourceAccessor",
    "oracle.classloader.ResourceAccessor", 
    "oracle.classloader.ResourceDataAccessor",
    "oracle.classloader.ClassLoaderFilters",
    "oracle.classloader.ExtensionDeclaration",
    "oracle.classloader.util.ClassLoadMonitor",
    "oracle.classloader.util.ClassDependencies",
    "oracle.classloader.util.ClassDependencies$Visitor",
    "oracle.classloader.MBean",
    "oracle.classloader.query.QueryProcessor",
    "oracle.classloader.util.ClassPreprocessor",
    "oracle.classloader.util.LoaderLeakDetector",
    "oracle.classloader.util.PathElement",
    "oracle.classloader.util.MissingClass"
  };

  /**
   * Receive the command line arguments for the configuration.
   */
  String[] getCommandLineArguments();
  
  /**
   * Determine the location from which configuration information is obtained.
   */
  File getHomeDirectory();

  /**
   * Initialize and execute the desired configuration. The configuration should
   * link together the code source creation, class loader creation, and bootstrap
   * initialization.
   *
   * @return A class (at the application loader visibility), whose static 
   *         <code>main</code> method will be invoked.
   */
  MainClass configureLoaders()
    throws Exception;

  /**
   * Should the given class be transferred to the boot class path.
   *
   * @param className fully qualified name of the class
   * @return true if the class is to be transferred from the application
   *         classpath to the boot class path.
   */
  boolean shouldTransferClass(String className);

  /**
   * Add any class loader related classes that must be, or can be be written to the boot class path. If anything is written here, it should also be returned by <code>shouldTransferClass</code>. This method
   * should only be executed when in the the delegation mode. If the mode is different,
   * this method should either do nothing or throw an Exception.
   * 
   * @param fixedClasses map in which the modification will be applied
   * @throws Exception 
   */
  void updateBootTransferClasses(Map fixedClasses)
    throws Exception;

  /**
   * Get the "origin" of the configuration. This information must be specified in terms
   * that can be shown to users.
   */
  String getOrigin();

  /**
   * Should the system class loader be replaced.
   */
  boolean shouldReplaceSystemLoader();

  /**
   * Property names and default directories used to locate the extension and API extension
   * directories.
   */
  String getExtensionProperty();
  String getDefaultExtensionDirectory();
  String getApiExtensionProperty();
  String getDefaultApiExtensionDirectory();
}
