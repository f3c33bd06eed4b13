package oracle.sysman.eml.gensvc.test.ctrl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.gensvc.test.data.ui.PendingChangesBean;
import oracle.sysman.resources.eml.gensvc.GensvcResourceBundle;

/**
 * A page handler class for the Pending Changes page.
 */

public class PendingChangesHandler extends PageHandler
{
  /**
   * {@inheritDoc}
   * 
   * Returns the past changes header if past changes are shown, the pending
   * changes header otherwise.
   */
  @Override
  protected String getPageHeader(PageInfo pageInfo)
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // The bundle is resolved per request so the header follows the caller's locale.
    ResourceBundle rb = NLSUtil.getBundle(
      GensvcResourceBundle.class.getName(), request);
    
    // The header depends only on the showPastChanges request parameter, so both views share this
    // handler.
    if (isPastChanges(request))
    {
      return rb.getString("PAST_CHANGES");
    }
    else
    {
      return rb.getString("PENDING_CHANGES");
    }
  }
  
  /**
   * Filter the properties that are passed to the page.
   * @see oracle.sysman.emSDK.svlt.PageHandler#filterPageProperties(java.lang.String,  java.util.Map)
   */
  public Map filterPageProperties(String pageURL, Map candidates)
    throws IllegalArgumentException
  {
    Map props = super.filterPageProperties(pageURL, candidates);

    // Only the exact value "true" is carried forward; any other value drops the parameter so the
    // next request falls back to pending changes.
    String showPastChanges = (String) candidates.get("showPastChanges");
    if ("true".equals(showPastChanges))
    {
      props.put("showPastChanges", showPastChanges);
    }
    
    return props;
  }

  /**
   * Populate the page segments embedded in this page. Pending changes beans
   * are flagged to populate their data unless the request comes from this
   * page with an event other than 'Refresh' or 'beaconSync'.
   * 
   * @see oracle.sysman.emSDK.svlt.PageHandler#populatePageSegmentBeans(javax.servlet.http.HttpServletRequest, boolean)
   */  
  protected void populatePageSegmentBeans(HttpServletRequest request,
    boolean allowPrivateCache)
  {
    super.populatePageSegmentBeans(request, allowPrivateCache);

    PageSegmentContext pscs[] = getPageSegmentContexts(request);
    
    String currentPage = request.getParameter("currentPage");
    String event = request.getParameter("event");
    
    // Data is reloaded when arriving from another page or on an explicit refresh or sync; other
    // events posted from this page reuse the bean's existing data, such as table paging or
    // sorting.
    if (!"gensvc/test/gensvcPendingChanges".equals(currentPage) ||
        "beaconSync".equals(event) || "Refresh".equals(event))
    {
      // A page with no segments yields a null array, which is skipped.
      if (pscs != null)
      {
        for (int i=0; i<pscs.length; i++)
        {
          PageSegmentContext psc = pscs[i];
          Object segmentBean = psc.getPageSegmentBean();
      
          // Segments of other bean types are left untouched.
          if (segmentBean instanceof PendingChangesBean)
          {
            PendingChangesBean bean = (PendingChangesBean)segmentBean;
            bean.setPopulateData(true);
          }
        }
      }
    }
  }
  
  /**
   * Handle Pending Changes event.
   */
  protected PageForward handleEvent(PageInfo pageInfo)
    throws java.io.IOException,
    javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();
    String event = request.getParameter("event");

    if ("ok".equals(event))
    {
      // Returning null keeps the user on this page so the recorded error is shown instead of
      // navigating away.
      if (GenSvcUtil.hasError(request))
      {
        // Return to the current page to show the error
        //
        return null;
      }

      // Cached view beans are dropped before leaving so a later visit builds fresh ones.
      GenSvcUtil.clearPageViewBeans(request);
      
      return getReturnPage(request);
    }

    // Events other than "ok" are handled by the base handler.
    return super.handleEvent(pageInfo);    
  }

  private PageForward getReturnPage(HttpServletRequest request)
  {
    String returnUrl = request.getParameter("returnUrl");
    
    // Retrieve the return page and properties from request parameters.
    //
    if (returnUrl != null && returnUrl.length() != 0)
    {
      return GenSvcUtil.getReturnPage(request);
    }

    // Fall back to a default page if return page info is not found
    //
    Map props = new HashMap(3);
    GenSvcUtil.prepareDefaultProperties(request, props);
      
    // Get target type so we can determine which page to go back to
    //
    String targetType = GenSvcUtil.getTargetType(request);

    // Beacon targets return to the beacon home page; every other target type, including null, goes
    // to the generic service home.
    if ("oracle_beacon".equals(targetType))
    {
      // Forward to beacon home page.
      //
      return GenSvcUtil.getPageForward(request,
        "monitoring/beacon/beaconHomePg", props, null, true);
    }
    else
    {
      // Forward to the generic service home page.
      //
      return GenSvcUtil.getPageForward(request, "gensvc/view/gensvcHome", props,
        null, true);
    }
  }

  /**
   * This method does the last minute preparation of data that needs to be
   * displayed on the page.
   */
  protected PageForward prepareData(PageInfo pageInfo)
    throws java.io.IOException,
    javax.servlet.ServletException
  {
    HttpServletRequest request = pageInfo.getServletRequest();

    // set the header
    request.setAttribute("pageHeader", getPageHeader(pageInfo));

    // set the current page
    request.setAttribute("currentPage", "gensvc/test/gensvcPendingChanges");
    
    // prepare the return page (the page to return to when user clicks on OK)
    //
    GenSvcUtil.prepareReturnURL(pageInfo);

    if (isPastChanges(request))
    {
      // Past changes use a help topic with the "_PAST_CHANGES" suffix on the page path.
      GenSvcHelp.setHelpTopic(request, pageInfo.getPath(), "_PAST_CHANGES");
    }
    else
    {
      GenSvcHelp.setHelpTopic(request, pageInfo.getPath());
    }
    
    // prepare related links
    prepareRelatedLinks(request);
    
    // The request attributes above must be set before the base class renders the page.
    return super.prepareData(pageInfo);
  }

  /**
   * Determines whether the past changes should be shown. By default pending
   * changes are shown. 
   * 
   * @param request the <code>HttpServletRequest</code> object
   * 
   * @return <code>true</code> if past changes should be shown; 
   * <code>false</code> otherwise.
   */
  private boolean isPastChanges(HttpServletRequest request)
  {
    String showPastChanges = request.getParameter("showPastChanges");
    // Only the exact string "true" selects past changes; null, empty or "TRUE" all mean pending
    // changes.
    if ("true".equals(showPastChanges))
    {
      return true;
    }
    
    return false;
  }
  
  /**
   * Prepare the related links for the page
   * 
   * @param request the <code>HttpServletRequest</code> object
   */
  private void prepareRelatedLinks(HttpServletRequest request)
  {
    // Links point back to this same page, toggling between past and pending views.
    ServletContext context = request.getSession().getServletContext();
    Map props = new HashMap();
    
    boolean isPastChanges = isPastChanges(request);
    
    // Prepare parameter map to use when creating the links
    GenSvcUtil.prepareDefaultProperties(request, props);

    String name;
    String desc;
    
    if (isPastChanges)
    {
      // The current page shows the past changes. To toggle, the related link
      // should reference view of pending changes.
      //
      name = GenSvcUtil.getLocalizedString(request, "PENDING_CHANGES",
        GensvcResourceBundle.class.getName(), "Pending Changes");
    }
    else
    {
      // The current page shows the pending changes. To toggle, the related
      // link should reference view of past changes.
      //
      name = GenSvcUtil.getLocalizedString(request, "PAST_CHANGES",
        GensvcResourceBundle.class.getName(), "Past Changes");
      
      // The pending-changes link carries no showPastChanges property, since its absence already
      // means pending changes.
      props.put("showPastChanges", "true");
    }
    
    // Both the name and desc are the same.
    //
    desc = name;

    // Construct the destination page URL, which points to this page.
    //
    String dest = EMServletUtil.getConsoleServletPath(context) + "/" +
      URLUtil.getURL("gensvc/test/gensvcPendingChanges", props);

    // Add this related link to the page.
    //
    ArrayList links = new ArrayList(1);
    GenSvcUtil.addRelatedLink(request, name, desc, dest, links);
    
    GenSvcUtil.prepareRelatedLinks(request, links);
  }
  
  /**
   * {@inheritDoc}
   * 
   * Always create a new link add jsp target links
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ServletContext context = pageInfo.getServletContext();
    HttpServletRequest request = pageInfo.getServletRequest();

    // Navigator path is built only when both target name and type are known; otherwise null is
    // returned.
    String targetName = (String)GenSvcUtil.getPropertyFromPageInfo("target",
      pageInfo);
    String targetType = (String)GenSvcUtil.getPropertyFromPageInfo("type", 
      pageInfo);
    String ctxType = (String)GenSvcUtil.getPropertyFromPageInfo("ctxType",
      pageInfo);

    if (targetName != null && targetType != null)
    {
      Vector vect = new Vector();
      
      // Add a new link for the current page
      //
      Link link = new Link();
      link.setText(getPageHeader(pageInfo));
      link.setName(pageInfo.getPath());
      link.setProperty("target", targetName);
      link.setProperty("type", targetType);
      // ctxType is optional and copied only when present.
      if (ctxType != null)
        link.setProperty("ctxType", ctxType);
      
      // Add each target link to the top navigator path
      //
      GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, 
        true, link.getName());

      // The current page link is appended after the target links so it ends the path.
      vect.addElement(link);
      
      Link[] path = new Link[vect.size()];
      vect.copyInto(path);
      return path;
    }

    return null;    
  }
}
