package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.BundleDataObject;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.home.HomeUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappMsg;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartData;
import oracle.sysman.eml.webapp.data.WebappCorrelateChartDataProvider;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrlComponent;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrlSql;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappProcessingDetailsData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLComponentPerfChartData;
import oracle.sysman.eml.webapp.data.WebappURLComponentPerfData;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsData;
import oracle.sysman.eml.webapp.data.WebappURLPerfListData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

public class WebappURLComponentPerfHandler extends PageHandler
  implements WebappConstants , WebappCorrelateChartDataProvider {
  private static final Category s_log =
    Category.getInstance(WebappURLComponentPerfHandler.class);

  @Override
  protected String getPageHeader(PageInfo pageInfo) {
    // figure out the name of the component.... and type as well
    String compName = null;
    String typeString = null;
    WebappJ2eeUrlComponent urlComponent = (WebappJ2eeUrlComponent)
          pageInfo.getServletRequest().getAttribute("urlComponent");

    // When urlComponent is null or the label lookups throw, the exception is swallowed. The header
    // is then built with null name and type instead of failing the page.
    try {
        compName = urlComponent.getDisplayLabel(pageInfo);
        typeString = urlComponent.getTypeString(pageInfo);
    } catch(Exception e) { }

    return WebappURLComponentPerfData.getPageHeader(pageInfo, typeString, compName, true);
  }


  /*
   * Handle the event flow
   */
  @Override
  protected PageForward handleEvent(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // Let the processing details data handle its own events first
    WebappProcessingDetailsData.handleProcessingDetailsEvent(pageInfo);
    return super.handleEvent(pageInfo);
  }


  private static String[] _requiredParameters = new String[] {
    "target",
    "type",
    "url",
    "compKey",
    "compType",
  };

  private static String[] _allParameters = new String[] {
    "target",
    "type",
    "url",
    "compKey",
    "compType",
    "invKey",
  };

  /**
   * Validates that the required parameters are present.
   */
  @Override
  protected PageForward validate(PageInfo pageInfo)
          throws IOException, ServletException
  {
    // The required parameters exclude invKey. An invocation key is optional and is read separately
    // in prepareData.
    WebappUtil.validateProperties(pageInfo, _requiredParameters);

    return super.validate(pageInfo);
  }


  @Override
  protected final PageForward prepareData(PageInfo pageInfo)
    throws ServletException, IOException
  {
    ServletContext         context     = pageInfo.getServletContext();
    HttpServletRequest     request     = pageInfo.getServletRequest();

    // Determine the user privileges
    if (WebappUserPriv.hasViewTargetPriv(pageInfo) == false)
    {
      return new PageForward("error");
    }
    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());

    // Setup the correlate items ...
    WebappCorrelationPageHandler.addCorrelateProvider(URL_COMPONENT_PERF_CORRELATE, this);

    // Extract the standard parameters ...
    Map properties = pageInfo.getQueryParams();
    boolean     refresh              = WebappTimeContext.isRefreshFlag(pageInfo);

    // Find the URL for the requested data
    Object urlProp = properties.get("url");
    String urlString = null ;
    // Query values may come as a String[] (only the first element is used) or as a plain String.
    // Any other type leaves the value null.
    if(urlProp != null && urlProp instanceof String[])
    {
        urlString = ((String[])urlProp)[0];
    }
    if(urlProp != null && urlProp instanceof String)
    {
        urlString = (String)urlProp;
    }
    request.setAttribute("urlDisplayString", urlString);

    // Find the component key
    Object compProp = properties.get("compKey");
    String compKey = null ;
    if(compProp != null && compProp instanceof String[])
    {
        compKey = ((String[])compProp)[0];
    }
    if(compProp != null && compProp instanceof String)
    {
        compKey = (String)compProp;
    }

    // Find the component type
    compProp = properties.get("compType");
    String compType = null ;
    if(compProp != null && compProp instanceof String[])
    {
        compType = ((String[])compProp)[0];
    }
    if(compProp != null && compProp instanceof String)
    {
        compType = (String)compProp;
    }

    // Find the requested invocation
    final String invocationKey =
        WebappURLComponentPerfData.getInvocationKeyProperty(pageInfo);

    Webapp webapp = Webapp.getWebapp(pageInfo);
    WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

    // load the selected URL
    WebappJ2eeUrl url = webapp.getJ2eeUrl(pageInfo, timeContext, urlString, refresh);
    request.setAttribute("url", url);

    WebappJ2eeUrlComponent urlComponent = null;
    // When the URL cannot be loaded, urlComponent stays null. The page-level error, the chart and
    // the page data are still built with that null component.
    if (url != null)
    {
       // And the selected component within the URL
       urlComponent = url.getUrlComponentByKey(pageInfo,compKey, compType, timeContext);
       request.setAttribute("urlComponent", urlComponent);
    }

    // Add the page level error
    request.setAttribute("pageLevelError", new WebappPageLevelError(pageInfo, url, urlComponent));

    // Add the bundle
    request.setAttribute("WebappMsgBundle",
        new BundleDataObject(
        NLSUtil.getBundle(WebappMsg.class.getName(), request)));
    // Generate the correlate chart for the URL component
    WebappCorrelateChartData urlComponentChartData =
        getCorrelateChartData(pageInfo, webapp, urlComponent, invocationKey, timeContext, null, false,refresh);
    // Width, height, hidden title and no subtitle size the chart for this page. The correlate
    // entry point returns the chart without these overrides.
    if (urlComponentChartData != null)
    {
        urlComponentChartData.setWidth("650");
        urlComponentChartData.setHeight("200");

        urlComponentChartData.setTitleVisible("false");
        urlComponentChartData.setSubtitle(null);
        
        request.setAttribute("correlateChartData", urlComponentChartData);
    }

    // Add the page data
    WebappURLComponentPerfData compPerfData =
        new WebappURLComponentPerfData(pageInfo, urlComponent, timeContext,
                                       this, urlComponentChartData,refresh);

    request.setAttribute(URL_COMPONENT_PERF_DATA, compPerfData);


    // Put the filtered url in the pageInfo for use in navigator
    pageInfo.getServletRequest().setAttribute("currentFilteredUrl",
      (HomeUtil.getPageLink(pageInfo.getFileName(),pageInfo, filterQueryParams(properties,null))));

    // Put the filtered url along with current invKey's in the pageInfo for use
    // in navigator
    ArrayList keeps = new ArrayList();
    // The second navigator link keeps compKey, compType and invKey. The first one drops invKey and
    // the event keys, and since it is given no keep list, it still carries compKey and compType.
    keeps.add("compKey");
    keeps.add("compType");
    keeps.add("invKey");
    pageInfo.getServletRequest().setAttribute("currentFilteredUrlWithOthers",
      (HomeUtil.getPageLink(pageInfo.getFileName(),pageInfo, filterQueryParams(properties,keeps))));

    // Add the page data
    pageInfo.getServletRequest().setAttribute(
             "urlRelatedLinksData",
             new WebappURLRelatedLinksData(pageInfo,url,this,urlComponentChartData));

    setCurrentUrlAttribute(pageInfo);

    // Set the refresh state
    if (url != null) {
    	// The refresh time comes from the URL's details load time when a URL exists. Otherwise it
    	// is the current time.
    	timeContext.setRefreshState(pageInfo, url.getDetailsLoadTime(pageInfo, timeContext), true, true);
    }
    else {
    	timeContext.setRefreshState(pageInfo, new java.util.Date(), true, true);
    }

    // The SQL drilldown forwards away from this page. It runs only after every request attribute
    // is set, because getBreadcrumbs reads "urlComponent" and the cancel URL reads "currentUrl".
    String event = request.getParameter("event");
    if ("sqlDrilldown".equals(event)) {
        String baseUrl = HomeUtil.getPageLink("webapp/webappSqlDtls", pageInfo);
        WebappJ2eeUrlSql sqlComponent = null;
        if ( urlComponent instanceof WebappJ2eeUrlSql ) {
            sqlComponent = (WebappJ2eeUrlSql) urlComponent;
        } else {
            String sqlKey = request.getParameter("sqlKey");
            // This branch is taken when the current component is not itself a SQL component. Here
            // the SQL component is looked up by the "sqlKey" request parameter under the "jdbc"
            // type. A missing URL or key, or no match, leaves sqlComponent null.
            if (url != null && sqlKey != null) {
                sqlComponent = (WebappJ2eeUrlSql)url.getUrlComponentByKey(pageInfo,
                                                                    sqlKey, SQL_COMPTYPE_INVOCATION_PAGE, timeContext);
            }
        }
        if (sqlComponent == null) {
            return new PageForward("error");
        }
        
        // The breadcrumbs and the cancel URL are put into the map returned by the SQL component,
        // so that map receives these two extra entries.
        HashMap params = sqlComponent.getSqlDrilldownForwardParams();
        Vector breadcrumbs = getBreadcrumbs(pageInfo);

        params.put("e2e_breadcrumbs", breadcrumbs);

        // figure out the cancel url
        String sqlDrillSrc = request.getParameter("sqlDrillSrc");
        String cancelUrl = null;
        if ("all".equals(sqlDrillSrc))
        {
            // With "all" as the drill source, the cancel link is the breadcrumb two from the end,
            // the one before this page's own link, which is always added last. For example, with
            // four breadcrumbs it is index 2. This needs at least two breadcrumbs, or the index
            // goes negative.
            int linkIndex = breadcrumbs.size()-2;
            Link cancelLink = (Link) breadcrumbs.get(linkIndex);
            cancelUrl = cancelLink.getDestination();
        }
        else
        {
            // just go back to this page.
            cancelUrl = (String) request.getAttribute("currentUrl");
        }
        params.put("cancelUrl", cancelUrl);

        return WebappUtil.getIPMPageForward(baseUrl, params, pageInfo);
    }

    return super.prepareData(pageInfo);
  }

  /**
   * Return a copy of the properties filtered with all keys
   * that are not appropriate for advancing to child pages.
   *
   * @return Map  A Map containing the properties to use for advancing
   *
   */
  private Map filterQueryParams(Map properties, ArrayList keepProp)
  {
    // This builds a new map, so the request's query parameters are never modified. Keys in
    // keepProp are copied before any exclusion check, so a kept key such as "invKey" survives.
    HashMap newProps = new HashMap(23);

    Iterator iter = properties.entrySet().iterator();
    while(iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      // The keep list is checked first and overrides the exclusions below.
      if(keepProp != null && keepProp.contains(key))
      {
        newProps.put(key, entry.getValue());
        continue;
      }

      // Filter out properties we know we should not advance to other pages
      if(key.equals("invKey"))
      {
        continue;
      }

      // Remove the event value if it exists
      if(key.equals("event")    ||
         key.equals("source")   ||
         key.equals("state")    ||
         key.equals("value"))
      {
        continue;
      }

      // No reason to exclude - just copy
      newProps.put(key, entry.getValue());
    }

    return newProps;
  }


  /**
   * WebappCorrelateChartDataProvider methods:
   *
   */
  public Object getCorrelateItem(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext)
  {
    // The correlate item key has the form "url.compKey.compType". A missing parameter appears as
    // "null" in the string.
    return  pageInfo.getQueryParams().get("url") + "." +
            pageInfo.getQueryParams().get("compKey") + "." +
            pageInfo.getQueryParams().get("compType");
  }

  /**
   * These are the query parameters that identify the correlated component, and they match the
   * parts of getCorrelateItem.
   */
  private static String[] _contextParameters = new String[] {
    "url","compType", "compKey"
  };

  private static final String SQL_COMPTYPE_INVOCATION_PAGE = "jdbc";
  private static final String URL_COMPONENT_PERF_DATA = "urlComponentPerfData";
  private static final String URL_COMPONENT_PERF_CORRELATE = "urlComp";

  public String[] getCorrelateContextParameters(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext)
  {
    return _contextParameters;
  }

  public WebappCorrelateChartData getCorrelateChartData(PageInfo pageInfo, Webapp webapp, WebappTimeContext timeContext,
                                                        String tsDest, boolean refresh)
    throws ServletException, IOException
  {
    // Extract decoded correlate item ...
    Map properties = pageInfo.getQueryParams();
    // These are cast straight to String, unlike in prepareData, so this path assumes single string
    // values. A String[] value would throw ClassCastException.
    String urlString     = URLUtil.decode((String) properties.get("url"));
    String compKey       = URLUtil.decode((String) properties.get("compKey"));
    String compType       = URLUtil.decode((String) properties.get("compType"));
    final String invocationKey = WebappURLComponentPerfData.getInvocationKeyProperty(pageInfo);

    WebappJ2eeUrl url = webapp.getJ2eeUrl(pageInfo, timeContext, urlString, refresh);

    // And the selected component within the URL ..
    WebappJ2eeUrlComponent urlComponent = null;
    if (url != null)
    {
       urlComponent = url.getUrlComponentByKey(pageInfo, compKey, compType, timeContext);
    }

    // Make sure the page level error is set for this request
    pageInfo.getServletRequest().setAttribute("pageLevelError", new WebappPageLevelError(pageInfo, url, urlComponent));

    // showTs is true here, while prepareData passes false and a null tsDest.
    return getCorrelateChartData(pageInfo, webapp, urlComponent, invocationKey, timeContext, tsDest, true, refresh);
  }

  public WebappCorrelateChartData getCorrelateChartData(PageInfo pageInfo, Webapp webapp,
                                                        WebappJ2eeUrlComponent urlComponent,
                                                        String              invocationKey,
                                                        WebappTimeContext   timeContext,
                                                        String              tsDest, boolean showTs,
                                                        boolean refresh)

    throws ServletException, IOException
  {
    WebappCorrelateChartData chart = 
            new WebappURLComponentPerfChartData(pageInfo, webapp, timeContext, urlComponent, invocationKey, this, tsDest, showTs);
    return chart;
  }

  /**
   * This does nothing and always returns null. The page is prepared in prepareData.
   */
  static public final PageForward preparePage(PageInfo pageInfo)
    throws ServletException, IOException
  {
    // NOOP (data is prepared in prepareData)
    return null;
  }

