/*
 * Base for per-configuration-type inventory views that turn request or page state into a sorted,
 * paginated table. Each constructor decides whether the instance serves a JSP page, where
 * m_pageType is true and state comes from request parameters, or a UIX page, where it is false and
 * state comes from page properties. Each constructor also loads some or all of the resource
 * bundles that subclasses display from. getCommonParams gathers event, sort, navigation and
 * selection values, and getPreservedParams narrows them to what must survive a round trip.
 * doSortAndNav sorts the list, sets up block navigation and points the table at the URL from
 * getTableDest, which merges the preserved params with the subclass's getParamsMap.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.ui.partial.PartialPageEventUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.EcmEnglishMessages;
import oracle.sysman.eml.ecm.FunctionsData;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;
import oracle.sysman.eml.ecm.util.EcmUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.HostResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

public abstract class EcmInvBase implements EcmInvBaseInterface 
{
	// Copies of the parameters that were passed to the constructor
	private PageInfo m_pageInfo;
	protected String m_configType;
	private String   m_targetName;
	private String   m_targetType;

	// Data available to child classes for display
	protected ResourceBundle m_ecmRB;
	protected ResourceBundle m_ecmEngRB;
	protected ResourceBundle m_mntrRB;
	protected ResourceBundle m_trackRB;
	protected ResourceBundle m_hostRB;
	protected Map            m_paramsMap;
	protected Map            m_commonParams;
	protected ResourceBundle m_ecmInvRB;
	protected Page           m_page;
	protected HttpServletRequest m_request;
	/**
	 * True selects the JSP code paths in getCommonParams and getTableDest; false selects the UIX
	 * paths, which read m_page.
	 */
	protected boolean        m_pageType;
	/**
	 * Console servlet path with a trailing slash; the JSP destination appends m_path to it.
	 */
	protected String         m_consoleServletPath;
	protected ServletContext m_context;
	/**
	 * The target-based constructors set this to -1; setBlockSize stores a caller's value.
	 */
	protected int            m_blockSize;
	private   String[]       m_colNames;
	/**
	 * Relative page path used for JSP destinations; set by the ServletContext constructor or, at
	 * destination time, from the PageInfo.
	 */
	protected String         m_path;

	/**
	 * Constructor
	 */
	public EcmInvBase()
	{
	}
   
	/**
	 * Constructor
	 * @param configType
	 * @param request  
	 */
    public EcmInvBase(String configType, HttpServletRequest request)
	{
		// Only the config type, request and two bundles are set here. m_pageType stays false and
		// m_page, m_context and the other bundles stay unset, so later calls that read them need
		// those fields assigned first.
		m_configType = configType;
		m_request = request;
		m_ecmInvRB = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(), m_request);
		m_ecmEngRB  = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), m_request);
	}
	
	/**
	 * Constructor
	 * @param pageInfo
	 * @param configType
	 * @param targetName
	 * @param targetType
	 */
	public EcmInvBase(PageInfo pageInfo, String configType, String targetName, String targetType)
	{
		m_configType = configType;
		m_pageInfo = pageInfo;
		m_targetName = targetName;
		m_targetType = targetType;


		m_paramsMap = null;
		m_commonParams = null;
		m_page = null;
		m_blockSize = -1;


		// Marks a JSP page; the context and request below are taken from the PageInfo, so it must
		// be non-null.
		m_pageType = true;
		m_context  = m_pageInfo.getServletContext();
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";

		m_request = m_pageInfo.getServletRequest();
		
		m_ecmRB     = NLSUtil.getBundle(EcmResourceBundle.class.getName(), m_request);
		m_ecmEngRB  = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), m_request);
		m_trackRB   = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request);
		m_mntrRB    = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_hostRB    = NLSUtil.getBundle(HostResourceBundle.class.getName(), m_request);
		m_ecmInvRB  = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(), m_request);
	}

	/**
	 * Constructor
	 * @param context
	 * @param request
	 * @param configType
	 * @param targetName
	 * @param targetType
	 * @param path
	 */
	public EcmInvBase(ServletContext context, HttpServletRequest request, String configType, String targetName, String targetType, String path)
	{
		m_configType = configType;
		m_targetName = targetName;
		m_targetType = targetType;


		m_paramsMap = null;
		m_commonParams = null;
		m_page = null;
		m_blockSize = -1;
		

		// Same setup as the PageInfo form but from explicit arguments; m_pageInfo stays null, so
		// getJSPTableDest keeps the path given here.
		m_pageType = true;
		m_context  = context;
		m_path = path;
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";

		m_request = request;
		
		m_ecmRB     = NLSUtil.getBundle(EcmResourceBundle.class.getName(), m_request);
		m_ecmEngRB  = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), m_request);
		m_trackRB   = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request);
		m_mntrRB    = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_hostRB    = NLSUtil.getBundle(HostResourceBundle.class.getName(), m_request);
		m_ecmInvRB  = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(), m_request);
	}


	/**
	 * Constructor
	 * @param context
	 * @param configType
	 * @param targetName
	 * @param targetType
	 */
    public EcmInvBase(RenderingContext context, String configType, String targetName, String targetType)
    {
		m_configType = configType;
		m_pageInfo = null;
		m_targetName = targetName;
		m_targetType = targetType;


		m_paramsMap = null;
		m_commonParams = null;
		m_blockSize = -1;


		// Request and page come from the UIX rendering context; m_page is what getUIXCommonParams
		// and getUIXTableDest read.
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		m_request = bajaContext.getServletRequest();
		m_page = BajaRenderingContext.getPage(context);


		m_pageType = false;
		// The servlet context is fetched as a service of the Baja context; it is needed to resolve
		// the console servlet path.
		m_context  = (ServletContext) bajaContext.getService(ServletContext.class, null);
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";


		m_ecmRB     = NLSUtil.getBundle(EcmResourceBundle.class.getName(), m_request);
		m_ecmEngRB  = NLSUtil.getBundle(EcmEnglishMessages.class.getName(), m_request);
		m_trackRB   = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request);
		m_mntrRB    = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_hostRB    = NLSUtil.getBundle(HostResourceBundle.class.getName(), m_request);
		m_ecmInvRB  = NLSUtil.getBundle(EcmInvResourceBundle.class.getName(), m_request);
	}
  
	/**
	 * Inventory per config type classes need to implement
	 * @return Map of parameters passed on embedded controls
	 */
	public abstract Map getParamsMap();
	
	/**
	 * Inventory per config type classes need to implement
	 * @return Inventory table ready for rendering
	 */
	public abstract UINode createInventoryTable();
	
	
	
	/**
	 * Return a map of parameters that are common to all config types
	 * @return Map
	 */
	public Map getCommonParams()
	{
		if (m_pageType) 
			return getJSPCommonParams();
		else 
			return getUIXCommonParams();		
	}
	
	/**
	 * Return a map of parameters that are common to all config types (JSP pages)
	 * @return Map
	 */
	private Map getJSPCommonParams()
	{
		// Every value here comes from request parameters, and only non-null ones are added, so
		// absent keys stay absent rather than mapping to null.
		Map paramsMap = new HashMap();
		
		String event = m_request.getParameter("event");
		if (event != null)
		{
			paramsMap.put("event", event);
		}
		
		String showTable = m_request.getParameter("showTable");
		if (showTable != null)
		{
			paramsMap.put("showTable", showTable);
		}
		
		String configChoice = m_request.getParameter("configChoice");
		if (configChoice != null)
		{
			paramsMap.put("configChoice", configChoice);
		}
		
		// Sort and navigation values are carried over for every request except a typeSelect event,
		// so switching type resets sorting and paging; a request with no event still carries them.
		boolean getSortNavParams = false;
		if (event != null)
		{
			if (!event.equals("typeSelect"))
				getSortNavParams = true;
		}
		else
			getSortNavParams = true;
		
		if (getSortNavParams)
		{
			String invSortValue = m_request.getParameter("invSortValue");
			if (invSortValue != null)
			{
				paramsMap.put("invSortValue", invSortValue);
			}
			
			String invSortState = m_request.getParameter("invSortState");
			if (invSortState != null)
			{
				paramsMap.put("invSortState", invSortState);
			}
			
			String invNavValue = m_request.getParameter("invNavValue");
			if (invNavValue != null)
			{
				paramsMap.put("invNavValue", invNavValue);
			}			
		}
		
		// The meaning of value depends on the event: with sort it replaces the sort column, with
		// goto it replaces the page start, with any other event it is dropped, and with no event
		// it is kept as value. Example: event=sort, value=3 and invSortValue=1 give
		// invSortValue=3.
		String value = m_request.getParameter("value");
		if (value != null)
		{
			if (event != null)
			{
				if (event.equals("sort"))
				{
					paramsMap.put("invSortValue", value);
				}
				else if (event.equals("goto"))
				{
					paramsMap.put("invNavValue", value);
				}
			}
			else
			{
				paramsMap.put("value", value);
			}
		}
		
		// state only counts for a sort event, where it overrides the invSortState read above.
		String state = m_request.getParameter("state");
		if (state != null)
		{
			if (event != null && event.equals("sort"))
			{
				paramsMap.put("invSortState", state);
			}
		}
		
		return paramsMap;
	}
	
	/**
	 * Return a map of parameters that are common to all config types (UIX pages)
	 * @return Map
	 */
	private Map getUIXCommonParams()
	{
		HashMap paramsMap = new HashMap();
		
		String event = m_request.getParameter("event");
		if (event != null)
		{
			paramsMap.put("event", event);
		}
		
		// Unlike the JSP path, showTable and the sort and navigation values come from page
		// properties, while event, value and state still come from the request.
		String showTable = m_page.getProperty("showTable");
		if (showTable != null)
		{
			paramsMap.put("showTable", showTable);
		}
		
		String configChoice = m_page.getProperty("configChoice");
		if (configChoice != null)
		{
			paramsMap.put("configChoice", configChoice);
		}
		// not set on the page, fall back to the request parameter
		else
		{
			configChoice = m_request.getParameter("configChoice");
			if (configChoice != null)
				paramsMap.put("configChoice", configChoice);
		}
		
		boolean getSortNavParams = false;
		if (event != null)
		{
			if (!event.equals("typeSelect"))
				getSortNavParams = true;
		}
		else
			getSortNavParams = true;
		
		if (getSortNavParams)
		{
			String invSortValue = m_page.getProperty("invSortValue");
			if (invSortValue != null)
			{
				paramsMap.put("invSortValue", invSortValue);
			}
			
			String invSortState = m_page.getProperty("invSortState");
			if (invSortState != null)
			{
				paramsMap.put("invSortState", invSortState);
			}
			
			String invNavValue = m_page.getProperty("invNavValue");
			if (invNavValue != null)
			{
				paramsMap.put("invNavValue", invNavValue);
			}			
		}
		
		String value = m_request.getParameter("value");
		if (value != null)
		{
			if (event != null)
			{
				if (event.equals("sort"))
				{
					paramsMap.put("invSortValue", value);
				}
				else if (event.equals("goto"))
				{
					paramsMap.put("invNavValue", value);
				}
			}
			else
			{
				paramsMap.put("value", value);
			}
		}
		
		String state = m_request.getParameter("state");
		if (state != null)
		{
			if (event != null && event.equals("sort"))
			{
				paramsMap.put("invSortState", state);
			}
		}
		
		return paramsMap;
	}
	
	
	/**
	 * create query portion for destination to support sort and navigation
	 */
	public String  getTableDest() 
	{
		if (m_pageType) 
			return getJSPTableDest();
		else 
			return getUIXTableDest();		
	}

	
	/**
	 * create query portion for destination to support sort and navigation (JSP pages)
	 */
	private String getJSPTableDest()
	{
		String ctxtPath = m_request.getContextPath();
		String servletPath = m_request.getServletPath();
		
		// A PageInfo, when present, overrides any m_path set by a constructor.
		if (m_pageInfo != null)
			m_path = m_pageInfo.getPath();
		
		String tableDest = null;
		ArrayMap eventParams = new ArrayMap(10);
		ArrayMap propsArrayMap = new ArrayMap(10);
		Map tableParams = getPreservedParams();
		// Preserved params go in first, then the subclass's getParamsMap entries; the props map
		// stays empty, so everything is sent as event parameters.
		ContextUtil.setContext(eventParams, tableParams);
		
		Map specialProps = getParamsMap();
		ContextUtil.setContext(eventParams, specialProps);


		String pageName = m_consoleServletPath + m_path;
		tableDest = PageUtil.getDestination(pageName, propsArrayMap, eventParams);
		return tableDest;
	}
	
		
	/**
	 * create query portion for destination to support sort and navigation (UIX pages)
	 */
	private String getUIXTableDest()
	{
		String ctxtPath = m_request.getContextPath();
		String servletPath = m_request.getServletPath();

		String tableDest = null;
		ArrayMap eventParams = new ArrayMap(10);
		ArrayMap propsArrayMap = new ArrayMap(10);
		Map tableParams = getPreservedParams();
		
		// keep parameters from UIX page
		ArrayMap commonProps = (ArrayMap)m_page.getProperties();
		
		// The page's own property map is written to directly: first configChoice and showTable
		// from the preserved params, then all preserved params and the getParamsMap entries.
		String configChoice = (String) tableParams.get("configChoice");
		if (configChoice != null)
			commonProps.put("configChoice", configChoice);
		
		String showTable = (String) tableParams.get("showTable");
		if (showTable != null)
			commonProps.put("showTable", showTable);
	
		// overlay with table parameters
		ContextUtil.setContext(commonProps, tableParams);
		
		Map specialProps = getParamsMap();
		ContextUtil.setContext(commonProps, specialProps);
				
		// The target is the current UIX page itself, carrying all the merged properties and no
		// event params.
		String pageName = PageUtil.getDestination(m_page);
		tableDest = PageUtil.getDestination(pageName, commonProps, null);
		return tableDest;
	}	
	

    
    /**
     * Method setBlockSize
     * 
     * @param blockSize
     * 
     */
    public void setBlockSize(int blockSize)
    {
        m_blockSize = blockSize;
    }
	
	/**
	 * Support for sorting and navigating
	 */
	protected TableBean doSortAndNav(GenDataObjectList inventoryList)
	{
		// Sort and navigation values from m_commonParams are used only when the request came from
		// this table (source=inventoryTable); m_commonParams must already be set then, because the
		// constructors leave it null.
		String source = m_request.getParameter("source");
		
		String invSortValue = null;
		String sortState = null;
		String invNavValue = null;
		if (source != null && source.equals("inventoryTable"))
		{
			invSortValue = (String)m_commonParams.get("invSortValue");
			sortState = (String)m_commonParams.get("invSortState");
		}
		
        // A partial page context is created on the request, matching the table's partial render
        // mode of self below.
        PartialPageEventUtils.createPartialPageContext(m_request);
		int columnIndex = 0;
		// The direction passed to sort is the negation of what getAscending reports for sortState;
		// the column defaults to index 0 when there is no sort value.
		boolean ascending = !FunctionsData.getAscending(sortState);
		if (invSortValue != null)
			columnIndex = FunctionsData.getSortColumn(invSortValue);

		// A blank or missing sort state uses the single-argument sort, so that method's default
		// direction applies.
		if (sortState != null && !"".equals(sortState.trim()))
			inventoryList.sort(columnIndex, ascending);
		else
			inventoryList.sort(columnIndex);

		TableBean inventoryTable = new TableBean("inventoryTable", inventoryList);

		
		if (source != null && source.equals("inventoryTable"))
			invNavValue = (String)m_commonParams.get("invNavValue");
		
		if (invNavValue != null)
		{
			if (!invNavValue.equals("all"))
			{
				// Paging is only set up when the rows exceed one block; otherwise no navigation
				// values are set on the table.
				if (inventoryList.getMax() > inventoryList.getBlockSize())
				{
					// invNavValue is a one-based row start, and a non-numeric value falls back to
					// 1. Example: "11" with block size 10 and 25 rows sets the list start to 10
					// and the table value to 11.
					int start = 1;
					try
					{
						start = Integer.parseInt(invNavValue);
					} catch (NumberFormatException e){}
						
					inventoryList.setStart(start-1);
					inventoryTable.setBlockSize(inventoryList.getBlockSize());
					inventoryTable.setMaxValue(inventoryList.getMax());
					inventoryTable.setMinValue(1);
					inventoryTable.setValue(start);
				}
			}
			else
			{
				// "all" makes the list block as large as its row count, so every row lands in one
				// block, while the table's block size is set to 10.
				inventoryList.setBlockSize(inventoryList.getMax());
				inventoryTable.setMinValue(1);
				inventoryTable.setMaxValue(inventoryList.getMax());
				inventoryTable.setValue(1);
				inventoryTable.setBlockSize(10);				
			}
		}
		// no navigation value, start at the first block
		else
		{
			// Without a navigation value, a list with more rows than one block starts on the first
			// block.
			if (inventoryList.getMax() > inventoryList.getBlockSize())
			{
				inventoryList.setStart(0);
				inventoryTable.setBlockSize(inventoryList.getBlockSize());
				inventoryTable.setMaxValue(inventoryList.getMax());
				inventoryTable.setMinValue(1);
				inventoryTable.setValue(1);
			}				
		}

		// The table re-renders as itself with ID invTable, offers show-all, and posts back to
		// getTableDest, so sort and paging state survive the round trip.
		inventoryTable.setPartialRenderMode("self");
		inventoryTable.setID("invTable");
		inventoryTable.setShowAll("yes");
		inventoryTable.setDestination(getTableDest());
		return inventoryTable;
	}
	
	/**
	 * Return a map of parameters to preserve
	 */
	protected Map getPreservedParams()
	{
		// Only configChoice, showTable and the three sort and navigation keys are kept from the
		// common params; event and value are dropped.
		Map currentMap = getCommonParams();
		Map newMap = new HashMap();

		String configChoice = (String) currentMap.get("configChoice");
		if (configChoice != null)
		{
			newMap.put("configChoice", configChoice);
		}
		
		String showTable = (String) currentMap.get("showTable");
		if (showTable != null)
		{
			newMap.put("showTable", showTable);
		}
		
		String invSortState = (String) currentMap.get("invSortState");
		if (invSortState != null)
		{
			newMap.put("invSortState", invSortState);
		}

		String invSortValue = (String) currentMap.get("invSortValue");
		if (invSortValue != null)
		{
			newMap.put("invSortValue", invSortValue);
		}
		
		String invNavValue = (String) currentMap.get("invNavValue");
		if (invNavValue != null)
		{
			newMap.put("invNavValue", invNavValue);
		}
		
		// target and type are added together, and only when both are non-null.
		if (getTargetName() != null && getTargetType() != null)
		{
			newMap.put("target", getTargetName());
			newMap.put("type", getTargetType());
		}
		
		return newMap;
	}
	
	/**
	 * Subclasses supply the column names, the title and the label that getSummaryBindingTxt
	 * inserts.
	 */
	public abstract String[] getColumnNames();
	public abstract String getPageTitle();
	public abstract String getPullDownLabel();
	
	/*
	 * return the summary content for the inventory summary region.
	 */
	public String getSummaryBindingTxt()
    {	
		// Fills DEPLOYMENTS_SUMMARY with the subclass's pull-down label; this needs m_trackRB,
		// which the config-type-and-request constructor leaves unset.
		return EcmUtil.formatMessage(
				m_trackRB.getString("DEPLOYMENTS_SUMMARY"),
				new String[]{getPullDownLabel()});		
   }

	public PageInfo getPageInfo() {
		return m_pageInfo;
	}

	public String getConfigType() {
		return m_configType;
	}

	public String getTargetName() {
		return m_targetName;
	}

	public String getTargetType() {
		return m_targetType;
	}
}
