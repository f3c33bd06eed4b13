/*
 * Threshold editing for a single transaction, where the tree has one group entry standing for the
 * transaction and every metric column comes from the txnMetrics array given at construction.
 * View-by choices "Beacon" and "Metric" pick how populate fills the root. prepareData sets the
 * root heading and instruction text for the current choice before handing off to ThresholdBean.
 */
package oracle.sysman.eml.gensvc.test.data.ui;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

public class TxnThresholdBean extends ThresholdBean
{
    public static final String TXN_THRESHOLD_ID_KEY = "TxnThreshold";

    private MetricColumnOut[] txnMetrics;

    public TxnThresholdBean(TransactionData txnData, String instanceID, Beacon[] allBeacons, MetricColumnOut[] txnMetrics)
    {
        super(txnData, instanceID, allBeacons);

        this.txnMetrics = txnMetrics;
        // The root entry is keyed by the transaction id; it is marked disabled and without a
        // remove control, and it is stored as the bean's "treeData".
        GroupEntry txnRoot = new GroupEntry(txnData, txnData.getId(), "", null, null);
        txnRoot.put("disabled", Boolean.TRUE);
        txnRoot.put("showRemove", Boolean.FALSE);

        put("treeData", txnRoot);
        put("thresholdHGrid", TXN_THRESHOLD_ID_KEY);        
    }

    @Override
    public MetricColumnOut[] getAllMetricColumns()
    {
        return txnMetrics;
    }
    
    /**
     * The level argument is ignored; every level sees the same transaction metrics.
     */
    @Override
    public MetricColumnOut[] getAllMetricColumns(String level)
    {
        return txnMetrics;
    }

    /**
     * The index is ignored and the metric is always added to the root; a null definition fails
     * with INVALID_METRIC.
     */
    @Override
    public void addMetricColumn(HttpServletRequest request, int index, MetricColumnOut metricDef)
        throws ThresholdException
    {
        if(metricDef == null)
            throw new ThresholdException(ThresholdException.INVALID_METRIC);
            
        addMetricColumn(request, getRoot(), metricDef);
    }

    /**
     * Only the root's own id resolves; any other id, or null, gives null.
     */
    @Override
    protected GroupEntry getGroupEntry(String groupId)
    {
        if(groupId == null)
            return null;
        
        GroupEntry groupEntry = getRoot();
        if(groupId.equals(groupEntry.getId()))
            return groupEntry;
            
        return null;
    }

    /**
     * Any viewBy value other than "Beacon" or "Metric", including null, leaves the root
     * unpopulated.
     */
    @Override
    protected void populate(HttpServletRequest request, String viewBy, String bcnId)
    {
        if("Beacon".equals(viewBy))
            populateByBeacon(request, getRoot(), bcnId);
        else if("Metric".equals(viewBy))
            populateByMetric(request, getRoot(), bcnId);
    }

    /**
     * When "viewByValue" is neither "Metric" nor "Beacon", the root text and instruction text are
     * left as they were before the superclass prepares the data.
     */
    @Override
    public void prepareData(HttpServletRequest request)
        throws GenSvcException
    {
        GroupEntry root = getRoot();

        String viewBy = (String)get("viewByValue");
        ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
        
        if("Metric".equals(viewBy))
        {
            root.put("text", rb.getString("BEACONS_BY_METRIC"));
            put("instructionText", rb.getString("TXN_THRESHOLD_VIEW_BY_METRIC_TEXT1"));
        }
        else if("Beacon".equals(viewBy))
        {
            root.put("text", rb.getString("METRICS_BY_BEACON"));
            put("instructionText", rb.getString("TXN_THRESHOLD_VIEW_BY_BEACON_TEXT1"));
        }
        
        super.prepareData(request);
    }
    
    public Object[] getRemainingMetrics()
    {
        return txnMetrics;
    }
}
