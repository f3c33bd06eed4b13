/*
 * Backs a page that lists one category of a service's service-level metrics in an editable table,
 * and keeps that table in step with the service's own metric list. sync binds the service and
 * category and resets the flags. prepareData then builds the column layout once, fills the rows
 * once per sync, and rebuilds the default-chart choices on every call. Edit calls (name, operator,
 * thresholds, edit, add, remove) change both the row and its Metric, and move each row's state
 * between added, edited and untouched. getData turns those states, plus the removed list, into
 * insert, update and delete lists, and validate checks the rows before saving.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.text.MessageFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.action.FirePartialAction;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Metric;
import oracle.sysman.eml.gensvc.admin.data.SystemServiceAssoc;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationError;
import oracle.sysman.eml.gensvc.test.util.validation.ValidationException;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

import org.apache.log4j.Category;

public abstract class MetricsPageViewBean extends PageViewBean
{
    private static final Category m_log = Category.getInstance(MetricsPageViewBean.class.getName());

    public static final String OPERATORS_KEY = "operators";

    public static final String TEST_PARAM = "TEST";
    public static final String SYSTEM_PARAM = "SYSTEM";
    public static final String NO_METRIC_FOUND_KEY = "NO_METRIC_FOUND";

    public static final String METRIC_SOURCE_KEY = "metricSource";
    public static final String NAME_KEY = "name";
    public static final String OPERATOR_KEY = "operator";
    public static final String OPERATOR_VALUE_KEY = "operatorValue";
    public static final String WARN_THRESHOLD_KEY = "warnThreshold";
    public static final String CRIT_THRESHOLD_KEY = "critThreshold";
    public static final String DEFAULT_CHART_KEY = "defaultChart";
    public static final String DEFAULT_CHART_INDEX_KEY = "defaultChartIndex";
    public static final String DEFAULT_CHART_VALUE_KEY = "defaultChartValue";

    public static final String REMOVE_EVENT = "remove";
    public static final String EDIT_EVENT = "edit";
    public static final String ADD_METRIC_EVENT = "addMetric";
    public static final String PROCESS_METRIC_EVENT = "processAggMetric";

    public static final String SHOW_TEST_BASED_KEY = "showTestBased";
    public static final String SHOW_SYSTEM_BASED_KEY = "showSystemBased";
    public static final String SHOW_ADD_METRIC_KEY = "showAddMetric";
    public static final String SHOW_CANNOT_ADD_METRIC_KEY = "cannotAddMetric";

    /**
     * Row-state key and its three values. Rows loaded from an existing service start untouched,
     * become edited on the first real change, and new rows stay added; getData sorts rows into its
     * lists by this state.
     */
    protected static final String METRIC_STATE_KEY = "metricState";
    protected static final String ADDED_KEY = "added";
    protected static final String EDITED_KEY = "edited";
    protected static final String UNTOUCHED_KEY = "untouched";

    public static final String NON_PROMOTED_METRICS = "nonPromotedMetrics"; 
    public static final String HAS_NON_PROMOTED_METRICS = "hasNonPromotedMetrics";
    public static final String PROMO_INSTRUCTION_TEXT = "promoInstText";
    public static final String DATA_EXCHANGE_DEST = "dataExchangeDest";
    public static final String MONITORING_SETTINGS_DEST = "monitoringSettingsDest";
    
    /**
     * Each row is a DictionaryData holding the Metric under "data", its state, and the display
     * strings for name, operator and thresholds.
     */
    protected GenDataObjectList tableData = new GenDataObjectList();
    /**
     * Choices for the default-chart drop-down, rebuilt on each prepareData; each entry's "value"
     * is the actual row index in tableData.
     */
    protected ArrayList chartOptionData = new ArrayList();
    protected ArrayList columnFormatsData = new ArrayList();
    protected ArrayList allOperators;
    protected GenServiceTargetConfigData m_service;
    /**
     * Metrics that existed before this edit session and were deleted from the table; getData turns
     * them into deletes unless the same key value was added again.
     */
    protected ArrayList removedMetrics = new ArrayList();
    protected String category;

    private int  lastSelectedIndex;

    /**
     * Both flags are set by sync and cleared after first use: m_doInit guards the one-time table
     * setup, and m_doPopulateData guards loading rows from the service.
     */
    private boolean m_doPopulateData;
    private boolean dirty;
    private boolean m_doInit;

    /**
     * Resource keys for the threshold validation messages raised by validateRow.
     */
    private static final String warning_should_be_greater_than_critical_nls = "VALIDATOR_WARNING_SHOULD_BE_GREATER_THAN_CRITICAL";
    private static final String warning_should_be_less_than_critical_nls = "VALIDATOR_WARNING_SHOULD_BE_LESS_THAN_CRITICAL";
    private static final String invalid_warning_threshold_nls = "VALIDATOR_INVALID_WARNING_THRESHOLD";
    private static final String invalid_critical_threshold_nls = "VALIDATOR_INVALID_CRITICAL_THRESHOLD";

    /**
     * Subclasses call this from sync(service) to rebind the page. It empties the table and chart
     * data and clears the dirty flag. The next prepareData then rebuilds the setup and reloads the
     * rows. removedMetrics is not cleared here.
     */
    protected void sync(GenServiceTargetConfigData service, String category)
    {
        tableData.clear();
        chartOptionData.clear();
        columnFormatsData.clear();

        m_service = service;
        this.category = category;

        dirty = false;

        m_doPopulateData = true;
        m_doInit = true;
    }
    
    public abstract void sync(GenServiceTargetConfigData service);

    public String getServiceName()
    {
        if (m_service != null)
            return m_service.getTargetName();
        return null;
    }
    public String getServiceType()
    {
        if (m_service != null)
            return m_service.getTargetType();
        return null;
    }

    /**
     * Reads the posted form. A non-empty default-chart value must be an integer, because a
     * non-numeric value makes Integer.parseInt throw NumberFormatException. A selection index of
     * -1 means nothing was selected, and the last stored index is kept.
     */
    public void updateForm(HttpServletRequest request)
    {
        // default chart
        //
        String defaultChartIndexString = request.getParameter(DEFAULT_CHART_KEY);
        if (defaultChartIndexString != null && ! defaultChartIndexString.equals(""))
        {
            int defaultChartIndex = Integer.parseInt(defaultChartIndexString);
            setDefaultChart(defaultChartIndex);
        }

        // last selected index
        //
        String tableId = getMetricsTableId();

        int selectedIndex = GenSvcUtil.getSingleSelectionIndex(request, tableId);
        if (selectedIndex != -1)
        {
            setLastSelectedIndex(selectedIndex);
        }
    }

    // get data would populate ArrayList "removed", "modified" and "added" with
    // Metrics that needs to be removed, modified and added
    // to database
    //
    public void getData(ArrayList addedMetrics, ArrayList modifiedMetrics, ArrayList deletedMetrics)
    {
        Map metricKeyValue2RemovedMetric = new HashMap();
        int n = removedMetrics.size();
        
        for (int i=0; i<n; i++)
        {
            Metric m = (Metric) removedMetrics.get(i);
            metricKeyValue2RemovedMetric.put(m.getKeyValue(), m);
        }

        for (int i=tableData.getMin(); i<tableData.getMax(); i++)
        {
            DictionaryData row = (DictionaryData) tableData.getActualItem(i);
            String metricState = (String) row.selectValue(null, METRIC_STATE_KEY);
            Metric metric = (Metric)row.selectValue(null, "data");

            if (ADDED_KEY.equals(metricState))
            {
                if (metricKeyValue2RemovedMetric.containsKey(metric.getKeyValue()))
                {
                    // if key value exists in metricKeyValue2RemovedMetric,
                    // this means that the entry existed originally but
                    // somehow is removed and re-added
                    // So we do an update instead
                    //
                    modifiedMetrics.add(metric);
                    metricKeyValue2RemovedMetric.remove(metric.getKeyValue());
                }
                else
                    addedMetrics.add(metric);
            }
            else if (EDITED_KEY.equals(metricState))
                modifiedMetrics.add(metric);
        }

        deletedMetrics.addAll(metricKeyValue2RemovedMetric.values());
    }
    /**
     * Changes the key value of row i. The row is only updated, and an untouched row marked edited,
     * when setKeyValue reports a change. An out-of-range index does nothing.
     */
    public void setName(int i, String name)
    {
        Metric metric = getMetric(i);
        if (metric != null)
        {
            if (metric.setKeyValue(name))
            {
                DictionaryData row = (DictionaryData) tableData.getItem(i);
                String metricState = (String) row.selectValue(null, METRIC_STATE_KEY);       
                if (UNTOUCHED_KEY.equals(metricState)) row.put(METRIC_STATE_KEY, EDITED_KEY);
                if (name != null) row.put(NAME_KEY, name);   
            }
        }
    }
    /**
     * The row keeps the trimmed text as typed so it can be shown again and checked by validateRow.
     * The Metric gets the number normalised through Double. Example: " 80 " is stored in the row
     * as "80", and if the locale parser reads 80, the metric receives "80.0". An empty string
     * clears the threshold. Text that cannot be parsed is passed to the metric unchanged and is
     * reported later by validate.
     */
    protected void setWarningThreshold(Locale locale, int i, String warning)
    {
        if (warning == null)
            return;

        if (0 <= i && i < tableData.getLength())
        {
            warning = warning.trim();

            DictionaryData row = (DictionaryData) tableData.getItem(i);       
            row.put(WARN_THRESHOLD_KEY, warning);

            Metric metric = (Metric)row.selectValue(null, "data");

            // parse to double then convert to string
            //
            if (warning.length() != 0)
            {
                try
                {
                    warning = ""+GenSvcUtil.parseNumber(locale, warning).doubleValue();
                }
                catch (ParseException ex)
                {
                    if (m_log.isDebugEnabled())
                        m_log.debug(ex);
                }
            }

            if (metric.setWarningThreshold(warning))
                markEditIfNecessary(row);
        }
    }
    /**
     * Mirrors setWarningThreshold for the critical threshold: the row keeps the trimmed text, and
     * the metric gets the parsed value as a double string, or the raw text if it cannot be parsed.
     */
    protected void setCriticalThreshold(Locale locale, int i, String critical)
    {
        if (critical == null)
            return;

        if (0 <= i && i < tableData.getLength())
        {
            critical = critical.trim();

            DictionaryData row = (DictionaryData) tableData.getItem(i);       
            row.put(CRIT_THRESHOLD_KEY, critical);

            Metric metric = (Metric)row.selectValue(null, "data");

            // parse to double then convert to string
            //
            if (critical.length() != 0)
            {
                try
                {
                    critical = ""+GenSvcUtil.parseNumber(locale, critical).doubleValue();
                }
                catch (ParseException ex)
                {
                    if (m_log.isDebugEnabled())
                        m_log.debug(ex);
                }
            }

            if (metric.setCriticalThreshold(critical))
                markEditIfNecessary(row);        
        }
    }

    /**
     * Only untouched rows become edited. Added rows must stay added so that getData still inserts
     * them rather than updating a row that does not exist yet.
     */
    private void markEditIfNecessary(DictionaryData row)
    {
        String metricState = (String) row.selectValue(null, METRIC_STATE_KEY);
        if (UNTOUCHED_KEY.equals(metricState)) row.put(METRIC_STATE_KEY, EDITED_KEY);
    }

    protected abstract void doSetDefaultChart(String key);
    protected abstract String doGetDefaultChart();
    public abstract String getMetricsTableId();
    /**
     * index points into chartOptionData, not directly into the table. With an empty table the
     * default chart is cleared with null, and an out-of-range index is ignored.
     */
    public void setDefaultChart(int index)
    {
        if (tableData.getLength() == 0)
            doSetDefaultChart(null);
        else if (0 <= index && index < chartOptionData.size())
        {
            DictionaryData row = (DictionaryData)chartOptionData.get(index);
            Metric metric = (Metric)row.selectValue(null, "data");
            doSetDefaultChart(metric.getKeyValue());
        }
    }

    /**
     * Runs once per sync. It defines four columns whose widths add up to 100% (name 50, operator
     * 20, two thresholds 15 each) with empty labels that prepareData fills in. It also builds the
     * operator options, each with its position in Metric.Operators as the value. The delete action
     * refreshes the chart choice, the table and the message box by partial page update.
     */
    private void prepareInit()
    {
        if (m_doInit)
        {
            DictionaryData column = null;

            column = new DictionaryData();
            column.put("columnDataFormat", "textFormat");
            column.put("width", "50%");
            columnFormatsData.add(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "iconButtonFormat");
            column.put("width", "20%");
            columnFormatsData.add(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "numberFormat");
            column.put("width", "15%");
            columnFormatsData.add(column);

            column = new DictionaryData();
            column.put("columnDataFormat", "numberFormat");
            column.put("width", "15%");
            columnFormatsData.add(column);

            ColumnInfo[] columnInfoArray = new ColumnInfo[4];
            columnInfoArray[0] = new ColumnInfo("", null, true);
            columnInfoArray[1] = new ColumnInfo("", null, true);
            columnInfoArray[2] = new ColumnInfo("", null, true);
            columnInfoArray[3] = new ColumnInfo("", null, true);

            tableData.setColumnInfo(columnInfoArray);

            allOperators = new ArrayList();
            for (int i=0; i<Metric.Operators.length; i++)
            {
                column = new DictionaryData();
                column.put("text", Metric.Operators[i]);
                column.put("value", new Integer(i));
                allOperators.add(column);
            }

            put("tableData", tableData);

            put("columnFormatsData", columnFormatsData);
            put(DEFAULT_CHART_KEY, chartOptionData);
            put("deleteMetricAction", new FirePartialAction(REMOVE_EVENT, true, new String[]{ DEFAULT_CHART_KEY, getMetricsTableId(), "gensvcMessageBox"}));

            m_doInit = false;
        }
    }

    @Override
    public void prepareData(HttpServletRequest request) throws GenSvcException
    {
        prepareInit();

        ResourceBundle     rb  = NLSUtil.getBundle(GensvcResourceBundle.class.getName(),
                                                        request);             
        ColumnInfo[] columnInfoArray = tableData.getColumnInfo(); 

        // Labels are set again on every request so they follow the client's locale.
        columnInfoArray[0].label = rb.getString ("METRIC_NAME");
        columnInfoArray[1].label = rb.getString ("COMPARISON_OPERATOR");
        columnInfoArray[2].label = rb.getString ("WARNING_THRESHOLD");
        columnInfoArray[3].label = rb.getString ("CRITICAL_THRESHOLD");

        // Rows are loaded once per sync so that later requests keep the user's edits. In create
        // and view mode every row is marked added, so it is editable and is inserted on save; in
        // edit mode rows start untouched and read-only.
        if (m_doPopulateData)
        {
            String mode = getMode();
            if ("createMode".equals(mode) || "viewMode".equals(mode))
                populateData(request, ADDED_KEY);
            else if ("editMode".equals(mode))
                populateData(request, UNTOUCHED_KEY);
            
            m_doPopulateData = false;
        }
        
        if (m_service.hasSystem())
            setShowSystemBased(true);
        else
            setShowSystemBased(false);
                
        if (m_service.hasTests() && m_service.hasBeacons())
            setShowTestBased(true);
        else
            setShowTestBased(false);
        
        prepareTableData(tableData);

        if (tableData.getLength() == 0)
            put(NO_METRIC_FOUND_KEY, Boolean.TRUE);
        else
        {
            put(NO_METRIC_FOUND_KEY, Boolean.FALSE);

            // update options
            //
            chartOptionData.clear();
            String keyValue = doGetDefaultChart();

            for (int i = tableData.getMin(); i < tableData.getMax(); i++)
            {
                DictionaryData row = (DictionaryData) tableData.getActualItem(i);
                if (row != null)
                {
                    Metric metric = (Metric)row.selectValue(null, "data");
                    if (metric != null)
                    {
                        DictionaryData chartRow = new DictionaryData();
                        String key = metric.getKeyValue();

                        // The first row is the default until a row whose key equals the stored
                        // default chart is reached, which then wins. Example: rows A, B, C with
                        // stored default B gives index and value for A first, then for B. keyValue
                        // is read before the loop, so calling doSetDefaultChart for the first row
                        // does not hide the stored choice.
                        if (i == tableData.getMin() || (keyValue != null && keyValue.equals(key)))
                        {
                            put(DEFAULT_CHART_INDEX_KEY, new Integer(i));
                            put(DEFAULT_CHART_VALUE_KEY, key);
                            doSetDefaultChart(key);
                        }

                        if (key != null) chartRow.put(NAME_KEY, key);
                        chartRow.put("value", new Integer(i));
                        chartRow.put("data", metric);
                        chartOptionData.add(chartRow);
                    }
                }
            }
        }
    }

    public GenDataObjectList getTableData()
    {
        return tableData;
    }

    /**
     * Returns null for an out-of-range index or an empty row; callers rely on this to ignore stale
     * indexes.
     */
    public Metric getMetric(int index)
    {
        if (0 <= index && index < tableData.getLength())
        {
            DictionaryData row = (DictionaryData) tableData.getItem(index);
            if (row != null)
            {
                return (Metric)row.selectValue(null, "data");
            }
        }
        return null;
    }

    public SystemServiceAssoc getSystem()
    {
        if (m_service != null)
            return m_service.getSystemServiceAssoc();
        return null;
    }

    /**
     * Accepts only a metric in this page's category. It is put first in the service's list and
     * first in the table, so the newest addition shows at the top; nothing happens if the service
     * has no metric list.
     */
    public void addMetric(HttpServletRequest request, Metric metric) throws GenSvcException
    {
        if (metric != null && m_service != null && (metric.getMetricCategory() == category))
        {           
            ArrayList metrics = m_service.getServiceLevelMetrics();           
            if (metrics != null)
            {
                metrics.add(0, metric);           

                addMetricRow(NLSUtil.getClientLocale(request), metric, ADDED_KEY);
            }
        }
    }

    public Metric createMetric(int metricType)
    {
        Metric metric = new Metric(m_service, category, metricType);

        return metric;
    }

    /**
     * The row keeps an added or edited state and goes from untouched to edited, so an added metric
     * is still inserted on save. The old metric is found by identity in the service list and
     * replaced at the same position, which keeps the table and the model pointing at the same
     * object.
     */
    public void editMetric(HttpServletRequest request, Metric newMetric, int index) throws GenSvcException
    {
        if (newMetric != null && (0 <= index && index < tableData.getLength()))
        {
            DictionaryData row = (DictionaryData) tableData.getItem(index);
            if (row != null)
            {
                Metric oldMetric = (Metric)row.selectValue(null, "data");
                String metricState = (String) row.selectValue(null, METRIC_STATE_KEY);
                if (UNTOUCHED_KEY.equals(metricState))
                {
                    updateMetricRow(NLSUtil.getClientLocale(request), newMetric, EDITED_KEY, row);
                }
                else
                {
                    updateMetricRow(NLSUtil.getClientLocale(request), newMetric, metricState, row);
                }

                // need to update newMetric to model
                //
                ArrayList metrics = m_service.getServiceLevelMetrics();           
                if (metrics != null)
                {
                    for (int i=0; i<metrics.size(); i++)
                    {
                        if (oldMetric == metrics.get(i))
                        {
                            metrics.remove(i);
                            metrics.add(i, newMetric);
                        }
                    }
                }
            }
        }
    }

    /**
     * Finds the table's metric by identity in the service list, so a metric missing from that list
     * leaves the table unchanged. Added rows were never stored, so they are simply dropped; any
     * other row is recorded in removedMetrics for deletion.
     */
    public void removeMetric(int index)
    {
        Metric metric = getMetric(index);

        ArrayList metrics = m_service.getServiceLevelMetrics();
        for (int i=0; i<metrics.size(); i++)
        {
            if (metric == metrics.get(i))
            {
                metrics.remove(i);
                DictionaryData row = (DictionaryData) tableData.getItem(index);
                String metricState = (String) row.selectValue(null, METRIC_STATE_KEY);
                if (! ADDED_KEY.equals(metricState))
                    removedMetrics.add(metric);
                tableData.removeItem(index);
                break;
            }
        }
    }

    /**
     * New rows go in at actual position 0, so the newest row is always first.
     */
    protected void addMetricRow(Locale locale, Metric metric, String metricState)
    {
        if (metric != null)
        {
            DictionaryData row = new DictionaryData();

             updateMetricRow(locale, metric, metricState, row);
             tableData.insertActualItem(row, 0);
        }
    }

    /**
     * Thresholds are shown in the client's number format. Text that Double cannot parse is shown
     * as stored, and a null threshold leaves that row entry unset. Only added rows are editable;
     * every other state is read-only.
     */
    protected void updateMetricRow(Locale locale, Metric metric, String metricState, DictionaryData row)
    {
        if (metric != null && row != null)
        {  
            String keyValue = metric.getKeyValue();
            if (keyValue != null) row.put(NAME_KEY, keyValue);
                  
            String warning = metric.getWarningThreshold();
            if (warning != null)
            {
                if (warning.length() != 0)
                {
                    try
                    {
                        warning = GenSvcUtil.formatNumber(locale, new Double(warning), false);
                    }
                    catch (NumberFormatException ex)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug(ex);
                    }
                }
                row.put(WARN_THRESHOLD_KEY, warning);
            }

            String critical = metric.getCriticalThreshold();
            if (critical != null)
            {
                if (critical.length() != 0)
                {
                    try
                    {
                        critical = GenSvcUtil.formatNumber(locale, new Double(critical), false);
                    }
                    catch (NumberFormatException ex)
                    {
                        if (m_log.isDebugEnabled())
                            m_log.debug(ex);
                    }
                }
                row.put(CRIT_THRESHOLD_KEY, critical);
            }
                                
			row.put("data", metric);
            row.put(METRIC_STATE_KEY, metricState);
            row.put(OPERATOR_KEY, new Integer(metric.getOperatorType()));
            row.put(OPERATOR_VALUE_KEY, Metric.Operators[metric.getOperatorType()]);
            row.put(OPERATORS_KEY, allOperators);

            if (ADDED_KEY.equals(metricState))
                row.put("readOnly", Boolean.FALSE);
            else
                row.put("readOnly", Boolean.TRUE);
        }
    }
    /**
     * The displayed operator is updated only when the metric reports a change, and an untouched
     * row is marked edited at the same time.
     */
    public void setOperatorType(int i, int operatorType)
    {
        Metric metric = getMetric(i);
        if (metric != null)
        {
            DictionaryData row = (DictionaryData) tableData.getItem(i);
            if (metric.setOperatorType(operatorType) && row != null)
            {
                markEditIfNecessary(row);
                row.put(OPERATOR_KEY, new Integer(operatorType));
                row.put(OPERATOR_VALUE_KEY, Metric.Operators[operatorType]);
            }
        }
    }

    /**
     * Each matching metric is inserted at the top, so the table lists them in reverse order.
     * Example: a service list of [A, B] shows as B then A, which matches the order addMetric gives
     * new metrics.
     */
    protected void populateData(HttpServletRequest request, String metricState)
    {
        tableData.clear();
        ArrayList metrics = m_service.getServiceLevelMetrics();
        if (metrics != null)
        {                                
            Locale locale = NLSUtil.getClientLocale(request);
            
            for (int i=0; i<metrics.size(); i++)
            {
                Metric metric = (Metric)metrics.get(i);
                if (metric != null && (metric.getMetricCategory() == category))
                {
                    addMetricRow(locale, metric, metricState);
                }
            }
        }
    }

    /**
     * Threshold text is read from the row, as typed, and parsed with the client's locale.
     * Unparsable text adds an error, and an empty or failed value turns off the order check. The
     * order check only runs when both values parse.
     */
    private void validateRow(Locale locale, DictionaryData row, ArrayList errors)
    {
        if (row != null && errors != null)
        {
            Metric metric = (Metric)row.selectValue(null, "data");
            if (metric == null)
                return;

            String warnThresh = (String)row.selectValue(null, WARN_THRESHOLD_KEY);
            String critThresh = (String)row.selectValue(null, CRIT_THRESHOLD_KEY);

            ValidationError error = null;
            boolean compare = true;
            double dWarn = 0;
            double dCrit = 0;

            try
            {
                if (warnThresh != null && warnThresh.trim().length() != 0)
                    dWarn = GenSvcUtil.parseNumber(locale, warnThresh).doubleValue();
                else
                    compare = false;
            }
            catch(ParseException ex)
            {
                compare = false;
                error = new ValidationError(null, invalid_warning_threshold_nls);
                error.setErrorStringParameters(new Object[] {warnThresh});
                error.setMetric(metric.getKeyValue());
                errors.add(error);
            }

            try
            {
                if (critThresh != null && critThresh.trim().length() != 0)
                    dCrit = GenSvcUtil.parseNumber(locale, critThresh).doubleValue();
                else
                    compare = false;
            }
            catch(ParseException ex)
            {
                compare = false;
                error = new ValidationError(null, invalid_critical_threshold_nls);
                error.setErrorStringParameters(new Object[] {critThresh});
                error.setMetric(metric.getKeyValue());
                errors.add(error);
            }

            // check the ordering of warning and critical thresholds for the operator type
            if (compare)
            {
                int opType = metric.getOperatorType();
                switch (opType)
                {
                    case 0:
                    case 4:
                    {
                        if (dWarn >= dCrit)
                        {
                            error = new ValidationError(null, warning_should_be_less_than_critical_nls);
                            error.setErrorStringParameters(new Object[] {warnThresh, critThresh});
                            error.setMetric(metric.getKeyValue());
                            errors.add(error);
                        }
                        break;
                    }

                    case 2:
                    case 3:
                    {
                        if (dWarn <= dCrit)
                        {
                            error = new ValidationError(null, warning_should_be_greater_than_critical_nls);
                            error.setErrorStringParameters(new Object[] {warnThresh, critThresh});
                            error.setMetric(metric.getKeyValue());
                            errors.add(error);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * Key values must be unique across the whole service list, not only this category; the first
     * repeat throws GenSvcException with code 13 before any row is checked. All row errors are
     * then collected and thrown together as one ValidationException, so the user sees every bad
     * threshold at once.
     */
    @Override
    public void validate(HttpServletRequest request) throws GenSvcException
    {
        if (m_service != null)
        {
            Set allNames = new HashSet();
            ArrayList metrics = m_service.getServiceLevelMetrics();
            for (int i=0; i<metrics.size(); i++)
            {
                Metric metric = (Metric)metrics.get(i);
                if (metric != null)
                {
                    if (allNames.contains(metric.getKeyValue()))
                        throw new GenSvcException(metric.getKeyValue(), 13);
                    allNames.add(metric.getKeyValue());
                }
            }

            Locale locale = NLSUtil.getClientLocale(request);

            ArrayList errors = new ArrayList();
            for (int i=tableData.getMin(), n=tableData.getMax(); i<n; i++)
            {
                DictionaryData row = (DictionaryData) tableData.getActualItem(i);               
                validateRow(locale, row, errors);
            }

            if (errors.size() != 0)
            {
	            // throw exception
	            //
	            ValidationException ve = new ValidationException((ValidationError[]) errors.toArray(new ValidationError[errors.size()]), null);
	            ve.setShortMessage(GensvcResourceBundle.class.getName(), "VALIDATOR_METRICS_ERR");
                throw ve;
            }
        }
    }

    /**
     * The dirty flag is only set here and is cleared again by sync.
     */
    public void setDirty()
    {
        dirty = true;
    }
    public boolean getDirty()
    {
        return dirty;
    }
    public void setLastSelectedIndex(int index)
    {
        lastSelectedIndex = index;
    }
    public int getLastSelectedIndex()
    {
        return lastSelectedIndex;
    }
    private void setShowSystemBased(boolean b)
    {
        put(SHOW_SYSTEM_BASED_KEY, b ? Boolean.TRUE: Boolean.FALSE);    
    }
    private void setShowTestBased(boolean b)
    {
        put(SHOW_TEST_BASED_KEY, b ? Boolean.TRUE: Boolean.FALSE);    
    }
    /**
     * With no non-promoted metrics only the flag is set to false, and the earlier list, text and
     * links are left in place. Otherwise it stores the list, an instruction message built with the
     * localised Data Exchange and Monitoring Settings labels, and two links under the console
     * servlet path. The monitoring-settings link also carries the default request properties that
     * prepareDefaultProperties adds.
     */
    public void setNonPromotedMetrics(HttpServletRequest request, DataObjectList nonPromotedMetrics)
    {
    	if ((nonPromotedMetrics == null) || (nonPromotedMetrics.getLength() == 0))
    	{
    	    put(HAS_NON_PROMOTED_METRICS, Boolean.FALSE);    
    	}
    	else
    	{
    	    put(HAS_NON_PROMOTED_METRICS, Boolean.TRUE); 
    		put(NON_PROMOTED_METRICS, nonPromotedMetrics);

    		ServletContext context = request.getSession().getServletContext();
    		String basedest = EMServletUtil.getConsoleServletPath(context) + "/";
        ResourceBundle gensvcBundle = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
        ResourceBundle bamBundle = NLSUtil.getBundle(BamMsg.class.getName(), request);
        ResourceBundle sdkBundle = NLSUtil.getBundle(SDKUIMsg.class.getName(), request);        
        Map props = new HashMap(3);
        GenSvcUtil.prepareDefaultProperties(request, props);

        String dataExchangeMsg = bamBundle.getString("DATA_EXCHANGE"); 
        String monitoringSettingsMsg = sdkBundle.getString("MONITORING_SETTINGS");

        String inst_text = gensvcBundle.getString("PROMO_PAGE_INST");

  		  inst_text = MessageFormat.format(inst_text, (Object[]) new String[] {dataExchangeMsg, monitoringSettingsMsg});

      	put(PROMO_INSTRUCTION_TEXT, inst_text);

    		put(DATA_EXCHANGE_DEST, basedest + "bam/dataHub");        
        put(MONITORING_SETTINGS_DEST, GenSvcUtil.getURL(request, basedest + "metrics/target/metricThresholds", props, null));
    	}
    }
}
