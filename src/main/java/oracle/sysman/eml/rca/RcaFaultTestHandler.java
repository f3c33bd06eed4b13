/*
 * Serves the RCA fault-test pages (define tests, select metric, metric detail and key search).
 * Each event first runs a stored-procedure permission check on the service/target pair named in
 * request parameters. On success, handleEvent sets a "hasPermissions" request attribute and hands
 * the event to the class for that page. prepareData fills page data only when that attribute is
 * present, so the check in handleEvent must run before it. Breadcrumbs and headers are derived
 * from the same path and file names, and the metric page takes its data from the body of an
 * inter-page message.
 */
package oracle.sysman.eml.rca;

import java.io.IOException;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sysman.emSDK.emd.GUIDGen;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.gensvc.GenSvcHelp;
import oracle.sysman.resources.RCAResourceBundle;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Description: Handler for the RCA fault test pages
 */
public class RcaFaultTestHandler extends PageHandler implements RcaConstants
{
	/**
	 * Shared by the static permission check and the instance methods; debug and error output are
	 * both written only when debug is enabled.
	 */
	private static final Category m_log =
		Category.getInstance(RcaFaultTestHandler.class);

	/**
	 * Filter page properties
	 * @param path
	 * @param candidates
	 * @return Map with final page properties
	 * @throws IllegalArgumentException
	 */
	public Map filterPageProperties(String path, Map candidates)
		throws IllegalArgumentException
	{
		// All property filtering is done in the private helper so that the extra keys are added on
		// top of the base class result.
		return filterFaultTestsPageProperties(path, candidates);
	}

	/**
	 * Descrition: handler for various events that are used for managing the page
	 * @param pageInfo page info
	 * @return redirection screen
	 * @throws ServletException
	 * @throws IOException
	 */
	protected PageForward handleEvent(PageInfo pageInfo)
		throws ServletException, IOException
	{
		// On denial, setError has already switched the file to rca/rcaErrorPage and stored the
		// message, so returning null skips every event delegate.
		boolean hasPermissions = checkUserPermissions(pageInfo);
		if (!hasPermissions)
		{
			return null;
		}
		HttpServletRequest request = pageInfo.getServletRequest();
		// Marker read by prepareData; without it no page data or scope attributes are placed on
		// the request.
		request.setAttribute("hasPermissions", "true");
		String event = request.getParameter("event");
		PageForward pageForward = null;
		String path = pageInfo.getPath();
		// The help topic is set before dispatch, so it is present even when no delegate returns a
		// forward.
		GenSvcHelp.setHelpTopic(request, path);
		// Dispatch is by path, and the metric branch serves two paths; a null from a delegate
		// falls through to the final null.
		if ("rca/defineFaultTests".equals(path))
		{
			pageForward = RcaFaultTestMainData.handleEvent(pageInfo, event);
			if (pageForward != null)
				return pageForward;
		}
		else if ("rca/selectMetric".equals(path))
		{
				pageForward = RcaSelectMetric.handleEvent(pageInfo, event);
				if (pageForward != null)
				{
					return pageForward;
				}
		}
		else if ("rca/rcaMetric".equals(path)
			|| "rca/keySearchWindow".equals(path))
		{
			pageForward = RcaMetricData.handleEvent(pageInfo, event);
			if (pageForward != null)
				return pageForward;
		}
		return null;
	}

