package oracle.sysman.emSDK.util.os;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Properties;

/**
  *This class provides method to get process ID.
*/
public class ProcessUtil
{
  public static final String LIB_NAME = "nmuk";

  /**
   * Loads the native library. The shared library
   * is looked up on the system path. UnsatisfiedLinkError and
   * LinkageError are rethrown on error.
  */
  public static void init()
  {
    init(null);
  }

  /**
   * Loads the native library. The shared library
   * is looked up inside <i>libpath</i> which should be the full path
   * of the directory containing the shared library.
   * @param libpath Path to the native library, null means system path
  */
  public static void init(String libpath)
  {
    Method initNativeMethod = null;
    try {
      Class clazz = null;
      // synchronize on the class to avoid multiple loading
      synchronized (System.class) {
        Properties props = System.getProperties();
        Object o = props.get(CLASS_KEY);
        if (!(o instanceof Class)) {
          // has not been mapped to a class yet
          // ProcessUtil or a subtype class
          clazz = ProcessUtil.class;
          props.put(CLASS_KEY, clazz);
          System.setProperties(props);
        }
        else
          clazz = (Class) o;
      }
      //
      // the following methods should be initialized before
      // they are called, as they are static they do not have
      // to have proper access to be called, in a lazy
      // initialization we will store them
      //
      initNativeMethod = clazz.getMethod("initNative",
                                       new Class[] {String.class});
      // Stored for getCurrentPID, which must therefore not run before init; until then this field
      // is null and the call throws NullPointerException.
      getCurrentPIDNativeMethod = clazz.getMethod("getCurrentPIDNative",
                                                new Class[] {});
    }
    catch (NoSuchMethodException e) {
      // this should not happen, but if it does, a library
      // might have an incompatible version
      throw new LinkageError(e.toString());
    }
    try {
      initNativeMethod.invoke(null, new Object[] {libpath});
    }
    catch (IllegalAccessException e) {
      throw new LinkageError(e.toString());
    }
    catch (InvocationTargetException e) {
      // The target's own Error or RuntimeException is rethrown unchanged, so UnsatisfiedLinkError
      // from loading reaches the caller as is; any checked exception becomes a LinkageError.
      Throwable t = e.getTargetException();
      if (t instanceof Error) throw (Error) t;
      if (t instanceof RuntimeException) throw (RuntimeException) t;
      throw new LinkageError(t.toString());
    }
  }

  /**
   * Returns the process ID of the current Java process.
   *
   * @return the process ID of the current Java process
  */
  public static long getCurrentPID()
  {
    try {
      Object o = getCurrentPIDNativeMethod.invoke(null, new Object[] {});
      // Reflection boxes the native long result, so the cast to Long always holds.
      return ((Long) o).longValue();
    }
    catch (IllegalAccessException e) {
      throw new LinkageError(e.toString());
    }
    catch (InvocationTargetException e) {
      Throwable t = e.getTargetException();
      if (t instanceof Error) throw (Error) t;
      if (t instanceof RuntimeException) throw (RuntimeException) t;
      throw new LinkageError(t.toString());
    }
  }

  /**
   * Test method, prints the PID of the current process,
   * uses the 1st cmd-line argument as the path to the shared library.
  */
  public static void main(String[] args) throws Throwable
  {
    if (args.length > 0) init(args[0]);
    else init();

    System.out.println(getCurrentPID());
  }

  public static void initNative(String libpath)
  {
    // Null uses the system library path; otherwise the platform file name for the library is
    // joined to the directory.
    if (libpath == null)
      System.loadLibrary(LIB_NAME);
    else
      System.load(libpath + File.separator + System.mapLibraryName(LIB_NAME));
  }

  public static native long getCurrentPIDNative();

  private static Method getCurrentPIDNativeMethod = null;

  /**
   * Key in the system properties under which the first loaded class is kept across class loaders.
   */
  private static String CLASS_KEY = ProcessUtil.class.getName() + ".class";
}
