/*
 * Builds the data behind a policy violation trend page: a pie of new violations per category, a
 * violation-count time series split into three severity columns, a compliance score time series,
 * the time-period and category drop-downs, and localized headers. populateData runs first on each
 * request. It resets every chart field through clearAndinstantiateDataSrcs, fills the drop-down
 * lists and header texts, and returns early without changing anything for goto and sort events.
 * The chart methods run after it; each reads the repository over its own connection, turns rows
 * into SimpleChartDataSource arrays with parallel EmChartImageMapItem tooltip arrays, and bounds
 * the time axis through getMinMaxDateRange. Time periods arrive as strings: "1" means 24 hours,
 * other numbers mean days, and "custom" uses the filter's start and end dates.
 */
package oracle.sysman.eml.ecm.policy.trend;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.track.RepositoryOperationException;
import oracle.sysman.eml.ecm.track.TrackUtilities;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds per-request state. Each populate method overwrites only its own fields, so getters return
 * whatever the latest successful call left, or the cleared values.
 */
public class PolicyTrendOverviewJspBean
{
  /* Local Variables */
  private SimpleChartDataSource m_categoryPieChartDs = null;
  /**
   * One row with one entry per category, in the same order as the pie data rows. Each entry holds
   * a "name(count)" tooltip and a drill-down URL built by getURL.
   */
  private EmChartImageMapItem[][] m_pieChartImageMap = null;
  /**
   * Rows are <score, Date>. The source stays empty until populateComplianceScore succeeds.
   */
  private SimpleChartDataSource m_compScoreTimeSeriesDs = null;
  /**
   * Set only when populateComplianceScore found at least one row. Otherwise it stays null after a
   * clear.
   */
  private Date m_compScoreTimeSerXAxisMin = null;
  private Date m_compScoreTimeSerXAxisMax = null;
  /**
   * One row with one tooltip per score point and no link URL.
   */
  private EmChartImageMapItem[][] m_compScoreChartImageMap = null;

  /**
   * Rows are <count for severity 18, count for 20, count for 25, Date>, as built by
   * prepareViolCountData.
   */
  private SimpleChartDataSource m_violCountChartDs = null;
  private Date m_violCountTimeSerXAxisMin = null;
  private Date m_violCountTimeSerXAxisMax = null;
  /**
   * Filled by populateViolCountChart only when its whole try block completes; otherwise null.
   */
  private String m_criticalViolLegendName = null;
  private String m_warningViolLegendName = null;
  private String m_infoViolLegendName = null;
  /**
   * Three rows, one column per timestamp row of m_violCountChartDs: row 0 holds critical tooltips,
   * row 1 warning and row 2 informational.
   */
  private EmChartImageMapItem[][] m_violCountChartImageMap = null;
  private PolicyTrendOverviewHeadlinesDataSrc m_headlinesDs = null;
  private ListDataObjectList m_viewDataSrc = null;
  private ListDataObjectList m_categoryDataSrc = null;
  private String m_violHeader = null;
  private String m_violByCatgryHdr = null;
  private String m_noNewViolByCatgryMsg = null;
  /**
   * Either the formatted custom start-to-end text or the latest collection date, built by
   * setLatestCollectedDataMsg.
   */
  private String m_collectedDate = null;
  private String m_collectedDataLabel = null;
  /**
   * Becomes true as soon as the pie query returns any row. clearAndinstantiateDataSrcs resets it
   * to false.
   */
  private boolean m_newViolByCategoryFlag = false;
  private boolean m_editCustom = false;
  /**
   * Supplied by callers through the setters. Only the maximum is read inside this class, by
   * setLatestCollectedDataMsg.
   */
  private Timestamp m_collectedDateMin = null;
  private Timestamp m_collectedDateMax = null;
  /**
   * Copy of the filter's period, recorded by populateData for getTimePeriod.
   */
  private String m_timePeriod = null;

  /**
   * Starts every chart source empty so the getters return a usable object before any populate
   * method runs. clearAndinstantiateDataSrcs repeats this reset for each request.
   */
  public PolicyTrendOverviewJspBean(PageInfo pageInfo)
  {
    try
    {
      // Create simple Empty chart data sources
      m_compScoreTimeSeriesDs = new SimpleChartDataSource(new ArrayList());
      m_categoryPieChartDs    = new SimpleChartDataSource(new ArrayList());
      m_violCountChartDs      = new SimpleChartDataSource(new ArrayList());
    }
    catch (Exception excep)
    {
      logException(excep);
    }
  }

  // Chart data source Getters
  /**
   * Gets the pie chart data source for 'Top Violations By Category'
   */
  public SimpleChartDataSource getCategoryPieChartDataSource()
  {
    return m_categoryPieChartDs;
  }

  /**
   * Gets the data source for 'Violation Count' trend chart
   */
  public SimpleChartDataSource getViolCountChartDataSource()
  {
    return m_violCountChartDs;
  }

  /**
   * Null unless populateViolCountChart found rows. The bounds come from the filter's period
   * through getMinMaxDateRange, not from the data.
   */
  public Date getViolCountXAxisMin()
  {
    return m_violCountTimeSerXAxisMin;
  }

  public Date getViolCountXAxisMax()
  {
    return m_violCountTimeSerXAxisMax;
  }

  /**
   * Gets the data source for 'Compliance Score' trend chart
   */
  public SimpleChartDataSource getComplianceScoreDataSource()
  {
    return m_compScoreTimeSeriesDs;
  }

  /**
   * Null unless populateComplianceScore found rows. Like the violation axis, the bounds follow the
   * selected period, not the first and last points.
   */
  public Date getCompScoreXAxisMin()
  {
    return m_compScoreTimeSerXAxisMin;
  }

  public Date getCompScoreXAxisMax()
  {
    return m_compScoreTimeSerXAxisMax;
  }

  /**
   * Gets the image map data for Compliance Score trend chart
   *
   * @return EmChartImageMapItem[][]
   */
  public EmChartImageMapItem[][] getCompScoreChartImageMap()
  {
    return m_compScoreChartImageMap;
  }

  /**
   * Gets the image map data for Category pie chart
   *
   * @return EmChartImageMapItem[][]
   */
  public EmChartImageMapItem[][] getPieChartImageMap()
  {
    return m_pieChartImageMap;
  }

  /**
   * Gets the data source for 'Views' combo box
   */
  public ListDataObjectList getViewDataDataSrc()
  {
    return m_viewDataSrc;
  }

