/*
 * Backs a page that edits one policy's settings for a target or a monitoring template. The
 * constructor fixes a parameterised query that joins the policy, its association config and its
 * optional corrective-action jobs. The page then reads titles and instructions from the resource
 * bundle, keeps form choices as string flags, and works out return and cancel URLs from the caller
 * page path. setCancelDest records the page properties that initPolicyCA later uses to build its
 * link. setInitEditPolicy loads the target settings that saveTargetSettings writes back, so it
 * must run first in the same bean.
 */
package oracle.sysman.eml.ecm.policy;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.eml.metrics.target.CorrectiveAction;
import oracle.sysman.eml.metrics.target.MonitoringSettings;
import oracle.sysman.eml.metrics.target.Policy;
import oracle.sysman.eml.metrics.target.PolicyConfig;
import oracle.sysman.eml.metrics.target.TargetSettings;

import org.apache.log4j.Category;

/**
 * Holds the page's edit state. It extends the shared policy view bean, whose m_p* fields carry the
 * rule, target, template and caller context.
 */
public class PolicyEditSettingsJspBean extends PolicyViewSuperJspBean
{
  private static Category logger = Category.getInstance("em.ecm.policyViewSettings.bean");     //Debugging
  /**
   * Only the initializer sets this, so getActionExists returns "true" for the life of the bean.
   */
  private String m_actionExists = "true";
  private String m_importanceVal = null;
  private String m_PolicyEvalVal = null;
  private String m_templateOverride = "false";
  private String m_checkboxCA = "false";
  /**
   * Only one of this flag and m_renderOK is true after either render setter runs, so the page
   * shows one of the two buttons.
   */
  private boolean m_renderContinue = false;
  private boolean m_renderOK = false;
  /**
   * Page properties captured in setCancelDest and reused as the base parameters of the
   * corrective-action URL in initPolicyCA.
   */
  private Map m_prop = null;
  /**
   * These three fields describe the corrective action found for the current severity. initPolicyCA
   * refreshes them.
   */
  private boolean m_policyCASet = false;
  private String m_policyCAName = null;
  private String m_policyCAURL = null;
  /**
   * Set only by setInitEditPolicy. saveTargetSettings reads it.
   */
  private TargetSettings m_targetSettings = null;
  private MonitoringSettings m_monitoringSettings = null;
  private Policy m_policy = null;

  // Constructor
  public PolicyEditSettingsJspBean(Locale locale)
  {
     super(locale);
     // The query has ten positional placeholders. Three pairs feed the message lookups for the
     // policy label, category name and description, and the last four bind the policy name, the
     // policy target type, the target name and the target type. NVL turns a missing translation
     // into a single space. The (+) outer joins keep the row when no critical, warning or info
     // action job exists, and leave those job columns null.
     setSqlStmt(
      "SELECT R.POLICY_GUID, A.OBJECT_GUID, " +
      "NVL(MGMT_MESSAGE.GET_MESSAGE( R.POLICY_LABEL_NLSID, 'POLICY', ?, ?, R.POLICY_NAME), ' '), " +
      "R.POLICY_NAME, " +
      "NVL(MGMT_MESSAGE.GET_MESSAGE( C.CATEGORY_NAME_NLSID, 'CATEGORY', ?, ?, C.CATEGORY_NAME), ' '), " +
      "C.CATEGORY_NAME, " + 
      "R.TARGET_TYPE, " +
      "TT.TYPE_DISPLAY_NAME, " +
      "NVL(MGMT_MESSAGE.GET_MESSAGE( R.DESCRIPTION_NLSID, 'POLICY', ?, ?, R.DESCRIPTION), ' '), " +
      "R.OWNER, " +
      "R.VIOLATION_LEVEL, " + 
      "AC.IMPORTANCE, " +
      "R.DETAILED_URL_LINK, " +
      "CJ.JOB_ID, " +
      "CJ.JOB_NAME, " +
      "WJ.JOB_ID, " +
      "WJ.JOB_NAME, " +
      "IJ.JOB_ID, " +
      "IJ.JOB_NAME, " +
      "R.CONDITION_TYPE, " +
      "R.CONDITION, " +
      "R.CONDITION_OPERATOR, "+
      "M.NUM_KEYS, "+
      "A.IS_ENABLED, AC.PREVENT_OVERRIDE, AC.SIMULTANEOUS_ACTIONS FROM MGMT_POLICIES R, " +
      "MGMT_METRICS M, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, MGMT_POLICY_ASSOC A, " +
      "MGMT_POLICY_ASSOC_CFG AC, MGMT_TARGET_TYPES TT, " +
      "MGMT_TARGETS T, MGMT_JOB CJ, MGMT_JOB WJ, MGMT_JOB IJ WHERE R.POLICY_NAME = ? AND "+
      "R.TARGET_TYPE = ? AND T.TARGET_NAME = ? AND " +
      "T.TARGET_TYPE = ? AND " +
      "TT.TARGET_TYPE = R.TARGET_TYPE AND " +
      "M.METRIC_GUID = R.METRIC_GUID AND " +
      "CM.OBJECT_GUID = R.POLICY_GUID AND " +
      "CM.CLASS_NAME = 'Functional' AND " +
      "C.CATEGORY_NAME = CM.CATEGORY_NAME AND C.CLASS_NAME = CM.CLASS_NAME AND "+
      "A.OBJECT_GUID = T.TARGET_GUID AND "+
      "A.POLICY_GUID = R.POLICY_GUID AND "+
      "AC.OBJECT_GUID = A.OBJECT_GUID AND "+
      "AC.POLICY_GUID = A.POLICY_GUID AND "+
      "AC.IS_EXCEPTION = 0 AND "+
      "AC.CRIT_ACTION_JOB_ID = CJ.JOB_ID (+) AND "+
      "AC.WARN_ACTION_JOB_ID = WJ.JOB_ID (+) AND AC.INFO_ACTION_JOB_ID = IJ.JOB_ID (+) ");
  }

