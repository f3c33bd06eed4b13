package oracle.sysman.eml.webapp.e2e.ctrl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.e2e.data.BasicAuthCredentials;
import oracle.sysman.eml.webapp.e2e.data.IASDMSLoginPageData;
import oracle.sysman.util.chronos.CacheHelper;

import org.apache.log4j.Category;

/**
 * IASBasicAuthController is used to prompt the user for credentials for Basic Authentication.
 */
public class IASBasicAuthController extends PageHandler
{

  private static final Category m_log = Category.getInstance("console.csm.target");

  /**
   * @see PageHandler#getPageHeader(PageInfo)
   */
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String header = WebappStr.getMessage(request, "IAS_LOGIN_PAGE_HDR");
    return header;
  }

  /**
   * Validate the request.
   * @see PageHandler#validate()
   */
  protected PageForward validate()
  {
    // No validation is done. A null result lets processing continue.
    return null;
  }

  /**
   * handle different events (Ok/Cancel).
   */
  protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
      java.io.IOException
  {
    Map queryParams = pageInfo.getQueryParams();

    String event = (String)queryParams.get("event");

    PageForward pageFwd = null;
    if("ok".equals(event))
    {
      pageFwd = handleLoginRequest(pageInfo);
    }
    else if("cancelLogin".equals(event))
    {
      pageFwd =  handleCancel(pageInfo);
    }

    // Unrecognised events, and handlers that return null, fall back to the default handling.
    return (pageFwd != null) ? pageFwd : super.handleEvent(pageInfo);
  }

  /**
   * @see PageHandler#prepareData(PageInfo)
   */
  protected PageForward prepareData(PageInfo pageInfo)
      throws java.io.IOException, ServletException
  {

    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    // get the list of required credentials, required for prompting
    List credReqList = (List)CacheHelper.getCachedObject(context, request,
        "requiredCreds");

    IASDMSLoginPageData dmsLoginPageData = new IASDMSLoginPageData(credReqList);
    CacheHelper.setCachedObject(context, request, "dmsLoginPageData",
        dmsLoginPageData);
    CacheHelper.cleanCache(context, request, "requiredCreds");

    // Call prepareData on IASDMSLoginPageData to prepare the data
    // for IAS DMS Basic Authentication login.
    dmsLoginPageData.prepareData(request);
    // add it to request scope
    request.setAttribute("iasdmsCredsData", dmsLoginPageData);

    String path = pageInfo.getPath();
    WebappHelpTopics.setHelpTopic(pageInfo, path);

    // set the resource bundle to be used on this page
    request.setAttribute("WebappMsgBundle", new BundleDataObject(
        NLSUtil.getBundle(WebappMsg.class.getName(), request)));

    return super.prepareData(pageInfo);
  }

  /**
   * Handle cancel.
   * @return forward to the main trace results page with the login cancelled.
   */
  private PageForward handleCancel(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    // On cancel, the pending page data is dropped and no credentials are cached. The forward still
    // sets authDone, plus the cancelLogin event so the results page can tell a cancel from a
    // login.
    CacheHelper.cleanCache(context, request, "dmsLoginPageData");

    HashMap props = new HashMap();
    GenSvcUtil.prepareDefaultProperties(request, props);

    Map params = new HashMap();
    params.put("authDone", "true");
    params.put("event","cancelLogin");

    PageForward fwd = GenSvcUtil.getPageForward(request,
      "webapp/e2e/trace/mainresults", props, params , true);
    return fwd;
  }

  /**
   *  Store the specified BasicAuthCredentials in memory.
   *  They are cached in-memory, indexed by the given id.
   *
   *  @param  id  An id to associate with the BasicAuthCredentials.
   */
  private void cacheCredentials(ServletContext context, HttpServletRequest request,
      String id, BasicAuthCredentials creds)
  {
    // Null ids or credentials are silently ignored.
    if (id == null || creds == null)
      return;

    // A single map holds credentials for all instances, keyed by id. A repeated id replaces the
    // earlier credentials.
    HashMap credsMap = (HashMap)CacheHelper.getCachedObject(context, request,
        "oem.webapp.e2e.ias_dms_creds_map");
    if(credsMap == null)
    {
      // The new map is cached before it is filled. Later puts go into the same cached instance.
      credsMap = new HashMap();
      CacheHelper.setCachedObject(context, request,"oem.webapp.e2e.ias_dms_creds_map" , credsMap);
    }

    credsMap.put(id, creds);
  }

  /**
   * Handle request when user hits OK.
   * Create the BasicAuthCredentials objects from the realms and
   * user input, and cache the objects.
   */
  private PageForward handleLoginRequest(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    Map queryParams = pageInfo.getQueryParams();

    // First find out the number of IAS instances for which the
    // credentials are required from the request parameter
    // numDMSLoginReq.
    String numIasInstStr = (String)queryParams.get("numDMSLoginReq");

    // A missing or non-numeric count leaves this at 0. No credentials are then cached, but the
    // forward to the results page with authDone still happens.
    int numIasInst = 0;
    try
    {
      numIasInst = Integer.parseInt(numIasInstStr);
    }
    catch(Exception e)
    {
    }

    // The page data cached by prepareData supplies realm and id by the same index i as the
    // username and password fields.
    IASDMSLoginPageData dmsLoginPageData = (IASDMSLoginPageData)CacheHelper.getCachedObject(
        context, request, "dmsLoginPageData");
    // Get the username, password and realm for these many instances
    // create the BasicAuthCredentials objects
    for(int i = 0; dmsLoginPageData != null && i < numIasInst; i++)
    {
      // get the realm for the given node
      String realm = dmsLoginPageData.getRealm(i);

      // get the user's credentials
      String username = (String)queryParams.get("username" + i);
      String passwd = (String)queryParams.get("password" + i);

      // Create the BasicAuthCredentials object for a given node
      BasicAuthCredentials creds = null;
      // A failure to build one credential is only logged. The loop continues with the remaining
      // instances.
      try
      {
        creds = new BasicAuthCredentials(realm, username, passwd);
      }
      catch(Exception e)
      {
        m_log.error(e);
      }

      if(creds != null)
      {
        // Cache the BasicAuthCredentials by the given id.
        String id = dmsLoginPageData.getId(i);
        cacheCredentials(context, request, id, creds);
      }
    }

    // cleanup the dmsLoginPageData
    CacheHelper.cleanCache(context, request, "dmsLoginPageData");

    HashMap props = new HashMap();
    GenSvcUtil.prepareDefaultProperties(request, props);

    Map params = new HashMap();
    params.put("authDone", "true");

    PageForward fwd = GenSvcUtil.getPageForward(request,
      "webapp/e2e/trace/mainresults", props, params , true);
    return fwd;
  }

}
