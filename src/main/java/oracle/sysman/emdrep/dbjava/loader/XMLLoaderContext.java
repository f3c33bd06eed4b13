/*
 * Loads uploaded XML into the repository database for one loader thread, holding that thread's
 * connection, the statements generated for each target table, and buffered metric rows. The static
 * init must run first; a context is then built for a loader type, setupForLoading creates the
 * splitter, and loadFromStream has the splitter parse the stream and call handleSubDocument once
 * per row. handleSubDocument builds or reuses INSERT, UPDATE, LOB-select or PL/SQL handler
 * statements from table metadata that all contexts share, binds the row and passes it to a row
 * handler. The context also serves as the health-monitor task callback and as the LRU listener
 * that closes evicted statements.
 */
package oracle.sysman.emdrep.dbjava.loader;

import java.io.File;
import java.io.InputStream;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import javax.servlet.ServletContext;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.failover.OMSHeartbeatRecorder;
import oracle.sysman.emdrep.util.LRUCache;
import oracle.sysman.emdrep.util.LRUCacheEventListener;
import oracle.sysman.eml.app.Console;
import oracle.sysman.util.crypt.Crypt;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.healthMonitor.TaskCallback;
import oracle.sysman.util.healthMonitor.TaskRegistration;
import oracle.sysman.util.jdbc.EMConnection;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

// This class is the context for the XMLLoader. It manages resources
// and is used to communicate with the outside world (particularly
// the Health Monitor)
//
public class XMLLoaderContext implements TaskCallback, LRUCacheEventListener
{

  /**
   * Property names for the health-monitor timeout and the procedure timeout, both in seconds. The
   * defaults below are 900 seconds, and init passes MIN_TIMEOUT (300 seconds) to getIntProperty as
   * the lower-bound argument.
   */
  public static final String EMD_LOADER_TIMEOUT_INITPROP = "oracle.sysman.eml.mntr.emdLoaderTimeout";
  public static final String EMD_LOADER_PROC_TIMEOUT_INITPROP = "em.loader.procTimeout";
  public static final int DEFAULT_TIMEOUT = 15*60;  // 15 minutes - default timeout

  public static final int DEFAULT_PROC_TIMEOUT = 15 * 60;  //Default is 15 Minutes
  
  public static final int   MIN_TIMEOUT = 5*60;  // 5 minutes - minimum timeout 

  /**
   * Rows per commit. The constructor uses the metadata interval for METADATA_FILE_LOADER, the
   * severity interval for STATE_FILE_LOADER and the default interval for every other type. With
   * the defaults, a severity loader commits after each row and a data loader after every 500 rows.
   */
  public static final String  COMMIT_INTERVAL_INITPROP = "CommitInterval";
  public static final int     DEFAULT_COMMIT_INTERVAL = 500;
	
  public static final String  METADATA_COMMIT_INTERVAL_INITPROP = "MetadataCommitInterval";
  public static final int     METADATA_COMMIT_INTERVAL = 50;

  public static final String  SEVERITY_COMMIT_INTERVAL_INITPROP = "SeverityCommitInterval";
  public static final int     SEVERITY_COMMIT_INTERVAL = 1;
  
  public static final String  ENABLE_BATCHING_INITPROP = "em.loader.enableBatching";
  public static final String  ENABLE_METADATA_CACHE_INITPROP = "em.loader.enableMetadataCache";

  /**
   * MIN_BATCH_SIZE is the threshold handleSubDocument checks. Only a batch size above it turns a
   * key-violation error into a RetryLoadException.
   */
  public static final String  BATCH_UPDATE_SIZE_INITPROP = "BatchUpdateSize";
  public static final int     DEFAULT_BATCH_SIZE = 14;
  public static final int     MIN_BATCH_SIZE = 1;

  private static final int MAX_FILE_ERRORS = 50;

  private static final String OMS_LOADER_CHAR_CHUNK = "em.oms.loader.charChunks";
  private static final String OMS_LOADER_LOG_BIND_VALUES = "em.oms.loader.logBindValues";
  private static final String OMS_LOADER_EXPAND_ENTITY_REF = "em.oms.loader.expandEntityRef";

  /**
   * The loader type selects the commit interval, the connection source, the trace identifier
   * prefix, the loader name and the upload type.
   */
  public static final int METADATA_FILE_LOADER = 1;
  public static final int STATE_FILE_LOADER = 2;
  public static final int UPLOAD_ON_DEMAND_LOADER = 3;
  public static final int DATA_FILE_LOADER = 4;

  /**
   * These values are stored in TableStatements.handlerType. The two PL/SQL types send rows through
   * a generated handler call, and DEFAULT_HANDLER sends them through generated INSERT and UPDATE
   * statements.
   */
  public static final int DEFAULT_HANDLER = 0;
  public static final int PLSQL_ROWSET_HANDLER = 1;
  public static final int PLSQL_ROWSET_DELETE_HANDLER = 2;
  
  /**
   * Categories passed to XMLLoader.logLoadError. logLoadError picks XML for SAX exceptions, REPOS
   * for SQL exceptions and OTHER for anything else, including a null exception.
   */
  public static final int ERROR_TYPE_OTHER = 0;
  public static final int ERROR_TYPE_REPOS = 1;
  public static final int ERROR_TYPE_XML = 2;

  /**
   * Every new connection gets this session date format, so date strings from the uploaded XML can
   * be bound as plain strings and converted implicitly.
   */
  public static final String NLS_DATE_FORMAT = "YYYY-MM-DD HH24:MI:SS";

  public static final String DELETE_ACTION = "DELETE";
  /**
   * Bounds, in seconds, for the random connection refresh interval that getConnRefreshTime
   * computes for data loaders.
   */
  public static final String MIN_CONNECTION_REFRESH_TIME_KEY = "em.loader.minConnRefreshTime";
  public static final String MAX_CONNECTION_REFRESH_TIME_KEY = "em.loader.maxConnRefreshTime";
  public static final int    DEFAULT_MIN_CONNECTION_REFRESH_TIME = 15*60;  // 15 minutes - default min connection refresh time
  public static final int    DEFAULT_MAX_CONNECTION_REFRESH_TIME = 30*60;   // 30 minutes - default max connection refresh time
  /**
   * Any non-empty value of this property sets s_loaderExtendedSQLTraceON. The per-instance flag
   * records that tracing is already enabled on the current connection, so getConnection does not
   * enable it again.
   */
  public static final String EXTENDED_SQL_TRACE = "em.loader.extendedSQLTrace";
  public static boolean      s_loaderExtendedSQLTraceON = false;
  public static String       s_loaderExtendedSQLTraceFileType = "";
  private boolean            m_loaderExtendedSQLTraceON = false;


  public static final String ALL = "ALL";
  public static final String OFF = "OFF";
  
  /**
   * Metadata cache keys that this context found not yet loaded. checkMetadataCache returns null
   * for these keys without querying the database again.
   */
  private HashMap m_currentProcessingTargetType = null;
  
  /**
   * Per-file buffers filled by cacheMetrics. The first map keeps the latest row for each
   * target/metric/key. The second keeps, for string metrics, the list of successive distinct
   * values per key. The flush methods write them out, and a rollback clears them.
   */
  private HashMap m_currentMetricsData = new HashMap(100);
  private HashMap m_stringMetricsData = new HashMap();

  private static final String SET_SESSION_PARAMS_SQL = "begin  execute immediate   'alter session set NLS_DATE_FORMAT=''"+
                                                   NLS_DATE_FORMAT + "''';end;";

  private static final String LOG_ERROR_SQL =
    "BEGIN MGMT_LOG.LOG_ERROR(?,?,?,NULL,?,?,?); END;";
  private static final String LOG_MODULE_NAME = "LOADER";
  private static final String TABLE_OBJECT_SQL =
    "BEGIN EMD_LOADER.GET_TABLE_OBJECT(?, ?, ?, ?); END;";

  private static final String LOG_PERFORMANCE_SQL =
    "BEGIN MGMT_LOG.LOG_PERFORMANCE(?,?,NULL,?,?,?,?,NULL,?,?); END;";

  /**
   * Names of the name/value pairs that initLoaderParameters sends to
   * EMD_LOADER.INIT_LOADER_PARAMS.
   */
  private static final String LOAD_DIRECTORY  = "loaderDirectory";
  private static final String LOAD_FILE_COUNT = "loaderFileCount";
  private static final String OLDEST_FILE     = "loaderOldestFile";
  private static final String UPLOAD_PORT     = "upload_port";
  private static final String SECURE_UPLOAD_PORT = "secure_upload_port";
  private static final String LOAD_FILE_SYS   = "loaderCanonicalDir";
  private static final String LOAD_COORDINATION = "loaderCoordinationMethod";
  private static final String LOAD_THREAD_POOL_SIZE = "loaderThreadPoolSize";

  private static final String UPDATE_CURRENT_METRICS_SQL =
    "BEGIN EMD_LOADER.UPDATE_CURRENT_METRICS(?, ?, ?, ?, ?, ?); END;";
  
  private static final String UPDATE_STRING_METRICS_SQL =
    "BEGIN EMD_LOADER.UPDATE_STRING_METRICS_HISTORY(?, ?, ?, ?, ?); END;";

  private static final String INIT_LOADER_PARAMS_SQL =
    "BEGIN EMD_LOADER.INIT_LOADER_PARAMS(?, ?); END;";
  private static final String UPDATE_LOADER_PARAMS_SQL =
    "BEGIN EMD_LOADER.UPDATE_LOADER_PARAMS(?, ?); END;";

  private static final String GET_METADATA_SETS_SQL = "BEGIN EMD_LOADER.GET_LOADED_METADATA_SETS(?); END;";
  private static final String END_METADATA_SET_SQL = "BEGIN EMD_LOADER.END_METADATA_SET(?, ?, ?); END;";
  /**
   * Oracle collection type for those pairs. Each element is a two-entry {name, value} array.
   */
  private static final String SMP_EMD_NVPAIR_ARRAY = "SMP_EMD_NVPAIR_ARRAY";
  private static final int    SMP_EMD_NVPAIR_REC_SIZE = 2;  // {name, value}

  private static final String GET_OMS_PARAM_SQL =
    "SELECT value FROM mgmt_oms_parameters " +
      " WHERE name=?";

  private static final String CHECK_METADATA_SETS_SQL =
    "BEGIN EMD_LOADER.CHECK_METADATA_SETS(p_target_type => ?, p_type_meta_ver => ?, "+
        "p_table_name => ?, p_metadata_cnt => ?); END; ";

  private static final String OBTAIN_SETTINGS_LOCK_SQL =
    "BEGIN EMD_LOADER.obtain_metric_settings_lock(p_lock_name => ?, p_timeout_secs => ?, "+
        "p_release_on_commit => ?, p_lock_handle => ?); END; ";

  private static final String RELEASE_SETTINGS_LOCK_SQL =
    "BEGIN EMD_LOADER.release_metric_settings_lock(p_lock_handle => ?, p_lock_released => ?); END; ";

  /**
   * Table metadata keyed by table name: key columns, LOB columns and handlers. The map is static,
   * so every context shares it, and getTableObject fills it once per table.
   */
  static private Hashtable s_tableCache = new Hashtable(50);
  /**
   * Keys of metadata sets already loaded. getMetadataCache builds this lazily under
   * s_lckMetadataCache, and all contexts share it.
   */
  static private HashMap   s_metadataCache = null;
  
  static private Object   s_lckMetadataCache = new Object();

  /**
   * getHandlerInfo falls back to this handler when a table has no handler rows, or none for the
   * requested version and type. init sets its type to DEFAULT_HANDLER and its version to a single
   * space.
   */
  static private HandlerInfoObject s_dfltHandler = new HandlerInfoObject(); 

  static private String s_recvDir = null;
  static private String s_uploadPort = "";
  static private String s_secureUploadPort = "";
  static private int    s_loaderTimeout = 0;
  static private int    s_loaderProcTimeout = 0;
  static private int    s_dfltCommitInterval = 0;
  static private int    s_metadataCommitInterval = 0;
  static private int    s_severityCommitInterval = 0;
  static private boolean s_batchingEnabled = true;
  static private boolean s_metadataCacheEnabled=true;
  static private LoadCoordinator s_loadCoordinator = null;
  /**
   * isReposOnRAC fills this once for all contexts. s_refreshTimeGenerator is created lazily from
   * the OMS failover id.
   */
  static private Boolean s_isReposOnRAC = null;
  static private Random s_refreshTimeGenerator = null;
  static private int    s_minConnRefreshTime = DEFAULT_MIN_CONNECTION_REFRESH_TIME;
  static private int    s_maxConnRefreshTime = DEFAULT_MAX_CONNECTION_REFRESH_TIME;


  
  public static final Category m_log =
    Category.getInstance ("emdrep.XMLLoaderContext");

  private static final String GET_TARGET_INFO =
    "SELECT target_name, target_type FROM mgmt_targets WHERE target_guid = HEXTORAW(?)";  

  private int            m_loaderID = -1;
  private int            m_loaderType = METADATA_FILE_LOADER;

  private String         m_omsName = null;
  private String         m_oracleHome = null;
  private ServletContext m_svltCtxt = null;
  private TaskRegistration m_taskRegistry = null;
  /**
   * Time of the last health-monitor ping, in milliseconds. keepAlive pings only after more than
   * five minutes have passed since this time.
   */
  private long           m_pingTime = 0;

  private ConnectionService m_connSvc = null;
  private Connection     m_conn = null;
  /**
   * Absolute time, in milliseconds, after which refreshConnection replaces the connection. It is
   * set only when a data loader opens a connection; otherwise it stays 0.
   */
  private long           m_connRefreshTime = 0;
  /**
   * Generated statements per table name, holding at most 100 entries; an eviction calls
   * objectRemoved. m_callableStmtList holds fixed-SQL callable statements keyed by their SQL text.
   */
  private LRUCache       m_tableStmtList = new LRUCache(100);
  private HashMap        m_callableStmtList = new HashMap(5);
  private int            m_commitInterval = 0;

