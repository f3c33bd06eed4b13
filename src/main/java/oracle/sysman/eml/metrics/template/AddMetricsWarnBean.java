package oracle.sysman.eml.metrics.template;

import java.text.CollationKey;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.UINode;
import oracle.cabo.ui.beans.DataScopeBean;
import oracle.cabo.ui.beans.StyledTextBean;
import oracle.cabo.ui.beans.table.ColumnBean;
import oracle.cabo.ui.beans.table.SortableHeaderBean;
import oracle.cabo.ui.beans.table.TableBean;
import oracle.cabo.ui.beans.table.TableStyle;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.MonitoringSettingsUtil;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.TargetSettings;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.jdk.SortVector;

/**
 * Model Bean for the add metrics warning page.
 *
 */
public class AddMetricsWarnBean {
    private String templateName = null; 
    private String templateTargetType = null; 
    private String mode = null; 
    private String target = null;
    private GenDataObjectList tableData = null;
    private DataObject dataObject = null;
    private TableBean tableBean = null;
    
    private static String HEADER = "header";
    private static String KEY = "key";
    private static String WIDTH = "width";
    private static String FORMAT = "format"; 
    private static String TEMPLATE = "template";
    private static String TARGET = "target";
    
    private ResourceBundle mntrBundle = null;
    private ResourceBundle templBundle = null;

    /**
     * Constructor: 
     * Retrieves the template and target settings from the page properties.
     * 
     * @param    pageInfo   PageInfo object
     */
    public AddMetricsWarnBean(PageInfo pageInfo) {
        // Every value read here may be null when the property is missing from the page. Later
        // cache lookups receive these nulls unchanged.
        Map properties = pageInfo.getProperties();
        templateName = (String) properties.get("templateName");
        templateTargetType = (String) properties.get("templateTargetType");
        mode = (String) properties.get("mode"); 
        target = (String) properties.get("target");
        
        HttpServletRequest request = pageInfo.getServletRequest();
        // Both bundles are resolved against the request, so labels and messages follow the
        // requesting user's locale.
        mntrBundle = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
        templBundle = NLSUtil.getBundle(TemplateMsg.class.getName(), request);
    }

    /**
     * Get the templateName
     */
    public String getTemplateName() {
        return templateName;
    }

    /**
     * Get the templateTargetType
     */
    public String getTemplateTargetType() {
        return templateTargetType;
    }
    
    /**
     * Get the mode
     */
    public String getMode() {
        return mode;
    }
    
    /**
     * Get the target
     */
    public String getTarget() {
        return target;
    }

    /**
     * Update the whole MonitoringSettings object
     * 
     * Steps:
     * 1. Get the MonitoringSettings object from Template
     * 2. Get the MonitoringSettings object from Target
     * 3. Add all the Policies from 2 to 1 with overwrite true.
     * 
     * @param context servlet context for page will all objects need to do the job
     * @param request servlet request to retrieve cached object
     */
    public void updateMonitoringSettingObject(ServletContext context, HttpServletRequest request) {
        // Copies every target policy into the template's settings with overwrite true. On a key
        // clash the target's policy replaces the template's one. When either cached bean is
        // missing, nothing is copied.
        MonitoringSettings templateMSBean = null; 
        MonitoringSettings targetMSBean = null; 
        
        // 1. Get the MonitoringSettings object from Template
        Template template = MonitoringSettingsUtil.getCachedTemplateModelBean(context, request, 
                templateName, templateTargetType, mode);
        
        // 2. Get the MonitoringSettings object from Target
        TargetSettings targetSettings = MonitoringSettingsUtil.getCachedTargetModelBean(context, request, 
                target, templateTargetType);
        
        // 3. Pass all the Policies
        if (template != null && targetSettings != null) {
            templateMSBean = template.getMonitoringSettings();
            targetMSBean = targetSettings.getMonitoringSettings();
            // The second argument is the overwrite flag. With true, a target policy wins over a
            // template policy of the same key.
            templateMSBean.addPolicies(targetMSBean, true);        
        }
        
        // The cached target bean is reset even when nothing was merged, so the next lookup does
        // not reuse it.
        MonitoringSettingsUtil.resetCachedTargetModelBean(context, request, 
                target, templateTargetType);            
    }

    /**
     * Stores the TableBean
     * @param TableBean tableBean.
     */
    public void setTable(TableBean tableBean) {
        this.tableBean = tableBean;
    }

    /**
     * getTable(): 
     * Returns the TableBean
     * @return TableBean instance.
     */
    public TableBean getTable() {
        return tableBean;
    }

    /**
     * create table with column header and dataObject 
     */
    public void createTable(ServletContext context, HttpServletRequest request)
    {
        // Create the table dataObject
        tableData = new GenDataObjectList(false);
        // The table binds its rows through this list. Rows added later by populateTableRowData
        // show up because the table holds the list itself, not a snapshot.
        dataObject = new DictionaryData("tableDataKey", tableData);

        // Get the TableBean
        setTable((TableBean) getTableUINode(request, tableData));

        // Populate table data 
        populateTableRowData(context, request, tableData);
    }

