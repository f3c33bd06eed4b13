/*
 * Builds the metrics table for the notification-rule editor from a per-session cache map called
 * "notifRuleCache", turning each selected metric entry of the current target type into one display
 * row. The getters, and getRulePageData, build the table the first time they need it. The build
 * reads the cache and adds any missing sub-maps to it, sets the validation messages when the
 * request flags a failed validation, and fills one row per metric with its label, index, severity
 * and notification-option texts. It then applies the request's paging and sort parameters and
 * stores the resulting view state back into the cache for the next request.
 */
package oracle.sysman.eml.pref;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;

import org.apache.log4j.Category;

public class NotifRuleMetrics extends NotifRule
{

    /**
     * Paged, sortable table model for the selected metrics. It stays null until getRuleMetricsData
     * runs through to the row-building step, and every getter checks it first.
     */
    private GenDataObjectList m_selectedMetrics = null;
    
    /**
     * log4j logger, shared by the instance code and the static getKeyColumnLabels helper.
     */
    private static final Category m_log = Category.getInstance(NotifRuleMetrics.class);
    
    //=========================================================================
    // Constructor.
    //=========================================================================

    public NotifRuleMetrics(PageInfo pageInfo)
    {
        // All request, session, cache and resource-bundle fields used below (m_request, m_context,
        // m_notifRB, m_nodeValue and others) are inherited through this constructor.
        super(pageInfo);
    }

    public GenDataObjectList getSelectedMetrics()
    {
        if (m_selectedMetrics == null)
            getRuleMetricsData();
        return m_selectedMetrics;
    }

    public DataObjectList getColumnHeader()
    {
        if(m_selectedMetrics == null)
            getRuleMetricsData();    
        return m_selectedMetrics.getColumnData();
    }

    public int getValue() {
        if (m_selectedMetrics == null)
            getRuleMetricsData();    
        // The model keeps a zero-based start index, set below from gotoStart - 1. A table showing
        // rows from the 11th onward has start 10, so this method reports 11.
        return m_selectedMetrics.getStart()+1;  // +1 to account for 1-based range.
    }
    
    public int getMaxValue() {
        if (m_selectedMetrics == null)
            getRuleMetricsData();    
        return m_selectedMetrics.getMax(); 
    }


    //=========================================================================
    // Get the page index.
    //=========================================================================
    protected int getPageIndex()
    {
        // Reports this page's fixed index, 2, to callers.
        return 2;
    }
    

    //=========================================================================
    // Get the page data.
    //=========================================================================
    protected void getRulePageData()
    {
        getRuleMetricsData();
    }

