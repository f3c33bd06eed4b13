package oracle.classloader.util;

import java.net.URL;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.SharedCodeSource;

/**
 * Captures the current call stack twice, as a Class array and as stack trace elements, and answers
 * questions about callers. Queries on the same instance reuse the captured stack; the caller scan
 * in getCallerClass runs only once per instance.
 */
public class ExecutionStack
{
  /** Can be used to test the current VM vendor with ExecutionStack.VM_VENDOR_ID */
  public static int SUN_ID = 0;

  /** Can be used to test the current VM vendor with ExecutionStack.VM_VENDOR_ID */
  public static int BEA_ID = 1;

  /** Can be used to test the current VM vendor with ExecutionStack.VM_VENDOR_ID */
  public static int IBM_ID = 2; 

  /** Can be used to test the current VM vendor with ExecutionStack.VM_VENDOR_ID */
  public static int ORACLE_ID = 3;

  /** Value of ExecutionStack.VM_VENDOR_ID if the VM vendor is not one of the supported ones. */
  public static int UNKNOWN_ID = -1;

  /** This constant can be used to find out which is the current VM vendor. */
  public static int VM_VENDOR_ID = getVMVendorID();

  private int frameZeroIndex;
  private Class[] classes;
  private StackTraceElement[] elements;
  private Class callerClass;
  private int vmLoadClassMethodIndex;
  private int loadClassIndexFromCustomLoader;
  private int loadClassIndexFromJavaLangClassLoader;
  private int classMethodIndex;
  private int classForNameIndex;
  private int callerClassIndex;

  /** Placeholder returned by <code>getCallerClass</code> if the caller class cannot be determined. */
  private static final Class UNKNOWN = (ExecutionStack.unknownClass == null ? (unknownClass = classForName("oracle.classloader.util.ExecutionStack$Unknown")) : ExecutionStack.unknownClass);

  private static final String LOAD_CLASS_METHOD = "loadClass";
  /**
   * The stack is matched by method name, so this must equal the name the VM uses for its own class
   * dependency resolution calls.
   */
  private static final String VM_LOAD_CLASS_METHOD = ClassLoadEnvironment.getDependencyResolutionMethodName();

  private static final String CLASS_FOR_NAME_METHOD = "forName";

  private static final boolean DEBUG_FIX_CLASS_ARRAY = "true".equals(ClassLoadEnvironment.getProperty("debug.fix.class.array"));

  private static final String CLASS_LOADER_NAME = (ExecutionStack.classLoaderClass == null ? (classLoaderClass = classForName("java.lang.ClassLoader")) : ExecutionStack.classLoaderClass).getName();
  private static final String POLICY_CLASS_LOADER_NAME = (ExecutionStack.policyClassLoaderClass == null ? (policyClassLoaderClass = classForName("oracle.classloader.PolicyClassLoader")) : ExecutionStack.policyClassLoaderClass).getName();
  private static final String CLASS_NAME = (ExecutionStack.classClass == null ? (classClass = classForName("java.lang.Class")) : ExecutionStack.classClass).getName();
  private static final String URL_LOADER_NAME = (ExecutionStack.urlClassLoaderClass == null ? (urlClassLoaderClass = classForName("java.net.URLClassLoader")) : ExecutionStack.urlClassLoaderClass).getName();

  private static final String JROCKIT_CLASS_NAMES[] =
  {
    "jrockit.vm.Classes",
    "jrockit.vm.RNI",
    "jrockit.vm.AccessController",
    "jrockit.vm.ExceptionHandler"
  };

  // Class loader related classes that can appear in the execution stack.
  private static final Collection LOADER_RELATED_CLASS_NAMES = getLoaderClassNames();

  // This constant identifies the offset of the execution stack frame that identifies the real caller
  private static final int START_INDEX = 2;

