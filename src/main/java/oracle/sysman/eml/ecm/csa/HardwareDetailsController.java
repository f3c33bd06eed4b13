package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;

/**
 *  Controller for hardware section in client system details.
 */
public class HardwareDetailsController extends PageHandler
{
  /**
   * Time in milliseconds a cached hardware bean may stay idle: 300000 ms is 5 minutes.
   */
  private final static int s_DEFAULT_INACTIVE_TIME = 300000;// 5 minutes

  /**
   *  Handles loading initial page.
   *
   * @param  pageInfo Page information.
   * @return Page Forward.
   * @exception ServletException
   * @exception IOException
   */
  protected  PageForward prepareData(PageInfo pageInfo)
          throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    ServletContext context = pageInfo.getServletContext();
    HttpSession session = request.getSession();
    try
    {
      Help.setHelpTopic(request, "invclient_configuration_hardware_details_page");
    }
    catch(Exception h)
    {
      Trace.displayException(h);
    }

    try
    {
      OnlineHelp.setJSPHelpTopic(pageInfo);
    }
    catch(HelpNoTopicFoundException h)
    {
      Trace.displayException(h);
    }
    Hashtable errors = new Hashtable();

    // Sort and goto post back here too; those keep the cached bean so its sort order and page
    // position are not lost.
    String event = request.getParameter("event");

    // do not preparedata if post back to controller is due to pressing sort link
    // or navigate link.
    if((event != null) && (event.equals("sort") || event.equals("goto")))
    {
      return super.prepareData(pageInfo);
    }

    String targetName = request.getParameter("target");

    // The cache key is the target name followed by the bean class name, so each target gets its
    // own entry per session.
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");
    // remove obsolete cached data.
    cacheMgr.removeCachedObject(session, targetName+ HardwareDetailsBean.class.getName());

    // A fresh bean replaces the cached one on every plain page load, so stale data from an earlier
    // visit is never shown.
    HardwareDetailsBean hardwareBean = new HardwareDetailsBean(targetName);
    errors = hardwareBean.init(pageInfo);

    // Errors are only published when init returned some; the bean is cached and shown either way.
    if((errors != null) && (!errors.isEmpty()))
    {
      request.setAttribute("errors", errors);
    }
    cacheMgr.setCachedObject(session, targetName +HardwareDetailsBean.class.getName(), hardwareBean, s_DEFAULT_INACTIVE_TIME);
    // set on request so that the bean can be used in view
    request.setAttribute("hardwareDetailsBean",hardwareBean );
    return super.prepareData(pageInfo);
  }

  /**
   *  Handles loading page called as a result of events - sort, navigate etc.
   *
   * @param  pageInfo Page information.
   * @return Page Forward.
   * @exception ServletException
   * @exception IOException
   */
  protected  PageForward handleEvent(PageInfo pageInfo)
          throws ServletException, IOException
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();
    HttpSession session = request.getSession();
    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context,
          "oracle.sysman.emSDK.svc.cache.CacheManager");

    String event = request.getParameter("event");

    //re-prepare data
    if((event != null) && (event.equals("sort") || event.equals("goto")))
    {
      String targetName = request.getParameter("target");
      // Falls back to a freshly built bean if the cached one expired or was never stored; init
      // errors are ignored on this path.
      HardwareDetailsBean hardwareBean = (HardwareDetailsBean)cacheMgr.getCachedObject(session, targetName+HardwareDetailsBean.class.getName());
      if(hardwareBean == null)
      {
        hardwareBean = new HardwareDetailsBean(targetName);
        hardwareBean.init(pageInfo);
        cacheMgr.setCachedObject(session, targetName+HardwareDetailsBean.class.getName(), hardwareBean, s_DEFAULT_INACTIVE_TIME);
      }
      //handle sort event
      if(event.equals("sort"))
      {
        String source = request.getParameter("source");
        String value = request.getParameter("value");
        String state = request.getParameter("state");
        // A missing or non-numeric value sorts by column 0.
        int colIndex = 0;
        try
        {
          colIndex = Integer.parseInt(value);
        }
        catch(NumberFormatException nfe){}

        boolean ascending=true;
        if(state!=null)
        {
          // The order is flipped from the current state: "ascending" gives descending, any other
          // state ascending, and no state ascending.
          ascending = !state.equals("ascending");
        }
        hardwareBean.sortColumn(source, colIndex, ascending, pageInfo);
      }
      //navigation through table
      if(event.equals("goto"))
      {
        String source = request.getParameter("source");
        String value = request.getParameter("value");
        hardwareBean.navigate(source, value, pageInfo);
      }
      // set on request so that the bean can be used in view
      request.setAttribute("hardwareDetailsBean",hardwareBean );
    }
    // Events other than sort and goto pass straight to the base handler without setting the bean
    // on the request.
    return super.handleEvent(pageInfo);
  }

  public String getPageHeader(PageInfo info)
  {
    HttpServletRequest request = info.getServletRequest();
    // The target parameter is read but not used in the title.
    request.getParameter("target");
    ResourceBundle hcRB = NLSUtil.getBundle(HCResourceBundle.class.getName(),request);
    String title = hcRB.getString("HC_HARDWARE_VIEW_HEADER");
    return title;
  }
  
   
}