    //=========================================================================
    // Get the metrics data.
    //=========================================================================
    private void getRuleMetricsData()
    {
        // Once m_nodeValue holds "okNode" or "errNode", later calls return at once, so the table
        // is built at most once while that field stays set.
        if (m_nodeValue != null)
            return;
            
        // Retrieve cached info.
        HashMap cacheData = (HashMap) getCachedObject(m_context, 
                                                      m_request.getSession(), 
                                                      "notifRuleCache");

        if (m_log.isDebugEnabled())
            m_log.debug("cacheData=" + cacheData);
                                
        if (cacheData == null)
        {
            // When the cache map is gone, the page is flagged as lost and routed to the error
            // node, and no table model is built.
            m_cacheLost = true;
            m_nodeValue = "errNode";
            return;            
        }

        String targetType = (String)cacheData.get("GENERAL_TYPE");

        // check if the metrics are supported on this target type
        ArrayList metricTargetTypeList = 
            (ArrayList)cacheData.get("METRIC_TARGET_TYPE_LIST");
        // A null METRIC_TARGET_TYPE_LIST skips this check entirely. Only a list that exists and
        // lacks the target type hides the details and formats a message with that type's display
        // name.
        if ((metricTargetTypeList != null) && (!metricTargetTypeList.contains(targetType))) {
            m_showDetails = false;
            HashMap targetTypeNameMap = 
                (HashMap)cacheData.get("TARGET_TYPE_NAME_MAP");
            Object[] args = {(String) targetTypeNameMap.get(targetType)};
            m_noDetailsMsg = MessageFormat.format(m_notifRB.getString("NO_METRICS_FOR_TARGET_TYPE"), args);
        }

        if (m_log.isDebugEnabled())
            m_log.debug("m_showDetails=" + m_showDetails);
        
        // Check to see if we are here to display a validation error message.
        if (Boolean.TRUE.equals(m_request.getAttribute("validationFailed"))) {
            // Each message is a three-string array: a section title, the text, and an empty third
            // entry. m_msgType ends up as the value set by the last matching check, so
            // "noMetricsSelected" turns an earlier "information" into "error".
            m_valErrMsg = new ArrayList();
            
            if (Boolean.TRUE.equals(m_request.getAttribute("noMetricsAvailable"))) {
                m_msgType = "information";
                String[] error = { m_notifRB.getString("METRICS"), 
                                   m_notifRB.getString("NO_METRICS_AVAILABLE"), 
                                   "" };
                m_valErrMsg.add(error);
            }

            if (Boolean.TRUE.equals(m_request.getAttribute("allMetricsAdded"))) {
                m_msgType = "information";
                String[] error = { m_notifRB.getString("METRICS"), 
                                   m_notifRB.getString("ALL_METRICS_ADDED"), 
                                   "" };
                m_valErrMsg.add(error);
            }
            
            if (Boolean.TRUE.equals(m_request.getAttribute("noMetricsSelected")))
            {
                m_msgType = "error";
                String[] error = { m_notifRB.getString("METRICS"), 
                                   m_notifRB.getString("METRICS_EMPTY_ERR"), 
                                   "" };
                m_valErrMsg.add(error);
            }

            checkCommonErrors();
        }

        //The local metrics on notification rules
        String cachedValueForTargetType = "TYPE_SELECTED_METRICS_MAP";
        HashMap typeSelectedMetricsMap = (HashMap) cacheData.get(cachedValueForTargetType);
        // Missing sub-maps are created and stored into cacheData itself, so later reads of this
        // map in the same cache find and share them.
        if (typeSelectedMetricsMap == null) {
            typeSelectedMetricsMap = new HashMap();            
            
            cacheData.put(cachedValueForTargetType, typeSelectedMetricsMap);
        }

        //The metrics that should be displayed in UI 
        ArrayList selectedMetrics = (ArrayList) typeSelectedMetricsMap.get(targetType);
        // A target type that has no list yet gets an empty one. The loop below then adds no rows,
        // and the table is empty.
        if (selectedMetrics == null) {
            selectedMetrics = new ArrayList();
            
            typeSelectedMetricsMap.put(targetType, selectedMetrics);
        }

        m_selectedMetrics = new GenDataObjectList(true, TABLE_BLOCK_SIZE);
        
        //The metric labels
        HashMap metricLabelMap = (HashMap) cacheData.get("METRIC_LABEL_MAP");
       
        //The list of key columns for a metric
        HashMap metricKeyColMap = (HashMap) cacheData.get("METRIC_KEY_COLUMN_MAP");
        
        //The list of renderable key columns for a metric
        HashMap renderableKeyColMap = (HashMap) cacheData.get("RENDERABLE_KEY_COLUMN_MAP");
 
        //The config of the metric 
        HashMap metricSelectedObjectsMap = (HashMap) cacheData.get("METRIC_SELECTED_OBJECTS_MAP");
        if (metricSelectedObjectsMap == null) {
            metricSelectedObjectsMap = new HashMap();

            cacheData.put("METRIC_SELECTED_OBJECTS_MAP", metricSelectedObjectsMap);
        }

        //Get the holder for the checkmarks and sort columns
        HashMap metricsPageUI  = (HashMap)cacheData.get("metricsPageUI");
        if( metricsPageUI == null )
        {
            metricsPageUI = new HashMap();
            cacheData.put("metricsPageUI",metricsPageUI);
        }
        // Get the holder for select Box values only
        ArrayList metricsWithSelection = (ArrayList) metricsPageUI.get("metricsWithSelection");
        if( metricsWithSelection == null )
        {
            metricsWithSelection = new ArrayList();
            metricsPageUI.put("metricsWithSelection", metricsWithSelection);
        }

        // Each entry must contain at least one "|". For example, "Load|cpuUtil|host1" gives
        // metricName "Load", metricColumn "cpuUtil" and metricNameColumn "Load|cpuUtil".
        // "Load|cpuUtil" gives the same two parts, because a missing second "|" keeps the whole
        // remainder as the column.
        for (int i = 0; i < selectedMetrics.size(); i++) {
            String metricNameColumnKeyVal = (String) selectedMetrics.get(i);
            int sep = metricNameColumnKeyVal.indexOf("|");
            String metricName = metricNameColumnKeyVal.substring(0, sep);
            String metricColumnKeyValues = metricNameColumnKeyVal.substring(sep+1);
            sep = metricColumnKeyValues.indexOf("|");
            String metricColumn = metricColumnKeyValues;
            if (sep != -1) {
                metricColumn = metricColumnKeyValues.substring(0, sep);
            }
            String metricNameColumn = metricName + "|" + metricColumn;

            // Per-metric settings are keyed by target type plus the full entry string, so the same
            // metric column with different key values keeps separate settings. A missing settings
            // map is created empty, and every checkbox then reads as unset.
            HashMap metricConfig = (HashMap) metricSelectedObjectsMap.get(targetType + "|" + metricNameColumnKeyVal);
            if (metricConfig == null) {
                metricConfig = new HashMap();

                metricSelectedObjectsMap.put(targetType + "|" + metricNameColumnKeyVal, metricConfig);
            }
            
            DictionaryData oneRow = new DictionaryData();
            oneRow.put("label", metricLabelMap.get(targetType + "|" + metricNameColumn));
            oneRow.put("value",metricNameColumn);
            if( metricsWithSelection.contains(metricNameColumnKeyVal))
            {
                oneRow.put("selected", Boolean.TRUE);
            }

            String keyValuesField = "n/a";
            String keyVal = "";
            // The key-column lookup uses "targetType|metricName|metricColumn". An entry that is
            // missing or blank marks the row as having no key column, so keyValuesField stays
            // "n/a" and keyVal stays empty.
            String keyCol = (String) metricKeyColMap.get(targetType+"|"+metricNameColumn);

            if (m_log.isDebugEnabled())
                m_log.debug("key col for " + metricNameColumn + " = " + keyCol);

            if (keyCol != null && keyCol.trim().length() != 0) {
                oneRow.put("hasKeyColumn", Boolean.TRUE);
                oneRow.put("noKeyColumn", Boolean.FALSE);
                String choiceValue = (String) metricConfig.get("METRIC_KEY_VALUES_CHOICE");
                // Under the "select" choice, the stored key-values text is shown and is also
                // placed in keyVal. Any other choice, including none, means all indexes, keyVal
                // stays empty, and the index text comes from the key column labels.
                if (choiceValue != null && choiceValue.equals("select")) {
                    oneRow.put("allSelected", Boolean.FALSE);
                    oneRow.put("selectSelected", Boolean.TRUE);
                    keyValuesField = (String) metricConfig.get("METRIC_KEY_VALUES_FIELD");
                    keyVal = keyValuesField;
                }
                else {
                    oneRow.put("allSelected", Boolean.TRUE);
                    oneRow.put("selectSelected", Boolean.FALSE);

                    //Get the key column label. There could be more than one column which are renderable
			        //separated by ;
			        String[] keyColLabels = getKeyColumnLabels(metricLabelMap, metricKeyColMap, renderableKeyColMap, targetType, metricName, metricColumn);
		    
                    // A null result, an empty array (no renderable key column) or a null first
                    // label (no label entry for the column) all fall back to the generic
                    // all-objects text.
                    if ((keyColLabels == null) || (keyColLabels.length == 0) || (keyColLabels[0] == null)) {
                        keyValuesField = m_notifRB.getString("ALL_OBJECTS");
                    }
                    else {
                       // Labels are joined with ";". For example, "Disk" and "Mount" become
                       // "Disk;Mount", which is then placed into the ALL_METRIC_INDEXES pattern as
                       // argument {0}.
                       String label = keyColLabels[0];
		               for (int j = 1; j < keyColLabels.length; j++)
		               {
			               label = label + ";" + keyColLabels[j];
		               }
		               
                       // Fall back to the generic text when there is no label
                       if(label == null)
                       {
			               keyValuesField = m_notifRB.getString("ALL_OBJECTS");
                       }
		               else
                       {
                           Object[] args = {label};
                           keyValuesField = MessageFormat.format(m_notifRB.getString("ALL_METRIC_INDEXES"), args);
                       }
                    }
                }
            }
            else {
                oneRow.put("hasKeyColumn", Boolean.FALSE);
                oneRow.put("noKeyColumn", Boolean.TRUE);
            }
            
            oneRow.put("textNA", "n/a");
            // A "select" choice whose stored field is missing yields null here, which is shown as
            // an empty string.
            if (keyValuesField == null)
                keyValuesField = "";
            oneRow.put("keyValuesField", keyValuesField);
            oneRow.put("keyVal", keyVal);


            String severityState = null;
            // Checkbox entries 0 to 2 make up the severity column, 3 and 4 the on-critical column,
            // and 5 and 6 the on-warning column. Only the exact string "true" counts as checked.
            // If entries 0 and 2 are checked, the text is message 0, then ", ", then message 2.
            for (int j = 0; j < 3; j++) {
                String checkBoxValue = (String) metricConfig.get(s_metricCheckBoxCacheID[j]);
                if (checkBoxValue != null && checkBoxValue.equals("true")) {
                    if (severityState == null)
                        severityState = m_notifRB.getString(s_metricCheckBoxMsgID[j]);
                    else
                        severityState += (", " + m_notifRB.getString(s_metricCheckBoxMsgID[j]));
                }
            }
          
            if (severityState == null) 
                severityState = "";

            oneRow.put("severity", severityState);

            String onCritical = null;
            for (int j = 3; j < 5; j++) {
                String checkBoxValue = (String) metricConfig.get(s_metricCheckBoxCacheID[j]);
                if (checkBoxValue != null && checkBoxValue.equals("true")) {
                    if (onCritical == null)
                        onCritical = m_notifRB.getString(s_metricCheckBoxMsgID[j]);
                    else
                        onCritical += (", " + m_notifRB.getString(s_metricCheckBoxMsgID[j]));
                }
            }
         
            if (onCritical == null) 
                onCritical = "";

            oneRow.put("onCritical", onCritical);
          
            String onWarning = null;
            for (int j = 5; j < 7; j++) {
                String checkBoxValue = (String) metricConfig.get(s_metricCheckBoxCacheID[j]);
                if (checkBoxValue != null && checkBoxValue.equals("true")) {
                    if (onWarning == null)
                        onWarning = m_notifRB.getString(s_metricCheckBoxMsgID[j]);
                    else
                        onWarning += (", " + m_notifRB.getString(s_metricCheckBoxMsgID[j]));
                }
            }
          
            if (onWarning == null) 
                onWarning = "";

            oneRow.put("onWarning", onWarning);

            m_selectedMetrics.addItem(oneRow);
        }

        // Set up the table column info.
        ColumnInfo[] columnInfoArray = new ColumnInfo[]
        {
            new ColumnInfo(m_notifRB.getString("METRIC"),       new NamedStringComparator("label")    ,true),
            new ColumnInfo(m_notifRB.getString("INDEXES"),      new NamedStringComparator("keyValuesField")   ,true),
            new ColumnInfo(m_notifRB.getString("SEVERITY_STATES"),   new NamedStringComparator("severity")      ,true),
            new ColumnInfo(m_notifRB.getString("ON_CRITICAL"),       new NamedStringComparator("onCritical")      ,true),
            new ColumnInfo(m_notifRB.getString("ON_WARNING"),    new NamedStringComparator("onWarning")      ,true)
        };
        // The column order sets the meaning of sortColIndex: 0 sorts on label, 1 on
        // keyValuesField, 2 on severity, 3 on onCritical and 4 on onWarning. Each comparator
        // compares the named string field of the rows.
        m_selectedMetrics.setColumnInfo(columnInfoArray);

        // Grab any table event parameters.
        String event    = m_request.getParameter("event");
        String strValue = m_request.getParameter("value");
        String sortState = m_request.getParameter("state");

        if (m_log.isDebugEnabled()) {
            m_log.debug("strValue=" + strValue);
            m_log.debug("sortState=" + sortState);
            m_log.debug("event=" + event);
        }

        // Preload the next state with the defaults.
        int sortColIndex = 0;
        Object innerObject;
        Object innerObject1;

        //Set up default parameters if needed
        innerObject = (Object)metricsPageUI.get("sortColIndex");
        if( innerObject != null )
            sortColIndex = ((Integer)innerObject).intValue();

        // Preload incoming state with defaults.
        int gotoStart = 1;
        int intValue = 0;
        boolean showAll = false;
        // The value "all" means show every row and counts as 1. Any other non-empty value must be
        // an integer, or Integer.parseInt throws NumberFormatException.
        if ("all".equals(strValue)) {
            intValue = 1;
            showAll = true;
        }
        else if (strValue != null && strValue.length() > 0) {
            intValue = Integer.parseInt(strValue);
        }
        boolean ascending = true;
        innerObject1 = (Object)metricsPageUI.get("sortAscending");
        if( innerObject1 != null )
            ascending = ((Boolean)innerObject1).booleanValue();

        // Set up incoming state ascending, descending.
        if (sortState != null && sortState.length() > 0) {
            // An incoming "ascending" state switches to descending order.
            ascending = !"ascending".equals(sortState);
        }

        // Handle goto event.
        if ("goto".equals(event)) 
            gotoStart = intValue;
        // Handle sort event.
        else if ("sort".equals(event)) {
            // Set up incoming state column.
            sortColIndex = intValue;
            // Keep a previously cached show-all state.
            innerObject = (Object) metricsPageUI.get ("showAll");
            if ( innerObject != null )
            {
                if (((Boolean) innerObject).booleanValue() == true)
                    showAll = true;
            } 
        }

        // Sort appropriately.
        m_selectedMetrics.sort(sortColIndex, ascending);
    
        // The row count is read after sorting, so the script loop below works on sorted positions.
        int size = m_selectedMetrics.getMax();

        int noRowsToEnable = 0;
    
        // If we're showing all, then set up to show all in the model.
        if (showAll) {
            m_selectedMetrics.setShowAll(true);
            noRowsToEnable = size;
        }
        // Otherwise, set up to use the block size.
        else {
            m_selectedMetrics.setBlockSize(TABLE_BLOCK_SIZE);
            noRowsToEnable = TABLE_BLOCK_SIZE;
        }
    
        // For however many rows we're going to display, set up their edit script.
        for (int k=0; k < noRowsToEnable; k++) {
            // Since #k is zero-based, then this value should be too.
            int dataIndex = k+gotoStart-1;

            // If we're getting too big, then quit.
            if (dataIndex >= size)
                break;

            DictionaryData oneRow = (DictionaryData)m_selectedMetrics.getItem(dataIndex);
           
            String editScript = "setRowID(" + k + "); submitForm('" +
                                       "ruleMetrics" + "'," + 1 +
                                       ",{" + "event" + ":'" + "editMetric"  + 
                                        "'}, false); return false;";
            
            oneRow.put("editScript", editScript); 
        }

        // The zero-based start is stored here, and getValue adds 1 back when reporting it.
        m_selectedMetrics.setStart(gotoStart - 1);

        //Save any state information which we gathered
        metricsPageUI.put("sortColIndex", new Integer(sortColIndex));
        metricsPageUI.put("sortAscending",new Boolean(ascending));
        metricsPageUI.put("showAll", new Boolean(showAll));
    
        // Signal that the node is OK.
        m_nodeValue = "okNode";
        
        if (m_log.isDebugEnabled())
            m_log.debug("m_selectedMetrics="+m_selectedMetrics);
    }

