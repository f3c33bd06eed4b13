/*
 * Builds the data behind the compliance trend charts for one compliance standard, rule folder or
 * rule, picked by a node GUID and a node type code ("0" standard, "2" folder, "3" rule). The
 * constructor only stores the request parameters and creates empty chart sources. The chart
 * getters return those empty sources, and null image maps, until populateData runs. populateData
 * resolves the owning standard GUID, asks the em_config_std PL/SQL package for the min/max
 * collection times, fixes the x-axis range and the header text, then calls the trend procedure for
 * the node type. It hands the returned cursors to the populate*Charts methods, which replace the
 * chart data sources and build per-point tooltip image maps in the instance fields.
 */
package oracle.sysman.eml.ecm.compliance;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.compliance.util.ComplianceJspUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * JSP Progressive Logic Bean used as a data source for the chart on the compliance charting page.
 *
 * Generates the data for the charts based on the compliance standard, rulefolder, 
 * or rule selected.   Generates a list of targets aggregated by compliance score.
 */
public class ComplianceChartJspBean
{
  /**
   * Bounds of the chart x-axis. populateData copies them from getMinMaxDateRange after the
   * collection-time call, so they are null before that.
   */
  private java.util.Date m_xAxisMin        = null;
  private java.util.Date m_xAxisMax        = null;

  // compliance score chart related declarations
  private SimpleChartDataSource         m_compScoreTimeSeriesDs   = null;
  /**
   * Tooltip items with one row per chart series and one item per data point, in the same order as
   * the rows of the matching data source.
   */
  private EmChartImageMapItem[][]       m_compScoreChartImageMap  = null;
  
  // targets by compliance score related declarations
  private SimpleChartDataSource         m_targetsByCompScoreChartDs      = null;
  /**
   * Legend labels for the five score buckets. Only populateCSBucketChart sets them, so they stay
   * null for folders and rules.
   */
  private String                        m_level1_CompScoreLegendName     = null;
  private String                        m_level2_CompScoreLegendName     = null;
  private String                        m_level3_CompScoreLegendName     = null;
  private String                        m_level4_CompScoreLegendName     = null;
  private String                        m_level5_CompScoreLegendName     = null;
  /**
   * Five rows, one per score bucket, each as long as the bucket cursor's row count.
   */
  private EmChartImageMapItem[][]       m_targetsByCompScoreImageMap     = null;
  
  // violation count chart related declarations
  private SimpleChartDataSource         m_avgViolCntPerTgtDs             = null;
  private EmChartImageMapItem[][]       m_avgViolCntPerTgtImageMap       = null;

  // targets evaluated chart related declarations
  private SimpleChartDataSource         m_targetsEvaluatedTimeSeriesDs    = null;
  private EmChartImageMapItem[][]       m_targetsEvaluatedChartImageMap   = null;

  //  the data source for the time range selection menu
  private ListDataObjectList   m_viewDataSrc         = null;
  /**
   * Either a day count as text ("1", "7" or "31" from the view menu) or "custom". The constructor
   * overwrites this default with whatever it is given.
   */
  private String               m_timePeriod          = "7";
  /**
   * populateData sets this to true exactly when the period is "custom".
   */
  private boolean              m_editCustom          = false;

  /**
   * Milliseconds since the epoch, parsed from the constructor strings and read only for a custom
   * period. They stay 0 when no string was given.
   */
  private long m_startDate;
  private long m_endDate;
  /**
   * GUID of the selected standard, folder or rule. It is bound as the object GUID in every
   * procedure call.
   */
  private String m_nodeGuid;
  private String m_nodeType;
  /**
   * After populateData this is "%" when no target was chosen, and that value is passed to every
   * procedure as the target name.
   */
  private String m_targetName;
  
  // the min/max collection times for metrics on the current compliance standard/folder/rule, 
  // combined with the desired target name
  private Timestamp m_collectedDateMin                        = null;
  private Timestamp m_collectedDateMax                        = null;
  /**
   * Formatted date text and its label for the page header, both filled by
   * setLatestCollectedDataMsg.
   */
  private String m_collectedDate                              = null;
  private String m_collectedDataLabel                         = null;
  
