package oracle.sysman.eml.metrics.template;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.admin.rep.AdminData;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.mntr.Constants;

import org.apache.log4j.Category;

/**
 * Generates the links and tabs for admin side nav for target navigation.
 * The navigation data can later be fetched from elsewhere in other segments.
 */
public class AdminSideNavData implements Constants, RepConstants
{
	/**
	 * The logger
	 */
	private static final Category m_log = Category.getInstance(
			AdminSideNavData.class);
	
	/**
	 * Servlet request
	 */
	private HttpServletRequest m_request = null;
	
	/**
	 * Page id
	 */
	private String m_page = null;
		
	/**
	 * Contains the links for the side navigation for administrative pages
	 */
	private Link[] m_links = null;
	
	/**
	 * Contains the links for the setup navigation for administrative pages
	 */
	private Link[] m_setupLinks = null;	
	
	/**
	 * Constructor
	 * @param pageInfo the page Info
	 */
	public AdminSideNavData(PageInfo pageInfo)
	{
		// Builds the admin navigation links once per page request. Only the setup tabs go into
		// request scope. The admin links are read through the getter.
		m_request = pageInfo.getServletRequest();
        m_page    = pageInfo.getFileName();
		
		// Generate the links first
		m_setupLinks = AdminData.getSetupTabs(m_request, null);		
		// The page file name is passed so the link list can relate to the current page.
		m_links = AdminData.getAdminLinks(m_request, m_page);
		
		// Only the setup tabs are put into request scope here.
		m_request.setAttribute("setupLinks", m_setupLinks);
	}
	
	/**
	 * Get the "admin side nav" links to be displayed
	 * @return array of Link objects
	 */
	public Link[] getadminSideNavLinks()
	{
		return m_links;
	}
	
	/**
	 * Get the "admin Setup" links to be displayed
	 * @return array of Link objects
	 */
	public Link[] getsetupLinks()
	{
		return m_setupLinks;
	}
	

}
