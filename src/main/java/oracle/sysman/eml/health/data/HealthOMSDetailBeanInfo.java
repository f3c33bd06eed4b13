/*
 * Builds the data for a detail page about one OMS, named by the "type" query parameter, and hands
 * it to the view as request attributes and bean properties. getData reads the query parameters and
 * loads three metric tables through the inherited getMetricData. It formats the first row's load
 * run time and calls the stored procedure mgmt_admin_data.get_oms_data for host, OC4J and
 * application server names, ports and usage figures with their thresholds. It then picks a status
 * image for each figure, builds links and two 24-hour charts, and publishes everything on the
 * request. The three getters read back the first row of each table, so they only return data after
 * getData has run on the same instance.
 */
package oracle.sysman.eml.health.data;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.sql.RAW;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.cabo.MapDataObject;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.health.HealthConstants;
import oracle.sysman.eml.health.HealthImageFactory;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.resources.health.HealthResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds per-request state: getData fills type and the three tableData fields, and the getters read
 * them afterwards. A fresh instance returns null from every getter until getData has run.
 */
public class HealthOMSDetailBeanInfo extends SystemHealthBeanBase implements Constants, HealthConstants
{
  private static final Category m_log = Category.getInstance(HealthOMSDetailBeanInfo.class);
  private String[] tableHeaders;
  /**
   * Each of these holds the list returned by getMetricData for one metric. The code casts them to
   * ListDataObjectList wherever it reads them.
   */
  public Object tableData1;
  public Object tableData2;
  public Object tableData3;
  /**
   * The "type" query parameter, used as the OMS name. It is sent to the stored procedure, used as
   * the key value for the metric tables and sessions chart, and echoed into the page header and
   * refresh link; it stays "" when the parameter is absent.
   */
  public String type = "";


  /**
   * Only sets the localized description and the selected tab and keeps the request and properties
   * in inherited fields; all data loading is left to getData.
   */
  public HealthOMSDetailBeanInfo(HttpServletRequest request, Map properties)
  {
    if ( m_log.isInfoEnabled() )
    {
      m_log.info("Entry");
    }
    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
    description = rb.getString("OMS_DETAILS_DESCRIPTION");
    selectedTab = 2;

    m_request = request;
    m_properties = properties;

  }

  /**
   * Runs the whole page load in a fixed order: parse parameters, load the metric tables, format
   * the load run time, call the stored procedure, then publish attributes, links and charts.
   * Failures in the procedure block are caught and turned into errorMessage, and the attributes
   * after that block are still set from the default values.
   */
  public void getData(HttpServletRequest request, ServletContext context, Connection conn, PageInfo pageInfo)
  {
    if ( m_log.isInfoEnabled() )
    {
      m_log.info("Entry");
    }

    IntegrationManager im = IntegrationManager.getInstance(context);
    URLGenerator urlg = null;

      String targetName = getTargetName(conn,request);
      if ( m_log.isInfoEnabled() )
      {
        m_log.info("targetname="+targetName);
      }


    Map queryParams = pageInfo.getQueryParams();
    // The Hashtable copy is only used to enumerate keys; its constructor throws
    // NullPointerException if any query key or value is null.
    Hashtable params = new Hashtable(queryParams);
    Enumeration keys = params.keys();
    String eventName="";
    String sizeParm="";
    String valueParm="";
    String sourceParm="";
    int startIndex = 1;
    boolean refresh = false;
    int i=1;

    NumberFormat numFormat = NumberFormat.getNumberInstance();
    SimpleChartDataSource UILoadData = null;
    SimpleChartDataSource sessionsData = null;

    faintTab = SERVICES_TAB;
    HttpSession session = request.getSession();
    session.setAttribute("faintTab", faintTab);

    numFormat.setMinimumFractionDigits(2);
    numFormat.setMaximumFractionDigits(2);

    // Each recognised key sets its own local, so enumeration order does not matter; unrecognised
    // parameters are logged and otherwise ignored.
    while(keys.hasMoreElements())
    {
      String parm = (String) keys.nextElement();
      String val = (String) params.get(parm);
      if ( m_log.isInfoEnabled() )
      {
        m_log.info("parameter ="+parm+" value="+val);
      }

      if ( parm.equals("event") )
      {
        if ( m_log.isInfoEnabled() )
        {
          m_log.info("Event parameter found: value="+val);
        }
        eventName = val;
      }
      else if ( parm.equals("type"))
      {
        type = val;
        if ( m_log.isInfoEnabled() )
        {
          m_log.info("type found: "+type);
        }
      }
      else if ( parm.equals("size") )
      {
        sizeParm = val;
      }
      else if ( parm.equals("value") )
      {
        valueParm = val;
        try {
          // A non-numeric value keeps the previous startIndex and sets errorMessage from
          // ERROR_INVALID_NUMBER, but parsing of the other parameters continues.
          startIndex = Integer.parseInt(valueParm);
        } catch (NumberFormatException e) {
          m_log.error("Table index value is illegal - must be numeric - received: "+valueParm);
          errorMessage = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request).getString("ERROR_INVALID_NUMBER");
        }
        // Values below 1 are clamped, so "0" or "-5" both give startIndex 1.
        if ( startIndex < 1 )
        {
          startIndex = 1;
        }
      }
      else if ( parm.equals("source") )
      {
        sourceParm = val;
      }
    }

