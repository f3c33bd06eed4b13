/*
 * Handles events for a collection properties segment whose properties and per-beacon overrides are
 * shown in an HGrid, with the rows kept in a CollectionPropertiesBean. updateForm first copies the
 * grid's edited values and selected row from the request into the bean. handleEvent then
 * dispatches on the "event" parameter: it changes the view or the beacon filter, removes entries,
 * switches entries between override and default, or forwards to a selection page for properties or
 * beacons. When that page returns with the matching process event, the chosen items are added to
 * the selected row. After any change to the rows, updateProxy replaces the grid proxy and clears
 * the selected row.
 */
package oracle.sysman.eml.gensvc.test.ctrl;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.tree.ClientStateHGridDataProxy;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.testMetadata.TestProperty;
import oracle.sysman.eml.beacon.data.Beacon;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcPageSegController;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.CollectionPropertiesBean;
import oracle.sysman.eml.gensvc.test.data.ui.ThresholdException;
import oracle.sysman.resources.eml.gensvc.GensvcStr;

import org.apache.log4j.Category;

/**
 * This class is responsible for handling user events for the collection
 * properties page segment.
 *
 */
public class CollectionPropertiesPageSegController extends GenSvcPageSegController
{

    public CollectionPropertiesPageSegController()
    {
    }