    /**
     * Create the full UINode for the target table
     * @param HttpServletRequest request
     * @param GenDataObjectList list
     * @return UINode
     */
    private UINode getTableUINode(HttpServletRequest request, 
            GenDataObjectList list)
    {
        // The same name and ID let partial rendering with mode "self" re-render just this table on
        // form submission.
        TableBean newTable = new TableBean("ConflictTable", list);

        newTable.setID("ConflictTable");

        // This text is shown when no policy has an error and the list stays empty.
        newTable.setAlternateText(mntrBundle.getString("NO_DATA_STR"));

        newTable.setFormSubmitted(true);
        newTable.setTableFormat(TableStyle.getRowBandingFormat());
        newTable.setPartialRenderMode("self");

        // Set up column headers
        SortableHeaderBean header = new SortableHeaderBean();
        header.setTextBinding("text");
        header.setSortableBinding("sortable");
        newTable.setColumnHeaderStamp(header);

        // First Column (Metric)
        {

            ColumnBean firstColumnBean = new ColumnBean();

            // Column data must use a DataScopeBean so that the right
            // data keys can be used
            DataScopeBean dataScope = new DataScopeBean();

            StyledTextBean firstColumnStyledText = new StyledTextBean();
            // Binds to the "metricLabel" key that populateTableRowData writes into each row.
            firstColumnStyledText.setTextBinding("metricLabel");
            dataScope.addIndexedChild(firstColumnStyledText);
            firstColumnBean.addIndexedChild(dataScope);

            // Set up the column format
            DictionaryData column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put(WIDTH, "30%");

            // Set up header for the column
            header = new SortableHeaderBean();

            header.setText(mntrBundle.getString("METRIC"));

            firstColumnBean.setColumnHeader(header);
            firstColumnBean.setColumnFormat(column);

            newTable.addIndexedChild(firstColumnBean);

        }

        newTable.setWidth("100%");

        return newTable;
    }

    /**
     * populate the table with data
     */
    private void populateTableRowData(ServletContext context, HttpServletRequest request, GenDataObjectList tableData) {
        int numberOfPolicies = 0; 
        MonitoringSettings templateMSBean = null; 
        MonitoringSettings targetMSBean = null; 

        // 1. Get the policies from Template
        Template template = MonitoringSettingsUtil.getCachedTemplateModelBean(context, request, 
                templateName, templateTargetType, mode);
        
        // 2. Get the policies from Target
        TargetSettings targetSettings = MonitoringSettingsUtil.getCachedTargetModelBean(context, request,
                target, templateTargetType);
        // Collation keys give locale-aware ordering, so labels sort as the user's language expects
        // rather than by raw char codes.
        Collator coll = Collator.getInstance(request.getLocale());
        
        // 3. Compare the policies for display
        if (template != null && targetSettings != null) {
            templateMSBean = template.getMonitoringSettings();
            targetMSBean = targetSettings.getMonitoringSettings();
            Map targetPolicyMap = targetMSBean.getPolicyMap();
            templateMSBean.getPolicyMap();

            numberOfPolicies = targetPolicyMap.size();
            // The two arrays are kept parallel. Index i of metricLabels is the key for
            // policies[i], and the sort below must keep them paired.
            CollationKey[] metricLabels = new CollationKey[numberOfPolicies];  
            Policy[] policies = new Policy[numberOfPolicies];  
            targetPolicyMap.values().toArray(policies);
            
            // Retrieve metric label
            for (int i=0; i < numberOfPolicies; i++) {  
                Policy policy = (Policy)policies[i];
                String tempMetricName = null;
                if (policy.getIsTransposed() == 1) {
                    tempMetricName = policy.getMetricName();
                    // If the Metric is SQLUDMSTR or SQLUDMNUM use the last column name
                    if("SQLUDMSTR".equals(tempMetricName) || "SQLUDMNUM".equals(tempMetricName)) {
                        // For these two metric names the label comes from the collection name
                        // instead of a key label.
                        metricLabels[i] = coll.getCollationKey(policy.getCollName());
                    } else {
                        // If key metric, use the last key label of the policy config map
                        for(Iterator iterator = policy.getPolicyConfigMap().keySet().iterator(); iterator.hasNext();) {
                            String keyLabel = (String)iterator.next();
                            metricLabels[i] = coll.getCollationKey(keyLabel);
                        }
                    }
                } else {
                    metricLabels[i] = coll.getCollationKey(
                            TargetMetricUtil.getLocalizedLabel
                                    (request, 
                                            templateTargetType, 
                                            policy.getPolicyLabel(), 
                                            policy.getPolicyLabelNLSID()));
                }
            }
            
            // Sorts both arrays together by collation key. After this, policies[i] still matches
            // metricLabels[i].
            SortVector.quickSortItemsByCollKey(metricLabels, policies);

            // Put out the metrics that already exist
            for (int i=0; i < numberOfPolicies; i++) {
                Policy targetPolicy = (Policy)policies[i];
                if (targetPolicy.getHasError()) {
                    DictionaryData rowData = new DictionaryData();
                    // getSourceString returns the label text that the key was built from.
                    putData(rowData, "metricLabel", metricLabels[i].getSourceString());
                    tableData.addItem(rowData);
                }                
            }
        }
    }
    
    /**
     * Stores a null value as an empty string so the table cell renders blank. A null map or key
     * stores nothing.
     */
    void putData(DictionaryData data, String key, Object value) {
        if (data != null && key != null) {
            if (value == null) {
                data.put (key, "");
            } else {
                data.put (key, (Object) value);
            }
        }
    }
    
    /**
     * Return the localized text for <Target Name> has metric thresholds already defined for <Targe Type> target(s).
     * 
     * @param request   The request, used to get the user's locale
     * @return  The localized message
     */
    public String getMessageComment2(HttpServletRequest request) {
        // Fills the message with the target name as argument {0} and the localized target type as
        // argument {1}.
        String localizedTargetType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, templateTargetType);
        String errorMessage = 
            MessageFormat.format(templBundle.getString("METRIC_ALREADY_EXIST_COMMENT1"), target, localizedTargetType);
        return errorMessage;
    }
    
}