    // Only the exact, case-sensitive value "Refresh" turns on refresh, which is passed to every
    // getMetricData call below.
    if ( eventName.equals("Refresh") )
    {
      refresh = true;
    }

    ResourceBundle rb = NLSUtil.getBundle(HealthResourceBundle.class.getName(), request);
    header = MessageFormat.format(rb.getString("OMS_DETAILS"),type);

    // The second argument names the key column of each metric, and type selects this OMS's rows,
    // so each list is expected to hold at most the rows for one OMS.
    tableData1 = getMetricData(request, context, conn, "Job_Dispatcher_Performance", "joburl", type, refresh);
    tableData2 = getMetricData(request, context, conn, "Management_Servlet_Status", "servicename", type, refresh);
    tableData3 = getMetricData(request, context, conn, "Repository_sessions", "omsName", type, refresh);
    if ( m_log.isDebugEnabled() )
    {
      m_log.debug("tableData1:"+((ListDataObjectList)tableData1).getLength()+
                              " tableData2:"+((ListDataObjectList)tableData2).getLength()+
                              " tableData3:"+((ListDataObjectList)tableData3).getLength());
    }

    // Only the servlet status table decides whether the OMS is valid: an empty list or a null
    // first row sets ERROR_INVALID_OMS, but the method carries on and still runs the procedure
    // call.
    int tableSize = ((ListDataObjectList)tableData2).getLength();
    if ( tableSize > 0 )
    {
      MapDataObject row = (MapDataObject) ((ListDataObjectList)tableData2).getItem(0);
      if ( row !=null)
      {
        String loadrun = (String)row.get("load_run");
        String loadrunString="";
        String loadrunUnits="";
        if ( loadrun!=null )
        {
          double seconds = 0.0;
          try {
            // An unparsable load_run value is logged and treated as 0, which then displays as
            // "0.00" seconds.
            seconds = new Double(loadrun).doubleValue();
          } catch (NumberFormatException e) {
            m_log.error("Invorrect load runtime - received: "+loadrun);
            seconds = 0.0;
          }
          // Picks the largest unit that keeps the value at or above 1, using two decimals. For
          // example, 45 gives "45.00" seconds, 150 gives 150/60 = "2.50" minutes, and 7200 gives
          // 7200/3600 = "2.00" hours. Exactly 60 falls into minutes and exactly 3600 into hours.
          if ( seconds < 60.0 )
          {
            loadrunString = numFormat.format(seconds);
            loadrunUnits=rb.getString("SECONDS");
          }
          else if ( seconds < 3600.0 )
          {
            loadrunString = numFormat.format(seconds/60.0);
            loadrunUnits=rb.getString("MINUTES");
          }
          else
          {
            loadrunString = numFormat.format(seconds/3600.0);
            loadrunUnits=rb.getString("HOURS");
          }
          // Written back into the row object itself, so the view sees load_run_string and
          // load_run_units through getomsData.
          row.put("load_run_string", loadrunString);
          row.put("load_run_units", loadrunUnits);

          if ( m_log.isInfoEnabled() )
          {
            m_log.info("end: loadrun="+loadrun);
          }
        }
        else
        {
          // When load_run is missing, only the display string is set and load_run_units is left
          // absent from the row.
          row.put("load_run_string", rb.getString("METRIC_NOT_AVAILABLE"));
        }

      }
      else
      {
        errorMessage = MessageFormat.format(rb.getString("ERROR_INVALID_OMS"),type);
      }
    }
    else
    {
      errorMessage = MessageFormat.format(rb.getString("ERROR_INVALID_OMS"),type);
    }

