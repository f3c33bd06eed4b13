package oracle.sysman.eml.target.mp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.ContextUtil;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomePageHandler;
import oracle.sysman.emSDK.tgt.home.HomePageModel;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.IPRenderController;
import oracle.sysman.eml.ip.render.PreviewRenderBean;

/**
 * Home page handler that adds a Reports tab to the target home page.
 * 
 * The report list is read per target type and cached; when the request
 * asks for a report to be generated, the report is rendered through
 * IPRenderController.
 */
public class MPHomepageController extends HomePageHandler
{
  public static String MP_REPORTS = "mpReports";

  /**
   * Always returns an MPHomePageModel built on the per-type/target report selection, creating and
   * caching it on first use.
   */
  public HomePageModel getHomePageModel(PageInfo pi)
  {
    MPHomepageReports      mhr = getMPHomepageReports(pi);
    MPHomePageModel       mhpm = new MPHomePageModel(pi, mhr);
    return mhpm;
  }

  /**
   * Overridden method. When a report is generated, render the page info
   * prepared by the report renderer instead of the plain home page.
   */
  @Override
  protected void render(PageInfo pi) throws ServletException, IOException
  {
    HttpServletRequest   req = pi.getServletRequest();
    
    // Only requests with action=generate render the report view; any other request falls through
    // to the plain home page.
    if (MPHomepageUtil.doGenerateReport(req))
    {
      String          fileName = "target/mp/reports";
      PageSegmentContext[] psc = getPageSegmentContexts(req);
      
      // renderer the view
      super.render(IPRenderController.renderReport(fileName, pi, psc));
    }
    else
      super.render(pi);
    
    return;
  }
  
  /**
   * changeReport and refreshReport are answered with a redirect to the reports page carrying
   * action=generate, so the next request renders the chosen report; other events go to the
   * superclass.
   */
  protected PageForward handleEvent(PageInfo pi) throws IOException, ServletException
  {
    HttpServletRequest               req = pi.getServletRequest();
    String                        event = req.getParameter("event");

    if (event != null && (event.equals("changeReport") || event.equals("refreshReport")))
    {
      // Refresh drops the cached selection and the cached page segment beans, so the report list
      // is read again and the segments are recomputed on the redirected request.
      if(event.equals("refreshReport"))
      {
    	// Clear the computed value from cache, so value is re-calculated on the refresh icon on Report's page 
        CacheUtil.setCachedObject(pi, getCacheKey(pi), null);
        PreviewRenderBean   bean = IPRenderController.getPreviewRenderBean(req);
        bean.clearPageSegmentBeans();
      }
      
      // get the list of reports to display
      MPHomepageReports      mhr = getMPHomepageReports(pi);

      Map               props = pi.getProperties();
      Map                 map = ContextUtil.getContext(props);
      HashMap          params = new HashMap(map);
      
      params.put("target", (String)props.get("target"));
      params.put("type",   (String)props.get("type"));
      params.put("action", "generate");
      
      // Update the selected reports in MPHomepageReports
      String         rTitle = req.getParameter("title");

      // A title from the request replaces the selection; its owner is looked up in the report set
      // and is null when no report has that title.
      if (rTitle != null)
      {
        mhr.setSelectedReportTitle(rTitle);
        mhr.setSelectedReportOwner(mhr.getOwner(rTitle));
	
        // Cache the updated report selection under the target's cache key
        CacheUtil.setCachedObject(pi, getCacheKey(pi), (MPHomepageReports)mhr);
      }
      
      // With no title in the request and no earlier selection, fall back to the first report; if
      // the set is empty the title stays null.
      if (mhr.getSelectedReportTitle() == null)
      {
        mhr.setDefaults();
        CacheUtil.setCachedObject(pi, getCacheKey(pi), (MPHomepageReports)mhr);
      }
      
      // Add report title and owner information to parameter list
      params.put("title", mhr.getSelectedReportTitle());
      params.put("owner", mhr.getSelectedReportOwner());
      
      String cs = EMServletUtil.getConsoleServletPath(pi.getServletContext());
      // a re-direct is performed to reload the homepage with appropriate parameters
      String fileName = cs+"/"+"target/homepage"+"/"+"reports";
      
      // The second argument asks for a redirect, so the browser reloads the page with the generate
      // parameters.
      return new PageForward(URLUtil.getURL(fileName, params), true);
    }
    
    return super.handleEvent(pi);
  }
  
