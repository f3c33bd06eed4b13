package oracle.sysman.eml.health;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.eml.admin.rep.AdminData;

import org.apache.log4j.Category;

/**
 * Link factory for the System Health pages, named "management".
 * Its navigator path is the set of Setup tabs.
 */
public class SystemHealthLinkFactory extends BaseLinkFactory implements HealthConstants {
    private static final Category m_log = Category.getInstance(
            SystemHealthLinkFactory.class);

    /**
     * The tree name ties this factory to the "management" navigation tree.
     */
    public SystemHealthLinkFactory() {
        // name of the navigation tree
        setName("management");
    }

    /**
  * Returns the Setup tabs as the navigator path and stores them as the
  * global header request attribute.
  * @param context   The current servlet context.
  * @param request   The current <code>HttpServletRequest</code> object.
  * @param link      The current page's <code>Link</code> object.
  * @return Link[]   An array of <code>Link</code> objects to be displayed
  *                  as nodes on the current navigation tree.
  */
    public Link[] getNavigatorPath(ServletContext context,
        HttpServletRequest request, Link link) {
        if (m_log.isInfoEnabled()) {
            m_log.info("Entry");
        }

        // get path relative to Setup page
        Link[] links = AdminData.getSetupTabs(request);
        // Stored under this attribute name so the global header shows the same Setup tabs that are
        // returned.
        request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalHeader", links);

        return (links);
    }
}