    OracleCallableStatement stmt=null;
    String hostName = "";
    String OC4JName = "";
    String IASName = "";
    String hostDest = "";
    String OC4JDest = "";
    String IASDest = "";
    String filesystem = "";
    String filesystemDest = "";
    // Each image starts as the OK image and is only changed to warning, critical or null once the
    // procedure results have been compared with their thresholds.
    String filesystemImage = okImageNoClick;
    String cpuPctImage = okImageNoClick;
    String memImage = okImageNoClick;
    String jvmMemImage = okImageNoClick;

    // These stay 0 if the procedure call fails, which passes the later >= 0 checks, so the page
    // then shows 0 with the OK image.
    int cpuPct = 0;
    int cpuPctwarn = 0;
    int cpuPctcrit = 0;
    int mem = 0;
    int memwarn = 0;
    int memcrit = 0;
    int jvmMem = 0;
    int jvmMemwarn = 0;
    int jvmMemcrit = 0;
    int filesyspct = 0;
    int filesyspctwarn = 0;
    int filesyspctcrit = 0;
    String cpuPctDest = "";
    String memDest = "";
    String jvmMemDest = "";
    String uploadPort = "";
    String secureUploadPort = "";
    String oc4jCompositeKeyString = "";
    Timestamp sinceTimestamp = null;
    Date sinceDate= null;
    String sinceFormattedDate = rb.getString("INFO_NOT_AVAILABLE");
    try
    {

      // One input placeholder and twenty output placeholders; their order and types must match the
      // procedure's parameter list.
      stmt = (OracleCallableStatement)conn.prepareCall(
      "begin mgmt_admin_data.get_oms_data(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?); end; ");
      stmt.clearParameters();
      i=1;
      // Binds the OMS name as parameter 1 and leaves i at 2, where the loops below continue.
      stmt.setString(i++,type);

      // The three loops share i and run one after another: 2–7 are VARCHAR, 8 is BINARY, 9–20 are
      // INTEGER, and the loop exit leaves i at 21 for the DATE output.
      for (; i<8; i++)
      {
        stmt.registerOutParameter(i, Types.VARCHAR);    // 2-7
      }

      for (; i<9; i++)
      {
        stmt.registerOutParameter(i, Types.BINARY);      // 8
      }

      for (; i<21; i++)
      {
        stmt.registerOutParameter(i, Types.INTEGER); // 9-20
      }

      stmt.registerOutParameter(i, Types.DATE);
      long beforeTime = System.currentTimeMillis();
      stmt.execute();
      long afterTime = System.currentTimeMillis();
      long t = afterTime - beforeTime;
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug("time in sql="+t);
      }

      // Reads the outputs back in the same positions the loops registered, starting at 2 and
      // ending with col at 21 for the since timestamp.
      int col=2;
      hostName = stmt.getString(col++);
      OC4JName = stmt.getString(col++);
      IASName = stmt.getString(col++);
      filesystem = stmt.getString(col++);
      uploadPort = stmt.getString(col++);
      secureUploadPort = stmt.getString(col++);
      // If this RAW output is null, the stringValue call below throws, the Throwable handler
      // records the message, and the rest of the block, including the status images, links and
      // since date, is skipped.
      RAW oc4jCompositeKey = stmt.getRAW(col++);
      cpuPct = stmt.getInt(col++);
      cpuPctwarn = stmt.getInt(col++);
      cpuPctcrit = stmt.getInt(col++);
      mem = stmt.getInt(col++);
      memwarn = stmt.getInt(col++);
      memcrit = stmt.getInt(col++);
      jvmMem = stmt.getInt(col++);
      jvmMemwarn = stmt.getInt(col++);
      jvmMemcrit = stmt.getInt(col++);
      filesyspct = stmt.getInt(col++);
      filesyspctwarn = stmt.getInt(col++);
      filesyspctcrit = stmt.getInt(col++);

