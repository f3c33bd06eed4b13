/*
 * Coordinates how received upload files in a receive directory are handed out for loading, and
 * keeps the shared settings for that work. The first call to getInstance picks a concrete
 * coordinator: DBConsoleLC in embedded DBConsole mode, SharedFilesystemLC when the coordination
 * property says so, and MemoryCounterLC otherwise; later calls return the same object. init then
 * checks the receive directory, works out the errors directory and initializes XMLLoaderContext.
 * Agent URLs are hashed onto load designators that subclasses install through setLoadDesignators,
 * and performance counters build up in memory until they are flushed to the repository at most
 * once a minute.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Connection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;

/**
 * This is the abstract base class of load coordination based on MessageReceiver coordination method.
 * This abstract class defines the APIs to deal with coordination, along with shared helpers.
 * Different coordination methods will be extended from this class:
 * 1) MemoryCounterLC that bases on in-memory counters for load coordination
 * 2) SharedFilesystemLC that bases on shared file system for load coordination
 * 3) DBConsoleLC that is used in embedded DBConsole mode
 */
public abstract class LoadCoordinator
{
  /**
   * Config property whose value is the receive directory path read in init; an empty or absent
   * value falls back to a path under EMSTATE or ORACLE_HOME.
   */
  public static final String RECEIVER_DIR = "ReceiveDir";

  /**
   * Config key read by getInstance; only the value matching SHAREDFS, ignoring case, selects the
   * shared filesystem coordinator.
   */
  private static final String LOADER_COORDINATION_METHOD = "em.loader.coordinationMethod";
  private static final String SHAREDFS              = "sharedFilesystem";
  /**
   * Codes stored in m_loadCoordinationMethod and exposed by getLoadCoordinationMethod; the default
   * 0 equals LC_METHOD_SHAREDFS until getInstance runs.
   */
  private static final int    LC_METHOD_SHAREDFS    = 0;
  private static final int    LC_METHOD_MEMCOUNTER  = 1;
  private static final int    LC_METHOD_DBCONSOLE   = 2;

  public static final String BG_LOAD_THREADS = "em.loader.threadPoolSize";
  public static final String NO_LOADER       = "NoLoader";

  public static final String METADATA_FILE_PREFIX = "A";
  public static final String SEVERITY_FILE_PREFIX = "B";
  public static final String TEMP_FILE_PREFIX     = "T";

  public static final String PERF_MOD_RECEIVER_POOL  = "ReceiverPool";
  public static final String PERF_MOD_BOUNDED_POOL   = "BoundedPool";
  public static final String PERF_MOD_RECEIVER       = "Receiver";
  public static final String PERF_NAME_SERVER_BUSY   = "ServerBusyRejects";
  public static final String PERF_NAME_RECORDS       = "RECORDS";
  public static final String PERF_NAME_RECORDS_ECM   = "RECORDS_ECM";
  public static final String PERF_NAME_FILES         = "FILES";
  public static final String PERF_NAME_BYTES         = "BYTES";
  public static final String PERF_NAME_CM            = "CURRENT_METRICS";
  public static final String PERF_NAME_SM            = "STRING_METRICS";
  public static final String PERF_NAME_CM_CACHED     = "CURRENT_METRICS_CACHED";
  public static final String PERF_NAME_SM_CACHED     = "STRING_METRICS_CACHED";

  /**
   * Appended to the A/B/T file prefixes; it must be set before the first call to any prefix
   * getter, because those getters cache their result.
   */
  protected static String m_secondaryPrefix = "";

  /**
   * Lazily built caches for the prefix getters; once set, they never change.
   */
  private static String m_metadataPrefix = null;
  private static String m_severityPrefix = null;
  private static String m_tempPrefix     = null;

