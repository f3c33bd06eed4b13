package oracle.sysman.eml.webapp.e2e;

import java.util.HashMap;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.chronos.controller.AdhocTraceController;
import oracle.sysman.eml.chronos.data.TransactionData;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.ctrl.GenSvcUtil;
import oracle.sysman.eml.webapp.WebappLinkFactory;
import oracle.sysman.eml.webapp.WebappStr;
import oracle.sysman.eml.webapp.e2e.ctrl.TraceController;
import oracle.sysman.eml.webapp.e2e.data.TraceResultsOverview;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

/**
 * E2ELinkFactory is E2E specific link factory class, used to provide E2E specific
 * Breadcrumbs.
 */
public class E2ELinkFactory extends BaseLinkFactory
{
  private static final Category m_log = Category.getInstance(E2ELinkFactory.class);

  /**
   * This is the default constructor. It sets the name that is used by SDK Common
   * Handlers to selectively call this factory for pages belonging to a particular
   * application.
   */
  public E2ELinkFactory()
  {
    // interested in all E2E related pages
    setName("webapp/e2e");
  }

  public Link[] getNavigatorPath(ServletContext context,
      HttpServletRequest request,
      Link link)
  {

    Link[] path = null;

    String linkName = link.getName();

    // no breadcrumbs for the test data upload page
    if (linkName.equals("webapp/e2e/trace/testdataupload"))
    {
      return path;
    }

    Vector vect = getE2EInteractiveBreadcrumbs(context,request,link);

    // Copies the vector into an array sized to match, in breadcrumb order.
    path = new Link[vect.size()];
    vect.copyInto(path);
    return path;

  }

  /*
  * Generate the breadcrumbs for the Interactive Access to E2E diagnostics
  * This is called for all E2E pages.
  */
  public static Vector getE2EInteractiveBreadcrumbs(ServletContext context,
      HttpServletRequest request,
      Link link)
  {
    Vector vect = new Vector();
    String linkName = link.getName();

    // with a target parameter add the target links, otherwise the generic links
    String targetName = request.getParameter("target");
    // The "target" parameter only decides whether target links or the three generic root links
    // start the trail. Its value is not read here.
    if(targetName!=null)
    {
      WebappLinkFactory.addJSPTargetLinks(context, request, link, vect, true, linkName);
    }
    else
    {
      vect.addElement(new SelectionLink("/"));
      vect.addElement(new SelectionLink("targets"));
      vect.addElement(new SelectionLink("pref"));
    }

    // get the data for the recent transaction from the cache
    String txnName  = null;
    String txnType  = null;
    String txnId    = null;

    TraceResultsOverview tro = TraceController.getTraceResultsOverviewFromCache(context,request);
    if (tro != null)
    {
      TransactionData txnData = tro.getTxnData();
      if(txnData != null)
      {
        txnName  = txnData.getName();
        txnId    = txnData.getId();
        txnType  = txnData.getType();
      }
    }

    // if there is a transaction result in cache
    if(txnName != null)
    {
      // add the tests and business page
      GenSvcLinkFactory.addTestsBcnsPageLink(request,vect);
      GenSvcLinkFactory.addTxnHomePageLink(request,vect,txnName,txnId,txnType);
    }
    else // there is no active transaction, add the generic interactive trace page link
    {
      AdhocTraceController.addAdhocTraceLink(request,vect);
    }

    // add the link to the main trace results page
    addTraceMainPageLink(request,link,vect);

    // Deeper pages append their ancestors in order. The order is main results, then components,
    // then node stack. The components page therefore also appears as a parent of the node stack
    // page.
    if ("webapp/e2e/trace/tracedetails".equals(linkName))
    {
      // add the link to component details page
      addTraceComponentsPageLink (request,link,vect);
    }
    else if ("webapp/e2e/trace/traceNodeStack".equals(linkName))
    {
      // add the link to component details page
      addTraceComponentsPageLink(request,link,vect);

      // Add link to individual component details page
      addComponentDetailsPageLink(request,link,vect);
    }

    return vect;
  }

