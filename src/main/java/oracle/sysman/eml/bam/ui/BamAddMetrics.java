/*
 * Builds the table model for a page where a user picks metrics of one target type and sets
 * per-metric send flags and key-value choices. The state comes from a session cache map that is
 * changed in place. getAvailMetricsData reads that cache, merges in a dialog reply and any
 * validation errors, then builds an availability row plus one row per metric. On a "sort" event
 * held in the session, it also sorts the table, sets paging and saves that state back into the
 * cache. The public getters build the list lazily on first use, and getColumnHeader attaches the
 * four column headers.
 */
package oracle.sysman.eml.bam.ui;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.pref.NotifRule;
import oracle.sysman.resources.eml.bam.BamMsg;

import org.apache.log4j.Category;

/**
 * Extends NotifRule and reads and sets fields it does not declare (m_request, m_context,
 * m_notifRB, m_nodeValue, m_valErrMsg, m_msgType, m_cacheLost, m_consoleServletPath).
 */
public class BamAddMetrics extends NotifRule
{

    /**
     * Built lazily by getAvailMetricsData. It stays null when the session cache is missing, or
     * when m_nodeValue was already set before the first build.
     */
    private GenDataObjectList m_availMetrics = null;
    /**
     * Static and public, so the value from the most recent build is visible to every instance, not
     * only to the page that computed it.
     */
    public static int         noMatch        = 0;
    private String            m_callerPageTitle = null;
    private static final Category m_log = Category.getInstance(BamAddMetrics.class);   
    

    public BamAddMetrics(PageInfo pageInfo)
    {
        super(pageInfo);

    } //method BamAddMetrics(PageInfo)
    
    /**
     * Builds the list on first call. It can still return null when the build returns early: cache
     * missing, or m_nodeValue already set.
     */
    public GenDataObjectList getAvailMetrics(){
        if (m_availMetrics == null) {
        getAvailMetricsData();
        }
        return m_availMetrics;
    }