  /**
   * Fills the {0} slot of PAGE_TITLE_EDITSETTINGS with the rule's display name, in the bean's
   * locale.
   */
  public String getTitle ()
  {
    ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
                                                 getLocale());
    MessageFormat mf = new MessageFormat(rb.getString("PAGE_TITLE_EDITSETTINGS"));
    String s [] = {super.getRuleDisplayName()};
    String msg = mf.format(s);
    return msg;
  }
  public void setCtxType(String ctxType)
  {
    m_pCtxType = ctxType;
  }
  /**
   * Setting the caller also resets the override flag through the superclass helper, so the caller
   * must be set before any explicit setTemplateOverride value that should stick.
   */
  public void setCaller(String returnPage)
  {
    m_pReturnPage = returnPage;
    setTemplateOverride();
  }
  public void setTemplateName(String templateName)
  {
    m_pTemplateName = templateName;
  }
  public void setMode(String mode)
  {
    m_pMode = mode;
  }
  /**
   * Picks the page to go to after Apply. The associations caller goes back there with the
   * doConfirmApply event. If evaluation is "disabled" and the caller is the violation details
   * page, it returns to the default violations page with an info message attached. Every other
   * case returns to this policy's violation details. m_pReturnPage must not be null, and the
   * evaluation choice must be set unless the caller is the associations page.
   */
  public String getConfirmApplyDest(PageInfo pageInfo)
  {
    String retUrl = null;
    HttpServletRequest request = (HttpServletRequest)pageInfo.getServletRequest();
    EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    if (m_pReturnPage.equals("/ecm/policy/policyAssociations"))
    {
      retUrl = PolicyJspUtil.getAssociationsDest(request, 
                                                             getRuleName(), 
                                                             m_pReturnPage, 
                                                             "doConfirmApply");
    }
    else if ( (getSelPolicyEval().equals("disabled")) &&
              (m_pReturnPage.equals("/ecm/policy/policyViolDetails")) )
    {
      // getSession(true) creates a session if none exists yet, so the message manager always has a
      // place to stage the message.
      MessageManager mm =
        MessageManager.getInstance(request.getSession(true));
      InterPageMessage ipm = new InterPageMessage();
      Hashtable infoMsg = new Hashtable();
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
                                                   getLocale());
      MessageFormat mf = new MessageFormat(rb.getString("MSG_EVALDISABLED"));
      String s [] = {super.getRuleDisplayName()};
      String msg = mf.format(s);
      infoMsg.put("mainText", msg);
      ipm.setBody(infoMsg);
      String receiverURL = PolicyJspUtil.getDefaultViolationsDest(request);
      // The message travels with the redirect URL, so the receiving page can show it after
      // navigation.
      retUrl = mm.appendToURL(receiverURL, ipm);
    }
    else
    {
      retUrl = PolicyJspUtil.getViolDetailsDest(pageInfo,
                                            m_pRuleName,
                                            m_pPolicyGuid,
                                            m_pTargetType,
                                            m_pTargetName,
                                            null);
    }
    return retUrl;
  }

  /**
   * Unlike the confirm destination, this passes no rule name and sends the doCancel event.
   */
  private String setCancelDestAssociation(PageInfo pageInfo)
  {
    String retUrl =
          PolicyJspUtil.getAssociationsDest(pageInfo.getServletRequest(),
                                            null,
                                            m_pReturnPage,
                                            "doCancel");
    return retUrl;
  }
  /**
   * Maps the four known caller paths to their cancel URLs and stores the result in m_pReturnDest,
   * which getCancelDest and getRedirectURL then return. Before this runs, both return whatever
   * m_pReturnDest already held. It must run before initPolicyCA because it captures m_prop.
   */
  public void setCancelDest(PageInfo pageInfo)
  {
    m_prop = pageInfo.getProperties();
    if (m_pReturnPage.equals("metrics/template/policies")) {
      m_pReturnDest = PolicyJspUtil.setCancelDestTemplate(pageInfo,
                                                          m_pTemplateTargetType,
                                                          m_pTargetName,
                                                          m_pTemplateName,
                                                          m_pMode,
                                                          m_pReturnPage);
    }
    else if (m_pReturnPage.equals("metrics/target/policies")) {
      m_pReturnDest = PolicyJspUtil.setCancelDestTarget(pageInfo,
                                                        m_pTargetType,
                                                        m_pTargetName,
                                                        m_pCtxType,
                                                        m_pReturnPage);
    }
    else if (m_pReturnPage.equals("/ecm/policy/policyAssociations")) {
      m_pReturnDest = setCancelDestAssociation(pageInfo);
    }
    else if (m_pReturnPage.equals("/ecm/policy/policyViolDetails")) {
        m_pReturnDest = PolicyJspUtil.getViolDetailsDest(pageInfo,
                                                  m_pRuleName,
                                                  m_pPolicyGuid,
                                                  m_pTargetType,
                                                  m_pTargetName,
                                                  null);
    }
    else
    {
      // Unknown caller: fall back to a placeholder destination
      StringBuffer cancelURL = new StringBuffer(200);
      cancelURL.append("/undefined");
      m_pReturnDest = cancelURL.toString();
    }
  }

  public String getCtxType()
  {
    return m_pCtxType;
  }
  @Override
  public String getTemplateTargetType()
  {
    return m_pTemplateTargetType;
  }
  public String getTemplateName()
  {
    return m_pTemplateName;
  }
  public String getMode()
  {
    return m_pMode;
  }
  public String getCaller()
  {
    return m_pReturnPage;
  }
  public String getCancelDest()
  {
    return m_pReturnDest;
  }
  /**
   * Ignores pageInfo and returns the destination already computed by setCancelDest.
   */
  public String getRedirectURL(PageInfo pageInfo)
  {
    return m_pReturnDest;
  }

  /**
   * Each render setter also sets the opposite flag to the negation, so the last call wins.
   */
  public void setRenderOKButton(boolean isAssocContext) {
    m_renderOK = isAssocContext;
    m_renderContinue = !isAssocContext;
  } 
  public boolean getRenderOKButton() {
    return m_renderOK;
  } 
  public void setRenderContinueButton(boolean isMSContext) {
    m_renderContinue = isMSContext;
    m_renderOK = !isMSContext;
  }
  public boolean getRenderContinueButton() {
    return m_renderContinue;
  } 
   
  /**
   * Always the opposite of getRenderTemplate, so exactly one of the target or template sections is
   * rendered.
   */
  public boolean getRenderTarget() {
    return !getRenderTemplate();
  }

  /**
   * A template context is assumed only when the template target type is non-null and non-empty. An
   * empty string counts as a target context.
   */
  public boolean getRenderTemplate() {
    return ((m_pTemplateTargetType != null) && (m_pTemplateTargetType.length() > 0));
  }

  public Map getProps() {
    return m_prop;
  }

  public String getActionExists()
  {
    return m_actionExists;
  }

  /**
   * Derives the flag from the metric key count and pushes it to the superclass before returning it
   * as text. For example, a count of 0 yields "false" and a count of 2 yields "true".
   */
  @Override
  public String getRenderExclusionsTable()
  {
    boolean render = false;
    if (getNumKeys() > 0)
    {
      render = true;
    }
    setRenderExclusionsTable(render);
    return render+"";
  }
  public void setSelPolicyEval (String selValue)
  {
    m_PolicyEvalVal = selValue;
  }
  public String getSelPolicyEval()
  {
    return m_PolicyEvalVal;
  }
  /**
   * Maps a checkbox value to the string flag. Only 1 gives "true", so 0, 2 or -1 all give "false".
   */
  public void setTemplateOverride (int selValue)
  {
    // true if the policy is to be overridden in my target
    m_templateOverride = (selValue == 1 ? "true" : "false");
  }
  public void setTemplateOverride (String value)
  {
    m_templateOverride = value;
  }
  public String getTemplateOverride()
  {
    return m_templateOverride;
  }
  /**
   * Any value other than exactly "true", such as "TRUE" or "1", reads as unchecked. The field must
   * not be null when this is called.
   */
  public Boolean getTemplateOverrideChecked()
  {
    return m_templateOverride.equals("true") ?
           Boolean.TRUE : Boolean.FALSE;
  }

  public void setSelImportance (String selValue)
  {
    m_importanceVal = selValue;
  }
  public String getSelImportance()
  {
    return m_importanceVal;
  }
  /**
   * A non-empty template name selects the template edit instructions. A null or empty name selects
   * the target instructions.
   */
  public String getEditInstr()
  {
    ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),
                                                 getLocale());
    String instr = "";
    if ((m_pTemplateName != null) && (m_pTemplateName.length() > 0))
    {
      instr = rb.getString("INSTR_EDITSETTINGSTEMPLATE");
    }
    else
    {
      instr = rb.getString("INSTR_SHOWSETTINGSTARGET");
    }
    return instr;
  }

  /**
   * Uses the same 1-means-checked rule as setTemplateOverride(int).
   */
  public void setCheckBoxCA (int selValue) {
    // true if the checkbox for corrective action is checked 
    m_checkboxCA = (selValue == 1 ? "true" : "false");
  }

  public void setCheckBoxCA (String value) {
    m_checkboxCA = value;
  }

  public String getCheckBoxCA()
  {
    return m_checkboxCA;
  }
  public Boolean getCheckBoxCAChecked() {
    return m_checkboxCA.equals("true") ? 
           Boolean.TRUE : Boolean.FALSE;
  }

  
  /**
   * Puts a clone of the policy config, the policy, the monitoring settings, the mapped severity
   * and the privilege flag (as text) into the session cache under "policyCorrectiveAction". This
   * lets a separate corrective-action page work on that context. It then records whether a
   * corrective action exists for the current severity. The returned table is not filled in this
   * method.
   */
  public Hashtable initPolicyCA(MonitoringSettings ms, Policy policy,
           PolicyConfig policyConfig, boolean hasPriv, HttpServletRequest request) {
  
    Hashtable errors = new Hashtable();

    //Gets the cache object from the session
    HttpSession session = request.getSession();
    CacheManager cacheMgr =
      (CacheManager)ServiceUtil.getService(session.getServletContext(), 
                                           "oracle.sysman.emSDK.svc.cache.CacheManager");
    HashMap cacheMap = (HashMap)cacheMgr.getCachedObject(session, 
                               "policyCorrectiveAction");
    
    // If couldn't retrieve, create a new one
    if (cacheMap == null) {
      cacheMap = new HashMap();
    }
    
    // Need to clone policyConfig
    PolicyConfig pConfig = (PolicyConfig)
                  policyConfig.clone();
    
    // Pull out different parts to save them in the cache
    cacheMap.put("policyConfig", pConfig);
    cacheMap.put("policy", policy);
    cacheMap.put("caMonitoringSettings", ms);
    String severity = PolicyJspUtil.getSeverityMapping(getSeverity());
    cacheMap.put("caSeverity",severity);
    cacheMap.put("hasPriv",Boolean.toString(hasPriv));
    
    // Check if the policy CA is set
    CorrectiveAction policyCA = null;
    // Severity 25 reads the critical action, 20 the warning action and 18 the info action. Any
    // other severity leaves policyCA null, which marks the action as unset.
    switch (getSeverity())
    {
      case 25:
        policyCA = policyConfig.getCritCA();
        break;
      case 20:
        policyCA = policyConfig.getWarnCA();
        break;
      case 18:
        policyCA = policyConfig.getInfoCA();
        break;
    }
    if (policyCA != null) {
      m_policyCASet = true;
      m_policyCAName = policyCA.getName();
      
      // Create URL
      HashMap params = new HashMap(1);
      params.put("event", "editPolicyCA");
      // The link adds event=editPolicyCA to the current request URI and the page properties
      // captured by setCancelDest.
      m_policyCAURL = URLUtil.getURL(request.getRequestURI(), m_prop, params); 
    } else {
      m_policyCASet = false;
      m_policyCAName = null;
    }
    
    // Set the new object on the cache
    cacheMgr.setCachedObject(session, "policyCorrectiveAction", cacheMap, Long.MAX_VALUE);
    return errors;
  }
  
  public boolean getPolicyCASet() {
    return m_policyCASet;
  }
  public boolean getPolicyCAUnset() {
    return !m_policyCASet;
  }
  public String getPolicyCAName() {
    return m_policyCAName;
  }
  public String getPolicyCAURL() {
    return m_policyCAURL;
  }
  
  /**
   * Takes the monitoring settings from the current request's policies segment instead of loading
   * them from the repository. When no policy GUID is set, m_policy keeps its previous value.
   */
  protected void setObjectEditPolicy(PageInfo pageInfo) {
    m_monitoringSettings = PolicyMSUtil.getMonitoringSettingsFromPoliciesSegment(
                          (HttpServletRequest)pageInfo.getServletRequest());
    
    if (m_pPolicyGuid != null) {
      m_policy = m_monitoringSettings.getPolicy(m_pPolicyGuid);
    }
  }
  /**
   * Loads the target's settings and, on success, the monitoring settings and the selected policy.
   * On failure the error is localised to the client's request locale, not the bean locale, and is
   * stored on the request as well as returned. The monitoring settings and policy then stay as
   * they were.
   */
  protected Hashtable setInitEditPolicy(PageInfo pageInfo) {

    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = (HttpServletRequest) pageInfo.getServletRequest();
    Hashtable errors = new Hashtable();

    m_targetSettings = new TargetSettings(m_pTargetName, m_pTargetType);
      
    Exception e = m_targetSettings.init(context, request);
    
    if (e != null) {
      ResourceBundle rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));

      errors.put("titleText", rb.getString("SQL_ERROR"));
      errors.put("mainText", e.getMessage());
      PolicyJspUtil.setErrorMessage(errors, request);
    }
    else
    {
      m_monitoringSettings = m_targetSettings.getMonitoringSettings();
      if (m_pPolicyGuid != null)
      {
        m_policy = m_monitoringSettings.getPolicy(m_pPolicyGuid);
      }
    }
    
    return errors;
  }
  /**
   * Requires an earlier setInitEditPolicy on the same bean, because it writes back the
   * TargetSettings loaded there. On failure only mainText is set, with no title. An empty table
   * means the save reported no exception.
   */
  public Hashtable saveTargetSettings(ServletContext context, HttpServletRequest request) {

    Exception e = m_targetSettings.save(context, request);
    Hashtable errors = new Hashtable();
    
    if (e != null) {
      errors.put("mainText", e.getMessage());
      PolicyJspUtil.setErrorMessage(errors, request);
    }
    
    return errors;
  }
  public MonitoringSettings getMonitoringSettings() {
    return m_monitoringSettings;
  }
  
  public Policy getPolicy() {
    return m_policy;
  }
}
