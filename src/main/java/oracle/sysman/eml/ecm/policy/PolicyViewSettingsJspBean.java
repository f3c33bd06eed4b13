package oracle.sysman.eml.ecm.policy;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.jobs.JobUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.template.TemplateMsg;

import org.apache.log4j.Category;

// -----------------------------------------------------------------------------
//
//    DESCRIPTION
//      This class is used to provide support for PolicyViewSettings.jsp
//
//	  This bean is to allow the JSP page that doesn't allow user to make any
//    change to the policies associated to targets
//
// -----------------------------------------------------------------------------
public class PolicyViewSettingsJspBean extends PolicyViewSuperJspBean
{

    // Logger
    private static Category logger =
      Category.getInstance("em.ecm.policyViewSettings.bean");

    // Stores the template name
    private String m_pTemplateName = null;

    // Stores the ContextType
    private String m_pCtxType = null;

    // Template override flag
    private boolean m_templateOverride = false;
    
    // -------------------------------------------------------------------------
    // Constructor
    //
    // -------------------------------------------------------------------------
    public PolicyViewSettingsJspBean(Locale locale)
    {
      // this function is responsible to get the basic information
      // used for the JSP page
      super(locale);
      
      // one target at a time: the sql is bound to the selected
      // targetName and targetType
      setSqlStmt(
           "SELECT R.POLICY_GUID, A.OBJECT_GUID," +
                 " NVL(MGMT_MESSAGE.GET_MESSAGE( R.POLICY_LABEL_NLSID, 'POLICY', " +
                  "?, ?, R.POLICY_NAME), ' ')," +
                 " R.POLICY_NAME," +
                 " NVL(MGMT_MESSAGE.GET_MESSAGE( C.CATEGORY_NAME_NLSID, 'CATEGORY', " +
                  "?, ?, C.CATEGORY_NAME), ' ')," +
                 " C.CATEGORY_NAME," +
                 " R.TARGET_TYPE, TT.TYPE_DISPLAY_NAME," +
                 " NVL(MGMT_MESSAGE.GET_MESSAGE( R.DESCRIPTION_NLSID, 'POLICY', ?, ?, R.DESCRIPTION), ' ')," +
                 " R.OWNER," +
                 " R.VIOLATION_LEVEL, AC.IMPORTANCE," +
                 " R.DETAILED_URL_LINK, " +
                 "CJ.JOB_ID, CJ.JOB_NAME, " +
                 "WJ.JOB_ID, WJ.JOB_NAME, " +
                 "IJ.JOB_ID, IJ.JOB_NAME, " +
                 "R.CONDITION_TYPE, R.CONDITION, R.CONDITION_OPERATOR, M.NUM_KEYS, " +
                 "A.IS_ENABLED, " + 
                 "AC.PREVENT_OVERRIDE, AC.SIMULTANEOUS_ACTIONS " +
          "FROM MGMT_POLICIES R, MGMT_METRICS M, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
             "MGMT_POLICY_ASSOC A, MGMT_POLICY_ASSOC_CFG AC, MGMT_TARGET_TYPES TT, MGMT_TARGETS T, " +    
             "MGMT_JOB CJ, MGMT_JOB WJ, MGMT_JOB IJ " +
          "WHERE R.POLICY_NAME = ? AND R.TARGET_TYPE = ? AND T.TARGET_NAME = ? AND T.TARGET_TYPE = ?" + 
                " AND TT.TARGET_TYPE = R.TARGET_TYPE" + 
                " AND M.METRIC_GUID = R.METRIC_GUID" +
                " AND CM.OBJECT_GUID = R.POLICY_GUID" +
                " AND CM.CLASS_NAME = 'Functional'" +
                " AND C.CATEGORY_NAME = CM.CATEGORY_NAME" +
                " AND C.CLASS_NAME = CM.CLASS_NAME" +
                " AND A.OBJECT_GUID = T.TARGET_GUID" + 
                " AND A.POLICY_GUID = R.POLICY_GUID" + 
                " AND AC.OBJECT_GUID = A.OBJECT_GUID" +
                " AND AC.POLICY_GUID = A.POLICY_GUID" +
                " AND AC.IS_EXCEPTION = 0" +
                " AND AC.CRIT_ACTION_JOB_ID = CJ.JOB_ID (+)" +
                " AND AC.WARN_ACTION_JOB_ID = WJ.JOB_ID (+)" +
                " AND AC.INFO_ACTION_JOB_ID = IJ.JOB_ID (+) "
			);
    }
    
    /**
	 * Set the template name
	 * @param tName Template name
	 */
	public void setTemplateName(String tName)
	{
		// An empty name counts as no template in the render and instruction checks.
		m_pTemplateName = tName;
	}

