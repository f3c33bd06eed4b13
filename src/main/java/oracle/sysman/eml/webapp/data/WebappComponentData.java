/*
 * Builds the rows, sort state and paging bounds for a web application's component table, and keeps
 * per-webapp table settings in a five-minute cache between requests. The constructor first
 * restores or creates the cached PageSettings. It then builds one DictionaryData row per component
 * and sorts the rows by the requested or remembered column. Last, it writes the settings back so
 * the next request without a sort event keeps the same order. The getters hand the rows, each
 * column's sort indicator, the paging range and the owning system's name and links to the page.
 */
package oracle.sysman.eml.webapp.data;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.gensvc.util.ServiceConfigUtil;
import oracle.sysman.eml.mntr.target.TargetData;
import oracle.sysman.eml.mntr.util.AlertComparator;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.PolicyViolationComparator;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * Provides the data objects to display the list (table) of components in the
 * Web Application Detail page.
 * <p>
 * The table has sortable columns for Name, Type, Current Status, Alerts and
 * Policy Violations.
 * 
 * @see oracle.sysman.eml.mntr.target.TargetData
 * @see oracle.sysman.eml.mntr.util.GenDataObjectList
 */
public class WebappComponentData implements WebappConstants
{
	private static final Category s_log = Category.getInstance(WebappComponentData.class);

	/**
	 * Cached page settings.
	 */
	private PageSettings pageSettings;

	/**
	 * The data objects for the list of components. 
	 */
	private GenDataObjectList componentTableData;

    private String editComponentsLink;

	/**
	 * Each of these holds "yes" while its column is sortable but not the active sort column; the
	 * active column gets "ascending" or "descending" instead.
	 */
	private String targetNameSortable;
	private String targetTypeSortable;
	private String currentStatusSortable;
 	private String availabilitySortable; 
	private String alertsSortable; 
	private String policySortable; 

	/**
	 * True means only key components are listed; it is restored from, or recorded into,
	 * pageSettings before the table is built.
	 */
	private boolean showKeyComponents;

	/**
	 * When the webapp has no system this becomes the localized NONE text, and systemLink and
	 * topologyLink stay null.
	 */
	private String systemName;
	private String systemLink;
	private String topologyLink;

	public final static String COMPONENT_DATA = "componentData";

	// column key strings
	private static final String TARGET_NAME = "targetName";
	private static final String TARGET_NAME_DEST = "targetNameDest";
	private static final String TARGET_TYPE = "targetType";
	private static final String CURRENT_STATUS = "currentStatus";
	private static final String CURRENT_STATUS_SORT = "currentStatusSort";
	private static final String CURRENT_STATUS_DESC = "currentStatusDesc";
	private static final String CURRENT_STATUS_DEST = "currentStatusDest";
	private static final String WARNING_STYLE = "warningStyle";
	private static final String CRITICAL_STYLE = "criticalStyle";
	private static final String POL_INFO_STYLE = "polInfoStyle";
	private static final String POL_CRITICAL_STYLE = "polCriticalStyle";
	private static final String POL_WARNING_STYLE = "polWarningStyle";

	/**
	 * These keys name only sort columns; no row gets entries under them, and their comparators
	 * take no row key.
	 */
	final private static String ALERTS = "alerts";
	final private static String POLICY_VIOLS = "policy";

	/**
	 * Constructor.
	 */
	public WebappComponentData(PageInfo pageInfo, Webapp webapp) throws ServletException, IOException
	{
		// Must run first: it sets pageSettings and showKeyComponents, and prepareComponentTable
		// reads both.
		getCachedPageSettings(pageInfo, webapp);
		prepareComponentTable(pageInfo, webapp);
		editComponentsLink = getEditComponentsLink(pageInfo);
		// Saves the sort column and direction chosen during table preparation, so they survive to
		// the next request.
		setCachedPageSettings(pageInfo, webapp);
	}

