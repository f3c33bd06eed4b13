/*
 * Builds the data behind a page that lists J2EE request URLs with per-tier timings. The
 * constructor resolves page links, reconciles the request's event with settings cached between
 * requests, then fills the table, choice list and headers that the getters expose. Settings live
 * in an inner PageSettings object that is read from and written back to a cache reached through
 * the servlet context and request. It carries the filter inputs and also the built rows, legend,
 * paging and sort state, so a sort or page move can reuse rows instead of fetching them again.
 * Call order matters: pageSettings must be set before prepareUrlTableData runs, and urlColumnInfo
 * must exist before getSortAsc reads it.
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
import oracle.sysman.emSDK.chart.EmChartImageMapItem;
import oracle.sysman.emSDK.chart.StackedCigar;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.webapp.FormattedNumber;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappDataAccessException;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUtil;

import org.apache.log4j.Category;

/**
 * Every piece of page state is an instance field filled during construction; the public getters
 * only read those fields afterwards.
 */
public class WebappEndUserJ2eeUrlTable implements WebappConstants {
	private static final Category s_log = Category.getInstance(WebappEndUserJ2eeUrlTable.class);
	/**
	 * Working settings for this request, chosen by the constructor's event branches, changed by
	 * the sort helpers, and saved back to the cache at the end of the constructor.
	 */
	private PageSettings pageSettings;
	private String pageHeader;
	private String slowestRequestsHeader;

	public WebappEndUserJ2eeUrlTable(PageInfo pageInfo, Webapp webapp, String timeBy,
			WebappTimeContext timeContext, String minHitsBy, int minHitsVal, boolean allUrls, boolean refresh)
			throws ServletException, IOException
	{
		// Link to the URL configuration page, restricted to the oc4j component type through the
		// single query parameter.
		Map params = new HashMap(1);
		params.put("compType", "oc4j");
		confOC4JLink = oracle.sysman.emSDK.tgt.home.HomeUtil.getPageLink("webapp/webappURLConf", pageInfo, params);

		params = new HashMap(1);
		params.put("tier", "$ALL$");
		// Link to the all-URLs page with the tier parameter set to the "$ALL$" value.
		showAllUrls = oracle.sysman.emSDK.tgt.home.HomeUtil.getPageLink("webapp/webappAllJ2EEURLs", pageInfo, params);

		applyURIFilterLink = oracle.sysman.emSDK.tgt.home.HomeUtil.getPageLink("webapp/filterUri", pageInfo);
		// Starts at "$ALL$"; only a table sort event whose cached settings match the webapp
		// replaces it with the cached tier.
		tier = "$ALL$";
		// Tier descriptors whose ids define the cigar segments and legend columns built in
		// prepareUrlTableData.
		tierInfo = URLPerfDetails.getPerfDetails("requestperf_tiers", pageInfo, null, timeContext);
		minHits = minHitsVal;

		// get page settings from cache
		if (minHitsBy == null) {
			// With no minimum-hits type in the request, the type last cached for the page is used,
			// or null if nothing is cached; pageSettings is chosen again by the branches below.
			pageSettings = (PageSettings) oracle.sysman.util.chronos.CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(),
							getCachedPageSettingsKey(webapp));
			minHitsType = (pageSettings != null) ? pageSettings.minHitsType : null;
		}
		else {
			minHitsType = minHitsBy;
		}

		Map queryParams = pageInfo.getQueryParams();

