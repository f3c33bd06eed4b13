/*
 * Backs the page that defines a baseline. It exposes to the page template the baseline kind, a
 * status image graded by the sample counts of pre-computed data sources, the define and cancel
 * URIs and a pending-results flag. Pre-computed data sources are supplied through
 * setPreCreateDataSources, and until then the image, the data source list and the computed flag
 * report their defaults. URLs come only from the generator given to setURLGenerator, and without
 * one both getURL overloads return null.
 */
package oracle.sysman.eml.metrics.bsln.ctlr;

import java.util.Locale;
import java.util.Map;

import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.ListDataObjectList;
import oracle.cabo.ui.data.MessageData;
import oracle.sysman.emSDK.page.mtrx.bsln.BaselinePageView;
import oracle.sysman.emSDK.page.mtrx.bsln.DataSourceView;
import oracle.sysman.emSDK.page.mtrx.bsln.SubdivisionSummary;
import oracle.sysman.eml.rsc.bsln.EmBaselineMsg;

public class DefineBaselinePageView
        extends BaselinePageView
{
    public final static String ATTR_DATASUFFICIENCYIMAGE = "dataSufficiencyImage";
    public final static String ATTR_REFRESHINTERVAL = "refreshInterval";
    public final static String ATTR_DEFINEURI = "defineBaselineURI";
    public final static String ATTR_CANCELURI = "cancelURI";
    public final static String ATTR_PRECREATEDATASOURCES = "preCreateDataSources";
    public final static String ATTR_PRECREATECOMPUTED = "preCreateComputed";

    /**
     * Null until setURLGenerator is called; while null, both getURL overloads return null instead
     * of failing.
     */
    protected EmBaselineURLGenerator m_bug;

    /**
     * Null means statistics have not been computed yet; getPreCreateComputed reports exactly
     * whether this is non-null.
     */
    protected DataSourceView[] m_preCreateDataSources;
    protected boolean m_resultsPending;
    protected String m_defineURI;
    /**
     * Starts as an empty string, so getCancelURI never returns null unless null is set explicitly.
     */
    protected String m_cancelURI = "";

    //
    //	CONSTRUCTORS
    //
    public DefineBaselinePageView(MessageData results, DataObject state,
                                  Locale locale, String contextPath)
    {
        super(results, state, EmBaselineMsg.class.getName(), locale, contextPath);
        m_resultsPending = false;
    }

    public DefineBaselinePageView()
    {
        // Uses empty message data and state, the JVM default locale and the fixed context path
        // "em/", which getDataSufficiencyImage prefixes to its image path.
        this(new MessageData(), new DictionaryData(), Locale.getDefault(), "em/");
    }

    //
    //	GETTERS AND SETTERS FOR HTML PROPERTIES
    //
    public boolean isStaticSelected()
    {
        // Both selection getters read the same flag, so exactly one of them is true for a given
        // baseline.
        return m_baselineView.getBaseline().isStatic();
    }

    public boolean isRollingSelected()
    {
        return !m_baselineView.getBaseline().isStatic();
    }

    public void setURLGenerator(EmBaselineURLGenerator bug)
    {
        m_bug = bug;
    }

    public String getDataSufficiencyImage()
    {
        // Starting at the top threshold means that with no pre-computed data sources the OK image
        // is shown; only counts below 1000 can change the outcome.
        long minSamples = 1000;

        if (m_preCreateDataSources != null)
        {
            for (int dataSrcI = 0; dataSrcI < m_preCreateDataSources.length; dataSrcI++)
            {
                SubdivisionSummary[] summaries = m_preCreateDataSources[dataSrcI]
                        .getDataSource().getSummaries();

                // A data source with no summaries counts as zero samples and ends the scan, which
                // forces the critical image whatever the other sources hold.
                if (summaries.length == 0)
                {
                    minSamples = 0;
                    break;
                }

                // Keeps the smallest sample count across every summary of every data source, so
                // one sparse subdivision decides the status.
                for (int summaryI = 0; summaryI < summaries.length; summaryI++)
                    minSamples = Math.min(minSamples, summaries[summaryI].getSamples());
            }
        }

        String img;
        // The smallest count picks the image: 1200 gives OK, 450 gives warning (at least 200), and
        // 150 gives critical.
        if (minSamples >= 1000)
            img = "/images/okind_status.gif";
        else if (minSamples >= 200)
            img = "/images/warningind_status.gif";
        else
            img = "/images/criticalind_status.gif";

        return (m_contextPath + img);
    }

    public int getRefreshInterval()
    {
        return 5000;
    }

    public String getDefineBaselineURI()
    {
        return m_defineURI;
    }

    public void setDefineBaselineURI(String defineURI)
    {
        m_defineURI = defineURI;
    }

    public String getCancelURI()
    {
        return m_cancelURI;
    }

    public void setCancelURI(String cancelURI)
    {
        m_cancelURI = cancelURI;
    }

    public Boolean areResultsPending()
    {
        return new Boolean(m_resultsPending);
    }

    public void resultsArePending(boolean resultsPending)
    {
        m_resultsPending = resultsPending;
    }

    public DataObjectList getPreCreateDataSources()
    {
        // Returns an empty list rather than null when nothing has been computed, so the page can
        // iterate over it either way.
        ListDataObjectList dataSources = new ListDataObjectList();

        if (m_preCreateDataSources != null)
        {
            int dataSourceCount = m_preCreateDataSources.length;
            for (int dataSrcI = 0; dataSrcI < dataSourceCount; dataSrcI++)
                dataSources.addItem(m_preCreateDataSources[dataSrcI].getDataObject());
        }

        return (dataSources);
    }

    public void setPreCreateDataSources(DataSourceView[] preCreateDataSources)
    {
        m_preCreateDataSources = preCreateDataSources;
    }

    public Boolean getPreCreateComputed()
    {
        return new Boolean(m_preCreateDataSources != null);
    }

    public String getURL(String pageType, String[] propNames, String[] propValues)
    {
        String url = null;

        if (m_bug != null)
            url = m_bug.getURL(pageType, m_results, propNames, propValues);

        return (url);
    }

    public String getURL(String pageName, Map properties)
    {
        String url = null;

        if (m_bug != null)
            url = m_bug.getURL(pageName, properties);

        return (url);
    }

    protected void _initialize()
    {
        // Sets the same help topic for both static and rolling selection.
        m_helpTopic = "generic_service_gc_cs_metric_baselines_static_create";
    }

}
