package oracle.sysman.eml.ecm.csa;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.resources.TrackResourceBundle;
import oracle.sysman.eml.ecm.search.util.SearchResourceBundle;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Base for CSA target beans. Subclasses build the page data in init, sortColumn and navigate;
 * initBundles must run before nullCheck, initializeTable or getTableDest, since those read the
 * bundles, context and request it sets.
 */
public abstract class AbstractCSABean
{
	
	protected String m_displayName;
	/**
	 * Holds three keys read back by getTargetKey1 to getTargetKey3, at indexes 0 to 2. The
	 * constructors replace this array but leave m_targetKeysExistence as built here.
	 */
	protected String []m_targetKeys = new String[3];
	protected boolean []m_targetKeysExistence = new boolean[3];
	protected String m_fullName;
	protected String m_applicationID;
	protected String m_internalName;
	protected ServletContext m_context;
	protected String m_consoleServletPath;
	protected HttpServletRequest m_request;
	protected Map m_pageProps;
	protected PageInfo m_pageInfo;
	protected UINode m_detailsNode;
	protected int m_blockSize;
	
	
	protected ResourceBundle m_mntrRB;
	protected ResourceBundle m_hcRB;
	protected ResourceBundle m_trkRB;
	protected ResourceBundle m_searchRB;
	protected ResourceBundle m_csaRB;
	protected Locale m_locale;

	
	
	/**
	 * Default constructor.
	 */
	
	public AbstractCSABean()
	{
		m_displayName = "";
		m_targetKeys = new String[3];
		m_fullName = "";
		m_applicationID = "";
		m_internalName = "";
		m_context = null;
		m_consoleServletPath = "";
		m_request = null;
		m_pageProps = null;
		m_detailsNode = null;
		// Rows per table page when initializeTable pages its results; setBlockSize can change it.
		m_blockSize = 25;
		m_locale = null;
	}
	
	
	/**
	 * Constructor that takes a target internal name.
	 * 
	 * @param targetName
	 */
	
	public AbstractCSABean(String targetName)
	{
		m_displayName = "";
		m_targetKeys = new String[3];
		m_fullName = "";
		m_applicationID = "";
		m_internalName = targetName;
		m_context = null;
		m_consoleServletPath = "";
		m_request = null;
		m_pageProps = null;
		m_detailsNode = null;
		m_blockSize = 25;
		m_locale = null;
	}
	
	
	
	/**
	 * Initializes the resource bundles and several other instance variables
	 * that are needed by several different methods but that need to derived
	 * from the PageInfo.
	 * 
	 *  @param pageInfo The PageInfo of the calling page.
	 */
	
