package oracle.sysman.eml.admin.rep.blackout;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Handler Class for the Ret Blackout Configuration Page
 *  
 */
public class RBKConfigPageHandler extends PageHandler
{
	// Create log category
	private static final Category m_log = Category
	.getInstance(RBKConfigPageHandler.class);

	// Events
	private static final String OK_EVENT = "ok";
	private static final String CANCEL_EVENT = "cancel";
	private static final String TRUE = "true";
	private static final String FALSE = "false";

	/**
	 * This method contains the logic to handle the events You can use the
	 * PageInfo object to retrieve ServletRequest, ServletResponse,
	 * ServletContext, and the properties hashmap.
	 * 
	 * @param pageInfo
	 *            - contains the PageContext that defines various metadata of a
	 *            page
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
	ServletException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method handleEvent() of StopPageHandler");
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ServletContext servletContext = pageInfo.getServletContext();		

		String eventName = request.getParameter("event");
		// Backpage destination
		String strDestination;

		// A missing or blank event is treated as no event, so the page falls through to the help
		// topic and default handling.
		if (eventName == null || "".equals(eventName.trim()))
			eventName = "";

		if (OK_EVENT.equals(eventName))
		{
			strDestination= getMainPageURL(pageInfo);

			// The checkbox is sent only when it is checked, so the key being absent means disable;
			// the literal strings true or false are passed to the repository procedure.
			if (pageInfo.getQueryParams().containsKey("isRbkEnabled"))
			{
				// The session flag is set before the update; updateRBKEnable logs SQL errors and
				// removes the flag again, so no confirmation is shown when the update fails.
				session.setAttribute("confirmRbkConfig",TRUE);
				updateRBKEnable(TRUE,pageInfo);
			}
			else
			{
				session.setAttribute("confirmRbkConfig",FALSE);
				updateRBKEnable(FALSE,pageInfo);
			}

			// Both OK and Cancel redirect to the Blackouts main page with a Back event; no page is
			// rendered for this handler.
			return new PageForward(strDestination, true);
		}
		else if (CANCEL_EVENT.equals(eventName))
		{
			strDestination = getMainPageURL(pageInfo);
			return new PageForward(strDestination, true);
		}

		Help.setHelpTopic(request, "oem_admin_cs_ret_blackout_config");

		return super.handleEvent(pageInfo);
	}

	/**
	 * This method contains the logic to prepare the data that makes up the
	 * dynamic content of the page.
	 * 
	 * @param pageInfo
	 *            contains the PageContext that defines various metadata of a
	 *            page
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException,
	ServletException
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method prepareData() of StopBlackoutPageHandle");

		Map mapProperties = pageInfo.getProperties();
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext servletContext = pageInfo.getServletContext();
		HttpSession session = request.getSession();

		// this is set to TRUE or FALSE
		boolean isRBKEnabled = BlackoutUtil.isRBKEnabled(request,servletContext);

		// The current setting is read fresh from the repository on each render, so the checkbox
		// reflects the stored value rather than the last submission.
		request.setAttribute("isRbkEnabled", new Boolean(isRBKEnabled)); 

		return super.prepareData(pageInfo);
	}


	/**
	 * This method is to enable or disable Retro Active Blackouts. 
	 * @param strRBKEnable
	 * @param pageInfo
	 */
	private void updateRBKEnable(String strRBKEnable, PageInfo pageInfo)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method updateRBKEnable() of "
					+ "RBKConfigPageHandler");
		HttpServletRequest request = pageInfo.getServletRequest();

		String strQuery = "begin mgmt_blackout_ui.enable_retroactive_blackout(?); end; ";

		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;

		try
		{
			// Getting the Repository Connection
			ServletContext svltCtx = pageInfo.getServletContext();
			ConnectionService connSrv = (ConnectionService) ServiceUtil
			.getService(svltCtx, ConnectionService.class.getName());
			conn = (OracleConnection) connSrv.getConnection(request);

			stmt = (OracleCallableStatement) conn.prepareCall(strQuery);
			stmt.clearParameters();
			stmt.setString(1, strRBKEnable);
			stmt.execute();
		} 
		catch (SQLException sqlEx) 
		{
			m_log.error("Error while Updating the RBK Enable System Property "
					+ "in the Database " + sqlEx.getMessage(), sqlEx);
			request.getSession().removeAttribute("confirmRbkConfig");
			return;
		} 
		finally 
		{
			// Close the Connection and Statement
			JDBCUtil.close(conn, stmt, result);
			if (m_log.isDebugEnabled()) 
			{
				m_log.debug("Blackout RBK Enable System Property successfully updated.");
			}
		}
	}

	@Override
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class
				.getName(), request);

		// Calculate the titlebar text.
		String pageHeader = rb.getString("RBK_CONFIG_TITLE");
		return pageHeader;
	}

	@Override
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		ServletContext servletContext = pageInfo.getServletContext();

		// Intialize the ResourceBundle
		ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(),
				request);
		ResourceBundle adminRB = NLSUtil.getBundle(AdminResourceBundle.class
				.getName(), request);
		ResourceBundle blackoutRB = NLSUtil.getBundle(
				BlackoutResourceBundle.class.getName(), request);

		// // Customizing GlobalPaths with destinations
		Link[] buttons = LinkUtil.getGlobalButtons(servletContext, request,
				response);
		// Only previous locator's child is changed to selected
		buttons[0].setSelected(true);

		// Retrieving the Page and ReVisit button(s)
		Link[] links = new Link[3];
		// The trail has three links: the selection root, the Blackouts main page, and this page
		// marked as selected.
		links[0] = new SelectionLink(sdkRB.getString("10"));

		// Blackouts Title
		links[1] = new Link();
		links[1].setText(adminRB.getString("BLACKOUT_TITLE"));
		links[1].setShortDesc(adminRB.getString("BLACKOUT_TITLE"));
		links[1].setDestination(getMainPageURL(pageInfo));
		links[1].setRendered(true);

		// Configuration Title
		links[2] = new Link();
		links[2].setText(blackoutRB.getString("RBK_CONFIG_TITLE"));
		links[2].setShortDesc(blackoutRB.getString("RBK_CONFIG_TITLE"));
		links[2].setDestination(getThisPageURL(pageInfo));
		links[2].setSelected(true);
		links[2].setRendered(true);
		return links;
	}

	private String getMainPageURL(PageInfo pageInfo)
	{
		// Access to page parameters
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		ServletContext servletContext = pageInfo.getServletContext();
		HttpSession session = request.getSession(false);

		Map mapProperties = pageInfo.getProperties();
		String strDestination;
		Hashtable eventMap = new Hashtable();
		// The Back event goes along with the current page properties, so the main page is told the
		// user is returning.
		eventMap.put("event", "Back");
		strDestination = URLUtil.getUixURL(request, response, servletContext,
				request.getContextPath() + request.getServletPath() + "/"
				+ "admin/rep/blackout/blackoutsMain", mapProperties,
				eventMap);

		if (m_log.isDebugEnabled())
			m_log.debug("After getUixURL() strDestination = "
					+ strDestination);

		return strDestination;
	}

	private String getThisPageURL(PageInfo pageInfo)
	{
		if (m_log.isDebugEnabled())
			m_log.debug("Inside method getThisPageURL() of "
					+ "ReasonsPageHandler");
		// Access to page parameters
		HttpServletRequest request = pageInfo.getServletRequest();

		Map mapProperties = pageInfo.getProperties();
		String strDestination;

		// This is a plain URL, not a UIX URL, and it carries the current page properties back to
		// rbkConfig.
		strDestination = URLUtil.getURL(request.getContextPath()
				+ request.getServletPath() + "/"
				+ "admin/rep/blackout/rbkConfig", mapProperties, null,
				false);

		if (m_log.isDebugEnabled())
			m_log.debug("After getURL() strDestination = "
					+ strDestination);

		return strDestination;
	}

}//end of RBKConfigPageHandler