      sinceTimestamp = stmt.getTimestamp(col);

      //convert composite oc4j key to string from raw
      oc4jCompositeKeyString = oc4jCompositeKey.stringValue();
      if ( m_log.isDebugEnabled() )
      {
        m_log.debug("composite guid="+oc4jCompositeKeyString);
      }

      // Threshold rule shared by all four figures: a negative critical threshold gives a null
      // image, a value at or above critical gives the critical image, at or above warning gives
      // the warning image, and anything lower keeps the OK image. For example, with warn 80 and
      // crit 95, a value of 85 gives warning and 95 gives critical.
      if ( filesyspctcrit < 0 )
      {
        filesystemImage = null;
      }
      else if ( filesyspct >= filesyspctcrit )
      {
        filesystemImage = criticalImageNoClick;
      }
      else if ( filesyspct >= filesyspctwarn )
      {
        filesystemImage = warningImageNoClick;
      }

      if ( cpuPctcrit < 0 )
      {
        cpuPctImage = null;
      }
      else  if ( cpuPct >= cpuPctcrit )
      {
        cpuPctImage = criticalImageNoClick;
      }
      else  if ( cpuPct >= cpuPctwarn )
      {
        cpuPctImage = warningImageNoClick;
      }

      if ( memcrit < 0 )
      {
        memImage = null;
      }
      else if ( mem >= memcrit )
      {
        memImage = criticalImageNoClick;
      }
      else if ( mem >= memwarn )
      {
        memImage = warningImageNoClick;
      }

      if ( jvmMemcrit < 0 )
      {
        jvmMemImage = null;
      }
      else if ( jvmMem >= jvmMemcrit )
      {
        jvmMemImage = criticalImageNoClick;
      }
      else if ( jvmMem >= jvmMemwarn )
      {
        jvmMemImage = warningImageNoClick;
      }


      // Without a timestamp, since keeps the localized "information not available" text.
      if ( sinceTimestamp != null )
      {
        sinceDate = new Date(sinceTimestamp.getTime());
        sinceFormattedDate = NLSUtil.getFormattedDate(context, request, sinceDate);
      }

      // Each target link is built only if the integration manager has a URL generator for that
      // target type; otherwise the destination stays "".
      HashMap map = new HashMap(2);
      map.put("target",hostName);
      map.put("type","host");
      urlg = im.getTargetURLGenerator("host");
      if (urlg != null)
      {
        hostDest = urlg.getURL(context,request,map);
      }

      map = new HashMap(2);
      map.put("type","oc4j");
      map.put("target",OC4JName);
      urlg = im.getTargetURLGenerator("oc4j");
      if (urlg != null)
      {
        OC4JDest = urlg.getURL(context,request,map);
      }

      map = new HashMap(2);
      map.put("type","oracle_ias");
      map.put("target",IASName);
      urlg = im.getTargetURLGenerator("oracle_ias");
      if (urlg != null)
      {
        IASDest = urlg.getURL(context,request,map);
      }

      // Links the CPU figure to the metric details page for the OC4J ResourceUsage metric; the
      // same map is used both to look up the generator and to build the URL.
      map = new HashMap(9);
      map.put("ctxType","oracle_emrep");
      map.put("metricColumn","cpu.component");
      map.put("metric","ResourceUsage");
      map.put("type","oc4j");
      map.put("target",OC4JName);
      map.put("pageType","byDay");
      urlg = im.getPageURLGenerator(context,request,"METRIC_DETAILS",map);
      if (urlg != null)
      {
        cpuPctDest = urlg.getURL(context,request,map);
      }

      if ( m_log.isInfoEnabled() )
      {
        m_log.info("cpuPct="+cpuPct+" cpuPctDest="+cpuPctDest);
      }


