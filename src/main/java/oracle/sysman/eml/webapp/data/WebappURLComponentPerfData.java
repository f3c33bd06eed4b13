/*
 * Assembles what a component performance page needs for one component of a web application URL:
 * header and description text, navigation and SQL-analysis links, a per-request time pie chart
 * with its image map, advice paragraphs, a paged table of the component's call paths, and a paged
 * table of the calls made by the selected call path. The constructor does all the work in a fixed
 * order, reading request query parameters through PageInfo, and the page then reads the results
 * through getters. Paging position, block size, sort column and direction, and the built call-path
 * table are kept in a PageSettings object. That object is fetched through CacheHelper at the start
 * of the constructor and stored again at its end, so paging and sorting carry over between
 * requests for the same time context, component and URL. Table rows are DictionaryData maps keyed
 * by the string constants declared here, and each row gets a stacked cigar bar built from per-hit
 * component and callout times.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletException;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.sysman.emSDK.chart.ChartLegendEntry;
import oracle.sysman.emSDK.chart.EmChartImageMapDataSource;
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.SimpleChartDataSource;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.controller.WebappCorrelationPageHandler;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * The getters return or box values computed in the constructor, so one instance describes one
 * request. The exceptions are the two column-format getters, which build their lists on first use,
 * and the palette getters, which look up a palette on each call.
 */