  /*
  * Build breadcrumbs link for main trace page.
  */
  private static void addTraceMainPageLink(HttpServletRequest request,
      Link link,Vector vect)
  {
    Link tmpLink = getLink(request,link,"webapp/e2e/trace/mainresults");
    vect.add(tmpLink);
  }

  /**
   * Build breadcrumbs link for Trace Components page.
   */
  private static void addTraceComponentsPageLink(HttpServletRequest request, Link link, Vector vect)
  {
    Link tmpLink = getLink(request,link,"webapp/e2e/trace/tracedetails");
    vect.add(tmpLink);
  }

  /**
   * Build the breadcrumbs for current instances details page.
   * @param request
   * @param link - Link forwarded by NavFramework.
   * @param vect - Vector to which the bread crumbs link will be added.
   */
  private static void addComponentDetailsPageLink(HttpServletRequest request, Link link, Vector vect)
  {
    Link tmpLink = getLink(request,link,"webapp/e2e/trace/traceNodeStack");
    vect.add(tmpLink);
  }

  /**
   * Prepare and return a breadcrumbs link with given name and destination.
   */
  private static Link getLink(HttpServletRequest request,
      Link link,
      String pageName)
  {
    // A null link yields null. Callers add the result to the breadcrumb vector without checking.
    if (link == null)
      return null;

    String linkName = link.getName();

    Link tmpLink = new Link();
    // The breadcrumb takes the name of the current page's link, not the target page name. Only its
    // destination and text point to pageName.
    tmpLink.setName(linkName);

    HashMap params = new HashMap();
    // Default properties go in first, so the component params added below replace any entry with
    // the same key.
    GenSvcUtil.prepareDefaultProperties(request,params);

    // set the params for the page
    if("webapp/e2e/trace/tracedetails".equals(pageName))
    {
      E2ELinkFactory.addE2EComponentParams(request,params, false);
    }
    else if ("webapp/e2e/trace/traceNodeStack".equals(pageName))
    {
      E2ELinkFactory.addE2EComponentParams(request,params,true);
    }

    String mainPage = ServletUtil.getServletContextPath(request, pageName);
    String mainPageLink = URLUtil.getURL(mainPage,params);

    tmpLink.setDestination(mainPageLink);

    // Reads back the page type that addE2EComponentParams stored. It stays null for the main
    // results page, which has no component params, so getLinkText picks its text by page name
    // alone.
    String compPageType = (String)params.get("j2eecomp");
    String linkText = getLinkText(request, pageName, compPageType);
    tmpLink.setText(linkText);

    return tmpLink;
  }

  /**
   * Add the Trace specific attributes to the parameters set.
   * @param request
   * @params modifiable parameter set
   * @param isDetailsPage - Flag to signify if this is Components detail page. If false then it is the Breadcrumbs link for
   *                        Traces Components Page.
   */
  private static void addE2EComponentParams(HttpServletRequest request, HashMap params, boolean isDetailsPage)
  {

    String drillDownSrc = request.getParameter("drillDownSrc");
    String row = request.getParameter("rowIndex");
    String urlIdxStr = request.getParameter("urlIndex");
    String detailType = request.getParameter("j2eecomp");

    // Missing request values default to the transaction view with the JDBC detail type. This way
    // getCompPageType never receives null.
    if(drillDownSrc == null)
    {
      drillDownSrc = "txn";
    }
    if(detailType == null)
    {
      detailType = "jdbc_detail";
    }

     // get the component pagetype
    String compPageType = getCompPageType(drillDownSrc, detailType, isDetailsPage);

    params.put("j2eecomp",compPageType);
    // rowIndex is stored even when the request lacks it. In that case the map value is null,
    // whereas urlIndex is left out when absent.
    params.put("rowIndex",row);

    if(urlIdxStr != null)
    {
      params.put("urlIndex",urlIdxStr);
    }

    params.put("drillDownSrc",drillDownSrc);

    // Only the node stack link carries callChoiceNum. The components page link does not need it.
    if(isDetailsPage == true)
    {
      String j2eeCompStr = request.getParameter("callChoiceNum");
      params.put("callChoiceNum",j2eeCompStr);
    }


  }

