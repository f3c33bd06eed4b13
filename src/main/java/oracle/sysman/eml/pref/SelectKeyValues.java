/*
 * Builds a searchable, sortable, paged selection table of metric key values for one target type,
 * metric and metric column, using page properties and request data read by the constructor. The
 * work runs lazily: getNodeValue, getPageHeader and getResultTable each call getKeyValuesData
 * while their own field is still null, and that single pass fills every other field the plain
 * getters return. Working state (fetched key lists, the initial selection, sort and show-all
 * settings) is kept in a "keyValuesPageUI" map inside the session cache map named
 * "notifRuleCache". That map is rebuilt when the metric or return URL changes. A query failure
 * leaves "errNode" and the exception text for the page to show.
 */
package oracle.sysman.eml.pref;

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
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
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
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.resources.NotifMsg;

import org.apache.log4j.Category;

/**
 * Per-request helper for the key value selection page; a new instance reads the request once, and
 * its result fields stay empty until one of the lazy getters has run getKeyValuesData.
 */
public class SelectKeyValues {

    // Data Members
    private ServletContext m_context      = null;
    /**
     * Request used for parameters, attributes, the session cache and locale-specific bundles.
     */
    private HttpServletRequest m_request  = null;
    private String m_contextPath          = null;
    private String m_consoleServletPath   = null;
    private Map m_prop                    = null;
    /**
     * "okNode" after a full pass, "errNode" when the key query throws; stays null when the
     * databean cannot be constructed, so each later getNodeValue call runs the whole pass again.
     */
    private String m_nodeValue            = null;
    /**
     * Set only from the exception caught around the key query.
     */
    private String m_errMsg               = null;

    private String m_targetName           = null;
    private String m_targetType           = null;
    private String m_metricName           = null;
    private String m_metricColumn         = null;
    /**
     * One search pattern per composite key part, always MAX_COMPOSITE_KEYS long; an absent value
     * becomes "%" so that part matches everything.
     */
    private String[] m_searchName         = null;
    private String m_searchTargetName     = null;
    /**
     * Used both to detect a caller on the advanced settings table pages and to decide whether the
     * cached page state is stale.
     */
    private String m_returnUrl            = null;
    private ResourceBundle m_notifRB      = null;
    private TableBean m_resultTable       = null;
    private String m_pageHeader           = null;
    /**
     * True only when the request parameter singleSelection is exactly "true"; it picks a single or
     * multiple selection bean for the table.
     */
    private boolean m_singleSelect        = false;
    /**
     * Holds one entry, "keyCols", a list of maps with fieldName, fieldLabel and searchValue for
     * each search field the page renders.
     */
    private HashMap m_searchFields        = null;
    /**
     * Set when the distinct key rows pass NotifRuleAddJobs.MAX_ROW_LIMIT during a fresh query;
     * m_maxRowExceededMsg then holds the localized notice.
     */
    private boolean m_maxRowExceeded      = false;
    private String m_maxRowExceededMsg    = null;
    /**
     * Comma-separated list of every row index value (single key values, or part values joined by
     * ";" for composite keys), in fetch order.
     */
    private String m_allKeyValues         = null;
    private String m_allMatchedKeyValues  = null;

    /**
     * Sizes m_searchName and keyPartValueLists; the fetch loop reads this many entries from each
     * composite key array returned by the databean.
     */
    private static final int MAX_COMPOSITE_KEYS  = 5;

    // Constants
    private static final String NOTIF_RULE_CACHE_NAME = "notifRuleCache";
    private static final String SELECTED_ITEMS_PROPERTY = "selectedItems";

    /**
     * Joins a key value with its target name for the duplicate check, and splits cached
     * "name|type" target entries in getTargetNames.
     */
    private static final String SEP                   = "|";
    /**
     * Joins composite key part values into one row index, for example "u01" and "sda" become
     * "u01;sda"; it also joins the labels in the page header.
     */
    private static final String COMP_KEY_PART_VALUE_SEP= ";";
    /**
     * Separates key column names inside one METRIC_KEY_COLUMN_MAP entry.
     */
    private static final String MGMT_METRICS_KEY_COLUMN_SEP = ";";
    /**
     * Joins rows in m_allKeyValues and splits the previously saved selection string back into row
     * index values.
     */
    private static final String KEY_VALUE_SEP          = ",";

    /**
     * Rows per table page when the user has not asked to show all rows.
     */
    private static int TABLE_BLOCK_SIZE = 25;

    private static final String TRUE_STRING = "true";

    /**
     * "true" when the return URL points at an advanced settings table page, otherwise null; code
     * compares it with TRUE_STRING.equals so null means "not from advanced settings".
     */
    private String fromAdvancedSettings = null;

    // Logger member
    private static final Category m_log = Category.getInstance(SelectKeyValues.class);
   