      map = new HashMap(9);
      map.put("ctxType","oracle_emrep");
      map.put("metricColumn","memory.component");
      map.put("metric","ResourceUsage");
      map.put("type","oc4j");
      map.put("target",OC4JName);
      map.put("pageType","byDay");
      urlg = im.getPageURLGenerator(context,request,"METRIC_DETAILS",map);
      if (urlg != null)
      {
        memDest = urlg.getURL(context,request,map);
      }

      if ( m_log.isInfoEnabled() )
      {
        m_log.info("mem="+mem+" memDest="+memDest);
      }

      map = new HashMap(9);
      map.put("ctxType","oracle_emrep");
      map.put("metricColumn","heap.value");
      map.put("metric","oc4j_instance_rollup");
      map.put("type","oc4j");
      map.put("target",OC4JName);
      map.put("pageType","byDay");
      urlg = im.getPageURLGenerator(context,request,"METRIC_DETAILS",map);
      if (urlg != null)
      {
        jvmMemDest = urlg.getURL(context,request,map);
      }

      if ( m_log.isInfoEnabled() )
      {
        m_log.info("jvmMem="+jvmMem+" jvmMemDest="+jvmMemDest);
      }
      // The filesystem link targets the host's Filesystems metric, narrowed to the mount returned
      // by the procedure through keyValue.
      map = new HashMap(9);
      map.put("metricColumn","pctAvailable");
      map.put("metric","Filesystems");
      map.put("type","host");
      map.put("target",hostName);
      map.put("keyValue",filesystem);
      map.put("pageType","byDay");
      urlg = im.getPageURLGenerator(context,request,"METRIC_DETAILS",map);
      if (urlg != null)
      {
        filesystemDest = urlg.getURL(context,request,map);
      }