	/**
	 * @param pageInfo PageInfo
	 * @return PageForward
	 * @throws ServletException
	 * @throws IOException
	 */
	protected PageForward prepareData(PageInfo pageInfo)
		throws ServletException, IOException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// Absent when the permission check failed, in which case only the base class preparation
		// runs.
		if (request.getAttribute("hasPermissions") != null)
		{
			String fileName = pageInfo.getFileName();
			HttpSession session = request.getSession();
			ServletContext context = pageInfo.getServletContext();
			CacheManager cacheMgr =
				(CacheManager)
					ServiceUtil.getService(
						context,
						"oracle.sysman.emSDK.svc.cache.CacheManager");
			// The depType parameter is replaced by its localized label, which is what the page
			// receives as "depType" below.
			String serviceTypeDisplayName =
				TargetMetricUtil.getLocalizedTargetTypeLabel(
					request,
					request.getParameter("depType"));
			// Branches on the file name rather than the path, so a file already switched to the
			// error page matches none of them.
			if ("rca/defineFaultTests".equals(fileName))
			{
				RcaFaultTestMainData data =
					RcaFaultTestMainData.prepareData(
						pageInfo,
						session,
						cacheMgr,
						false);
				// When the main data reports a missing target, the error page is shown and the
				// cached main data is dropped so the next request rebuilds it; the data is still
				// exposed below.
				if (request.getAttribute("Target not found") != null)
				{
					pageInfo.setFileName("rca/rcaErrorPage");
					cacheMgr.removeCachedObject(
						session,
						RcaFaultTestMainData.getCacheName(pageInfo));
				}
				request.setAttribute("faultTestData", data);
			}
			else if ("rca/selectMetric".equals(fileName))
			{
				String cacheName = RcaSelectMetric.getCacheName(pageInfo);
				RcaSelectMetric rcaSelectMetric =
					(RcaSelectMetric) cacheMgr.getCachedObject(
						session,
						cacheName);
				// Selection data is built once and then cached per session for 600000 ms (ten
				// minutes), so later requests in that window reuse it.
				if (rcaSelectMetric == null)
				{
					rcaSelectMetric = new RcaSelectMetric();
					rcaSelectMetric.prepareMetricSelectionData(pageInfo);
					cacheMgr.setCachedObject(
						session,
						cacheName,
						rcaSelectMetric,
						600000L);
				}
				request.setAttribute("selectMetricData", rcaSelectMetric);
			}
			else if ("rca/rcaMetric".equals(fileName)
				|| "rca/keySearchWindow".equals(fileName))
			{
				// Without a pending inter-page message no "metricData" attribute is set.
				InterPageMessage ipm = MessageManager.peekMessage(request);
				if (ipm != null)
				{
					RcaMetricData data = (RcaMetricData) ipm.getBody();
					request.setAttribute("metricData", data);
				}
			}
			request.setAttribute("depTarget", request.getParameter("depTarget"));
			request.setAttribute("depType", serviceTypeDisplayName);
			// "scope" is copied only when the query string carries it.
			if (pageInfo.getQueryParams().get("scope") != null)
			{
				request.setAttribute(
					"scope",
					pageInfo.getQueryParams().get("scope"));
			}
		}
		// Runs for every request, with or without permissions.
		return super.prepareData(pageInfo);
	}

	/**
	 * Name: filterFaultTestsPageProperties
	 * Description: Interface for Filtering the page properties
	 * @param path String
	 * @param candidates Map
	 * @return Map
	 * @throws IllegalArgumentException
	 */
	private Map filterFaultTestsPageProperties(String path, Map candidates)
		throws IllegalArgumentException
	{
		// Starts from the base properties, then adds each key only when its candidate is non-null
		// and non-empty, so an empty value leaves the base entry as it was.
		Map newProps = super.filterPageProperties(path, candidates);
		String value = null;

		value = (String) candidates.get("target");
		if (value != null && value.length() > 0)
			newProps.put("target", value);

		value = (String) candidates.get("type");
		if (value != null && value.length() > 0)
			newProps.put("type", value);

		value = (String) candidates.get("depTarget");
		if (value != null && value.length() > 0)
			newProps.put("depTarget", value);

		value = (String) candidates.get("depType");
		if (value != null && value.length() > 0)
			newProps.put("depType", value);

		// "id" and "scope" are kept only for the metric and key-search pages.
		if ("rca/keySearchWindow".equals(path)
			|| "rca/rcaMetric".equals(path))
		{
			value = (String) candidates.get("id");
			if (value != null && value.length() > 0)
				newProps.put("id", value);

			value = (String) candidates.get("scope");
			if (value != null && value.length() > 0)
				newProps.put("scope", value);
		}
		return newProps;
	}

	/**
	 * Description: Implementing abstract method getNavigatorPath of PageHandler
	 * @param pageInfo PageInfo
	 * @return Link[] - array of page hierarchy links for page based navigation
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		if (m_log.isDebugEnabled())
		{
			m_log.debug("inside getNavigatorPath method of RcaFaultTestHandler");
			m_log.debug("Page Info =" + pageInfo.toString());
		}
		Link[] links = new Link[4];
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();
		pageInfo.getServletResponse();
		Map prop = pageInfo.getProperties();
		String pathInfo = pageInfo.getFileName();

		//set up target link
		links[0] = new SelectionLink("targets");
		// Falls back to "All Targets" when no context type property exists.
		String ctxType = (String) prop.get("ctxType");
		if (ctxType == null)
			ctxType = "All Targets";
		//set up group link
		links[1] = new SelectionLink(ctxType);
		// This link, named after the current file, is passed to every RcaUtil helper below.
		links[2] = new Link();
		links[2].setName(pageInfo.getFileName());

		// The breadcrumb starts with the targets link and the context link, then each helper is
		// given the vector in call order.
		Vector vect = new Vector();
		vect.addElement(links[0]);
		vect.addElement(links[1]);
		RcaUtil.addServiceAdminLink(pageInfo, prop, context, request, links[2], vect);
		RcaUtil.addRcaConfigLink(context, request, links[2], vect);
		RcaUtil.addFaultTestLink(context, request, links[2], vect);
		// The host link appears only for a non-zero test scope, the same test getPageHeader uses
		// to choose the host header.
		if (RcaFaultTestMainData.getTestScope(pageInfo) != 0)
			RcaUtil.addFaultTestHostLink(context, request, links[2], vect);
		if ("rca/selectMetric".equals(pathInfo))
			RcaUtil.addFaultTestAddMetricLinkStep1(
				context,
				request,
				links[2],
				vect);
		else if ("rca/rcaMetric".equals(pathInfo))
		{
			InterPageMessage ipm = MessageManager.peekMessage(request);
			if (ipm != null)
			{
				RcaMetricData data = (RcaMetricData) ipm.getBody();
				// The add-metric step link is shown only while a new record is being defined.
				if (data != null && data.isNewRecord())
					RcaUtil.addFaultTestAddMetricLinkStep1(
						context,
						request,
						links[2],
						vect);
				// This link needs the header from the message body, so it is added only when a
				// body is present.
				if (data != null)
					RcaUtil.addFaultTestMetricPageLink(
						context,
						request,
						links[2],
						vect,
						data.getHeader());

			} //end ipm != null
		} //end else
		// Copies the vector into an array of exactly its size, so the returned path holds only the
		// links actually added.
		Link[] path = new Link[vect.size()];
		vect.copyInto(path);
		if (m_log.isDebugEnabled())
		{
			m_log.debug("vect =" + vect.size());
			m_log.debug("vect =" + vect.toString());
		}
		return path;

	}

	/**
	 * Description: creating the custom page header
	 * @param pageInfo
	 * @return page header
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String path = pageInfo.getPath();
		ResourceBundle rcaRB =
			NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		// Checked before any path test because setError changes the file name, not the path.
		if ("rca/rcaErrorPage".equals(pageInfo.getFileName()))
		{
			return rcaRB.getString("ERROR_PAGE_HEADER");
		}
		else if ("rca/defineFaultTests".equals(path))
		{
			// Scope 0 selects the fault-tests header; any other scope selects the host-tests
			// header.
			if (RcaFaultTestMainData.getTestScope(pageInfo) == 0)
				return rcaRB.getString("DEFINE_FAULT_TESTS_HEADER");
			else
				return rcaRB.getString("DEFINE_HOST_TESTS_HEADER");
		}
		else if ("rca/selectMetric".equals(path))
			return rcaRB.getString("RCA_SELECT_METRIC_HEADER");
		else if ("rca/rcaMetric".equals(path))
		{
			InterPageMessage ipm = MessageManager.peekMessage(request);
			if (ipm != null)
			{
				RcaMetricData data = (RcaMetricData) ipm.getBody();
				if (data != null)
					return data.getHeader();
			}
		}
		else if ("rca/keySearchWindow".equals(path))
			return rcaRB.getString("SEARCH_KEYS_HEADER");
		// Empty header when nothing matched, such as a metric page with no message or message
		// body.
		return "";
	}

	/** Name: checkUserPermissions
	 * Permissions tested: 0 = all access ok, 3 = neither service nor target
	 * Description: checking for user permissions related ot target in the cooresponding service id
	 * @param pageInfo
	 * @return boolean - true: if user has permissions on the target else false
	 */
	protected static boolean checkUserPermissions(PageInfo pageInfo)
	{
		ConnectionService connSrv;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		boolean hasPermissions = true;
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle rcaRB =
			NLSUtil.getBundle(RCAResourceBundle.class.getName(), request);
		// Two hex-string GUID inputs, converted with hextoraw, and one numeric permission code as
		// output.
		String query =
			"begin mgmt_rca.check_user_permissions(hextoraw(?),hextoraw(?),?); end;";
		ServletContext context = pageInfo.getServletContext();
		connSrv =
			(ConnectionService)
				ServiceUtil.getService(
					context,
					ConnectionService.class.getName());
		try
		{
			String serviceName = request.getParameter("target");
			String serviceType = request.getParameter("type");
			String targetName = request.getParameter("depTarget");
			String targetType = request.getParameter("depType");
			conn = (OracleConnection) connSrv.getConnection(request);
			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();
			// GUIDs are generated from "type;name"; for example type "website" and name "shop"
			// give "website;shop". A missing parameter is concatenated as the text "null".
			String serviceGuid =
				GUIDGen.generateGUID(serviceType + ";" + serviceName);
			String targetGuid =
				GUIDGen.generateGUID(targetType + ";" + targetName);
			stmt.setString(1, serviceGuid);
			stmt.setString(2, targetGuid);
			stmt.registerOutParameter(3, OracleTypes.NUMBER);
			stmt.execute();
			int permissions = stmt.getInt(3);
			// 0 allows, 1 denies the service, 2 denies the target, 3 denies both; any other code
			// allows. The message argument is the service name for 1 and 3 and the target name for
			// 2.
			switch (permissions)
			{
				case 0 : //"all access ok";
					hasPermissions = true;
					break;
				case 1 :
					hasPermissions = false;
					setError(
						pageInfo,
						new String[] {
							rcaRB.getString("NO_PERMISSIONS_SERVICE_MSG"),
							serviceName });
					break;
				case 2 :
					hasPermissions = false;
					setError(
						pageInfo,
						new String[] {
							rcaRB.getString("NO_PERMISSIONS_TARGET_MSG"),
							targetName });
					break;
				case 3 : //"both";
					hasPermissions = false;
					setError(
						pageInfo,
						new String[] {
							rcaRB.getString("NO_PERMISSIONS_SERV_TARGET_MSG"),
							serviceName });
					break;
				default :
					hasPermissions = true;

			}
		}
		catch (Exception e)
		{
			// Any failure, including a missing connection or SQL error, denies access and shows
			// the unknown-error text with the exception message.
			setError(
				pageInfo,
				new String[] {
					rcaRB.getString("RCA_UNKNOWN_ERROR_MSG"),
					e.getMessage() });
			hasPermissions = false;
			if (m_log.isDebugEnabled())
			{
				m_log.error(e.getMessage(), e);
			}
		}
		finally
		{
			// Runs on every path; conn or stmt may still be null if getConnection or prepareCall
			// threw.
			JDBCUtil.close(conn, stmt);
		}
		return hasPermissions;
	}

	/**
	 * Name: setError
	 * Description: setting the error message
	 * @param pageInfo PageInfo
	 * @param errorMsgs String[]
	 */
	private static void setError(PageInfo pageInfo, String[] errorMsgs)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		// errorMsgs[0] is the message text and errorMsgs[1] its single argument, so callers must
		// pass at least two entries.
		RcaUtil.setErrorMsg(
			request,
			errorMsgs[0],
			new String[] { errorMsgs[1] },
			"error");
		RcaUtil.setErrorBar(request, null);
		// Switching the file name is what makes prepareData's branches and getPageHeader treat
		// this request as the error page.
		pageInfo.setFileName("rca/rcaErrorPage");
	}

}