  public static final String XML_EXTENSION               = ".xml";
  protected static final int FILE_WRITE_WAIT_TIME        = 2; // seconds
  public  static final String NO_LOAD_DESIGNATOR         = "$";
  public  static final int MAX_CLEANUP_TIME              = 60000; // 60 seconds
  public  static final int MAX_BACKLOG_CLEANUP_LIMIT     = 10000; // 10000 files
  /**
   * Singleton created by getInstance; getInstance is not synchronized, so the first call must
   * finish before concurrent callers rely on a single instance.
   */
  private static LoadCoordinator    m_loadCoordinator    = null;
  private static int         m_loadCoordinationMethod    = 0;
  /**
   * Guarded by m_waitObj; threads wait in blockUntilInitialized until setInitialized sets it true.
   */
  private static boolean m_isInitialized                 = false;
  private static Object  m_waitObj                       = new Object();

  // Performance counters
  private static HashMap m_perfData = new HashMap();
  private static Object m_perfDataLock = new Object();
  /**
   * Time of the last flush of perf data; starting at 0 makes the first logPerformance call flush
   * right away.
   */
  private static long m_perfLogTime = 0;
  private static Object m_perfLogLock = new Object();
  private static final int PERF_UPLOAD_FREQUENCY = 60 * 1000; // Upload frequency (1 minute)

  //Keep the map of all the EMD_URL's and their mapped load designator
  private static Map m_EMDURLList = Collections.synchronizedMap(new HashMap());

  /**
   * Concatenation of m_loadDesignatorCount designators, each m_loadDesignatorLength characters
   * long; subclasses install it with setLoadDesignators.
   */
  private static String m_loadDesignators       = null;
  private static int    m_loadDesignatorLength  = 1;
  private static int    m_loadDesignatorCount   = 1;

  protected static File   m_recvDir                 = null;
  protected static int    m_loaderThreadCount       = 1;
  protected static String m_errorsDirName           = null;

  //////////////////////////////////////////////////////////////////////////
  // Constants used for the loading of XML data into database using stored
  // procedures.
  //////////////////////////////////////////////////////////////////////////

  protected static final String SMP_EMD_NVPAIR_ARRAY       = "SMP_EMD_NVPAIR_ARRAY";
  /**
   * Each name/value record in SMP_EMD_NVPAIR_ARRAY has two slots, matching the two-element rows
   * built in logLoaderParameters.
   */
  protected static final int    SMP_EMD_NVPAIR_REC_SIZE    = 2;

  protected static final String UPDATE_LOADER_PARAMS_SQL  =
    "BEGIN EMD_LOADER.UPDATE_LOADER_PARAMS(?, ?); END;";
  protected static final String LOG_LOADER_PERFORMANCE =
    "BEGIN EMD_LOADER.LOG_PERFORMANCE(?, ?, ?, ?, ?); END;";

  private static final Category m_log = Category.getInstance("emdrep.LoadCoordinator");


  /**
   * Initialize and return the LoadCoordinator
   */
  public static LoadCoordinator getInstance(ServletContext sContext)
  {
    // If we've already called into here and created the LoadCoordinator, just return it
    if (m_loadCoordinator != null)
      return m_loadCoordinator;

    ConfigManager mgr = ConfigManager.getInstance(sContext);

    // If in DBConsole mode, use the DBConsoleLC class
    if (EMServletUtil.isEmbeddedDBConsoleMode(sContext))
    {
      // The DBConsole check runs before the property lookup, so in embedded mode the coordination
      // property is ignored.
      m_loadCoordinationMethod = LC_METHOD_DBCONSOLE;
      m_loadCoordinator = new DBConsoleLC();
    }
    else
    {
      // Otherwise, look up the property to tell what kind of LoadCoordinator to use
      String loadCoordination = mgr.getProperty(LOADER_COORDINATION_METHOD);

      if (m_log.isDebugEnabled())
        m_log.debug(LOADER_COORDINATION_METHOD + "=" + loadCoordination);

      // Calling equalsIgnoreCase on the constant means a missing (null) property falls through to
      // the memory counter coordinator.
      if (SHAREDFS.equalsIgnoreCase(loadCoordination))
      {
        m_loadCoordinationMethod = LC_METHOD_SHAREDFS;
        m_loadCoordinator = new SharedFilesystemLC();
      }
      else
      {
        m_loadCoordinationMethod = LC_METHOD_MEMCOUNTER;
        m_loadCoordinator = new MemoryCounterLC();
      }
    }


    if (m_log.isDebugEnabled())
      m_log.debug("LoadCoordination class " +m_loadCoordinator.getClass().getName()
                  +" instantiated");
    return m_loadCoordinator;
  }

