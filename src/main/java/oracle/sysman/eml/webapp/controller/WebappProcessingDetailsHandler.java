/*
 * Serves the processing-details page for a single URL of a web application target. handleEvent
 * passes the request's event to WebappProcessingDetailsData before the base handler runs.
 * prepareData first checks the view privilege, then looks up the J2EE URL named by the decoded
 * "url" query parameter. From it, it builds the request attributes the view reads: the URL object,
 * its display string, page-level errors, the message bundle, and the performance, processing and
 * related-link data. It then records the refresh time. getNavigatorPath builds the breadcrumb that
 * leads back to the URL performance details page.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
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
import oracle.sysman.eml.webapp.WebappUserPriv;
import oracle.sysman.eml.webapp.WebappUtil;
import oracle.sysman.eml.webapp.data.Webapp;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrl;
import oracle.sysman.eml.webapp.data.WebappJ2eeUrlComponentInvocation;
import oracle.sysman.eml.webapp.data.WebappPageLevelError;
import oracle.sysman.eml.webapp.data.WebappProcessingDetailsData;
import oracle.sysman.eml.webapp.data.WebappTimeContext;
import oracle.sysman.eml.webapp.data.WebappURLPerfDetailsData;
import oracle.sysman.eml.webapp.data.WebappURLRelatedLinksData;

import org.apache.log4j.Category;

public class WebappProcessingDetailsHandler
    extends PageHandler
    implements WebappConstants
{
    private static final Category s_log = Category.getInstance(WebappProcessingDetailsHandler.class);
    /**
     * Uses the same getPageHeader call as the breadcrumb text in getNavigatorPath, so the page
     * title and the breadcrumb label match.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        return WebappProcessingDetailsData.getPageHeader(pageInfo,
                                                     null,
                                                     true);
    }


    protected PageForward handleEvent(PageInfo pageInfo)
      throws ServletException, IOException
    {
        pageInfo.getServletRequest().getParameter("event");

        // The eventHandled attribute is set only after this call returns, so an exception thrown
        // here leaves it unset.
        WebappProcessingDetailsData.handleProcessingDetailsEvent(pageInfo);
        pageInfo.getServletRequest().setAttribute ("eventHandled", Boolean.TRUE);
        return super.handleEvent(pageInfo);
    }


    private static String [] _properties = {"target","type","url"};


    protected PageForward validate(PageInfo pageInfo)
      throws java.io.IOException, ServletException
    {
        return super.validate(pageInfo);
    }


    protected final PageForward prepareData(PageInfo pageInfo)
      throws ServletException, IOException
    {
        // Get context
        pageInfo.getServletContext();
        HttpServletRequest req = pageInfo.getServletRequest();

        // check if the user has VIEW_TARGET target priv
        if(! WebappUserPriv.hasViewTargetPriv(pageInfo))
            return new PageForward("error");

        // Set the help topic!
        WebappHelpTopics.setHelpTopic(pageInfo, pageInfo.getFileName());

        Map map = pageInfo.getQueryParams();

        // Retrieve if we need to refresh.
        boolean refresh = WebappTimeContext.isRefreshFlag(pageInfo);

        // Get the associated entry for this target.
        Webapp webapp =  Webapp.getWebapp(pageInfo);

        // Get the time context.
        WebappTimeContext timeContext = WebappTimeContext.getTimeContext(pageInfo, webapp);

        // Get this URL.
        String url = URLUtil.decode((String) map.get("url"));
        // The decoded string is passed, and j2eeUrl may be null; the attribute and the data
        // objects built below are handed that null as is.
        WebappJ2eeUrl j2eeUrl =  webapp.getJ2eeUrl(pageInfo, timeContext, url, refresh);
        req.setAttribute ("url", j2eeUrl);
        // The view gets the decoded text for display, while the "url" attribute holds the URL
        // object itself.
        req.setAttribute("urlDisplayString", url);
        WebappPageLevelError pageLevelError = new WebappPageLevelError (pageInfo, j2eeUrl);
        req.setAttribute("pageLevelError", pageLevelError);
        // Stays null when no J2EE URL was found, and WebappProcessingDetailsData is then built
        // with a null invocation.
        WebappJ2eeUrlComponentInvocation invocation = null;
        if (j2eeUrl  != null)
        {
            invocation = j2eeUrl.getInvocation ();
        }

        //Set msg bundle
		req.setAttribute ("WebappMsgBundle", new BundleDataObject(NLSUtil.getBundle (WebappMsg.class.getName(), req
				)));

        req.setAttribute ("urlPerfDetailsData", new WebappURLPerfDetailsData(pageInfo,
                                                                         j2eeUrl,
                                                                         timeContext,
                                                                         null,
                                                                         null));
        req.setAttribute ("processingDetailsData",new WebappProcessingDetailsData(pageInfo, invocation, timeContext));

		req.setAttribute ("urlRelatedLinksData", new WebappURLRelatedLinksData(pageInfo, j2eeUrl, null, null, false));
		WebappUtil.setCurrentUrlAttribute (pageInfo);

        try
        {
            // The refresh time is the URL's details load time when a URL was found, and the
            // current time otherwise.
            if (j2eeUrl != null)
                timeContext.setRefreshState(pageInfo, j2eeUrl.getDetailsLoadTime(pageInfo, timeContext) , true, true);
            else
                timeContext.setRefreshState(pageInfo, new Date(), true, true);
        }
        catch(Exception e)
        {
            // Failures while setting the refresh state are logged.
            s_log.error("Unable to set the refresh state", e);
        }

        // Reached even when setting the refresh state failed, so the page still renders with the
        // attributes set above.
        return super.prepareData(pageInfo);
    }

    /**
     * Elements are appended in this order: whatever addJSPTargetLinks adds for the target, then
     * the URL performance details level (l1), then this page's own link.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
	{

		ServletContext context = pageInfo.getServletContext();
	    HttpServletRequest request = pageInfo.getServletRequest();

	    HashMap hashMap = (HashMap)pageInfo.getQueryParams();
	    HashMap targetMap = (HashMap)pageInfo.getProperties();
	    String url = (String) hashMap.get("url");
	    String by = (String) hashMap.get("detailBy");
	    // With no detailBy parameter, the breakdown passed back to the performance details page
	    // defaults to "jdbc".
	    if (by == null)
	    by = "jdbc";

	    Link result[] = null;
	    Vector vect = new Vector();
	    Link link;

	    String linkName = "webapp/webappURLCallStack";
	    link = new Link ();
	    link.setName(linkName);
	    // The label for this page's own breadcrumb entry, which is the last one.
	    link.setText(WebappProcessingDetailsData.getPageHeader(pageInfo, null,true));

	    link.setName(linkName);
	    HashMap map = new HashMap ();
	    map.put("url", url);
	    link.setProperty("target", (String) targetMap.get ("target"));
	    link.setProperty ("type", (String) targetMap.get ("type") );

		// ctxType is copied only when the target properties contain it, so the link carries no
		// empty property.
		if (targetMap.get("ctxType") != null)
		{
			link.setProperty ("ctxType", (String) targetMap.get ("ctxType"));
		}
		WebappLinkFactory.addJSPTargetLinks(context, request, link, vect, true, linkName);

	    // Add this level.
	    Link l1 = new Link();
	    l1.setName("webapp/webappURLPerfDetails");
	    l1.setText(WebappURLPerfDetailsData.getPageHeader(pageInfo, url, true));
	    map = new HashMap ();
	    map.put ("url", url);
	    map.put ("detailBy", by);
	    // The destination carries the URL and the chosen breakdown, so following the breadcrumb
	    // returns to the same URL and the same detailBy view.
	    l1.setDestination(HomeUtil.getPageLink ("webapp/webappURLPerfDetails",
											pageInfo, map));

	    vect.addElement(l1);
	    vect.addElement(link);
	    // Copies the Vector into an array sized to its final count.
	    result = new Link[vect.size()];
	    vect.copyInto(result);
	    return result;
	}

}