  /**
   * setupForLoading creates the splitter. It is null until then, and getUploadType and getEMDURL
   * both handle that.
   */
  private XMLDocumentSplitter m_splitter = null;
  private MultiTableInsertHandler   m_handler = null;
  private PLSQLHandler      m_plsqlHandler = null;
  private File           m_loadFile = null;
  private InputStream    m_inpStream = null;
  private int            m_rowsProcessed = 0;
  /**
   * logLoadError sets these error fields, and loadFromStream resets them at the start of each
   * file.
   */
  private boolean        m_fileHasErrors = false;
  private int            m_fileErrorCnt = 0;

  /**
   * While this flag is set, resetConnection forces a hard reset and then clears the flag.
   */
  private boolean        m_holdingLock = false;
  
  /**
   * Lock handle returned by the database. A non-null value means this context holds the metric
   * settings lock until releaseSettingsLock is called.
   */
  private String         m_metricSettingsLock = null;
  
  // for testing
  private String         m_debugHang = null;

  /**
   * handleSubDocument always binds rows for these four tables with a batch size of one; see
   * isNonBatchStmnt.
   */
  private static final String MGMT_METRIC_ERRORS = "MGMT_METRIC_ERRORS";
  private static final String MGMT_SEVERITY = "MGMT_SEVERITY";
  private static final String MGMT_VIOLATIONS = "MGMT_VIOLATIONS";
  private static final String MGMT_LONG_TEXT = "MGMT_LONG_TEXT";

  private String m_HSEmdUrlString;
  
  /**
   * init reads these static flags. When m_logBindValues is set, every bind method logs each column
   * index and value.
   */
  static private Boolean m_charChunksEnabled;
  static private Boolean m_logBindValues;
  static private Boolean m_expandEntityRefEnabled;
    
  /**
   *  Initialize the static state in the private class variables
   **/
  public static void init(ServletContext sCtxt)
  {
    // Must run before any context is built: the constructor reads the commit intervals, getLOBFile
    // uses s_recvDir, and getConnection checks the trace flag. All values are process-wide, so
    // calling init again overwrites them for every context.
    ConfigManager mgr = ConfigManager.getInstance(sCtxt);
    XMLLoaderContext.s_loadCoordinator = LoadCoordinator.getInstance(sCtxt);
    s_recvDir = LoadCoordinator.getReceiveDir().getPath();
    s_uploadPort = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerPort");
    s_secureUploadPort = mgr.getProperty("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort");
    // Missing port properties become empty strings, so initLoaderParameters never sends null for
    // them.
    if (s_uploadPort == null) s_uploadPort = "";
    if (s_secureUploadPort == null) s_secureUploadPort = "";
    Boolean enableBatching = mgr.getBooleanProperty(ENABLE_BATCHING_INITPROP, Boolean.TRUE);  // If not set default as TRUE
    s_batchingEnabled = enableBatching.booleanValue();
    m_charChunksEnabled = mgr.getBooleanProperty(OMS_LOADER_CHAR_CHUNK, Boolean.FALSE);
    m_logBindValues = mgr.getBooleanProperty(OMS_LOADER_LOG_BIND_VALUES, Boolean.FALSE);

    m_expandEntityRefEnabled = mgr.getBooleanProperty(OMS_LOADER_EXPAND_ENTITY_REF, Boolean.FALSE);

    Boolean enableMetadataCache= mgr.getBooleanProperty(ENABLE_METADATA_CACHE_INITPROP, Boolean.TRUE);  // If not set default as TRUE
    s_metadataCacheEnabled = enableMetadataCache.booleanValue();
    // Timeouts are in seconds. MIN_TIMEOUT is passed as the lower-bound argument and null as the
    // upper one.
    s_loaderTimeout = mgr.getIntProperty(EMD_LOADER_TIMEOUT_INITPROP, DEFAULT_TIMEOUT,
                                         new Integer(MIN_TIMEOUT), null);
    s_loaderProcTimeout = mgr.getIntProperty(EMD_LOADER_PROC_TIMEOUT_INITPROP, DEFAULT_PROC_TIMEOUT,
                                         new Integer(MIN_TIMEOUT), null);
    // Get the commit interval values from the initial properties
    s_metadataCommitInterval = mgr.getIntProperty(METADATA_COMMIT_INTERVAL_INITPROP, METADATA_COMMIT_INTERVAL);
    s_severityCommitInterval = mgr.getIntProperty(SEVERITY_COMMIT_INTERVAL_INITPROP, SEVERITY_COMMIT_INTERVAL);
	s_dfltCommitInterval = mgr.getIntProperty(COMMIT_INTERVAL_INITPROP, DEFAULT_COMMIT_INTERVAL);
    s_minConnRefreshTime = mgr.getIntProperty(MIN_CONNECTION_REFRESH_TIME_KEY, DEFAULT_MIN_CONNECTION_REFRESH_TIME);
    s_maxConnRefreshTime = mgr.getIntProperty(MAX_CONNECTION_REFRESH_TIME_KEY, DEFAULT_MAX_CONNECTION_REFRESH_TIME);
    s_loaderExtendedSQLTraceFileType = mgr.getProperty(EXTENDED_SQL_TRACE, "");
    // Any non-empty trace type turns tracing on. getConnection then compares the type, ignoring
    // case, with ALL, data, severity and metadata; any other text enables no trace.
    if(!s_loaderExtendedSQLTraceFileType.equals("")) s_loaderExtendedSQLTraceON = true;
	
    // Prepares the LOB file directory under the receive directory before any loader needs it.
    JLoadFileUtils.createLOBDir(s_recvDir);

    s_dfltHandler.handlerType = DEFAULT_HANDLER;
    s_dfltHandler.protocolVer = " ";

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Receive directory = " + s_recvDir);
	  m_log.debug("Upload port = " + s_uploadPort + ", Secure port = " +s_secureUploadPort );
      m_log.debug("Batching = " + s_batchingEnabled + ", Metadatacache = "+ s_metadataCacheEnabled +
       ", CharChunks = "+m_charChunksEnabled +", LogBindValues = "+m_logBindValues);
      m_log.debug("Default Commit Interval = " + s_dfltCommitInterval + ", Metadata commit interval = " + s_metadataCommitInterval + ", Severity commit interval = " + s_severityCommitInterval);	
      m_log.debug("Connection refresh time min = " + s_minConnRefreshTime + ", max = "+s_maxConnRefreshTime);
      m_log.debug("loader timeout = " + s_loaderTimeout);
      m_log.debug("loader proc timeout = " + s_loaderProcTimeout);
      m_log.debug("extended sql trace = "+s_loaderExtendedSQLTraceON);
      m_log.debug("extended sql trace file type = "+s_loaderExtendedSQLTraceFileType);

    }
  }

  public XMLLoaderContext(ServletContext sCtxt, int loaderType,
    int loaderID)
  {
    m_svltCtxt = sCtxt;
    m_loaderType = loaderType;
    m_loaderID = loaderID;

    // We want to delete the CallableStatement associated with a table
    // if it goes off the LRU list without being used
    m_tableStmtList.setEventListener(this);

    // The OMS name later appears in LOB file names, error log entries and the loader parameters.
    m_omsName = Console.getOmsName(m_svltCtxt);
    m_oracleHome = Console.getOracleHome(m_svltCtxt);

    // Commit interval depends on the loader type
    if (loaderType == METADATA_FILE_LOADER)
    {
      m_commitInterval = s_metadataCommitInterval;
    }
    else if (loaderType == XMLLoaderContext.STATE_FILE_LOADER )
    {
      m_commitInterval = s_severityCommitInterval;
    }
    else
    {
      m_commitInterval = s_dfltCommitInterval;
    }
 
    // Both row handlers receive this context, so they share its connection and splitter.
    m_handler = new MultiTableInsertHandler(this);
    m_plsqlHandler = new PLSQLHandler(this);
       
    m_currentProcessingTargetType = new HashMap();
  }
  
 public XMLLoaderContext(ServletContext sCtxt, int loaderType,
    int loaderID, String HSEmdUrlString)
  {
    // Everything else is delegated to the three-argument constructor. The URL string is used only
    // in the messages logged when releasing the settings lock.
    this(sCtxt, loaderType, loaderID);
    m_HSEmdUrlString = HSEmdUrlString;
  }
  
  public int getLoaderID()
  {
    return m_loaderID;
  }

  public String getLoaderName()
  {
    String loaderName = null;

    // The name also feeds the perf statistics and the session marker. For example, data loader id
    // 3 gives "XMLLoader3", so each data loader thread reports separately.
    switch (m_loaderType)
    {
      case METADATA_FILE_LOADER:
        {
          loaderName = "Metadata";
          break;
        }

      case STATE_FILE_LOADER:
        {
          loaderName = "Severity";
          break;
        }

      case UPLOAD_ON_DEMAND_LOADER:
        {
          loaderName = "UploadonDemand";
          break;
        }

      case DATA_FILE_LOADER:
        {
          // Include the loader id to distinguish the data loaders
          loaderName = "XMLLoader" + m_loaderID;
          break;
        }

      default:
        {
          loaderName = "Unknown type loader";
          break;
        }
    }
    return loaderName;
  }

 
  public String getUploadType()
  {
    String uploadType = null;

    switch (m_loaderType)
    {
      case METADATA_FILE_LOADER:
        {
          uploadType = "metadata";
          break;
        }

      case STATE_FILE_LOADER:
        {
          uploadType = "severity";
          break;
        }

      case UPLOAD_ON_DEMAND_LOADER:
        {
          uploadType = "uploadondemand";
          break;
        }

      case DATA_FILE_LOADER:
        {
          // A data loader takes the type reported by the document being split. When there is no
          // splitter yet, or it reports null, it falls back to "data".
          uploadType = (m_splitter == null ? null : m_splitter.getUploadType());
          if(uploadType == null) uploadType = "data";
          break;
        }

      default:
        {
          uploadType = "data";
          break;
        }
    }
    return uploadType;
  }
 
 public int getCommitInterval()
  {
    return m_commitInterval;
  }

  public int getLoaderTimeout()
  {
    return s_loaderTimeout;
  }

  public int getLoaderProcTimeout()
  {
    return s_loaderProcTimeout;
  }
  
  public File getLoadFile()
  {
    return m_loadFile;
  }


  // Returns the File object for the given LOB file name
  // in the clob subdirectory of the receive directory
  public File getLOBFile(String fileName)
  {
    // The path is receiveDir/clob/fileName, inside the directory that init prepares.
    return new File(s_recvDir + File.separator + "clob", fileName);
  }

  // Create a new LOB File from the OMSName, LoaderID and Load Time
  // and return this LOB File
  public File getNewLOBFile()
  {
    // For OMS name "a:b", loader id 2 and a clock of 1000 ms, the name is "a_b_2_1000": colons
    // become underscores, and the loader id plus the millisecond time separate the files.
    File file = null;

    // Only a File object is built here, the file itself is not created
    String currentFileName = m_omsName.replace(':', '_') + 
                             "_" + m_loaderID + "_" +
                             new Date().getTime(); 
    file = getLOBFile(currentFileName);

    return file;
  }


  public String getLoadFileName()
  {
    // Returns "Direct" when the load did not come from a file.
    return (m_loadFile == null ?"Direct":m_loadFile.getAbsolutePath());
  }

  public XMLDocumentSplitter getDocumentSplitter()
  {
    return m_splitter;
  }
  
  public String getEMDURL()
  {
    return m_splitter == null ? null : m_splitter.getEMDURL();
  }

  public boolean loadHasErrors()
  {
    return m_fileHasErrors;
  }


  // for test purposes
  public String getDebgugString()
  {
    return m_debugHang;
  }

  public boolean isHangTestEnabled() {
    // True only when the HANG_LOADER parameter read by initLoaderParameters equals this exact
    // text; the two methods below work the same way.
    boolean retVal = false;
    if (m_debugHang != null && "HANG".equals(m_debugHang))
    {
      retVal = true;
    }
    return(retVal);
  }

  public boolean isDirectLoadHangTestEnabled() {
    boolean retVal = false;
    if (m_debugHang != null && "HANG_DIRECT".equals(m_debugHang))
    {
      retVal = true;
    }
    return(retVal);
  }
  
  public boolean isOutOfMemoryTestEnabled() {
    boolean retVal = false;
    if (m_debugHang != null && "OUT_OF_MEM".equals(m_debugHang))
    {
      retVal = true;
    }
    return(retVal);
  }

  public boolean getHoldingLock() {return m_holdingLock;}
  public void setHoldingLock(boolean lock) { m_holdingLock= lock;}

  public void objectRemoved(Object key, Object value)
  { // Event handler for LRU object removed. Remove the item from list
    // of callable statements too
    TableStatements tblStmt = (TableStatements)m_tableStmtList.get(key);
    if (tblStmt != null)
    {
      closeTableStatements(tblStmt);
    }
  }

  public void register(int timeoutInt)
  {
    // Registers at most once. A second call while registered keeps the original timeout, so
    // changing the timeout requires reregister.
    if (m_taskRegistry == null)
    {
      m_taskRegistry =
        HealthMonitor.registerTask(timeoutInt, true, this);
    }
  }

  public void register()
  {
    register(s_loaderTimeout);
  }

  public void reregister(int timeoutInt)
  {
    // Deregistering first clears m_taskRegistry, so the register call that follows creates a new
    // registration with the new timeout.
    deregister();
    register(timeoutInt);
  }

  public void reregister()
  {
    reregister(s_loaderTimeout);
  }



  public void deregister()
  {

    if (m_taskRegistry != null)
    {
      HealthMonitor.deregisterTask(m_taskRegistry);
      m_taskRegistry = null;
    }
  }
  // TaskCallback methods START
  public boolean keepAlive()
  {
    // Performance is logged on every call. The registry is pinged only when registered and more
    // than 300000 ms have passed; only then does the method return true and push the loader
    // parameters. Failures there are ignored so they cannot stop the ping.
    boolean retVal = false;
    { // if we are here, we are not hanging, let's ping
      long thisTime = System.currentTimeMillis();

      // Keep Alive is not initiated unless 5 Minutes are out
      LoadCoordinator.logPerformance(this, m_omsName);
      if (m_taskRegistry != null &&
          (thisTime - m_pingTime) > (5 * 60 * 1000))
      {
        m_taskRegistry.ping();
        m_pingTime = System.currentTimeMillis();
        retVal = true;

        // Intermittently make sure that the loader thread count etc are current
        try 
        {
          XMLLoaderContext.s_loadCoordinator.logLoaderParameters(getConnection(), m_omsName);
        } catch (Exception e){}
      }
    }
    return retVal;
  }
  
  public int pingPastDue()
  {
    String errMsg;
    String fileName = null;

    // Called when the task misses its deadline. A copy of the file being loaded is kept; when
    // there is no file, the message names "Severity" instead.
    m_log.error("Entry - aborting process");

    if (m_loadFile != null)
    {
      fileName = getLoadFileName();
      JLoadFileUtils.copyLoadFile(fileName);
    }
    else
       fileName = "Severity";

    errMsg = "XMLLoader processing file " + fileName + " timed out.";

    // This is done because the loader threads could be hung and
    // they won't exit of their own volition
    HealthMonitor.restart("XMLLoader", errMsg);
    return 0;
  }
  // TaskCallback methods END

  public ConnectionService getConnectionService()
  {
    // Looked up on first use and reused for the life of the context.
    if (m_connSvc == null)
      // Fetch connection service
      m_connSvc = (ConnectionService)ServiceUtil.getService(m_svltCtxt,
        ConnectionService.class.getName());

    return m_connSvc;
  }

  public Connection getConnection() throws SQLException
  {
    ConnectionService connSvc = null;
    
    // Enters only when there is no connection yet, or when tracing is configured but not yet on
    // for this context. Otherwise the existing connection is returned unchanged.
    if(m_conn == null || (s_loaderExtendedSQLTraceON && !m_loaderExtendedSQLTraceON) )
    { 
      // connSvc is fetched in both cases, so the enableSQLTrace calls below also work when the
      // connection already exists and only tracing is needed.
      connSvc = getConnectionService();
      if (m_conn == null)
      {
        if (m_loaderType == DATA_FILE_LOADER)
        { 
          // Data loaders open a new connection, bypassing the cache.
          m_conn =  connSvc.getSystemConnection(); 
          // Only data loaders get a refresh deadline; other loader types keep m_connRefreshTime at
          // 0.
          m_connRefreshTime = getConnRefreshTime();
        }
        else
          m_conn = connSvc.getPrivateConnectionNoWait();

        // Change default auto-commit value for better performance
        m_conn.setAutoCommit(false);       
        // Both helpers call getConnection again. m_conn is already assigned at that point, so they
        // reuse it instead of opening another connection.
        setSessionNLSParams();  
     	if(m_loaderType == DATA_FILE_LOADER )
           setDBMSApplication(getLoaderName());
      }

      // The trace identifier is the hash code of the load File with '-' replaced by '_' (a hash of
      // -123 gives "_123"); with no file, a hash of a random number is used instead. The prefix is
      // LD for data and upload-on-demand, LS for severity, and LM for metadata.
      if(s_loaderExtendedSQLTraceON)
      {
        String fileName = null;
        String name = null;
        if (m_loadFile  != null)
        {   
          name = Integer.toString(m_loadFile.hashCode()).replace('-','_');
          fileName = m_loadFile.getName();
        }
        else {
          String threadName = Thread.currentThread().getName();
          fileName = threadName;
          Random rNum = new Random();
          name = Integer.toString(Integer.toString(rNum.nextInt()).hashCode()).replace('-','_');
        }
        
        // ALL traces every loader type, while the other values trace only the matching type. When
        // the type does not match, the flag stays off, so every later getConnection call enters
        // the outer branch again without enabling anything.
        if(ALL.equalsIgnoreCase(s_loaderExtendedSQLTraceFileType))
        {
          if(m_loaderType == DATA_FILE_LOADER || m_loaderType == UPLOAD_ON_DEMAND_LOADER)
          {
            connSvc.enableSQLTrace("LD"+name,m_conn);
            System.out.println("HASH = LD"+name + " file name = " +fileName);
            m_loaderExtendedSQLTraceON = true;
          }
          else if(m_loaderType == STATE_FILE_LOADER)
          {
            connSvc.enableSQLTrace("LS"+name,m_conn);
            System.out.println("HASH = LS"+name + " file name = " +fileName);
            m_loaderExtendedSQLTraceON = true;
          }
          else if(m_loaderType == METADATA_FILE_LOADER)
          {
            connSvc.enableSQLTrace("LM"+name,m_conn);
            System.out.println("HASH = LM"+name + " file name = " +fileName);
            m_loaderExtendedSQLTraceON = true;
          }
        }
        else if("data".equalsIgnoreCase(s_loaderExtendedSQLTraceFileType))
        {
          if(m_loaderType == DATA_FILE_LOADER || m_loaderType == UPLOAD_ON_DEMAND_LOADER)
          {
            connSvc.enableSQLTrace("LD"+name,m_conn);
            System.out.println("HASH = LD"+name + " file name = " +fileName);
            m_loaderExtendedSQLTraceON = true;
          }
        }
        else if("severity".equalsIgnoreCase(s_loaderExtendedSQLTraceFileType))
        { 
          if(m_loaderType == STATE_FILE_LOADER)
          {
            connSvc.enableSQLTrace("LS"+ name,m_conn);
            System.out.println("HASH = LS"+name + " file name = " +fileName);
            m_loaderExtendedSQLTraceON = true;
          }
        }
        else if("metadata".equalsIgnoreCase(s_loaderExtendedSQLTraceFileType))
        { 
          if(m_loaderType == METADATA_FILE_LOADER)
          {
            connSvc.enableSQLTrace("LM"+ name,m_conn);
            System.out.println("HASH = LM"+name + " file name = " +fileName);
            m_loaderExtendedSQLTraceON = true;
          }
        }
      }
    } // Extended SQL Trace condition double check
    return m_conn;
  }


  //for mgmt_metrics_raw_table, we need to add some additional column for
  //handling default value when the incoming XML file is not properly
  //formatted and doe not contain the PK column.

  public void fixTableColumns(String tableName, HashMap columnValueList)
  {
    // Changes the caller's map, so the added keys also become part of the column list, the SQL
    // text and the binds built later. The table name is matched ignoring case, but the keys are
    // matched exactly.
    if(tableName.equalsIgnoreCase("MGMT_METRICS_RAW") )
    {
      if(!columnValueList.containsKey("KEY_VALUE"))
          columnValueList.put("KEY_VALUE" , new String(" "));
      else if (((String)columnValueList.get("KEY_VALUE")).equals(""))
          columnValueList.put("KEY_VALUE" , new String(" "));
         
      if(!columnValueList.containsKey("VALUE"))
        columnValueList.put("VALUE" , new String(""));
    }
    //handle add new column &default value for non-XDB storage

    else if(tableName.equalsIgnoreCase("MGMT_METRICS") )
    {
     if(!columnValueList.containsKey("SHORT_NAME"))
         columnValueList.put("SHORT_NAME", new String(""));
      if(!columnValueList.containsKey("KEYS_FROM_MULT_COLLS"))
         columnValueList.put("KEYS_FROM_MULT_COLLS", new String("0"));
    } 
  }

  
  public TableStatements getTableStatements(String tableName,
                  String protocolVer,
                  HashMap columnValueList,
                  String action)
                        throws SQLException
  {
    TableStatements tblStmt = null;
    Connection conn = null;
    int handlerType = DEFAULT_HANDLER;
    // The requested handler type is always one of the PL/SQL types. getHandlerInfo may still
    // return the default handler, which leads to plain INSERT/UPDATE statements, or to none at all
    // for a delete.
    if (DELETE_ACTION.equals(action))
    {
      handlerType = PLSQL_ROWSET_DELETE_HANDLER;
    }
    else
    {
      handlerType = PLSQL_ROWSET_HANDLER;
    }
    // Sorting fixes the column order, so rows carrying the same columns in any order match the
    // cached list and share the same statements.
    ArrayList sortedCurrColumnList = new ArrayList(columnValueList.keySet());
    Collections.sort(sortedCurrColumnList); 

    // Table and column names become part of the generated SQL text
    if (!isSqlName(tableName))
    {
      // For example, "MGMT_X" and "S.T" pass, while "MGMT X", "1ABC" and a non-string key throw
      // before any statement is looked up.
      throw new SQLException("Invalid table name: " + tableName);
    }
    Iterator colNames = sortedCurrColumnList.iterator();
    while (colNames.hasNext())
    {
      Object colName = colNames.next();
      if (!(colName instanceof String) || !isSqlName((String)colName))
      {
        throw new SQLException("Invalid column name: " + colName +
                               " for table: " + tableName);
      }
    }
       
    tblStmt = (TableStatements)m_tableStmtList.get(tableName);
    HandlerInfoObject hio = getHandlerInfo(tableName,
                                           protocolVer,
                                           handlerType);
    
    // Rebuilds when nothing is cached or when the column set, the handler protocol version or the
    // handler type differs. For example, cached columns [A, B] and a row with [A, B, C] force new
    // statements.
    if (tblStmt == null ||
        (! sortedCurrColumnList.equals(tblStmt.sortedColumnList)) ||
        (! hio.protocolVer.equals(tblStmt.protocolVer)) ||
        hio.handlerType != tblStmt.handlerType
       )
    {
      
      try
      {
        // Statement has changed.
        // Flush the old statements, close it and regenerate.
        flushTableStatements(tblStmt);
        closeTableStatements(tblStmt);
                    
        tblStmt = new TableStatements();
        tblStmt.tableName = tableName;
        tblStmt.sortedColumnList = sortedCurrColumnList;
        tblStmt.handlerType = hio.handlerType;
        tblStmt.protocolVer = hio.protocolVer;
        tblStmt.executeCount = 0;
        // Prepare Statements

        conn = getConnection();
        if (tblStmt.handlerType == PLSQL_ROWSET_HANDLER ||
            tblStmt.handlerType == PLSQL_ROWSET_DELETE_HANDLER)
        {
          generatePLSQLStatement(tblStmt, handlerType);
          tblStmt.plsqlCS = (CallableStatement)
                              conn.prepareCall(tblStmt.plsqlString);
        }
        else if(DELETE_ACTION.equals(action))
        {
          // A delete with no delete handler returns null without caching anything. The table's
          // previous statements were already closed above, and handleSubDocument logs the row as
          // an error.
          return null;
        }
        else
        {
          generateInsertStatement(tblStmt);
          generateUpdateStatement(tblStmt);
          generateSelectLOBStatement(tblStmt);
  
          conn = getConnection();
          tblStmt.insertPS = conn.prepareStatement(tblStmt.insertString);

          // The UPDATE is prepared only when it has both a SET column and a key column. The LOB
          // select is prepared only when it has both a LOB column and a key column.
          if (tblStmt.isUpdatePossible)
            tblStmt.updatePS =
              conn.prepareStatement(tblStmt.updateString);
          if (tblStmt.hasLOBColumns)
            tblStmt.selectLOBPS =
              conn.prepareStatement(tblStmt.selectLOBString);
        }
      }
      finally
      {
        // The log runs even when preparing fails, but the statements are cached only after
        // success.
        if(m_log.isDebugEnabled())
        {
          m_log.debug("Created SQL for table: " + tableName);
          m_log.debug("Created PLSQL : " + tblStmt.plsqlString);
        }
      }

      // Adding an entry may evict the least recently used table, whose statements objectRemoved
      // then closes.
      m_tableStmtList.put(tableName, tblStmt);
    }
    return tblStmt;
  }
  
  
  // Checks that the name consists of nonquoted SQL identifiers,
  // optionally separated by dots
  private static boolean isSqlName(String name)
  {
    // Every dot-separated part must start with a letter and continue with letters, digits, '_',
    // '$' or '#'. Splitting with limit -1 keeps empty parts, so "A.", ".A" and "A..B" fail, while
    // "S.T$X_1" passes. Quoted names never pass.
    if (name == null)
      return false;
    String[] parts = name.split("\\.", -1);
    for (int i = 0; i < parts.length; i++)
    {
      String part = parts[i];
      if (part.length() == 0 || !Character.isLetter(part.charAt(0)))
        return false;
      for (int j = 1; j < part.length(); j++)
      {
        char c = part.charAt(j);
        if (!Character.isLetterOrDigit(c) && c != '_' && c != '$' && c != '#')
          return false;
      }
    }
    return true;
  }