	/**
	 * Get the link for the system configuration page.
	 */
	private String getEditComponentsLink(PageInfo pageInfo)
	{
		String returnUrl = ServiceConfigUtil.getMonitringConfigReturnUrl(pageInfo);
		return ServiceConfigUtil.getSystemConfigurationLink(pageInfo, returnUrl);
	}

	/**
	 * Encapsulation of the page settings kept in the cache.
	 */
	class PageSettings
	{
		/** timestamp when webapp last loaded */
		Date webappDate;
		/** identifier of application */
		String webapp;

		/** pre-fetched table data */
		GenDataObjectList compTableData;
		/** current page number of the table */
		Integer compTableValue;
		/** maximum number of pages in the table */
		Integer compTableSize;
		/** name of current column for sorting */
		String compTableSortColumn;
		/** order of current column sorting; ascending or descending */
		String compTableSortAsc;

		/** show a shortened list of components (only key components) */
		Boolean showKeyComponents;
	}

	/**
	 * Builds the ALERT_DETAILS page URL for one target, with the time period fixed to "current"
	 * and the alert type as given ("warning" or "critical" here).
	 */
	private static String getAlertDestination(HttpServletRequest request, String targetName, String targetType, String alertType)
	{
		ServletContext context = request.getSession().getServletContext();
		IntegrationManager.getInstance(context);
 
		HashMap propMap = new HashMap();
		propMap.put("target", targetName);
		propMap.put("type", targetType);
		propMap.put("timePeriod", "current");
		propMap.put("alertType", alertType);
 
		return IntegrationManager.getPageURL(context, request, "ALERT_DETAILS", propMap);
	}