  /**
   * Gets the minimum collection timestamp in the time period
   */
  public java.sql.Timestamp getCollectedDateMin()
  {
    return m_collectedDateMin;
  }

  /**
   * Gets the maximum collection timestamp in the time period
   */
  public java.sql.Timestamp getCollectedDateMax()
  {
    return m_collectedDateMax;
  }

  /**
   * Sets the minimum collection timestamp wrt timeperiod
   */
  public void setCollectedDateMin(java.sql.Timestamp minDate)
  {
    // Must be called after populateData, because clearAndinstantiateDataSrcs nulls both bounds on
    // every refresh.
    m_collectedDateMin = minDate;
  }

  /**
   * Sets the maximum collection timestamp wrt timeperiod
   */
  public void setCollectedDateMax(java.sql.Timestamp maxDate)
  {
    m_collectedDateMax = maxDate;
  }

  /**
   * Gets the data source for 'Categories' combo box
   */
  public ListDataObjectList getCategoryDataSrc()
  {
    return m_categoryDataSrc;
  }

  /**
   * Sets variable for 'Violations at a Glance' header
   */
  public void setViolHeader(String violHeader)
  {
    m_violHeader = violHeader;
  }

  /**
   * Returns the variable for 'Violations at a Glance' header
   */
  public String getViolHeader()
  {
    return m_violHeader;
  }

  /**
   * Sets variable for 'New Violations By Category' header
   */
  public void setViolByCategoryHeader(String violByCategoryHdr)
  {
    m_violByCatgryHdr = violByCategoryHdr;
  }

  /**
   * Returns the variable for 'Violations By Category' header
   */
  public String getViolByCategoryHeader()
  {
    return m_violByCatgryHdr;
  }

  /**
   * Returns the variable for 'There are no new violations in this
   * TimeFrame' message
   */
  public String getNoNewViolMsg()
  {
    return m_noNewViolByCatgryMsg;
  }

  /**
   * Sets the variable for 'There are no new violations in this
   * TimeFrame' message
   */
  public void setNoNewViolMsg(String msg)
  {
    m_noNewViolByCatgryMsg = msg;
  }

  /**
   * Gets the flag, which indicates, if there are new violations
   * in time period, selected by the user.
   */
  public boolean getNewViolByCategoryFlag()
  {
    // True only if the latest populateCategoryPieChart call got at least one row. Callers can use
    // it to choose between the pie and the no-new-violations message.
    return m_newViolByCategoryFlag;
  }

  /**
   * Gets the legend for violation count chart - critical violations
   *
   * @return String
   */
  public String getCriticalViolLegend()
  {
    return m_criticalViolLegendName;
  }

  /**
   * Gets the legend for violation count chart - warning violations
   *
   * @return String
   */
  public String getWarningViolLegend()
  {
    return m_warningViolLegendName;
  }


  /**
   * Gets the legend for violation count chart - informational violations
   *
   * @return String
   */
  public String getInfoViolLegend()
  {
    return m_infoViolLegendName;
  }

  /**
   * Gets the image map data for violation count chart
   *
   * @return EmChartImageMapItem[][]
   */
  public EmChartImageMapItem[][] getViolCountChartImageMap()
  {
    return m_violCountChartImageMap;
  }

  /**
   * Gets the boolean flag for enabling/disabling Edit link
   *
   * @return boolean
   */
  public boolean getEditCustom()
  {
    return m_editCustom;
  }

  /**
   * Sets the boolean flag for enabling/disabling Edit link
   */
  public void setEditCustom(boolean editCustom)
  {
    // populateData overwrites this from the period on each refresh, so a value set earlier does
    // not survive it.
    m_editCustom = editCustom;
  }

  /**
   * Gets the data source for Summary Headlines section
   *
   * @return PolicyTrendOverviewHeadlinesDataSrc
   */
  public PolicyTrendOverviewHeadlinesDataSrc getHeadlinesDataSrc()
  {
    return m_headlinesDs;
  }

