/*
 * Tallies the rows of a result set into five pie charts (compliance level, RAM, CPU, operating
 * system, browser) and builds drill-down links for each slice. populateCharts must run first: it
 * reads each row once and fills fixed count arrays for compliance and RAM and name/count vector
 * pairs for the other three charts. It then turns the counts into chart data and image maps, and
 * stores SQL fragments in the HTTP session under keys ending in the search bean ID so the
 * drill-down servlet can rebuild a slice's query. The set*ChartBean methods then publish the
 * filled chart beans as request attributes for the page.
 */
package oracle.sysman.eml.ecm.csa;

import java.awt.Color;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.util.table.UIXDataSource;

import org.apache.log4j.Category;

/**
 * The SearchCSASummaryBean is used to handle populating all of the charts on the summary page. 
 * 
 * The class also builds the click-through links, allowing users to reach the drilldowns. 
 */
public class SearchCSASummaryBean
{

  /**
   * These five chart beans stay null until populateCharts replaces them, so publishing them
   * earlier puts null request attributes in place.
   */
  private PieChartBean      m_complianceBean = null; // Compliance chart
  private PieChartBean      m_osBean         = null; // Operating System Chart
  private PieChartBean      m_cpuBean        = null; // CPU Speed Chart
  private PieChartBean      m_browserBean    = null; // Web Browser Chart
  private PieChartBean      m_ramBean        = null; // RAM Chart

  private ResourceBundle    m_csaRB          = null; // Resource Bundle
  /**
   * Static, so it is fixed to the JVM default locale when the class loads and is shared by every
   * instance; bundle lookups never follow the request's locale.
   */
  private static Locale     m_locale         = Locale.getDefault();

  private static Category   logger           = Category.getInstance("em.ecm.searchCSAClient.bean");

  /**
   * Row source read by column position in populateCharts; it must be set before that call, or the
   * null dereference is caught and reported as an SQL error.
   */
  private UIXDataSource        m_source = null; // Containing all the data
  /**
   * Base query text that the RAM and "other" drill-down queries extend; it is also stored in the
   * session as the drill-down base.
   */
  private String            m_sqlStatement   = null;

  private PageInfo          m_pageInfo         = null;

  /**
   * Default constructor
   */
  public SearchCSASummaryBean()
  {
    m_csaRB = ResourceBundle.getBundle(CSAResourceBundle.class.getName(), m_locale);
  }

  /**
   * Constructor.
   * Initiates objects.
   * @param source
   * @param sqlStatement
   */
  public SearchCSASummaryBean(UIXDataSource source, String sqlStatement)
  {
    // Both constructors load the same bundle; this one also takes the data and query, so setRows
    // and setSqlStatement are only needed with the default constructor.
    m_source = source;
    m_csaRB = ResourceBundle.getBundle(CSAResourceBundle.class.getName(), m_locale);
    m_sqlStatement = sqlStatement;
  }

  /**
   * Sets the data set.
   * 
   * @param source
   */
  public void setRows(UIXDataSource source)
  {
    m_source = source;
  }

  /**
   * Sets the SQL query.
   * 
   * @param sqlStatement
   */
  public void setSqlStatement(String sqlStatement)
  {
    m_sqlStatement = sqlStatement;
  }