		// A sort on the URL table keeps the earlier filter inputs so the same rows are re-sorted;
		// the check assumes a source parameter comes with every sort event.
		if ((queryParams.get("event") != null) && queryParams.get("event").equals("sort") && queryParams
				 .get("source").equals("urlTableId")) {

			if (webapp != null) {
				pageSettings = (PageSettings) oracle.sysman.util.chronos.CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(),
								getCachedPageSettingsKey(webapp));

				// Cached settings for the same webapp name restore every filter input, including
				// the local allUrls and timeBy that are later passed to prepareUrlTableData.
				if ((pageSettings != null) && pageSettings.webapp.equals(webapp.getName())) {
					allUrls = pageSettings.allUrls;
					timeBy = pageSettings.filter;
					minHitsType = pageSettings.minHitsType;
					minHits = pageSettings.minHits;
					tier = pageSettings.tier;
				}
				else {
					// With no matching cache entry, settings are rebuilt from the current inputs;
					// tier here is still the "$ALL$" field value.
					getCachedPageSettings(pageInfo, webapp, timeBy, timeContext, allUrls, minHitsType,
												minHits, tier, refresh);
				}
			}
		}
		else if ((queryParams.get("event") != null) && queryParams.get("event").equals("timeByPost")) {
			// want to preserve min hit request settings from cache if available
			if (webapp != null) {
				// A new time filter keeps the cached minimum-hits type and count, so changing the
				// period does not reset them.
				pageSettings = (PageSettings) oracle.sysman.util.chronos.CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(),
								getCachedPageSettingsKey(webapp));

				// Without a cached entry, the minimum-hits values from the constructor arguments
				// remain in effect.
				if (pageSettings != null) {
					minHitsType = pageSettings.minHitsType;
					minHits = pageSettings.minHits;
				}
			}

			// if page settings are not in cache, get defaults
			getCachedPageSettings(pageInfo, webapp, timeBy, timeContext, allUrls, minHitsType, minHits,
										tier, refresh);
		}
		else if ((queryParams.get("event") != null) && queryParams.get("event").equals("minHitsBy")) {
			// if page settings are not in cache, get defaults
			getCachedPageSettings(pageInfo, webapp, timeBy, timeContext, allUrls, minHitsType, minHits,
										tier, refresh);

			// this is a post request from minHitsType box.  Need to sort by time metric
			// for this min hits type, and want first sort to apply to the
			// "average time" column header rather than request hits column

			pageSettings.urlTableSortAsc = new Boolean(false);
			// Changes the sort column to the time column for the chosen type, e.g.
			// "databaseRequests" gives "db_tier" and "webServerRequests" gives the non-cache
			// average time; the settings fetched just above still use the previous timeBy as their
			// filter.
			timeBy = getMinSortColumn(minHitsType);
		}
		else {
			// get page settings from cache
			getCachedPageSettings(pageInfo, webapp, timeBy, timeContext, allUrls, minHitsType, minHits,
										tier, refresh);
		}

		// get application server metric label for min request fields
		String[] args1 = { WebappStr.getMessage(pageInfo, "APP_SERVER") };

		// server label for the slowest requests header
		String[] args2 = { WebappStr.getMessage(pageInfo, "APP_SERVER") };

		// set min request label based upon the min hit type

		if (minHitsType != null) {
			// Label choice: the web server type uses the web server label in both messages; the
			// database type keeps the app server label for the minimum count and uses the database
			// label for the header; any other type uses the app server label in both.
			if ("webServerRequests".equals(minHitsType)) {
				args1[0] = WebappStr.getMessage(pageInfo, "WEB_SERVER");
				args2[0] = WebappStr.getMessage(pageInfo, "WEB_SERVER");
			}
			else if ("databaseRequests".equals(minHitsType)) {
				args1[0] = WebappStr.getMessage(pageInfo, "APP_SERVER");
				args2[0] = WebappStr.getMessage(pageInfo, "DATABASE");
			}
		}

		// Each message takes its server label as the single substitution argument.
		slowestRequestsHeader = WebappStr.getMessage(pageInfo, "SLOWEST_REQUESTS_HEADER", args2);
		minRequestMessage = WebappStr.getMessage(pageInfo, "MINIMUM_REQUEST_COUNT", args1);
		// prepareSortStates must run first, because updateSortColumn, called from
		// prepareUrlTableData, writes into the map it creates.
		prepareSortStates(allUrls);
		prepareUrlTableData(pageInfo, webapp, timeBy, timeContext, allUrls, minHitsType, minHits, refresh);
		// Marks the choice matching the final minHitsType, which may have come from the cache.
		prepareMinHitsTypeChoice(pageInfo, minHitsType);
		// Headers are filled only when prepareUrlTableData got as far as setting urlTableInfo;
		// after an early return they stay null.
		prepareColumnHeaderData(pageInfo);

		// save current settings
		setCachedPageSettings(pageInfo, webapp);
	}

	/**
	 * Sets pageSettings to the cached entry when every input matches; otherwise sets it to fresh
	 * settings with no table, so the next prepareUrlTableData call fetches rows again.
	 */
	private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp, String filter,
			WebappTimeContext timeContext, boolean allUrls, String minHitsType, int minHits, String tier,
			boolean refresh)
	{
		// get page settings from cache
		if (webapp != null) {
			// With a null webapp the lookup is skipped and any settings already in the field are
			// checked instead.
			pageSettings = (PageSettings) oracle.sysman.util.chronos.CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(),
							getCachedPageSettingsKey(webapp));
		}
		
		// A refresh always discards the cached entry, forcing a new fetch.
		if (refresh)
			pageSettings = null;

		// A difference in the all-URLs flag, time context id, webapp name, filter, tier,
		// minimum-hits type or minimum-hits count discards the cached entry together with its
		// rows.
		if ((pageSettings != null)
				&& (((pageSettings.allUrls != allUrls)
					|| !pageSettings.timeContextId.equals(timeContext.getId())
					|| !pageSettings.webapp.equals(webapp.getName())
					|| !pageSettings.filter.equals(filter)
					|| (((tier == null) && (pageSettings.tier != null)) || (tier != null)
						&& (tier != pageSettings.tier) || (tier != pageSettings.tier)
						|| !pageSettings.tier.equals(tier))
					|| (((minHitsType == null) && (pageSettings.minHitsType != null)) || ((minHitsType != null)
						&& !pageSettings.minHitsType.equals(minHitsType)) || (pageSettings.minHits != minHits)))
						)) {
			pageSettings = null;
		}

		if (pageSettings == null) {
			// Fresh settings copy the current inputs and clear the table, legend and row-limit
			// flag; paging and sort fields stay null so their defaults apply.
			pageSettings = new PageSettings();
			pageSettings.timeContextId = timeContext.getId();
			pageSettings.allUrls = allUrls;
			// Dereferences webapp, so this path needs a non-null webapp.
			pageSettings.webapp = webapp.getName();
			pageSettings.filter = filter;
			pageSettings.minHitsType = minHitsType;
			pageSettings.minHits = minHits;
			pageSettings.tier = tier;
			pageSettings.urlTableData = null;
			pageSettings.urlTableLegend = null;
			pageSettings.maxRowsReached = false;
		}
	}

	/**
	 * The key is the class name whatever webapp is passed, so one cache entry serves every webapp,
	 * and the stored webapp name is what detects a switch between them.
	 */
	private String getCachedPageSettingsKey(Webapp webapp) {
		return PageSettings.class.getName();
	}

	/**
	 * With no webapp nothing is saved, and the next request finds no entry under the key.
	 */
	private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp) {
		if (webapp == null)
			return;

		// save current settings
		oracle.sysman.util.chronos.CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(webapp),
						pageSettings, 300000L);
	}

	/**
	 * Cache payload: the fields up to tier are the inputs that decide whether the cached rows are
	 * still valid, and the rest hold the built table, paging and sort state.
	 */
	class PageSettings {
		String timeContextId;
		boolean allUrls;
		String webapp;
		String filter;
		String minHitsType;
		int minHits;
		String tier;
		boolean maxRowsReached;
		GenDataObjectList urlTableData;
		UINode urlTableLegend;
		/**
		 * One-based number of the first row in the shown block.
		 */
		Integer urlTableValue;
		Integer urlTableSize;
		/**
		 * Index into urlColumnInfo; null means no sort column has been chosen yet.
		 */
		Integer urlTableSortIndex;
		/**
		 * Null means the table has never been sorted, which sortUrlData treats as the first sort.
		 */
		Boolean urlTableSortAsc;
	}

	/**
	 * Static because the header depends only on the page's message bundle.
	 */
	public static String getPageHeader(PageInfo pageInfo) {
		return WebappStr.getMessage(pageInfo, "ALL_URLS_HDR");
	}

	/**
	 * Adds three choices in a fixed order and sets the selection to the position whose value
	 * equals minHitsBy, e.g. "databaseRequests" selects index 2; with no match the previous
	 * selection, 0 by default, stays.
	 */
	private void prepareMinHitsTypeChoice(PageInfo pageInfo, String minHitsBy) {
		minHitsChoiceData = new ListDataObjectList();

		int i = 0;
		String key = null;
		key = minHitsBy;

		// add web server service time metric
		WebappUtil.addChoiceItem(minHitsChoiceData, WebappStr.getMessage(pageInfo, "WEBSERVER_AVG_TIME"),
					"webServerRequests");

		if ("webServerRequests".equals(key))
			minHitsChoiceSelection = i;

		i++;

		// add webcache service time metric
		WebappUtil.addChoiceItem(minHitsChoiceData, WebappStr.getMessage(pageInfo, "WEBCACHE_AVG_TIME"), "$ALL$");

		if ("$ALL$".equals(key))
			minHitsChoiceSelection = i;

		i++;

		// add database service time metric
		WebappUtil.addChoiceItem(minHitsChoiceData, WebappStr.getMessage(pageInfo, "DATABASE_AVG_TIME"),
					"databaseRequests");

		if ("databaseRequests".equals(key))
			minHitsChoiceSelection = i;
	}

	/**
	 * Fills the table rows, paging, column definitions, cigar chart and sort state, either from
	 * cached settings or from a fresh fetch, and records the outcome in the j2eeMembers and
	 * j2eeURLData strings.
	 */
	private void prepareUrlTableData(PageInfo pageInfo, Webapp webapp, String timeBy,
			WebappTimeContext timeContext, boolean allUrls, String minHitsType, int minHits, boolean refresh)
			throws ServletException, IOException
	{
		// Resets the status strings so that each early return leaves the page in a no-data state.
		j2eeMembers = "false";
		j2eeURLData = "false";
		noJ2eeURLDataMessage = null;

		String filter = timeBy;

		// "$ALL$" and null both mean that no time filter is applied.
		if ((timeBy == null) || timeBy.equals("$ALL$"))
			filter = null;

		ArrayList topUrls = null;
		WebappJ2eeUrlList topUrlList = null;
		WebappDataAccessException daEx = null;
		boolean useCached = true;
		boolean maxRowsReached = false;

		// get the URL details
		if (pageSettings.urlTableData == null) {
			useCached = false;

			try {
				// The all-URLs view asks for at most TOP_URL_COUNT (1000) rows; the other view
				// passes 0 as the count.
				if (allUrls) {
					topUrlList = webapp.getEUMJ2eeUrls(pageInfo, filter, timeContext, TOP_URL_COUNT, minHitsType,
															minHits, refresh);
				}
				else {
					topUrlList = webapp.getEUMJ2eeUrls(pageInfo, filter, timeContext, 0, minHitsType, minHits,
															refresh);
				}

				topUrls = topUrlList.urlsList;
				maxRowsReached = topUrlList.maxRowsReached;
			}
			catch (WebappDataAccessException dae) {
				daEx = dae;
			}

			// On a data-access failure its message is shown, and any reason other than
			// "NO_J2EE_CONTAINERS" marks the members status as "error"; the return leaves
			// urlTableInfo unset.
			if (daEx != null) {
				noJ2eeURLDataMessage = daEx.getMessage();

				if (!daEx.getReason().equals("NO_J2EE_CONTAINERS"))
					j2eeMembers = "error";

				return;
			}
		}
		else {
			maxRowsReached = pageSettings.maxRowsReached;
		}

		j2eeMembers = "true";

		// A fetch that returns no rows gets a message from getCollectionStatus explaining why,
		// while j2eeMembers stays "true".
		if (!useCached && ((topUrls == null) || (topUrls.size() == 0))) {
			noJ2eeURLDataMessage = getCollectionStatus(pageInfo, webapp, timeContext);

			return;
		}

		// See if the max rows message needs to be displayed.
		if (maxRowsReached) {
			// The row-limit message uses the localized URL-count header as its subject.
			showMaxRowsMessage = Boolean.TRUE;

			maxRowsMessage = oracle.sysman.emSDK.util.search.SearchUtil.getMaxRowsExceededMsg(pageInfo.getServletContext(),
							pageInfo.getServletRequest(), WebappStr.getMessage(pageInfo, "NUMBER_OF_URLS_HDR"), false);
		}
		else {
			showMaxRowsMessage = Boolean.FALSE;
		}

		// Create table and UI
		urlTableBlockSize = 25;

		if (!useCached) {
			// Fresh rows set the pager maximum from their count; cached rows report it through
			// getMax.
			urlTableMaxValue = topUrls.size();
		}
		else {
			urlTableMaxValue = pageSettings.urlTableData.getMax();
		}

		// Defaults to the first block: value 1, start 0, size 25.
		urlTableValue = 1;

		int size = urlTableBlockSize;
		int start = 0;

		Map queryParams = pageInfo.getQueryParams();
		String event = (String) queryParams.get("event");

		// A pager event carries a one-based first row and a block size, e.g. value 26 and size 25
		// give start 25.
		if ("goto".equals(event) && queryParams.get("source").equals("urlTableId")) {
			// get new urlTableValue and size of block from request
			urlTableValue = Integer.parseInt((String) queryParams.get("value"));
			size = Integer.parseInt((String) queryParams.get("size"));
			start = urlTableValue - 1;
		}
		else if (((!"sort".equals(event)) || !queryParams.get("source").equals("urlTableId"))
			&& (pageSettings.urlTableValue != null)) {
			// retrieve block from cache
			urlTableValue = pageSettings.urlTableValue;
			// Any event other than a table sort restores the cached block; a table sort keeps
			// value 1 and start 0, so the re-sorted list opens at its first row.
			size = pageSettings.urlTableSize;
			start = urlTableValue - 1;
		}

		int end = start + size;
		// Paging is saved so later events can return to the same block.
		pageSettings.urlTableValue = new Integer(urlTableValue);
		pageSettings.urlTableSize = new Integer(size);
		showSelectColumn = false;

		String selectColumnLabel = " ";

		// The select column appears only in the all-URLs view with a j2ee or db tier, which
		// happens only after a tier has been restored from cache.
		if (allUrls && (tier != null) && (tier.equals("j2ee_tier") || tier.equals("db_tier"))) {
			showSelectColumn = true;
			selectColumnLabel = WebappStr.getMessage(pageInfo, "ITEM_TIME", 
							new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, tier) });
		}

		urlColumnInfo = null;

		URLPerfItemDetail[] tItems = tierInfo.getComponentData();

		// The column order must match the *_COL_IDX constants, from 0 for the URL to 8 for server
		// time details; the third argument is the default direction that getSortAsc uses.
		urlColumnInfo = new ColumnInfo[] {
			new ColumnInfo(WebappStr.getMessage(pageInfo, "URL_HDR"),
							WebappUtil.getComparator("url", true), true),
			new ColumnInfo(WebappStr.getMessage(pageInfo, "WEBCACHE_REQUESTS"),
							FormattedNumber.getComparator(CACHE_HITS), false),
			new ColumnInfo(WebappStr.getMessage(pageInfo, "WEBCACHE_RATIO"),
							FormattedNumber.getComparator(CACHE_RATIO), false),
			new ColumnInfo(WebappStr.getMessage(pageInfo, "WEBSERVER_REQUESTS"),
							FormattedNumber.getComparator(NONCACHE_HITS), false),
			new ColumnInfo(WebappStr.getMessage(pageInfo, "NONCACHE_AVG_TIME"),
							FormattedNumber.getComparator(NONCACHE_AVG_TIME), false),
			new ColumnInfo(WebappStr.getMessage(pageInfo, "HITS"),
							FormattedNumber.getComparator(HITS), false),
			new ColumnInfo(J2EE_TIME,
							FormattedNumber.getComparator("j2ee_tier"), false),
			new ColumnInfo(DB_TIME,
							FormattedNumber.getComparator("db_tier"), false),
			new ColumnInfo(WebappStr.getMessage(pageInfo, "SERVER_TIME_DETAILS"),
							FormattedNumber.getComparator(PROCESS_TIME), false)
		};

		// Cached rows are reused when the fetch was skipped, or on a table sort when rows and
		// legend are both cached.
		if (useCached || ((queryParams.get("event") != null) && queryParams.get("event").equals("sort") && queryParams
				 .get("source").equals("urlTableId") && (pageSettings.urlTableData != null)
				 && (pageSettings.urlTableLegend != null))) {
			// retrieve data from cache
			urlTableData = pageSettings.urlTableData;
			urlTableLegend = pageSettings.urlTableLegend;
		}
		else {
			// New list paged in blocks of urlTableBlockSize (25) rows.
			urlTableData = new GenDataObjectList(true, urlTableBlockSize);
			urlTableData.setColumnInfo(urlColumnInfo);

			// add legend text and cigar rows
			String[] cols = new String[tItems.length];

			// One legend label per tier item; the "no_breakdown" item gets a total-time label
			// instead of a per-component one.
			for (int x = 0; x < tItems.length; x++) {
				if ("no_breakdown".equals(tItems[x].getId())) {
					cols[x] = WebappStr.getMessage(pageInfo, "TOTAL_TIME_NO_BREAKDOWN");
				}
				else {
					cols[x] = WebappStr.getMessage(pageInfo, "ITEM_TIME_NOUNITS", 
														new Object[] { WebappJ2eeUrlComponent.getTypeString(pageInfo, tItems[x].getId())} );
				}
			}

			// Tooltip matrix with one row per URL and one column per tier item; n tracks the
			// current URL row.
			EmChartImageMapItem[][] cigarDescriptor = new EmChartImageMapItem[topUrls.size()][cols.length];
			int n = 0;
			DictionaryData row = null;
			ArrayList cigarData = new ArrayList();
			ArrayList tmpData = new ArrayList();
			final String NOT_APPLICABLE_MSG = WebappStr.getMessage(pageInfo, "NOT_APPLICABLE_STR");

			for (Iterator i = topUrls.iterator(); i.hasNext();) {
				WebappJ2eeUrl url = (WebappJ2eeUrl) i.next();

				row = new DictionaryData();
				urlTableData.addItem(row);
				tmpData.add(row);
				row.put(URL, url.getShortURL());

				Map params = new HashMap();
				params.put("url", oracle.sysman.emSDK.util.jdk.URLUtil.encode(url.getURL()));

				String urlDetailLink = oracle.sysman.emSDK.tgt.home.HomeUtil.getPageLink("webapp/webappURLPerfDetails",
								pageInfo, params);

				// A URL with zero total hits gets no detail link, and its hit and tier columns
				// show the not-applicable text.
				if (url.getTotalHits() == 0) {
					row.put(URL_DEST, "");
					row.put(URL_DESC, "");
					row.put(LINK_DISABLED, "true");
					row.put(HITS, NOT_APPLICABLE_MSG);
					row.put("j2ee_tier", NOT_APPLICABLE_MSG);
					row.put("db_tier", NOT_APPLICABLE_MSG);
					row.put(J2EE_TIER_DEST, "");
					row.put(DB_TIER_DEST, "");
				}
				else {
					row.put(URL_DESC, url.getURL());
					row.put(URL_DEST, urlDetailLink);
					row.put(LINK_DISABLED, "false");
					row.put(HITS, new FormattedNumber(pageInfo, url.getTotalHits(), 0));
					row.put("j2ee_tier", new FormattedNumber(pageInfo, url.getAvgJ2eeTierTime(), 2));
					row.put(J2EE_TIER_DEST, urlDetailLink + "&" + "tier" + "=" + "j2ee_tier");
					row.put("db_tier", new FormattedNumber(pageInfo, url.getAvgDbTierTime(), 2));
					row.put(DB_TIER_DEST, urlDetailLink + "&" + "tier" + "=" + "db_tier");
				}

				// Sum of cached and non-cached hits; the cache-hits column shows this sum and not
				// the cached count alone.
				double cacheHitsTotal = url.getCacheHits() + url.getNoncacheHits();

				if (cacheHitsTotal == 0) {
					row.put(CACHE_HITS, NOT_APPLICABLE_MSG);
					row.put(CACHE_RATIO, NOT_APPLICABLE_MSG);
					row.put(NONCACHE_HITS, NOT_APPLICABLE_MSG);
					row.put(NONCACHE_AVG_TIME, NOT_APPLICABLE_MSG);
				}
				else {
					row.put(CACHE_HITS, new FormattedNumber(pageInfo, cacheHitsTotal, 0));

					// In a mixed environment the cache ratio is not shown.
					if (webapp.isMixedEnvironment())
						row.put(CACHE_RATIO, NOT_APPLICABLE_MSG);
					else {
						double cacheRatio = 0;

						// Don't need to check for divide by 0, it's checked a few lines up
						if (cacheHitsTotal != 0)
							cacheRatio = url.getCacheHits() / cacheHitsTotal;

						// Example: 30 cached and 70 non-cached hits give a total of 100 and a
						// ratio of 0.3, shown with 4 decimals.
						row.put(CACHE_RATIO, new FormattedNumber(pageInfo, cacheRatio, 4));
					}

					row.put(NONCACHE_HITS, new FormattedNumber(pageInfo, url.getNoncacheHits(), 0));
					row.put(NONCACHE_AVG_TIME, new FormattedNumber(pageInfo, url.getNoncacheTime(), 2));
				}

				double[] cigarRow = new double[tItems.length];

				// add each of the urlComponentList for cigar
				for (int j = 0; j < tItems.length; j++) {
					if ("no_breakdown".equals(tItems[j].getId())) {
						cigarDescriptor[n][j] = new EmChartImageMapItem(cols[j] + ": "
									+ url.getItemValString(pageInfo, tItems[j].getId())
									+ WebappStr.getMessage(pageInfo, "UNIT_MS"), // append ms to tiptext
									null);
					}
					else if ("webserver_component".equals(tItems[j].getId())) {
						// The web server share is its component time minus the j2ee and db tier
						// times, e.g. 120 − (50 + 30) = 40 ms.
						double wsVal = url.getItemValue("webserver_component")
								- (url.getItemValue("j2ee_tier") + url.getItemValue("db_tier"));
						cigarDescriptor[n][j] = new EmChartImageMapItem(cols[j] + ": "
									+ WebappUtil.formatNumber(pageInfo, wsVal)
									+ WebappStr.getMessage(pageInfo, "UNIT_MS"), // append ms to tiptext
									null);
					}
					else {
						// Tier segments link to the URL detail page filtered to that tier.
						cigarDescriptor[n][j] = new EmChartImageMapItem(cols[j] + ": "
									+ url.getItemValString(pageInfo, tItems[j].getId())
									+ WebappStr.getMessage(pageInfo, "UNIT_MS"), // append ms to tiptext
									urlDetailLink + "&" + "tier" + "=" + tItems[j].getId());
					}

					// When non-cache time covers both tier averages, the web server segment gets
					// the remainder, "no_breakdown" gets 0 and each tier gets its own value.
					if (url.getNoncacheTime() >= (url.getAvgDbTierTime() + url.getAvgJ2eeTierTime())) {
						if ("webserver_component".equals(tItems[j].getId())) {
							double wsVal = url.getItemValue("webserver_component")
									- (url.getItemValue("j2ee_tier") + url.getItemValue("db_tier"));
							cigarRow[j] = wsVal;
						}
						else if ("no_breakdown".equals(tItems[j].getId())) {
							cigarRow[j] = 0;
						}
						else {
							cigarRow[j] = url.getItemValue(tItems[j].getId());
						}
					}
					else if (url.getTotalHits() >= url.getNoncacheHits()) {
						// Otherwise, when total hits are at least the non-cache hits, only the
						// tier segments carry values.
						if ("webserver_component".equals(tItems[j].getId())) {
							cigarRow[j] = 0;
						}
						else if ("no_breakdown".equals(tItems[j].getId())) {
							cigarRow[j] = 0;
						}
						else {
							cigarRow[j] = url.getItemValue(tItems[j].getId());
						}
					}
					else {
						// In the last case the whole web server component time goes into the
						// "no_breakdown" segment and every other segment is zero.
						if ("no_breakdown".equals(tItems[j].getId())) {
							cigarRow[j] = url.getItemValue("webserver_component");
						}
						else {
							cigarRow[j] = 0;
						}
					}
				}

				// cigarData rows are added in the same order as the table rows, so index n links
				// each chart row to its table row.
				cigarData.add(cigarRow);
				n++;
			}

			// Create a StackedCigar
			StackedCigar cigar = new StackedCigar(cigarData);

			// add legend text
			ArrayList colList = new ArrayList();
			// Each legend column takes the color at its own index, so the palette needs at least
			// as many entries as there are tier items.
			String[] colorChips = Webapp.getCustomColorPalette(16397);
			cigar.setSegmentColorChips(colorChips);

			for (int ci = 0; ci < cols.length; ci++) {
				colList.add(new ChartLegendEntry(cols[ci], null, null, colorChips[ci]));
			}

			cigar.setColumns(colList);
			cigar.setSegmentDescriptors(cigarDescriptor);
			cigar.setColumnWidth(250);
			n = 0;

			// Second pass: the cigar for chart row n goes into the nth row added, using tmpData to
			// keep the fetch order.
			for (Iterator i = tmpData.iterator(); i.hasNext();) {
				row = (DictionaryData) i.next();

				row.put(CIGAR, cigar.getCigar(n));
				n++;
			}

			urlTableLegend = cigar.getLegend();

			// save data in cache
			pageSettings.urlTableData = urlTableData;
			// Rows, legend and row-limit flag are cached so that later sorts and page moves skip
			// the fetch.
			pageSettings.urlTableLegend = urlTableLegend;
			pageSettings.maxRowsReached = maxRowsReached;
		}

		// Zero-based start of the visible block.
		urlTableData.setStart(start);
		urlTableInfo = new DictionaryData("tableData", urlTableData);
		// Both calls go through getSortIndex and getSortAsc; each call stores its result in
		// pageSettings, and the second call reads the same request and cache, so both agree.
		sortUrlData(pageInfo, showSelectColumn, timeBy, allUrls);
		updateSortColumn(pageInfo, showSelectColumn, timeBy, allUrls);
		j2eeURLData = "true";
	}

	/**
	 * Picks one of three messages for an empty result: data exists at a lower aggregation level,
	 * collection is on but no data has reached the repository yet, or collection is off.
	 */
	private String getCollectionStatus(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext)
			throws ServletException, IOException
	{
		// See if collection setting was made at the next lower aggregation level
		// e.g. - If user chose to see "Last 24 hours" data and as a result we
		// aggregated by a "Day", is there any data collected for the last day?

		boolean nextLower = webapp.isE2EDataInLowerAggregate(pageInfo, timeContext);

		// If there is data at the next lower level tell the user to go pick the next lower level
		// For example last 24 hour choice can still display data from last day (if collected).

		if (nextLower)
			return WebappStr.getMessage(pageInfo, "AGG_DATA_AT_LOWER_LEVEL");

		// See if collection is enabled on any of the data sources

		Object[] targetArray = WebappE2EConfig.getCollectionSettings(pageInfo, webapp, "oc4j");
		boolean collEnabled = false;

		// Stops at the first oc4j target whose "collect" entry is true; each entry is expected to
		// be a map holding a Boolean under that key.
		for (int i = 0; i < targetArray.length; i++) {
			HashMap targMap = (HashMap) targetArray[i];
			Boolean collecting = (Boolean) targMap.get("collect");

			if (collecting.booleanValue()) {
				// found a target being collected
				collEnabled = true;

				break;
			}
		}

		// if collection is enabled on some target, it must be collected data
		// just hasn't made it to the repository yet.

		if (collEnabled)
			return WebappStr.getMessage(pageInfo, "COLL_ON_NO_REPOS_DATA");

		return WebappStr.getMessage(pageInfo, "COLL_NOT_ENABLED");
	}

	/**
	 * Maps a minimum-hits type to the time column sorted after a type change; an unknown or null
	 * type gives "$ALL$".
	 */
	private String getMinSortColumn(String minHitsType) {
		if ("webServerRequests".equals(minHitsType))
			return NONCACHE_AVG_TIME;

		if ("databaseRequests".equals(minHitsType))
			return "db_tier";

		return "$ALL$";
	}

	/**
	 * Sort column priority: the table sort's value, then the "minHits" event's type, then the
	 * cached index, then the column matching timeBy, and 6 as the default; the result is cached.
	 */
	private int getSortIndex(PageInfo pageInfo, String timeBy, boolean allUrls) {
		int sortIndex = 0;
		Map queryParams = pageInfo.getQueryParams();

		if ((queryParams.get("event") != null) && queryParams.get("event").equals("sort") && queryParams
				 .get("source").equals("urlTableId")) {
			// sort request from urltable
			sortIndex = Integer.parseInt((String) queryParams.get("value"));
		}
		else if ((queryParams.get("event") != null) && queryParams.get("event").equals("minHits")) {
			// minHits override: force sort by the minHits box
			String minHitsBy = (String) queryParams.get("minHitsBy");

			// Example: "databaseRequests" gives 7, the DB time column; any type other than the two
			// named gives 6.
			if ("webServerRequests".equals(minHitsBy))
				sortIndex = 4; // Average time for NONCACHE
			else if ("databaseRequests".equals(minHitsBy))
				sortIndex = 7; // Average time for DB
			else {
				sortIndex = 6; // Average time for J2EE
			}
		}
		else { // what pageSettings have
			if (pageSettings.urlTableSortIndex != null) {
				// get cached column to sort by
				sortIndex = pageSettings.urlTableSortIndex.intValue();
			}
			else if (HITS.equals(timeBy)) {
				sortIndex = HITS_COL_IDX;
			}
			else if ("j2ee_tier".equals(timeBy)) {
				sortIndex = J2EE_TIME_COL_IDX;
			}
			else if ("db_tier".equals(timeBy)) {
				sortIndex = DB_TIME_COL_IDX;
			}
			else if ("webCacheRequests".equals(timeBy)) {
				sortIndex = CACHE_HITS_COL_IDX;
			}
			else if ("webcacheRatio".equals(timeBy)) {
				// The cache-ratio filter selects index 2, the ratio column.
				sortIndex = CACHE_AVGTIME_COL_IDX;
			}
			else if ("webServerRequests".equals(timeBy)) {
				sortIndex = WEBSERVER_HITS_COL_IDX;
			}
			else if (NONCACHE_AVG_TIME.equals(timeBy)) {
				sortIndex = WEBSERVER_AVGTIME_COL_IDX;
			}
			else {
				// default to the J2EE time column
				sortIndex = 6;
			}
		}

		pageSettings.urlTableSortIndex = new Integer(sortIndex);

		return sortIndex;
	}

	/**
	 * Calls getSortIndex, which also caches the index, then works out the direction from the
	 * request or cache and caches that as well.
	 */
	private boolean getSortAsc(PageInfo pageInfo, String timeBy, boolean allUrls) {
		int idx = getSortIndex(pageInfo, timeBy, allUrls);
		boolean sortAsc = false;
		Map queryParams = pageInfo.getQueryParams();

		if ((queryParams.get("event") != null) && queryParams.get("event").equals("sort") && queryParams
				 .get("source").equals("urlTableId")) {
			// sort request from urltable
			String sortState = (String) queryParams.get("state");

			if (sortState == null) {
				// Without a state parameter, the column's default direction from urlColumnInfo
				// applies.
				sortAsc = urlColumnInfo[idx].ascending;
			}
			else {
				// The state parameter gives the column's current direction, and the sort reverses
				// it: "descending" becomes ascending and any other value becomes descending.
				if (sortState.equals("descending")) {
					sortAsc = true;
				}
				else {
					sortAsc = false;
				}
			}
		}
		else {
			if (pageSettings.urlTableSortAsc != null) {
				sortAsc = pageSettings.urlTableSortAsc.booleanValue();
			}
			else {
				sortAsc = urlColumnInfo[idx].ascending;
			}
		}

		// Caching the direction makes later events keep it, and tells sortUrlData on the next
		// request that a sort has already happened.
		pageSettings.urlTableSortAsc = new Boolean(sortAsc);

		return sortAsc;
	}

	/**
	 * Reorders rows only on the first sort or on a table sort; other events only record the sort
	 * state, because cached rows are already in that order.
	 */
	private void sortUrlData(PageInfo pageInfo, boolean showSelectColumn, String timeBy,
			boolean allUrls)
	{
		boolean firstSort = false;

		// Must be checked before getSortAsc, which always fills urlTableSortAsc.
		if (pageSettings.urlTableSortAsc == null)
			firstSort = true;

		int sortColumnIndex = getSortIndex(pageInfo, timeBy, allUrls);
		boolean sortAscending = getSortAsc(pageInfo, timeBy, allUrls);

		// sort data
		String event = (String) pageInfo.getQueryParams().get("event");

		if (firstSort || ((event != null) && event.equals("sort") && pageInfo.getQueryParams().get("source")
				.equals("urlTableId"))) {
			urlTableData.sort(sortColumnIndex, sortAscending);
		}
		else {
			urlTableData.setSortState(sortColumnIndex, sortAscending);
		}
	}

	// ===============================================
	// Get Headers for columns
	// ===============================================
	public void prepareColumnHeaderData(PageInfo pageInfo) {
		// No table means no headers; all the header fields stay null.
		if (urlTableInfo != null) {
			GenDataObjectList tableData = (GenDataObjectList) urlTableInfo.selectValue(null, "tableData");
			tableData.getColumnData();

			// Prepare header data
			requestColumnHeader = WebappStr.getMessage(pageInfo, "REQUEST");

			webcacheColumnGroupHeader = WebappStr.getMessage(pageInfo, "WEB_CACHE");
			webcacheHitsHeader = WebappStr.getMessage(pageInfo, "COUNT");
			webcacheRatioHeader = WebappStr.getMessage(pageInfo, "WEBCACHE_RATIO");

			webServerColumnGroupHeader = WebappStr.getMessage(pageInfo, "WEB_SERVER");
			webServerHitsHeader = WebappStr.getMessage(pageInfo, "COUNT");
			webServerAvgTimeHeader = WebappStr.getMessage(pageInfo, "AVERAGE_TIME");

			appServerColumnGroupHeader = WebappStr.getMessage(pageInfo, "APP_SERVER");
			appServerHitsHeader = WebappStr.getMessage(pageInfo, "COUNT");
			appServerAvgTimeHeader = WebappStr.getMessage(pageInfo, "AVERAGE_TIME");

			databaseAvgTimeHeader = WebappStr.getMessage(pageInfo, "DATABASE_AVG_TIME_MS");

			cigarHeader = WebappStr.getMessage(pageInfo, "SERVER_TIME_DETAILS");
		}
	}

	/**
	 * Marks the sorted column's sortable key with "ascending" or "descending"; index 8 or any
	 * unknown index falls through to the JSP time key.
	 */
	private void updateSortColumn(PageInfo pageInfo, boolean showSelectColumn, String timeBy,
			boolean allUrls)
	{
		int sortColumnIndex = getSortIndex(pageInfo, timeBy, allUrls);
		boolean sortAscending = getSortAsc(pageInfo, timeBy, allUrls);
		String sortState = sortAscending ? "ascending" : "descending";

		if (sortColumnIndex == URL_COL_IDX) {
			urlSortStates.put(REQUEST_SORTABLE, sortState);
		}
		else if (sortColumnIndex == CACHE_HITS_COL_IDX) {
			urlSortStates.put(CACHE_HITS_SORTABLE, sortState);
		}
		else if (sortColumnIndex == CACHE_AVGTIME_COL_IDX) {
			urlSortStates.put(CACHE_TIME_SORTABLE, sortState);
		}
		else if (sortColumnIndex == WEBSERVER_HITS_COL_IDX) {
			urlSortStates.put(WEBSERVER_HITS_SORTABLE, sortState);
		}
		else if (sortColumnIndex == WEBSERVER_AVGTIME_COL_IDX) {
			urlSortStates.put(WEBSERVER_TIME_SORTABLE, sortState);
		}
		else if (sortColumnIndex == HITS_COL_IDX) {
			urlSortStates.put(APPSERVER_HITS_SORTABLE, sortState);
		}
		else if (sortColumnIndex == J2EE_TIME_COL_IDX) {
			urlSortStates.put(J2EE_TIME_SORTABLE, sortState);
		}
		else if (sortColumnIndex == DB_TIME_COL_IDX) {
			urlSortStates.put(DB_TIME_SORTABLE, sortState);
		}
		else {
			urlSortStates.put(JSP_TIME_SORTABLE, sortState);
		}
	}

	/**
	 * Every sortable column starts as "yes"; updateSortColumn then replaces one entry with a
	 * direction.
	 */
	private void prepareSortStates(boolean allUrls) {
		urlSortStates = new DictionaryData();

		urlSortStates.put(REQUEST_SORTABLE, "yes");
		urlSortStates.put(CACHE_HITS_SORTABLE, "yes");
		urlSortStates.put(CACHE_TIME_SORTABLE, "yes");
		urlSortStates.put(WEBSERVER_HITS_SORTABLE, "yes");
		urlSortStates.put(WEBSERVER_TIME_SORTABLE, "yes");
		urlSortStates.put(APPSERVER_HITS_SORTABLE, "yes");
		urlSortStates.put(J2EE_TIME_SORTABLE, "yes");
		urlSortStates.put(DB_TIME_SORTABLE, "yes");
	}

	// ===================
	// properties
	// ===================
	public String getTier() {
		return tier;
	}

	// Apply Header accessor methods:

	public DataObjectList getColumnHeaderData() {
		// Returns null when no table was built, for example after a fetch error or an empty
		// result.
		if (urlTableInfo != null) {

			GenDataObjectList tableData = (GenDataObjectList) urlTableInfo.selectValue(null, "tableData");

			return tableData.getColumnData();
		}

		return null;
	}
	

	public String getRequestColumnHeader() {
		return requestColumnHeader;
	}
	
	public String getCigarHeader() {
		return cigarHeader;
	}
	
	public String getOc4jSelectedColumnHeader() {
		return oc4jSelectedColumnHeader;
	}

	public String getWebcacheColumnGroupHeader() {
		return webcacheColumnGroupHeader;
	}

	public String getWebServerColumnGroupHeader() {
		return webServerColumnGroupHeader;
	}

	public String getWebServerHitsHeader() {
		return webServerHitsHeader;
	}

	public String getWebServerAvgTimeHeader() {
		return webServerAvgTimeHeader;
	}

	public String getAppServerColumnGroupHeader() {
		return appServerColumnGroupHeader;
	}

	public String getWebcacheHitsHeader() {
		return webcacheHitsHeader;
	}

	public String getWebcacheRatioHeader() {
		return webcacheRatioHeader;
	}

	public String getAppServerHitsHeader() {
		return appServerHitsHeader;
	}

	public String getAppServerAvgTimeHeader() {
		return appServerAvgTimeHeader;
	}

	public String getDatabaseAvgTimeHeader() {
		return databaseAvgTimeHeader;
	}

	public String getJ2eeURLData() {
		return j2eeURLData;
	}

	public String getNoJ2eeURLDataMessage() {
		return noJ2eeURLDataMessage;
	}
	
	public DataObjectList getUrlTableData() {
		return urlTableData;
	}

	public UINode getUrlTableLegend() {
		return urlTableLegend;
	}

	public ListDataObjectList getComponentChoiceData() {
		return componentChoiceData;
	}

	public int getComponentChoiceSelection() {
		return componentChoiceSelection;
	}

	/**
	 * Filled by prepareMinHitsTypeChoice with the three minimum-hits options.
	 */
	public ListDataObjectList getMinHitsChoiceData() {
		return minHitsChoiceData;
	}

	public int getMinHitsChoiceSelection() {
		return minHitsChoiceSelection;
	}

	public String getShowAllUrls() {
		return showAllUrls;
	}
	
	public String getApplyURIFilterLink() {
		return applyURIFilterLink;
	}

	public String getJ2eeMembers() {
		return j2eeMembers;
	}

	/**
	 * Wraps the primitive flag for callers that expect a Boolean.
	 */
	public Boolean getShowSelectColumn() {
		if (showSelectColumn)
			return Boolean.TRUE;
		else
			return Boolean.FALSE;
	}

	public String getConfOC4JDest() {
		return confOC4JLink;
	}

	public String getSlowestRequestsHeader() {
		return slowestRequestsHeader;
	}

	public String getMinRequestMessage() {
		return minRequestMessage;
	}

	/**
	 * One-based first row of the shown block.
	 */
	public int getUrlTableValue() {
		return urlTableValue;
	}

	/**
	 * Total row count for the pager.
	 */
	public int getUrlTableMaxValue() {
		return urlTableMaxValue;
	}

	public int getUrlTableBlockSize() {
		return urlTableBlockSize;
	}

	public int getMinHits() {
		return minHits;
	}

	public String getMinHitsType() {
		return minHitsType;
	}

	public Boolean getShowMaxRowsMessage() {
		return showMaxRowsMessage;
	}

	public String getMaxRowsMessage() {
		return maxRowsMessage;
	}

	public DictionaryData getUrlSortStates() {
		return urlSortStates;
	}

	// Column headers
	private String requestColumnHeader = null;

	private String webcacheColumnGroupHeader = null;
	private String webServerColumnGroupHeader = null;
	private String appServerColumnGroupHeader = null;
	private GenDataObjectList oc4jColumnHeader = null;
	private String webcacheHitsHeader = null;
	private String webcacheRatioHeader = null;
	private String webServerHitsHeader = null;
	private String webServerAvgTimeHeader = null;
	private String appServerHitsHeader = null;
	private String cigarHeader=null;
	private String appServerAvgTimeHeader = null;
	private String databaseAvgTimeHeader = null;
	private String oc4jSelectedColumnHeader = null;
	private ListDataObjectList componentChoiceData;
	private ListDataObjectList minHitsChoiceData;
	private int componentChoiceSelection;
	private int minHitsChoiceSelection;
	private boolean showSelectColumn;
	private String showAllUrls;
	private String applyURIFilterLink;

	/**
	 * Takes the values "false", "true" or "error", set in prepareUrlTableData.
	 */
	private String j2eeMembers = "false";
	/**
	 * Becomes "true" only after a table has been built and sorted.
	 */
	private String j2eeURLData;
	private String minRequestMessage;
	private String noJ2eeURLDataMessage;
	private String confOC4JLink = null;
	private GenDataObjectList urlTableData;
	private DictionaryData urlTableInfo;
	private UINode urlTableLegend;
	private int urlTableValue;
	private int urlTableMaxValue;
	private int urlTableBlockSize;
	private ColumnInfo[] urlColumnInfo;
	private int minHits;
	private String minHitsType;
	private String tier;
	private URLPerfDetails tierInfo;
	private Boolean showMaxRowsMessage;
	private String maxRowsMessage;
	private DictionaryData urlSortStates;
	
	/**
	 * These indices must stay in step with the order of urlColumnInfo.
	 */
	private static final int URL_COL_IDX = 0;
	private static final int CACHE_HITS_COL_IDX = 1;
	private static final int CACHE_AVGTIME_COL_IDX = 2;
	private static final int WEBSERVER_HITS_COL_IDX = 3;
	private static final int WEBSERVER_AVGTIME_COL_IDX = 4;
	private static final int HITS_COL_IDX = 5;
	private static final int J2EE_TIME_COL_IDX = 6;
	private static final int DB_TIME_COL_IDX = 7;
	/**
	 * Equal to J2EE_TIME_COL_IDX, both 6.
	 */
	private static final int SELECT_COLUMN_TIME_COL_IDX = 6;
	private static final int CIGAR_COL_IDX = 8;

	/**
	 * Keys for the values stored in each table row.
	 */
	protected static final String URL = "url";
	private static final String URL_DEST = "urlDest";
	private static final String URL_DESC = "urlDesc";
	private static final String LINK_DISABLED = "linkDisabled";
	private static final String J2EE_TIER_DEST = "j2ee_tier_dest";
	private static final String DB_TIER_DEST = "db_tier_dest";

	protected static final String CACHE_HITS = "cacheHits";
	protected static final String CACHE_RATIO = "cacheRatio";
	protected static final String NONCACHE_HITS = "noncacheHits";
	protected static final String NONCACHE_AVG_TIME = "noncacheAvgTime";
	protected static final String HITS = "hits";
	protected static final String PROCESS_TIME = "processTime";
	protected static final String SELECT_COLUMN_TIME = "selectColumn";
	protected static final String CIGAR = "cigar";
	protected static final String J2EE_TIME = "j2eeTime";
	protected static final String DB_TIME = "dbTime";

	/**
	 * Keys in urlSortStates, which the page reads to mark columns sortable and to show the active
	 * direction.
	 */
	public static final String REQUEST_SORTABLE = "urlSortable";
	public static final String CACHE_HITS_SORTABLE = "cacheHitsSortable";
	public static final String CACHE_TIME_SORTABLE = "cacheTimeSortable";
	public static final String WEBSERVER_HITS_SORTABLE = "noncacheHitsSortable";
	public static final String WEBSERVER_TIME_SORTABLE = "noncacheTimeSortable";
	public static final String APPSERVER_HITS_SORTABLE = "oc4jHitsSortable";
	public static final String J2EE_TIME_SORTABLE = "j2eeTimeSortable";
	public static final String DB_TIME_SORTABLE = "dbTimeSortable";
	public static final String JSP_TIME_SORTABLE = "jspTimeSortable";

	/**
	 * Row cap for the all-URLs fetch.
	 */
	private static final int TOP_URL_COUNT = 1000;

	private static final String URL_TABLE_ID = "urlTableId";
}