  /**
   * Populate category chart data
   */
  public void populateCategoryPieChart(PageInfo pageInfo, PolicyTrendOverviewFilterInfo info)
  {
    // Chooses one of four queries: group or single target, crossed with a custom date range or a
    // trailing window. Each query counts violations per 'Functional' category and localizes the
    // category name: first a message in the client's language and country, then the 'en' message
    // with a blank country code, then the raw category name.
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Locale locale = NLSUtil.getClientLocale(request,
                                            1);
    String sql = null;
    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // The same country string feeds every localized message lookup in the selected query.
    String country = PolicyJspUtil.getCountry(locale);

    try {
      conn = TrackUtilities.getConnection(context,request);

      /* Handle Groups for top violations by category */
      boolean isGroup = true;

      // Group queries count violations on each member through mgmt_flat_target_assoc with
      // is_membership = 1, and add the group's own violations with UNION ALL before grouping. When
      // this object is a PolicyTargetTrendOverviewJspBean, only the target's own violations are
      // counted.
      if(this instanceof PolicyTargetTrendOverviewJspBean)
        isGroup = false;

      // A null period falls through to the else branch, where Integer.parseInt(null) throws
      // NumberFormatException. The catch below logs it, and the pie stays as cleared.
      if(info.getTimePeriod() != null  && info.getTimePeriod().equals("custom")) {
        if(isGroup) {
          // This query has twelve placeholders in two halves of six. Positions 7 to 12 are bound
          // just below, 5 and 6 after the branch, and 1 to 4 at the end of the method.
          stmt = conn.prepareStatement(
            "select category,category_display_name,count(violation_guid) "+
            "from "+
            "(select c.category_name as category,(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, violation_guid "+
            "from mgmt_targets t,mgmt_violations v, mgmt_category_map cm, mgmt_categories c, mgmt_flat_target_assoc m,"+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, "+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
            "where t.target_name = ? and t.target_type = ? "+
            "and m.source_target_guid = t.target_guid "+
            "and m.is_membership = 1 "+
            "and v.target_guid = m.assoc_target_guid "+
            "and v.violation_level <> 15 and v.violation_type = 3 "+
            "and cm.object_guid = v.policy_guid "+
            "and cm.class_name = 'Functional' "+
            "and c.category_name = cm.category_name "+
            "and c.class_name = cm.class_name "+
            "and c.category_name_nlsid = cm.message_id(+) "+
            "and c.category_name_nlsid = cem.message_id(+) "+
            " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
            " UNION ALL "+
            "select c.category_name as category,nvl(cm.message, nvl(cem.message, c.category_name)) as category_display_name,"+
            "violation_guid from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm,"+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm,"+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
            "where t.target_name = ? and t.target_type = ? and v.target_guid = t.target_guid and v.violation_level <> 15 and "+
            "v.violation_type = 3 and cm.object_guid = v.policy_guid and cm.class_name = 'Functional' "+
            "and c.category_name = cm.category_name and c.class_name = cm.class_name "+
            "and c.category_name_nlsid = cm.message_id(+) "+
            "and c.category_name_nlsid = cem.message_id(+) "+
            " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
            ") GROUP BY category,category_display_name");
          // The second half mirrors the first: 7 language, 8 country, 9 and 10 group name and
          // type, 11 and 12 the custom start and end.
          stmt.setString(7,locale.getLanguage());
          stmt.setString(8,country);
          stmt.setString(9,info.getGroupName());
          stmt.setString(10,info.getGroupType());
          stmt.setTimestamp(11,(new Timestamp(info.getStartDate())));
          stmt.setTimestamp(12,(new Timestamp(info.getEndDate())));
        }
        else {
           // Grouping by the category name plus both message columns keeps each row's fallback
           // display name in step with its count.
           stmt = conn.prepareStatement(
            "select c.category_name as category,(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, count(violation_guid) as cnt "+
            "from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm, "+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, "+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem " +
            "where t.target_name =  ? and t.target_type = ? and v.target_guid = t.target_guid and v.violation_level <> 15 and v.violation_type = 3 "+
            "and cm.object_guid = v.policy_guid and cm.class_name = 'Functional' and c.category_name = cm.category_name and c.class_name = cm.class_name "+
            "and c.category_name_nlsid = cm.message_id(+) "+
            "and c.category_name_nlsid = cem.message_id(+) "+
            " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
            " group by c.category_name,cm.message,cem.message ");
        }
        // Position 5 is the start and position 6 the end in both custom queries, so one pair of
        // calls serves either branch. Both bounds are inclusive, and the filter's millisecond
        // values are wrapped as Timestamps.
        stmt.setTimestamp(5,(new Timestamp(info.getStartDate())));
        stmt.setTimestamp(6,(new Timestamp(info.getEndDate())));
      }
      else {
        // The period is a number of days subtracted from sysdate. For example, "7" keeps
        // violations collected in the last seven days, and "1" keeps the last 24 hours.
        int timePeriod = Integer.parseInt(info.getTimePeriod());

        if(isGroup) {
          stmt = conn.prepareStatement(
            "select category,category_display_name,count(violation_guid) "+
            "from "+
            "(select c.category_name as category,(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, violation_guid "+
            "from mgmt_targets t,mgmt_violations v, mgmt_category_map cm, mgmt_categories c, mgmt_flat_target_assoc m,"+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, "+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
            "where t.target_name = ? and t.target_type = ? "+
            "and m.source_target_guid = t.target_guid "+
            "and m.is_membership = 1 "+
            "and v.target_guid = m.assoc_target_guid "+
            "and v.violation_level <> 15 and v.violation_type = 3 "+
            "and cm.object_guid = v.policy_guid "+
            "and cm.class_name = 'Functional' "+
            "and c.category_name = cm.category_name "+
            "and c.class_name = cm.class_name "+
            "and c.category_name_nlsid = cm.message_id(+) "+
            "and c.category_name_nlsid = cem.message_id(+) "+
            " and v.collection_timestamp >= sysdate-? "+
            " UNION ALL "+
            "select c.category_name as category,nvl(cm.message, nvl(cem.message, c.category_name)) as category_display_name,"+
            "violation_guid from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm,"+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm,"+
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
            "where t.target_name = ? and t.target_type = ? and v.target_guid = t.target_guid and v.violation_level <> 15 and "+
            "v.violation_type = 3 and cm.object_guid = v.policy_guid and cm.class_name = 'Functional' "+
            "and c.category_name = cm.category_name and c.class_name = cm.class_name "+
            "and c.category_name_nlsid = cm.message_id(+) "+
            "and c.category_name_nlsid = cem.message_id(+) "+
            " and v.collection_timestamp >= sysdate-? "+
            ") GROUP BY category,category_display_name");
          // The group query's second half takes 6 language, 7 country, 8 and 9 group name and
          // type, and 10 the window.
          stmt.setString(6,locale.getLanguage());
          stmt.setString(7,country);
          stmt.setString(8,info.getGroupName());
          stmt.setString(9,info.getGroupType());
          stmt.setInt(10,timePeriod);
        }
        else {
          stmt = conn.prepareStatement(
            "select c.category_name as category,(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, count(violation_guid) as cnt "+
            "from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm, " +
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, " +
            "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem " +
            "where t.target_name =  ? and t.target_type = ? and v.target_guid = t.target_guid and v.violation_level <> 15 and v.violation_type = 3 "+
            "and cm.object_guid = v.policy_guid and cm.class_name = 'Functional' and c.category_name = cm.category_name and c.class_name = cm.class_name " +
            "and c.category_name_nlsid = cm.message_id(+) "+
            "and c.category_name_nlsid = cem.message_id(+) "+
            " and v.collection_timestamp >= sysdate-? "+
            " group by c.category_name,cm.message,cem.message ");
        }
        // Position 5 is the window in both relative queries.
        stmt.setInt(5,timePeriod);
      }

      // Positions 1 to 4 have the same layout in all four queries: language, country, then name
      // and type. These come from the group for group pages and from the target otherwise.
      stmt.setString(1,locale.getLanguage());
      stmt.setString(2,country);
      if(isGroup) {
        stmt.setString(3,info.getGroupName());
        stmt.setString(4,info.getGroupType());
      }
      else {
        stmt.setString(3,info.getTargetName());
        stmt.setString(4,info.getTargetType());
      }
      rs = stmt.executeQuery();
      Vector categoryNameV = new Vector();
      Vector categoryDisplayNameV = new Vector();
      Vector violationCountV = new Vector();

      // Columns are internal category name, display name and count. Any row at all marks that new
      // violations exist in the period.
      while(rs!=null && rs.next()) {
        m_newViolByCategoryFlag = true;
        categoryNameV.add(rs.getString(1));
        categoryDisplayNameV.add(rs.getString(2));
        violationCountV.add((new Integer(rs.getInt(3))));
      }

      // Pie rows are <display name, count>, and the image map holds one matching entry per row.
      // For example, a row with display name "Storage" and count 12 yields the tooltip
      // "Storage(12)" and a URL whose category parameter is the internal name, not the display
      // name.
      int recSize = categoryNameV.size();
      Object [][] availData = new Object[recSize][2];
      m_pieChartImageMap = new EmChartImageMapItem[1][recSize];

      for(int i =0; i< recSize; i++) {
        availData[i][0] = (String)categoryDisplayNameV.elementAt(i);
        availData[i][1] = (Integer)violationCountV.elementAt(i);

        m_pieChartImageMap[0][i] =
          new EmChartImageMapItem((String)categoryDisplayNameV.elementAt(i)+ "(" + availData[i][1] + ")",
                                  getURL("category",(String)categoryNameV.elementAt(i), info, pageInfo));
      }

      // Replaces the empty source only when every step above succeeded. Any exception leaves the
      // cleared source and a possibly partial image map.
      m_categoryPieChartDs = new SimpleChartDataSource(availData);
    }
    catch(SQLException e) {
       logException(e);
    }
    catch (Exception e) {
       logException(e);
    }
    finally {
      // Runs on every path, closing connection, statement and result set together.
      JDBCUtil.close(conn,stmt,rs);
    }
  }