	public void initBundles(PageInfo pageInfo)
	{		
		// The fields set below are shared with the table helpers, so this must run before any of
		// them. A null pageInfo throws here.
		m_pageInfo = pageInfo;
		m_pageProps = m_pageInfo.getProperties();
		m_context = m_pageInfo.getServletContext();
		// The trailing slash lets a page path be appended directly, as getTableDest does.
		m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
		m_request = m_pageInfo.getServletRequest();
		m_locale = NLSUtil.getClientLocale(m_request);
		m_mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(), m_request);
		m_trkRB = NLSUtil.getBundle(TrackResourceBundle.class.getName(), m_request);
		m_searchRB = NLSUtil.getBundle(SearchResourceBundle.class.getName(), m_request);
		m_csaRB = NLSUtil.getBundle(CSAResourceBundle.class.getName(), m_request);  
		
	}
	
	
	/**
	 * Sets the result set breaking size for hyperlinks. 
	 * 
	 * @param size The max size of the result set
	 */
	
	public void setBlockSize(int size)
	{
		m_blockSize = size;
	}
	
	
	/**
	 * Sets the display name in the details area.
	 * 
	 * @param name The display name.
	 */
	
	public void setDisplayName(String name)
	{
		m_displayName = name;
	}
	
	
	
	/**
	 * Returns the display name of the bean
	 * 
	 * @return The display name.
	 */
	
	public String getDisplayName()
	{
		return m_displayName;
	}
	
	
	
	/**
	 * Initialization routine for CSA. The actual implementation is specific to the target.
	 * 
	 * @param pageInfo The page information object for the calling page.
	 * @return A {@link java.util.Hashtable} populated with the inital data necessary to construct the page.
	 */
	
	public abstract Hashtable init(PageInfo pageInfo);
	
	
	/**
	 * Each child class of AbstractCSABean has its own behavior for sorting that is unique
	 * and can vary by target.
	 * 
	 * @param sortField The column to sort by.
	 * @param sortDir The sort direction.
	 * @param sortAsNum The sort flag.
	 * @param pageInfo The page information object for the calling page.
	 */
	
	public abstract void sortColumn(String sortField, int sortDir, boolean sortAsNum, PageInfo pageInfo);
	
	
	/**
	 * Each child class of AbstractCSABean has its own behavior for navigation that is unique
	 * and can vary by target.
	 * 
	 * @param startValue The value to start on.
	 * @param endValue The value to end on.
	 * @param pageInfo The page information object for the calling page.
	 */
	
	public abstract void navigate(String startValue, String endValue, PageInfo pageInfo);
	
	
	/**
	 * Checks for null and empty data.
	 * 
	 * @param test The string to check.
	 * @return The string if it passed, or the localized "no data found" text.
	 * 
	 */
	
	protected String nullCheck(String test)
	{
		// An empty string gets the same localized fallback as null, so callers never show a blank
		// cell.
		if(test == null || test.equals(""))
		{
			return m_hcRB.getString("NO_DATA_FOUND");
		}
		else
		{
			return test;
		}
	}
	
	
	/**
	 * Constructs a {@link oracle.cabo.ui.beans.table.TableBean} that can be used in the results area.
	 * This routine is the same for all implementations of CSA.
	 * 
	 * @param dataList
	 * @param sortField
	 * @param sortAsNum
	 * @param start
	 * @param tableName
	 * @param tableID
	 * @param pageInfo
	 * @return A correctly initialized {@link oracle.cabo.ui.beans.table.TableBean} instance.
	 */
	
	protected TableBean initializeTable(GenDataObjectList dataList, int sortField, boolean sortAsNum, String start, String tableName, String tableID, PageInfo pageInfo)
	{
		String altText = m_mntrRB.getString("NO_DATA");	
		// Sorting comes before the block size and start offset are set, so paging walks the sorted
		// order.
		dataList.sort(sortField, sortAsNum);
	    dataList.setBlockSize(m_blockSize);
		TableBean dataTable = new TableBean(tableName, dataList);

		if(start != null)
		{
			// The value "all" shows every row in one block; any other value is taken as a 1-based
			// start row.
			if(!start.equals("all"))
			{
				// do nav blocking
				if(dataList.getMax() > m_blockSize)
				{
					// A start value that does not parse falls back to row 1. For example, "26"
					// with a block size of 25 gives a list offset of 25 and shows the second page.
					int st = 1;

					try {
						st = (int) Integer.parseInt(start);
					} catch (NumberFormatException nfe) {}

					// The list offset is 0-based while the table value stays 1-based, hence the
					// minus one.
					dataList.setStart(st-1);
					dataTable.setBlockSize(m_blockSize);

					dataTable.setMaxValue(dataList.getMax());
					dataTable.setMinValue(1);
					dataTable.setValue(st);
				}
			}
			else
			{
				dataList.setStart(dataList.getMin());
				// Making the list block as large as the row count puts every row in one block,
				// while the table keeps m_blockSize for its navigation bar.
				dataList.setBlockSize(dataList.getMax());
				dataTable.setMinValue(1);
				dataTable.setMaxValue(dataList.getMax());
				dataTable.setValue(1);
				dataTable.setBlockSize(m_blockSize);
			}
		}
		else
		{
			// With no start given, paging controls are added only when there are more rows than
			// fit in one block; otherwise the table keeps its defaults.
			if(dataList.getMax() > m_blockSize)
			{
				dataList.setStart(0);
				dataTable.setBlockSize(m_blockSize);
				dataTable.setMaxValue(dataList.getMax());
				dataTable.setMinValue(1);
				dataTable.setValue(1);
			}
		}  

		dataTable.setPartialRenderMode("self");
		dataTable.setID(tableID);
		dataTable.setShowAll("yes");
		// Sorting and paging events go back to the URL built by getTableDest.
		dataTable.setDestination(getTableDest(pageInfo));       

		dataTable.setTableFormat(TableStyle.getRowBandingFormat());
		dataTable.setColumnHeaderData(dataList.getColumnData());
		SortableHeaderBean header = new SortableHeaderBean();
		header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
		header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
		dataTable.setColumnHeaderStamp(header);
		dataTable.setAlternateText(altText);
		return dataTable;
	}
	
	
	/**
	 * Builds the destination URL used by the table constructed in the results area.
	 * 
	 * @param pI The calling page's PageInfo object.
	 * @return The destination URL.
	 */
	
	protected String getTableDest(PageInfo pI)
	{
		HttpServletRequest request = pI.getServletRequest();
		String pba = request.getContextPath();
		String perl = request.getServletPath();
		String path = pI.getPath();
		String tableDest = null;
		String consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
		ArrayMap eventParams = new ArrayMap(10);
		ArrayMap propsArrayMap = new ArrayMap(10);
		Map dummyMap = new HashMap();
		// The target name, and the tabChoice request parameter when present, ride along in the
		// event context so the page returns to the same target and tab.
		dummyMap.put("target", m_internalName);
		String tabChoice = m_request.getParameter("tabChoice");
		if(tabChoice != null)
		{
			dummyMap.put("tabChoice", tabChoice);
		}
		ContextUtil.setContext(eventParams, dummyMap);
		String pageName = consoleServletPath + path;
		tableDest = PageUtil.getDestination(pageName, propsArrayMap, eventParams);
		
		return tableDest;
	}
	
	
	
	/**
	 * Returns the first target key.
	 * 
	 * @return The first target key.
	 */
	
	public String getTargetKey1()
	{
		return m_targetKeys[0];
	}
	
	
	/**
	 * Returns the second target key.
	 * 
	 * @return The second target key.
	 */
	
	public String getTargetKey2()
	{
		return m_targetKeys[1];
	}
	
	
	/**
	 * Returns the third target key.
	 * 
	 * @return The third target key.
	 */
	
	public String getTargetKey3()
	{
		return m_targetKeys[2];
	}
	
	/**
	 * Returns the application id key
	 * 
	 * @return The application id
	 */
	
	public String getAppID()
	{
		return m_applicationID;
	}

}