    /**
     * Runs before handleEvent, so values typed into the grid are saved in the bean before any add,
     * remove or view change acts on the entries.
     */
    protected void updateForm(PageSegmentContext context)
    {
        HttpServletRequest request = context.getHttpServletRequest();   
        Object pageSegmentBean = context.getPageSegmentBean();
        
        if (pageSegmentBean instanceof CollectionPropertiesBean)
        {
            CollectionPropertiesBean bean = (CollectionPropertiesBean)pageSegmentBean;
                
            if (bean != null)
            {
                String event = request.getParameter("event");
                
                // When only the view-by control was changed and the value is the same as the
                // bean's current view, the posted entries are not written back, and the method
                // goes straight to the superclass update.
                if (bean.get("viewByEvent").equals(event))
                {
                    String oldViewBy = bean.getViewBy();
                    String viewByKey = (String)bean.get("viewBy");
                    String viewBy = request.getParameter(viewByKey);
                    
                    if ((oldViewBy != null) && oldViewBy.equals(viewBy))
                    {
                        // view unchanged, skip updating the entries
                        super.updateForm(context);
                        return;
                    }
                }
                                        
                // update the properties of the beacons and the selected index
                
                String id = (String)bean.get("propertiesHGrid");
                // The grid posts its row count as "<id>:length" and each row's value as
                // "<id>:propertyValue:<index>"; for example, with id "grid" and length "3" the
                // keys read are grid:propertyValue:0, grid:propertyValue:1 and
                // grid:propertyValue:2.
                String sLength = request.getParameter(id + ":length");
                
                if ((sLength != null) && !sLength.equals(""))
                {
                    int length = Integer.parseInt(sLength);

                    for (int i = 0; i < length; i++)
                    {
                        String key = id + ":" + "propertyValue" + ":" + i;
                        String value = request.getParameter(key);
                        
                        try
                        {
                            // Each row is updated separately, so a ThresholdException on one row
                            // is reported on the request and the rows after it are still updated.
                            bean.updateEntry(i, value);
                        }
                        catch (ThresholdException ex)
                        {
                            MonitorConfigUtil.handleException(request, ex);
                        }                                
                    }
                }

                // update selected index
                
                String selected = request.getParameter(id + ":selected");
                
                // The selected row comes from "<id>:selected"; when that parameter is missing or
                // empty, the bean's current selection is left as it is.
                if ((selected != null) && !selected.equals(""))
                {
                    try
                    {
                        int selectedIndex = Integer.parseInt(selected);
                        bean.setSelectedIndex(selectedIndex);
                    }
                    catch (NumberFormatException ex) 
                    {
                        // A selection value that is not a number is only logged at debug level,
                        // and the previous selection stays in place.
                        if (m_log.isDebugEnabled())
                        {
                            m_log.debug(ex);
                        }
                    }
                }
            }
        }
            
        super.updateForm(context);
    }
    
    
    /**
     * Handles the view, add, remove, override and HGrid navigation events
     * of the collection properties segment.
     */
    protected PageForward handleEvent(PageSegmentContext context) {
        // Event handling and HGrid navigation share one try block, so any ThresholdException is
        // reported on the request and the superclass handler still runs at the end.
        HttpServletRequest request = context.getHttpServletRequest();            
        Object pageSegmentBean = context.getPageSegmentBean();
        
        if (pageSegmentBean instanceof CollectionPropertiesBean)
        {
            CollectionPropertiesBean bean = (CollectionPropertiesBean)pageSegmentBean;
            String event = request.getParameter("event");
            String id = (String)bean.get("propertiesHGrid");
            
            if (id == null)
                id = "";
            
            try
            {
                // Event names are read from the bean rather than written here, so each check
                // compares the posted "event" value with the name the bean supplies for that
                // action.
                if (bean.get("viewByEvent").equals(event))
                {
                    // When the request already carries an error, this returns null without
                    // applying the new view or calling the superclass handler. The filter,
                    // add-property and add-beacon branches below do the same.
                    if (MonitorConfigUtil.hasError(request))
                    {
                        return null;
                    }
                    
                    String viewByKey = (String)bean.get("viewBy");
                    String viewBy = request.getParameter(viewByKey);
                    
                    // Changing the view or the beacon filter changes which rows the grid shows, so
                    // the proxy is reset and the selected index is cleared to -1. A stale index
                    // would otherwise point at a different row.
                    bean.setViewBy(viewBy);
                    updateProxy(bean);
                }
                else if (bean.get("viewBeaconsEvent").equals(event))
                {
                    if (MonitorConfigUtil.hasError(request))
                    {
                        return null;
                    }

                    String viewBeaconsKey = (String)bean.get(" viewBeacons");
                    String viewBeacons = request.getParameter(viewBeaconsKey);

                    bean.setFilter(viewBeacons);        
                    updateProxy(bean);
                }
                else if (bean.get("addPropertyEvent").equals(event))
                {
                   if (MonitorConfigUtil.hasError(request))
                   {
                       return null;
                   }
                                   
                    // Forwards to the property selection page, or returns null with a warning when
                    // no property is left to add.
                    return handleAddProperty(request, bean);
                }
                else if (bean.get("processPropertyEvent").equals(event))
                {
                    // Runs when the selection page returns with the process-property event, and
                    // adds the chosen properties to the currently selected row.
                    handleProcessAddProperty(request, bean);
                }
                else if (bean.get("specifyBeaconOverridesEvent").equals(event))
                {
                   if (MonitorConfigUtil.hasError(request))
                   {
                       return null;
                   }
                    return handleAddBeacon(request, bean);
                }
                else if (bean.get("processBeaconEvent").equals(event))
                {
                    handleProcessAddBeacon(request, bean);
                }
                else if (event != null)
                {
                    // The position in this array picks the action in the switch below: 0 removes,
                    // 1 sets an override and 2 sets the default. Each name is looked up in the
                    // bean to get the prefix that the event string must start with.
                    String[] events = {"removeProperty", "overrideEvent", "defaultEvent"};
                    
                    for (int i=0; i < events.length; i++)
                    {
                        String myEvent = bean.get(events[i]).toString();
                        
                        if (event.startsWith(myEvent))
                        {
                            // What follows the prefix is split at the first underscore into a
                            // property name and a beacon id. For example, with prefix "rm" the
                            // event "rmcpu_b1" gives property "cpu" and beacon "b1", and any later
                            // underscores stay in the beacon id.
                            String params = event.substring(myEvent.length());
                            int delimPos = params.indexOf("_");

                            if (delimPos != -1)
                            {
                                String propertyName = params.substring(0, delimPos);
                                String beaconId = params.substring(delimPos + 1);
                                
                                switch (i)
                                {
                                case 0:
                                    bean.removeEntry(propertyName, beaconId);
                                    updateProxy(bean);
                                    break;
                                case 1:
                                    bean.setOverrideEntry(request, propertyName, beaconId);
                                    break;
                                case 2:
                                    bean.setDefaultEntry(request, propertyName, beaconId);
                                    break;
                                }
                            }
                            else if (i == 0)
                            {
                                // With no underscore, only the remove action applies: the whole
                                // suffix is the property name and the beacon id is null. The
                                // override and default actions do nothing in this case.
                                bean.removeEntry(params, null);
                                updateProxy(bean);
                            }
                        }
                    }
                }

                // If we are navigating the HGrid, update the proxy.
                
                String state = request.getParameter("state");
                // The HGrid navigation parameters are read after the action handling for every
                // event, and "_root" is used as the root when "root" is absent.
                String root = request.getParameter("root");
                String node = request.getParameter("node");
                String source = request.getParameter("source");
                
                if (root == null)
                {
                    root = request.getParameter("_root");
                }
                
                // The proxy is built from the client state for the expand, focus, expandAll and
                // collapseAll events; any other event gets a proxy with no client state.
                ClientStateHGridDataProxy proxy;
                
                // 'expand' the specified node
                if ("expand".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state, root, node);
                }
                // show parents of the specified node
                else if ("focus".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state, root);
                }
                // show all leaf nodes, both visible and hidden
                else if ("expandAll".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state, root, true);
                }
                // collapse all nodes except the root node
                else if ("collapseAll".equals(event))
                {
                    proxy = new ClientStateHGridDataProxy(state, root, false);
                }
                else
                {
                    proxy = new ClientStateHGridDataProxy();
                }
                
