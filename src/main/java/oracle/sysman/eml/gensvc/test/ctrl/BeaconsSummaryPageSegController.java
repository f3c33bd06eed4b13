/*
 * Handles events for the beacons summary page segment by passing the beacon summary table's events
 * to the shared table-event helper, and then always calls the superclass handler.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.BeaconsSummaryBean;

/**
 * This class is responsible for handling user events for the beacons summary
 * page segment.
 *
 */
public class BeaconsSummaryPageSegController extends GenSvcPageSegController
{

    /**
     * Constructor
     */
    public BeaconsSummaryPageSegController()
    {}


    /**
     * Handles table events of the beacon summary table.
     */
    protected PageForward handleEvent(PageSegmentContext context) {

        // The bean type is checked before the cast, so a segment backed by any other bean skips
        // the table handling and goes straight to the superclass handler.
        Object pageSegmentBean = context.getPageSegmentBean();
        if (pageSegmentBean instanceof BeaconsSummaryBean)
        {
            BeaconsSummaryBean bean = (BeaconsSummaryBean)pageSegmentBean;
            HttpServletRequest request = context.getHttpServletRequest();

            // handle default table events
            String event = request.getParameter("event");
            
            if (event != null)
            {
                // This id must match the table id used by the summary segment, because GenSvcUtil
                // uses it to pick out the request parameters that belong to this table.
                String tableId = "beaconSummaryTable";
                
                if (GenSvcUtil.isTableEvent(request, tableId))
                {
                    GenSvcUtil.handleTableEvent(request, tableId, bean.getTableData());
                }
            }
        }
            
        
        // Runs for every request, whether or not a table event was handled, so the base
        // controller's own processing is never skipped.
        return super.handleEvent(context);
    }
}
