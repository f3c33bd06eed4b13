package oracle.sysman.eml.ip.ui.edit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.reg.IPElement;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.MapStringComparator;
import oracle.sysman.eml.ip.rep.IPRepository;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * Data contained in the ElementSelection UI.
 */
public class ElementSelectionData 
{
    /**
     * Construct the selection data
     *
     * @param pageInfo - page information for this data
     */
    public ElementSelectionData( PageInfo pageInfo)
    {
    	HttpServletRequest request  = pageInfo.getServletRequest();
        ServletContext context      = pageInfo.getServletContext();       
        pageInfo.getServletResponse();
		request.getSession();
        
		m_rb = NLSUtil.getBundle(IPMsg.class.getName(), request);
		
		// retrieve previous cached data based on bean id
		m_beanID = request.getParameter("elementSearchID");
		// A missing or expired cache entry leaves m_beanData null, which marks the page as a cache
		// loss below.
		m_beanData = (ElementSearchUIBean)IPCacheManager.getCachedObject(request, m_beanID);
		
		// set the form destination
		HashMap attrs = new HashMap();
		attrs.put("elementSearchID", m_beanID);
		String contextPath = EMServletUtil.getServletPath(context, request)+"/";
        // The bean id is carried in the form URL so the next post can find the same cached bean.
        m_formDest = URLUtil.getURL(contextPath + "reports/edit/elementSelection", attrs, null);
        
        // set the "home" URL
        m_homeURL = LoginUtil.getHomeUrl(request);
        
        m_locale = NLSUtil.getClientLocale(request);
        
        if (m_beanData == null)
        {
        	setCacheLoss(true);
        }
    }
    
    /**
     * Accessor for the UI form destination
     *
     * @return The UI form destination
     */
    public String getFormDestination( )
    {
        return m_formDest;
    }
    
  
    
     /**
     * Access for the information on the message box during various
     * usages of this wizard.
     *
     * @return The Hash table with the data for the message box
     */
    public HashMap getMessageBox( )
    {
	  if(m_messageBox == null)
        {
			m_messageBox = new HashMap();
			m_messageBox.put("showMessage", Boolean.FALSE);
		}
		// Returns a copy so callers cannot change the stored message box.
		return new HashMap(m_messageBox);
    }
    /**
     * @param new target type filter for element search
     */
    public void setTargetTypeFilter(String targetType)
    {
    	m_targetTypeFilter = targetType;
    }
    
    /**
     * @return target type filter for element search
     */
    public String getTargetTypeFilter()
    {
    	return m_targetTypeFilter == null ? "any_type":m_targetTypeFilter;
    }
    
    /**
     * 
     * get the target type choice list
     * @return
     */
    public ArrayList getTargetTypeChoiceList()
    {
    	// Throws NullPointerException on a cache loss, when m_beanData is null; callers should
    	// check getCacheLossData first.
    	return m_beanData.getTargetTypeChoiceList();
    }
    
    /**
     * get the filter string
     * @return
     */
    public String getElementName()
    {
        // Null becomes an empty string so the search field renders blank instead of "null".
        if (m_searchString == null) return "";
    	else return m_searchString;
    }
    
    /**
     * set the filter string
     * @param searchString
     */
    public void setSearchString(String searchString)
    {
    	this.m_searchString = searchString;
    }
    
    /**
     * get the cache name for this page
     * @return
     */
    public static String getCacheName()
    {
    	return "ip_edit_elementSelection";
    }

    /**
     * @return the column formats (all text columns in this table)
     */
    public ArrayList getColumnFormats()
    {
		// Built once and reused; the three entries must match the three columns in
		// getColumnHeaderData and getColumnKey.
		if(m_columnFormatsData == null){

		    m_columnFormatsData = new ArrayList();

		    HashMap columnFormatHash;

		    //Col 0 - Element Name
		    columnFormatHash = new HashMap();
		    columnFormatHash.put("columnDataFormat", "textFormat");
		    m_columnFormatsData.add(columnFormatHash);
		    
		    //Col 1 - Applicable Target Types
		    columnFormatHash = new HashMap();
		    columnFormatHash.put("columnDataFormat", "textFormat");
		    m_columnFormatsData.add(columnFormatHash);
		    
		    //Col 2 - Element Description
		    columnFormatHash = new HashMap();
		    columnFormatHash.put("columnDataFormat","textFormat");
		    m_columnFormatsData.add(columnFormatHash);
		}
	
    	return m_columnFormatsData;
    }
    
