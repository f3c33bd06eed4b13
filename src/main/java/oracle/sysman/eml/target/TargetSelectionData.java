/*
 * Backs a target-search page: it loads the cached search bean and the lists of selectable target
 * types, runs a target search, and exposes the results as data objects for the page to bind. The
 * constructor reads the servlet objects and resource bundles, then fetches the bean from the
 * session cache by the request's targetSearchId. A missing bean flags a cache loss; otherwise
 * getAvailableTargetTypes fills the type lists from one session cache entry or from a stored
 * procedure. getAvailableTargets then fills the results table, either from that same cache entry
 * or from the caller's query. The paging, selection and header getters all read that table under
 * the key "tableDataKey".
 */
package oracle.sysman.eml.target;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.uiBeans.TargetSearchUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetTypesOption;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.PrefMsg;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.SortVector;

import org.apache.log4j.Category;

public class TargetSelectionData
{

	private static final Category m_log = Category.getInstance(TargetSelectionData.class);
    /**
     * "%" is the wildcard the database query receives; "*" is accepted from users only at the
     * start or end of a search string, and formatSearchString rewrites it to "%".
     */
    private static final String wildChar1 = "%"; //search wildcard character
    private static final String wildChar2 = "*"; //search wildcard character

    /**
     * Captured once in the constructor and reused for cache, connection and localization lookups
     * during this request.
     */
    private HttpServletRequest m_request = null;
    private ServletContext m_context = null;
    private HttpServletResponse m_response = null;
    private HttpSession m_session = null;

    /**
     *  represents the option of not search by host or membership.
     */
	protected final static String NONE = "NONE";
	/**
	 * Search by membership.
	 */
    protected final static String BY_MEMBERSHIP = "BY_MEMBERSHIP";
	/**
	 * Search by members.
	 */
    protected final static String BY_MEMBERS = "BY_MEMBERS";
	/**
	 * Search by hosts.
	 */
    protected final static String BY_HOSTS = "BY_HOSTS";

   
    /**
     * Filled by getAvailableTargetTypes from the repository cursors or the session cache, and used
     * by processTypesOption to filter what the option lists may show.
     */
    protected ArrayList m_targetTypesList = null;
    protected ArrayList m_parentTypesList = null;
    /**
     * Derived from the selected target type by setChildTypesListByTypeSelected; a non-empty list
     * enables searching by members and forces the single-selection table.
     */
    protected ArrayList m_childTypesList = null;

    /**
     * Search bean taken from the session cache; null means the cache was lost, and many getters
     * call it directly, so they expect it to be set.
     */
    protected  TargetSearchUIBean m_beanData = null;

    private Map m_properties = null;
    private Map m_map = null;

    private ResourceBundle m_mntrBundle = null;
    private ResourceBundle m_commonBundle = null;
    private ResourceBundle m_prefBundle = null;
    private ResourceBundle m_adminBundle = null;

    /**
     * DictionaryData whose only key, "tableDataKey", maps to the GenDataObjectList of result rows;
     * it stays null until a search succeeds, and the paging getters return defaults while it is
     * null.
     */
    private DataObject m_availableTargetsTableData = null;
    /**
     * Built lazily on the first call to getColumnFormats and reused afterwards.
     */
    private GenDataObjectList m_columnFormatsData = null;

    /**
     * Sort column index and sort direction, read as strings from the session cache entry when
     * cached rows are reused.
     */
    private String m_sortValue = null;
    private String m_sortState = null;
    private String m_errorMessage = null;
    private String m_searchString = null;
    private String m_hostSearchString = null;
    /**
     * Holds NONE, BY_MEMBERSHIP, BY_MEMBERS or BY_HOSTS; the code compares it directly with the
     * BY_ constants, so null behaves like NONE.
     */
    private String m_criteriaSel = null;

    /**
     * An empty string means no type is selected, in which case the child type list is left
     * unchanged.
     */
    private String m_typeSelected = "";
    private String m_parentTypeSelected = "";
    private String m_childTypeSelected = "";
    private String m_parentName = null;
    private String m_childName = null;

    /**
     * Set when no search bean is found; getCacheLossData turns it into the flags that hide the
     * page contents.
     */
    private boolean m_isCacheLoss = false;

	/**
	 * Holds showMessage, message and messageType; an error or warning stored here replaces any
	 * earlier message.
	 */
	private Hashtable m_messageBox = null;