  /**
   * Builds a drill-down link to the POLICY_TRENDOVERVIEW page. The link carries the current filter
   * plus one key/value pair that overrides it. The result is "" when no URL generator is
   * registered for that page.
   */
  public String getURL(String key, String value,
                       PolicyTrendOverviewFilterInfo info, PageInfo pageInfo) {
     String url = "";
     IntegrationManager im = IntegrationManager.getInstance(pageInfo.getServletContext());
     URLGenerator ug = im.getPageURLGenerator("POLICY_TRENDOVERVIEW");
     HttpServletRequest request = pageInfo.getServletRequest();
     String showAllViol = request.getParameter("showAllViol");
     HashMap props = new HashMap();

     if(info.getTargetName() != null)
       props.put("target", info.getTargetName());

     if(info.getTargetType() != null)
       props.put("type", info.getTargetType());

     // Group entries are put after target entries, so when both are set the group's name and type
     // win under "target" and "type".
     if(info.getGroupName() != null)
       props.put("target", info.getGroupName());

     if(info.getGroupType() != null)
       props.put("type", info.getGroupType());

     if(info.getTimePeriod() != null)
       props.put("timePeriod", info.getTimePeriod());
     if(info.getCtxType() != null)
       props.put("ctxType",info.getCtxType());

     // The current request's showAllViol parameter is copied unchanged so the drilled page keeps
     // that setting.
     if(showAllViol != null)
       props.put("showAllViol",showAllViol);

     /* Set the target type and categoryName if they are not equal to key with
      * value from the filterinfo instance */
     if(key != null) {
       // targetTypeFilter and category are carried from the filter unless they are the overriding
       // key. For example, key "category" with value "X" copies targetTypeFilter from the target
       // type and sets category to "X".
       if(!key.equals("targetTypeFilter")) {
         if(info.getTargetType() != null)
           props.put("targetTypeFilter",info.getTargetType());
       }

       if(!key.equals("category")) {
         if(info.getCategoryName() != null)
           props.put("category",info.getCategoryName());
       }

       // A null value leaves the key absent. With key "category", this means the link has no
       // category filter at all.
       if(value != null) {
         props.put(key,value);
       }
     }

     // Appends event=Refresh so the target page handles the link as a refresh.
     if(ug != null) {
       url = ug.getURL(pageInfo.getServletContext(),
                        pageInfo.getServletRequest(),
                        props);
       /* Set the event to Refresh */
       url = url + "&event=" + "Refresh";
     }
     return url;
  }

  /**
   * Populate Violation Count data sources
   */
  public void populateViolCountChart(Object obj[], PageInfo pageInfo, PolicyTrendOverviewFilterInfo info)
  {
    // obj is the query descriptor handed to getDBResults. The result is null when obj is null or
    // the query failed, and the chart then stays as cleared.
    ArrayList result = getDBResults(obj, pageInfo);
    if (result != null)
    {
      try
      {
        // Pivots <severity, count, timestamp> rows into one row per timestamp, with a column per
        // severity.
        result = prepareViolCountData(result);

        // Create a 2D array - one row per timestamp, with the count of each severity and the timestamp
        int recSize = result.size();
        Object [][] availData = new Object[recSize][4];
        m_violCountChartImageMap = new EmChartImageMapItem[3][recSize];

        for(int i =0; i< recSize; i++)
        {
          // Tooltip row 0 (critical) reads column 2, row 1 (warning) reads column 1 and row 2
          // (informational) reads column 0, following the column order set by
          // getIndexForViolCountDS.
          Object[] dbRow = (Object[]) result.get(i);
          availData[i][0] = (Integer) dbRow[0];
          availData[i][1] = (Integer) dbRow[1];
          availData[i][2] = (Integer) dbRow[2];
          availData[i][3] = (Date) dbRow[3];

          /* Populate image map with the violation count of each severity in tooltip,
           * no URL associated. */
          m_violCountChartImageMap[0][i] = new EmChartImageMapItem(getString("SHORTDESC_CRITICAL_VIOL",pageInfo.getServletRequest(),new String[]{""+availData[i][2]}),null); /*TBD - URL */
          m_violCountChartImageMap[1][i] = new EmChartImageMapItem(getString("SHORTDESC_WARNING_VIOL",pageInfo.getServletRequest(),new String[]{""+availData[i][1]}),null); /*TBD - URL */
          m_violCountChartImageMap[2][i] = new EmChartImageMapItem(getString("SHORTDESC_INFORMATIONAL_VIOL",pageInfo.getServletRequest(),new String[]{""+availData[i][0]}),null); /*TBD - URL */
        }

        m_violCountChartDs = new SimpleChartDataSource(availData);

        // set Min and Max bounds on X- Axis
        if(recSize > 0){
          // The bounds follow the period, not the data. For example, period "7" spans from eight
          // days ago to now.
          Date [] dateRange = getMinMaxDateRange(info);
          m_violCountTimeSerXAxisMin = dateRange[0];
          m_violCountTimeSerXAxisMax = dateRange[1];
        }

        // Reached only if the pivot and loop succeeded, so a failure leaves the legends null.
        m_criticalViolLegendName = getString("LBL_CRITICAL",pageInfo.getServletRequest());
        m_warningViolLegendName = getString("LBL_WARNING",pageInfo.getServletRequest());
        m_infoViolLegendName    = getString("LBL_INFORMATIONAL",pageInfo.getServletRequest());
      }
      catch (Exception excep)
      {
        logException(excep);
      }
    }
  }


