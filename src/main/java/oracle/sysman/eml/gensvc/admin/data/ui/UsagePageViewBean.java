/*
 * Page model for a service's usage metrics, reusing the generic metrics page with the category
 * "Usage". The constructor and sync bind it to a service. updateForm copies per-row name, operator
 * and threshold fields from the submitted table into the model before passing the request to the
 * superclass. prepareData sets whether adding a metric is offered, then lets the superclass
 * prepare the rest, and the default chart is read and stored under the same "Usage" category.
 */
package oracle.sysman.eml.gensvc.admin.data.ui;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;

public class UsagePageViewBean extends MetricsPageViewBean
{
    /**
     * Table id, also used as the prefix of every row parameter name read in updateForm.
     */
    public static final String METRICS_KEY = "usageMetrics";

    /********************************************************************************/
    /* CONSTRUCTORS */
    /********************************************************************************/
    /**
     * Constructor.
     */
    public UsagePageViewBean(GenServiceTargetConfigData service)
    {
        /* initialize this object */
        sync(service);
    }

    /********************************************************************************/
    /* PUBLIC INSTANCE METHODS */
    /********************************************************************************/
    /**
     * Synchronize this object with the passed service data, using the usage metrics.
     * 
     * @param m
     *            service data to synchronize this object with.
     */
    @Override
    public void sync(GenServiceTargetConfigData m)
    {
        // Delegates with the fixed category "Usage", the same string used for reading and storing
        // the default chart.
        super.sync(m, "Usage");
    }

    /**
     * Update metrics.
     * 
     * @param request
     *            http request
     */
    @Override
    public void updateForm(HttpServletRequest request)
    {
        // constants
        final String TABLE_ID = METRICS_KEY;
        final String METRIC_NAME_COLUMN_ID = "name";
        final String METRIC_OPERATOR_COLUMN_ID = "operator";

        final String METRIC_WARN_THRESHOLD_COLUMN_ID = "warnThreshold";
        final String METRIC_CRIT_THRESHOLD_COLUMN_ID = "critThreshold";

        // full qualified parameter name
        String paramName;

        // The row count comes from the "usageMetrics:length" parameter; without it no rows are
        // read and only the superclass update runs.
        String lParam = request.getParameter(TABLE_ID + ":length");
        if(lParam != null)
        {
            // collect parameters names from table
            final int lLength = Integer.parseInt(lParam);
            // Row parameters are named table:column:row, e.g. the warning threshold of row 2
            // arrives as "usageMetrics:warnThreshold:2".
            final String metricNamePrefix = TABLE_ID + ":" + METRIC_NAME_COLUMN_ID
                                            + ":";
            final String metricOperatorPrefix = TABLE_ID + ":" + METRIC_OPERATOR_COLUMN_ID
                                                + ":";

            final String metricWarnThreshPrefix = TABLE_ID + ":" + METRIC_WARN_THRESHOLD_COLUMN_ID
                                                  + ":";
            final String metricCritThreshPrefix = TABLE_ID + ":" + METRIC_CRIT_THRESHOLD_COLUMN_ID
                                                  + ":";

            // get client locale for parsing the numbers from string to double
            Locale locale = NLSUtil.getClientLocale(request);

            // iterate over all rows
            for(int i = 0; i < lLength; i++)
            {
                // Each field is applied only when its parameter is present, so absent fields keep
                // their current value.
                String metricValue;
                // metric name param
                paramName = metricNamePrefix + i;
                metricValue = request.getParameter(paramName);
                if(metricValue != null)
                {
                    setName(i, metricValue);
                }

                // metric operator
                paramName = metricOperatorPrefix + i;
                metricValue = request.getParameter(paramName);
                if(metricValue != null)
                {
                    // The operator arrives as an integer code; a non-numeric value throws
                    // NumberFormatException out of updateForm.
                    int operatorType = Integer.parseInt(metricValue);
                    setOperatorType(i, operatorType);
                }

                // metric warning threshold
                paramName = metricWarnThreshPrefix + i;
                metricValue = request.getParameter(paramName);
                if(metricValue != null)
                {
                    setWarningThreshold(locale, i, metricValue);
                }

                // metric critical threshold
                paramName = metricCritThreshPrefix + i;
                metricValue = request.getParameter(paramName);
                if(metricValue != null)
                {
                    setCriticalThreshold(locale, i, metricValue);
                }

            }
        }
        // call the super updateForm
        super.updateForm(request);
    }

    @Override
    public void prepareData(HttpServletRequest request) throws GenSvcException
    {
        // With no service neither flag is set; otherwise the two flags are always opposite, chosen
        // by whether the service has a system.
        if(m_service != null)
        {
            // metrics can be added only when the service has a system
            if(m_service.hasSystem())
            {
                put("showAddMetric", Boolean.TRUE);
                put("cannotAddMetric", Boolean.FALSE);
            }
            else
            {
                put("showAddMetric", Boolean.FALSE);
                put("cannotAddMetric", Boolean.TRUE);
            }
        }
        super.prepareData(request);
    }

    @Override
    protected void doSetDefaultChart(String loadChart)
    {
        if(m_service != null)
        {
            // Stored under the "Usage" category with the metric name "UsageValue"; with no service
            // nothing is stored.
            m_service.setDefaultChart("Usage", "UsageValue", loadChart);
        }
    }

    @Override
    protected String doGetDefaultChart()
    {
        if(m_service != null)
        {
            return m_service.getDefaultChart("Usage");
        }
        // With no service bound there is no default chart, so null is returned.
        return null;
    }

    @Override
    public String getMetricsTableId()
    {
        return METRICS_KEY;
    }

}
