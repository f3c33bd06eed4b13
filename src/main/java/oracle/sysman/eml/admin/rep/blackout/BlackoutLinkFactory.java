/*
 * Builds the breadcrumb path for blackout pages from the name of the requested link.
 * getNavigatorPath collects links in a Vector in display order and returns them as an array. The
 * blackout view page gets a root entry, the setup entry, a link back to the blackouts main page
 * carrying a Back event, and a final text-only entry titled with the blackout's name. The main
 * page gets only the setup entry, and any other name gets an empty array. Titles come from the
 * admin and blackout resource bundles resolved for the request.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.text.MessageFormat;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public final class BlackoutLinkFactory extends BaseLinkFactory {

    private final static Category m_log = Category
            .getInstance(BlackoutLinkFactory.class);

    /**
     * The factory is named "admin/rep/blackout", the prefix of both page names matched in
     * getNavigatorPath.
     */
    public BlackoutLinkFactory() {
        setName("admin/rep/blackout");
    }

    public Link[] getNavigatorPath(ServletContext context,
            HttpServletRequest request, Link link) {

        if (m_log.isDebugEnabled()) {
            m_log.debug("BlackoutLinkFactory.getNavigatorPath(): IN");
        }

        Link[] path = null;
        Vector vect = new Vector();

        // -------------------------------------------------------------
        // Get the resource bundles for Admin and Blackout Pages
        // -------------------------------------------------------------
        ResourceBundle arb = NLSUtil.getBundle(AdminResourceBundle.class
                .getName(), request);
        ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class
                .getName(), request);

        // The link and its name must be non-null, since equals is called directly on the name.
        String linkName = link.getName();

        // -------------------------------------------------------------
        // Create PATH for Blackout VIEW page
        // -------------------------------------------------------------
        if (linkName.equals("admin/rep/blackout/blackoutView")) {
            Link tmpLink = null;
            SelectionLink setupLink = null;
            Hashtable eventMap, prop;
            String dest;

            link.getProperty("target");
            link.getProperty("type");

            // 1 - CONSTRUCT /
            tmpLink = new Link();
            tmpLink.setName("/");
            vect.addElement(tmpLink);

            // 2 - SETUP
            setupLink = new SelectionLink("setup");
            setupLink.setProperty("bundleClass", SDKUIMsg.class.getName());
            setupLink.setProperty("textKey", "10");
            vect.addElement(setupLink);

            // 3 - Create Blackout Admin Main Page Link
            tmpLink = new Link();
            tmpLink.setName("link1");
            tmpLink.setText(arb.getString("BLACKOUT_TITLE"));

            // Event Map
            eventMap = new Hashtable();
            eventMap.put("event", "Back");

            // Properties for Page
            prop = new Hashtable(3);

            // The URL base is the context path plus the servlet path, so with "/em" and "/console"
            // the target becomes "/em/console/admin/rep/blackout/blackoutsMain", which is then
            // passed to PageUtil with the two maps.
            dest = PageUtil.getDestination(request.getContextPath()
                    + request.getServletPath() + "/"
                    + "admin/rep/blackout/blackoutsMain", prop, eventMap);

            tmpLink.setDestination(dest);

            vect.addElement(tmpLink);

            // 4 - Create BLACKOUT VIEW PAGE Link
            tmpLink = new Link();
            tmpLink.setName("link2");

            Object[] args = new Object[1];
            // The blkName property fills argument {0} of the VIEW_BLACKOUT_HDR pattern.
            args[0] = link.getProperty("blkName");

            tmpLink.setText(MessageFormat.format(brb
                    .getString("VIEW_BLACKOUT_HDR"), args));
            vect.addElement(tmpLink);

        }
        // -------------------------------------------------------------
        // Create PATH for BLACKOUTS Main page
        // -------------------------------------------------------------
        else if (linkName.equals("admin/rep/blackout/blackoutsMain")) {
            SelectionLink setupLink = null;

            setupLink = new SelectionLink("setup");
            setupLink.setProperty("bundleClass", SDKUIMsg.class.getName());
            setupLink.setProperty("textKey", "10");
            vect.addElement(setupLink);
        }

        // Sizing the array from the vector gives exactly one slot per added entry in insertion
        // order; an unmatched link name yields a zero-length array, not null.
        path = new Link[vect.size()];
        vect.copyInto(path);

        return path;
    }
}