  /**
   * Computes the time-axis bounds for the selected period. The period must be non-null, because
   * equals is called on it directly.
   */
  public Date [] getMinMaxDateRange(PolicyTrendOverviewFilterInfo info)
  {
    String timePeriod = info.getTimePeriod();
    Date[] dateRange = new Date[2];

    // A custom period uses the filter's exact start and end milliseconds.
    if(timePeriod.equals("custom"))
    {
      /* Timeperiod = custom, use the custom date range. */
      dateRange[0] = new Date(info.getStartDate());
      dateRange[1] = new Date(info.getEndDate());
    }
    else
    {
      int duration = Integer.parseInt(timePeriod);
      Calendar c = Calendar.getInstance();
      // Starts one unit before the window: "1" goes back 25 hours, "7" goes back 8 days, and every
      // other number goes back 32 days. For example, "31" requested at noon gives noon 32 days
      // earlier as the minimum.
      if(duration == 1)
      {
        /* Padding 1hr before the start of the period */
        c.add(Calendar.HOUR_OF_DAY,-25);
      }
      else if(duration == 7)
      {
        /* Padding 1 day before the start of the period */
        c.add(Calendar.DATE,-8);
      }
      else
      {
        /* Padding 1 day before the start of the period */
        c.add(Calendar.DATE,-32);
      }
      // The maximum is read from a second Calendar, so it is the moment of this call, not the
      // padded value.
      dateRange[0] = c.getTime();

      /* Set the max range to current Timestamp */
      dateRange[1] = Calendar.getInstance().getTime();
    }
    return dateRange;
  }

  /**
   * Merges consecutive rows that share a timestamp into one data row. For example,
   * (18,10,T),(20,10,T),(25,20,T) becomes [10,10,20,T]. Rows must arrive grouped by timestamp,
   * because only adjacent equal timestamps merge.
   */
  private ArrayList prepareViolCountData(ArrayList result)
  {
    ArrayList data = new ArrayList();
    int recSize = result.size();
    Date prevTimeStamp = null;
    // The same array is already in the list when later severities for its timestamp fill their
    // columns, so the added row is updated in place.
    Object [] DSRow = new Object[4];

    for(int i =0; i< recSize; i++)
    {
      // Each row in dB contains<Severity, Violation Count, Timestamp>
      Object[] dbRow = (Object[]) result.get(i);
      int violLevel = ((Integer)dbRow[0]).intValue();
      // An unknown severity throws IllegalArgumentException, which aborts the whole pivot.
      // populateViolCountChart catches and logs it.
      int index = getIndexForViolCountDS(violLevel);
      Integer violCount = (Integer)dbRow[1];
      Date timeStamp = (Date)dbRow[2];

      // A timestamp that appears again after a different one starts a second row instead of
      // merging.
      if((prevTimeStamp != null) && timeStamp.compareTo(prevTimeStamp) == 0)
      {
        // coming in with second severity of the same row, so fill only the corresponding columns
        DSRow[index] = violCount;
      }
      else
      {
        // First part of new row, reinitialize other columns as well
        DSRow = new Object[] {new Integer(0), new Integer(0),new Integer(0), new Date()};
        // Severities missing for a timestamp keep their zero. The placeholder Date is replaced on
        // the next line.
        DSRow[index] = violCount;
        DSRow[3] = timeStamp;
        data.add(DSRow);
      }

      prevTimeStamp = timeStamp;
    }
    return data;
  }

  /**
   * Based on severity, calculate the index to show violations count in corresponding column of DS
   */
  private int getIndexForViolCountDS(int severity)
  {
    // Maps 18 to column 0, 20 to column 1 and 25 to column 2. No other value is accepted.
    switch(severity)
    {
      case 18: return 0;
      case 20: return 1;
      case 25: return 2;
      default: throw new IllegalArgumentException("Invalid Severity State");
    }
  }

  /**
   * Populate ComplianceScore data sources
   */
  public void populateComplianceScore(Object obj[], PageInfo pageInfo, PolicyTrendOverviewFilterInfo info)
  {
    // Expects rows of <Integer score, Date>. A row of another shape throws ClassCastException,
    // which is caught and logged below.
    ArrayList result = getDBResults(obj, pageInfo);
    if (result != null)
    {
      int recSize = result.size();
      try
      {
        // One data row and one tooltip per point, in result order.
        Object [][] availData = new Object[recSize][2];
        m_compScoreChartImageMap = new EmChartImageMapItem[1][recSize];

        for(int i =0; i< recSize; i++)
        {
          Object[] dbRow = (Object[]) result.get(i);
          availData[i][0] = (Integer) dbRow[0];
          availData[i][1] = (Date) dbRow[1];
          /* Populate image map "Compliance Score(score)" in tooltip,
           * no URL associated. */
          m_compScoreChartImageMap[0][i] =
                  new EmChartImageMapItem(getString("SHORTDESC_COMPSCORE",pageInfo.getServletRequest(),new String[]{""+availData[i][0]}),null); /*TBD - URL */
        }

        // set Min and Max bounds on X- Axis
        if(recSize > 0){
          Date [] dateRange = getMinMaxDateRange(info);
          m_compScoreTimeSerXAxisMin = dateRange[0];
          m_compScoreTimeSerXAxisMax = dateRange[1];
        }
        // Built last, so any earlier exception leaves the cleared empty source even if the axis
        // bounds were already set.
        m_compScoreTimeSeriesDs = new SimpleChartDataSource(availData);
      }
      catch (Exception excep)
      {
        logException(excep);
      }
    }
  }