  /**
   * Method populateCharts.
   * Populates all the charts and drilldowns.
   * Returns errors on exception.
   * 
   * @param pageInfo
   * @param searchBeanID 
   * @return Hashtable errors
   */
  public Hashtable populateCharts(PageInfo pageInfo, String searchBeanID)
  {
    // Stays empty on success; callers can test for an empty table to know the charts were built.
    Hashtable errors = new Hashtable();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession(true);
    // Prefix for every drill-down URL built below, including those built in createEmChartImageMap,
    // which looks it up again.
    String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    ResourceBundle rb = ResourceBundle.getBundle(CSAResourceBundle.class.getName(), m_locale);

    // Make pie chart beans
    m_complianceBean = new PieChartBean();
    m_ramBean = new PieChartBean();
    m_cpuBean = new PieChartBean();
    m_osBean = new PieChartBean();
    m_browserBean = new PieChartBean();

    // Initialize holder variables
    int[] compBucket = new int[]
    { 0, 0, 0, 0 }; // Compliance Bucket
    // Six RAM ranges of 512 each; the last one takes every value from 2560 up.
    int[] ramBucket = new int[]
    { 0, 0, 0, 0, 0, 0 }; // RAM Bucket
    // Each name vector is kept parallel to its bucket vector: index i in one holds the count for
    // index i in the other.
    Vector osNameVector = new Vector();

    Vector osBucketVector = new Vector();
    Vector browserNameVector = new Vector();
    Vector browserBucketVector = new Vector();
    Vector cpuNameVector = new Vector();
    Vector cpuBucketVector = new Vector();
    Long overallCompliance = null;
    String cpu = null;
    String totalMemory = null;
    String operatingSystem = null;
    String browser = null;
    
    int compliance;
    int ram;
    int i;

    try
    {
        // Single pass over all rows; the columns read are position 2 for compliance, 17 CPU, 18
        // total memory, 5 operating system and 7 browser.
        for (i = 0; i < m_source.getLength(); i++)
        {
          compliance = 0;
          ram = 0;
          // These casts sit outside the inner try, so a column of another type aborts the whole
          // loop through the outer catch.
          overallCompliance = (Long) m_source.getDataAt(i, 2);
          cpu =  (String) m_source.getDataAt(i, 17);
          totalMemory =  (String) m_source.getDataAt(i, 18);
          operatingSystem =  (String) m_source.getDataAt(i, 5);
          browser =  (String) m_source.getDataAt(i, 7);
          // A value that will not parse leaves ram at 0 and so counts in RAM bucket 0, while
          // compliance keeps the bucket already worked out, because it is computed first.
          try
          {
            compliance = (overallCompliance == null) ? 0 : overallCompliance.intValue();
            // Maps the stored compliance codes onto bucket indexes 0 to 3 in the order of the
            // compliance colours; null or any other code falls into bucket 0 along with 15.
            if (compliance == 15)
              compliance = 0;
            else if (compliance == 18)
              compliance = 1;
            else if (compliance == 20)
              compliance = 2;
            else if (compliance == 25)
              compliance = 3;
            else
              compliance = 0;
            ram = Integer.parseInt(totalMemory);
          }
          catch (Exception e)
          {
          }

          compBucket[compliance]++;
          // Integer division picks the range, for example 1000 / 512 = 1 and 4096 / 512 = 8, which
          // is capped to 5.
          int ramIndex = ram / 512;
          if (ramIndex > 5)
            ramIndex = 5;
          ramBucket[ramIndex]++;

          // Counts each distinct name and nudges it toward the front, so the charts below can take
          // the first five entries as their named slices.
          sortBucket(osNameVector, osBucketVector, operatingSystem);
          sortBucket(cpuNameVector, cpuBucketVector, cpu);
          sortBucket(browserNameVector, browserBucketVector, browser);
        }

        // Set up background colors
        Color chartBGColor = new Color(247, 247, 231);
        m_complianceBean.setPieChartBackgroundColor(chartBGColor);
        m_osBean.setPieChartBackgroundColor(chartBGColor);
        m_cpuBean.setPieChartBackgroundColor(chartBGColor);
        m_browserBean.setPieChartBackgroundColor(chartBGColor);
        m_ramBean.setPieChartBackgroundColor(chartBGColor);

        ArrayList chartColors = new ArrayList();
        for (int j = 0; j < 6; ++j)
          chartColors.add((java.lang.Object) CSAConsts.AVAIL_COLORS[j]);

        // Compliance chart color
        ArrayList compColors = new ArrayList();
        // Colour order must match the compliance bucket order 0 to 3 so each slice gets its
        // matching colour.
        compColors.add((java.lang.Object) SearchCSARulesBean.COLOR_PASSED);
        compColors.add((java.lang.Object) SearchCSARulesBean.COLOR_INFO);
        compColors.add((java.lang.Object) SearchCSARulesBean.COLOR_WARNING);
        compColors.add((java.lang.Object) SearchCSARulesBean.COLOR_CRITICAL);
        m_complianceBean.setPieChartColors(compColors);

        Object[][] compData = new Object[4][2];
        EmChartImageMapItem[][] compMap = new EmChartImageMapItem[1][4];

        for (int k = 0; k < 4; k++)
        {
          // The same message ID gives both the slice label and the image-map label, so slice k
          // links to drill-down slice k.
          compData[k][0] = m_csaRB.getString(CSAConsts.COMP_CHART_MSG_IDS[k]) + " ";
          compData[k][1] = "" + compBucket[k];
          compMap[0][k] = new EmChartImageMapItem(m_csaRB.getString(CSAConsts.COMP_CHART_MSG_IDS[k]), consolePath
              + "/ecm/csa/CSAChartDrilldown?chart=comp&slice=" + k + "&" + "searchBeanID" + "="
              + searchBeanID + "&page=comp");
        }

        m_complianceBean.setPieChartData(new SimpleChartDataSource(compData));
        m_complianceBean.setPieChartImageMap(compMap);

        Object[][] ramData = new Object[6][2];
        EmChartImageMapItem[][] ramMap = new EmChartImageMapItem[1][6];

        for (int k = 0; k < 6; k++)
        {
          ramData[k][0] = m_csaRB.getString(CSAConsts.RAM_CHART_MSG_IDS[k]) + " ";
          ramData[k][1] = "" + ramBucket[k];

          // Each RAM slice gets its own narrowed copy of the base query, and nothing else in the
          // loop changes m_sqlStatement.
          String query = m_sqlStatement;
          if (k == 0)
            query += "AND (LBL_TOTALMEMORY <= 512)";
          else if (k == 1)
            query += "AND ((LBL_TOTALMEMORY > 512) AND (LBL_TOTALMEMORY <= 1024))";
          else if (k == 2)
            query += "AND ((LBL_TOTALMEMORY > 1024) AND (LBL_TOTALMEMORY <= 1536))";
          else if (k == 3)
            query += "AND ((LBL_TOTALMEMORY > 1536) AND (LBL_TOTALMEMORY <= 2048))";
          else if (k == 4)
            query += "AND ((LBL_TOTALMEMORY > 2048) AND (LBL_TOTALMEMORY <= 2560))";
          else
            query += "AND (LBL_TOTALMEMORY > 2560)";
          // Key is "ram", the slice index, then the search bean ID, for example "ram3" plus the ID
          // for the 1536 to 2048 range.
          session.setAttribute("ram" + k + searchBeanID, query);

          // The link carries only the chart name, slice index and bean ID; the drill-down looks up
          // the full query in the session.
          ramMap[0][k] = new EmChartImageMapItem(m_csaRB.getString(CSAConsts.RAM_CHART_MSG_IDS[k]), consolePath
              + "/ecm/csa/CSAChartDrilldown?chart=ram&slice=" + k + "&" + "searchBeanID" + "="
              + searchBeanID + "&page=summary");
        }

        m_ramBean.setPieChartData(new SimpleChartDataSource(ramData));
        m_ramBean.setPieChartImageMap(ramMap);

        // Make the data sources
        SimpleChartDataSource osSource = createChartDataSource(osNameVector, osBucketVector, "os", "LBL_OPERATINGSYSTEM", pageInfo, searchBeanID);
        // The data source and image map helpers use the same size threshold, so each chart's
        // slices line up with its links.
        SimpleChartDataSource cpuSource = createChartDataSource(cpuNameVector, cpuBucketVector, "cpu", "LBL_CPU", pageInfo, searchBeanID);
        SimpleChartDataSource browserSource = createChartDataSource(browserNameVector, browserBucketVector, "browser", "LBL_BROWSER",
            pageInfo, searchBeanID);

        // Make the image maps
        EmChartImageMapItem[][] osImageMap = createEmChartImageMap(osNameVector, osBucketVector, "os", pageInfo, searchBeanID);
        EmChartImageMapItem[][] browserImageMap = createEmChartImageMap(browserNameVector, browserBucketVector, "browser", pageInfo, searchBeanID);
        EmChartImageMapItem[][] cpuImageMap = createEmChartImageMap(cpuNameVector, cpuBucketVector, "cpu", pageInfo, searchBeanID);

        m_osBean.setPieChartData(osSource);
        m_osBean.setPieChartImageMap(osImageMap);
        m_cpuBean.setPieChartData(cpuSource);
        m_cpuBean.setPieChartImageMap(cpuImageMap);
        m_browserBean.setPieChartData(browserSource);
        m_browserBean.setPieChartImageMap(browserImageMap);

        // Set up table names
        m_osBean.setShortDesc("os");
        m_cpuBean.setShortDesc("cpu");
        m_ramBean.setShortDesc("ram");
        m_browserBean.setShortDesc("browser");
        m_complianceBean.setShortDesc("compliance");

        // Base query stored for the drill-down pages under a key that differs per search bean, so
        // separate searches in one session do not overwrite each other.
        session.setAttribute("eml_ecm_csa_search_drillbase" + searchBeanID, m_sqlStatement);
        
    } // End try
    catch (Exception e)
    {
      // Any failure above, from a missing data source to a bad cast, is logged with its stack
      // trace and returned as a title and message pair.
      logException(e);
      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText" , e.getMessage());
    }

    return errors;
  }

