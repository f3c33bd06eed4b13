package oracle.sysman.eml.rca;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.health.FormattedTimestampComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedIntValueComparator;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.util.chronos.CacheHelper;
import oracle.sysman.util.jdbc.JDBCUtil;

/**
 * Builds the data for the services-impacted page: the impacts table plus cached paging, sort and
 * selection state, kept in a PageSettings object under one cache key between requests.
 */
public class RcaServicesImpactedData
{
	/** Page settings */
	private PageSettings pageSettings;
	
	
	// header
	private String pageHeader;

	/**  targetName */
	private String targetName;

	/**  targetType */
	private String targetType;
	
	// impacts table
    private GenDataObjectList impactsTableData;

    private DictionaryData impactsTableInfo;

    private GenDataObjectList columnFormatsData;

    private String impactsHeader;

	// event table
	private GenDataObjectList eventsTableData;

    private DictionaryData eventsTableInfo;

    private GenDataObjectList eventsColumnFormatsData;

    private String eventsHeader;

	private int impactsTableValue;

	private int impactsTableMaxValue;

	private int impactsTableBlockSize;
	
	private int eventTableValue;

	private int eventTableMaxValue;

	private int eventTableBlockSize;

	private ColumnInfo eventColumnInfo[];
	
	private int eventSelectedIndex;
	
	private String eventSelection;

    // table ids
    private static final String EVENTS_TABLE_ID = "eventsTableId";

    private static final String EVENTS_TABLE_DATA = "eventsTableData";

    private static final String IMPACTS_TABLE_ID = "impactsTableId";

    private static final String IMPACTS_TABLE_DATA = "impactsTableData";

    // table column keys
    private static final String TIMESTAMP = "timestamp";

    private static final String METRIC = "metric";

    private static final String OBJECT = "object";

    private static final String MESSAGE = "message";

    private static final String SERVICE_COUNT = "serviceCount";
    
    private static final String EVENT_GUID = "eventGuid";
    
    private static final String RCA_STATUS = "rcaStatus";

    private static final String TARGETNAME = "targetName";

    private static final String TARGETTYPE = "targetType";

    private static final String TARGETDEST = "targetDest";

    public static String getPageHeader(PageInfo pageInfo)
	{
    	String targetName = pageInfo.getServletRequest().getParameter("target");
		return RcaUtil.getMessage(pageInfo, "SERVICE_IMPACTED_HEADER");
	}


	
	/**
	 * Constructor
	 */
	public RcaServicesImpactedData(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException, IOException
	{
		// servlet info
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap queryParams = (HashMap) pageInfo.getQueryParams();
		HashMap properties = (HashMap) pageInfo.getProperties();

		// retrieve target name type
		targetName = (String) properties.get("target");
		targetType = (String) properties.get("type");
		

		boolean refresh = WebappTimeContext.isRefreshFlag(pageInfo);

		// prepare header
		pageHeader = RcaServicesImpactedData.getPageHeader(pageInfo);

		// initialize cached data
		getCachedPageSettings(pageInfo, timeContext, refresh);
		
		prepareImpactsTable(pageInfo, timeContext);

		// update the cached page settings
		setCachedPageSettings(pageInfo, timeContext);
		
	}
	
	/**
	 * Get the page state that is cached from the last time the page was rendered.
	 * 
	 * @param pageInfo
	 * @param timeContext
	 * @param refresh
	 */
	private void getCachedPageSettings(PageInfo pageInfo, WebappTimeContext timeContext, boolean refresh)
	{
		// The cache key is the PageSettings class name, so every page using this class shares one
		// cached entry. The target, type, time context and rootOnly checks below are what keep
		// settings from one target or time frame out of another.
		pageSettings = (PageSettings)CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(pageInfo));
		// if refresh is selected reset cached object
		if (refresh)
		{
			pageSettings = null;
		}
		// get the starting parameters for the page
		String target = pageInfo.getServletRequest().getParameter("target");
		String type = pageInfo.getServletRequest().getParameter("type");
		String rootOnly = pageInfo.getServletRequest().getParameter("rootOnly");
		if (rootOnly == null)
		{
			// A missing rootOnly parameter counts as "1", the same default getImpacts uses, so
			// both agree on whether only root causes are shown.
			rootOnly = "1";
		}
		// if the pagesettings are not based on the same time
		// frame, then reset them
		if (pageSettings != null && (!pageSettings.target.equals(target) ||
					!pageSettings.timeContextId.equals(timeContext.getId()) ||
					!pageSettings.type.equals(type) ||
					!pageSettings.rootOnly.equals(rootOnly)))
		{
			pageSettings = null;
		}

        // create new page settings
        if (pageSettings == null)
        {
            pageSettings = new PageSettings();
            pageSettings.timeContextId = timeContext.getId();
            pageSettings.target = target;
            pageSettings.type = type;
            pageSettings.rootOnly = rootOnly;
        }
	}
	