  /**
   * This SecurityManager is used by the ExecutionStack to get the current class
   * array and the full execution stack.
   */
  private static class OurManager extends SecurityManager
  {
    /**
     * getClassContext is protected in SecurityManager; this subclass only exposes it. Its array
     * may be shorter than the stack trace because it omits native and reflection frames.
     */
    public Class[] getCallers()
    {
      return getClassContext();
    }

    public StackTraceElement[] getTrace()
    {
      return (new Error()).getStackTrace();
    }
  }

  /**
   * This manager is never installed as the system security manager; it only serves as an accessor
   * for the class context.
   */
  private static final OurManager sm = new OurManager();

  /**
   * A missing java.vm.vendor property would throw here during static initialization. Vendors are
   * matched by substring in a fixed order, so the first match wins.
   */
  private static int getVMVendorID()
  {
    int result = UNKNOWN_ID;
    String vendor = ClassLoadEnvironment.getProperty("java.vm.vendor");
    if (vendor.indexOf("Sun") >= 0)
      result = SUN_ID;
    else if (vendor.indexOf("BEA") >= 0)
      result = BEA_ID;
    else if (vendor.indexOf("IBM") >= 0)
      result = IBM_ID;
    else if (vendor.indexOf("Oracle") >= 0)
      result = ORACLE_ID;

    return result;
  }

  /**
   * This method creates the collection of system class names which can appear in the execution stack in between the target class and its caller.
   */
  private static Collection getLoaderClassNames()
  {
    // add to this list all loader related classes that can appear in the execution stack
    Collection list = createClassNameCollection();

    // add PolicyClassLoader and its superclasses up to java.lang.Object
    Class loaderClass = (policyClassLoaderClass == null ? (policyClassLoaderClass = classForName("oracle.classloader.PolicyClassLoader")) : policyClassLoaderClass);
    // Walks from PolicyClassLoader up to, but not including, Object, so frames in any inherited
    // loader method are treated as loader plumbing.
    while (loaderClass != (objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass))
    {
      list.add(loaderClass.getName());
      loaderClass = loaderClass.getSuperclass();
    }

    // add java.lang.Class
    list.add((classClass == null ? (classClass = classForName("java.lang.Class")) : classClass).getName());

    // add oracle.classloader.SearchSequence and oracle.classloader.SearchPolicy
    list.add((searchSequenceClass == null ? (searchSequenceClass = classForName("oracle.classloader.SearchSequence")) : searchSequenceClass).getName());
    list.add((searchPolicyClass == null ? (searchPolicyClass = classForName("oracle.classloader.SearchPolicy")) : searchPolicyClass).getName());

    // add oracle.classloader.PolicyClassLoader$LoadClassAction
    Class[] classes = (policyClassLoaderClass == null ? (policyClassLoaderClass = classForName("oracle.classloader.PolicyClassLoader")) : policyClassLoaderClass).getDeclaredClasses();
    // Only the first nested class whose name contains LoadClassAction is added.
    for (int i = 0; i < classes.length; i++)
    {
      Class aClass = (Class)classes[i];
      if (aClass.getName().indexOf("LoadClassAction") >= 0)
      {
        list.add(aClass.getName());
        break;
      }
    }

    // add any declared types of oracle.classloader.SearchPolicy
    classes = (searchPolicyClass == null ? (searchPolicyClass = classForName("oracle.classloader.SearchPolicy")) : searchPolicyClass).getDeclaredClasses();
    for (int i = 0; i < classes.length; i++)
      list.add(classes[i].getName());

    // add JRockit internal classes
    if (VM_VENDOR_ID == BEA_ID)
    {
      // These classes are optional; any that fail to load are skipped silently.
      for (int i = 0; i < JROCKIT_CLASS_NAMES.length; i++)
      {
        try 
        {
          list.add(Class.forName(JROCKIT_CLASS_NAMES[i]).getName());
        }
        catch (Throwable e) { }
      }
    }

    return list;
  }

