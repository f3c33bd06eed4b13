/*
 * Builds the data and URLs behind the management repository health pages: image and page links
 * from the servlet context, home summary values from a repository stored procedure, and per-metric
 * rows read from the repository tables and marked with threshold severity icons. Most state is
 * static, so values computed for one request are shared by every instance and every later request,
 * and arrays replaced after startup are swapped under a lock on the class. A page normally calls
 * initialize with a connection, which runs initializeHome while homeInitialized is false and then
 * the link setup, and afterwards asks getMetricData for rows. getMetricData resolves the
 * repository target name if needed and hands off to getDirectMetrics, which loads thresholds
 * through getThresholds before walking the metric query.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.CollationKey;
import java.text.Collator;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.MetricQuery;
import oracle.sysman.emSDK.emd.dtd.Metric;
import oracle.sysman.emSDK.emd.dtd.MetricResult;
import oracle.sysman.emSDK.emd.dtd.TargetMetadata;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

/**
 * The constant interfaces supply unqualified names used below, such as OVERVIEW_TAB for faintTab.
 */
public class SystemHealthBeanBase implements Constants, HealthConstants
{
  private final static Category m_log = Category.getInstance(SystemHealthBeanBase.class);

  /**
   * Repository target name shared by all instances; getTargetName fills it from the first
   * non-empty name in mgmt_targets and initializeHome from the procedure's target name, and the
   * empty string left after a failed lookup makes the next caller query again.
   */
  protected static String m_targetName = null;
  protected static String[] m_emdURL = null;
  protected static String m_targetType  = "oracle_emrep";
  /**
   * Empty-array defaults let the array getters return a non-null array before home data is loaded;
   * m_dbDestination holds one target link per entry of m_repository at the same index.
   */
  protected static String[] m_dbDestination = new String[0];
  /**
   * m_hostDestination is index-aligned with m_host, holding a host target link, or an empty string
   * when the hosts came from the connect descriptor.
   */
  protected static String[] m_hostDestination = new String[0];
  protected static String[] m_host = new String[0];
  protected static String[] m_emd  = new String[0];
  protected static String[] m_tablespaces = new String[0];
  protected static String[] m_tablespacesDest = new String[0];
  /**
   * Repository target name returned by the home procedure; empty until initializeHome has read it.
   */
  protected static String m_emrep = "";
  /**
   * Connect descriptor read from a servlet context attribute; m_repositorySid holds the same
   * string, and both feed the fallback parsers initNoTargetRepos and initNoTargetHost.
   */
  protected static String m_repConnectDescriptor = "";
  protected static String m_repositorySid = "";
  protected static String[] m_repository = new String[0];
  /**
   * Image URLs stay null until initialize builds them from the context path, so the icon getters
   * return null before that.
   */
  protected static String upImage = null;
  protected static String downImage = null;
  protected static String metricErrorImage = null;
  protected static String gotrafficImage = null;
  protected static String stoptrafficImage = null;
  protected static String criticalImage = null;
  protected static String criticalImageNoClick = null;
  protected static String warningImage = null;
  protected static String warningImageNoClick = null;
  protected static String okImage = null;
  protected static String okImageNoClick = null;
  protected static String refreshImage = null;
  protected static String infoImage = null;
  protected static String loaderImage = null;
  protected static String loaderBacklogImage = null;
  protected static String loaderImageDest = null;
  protected static String cigarUsedImage = null;
  protected static String cigarNotUsedImage = null;
  protected static String confirmationImage = null;
  protected static String commentImage = null;
  protected static String blackoutImage = null;
  protected static String unreachableImage = null;
  /**
   * The duplicate-target and metric-error counts come from procedure out parameters 11 and 12;
   * their getters turn zero into null.
   */
  protected static int m_availability = 0;
  protected static int m_dupTargets = 0;
  protected static int m_metricErrCount = 0;
  /**
   * Checked by initialize(context, request, conn) before it loads home data.
   */
  protected static boolean homeInitialized = false;
  /**
   * Cached metric row lists for subclasses; getDirectMetrics overwrites webCacheMetric with the
   * list of every call, whatever the metric.
   */
  protected static ListDataObjectList omsMetric = null;
  protected static ListDataObjectList configurationMetric = null;
  protected static ListDataObjectList dbmsJobMetric = null;
  protected static ListDataObjectList jobDispatcherMetric = null;
  protected static ListDataObjectList notificationMetric = null; 
  protected static ListDataObjectList webCacheMetric = null;
  /**
   * Page links built by initialize, except the edit, view and availability links, which
   * initializeHome builds; each is null until its builder has run.
   */
  protected static String servicesLink;
  protected static String repOpLink;
  protected static String homeLink;
  protected static String homeLinkIgnore;
  protected static String agentsLink;
  protected static String systemErrorsLink;
  protected static String dupTargetLink;
  protected static String metricErrorLink;
  protected static String relmetricErrorLink;
  protected static String editLink;
  protected static String viewLink;
  protected static String availLink;
  /**
   * Set at the end of initialize(context, request); once it and a target name are both set, later
   * calls return right after storing the request attribute.
   */
  protected static boolean initialized = false;

  protected TargetMetadata m_targetMetadata;
  protected Metric m_metric;
  protected MetricQuery m_metricQuery;
  protected MetricResult m_metricResult;
  protected EMDClient m_emdClient;
  protected String description;
  /**
   * pageMessage is set by getTargetName and errorMessage by whichever query method caught the
   * latest exception; both belong to the instance, not to the shared state.
   */
  protected String pageMessage = "";
  protected String errorMessage = "";
  protected String relocateTargetMessage = ""; 
  protected String relocateTargetMessageErr = ""; 
  protected Map m_properties;
  /**
   * Starts at the overview tab constant from the implemented interfaces.
   */
  protected Integer faintTab = OVERVIEW_TAB;
  public HttpServletRequest m_request = null;
  public String header = null;
  public int selectedTab = 0;
    