  /**
   * Method logException.
   * Places errors into log
   * 
   * @param Throwable t
   */
  protected static void logException(Throwable t)
  {
    // Renders the full stack trace into a string so it goes to the log as one error entry.
    StringWriter stack = new StringWriter(1000);
    t.printStackTrace(new PrintWriter(stack));
    logger.error(stack.toString());
  }

  /**
   * Method sortBucket.
   * Counts one occurrence of id and moves it up one place
   * if its count now exceeds that of its predecessor.
   * 
   * @param Vector nameVector
   * @param Vector bucketVector
   * @param String id
   */
  private void sortBucket(Vector nameVector, Vector bucketVector, String id)
  {
    // A new name is appended with count 1; a repeat is incremented in place and may then swap with
    // the entry before it.
    if (!(nameVector.contains(id)))
    {
      nameVector.add(id);
      bucketVector.add(new Integer(1));
    }
    else
    {
      // The count is replaced at the same index by removing and reinserting, so the two vectors
      // stay the same length and aligned.
      int idx = nameVector.indexOf(id);
      int bucketVal = ((java.lang.Integer) bucketVector.elementAt(idx)).intValue();
      bucketVector.remove(idx);
      bucketVector.add(idx, new Integer(++bucketVal));
      if (idx > 0)
      {
        int predVal = ((java.lang.Integer) bucketVector.elementAt(idx - 1)).intValue();
        // Only a strictly higher count swaps, and by one place per call; counts [2, 2] for names
        // [A, B], after one more B, become [3, 2] for [B, A].
        if (bucketVal > predVal)
        {
          Object name = nameVector.elementAt(idx);
          Object bucket = bucketVector.elementAt(idx);
          name = nameVector.elementAt(idx - 1);
          bucket = bucketVector.elementAt(idx - 1);

          // Removing the predecessor shifts the current entry down to idx - 1, and reinserting the
          // predecessor at idx completes the swap in both vectors.
          nameVector.remove(idx - 1);
          nameVector.add(idx, name);
          bucketVector.remove(idx - 1);
          bucketVector.add(idx, bucket);
        }
      }
    }
  }

