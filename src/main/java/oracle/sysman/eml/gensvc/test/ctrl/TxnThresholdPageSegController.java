package oracle.sysman.eml.gensvc.test.ctrl;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.ThresholdBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;

/**
 * Page Segment Controller for thresholds at the transaction level.
 */
public class TxnThresholdPageSegController
  extends ThresholdPageSegController
{
   /**
     * Handle adding metrics to the threshold set. Offers the transaction
     * metrics that do not have a threshold yet.
     * @param request - HttpServletRequest object.
     * @param bean - ThresholdBean that containts the state.
     * @return PageForward for the dialog if successful and null otherwise.
     */
    protected PageForward handleAddMetrics(HttpServletRequest request, 
                                           ThresholdBean bean)
    {
        // Get all the metrics
        MetricColumnOut [] allMetricColumns = bean.getAllMetricColumns("TXN");
        // Both the metric list and the transaction data are needed; if either is null no dialog
        // opens and no warning is shown.
        TransactionData txnData = bean.getTransactionData();
        if(allMetricColumns != null && txnData != null)
        {
            ArrayList remainingMetricColumns = new ArrayList();
            int n = allMetricColumns.length;
            for(int i = 0; i < n; i++)
            {
                MetricColumnOut metricDef = allMetricColumns[i];
                
                String metricName = metricDef.getMetricName();
                String metricColumn = metricDef.getMetricColumn();
                
                // If there is no threshold
                if(txnData.getThreshold(null,metricName,metricColumn) == null) 
                {
                    // Then add it to the remaining metrics
                    remainingMetricColumns.add(metricDef);
                }
               
            }
            
            
            // Do we have any columns that have no thresholds?
            if(remainingMetricColumns.size() > 0)
            {
                // Offered only when at least one column is left; an empty list gives the warning
                // below.
                return super.handleAddMetrics(request,bean,remainingMetricColumns.toArray());
            }
            else
            {
                 GenSvcUtil.showWarning(request,
                                        GensvcStr.getMessage(request,
                                                             "MON_SETTINGS_NO_METRICS_FOR_THRESHOLDS"));
            }
        }    
        // Null tells the caller no dialog forward is needed.
        return null;
    }
}
