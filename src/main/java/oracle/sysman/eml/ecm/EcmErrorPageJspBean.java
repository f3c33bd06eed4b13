/*
 * Holds what the error page displays: title, icon, message text, instructions and return URL. The
 * request constructor sets the client locale, the resource bundle and the context path, and
 * setMsgType reads the bundle and the context path. setMsgType therefore needs that constructor,
 * not the empty one. Until setMsgType runs, the type is error and the title is empty.
 */
package oracle.sysman.eml.ecm;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.util.EcmResourceBundle;

/**
 * Holds the title, icon, texts and return URL shown on the ECM error page.
 */

public class EcmErrorPageJspBean
{
  private java.util.Locale              m_locale           = null;

  private String                        m_errorPage        = null;    
  private String                        m_msgIcon          = null;
  private String                        m_msgHeader        = null;
  /**
   * Stays "error" until setMsgType changes it; a null passed there is stored as null.
   */
  private String                        m_msgType          = msgType.TYPE_ERROR;
  private String                        m_msgText          = null;
  private String                        m_msgInst          = null;
  private String                        m_contextPath      = null;
  private String                        m_returnUrl        = null;
  /**
   * Filled only by setMsgType; getMsgHdr and getPageHeader both return it.
   */
  private String                        m_pageTitle        = "";
  private ResourceBundle                m_rb               = null;


  public EcmErrorPageJspBean()
  {
  }


  public EcmErrorPageJspBean(HttpServletRequest request)
  {
      m_locale   = NLSUtil.getClientLocale(request);
      // The bundle is looked up by the EcmResourceBundle class name for the client's locale, so
      // titles follow the browser's language.
      m_rb       = ResourceBundle.getBundle(EcmResourceBundle.class.getName(), m_locale);
      // Kept so setMsgType can turn relative icon paths into paths under this web application.
      m_contextPath =    request.getContextPath();
  }


  public String getErrorPage() {
    return m_errorPage;
  }

  public void setErrorPage(PageInfo pageInfo)
  {
      String consolePath = EMServletUtil.getConsoleServletPath(pageInfo.getServletContext());
      // The console servlet path from the servlet context is joined with the page path, so
      // "/console" gives "/console/ecm/ecmErrorPage".
      m_errorPage = consolePath + "/ecm/ecmErrorPage";
  }

  public String getMsgType() {
    return m_msgType;
  }
  
  /**
   * Any type other than warning or info, null included, gets the error title and icon. The title
   * comes from the resource bundle and the icon path is put after the context path.
   */
  public void setMsgType(String type)
  {
      m_msgType = type;
      String title = "ECM_ERROR";
      String icon  = "/ecm/images/error.gif";
      // Only exact, case-sensitive matches to "warning" or "info" change the defaults.
      if (m_msgType != null) {
          if (m_msgType.equals(msgType.TYPE_WARNING)) {
              title = "ECM_WARNING";
              icon  = "/ecm/images/warning.gif";
          }
          else if (m_msgType.equals(msgType.TYPE_INFORMATION)) {
              title = "ECM_INFORMATION";
              icon  = "/ecm/images/info.gif";
          }
      }

      // The title is the bundle text for the key, not the key. A key missing from the bundle makes
      // getString throw.
      m_pageTitle = m_rb.getString(title);
      // For example, a context path of "/em" with a warning gives "/em/ecm/images/warning.gif".
      m_msgIcon   = m_contextPath + icon;
  }

  public String getMsgIcon() {
    return m_msgIcon;
  }
    

  public String getMsgText() {
    return m_msgText;
  }

  public void setMsgText(String msgTextID)
  {
      // Null becomes "", so the page never gets a null text.
      m_msgText = (msgTextID != null) ? msgTextID : "";
  }

  public String getMsgInst() {
    return m_msgInst;
  }

  public void setMsgInst(String msgInstID)
  {
      // Null becomes "", as in setMsgText.
      m_msgInst = (msgInstID != null) ? msgInstID : "";
  }

  public String getReturnUrl() {
    return m_returnUrl;
  }

  public void setReturnUrl(String retUrl)
  {
      m_returnUrl = retUrl;
      // Only null is replaced. An empty string is kept, and the controller's return event forwards
      // to whatever is stored here.
      if (this.m_returnUrl == null)
      {
          StringBuffer cancelURL = new StringBuffer(500);
          cancelURL.append("/undefined");
          this.m_returnUrl = cancelURL.toString();
      }
  }


  public String getMsgHdr()
  {
      return m_pageTitle;
  }

  public String getPageHeader()
  {
      return m_pageTitle;
  }
    
  /**
   * Fields of an interface are implicitly public, static and final, so these act as shared
   * constants.
   */
  public interface msgType
  {
      final String TYPE_ERROR   = "error";
      final String TYPE_INFORMATION  = "info";
      final String TYPE_WARNING = "warning";
  }

}