   /**
    * The constructor
    *
    * @param pageInfo  where SelectKeyValues' caller can use it to get information is from.
    */
    public SelectKeyValues(PageInfo pageInfo)
    {
        // Context and request come from the page info and are kept for the lazy pass, which runs
        // later from a getter.
        m_context            = pageInfo.getServletContext();
        m_request            = pageInfo.getServletRequest();
        // Both servlet paths get a trailing "/" appended.
        m_contextPath        = EMServletUtil.getContextPath(m_context) + "/";
        m_consoleServletPath = EMServletUtil.getConsoleServletPath(m_context) + "/";
        m_prop               = pageInfo.getProperties();
        // Target, type, metric, metric column and return URL come from the page properties and may
        // be null; the target name may also be blank, which getTargetNames handles.
        m_targetName         = (String) m_prop.get("target");
        m_targetType         = (String) m_prop.get("type");
        m_metricName         = (String) m_prop.get("metric");
        m_metricColumn       = (String) m_prop.get("metricColumn");
        m_returnUrl          = (String) m_prop.get("returnUrl");

        // resource bundle
        m_notifRB            = NLSUtil.getBundle(NotifMsg.class.getName(), m_request);

        // check if it is single selection
        String singleSelect = m_request.getParameter("singleSelection");
        // The constant is the receiver, so a missing parameter simply leaves single selection off.
        if(TRUE_STRING.equals(singleSelect))
        {
            m_singleSelect = true;
        }

        // Search names come from request attributes searchName0 through searchName4, and each
        // absent one becomes "%".
        m_searchName           = new String[MAX_COMPOSITE_KEYS];
        for(int i = 0; i < MAX_COMPOSITE_KEYS; i++)
        {
           m_searchName[i] = (String) m_request.getAttribute("searchName"+i);
           if(m_searchName[i] == null)
           {
               m_searchName[i] = "%";
           }
        }

        // May be replaced below for the advanced settings case, and falls back to "%" at the end
        // if still null.
        m_searchTargetName = (String) m_request.getAttribute("searchTargetName");
        // A match on either advanced settings path turns on the single-target mode that later
        // drops the target column and the target search field.
        if(m_returnUrl != null && (m_returnUrl.indexOf("metrics/target/advancedSettingsTable") >= 0
                  || m_returnUrl.indexOf("metrics/template/advancedSettingsTable") >= 0)  )
        {
            fromAdvancedSettings = new String(TRUE_STRING);
            // If the target property is null here, the check below still turns the search target
            // name into "%".
            m_searchTargetName = m_targetName;  // set the default search target name to the target name first, users can search the other target names
        
            // When a pending inter-page message carries a HashMap body, its searchName0 to
            // searchName4 entries replace the request attribute values, and any missing key again
            // becomes "%"; other body types leave the search names as they are.
            InterPageMessage ipm = MessageManager.consumeMessage(m_request);
            if(ipm != null)
            {
                Object body = ipm.getBody();
                if(body instanceof HashMap)
                {
                   HashMap dataFromPopup = (HashMap) body;
                   for (int i = 0; i < MAX_COMPOSITE_KEYS; i++)
                   {
                      m_searchName[i] = (String) dataFromPopup.get("searchName"+i);
                      if(m_searchName[i] == null)
                      {
                         m_searchName[i] = "%";
                      }
                   }
                }
            }
        }

        // Guarantees a non-null search target name for getDBSearchPattern and for the search field
        // value.
        if(m_searchTargetName == null)
        {
            m_searchTargetName = "%";
        }
    }

    /**
     * Runs the full pass when no node value exists yet; after a failed databean construction the
     * value remains null and the pass repeats on the next call.
     */
    public String getNodeValue()
    {
        if(m_nodeValue == null)
        {
            getKeyValuesData();
        }
        return m_nodeValue;
    }

    /**
     * Filled only after getKeyValuesData has run, so call one of the lazy getters first; the same
     * holds for the other plain getters below.
     */
    public HashMap getSearchFields()
    {
        return m_searchFields;
    }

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

    /**
     * Stays null after a query failure, so a call after "errNode" runs the whole pass again.
     */
    public String getPageHeader()
    {
        if(m_pageHeader == null)
        {
            getKeyValuesData();
        }
        return m_pageHeader;
    }

    public String getErrorMessage()
    {
        return m_errMsg;
    }

