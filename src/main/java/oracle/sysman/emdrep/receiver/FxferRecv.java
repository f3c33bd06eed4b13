package oracle.sysman.emdrep.receiver;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UTFDataFormatException;
import java.net.URL;
import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.CacheMaxLimitReachedException;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svc.houseKeeping.HouseKeepingService;
import oracle.sysman.emSDK.svc.houseKeeping.TaskExistsException;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emdrep.dbjava.loader.AssocDirectLoader;
import oracle.sysman.emdrep.dbjava.loader.JLoadFileUtils;
import oracle.sysman.emdrep.dbjava.loader.LoadCoordinator;
import oracle.sysman.emdrep.dbjava.loader.TargetDirectLoader;
import oracle.sysman.emdrep.dbjava.loader.XMLLoader;
import oracle.sysman.emdrep.ping.PingHeartBeatRecorder;
import oracle.sysman.util.healthMonitor.HealthMonitor;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class FxferRecv extends HttpServlet
{
  private static final Category m_log = Category.getInstance("eml.FxferRecv");

  static final int MAX_RESPONSE_MESSAGE_LEN = 4096;

  // configuration property names
  public static final String DIRECT_LOAD = "DirectLoad";
  public static final String NO_HEARTBEAT_RECORDER = "NoHeartbeatRecorder";
 
 public static final String MAX_METADATA_THREADS = "em.loader.maxMetadataThreads";

  public static final String TYPE_STRING = "type";
  public static final String METADATA_STRING = "metadata";
  public static final String SEVERITY_STRING = "severity";
  public static final String UPLOAD_ON_DEMAND_STRING = "uploadondemand";
  public static final String DATA_STRING = "data";
  public static final String UPLOAD_ON_FETCH_STRING = "uploadonfetch";
  // request parameter carrying the metadata subtype
  public static final String METADATA_SUB_TYPE = "metadata_subtype";
  // metadata subtype that selects the target direct loader
  public static final String METADATA_SUB_TYPE_ADD_TARGET = "metadata_add_target";
  // metadata subtype that selects the association direct loader
  public static final String METADATA_SUB_TYPE_ADD_ASSOC = "metadata_add_assoc";
  // request parameter passed to the target and association direct loaders
  public static final String UPDATE_ON_DUP = "update_on_dup";
  
  public static final String EMDURLSQL_STRING = "SELECT EMD_URL FROM MGMT_TARGETS GROUP BY EMD_URL ORDER BY MIN(LOAD_TIMESTAMP), MIN(TARGET_GUID)";

  // designators for file loading, also used as prefixes for temp files and xmls
  // in the receive dir
  private static final String METADATA_LOAD_DESIGNATOR = "A";
  private static final String SEVERITY_LOAD_DESIGNATOR = "B";

  // constants used to build the response messages
  // ERROR_HEADER is the responseline set by this code
  // FATAL_ERROR is the responseline set if the file could not be processed
  public static final String ERROR_HEADER = "ERROR-";
  public static final String FATAL_ERROR_HEADER = "FATAL_ERROR::";
  public static final String XML_ERROR_HEADER = "XML_ERROR::";
  public static final String SUCCESS_HEADER = "SUCCESS";

  // supported error codes
  static final int SERVER_INTERNAL_ERROR = 100; // internal error
  static final int INVALID_XML_ERROR = 200; // bad xml
  static final int SERVER_CONFIG_ERROR = 300; // servlet is not configured properly
  static final int DIRECT_LOAD_ERROR = 400; // direct loader failed to load the file
  static final int FATAL_XML_ERROR = 500; // Don't retry cannot recover from this

  private static final int PACKAGE_SIZE = 4096;

  private static final String XML_EXTENSION = ".xml";
  private static final String DAT_EXTENSION = ".dat";

  // used to pass out a file name
  private static int m_md_counter = 0;
  private static Object m_md_counterLock = null;
  private static int m_sd_counter = 0;
  private static Object m_sd_counterLock = null;

  private static File m_recvDir = null;
  private static String m_errMsg = null;
  private static ServletConfig m_svltCfg = null;

  // instance of loadCoordinator
  private static LoadCoordinator m_loadCoordinator = null;

  private static PingHeartBeatRecorder m_pingHeartBeatRecorder = null;

  // counter and maximum limit that prevents too spawning too many metadata loader
  private static Integer m_metadataUploadThreadsObject = new Integer(0);
  private static int m_metadataUploadThreads = 0; // only access under above lock object
  private static int m_maxMetadataThreads = 0; 
  private static final int DEFAULT_MAX_METADATA_THREADS = 10;

  // max size of the metadata upload direct load file
  public static final String MAX_DIRECT_LOAD_FILE_SZ = "em.loader.maxDirectLoadFileSz";
  public static final int DEF_MAX_DIRECT_LOAD_FILE_SZ = 8 * 1024 * 1024;

  // keep these datamembers in this order to maintain initialization order
  // dependencies  
  static final DecimalFormat m_format = new DecimalFormat("0000000000");
  public static final int MAX_DIGITS_IN_FILE = 10;

  // these strings are for data passed in through a GET request
  private static final String ACTION_NAME = "ACTION";
  private static final String EMDURL_NAME = "EMD_URL";
  private static final String HEARTBEAT_TIME_NAME = "HEARTBEAT_TIME";
  private static final String OUTSTANDING_SEVS_NAME = "OUTSTANDING_SEVS";
  private static final String STATUS_SENT_UPTO_NAME = "OLDEST_COLL_TIME";
  private static final String EMD_UPTIME_NAME = "EMD_UPTIME";
  private static final String AGENT_ERRORS = "AGENT_ERRORS";
  
  // this information is being sent by emd
  private static final String ACTION_HEARTBEAT = "HEARTBEAT";
  private static final String ACTION_FIRST_HEARTBEAT = "FIRST_HEARTBEAT";

  // if all else fails then send this default heartbeat interval to emd
  private static final int DEFAULT_HEARTBEAT_INTERVAL = 60; // 60 seconds default

  // String constants for the the MDS returned in the HearBeat response
  public static final String PING_RESPONSE_HEADER_NAME = "EM_PING_NOTIF_RESPONSE";
  private static final String UPLOAD_RESPONSE_HEADER_NAME = "EM_UPLOAD_NOTIF_RESPONSE";
  private static boolean m_standaloneMode = false;
  private static boolean m_disableLoader = false;

  // some special Oracle error numbers
  private static final int VALUE_TOO_LARGE_PRE_10G = 1401;
  private static final int VALUE_TOO_LARGE = 12899;
  private static final int AGENT_DOES_NOT_EXIST = 20206;

  // maximum size of the direct load file
  private static int m_maxDirectLoadFileSz = DEF_MAX_DIRECT_LOAD_FILE_SZ;

  // constants used for metric data errors
  private static final String MAX_ERROR_FILE_COUNT_STR = "em.loader.maxNumErrorFiles";
  private static final String MAX_ERROR_FILE_AGE_STR = "em.loader.maxAgeErrorFiles";
  private static final int DEF_MAX_ERROR_FILE_COUNT = 10000;
  private static final int DEF_MAX_ERROR_FILE_AGE = (30 * 24 * 60 * 60); // one month in seconds
  private static final String ERROR_PURGE_PERIOD_STR = "em.loader.errorDirPurgePeriod";
  private static final int DEF_ERROR_PURGE_PERIOD = (60 * 60); // one hour in seconds

  // constants for the housekeeping task
  private static final String OMS_RECV_DIR_PURGE = "RECV ERR DIR PURGE";

  public void init(ServletConfig config) throws ServletException
  {
    super.init( config);
    m_svltCfg = config;
  }

  // Initializes the loader, the heartbeat recorder and the error directory
  // housekeeping task for the given servlet context.
  public static void init(ServletContext sContext) 
  {
    // get the configuration information
    ConfigManager mgr = ConfigManager.getInstance(sContext);

    String directLoad = mgr.getProperty(DIRECT_LOAD);
    String noLoader = mgr.getProperty("NoLoader");
    String noHBRecorder = mgr.getProperty(NO_HEARTBEAT_RECORDER);

    if (m_log.isInfoEnabled())
    {
      m_log.info("Direct load value is: " + directLoad);
      m_log.info("Shutoff loader value is: " + noLoader);
      m_log.info("Shutoff Heartbeat Recorder value is: " + noHBRecorder);
    }

    String disableLoader = mgr.getProperty("em.loader.disable");
    // disable loader in enterprise mode only
    if ( EMServletUtil.isEnterpriseMode(sContext))
    {
      m_log.info("em.loader.disable value: "+disableLoader);
      if (disableLoader != null && disableLoader.equalsIgnoreCase("TRUE" ))
      {
	m_log.info("Loader/Receiver disabled on this OMS");
	m_disableLoader = true;
	return;
      }
    }
    
    if(!"TRUE".equalsIgnoreCase(noLoader))
    {
      // read maximum size of the biggest file we can direct load
      m_maxDirectLoadFileSz = mgr.getIntProperty(MAX_DIRECT_LOAD_FILE_SZ,
                              DEF_MAX_DIRECT_LOAD_FILE_SZ);
      
      // get the max number of threads that an load metadata at any one time
      m_maxMetadataThreads = mgr.getIntProperty(MAX_METADATA_THREADS, 0);
      // If no explicit limit is set, a third of the data-load connection pool is used. Example:
      // maxConnForDataLoad = 25 gives 8 threads. If that result is 0, which happens for any pool
      // size under 3, the default of 10 is used.
      if (m_maxMetadataThreads == 0)
        m_maxMetadataThreads = mgr.getIntProperty("oracle.sysman.emRep.dbConn.maxConnForDataLoad", 0) / 3;
      if (m_maxMetadataThreads == 0)
        m_maxMetadataThreads = DEFAULT_MAX_METADATA_THREADS;
      
  
      // initialize the counters and their lock objects
      m_md_counter = 0;
      m_md_counterLock = new Object();
  
      m_sd_counter = 0;
      m_sd_counterLock = new Object();
  
      // get and initialize the loadCoordinator
     try
     {
       m_loadCoordinator = LoadCoordinator.getInstance(sContext);
       m_loadCoordinator.init( sContext);
  
       // set the m_recvDir variable to the receive directory being used
       // the receive directory is obtained from the LoadCoordinator
       m_recvDir       = LoadCoordinator.getReceiveDir();
  
       // Register Loader as a "service" to the Service container.
       ServiceUtil.setService( sContext, LoadCoordinator.class.getName(), m_loadCoordinator);
     }
     catch (Exception e)
     {
       m_log.error("Initializing Load Coordinator: " + e.getMessage());
       m_log.debug(e, e);
       // Failure here stops initialization. m_recvDir stays null, so later uploads are rejected
       // with SERVER_CONFIG_ERROR by receiveFile.
       throw new RuntimeException( e.getMessage());
     }
    }

    m_standaloneMode = EMServletUtil.isEmbeddedDBConsoleMode( sContext);
    if (m_log.isInfoEnabled() && m_standaloneMode)
      m_log.info("Running in DBStandalone mode");

    if (!EMServletUtil.isEmbeddedDBConsoleMode( sContext))
    {
      if(!"TRUE".equalsIgnoreCase(noHBRecorder))
      {
        //Start the heartbeat recorder thread
        if (m_log.isInfoEnabled())
          m_log.info("Starting heartbeat recorder thread..");
  
        try
        {
          ConnectionService connSrc =  (ConnectionService)ServiceUtil.getService( sContext,
                                                                                 ConnectionService.class.getName());

          m_pingHeartBeatRecorder = new PingHeartBeatRecorder( sContext, connSrc);
          m_pingHeartBeatRecorder.startRecording();
        }
        catch(Exception e)
        {
          m_log.error("Starting heartbeat recorder thread: " + e.getMessage());
          m_log.debug(e, e);
          throw new RuntimeException( e.getMessage());
        }
      }
    }
    else
    {
      // In DBConsole mode, use the heartbeat recorder registered as a service.
      m_pingHeartBeatRecorder = (PingHeartBeatRecorder)ServiceUtil.getService( sContext,
                                                                               PingHeartBeatRecorder.class.getName());
    }

    // read the housekeeping parameters
    // - how old an error file has to be before being deleted
    int maxFileAge = mgr.getIntProperty(MAX_ERROR_FILE_AGE_STR, DEF_MAX_ERROR_FILE_AGE);

    // - maximum number of error files allowed to exist at any one time
    int maxFileCount = mgr.getIntProperty(MAX_ERROR_FILE_COUNT_STR, DEF_MAX_ERROR_FILE_COUNT);

    // - time between invocations of the tasks
    int purgePeriod = mgr.getIntProperty(ERROR_PURGE_PERIOD_STR, DEF_ERROR_PURGE_PERIOD);

    if (m_log.isInfoEnabled())
    {
      m_log.info(MAX_ERROR_FILE_AGE_STR + ": " + maxFileAge);
      m_log.info(MAX_ERROR_FILE_COUNT_STR + ": " + maxFileCount);
      m_log.info(ERROR_PURGE_PERIOD_STR + ": " + purgePeriod);
    }

    // Get the HouseKeeping service
    HouseKeepingService hk = (HouseKeepingService)ServiceUtil.getService( sContext,
                                                                        HouseKeepingService.class.getName());

    // add the housekeeping task to the housekeeping service
    try
    {
      // The task id is fixed, so calling init a second time in the same housekeeping service
      // raises TaskExistsException, which becomes a RuntimeException.
      hk.addTask(OMS_RECV_DIR_PURGE,
                 60,               // initial delay of 60 seconds
                 purgePeriod,      // interval between purge runs, in seconds
                 new ErrDirCleaner(LoadCoordinator.getErrorsDirName(),
                 maxFileAge, maxFileCount));
    }
    catch (TaskExistsException ex)
    {
      m_log.error("Bad task Id. Could not add task!", ex);
      throw new RuntimeException( ex.getMessage());
    }
  }

  public static boolean isStandaloneMode()
  {
    return m_standaloneMode;
  }

  /**
   * Each designator has its own counter and lock. An unknown designator throws
   * IllegalArgumentException. The counters are int and are formatted to 10 digits by m_format,
   * which holds for any non-negative int.
   */
  private static int getNextCounter(String loadDesignator)
  {
    int i = 0;

    if (METADATA_LOAD_DESIGNATOR.equals(loadDesignator))
    {
      // The lock objects are created only in init when the loader is enabled. If they were never
      // created, this synchronized block throws NullPointerException.
      synchronized (m_md_counterLock)
      {
        i = ++m_md_counter;
      }

      return i;
    }
    else if (SEVERITY_LOAD_DESIGNATOR.equals(loadDesignator))
    {
      synchronized (m_sd_counterLock)
      {
        i = ++m_sd_counter;
      }

      return i;
    }
    else
    {
      throw new IllegalArgumentException();
    }
  }

  private void writeResponse( HttpServletResponse response, String responseHeader, String message) 
  {
    // make sure message string will fit into the predetermined maximum number of bytes
    if (message.length() > MAX_RESPONSE_MESSAGE_LEN)
      message = message.substring(0, MAX_RESPONSE_MESSAGE_LEN); 

    response.addHeader( responseHeader, message);

    // even if this is never used it is still good that EMD know who it talking to
    response.addHeader("X-ORCL-EMID", OMSHandshake.instance( m_svltCfg.getServletContext()).getRepositoryID());
  }

  public void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException
  {
    String queryStr = null;

    // GET parameter values
    String actionStr = null;
    String emdUrlStr = null;
    String HBTimeStr = null;
    String outStandingSevsStr = null;
    String statusSentUptoStr = null;
    String emdUptimeStr = null;
    String agentErrorsStr = null;
    // retrieve the parameter values from the request string

    queryStr = request.getQueryString();

    // The disabled check and the handshake run only when a query string is present. A bare GET
    // falls through to the status page.
    if (queryStr != null)
    {
      if (m_disableLoader)
      {
	m_log.error("Loader/receiver disabled but received heatbeat from "+request.getParameter(EMDURL_NAME));
	writeResponse(response, PING_RESPONSE_HEADER_NAME, ERROR_HEADER+"Loader/Receiver disabled on this OMS");
	return;
      }

      // perform OMS identification using the GET queryString
      if (!OMSHandshake.instance( m_svltCfg.getServletContext()).handshake(request, response))
        return;

      // if first time heartbeats from the agent bring over the flag
      // from the agent that says what kind of the first heartbeat it is
      // check for parameter = ACTION if value = FIRST_HEARTBEAT then send
      // flag of Y to addAgentForHeartBeat()

      actionStr = request.getParameter(ACTION_NAME);
      emdUrlStr = request.getParameter(EMDURL_NAME);
      HBTimeStr = request.getParameter(HEARTBEAT_TIME_NAME);
      outStandingSevsStr = request.getParameter(OUTSTANDING_SEVS_NAME);
      statusSentUptoStr = request.getParameter(STATUS_SENT_UPTO_NAME);
      emdUptimeStr = request.getParameter(EMD_UPTIME_NAME);
      agentErrorsStr = request.getParameter(AGENT_ERRORS);
    }

    if (m_log.isInfoEnabled())
    {
      m_log.info(
        "Parameters received are " +
        " " + ACTION_NAME + " = " + actionStr +
        " " + EMDURL_NAME + " = " + emdUrlStr +
        " " + HEARTBEAT_TIME_NAME + " = " + HBTimeStr +
        " " + OUTSTANDING_SEVS_NAME  + " = " + outStandingSevsStr +
        " " + STATUS_SENT_UPTO_NAME  + " = " + statusSentUptoStr +
        " " + EMD_UPTIME_NAME  + " = " + emdUptimeStr +
        " " + AGENT_ERRORS  + " = " + agentErrorsStr);
    }

    if (actionStr == null || !(actionStr.equals(ACTION_HEARTBEAT)
                               || actionStr.equals(ACTION_FIRST_HEARTBEAT)))
    {
      // not a heartbeat: display a status page
      String title = "Http XML File receiver";
      response.setContentType("text/html");
      PrintWriter out = null;

      try
      {
        out = response.getWriter();
        out.println("<HTML><HEAD><TITLE>");
        out.println(title);
        out.println("</TITLE></HEAD><BODY bgcolor=\"#FFFFFF\">");
        out.println("<H1>" + title + "</H1>");
        out.println("<H2> Http Receiver Servlet " + (m_disableLoader ? "disabled" : "active") + "!</h2>");
        out.println("</BODY></HTML>");
      }
      finally
      {
        if( out != null)
          out.close();
      }
      return;
    }

    // This request is from the agent, i.e it is an HB
    String isFirstHBStr = null;
    String isCleanHBStr = null;

    // check if the action is firstheartbeat
    if (ACTION_FIRST_HEARTBEAT.equals(actionStr))
      isFirstHBStr = "Y";
    else
      isFirstHBStr = "N";

    // The heartbeat counts as clean only when the agent explicitly sends OUTSTANDING_SEVS=FALSE. A
    // missing value counts as not clean.
    if ("FALSE".equals(outStandingSevsStr))
      isCleanHBStr = "Y";
    else
      isCleanHBStr = "N";

    // a first heartbeat is never recorded as a clean heartbeat
    if ("Y".equals(isFirstHBStr))
      isCleanHBStr = "N";
    
    // get agent URL from URL request string instead of heartbeat parameter
    String   reqURLString = request.getRequestURL().toString();
    URL      emdUrl = new URL( reqURLString);
    int      portno = emdUrl.getPort();
    if( portno < 0)
    {
      // no explicit port in the request URL, use the server port
      portno        = request.getServerPort();
      reqURLString  = new URL(emdUrl.getProtocol(), emdUrl.getHost(), 
                              portno, emdUrl.getFile()).toString(); 
    }

    int waitTime = 0;

    waitTime = m_pingHeartBeatRecorder.addAgentForHeartBeat(emdUrlStr, HBTimeStr,
               isFirstHBStr, isCleanHBStr, statusSentUptoStr, emdUptimeStr, reqURLString, 
               agentErrorsStr);

    // write the MDS to the HttpServletResponse object as a header
    // Note: that it is possible for this wait time to be zero. In this case
    // the receiver will override this wait time it sends to the agent with
    // DEFAULT_HEARTBEAT_INTERVAL
    if (waitTime == 0)
      waitTime = DEFAULT_HEARTBEAT_INTERVAL;

    writeResponse( response, PING_RESPONSE_HEADER_NAME, Integer.toString( waitTime));
  }

  /**
   * Receives files uploaded by the agent and routes them to the loaders.
   */
  public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
  {
    // connection caching is not used for metadata uploads
    boolean useCache = true;
    if( METADATA_STRING.equalsIgnoreCase( request.getParameter( TYPE_STRING)) )
      useCache = false;
      
    // perform OMS identification
    if( !OMSHandshake.instance( m_svltCfg.getServletContext()).handshake(request, response,
      useCache))
    {
      // oms handshake failed
      if( m_log.isDebugEnabled())
        m_log.debug( "OMS HandShake failed while processing request from "+
                     request.getRemoteHost()+"("+request.getRemoteAddr()+")");
      return;
    }
    
    InputStream in = null;

    try
    {
      // The encoding must be set before the body is read for it to take effect.
      request.setCharacterEncoding("UTF-8");
      in = request.getInputStream();
      receiveFile(request, in);
      writeResponse(response, UPLOAD_RESPONSE_HEADER_NAME, "SUCCESS");
    }
    catch (ReceiveException e)
    {
      String errmsg = e.getMessage();
      writeResponse(response, UPLOAD_RESPONSE_HEADER_NAME, errmsg);
    }
    catch (OutOfMemoryError e)
    {
      HealthMonitor.restartOnOutOfMemory("FxferRecv");
    }
    catch (Throwable t)
    {
      m_log.error(t,t);
      throw new ServletException( t.getMessage());
    }
    finally
    {
      if (in != null)
        in.close();
    }
  }

  /**
   * The message sent to the agent is built from the error code: 200 gets XML_ERROR::, 500 gets
   * FATAL_ERROR:: and any other code gets ERROR-, followed by "code|text". Example:
   * "ERROR-400|Error storing file". A warning marks an error the agent may retry, so its data is
   * not moved to the errors directory.
   */
  class ReceiveException extends Exception
  {
    int errCode = SERVER_INTERNAL_ERROR;
    String errMsg = null;
    boolean warning = false;

    ReceiveException(int errorcode, String msg)
    {
      errCode = errorcode;
      errMsg = msg;
    }

    ReceiveException(int errorcode, Throwable cause)
    {
      super( cause);
      errCode = errorcode;
      // cause.getMessage() may be null, and then the text "null" appears after the separator.
      errMsg = cause.getMessage();
    }

    ReceiveException(int errorcode, String msg, boolean warn)
    {
      errCode = errorcode;
      errMsg = msg;
      warning = warn;
    }

    ReceiveException(int errorcode, Throwable cause, boolean warn)
    {
      super( cause);
      errCode = errorcode;
      errMsg = cause.getMessage();
      warning = warn;
    }

    public String toString()
    {
      String retVal = null;
      if (errCode == INVALID_XML_ERROR)
        retVal = XML_ERROR_HEADER + errCode + "|" + errMsg;
      else if (errCode == FATAL_XML_ERROR)
        retVal = FATAL_ERROR_HEADER + errCode + "|" + errMsg;
      else
        retVal = ERROR_HEADER + errCode + "|" + errMsg;

      return retVal;
    }

    public String getMessage()
    {
      return toString();
    }

    public int getErrorCode()
    {
      return errCode;
    }

    public boolean isWarning()
    {
      return warning;
    }
  }

  public void deleteFile(File f, String emdURL)
  {
    // A failed delete is recorded in the repository with a connection taken without waiting. Any
    // failure while recording is only logged, so this method never throws.
    if (!f.delete())
    {
      Connection  conn  = null;

      try
      {
        // log the failed deletion in the repository
        conn = getConnectionService().getPrivateConnectionNoWait();
        JLoadFileUtils.logDeleteFileError( conn, f, emdURL);
      }
      catch (Exception e)
      {
        m_log.warn("Could not log file deletion error", e);
      }
      finally
      {
        JDBCUtil.close(conn);
        conn = null;
      }
    }
  }

  private File getXMLFile(String loadDesignator)
  {
    String prefix = null;

    if (METADATA_LOAD_DESIGNATOR.equals(loadDesignator))
      prefix = LoadCoordinator.getMetadataPrefix();
    else if (SEVERITY_LOAD_DESIGNATOR.equals(loadDesignator))
      prefix = LoadCoordinator.getSeverityPrefix();
    else
      throw new IllegalArgumentException();

    int counter = 0;
    String nextCounter = null;
    File xmlFile = null;

    // exists() and the later rename are separate steps. Uniqueness holds only because the counter
    // hands each thread a distinct number.
    for (;;)
    {
      counter = getNextCounter(loadDesignator);
      nextCounter = m_format.format( counter);
      xmlFile = new File(m_recvDir, prefix + nextCounter + XML_EXTENSION);

      // Counters restart at zero on every init, so names left in the receive directory from an
      // earlier run can collide. The loop skips those names. Example: counter 7 with a metadata
      // prefix produces the name prefix + "0000000007.xml".
      if (!xmlFile.exists())
        break;
      else
        m_log.warn("File already exists " + xmlFile.getName() + "; will retry with a different filename ");
    }

    return xmlFile;
  }

  private boolean DirectLoad(HttpServletRequest req, String typeStr, File xmlFile, InputStream inStream)
    throws ReceiveException
  {
    boolean cleanLoad = true;

    try
    {
      ServletContext svltCtx = m_svltCfg.getServletContext();
      
      // If the xml is a target type xml then we should call the direct target load,
      // if it is an association xml the association direct load,
      // else we should call the normal direct load

      if (METADATA_STRING.equalsIgnoreCase(typeStr) && METADATA_SUB_TYPE_ADD_TARGET.equalsIgnoreCase( req.getParameter( METADATA_SUB_TYPE)))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Direct load targets");

        String updateOnDup = req.getParameter(UPDATE_ON_DUP);
        cleanLoad = TargetDirectLoader.directLoad(svltCtx, updateOnDup, xmlFile, inStream);
      }
      else if (METADATA_STRING.equalsIgnoreCase(typeStr) && METADATA_SUB_TYPE_ADD_ASSOC.equalsIgnoreCase( req.getParameter( METADATA_SUB_TYPE)))
      {
        if (m_log.isDebugEnabled())
          m_log.debug("Direct load Assocs");

        String updateOnDup = req.getParameter(UPDATE_ON_DUP);

        cleanLoad = AssocDirectLoader.directLoad(svltCtx, updateOnDup, xmlFile, inStream);
      }
      else
        cleanLoad = XMLLoader.DirectLoad(svltCtx, typeStr, xmlFile, inStream, 1, req.getHeader("X-ORCL-EMUR") );
    }
    catch (SAXParseException spe)
    {
      throw new ReceiveException(INVALID_XML_ERROR, spe);
    }
    catch (UTFDataFormatException spe)
    {
      throw new ReceiveException(FATAL_XML_ERROR, spe);
    }
    catch (CacheMaxLimitReachedException ce)
    {
      m_log.info( ce);
      LoadCoordinator.updatePerfStats("BoundedPool", "ServerBusyRejects", 1, 0);
      throw new ReceiveException( DIRECT_LOAD_ERROR, ce, true);
    }
    catch (SQLException sqle)
    {
      int errorCode = sqle.getErrorCode();
      // These errors would repeat on every retry, so they are fatal and the data goes to the
      // errors directory instead of being resent.
      if (errorCode == VALUE_TOO_LARGE
          || errorCode == VALUE_TOO_LARGE_PRE_10G
          || errorCode == 20618                       // attempts add metric key value pair of length > 4000
          || errorCode == 20603                       // attempts to add composite metric key values that merge to more than 4000 chars in length
          || errorCode == AGENT_DOES_NOT_EXIST)       // agent was deleted
      {
        // this will not succeed in regular loading code
        // to be on the safe side let it move to error directory
        throw new ReceiveException(FATAL_XML_ERROR, sqle);
      }
      // 20609 indicates we attempted to update the target properties while we a metadata
      // file from the same agent is being processed. Signal agent to retry later.
      else if (errorCode == 20609)
      {
        if( m_log.isDebugEnabled())
          m_log.debug( sqle.getMessage(), sqle);
        throw new ReceiveException( DIRECT_LOAD_ERROR,
                                  "OMS already processing a Metadata or Severity file from this Agent. Agent should retry later." +
                                  sqle.getMessage(), true);
      }
      // 20751 indicates we attempted to update the metrics settings for a target while there is a concurrent attempt to update the target properties.
      // Signal agent to retry later.
      else if (errorCode == 20751)
      {
        if( m_log.isDebugEnabled())
          m_log.debug( sqle.getMessage(), sqle);
        throw new ReceiveException( DIRECT_LOAD_ERROR,
                                  "OMS is busy updating metric settings of a target monitored by this agent. Agent should retry later. " +
                                  sqle.getMessage(), true);
      }
      else
        throw new ReceiveException( DIRECT_LOAD_ERROR, sqle);
    }
    catch (SAXException se)
    {
      // A SAXException can wrap the real cause. Only a wrapped SQLException with one of the fatal
      // codes is treated as fatal; the retry-later codes are not checked here. If nothing is
      // wrapped, the SAXException itself is passed as the cause.
      Exception e =  se.getException();

      if (e instanceof SQLException)
      {
        int errorCode = ((SQLException)e).getErrorCode();
        if (errorCode == VALUE_TOO_LARGE
            || errorCode == VALUE_TOO_LARGE_PRE_10G
            || errorCode == 20618                       // attempts add metric key value pair of length > 4000
            || errorCode == 20603                       // attempts to add composite metric key values that merge to more than 4000 chars in length
            || errorCode == AGENT_DOES_NOT_EXIST)       // agent was deleted
        {
          // this will not succeed in regular loading code
          // to be on the safe side let it move to error directory
          throw new ReceiveException(FATAL_XML_ERROR, e);
        }
      }

      throw new ReceiveException(DIRECT_LOAD_ERROR, e != null ? e : se);
    }
    catch (Throwable e)
    {
      throw new ReceiveException(DIRECT_LOAD_ERROR, e);
    }

    return cleanLoad;
  }

  /**
   * Direct loads severity data sent by the agent from memory. If the load is not clean,
   * the data is written to the receive directory and moved to the errors directory.
  */
  private void loadSeverities(HttpServletRequest req, InputStream in, String typeStr, String emdURLStr)
    throws ReceiveException, Throwable
  {
    // the contents are kept in memory so they can be saved to disk if the load fails
    ByteArrayOutputStream out          = null;
    InputStream           inFile       = null;
    byte[]                buff         = new byte[PACKAGE_SIZE];
    boolean               cleanLoad    = false;
    boolean               warning      = false;
    Throwable             logThrow     = null;
    Thread curThread = Thread.currentThread();
    // save original thread name before transformation
    String originalThreadName = curThread.getName();
    
    try
    {
      int totSize = 0;
  
      out = new ByteArrayOutputStream( PACKAGE_SIZE);
      curThread.setName( "SeverityLoad "+emdURLStr);
      if (m_log.isInfoEnabled())
        m_log.info("Loading severties (old thread name: "+originalThreadName+")");
  
      // copy data from input stream to the memory buffer, up to the direct load limit
      int size = -1;
      while((size=in.read(buff)) > 0)
      {
        // Once the limit is passed, reading continues but the bytes are dropped. This drains the
        // request body so the agent gets a proper response, and memory stays bounded near the
        // limit. Example: with an 8 MB limit, a 9 MB upload buffers at most about 8 MB plus one
        // 4096-byte package before being rejected.
        if (totSize < m_maxDirectLoadFileSz)
          out.write(buff, 0, size);
        totSize += size;
      }
      out.close();
  
      // The size test is inclusive: a body of exactly m_maxDirectLoadFileSz bytes is rejected too.
      if (totSize >= m_maxDirectLoadFileSz)
      {
        String errMsg =  "Data will be rejected for upload from agent '"+emdURLStr+"', max size limit "+
                    "for direct load exceeded [" + totSize + "/" + m_maxDirectLoadFileSz + "]";
        m_log.error( errMsg);
        throw new ReceiveException(DIRECT_LOAD_ERROR, errMsg);
      }
      else
      {
          // if the load does not happen cleanly then the data should be moved to
          // errors directory
         inFile = new ByteArrayInputStream( out.toByteArray());
         
         if (m_log.isInfoEnabled())
           m_log.info("Calling Direct Load");
  
         cleanLoad = DirectLoad(req, typeStr, null, inFile);
  
         if (m_log.isInfoEnabled())
           m_log.info("Successfully completed direct load ");
      }
    }
    catch( ReceiveException e)
    {
      warning = e.isWarning();
      logThrow = e;
      throw e;
    }
    catch( Throwable t)
    {
      logThrow = t;
      throw t;
    }
    finally
    {
      if( inFile != null)
        try { inFile.close();} catch( Exception e) {}

      // Contents are written to disk only for a failed or unclean load that is not a warning. A
      // clean load or a retry-later rejection leaves nothing behind, because the data was only in
      // memory.
      if (out != null && (!cleanLoad && !warning))
      {
        FileOutputStream fileOut = null;
        File tempFile = null;
        File xmlFile  = null;
        try
        {
          tempFile = File.createTempFile(LoadCoordinator.getTempPrefix() + 
                                         SEVERITY_LOAD_DESIGNATOR + "_", DAT_EXTENSION, m_recvDir);
          fileOut = new FileOutputStream( tempFile);
          out.writeTo( fileOut);
          fileOut.close();
          fileOut = null;
          xmlFile = getXMLFile(SEVERITY_LOAD_DESIGNATOR);
          // If the rename fails, the temp file itself is marked as the error file, so the data is
          // still kept. Setting tempFile to null stops the finally block from deleting it.
          if(!tempFile.renameTo(xmlFile))
          {
            m_log.error("Could not rename file " + tempFile);
            xmlFile = tempFile;
          }
          tempFile = null;
       
          // writing to the DB did not succeed. Write the contents to the errors directory.
          String errStr=null;
          if (logThrow != null)
            errStr = "Failed to load "+xmlFile.getName()+" because of errors; moving to errors directory. Error:";
          else
            errStr = "Loaded "+xmlFile.getName()+" with errors; moving to errors directory";
  
          XMLLoader.markFileAsError( m_svltCfg.getServletContext(),
                                     2,  
                                     xmlFile, errStr, logThrow, null, emdURLStr);
          // Clearing xmlFile after markFileAsError keeps the finally block from deleting a file
          // that has already been handed to the errors directory. If marking throws, xmlFile is
          // still set and gets deleted.
          xmlFile = null;
        }
        catch( Exception e)
        {
          m_log.error( "Caught exception!", e);
        }
        finally
        {
          if( fileOut != null)
            fileOut.close();
          
          if( xmlFile != null)
            deleteFile( xmlFile, emdURLStr);
          
          if( tempFile != null)
            deleteFile( tempFile, emdURLStr);
        }
      }
      // The thread name is restored last, after the error file handling, so log lines written
      // during that handling still carry the load name.
      curThread.setName( originalThreadName);
    }
  }

  /**
   * Writes metadata and upload-on-demand files to the receive directory and direct loads them.
   * Files that do not load cleanly are moved to the errors directory.
  */
  private void processFile(HttpServletRequest req, InputStream in, String typeStr, String emdURLStr)
    throws ReceiveException, Throwable
  {
    Connection conn = null;
    boolean cleanLoad = false;
    boolean warning = false;
    Throwable logThrow = null;
    String loadDesignator = METADATA_LOAD_DESIGNATOR;
    File tempFile = null;
    File xmlFile = null;
    OutputStream out = null;
    InputStream inFile = null;
    byte[] buff = new byte[PACKAGE_SIZE];
    // keep original thread name to restore at the end of this work
    Thread curThread = Thread.currentThread();
    String originalThreadName = curThread.getName();
    
    try
    {
      int totSize = 0;

      tempFile = File.createTempFile(LoadCoordinator.getTempPrefix()+loadDesignator+"_",
                                     DAT_EXTENSION, m_recvDir);
      out = new FileOutputStream(tempFile);
  
      // copy data from input stream to file 

      int size = -1;
      while((size=in.read(buff)) > 0)
      {
        out.write(buff, 0, size);
        totSize += size;
      }
  
      // close the file so that Oracle can read from it
      out.close();
      out = null;

      xmlFile = getXMLFile( loadDesignator);

      if (METADATA_STRING.equalsIgnoreCase(typeStr))
      {
        curThread.setName( "MetadataLoad "+emdURLStr+":"+xmlFile.getName());
        if (totSize >= m_maxDirectLoadFileSz)
        {
          String errMsg =  "Data will be rejected for upload from agent '"+emdURLStr+"', max size limit "+
                    "for direct load exceeded [" + totSize + "/" + m_maxDirectLoadFileSz + "]";
          m_log.error( errMsg);
          deleteFile( tempFile, emdURLStr);

          throw new ReceiveException(DIRECT_LOAD_ERROR, errMsg);
        }
        if (m_log.isInfoEnabled())
          m_log.info("Loading metadata (old thread name: "+originalThreadName+")");
      }
      else
      {
        curThread.setName( "UploadOnDemand "+emdURLStr+":"+xmlFile.getName());
        if (totSize >= m_maxDirectLoadFileSz)
        {
          String errMsg =  "Data will be rejected, max size limit for direct load exceeded [" + totSize +
                    "/" + m_maxDirectLoadFileSz + "]";
          m_log.error( errMsg);
          deleteFile(tempFile, emdURLStr);
          throw new ReceiveException(DIRECT_LOAD_ERROR, errMsg);
        }
        if (m_log.isInfoEnabled())
          m_log.info("Loading uploadOnDemand (old thread name: "+originalThreadName+")");
      }

      
      // rename the file
      if (!tempFile.renameTo(xmlFile))
        throw new ReceiveException(DIRECT_LOAD_ERROR, "Could not rename file " + tempFile);

      // ensure that maximum number of metadata threads have not been reached
      boolean maxReached = false;
      synchronized( m_metadataUploadThreadsObject)
      {
        if( m_metadataUploadThreads >= m_maxMetadataThreads)
          maxReached = true;
        else
          m_metadataUploadThreads++;
      }
      if( maxReached)
      {
        deleteFile( xmlFile, emdURLStr);
        m_log.info( "Maximum of " + m_maxMetadataThreads + " metadata loader threads has been reached."
                    +" Agent should retry later.");
        throw new ReceiveException(DIRECT_LOAD_ERROR, "Maximum of " +
          m_maxMetadataThreads + " metadata loader threads has been reached.", true);
      }
          
      try
      {
        // The counter is incremented together with the limit check just before the try, so the
        // finally block always decrements it, even when opening the file or loading throws. The
        // counter is shared by metadata and upload-on-demand loads.
        // load from the saved file
        inFile = new FileInputStream( xmlFile);      
        if (m_log.isInfoEnabled())
          m_log.info("Calling Direct Load");
  
        cleanLoad = DirectLoad(req, typeStr, xmlFile, inFile);
      }
      catch( ReceiveException e)
      {
        warning = e.isWarning();
        logThrow = e;
        throw e;
      }
      catch( Throwable t)
      {
        logThrow = t;
        throw t;
      }
      finally
      {
        synchronized( m_metadataUploadThreadsObject)
        {
          m_metadataUploadThreads--;
        }

        // Avoid potential file handle leaks
        if( inFile != null)
          try { inFile.close();} catch( Exception e) {}
        
        if( cleanLoad)
        {
          if (m_log.isInfoEnabled())
            m_log.info("Successfully direct loaded file: " + xmlFile.getAbsolutePath() + ", size = " + xmlFile.length());

          deleteFile( xmlFile, emdURLStr);
        }
        else if (!warning)
        {
          // writing to the DB did not succeed. Write the contents to the errors directory.
          String errStr=null;
          if (logThrow != null)
            errStr = "Failed to load "+xmlFile.getName()+" because of errors; moving to errors directory. Error:";
          else
            errStr = "Loaded "+xmlFile.getName()+" with errors; moving to errors directory";

          
          XMLLoader.markFileAsError( m_svltCfg.getServletContext(),
                                     2,  
                                     xmlFile, errStr, logThrow, null, emdURLStr);
        }
        else
          deleteFile( xmlFile, emdURLStr);
      }
    }
    finally
    {
      try
      {
        if( out != null)
          try{ out.close();} catch( Exception e) {}
        
        // the temp file, if any, should always be deleted
        if( tempFile != null && tempFile.exists())
          deleteFile( tempFile, emdURLStr);
      }
      finally
      {
        // always restore name of thread 
        curThread.setName( originalThreadName);
      }
    }
  }

  /**
   * Saves the uploaded file through the load coordinator for later loading.
  */
  private void saveFile(HttpServletRequest req, InputStream in, String typeStr, String emdURLStr)
    throws ReceiveException, Throwable
  {
    Connection conn = null;
    boolean cleanLoad = false;
    long start = System.currentTimeMillis();
    // The designator comes from the load coordinator, based on the agent URL, not from the fixed A
    // and B designators used for metadata and severity files.
    String loadDesignator  = LoadCoordinator.mapToLoadDesignator( emdURLStr);
    if (m_log.isDebugEnabled())
      m_log.debug("Load designator is: " + loadDesignator);
    File tempFile = null, xmlFile = null;
    OutputStream out = null;
    InputStream inFile = null;
    byte[] buff = new byte[PACKAGE_SIZE];
    // keep original thread name to restore at the end of this work
    Thread curThread = Thread.currentThread();
    String originalThreadName = curThread.getName();
    

    try
    {
      tempFile = File.createTempFile( LoadCoordinator.getTempPrefix()+loadDesignator+"_",
                                     DAT_EXTENSION, m_recvDir);
      out = new FileOutputStream(tempFile);

      // copy data from input stream to file 
      int size = -1;
      while((size=in.read(buff)) > 0)
        out.write(buff, 0, size);
  
      // close the file so that Oracle can read from it
      out.close();
      out = null;

      curThread.setName( "Receive "+emdURLStr);
      if (m_log.isInfoEnabled())
        m_log.info("Received file (old thread name: "+originalThreadName+")");
      
      // Save the File
      try
      {
        xmlFile = m_loadCoordinator.saveFile( loadDesignator, tempFile, emdURLStr);
      }
      catch( CacheMaxLimitReachedException ce)
      {
        LoadCoordinator.updatePerfStats("ReceiverPool", "ServerBusyRejects", 1, 0);
        throw new ReceiveException( DIRECT_LOAD_ERROR, ce, true);
      }
      
      // A null result from saveFile is not a warning, so the agent gets a plain load error.
      if (xmlFile == null)
        // if the file could not be saved then throw an exception
        throw new ReceiveException(DIRECT_LOAD_ERROR, "Error storing file");

      if (m_log.isInfoEnabled())
        m_log.info("Successfully received file: " + xmlFile.getAbsolutePath() + ", size = " + xmlFile.length());

      long duration = System.currentTimeMillis() - start;

      // update perf stats
      LoadCoordinator.updatePerfStats("Receiver", "FILES", 1, duration);
      LoadCoordinator.updatePerfStats("Receiver", "BYTES", xmlFile.length(), duration);
    }
    finally
    {
      try
      {
        if( out != null)
          try{ out.close();} catch( Exception e) {}
        
        // the temp file, if any, should always be deleted
        if( tempFile != null && tempFile.exists())
          deleteFile( tempFile, emdURLStr);
      }
      finally
      {
        // always restore name of thread 
        curThread.setName( originalThreadName);
      }
    }
  }

  /**
   * Route incoming files to the correct load handlers.
   */
  private void receiveFile(HttpServletRequest req, InputStream in) throws ReceiveException
  {
    String queryStr = null;
    String typeStr = null;
    String emdURLStr = null;
    
    // These checks run before any of the body is read, so a misconfigured or disabled receiver
    // rejects the upload without buffering it.
    if( m_disableLoader)
      throw new ReceiveException(SERVER_CONFIG_ERROR, "Loader/Receiver disabled on this OMS");

    if (m_recvDir == null)
      throw new ReceiveException(SERVER_CONFIG_ERROR, "Servlet not configured properly: " + m_errMsg);

    // Waits until the load coordinator has finished initializing, so files are not routed before
    // it is ready.
    LoadCoordinator.blockUntilInitialized();

    queryStr = req.getQueryString();

    if (queryStr != null)
    {
      // get the type query string
      typeStr = req.getParameter(TYPE_STRING);

      // get the EMD URL query string
      emdURLStr = req.getParameter(EMDURL_NAME);

      // fall back to the agent URL header
      if (emdURLStr == null)
        emdURLStr = req.getHeader("X-ORCL-EMUR");

      if (m_log.isInfoEnabled())
        m_log.info("EMDURL is: " + emdURLStr);
    }

    try
    {
      if (SEVERITY_STRING.equalsIgnoreCase(typeStr))
        // severity data is direct loaded
        loadSeverities(req, in, typeStr, emdURLStr);
      else if (METADATA_STRING.equalsIgnoreCase(typeStr) || UPLOAD_ON_DEMAND_STRING.equalsIgnoreCase(typeStr))
        // metadata and upload on demand data are written to disk and direct loaded
        processFile(req, in, typeStr, emdURLStr);
      else // all other data is saved for the load coordinator
        saveFile(req, in, typeStr, emdURLStr);
    }
    catch (ReceiveException re)
    {
      throw re;
    }
    catch (Throwable e)
    {
      m_log.error( e, e);
      throw new ReceiveException( SERVER_INTERNAL_ERROR, e);
    }
  }

  /**
   * This depends on the servlet's init having set m_svltCfg; before that, the call throws
   * NullPointerException.
   */
  public static ConnectionService getConnectionService()
  {
    ServletContext svltCtx = m_svltCfg.getServletContext();
    return (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
  }
}