  private static Collection createClassNameCollection()
  {
    // On JRockit a list is used, otherwise a set. Either way, contains lookups behave the same,
    // and only lookup cost differs.
    return (VM_VENDOR_ID == BEA_ID ? (Collection)new ArrayList() : new HashSet());
  }

  /***
   * Determine if it is a class loader related class
   * 
   * @param theClassName class name to query
   * @return true if it is a class loader related class; otherwise false
   */
  private static boolean isLoaderRelatedClass(String theClassName)
  {
    if (LOADER_RELATED_CLASS_NAMES.contains(theClassName))
      return true;

    // A prefix match also covers nested and anonymous classes of URLClassLoader.
    return theClassName.startsWith(URL_LOADER_NAME);
  }

  public ExecutionStack()
  {
    frameZeroIndex = START_INDEX;
    classes = sm.getCallers();
    elements = sm.getTrace();
  }

  /**
   * A positive offset drops that many extra frames, for example an offset of 1 hides a wrapper
   * method between this constructor and the real caller.
   */
  public ExecutionStack(int offset)
  {
    frameZeroIndex = START_INDEX + offset;
    classes = sm.getCallers();
    elements = sm.getTrace();
  }

  public int getFrameCount()
  {
    int length = classes.length;
    if (elements.length < length)
      length = elements.length;

    // Uses the shorter of the two arrays so that every index below the count is valid in both.
    return length - frameZeroIndex;
  }

  public Class getClassInstance(int offset) 
  {
    // When the class array is shorter, it is realigned once with the trace elements. After that,
    // entries for native or reflection frames are null.
    if (classes.length < elements.length)
      fixClassArray();

    return classes[offset + frameZeroIndex];
  }

  public SharedCodeSource getCodeSource(int offset) 
  {
    return ClassLoaderQuery.getCodeSourceFor(getClassInstance(offset));
  }

  public URL getCodeSourceLocation(int offset) 
  {
    return ClassLoaderQuery.getCodeSourceLocationFor(getClassInstance(offset));
  }

  public String getCodeSourceDescription(int offset) 
  {
    return ClassLoaderQuery.getCodeSourceDescriptionFor(getClassInstance(offset));
  }

  public PolicyClassLoader getClassLoader(int offset) 
  {
    return ClassLoaderQuery.getLoaderFor(getClassInstance(offset));
  }

  public String getClassLoaderName(int offset)
  {
    return ClassLoaderQuery.getLoaderNameFor(getClassInstance(offset));
  }

  public String getFileName(int offset)
  {
    return elements[offset + frameZeroIndex].getFileName();
  }

  public int getLineNumber(int offset)
  {
    return elements[offset + frameZeroIndex].getLineNumber();
  }

  public String getClassName(int offset)
  {
    return elements[offset + frameZeroIndex].getClassName();
  }

  public String getMethodName(int offset)
  {
    return elements[offset + frameZeroIndex].getMethodName();
  }

  public boolean isNativeMethod(int offset)
  {
    return elements[offset + frameZeroIndex].isNativeMethod();
  }

  public String toString()
  {
    StringBuffer buf = new StringBuffer();
    appendStackTrace(buf);
    return buf.toString();
  }

  public void appendStackTrace(StringBuffer buffer)
  {
    int count = getFrameCount();
    for (int i = 0; i < count; i++)
    {
      buffer.append("\tat ");

      append(i, buffer);

      buffer.append(ClassLoadLogger.EOL);
    }

    if (elements.length < classes.length)
    {
      // list the classes that have no matching stack trace element
      for (int i = count + frameZeroIndex; i < classes.length; i++)
      {
        buffer.append("\tat ");
        buffer.append(classes[i].getName());
        buffer.append(" (method and line unknown).");
        buffer.append(ClassLoadLogger.EOL);
      }
    }
  }