    /**
     *
     * Creates and returns the column headers for the data table
     *
     * @return ArrayList of fields for the column header data table
     */
    public ArrayList getColumnHeaderData(){

	ArrayList preferenceCategoryTableColumnHeaderData = new ArrayList();

	//Col 0 - Element Name
	HashMap hm = new HashMap();

	hm.put("text", m_rb.getString("TYPE"));
	hm.put("sortable", "no");
	hm.put("width", "40%");
    
	preferenceCategoryTableColumnHeaderData.add(hm);
    
	//Col 1 - Applicable Target Types
	hm = new HashMap();

	hm.put("text", m_rb.getString("HEADER_APPLICABLE_TARGET_TYPES"));
	hm.put("sortable", "no");
	hm.put("width", "20%");
    
	preferenceCategoryTableColumnHeaderData.add(hm);
    
	//Col 2 - Description
	hm = new HashMap();

	hm.put("text", m_rb.getString("DESCRIPTION"));
	hm.put("sortable", "no");
	hm.put("width", "30%");
    
	preferenceCategoryTableColumnHeaderData.add(hm);
			
	return preferenceCategoryTableColumnHeaderData;
    }
    
    /**
     * Returns the key of the data that is on the column with the given column number.
     * These are: display name, display type, display description
     * @param colIndex
     * @return the key string for the colIndex, null if unknown
     */
    private String getColumnKey(int colIndex)
    {
		String colKey = null;

		// Any other index yields null; sorting on a null key gives no rows a value, so all compare
		// equal and the order is kept.
		switch(colIndex){
	    case 0:
			colKey = "elementDisplayName";
			break;
	    case 1:
			colKey = "elementDisplayType";
			break;
	    case 2:
			colKey = "elementDisplayDesc";
			break;
		}
		return colKey;
    }

    /**
	 * get the data to display on the screen
     * @return
     */
    public ArrayList getDisplayTableData(){

	// Requires getAvailableElements to have run first, otherwise m_availableElementsTableData is
	// null.
	ArrayList displayRows = (ArrayList)
	    m_availableElementsTableData.get("tableDataKey");
		ArrayList data;
		// Pagination uses 1-based m_value. With 60 rows, block size 25 and start 26, this takes
		// rows 25 to 49 as 0-based indices, the second page.
		if(m_showAll)
		{
			data = displayRows;
		}
		else
		{
			// (25) is the blocksize by default
			data = new ArrayList(displayRows.subList(Math.max(m_value-1, 0), 
				      Math.min(m_value+m_blockSize-1,m_maxValue)));
		}
		return data;
    }
    
    /**
     * Stores the table data and resets the pagination values
     */
    private void setTableData(ArrayList tableData)
    {
    	m_availableElementsTableData = new HashMap();
	    m_availableElementsTableData.put("tableDataKey",
	    						tableData);
        // The 1-based pagination bounds are reset on each load: a non-empty table starts at row 1,
        // an empty one uses 0 for min and start.
        m_maxValue = tableData.size();
        m_minValue = tableData.size() > 0 ? 1 : 0;
        m_value    = tableData.size() > 0 ? 1 : 0;		
    }
    
	/**
     * @return table data
     */
    public HashMap getTableData()
    {
    	return m_availableElementsTableData;
    }

   /**
    * get the min value for this table data set 
    * @return
    */
    public int getMinValue()
    {
    	return m_minValue;
    }
    
    /**
     * get the max value for this table dataset
     * @return
     */
    public int getMaxValue()
    {
    	return m_maxValue;
    }
    
    /**
     * get the start value for this table (pagination) data
     * @return
     */
    public int getStartValue()
    {
    	return m_value;
    }

    /**
     * Set the starting value for this table, which is the start index for pagination
     * @param val
     */
    public void setStartValue(int val)
    {
    	m_value = val;
    }
    
    /**
     * get the block size that the table needs, for pagination
     * @return
     */
    public int getBlockSize()
    {
    	return m_blockSize;
    }
    
    /**
     * set the show all flag for this table. If true, shows all values in the
     * table. If false, pagination kicks in.
     * @param val
     */
    public void setShowAll(boolean val)
    {
    	m_showAll = val;
    }
    
    /**
     * get the show all value for this table (flag)
     * @return
     */
    
    public boolean getShowAll()
    {
    	return m_showAll;
    }
    
    /**
     * When a cache hit fails, the response needs to be ready. This is the flag that
     * determines that
     *
     *
     * @param isCacheLoss true if the cache hit failed
     */
    public void setCacheLoss(boolean isCacheLoss)
    {
        m_isCacheLoss = isCacheLoss;
    }

    public HashMap getCacheLossData()
    {
        HashMap ht = new HashMap();
        
	if(m_isCacheLoss)
        {
            ht.put("showCacheLoss", Boolean.TRUE);
            ht.put("showContents", Boolean.FALSE);
            ht.put("restartDest", m_homeURL);
        }
        else 
        {
            ht.put("showContents", Boolean.TRUE);
            ht.put("showCacheLoss", Boolean.FALSE);                
        }
        
        return ht;
    }
	
