package oracle.classloader.util;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.classloader.PolicyClassLoader;

/**
 * This utility class provides access to PolicyClassLoader behaviors:
 * creating and closing copies of a loader and managing its class
 * preprocessors. Loaders that are not PolicyClassLoaders are left untouched.
 *
 * @see oracle.classloader.PolicyClassLoader
 */
public class ClassLoaderUtilities
{
  /**
   * Holds weak references to loaders made by copy(). The list is
   * synchronized because copy() and closeCopy() are static and may be called from any thread. Only
   * weak references are kept, so this list does not keep the copies alive.
   */
  private static List copies = Collections.synchronizedList(new ArrayList());

  /**
   * Provides a copy of the given class loader, if the supplied loader
   * is a PolicyClassLoader.
   *
   * @param loader a class loader
   * @return a copy of the loader parameter or null if it was not a
   *         PolicyClassLoader
   */
  public static ClassLoader copy(ClassLoader loader)
  {
    PolicyClassLoader result = null;

    if (loader instanceof PolicyClassLoader) {
      // The copy is built through PolicyClassLoader's copy constructor; the two boolean flags are
      // passed as they stand. Any loader that is not a PolicyClassLoader, including null, falls
      // through and yields null.
      result = new PolicyClassLoader((PolicyClassLoader) loader, false, true);
      // Remember the copy by weak reference so that closeCopy() can recognize it.
      copies.add(new WeakReference(result));
    }
    return result;
  }

  /**
   * Closes a copy that was previously created by the {@link #copy(ClassLoader loader)} method
   *
   * @param copy a class loader created by {@link #copy(ClassLoader loader)}
   * @return true if this is a copy and it was closed, false otherwise
   */
  public static boolean closeCopy(ClassLoader copy)
  {
    // Recognition goes by reference identity, and only the entry that refers to this very copy
    // is removed.
    boolean found = false;
    if (copy != null) {
      synchronized (copies) {
        for (Iterator it = copies.iterator(); !found && it.hasNext();) {
          if (((WeakReference) it.next()).get() == copy) {
            it.remove();
            found = true;
          }
        }
      }
    }
    if (found) {
      ((PolicyClassLoader) copy).close();
      // Once closed, the entry is gone, so closing the same copy a second time returns false.
      return true;
    }
    return false;
  }

  /**
   * Adds a preprocessor to a class loader. Preprocessors are invoked on all classes
   * loaded by the loader. They are invoked in the order in which they are added.
   * Two invocations of addPreprocessor on the same loader can be seen as one
   * invocation with a ClassPreprocessorSequence object.
   * <pre>
   * {@code
   * public class Preprocess1 implements ClassPreprocessor {
   * 
   *  public ClassPreprocessor initialize(ClassLoader cl)
   *  {
   *    return this;
   *  }
   * 
   *  public byte[] processClass(String name,
   *                             byte[] code,
   *                             int offset,
   *                             int length,
   *                             ProtectionDomain domain, 
   *                             ClassLoader cl)
   *  {
   *    // transform the supplied byte array here
   *    System.out.println("Preprocessor 1 invoked for "+cl.getClass().getName()+" to define "+name);
   *    return code;
   *  }
   * }
   *
   * public class Preprocess2 implements ClassPreprocessor {
   * 
   *  public ClassPreprocessor initialize(ClassLoader cl)
   *  {
   *    return this;
   *  }
   * 
   *  public byte[] processClass(String name,
   *                             byte[] code,
   *                             int offset,
   *                             int length,
   *                             ProtectionDomain domain, 
   *                             ClassLoader cl)
   *  {
   *    // transform the supplied byte array here
   *    System.out.println("Preprocessor 2 invoked for "+cl.getClass().getName()+" to define "+name);
   *    return code;
   *  }
   * }
   * 
   * // Create a test loader.
   * PolicyClassLoader loader = new PolicyClassLoader(new URLClassPath(new URL("testclasses.jar"), null, null, true));
   * ClassLoaderUtilities.addPreprocessor(loader, new Preprocess1());
   * ClassLoaderUtilities.addPreprocessor(loader, new Preprocess2());
   * }
   * </pre>
   * @param loader the class loader to modify
   * @param preprocessor the class preprocessor that will be invoked on the class loader
   * @return true if the loader is a PolicyClassLoader and the preprocessor was added, false otherwise
   */
  public static boolean addPreprocessor(ClassLoader loader, ClassPreprocessor preprocessor)
  {
    if (loader instanceof PolicyClassLoader) {
      PolicyClassLoader pcl = (PolicyClassLoader) loader;
      // The existing preprocessor is kept and the new one is chained after it. Order of addition
      // is therefore order of invocation.
      ClassPreprocessor existing = pcl.getPreprocessor();
      if (existing == null) {
        pcl.setPreprocessor(preprocessor);
      } else {
        // The sequence constructor flattens an existing sequence, so repeated adds give one flat
        // list rather than nested sequences.
        pcl.setPreprocessor(new ClassPreprocessorSequence(existing, preprocessor));
      }
      return true;
    }
    return false;
  }

  /**
   * Gets the current preprocessor registered on the class loader, or an instance of
   * ClassPreprocessorSequence, if there is more than one.
   * 
   * @param loader to query
   * @return ClassPreprocessor registered on the loader or null
   */
  public static ClassPreprocessor getPreprocessor(ClassLoader loader)
  {
    if (loader instanceof PolicyClassLoader)
      return ((PolicyClassLoader)loader).getPreprocessor();
    else
      return null;
  }

  /**
   * Sets the preprocessor. Unlike {@link #addPreprocessor(ClassLoader, ClassPreprocessor) addPreprocessor}(),  there is no
   * embedding of an existing preprocessor in a ClassPreprocessorSequence object.
   *
   *@param loader the class loader to modify
   *@param preprocessor the class preprocessor that will be invoked on the classloader
   *@return true if the loader is a PolicyClassLoader and the preprocessor was set, false otherwise
   */
  public static boolean setPreprocessor(ClassLoader loader, ClassPreprocessor preprocessor)
  {
    if (loader instanceof PolicyClassLoader) {
      PolicyClassLoader pcl = (PolicyClassLoader) loader;
      // Replaces any existing preprocessor outright. Passing null clears it, so a later
      // addPreprocessor starts fresh.
      pcl.setPreprocessor(preprocessor);
      return true;
    }
    return false;
  }
}
