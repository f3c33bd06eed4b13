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
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

public class WebappJ2eeUrlTable implements WebappConstants
{
  private static final Category s_log = Category.getInstance(WebappJ2eeUrlTable.class);

  private PageSettings pageSettings;
  private String pageHeader;
  private String j2eeURLData;
  private String noJ2eeURLDataMessage;
  private GenDataObjectList urlTableData;
  private DictionaryData urlTableInfo;
  private GenDataObjectList columnFormatsData;
  private UINode urlTableLegend;  
  private ListDataObjectList componentChoiceData;
  private int componentChoiceSelection;
  
  private boolean showSelectColumn;
  private String showAllUrls;
  
  private String applyURIFilterLink;

  /** Builds the J2EE URL table data for the page. */
  public WebappJ2eeUrlTable(PageInfo pageInfo, Webapp webapp,
                            String timeBy, WebappTimeContext timeContext,
                            int minHitsVal, boolean allUrls,
                            boolean refresh)
    throws ServletException, IOException
  {
    // Each page link gets its own parameter map, so each link carries only its own query
    // parameter.
    HashMap params = new HashMap(1);
    params.put("compType", "oc4j");
    confOC4JLink = HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);
    
    params = new HashMap(1);
    params.put("tier", "$ALL$");
    showAllUrls = HomeUtil.getPageLink("webapp/webappAllJ2EEURLs", pageInfo, params);
    
    applyURIFilterLink = HomeUtil.getPageLink("webapp/filterUri", pageInfo);

    // A missing tier parameter means all tiers, "$ALL$".
    tier = (String) pageInfo.getQueryParams().get("tier");
    if (tier == null)
      tier = "$ALL$";
    tierInfo = URLPerfDetails.getPerfDetails(tier, pageInfo, null,
                                             timeContext);
    minHits = minHitsVal;

    // Session state/cached page settings needs to be retrieved
    // for this page as the URL table can be displayed in two flows
    // 1. All J2EE URLs selected on the home page
    // 2. A time component selected in Performance Details by Target
    getCachedPageSettings(pageInfo, webapp, timeBy, timeContext, 
                          allUrls, minHits, tier, refresh);

    // Prepare the table data.
    prepareUrlTableData(pageInfo, webapp, timeBy, timeContext, 
                        allUrls, minHits, refresh);

    // Prepare a list to display the component choices.
    prepareComponentChoices(pageInfo, allUrls, timeBy, tier);

    // This page can be displayed for all J2EE URLs or a
    // specific component. Prepare the header for this.
    pageHeader = getPageHeader(pageInfo);