public class WebappURLComponentPerfData implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappURLComponentPerfData.class);
  /**
   * Obtained by getCachedPageSettings before any table is prepared, then read and updated by the
   * paging and sorting code, and finally handed back by setCachedPageSettings. Every method that
   * dereferences it relies on that first step having run; that step leaves it non-null on every
   * path.
   */
  private PageSettings pageSettings;

  // TABLE IDs
  private static final String INVOC_TABLE_ID         = "invocationTableId";
  /**
   * Both table ids are compared with the source query parameter to tell whether a goto or sort
   * event belongs to the call-path table or to the calls table. getSortIndex and getSortAsc also
   * branch on them to choose which saved state to read and write.
   */
  private static final String CALLS_TABLE_ID         = "callsTableId";

  // INVOCATION TABLE FIELDS
  private GenDataObjectList   invocationTableData;
  private DictionaryData      invocationTableInfo;
  private GenDataObjectList   columnFormatsData;
  private UINode              invocationTableLegend;
  /**
   * One-based index of the first call-path row on screen; the zero-based start passed to setStart
   * is this value minus one.
   */
  private int                 invocTableValue;
  /**
   * Total number of call-path rows. It is taken from the invocation list when the table is built,
   * and from the cached table's getMax otherwise.
   */
  private int                 invocTableMaxValue;
  private int                 invocTableBlockSize;
  /**
   * Rebuilt on every request, even when the cached table is reused, because getSortAsc reads a
   * column's default direction from it. Its column order must match getColumnFormats and the saved
   * sort index.
   */
  private ColumnInfo[]        invocColumnInfo;

  // CALLS TABLE FIELDS
  private GenDataObjectList   callsTableData;
  private DictionaryData      callsTableInfo;
  private GenDataObjectList   callsColumnFormatsData;
  private UINode              callsTableLegend;
  /**
   * One-based first visible row of the calls table. It is set back to one when a restored position
   * lies past the end of the current call list.
   */
  private int                 callsTableValue;
  private int                 callsTableMaxValue;
  private int                 callsTableBlockSize;
  /**
   * The column order here decides what the saved calls sort index refers to. It must match
   * getCallsColumnFormats, which drops the same two columns when JDBCConnCall is set.
   */
  private ColumnInfo[]        callsColumnInfo;

  // SHOW SQL ANALYSIS LINK
  private Boolean             showDetails;
  
  private String              pageHeader;
  private String              correlateLink;

  private String              processingDetailsLink;
  private String              processingBreakdownHeader;
  private String              processingTimeDesc; 
  private String              processingChartTitle; 
  private String              processingDesc;

  private SimpleChartDataSource urlResponseHistoryData;
  private SimpleChartDataSource urlResponsePieDataSource;
  private EmChartImageMapDataSource urlResponsePieImageMap;

  private Boolean             showAdditionalContext;
  private String              additionalContextLabel;
  private String              additionalContext;

  private String              componentDetailsLink;
  private String              subComponentDetailsLink;
  private String              componentLabel;
  private String              subComponentLabel;
  private String              componentChip;
  private String              subComponentChip;
  private String              componentTimeLabel;
  private String              subcomponentTimeLabel;
  private String              totalTimeLabel;
  private String              componentTime;
  private String              subComponentTime;
  private String              totalTime;

  private String            otherDetailsLink;
  private String            fetchDetailsLink;
  private String            execDetailsLink;
  private String            otherLabel;
  private String            fetchLabel;
  private String            execLabel;
  private String            otherChip;
  private String            fetchChip;
  private String            execChip;
  private String            otherTimeLabel;
  private String            fetchTimeLabel;
  private String            execTimeLabel;
  private String            otherTime;
  private String            fetchTime;
  private String            execTime;
  private String            fetchCount;
  private String            execCount;
  private String            hitsLabel;
 
  private ListDataObjectList  detailsAdvice;
  private String              detailsAdviceLinkText;
  private String              detailsAdviceLinkDestination;

  private Boolean             haveAdvice;

  private String            totalTimePerRequest;
  private String            invocationsPerRequest;

  private String            sqlAnalysisLink;

  private String            invocationContext;

  /**
   * True once a current invocation has been resolved and the calls table prepared for it.
   * getShowInvocation exposes it and getShowComponent exposes its negation.
   */
  private boolean           showInvocation;
  /**
   * True when the component has no invocation list or at most one entry. It selects the call-path
   * table layout without a path number column and without sort comparators.
   */
  private boolean           singleInvocation;
  /**
   * Set only by prepareLinks for SQL components, from isSupportedType on the statement text; it
   * stays false for every other component type.
   */
  private boolean           supportType;  
  /**
   * First set by prepareInvocationTableData for the whole component. It is overwritten by
   * prepareCallsTableData when an invocation is current, so the rank text then describes that
   * invocation.
   */
  private String            rankString;

  /**
   * Position in invocationChoiceData of the selected entry. Entries are numbered from zero in
   * invocation order, and the all-invocations entry comes last, at an index equal to the number of
   * invocations.
   */
  private int               invocationChoiceIndex;
  /**
   * Pairs a one-based path number label with each invocation key, followed by one entry for all
   * invocations. It is cached in PageSettings together with the call-path table.
   */
  public ListDataObjectList invocationChoiceData;

  private String callsMadeHeader;

  /**
   * Slot positions in the two-slice component pie and its palette. COMPONENT_IDX and
   * SUBCOMPONENT_IDX also pick the exec and fetch chips in the three-slice SQL pie.
   */
  private static final int COMPONENT_IDX = 0;
  private static final int SUBCOMPONENT_IDX = 1;
  /**
   * Slot positions in the three-slice SQL pie, used for pieRows, pieIm and the matching label and
   * chip fields. The SQL pie and the two-slice pie are built in separate branches, so sharing
   * index zero with COMPONENT_IDX never mixes them.
   */
  private static final int EXEC_IDX = 0;
  private static final int FETCH_IDX = 1;
  private static final int OTHER_IDX = 2;
   
  // BEG INTERNAL INVOCATION TABLE KEYS
  protected static final String INVOCATION          = "invocation";
  private  static final String INVOCATION_DEST      = "invocationDest";
  private  static final String INVOCATION_DESC      = "invocationDesc";
  protected static final String PAGENO              = "pageno";    
  protected static final String HITS                = "hits";
  protected static final String TOTAL_TIME          = "totalTime";
  protected static final String EXCLUSIVE_TIME      = "exclusiveTime";
  protected static final String CALLOUT_TIME        = "calloutTime";
  protected static final String CIGAR               = "cigar";
  private  static final String DETAILS_DESC         = "detailsDesc";
  private  static final String DETAILS_DEST         = "detailsDest";
  // END INTERNAL INVOCATION TABLE KEYS

  // BEG FINAL SERVER-SIDE TABLE COLUMN INDEXES
  private static final int ITEM_NAME_COL_IDX            = 0;
  private static final int ITEM_TYPE_COL_IDX            = 1;
  private static final int RANK_COL_IDX                 = 2;
  private static final int INVOCATIONS_COL_IDX          = 3;
  private static final int CALLS_EXCLUSIVE_TIME_COL_IDX = 4;
  private static final int PATH_NO_COL_IDX              = 1;
  private static final int CALLS_CALLOUT_TIME_COL_IDX   = 5;
  private static final int CALLS_CIGAR_COL_IDX          = 6;
  // END COLUMN INDEXES

  // BEG CIGAR COLOR SCHEME INDEXES
  private static final int SINGLE_COMPONENT_CIGAR_IDX  = 0;
  private static final int SERVLET_CIGAR_IDX       = 0;
  private static final int JSP_CIGAR_IDX           = 1;
  private static final int EJB_CIGAR_IDX           = 2;
  private static final int SQL_CIGAR_IDX           = 3;
  private static final int JDBC_CONN_CIGAR_IDX           = 4;
  private static final int SUBCOMPONENT_CIGAR_IDX  = 5;
  // END COLOR SCHEME INDEXES
  
  // INTERNAL INVOCATION TABLE KEYS
  private static final String ITEM_NAME                 = "itemName";
  private static final String ITEM_DESC                 = "itemDesc";
  private static final String ITEM_DEST                 = "itemDest";
  private static final String ITEM_TYPE                 = "itemType";
  private static final String RANK                      = "rank";
  private static final String RANK_RAW                  = "rankRaw";
  protected static final String INVOCATIONS               = "invocations";

  protected static final String DB_CONNECT_STRING = "ConnStr";

  /**
   * Runs the whole build in an order the later steps depend on. Page settings are loaded first
   * because both table methods dereference them. showCallout and the cigar palette are fixed
   * before the call-path table reads them, and singleInvocation is decided before that table picks
   * its columns. The settings are written back only after both tables have recorded position and
   * sort state. A null urlComponent yields unknown-type labels, zero times and no tables, but
   * timeContext is always dereferenced.
   */
  public WebappURLComponentPerfData(
    PageInfo        pageInfo,
    WebappJ2eeUrlComponent        urlComponent,
    WebappTimeContext       timeContext,
    WebappCorrelateChartDataProvider correlateProvider,
    WebappCorrelateChartData   chartData,
    boolean refresh
    ) throws IOException, ServletException
  {
    // The same map that getInvocationKeyProperty edits and that the table methods read for event,
    // source, value, size and compType.
    Map properties = pageInfo.getQueryParams();
    // Read before the tables are built. This call also moves a posted invKeyPost into invKey, so
    // the later call inside prepareInvocationTableData finds the key under invKey.
    String invocationKey = getInvocationKeyProperty(pageInfo);

    getCachedPageSettings(pageInfo, urlComponent, timeContext, refresh);

    prepareHeaderLabels(pageInfo, urlComponent, timeContext);

    prepareLinks(pageInfo, urlComponent, correlateProvider);

    // The component kind used for column layout and colors comes from this query parameter, not
    // from urlComponent.getType(). Columns and colors therefore follow what the request says, even
    // when it differs from the component's own type.
    String compType = (String) properties.get("compType");

    // Different components display different aspects of a call
    if("jdbc".equals(compType))
    {
      // On SQL statement pages the call-path cigar has a single exclusive-time segment and no
      // callout column. Setting showCallout to false also drops the callout format column and
      // selects the NO_CALLOUT table variant.
      invocCigarColorScheme = 8;
      showCallout = false;
    }
    else
    {
      invocCigarColorScheme = 16448;
    }

    // Palette id derived from compType by the chart helper; getPieColors turns it into a color
    // list on each call.
    pieColorScheme = WebappURLComponentPerfChartData.getColorScheme(compType);

    initAdvice(pageInfo,urlComponent);

    ArrayList invocations = null;
    if(urlComponent != null) {
      invocations =  urlComponent.getInvocations();
    }

    // Check to see how many invocations are present.
    if( invocations != null && invocations.size() > 1)
      singleInvocation = false;
    else
      singleInvocation = true;

    // Prepare invocation data
    if(urlComponent != null)
      prepareInvocationTableData(pageInfo, urlComponent, timeContext);

    // Starts null and is replaced first by the only invocation, then by an explicit key. A key in
    // the request therefore wins over the single-invocation default.
    WebappJ2eeUrlComponentInvocation curInvocation = null;

    // If we have a single invocation of the current component get it for use in some
    // computations later
    if( invocations != null && invocations.size() == 1) {
      curInvocation = (WebappJ2eeUrlComponentInvocation) invocations.get(0);
    }

    // If we have an invocation name passed through the properties
    // then get the information for this invocation - always use this if available
    if(urlComponent != null && invocationKey != null) {
       // When the request names an invocation, whatever getInvocation returns replaces the
       // single-invocation default.
       curInvocation = urlComponent.getInvocation(invocationKey);
    } 

    // prepare chart images
    initDetailsChartDataSource(pageInfo, urlComponent, curInvocation);

    // Only a current invocation produces a calls table. Without one, the page falls back to the
    // component view and callsTableData stays null.
    if(curInvocation != null) {
      showInvocation = true;
      // prepare calls data
      prepareCallsTableData(pageInfo, curInvocation, timeContext, urlComponent);
    } else
      showInvocation = false;

    //See if we had a request to show the sql text
    setHideShowSql(pageInfo);
    // Last step, so the position and sort state recorded by both table methods, and a freshly
    // built call-path table, reach the cache.
    setCachedPageSettings(pageInfo, urlComponent);
  }

  /**
   * Returns the selected invocation key. A posted invKeyPost wins and is moved into invKey in the
   * query map, so later reads see it as an ordinary parameter. Example: with invKeyPost=k2 and
   * invKey=k1, the map ends with only invKey=k2, and both this call and any later call return k2.
   * With neither parameter the result is null.
   */
  public static String getInvocationKeyProperty(PageInfo pageInfo)
  {
    Map properties = pageInfo.getQueryParams();

    // If we have a post for an invocation key then use it
    String invKey = (String) properties.get("invKeyPost");
    if (invKey != null) 
    {
      properties.put("invKey", invKey);
      properties.remove("invKeyPost");
    }
    else 
    {
      invKey = (String) properties.get("invKey");
    }

    return invKey;
  }

  /**
   * Maps the event parameter onto the SQL text flag: hide gives false, show gives true, and a
   * missing event gives false. Any other event leaves the flag as it was, which in a fresh
   * instance is its false initializer.
   */
  private void setHideShowSql(PageInfo pageInfo) 
  {
    Map queryParams = pageInfo.getQueryParams();       
    String event = (String) queryParams.get("event");
    
    if(event != null) {
      if(event.equals("hide")) {
	setHideShow(Boolean.FALSE);
      }
      if(event.equals("show")) {
	setHideShow(Boolean.TRUE);
      }
    }
    else 
      setHideShow(Boolean.FALSE);
  }

  /**
   * The cache is only consulted when there is a component, and refresh throws away whatever came
   * back. A cached object is also dropped when its time context id, component id or URL differs
   * from the current request. With a null component the lookup is skipped, so pageSettings is
   * still null and the identity checks, which dereference urlComponent, are never reached.
   * Afterwards pageSettings is non-null.
   */
  private void getCachedPageSettings(
    PageInfo pageInfo, 
    WebappJ2eeUrlComponent urlComponent,
    WebappTimeContext timeContext,
    boolean refresh
    )
  {

    if(urlComponent != null) {
      pageSettings = (PageSettings)
	CacheHelper.getCachedObject(pageInfo.getServletContext(),
				  pageInfo.getServletRequest(),
				  getCachedPageSettingsKey());
    }

    if(refresh) {
      pageSettings = null;
    }

    // A mismatch in any one of the three ids discards the cached settings, so changing the time
    // period resets paging, sorting and the cached call-path table.
    if (pageSettings != null && 
      (!pageSettings.timeContextId.equals(timeContext.getId()) ||
	!pageSettings.urlComponent.equals(urlComponent.getId()) ||
	!pageSettings.url.equals(urlComponent.getURLParent().getURL()))) {
      pageSettings = null;
    }

    // Fresh settings carry only the identities. All paging and sort fields start null, which the
    // table methods read as "use the default".
    if(pageSettings == null) {
      pageSettings = new PageSettings();
      pageSettings.timeContextId = timeContext.getId();
      if(urlComponent != null) {
	pageSettings.urlComponent = urlComponent.getId();
	pageSettings.url = urlComponent.getURLParent().getURL();    
      }
    }

  }

  /**
   * The key is just the class name, so one key is shared by every component, time context and URL.
   * The identity check in getCachedPageSettings keeps settings saved for another page from being
   * reused.
   */
  private String getCachedPageSettingsKey() {
    return PageSettings.class.getName();
  }

  /**
   * Mirrors the lookup: without a component nothing is stored.
   */
  private void setCachedPageSettings(PageInfo pageInfo, WebappJ2eeUrlComponent urlComponent) {

    if(urlComponent == null)
      return;

    CacheHelper.setCachedObject(pageInfo.getServletContext(),
				pageInfo.getServletRequest(),
				getCachedPageSettingsKey(),
				pageSettings,
				300000L);
  }

  /**
   * Non-static inner class holding table state between requests. Boxed Integer and Boolean fields
   * use null for "not set yet", which selects the defaults in the paging and sort code. The
   * call-path table, its legend and its choice list are kept whole for reuse. For the calls table
   * only position and sort state are kept, because it is rebuilt every time.
   */
  class PageSettings {
    String timeContextId;
    String urlComponent;
    String url;

    // Calls Table
    Integer
      callsTableValue,
      callsTableSize,
      callsTableSortIndex;
    Boolean
      callsTableSortAsc;

    // Invocation Table
    Integer
      invocTableValue,
      invocTableSize,
      invocTableSortIndex;
    Boolean
      invocTableSortAsc;
    GenDataObjectList invocTableData;
    UINode invocTableLegend;
    ListDataObjectList invocChoiceData;
  }

  /**
   * Builds the header and description strings. For SQL components the displayed type becomes the
   * generic SQL statement message. For EJB methods the method's long name is exposed as additional
   * context. Without a component, both type and name use the unknown-type message.
   */
  private void  prepareHeaderLabels(PageInfo pageInfo, WebappJ2eeUrlComponent urlComponent,
                                WebappTimeContext timeContext) throws ServletException, IOException
  {
    String component = null;
    String type = null;

    if(urlComponent != null) {
      component = urlComponent.getDisplayLabel(pageInfo);  
      type = urlComponent.getTypeString(pageInfo);
      if(type.equals(WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbc")))  {
	type = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");  

	((WebappJ2eeUrlSql) urlComponent).getConnectString(pageInfo);
      }

      // if its an EJB then show the method name
      if(urlComponent.getType().equals("ejb")){
	showAdditionalContext = Boolean.TRUE;
	additionalContextLabel = WebappStr.getMessage(pageInfo, "EJB_METHOD_HDR");
	additionalContext = ((WebappJ2eeUrlEjbMethod)urlComponent).getLongName();
      }
      else {
	showAdditionalContext = Boolean.FALSE;    
      }
    } else 
      {
	component = WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE");
	type = component;

      }

    // Passes trunc as false so the header includes the component name.
    pageHeader = getPageHeader(pageInfo, type, component, false);

    processingChartTitle = WebappStr.getMessage(pageInfo, "PROCESSING_TIME_BREAKDOWN_WITH_TIME", 
            new Object [] { timeContext.getSelectedTimeString(pageInfo) }); 

    processingBreakdownHeader = WebappStr.getMessage(pageInfo, "COMPONENT_PROCESSING_TIME", 
            new Object [] { type, timeContext.getSelectedTimeString(pageInfo) });

    // Only the byDay context uses the plain descriptions; every other context uses the variants
    // that embed the day count from getNumDays.
    if( timeContext.getSelectedContext().equals ("byDay") )
    {
      processingDesc = WebappStr.getMessage(pageInfo, "PROCESSING_DESC"); 
      processingTimeDesc = WebappStr.getMessage(pageInfo, "COMPONENT_PROCESSING_TIME_DESC", new Object [] { type });
    }
    else
    {
      processingDesc = WebappStr.getMessage(pageInfo, "PROCESSING_DESC_DAY", 
              new Object [] {  Integer.toString(timeContext.getNumDays()) } );
      processingTimeDesc = WebappStr.getMessage(pageInfo, "COMPONENT_PROCESSING_TIME_DESC_DAY", 
              new Object [] {  type, Integer.toString(timeContext.getNumDays()) } );
    }
  }

  /**
   * Public and static, so header text can be built without an instance. A SQL type string is first
   * replaced by the SQL statement label. A connection type returns the connection header with only
   * the component name, whatever trunc is. Otherwise trunc picks the header with the type alone,
   * or with type and component. A null type skips both checks and reaches the generic headers.
   */
  public static String getPageHeader(PageInfo pageInfo, String type, String component, boolean trunc) {

    if((type != null) && type.equals(WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbc"))) {
      // Sql statements are shown with a generic type label
      type = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");
    }

    if((type != null) && type.equals(WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbcConn"))) {    
      return WebappStr.getMessage(pageInfo, "JDBC_CONNECT_DETAIL_HEADER", new Object[] { component });
      }

    if(trunc) 
      return WebappStr.getMessage(pageInfo, "INVOCATION_DETAILS_HDR", new Object[] {  type });
    else 
      return WebappStr.getMessage(pageInfo, "INVOCATION_DETAILS_HDR_ID", new Object[] {  type, component });
  }

  private void prepareLinks(
    PageInfo pageInfo,
    WebappJ2eeUrlComponent component,
    WebappCorrelateChartDataProvider corrProvider) throws ServletException
  {
    // Only the url parameter of the current request is carried into the call stack link.
    HashMap params = new HashMap();
    params.put("url", pageInfo.getQueryParams().get("url"));

    //Link to get back to correlate response Time page
    if(corrProvider != null) {
      // Left null when there is no correlate provider.
      correlateLink = WebappCorrelationPageHandler.getCorrelatePageLink(pageInfo, corrProvider);
    }

    //Link to get back url call stack
    processingDetailsLink = HomeUtil.getPageLink("webapp/webappURLCallStack",
						 pageInfo, params);

    // The SQL analysis link exists only for SQL components whose statement text passes
    // isSupportedType. The supportType value set here also drives getShowAnalaysis.
    if (component != null && component.getType().equals("jdbc"))  
    {
      // Link to support analysis - only do this if having a supported SQL type
      WebappJ2eeUrlSql sqlComponent = (WebappJ2eeUrlSql) component;

      String sqlText = sqlComponent.getSqlText();
      supportType = isSupportedType(sqlText);
      
      if(supportType) {
	// Builds the component's details link with no invocation key, then appends event=sqlDrilldown
	// as an extra query parameter.
	sqlAnalysisLink  = WebappURLPerfDetailsData.getDetailsLink(pageInfo, component.getURLParent(),
								   component.getType(), component.getKey(), null)
	  + "&" +  "event" + "=" + "sqlDrilldown";    
      }
    }
  }

  /**
   * Fills the labels, formatted per-request figures and pie chart for the summary area. Figures
   * come from the given invocation when there is one, and from the component-wide averages
   * otherwise; without a component every figure is "0". SQL components get a three-slice
   * exec/fetch/other pie, and all others a two-slice component/callout pie. Each slice gets an
   * image map entry whose text is the slice label, a space, the formatted time and the
   * milliseconds unit.
   */
  private void initDetailsChartDataSource(PageInfo pageInfo,
                                             WebappJ2eeUrlComponent urlComponent,
                                             WebappJ2eeUrlComponentInvocation invocation)
  {

    // Set up the labels
    componentTimeLabel = null; 
    if(urlComponent != null) {
      componentTimeLabel = WebappStr.getMessage(pageInfo, "COMPONENT_TIME_PER_REQUEST", 
					      new Object[] { urlComponent.getTypeString(pageInfo) });
    } else {
      componentTimeLabel = 
	WebappStr.getMessage(pageInfo, "COMPONENT_TIME_PER_REQUEST", new Object[] { WebappStr.getMessage(pageInfo, "UNKNOWN_COMP_TYPE") });
    }
    subcomponentTimeLabel = WebappStr.getMessage(pageInfo, "AVG_CALLOUT_PER_REQUEST"); 
    hitsLabel = WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS_PER_REQUEST");
    totalTimeLabel = WebappStr.getMessage(pageInfo, "AVG_TOTAL_TIME_PER_REQUEST"); 

    // The three SQL time labels are set only for SQL components and stay null otherwise.
    if((urlComponent != null) && urlComponent.getType().equals("jdbc")) {

      otherTimeLabel = WebappStr.getMessage(pageInfo, "AVG_OTHER_TIME_PER_REQUEST");
      execTimeLabel = WebappStr.getMessage(pageInfo, "AVG_EXEC_TIME_PER_REQUEST");
      fetchTimeLabel = WebappStr.getMessage(pageInfo, "AVG_FETCH_TIME_PER_REQUEST");

    }

    // Two slices for component and callout time, or three for SQL exec, fetch and other time. The
    // row, image-map and item arrays are all sized from this count.
    int slices = 2;
    if((urlComponent != null) && urlComponent.getType().equals("jdbc")) {
      slices = 3;
    }

    Object[][] pieRows = new Object[slices][2];
    EmChartImageMapItem[] pieIm = new EmChartImageMapItem[slices];
    // The image map takes a grid. The pie uses a single row holding one item per slice, copied
    // from pieIm after the slices are filled.
    EmChartImageMapItem[][] pieDataIm = new EmChartImageMapItem[1][slices];    

    if(urlComponent == null) {
      invocationsPerRequest =  "0";     
      totalTimePerRequest =  "0";     
    } else {
      if(invocation == null)
      {
        invocationsPerRequest = WebappUtil.formatNumber(pageInfo, urlComponent.getInvocationsPerHit());
        totalTimePerRequest =   WebappUtil.formatNumber(pageInfo, urlComponent.getTotalTimePerHit());
      } else
      {
        invocationsPerRequest = WebappUtil.formatNumber(pageInfo, invocation.getAvgInvocationsPerHit());
        totalTimePerRequest =   WebappUtil.formatNumber(pageInfo, invocation.getAvgTotalTimePerHit());
      }
    }
    
    String units =  WebappStr.getMessage(pageInfo, "UNIT_MS");

    // Setup the pie chart based on the type of component
    if((urlComponent != null) && urlComponent.getType().equals("jdbc"))
    {
       WebappJ2eeUrlSql sqlComp = (WebappJ2eeUrlSql) urlComponent;
       pieRows[EXEC_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_EXEC_TIME_PER_REQUEST");
       pieRows[FETCH_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_FETCH_TIME_PER_REQUEST");
       pieRows[OTHER_IDX][0] = WebappStr.getMessage(pageInfo, "AVG_OTHER_TIME_PER_REQUEST");

       // Component-wide per-hit averages when no invocation is current, otherwise that
       // invocation's averages.
       if(invocation == null)
       {
         pieRows[EXEC_IDX][1] = new Double(sqlComp.getAvgExecTimePerHit());
         pieRows[FETCH_IDX][1] = new Double(sqlComp.getAvgFetchTimePerHit());
         pieRows[OTHER_IDX][1] = new Double(sqlComp.getAvgOtherTimePerHit());

         execTime = WebappUtil.formatNumber(pageInfo, sqlComp.getAvgExecTimePerHit());
         fetchTime = WebappUtil.formatNumber(pageInfo, sqlComp.getAvgFetchTimePerHit());
         otherTime = WebappUtil.formatNumber(pageInfo, sqlComp.getAvgOtherTimePerHit());
         
         // Example: with a formatted exec time of 12.5, the hover text is the exec label, a space,
         // 12.5 and the UNIT_MS message, and a click goes to execDetailsLink.
         pieIm[EXEC_IDX] = new EmChartImageMapItem(pieRows[EXEC_IDX][0] + " " + execTime + units, execDetailsLink);
         pieIm[FETCH_IDX] = new EmChartImageMapItem(pieRows[FETCH_IDX][0] + " " + fetchTime + units, fetchDetailsLink);
         pieIm[OTHER_IDX] = new EmChartImageMapItem(pieRows[OTHER_IDX][0] + " " + otherTime + units, otherDetailsLink);     
         execCount =  WebappUtil.formatNumber(pageInfo, sqlComp.getAvgExecCountPerHit());
         fetchCount =  WebappUtil.formatNumber(pageInfo, sqlComp.getAvgFetchCountPerHit());
       } 
       else
       {
         // The cast assumes that the invocations of a SQL component are SQL invocations.
         WebappJ2eeUrlSqlInvocation sqlInvocation = (WebappJ2eeUrlSqlInvocation) invocation;  
         pieRows[EXEC_IDX][1] = new Double(sqlInvocation.getAvgExecTimePerHit());
         pieRows[FETCH_IDX][1] = new Double(sqlInvocation.getAvgFetchTimePerHit());
         pieRows[OTHER_IDX][1] = new Double(sqlInvocation.getAvgOtherTimePerHit());

         execTime = WebappUtil.formatNumber(pageInfo, sqlInvocation.getAvgExecTimePerHit());
         fetchTime = WebappUtil.formatNumber(pageInfo, sqlInvocation.getAvgFetchTimePerHit());
         otherTime = WebappUtil.formatNumber(pageInfo, sqlInvocation.getAvgOtherTimePerHit());

         pieIm[EXEC_IDX] = new EmChartImageMapItem(pieRows[EXEC_IDX][0] + " " + execTime + units, execDetailsLink);
         pieIm[FETCH_IDX] = new EmChartImageMapItem(pieRows[FETCH_IDX][0] + " " + fetchTime + units, fetchDetailsLink);
         pieIm[OTHER_IDX] = new EmChartImageMapItem(pieRows[OTHER_IDX][0] + " " + otherTime + units, otherDetailsLink);     
         // Here the counts come from the invocation's getAvgExecCount and getAvgFetchCount, while
         // the component branch uses the per-hit count getters.
         execCount =  WebappUtil.formatNumber(pageInfo, sqlInvocation.getAvgExecCount());
         fetchCount =  WebappUtil.formatNumber(pageInfo, sqlInvocation.getAvgFetchCount());         
       }

       // The label fields reuse the slice names, so the legend text and the pie agree.
       execLabel = (String)pieRows[EXEC_IDX][0];
       fetchLabel = (String)pieRows[FETCH_IDX][0];
       otherLabel = (String)pieRows[OTHER_IDX][0];

       // Chips are taken in pie row order (palette entries 0, 1 and 2 for exec, fetch and other)
       // from the same palette id that getSqlPieColors returns for the pie.
       String[] colorChips = Webapp.getCustomColorPalette(28672);
       execChip = colorChips[COMPONENT_IDX];
       fetchChip = colorChips[SUBCOMPONENT_IDX];
       otherChip = colorChips[OTHER_IDX];
   } else
   {
      pieRows[0][0] = WebappStr.getMessage(pageInfo, "AVG_COMPONENT");
      pieRows[1][0] = WebappStr.getMessage(pageInfo, "AVG_SUBCOMPONENT"); 

      // Without a component both slices are zero and all three time strings are "0".
      if(urlComponent == null) {
	pieRows[0][1] = new Double(0);     
	pieRows[1][1] = new Double(0);
	componentTime = "0";
	subComponentTime = "0";
	totalTime = "0";

      } else {
       if(invocation == null)
       {
         pieRows[0][1] = new Double(urlComponent.getComponentTimePerHit());
         pieRows[1][1] = new Double(urlComponent.getSubComponentTimePerHit());
         componentTime = WebappUtil.formatNumber(pageInfo, urlComponent.getComponentTimePerHit());
         subComponentTime = WebappUtil.formatNumber(pageInfo, urlComponent.getSubComponentTimePerHit());
         totalTime = WebappUtil.formatNumber(pageInfo, urlComponent.getTotalTimePerHit());
       } else
       {
         pieRows[0][1] = new Double(invocation.getAvgComponentTimePerHit());
         pieRows[1][1] = new Double(invocation.getAvgSubComponentTimePerHit());
         componentTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgComponentTimePerHit());
         subComponentTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgSubComponentTimePerHit());
         totalTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgTotalTimePerHit());         
       }          
      }

      // Same hover text pattern as the SQL slices, pointing at the component and callout detail
      // links.
      pieIm[0] = new EmChartImageMapItem(pieRows[0][0] + " " + componentTime + units, componentDetailsLink);
      pieIm[1] = new EmChartImageMapItem(pieRows[1][0] + " " + subComponentTime + units, subComponentDetailsLink);

      componentLabel = (String)pieRows[0][0];
      subComponentLabel = (String)pieRows[1][0];
      String[] colorChips = null;
      // Chips come from the palette that WebappURLComponentPerfChartData.getColorScheme picks for
      // the component type, or from a fixed palette id when there is no component. Entries 0 and 1
      // color the two slices.
      if(urlComponent == null) {
	colorChips = Webapp.getCustomColorPalette(65535);
      } else {
	colorChips =
	  Webapp.getCustomColorPalette(
				       WebappURLComponentPerfChartData.getColorScheme(urlComponent.getType()));
      }
      componentChip = colorChips[0];
      subComponentChip = colorChips[1];
     }

    // Each pie row is a label and a Double value.
    urlResponsePieDataSource = new SimpleChartDataSource(pieRows);

    for(int i=0; i<slices; i++) {
      pieDataIm[0][i] = pieIm[i];
    }
    urlResponsePieImageMap = new EmChartImageMapDataSource(pieDataIm);
  }


  /**
   * haveAdvice becomes true if the component supplies either advice paragraphs or an advice link,
   * so a page can show a link without paragraphs or the reverse. A non-null but empty paragraph
   * array still sets haveAdvice and leaves detailsAdvice as an empty list. The link array is read
   * as text at index 0 and destination at index 1, so it needs at least two entries.
   */
  private void initAdvice(PageInfo pageInfo, WebappJ2eeUrlComponent urlComponent)
  {
    String [] paragraphs;
    DictionaryData paragraph;

    haveAdvice = Boolean.FALSE;

    paragraphs = null;
    if(urlComponent != null) {
      paragraphs = urlComponent.getComponentAdvice(pageInfo);
    }

    if(paragraphs!=null)
    {
      haveAdvice=Boolean.TRUE;

      detailsAdvice= new ListDataObjectList();
      for (int i = 0; i<paragraphs.length;i++)
      {
        paragraph = new DictionaryData();
        // Each paragraph becomes its own one-entry row under detailsAdviceItem, in the order
        // returned.
        paragraph.put("detailsAdviceItem",paragraphs[i]);
        detailsAdvice.addItem(paragraph);
      }
    }

    String[] adviceLinks = null;
    if(urlComponent != null) {
      adviceLinks = urlComponent.getAdviceLink(pageInfo);
    }

    if(adviceLinks!=null)
    {
      haveAdvice=Boolean.TRUE;

      detailsAdviceLinkText=adviceLinks[0];
      detailsAdviceLinkDestination=adviceLinks[1];
    }

  }

  public void setHideShow(Boolean hideShow) {
    showHideSqlText = hideShow;
  }

  public Boolean getHideShow() {
    return showHideSqlText;
  }
  
  // populate the invocationTableData
  private void prepareInvocationTableData (
     PageInfo  pageInfo,
    WebappJ2eeUrlComponent               urlComponent,
    WebappTimeContext                    timeContext
  )
    throws ServletException, IOException
  {
    // Builds the call-path table for the component, or reuses it from PageSettings. Rows hold path
    // number, path name, link, average invocations, exclusive and callout time, and a cigar bar;
    // the invocation choice list is built alongside. The table is built only when none is cached,
    // but the invocation list is still fetched because its size feeds the all-invocations label. A
    // null invocation list returns before any field is set, leaving the table, its column info,
    // rankString and invocationContext null.
    boolean useCached = true;
    ArrayList    invocations = null;

    // invocations is fetched on every call; the table itself is only built when none is cached.
    invocations = urlComponent.getInvocations();
    if( pageSettings.invocTableData == null)
    {
      useCached = false;
    } 
    if(invocations == null) 
      return;
    
    // Set up the table block, value and maxValue
    invocTableBlockSize = 25;
    
    if( !useCached) {
      // Without a cache the count is the list size; with one it is the row count the cached table
      // reports.
      invocTableMaxValue = invocations.size();
    } else {
      invocTableMaxValue = pageSettings.invocTableData.getMax();
    }
    
    // Defaults to the first row; a goto event or a restored position replaces it.
    invocTableValue = 1;
    
    // Check the event and if it is a goto set up table value to be the staring index to show from.
    int size = invocTableBlockSize;
    int start = 0;
    Map queryParams = pageInfo.getQueryParams();
    String event = (String) queryParams.get("event");
    
    // A goto event aimed at this table must carry source, plus value and size as integers: value
    // is the new one-based first row and size is the block size. Example: value=26 and size=25
    // give start 25, showing rows 26 to 50.
    if ("goto".equals(event) 
      && (queryParams.get("source").equals(INVOC_TABLE_ID))) {
      // Get where the beginning of the block of new data will be
      
      // Set the current data value within the table to the invocTableValue.
      invocTableValue = Integer.parseInt((String) queryParams.get("value"));
      size = Integer.parseInt((String) queryParams.get("size"));
      
      start = invocTableValue - 1;
    } 
    else if(!"sort".equals(event)
             && (pageSettings.invocTableValue != null)) {
      // Unless sorting, restore the cached table position
      invocTableValue = pageSettings.invocTableValue;
      // Any event other than sort, including no event, restores the saved position. A sort event
      // keeps the first row, so the reordered table is shown from the top.
      size = pageSettings.invocTableSize;
      start = invocTableValue - 1;
    }
    
    // Saved even when unchanged, so the next request can restore it.
    pageSettings.invocTableValue = new Integer(invocTableValue);
    pageSettings.invocTableSize = new Integer(size);          
    
    WebappJ2eeUrlComponentInvocation invocation = null; 
    
    // Prepare the rank string
    rankString = WebappStr.getMessage(pageInfo, "FULL_RANK_STRING", 
			      new Object[]{
				urlComponent.getRankString(pageInfo, timeContext),  
				WebappUtil.formatNumber(pageInfo, urlComponent.getPercentOfRequest()),
				WebappUtil.formatNumber(pageInfo, urlComponent.getURLParent().getAvgTime())
			      });

    // Set up a default invocation string
    invocationContext = WebappStr.getMessage(pageInfo, "ALL_INVOCATIONS_CHOICE", new Object[]{ Integer.toString(invocations.size()) });
    
    // Setup invocation choices
    Map properties = pageInfo.getQueryParams();
    // Second read of the key; the first call already moved any posted key into invKey.
    String invocationKey = getInvocationKeyProperty(pageInfo);
    // The invocation key should not be null, if so use the default ALL string
    if(invocationKey == null) {
      // "$ALL$" is the value of the all-invocations choice added after the rows, so a request
      // without a key selects that entry.
      invocationKey = "$ALL$";     
    } 

    // Determine which call path column information to display - pathno vs. no pathno and no + callout information 
    if(singleInvocation)
    {
        // Four layouts: single invocation with callout has five columns, single without callout
        // has four, several invocations with callout have six, and several without callout have
        // five. Only the multi-invocation layouts have a path number column and sort comparators,
        // on path number, path name and time breakdown.
        if( showCallout)
        { 
          invocColumnInfo = new ColumnInfo []
          {
            new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_PATH_NAME"), null, true),
            new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"), null, false),
            new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME"), null, false),
            new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME"), null, false),           
            new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_BREAKDOWN"), null, false)           
          };
       } else
       {
         invocColumnInfo = new ColumnInfo[]
         {
            new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_PATH_NAME"), null, true),
            new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"), null, false),
            new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_MS"), null, false),
            new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME"), null, false),
         };
       }
    } else
    {
      if( showCallout)
      {
         invocColumnInfo = new ColumnInfo []
         {
           new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_PATH_NO"),WebappUtil.getComparator(PAGENO, false), true),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_PATH_NAME"), WebappUtil.getComparator(INVOCATION, true), true),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"), null, false),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME"), null, false),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME"), null, false),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_BREAKDOWN"), WebappUtil.getComparator(TOTAL_TIME, false), false)         
         };
      } else
      {
         invocColumnInfo = new ColumnInfo [] 
         {
           new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_PATH_NO"), WebappUtil.getComparator(PAGENO, false), true),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_PATH_NAME"), WebappUtil.getComparator(INVOCATION, true), true),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"), null, false),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_MS"), null, false),
           new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME"), WebappUtil.getComparator(TOTAL_TIME, false), false)
         };
      }
    }
    
    // If not using the cached data then setup the reset of the information
    if( useCached) {
      // Reuses the rows, cigars, legend and choices built by an earlier request.
      invocationTableData = pageSettings.invocTableData;
      invocationTableLegend = pageSettings.invocTableLegend;
      invocationChoiceData = pageSettings.invocChoiceData;
    } 
    else 
    {
      invocationTableData = new GenDataObjectList(true, invocTableBlockSize);
      invocationChoiceData = new ListDataObjectList();  
      invocationTableData.setColumnInfo(invocColumnInfo);
      int n = 0;
      DictionaryData row = null;
      // Values and rows are collected in the same order. tmpData keeps the rows so that cigars can
      // be attached after the cigar has seen all values.
      ArrayList cigarData = new ArrayList();  
      ArrayList tmpData = new ArrayList();
      // compType from the query decides between single-segment and two-segment cigar rows.
      String compType = (String) properties.get("compType");
       
      // Create the invocation table rows and cigar data
      for (Iterator i = invocations.iterator(); i.hasNext();)
      {
	invocation = (WebappJ2eeUrlComponentInvocation) i.next();
	
	// Add to the selection list
        Integer nStr = new Integer(n+1);
	// The choice label is the one-based path number and the value is the invocation key; for
	// example, the third invocation gets label 3.
	WebappUtil.addChoiceItem( invocationChoiceData, nStr.toString(), invocation.getKey() );
	
        // Check to see if this is the current, if so then set choice Index
	if( invocationKey.equals( invocation.getKey() ) )  {
	  // n is zero-based, so the index points at the entry just added.
	  invocationChoiceIndex = n;
	}

	row = new DictionaryData();
	// Each row is added to the table and to tmpData in the same order, which lets the later loop
	// pair row n with cigar n.
	invocationTableData.addItem(row);
	tmpData.add(row);
	
        // Get the data from the invocation
        if( !singleInvocation)
          row.put(PAGENO, nStr.toString());
        // The display path serves as both the shown text and its description.
        row.put(INVOCATION, invocation.getDisplayPath(pageInfo));
        row.put(INVOCATION_DESC, invocation.getDisplayPath(pageInfo));
        // Link to the details page of this component, narrowed to this invocation's key.
        row.put(INVOCATION_DEST, 
	WebappURLPerfDetailsData.getDetailsLink(pageInfo, invocation.getComponent().getURLParent(),
			       invocation.getComponent().getType(),  invocation.getComponent().getKey(), invocation.getKey()));

        String totalTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgTotalTimePerHit());
	String exclusiveTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgComponentTimePerHit());
	String calloutTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgSubComponentTimePerHit());
	
	row.put(HITS, WebappUtil.formatNumber(pageInfo, invocation.getAvgInvocationsPerHit()));
	row.put(TOTAL_TIME, totalTime);
	row.put(EXCLUSIVE_TIME, exclusiveTime);
	// SQL statements show a callout time of 0.0 and give the cigar one value per row. Other
	// components give two values, exclusive then callout, matching the legend columns built below.
	if ("jdbc".equals(compType)) {
	row.put(CALLOUT_TIME, "0.0");
        cigarData.add(new double[] { invocation.getAvgComponentTimePerHit() });
	} else {
	row.put(CALLOUT_TIME, calloutTime);
	cigarData.add(new double[] { invocation.getAvgComponentTimePerHit(), invocation.getAvgSubComponentTimePerHit()});
	}
	
	++n;
      }
      
      // Create the cigar used for all of the invocations
      StackedCigar cigar = new StackedCigar(cigarData);
      ArrayList colList = new ArrayList();
      String[] cols = null;
      // Legend columns mirror the per-row values: one for SQL statements, exclusive and callout
      // otherwise.
      if ("jdbc".equals(compType)) {
        cols = new String[] { WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME") };
      } else {
        cols = new String[] { WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME"), WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME") };
      }

      EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[invocations.size()][cols.length];
      
      // Get the color scheme for the cigar based on the type of component
      String colorChips[] = Webapp.getCustomColorPalette(invocCigarColorScheme);
      
      // Legend entry c uses palette chip c, the same chip the cigar paints segment c with.
      for (int c=0; c < cols.length; ++c)
      {
	colList.add(new ChartLegendEntry(cols[c], null, null, colorChips[c]));
      }

      cigar.setColumns(colList);

      cigar.setSegmentDescriptors(cigarDescriptor);
      cigar.setColumnWidth(250);
      cigar.setSegmentColorChips(colorChips);

      n = 0;
      
     // getCigar(n) returns the bar for the n-th value row, which is the n-th row in tmpData
     // because both lists were filled in one loop.
     for (Iterator i = tmpData.iterator(); i.hasNext();)
     {
       row = (DictionaryData)i.next();
       row.put(CIGAR, cigar.getCigar(n));
       n++;
     }
      
     // SQL statement tables carry no legend.
     if ("jdbc".equals(compType)) {
       invocationTableLegend = null;
     }
     else {
       invocationTableLegend = cigar.getLegend();
     }
      
     // Setup the choice for the all choice.
     WebappUtil.addChoiceItem( invocationChoiceData,  invocationContext, "$ALL$" );
     // After the loop n equals the number of invocations, which is the index of the all entry just
     // added. Example: three invocations give choices 1, 2, 3 and all, and with no key the index
     // is 3.
     if( invocationKey.equals("$ALL$")) {
       invocationChoiceIndex = n;
     }

     // Setup for the next use.
     pageSettings.invocTableData = invocationTableData;
     pageSettings.invocTableLegend = invocationTableLegend;
     pageSettings.invocChoiceData = invocationChoiceData;
   }  
    
   // Applies the zero-based start to whichever table is in use, cached or new.
   invocationTableData.setStart( start);
   // Wrapped under tableData, the key that getColumnHeaderData reads it back from.
   invocationTableInfo = new DictionaryData("tableData", invocationTableData);
   // Runs after invocColumnInfo is set, because getSortAsc may read a column's default direction
   // from it.
   sortInvocationData(pageInfo);
 }
  
  /**
   * No saved direction means the table has never been sorted, so its rows are sorted now; a sort
   * event also sorts. Otherwise the reused rows keep the order from the earlier sort, and only the
   * sort state is set for display.
   */
  private void sortInvocationData(PageInfo pageInfo) 
  {
    // On the first sort or a sort event, sort the data; otherwise only restore the sort state
    boolean firstSort = false;
    if(pageSettings.invocTableSortAsc == null) { 
      firstSort = true;
    }
    
    // Set the sort direction
    int sortColumnIndex = getSortIndex(pageInfo, INVOC_TABLE_ID);
    // getSortAsc saves the direction it returns, so the null test above must come before these
    // calls.
    boolean sortAscending = getSortAsc(pageInfo, INVOC_TABLE_ID); 
    
    String event = (String)pageInfo.getQueryParams().get("event");
    
    if (firstSort || (event != null && event.equals("sort"))) {     
      invocationTableData.sort(sortColumnIndex, sortAscending);
    } else { 
      invocationTableData.setSortState(sortColumnIndex, sortAscending);
    }
  }

  /**
   * Picks the sort column. A sort event aimed at this table supplies it in value; otherwise the
   * saved index is used, or a default of 1 for the call-path table and 2 for the calls table. The
   * result is saved for the next request. Example: event=sort, source=callsTableId, value=4
   * returns 4 and stores it in callsTableSortIndex. A sort event needs a source parameter and a
   * numeric value.
   */
  private int getSortIndex(PageInfo pageInfo, String tableId) {
    
    int sortIndex = 0;
    
    Map queryParams = pageInfo.getQueryParams();
    if(queryParams.get("event") != null &&
       queryParams.get("event").equals("sort") &&
       queryParams.get("source").equals(tableId)) {
      
      sortIndex = Integer.parseInt((String)queryParams.get("value"));
    }
    else if( tableId.equals(INVOC_TABLE_ID)) {
      if(pageSettings.invocTableSortIndex != null) {
        sortIndex = pageSettings.invocTableSortIndex.intValue();
      } else {
        sortIndex = 1;
      }
    } else {
      if(pageSettings.callsTableSortIndex != null) {
        sortIndex = pageSettings.callsTableSortIndex.intValue();
      } else {
        sortIndex = 2;
      }
    }
    
    if(tableId.equals(INVOC_TABLE_ID)) {
      pageSettings.invocTableSortIndex = new Integer(sortIndex);     
    } else {
      pageSettings.callsTableSortIndex= new Integer(sortIndex);     
    }    
    return sortIndex;
  }

   /**
    * Picks the direction for the column chosen by getSortIndex, which runs again and re-saves the
    * index. For a sort event on this table, an empty or missing state takes the column's own
    * ascending flag, a state of descending yields true, and any other state yields false. Without
    * such an event the saved direction wins, then the column default. The result is saved; for
    * example, state=descending gives an ascending sort.
    */
   private boolean getSortAsc(PageInfo pageInfo, String tableId) {
     int idx = getSortIndex(pageInfo, tableId);
     
     boolean sortAsc = false;
     
     Map queryParams = pageInfo.getQueryParams();
     if(queryParams.get("event") != null &&
        queryParams.get("event").equals("sort") &&
        queryParams.get("source").equals(tableId)) {
       
       String sortState = (String)queryParams.get("state");
       if(sortState == null || sortState.equals("")) {
	 // Needs the table's column info array already built and idx inside its bounds.
	 if(tableId.equals(INVOC_TABLE_ID))
	   sortAsc = invocColumnInfo[idx].ascending;
	 else
	   sortAsc = callsColumnInfo[idx].ascending;       
       } else if(sortState.equals("descending")) {
	 sortAsc = true;
     } else {
	 sortAsc = false; 
       }
     }
     else if(tableId.equals(INVOC_TABLE_ID)) {
       if (pageSettings.invocTableSortAsc != null) {
	 sortAsc = pageSettings.invocTableSortAsc.booleanValue();
       } else {
	 sortAsc = invocColumnInfo[idx].ascending;        
       }
     } else {
       if (pageSettings.callsTableSortAsc != null) {
	 sortAsc = pageSettings.callsTableSortAsc.booleanValue();
       } else {
	 sortAsc = callsColumnInfo[idx].ascending;        
       }
     }     
     
     if(tableId.equals(INVOC_TABLE_ID)) {
       pageSettings.invocTableSortAsc = sortAsc;     
     } else {
       pageSettings.callsTableSortAsc= sortAsc;     
     }    
       
     return sortAsc;
  }
 
  /**
   * Null until the call-path table exists, which needs a component with a non-null invocation
   * list.
   */
  public DataObjectList getColumnHeaderData()
  {
    if( invocationTableInfo != null) 
    {
       GenDataObjectList tableData
                = (GenDataObjectList)invocationTableInfo.selectValue(null, "tableData");
       return tableData.getColumnData();
    }
    
    return null;
  }

  /**
   * Built once per instance, on the first call. Entries follow the invocColumnInfo layout: a path
   * number column only with several invocations, and a callout column only when showCallout is
   * set. Example: one invocation with callout gives name 35%, invocations 10%, exclusive 10%,
   * callout 10% and breakdown 35%, five formats for five columns.
   */
  public DataObjectList getColumnFormats() {

    if (columnFormatsData == null) {

      columnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();

      if(!singleInvocation) {
        // Path No
        column.put("columnDataFormat", "textFormat");
        column.put("width", "10%");
        columnFormatsData.addItem(column);
        // A new map for the next column, so the one just added is not changed.
        column = new DictionaryData();
      }

      // Path Name
      column.put
        ("columnDataFormat", "textFormat");
      column.put("width", "35%");
      columnFormatsData.addItem(column);
      column = new DictionaryData();


      // Avg Invocations
      column.put
        ("columnDataFormat", "numberFormat");
      column.put("width", "10%");
      columnFormatsData.addItem(column);
      column = new DictionaryData();

      // Exclusive Time
      column.put
        ("columnDataFormat", "numberFormat");
      column.put("width", "10%");
      columnFormatsData.addItem(column);
      column = new DictionaryData();

      // Callout Time
      if( showCallout) {
        column.put("columnDataFormat", "numberFormat");
        column.put("width", "10%");
        columnFormatsData.addItem(column);
        column = new DictionaryData();
      }

      // Time Breakdown
      column.put
        ("columnDataFormat", "textFormat");
      column.put("width", "35%");
      columnFormatsData.addItem(column);

    }
    return columnFormatsData;
  }

  // populate the calls made table data   
  private void prepareCallsTableData (
    PageInfo             pageInfo,
    WebappJ2eeUrlComponentInvocation curInvocation,
    WebappTimeContext    timeContext,
    WebappJ2eeUrlComponent urlComponent
    )
    throws ServletException, IOException
  {

    // Set up the context, headers, and other header information.
    if(curInvocation.getComponent().getType().equals("jdbcConn")) {
      // Header and showDetails follow the type of the current invocation's own component; a
      // connection lists average SQL invocations and sets showDetails.
      callsMadeHeader = WebappStr.getMessage(pageInfo, "AVG_SQL_INVOCATIONS");
      showDetails = Boolean.TRUE;
    } else {
      callsMadeHeader = WebappStr.getMessage(pageInfo, "CALLS_MADE");
      showDetails = Boolean.FALSE;     
    }
    
    // Set the invocation context
    invocationContext = curInvocation.getDisplayPath(pageInfo);
    
    // Set up the rank string
    rankString = WebappStr.getMessage(pageInfo, "FULL_RANK_STRING", 
                      new Object[] { 
                        curInvocation.getRankString(pageInfo, timeContext),
	                WebappUtil.formatNumber(pageInfo, curInvocation.getPercentOfRequest()),
                        WebappUtil.formatNumber(pageInfo, curInvocation.getComponent().getURLParent().getAvgTime()) 
	              });
    
    // Setup the call table information follwoing a little bit different if this is a JDBC connection tree    
    String compType = (String) pageInfo.getQueryParams().get("compType");
    // The column layout comes from the compType request parameter. The connection layout has six
    // columns, without type and callout; the default has eight. JDBCConnCall records which one was
    // chosen, for getCallsColumnFormats.
    if("jdbcConn".equals(compType))
    {
      JDBCConnCall = true;
      callsColumnInfo = new ColumnInfo[]
      {
        new ColumnInfo(WebappStr.getMessage(pageInfo, "NAME_HDR"),WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.ID_KEY), true),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST_PERCENT"),WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.RANK_PERC_KEY),false),
      	new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"),WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.HITS_KEY), false),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_MS"), WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.EXCLUSIVE_KEY), false),
        new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME"), WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.TOTAL_TIME_KEY), false),
      	new ColumnInfo(WebappStr.getMessage(pageInfo, "DETAILS_HDR"),null, false),
      };
    } else { 
    JDBCConnCall = false;       
    callsColumnInfo = new ColumnInfo[]
    {
      new ColumnInfo(WebappStr.getMessage(pageInfo, "NAME_HDR"),WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.ID_KEY), true),
      new ColumnInfo(WebappStr.getMessage(pageInfo, "TYPE"),WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.TYPE_KEY), true),
      new ColumnInfo(WebappStr.getMessage(pageInfo, "REQUEST_PERCENT"),WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.RANK_PERC_KEY),false),
      new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_INVOCATIONS"),WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.HITS_KEY), false),
      new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_EXCLUSIVE_TIME"), WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.EXCLUSIVE_KEY), false),
      new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME"), WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.CALLOUT_KEY), false),
      new ColumnInfo(WebappStr.getMessage(pageInfo, "CALL_TIME_BREAKDOWN"), WebappJ2eeUrlComponentInvocation.getComparator(WebappJ2eeUrlComponentInvocation.TOTAL_TIME_KEY), false),
	new ColumnInfo(WebappStr.getMessage(pageInfo, "DETAILS_HDR"),null, false),
    };
  }
    
  // Get the list of invocations from the call tree for the current item
  ArrayList    invocations = curInvocation.getInvocations( 
            (WebappJ2eeUrlInvocationComparator) callsColumnInfo[getSortIndex(pageInfo, CALLS_TABLE_ID)].comparator,
            getSortAsc(pageInfo, CALLS_TABLE_ID));

  // Children arrive from getInvocations already ordered by the comparator and direction of the
  // chosen sort column, so this table is never sorted locally. An empty or null list returns with
  // callsTableData null, though the sort index and direction were already saved.
  if( invocations == null || invocations.size() == 0 ) return;

  // Rebuilt on each request, holding only the rows of the visible block.
  callsTableData = new GenDataObjectList();
  callsTableData.setColumnInfo(callsColumnInfo);  
  
  // Set up the table block, value and maxValue
  callsTableBlockSize = 25;
  
  if (invocations != null)
    callsTableMaxValue = invocations.size();
  else
    callsTableMaxValue = 0;

  callsTableValue = 1;

  // Check the event and if it is a goto set up table value to be the staring index to show from.
  int size = callsTableBlockSize;
  int start = 0;
  int end = 0;  
  Map queryParams = pageInfo.getQueryParams();
  String event = (String) queryParams.get("event");

  // Same goto handling as the call-path table.
  if ("goto".equals(event) 
      && (queryParams.get("source").equals(CALLS_TABLE_ID))) {
    // Get where the beginning of the block of new data will be

    // Set the current data value within the table to the callsTableValue.
    callsTableValue = Integer.parseInt((String) queryParams.get("value"));
    size = Integer.parseInt((String) queryParams.get("size"));

    start = callsTableValue - 1;
  } 
  else if(!"sort".equals(event)
             && (pageSettings.callsTableValue != null)) {
    // Unless sorting, restore the cached table position
    callsTableValue = pageSettings.callsTableValue.intValue();
    // A restored first row beyond the current list size falls back to 1. Example: a saved row 51
    // with a 30-call list gives start 0.
    size = pageSettings.callsTableSize.intValue();
    // Another invocation of the component may have fewer calls; past its end the first block shows.
    if (callsTableValue > callsTableMaxValue)
      callsTableValue = 1;
    start = callsTableValue - 1;
  }

  // end is exclusive; start 25 and size 25 keep rows 25 to 49, counted from zero.
  end = start + size;

  pageSettings.callsTableValue = new Integer(callsTableValue);
  pageSettings.callsTableSize = new Integer(size);          

  
  // With more than one block of calls, the name column loses its comparator.
  if(invocations.size() >  callsTableBlockSize) {
    // Sorting on the name column is not supported across more than one block
    callsColumnInfo[0].comparator = null;
  }
  
  // A connection page has one cigar column, for SQL time. Other pages have six: servlet, JSP, EJB,
  // SQL and connection time, then callout time, in the order the cigar rows below fill them.
  String[] cigarCols = null;
  // Create the list of cigar data to display for this block
  if("jdbcConn".equals(compType))
  {
    cigarCols = new String[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbc") };
  } else {
    cigarCols = 
    new String[] { WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] 
              { 
                WebappJ2eeUrlComponent.getTypeString(pageInfo, "servlet")
              }),
              WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] 
              { 
                WebappJ2eeUrlComponent.getTypeString(pageInfo, "jsp")
              }),
              WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] 
              { 
                WebappJ2eeUrlComponent.getTypeString(pageInfo, "ejb")
              }),            
              WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] 
              { 
                WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbc")
              }),            
              WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] 
              { 
                WebappJ2eeUrlComponent.getTypeString(pageInfo, "jdbcConn")
              }),                          
              WebappStr.getMessage(pageInfo, "AVG_CALLOUT_TIME")
	    };
  }    

  // Indexed by the absolute position n of each invocation in the list; rows outside the visible
  // block stay null.
  EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[invocations.size()][cigarCols.length];
  
  int n = 0;
  DictionaryData row = null;  
  ArrayList cigarData = new ArrayList();  
  ArrayList tmpData = new ArrayList();
   
  // Compute item name, desc and type for later use if necessary  
  String itemName = null;
  String itemType = null;
  String itemDesc = null;
  String itemDest = null;
  String itemDataSource = null;
  // Context path prefix for the details icon image.
  String contextPath = EMServletUtil.getContextPath(pageInfo.getServletContext()) + "/";
  String detailsLink = null;
  String detailsIcon = contextPath + "images/eyeglasses.gif";
  
  for (Iterator i = invocations.iterator(); i.hasNext();)
  {
    WebappJ2eeUrlComponentInvocation invocation = (WebappJ2eeUrlComponentInvocation) i.next();
    
    // Determine if this item is in the current display block.
    if (n >= start && n < end) {
      
      // Only rows inside the start-to-end window are built, while n still counts every invocation.
      WebappJ2eeUrlComponent item = invocation.getComponent();
      row = new DictionaryData();
      callsTableData.addItem(row);
      tmpData.add(row);
      // Get the data for this item
      itemType = item.getTypeString(pageInfo);
      // SQL items show the short text as name and the full text as description, with the generic
      // SQL statement type. For statements passing isSupportedType, a link back to this page is
      // built with compType jdbcConn, the page component's key, event sqlDrilldown and the
      // statement key.
      if (invocation.getComponent() instanceof WebappJ2eeUrlSql) 
      {
        WebappJ2eeUrlSql sqlItem = (WebappJ2eeUrlSql) invocation.getComponent();
        itemName = sqlItem.getShortSqlText(pageInfo);
        itemDesc = sqlItem.getSqlText(pageInfo);
        itemType = WebappStr.getMessage(pageInfo, "SQL_STATEMENT");  
        itemDataSource = sqlItem.getConnectString(pageInfo);
        
        if(isSupportedType(itemDesc)) {          
          // Setup the link for the details for this table   
          HashMap parameters = new HashMap();         
          parameters.put("url", item.getURLParent().getURL());
          parameters.put("compType", "jdbcConn");
          parameters.put("compKey", urlComponent.getKey());
          parameters.put("event", "sqlDrilldown");
          parameters.put("sqlKey", sqlItem.getKey());
          detailsLink = HomeUtil.getPageLink("webapp/webappURLComponentPerf", pageInfo, parameters);   
          
       }
        
      } 
      else if (invocation.getComponent() instanceof WebappJ2eeUrlJDBCConnection)
      {
        // Connections show the short connect string, with the full one as description.
        WebappJ2eeUrlJDBCConnection connItem = (WebappJ2eeUrlJDBCConnection) invocation.getComponent();
        itemName = connItem.getShortConnectString(pageInfo);
        itemDesc = connItem.getConnectString(pageInfo);
      } 
      else 
      {
        // Other components use their id for both name and description.
        itemName = item.getId();
        itemDesc = item.getId();
      }
      itemDest = 
        WebappURLPerfDetailsData.getDetailsLink(pageInfo, item.getURLParent(), item.getType(), item.getKey(), invocation.getKey());
      
      // Setup the data for the table 

      row.put(ITEM_NAME, itemName);    
      // Rows without a description get no ITEM_DESC entry.
      if (itemDesc != null)
        row.put(ITEM_DESC, itemDesc);        
      row.put(ITEM_DEST, itemDest);   
      row.put(ITEM_TYPE, itemType);
      
      // The percentage of the request, formatted and followed by the percent unit message;
      // RANK_RAW keeps the item's integer rank.
      row.put(RANK,
	      WebappUtil.formatNumber(pageInfo, invocation.getPercentOfRequest())
	      + WebappStr.getMessage(pageInfo, "PERCENT_UNIT"));
      row.put(RANK_RAW, new Integer(item.getRank()));   
      String totalTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgTotalTimePerHit());      
      String exclusiveTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgComponentTimePerHit());  
      String calloutTime = WebappUtil.formatNumber(pageInfo, invocation.getAvgSubComponentTimePerHit());      

      row.put(INVOCATIONS, WebappUtil.formatNumber(pageInfo, invocation.getAvgInvocationsPerHit())); 
      row.put(TOTAL_TIME, totalTime);     
      row.put(EXCLUSIVE_TIME, exclusiveTime);      
      row.put(CALLOUT_TIME, calloutTime);      

      //Set up the link for the SQL analysis details only for supported SQL statements
      if(detailsLink != null) {
	// detailsLink is declared outside the loop and reset after use, so a following row without a
	// supported statement gets no link.
	row.put(DETAILS_DESC, detailsIcon);
	row.put(DETAILS_DEST, detailsLink);
	detailsLink = null;
      }

      // Setup the cigar data 
      if("jdbcConn".equals(compType))
      {
        // Connection pages give each row a single exclusive-time value and hover text.
        cigarDescriptor[n][0] = 
	  new EmChartImageMapItem(cigarCols[0] + ": " +  exclusiveTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);  
       double[] cigarRow = { invocation.getAvgComponentTimePerHit() };
        cigarData.add(cigarRow);
      } else {

       // Hover text for the five type columns repeats the exclusive time and the sixth shows
       // callout time; all of them link to the item's details.
       cigarDescriptor[n][0] = 
	new EmChartImageMapItem(cigarCols[0] + ": " + 
				exclusiveTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);
       cigarDescriptor[n][1] = 
	new EmChartImageMapItem(cigarCols[1] + ": " + 
				exclusiveTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);
       cigarDescriptor[n][2] = 
	new EmChartImageMapItem(cigarCols[2] + ": " 
				+ exclusiveTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);
       cigarDescriptor[n][3] = 
	new EmChartImageMapItem(cigarCols[3] + ": " 
				+ exclusiveTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);       
       cigarDescriptor[n][4] = 
	new EmChartImageMapItem(cigarCols[4] + ": " 
				+ exclusiveTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);  
       cigarDescriptor[n][5] = 
	new EmChartImageMapItem(cigarCols[5] + ": " 
				+ calloutTime + WebappStr.getMessage(pageInfo, "UNIT_MS"), itemDest);       

       // Determine the type and create cigar
       double[] cigarRow = new double[cigarCols.length];
       // The bar puts the called component's per-hit time into the column for its type, and its
       // callout time last. Example: an EJB with 4.0 and 1.5 gives {0, 0, 4.0, 0, 0, 1.5}. These
       // values come from the component's per-hit figures, while the row text uses this
       // invocation's averages.
       String componentType = item.getType();
       if( "servlet".equals(componentType)) {
       cigarRow = new double[] { item.getComponentTimePerHit(), 0, 0, 0, 0, item.getSubComponentTimePerHit() };
       } else if( "jsp".equals(componentType)) {
	 cigarRow = new double[] { 0, item.getComponentTimePerHit(), 0, 0, 0, item.getSubComponentTimePerHit() };
       } else if( "ejb".equals(componentType)) {
	 cigarRow = new double[] { 0, 0, item.getComponentTimePerHit(), 0, 0, item.getSubComponentTimePerHit() };
       } else if( "jdbc".equals(componentType)) {
       cigarRow = new double[] { 0, 0, 0, item.getComponentTimePerHit(), 0, item.getSubComponentTimePerHit() };
       } else if( "jdbcConn".equals(componentType)) {
       cigarRow = new double[] { 0, 0, 0, 0, item.getComponentTimePerHit(), item.getSubComponentTimePerHit() };
       } else {
       cigarRow = new double[] { item.getComponentTimePerHit(), item.getSubComponentTimePerHit(), 0, 0 };         
       }

       cigarData.add(cigarRow);
      }
    } 
    ++n;
  }

  // Built only from the rows of the visible block.
  StackedCigar cigar = new StackedCigar(cigarData);
  ArrayList colList = new ArrayList();

  // Get the color scheme for the cigar based on the type of component
  String[] colorChips = null;
  // One fixed palette for connection pages and another for the rest; chip c colors legend entry c
  // and segment c.
  if("jdbcConn".equals(compType))
  {
  colorChips = Webapp.getCustomColorPalette(8);
  }else {
  colorChips = Webapp.getCustomColorPalette(65535);
  }
  for (int c=0; c < cigarCols.length; ++c)
  {
    colList.add(new ChartLegendEntry(cigarCols[c], null, null, colorChips[c]));
  }

  cigar.setColumns(colList);
  cigar.setSegmentDescriptors(cigarDescriptor);
  cigar.setColumnWidth(175);
  cigar.setSegmentColorChips(colorChips);

  n = 0;

  // Block rows and cigar rows are paired by position, as in the call-path table.
  for (Iterator i = tmpData.iterator(); i.hasNext();)
  {
    row = (DictionaryData)i.next();
    row.put(CIGAR, cigar.getCigar(n));
  n++;
  }

  callsTableInfo = new DictionaryData("tableData", callsTableData);
  // Connection pages have no legend.
  if("jdbcConn".equals(compType))
  {
    callsTableLegend = null;
  } else {
  callsTableLegend = cigar.getLegend();
  }

  // Records the sort state for display; the data order already came from getInvocations.
  setCallsSortState(pageInfo);
}

  /**
   * Calls getSortIndex and getSortAsc again, which return and re-save the values already chosen
   * for this request.
   */
  private void setCallsSortState(PageInfo pageInfo)
  {  
    callsTableData.setSortState(getSortIndex(pageInfo, CALLS_TABLE_ID), 
				getSortAsc(pageInfo, CALLS_TABLE_ID));
  }
 
  /**
   * Null unless a calls table was built, which needs a current invocation with at least one call.
   */
  public DataObjectList getCallsColumnHeaderData()
  {
    if( callsTableInfo != null) 
    {
      GenDataObjectList tableData
	= (GenDataObjectList)callsTableInfo.selectValue(null, "tableData");
      return tableData.getColumnData();
    }
    
    return null;
  }

  /**
   * Built once, on the first call, in the same order as callsColumnInfo; JDBCConnCall drops the
   * type and callout columns. Example: a connection page gets name 20%, rank 10%, invocations 10%,
   * exclusive 10%, breakdown 20% and details 5%, six formats for six columns.
   */
  public DataObjectList getCallsColumnFormats() {

    if (callsColumnFormatsData == null) {

      callsColumnFormatsData = new GenDataObjectList(false);
      DictionaryData column = new DictionaryData();

       // Item Name 
      column.put("columnDataFormat", "textFormat");
      column.put("width", "20%");
      callsColumnFormatsData.addItem(column);
      
      if(!JDBCConnCall){
	// Item Type  
	column = new DictionaryData();
	column.put("columnDataFormat", "textFormat");
	column.put("width", "15%");
	callsColumnFormatsData.addItem(column);
      }
      // Item rank
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
      callsColumnFormatsData.addItem(column);

      // Item invocations
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
      callsColumnFormatsData.addItem(column);

      // Item exclusive time
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "10%");
      callsColumnFormatsData.addItem(column);

      if(!JDBCConnCall) {
	// Item callout time
	column = new DictionaryData();
	column.put("columnDataFormat", "numberFormat");
	column.put("width", "10%");
	callsColumnFormatsData.addItem(column);
      }

      // Time breakdown
      column = new DictionaryData();
      column.put("columnDataFormat", "textFormat");
      column.put("width", "20%");
      callsColumnFormatsData.addItem(column);

       // Details button 
      column = new DictionaryData();
      column.put("columnDataFormat", "iconButtonFormat");
      column.put("width", "5%");
      callsColumnFormatsData.addItem(column);
    }
    return callsColumnFormatsData;
  }

  public String getPageHeader() {
    return pageHeader;
  }

 public String getCorrelateLink() {
    return correlateLink;
  }

  public SimpleChartDataSource getUrlResponseHistoryData() {
    return urlResponseHistoryData;
  }

  public SimpleChartDataSource getUrlResponsePieDataSource() {
    return urlResponsePieDataSource;
  }

  public EmChartImageMapDataSource getUrlResponsePieImageMap() {
    return urlResponsePieImageMap;
  }

  public String getProcessingDetailsLink() {
    return processingDetailsLink;
  }

  public String getComponentDetailsLink() {
    return componentDetailsLink;
  }

  public String getSubComponentDetailsLink() {
    return subComponentDetailsLink;
  }

  public String getComponentLabel() {
    return componentLabel;
  }

  public String getSubComponentLabel() {
    return subComponentLabel;
  }

  public String getComponentChip() {
    return componentChip;
  }

  public String getSubComponentChip() {
    return subComponentChip;
  }

  public String getComponentTimeLabel() {
    return componentTimeLabel;
  }
 
  public String getSubComponentTimeLabel() {
    return subcomponentTimeLabel;
  }

  public String  getTotalTimeLabel() {
    return totalTimeLabel;
  }
  
  public String getComponentTime() {
    return componentTime;
  }      

  public String getSubComponentTime() {
    return subComponentTime;
  }

  public String getTotalTime() {
    return totalTime;
  }

  public String getOtherDetailsLink() {
    return otherDetailsLink;
  }

  public String getExecDetailsLink() {
     return execDetailsLink;
  }

  public String getFetchDetailsLink() {
    return fetchDetailsLink;
  }

  public String getOtherLabel() {
    return otherLabel;
  }

  public String getExecLabel() {
    return execLabel;
  }

  public String getFetchLabel() {
    return fetchLabel;
  }

  public String getOtherChip() {
    return otherChip;
  }

  public String getExecChip() {
    return execChip;
  }

  public String getFetchChip() {
    return fetchChip;
  }

  public String getOtherTimeLabel() {
    return otherTimeLabel;
  }
  
  public String getExecTimeLabel() {
    return execTimeLabel;
  }

  public String getFetchTimeLabel() {
    return fetchTimeLabel;
  }

  public String getOtherTime() {
    return otherTime;
  }

  public String getExecTime() {
    return execTime;
  }

  public String getFetchTime() {
    return fetchTime;
  }

  public String getExecCount() {
    return execCount;
  }

  public String getFetchCount() {
    return fetchCount;
  }

 public String getHitsLabel() {
    return hitsLabel;
  }

 public ListDataObjectList getDetailsAdvice()
  {
    return detailsAdvice;
  }

  public String getDetailsAdviceLinkText()
  {
    return detailsAdviceLinkText;

  }

  public String getDetailsAdviceLinkDestination()
  {
    return detailsAdviceLinkDestination;

  }

  public Boolean getHaveAdvice()
  {
    return haveAdvice;
  }

  public Boolean getShowAdditionalContext() {
    return showAdditionalContext;
  }

  public String getAdditionalContextLabel() {
    return additionalContextLabel;
  }    

  public String getAdditionalContext() {
    return additionalContext;
  }    

  /**
   * Component-wide per-hit total, or the current invocation's when one was resolved; "0" without a
   * component.
   */
  public String getTotalTimePerRequest()
  {
    return totalTimePerRequest;
  }

  public String getInvocationsPerRequest()
  {
    return invocationsPerRequest;
  }

  public String getSqlAnalysisLink() {
    return sqlAnalysisLink;
  }

  /**
   * Null when no call-path table was built; otherwise it holds every row, with setStart marking
   * the visible block.
   */
  public DataObjectList getInvocationTableData() {
    return invocationTableData;
  }

  public UINode getInvocationTableLegend() {
    return invocationTableLegend;
  }

  /**
   * Holds only the visible block of the calls table, or null.
   */
  public DataObjectList getCallsTableData() {
    return callsTableData;
  }

  public UINode getCallsTableLegend() {
    return callsTableLegend;
  }

  public int getInvocTableValue() {
   return invocTableValue; 
  }

  public int getInvocTableMaxValue() {
    return invocTableMaxValue; 
  }

  public int getInvocTableBlockSize() {
    return invocTableBlockSize;
  }

  public int getCallsTableValue() {
   return callsTableValue; 
  }

  public int getCallsTableMaxValue() {
    return callsTableMaxValue; 
  }

  public int getCallsTableBlockSize() {
    return callsTableBlockSize;
  }

  /**
   * A label with the invocation count by default, replaced by the current invocation's display
   * path when the calls table is built; null when neither ran.
   */
  public String getInvocationContext() {
   return invocationContext;
  }

  public Boolean getShowDetails() {
    return showDetails;
  }

  /**
   * Boxes the flag; getMultiInvocation returns its negation.
   */
  public Boolean getSingleInvocation()
  {
    if( singleInvocation)
      return Boolean.TRUE;
    else
      return Boolean.FALSE;
  }

  /**
   * True only for SQL components whose statement passes isSupportedType.
   */
  public Boolean getShowAnalaysis()
  {
    /* Do not show if this is not an analyzable type */
    if(supportType) {
      return Boolean.TRUE;
    }
    else {
      return Boolean.FALSE;
    }
  }

  private boolean isSupportedType(String sqlText) {

  if (sqlText == null) {
    return false;
  } 

  String sql = sqlText.trim();
  
  // Fast and simple pre-check
  int length = sql.length();
  // Text shorter than six characters cannot hold one of the keywords. This check runs once, before
  // comments are removed; text that is only a comment leaves an empty word and is rejected below.
  if (length < 6)
    return false;
  
  // Skip leading block comments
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
  
  // The first word runs up to the first whitespace, so a keyword followed directly by punctuation,
  // as in select(1), does not match.
  for (int i = 0; i < length; i++) 
  {
    char c = sql.charAt(i);
      
    if (Character.isWhitespace(c)) 
    {
      break;
    }
    else
    {
      strbuf = strbuf.append(c);
    }
  }
  
  String lstr = strbuf.toString().toLowerCase();   
  
  if (!("select".equals(lstr) || 
        "insert".equals(lstr) || 
        "update".equals(lstr) || 
        "delete".equals(lstr)) 
      ) { 
    return false;
  }
  return true;
}  

  public Boolean getMultiInvocation()
  {
    if( !singleInvocation)
      return Boolean.TRUE;
    else
      return Boolean.FALSE;
  }

  public Boolean getShowInvocation()
  {
    if( showInvocation) 
      return Boolean.TRUE;
    else
      return Boolean.FALSE;
  }

  /**
   * Maps the two flags to one of four table variant names. Example: several invocations on a SQL
   * statement page, where showCallout is false, give MULTI_INVOC_NO_CALLOUT.
   */
  public String getTableSelected()
  {
    if( singleInvocation && showCallout)
        return "SINGLE_INVOC_CALLOUT";
    else if( singleInvocation && !showCallout)
        return "SINGLE_INVOC_NO_CALLOUT";  
    else if( !singleInvocation && showCallout)
        return "MULTI_INVOC_CALLOUT";    
    else
        return "MULTI_INVOC_NO_CALLOUT";    
  }
  
  public Boolean getShowComponent()
  {
    if( !showInvocation) 
      return Boolean.TRUE;
    else
      return Boolean.FALSE;
  }

  /**
   * Zero-based position in getInvocationChoiceData.
   */
  public int getInvocationChoiceIndex()
  {
    return invocationChoiceIndex;
  }

  public ListDataObjectList getInvocationChoiceData()
  {
    return invocationChoiceData;
  }

  public String getRankString() {
    return rankString;
  }

  public String getProcessingBreakdownHeader() {
    return processingBreakdownHeader; 
  }

  public String getProcessingTimeDesc() { 
   return processingTimeDesc;
  } 

  public String getProcessingChartTitle() { 
   return processingChartTitle; 
  } 

  public String getProcessingDesc() { 
   return processingDesc; 
  } 

  public String getCallsMadeHeader() {
    return callsMadeHeader;
  }

  /**
   * Resolves the palette id chosen from compType in the constructor, on each call.
   */
  public ArrayList getPieColors() {
    return  Webapp.getCustomColorPaletteList(pieColorScheme);
  }

  /**
   * A fixed palette id, the same one used for the exec, fetch and other chips.
   */
  public ArrayList getSqlPieColors() {
    return   Webapp.getCustomColorPaletteList(28672);
  }

  /**
   * Returned as the text true or false.
   */
  public String getShowCallout()
  {
    return Boolean.toString(showCallout);
  }

  public String getJDBCConnCall() 
  {
    return Boolean.toString(JDBCConnCall);
  }

  /**
   * These fields are declared at the end, but they are initialised before the constructor body
   * runs, so the constructor's assignments override these defaults.
   */
  private Boolean showHideSqlText = Boolean.FALSE;
  /**
   * Only the constructor turns this off, for SQL statement pages. It must be set before the
   * call-path table columns and formats are chosen.
   */
  private boolean showCallout = true;
  /**
   * Set by prepareCallsTableData; it stays false when no calls table was built.
   */
  private boolean JDBCConnCall = false;
  /**
   * Assigned by the constructor on every path from compType.
   */
  private int pieColorScheme;

  /**
   * Set in the constructor before prepareInvocationTableData uses it as the call-path cigar
   * palette.
   */
  private int invocCigarColorScheme;
}