  // sql statements for populating the charts
  private static final String GET_COLLECTION_TIME =
    "begin "
    + "em_config_std.get_min_max_collection_time(" +
      	"p_rqs_guid => ?, " +
        "p_object_guid => ?, " +
        "p_metric_name => ?, " +
        "p_metric_column => ?, " +
        "p_target_name => ?, " +
        "p_min_collection_time => ?, " +
        "p_max_collection_time => ?); " +
    "end;";

  /**
   * Standard trend call with named binds: positions 1–5 are inputs and 6–7 are ref cursors. The
   * caller passes either the day count (position 3) or the start/end timestamps (positions 4–5),
   * and binds the other one to null.
   */
  private static final String GET_CS_TREND =
    "begin "
    + "em_config_std.get_cs_trend_data(" +
      	"p_rqs_guid => ?, " +
        "p_target_name => ?, " +
        "p_historyForNDays => ?, " +
        "p_historyStartDate => ?, " +
        "p_historyEndDate => ?, " +
        "p_eval_summ_cursor => ?, " +
        "p_comp_score_buckets_cursor => ?); " +
    "end;";  
  
  /**
   * Folder variant. It needs both the owning standard GUID and the folder GUID, and it returns
   * only the evaluation summary cursor, at position 7.
   */
  private static final String GET_FOLDER_TREND =
    "begin " +
    "em_config_std.get_folder_trend_data(" +
        "p_rqs_guid => ?, " +
        "p_folder_guid => ?, " +
        "p_target_name => ?, " +
        "p_historyForNDays => ?, " +
        "p_historyStartDate => ?, " +
        "p_historyEndDate => ?, " +
      	"p_eval_summ_cursor => ?); " +
    "end;"; 
  
  /**
   * Rule variant with the same bind layout as the folder call. Position 2 takes the rule GUID.
   */
  private static final String GET_RULE_TREND =
    "begin " +
    "em_config_std.get_rule_trend_data(" +
        "p_rqs_guid => ?, " +
        "p_rule_guid => ?, " +
        "p_target_name => ?, " +
        "p_historyForNDays => ?, " +
        "p_historyStartDate => ?, " +
        "p_historyEndDate => ?, " +
      	"p_eval_summ_cursor => ?); " +
    "end;"; 
  
  
  /**
   * Parses the date strings as epoch milliseconds. A NumberFormatException is caught and logged,
   * and any date not yet parsed stays 0. The chart sources are created first, so they exist even
   * then.
   */
  public ComplianceChartJspBean(String nodeGuid, String nodeType, String timePeriod, String startDate, String endDate, String targetName)
  {
    try 
    {
      // Empty sources let the JSP read the chart data before, or without, a successful
      // populateData.
      m_compScoreTimeSeriesDs = new SimpleChartDataSource(new ArrayList());
      m_targetsByCompScoreChartDs = new SimpleChartDataSource(new ArrayList());
      m_avgViolCntPerTgtDs = new SimpleChartDataSource(new ArrayList());
      m_targetsEvaluatedTimeSeriesDs = new SimpleChartDataSource(new ArrayList());
        
      // set the node guid - used on each get call
      m_nodeGuid = nodeGuid;
      m_nodeType = nodeType;
      m_timePeriod = timePeriod;
      m_targetName = targetName;
      if(startDate != null){
        m_startDate = Long.parseLong(startDate);
      } 
      if(endDate != null){
        m_endDate = Long.parseLong(endDate);
      } 
      
    }
    catch(Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
    }
  }

  public String getNodeId()  
  { 
    return m_nodeGuid; 
  }
  public String getNodeType() 
  { 
    return m_nodeType; 
  }
  
  public Date getXAxisMin()  
  { 
    return m_xAxisMin; 
  }
  public Date getXAxisMax()  
  { 
    return m_xAxisMax; 
  }
  
