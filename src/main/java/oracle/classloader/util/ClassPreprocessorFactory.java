package oracle.classloader.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.StringTokenizer;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SearchMetrics;
import oracle.classloader.SearchPolicy;

/**
 * This factory is responsible for the creation of class
 * preprocessors.
 */
public abstract class ClassPreprocessorFactory
{
  /** System property key that indicates what classes to use to initialize the preprocessor. */
  public static String SYSTEM_PROPERTY_NAME = ClassLoadEnvironment.getSystemClassPreprocessorKey();

  /**
   * Read once when the class is loaded. When it is false, create() always returns null, even if a
   * userDefined preprocessor is given.
   */
  private static final boolean shouldCreate = ClassLoadEnvironment.allowClassPreprocessing();
  private static boolean systemInitialized = false;
  private static Class[] systemProcessorClasses = null;
  private static boolean applicationInitialized = false;
  private static Class[] applicationProcessorClasses = null;
  private static SearchMetrics metrics = SearchMetrics.getInstance("ClassPreprocessorFactory");

  /**
   * Create a class preprocessor for the given class loader.
   *
   * @param loader Create a preprocessor for this loader
   * @param userDefined a preprocessor to append after the registered ones, or null
   * @return a class preprocessor or null
   */
  public static synchronized ClassPreprocessor create(PolicyClassLoader loader, ClassPreprocessor userDefined)
  {
    ClassPreprocessor preproc = null;
    if (shouldCreate) {
      try {
        // The registered classes are resolved per loader kind and cached in the static fields.
        // This method is synchronized so those caches are filled by one thread at a time.
        Class[] processorClasses = getProcessorClasses(loader);
        preproc = createInstanceFor(processorClasses, loader, userDefined);
      } catch (Exception e)  {
        // Eat the error and report it.
        ClassLoadLogger.logException("Could not create preprocessor.",
                                     e, 
                                     false);
        // Any failure, such as a class that cannot be found or instantiated, leaves the loader
        // with no preprocessor at all, including the userDefined one.
        preproc = null;
      }
    }
    return preproc;
  }

  /**
   * Indicates if the system class preprocessors have been initialized.
   * 
   * @param done true if the system preprocessors are already initialized
   */
  public static void setSystemInitialized(boolean done) 
  {
    // Writes the flag without synchronization. Setting true before the main loader is seen means
    // systemProcessorClasses stays unread.
    systemInitialized = done;
  }

  /**
   * Resets the state of the factory. This clears caches of class preprocessors.
   */
  public static void reset()
  {
    systemInitialized = false;
    applicationInitialized = false;
    systemProcessorClasses = null;
    applicationProcessorClasses = null;
    // A fresh metrics instance is taken so that later resource lookups are counted anew after a
    // reset.
    metrics = SearchMetrics.getInstance("ClassPreprocessorFactory");
  }
  
  /**
   * Get all the preprocessor classes that are registered in the property.
   * 
   * @return an array of preprocessor classes or null
   * @throws Exception an exception
   */
  private static Class[] getProcessorClasses(PolicyClassLoader loader) throws Exception
  {
    if (loader.isApplicationLoader()) {
      if (!applicationInitialized) {
        // Only the first application loader reads the property. Every later application loader
        // reuses the result, even if its own resources differ.
        applicationProcessorClasses = getClassesFromProperty(ClassPreprocessor.PROPERTY_NAME, loader);
        applicationInitialized = true;
      }
      if (applicationProcessorClasses == null) {
        // With no application setting, application loaders inherit the system preprocessors. These
        // are still null until the main loader has been seen.
        return systemProcessorClasses; // may also be null
      }
      return applicationProcessorClasses;
    } else {
      // System classes are read only through the loader named MAIN_LOADER_NAME. Other
      // non-application loaders get whatever is cached so far, possibly null.
      if (!systemInitialized && loader.getName().equals(ClassLoaderQuery.MAIN_LOADER_NAME)) {
        // Lazy initialization of the main class loader.
        systemProcessorClasses = getClassesFromProperty(SYSTEM_PROPERTY_NAME, loader);
        systemInitialized = true;
      }
      return systemProcessorClasses;
    }
  }