  /**
   * Reveal which load coordination method we're using.
   */
  public static int getLoadCoordinationMethod()
  {
    return m_loadCoordinationMethod;
  }

  /**
    * Return the load designator which will be used to lookup a file that is ready for loading
    *
    */
   public static String mapToLoadDesignator(String emd_url) {
     // A cached URL returns at once; otherwise the MD5-based hash modulo the designator count
     // picks a slot, and the result is cached. For example, with a hash of 10 and a count of 4,
     // the index is 2.
     String loadDesignator = null;
     loadDesignator = (String)m_EMDURLList.get(emd_url);
     if(loadDesignator == null) { //Do MD5 hash on the EMD_URL provided now.
       int idx = getMD5HashCode(emd_url) % m_loadDesignatorCount;
       loadDesignator = indexToDesignator(idx);
       m_EMDURLList.put(emd_url,loadDesignator);
       if(m_log.isInfoEnabled())
         m_log.info("Designator for " + emd_url + " is <" + loadDesignator + ">");
     }
     return loadDesignator;
   }

   static String indexToDesignator(int n)
   {
      // Slices the nth fixed-width designator out of the concatenated string. For example, with
      // designators "0123" and length 1, n=2 gives "2"; with "aabbcc" and length 2, n=1 gives
      // "bb".
      String ld = m_loadDesignators.substring(n * m_loadDesignatorLength,
                                              (n+1) * m_loadDesignatorLength);
      return ld;
   }

   static int designatorToIndex(String ld)
   {
      // Reverses indexToDesignator: for "aabbcc" with length 2, "cc" is found at offset 4, and 4/2
      // gives index 2.
      int idx = m_loadDesignators.indexOf(ld) / m_loadDesignatorLength;
      return idx;
   }

   static int getLoadDesignatorLength()
   {
      return m_loadDesignatorLength;
   }

   static String getLoadDesignators()
   {
      return m_loadDesignators;
   }

   static int getLoadDesignatorCount()
   {
      return m_loadDesignatorCount;
   }

  /**
   * The count must equal loadDesignators.length()/length, or indexToDesignator can slice past the
   * end. Designators already cached in m_EMDURLList are not recomputed after a change.
   */
  protected static void setLoadDesignators(String loadDesignators,
                                           int length,
                                           int count)
  {
    m_loadDesignators      = loadDesignators;
    m_loadDesignatorLength = length;
    m_loadDesignatorCount  = count;
  }

  public static File getReceiveDir()
  {
    return m_recvDir;
  }

  public static String getErrorsDirName()
  {
    return m_errorsDirName;
  }

  public static File getErrorsDir() {
    // Relies on m_errorsDirName being set by init. mkdir creates only the last path level, and the
    // method returns null when that fails or when the path exists but is not a directory.
    File errorsDir = new File(m_errorsDirName);
    if (errorsDir.exists() == false) {
      if (errorsDir.mkdir() == false)
        return null;
    }
    else {
      if (errorsDir.isDirectory() == false)
        return null;
    }
    return errorsDir;
  }

  protected static void setSecondaryPrefix(String str)
  {
    // Does not clear cached prefixes, so a call after any prefix getter has run has no effect on
    // them.
    m_secondaryPrefix      = str;
  }

  public static String getTempPrefix() {
    // For example, a secondary prefix "x" yields "Tx"; with the default empty prefix this is just
    // "T".
    if (m_tempPrefix == null)
      m_tempPrefix = TEMP_FILE_PREFIX + m_secondaryPrefix;
    return m_tempPrefix;
  }

  public static String getMetadataPrefix() {
    if (m_metadataPrefix == null)
      m_metadataPrefix = METADATA_FILE_PREFIX + m_secondaryPrefix;
    return m_metadataPrefix;
  }