	/*prepare component table*/
	private void prepareComponentTable(PageInfo pageInfo, Webapp webapp) throws ServletException, IOException
	{
		ResourceBundle sdkRb = NLSUtil.getBundle(SDKUIMsg.class.getName(), pageInfo.getServletRequest());

        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        Object[] types = null;
		// The cached key-component flag decides whether only key component types or all system
		// component types are listed.
		if ( showKeyComponents )
			types = webapp.getDistinctComponentTypes(pageInfo, Webapp.SHOW_KEY_COMPONENTS);
		else
			types = webapp.getDistinctComponentTypes(pageInfo, Webapp.SHOW_SYSTEM_COMPONENTS);

		systemName = webapp.getSystemName();

		if (systemName == null)
			systemName = sdkRb.getString("NONE");
		else
		{
			// The same property map feeds both the system home page link and the topology link.
			Map props = new HashMap();
			props.put("target", webapp.getSystemName());
			props.put("type", webapp.getSystemType());
			props.put("ctxType", "Systems");

			systemLink = IntegrationManager.getTargetHomepageURL(context, request, webapp.getSystemType(), props);
			topologyLink = HomeUtil.getDestination(request, "target/groups/view/topology", null, props);
		}

		componentTableData = new GenDataObjectList();
		// Rows are added grouped by component type in the order getDistinctComponentTypes returns;
		// the sort below reorders them.
		for (int i=0; i<types.length; i++)
		{
			ArrayList components = webapp.getComponentsOfType(pageInfo, (String) types[i]);

			DictionaryData row = null;			
			Iterator c = components.iterator();
			while ( c.hasNext() )
			{
				WebappGenericComponent comp = (WebappGenericComponent) c.next();
				row = new DictionaryData();
				componentTableData.addItem(row);
				row.put(TARGET_NAME, comp.getDisplayName());
				row.put(TARGET_NAME_DEST, HomeUtil.getHomePageLink(pageInfo, comp.getName(), comp.getType()));
				row.put(TARGET_TYPE, comp.getDisplayType());
				row.put(CURRENT_STATUS, MetricUtil.getAvailClickableShortIconDest(pageInfo.getServletRequest(), comp.getCurrentStatus()));
				// AvailabilityComparator sorts on this numeric status, not on the icon destination
				// stored under CURRENT_STATUS.
				row.put(CURRENT_STATUS_SORT, new Integer(comp.getCurrentStatus()));
				row.put(CURRENT_STATUS_DESC, MetricUtil.getAvailabilityLabel(pageInfo.getServletRequest(),comp.getCurrentStatus()));
				// A status of -1 gets no availability link; every other status links to the
				// component's availability page.
				if (comp.getCurrentStatus() != -1 )
					row.put(CURRENT_STATUS_DEST,
						HomeUtil.getAvailabilityLink(pageInfo, comp.getName(), comp.getType(), null));
				
				// warning alerts
				String warn = Integer.toString(comp.getWarningCount());
				// Counts are stored as strings for display, and a destination link is added only
				// when the count is above zero, so a cell showing 0 is not clickable.
				row.put("warningCountName", warn);
				row.put(WARNING_STYLE, TargetData.getWarningStyle());
				row.put("warningDesc",MessageFormat.format(sdkRb.getString("WARNING_ALERTS_SHORT_DESC"), new Object[] {warn})); 
                                if ( comp.getWarningCount() > 0 ){
                                        row.put("warningDest", getAlertDestination(request, comp.getName(),
                                                                                           comp.getType(), "warning"));
                                } 
				
				// critical alerts 
				String crit = Integer.toString(comp.getCriticalCount()); 
                                row.put("criticalCountName", crit);  
                                row.put(CRITICAL_STYLE, TargetData.getCriticalStyle());  
                                row.put("criticalDesc",MessageFormat.format(sdkRb.getString("CRITICAL_ALERTS_SHORT_DESC"), new Object[] {crit}));  
                                if ( comp.getCriticalCount() > 0 ){ 
                                        row.put("criticalDest", getAlertDestination(request,
                                                comp.getName(), comp.getType(), "critical"));  
                                } 

				/*Policy Violation count*/
																												
				String polCriticalDest = PolicyJspUtil.getPolicyViolUrl(request,
						context, comp.getName(),comp.getType(), "critical");
								
				String polWarningDest = PolicyJspUtil.getPolicyViolUrl(request,
						context, comp.getName(), comp.getType(),"warning");					
								
				String polInfoDest =PolicyJspUtil.getPolicyViolUrl(request,
						context, comp.getName(), comp.getType(),"information");

				String polInfo = Integer.toString(comp.getPolicyInfo());
				row.put("policyInformationCountName", polInfo);
				row.put(POL_INFO_STYLE, TargetData.getInformationStyle());
				row.put("policyInformationDesc",MessageFormat.format(sdkRb.getString("POLICY_INFORMATION_SHORT_DESC"), new Object[] {polInfo})); 
				if ( comp.getPolicyInfo() > 0 )
					row.put("policyInformationDest", polInfoDest);  
											
				String polwarning = Integer.toString(comp.getPolicyWarning());
				row.put("policyWarningCountName", polwarning);
				row.put(POL_WARNING_STYLE, TargetData.getWarningStyle());
				row.put("policyWarningDesc",MessageFormat.format(sdkRb.getString("POLICY_WARNING_SHORT_DESC"), new Object[] {polwarning}));	
				if ( comp.getPolicyWarning() > 0 )
					row.put("policyWarningDest", polWarningDest);  
											
				String polCrit = Integer.toString(comp.getPolicyCritical());
				row.put("policyCriticalCountName", polCrit);
				row.put(POL_CRITICAL_STYLE, TargetData.getCriticalStyle());
				row.put("policyCriticalDesc",MessageFormat.format(sdkRb.getString("POLICY_CRITICAL_SHORT_DESC"), new Object[] {polCrit})); 
				if ( comp.getPolicyCritical() > 0 )
					row.put("policyCriticalDest", polCriticalDest);  
																																									
			}			
		}
	
		// The sort request comes from the query parameters: event must be "sort", value names the
		// column, and state is the column's current direction.
		Map properties = pageInfo.getQueryParams();
		String event = (String) properties.get("event");	
		String sortValue = (String) properties.get("value");
		String sortState = (String) properties.get("state");	

		// Without a sort event the cached column and direction are reused; on a first visit
		// nothing is cached, so the table sorts by target type, ascending.
		if (!"sort".equals(event))
		{ 
			sortValue = pageSettings.compTableSortColumn;
			sortState = pageSettings.compTableSortAsc; 
			if(sortValue == null) sortValue = TARGET_TYPE;
			if(sortState == null) sortState = "ascending";
		}
		else
		{
			// The state parameter carries the column's current direction and is flipped: null or
			// "descending" becomes "ascending", and any other value becomes "descending". For
			// example, clicking a column whose state is "ascending" sorts it descending.
			if(sortState == null)
				sortState = "ascending";
			else if("descending".equals(sortState))
				sortState = "ascending";
			else
				sortState = "descending";
		}

		// Recorded here so that setCachedPageSettings persists the choice.
		pageSettings.compTableSortAsc = sortState;
		pageSettings.compTableSortColumn = sortValue;

 		// Default sortable column
                targetNameSortable = "yes";
                targetTypeSortable = "yes";
		currentStatusSortable = "yes";
		availabilitySortable = "yes";
                alertsSortable = "yes";
                policySortable = "yes";

		// Array order fixes the column indices 0 to 4 used by the sort calls below; reordering
		// these entries would sort by the wrong column.
		ColumnInfo[] colInfo = 
		{
			new ColumnInfo(TARGET_NAME, new NamedStringComparator(TARGET_NAME), true),
			new ColumnInfo(TARGET_TYPE, new NamedStringComparator(TARGET_TYPE), true),
			new ColumnInfo(CURRENT_STATUS, new AvailabilityComparator(CURRENT_STATUS_SORT), true), 
			new ColumnInfo(ALERTS, new AlertComparator(), true),
			new ColumnInfo(POLICY_VIOLS, new PolicyViolationComparator(), true)
		};

		componentTableData.setColumnInfo(colInfo);

		// A sort value matching none of the five keys leaves the rows in build order and every
		// indicator at "yes".
		if (sortValue.equals(TARGET_NAME))
                {
                        targetNameSortable=sortState;
                        componentTableData.sort(0,sortState.equals("ascending"));
                }
                else if (sortValue.equals(TARGET_TYPE))
                {
                        targetTypeSortable=sortState;
                        componentTableData.sort(1,sortState.equals("ascending"));
                }
                else if(sortValue.equals(CURRENT_STATUS))
                {
                        currentStatusSortable = sortState;
                        componentTableData.sort(2, sortState.equals("ascending"));
                }
                else if (sortValue.equals(ALERTS))
                {
                        alertsSortable = sortState;
                        componentTableData.sort(3, sortState.equals("ascending"));
                }
                else if (sortValue.equals(POLICY_VIOLS))
                {
                        policySortable = sortState;
                        componentTableData.sort(4, sortState.equals("ascending"));
                }
		
		// BLOCK_SIZE is an instance field initialized before the constructor body runs, so it is
		// already 10 here even though it is declared further down.
		componentTableData.setBlockSize(BLOCK_SIZE);
	}
	
