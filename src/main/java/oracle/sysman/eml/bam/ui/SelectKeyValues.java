/*
 * Builds the data behind a search-and-select page for one metric column's key values. It queries
 * those key values for a target, turns them into table rows, and gives the page a UIX table, a
 * header, search fields and comma-joined key lists. The constructor only records request values
 * and page properties. The first call to getNodeValue, getPageHeader or getResultTable runs
 * getKeyValuesData, which fills the result fields. Query results, earlier selections and sort and
 * paging state are kept in a map stored as "keyValuesPageUI" in the session cache
 * "addMetricsCache". Later requests for the same metric column and return URL reuse that map
 * instead of querying again.
 */
package oracle.sysman.eml.bam.ui;

import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UIConstants;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.form.FormValueBean;
import oracle.cabo.ui.beans.table.MultipleSelectionBean;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.page.mtrx.AllKeysBaseDB;
import oracle.sysman.emSDK.page.mtrx.DatabeanBase;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.NotifRuleConstants;
import oracle.sysman.eml.pref.NotifRulesPref;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.NotifMsg;

import org.apache.log4j.Category;

public class SelectKeyValues implements NotifRuleConstants
{
  private ServletContext m_context = null;
  private HttpServletRequest m_request = null;
  private String m_contextPath = null;
  private String m_consoleServletPath = null;
  private Map m_prop = null;
  /**
   * Outcome of getKeyValuesData: "okNode" on success, "errNode" when the query threw. It stays
   * null when the databean could not be built, so getNodeValue tries again on its next call.
   */
  private String m_nodeValue = null;
  private String m_errMsg= null;
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_metricName = null;
  private String m_metricColumn = null;
  /**
   * One search pattern per composite key part, filled from the request attributes searchName0 to
   * searchName4. A missing attribute becomes "%".
   */
  private String m_searchName[] = null;
  private String m_searchTargetName = null;
  private String m_returnUrl = null;
  private ResourceBundle m_notifRB = null;
  private TableBean m_resultTable = null;
  private String m_pageHeader = null;
  private boolean m_singleSelect = false;
	/**
	 * Holds the search form rows under "keyCols". It is null until getKeyValuesData has completed.
	 */
	private HashMap m_searchFields = null;
  private boolean m_maxRowExceeded = false;
  private String m_maxRowExceededMsg = null;
  /**
   * Comma-separated list of every row's key. A composite key appears as its parts joined with ";",
   * for example "p1;p2,q1;q2".
   */
  private String m_allKeyValues = null;
  private String m_allMatchedKeyValues = null;
  
  /**
   * Upper bound on composite key parts; it sizes m_searchName and keyPartValueLists and the
   * per-row compKey loop.
   */
  private static final int MAX_COMPOSITE_KEYS = 5;
  private static final String SELECTED_ITEMS_PROPERTY = "selectedItems";
  private static final String SEP = "|";
  private static final String COMP_KEY_PART_VALUE_SEP = ";";
  private static final String MGMT_METRICS_KEY_COLUMN_SEP = ";";
  private static final String KEY_VALUE_SEP = ",";
  private static final String ADD_METRICS_CACHE = "addMetricsCache";
  private static final Category m_log = Category.getInstance(SelectKeyValues.class);  
  
	/**
	 * Reads target, type, metric, metricColumn and returnUrl from the page properties. The search
	 * patterns come from request attributes rather than request parameters. No database or cache
	 * work happens here.
	 */
	public SelectKeyValues(PageInfo pageInfo)
	{
    m_context = pageInfo.getServletContext();
		m_request = pageInfo.getServletRequest();
		m_contextPath = EMServletUtil.getContextPath(m_context) + "/";
    m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) +  "/";
    m_prop = pageInfo.getProperties();
    m_targetName = (String)m_prop.get("target");
    m_targetType = (String)m_prop.get("type");
    m_metricName = (String)m_prop.get("metric");
    m_metricColumn = (String)m_prop.get("metricColumn");
    m_returnUrl = (String)m_prop.get("returnUrl");
    m_notifRB = NLSUtil.getBundle(NotifMsg.class.getName(), m_request);
    
    //************* Get paramenters **************//
    String singleSelect = m_request.getParameter("singleSelection");
    // Only the exact parameter value "true" switches the table to single selection; any other
    // value or a missing one keeps multiple selection.
    if("true".equals(singleSelect))
      m_singleSelect = true;
      
