/*
 * Drives the beacons section of a service's admin page: it builds or reuses a BeaconsPageViewBean
 * from the request's service configuration, copies the beacons table's checkbox state and the
 * local beacon choice from the request into it, then dispatches the "event" request parameter to a
 * handler chosen by the bean's mode. In create mode, handlers only change the bean or forward to
 * other pages (target selection, create beacon, interactive test). In edit mode, added beacons,
 * removals and local-beacon changes are written through the service data on a connection that is
 * committed on success and rolled back otherwise. Removal in edit mode takes two requests: a
 * confirmation page is given a map holding the event name and the selected beacons, and the
 * yes-answer event reads that map back to perform the removal. Whenever a handler returns null,
 * the event falls through to the superclass handler.
 */
package oracle.sysman.eml.gensvc.admin.ctrl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.sel.SelectedTarget;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean;
import oracle.sysman.emSDK.tgt.sel.TargetSelectionUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcException;
import oracle.sysman.eml.gensvc.admin.data.Beacon;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.admin.data.Test;
import oracle.sysman.eml.gensvc.admin.data.ui.BeaconsPageViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.InteractiveTestViewBean;
import oracle.sysman.eml.gensvc.admin.data.ui.PageViewBean;
import oracle.sysman.eml.gensvc.admin.util.GenSvcDBUtil;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;
import oracle.sysman.resources.eml.gensvc.GensvcStr;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Page segment controller for the beacons page segment.
 */
public class GenSvcBeaconsPageSegController extends GenSvcPageSegController
{
    /**
     * GenSvcBeaconsPageSegController constructor.
     */
    public GenSvcBeaconsPageSegController()
    {
        super();
    }

    /**
     * With usePrivateCache true, the bean cached under this segment type is returned if one
     * exists; otherwise a new bean is built from the service data and cached. With usePrivateCache
     * false, a new bean is always built and nothing is stored. The result is null when there is no
     * service data.
     */
    protected Object getPageSegmentBean(PageSegmentContext psc, boolean usePrivateCache)
    {
        HttpServletRequest request = psc.getHttpServletRequest();
        String psType = psc.getPageSegmentType();
        PageViewBean psBean = GenSvcUtil.getPageViewBean(request, psType);

        if (!usePrivateCache || (psBean == null))
        {
            GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(
                    request, false);
            // Clears any cached bean found above, so that when caching is off and no service data
            // exists the method returns null rather than a stale bean.
            psBean = null;
            if (serviceData != null)
            {
                psBean = new BeaconsPageViewBean(serviceData);
            }
            //Cache the newly created page view bean 
            if (usePrivateCache && (psBean != null))
            {
                GenSvcUtil.setPageViewBean(request, psType, psBean);
            }
        }
        return psBean;
    }

    protected void updateForm(PageSegmentContext psc)
    {
        // The table and local-beacon values are copied only for a beacons bean and only when
        // GenSvcUtil.updateFormRequired is false; the superclass updateForm runs in every case.
        Object object = psc.getPageSegmentBean();
        HttpServletRequest request = psc.getHttpServletRequest();

        if ((object instanceof BeaconsPageViewBean)
                && (!GenSvcUtil.updateFormRequired(request)))
        {
            BeaconsPageViewBean bean = (BeaconsPageViewBean) object;
            String tableId = "beacons";

            //Updates selection and key beacon state of all rows in the table.
            String sLength = request.getParameter(tableId + ":length");
            if (sLength != null)
            {
                int iLength = Integer.parseInt(sLength);
                for (int i = 0; i < iLength; i++)
                {
                    String selected = request.getParameter(tableId + ":"
                            + "selected" + ":" + i);
                    bean.setIsSelected(i, selected == null ? false : true);
                    
                    String isKey = request.getParameter(tableId + ":"
                            + "keyBeacon" + ":" + i);
                    bean.setIsKeyBeacon(i, isKey == null ? false : true);
                }
            }
            // The local beacon changes only when the parameter is sent; otherwise the bean keeps
            // its earlier value.
            String bcnName = request.getParameter("localBeacon");
            if(bcnName != null)                
                bean.setLocalBeacon(bcnName);
        }

        //perform the common updateForm functionality now.
        super.updateForm(psc);
    }