    /**
	 * Get the key column labels to display for a given metric
	 *
	 * @param metricLabelMap       Metric label map
	 * @param keyColumnMap         Metric key column map
	 * @param renderableKeyColMap  Renderable key column map
	 * @param targetType           Target type
	 * @param metricName           Metric name
	 * @param metricColumn         Metric column
	 * @return String[]            Key column labels to display for a metric
	 */
    protected static String[] getKeyColumnLabels(HashMap metricLabelMap,HashMap keyColumnMap, HashMap 
												 renderableKeyColMap, String targetType,String metricName,
												 String metricColumn)
	{
		// The first attempt looks up a label for the whole key-column string, built as
		// "targetType|metricName|metricColumn". A non-blank label is returned on its own as a
		// one-element array.
		String item = targetType + "|" + 
            metricName + "|" + metricColumn;
		String keyColumn = (String)keyColumnMap.get(item);

        String keyColItem = targetType + "|" + 
        					metricName + "|" + keyColumn;	
		String keyColLabel = (String)metricLabelMap.get(keyColItem);
		if (m_log.isDebugEnabled())
			m_log.debug("keyColLabel="+keyColLabel);
		if (keyColLabel != null && keyColLabel.trim().length() > 0)
		{
			String[] keyColLabelsArray = new String[1];
			keyColLabelsArray[0] = keyColLabel;				
			return keyColLabelsArray;
		}
        
		ArrayList colLabels = new ArrayList();
		
		//Tokenize the string using ";" to get individual key columns which may be renderable.
		StringTokenizer tokens = new StringTokenizer(keyColumn,";");
		while( (tokens != null) && (tokens.hasMoreTokens() == true))
		{
			String typeMetricNameColumn = targetType + "|" + 
				metricName + "|" + tokens.nextToken();
            Integer isRenderable = (Integer)renderableKeyColMap.get(typeMetricNameColumn);
		
            if(isRenderable != null && isRenderable.intValue() == 1)
            {
                colLabels.add((String)metricLabelMap.get(typeMetricNameColumn));
            }        	
		}

        if (m_log.isDebugEnabled()) {
            m_log.debug("colLabels=" + colLabels);
        }

		if(colLabels == null)
			return null;

		// The result can be an empty array when no part is renderable. The caller treats that, and
		// a null first label, as the all-objects case.
		String[] keyColLabelsArray = new String[colLabels.size()];
		for(int i=0;i<colLabels.size();i++)
		{
			keyColLabelsArray[i] = (String)colLabels.get(i);
		}             		
        return keyColLabelsArray;
    }
}
