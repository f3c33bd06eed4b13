/*
 * Handles events for a collection settings segment that keeps per-beacon collection intervals in a
 * CollectionSettingBean. updateForm hands the whole request to the bean, and handleEvent
 * dispatches on the "event" parameter. The specify-overrides event forwards to a beacon selection
 * page, and the process-beacon event adds intervals for the beacons chosen there. A
 * "removeCollectionFrequencyEvent_<beaconId>" event removes one beacon's interval. Unlike the
 * properties segment, adding beacons here does not depend on a selected row.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.CollectionSettingBean;
import oracle.sysman.resources.eml.gensvc.GensvcStr;

import org.apache.log4j.Category;

/**
 * This class is responsible for handling user events for the collection
 * settings page segment.
 *
 */
public class CollectionSettingPageSegController extends GenSvcPageSegController
{

    public CollectionSettingPageSegController()
    {
    }
    
    protected PageForward handleEvent(PageSegmentContext context)
    {
        // The bean is cast without a type check, so this controller expects its segment to be
        // backed by a CollectionSettingBean.
        CollectionSettingBean bean = (CollectionSettingBean)context.getPageSegmentBean();
        
        if (bean != null)
        {
            HttpServletRequest request = context.getHttpServletRequest();            
            String event = request.getParameter("event");
            
            if (m_log.isDebugEnabled())
            {
                m_log.debug("handleEvent " + event);
            }
        
            if (event != null)
            {        
                if (event.equals(bean.get("specifyBeaconOverrides")))
                {
                   // When the request already has an error, this returns null without opening the
                   // selection page or calling the superclass handler.
                   if (MonitorConfigUtil.hasError(request))
                   {
                       return null;
                   }
                    return handleAddBeaconOverride(request, bean);
                }
                else if (event.equals(bean.get("processBeaconEvent")))
                {
                    handleProcessAddBeacon(request, bean);
                }
                else if (event.startsWith("removeCollectionFrequencyEvent"))
                {
                    // The beacon id is everything after the first underscore; for example
                    // "removeCollectionFrequencyEvent_b7" removes the interval for "b7". An event
                    // with no underscore is ignored.
                    int delimPos = event.indexOf("_");
    
                    if (delimPos != -1)
                    {
                        String beaconId = event.substring(delimPos + 1);
                        handleRemoveCollectionFrequency(bean, beaconId);
                    }
                }
            }
        }
        
        return super.handleEvent(context);
    }
    
    protected void updateForm(PageSegmentContext context)
    {
        CollectionSettingBean bean = (CollectionSettingBean)context.getPageSegmentBean();

        if (bean != null)
        {
            HttpServletRequest request = context.getHttpServletRequest();   
            // The bean reads its own fields from the request before handleEvent runs, so an add or
            // remove acts on the values the user has just posted.
            bean.updateForm(request);
        }
            
        super.updateForm(context);
    }
    
    /**
     * Offers only the beacons the bean reports as remaining. A null or empty array shows a warning
     * and returns null instead of forwarding, and the return event makes the selection page post
     * back with processBeaconEvent.
     */
    private PageForward handleAddBeaconOverride(HttpServletRequest request, CollectionSettingBean bean)
    {
        oracle.sysman.eml.beacon.data.Beacon[] remainingBeacons = bean.getRemainingBeacons();
        
        if ((remainingBeacons != null) && (remainingBeacons.length > 0))
        {
            request.setAttribute("selectObjectsArray", remainingBeacons);
            PageForward pageForward = new PageForward("gensvc/test/selectBeacons"); 
            MonitorConfigUtil.prepareDefaultProperties(request, pageForward);
            String returnEvent = (String)bean.get("processBeaconEvent");
            pageForward.setForwardProperty("returnEvent", returnEvent);
            pageForward.setForwardProperty("returnUrl", request.getPathInfo().substring(1));
            
            return pageForward;
        }
        else
        {
            GenSvcUtil.showWarning(request, GensvcStr.getMessage(request, "MON_SETTINGS_NO_BEACONS_FOR_FREQUENCIES"));
            return null;
        }
    }
    
    private void handleProcessAddBeacon(HttpServletRequest request, CollectionSettingBean bean)
    {
        if (bean == null)
        {
            return;
        }

        Object returnedValue = MonitorConfigUtil.getBodyFromInterPageMessage(request);
        
        if (returnedValue instanceof Object[])
        {
            Object[] result = (Object[])returnedValue;
            
            if (result != null)
            {
                TransactionData txnData = bean.getTransactionData();
                
                for (int i = 0; i < result.length; i++)
                {
                    Object item = result[i];
                    
                    if (item instanceof oracle.sysman.eml.beacon.data.Beacon)
                    {
                        oracle.sysman.eml.beacon.data.Beacon beacon = (oracle.sysman.eml.beacon.data.Beacon)item;
                        String beaconId = beacon.getId();
                        
                        // An interval is added only for a beacon that does not already have one in
                        // the transaction data, so choosing the same beacon again does not create
                        // a duplicate entry.
                        if (txnData.getCollectionInterval(beaconId, false) == null)
                        {
                            bean.addCollectionInterval(beaconId);
                        }
                    }
                }
            }
        }
    }

    private void handleRemoveCollectionFrequency(CollectionSettingBean bean, String beaconId)
    {
        // A null beacon id or bean leaves everything unchanged.
        if ((beaconId == null) || (bean == null))
        {
            // ERROR
            return;
        }
        
        bean.removeCollectionInterval(beaconId);
    }

    private static final Category m_log = Category.getInstance(CollectionSettingPageSegController.class);
    
}
