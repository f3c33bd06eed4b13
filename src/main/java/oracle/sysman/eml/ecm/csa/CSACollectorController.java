package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.share.url.EncoderUtils;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

public class CSACollectorController extends PageHandler
{

  /**
   * Value in milliseconds: 300000 ms is 5 minutes.
   */
  private static final int s_DEFAULT_INACTIVE_TIME = 300000;    // cache for 5 minutes
  /**
   * Prepares data for the CSA collector page.
   *
   * @param pageInfo PageInfo object giving the current context.
   *
   * @return Usual forward specifying next step in this state machine
   *
   * @throws ServletException, IOException
   */

  protected PageForward prepareData(PageInfo pageInfo)
              throws ServletException, IOException
  {
	
    HttpServletRequest  request = pageInfo.getServletRequest();
    ServletContext    context    = pageInfo.getServletContext();
    HttpSession     session = request.getSession();
    String event = request.getParameter("event");
    
    
    // Get the target instance name and decode it
    String targetName = request.getParameter("target");              

    if (targetName != null)
    {
      // The target name arrives URL encoded and is decoded as UTF-8 before it is used as a cache
      // key or a query value.
      targetName = EncoderUtils.decodeString(targetName, "UTF-8");
    }

    CacheManager cacheMgr = (CacheManager)
        ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");              

    // if it is a sort or goto, then return the values from the cache
    Object cached = cacheMgr.getCachedObject(session, targetName + CSACollectorBean.class.getName());
    if (event != null && (event.equals("sort") || event.equals("goto")) && cached != null)  {
          // Sort and paging requests show the cached bean again, without loading new data or
          // replacing it; once the cache has dropped it they load the values as the page's first request does.
          request.setAttribute("collectorBean", cached);
          pageInfo.setFileName("/ecm/csa/CSACollector.jsp");
          return super.prepareData(pageInfo);
    }

    //       Ditch existing data
     cacheMgr.removeCachedObject(session, targetName + CSACollectorBean.class.getName());
    
    // populate CSACollector bean
     CSACollectorBean collectorBean;
     collectorBean = new CSACollectorBean(targetName);    

    // now populate the page with the data 
    Hashtable tableErrors =   collectorBean.init(pageInfo); 
 
    // Errors go on the request for the JSP, but the bean is still cached and shown.
    if ((tableErrors != null) && (!tableErrors.isEmpty()))
    {
      request.setAttribute("errors", tableErrors);
    }
    
    // cache this value 

     cacheMgr.setCachedObject(session,
      	      targetName + CSACollectorBean.class.getName(),
              collectorBean,
              s_DEFAULT_INACTIVE_TIME);

    //       Make the CSACollector bean available for the JSP & set page name     
     request.setAttribute("collectorBean", collectorBean);
    
    // Forward to the page "CSACollector", which will display it
    pageInfo.setFileName("/ecm/csa/CSACollector.jsp");

    return super.prepareData(pageInfo);
  }
  
    public String getPageHeader(PageInfo info)
  {
    HttpServletRequest  request = info.getServletRequest();
    // This uses the raw parameter without decoding it, unlike prepareData.
    String targetName  = request.getParameter("target");
    ResourceBundle csaRB = NLSUtil.getBundle(CSAResourceBundle.class.getName(),request);
     
    String title = MessageFormat.format(csaRB.getString("CSA_COLLECTOR"), targetName );
    return title;
  }
    /**
   *
   * @param pageInfo                The PageInfo object giving the current context.
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    Link[] links = new Link[2];
    links[0] = new SelectionLink("targets");

    HttpServletRequest request = pageInfo.getServletRequest();
    // The second breadcrumb falls back to "All Targets" when no context type is given.
    String ctxType  = request.getParameter("ctxType");  // context Type
    if(ctxType != null){
      links[1] = new SelectionLink(ctxType);
    }else {
      links[1] = new SelectionLink("All Targets");
    }
    return  links;
  }  
  

  
}