  private void append(int offset, StringBuffer buffer)
  {
    String className = getClassName(offset);
    buffer.append(className);
    buffer.append('.');
    buffer.append(getMethodName(offset));
    buffer.append(" (");

    if (isNativeMethod(offset))
      buffer.append("Native method");
    else
    {
      String fileName = getFileName(offset);
      if (fileName != null)
      {
        buffer.append(fileName);
        int lineNo = getLineNumber(offset);
        // A negative line number means the line is unknown, so only the file name is printed.
        if (lineNo >= 0)
        {
          buffer.append(':');
          buffer.append(lineNo);
        }
      }
      else
        buffer.append("Unknown source file");
    }

    buffer.append(") [");
    buffer.append(getCodeSourceDescription(offset));
    buffer.append(", by ");
    buffer.append(getClassLoaderName(offset));
    buffer.append(']');
  }

  public int indexOfMethod(String classToFind, String methodToFind)
  {
    return indexOfMethod(classToFind, methodToFind, 0);
  }

  public int indexOfMethod(String classToFind, String methodToFind, int startIndex)
  {
    // The loop runs over every stack trace element from frame zero. A match returns an offset
    // relative to frame zero; -1 means no match.
    int count = elements.length;
    for (int i = frameZeroIndex + startIndex; i < count; i++)
    {
      if (elements[i].getClassName().equals(classToFind) && elements[i].getMethodName().equals(methodToFind))
        return i - frameZeroIndex;
    }

    return -1;
  }

  /**
   * Determine caller's class.
   * 
   * @return the Class instance of the caller
   */
  public Class getCallerClass()
  {
    // The result is cached, and so are all the index fields set below, so later calls reuse them.
    // A failed search caches UNKNOWN, which is not null.
    if (callerClass == null)
    {
      vmLoadClassMethodIndex = -1;
      loadClassIndexFromJavaLangClassLoader = -1;
      classMethodIndex = -1;
      classForNameIndex = -1;
      callerClassIndex = -1;

      Class thisClass = null;
      String className;
      String methodName;

      StackTraceElement[] list = elements;
      int count = list.length;
      // Scans from the caller outward. Loader related frames only record where loadClass, the VM
      // resolution method and Class.forName appear, and the first frame whose class is not a
      // ClassLoader subclass becomes the caller.
      for (int i = frameZeroIndex; i < count; i++)
      {
        className = list[i].getClassName();
      
        if (isLoaderRelatedClass(className))
        {
          // possibly a loader related operation - remember the offset
          methodName = list[i].getMethodName();
          if (className.equals(CLASS_LOADER_NAME))
          {
            if (methodName.equals(LOAD_CLASS_METHOD))
            {
              loadClassIndexFromJavaLangClassLoader = i;
              loadClassIndexFromCustomLoader = i;
            }
            else if (vmLoadClassMethodIndex < 0 && methodName.equals(VM_LOAD_CLASS_METHOD))
              vmLoadClassMethodIndex = i;
          }
          else if (className.equals(CLASS_NAME))
          {
            classMethodIndex = i;

            if (methodName.equals(CLASS_FOR_NAME_METHOD))
            {
              classForNameIndex = i;
            }
          }
          else if (className.equals(POLICY_CLASS_LOADER_NAME) && methodName.equals(LOAD_CLASS_METHOD))
            loadClassIndexFromCustomLoader = i;
        }
        else
        {
          // This call may realign the class array, so the lookup goes through getClassInstance and
          // not the raw array. A null here means a native or reflection frame, and the scan moves
          // on.
          thisClass = getClassInstance(i - frameZeroIndex);
          if (thisClass != null)
          {
            // the first class that is not a class loader is the caller
            if (!(classLoaderClass == null ? (classLoaderClass = classForName("java.lang.ClassLoader")) : classLoaderClass).isAssignableFrom(thisClass))
            {
              callerClass = thisClass;
              callerClassIndex = i;

              break;
            }
            else if (elements[i].getMethodName().equals(LOAD_CLASS_METHOD))
              loadClassIndexFromCustomLoader = i;
          }
        }
      }

      if (callerClass == null)
        callerClass = UNKNOWN;
    }
    
    return callerClass;
  }