  public static String getSeverityPrefix() {
    if (m_severityPrefix == null)
      m_severityPrefix = SEVERITY_FILE_PREFIX + m_secondaryPrefix;
    return m_severityPrefix;
  }

  private static int getMD5HashCode(String str)
  {
    try {
      // Compute MD5 hash of string; convert to hex string; convert to int
      MessageDigest md = MessageDigest.getInstance("MD5");
      // The digest uses the platform default charset. Its bytes are turned into a string by
      // StringUtil, upper-cased, and reduced to String.hashCode, which is then made non-negative
      // with Math.abs.
      byte[] dbytes = md.digest(str.getBytes());
      String retVal = StringUtil.byteArrayToAsciiString(dbytes).toUpperCase();
      return Math.abs(retVal.hashCode());
    } catch (NoSuchAlgorithmException nae) {
      m_log.error("Received the following exception when computing MD5 hash for "
                  + str + "; Using string hashcode instead: " + nae.getMessage());
      // Without MD5 the plain string hash is used, which still maps a given URL to the same
      // designator every time.
      return Math.abs(str.hashCode());
    }
  }


  public static int getLoaderThreadCount()
  {
    return m_loaderThreadCount;
  }


  /**
   * Will block until the LoadCoordinator is initialized.
   * This function blocks and waits for the initialization to complete before returning
   */
  public static void blockUntilInitialized()
  {
    // The while loop rechecks the flag after each wakeup, so spurious wakeups and
    // setInitialized(false) leave callers waiting. Interrupts are swallowed, and the wait goes on.
    synchronized(m_waitObj)
    {
      while (!m_isInitialized)
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Blocked, waiting for LoadCoordinator to initialize");
        try
        {
          m_waitObj.wait();
        }
        catch (InterruptedException ie) {}
      }
    }
  }

  /**
   * Notifies even when b is false; woken waiters see the flag still false and wait again.
   */
  protected static void setInitialized(boolean b)
  {
    // Get the waitObj lock so we can call notifyAll()
    synchronized(m_waitObj)
    {
      // Set the value and notify all, whether we were initialized or not
      m_isInitialized = b;
      if (m_log.isDebugEnabled())
        m_log.debug("Notifying all that LoadCoordinator is initialized");
      m_waitObj.notifyAll();
    }
  }

  /**
   * Initialize the receive dir, etc.
   * abstract methods that follow must be implemented by subclasses
   */
  public void init(ServletContext sContext)
  {
    ConfigManager mgr = ConfigManager.getInstance(sContext);
    String recvDir = mgr.getProperty(RECEIVER_DIR);

    if (m_log.isInfoEnabled())
      m_log.info("Loader directory is: " + recvDir);

     if ((recvDir == null) || (recvDir.equals("")))
     {
        // EMSTATE takes precedence over ORACLE_HOME. If both are unset, string concatenation gives
        // a path that starts with "null", which then fails the existence check below.
        String ohome = System.getProperty("EMSTATE", null);

        if ((ohome == null) || (ohome.length() <= 0))
          ohome = System.getProperty("ORACLE_HOME");

        recvDir = ohome + File.separator + "sysman" + File.separator + "recv";
     }
     m_recvDir = new File(recvDir);

     // m_recvDir is reset to null before throwing, so getReceiveDir never returns a directory that
     // failed validation.
     if (!m_recvDir.exists())
     {
        String errMsg = "ERROR: "+ m_recvDir.getAbsolutePath() +" does not exist!";
        m_log.error(errMsg);
        m_recvDir = null;
        throw new RuntimeException(errMsg);
     }
     else if (!m_recvDir.isDirectory())
     {
        String errMsg =  "ERROR: Receive directory: "
                       + m_recvDir.getAbsolutePath()
                       + " is not a directory";
        m_log.error(errMsg);
        m_recvDir = null;
        throw new RuntimeException(errMsg);
     }

     // The EM_LOADER_ERR_DIR system property overrides the default recvDir/errors. The directory
     // itself is only created later, by getErrorsDir.
     m_errorsDirName = System.getProperty("EM_LOADER_ERR_DIR");

     if (m_errorsDirName == null)
       m_errorsDirName = recvDir + File.separator + "errors";

     // Runs only after the receive directory has passed validation, because both failure branches
     // above throw first.
     XMLLoaderContext.init(sContext);

  }

  /**
   * Accumulates under key "module|name": data[0] sums values and data[1] sums durations. For
   * example, calls (5,100) and (3,40) give [8,140]. Module and name must not contain "|", because
   * logPerformanceDB splits the key on it.
   */
  public static void updatePerfStats(String module, String name, long value, long duration) {
    String key = module + "|" + name;
    long[] data = null;
    synchronized(m_perfDataLock) {
      data = (long[])m_perfData.get(key);
      if (data == null) {
        data = new long[2];
        data[0] = value;
        data[1] = duration;
      }
      else {
        data[0] += value;
        data[1] += duration;
      }
      m_perfData.put(key, data);
    }
  }
  public static void logPerformance(XMLLoaderContext ctx, String omsName) {
    // Only the thread that sees more than PERF_UPLOAD_FREQUENCY ms since the last flush claims it
    // and updates the timestamp under the lock. The database write itself happens outside the
    // lock.
    long now = System.currentTimeMillis();
    boolean refresh = false;
    synchronized(m_perfLogLock) {
      if (now - m_perfLogTime > PERF_UPLOAD_FREQUENCY) {
        m_perfLogTime = now;
        refresh = true;
      }
    }
    if (refresh)
      logPerformanceDB(ctx, omsName);
  }

  private static void logPerformanceDB(XMLLoaderContext ctx, String omsName) {

      Connection conn = null;
      OracleCallableStatement stmt = null;
      ArrayDescriptor  arrayDescString = null;
      ArrayDescriptor  arrayDescInteger = null;
      HashMap copy = null;

      // Get the data to be logged and then clear the original containers
      synchronized(m_perfDataLock) {
        // The whole map is swapped out under the lock, so updates keep going into a fresh map
        // while the copy is written. An empty map skips the database call altogether.
        if (m_perfData.size() > 0) {
          copy = m_perfData;
          m_perfData = new HashMap();
        }
      }

      if (copy != null) {

         int size = copy.size();

         Object[] paramModule = new Object[size];
         Object[] paramName = new Object[size];
         Object[] paramValue = new Object[size];
         Object[] paramDuration = new Object[size];

         // Fills four parallel arrays in the same order, so index j describes one counter across
         // module, name, value and duration.
         Iterator i = copy.keySet().iterator();
         int j = 0;
         while(i.hasNext()) {
           String key = (String)i.next();

           long[] data = (long[])copy.get(key);

           // Splits the key back into the module and name joined by updatePerfStats.
           String[] modname = key.split("\\|");
           paramModule[j] = modname[0];
           paramName[j] = modname[1];
           paramValue[j] = new Long(data[0]);
           paramDuration[j++] = new Long(data[1]);
         }
         try
         {
            // The connection and statement come from the context and are not closed here. If the
            // call fails, the error is logged and the swapped-out counters are dropped.
            conn = ctx.getConnection();
            stmt = ctx.getCallableStatement(LOG_LOADER_PERFORMANCE);
            stmt.clearParameters();
            // Strings are bound as SMP_EMD_STRING_ARRAY and the long totals as
            // SMP_EMD_INTEGER_ARRAY, in the parameter order the LOG_PERFORMANCE call expects.
            arrayDescString = ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
            arrayDescInteger = ArrayDescriptor.createDescriptor("SMP_EMD_INTEGER_ARRAY", conn);
            ARRAY module = new ARRAY(arrayDescString,conn,paramModule);
            ARRAY name = new ARRAY(arrayDescString,conn,paramName);
            ARRAY value = new ARRAY(arrayDescInteger,conn,paramValue);
            ARRAY duration = new ARRAY(arrayDescInteger,conn,paramDuration);
            stmt.setString(1, omsName);
            stmt.setARRAY(2, module);
            stmt.setARRAY(3, name);
            stmt.setARRAY(4, value);
            stmt.setARRAY(5, duration);
            stmt.execute();
         }
         catch (Exception e)
         {
            m_log.error("Error logging loader perf stats to repos:" + e, e);
         }
       }

  }

  /**
   * Prepares the given file for loading.
   */
  public boolean prepareLoadFile(File loadFile) throws Exception {
    return JLoadFileUtils.prepareLoadFile(loadFile);
  }

  public void logLoaderParameters(Connection conn, String omsName)
  {
     OracleCallableStatement cStmt = null;
     ArrayDescriptor nvPairDesc = null;
     ARRAY paramArray = null;
     Object[][] paramArr = new Object[2][2];
     // Expects the subclass backlog list to hold the file count at index 0 and the oldest file at
     // index 1; both are converted to strings with toString, so neither may be null.
     List data = getLoaderBacklog(conn);
     String fileCount = ((Object)data.get(0)).toString();
     String oldFile = ((Object)data.get(1)).toString();
     try {
       // Sends the two backlog values as name/value pairs in one SMP_EMD_NVPAIR_ARRAY, keyed by
       // the OMS name.
       cStmt = (OracleCallableStatement)conn.prepareCall(UPDATE_LOADER_PARAMS_SQL);
       nvPairDesc = ArrayDescriptor.createDescriptor(SMP_EMD_NVPAIR_ARRAY, conn);
       paramArr[0] = new Object[2];
       paramArr[0][0] = "loaderFileCount";
       paramArr[0][1] = fileCount;
       paramArr[1] = new Object[2];
       paramArr[1][0] = "loaderOldestFile";
       paramArr[1][1] = oldFile;
       paramArray =  new ARRAY(nvPairDesc, conn, paramArr);

       cStmt.setString(1,omsName);
       cStmt.setARRAY(2,paramArray);
       cStmt.execute();
     }
     catch (Exception e)
     {
       m_log.error(e.getMessage(),e);
     }
     finally
     {
        // The statement is closed whether or not the call succeeded, and the debug message in
        // finally is logged even after a failure.
        JDBCUtil.close(cStmt);
        if(m_log.isDebugEnabled()){
          StringBuffer infoMsg = new StringBuffer("Updated OMS Params for host_url =");
          infoMsg.append(omsName).append(" PARAMS(");
          infoMsg.append("loaderFileCount").append(" = ");
          infoMsg.append(fileCount).append("), (");
          infoMsg.append("loaderOldestFile").append(" = ");
          infoMsg.append(oldFile).append(")");
          m_log.debug(infoMsg.toString());
        }
     }
  }
  /**
   * Removes the lock file of the given load file.
   */
  public void removeLockFile(File loadFile) {
    JLoadFileUtils.removeLockFile(loadFile);
  }

  /**
   * Call this when a file processing has failed.
   * Does nothing by default.
   */
  public void failedFileForDesignator(XMLLoaderContext ctx, String loadDesignator) throws Exception {
  }

  //***********************************************************************
  // INTERFACE METHODS - MUST BE IMPLEMENTED BY SPECIFIC IMPLEMENTATIONS
  //***********************************************************************

  public abstract List getLoaderBacklog(Connection conn);

  /**
   * Implemented by each concrete coordinator chosen in getInstance; of these, the base class
   * itself calls only getLoaderBacklog, from logLoaderParameters.
   */
  public abstract File saveFile(String prefix, File tmpFile, String targetName) throws Exception;
  public abstract boolean isFileReady(File file);
  public abstract String getLoadDesignator();
  /**
   * Get a file to process for the load designator.
   */
  public abstract File getFileForLoading(XMLLoaderContext ctx, String loadDesignator) throws Exception;
  /**
   * Call this when all the file processing is completely done and the file can
   * be deleted
   */
  public abstract void processedFileForDesignator(XMLLoaderContext ctx, String loadDesignator) throws Exception;
  /**
   * Call this to free up (unlock) a load designator so that other files can be processed.
   */
  public abstract void returnLoadDesignator(String loadDesignator);

}
