/*
 * Holds the state behind an end-user response-time analysis page: filter strings, view-by and
 * browser/OS choice lists, a time range, and the summary, grouped or sample result tables with
 * their headers and messages. The constructor builds the choice lists, localized headers and
 * tooltips. parseInput copies request parameters into the fields, and generateSummaryData or
 * generateData then passes those fields to EUMAdvAnalyzeData to fill the tables and the
 * collection-time messages. A null axis selects grouped rows by the chosen view-by, and a non-null
 * axis selects individual samples. sort, gotoEvent and the paging getters then work on the table
 * built by the last generate call.
 */
package oracle.sysman.eml.webapp.eum.data;

import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.formsapp.FormsappUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.health.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.user.UserMntrMsg;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.FormattedNumberComparator;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class EUMAdvAnalyzeReportsUIData
{

  private static final Category m_log = Category.getInstance("console.apm.eum");

  /**
   * Rows per page that gotoEvent sets on tableData; also what getTableDataBlockSize reports when
   * no table exists yet.
   */
  public static final int BLOCK_SIZE = 25;

  private String              target;
  private String              type;
  private boolean             isFormType;
  private boolean             isDataAvailable;
  private String              ctxType;

  /**
   * Filter strings start empty, but parseInput overwrites them with raw request parameters, so
   * they become null when a parameter is absent.
   */
  private String              urls          = "";
  private String              visitors      = "";
  private String              domains       = "";
  private String              webservers    = "";
  private String              regions       = "";
  private String              searchString  = "";

  /**
   * Maps each grouped-view column key to "ascending", "descending" or "yes"; rebuilt by
   * generateDetailSortStates.
   */
  private DictionaryData         detailSortStates;
  /**
   * Holds grouped rows when axis is null and sample rows otherwise; generateSummaryData sets it to
   * null.
   */
  private GenDataObjectList      tableData;
  private GenDataObjectList      summaryTableData;
  /**
   * One format entry per sample column, built only in sample mode, so it may be null or stale in
   * grouped mode.
   */
  private GenDataObjectList      columnFormatsData;
  private ColumnInfo[]           summaryColumnHeaderData;

  /**
   * Each choice list element is a HashMap with "text", "value" and "selected" keys, where
   * "selected" is the string "true" or "false".
   */
  private ArrayList              viewByChoices;
  private ArrayList              viewBySampleChoices;
  private ArrayList              browserChoices;
  private ArrayList              browserOSChoices;

  private String              detailsAxisDisplay;
  private String              selectedViewBy;
  /**
   * Filled by getSqlList: each element is a two-element Object[] of a choice value and an Integer
   * 0 or 1.
   */
  private Object[]            selectedBrowsers;
  private Object[]		  selectedBrowserOSs;
  private String              isLargeMsg;
  /**
   * String flags the page reads directly: wasSearchRun is "true"/"false", showSamples is
   * "show"/"hide", and columnStatus names the current table layout.
   */
  private String              wasSearchRun  = "false";
  private String              columnStatus  = "summary";
  private String              showSamples   = "hide";
  /**
   * Null until the first sample request after a grouped request or construction; generateData then
   * fixes it and sampleBy, and resets it to null on the next grouped request.
   */
  private String              sampleHeader  = null;
  private String              sampleBy;

  /**
   * Null means grouped mode; parseInput trims it when present.
   */
  private String              axis;
  private String              axisValue; 
  

  private Timestamp           minCollTimeStamp;
  private Timestamp           maxCollTimeStamp;

  private String              dataStartTimeMsg;
  private String              dataEndTimeMsg;
  private String              noDataMsg;

  private Timestamp           startTime;
  private Timestamp           endTime;

  // number of searches performed
  private int                numSearchesRun = 0;

  /**
   * Row cap reported by the last data call; getIsLargeResultSet compares the table size against
   * it.
   */
  private int                maxRows;

  // tooltips for data columns and for axes
  private String urlTipMsg;
  private String visitorTipMsg;
  private String domainTipMsg;
  private String webServerTipMsg;
  private String regionTipMsg;


  private String urlHeader;


  /**
   * Rejects a null or empty target or type before anything else. The summary header array is built
   * once here and reused by every generateSummaryData call.
   */
  public EUMAdvAnalyzeReportsUIData(String inTarget, String inType, String inCtxType, PageInfo pageInfo)
     throws Exception
  {
    if (inTarget == null || inTarget.equals("") || inType == null || inType.equals("")) {
      throw new Exception("Invalid Arguments: target = " + inTarget + ", type = " + inType);
    }
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Creating EUMAdvAnalyzeReportsUIData object");
    }

    target = inTarget;
    type = inType;
    ctxType = inCtxType;
    // Decides the URL labels used throughout and whether sort shifts column indices in sample
    // mode.
    isFormType = FormsappUtil.isFormsEUM(pageInfo.getServletRequest(), target, type);
    summaryColumnHeaderData = generateColumnSummaryHeaderData(pageInfo);
    summaryTableData = new GenDataObjectList();
    summaryTableData.setColumnInfo(summaryColumnHeaderData);
    showSamples = "hide";

    ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest());

    // Choice values are the keys getChoiceText resolves back to display text; the web-server
    // choice uses the value "webcache".
    viewByChoices = new ArrayList();
    if (isFormType)
    {
      addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "FORM_URL"), "url");
    }
    else
    {
      addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "URL"), "url");
    }
    addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "DOMAIN"), "domain");
    addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "REGION"), "region");
    addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "VISITOR"), "visitor");
    addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "WEBSERVER"), "webcache");
    addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "BROWSER_SOFTWARE"), "browser");
    addChoice(viewByChoices, WebappStr.getMessage(pageInfo, "BROWSER_OS"), "browserOS");

    // Sample mode offers only URL, visitor, browser OS and browser software, with the same values
    // as the full list.
    viewBySampleChoices = new ArrayList();
    if (isFormType)
    {
      addChoice(viewBySampleChoices, WebappStr.getMessage(pageInfo, "FORM_URL"), "url");
    }
    else
    {
      addChoice(viewBySampleChoices, WebappStr.getMessage(pageInfo, "URL"), "url");
    }
    addChoice(viewBySampleChoices, WebappStr.getMessage(pageInfo, "VISITOR"), "visitor");
    addChoice(viewBySampleChoices, WebappStr.getMessage(pageInfo, "BROWSER_OS"), "browserOS");
    addChoice(viewBySampleChoices, WebappStr.getMessage(pageInfo, "BROWSER_SOFTWARE"), "browser");

    // Feed the browser choices with common browsers like  MSIE,Netscape,Mozilla
    browserChoices = new ArrayList();
    // The "others" entry is added last on purpose: getSqlList reads the last element as the
    // "others" switch.
    addChoice(browserChoices,"MSIE","MSIE");
    addChoice(browserChoices,"Netscape","Netscape");
    addChoice(browserChoices,"Mozilla","Mozilla");    
    addChoice(browserChoices,"Firefox","Firefox");
    addChoice(browserChoices,"Opera","Opera");
    addChoice(browserChoices,"Safari","Safari");
    addChoice(browserChoices,sdkBundle.getString("OTHERS"),"others");

    // Feed the browserOS choices with the most common browser OSs
    browserOSChoices = new ArrayList();
    // Same layout as the browser list, with "others" last for getSqlList.
    addChoice(browserOSChoices,"Windows","Windows");
    addChoice(browserOSChoices,"Linux","Linux");
    addChoice(browserOSChoices,"Mac","Mac");
    addChoice(browserOSChoices,"Sun","Sun");
    addChoice(browserOSChoices,sdkBundle.getString("OTHERS"),"others");

    // The same header chosen here also becomes the argument of the URL tooltip below.
    if (isFormType)
    {
      urlHeader = WebappStr.getMessage(pageInfo, "NUMBER_OF_FORMS_URLS_HDR");
    }
    else
    {
      urlHeader = WebappStr.getMessage(pageInfo, "NUMBER_OF_URLS_HDR");
    }

    // Initialize the tip messages
    Object urlMsg[] = { urlHeader };
    // Each tooltip is the LIST_OF message with the column label substituted as its single
    // argument.
    urlTipMsg = WebappStr.getMessage(pageInfo, "LIST_OF", urlMsg);

    Object visitorMsg[] = { WebappStr.getMessage(pageInfo, "VISITORS") };
    visitorTipMsg = WebappStr.getMessage(pageInfo, "LIST_OF", visitorMsg);

    Object domainMsg[] = { WebappStr.getMessage(pageInfo, "DOMAINS") };
    domainTipMsg = WebappStr.getMessage(pageInfo, "LIST_OF", domainMsg);

    Object webServerMsg[] = { WebappStr.getMessage(pageInfo, "WEBSERVERS") };
    webServerTipMsg = WebappStr.getMessage(pageInfo, "LIST_OF", webServerMsg);

    Object regionMsg[] = { WebappStr.getMessage(pageInfo, "REGIONS") };
    regionTipMsg = WebappStr.getMessage(pageInfo, "LIST_OF", regionMsg);
  }

  /**
   * Every new choice starts unselected; returns the result of List.add, which is true for an
   * ArrayList.
   */
  public static boolean addChoice(ArrayList list, String text, String value)
  {
    HashMap map = new HashMap(3);
    map.put("text", text);
    map.put("value", value);
    map.put("selected", String.valueOf(false));
    return list.add(map);
  }

  /**
   * Scans from the end and returns the text of the first match found, or null when no entry has
   * that value. value must be non-null, or equals throws. Example: "webcache" in viewByChoices
   * gives the WEBSERVER message.
   */
  public static String getChoiceText(ArrayList list, String value)
  {
    for (int i = list.size() - 1; i >= 0; --i)
    {
      HashMap map = (HashMap) list.get(i);
      if (value.equals(map.get("value")))
      {
        return (String) map.get("text");
      }
    }
    return null;
  }

  /**
   * Binds target and type as parameters 1 and 2 of the region query and wraps each row's first
   * column in a map with "text" and "selected" "false" but no "value" key. The finally block
   * closes connection, statement and result set even when the query throws, and the exception
   * still propagates. Returns an empty list when no regions exist.
   */
  public static ArrayList findRegions(PageInfo pageInfo, String target, String type)
     throws Exception
  {
    OracleCallableStatement stmt = null;
    ResultSet               result = null;
    OracleConnection        conn = null;
    ArrayList               regionList = new ArrayList();
    try
    {
      conn = HomeUtil.getConnection(pageInfo);
      stmt = (OracleCallableStatement)
            conn.prepareCall(EndUserSql.RETRIEVE_ALL_REGIONS_SQL);
      stmt.setString(1, target);
      stmt.setString(2, type);
      result = stmt.executeQuery();
      while (result.next())
      {
        String region = result.getString(1);
        HashMap map = new HashMap(2);
        map.put("text", region);
        map.put("selected", String.valueOf(false));
        regionList.add(map);
      }
    }
    finally
    {
      JDBCUtil.close(conn, stmt, result);
    }
    return regionList;
  }

  /**
   * Grouped mode (axis null) queries with "grouped" and sorts by average response time; sample
   * mode queries with "samples" and builds column formats. Both modes then record the collection
   * range, the row cap and the no-data text.
   */
  public void generateData(PageInfo pageInfo) throws Exception
  {
    ColumnInfo[] columnInfo;
    EUMAdvAnalyzeData data = new EUMAdvAnalyzeData();

    if (axis == null)
    {
      tableData = data.generateAnalyzeData(target, type, pageInfo,
                                                  urls, visitors, domains,
                                                  webservers, regions, "grouped",
                                                  selectedViewBy, selectedBrowsers,selectedBrowserOSs,
                                                  axis, axisValue,
                                                  searchString, startTime, endTime);
      columnStatus = "grouped";
      // Must run before getColumnHeaderData, which uses detailsAxisDisplay as the first column's
      // header.
      detailsAxisDisplay = getChoiceText(viewByChoices, selectedViewBy);
      columnInfo = getColumnHeaderData(pageInfo);
      // Index 2 in the sort-state keys is "avgRespTime", so the grouped table starts marked as
      // sorted descending on average response time.
      generateDetailSortStates(2, false);
      showSamples = "hide";
      sampleHeader = null;
    }
    else
    {
      tableData = data.generateAnalyzeData(target, type, pageInfo,
                                                  urls, visitors, domains,
                                                  webservers, regions, "samples",
                                                  selectedViewBy, selectedBrowsers,selectedBrowserOSs,
                                                  axis, axisValue,
                                                  searchString, startTime, endTime);
      // True only on the first sample request; later sample requests such as sorting or paging
      // keep the original header and sampleBy. Clearing searchString here affects later requests
      // only, because the query above already used it.
      if (sampleHeader == null)
      {
        searchString = "";
        sampleHeader = getChoiceText(viewByChoices, selectedViewBy);
        sampleBy = axisValue;
      }
      showSamples = "show";
      // The data layer decides which leading url/visitor columns exist. The header and format
      // builders below both branch on columnStatus, so it has to be set first.
      columnStatus = data.getColumnStatus();
      columnInfo = getSampleColumnHeaderData(pageInfo);
      // Also sets the table's initial sort state, so tableData must already be assigned.
      generateTableSampleColFormats();
    }
    numSearchesRun++;
    tableData.setColumnInfo(columnInfo);

    minCollTimeStamp = data.getMinCollectionTimestamp();
    maxCollTimeStamp = data.getMaxCollectionTimestamp();
    maxRows = data.getMaxRows();
    // The row cap becomes the single argument of the large-result message.
    String args[] = new String[1];
    args[0] = Integer.toString(maxRows);

    isLargeMsg = WebappStr.getMessage(pageInfo, "ANALYZE_SEARCH_MAX_ROWS_MSG", args);

    // Start and end messages are refreshed only when rows came back; otherwise the values from the
    // previous call remain.
    if (tableData.getLength() > 0)
    {
      dataStartTimeMsg =
              GenSvcUtil.getTimestampInTargetTZ(pageInfo.getServletRequest(), null, minCollTimeStamp);
      dataEndTimeMsg =
              GenSvcUtil.getTimestampInTargetTZ(pageInfo.getServletRequest(), null, maxCollTimeStamp);
    }

    // For a grouped region view, a second query checks whether any regions are defined so the
    // empty-table message can tell "no regions" apart from "no data". noDataMsg is set whether or
    // not rows were returned.
    if ((axis == null) && (selectedViewBy.equals("region")))
    {
      if (findRegions(pageInfo, target, type).size() == 0)
      {
        noDataMsg = WebappStr.getMessage(pageInfo, "NO_REGIONS_DEFINED");
      }
      else
      {
        noDataMsg = WebappStr.getMessage(pageInfo, "NO_END_USER_DATA");
      }
    }
    else
    {
      noDataMsg = WebappStr.getMessage(pageInfo, "NO_END_USER_DATA");
    }
  }

  /**
   * Summary mode: fills summaryTableData with a "summary" query and nulls tableData, so the paging
   * getters fall back to 0 and BLOCK_SIZE. It also marks that a search ran.
   */
  public void generateSummaryData(PageInfo pageInfo) throws Exception
  {
    EUMAdvAnalyzeData eumReportData = new EUMAdvAnalyzeData();
    summaryTableData =
                eumReportData.generateAnalyzeData(target, type, pageInfo,
                                                     urls, visitors, domains,
                                                     webservers, regions, "summary",
                                                     selectedViewBy, selectedBrowsers,selectedBrowserOSs,
                                                     axis, axisValue,
                                                     searchString, startTime, endTime);
    summaryTableData.setColumnInfo(summaryColumnHeaderData);
    columnStatus = "summary";
    showSamples = "hide";
    tableData = null;
    minCollTimeStamp = eumReportData.getMinCollectionTimestamp();
    maxCollTimeStamp = eumReportData.getMaxCollectionTimestamp();
    maxRows = eumReportData.getMaxRows();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("minCollTimeStamp = " + minCollTimeStamp + ", maxCollTimeStamp=" + 
                  maxCollTimeStamp);
    }
    wasSearchRun = String.valueOf(true);

    // Availability is decided by whether a minimum collection timestamp exists, not by the row
    // count.
    isDataAvailable = (minCollTimeStamp != null);

    if (isDataAvailable)
    {
      dataStartTimeMsg =
        GenSvcUtil.getTimestampInTargetTZ(pageInfo.getServletRequest(), null, minCollTimeStamp);
      dataEndTimeMsg = GenSvcUtil.getTimestampInTargetTZ(pageInfo.getServletRequest(), null, maxCollTimeStamp);
    }
    // In summary mode the empty-table text says no analysis was requested, because the detail
    // table is shown only after a grouped or sample request.
    noDataMsg = WebappStr.getMessage(pageInfo, "NO_ANALYSIS_REQUESTED");

    detailsAxisDisplay = WebappStr.getMessage(pageInfo, "ANALYSIS_AXIS_TXT");
  }

  /**
   * A request parameter may hold one String or a String[] for multi-select; both are normalized to
   * an array, and null is passed through. Any other type fails the String cast.
   */
  public static String[] getSelectedStrings(Object selection)
  {
    if (selection == null)
    {
      return null;
    }
    if (selection instanceof String[])
    {
      return (String[]) selection;
    }
    else
    {
      String[] arr = new String[1];
      arr[0] = (String) selection;
      return arr;
    }
  }

  /**
   * Converts a choice list, whose last element must be "others", into value/flag pairs. If
   * "others" is selected, the unselected named entries are returned, each flagged 1; otherwise the
   * selected ones are returned, each flagged 0. Example: MSIE and Others checked gives Safari,
   * Opera, Firefox, Mozilla and Netscape with 1; only MSIE checked gives [MSIE, 0]. The list must
   * be non-empty.
   */
  public static Object[] getSqlList(ArrayList list)
  {
    ArrayList outList = new ArrayList();
    int len = list.size();
    HashMap map = (HashMap) list.get(len-1);   
    boolean othersSelected = String.valueOf(true).equals(map.get("selected"));

    // The "selected" string to collect: "false" when others is on, "true" when it is off.
    String othersStr = String.valueOf(!othersSelected);
    Integer arrInt = new Integer(othersSelected?1:0);

    // Walks from the entry before "others" down to the first one, so output is in reverse list
    // order.
    for (int i = len - 2; i >= 0; --i)
    {
      map = (HashMap) list.get(i);
      if (othersStr.equals(map.get("selected")))
      {
        Object[] temparr = { map.get("value"), arrInt };
        outList.add(temparr);
      }
    }
    return outList.toArray();
  }

  public void parseInput(PageInfo pageInfo)
  {
    if (m_log.isDebugEnabled())
    {
      m_log.debug("parsing user input");
    }

    // Absent parameters come back as null, so searchString and selectedViewBy may be null
    // afterwards.
    HashMap queryParams = (HashMap) pageInfo.getQueryParams();
    searchString = (String) queryParams.get("searchString");
    selectedViewBy = (String) queryParams.get("viewBy");
    axis = (String) queryParams.get("axis");
    axisValue = (String) queryParams.get("axisValue");
    
    // On a sample request only axis and axisValue are read. The filters and browser selections
    // from the last grouped request stay in place and are reused by the sample query.
    if (axis != null)
    {
      axis = axis.trim();
      if (axisValue != null) {
        axisValue = axisValue.trim();
      }
    }
    else
    {
      urls = (String) queryParams.get("urls");
      visitors = (String) queryParams.get("visitors");
      domains = (String) queryParams.get("domains");
      webservers = (String) queryParams.get("webservers");
      regions = (String) queryParams.get("regions");

      String[] selectedBrowsersArr = getSelectedStrings(queryParams.get("browser"));
      String[] selectedBrowserOSsArr = getSelectedStrings(queryParams.get("browserOS"));
      // Updates the shared choice lists, which also drive the page's checkboxes, before turning
      // them into query lists.
      updateSelections(browserChoices, selectedBrowsersArr);
      updateSelections(browserOSChoices, selectedBrowserOSsArr);
      selectedBrowsers = getSqlList(browserChoices);
      selectedBrowserOSs = getSqlList(browserOSChoices);
    }
  }

  /**
   * Same as the three-argument form with non-forms URL labels.
   */
  public static String getAxisDisplayName(HttpServletRequest request, String axis)
  {
    return getAxisDisplayName(request, axis, false);
  }

  /**
   * Maps the plural axis names "urls", "webservers", "regions", "domains" and "visitors" to
   * localized labels, returns any other name unchanged, and returns null for null. These names
   * differ from the singular view-by values.
   */
  public static String getAxisDisplayName(HttpServletRequest request, String axis, boolean isForms)
  {
    if (axis == null)
    {
      return null;
    }
    else if (axis.equals("urls"))
    {
      if (isForms)
      {
        return WebappStr.getMessage(request, "NUMBER_OF_FORMS_URLS_HDR");
      }
      else
      {
        return WebappStr.getMessage(request, "NUMBER_OF_URLS_HDR");
      }
    }
    else if (axis.equals("webservers"))
    {
      return WebappStr.getMessage(request, "WEBSERVERS");
    }
    else if (axis.equals("regions"))
    {
      return WebappStr.getMessage(request, "REGIONS");
    }
    else if (axis.equals("domains"))
    {
      return WebappStr.getMessage(request, "DOMAINS");
    }
    else if (axis.equals("visitors"))
    {
      return WebappStr.getMessage(request, "VISITORS");
    }
    else
    {
      return axis;
    }
  }

  /**
   * Makes three passes: clear every flag while indexing entries by value, set "true" on entries
   * named in selected (unknown names are ignored), then set "false" on every entry still
   * unflagged. Example: {"MSIE", "Chrome"} marks MSIE true and the rest false. A null array leaves
   * all false.
   */
  private void updateSelections(ArrayList list, String[] selected)
  {
    int i;
    HashMap map = new HashMap();
    HashMap helperMap = new HashMap();
    for (i = list.size() - 1; i >= 0; --i)
    {
      map = (HashMap) list.get(i);
      map.remove("selected");
      helperMap.put(map.get("value"), map);
    }
    if (selected != null)
    {
      for (i = selected.length - 1; i >= 0; --i)
      {
        map = (HashMap) helperMap.get(selected[i]);
        if (map != null)
        {
          map.put("selected", String.valueOf(true));
        }
      }
    }
    for (i = list.size() - 1; i >= 0; --i)
    {
      map = (HashMap) list.get(i);
      if (map.get("selected") == null)
      {
        map.put("selected", String.valueOf(false));
      }
    }
  }

  public GenDataObjectList getTableData()
  {
    return tableData;
  }

  /**
   * Total row count of the current table, or 0 when no grouped or sample table exists.
   */
  public int getTableDataSize()
  {
    if (tableData != null)
    {
      return tableData.getMax();
    }

    return 0;
  }

  /**
   * Converts the table's 0-based start into a 1-based position for display; 0 means no table.
   */
  public int getTableDataCurPos()
  {

    if (tableData != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Get start: " + (tableData.getStart() + 1));
      }
      return tableData.getStart() + 1;
    }

    return 0;
  }

  /**
   * Key order has to match the column order built by getColumnHeaderData, since sort passes a
   * column index here. Example: (2, false) marks avgRespTime "descending" and all others "yes"; an
   * index outside 0 to 10 leaves every key "yes".
   */
  public void generateDetailSortStates(int sortedColumnIndex, boolean ascending)
  {
    final String[] keys =
             { "itemName", "samples", "avgRespTime", "maxRespTime", "stdDev",
               "avgSrvRespTime", "maxSrvRespTime", "stdDevSrvTime",
               "avgDBRespTime", "maxDBRespTime", "stdDevDBTime" }; 

    String sortState;
    detailSortStates = new DictionaryData();
    for (int i = 0; i < keys.length; ++i)
    {
      if (i == sortedColumnIndex)
      {
        sortState = ascending ? "ascending" :
                                "descending";
      }
      else
      {
        sortState = "yes";
      }
      detailSortStates.put(keys[i], sortState);
    }
  }

  public DictionaryData getDetailSortStates()
  {
    return detailSortStates;
  }

  public DataObjectList getReportTableColHeaders()
  {
    if (m_log.isDebugEnabled())
    {
       m_log.debug("Inside getReportTableColHeaders");
    }
    if (tableData != null)
    {
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Column Length = " + tableData.getLength());
      }
      return tableData.getColumnData();
    }
    return null;
  }

  /**
   * Array size is 6 plus the leading columns: 8 for "both" (url and visitor), 7 for "visitor" or
   * "url", 6 otherwise. The order must stay in step with generateTableSampleColFormats.
   */
  private ColumnInfo[] getSampleColumnHeaderData(PageInfo pageInfo)
  {
    int colIdx = 0;
    ColumnInfo[] columnInfo = null;
    String colHdr;

    ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(), pageInfo.getServletRequest());

    if (columnStatus.equals("both"))
    {
       columnInfo = new ColumnInfo[8];
       if (isFormType)
       {
         colHdr = WebappStr.getMessage(pageInfo.getServletRequest(), "FORM_URL");
       }
       else
       {
         colHdr = WebappStr.getMessage(pageInfo.getServletRequest(), "URL");
       }
      columnInfo[colIdx++] =
              new ColumnInfo(colHdr, new NamedStringComparator("url"), true);
      columnInfo[colIdx++] = new ColumnInfo(rb.getString("VISITOR_COL"),
                                            new NamedStringComparator("visitor"),
                                            true);
    }
    else if (columnStatus.equals("visitor"))
    {
      columnInfo = new ColumnInfo[7];
      columnInfo[colIdx++] = new ColumnInfo(rb.getString("VISITOR_COL"),
                                            new NamedStringComparator("visitor"),
                                            true);
    }
    else if (columnStatus.equals("url"))
    {
      columnInfo = new ColumnInfo[7];
      if (isFormType)
      {
        colHdr = WebappStr.getMessage(pageInfo.getServletRequest(), "FORM_URL");
      }
      else
      {
        colHdr = WebappStr.getMessage(pageInfo.getServletRequest(), "URL");
      }
      columnInfo[colIdx++] =
              new ColumnInfo(colHdr, new NamedStringComparator("url"), true);
    }
    else
    {
      columnInfo = new ColumnInfo[6];
    }
    // The six trailing columns every layout shares begin here, starting with the access time that
    // the format builder sorts on.
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("TIME_ACCESSED_COL"),
                               new FormattedTimestampComparator(
                                     pageInfo.getServletContext(), pageInfo.getServletRequest(),
                                 "analyze_collection_timestamp"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("RESPONSE_TIME_TEXT"),
                                          new FormattedNumberComparator("avgRespTime"),
                                          false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("SERVER_RESP_TEXT"),
                               new FormattedNumberComparator("avgSrvRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("DATABASE_RESP_TEXT"),
                               new FormattedNumberComparator("avgDBRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("OS_COL"),
                                          new NamedStringComparator("browserOS"), true);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("BROWSER_COL"),
                                          new NamedStringComparator("browser"), true);
     return columnInfo;
   }

   /**
    * Eleven sortable columns whose order matches the keys in generateDetailSortStates. Text
    * columns default to ascending, numeric ones to descending.
    */
   private ColumnInfo[] getColumnHeaderData(PageInfo pageInfo)
   {
    ColumnInfo[] columnInfo = new ColumnInfo[11];

    int colIdx = 0;
    columnInfo[colIdx++] = new ColumnInfo(detailsAxisDisplay,
             new NamedStringComparator("itemName"), true);

    ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(), pageInfo.getServletRequest());
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_HITS_COL"),
             new NamedIntValueComparator("samples"), false);

    columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_AVG_COL"),
             new FormattedNumberComparator("avgRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_RESPONSE_TEXT"),
             new FormattedNumberComparator("maxRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("STD_DEV_RESP_TXT"),
             new FormattedNumberComparator("stdDev"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_SERVER_RESP_TEXT"),
             new FormattedNumberComparator("avgSrvRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_SERVER_RESP_TEXT"),
             new FormattedNumberComparator("maxSrvRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_SERVER_RESP_TEXT"),
             new FormattedNumberComparator("stdDevSrvTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_DATABASE_RESP_TEXT"),
             new FormattedNumberComparator("avgDBRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_DATABASE_RESP_TEXT"),
             new FormattedNumberComparator("maxDBRespTime"), false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_DATABASE_RESP_TEXT"),
             new FormattedNumberComparator("stdDevDBTime"), false);

    return columnInfo;
  }

 
  /**
   * Same ten metric headers as the grouped table minus the item column, with null comparators
   * because the summary row is not sorted.
   */
  private ColumnInfo[] generateColumnSummaryHeaderData(PageInfo pageInfo)
  {
    ColumnInfo[] columnInfo = new ColumnInfo[10];

    int colIdx=0;
    ResourceBundle rb = NLSUtil.getBundle(UserMntrMsg.class.getName(), pageInfo.getServletRequest());
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_HITS_COL"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("OVERALL_AVG_COL"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_RESPONSE_TEXT"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("STD_DEV_RESP_TXT"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_SERVER_RESP_TEXT"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_SERVER_RESP_TEXT"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_SERVER_RESP_TEXT"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("AVG_DATABASE_RESP_TEXT"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("MAX_DATABASE_RESP_TEXT"), null, false);
    columnInfo[colIdx++] = new ColumnInfo(rb.getString("STDDEV_DATABASE_RESP_TEXT"), null, false);

    return columnInfo;
  }

  /**
   * Builds one format per sample column, parallel to getSampleColumnHeaderData. The initial
   * descending sort is on the access-time column, whose index equals the number of leading
   * columns: 2 for "both", 1 for "visitor" or "url", 0 otherwise.
   */
  private void generateTableSampleColFormats()
  {
    DictionaryData column;
    columnFormatsData = new GenDataObjectList(false);
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Generating Sample Column Formats");     
    }
    if (columnStatus.equals("both"))
    {
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      columnFormatsData.addItem(column);
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      columnFormatsData.addItem(column);

      tableData.setSortState(2, false);
    }
    else if (columnStatus.equals("visitor"))
    {
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      columnFormatsData.addItem(column);

      tableData.setSortState(1, false);
    }
    else if (columnStatus.equals("url"))
    {
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      columnFormatsData.addItem(column);

      tableData.setSortState(1, false);
    }
    else
    {
      tableData.setSortState(0, false);
    }

    // Trailing formats: access time as text, three response times as numbers, then OS and browser
    // as text.
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormatsData.addItem(column);
  
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    columnFormatsData.addItem(column);
  }

  public DataObjectList getSummaryResultsHeaders()
  {
    if (summaryTableData != null)
    {
      return summaryTableData.getColumnData();
    }
    return null;
  }
  
  public GenDataObjectList getSummaryTableData()
  {
    return summaryTableData;
  }
  
  public DataObjectList getReportTableColFormats()
  {
    return columnFormatsData;
  }

  /**
   * valueStr is a 1-based row number, and an unparsable value means row 1. Example: "26" sets
   * start 25, the first row of the second 25-row block. Enables piece-by-piece paging on the
   * table.
   */
  public void gotoEvent(String valueStr)
  {
    int start;
    try
    {
      start = Integer.parseInt(valueStr);
    }
    catch (NumberFormatException e)
    {
      start = 1;
    }
    setTableStartPos(start-1);
    tableData.setBlockSize(BLOCK_SIZE);
    tableData.setPieceMeal(true);
  }

  /**
   * An unparsable index becomes -1. The direction comes from getIsAscendingRequired, and only the
   * grouped view records the new state in detailSortStates.
   */
  public void sort(String colIndexStr, String currSortState)
  {
    int colIndex;
    try{
      colIndex = Integer.parseInt(colIndexStr);
    }
    catch (Exception e)
    {
      colIndex = -1;
    }
    if (tableData == null)
    {
      return;
    }

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Column Index " + colIndex + " , currSortState = " + currSortState);
    }

    boolean ascending = getIsAscendingRequired(colIndex, currSortState);

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Is ascending = " + ascending);
    }

    // Checking axis first keeps columnFormatsData, which is built only in sample mode, from being
    // read in grouped mode. Example: in "both" layout there are 8 formats, so indices 5 to 7
    // become 6 to 8.
    if (axis != null && !isFormType && colIndex >= columnFormatsData.getLength() - 3)
      ++colIndex;

    tableData.sort(colIndex, ascending);

    if (axis == null)
    {
      generateDetailSortStates(colIndex, ascending);
    }
  }

  /**
   * With no current state, the column's default direction from its ColumnInfo is used; an
   * out-of-range index falls through to true. Otherwise the state toggles: "ascending" gives false
   * and any other value gives true.
   */
  public boolean getIsAscendingRequired(int colIndex, String currSortState)
  {
    if ((currSortState == null) || (currSortState.equals("")))
    {
      ColumnInfo[] info = tableData.getColumnInfo();
      if (colIndex >= 0 && colIndex < info.length)
        return info[colIndex].ascending;
    }
    if ("ascending".equals(currSortState))
    {
      return false;
    }
    else {
      return true;
    }
  }
  
  /**
   * start is 0-based and is ignored when no table exists.
   */
  public void setTableStartPos(int start)
  {
    if (tableData != null){
      if (m_log.isDebugEnabled())
      {
        m_log.debug("start: " + start);
      }
      tableData.setStart(start);
    }
  }
  
  public int getTableDataBlockSize()
  {
    if (tableData != null)
    {
      return tableData.getBlockSize();
    }
    return BLOCK_SIZE;
  }

  /**
   * Example: with maxRows 1000, a table of exactly 1000 rows counts as "large", since reaching the
   * cap suggests rows were cut off.
   */
  public String getIsLargeResultSet()
  {
    if ((tableData != null) && (tableData.getMax() >= maxRows))
    {
      return "large";
    }
    return "notLarge";
  }

  public String getLargeResultSetMsg()
  {
    if ((tableData != null) && (tableData.getMax() >= maxRows))
    {
      return isLargeMsg;
    }
    return "";
  }

  public String getDataStartTimeMsg()
  {
    return dataStartTimeMsg;
  }
  
  public String getDataEndTimeMsg()
  {
    return dataEndTimeMsg;
  }
  
  public String getNoDataMsg()
  {
    return noDataMsg;
  }

  public String getWasSearchRun(){
    return wasSearchRun;
  }

  public String getWebservers()
  {
    return webservers;
  }

  public String getRegions()
  {
    return regions;
  }

  public String getUrls()
  {
    return urls;
  }

  public String getVisitors()
  {
    return visitors;
  }

  public String getSearchString()
  {
    return searchString;
  }

  public void setSearchString(String in_str)
  {
    searchString = in_str;
  }

  public String getSelectedViewBy()
  {
    return selectedViewBy;
  }

  public String getDetailsAxisDisplay()
  {
    return detailsAxisDisplay;
  }

  public ArrayList getViewByChoices()
  {
    return viewByChoices;
  }

  public ArrayList getViewBySampleChoices()
  {
    return viewBySampleChoices;
  }

  public boolean getIsFormType()
  {
    return isFormType;
  }

  public boolean getIsDataAvailable()
  {
    return isDataAvailable;
  }

  public ArrayList getBrowserChoices()
  {
    return browserChoices;
  }

  public ArrayList getBrowserOSChoices()
  {
    return browserOSChoices;
  }

  public String getColumnStatus()
  {
    return columnStatus;
  }

  public String getShowSamples()
  {
    return showSamples;
  }

  public String getAxis()
  {
    return axis;
  }

  public void setAxis(String in_axis)
  {
    axis = in_axis;
  }

  public String getAxisValue()
  {
    return axisValue;
  }
  
  public String getSampleHeader()
  {
    return sampleHeader;
  }

  public String getSampleBy()
  {
    return sampleBy;
  }

  public String getTargetName()
  {
    return target;
  }

  public String getTargetType()
  {
    return type;
  }

  /**
   * Returned as a string for the page to read directly.
   */
  public String getNumSearchesRun()
  {
    return Integer.toString(numSearchesRun);
  }

  public String getDomains()
  {
    return domains;
  }

  /**
   * A null context leaves the previous range in place. Otherwise the start and end dates become
   * the timestamps passed to every later data query.
   */
  public void setTimeContext(CustomTimeContext context)
  {
    if (context == null) return;

    startTime = new Timestamp(context.getStartDate().getTime());
    endTime = new Timestamp(context.getEndDate().getTime());
  }
  
  public String getUrlTipMsg()
  {
    return urlTipMsg;
  }

  public String getVisitorTipMsg()
  {
    return visitorTipMsg;
  }

  public String getDomainTipMsg()
  {
    return domainTipMsg;
  }

  public String getWebServerTipMsg()
  {
    return webServerTipMsg;
  }

  public String getRegionTipMsg()
  {
    return regionTipMsg;
  }

  public String getUrlHeader()
  {
    return urlHeader;
  }
}