                // Disable breadcrumbs
                proxy.setBreadCrumbsEnabled(false);
                
                // The new proxy is stored only when the request's "source" names this segment's
                // grid, so navigation posted by another component leaves this grid's proxy
                // unchanged. A null grid id was turned into "" above, so this comparison cannot
                // throw.
                if (id.equals(source))
                {
                    bean.setHGridProxy(proxy);
                }
            }
            catch (ThresholdException ex)
            {
                MonitorConfigUtil.handleException(request, ex);
            }
        }
        
        // Reached after every branch that does not return early, including after a
        // ThresholdException has been reported.
        return super.handleEvent(context);
    }
    
    /**
     * Sends the user to the property selection page with the properties not yet added. The return
     * event and return URL tell that page to post back to this segment with the process-property
     * event.
     */
    private PageForward handleAddProperty(HttpServletRequest request, CollectionPropertiesBean bean)
    {
        Object[] remainingProperties = bean.getRemainingProperties();
        
        // An empty list shows a warning and returns null, so no selection page opens for nothing.
        if (remainingProperties.length > 0)
        {
            request.setAttribute("selectObjectsArray", remainingProperties);
            PageForward pageForward = new PageForward("gensvc/test/selectProperties"); 
            MonitorConfigUtil.prepareDefaultProperties(request, pageForward);
            String returnEvent = (String)bean.get("processPropertyEvent");
            pageForward.setForwardProperty("returnEvent", returnEvent);
            // Path info starts with a slash, which is removed here; for example "/gensvc/monitor"
            // gives the return URL "gensvc/monitor".
            pageForward.setForwardProperty("returnUrl", request.getPathInfo().substring(1));
            
            return pageForward;
        }
        else
        {
            GenSvcUtil.showWarning(request, GensvcStr.getMessage(request, "MON_SETTINGS_NO_PROPERTIES"));
            return null;
        }
    }
    
    /**
     * Forwards to the beacon selection page only when a row is selected and that row is a
     * PropertyEntry. In every other case it returns null without a warning.
     */
    private PageForward handleAddBeacon(HttpServletRequest request, CollectionPropertiesBean bean)
    {
        int selectedIndex = bean.getSelectedIndex();
        
        if (selectedIndex != -1)
        {
            CollectionPropertiesBean.Entry entry = bean.getEntry(selectedIndex);
        
            if (entry instanceof CollectionPropertiesBean.PropertyEntry)
            {
                CollectionPropertiesBean.PropertyEntry propertyEntry = (CollectionPropertiesBean.PropertyEntry)entry;
                String propertyName = propertyEntry.getProperty().getPropertyName();
                if (m_log.isDebugEnabled())
                {
                    m_log.debug("propertyName: " + propertyName);
                }
                // The beacons offered are the ones returned for the selected property's name; when
                // none are left, a warning is shown instead of the page.
                Object[] remainingBeacons = bean.getRemainingBeacons(propertyName);
                
                if (remainingBeacons.length > 0)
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
                    if (m_log.isDebugEnabled())
                    {
                        m_log.debug("no beacons remaining");
                    }
                    
                    GenSvcUtil.showWarning(request, GensvcStr.getMessage(request, "MON_SETTINGS_NO_BEACONS_FOR_PROPERTIES"));
                }
            }
        }
        
        return null;
    }
    
    /**
     * Handles the return from the beacon selection page: each Beacon in the returned array is
     * added as an override to the selected row. Items of any other type are ignored.
     */
    private void handleProcessAddBeacon(HttpServletRequest request, CollectionPropertiesBean bean)
    {
        if (bean == null)
        {
            return;
        }

        // The chosen items travel back as the body of the inter-page message; a body that is not
        // an Object[] leaves the bean unchanged.
        Object returnedValue = MonitorConfigUtil.getBodyFromInterPageMessage(request);
        
        if (returnedValue instanceof Object[])
        {
            int selectedIndex = bean.getSelectedIndex();
            Object[] result = (Object[])returnedValue;
            
            if ((result != null) && (selectedIndex != -1))
            {
                // Nothing is added when no row is selected (-1), because the new beacons are
                // always attached to the selected row.
                boolean added = false;
                
                for (int i = 0; i < result.length; i++)
                {
                    Object item = result[i];
                    
                    if (item instanceof Beacon)
                    {
                        Beacon beacon = (Beacon)item;
                        String myBeaconId = beacon.getId();
                        
                        try
                        {
                            bean.addBeacon(selectedIndex, myBeaconId);
                        }
                        catch (ThresholdException ex)
                        {
                            MonitorConfigUtil.handleException(request, ex);
                        } 
                        
                        // This flag is set even when addBeacon throws, so the grid is still
                        // refreshed after a partly failed add.
                        added = true;
                    }
                }
                
                // The proxy is reset only after at least one Beacon was found, and resetting it
                // also clears the selection.
                if (added)
                {
                    updateProxy(bean);
                }
            }
        }
    }

    /**
     * Handles the return from the property selection page in the same way as the beacon return:
     * each TestProperty in the array is added at the selected index. A failure is reported per
     * item, and the grid is refreshed when at least one property was found.
     */
    private void handleProcessAddProperty(HttpServletRequest request, CollectionPropertiesBean bean)
    {
        if (bean == null)
        {
            return;
        }

        Object returnedValue = MonitorConfigUtil.getBodyFromInterPageMessage(request);
        
        if (returnedValue instanceof Object[])
        {
            int selectedIndex = bean.getSelectedIndex();
            Object[] result = (Object[])returnedValue;
            
            // Requires a selected row, as the beacon return does; when the index is -1 the chosen
            // properties are dropped.
            if ((result != null) && (selectedIndex != -1))
            {
                boolean added = false;
                
                for (int i = 0; i < result.length; i++)
                {
                    Object item = result[i];
                    
                    if (item instanceof TestProperty)
                    {
                        TestProperty property = (TestProperty)item; 
                        
                        try
                        {
                            bean.addProperty(selectedIndex, property);
                        }
                        catch (ThresholdException ex)
                        {
                            MonitorConfigUtil.handleException(request, ex);
                        } 
                        
                        added = true;
                    }
                }
                
                if (added)
                {
                    updateProxy(bean);
                }
            }
        }
    }
    
    /**
     * Resets the grid after its rows change: a fresh proxy with breadcrumbs turned off replaces
     * the old one, so expansion state from the old rows is not reused.
     */
    private void updateProxy(CollectionPropertiesBean bean)
    {
        ClientStateHGridDataProxy proxy = new ClientStateHGridDataProxy();
        
        // Disable breadcrumbs
        proxy.setBreadCrumbsEnabled(false);
        
        bean.setHGridProxy(proxy);
        // -1 is the "no row selected" value that handleAddBeacon and both process handlers check
        // before they act.
        bean.setSelectedIndex(-1);
    }
    
    /**
     * A single log4j logger shared by all instances; the debug messages are built only when debug
     * logging is enabled.
     */
    private static final Category m_log = Category.getInstance(CollectionPropertiesPageSegController.class);
}
