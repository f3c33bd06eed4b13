package oracle.sysman.eml.gensvc.test.ctrl;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.testMetadata.MetricColumnOut;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.ThresholdBean;
import oracle.sysman.eml.gensvc.test.data.ui.ThresholdException;
import oracle.sysman.resources.eml.gensvc.GensvcStr;

import org.apache.log4j.Category;

/**
 * Abstract Page Segment Controller for working with thresholds.
 * Handlers for events are implemented in this controller.
 */
public abstract class ThresholdPageSegController
    extends GenSvcPageSegController
{
    /** Logger */
    private static final Category m_log =
            Category.getInstance(ThresholdPageSegController.class);
    
    /**
     * Override the default updateForm to copy the edited threshold values and
     * the selected row of the hgrid into the ThresholdBean.
     * @param psc - Holds the associated page segment state.
     */
    protected void updateForm(PageSegmentContext psc)
    {
        // The bean is read only after this null check; a null bean skips straight to the super
        // class update.
        HttpServletRequest request = psc.getHttpServletRequest();
        ThresholdBean bean = (ThresholdBean)psc.getPageSegmentBean();
        if(bean != null)
        {
            /* For a view change event whose value did not change, the table
             * fields are not copied into the bean.
             */
            boolean skipUpdates = false;
            String event = request.getParameter("event");
            // The bean's "viewByEvent" value must be non-null, since equals is called on it; a
            // null request event simply compares unequal.
            if(bean.get("viewByEvent").equals(event))
            {
                String oldViewBy = bean.getViewBy();
                String viewByKey = (String)bean.get("viewBy");
                String viewBy = request.getParameter(viewByKey);
                // A null previous view counts as a change, so the first view switch always copies
                // the table fields.
                if ((oldViewBy == null) || (!oldViewBy.equals(viewBy)))
                {
                    // Change in value
                    skipUpdates = false;
                }
                else
                {
                    // Same view value as before: the posted row fields are left out of the bean
                    // for this request.
                    skipUpdates = true;
                }  
            }
            if(!skipUpdates)
            {
                // Field names are built as "<id>:<field>:<row>"; for example with id "tg", row 2's
                // warning value is "tg:warnThreshold:2".
                String id = (String)bean.get("thresholdHGrid");
                // Get fields from table
                String sLength =request.getParameter(id + ":length");
                // A missing or empty length posts no rows; a non-numeric value throws
                // NumberFormatException out of this method.
                if(sLength != null && !sLength.equals(""))
                {
                    int length = Integer.parseInt(sLength);
                    for(int i = 0; i < length; i++)
                    {
                        // Any of the four per-row values may be null when absent from the request;
                        // they are passed to updateEntry as they are.
                        String op = request.getParameter(id + ":" + "comparison"
                                + ":" + i);
                        String warnThreshold = request.getParameter(id + ":" +
                                                      "warnThreshold" + ":" + i);
                        String critThreshold = request.getParameter(id + ":" +
                                                       "critThreshold" + ":" + i);
                        String numOfOccurrences = 
                          request.getParameter(id + ":" + "numOccurrences" + ":" + i);
                        bean.updateEntry(i,op,warnThreshold,critThreshold,
                                          numOfOccurrences);
                    }
                }
                // Get selected index
                String selected = request.getParameter(id + ":selected");
                if(selected != null && !selected.equals(""))
                {
                    // A non-numeric selection throws NumberFormatException; the index is stored
                    // without range checks here.
                    int selectedIndex = Integer.parseInt(selected);
                    bean.setSelectedIndex(selectedIndex);
                        
                }  
            }
        }
        
        // Call the super class method.
        super.updateForm(psc);
    }
    
    /**
     * Update the ClientStateHGridDataProxy for the nodes. This method is
     * called when the data model of the page is changed and the 
     * hgrid proxy is no longer valid.
     * @param bean - the ThresholdBean that represents data for this page.
     */
    private void updateProxy(ThresholdBean bean)
    {
        // A fresh proxy drops the old expand and focus state, which no longer matches the rebuilt
        // rows.
        ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
         // Disabling the breadCrumbs. The hgrid is a single panel
         // so we do not need it.
         proxy.setBreadCrumbsEnabled(false); 
        // Update the bean state and then clear the proxy.
        bean.setHGridProxy(proxy);
        // Row indexes shift after the data model changes, so the old selection would point at the
        // wrong row.
        bean.setSelectedIndex(-1); // No selection
    }
    
    /**
     * Override the handleEvent method to deal with various events that are
     * not handled by the super class such as viewBy, viewBeacons, change metric,
     * etc.
     * @param psc - the PageSegmentContext that represents the state.
     * @return PageForward if required.
     */
    protected PageForward handleEvent(PageSegmentContext psc)
    {
        // Without a bean no threshold event is handled and the call goes straight to the super
        // class.
        ThresholdBean bean = (ThresholdBean)psc.getPageSegmentBean();
        if(bean != null)
        {
            HttpServletRequest request = psc.getHttpServletRequest();
            String event = request.getParameter("event");
            // An absent hgrid id becomes "" so the later id.equals(source) check cannot throw.
            String id = (String)bean.get("thresholdHGrid");    
            if(id == null)
            {
                 id = "";
            }
            String metricGroup = request.getParameter("metricGroup");
            String metricColumn = request.getParameter("metricColumn");
            String beaconId = request.getParameter("beacon");
    
            try
            {
                // Each bean.get(...) event name used in this chain must be non-null, or equals
                // throws NullPointerException.
                if(bean.get("viewByEvent").equals(event))
                {
                    // If there is an error, then fall back.
                   if(MonitorConfigUtil.hasError(request)) 
                   {
                       // Returning null here skips the proxy rebuild and the super class handler
                       // for this request.
                       return null;
                   }                  
                    String viewByKey = (String)bean.get("viewBy");
                    String viewBy = request.getParameter(viewByKey);
                    bean.setViewBy(request,viewBy);
                    
                    updateProxy(bean);
                }
                else if(bean.get("viewBeaconsEvent").equals(event))
                {
                    // If there is an error, then fall back.
                   if(MonitorConfigUtil.hasError(request)) 
                   {
                       return null;
                   } 
                    // The key looked up is " viewBeacons" with a leading space, unlike the other
                    // bean keys.
                    String viewBeaconsKey = (String)bean.get(" viewBeacons");
                    String viewBeacons = request.getParameter(viewBeaconsKey);
                    bean.setFilter(request,viewBeacons);
                    
                    updateProxy(bean);
                }
                else if(bean.get("addMetricEvent").equals(event))
                {
                    // If there is an error, then fall back.
                   if(MonitorConfigUtil.hasError(request)) 
                   {
                       return null;
                   } 
                    // The dialog forward is returned at once, so the proxy rebuild below and
                    // super.handleEvent do not run.
                    return handleAddMetrics(request,bean);
                }
                else if(bean.get("processMetricEvent").equals(event))
                {
                    // This runs when the select-metrics dialog returns, carrying its choices in
                    // the inter-page message.
                    handleProcessAddMetrics(request,bean);
                }
                else if(bean.get("specifyBeaconOverridesEvent").equals(event))
                {
                    // If there is an error, then fall back.
                   if(MonitorConfigUtil.hasError(request)) 
                   {
                       return null;
                   } 
                    // As with adding metrics, the returned forward skips the proxy rebuild and the
                    // super class handler.
                    return handleAddBeacons(request, bean);
                }
                else if(bean.get("processBeaconEvent").equals(event))
                {
                    handleProcessAddBeacons(request,bean);
                }
                // Check the events that are template
                else if(event != null)
                {
                    // Template events carry their arguments after the prefix, e.g. prefix then
                    // "grp/col/b1" gives group "grp", column "col", beacon "b1".
                    String[] events = { "removeEvent", 
                                        "overrideEvent", 
                                        "defaultEvent" };
                    // Every prefix is tested, so an event matching more than one prefix runs each
                    // matching action in this order.
                    for (int i = 0; i < events.length; i++)
                    {
                        String myEvent = bean.get(events[i]).toString();
                        if(event.startsWith(myEvent))
                        {
                            String params = event.substring(myEvent.length()); 
                            StringTokenizer token = new StringTokenizer(params,"/"); 
                            int count = token.countTokens();
                            
                            // Arguments absent from the event stay null instead of keeping the
                            // request parameter values read above.
                            metricGroup = null;
                            metricColumn = null;
                            beaconId = null;
                            
                            if(count > 0)
                            {                            
                                metricGroup = token.nextToken();
                            }
                            if(count > 1)
                            {                            
                                metricColumn = token.nextToken();
                            }
                            if(count > 2)
                            {                            
                                beaconId = token.nextToken();
                            }
                            
                            // The position in the events array picks the action: 0 remove, 1
                            // override, 2 default.
                            if(i == 0)
                            {
                                bean.removeEntry(metricGroup,metricColumn,beaconId);
                                // Only removal changes the row set, so only it resets the proxy
                                // and the selection.
                                updateProxy(bean);
                            } 
                            else if (i == 1)
                            {
                                bean.setOverrideEntry(request,metricGroup,metricColumn,
                                        beaconId);
                            }
                            else if (i == 2)
                            {
                                bean.setDefaultEntry(request,metricGroup,metricColumn,
                                        beaconId);
                            }                        
                        }
                    }
                }
                
                /* Rebuild the hgrid proxy from the expand/focus state in the request.
                 */
                String state = request.getParameter("state");
                // Both "root" and "_root" are accepted; "_root" is used only when "root" is
                // absent.
                String root = request.getParameter("root");
                String node = request.getParameter("node");
                String source = request.getParameter("source");
                if(root == null)
                {
                    // Fall back to "_root" when "root" is missing.
                    root  = request.getParameter("_root");
                }
                
                ClientStateHGridDataProxy proxy = null;
                // The constant comes first so a null event selects the plain proxy instead of
                // throwing.
                if("expand".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state,root,node);
                }
                else if("focus".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state,root);
                }
                else if("expandAll".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state,root,true);
                }
                else if("collapseAll".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state,root,false);
                }    
                // Other cases such as removing a node have no additional state
                // needed.
                else
                {
                    proxy = new ClientStateHGridDataProxy();
                }
                          
                // Disabling the breadCrumbs. The hgrid is a single panel
                // so we do not need it.
               proxy.setBreadCrumbsEnabled(false);
                
               // We only set the proxy if the source is the table.
               if(id.equals(source))
               {
                   // Events sourced from other components leave the bean's proxy unchanged.
                   bean.setHGridProxy(proxy);
               } 
            } catch (ThresholdException ex)
            {
                // If there is an error, then fall back.
                MonitorConfigUtil.handleException(request,ex);
            }
        }
        
        // Runs for all events except the early returns above, including after a reported
        // ThresholdException.
        return super.handleEvent(psc);
    }
    
    /**
     * Abstract method for getting a set of entries for adding. This is
     * defered to subclasses.
     * @param request - HttpServletRequest object.
     * @param bean - ThresholdBean that containts the state.
     * @return PageForward for the dialog if successful and null otherwise.
     */
    protected abstract PageForward handleAddMetrics(HttpServletRequest request, 
                                                     ThresholdBean bean);
    
    /**
     * Handle adding metrics to the threshold set. This method
     * is called by subclasses that have the appropriate list of metrics.
     * @param request - HttpServletRequest object.
     * @param bean - ThresholdBean that contains the state.
     * @param columns - Object[] of MetricColumnOut entries.
     * @return PageForward for the dialog if successful and null otherwise.
     */
    protected PageForward handleAddMetrics(HttpServletRequest request, 
                                           ThresholdBean bean, Object [] columns)
    {
        // Set the request attribute for the dialog and then return the PageForward.
        request.setAttribute("selectObjectsArray", columns);
        // The dialog receives the candidate columns through the "selectObjectsArray" request
        // attribute set above.
        PageForward pageForward = new PageForward("gensvc/test/selectMetrics");
        MonitorConfigUtil.prepareDefaultProperties(request,pageForward);
        // Get the return event
        String returnEvent = (String)bean.get("processMetricEvent"); 
        // The dialog later raises this event, which routes its choices into
        // handleProcessAddMetrics.
        pageForward.setForwardProperty("returnEvent",returnEvent);
        // substring(1) drops the leading "/" of the path info; a null path info throws
        // NullPointerException.
        pageForward.setForwardProperty("returnUrl",
                                       request.getPathInfo().substring(1));
        return pageForward;
    }
    
    /**
     * Handle adding metrics to the threshold set.
     * @param request - HttpServletRequest object.
     * @param bean - ThresholdBean that contains the state.
     */
    private void handleProcessAddMetrics(HttpServletRequest request, ThresholdBean bean)
    {
        if(bean == null)
            return;
        
        // Get the interpage message body.
        Object returnValue = MonitorConfigUtil.getBodyFromInterPageMessage(request);
        // A non-array message body, including null, is ignored.
        if(returnValue instanceof Object[])
        {
            Object [] result = (Object[])returnValue;
            int selectedIndex = bean.getSelectedIndex();
            
            // Without a selected row there is nowhere to add the metrics, so the result is
            // dropped.
            if(result != null && selectedIndex != -1)
            {
                boolean added = false; 
                    
                // Add each of the metric columns
                for(int i = 0; i < result.length; i++)
                {
                    Object item = result[i];
                    if(item instanceof MetricColumnOut )
                    {
                        MetricColumnOut metricDef = (MetricColumnOut)item;
                        
                        // Add each item. A failure for one item is reported
                        // and the remaining items are still added.
                        try
                        {
                            bean.addMetricColumn(request, selectedIndex, metricDef);
                        } catch (ThresholdException ex)
                        {
                            MonitorConfigUtil.handleException(request,ex);
                        }
                        // Set even when adding failed, so the proxy is reset after any attempt.
                        added = true;
                    }
                }
                
                if(added)
                {
                    // A single reset after the whole batch, not one per item.
                    updateProxy(bean);
                }
            }
        }
    }
  
    /**
     * Handle when more beacons are added to be considered for threshold overrides.
     * @param request - HttpServletRequest object.
     * @param bean - ThresholdBean that contains the state.
     * @return PageForward for the dialog if successful and null otherwise.
     */
    private PageForward handleAddBeacons(HttpServletRequest request, 
                                         ThresholdBean bean)
    {
        if(m_log.isDebugEnabled())
        {
            m_log.debug("handleAddBeacons");
        }
        // If there is no bean
        if(bean == null)
        {
            return null;
        }
        
        // Get the selected index
        int selectedIndex = bean.getSelectedIndex();
        try
        {
            // The beacons that can still be offered for the selected row; selectedIndex may be -1
            // here.
            Object [] remainingBeacons = bean.getRemainingBeacons(selectedIndex);
            
            if(m_log.isDebugEnabled())
            {
                m_log.debug("remainingBeacons.length: "+ remainingBeacons.length);
            }
            
            // If there are any to be added.
            if(remainingBeacons.length > 0)
            {
            
                // Set the request attribute for the dialog and then return the PageForward.
                request.setAttribute("selectObjectsArray", remainingBeacons);
                PageForward pageForward = new PageForward("gensvc/test/selectBeacons");
                MonitorConfigUtil.prepareDefaultProperties(request,pageForward);
                // Get the return event
                String returnEvent = (String)bean.get("processBeaconEvent"); 
                pageForward.setForwardProperty("returnEvent",returnEvent);
                pageForward.setForwardProperty("returnUrl",
                                               request.getPathInfo().substring(1));
                
                return pageForward;
            }
            else
            {
                // With no beacons left, a warning is shown and null is returned so no dialog
                // opens.
                GenSvcUtil.showWarning(request,
                                       GensvcStr.getMessage(request,
                                                            "MON_SETTINGS_NO_BEACONS_FOR_THRESHOLDS"));
            }
            
        } catch (ThresholdException ex)
        {
            MonitorConfigUtil.handleException(request,ex);
        }
        return null;
    }
    
    /**
     * Handle the event when more beacons are added to be considered
     * for thresholds.
     * @param request - HttpServletRequest
     * @param bean - ThresholdBean
     */
    private void handleProcessAddBeacons(HttpServletRequest request, 
                                         ThresholdBean bean)
    {
        // If there isn't a bean, there is nothing we can do.
        if(bean == null)
            return;
        
        // Get the return value for the dialogs
        Object returnValue = MonitorConfigUtil.getBodyFromInterPageMessage(request);
        // A non-array message body, including null, is ignored.
        if(returnValue instanceof Object[])
        {
            int selectedIndex = bean.getSelectedIndex();
            Object [] result = (Object [])returnValue;

            // Make sure there is both a result and something selected.
            if(result != null && selectedIndex != -1)
            {
                boolean added = false; 
                    
                // Add each of the beacons
                for(int i = 0; i < result.length; i++)
                {
                    Object item = result[i];
                    if(item instanceof Beacon)
                    {
                        Beacon beacon = (Beacon)item;
                        String myBeaconId = beacon.getId();
                        
                        // Add each item. A failure for one item is reported
                        // and the remaining items are still added.
                        try
                        {
                            bean.addBeacon(request, selectedIndex, myBeaconId);
                        } catch (ThresholdException ex)
                        {
                            MonitorConfigUtil.handleException(request,ex);
                        }
                        // Set even when adding failed, so the proxy is reset after any attempt.
                        added = true;
                    }
                }
                
                if(added)
                {
                    updateProxy(bean);
                }
            }
        }
    }

}