public boolean isNonBatchStmnt(TableStatements tblStmt)
  {
  	// True for the error, severity, violation and long-text tables (ignoring case) and for any
  	// statement with LOB columns. handleSubDocument then sets a batch size of 1, so each of these
  	// rows is sent when it is executed.
  	if (tblStmt.tableName.equalsIgnoreCase(MGMT_METRIC_ERRORS) ||
        tblStmt.tableName.equalsIgnoreCase(MGMT_SEVERITY)   ||
        tblStmt.tableName.equalsIgnoreCase(MGMT_VIOLATIONS) ||
        tblStmt.tableName.equalsIgnoreCase(MGMT_LONG_TEXT)  ||
        tblStmt.hasLOBColumns 
      )
   {
    return true;
   }
   else
    return false;

   }

   
// Sets the Oracle update batch size on the statements of the table.

public void setStatementsBatchSize(TableStatements tblStmt, int executeBatchSize)
         throws SQLException
  {
  	try
    {
    // With Oracle update batching, rows are queued until the batch size is reached or sendBatch is
    // called. PL/SQL tables set the size on the call; other tables set it on the insert and, when
    // prepared, on the update. The LOB select is not batched.
    if (tblStmt.handlerType == PLSQL_ROWSET_HANDLER ||
        tblStmt.handlerType == PLSQL_ROWSET_DELETE_HANDLER)
    {
      ((OracleCallableStatement)tblStmt.plsqlCS).setExecuteBatch(executeBatchSize);
    }
    else
    {
      ((OraclePreparedStatement)tblStmt.insertPS).setExecuteBatch(executeBatchSize);
      if (tblStmt.isUpdatePossible)
      {
        ((OraclePreparedStatement)tblStmt.updatePS).setExecuteBatch(executeBatchSize);
      }
    }
    }
     catch(Throwable e)
	 {
	  throw e;	
	 }

  }
  

  public void flushAllStatements() throws SQLException
  {
    // Sends the queued rows of every cached table to the server without committing. A failure on
    // one table throws, and the tables after it are not sent. The loop runs over a copy of the key
    // set.
    OraclePreparedStatement ops = null;
    OracleCallableStatement ocs = null;
    TableStatements tStmt = null;
    String tableName = null;
    // row counts sent during the flush
    int insertRowsSent = 0;
    int updateRowsSent = 0;
    if(m_tableStmtList == null || m_tableStmtList.keySet() == null)
      return;

    ArrayList tableNameList = new ArrayList(m_tableStmtList.keySet());
    Iterator tblList = tableNameList.iterator();

    while(tblList.hasNext())
    {
      tableName = (String)tblList.next();
      tStmt = (TableStatements)m_tableStmtList.get(tableName);
      if(tStmt.handlerType == PLSQL_ROWSET_HANDLER ||
          tStmt.handlerType == PLSQL_ROWSET_DELETE_HANDLER)
      {
        ocs = (OracleCallableStatement)tStmt.plsqlCS;
        ocs.sendBatch();
      }
      else
      {
        ops = (OraclePreparedStatement)tStmt.insertPS;
        insertRowsSent = ops.sendBatch();
        if(tStmt.isUpdatePossible)
        {
          ops = (OraclePreparedStatement)tStmt.updatePS;
          updateRowsSent = ops.sendBatch();
        }
      }
      if(m_log.isDebugEnabled() && (insertRowsSent > 0 || updateRowsSent > 0))
        m_log.debug("Rows updated during flushing for table "+tableName+" insert = "+insertRowsSent + " update = " + updateRowsSent);
      
    }
  }
  
  public void deleteAllLOBFiles(HashMap lobList,
                                HashMap columnValues)
  {
    // LOB column values hold file names in the clob directory. For each column whose uppercased
    // name is in lobList, the named file is deleted; null or blank names are skipped. Errors are
    // swallowed per column, so one bad entry does not stop the rest.
    File file = null;
    String columnName = null;
    Iterator itrColumnList = columnValues.keySet().iterator();
    String fileName = "";

    while(itrColumnList.hasNext())
    {
      columnName = (String)itrColumnList.next();
      if( lobList.containsKey(columnName.toUpperCase()) )
      {

        try {
             fileName = (String)columnValues.get(columnName);
             if(fileName != null && !fileName.trim().equals(""))
             {
                 file = getLOBFile(fileName);
	             file.delete();
             }
	} catch (Exception ioe){ /* ignore and go on with the remaining columns */}
      }
    }
  }
  
  public OracleCallableStatement getCallableStatement (String sql)
  throws SQLException
  {
  // Each SQL text is prepared once and then reused. closeAllStatements closes and removes the
  // entries, so after a connection reset the next call prepares the statement on the new
  // connection.
  OracleCallableStatement cstmt = (OracleCallableStatement)m_callableStmtList.get (sql);

  if (cstmt == null)
    {
    // Prepare the statement
    cstmt = prepareCallableStatement (sql);

    // Add to the list
    m_callableStmtList.put (sql, cstmt);
    }

  return cstmt;
  }