/**
 * Method to retrieve the breadcrumbs for this page.
 *
 * @return A Vector of Link objects.
 *
 */
  private Vector getBreadcrumbs(PageInfo pageInfo)
  {
      ServletContext context = pageInfo.getServletContext();
      HttpServletRequest request = pageInfo.getServletRequest();

      // These casts require the maps to be HashMap instances. Any other Map type throws
      // ClassCastException.
      HashMap queryParams = (HashMap) pageInfo.getQueryParams();
      HashMap properties = (HashMap) pageInfo.getProperties();

      String url          = (String) queryParams.get("url");
      String component    = (String) queryParams.get("compKey");
      String compType     = (String) queryParams.get("compType");

      Vector vect = new Vector();

      // Create a link for 'this' page
      String linkName = pageInfo.getFileName();
      String compName = component;
      String typeString = null;
      WebappJ2eeUrlComponent urlComponent = (WebappJ2eeUrlComponent)
          request.getAttribute("urlComponent");

      // As in getPageHeader, a null or failing component leaves compName as the raw compKey and
      // typeString as null.
      try {
        compName = urlComponent.getDisplayLabel(pageInfo);
        typeString = urlComponent.getTypeString(pageInfo);
      } catch(Exception e) {}


      Link curLink = new Link();
      curLink.setName(linkName);
      HashMap params = new HashMap();
      params.put("url", url);
      params.put("compKey", component);
      // target, type and ctxType are read from the page properties, not the query parameters.
      // ctxType is set only when present.
      curLink.setProperty("target",
                          (String) properties.get("target"));
      curLink.setProperty("type",
                          (String) properties.get("type"));
      if(properties.get("ctxType") != null)
      {
        curLink.setProperty("ctxType",
                            (String) properties.get("ctxType"));
      }

      // This adds the target-level links to vect before the page links, so this page's own link is
      // appended last, at the end of the method.
      WebappLinkFactory.addJSPTargetLinks(context,request,curLink,vect,
                                          true, linkName);


      Link tmpLink;

      // Create a link for the URLPerfDetails page
      tmpLink = new Link();
      tmpLink.setName("webapp/webappURLPerfDetails");
      tmpLink.setText(WebappURLPerfDetailsData.getPageHeader(pageInfo,url, true));

      params = new HashMap();
      params.put("url", url);
      params.put("detailBy", compType);
      tmpLink.setDestination(HomeUtil.getPageLink("webapp/webappURLPerfDetails", pageInfo, params));

      vect.addElement(tmpLink);

      // Create a link for the list page
      tmpLink = new Link();
      tmpLink.setName("webapp/webappURLPerfList");
      String headerTxt = WebappURLPerfListData.getPageHeader(pageInfo,compType);
      tmpLink.setText(headerTxt);

      params = new HashMap();
      params.put("url", url);
      String byProperty = compType;
      // The list page is reached with "jdbc" when compType is "jdbcConn". Every other type passes
      // through unchanged.
      if ("jdbcConn".equals(byProperty) )
      {
          byProperty = "jdbc";
      }
      params.put("detailBy", byProperty);
      tmpLink.setDestination(HomeUtil.getPageLink("webapp/webappURLPerfList", pageInfo, params));

      vect.addElement(tmpLink);

      // Create a link for the current page
      params = new HashMap();
      params.put("url", url);
      params.put("compKey", component);
      params.put("compType", compType);
      // A "jdbc" component links to the SQL performance page with fixed text. All other types link
      // back to this page, titled by getPageHeader.
      if ("jdbc".equals(compType)) {
        curLink.setDestination(HomeUtil.getPageLink("webapp/webappURLSqlPerf", pageInfo, params));
        curLink.setText(WebappStr.getMessage(request,"SQL_STATEMENT"));
      }
      else {
        curLink.setDestination(HomeUtil.getPageLink("webapp/webappURLComponentPerf", pageInfo, params));
        curLink.setText(getPageHeader(pageInfo));
      }
      vect.addElement(curLink);

      return vect;
  }

  /**
   * Implementation of the getNavigatorPath() method.  This method
   * adds the page specific links to the navigator.
   *
   * @param pageInfo Basic page information
   *
   * @return Link[]  A list of links to add to the navigator.
   *
   */
  @Override
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
      // This converts the breadcrumb Vector into an array in the same order, ending with this
      // page's link.
      Vector vect = getBreadcrumbs(pageInfo);

      Link[] path = new Link[vect.size()];
      vect.copyInto(path);

      return path;
  }

  // Stores the link to the current page as the "currentUrl" request attribute.
  private static void setCurrentUrlAttribute(PageInfo pageInfo) {
      pageInfo.getServletRequest().setAttribute("currentUrl",
      (HomeUtil.getPageLink(pageInfo.getFileName(),pageInfo, filterQueryParams(pageInfo.getQueryParams()))));
  }

/**
 * Unlike the instance version, this collapses a String[] value to its first element and drops only
 * "event". The resulting map holds single String values.
 */
private static Map filterQueryParams(Map properties)
  {
    HashMap newProps = new HashMap(23);

    Iterator iter = properties.entrySet().iterator();
    while(iter.hasNext())
    {
      Map.Entry entry = (Map.Entry)iter.next();
      String key = (String)entry.getKey();
      String newValue = null;
      Object propValue = entry.getValue() ;

      if(propValue instanceof String[])
      {
          newValue = ((String[])propValue)[0];
      }
      else
         newValue = (String)propValue ;


      // Remove the event value if it exists
      if(key.equals("event"))
      {
        continue;
      }

      newProps.put(key, newValue);
    }

    return newProps;
  }

} // end handler class