  /*
   * Overridden method to instantiate PageSegmentContext if 
   * report is going to be rendered
   */
  protected PageSegmentContext[] instantiatePageSegmentContexts(String fileName, HttpServletRequest req, HttpServletResponse resp)
  {
    // The page segment contexts exist only for report rendering; null means the plain home page
    // has none.
    if (MPHomepageUtil.doGenerateReport(req))
      return IPRenderController.createPageSegmentContexts(req, resp);
    else
      return null;
  }
  
  /**
   * Override method to instantiate PageSegmentBeans,
   * if the report should be rendered.
   */
  protected void populatePageSegmentBeans(HttpServletRequest req, boolean allowPrivateCache)
  {
    if (!MPHomepageUtil.doGenerateReport(req))
      return;
    
    PageSegmentContext[] psc = getPageSegmentContexts(req);
    
    // fill the report's page segment beans
    IPRenderController.fillPageSegmentBeans(psc, req, allowPrivateCache);
    
    // Report beans are filled before the superclass populates its own beans and cached after it;
    // the superclass call always passes false for the private cache.
    super.populatePageSegmentBeans(req, false);
    
    // cache the report's page segment beans
    IPRenderController.cachePageSegmentBeans(psc, req, allowPrivateCache);
  }

  /*
   * Overridden to set the JIT targets when a report is generated.
   */
  public PageForward handleRequest(String fileName,    // IN
                                   Map                props,   // IN
                                   Map                params,  // IN
                                   ServletContext         ctx, // IN
                                   HttpServletRequest     req, // IN
                                   HttpServletResponse   resp) // IN
      throws IOException, ServletException
  {
    // JIT targets are set before the superclass handles the request, so they are in place when the
    // report is prepared and rendered.
    if (MPHomepageUtil.doGenerateReport(req))
      IPRenderController.setJITTargets(ctx, req);

    return super.handleRequest(fileName, props, params, ctx, req, resp);
  }
  
  // override method to prepare the report's data before rendering
  protected PageForward prepareData(PageInfo pi) throws IOException, ServletException
  {
    HttpServletRequest             req = pi.getServletRequest();
    
    if (MPHomepageUtil.doGenerateReport(req))
    {
      PreviewRenderBean         renderBean = IPRenderController.getPreviewRenderBean(req);

      // lazy initialisation only if no error from renderer
      if (!renderBean.getShowError())
      {
        // Both calls are made only for the side effect of creating the contexts and handlers
        // before rendering.
        getPageSegmentContexts(req);
        IPRenderController.getPageSegmentHandlers(req);
      }
      
      renderBean.initRefresh(pi);
    }

    return super.prepareData(pi);
  }
  
  /**
   * Both entries point to the targets page.
   */
  public Link[] getNavigatorPath(PageInfo pi)
  {
    // add navigation path to reports page
    // this will take the user to the targets page
    Link[] links = new Link[2];
    links[0] = new SelectionLink("targets");
    links[1] = new SelectionLink("targets");
    return links;
  }

  private MPHomepageReports getMPHomepageReports(PageInfo pi)
  {
    String              cacheKey = getCacheKey(pi);
    MPHomepageReports bean = (MPHomepageReports)CacheUtil.getCachedObject(pi, cacheKey);
    
    // A cache miss loads the reports from the database; when the type is missing or the query
    // fails the set is null, which is also cached.
    if (bean == null)
    {
      bean = new MPHomepageReports(MPHomepageUtil.getReports(pi));
      
      CacheUtil.setCachedObject(pi, cacheKey, (MPHomepageReports)bean);
    }
    
    return bean;
  }
  
  private String getCacheKey(PageInfo pi)
  {
    Map              props = pi.getProperties();
    String type = (String)props.get("type");
    String        target = (String)props.get("target");

    return getCacheKey(type, target);
  }
  
  /**
   * Empty or null parts are left out, e.g. type "host" and target "db1" give "mpReports_host_db1",
   * and no type or target gives "mpReports".
   */
  private String getCacheKey(String type, String target)
  {
    String  cacheKey = MP_REPORTS;

    if (type != null && type.length() > 0)
      cacheKey += "_" + type;

    if (target != null && target.length() > 0)
      cacheKey += "_" + target;

    return cacheKey;
  }
}