  /**
   * Only standards (type "0") get a compliance score and a bucket cursor. For folders and rules,
   * only the violation and targets-evaluated charts are filled.
   */
  public boolean getRenderScoreCharts()  
  { 
    return m_nodeType.equals("0"); 
  }
  public boolean getEditCustom()
  {
    return m_editCustom;
  }
  public void setEditCustom(boolean editCustom)
  {
    m_editCustom = editCustom;
  }
  public SimpleChartDataSource getComplianceScoreDataSource()
  {
    return m_compScoreTimeSeriesDs;
  }
  public  EmChartImageMapItem[][] getCompScoreChartImageMap()
  {
    return m_compScoreChartImageMap;
  }
  public SimpleChartDataSource getTargetsByCompScoreDataSource()
  {
    return m_targetsByCompScoreChartDs;
  }
  public String getLevel1CompScoreLegend()
  {
    return m_level1_CompScoreLegendName;
  }
  public String getLevel2CompScoreLegend()
  {
    return m_level2_CompScoreLegendName;
  }
  public String getLevel3CompScoreLegend()
  {
    return m_level3_CompScoreLegendName;
  }
  public String getLevel4CompScoreLegend()
  {
    return m_level4_CompScoreLegendName;
  }
  public String getLevel5CompScoreLegend()
  {
    return m_level5_CompScoreLegendName;
  }
  public EmChartImageMapItem[][] getTargetsByCompScoreImageMap()
  {
    return m_targetsByCompScoreImageMap;
  }
  public SimpleChartDataSource getAvgViolCntPerTgtDataSource()
  {
    return m_avgViolCntPerTgtDs;
  }
  public EmChartImageMapItem[][] getAvgViolCntPerTgtChartImageMap()
  {
    return m_avgViolCntPerTgtImageMap;
  }
  public SimpleChartDataSource getTargetEvaluatedDataSource()
  {
    return m_targetsEvaluatedTimeSeriesDs;
  }  
  public EmChartImageMapItem[][] getTargetsEvaluatedChartImageMap()
  {
    return m_targetsEvaluatedChartImageMap;
  }  
  
  public ListDataObjectList getViewDataDataSrc()
  {
    return m_viewDataSrc;
  }
  
  public Timestamp getCollectedDateMin()
  {
    return m_collectedDateMin;
  }
  
  public Timestamp getCollectedDateMax()
  {
      return m_collectedDateMax;
  }
  
  public void setCollectedDateMin(Timestamp minDate)
  {
    m_collectedDateMin = minDate;
  }
  
  public void setCollectedDateMax(Timestamp maxDate)
  {
    m_collectedDateMax = maxDate;
  }
  
  public String getLatestCollectedDate()
  {
      return m_collectedDate;
  }
  
  public String getCollectedDataLabel()
  {
      return m_collectedDataLabel;
  }

  public String getTimePeriod()
  {
    return m_timePeriod;
  }
  
  public long getStartDate()
  {
      return m_startDate;
  }
  
  public long getEndDate()
  {
      return m_endDate;
  }

  public String getTargetName()
  {
    return m_targetName;
  }
  
  /**
   * Does all database work on one connection taken from the ConnectionService for this request.
   * Every exception inside the try is logged rather than thrown, and all JDBC resources are closed
   * in finally. The charts keep whatever state was reached before a failure.
   */
  public void populateData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext     servletContext = pageInfo.getServletContext();
    
    ConnectionService connSrv       = (ConnectionService)ServiceUtil.getService(servletContext, ConnectionService.class.getName());
    OracleConnection conn = null;
    OracleCallableStatement cstmt = null;
    PreparedStatement stmt = null;
    ResultSet rset = null;
    // The custom flag decides, below, whether the day count or the explicit start/end timestamps
    // are bound.
    boolean bCustomFlag = m_timePeriod.equals("custom");
    // A null type is treated as a standard. A non-numeric string throws NumberFormatException
    // here, before the try block, so it reaches the caller.
    int nodeType = (m_nodeType == null)? 0 : new Integer(m_nodeType);
    
    // if no target name specified, match all targets
    if((m_targetName == null) || (m_targetName.equals(getString(ComplianceMsg.class.getName(), "CHOICE_NONE", request))))
    {
      m_targetName = "%";  
    }
    
    // Populate the view data source and its message string.
    populateViewData(pageInfo);
      
    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
      
      // first get the min/max collection times for metrics pertaining to this node.
            
