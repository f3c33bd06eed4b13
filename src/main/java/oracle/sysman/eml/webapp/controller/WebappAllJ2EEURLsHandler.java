/*
 * Serves a page that lists a web application's J2EE URLs, filtered by a detail level and a minimum
 * hit count. validate checks the "target" and "type" properties. prepareData reads the filters
 * from the query parameters, returns the "error" page if the user lacks view privilege, and
 * otherwise builds a WebappEndUserJ2eeUrlTable for the JSP under the request attribute
 * "j2eeUrlTable". getNavigatorPath builds the breadcrumb that ends with this page.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappHelpTopics;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappEndUserJ2eeUrlTable;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrlTable;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

public class WebappAllJ2EEURLsHandler extends PageHandler
{
  // ---- Required by Navigator ----
  protected String getPageHeader(PageInfo pageInfo)
  {
    return WebappJ2eeUrlTable.getPageHeader(pageInfo);
  }

  protected PageForward handleEvent(PageInfo pageInfo)
               throws ServletException, IOException
  {
    String event = pageInfo.getServletRequest().getParameter("event");
    return (super.handleEvent(pageInfo));
  }

  /**
   * Page properties checked in validate and passed again to WebappUtil.setCurrentUrlAttribute, so
   * both steps work on the same two keys.
   */
  private static String [] _properties =
  {
      "target", "type"
  };

  /**
   * This method is called before prepareData. It is a hook where 
   * the user can implement validation of the arguments passed to
   * the VO that appears on this page
   * @param pageInfo The PageInfo representing the state of this page's execution
   */
  protected PageForward validate(PageInfo pageInfo)
                              throws IOException, ServletException
  {
    WebappUtil.validateProperties(pageInfo, _properties);
    return super.validate(pageInfo);
  }


  private static final String J2EE_URL_TABLE = "j2eeUrlTable";

  /**
   * Used when no minimum-hits value is given or when the value is not an integer.
   */
  private static final int DEFAULT_MIN_HITS = 0;

  /**
   *    Prepare VOs for rendering on the customer JSP
   *    @param pageInfo This page's PageInfo object
   *    @exception ServletException
   *    @exception IOException
   */
  protected final PageForward prepareData(PageInfo pageInfo)
                                  throws ServletException, IOException
  {
    ServletContext      servletContext  = pageInfo.getServletContext();
    HttpServletRequest  request         = pageInfo.getServletRequest();
    Map                 p               = pageInfo.getProperties();
    Map                 pp	            = pageInfo.getQueryParams();
    String              detailBy        = (String) pp.get("detailBy");
    String              minHitsBy       = (String) pp.get("minHitsBy");
    String              minHitsPost     = (String) pp.get("minHitsPost");
    String              minHitsStr      = minHitsPost;
    int                 minHits         = DEFAULT_MIN_HITS;

    // When no detail level is requested, the sentinel "$ALL$" is passed to the table.
    if (detailBy == null)
    {
      detailBy = "$ALL$";
    }

    // A posted value is stored back into the query parameters as "minHits", and "minHitsPost" is
    // removed, so later page links carry it; for example minHitsPost "5" becomes minHits "5" and
    // gives minHits = 5. Without a post, the previously stored "minHits" is used.
    if (minHitsPost != null)
    {
      pp.put("minHits", minHitsPost);
      pp.remove("minHitsPost");
    }
    else
    {
      minHitsStr = (String) pp.get("minHits");
    }

    if (minHitsStr != null)
    {
      try
      {
        // A value such as "abc" falls back to 0; a negative number is kept as parsed.
        minHits = Integer.parseInt(minHitsStr);
      }
      catch (NumberFormatException nfe)
      {
        // Not a number, disregard!
        minHits = DEFAULT_MIN_HITS;
      }
    }

    // The privilege check runs after the query parameters have already been rewritten, so the
    // "minHits" update persists even when the error page is returned.
    if (!WebappUserPriv.hasViewTargetPriv(pageInfo))
    {
      return new PageForward("error");
    }

    WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());
    
    Map			queryParams	= pageInfo.getQueryParams();
    boolean		bRefresh	= WebappTimeContext.isRefreshFlag(pageInfo);

    Webapp				webapp		= Webapp.getWebapp(pageInfo);
    WebappTimeContext	timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

    request.setAttribute(J2EE_URL_TABLE,
			   new WebappEndUserJ2eeUrlTable(pageInfo, 
				  					 	 webapp,
										 detailBy,
										 timeContext,
										 minHitsBy,
										 minHits,
										 true,
										 bRefresh));
    
    WebappUtil.setCurrentUrlAttribute(pageInfo, _properties);
    // Refresh state is keyed to the time the webapp's URLs were loaded, after the table has been
    // built from the same time context.
    timeContext.setRefreshState(pageInfo, webapp.getUrlLoadedTime(pageInfo), true, true);

    return super.prepareData(pageInfo);
  }


  /**
   * Returns the links in the navigational path that is rendered on the
   * top of the nested JSP.
   * @param pageInfo The PageInfo representing the state of this page's execution
   */
  public Link[] getNavigatorPath(PageInfo pageInfo)
  {
    ServletContext 						servletContext = pageInfo.getServletContext();
    HttpServletRequest					request        = pageInfo.getServletRequest();
    HashMap								queryParams    = (HashMap)pageInfo.getQueryParams();
    HashMap								properties     = (HashMap) pageInfo.getProperties();
    Link[]								path           = null;
    Vector								vect           = new Vector();
    String								linkName       = pageInfo.getFileName();
    Link								curLink;

    // The current page's link is added last, after the target links from WebappLinkFactory, so it
    // ends the navigator path.
    curLink = new Link();
    curLink.setName(linkName);
    curLink.setText(WebappEndUserJ2eeUrlTable.getPageHeader(pageInfo));
    curLink.setName(linkName);

    HashMap 							params = new HashMap(); 
    curLink.setProperty("target", (String) properties.get("target"));
    curLink.setProperty("type", (String) properties.get("type"));
    // ctxType is copied only when present, so the link omits it rather than carrying a null.
    if (properties.get("ctxType") != null) 
      curLink.setProperty("ctxType", (String) properties.get("ctxType"));
    WebappLinkFactory.addJSPTargetLinks(servletContext, request, 
	   							curLink, vect, true, linkName);
    vect.addElement(curLink);

    path = new Link[vect.size()];
    vect.copyInto(path);
    return(path);
  }

  // ---- Private Implementation ----

  // Constants
  private static final Category   s_log  =
    Category.getInstance(WebappAllJ2EEURLsHandler.class);


  public static final PageForward preparePage(PageInfo pageInfo) throws ServletException, IOException
  {
    return null;
  }


} //----- end of class WebappAllJ2EEURLsHandler