	public int getBlockSize()
	{
		return BLOCK_SIZE;
	}
	
	/**
	 * The paging range is 1-based, so the first row position is 1.
	 */
	public long getMinValue()
	{
		return 1; 
	}
	
	/**
	 * With no table data the range collapses to 1; otherwise the list's own maximum is used.
	 */
	public long getMaxValue()
	{
		if (componentTableData == null)
			return 1;
		else
		    return componentTableData.getMax();
	}
	
	/**
	 * Converts the list's 0-based start into the 1-based position the pager shows; a start of 10
	 * is reported as 11.
	 */
	public long getTableValue()
	{
		if (componentTableData == null)
			return 0;

		long start = componentTableData.getStart()+1;
		return start;
	}


	/**
	 * Handles the navigate browsing event from the table pagination.
	 *
	 * @param val 1-based start position of the table range to show.
	 */
	public void handleNavigateEvent(String val, PageInfo pageInfo) throws ServletException, IOException
	{
		// Inverse of getTableValue: a value of "11" sets the start to 10. A non-numeric value
		// throws NumberFormatException.
		int start = Integer.parseInt(val) - 1;		
		componentTableData.setStart(start);
	}

	/*
	 * Getters.
	 */
	public GenDataObjectList getComponentTableData()
	{
		return componentTableData;
	}