    /**
     * The headers here are the same four that getAvailMetricsData sets, so either path gives the
     * same columns.
     */
    public DataObjectList getColumnHeader()
    {
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), m_request);
        
        // Builds the metric list if it does not exist yet, so the rows are kept whichever getter
        // runs first.
        if (m_availMetrics == null) {
            getAvailMetricsData();
        }
        // If the build returned early, an empty list with BamMetrics.TABLE_BLOCK_SIZE rows per
        // block is used, so the headers can still be attached.
        if (m_availMetrics == null) {
            m_availMetrics = new GenDataObjectList(true,BamMetrics.TABLE_BLOCK_SIZE);
        }
        ColumnInfo[] columnInfoArray = new ColumnInfo[4];
        // Only the first column gets a comparator, on the row key "label". A sort column index of
        // 0 therefore orders rows by metric label.
        columnInfoArray[0] = new ColumnInfo(m_notifRB.getString("METRIC"), new NamedStringComparator("label"), true);
        columnInfoArray[1] = new ColumnInfo(m_notifRB.getString("INDEXES"), null, false);
        columnInfoArray[2] = new ColumnInfo(rb.getString("SEND_METRIC"), null, false);
        columnInfoArray[3] = new ColumnInfo(rb.getString("SEND_ALERT"), null, false);
        
        m_availMetrics.setColumnInfo(columnInfoArray);
        
        return m_availMetrics.getColumnData();
        
    } //method getColumnHeader()
    
    /**
     * setStart is given a zero-based start, so adding one makes the result one-based: a start of 0
     * is reported as 1.
     */
    public int getValue()
    {
        if (m_availMetrics == null) {
            getAvailMetricsData();
        }
        return m_availMetrics.getStart() + 1;
    }
    
    /**
     * Uses the same lazy build as getValue, then reports the list's getMax.
     */
    public int getMaxValue()
    {
        if (m_availMetrics == null) {
            getAvailMetricsData();
        }
        return m_availMetrics.getMax();
    }

    /**
     * When the title is null, this runs getRulePageData, which in this class only runs the metric
     * build.
     */
    public String getCallerPageTitle(){
        if (m_callerPageTitle == null) {
            getRulePageData();
        }
        return m_callerPageTitle;
    } //method getCallerPageTitle()

    
    /**
     * Always reports -1 as the page index to the base class.
     */
    @Override
    protected int getPageIndex() {
        return -1;
    }

    /**
     * Sends the base class's data-loading hook to the metric build. A later call is a no-op once
     * m_nodeValue is set.
     */
    @Override
    protected void getRulePageData() {
        getAvailMetricsData();
    }

    /**
     * Steps run in this order: load the cache, apply a pending dialog reply, collect validation
     * errors, make sure the lookup maps exist, build the rows, and on a sort event sort and page
     * the table. The dialog reply must be applied before the rows are built so the rows show it.
     */
    private void getAvailMetricsData() {

        if (m_nodeValue != null) {
            // getting data only if one not been precreated by view page
            return;
        }

        // The cache map and the maps inside it are filled in place and never put back, so every
        // later step and later request work on this same object.
        HashMap cacheData = (HashMap)getCachedObject(m_context, m_request.getSession(), "addMetricsCache");
        if (m_log.isDebugEnabled()) m_log.debug("cacheData=" + cacheData);
        if (cacheData == null) {
            // we expect this to never happen ....
            m_cacheLost = true;
            // Sets errNode and leaves m_availMetrics null. The getters then see a null list, and
            // getColumnHeader substitutes an empty one.
            m_nodeValue = "errNode";
            return;
        }

        String targetType = (String)cacheData.get("GENERAL_TYPE");
        String targetName = null;

 		// OLD_TGT_NAME is used once and then removed, so the next build falls back to
 		// GENERAL_NAME. The target name is used only to form the send-flag keys.
 		if (cacheData.get(SelectTargetController.OLD_TGT_NAME) != null) {
 		    targetName = (String)cacheData.get(SelectTargetController.OLD_TGT_NAME);
 			cacheData.remove(SelectTargetController.OLD_TGT_NAME);
 		} else {
 			targetName = (String)cacheData.get("GENERAL_NAME");
 		}
 		
        // Holds this page's own state: metricsToAdd, sendMetricAlert, userInputMap, and the saved
        // sort and paging values.
        HashMap addMetricsPageUI = (HashMap)cacheData.get("addMetricsPageUI");
        if (addMetricsPageUI == null) {
            addMetricsPageUI = new HashMap();
            cacheData.put("addMetricsPageUI", addMetricsPageUI);
        }

        ArrayList metricsToAdd = (ArrayList)addMetricsPageUI.get("metricsToAdd");
        if (metricsToAdd == null) {
            metricsToAdd = new ArrayList();
            addMetricsPageUI.put("metricsToAdd", metricsToAdd);
        }
        
        HashMap sendMetricAlert =  (HashMap)addMetricsPageUI.get("sendMetricAlert");
        if (m_log.isDebugEnabled()) m_log.debug("Get the list of checkboxes for Send Metric Values and Send Alerts = " + sendMetricAlert);
        // An empty map counts as missing here, so it is refilled from SEND_METRIC_ALERT. Its keys
        // have the form type|name|metric, for example "host|db1|avail".
        if (sendMetricAlert == null || sendMetricAlert.size() == 0){
            sendMetricAlert = (HashMap)cacheData.get(SelectTargetController.SEND_METRIC_ALERT); 
            if (m_log.isDebugEnabled()) m_log.debug("Get the list of checkboxes for Send Metric Values and Send Alerts from Cache = " + sendMetricAlert);
            if (sendMetricAlert == null) {
                sendMetricAlert = new HashMap();
            }
            addMetricsPageUI.put("sendMetricAlert", sendMetricAlert);
        }
        
        // Unlike sendMetricAlert, this falls back to USER_INPUT_MAP only when the map is null, not
        // when it is empty.
        HashMap userInputMap = (HashMap)addMetricsPageUI.get("userInputMap");
        if (userInputMap == null) {
            userInputMap = (HashMap)cacheData.get(SelectTargetController.USER_INPUT_MAP); 

            if (userInputMap == null) {
                userInputMap = new HashMap();
            }
            addMetricsPageUI.put("userInputMap", userInputMap);
        }
            
        // A message with a HashMap body names one metric under "metricNameColumn" and lists the
        // chosen key values under "keyValuesWithSelection". Any other body is ignored.
        InterPageMessage ipm = MessageManager.consumeMessage(m_request);

        if (ipm != null) {
            Object body = ipm.getBody();
            if (body instanceof HashMap) {
                HashMap dataFromPopup = (HashMap)body;
                String metricNameColumn = (String)dataFromPopup.get("metricNameColumn");
                ArrayList keyValuesWithSelection = (ArrayList)dataFromPopup.get("keyValuesWithSelection");
                if (m_log.isDebugEnabled()) { m_log.debug("metricNameColumn=" + metricNameColumn);
                m_log.debug("keyValuesWithSelection=" + keyValuesWithSelection);
                }
            
                // Checks contains first so the metric is listed once even if the same reply is
                // applied again.
                if (metricsToAdd.contains(metricNameColumn) == false)
                    metricsToAdd.add(metricNameColumn);
                    
                // The config key joins type and metric, for example "host" and "Load|cpu" give
                // "host|Load|cpu". The same key is read back when that metric's row is built.
                HashMap metricConfig = (HashMap)userInputMap.get(targetType + "|" + metricNameColumn);
                if (metricConfig == null) {
                    metricConfig = new HashMap();
                    userInputMap.put(targetType + "|" + metricNameColumn, metricConfig);
                }
            
                String selectedKeyValues = null;
                // The values are joined with commas: ["a","b"] gives "a,b". An empty list leaves
                // null, and a missing list makes size() throw.
                for (int i = 0; i < keyValuesWithSelection.size(); i++) {
                    String keyValue = (String)keyValuesWithSelection.get(i);
                    if (selectedKeyValues == null)
                        selectedKeyValues = keyValue;
                    else
                        selectedKeyValues += "," + keyValue;
                }
                // "select" makes the row show selectSelected instead of the default allSelected.
                metricConfig.put("METRIC_KEY_VALUES_CHOICE", "select");
                metricConfig.put("METRIC_KEY_VALUES_FIELD", selectedKeyValues);
            }
        }

        // if we came back from validation failure (no/invalid objects selected)
        Boolean failed = (Boolean)m_request.getAttribute("validationFailed");
        if (m_log.isDebugEnabled()) { m_log.debug("failed=" + failed); m_log.debug("userInputMap=" + userInputMap); 
        m_log.debug("sendMetricAlert=" + sendMetricAlert);}
        String noObjectSelected = null;
        // Only runs when the request carries validationFailed=TRUE. Each error is a {section,
        // message, ""} array added to a fresh m_valErrMsg.
        if (failed != null && failed.booleanValue()) {
            m_valErrMsg = new ArrayList();
            Boolean noMetricSelected = (Boolean)m_request.getAttribute("noMetricSelected");
            if (noMetricSelected != null && noMetricSelected.booleanValue()) {
                m_msgType = "error";
                String[] error = new String[3];
                error[0] = m_notifRB.getString("METRICS");
                error[1] = m_notifRB.getString("NO_METRICS_SELECTED");
                error[2] = "";
                m_valErrMsg.add(error);
            }

            // Kept outside this block too: a non-null value later moves the paging start to the
            // row whose value equals it.
            noObjectSelected = (String)m_request.getAttribute("noObjectSelected");
            if (noObjectSelected != null && noObjectSelected.length() > 0) {
                m_msgType = "error";
                String[] error = new String[3];
                error[0] = m_notifRB.getString("METRICS");
                error[1] = m_notifRB.getString("INDEXES_EMPTY_ERR");
                error[2] = "";
                m_valErrMsg.add(error);
            }

            ArrayList invalidInput = (ArrayList)m_request.getAttribute("invalidInput");
            if (invalidInput != null && invalidInput.size() > 0) {
                HashMap metricLabelMap = (HashMap)cacheData.get("METRIC_LABEL_MAP");                                  
                // Labels are looked up by the raw invalid entry and joined with ", ": entries
                // mapping to "L1" and "L2" give "L1, L2". A missing first label makes the text
                // begin with "null".
                String metricLabels = (String)metricLabelMap.get((String)invalidInput.get(0));
                for (int i = 1; i < invalidInput.size(); i++)
                    metricLabels += ", " + (String)metricLabelMap.get((String)invalidInput.get(i));

                m_msgType = "error";
                String[] error = new String[3];
                error[0] = m_notifRB.getString("METRICS");
                error[1] = MessageFormat.format(m_notifRB.getString("INDEXES_INVALID_INPUT"), metricLabels);
                error[2] = "";
                m_valErrMsg.add(error);
            }
        }

        // Each lookup map is created if absent and stored back into the cache, so later builds and
        // other readers of cacheData share the same instances.
        HashMap typeAllMetricsMap = (HashMap)cacheData.get("TYPE_ALL_METRICS_MAP");
        HashMap metricLabelMap = (HashMap)cacheData.get("METRIC_LABEL_MAP");
        HashMap metricKeyColMap = (HashMap)cacheData.get("METRIC_KEY_COLUMN_MAP");
        HashMap renderableKeyColMap = (HashMap)cacheData.get("RENDERABLE_KEY_COLUMN_MAP");
        if (typeAllMetricsMap == null) {
            typeAllMetricsMap = new HashMap();
            cacheData.put("TYPE_ALL_METRICS_MAP", typeAllMetricsMap);
        }
        
        if (metricLabelMap == null) {
            metricLabelMap = new HashMap();
            cacheData.put("METRIC_LABEL_MAP", metricLabelMap);
        }

        if (metricKeyColMap == null) {
            metricKeyColMap = new HashMap();
            cacheData.put("METRIC_KEY_COLUMN_MAP", metricKeyColMap);
        }

        if (renderableKeyColMap == null) {
            renderableKeyColMap = new HashMap();
            cacheData.put("RENDERABLE_KEY_COLUMN_MAP", renderableKeyColMap);
        }

        // get the metrics list off any selected objects
        ArrayList allMetrics = SelectTargetController.getMetricsInfo(m_context, m_request, cacheData, false);
        if (m_log.isDebugEnabled()) m_log.debug("allMetrics=" + allMetrics);

        // If the selected objects yield no metrics, the list cached for this target type is used
        // instead.
        if (allMetrics == null || allMetrics.size() == 0) {
            allMetrics = (ArrayList)typeAllMetricsMap.get(targetType);
        }
        
        // An empty list is stored per type so the next build finds a non-null entry.
        if (allMetrics == null) {
            allMetrics = new ArrayList();
            typeAllMetricsMap.put(targetType, allMetrics);
        }

        HashMap typeSelectedMetricsMap = (HashMap)cacheData.get("TYPE_SELECTED_METRICS_MAP");
        if (typeSelectedMetricsMap == null) {
            typeSelectedMetricsMap = new HashMap();
            cacheData.put("TYPE_SELECTED_METRICS_MAP", typeSelectedMetricsMap);
        }
        
        ArrayList selectedMetrics = (ArrayList)typeSelectedMetricsMap.get(targetType);
        if (m_log.isDebugEnabled()) m_log.debug("selectedMetrics=" + selectedMetrics);
    
        if (selectedMetrics == null) {
            selectedMetrics = new ArrayList();
            typeSelectedMetricsMap.put(targetType, selectedMetrics);
        }

        HashMap metricSelectedObjectsMap = (HashMap)cacheData.get("METRIC_SELECTED_OBJECTS_MAP");
        if (metricSelectedObjectsMap == null) {
            metricSelectedObjectsMap = new HashMap();
            cacheData.put("METRIC_SELECTED_OBJECTS_MAP",  metricSelectedObjectsMap);
        }
                
        // build list of all metrics, associated key columns and (per metric configured) key column values
        
        m_availMetrics = new GenDataObjectList(true,allMetrics.size()+1);
        // The availability row is always first. The list's block size is the metric count plus
        // one, so this row and every metric fit in one block: 3 metrics give 4.
        if (targetType != null || allMetrics.size() > 0) {
            DictionaryData oneRow = new DictionaryData();

        HashMap sendMA = null;
            if (sendMetricAlert != null){
                // The availability flags use the fixed metric part "avail", for example
                // "host|db1|avail".
                sendMA = (HashMap)sendMetricAlert.get(targetType + "|" + targetName + "|" + "avail");
            }
            if (sendMA == null) {
                sendMA = new HashMap();
            }
            
            String sendMetric = (String)sendMA.get(SelectTargetController.SEND_METRIC);
            String sendAlert = (String)sendMA.get(SelectTargetController.SEND_ALERT);   
            
            oneRow.put("label", "Availability");
            oneRow.put("value", "avail");
            oneRow.put("hasKeyColumn",Boolean.FALSE);
            oneRow.put("noKeyColumn",Boolean.TRUE);
            oneRow.put("textNA", "n/a");
            // Only the exact string "true" sets a flag. Any other value, or none, gives FALSE.
            if (sendMetric != null && sendMetric.equals("true")){
                oneRow.put("sendMetric",Boolean.TRUE);
            }else{
                oneRow.put("sendMetric",Boolean.FALSE);            
            }
            if (sendAlert != null && sendAlert.equals("true")){
                oneRow.put("sendAlert",Boolean.TRUE);            
            }else{
                oneRow.put("sendAlert",Boolean.FALSE);            
            }
            m_availMetrics.addItem(oneRow);        
        }

        // noMatch is set when the cached checkbox settings do not cover exactly
        // the availability row plus every listed metric
        noMatch = 0;
        // sendMetricAlert cannot be null here because it was replaced by an empty map earlier.
        if(allMetrics.size() > 0 && sendMetricAlert.size() > 0){
            if (m_log.isDebugEnabled()){
                m_log.debug("allMetrics.size=" + allMetrics.size());
                m_log.debug("sendMetricAlert.size=" + sendMetricAlert.size()); 
            }
            // With 3 metrics the cache must hold 4 entries, one for availability. A cache with 3
            // entries sets noMatch to 1 without checking keys.
            if((allMetrics.size()+1) != sendMetricAlert.size()){
                noMatch = 1;
            } else {
                int i = 0; 
                for (i = 0; i < allMetrics.size(); i++) {

                    String metricNameColumn = (String)allMetrics.get(i);
                    if (m_log.isDebugEnabled()) m_log.debug("metricNameColumn=" + metricNameColumn); 
                    if (sendMetricAlert.get(targetType + "|" + targetName + "|" + metricNameColumn) == null) {
                            noMatch = 1;
                    }
                    
                }
                
            }
        }
        if (m_log.isDebugEnabled()) m_log.debug("noMatch in add-like=" + noMatch);  
        // Rows are built in the order of allMetrics. Sorting, if any, happens later.
        for (int i = 0; i < allMetrics.size(); i++) {

            String metricNameColumn = (String)allMetrics.get(i);
            // Each entry must contain "|". "Load|cpu" splits into "Load" and "cpu", and only the
            // first "|" counts. An entry without one makes substring(0, -1) throw.
            int sep = metricNameColumn.indexOf("|");
            String metricName = metricNameColumn.substring(0, sep);
            String metricColumn = metricNameColumn.substring(sep+1);

            DictionaryData oneRow = new DictionaryData();
            // The label key includes the type, for example "host|Load|cpu".
            oneRow.put("label", metricLabelMap.get(targetType + "|" + metricNameColumn));
            oneRow.put("value", metricNameColumn);
            // "selected" is set only for metrics listed in metricsToAdd. For other metrics the key
            // is absent, not FALSE.
            if (metricsToAdd.contains(metricNameColumn))
                oneRow.put("selected", Boolean.TRUE);

            HashMap sendMA = null;
            if (sendMetricAlert != null){
                sendMA = (HashMap)sendMetricAlert.get(targetType + "|" + targetName + "|" + metricNameColumn);
            }
            if (sendMA == null) {
                sendMA = new HashMap();
            }
            
            String sendMetric = (String)sendMA.get(SelectTargetController.SEND_METRIC);
            String sendAlert = (String)sendMA.get(SelectTargetController.SEND_ALERT);
            if (sendMetric != null && sendMetric.equals("true")){
                oneRow.put("sendMetric",Boolean.TRUE);
            }else{
                oneRow.put("sendMetric",Boolean.FALSE);
            }
            if (sendAlert != null && sendAlert.equals("true")){
                oneRow.put("sendAlert",Boolean.TRUE);
            }else{
                oneRow.put("sendAlert",Boolean.FALSE);
            }

            m_availMetrics.addItem(oneRow);
            
            // A null or blank key column marks the row "n/a". No key-value fields or dialog script
            // are added for such a row.
            String keyCol = (String)metricKeyColMap.get(targetType + "|" + metricNameColumn);
            if (m_log.isDebugEnabled()) m_log.debug("key column for " + metricNameColumn + " = " + keyCol);
            if (keyCol == null || keyCol.trim().length() == 0) {
                oneRow.put("hasKeyColumn",Boolean.FALSE);                
                oneRow.put("noKeyColumn",Boolean.TRUE);
                oneRow.put("textNA", "n/a");
            }
            else {
                oneRow.put("hasKeyColumn",Boolean.TRUE);
                oneRow.put("noKeyColumn",Boolean.FALSE);                

                HashMap metricConfig = (HashMap)metricSelectedObjectsMap.get(targetType + "|" + metricNameColumn);
                
                // userInputMap is non-null at this point, so this lookup replaces the value from
                // metricSelectedObjectsMap, even when it finds nothing.
                if (userInputMap != null) {
                    metricConfig = (HashMap)userInputMap.get(targetType + "|" + metricNameColumn);
                }

                if (metricConfig == null) {
                    metricConfig = new HashMap();
                }
                

                // A missing field is shown as an empty string. A missing choice falls through to
                // the "all" default below.
                String choiceValue = (String)metricConfig.get("METRIC_KEY_VALUES_CHOICE");
                String keyValuesField = (String)metricConfig.get("METRIC_KEY_VALUES_FIELD");                
                if (keyValuesField == null) {
                    keyValuesField = "";
                }
                oneRow.put("keyValuesField",keyValuesField);                

                // When the cached map is empty, the copy under the session attribute
                // "renderableKeyColMap" is used. When the cached map has entries, that session
                // attribute is removed instead.
                HashMap keyColMapToUse = renderableKeyColMap;
                if(renderableKeyColMap.isEmpty())
                {
                        keyColMapToUse = (HashMap)m_request.getSession().getAttribute("renderableKeyColMap");
                
                }
                else
                {
                       m_request.getSession().removeAttribute("renderableKeyColMap");
                }
                String[] keyColLabels = BamMetrics.getKeyColumnLabels(metricLabelMap, metricKeyColMap, keyColMapToUse, targetType, metricName, metricColumn);                
                // Labels are joined with ";": ["Disk","Mount"] gives "Disk;Mount". With no labels,
                // the row gets no keyColLabel and no allSelected or selectSelected flag.
                if (keyColLabels.length != 0) {
                    String label = keyColLabels[0];
                    for (int j = 1; j < keyColLabels.length; j++)
                        label += ";" + keyColLabels[j];
                    String[] args = { label };
                    oneRow.put("keyColLabel", MessageFormat.format(m_notifRB.getString("ALL_METRIC_INDEXES"), args));
                    // Any choice other than exactly "select", including none, selects "all".
                    if (choiceValue == null || choiceValue.equals("select") == false) {
                        // default ... all objects
                        oneRow.put("allSelected", Boolean.TRUE);                       
                        oneRow.put("selectSelected", Boolean.FALSE);
                    }
                    else {
                        oneRow.put("allSelected", Boolean.FALSE);                       
                        oneRow.put("selectSelected", Boolean.TRUE);
                    }
                }

                // Set the URL to be used when the user selects the key value(s) dialog

                HashMap propMap = new HashMap(4);
                // These properties become the parameters of the selectKeyValues URL. returnUrl
                // points back to bam/dataOutboundSessionAddMetrics.
                propMap.put("type", targetType);
                propMap.put("metric", metricName);
                propMap.put("metricColumn", metricColumn);
                String returnUrl;
                returnUrl = URLUtil.getURL("bam/dataOutboundSessionAddMetrics", null);
             
                propMap.put("returnUrl", returnUrl);  
                String url = URLUtil.getURL(m_consoleServletPath + "bam/selectKeyValues", propMap, null);
                returnUrl = URLUtil.getURL(m_consoleServletPath + "notif/addMetrics", null, null); 
                // The click first stores the selectKeyValues URL via setLovUrl, then opens a 500
                // by 430 dialog window that posts back through ../pref/postBackWithEvent.
                String onClickScript = "setLovUrl('" + url + "');"
                                     + "  " + "openWindow(window, '../pref/postBackWithEvent', " +
                                       "'lovWindow', {width:500, height:430}, true, 'dialog', null); ";
                                     
                oneRow.put("onClickScript", onClickScript);
                // metricID repeats the metric|column value for the row's dialog controls.
                oneRow.put("metricID", metricNameColumn);
            }

        }
        
        
        ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(), m_request);
             
        // Sets the same four headers as getColumnHeader, so a list built here already has them.
        ColumnInfo[] columnInfoArray = new ColumnInfo[4];
        columnInfoArray[0] = new ColumnInfo(m_notifRB.getString("METRIC"), new NamedStringComparator("label"), true);
        columnInfoArray[1] = new ColumnInfo(m_notifRB.getString("INDEXES"), null, false);
        columnInfoArray[2] = new ColumnInfo(rb.getString("SEND_METRIC"), null, false);
        columnInfoArray[3] = new ColumnInfo(rb.getString("SEND_ALERT"), null, false);
        
        m_availMetrics.setColumnInfo(columnInfoArray);

        String event = m_request.getParameter("event");
        String strValue = m_request.getParameter("value");
        String sortState = m_request.getParameter("state");
        
        // These session values replace the request parameters read just above, so only the session
        // decides the event, value and sort state.
        event=(String)m_request.getSession().getAttribute("event");
        strValue=(String)m_request.getSession().getAttribute("strValue");
        sortState=(String)m_request.getSession().getAttribute("state");
        
        if (m_log.isDebugEnabled()) { m_log.debug("strValue=" + strValue); m_log.debug("sortState=" + sortState);
        m_log.debug("noObjectSelected=" + noObjectSelected); m_log.debug("event=" + event);}
        // The request parameters read above are overwritten by the session values; the session
        // holds "event" once the table has been sorted or paged (none before: the first view).
        // Only a "sort" event builds paging state and sets m_nodeValue to "okNode"; any other
        // event leaves m_nodeValue null.
        if ("sort".equals(event)) {

            // The column, start and direction default to 0, 1 and ascending, and the saved values
            // from the last sort override them.
            int sortColIndex = 0;
            Integer cachedSortColIndex = (Integer)addMetricsPageUI.get("sortColIndex");
            if (cachedSortColIndex != null) {
                sortColIndex = cachedSortColIndex.intValue();
            }

            int gotoStart = 1;
            Integer cachedGotoStart = (Integer)addMetricsPageUI.get("gotoStart");
            if (cachedGotoStart != null) {
                gotoStart = cachedGotoStart.intValue();
            }
            int intValue = 0;
            boolean showAll = false;

            // "all" means start at row 1 and show everything. Any other non-empty value must be an
            // integer, or parseInt throws NumberFormatException.
            if ("all".equals(strValue)) {
                intValue = 1; // all on first page in this case
                showAll = true;
            } else if (strValue != null && strValue.length() > 0) {           
                intValue = Integer.parseInt(strValue);
            }                
            boolean ascending = true;
            Boolean cachedAscending = (Boolean)addMetricsPageUI.get("sortAscending");
            if (cachedAscending != null) {
                ascending = cachedAscending.booleanValue();
            }
            // A non-empty state flips the direction: "ascending" gives descending, and any other
            // text gives ascending.
            if (sortState != null && sortState.length() > 0) {           
                ascending = ! "ascending".equals(sortState);
            }           
          
            if ("goto".equals(event)) {
                gotoStart = intValue;
            } else if ("sort".equals(event)) {
                // The value is taken as the column to sort by: 0 is the label column, the only one
                // with a comparator.
                sortColIndex = intValue;            
                Boolean cachedShowAll = (Boolean)addMetricsPageUI.get("showAll");
                if (cachedShowAll != null && cachedShowAll.booleanValue()) {
                    showAll = true;
                }
            }
            // Whatever was decided above, showAll ends up true here.
            showAll = true;

        // Rows are sorted before the start is searched for, so the index found below is a position
        // in sorted order.
        m_availMetrics.sort(sortColIndex, ascending);

        if (noObjectSelected != null) {
            for (int i = 0; i < m_availMetrics.getMax(); i++) {
                DictionaryData oneRow = (DictionaryData)m_availMetrics.getItem(i);
                if (((String)oneRow.selectValue(null, "value")).equals(noObjectSelected)) {
        	// Integer division rounds down to the start of the block holding row i. With 4 metrics
        	// the block size is 5, and i=3 gives (3/5)*5+1 = 1.
        	gotoStart = ((i)/(allMetrics.size() + 1) * (allMetrics.size() + 1))+1;
                if (m_log.isDebugEnabled()) m_log.debug("i=" + i + " gotoStart=" + gotoStart);
        	break;
                }
            }
        }

        // With showAll true every row is shown. Otherwise the block size would again be the metric
        // count plus one.
        if (showAll) 
        	    m_availMetrics.setShowAll(true);    

            else 
                        m_availMetrics.setBlockSize(allMetrics.size()+1);

        // store start relative zero   
                m_availMetrics.setStart(gotoStart-1);


            // gotoStart is saved one-based, while setStart was given gotoStart-1. The next sort
            // event reads these values as its defaults.
            addMetricsPageUI.put("sortColIndex", new Integer(sortColIndex));
            addMetricsPageUI.put("sortAscending", new Boolean(ascending));
            addMetricsPageUI.put("gotoStart", new Integer(gotoStart));
            addMetricsPageUI.put("showAll", new Boolean(showAll));
            // okNode makes later calls on this instance return at the top instead of rebuilding
            // the list.
            m_nodeValue = "okNode";
            if (m_log.isDebugEnabled()) m_log.debug("m_availMetrics=" + m_availMetrics);                          
        } // if event is sort

        return;
    } //method getAvailMetricsData()
    

} // class BamAddMetrics