    /**
     * Fetches key rows (or reuses the cached ones), works out how many composite key columns
     * apply, builds one row per key with its index and selection flag, then restores or applies
     * sort and paging and builds the table bean, search fields and header. Return points: the
     * databean cannot be built (nothing set), the query throws ("errNode"), or it completes
     * ("okNode"). Order matters: the key lists must exist before rows are built, and rows must be
     * sorted before the table bean is created.
     */
    private void getKeyValuesData()
    {
        if (m_log.isDebugEnabled()) m_log.debug("m_targetName=" + m_targetName);
        if (m_log.isDebugEnabled()) m_log.debug("m_targetType=" + m_targetType);
        if (m_log.isDebugEnabled()) m_log.debug("m_metricName=" + m_metricName);
        if (m_log.isDebugEnabled()) m_log.debug("m_metricColumn=" + m_metricColumn);
        if (m_log.isDebugEnabled()) m_log.debug("m_searchName=" + m_searchName);
        if (m_log.isDebugEnabled()) m_log.debug("m_searchTargetName=" + m_searchTargetName );
        if (m_log.isDebugEnabled()) m_log.debug("m_returnUrl=" + m_returnUrl );

        // Common bundle supplies the table summary and the selection short description.
        ResourceBundle crb  = NLSUtil.getBundle(CommonResourceBundle.class.getName(), m_request);

        GenDataObjectList dataList = new GenDataObjectList(false);

        // Becomes true when the cached page state is absent or stale, which forces a fresh
        // database query below.
        boolean refreshData = false;

        // get the data from NotifController
        HashMap cacheData = (HashMap) getCachedObject(NOTIF_RULE_CACHE_NAME);
        // Without a cached map this pass works on a new map that is never stored, and
        // getKeyColumnLabels, which reads the cache itself, then falls back to generic labels.
        if(cacheData == null)
        {
            cacheData = new HashMap();
        }
 
        // In advanced settings mode a fresh cache map is built on every pass, with create mode,
        // the target type and a single selected target "name|type"; metric information is loaded
        // into it and the map is stored in the session. Since the map is new, "keyValuesPageUI" is
        // always missing below, so the query always reruns and earlier sort, show-all and
        // selection state is not reused.
        if(TRUE_STRING.equals(fromAdvancedSettings))
        {
            // if it is from advanced settings table page with the preselected keys, reset some cache data related to the search target name, user can search other targets
            cacheData = new HashMap();
            cacheData.put("MODE", "MODE_CREATE");
            cacheData.put("GENERAL_TYPE", m_targetType);
            String targetNameTypeString = m_targetName + "|" + m_targetType;
            HashMap typeSelectedTargetsMap = new HashMap();
            ArrayList selectTargets = new ArrayList();
            selectTargets.add(targetNameTypeString);
            typeSelectedTargetsMap.put(m_targetType, selectTargets);
            cacheData.put("TYPE_SELECTED_TARGETS_MAP", typeSelectedTargetsMap);

            // load the metric information for the selected target into the cache
            NotifController.getMetricsInfo(m_context, m_request, cacheData, false);
            NotifRule.setCachedObject(m_context, m_request.getSession(), NOTIF_RULE_CACHE_NAME, cacheData);
        }

        // Per-page state: returnUrl, metricNameColumn, the three key lists,
        // keyValuesWithSelection, sortColIndex, sortAscending and showAll.
        HashMap keyValuesPageUI = (HashMap)cacheData.get("keyValuesPageUI");                
        if(keyValuesPageUI == null)
        {
            keyValuesPageUI = new HashMap();
            cacheData.put("keyValuesPageUI", keyValuesPageUI);
            refreshData = true;
        }
        String returnUrl = (String)keyValuesPageUI.get("returnUrl");
        String metricNameColumn = (String)keyValuesPageUI.get("metricNameColumn");
        // The cached state is rebuilt when "metric|column" differs, for example cached
        // "Filesystems|pctAvailable" against a request for "DiskActivity|busy", or when a non-null
        // return URL differs; a null return URL never forces a rebuild by itself.
        if(((m_metricName+"|"+m_metricColumn).equals(metricNameColumn)) == false
            || (m_returnUrl != null && m_returnUrl.equals(returnUrl) == false) )
        {
            // metrics name or m_returnUrl has changed, so remove 'keyValuesPageUI', it needs to be re-constructed here
            cacheData.remove("keyValuesPageUI");
            returnUrl = m_returnUrl;
            // This value is also used later to find the saved configuration as
            // "type|metric|column" in the add-metrics user input.
            metricNameColumn = m_metricName+"|"+m_metricColumn;
            keyValuesPageUI = new HashMap();
            keyValuesPageUI.put("returnUrl", returnUrl);
            keyValuesPageUI.put("metricNameColumn", metricNameColumn);
            cacheData.put("keyValuesPageUI", keyValuesPageUI);
            refreshData = true;
        }

        // it is important to keep keyValueList (order) in sync with keyValueTargetNameList (targetName) and keyPartValueLists (key column values)
        // if any of them is null, it means something is wrong, so reset all of them.
        ArrayList keyValueList = (ArrayList)keyValuesPageUI.get("keyValueList");
        ArrayList keyValueTargetNameList = (ArrayList)keyValuesPageUI.get("keyValueTargetNameList");
        ArrayList[] keyPartValueLists = (ArrayList[])keyValuesPageUI.get("keyPartValueLists");

        // Any missing list, or a forced refresh, rebuilds all three lists together so their
        // positions stay aligned row by row.
        if(keyValueList == null || keyPartValueLists == null || keyValueTargetNameList == null || refreshData)
        {
            // reset and refresh data
            AllKeysBaseDB databean  = null;
            keyValueList         = new ArrayList();
            keyValueTargetNameList = new ArrayList();
            // One list per composite key part position, each meant to hold one entry per fetched
            // row.
            keyPartValueLists    = new ArrayList[MAX_COMPOSITE_KEYS];
            for(int i = 0; i < MAX_COMPOSITE_KEYS; i++)
            {
               keyPartValueLists[i] = new ArrayList();
            }
            Exception ex            = null;
            ResultSet result1       = null;
            ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(m_context,ConnectionService.class.getName());
            String keyPartValues = null;

            // The user's search text is converted to a database pattern, and null results become
            // "%"; the same is done for each key part search name.
            String searchTargetName = SearchUtil.getDBSearchPattern(m_searchTargetName);
            if(searchTargetName == null)
            {
                searchTargetName = "%";
            }
            String[] searchNames = new String[m_searchName.length];
            for(int i=0; i<searchNames.length; i++)
            {
                searchNames[i] = SearchUtil.getDBSearchPattern(m_searchName[i]); // converts the user's search text to a database search pattern
                if(searchNames[i] == null)
                {
                    searchNames[i] = "%";
                }
            }

            if (m_log.isDebugEnabled()) m_log.debug("searchTargetName=" + searchTargetName );
            if (m_log.isDebugEnabled()) 
            {
                for(int i=0; i<searchNames.length; i++)
                {
                    m_log.debug("searchName[" + i + "]=" + searchNames[i] );
                }
            }

            try
            {
               // The databean is built for the target type, metric and column with the page's data
               // mode; a null result ends the pass with no fields set.
               databean = (AllKeysBaseDB)AllKeysBaseDB.construct( m_context,
                       m_request,
                       "database",
                       m_targetType,
                       m_metricName,
                       m_metricColumn,
                       8,
                       DatabeanBase.getMode(m_context));
               if(databean == null)
               {
                   if (m_log.isDebugEnabled()) m_log.error("Databean not created!");
                   return;
               }
               // Either the single page target, or the targets chosen in the cached rule, or "%"
               // for all.
               String[] targetNamesArray = getTargetNames();
               databean.init( m_context,
                       m_request,
                       targetNamesArray,
                       m_targetType,
                       m_metricName,
                       m_metricColumn,
                       searchNames,
                       searchTargetName);
               // Results are read through the composite key cursor, one call to next per row.
               databean.populate();
               AllKeysBaseDB.CompKeyData keyData = databean.getCompKeyData();
               // Rows are unique by key value plus target name, so "sda" on host1 and on host2
               // gives two entries, "sda|host1" and "sda|host2", while a repeat of "sda|host1" is
               // skipped.
               HashSet set = new HashSet();
               while(keyData.next())
               {
                  String key_value = keyData.getKeyValue();
                  String tName = keyData.getTargetName();
                  String[] compKey = keyData.getCompKey();

                  // Rows with a null key value are ignored completely.
                  if(key_value != null )
                  {
                      if(set.contains(key_value+SEP+tName)==false)
                      {
                          set.add(key_value+SEP+tName);
                          // The row that pushes the distinct count past the limit is not added and
                          // the loop stops, so the lists keep exactly MAX_ROW_LIMIT rows; they are
                          // still cached because no exception occurred.
                          if(set.size() > NotifRuleAddJobs.MAX_ROW_LIMIT)
                          {
                             m_maxRowExceeded = true;
                             ResourceBundle srb  = NLSUtil.getBundle(SDKUIMsg.class.getName(), m_request);
                             m_maxRowExceededMsg = MessageFormat.format(srb.getString("ROW_LIMIT_MSG_FIXED"), ""+NotifRuleAddJobs.MAX_ROW_LIMIT);
                             break;
                          }

                          keyValueList.add(key_value);
                          keyValueTargetNameList.add(tName);
        
                          // Null part values are stored as "", so every part list gains one
                          // non-null entry for each row that has a composite key array.
                          if(compKey != null)
                          {
                             for(int i = 0; i < MAX_COMPOSITE_KEYS; i++)
                             {
                                String partialKeyValue = compKey[i] ;
                                if (m_log.isDebugEnabled()) m_log.debug("  partialKeyValue " + i + "=" + partialKeyValue);
                                if (partialKeyValue == null) // set to empty string
                                {
                                  partialKeyValue = "";           
                                }
                                keyPartValueLists[i].add(partialKeyValue);
                             }
                          }
                      }  
                  }
               }
            }
            catch(Exception e)
            {
               // The exception is only recorded here; the finally block closes the databean before
               // the error is turned into "errNode".
               m_log.error(e.getMessage(), e);
               ex = e;
            }
            finally
            {
               if(databean != null)
               {
                  databean.close();
               }
            }
            // Returning before the lists are stored leaves the cached state without
            // "keyValueList", so the next pass queries again.
            if(ex != null)
            {
               m_nodeValue = "errNode";
               m_errMsg    = ex.toString();
               return;
            }
            keyValuesPageUI.put("keyValueList", keyValueList);
            keyValuesPageUI.put("keyValueTargetNameList", keyValueTargetNameList);
            keyValuesPageUI.put("keyPartValueLists", keyPartValueLists);
        } // end of if refresh data

        // from 'cacheData' we know the keycolum and the numKeyColumns and keyColumnLabels
        HashMap keyColumnMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
        String keyColumn = (keyColumnMap == null) ? null : (String)keyColumnMap.get(m_targetType+"|"+m_metricName+"|"+m_metricColumn);
        StringTokenizer tokens = (keyColumn == null) ? null : new StringTokenizer(keyColumn, MGMT_METRICS_KEY_COLUMN_SEP);
        int numKeyPartColumns = 0;
        while (tokens!=null && tokens.hasMoreTokens()) 
        {  
           tokens.nextToken();
           numKeyPartColumns++;
        }
        
        // One key column is treated like no composite key, so rows use the plain key value as
        // their index.
        if(numKeyPartColumns == 1) // a single key column is treated as a non-composite key
        {
           numKeyPartColumns = 0;
        }
        if (m_log.isDebugEnabled()) m_log.debug("numKeyPartColumns=" + numKeyPartColumns);

        String allKeyValues = null;
        String allMatchedKeyValues = null;
        Vector selectedValues = new Vector();
        // The label count, not numKeyPartColumns, sets how many key columns are displayed and how
        // many part values are joined per row.
        String[] tableColLabels = getKeyColumnLabels(numKeyPartColumns);
        String[] tableColNames = new String[tableColLabels.length];
        // if it is from advancedSettingsTable page preselected keys, need to subtract 1 from tableColLabels2 to remove TypeLabel
        String[] tableColLabels2 = null;
        String[] tableColNames2 = null;
        // The second name and label arrays are for displayed columns; outside advanced settings
        // they get one extra slot for the target column, for example two key labels give names
        // "keyCol0", "keyCol1", "tName".
        if(TRUE_STRING.equals(fromAdvancedSettings))
        {
            tableColLabels2 = new String[tableColLabels.length];
            tableColNames2 = new String[tableColLabels.length];
        }
        else
        {
            tableColLabels2 = new String[tableColLabels.length+1];
            tableColNames2 = new String[tableColLabels.length+1];
        }

        // Key columns are bound to row fields "keyCol0", "keyCol1" and so on, in label order.
        for(int i=0; i<tableColNames.length; i++)
        {
           tableColNames[i] = "keyCol"+i;
           tableColNames2[i] = tableColNames[i];
           tableColLabels2[i] = tableColLabels[i];
        }
        // The target column is labelled with the localized target type name.
        if(!TRUE_STRING.equals(fromAdvancedSettings)) {
           tableColNames2[tableColNames2.length-1] = "tName";
           tableColLabels2[tableColLabels2.length-1] = TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, m_targetType);
        }

