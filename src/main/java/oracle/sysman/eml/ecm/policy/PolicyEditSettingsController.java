package oracle.sysman.eml.ecm.policy;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.job.ui.JobMessage;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.msg.InformationMessage;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.ecm.ui.EcmUIUtil;
import oracle.sysman.eml.ecm.util.table.TableBeanUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.PolicyConfigParam;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class PolicyEditSettingsController extends PageHandler {
	private static Category logger =
		Category.getInstance("em.ecm.PolicyEditSettings.controller");
	private String getPolicyEditSettingsPage() {
		return "/ecm/policy/policyEditSettings";
	}
	/**
	 * Returns an array of <code>Link</code> objects that define the navigator
	 * path for this page.
	 * @param pageInfo The <code>PageInfo</code> object with current page
	 *        information; included here
	 *        so you can access the servlet context/request.
	 * @return  An array of <code>Link</code> objects that define the navigator
	 *        path for this page.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo) {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		String caller = pesBean.getCaller();
		String target = pesBean.getTargetName();
		String type = pesBean.getTargetType();
		String ctxType = pesBean.getCtxType();
		String ruleName = pesBean.getRuleDisplayName();
		String templateName = pesBean.getTemplateName();
		String templateType = pesBean.getTemplateTargetType();
		String mode = pesBean.getMode();
		String[] args = new String[] { ruleName };
		String currentPage =
			EcmUIUtil.getResourceString(request,
				PolicyJspMsg.class.getName(),
				"PAGE_TITLE_EDITSETTINGS",
				args);
		Link[] path = null; // navigation path
		if (templateType != null && templateType.length() != 0) {
			path =
				PolicyLinkFactory.getTemplatePath(request,
					currentPage,
					target,
					templateName,
					templateType,
					mode);
		}
		else {
			path =
				PolicyLinkFactory.getTargetPath(context,
					request,
					currentPage,
					target,
					type,
					ctxType);
		}
		return path;
	}
	/**
	 * This method prepares data for display.  
	 * @param pageInfo The <code>PageInfo</code> object with current page
	 *        information.
	 * @exception java.io.IOException
	 * @exception javax.servlet.ServletException
	 * @return The next page to display.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
		throws IOException, ServletException {
		// Gets the HttpServletRequest object
		HttpServletRequest request = pageInfo.getServletRequest();
		pageInfo.setFileName("/ecm/policy/policyEditSettings");
		// Insert the correct help ID
		OnlineHelp.setPolicyHelpTopic(pageInfo);
		String templateName =
			getPolicyEditSettingsJspBean(pageInfo).getTemplateName();
		if (templateName != null && templateName.length() != 0) {
			// If the page is being invoked from within Setup Templates we need 
			// to show the set up tabs links and breadcrumb. inSetup is an 
			// attribute to section.jsp. Since there is no getter for this 
			// attribute, we need to remember to reset it when user decides to
			// go ahead with edit on same target after they return from edit
			Link[] links = AdminData.getSetupTabs(request);
			request.setAttribute("setupLinks", links);
			request.setAttribute("inSetup", "true");
		}
		else {
			request.setAttribute("inSetup", null);
		}
		//Try to invoke Corrective Actions in Policies code 
		doInitPolicyCA(pageInfo);
		return super.prepareData(pageInfo);
	}
	/**
	 *This method must be implemented by subclasses
	 * It should return the header string on the page
	 * @param pageInfo The <code>PageInfo</code> object with current page
	 *        information; included here
	 *        so you can access the servlet context/request.
	 * @return A header string appearing on the page
	 */
	protected String getPageHeader(PageInfo pageInfo) {
		return getPolicyEditSettingsJspBean(pageInfo).getTitle();
	}
	protected PageForward handleEvent(PageInfo pageInfo)
		throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession sess = request.getSession(true);
		String event = request.getParameter("event");
		getPolicyEditSettingsPage();
		Hashtable errors = new Hashtable();
		String redirURL = null;
		if (event == null) {
			setRequestAttributes(pageInfo);
			return null;
		}
		String target = request.getParameter("target");
		if (target != null
			&& (event.equals("doEditObject") || event.equals("doEditInit"))) {
			String retURL = checkPrivs(pageInfo); //check if user has edit privs
			if (retURL != null)
				return new PageForward(retURL, true);
		}
		else if (!event.equals("doEditObject") && !event.equals("doEditInit")) {
			//the target kept in the page bean is the one that will be edited
			PolicyEditSettingsJspBean privBean =
				getPolicyEditSettingsJspBean(pageInfo);
			if (privBean.getTargetName() != null) {
				String retURL = checkPrivs(pageInfo,
					privBean.getTargetName(),
					privBean.getTargetType(),
					privBean.getCtxType(),
					privBean.getRuleName(),
					privBean.getCaller());
				if (retURL != null)
					return new PageForward(retURL, true);
			}
		}
		if (event.equals("doEditObject")) {
			//This is the initital page view
			resetBean(pageInfo); //init caches
			//Get return message from the msg manager, if exist 
			InterPageMessage interPageMsg =
				MessageManager.consumeMessage(request);
			if (interPageMsg != null) {
				Object body = interPageMsg.getBody();
				String message = null;
				if (body instanceof InformationMessage) {
					message = ((InformationMessage) body).getText();
				}
				PolicyJspUtil.setMessageBox(null, message, request, "info");
			}
			errors = onPolicyEditObject(pageInfo);
		}
		else if (event.equals("doEditInit")) {
			//This is the initital page view
			resetBean(pageInfo); //init caches
			errors = onPolicyEditObjectInit(pageInfo);
		}
		else if (event.equals("goto")) {
			preserveFormData(pageInfo);
			onGoto(pageInfo);
		}
		else if (event.equals("sort")) {
			preserveFormData(pageInfo);
			handleSort(pageInfo);
		}
		else if (event.equals("doRemoveRow")) {
			preserveFormData(pageInfo);
			errors = onRemove(pageInfo);
			redirURL = this.setAnchor(pageInfo);
		}
		else if (event.equals("doAddRow")) {
			preserveFormData(pageInfo);
			onAdd(pageInfo);
			redirURL = this.setAnchor(pageInfo);
		}
		else if (event.equals("doContinue")) {
			//Do validate
			preserveFormData(pageInfo);
			if (getParametersTableJspBean(pageInfo) != null) {
				errors = getParametersTableJspBean(pageInfo).validate(request);
			}
			if ((errors == null || errors.isEmpty())
				&& getExclusionsTableJspBean(pageInfo) != null) {
				errors = getExclusionsTableJspBean(pageInfo).validate(request);
			}
			if (errors == null || errors.isEmpty()) {
				redirURL = handleContinue(pageInfo);
			}
		}
		else if (event.equals("doApply")) {
			//Do validate
			preserveFormData(pageInfo);
			if (getParametersTableJspBean(pageInfo) != null) {
				errors = getParametersTableJspBean(pageInfo).validate(request);
			}
			if ((errors == null || errors.isEmpty())
				&& getExclusionsTableJspBean(pageInfo) != null) {
				errors = getExclusionsTableJspBean(pageInfo).validate(request);
			}
			if (errors == null || errors.isEmpty()) {
				redirURL = handleApply(pageInfo);
			}
		}
		else if (event.equals("createPolicyCA")) {
			preserveFormData(pageInfo);
			redirURL = handleCreateCAEvent(pageInfo);
		}
		else if (event.equals("editPolicyCA")) {
			preserveFormData(pageInfo);
			redirURL = handleEditCAEvent(pageInfo);
		}
		else if (event.equals("removePolicyCA")) {
			preserveFormData(pageInfo);
			onRemoveCAEvent(pageInfo);
		}
		else if (event.equals("createJobCompletedEvent")) {
			onCreateJobCompletedEvent(pageInfo);
		}
		if (errors != null && !errors.isEmpty()) {
			PolicyJspUtil.setErrorMessage(errors, request);
		}
		setRequestAttributes(pageInfo);
		if (redirURL != null) {
			return new PageForward(redirURL, true);
		}
		return null; // continue to show same page
	}
	//This method handles serialization/deserialization.
	//Before running events (sort, goto, etc) data	
	//has to be copied from the request into the bean.
	//Also it handles checkboxes that if not checked do not return parameters.
	private void preserveFormData(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		PolicyEditSettingsJspBean pesJspBean =
			getPolicyEditSettingsJspBean(pageInfo);
		ParametersTableJspBean ptJspBean = getParametersTableJspBean(pageInfo);
		ExclusionsTableJspBean etJspBean = getExclusionsTableJspBean(pageInfo);
		Hashtable errors = new Hashtable();
		Vector checkboxes = new Vector();
		checkboxes.add("templateOverride");
		checkboxes.add("checkBoxCA");
		TableBeanUtil.setPropertiesFromRequest(pesJspBean,
			request,
			errors,
			checkboxes);
		if (ptJspBean != null) {
			TableBeanUtil.setPropertiesFromRequest(ptJspBean, request, errors);
		}
		if (etJspBean != null) {
			TableBeanUtil.setPropertiesFromRequest(etJspBean, request, errors);
		}
	}
	// Method to retrieve the CA cache
	private HashMap getCorrectiveActionCacheMap(HttpServletRequest request) {
		HttpSession session = request.getSession();
		CacheManager cacheMgr =
			(CacheManager) ServiceUtil.getService(session.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HashMap cacheMap =
			(HashMap) cacheMgr.getCachedObject(session,
				"policyCorrectiveAction");
		if (cacheMap == null) {
			cacheMap = new HashMap();
		}
		return cacheMap;
	}
	// Method to set the CA cache
	// to null value in order to remove the current contents of the cache
	private void setCorrectiveActionCacheMap(HttpServletRequest request,
			HashMap cacheMap) {
		HttpSession session = request.getSession();
		CacheManager cacheMgr =
			(CacheManager) ServiceUtil.getService(session.getServletContext(),
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		if (cacheMap == null) {
			cacheMgr.removeCachedObject(session, "policyCorrectiveAction");
		}
		else {
			cacheMgr.setCachedObject(session,
				"policyCorrectiveAction",
				cacheMap,
				Long.MAX_VALUE);
		}
	}
	/**
	 * Returns the JSPBean used by the page
	 * @param pageInfo The <code>PageInfo</code> object with current page
	 *        information.
	 * @return The JSPBean used by the page
	 */
	private PolicyEditSettingsJspBean getPolicyEditSettingsJspBean(
			PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		// get data object in session
		PolicyEditSettingsJspBean policyEditSettingsJspBean =
			(PolicyEditSettingsJspBean) getCachedObject(pageInfo,
				"policyEditSettingsJspBean");
		// create data object if needed
		if (policyEditSettingsJspBean == null) {
			policyEditSettingsJspBean =
				new PolicyEditSettingsJspBean(NLSUtil.getClientLocale(request,
					1));
			getRequestParameters(pageInfo, policyEditSettingsJspBean);
		}
		// put data object in session
		setCachedObject(pageInfo,
			"policyEditSettingsJspBean",
			policyEditSettingsJspBean);
		return policyEditSettingsJspBean;
	}
	/**
	 * Saves the bean
	 * @param pageInfo The <code>PageInfo</code> object with current page 
	 *        information.
	 * @param bean The JSPBean used by the page
	 */
	private void setPolicyEditSettingsJspBean(PageInfo pageInfo,
			PolicyEditSettingsJspBean bean) {
		if (bean != null)
			setCachedObject(pageInfo, "policyEditSettingsJspBean", bean);
	}
	/**
	 * Returns the exclusions table JSPBean used by the page
	 * @param pageInfo The <code>PageInfo</code> object with current page
	 *        information
	 * @return The exclusions table JSPBean used by the page
	 */
	private ExclusionsTableJspBean getExclusionsTableJspBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ExclusionsTableJspBean exclusionsTableJspBean =
			(ExclusionsTableJspBean) getCachedObject(pageInfo,
				"exclusionsTableEditJspBean");
		// create data object if needed
		if (exclusionsTableJspBean == null) {
			PolicyEditSettingsJspBean pesJspBean =
				getPolicyEditSettingsJspBean(pageInfo);
			int numKeys = pesJspBean.getNumKeys();
			exclusionsTableJspBean = new ExclusionsTableJspBean(request, numKeys);
		}
		// put data object in session
		setExclusionsTableJspBean(pageInfo, exclusionsTableJspBean);
		return exclusionsTableJspBean;
	}
	private void setExclusionsTableJspBean(PageInfo pageInfo,
			ExclusionsTableJspBean bean) {
		if (bean != null)
			setCachedObject(pageInfo, "exclusionsTableEditJspBean", bean);
	}
	/** 
	 * Returns the parameters table JSPBean used by the page
	 * @param pageInfo The <code>PageInfo</code> object with current page
	 *        information.
	 * @return The parameters table JSPBean used by the page
	 */
	private ParametersTableJspBean getParametersTableJspBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ParametersTableJspBean parametersTableJspBean =
			(ParametersTableJspBean) getCachedObject(pageInfo,
				"parametersTableEditJspBean");
		int conditionType = -1;
		int conditionOp = -1;
		// create data object if needed
		if (parametersTableJspBean == null) {
			PolicyEditSettingsJspBean pesBean =
				getPolicyEditSettingsJspBean(pageInfo);
			if (pesBean.getRenderParametersTable().equals("true")) {
				conditionType = pesBean.getConditionType();
				conditionOp = pesBean.getConditionOperator();
			}
		}
		if (conditionType != -1) {
			parametersTableJspBean =
				new ParametersTableJspBean(request, conditionType, conditionOp);
			setParametersTableJspBean(pageInfo, parametersTableJspBean);
		}
		return parametersTableJspBean;
	}
	private void setParametersTableJspBean(PageInfo pageInfo,
			ParametersTableJspBean bean) {
		if (bean != null)
			setCachedObject(pageInfo, "parametersTableEditJspBean", bean);
	}
	/**
	 * Initialize JSPBean with the following parameters, if they exist in request
	 *    - 'caller': a string name identifying
	 *       the caller of the PolicyEditSettings page.  This is used to figure out
	 *       where to go if the page must return to the caller (ex. target name page
	 *       or template name page).
	 *
	 *    - 'policyGuid': the unique identifier of the policy to edit.
	 *
	 *    - 'rule': the rule which the policy is based on
	 *
	 *    - 'target': the name of the target whose policy is to be
	 *       edited.
	 *
	 *    - 'type': the type of the target whose
	 *       policy is to be edited.
	 *
	 *    - 'ctxType': the context type of the page.
	 *
	 *    - 'templateName', 'templateTargetType', 'mode': the template whose
	 *       policy is to be edited, if any.
	 * 
	 * @param pageInfo The <code>PageInfo</code> object with current page 
	 *        information.
	 * @param pesBean  JSPBean with information about current policy edit
	 *                 
	 */
	protected void getRequestParameters(PageInfo pageInfo,
			PolicyEditSettingsJspBean pesBean) {
		String returnPage, pGuid, target, type, ctxType, ruleName, templateType, templateName, mode;
		returnPage = pGuid = target = type = ctxType = ruleName = templateType =
			templateName = mode = null;
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		// Retrieve parameters from request
		returnPage = request.getParameter("caller");
		pGuid = request.getParameter("policyGuid");
		target = request.getParameter("target");
		type = request.getParameter("type");
		ctxType = request.getParameter("ctxType");
		templateType = request.getParameter("templateTargetType");
		templateName = request.getParameter("templateName");
		mode = request.getParameter("mode");
		ruleName = request.getParameter("rule");
		// Store valid parameters in the jspBean
		if (pGuid != null) {
			pesBean.setPolicyGuid(pGuid);
		}
		if (target != null) {
			pesBean.setTargetName(target);
		}
		if (type != null) {
			pesBean.setTargetType(type);
		}
		if (ctxType != null) {
			pesBean.setCtxType(ctxType);
		}
		if (templateName != null) {
			pesBean.setTemplateName(templateName);
		}
		if (templateType != null) {
			pesBean.setTemplateTargetType(templateType);
		}
		if (mode != null) {
			pesBean.setMode(mode);
		}
		if (ruleName != null) {
			pesBean.setRuleName(ruleName);
		}
		
		// Establish type display
		pesBean.setTypeDisplay(request);
		// If "caller" was passed then java bean must remember it to figure out where
		// to go if this page has to return.  Remember it by passing it back by caching.
		// Also cache return message destination to be executed if this page must return.
		if (returnPage != null) {
			pesBean.setCaller(returnPage);
			pesBean.setCancelDest(pageInfo);
		}
	}
	//handleSort
	protected String handleSort(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		String dest = request.getParameter("pageName");
		String source = request.getParameter("source");
		if (source != null
			&& source.equals("policyExclusionsList")) {
			ExclusionsTableJspBean exclusionsTableJspBean = getExclusionsTableJspBean(pageInfo);
			String value = request.getParameter("value");
			if (value != null) {
				int columnIndex = Integer.parseInt(value);
				// get sorting status of this column and sort rows based on the status
				String state = exclusionsTableJspBean.getColumnSortingStatusString(columnIndex);
				exclusionsTableJspBean.sort(columnIndex,  (state == null || !state.equals("ascending")));
			}
			setExclusionsTableJspBean(pageInfo, exclusionsTableJspBean);
		}
		else if (source != null
			&& source.equals("policyParametersList")) {
			ParametersTableJspBean parametersTableJspBean = getParametersTableJspBean(pageInfo);
			String value = request.getParameter("value");
			if (value != null) {
				int columnIndex = Integer.parseInt(value);
				// get sorting status of this column and sort rows based on the status
				String state = parametersTableJspBean.getColumnSortingStatusString(columnIndex);
				parametersTableJspBean.sort(columnIndex,  (state == null || !state.equals("ascending")));
			}
			setParametersTableJspBean(pageInfo, parametersTableJspBean);   
		}
		return dest;
	}
	// onGoto; to handle goto actions
	protected void onGoto(PageInfo pageInfo) throws ServletException, IOException {
		HttpServletRequest request = pageInfo.getServletRequest();
		String value = request.getParameter("value");
		String source = request.getParameter("source");
		if (source != null
			&& source.equals("policyParametersList")) {
			ParametersTableJspBean parametersTableJspBean = getParametersTableJspBean(pageInfo);
			int rowIndex = 1; // default if no value exists
			boolean showAll = false;
			if (value != null && !value.equals("")) {
				if (value.equals("all")) {
					showAll = true;
				}
				else {
					rowIndex = Integer.parseInt(value);
				}
			}
			parametersTableJspBean.setStartIndex(rowIndex);
			parametersTableJspBean.setShowAll(showAll);
			setParametersTableJspBean(pageInfo, parametersTableJspBean);
		}
		else if (source != null
			&& source.equals("policyExclusionsList")) {
			ExclusionsTableJspBean exclusionsTableJspBean =
				getExclusionsTableJspBean(pageInfo);
			int rowIndex = 1; // default if no value exists
			boolean showAll = false;
			if (value != null && !value.equals("")) {
				if (value.equals("all")) {
					showAll = true;
				}
				else {
					rowIndex = Integer.parseInt(value);
				}
			}
			exclusionsTableJspBean.setStartIndex(rowIndex);
			exclusionsTableJspBean.setShowAll(showAll);
			setExclusionsTableJspBean(pageInfo, exclusionsTableJspBean);
		}
	}
	//handle Continue: creates a redirect URL from the javabean;
	//it is determined by where this page was called (caller)
	//and carries the edited settings in an inter-page message.
	protected String handleContinue(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		PolicyEditSettingsJspBean tableBean =
			getPolicyEditSettingsJspBean(pageInfo);
		MessageManager mm = MessageManager.getInstance(session);
		EditPolicyObject epo = getModifiedSettings(pageInfo);
		InterPageMessage ipm = new InterPageMessage();
		ipm.setBody(epo);
		String redirURL = tableBean.getRedirectURL(pageInfo);
		String receiverURL = mm.appendToURL(redirURL, ipm);
		return receiverURL;
	}
	protected String handleApply(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		Hashtable errors = null;
		//Get target settings string
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		MonitoringSettings monitoringSettings = pesBean.getMonitoringSettings();
		EditPolicyObject epo = getModifiedSettings(pageInfo);
		errors = PolicyMSUtil.doEditPolicy(request, monitoringSettings, epo);
		if (errors != null && !errors.isEmpty()) {
			PolicyJspUtil.setErrorMessage(errors, request);
			return null;
		}
		//Save the updated target data
		errors = pesBean.saveTargetSettings(context, request);
		if (errors != null && !errors.isEmpty()) {
			PolicyJspUtil.setErrorMessage(errors, request);
			return null;
		}
		String redirURL = pesBean.getConfirmApplyDest(pageInfo);
		MessageManager mm =
			MessageManager.getInstance(request.getSession());
		InterPageMessage ipm = new InterPageMessage();
		ipm.setBody(setApplyConfirmMessage(pageInfo));
		String receiverURL = mm.appendToURL(redirURL, ipm);
		return receiverURL;
	}
	private Hashtable setApplyConfirmMessage(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		String[] args = new String[] { pesBean.getRuleDisplayName() };
		Hashtable confirm = new Hashtable();
		String title =
			EcmUIUtil.getResourceString(request,
				PolicyJspMsg.class.getName(),
				"TITLE_UPDATE_APPLIED",
				null);
		String msg =
			EcmUIUtil.getResourceString(request,
				PolicyJspMsg.class.getName(),
				"MSG_UPDATE_APPLIED",
				args);
		confirm.put("titleText", title);
		confirm.put("mainText", msg);
		return confirm;
	}
	//Creates an object with all the data on the page
	private EditPolicyObject getModifiedSettings(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		PolicyEditSettingsJspBean policyEditSettingsJspBean =
			getPolicyEditSettingsJspBean(pageInfo);
		ParametersTableJspBean parametersTable =
			getParametersTableJspBean(pageInfo);
		ExclusionsTableJspBean exclusionsTable =
			getExclusionsTableJspBean(pageInfo);
		EditPolicyObject epo =
			new EditPolicyObject(NLSUtil.getClientLocale(request,
				1));
		epo.setTargetName(policyEditSettingsJspBean.getTargetName());
		epo.setTargetType(policyEditSettingsJspBean.getTargetType());
		epo.setPolicyGuid(policyEditSettingsJspBean.getPolicyGuid());
		epo.setRuleName(policyEditSettingsJspBean.getRuleDisplayName());
		int severity = policyEditSettingsJspBean.getSeverity();
		epo.setSeverity(severity);
		
		String selPolicyEval =
			request.getParameter("selPolicyEval");
		epo.setIsEnabled(selPolicyEval.equals("enabled"));
		
		String templateOverride =
			request.getParameter("templateOverride");
		epo.setPreventOverride(templateOverride != null);
		
		String checkboxCA =
			request.getParameter("checkBoxCA");
		epo.setCheckBoxCA(checkboxCA != null);
		
		String selImportance =
			request.getParameter("selImportance");
		epo.setImportance(selImportance);
		
		//Set Corrective Action to the epo object
		CorrectiveAction correctiveAction = null;
		setEditCorrectiveAction(pageInfo, epo, severity);
		
		//Set Parameters table data to epo			
		epo.setParametersTableData(parametersTable);
		//Set Exclusions table data to epo		
		epo.setExclusionsTableData(exclusionsTable);
		return epo;
	}
	/**
	 * If user has made changes to the corrective actions, we need to set the 
	 * changes in the EditPolicyObject. The created, modified CAs are traced using CA cache map
	 * whereas the CA to be saved is set in EditPolicyObject for tranferring it by message manager.
	 * 
	 * @param pageInfo The <code>PageInfo</code> object with current page 
	 *        information.
	 * @param epo The <code>EditPolicyObject</code> object
	 * @param severity The <code>int</code> value of the selected severity
	 */
	private void setEditCorrectiveAction(PageInfo pageInfo,
			EditPolicyObject epo, int severity) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap cacheMap = getCorrectiveActionCacheMap(request);
		PolicyConfig policyConfig =
			(PolicyConfig) cacheMap.get("policyConfig");
		CorrectiveAction correctiveAction = null;
		// 18 = information, 20 = warning, 25 = critical
		switch (severity) {
			case 18:
				correctiveAction = policyConfig.getInfoCA();
				break;
			case 20:
				correctiveAction = policyConfig.getWarnCA();
				break;
			case 25:
				correctiveAction = policyConfig.getCritCA();
				break;
			default:
				break;
		}
		epo.setCorrectiveAction(correctiveAction);
		epo.setCreatedCAs(policyConfig.getCreatedCAs());
		epo.setModifiedCAs(policyConfig.getModifiedCAs());
		//Remove the HashMap of modified CAs from policyConfig after its set in epo
		policyConfig.removeModifiedCAs();
	}
	//Called by handleEvent; so the page can initialize the bean
	private Hashtable onPolicyEditObjectInit(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		
		ResourceBundle rb =
			ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
				NLSUtil.getClientLocale(request));
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		Hashtable errors = new Hashtable();
		pesBean.setRenderOKButton(true);
		String targetType = pesBean.getTargetType();
		if(targetType == null) {
			targetType = pesBean.getTemplateTargetType();
		}
		if (targetType != null && pesBean.getRuleName() != null){
			 errors = pesBean.setInitEditPolicy(pageInfo);
			 if (errors == null || errors.isEmpty()) {
			 	errors = loadPolicyData(pageInfo);
			 }
		}
		else {
			errors.put("mainText", rb.getString("MISSINGPARAMS"));
		}
		return errors;
	}
	//Called by handleEvent; so the page can initialize the bean
	private Hashtable onPolicyEditObject(PageInfo pageInfo) {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();	
		ResourceBundle rb =
			ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
				NLSUtil.getClientLocale(request));
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		Hashtable errors = new Hashtable();
		pesBean.setRenderContinueButton(true);
		String targetType = pesBean.getTargetType();
		if(targetType == null) {
			targetType = pesBean.getTemplateTargetType();
		}
		if (targetType != null && pesBean.getRuleName() != null){
			 pesBean.setObjectEditPolicy(pageInfo);
			 errors = loadPolicyData(pageInfo);
		}
		else {
			errors.put("mainText", rb.getString("MISSINGPARAMS"));
		}
		return errors;
	}
	/**
	 * Method to load the parameter and exclusion data from the bean
	 * as well as any related data from the superbean
	 * It is used either in doEditObject or doEditInit calls
	 * @param pageInfo The <code>PageInfo</code> object with current page 
	 *        information.
	 * @return <code>Hashtable</code> object
	 */
	public Hashtable loadPolicyData(PageInfo pageInfo) {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();	
		ResourceBundle rb =
			ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
				NLSUtil.getClientLocale(request));
		PolicyEditSettingsJspBean policyEditSettingsJspBean =
			getPolicyEditSettingsJspBean(pageInfo);
		Hashtable errors = new Hashtable();

		Policy policy =
				policyEditSettingsJspBean.getPolicy();
		//Initialize the policy config map. In case of errors return
			errors = policyEditSettingsJspBean.initialize(policy, pageInfo);
			if (errors != null && !errors.isEmpty()) {
				return errors;
			}
			ExclusionsTableJspBean exclusionsTable =
				getExclusionsTableJspBean(pageInfo);
			int numKeys = policy.getNumKeyColumns();
			// set up key column headers so that when getting and
			// setting porperties (thus validation is involved) we have an idea
			// of the actual number of key columns
			if (numKeys > 0) {
				exclusionsTable.initColumnHeaders(pageInfo,
					policy.getTargetType(),
					policy.getPolicyGuid());
			}
			ParametersTableJspBean paramTable = null;
			// Use map object to read info in policyConfig and
			// either add a row to the exclusions table for that policyConfig row or
			// set the importance, etc. on screen
			Map cMap = policy.getPolicyConfigMap();
			Iterator iter = cMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry entry = (Map.Entry) iter.next();
				PolicyConfig policyConfig = (PolicyConfig) entry.getValue();
				//isException == 1 means this is something
				// recorded in the exclusion table
				if (policyConfig.getIsException() == 1) {
					String keyValue = policyConfig.getKeyValue();
					//note: key values are saved in the db, in an individual
					//column (for REPD targets). When they are displayed
					//on the page they need to be clean from funny characters.
					String[] parts = policyConfig.getKeyValuePart();
					String keyPart1Value = parts[0];
					String keyPart2Value = (numKeys > 1 ? parts[1] : null);
					String keyPart3Value = (numKeys > 2 ? parts[2] : null);
					String keyPart4Value = (numKeys > 3 ? parts[3] : null);
					String keyPart5Value = (numKeys > 4 ? parts[4] : null);
					exclusionsTable.addTableEntry(keyPart1Value,
						keyPart2Value,
						keyPart3Value,
						keyPart4Value,
						keyPart5Value);
				}
				else {
					policyEditSettingsJspBean.setImportance(policyConfig.getImportance());
					policyEditSettingsJspBean.setTemplateOverride(policyConfig.getPreventOverride());
					policyEditSettingsJspBean.setCheckBoxCA(policyConfig.getSimultaneousActions());
					//Get the corrective action mapping and initialize it using 
					//newly fetched policy details
					MonitoringSettings ms = policyEditSettingsJspBean.getMonitoringSettings();
					errors = policyEditSettingsJspBean.initPolicyCA(ms, policy,
							policyConfig, policyEditSettingsJspBean.getHasPrivs(pageInfo), request);
					if (errors != null && !errors.isEmpty()) {
						return errors;
					}
					Map pMap = policyConfig.getPolicyConfigParamMap();
					//if pMap.size() > 0 then it means there are parameters
					//and the parameters table needs to render
					if (pMap.size() > 0) {
						String keyValue = policyConfig.getKeyValue();
						policyEditSettingsJspBean.setRenderParametersTable(true);
						paramTable = getParametersTableJspBean(pageInfo);
						Iterator iter2 = pMap.entrySet().iterator();
						while (iter2.hasNext()) {
							Map.Entry entry2 = (Map.Entry) iter2.next();
							PolicyConfigParam policyConfigParam =
								(PolicyConfigParam) entry2.getValue();
							String pName = policyConfigParam.getParamName();
							int pType = policyConfigParam.getParamType();
							String custom_th = "";
							String default_th = "";
							// 18 = information, 20 = warning, 25 = critical
							switch (policy.getViolationLevel()) {
								case 18 :
									custom_th = policyConfigParam.getInfoThreshold();
									default_th =
										policyConfigParam.getDefaultInfoThreshold();
									break;
								case 20 :
									custom_th = policyConfigParam.getWarnThreshold();
									default_th =
										policyConfigParam.getDefaultWarnThreshold();
									break;
								case 25 :
									custom_th = policyConfigParam.getCritThreshold();
									default_th =
										policyConfigParam.getDefaultCritThreshold();
									break;
								default :
									break;
							}
							paramTable.setPolicyConfigKeyValue(keyValue);
							paramTable.addTableEntry(pName,
								pType,
								default_th,
								custom_th);
						}
						setParametersTableJspBean(pageInfo, paramTable);
					}	
				}
			} // while (iter.hasNext())

			// Finish up (calling initSortBy) after all values have been added.
			// Without this, the first column will not render sort direction
			// after adding values.
			if (exclusionsTable != null) {
				exclusionsTable.initSortBy();
			}
			setExclusionsTableJspBean(pageInfo, exclusionsTable);
		policyEditSettingsJspBean.setSelImportance(policyEditSettingsJspBean.getEditImportance());
		policyEditSettingsJspBean.setSelPolicyEval(policyEditSettingsJspBean.getEditIsEnabled());
		setPolicyEditSettingsJspBean(pageInfo, policyEditSettingsJspBean);
		return errors;
	}
	//Remove a key row from the exclusions table; that is done locally.
	//from the bean; no call to the server is needed
	private Hashtable onRemove(PageInfo pageInfo) {
		Hashtable errors = new Hashtable();
		HttpServletRequest request = pageInfo.getServletRequest();
		ExclusionsTableJspBean tableBean = getExclusionsTableJspBean(pageInfo);
		String selRow = request.getParameter("policyExclusionsList:selected");
		if (selRow != null) {
			// convert selRow (an index relative to currently displayed page) to an actual index
			int relRow = Integer.decode(selRow).intValue();
			int actRow = relRow + tableBean.getStartIndex() - 1;
			tableBean.removeRow(actRow);
		}
		else {
			ResourceBundle rb =
				ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
					NLSUtil.getClientLocale(request));
			errors.put("titleText", rb.getString("ERR_NO_SELECTION"));
			errors.put("mainText", rb.getString("ERRMSG_NO_SELECTION_REMOVE"));
		}
		return errors;
	}
	// onAdd; adds a blank row in the table bean 
	// The row needs to be empty so that when table is rendered,
	// validators won't wipe out previous entries on add
	private void onAdd(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		PolicyEditSettingsJspBean pesb = getPolicyEditSettingsJspBean(pageInfo);
		ExclusionsTableJspBean tableBean = getExclusionsTableJspBean(pageInfo);
		tableBean.addBlankRow();
	}
	// Save a bean in session cache
	private void setCachedObject(PageInfo pageInfo,
			String name,
			Object data) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		session.setAttribute(name, data);
	}
	// Get a bean from session cache
	private Object getCachedObject(PageInfo pageInfo, String name) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		return session.getAttribute(name);
	}
	// Each page is responsible for passing it's beans to the jsp pages	
	protected void setRequestAttributes(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		request.setAttribute("policyEditSettingsJspBean", pesBean);
		request.setAttribute("policyViewSuperJspBean", pesBean);
		request.setAttribute("parametersTableEditJspBean",
			getParametersTableJspBean(pageInfo));
		request.setAttribute("exclusionsTableEditJspBean",
			getExclusionsTableJspBean(pageInfo));
	}
	// Reset the bean
	protected void resetBean(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession(true);
		this.setCachedObject(pageInfo, "pageName", null);
		this.setCachedObject(pageInfo, "policyViewSuperJspBean", null);
		this.setCachedObject(pageInfo, "policyEditSettingsJspBean", null);
		this.setCachedObject(pageInfo, "parametersTableEditJspBean", null);
		this.setCachedObject(pageInfo, "exclusionsTableEditJspBean", null);
		setCorrectiveActionCacheMap(request, null);
	}
	protected static void logException(Throwable t) {
		StringWriter stack = new StringWriter(1000);
		t.printStackTrace(new PrintWriter(stack));
		logger.error(stack.toString());
	}
	/**
	* This method handles the events to create a corrective action
	* @param pageInfo The <code>PageInfo</code> object with current page
	*        information.
	* @returns URL to redirect to; null indicates no redirect
	*
	*/
	private String handleCreateCAEvent(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String fileName = pageInfo.getFileName();
		String returnPage = null;
		HashMap newProps = new HashMap();
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		MonitoringSettings monitoringSettings =
			pesBean.getMonitoringSettings();
		Policy policy = pesBean.getPolicy();
		Map pMap = policy.getPolicyConfigMap();
		Iterator iter = pMap.entrySet().iterator();
		Map.Entry entry = (Map.Entry) iter.next();
		PolicyConfig policyConfig = (PolicyConfig) entry.getValue();
		HashMap cacheMap = getCorrectiveActionCacheMap(request);
		//Store created CAs on policyConfig. CAs will be saved
		//to MonitoringSettings only if apply or continue is clicked.
		//In case of cancel, changes to the CAs are discarded.
		int severity = pesBean.getSeverity();
		String caseverity = PolicyJspUtil.getSeverityMapping(severity);
		cacheMap.put("caSeverity", caseverity);
		addCABreadcrumbProperties(pageInfo,
			request,
			fileName,
			pesBean.getProps(),
			cacheMap);
		addCAContextProperties(newProps, pesBean);
		String addCAPage = "jobs/ca/addCA";
		addCAPage = ServletUtil.getServletContextPath(request,
			addCAPage);
		addCAPage = URLUtil.getURL(addCAPage,
			newProps,
			null);
		returnPage =
			addCAEditReturnPage(request, fileName, pesBean.getProps(), addCAPage);
		setCorrectiveActionCacheMap(request, cacheMap);
		return returnPage;
	}
	/**
	* This method handles the events to edit a corrective action
	* @param pageInfo The <code>PageInfo</code> object with current page
	*        information.
	* @return redirect URL - url of the appropriate addCA page
	*/
	private String handleEditCAEvent(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap cacheMap = getCorrectiveActionCacheMap(request);
		String fileName = pageInfo.getFileName();
		String returnPage = null;
		PolicyConfig policyConfig = (PolicyConfig) cacheMap.get("policyConfig");
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		String targetType = pesBean.getTargetType();
		String templateType = pesBean.getTemplateTargetType();
		if (templateType != null && templateType.length() > 0) {
			targetType = templateType;
		}
		int severity = pesBean.getSeverity();
		CorrectiveAction correctiveAction = null;
		// 18 = information, 20 = warning, 25 = critical
		switch (severity) {
			case 18:
				correctiveAction = policyConfig.getInfoCA();
				break;
			case 20:
				correctiveAction = policyConfig.getWarnCA();
				break;
			case 25:
				correctiveAction = policyConfig.getCritCA();
				break;
			default:
				break;
		}
		String caName = correctiveAction.getName();
		CorrectiveAction updatedCA = null;
		updatedCA = policyConfig.getModifiedCA(caName);
		if (updatedCA == null) {
			//Check if the modified correctiveAction is available 
			// in Policy and MonitoringSettings. If present in either,
			//assign that as the corrective action to be used.
			Policy policy = pesBean.getPolicy();
			updatedCA = policy.getModifiedCA(caName);
			if (updatedCA == null) {
				MonitoringSettings ms = pesBean.getMonitoringSettings();
				updatedCA = ms.getModifiedCA(caName);
			}
		}
		if (updatedCA != null) {
			correctiveAction = updatedCA;
		}
		cacheMap.put("correctiveAction", correctiveAction);
		String alertType = PolicyJspUtil.getSeverityMapping(severity);
		cacheMap.put("caSeverity", alertType);
		addCABreadcrumbProperties(pageInfo,
			request,
			fileName,
			pesBean.getProps(),
			cacheMap);
		boolean multitask = true;
		if (correctiveAction.getMultiTaskJob() == null)
			multitask = false;
		String editPage = JobUtil.getCreateURI(multitask,true);
		editPage = ServletUtil.getServletContextPath(request,
			editPage);
		HashMap editProps = new HashMap();
		editProps.put("event", "editJob");
		addCAContextProperties(editProps, pesBean);
		//If it is a simple single task job, add the jobType parameter to
		//properties. It is not required for multitask jobs.
		if (!multitask) {
			editProps.put("jobType", correctiveAction.getJobType());
		}
		editPage = URLUtil.getURL(editPage,
			editProps,
			null);
		returnPage =
			addCAEditReturnPage(request, fileName, pesBean.getProps(), editPage);
		return returnPage;
	}
	/**
	* This method sets the return page address of the edit corrective action page
	*
	* @param request The HttpServletRequest object.
	* @param fileName The pageinfo filename of the current page.
	* @param prop The current properties map.
	* @param destURL The address of edit corrective action page
	*/
	private String addCAEditReturnPage(HttpServletRequest request,
			String fileName, Map prop, String destURL) {
		HttpSession session = request.getSession();
		//Set the return URL 
		String returnURI =
			ServletUtil.getServletContextPath(request, fileName);
		String returnURL = URLUtil.getURL(returnURI, prop, null);
		InterPageMessage ipm = new InterPageMessage();
		ipm.setBody(returnURL);
		//Append the return url to the multitask job url so that is becomes the cancel button url
		MessageManager mm = MessageManager.getInstance(session);
		return mm.appendToURL(destURL, ipm);
	}
	/**
	* This is a helper method to communicate the properties of the parent page (or current page) to other pages 
	*
	* @param request The HttpServletRequest object.
	* @param fileName The pageinfo filename of the current page.
	* @param prop The current properties map.
	* @param cacheMap The cache to communicate the properties
	*/
	private void addCABreadcrumbProperties(PageInfo pageInfo,
			HttpServletRequest request,
			String fileName,
			Map prop,
			HashMap cacheMap) {
		String returnURI =
			ServletUtil.getServletContextPath(request, fileName);
		String returnURL = URLUtil.getURL(returnURI, prop, null);
		String parentCtxType = (String) prop.get("ctxType");
		cacheMap.put("caParentName", fileName);
		cacheMap.put("caParentText", getPageHeader(pageInfo));
		cacheMap.put("caParentDest", returnURL);
		//We already have the parent ctxType set that we get from the current page bean
		//When ctxType is set in child pages we stop getting it from here and use the one set in cache
		cacheMap.put("caParentCtxType", parentCtxType);
	}
	/**
	* This is a helper method to add the corrective action context properties
	*
	* @param newProps The properties map.
	* @param pesBean The Policy Edit Settings page Javabean.
	*/
	private void addCAContextProperties(Map newProps,
			PolicyEditSettingsJspBean pesBean) {
		String target = pesBean.getTargetName();
		String targetType = pesBean.getTargetType();
		String templateName = pesBean.getTemplateName();
		String templateType = pesBean.getTemplateTargetType();
		String mode = pesBean.getMode();
		if (templateType != null && templateType.length() > 0) {
			targetType = templateType;
		}
		newProps.put("msCacheName", "policyCorrectiveAction");
		
		if(templateType != null && templateType.length()!=0) {
			newProps.put("ctxType", "msTemplateCA");
			newProps.put("templateTargetType", templateType);
			newProps.put("templateName", templateName);
			newProps.put("mode", mode);
		}
		else {
			newProps.put("ctxType", "msTargetCA");
			newProps.put("type", targetType);
			newProps.put("target", target);
		}
	}
	/**
	 * This method handles the job completed event. It is processed to
	 * show errors, if any, in case of unsuccessful creation of
	 * corrective actions. In case of a successful operation the parent
	 * page is updated to kepp track of changes in the corrective actions.
	 *
	 * @param pageInfo reference to the common pageinfo object
	 */	
	private void onCreateJobCompletedEvent(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap cacheMap = getCorrectiveActionCacheMap(request);
		//On message null simply return
		InterPageMessage ipm = MessageManager.consumeMessage(request);
		if (ipm == null)
			return;
		Object body = ipm.getBody();
		if (!(body instanceof JobMessage))
			return;
		JobMessage jobMessage = (JobMessage) body;
		//check if any error messages exist
		List jobErrors = jobMessage.getErrors();
		String errorString;
		//If errors exist the display these errors and quit
		if (jobErrors != null) {
			Hashtable errors = new Hashtable();
			for (int i = 0; i < jobErrors.size(); i++) {
				errorString = (String) jobErrors.get(i);
				String prevErrors = (String) errors.get("mainText");
				errors.put("mainText", prevErrors == null ? errorString
					: prevErrors + " " + errorString);
			}
			PolicyJspUtil.setErrorMessage(errors, request);
			return;
		}
		String event = jobMessage.getEvent();
		String action = jobMessage.getAction();
		PolicyConfig policyConfig =
			(PolicyConfig) cacheMap.get("policyConfig");
		if (event.equals("saveToMonitoringSettings")) {
			String severity = (String) cacheMap.get("caSeverity");
			CorrectiveAction correctiveAction =
				(CorrectiveAction) cacheMap.get("correctiveAction");
			if (severity.equals("critical")) {
				policyConfig.setCritCA(correctiveAction);
			}
			else if (severity.equals("warning")) {
				policyConfig.setWarnCA(correctiveAction);
			}
			else if (severity.equals("information")) {
				policyConfig.setInfoCA(correctiveAction);
			}
			//Keep a record of created CAs and of modified CAs
			//so that they can be saved when apply/continue is clicked
			if (action.equals("createNew") || action.equals("createLike")) {
				policyConfig.addCreatedCA(correctiveAction.getName(),correctiveAction);
			}
			else {
				policyConfig.addModifiedCA(correctiveAction.getName(),correctiveAction);
			}
		}
		cacheMap.remove("caSeverity");
		cacheMap.remove("correctiveAction");
	}
	//
	//onRemoveCAEvent
	//
	private void onRemoveCAEvent(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		HashMap cacheMap = getCorrectiveActionCacheMap(request);
		PolicyConfig policyConfig =
			(PolicyConfig) cacheMap.get("policyConfig");
		if (policyConfig != null) {
			policyConfig.setCritCA(null);
			policyConfig.setWarnCA(null);
			policyConfig.setInfoCA(null);
		}
	}
	//
	//doInitPolicyCA - provides data to initialize PolicyCA
	//
	private Hashtable doInitPolicyCA(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		Hashtable errors = null;
		PolicyEditSettingsJspBean pesBean =
			getPolicyEditSettingsJspBean(pageInfo);
		HashMap cacheMap = getCorrectiveActionCacheMap(request);
		PolicyConfig policyConfig =
			(PolicyConfig) cacheMap.get("policyConfig");
		Policy policy = (Policy) cacheMap.get("policy");
		if (policyConfig != null && policy != null) {
			MonitoringSettings ms = pesBean.getMonitoringSettings();
			errors = pesBean.initPolicyCA(ms, policy, policyConfig, pesBean.getHasPrivs(pageInfo),request);
		}
		return errors;
	}
	/**
	 * This method checks the priviliges of the user on the common target
	 * @param pageInfo The <code>PageInfo</code> object with current page
	 *        information.
	 * @return return URL to redirect once the missing priv is detected.
	 */
	private String checkPrivs(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		String target = request.getParameter("target");
		String type = request.getParameter("type");
		String ctxType = request.getParameter("ctxType");
		String ruleName = request.getParameter("rule");
		String returnPage = request.getParameter("caller");
		return checkPrivs(pageInfo, target, type, ctxType, ruleName, returnPage);
	}
	private String checkPrivs(PageInfo pageInfo, String target, String type,
			String ctxType, String ruleName, String returnPage) {
		HttpServletRequest request = pageInfo.getServletRequest();
		InterPageMessage ipm = null;
		String receiverURL = null;
		String forwardDest = null;
		boolean hasPrivs = PolicyMSUtil.hasOperTargetPriv(pageInfo, target,type );
		if (!hasPrivs) {
			MessageManager mm = MessageManager.getInstance(request.getSession());
			ipm = new InterPageMessage();
			ipm.setBody(setNoPrivsMessage(pageInfo));
			String viewSettings =
				PolicyJspUtil.getViewRuleDest(request,
					ruleName,
					type,
					target,
					ctxType,
					"policyViewSettings",
					returnPage);
			receiverURL = mm.appendToURL(viewSettings, ipm);
			forwardDest = receiverURL;
		}
		return forwardDest;
	}
	//Sets the no priv message, to display later on Policy View settings
	private Hashtable setNoPrivsMessage(PageInfo pageInfo) {
		HttpServletRequest request = pageInfo.getServletRequest();
		Hashtable warning = new Hashtable();
		String title =
			EcmUIUtil.getResourceString(request,
				PolicyJspMsg.class.getName(),
				"TITLE_NOEDITPRIVS",
				null);
		String msg =
			EcmUIUtil.getResourceString(request,
				PolicyJspMsg.class.getName(),
				"MSG_NOEDITPRIVS",
				null);
		warning.put("titleText", title);
		warning.put("mainText", msg);
		return warning;
	}
	//Set the anchor
	private String setAnchor(PageInfo pageInfo) {
		Map props = pageInfo.getProperties();
		String returnURL =
			URLUtil.getURL(pageInfo.getServletRequest().getRequestURI(), props, null)
				+ "#table_top";
		return returnURL;
	}
}