    // Cache the page settings.
    setCachedPageSettings(pageInfo, webapp);
  }

  /**
   *  Class to hold the WebappJ2eeUrlTable page specific
   *  attributes that need to be cached.
   */
  class PageSettings
  {
    String timeContextId;
    boolean allUrls;
    String webapp;
    String filter;
    int minHits;
    String tier;
    boolean maxRowsReached;

    GenDataObjectList urlTableData;
    UINode urlTableLegend;
    Integer urlTableValue;
    Integer urlTableSize;
    Integer urlTableSortIndex;
    Boolean urlTableSortAsc;
  }

  /**
   *  Method to retrieve the WebappJ2eeUrlTable page specific
   *  settings that were cached. If a cached page setting is 
   *  found then consistency needs to be checked for call
   *  parameters passed in with these settings. If they dont 
   *  match then the cached settings are discarded.
   */
  private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp, 
                                     String filter, WebappTimeContext timeContext,
                                     boolean allUrls, int minHits,
                                     String tier, boolean refresh)
  {
    // If any of the args dont match up with the ones the cached
    // data was created for, the cached data needs to be thrown
    // away and recreated.
    if (webapp != null)
      pageSettings = (PageSettings) CacheHelper.getCachedObject(pageInfo.getServletContext(),
                                              pageInfo.getServletRequest(),
                                              getCachedPageSettingsKey(webapp));

    // A refresh request always discards the cached settings, even when they would match.
    if (refresh)
      pageSettings = null;

    if (pageSettings != null)
    {
      // If any argument differs from those the cached data was built for, the cache is dropped. A
      // new PageSettings with no table data is then built below, which forces a fresh fetch.
      if (
          (pageSettings.allUrls != allUrls) ||
          (!pageSettings.timeContextId.equals(timeContext.getId())) ||
          (!pageSettings.webapp.equals(webapp.getName())) ||
          (pageSettings.filter == null ? filter != null : !pageSettings.filter.equals(filter)) ||
          (tier == null ? pageSettings.tier != null : !tier.equals(pageSettings.tier)) ||
          (pageSettings.minHits != minHits)
         )
        pageSettings = null;
    } // pageSetting found != null

    // A fresh settings object starts with urlTableData null. prepareUrlTableData reads that null
    // as the signal to fetch the URLs again.
    if (pageSettings == null)
    {
      pageSettings = new PageSettings();
      pageSettings.timeContextId = timeContext.getId();
      pageSettings.allUrls = allUrls;
      pageSettings.webapp = webapp.getName();
      pageSettings.filter = filter;
      pageSettings.minHits = minHits;
      pageSettings.tier = tier;

      // The sort index and direction stay null here, so getSortIndex and getSortAsc fall back to
      // their defaults and sortUrlData does a full first sort.
      pageSettings.urlTableData = null;
      pageSettings.urlTableLegend = null;
      pageSettings.maxRowsReached = false;
    }
  }

  /**
   *  Util method to get the cached page settings key. This
   *  key is used to cache a page settings object in session
   *  and also retrieving this object.
   */
  private String getCachedPageSettingsKey(Webapp webapp)
  {
    // The key does not depend on the web application, so a session holds one settings object at a
    // time. The webapp name check in getCachedPageSettings is what keeps one application's cached
    // table from being shown for another.
    return PageSettings.class.getName();
  }

  /**
   *  Wrapper method to set the cached web application
   *  page setting in session scope.
   */
  private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp)
  {
    if (webapp == null)
      return;

    // Settings are cached for 300000 ms, which is five minutes.
    CacheHelper.setCachedObject(pageInfo.getServletContext(),
                                pageInfo.getServletRequest(),
                                getCachedPageSettingsKey(webapp),
                                pageSettings,
                                300000L);
  }

  //
  // PageHeader - either "All J2EE URL Details" or a
  //              conditional header.
  //   j2ee_tier - Displayed on the page if URL details 
  //               is displayed for a J2EE Tier component
  //               on the Performance Details by Target page.
  //   db_tier - Displayed on the page if URL details 
  //             is displayed for a Database Tier component
  //             on the Performance Details by Target page.
  //   combined - Displayed if this page is invoked for the
  //              J2EE URLs option (tier tag is $ALL$)
  //
  public static String getPageHeader(PageInfo pageInfo)
  {
    // Any tier value other than j2ee_tier or db_tier, including a missing one, gets the general
    // header.
    String tier = (String)pageInfo.getQueryParams().get("tier");

    if ("j2ee_tier".equals(tier))
      return WebappStr.getMessage(pageInfo, "ALL_URLS_J2EETIER_HDR");
    else if ("db_tier".equals(tier))
      return WebappStr.getMessage(pageInfo, "ALL_URLS_DBTIER_HDR");
    else if ("combined".equals(tier))
      return WebappStr.getMessage(pageInfo, "ALL_URLS_HDR");
    else
      return WebappStr.getMessage(pageInfo, "ALL_URLS_HDR");
  }

  private void prepareComponentChoices(PageInfo pageInfo, boolean allUrls, 
                                       String timeBy, String tier)
  {
    componentChoiceData = new ListDataObjectList();
    int i = 0;
    String[] choices = null;
    String key = null;

    // On the all-URLs page the choices are tiers, selected by tier. Otherwise they are drilldown
    // components, selected by timeBy.
    if (allUrls)
    {
      choices = WebappJ2eeUrlComponent.TIER_TYPES;
      key = tier;
    }

    else
    {
      choices = tierInfo.getDrilldownChoices();
      key = timeBy;
    }

    // componentChoiceSelection records the position of the choice matching key. Each added item
    // moves the position by one, and "$ALL$" is always added last.
    for (i = 0; i < choices.length; i++)
    {
      String typeChoice = WebappStr.getMessage(pageInfo, "ITEM_TIME_NOUNITS",
                                      new Object[] {WebappJ2eeUrlComponent.getTypeString(pageInfo, choices[i])});
      WebappUtil.addChoiceItem(componentChoiceData, typeChoice, choices[i]);

      if (choices[i].equals(key))
        componentChoiceSelection = i;
    }

    // The "hits" choice exists only on the single component page.
    if (!allUrls)
    {
      WebappUtil.addChoiceItem(componentChoiceData, WebappStr.getMessage(pageInfo, "HITS"), "hits");

      if ("hits".equals(key))
        componentChoiceSelection = i;
    i++;
    }

    WebappUtil.addChoiceItem(componentChoiceData, WebappStr.getMessage(pageInfo, "TOTAL_TIME"), "$ALL$");
    if ("$ALL$".equals(key))
      componentChoiceSelection = i;
  }

  /**
   *  Method to prepare the table data. If there are no OC4J members 
   *  in the application then display suitable message. Also if the
   *  monitored URL items is lesser than an already established 
   *  threshold then data is not displayed.
   */
  private void prepareUrlTableData(PageInfo pageInfo, Webapp webapp,
                                   String timeBy, WebappTimeContext timeContext, 
                                   boolean allUrls, int minHits, boolean refresh)
    throws ServletException, IOException
  {
    j2eeMembers = "false";
    j2eeURLData = "false";
    noJ2eeURLDataMessage = null;

    String filter = timeBy;
    // A null timeBy or "$ALL$" means the URLs are not filtered by time component.
    if (timeBy == null || timeBy.equals("$ALL$"))
      filter = null;

    ArrayList topUrls = null;
    WebappJ2eeUrlList topUrlList = null;
    WebappDataAccessException daEx = null;
    boolean useCached = true;
    boolean maxRowsReached = false;

    // The URLs are fetched only when nothing is cached. Otherwise topUrls stays null, and every
    // later step must take its data from pageSettings instead.
    if (pageSettings.urlTableData == null)
    {
      useCached = false;
      try
      {
        // Get ALL J2EE URLs or the top URLs for a time component
        if (allUrls)
          topUrlList = webapp.getJ2eeUrls(pageInfo, filter, timeContext, 0, minHits, refresh);
  
        else
          topUrlList = webapp.getJ2eeUrls(pageInfo, filter, timeContext, TOP_URL_COUNT, minHits, refresh);
        topUrls = topUrlList.urlsList;
        maxRowsReached = topUrlList.maxRowsReached;
      }
  
      catch(WebappDataAccessException dae)
      {
        daEx = dae;
      }
      // On a data access error the method returns before j2eeURLData is set to "true", so the page
      // shows noJ2eeURLDataMessage. A NO_J2EE_CONTAINERS reason leaves j2eeMembers as "false". Any
      // other reason sets it to "error".
      if (daEx != null)
      {
        noJ2eeURLDataMessage = daEx.getMessage();
        if (!daEx.getReason().equals("NO_J2EE_CONTAINERS"))
          j2eeMembers = "error";
        return;
      }
    }
    else
      maxRowsReached = pageSettings.maxRowsReached;

    // No data access error, this implies J2ee members is true
    j2eeMembers = "true";

    // There are OC4J instances in this web app. Now check
    // if there is any data to show.

    if (!useCached && (topUrls == null || topUrls.size() == 0))
    {
      // The message explains why the table is empty: data is at a lower aggregate, collection is
      // on but the repository has no rows, or collection is off.
      noJ2eeURLDataMessage = getCollectionStatus(pageInfo, webapp, timeContext);
      return;
    }

    if (maxRowsReached)
    {
      showMaxRowsMessage = Boolean.TRUE;
      maxRowsMessage = SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(),
                                             pageInfo.getServletRequest(), 
                                             WebappStr.getMessage(pageInfo, "NUMBER_OF_URLS_HDR"), 
                                             false);
    }
    else
      showMaxRowsMessage = Boolean.FALSE;
  
    // Data is displayed with pagination support.
    urlTableBlockSize = 25;

    // The pager's maximum comes from the row count of the fetch or of the cached list.
    if (!useCached)
      urlTableMaxValue = topUrls.size();
    else
      urlTableMaxValue = pageSettings.urlTableData.getMax();

    urlTableValue = 1;
    int size = urlTableBlockSize;
    int start = 0;
  
    Map queryParams = pageInfo.getQueryParams();
    String event = (String)queryParams.get("event");
    // A "goto" page event carries a 1-based first row in "value". For example, value 26 with size
    // 25 gives start 25, the 26th row in 0-based terms.
    if ("goto".equals(event) &&
        queryParams.get("source").equals(URL_TABLE_ID))
    {
      urlTableValue = Integer.parseInt((String)queryParams.get("value"));
      size = Integer.parseInt((String)queryParams.get("size"));
      start = (urlTableValue - 1);
    }

    else if ("sort".equals(event) &&
             queryParams.get("source").equals(URL_TABLE_ID))
    {
      // A sort operation keeps the default values of urlTableValue
      // and size.
    }
   
    else
    {
      // With no paging event, the page position stored by an earlier request is reused, so
      // returning to the page keeps the same block of rows.
      if (pageSettings.urlTableValue != null)
      {
        urlTableValue = pageSettings.urlTableValue;
        size = pageSettings.urlTableSize;
        start = (urlTableValue - 1);
      }
    }

    int end = start + size;
  
    // The current page position is stored so the next request without a paging event can restore
    // it.
    pageSettings.urlTableValue = new Integer(urlTableValue);
    pageSettings.urlTableSize = new Integer(size);

    // This page can be called for either all J2EE URLs or
    // a specific component like servlet, jsp etc. When called
    // for a specific component, the page will have a new column
    // with formatted time for that component.
    showSelectColumn = false;

    // Title of the selected component's time column. Default value
    // is a blank in case the column is not shown at all.
    String selectColumnLabel = " ";

    if (!allUrls) 
    {
      // "hits" is a choice but not a time component, so it adds no extra time column.
      if (filter != null && !filter.equals("hits"))
      {
        showSelectColumn = true;
        selectColumnLabel = WebappStr.getMessage(pageInfo, "ITEM_TIME",
                                new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, filter) });
      }
    }
  
    else if (tier != null && (tier.equals("j2ee_tier") || tier.equals("db_tier")))
    {
      showSelectColumn = true;
      selectColumnLabel = WebappStr.getMessage(pageInfo, "ITEM_TIME",
                                new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, tier) });
    }
  
    // Create a new ColumnFormats object with formatting informations for
    // columns of the J2EE URL table.
    createColumnFormats(pageInfo, allUrls, showSelectColumn);

    // Create a column info object for the J2EE URLs table.
    urlColumnInfo = null;
  
    URLPerfItemDetail[] tierItems = tierInfo.getComponentData();
  
    // For a single time component the table has fixed columns; for all
    // URLs one more column is added per tier item.
    if (!allUrls)
    {
      urlColumnInfo = new ColumnInfo[] {
                                          new ColumnInfo(WebappStr.getMessage(pageInfo, "URL_HDR"),
                                                         WebappUtil.getComparator("url", true), true),
                                          new ColumnInfo(WebappStr.getMessage(pageInfo, "HITS"),
                                                         FormattedNumber.getComparator("hits"), false),
                                          new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME"),
                                                         FormattedNumber.getComparator("processTime"), false),
                                          new ColumnInfo(selectColumnLabel,
                                                         FormattedNumber.getComparator("selectColumn"), false),
                                          new ColumnInfo(WebappStr.getMessage(pageInfo, "PROCESSING_TIME_BREAKDOWN"),
                                                         FormattedNumber.getComparator("processTime"), false)
                                       };
    }
  
    else
    {
      // Size the array for the fixed columns plus one per tier item. For example, 3 tier items
      // without the select column give 3+4 = 7 columns, and with it 3+5 = 8.
      if (showSelectColumn)
        urlColumnInfo = new ColumnInfo[tierItems.length+5];
  
      else
        urlColumnInfo = new ColumnInfo[tierItems.length+4];
  
      int n = 0;
      urlColumnInfo[n] = new ColumnInfo(WebappStr.getMessage(pageInfo, "URL_HDR"), WebappUtil.getComparator("url", true), true); n++;
      urlColumnInfo[n] = new ColumnInfo(WebappStr.getMessage(pageInfo, "HITS"), FormattedNumber.getComparator("hits"), false); n++;
      urlColumnInfo[n] = new ColumnInfo(WebappStr.getMessage(pageInfo, "AVG_PROCESSING_TIME"), FormattedNumber.getComparator("processTime"), false); n++;
  
      if (showSelectColumn)
      {
        // The breakdown label is chosen by tier. showSelectColumn is set on the all-URLs path only
        // for j2ee_tier or db_tier.
        String breakdown = null;
        if ("j2ee_tier".equals(tier))
          breakdown = "J2EE_TIME_BREAKDOWN";
        else if ("db_tier".equals(tier))
          breakdown = "DB_TIME_BREAKDOWN";
  
        urlColumnInfo[n] = new ColumnInfo(selectColumnLabel,
                                          FormattedNumber.getComparator(tier), false); n++;
        urlColumnInfo[n] = new ColumnInfo(WebappStr.getMessage(pageInfo, breakdown),
                                          FormattedNumber.getComparator(tier), false); n++;
      }
  
      else
      {
        urlColumnInfo[n] = new ColumnInfo(WebappStr.getMessage(pageInfo, "PROCESSING_TIME_BREAKDOWN"),
                                          FormattedNumber.getComparator("processTime"), false);
        n++;
      }
  
      for (int i = 0 ; i < tierItems.length; i++)
      {
        urlColumnInfo[n] = new ColumnInfo(WebappStr.getMessage(pageInfo, "ITEM_TIME", new Object[] {
                                                WebappJ2eeUrlComponent.getTypeString(pageInfo, tierItems[i].getId())
                                              }),
                                     FormattedNumber.getComparator(tierItems[i].getId()), false);
        n++;
      }
    }
  
    // Now setup the table data.
    if (useCached)
    {
      urlTableData = pageSettings.urlTableData;
      urlTableLegend = pageSettings.urlTableLegend;
    }
    else
    {
      urlTableData = new GenDataObjectList(true, urlTableBlockSize);
      urlTableData.setColumnInfo(urlColumnInfo);
  
      String[] cols = new String[tierItems.length];
      for (int x = 0; x < tierItems.length; x++)
        cols[x] = WebappStr.getMessage(pageInfo, "ITEM_TIME_NOUNITS", new Object[] {
                                             WebappJ2eeUrlComponent.getTypeString(pageInfo, tierItems[x].getId())
                                            });
  
      // Descriptor rows are indexed by n, the position of the URL in topUrls. That is the same
      // order in which rows go into tmpData and data rows go into cigarData.
      EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[topUrls.size()][cols.length];
      int n = 0;
      DictionaryData row = null;
  
      ArrayList cigarData = new ArrayList();
      ArrayList tmpData = new ArrayList();
      for (Iterator i = topUrls.iterator(); i.hasNext(); )
      {
        WebappJ2eeUrl url = (WebappJ2eeUrl) i.next();
        row = new DictionaryData();
        urlTableData.addItem(row);
        tmpData.add(row);
        row.put(URL, url.getShortURL());
        row.put(URL_DESC, url.getURL());

        // The link to a URL's detail page is built per row. It is also the base of each cigar
        // segment link, which appends the tier item id as "tier".
        HashMap params = new HashMap();
        params.put("url", URLUtil.encode(url.getURL()));
        String urlDetailLink = HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo, params);
  
        row.put(URL_DEST, urlDetailLink);
        row.put(HITS, new FormattedNumber(pageInfo, url.getTotalHits(), 0));
        row.put(PROCESS_TIME, new FormattedNumber(pageInfo, url.getAvgTime()));
  
        if (!allUrls)
        {
          // The time shown in the selected column follows the filter. A null filter, meaning total
          // time, reuses the average processing time.
          if (filter == null)
            row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgTime()));
          else if (filter.equals("servlet"))
            row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgServletTime()));
          else if (filter.equals("jsp"))
            row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgJSPTime()));
          else if (filter.equals("jdbc"))
            row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgJDBCTime()));
          else if (filter.equals("ejb"))
            row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgEJBTime()));
          else if (filter.equals("j2ee_tier"))
            row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgJ2eeTierTime()));
          else if (filter.equals("db_tier"))
            row.put(SELECT_COLUMN_TIME, new FormattedNumber(pageInfo, url.getAvgDbTierTime()));
        }
  
        else
        {
          if (showSelectColumn)
          {
            // On this path showSelectColumn is true only for j2ee_tier or db_tier, so the else
            // branch handles db_tier.
            if (tier.equals("j2ee_tier"))
              row.put("j2ee_tier", new FormattedNumber(pageInfo, url.getAvgJ2eeTierTime()));
  
            else
              row.put("db_tier", new FormattedNumber(pageInfo, url.getAvgDbTierTime()));
          }
  
          // Each tier item value is stored under its own id. This matches the comparator key given
          // to its ColumnInfo above.
          for (int x = 0; x < tierItems.length; x++)
          {
              row.put(tierItems[x].getId(), new FormattedNumber(pageInfo, 
                                                 url.getItemValue(tierItems[x].getId())));
          }
        }
  
        // Now populate the data for this entity
        double[] cigarRow = new double[tierItems.length];
        for (int j = 0; j < tierItems.length; j++)
        {
          cigarDescriptor[n][j] = new EmChartImageMapItem(
                                     cols[j] + ": " + url.getItemValString(pageInfo, tierItems[j].getId()) +
                                       WebappStr.getMessage(pageInfo, "UNIT_MS"),
                                     urlDetailLink + "&" + "tier" + "=" + tierItems[j].getId()
                                 );
          cigarRow[j] = url.getItemValue(tierItems[j].getId());
        }
        cigarData.add(cigarRow);
        n++;
      }
  
      StackedCigar cigar = new StackedCigar(cigarData);
      ArrayList colList = new ArrayList();
      for (int ci = 0; ci < cols.length; ci++)
        colList.add(new ChartLegendEntry(cols[ci], null, null));
  
      // Configure the stacked cigar chart for the tier item timings.
      cigar.setColumns(colList);
      cigar.setSegmentDescriptors(cigarDescriptor);
      cigar.setColumnWidth(250);
      n = 0;
      // Chart bars are assigned to table rows by position. This relies on tmpData and cigarData
      // having been filled in the same order.
      for (Iterator i1 = tmpData.iterator(); i1.hasNext(); )
      {
        row = (DictionaryData) i1.next();
        row.put(CIGAR, cigar.getCigar(n));
        n++;
      }
  
      urlTableLegend = cigar.getLegend();

      // The built table, legend and max-rows flag are cached so later paging and sort requests
      // skip the fetch and the chart build.
      pageSettings.urlTableData = urlTableData;
      pageSettings.urlTableLegend = urlTableLegend;
      pageSettings.maxRowsReached = maxRowsReached;
    }
  
    // Always specify the start index - - for pagination support
    urlTableData.setStart(start);
  
    // Wrap the table data so the column headers can be looked up.
    urlTableInfo = new DictionaryData("tableData", urlTableData);
  
    // Now sort the table data if specified in parameters.
    sortUrlData(pageInfo, showSelectColumn, timeBy, allUrls);
  
    j2eeURLData = "true";
  } // prepareUrlTableData ends