	/**
	 * Get a unique key used for the cached page settings.
	 * 
	 * @param pageInfo
	 * @return String
	 */
	private String getCachedPageSettingsKey(PageInfo pageInfo)
	{
		return PageSettings.class.getName();
	}
	
	/**
	 * Update the cached page settings.
	 * 
	 * @param timeContext
	 */
	private void setCachedPageSettings(PageInfo pageInfo, WebappTimeContext timeContext)
	{
		// Cached for 300000 ms, which is five minutes; after that the page starts again from
		// default paging and sort.
		CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), 
				getCachedPageSettingsKey(pageInfo), pageSettings, 
				300000L);
	}
	
	/**
	 * PageSettings contains values cached from the page
	 */
	class PageSettings
	{
		String timeContextId;
		String target;
		String type;
		String rootOnly;

		Integer impactsValue;
		Integer impactsSize;
		Integer impactsSortIndex;
		Boolean impactsSortAsc;

		Integer eventValue;
		Integer eventSize;
		Integer eventSortIndex;
		Boolean eventSortAsc;
		String eventSelection;
	}	    

	/**
	 * Loads the impacts and works out paging and sort for the impacts table. eventSelection is
	 * still null here, because the constructor never calls prepareEventsTable.
	 */
	private void prepareImpactsTable(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException, IOException
	{
        // title of the page
		impactsHeader = RcaUtil.getMessage(pageInfo, "IMPACT_HEADER", new String[]
	    { timeContext.getSelectedTimeString(pageInfo) });
		// initialize variables
		impactsTableData = new GenDataObjectList();		
		
		// get the impacts
		getImpacts(pageInfo, timeContext, eventSelection, impactsTableData);
				
		// determine maximum events that can be displayed
		impactsTableBlockSize = 25;
		// set the maximum row value of the impacts table
		impactsTableMaxValue = impactsTableData.getLength();
		// Row values are 1-based, so value 1 is the first row and start is value - 1.
		impactsTableValue = 1;
		
		// determine range of values to display
		int size = impactsTableBlockSize;
		int start = 0;
		
		Map queryParams = pageInfo.getQueryParams();
		String event = (String) queryParams.get("event");

		// see if the user has reset the table index using the box below
		if ("goto".equals(event) && queryParams.get("source").equals(RcaServicesImpactedData.IMPACTS_TABLE_ID))
		{
			// to go
			impactsTableValue = Integer.parseInt((String)queryParams.get("value"));
			size = Integer.parseInt((String) queryParams.get("size"));
			start = impactsTableValue - 1;
		}
		else if (!"sort".equals(event) && pageSettings.impactsValue!=null)
		{
			// cached data
			impactsTableValue = pageSettings.impactsValue.intValue();
			size = pageSettings.impactsSize.intValue();
		}

		// Example: value 26 and size 25 give start 25 and end 50.
		int end = start + size;
		pageSettings.impactsValue = new Integer(impactsTableValue);
		pageSettings.impactsSize = new Integer(size);

		// set sort state
		setSortState(pageInfo, RcaServicesImpactedData.IMPACTS_TABLE_ID);
		
		// create dictionary list of column headers
		impactsTableInfo = new DictionaryData(RcaServicesImpactedData.IMPACTS_TABLE_DATA, impactsTableData);
	}

	/**
	 * Builds the events table and resolves the selected event. It returns null when there are no
	 * events; otherwise it returns the sorted event list.
	 */
	private ArrayList prepareEventsTable(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException, IOException
	{

		ArrayList events = null;

		// cache selection
		String cachedEventSelection = pageSettings.eventSelection;
		eventSelection = null;
		eventSelectedIndex = 0;
		// reset if the time context has changed
		if (cachedEventSelection != null && !pageSettings.timeContextId.equals(timeContext.getId()))
		{
			cachedEventSelection = null;
			pageSettings.eventSelection = null;
		}
		// processing a event for the events table
        boolean selectionEvent = ServletRequestDataSet.getDataSetLength(pageInfo.getServletRequest(), RcaServicesImpactedData.EVENTS_TABLE_ID) > 0;
        ServletRequestDataSet selectionDataSet = null;
        int formsSelection = -1;
        if (selectionEvent)
        {
        	selectionDataSet = new ServletRequestDataSet(pageInfo.getServletRequest(), RcaServicesImpactedData.EVENTS_TABLE_ID);
	        formsSelection = SingleSelectionBean.getSelectedIndex(
	                selectionDataSet);
			pageSettings.impactsValue = null;
        }

		// get the events
		events = getEvents(pageInfo, timeContext);

		// determine maximum events that can be displayed
		eventTableBlockSize = 10;
		// set the maximum row value of the events table

		if (events!=null)
			eventTableMaxValue = events.size();
		else
			eventTableMaxValue = 0;
		eventTableValue = 1;
		
		// determine range of values to display
		int size = eventTableBlockSize;
		int start = 0;
		
		Map queryParams = pageInfo.getQueryParams();
		// see if the user has reset the table index using the box below
		if (queryParams.get("event") != null && queryParams.get("event").equals("goto") && queryParams.get("source").equals(RcaServicesImpactedData.EVENTS_TABLE_ID))
		{
			// to go
			eventTableValue = Integer.parseInt((String) queryParams.get("value"));
			size = Integer.parseInt((String) queryParams.get("size"));
			start = eventTableValue - 1;
		}
		else if (pageSettings.eventValue!=null)
		{
			// cached data
			eventTableValue = pageSettings.eventValue.intValue();
			size = pageSettings.eventSize.intValue();
		}

		// The range test below is inclusive at both ends, so rows start through end are kept. With
		// start 0 and size 10 that is indices 0 to 10, which is 11 rows.
		int end = start + size;
		pageSettings.eventValue = new Integer(eventTableValue);
		pageSettings.eventSize = new Integer(size);
		eventsTableData = new GenDataObjectList();
		eventsHeader = RcaUtil.getMessage(pageInfo, "IMPACT_EVENTS_HEADER");

		// create the column info object
		eventColumnInfo = new ColumnInfo[]
		{
				new ColumnInfo(RcaUtil.getMessage(pageInfo, "TIME_STAMP"), new FormattedTimestampComparator(pageInfo.getServletContext(),pageInfo.getServletRequest(), TIMESTAMP), true),
				new ColumnInfo(RcaUtil.getMessage(pageInfo, "METRIC"), new NamedStringComparator(METRIC), false),
				new ColumnInfo(RcaUtil.getMessage(pageInfo, "OBJECT"), new NamedStringComparator(OBJECT), false),
				new ColumnInfo(RcaUtil.getMessage(pageInfo, "MESSAGE"), new NamedStringComparator(MESSAGE), false),
				new ColumnInfo(RcaUtil.getMessage(pageInfo, "RCA_SERVICES_AFFECTED_BY_METRIC"), new NamedIntValueComparator(SERVICE_COUNT), false) };
		eventsTableData.setColumnInfo(eventColumnInfo);

        if (events == null || events.size() == 0)
        {
        	return null;
        }
        
		// sort events
		Collections.sort(events, eventColumnInfo[getSortIndex(pageInfo, RcaServicesImpactedData.EVENTS_TABLE_ID)].comparator);
		if (getSortAsc(pageInfo, RcaServicesImpactedData.EVENTS_TABLE_ID) == false)
		{
			Collections.reverse(events);
		}
		// loop through events
		int index = 0;
		DictionaryData row = null;
		Iterator iterator = events.iterator();
		while (iterator.hasNext())
		{
			HashMap event = (HashMap)iterator.next();
			String eventGuid = (String) event.get("EVENT_GUID");
			Date eventTimestamp = (Date)event.get("COLLECTION_TIMESTAMP");
			String eventMetric = (String) event.get("METRIC");
			String eventObject = (String) event.get("OBJECT");
			String eventMessage = (String) event.get("MESSAGE");
			Integer eventServiceCount = (Integer) event.get("SERVICE_COUNT");
			// determine if this is within the displayed range of events
			if (index >= start && index <= end)
			{
				// create the data object and add it to the rca services table
				row = new DictionaryData();
				eventsTableData.addItem(row);

                // create selection item
                Boolean selected = Boolean.FALSE;
                
                // A selection posted in this request wins over the cached one. Either way, only an
                // event inside the displayed range can become selected.
                if (formsSelection>=0)
                {
					if (formsSelection == index)
					{
						// new selection
						eventSelection = eventGuid;
						eventSelectedIndex = index;
						selected = Boolean.TRUE;
					}
                }
                else
                {
					// if we have a cached browse selection
					if (cachedEventSelection!=null && cachedEventSelection.equals(eventGuid))
					{
						// new selection
						eventSelection = eventGuid;
						eventSelectedIndex = index;
						selected = Boolean.TRUE;
					}
                }
                row.put("selected", selected);
                
				// add the event info to the table
				row.put("timestampdate", eventTimestamp);
				row.put(TIMESTAMP, NLSUtil.getFormattedDate(pageInfo.getServletContext(), pageInfo.getServletRequest(), eventTimestamp));
				row.put(METRIC, eventMetric);
				row.put(OBJECT, eventObject);
				row.put(MESSAGE, eventMessage);
				row.put(SERVICE_COUNT, eventServiceCount);
				row.put(EVENT_GUID, eventGuid);
			}
			// increment the index value
			index++;
		}
		
		// if there is no current selection and there are events return the 
		// first event.
		if (eventSelection == null && events!=null &&  events.size() > 0)
		{
			HashMap event = (HashMap)events.get(0);
			// return the first event as a default selection
			eventSelection = (String) event.get("EVENT_GUID");
			eventSelectedIndex = 0;
		}
		
		pageSettings.eventSelection = eventSelection;
		
		// set the sort state
		setSortState(pageInfo, RcaServicesImpactedData.EVENTS_TABLE_ID);
		
        // create dictionary list of column headers
        eventsTableInfo = new DictionaryData(RcaServicesImpactedData.EVENTS_TABLE_DATA, eventsTableData);

		return events;
	}

	private ArrayList getEvents(PageInfo pageInfo, WebappTimeContext timeContext) throws ServletException
	{
		ArrayList events = new ArrayList();

		return events;
	}
	

    /**
     * Runs mgmt_rca.get_affected_services_byname and fills impactsTableData from the returned
     * cursor. Any SQLException is rethrown as a ServletException only after the connection,
     * statement and cursor are closed.
     */
    private void getImpacts(PageInfo pageInfo, WebappTimeContext timeContext, String eventGuid, GenDataObjectList impactsTableData) throws ServletException 
    {

        OracleConnection conn = null;
        OracleCallableStatement stmt = null;
        ResultSet cursor = null;
        Exception ex = null;
        
        String rootOnlyProp = pageInfo.getServletRequest().getParameter("rootOnly");
        // A missing rootOnly parameter or "1" sends 1, meaning root cause only; any other value
        // sends 0.
        int rootCauseOnly = (rootOnlyProp== null || "1".equals(rootOnlyProp)) ? 1:0;
        try {
			conn = HomeUtil.getConnection(pageInfo);
	        String query = "begin mgmt_rca.get_affected_services_byname(?, ?, ?, ?, ?); end;";

			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.setString(1, targetName);
			stmt.setString(2, targetType);
			stmt.setInt(3, timeContext.getNumDays());
			stmt.setInt(4, rootCauseOnly);
			// Parameter 5 is an output REF CURSOR, read back below with getCursor(5).
			stmt.registerOutParameter(5, OracleTypes.CURSOR);
			
			stmt.execute();
			cursor=(ResultSet)stmt.getCursor(5);
            RCADetailsDataObject.prepareImpactTableData(pageInfo.getProperties(), cursor, impactsTableData, targetName, targetType, pageInfo.getServletContext(), pageInfo.getServletRequest(), "byDay");
        }
        catch (SQLException e)
        {
            ex = e;
        }
        finally
        {
            JDBCUtil.close(conn, stmt, cursor);
        }

        if (ex != null)
			throw new ServletException(RcaUtil.getMessage(pageInfo, "ERR_LOADING_IMPACTS", new Object[] { ex.toString() }));
	}

	/**
	 * Returns the sort column from a sort event on this table, otherwise from the cache, otherwise
	 * 0, and always writes the result back to the cache.
	 */
	private int getSortIndex(PageInfo pageInfo, String tableId)
	{
		int sortIndex = 0;
		// get the current sort info
		Map queryParams = pageInfo.getQueryParams();
		if (queryParams.get("event") != null && queryParams.get("event").equals("sort") && queryParams.get("source").equals(tableId))
		{
			sortIndex = Integer.parseInt((String) queryParams.get("value"));
		}
		else
		{
			// get cached sort info	        

			if (tableId.equals(RcaServicesImpactedData.EVENTS_TABLE_ID))
			{
				if (pageSettings.eventSortIndex!=null)
					sortIndex = pageSettings.eventSortIndex.intValue();
				else
					sortIndex = 0;
			}
			else
			{
				if (pageSettings.impactsSortIndex!=null)
					sortIndex = pageSettings.impactsSortIndex.intValue();
				else
					sortIndex = 0;

			}
		}

		if (tableId.equals(RcaServicesImpactedData.EVENTS_TABLE_ID))
		{
			pageSettings.eventSortIndex = new Integer(sortIndex);
		}
		else
		{
			pageSettings.impactsSortIndex = new Integer(sortIndex);
		}

		return sortIndex;
	}

	/**
	 * Works out ascending order for the table and caches it. On a sort event, state "descending"
	 * gives ascending, so the posted state is the one being left and the order flips. With no
	 * state, the column default applies.
	 */
	private boolean getSortAsc(PageInfo pageInfo, String tableId)
	{
		int idx = getSortIndex(pageInfo, tableId);
		boolean sortAsc = false;
		Map queryParams = pageInfo.getQueryParams();
		// see if the request contains a sort event
		if (queryParams.get("event") != null && queryParams.get("event").equals("sort") && queryParams.get("source").equals(tableId))
		{
			String sortState = (String) queryParams.get("state");
			// initial state so display default
			if (sortState == null)
			{
				if (tableId.equals(RcaServicesImpactedData.IMPACTS_TABLE_ID))
					sortAsc = impactsTableData.getColumnInfo()[idx].ascending;
				else
					sortAsc = eventColumnInfo[idx].ascending;
			}
			else if (sortState.equals("descending"))
			{
				sortAsc = true;
			}
			else
			{
				// decending
				sortAsc = false;
			}
		}
		else
		{
			if (tableId.equals(RcaServicesImpactedData.EVENTS_TABLE_ID))
			{
				if (pageSettings.eventSortAsc!=null)
					sortAsc = pageSettings.eventSortAsc.booleanValue();
				else
					sortAsc = eventColumnInfo[idx].ascending;
			}
			else
			{
				if (pageSettings.impactsSortAsc!=null)
					sortAsc = pageSettings.impactsSortAsc.booleanValue();
				else
					sortAsc = impactsTableData.getColumnInfo()[idx].ascending;
			}
		}

		if (tableId.equals(RcaServicesImpactedData.EVENTS_TABLE_ID))
		{
			pageSettings.eventSortAsc = new Boolean(sortAsc);
		}
		else
		{
			pageSettings.impactsSortAsc = new Boolean(sortAsc);
		}

		return sortAsc;
	}

	// resets the sort state of a specific table according to the query
	// parameters of a servlet request
	private void setSortState(PageInfo pageInfo, String tableId)
	{

		if (tableId.equals(RcaServicesImpactedData.EVENTS_TABLE_ID))
		{
			// getSortIndex and getSortAsc are called in this order, and getSortAsc also re-reads
			// and re-caches the index.
			eventsTableData.setSortState(getSortIndex(pageInfo, tableId), getSortAsc(pageInfo, tableId));
		}
		else
		{
			impactsTableData.setSortState(getSortIndex(pageInfo, tableId), getSortAsc(pageInfo, tableId));
		}
	}

	// Get Impacts Table Column Header data
	public DataObjectList getImpactsColumnHeaderData()
	{
		if (impactsTableInfo != null)
		{
			GenDataObjectList tableData = (GenDataObjectList) impactsTableInfo.selectValue(null, RcaServicesImpactedData.IMPACTS_TABLE_DATA);
			return tableData.getColumnData();
		}
		else
		{
			return null;
		}
	}

	// Get Impacts Table column information data
	public DataObjectList getImpactsColumnFormats()
	{
		// Built once per instance on first call.
		if (columnFormatsData == null)
		{
			columnFormatsData = RcaDetailPageHandler.getImpactTableColFormat();
		}
		return columnFormatsData;
	}
	
	// Get Event Table Column Header data
	public DataObjectList getEventsColumnHeaderData()
	{
		if (eventsTableInfo != null)
		{
			GenDataObjectList tableData = (GenDataObjectList) eventsTableInfo.selectValue(null, RcaServicesImpactedData.EVENTS_TABLE_DATA);
			return tableData.getColumnData();
		}
		else
		{
			return null;
		}
	}

	// Get Events Table column information data
	public DataObjectList getEventsColumnFormats()
	{
		// Built once per instance on first call. The five entries follow the order of
		// eventColumnInfo, and their widths add up to 100%.
		if (eventsColumnFormatsData == null)
		{
			eventsColumnFormatsData = new GenDataObjectList(false);
			DictionaryData col = new DictionaryData();
			col.put("columnDataFormat", "textFormat");
			col.put("width", "10%");
			eventsColumnFormatsData.addItem(col);

			col = new DictionaryData();
			col.put("columnDataFormat", "textFormat");
			col.put("width", "15%");
			eventsColumnFormatsData.addItem(col);

			col = new DictionaryData();
			col.put("columnDataFormat", "textFormat");
			col.put("width", "15%");
			eventsColumnFormatsData.addItem(col);

			col = new DictionaryData();
			col.put("columnDataFormat", "textFormat");
			col.put("width", "55%");
			eventsColumnFormatsData.addItem(col);

			col = new DictionaryData();
			col.put("columnDataFormat", "numberFormat");
			col.put("width", "5%");
			eventsColumnFormatsData.addItem(col);
		}

		return eventsColumnFormatsData;
	}

	/**
	 * <B>Description:</B> Gets <code> pageHeader </code> value.
	 * <P>
	 * @return <code>String</code> : pageHeader Returns the pageHeader.
	 */
	public String getPageHeader()
	{
		return pageHeader;
	}


	/**
	 * <B>Description:</B> Gets <code> impactsTableData </code> value.
	 * <P>
	 * @return <code>DataObjectList</code> : impactsTableData Returns the
	 *         impactsTableData.
	 */
	public DataObjectList getImpactsTableData()
	{
		return impactsTableData;
	}
	/**
	 * <B>Description:</B> Gets <code> eventsTableData </code> value.
	 * <P>
	 * @return <code>DataObjectList</code> : eventsTableData Returns the
	 *         eventsTableData.
	 */
	public DataObjectList getEventsTableData()
	{
		return eventsTableData;
	}
	/**
	 * <B>Description:</B> Gets <code> eventsHeader </code> value.
	 * <P>
	 * @return <code>String</code> : eventsHeader Returns the eventsHeader.
	 */
	public String getEventsHeader()
	{
		return eventsHeader;
	}
	/**
	 * <B>Description:</B> Gets <code> eventTableValue </code> value.
	 * <P>
	 * @return <code>int</code> : eventTableValue Returns the eventTableValue.
	 */
	public int getEventTableValue()
	{
		return eventTableValue;
	}
	/**
	 * <B>Description:</B> Gets <code> eventTableMaxValue </code> value.
	 * <P>
	 * @return <code>int</code> : eventTableMaxValue Returns the eventTableMaxValue.
	 */
	public int getEventTableMaxValue()
	{
		return eventTableMaxValue;
	}
	/**
	 * <B>Description:</B> Gets <code> eventTableBlockSize </code> value.
	 * <P>
	 * @return <code>int</code> : eventTableBlockSize Returns the eventTableBlockSize.
	 */
	public int getEventTableBlockSize()
	{
		return eventTableBlockSize;
	}
	/**
	 * <B>Description:</B> Gets <code> eventSelectedIndex </code> value.
	 * <P>
	 * @return <code>int</code> : eventSelectedIndex Returns the eventSelectedIndex.
	 */
	public int getEventSelectedIndex()
	{
		return eventSelectedIndex;
	}
	/**
	 * <B>Description:</B> Gets <code> eventSelection </code> value.
	 * <P>
	 * @return <code>String</code> : eventSelection Returns the eventSelection.
	 */
	public String getEventSelection()
	{
		return eventSelection;
	}
	/**
	 * <B>Description:</B> Gets <code> impactsTableValue </code> value.
	 * <P>
	 * @return <code>int</code> : impactsTableValue Returns the impactsTableValue.
	 */
	public int getImpactsTableValue()
	{
		return impactsTableValue;
	}
	/**
	 * <B>Description:</B> Gets <code> impactsTableMaxValue </code> value.
	 * <P>
	 * @return <code>int</code> : impactsTableMaxValue Returns the impactsTableMaxValue.
	 */
	public int getImpactsTableMaxValue()
	{
		return impactsTableMaxValue;
	}
	/**
	 * <B>Description:</B> Gets <code> impactsTableBlockSize </code> value.
	 * <P>
	 * @return <code>int</code> : impactsTableBlockSize Returns the impactsTableBlockSize.
	 */
	public int getImpactsTableBlockSize()
	{
		return impactsTableBlockSize;
	}
	/**
	 * <B>Description:</B> Gets <code> impactsHeader </code> value.
	 * <P>
	 * @return <code>String</code> : impactsHeader Returns the impactsHeader.
	 */
	public String getImpactsHeader()
	{
		return impactsHeader;
	}

	
	/**
	 * HashMap exposed as a UIX DataObject, looking up values by key.
	 */
	class HashObject extends HashMap implements DataObject
	{

		public Object selectValue(RenderingContext context, Object key)
		{
			return super.get(key);
		}
	}
}
