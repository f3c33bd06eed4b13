/*
 * Backs the details page for a single management plugin or a plugin group. prepareData builds a
 * fresh DetailsBean on each request, puts it on the request for the view and caches it in the
 * session. getPageHeader, handleEvent and getNavigatorPath later read that cached bean through
 * getDetailsBean. An "export" or "delete" event turns the bean's identity into the shared plugin
 * or group selection and forwards to the archive or confirm-delete page. Any other event is left
 * to PageHandler.
 */
package oracle.sysman.emx.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.emx.ManagementPluginKey;

import org.apache.log4j.Category;

public class DetailsController extends PageHandler
{
    private static final Category m_log = Category.getInstance(DetailsController.class);

    protected String getPageHeader(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        NLSUtil.getBundle(MPMsg.class.getName(), request);
        DetailsBean bean = getDetailsBean(pageInfo);
        return bean.getHeader();
    }

    protected PageForward prepareData(PageInfo pageInfo)
        throws ServletException, IOException
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();

        // Get the bean, add it to the request and cache it in the session
        DetailsBean bean = new DetailsBean(pageInfo);
        request.setAttribute("detailsBean", bean);
        // The session copy under "emxDetailsBean" is the one getDetailsBean reads, so later header
        // and event handling see this same bean without re-reading the plugin data.
        MPUtil.setCachedObject(context, session, "emxDetailsBean", bean);

        //
        // Set up error handling
        //
        MPUtil.setupErrorHandling(pageInfo.getServletContext(),
                                  request, true);

        //
        // set up setupLinks for view's include
        //
        Link[] links = AdminData.getSetupTabs(request);
        request.setAttribute("setupLinks", links);

        // Set the help topic for the current page
        HelpUtil.setPageHelpTopic(pageInfo);

        // Only the extra request attributes are set here; the base class decides the forward.
        return super.prepareData(pageInfo);
    }

    protected PageForward handleEvent(PageInfo pageInfo)
        throws ServletException, IOException
    {
        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        // A missing event parameter skips both branches and goes straight to the base handler.
        String event = request.getParameter("event");
        if (event != null)
        {
            if (event.equals("export"))
            {
                DetailsBean bean = getDetailsBean(pageInfo);
                // A group and a plugin are exported differently: a group by its name, a plugin by
                // its name and version key.
                if (bean.isGroup())
                {
                    Set selGroups = new HashSet();
                    String groupName = bean.getGroupName();
                    selGroups.add(groupName);
                    HashMap parameters = new HashMap();
                    parameters.put("group", groupName);
                    // The plugin selection is cleared first, so the archive page sees only this
                    // group; "details" and the group parameter are stored with the selection.
                    SelectedPluginsData.setSelectedData(context, session, null);
                    SelectedGroupsData.setSelectedData(context, session, selGroups, true, "details", parameters);
                    return MPUtil.returnToPage(context, session, "management_plugin_archive.jar", null);
                }
                else
                {
                    // The set holds exactly one ManagementPluginKey, built from the bean's name
                    // and version.
                    HashSet keys = new HashSet();
                    keys.add(new ManagementPluginKey(bean.getName(),
                                                     bean.getVersion()));

                    HashMap parameters = new HashMap();
                    parameters.put("type", bean.getName());
                    parameters.put("version", bean.getVersion());
                    // Mirror of the group case: the group selection is cleared so only this one
                    // plugin is selected for export.
                    SelectedGroupsData.setSelectedData(context, session, null);
                    SelectedPluginsData.setSelectedData(context, session, keys, "details", parameters);
                    return MPUtil.returnToPage(context, session, "management_plugin_archive.jar", null);
                }
            }
	    else if (event.equals("delete"))
	    {
		DetailsBean bean = getDetailsBean(pageInfo);
		// Delete is handled only for a plugin; for a group the event falls through to
		// super.handleEvent.
		if (!bean.isGroup())
		{
                    HashSet keys = new HashSet();
                    keys.add(new ManagementPluginKey(bean.getName(),
                                                     bean.getVersion()));

                    HashMap parameters = new HashMap();
                    parameters.put("type", bean.getName());
                    parameters.put("version", bean.getVersion());
		    SelectedGroupsData.setSelectedData(context, session, null);
                    // Unlike export, the selection is stored with "home" rather than "details".
                    SelectedPluginsData.setSelectedData(context, session, keys, "home", parameters);
		    return MPUtil.returnToPage(context, session, "confirmDelete", null);
		}
	    }
        }
        return super.handleEvent(pageInfo);
    }

    /**
     * Returns the session-cached bean. On a cache miss it builds a new one but does not cache it,
     * so every miss rebuilds the bean from the request.
     */
    private DetailsBean getDetailsBean(PageInfo pageInfo)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();

        DetailsBean bean = (DetailsBean)MPUtil.getCachedObject(context, session,
                                                               "emxDetailsBean");
        if (bean == null)
        {
            bean = new DetailsBean(pageInfo);
        }
        return bean;
    }

    public Link[] getNavigatorPath(PageInfo pageInfo)
    {
        // The result always has four slots, and toArray fills them from index 0 with the
        // breadcrumb base followed by this page.
        Link[] links = new Link[4];
        ArrayList l = new ArrayList(Arrays.asList(MPUtil.getBreadcrumbBase(pageInfo)));

        Link dPage = new Link();
        // The last crumb is the current page, so it gets only text, taken from the cached bean's
        // header, and no destination.
        dPage.setText(getPageHeader(pageInfo));
        l.add(dPage);

        l.toArray(links);
        return links;
    }

}