  /**
   * Method createChartDataSource.
   * Helper method to set up all of the charts data sources
   * 
   * @param Vector nameVector
   * @param Vector bucketVector
   * @param String chartName
   * @param String columnName
   * @param PageInfo pageInfo
   * @param searchBeanID
   * @return SimpleChartDataSource
   */
  private SimpleChartDataSource createChartDataSource(Vector nameVector, Vector bucketVector, String chartName, String columnName,
      PageInfo pageInfo, String searchBeanID)
  {
    // Session is used only when there are seven or more distinct names, to store the query for the
    // "other" slice.
    HttpSession session = pageInfo.getServletRequest().getSession(true);
    String other = m_csaRB.getString("OTHER");
    Object[][] data = null;
    // Up to six names each get their own slice; with seven or more, the first five stay and the
    // rest are folded into one "other" slice, so a chart never shows more than six slices.
    if (nameVector.size() < 7)
    {
      data = new Object[nameVector.size()][2];
      for (int i = 0; i < nameVector.size(); ++i)
      {
        data[i][0] = nameVector.elementAt(i) + " ";
        data[i][1] = "" + ((java.lang.Integer) bucketVector.elementAt(i)).intValue();
      }
    }
    else
    {
      data = new Object[6][2];
      // Collects the five named values into a NOT IN list so the "other" drill-down selects every
      // row outside them.
      String otherQuery = "NOT IN(";
      for (int i = 0; i < 5; ++i)
      {
        data[i][0] = nameVector.elementAt(i) + " ";
        data[i][1] = "" + ((java.lang.Integer) bucketVector.elementAt(i)).intValue();
        String querySessionKey = chartName + searchBeanID;
        String query = m_sqlStatement + "AND (NLS_UPPER(" + columnName + ") LIKE " + "NLS_UPPER(" + nameVector.elementAt(i) + ") ESCAPE '#')";
        if (i > 0)
          otherQuery += ",";
        // Quotes in the value are doubled so it stays a single SQL literal
        otherQuery += ("NLS_UPPER('" + String.valueOf(nameVector.elementAt(i)).replace("'", "''") + "')");
      }

      // Sums every entry from index 5 on; with seven names that is the counts at positions 5 and
      // 6.
      int otherTotal = 0;
      for (int i = 5; i < bucketVector.size(); ++i)
      {
        otherTotal += ((java.lang.Integer) bucketVector.elementAt(i)).intValue();
      }
      data[5][0] = other + " ";
      data[5][1] = "" + otherTotal;
      String currSql = m_sqlStatement;

      // Joins with WHERE or AND depending on whether the base query already contains "WHERE", so
      // the filter extends an existing condition instead of starting a second one.
      if (currSql.indexOf("WHERE") < 0)
        currSql += " WHERE ";
      else
        currSql += " AND ";

      // Result reads: base query, WHERE or AND, then "(NLS_UPPER(column) NOT
      // IN(NLS_UPPER('a'),...))", so the upper-casing applies to both sides of the comparison.
      otherQuery = currSql + "(" + "NLS_UPPER(" + columnName + ") " + otherQuery + "))";
      // Key is the chart name, "other" and the bean ID, which the "other=true" link from
      // createEmChartImageMap relies on.
      session.setAttribute("eml_ecm_csa_search_drill" + chartName + "other" + searchBeanID, otherQuery);
    }

    return new SimpleChartDataSource(data);
  }