      // if it is a folder or rule, we need to get the compliance standard guid from this folder/rule's entry
      String standardGuid = m_nodeGuid;
      // Folders (2) and other non-standard types look up their owning standard. If the lookup
      // returns no row, getString throws, the error is logged, and standardGuid keeps the node's
      // own GUID.
      if(nodeType != 0)
      {
        String sql = (nodeType == 2)? guidFolderSql : guidRuleSql;
        try
        {
          stmt = conn.prepareStatement(sql);
          stmt.setString(1, m_nodeGuid);
          rset = stmt.executeQuery();
          if(rset != null)
          {
            rset.next();
            standardGuid = rset.getString(1);
          }
        }
        catch(Exception e)
        {
          ComplianceJspUtil.logException(e, logger);
        }
        finally
        {
          JDBCUtil.close(stmt, rset);
        }           
      }
      
      String metricName = null;
      String metricColumn = "VIOLATION_COUNT";
      // The metric name follows the node type, while the column is always VIOLATION_COUNT. Any
      // type other than 0, 2 or 3 leaves metricName null.
      switch(nodeType)
      {
        case 0:
          metricName = "CS_EVAL_SUMM_STANDARD";
          break;
        case 3:
          metricName = "CS_EVAL_SUMM_RULE";
          break;
        case 2:
          metricName = "CS_EVAL_SUMM_FOLDER";
          break;
      }
      
      // Binds 1–5 are inputs and 6–7 are TIMESTAMP outputs holding the earliest and latest
      // collection times. Either output may be null when nothing was collected.
      cstmt = (OracleCallableStatement) conn.prepareCall(GET_COLLECTION_TIME);
      cstmt.setString(1, standardGuid);
      cstmt.setString(2, m_nodeGuid);
      cstmt.setString(3, metricName);
      cstmt.setString(4, metricColumn);
      cstmt.setString(5, m_targetName);
      cstmt.registerOutParameter (6, java.sql.Types.TIMESTAMP);
      cstmt.registerOutParameter (7, java.sql.Types.TIMESTAMP);
      cstmt.execute();
      // set the initial min/max dates
      m_collectedDateMin = cstmt.getTimestamp(6);
      m_collectedDateMax = cstmt.getTimestamp(7);
      
      // Closing here lets the variable be reused for the trend call, so finally only has to close
      // the last statement.
      cstmt.close();
      // set the x axis from the selected time period
      Date[] dateRange = getMinMaxDateRange();
      m_xAxisMin = dateRange[0];
      m_xAxisMax = dateRange[1];
      m_editCustom = bCustomFlag;
      // This must follow the collection-time call, because the non-custom header is built from
      // m_collectedDateMax.
      setLatestCollectedDataMsg(request);
      
      // The lookup result set was already closed in the inner finally. Clearing the reference
      // keeps the outer finally from closing it again if the trend call fails.
      rset = null;

      switch(nodeType)
      {
        case 0:
          cstmt = (OracleCallableStatement) 
                    conn.prepareCall(GET_CS_TREND);
          cstmt.setString(1, m_nodeGuid);
          cstmt.setString(2, m_targetName);
          // For example, period "7" binds "7" here and null timestamps below. Period "custom"
          // binds null here and the start/end millis as timestamps.
          cstmt.setString(3, (bCustomFlag)? null : m_timePeriod);
          cstmt.setTimestamp(4, (bCustomFlag)? new Timestamp(m_startDate) : null);
          cstmt.setTimestamp(5, (bCustomFlag)? new Timestamp(m_endDate) : null);
          cstmt.registerOutParameter(6, OracleTypes.CURSOR);
          cstmt.registerOutParameter(7, OracleTypes.CURSOR);
          break;
        case 2:
          cstmt = (OracleCallableStatement) 
                  conn.prepareCall(GET_FOLDER_TREND);
          cstmt.setString(1, standardGuid);
          cstmt.setString(2, m_nodeGuid);
          cstmt.setString(3, m_targetName);
          cstmt.setString(4, (bCustomFlag)? null : m_timePeriod);
          cstmt.setTimestamp(5, (bCustomFlag)? new Timestamp(m_startDate) : null);
          cstmt.setTimestamp(6, (bCustomFlag)? new Timestamp(m_endDate) : null);
          cstmt.registerOutParameter (7, OracleTypes.CURSOR);
          break;
        case 3:
          cstmt = (OracleCallableStatement) 
                  conn.prepareCall(GET_RULE_TREND);
          cstmt.setString(1, standardGuid);
          cstmt.setString(2, m_nodeGuid);
          cstmt.setString(3, m_targetName);
          cstmt.setString(4, (bCustomFlag)? null : m_timePeriod);
          cstmt.setTimestamp(5, (bCustomFlag)? new Timestamp(m_startDate) : null);
          cstmt.setTimestamp(6, (bCustomFlag)? new Timestamp(m_endDate) : null);
          cstmt.registerOutParameter (7, OracleTypes.CURSOR);
          break;
      }
      cstmt.execute();

