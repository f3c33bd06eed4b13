/*
 * Builds the data behind a health overview page for the management repository and publishes it as
 * request attributes for the page to render. getData first tries to restore earlier results from a
 * per-session Hashtable held by CacheManager under HEALTH_CACHE_NAME. When that fails, or when the
 * user asks for a refresh, it calls the stored procedure mgmt_admin_data.get_home_data and writes
 * each result back into that Hashtable as a string. It then sorts and pages the alert rows, and
 * generateAlertArray turns the visible slice into row objects. Paging and count state stay in
 * instance fields, so the getters at the end return meaningful values only after getData has run.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import javax.servlet.jsp.PageContext;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.share.config.Configuration;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.help.OracleHelpProvider;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.health.HealthImageFactory;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.cabo.PageUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Implementing both constants interfaces lets names such as OVERVIEW_TAB and IGNORE_FAINT_TAB be
 * used without qualification. Fields with the m_ prefix, the image names, the links and helpers
 * such as sortArray are inherited from SystemHealthBeanBase.
 */
public class HealthHomeBeanInfo extends SystemHealthBeanBase implements Constants,HealthConstants
{
  private static final Category m_log = Category.getInstance(HealthHomeBeanInfo.class);

  /**
   * Every cache read and write in getData uses this key. Changing it makes all earlier session
   * entries unreachable, so the next request does a full refresh.
   */
  private static final String HEALTH_CACHE_NAME = "healthHome";

  /*----------------------------------------------------------------------------*/
  // local variables

  private String targets, users, roles, groups;
  /**
   * Each entry is a {name, date, status} row from the first cursor. It is replaced on every
   * refresh, and because it starts empty it is never null.
   */
  private String [][] omss = new String [][] { };

  public Object notifData;
  /**
   * Each element is a String[] of 16 alert fields in the order built in getData. On a non-refresh
   * request it is restored from the cache key "alertsTable"; on a refresh it is rebuilt from the
   * second cursor.
   */
  public Vector alertDataVector = new Vector();
  public String hostName = "";
  private String [] tableHeaders;
  private int criticalct = 0;
  private int warningct = 0;
  /**
   * Count of related metric errors. It is read from integer output parameter 14 on a refresh, or
   * parsed back from the cache key "relmetricErrors".
   */
  private int relmetricErrCount = 0;

  /**
   * Counters for the management server rows. On a refresh they are reset to 0 and then incremented
   * once per cursor row by status; otherwise they are restored from the cache.
   */
  private int omsUp = 0;
  private int omsDown = 0;
  /**
   * Agent counts are kept as decimal strings. Only totalAgents is cached, so upAgents and
   * downAgents hold values only after a refresh in this instance.
   */
  private String upAgents = "0";
  private String downAgents = "0";
  private String totalAgents = "0";

  /**
   * Path of this page, passed as "returnUrl" when host homepage links are generated.
   */
  private String thisUrl;

  private String sPath;

  private String errorTableLabel = "";
  /**
   * Time of the last refresh attempt in milliseconds. It is set back to 0 when a query fails or
   * the alert cursor is null.
   */
  private long   alertGetTime = 0;

  // paging state of the alerts table
  private int startIndex = 1;
  private int listMaxSize = 1;
  private String showallobj = "FALSE";
  private int blockSize = 25;

