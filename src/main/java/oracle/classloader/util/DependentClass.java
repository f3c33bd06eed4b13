package oracle.classloader.util;

import java.io.PrintStream;
import java.io.PrintWriter;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;

/**
 * Common base class for recording information about a dependent class,
 * the loader that defined it and the loader that initiated the load.
 */
public abstract class DependentClass implements ThrowableAnnotation
{
  private PolicyClassLoader dependentClassLoader;
  private PolicyClassLoader initiatingClassLoader;
  private String initiatingClassLoaderName;
  private String dependentClassName;
  private String dependentClassLoaderName;
  private String dependentClassCodeSource;
  private String dependentClassOrigin;
  private String description;
  private ExecutionStack stack;

  /**
   * Constructs a dependent class from the caller class of the given stack.
   *
   * @param initiatingLoader the initiating loader. Null if not known
   * @param stack the stack at the time of the dependent class definition
   */
  protected DependentClass(PolicyClassLoader initiatingLoader, ExecutionStack stack)
  {
    this.stack = stack;
    // Requires a non-null stack with a caller class; otherwise this constructor throws
    // NullPointerException.
    Class dependentClass = stack.getCallerClass();
    dependentClassName = dependentClass.getName();
    dependentClassLoader = ClassLoaderQuery.getLoaderFor(dependentClass);
    dependentClassLoaderName = ClassLoaderQuery.getLoaderNameFor(dependentClass, dependentClassLoader);
    dependentClassCodeSource = ClassLoaderQuery.getCodeSourcePathFor(dependentClass, "unknown");
    dependentClassOrigin = ClassLoaderQuery.getFirstOriginDescriptionFor(dependentClass);
    // Without a known initiating loader, the dependent class's own loader stands in for it, both
    // as the loader and in the name shown.
    if (initiatingLoader == null) { // use dependent information
      initiatingClassLoader = dependentClassLoader;
      initiatingClassLoaderName = dependentClassLoaderName;
    } else {
      initiatingClassLoader = initiatingLoader;
      initiatingClassLoaderName = initiatingLoader.getDisplayName();
    }
  }

  /**
   * Constructs a dependent class using the given state.
   *
   * @param dependentClassName the dependent class' name
   * @param dependentClassLoader the dependent class' loader, also used as the initiating loader
   * @param dependentClassCodeSource the code source path of the dependent class
   * @param dependentClassOrigin the origin description of the dependent class
   * @param stack the stack at the time of the dependent class definition
   */
  protected DependentClass(String dependentClassName,
                           PolicyClassLoader dependentClassLoader,
                           String dependentClassCodeSource,
                           String dependentClassOrigin,
                           ExecutionStack stack)
  {
    this.dependentClassName = dependentClassName;
    this.dependentClassLoader = dependentClassLoader;
    // Requires a non-null dependentClassLoader here, even though getDescription guards against a
    // null loader.
    this.dependentClassLoaderName = dependentClassLoader.getDisplayName();
    this.dependentClassCodeSource = dependentClassCodeSource;
    this.dependentClassOrigin = dependentClassOrigin;
    this.stack = stack;
    this.initiatingClassLoader = dependentClassLoader;
    this.initiatingClassLoaderName = dependentClassLoaderName;
  }

  public ExecutionStack getExecutionStack()
  {
    return stack;
  }

  /**
   * @return the initiating PolicyClassLoader
   */
  public PolicyClassLoader getInitiatingLoader()
  {
    return initiatingClassLoader;
  }

  /**
   * Returns a standard description of the dependent class.
   */
  public String getDescription()
  {
    // The description is built once and cached. The analysis is not recomputed if loader state
    // later changes.
    if (description == null) {
      String desc = createDescription(ClassLoadLogger.getText(), dependentClassName, dependentClassLoaderName, dependentClassCodeSource, dependentClassOrigin, initiatingClassLoaderName);
      String analysis = null;
      
      if (dependentClassLoader != null) {
        try {
          // Analysis is best effort. Any Throwable, even an Error, becomes part of the text
          // instead of escaping from the description.
          analysis = getAnalysis(ClassLoadLogger.getText(), dependentClassLoader, initiatingClassLoader);
        } catch (Throwable e) {
          analysis = "(Failure analysis caught "+e+")";
        }
      }
      if (analysis == null) {
        description = desc;
      } else {
        description = desc+ClassLoadLogger.EOL+analysis;
      }
    }
    return description;
  }

  /**
   * Constructs a message description of the dependent class.
   *
   *@param localizedText the text used to build the message
   *@param classname the dependent class' name
   *@param classLoaderName the dependent class' loader's name
   *@param codeSource the (code source) location that defined the dependent class
   *@param origin the origin description of the dependent class
   *@param initiatingLoaderName the initiating loader's name
   */
  protected abstract String createDescription(LocalizedText localizedText, String classname, String classLoaderName, String codeSource, String origin, String initiatingLoaderName);


  /**
   * Constructs an analysis of the dependent class, or returns null if there is none.
   *
   *@param localizedText the text used to build the analysis
   *@param dependentLoader the loader of the dependent class
   *@param initiatingLoader the initiating loader
   */
  protected abstract String getAnalysis(LocalizedText localizedText, PolicyClassLoader dependentLoader, PolicyClassLoader initiatingLoader);

  /**
   * Prints the throwable followed by the recorded stack, or by the
   * throwable's own stack trace when no stack was recorded.
   */
  public void printStackTrace(Throwable e, PrintStream ps)
  {
    // Locking the stream keeps the throwable and its stack together when other threads print to
    // the same stream.
    synchronized (ps) {
      ps.println(e);
      if (stack == null) {
        ps.println(getStackTrace(e));
      } else {
        ps.println(stack);
      }
    }
  }

  /**
   * Prints the throwable followed by the recorded stack, or by the
   * throwable's own stack trace when no stack was recorded.
   */
  public void printStackTrace(Throwable e, PrintWriter pw)
  {
    synchronized (pw) {
      pw.println(e);
      if (stack == null) {
        pw.println(getStackTrace(e));
      } else {
        pw.println(stack);
      }
    }
  }

  /**
   * Returns the recorded stack trace, or the stack trace of the supplied
   * throwable when no stack was recorded.
   */
  public String getStackTrace(Throwable e)
  {
    StringBuffer buffer = new StringBuffer();
    if (stack == null) {
      // Falls back to the throwable's own frames, each written on its own line prefixed with a tab
      // and "at ", like a standard trace.
      StackTraceElement[] trace = e.getStackTrace();
      for (int i=0;i<trace.length;i++) {
        buffer.append("\tat ");
        buffer.append(trace[i].toString());
        buffer.append(ClassLoadLogger.EOL);
      }
    } else {
      stack.appendStackTrace(buffer);
    }
    return buffer.toString();
  }
}