  /**
   * This method will populate all the datasources for the page, based on input filter info
   * and return whether a full page navigation is needed
   */
  public boolean populateData(PolicyTrendOverviewFilterInfo info, PageInfo pageInfo)
  {
    // A null event always leads to a full recomputation.
    String event = info.getEventName();
    if(event != null)
    {
      // On navigation to another page, do not recalculate anything
      if(event.equals("goto") || event.equals("sort"))
        return true;
    }

    // Clearing comes first, so the chart methods must run after this call. Running them before
    // would have their results reset.
    clearAndinstantiateDataSrcs(pageInfo);
    populateViewData(pageInfo);
    populateCategoryData(pageInfo);

    // Each text is chosen by period: hours wording for "1", days wording for other numbers, and
    // its own wording for "custom".
    setViolHeader(getTextBasedOnTimeperiod(pageInfo,
                 "HDR_TREND_OVERVIEW_HRS", "HDR_TREND_OVERVIEW_DAYS",
                 "HDR_TREND_OVERVIEW_CUSTOM", info));
    setViolByCategoryHeader(getTextBasedOnTimeperiod(pageInfo, "HDR_NEW_VIOL_BY_CATEGORY_HRS",
                 "HDR_NEW_VIOL_BY_CATEGORY_DAYS", "HDR_NEW_VIOL_BY_CATEGORY_CUSTOM", info));
    setNoNewViolMsg(getTextBasedOnTimeperiod(pageInfo, "MSG_NO_NEW_VIOL_HRS",
                 "MSG_NO_NEW_VIOL_DAYS", "MSG_NO_NEW_VIOL_CUSTOM", info));

    /* Enable Edit link, if timeperiod is custom */
    if(info.getTimePeriod().equals("custom"))
     m_editCustom  = true;
    else
     m_editCustom = false;

    // Recorded after the texts, exposing the same period the headers were built from.
    m_timePeriod = info.getTimePeriod();

    // False tells the caller that the data was rebuilt and no full page navigation is needed.
    return false;
  }

  /**
   * This method will get the retention window from the repository
   */
  public int getRententionWindow(HttpServletRequest request, ServletContext servletContext, String type)
  {
     // Stays 0 when the call fails, so callers get a zero-day window instead of an exception.
     int window = 0;

     ConnectionService connSrv = (ConnectionService)
                                                ServiceUtil.getService(servletContext,
                                                                       ConnectionService.class.getName());
     OracleConnection conn = null;
     OracleCallableStatement stmt = null;
     String query = null;

     // Any type other than "raw" or "1hour" selects the daily retention function.
     if(type.equals("raw"))
       query = "begin ? := emd_loader.get_raw_retention_window; end; ";
     else if(type.equals("1hour"))
       query = "begin ? := emd_loader.get_1hour_retention_window; end; ";
     else
       query = "begin ? := emd_loader.get_1day_retention_window; end; ";

    try
    {
      conn = (OracleConnection)connSrv.getConnection(request);
      stmt = (OracleCallableStatement)conn.prepareCall(query);
      stmt.clearParameters();
      // The single OUT parameter is registered before execute so getInt(1) can read the function's
      // result afterward.
      stmt.registerOutParameter(1, java.sql.Types.NUMERIC);
      stmt.execute();

      window = stmt.getInt(1);
    }
    catch(SQLException e) {
      logException(e);
      return window;
    }
    finally
    {
       // Closes on every path, including the early return from the catch.
       JDBCUtil.close(conn,stmt);
    }

    return window;
  }

  public void populateMinMaxRollupTimeStamp(PolicyTrendOverviewFilterInfo info, PageInfo pageInfo)
  {

  }

  public String getTimePeriod()
  {
    return m_timePeriod;
  }

  /**
   * obj[0] is the SQL text, obj[1] the list of bind values, and obj[2] to obj[4] int arrays, all
   * passed straight to TrackUtilities.executePreparedStatement. With a null obj, no connection is
   * opened and null is returned.
   */
  public ArrayList getDBResults(Object obj[], PageInfo pageInfo)
  {
    ArrayList result = null;
    OracleConnection oconn = null;
    try
    {
       ServletContext servletContext = pageInfo.getServletContext();
       ConnectionService connSrv = (ConnectionService)
                                                ServiceUtil.getService(servletContext,
                                                                       ConnectionService.class.getName());
       if(null != obj)
       {
         oconn = (OracleConnection)connSrv.getConnection(pageInfo.getServletRequest());
         result = TrackUtilities.executePreparedStatement(oconn, (String)obj[0],(int[])obj[2],
                                                      (ArrayList)obj[1],(int [])obj[3], (int [])obj[4], false);
       }
    }
    catch(SQLException e) 
    {
      logException(e);
    }
    catch(RepositoryOperationException e) 
    {
      logException(e);
    }
    finally
    {
      // The typed null casts choose the close overload that takes a connection, statement and
      // result set. Only the connection is released here.
      JDBCUtil.close(oconn, (PreparedStatement)null, (ResultSet)null);
    }
    return result;
  }

  private static Category logger = Category.getInstance("em.ecm.policy.trend PolicyTrendOverviewJspBean" );
  /**
   * Writes the full stack trace, not just the message, as one error entry.
   */
  private static void logException(Throwable t)
  {
    StringWriter stack = new StringWriter(1000);

    t.printStackTrace(new PrintWriter( stack ));
    logger.error( stack.toString() );
  }