      // For standards, the evaluation cursor is read and closed before the bucket cursor takes the
      // same variable, since finally closes only the last one assigned.
      switch(nodeType)
      {
        case 0:
          rset = (ResultSet)cstmt.getCursor(6);
          populateCSTrendCharts(rset, request);
          rset.close();

          rset = (ResultSet)cstmt.getCursor(7);
          populateCSBucketChart(rset, request);
          break;
        case 3:
          rset = (ResultSet)cstmt.getCursor(7);
          populateRuleTrendCharts(rset, request);
          break;
        case 2:
          rset = (ResultSet)cstmt.getCursor(7);
          populateFolderTrendCharts(rset, request);
          break;
      }
    }
    catch(Exception e)
    {
      ComplianceJspUtil.logException(e, logger);
    }
    finally
    {
      JDBCUtil.close(conn, cstmt, rset);
    }
  } // end of populateData
  
  /**
   * Populate the view data for the drop down menu at the top of the page
   * @param pageInfo
   */  
  private void populateViewData(PageInfo pageInfo)
  {
    DictionaryData temp;
    String timePeriod;
    HttpServletRequest request = pageInfo.getServletRequest();
    ResourceBundle rb = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);
    
    m_viewDataSrc = new ListDataObjectList();
    temp = new DictionaryData();
    
    timePeriod = rb.getString("LAST_DAY");
    temp.put("text", timePeriod);
    temp.put("value", "1");
    m_viewDataSrc.addItem(temp);
    temp = new DictionaryData();
    
    timePeriod = rb.getString("LAST_WEEK");
    temp.put("text", timePeriod);
    temp.put("value", "7");
    m_viewDataSrc.addItem(temp);    
    temp = new DictionaryData();
    
    timePeriod = rb.getString("LAST_MONTH");
    temp.put("text", timePeriod);
    temp.put("value", "31");
    m_viewDataSrc.addItem(temp);   
    
    temp = new DictionaryData();
    timePeriod = rb.getString("CUSTOM_VIEW");
    temp.put("text", timePeriod);
    temp.put("value", "custom");
    m_viewDataSrc.addItem(temp);
  }
  
  /**
   *  Populate the latest collection msg and header param.
   */
  public void setLatestCollectedDataMsg(HttpServletRequest request)
  {  
      if(m_timePeriod.equals("custom"))
      {
          String startDate = PolicyJspUtil.getFormattedDate(m_startDate, NLSUtil.getClientLocale(request, 2));
          String endDate = PolicyJspUtil.getFormattedDate(m_endDate, NLSUtil.getClientLocale(request, 2));
          if ((startDate != null) && (endDate != null)) 
          {
              m_collectedDate = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "HDR_START_END_DATE", new String[] { startDate, endDate });
              m_collectedDataLabel = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), "HDR_DATA_COLLECTED_CUSTOM", null);
          }
      } 
      else
      {
          String msgId = "HDR_NO_DATA_AVAILABLE";
              
          if (m_collectedDateMax != null)
          {
              m_collectedDate = PolicyJspUtil.getFormattedDate(m_collectedDateMax.getTime(), NLSUtil.getClientLocale(request, 2));
              msgId = "HDR_LATEST_DATA_COLLECTED";
          }
          m_collectedDataLabel = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(), msgId, null);
      }
      
  }
  
  /**
   * Formats a message with substitution arguments through EcmUIUtil. The chart tooltips use it to
   * put each data value into their text.
   */
  public String getString(String className, String MsgID, HttpServletRequest request, String[] args)
  {
    return EcmUIUtil.getResourceString(request, className, MsgID, args);
  }

  /**
   * Reads the key directly from the bundle in the client's locale, without arguments. A missing
   * key throws MissingResourceException.
   */
  public String getString(String className, String MsgID, HttpServletRequest request)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(className, NLSUtil.getClientLocale(request));
    return bundle.getString(MsgID);
  }
  
  /**
   * A custom period uses the stored millis, so an absent date gives the epoch. Otherwise the end
   * is now and the start is padded one unit back. For example, "1" goes 25 hours back, "7" goes 8
   * days back, and any other number ("31") goes 32 days back. A non-numeric period other than
   * "custom" throws NumberFormatException.
   */
  public java.util.Date[] getMinMaxDateRange() 
  {
    java.util.Date[] dateRange = new java.util.Date[2];
  
    if(m_timePeriod.equals("custom"))
    {
      dateRange[0] = new java.util.Date(m_startDate);
      dateRange[1] = new java.util.Date(m_endDate);
    }
    else
    {
      int duration = Integer.parseInt(m_timePeriod);
      Calendar c = Calendar.getInstance();
    
      // start the range slightly before the selected period
      if(duration == 1)
      {
        c.add(Calendar.HOUR_OF_DAY, -25);
      }
      else if(duration == 7)
      {
        c.add(Calendar.DATE, -8);
      }
      else
      {
        c.add(Calendar.DATE, -32);
      }
      dateRange[0] = c.getTime();
      dateRange[1] = Calendar.getInstance().getTime();
    }
    return dateRange;
  }
  
  /**
  * populateCSTrendCharts
  *  
  * Build the violation count, compliance score and targets evaluated arrays of trend data 
  * and load them into the chart data sources.
  *
  */
  public void populateCSTrendCharts(ResultSet rset, HttpServletRequest request) 
    throws Exception
  {
    java.util.ArrayList trendData = new java.util.ArrayList();      

    while ((rset != null) && rset.next())
    {
      Object[] objRow = new Object[4];
      objRow[0] = new Integer(rset.getInt("total_violations"));
      objRow[1] = new Integer(rset.getInt("compliance_score"));
      objRow[2] = new Integer(rset.getInt("targets_evaluated"));
      objRow[3] = rset.getTimestamp("time");
      trendData.add(objRow);
    }

    int recSize = trendData.size();
    // Each chart row is [value, time]. All three series share the same timestamp per row.
    Object[][] violationCountData = new Object[recSize][2];
    Object[][] complianceScoreData = new Object[recSize][2];
    Object[][] targetCountData = new Object[recSize][2];
    // One series per chart, so each image map has a single row with one item per point.
    m_avgViolCntPerTgtImageMap = new EmChartImageMapItem[1][recSize];
    m_compScoreChartImageMap = new EmChartImageMapItem[1][recSize];
    m_targetsEvaluatedChartImageMap = new EmChartImageMapItem[1][recSize];
    
    for (int i = 0; i < recSize; i++)
    {
      Object[] dbRow = (Object[])trendData.get(i);
      violationCountData[i][0] = (Integer)dbRow[0];
      complianceScoreData[i][0] = (Integer)dbRow[1];
      targetCountData[i][0] = (Integer)dbRow[2];
      violationCountData[i][1] = (java.util.Date)dbRow[3];
      complianceScoreData[i][1] = (java.util.Date)dbRow[3];
      targetCountData[i][1] = (java.util.Date)dbRow[3];
  
      // The value is passed as text, so a row with 12 violations formats
      // SHORTDESC_AVGVIOLCNTPERTGT with {"12"}.
      m_avgViolCntPerTgtImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_AVGVIOLCNTPERTGT", 
        request, new String[]{violationCountData[i][0] + ""}), null);
      m_compScoreChartImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_AVGCOMPLIANCESCORE", 
        request, new String[]{complianceScoreData[i][0] + ""}), null);
      m_targetsEvaluatedChartImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_TARGETSEVALUATED", 
        request, new String[]{targetCountData[i][0] + ""}), null);
    }
  
    // These new sources replace the ones created in the constructor.
    m_avgViolCntPerTgtDs    = new SimpleChartDataSource(violationCountData);
    m_compScoreTimeSeriesDs = new SimpleChartDataSource(complianceScoreData);
    m_targetsEvaluatedTimeSeriesDs = new SimpleChartDataSource(targetCountData);
  }  
    
  /**
   * populateFolderTrendCharts
   *  
   * Just build two arrays of trend data and load them into the chart data sources.
   *
   */
  public void populateFolderTrendCharts(ResultSet rset, HttpServletRequest request) 
    throws Exception
  {
    java.util.ArrayList trendData = new java.util.ArrayList();      

    while ((rset != null) && rset.next())
    {
      Object[] objRow = new Object[3];
      objRow[0] = new Integer(rset.getInt("total_violations"));
      objRow[1] = new Integer(rset.getInt("targets_evaluated"));
      objRow[2] = rset.getTimestamp("time");
      trendData.add(objRow);
    }

    int recSize = trendData.size();
    Object[][] violationCountData = new Object[recSize][2];
    Object[][] targetCountData = new Object[recSize][2];
    m_avgViolCntPerTgtImageMap = new EmChartImageMapItem[1][recSize];
    m_targetsEvaluatedChartImageMap = new EmChartImageMapItem[1][recSize];
    
    for (int i = 0; i < recSize; i++)
    {
      Object[] dbRow = (Object[])trendData.get(i);
      violationCountData[i][0] = (Integer)dbRow[0];
      targetCountData[i][0] = (Integer)dbRow[1];
      violationCountData[i][1] = (java.util.Date)dbRow[2];
      targetCountData[i][1] = (java.util.Date)dbRow[2];
  
      m_avgViolCntPerTgtImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_AVGVIOLCNTPERTGT", 
        request, new String[]{violationCountData[i][0] + ""}), null);
      m_targetsEvaluatedChartImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_TARGETSEVALUATED", 
        request, new String[]{targetCountData[i][0] + ""}), null);
    }
  
    m_avgViolCntPerTgtDs    = new SimpleChartDataSource(violationCountData);
    m_targetsEvaluatedTimeSeriesDs = new SimpleChartDataSource(targetCountData);
  }  
  
  /**
   * populateRuleTrendCharts
   *  
   * Just build two arrays of trend data and load them into the chart data sources.
   *
   */
  public void populateRuleTrendCharts(ResultSet rset, HttpServletRequest request) 
    throws Exception
  {
    java.util.ArrayList trendData = new java.util.ArrayList();      

    while ((rset != null) && rset.next())
    {
      Object[] objRow = new Object[3];
      objRow[0] = new Integer(rset.getInt("total_violations"));
      objRow[1] = new Integer(rset.getInt("targets_evaluated"));
      objRow[2] = rset.getTimestamp("time");
      trendData.add(objRow);
    }

    int recSize = trendData.size();
    Object[][] violationCountData = new Object[recSize][2];
    Object[][] targetCountData = new Object[recSize][2];
    m_avgViolCntPerTgtImageMap = new EmChartImageMapItem[1][recSize];
    m_targetsEvaluatedChartImageMap = new EmChartImageMapItem[1][recSize];
    
    for (int i = 0; i < recSize; i++)
    {
      Object[] dbRow = (Object[])trendData.get(i);
      violationCountData[i][0] = (Integer)dbRow[0];
      targetCountData[i][0] = (Integer)dbRow[1];
      violationCountData[i][1] = (java.util.Date)dbRow[2];
      targetCountData[i][1] = (java.util.Date)dbRow[2];
  
      m_avgViolCntPerTgtImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_AVGVIOLCNTPERTGT", 
        request, new String[]{violationCountData[i][0] + ""}), null);
      m_targetsEvaluatedChartImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_TARGETSEVALUATED", 
        request, new String[]{targetCountData[i][0] + ""}), null);
    }
  
    m_avgViolCntPerTgtDs    = new SimpleChartDataSource(violationCountData);
    m_targetsEvaluatedTimeSeriesDs = new SimpleChartDataSource(targetCountData);
  }  
  
  /**
  * populateCSBucketChart
  *
  *  @param rset      Result set of columns needed to populate the chart
  *      
  * This method loads the chart data sources for the number of resources that fall into every 
  * range of scores.  this is being charted for compliance standards only.
  */
  public void populateCSBucketChart(ResultSet rset, HttpServletRequest request) 
    throws Exception
  {
    java.util.ArrayList result = new java.util.ArrayList();      
  
    while ((rset != null) && rset.next())
    {
      Object[] objRow = new Object[6];
      objRow[0] = new Integer(rset.getInt("bucket1"));
      objRow[1] = new Integer(rset.getInt("bucket2"));
      objRow[2] = new Integer(rset.getInt("bucket3"));
      objRow[3] = new Integer(rset.getInt("bucket4"));
      objRow[4] = new Integer(rset.getInt("bucket5"));
      objRow[5] = rset.getTimestamp("time");
      result.add(objRow);
    }
  
    int recSize = result.size();
    Object[][] availData = new Object[recSize][6];
    m_targetsByCompScoreImageMap = new EmChartImageMapItem[5][recSize];
  
    for (int i = 0; i < recSize; i++)
    {
      Object[] dbRow = (Object[])result.get(i);
      availData[i][0] = (Integer)dbRow[0];
      availData[i][1] = (Integer)dbRow[1];
      availData[i][2] = (Integer)dbRow[2];
      availData[i][3] = (Integer)dbRow[3];
      availData[i][4] = (Integer)dbRow[4];
      availData[i][5] = (java.util.Date)dbRow[5];
    
      // Each bucket has its own message key, so tooltip text and legend stay paired by index.
      m_targetsByCompScoreImageMap[0][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_LEV1_COMPSCORE", 
        request, new String[]{availData[i][0] + ""}), null);
      m_targetsByCompScoreImageMap[1][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_LEV2_COMPSCORE", 
        request, new String[]{availData[i][1] + ""}), null);
      m_targetsByCompScoreImageMap[2][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_LEV3_COMPSCORE", 
        request, new String[]{availData[i][2] + ""}), null);
      m_targetsByCompScoreImageMap[3][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_LEV4_COMPSCORE", 
        request, new String[]{availData[i][3] + ""}), null);
      m_targetsByCompScoreImageMap[4][i]= new EmChartImageMapItem(
        getString(ComplianceMsg.class.getName(), "SHORTDESC_LEV5_COMPSCORE", 
        request, new String[]{availData[i][4] + ""}), null);
    }
  
    m_targetsByCompScoreChartDs = new SimpleChartDataSource(availData);
  
    // Setup the legends
    m_level1_CompScoreLegendName = getString(PolicyJspMsg.class.getName(), "LBL_LEV1_COMPSCORE", request);
    m_level2_CompScoreLegendName = getString(PolicyJspMsg.class.getName(), "LBL_LEV2_COMPSCORE", request);
    m_level3_CompScoreLegendName = getString(PolicyJspMsg.class.getName(), "LBL_LEV3_COMPSCORE", request);
    m_level4_CompScoreLegendName = getString(PolicyJspMsg.class.getName(), "LBL_LEV4_COMPSCORE", request);
    m_level5_CompScoreLegendName = getString(PolicyJspMsg.class.getName(), "LBL_LEV5_COMPSCORE", request);
  }  
  
  /**
   * Shared log4j category that receives every exception logged in this bean.
   */
  private static final org.apache.log4j.Category logger = org.apache.log4j.Category.getInstance(ComplianceChartJspBean.class.getName());
  
  /**
   * The single positional bind is set with setString(1, nodeGuid). The first column of the first
   * row is taken as the standard GUID.
   */
  private static final String guidFolderSql = "SELECT cs_guid FROM " + 
   "mgmt_cs_rulefolder WHERE rulefolder_guid = :1";
  /**
   * Used for every non-standard type except 2.
   */
  private static final String guidRuleSql = "SELECT cs_guid FROM " + 
    "mgmt_cs_rule WHERE rule_guid = :1";
}
