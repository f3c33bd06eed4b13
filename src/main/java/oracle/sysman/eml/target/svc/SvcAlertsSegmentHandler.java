package oracle.sysman.eml.target.svc;

import java.util.HashMap;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageSegmentHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * Handler for the alerts segment. Its view bean is cached under CACHE_NAME + target + SEP + type,
 * so each target and type pair has its own entry.
 */
public class SvcAlertsSegmentHandler extends PageSegmentHandler
{

  //~ Protected Methods ------------------------------------------------------------------------

  protected PageForward prepareData(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();

    //prepare data being displayed on the page.
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");

    NLSUtil.getBundle(AggSvcMsg.class.getName(), request);

    //most of the time the name will correspond to the page name and this is the case here.
    psc.setFileName("target/svc/svcHomeAlertsSegment");

    //cache name
    String cacheName = SvcAlertsSegmentViewBean.CACHE_NAME + targetName
        + AggSvcUtil.SEP + targetType;
    // A cache miss builds and loads the bean once. Later requests reuse it until a Refresh or
    // alertsChoice event removes the entry.
    SvcAlertsSegmentViewBean alertsSegBean = (SvcAlertsSegmentViewBean) AggSvcUtil
        .getCachedPageObject(request, request.getSession()
            .getServletContext(), cacheName);
    if (alertsSegBean == null)
    {
      alertsSegBean = new SvcAlertsSegmentViewBean(request);
      alertsSegBean.getAlertsData();

      AggSvcUtil.setCachedPageObject(request, request.getSession()
          .getServletContext(), cacheName, alertsSegBean);
    }

    //add the event save on submit of the page.
    String alertChoice = request.getParameter("alertsChoice");
    // A cached bean keeps its last event, so the event is set on every pass. A non-empty
    // alertsChoice sets it to the form event; otherwise it is cleared.
    if (alertChoice != null && !"".equals(alertChoice))
    {
      alertsSegBean.setEvent("alertsSegForm_alertsChoice");
    } else
    {
      alertsSegBean.setEvent("");
    }
    //set the bean in the map
    psc.setPageSegmentBean(alertsSegBean);

    //set the bean as a attribute
    request.setAttribute("alertsSegBean", alertsSegBean);

    return super.prepareData(psc);
  }

  protected PageForward handleEvent(PageSegmentContext psc)
  {
    HttpServletRequest request = psc.getHttpServletRequest();
    ServletContext context = request.getSession().getServletContext();

    String eventName = request.getParameter("event");
    String targetName = request.getParameter("target");
    String targetType = request.getParameter("type");
    String alertType = request.getParameter("alertsChoice");

    //cache name
    String cacheName = SvcAlertsSegmentViewBean.CACHE_NAME + targetName
        + AggSvcUtil.SEP + targetType;

    // Refresh only drops the cached bean and lets the parent handle the event. The bean is rebuilt
    // by the next prepareData.
    if ("Refresh".equals(eventName))
    {
      //remove the reference to the model from the session, it will be recreated if needed
      AggSvcUtil.cleanCachedPageObject(request, request.getSession()
          .getServletContext(), cacheName);

    } else if ("alertsSegForm_alertsChoice"
        .equals(eventName))
    {
      //remove the reference to the model from the session, it will be recreated if needed
      AggSvcUtil.cleanCachedPageObject(request, request.getSession()
          .getServletContext(), cacheName);

      //populate map for properties to be set to IntegrationManager
      HashMap serviceMap = new HashMap();
      // alertsChoice may be null here; HashMap accepts null values.
      serviceMap.put("target", targetName);
      serviceMap.put("type", targetType);
      serviceMap.put("alertsChoice", alertType);
      // Goes back to the service home page with the chosen alert filter. The "#alertsTable" anchor
      // scrolls the browser to the table.
      String url = IntegrationManager.getPageURL(context, request,
          "AGG_SERVICE_HOME_PAGE", serviceMap)
          + "#" + "alertsTable";
      return new PageForward(url, true);
    }
    //pass the buck to the parent
    return super.handleEvent(psc);
  }

  //~ Static Fields/Initializers ---------------------------------------------------------------

  private static final Category m_log = Category
      .getInstance(SvcAlertsSegmentHandler.class);
}
