/*
 * Builds everything a page needs to show how one URL's average response time splits across
 * servlet, JSP, EJB, JDBC and other work, including a summary bar chart, a per-component details
 * table with stacked "cigar" bars and, in JDBC mode, a connections table. The constructor runs
 * every step in a fixed order, and the page reads the results through the getters. Per-session
 * state lives in a PageSettings object: sort columns and directions, the paging position, the
 * sorted connection list and the selected connections. It is read from CacheHelper at the start
 * and written back at the end. In JDBC mode the connections table is prepared first, because its
 * selection decides which SQL statements the details table shows.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.layout.CellFormatBean;
import oracle.cabo.ui.beans.layout.RowLayoutBean;
import oracle.cabo.ui.beans.layout.SpacerBean;
import oracle.cabo.ui.beans.layout.TableLayoutBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.chart.ChartColorTable;
import oracle.sysman.emSDK.chart.ChartExternalLegend;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * WebappURLPerfListData prepares data for the webappURLPerf page. The data is
 * directly stored into instance variables of the class and accessed via
 * getters. The following information is prepared in this class:
 * <p>
 * <ul>
 * <li>Page header
 * <li>Links: correlate, call stack, servlet details, jsp details, jdbc details,
 * ejb details.
 * <li>Labels: servlet, jsp, jdbc, ejb, other
 * <li>Chips: servlet, jsp, jdbc, ejb, other
 * <li>URL response bar data source
 * <li>URL response bar image map
 * <li>URL response bar legend
 * <li>Component table info (see below)
 * </ul>
 * <p>
 * The Component table is a two-dimensional grid of cells. Each row is bound to
 * a DictionaryData object that stores all data for that row, including cell
 * values and cigar image maps.
 * <p>
 * The above information in this class is prepared when the object is
 * constructed. Any errors lead to throwing of an exception.
 */
