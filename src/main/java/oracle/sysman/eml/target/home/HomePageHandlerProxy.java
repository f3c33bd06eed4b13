package oracle.sysman.eml.target.home;

import java.io.IOException;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.eml.target.mp.MPHomepageController;
import oracle.sysman.eml.target.mp.MPHomepageUtil;

public class HomePageHandlerProxy extends HomePageHandler
{
  /**
   * Shared by every instance and created lazily without locking, so two first requests at once may
   * each build a controller; the last one assigned is kept.
   */
  private static PageHandler mphc = null;

  /**
   * handle the request of target home page
   * @param path - specify the url path to this page handler
   * @param properties - specify the properties in the url
   * @param queryParams - specify the query parameters
   * @param context 
   * @param request
   * @param response
   * @return PageForward
   */
  public PageForward handleRequest(
    String path, Map properties, Map queryParams,
    ServletContext context, HttpServletRequest request, 
    HttpServletResponse response)
    throws IOException, ServletException
  {
    // if the target is Management Plug-in, delegate the handling to 
    // another handler
    String type = (String)properties.get("type");
    // A missing type always falls through to the generic home page handler.
    if(type != null && MPHomepageUtil.isMPType(request, type)) {
      return getMPPageHandler().handleRequest(
        path, properties, queryParams, context, request, response);
    }
    return super.handleRequest(
      path, properties, queryParams, context, request, response);
  }

  /**
   * Subclasses may override this to supply a different plug-in handler.
   */
  protected PageHandler getMPPageHandler()
  {
    if(mphc == null) {
      mphc = new MPHomepageController();
    }
    return mphc;
  }
  
}
