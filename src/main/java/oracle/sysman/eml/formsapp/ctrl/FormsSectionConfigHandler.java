package oracle.sysman.eml.formsapp.ctrl;

import java.io.IOException;
import java.util.ResourceBundle;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.policy.util.PolicyJspMsg;
import oracle.sysman.eml.formsapp.FormsappConstants;
import oracle.sysman.eml.formsapp.data.FormsSectionConfigData;
import oracle.sysman.resources.eml.formsapp.FormsappStr;

import org.apache.log4j.Category;

/**
 * Controller class for Forms recorder system configuration pages
 */
public class FormsSectionConfigHandler extends PageHandler implements FormsappConstants {

  /**
   * Returns the header text for the current page and stores it as a request attribute
   * 
   * @param pageInfo PagInfo instance
   * @return the page header, or null if none applies
   */

  protected String getPageHeader(PageInfo pageInfo) {
    HttpServletRequest request = pageInfo.getServletRequest();
    String header = null;
    String urlPath = pageInfo.getPath();
    try {
      FormsSectionConfigData configData = getConfigData(pageInfo);

      //Setting header text per page
      if ("formsapp/formsConfigLogin".equals(urlPath)) header = configData.getConfigLoginHeader();
      else if ("formsapp/formsConfigConfirm".equals(urlPath)) {
        // The confirm page reuses the policy bundle's warning label, resolved in the client's
        // locale.
        final ResourceBundle bundle = ResourceBundle.getBundle(PolicyJspMsg.class.getName(), NLSUtil.getClientLocale(request));

        header = bundle.getString("LBL_WARNING");

      }
    } catch (Exception e) {
      // Any failure while loading the config data or the bundle leaves the header null rather than
      // failing the page, so the attribute below is still set.
      header = null;
    }
    request.setAttribute("header", header);
    return header;
  }

  /**
   * @see PageHandler#handleEvent
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException {


    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");
    if (m_log.isDebugEnabled()) m_log.debug("EVENT : " + event);
    FormsSectionConfigData configData = getConfigData(pageInfo);

    // Only a request that carries an event clears the error and login warning left by an earlier
    // request. A plain page load keeps them so they can still be displayed.
    if (event != null) {
      configData.resetError();
      configData.resetLoginWarning();
    }

    //Handle redirection events:
    if (CANCEL_LOG_IN_EVENT.equals(event) || CANCEL_CONFIRM_EVENT.equals(event)) {
      // The two cancel events return to the forms configuration URL without writing the cache, so
      // any changes made during this request are dropped.
      return new PageForward(configData.getFormsConfigURL(), true);
    }else if ("doLoad".equals(event)) { //Resetting the configData instance on page first load.  
      // The reset instance replaces the cached one only when the cache write below runs. Until
      // then, the old one stays under the same session key.
      configData = new FormsSectionConfigData(pageInfo);
    } else {
      // Check if the user needs to log in
      if (!configData.getHasPrivilege() && event != null && !event.equals(LOG_IN_EVENT)) {
        cacheConfigData(pageInfo, configData);
        return new PageForward(configData.getLoginURL(), true);
      }else if (LOG_IN_EVENT.equals(event)) {
        // The login event rechecks privilege. The confirm page is reached only when privilege is
        // granted and no error was raised.
        configData.checkPrivilege(pageInfo);
        if (configData.getHasPrivilege() && !configData.getHasError()) {          
          cacheConfigData(pageInfo, configData);         
          return new PageForward(configData.getFormsConfigConfirmURL(), true);
        }else { 
          configData.setLoginWarning();
          // A failed login also clears privilege, so the next event is redirected back to the
          // login page.
          configData.clearPrivilege();
        }
      } else if (CONFIRM_CONFIG_EVENT.equals(event)) { //Configuration confirmed: install the recorder jars
        // Install errors are reported through getHasError and not through an exception. On
        // success, the config URL is refreshed before redirecting to it.
        configData.installRecorderJars(pageInfo);
        if (!configData.getHasError()) {
          configData.setFormsConfigURL(pageInfo);
          return new PageForward(configData.getFormsConfigURL(), true);
        }else {
          configData.setErrorTypeMsg(FormsappStr.getMessage(pageInfo, "INSTALL_RECORDER_JAR_ERROR"));
        }
      }
    }
    //Always persists configData to the cache
    cacheConfigData(pageInfo, configData);

    // Every path that does not redirect ends up here after the cache write, so the page always
    // renders the state that was just saved.
    return super.handleEvent(pageInfo);

  }


  /**
   * @see PageHandler#validate
   */
  protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException {
    return super.validate(pageInfo);
  }