	/**
	 * get the list of available elements from the cache or the repository
	 * @param pageInfo
	 */
	public void getAvailableElements(PageInfo pageInfo)
	{
        
        // find out if we have a sorting operation pending
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        
        HashMap cacheData;    
        ArrayList tableData = null;
        
        // the index of the sort column 
        int columnType = -1;
        // get the cache name
        String cacheName = getCacheName();
		// Cached rows are reused so sorting works on the same data without a new repository query.
		cacheData = (HashMap) IPCacheManager.getCachedObject(request,cacheName);	
		// try to load the cache.  If we do not succeed calling any of the 
		// 	set/getCachedObject methods, that's OK. It is a safe condition. 
	    if (cacheData != null)
          {
	        tableData = (ArrayList) cacheData.get("row");
              m_sortValue = (String)cacheData.get("value");
              m_sortState = (String)cacheData.get("state");
	    }
	    // a new mapping for nothing
	    else
        {
            cacheData = new HashMap();
        }
	
	    if (tableData != null )
	    {
			if (m_sortValue != null) {
				try {					
					// A non-numeric sort value leaves the column at -1, which maps to a null key
					// and leaves the order unchanged.
					columnType = Integer.parseInt(m_sortValue);
				}catch (NumberFormatException nfe) {
				}
				// A missing or blank sort state means ascending; any state other than "ascending"
				// means descending.
				if (m_sortState == null || m_sortState.trim().equals("")) {
                    doSort(tableData, columnType, true);
				}
				else
				{
					boolean ascending = false;
					if (m_sortState.equals("ascending"))
                        ascending = true;
                    doSort(tableData, columnType, ascending);
				}
			}
			else 
			{
                // With no sort request the default is the name column, ascending.
                doSort(tableData, 0, true);
			}
	      
	    	setTableData(tableData);	
	    }
	    else // get it from the repository
	    {
			// The repository is queried only when nothing is cached; filter and search string are
			// used only on this path.
			IPElement[] elements = IPRepository.getAvailableElements(context, request, m_targetTypeFilter,m_searchString);			
			tableData = new ArrayList();  

			if(elements != null)
			{
				for (int i=0; i<elements.length; i++)
				{
					tableData.add(elements[i].getValues());
				}
			}

			// sort by nameColumn and ascending
           doSort(tableData, 0, true);
			setTableData(tableData);	
			
              // add it to cache
              cacheData.put("row", tableData);
	          // Only the rows are cached; the sort settings in the cache are read but never
	          // written here.
	          IPCacheManager.setCachedObject(request,cacheName, cacheData);
        }
		
	}// end of getAvailableElements
	
	
	
	/**
	 * @param list the rows to sort
	 * @param column the index of the sort column
	 * @param value true for ascending order
	 */
	private void doSort(ArrayList list, int column, boolean value) 
    {	    
        String colName = getColumnKey(column);
        // Sorting is always ascending here; descending order comes from reversing the list
        // afterward, so rows without a value end up last.
        MapStringComparator comp = new MapStringComparator(m_locale, colName);
        // Sorts the given list in place, which also reorders the cached list.
        Collections.sort(list, comp);
        if (value == false)
        {
            Collections.reverse(list);
        }
	}
		
	private static final Category m_log = Category.getInstance(ElementSelectionData.class);
	// for retrieving localized strings
	private ResourceBundle m_rb = null;
	// The data for the table
	private HashMap m_availableElementsTableData = null;
	// the column format data
	private ArrayList m_columnFormatsData = null;
	// value of the column selected for sorting
	private String m_sortValue = null;
	// the state of the column selected for sorting
	private String m_sortState = null;
	
	private String m_errorMessage = null;
	// the filter string
	private String m_searchString = null;
	
	// the target type for filtering of the element list
	private String m_targetTypeFilter = "any_type";
	
	// flag for cache lost
    private boolean m_isCacheLoss = false;

    //	Data for the message box
    private HashMap m_messageBox = null;
    
    // For bread crums
	private String m_beanID = null;
	protected ElementSearchUIBean m_beanData = null;
	// for WizardPage
	private String m_formDest = null;
	// for home URL
	private String m_homeURL = null;
	// for Set Parameters page
	private String m_setParametersDestPage = null;
	// Client locale
	private Locale m_locale = null;
	
	// for pagination
	// minimum row index of the table
	private int m_minValue = 1;
	// maximum number of rows that the table holds
	private int m_maxValue = 1;
	// starting index from where rows of the table must be fetched
	private int m_value = 1;
	// the number of rows displayed on each page
	private int m_blockSize = 25; // displays 25 rows on each page.
	// Boolean flag for showing all rows
	private boolean m_showAll = true; // by default, show all is checked
}