  /**
   * Offers four choices, each a display text plus the value the other methods parse: "1" (labeled
   * as 24 hours), "7", "31" and "custom".
   */
  private void populateViewData(PageInfo pageInfo)
  {
    m_viewDataSrc = new ListDataObjectList();

    DictionaryData temp = new DictionaryData();
    String[] args = new String[] {"24"};
    String timePeriod = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),"LBL_TIME_PERIOD_IN_HRS", args);
    temp.put("text", timePeriod);
    temp.put("value","1");
    m_viewDataSrc.addItem(temp);

    temp = new DictionaryData();
    args = new String[] {"7"};
    timePeriod = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),"LBL_TIME_PERIOD_IN_DAYS", args);
    temp.put("text", timePeriod);
    temp.put("value","7");
    m_viewDataSrc.addItem(temp);

    temp = new DictionaryData();

    args = new String[] {"31"};
    timePeriod = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),"LBL_TIME_PERIOD_IN_DAYS", args);
    temp.put("text", timePeriod);
    temp.put("value","31");
    m_viewDataSrc.addItem(temp);

    temp = new DictionaryData();
    // The custom label comes from the SDK message bundle, unlike the other three labels.
    timePeriod = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), SDKUIMsg.class.getName() ,"CUSTOM_VIEW", null);
    temp.put("text",timePeriod);
    temp.put("value","custom");
    m_viewDataSrc.addItem(temp);
  }

  /**
   * The "ALL" entry is added before any database work, so the list holds at least that entry even
   * when the query fails.
   */
  public void populateCategoryData(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Locale currentLocale = NLSUtil.getClientLocale(request,
                                                   1);

    m_categoryDataSrc = new ListDataObjectList();
    DictionaryData temp = new DictionaryData();
    temp.put("text",getString("OP_ALL",pageInfo.getServletRequest()));
    temp.put("value","ALL");

    m_categoryDataSrc.addItem(temp);

    OracleConnection conn = null;
    PreparedStatement stmt = null;
    ResultSet rs = null;

    try
    {
      conn = TrackUtilities.getConnection(context,request);
      // Lists each distinct category used by policies of policy type 2, with the same three-step
      // localization fallback as the pie queries. Column 1 is the display text and column 2 the
      // internal name.
      stmt = conn.prepareStatement("SELECT DISTINCT (NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME))),C.CATEGORY_NAME " +
                                   "FROM MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
                                   "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? " +
                                   "AND COUNTRY_CODE = ?) CM, " +
                                   "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' " +
                                   "AND COUNTRY_CODE = ' ') CEM " +
                                   "WHERE  R.POLICY_TYPE = 2 AND CM.OBJECT_GUID = R.POLICY_GUID AND CM.OBJECT_TYPE = 2 " +
                                   "AND CM.CLASS_NAME = 'Functional' AND C.CATEGORY_NAME = CM.CATEGORY_NAME AND C.CLASS_NAME = CM.CLASS_NAME " +
                                   "AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)");
      stmt.setString(1,currentLocale.getLanguage());
      stmt.setString(2,PolicyJspUtil.getCountry(currentLocale));
      rs = stmt.executeQuery();

      while(rs!=null && rs.next()) {
        temp = new DictionaryData();
        // The list shows the localized name but submits the internal category name as its value.
        temp.put("text",rs.getString(1));
        temp.put("value",rs.getString(2));
        m_categoryDataSrc.addItem(temp);
      }
    }
    catch(SQLException e) {
       logException(e);
    }
    catch (Exception e) {
       logException(e);
    }
    finally {
      JDBCUtil.close(conn, stmt, rs);
    }
  }

  /**
   * Returns one of three messages for the period. For example, "1" yields the hours message with
   * argument "24", "7" the days message with argument "7", and "custom" its own message without
   * arguments.
   */
  public String getTextBasedOnTimeperiod(PageInfo pageInfo,
                 String hrsMessageId, String daysMessageId,
                 String customMessageId, PolicyTrendOverviewFilterInfo info)
  {
    String timePeriod = info.getTimePeriod();

    // A null or empty period is treated as "1", so the hours text is used.
    if(timePeriod == null || timePeriod.equals(""))
      timePeriod = "1";

    String[] args = {timePeriod};
    String timePeriodLabel = null;

    if(timePeriod.equals("custom"))
    {
      timePeriodLabel = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),customMessageId, null);
    }
    else {

      if(timePeriod.equals("1")) {
        args = new String[] {"24"};
        timePeriodLabel = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),hrsMessageId, args);
      }
      else {
        // Every value other than "1" and "custom" is passed through as the day count, unchecked.
        timePeriodLabel = EcmUIUtil.getResourceString(pageInfo.getServletRequest(), PolicyJspMsg.class.getName(),daysMessageId, args);
      }
    }

    return timePeriodLabel;
  }

  /**
   * Resets the chart sources, image maps, axis bounds, headlines, new-violation flag and
   * collected-date fields. The drop-down lists, headers, edit flag and period are left alone,
   * because populateData rebuilds them.
   */
  public void clearAndinstantiateDataSrcs(PageInfo pageInfo)
  {
    try
    {
      m_compScoreTimeSeriesDs = new SimpleChartDataSource(new ArrayList());
      m_categoryPieChartDs    = new SimpleChartDataSource(new ArrayList());
      m_violCountChartDs      = new SimpleChartDataSource(new ArrayList());
      m_pieChartImageMap      = null;
      m_compScoreChartImageMap = null;
      m_compScoreTimeSerXAxisMin = null;
      m_compScoreTimeSerXAxisMax = null;
      m_violCountTimeSerXAxisMin = null;
      m_violCountTimeSerXAxisMax = null;
      m_violCountChartImageMap = null;

      m_headlinesDs = null;
      m_newViolByCategoryFlag = false;
      m_collectedDateMin = null;
      m_collectedDateMax = null;
      m_collectedDate  = null;
      m_collectedDataLabel = null;
    }
    catch(Exception excep)
    {
      logException(excep);
    }
  }


  /**
   * Looks the key up directly in the bundle for the client locale, so a missing key throws
   * MissingResourceException.
   */
  public String getString(String MsgID, HttpServletRequest request)
  {
    return getBundle(request).getString(MsgID);
  }

  /**
   * Formats the message with arguments through EcmUIUtil, as the chart tooltips need.
   */
  public String getString(String MsgID, HttpServletRequest request, String[] args)
  {
    return EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),
                                       MsgID, args);
  }

  /**
   * Adding through Calendar carries over day and month boundaries, in the default time zone.
   */
  public Date add1Hour(Date currentValue) {
    Calendar c = Calendar.getInstance();
    c.setTime(currentValue);
    c.add(Calendar.HOUR,1);
    return c.getTime();
  }

  /**
   * Works like add1Hour with the sign reversed.
   */
  public Date subtract1Hour(Date currentValue) {
    Calendar c = Calendar.getInstance();
    c.setTime(currentValue);
    c.add(Calendar.HOUR,-1);
    return c.getTime();
  }

  /**
   * Resolves the bundle again on every call, using the request's client locale.
   */
  private ResourceBundle getBundle(HttpServletRequest request)
  {
    ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
                                               NLSUtil.getClientLocale(request));

    return bundle;
  }

  /**
   * Windows are in days, at index 0 for raw data and index 1 for hourly data. For example, with
   * windows {7, 31} a timestamp 10 days old gives "1hour", and one 40 days old gives "1day".
   */
  public String getTableType(long timeStamp, int[] retentionWindow)
  {
    Date sysDate = new Date();
    long period = sysDate.getTime() - timeStamp;

    // The 24L literal makes the product a long; 31 days is 2,678,400,000 ms, more than an int can
    // hold.
    long window_ms = retentionWindow[0] * 24L * 60 * 60 * 1000;   // days(raw) to msec

    // A timestamp in the future gives a negative period and so counts as "raw".
    if(period <= window_ms)
      return "raw";

    window_ms = retentionWindow[1] * 24L * 60 * 60 * 1000;   // days(hourly) to msec

    if(period <= window_ms)
      return "1hour";

    return "1day";
  }

  /**
   * Makes three separate repository calls, each with its own connection. The array order raw,
   * hourly, daily matches the indices getTableType reads.
   */
  public int[] getRetentionWindow(PageInfo pageInfo)
  {
    int rawWindow = getRententionWindow(pageInfo.getServletRequest(),
                                        pageInfo.getServletContext(),
                                        "raw");
    int hourlyWindow = getRententionWindow(pageInfo.getServletRequest(),
                                        pageInfo.getServletContext(),
                                        "1hour");
    int dailyWindow = getRententionWindow(pageInfo.getServletRequest(),
                                        pageInfo.getServletContext(),
                                        "1day");

    return new int[] {rawWindow, hourlyWindow, dailyWindow};
  }

  /**
   * A custom period shows the filter's range. Other periods show the latest collection time, which
   * must be set through setCollectedDateMax after populateData, since clearing nulls it.
   */
  public void setLatestCollectedDataMsg(PolicyTrendOverviewFilterInfo info, HttpServletRequest request)
  {
    if(info.getTimePeriod().equals("custom"))
    {
      String startDate = PolicyJspUtil.getFormattedDate(info.getStartDate(), NLSUtil.getClientLocale(request,2));
      String endDate = PolicyJspUtil.getFormattedDate(info.getEndDate(), NLSUtil.getClientLocale(request,2));

      // If either date fails to format, neither field is set and both stay as cleared.
      if(startDate != null && endDate != null)
      {
        m_collectedDate = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"HDR_START_END_DATE", new String[]{startDate, endDate});
        m_collectedDataLabel = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"HDR_DATA_COLLECTED_CUSTOM",null);
      }
    }
    else {
      String msgId = "HDR_NO_DATA_AVAILABLE";

      // With no maximum timestamp, the label falls back to the no-data message and the date text
      // stays null.
      if(m_collectedDateMax != null) {
        m_collectedDate = PolicyJspUtil.getFormattedDate(m_collectedDateMax.getTime(), NLSUtil.getClientLocale(request,2));
        msgId = "HDR_LATEST_DATA_COLLECTED";
      }
      m_collectedDataLabel = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),msgId, null);
    }
  }

  public String getLatestCollectedDate()
  {
    return m_collectedDate;
  }

  public String getCollectedDataLabel()
  {
    return m_collectedDataLabel;
  }

  /**
   * Returns fixed rows of <score, Date>, the shape populateComplianceScore reads. A parse failure
   * is logged, and the rows added so far are returned.
   */
  private ArrayList fillTestCompScoreData()
  {
    ArrayList result = new ArrayList();
    try
    {
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      //fill in data
      // <compliance score, <timestamp>>
      result.add(new Object[]{new Integer(10), df.parse("2004-08-19 13:05")});
      result.add(new Object[]{new Integer(12), df.parse("2004-08-19 15:05")});
      result.add(new Object[]{new Integer(100), df.parse("2004-08-19 18:05")});
      result.add(new Object[]{new Integer(78),  df.parse("2004-08-20 19:05")});
    }
    catch(Exception e)
    {
      logException(e);
    }
    return result;
  }

  /**
   * Returns fixed rows of <category name, count>, the shape of the pie data rows.
   */
  private ArrayList fillCategoryPieChartData()
  {
    ArrayList result = new ArrayList();
    result.add(new Object[]{"Storage", new Integer(90)});
    result.add(new Object[]{"Configuration", new Integer(10)});
    result.add(new Object[]{"Security", new Integer(60)});

    return result;
  }

  /**
   * Returns fixed rows of <severity, count, Date> in groups that share a timestamp. The last group
   * lacks severity 25, so prepareViolCountData would leave its column 2 at zero.
   */
  private ArrayList fillTestViolCountData()
  {
    ArrayList result = new ArrayList();
    try
    {
      SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      //fill in data
      // <Severity, Violation Count, <timestamp>>
      result.add(new Object[]{new Integer(18), new Integer(10), df.parse("2004-07-19 14:05")});

      result.add(new Object[]{new Integer(20), new Integer(10), df.parse("2004-07-19 14:05")});

      result.add(new Object[]{new Integer(25), new Integer(20), df.parse("2004-07-19 14:05")});

      result.add(new Object[]{new Integer(18),  new Integer(30), df.parse("2004-08-15 14:05")});

      result.add(new Object[]{new Integer(20),  new Integer(30), df.parse("2004-08-15 14:05")});

      result.add(new Object[]{new Integer(25),  new Integer(30), df.parse("2004-08-15 14:05")});

      result.add(new Object[]{new Integer(18), new Integer(0), df.parse("2004-09-15 15:05")});

      result.add(new Object[]{new Integer(20), new Integer(0), df.parse("2004-09-15 15:05")});

      result.add(new Object[]{new Integer(25), new Integer(0), df.parse("2004-09-15 15:05")});

      result.add(new Object[]{new Integer(18), new Integer(0), df.parse("2005-02-16 20:05")});

      result.add(new Object[]{new Integer(20), new Integer(0), df.parse("2005-02-16 20:05")});

      result.add(new Object[]{new Integer(25), new Integer(0), df.parse("2005-02-16 20:05")});

      result.add(new Object[]{new Integer(18), new Integer(0), df.parse("2005-10-16 20:05")});

      result.add(new Object[]{new Integer(20), new Integer(0), df.parse("2005-10-16 20:05")});

      result.add(new Object[]{new Integer(25), new Integer(0), df.parse("2005-10-16 20:05")});

      result.add(new Object[]{new Integer(18), new Integer(140), df.parse("2005-12-17 20:05")});

      result.add(new Object[]{new Integer(20), new Integer(40), df.parse("2005-12-17 20:05")});

      result.add(new Object[]{new Integer(25), new Integer(40), df.parse("2005-12-17 20:05")});

      result.add(new Object[]{new Integer(18), new Integer(40), df.parse("2005-10-18 20:05")});

      result.add(new Object[]{new Integer(20), new Integer(40), df.parse("2005-10-18 20:05")});

      result.add(new Object[]{new Integer(25), new Integer(40), df.parse("2005-10-18 20:05")});

      result.add(new Object[]{new Integer(18), new Integer(40), df.parse("2005-10-19 20:05")});

      result.add(new Object[]{new Integer(20), new Integer(40), df.parse("2005-10-19 20:05")});

      result.add(new Object[]{new Integer(25), new Integer(40), df.parse("2005-10-19 20:05")});

      result.add(new Object[]{new Integer(18), new Integer(40), df.parse("2006-09-16 21:05")});

      result.add(new Object[]{new Integer(20), new Integer(40), df.parse("2006-09-16 21:05")});

    }
    catch(Exception e)
    {
      logException(e);
    }

    return result;
  }
}