  /**
   * Method createEmChartImageMap.
   * Helper method for charts and drilldowns
   * 
   * @param Vector nameVector
   * @param Vector bucketVector
   * @param String tableName
   * @param PageInfo pageInfo
   * @param String searchBeanID
   * @return EmChartImageMapItem[][]
   */
  private EmChartImageMapItem[][] createEmChartImageMap(Vector nameVector, Vector bucketVector, String tableName, PageInfo pageInfo,
      String searchBeanID)
  {
    // Builds one row of links matching createChartDataSource slice for slice: each named slice
    // passes its URL-encoded name as the slice parameter.
    String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    EmChartImageMapItem[][] map = null;
    if (nameVector.size() < 7)
    {
      map = new EmChartImageMapItem[1][nameVector.size()];
      for (int i = 0; i < nameVector.size(); ++i)
      {
        map[0][i] = new EmChartImageMapItem((String) nameVector.elementAt(i),
            consolePath + "/ecm/csa/CSAChartDrilldown?chart=" 
                + tableName + "&slice=" 
                + URLUtil.encode((String) nameVector.elementAt(i), "UTF-8") + "&" 
                + "searchBeanID" + "=" 
                + searchBeanID + "&page=summary");
      }
    }
    else
    {
      map = new EmChartImageMapItem[1][6];
      for (int i = 0; i < 5; ++i)
      {
        map[0][i] = new EmChartImageMapItem((String) nameVector.elementAt(i),
            consolePath + "/ecm/csa/CSAChartDrilldown?chart=" 
                + tableName + "&slice=" 
                + URLUtil.encode((String) nameVector.elementAt(i), "UTF-8") + "&" 
                + "searchBeanID" + "=" 
                + searchBeanID + "&page=summary");
      }
      // The sixth link passes other=true instead of a slice name, so the drill-down reads the NOT
      // IN query stored in the session.
      map[0][5] = new EmChartImageMapItem("other", consolePath + "/ecm/csa/CSAChartDrilldown?chart=" 
                                                                + tableName + "&other=true&" 
                                                                + "searchBeanID" + "=" 
                                                                + searchBeanID + "&page=summary");
    }

    return map;
  }