        // create keyValuesWithSelection which is 'selected indexes', if it is null
        ArrayList keyValuesWithSelection = (ArrayList) keyValuesPageUI.get("keyValuesWithSelection");
        if(keyValuesWithSelection == null)
        {
           // means it is the initial visit to this Details page, populate keyValuesWithSelection from userInputMap
           keyValuesWithSelection = new ArrayList();
           keyValuesPageUI.put("keyValuesWithSelection", keyValuesWithSelection);
           String selectedKeyValues = null; // keep commas
           HashMap addMetricsPageUI = (HashMap)cacheData.get("addMetricsPageUI");
           // The add-metrics configuration is looked up by "type|metric|column"; the edit-metrics
           // configuration is used only when no add-metrics state exists, and then only for the
           // first metric being edited.
           if(addMetricsPageUI != null)
           {
              // get it from addMetricsPageUI
              HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");
              if(userInputMap != null)
              {
                 HashMap metricConfig = (HashMap)userInputMap.get(m_targetType+"|"+metricNameColumn);
                 if(metricConfig != null)
                 {
                    selectedKeyValues = (String)metricConfig.get("METRIC_KEY_VALUES_FIELD"); // keep commas
                 }
              }
           }
           else
           {
              HashMap editMetricsPageUI = (HashMap) cacheData.get("editMetricsPageUI");
              if(editMetricsPageUI != null)
              {
                 // get it from editMetricsPageUI, but only get the first one from the list
                 ArrayList selection = (ArrayList)editMetricsPageUI.get("metricsToEdit");
                 if(selection != null && selection.size() > 0)
                 {
                    String metricNameColumnKeyVal = (String) selection.get(0);
                    HashMap userInputMap = (HashMap)editMetricsPageUI.get("userInputMap");
                    if(userInputMap != null)
                    {
                       HashMap userInput = (HashMap)userInputMap.get(m_targetType+"|"+metricNameColumnKeyVal);
                       if(userInput != null)
                       {
                          selectedKeyValues = (String)userInput.get("METRIC_KEY_VALUES_FIELD"); // keep commas
                       }
                    }
                 }
              }
           }

           // The saved field holds comma-separated index values, so each piece is compared with
           // row indexes exactly as stored.
           if(selectedKeyValues != null)
           {
              String[] selectedKeyValuesArray = NotifRulesPref.convertStringToStringArray(selectedKeyValues, KEY_VALUE_SEP, true);
              for(int i=0; i<selectedKeyValuesArray.length; i++)
              {
                 keyValuesWithSelection.add(selectedKeyValuesArray[i]);
              }
           }
        }

