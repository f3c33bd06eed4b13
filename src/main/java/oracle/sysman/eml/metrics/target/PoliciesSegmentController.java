/*
 * Drives the policies table embedded in the metric thresholds pages of a target or a template, as
 * a page segment handler. prepareData picks the JSP, fetches or builds the table's view bean and
 * initializes its rows. The view bean is cached per session under a key made from the target or
 * template name and type. handleEvent dispatches table events such as paging, sorting, add and
 * remove. updateForm applies results that other pages hand back through inter-page messages,
 * adding or editing policies in the segment bean's monitoring settings and then rebuilding the
 * table. The request attribute doneInit limits view bean creation to one per request, and checkbox
 * selections are kept in the view bean across table pages.
 */
package oracle.sysman.eml.metrics.target;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.ecm.policy.AddPolicyObject;
import oracle.sysman.eml.ecm.policy.EditPolicyObject;
import oracle.sysman.eml.ecm.policy.ExclusionsTableJspBean;
import oracle.sysman.eml.ecm.policy.OnlineHelp;
import oracle.sysman.eml.ecm.policy.ParametersTableJspBean;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.metrics.template.Template;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * Controller class for the policies segment of the Metric Thresholds pages.
 * <br>This class extends PageSegmentHandler to handle the events of the policies table.
 * <br>It also caches the view bean of the policies table.
 * @see oracle.sysman.emSDK.svlt.PageSegmentHandler
 */
public class PoliciesSegmentController  extends PageSegmentHandler
{
    /**
     * Add Policies page that handleAddPoliciesEvent redirects to; getRedirUrl resolves it against
     * the servlet context path.
     */
    private static final String POLICY_ADD_POLICIES_PAGE  =  "ecm/policy/policyAddPolicies";
    private static final Category m_log= Category.getInstance(PoliciesSegmentController.class);	// logging category for PoliciesSegmentController
    /**
     * Name of the table's data set in the request; its posted row count arrives in the parameter
     * policiesList:length.
     */
    private static final String POLICIESLIST = "policiesList";
    public static final int OBJECT_TYPE_DEFAULT =  1;
    public static final int OBJECT_TYPE_TARGET  =  2;
    /** Specifies maximum time up to which the cached values for each policies table are useful. */
    public static final long REAL_TIME_CACHE_TIMEOUT = 3600000L;


    /* (non-Javadoc)
    * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#getPageSegmentBean(oracle.sysman.emSDK.page.seg.PageSegmentContext, boolean)
    */
    protected Object getPageSegmentBean(PageSegmentContext pageSegmentContext, boolean usePrivateCache) {
        return null;
    }