	public String getEditComponentsLink()
	{
		return editComponentsLink;
	}

	public boolean getShowKeyComponents()
	{
		return showKeyComponents;
	}
	public String getTargetNameSortable()
	{
		return targetNameSortable;
	}
	public String getTargetTypeSortable()
	{
		return targetTypeSortable;
	}
	public String getCurrentStatusSortable()
	{
		return currentStatusSortable;
	}
	public String getAvailabilitySortable()
	{
		return availabilitySortable;
	}
	public String getAlertsSortable()
	{
		return alertsSortable;
	}
	public String getPolicySortable()
	{
		return policySortable;
	}

	public String getSystemName()
	{
		return systemName;
	}

	public String getSystemLink()
	{
		return systemLink;
	}
	
	public String getTopologyLink()
	{
		return topologyLink;
	}

	// number of rows shown per table page
	private int BLOCK_SIZE = 10;

	private String getCachedPageSettingsKey(Webapp webapp)
	{
		// The key combines the class name with the webapp's name and type, so each web application
		// keeps its own cached settings.
		return PageSettings.class.getName() + ":" + webapp.getName() + ":" + webapp.getType(); 
	}

	/**
	 * Getter for the encapsulated data object.
	 * <br>
	 * Call this at the beginning of the construction to restore the cached
	 * page settings, if they exist.
	 */
	private void getCachedPageSettings(PageInfo pageInfo, Webapp webapp)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// get the query parameters
		String event = request.getParameter("event");

		// get the cached settings and store them to the local data object
		if (webapp != null)
		{
			// The lookup runs only for a non-null webapp; with no webapp, pageSettings keeps its
			// default of null.
			pageSettings = (PageSettings) CacheHelper.getCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(), getCachedPageSettingsKey(webapp));
		}

		if (pageSettings != null)
		{
			// if webapp has changed...
			// if action is switching key component flag...
			if (!pageSettings.webapp.equals(webapp.getName())
				|| "CHANGE_KEY_COMP".equals(event))
				pageSettings = null;
		}

		// recreate all if data not available
		if (pageSettings == null)
		{
			// For a checkbox event, any SHOW_ALL_COMPS value turns the flag on and its absence
			// turns it off; fresh settings without that event default to key components only.
			if ("CHANGE_KEY_COMP".equals(event))
			{
				// if from checkbox... use the new filter flags
				String val = request.getParameter("SHOW_ALL_COMPS");
				showKeyComponents = (val != null); // checkbox is enabled if server receives "on" value 
			}
			else showKeyComponents = true;	// only provide shortened list of components (key components only) 

			// New settings leave the sort column and direction null, so prepareComponentTable
			// falls back to target type, ascending.
			pageSettings = new PageSettings();
			pageSettings.webapp = webapp.getName();
			pageSettings.webappDate = webapp.getLoadedTime();

			// remember the key component flag
			pageSettings.showKeyComponents = new Boolean(showKeyComponents);

			// default for table pagination
			pageSettings.compTableData = null;
		}
		else
		{
			// propagate changes on the local data object to the local variables for ease
			// of programming
			showKeyComponents = pageSettings.showKeyComponents.booleanValue();
		}
	}

	/**
	 * Setter for the encapsulated data object.
	 * Caches the page settings for five minutes.
	 */
	private void setCachedPageSettings(PageInfo pageInfo, Webapp webapp)
	{
		// Without a webapp there is no cache key, so nothing is stored.
		if(webapp == null) return;
		
		CacheHelper.setCachedObject(pageInfo.getServletContext(), pageInfo.getServletRequest(),
			getCachedPageSettingsKey(webapp), pageSettings, 5 * 60 * 1000);
	}
}