private String getCollectionStatus(PageInfo pageInfo, Webapp webapp, 
                                   WebappTimeContext timeContext) 
  throws ServletException, IOException
{
  // Data that exists only at a lower aggregation level is reported before the collection settings
  // are checked.
  boolean nextLower = webapp.isE2EDataInLowerAggregate(pageInfo, timeContext);
  if (nextLower)
    return WebappStr.getMessage(pageInfo, "AGG_DATA_AT_LOWER_LEVEL");

  Object[] targetArray = WebappE2EConfig.getCollectionSettings(pageInfo, 
                                           webapp, "oc4j");
  boolean collEnabled = false;
  // One target with "collect" set to true is enough for the collection-on message.
  for (int i = 0; i < targetArray.length; i++)
  {
    HashMap targMap = (HashMap)targetArray[i];
    Boolean collecting = (Boolean) targMap.get("collect");
    if (collecting.booleanValue())
    {
      collEnabled = true;
      break;
    }
  }

  if (collEnabled)
    return WebappStr.getMessage(pageInfo, "COLL_ON_NO_REPOS_DATA");
  else
    return WebappStr.getMessage(pageInfo, "COLL_NOT_ENABLED");
}

  //
  // Returns the index number of the column which should be sorted by default.
  // If it is already sorted by clicking on a column header, use that column.
  //
  private int getSortIndex(PageInfo pageInfo, String timeBy, boolean allUrls)
  {
    int sortIndex = 0;

    Map queryParams = pageInfo.getQueryParams();

    // A sort event on this table; get the index from the request.
    if (queryParams.get("event") != null &&
        ((String) queryParams.get("event")).equals("sort") &&
         queryParams.get("source").equals(URL_TABLE_ID))
      sortIndex = Integer.parseInt((String) queryParams.get("value"));

    else if (pageSettings.urlTableSortIndex != null)
      sortIndex = pageSettings.urlTableSortIndex;

    // Not sorted by clicking on a column. Pick a default column.
    else if (allUrls)
    {
      // For the J2EE or DB tier the tier time column is the default,
      // otherwise the average processing time column.
      if (!"j2ee_tier".equals(tier) && !"db_tier".equals(tier))
        sortIndex = 2;
      else
        sortIndex = 3;
    }

    // Pick 3rd column, avg processing time
    else if (timeBy == null || timeBy.equals("$ALL$"))
      sortIndex = 2;

    // Pick 2nd column, hits
    else if (timeBy.equals("hits"))
      sortIndex = 1;

    else
      sortIndex = 3;

    // Set it as PageSettings attr. Next time, we do not get it from
    // request.
    pageSettings.urlTableSortIndex = new Integer(sortIndex);
    return sortIndex;
  }

  // Get sort direction. If it is already sorted in the request, get it
  // from request. Otherwise, get the default of the sort column.
  //
  private boolean getSortAsc(PageInfo pageInfo, String timeBy, boolean allUrls)
  {
    int idx = getSortIndex(pageInfo, timeBy, allUrls);
    boolean sortAsc = false;

    Map queryParams = pageInfo.getQueryParams();

    if (queryParams.get("event") != null &&
        ((String) queryParams.get("event")).equals("sort") &&
         queryParams.get("source").equals(URL_TABLE_ID))
    {
      // A current state of "descending" gives ascending order for the new sort. Any other non-null
      // state gives descending order. A missing state falls back to the column's own default
      // direction.
      String sortState = (String) queryParams.get("state");
      if (sortState == null)
        sortAsc = urlColumnInfo[idx].ascending;
      else if (sortState.equals("descending"))
        sortAsc = true;
      else
        sortAsc = false;
    }
    else if (pageSettings.urlTableSortAsc != null)
      sortAsc = pageSettings.urlTableSortAsc;
    else
      sortAsc = urlColumnInfo[idx].ascending;

    // The direction is stored, and sortUrlData reads its presence as "already sorted once".
    pageSettings.urlTableSortAsc = new Boolean(sortAsc);
    return sortAsc;
  }

  //
  // Sort on the selected column or the default column.
  //
  private void sortUrlData(PageInfo pageInfo, boolean showSelectColumn, 
                           String timeBy, boolean allUrls) 
  {
    // firstSort must be read before getSortAsc runs, because getSortAsc always stores a direction
    // in pageSettings.
    boolean firstSort = false;
    if (pageSettings.urlTableSortAsc == null)
      firstSort = true;
    int sortColumnIndex = getSortIndex(pageInfo, timeBy, allUrls);

    // While changing the columns you have to change their index also.
    // Column indexes are 0 based
    boolean sortAscending = getSortAsc(pageInfo, timeBy, allUrls);

    // Sort on the first display or on a sort event for this table.
    String event = (String) pageInfo.getQueryParams().get("event");
    // A full sort runs only on the first display or on a sort event for this table.
    if (firstSort ||
        (event != null && event.equals("sort") &&
         pageInfo.getQueryParams().get("source").equals(URL_TABLE_ID)))
    {
      urlTableData.sort(sortColumnIndex, sortAscending);
    }

    // Otherwise the cached data is already sorted; only record the
    // sort state.
    else
    {
      // Cached rows keep the order from their last sort, so only the header's sort state is
      // restored.
      urlTableData.setSortState(sortColumnIndex, sortAscending);
    }
  }

  public String getTier()
  {
    return this.tier;
  }

  public DataObjectList getColumnHeaderData()
  {
    // Returns null until prepareUrlTableData has finished successfully, because urlTableInfo is
    // set only there.
    if (urlTableInfo != null)
    {
      GenDataObjectList tableData = (GenDataObjectList)
        urlTableInfo.selectValue(null, "tableData");
      return tableData.getColumnData();
    }

    return null;
  }

  private void createColumnFormats(PageInfo pageInfo, boolean allUrls, 
                                   boolean showSelectColumn)
  {
    // Entries here line up one-to-one with the ColumnInfo array: URL, hits and average time, then
    // the optional selected time, then the chart, then one per tier item.
    columnFormatsData = new GenDataObjectList(false);
    DictionaryData column = new DictionaryData();

    column.put("columnDataFormat", "textFormat");
    column.put("width", "40%");
    columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    column.put("width", "15%");
    columnFormatsData.addItem(column);

    column = new DictionaryData();
    column.put("columnDataFormat", "numberFormat");
    column.put("width", "15%");
    columnFormatsData.addItem(column);

    // The single component table always has a selected time column, even with a blank label. On
    // the all-URLs page it appears only for a tier.
    if (!allUrls || showSelectColumn)
    {
      column = new DictionaryData();
      column.put("columnDataFormat", "numberFormat");
      column.put("width", "15%");
      columnFormatsData.addItem(column);
    }

    // This is for the cigar charts
    column = new DictionaryData();
    column.put("columnDataFormat", "textFormat");
    column.put("width", "30%");
    columnFormatsData.addItem(column);

    if (allUrls)
    {
      URLPerfItemDetail[] tierItems = tierInfo.getComponentData();
      // The tier item columns share 60% by integer division. For example, 4 items give 15% each,
      // and 7 items give 8% each, which totals 56%.
      int wid = 60/tierItems.length;

      for (int i = 0; i < tierItems.length; i++)
      {
        column = new DictionaryData();
        column.put("columnDataFormat", "numberFormat");
        column.put("width", wid+"%");
        columnFormatsData.addItem(column);
      }
    }
  }

  public DataObjectList getColumnFormats()
  {
    return columnFormatsData;
  }

  public String getJ2eeURLData(){ return j2eeURLData;}
  public String getNoJ2eeURLDataMessage(){ return noJ2eeURLDataMessage;}
  public DataObjectList getUrlTableData(){ return urlTableData;}

  public UINode getUrlTableLegend()
  {
    return urlTableLegend;
  }

  public ListDataObjectList getComponentChoiceData() { return componentChoiceData; }
  public int getComponentChoiceSelection() { return componentChoiceSelection; }
  public String getShowAllUrls(){return showAllUrls;}
  public String getApplyURIFilterLink(){return applyURIFilterLink;}
  public String getJ2eeMembers(){return j2eeMembers;}
  public Boolean getShowSelectColumn()
  {
    if (showSelectColumn)
      return Boolean.TRUE;

    else
      return Boolean.FALSE;
  }

  // All J2EE URLs - or Metric Name
  public String getPageHeader(){return pageHeader;}
  public String getConfOC4JDest(){return confOC4JLink;}
  public int getUrlTableValue(){return urlTableValue;}
  public int getUrlTableMaxValue(){return urlTableMaxValue;}
  public int getUrlTableBlockSize(){return urlTableBlockSize;}
  public int getMinHits(){return minHits;}
  public Boolean getShowMaxRowsMessage(){return showMaxRowsMessage;}
  public String getMaxRowsMessage(){return maxRowsMessage;}

  // Data Members
  private String j2eeMembers = "false";
  private String confOC4JLink = null;
  
  private int urlTableValue;
  private int urlTableMaxValue;
  private int urlTableBlockSize;
  private ColumnInfo[] urlColumnInfo;
  private int minHits;
  private String tier;
  private URLPerfDetails tierInfo;
  private Boolean showMaxRowsMessage;
  private String maxRowsMessage;

  // URL table columns for all J2EE URLs / Processing time column
  private static final int URL_COL_IDX = 0;
  private static final int HITS_COL_IDX = 1;
  private static final int PROCESS_TIME_COL_IDX = 2;
  private static final int SELECT_COLUMN_TIME_COL_IDX = 3;
  private static final int CIGAR_COL_IDX = 4;

  // Data Names
  protected static final String URL = "url";
  private static final String URL_DEST = "urlDest";
  private static final String URL_DESC = "urlDesc";
  protected static final String HITS = "hits";
  protected static final String PROCESS_TIME = "processTime";
  protected static final String SELECT_COLUMN_TIME = "selectColumn";
  protected static final String CIGAR = "cigar";
  
  // Number of top URLs shown for a time component
  private static final int TOP_URL_COUNT = 10;

  private static final String URL_TABLE_ID = "urlTableId";

}
