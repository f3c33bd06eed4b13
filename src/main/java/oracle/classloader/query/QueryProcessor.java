package oracle.classloader.query;

import java.io.Serializable;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.classloader.ClassLoaderQuery;
import oracle.classloader.PolicyClassLoader;
import oracle.classloader.ProtectionPolicy;
import oracle.classloader.util.ArrayUtils;
import oracle.classloader.util.ClassLoadEnvironment;
import oracle.classloader.util.ClassLoadLogger;

/**
 *  Loads and executes queries and reports their results.
 */

public class QueryProcessor
{
  /**
   * These flags are read and written only through synchronized static methods, so they share one
   * monitor.
   */
  private static boolean
    shouldExit,
    started;
  static private Class
    serializableClass;

  /**
   *  Executes a query with arguments; returns result.
   *
   *  @param  queryClassName  name of class implementing Query.
   *  @param  arguments       arguments to query.
   */

  public static Serializable executeQuery(String queryClassName, String[] arguments)
  {
    try
    { Query query = loadQuery(queryClassName);
      if (arguments == null)
        arguments = new String[0];
      return query.execute(arguments);
    }
    catch (Exception e)
    { return e;
    }
  }

  /**
   *  Executes a query using the format "queryName(arg1, arg2, ...)".
   *
   *  @param  querySpec  String-ified query specification
   */

  public static Serializable executeQuery(String querySpec)
  {
    int index = querySpec.indexOf('(');
    if (index >= 0)
    {
      String className = querySpec.substring(0, index);
      int length = querySpec.length();
      if (!querySpec.endsWith(")"))
        return new IllegalArgumentException(querySpec);
      // This assumes the class name contains no "(" and that the spec ends with ")". Empty
      // argument tokens vanish, because StringTokenizer skips adjacent commas.
      StringTokenizer st = new StringTokenizer(querySpec.substring(index + 1, length - 1), ",");
      int count = st.countTokens();
      String[] arguments = new String[count];
      for (index = 0; st.hasMoreTokens(); arguments[index++] = st.nextToken().trim())
        ;
      return executeQuery(className, arguments);
    }
    else
    {
      return executeQuery(querySpec, new String[0]);
    }
  }

  /**
   *  Parses the argument spec as a series of one or more queries of
   *  the format "queryName(arg1, arg2, ...)" separated by + (plus)
   *  characters.  Executes each query and returns an array of the
   *  results.  The array contains Throwable instances for
   *  any spec that could not be successfully executed.
   */

  public static Serializable[] executeQueries(String querySpecs)
  {
    ArrayList results = new ArrayList();
    for (StringTokenizer specs = new StringTokenizer(querySpecs, "+"); specs.hasMoreTokens();)
    { String spec = specs.nextToken().trim();
      try
      { Serializable result = executeQuery(spec);
        results.add(result);
      }
      catch (Exception e)
      { results.add(e);
      }
    }
    // The Serializable class is looked up once and then cached, so the returned array has the
    // component type Serializable[].
    return (Serializable[])ArrayUtils.toArray(serializableClass != null ? serializableClass : (serializableClass = classForName("java.io.Serializable")), results, true);
  }

  public static boolean executeTransferQueries(Logger log)
  {
    // getTransferQuery() may return null, in which case nothing runs and the result is false.
    return executeQueries(ClassLoadEnvironment.getTransferQuery(), log);
  }

  /**
   *  Executes the configured startup queries
   *  and writes results to the default logger.
   */

  public static void executeStartupQueries()
  {
    executeStartupQueries(ClassLoadLogger.getLogger());
  }

  /**
   *  Executes the configured startup queries
   *  and writes results to the argument log.
   */

  public static synchronized void executeStartupQueries(Logger log)
  {
    started = true;
    executeQueries(ClassLoadEnvironment.getStartQuery(), log);
  }

  /**
   *  Returns true if the startup queries have already been run.
   */

  public static synchronized boolean hasStarted()
  {
    return started;
  }

  /**
   *  Returns true if an exit has been requested.
   */
  public static synchronized boolean shouldExit()
  { 
    return shouldExit;
  }

  public static synchronized void setShouldExit(boolean b) 
  { 
    shouldExit = b; 
  }

  /**
   *  Executes one or more queries as specified by the argument querySpecs
   *  and writes results to the argument log.
   */
   
  public static boolean executeQueries(String querySpecs, Logger log)
  {
    if (querySpecs != null) 
    { Serializable[] results = executeQueries(querySpecs);
      for (int i = 0; i < results.length; ++i)
      { Serializable result = results[i];
        if (result instanceof Throwable)
            log.log(Level.SEVERE, "", (Throwable)result);
        else if (result != null)
            log.info(result.toString());
      }
     // Handlers are flushed so results reach their destination even if the process exits shortly
     // after.
     flush(log);
     return true;
    }
    return false;
  }

  private static void flush(Logger log)
  {
    Handler[] handlers = log.getHandlers();
    for (int i=0; i<handlers.length; i++)
      handlers[i].flush();
  }

  public static Query loadQuery(String queryClassName)
    throws Exception
  {
    Class queryClass = loadQueryClass(queryClassName);
    return (Query)queryClass.newInstance();     
  }

  public static Class loadQueryClass(String queryClassName)
    throws Exception
  {
    // The main loader is tried first. Class-not-found errors fall through to the context loader,
    // and any other exception propagates.
    try
    { ClassLoader mainLoader = ClassLoaderQuery.getMainLoader();
      return ClassLoadEnvironment.loadQueryClass(mainLoader, queryClassName);
    }
    catch (ClassNotFoundException cnfe)
    {}
    catch (NoClassDefFoundError ncdfe)
    {}
    // fall back to the thread's context loader
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    return ClassLoadEnvironment.loadQueryClass(loader, queryClassName);
  }

  /**
   *  Defines the argument query class in a new query loader, executes
   *  it and returns the result.
   */

  public static synchronized Object executeQuery(String queryClassName, byte[] queryClassData, String[] arguments)
  {
    Object result = null;
    PolicyClassLoader loader = null;
    try
    {
      loader = ClassLoadEnvironment.createQueryLoader();
      if (loader != null)
      {
        loader.commit();
        URL url = new URL("code-source://classLoading.executeQuery");
        ProtectionPolicy protection = ProtectionPolicy.MAIN_PERMISSIONS;
        Class queryClass = loader.defineClass(queryClassName, url, null, protection, queryClassData, 0, queryClassData.length);
        Query query = (Query)queryClass.newInstance();
        if (arguments == null)
          arguments = new String[0];
        result = query.execute(arguments);
      }
      else
        result = "Unsupported operation.";
    }
    catch (Throwable t)
    { result = t;
    }
    if (loader != null)
      loader.close();
    return result;
  }

    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cnfe)
        {
            // A missing core class is an error, not a checked condition, so it is rethrown with
            // the original cause attached.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cnfe);
        }
    }
}