public class WebappURLPerfListData implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappURLPerfListData.class);
  
  /**
   * State kept between requests through CacheHelper. getCachedPageSettings reuses a cached
   * instance only while its detailBy, timeContextId and url still match the current request.
   * Otherwise it starts from a fresh instance, so sorting, paging and selection never carry over
   * to a different URL, mode or time context.
   */
  class PageSettings
  {
    /**
     * These three fields identify the request the settings belong to, and each is compared with
     * string equals in getCachedPageSettings.
     */
    String            timeContextId;
    String            url;
    String            detailBy;
    /**
     * detailsValue is the 1-based index of the first details row shown, and detailsSize is the
     * page length. A null detailsValue makes handleNavigationEventIfAny start again at the first
     * page. getSelectedConnections relies on this to reset paging after a new connection
     * selection.
     */
    Integer           detailsValue;
    Integer           detailsSize;
    /**
     * An index into detailsColumnInfo, paired with the sort direction. Both are written by
     * setDetailsTableSortState on every request that builds the details table.
     */
    Integer           detailsSortIndex;
    Boolean           detailsSortAsc;
    
    /**
     * The JDBC connections for the URL, in the current sort order. fetchSortedConnections reuses
     * this list and re-sorts it only on a connections-table sort event. getSelectedConnections
     * maps form row indices onto positions in this list.
     */
    ArrayList         sortedConnections;
    Integer           connSortIndex;
    Boolean           connSortAsc;
    /**
     * The connections currently selected in the connections table.
     * filterStatementsBySelectedConnections keeps only SQL statements that belong to one of them,
     * so an empty list shows no statements.
     */
    ArrayList         connSelectionList;    
  }
  
  private PageSettings pageSettings;
  
  /**
   * The steps must stay in this order. detailBy is needed by the cache identity check and by every
   * later step. The links must exist before the summary chart, because the chart's image map
   * copies the link fields. setCachedPageSettings comes last so that sort, paging and selection
   * changes made while building the tables are saved. A true refresh discards any cached settings.
   */
  public WebappURLPerfListData(PageInfo pageInfo,
                               WebappJ2eeUrl urlObject,
                               WebappTimeContext timeContext,
                               boolean refresh) throws IOException, ServletException
  {
    _pageInfo = pageInfo;
    _urlObject = urlObject;    
    
    Map properties = pageInfo.getQueryParams();
    // The page recognises "servlet", "jsp", "ejb", "jdbc" and "$ALL$" here, and getPageHeader also
    // accepts "jdbcConn". When the parameter is missing the page opens in JDBC mode.
    detailBy = (String) properties.get("detailBy");
    if (detailBy == null)
    {
      detailBy = "jdbc";
    }
    
    // The constructor has already defaulted detailBy, so the static header lookup never receives
    // null from here.
    pageHeader = getPageHeader(pageInfo,detailBy);
        
    // Cigar and table state are cached in the session.
    getCachedPageSettings(pageInfo, urlObject, timeContext, refresh);
    
    prepareComponentChoices(pageInfo);
    prepareLinks(pageInfo, urlObject);
    prepareURLSummaryChart(pageInfo, urlObject);

    prepareDataForAllTables(pageInfo,urlObject,timeContext);
    setCachedPageSettings(pageInfo,urlObject);
  }
  
  /**
   * Fills the pageSettings field. A cached object is looked up only when a URL object exists. It
   * is dropped when refresh is true or when its mode, time context id or URL differs from the
   * current request. Whenever nothing is left, a fresh object is stamped with the current
   * identity, and its url stays null if there is no URL object.
   */
  private void getCachedPageSettings(PageInfo pageInfo, WebappJ2eeUrl url, 
                                      WebappTimeContext timeContext, 
                                      boolean refresh)
   {
     if (url != null)
       pageSettings = (PageSettings) CacheHelper.getCachedObject(pageInfo.getServletContext(),
                                                                 pageInfo.getServletRequest(),
                                                                 getCachedPageSettingsKey());
     if (refresh)
       pageSettings = null;
     
     if (pageSettings != null)
     {
        // The comparison calls url.getURL() without a null check. That only runs when a cached
        // object was found, and the lookup itself runs only when url is not null.
        if (!pageSettings.detailBy.equals(detailBy)
            || !pageSettings.timeContextId.equals(timeContext.getId())
            || !pageSettings.url.equals(url.getURL()))
          pageSettings = null;
      }
      
      if (pageSettings == null)
      {
        pageSettings = new PageSettings();
        pageSettings.timeContextId = timeContext.getId();
        pageSettings.detailBy = detailBy;
        if (url != null)
          pageSettings.url = url.getURL();
      }
 
   }
 
   /**
    * The key is the PageSettings class name, so every URL and mode shares one cache slot. A visit
    * to another URL or mode replaces the entry, and the identity check keeps a stale entry from
    * being reused.
    */
   private String getCachedPageSettingsKey()
   {
     return PageSettings.class.getName();
   }
 
   /**
    * Nothing is cached when there is no URL object. Otherwise the entry expires after 60 * 5 *
    * 1000 = 300000 ms.
    */
   private void setCachedPageSettings(PageInfo pageInfo, WebappJ2eeUrl url)
   {
     if (url == null)
       return;
       
     CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                 pageInfo.getServletRequest(),
                                 getCachedPageSettingsKey(), 
                                 pageSettings, 
                                 60 * 5 * 1000);  // cache for 5 min
   }
   
  /**
   * Maps the mode to the localised page header. "jdbc" and "jdbcConn" share the JDBC header, and
   * any other value, including "$ALL$", falls through to the all-components header. detailBy must
   * not be null, because equals is called on it.
   */
  public static String getPageHeader(PageInfo pageInfo, String detailBy)
  {
     
    if (detailBy.equals("servlet"))
    {
      return WebappStr.getMessage(pageInfo, "SERVLET_INVOCATIONS_HDR");
    }
    else if (detailBy.equals("jsp"))
    {    
      return WebappStr.getMessage(pageInfo, "JSP_INVOCATIONS_HDR");
    }
    else if (detailBy.equals("ejb"))
    {
      return WebappStr.getMessage(pageInfo, "EJB_INVOCATIONS_HDR");
    }
    else if (detailBy.equals("jdbc") || detailBy.equals("jdbcConn"))
    {
      return WebappStr.getMessage(pageInfo, "JDBC_INVOCATIONS_HDR");
    }
    else
    {
      return WebappStr.getMessage(pageInfo, "URL_ALLCOMP_PERF_HDR");
    }
  }  
  
  /**
   * The order of this array sets the index of each entry in the component choice list. The extra
   * "$ALL$" entry added after the loop takes index 4.
   */
  private String[] componentTypes = {"servlet", "jsp", "jdbc", "ejb"};
  private PageInfo _pageInfo;

  // INSTANCE VARIABLES
  private WebappJ2eeUrl _urlObject;
  private String detailBy;
  private ListDataObjectList timeSliceChoiceData;
  private ListDataObjectList componentChoiceData;
  private int componentChoiceSelection;
  
  private String pageHeader;

  private String correlateLink;  
  private String processingDetailsLink;  
  private String servletDetailsLink;
  private String jspDetailsLink;
  private String jdbcDetailsLink;
  private String ejbDetailsLink;

  private String servletLabel;
  private String jspLabel;
  private String jdbcLabel;
  private String ejbLabel;
  private String otherLabel;
  
  private String servletChip;
  private String jspChip;
  private String jdbcChip;
  private String ejbChip;
  private String otherChip;

  private SimpleChartDataSource urlResponseBarDataSource;
  private EmChartImageMapDataSource urlResponseBarImageMap;
  private UINode barChartLegend;
  private UINode cigarComponent;  
  
  private TableLayoutBean summarySection;
  private Boolean          haveSummary;
  
  private TableLayoutBean connectionsSummarySection;
  private Boolean          haveConnectionsSummary;  

  private GenDataObjectList detailsTableData;
  private DictionaryData detailsTableInfo;
  private GenDataObjectList columnFormatsData;
  private UINode    detailsTableLegend;
  
  private String    detailsHeader;
  
  private GenDataObjectList connectionsTableData;
  private DictionaryData connectionsTableInfo;
  private GenDataObjectList connectionsColumnFormatsData;
  private String    connectionsHeader;  

  private Boolean       isJdbcDetailBy;
  private Boolean       showCalloutDetails;
  private Boolean       showSqlDetailsLink;

  private int detailsTableValue;
  private int detailsTableMaxValue;
  private final int detailsTableBlockSize = 25;
  private ColumnInfo[] detailsColumnInfo;

  private int connTableValue;
  private int connTableMaxValue;
  private final int connTableBlockSize = 10;
  private ColumnInfo[] connColumnInfo;

  private Boolean           showMaxRowsMessage = Boolean.FALSE;
  private String            maxRowsMessage;

  // STATIC FINAL VARIABLES
  private static final int NUM_COMPONENTS    = 5;

  /**
   * Column positions in the one-row summary bar chart. EJB comes before JDBC here, and the label
   * arrays, image map items and colour chips in prepareURLSummaryChart follow the same order.
   */
  private static final int SERVLET_IDX       = 0;
  private static final int JSP_IDX           = 1;
  private static final int EJB_IDX           = 2;
  private static final int JDBC_IDX          = 3;
  private static final int OTHER_IDX         = 4;

  /**
   * A public key name, exposed as a constant for other code.
   */
  public  static final String URL_PERF_DETAILS_DATA = "urlPerfDetailsData";
  
  /**
   * Segment positions in each stacked cigar row. They follow the column order built by
   * prepareCigarColumns and the slots filled by prepareRowCigarData: servlet, JSP, EJB, SQL
   * statement, JDBC connection, then callout time.
   */
  private static final int SERVLET_CIGAR_IDX         = 0;
  private static final int JSP_CIGAR_IDX             = 1;
  private static final int EJB_CIGAR_IDX             = 2;
  private static final int SQL_CIGAR_IDX             = 3;
  private static final int JDBC_CONN_CIGAR_IDX       = 4;
  private static final int SUBCOMPONENT_CIGAR_IDX    = 5;  
  
  /**
   * Keys under which each table row's DictionaryData stores its cell values. Both the details and
   * connections tables use them through prepareRowDescriptiveData and prepareRowNumericData.
   */
  private static final String ITEM_NAME           = "itemName";
  private static final String ITEM_DATA_SOURCE    = "itemDataSource";
  private static final String SHORT_ITEM_DATA_SOURCE    = "shortItemDataSource";
  private static final String ITEM_DESC           = "itemDesc";
  private static final String ITEM_DEST           = "itemDest";  
  private static final String ITEM_TYPE           = "itemType";  
  private static final String RANK                = "rank";
  protected static final String INVOCATIONS       = "invocations";
  protected static final String TOTAL_TIME        = "totalTime";
  protected static final String EXCLUSIVE_TIME    = "exclusiveTime";
  
  protected static final String CALLOUT_TIME   = "calloutTime";
  protected static final String CIGAR             = "cigar";  
  private static final String DETAILS_TABLE_ID    = "detailsTableId";
  private static final String DETAILS_DESC        = "detailsDesc";
  private static final String DETAILS_DEST        = "detailsDest";
  /**
   * A position in detailsColumnInfo. In the JDBC layout, index 3 is the request-percent column. In
   * the other layout it is the average-invocations column.
   */
  private static final int DEFAULT_DETAILS_TABLE_SORT_IDX = 3;
  
  protected static final String DB_CONNECT_STRING = "ConnStr";
  private static final String SCHEMA              = "schema";  
  private static final String CONNECTIONS_TABLE_DATA    = "connectionsTableData";
  private static final String CONNECTIONS_TABLE_ID    = "connectionsTableId";
  /**
   * A position in connColumnInfo, which is the request-percent column. Connections are ordered by
   * it until the user sorts another way.
   */
  private static final int DEFAULT_CONNECTIONS_TABLE_SORT_IDX = 2;
  
  /**
   * Builds the choice list of component types followed by an "all" entry, and records which entry
   * matches the current mode. When detailBy matches no entry, as with "jdbcConn",
   * componentChoiceSelection keeps its default of 0.
   */
  private void prepareComponentChoices(PageInfo pageInfo)
  {
    componentChoiceData = new ListDataObjectList();
    int i=0;
    for (i=0; i<componentTypes.length; i++)
    {
      String type = componentTypes[i];
      WebappUtil.addChoiceItem(componentChoiceData,
                                WebappJ2eeUrlComponent.getPluralTypeString(pageInfo, type),
                                type);
      if (type.equals(detailBy))
        componentChoiceSelection = i;
    }
    
    //All option
    WebappUtil.addChoiceItem(componentChoiceData,
                              WebappStr.getMessage(pageInfo,"ALL"),
                              "$ALL$");
    // After the loop, i equals componentTypes.length, which is 4. That is the position of the
    // "$ALL$" item just added.
    if ("$ALL$".equals(detailBy))
      componentChoiceSelection = i;
    
  }
  
  /**
   * One params map is reused for every link, and each put replaces the previous detailBy. Each
   * link is built into a String before the next put, so every link carries its own mode. A
   * per-type link is created only when that type's average time is above zero. The others stay
   * null, and those bar segments are then not clickable.
   */
  private void prepareLinks(PageInfo pageInfo, WebappJ2eeUrl url) throws ServletException
  {
    HashMap params = new HashMap();
    // The call-stack link carries only the url query parameter of the current request, with no
    // detailBy.
    params.put("url", pageInfo.getQueryParams().get("url"));
    processingDetailsLink = HomeUtil.getPageLink("webapp/webappURLCallStack", pageInfo, params);
    
    if (url != null)
    {
      if (url.getAvgServletTime() > 0)
      {
        params.put("detailBy", "servlet");
        servletDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
      if (url.getAvgJSPTime() > 0)
      {      
        params.put("detailBy", "jsp");
        jspDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
      if (url.getAvgJDBCTime() > 0)
      {      
        params.put("detailBy", "jdbc");
        jdbcDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
      if (url.getAvgEJBTime() > 0)
      {
        params.put("detailBy", "ejb");
        ejbDetailsLink = HomeUtil.getPageLink(pageInfo.getFileName(), pageInfo, params);
      }
    }
  }

  /**
   * Fills a one-row, six-column data source with the URL's average times at the *_IDX positions,
   * or with zeros when there is no URL object. Column 5 holds a single-space string. The method
   * then builds a matching image map, where each item's text is a label plus the formatted average
   * and its link is the one from prepareLinks. It also sets the colour chips and an external
   * legend.
   */
  private void prepareURLSummaryChart(PageInfo pageInfo, WebappJ2eeUrl url)
  {
    Object[][] barRow = new Object[1][6];
    if (url != null)
    {
      barRow[0][SERVLET_IDX] = new Double(url.getAvgServletTime());
      barRow[0][JSP_IDX] = new Double(url.getAvgJSPTime());
      barRow[0][EJB_IDX] = new Double(url.getAvgEJBTime());
      barRow[0][JDBC_IDX] = new Double(url.getAvgJDBCTime());
      barRow[0][OTHER_IDX] = new Double(url.getAvgOtherTime());
      barRow[0][5] = " ";
    }
    else
    {
      barRow[0][SERVLET_IDX] = new Double(0.0d);
      barRow[0][JSP_IDX] = new Double(0.0d);
      barRow[0][EJB_IDX] = new Double(0.0d);
      barRow[0][JDBC_IDX] = new Double(0.0d);
      barRow[0][OTHER_IDX] = new Double(0.0d);
      barRow[0][5] = " ";
    }
    
    servletLabel = WebappStr.getMessage(pageInfo, "AVG_SERVLET");
    jspLabel = WebappStr.getMessage(pageInfo, "AVG_JSP");
    ejbLabel = WebappStr.getMessage(pageInfo, "AVG_EJB");
    jdbcLabel = WebappStr.getMessage(pageInfo, "AVG_JDBC");
    otherLabel = WebappStr.getMessage(pageInfo, "AVG_DISPATCH_TIME");
    
    // The image map items below must stay in the same order as the barRow columns, so that each
    // tooltip and link lands on its own segment.
    urlResponseBarDataSource = new SimpleChartDataSource(barRow);
    
    // Prepare image map descriptors; the "other" entry is not a link.
    EmChartImageMapItem[][] barIm = {{
       new EmChartImageMapItem(servletLabel + " " + getAvgServletTime(), servletDetailsLink),
       new EmChartImageMapItem(jspLabel + " " + getAvgJspTime(), jspDetailsLink),
       new EmChartImageMapItem(ejbLabel + " " + getAvgEjbTime(), ejbDetailsLink),
       new EmChartImageMapItem(jdbcLabel + " " + getAvgJdbcTime(), jdbcDetailsLink),
       new EmChartImageMapItem(otherLabel + " " + getAvgOtherTime(), null)
    }};
    urlResponseBarImageMap = new EmChartImageMapDataSource(barIm);
    
    // The chips come from the default chart colour table, using positions 0 to 4 in servlet, JSP,
    // EJB, JDBC, other order.
    ChartColorTable colors = ChartColorTable.getDefault();
    servletChip = colors.getColorChip(0);
    jspChip = colors.getColorChip(1);
    ejbChip = colors.getColorChip(2);
    jdbcChip = colors.getColorChip(3);
    otherChip = colors.getColorChip(4);
  
    // The legend takes its colours from a separate custom palette. That palette needs at least
    // five entries, because the loop indexes it once per label.
    String[] colorChips = Webapp.getCustomColorPalette(16399);
    String[] cols = {servletLabel, jspLabel, ejbLabel, jdbcLabel, otherLabel};    
    ArrayList legendEntries = new ArrayList();    
    for (int i=0; i<cols.length; i++)
      legendEntries.add(new ChartLegendEntry(cols[i], null, null, colorChips[i]));    
    
    barChartLegend = ChartExternalLegend.getLegend(null, legendEntries, true);
  }
  
  /**
   * Returns the colour palette of the bar chart.
   */   
   public ArrayList getPalette()
   {
     return Webapp.getCustomColorPaletteList(16399);
   }

  /**
   * Sets the display flags and builds the tables. In JDBC mode the connections table is built
   * first, for two reasons. The details table filters statements by the selection stored in
   * pageSettings.connSelectionList. A new selection can also clear pageSettings.detailsValue
   * before the details paging reads it. prepareRowDescriptiveData can later turn
   * showSqlDetailsLink on for SQL rows in other modes.
   */
  private void prepareDataForAllTables(PageInfo pageInfo,
                                             WebappJ2eeUrl urlObject,
                                             WebappTimeContext timeContext)
      throws ServletException, IOException
  {
    if (detailBy.equals("jdbc"))
    {
      isJdbcDetailBy = Boolean.TRUE;
      showSqlDetailsLink = Boolean.TRUE;
      showCalloutDetails = Boolean.FALSE;      
      prepareConnectionsTableData(pageInfo, urlObject, timeContext);            
    }
    else
    {
      isJdbcDetailBy = Boolean.FALSE;
      showSqlDetailsLink = Boolean.FALSE;
      showCalloutDetails = Boolean.TRUE;
    }

    prepareDetailsTableData(pageInfo, urlObject, timeContext);            
  }

  /**
   * Prepares data for the cigar table.
   * @param pageInfo
   * @throws IOException
   * @throws ServletException
   */
  private void prepareDetailsTableData(PageInfo pageInfo, 
                                             WebappJ2eeUrl urlObject,
                                             WebappTimeContext timeContext)
      throws IOException,ServletException
  {
    // The table skeleton, column info and header are created before any early return. The getters
    // then give the page an empty table with headers when there is no URL or no data.
    boolean allTypes = detailBy.equals("$ALL$");
    
    detailsTableData = new GenDataObjectList();
    // The column info must exist before fetching, because the comparator for the sort index is
    // taken from detailsColumnInfo.
    detailsColumnInfo = prepareDetailsColumnInfo(pageInfo, allTypes);
    detailsTableData.setColumnInfo(detailsColumnInfo);
    detailsTableInfo = new DictionaryData("tableData", detailsTableData);
    detailsHeader = prepareDetailsHeader(pageInfo, allTypes);

    // In "$ALL$" mode a null type is passed, so components of every type are fetched together.
    String type = (allTypes) ? null : detailBy;  // passed to urlObject.getComponentsByType: null => all types
    ArrayList sortedComponents = fetchAndSortDetailsTableComponents(pageInfo,
                                                                    urlObject,
                                                                    timeContext,
                                                                    type);
    // Recomputes the same sort index and direction used for fetching, applies them to the table
    // and saves them in pageSettings. This happens even when the list turns out to be empty.
    setDetailsTableSortState(pageInfo.getQueryParams());
    
    // Exit if there is no content to display.
    if (sortedComponents == null || sortedComponents.size() == 0)
      return;
     
    setUIMsgIfMaxRowsHit(pageInfo, urlObject, timeContext);

    // For SQL components, get the SQL statement text from the repository. This
    // updates the WebappJ2eeUrlSql components.
    if (detailBy.equals("jdbc"))
      sortedComponents = filterStatementsBySelectedConnections(pageInfo,sortedComponents);
    // The statement text is loaded in one batch before the rows are built, because
    // prepareRowDescriptiveData calls getSqlText for every SQL row.
    cacheSqlStatementText(pageInfo, sortedComponents);

    // Paging applies to the sorted and filtered list, so page boundaries follow the current sort
    // order.
    List componentsToDisplay = handleNavigationEventIfAny(pageInfo, sortedComponents);
    
    ArrayList rows = new ArrayList();
    
    Iterator iterator = componentsToDisplay.iterator();
    while (iterator.hasNext())
    {
      WebappJ2eeUrlComponent item = (WebappJ2eeUrlComponent) iterator.next();
      
      // Each row goes both into the table and into a local list. prepareCigarTableData then
      // attaches cigars to the rows in the same order as componentsToDisplay.
      DictionaryData row = new DictionaryData();
      detailsTableData.addItem(row);
      rows.add(row);
            
      prepareRowDescriptiveData(row, item, allTypes, pageInfo);
      prepareRowNumericData(row, pageInfo, item);
    }
    
    // Cigars are built only for the rows on the current page.
    prepareCigarTableData(rows, componentsToDisplay, pageInfo);
    
    // The summary metrics cover the full sorted and filtered list, not just the visible page.
    createSummarySectionForDetailsTable(pageInfo, urlObject, sortedComponents);    
  }

  /**
   * Picks the slice of components to show. A "goto" event from the details table takes value and
   * size from the query. Any other request except a sort reuses the saved position. A sort, or a
   * request with nothing saved, shows the first page. The chosen position is saved back into
   * pageSettings. For example, 30 components with no event and nothing saved give value 1, size
   * min(25, 30) = 25, and rows 0 to 24.
   */
  private List handleNavigationEventIfAny(PageInfo pageInfo,
                                               ArrayList componentData)
  {
     // Nav events
     detailsTableMaxValue = componentData.size();
     detailsTableValue = 1;  // default to first row of table data
     int size = Math.min(detailsTableBlockSize,detailsTableMaxValue);

     Map queryParams = pageInfo.getQueryParams();
     String event = (String) queryParams.get("event");
     // get nav params
     if ("goto".equals(event) && queryParams.get("source").equals(DETAILS_TABLE_ID))
     {
         // Query parameters arrive as strings. A non-numeric value makes parseInt throw
         // NumberFormatException.
         detailsTableValue = Integer.parseInt((String) queryParams.get("value"));
         size = Integer.parseInt((String) queryParams.get("size"));
     }
     else if (!"sort".equals(event) && pageSettings.detailsValue != null)
     // if no event or event isn't a sort, get values from session
     {
         detailsTableValue = pageSettings.detailsValue.intValue();
         size = pageSettings.detailsSize.intValue();
     }

    // The stored value is 1-based and the sublist start is 0-based. For example, value 26 and size
    // 25 show components 25 to 49 of the sorted list. The end is clamped to the list size, and a
    // start past the end of the list falls back to the first page.
    int start = detailsTableValue-1;
    if (start >= detailsTableMaxValue)
    {
      detailsTableValue = 1;
      start = 0;
    }
    int end   = Math.min(start + size, detailsTableMaxValue);

    // Saving the possibly reset position lets the next request without a paging event reopen the
    // same page.
    pageSettings.detailsValue = new Integer(detailsTableValue);
    pageSettings.detailsSize  = new Integer(size);

    List componentsToDisplay = componentData.subList(start,end);
    return componentsToDisplay;
  }

  /**
   * Builds a six-column descriptor array for the visible rows. For each component it fills that
   * row's tooltips and links and its segment values. prepareStackedCigar then attaches one cigar
   * per row and returns the shared legend. rows and componentsToDisplay are built in the same
   * order and have the same length, so row index r matches component r.
   */
  private void prepareCigarTableData(ArrayList rows, 
                                           List componentsToDisplay, 
                                           PageInfo pageInfo)
  {
    String[] cigarCols = prepareCigarColumns(pageInfo);

    EmChartImageMapItem[][] allRowsCigarDescriptorArray = createAllRowsCigarDescriptorArray(cigarCols, componentsToDisplay);     
    ArrayList allRowsCigarData = new ArrayList();
    int rowIndex=0;
    Iterator iterator = componentsToDisplay.iterator();
    while (iterator.hasNext())
    {
      WebappJ2eeUrlComponent item = (WebappJ2eeUrlComponent) iterator.next();
                  
      prepareRowCigarDescriptor(allRowsCigarDescriptorArray, rowIndex, 
                                cigarCols, item, pageInfo);
      prepareRowCigarData(cigarCols, allRowsCigarData, item);
      
      rowIndex++;
    }
      
    StackedCigar stackedCigar = prepareStackedCigar(rows, cigarCols, 
                                                    allRowsCigarDescriptorArray,
                                                    allRowsCigarData);
    detailsTableLegend = stackedCigar.getLegend();
  }

  private EmChartImageMapItem[][] createAllRowsCigarDescriptorArray(String[] cigarCols, List componentsToDisplay)
  {
    // One row per displayed component and one column per cigar segment, so there are six columns.
    EmChartImageMapItem[][] cigarDescriptor = 
      new EmChartImageMapItem[componentsToDisplay.size()][cigarCols.length];
    return cigarDescriptor;
  }

  /**
   * Six segment labels. Five use the ITEM_TIME message for servlet, JSP, EJB, JDBC and JDBC
   * connection types, and the last is the average callout time. This order must match the slots
   * used by prepareRowCigarData and prepareRowCigarDescriptor.
   */
  private String[] prepareCigarColumns(PageInfo pageInfo)
  {
    String[] cigarCols =
    {
      WebappStr.getMessage(pageInfo,"ITEM_TIME",
                            new Object[]{WebappJ2eeUrlComponent.getTypeString(pageInfo, "servlet")}),
      WebappStr.getMessage(pageInfo,"ITEM_TIME",
                            new Object[]{WebappJ2eeUrlComponent.getTypeString(pageInfo, "jsp")}),
      WebappStr.getMessage(pageInfo,"ITEM_TIME",
                            new Object[]{WebappJ2eeUrlComponent.getTypeString(pageInfo, "ejb")}),
      WebappStr.getMessage(pageInfo,"ITEM_TIME",
                            new Object[]{WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbc")}),

      WebappStr.getMessage(pageInfo,"ITEM_TIME",
                            new Object[]{WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbcConn")}),
     
      WebappStr.getMessage(pageInfo,"AVG_CALLOUT_TIME")      
    };
    return cigarCols;
  }
  
  /**
   * Creates a StackedCigar over all rows' segment values and colours it from a custom palette.
   * That palette needs at least as many entries as cigarCols, six, because each legend column
   * takes chip c. The method sets the legend columns, descriptors and a 175 column width. It then
   * stores cigar r under the CIGAR key of row r, so the rows must be in the same order as
   * cigarData.
   */
  private StackedCigar prepareStackedCigar(ArrayList rows,
                                             String[] cigarCols,
                                             EmChartImageMapItem[][] cigarDescriptor,
                                             ArrayList cigarData)
  {
    StackedCigar stackedCigar = new StackedCigar(cigarData);
    
    String[] colorChips = Webapp.getCustomColorPalette(18447);
    stackedCigar.setSegmentColorChips(colorChips);
    
    ArrayList colList = new ArrayList();
    for (int c=0; c<cigarCols.length; c++)
      colList.add(new ChartLegendEntry(cigarCols[c], null, null, colorChips[c]));
    stackedCigar.setColumns(colList);
    
    stackedCigar.setSegmentDescriptors(cigarDescriptor);
    stackedCigar.setColumnWidth(175);
    
    int rowIndex=0;
    Iterator i=rows.iterator();
    while (i.hasNext())
    {
      DictionaryData row = (DictionaryData) i.next();
      row.put(CIGAR,stackedCigar.getCigar(rowIndex));
      rowIndex++;
    }
    return stackedCigar;
  }

  /**
   * Each component's own exclusive time goes into the slot for its type, and its callout time goes
   * into the last slot. For example, a JSP component with 12 ms exclusive time and 3 ms callout
   * time gives {0, 12, 0, 0, 0, 3}.
   */
  private void prepareRowCigarData(String[] cigarCols, ArrayList cigarData, WebappJ2eeUrlComponent item)
  {
    double[] cigarRow = new double[cigarCols.length];

    String componentType = item.getType();
    if ("servlet".equals(componentType))
    {
      cigarRow = new double[]{item.getComponentTimePerHit(),0D,0D,0D,0D,
                              item.getSubComponentTimePerHit()};
    }
    else if ("jsp".equals(componentType))
    {
      cigarRow = new double[]{0D,item.getComponentTimePerHit(),0D,0D,0D,
                              item.getSubComponentTimePerHit()};
    }
    else if ("ejb".equals(componentType))
    {
      cigarRow = new double[]{0D,0D,item.getComponentTimePerHit(),0D,0D,
                              item.getSubComponentTimePerHit()};
    }
    else if ("jdbc".equals(componentType))
    {
      cigarRow = new double[]{0D,0D,0D,item.getComponentTimePerHit(),0D,
                              item.getSubComponentTimePerHit()};
    }
    else if ("jdbcConn".equals(componentType))
    {
      cigarRow = new double[]{0D,0D,0D,0D,item.getComponentTimePerHit(),
                              item.getSubComponentTimePerHit()};
    }
    else
    {
      cigarRow = new double[]{item.getComponentTimePerHit(),item.getSubComponentTimePerHit(),0D,0D};
    }
    cigarData.add(cigarRow);
  }
  
  /**
   * Fills the text cells of one row. The branches test the runtime class first and only then the
   * type string, because the EJB branch casts to WebappJ2eeUrlEjbMethod. In all-types mode the
   * type cell shows the localised type name, and SQL statements are labelled as SQL statements. A
   * null description is replaced by the unknown-type message. A null type leaves ITEM_TYPE absent
   * from the row.
   */
  private void prepareRowDescriptiveData(DictionaryData row,
                                                  WebappJ2eeUrlComponent item,
                                                  boolean allTypes, PageInfo pageInfo)
      throws IOException, ServletException
  {
    String itemName = null;
    String itemType = null;
    String itemDesc = null;
    
    if (item instanceof WebappJ2eeUrlSql)
    {
      // This is set for any SQL row, even outside JDBC mode, so getColumnFormats adds the icon
      // column whenever SQL rows were shown.
      showSqlDetailsLink = Boolean.TRUE;
      
      WebappJ2eeUrlSql sqlItem = (WebappJ2eeUrlSql) item;
      itemDesc = sqlItem.getSqlText(pageInfo);

      itemName = sqlItem.getShortSqlText(pageInfo);

      row.put(ITEM_DATA_SOURCE,sqlItem.getConnectString(pageInfo));
      row.put(SHORT_ITEM_DATA_SOURCE, sqlItem.getShortConnectString(pageInfo));

      row.put(SCHEMA,sqlItem.getSchema(pageInfo));      

      // A drill-down icon and link are added only for statements that start with SELECT, INSERT,
      // UPDATE or DELETE, as judged by isSupportedType.
      if (isSupportedType(itemDesc))
      {
        // The SQL detail page receives the parent URL, the component type and key, the event
        // "sqlDrilldown" and the source "all".
        HashMap params = new HashMap();
        WebappJ2eeUrl urlObject = item.getURLParent();
        params.put("url", urlObject.getURL());
        params.put("compType", item.getType());
        params.put("compKey", item.getKey());
        params.put("event", "sqlDrilldown");
        params.put("sqlDrillSrc", "all");

        // DETAILS_DESC holds the icon image path under the web application's context path, and
        // DETAILS_DEST holds the target link.
        row.put(DETAILS_DESC,
                  EMServletUtil.getContextPath(pageInfo.getServletContext()) + "/" +
                  "images/eyeglasses.gif");
                  
        row.put(DETAILS_DEST,
                  HomeUtil.getPageLink("webapp/webappURLSqlPerf", pageInfo, params));
      }
      
     
    }
    else if (item instanceof WebappJ2eeUrlJDBCConnection)
    {
      WebappJ2eeUrlJDBCConnection connItem = (WebappJ2eeUrlJDBCConnection) item;
      itemName = connItem.getShortConnectString(pageInfo);
      itemDesc = connItem.getConnectString(pageInfo);      

      row.put(SCHEMA,connItem.getSchema(pageInfo));            
    }
    else if (item.getType().equals("ejb"))
    {
      WebappJ2eeUrlEjbMethod ejbItem = (WebappJ2eeUrlEjbMethod) item;      
      itemName = ejbItem.getShortId();
      itemDesc = ejbItem.getLongName();
      itemType = ejbItem.getApplication();      
    }    
    else
    {
      itemName = item.getShortId();
      itemDesc = item.getId();
      itemType = item.getApplication();
    }
    
    // If displaying information for all components, the type is shown.
    if (allTypes)
    {
      itemType = item.getTypeString(pageInfo);

      if (item.getType().equals("jdbc"))
      {
        itemType = WebappStr.getMessage(pageInfo,"SQL_STATEMENT");
      }
      
    }
    
    // Every row, whatever its type, links to the component details page built by
    // WebappURLPerfDetailsData.
    row.put(ITEM_DEST,getComponentPageLink(item, pageInfo));
    row.put(ITEM_NAME,itemName);
    if (itemDesc != null)
      row.put(ITEM_DESC,itemDesc);
    else
      row.put(ITEM_DESC,WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE"));      
    if (itemType != null)
      row.put(ITEM_TYPE,itemType);
  }

  /**
   * Fills one row of the descriptor array. The first five segments all show the component's
   * exclusive time after their own column label, and the sixth shows the callout time. Every
   * segment links to the component's details page. For example, a segment text reads as the label,
   * ": ", the formatted exclusive time and then the localised millisecond unit.
   */
  private void prepareRowCigarDescriptor(EmChartImageMapItem[][] allRowsCigarDescriptorArray, 
                                         int rowIndex, String[] cigarColumns, 
                                         WebappJ2eeUrlComponent item,
                                         PageInfo pageInfo)
  {
    String componentPageLink = getComponentPageLink(item, pageInfo);
    String exclusiveTimeWithUnits = getExclusiveTimeAsFormattedNumber(pageInfo,item) +
                                    WebappStr.getMessage(pageInfo, "UNIT_MS");
    
    String servletTimeDescription = cigarColumns[0] + ": " + exclusiveTimeWithUnits;
    allRowsCigarDescriptorArray[rowIndex][0] = new EmChartImageMapItem(servletTimeDescription,componentPageLink);

    String jspTimeDescription = cigarColumns[1] + ": " + exclusiveTimeWithUnits;
    allRowsCigarDescriptorArray[rowIndex][1] = new EmChartImageMapItem(jspTimeDescription,componentPageLink);

    String ejbTimeDescription = cigarColumns[2] + ": " + exclusiveTimeWithUnits;
    allRowsCigarDescriptorArray[rowIndex][2] = new EmChartImageMapItem(ejbTimeDescription,componentPageLink);
        
    String sqlStmtTimeDescription = cigarColumns[3] + ": " + exclusiveTimeWithUnits;
    allRowsCigarDescriptorArray[rowIndex][3] = new EmChartImageMapItem(sqlStmtTimeDescription,componentPageLink);
        
    String jdbcConnTimeDescription = cigarColumns[4] + ": " + exclusiveTimeWithUnits;
    allRowsCigarDescriptorArray[rowIndex][4] = new EmChartImageMapItem(jdbcConnTimeDescription,componentPageLink);

    String calloutTimeWithUnits = getCalloutTimeAsFormattedNumber(pageInfo,item) + 
                                  WebappStr.getMessage(pageInfo, "UNIT_MS");                                                                        
    String calloutTimeDescription = cigarColumns[5] + ": " + calloutTimeWithUnits;
    allRowsCigarDescriptorArray[rowIndex][5] = new EmChartImageMapItem(calloutTimeDescription,componentPageLink);
  }

  private String getComponentPageLink(WebappJ2eeUrlComponent item, PageInfo pageInfo)
  {
    return WebappURLPerfDetailsData.getDetailsLink(pageInfo, item.getURLParent(), item.getType(), item.getKey());
  }

  /**
   * Fills the five numeric cells as FormattedNumber objects. The same values feed the cigar
   * tooltips.
   */
  private void prepareRowNumericData(DictionaryData row,
                                             PageInfo pageInfo,
                                             WebappJ2eeUrlComponent item)
  {
    row.put(RANK,getRankAsFormattedNumber(pageInfo, item));
    row.put(INVOCATIONS,getInvocationsAsFormattedNumber(pageInfo, item));
    row.put(TOTAL_TIME,getTotalTimeAsFormattedNumber(pageInfo,item));
    row.put(EXCLUSIVE_TIME,getExclusiveTimeAsFormattedNumber(pageInfo,item));
    row.put(CALLOUT_TIME,getCalloutTimeAsFormattedNumber(pageInfo,item));
  }

  /**
   * The RANK cell holds the component's percentage of the request, not an ordinal position.
   */
  private FormattedNumber getRankAsFormattedNumber(PageInfo pageInfo,
                                                    WebappJ2eeUrlComponent item)
  {
    return new FormattedNumber(pageInfo, item.getPercentOfRequest());
  }
  
  private FormattedNumber getInvocationsAsFormattedNumber(PageInfo pageInfo, WebappJ2eeUrlComponent item)
  {
    return new FormattedNumber(pageInfo, item.getInvocationsPerHit());
  }        

  private FormattedNumber getCalloutTimeAsFormattedNumber(PageInfo pageInfo, WebappJ2eeUrlComponent item)
  {
    return new FormattedNumber(pageInfo, item.getSubComponentTimePerHit());
  }        

  private FormattedNumber getExclusiveTimeAsFormattedNumber(PageInfo pageInfo, WebappJ2eeUrlComponent item)
  {
    return new FormattedNumber(pageInfo, item.getComponentTimePerHit());
  }        
  
  private FormattedNumber getTotalTimeAsFormattedNumber(PageInfo pageInfo, WebappJ2eeUrlComponent item)
  {    
    return new FormattedNumber(pageInfo, item.getTotalTimePerHit());
  }      

  /**
   * Collects only the SQL components and loads their statement text in one batch call. Nothing is
   * called when there are none.
   */
  private void cacheSqlStatementText(PageInfo pageInfo, ArrayList componentData)
    throws IOException, ServletException
  {
    ArrayList sqlComponents = new ArrayList();
    Iterator i = componentData.iterator();
    while (i.hasNext())
    {
      WebappJ2eeUrlComponent item = (WebappJ2eeUrlComponent) i.next();
      if (item instanceof WebappJ2eeUrlSql)
        sqlComponents.add(item);
    }

    if (sqlComponents.size() > 0)
    {
      WebappJ2eeUrlSql.cacheAllSqlText(pageInfo, sqlComponents);
    }
  }

  /**
   * Keeps only the statements whose JDBC connection identifier is contained in one of the selected
   * connections. With no selection the result is empty, so the details table shows nothing until a
   * connection is selected. Each item is cast to WebappJ2eeUrlSql, so this assumes that only SQL
   * statements are passed in, as in JDBC mode.
   */
  private ArrayList filterStatementsBySelectedConnections(PageInfo pageInfo, ArrayList componentData) 
                                                    throws IOException, ServletException
  {
    ArrayList filteredComponents = new ArrayList();
    if (pageSettings.connSelectionList == null || pageSettings.connSelectionList.size() == 0)
      return filteredComponents;
    
    Iterator i = componentData.iterator();
    while (i.hasNext())
    {
      WebappJ2eeUrlSql sql = (WebappJ2eeUrlSql) i.next();
      WebappDbIdentifier dbIdentifier = sql.getJDBCConnection(pageInfo);
      
      // If the dbIdentifier matches any of the selected connection filters, 
      // add it to the component array list.
      Iterator j = pageSettings.connSelectionList.iterator();
      while (j.hasNext())
      {
        WebappJ2eeUrlJDBCConnection conn = (WebappJ2eeUrlJDBCConnection) j.next();
        if (conn.containsIdentifier(dbIdentifier))
          filteredComponents.add(sql);
      }
    }
    return filteredComponents;
  }

  /**
   * Shows a max-rows message when the URL's call tree reports that the row limit was reached. The
   * message uses the localised word for components.
   */
  private void setUIMsgIfMaxRowsHit(PageInfo pageInfo, 
                                    WebappJ2eeUrl urlObject,
                                    WebappTimeContext timeContext) throws IOException,
                                                                          ServletException
  {
    if (urlObject != null
        && urlObject.isCallTreeMaxRows(pageInfo, timeContext))
    {
      showMaxRowsMessage = Boolean.TRUE;
      maxRowsMessage = SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(),
                                                        pageInfo.getServletRequest(),
                                                        WebappStr.getMessage(pageInfo,
                                                                              "COMPONENTS"),
                                                        false);
    }
    else
    {
      showMaxRowsMessage = Boolean.FALSE;
    }
  }

  /**
   * Returns null when there is no URL object. Otherwise the URL object fetches the components of
   * the given type, or of all types when type is null, and orders them with the comparator of the
   * chosen column and direction.
   */
  private ArrayList fetchAndSortDetailsTableComponents(PageInfo pageInfo, 
                                                         WebappJ2eeUrl urlObject, 
                                                         WebappTimeContext timeContext, 
                                                         String type) throws IOException,
                                                                             ServletException
  {
    if (urlObject != null)
    {
      int sortIndex = getDetailsTableSortIndex(pageInfo.getQueryParams());
      WebappJ2eeUrlComponentComparator comparator = getDetailsTableComponentComparator(sortIndex);      
      boolean sortAsc = getDetailsTableSortAscending(pageInfo.getQueryParams(), sortIndex);
      return urlObject.getComponentsByType(pageInfo, type, timeContext, comparator, sortAsc);      
    }
    
    return null;
  }

  /**
   * This reads detailsColumnInfo, so it must run after prepareDetailsColumnInfo. An index beyond
   * the column count throws ArrayIndexOutOfBoundsException.
   */
  private WebappJ2eeUrlComponentComparator getDetailsTableComponentComparator(int sortIndex)
  {
    return (WebappJ2eeUrlComponentComparator) detailsColumnInfo[sortIndex].comparator;
  }

  /**
   * Sorts the list in place in comparator order, then reverses it when a descending order is
   * wanted.
   */
  private void sortConnections(ArrayList conns, int sortIndex, boolean sortAsc)
  {
    WebappJ2eeUrlComponentComparator comparator = getConnectionsComparator(sortIndex);      
    Collections.sort(conns, comparator);
    if (!sortAsc)
      Collections.reverse(conns);    
  }
  
  private WebappJ2eeUrlComponentComparator getConnectionsComparator(int sortIndex)
  {
    return (WebappJ2eeUrlComponentComparator) connColumnInfo[sortIndex].comparator;
  }  

  /**
   * Chooses the direction in a fixed order. A sort event from the details table uses its "state"
   * parameter, or the column's default direction when there is no state. Otherwise the saved
   * direction is used, and without one the column default. The result is not saved here;
   * setDetailsTableSortState saves it.
   */
  private boolean getDetailsTableSortAscending(Map queryParams, int sortIndex)
  {
    boolean sortAsc = false;
    
    if (isDetailsTableSortEvent(queryParams))
    {
      String sortState = (String) queryParams.get("state");
      // Without a sort state, the column's default order is used.
      if (sortState == null)
      {
        sortAsc = detailsColumnInfo[sortIndex].ascending;
      }
      else
      {
        if (sortState.equals("descending"))
          sortAsc = true;
        else
          sortAsc = false;
      }
    }
    else if (pageSettings.detailsSortAsc != null)
    {
      sortAsc = pageSettings.detailsSortAsc.booleanValue();
    }
    else
    {
      sortAsc = detailsColumnInfo[sortIndex].ascending;
    }
    
    return sortAsc;
  }

  /**
   * Builds the details column list. In JDBC mode there are seven columns: statement, data source,
   * schema, request percent, invocations, execution time and details. Otherwise there are eight:
   * name, type or application, request percent, invocations, exclusive time, callout time, time
   * breakdown and details. Text columns default to ascending and numeric columns to descending.
   * Sort indexes from the query refer to these positions.
   */
  private ColumnInfo[] prepareDetailsColumnInfo(PageInfo pageInfo, boolean allTypes)
  {
    String itemNameColLabel = null;
    String itemTypeColLabel = null;
    String exclusiveColLabel = WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME");
    
    if (allTypes)
    {
      itemNameColLabel = WebappStr.getMessage(pageInfo, "NAME_HDR");
      itemTypeColLabel = WebappStr.getMessage(pageInfo, "TYPE");
    }
    else if (detailBy.equals("jdbc"))
    {
      itemNameColLabel = WebappStr.getMessage(pageInfo, "SQL_STATEMENT"); 
      itemTypeColLabel = WebappStr.getMessage(pageInfo, "SCHEMA_HDR");
      exclusiveColLabel = WebappStr.getMessage(pageInfo, "SQL_EXEC_TIME_PER_REQUEST");
    }
    else
    {
      itemNameColLabel = WebappJ2eeUrlComponent.getTypeString(pageInfo, detailBy);
      itemTypeColLabel = WebappStr.getMessage(pageInfo, "APPLICATION");
    }

    // isJdbcDetailBy is a Boolean unboxed here, so prepareDataForAllTables must have set it first,
    // or a NullPointerException follows.
    if (isJdbcDetailBy)
    {        
      return new ColumnInfo[] 
      {
          new ColumnInfo(itemNameColLabel,
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.ID_KEY,pageInfo,allTypes),true),
          new ColumnInfo(WebappStr.getMessage(pageInfo, "DATASOURCE_HDR"),
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.APPLICATION_KEY,pageInfo,allTypes),true),              
          new ColumnInfo(itemTypeColLabel,
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.SCHEMA_KEY,pageInfo,allTypes),true),        
          new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST_PERCENT"),
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.PERC_RANK_KEY,pageInfo,allTypes),false),
          new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"),
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.HITS_KEY,pageInfo,allTypes),false),        
          new ColumnInfo(exclusiveColLabel,
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.COMPONENT_TIME_KEY,pageInfo,allTypes),false),
          new ColumnInfo(WebappStr.getMessage(pageInfo, "DETAILS_HDR"),
                            new NamedStringComparator("image"), false)                                                                                                        
      };               
    }
    else
    {        
      return new ColumnInfo[] 
      {
          new ColumnInfo(itemNameColLabel,
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.ID_KEY,pageInfo,allTypes),true),        
          new ColumnInfo(itemTypeColLabel,
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.TYPE_KEY,pageInfo,allTypes),true),
          new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST_PERCENT"),
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.PERC_RANK_KEY,pageInfo,allTypes),false),
          new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"),
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.HITS_KEY,pageInfo,allTypes),false),        
          new ColumnInfo(exclusiveColLabel,
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.COMPONENT_TIME_KEY,pageInfo,allTypes),false),
          new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME"),
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.SUBCOMPONENT_TIME_KEY,pageInfo,allTypes),false),        
          new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_BREAKDOWN"),
              new WebappJ2eeUrlComponentComparator(
                 WebappJ2eeUrlComponent.TOTAL_TIME_KEY,pageInfo,allTypes),false),
          new ColumnInfo(WebappStr.getMessage(pageInfo, "DETAILS_HDR"),
                         new NamedStringComparator("image"), false)                                                                                                        
      };        
    }
  }
  
  /**
   * The localised header above the details table, chosen by mode. Single-type modes insert the
   * localised type name into the INVOCATIONS_HDR message.
   */
  private String prepareDetailsHeader(PageInfo pageInfo, boolean allTypes)
  {
    if (allTypes)
    {
      return WebappStr.getMessage(pageInfo,"ALL_INVOCATIONS_MSG");
    }
    else if (detailBy.equals("jdbc"))
    {
      return WebappStr.getMessage(pageInfo, "AVG_SQL_INVOC_FOR_SELECTED");
    }
    else
    {
      return WebappStr.getMessage(pageInfo,"INVOCATIONS_HDR",
                                  new Object[]{WebappJ2eeUrlComponent.getTypeString(pageInfo, detailBy)});
    }
  }
  
  /**
   * Creates the connections table skeleton and returns early without a URL object. It then settles
   * the sort index and direction, which are saved in pageSettings, and gets the sorted connections
   * from the cache or the URL object. After that it works out the selection, adds one row per
   * connection with a "selected" flag, and builds the connections summary.
   */
  private void prepareConnectionsTableData(PageInfo pageInfo, 
                                                 WebappJ2eeUrl urlObject,
                                                 WebappTimeContext timeContext)
   throws ServletException,IOException
  {
    connectionsTableData = new GenDataObjectList();
    connColumnInfo = prepareConnectionsColumnInfo(pageInfo);
    connectionsTableData.setColumnInfo(connColumnInfo);
    connectionsTableInfo = new DictionaryData(CONNECTIONS_TABLE_DATA, connectionsTableData);    
    connectionsHeader = WebappStr.getMessage(pageInfo,"JDBC_CONN_COMP_PLURAL");

    // Exit if there is no content to display.
    if (urlObject == null)
      return;

    int sortIndex = getConnectionsTableSortIndex(pageInfo.getQueryParams());
    boolean sortAsc = getConnectionsTableSortAscending(pageInfo.getQueryParams());
    
    pageSettings.sortedConnections = 
        fetchSortedConnections(pageInfo, urlObject, timeContext, sortIndex, sortAsc);
    if (pageSettings.sortedConnections == null)
      return;
    
    // The sort state is set only after the connections were found. Without them the method has
    // already returned.
    connectionsTableData.setSortState(sortIndex,sortAsc);
    
    // Identify the selected connections from the submitted form and the
    // cached page state.
    pageSettings.connSelectionList = getSelectedConnections(pageInfo);
        
    Iterator i = pageSettings.sortedConnections.iterator();
    while (i.hasNext())
    {
      WebappJ2eeUrlJDBCConnection item = (WebappJ2eeUrlJDBCConnection) i.next();
      DictionaryData row = new DictionaryData();
      connectionsTableData.addItem(row);
      // The selection list is built from this same sortedConnections list, so contains finds the
      // same objects. The boolean result is boxed into a Boolean.
      Boolean selected = pageSettings.connSelectionList.contains(item);
      row.put("selected",selected);
      
      prepareRowDescriptiveData(row, item, false, pageInfo);
      prepareRowNumericData(row, pageInfo, item);
    }
    createConnectionsSummaryDataSection(pageInfo, urlObject, pageSettings.sortedConnections);
  }

  /**
   * A selection event is a request that carries form data for the connections table. Its selected
   * indices are positions in sortedConnections, so that list must still be in the order shown on
   * the page. On such an event detailsValue is cleared, so the details table starts at its first
   * page. The final membership of each connection comes from checkIfConnIsSelected.
   */
  private ArrayList getSelectedConnections(PageInfo pageInfo)
  {
    boolean selectionEvent = (ServletRequestDataSet.getDataSetLength(pageInfo.getServletRequest(), CONNECTIONS_TABLE_ID)) > 0;
    int[] formsSelectionList = null;
    if (selectionEvent)
    {
      ServletRequestDataSet selectionDataSet=new ServletRequestDataSet(pageInfo.getServletRequest(), CONNECTIONS_TABLE_ID);
      formsSelectionList = MultipleSelectionBean.getSelectedIndices(selectionDataSet);
      
      // The cigar table needs to be reset to the first page. This ensures the 
      // statements shown in the details table for the newly selected datasources
      // are on the first table page.
      pageSettings.detailsValue = null;
    }
    
    ArrayList selectionList = new ArrayList();
    int connIndex = 0;
    Iterator i = pageSettings.sortedConnections.iterator();
    while (i.hasNext())
    {
      WebappJ2eeUrlJDBCConnection item = (WebappJ2eeUrlJDBCConnection) i.next();      
      
      Boolean selected = checkIfConnIsSelected(pageSettings.connSelectionList, selectionEvent,
          formsSelectionList, connIndex, item);
      if (selected)
        selectionList.add(item);
      connIndex++;
    }
    return selectionList;
  }

  /**
   * The first time, connections are fetched and sorted, and they may be null. Later requests reuse
   * the cached list and re-sort it only when the connections table itself was sorted.
   * getCachedPageSettings guarantees that the cached list belongs to the same URL and time
   * context.
   */
  private ArrayList fetchSortedConnections(PageInfo pageInfo, WebappJ2eeUrl urlObject, WebappTimeContext timeContext, int sortIndex, boolean sortAsc)
    throws IOException, ServletException
  {
    // Get and sort connections; the sorted list is kept in the page settings.
    if (pageSettings.sortedConnections == null)
    {
      pageSettings.sortedConnections = urlObject.getComponentsByType(pageInfo, 
                                                                     "jdbcConn",
                                                                     timeContext);
      if (pageSettings.sortedConnections != null)
        sortConnections(pageSettings.sortedConnections, sortIndex, sortAsc);      
    }
    else if (isConnectionsTableSortEvent(pageInfo.getQueryParams()))
    {
      sortConnections(pageSettings.sortedConnections, sortIndex, sortAsc);            
    }
    return pageSettings.sortedConnections;
  }
  
  /**
   * Uses the same order of precedence as getDetailsTableSortAscending: the sort event's state,
   * then the saved direction, then the column default. Unlike that method, it saves the result in
   * pageSettings itself.
   */
  private boolean getConnectionsTableSortAscending(Map queryParams)
  {
    boolean sortAsc = false;
    
    int sortIndex = getConnectionsTableSortIndex(queryParams);
    
    if (isConnectionsTableSortEvent(queryParams))
    {
      String sortState = (String) queryParams.get("state");
      // Without a sort state, the column's default order is used.
      if (sortState == null)
      {
        sortAsc = connColumnInfo[sortIndex].ascending;
      }
      else
      {
        if (sortState.equals("descending"))
          sortAsc = true;
        else
          sortAsc = false;
      }
    }
    else if (pageSettings.connSortAsc != null)
    {
      sortAsc = pageSettings.connSortAsc.booleanValue();
    }
    else
    {
      sortAsc = connColumnInfo[sortIndex].ascending;
    }

    pageSettings.connSortAsc = sortAsc;
    
    return sortAsc;
  }
  
  /**
   * This is a sort event only when the "sort" event came from the connections table. If event is
   * "sort" but there is no source parameter, the equals call throws.
   */
  private boolean isConnectionsTableSortEvent(Map queryParams)
  {
    return queryParams.get("event") != null && 
      queryParams.get("event").equals("sort") && 
        queryParams.get("source").equals(CONNECTIONS_TABLE_ID);
  }
  
  /**
   * Uses the index from a connections sort event, then the saved index, then
   * DEFAULT_CONNECTIONS_TABLE_SORT_IDX. The chosen index is always saved in pageSettings.
   */
  private int getConnectionsTableSortIndex(Map queryParams)
  {
    int sortIndex = 0;
    
    if (isConnectionsTableSortEvent(queryParams))
    {
      sortIndex = Integer.parseInt((String)queryParams.get("value"));
    }
    else if (pageSettings.connSortIndex != null)
    {
      sortIndex = pageSettings.connSortIndex.intValue();
    }
    else
    {
      sortIndex = DEFAULT_CONNECTIONS_TABLE_SORT_IDX;
    }
    
    pageSettings.connSortIndex = new Integer(sortIndex); 
    
    return sortIndex;
  }

  /**
   * There are three cases. If the form names indices, a connection is selected only when its
   * position is among them. Otherwise, if a list was cached, a non-selection request such as
   * paging keeps the cached membership, and a selection event with no indices selects nothing.
   * When nothing is cached, every connection counts as selected. For example, a first visit with 3
   * connections selects all 3, and a later submit of only index 1 selects just the second.
   */
  private Boolean checkIfConnIsSelected(ArrayList cachedSelectionList, 
                                            boolean selectionEvent,
                                            int[] formsSelectionList, 
                                            int connIndex, 
                                            WebappJ2eeUrlJDBCConnection item)
  {
    Boolean selected = Boolean.FALSE;
    // Columns of grid controls are not bound with ids. Must identify
    // selected items on the basis of the selection indices, which is
    // determined from the Form value bound to the grid.
    if (formsSelectionList != null && formsSelectionList.length > 0)
    {
      for (int x=0; x<formsSelectionList.length; x++)
      {
        if (formsSelectionList[x] == connIndex)
        {
          selected = Boolean.TRUE;
          break;
        }
      }
    }
    else if (cachedSelectionList != null)
    {
      // Paging event => null selection array. Check if current item is in selection list.
      if (!selectionEvent)
        selected = cachedSelectionList.contains(item);
      else
        selected = Boolean.FALSE;
    }
    else
      selected = Boolean.TRUE;
    return selected;
  }

  /**
   * The six connection columns are data source, schema, request percent, connects per request,
   * connect time and SQL time. Their positions are the sort indexes used by
   * getConnectionsComparator, and getConnectionsColumnFormats lists one format per column in the
   * same order.
   */
  private ColumnInfo[] prepareConnectionsColumnInfo(PageInfo pageInfo)
  {        
    return new ColumnInfo[]       
    {
        new ColumnInfo(WebappStr.getMessage(pageInfo, "DATASOURCE_HDR"),
          WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.ID_KEY),true),        
        new ColumnInfo(WebappStr.getMessage(pageInfo, "SCHEMA_HDR"),
          WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.SCHEMA_KEY),true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST_PERCENT"),
          WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.PERC_RANK_KEY),false),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "CONNECTS_PER_REQUEST"),
          WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.HITS_KEY),false),                                  
        new ColumnInfo(WebappStr.getMessage(pageInfo, "CONNECT_TIME_PER_REQUEST"),
          WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.COMPONENT_TIME_KEY),false),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "SQL_TIME_HDR"),
          WebappJ2eeUrlComponent.getComparator(WebappJ2eeUrlComponent.SUBCOMPONENT_TIME_KEY),false)       
      };
  }

  /**
   * Uses the index from a details sort event, then the saved index, then
   * DEFAULT_DETAILS_TABLE_SORT_IDX. Saving is left to setDetailsTableSortState.
   */
  private int getDetailsTableSortIndex(Map queryParams)
  {
    int sortIndex = 0;
    if (isDetailsTableSortEvent(queryParams))
    {
      sortIndex = Integer.parseInt((String)queryParams.get("value"));
    }
    else if (pageSettings.detailsSortIndex != null)
    {
      sortIndex = pageSettings.detailsSortIndex.intValue();
    }
    else
    {
      sortIndex = DEFAULT_DETAILS_TABLE_SORT_IDX;
    }
    return sortIndex;
  }

  private boolean isDetailsTableSortEvent(Map queryParams)
  {
    // Must check if the event originated from this control's grid.
    return queryParams.get("event") != null && 
                  queryParams.get("event").equals("sort") && 
                  queryParams.get("source").equals(DETAILS_TABLE_ID);
  }

  /**
   * Marks the sort column and direction on the table data and saves both in pageSettings, so the
   * next request without a sort event keeps the same order.
   */
  private void setDetailsTableSortState(Map queryParams)
  {
    int sortIndex = getDetailsTableSortIndex(queryParams);
    boolean sortAsc = getDetailsTableSortAscending(queryParams,sortIndex);
    detailsTableData.setSortState(sortIndex,sortAsc);
    
    pageSettings.detailsSortIndex = new Integer(sortIndex);
    pageSettings.detailsSortAsc = sortAsc;
  }

  /**
   * The list is looked up under "tableData", the key used when detailsTableInfo was created in
   * prepareDetailsTableData. The result is null if the details table was never prepared.
   */
  public DataObjectList getColumnHeaderData()
  {
    if(detailsTableInfo != null)
    {
      GenDataObjectList tableData = (GenDataObjectList)detailsTableInfo.selectValue(null, "tableData");
      return tableData.getColumnData();
    }
    return null;
  }

  
  /**
   * Built once on the first call and then reused. It must be called after the constructor, because
   * it unboxes isJdbcDetailBy, showCalloutDetails and showSqlDetailsLink. The entries follow the
   * column order of prepareDetailsColumnInfo: a 25% name column, the data-source column in JDBC
   * mode only, a 15% column, then three number columns.
   */
  public DataObjectList getColumnFormats() 
  {
    if(columnFormatsData == null)
    {
      columnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "25%");
  
      columnFormatsData.addItem(column);

      if (isJdbcDetailBy)
      {
        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("width", "15%");
    
        columnFormatsData.addItem(column);
      }

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "15%");
  
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
  
      columnFormatsData.addItem(column);
      
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
  
      columnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
  
      columnFormatsData.addItem(column);

      // The callout-time number column and the 20% text column for the time breakdown cigar appear
      // only outside JDBC mode, matching the extra columns of that layout.
      if (showCalloutDetails)
      {
        column = new DictionaryData();
        column.put("columnDataFormat", "numberFormat");
        column.put("width", "10%");
  
        columnFormatsData.addItem(column);

        column = new DictionaryData();
        column.put("columnDataFormat", "textFormat");
        column.put("width", "20%");
  
        columnFormatsData.addItem(column);
      }

      // The narrow icon column appears only when SQL rows can show a drill-down icon.
      if (showSqlDetailsLink)
      {
        column = new DictionaryData();
        column.put("columnDataFormat", "iconButtonFormat");
        column.put("width", "5%");
  
        columnFormatsData.addItem(column);
      }
      
    }
    
    return columnFormatsData;
  }
  
  /**
   * Returns the column header data of the connections table. It is null outside JDBC mode, where
   * connectionsTableInfo is never created.
   */
  public DataObjectList getConnectionsColumnHeaderData()
  {
    if(connectionsTableInfo != null)
    {
      GenDataObjectList tableData = (GenDataObjectList)connectionsTableInfo.selectValue(null, CONNECTIONS_TABLE_DATA);
      return tableData.getColumnData();
    }
    return null;
  }
  
  /**
   * Built once and reused. It holds six entries, two text and four number, one for each column of
   * prepareConnectionsColumnInfo and in the same order.
   */
  public DataObjectList getConnectionsColumnFormats() 
  {
    if(connectionsColumnFormatsData == null)
    {
      connectionsColumnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "25%");
  
      connectionsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "15%");
  
      connectionsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
  
      connectionsColumnFormatsData.addItem(column);
      
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
  
      connectionsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
  
      connectionsColumnFormatsData.addItem(column);

      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
  
      connectionsColumnFormatsData.addItem(column);
    }
    
    return connectionsColumnFormatsData;
  }  


  /**
   * haveSummary stays FALSE when there is no URL object or no metrics. The metrics are laid out
   * two per cell: each pair is stacked vertically, and the cells sit side by side in one row with
   * 10-wide spacers between them. For example, five metrics give the cells [0,1], [2,3] and [4].
   */
  private void createSummarySectionForDetailsTable(PageInfo pageInfo,
                               WebappJ2eeUrl urlObject,
                               ArrayList components) throws ServletException
  {
    haveSummary = Boolean.FALSE;
    if (urlObject == null) return;

    Object[][] metrics = urlObject.getSummaryMetrics(pageInfo,detailBy,components);
    if ((metrics == null) || (metrics.length == 0)) return;

    RowLayoutBean rowLayout = null;
    CellFormatBean cellFormat = null;
    SpacerBean spacer = null;
    
    summarySection = new TableLayoutBean();
    rowLayout = new RowLayoutBean();
    summarySection.addIndexedChild(rowLayout);
    
    for (int i=0; i<metrics.length; i+=2)
    {
      cellFormat = new CellFormatBean();
      cellFormat.setHAlign("left");
      cellFormat.setVAlign("top");
      rowLayout.addIndexedChild(cellFormat);
    
      TableLayoutBean metricTable = new TableLayoutBean();
      metricTable.addIndexedChild(createMetricRow(metrics[i]));
      // This guards the last cell when the number of metrics is odd.
      if (i+1 < metrics.length)
        metricTable.addIndexedChild(createMetricRow(metrics[i+1]));
      cellFormat.addIndexedChild(metricTable);
    
      spacer = new SpacerBean();
      spacer.setWidth("10");
      rowLayout.addIndexedChild(spacer);
    }

    haveSummary = Boolean.TRUE;
  }

  /**
   * Lays out the connections summary in the same way, two metrics per cell, using the "jdbcConn"
   * metrics for the given connections. It stays FALSE without a URL object or a connection list.
   */
  private void createConnectionsSummaryDataSection(PageInfo pageInfo,
                               WebappJ2eeUrl urlObject,
                               ArrayList connections) throws ServletException
  {     
    haveConnectionsSummary = Boolean.FALSE;
    if (urlObject == null || connections == null) return;

    Object[][] metrics = urlObject.getSummaryMetrics(pageInfo,"jdbcConn",connections);

    RowLayoutBean rowLayout = null;
    CellFormatBean cellFormat = null;
    SpacerBean spacer = null;
    
    connectionsSummarySection = new TableLayoutBean();
    rowLayout = new RowLayoutBean();
    connectionsSummarySection.addIndexedChild(rowLayout);
    
    for (int i=0; i<metrics.length; i+=2)
    {
      cellFormat = new CellFormatBean();
      cellFormat.setHAlign("left");
      cellFormat.setVAlign("top");
      rowLayout.addIndexedChild(cellFormat);
    
      TableLayoutBean metricTable = new TableLayoutBean();
      metricTable.addIndexedChild(createMetricRow(metrics[i]));
      if (i+1 < metrics.length)
        metricTable.addIndexedChild(createMetricRow(metrics[i+1]));
      cellFormat.addIndexedChild(metricTable);
    
      spacer = new SpacerBean();
      spacer.setWidth("10");
      rowLayout.addIndexedChild(spacer);      
    }

    haveConnectionsSummary = Boolean.TRUE;
  }
  
  /**
   * One metric row holds a right-aligned label in prompt style from metric[0], a spacer, and a
   * non-wrapping value in data style from metric[1], followed by another spacer. Both entries are
   * cast to String. A null or empty metric gives an empty row.
   */
  private RowLayoutBean createMetricRow(Object[] metric)
  {
    RowLayoutBean rowLayout = null;
    CellFormatBean cellFormat = null;
    StyledTextBean styledText = null;
    SpacerBean spacer = null;

    rowLayout = new RowLayoutBean();
    rowLayout.setVAlign("top");
    if ((metric == null) || (metric.length == 0)) return rowLayout;

    cellFormat = new CellFormatBean();
    cellFormat.setHAlign("right");
    rowLayout.addIndexedChild(cellFormat);

    styledText = new StyledTextBean();
    styledText.setStyleClass("OraPromptText");
    styledText.setText((String)metric[0]);
    cellFormat.addIndexedChild(styledText);
    
    spacer = new SpacerBean();
    spacer.setWidth("8");
    rowLayout.addIndexedChild(spacer);

    cellFormat = new CellFormatBean();
    cellFormat.setWrappingDisabled(true);
    rowLayout.addIndexedChild(cellFormat);

    styledText = new StyledTextBean();
    styledText.setStyleClass("OraDataText");
    styledText.setText((String) metric[1]);
    cellFormat.addIndexedChild(styledText);
    
    spacer = new SpacerBean();
    spacer.setWidth("8");
    rowLayout.addIndexedChild(spacer);

    return rowLayout;
  }  

  private boolean isSupportedType(String sqlText)
  {
    if (sqlText == null)
      return false;
      
    String sql = sqlText.trim();
    int length = sql.length();
    if (length < 6)
      return false;
      
    while (length > 2 && sql.charAt(0) == '/' && sql.charAt(1) == '*')
    {
      int index = sql.indexOf("*/", 2);
      if (index == -1)
        return false;
      
      sql = sql.substring(index + 2);
      sql = sql.trim();
      length = sql.length();
    }
      
    StringBuffer strbuf = new StringBuffer();
    for (int i = 0; i < length; i++)
    {
      char c = sql.charAt(i);
      if (Character.isWhitespace(c))
        break;
      strbuf = strbuf.append(c);
    }
  
    // Return supported sql types (select, update, insert, delete)
    String lstr = strbuf.toString().toLowerCase();
    return ("select".equals(lstr) || "insert".equals(lstr) ||
      "update".equals(lstr) || "delete".equals(lstr));
  }
  // PROPERTY GETTERS
  
  public String getPageHeader()
  {
    return pageHeader;
  }
  
  public String getCorrelateLink()
  {
    return correlateLink;
  }      

  public String getProcessingDetailsLink()
  {
    return processingDetailsLink;
  }

  public String getServletDetailsLink()
  {
    return servletDetailsLink;
  }
  
  public String getJspDetailsLink()
  {
    return jspDetailsLink;
  }
  
  public String getJdbcDetailsLink()
  {
    return jdbcDetailsLink;
  }
  
  public String getEjbDetailsLink()
  {
    return ejbDetailsLink;
  }
  
  public String getServletLabel()
  {
    return servletLabel;
  }
  
  public String getJspLabel()
  {
    return jspLabel;
  }  

  public String getJdbcLabel()
  {
    return jdbcLabel;
  }
  
  public String getEjbLabel()
  {
    return ejbLabel;
  }
  
  public String getOtherLabel()
  {
    return otherLabel;
  }       
  
  public String getServletChip()
  {
    return servletChip;
  }
  
  public String getJspChip()
  {
    return jspChip;
  }
  
  public String getJdbcChip()
  {
    return jdbcChip;
  }

  public String getEjbChip()
  {
    return ejbChip;
  }
  
  public String getOtherChip()
  {
    return otherChip;
  }    
    
  public SimpleChartDataSource getUrlResponseBarDataSource()
  {
    return urlResponseBarDataSource;
  }

  public EmChartImageMapDataSource getUrlResponseBarImageMap()
  {
    return urlResponseBarImageMap;
  }
  
  public UINode getBarChartLegend()
  {
    return barChartLegend;
  }

  public UINode getCigarComponent()
  {
    return cigarComponent;
  }  
  
  public Boolean getHaveSummary()
  {
    return haveSummary;
  }
  
  public UINode getSummarySection()
  {
    return summarySection;
  }

  public Boolean getHaveConnectionsSummary()
  {
    return haveConnectionsSummary;
  }
  
  public UINode getConnectionsSummarySection()
  {
    return connectionsSummarySection;
  }  
  
  /**
   * Shows "0" without a URL object. Otherwise it formats the total hit count, passing 0 as the
   * extra formatNumber argument that the other getters omit.
   */
  public String getHits() 
  {
    return (_urlObject==null) ? "0" : 
      WebappUtil.formatNumber(_pageInfo, _urlObject.getTotalHits(),0);
  }

  public String getAvgTime() 
  {
    return (_urlObject==null) ? "0" : 
      WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgTime());
  }

  /**
   * The average-time getters also provide the values shown in the bar chart's image map text,
   * which prepareURLSummaryChart builds from them.
   */
  public String getAvgServletTime() 
  {
    return (_urlObject==null) ? "0" : 
      WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgServletTime());
  }

  public String getAvgJspTime() 
  {
    return (_urlObject==null) ? "0" : 
      WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJSPTime());
  }
  
  public String getAvgJdbcTime()
  {
    return (_urlObject==null) ? "0" : 
      WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgJDBCTime());    
  } 

  public String getAvgEjbTime() 
  {
    return (_urlObject==null) ? "0" : 
      WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgEJBTime());
  }

  public String getAvgOtherTime()
  {
    return (_urlObject==null) ? "0" : 
      WebappUtil.formatNumber(_pageInfo, _urlObject.getAvgOtherTime());
  }

  public String getAvgServletExecs() 
  {
    return (_urlObject == null) ? "0"
                                : WebappUtil.formatNumber(_pageInfo,
                                                          _urlObject.getAvgServletCount());
  }
  
  public String getAvgJspExecs()
  {
    return (_urlObject == null) ? "0"
                                : WebappUtil.formatNumber(_pageInfo,
                                                          _urlObject.getAvgJSPCount());
  }
  
  public String getAvgEjbExecs()
  {
    return (_urlObject == null) ? "0"
                                : WebappUtil.formatNumber(_pageInfo,
                                                          _urlObject.getAvgEJBCount());
  }
  
  public ListDataObjectList getTimeSliceChoiceData()
  {
    return timeSliceChoiceData;
  }
  
  public ListDataObjectList getComponentChoiceData()
  {
    return componentChoiceData;
  }
  
  /**
   * The position of the current mode in the component choice list: 0 to 3 for the single types in
   * componentTypes order, and 4 for "$ALL$".
   */
  public int getComponentChoiceSelection()
  {
    return componentChoiceSelection;
  }

  public String getDetailsHeader()
  {
    return detailsHeader;
  }

  public DataObjectList getDetailsTableData()
  {
    return detailsTableData;
  }
  
  public UINode getDetailsTableLegend()
  {
    return detailsTableLegend;
  }

  public DataObjectList getConnectionsTableData()
  {
    return connectionsTableData;
  }
  
  public String getConnectionsHeader()
  {
    return connectionsHeader;
  }
  
  public Boolean getIsJdbcDetailBy()
  {
    return isJdbcDetailBy;
  }
  
  public Boolean getShowCalloutDetails()
  {
    return showCalloutDetails;
  }
  
  public Boolean getShowSqlDetailsLink()
  {
    return showSqlDetailsLink;
  }  
  
  /**
   * The 1-based first row of the current details page, taken from the result of
   * handleNavigationEventIfAny.
   */
  public int getDetailsTableValue()
  {
    return detailsTableValue;
  }

  /**
   * The number of components after sorting and filtering, before paging is applied.
   */
  public int getDetailsTableMaxValue()
  {
    return detailsTableMaxValue;
  }

  /**
   * The default details page length of 25 rows. handleNavigationEventIfAny caps it at the
   * component count when no page size was requested or saved.
   */
  public int getDetailsTableBlockSize()
  {
    return detailsTableBlockSize;
  }

  public int getConnTableValue()
  {
    return connTableValue;
  }

  public int getConnTableMaxValue()
  {
    return connTableMaxValue;
  }

  public int getConnTableBlockSize()
  {
    return connTableBlockSize;
  }

  /**
   * TRUE only after setUIMsgIfMaxRowsHit found that the call tree reached its row limit.
   */
  public Boolean getShowMaxRowsMessage()
  {
    return showMaxRowsMessage;
  }

  public String getMaxRowsMessage()
  {
    return maxRowsMessage;
  }
  
}