	/**
	 * Order matters: the selected type is read from the request before getAvailableTargetTypes
	 * runs, because the child type list is derived from that type.
	 */
	public TargetSelectionData(PageInfo pageInfo)
	{
		m_request = pageInfo.getServletRequest();
		m_context = pageInfo.getServletContext();
		m_response = pageInfo.getServletResponse();
		m_session = m_request.getSession();

		m_properties = pageInfo.getProperties();
		m_map = ContextUtil.getContext(m_properties);

		m_mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
		m_commonBundle = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
		m_prefBundle = NLSUtil.getBundle(PrefMsg.class.getName(), m_request);
		m_adminBundle = NLSUtil.getBundle(AdminResourceBundle.class.getName(), m_request);

		// Used as the cache key for the search bean; if the parameter is absent the lookup uses
		// null as the key.
		String beanID = m_request.getParameter("targetSearchId");

		CacheManager cacheMgr =
		(CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		m_beanData = (TargetSearchUIBean) cacheMgr.getCachedObject(m_session, beanID);

		//if previously a selection is set, set the selection to the type to be requerey
		String selectedTargetType = m_request.getParameter("targetType");
		if (selectedTargetType != null)
		{
			m_typeSelected = selectedTargetType;
		}
		
		// With no bean, no type lists are loaded, so the list fields stay null and only the
		// cache-loss data is meaningful.
		if (m_beanData == null)
		{
			setCacheLoss(true);
		} else
		{
			//We have bean data, go get TypeList so that page fragment has the data it needs
			getAvailableTargetTypes();
		}

	}

    /**
     * Retrieves a Data Object used to indicate the display and content
     * of a message box in the page. If no message is needed, the DataObject  showMessage
     * attribute will be false.
     * @return DataObject A DataObject described in the method description.
     */
    public DataObject getMessageBox()
    {
		// Built only when nothing has set a message yet, so an error or warning from a search in
		// the same request is kept and shown.
		if (m_messageBox == null)
		{
		    m_messageBox = new Hashtable();
		    m_messageBox.put("showMessage", Boolean.FALSE);
		}
		return new DictionaryData(m_messageBox);
    }

    /**
     * Table to use for multiple or single selection
     * @return
     */
    public String getTableSelection()
    {
		// Multiple selection is offered only when the bean allows it and no member types exist;
		// searching by members always uses the single-selection table.
		if (m_beanData.getIsMultipleSelection() && !getShowByMembers())
		{
		    return "multSel";
		} else
		{
			return "singSel";
		}
    }

    /**
     * Whether to display target child types or not.
     * @return boolean - true to display it.
     */
    public boolean getShowByMembers()
    {
		if (m_childTypesList != null && m_childTypesList.size() > 0)
		{
			return true;
		} else
		{
			return false;
		}
    }

	/**
	 * Whether to display training data.
	 * @return boolean - true to display it.
	 */
	public boolean getShowTrainData()
	{
		if(m_beanData == null)
		{
			return false;
		}
		ArrayList trainData =  m_beanData.getTrainData();

		// The train data must hold the current step name at index 0 and a Link array at index 1; a
		// list shorter than two entries shows no train.
		if(trainData != null && trainData.size() >= 2)
		{
			return true;
		}
		return false;
	}

	/**
	 * Builds trainIndex, the position of the link whose name equals the current step, and
	 * trainLegend, one map with "text" per link. Example: current step "b" with links a, b, c
	 * gives trainIndex 1 and three legend entries. If no link name matches, trainIndex is left
	 * out.
	 */
	public DataObject getTrainData() 
	{ 
		ArrayList trainData =  m_beanData.getTrainData();
		Hashtable train = new Hashtable();

		if(trainData != null && trainData.size() >= 2)
		{
			ArrayList tmpList = new ArrayList();
			HashMap map = null;
			String currentStepName = (String)trainData.get(0);
			Link link[] = (Link[])trainData.get(1);
			for(int i = 0; i < link.length; i++)
			{
				String stepName = link[i].getName();
				
				if(currentStepName.equals(stepName))
				{
					// If several links share the current step's name, the last one wins.
					train.put("trainIndex", new Integer(i));
				}
				
				map = new HashMap();
				map.put("text", link[i].getText());
				tmpList.add(map);
			}
			train.put("trainLegend", tmpList);
		}
		return new DictionaryData(train); 
	}

    /**
     * Whether to display search criteria section or not.
     * @return DataObject
     */
    public DataObject getSearchCriteria()
    {
		// All criteria start visible, and each is then turned off when the bean disables it or the
		// matching type list is missing.
		Hashtable searchCriteria = new Hashtable();
		searchCriteria.put("showNone", Boolean.TRUE);
		searchCriteria.put("showMembership", Boolean.TRUE);
		searchCriteria.put("showMembers", Boolean.TRUE);
		searchCriteria.put("showHosts", Boolean.TRUE);
		searchCriteria.put("showAllCriteria", Boolean.TRUE);
		searchCriteria.put("showTopButton", Boolean.FALSE);
		boolean showNone = m_beanData.getShowByNone();
		boolean showMembership = m_beanData.getShowByMembership();
		boolean showMembers = m_beanData.getShowByMembers();
		boolean showHosts = m_beanData.getShowByHosts();
		// When membership, members and hosts are all disabled, the whole criteria section is
		// hidden and the top button is shown, whatever the bean says about the none option.
		if (!showMembership && !showMembers && !showHosts)
		{
			searchCriteria.put("showAllCriteria", Boolean.FALSE);
			searchCriteria.put("showTopButton", Boolean.TRUE);
			return new DictionaryData(searchCriteria);
		}
		// Membership needs a parent type list, even an empty one; members needs a child type list
		// with at least one entry.
		if (!showMembership || m_parentTypesList == null)
		{
			searchCriteria.put("showMembership", Boolean.FALSE);
		}
		if (!showMembers || m_childTypesList == null || m_childTypesList.size() == 0)
		{
			searchCriteria.put("showMembers", Boolean.FALSE);
		}
		if (!showHosts)
		{
			searchCriteria.put("showHosts", Boolean.FALSE);
		}
		if (!showNone)
		{
			searchCriteria.put("showNone", Boolean.FALSE);
		}
		return new DictionaryData(searchCriteria);
    }

    /**
     * Applies the bean's parent type option to the repository parent types and marks the currently
     * selected parent type.
     */
    public ArrayList getParentTypes()
    {
		TargetTypesOption option = m_beanData.getParentTypesOption();
		ArrayList displayList = processTypesOption(option, m_parentTypesList, m_parentTypeSelected);

		return displayList;
    }

    public void setParentTypesList(ArrayList parentTypesList)
    {
		m_parentTypesList = parentTypesList;
    }

    /**
     * child types with label localized.
     * @return
     */
    public ArrayList getChildTypes()
    {
		// Uses the child list derived from the selected target type, not the raw repository child
		// list.
		TargetTypesOption option = m_beanData.getChildTypesOption();
		ArrayList displayList = processTypesOption(option, m_childTypesList, m_childTypeSelected);
		return displayList;
    }

    public void setChildTypesList(ArrayList childTypesList)
    {
		m_childTypesList = childTypesList;
    }

    public ArrayList getTargetTypes()
    {
		// Produces the main type dropdown entries, marking the type taken from the request or set
		// by setTypeSelected.
		TargetTypesOption option = m_beanData.getTargetTypesOption();
		ArrayList displayList = processTypesOption(option, m_targetTypesList, m_typeSelected);
		return displayList;
    }

    public void setTargetTypesList(ArrayList targetTypesList)
    {
        m_targetTypesList = targetTypesList;
    }

    /**
     * This method is to get the localized text for Search Tips
     * @return search tip text
	 */
    public String getSearchTipText()
    {
		// Levels other than these four have no privilege sentence, so they get no tip.
		String privLevel = m_beanData.getPrivilegeLevel();
		String messageID = null;
		if (privLevel.equals("VIEW_TARGET"))
		{
		    messageID = "TARGET_PRIV_1";
		} else if (privLevel.equals("OPERATOR_TARGET"))
		{
		    messageID = "TARGET_PRIV_2";
		} else if (privLevel.equals("FULL_TARGET"))
		{
		    messageID = "TARGET_PRIV_5";
		} else if (privLevel.equals("MANAGE_TARGET_GROUP"))
		{
		    messageID = "TARGET_PRIV_7";
		}
		if (messageID == null)
		{
		    return "";
		}
		// The localized privilege sentence is passed as argument 0 into the TARGET_SEARCH_TIP
		// pattern.
		return MessageFormat.format((m_mntrBundle.getString("TARGET_SEARCH_TIP")), new Object[]
			{ m_adminBundle.getString(messageID)
		});
    }

    public void setTypeSelected(String typeSelected)
    {
        m_typeSelected = typeSelected;
    }

    public void setParentSelection(String parentTypeSelected, String parentName)
    {
        m_parentTypeSelected = parentTypeSelected; //parent type
        m_parentName = parentName; //parent name
    }

    public void setChildSelection(String childTypeSelected, String childName)
    {
        m_childTypeSelected = childTypeSelected; //child type
        m_childName = childName; //child name
    }

    public String getTargetName()
    {
        // Null becomes an empty string, so the page never receives null for the name field.
        if (m_searchString == null)
        {
            return "";
        } else
        {
            return m_searchString;
        }
    }

    public void setSearchString(String searchString)
    {
        m_searchString = searchString;
    }

    public String getChildName()
    {
        return m_childName;
    }

    public void setChildName(String searchString)
    {
        m_childName = searchString;
    }

    public void setHostSearchString(String hostSearchString)
    {
        m_hostSearchString = hostSearchString;
    }

    public String getHostName()
    {
        if (m_hostSearchString == null)
        {
            return "";
        } else
        {
            return m_hostSearchString;
        }
    }

    public String getCriteriaSel()
    {
        // Only this getter maps null to NONE; the other methods read the field directly.
        if (m_criteriaSel == null)
        {
            return NONE;
        } else
        {
            return m_criteriaSel;
        }
    }

    public void setCriteriaSel(String criteriaSel)
    {
        m_criteriaSel = criteriaSel;
    }

    /**
     * One session cache entry under this name holds both the type lists (baseList, parentList,
     * childList) and the result rows ("row").
     */
    public static String getCacheName()
    {
        return "monitoring/targetSelection";
    }

    /**
     * Gets the Column Data Format of the table
     *
     * @return
     */
    public DataObjectList getColumnFormats()
    {
		// Five formats in table order: four text columns, then an icon button for availability;
		// they line up with the five ColumnInfo entries built in populateColumnHeaderData.
		if (m_columnFormatsData == null)
		{
		    m_columnFormatsData = new GenDataObjectList(false);
		    DictionaryData column = new DictionaryData();
		    column.put("columnDataFormat", "textFormat");
		    m_columnFormatsData.addItem(column);
		    column = new DictionaryData();
		    column.put("columnDataFormat", "textFormat");
		    m_columnFormatsData.addItem(column);
		    column = new DictionaryData();
		    column.put("columnDataFormat", "textFormat");
		    m_columnFormatsData.addItem(column);
		    column = new DictionaryData();
		    column.put("columnDataFormat", "textFormat");
		    m_columnFormatsData.addItem(column);
		    column = new DictionaryData();
		    column.put("columnDataFormat", "iconButtonFormat");
		    m_columnFormatsData.addItem(column);
		}
		return m_columnFormatsData;
    }

	private void populateColumnHeaderData(GenDataObjectList tableData)
	{
		if (tableData == null)
		{
		    return;
		}
		ColumnInfo columnInfoArray[] = null;
		
		columnInfoArray = new ColumnInfo[5];

		columnInfoArray[0] =
		new ColumnInfo(m_commonBundle.getString("NAME"), new NamedStringComparator("targetName"), true);
		columnInfoArray[1] =
		new ColumnInfo(m_commonBundle.getString("TYPE"), new NamedStringComparator("targetType"), true);
		// Only the header label changes under membership search; the column still sorts on the
		// row's "hostName" key.
		if (BY_MEMBERSHIP.equals(m_criteriaSel))
		{
			columnInfoArray[2] =
			new ColumnInfo(m_commonBundle.getString("PARENT_NAME"), new NamedStringComparator("hostName"), true);
		} else
		{
			columnInfoArray[2] = new ColumnInfo(m_commonBundle.getString("HOST"),new NamedStringComparator("hostName"), true);
		}
		columnInfoArray[3] =
		new ColumnInfo(m_commonBundle.getString("PARENT_TYPE"), new NamedStringComparator("parentType"), true);
		// Availability sorts with AvailabilityComparator rather than by name.
		columnInfoArray[4] = new ColumnInfo(m_mntrBundle.getString("AVAIL"), new AvailabilityComparator(), true);

		tableData.setColumnInfo(columnInfoArray);
	}

    /**
     * Gets the Column header data of the table
     *
     * @return DataObjectList
     */
    public DataObjectList getColumnHeaderData()
    {
		GenDataObjectList tableData = null;
		// After a search, the column info stored in the results list is reused; before any search,
		// a throwaway list is built so headers can still be shown.
		if (m_availableTargetsTableData != null)
		{
		    tableData =
		    (GenDataObjectList) m_availableTargetsTableData.selectValue(
			    null,
			    "tableDataKey");
		} else
		{
		    tableData = new GenDataObjectList(false);
		    populateColumnHeaderData(tableData);
		}
		return tableData.getColumnData();
    }

    public DataObject getColumnHeaderByCriteria()
    {
		Hashtable ht = new Hashtable();
		ht.put("showHost", Boolean.TRUE); //default is by "none" and show host
		ht.put("showParentType", Boolean.FALSE);
		//default is none and hide parent type column
		if (BY_MEMBERSHIP.equals(m_criteriaSel))
		{
		    ht.put("showParentType", Boolean.TRUE);
		} else if (BY_MEMBERS.equals(m_criteriaSel))
		{
		    ht.put("showHost", Boolean.FALSE);
		}
		return new DictionaryData(ht);
    }

	/**
	 * Gets the actual target data which is found by search criteria
	 *
	 * @return the Data Object which is actual target data found by search criteria
	 */
    public DataObject getTableData()
    {
        return m_availableTargetsTableData;
    }

    /**
     * The paging values are one-based: getValue returns start + 1 and getMaxValue returns the
     * total row count. Example: 60 rows with a block starting at 25 give value 26 and max 60.
     */
    public long getMinValue()
    {
		return 1;
    }

    public long getMaxValue()
    {
        if (m_availableTargetsTableData == null)
		{
		    return 1;
		}
		GenDataObjectList list =
			(GenDataObjectList)m_availableTargetsTableData.selectValue(null, "tableDataKey");
		// Counts all rows in the list, not only the current block.
		return list.getMax();
    }

    public long getValue()
    {

		if (m_availableTargetsTableData == null)
		{
		    return 0;
		}
		GenDataObjectList list =
		(GenDataObjectList) m_availableTargetsTableData.selectValue(null,
			"tableDataKey");
		if (m_log.isDebugEnabled())
		{
	    	m_log.debug("in getValue(), list.getStart() + 1 = " + list.getStart() + 1);
	    }
	    return list.getStart() + 1;
	}

	/**
	* Set whether cache is lost during search
	* @param isCacheLoss
	*/
    public void setCacheLoss(boolean isCacheLoss)
    {
        m_isCacheLoss = isCacheLoss;
    }

	/**
	 * Obtains the properties for a cache loss situation to be display to users.
	 * When the session is lost and the beanData passed to the page is null, the 
	 * page fragment hides its contents and offers a restart link to the home page.
	 * 
	 * @return page fragment properties in case of a cache loss
	 */
	public DataObject getCacheLossData()
	{
		Hashtable ht = new Hashtable();

		// On cache loss, the contents are hidden and the home URL is supplied as the restart
		// destination.
		if(m_isCacheLoss)
		{
				
			ht.put("showCacheLoss",Boolean.TRUE);
			ht.put("showContents",Boolean.FALSE);
			ht.put("restartDest",LoginUtil.getHomeUrl(m_request));
		}
		else
		{
			//No cache loss, the contents of the page are shown
			ht.put("showContents",Boolean.TRUE);
			ht.put("showCacheLoss",Boolean.FALSE);
		}
		
		return new DictionaryData(ht);
	}

    /**
     * Returns the position within the current block, counting from zero, of the first row whose
     * "selected" value is "true", or -1 if none is. Example: start 10, block size 10 and row 13
     * selected give 3.
     */
    public int getSingSelection()
    {

        ArrayList selections = new ArrayList();
		GenDataObjectList list =
		(GenDataObjectList) m_availableTargetsTableData.selectValue(null,
			"tableDataKey");
		for (int i = 0; i < list.getBlockSize(); i++)
		{
		    HashMap map = new HashMap();
			int index = i + list.getStart();
			// Stops at the last row so a final, partly filled block is not read past its end.
			if (index == list.getMax())
			{
				break;
			}
			DictionaryData data =  (DictionaryData) list.getActualItem(index);
	 		String selection = (String) data.selectValue(null, "selected");
			// Boolean(String) is true only for "true", ignoring case, so any other value,
			// including null, counts as unselected.
			Boolean sel = new Boolean(selection);
			if (sel.booleanValue())
			{
				return i;
			}
		}
		return -1;
	}


    /**
     * Get the selection of the current targets selected.
     * @return ArrayList - list of selection in the cache plus current page.
     */
    public ArrayList getSelection()
    {

		// Makes one map per row of the current block, holding a Boolean "selected" and the
		// "targetName", in row order.
		ArrayList selections = new ArrayList();
		GenDataObjectList list =
		(GenDataObjectList) m_availableTargetsTableData.selectValue(null,
			"tableDataKey");
		for (int i = 0; i < list.getBlockSize(); i++)
		{
			HashMap map = new HashMap();
			//if the user cycle with number of rows per page, it goes beyond the last object, break out the loop
			int index = i + list.getStart();
			if (index == list.getMax())
			{
				break;
			}
			DictionaryData data = (DictionaryData) list.getActualItem(index);
			String selection = (String) data.selectValue(null, "selected");
			map.put("selected", new Boolean(selection));
			String targetName = (String) data.selectValue(null, "targetName");
			map.put("targetName", targetName);
			selections.add(map);
		}
		if (m_log.isDebugEnabled())
		{
			for (int j = 0; j < selections.size(); j++)
			{
				m_log.debug("selections[" + j + "] = " + selections.get(j));
			}
		}
		return selections;
	}

    /**
     * Reads the three type lists from the session cache when the entry exists; otherwise it
     * queries the repository and caches what it read.
     */
    public void getAvailableTargetTypes()
    {
		String methodName = "TargetSelectionData.getAvailableTargetTypes";
		if (m_log.isDebugEnabled())
		{
		    m_log.debug(methodName + ": IN");
		}
		int columnIndex = -1;

		String cacheName = TargetSelectionData.getCacheName();
		// Parameter 1 takes the privilege level; parameters 2 to 4 return cursors of target types,
		// parent (composite) types and child (member) types, in that order.
		final String searchQuery = "begin emd_mntr.get_types_in_target_selection(?,?,?,?); end;";
		CacheManager cacheManager =
		(CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// The entry also holds result rows, so any existing entry sends control to the cache
		// branch, even one written by a search.
		HashMap cacheData = (HashMap) cacheManager.getCachedObject(m_session, getCacheName());
	
		if(cacheData == null)
		{
			cacheData = new HashMap();

			OracleConnection conn = null;
			OracleCallableStatement stmt = null;
			ConnectionService connSrv =
			(ConnectionService) ServiceUtil.getService(m_context, ConnectionService.class.getName());
			ResultSet targetTypesCur = null;
			ResultSet parentTypesCur = null;
			ResultSet childTypesCur = null;
			Exception ex = null;

			String errMsg = "";
			try
			{
				conn = (OracleConnection) connSrv.getConnection(m_request);
				stmt = (OracleCallableStatement) conn.prepareCall(searchQuery);
				if (m_log.isDebugEnabled())
					m_log.debug("Query: " + searchQuery);
				stmt.clearParameters();
	
				stmt.setString(1, m_beanData.getPrivilegeLevel());
				stmt.registerOutParameter(2, OracleTypes.CURSOR);
				stmt.registerOutParameter(3, OracleTypes.CURSOR);
				stmt.registerOutParameter(4, OracleTypes.CURSOR);

				stmt.execute();
				targetTypesCur = stmt.getCursor(2);
				parentTypesCur = stmt.getCursor(3);
				childTypesCur = stmt.getCursor(4);
	
				m_targetTypesList = new ArrayList();
				m_parentTypesList = new ArrayList();
				ArrayList childList = new ArrayList();
	
				// All three column lookups happen before any row is read; a missing column throws
				// into the catch block, leaving the lists partly built.
				int targetTypeIdx = targetTypesCur.findColumn("target_type");
				int parentTypeIdx = parentTypesCur.findColumn("composite_target_type");
				int childTypeIdx = childTypesCur.findColumn("member_target_type");
	
				while (targetTypesCur != null && targetTypesCur.next())
				{
					String typeName = targetTypesCur.getString(targetTypeIdx);
					m_targetTypesList.add(typeName);
				}
	            
				if(m_targetTypesList != null)
				{
						cacheData.put("baseList", m_targetTypesList);
				}
				
				while (parentTypesCur != null && parentTypesCur.next())
				{
					m_parentTypesList.add(parentTypesCur.getString(parentTypeIdx));
				}
				if(m_parentTypesList != null)
				{
						cacheData.put("parentList", m_parentTypesList);
				}
				
				while (childTypesCur != null && childTypesCur.next())
				{
					childList.add(childTypesCur.getString(childTypeIdx));
				}
				// The child list is filtered for the selected type, but the unfiltered repository
				// list is what gets cached, so a later request with another type can derive its
				// own child list.
				setChildTypesListByTypeSelected(childList);
				if(childList != null)
				{
						cacheData.put("childList", childList);
				}
			} catch (Exception e)
			{
				m_log.error(e.getMessage(), e);
				// A failure only records the error text; the message box is not changed here.
				m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
			} finally
			{
				JDBCUtil.close(targetTypesCur);
				JDBCUtil.close(parentTypesCur);
				JDBCUtil.close(childTypesCur);
				JDBCUtil.close(conn, stmt);
			}
	
			//Cache the information in the session so its available across pages
			cacheManager.setCachedObject(m_session, getCacheName(), cacheData, Long.MAX_VALUE);
			
			m_log.debug(methodName + ": OUT");
			return;
		}else
		{
				// The cached list objects themselves become the fields; processTypesOption copies
				// a list before removing excluded types from it.
				ArrayList typeList = (ArrayList) cacheData.get("baseList");
				ArrayList parentList = (ArrayList) cacheData.get("parentList");
				ArrayList childList = (ArrayList) cacheData.get("childList");
				
				setTargetTypesList(typeList);
				setParentTypesList(parentList);
				setChildTypesListByTypeSelected(childList);

				if(m_log.isDebugEnabled())
				  m_log.debug("getAvailableTargetTypes: use type lists in cache");
		}
    }
    
    /**
     * Depending on the type selected, change the child type list. For example, if Oracle_Database group is selected,
     * then child list will be different.
     * 
     * If "oracle_database_group" or "rac_database" is selected, use hardcoded child type:"oracle_database"
     * If "host_group" or "cluster" is selected, use hardcoded child type:"host"
     * If "composite" is selected, use the child types of the bean's child types option that are also in orig.
     * Else the child list is empty.
     * @param orig child types returned from the repository
     */
    private void setChildTypesListByTypeSelected(ArrayList orig){
    	if (m_typeSelected == null || m_typeSelected.equals("")) {
    		//No type selected, leave the child list as it is
    		return;
    	}
		
    	// Starts from an empty list: a null or non-empty list is replaced and an empty one is
    	// reused. Types not named below therefore leave it empty, which hides searching by
    	// members.
    	if(m_childTypesList == null || m_childTypesList.size() > 0)
    		m_childTypesList = new ArrayList();
    	
    	if ("oracle_database_group".equals(m_typeSelected) || "rac_database".equals(m_typeSelected)) {
    		m_childTypesList.add("oracle_database");
    	}
    	else if ("host_group".equals(m_typeSelected) || "cluster".equals(m_typeSelected)) {
    		m_childTypesList.add("host");
    	}
    	else if ("composite".equals(m_typeSelected) && m_beanData != null && orig != null) {
    		int cSize = orig.size();
    		int tSize = 0; 
    		ArrayList tTypes = null;
    		
    		// For composite, the result holds the repository child types that the bean's child
    		// option also names.
    		TargetTypesOption tOption = m_beanData.getChildTypesOption();
			if(tOption != null)
			{
				// An option that names no types (its list null) gives no child types.
				tTypes = tOption.getTargetTypes();
				tSize = (tTypes == null) ? 0 : tTypes.size();
			}
    		//generate hashmap for "tOption" to prevent O(n^2)
			HashMap tMap = new HashMap(tSize, 1.0F); //initial capacity & load factor
			for (int i=0; i<tSize; i++){
				tMap.put(tTypes.get(i), tTypes.get(i));
			}
			
			//fill in result
			for (int i=0; i<cSize; i++){
				String match = (String)tMap.get(orig.get(i));
				// Missing and empty names are skipped.
				if (match != null && match.length()>0)
					m_childTypesList.add(match);
			}
		}
    }

    /**
     * Uses rows cached by an earlier search in this session if present, re-sorting them for paging
     * or sorting. Otherwise it runs searchQuery, which must return a cursor at parameter 1.
     */
    public void getAvailableTargets(String searchQuery, String searchString, String targetType, String hostSearchString, String optionType, String optionName)
    {

		if(m_log.isDebugEnabled())
			  m_log.debug("TargetSelectionData.getAvailableTargets: IN");
			  
        GenDataObjectList list = null;
        HashMap cacheData = null;
        int columnIndex = -1;

		//Check for cache data
		CacheManager cacheManager =
		(CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheData = (HashMap) cacheManager.getCachedObject(m_session, getCacheName());

		//Values we expect to receive from page regardless of whether we hit cache or db
		if (cacheData != null)
		{
		    // When cached rows exist, the database is not queried and the search arguments are
		    // ignored.
		    list = (GenDataObjectList) cacheData.get("row");
		    m_sortValue = (String) cacheData.get("value");
		    m_sortState = (String) cacheData.get("state");
		} else
		{
		    cacheData = new HashMap();
		}
		if (list != null)
		{
		    if (m_log.isDebugEnabled())
			m_log.debug("Calling createAvailableTargetsTable with cached data");
		    for (int j = 0; j < list.getMax(); j++)
		    {
			DictionaryData data = (DictionaryData) list.getActualItem(j);
			String selection = (String) data.selectValue(null, "selected");
			String targetName = (String) data.selectValue(null, "targetName");
			if (m_log.isDebugEnabled())
			    m_log.debug("selection for " + targetName + " = " + selection);
		    }

		    //getNext/Prev Page or sort rows in cache scenario
		    if (m_sortValue != null)
		    {
				try
				{
				    columnIndex = Integer.parseInt(m_sortValue);
				} catch (NumberFormatException ne)
				{
				    //not a number, keep the default column index
				}
	
				if (m_sortState != null && !m_sortState.trim().equals(""))
				{
				    boolean ascending = false;
				    // Only the exact string "ascending" counts as ascending, and the negation of
				    // that flag is what gets passed to sort.
				    if (m_sortState.equals("ascending"))
				    {
						ascending = true;
				    }
				    list.sort(columnIndex, !ascending);
				} else
				{
				    //just switching the column to sort on not trying to flip the sort order e.g. asc to desc
				    list.sort(columnIndex);
				}
		    }
		    //Normal case or refresh
		    else
		    {
				// With no sort value, rows are ordered on column 0, the target name.
				list.sort(0);
		    }
		    m_availableTargetsTableData = new DictionaryData("tableDataKey", list);
		} else
		{
		    if (m_log.isDebugEnabled())
			m_log.debug("Calling createAvailableTargetsTable with DB connection");
		    OracleConnection conn = null;
		    OracleCallableStatement stmt = null;
		    ConnectionService connSrv =
			(ConnectionService) ServiceUtil.getService(m_context,
				ConnectionService.class.getName());
		    ResultSet result = null;
		    Exception ex = null;

		    String errMsg = "";
		    try
		    {
				conn = (OracleConnection) connSrv.getConnection(m_request);
				stmt = (OracleCallableStatement) conn.prepareCall(searchQuery);
	
				stmt.clearParameters();
	
				// Bind layout: 1 is the result cursor, 2 the privilege level, 3 the type or "%",
				// and 4 the name pattern. Membership and members searches bind the option type at
				// 5 and the option name pattern at 6; all other criteria bind only the host
				// pattern at 5, so the caller's query must have the matching number of parameters.
				stmt.registerOutParameter(1, OracleTypes.CURSOR);
				stmt.setString(2, m_beanData.getPrivilegeLevel());
				stmt.setString(3, formatSearchType(targetType));
				stmt.setString(4, formatSearchString(searchString));
	
				String optionSearchString = null;
				if (BY_MEMBERSHIP.equals(m_criteriaSel)
				|| BY_MEMBERS.equals(m_criteriaSel))
				{
				    optionSearchString = formatSearchString(optionName);
				    stmt.setString(5, formatSearchType(optionType));
				    stmt.setString(6, optionSearchString);
				} else
				{
				    optionSearchString = formatSearchString(hostSearchString);
				    stmt.setString(5, optionSearchString);
				}
	
				if (m_log.isDebugEnabled())
				{
				    m_log.debug("[[Query:searchType:searchString:optionType:optionString]]\n");
				    m_log.debug("[["
					    + searchQuery
					    + ":"
					    + formatSearchType(targetType)
					    + ":"
					    + formatSearchString(searchString)
					    + ":"
					    + formatSearchType(optionType)
					    + ":"
					    + optionSearchString
					    + "]]\n");
				}
	
				stmt.execute();
				result = stmt.getCursor(1);
				createAvailableTargetsTable(result, searchString);
	    	} catch (Exception e)
	    	{
			m_log.error(e.getMessage(), e);
			m_errorMessage = m_mntrBundle.getString("ERR_GET_DATA_FROM_REPOS");
			// On failure, the error is shown in the message box, and the table data keeps whatever
			// value it had, which is null in a new instance.
			m_messageBox = new Hashtable();
			m_messageBox.put("showMessage", Boolean.TRUE);
			m_messageBox.put("message", m_errorMessage);
			m_messageBox.put("messageType", "error");
	    	} finally
	    	{
				JDBCUtil.close(result);
				JDBCUtil.close(conn, stmt);
		    }
		}
		
		if(m_log.isDebugEnabled())
			  m_log.debug("TargetSelectionData.getAvailableTargets: OUT");
    }

    private void createAvailableTargetsTable(ResultSet result, String searchString)
    {
	String methodName = "TargetSelectionData.createAvailableTargetsTable";
		if(m_log.isDebugEnabled())
			  m_log.debug(methodName + ": IN");
			  
		// Cursor column names the query must return; composite_target_type is needed only for
		// membership searches.
		final String targetGuid = "target_guid";
		final String targetName = "target_name";
		final String targetType = "target_type";
		final String host = "host_name";
		final String currentStatus = "cur_status";
		final String parentTypedesc = "composite_target_type";

		GenDataObjectList tableData = new GenDataObjectList();
		HashMap cacheData = null;

		String cacheName = "";
		
		String gTargetGuid = "";
		String gTargetName = "";
		String gTargetType = "";
		String gHost = "";
		String gCurrentStatus = "";
		String gParentType = "";
		String gSelectedTargetName = "";
		int count = 0;
		populateColumnHeaderData(tableData);

		try
		{
		    while (result != null && result.next())
		    {
		    	count ++;
			DictionaryData rowData = new DictionaryData();
			gTargetGuid = result.getString(result.findColumn(targetGuid));
			gTargetName = result.getString(result.findColumn(targetName));

			gTargetType = result.getString(result.findColumn(targetType));
			gHost = result.getString(result.findColumn(host));
			// The status is read as an int, stored as its string form, and parsed back for the
			// icon and the label below.
			gCurrentStatus = result.getInt(result.findColumn(currentStatus)) + "";
			String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, gTargetType);
			// Falls back to the raw type name when no localized label exists.
			displayType = displayType != null ? displayType : gTargetType;

			if (m_log.isDebugEnabled())
			{
			    m_log.debug("targetName: " + gTargetName);
			    m_log.debug("displayType: " + displayType);
			}
			putData(rowData, "targetGuid", gTargetGuid);
			putData(rowData, "targetName", gTargetName);
			// Every fetched row starts unselected; the selection getters later read this
			// "selected" value.
			putData(rowData, "selected", "false");
			putData(rowData, "targetType", displayType);
			putData(rowData, "hostName", gHost);
			putData(rowData, "currentStatusCode", gCurrentStatus);
			
			//Column Availability
			HashMap props = new HashMap();
			props.put("target",gTargetName);
			props.put("type",gTargetType);
			putData(rowData, "availDest",IntegrationManager.getPageURL(m_context, m_request, "AVAILABILITY",props));
			putData(rowData, "currentStatusSrc", MetricUtil.getAvailClickableShortIconDest(m_request, Integer.parseInt(gCurrentStatus)));
			putData(rowData, "availShortDesc", MetricUtil.getAvailabilityLabel(m_request, Integer.parseInt(gCurrentStatus)));
			//Column Parent Type
			if (BY_MEMBERSHIP.equals(m_criteriaSel))
			{
			    // Only membership searches read this column, so rows from other searches have no
			    // parentType key.
			    gParentType = result.getString(result.findColumn(parentTypedesc));
			    String displayParentType = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, gParentType);
			    displayParentType = displayParentType != null ? displayParentType : gParentType;
								
			    putData(rowData, "parentType", displayParentType);
			}
			tableData.addItem(rowData);
		    }
		} catch (SQLException sqle)
		{
		    // Passed on to getAvailableTargets, so the rows read so far are not cached or shown.
		    m_log.error(sqle.getMessage(), sqle);
		    // Passed on to getAvailableTargets, which reports it in the message box.
		    throw new RuntimeException(sqle);
		}

		// All rows are kept; more than 200 rows only adds a warning, which replaces any earlier
		// message. Example: 201 rows show the warning and 200 rows do not.
		if(count > 200)
		{
			m_messageBox = new Hashtable();
			m_messageBox.put("showMessage", Boolean.TRUE);
			m_messageBox.put("message", m_mntrBundle.getString("MAX_ROW_FETCHED_WARNING"));
			m_messageBox.put("messageType", "warning");
		}
		
		// New results start ordered on column 0, the target name.
		tableData.sort(0, true);
		m_availableTargetsTableData = new DictionaryData("tableDataKey", tableData);
		
		if (m_log.isDebugEnabled())
		{
			m_log.debug("tableData.getMax() = " + tableData.getMax()); 
			m_log.debug("tableData.getBlockSize() = " + tableData.getBlockSize());
			m_log.debug("tableData.getStart() = " + tableData.getStart());
	    }
		//Cache the information in the session so its available across pages
		CacheManager cacheManager =
		(CacheManager) ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheName = TargetSelectionData.getCacheName();
		// The existing entry is reused so the type lists stored in it are kept alongside the new
		// "row".
		cacheData = (HashMap) cacheManager.getCachedObject(m_session, cacheName);
		if (cacheData == null)
		    cacheData = new HashMap();
		cacheData.put("row", tableData);
		cacheManager.setCachedObject(m_session, cacheName, cacheData, Long.MAX_VALUE);
		
		m_log.debug(methodName + ": OUT");
    }

    /**
     * A null or blank type becomes "%", so the search then matches every type.
     */
    private String formatSearchType(String searchType)
    {
	if (searchType == null || searchType.trim().length() == 0)
	{
	    return wildChar1;
	}
	return searchType;
    }

    /**
     * A string with no wildcard at either end is uppercased and gets a trailing "%" for a prefix
     * search, and "*" at either end becomes "%". Examples: "db" gives "DB%", "*db" gives "%DB",
     * "%db*" gives "%DB%", "*" gives "%" and "d*b" gives "D*B%", because an inner "*" is left as
     * it is. A blank string gives "%".
     */
    private String formatSearchString(String searchString)
    {
		if (searchString == null || searchString.trim().length() == 0)
		{
	   	 return wildChar1;
		}
		//add ability to handle wild characters
		boolean startWildChar1 = searchString.startsWith(wildChar1);
		boolean endWildChar1 = searchString.endsWith(wildChar1);
		boolean startWildChar2 = searchString.startsWith(wildChar2);
		boolean endWildChar2 = searchString.endsWith(wildChar2);
		//if there is no wild card, we asusme to perform prefix search, so the default suffix wild card is added
		if (!(startWildChar1 || endWildChar1 || startWildChar2 || endWildChar2))
		{
	    	return searchString.toUpperCase() + wildChar1;
		}
	
		//Convert * to % otherwise the query won't work
		if (startWildChar2)
		{
	    	searchString = wildChar1 + searchString.substring(1);
		}
		if (endWildChar2)
		{
	    	searchString = searchString.substring(0, searchString.length() - 1) + wildChar1;
		}
		return searchString.toUpperCase();
    }

    /**
     * A null value is stored as an empty string so the page never reads null; a null map or key
     * means nothing is stored.
     */
    void putData(DictionaryData data, String key, Object value)
    {
		if (data == null || key == null)
		    return;
		if (value == null)
		   data.put(key,"");
		else
		    data.put(key, value);
		if (m_log.isDebugEnabled())
		    m_log.debug(key + " = " + value);
    }

    /**
     * Candidates are the option's own types when it lists any, otherwise the repository list.
     * Excluded types are dropped, the rest are sorted by the collation keys of their localized
     * labels in the client locale, and only names present in the repository list are kept. Each
     * entry maps "text" to the label and "value" to the type name, and the selected type is
     * marked.
     */
    private ArrayList processTypesOption(TargetTypesOption option, ArrayList typeListFromRep, String typeSelected)
    {
		ArrayList types = option.getTargetTypes();
		ArrayList excludeTypes = option.getExcludeTypes();
	
		boolean showAllTypes = option.showAllTargetTypes();
	
		if (m_log.isDebugEnabled())
		    m_log.debug("");
		
		// tmpTypes is the same list object as the option's types or the repository list, so
		// excluded types are removed from a copy, leaving the stored list as it is.
		ArrayList tmpTypes = typeListFromRep;
		if (types != null && types.size() > 0)
		{
	    		tmpTypes = types;
		}
		// No candidates means an empty list, so no "All Targets" entry appears either.
		if (tmpTypes == null || tmpTypes.size() == 0)
		{
	    		return new ArrayList(); //return empty list;
		}
	
		if (excludeTypes != null && excludeTypes.size() > 0)
		{
		    tmpTypes = new ArrayList(tmpTypes);
		    for (int i = 0; i < excludeTypes.size(); i++)
		    {
				// Removes only the first occurrence of each excluded type.
				int index = tmpTypes.indexOf(excludeTypes.get(i));
				if (index >= 0)
				{
				    tmpTypes.remove(index);
				}
		    }
		}
	
		ArrayList displayList = new ArrayList();
		HashMap map = null;
		Locale locale = NLSUtil.getClientLocale(m_request);
	    	Collator coll = Collator.getInstance(locale);
	
		CollationKey[] keys = new CollationKey[tmpTypes.size()];
		for (int i = 0; i < tmpTypes.size(); i++)
		{
			String typeName =
				TargetMetricUtil.getLocalizedTargetTypeLabel(
				m_request,
				(String) tmpTypes.get(i));
				typeName = typeName != null ? typeName : (String)tmpTypes.get(i);
			keys[i] = coll.getCollationKey(typeName);
		}
	
		Object[] list = tmpTypes.toArray();
		// Sorting by collation key orders the types by their displayed labels, not their internal
		// names. Example: raw names "host" and "cluster" sort by their localized labels.
		SortVector.quickSortItemsByCollKey(keys, list);
	
		for (int i = 0; i < list.length; i++)
		{
			map = new HashMap();
			String name = (String) list[i];
			//exclude target type which is not in list of types returned from repository
			if (typeListFromRep.contains(name))
			{
				String typeName =
					TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, name);
					typeName = typeName != null ? typeName : (String)list[i];
				map.put("text", typeName);
				map.put("value", name);
				if (typeSelected.equals(name))
				{
					map.put("selected", Boolean.TRUE);
				}
			displayList.add(map);
			}
		}
		// The "All Targets" entry has the empty value and goes first, but only when more than one
		// type is listed; it is never marked selected.
		if(showAllTypes && displayList.size() > 1)
		{
		    map = new HashMap();
		    map.put("text", m_prefBundle.getString("All Targets"));
		    map.put("value", "");
		    displayList.add(0,map);
		}
		return displayList;
    }

}