        // convert keyValueList and keyPartValueLists to DictionaryData Array
        if(numKeyPartColumns == 0) // for the case of non-composite keys (old compatible case)
        {
            for(int i = 0; i < keyValueList.size(); i++)
            {
                String value = (String)keyValueList.get(i);
                String tName = (String)keyValueTargetNameList.get(i);
                if(allKeyValues == null)
                {
                    allKeyValues = value;
                }
                else
                {
                    allKeyValues = allKeyValues + KEY_VALUE_SEP + value;
                }

                if(allMatchedKeyValues == null)
                {
                    allMatchedKeyValues = value;
                }
                else
                {
                    allMatchedKeyValues += KEY_VALUE_SEP + value;
                }
                DictionaryData oneRow = new DictionaryData(); 
                oneRow.put(tableColNames[0], value);
                oneRow.put("index", value);
                oneRow.put("tName", tName);
                // Only selected rows get a "selected" entry; the selection bean reads that
                // binding.
                if(keyValuesWithSelection.contains(value))
                {
                   oneRow.put("selected", new Boolean(true));
                }
                selectedValues.addElement(oneRow);
            } 
        } 
        else
        {   
            // for the case of new key columns with composite key columns
            for(int i = 0; i < keyValueList.size(); i++)
            {
                String tName = (String)keyValueTargetNameList.get(i);
                DictionaryData oneRow = new DictionaryData();
                boolean keyPartValueMatched = true;
                String kpvs = null; // key part values
                for(int j=0; j<tableColNames.length; j++)
                {   
                   // Part values were stored as "" instead of null, so the string calls below get
                   // a non-null value.
                   String partValue = (String) keyPartValueLists[j].get(i);
                   // for display, we still put them on the table regardless of if human eyes can think they are blank columns
                   oneRow.put(tableColNames[j], partValue);
                   if(kpvs == null)
                   {
                      kpvs = partValue;
                   }
                   else
                   {
                      kpvs = kpvs + COMP_KEY_PART_VALUE_SEP + partValue;
                   }
                   if(!partValue.toUpperCase().startsWith(m_searchName[j].toUpperCase()))
                   {
                      keyPartValueMatched = false;
                   }
                }

                if(allKeyValues == null)
                {
                    allKeyValues = kpvs;
                }
                else
                {
                    allKeyValues += KEY_VALUE_SEP + kpvs;
                }

                if(allMatchedKeyValues == null)
                {
                    allMatchedKeyValues = kpvs;
                }
                else
                {
                    allMatchedKeyValues += KEY_VALUE_SEP + kpvs;
                }

                oneRow.put("index", kpvs);
                oneRow.put("tName", tName);

                // Selection matches only when the saved value has the same parts in the same order
                // joined by ";".
                if(keyValuesWithSelection.contains(kpvs))
                {
                   oneRow.put("selected", new Boolean(true));
                }
                selectedValues.addElement(oneRow);
            }
        }
        m_allKeyValues = allKeyValues;
        m_allMatchedKeyValues = allMatchedKeyValues;

