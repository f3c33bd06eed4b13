package oracle.sysman.eml.gensvc.admin.ctrl;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.tgt.svc.ServiceConfigManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.eml.gensvc.GenSvcLinkFactory;
import oracle.sysman.eml.gensvc.admin.data.GenServiceTargetConfigData;
import oracle.sysman.eml.gensvc.util.ServiceUIPageDetail;

/**
 * A base class derived from GenSvcEditBaseHandler for all Generic Service edit page handler classes.
 */
public abstract class GenSvcEditHandler extends GenSvcEditBaseHandler
{

    /**
     * Returns the page's title for the current page.
     * @param pageInfo The page info instance
     *
     * @return The page title, or null if it is not found.
     */
    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        String pagePath = pageInfo.getPath();
        ServiceUIPageDetail editDetail = getServiceUIPageDetail(request, pagePath);
        if (editDetail == null)
        {
            return null;
        }
        // The title comes from the bundle and key given in the page detail for this service type.
        ResourceBundle pageRb = NLSUtil.getBundle(editDetail.getResourceBundle(), request);
        if (pageRb != null)
        {
            return pageRb.getString(editDetail.getTitleResId());
        }
        else
        {
            return null;
        }
    }

    /**
     * Overrides to let GenSvcUtil instantiate the page segment contexts for this page,
     * based on the ones created by the base class.
     */
    protected PageSegmentContext[] instantiatePageSegmentContexts(String path,
            HttpServletRequest request, HttpServletResponse response)
    {
        PageSegmentContext[] pgSegCtx = super.instantiatePageSegmentContexts(path, request, response);
        // The base class contexts are passed on so that GenSvcUtil can build this page's contexts
        // from them.
        return GenSvcUtil.instantiatePageSegmentContexts(path, request, response, pgSegCtx);
    }

    /**
     * Clears session data of the page.
     */
    protected void clearSessionData(HttpServletRequest request)
    {
        // Clear the cached service data
        GenSvcUtil.clearServiceData(request);

        // Each segment's cached bean is keyed by its segment type, so each one is removed by that
        // type.
        PageSegmentContext[] pscs = getPageSegmentContexts(request);
        if (pscs != null)
        {
            for (int i = 0; i < pscs.length; i++)
            {
                PageSegmentContext psc = pscs[i];
                String psType = psc.getPageSegmentType();

                // Clear the PageViewBean object of each page segment
                GenSvcUtil.clearPageViewBean(request, psType);
            }
        }
    }

    /**
     * Puts up the cache expired page if no service data is cached, unless the event is cancel.
     * Validation by the base class is done for the OK event only.
     */
    protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        GenSvcUtil.setPageInfo(request, pageInfo);

        String event = request.getParameter("event");
        GenServiceTargetConfigData data = GenSvcUtil.getServiceData(request, false);
        // Cancel is let through with no cached data so the user can still leave the page.
        if((data == null) && !"cancel".equals(event))
        {
            return GenSvcUtil.getCacheExpiredPage(request, "gensvc/view/gensvcMntrConfig");
        }
        // Validate only for the OK event.
        else if("ok".equals(event))
        {
            // Other events skip the base validation, so input is checked only when saving.
            return super.validate(pageInfo);
        }

        return null;
    }

    /**
     * Prepares the data for display for any service page.
     * @param pageInfo The page info instance
     *
     * @return A page forward instance indicating the next page.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws IOException, ServletException
    {
        HttpServletRequest request = pageInfo.getServletRequest();

        request.setAttribute("pageHeader", getPageHeader(pageInfo));
        request.setAttribute("wizardMode", "false");
        request.setAttribute("currentPage", pageInfo.getPath());

        GenSvcUtil.prepareReturnURL(pageInfo);

        // Set the help topic for this page.
        GenSvcHelp.setHelpTopic(request, pageInfo.getPath());

        return super.prepareData(pageInfo);
    }


    /**
     * Method to get ServiceUIPageDetail object.
     */
    protected ServiceUIPageDetail getServiceUIPageDetail(HttpServletRequest request, String path)
    {
        ServiceConfigManager svcCfgMgr = GenSvcUtil.getServiceConfigManager(request);
        String targetType = request.getParameter("type");
        // The page detail depends on the target type in the request; without it, or without a
        // path, no detail is found.
        if ((targetType == null) || (svcCfgMgr == null) || (path == null))
        {
            return null;
        }
        else
        {
            // First, get the right page ID corresponding to this service page.
            String myPageId = null;
            // Paths other than these four leave the page ID null, which matches no entry, so null
            // is returned.
            if ("gensvc/admin/gensvcEditServiceStep1".equals(path))
            {
                myPageId = "GENERAL_PAGE";
            }
            else if ("gensvc/admin/gensvcEditServiceStep5".equals(path))
            {
                myPageId = "PERFORMANCE_PAGE";
            }
            else if ("gensvc/admin/gensvcEditServiceStep6".equals(path))
            {
                myPageId = "USAGE_PAGE";
            }
            else if ("gensvc/admin/gensvcEditBusMetrics".equals(path))
            {
                myPageId = "BUSINESS_PAGE";
            }

            // Next, match the ID with the corresponding ServiceUIPageDetail object.
            Map editDetails = svcCfgMgr.getTypeEditUIConfig(targetType);
            Iterator itr = editDetails.keySet().iterator();
            while (itr.hasNext())
            {
                String pageId = (String)itr.next();
                ServiceUIPageDetail editDetail = (ServiceUIPageDetail)editDetails.get(pageId);
                // The map is searched for the page ID and the first entry with a non-null detail
                // is returned.
                if ((editDetail != null) && (pageId != null) && pageId.equals(myPageId))
                {
                    return editDetail;
                }
            }

            return null;
        }
    }

    /**
     * Gets the return page
     * @param request The HTTP servlet request
     * @param event An event to be handled by the routing page
     * @param message A string message to be displayed by the message component
     * @param returnUrl The return URL to jump to from the routed-to page
     *
     * @return the derived PageForward object
     */
    protected PageForward getReturnPage(HttpServletRequest request, String event,
            String message, String returnUrl)
    {
        // A blank or missing return URL goes back to the monitoring configuration page with the
        // default properties.
        if(returnUrl == null || returnUrl.trim().length() == 0)
        {
            // Prepare the default extra properties
            Map props = new HashMap();
            GenSvcUtil.prepareDefaultProperties(request, props);
            returnUrl = URLUtil.getURL("gensvc/view/gensvcMntrConfig", props);
        }

        return GenSvcUtil.getReturnPage(request, event, message, returnUrl);
    }

    /**
     * Returns the navigation path for this page.
     */
    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();

        // The extra properties are read from the page info.
        String targetName = (String)GenSvcUtil.getPropertyFromPageInfo("target", pageInfo);
        String targetType = (String)GenSvcUtil.getPropertyFromPageInfo("type", pageInfo);
        String ctxType = (String)GenSvcUtil.getPropertyFromPageInfo("ctxType", pageInfo);

        // Without both target name and type no navigation path is built and null is returned.
        if (targetName != null && targetType != null)
        {
            Vector vect = new Vector();

            Link link = new Link();
            link.setText(getPageHeader(pageInfo));
            link.setName(pageInfo.getPath());
            link.setProperty("target", targetName);
            link.setProperty("type", targetType);
            if (ctxType != null)
            {
                link.setProperty("ctxType", ctxType);
            }

            // The links leading to the target are added first, so this page's own link comes last
            // in the path.
            GenSvcLinkFactory.addJSPTargetLinks(context, request, link, vect, true,
                    link.getName());

            vect.addElement(link);

            Link path[] = new Link[vect.size()];
            vect.copyInto(path);
            return path;
        }

        return null;
    }
}