	/**
	 * Get the template name
	 * @return Template name
	 */
	public String getTemplateName()
	{
		return m_pTemplateName;
	}
	
    /**
	 * Set the ContextType
	 * @param ctxType ContextType
	 */
	public void setCtxType(String ctxType)
	{
		// Passed on to the return URL built for the corrective action editor.
		m_pCtxType = ctxType;
	}

	/**
	 * Get the ContextType
	 * @return ContextType
	 */
	public String getCtxType()
	{
		return m_pCtxType;
	}
    
	/** Set mode
	 *  @param mode Mode as String
	 */
	public void setMode(String mode)
	{
		// The value copyMode switches the corrective action context to the template form.
		m_pMode = mode;
	}

	/** Get mode
	 *  @return Mode as String
	 */
	public String getMode()
	{
		return m_pMode;
	}

	/** Set parent page - used for next breadcrumb link. Calls method to setup the template override.
	 *  @param returnPage parent page
	 */
	public void setCaller(String returnPage)
	{
		m_pReturnPage = returnPage;
		// Setting the caller also updates the template override state, so the caller must be set
		// before that state is used.
		setTemplateOverride();
	}		
	
	/**
	 * Tells functions whether to render the checkbox for Template override
	 */
	public void setRenderTemplateOverride(boolean isOverride)
	{
		// Sets the flag that decides whether the template override checkbox is shown.
		m_templateOverrideCheckbox = isOverride;
	}
    