        // create the data for the Table
        dataList = new GenDataObjectList();

        int count = selectedValues.size();
        if (m_log.isDebugEnabled()) m_log.debug("count=" + count);
        if (m_log.isDebugEnabled()) m_log.debug("tableColNames=" + tableColNames);
        if (m_log.isDebugEnabled()) m_log.debug("tableColLabels=" + tableColLabels);
        if (m_log.isDebugEnabled()) m_log.debug("tableColNames2=" + tableColNames2);
        if (m_log.isDebugEnabled()) m_log.debug("tableColLabels2=" + tableColLabels2);
        // Rows are added in fetch order; sorting happens later on the data list.
        for(int i=0; i<count; i++)
        {
            dataList.addItem((DictionaryData)selectedValues.elementAt(i));
        }

        // One column description per displayed column, each sorting by the row field with the
        // matching name, so column index i refers to tableColNames2[i].
        ColumnInfo[] columnInfoArray = new ColumnInfo[tableColLabels2.length];
        for(int i=0; i<columnInfoArray.length; i++)
        {
           columnInfoArray[i] = new ColumnInfo(tableColLabels2[i], new NamedStringComparator(tableColNames2[i]), true);
        }
        dataList.setColumnInfo(columnInfoArray);

        // handle events from table
        String event = m_request.getParameter("event");
        String strValue = m_request.getParameter("value");
        String sortState = m_request.getParameter("state");

        if (m_log.isDebugEnabled()) m_log.debug("strValue=" + strValue);
        if (m_log.isDebugEnabled()) m_log.debug("sortState=" + sortState);
        if (m_log.isDebugEnabled()) m_log.debug("event=" + event);


        // Column 0 is the default sort, replaced by the cached column when one was saved.
        int sortColIndex = 0; // Which the table is currently sorted on.
        Integer cachedSortColIndex = (Integer)keyValuesPageUI.get("sortColIndex");
        if(cachedSortColIndex != null)
        {
           sortColIndex = cachedSortColIndex.intValue();   // user mulitple column sort info saved in 'cacheData'
        }

        int gotoStart = 1;
        int intValue = 0;
        boolean showAll = false;
        // "all" turns on show-all and uses 1 as the value; other non-empty text is parsed as an
        // int, and a non-numeric value throws NumberFormatException out of this method.
        if ("all".equals(strValue))
        {
            intValue = 1;
            showAll = true;
        }
        else if( (strValue != null) && (strValue.length() > 0) )
        {
            intValue = Integer.parseInt(strValue);
        }
        boolean ascending = true;

        Boolean cachedAscending = (Boolean)keyValuesPageUI.get("sortAscending");
        if(cachedAscending != null)
        {
           ascending = cachedAscending.booleanValue();
        }

        // The posted state is the column's current direction, so it is inverted: "ascending" gives
        // a descending sort, and any other non-empty value gives ascending.
        if( (sortState != null) && (sortState.length() > 0) )
        {
           ascending = !("ascending".equals(sortState));
        }

        // A goto event moves the first row shown; a sort event changes the column and keeps a
        // previously cached show-all, so sorting does not return to paging. With no event the
        // table starts at row 1.
        if ("goto".equals(event))
        {
           gotoStart = intValue;
        }
        else if ("sort".equals(event))
        {
           sortColIndex = intValue;

           Boolean cachedShowAll = (Boolean)keyValuesPageUI.get("showAll");
           if(cachedShowAll != null && cachedShowAll.booleanValue()==true)
           {
              showAll = true;
           }
        }

        // Sorting first means the saved column, direction and show-all flag describe exactly what
        // this request displays.
        dataList.sort(sortColIndex, ascending);

        // save user multiple column sort info to 'cacheData'
        keyValuesPageUI.put("sortColIndex",   new Integer(sortColIndex));
        keyValuesPageUI.put("sortAscending",  new Boolean(ascending));
        keyValuesPageUI.put("showAll",        new Boolean(showAll));

        m_resultTable = new TableBean("resultTable", dataList);