  /**
   * Method setPageInfo.
   * @param PageInfo pageInfo
   */
  public void setPageInfo(PageInfo pageInfo)
  {
    m_pageInfo = pageInfo;
  }
  
  /**
   * Method setPieChartBeans.
   * Sets the RAM, CPU, browser and OS chart beans
   * 
   * @param PageInfo pageInfo
   */
  public void setPieChartBeans(PageInfo pageInfo)
  {
    // The compliance chart is not published here; callers needing it must also call
    // setComplianceChartBean.
    setRamChartBean(pageInfo);
    setCpuChartBean(pageInfo);
    setBrowserChartBean(pageInfo);
    setOsChartBean(pageInfo);
  }
  
  /**
   * Method setRamChartBean.
   * @param PageInfo pageInfo
   */
  public void setRamChartBean(PageInfo pageInfo)
  {
    // Each setter publishes the bean currently in the field, so it must be called after
    // populateCharts to expose filled charts.
    pageInfo.getServletRequest().setAttribute("ramPieChart", m_ramBean);
  }
  
  /**
   * Method setCpuChartBean.
   * @param PageInfo pageInfo
   */
  public void setCpuChartBean(PageInfo pageInfo)
  {
    pageInfo.getServletRequest().setAttribute("cpuPieChart", m_cpuBean);
  }
  
  /**
   * Method setBrowserChartBean.
   * @param PageInfo pageInfo
   */
  public void setBrowserChartBean(PageInfo pageInfo)
  {
    pageInfo.getServletRequest().setAttribute("browserPieChart", m_browserBean);
  }
  
  /**
   * Method setOsChartBean.
   * @param PageInfo pageInfo
   */
  public void setOsChartBean(PageInfo pageInfo)
  {
    pageInfo.getServletRequest().setAttribute("osPieChart", m_osBean);
  }
  
  /**
   * Method setComplianceChartBean.
   * @param PageInfo pageInfo
   */
  public void setComplianceChartBean(PageInfo pageInfo)
  {
    // Request attribute name under which the page finds the compliance chart; it differs from the
    // other charts by its "compliance" prefix.
    pageInfo.getServletRequest().setAttribute("compliancePieChart", m_complianceBean);
  }
}