  /**
   * Loads the health resource bundle for the request's locale to fill the inherited header and
   * description, keeps the request, and selects tab 0. No database work happens until getData is
   * called.
   */
  public HealthHomeBeanInfo(HttpServletRequest request)
  {
    if(m_log.isInfoEnabled()) m_log.info("Entry");
    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(),request);
    header = rb.getString("OMS_AND_REP");
    description = rb.getString("HOME_DESCRIPTION");
    m_request = request;
    selectedTab = 0;
  }

  /**
   * Fills the request for one page render in this order: restore the cache, read the event and
   * paging parameters, decide the sort, optionally re-query the repository, fetch missing charts,
   * sort and page the alert rows, then set the attributes. The conn argument is used only on the
   * refresh path and for chart fetching. Failures are recorded in the inherited errorMessage
   * rather than thrown.
   */
  public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo)
  {

    Object [] dataObj = null;
    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator urlg = null;

    long startTime = System.currentTimeMillis();
    long t = 0;

    Object alerttableData = null;
    Object alerttableHeaderData = null;

    Map queryParams  = pageInfo.getQueryParams();
    // The parameters are copied into a Hashtable so they can be walked with keys(), and that
    // enumeration is taken before the loop below consumes it.
    Hashtable params = new Hashtable(queryParams);

    ListDataObjectList alertHeaderObjectList = new ListDataObjectList();

    Enumeration keys = params.keys();
    String eventName = "";
    String sizeParm = "";
    String valueParm = "";
    String sourceParm = "";
    String stateParm = "";

    String oldSortIndex = "";
    String oldSortValue = "";
    String oldRelSortIndex = "";
    String oldRelSortValue = "";
    String emrep_emd = "";
    String emrep_emd_dest = "";
    String emrep_emd_disp = "";
    int endIndex = 1;
    int sessionCount = 0;
    int targetCount = 0;
    String targetCountString = "";
    int deletedTargetCount = 0;
    int i = 0;

    double repUsedDouble = 0.00;
    double repTotalDouble = 0.00;
    double jobBacklog = 0.00;
    int jobBacklogSev = 0;
    int relatedAlerts = 0;
    int userCount = 0;

    String userCountString = "";
    String repUsedUnits = "MB";
    String repUsedString = "";
    String repTotalUnits="MB";
    String totalRepSpaceDest = "";
    String usedRepSpaceDest = "";
    String repTotalString = "";
    String jobBacklogString = "";
    String jobBacklogDest = "";
    String jobBacklogImage = "";
    String relatedAlertsCt = "";
    String cigarHeight = "";
    String cigarWidth = "";
    String cigarWidthNotUsed = "";

    String [] repository = null;
    String [] hosts = null;

    int sortIndex = 1;

    boolean ascending = true;
    boolean alerts = false;
    boolean refresh = false;
    boolean sorting = false;
    boolean showall = false;
    boolean valueparmFlag = false;

    // The overview tab is marked as the faint tab and stored in the session later in this method,
    // once the cache has been read.
    faintTab = OVERVIEW_TAB;

    HttpSession session = request.getSession();

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
                                             "oracle.sysman.emSDK.svc.cache.CacheManager");

    sPath = EMServletUtil.getConsoleServletPath(context);

    // Both links are built before the refresh decision because the cached path and the refresh
    // path publish them alike.
    String deletedTargetLink =
        PageUtil.getDestination(sPath+"/"+"health/healthDeletedTargets",null,null);

    String relatedAlertsLink =
        PageUtil.getDestination(sPath+"/"+"health/healthRelatedAlerts",null,null);

    SimpleChartDataSource loaderData = null;
    SimpleChartDataSource notifData = null;

    Hashtable cacheData = null;

    try
    {
      // Any failure of the cache service counts as a cache miss.
      cacheData = (Hashtable)cacheMgr.getCachedObject(session,HEALTH_CACHE_NAME);
    }
    catch (Exception e)
    {
      cacheData = null;  // clean slate
    }

    // With nothing cached, a refresh is forced, and the empty Hashtable is filled by the refresh
    // branch below.
    if(cacheData == null)
    {
      refresh = true;  // first time through (dropped out of cache)
      cacheData = new Hashtable();
    }
    else
    {
      // Numbers are cached as strings and parsed back here. A missing key makes new Integer(null)
      // throw NumberFormatException, which the catch below turns into a refresh so the values are
      // re-read from the database.
      try
      {
        emrep_emd_disp =      (String)cacheData.get("agent");
        emrep_emd_dest =      (String)cacheData.get("agentdestination");
        totalAgents   =       (String)cacheData.get("totalAgents");
        m_availability         =   new Integer((String)cacheData.get("availability")).intValue();
        availLink              =        (String)cacheData.get("availabilitydestination");
        m_dupTargets               =   new Integer((String)cacheData.get("dupTargets")).intValue();
        m_metricErrCount           =   new Integer((String)cacheData.get("metricErrors")).intValue();
        relmetricErrCount      =   new Integer((String)cacheData.get("relmetricErrors")).intValue();
        sessionCount           =   new Integer((String)cacheData.get("clientSessions")).intValue();
        deletedTargetCount     =   new Integer((String)cacheData.get("deletedTargets")).intValue();

        omsUp                  =   new Integer((String)cacheData.get("omsUp")).intValue();
        omsDown                =   new Integer((String)cacheData.get("omsDown")).intValue();
        alertDataVector        =   (Vector)cacheData.get("alertsTable");
        loaderData             =   (SimpleChartDataSource)cacheData.get("loaderData");
        notifData              =   (SimpleChartDataSource)cacheData.get("notifData");
        targetCountString      =   (String)cacheData.get("targetCount");
        repTotalString         =   (String)cacheData.get("totalRepSpace");
        repUsedString          =   (String)cacheData.get("usedRepSpace");

        repTotalUnits =         (String)cacheData.get("totalRepSpaceunits");
        repUsedUnits  =         (String)cacheData.get("usedRepSpaceunits");
        relatedAlertsCt=        (String)cacheData.get("relatedAlertsCt");

        totalRepSpaceDest =    (String)cacheData.get("totalRepSpacedestination");
        usedRepSpaceDest  =    (String)cacheData.get("usedRepSpacedestination");

        // The count is stored only when positive and is formatted with grouping, so a missing key
        // means zero. It is parsed with NumberFormat rather than Integer, so "1,234" comes back as
        // 1234.
        if (relatedAlertsCt != null)
        {
          try
          {
            relatedAlerts          =   NumberFormat.getNumberInstance().parse(relatedAlertsCt).intValue();
          }
          catch (ParseException nfe)
          {
            m_log.error("ParseException for cached relatedAlertsCt="+relatedAlertsCt);
            relatedAlerts = 0;
          }
        }

        userCountString        =   (String)cacheData.get("userCount");

        jobBacklogString       =   (String)cacheData.get("repository_job_backlog");
        jobBacklogDest         =   (String)cacheData.get("repository_job_backlogdestination");
        jobBacklogImage        =   (String)cacheData.get("repository_job_backlogimage");

        cigarHeight            =   (String)cacheData.get("cigarHeight");
        cigarWidth             =   (String)cacheData.get("cigarUsedWidth");
        cigarWidthNotUsed      =   (String)cacheData.get("cigarNotUsedWidth");

        if(m_log.isDebugEnabled())
          m_log.debug("Using cached data cigarHeight="+cigarHeight+" cigarWidth="+cigarWidth+" cigarWidthNotUsed="+cigarWidthNotUsed);
      }
      catch (Exception e)
      {
        m_log.warn("Error "+e.getMessage());
        refresh = true;
      }
    }

    session.setAttribute("faintTab",faintTab);

    // Only the event, value and source parameters steer this method. The presence of source marks
    // the request as coming from a table, which the sort toggle requires.
    while(keys.hasMoreElements())
    {
      String parm = (String)keys.nextElement();
      String val  = (String)params.get(parm);
      if(m_log.isInfoEnabled()) m_log.info("parameter ="+parm+" value="+val);

      if(parm.equals("event"))
      {
        if(m_log.isInfoEnabled()) m_log.info("Event parameter found: value="+val);
        eventName = val;
      }
      else if(parm.equals("size"))
      {
        sizeParm = val;
      }
      else if(parm.equals("value"))
      {
        valueParm = val;
      }
      else if(parm.equals("source"))
      {
        sourceParm = val;
        alerts = true;
      }
      else if (parm.equals("state"))
      {
        stateParm = val;
      }
    }

    Map properties = pageInfo.getProperties();
    Hashtable props = new Hashtable(properties);

    // These properties use the same names, oldSortIndex and oldSortValue, that this method places
    // into the map of its destination links, so they carry the previous sort across requests.
    keys = props.keys();

    // page properties
    while(keys.hasMoreElements())
    {
      String prop = (String)keys.nextElement();
      String val  = (String)props.get(prop);
      if(m_log.isInfoEnabled()) m_log.info("property ="+prop+" value="+val);

      if(prop.equals("oldSortIndex"))
      {
        oldSortIndex = val;
      }
      else if(prop.equals("oldSortValue"))
      {
        oldSortValue = val;
      }
    }

    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(),request);

    errorTableLabel = rb.getString("HOME_ERROR_LABEL");

    OracleCallableStatement stmt=null;
    ResultSet omsResult = null;
    ResultSet alertResult = null;

    // numFormat is fixed to two decimals for the space figures. numFormatInt keeps the locale
    // defaults for counts, so 12345 is shown with grouping, for example "12,345".
    NumberFormat numFormat = NumberFormat.getNumberInstance();
    NumberFormat numFormatInt = NumberFormat.getNumberInstance();

    String [] host = new String[0];

    // The inherited lookup's result is exposed to the page only when it is not null.
    String targetName = getTargetName(conn,request);
    int space = 0;
    if(targetName != null)
    {
      request.setAttribute("target",targetName);
    }

    // The connect descriptor from the servlet context becomes the single IN parameter of the
    // stored procedure below.
    m_repConnectDescriptor = (String)context.getAttribute("oracle.sysman.eml.mntr.emdRepConnectDescriptor");
    m_repositorySid = m_repConnectDescriptor;

    thisUrl = sPath+"/"+"health/healthHome";

    if(m_log.isInfoEnabled()) m_log.info("repsid="+m_repositorySid);

    numFormat.setMinimumFractionDigits(2);
    numFormat.setMaximumFractionDigits(2);

    // check for event to change sort

    if(eventName.equals("sort"))
    {
      try
      {
        sorting = true;
        sortIndex = Integer.parseInt(valueParm);
        if(m_log.isInfoEnabled()) m_log.info("set sortIndex to "+sortIndex);
      }
      catch (NumberFormatException e)
      {
        m_log.error("Table index value is illegal - must be numeric - received: "+valueParm);
        errorMessage = rb.getString("ERROR_INVALID_NUMBER");
      }

      if (sortIndex >= 5)
      {
        m_log.error("Table index value is illegal - must be less than 5: received: "+valueParm);
        errorMessage = rb.getString("SORT") +valueParm + " "+rb.getString("ERROR_INVALID_NUMBER");

        if (sortIndex >= 5)
          sortIndex = 1;
      }

      if (sortIndex < 0)
        sortIndex = 1;

      // Clicking the same column twice from the table flips the direction: if the previous sort
      // was ascending ("true"), this one is descending. A different column, or a sort without
      // source, starts ascending.
      if(alerts && oldSortIndex.equals(new Integer(sortIndex).toString()))
      {
        // reflect sort
        if(m_log.isInfoEnabled())
          m_log.info("flipping the ascending bit");
        if(oldSortValue.equals((new Boolean(true)).toString()))
          ascending = false;
        else
          ascending = true;
      }
    }
    else
    {
      // For non-sort requests, Refresh forces fresh data. A goto event with "all" shows every row,
      // while a numeric value becomes the 1-based start row and sets valueparmFlag so the cached
      // start row is ignored. A non-numeric goto value falls back to row 1.
      if(eventName.equals("Refresh"))
      {
        // flag to req fresh data
        refresh = true;
      }

      // goto alerts page etc
      if (eventName.equals("goto") )
      {
          if (valueParm.equals("all"))
          {
            showall = true;
            showallobj = "TRUE";
          }
          else
          {
              showall = false;
              showallobj = "FALSE";
              try
              {
                  startIndex = Integer.parseInt(valueParm);
                  valueparmFlag = true;
              }
              catch (NumberFormatException e)
              {
                   startIndex = 1;
              }
          }
      }
      // The previous sort column and direction are restored from the page properties, so paging
      // and refreshing keep the current ordering; without them the sort is column 1 ascending.
      if((oldSortIndex != null) && (oldSortIndex.length() > 0))
      {
        try
        {
          sortIndex = Integer.parseInt(oldSortIndex);
        }
        catch (NumberFormatException e)
        {
          m_log.warn("oldSortIndex index value is illegal - must be numeric - received: "+oldSortIndex);
          sortIndex = 1;
          errorMessage = rb.getString("REFRESH") + rb.getString("ERROR_INVALID_NUMBER");
        }
      }
      else
        sortIndex = 1;

      oldSortIndex = (new Integer(sortIndex)).toString();

      if((oldSortValue != null) && (oldSortValue.length() > 0))
      {
        ascending = Boolean.valueOf(oldSortValue).booleanValue();
      }
    }

    // Clearing the in-memory copies makes the chart checks below re-fetch both graphs and lets the
    // management server counters start again from 0.
    if (refresh)
    {
      if(m_log.isDebugEnabled()) m_log.debug("refresh set");

      // clear cached data - will get read below
      alertDataVector = new Vector();
      loaderData      = null;
      notifData  = null;
      omsUp = 0;
      omsDown = 0;
    }

    // Charts are fetched whenever none were restored, on the first visit as well as on a refresh.
    // A null result is not cached, so it is tried again on the next request.
    if (loaderData == null)
    {
      loaderData = HealthImageFactory.getGraph(conn,request,"all","loader");
      if (loaderData != null)
      {
          cacheData.put("loaderData",loaderData);
      }
    }

    if (notifData == null)
    {
      notifData = HealthImageFactory.getGraph(conn,request,"","notif");
      if (notifData != null)
      {
          cacheData.put("notifData",notifData);
      }
    }

    // Now update the cache

    cacheMgr.setCachedObject(session,HEALTH_CACHE_NAME,cacheData,300000);
    cacheData =
      (Hashtable)cacheMgr.getCachedObject(session,HEALTH_CACHE_NAME);

    long thisTime = System.currentTimeMillis();
    long afterTime = 0;

    // Everything up to the end-of-refresh brace runs only on a refresh; otherwise the values
    // restored from the cache at the top are used.
    if (refresh)
    {
      t = thisTime - alertGetTime;
      alertGetTime = thisTime;

    try
    {
      // The procedure takes 25 parameters: 1 is the IN connect descriptor; 2–3 are integers
      // (agents up and down); 4–7 are string arrays (repository databases, hosts, agents,
      // tablespaces); 8–10 are varchars (repository target, its agent, the agent's display name);
      // 11–20 are integers; 21–23 are doubles; 24–25 are cursors.
      stmt = (OracleCallableStatement)conn.prepareCall("begin " +
                                                       "mgmt_admin_data.get_home_data" +
                                                       "(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); " +
                                                       "end; ");

      stmt.clearParameters();

      // The counter i carries over from loop to loop, so each loop registers from where the last
      // one stopped. For example, the INTEGER loop registers 2 and 3 and the array loop 4 to 7.
      // Reordering the loops would misalign every read below.
      i = 1;
      stmt.setString(i++,m_repConnectDescriptor);

      for (;i<4;i++)
        stmt.registerOutParameter(i,Types.INTEGER);

      for (;i<8;i++)
        stmt.registerOutParameter(i,Types.ARRAY,"SMP_EMD_STRING_ARRAY");

      for (;i<11;i++)
        stmt.registerOutParameter(i,Types.VARCHAR);

      for (;i<21;i++)
        stmt.registerOutParameter(i,Types.INTEGER);

      for (;i<24;i++)
        stmt.registerOutParameter(i,Types.DOUBLE);

      for (;i<26;i++)
        stmt.registerOutParameter(i,OracleTypes.CURSOR);

      long beforeTime = System.currentTimeMillis();
      stmt.execute();
      afterTime = System.currentTimeMillis();
      t = afterTime - beforeTime;
      if (m_log.isDebugEnabled())
        m_log.debug("time in sql="+t);

      // col walks the output parameters in the same order they were registered, starting at 2
      // because parameter 1 is the input.
      int col = 2;
      int up = stmt.getInt(col++);
      upAgents = new Integer(up).toString();

      int down = stmt.getInt(col++);
      downAgents = new Integer(down).toString();

      // For example, 7 agents up and 2 down cache totalAgents as "9". It is stored at once so the
      // count survives a later failure.
      totalAgents = new Integer(up+down).toString();

      cacheData.put("totalAgents",totalAgents);
      cacheMgr.setCachedObject(session,HEALTH_CACHE_NAME,cacheData,300000);

      ARRAY switchDataArray;

      // Each array element is turned into text with toString().
      switchDataArray = stmt.getARRAY(col++);
      dataObj =  (Object[]) switchDataArray.getArray();
      repository = new String[dataObj.length];

      for(i=0; i<dataObj.length;i++)
      {
        repository[i] =  (String)dataObj[i].toString();
        if(m_log.isInfoEnabled()) m_log.info("repository["+i+"]="+repository[i]);
      }

      switchDataArray = stmt.getARRAY(col++);
      if (switchDataArray != null)
      {
        dataObj =  (Object[]) switchDataArray.getArray();
        host = new String [dataObj.length];

        for(i=0; i <dataObj.length;i++)
        {
          host[i] =  (String)dataObj[i].toString();
          if(m_log.isInfoEnabled()) m_log.info("host["+i+"]="+host[i]);
        }
      }

      switchDataArray = stmt.getARRAY(col++);
      if (switchDataArray != null)
      {
        dataObj = (Object []) switchDataArray.getArray();
        m_emd = new String[dataObj.length];
        // fill emd array
        for(i=0; i <dataObj.length;i++)
        {
          m_emd[i] =  (String)dataObj[i].toString();
          if(m_log.isInfoEnabled()) m_log.info("m_emd["+i+"]="+m_emd[i]);
        }
      }

      // A null element leaves its slot in m_tablespaces null and is only logged, so that array can
      // contain null entries.
      switchDataArray = stmt.getARRAY(col++);
      if (switchDataArray != null)
      {
        dataObj = (Object []) switchDataArray.getArray();
        if(dataObj != null)
        {
          m_tablespaces = new String[dataObj.length];
          m_tablespacesDest = new String[dataObj.length];
          // fill tablespaces array
          for(i=0; i <dataObj.length;i++)
          {
            if(dataObj[i] != null)
            {
              m_tablespaces[i] =  (String)dataObj[i].toString();

              if(m_log.isDebugEnabled()) m_log.debug("m_tablespaces["+i+"]="+m_tablespaces[i]);
            }
            else
            {
              if(m_log.isInfoEnabled()) m_log.info("Database target for tablespace (repository) could not be located");
            }
          }
        }
        else
        {
          m_log.warn("tablespace information not found");
        }
      }

      // When a repository target name is returned, links for all metrics, thresholds, today's
      // availability and metric errors are generated from page ids. "pageType" is added only after
      // the first two URLs are built, so only the availability link gets it.
      m_emrep = stmt.getString(col++);

      if(m_emrep != null && m_emrep.length() > 0)
      {
          //
          // set metric, threshold and availability links
          //

          HashMap emrepMap = new HashMap();
          HashMap mapMap = new HashMap();

          mapMap.put("type", "oracle_emrep");
          mapMap.put("target", m_emrep);
          mapMap.put("ctxType", "oracle_emrep");

          // get metrics link
          urlg = im.getPageURLGenerator(context,request,"ALL_METRICS",mapMap);
          viewLink = urlg.getURL(context,request,mapMap);

          // get thresholds link

          urlg = im.getPageURLGenerator(context,request,"MANAGE_THRESHOLDS",mapMap);
          editLink = urlg.getURL(context,request,mapMap);

          // get availability link -- todays availability

          mapMap.put("pageType","byDay");
          urlg = im.getPageURLGenerator(context,request,"AVAILABILITY",mapMap);
          availLink = urlg.getURL(context,request,mapMap);

          // get metric errors link (initialize, run before, had no name for it yet)

          HashMap errorsMap = new HashMap();
          errorsMap.put("target",m_emrep);
          errorsMap.put("type","oracle_emrep");
          metricErrorLink = im.getPageURLGenerator("METRIC_ERRORS").getURL(context,request,errorsMap);

          // Whatever the branch, m_targetName ends equal to m_emrep.
          if((m_targetName == null) || (m_targetName.length() < 1) || !m_targetName.equals(m_emrep))
          {
              m_targetName = m_emrep;
          }
      }

      if(m_log.isInfoEnabled()) m_log.info("emrep="+m_emrep);

      // Parameter 9 is the agent target name used to build the link, and parameter 10 is its
      // display text. Both are cached only when the name is non-empty.
      emrep_emd = stmt.getString(col++);
      emrep_emd_disp = stmt.getString(col++);

      if (emrep_emd != null && emrep_emd.length() > 0)
      {
        ArrayMap amap = new ArrayMap(2);
        amap.put("target",emrep_emd);
        amap.put("type","oracle_emd");
        emrep_emd_dest =
          PageUtil.getDestination(sPath+"/"+"admin/rep/emdConfig/emdTargetsMain",amap,null);
        cacheData.put("agent",emrep_emd_disp);
        cacheData.put("agentdestination",emrep_emd_dest);
        cacheMgr.setCachedObject(session,HEALTH_CACHE_NAME,cacheData,300000);
      }
      // Parameters 11–20 arrive in a fixed order: availability, duplicate targets, metric errors,
      // related metric errors, client sessions, deleted targets, targets, users, job backlog
      // severity and related alerts. Parameters 21–23 are the job backlog, used space and total
      // space.
      col = 11;
      m_availability = stmt.getInt(col++);

      m_dupTargets = stmt.getInt(col++);
      m_metricErrCount = stmt.getInt(col++);
      relmetricErrCount = stmt.getInt(col++);
      sessionCount  = stmt.getInt(col++);
      deletedTargetCount  = stmt.getInt(col++);
      targetCount = stmt.getInt(col++);
      userCount  = stmt.getInt(col++);

      jobBacklogSev = stmt.getInt(col++);
      relatedAlerts = stmt.getInt(col++);
      jobBacklog = stmt.getDouble(col++);
      repUsedDouble = stmt.getDouble(col++);
      repTotalDouble = stmt.getDouble(col++);

      if(m_log.isInfoEnabled())
      {
         m_log.info( "m_availability="+m_availability
                   + " m_dupTargets="+m_dupTargets
                   + " targetCount="+targetCount
                   + " m_metricErrCount="+m_metricErrCount
                   + " sessionCount="+sessionCount
                  );
      }

      // A failure in this block, for example while generating URLs, is logged and skips the
      // remaining cache puts, but the two cursors are still read afterwards.
      try
      {
        cacheData.put("availability",new Integer(m_availability).toString());

        if (availLink != null)
          cacheData.put("availabilitydestination",availLink);

        cacheData.put("dupTargets",new Integer(m_dupTargets).toString());

        cacheData.put("metricErrors",new Integer(m_metricErrCount).toString());

        cacheData.put("relmetricErrors",new Integer(relmetricErrCount).toString());

        cacheData.put("clientSessions",numFormatInt.format(sessionCount));

        cacheData.put("deletedTargets",numFormatInt.format(deletedTargetCount));
        cacheData.put("deletedTargetsdestination",deletedTargetLink);

        targetCountString = new Integer(targetCount).toString();

        cacheData.put("targetCount",targetCountString);

        userCountString = new Integer(userCount).toString();
        cacheData.put("userCount",userCountString);

        // Space figures arrive in MB and both switch to GB, divided by 1000, only when used space
        // exceeds 999. For example, used 1500 and total 4000 give "1.50" and "4.00" GB, while used
        // 500 and total 2000 stay "500.00" and "2,000.00" MB.
        if (repUsedDouble > 999.0) // convert to GB if needed
        {
          repUsedString  = numFormat.format(repUsedDouble/1000.0);
          repUsedUnits = "GB";

          repTotalString  = numFormat.format(repTotalDouble/1000.0);
          repTotalUnits = "GB";
        }
        else
        {
          repUsedString  = numFormat.format(repUsedDouble);
          repTotalString  = numFormat.format(repTotalDouble);
        }

        cacheData.put("totalRepSpace",repTotalString);
        cacheData.put("usedRepSpace",repUsedString);

        cacheData.put("totalRepSpaceunits",repTotalUnits);
        cacheData.put("usedRepSpaceunits",repUsedUnits);

        if (relatedAlerts > 0)
        {
          relatedAlertsCt = numFormatInt.format(relatedAlerts);
          cacheData.put("hasrelAlerts","true");
          cacheData.put("relatedAlertsCt",relatedAlertsCt);
          cacheData.put("relatedAlertsCtdestination",relatedAlertsLink);
        }
        // One generator, created for the job backlog metric, is reused for all three URLs, and the
        // map is changed between calls. The total-space link swaps both metric and column, and the
        // used-space link swaps only the column, so these puts must stay in this order.
        HashMap tmap = new HashMap(11);
        tmap.put("metricColumn","repository_job_backlog");
        tmap.put("metric","Repository_Job_Dispatcher");
        tmap.put("type","oracle_emrep");
        tmap.put("target",m_emrep);
        tmap.put("pageType","byDay");
        tmap.put("hasInfo","true");

        URLGenerator ug =
            im.getPageURLGenerator(context,request,"METRIC_DETAILS",tmap);

        jobBacklogDest = ug.getURL(context,request,tmap);

        tmap.put("metricColumn","totalRepSpace");
        tmap.put("metric","Configuration");

        totalRepSpaceDest =  ug.getURL(context,request,tmap);

        cacheData.put("totalRepSpacedestination",totalRepSpaceDest);

        tmap.put("metricColumn","usedRepSpace");

        usedRepSpaceDest = ug.getURL(context,request,tmap);

        cacheData.put("usedRepSpacedestination",usedRepSpaceDest);

        jobBacklogImage = null;

        // Severity codes map to images: 15 is ok, 20 is warning and 25 is critical. Any other code
        // leaves the image null, so neither the cache nor the request gets an image key.
        switch (jobBacklogSev)
        {
          case 15:
           jobBacklogImage = okImage;
           break;

          case 20:
           jobBacklogImage = warningImage;
           break;

          case 25:
            jobBacklogImage = criticalImage;
            break;
        }

        jobBacklogString = new Double(jobBacklog).toString();
        if(jobBacklogImage != null)
          cacheData.put("repository_job_backlogimage",jobBacklogImage);
        cacheData.put("repository_job_backlog",(new Double(jobBacklog).toString()));
        cacheData.put("repository_job_backlogdestination",jobBacklogDest);

        // calc cigar image width as share of used space
        int usedWidth=0;
        if(repTotalDouble > 0)
          usedWidth = (int)((repUsedDouble * 150.0) / repTotalDouble);
        else
          usedWidth = 0;

        int notUsedWidth = 150 - usedWidth;

        cigarHeight = new Integer(15).toString();

        cigarWidth = (new Integer(usedWidth).toString());
        cigarWidthNotUsed = (new Integer(notUsedWidth)).toString();

        cacheData.put("cigarHeight",cigarHeight);
        cacheData.put("cigarUsedWidth",cigarWidth);
        cacheData.put("cigarNotUsedWidth",cigarWidthNotUsed);

        if(m_log.isInfoEnabled())
        {
          m_log.info("cigar usedwidth = "+usedWidth+" notusedwidth="+notUsedWidth);
        }
      }
      catch (Exception ex)
      {
        m_log.warn("Exception "+ex.getMessage()+" when retrieving emrep data.  Emrep target may not be defined");
      }

      cacheMgr.setCachedObject(session,HEALTH_CACHE_NAME,cacheData,300000);

      // After the doubles col has reached 24, so the server cursor is 24 and the alert cursor is
      // 25.
      omsResult = (ResultSet)stmt.getCursor(col++);
      alertResult = (ResultSet)stmt.getCursor(col++);

      if (omsResult != null)
      {
        Vector resultVector = new Vector();
        while (omsResult.next())
        {
          String name = omsResult.getString(1);
          String date = omsResult.getString(2);
          String status = omsResult.getString(3);

          resultVector.addElement(new String []
            {
                name,
                date,
                status
            });
          // Only the exact status "up" counts as up; any other status is counted as down.
          if(status.equals("up"))
          {
            omsUp++;
          }
          else
          {
            omsDown++;
          }
          if(m_log.isInfoEnabled()) {
              m_log.info("oms name="+name+" date="+date+" status="+status);
          }
        }

        cacheData.put("omsUp",new Integer(omsUp).toString());
        cacheData.put("omsDown",new Integer(omsDown).toString());
        cacheMgr.setCachedObject(session,HEALTH_CACHE_NAME,cacheData,300000);

        // copyInto stores the row arrays themselves, giving omss one {name, date, status} row per
        // cursor row. A null cursor leaves omss as an empty array.
        omss = new String[resultVector.size()][3];
        resultVector.copyInto(omss);
      } else {omss = new String[0][3];}

      // criticalct and warningct are reset for every row. Rows with a severity other than 25 or 20
      // are skipped before any further column is read.
      if (alertResult != null)
      {
        alertDataVector = new Vector();
        while (alertResult.next())
        {
          warningct = 0;
          criticalct = 0;
          String metricLabel = alertResult.getString(1);
          int sev = alertResult.getInt(2);

          String severityString= "";
          String severityStringDesc = "";

          if (sev == 25)
          {
            severityString = criticalImage;
            severityStringDesc = MetricUtil.getSeverityLabel(request,sev);

            criticalct++;
          }
          else if (sev == 20)
          {
            severityString = warningImage;
            severityStringDesc = MetricUtil.getSeverityLabel(request,sev);

            warningct++;
          }
          else
          {
            continue;
          }
          // Each timestamp is kept twice: as a locale-formatted string for display, and as epoch
          // milliseconds at indices 13 and 14 for sorting.
          Timestamp triggerTimestampTimestamp = alertResult.getTimestamp(3);
          String triggerTimeStamp = NLSUtil.getFormattedDate(context,request,new java.util.Date(triggerTimestampTimestamp.getTime()));

          String messageValue = alertResult.getString(4);
          String keyValue = alertResult.getString(5);

          String targetDisplayName = alertResult.getString(6);
          String targetTypeDisplay = alertResult.getString(7);
          Timestamp collectionTimestampTimestamp = alertResult.getTimestamp(8);
          String collectionTimeStamp = NLSUtil.getFormattedDate(context,request,new java.util.Date(collectionTimestampTimestamp.getTime()));
          String thisTargetName = alertResult.getString(9);
          String targetType = alertResult.getString(10);
          String metricName = alertResult.getString(11);
          String metricColumn = alertResult.getString(12);
          String keyName = alertResult.getString(13);

          // The NLS id column is located by name, while the other columns are read by position.
          String metricLabelNLSId = alertResult.getString(alertResult.findColumn("column_label_nlsid"));

          String localizedType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);
          targetTypeDisplay = (localizedType != null ? localizedType : targetTypeDisplay);

          metricLabel = TargetMetricUtil.getLocalizedLabel(request, targetType, metricLabel, metricLabelNLSId);

          // A non-blank key value is appended to the label, so label X with key K becomes "X for
          // K".
          if((keyValue != null) && (keyValue.trim().length()>0))
            metricLabel += " for "+keyValue;

          // Only alerts whose target type is the repository type "oracle_emrep" are kept. The 16
          // entries are name, type label, metric label, severity image, trigger time, message,
          // collection time, key value, target name, target type, metric, column, key name,
          // trigger millis, collection millis and severity label.
          if (targetType.equals("oracle_emrep"))
          {
            alertDataVector.addElement(
                new String[]
                {
                  targetDisplayName,
                  targetTypeDisplay,
                  metricLabel,
                  severityString,
                  triggerTimeStamp,
                  messageValue,
                  collectionTimeStamp,
                  keyValue,
                  thisTargetName,
                  targetType,
                  metricName,
                  metricColumn,
                  keyName,
                  (new Long(triggerTimestampTimestamp.getTime())).toString(),
                  (new Long(collectionTimestampTimestamp.getTime())).toString(),
                  severityStringDesc
                });
          }
        }
      }
      else
      {
        // A null alert cursor leaves the vector empty, as it was cleared at the start of the
        // refresh.
        alertGetTime = 0;
      }

      if(m_log.isInfoEnabled()){m_log.info("Added "+alertDataVector.size()+" rows to alertDataVector");}

    }
    catch (SQLException ex)
    {
      // A failure shows its message on the page, and whatever rows and arrays were already filled
      // are kept and used below.
      m_log.error(ex.getMessage(), ex);
      alertGetTime = 0;
      errorMessage = ex.getMessage();
    }

    catch (Throwable tr)
    {
      m_log.error(tr.getMessage(), tr);
      alertGetTime = 0;
      errorMessage = tr.getMessage();
    }
    finally
    {
      // The result sets are closed before the statement, and only when the statement was actually
      // created.
      if (stmt != null)
      {
        JDBCUtil.close(omsResult);
        JDBCUtil.close(alertResult);
        JDBCUtil.close(stmt);
        stmt = null;
        omsResult = null;
        alertResult = null;
      }
    }

    // save repository and hosts targets

    if ( (repository != null) && (repository.length > 0) )
    {
      synchronized(m_repository)
      {
        m_repository = new String[repository.length];
        System.arraycopy(repository,0,m_repository,0,repository.length);
        m_dbDestination = new String[m_repository.length];
        HashMap event = null;

        HashMap map = new HashMap();
        map.put("type","oracle_database");
        for (i=0; i < m_repository.length; i++)
        {
         map.put("target",m_repository[i]);
	 m_dbDestination[i] =
                 IntegrationManager.getTargetHomepageURL(context,request,"oracle_database",map);
        }

      }
    }
    else
    {
      if(m_log.isInfoEnabled())
        m_log.info("calling initNoTargetRepos");

      // With no repository databases returned, the inherited initializer sets the fallback values.
      initNoTargetRepos();
    }

    // Hosts follow the same pattern as the repository databases. Each host homepage URL also
    // carries this page as its return URL.
    if( (host != null) && (host.length > 0) )
    {
      synchronized(m_host)
      {
        m_host = new String[host.length];
        System.arraycopy(host,0,m_host,0,host.length);
        m_hostDestination = new String[host.length];
        HashMap map = new HashMap();
        map.put("type", "host");

        for (i=0;i<host.length;i++)
        {
          map.put("target", host[i]);
          map.put("returnUrl",thisUrl);

          m_hostDestination[i] = IntegrationManager.
				   getTargetHomepageURL(context,
							request,
							"host",
							map
				  			);
        }
      }
    }
    else
    {
      if(m_log.isInfoEnabled())
         m_log.info("calling initNoTargetHost");

      initNoTargetHost();
    }

     // Alert rows are cached only after a refresh; the cached path reuses the vector restored
     // earlier.
     cacheData.put("alertsTable",alertDataVector);
     cacheMgr.setCachedObject(session,HEALTH_CACHE_NAME,cacheData,300000);

    } // end refresh

    // now convert to 2-dim array

    String [][] alertArray = new String[alertDataVector.size()][15];

    // copyInto replaces each preallocated 15-slot row with the stored 16-entry array, so index 15
    // (the severity label) exists when the rows are read later.
    alertDataVector.copyInto(alertArray);

    // sort if needed

    if(sorting && sourceParm.equals("alertsTable"))
    {
      // Header column index and array column index coincide for name, type and metric (0 to 2);
      // only the timestamp column needs remapping.
      int sortArrayIndex = sortIndex;

      // 1 row display order = name, type, desc, severity, timestamp
      // 2 row display order = name,...,timestamp,message,coll_timestamp,message_value,instance key,targetname,targettype,metricname,metriccol,key name,trigger timestamp, coll timestamp
      // for rows with numbers and times (java dates), we use the underlying long data

      if(sortIndex == 4)
        sortArrayIndex=13;

      if(m_log.isInfoEnabled()) m_log.info("sorting alert array");

      alertArray = sortArray(alertArray,sortArrayIndex,ascending);
    }

    // Five headers are built from the keys HOME_ALERTS_HEADER_3 to HOME_ALERTS_HEADER_7. The
    // severity column (i == 3) is never sortable, and the current sort column shows its direction.
    // For example, sortIndex 4 descending marks the fifth header "descending".
    for(i=0; i<5; i++)
    {
      MapDataObject alertColumn = new MapDataObject();
      alertColumn.put(UIConstants.TEXT_ATTR.getAttributeName(),rb.getString("HOME_ALERTS_HEADER_"+ (new Integer(i+3)).toString()));

      if(i==3) // no sorting on severity image
        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"no");
      else if(i==sortIndex)
      {
        if(ascending)
          alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"ascending");
        else
          alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"descending");
      }
      else
        alertColumn.put(UIConstants.SORTABLE_ATTR.getAttributeName(),"yes");

      alertHeaderObjectList.addItem(alertColumn);
    }

    alerttableHeaderData = alertHeaderObjectList;

    // limit list of displayed rows to one block

    endIndex = (alertArray.length > blockSize) ? blockSize : alertArray.length;
    int counterStart = 0;
    String tableStIndex = "";
    listMaxSize = alertArray.length;

    tableStIndex = (String) cacheData.get("tableNavStart");
    if (tableStIndex == null)
    {
        tableStIndex = "1";
    }

    // Without a numeric goto, the start row comes from the cached "tableNavStart", so refreshes
    // stay on the current page. That value is always written by this method as a number string.
    if (!valueparmFlag && tableStIndex != null)
    {
        startIndex = Integer.parseInt(tableStIndex);
    }

    if (startIndex > 0)
    {
        if (startIndex > listMaxSize)
        {
            counterStart = 0;
            startIndex = 1;
        }
        else
        {
            counterStart = startIndex - 1;
        }
        if (listMaxSize >= counterStart + blockSize)
        {
            endIndex = counterStart + blockSize;
        }
        else
        {
            endIndex = listMaxSize;
        }
    }
    else
    {
        // A non-positive startIndex falls back to the first page, clamped to the row count.
        startIndex = 1;
        endIndex = (listMaxSize > blockSize) ? blockSize : listMaxSize;
    }

    int prevStartIndex = 0;
    try
    {
        // A missing key makes parseInt(null) throw NumberFormatException, which selects row 1.
        prevStartIndex = Integer.parseInt((String)cacheData.get("tableNavStart"));
    }
    catch (NumberFormatException nfe)
    {
        prevStartIndex = 1;
    }

    // For a sort, the window is recomputed from the page that was showing before, using a fixed 25
    // rows, so re-sorting keeps the same position instead of jumping to the top.
    if (sorting)
    {
        endIndex = alertArray.length;
        if (prevStartIndex > alertArray.length)
            prevStartIndex = 1;
        counterStart = prevStartIndex - 1;
        if (alertArray.length >= counterStart + 25)
        {
            endIndex = counterStart + 25;
        }
        else
        {
            endIndex = alertArray.length;
        }
    }

    String showallValue = (String) cacheData.get("tableNavShowAll");
    // Show-all applies when requested now, or when it was cached as "TRUE" and no numeric goto was
    // given. It displays every row.
    if (showall || (showallValue == "TRUE" && !valueparmFlag))
    {
        startIndex = 1;
        endIndex = alertArray.length;
        showallobj = "TRUE";
        counterStart = 0;
    }

    // The paging state is stored for the next request. It goes into the Hashtable in hand and is
    // not followed by another setCachedObject call in this method.
    cacheData.put("tableNavShowAll", showallobj);
    cacheData.put("tableNavStart", startIndex + "");

    // The rows shown run from counterStart inclusive to endIndex exclusive.
    alerttableData = generateAlertArray(request,context,counterStart,endIndex,alertArray);

    if (m_dupTargets > 0)
    {
      request.setAttribute("dupTargets",new Integer(m_dupTargets).toString());
      request.setAttribute("dupTargetsdestination",dupTargetLink);
      if(m_log.isInfoEnabled())
        m_log.info("Set dup targets link");
    }

    // These values come either from this refresh or from the cache restored at the top, so both
    // paths publish the same attribute names.
    request.setAttribute("targetCount",targetCountString);
    request.setAttribute("userCount",userCountString);
    request.setAttribute("repository_job_backlog",jobBacklogString);
    request.setAttribute("repository_job_backlogdestination",jobBacklogDest);
    request.setAttribute("totalRepSpace",repTotalString);
    request.setAttribute("usedRepSpace",repUsedString);
    request.setAttribute("totalRepSpaceunits",repTotalUnits);
    request.setAttribute("usedRepSpaceunits",repUsedUnits);
    request.setAttribute("totalRepSpacedestination",totalRepSpaceDest);
    request.setAttribute("usedRepSpacedestination",usedRepSpaceDest);

    if (relatedAlerts > 0)
    {
        request.setAttribute("hasrelAlerts","true");
        request.setAttribute("relatedAlertsCt",relatedAlertsCt);
        request.setAttribute("relatedAlertsCtdestination",relatedAlertsLink);
    }

    if(jobBacklogImage != null)
    {
        request.setAttribute("repository_job_backlogimage",jobBacklogImage);
    }

    request.setAttribute("cigarHeight",cigarHeight);
    request.setAttribute("cigarUsedWidth",cigarWidth);
    request.setAttribute("cigarNotUsedWidth",cigarWidthNotUsed);

    // The metric errors link is rebuilt here from m_emrep, so it is set even on requests that used
    // the cache.
    if (m_metricErrCount  > 0)
    {
      request.setAttribute("hasMetricErrors","true");
      request.setAttribute("metricErrors",new Integer(m_metricErrCount).toString());

      URLGenerator ug = im.getPageURLGenerator("METRIC_ERRORS");
      HashMap errorsMap = new HashMap();

      errorsMap.put("target",m_emrep);
      errorsMap.put("type","oracle_emrep");

      String meDestPage = ug.getURL(context,request,errorsMap);
      request.setAttribute("metricErrorsdestination",meDestPage);

      if(m_log.isInfoEnabled())
        m_log.info("Set metric error link");
    }
    if (relmetricErrCount > 0)
    {
      request.setAttribute("hasRelMetricErrors","true");
      request.setAttribute("relmetricErrors",new Integer(relmetricErrCount).toString());
      request.setAttribute("relmetricErrorsdestination",relmetricErrorLink);
      if(m_log.isInfoEnabled())
        m_log.info("Set related metric error link");
    }

    request.setAttribute("defaultBean",this);

    request.setAttribute("alerttableData",alerttableData);
    request.setAttribute("alerttableHeaderData",alerttableHeaderData);

    request.setAttribute("alertTableValue", new Integer(startIndex));
    request.setAttribute("alertTableMaxValue", new Integer(alertArray.length));

    request.setAttribute("availabilitydestination",availLink);

    request.setAttribute("agent",emrep_emd_disp);
    request.setAttribute("agentdestination",emrep_emd_dest);

    // A negative availability code is published as "0".
    if (m_availability >= 0)
      request.setAttribute("availability",(new Integer(m_availability)).toString());
    else
      request.setAttribute("availability","0");

    if(m_log.isInfoEnabled())
      m_log.info("availabilitydestination set to "+availLink);

    // The destination link carries the current sort column and direction, which come back in the
    // next request's properties and keep the sort in place. The refresh link adds the Refresh
    // event and the IGNORE_FAINT_TAB flag.
    ArrayMap event = new ArrayMap(0);
    ArrayMap map = new ArrayMap(4);

    map.put("oldSortIndex", new Integer(sortIndex).toString());
    map.put("oldSortValue", (new Boolean(ascending)).toString());


    String dest =
         PageUtil.getDestination(sPath+"/"+"health/healthHome", map, event);

    request.setAttribute("destination",dest);
    request.setAttribute("infoIcon",infoImage);
    request.setAttribute("clientSessions",numFormatInt.format(sessionCount));

    if (deletedTargetCount >0)
    {
      request.setAttribute("deletedTargets", numFormatInt.format(deletedTargetCount));
      request.setAttribute("deletedTargetsdestination",deletedTargetLink);
    }

    event = new ArrayMap(1);
    event.put ("event","Refresh");
    event.put (IGNORE_FAINT_TAB, "true");
    dest = PageUtil.getDestination(sPath+"/"+"health/healthHome",map,event);

    request.setAttribute("refreshDestination",dest);
    String nowString = NLSUtil.getFormattedDate(context,request,new java.util.Date());
    // The chart axes span the last day: 86400000 ms is 24 × 60 × 60 × 1000.
    java.util.Date yesterday = new java.util.Date((new java.util.Date()).getTime()-86400000L);
    String yesterdayString = NLSUtil.getFormattedDate(context,request,yesterday);

    request.setAttribute("loaderChartData",loaderData);
    request.setAttribute("loaderXAxisMin",yesterdayString);
    request.setAttribute("loaderXAxisMax",nowString);

    request.setAttribute("notifChartData",notifData);
    request.setAttribute("notifXAxisMin",yesterdayString);
    request.setAttribute("notifXAxisMax",nowString);

    request.setAttribute("timestamp",nowString);
    if(m_log.isDebugEnabled()) m_log.debug("Key destination is "+dest);

    homeInitialized = true;

    if(m_log.isDebugEnabled())
    {
      long endTime = System.currentTimeMillis();
      t = endTime - startTime;
      m_log.debug("time in method="+t);
    }
  }

  /**
   * Builds one row object per alert for 0-based indices startIndex up to but excluding endIndex,
   * so endIndex must not exceed the array length. A null or empty array returns an empty list.
   * Each row gets display fields, the message reformatted to two decimals when it is fully
   * numeric, a link to the target, and a link to the alert's details.
   */
  protected static ListDataObjectList  generateAlertArray(HttpServletRequest request,ServletContext context, int startIndex, int endIndex, String [][] alertArray)
  {
    if(m_log.isInfoEnabled()) m_log.info("Entry");

    NLSUtil.getBundle(HealthResourceBundle.class.getName(),request);
    ListDataObjectList alertDataObjectList = new ListDataObjectList();

    int i = 0;
    if(alertArray != null && alertArray.length >= 1)
    {
      NumberFormat numFormat = NumberFormat.getNumberInstance();
      numFormat.setMinimumFractionDigits(2);
      numFormat.setMaximumFractionDigits(2);

      if(m_log.isInfoEnabled())
        m_log.info("Not am empty array - generating "+alertArray.length+" rows");

      String pageName = "";
      String dest = "";

      ArrayMap event = new ArrayMap(1);
      ArrayMap map = new ArrayMap(1);
      double value = 0;

      for(i=startIndex;i<endIndex;i++)
      {

        MapDataObject alertrow = new MapDataObject();

        alertrow.put("targetName",(String)alertArray[i][0]);
        alertrow.put("targetTypeName",(String)alertArray[i][1]);
        alertrow.put("metricName",(String)alertArray[i][2]);
        alertrow.put("severityImage",(String)alertArray[i][3]);
        alertrow.put("severityShortDesc", (String)alertArray[i][15]);
        alertrow.put("trigger_timestamp",(String)alertArray[i][4]);

        try
        {
          // The number must use up the whole message, so "12.5" becomes "12.50". Text such as
          // "12.5 MB" stops parsing at index 4 of 7, is treated as a parse failure, and is shown
          // unchanged.
          ParsePosition pos = new ParsePosition(0);
          Number parsed = numFormat.parse(alertArray[i][5], pos);
          if (parsed == null || pos.getIndex() != alertArray[i][5].length())
            throw new ParseException(alertArray[i][5], pos.getErrorIndex());
          value = parsed.doubleValue();
          alertrow.put("message",numFormat.format(value));
        }
        catch (ParseException pe)
        {
          alertrow.put("message",(String)alertArray[i][5]);
        }

        alertrow.put("collection_timestamp",(String)alertArray[i][6]);

        // build target name and metric destination

        IntegrationManager im = IntegrationManager.getInstance(context);
        // The target link generator is chosen by the target type at index 9, and the target name
        // at index 8 fills the URL.
        URLGenerator ug = im.getTargetURLGenerator((String)alertArray[i][9]);
        HashMap tmap = new HashMap(2);

        tmap.put("type",(String)alertArray[i][9]);
        tmap.put("target",(String)alertArray[i][8]);

        dest = ug.getURL(context,request,tmap);

        alertrow.put("targetNamedestination",dest);

        // Duplicate-target alerts link to the inherited duplicate targets page. All others link to
        // the metric details page for metric index 10 and column index 11, with key name and key
        // value added only when the key value is non-blank.
        if (alertArray[i][10].equals("Duplicate_targets"))
        {
          if(m_log.isInfoEnabled()) m_log.info("Alert destination = "+dupTargetLink);
          alertrow.put("alertDestination",dupTargetLink);
        }
        else
        {
          tmap = new HashMap(11);

          tmap.put("metricColumn",(String)alertArray[i][11]);

          tmap.put("metric",(String)alertArray[i][10]);
          tmap.put("type",(String)alertArray[i][9]);
          tmap.put("target",(String)alertArray[i][8]);

          tmap.put("pageType","byDay");
          tmap.put("hasInfo","true");

          if( (alertArray[i][7] != null) && (alertArray[i][7].trim().length()>0) )
          {
             tmap.put("key",(String)alertArray[i][12]);
             tmap.put("keyValue",(String)alertArray[i][7]);
          }

          ug = im.getPageURLGenerator(context,request,"METRIC_DETAILS",tmap);
          String destination = ug.getURL(context,request,tmap);

          alertrow.put("alertDestination",destination);

          if(m_log.isInfoEnabled())  m_log.info("Alert destination = "+destination);
        }

        alertDataObjectList.addItem(alertrow);
      }
    }
    else
    {
      if(m_log.isInfoEnabled()) m_log.info("Empty array");
    }

    return alertDataObjectList;

  }

  /* get count of agents */
  public String gettotalAgents()
  {
    // Returns the cached or freshly computed agent total as text, "0" until a value is loaded.
    return totalAgents;
  }

  /* get count of all oms, up and down */
  public int gettotalOms()
  {
    // The total is the sum of the two counters, whether they were counted on a refresh or restored
    // from the cache.
    return (omsUp+omsDown);
  }

  /**
   * Follows the chain page context, then servlet context, then the "ORACLE_HELP" configuration,
   * then its help provider, to resolve a fixed help topic. It returns null, with a debug message
   * naming the first missing link, when any of them is absent.
   */
  public String getOOBHelpDestination(PageContext pageContext, RenderingContext rctx)
  {
    String helpUrl = null;
    if (m_log.isDebugEnabled())
      m_log.debug("Entry");
    if ( pageContext == null )
    {
      if (m_log.isDebugEnabled())
        m_log.debug("pageContext is null");
    }
    else
    {
      if ( rctx == null )
      {
        if (m_log.isDebugEnabled())
          m_log.debug("renderingContext is null");
      }
      else
      {
        ServletContext servletContext = pageContext.getServletContext();
        if ( servletContext != null )
        {
          Configuration config = (Configuration)servletContext.getAttribute("ORACLE_HELP");
          if( config != null )
          {
            OracleHelpProvider provider = (OracleHelpProvider)config.getProperty(Configuration.HELP_PROVIDER);
            if ( provider != null )
            {
              helpUrl = (String)provider.selectHelpTopicsValue(rctx,"oem_admin_task_receiving_not_repository");
              if (m_log.isDebugEnabled())
                m_log.debug("helpUrl="+helpUrl);
            }
            else
            {
              if (m_log.isDebugEnabled())
                m_log.debug("provider is null");
            }
          }
          else
          {
            if (m_log.isDebugEnabled())
              m_log.debug("config is null");
          }
        }
        else
        {
          if (m_log.isDebugEnabled()) m_log.debug("servletContext is null");
        }
      }
    }
    return helpUrl;
  }

  /* get row number to start displaying from */
  public int gethomeStIndex()
  {
      // 1-based first visible row as left by getData's paging.
      return startIndex;
  }

    /* get total number of rows in the list*/
    public int getlistMaxValue()
    {
        // Number of alert rows available after filtering, which is the table's total before
        // paging.
        return listMaxSize;
    }

    /* get maximum rows to be displayed */
    public int getblockSize()
    {
        // Rows per page; getData also uses a literal 25 when it re-pages after a sort.
        return blockSize;
    }
}