    /* (non-Javadoc)
    * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#updateForm(oracle.sysman.emSDK.page.seg.PageSegmentContext)
    */
    protected void updateForm(PageSegmentContext pageSegmentContext) {
    	
    	HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        Hashtable errors = new Hashtable();
        PoliciesSegmentBean pSegmentBean = (PoliciesSegmentBean) pageSegmentContext.getPageSegmentBean();
        String segmentType = pSegmentBean.getType();
        MonitoringSettings monitoringSettings = pSegmentBean.getMonitoringSettings();
        Map pList = null;

        // Without monitoring settings there is no policy map to rebuild, so nothing is done.
        if ( monitoringSettings != null ) {
	        pList = monitoringSettings.getPolicyMap();
	        // The message is only peeked here. It is consumed below only when its body is one of
	        // the three handled types and a view bean exists, so other messages stay queued for
	        // their own handlers.
	        InterPageMessage ipm = MessageManager.peekMessage(request);
	        if ( ipm != null ) {
				if ( ipm.getBody() instanceof ArrayList ||
						ipm.getBody() instanceof EditPolicyObject ||
						ipm.getBody() instanceof InformationMessage ) {
					PoliciesSegmentViewBean psViewBean = getPoliciesSegmentViewBean(pageSegmentContext);
					if ( psViewBean != null ) {
			            ipm = MessageManager.consumeMessage(request);
						Object body = ipm.getBody();
						if ( body instanceof ArrayList ) {
							ArrayList policyObjects = (ArrayList)body;
				            // An add fills the returned table when a chosen policy guid is not
				            // found; an empty table means every chosen policy was found.
				            errors = doAddPolicy(pageSegmentContext, monitoringSettings, policyObjects, psViewBean, segmentType);
				            if ( errors == null || errors.isEmpty() ) {
				            	String title = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"TITLE_POLICY_ADDED", null);
				            	String msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"MSG_POLICY_ADDED", null);
				            	ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
				            	pSegmentBean.setErrorData(title,msg,"information");
				            }
						} else if ( body instanceof EditPolicyObject ) {				
							EditPolicyObject epo = (EditPolicyObject)body;
							errors = doEditPolicy(pageSegmentContext, monitoringSettings, epo, psViewBean);
							String ruleName = epo.getRuleName();
					        if ( errors == null || errors.isEmpty() ) {
				            	String title = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"TITLE_UPDATE_APPLIED", null);				            	
				            	String args[] = {ruleName};
				            	String msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"MSG_POLICY_UPDATED", args);
				            	pSegmentBean.setErrorData(title,msg,"information");
				            }
						} else if ( body instanceof InformationMessage ) {						
							((InformationMessage)body).getText();		
						}
				        // On success the session copy of the view bean is cleared and the table is
				        // filled again from the policy map, so added or edited rows show their new
				        // values. populateTable errors are shown as info, while add or edit errors
				        // are shown as error.
				        if ( errors == null || errors.isEmpty() ) {
				        	resetBean(pageSegmentContext);
				            errors = psViewBean.populateTable(pageSegmentContext, pList, segmentType);
				            if ( errors != null && !errors.isEmpty() ) {
				            	pSegmentBean.setErrorData((String) errors.get("titleText"), (String) errors
				                    .get("mainText"), "info");
				            } else {
				                psViewBean.initSortBy(pageSegmentContext);  // set initial sortBy settings
				            }
				        } else {
				            	pSegmentBean.setErrorData((String) errors.get("titleText"), (String) errors
					                    .get("mainText"), "error");
				        }
					}
				}
	        }
        }
    }
    
	/**
	 * Applies an edit returned from the edit page to a clone of the stored policy, then stores the
	 * clone under the same guid. Configs that are not exclusions get the new importance, flags,
	 * corrective action and thresholds. Every exclusion config is dropped and rebuilt from the
	 * exclusions table, so exclusions missing from that table are removed. The returned table
	 * stays null, which updateForm treats as success.
	 */
	private Hashtable doEditPolicy(PageSegmentContext pageSegmentContext,
			MonitoringSettings monitoringSettings, EditPolicyObject epo, PoliciesSegmentViewBean psViewBean) {
		HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		request.getParameter("target");
		request.getParameter("type");
		Hashtable errors = null;
		String pGuid = epo.getPolicyGuid();
		Policy policy = monitoringSettings.getPolicy(pGuid);
		Policy policyEdit = (Policy) policy.clone();
		boolean isEnabled = epo.getIsEnabled();
		// The enabled boolean is stored as 1 or 0.
		policyEdit.setIsEnabled(isEnabled?1:0);
		
		// Exclusion keys are only collected inside the loop and removed after it, rather than
		// being removed while the map is iterated.
		Vector removeExclusions = new Vector();
		Map pMap = policyEdit.getPolicyConfigMap();
		Iterator iter = pMap.entrySet().iterator();
		while ( iter.hasNext() ) {
			Map.Entry entry = (Map.Entry)iter.next();
			PolicyConfig policyConfig = (PolicyConfig)entry.getValue();
			String keyValue = policyConfig.getKeyValue();
			// A config whose isException is 1 is an exclusion. Any other value is treated as a
			// regular setting and updated from the edit.
			if ( policyConfig.getIsException() != 1 ) {
				updatePolicyConfig(policyConfig, epo);
				policyEdit.setPolicyConfig(keyValue,policyConfig);				
			} else {
				removeExclusions.add(keyValue);
			}
		}
		for ( int i=0; i < removeExclusions.size(); i++ ) {
			policyEdit.removePolicyConfig((String)removeExclusions.get(i));
		}
		ExclusionsTableJspBean eTable = epo.getExclusionsTableData();
		if (eTable != null && eTable.getLength() != 0) {
			int size = eTable.getLength();
			int numKeys = eTable.getNumKeyCols();
			PolicyConfig newPolicyConfig = null;
			// New exclusions are numbered in table order starting at 1; three rows get evalOrder
			// 1, 2 and 3.
			int evalOrder = 1;

			for (int i = 0; i < size; i++) {
				// There is room for at most five key columns. Column 0 is always read, and columns
				// 1 to 4 only when numKeys exceeds their index. With numKeys 2, only parts 0 and 1
				// are filled and the rest stay null.
				String[] encodedKeyValuePart = new String[5];
				encodedKeyValuePart[0] = (String) eTable.getDataAt(i, 0);
				if (numKeys > 1)
					encodedKeyValuePart[1] = (String) eTable.getDataAt(i, 1);
				if (numKeys > 2)
					encodedKeyValuePart[2] = (String) eTable.getDataAt(i, 2);
				if (numKeys > 3)
					encodedKeyValuePart[3] = (String) eTable.getDataAt(i, 3);
				if (numKeys > 4)
					encodedKeyValuePart[4] = (String) eTable.getDataAt(i, 4);
				
				// The utility splits the encoded cells into key values and a key operator. A
				// single key is used as is, while several keys are combined into one composite key
				// guid, which becomes the config's map key.
				String keyValuePart[] = MonitoringSettingsUtil.getKeyValuePart(encodedKeyValuePart, numKeys);
				int keyOperator = MonitoringSettingsUtil.getKeyOperator(encodedKeyValuePart, numKeys);
				String keyValue = (numKeys > 1) ? MetricUtil
						.getCompositeKeyGuid(keyValuePart) : keyValuePart[0];
				newPolicyConfig = new PolicyConfig(keyValue, keyValuePart, keyOperator, evalOrder++);
				policyEdit.setPolicyConfig(keyValue,newPolicyConfig);
				// The count is the table length, so once the loop ends it equals the number of
				// exclusion rows.
				policyEdit.setNumKeyValues(size);
			}
		}
        monitoringSettings.setPolicy(pGuid, policyEdit);
        // Corrective actions created or changed on the edit page are passed on together with the
        // updated policy.
        monitoringSettings.updateCorrectiveActionMaps(epo.getCreatedCAs(),epo.getModifiedCAs());
		return errors;
	}
	
	/**
	 * Copies the edit page's importance, override flag, simultaneous-actions flag, corrective
	 * action and thresholds into one config. The severity picks the slot: 25 goes to the critical
	 * setter, 18 to the information one and 20 to the warning one. Any other severity leaves all
	 * three corrective actions unchanged. Booleans are stored as 1 or 0.
	 */
	private void updatePolicyConfig(PolicyConfig policyConfig, EditPolicyObject epo) {
		boolean preventOverride = epo.getPreventOverride();
		boolean preventMultipleCAs = epo.getCheckBoxCA();
		String importance = epo.getImportance();
		// The importance string from the page is converted to the stored integer.
		int importanceVal = PolicyJspUtil.getImportanceVal(importance);
		int severity = epo.getSeverity();
		CorrectiveAction ca = epo.getCorrectiveAction();
		policyConfig.setImportance(importanceVal);
		policyConfig.setPreventOverride(preventOverride?1:0);
		switch (severity) {
		case 25:
			policyConfig.setCritCA(ca);
			break;
		case 18:
			policyConfig.setInfoCA(ca);
			break;
		case 20:
			policyConfig.setWarnCA(ca);
			break;
		}
		policyConfig.setSimultaneousActions(preventMultipleCAs?1:0);
		updatePolicyConfigParams(policyConfig, epo);
	}
	
	/**
	 * Writes each parameter row's custom and default threshold for the edited severity. Column 0
	 * names the parameter, column 2 holds the default and column 3 the custom value. With no
	 * parameters table nothing changes, and severities other than 25, 18 and 20 leave the
	 * parameters untouched.
	 */
	private void updatePolicyConfigParams(PolicyConfig pc,EditPolicyObject epo) {
		ParametersTableJspBean pTable = epo.getParametersTableData();
		if (pTable == null) {
			return;
		}
		int size = pTable.getLength();
		for (int i = 0; i < size; i++) {
			String pName = (String) pTable.getDataAt(i, 0);
			PolicyConfigParam policyConfigParam = pc.getPolicyConfigParam(pName);
			String pDefault = (String)pTable.getDataAt(i,2);
			String pCustom = (String)pTable.getDataAt(i,3);
			switch ( epo.getSeverity() ) {
			case 25:
				policyConfigParam.setCritThreshold(pCustom);
				policyConfigParam.setDefaultCritThreshold(pDefault);
				break;
			case 18:
				policyConfigParam.setInfoThreshold(pCustom);
				policyConfigParam.setDefaultInfoThreshold(pDefault);
				break;
			case 20:
				policyConfigParam.setWarnThreshold(pCustom);
				policyConfigParam.setDefaultWarnThreshold(pDefault);
				break;
			}
		}
	}

	/**
	 * Loads the policies chosen on the Add Policies page into a fresh MonitoringSettings and
	 * merges them into the segment's settings. The list must not be empty, since its first entry
	 * is read before the loop and decides the source for the whole list. Each guid found is marked
	 * with selection type 1 and added to the table. A guid not found puts an invalid-policy title
	 * and text into the returned table. Entries with a null guid are skipped.
	 */
	private Hashtable doAddPolicy(PageSegmentContext pageSegmentContext, MonitoringSettings monitoringSettings,
			ArrayList policyObjects, PoliciesSegmentViewBean psViewBean, String segmentType) {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        ServletContext context = request.getSession().getServletContext();
		// A target parameter means the segment sits on a target page, so its type comes from the
		// type parameter. Otherwise the page edits a template and the template target type is
		// used.
		String targetName = request.getParameter("target");
		String targetType = null;
		if ( targetName != null ) {
			targetType = pageSegmentContext.getHttpServletRequest().getParameter("type");
		} else {
			targetType = request.getParameter("templateTargetType");				            	
		}
		Hashtable errors = new Hashtable();
		MonitoringSettings msNew = new MonitoringSettings();
		AddPolicyObject apo = (AddPolicyObject)policyObjects.get(0);
		int addContext = 0;
		if ( apo.isSelectedFromLibrary() ) {
			// library policies: 4 when added on a target, 5 when added on a template
			addContext = targetName != null?4:5;
		} else {
			// policies of a target: that target's settings
			targetName = apo.getTargetName();
		}
		msNew.init(context,request,targetName,targetType, addContext);
		for ( int i = 0; i < policyObjects.size(); i++ ) {
			apo = (AddPolicyObject)policyObjects.get(i);
			String pGuid = apo.getPolicyGuid();
			if ( pGuid != null ) {
				Policy pObj = msNew.getPolicy(pGuid);
				if (null != pObj)	{
					pObj.setSelectionType(1);
	            	psViewBean.addPolicyToTable(pObj,pageSegmentContext);
	    		}	else {
	    			ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),NLSUtil.getClientLocale(pageSegmentContext.getHttpServletRequest()));
	    			errors.put("titleText", rb.getString("ERR_INVALID_POLICY"));
	    			errors.put("mainText", rb.getString("ERRMSG_INVALID_POLICY"));
	    		}
			}
		}
		// The new settings are merged even when some guids were invalid, so valid policies from
		// the same list are still added.
		monitoringSettings.addPolicies(msNew);
		return errors;
	}

	/* (non-Javadoc)
    * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#validate(oracle.sysman.emSDK.page.seg.PageSegmentContext)
    */
    protected void validate(PageSegmentContext pageSegmentContext) {
    }

    /* (non-Javadoc)
    * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#handleEvent(oracle.sysman.emSDK.page.seg.PageSegmentContext)
    */
    protected PageForward handleEvent(PageSegmentContext pageSegmentContext) {
        // Dispatches the table event named by the event parameter. Add and confirm-remove return a
        // redirecting PageForward; cancel clears the selections. Any other name goes to onEvent,
        // after which the segment bean takes the refreshed view bean. Whatever the event, the
        // segment JSP is set and its request attributes are filled before returning.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        String eventName = request.getParameter("event");
        new Hashtable();
        PageForward pageForward = null;
        PoliciesSegmentBean pSegmentBean = (PoliciesSegmentBean) pageSegmentContext.getPageSegmentBean();
        PoliciesSegmentViewBean psvBean = getPoliciesSegmentViewBean(pageSegmentContext);
        // Without a view bean the table state is gone, so the cache-expired page is returned
        // before any event is handled.
        if (psvBean == null)
            return PolicyJspUtil.getCacheExpiredPage(request);
        try
        {
            if (eventName != null) {
	            if (eventName.equals("doAddPolicies"))
	            {
	            	pageForward = handleAddPoliciesEvent(pageSegmentContext);
	            }
		        else if (eventName.equals("doConfirmRemove"))
		        {
		        	// Checkbox states on the visible page are saved into the view bean first, so
		        	// the selection check for removal also sees rows ticked on this page.
		        	preserveSelectedPoliciesOnPage(pageSegmentContext);
		        	pageForward = handleConfirmRemoveEvent(pageSegmentContext);
		        }
		        else if (eventName.equals("cancelConfirm"))
	            {
                    clearSelections(psvBean);
	            }
	            else
	            {
		            onEvent(eventName, pageSegmentContext);
		            if (pSegmentBean != null)
		            {
		            	pSegmentBean.setPoliciesTableData(psvBean);
		            	pageSegmentContext.setPageSegmentBean(pSegmentBean);
		            }
	            }
            }
        }
        catch (Exception e)
        {
            // Any exception from an event handler becomes an error message on the segment bean
            // instead of propagating, and the segment still renders.
            ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
            pSegmentBean.setErrorData(rb.getString("UNEXPECTED_ERROR"), e.getMessage(), "error");
        }
        pageSegmentContext.setFileName("metrics/target/policiesSegment");

        setRequestAttributes(pageSegmentContext);
        return pageForward;
    }

    /**
	 * Sets the following request attributes required to render the page.
	 * <br>policiesSegmentViewBean - PoliciesSegmentViewBean for this segment
	 * 	<br>pageName - pageName
	 * 	<br>target, type, ctxType - the request parameters of the same names
	 * @param pageSegmentContext The context whose request gets the attributes
	 */
	protected void setRequestAttributes(PageSegmentContext pageSegmentContext)
	{
        // The attributes are set only when a view bean can be found; otherwise the request is left
        // as it is.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        request.getSession(true);
		String fileName = pageSegmentContext.getFileName();
        String target = request.getParameter("target");
        String type = request.getParameter("type");
        String ctxType = request.getParameter("ctxType");
		PoliciesSegmentViewBean psvBean = getPoliciesSegmentViewBean(pageSegmentContext);
		if (psvBean != null) {
			request.setAttribute("policiesSegmentViewBean", psvBean);
			request.setAttribute("pageName", fileName);
			request.setAttribute("target", target);
			request.setAttribute("type", type);
			request.setAttribute("ctxType", ctxType);			
		}

	}

    /**
	 * Deals with the events which have no special requirements such as the redirection.
	 * @param event The event name
	 * @param pageSegmentContext The page segment context
	 */
	protected void onEvent(String event, PageSegmentContext pageSegmentContext)
		throws ServletException, IOException
	{
		// Paging and sorting save the checkbox states of the current page first, so selections
		// survive moving to another page or order. Remove works on the selections already saved.
		// Unknown event names are ignored.
		if (event.equals("goto"))
		{
			preserveSelectedPoliciesOnPage(pageSegmentContext);
			onGoto(pageSegmentContext);
		}
		else if (event.equals("sort"))
		{
			preserveSelectedPoliciesOnPage(pageSegmentContext);
			onSort(pageSegmentContext);
		}
		else if (event.equals("doRemove"))
		{
			doRemove(pageSegmentContext);
		}
	}

    /* (non-Javadoc)
     * @see oracle.sysman.emSDK.svlt.PageSegmentHandler#prepareData(oracle.sysman.emSDK.page.seg.PageSegmentContext)
     */
    protected PageForward prepareData(PageSegmentContext pageSegmentContext) 
    {
        // Both template segment types render metrics/template/policies and the target segment
        // renders metrics/target/policies. Any other type keeps the file name already set.
        Hashtable errors = new Hashtable();
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();		
		ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
		PoliciesSegmentBean policiesSegmentBean = (PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean();
		String segmentType = policiesSegmentBean.getType();
		if("templateMetricThresholdsSegment".equals(segmentType) || "templateMetricThresholdsSearchSegment".equals(segmentType))
        {
           pageSegmentContext.setFileName("metrics/template/policies");
        }
        else if("targetMetricThresholdsSegment".equals(segmentType))
        {
           pageSegmentContext.setFileName("metrics/target/policies");
        }
        // Set the Help topic 
        OnlineHelp.setPolicyHelpTopic(pageSegmentContext);
        // doneInit is set to false only where getPoliciesSegmentViewBean creates a new bean. In
        // that case the old session copy and the segment bean's table data are cleared once, and
        // setting true keeps this from running again in the same request.
        String didInit = (String)request.getAttribute("doneInit");
        if (didInit != null && didInit.equals("false"))  {
        	resetBean(pageSegmentContext);
        	policiesSegmentBean.setPoliciesTableData(null);
        	request.setAttribute("doneInit", "true");   	
        }
        PoliciesSegmentViewBean psViewBean = getPoliciesSegmentViewBean(pageSegmentContext);
        if (psViewBean == null) {
            return PolicyJspUtil.getCacheExpiredPage(request);
        }
        // initTable errors are shown as error data, but the bean is still stored and the page is
        // still prepared.
        errors = psViewBean.initTable(pageSegmentContext);
		if ( errors != null && !errors.isEmpty() ) {
			policiesSegmentBean.setErrorData((String) errors.get("titleText"), (String) errors
				.get("mainText"), "error");
		}            
		policiesSegmentBean.setPoliciesTableData(psViewBean);
		setPoliciesSegmentBean(pageSegmentContext, policiesSegmentBean);        
        return super.prepareData(pageSegmentContext);
    }
   
	/**
	 * Resets the bean for the table in the session to null.
	 * @param pageSegmentContext The page segment context
	 */
    protected void resetBean(PageSegmentContext pageSegmentContext) {
        // Clears the session attribute named policiesSegmentViewBean; getPoliciesSegmentViewBean
        // reads the bean through the cache manager by its cache name instead.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        HttpSession session = request.getSession(true);
        session.setAttribute("policiesSegmentViewBean", null);
    }
    
    /**
     * Return the <code>PoliciesSegmentViewBean</code> object that has been cached,
     * or a new one when the policies are to be initialized.
     * 
     * @param pageSegmentContext
     *            - The page segment context
     * @return PoliciesSegmentViewBean - The <code>PoliciesSegmentViewBean</code> object.
     */
    protected PoliciesSegmentViewBean getPoliciesSegmentViewBean(
        PageSegmentContext pageSegmentContext) {
        // Looks up the bean cached for the current target or template. A new bean replaces it only
        // when initPolicies is true and doneInit is not yet set on the request. Marking doneInit
        // false keeps later calls in the same request from building another bean, and tells
        // prepareData to reset the table data. Returns null when nothing is cached and no
        // initialization is requested.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        HttpSession session = request.getSession(true);
        ServletContext context = session.getServletContext();
        PoliciesSegmentBean pSegmentBean = ((PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean());
        String doInit = request.getParameter("initPolicies");
        String didInit = (String) request.getAttribute("doneInit");
        Map prop = MonitoringSettingsUtil.getProperties(request);
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
            "oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(pageSegmentContext, prop);
        PoliciesSegmentViewBean psViewBean = (PoliciesSegmentViewBean) cacheMgr.getCachedObject(
            session, cacheName);
        if ( doInit != null && doInit.equals("true") && didInit == null) {
        	psViewBean = new PoliciesSegmentViewBean(pSegmentBean, request);
        	setPoliciesSegmentViewBean(pageSegmentContext, psViewBean);
        	request.setAttribute("doneInit", "false");
        	
        }
        return psViewBean;
    }    
    
	/**
	 * Sets the <code>PoliciesSegmentBean</code> object in the session. 
	 * @param pageSegmentContext The page segment context
	 * @param bean The <code>PoliciesSegmentBean</code> object
	 */
    protected void setPoliciesSegmentBean(PageSegmentContext pageSegmentContext, PoliciesSegmentBean bean)
    {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();        
        HttpSession session = request.getSession(true);
        session.setAttribute("policiesSegmentBean", bean);
         
    }
    
	/**
	 * Sets the <code>PoliciesSegmentViewBean</code> object in cache and as a request attribute. 
	 * @param pageSegmentContext The page segment context
	 * @param bean The <code>PoliciesSegmentViewBean</code> object
	 */
    protected void setPoliciesSegmentViewBean(PageSegmentContext pageSegmentContext, PoliciesSegmentViewBean bean)
    {
        // Uses the same cache name as getPoliciesSegmentViewBean, so a later lookup for the same
        // target or template finds this bean. REAL_TIME_CACHE_TIMEOUT is passed as the entry's
        // timeout.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        HttpSession session = request.getSession(true);
        ServletContext context = session.getServletContext();
        Map prop = MonitoringSettingsUtil.getProperties(request);
        CacheManager cacheMgr = 
			(CacheManager)ServiceUtil.getService(
					context,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
        String cacheName = getCacheName(pageSegmentContext, prop);
		cacheMgr.setCachedObject(session,cacheName,bean,REAL_TIME_CACHE_TIMEOUT);
        request.setAttribute("policiesSegmentViewBean", bean);
    }    
        
    /**
     * Merges the checkbox states posted for the visible rows into the view bean's selected guids.
     * Checked rows are added, unchecked rows are removed, and rows on other pages keep their
     * state. Posted row i maps to table row firstRow - 1 + i because the start index is 1-based;
     * with start index 11, the first posted row is table row 10. Column 9 holds the policy guid.
     * Without a policiesList:length parameter no rows are read.
     */
    private void preserveSelectedPoliciesOnPage(PageSegmentContext pageSegmentContext) {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        request.getSession(true);
        PoliciesSegmentViewBean tableBean = getPoliciesSegmentViewBean(pageSegmentContext);
        if (tableBean != null) {
	        Vector v = tableBean.getSelectedItems();

            ServletRequestDataSet selectDS = new ServletRequestDataSet(request, POLICIESLIST);
    	       
            SelectionUtils.getSelectedIndices(selectDS);
            String sLen = request.getParameter(POLICIESLIST + ":length");
            int len = 0; 
            if (sLen != null)
                len = Integer.parseInt(sLen);
            String pGuid;	     
            int firstRow = tableBean.getStartIndex();
            for (int i = 0; i < len; i++) {
                DataObject rowData = selectDS.getItem(i);
                String isSel = (String) rowData.selectValue(null, "selected");
		        	
		        int index = (firstRow - 1) + i;
		        
                pGuid = (String)tableBean.getDataAt(index,9);
			    if (isSel != null) {
			    	// The contains check keeps a guid from being listed twice when the same page
			    	// is submitted again.
			    	if (!v.contains(pGuid)) {
			    		v.addElement(pGuid);
			    	}					    
			    } else {
				    tableBean.removeSelectedItem(pGuid);
			    }
            }
            tableBean.setSelectedItems(v);
        }        
    }
    
    /**
     * Builds the redirect URL to another page with the parameters needed to come back. Template
     * pages pass template name, template target type and mode, plus target in copyMode. Target
     * pages pass type, target and ctxType, and caller always carries the return page. With
     * eventName doSearch the URL ends in &event=doSearch; with null no event is added.
     */
    private String getRedirUrl(PageSegmentContext pageSegmentContext, String pageName, String eventName) {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    	String returnPage = getCallingPage(pageSegmentContext);
        String target = request.getParameter("target");
        String type = pageSegmentContext.getHttpServletRequest().getParameter("type");
        String ctxType = pageSegmentContext.getHttpServletRequest().getParameter("ctxType");
        String templateType = request.getParameter("templateTargetType");        
		String templateName = request.getParameter("templateName");
		String mode = request.getParameter("mode"); 
        
        
		HashMap props = new HashMap();
		if (returnPage.indexOf("metrics/template") != -1) {
            // For create and createLike the template name comes from the model Template, falling
            // back to the localized undefined label when empty.
            if ( mode.equals("createLike") || mode.equals("create") ) {
    			templateName = ((Template)((PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean()).getModelBean()).getName();
    			if ( templateName == null || templateName.length() == 0 ) {
	            	ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),NLSUtil.getClientLocale(pageSegmentContext.getHttpServletRequest()));
	            	templateName = rb.getString("LBL_UNDEFINED");	    				
    			}
            }
			if ( "copyMode".equals(mode) ) {
				props.put("target", target);
			}
			props.put("templateName", templateName);
			props.put("templateTargetType", templateType);
			props.put("mode", mode);
		} else {
			props.put("type", type);
			props.put("target", target);
			props.put("ctxType", ctxType);
		}
		props.put("caller", returnPage);	
		String eventParam = "";
		if ( eventName != null ) {
			eventParam = "&event=" + eventName;			
		}
        String redirectURL = URLUtil.getURL(ServletUtil.getServletContextPath(pageSegmentContext.getHttpServletRequest(),
			pageName), props, null) + eventParam;   
		return redirectURL;
    }
    
	/**
	 * Handles the doAddPolicies event. Redirects to the Add Policies page with the doSearch event.
	 * <br> The event occurs when user clicks the Add button on the Metric Policies page.
	 * @param pageSegmentContext The page segment context
	 */
    private PageForward handleAddPoliciesEvent(PageSegmentContext pageSegmentContext) {
    	String pageName = POLICY_ADD_POLICIES_PAGE;
    	return new PageForward(getRedirUrl(pageSegmentContext, pageName, "doSearch"), true);    	
    }    

	/**
	 * Deals with the sorting of column.
	 * All the events handled by this method occur in the context of embedded table.
	 * @param pageSegmentContext The page segment context
	 */
	protected void onSort(PageSegmentContext pageSegmentContext) 
		throws ServletException, IOException
	{
        // A click sorts ascending unless the column's current status is ascending, in which case
        // it sorts descending; a null status gives ascending. The choice is saved per segment
        // type. A non-numeric value throws NumberFormatException, which handleEvent turns into an
        // error message.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		String source = request.getParameter("source");
		if (source != null && source.equals("policiesList")) {
		    PoliciesSegmentViewBean psViewBean = getPoliciesSegmentViewBean(pageSegmentContext);
		    if (psViewBean != null) {
			    String value = request.getParameter("value");
			    if (value != null) {
	                int columnIndex = Integer.parseInt(value);
	                String state = psViewBean.getColumnSortingStatusString(columnIndex);
			        boolean isAsc = (state == null || !state.equals("ascending"));
			        psViewBean.sort(columnIndex, isAsc);
	                rememberSortColumn(pageSegmentContext, columnIndex, isAsc);
			    }
		    }
		}
	}

    private void rememberSortColumn(PageSegmentContext pageSegmentContext, 
    								int colIdx, boolean isAsc) {
        // Attribute names are prefixed with the segment type, so each segment keeps its own sort
        // state. Sorting column 3 ascending in targetMetricThresholdsSegment stores 3 under
        // targetMetricThresholdsSegmentpolicySegmentSortIdx and true under
        // targetMetricThresholdsSegmentpolicySegmentSortAsc.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		PoliciesSegmentBean pSegmentBean = (PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean();
        String attrPrefix = pSegmentBean.getType();
        request.getSession().setAttribute(attrPrefix + "policySegmentSortIdx", Integer.toString(colIdx));
        request.getSession().setAttribute(attrPrefix + "policySegmentSortAsc", Boolean.toString(isAsc));
    }    

	/**
	 * Deals with the GotoPage events of the policies table.
	 * <br> Sets the startIndex corresponding to the user selected page, or the show-all flag,
	 * in the view bean.
	 * @param pageSegmentContext The page segment context
	 */
	protected void onGoto(PageSegmentContext pageSegmentContext) 
		throws ServletException, IOException
	{
        // A value of all turns on show-all and keeps the start index at 1. A number such as 26
        // sets the start index to 26 with show-all off, and a missing or empty value goes back to
        // row 1. Events from other sources are ignored.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		request.getParameter("pageName");
		String value = request.getParameter("value");
		String source = request.getParameter("source");
		if (source != null && source.equals("policiesList")) {
		    int rowIndex = 1;
		    boolean showAll = false;
		    if (value != null && !value.equals("")) {
			    if (value.equals("all")) {
			        showAll = true;
			    } else {
			        rowIndex = Integer.parseInt(value);
			    }
            }
            PoliciesSegmentViewBean psvBean = getPoliciesSegmentViewBean(pageSegmentContext);
            if (psvBean != null) {
	            psvBean.setStartIndex(rowIndex);
	            psvBean.setShowAll(showAll);
            }
		}
	}
    /**
     * Maps the segment type to its policies page path, the same mapping prepareData uses for the
     * file name; other types give null.
     */
    private String getCallingPage(PageSegmentContext pageSegmentContext) {   	
		String callingPage = null;
		PoliciesSegmentBean pSegmentBean = (PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean();
		String segmentType = pSegmentBean.getType();
		if("templateMetricThresholdsSegment".equals(segmentType) || "templateMetricThresholdsSearchSegment".equals(segmentType))
		{
			callingPage = "metrics/template/policies";
		}	
		else if("targetMetricThresholdsSegment".equals(segmentType))
		{
			callingPage = "metrics/target/policies";
		}
		return callingPage;
    }
    /**
     * Drops every saved selection by setting the list to null.
     */
    private void clearSelections(PoliciesSegmentViewBean tableBean) {
        tableBean.setSelectedItems(null);
    }
    /**
     * Marks a policy for removal by setting its selection type to 2, where added policies get 1.
     * The policy is not removed here; doRemove calls removePolicies afterwards. An unknown guid
     * sets invalid-policy error data, which stops doRemove's loop.
     */
    private void removePolicyObject(PageSegmentContext pageSegmentContext, String pGuid) {
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		PoliciesSegmentBean pSegmentBean = (PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean();
        MonitoringSettings monitoringSettings = pSegmentBean.getMonitoringSettings();
		Policy pObj = monitoringSettings.getPolicy(pGuid);
		if (null != pObj) {
			pObj.setSelectionType(2);
		}	else {
			ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),NLSUtil.getClientLocale(request));
			String title = rb.getString("ERR_INVALID_POLICY");
			String mainText = rb.getString("ERRMSG_INVALID_POLICY");
			pSegmentBean.setErrorData(title, mainText, "error");
		}
    }
    
    private void doRemove(PageSegmentContext pageSegmentContext) {
        // For each selected guid, scans the table rows for the one whose hidden guid matches,
        // marks that policy and removes the row. The row count is read again on each pass because
        // the previous pass removed a row. Any error data on the segment bean stops the loop and
        // skips the settings update.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
        PoliciesSegmentViewBean tableBean = getPoliciesSegmentViewBean(pageSegmentContext);
        if (tableBean == null) return;
        
        PoliciesSegmentBean pSegmentBean = (PoliciesSegmentBean) pageSegmentContext.getPageSegmentBean();
        Vector selectedItems = tableBean.getSelectedItems();
        for (int i=0; i < selectedItems.size(); i++)
        {
        	int totalRows = tableBean.getLength();
        	String selItemGuid = (String)selectedItems.get(i);
        	String pGuid = null;
        	int j = 0;
        	for ( j=0; j < totalRows; j++ ) {
        		DataObject row = tableBean.getItem(j);
        		pGuid = (String)row.selectValue(null,"HIDDEN_POLICYGUID");
        		if ( pGuid.equals(selItemGuid) ) {
        			removePolicyObject(pageSegmentContext, pGuid);
        			break;
        		}
        	}
            if ( pSegmentBean.getErrorData() != null ) {
            	break;
            }
        	tableBean.removeRow(j);
        }
        // On success, template segments call removePolicies() and the target segment calls
        // removePolicies(false), and a removed message is shown. Selections are then cleared and
        // the table returns to its first row either way.
        if (pSegmentBean.getErrorData() == null )
        {
            MonitoringSettings monitoringSettings = pSegmentBean.getMonitoringSettings();
            String segmentType = pSegmentBean.getType();

            if ("templateMetricThresholdsSegment".equals(segmentType) || "templateMetricThresholdsSearchSegment".equals(segmentType)){
            	monitoringSettings.removePolicies();
            }
            else if ("targetMetricThresholdsSegment".equals(segmentType)){
            	monitoringSettings.removePolicies(false);
            }		            
            Hashtable info = new Hashtable();
            String title = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"TITLE_POLICY_REMOVED", null);
            String msg = EcmUIUtil.getResourceString(request, PolicyJspMsg.class.getName(),"MSG_POLICY_REMOVED", null);
            info.put("mainText", msg);		            
            pSegmentBean.setErrorData(title,msg, "information");

        }
        tableBean.setSelectedItems(null);
        tableBean.setStartIndex(1);
    }    
    private PageForward handleConfirmRemoveEvent(PageSegmentContext pageSegmentContext) {   	   	
        // With no saved selection an error is set and null is returned, so the segment renders
        // again. Otherwise the view bean is stored again under its cache name and a redirect goes
        // to the confirmation page without an event parameter.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
    	pageSegmentContext.getFileName();
    	String confirmPageName = null;
		PoliciesSegmentViewBean tableBean = getPoliciesSegmentViewBean(pageSegmentContext);
        if (tableBean != null) {
	        Vector selectedItems = tableBean.getSelectedItems();
	        if (selectedItems.size() == 0)
	        {
	            ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));
	            PoliciesSegmentBean pSegmentBean = (PoliciesSegmentBean) pageSegmentContext.getPageSegmentBean();
	            pSegmentBean.setErrorData(rb.getString("ERR_NO_SELECTION"), rb.getString("ERRMSG_NO_SELECTION_REMOVE"), "error");
	            return null;	            
	        }
			setPoliciesSegmentViewBean(pageSegmentContext,tableBean);
	    	confirmPageName = "/ecm/policy/policyConfirmation";        	
        }
    	return new PageForward(getRedirUrl(pageSegmentContext, confirmPageName, null), true);    	
    }
    /**
     * Builds the cache key from the properties map. It uses target and type when
     * templateTargetType is absent, otherwise template name and template target type. For target
     * t1 of type host the key is propertyPageCachemetrics/target/policiesSegmentt1host, and a
     * missing part is appended as null.
     */
    public static String getCacheName(PageSegmentContext pageSegmentContext, Map prop) {
		String target = (String) prop.get("target");
		String type = (String) prop.get("type");
		String templateType = (String) prop.get("templateTargetType");
		String templateName = (String) prop.get("templateName");
		String mode = (String) prop.get("mode"); 
		if ( mode != null && (mode.equals("createLike") || mode.equals("create")) ) {
			templateName = ((Template)((PoliciesSegmentBean)pageSegmentContext.getPageSegmentBean()).getModelBean()).getName();
		}
        
        String p1 = null;
        String p2 = null;
		if (templateType == null)
		{
			p1 = target;
			p2 = type;
    	}
    	else
    	{
			p1 = templateName;
			p2 = templateType;
    	}    	
		return "propertyPageCachemetrics/target/policiesSegment" + p1 + p2;
    }    
    public static void traceParams(PageSegmentContext pageSegmentContext) {
		if (m_log.isDebugEnabled()) {
			m_log.debug("Entering ControllerUtil.traceParams()");
		}
        
        // Logs each request parameter and its value at debug level; with debug off the loop still
        // walks the names but logs nothing.
        HttpServletRequest request = pageSegmentContext.getHttpServletRequest();
		Enumeration parameters = request.getParameterNames();

		while (parameters.hasMoreElements()) {
			String parameter = (String) parameters.nextElement();
			if (m_log.isDebugEnabled()) {
				m_log.debug("Request parameter: " + parameter + " Value: "
					+ request.getParameter(parameter));
			}

		}
    }      
}