  /**
   * @see PageHandler#prepareData
   */
  public final PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException {
    FormsSectionConfigData configData = getConfigData(pageInfo);
    // The page reads the data under this attribute name, so the name must match the one the view
    // uses.
    pageInfo.getServletRequest().setAttribute(FORMS_SECTION_CONFIG_DATA, configData);
    //Always persists configData to the cache.  To prevent stale data.
    cacheConfigData(pageInfo, configData);
    return super.prepareData(pageInfo);
  }


  // ==========================================================================
  // MISC HELPER METHODS
  // ==========================================================================

  /**
   * Helper method to cache the FormsSectionConfigData object
   * 
   * @param pageInfo PagInfo instance
   * @param configData FormsSectionConfigData instance used as a holder object
   */
  private void cacheConfigData(PageInfo pageInfo, FormsSectionConfigData configData) {
    HttpServletRequest request = pageInfo.getServletRequest();
    // The cache key is the fixed prefix joined with the "target" parameter. A missing parameter
    // becomes the literal "null", so all such requests share one entry.
    final String targetName = request.getParameter("target");
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(),
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpSession session = request.getSession();
    // The expiry is Long.MAX_VALUE, so the entry is not aged out by time. It lives in the session
    // until it is overwritten.
    cacheMgr.setCachedObject(session, FORMS_SECTION_CACHE_NAME + targetName, configData,
            Long.MAX_VALUE);
  }


  /**
   * Helper method to retrieve an instance of FormsSectionConfigData
   * 
   * @param pageInfo PagInfo instance
   * @throws ServletException if an input or output error is detected when the servlet handles the
   *                          page request
   * @throws IOException if the request for the page could not be handled
   * @return An instance of FormsSectionConfigData 
   */
  private FormsSectionConfigData getConfigData(PageInfo pageInfo) throws ServletException, IOException {
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(pageInfo.getServletContext(),
            "oracle.sysman.emSDK.svc.cache.CacheManager");
    HttpServletRequest req = pageInfo.getServletRequest();
    final String targetName = req.getParameter("target");
    HttpSession session = req.getSession();
    // The key must be built exactly as in cacheConfigData, or the cache lookup will always miss.
    FormsSectionConfigData configData = 
      (FormsSectionConfigData)cacheMgr.getCachedObject(session, FORMS_SECTION_CACHE_NAME + targetName);

    if (configData == null) {
      // On a cache miss a new instance is built, but it is not cached here. Callers persist it
      // through cacheConfigData.
      configData = new FormsSectionConfigData(pageInfo);
    }
    return configData;
  }
  // ==========================================================================
  // PRIVATE STATIC CONSTANTS
  // ==========================================================================

  private static final Category m_log = Category.getInstance(FormsSectionConfigHandler.class);

  private static final String FORMS_SECTION_CONFIG_DATA = "formsSectionConfigData";

  private static final String FORMS_SECTION_CACHE_NAME = "formsSectionConfigCache";
    
  private static final String CONFIRM_CONFIG_EVENT = "confirmConfig";
  private static final String CANCEL_CONFIRM_EVENT = "cancelConfirm";
  private static final String LOG_IN_EVENT = "login";  
  private static final String CANCEL_LOG_IN_EVENT = "cancelLogin";

 
}