  /**
   * @return a class preprocessor or null
   */
  private static ClassPreprocessor createInstanceFor(Class[] processorClasses,
                                                     PolicyClassLoader loader,
                                                     ClassPreprocessor userDefined) throws Exception
  {
    ClassPreprocessor result = userDefined;
     
    // Instantiate all the preprocessor classes.
    if (processorClasses != null) {
      
      int systemPrecount = processorClasses.length;
      ClassPreprocessor[] list = new ClassPreprocessor[systemPrecount];
      for(int i = 0; i < systemPrecount; i++) {
        // Each preprocessor class needs a public no-argument constructor. A new instance is made
        // per loader, not shared.
        list[i] = (ClassPreprocessor) processorClasses[i].newInstance();      
      }
      if (userDefined != null) {
        // Appends the user preprocessor last and bumps the count past the registered ones. For
        // example, 2 registered classes plus one user instance gives a sequence of 3.
        list = (ClassPreprocessor[]) ArrayUtils.append(preprocessorClass == null ? (preprocessorClass=classForName("oracle.classloader.util.ClassPreprocessor")) : preprocessorClass, list, systemPrecount++, userDefined);
      }
      result = new ClassPreprocessorSequence(list, systemPrecount);
      // The sequence initializes every member for this loader and returns itself.
      return result.initialize(loader);
    }
    if (result != null) {
      return result.initialize(loader); // user defined instance only
    }
    return null;
  }

  /**
   * Loads all the preprocessors using the given list of
   * colon- or semicolon-separated class name(s).
   * 
   * @param propertyName the name of the property (can be SYSTEM_PROPERTY_NAME or PROPERTY_NAME)
   * @param loader define the preprocessor classes using this loader
   * @return an array of the loaded classes or null
   */
  private static Class[] getClassesFromProperty(String propertyName,
                                                PolicyClassLoader loader) throws ClassNotFoundException, IOException
  {
    Class[] result = null;
    String value = getProperty(propertyName, loader);

    if (value != null) {
      // Both ';' and ':' separate names, and empty tokens are skipped. A value of "a.B;;c.D"
      // therefore loads two classes.
      StringTokenizer st = new StringTokenizer(value, ";:");
      
      int count = st.countTokens();
      result = new Class[count];
      int index = 0;
      while (st.hasMoreTokens()) {
        String token = st.nextToken();
        
        // Preprocessor classes are loaded through the very loader they will serve. Any missing
        // class aborts the whole list with ClassNotFoundException.
        result[index++] = loader.loadClass(token);
      }
    }
    return result;
  }

  /**
   * @param propertyName the name of the property to retrieve.
   * @return the value of the property or null
   */
  private static String getProperty(String propertyName, PolicyClassLoader loader) throws IOException
  {
    String result = null;
    
    if (propertyName != null) {
      // An environment property wins over the service resource.
      result = ClassLoadEnvironment.getProperty(propertyName);
      
      if (result == null) {
        // Look at a service resource for the PolicyClassLoader 
        String resourceName = PropertyUtils.getServiceResourcePath(propertyName);
        // Only the loader's own code sources are searched; no delegation to parent loaders takes
        // place.
        URL res = SearchPolicy.FIND_LOCAL.findResource(resourceName, loader, metrics, false);
        if (res != null) {
          InputStream is = res.openStream();
          BufferedReader rd = new BufferedReader(new InputStreamReader(is, "UTF-8"));
          // Only the first line of the resource is used, so all class names must sit on that
          // single line.
          result = rd.readLine();
          rd.close();
        }
      }
    }
    return result;
  }
  
  /** The ClassPreprocessor class, resolved lazily. */
  static Class preprocessorClass;
  static Class classForName(String className) { 
    try { 
      return Class.forName(className); 
    } catch (ClassNotFoundException x) { 
      throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(x)); 
    } 
  }
}