    public String getShowInstr()
    {
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), getLocale());
      String instr = "";

			// will show the template settings for the template page 
      if(m_pTemplateName != null && m_pTemplateName.length() > 0)
				instr = rb.getString("INSTR_SHOWSETTINGSTEMPLATE");
			else
				instr = rb.getString("INSTR_EDITSETTINGSTARGET");
      return instr;
    }

	public boolean getRenderTemplate()
	{
		// True only for a non-empty template name; getRenderTarget is always its opposite.
		if (m_pTemplateName != null && m_pTemplateName.length() > 0)
			return true;
		else
			return false;
	}
	
	public boolean getRenderTarget()
	{
		// True when the template name is null or empty.
		if (m_pTemplateName == null || m_pTemplateName.length() <= 0)
			return true;
		else
			return false;
	}
	
	/**
	 *  Takes information from a CorrectiveAction job and sets up the cache
	 *  that is used to propagate the info to the corrective action pages
	 */
	public void setPolicyCA(MonitoringSettings ms, Policy policy, PolicyConfig policyConfig,
												  boolean hasPriv, PageInfo pageInfo)
	{
		// Creates a session if the request has none, because the corrective action state is cached
		// per session.
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		String fileName = pageInfo.getFileName();
		CacheManager cacheMgr = (CacheManager)
			ServiceUtil.getService(pageInfo.getServletContext(), "oracle.sysman.emSDK.svc.cache.CacheManager");
		String cacheName = "policyCorrectiveAction";
		// Reuses the session's existing map when there is one, so keys from an earlier call stay
		// unless overwritten here.
		HashMap cacheMap = (HashMap) cacheMgr.getCachedObject(session, cacheName);
		if (cacheMap == null)
			cacheMap = new HashMap();
		
	   // set state variables
		PolicyConfig pConfig = (PolicyConfig)policyConfig.clone();
		cacheMap.put("policyConfig", pConfig);
		cacheMap.put("policy", policy);    
		cacheMap.put("caMonitoringSettings", ms);
		String severity = PolicyJspUtil.getSeverityMapping(getSeverity());
		cacheMap.put("caSeverity", severity);		
		cacheMap.put("hasPriv", Boolean.toString(hasPriv));
		
		CorrectiveAction policyCA = null;

		// Only severities 18, 20 and 25 select a job (info, warning and critical); any other value
		// leaves policyCA null, so no job fields, URL or cache entry are set.
		switch (getSeverity())
		{
			case 18:
				policyCA = policyConfig.getInfoCA();
				break;
			case 20:
				policyCA = policyConfig.getWarnCA();				
				break;
			case 25:
				policyCA = policyConfig.getCritCA();				
				break;
		}
		
		boolean multitask = false;
		if (policyCA != null)
		{
			m_jobName = policyCA.getName();
			m_jobId = policyCA.getJobID();
			// A job with a multi-task job chooses the multi-task editor page and gets no jobType
			// parameter below.
			multitask = (policyCA.getMultiTaskJob() != null);
			HashMap viewProps = new HashMap();
			
			// get the edit destination page for the corrective action
			String editPage = JobUtil.getCreateURI(multitask, true);
			// Resolves the job create URI against the servlet context path before parameters are
			// added.
			editPage = oracle.sysman.util.servlet.ServletUtil.getServletContextPath(request, editPage);
			
			cacheMap.put("correctiveAction", policyCA);
			// Breadcrumbs go into cacheMap before it is cached, so the editor can link back to
			// this page.
			addCABreadcrumbProperties(request, fileName, cacheMap);
			viewProps.put("event", "viewJob");
			addCAContextProperties(cacheName, viewProps);
			
			if (!multitask)
				viewProps.put("jobType", policyCA.getJobType());
			
			editPage = URLUtil.getURL(editPage, viewProps, null);
			// The editor URL carries an inter-page message whose body is this page's view URL with
			// the doViewObject event, so the editor can return here.
			m_jobUrl =  addCAEditReturnPage(request, editPage);
			
			// The session cache is written only when a corrective action exists, so the cloned
			// config and other state put into cacheMap above are dropped when there is none.
			cacheMgr.setCachedObject(session, "policyCorrectiveAction", cacheMap, Long.MAX_VALUE);			
		}
	}

	/**
	 *  Method to point corrective action editor back to this page, performing the view object event
	 */
	private String addCAEditReturnPage(HttpServletRequest request, String destURL)
	{
		HttpSession session = request.getSession();
		// Same return URL as the breadcrumb destination, so both links lead back to this view.
		String returnURL = PolicyJspUtil.getViewSettingsDest(request, getPolicyGuid(), getRuleDisplayName(),
			getTargetType(), getTemplateTargetType(), getTargetName(), getTemplateName(), getCtxType(), getMode(), "doViewObject");
		InterPageMessage ipm = new InterPageMessage();
		ipm.setBody(returnURL);
		MessageManager mm = MessageManager.getInstance(session);
		return mm.appendToURL(destURL, ipm);
	}
	  
  /**
   *  Add breadcrumbs for the corrective action job.
   */
  private void addCABreadcrumbProperties(HttpServletRequest request, String fileName, HashMap cacheMap)
  {
	String returnURL = PolicyJspUtil.getViewSettingsDest(request, getPolicyGuid(), getRuleDisplayName(),
			getTargetType(), getTemplateTargetType(), getTargetName(), getTemplateName(), getCtxType(), getMode(), "doViewObject");
	// The parent context type comes from the request parameter, not from the bean's ctxType field.
	String parentCtxType = request.getParameter("ctxType");
	cacheMap.put("caParentName", fileName);		
	cacheMap.put("caParentDest", returnURL);
	cacheMap.put("caParentCtxType", parentCtxType);
	cacheMap.put("caParentText", getTitle(request));		
  }
  
  /**
   *  add context properties that describe the target that 
   *  was stored in the Corrective Action properties page cache
   */
  private void addCAContextProperties(String cacheName, Map prop)
  {
	prop.put("msCacheName", cacheName);
	// A template name or copyMode both give the template context; copyMode alone may carry no
	// template name, so templateName can be null in the map.
	if((m_pTemplateName != null && m_pTemplateName.length() > 0) ||
		   (m_pMode != null  && m_pMode.equals("copyMode")))
		{
			prop.put("ctxType", "msTemplateCA");
			prop.put("templateTargetType", m_pTemplateTargetType);
			prop.put("templateName", m_pTemplateName);
			prop.put("mode", m_pMode);
			// In copyMode the target name is added only when one is known.
			if (m_pMode != null && m_pMode.equals("copyMode") && m_pTargetName != null)
				prop.put("target", m_pTargetName);
		}
		else
		{
			// Otherwise the properties describe a single target by type and name.
			prop.put("ctxType", "msTargetCA");
			prop.put("type", m_pTargetType);
			prop.put("target", m_pTargetName);
		}
  }
  
  
	/**
	 *  Used as the title in the top header box.
	 */
	  public String getTitle(HttpServletRequest request)
	  {
		ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), getLocale());
		MessageFormat mf = new MessageFormat(rb.getString("POLICY_VIEWSETTINGS_TITLE"));
		// The rule display name fills the first placeholder of the title pattern.
		String [] s = {super.getRuleDisplayName()};
		String msg = mf.format(s);
		
		// The mode is read from the request here, not from m_pMode, so the title can differ from
		// the mode set on the bean.
		String mode = request.getParameter("mode");
		if(mode != null && mode.equals("copyMode"))
		{
			ResourceBundle tmplRB = oracle.sysman.emSDK.util.jdk.NLSUtil.getBundle(TemplateMsg.class.getName(), request);
			// In copyMode the policy title is wrapped in the template apply breadcrumb text.
			msg = java.text.MessageFormat.format(tmplRB.getString("APPLY_OPERATION_DETAILS_BREADCRUMBS"), msg);
		}
		return msg;
	  }

}