private OracleCallableStatement prepareCallableStatement (String sql)
  throws SQLException
  {
	OracleCallableStatement cstmt = null; 
	Connection conn = null;
    try
    {
      // Nothing is closed here; the statement belongs to m_callableStmtList from then on.
      conn = getConnection();
      cstmt = (OracleCallableStatement)
      conn.prepareCall(sql);
    }
    finally
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Created Callable Statement for : "+ sql);
    }
    return cstmt;
  }

  public void closeAllStatements()
  {
    TableStatements tStmt = null;
    // Iterates over copies of the key sets because closeTableStatements and remove delete entries
    // from the same maps during the loop.
    if(m_tableStmtList != null && m_tableStmtList.keySet() != null)
    {
      ArrayList tableNameList = new ArrayList(m_tableStmtList.keySet());
      Iterator tblList = tableNameList.iterator();
      String tableName;
      while(tblList.hasNext())
      {
        tableName = (String)tblList.next();
        tStmt = (TableStatements)m_tableStmtList.get(tableName);
        closeTableStatements(tStmt);
      }
    }
    
    OracleCallableStatement cStmt = null;
    if(m_callableStmtList != null)
    {
      ArrayList callStmtList = new ArrayList(m_callableStmtList.keySet());
      Iterator csList = callStmtList.iterator();
      String csSql;
      while(csList.hasNext())
      {
        csSql = (String)csList.next();
        cStmt = (OracleCallableStatement)m_callableStmtList.get(csSql);
        JDBCUtil.close(cStmt);
        m_callableStmtList.remove(csSql);
        if(m_log.isDebugEnabled())
          m_log.debug("Closing callable statement for SQL - "+ csSql);
      }
    } 
  }

  private void closeTableStatements(TableStatements tblStmt)
  {
    if (tblStmt != null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Closing Statements for table: " + tblStmt.tableName +
                    " executions done = "+ tblStmt.executeCount);

      // Closes only the statements that the flags say were prepared, then removes the table entry.
      // Pending batched rows are not sent here; flushTableStatements does that.
      if (tblStmt.handlerType == PLSQL_ROWSET_HANDLER ||
        tblStmt.handlerType == PLSQL_ROWSET_DELETE_HANDLER)
      {
        JDBCUtil.close(tblStmt.plsqlCS);
      }
      else
      {
        JDBCUtil.close(tblStmt.insertPS);
 
        
        if (tblStmt.isUpdatePossible)
        {
          JDBCUtil.close(tblStmt.updatePS);
        }
        if (tblStmt.hasLOBColumns)
        {
          JDBCUtil.close(tblStmt.selectLOBPS);
        }
      }
      m_tableStmtList.remove(tblStmt.tableName);
    }
  }

  private void flushTableStatements(TableStatements tblStmt)
  {
    if (tblStmt != null)
    {
      if(m_log.isDebugEnabled())
        m_log.debug("Flushing Statements for table: " + tblStmt.tableName);
      
      // Errors are logged and swallowed, so getTableStatements goes on to rebuild even when
      // sending the old batch fails.
      if (tblStmt.handlerType == PLSQL_ROWSET_HANDLER ||
        tblStmt.handlerType == PLSQL_ROWSET_DELETE_HANDLER)
      {
        try
        {
          ((OracleCallableStatement)tblStmt.plsqlCS).sendBatch();
        }
        catch(SQLException ex)
        {
          m_log.error("Error while flushing plsql statement"+ ex);
        }
      }
      else
      {
        try
        {
          ((OraclePreparedStatement)tblStmt.insertPS).sendBatch();
        }
        catch(SQLException ex)
        {
          m_log.error("Error while flushing insert statement"+ ex);
        }
        if (tblStmt.isUpdatePossible)
        {
          try
          {
            ((OraclePreparedStatement)tblStmt.updatePS).sendBatch();
          }
          catch(SQLException ex)
          {
            m_log.error("Error while flushing update statement"+ ex);
          }
        }
      }
    }
  }

  public void resetConnection()
  {
    // A soft reset unless a lock is held, in which case the two-argument method switches to a hard
    // reset.
    resetConnection(false);
  }

  public void resetConnection(boolean hardReset)
  {
    // Statements are closed first because they belong to the connection being dropped, and the
    // session marker is blanked. A soft reset closes the connection through JDBCUtil.close. A hard
    // reset uses the Oracle close with a flag value and clears the trace marker, so the next
    // connection is traced again. m_conn is set to null even when closing fails.
    if (m_conn == null)
      return;  // no need to reset connection again if it's already null
		
    if(getHoldingLock())    // reset some non-transaction but session related stuff 
	  {               // which is normally cleared when transaction ends
                          // i.e release of dbms lock
      hardReset = true;
	  m_holdingLock = false;
	  }
	  
    try
    {
      // Need to clear current statements since it's the
      // connection we're resetting
      closeAllStatements();
      clearDBMSApplication();
    }
    catch (SQLException sqle)
    {
      m_log.warn("SQLException caught while resetting connection " +
        sqle.getMessage());
		}
	  finally
  	  {
      if (hardReset)
      {
        try
        {
          ((OracleConnection)m_conn).close(4096);
        }
        catch (SQLException e)
        {
          m_log.warn("SQLException caught while resetting connection " +
           e.getMessage());
        }
        m_loaderExtendedSQLTraceON = false; // last data loader connection is lost 
      }
      else
      {
        JDBCUtil.close(m_conn);
      }
      m_conn = null;
    }
  }

  public void refreshConnection() throws SQLException
  {
    // With the deadline left at 0 (non-data loaders), every call refreshes; with Long.MAX_VALUE,
    // no call does. After a hard reset, getConnection sets a fresh deadline for data loaders.
    if(System.currentTimeMillis() > m_connRefreshTime)
    {
      if(m_log.isDebugEnabled())
      {
		m_log.debug("Refreshing connection...");
      }
      resetConnection(true);
	  getConnection();
    }
  }
  
  private long getConnRefreshTime() throws SQLException
  {
    // Only enterprise mode on a clustered repository gets a finite deadline. With the default
    // bounds of 900 and 1800 s, the interval is 900000 + nextInt(900000), which is 900000 to
    // 1799999 ms from now. The shared generator is seeded with the OMS id, so each new connection
    // draws the next value of that OMS's fixed sequence.
    if(EMServletUtil.isEnterpriseMode(m_svltCtxt) && isReposOnRAC())
    {
      if(s_refreshTimeGenerator == null)
      {
        OMSHeartbeatRecorder recorder 
          = (OMSHeartbeatRecorder)ServiceUtil.getService(m_svltCtxt,
            													 OMSHeartbeatRecorder.class.getName());
		long omsFailoverID = recorder.getOMSId();
        s_refreshTimeGenerator = new Random(omsFailoverID);
      }
      long refreshInt = s_minConnRefreshTime*1000 + s_refreshTimeGenerator.nextInt((s_maxConnRefreshTime-s_minConnRefreshTime)*1000);
  	if(m_log.isDebugEnabled())
          {
      	    m_log.debug("Connection will be refreshed in " + refreshInt + "ms");
          }
      return System.currentTimeMillis()+refreshInt;
    }
    else
		return Long.MAX_VALUE;
  
  }
  
  private boolean isReposOnRAC() throws SQLException
  {
  	// Reads the cluster_database parameter once. "TRUE" in any letter case means clustered; any
  	// other value, or null, means not clustered. The static result applies to every context.
  	if(s_isReposOnRAC == null)
    {
      EMConnection conn = (EMConnection)getConnection();
      String val = conn.getDatabaseParameter("cluster_database");
      s_isReposOnRAC = new Boolean("TRUE".equalsIgnoreCase(val));
      if(m_log.isDebugEnabled())
      {
        m_log.debug("isReposOnRAC="+s_isReposOnRAC);
      }
    }
    return s_isReposOnRAC.booleanValue();
  }
  
  // Roll back any pending changes on the connection.
  public void forceRollback()
  {
  	// Nothing happens when there is no connection.
  	if (m_conn != null)
  	{
  	 JDBCUtil.forceTransactionRollback(m_conn);
  	 }  
  }

  private void rollbackTransaction(boolean txnDone)
  {
    // Rolls back only when the caller's work did not complete, so a successful read is left as it
    // is.
    if(!txnDone)
      forceRollback();
  	
  }
 
	
  public void clearAllStatements() throws SQLException
  {
    OraclePreparedStatement ops = null;
    OracleCallableStatement ocs = null;
    TableStatements tStmt = null;
    String tableName = null;
		
    // Discards queued but unsent rows from every cached statement. loadFromStream calls this
    // before rolling back, so a later flush cannot send those rows.
    if(m_tableStmtList == null || m_tableStmtList.keySet() == null)
      return;

    ArrayList tableNameList = new ArrayList(m_tableStmtList.keySet());
    Iterator tblList = tableNameList.iterator();

    while(tblList.hasNext())
    {
      tableName = (String)tblList.next();
      tStmt = (TableStatements)m_tableStmtList.get(tableName);
      if(tStmt.handlerType == PLSQL_ROWSET_HANDLER ||
          tStmt.handlerType == PLSQL_ROWSET_DELETE_HANDLER)
      {
        ocs = (OracleCallableStatement)tStmt.plsqlCS;
        ocs.clearBatch();
      }
      else
      {
        ops = (OraclePreparedStatement)tStmt.insertPS;
        ops.clearBatch();
        if(tStmt.isUpdatePossible)
        {
          ops = (OraclePreparedStatement)tStmt.updatePS;
          ops.clearBatch();
        }
      }
    }
  }
  
  public void setupForLoading() throws SAXException, SQLException
  {
    // Must be called before loadFromStream, which uses m_splitter. Each call replaces the
    // splitter.
    m_splitter =
      new XMLDocumentSplitter(this);
  }

  public void loadFromStream(File fileName, InputStream inStream,
    int executeBatchSize) throws RetryLoadException, Exception
  {
    long startTime = 0;
    long totalTimeInMillis = 0;
    Connection conn = null;
    // Per-file state is reset here, so error flags and row counts refer to this file only.
    m_loadFile = fileName;
    m_inpStream = inStream;
    m_rowsProcessed = 0;
    m_fileHasErrors = false;
    m_fileErrorCnt = 0;
    startTime = System.currentTimeMillis();
      
    //Assume  there are no errors till it is proved..
    boolean noErrors = true;  
    try
    {
      conn = getConnection();
      // Sets the connection's default batch size when batching is on; handleSubDocument later sets
      // the size per statement.
      if(s_batchingEnabled)
        ((OracleConnection)conn).setDefaultExecuteBatch(executeBatchSize);

      // The splitter drives the whole parse and calls handleSubDocument for each row, so every
      // insert for the file runs inside this try.
      m_splitter.split(inStream, executeBatchSize);
    }
    catch (RetryLoadException rle)
    {
	  // Rethrown unchanged; the finally block still clears the batches and rolls back first.
	  noErrors = false;
		 throw rle;
    }
    catch (DiscardLoadException dle)
    {
	  // Ends the load quietly; the finally block still rolls back and discards the buffered
	  // metrics.
	  noErrors = false;
      return;
    }
    catch (Exception ex)
    {
	  noErrors = false;
      // For errors XMLLoader does not treat as recoverable, onEndUpload runs. If that also fails,
      // the first error is logged and recorded, and the second error is thrown instead.
      if (!XMLLoader.isRecoverable(ex))
      {
        try
        {
          // We need to move the file explicitly on the endUpload
          m_splitter.onEndUpload();
        }
        catch (Exception ex2)
        {
          m_log.error(ex, ex);
          logLoadError(ex, "");
          
          throw ex2;
        }
      }

      throw ex;
    }
    finally
    {
      long currentMetricsTime = 0;
      long stringMetricsTime = 0;
      if (conn != null)
      {
        // On success the row data is committed first and the metric caches are flushed afterwards,
        // then committed in turn.
        if(noErrors)
        {
          // The first commit makes the row data durable before the metric procedures run. Their
          // failures are logged inside the flush methods and do not undo it.
          conn.commit();
          stringMetricsTime = System.currentTimeMillis();
          flushStringMetrics();
          stringMetricsTime = System.currentTimeMillis() - stringMetricsTime;
          currentMetricsTime = System.currentTimeMillis();
          flushCurrentMetrics();
          currentMetricsTime = System.currentTimeMillis() - currentMetricsTime;
          conn.commit();
        }
	    else //Rollback the transactions
		{
          // Rows still queued in batches are cleared before the rollback, and the buffered metrics
          // are dropped so they do not carry over into the next file.
          clearAllStatements();
		  conn.rollback();
          resetMetrics();
        }
      }
      totalTimeInMillis = System.currentTimeMillis() - startTime;
      if (m_log.isInfoEnabled())
      {
        m_log.info("Finished loading " + getLoadFileName() + ((noErrors) ? "" : " with errors")+
                   " batch size : " + executeBatchSize + " rows processed : " + m_rowsProcessed +
                   " Time Spent in Loading(ms):" + totalTimeInMillis);
      }
      if(noErrors)
	  {				
        // Statistics are recorded only on success. The CACHED counts are the rows sent to the
        // procedures; the plain counts are every row that was cached.
        LoadCoordinator.updatePerfStats(getLoaderName(), "RECORDS", m_rowsProcessed, totalTimeInMillis);
        LoadCoordinator.updatePerfStats(getLoaderName(), "FILES", 1L, totalTimeInMillis);
        if(m_cachedCurrentMetricsCount > 0)
        {
          LoadCoordinator.updatePerfStats(getLoaderName(), "CURRENT_METRICS_CACHED", m_cachedCurrentMetricsCount, currentMetricsTime);
          LoadCoordinator.updatePerfStats(getLoaderName(), "CURRENT_METRICS", m_currentMetricsCount, 0L);
        }
        if(m_cachedStringMetricsCount > 0)
        {
          LoadCoordinator.updatePerfStats(getLoaderName(), "STRING_METRICS_CACHED", m_cachedStringMetricsCount, stringMetricsTime);
          LoadCoordinator.updatePerfStats(getLoaderName(), "STRING_METRICS", m_stringMetricsCount, 0L);
        }
        if(m_splitter.isConfigCollection())
          LoadCoordinator.updatePerfStats(getLoaderName(), "RECORDS_ECM", m_rowsProcessed , totalTimeInMillis);

        
        resetMetrics();
      }
      // With tracing on, the connection is hard reset after every file, so the next file's trace
      // gets its own identifier.
      if(m_loaderExtendedSQLTraceON)
      {
        resetConnection(true); 
      }
    }
  }
  
  /**
   * m_currentMetricsCount and m_stringMetricsCount count every cached row.
   * m_cachedStringMetricsCount counts the entries in the string lists and sizes the flush arrays.
   * flushCurrentMetrics sets m_cachedCurrentMetricsCount to the number of distinct keys.
   */
  private int m_currentMetricsCount = 0;
  private int m_stringMetricsCount = 0;
  private int m_cachedCurrentMetricsCount = 0;
  private int m_cachedStringMetricsCount = 0;
  
  private boolean cacheMetrics(HashMap columnValueList)
  {
    // The key is targetGuid_metricGuid_keyValue, and a later row with the same key replaces the
    // earlier one. Returns true only for a non-empty STRING_VALUE, which makes handleSubDocument
    // skip the table insert; numeric rows are both kept here and inserted. For example, three rows
    // with strings "up", "up", "down" give the list ["up", "down"], m_stringMetricsCount 3 and
    // m_cachedStringMetricsCount 2.
    boolean rValue = false;
    MetricInfo cmi = new MetricInfo();
    cmi.targetGuid = (String)columnValueList.get("TARGET_GUID");
    cmi.metricGuid = (String)columnValueList.get("METRIC_GUID");
    cmi.keyValue = (String)columnValueList.get("KEY_VALUE");
    cmi.collectionTimestamp = (String)columnValueList.get("COLLECTION_TIMESTAMP");
    cmi.value = (String)columnValueList.get("VALUE");
    cmi.stringValue = (String)columnValueList.get("STRING_VALUE");
    String key = cmi.targetGuid + "_" + cmi.metricGuid + "_" + cmi.keyValue;
    
    m_currentMetricsCount ++ ;
    
    m_currentMetricsData.put(key, cmi);
    if(cmi.stringValue != null && !cmi.stringValue.equals(""))
    {
      m_stringMetricsCount ++;
      rValue = true;
      if(!m_stringMetricsData.containsKey(key))
      {
        ArrayList al = new ArrayList();
        al.add(cmi);
        m_stringMetricsData.put(key, al);
        m_cachedStringMetricsCount ++ ;
      }
      else
      {
        ArrayList al = (ArrayList)m_stringMetricsData.get(key);
        MetricInfo omi = (MetricInfo)al.get(al.size() - 1);
        if(!omi.stringValue.equals(cmi.stringValue))
        {
          al.add(cmi);
          m_cachedStringMetricsCount ++ ;
        }
        else
        {
          if(m_log.isInfoEnabled())
            m_log.info("String value is the same");
        }
      }
    }
    return rValue;
  }
  
  private void flushStringMetrics()
  {
    // Flattens every list into five parallel arrays in map order, sized by
    // m_cachedStringMetricsCount, and passes them as Oracle collections in one procedure call.
    // Errors are logged, not thrown. The map is cleared either way, while the counters remain for
    // the statistics until resetMetrics.
    int size = m_stringMetricsData.size();
    if(size > 0)
    {
      MetricInfo data = null;
      Object[] targetGuids = new Object[m_cachedStringMetricsCount];
      Object[] metricGuids = new Object[m_cachedStringMetricsCount];
      Object[] keyValues = new Object[m_cachedStringMetricsCount];
      Object[] timestamps = new Object[m_cachedStringMetricsCount];
      Object[] stringValues = new Object[m_cachedStringMetricsCount];

      Iterator i = m_stringMetricsData.values().iterator();
      int j = 0;

      while(i.hasNext())
      {
        ArrayList al = (ArrayList)i.next();
        for(int arrayCount = 0; arrayCount < al.size(); arrayCount++)
        {
          data = (MetricInfo)al.get(arrayCount);
          targetGuids[j] = data.targetGuid;
          metricGuids[j] = data.metricGuid;
          keyValues[j] = data.keyValue;
          timestamps[j] = data.collectionTimestamp;
          stringValues[j] = data.stringValue;
          j++;
        }
      }

      OracleCallableStatement stmt = null;
      Connection conn = null;

      try
      {

        conn = getConnection();

        stmt = getCallableStatement(UPDATE_STRING_METRICS_SQL);
        stmt.clearParameters();

        ArrayDescriptor arrayDescString =
          ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        ArrayDescriptor arrayDescLargeString =
          ArrayDescriptor.createDescriptor("SMP_EMD_LARGE_STRING_ARRAY", conn);
                    
        ARRAY targets = new ARRAY(arrayDescString, conn, targetGuids);
        ARRAY metrics = new ARRAY(arrayDescString, conn, metricGuids);
        ARRAY keys = new ARRAY(arrayDescString, conn, keyValues);
        ARRAY times = new ARRAY(arrayDescString, conn, timestamps);
        ARRAY dataSValues = new ARRAY(arrayDescLargeString, conn, stringValues);
                    
        stmt.setARRAY(1, targets);
        stmt.setARRAY(2, metrics);
        stmt.setARRAY(3, keys);
        stmt.setARRAY(4, times);
        stmt.setARRAY(5, dataSValues);
        stmt.execute();
      }
      catch(Exception e)
      {
        m_log.error("Error updating string Metric Histroy:" + e, e);
      }
      finally
      {
        m_stringMetricsData.clear();
      }
    }
  }
  
  private void flushCurrentMetrics()
  {
    // Sends one element per distinct key in six parallel arrays. Numeric values use
    // SMP_EMD_STRING_ARRAY and string values use the large-string type.
    // m_cachedCurrentMetricsCount is set to the key count even when the call fails.
    int size = m_currentMetricsData.size();
    if(size > 0)
    {
      MetricInfo data = null;
      Object[] targetGuids = new Object[size];
      Object[] metricGuids = new Object[size];
      Object[] keyValues = new Object[size];
      Object[] timestamps = new Object[size];
      Object[] values = new Object[size];
      Object[] stringValues = new Object[size];

      Iterator i = m_currentMetricsData.values().iterator();
      int j = 0;

      while(i.hasNext())
      {
        data = (MetricInfo)i.next();
        targetGuids[j] = data.targetGuid;
        metricGuids[j] = data.metricGuid;
        keyValues[j] = data.keyValue;
        timestamps[j] = data.collectionTimestamp;
        values[j] = data.value;
        stringValues[j] = data.stringValue;
        j++;
      }

      OracleCallableStatement stmt = null;
      Connection conn = null;

      try
      {
        conn = getConnection();

        stmt = getCallableStatement(UPDATE_CURRENT_METRICS_SQL);
        stmt.clearParameters();

        ArrayDescriptor arrayDescString =
          ArrayDescriptor.createDescriptor("SMP_EMD_STRING_ARRAY", conn);
        ArrayDescriptor arrayDescLargeString =
          ArrayDescriptor.createDescriptor("SMP_EMD_LARGE_STRING_ARRAY", conn);
                        
        ARRAY targets = new ARRAY(arrayDescString, conn, targetGuids);
        ARRAY metrics = new ARRAY(arrayDescString, conn, metricGuids);
        ARRAY keys = new ARRAY(arrayDescString, conn, keyValues);
        ARRAY times = new ARRAY(arrayDescString, conn, timestamps);
        ARRAY dataValues = new ARRAY(arrayDescString, conn, values);
        ARRAY dataSValues = new ARRAY(arrayDescLargeString, conn, stringValues);

        stmt.setARRAY(1, targets);
        stmt.setARRAY(2, metrics);
        stmt.setARRAY(3, keys);
        stmt.setARRAY(4, times);
        stmt.setARRAY(5, dataValues);
        stmt.setARRAY(6, dataSValues);
        stmt.execute();
      }
      catch(Exception e)
      {
        m_log.error("Error updating Current Metrics:" + e, e);
      }
      finally
      {
          m_cachedCurrentMetricsCount = size;
          m_currentMetricsData.clear();
      }
    }
  }
  
  private void resetMetrics()
  {
    // Clears both buffers and all four counters. Runs after the statistics are recorded on
    // success, and on every rollback.
    m_currentMetricsData.clear();
    m_cachedCurrentMetricsCount = 0;
    m_currentMetricsCount = 0;
    m_stringMetricsData.clear();
    m_cachedStringMetricsCount = 0;
    m_stringMetricsCount = 0;
  }
  
  private void preProcessValues(String tableName,
                                HashMap columnValueList)
  {
    // For MGMT_CREDENTIALS2, CREDENTIAL_VALUE is decrypted by Crypt with CREDENTIAL_GUID as the
    // second argument and written back into the map, so the decrypted text is what gets bound.
    // Rows without a value are left as they are.
    if(tableName.equalsIgnoreCase("MGMT_CREDENTIALS2"))
    {
      String credGuid = (String)columnValueList.get("CREDENTIAL_GUID");
      String credValue = (String)columnValueList.get("CREDENTIAL_VALUE");
      if(credValue != null)
      {
        credValue = new Crypt().decrypt(credValue, credGuid);
        columnValueList.put("CREDENTIAL_VALUE", credValue);
      }
    }
  }
  
  // ================================================
  // = Methods for handling Multiple inserts START  =
  // ================================================
  public void handleSubDocument(String version,
                                String protocolVer,
                                String tableName,
                                int executeBatchSize,
                                HashMap columnValueList,
                                String action)
    throws RetryLoadException, SQLException, Exception
  {
    Connection conn = null;
    TableStatements tblStmt = null;
    PreparedStatement insertStatement = null;
    ArrayList sortedColumnList = null;
    try
    {
      // The order matters. Defaults are added before the column list is taken, metric rows may be
      // diverted into the cache before any statement exists, and decryption runs after the
      // statements are chosen but before binding.
      fixTableColumns(tableName, columnValueList);
      if(tableName.equals("MGMT_METRICS_RAW") && 
          cacheMetrics(columnValueList))
        return;
      
      conn = getConnection();
      tblStmt = getTableStatements(tableName,
                                   protocolVer,
                                   columnValueList,
                                   action);
      // A null result occurs only for a delete with no delete handler; the row is logged as an
      // error and skipped.
      if (tblStmt == null &&
          DELETE_ACTION.equals(action))
      {
        logLoadError(null, " Unable to delete rows for this table as "+
          " No delete PL/SQL rowset handler registered for table : " + tableName);
         
        return;   
      }
     
      if (s_batchingEnabled)
      {
      
		if (isNonBatchStmnt(tblStmt))
			setStatementsBatchSize(tblStmt,1);
		else
			setStatementsBatchSize(tblStmt,executeBatchSize);

      }
      // Uses the same sorted order as getTableStatements, so bind positions line up with the
      // column order used to build the SQL.
      sortedColumnList = new ArrayList(columnValueList.keySet());
      Collections.sort(sortedColumnList);
      preProcessValues(tableName, columnValueList);

      // executeCount is only reported in the log when the statements close.
      tblStmt.executeCount++;

      if (tblStmt.handlerType == PLSQL_ROWSET_HANDLER ||
        tblStmt.handlerType == PLSQL_ROWSET_DELETE_HANDLER)
      {
        bindPLSQLValues(tableName,
                        tblStmt.plsqlCS,
                        columnValueList,
                        sortedColumnList);
        // The handler receives the column list from the splitter rather than the map passed in.
        m_plsqlHandler.handleRow(version,
                                 protocolVer,
                                 tableName,
                                 m_splitter.getColumnValueList(),
                                 action);
      }
      else
      {
        bindInsertValues(tableName,
                         tblStmt.insertPS,
                         columnValueList, 
                         sortedColumnList);

        if (tblStmt.isUpdatePossible)
          bindUpdateValues(tableName,
                           tblStmt.updatePS,
                           columnValueList, sortedColumnList);

        if (tblStmt.hasLOBColumns)
          bindSelectLOBValues(tableName,
                            tblStmt.selectLOBPS,
                            columnValueList,
                            sortedColumnList);

        m_handler.handleRow(version,
                            protocolVer,
                            tableName,
                            m_splitter.getColumnValueList());
      }
      m_rowsProcessed++ ;

      // Commits every m_commitInterval rows, counted across the whole file. For example, an
      // interval of 50 commits after rows 50, 100 and 150, and loadFromStream commits the
      // remainder.
      if ((m_rowsProcessed % m_commitInterval) == 0)
      {
        conn.commit();
      }
    }
    catch(SQLException ex)
    {
      int sql_errcode = ex.getErrorCode();
      // Codes 1 and 20601 on a default-handler statement with a batch size above 1 are treated as
      // primary-key errors and become RetryLoadException. Any other SQL error, or one at batch
      // size 1, is rethrown unchanged.
      if (executeBatchSize > MIN_BATCH_SIZE &&
        tblStmt != null &&
        tblStmt.handlerType == DEFAULT_HANDLER &&
        (sql_errcode == 1 ||
         sql_errcode == 20601))
      {
        if (m_log.isInfoEnabled())
        {
          m_log.info("PK Error returned on batch larger than 1. Exception is: " +
            ex.toString());
        }
        throw new RetryLoadException("PK Error returned on batch larger than 1.",
          ex);
      }
      else
        throw ex;
    }
		 
  }

 private HandlerInfoObject getHandlerInfo(String tableName,
    String protocolVer, int handlerType) throws SQLException
  {
	// Handler keys are the protocol version text followed by the type number; for example, version
	// "2" with PLSQL_ROWSET_HANDLER gives "21". Lookup tries the exact version, then the
	// single-space version (key " 1"), then the default handler. A table with no handler rows gets
	// the default directly.
	HandlerInfoObject hio = s_dfltHandler;
    
    TableObject to = getTableObject(tableName);
    if (to.handlers != null)
    {
      hio = (HandlerInfoObject)to.handlers.get(protocolVer + handlerType);
      if (hio == null)
        hio = (HandlerInfoObject)to.handlers.get(" " + handlerType);
      if(hio == null)
      {
        hio = s_dfltHandler;
      }
    }
    return hio;
  }


  private void generateInsertStatement(TableStatements tStmt)
    throws SQLException
  {
    TableObject to = getTableObject(tStmt.tableName);

    generateInsertStatement(tStmt, to);
  }

  private void generateInsertStatement(TableStatements tStmt, TableObject to)
  {
    // Key columns with a non-NULL default bind through NVL, so a null value falls back to the
    // default. LOB columns get empty_clob() or empty_blob() and no placeholder. For example, A as
    // a key with default 0, B plain and C a clob give "INSERT INTO T(A, B, C) VALUES ( NVL(?, 0),
    // ?,empty_clob())", with three columns and two binds.
    boolean firstIteration = true;
    StringBuffer insertString = new StringBuffer();
    StringBuffer columnNameList = new StringBuffer();
    StringBuffer columnValueList = new StringBuffer();
    String columnName;
    TableColumnObject tco = null;
    Iterator columnList = tStmt.sortedColumnList.iterator();
    while (columnList.hasNext())
    {
      columnName = (String)columnList.next();

      if (!firstIteration)
      {
        columnNameList.append(", ");
        columnValueList.append(",");
      }
      columnNameList.append(columnName.toUpperCase());

      if (to.pkColumnList.containsKey(columnName.toUpperCase()))
      {
        tco = (TableColumnObject)to.pkColumnList.get(columnName.toUpperCase());
        if(tco.defaultValue != null &&
                  ! "NULL".equalsIgnoreCase(tco.defaultValue))
        {
          columnValueList.append(" NVL(?, "+tco.defaultValue+")");
        }
        else 
              columnValueList.append(" ?");
        
      }
      else if (to.lobColumnList.containsKey(columnName.toUpperCase()))
      {
        if (((TableColumnObject)to.lobColumnList.
            get(columnName.toUpperCase())).columnType.equalsIgnoreCase("clob"))
          columnValueList.append("empty_clob()");
        else
          columnValueList.append("empty_blob()");
      }
      else
        columnValueList.append(" ?");
      firstIteration = false;
    }

    insertString.append("INSERT INTO ").
      append(tStmt.tableName).
      append("(").
      append(columnNameList).
        append(")").append(" VALUES ").
        append("(").
        append(columnValueList).
        append(")");

    tStmt.insertString = insertString.toString();
  }

  private void generateUpdateStatement(TableStatements tStmt)
    throws SQLException
  {
    TableObject to = getTableObject(tStmt.tableName);

    generateUpdateStatement(tStmt, to);
  }

  private void generateUpdateStatement(TableStatements tStmt, TableObject to)
  {
    boolean setClauseStart = false;
    boolean whereClauseStart = false;
    // SET holds each non-key column, with LOB columns reset to empty locators. WHERE holds every
    // key column of the table, whether or not the row supplies it. RAW keys are compared through
    // HEXTORAW, and other keys through NVL when they have a default. The text is always stored,
    // but it is marked usable only when both clauses have content, so a row of key columns only
    // gets no UPDATE.
    StringBuffer updateString = new StringBuffer("UPDATE ");
    StringBuffer whereClause = new StringBuffer(" WHERE ");
    StringBuffer setClause = new StringBuffer(" SET ");
    StringBuffer selectClause = new StringBuffer();
    String columnName, keyName;
    TableColumnObject tco = null;

    Iterator columnList = tStmt.sortedColumnList.iterator();

    while (columnList.hasNext())
    {
      columnName = (String)columnList.next();

      if (!to.pkColumnList.containsKey(columnName.toUpperCase()))
      { // this is not a primary key column. Needs to part of SET clause
        if (setClauseStart)
          setClause.append(", ");
        setClause.append(columnName.toUpperCase());
        if (to.lobColumnList.containsKey(columnName.toUpperCase()))
        {
          if (((TableColumnObject)to.lobColumnList.get(columnName.toUpperCase())).
              columnType.equalsIgnoreCase("clob"))
            setClause.append("= empty_clob() ");
          else
            setClause.append("= empty_blob() ");
        }
        else
          setClause.append("= ? ");
        setClauseStart = true;
      }
    }

    // Iterates the key map of the cached TableObject. bindUpdateValues and bindSelectLOBValues
    // walk the same map, so the placeholder order matches.
    Iterator keys = to.pkColumnList.keySet().iterator();
    while (keys.hasNext())
    { // this is a primary key columns. Needs to part of WHERE clause
      keyName = (String)keys.next();
      tco = (TableColumnObject)to.pkColumnList.get(keyName);
      
      if (whereClauseStart)
        whereClause.append("AND ");
      whereClause.append(keyName);
      
      if (tco.columnType.equalsIgnoreCase("RAW"))
      {
        whereClause.append("= HEXTORAW(?) ");
      }
      else
      {
        if(tco.defaultValue != null &&
              ! "NULL".equalsIgnoreCase(tco.defaultValue))
        {
          whereClause.append("= NVL(?, "+tco.defaultValue+") ");
        }
        else
          whereClause.append("= ? ");
      }
      
      whereClauseStart = true;
    }

    updateString.append(tStmt.tableName);
    updateString.append(setClause);
    updateString.append(whereClause);

    if (setClauseStart && whereClauseStart)
    {
      tStmt.isUpdatePossible = true;
      tStmt.updateString = updateString.toString();
    }
    else
    {
      tStmt.isUpdatePossible = false;
      tStmt.updateString = updateString.toString();
    }
  }

  private void generateSelectLOBStatement(TableStatements tStmt)
    throws SQLException
  {
    TableObject to = getTableObject(tStmt.tableName);

    generateSelectLOBStatement(tStmt, to);
  }

  private void generateSelectLOBStatement(TableStatements tStmt,
                                          TableObject to)
  {
    // For example, LOB column C and RAW key A give " SELECT C FROM T WHERE A= HEXTORAW(?) ".
    // hasLOBColumns is true only when both the LOB part and the key part exist.
    boolean selectClauseStart = false,whereClauseStart = false;
    StringBuffer selectString = new StringBuffer("");
    StringBuffer selectClause = new StringBuffer(" SELECT ");
    StringBuffer fromClause = new StringBuffer(" FROM ");
    StringBuffer whereClause = new StringBuffer(" WHERE ");
    StringBuffer updateClause = new StringBuffer();
    Iterator columnList = tStmt.sortedColumnList.iterator();
    String columnName, keyName;
    TableColumnObject tco = null;
    
    while (columnList.hasNext())
    {
      columnName = (String)columnList.next();

      if (to.lobColumnList.containsKey(columnName.toUpperCase()))
      {
        if (selectClauseStart)
          selectClause.append(", ");
        selectClause.append(columnName.toUpperCase());
        selectClauseStart = true;
      }
    }

    Iterator keys = to.pkColumnList.keySet().iterator();
    while (keys.hasNext())
    {
      keyName = (String)keys.next();
      tco = (TableColumnObject)to.pkColumnList.get(keyName);

      if (whereClauseStart)
        whereClause.append("AND ");
      whereClause.append(keyName);

      if (tco.columnType.equalsIgnoreCase("RAW"))
      {
        whereClause.append("= HEXTORAW(?) ");
      }
      else
      {
      
        if(tco.defaultValue != null &&
           ! "NULL".equalsIgnoreCase(tco.defaultValue) )
        {
          whereClause.append("= NVL(?, "+tco.defaultValue+") ");
        }
        else
          whereClause.append("= ? ");
      }
      whereClauseStart = true;
    }

    selectString.append(selectClause);
    selectString.append(fromClause);
    selectString.append(tStmt.tableName);
    selectString.append(whereClause);

    tStmt.selectLOBString = selectString.toString();

    if (selectClauseStart && whereClauseStart)
    {
      tStmt.hasLOBColumns = true;
    }
    else
    {
      tStmt.hasLOBColumns = false;
    }
  }
  
  private void generatePLSQLStatement(TableStatements tStmt, int handlerType)
    throws SQLException
  {
    // The handler is looked up again from the protocol version stored in tStmt and the requested
    // type.
    TableObject to = getTableObject(tStmt.tableName);
    HandlerInfoObject hio = getHandlerInfo(tStmt.tableName,
                                           tStmt.protocolVer,
                                           handlerType);
    
    generatePLSQLStatement(tStmt, to, hio);
  }

  private void generatePLSQLStatement(TableStatements tStmt,
                                      TableObject to,
                                      HandlerInfoObject hio)
  {
    // Uses named notation: each column becomes P_<COLUMN> => ?, with key columns wrapped as above.
    // For example, handler PKG.H with columns A (a RAW key) and B gives "BEGIN PKG.H(P_A =>
    // HEXTORAW(?) , P_B =>  ?); END; ". Every column, LOB columns included, has one placeholder,
    // which bindPLSQLValues relies on.
    boolean firstIteration = true;
    StringBuffer plsqlString = new StringBuffer();
    StringBuffer paramList = new StringBuffer();
   
    String columnName = null;
    TableColumnObject tco = null;
    Iterator columnList = tStmt.sortedColumnList.iterator();
    while (columnList.hasNext())
    {
      columnName = (String)columnList.next();

      if (!firstIteration)
        paramList.append(", ");

      paramList.append("P_"+columnName.toUpperCase());
      paramList.append(" => ");

      if (to.pkColumnList.containsKey(columnName.toUpperCase()))
      {
        tco = (TableColumnObject)to.pkColumnList.get(columnName.toUpperCase());
        
        if(tco.columnType.equalsIgnoreCase("RAW"))
        {
           paramList.append(" HEXTORAW(?) ");
        }
        else 
        {
           if(tco.defaultValue != null &&
              ! "NULL".equalsIgnoreCase(tco.defaultValue) )
           {
             paramList.append(" NVL(?, "+tco.defaultValue+")");
           }
           else
              paramList.append(" ?");
        }
      }
      else
        paramList.append(" ?");

      firstIteration = false;
    }

    plsqlString.append("BEGIN ").
      append(hio.handlerInfo).
      append("(").
      append(paramList).
        append(");").
        append(" END; ");

    tStmt.plsqlString = plsqlString.toString();
  }


  public static TableObject _getTableObject(String tableName)
  {
    // Reads the static table cache without a database call; _setTableObject replaces an entry for
    // all contexts.
    return (TableObject)s_tableCache.get(tableName);
  }

  public static void _setTableObject(String tableName, TableObject to)
  {
    s_tableCache.put(tableName, to);
  }

  public TableObject getTableObject(String tableName) throws SQLException
  {
	Connection conn = null;
    CallableStatement stmt = null;
    OracleCallableStatement  ostmt = null;
    ResultSet pk_result = null;
    ResultSet lob_result = null; 
    ResultSet  handlersRs = null;
    TableObject to = null;
	HashMap pkCols = null;
    HashMap lobCols = null;
    HashMap handlers = null;

    // On a cache miss, one GET_TABLE_OBJECT call returns three ref cursors: key columns, LOB
    // columns and handlers. Entries are never removed here, so a cached table keeps its metadata
    // until its entry is replaced. The statement is prepared and closed on each miss rather than
    // kept in m_callableStmtList.
    if ((to = _getTableObject(tableName)) == null)
    {
      try
      {
        conn = getConnection();
        stmt = (CallableStatement)
          conn.prepareCall(TABLE_OBJECT_SQL);
        stmt.clearParameters();
        stmt.setString(1, tableName);

        stmt.registerOutParameter(2, OracleTypes.CURSOR);
        stmt.registerOutParameter(3, OracleTypes.CURSOR);
        stmt.registerOutParameter(4, OracleTypes.CURSOR);
    
        stmt.execute();

        ostmt = (OracleCallableStatement)stmt;
        pk_result = ostmt.getCursor(2); // keep track of this, we need the default value too
        lob_result = ostmt.getCursor(3);
        handlersRs = ostmt.getCursor(4);
        pkCols = getPKDetailsFromDB(tableName,pk_result);
        lobCols = getLOBDetailsFromDB(tableName,lob_result);
        handlers = getHandlerDetailsFromDB(tableName,handlersRs);

        to = new TableObject();
        to.tableName = tableName;
        to.pkColumnList = pkCols;
        to.lobColumnList = lobCols;
        to.handlers = handlers;

        _setTableObject(tableName, to);
      }
      catch (SQLException se)
        {
          if(m_log.isDebugEnabled())
            m_log.debug("SQLError while fetching Table Data for table "+
                        tableName + " Error -" + se.getMessage());
          throw se;
        }
      finally
      {
        JDBCUtil.close(pk_result);
        JDBCUtil.close(lob_result);
        JDBCUtil.close(handlersRs);
        JDBCUtil.close(stmt);
      }
    }
    return to;
  }
  
  public HashMap getPKDetailsFromDB(String tableName,ResultSet result) throws SQLException
  {
        // Cursor columns are name, type, key position and default value. Entries are keyed by the
        // name exactly as returned. pkOrder is stored, but the generators follow the map's
        // iteration order, not this position.
        HashMap pkCols = new HashMap();
        TableColumnObject tco = null;

        try
        {
          if(m_log.isDebugEnabled())
            m_log.debug("Getting the PK for table - "+tableName);
    
          while (result.next())
          {
            tco = new TableColumnObject();
    
            tco.columnName = result.getString(1);
            tco.columnType = result.getString(2);
            tco.pkOrder = result.getInt(3);
            tco.defaultValue = result.getString(4);
    
            if(m_log.isDebugEnabled())
            {
              m_log.debug("COL NAME -" + tco.columnName + "- Type -" +
                          tco.columnType + "- Dflt Val -" + tco.defaultValue  + "- pkPos -" + tco.pkOrder  + "-");
            }

            pkCols.put(tco.columnName, tco);
          }
    
          return pkCols;
        }
        catch(SQLException sqle)
        {
           if(m_log.isDebugEnabled())
            m_log.debug("SQLError while fetching Primary key for table "+
                        tableName + " Error -" + sqle.getMessage());
          throw sqle;
        }
  }
  
  public HashMap getLOBDetailsFromDB(String tableName,ResultSet result) throws SQLException
  {
        // Each row gives a column name and type. A type of "clob", ignoring case, makes the
        // generators use empty_clob(); any other type uses empty_blob().
        HashMap lobCols = new HashMap();
        TableColumnObject tco = null;

        try
        {
          if(m_log.isDebugEnabled())
            m_log.debug("Getting the LOB columns for table - "+tableName);      
          while (result.next())
          {
            tco = new TableColumnObject();
    
            tco.columnName = result.getString(1);
            tco.columnType = result.getString(2);
    
            if(m_log.isDebugEnabled())
            {
              m_log.debug("COL NAME -" + tco.columnName + 
                          "- Type -" + tco.columnType + "-");
            }
    
    
            lobCols.put(tco.columnName, tco);
          }
    
          return lobCols;
        }
        catch(SQLException sqle)
        {
          if(m_log.isDebugEnabled())
            m_log.debug("SQLError while fetching CLOB columns for table "+
                        tableName + " Error -" + sqle.getMessage());
          throw sqle;
        }
  }
  
  public HashMap getLOBColumns(String tableName) 
  {
    try 
    {
      // Returns null instead of throwing when the metadata fetch fails.
      return getTableObject(tableName).lobColumnList;
    } catch (Exception e){}
    return null;
  }
  public HashMap getHandlerDetailsFromDB(String tableName,ResultSet  handlersRs) throws SQLException
  { HashMap      handlers = null;
        HandlerInfoObject hio = null;
        try
        {
          if(m_log.isDebugEnabled()) 
            m_log.debug("Getting the handler info for table " + tableName);
    
          while (handlersRs.next())
          {
                hio = new HandlerInfoObject();
    
                hio.protocolVer = handlersRs.getString(1);
                hio.handlerType = handlersRs.getInt(2);
                hio.handlerInfo = handlersRs.getString(3);
    
                if(m_log.isDebugEnabled())
                {
                m_log.debug("PROTOCOL VERSION -" + hio.protocolVer + 
                            "- Type -" + hio.handlerType + 
                            "- Handler Info -" + hio.handlerInfo + "-");
                }
    
                if (handlers == null) handlers = new HashMap();
    
                // Key is the protocol version concatenated with the handler type
                handlers.put(hio.protocolVer + hio.handlerType, hio);
          }
    
          return handlers;
        }
        catch(SQLException sqle)
        {
           if(m_log.isDebugEnabled())
            m_log.debug("SQLError while fetching Handler Info for table "+
                        tableName + " Error -" + sqle.getMessage());
           throw sqle;
        }
   }
 
  private static final Crypt s_crypt = new Crypt();
  private void bindInsertValues(String tableName,
                                PreparedStatement insertStatement,
                                HashMap columnValueList,
                                ArrayList sortedColumnList)
    throws SQLException
  {
    // Binds each non-LOB column as a string in sorted order, matching the placeholders
    // generateInsertStatement wrote. LOB columns had no placeholder, so they are skipped without
    // advancing the index.
    int paramIndex = 1;
    TableObject to = getTableObject(tableName);
	String  columnName = null;
    try
    {
	  insertStatement.clearParameters();
      Iterator columnList = sortedColumnList.iterator();
      
      while (columnList.hasNext())
      {
        columnName = (String)columnList.next();

        if (to.lobColumnList.containsKey(columnName))
        {
          continue;
        }
        insertStatement.setString(paramIndex, (String)columnValueList.get(columnName));
        if(m_logBindValues)
          m_log.debug("Binding idx = "+paramIndex+ " colName = "+columnName+ " value -" + columnValueList.get(columnName) + "-");
        // 1 based bind parameters
        paramIndex++;
      }
    }
	catch(Throwable e)
	{
	  throw e;	
	}
  }

  private void bindUpdateValues(String tableName,
                                PreparedStatement updateStatement,
                                HashMap columnValueList,
                                ArrayList sortedColumnList)
    throws SQLException
  {
    // Binds the SET values first, in sorted order, skipping key and LOB columns. Then it binds
    // every key column of the table in map order, using VARCHAR null when the row lacks a key. For
    // example, columns A (the key), B and C bind B at 1, C at 2 and A at 3.
    int paramIndex = 1;
    TableObject to = getTableObject(tableName);
	String columnName = null;
    try
    {
	  updateStatement.clearParameters();
      Iterator columnList = sortedColumnList.iterator();
      while (columnList.hasNext())
      {
        columnName = (String)columnList.next();
        if (to.pkColumnList.containsKey(columnName) ||
            to.lobColumnList.containsKey(columnName))
        {
          // we will need to process the primary key columns separately
          continue;
        }
        updateStatement.setString(paramIndex, (String)columnValueList.get(columnName));
        if(m_logBindValues)
          m_log.debug("Binding for update (SET) idx = "+paramIndex+ " colName = "+columnName+ " value -" + columnValueList.get(columnName) + "-");     
        // 1 based bind parameters
        paramIndex++;
      }

      Iterator keys = to.pkColumnList.keySet().iterator();
      while (keys.hasNext())
      {
          columnName = (String)keys.next();
          String  keyValue=(String)columnValueList.get(columnName);
          if (keyValue == null)
            updateStatement.setNull(paramIndex, java.sql.Types.VARCHAR);
          else
            updateStatement.setString(paramIndex, keyValue);
          if(m_logBindValues)
            m_log.debug("Binding for update (WHERE) idx = "+paramIndex+ " colName = "+columnName+ " value -" + keyValue + "-");
          // 1 based bind parameters
          paramIndex++;
      }
    }
	catch(Throwable e)
	{
	  throw e;	
	}
  }

  private void bindSelectLOBValues(String tableName,
                                PreparedStatement selectStatement,
                                HashMap columnValueList,
                                ArrayList sortedColumnList)
    throws SQLException
  {
    // Binds only the key values, in the same map order the WHERE clause was written in.
    TableObject to = getTableObject(tableName);

    int paramIndex = 1;
    try
    {
      selectStatement.clearParameters();
      Iterator keys = to.pkColumnList.keySet().iterator();
    
      while (keys.hasNext())
      {
          String  columnName = (String)keys.next();
          String  keyValue=(String)columnValueList.get(columnName);
          if (keyValue == null)
            selectStatement.setNull(paramIndex, java.sql.Types.VARCHAR);
          else
            selectStatement.setString(paramIndex, keyValue);
        // 1 based bind parameters
        paramIndex++;
      }
    }
	catch(Throwable e)
	{
	  throw e;	
	}
  }

  private void bindPLSQLValues(String tableName,
                                CallableStatement plsqlStatement,
                                HashMap columnValueList,
                                ArrayList sortedColumnList)
    throws SQLException
  {
    // Binds one string per column in sorted order, matching the P_ parameter list.
    int paramIndex = 1;
	
    try
    {
	  plsqlStatement.clearParameters();
      Iterator columnList = sortedColumnList.iterator();
      String columnName = null;
      while (columnList.hasNext())
      {
        columnName = (String)columnList.next();
        plsqlStatement.setString(paramIndex, (String)columnValueList.get(columnName));
        if(m_logBindValues)
          m_log.debug("Binding (PLSQL) idx = "+paramIndex+ " colName = "+columnName+ " value -" + columnValueList.get(columnName) + "-");
        // 1 based bind parameters
        paramIndex++;
      }
    }
	catch(Throwable e)
	{
	  throw e;	
	}
  }
  
  
  // ================================================
  // = Methods for handling Multiple inserts END    =
  // ================================================

  // ================================================
  // = Metadata caching methods                     =
  // ================================================
  public String checkMetadataCache(String targetType,
                                  String typeMetaVer,
                                  String tableName)
    throws SQLException
  {
  	// Returns the key when the set counts as loaded and null when it still has to be loaded; with
  	// caching disabled, it returns null. A key this context has already marked and that is absent
  	// from memory returns null without a query. Otherwise the database count decides: a positive
  	// count stores the key in memory and returns it; zero marks the key and returns whatever
  	// memory held.
  	String cacheKey = null;
    HashMap metadataCache = getMetadataCache();

    // first check the memory cache before going out to DB
    String key = buildMetadataCacheKey(targetType, typeMetaVer, tableName);

    if (s_metadataCacheEnabled && metadataCache != null)
    {
      synchronized(s_lckMetadataCache)
      {
        cacheKey = (String)metadataCache.get(key);
      }
      if(cacheKey == null && m_currentProcessingTargetType.get(key) != null)
      {
        // this metadata is already being processed
        return null;
      }
      if (checkMetadataCacheInDB(targetType,
                               typeMetaVer,
                               tableName))
      {
        synchronized(s_lckMetadataCache) 
        { 
          metadataCache.put(key, key);
        }      
        return key;
      }
      m_currentProcessingTargetType.put(key, key);
    }
    return cacheKey;
  } 
  
  
  public HashMap getMetadataCache()
    throws SQLException
  { if (s_metadataCache == null)
	   {
       // The second check inside the lock makes only the first caller fetch; the fetch runs on
       // that caller's connection.
       synchronized (s_lckMetadataCache) 
		     {
		     if (s_metadataCache == null)
		   	     s_metadataCache = _fetchMetadataCache();
		     }
	   }
  
  return s_metadataCache;

  }

  private static String buildMetadataCacheKey(
                            String targetType,
                            String typeMetaVer,
                            String tableName)
  {
    // For example, type "T", version "2" and table "TBL" give "T_2_TBL". Memory lookups and
    // database rows use this same builder, so their keys compare equal.
    StringBuffer strBuf = new StringBuffer(targetType);
    strBuf.append("_").append(typeMetaVer);
    strBuf.append("_").append(tableName);
    return strBuf.toString();
  }
  
  
  private HashMap _fetchMetadataCache()
    throws SQLException
  {
    Connection conn = null;
    OracleCallableStatement cStmt = null;
    boolean txnDone = false;
    ResultSet metadataRs = null;
    long startTime = 0;

    // One cursor row per loaded set (type, version, rowset name), and each key is stored as its
    // own value. The cached callable statement stays open for reuse, and the read is rolled back
    // only when the fetch failed.
    HashMap metadataRowsets = new HashMap(20);
    String tgtType = null;
    String typMetaVer = null;
    String rowsetName = null;
    String hashKey = null;
    StringBuffer iMsg;
    Iterator itr;
    try
    {
      startTime = System.currentTimeMillis();

      conn = getConnection();

      cStmt = getCallableStatement(GET_METADATA_SETS_SQL);
      cStmt.clearParameters();
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);
      cStmt.execute();
      metadataRs = (ResultSet)cStmt.getCursor(1);

      while(metadataRs.next())
      {
         tgtType = metadataRs.getString(1);
         typMetaVer = metadataRs.getString(2);
         rowsetName = metadataRs.getString(3);
         hashKey = buildMetadataCacheKey(tgtType, typMetaVer, rowsetName);

         metadataRowsets.put(hashKey, hashKey);
      }
      txnDone = true;
    }
    catch(SQLException se)
    {
      if(m_log.isDebugEnabled())
      {
        StringBuffer infoBuf = new StringBuffer();
        infoBuf.append ("Error in fetchMetadataRowsets "+
                        se.getMessage());
        infoBuf.append (" loadFile = " + getLoadFile());
        m_log.debug(infoBuf.toString());
      }
      throw se;
    }
    finally
    {
    	rollbackTransaction(txnDone);
    	
      JDBCUtil.close(metadataRs);
      
      if(m_log.isInfoEnabled())
      {
        iMsg = new StringBuffer();
        iMsg.append("DONE Fetching the rowsets.").
        append(" Rowset count = ").
          append(metadataRowsets.size()).
          append(" Time taken = ").
          append(System.currentTimeMillis() - startTime).
          append(" ms");
        m_log.info(iMsg.toString());
        if(m_log.isDebugEnabled() &&  
                 metadataRowsets != null && 
                 metadataRowsets.keySet() != null)
        {
          itr = metadataRowsets.keySet().iterator();
          while(itr.hasNext())
            m_log.debug("Rowset = "+(String)itr.next());
        }
      
      }
    }
    return metadataRowsets;
  }
    
    private void setSessionNLSParams() throws SQLException
    {
        Connection conn = null;
        CallableStatement cs = null;

        // getConnection runs this on each new connection before any row is bound, so date strings
        // parse with NLS_DATE_FORMAT. The change is committed right away.
        try
        {
            conn = getConnection();
            cs = (CallableStatement)(conn.prepareCall(SET_SESSION_PARAMS_SQL));
            cs.execute();
            conn.commit();
        }
        catch (SQLException e)
        {
            m_log.error(e.getMessage(), e);
            throw e;
        }
        finally
        {
            JDBCUtil.close(cs);
        }
    }

    public void setDBMSApplication(String actionString) throws SQLException
    {
        // Sets only the second end-to-end metric slot to the given text and leaves the others as
        // NOCHANGE. getConnection passes the loader name for data loaders, and
        // clearDBMSApplication blanks the slot during a reset.
        EMConnection conn = (EMConnection)getConnection();
        String[] e2eMetrics = new String[]
          {
            EMConnection.E2E_METRIC_NOCHANGE,
            actionString,
            EMConnection.E2E_METRIC_NOCHANGE,
            EMConnection.E2E_METRIC_NOCHANGE,
          };
        conn.setE2EMetrics(e2eMetrics);
    }

    public void clearDBMSApplication() throws SQLException
    {
        EMConnection conn = (EMConnection)getConnection();
        String[] e2eMetrics = new String[]
          {
            EMConnection.E2E_METRIC_NOCHANGE,
            "",
            EMConnection.E2E_METRIC_NOCHANGE,
            EMConnection.E2E_METRIC_NOCHANGE,
          };
        conn.setE2EMetrics(e2eMetrics);
    }
 public void logLoadError(Exception ex, String errorString)
    throws SQLException
 {
   // Marks the file as failed and counts the error before writing, so the flag holds even if
   // logging throws. The text is the exception's toString plus errorString. SAX parse errors add
   // line and column; other SAX errors and SQL errors add the splitter's line count, which needs a
   // splitter. The entry is written through XMLLoader.logLoadError at level "ERROR".
   StringBuffer errorText = new StringBuffer();
   String emdURL = getEMDURL();
   int errorType = ERROR_TYPE_OTHER;
   Connection conn = null;
  
   m_fileHasErrors = true;
   m_fileErrorCnt++;
   
   if (ex != null) errorText.append(ex.toString());
   if (errorString != null) errorText.append(errorString);

   StringBuffer severityText = new StringBuffer();

   if (ex != null)
   {
     if (ex instanceof SAXParseException)
     {
       errorType = ERROR_TYPE_XML;
       SAXParseException spx = (SAXParseException)ex;
       errorText.append(" SAX error at line: ");
       errorText.append(spx.getLineNumber());
       errorText.append(" column: ");
       errorText.append(spx.getColumnNumber());
     }
     else if (ex instanceof SAXException)
     {
       errorType = ERROR_TYPE_XML;
       errorText.append(" Error occured at line : " + m_splitter.getLineCount());
     }
     else if (ex instanceof SQLException)
     {
       errorType = ERROR_TYPE_REPOS;
	  
       errorText.append(" Error occured at line : " + m_splitter.getLineCount());
     }
   }
   
   {
    conn = getConnection();
    XMLLoader.logLoadError(conn, errorType, m_loadFile, errorText.toString(),
                     m_omsName, emdURL, "ERROR");
                     
   }
 }
 
 public void initLoaderParameters() throws Exception
 {
   Connection conn = null;
   OracleCallableStatement cStmt = null;
   ArrayDescriptor nvPairDesc = null;
   ARRAY paramArray = null;
   // For now hardcode the length of paramArr
   Object[][] paramArr = new Object[11][2]; 
   String canName = null;
   PreparedStatement getParamStmt = null;
   ResultSet getParamRS = null;
   String fileCount;
   String oldFile;

   try
   {
     // Sends eleven name/value pairs keyed by the OMS name and commits: receive directory, backlog
     // count and oldest file, both port values, canonical path, home, thread count, coordination
     // method and the two secure settings. Nothing is sent or read when the OMS name is empty.
     // Each row of paramArr becomes one collection element, so its size must match the entries
     // filled.
     File thisFile = new File(s_recvDir);
     canName = thisFile.getCanonicalPath();

     if (m_log.isDebugEnabled()) m_log.debug("Canonical filesystem name=" + canName);

     conn = getConnection();

     // Get Loader backlog details
     List data = XMLLoaderContext.s_loadCoordinator.getLoaderBacklog(conn); 
     // Element 0 of the backlog list is the file count and element 1 the oldest file; both are
     // sent as text.
     fileCount = (data.get(0)).toString();
     oldFile = (data.get(1)).toString();

     cStmt = (OracleCallableStatement)
       conn.prepareCall(INIT_LOADER_PARAMS_SQL);
     cStmt.clearParameters();
     nvPairDesc =
      ArrayDescriptor.createDescriptor(SMP_EMD_NVPAIR_ARRAY, conn);

     ConfigManager mgr = ConfigManager.getInstance(m_svltCtxt);

    if (m_omsName.length()>0)
    {
      paramArr[0] = new Object[2];
      paramArr[0][0] = LOAD_DIRECTORY;
      paramArr[0][1] = s_recvDir;
      paramArr[1] = new Object[2];
      paramArr[1][0] = LOAD_FILE_COUNT;
      paramArr[1][1] = fileCount;
      paramArr[2] = new Object[2];
      paramArr[2][0] = OLDEST_FILE;
      paramArr[2][1] = oldFile;
      paramArr[3] = new Object[2];           
      paramArr[3][0] = UPLOAD_PORT;
      paramArr[3][1] = s_uploadPort;
      paramArr[4] = new Object[2];           
      paramArr[4][0] = SECURE_UPLOAD_PORT;
      paramArr[4][1] = s_secureUploadPort;
      paramArr[5] = new Object[2];
      paramArr[5][0] = LOAD_FILE_SYS;
      paramArr[5][1] = canName;
      paramArr[6] = new Object[2];
      paramArr[6][0] = "ORACLE_HOME";
      paramArr[6][1] = m_oracleHome;
      paramArr[7] = new Object[2];
      paramArr[7][0] = LOAD_THREAD_POOL_SIZE;
      paramArr[7][1] = Integer.toString(XMLLoaderContext.s_loadCoordinator.getLoaderThreadCount());
      paramArr[8] = new Object[2];
      paramArr[8][0] = LOAD_COORDINATION;
      paramArr[8][1] = Integer.toString(XMLLoaderContext.s_loadCoordinator.getLoadCoordinationMethod());
      paramArr[9] = new Object[2];           
      paramArr[9][0] = "oms_secure_status";
      paramArr[9][1] = Integer.toString(mgr.getOMSState());
      paramArr[10] = new Object[2];           
      paramArr[10][0] = "slb_secure_upload_port";
      paramArr[10][1] = Integer.toString(mgr.getSecureOMSPort());
      paramArray = new ARRAY(nvPairDesc,
                           conn,
                           paramArr);
     cStmt.setString(1, m_omsName);
     cStmt.setARRAY(2, paramArray);
     cStmt.execute();
   
     conn.commit();
     
     // Get the debug (hang test) setting
     getParamStmt = conn.prepareStatement(GET_OMS_PARAM_SQL);
     getParamStmt.setString(1, "HANG_LOADER");
     getParamRS = getParamStmt.executeQuery();

     // The last matching row wins; with no row, m_debugHang keeps its earlier value.
     while (getParamRS != null && getParamRS.next())
     {
       m_debugHang = getParamRS.getString(1);
       if (m_log.isDebugEnabled()) m_log.debug("Found debug string " + m_debugHang);
     }
    }
   }
   catch (Exception e)
   { 
     m_log.error(e.getMessage(), e);
     throw e;
   }
   finally
   {
     JDBCUtil.close(cStmt);
     JDBCUtil.close(getParamStmt, getParamRS);
   }
 }


 public String[] getTargetNameType(String targetGuid) throws SQLException
 {
  // Returns {name, type}. Both are null when no target matches the GUID, and the last row wins
  // when several do. The GUID is passed as hex text and converted by HEXTORAW.
  Connection conn = getConnection();
  PreparedStatement pStmt = null;
  ResultSet result = null;
  
  // 0 - Target Name
  // 1 - Target Type
  
  String targetNameType[] = new String[2];
  
  try
  {
   pStmt = conn.prepareStatement(XMLLoaderContext.GET_TARGET_INFO);
   pStmt.setString(1, targetGuid);
   result = pStmt.executeQuery();
   while(result.next())
   {
    targetNameType[0] = result.getString(1);
    targetNameType[1] = result.getString(2);
   }
  }
  finally
  {
   JDBCUtil.close(pStmt, result);
  }
  return targetNameType;
 }

  public Boolean isCharChunksEnabled()
  {
    return m_charChunksEnabled;
  }

  public Boolean isExpandEntityRefEnabled()
  {
    return m_expandEntityRefEnabled;
  }

  
  public String getHSEmdUrlString()
  {
   return m_HSEmdUrlString;
  }

  // The connection is shared with the splitter and is not closed here.
  private boolean checkMetadataCacheInDB(String targetType,
                                  String typeMetaVer,
                                  String tableName)
  {
    CallableStatement cStmt = null;
    Connection conn = null;
    // True when the procedure reports a count other than zero. Any failure is logged and returns
    // false.
    int metadataCnt = 0;
    try
    {
      conn = getConnection();
      cStmt = getCallableStatement(CHECK_METADATA_SETS_SQL);
      cStmt.clearParameters();
      cStmt.setString(1, targetType);
      cStmt.setString(2, typeMetaVer);
      cStmt.setString(3, tableName);
      cStmt.registerOutParameter(4, Types.INTEGER);

      cStmt.execute();
      metadataCnt = cStmt.getInt(4);

      if(metadataCnt == 0)    {
        return false;
      }
      else
        return true;
    }
    catch(Exception ex)
    {
      StringBuffer errMsg = new StringBuffer();
      errMsg.append ("Error in checkMetadataCacheInDB "+ ex.getMessage());
      errMsg.append (" loadFile = " + getLoadFile());
      m_log.error(errMsg.toString(), ex);
      return false;
    }
  }
  
  public long getOMSFailoverId() 
  {
    // Looks up the heartbeat service on each call; the same id seeds the connection refresh
    // generator.
    OMSHeartbeatRecorder recorder =
      (OMSHeartbeatRecorder)ServiceUtil.getService(this.m_svltCtxt,
              oracle.sysman.emdrep.failover.OMSHeartbeatRecorder.class.getName());
    return recorder.getOMSId();
  }
  
  public void obtainSettingsLock(String lockName) throws SQLException
  {
    // Only metadata loaders take the lock, and only once until releaseSettingsLock clears the
    // handle.
    if (m_loaderType == METADATA_FILE_LOADER)
    {
      if (m_metricSettingsLock == null)
      {
        m_metricSettingsLock = obtainSettingsLockInDB(lockName);
      }
    }
  }

  private String obtainSettingsLockInDB(String lockName) throws SQLException
  {
    CallableStatement cStmt = null;
    Connection conn = null;
    String lockHandle = null;
    boolean txnDone = false;
    // Passes a timeout of 0 seconds. Release-on-commit is off, so the lock outlives the commit
    // below and must be released explicitly. The transaction is rolled back only when the call
    // failed.
    int timeOut = 0;
    int releaseOnCommit = 0; //false - we have to explicitly call release
		
    if(m_log.isDebugEnabled())
      m_log.debug("Entry lockName - " + lockName);

    try
    {
      conn = getConnection();
      cStmt = (CallableStatement)
        conn.prepareCall(OBTAIN_SETTINGS_LOCK_SQL);
      cStmt.clearParameters();
      cStmt.setString(1, lockName);
      cStmt.setInt(2, timeOut);
      cStmt.setInt(3, releaseOnCommit);
      cStmt.registerOutParameter(4, Types.VARCHAR);
      cStmt.execute();

      lockHandle = cStmt.getString(4);
      conn.commit();
      txnDone = true;
    }
    finally
    {
      if(!txnDone)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(cStmt);
      if(m_log.isDebugEnabled())
        m_log.debug("Returning lockHandle -" + lockHandle);
    }
    return lockHandle;
  }

  public void releaseSettingsLock() throws SQLException
  {
    if(m_log.isDebugEnabled())
      m_log.debug("Entry");
		
    // The handle is cleared even when the database release fails, because releaseSettingsLockInDB
    // handles its own errors.
    if (m_metricSettingsLock != null)
    {
      releaseSettingsLockInDB(m_metricSettingsLock);
      m_metricSettingsLock = null;
    }
  }

  private void releaseSettingsLockInDB(String lockHandle) throws SQLException
  {
    CallableStatement cStmt = null;
    Connection conn = null;
    int lockReleased = 0;
    boolean txnDone = false;

    if(m_log.isDebugEnabled())
      m_log.debug("Entry");

    try
    {
      // A non-zero status or any exception is logged and followed by a hard connection reset; no
      // error reaches the caller.
      conn = getConnection();
      cStmt = (CallableStatement)
        conn.prepareCall(RELEASE_SETTINGS_LOCK_SQL);
      cStmt.clearParameters();
      cStmt.setString(1, lockHandle);
      cStmt.registerOutParameter(2, OracleTypes.NUMBER);
      cStmt.execute();

      lockReleased = cStmt.getInt(2);
      conn.commit();
      txnDone = true;
      if (lockReleased != 0) 
      {
        m_log.error("Unable to release the metric settings lock for the agent : "+m_HSEmdUrlString+" Error code returned is "+lockReleased);
        resetConnection(true); // hard reset
      }
    }
    catch (Exception ex)
    {      
      m_log.error("Unable to release the metric settings lock for the agent : "+m_HSEmdUrlString,ex);
	  resetConnection(true); // hard reset
    }
    finally
    {
      if(!txnDone)
      {
        JDBCUtil.forceTransactionRollback(conn);
      }
      JDBCUtil.close(cStmt);
    }
  }

}