    protected PageForward handleEvent(PageSegmentContext psc)
    {
        // Only "createMode" and "editMode" get beacon-specific handling; any other mode, or a bean
        // of another type, goes straight to the superclass.
        Object object = psc.getPageSegmentBean();

        if (object instanceof BeaconsPageViewBean)
        {
            BeaconsPageViewBean bean = (BeaconsPageViewBean) object;
            if ("createMode".equals(bean.getMode()))
            {
                return handleEventInCreateMode(psc);
            }
            else if ("editMode".equals(bean.getMode()))
            {
                return handleEventInEditMode(psc);
            }
        }

        return super.handleEvent(psc);
    }


    //        Handling of actions in the Beacons section of the edit mode page
    private PageForward handleEventInEditMode(PageSegmentContext psc)
    {
        // In edit mode, table events are checked before the event parameter is read, so they are
        // handled even when no "event" is posted. Handlers that write to the database open and
        // close their own connection.
        Object object = psc.getPageSegmentBean();

        PageForward pageForward = null;

        if (object instanceof BeaconsPageViewBean)
        {
            HttpServletRequest request = psc.getHttpServletRequest();
            BeaconsPageViewBean bean = (BeaconsPageViewBean) object;
            String tableId = "beacons";

            // A table event takes precedence: the event parameter is not examined at all for that
            // request.
            if (GenSvcUtil.isTableEvent(request, tableId))
            {
                GenSvcUtil.handleTableEvent(request, tableId, bean
                        .getTableData());
            }
            else
            {
                String event = request
                        .getParameter("event");
                if (event != null)
                {
                    // The yes answer on the remove confirmation is handled by reading back the map
                    // that handleRemoveInEditModeEvent handed to the confirmation page.
                    if ("GenSvcBeaconsPageSegControllerconfirmationYes"
                            .equals(event))
                    {
                        pageForward = handleConfirmationEvent(request);
                    }
                    else if ("initializeTargetSelection"
                            .equals(event))
                    {
                        pageForward = handleInitializeTargetSelection(request,
                                bean);
                    }
                    else if ("webtesterTargetSelection"
                            .equals(event))
                    {
                        pageForward = handleWebtesterTargetSelection(request);
                    }
                    else if ("bcnCreate".equals(event))
                    {
                        pageForward = handleCreateBeacon(request);
                    }
                    else if ("bcnProcessCreatedBeacon"
                            .equals(event))
                    {
                        // false means beacons added while editing are not marked as key beacons.
                        pageForward = handleProcessCreatedBeacon(request, bean, false);
                    }
                    else if ("processSelectedTargets"
                            .equals(event))
                    {
                        pageForward = handleprocessSelectedTargets(request,
                                bean, false);
                    }
                    else if ("bcnRemove".equals(event))
                    {
                        pageForward = handleRemoveInEditModeEvent(request, bean);
                    }
                    else if ("bcnChangeLocalBeacon".equals(event))
                    {
                        pageForward = handleChangeLocalBeaconEvent(request);
                    }
                }
            }
        }
        // Table events, unknown events and every handler that returns null all end in the
        // superclass handler.
        if (pageForward != null) return pageForward;
        
        return super.handleEvent(psc);        
    }

    private PageForward handleConfirmationEvent(HttpServletRequest request)
    {
        // The message is only peeked, not consumed, so it stays available for later readers; its
        // presence gates reading the confirmation data.
        InterPageMessage ipm = MessageManager.peekMessage(request);
        PageForward newPage = null;
        //The confirmation page seg controller sets the confirmation page data into the request
        //under the standard key.
        if (ipm != null)
        {
            ConfirmationPageData cpData = ConfirmationPageUtils.getConfirmationPageData(request);
            if(cpData != null)
            {               
                Object obj = cpData.getObject();
                // Only a Map payload is understood, and within it only the "bcnRemove" event;
                // anything else makes this method return null.
                if (obj instanceof Map)
                {
                    //For convenience, we use map derivative to store both the event name and the object.
                    Map message = (Map)obj;
                    String event = (String)message.get("event");
                    if(event != null) 
                    {                        
                        //the event names can be different for different branches of the if statement below.
                        if("bcnRemove".equals(event))
                        {
                            // This is the list that handleRemoveInEditModeEvent stored, taken from
                            // bean.getSelectedBeacons() at the time the confirmation was shown.
                            ArrayList selectedBeacons = (ArrayList)message.get("SELECTED_BEACONS");
                            newPage = handleConfirmedRemoveInEditModeEvent(request, selectedBeacons);                            
                        }                        
                    }
                }
            }
        }
        return newPage;
    }
            