  /**
   * Determine if caller invoked Class.forName
   * 
   * @return true if caller invoked Class.forName
   */
  public boolean didCallerInvokeClassForName()
  {
    if (callerClass == null)
      getCallerClass();

    // True only if the Class.forName frame sits directly below the caller. If neither was found,
    // both indexes are -1 and the test returns false.
    return callerClassIndex == classForNameIndex + 1;
  }

  /**
   * Determine if caller invoked loadClass
   * 
   * @return true if caller invoked loadClass
   */
  public boolean didCallerInvokeLoadClass()
  {
    if (callerClass == null)
      getCallerClass();

    return callerClassIndex == loadClassIndexFromCustomLoader + 1;
  }

  boolean mustThrowClassNotFound()
  {
    if (callerClass == null)
      getCallerClass();

    // Throws unless the only loading path seen is VM dependency resolution, with no forName and no
    // java.lang.ClassLoader.loadClass frame, and no Class method frame outside the VM resolution
    // frame.
    if (callerClass == UNKNOWN)
      return true;

    if (classForNameIndex < 0 && vmLoadClassMethodIndex >= 0)
    {
      if (loadClassIndexFromJavaLangClassLoader > 0)
      {
        return true;
      }

      if (classMethodIndex > vmLoadClassMethodIndex)
      {
        return true;
      }

      return false;
    }

    return true;
  }

  /**
   * Align the class array with the stack trace elements, leaving <code>null</code>
   * for native and reflection frames.
   */
  private void fixClassArray()
  {
    int elementsLength = elements.length;
    Class[] newClasses = new Class[elementsLength];

    int classIndex = 0;
    for (int i = 0; i < elements.length; i++)
    {
      StackTraceElement element = elements[i];
      if (element.isNativeMethod())
      {
        // native methods are known to not have a class in the array.    
        newClasses[i] = null;
      }
      else
      {
        // reflection frames have no class in the array
        String className;
        if ((className = elements[i].getClassName()).startsWith("java.lang.reflect.") || className.startsWith("sun.reflect."))
        {
          newClasses[i] = null;
        }
        else
        {
          // If more frames need a class than the captured array holds, the extra entries stay
          // null, with optional debug output.
          if (classIndex == classes.length)
          {
            if (DEBUG_FIX_CLASS_ARRAY)
              System.out.println("Missing Class[" + i + "] for " + element + ". classIndex: " + classIndex);
          }
          else
          {
            newClasses[i] = classes[classIndex++];
          }
        }
      }
    }

    classes = newClasses;
  }

  public static Class[] getCallers()
  {
    return sm.getCallers();
  }

  /**
   * The number of stack frames between the caller of the AccessController
   * and this class.
   *
   * @return The number of wrapper frame that check the AccessController.  
   */
  public static final int ACCESS_CONTROLLER_COUNT = getAccessControllerCount();

  private static int getAccessControllerCount()
  {
    int result = 0;

    Class[] stack = (Class[])AccessController.doPrivileged(new PrivilegedAction()
    {
      public Object run()
      {
        return sm.getCallers();
      }
    });

    // Counts the frames from START_INDEX up to the first ExecutionStack frame, which are the
    // AccessController wrapper frames that doPrivileged adds on this VM.
    for (int i = START_INDEX; i < stack.length && stack[i] != (executionStackClass == null ? (executionStackClass = classForName("oracle.classloader.util.ExecutionStack")) : executionStackClass); i++)
      result++;

    return result;
  }

  private static class Unknown {}

  static Class unknownClass;
  static Class classLoaderClass;
  static Class policyClassLoaderClass;
  static Class classClass;
  static Class urlClassLoaderClass;
  static Class objectClass;
  static Class searchSequenceClass;
  static Class searchPolicyClass;
  static Class executionStackClass;

  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // A missing class is turned into an unchecked error, so a failure during static
      // initialization aborts class initialization.
      throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
    }
  }
}