  /**
   * Only logs; static state is left as earlier requests set it.
   */
  public SystemHealthBeanBase()
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
  }


  /**
   * Creates the bean for the given request.
   *
   * @param request - HttpServletRequest object.
   */
  public SystemHealthBeanBase(HttpServletRequest request)
  {
    // The request is not kept; m_request stays null and all setup happens later through
    // initialize.
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
  }


  public void initialize(ServletContext context, HttpServletRequest request, 
  Connection conn)
  {
    // Home data is loaded before the links so that m_targetName, which initializeHome may copy
    // from the repository target name, is known when initialize decides whether to return early.
    if (!homeInitialized)
      initializeHome(context, request, conn);

    initialize(context, request);
    // Stores the target again after the link setup; when no target name was found this puts null
    // into the attribute.
    request.setAttribute("target", m_targetName);
    
  }


  /**
   * Initializes destination link names
   *
   * @param context - ServletContext. 
   * @param request - HttpServletRequest object.
   *
   */
  public void initialize (ServletContext context, HttpServletRequest request)
  {
    // With a known target the attribute is set first; the rest is skipped only if links were
    // already built, so while no target name exists the images and links are rebuilt on each call.
    if (m_targetName != null &&  m_targetName.length() > 0)
    {
      request.setAttribute("target", m_targetName);
      if (initialized)
        return;
    }

    URLGenerator ug = null;
    // sPath and adminPath both come from the console servlet path, so page links and the agents
    // link share the same prefix.
    String cPath = request.getContextPath();
    String sPath = EMServletUtil.getConsoleServletPath(context);
    String adminPath = EMServletUtil.getConsoleServletPath(context);

    //********************************
    // Set up static images
    //********************************
    upImage=cPath+"/"+"images/up.gif";
    // Each image URL is the context path plus a fixed relative path; with context path "/em",
    // downImage becomes "/em/images/down.gif".
    downImage=cPath+"/"+"images/down.gif";
    gotrafficImage=cPath+"/"+"images/40up.gif";
    stoptrafficImage=cPath+"/"+"images/40down.gif";
    criticalImage=cPath+"/"+"images/criticalind_active.gif";
    criticalImageNoClick=cPath+"/"+"images/criticalind_status.gif";
    warningImage=cPath+"/"+"images/warningind_active.gif";
    warningImageNoClick=cPath+"/"+"images/warning.gif";
    refreshImage=cPath+"/"+"images/refresh.gif";  
    infoImage=cPath+"/"+"images/infoicon_active.gif";  
    okImage=cPath+"/"+"images/okind_active.gif";
    okImageNoClick=cPath+"/"+"images/okind_status.gif";
    unreachableImage=cPath+"/"+"images/unreachable.gif";
    commentImage=cPath+"/"+"images/smallTextDetails.gif";
    blackoutImage=cPath+"/"+"images/blackout.gif";
    metricErrorImage=cPath+"/"+"images/metricError.gif";
    // Page links are the servlet path plus a fixed page path, e.g. a servlet path "/console" gives
    // "/console/health/healthServices".
    servicesLink =sPath+"/"+"health/healthServices";
    homeLink =sPath+"/"+"health/healthHome";
    repOpLink = sPath+"/"+"health/healthRepOp";
    agentsLink = adminPath+"/"+"admin/rep/emdList";
    systemErrorsLink = sPath+"/"+"health/healthSystemError";
    dupTargetLink = sPath+"/"+"health/healthDupTarget";
    // The integration manager comes from the servlet context and supplies the page URL generator
    // for the metric errors link below.
    IntegrationManager im = IntegrationManager.getInstance(context); 
                                                                       
    ///////////////////////// 
    // Get urlgenerator for oracle_emrep/METRIC_ERRORS 
    ///////////////////////// 
    relmetricErrorLink=sPath+"/"+"health/healthMetricError";
    // m_emrep is empty until initializeHome has run; the home, initialized without it, makes this
    // link again once it has read it (HealthHomeBeanInfo.getData).
    ug = im.getPageURLGenerator("METRIC_ERRORS"); 
    // Parameters for the METRIC_ERRORS page name the repository target and its type.
    HashMap errorsMap = new HashMap(); 
    errorsMap.put("target", m_emrep); 
    errorsMap.put("type", "oracle_emrep"); 
    metricErrorLink = ug.getURL(context, request, errorsMap); 

    cigarUsedImage=cPath+"/"+"images/bar1.gif";
    cigarNotUsedImage=cPath+"/"+"images/bar0.gif";
    confirmationImage=cPath+"/"+"images/confirmation.gif";

    ArrayMap mapMap = new ArrayMap(1);
    ArrayMap eventMap = new ArrayMap(4);
    HashMap map = new HashMap();
    HashMap eventMap2 = new HashMap();

    // The home link variant carries ignoreFaintTab=true as a request parameter; the empty
    // eventMap2 is passed as the event map.
    map.put("ignoreFaintTab", "true");
    homeLinkIgnore = URLUtil.getURL(homeLink, eventMap2, map);
    

    //*********************************************
    // Set up common links to be used by all pages
    //*********************************************

    Hashtable params = new Hashtable();
    // The loader details destination carries imageName=loader as a parameter.
    params.put("imageName", "loader");
    loaderImageDest = PageUtil.getDestination(sPath+"/"+
    "health/healthLoaderDetails", null,  params);

    // Set only after every link is built; if a step throws, the flag stays false and the next
    // request retries the whole setup.
    initialized = true;

  }

  /**
   * Returns the header name
   *
   * @return header string
   */
  public String getheader()
  {
    // header is a public field that callers set directly; this getter only logs and returns it.
    if (m_log.isInfoEnabled())
      m_log.info("entry");

    return header;
  }

  /**
   * Returns the name of the OEM Repository target
   *
   * @param conn - Connection   
   * @param request - HttpServletRequest 
   * @return target name or null if not found
   */
  protected String getTargetName(Connection conn, HttpServletRequest request)
  {
    // Looks the repository target name up once and caches it in the static field; returns it and
    // clears pageMessage on success, or sets the localized NO_OEMREP_TARGET text and returns null.
    if (m_log.isInfoEnabled())
      m_log.info("entry");
    // A null or empty cached name triggers the query, so an earlier miss that left "" does not
    // stop later lookups.
    if (m_targetName == null || m_targetName.length() == 0)
    {
      Statement stmt = null;
      ResultSet result = null;
      try
      {
        stmt = conn.createStatement();
        result =  stmt.executeQuery("select target_name from mgmt_targets "+
                                    " where target_type='oracle_emrep'");
        if (result != null)
        {
          Vector nameVector = new Vector();
          while (result.next())
          {
            String name = result.getString(1);
            // Null and empty names are dropped; the first remaining row wins, and since the query
            // has no ORDER BY, which row comes first is up to the database.
            if (name != null && name.length() > 0)
              nameVector.addElement(name);
	
            if (m_log.isInfoEnabled())
              m_log.info("targetname="+name);
          }
	
          if (nameVector.size() > 0)
          {
            m_targetName = (String)nameVector.elementAt(0);
          }
          else
          {
            // An empty string, not null, marks that the query ran and found no usable name.
            m_targetName = "";
          }
        }
	
      }
      catch (Exception e)
      {
        // On failure the cached name is left unchanged and the message is kept for
        // geterrorMessage.
        m_log.error(e.getMessage(), e);
        errorMessage = e.getMessage();
      }
      finally
      {
	// Statement and result set are closed together, also when the query threw.
	if (stmt != null)
          JDBCUtil.close(stmt, result);
      }
    }

    if (m_targetName != null && m_targetName.length() > 0)
    {
      pageMessage = "";
      return m_targetName;
    }
    else
    {
      // The message comes from the health resource bundle for the request's locale.
      pageMessage = NLSUtil.getBundle(HealthResourceBundle.class.getName(),
                                      request).getString("NO_OEMREP_TARGET");
    }

    return null;
  }


  /**
   * Initializes the global data shown on the home page
   *
   * @param context - ServletContext
   * @param request - HttpServletRequest
   * @param conn - jdbc connection
   *
   */
  protected void initializeHome(ServletContext context,
  				HttpServletRequest request,
				Connection conn)
  {
    // Calls mgmt_admin_data.get_home_data and copies its outputs into the shared static fields:
    // repository and host names with their target links, emd and tablespace names, the repository
    // target name with its view, edit and availability links, and the duplicate-target and
    // metric-error counts. When the procedure gives no repository or host names, the connect
    // descriptor is parsed instead. Exceptions are logged into errorMessage and the fallbacks
    // still run.
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator urlg = null;
    OracleCallableStatement stmt = null;
    String[] repository = null;
    String[] host = new String[0];
    int i = 1;
    Object dataObj[] = null;
    String adminPath = EMServletUtil.getConsoleServletPath(context);

    // get the connect descriptor of the repository
    m_repConnectDescriptor = (String)(context.getAttribute("oracle.sysman.eml.mntr.emdRepConnectDescriptor"));

    // get the string version of the sid
    m_repositorySid = m_repConnectDescriptor;

    if (m_log.isInfoEnabled())
       m_log.info("repsid="+m_repositorySid);

    try
    {

      stmt = (OracleCallableStatement)conn.prepareCall("begin mgmt_admin_data.get_home_data"+
                              		"(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");

      // The counter i walks the 25 placeholders in order: 1 is the input descriptor (i becomes 2),
      // 2-3 are INTEGER outputs, 4-7 SMP_EMD_STRING_ARRAY arrays, 8-10 VARCHAR, 11-20 INTEGER,
      // 21-23 DOUBLE and 24-25 cursors; each loop bound is the first index of the next group, so a
      // change to the procedure's signature means changing these bounds.
      stmt.clearParameters();

      // set the connect descriptor of the repository
      stmt.setString(i++, m_repConnectDescriptor);

      // register the integer out parameters
      for (;i < 4; i++)
        stmt.registerOutParameter(i, java.sql.Types.INTEGER);

      // registerOutParameter for the arrays
      for (; i < 8; i++)
        stmt.registerOutParameter(i, java.sql.Types.ARRAY,"SMP_EMD_STRING_ARRAY");

      // registerOutParameter for the repository target name and other strings
      for (; i < 11; i++)
        stmt.registerOutParameter(i, java.sql.Types.VARCHAR);


      // registerOutParameter for the counts
      for (; i < 21; i++)
        stmt.registerOutParameter(i, java.sql.Types.INTEGER);

      // registerOutParameter for the double values
      for (; i < 24; i++)
        stmt.registerOutParameter(i, java.sql.Types.DOUBLE);

       // registerOutParameter for the cursors
       for (; i < 26; i++)
        stmt.registerOutParameter(i, OracleTypes.CURSOR);
       
 
      // execute the statement
      stmt.execute();
      // Outputs are read by position: 4 repositories, 5 hosts, 6 emds, 7 tablespaces, 8 repository
      // target name, then 11 and 12 for the counts; the other outputs are registered but not read
      // here.
      int col = 4;

      ARRAY data = null;

      // process the repository array 
      data = (ARRAY)stmt.getARRAY(col++);
      // All later outputs, counts included, are read only inside this block, so a null repository
      // array leaves hosts, emds, tablespaces, links and counts at their earlier values.
      if (data != null)
      {
        dataObj = (Object[])data.getArray();
        // An empty array leaves the local repository null, which later sends control to
        // initNoTargetRepos.
        if (dataObj != null && dataObj.length > 0)
        {
          repository = new String[dataObj.length];
          for (i = 0; i < dataObj.length; i++)
          {
            // Null elements stay null in the copied array.
            if (dataObj[i] != null)
            {
              repository[i] = dataObj[i].toString();
    
              if (m_log.isDebugEnabled())
                m_log.debug("repository["+i+"]="+repository[i]);
            }
          }
        }

        // process the hosts array
        data = (ARRAY)stmt.getARRAY(col++);
        // If the host array is null the local host array stays empty and initNoTargetHost runs
        // later.
        if (data != null)
        {
          dataObj = (Object[])data.getArray();
          // An empty host array replaces host with a zero-length array, which also leads to
          // initNoTargetHost.
          if (dataObj != null )
          {
            host = new String[dataObj.length];
            for (i = 0; i < dataObj.length; i++)
            {
              if (dataObj[i] != null)
              {
                host[i] = dataObj[i].toString();
    
                if (m_log.isDebugEnabled())
                m_log.debug("host["+i+"]="+host[i]);
              }
            }
          }
        }

        // process the emds array
        data = (ARRAY)stmt.getARRAY(col++);
        if (data != null)
        {
          dataObj = (Object[])data.getArray();
          if (dataObj != null )
          {
            // The emd and tablespace arrays are written straight into the static fields as they
            // are read.
            m_emd = new String[dataObj.length];
            for (i = 0; i < dataObj.length; i++)
            {
              if (dataObj[i] != null)
              {
                m_emd[i] = dataObj[i].toString();
    
                if (m_log.isDebugEnabled())
                m_log.debug("m_emd["+i+"]="+m_emd[i]);
              }
            }
          }
        }

        // process the tablespaces array
        data = (ARRAY)stmt.getARRAY(col++);
        if (data != null)
        {
          dataObj = (Object[])data.getArray();
          if (dataObj != null)
          {
            m_tablespaces = new String[dataObj.length];
            for (i = 0; i < dataObj.length; i++)
            {
              if (dataObj[i] != null)
              {
                m_tablespaces[i] = dataObj[i].toString();
    
                if (m_log.isDebugEnabled())
                m_log.debug("m_tablespaces["+i+"]="+m_tablespaces[i]);
              }
            }
          }
        }

        // get the repository target name
	m_emrep = stmt.getString(col++);

        // The three links are built only when a target name came back; otherwise viewLink,
        // editLink and availLink keep their earlier values.
        if (m_emrep != null && m_emrep.length() > 0) {

          HashMap mapMap = new HashMap();
          mapMap.put("type", "oracle_emrep"); 
          mapMap.put("target", m_emrep); 
          mapMap.put("ctxType", "oracle_emrep");
          // All-metrics page for the repository target, with ctxType naming the same type.
          urlg = im.getPageURLGenerator(context, request,
          					"ALL_METRICS",
					        mapMap);
          viewLink = urlg.getURL(context, request, mapMap);

	  // One map serves both the thresholds page and the availability page; pageType=byDay is added
	  // after the edit link is made, so only the availability link carries it.
	  mapMap = new HashMap(4);
          mapMap.put("target", m_emrep); 
          mapMap.put("type", "oracle_emrep"); 
          mapMap.put("ctxType", "oracle_emrep"); 
          urlg = im.getPageURLGenerator(context, request,
          					"MANAGE_THRESHOLDS",
					        mapMap);   
        
          editLink = urlg.getURL(context, request, mapMap);
          mapMap.put("pageType", "byDay");
          urlg = im.getPageURLGenerator(context, request,
          					"AVAILABILITY",
					        mapMap);
          availLink = urlg.getURL(context, request, mapMap);

          // The procedure's name replaces the cached target name only when none is known yet.
          if (m_targetName == null  || m_targetName.length() < 1)
            m_targetName = m_emrep;
          if (m_log.isInfoEnabled())
	    m_log.info("emrep="+m_emrep);
        }

        // Skips outputs 9 and 10 and reads the two counts at 11 and 12.
        col = 11;

        m_dupTargets = stmt.getInt(col++);

        m_metricErrCount = stmt.getInt(col++);
      }
    }
    catch (SQLException e)
    {
      // SQL errors and any other Throwable are both logged and kept in errorMessage; fields
      // already assigned before the failure keep their new values.
      m_log.error(e.getMessage(), e);
      errorMessage = e.getMessage();
    }
    catch (Throwable tr)
    {
      m_log.error(tr.getMessage(), tr);
      errorMessage = tr.getMessage();
    }
    finally
    {
      // Closed in finally so a failed call does not leave the statement open.
      if (stmt != null){
        JDBCUtil.close(stmt);
        stmt = null;
      }
    }

    // Runs whether or not the call succeeded; a null or empty list falls back to parsing the
    // connect descriptor.
    if (repository != null && repository.length > 0)
    {
      // The lock is taken on the class, so every thread holds the same monitor while the shared
      // arrays are replaced.
      synchronized (SystemHealthBeanBase.class)
      {
        // The local array is copied into a new static array before the link array is sized from
        // it, so both have the same length.
        m_repository = new String[repository.length];
        System.arraycopy(repository, 0, m_repository, 0, repository.length);
        m_dbDestination = new String[m_repository.length];
        // When no generator exists for oracle_database, the destinations remain null entries.
        urlg = im.getTargetURLGenerator("oracle_database");
        HashMap map = new HashMap(2);
        map.put("type", "oracle_database");
        // The same parameter map is reused, with target overwritten for each repository.
        for (i = 0; i < m_repository.length; i++)
        {
          map.put("target", m_repository[i]);
          if (urlg != null)
            m_dbDestination[i] = urlg.getURL(context, request, map); 
        }

      }
    }
    else
      initNoTargetRepos();
    

    // host starts as an empty array, so it is non-null here; an empty one leads to
    // initNoTargetHost.
    if (host != null && host.length > 0)
    {
      synchronized (SystemHealthBeanBase.class)
      {
        m_host = new String[host.length];
        m_hostDestination = new String[host.length];
        urlg = im.getTargetURLGenerator("host");
        HashMap map = new HashMap(2);
        map.put("type", "host");

        // Host names and links are filled in one pass so m_host and m_hostDestination match by
        // index.
        for (i = 0; i < host.length; i++)
        {
          m_host[i] = host[i];
          map.put("target", host[i]);
          m_hostDestination[i] = urlg.getURL(context, request, map); 
        }

      }
    }
    else
      initNoTargetHost();

  }


  /**
   * Loads repository level metric data into a list of row objects.
   *
   * @param metric - metric name
   * @param context - ServletContext
   * @param request - HttpServletRequest
   * @param conn - jdbc connection
   */
  protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context,
  			         		Connection conn, String metric)
  {
    // Same as the full overload with no key filter and refresh false.
    if (m_log.isInfoEnabled())
      m_log.info("Entry NEW metric="+metric+" m_targetName="+m_targetName);
    return getMetricData(request, context, conn, metric, null, null, false);
  }


  /**
   * Loads repository level metric data into a list of row objects.
   *
   * @param metric - metric name
   * @param context - ServletContext
   * @param request - HttpServletRequest
   * @param conn - jdbc connection
   */
  protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context,
  			         		Connection conn, String metric, boolean refresh)
  {
    // Same as the full overload with no key filter.
    if (m_log.isInfoEnabled())
      m_log.info("Entry NEW metric="+metric+" m_targetName="+m_targetName);
    return getMetricData(request, context, conn, metric, null, null, refresh);
  }


  /**
   * Loads repository key metric data into a list of row objects.
   *
   * @param metric - metric name
   * @param context - ServletContext
   * @param request - HttpServletRequest
   * @param conn - jdbc connection
   */
  protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context,
  			         		Connection conn, String metric, 
				         	String inKeyName, String inKeyValue)
  {
    // Key-filtered form with refresh false; inKeyName names the column whose formatted value must
    // equal inKeyValue.
    if (m_log.isInfoEnabled())
      m_log.info("Entry NEW metric="+metric+" m_targetName="+m_targetName);
    return getMetricData(request, context, conn, metric, inKeyName, inKeyValue, false);
  }

  /**
   * Loads repository key metric data into a list of row objects.
   *
   * @param metric - metric name
   * @param context - ServletContext
   * @param request - HttpServletRequest
   * @param conn - jdbc connection
   */
  protected ListDataObjectList getMetricData(HttpServletRequest request, ServletContext context,
  			         		Connection conn, String metric, 
				         	String inKeyName, String inKeyValue, boolean refresh)
  {

    // Resolves the repository target lazily; when none exists an empty list is returned instead of
    // running the metric query.
    if (m_targetName == null || m_targetName.length() < 1)
    {
      getTargetName(conn, request);
      if (m_targetName == null || m_targetName.length() < 1)
      {
        if (m_log.isInfoEnabled())
          m_log.info("No repository target found");
        return new ListDataObjectList();
      }
    }
    // Calls the six-argument getDirectMetrics, which passes true as its refresh value.
    return getDirectMetrics(request, context, conn, metric, inKeyName, inKeyValue);
  }



  /**
   * Loads target level metric data into a list of row objects.
   *
   * @param metric - metric name
   * @param context - ServletContext
   * @param request - HttpServletRequest 
   */
  protected ListDataObjectList getDirectMetrics(HttpServletRequest request, ServletContext context,
  			         		Connection conn, String metric, 
                             		String inKeyName, String inKeyValue)
  {
    // Delegates with refresh set to true.
    if (m_log.isInfoEnabled())
      m_log.info("Entry metric="+metric);
    return getDirectMetrics(request, context, conn, metric, inKeyName, inKeyValue, true);
  }



  /**
   * Loads target level metric data into a list of row objects.
   *
   * @param metric - metric name
   * @param context - ServletContext
   * @param request - HttpServletRequest 
   */
  protected ListDataObjectList getDirectMetrics(HttpServletRequest request, ServletContext context,
  			         		Connection conn, String metric, 
                             		String inKeyName, String inKeyValue, boolean refresh)
  {
    // Builds one MapDataObject per target and key value from mgmt_current_metrics: each result row
    // is one metric column, stored under its column name with its label, NLSID, optional detail
    // link (name plus "destination") and optional threshold icon (name plus "image"). A new row
    // starts when the target name or the key value changes. With a key filter, rows before the
    // matching key are dropped and the scan stops after it. Errors end the scan and the rows built
    // so far are returned.
    if (m_log.isInfoEnabled())
    {
      m_log.info("Entry metric="+metric+" inKeyName="+inKeyName+" inKeyValue="+inKeyValue);
    }
    System.currentTimeMillis();
    ListDataObjectList thisDataObjectList = new ListDataObjectList();
    // Two formatters in the default locale: numForm shows exactly two decimals and numFormInt
    // none, e.g. 1234.567 becomes "1,234.57" or "1,235" in an English locale.
    NumberFormat numForm = NumberFormat.getInstance();
    numForm.setMinimumFractionDigits(2);
    numForm.setMaximumFractionDigits(2);

    NumberFormat numFormInt = NumberFormat.getInstance();
    numFormInt.setMinimumFractionDigits(0);
    numFormInt.setMaximumFractionDigits(0);
    
    boolean keyRowFound = false;
    String columnName = null;
    String columnKey  = null;
    String columnKeyValue = null;
    Float columnValue = null;
    String columnString = null;
    String timeStamp = null;
    String destName = null;
    String destination = null;
    String metricNLSID = null;
    String columnLabel = null;
    String columnNLSID = null;
    // Icons start as the non-clickable variants; the metrics listed below switch to the clickable
    // ones.
    String critImage = criticalImageNoClick;
    String warnImage = warningImageNoClick;
    String clearImage = okImageNoClick;
    String imageIcon = null;
    int columnType = 0;
    int tlen = 0;
    int colct = 0;
    String targetName = null;
    String oldTargetName = null;

    String targetType = "oracle_emrep";

    // Each threshold row has ten strings: column, key value, critical and warning thresholds,
    // occurrences, critical count, warning count, the two operators and the current severity.
    String thresholds[][] = new String[0][10];
    String target = m_targetName;

    // chronos_run is read from web cache targets, and the empty target makes the name pattern "%",
    // which matches every target of that type.
    if (metric.equals("chronos_run"))
    {
      targetType = "oracle_webcache";
      target = "";
    }

    // Management_Servlet_Status gets clickable icons only in its unfiltered form.
    if (metric.equals("DBMS_Job_Status") ||
      metric.equals("Notification_Method_Performance") ||
          (metric.equals("Management_Servlet_Status") && (inKeyValue == null || inKeyValue.length() < 1)))
    {
      // Enforce activating clickable images
      if (m_log.isInfoEnabled())
        m_log.info("setting clickable images");
 
      critImage = criticalImage;
      warnImage = warningImage;
      clearImage = okImage;
    }

    
    if (target == null)
      target = getTargetName(conn, request);

    // Thresholds are loaded once for the metric and target type and reused for every result row.
    thresholds = getThresholds(metric, conn, targetType);
    tlen = thresholds.length;
    if (m_log.isInfoEnabled())
      m_log.info("thresholds.length="+tlen);

    OraclePreparedStatement stmt = null;
    ResultSet result = null;
    String thisKey = null;
    // Row grouping state: thisKey is the key value of the row being built and row collects its
    // columns.
    MapDataObject row = new MapDataObject();

    try
    {
      // Both key arguments must be non-empty to use the keyed query, which adds b.key_value=? and
      // has no ORDER BY; the other form sorts by key value so the columns of one key arrive
      // together.
      if (inKeyName != null && inKeyName.length() >= 1 &&
          inKeyValue != null && inKeyValue.length() >= 1)
      {
	stmt = (OraclePreparedStatement)conn.prepareStatement("SELECT "+
        						"a.target_name, "+
							" c.metric_column, c.key_column, "+
                                                        "b.key_value, b.value, "+
							" b.string_value, b.collection_timestamp, "+
                                                        "c.metric_type, "+
							" c.metric_label_nlsid, c.column_label, "+
                                                        "c.column_label_nlsid "+
                                                        " FROM mgmt_targets a, "+
							"mgmt_current_metrics b, mgmt_metrics c "+
                                                        " WHERE a.target_type=? "+
                                                        " AND a.target_name LIKE ? ESCAPE '\\' "+
							" AND c.target_type=a.target_type "+
                                                        " AND b.metric_guid=c.metric_guid "+
							" AND b.target_guid=a.target_guid "+
                                                        " AND c.metric_name=? "+
							" AND b.key_value=? "+
							" AND c.type_meta_ver = a.type_meta_ver" +
							" AND (c.category_prop_1 = a.category_prop_1" +
							" OR c.category_prop_1 = ' ')" +
							" AND (c.category_prop_2 = a.category_prop_2" +
							" OR c.category_prop_2 = ' ')" +
							" AND (c.category_prop_3 = a.category_prop_3" +
							" OR c.category_prop_3 = ' ')" +
							" AND (c.category_prop_4 = a.category_prop_4" +
							" OR c.category_prop_4 = ' ')" +
							" AND (c.category_prop_5 = a.category_prop_5" +
							" OR c.category_prop_5 = ' ')");


        if (m_log.isInfoEnabled())
        m_log.info("Executing SELECT "+
        						"a.target_name, "+
							" c.metric_column, c.key_column, "+
                                                        "b.key_value, b.value, "+
							" b.string_value, b.collection_timestamp, "+
                                                        "c.metric_type, "+
							" c.metric_label_nlsid, c.column_label, "+
                                                        "c.column_label_nlsid "+
                                                        " FROM mgmt_targets a, "+
							"mgmt_current_metrics b, mgmt_metrics c "+
                                                        " WHERE a.target_type=? "+
                                                        " AND a.target_name LIKE ? ESCAPE '\\' "+
							" AND c.target_type=a.target_type "+
                                                        " AND b.metric_guid=c.metric_guid "+
							" AND b.target_guid=a.target_guid "+
                                                        " AND c.metric_name=? "+
							" AND b.key_value=? "+
							" AND c.type_meta_ver = a.type_meta_ver" +
							" AND (c.category_prop_1 = a.category_prop_1" +
							" OR c.category_prop_1 = ' ')" +
							" AND (c.category_prop_2 = a.category_prop_2" +
							" OR c.category_prop_2 = ' ')" +
							" AND (c.category_prop_3 = a.category_prop_3" +
							" OR c.category_prop_3 = ' ')" +
							" AND (c.category_prop_4 = a.category_prop_4" +
							" OR c.category_prop_4 = ' ')" +
							" AND (c.category_prop_5 = a.category_prop_5" +
							" OR c.category_prop_5 = ' ') with key "+inKeyValue
                        );

	// The keyed statement has a fourth placeholder; the first three are bound below for both
	// forms.
	stmt.setString(4, inKeyValue);
      }
      else
      {
	stmt = (OraclePreparedStatement)conn.prepareStatement("SELECT "+
        						"a.target_name, "+
							" c.metric_column, c.key_column, "+
                                                        "b.key_value, b.value, "+
							" b.string_value, b.collection_timestamp, "+
                                                        "c.metric_type, "+
							" c.metric_label_nlsid, c.column_label, "+
                                                        "c.column_label_nlsid "+
                                                        " FROM mgmt_targets a, "+
							"mgmt_current_metrics b, mgmt_metrics c "+
                                                        " WHERE a.target_type=? "+
                                                        " AND a.target_name LIKE ? ESCAPE '\\' "+
							" AND c.target_type=a.target_type "+
                                                        " AND b.metric_guid=c.metric_guid "+
							" AND b.target_guid=a.target_guid "+
                                                        " AND c.metric_name=? "+
							" AND c.type_meta_ver = a.type_meta_ver" +
							" AND (c.category_prop_1 = a.category_prop_1" +
							" OR c.category_prop_1 = ' ')" +
							" AND (c.category_prop_2 = a.category_prop_2" +
							" OR c.category_prop_2 = ' ')" +
							" AND (c.category_prop_3 = a.category_prop_3" +
							" OR c.category_prop_3 = ' ')" +
							" AND (c.category_prop_4 = a.category_prop_4" +
							" OR c.category_prop_4 = ' ')" +
							" AND (c.category_prop_5 = a.category_prop_5" +
							" OR c.category_prop_5 = ' ')"+
                                                        " ORDER BY b.key_value "
                         );

        if (m_log.isInfoEnabled())
          m_log.info("Executing SELECT "+
        						"a.target_name, "+
							" c.metric_column, c.key_column, "+
                                                        "b.key_value, b.value, "+
							" b.string_value, b.collection_timestamp, "+
                                                        "c.metric_type, "+
							" c.metric_label_nlsid, c.column_label, "+
                                                        "c.column_label_nlsid "+
                                                        " FROM mgmt_targets a, "+
							"mgmt_current_metrics b, mgmt_metrics c "+
                                                        " WHERE a.target_type=? "+
                                                        " AND a.target_name LIKE ? ESCAPE '\\' "+
							" AND c.target_type=a.target_type "+
                                                        " AND b.metric_guid=c.metric_guid "+
							" AND b.target_guid=a.target_guid "+
                                                        " AND c.metric_name=? "+
							" AND c.type_meta_ver = a.type_meta_ver" +
							" AND (c.category_prop_1 = a.category_prop_1" +
							" OR c.category_prop_1 = ' ')" +
							" AND (c.category_prop_2 = a.category_prop_2" +
							" OR c.category_prop_2 = ' ')" +
							" AND (c.category_prop_3 = a.category_prop_3" +
							" OR c.category_prop_3 = ' ')" +
							" AND (c.category_prop_4 = a.category_prop_4" +
							" OR c.category_prop_4 = ' ')" +
							" AND (c.category_prop_5 = a.category_prop_5" +
							" OR c.category_prop_5 = ' ')"+
                                                        " ORDER BY b.key_value "
                         );
      }

      if (m_log.isInfoEnabled())
        m_log.info("targetType = "+targetType+ " and metric = "+
                    metric);

      // The target becomes a LIKE pattern with its wildcards escaped by AdminUtil and matched
      // under ESCAPE '\\'; for target "Mgmt" the pattern is "%Mgmt%", which matches any target
      // name containing it.
      String targetString = "%";

      if (target.length() > 0)
        targetString = "%"+AdminUtil.escapeLikeString(target) + "%";

      stmt.setString(1, targetType);
      stmt.setString(2, targetString);
      stmt.setString(3, metric);

      result = stmt.executeQuery();
      if (result != null)
      {
        while (result.next())
        {
          destName = null;
          destination = null;
          targetName = result.getString(1);
          columnName = result.getString(2);
          columnKey  = result.getString(3);
	  columnKeyValue   = result.getString(4);
	  // getFloat returns 0 for a SQL NULL, so columnValue is never null.
	  columnValue  = new Float(result.getFloat(5));
	  columnString = result.getString(6);
	  timeStamp    = result.getString(7);
	  columnType   = result.getInt(8);

          // The metric label NLSID is taken from the first row and reused for the rest.
          if (metricNLSID == null)
	    metricNLSID       = result.getString(9);

          columnLabel = result.getString(10);
          columnNLSID = result.getString(11);

          destName = null;
          destination = null;

          if (targetName != null)
	    targetName = targetName.trim();

          // A change of target name closes the current row and starts a new one; thisKey is not
          // reset, so the key check below still compares against the previous key value.
          if (oldTargetName == null)
            oldTargetName = targetName;
          else if (!oldTargetName.equals(targetName))
          {
            thisDataObjectList.addItem(row);
            oldTargetName = targetName;
            row = new MapDataObject();
          }

          // The "type" entry holds the target name, not the target type.
          row.put("type", targetName);
          if (columnName != null)
            columnName = columnName.trim();

          if (columnKey != null)
	    columnKey  = columnKey.trim();

          if (columnKeyValue != null)
	    columnKeyValue = columnKeyValue.trim();


          if (columnString != null)
            columnString = columnString.trim();

          // The first row with a key column and a non-empty key value fixes thisKey and stores the
          // key in the row.
          if (thisKey == null)
          {
            if (columnKey != null && columnKey.length() > 0 &&
                columnKeyValue != null && columnKeyValue.length() > 0)
            {
              thisKey = columnKeyValue;
              row.put(columnKey, columnKeyValue);

              if (m_log.isInfoEnabled())
                m_log.info("Adding "+columnKey+" value="+columnKeyValue);
            }
          }
          else if (!thisKey.equals(columnKeyValue))
          {
            // On a new key value: in filtered mode the finished row is dropped until the wanted
            // key has been seen; otherwise it is added, and once the wanted key row has been added
            // the scan stops. E.g. unfiltered rows (A,x), (A,y), (B,x) give {A,x,y} when B arrives
            // and {B,x} after the loop.
            if (inKeyName != null && inKeyName != null && !keyRowFound)
            {
              if (m_log.isInfoEnabled())
                m_log.info("skipping row");
            }
            else
            {
              if (m_log.isInfoEnabled())
                m_log.info("adding row");
              thisDataObjectList.addItem(row);

              if (keyRowFound)
                break;
            }
            // A row whose key value is empty does not start a new row, so its columns are merged
            // into the current one.
            if (columnKey != null && columnKey.length() > 0 &&
                columnKeyValue != null && columnKeyValue.length() > 0)
            {
              thisKey = columnKeyValue;
              row = new MapDataObject();
              row.put(columnKey, columnKeyValue);
            }
          }

          if (m_log.isDebugEnabled())
          {
            m_log.debug("columnName="+columnName+" columnKey="+columnKey+
		        " columnLabel="+columnLabel+
                        " columnNLSID="+columnNLSID+
	  	        " metricNLSID="+metricNLSID+
                        " columnKeyValue="+columnKeyValue+
	                " columnValue="+columnValue.toString()+
                        " columnType="+new Integer(columnType).toString()+
		        " columnString="+columnString+
                        " timeStamp="+timeStamp);
          }

          // For column "load" the row gets "loadLabel" and "loadNLSID", plus the metric NLSID
          // under the metric name followed by "NLSID".
          row.put(columnName+"Label", columnLabel);
          row.put(columnName+"NLSID", columnNLSID);
          row.put(metric+"NLSID", metricNLSID);
          IntegrationManager im = IntegrationManager.getInstance(context);
          URLGenerator urlg = null;

          // Type 1 is a text column stored as read; only chronos_run text columns get a detail
          // link.
          if (columnType == 1)
          {
            row.put(columnName, columnString);

            if (metric.equals("chronos_run"))
            {
              // The chronos_run link names the web cache target and column, without key
              // parameters.
              HashMap map = new HashMap(11);
              map.put("ctxType", "oracle_emrep");
              map.put("metricColumn", columnName); 
              map.put("metric", metric); 
              map.put("type", targetType); 
              map.put("target", targetName); 
              map.put("pageType", "byDay"); 
              urlg = im.getPageURLGenerator(context, request, 
                                        "METRIC_DETAILS",
                                        map);
              destination = urlg.getURL(context, request, map); 
              destName = columnName+"destination";
            }
          }
          else if (columnType == 0)
          {
            // Type 0 is numeric: the value is formatted and a METRIC_DETAILS link is built. Counts
            // such as Configuration, Repository_sessions or load_backlog use whole numbers, e.g.
            // 12.0 becomes "12", while other values keep two decimals, e.g. 0.456 becomes "0.46".
            try
            {
	      int numI = (columnValue).intValue();
	      float numF = columnValue;
              int comp = columnValue.compareTo(new Float(0));

              if (m_log.isDebugEnabled())
                m_log.debug("Compare "+ columnValue.toString() +" 0 is "+comp);
    
              if (metric.equals("Configuration") ||
                  metric.equals("Repository_sessions") ||
                  metric.equals("Duplicate_targets") ||
	          (metric.equals("chronos_run") && 
	           !columnName.equals("CPU_USAGE_TIME"))  ||
                  (metric.equals("Management_Servlet_Status") &&
                   columnName.equals("load_backlog")) ||
                  metric.equals("Notification_Method_Performance"))
                columnString = numFormInt.format(numF);
              else
                columnString = numForm.format(numF);
                

              // The detail link names the column, metric, target type and target, with byDay
              // history; key and keyValue are added only for keyed metrics.
              HashMap map = new HashMap(11);
              map.put("ctxType", "oracle_emrep");
              map.put("metricColumn", columnName); 
              map.put("metric", metric); 
              map.put("type", targetType); 
              map.put("target", targetName); 
              map.put("pageType", "byDay"); 
              if (columnKey != null && columnKey.length() > 0)
              {
                map.put("key", columnKey); 
                map.put("keyValue", columnKeyValue); 
              }
              urlg = im.getPageURLGenerator(context, request, 
        				  "METRIC_DETAILS",
				          map);
              destination = urlg.getURL(context, request, map); 
              destName = columnName+"destination";
            }
            catch (Exception e)
            {
              // this data is not available yet
              m_log.error(e.getMessage());
              // If formatting or link building fails, the cell shows the localized
              // METRIC_NOT_AVAILABLE text for the request's locale, and no link.
              columnString = NLSUtil.getBundle(HealthResourceBundle.class.getName(),
                             request).getString("METRIC_NOT_AVAILABLE");
              errorMessage = e.getMessage();
            }
          }
          else if (columnType == 5)
          {
            try
            {
	      // The text is parsed with Float, so a decimal string such as "2.5" is formatted and
	      // linked; text that is not a number throws NumberFormatException and is stored as raw
	      // text with no detail link.
	      int numI = (new Float(columnString)).intValue();
	      float numF = new Float(columnString);
              int comp = new Float(columnString).compareTo(new Float(0));

              if (m_log.isDebugEnabled())
                 m_log.debug("Compare "+ columnString +" 0 is "+comp);
    
              if (metric.equals("Configuration"))
                columnString = numFormInt.format(numF);
              else
                columnString = numForm.format(numF);

            
              // Same link parameters as the numeric case.
              HashMap map = new HashMap(11);
              map.put("ctxType", "oracle_emrep");
              map.put("metricColumn", columnName); 
              map.put("metric", metric); 
              map.put("type", targetType); 
              map.put("target", targetName); 
              map.put("pageType", "byDay"); 
              if (columnKey != null && columnKey.length() > 0)
              {
                map.put("key", columnKey); 
                map.put("keyValue", columnKeyValue); 
              }
              urlg = im.getPageURLGenerator(context, request, 
        				 	"METRIC_DETAILS",
				        	map);
              destination = urlg.getURL(context, request, map); 
              destName = columnName+"destination";
            }
            catch (NumberFormatException e)
            {
              // The raw text is stored here and stored again below under the same name, with no
              // detail link since destName is still null.
              row.put(columnName, columnString);
            }
            catch (Exception e)
            {
              m_log.error(e.getMessage());
              // This fallback text is resolved with the default locale, not the request's.
              columnString = ResourceBundle.getBundle(
			        HealthResourceBundle.class.getName()).
              				getString("METRIC_NOT_AVAILABLE");
              errorMessage = e.getMessage();
            }
          }

          // A column counts as the key row when its name equals inKeyName and its formatted string
          // equals inKeyValue, so a numeric key must be given as formatted, e.g. "3.00" rather
          // than "3".
          if (inKeyName != null && inKeyName != null)
          {
             if (columnName.equals(inKeyName) && columnString.equals(inKeyValue))
             {
               if (m_log.isDebugEnabled())
                 m_log.debug("Found key row for key value "+columnString);
             
                keyRowFound = true;
             }
             else
             {
               if (m_log.isDebugEnabled())
                m_log.debug("Found non-key value "+columnString);
             }
          }

          // A column with no string value gets no value, link or icon entry; column types other
          // than 0, 1 and 5 keep the string_value column as read.
          if (columnString != null)
          {
            row.put(columnName, columnString);

            if (m_log.isInfoEnabled())
              m_log.info("Processed item name="+columnName+" value="+columnString);

            if (destName != null)
            {
              row.put(destName, destination);
              if (m_log.isInfoEnabled())
                m_log.info("Processed destination="+destName+" value="+destination);
            }
            
            imageIcon =  null;
            // The first threshold whose column matches and whose key is empty or equal to the key
            // column name decides the icon.
            for (colct = 0; colct < tlen; colct++)
            {
                if (m_log.isInfoEnabled())
                  m_log.info("Checking for thresholds for "+columnName+" "+columnString);
	
	        // Counts were stored as decimal strings by getThresholds and are parsed back here; the
	        // occurrence count sits at index 4.
	        int occur = (new Integer(thresholds[colct][4])).intValue();
	        String thresholdKey = thresholds[colct][1];
	
                if (m_log.isDebugEnabled())
                  m_log.debug("occur="+occur+" thresholdKey="+thresholdKey+
		              " columnKey="+columnKey+" threshold columnName="+
		              thresholds[colct][0]+ " columnName="+columnName);
	
                if (columnName.equals(thresholds[colct][0]) &&
  		   (thresholdKey == null || thresholdKey.length() < 1 ||
		     thresholdKey.equals(columnKey)))
                {
                  if (m_log.isInfoEnabled())
                    m_log.info("Found threshold metric column "+columnName);
	
                  // A match starts from the clear icon. Severity 25 shows critical only when the
                  // critical count reaches the occurrence count, and 20 likewise for warnings;
                  // 125, 10, 225 and 325 pick the unreachable, comment, blackout and metric-error
                  // icons. E.g. severity 25 with 1 critical out of 3 required occurrences keeps
                  // the clear icon, as does 15, the value the threshold query gives when no
                  // current severity exists.
                  imageIcon = clearImage;
	          int severity = (new Integer(thresholds[colct][9])).intValue();
		  int critCount = (new Integer(thresholds[colct][5])).intValue();
		  int warnCount = (new Integer(thresholds[colct][6])).intValue();
	          if (severity == 25 && critCount >= occur)
                    imageIcon= critImage;
	          else if (severity == 20 && warnCount >= occur)
                    imageIcon= warnImage;
	          else if (severity == 125)
                    imageIcon=unreachableImage;
	          else if (severity == 10)
                    imageIcon=commentImage;
	          else if (severity == 225)
                    imageIcon=blackoutImage;
	          else if (severity == 325)
                    imageIcon=metricErrorImage;
	
                  if (m_log.isInfoEnabled())
                    m_log.info("severity="+severity);
	
                  break;
                }
            }

            // The icon key is the column name plus "image"; columns without a matching threshold
            // get no icon key.
            if (imageIcon != null && imageIcon.length() > 0)
            {
              if (m_log.isInfoEnabled())
                m_log.info("Adding icon "+imageIcon+" for "+columnName);

              row.put(columnName+"image", imageIcon);
            }
            else
            {
              if (m_log.isInfoEnabled())
                m_log.info("Icon not added");
            }
          }
        }

        // The row still being built when the result set ends is added if it holds any entry.
        if (row != null && row.size() > 0)
          thisDataObjectList.addItem(row);
	
      }
      else
        m_log.error("Metric data not available for "+
                       metric+" on "+m_targetName+" key="+inKeyValue);
    }
    catch (Exception e)
    {
      // A failure mid-scan returns the rows already added and keeps the message in errorMessage.
      m_log.error(e.getMessage(), e);
      errorMessage = e.getMessage();
    }
    finally
    {
      if (stmt != null)
        JDBCUtil.close(stmt, result);
    }

    // The shared field receives each call's list, whatever the metric, and is replaced by the next
    // call.
    webCacheMetric = thisDataObjectList;
    return thisDataObjectList;
  }


  /**
   * Returns warning/critical thresholds for a specific metric
   *
   * @param metric - metric name
   * @param conn - jdbc connection
   * @return a String array of the nonNULL thresholds.
   */
  private String[][] getThresholds(String metric, Connection conn)
  {
    // Thresholds for the repository target type.
    return getThresholds(metric, conn, "oracle_emrep");
  }

  /**
   * Returns warning/critical thresholds for a specific metric
   *
   * @param metric - metric name
   * @param conn - jdbc connection
   * @return a String array of the nonNULL thresholds.
   */
  private String[][] getThresholds(String metric, Connection conn, 
                                   String type) 
  {
    // Returns one ten-string row per threshold of the metric on every target of the given type, or
    // an empty array when there are none or the query fails.
    String thresholds[][] = new String[0][10];
    OraclePreparedStatement stmt = null;
    ResultSet result = null;
    String query = null;
    String column;
    String key_value;
    String critical_thresh;
    String warning_thresh;
    int occurrences;
    int crit_occurrences;
    int warn_occurrences;
    int crit_operator;
    int warn_operator;
    int severity;
    Vector thresholdVector = new Vector();
    if (m_log.isInfoEnabled())
      m_log.info("Entry with metric "+metric);

    try
    {
      long beginTime = System.currentTimeMillis();
        // mgmt_current_severity is outer-joined on the metric only, and NVL turns a missing
        // severity into 15, which getDirectMetrics maps to the clear icon.
        stmt = (OraclePreparedStatement)conn.prepareStatement(
	   "SELECT met.metric_column, thr.key_value,"
     	   + "   thr.critical_threshold, thr.warning_threshold,"
     	   + "   thr.num_occurences, thr.num_criticals, thr.num_warnings,"
           + "   thr.critical_operator, thr.warning_operator, NVL(c.severity_code, 15)"
           + " FROM mgmt_metrics met, mgmt_targets tgt,"
           + "   mgmt_metric_thresholds thr, mgmt_current_severity c"
           + " WHERE tgt.target_type= ?"
           + "   AND met.metric_name = ?"
           + "   AND tgt.target_type = met.target_type"
           + "   AND met.metric_guid = thr.metric_guid"
           + "   AND tgt.target_guid = thr.target_guid"
           + "   AND c.metric_guid(+) = met.metric_guid"
           + "   AND met.type_meta_ver = tgt.type_meta_ver "
	   + "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
	   + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
	   + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
	   + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
	   + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");

          if (m_log.isInfoEnabled())
            m_log.info("about to execute "+
             "SELECT met.metric_column, thr.key_value,"
     	   + "   thr.critical_threshold, thr.warning_threshold,"
     	   + "   thr.num_occurences, thr.num_criticals, thr.num_warnings,"
           + "   thr.critical_operator, thr.warning_operator, NVL(c.severity_code, 15)"
           + " FROM mgmt_metrics met, mgmt_targets tgt,"
           + "   mgmt_metric_thresholds thr, mgmt_current_severity c"
           + " WHERE tgt.target_type= ?"
           + "   AND met.metric_name = ?"
           + "   AND tgt.target_type = met.target_type"
           + "   AND met.metric_guid = thr.metric_guid"
           + "   AND tgt.target_guid = thr.target_guid"
           + "   AND c.metric_guid(+) = met.metric_guid"
           + "   AND met.type_meta_ver = tgt.type_meta_ver "
	   + "  AND (met.category_prop_1 = tgt.category_prop_1 OR met.category_prop_1 = ' ') "
	   + " AND (met.category_prop_2 = tgt.category_prop_2 OR met.category_prop_2 = ' ') "
	   + " AND (met.category_prop_3 = tgt.category_prop_3 OR met.category_prop_3 = ' ') "
	   + " AND (met.category_prop_4 = tgt.category_prop_4 OR met.category_prop_4 = ' ') "
	   + " AND (met.category_prop_5 = tgt.category_prop_5 OR met.category_prop_5 = ' ')");

        stmt.clearParameters();
        // Both bind values are trimmed, so surrounding blanks in the type or metric name do not
        // prevent a match.
        stmt.setString(1, type.trim());
        stmt.setString(2, metric.trim());
        result = stmt.executeQuery();
        long endTime = System.currentTimeMillis();

        // Query time in milliseconds, used only for logging.
        long qtime = endTime - beginTime;
        if (m_log.isInfoEnabled())
          m_log.info("Time in threshold query="+qtime);

        if (result != null)
        {
          while (result.next())
          {
            // Each string column is trimmed when present; a null metric column, key value or
            // threshold string stays null.
            column = trimOrNull(result.getString(1));
            key_value = trimOrNull(result.getString(2));
            critical_thresh = trimOrNull(result.getString(3));
            warning_thresh = trimOrNull(result.getString(4));
            // getInt returns 0 for SQL NULL counts and operators.
            occurrences = result.getInt(5);
            crit_occurrences = result.getInt(6);
            warn_occurrences = result.getInt(7);
            crit_operator = result.getInt(8);
            warn_operator = result.getInt(9);
            severity = result.getInt(10);
            // Integers are stored as decimal strings so the whole row fits a String array;
            // getDirectMetrics parses them back with Integer.
            thresholdVector.addElement(new String[]{column, key_value, 
						critical_thresh, warning_thresh, 
						new Integer(occurrences).toString(), 
                                                new Integer(crit_occurrences).toString(), 
                                                new Integer(warn_occurrences).toString(),
						new Integer(crit_operator).toString(), 
                                                new Integer(warn_operator).toString(), 
                                                new Integer(severity).toString()});

            if (m_log.isDebugEnabled())
              m_log.debug("adding threshold: "+column+" "+key_value +" "+ 
                           critical_thresh+" "+ 
                           warning_thresh+" "+ 
                           occurrences+" "+ 
                           crit_occurrences+" "+ 
                           warn_occurrences+" "+ 
                           crit_operator+" "+ 
                           warn_operator+" "+ 
                           severity);
          }
        }
        else
        {
          if (m_log.isDebugEnabled())
            m_log.debug("No thresholds for metric "+metric.trim());
        }

        // Vector.copyInto fills the array in result order; with no rows the result has length
        // zero.
        thresholds = new String[thresholdVector.size()][10];
        thresholdVector.copyInto(thresholds);
    }
    catch (Exception e)
    {
      m_log.error(e.getMessage(), e);
      errorMessage = e.getMessage();
    }
    finally
    {
      if (stmt != null)
        JDBCUtil.close(stmt, result);
    }
    return thresholds;
  }

  
  /**
   * Trims a string, keeping null as null.
   */
  private static String trimOrNull(String s)
  {
    return (s == null) ? null : s.trim();
  }

  /**
   * Fallback when the home procedure lists no repositories: m_repository becomes a single display
   * string made from the connect descriptor with spaces inserted, and m_dbDestination a single
   * empty link. An empty descriptor gives one empty string.
   */
  public void initNoTargetRepos()
  {
    if (m_log.isInfoEnabled())
      m_log.info("Entry");
    String repository = "";
    m_dbDestination = new String[1];
    m_dbDestination[0] = "";
    int beginI = 0;
    int endI = 25;
    int eIndex = 0;

    if (m_repositorySid != null && m_repositorySid.length() >= 1)
    {
      // break the descriptor into chunks of at most 25 characters
      while (endI < m_repositorySid.length())
      {
        // The window runs from beginI to endI, 25 characters. For
        // "(DESCRIPTION=(ADDRESS_LIST=(ADDRESS=(PROTOCOL=TCP)))" the cuts fall after the equals
        // signs at positions 12, 26 and 35, giving "(DESCRIPTION= (ADDRESS_LIST= (ADDRESS=
        // (PROTOCOL=TCP)))".
        eIndex = m_repositorySid.indexOf(" ", beginI);
        if (m_log.isDebugEnabled())
          m_log.debug("eIndex="+eIndex+" beginI="+beginI+" endI="+endI);
    
        // A space inside the window is a natural break: the chunk ends just after it and no extra
        // space is added. Otherwise the code prefers a cut after "=", then before "(", and last a
        // hard cut at endI, each followed by an added space.
        if (eIndex > endI || eIndex < 0)
        {
          eIndex = m_repositorySid.indexOf("=(", beginI+1);
          // The "=(" cut keeps the "=" at the end of the chunk, while the "(" cut below leaves the
          // parenthesis for the next chunk; both must lie within 26 characters of beginI.
          if (eIndex > 0 && eIndex < beginI + 26)
          {
            if (m_log.isDebugEnabled())
              m_log.debug("=( found");
            repository = repository + 
        	    m_repositorySid.substring(beginI, ++eIndex);
            beginI = eIndex;
          }
          else
          { 
            eIndex = m_repositorySid.indexOf("(", beginI+1);
            if (eIndex > 0 && eIndex < beginI + 26)
            {
              if (m_log.isDebugEnabled())
                 m_log.debug("( found");
              repository = repository + 
        	      m_repositorySid.substring(beginI, eIndex);
              beginI = eIndex;
            }
            else 
            {
              // no parenthese found
              if (m_log.isDebugEnabled())
                m_log.debug("=( and ( not found");
    
              // With neither break in reach the text is cut at exactly 25 characters.
              repository = repository + 
        	      m_repositorySid.substring(beginI, endI);
              beginI = endI;
            }
          }
          repository = repository + " ";
        }
        else
        {
          endI = ++eIndex;
          repository = repository + 
                       m_repositorySid.substring(beginI, endI);
          beginI = endI;
        }
        // The next window starts where this chunk ended.
        endI = beginI + 25;
        if (m_log.isDebugEnabled())
          m_log.debug("endI="+endI+" beginI="+beginI+
        		" repository = "+repository);
      }
    
      // The loop ends once the window reaches the end, so the remaining tail is at most 25
      // characters.
      repository = repository + 
                   m_repositorySid.substring(beginI, 
          			m_repositorySid.length());
      // The single-entry array is published under the same class lock that initializeHome uses.
      synchronized (SystemHealthBeanBase.class)
      {
        m_repository = new String[1];
        if (repository != null && repository.length() > 0)
          m_repository[0] = repository;
        else
          m_repository[0] = "";
      }
    }
    else
    {
      // With no descriptor the repository list is one empty string.
      synchronized (SystemHealthBeanBase.class)
      {
        m_repository = new String[1];
        m_repository[0] = "";
      }
    }
  }

  /**
   * Fallback when the procedure gives no hosts: collects each HOST value in the connect
   * descriptor, ignoring case and duplicates, into m_host, with an empty link per host. An empty
   * descriptor leaves the host arrays as they were.
   */
  public void initNoTargetHost()
  {
    if (m_log.isInfoEnabled())
    m_log.info("Entry");
    int i = 0;
    String name;

    if (m_repConnectDescriptor != null && m_repConnectDescriptor.length() >= 1)
    {
      if (m_log.isInfoEnabled())
        m_log.info("Tokenizing connectDescriptor");
      Vector hostVector = new Vector();
    
      // nextToken with a delimiter argument also changes the delimiters for later calls, so each
      // call below names its own set.
      StringTokenizer st = new StringTokenizer(m_repConnectDescriptor, "(");
      
      while (st.hasMoreTokens())
      {
        // Tokens split on "(" and "=" are parameter names; e.g. "(HOST=dbhost)" yields "HOST".
        name = st.nextToken("(=");
        name = name.trim();
        if (name.equalsIgnoreCase("host"))
        {
          // Splitting on ")" returns the rest, "=dbhost", since "=" is no longer a delimiter;
          // dropping the first character leaves "dbhost".
          String thisHost = st.nextToken(")");
          String modHost = thisHost.substring(1, thisHost.length());
          modHost = modHost.trim();
    
          if (modHost.length() > 0)
          {
            // Linear, case-insensitive search; the loop ends with i equal to the size only if no
            // match was found.
            for (i = 0; i < hostVector.size(); i++)
            {
              if (modHost.equalsIgnoreCase((String)hostVector.elementAt(i)))
                break;
            }
    
            if (i >= hostVector.size())
              hostVector.addElement(modHost);
          }
        }
      }
      // Host names are published with matching empty destinations under the class lock.
      synchronized (SystemHealthBeanBase.class)
      {
          m_host = new String[hostVector.size()];
          m_hostDestination = new String[hostVector.size()];
          hostVector.copyInto(m_host);
    
          for (int m = 0; m < m_host.length; m++)
            m_hostDestination[m] = "";
      }
    }
  }


  /**
   * Sorts the specified array using the specified key column in the
   * 2-dimensional array
   *
   * @param array - the array to be sorted
   * @param index - the sort key column
   * @param ascending - true means sort ascending, false descending
   * @return the sorted array
   */
  public String[][] sortArray(String[][] array, int index, boolean ascending)
  {

    // Returns a copy of the outer array with rows ordered by the collation of column index in the
    // default locale, reversed for descending; arrays with fewer than two rows come back
    // unchanged. The row arrays themselves are shared with the input.
    if (m_log.isInfoEnabled())
      m_log.info("Entry - sorting on index "+index+
      		" ascending="+ascending+
		" length="+array.length);

    if (array != null && array.length >= 2)
    {
      Collator coll = Collator.getInstance(Locale.getDefault());
      CollationKey[] keys = new CollationKey[array.length];
      CollationKey nullKey = coll.getCollationKey("");
      // The allocated rows are replaced by arraycopy, which copies row references into the new
      // outer array.
      String[][] thisArray = new String[array.length][array[0].length];
      System.arraycopy(array, 0, thisArray, 0, array.length);

      // Create an array of keys to sort on
      for (int i = 0; i < thisArray.length; i++)
      {
        // getCollationKey returns null for a null cell, so such cells sort as the empty string.
        keys[i] = coll.getCollationKey(thisArray[i][index]);
        if (keys[i] == null) keys[i] = nullKey;
      }

      // Now do the sort!
      SortVector.quickSortItemsByCollKey(keys, thisArray);
          
      if (ascending == false)
      {
        if (m_log.isInfoEnabled())
          m_log.info("flipping the array");
        int len = thisArray.length;
        // Reverses in place by swapping ends, e.g. for five rows 0 with 4 and 1 with 3, leaving
        // the middle row.
        for (int i = 0; i < len/2; i++)
        {
          String temp[] = thisArray[i];
          thisArray[i] = thisArray[len - 1 - i];
          thisArray[len - 1 - i] = temp;
        }
      }
      else
      {
        if (m_log.isInfoEnabled())
          m_log.info("Array not flipped");
      }

      return thisArray;
    }

    if (m_log.isInfoEnabled())
      m_log.info("No sorting to do");
    return array;
  }

    /**
     * Getter for property loaderImage.
     * @return Value of property loaderImage.
     */
    public String getloaderImage() {

        return loaderImage;
    }

    /**
     * Getter for property loaderBacklogImage.
     * @return Value of property loaderBacklogImage.
     */
    public String getloaderBacklogImage() {

        return loaderBacklogImage;
    }

    /**
     * Getter for property loaderImageDest.
     * @return Value of property loaderImageDest.
     */
    public String getloaderImageDest() {

        // Built by initialize as the loader details page with imageName=loader.
        return loaderImageDest;
    }

  /**
   * Returns the destinations for the repositories
   *
   * @return destinations - String array of destination names.
   */
  public String[] getdbDestination()
  {
    // Returns the shared static array itself, so changes by a caller are seen by every instance.
    return m_dbDestination;
  }


  /**
   * Returns the destinations for the hosts
   *
   * @return destinations - String array of destination names.
   */
  public String[] gethostDestination()
  {
    return m_hostDestination;
  }


  /**
   * Returns the first EMD URL
   *
   * @return the first entry of m_emdURL
   */
  public String getemd()
  {
     return m_emdURL[0];
  }


  /**
   * Returns the array of host names used by the repository
   *
   * @return host - String array of host names
   */
  public String[] gethost()
  {
    // Host names from the home procedure or, failing that, from the connect descriptor.
    return m_host;
  }


  /**
   * Returns the array of tablespace names used by the repository
   *
   * @return tablespaces - String array of tablespace names
   */
  public String[] gettablespaces()
  {
    // Filled from procedure output 7 by initializeHome.
    return m_tablespaces;
  }
  /**
   * Returns the array of destination names for tablespaces
   *
   * @return tablespaces - String array of destination names
   */
  public String[] gettablespacesDest()
  {
    return m_tablespacesDest;
  }

  /**
   * Returns the connect descriptor of the OEM Repository DB.
   *
   * @return repository full sid
   */
  public String getrepositorySid()
  {
    // Same string as the connect descriptor from the servlet context.
    return m_repositorySid;
  }

  /**
   *
   * @return repository name.
   */
  public String[] getrepository()
  {
    // Either repository names from the procedure or one display string built from the connect
    // descriptor.
    return m_repository;
  }


  //********************************
  // Static icon accessor methods
  //********************************


  /**
   * Returns a formatted HTML URL to the static up image
   *
   * @return upImage
   */
  public String getupImage()
  {
    // The icon getters return the URLs built by initialize, and null before it has run.
    return upImage;
  }


  /**
   * Returns a formatted HTML URL to the static down image
   *
   * @return downImage
   */
  public String getdownImage()
  {
    return downImage;
  }


  /**
   * Returns a formatted HTML URL to the static gotraffic image
   *
   * @return gotrafficImage
   */
  public String getgotrafficImage()
  {
    return gotrafficImage;
  }


  /**
   * Returns a formatted HTML URL to the static stoptraffic image
   *
   * @return stoptrafficImage
   */
  public String getstoptrafficImage()
  {
    return stoptrafficImage;
  }


  /**
   * Returns a formatted HTML URL to the static critical image
   *
   * @return criticalImage
   */
  public String getcriticalImage()
  {
    return criticalImage;
  }


  /**
   * Returns a formatted HTML URL to the static critical (unclickable) image
   *
   * @return criticalImageNoClick
   */
  public String getcriticalImageNoClick()
  {
    return criticalImageNoClick;
  }


  /**
   * Returns a formatted HTML URL to the static warning image
   *
   * @return warningImage
   */
  public String getwarningImage()
  {
    return warningImage;
  }


  /**
   * Returns a formatted HTML URL to the static warning (unclickable) image
   *
   * @return warningImageNoClick
   */
  public String getwarningImageNoClick()
  {
    return warningImageNoClick;
  }




  /**
   * Returns a formatted HTML URL to the static refresh icon image
   *
   * @return refreshImage
   */
  public String getrefreshImage()
  {
    return refreshImage;
  }


  /**
   * Returns a formatted HTML URL to the static info icon image
   *
   * @return infoImage
   */
  public String getinfoImage()
  {
    return infoImage;
  }


  /**
   * Returns a formatted HTML URL to the static metric error image
   *
   * @return metricErrorImage
   */
  public String getmetricErrorImage()
  {
    return metricErrorImage;
  }


  /**
   * Returns a formatted HTML URL to the static ok image (clickable)
   *
   * @return okImage
   */
  public String getokImage()
  {
    return okImage;
  }


  /**
   * Returns a formatted HTML URL to the static cigar used image
   *
   * @return cigarUsedImage
   */
  public String getcigarUsedImage()
  {
    return cigarUsedImage;
  }


  /**
   * Returns a formatted HTML URL to the static cigar not used image
   *
   * @return cigarNotUsedImage
   */
  public String getcigarNotUsedImage()
  {
    return cigarNotUsedImage;
  }


  /**
   * Returns a formatted HTML URL to the static confirmation image
   *
   * @return confirmationImage
   */
  public String getconfirmationImage()
  {
    return confirmationImage;
  }


  /**
   * Returns a formatted HTML URL to the static ok image (unclickable)
   *
   * @return okImageNoClick
   */
  public String getokImageNoClick()
  {
    return okImageNoClick;
  }


  //************************************
  // Get the dynamic text for the pages
  //************************************

  /**
   * Returns a description for this page (if any)
   *
   * @return description
   */
  public String getdescription()
  {
    return description;
  }


  public String getpageMessage()
  {
    // Set by getTargetName: empty when a target name is known, otherwise the localized no-target
    // text.
    return pageMessage;
  }

  public String getRelocateTargetMessage()
  {
    // Both relocation messages start empty and are only read in this class.
    return relocateTargetMessage;
  }

  public String getRelocateTargetMessageError()
  {
    return relocateTargetMessageErr;
  }


  /**
   * Returns an error message if any when trying to retrieve page data
   *
   * @return errorMessage
   */
  public String geterrorMessage()
  {
    // Holds the message of the latest exception caught by a query method of this instance;
    // successful calls do not clear it.
    return errorMessage;
  }


  //**********************************
  // Get the standard page destinations
  //**********************************

  /**
   * Returns a formatted HTML URL to the static services link for this page
   *
   * @return servicesLink
   */
  public String getservicesLink()
  {
    // The link getters return values built by initialize, and null before it has run.
    return servicesLink;
  }


  /**
   * Returns a formatted HTML URL to the static repOp link for this page
   *
   * @return repOpLink
   */
  public String getrepOpLink()
  {
    return repOpLink;
  }


  /**
   * Returns a formatted HTML URL to the static home link for this page
   *
   * @return homeLink
   */
  public String gethomeLink()
  {
    return homeLink;
  }


  /**
   * Returns a formatted HTML URL to the home link that ignores the faint tab
   *
   * @return homeLinkIgnore
   */
  public String gethomeLinkIgnore()
  {
    return homeLinkIgnore;
  }


  /**
   * Returns a formatted HTML URL to the static agents link for this page
   *
   * @return agentsLink
   */
  public String getagentsLink()
  {
    return agentsLink;
  }


  /**
   * Returns a formatted HTML URL to the static system errors link for this page
   *
   * @return systemErrorsLink
   */
  public String getsystemErrorsLink()
  {
    return systemErrorsLink;
  }


  /**
   * Returns a formatted HTML URL to the static dup target link for this page
   *
   * @return dupTargetLink
   */
  public String getdupTargetLink()
  {
    return dupTargetLink;
  }


  /**
   * Returns a formatted HTML URL to the static metric errors link for this page
   *
   * @return metricErrorLink
   */
  public String getmetricErrorLink()
  {
    // Built with the repository target name known at link setup time, which may still be empty.
    return metricErrorLink;
  }

  //*************************************
  // Global value keepers
  //*************************************


  /**
   * Returns the formatted duplicate target count, if any
   *
   * @return dupTargetCount.
   */
  public String getdupTargetCount()
  {
    // Zero or a negative count gives null so nothing is shown; a count of 3 gives "3".
    if (m_dupTargets > 0)
      return new Integer(m_dupTargets).toString();

    return null;
  }


  /**
   * Returns the formatted metric errors count, if any
   *
   * @return metricErrorCount.
   */
  public String getmetricErrorsCount()
  {
    // Same rule as the duplicate-target count, applied to the metric error count.
    if (m_metricErrCount > 0)
      return new Integer(m_metricErrCount).toString();

    return null;
  }


  /**
   * Returns the faintTab setting
   *
   * @return the faint tab integer
   */
  public Integer getfaintTab()
  {
    // Instance value starting at the overview tab constant; nothing in this class changes it.
    return faintTab;
  }


  /**
   * Returns edit link
   *
   * @return editLink
   */
  public String geteditMetricsThresholdsLink()
  {
    // Set by initializeHome only when the procedure returned a repository target name.
    return editLink;
  }


  /**
   * Returns view link
   *
   * @return viewLink
   */
  public String getviewAllMetricsLink()
  {
    // Like the edit link, set only when a repository target name was returned, and pointing at its
    // all-metrics page.
    return viewLink;
  }

} // end public class ---------------------------------------------------------
