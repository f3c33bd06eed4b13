package oracle.sysman.eml.sec.ui;

import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.BaseLinkFactory;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;

import org.apache.log4j.Category;

/**
 * This is the link factory for the rpw admin screens
 */
public final class RpwAdminLinkFactory extends BaseLinkFactory {
	private static final Category m_log = Category.getInstance("eml.sec.ui.RpwAdminLinkFactory");

	/**
	 * Constructor for the link factory
	 * 
	 */
	public RpwAdminLinkFactory() {
		setName("admin/rpw");
	}

	/**
	 * Returns the navigation path
	 * 
	 * @param context
	 *            ServletContext
	 * @param request
	 *            HttpServletRequest
	 * @param l
	 *            Link
	 * @return Link[]
	 */
	public Link[] getNavigatorPath(ServletContext context, HttpServletRequest request, Link l) {
		if (m_log.isDebugEnabled())
			m_log.debug("Entry");

		SelectionLink[] path = null;

		l.getName();
		Vector linkV = new Vector();

		// Set 'Home' link
		SelectionLink homeLink = new SelectionLink("/");
		linkV.addElement(homeLink);
		// Set the 'parent' i.e. setup link
		SelectionLink setupLink = new SelectionLink("setup");
		linkV.addElement(setupLink);

		path = new SelectionLink[linkV.size()];
		linkV.copyInto(path);
		return path;
	}
}
