package oracle.sysman.eml.gensvc.test.ctrl;

import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.eml.chronos.data.TxnMetricBaseObject;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.ThresholdBean;
import oracle.sysman.eml.gensvc.test.data.ui.ThresholdException;
import oracle.sysman.resources.eml.gensvc.GensvcStr;

/**
 * Controller for the USER_ACTION_GROUP.
 */
public class UAGroupThresholdPageSegController extends ThresholdPageSegController
{
    /**
    * Handle adding metrics to the threshold set. Offers the metrics of the
    * selected group entry that do not have a threshold yet.
    * @param request - HttpServletRequest object.
    * @param bean - ThresholdBean that contains the state.
    * @return PageForward for the dialog if successful and null otherwise.
    */
    protected PageForward handleAddMetrics(HttpServletRequest request, 
                              ThresholdBean bean)
    { 
        int selectedIndex = bean.getSelectedIndex();
        // Metrics are only added under a selected row; with no selection nothing happens and no
        // message is shown.
        if(selectedIndex != -1)
        {
            ArrayList remainingMetricColumns = new ArrayList();
            
            // Get the selected entry.
            ThresholdBean.Entry entry = bean.getEntry(selectedIndex);
            
            if(entry != null)
            {
                // If the entry type is metric, we cannot add metrics
                // to a selected metric entry 
                if(entry instanceof ThresholdBean.MetricThreshold)
                {
                    // We cannot add metrics to an item with an existing metric
                    MonitorConfigUtil.handleException(request, new ThresholdException(12));
                    // A metric row cannot hold further metrics, so error 12 is reported instead of
                    // opening the dialog.
                    return null;
                }
                else if(entry instanceof ThresholdBean.GroupEntry)
                {
                    ThresholdBean.GroupEntry groupEntry = (ThresholdBean.GroupEntry)entry;
                    // Get the metric data as a candidate for metric addition.
                    TxnMetricBaseObject metricBaseObject = groupEntry.getTxnMetricBaseObject();
                    // Any other group entry type is treated as a step; only "USER_ACTION_GROUP"
                    // uses the group level.
                    String level = "STEP";
                    // Compute the level for getting metrics.
                    if("USER_ACTION_GROUP".equals(entry.getEntryType()))
                    {
                        level = "GROUP";
                    }
                    
                    // Get all the metrics
                    MetricColumnOut [] allMetricColumns = bean.getAllMetricColumns(level);
                    
                    if(allMetricColumns != null)
                    {
                        int n = allMetricColumns.length;
                        for(int i = 0; i < n; i++)
                        {
                            MetricColumnOut metricDef = allMetricColumns[i];
                            
                            String metricName = metricDef.getMetricName();
                            String metricColumn = metricDef.getMetricColumn();
                            
                            // If there is no threshold
                            if(metricBaseObject != null && 
                               metricBaseObject.getThreshold(null,metricName,
                                                             metricColumn) == null) 
                            {
                                // Then add it to the remaining metrics
                                remainingMetricColumns.add(metricDef);
                            }
                           
                        }
                        
                        // Do we have any columns that have no thresholds?
                        if(remainingMetricColumns.size() > 0)
                        {
                            return super.handleAddMetrics(request,bean,
                                                            remainingMetricColumns.toArray());
                        }
                        else
                        {
                             GenSvcUtil.showWarning(request,
                                                    GensvcStr.getMessage(request,
                                                                         "MON_SETTINGS_NO_METRICS_FOR_THRESHOLDS"));
                        }
                    }
                }
            }
        }
        // Null covers no selection, a null entry, an entry of another type, a null metric list,
        // and the warning cases.
        return null;
    }
}
