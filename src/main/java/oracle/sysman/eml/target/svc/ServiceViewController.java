/*
 * Page controller for the aggregate service pages. On a request without an event, handleEvent
 * drops the cached general segment bean so that prepareData rebuilds it. prepareData loads or
 * reuses that bean, puts its status on the request, and then builds the AggSvcViewBean: sub-tabs,
 * header, related links and help topic. populatePageSegmentBeans gives the charts segment a bean
 * when it has none. The general bean is cached under SvcGeneralSegmentViewBean.CACHE_NAME followed
 * by target, "_" and type.
 */
package oracle.sysman.eml.target.svc;

import java.io.IOException;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.SubTabs;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;

import org.apache.log4j.Category;

public class ServiceViewController extends PageHandler
{

  // Init log
  private static final Category m_log = Category
      .getInstance(ServiceViewController.class);

  private static final String LAST_UPDATE_TIME_KEY = "lastUpdateTime";

  protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");
    String currentPageFileName = pageInfo.getFileName();
    String currentEvent = request.getParameter("event");
    // A plain page load carries no event. Clearing the cache here makes the general segment data
    // fresh on each new visit, while event requests still reuse the cached bean.
    if (currentEvent == null)
    {
      // no event: drop the cached general segment bean
      AggSvcUtil
          .cleanCachedPageObject(request, request.getSession()
              .getServletContext(), SvcGeneralSegmentViewBean.CACHE_NAME
              + target + "_" + type);

      return super.handleEvent(pageInfo);
    }

    return super.handleEvent(pageInfo);
  }

  /**
   * prepare data for all pages in Agg Svc Target
   */
  protected PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException
  {

    HttpServletRequest request = pageInfo.getServletRequest();

    String currentPageFileName = pageInfo.getFileName();
    String target = request.getParameter("target");
    String type = request.getParameter("type");

    ServletContext context = request.getSession().getServletContext();

    PageSegmentContext[] psc = getPageSegmentContexts(request);

    //Get the Business Page customization
    if (currentPageFileName.equals("target/svc/aggSvcViewHome"))
    {
      // Only the home page looks up the business page customization for SERVICE_HOME_PAGE.
      Boolean hasBusiness = AggSvcUtil.getHasBusinessPageCustmzn(request,
          context, target, type, "SERVICE_HOME_PAGE");
      request.setAttribute("hasBusiness", hasBusiness);
    }

    //loop through the segments
    for (int i = 0; (psc != null) && (i < psc.length); i++)
    {
      String pageSegmentType = psc[i].getPageSegmentType();
      //get the general segment data bean from cache
      if ("SERVICE_HOME_GENERAL_SEGMENT".equals(pageSegmentType))
      {
        SvcGeneralSegmentViewBean gsb = (SvcGeneralSegmentViewBean) AggSvcUtil
            .getCachedPageObject(request, request.getSession()
                .getServletContext(), SvcGeneralSegmentViewBean.CACHE_NAME
                + target + "_" + type);

        // The bean is loaded only on a cache miss. For example, target "Shop" with type "svc" uses
        // the key CACHE_NAME + "Shop_svc". The bean is stored back under that key on every pass.
        if (gsb == null)
        {
          gsb = new SvcGeneralSegmentViewBean(request);
          gsb.getGeneralData();

        }

        // pass the key info to the model

        request.setAttribute("status", gsb.getCurrentStatusNum() + "");

        //set the page segment in the segment map
        psc[i].setPageSegmentBean(gsb);

        //cache this to avoid the multiple loading
        AggSvcUtil.setCachedPageObject(request, request.getSession()
            .getServletContext(), SvcGeneralSegmentViewBean.CACHE_NAME
            + target + "_" + type, gsb);
      }
    }

    // The "status" attribute is already on the request at this point, which the bean's
    // getIsTargetDown and getIsTargetUp depend on.
    AggSvcViewBean aggSvc = new AggSvcViewBean(pageInfo);

    //set up the sub tabs
    SubTabs tabs = aggSvc.getSubTabs(pageInfo);
    // The result is -1 when no tab link contains the current file name.
    int selectedTabIndex = AggSvcViewBean.getSubTabSelectedIndex(tabs,
        currentPageFileName);
    tabs.addToServletRequest(pageInfo, selectedTabIndex);

    //set the page header
    aggSvc.setPageHeader();

    // set the subtab
    request.setAttribute("subTabsSupport", tabs);

    //link types excluded from the integrated related links
    String[] excludedType = new String[]
    { "TARGET_CONFIG", "ALERT_DETAILS",
        "ALL_METRICS", "LOG_FL_ALERTS" };
    // Integrated links come first, minus the four excluded kinds, then the bean's own links
    // follow.
    addIntegratedRelatedLinks(pageInfo, "service_homepage",
        true, excludedType);

    Vector vect = aggSvc.additionalRelatedLinks();
    for (int i = 0; i < vect.size(); i++)
    {
      addRelatedLink(pageInfo, (Link) vect.get(i));
    }

    // make the view beans available to the page
    request.setAttribute("aggSvcView", aggSvc);
    // The home bean exists only for the home page, and is published as "aggSvcHome".
    if (currentPageFileName.equals("target/svc/aggSvcViewHome"))
    {
      AggSvcViewHomeBean aggHome = new AggSvcViewHomeBean(pageInfo);
      request.setAttribute("aggSvcHome", aggHome);
    }

    // set up the help file
    AggSvcHelp.setHelpTopic(request, currentPageFileName);

    return super.prepareData(pageInfo);
  }

  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String target = request.getParameter("target");
    String type = request.getParameter("type");

    String typeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(request,
        type);
    // Falls back to the raw type when no localized label is found, giving for example
    // "generic_service : Shop".
    typeDisplay = typeDisplay != null ? typeDisplay : type;

    return typeDisplay + " : " + target;
  }

  protected void populatePageSegmentBeans(HttpServletRequest request,
      boolean allowPrivateCache)
  {
    SvcChartsSegmentViewBean csb;

    // only populate if something is needed
    PageSegmentContext[] psc = getPageSegmentContexts(request);
    if (psc == null)
      return;

    // load each segment bean
    for (int i = 0; i < psc.length; i++)
    {
      String pageSegmentType = psc[i].getPageSegmentType();

      if ("SERVICE_CHARTS_SEGMENT".equals(pageSegmentType))
      {
        csb = (SvcChartsSegmentViewBean) psc[i].getPageSegmentBean();
        // Only a charts segment without a bean gets a new one, and other segment types are left as
        // they are.
        if (csb == null)
        {
          csb = new SvcChartsSegmentViewBean(request);
          psc[i].setPageSegmentBean(csb);
        }
      }

    }

  }
}