   /**
    * Maps the incoming detail type to the page type for the link. The details page takes the
    * detail type unchanged. For the "txn" source, both the "_detail" and plain forms map to the
    * plain name, so "ejb_detail" gives "ejb". For any other source, they map to the "url_" form,
    * so "ejb_detail" gives "url_ejb". An unrecognised value is returned as it came in.
    */
   private static String getCompPageType(String drillDownSrc, String detailType, boolean isDetailsPage)
   {
     // for the details page since there is only one page for all component types
     // return the incoming detail type
     if(isDetailsPage == true)
     {
       return detailType;
     }

     // if the detail type is from the transaction page then we need
     // to correctly get the component type for component page.
     if(drillDownSrc.equals("txn"))
     {
       // for transaction view the component type is the passed in detailtype
       // which could be in _detail or plain format
       if(detailType.equals("jdbc_detail") || detailType.equals("jdbc"))
       {
         return "jdbc";
       }
       else if(detailType.equals("ejb_detail") || detailType.equals("ejb"))
       {
         return "ejb";
       }
       else if(detailType.equals("svltjsp_detail") || detailType.equals("svltjsp"))
       {
         return "svltjsp";
       }
     }
     else // for url/client view
     {
       // determine the component type (url_jdbc, url_ejb, url_svltjsp) based on the passed in detail type
       if(detailType.equals("jdbc_detail") || detailType.equals("url_jdbc"))
       {
         return "url_jdbc";
       }
       else if(detailType.equals("ejb_detail") || detailType.equals("url_ejb"))
       {
         return "url_ejb";
       }
       else if(detailType.equals("svltjsp_detail") || detailType.equals("url_svltjsp"))
       {
         return "url_svltjsp";
       }
     }

     // if set to something else fail gracefully by returning the incoming detail type
     return detailType;
   }

   /**
    * Returns the localized breadcrumb text for a page name and component page type. Each unmatched
    * combination falls through to an empty string rather than null.
    */
   private static String getLinkText(HttpServletRequest request, String pageName, String compPageType )
   {
     if("webapp/e2e/trace/mainresults".equals(pageName))
     {
       return WebappStr.getMessage(request, "TRACE_RESULTS");
     }
     else if("webapp/e2e/trace/tracedetails".equals(pageName))
     {
       // Only the six values that getCompPageType can produce for the components page are matched.
       // A pass-through value yields empty text.
       if("jdbc".equals(compPageType))
       {
         return WebappStr.getMessage(request, "BREADCRUMB_ALL_JDBC");
       }
       else if("ejb".equals(compPageType))
       {
         return WebappStr.getMessage(request, "BREADCRUMB_ALL_EJB");
       }
       else if("svltjsp".equals(compPageType))
       {
         return WebappStr.getMessage(request, "BREADCRUMB_ALL_SVLTJSP");
       }
       else if("url_jdbc".equals(compPageType))
       {
         return WebappStr.getMessage(request, "URL_JDBC_SQL_BREADCRUMB");
       }
       else if("url_ejb".equals(compPageType))
       {
         return WebappStr.getMessage(request, "URL_EJB_BREADCRUMB");
       }
       else if("url_svltjsp".equals(compPageType))
       {
         return WebappStr.getMessage(request, "URL_SVLTJSP_BREADCRUMB");
       }
     }
     else if("webapp/e2e/trace/traceNodeStack".equals(pageName))
     {
       // The node stack page receives the detail type unchanged from getCompPageType, so only the
       // "_detail" forms are matched here.
       if("jdbc_detail".equals(compPageType))
       {
         return WebappStr.getMessage(request, "JDBC_COMP_DETAIL_SUB_HEADER");
       }
       else if("ejb_detail".equals(compPageType))
       {
         return WebappStr.getMessage(request, "EJB_COMP_DETAIL_SUB_HEADER");
       }
       else if("svltjsp_detail".equals(compPageType))
       {
         return WebappStr.getMessage(request, "SVLTJSP_COMP_DETAIL_SUB_HEADER");
       }
     }

     return "";
   }

}
