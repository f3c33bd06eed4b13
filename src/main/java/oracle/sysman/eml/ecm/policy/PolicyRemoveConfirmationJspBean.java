/*
 * Holds the text, icon and URLs shown on the policy confirmation page, localized through the
 * PolicyJspMsg resource bundle for the client's locale. setReturnUrl reads the request's caller
 * parameter. From it the bean sets the return URL, the context label and the confirm message, and
 * for the add-policies caller also the instruction text.
 */
package oracle.sysman.eml.ecm.policy;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.ecm.policy.util.PolicyJspUtil;
import oracle.sysman.util.servlet.ServletUtil;

public class PolicyRemoveConfirmationJspBean 
{
  private Locale m_locale = null;
  private String m_confirmDeleteIcon = null;
  private String m_confirmPolicyInstr = null;  
  private String m_confirmPolicyMsg = null;
  private String m_confirmationPage = null;
  private String m_context = null; //The caller page
  private String m_returnUrl = null;
  private String m_pageHeader = null;
  
  private ResourceBundle m_rb = null;
  
  /**
   * Leaves the resource bundle null, so the message, title and return URL setters need the request
   * constructor instead.
   */
  public PolicyRemoveConfirmationJspBean()
  {
  }

  public PolicyRemoveConfirmationJspBean(HttpServletRequest request)
  {
    super();
    // get client locale
    m_locale = NLSUtil.getClientLocale(request);
    // open resource bundle file
    m_rb = ResourceBundle.getBundle(PolicyJspMsg.class.getName(),m_locale);
  }

  /**
   * Also sets the confirm icon path from the request's context path.
   */
  public void setConfirmationPage(PageInfo pageInfo) 
  {
    String consolePath = 
      EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
    m_confirmationPage = 
      consolePath + "/ecm/policy/policyConfirmation";    

    String contextPath = pageInfo.getServletRequest().getContextPath();
    setConfirmIcon(contextPath);    
  }

  public String getConfirmatiopPage()
  {
    return m_confirmationPage;
  }

  public String getConfirmMsg()
  {
    return m_confirmPolicyMsg;
  }  

  public void setConfirmRemoveMsg() 
  {
    m_confirmPolicyMsg = 
      m_rb.getString("MSG_CONFIRMREMOVEPOLICY");
  }
  public void setConfirmAddMsg() 
  {
    m_confirmPolicyMsg = 
      m_rb.getString("MSG_CONFIRMADDPOLICY");
  }
  
  public String getConfirmInstr()
  {
    return m_confirmPolicyInstr;
  }
  
  /**
   * Fills {0} of the instruction pattern with m_context, so it must run after m_context is set, as
   * setReturnUrl does.
   */
  public void setConfirmAddInstr() 
  {
    MessageFormat mf =  new MessageFormat(m_rb.getString("INSTR_CONFIRMADDPOLICY"));
    String[] s={m_context};
    m_confirmPolicyInstr = mf.format(s);
  }

  public String getConfirmIcon()
  {
    return m_confirmDeleteIcon;
  }

  public void setConfirmIcon(String contextPath) 
  {
    m_confirmDeleteIcon = 
      contextPath + "/ecm/images/confirmicon_pagetitle.gif";
  }

  public String getReturnUrl()
  {
    return m_returnUrl;
  }
  
  /**
   * The caller parameter must be present, since it is compared with equals. Target and template
   * callers get the remove message, while the add-policies caller gets the add message and the
   * instruction.
   */
  public void setReturnUrl(PageInfo pageInfo) 
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String retUrl = request.getParameter("caller");
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String ctxType = request.getParameter("ctxType");
    String templateType = request.getParameter("templateTargetType"); 
    String templateName = request.getParameter("templateName"); 
    String mode = request.getParameter("mode");
    String context = request.getParameter("addContext");
    String ipContext = request.getParameter("ipMsgID");
    
    StringBuffer cancelURL = new StringBuffer(500);

    if (retUrl.equals("metrics/target/policies"))
    {
      m_context = m_rb.getString("MONITORINGSETTINGS");
      m_returnUrl = 
        PolicyJspUtil.setCancelDestTarget(pageInfo,type,target,ctxType,retUrl);
      setConfirmRemoveMsg();      
    }
    else if (retUrl.equals("metrics/template/policies"))
    {
      m_context = m_rb.getString("MONITORINGTEMPLATE");
      m_returnUrl = 
        PolicyJspUtil.setCancelDestTemplate(pageInfo,templateType,target,templateName,mode,retUrl);
      setConfirmRemoveMsg();
    }
    else if (retUrl.equals("/ecm/policy/policyAddPolicies"))
    {
      // addContext must be sent with this caller; only the value template selects the template
      // label.
      if (context.equals("template"))
      {
        m_context = m_rb.getString("MONITORINGTEMPLATE");
      }
      else // by default
      {
        m_context = m_rb.getString("MONITORINGSETTINGS");
      }

      //Return back to the AddPolicies page
      HashMap props = new HashMap();
      props.put("ipMsgID",ipContext);
      props.put("return", "confirm");
      m_returnUrl = 
        URLUtil.getURL(
          ServletUtil.getServletContextPath(
            pageInfo.getServletRequest(), retUrl.substring(1)),
          props, null);
      
      setConfirmAddMsg();
      this.setConfirmAddInstr();
    }
    else // default behavior
    {
      // An unknown caller gets /undefined and leaves the context label and messages unset.
      cancelURL.append("/undefined");
      m_returnUrl = cancelURL.toString();
    }
  }

  public String getPageTitle()
  {
    return m_rb.getString("HDR_CONFIRMATION");
  }  
  
  /**
   * Header and title are the same localized string.
   */
  public String getPageHeader()
  {
    return getPageTitle();
  }
}
