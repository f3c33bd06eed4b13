/*
 * Handles events on the published-reports page and renders it through ip/nav/published.jsp.
 * doHandleEvent dispatches goto, delete, confirmationYesDelete and confirmationNoDelete events by
 * prefix. A delete event first returns a confirmation page whose action carries the report and
 * version IDs; the confirmed event then calls a database procedure that removes that version.
 * prepareData and getPageHeader both fetch a PublishedReportsBean through getRenderBean, which
 * stores it with IPCacheManager under a key built from the application mode, report ID and version
 * ID, so later lookups with the same key get the same bean.
 */
package oracle.sysman.eml.ip.ui.nav;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.eml.ip.render.util.IPCacheManager;
import oracle.sysman.eml.ip.render.util.IPConfirmation;
import oracle.sysman.eml.ip.render.util.IPHelp;
import oracle.sysman.resources.eml.ip.IPMsg;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class IPPublishedController extends PageHandler
{
	private static Category m_log = Category.getInstance(IPPublishedController.class);

	public void IPPublishedController()
	{

	}

	protected PageForward handleEvent(PageInfo p) throws IOException, ServletException
	{

		HttpServletRequest request = p.getServletRequest();
		ServletContext context = p.getServletContext();
		String pageName = p.getPath();

		// Get the event from the request parameters, falling back to the request attribute
		String eventName = request.getParameter("event");
		if(eventName == null || eventName.length() == 0)
		{
			eventName = (String)request.getAttribute("event");
		}

		// Extract reportID parameter
		String reportID = request.getParameter("reportID");
		// The reportID parameter is copied into a request attribute so that code running later in
		// this request can read it with getAttribute.
		if(reportID != null)
		{
			request.setAttribute("reportID",reportID);
		}

		return doHandleEvent(p, request, eventName, pageName, reportID);
	}

	/**
	 * Dispatches on the event name in this order: 'goto' with a value parameter, then names
	 * starting with 'delete', 'confirmationYesDelete' and 'confirmationNoDelete'. An unmatched
	 * event does nothing and just re-renders the page. The return value is the handler's forward,
	 * or null to render the file name set below.
	 */
	protected PageForward doHandleEvent(PageInfo p, HttpServletRequest request, String eventName, String pageName, String reportID)
		throws IOException, ServletException
	{

		if(m_log.isDebugEnabled())m_log.debug("RC::doHandleEvent() - eventName=" + eventName);

		ServletContext context = p.getServletContext();
		HttpSession session = request.getSession();
		String newPage = null;
		String dest = null;

		// If a null event is passed in, just forward to the page. This accounts for the initial
		// rendering for a pageHandler; typically this request is from a link with no request params.
		if(eventName == null)
		{
			newPage = "ip/nav/published.jsp";
			p.setFileName(newPage);
			return null;
		}

		Hashtable pageParam = new Hashtable();
		pageParam = new Hashtable(4, (float)4.0);
		PageForward pforward = null;

		ConnectionService connectionService = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
		String nextPagingValue              = request.getParameter("value");

		try
		{
			// A goto event is handled here only by storing value and reportID in pageParam; the
			// visible paging change comes when getPageHeader calls refreshData on the bean.
			if(eventName != null && eventName.equals("goto") && nextPagingValue != null)
			{
				pageParam.put("value", nextPagingValue);
				pageParam.put("reportID",reportID);
			}
			else if(eventName.startsWith("delete"))
			{
				pforward = handleDelete(p, eventName, reportID);
			}
			else if(eventName.startsWith("confirmationYesDelete"))
			{
				pforward = handleDeleteConfirmed(p, eventName);
			}
			else if(eventName.startsWith("confirmationNoDelete"))
			{
				pforward = handleDeleteDenied(p);
			}
		}
		catch(Throwable e)
		{
			// Any Throwable is logged and swallowed, including a NoSuchElementException from
			// nextToken when an event name has too few ':' parts, so a failed delete still
			// re-renders the page.
			this.m_log.error("Error in ReportsController.dohandleEvent", e);
		}

		// Always reforward back to published page
		newPage = "ip/nav/published.jsp";
		p.setFileName(newPage);

		if(dest != null)
		{
			String destPage = ServletUtil.getServletContextPath(request, dest);
			destPage = URLUtil.getURL(destPage, pageParam, null);
			if(m_log.isDebugEnabled())m_log.debug("ReportsController::doHandleEvent(), destPage  = " + destPage);
			pforward = new PageForward(destPage, true);
		}

		// Of the handlers, handleDelete is the one that can return a forward, the confirmation
		// page; goto, the yes and no handlers and unknown events leave it null.
		return pforward;
	}

	/**
	 * Expects an event of the form prefix:reportID:versionID, e.g. 'confirmationYesDelete:42:7'
	 * gives reportID 42 and versionID 7. Here the report ID comes from the event, not from the
	 * request parameter.
	 */
	private PageForward handleDeleteConfirmed(PageInfo p, String eventName)
	{
		HttpServletRequest request = p.getServletRequest();
		ServletContext context     = p.getServletContext();

		StringTokenizer st = new StringTokenizer(eventName, ":");
		st.nextToken();
		String reportID = st.nextToken();
		String versionID = st.nextToken();

		// Only delete when not served by the public servlet.
		if(!EMServletUtil.isPublicServlet(request))
		{
			deleteReportByVersion(request, context, reportID, versionID);
		}

		return null;	    
	}

	/**
	 * Declining the confirmation deletes nothing; returning null re-renders the published page.
	 */
	private PageForward handleDeleteDenied(PageInfo p)
	{
		return null;
	}

	/**
	 * Expects an event of the form prefix:versionID, e.g. 'delete:7', with the report ID taken
	 * from the request. Builds a return URL from the current servlet path, page path and
	 * properties, formats the confirmation text, and passes IPConfirmation the action
	 * 'Delete:reportID:versionID'.
	 */
	private PageForward handleDelete(PageInfo p, String eventName, String reportID)
	{
		HttpServletRequest request = p.getServletRequest();
		ServletContext context     = p.getServletContext();
		StringTokenizer st = new StringTokenizer(eventName, ":");
		st.nextToken();
		String versionID = st.nextToken();

		String returnURL = EMServletUtil.getServletPath(context, request) + "/"
			+ URLUtil.getURL(p.getPath(), p.getProperties());

		HashMap pageParams = new HashMap();
		pageParams.put("reportID", reportID);
		// reportID is appended to the return URL so that leaving the confirmation page goes back
		// to the same report.
		returnURL = URLUtil.getURL(returnURL, pageParams, null);

		ResourceBundle rb             = NLSUtil.getBundle(IPMsg.class.getName(), request);
		PublishedReportsBean renderBean = getRenderBean(p);
		String reportTitle            = renderBean.getReportTitle();
		String reportTime             = renderBean.getCopyTime(versionID);
		// The message pattern receives the report title as {0} and the copy time of the chosen
		// version as {1}.
		String confirmationMessage    = MessageFormat.format(rb.getString("CONFIRM_DELETE_SAVED_REPORT"), new String[] {reportTitle, reportTime});

		return IPConfirmation.getConfirmationPage(p, confirmationMessage, "Delete:" + reportID + ":" + versionID, returnURL);
	}

	/**
	 * Calls mgmt_ip.delete_report_by_version with the report ID, the version ID and the integer 1.
	 * An SQLException is only logged, so the caller cannot tell whether the row was deleted; the
	 * finally block closes the connection and statement on every path.
	 */
	private void deleteReportByVersion(HttpServletRequest request, ServletContext context, String reportID, String versionID)
	{
		ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context, ConnectionService.class.getName());
		OracleConnection conn       = null;
		OracleCallableStatement stmt = null;
		String query                = null;
		try
		{
			query = "begin mgmt_ip.delete_report_by_version (?,?, ?); end; ";

			conn = (OracleConnection)connSrv.getConnection(request); //opening default connection
			stmt = (oracle.jdbc.OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			stmt.setString(1, reportID);
			stmt.setString(2, versionID);
			stmt.setInt(3, 1);
			stmt.execute();
		}
		catch(SQLException e)
		{
			m_log.error(e.getMessage(), e);
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
	}

	protected PageForward validate(PageInfo p) throws IOException, ServletException
	{
		return super.validate(p);
	}



	/**
	 * Runs the base prepareData first, then exposes the bean's breadcrumbs, global buttons, tabs
	 * and branding as request attributes under the emSDK navigation keys. The about-link and
	 * showPackInfo attributes are set to null when the bean says to hide them, and the help topic
	 * is set last.
	 */
	protected PageForward prepareData(PageInfo p) throws IOException, ServletException
	{
		HttpServletRequest request = p.getServletRequest();
		ServletContext context = p.getServletContext();
		p.getServletResponse();
		PageForward pf = super.prepareData(p);
		PublishedReportsBean renderBean = getRenderBean(p);

		//set the breadcrumbs, buttons, tabs
		request.setAttribute("oracle_sysman_emSDK_eml_nav_PageBreadCrumbs", renderBean.getBreadCrumbs());
		request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalButtons", renderBean.getGlobalButtons());
		request.setAttribute("oracle_sysman_emSDK_eml_nav_GlobalTabs", renderBean.getGlobalTabs());
		request.setAttribute("oracle_sysman_emSDK_eml_nav_ProductBranding", renderBean.getProductBranding());

		// Remove about link if necessary
		if(renderBean.getShowAboutLink() != true)
		{
			request.setAttribute("oracle_sysman_emSDK_eml_nav_AboutApplication", null);
		}

		// Set pack info flag in request
		if(renderBean.getShowPackInfo() != true)
		{
			request.setAttribute("showPackInfo", null);
		}

		//setting help topic
		IPHelp.setIPPageHelpTopic(p);
		return pf;
	}

	protected String getPageHeader(PageInfo p)
	{
		HttpServletRequest request = p.getServletRequest();

		PublishedReportsBean bean  = getRenderBean(p);
		// Must refreshData() here to ensure proper paging of data appears.
		bean.refreshData(p);
		// Stored under publishedReportsBean so the JSP reads the same refreshed instance.
		request.setAttribute("publishedReportsBean",bean);
		return bean.getHeader();
	}

	/**
	 * Builds a new bean only when the cache has none under the current key, and stores it under
	 * that same key so later calls get this instance.
	 */
	protected PublishedReportsBean getRenderBean(PageInfo p)
	{
		HttpServletRequest request = p.getServletRequest();
		PublishedReportsBean bean = getCachedRenderBean(p);

		if(bean == null)
		{
			String reportID = (String)request.getAttribute("reportID");
			String cacheKey = getRenderBeanCacheKey(p);
			bean = new PublishedReportsBean(p);
			IPCacheManager.setCachedObject(request, cacheKey, bean);
		}
		return bean;
	}

	private static String getRenderBeanCacheKey(PageInfo p)
	{
		HttpServletRequest request = p.getServletRequest();
		ServletContext context = p.getServletContext();
		HttpSession session = request.getSession();
		String appMode = (String)session.getAttribute("applicationMode");
		// 'simple' when the session attribute applicationMode equals 'true', which
		// PublicUserController sets, otherwise 'admin'.
		String appModeKey = (appMode != null && appMode.equals("true")) ? "simple" : "admin";

		String reportID         = request.getParameter("reportID");
		String versionID        = request.getParameter("versionID");
		// Concatenation writes a missing parameter as 'null': mode 'simple', reportID 'R1' and no
		// versionID give the key 'simpleR1null'.
		String cacheKey = appModeKey + reportID + versionID;

		return cacheKey;
	}

	private static PublishedReportsBean getCachedRenderBean(PageInfo p)
	{
		// Get per-request bean from IPCacheManager.
		String cacheKey = getRenderBeanCacheKey(p);
		PublishedReportsBean bean = (PublishedReportsBean)IPCacheManager.getCachedObject(p, cacheKey);
		return bean;
	}

	protected void render(PageInfo p) throws IOException, ServletException
	{
		super.render(p);
	}

	/**
	 * Marks reports/admin as the selected navigator entry.
	 */
	public Link[] getNavigatorPath(PageInfo p)
	{
		Link[] links = new Link [1];
		links[0] = new SelectionLink("reports/admin");
		return links;
	}

}