    private String getKeyBeaconNames(ArrayList beacons)
    {
        // Joins the target names of key beacons with ", ", skipping elements that are not Beacon.
        // SEP starts empty so the first name has no leading separator. Example: [A (key), B (not
        // key), C (key)] gives "A, C". Null or a list with no key beacons gives "".
        StringBuffer result = new StringBuffer();
        String SEP = new String("");
        if(beacons != null)
        {
            for(int i = 0, n = beacons.size(); i < n; i++)
            {
                Object obj = beacons.get(i);
                if(obj instanceof Beacon)
                {
                    Beacon bcn =(Beacon) obj;
                    if(bcn.getIsKey())
                    {
                        result.append(SEP);
                        result.append(bcn.getTargetName());
                        SEP = ", ";
                    }
                }
            }
        }
        return result.toString();                    
    }    
    
    private PageForward handleRemoveInEditModeEvent(HttpServletRequest request, BeaconsPageViewBean bean)
    {       
        if(bean == null) return null;
        // Without page info no confirmation page can be built, so the method returns null and the
        // event falls through.
        PageInfo pageInfo = GenSvcUtil.getPageInfo(request);
        if(pageInfo != null)
        {
            ArrayList selectedBeacons = bean.getSelectedBeacons();
            if(selectedBeacons != null)
            {
                GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);
                // The key-beacon check runs only when service data exists; without it the request
                // goes straight to the confirmation page.
                if(serviceData != null)
                {                
                    String keyBeaconNames = getKeyBeaconNames(selectedBeacons);
                    // If any selected beacon is a key beacon, the whole removal is refused: an
                    // error naming those beacons is shown and null keeps the user on the page.
                    if(keyBeaconNames != null && keyBeaconNames.length()!= 0)
                    {
                        String[] args = new String[]{keyBeaconNames};
                        String msg = GensvcStr.getMessage(request, "CANNOT_REMOVE_KEY_BEACONS_MSG", args);
                        GenSvcUtil.showError(request, msg);
                        return null;
                    }
                }
                // The map travels with the confirmation page and comes back in
                // handleConfirmationEvent, which looks up these two keys.
                Map message = new HashMap(2);
                message.put("event", "bcnRemove");
                message.put("SELECTED_BEACONS", selectedBeacons);
                //show the confirmation page
                String[] args = new String [1];
                StringBuffer beaconNames = new StringBuffer();
                String separator = "";
                // Names are joined with "," and no space. Example: beacons A and B give "A,B".
                // Unlike getKeyBeaconNames, every element is cast to Beacon, so a non-Beacon
                // element throws ClassCastException. An empty selection still reaches the
                // confirmation page, with an empty name list.
                for(int i = 0; i < selectedBeacons.size(); i++)                
                {
                    Beacon beacon = (Beacon)selectedBeacons.get(i);
                    beaconNames.append(separator);
                    beaconNames.append(beacon.getTargetName());
                    if(separator.length() == 0) separator = ",";                    
                }              
                args[0] = beaconNames.toString();            
                String text = GensvcStr.getMessage(request, "CONFIRM_REMOVE_BEACONS_MSG", args);
                return GenSvcUtil.getConfirmationPage(
                        pageInfo,
                        text,                        
                        "GenSvcBeaconsPageSegController",
                        message);                    
            }
        }
        return null;
    }
    
   private PageForward handleConfirmedRemoveInEditModeEvent(HttpServletRequest request, ArrayList selectedBeacons)
   {
       // The associations are removed in one transaction. The bean's beacon list is not changed
       // here, and null is always returned.
       GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);
       if(serviceData != null && selectedBeacons != null)
       {
           OracleConnection conn = null;
           boolean success = false;
           try
           {
               conn = GenSvcUtil.getConnection(request);
               serviceData.removeBeaconAssocs(selectedBeacons, conn);
               // success is set before the message lookup, so a failure in getString or
               // showConfirmation still commits the removal in finally and then propagates.
               success = true;
               ResourceBundle rb = NLSUtil.getBundle(GensvcResourceBundle.class.getName(), request);
               GenSvcUtil.showConfirmation(request, rb.getString("TESTS_BCNS_BCNS_REMOVED_MSG"));                    
           }
           catch (GenSvcException ex)
           {
               // Only GenSvcException is reported here; success stays false, so finally rolls
               // back.
               GenSvcUtil.handleException(request, ex);
           }
           finally
           {
               if(success)
               {
                   GenSvcDBUtil.commit(conn);
               }
               else
               {
                   JDBCUtil.forceTransactionRollback(conn);
               }
               JDBCUtil.close(conn);
           }
       }
       return null;
   }
   
    //        Handling of actions in the Beacons section of the create mode page
    private PageForward handleEventInCreateMode(PageSegmentContext psc)
    {
        // In create mode an "event" parameter must be present even for a table event to be
        // handled. None of these branches touches the database; changes stay in the bean until the
        // service is created.
        Object object = psc.getPageSegmentBean();

        PageForward pageForward = null;

        if (object instanceof BeaconsPageViewBean)
        {
            HttpServletRequest request = psc.getHttpServletRequest();
            BeaconsPageViewBean bean = (BeaconsPageViewBean) object;
            String tableId = "beacons";
            String event = request
                    .getParameter("event");
            if (event != null)
            {
                if (GenSvcUtil.isTableEvent(request, tableId))
                {
                    GenSvcUtil.handleTableEvent(request, tableId, bean
                            .getTableData());
                }
                else if ("initializeTargetSelection"
                        .equals(event))
                {
                    pageForward = handleInitializeTargetSelection(request, bean);
                }
                else if ("webtesterTargetSelection"
                        .equals(event))
                {
                    pageForward = handleWebtesterTargetSelection(request);
                }
                else if ("bcnCreate".equals(event))
                {
                    pageForward = handleCreateBeacon(request);
                }
                else if ("bcnProcessCreatedBeacon"
                        .equals(event))
                {
                    // true means beacons picked while creating a service are marked as key
                    // beacons.
                    pageForward = handleProcessCreatedBeacon(request, bean, true);
                }
                else if ("processSelectedTargets"
                        .equals(event))
                {
                    pageForward = handleprocessSelectedTargets(request, bean, true);
                }
                else if ("bcnDeselectAllKeyBeacons".equals(event))
                {
                    // Clears the key flag on every row of the bean's table; the next branch sets
                    // it on every row.
                    bean.setAllKeyBeacons(false);
                }
                else if ("bcnSelectAllKeyBeacons".equals(event))
                {
                    bean.setAllKeyBeacons(true);
                }
                else if ("bcnRemove".equals(event))
                {
                    pageForward = handleRemoveInCreateModeEvent(bean);
                }
                else if ("bcnInteractiveTest".equals(event))
                {
                    pageForward = handleVerifyTestEvent(request, bean);
                }
            }

        }
        if (pageForward != null) return pageForward;
        
        return super.handleEvent(psc);        
    }
    
    private PageForward handleRemoveInCreateModeEvent(BeaconsPageViewBean bean)
    {
        // Removal in create mode only drops the selected beacons from the bean. There is no
        // confirmation page and no key-beacon check, unlike edit mode.
        if(bean != null)
        {
            bean.removeSelectedBeacons();
        }
        return null;
    }

    private PageForward handleVerifyTestEvent(HttpServletRequest request, BeaconsPageViewBean bean)
    {
        // Returns null, leaving the user on the page, when there is no bean, no selection, an
        // error already recorded on the request, no service data or no tests.
        if (bean == null) return null;
        ArrayList selectedBeacons = bean.getSelectedBeacons();
        if(selectedBeacons != null)
        {
            TransactionData txnData  = null;
            int beaconSize = selectedBeacons.size();
            //Do validation for no beacon error
            if (beaconSize == 0)
            {
                return null;                
            }
    
            // The GUID array keeps the order in which the beacons were selected.
            String[] beaconIds = new String[beaconSize];
            for (int i = 0; i < beaconIds.length; i++)
            {
                beaconIds[i] = ((Beacon) selectedBeacons.get(i)).getGuid();
            }
            
            // Stops here when any error has already been recorded for this request, even though
            // the beacon IDs were collected.
            if (GenSvcUtil.hasError(request)) {
                return null;
            }

            // prepare parameters
            Map params = new HashMap(7);
            GenServiceTargetConfigData serviceData 
                    = GenSvcUtil.getServiceData(request, false);
            if (serviceData != null)
            {
                //Only the first test's transaction is used
                ArrayList tests = serviceData.getTests();
                // Only the first test's transaction data is passed on; the other tests are
                // ignored.
                if (tests.size() > 0)
                {
                    Test test = (Test) tests.get(0);
                    txnData = test.getTransactionData();

                    // put beacon ids into parameter list
                    GenSvcUtil.prepareDefaultProperties(request, params);
                    GenSvcUtil.prepareReturnURL(request, params);
                    params.put(InteractiveTestViewBean.BCN_INPUT_LIST, beaconIds);
                    params.put(InteractiveTestViewBean.TEST_DATA, txnData);
                    // add the typePath metaVer here so that it can be further passed on.
                    params.put(InteractiveTestViewBean.TYPE_META_VER,
                            serviceData.getTypeMetaVer());
                    
                    
                        return GenSvcUtil
                                .getPageForward(
                                        request,
                                        "gensvc/admin/gensvcInteractiveTest",
                                        params, null, false);
                    
                }
            }
        }
        return null;
    }
    

    private PageForward handleWebtesterTargetSelection(HttpServletRequest request) {

        // get targetSection bean
        TargetSelectionUIBean targetSelectionUiBean = TargetSelectionUtil
                .processWebtesterRequest(request);

        String url = GenSvcUtil.getReturnURL(request);

        String newURL = TargetSelectionUtil.getCallingPageURL(
                targetSelectionUiBean, request, url);

        newURL = ServletUtil.getServletContextPath(request, newURL);
        return new PageForward(newURL, true);
    }
    
    
    private PageForward handleProcessCreatedBeacon(HttpServletRequest request,
            BeaconsPageViewBean sBean, boolean markAsKeyBeacon )
    {
        if(sBean == null) return null;
        // The pending message is consumed only when its body is a SelectedTarget, so messages of
        // other kinds stay for other readers. Only targets of type "oracle_beacon" become beacons.
        InterPageMessage ipm = MessageManager.peekMessage(request);
        if (ipm != null)
        {
            Object body = ipm.getBody();
            if (body instanceof SelectedTarget)
            {
                ipm = MessageManager.consumeMessage(request);
                SelectedTarget target = (SelectedTarget) body;
                if ("oracle_beacon"
                        .equals(target.getTargetType()))
                {
                    Beacon beacon = new Beacon(target
                            .getTargetName(), target.getTargetGUID());

                    // markAsKeyBeacon is true from create mode and false from edit mode.
                    beacon.setIsKey(markAsKeyBeacon);
                    sBean.addBeacon(beacon, NLSUtil.getClientLocale(request));
                    String mode = sBean.getMode();
                    // In create mode the beacon only goes into the bean; in edit mode it is also
                    // written to the database at once.
                    if("editMode".equals(mode))
                    {
                        GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);
                        if (serviceData != null)
                        {
                            OracleConnection conn = null;
                            // The bean's full list of added beacons is passed, not only the beacon
                            // just added.
                            ArrayList addedBeaconsInEditMode = sBean.getAddedBeacons();
                            if(addedBeaconsInEditMode != null)
                            {
                                boolean success = false;
                                try
                                {
                                    conn = GenSvcUtil.getConnection(request);
                                    serviceData.addBeaconAssocs(addedBeaconsInEditMode, conn);
                                    // success is set only after addBeaconAssocs returns, so a
                                    // GenSvcException leaves it false and finally rolls back.
                                    success = true;
                                    /* For edit mode, we don't do anything with keybeacons*/
                                }
                                catch (GenSvcException ex)
                                {
                                    GenSvcUtil.handleException(request, ex);
                                }
                                finally
                                {
                                    if (success)
                                    {
                                        GenSvcDBUtil.commit(conn);
                                    }
                                    else
                                    {
                                        JDBCUtil.forceTransactionRollback(conn);
                                    }
                                    JDBCUtil.close(conn);
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private PageForward handleCreateBeacon(HttpServletRequest request) {

        String path = "gensvc/admin/gensvcCreateBeacon";

        // This request attribute names the event that handleProcessCreatedBeacon handles.
        request.setAttribute("event", "bcnProcessCreatedBeacon");
        // parameters for the create beacon page
        Map props = new HashMap(5);
        // wizardMode is copied from the request as is and may be null.
        props.put("wizardMode", request.getParameter("wizardMode"));
        GenSvcUtil.prepareDefaultProperties(request, props);
        GenSvcUtil.prepareReturnURL(request, props);
        return GenSvcUtil.getPageForward(request, path, props, null, true);
    }

    private PageForward handleInitializeTargetSelection(
            HttpServletRequest request, BeaconsPageViewBean sBean) {

        // Builds a target selection bean that allows several targets at once and only beacon
        // targets, with a search on load, and stores its URL both as a request attribute and as
        // the forward target.
        if(m_log.isDebugEnabled()) m_log.debug("CallingPageController.handleInitializeTargetSelection: IN");


        //creating TargetSelectoionUIBean
        TargetSelectionUIBean targetselectionUIbean = new TargetSelectionUIBean();

        // setting page header, selection mode and target types
        String targetSelectionPageHeader = GensvcStr
                .getMessage(request, "SELECT_BEACONS");
        targetselectionUIbean
                .setTargetSelectionPageHeader(targetSelectionPageHeader);
        targetselectionUIbean.setAllowOnlySingleSelection(false);
        targetselectionUIbean
                .setTargetTypes(new String[]
                { "oracle_beacon" });

        
        // hasUseAnyBeaconPriv also returns false when the privilege query fails, so on any error
        // the list is limited to beacons the user has operator privilege on.
        if (!hasUseAnyBeaconPriv(request))
        {
            /*
             * if the admin does not have PRIV_BCN_USEANY_BEACON priv then only those targets 
             * that the admin has 'operator' priv on should be shown in the beacon search/select page.
             */
            targetselectionUIbean.setTargetPrivilege("MGMT_USER.OPERATOR_TARGET");
        }
        targetselectionUIbean.setSearchOnLoad(true);
        // Both modes set the same context-relative return URL; for any other mode no return URL is
        // set.
        if ("createMode".equals(sBean.getMode()))
        {
            // setting return url
            String url = GenSvcUtil.getReturnURL(request);

            targetselectionUIbean.setReturnURL(ServletUtil
                    .getServletContextPath(request, url));

        }
        else if("editMode".equals(sBean.getMode()))
        {
            String url = GenSvcUtil.getReturnURL(request);
            targetselectionUIbean.setReturnURL(ServletUtil
                    .getServletContextPath(request, url));
            
        }

        // getting target selection URL
        String strTargetselectionURL = TargetSelectionUtil.getTargetSelectionURL(
                request, targetselectionUIbean);

        // expose the target selection URL as a request attribute
        request.setAttribute("targetselectionURL", strTargetselectionURL);
        if(m_log.isDebugEnabled()) m_log.debug("CallingPageController.handleInitializeTargetSelection: OUT");
        return new PageForward(strTargetselectionURL, true);

    }


    private PageForward handleprocessSelectedTargets(
            HttpServletRequest request, BeaconsPageViewBean sBean, boolean markAsKeyBeacon) {

        if(m_log.isDebugEnabled()) m_log.debug("CallingPageController.handleprocessSelectedTargets: IN");

        // Each selected target becomes a Beacon with its name and GUID and the given key flag. No
        // target type check is made here, unlike handleProcessCreatedBeacon.
        TargetSelectionUIBean targetselectionuibean = TargetSelectionUtil
                .getTargetSelectionUIBean(request);

        if (targetselectionuibean != null)
        {
            ArrayList selectedtargets = targetselectionuibean
                    .getSelectedTargets();
            // An empty selection adds nothing and skips the database step.
            if (selectedtargets.size() > 0)
            {
                
                for (int i = 0; i < selectedtargets.size(); i++)
                {
                    SelectedTarget selectedtarget = (SelectedTarget) selectedtargets.get(i);
                    if(m_log.isDebugEnabled())
                    {
                        m_log.debug("Selectedtargetssize" + selectedtargets.size());
                        m_log.debug("selectedtarget.getTargetGUID()"+ selectedtarget.getTargetGUID());
                        m_log.debug("selectedtarget.getTargetName()"+ selectedtarget.getTargetName());
                        m_log.debug("selectedtarget.getTargetType()");
                    }
                    Beacon beacon = new Beacon(selectedtarget.getTargetName(), selectedtarget.getTargetGUID());
                    beacon.setIsKey(markAsKeyBeacon);
                    sBean.addBeacon(beacon, NLSUtil.getClientLocale(request));
                }
                String mode = sBean.getMode();
                // Edit mode persists the bean's whole added-beacon list in one transaction,
                // committing only when addBeaconAssocs returns normally.
                if("editMode".equals(mode))
                {
                    GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);
                    if (serviceData != null)
                    {
                        OracleConnection conn = null;
                        ArrayList addedBeaconsInEditMode = sBean.getAddedBeacons();
                        if(addedBeaconsInEditMode != null)
                        {
                            boolean success = false;
                            try
                            {
                                conn = GenSvcUtil.getConnection(request);
                                serviceData.addBeaconAssocs(addedBeaconsInEditMode, conn);
                                success = true;
                                /* For edit mode, we don't do anything with keybeacons*/
                            }
                            catch (GenSvcException ex)
                            {
                                GenSvcUtil.handleException(request, ex);
                            }
                            finally
                            {
                                if (success)
                                {
                                    GenSvcDBUtil.commit(conn);
                                }
                                else
                                {
                                    JDBCUtil.forceTransactionRollback(conn);
                                }
                                JDBCUtil.close(conn);
                            }
                        }
                    }
                }
            }

        }
        else if(m_log.isDebugEnabled())
        {

           m_log.debug("targetselectionuibean is null");
        }

        if(m_log.isDebugEnabled()) m_log.debug("CallingPageController.handleprocessSelectedTargets: OUT");
        return null;
    }
    
    private PageForward handleChangeLocalBeaconEvent(HttpServletRequest request)
    {
        // Saves the local beacon held by the service data in its own transaction. The success
        // message is shown only after the commit in finally, so a failed save shows only the
        // reported error.
        GenServiceTargetConfigData serviceData = GenSvcUtil.getServiceData(request, false);
        if (serviceData != null)
        {
            boolean success = false;
            OracleConnection conn = null;
            try
            {
                conn = GenSvcUtil.getConnection(request);
                serviceData.saveLocalBeacon(conn);
                success = true;
            }
            catch (GenSvcException ex)
            {
                GenSvcUtil.handleException(request, ex);
            }
            finally
            {
                if (success)
                {
                    GenSvcDBUtil.commit(conn);
                    String message = GensvcStr.getMessage(request, "CHANGE_LOCAL_BEACON_SUCCESS_MSG");
                    GenSvcUtil.showConfirmation(request, message);
                }
                else
                {
                    JDBCUtil.forceTransactionRollback(conn);
                }
                JDBCUtil.close(conn);
            }
        }
        return null;
    }


    private boolean hasUseAnyBeaconPriv(HttpServletRequest request)
    {
        // Runs the PL/SQL function through a callable statement with one INTEGER out bind. A
        // result of 1 means the privilege is held; any other value gives false.
        OracleConnection conn = null;
        OracleCallableStatement stmt = null;

        try
        {
            conn = GenSvcUtil.getConnection(request);
            stmt = (OracleCallableStatement) conn.prepareCall(
                    HAS_USE_BEACON_PRIV);            
            // The only placeholder in HAS_USE_BEACON_PRIV is the function's return value, so it is
            // bound at index 1 as an out parameter.
            int iBind = 1;
            stmt.registerOutParameter(iBind, java.sql.Types.INTEGER);
            if (m_log.isInfoEnabled())
            {
                m_log.info("Executing the query*****");
                m_log.info("==================================");
                m_log.info("PL/SQL statment HAS_USE_BEACON_PRIV:  " + HAS_USE_BEACON_PRIV);
            }
            
            stmt.execute();
            int result = stmt.getInt(iBind);
            if (m_log.isDebugEnabled())
            {
                m_log.debug(HAS_USE_BEACON_PRIV + " Result " + result);
            }
            //result == 1 => true i.e. priv is available
            return (result == 1);            
            
        }
        catch (SQLException e)
        {
            // SQL errors are wrapped in GenSvcException so both failure kinds are reported the
            // same way; the method then returns false.
            GenSvcUtil.handleException(request, new GenSvcException(e));
        }
        catch (GenSvcException ex)
        {
            GenSvcUtil.handleException(request, ex);
        }
        finally
        {
            // Connection and statement are closed on every path; nothing is committed because the
            // call only reads.
            JDBCUtil.close(conn, stmt);
        }
        return false;
    }

    /**
     * Anonymous PL/SQL block whose single placeholder receives the function result.
     */
    private static final String HAS_USE_BEACON_PRIV = "begin ? := EMD_BCNTXN.has_use_any_bcn_priv(); end; ";

    // Initalize the logging category
    private static final Category m_log = Category.getInstance(GenSvcBeaconsPageSegController.class);

}
