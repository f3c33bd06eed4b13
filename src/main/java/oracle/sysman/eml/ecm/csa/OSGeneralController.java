/*
 * Serves the OS general page for one target, keeping an OSGeneralBean in the session cache under
 * the target name followed by the bean class name. A plain page load discards any cached bean,
 * builds and initializes a new one, caches it and places it in the request as osGeneralBean. Sort
 * and goto events skip that rebuild and go to handleEvent, which reuses the cached bean, so the
 * table keeps its loaded data and only its sort or page state changes.
 */
package oracle.sysman.eml.ecm.csa;

import java.io.IOException;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.ecm.HelpNoTopicFoundException;
import oracle.sysman.eml.ecm.OnlineHelp;
import oracle.sysman.eml.ecm.resources.HCResourceBundle;
import oracle.sysman.eml.ecm.util.Trace;

public class OSGeneralController extends PageHandler {

    // How long the cached bean stays in the session
    private static final int s_DEFAULT_INACTIVE_TIME = 300000; // 5 minutes

    /**
     * Help topic failures are only traced, so the page still renders without help.
     */
    protected PageForward prepareData(PageInfo pageInfo) throws ServletException,
    IOException {

        HttpServletRequest request = pageInfo.getServletRequest();
        ServletContext context = pageInfo.getServletContext();
        HttpSession session = request.getSession();

        // Online help for this page
        try {
            Help.setHelpTopic(request, "invclient_configuration_operating_system_details_general_page");
        } catch(Exception h) {
            Trace.displayException(h);
        }
        try {
            OnlineHelp.setJSPHelpTopic(pageInfo);
        } catch(HelpNoTopicFoundException h) {
            Trace.displayException(h);
        }

        String event = request.getParameter("event");
        // Returning here keeps the cached bean, and its sort and page state, for handleEvent.
        if ((event != null) && (event.equals("sort") || event.equals("goto"))) {
            // Let HandleEvent handle it
            return super.prepareData(pageInfo);
        }

        // This should be the target name:
        String targetName = request.getParameter("target");

        // The cache key must match the one used in handleEvent, or sorting would always rebuild
        // the bean from the database.
        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

        // Refresh the bean:
        cacheMgr.removeCachedObject(session, targetName + OSGeneralBean.class.getName());

        // Create a fresh bean
        OSGeneralBean osGeneralBean = new OSGeneralBean(targetName);

        // Initialize the bean
        Hashtable errors = osGeneralBean.init(pageInfo);

        // Did the bean have an error while initializing?
        if (errors != null) {

            // Put the errors into the request:
            if (!errors.isEmpty())
                request.setAttribute("errors", errors);

        } // end != null

        // Add it to the cache manager
        cacheMgr.setCachedObject(session, targetName +
                OSGeneralBean.class.getName(), osGeneralBean, s_DEFAULT_INACTIVE_TIME);

        // The bean is cached and exposed even when init reported errors, so the page can show the
        // error text alongside whatever data was loaded.
        request.setAttribute("osGeneralBean", osGeneralBean);
        return super.prepareData(pageInfo);
    }

    /**
     * Only sort and goto events touch the bean; any other event passes straight to the superclass.
     */
    protected PageForward handleEvent(PageInfo pageInfo) throws ServletException,
    IOException {

        ServletContext context = pageInfo.getServletContext();
        HttpServletRequest request = pageInfo.getServletRequest();
        HttpSession session = request.getSession();

        CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context,
        "oracle.sysman.emSDK.svc.cache.CacheManager");

        String event = request.getParameter("event");
        if ((event != null) && (event.equals("sort") || event.equals("goto"))) {
            String targetName = request.getParameter("target");

            OSGeneralBean osGeneralBean = (OSGeneralBean) cacheMgr
            .getCachedObject(session, targetName + OSGeneralBean.class.getName());

            // Rebuilds and recaches the bean when it has expired from the session; errors from
            // this init are not put into the request.
            if (osGeneralBean == null) {
                // The cached bean is gone; rebuild it
                osGeneralBean = new OSGeneralBean(targetName);
                osGeneralBean.init(pageInfo);

                // Add it to the cache manager
                cacheMgr.setCachedObject(session, targetName +
                        OSGeneralBean.class.getName(), osGeneralBean,
                        s_DEFAULT_INACTIVE_TIME);
            }

            if (event.equals("sort")) {
                String source = request.getParameter("source");
                String value = request.getParameter("value"); // The column to sort on
                String state = request.getParameter("state"); // ascending, or descending?
                int colIndex = 0;

                // A missing or non-numeric value leaves the sort column at 0, the name column.
                try {
                    colIndex = Integer.parseInt(value);
                } catch (NumberFormatException e) {
                }

                boolean ascending = true;

                // A state of "ascending" yields false, any other non-null state yields true, and a
                // null state keeps true.
                if (state != null)
                    ascending = !(state.equals("ascending"));

                osGeneralBean.sortColumn(source, colIndex, ascending, pageInfo);
            }

            if (event.equals("goto")) {
                String source = request.getParameter("source");
                String value = request.getParameter("value");

                osGeneralBean.navigate(source, value, pageInfo);
            }

            request.setAttribute("osGeneralBean", osGeneralBean);
        }
        return super.handleEvent(pageInfo);
    }

    /**
     * Returns the same localized header for every target, taken from the HC resource bundle for
     * the request's locale.
     */
    public String getPageHeader(PageInfo info) {
        HttpServletRequest request = info.getServletRequest();

        request.getParameter("target");

        ResourceBundle hcRB = NLSUtil.getBundle(
                HCResourceBundle.class.getName(), request);
        String title = hcRB.getString("HC_OS_VIEW_HEADER");

        return title;
    }
}