        // Either every row on one page or blocks of TABLE_BLOCK_SIZE rows, starting at gotoStart,
        // which counts from 1.
        if(showAll)
        {
           dataList.setShowAll(true);
        }
        else
        {
           dataList.setBlockSize(TABLE_BLOCK_SIZE);
        }
        dataList.setMin(1);
        dataList.setStart(gotoStart);

        m_resultTable.setBlockSize(TABLE_BLOCK_SIZE);    // 25
        m_resultTable.setShowAll("yes");

        m_resultTable.setMinValue(1);
        // The range runs from 1 to the row count so the navigation covers every row.
        m_resultTable.setMaxValue(count);
        m_resultTable.setValue(gotoStart);
        m_resultTable.setFormSubmitted(true);

        m_resultTable.setSummary(crb.getString("RESULTS"));
        ResourceBundle mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), m_request);
        m_resultTable.setAlternateText(mntrBundle.getString("NO_DATA"));

        m_resultTable.setTableFormat(TableStyle.getRowBandingFormat());

        // Create header.
        SortableHeaderBean header = new SortableHeaderBean();
        header.setTextBinding(UIConstants.TEXT_ATTR.getAttributeName());
        header.setSortableBinding(UIConstants.SORTABLE_ATTR.getAttributeName());
        m_resultTable.setColumnHeaderStamp(header);

        // set column data to header
        m_resultTable.setColumnHeaderData( dataList.getColumnData() );


        // Both selection beans bind to the "selected" entry placed on preselected rows.
        if(m_singleSelect)
        {
          SingleSelectionBean selection = new SingleSelectionBean();
          selection.setSelectedBinding("selected");
          selection.setShortDesc(crb.getString("SELECT"));
          m_resultTable.setTableSelection(selection);
        }
        else
        {
          MultipleSelectionBean selection = new MultipleSelectionBean();
          selection.setSelectedBinding("selected");
          selection.setShortDesc(crb.getString("SELECT"));
          m_resultTable.setTableSelection(selection);
        }

        // One text child per displayed column, in the same order as the column descriptions,
        // followed by a form value that posts each row's index.
        for(int i=0; i<tableColNames2.length; i++)
        {
          StyledTextBean textBean = new StyledTextBean();
          textBean.setTextBinding(tableColNames2[i]);
          m_resultTable.addIndexedChild(textBean);
        }

        FormValueBean formValue = new FormValueBean("index");
        formValue.setValueBinding("index");
        m_resultTable.addIndexedChild(formValue);

        m_resultTable.setWidth("100%");

        // Construct the search field
        m_searchFields = new HashMap();
        ArrayList keyColFields = new ArrayList();
        for(int i=0; i<tableColLabels.length; i++)
        {
            HashMap oneRow = new HashMap();
            oneRow.put("fieldName", "searchName"+i);
            oneRow.put("fieldLabel", tableColLabels[i]);
            oneRow.put("searchValue", m_searchName[i]);
            keyColFields.add(oneRow);
        }

        if(!TRUE_STRING.equals(fromAdvancedSettings)) {
           HashMap oneRow = new HashMap();
           oneRow.put("fieldName", "searchTargetName");
           oneRow.put("fieldLabel", TargetMetricUtil.getLocalizedTargetTypeLabel(m_request, m_targetType));
           oneRow.put("searchValue", m_searchTargetName);
           keyColFields.add(oneRow);
        }
 
        m_searchFields.put("keyCols", keyColFields);

        // Labels are joined with ";", for example "Mount Point;Device", and put into the localized
        // "search and select" header.
        String keyLabelInHeader = tableColLabels[0];
        for(int i=1; i<tableColLabels.length; i++)
        {
           keyLabelInHeader = keyLabelInHeader + COMP_KEY_PART_VALUE_SEP + tableColLabels[i];
        }

        Object[] args = {keyLabelInHeader};
        m_pageHeader = MessageFormat.format(m_notifRB.getString("SEARCH_AND_SELECT_INDEXES"), args);

        // Marks success only after the table, search fields and header are all set.
        m_nodeValue = "okNode";
        if (m_log.isDebugEnabled()) m_log.debug("SelectKeyValues:getKeyValuesData: OUT");
        return;
    } // end of getKeyValuesData

    /**
     * get Result Table
     * @return TableBean
     */
    public TableBean getResultTable()
    {
        // Builds the table on first call; a null result means no data databean could be created.
        if(m_resultTable == null)
        {
            getKeyValuesData();
        }
        return m_resultTable;
    }
    /**
     * Returns the target names to query: the page target when it is non-blank, otherwise names
     * from the cached rule. Names come from the cache only when GENERAL_ALL is "individual" and
     * the type has a selected target list; each entry "name|type" is split at its first "|", for
     * example "db1|oracle_database" gives "db1", and only entries with this page's type are kept.
     * All other cases, including no matching entries, return {"%"}.
     */
    private String[] getTargetNames()
    {
        if(m_targetName != null && m_targetName.trim().length() > 0)
        {
           String[] targetNamesArray = new String[1];
           targetNamesArray[0] = m_targetName;
           return targetNamesArray;
        }
        else
        {
           Object cache = getCachedObject(NOTIF_RULE_CACHE_NAME);
           if (cache == null)
           {
               String[] targetNamesArray = new String[1];
               targetNamesArray[0] = "%";
               return targetNamesArray;
           }
           else if (cache instanceof HashMap)
           {
               HashMap cacheData = (HashMap)cache;
               String targetAll = null;
               ArrayList selectedTargetList = null;

               targetAll = (String)cacheData.get("GENERAL_ALL");
               if ((targetAll != null) && (targetAll.equals("individual")))
               {
                   HashMap typeSelectedTargetsMap= (HashMap)cacheData.get("TYPE_SELECTED_TARGETS_MAP");
                   if (typeSelectedTargetsMap != null)
                   {
                       selectedTargetList = (ArrayList)typeSelectedTargetsMap.get(m_targetType);
                   }
               }

               if(selectedTargetList != null)
               {
                  ArrayList targetNames = new ArrayList();
                  for(int i=0; i<selectedTargetList.size(); i++)
                  {
                     String targetNameType = (String) selectedTargetList.get(i);
                     int sep = targetNameType.indexOf(SEP);
                     String tName = targetNameType.substring(0, sep);
                     String tType = targetNameType.substring(sep+1);
                     if(m_targetType.equals(tType))
                     {
                        targetNames.add(tName);
                     }    
                  }
                  if(targetNames.size() == 0)
                  {
                     String[] targetNamesArray = new String[1];
                     targetNamesArray[0] = "%";
                     return targetNamesArray;
                  }
                  else
                  {
                     String[] targetNamesArray = new String[targetNames.size()];
                     targetNames.toArray(targetNamesArray);
                     return targetNamesArray;
                  }
              }
              else
              {
                 String[] targetNamesArray = new String[1];
                 targetNamesArray[0] = "%";
                 return targetNamesArray;
              }
           }
           else
           {
              String[] targetNamesArray = new String[1];
              targetNamesArray[0] = "%";
              return targetNamesArray;
           }
        }    
    }

    /**
     * Returns the labels for the key columns. With no cache it gives generic labels, "Key Column"
     * for a non-composite key or "Composite Key Column 1".."n". With a cache, a non-blank label
     * stored for the whole key column string gives a single label; otherwise each ";"-separated
     * key column gets its label only when RENDERABLE_KEY_COLUMN_MAP marks it with 1, so the result
     * can hold fewer labels than key columns.
     */
    private String[] getKeyColumnLabels(int numKeyPartColumns)
    {
       Object cache = getCachedObject(NOTIF_RULE_CACHE_NAME);
       if (cache == null)
       {
          // general pre-selected keys for all key columns using the same label "Key Column" 
          if(numKeyPartColumns == 0)
          {
             String[] keyColLabelsArray = new String[1];
             keyColLabelsArray[0] = "Key Column";
             return keyColLabelsArray;
          }
          else
          {
             String[] keyColLabelsArray = new String[numKeyPartColumns];
             for(int i=0; i<numKeyPartColumns; i++)
             {
                keyColLabelsArray[i] = "Composite Key Column " + (i+1);
             }
             return keyColLabelsArray;
          }
       }
       else
       {
          HashMap metricLabelMap = null, keyColumnMap = null, renderableKeyColumnMap = null;
          if (cache instanceof HashMap)
          {
             HashMap cacheData = (HashMap)cache;
             metricLabelMap = (HashMap)cacheData.get("METRIC_LABEL_MAP");
             keyColumnMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
             renderableKeyColumnMap = (HashMap)cacheData.get("RENDERABLE_KEY_COLUMN_MAP");
          }

          // Maps are keyed by "type|metric|column"; the key column string found here is then used
          // as the column part of the next key.
          String item = m_targetType+"|"+m_metricName+"|"+m_metricColumn;
          String keyColumn = (String)keyColumnMap.get(item);

          String keyColItem = m_targetType+"|"+m_metricName+"|"+keyColumn;
          String keyColLabel = (String)metricLabelMap.get(keyColItem);
          if(m_log.isDebugEnabled()) m_log.debug("keyColLabel=" + keyColLabel);
          
          if(keyColLabel != null && keyColLabel.trim().length() > 0)
          {
             String[] keyColLabelsArray = new String[1];
             keyColLabelsArray[0] = keyColLabel;
             return keyColLabelsArray;
          }
          else
          {
             ArrayList colLabels = new ArrayList();
             StringTokenizer tokens = new StringTokenizer(keyColumn, MGMT_METRICS_KEY_COLUMN_SEP);

             while (tokens!=null && tokens.hasMoreTokens()) 
             {  
                String token = tokens.nextToken();
                // we use 'renderableKeyColumnMap' here to filter out the columns without label

                String typeMetricNameColumn = m_targetType+"|"+m_metricName+"|"+token;
                Integer isRenderable = (Integer) renderableKeyColumnMap.get(typeMetricNameColumn);
                if(isRenderable != null && isRenderable.intValue() == 1)
                {
                  // means the current key column token is eligible to be put as Composite Key column label
                  colLabels.add((String) metricLabelMap.get(typeMetricNameColumn));
                }
             }
             if (m_log.isDebugEnabled()) m_log.debug("colLabels=" + colLabels);
             String[] keyColLabelsArray = new String[colLabels.size()];
             for(int i=0; i<colLabels.size(); i++)
             {
                keyColLabelsArray[i] = (String)colLabels.get(i);
             }
             return keyColLabelsArray;
          }        
       } 
    }

    // get the cached data for a particular name
    protected Object getCachedObject(String cacheName)
    {
        CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(m_context, CacheManager.class.getName());
        return cacheMgr.getCachedObject(m_request.getSession(), cacheName);
    }
}