      if ( m_log.isInfoEnabled() )
      {
        m_log.info("filesyspct="+filesyspct+" destination="+filesystemDest);
      }

    } catch (SQLException e) {
      // The database error text becomes the page's error message, replacing any earlier error such
      // as ERROR_INVALID_OMS.
      m_log.error(e.getMessage(), e);
      errorMessage = e.getMessage();
    } catch (Throwable tr) {
      m_log.error(tr.getMessage(), tr);
      errorMessage = tr.getMessage();
    } finally {
      // Closes the statement whether the call succeeded or failed.
      if ( stmt != null )
      {
        JDBCUtil.close(stmt);
        stmt = null;
      }
    }

    // Names, ports, links and since are published even after a failure, in which case they hold
    // the "" or default values set above.
    request.setAttribute("omsHost",hostName);
    request.setAttribute("omsOC4J",OC4JName);
    request.setAttribute("omsIAS",IASName);
    request.setAttribute("uploadPort",uploadPort);
    request.setAttribute("secureUploadPort",secureUploadPort);
    request.setAttribute("omsHostdestination",hostDest);
    request.setAttribute("omsOC4Jdestination",OC4JDest);
    request.setAttribute("omsIASdestination",IASDest);
    request.setAttribute("since",sinceFormattedDate);
    // A negative figure from the procedure leaves its value, link and image attributes unset for
    // the view.
    if ( cpuPct >= 0 )
    {
      request.setAttribute("omsCpu",(new Integer(cpuPct)).toString());
      request.setAttribute("omsCpudestination",cpuPctDest);
      request.setAttribute("omsCpuimage",cpuPctImage);
    }
    if ( mem >= 0 )
    {
      request.setAttribute("omsMem",(new Integer(mem)).toString());
      request.setAttribute("omsMemdestination",memDest);
      request.setAttribute("omsMemimage",memImage);
    }
    if ( jvmMem >= 0 )
    {
      request.setAttribute("omsJvmMem",(new Integer(jvmMem)).toString());
      request.setAttribute("omsJvmMemdestination",jvmMemDest);
      request.setAttribute("omsJvmMemimage",jvmMemImage);
    }
    if ( filesyspct >= 0)
    {
      request.setAttribute("fileSysSpace",(new Integer(filesyspct)).toString());
      request.setAttribute("fileSysSpacedestination",filesystemDest);
      request.setAttribute("fileSysSpaceimage",filesystemImage);
    }

    // Set the refresh destination
    String pageName = EMServletUtil.getConsoleServletPath(context)+"/"+"health/healthOMSDetail";
    // The page link carries only type, so following it reloads the same OMS without the Refresh
    // event.
    HashMap map = new HashMap();
    map.put("type", type);
    String destination = URLUtil.getURL(pageName, map);
    request.setAttribute("destination", destination);

    HashMap event = new HashMap();
    event.put("event", "Refresh");
    // The same link with event=Refresh, which on the next load makes the parsing loop set refresh
    // to true.
    destination = URLUtil.getURL(pageName, map, event);


    // The UI load chart is keyed by the OC4J name from the procedure, while the sessions chart is
    // keyed by the OMS name in type.
    UILoadData =  HealthImageFactory.getGraph(conn, request, OC4JName, "UILoad");
    sessionsData =  HealthImageFactory.getGraph(conn, request, type, "sessions");

    HashMap hashMap = new HashMap(11);


    hashMap.put("ctxType","oracle_emrep");
    hashMap.put("metricColumn","sessionCount");
    hashMap.put("metric","Repository_sessions");
    hashMap.put("type","oracle_emrep");
    hashMap.put("target",getTargetName(conn,request));
    hashMap.put("key","omsName");
    hashMap.put("keyValue",type);
    hashMap.put("pageType","byDay");
    urlg = im.getPageURLGenerator(context, request,"METRIC_DETAILS",hashMap);
    String SessionsDest = urlg.getURL(context,request,hashMap);

    hashMap = new HashMap(11);

    hashMap.put("ctxType","oracle_emrep");
    hashMap.put("metricColumn","service.deltaCompleted");
    hashMap.put("metric","oc4j_servlet_delta_rollup");
    hashMap.put("type","oc4j");
    hashMap.put("target",OC4JName);
    // The composite key names three columns, and keyValue is the string form of the RAW output, so
    // the link opens the servlet rollup row for this OMS's application.
    hashMap.put("key","name;oc4j_web_module;oc4j_ear");
    hashMap.put("keyValue",oc4jCompositeKeyString);
    hashMap.put("pageType","byDay");
    urlg = im.getPageURLGenerator(context, request,"METRIC_DETAILS",hashMap);
    String UILoadDest = urlg.getURL(context,request,hashMap);

    String nowString = NLSUtil.getFormattedDate(context, request, new Date());
    // 86400000 ms is 24 hours, so both chart x-axes span the last day, ending now.
    Date yesterday = new Date(new Date().getTime()-86400000L);
    String yesterdayString = NLSUtil.getFormattedDate(context, request, yesterday);

    request.setAttribute("UILoadChartData", UILoadData);
    request.setAttribute("UILoadXAxisMin", yesterdayString);
    request.setAttribute("UILoadXAxisMax", nowString);
    request.setAttribute("UILoadChartDatadestination", UILoadDest);

    request.setAttribute("sessionsChartData", sessionsData);
    request.setAttribute("sessionsXAxisMin", yesterdayString);
    request.setAttribute("sessionsXAxisMax", nowString);
    request.setAttribute("sessionsChartDatadestination", SessionsDest);

    request.setAttribute("timestamp", nowString);
    request.setAttribute("refreshDestination", destination);
    request.setAttribute("timestamp", NLSUtil.getFormattedDate(context, request, new Date()));
  }

  /**
   * Returns the first job dispatcher row, or null when getData has not run or the list is empty.
   */
  public Map getjobDispatcherData()
  {
    if ( tableData1 !=null && ((ListDataObjectList)tableData1).getLength() > 0 )
    {
      return(Map)((ListDataObjectList)tableData1).getItem(0);
    }

    return null;
  }

  /**
   * Returns the first servlet status row, including the load_run_string and load_run_units entries
   * added by getData, or null if there is none.
   */
  public Map getomsData()
  {
    if ( tableData2 !=null && ((ListDataObjectList)tableData2).getLength() > 0 )
    {
      return(Map)((ListDataObjectList)tableData2).getItem(0);
    }
    return null;
  }

  /**
   * Returns the first repository sessions row for this OMS, or null when getData has not run or
   * the list is empty.
   */
  public Map getsessionData()
  {
    if ( tableData3 !=null && ((ListDataObjectList)tableData3).getLength() > 0 )
    {
      return(Map)((ListDataObjectList)tableData3).getItem(0);
    }
    return null;
  }
}