    m_searchName = new String[MAX_COMPOSITE_KEYS];
    for(int i = 0; i < MAX_COMPOSITE_KEYS; i++)
    {
      m_searchName[i] = (String)m_request.getAttribute("searchName" + i);
      if(m_searchName[i] == null)
        m_searchName[i] = "%";
    }
    m_searchTargetName = (String)m_request.getAttribute("searchTargetName");
    if(m_searchTargetName == null)
      m_searchTargetName = "%";    
  }
  
  /**
   * Runs the query lazily, so this getter, getPageHeader and getResultTable must be called before
   * the plain getters below, which otherwise return null or false.
   */
  public String getNodeValue()
  {
    if(m_nodeValue == null)
      getKeyValuesData();
    return m_nodeValue;    
  }

	public HashMap getSearchFields()
	{
		return m_searchFields;
	}

  /**
   * Becomes true once more than 2000 distinct key/target pairs were read; the table then shows
   * only the first 2000.
   */
  public boolean getMaxRowExceeded()
  {
    return m_maxRowExceeded;
  }

  public String getMaxRowExceededMsg()
  {
    return m_maxRowExceededMsg;
  }

  public String getAllKeyValues()
  {
    return m_allKeyValues;
  }

  public String getAllMatchedKeyValues()
  {
    return m_allMatchedKeyValues;
  }
  
  public String getPageHeader()
  {
    if(m_pageHeader == null)
      getKeyValuesData();
    return m_pageHeader;
  }
  
  public String getErrorMessage()
  {
    return m_errMsg;
  }
    
  /**
   * Loads or reuses the key values for the metric column and builds the table rows, sort and
   * paging state, selection, search fields and header. Every result lands in the member fields.
   * The session cache must already hold a HashMap under "addMetricsCache" with
   * "METRIC_KEY_COLUMN_MAP" and "GENERAL_NAME" entries, because this method reads them without a
   * null check.
   */
  private void getKeyValuesData()
  {
    if(m_log.isDebugEnabled())
    {
      m_log.debug("m_targetName=" + m_targetName);
      m_log.debug("m_targetType=" + m_targetType);
      m_log.debug("m_metricName=" + m_metricName);
      m_log.debug("m_metricColumn=" + m_metricColumn);            
      m_log.debug("m_searchName=" + m_searchName);
      m_log.debug("m_searchTargetName=" + m_searchTargetName);      
      m_log.debug("m_returnUrl=" + m_returnUrl);
    }

    ResourceBundle crb = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);
    
    GenDataObjectList dataList = new GenDataObjectList(false); 
    Vector selectedValues = null; 
    boolean refreshData = false;    
    
    // Access cache to get return url cached earlier. 
    Object cache = getCachedObject(ADD_METRICS_CACHE);
    HashMap cacheData = (HashMap)cache;
    // The per-page map is created on the first visit and lives in the session cache map, so every
    // later put into it survives to the next request.
    HashMap keyValuesPageUI = (HashMap)cacheData.get("keyValuesPageUI");
    
    if(keyValuesPageUI == null)
    {
      keyValuesPageUI = new HashMap();
      cacheData.put("keyValuesPageUI", keyValuesPageUI);
      refreshData = true;
    }
    String returnUrl = (String)keyValuesPageUI.get("returnUrl");
    String metricNameColumn = (String)keyValuesPageUI.get("metricNameColumn");    

    // Check if user has selected some other metric. If so then recompute all of
    // the memory objects (lists), which will be cached later.
    if((!(m_metricName + SEP + m_metricColumn).equals(metricNameColumn)) 
    ||  ((m_returnUrl != null) && (!m_returnUrl.equals(returnUrl))))
    {      
      // This is new return url, so remove old cache data which may exist now or not.
      cacheData.remove("keyValuesPageUI");
      
      returnUrl = m_returnUrl;
      metricNameColumn = m_metricName + SEP + m_metricColumn;
      keyValuesPageUI = new HashMap();
      keyValuesPageUI.put("returnUrl", returnUrl);
      keyValuesPageUI.put("metricNameColumn", metricNameColumn);
      
      cacheData.put("keyValuesPageUI", keyValuesPageUI);
      refreshData = true;
    }
    
    // Check if we cam reuse results of last database query - that means user
    // is comming from the select property value (or return) page for the same
    // metric now is going to the same page.
    ArrayList keyValueList = (ArrayList)keyValuesPageUI.get("keyValueList");
    ArrayList keyValueTargetNameList = (ArrayList)keyValuesPageUI.get("keyValueTargetNameList");
    ArrayList[] keyPartValueLists = (ArrayList[])keyValuesPageUI.get("keyPartValueLists");
  
    // Cached lists are reused only when all three exist and nothing forced a refresh; otherwise
    // the database is queried again.
    if(keyValueList == null || keyPartValueLists == null || keyValueTargetNameList == null || refreshData)
    {
      Exception ex = null;          
      AllKeysBaseDB databean = null;
      
      keyValueList = new ArrayList();
      keyValueTargetNameList = new ArrayList();
      // Five parallel lists, one per key part. Entry i of each list belongs to the same row as
      // entry i of keyValueList and keyValueTargetNameList.
      keyPartValueLists = new ArrayList[MAX_COMPOSITE_KEYS];
      for(int i = 0; i < keyPartValueLists.length; i++)
        keyPartValueLists[i] = new ArrayList();
           
      ResultSet result1 = null;
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context, ConnectionService.class.getName());
      String keyPartValues = null;
      // Each pattern is whatever SearchUtil.getDBSearchPattern returns for the user's text,
      // falling back to "%" when it returns null.
      String searchTargetName = SearchUtil.getDBSearchPattern(m_searchTargetName);
      if(searchTargetName == null)
        searchTargetName = "%";
      String searchNames[] = new String[m_searchName.length];
      
      for(int i = 0; i < searchNames.length; i++)
      {
        searchNames[i] = SearchUtil.getDBSearchPattern(m_searchName[i]);
        if(searchNames[i] == null)
          searchNames[i] = "%";
      }

      if(m_log.isDebugEnabled())
      {
        m_log.debug("searchTargetName=" + searchTargetName);
        for(int i = 0; i < searchNames.length; i++)
          m_log.debug("searchName[" + i + "]=" + searchNames[i]);
      }

      try
			{        
        databean = (AllKeysBaseDB)AllKeysBaseDB.construct(m_context, 
                      m_request, "database", 
                      m_targetType, m_metricName, m_metricColumn, 
                      8, DatabeanBase.getMode(m_context));
           
        if(databean == null)
        {
          if( m_log.isDebugEnabled() )
            m_log.error("Databean not created!");
          // Returning here leaves m_nodeValue, m_pageHeader and m_resultTable null, so each lazy
          // getter repeats the attempt.
          return;
        }
        
        // The query is limited to the single target name cached as "GENERAL_NAME", not the name
        // from the page properties.
        String targetName = (String)cacheData.get("GENERAL_NAME");
        String[] targetNamesArray = new String[1];
        targetNamesArray[0] = targetName;
        
        if( m_log.isDebugEnabled() )
        {
          m_log.error("targetName = " + targetName);
          m_log.error("targetNamesArray = " + targetNamesArray[0]);        
        }        
        
        databean.init(m_context, m_request, targetNamesArray, m_targetType, 
                  m_metricName, m_metricColumn, searchNames, searchTargetName);
        
        databean.populate();
        
        AllKeysBaseDB.CompKeyData keyData = databean.getCompKeyData();
        HashSet set = new HashSet();
        while(keyData.next())
        {
          String key_value = keyData.getKeyValue();
          String tName = keyData.getTargetName();
          String[] compKey = keyData.getCompKey();
          
          // Rows are de-duplicated on key value plus target name. "/u01|host1" and "/u01|host2"
          // are both kept, while a repeated "/u01|host1" is skipped. Null key values are dropped.
          if((key_value == null) || set.contains(key_value + SEP + tName))
            continue;
          
          set.add(key_value + SEP + tName);          
          // The check runs after the add, so the 2001st distinct pair triggers the stop and is not
          // listed. At most 2000 rows are kept.
          if(set.size() > 2000)
          {
            m_maxRowExceeded = true;
            ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
            m_maxRowExceededMsg = MessageFormat.format(srb.getString("ROW_LIMIT_MSG_FIXED"), new Object[] { "2000" });
            break;
          }
          keyValueList.add(key_value);
          keyValueTargetNameList.add(tName);
          
          for(int i = 0; i < MAX_COMPOSITE_KEYS; i++)
          {
            String partialKeyValue = compKey[i];

            if(m_log.isDebugEnabled())
              m_log.debug("  partialKeyValue " + i + "=" + partialKeyValue);
            // Missing key parts are stored as "" so the parallel lists stay aligned and the later
            // prefix test and joins do not meet null.
            if(partialKeyValue == null)
              partialKeyValue = "";

            keyPartValueLists[i].add(partialKeyValue);
          }
        } // End while loop.
			}
			catch(Exception e)
			{
        m_log.error(e.getMessage(), e);
        ex = e;  
      }
      finally
      {        
        // The databean is closed whether the loop finished, broke at the row limit or threw.
        if(databean != null)
         databean.close();
      }
      
      // If we have any exception raise then show error screen and 
      // return from here.
      if(ex != null)
      {
        // On failure the lists are not cached, so the next request queries again. The page shows
        // the error node with the exception text.
        m_nodeValue = "errNode";
        m_errMsg = ex.toString();
        return;
      }
      
      // Stored only after a successful query, so later requests for the same metric column and
      // return URL skip the database.
      keyValuesPageUI.put("keyValueList", keyValueList);
      keyValuesPageUI.put("keyValueTargetNameList", keyValueTargetNameList);
      keyValuesPageUI.put("keyPartValueLists", keyPartValueLists);
    }

    if(m_log.isDebugEnabled())
    {
      for(int i = 0; i < MAX_COMPOSITE_KEYS; i++)
        m_log.debug("keyPartValueLists[" + i + "]=" + keyPartValueLists[i].toString());
    }

    // Get # of primary key partial columns for the metric selected.
    HashMap keyColumnMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
    // The cached key column value names the metric's key columns separated by ";". For example
    // "a;b;c" gives three key part columns.
    String keyColumn = (String)keyColumnMap.get(m_targetType + SEP + m_metricName + 
                            SEP + m_metricColumn); 
    
    StringTokenizer tokens = new StringTokenizer(keyColumn, MGMT_METRICS_KEY_COLUMN_SEP);
    int numKeyPartColumns = 0;

    // Determine the number of key part columns.
    while(tokens != null && tokens.hasMoreTokens())    
    {
      tokens.nextToken();
      numKeyPartColumns++;
    }
    
    // Reset the # of visible key columns if it is same. If single key column then its 
    // last key part column not the composite keys column. 
    if(numKeyPartColumns == 1)
      numKeyPartColumns = 0;
      
    if(m_log.isDebugEnabled())
      m_log.debug("numKeyPartColumns=" + numKeyPartColumns);

    String allKeyValues = null;
    String allMatchedKeyValues = null;
    selectedValues = new Vector();
    int count = 0;
      
    // Display columns are the key labels followed by one extra "tName" column for the target,
    // labelled with the localized target type. The "2" arrays describe this full set.
    String[] tableColLabels = getKeyColumnLabels(numKeyPartColumns);
    String[] tableColNames = new String[tableColLabels.length];
    String[] tableColLabels2 = new String[tableColLabels.length + 1];
    String[] tableColNames2 = new String[tableColLabels.length + 1];
    
    for(int i = 0; i < tableColNames.length; i++)
    {
      tableColNames[i] = "keyCol" + i;
      tableColNames2[i] = tableColNames[i];
      tableColLabels2[i] = tableColLabels[i];      
    }
    tableColNames2[tableColNames2.length - 1] = "tName";
    tableColLabels2[tableColLabels2.length - 1] = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, m_targetType);     
    
    // Earlier selections are read only when the per-page map is new, that is after a refresh
    // caused by a different metric column or return URL. Later requests keep the list already
    // stored.
    ArrayList keyValuesWithSelection = (ArrayList)keyValuesPageUI.get("keyValuesWithSelection");
    if(keyValuesWithSelection == null)
    {
      keyValuesWithSelection = new ArrayList();
      keyValuesPageUI.put("keyValuesWithSelection", keyValuesWithSelection);
      
      // For new return url get cached selected key values so that they can be
      // shown as checked in select user interface.
      String selectedKeyValues = null;
      // When the add-metrics page is cached, its user input is looked up by "type|metric|column".
      // Otherwise the edit-metrics page supplies it, but only when exactly one metric is being
      // edited.
      HashMap addMetricsPageUI = (HashMap)cacheData.get("addMetricsPageUI");
      if(addMetricsPageUI != null)
      {
        HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");
        if(userInputMap != null)
        {                
          HashMap metricConfig = (HashMap)userInputMap.get(m_targetType + SEP + metricNameColumn);
          if(metricConfig != null)
            selectedKeyValues = (String)metricConfig.get("METRIC_KEY_VALUES_FIELD");
        }
      }
      else
      {
        HashMap editMetricsPageUI = (HashMap)cacheData.get("editMetricsPageUI");
        if(editMetricsPageUI != null)
        {
          ArrayList selection = (ArrayList)editMetricsPageUI.get("metricsToEdit");
          // Get user input only if its only one metric and index page is invoked for it.
          if(selection != null && selection.size() == 1)
          {
            String metricNameColumnKeyVal = (String)selection.get(0);
            HashMap userInputMap = (HashMap)editMetricsPageUI.get("userInputMap");
            if(userInputMap != null)
            {
              HashMap userInput = (HashMap)userInputMap.get(m_targetType + SEP + metricNameColumnKeyVal);
              if(userInput != null)
                selectedKeyValues = (String)userInput.get("METRIC_KEY_VALUES_FIELD");
            }
          }         
        }
      }      
      if(selectedKeyValues != null)
      {
        // The stored selection is a comma-separated string of keys. Each piece is compared with a
        // row's "index" value to pre-check that row.
        String[] selectedKeyValuesArray = NotifRulesPref.convertStringToStringArray(selectedKeyValues, KEY_VALUE_SEP, true);
        for(int i = 0; i < selectedKeyValuesArray.length; i++)
          keyValuesWithSelection.add(selectedKeyValuesArray[i]);
      }      
    }
    
    // Single-column keys: each row shows the full key value, and the same value is submitted as
    // "index". With keys "a" and "b", both joined lists become "a,b".
    if(numKeyPartColumns == 0)
    {
      for(int i = 0; i < keyValueList.size(); i++)
      {
        String value = (String)keyValueList.get(i);
        String tName = (String)keyValueTargetNameList.get(i);
        
        if(allKeyValues == null)
          allKeyValues = value;
        else
          allKeyValues += KEY_VALUE_SEP + value;
        if(allMatchedKeyValues == null)
          allMatchedKeyValues = value;
        else
          allMatchedKeyValues += KEY_VALUE_SEP + value;         
        
        DictionaryData oneRow = new DictionaryData();
        oneRow.put(tableColNames[0], value);
        oneRow.put("index", value);
        oneRow.put("tName", tName);
        // Check if it is already selected.
        if(keyValuesWithSelection.contains(value))
          oneRow.put("selected", new Boolean(true)); 
        selectedValues.addElement(oneRow);
      }           
    }
    else
    {
      // Composite keys: each visible part fills its own column, and the parts joined with ";" form
      // the row's index. Parts "x" and "y" give index "x;y", which is also what a stored selection
      // must contain to pre-check the row.
      for(int i = 0; i < keyValueList.size(); i++)
      {
        String tName = (String)keyValueTargetNameList.get(i);
        DictionaryData oneRow = new DictionaryData();
        
        boolean keyPartValueMatched = true;
        String kpvs = null;
        // The loop runs over the label count, not over MAX_COMPOSITE_KEYS, so only as many leading
        // key parts as there are labels are shown and joined.
        for(int j = 0; j < tableColNames.length; j++)
        {
          String partValue = (String)keyPartValueLists[j].get(i);
          oneRow.put(tableColNames[j], partValue);
          if(kpvs == null)
            kpvs = partValue;
          else
            kpvs += COMP_KEY_PART_VALUE_SEP + partValue;
          
          // Track whether every key part starts with its search string.
          if(!partValue.toUpperCase().startsWith(m_searchName[j].toUpperCase()))
            keyPartValueMatched = false;           
        }
          if(allKeyValues == null)
            allKeyValues = kpvs;
          else
            allKeyValues += KEY_VALUE_SEP + kpvs;
          // Built the same way as the full list from the same rows.
          if(allMatchedKeyValues == null)
            allMatchedKeyValues = kpvs;
          else
            allMatchedKeyValues += KEY_VALUE_SEP + kpvs;          
            
          oneRow.put("index", kpvs);
          oneRow.put("tName", tName);
          // Check if it is already selected.
          if(keyValuesWithSelection.contains(kpvs))
            oneRow.put("selected", new Boolean(true)); 
          selectedValues.addElement(oneRow);
      }
    }

    m_allKeyValues = allKeyValues;
    m_allMatchedKeyValues = allMatchedKeyValues;

    dataList = new GenDataObjectList();        
    count = selectedValues.size();
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("count=" + count);
      m_log.debug("tableColNames=" + tableColNames);
      m_log.debug("tableColLabels=" + tableColLabels);   
      m_log.debug("tableColNames2=" + tableColNames2);
      m_log.debug("tableColLabels2=" + tableColLabels2);       
    }
    
    for(int i = 0; i < count; i++)
      dataList.addItem((DictionaryData)selectedValues.elementAt(i));

    // One column descriptor per display column, sorted by its row key. A sort index of 0 means the
    // first key column and the last index means the target column.
    ColumnInfo[] columnInfoArray = new ColumnInfo[tableColLabels2.length];
    for(int i = 0; i < columnInfoArray.length; i++)
      columnInfoArray[i] = new ColumnInfo(tableColLabels2[i], new NamedStringComparator(tableColNames2[i]), true);
    dataList.setColumnInfo(columnInfoArray);
    
    // Handle table sorting and paging here.
    String event = (String)m_request.getParameter("event");          
    String strValue = (String) m_request.getParameter("value");
    String sortState = (String) m_request.getParameter("state");
    
    if(m_log.isDebugEnabled())
    {
      m_log.debug("strValue=" + strValue);
      m_log.debug("sortState=" + sortState);
      m_log.debug("event=" + event);
    }
    
    int sortColIndex = 0;
    // Try to pick the last sorting column index used by the users in this query.
    Integer cachedSortColIndex = (Integer)keyValuesPageUI.get("sortColIndex");
    if(cachedSortColIndex != null)
      sortColIndex = cachedSortColIndex.intValue();
    
    // gotoStart is the first row to show, counted from 1.
    int gotoStart = 1;
    int intValue = 0; 
    boolean showAll=false;        
    
    // Set showAll/goto page flags based on user preferences.
    if ("all".equals(strValue))
    {
      // "all" shows every row and starts at row 1 when it comes with a goto event.
      intValue = 1;
      showAll = true;
    }
    else 
    {
      // Any other non-empty value must be an integer, or Integer.parseInt throws
      // NumberFormatException out of this method.
      if (strValue != null && strValue.length() > 0)
        intValue = Integer.parseInt(strValue);
    }    
  
    // Try to pick the last sorting order (ascending/descending) used by the
    // users in this query.
    boolean ascending = true;
    Boolean cachedAscending = (Boolean)keyValuesPageUI.get("sortAscending");
    if(cachedAscending != null)
      ascending = cachedAscending.booleanValue();
    
    // Now if user has supplied the data then use it.
    if (sortState != null && sortState.length() > 0)
      ascending = !"ascending".equals(sortState);
    
    // A goto event changes only the start row. A sort event changes the sort column and keeps an
    // earlier show-all choice, so re-sorting does not fall back to paging.
    if("goto".equals(event))
      gotoStart = intValue;
    else if("sort".equals(event))
    {
      sortColIndex = intValue;
      Boolean cachedShowAll = (Boolean)keyValuesPageUI.get("showAll");
      if(cachedShowAll != null && cachedShowAll.booleanValue())
        showAll = true;
    }
      
    // Do the sorting first.
    dataList.sort(sortColIndex, ascending);  
    
    // Store the data which might be used to be stored in the cached object.
    keyValuesPageUI.put("sortColIndex", new Integer(sortColIndex));
    keyValuesPageUI.put("sortAscending", new Boolean(ascending));
    keyValuesPageUI.put("showAll", new Boolean(showAll));
    
    m_resultTable = new TableBean("resultTable", dataList);        
    
    //Page flushing
    if(showAll)
      dataList.setShowAll(true);
    else
      dataList.setBlockSize(BamMetrics.TABLE_BLOCK_SIZE);      
      
    dataList.setMin(1);
    dataList.setStart(gotoStart);

    m_resultTable.setBlockSize(BamMetrics.TABLE_BLOCK_SIZE);
    m_resultTable.setShowAll("yes");
    m_resultTable.setMinValue(1);
    // The table's range runs from row 1 to the total row count, including rows hidden by paging.
    m_resultTable.setMaxValue(count);
    m_resultTable.setValue(gotoStart);    
    m_resultTable.setFormSubmitted(true);    
    m_resultTable.setSummary(crb.getString("RESULTS"));    
    m_resultTable.setTableFormat(TableStyle.getRowBandingFormat());
    
    SortableHeaderBean header = new SortableHeaderBean();
    header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
    header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
    m_resultTable.setColumnHeaderStamp(header);
    m_resultTable.setColumnHeaderData(dataList.getColumnData());
    //***** to select the metric keywords *******
    if(m_singleSelect)
    {
      SingleSelectionBean selection = new  SingleSelectionBean();
      selection.setSelectedBinding("selected");
      selection.setShortDesc(crb.getString("SELECT"));
      m_resultTable.setTableSelection(selection);
    }
    else
    {
      MultipleSelectionBean selection = new  MultipleSelectionBean();
      selection.setSelectedBinding("selected");
      selection.setShortDesc(crb.getString("SELECT"));
      m_resultTable.setTableSelection(selection);
    }
    
    // One text child per display column, in the same order as the column descriptors, so headers
    // and cells line up.
    for(int i = 0; i < tableColNames2.length; i++)
    {
      StyledTextBean textBean = new  StyledTextBean();
      textBean.setTextBinding(tableColNames2[i]);
      m_resultTable.addIndexedChild(textBean);
    }

    // The hidden "index" value submits the full key of each row: the value, or its parts joined
    // with ";".
    FormValueBean formValue = new  FormValueBean("index");
    formValue.setValueBinding("index");
    m_resultTable.addIndexedChild(formValue);

    m_resultTable.setWidth("100%");      
    
    m_searchFields = new HashMap();
		ArrayList keyColFields = new ArrayList();		
    
    // One search field per key label, named searchName0, searchName1 and so on, to match the
    // request attributes read by the constructor. Each shows the raw pattern rather than its
    // database form.
    for(int i = 0; i < tableColLabels.length; i++)
		{
      HashMap oneRow = new HashMap();
      oneRow.put("fieldName", "searchName" + i);
      oneRow.put("fieldLabel", tableColLabels[i]);
      oneRow.put("searchValue", m_searchName[i]);						
      keyColFields.add(oneRow);    
    }
    
    // Add another field for target name in the table.
    HashMap oneRow = new HashMap();
		oneRow.put("fieldName", "searchTargetName");
		oneRow.put("fieldLabel", TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, m_targetType));
		oneRow.put("searchValue", m_searchTargetName);
    
		keyColFields.add(oneRow);				

		m_searchFields.put("keyCols", keyColFields);

    // The header names the key columns joined with ";", for example "Tablespace;File".
    String keyLabelInHeader = tableColLabels[0];
    for(int i = 1; i < tableColLabels.length; i++)
      keyLabelInHeader += COMP_KEY_PART_VALUE_SEP + tableColLabels[i];
      
    Object[] args = { keyLabelInHeader };
    m_pageHeader = MessageFormat.format(m_notifRB.getString("SEARCH_AND_SELECT_INDEXES"), args);

    // Set last, so "okNode" is reported only after every result field has been filled.
    m_nodeValue = "okNode"; 
    
    if( m_log.isDebugEnabled() )
      m_log.debug("SelectKeyValues:getKeyValuesData: OUT");

  } // End method : getKeyValuesData().
  
  public TableBean getResultTable()
  {
    if(m_resultTable == null)
      getKeyValuesData();
    return m_resultTable;
  }
  
  /**
   * Returns target names in this order: the page's target name when it is not blank; otherwise the
   * individually chosen targets of this type; otherwise the single pattern "%". Chosen targets are
   * cached as "name|type" strings; "db1|oracle_database" is split at its first "|" and keeps "db1"
   * when the type matches. "%" is also returned when there is no cache, when the cache is not a
   * HashMap, when all targets are chosen, or when no chosen target has this type.
   */
  private String[] getTargetNames()
  {
    // Give preference to the user suppliered value.
    if(m_targetName != null && m_targetName.trim().length() > 0)
    {
      String[] targetNamesArray = new String[1];
      targetNamesArray[0] = m_targetName;
      return targetNamesArray;
    }
    
    Object cache = getCachedObject(ADD_METRICS_CACHE); 
    
    if(cache == null)
    {
      String[] targetNamesArray = new String[1];
      targetNamesArray[0] = "%"; 
      return targetNamesArray;        
    }
    
    if(cache instanceof HashMap)
    {
      HashMap cacheData = (HashMap)cache;
      String targetAll = null; 
      ArrayList selectedTargetList = null; // null means all targets.  
        
      targetAll = (String)cacheData.get("GENERAL_ALL");
      
      // If only user has selected individual targets then only get list
      // of all targets and filter them for this particular target type.
      if(targetAll != null && targetAll.equals("individual"))
      {
        HashMap typeSelectedTargetsMap = (HashMap)cacheData.get("TYPE_SELECTED_TARGETS_MAP");
        if(typeSelectedTargetsMap != null)
          selectedTargetList = (ArrayList)typeSelectedTargetsMap.get(m_targetType);
      }
      
      // We get "selectedTargetList" as non-null only when we should consider and
      // filter targets manuall i.e. we have individual selected targets.
      if(selectedTargetList != null)
      {
        ArrayList targetNames = new ArrayList();
        for(int i = 0; i < selectedTargetList.size(); i++)
        { 
          String targetNameType = (String)selectedTargetList.get(i);
          int sep = targetNameType.indexOf(SEP);
          
          String tName = targetNameType.substring(0, sep);
          String tType = targetNameType.substring(sep + 1);
          if(m_targetType.equals(tType))
            targetNames.add(tName);
        }
        
        // If user has not selected any individual targets then return
        // all target names.
        if(targetNames.size() == 0)
        {
          String[] targetNamesArray = new String[1];
          targetNamesArray[0] = "%";
          return targetNamesArray;        
        }
        
        String[] targetNamesArray = new String[targetNames.size()];
        targetNames.toArray(targetNamesArray);
        return targetNamesArray;
      }
      else
      {
        String[] targetNamesArray = new String[1];
        targetNamesArray[0] = "%";
        return targetNamesArray;        
      }              
    } // End : if(cache instanceof HashMap).
    
    String[] targetNamesArray = new String[1];
    targetNamesArray[0] = "%";
    return targetNamesArray;        
  } // End method : getTargetNames()
  
  // Returns the key column labels for the selected metric, falling back to
  // default labels when no cache is available.
  private String[] getKeyColumnLabels(int numKeyPartColumns) 
  {
    Object cache = getCachedObject(ADD_METRICS_CACHE); 
    
    // Without the cache the labels are fixed English text. One "Key Column" is used for a single
    // key, and "Composite Key Column 1" to "Composite Key Column n" for n parts.
    if(cache == null) // Default labels if no cache is null.
    {      
      if(numKeyPartColumns == 0)
      {
        String[] keyColLabelsArray = new String[1];
        keyColLabelsArray[0] = "Key Column";          
        return keyColLabelsArray;      
      }
      else  // > 0 i.e. composite keys case.
      {
        String[] keyColLabelsArray = new String[numKeyPartColumns];
        for(int i = 0; i < numKeyPartColumns; i++)
          keyColLabelsArray[i] = ("Composite Key Column " + (i + 1));
        return keyColLabelsArray;      
      }
    }

    // Otherwise try getting the key column label from the cache.
    // Get hashmap of key column labels from the cache.
    HashMap metricLabelMap = null;
    HashMap keyColumnMap = null;
    HashMap renderableKeyColumnMap = null;
    
    if(cache instanceof HashMap)
    {      
      HashMap cacheData = (HashMap)cache;
      metricLabelMap = (HashMap)cacheData.get("METRIC_LABEL_MAP");
      keyColumnMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
      renderableKeyColumnMap = (HashMap)cacheData.get("RENDERABLE_KEY_COLUMN_MAP"); 
    } 

    // Get the key columns for that target type, metric and its column.
    String item = (m_targetType +  SEP + m_metricName + SEP + m_metricColumn);  
    // The key column value is the ";"-joined list of key columns. Its label is looked up under
    // "type|metric|" plus that whole joined value.
    String keyColumn = (String)keyColumnMap.get(item);
    
    String keyColItem = (m_targetType +  SEP + m_metricName + SEP + keyColumn);      
    String keyColLabel = (String)metricLabelMap.get(keyColItem);
  
    if(m_log.isDebugEnabled())
      m_log.debug("keyColLabel=" + keyColLabel);

    // If we have valid key column label than return it.  
    if(keyColLabel != null && keyColLabel.trim().length() > 0)
    {
      // A label found for the whole key column wins, and the result has one label even when the
      // metric has several key parts.
      String[] keyColLabelsArray = new String[1];
      keyColLabelsArray[0] = keyColLabel;
      return keyColLabelsArray;      
    }
    
    // Otherwise we should get label for each key part column based on the
    // number of such columns (>=2).
    ArrayList colLabels = new ArrayList();
    
    // Otherwise each key part gets its own label, but only parts flagged renderable with the value
    // 1 are kept. The array can therefore be shorter than the number of key parts, or empty.
    StringTokenizer tokens = new StringTokenizer(keyColumn, MGMT_METRICS_KEY_COLUMN_SEP);
    
    // Collect the labels of the renderable key part columns.
    while(tokens != null && tokens.hasMoreTokens())    
    {
      String typeMetricNameColumn = (m_targetType + SEP + m_metricName + SEP + tokens.nextToken());
      Integer isRenderable = (Integer)renderableKeyColumnMap.get(typeMetricNameColumn);
      if(isRenderable != null && isRenderable.intValue() == 1)
        colLabels.add((String)metricLabelMap.get(typeMetricNameColumn));      
    }
    
    if(m_log.isDebugEnabled())
      m_log.debug("colLabels=" + colLabels);    

    String[] keyColLabelsArray = new String[colLabels.size()];
    for(int i = 0; i < colLabels.size(); i++)
      keyColLabelsArray[i] = (String)colLabels.get(i);
    
    return keyColLabelsArray;      
  } // End method: getKeyColumnLabels().
  
  /**
   * Looks up the CacheManager service by class name and returns the object stored under cacheName
   * for the current HTTP session.
   */
  protected Object getCachedObject(String cacheName)
  {
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(m_context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    return cacheMgr.getCachedObject(m_request.getSession(), cacheName);
  }     
} // End class : SelectKeyValues.
