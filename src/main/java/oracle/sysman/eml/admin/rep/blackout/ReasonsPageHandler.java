/*
 * Serves the blackout reasons page. handleEvent acts on an ok, cancel, add or delete event from
 * the request. prepareData builds the table of reasons and the reason-required flag for rendering.
 * Each database helper takes a fresh connection from the ConnectionService, runs one callable
 * statement from BlackoutSql and closes what it opened in a finally block. Outcomes reach
 * prepareData only through the two request attributes that setMessage writes. An error on ok
 * therefore keeps the user on this page instead of redirecting to the Blackouts main page.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.io.IOException;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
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
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Handler Class for the Blackout Reasons Page: lists the reasons offered
 * when creating blackouts, adds and deletes reasons, and sets whether a
 * reason is required for every blackout.
 */
public class ReasonsPageHandler extends PageHandler
{
	// Create log category
	private static final Category m_log = Category
	.getInstance(ReasonsPageHandler.class);

	// Events
	private static final String OK_EVENT = "ok";
	private static final String CANCEL_EVENT = "cancel";
	private static final String ADD_EVENT = "add";
	private static final String DELETE_EVENT = "delete";
	/**
	 * String values written both to the reason-required setting and to the session flag after a
	 * successful add.
	 */
	private static final String TRUE = "true";
	private static final String FALSE = "false";

	// Request parameters and attributes of the page
	private static final String NEW_REASON_PARAM = "newReason";
	private static final String REASON_PARAM = "reason";
	/**
	 * Checkbox parameter; only its presence in the query is tested, never its value.
	 */
	private static final String REASON_REQUIRED_PARAM = "isReasonRequired";
	private static final String REASONS_DATA = "reasonsDataBean";
	/**
	 * Besides carrying the text, the presence of this attribute is what stops the ok event from
	 * redirecting.
	 */
	private static final String MESSAGE_ATTR = "reasonsMessage";
	private static final String MESSAGE_TYPE_ATTR = "reasonsMessageType";

	// A reason begins with a letter and holds letters, digits and spaces, at most 64 characters
	private static final String VALID_REASON = "[A-Za-z][A-Za-z0-9 ]{0,63}";

	/**
	 * A missing event parameter becomes the empty string, so it matches no event; only the help
	 * topic is then set before the superclass handles the request.
	 */
	@Override
	protected PageForward handleEvent(PageInfo pageInfo) throws IOException,
	ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpSession session = request.getSession();
		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class
				.getName(), request);

		String eventName = request.getParameter("event");
		if (eventName == null)
			eventName = "";

		// The setting is written first, and the redirect happens only if updateReasonRequired left
		// no message; on failure control falls through so the page redisplays with the error.
		if (OK_EVENT.equals(eventName))
		{
			// The checkbox is sent only when it is checked.
			updateReasonRequired(pageInfo,
					pageInfo.getQueryParams().containsKey(REASON_REQUIRED_PARAM) ? TRUE : FALSE);
			if (request.getAttribute(MESSAGE_ATTR) == null)
				return new PageForward(getMainPageURL(pageInfo), true);
		}
		else if (CANCEL_EVENT.equals(eventName))
		{
			return new PageForward(getMainPageURL(pageInfo), true);
		}
		else if (ADD_EVENT.equals(eventName))
		{
			String reason = request.getParameter(NEW_REASON_PARAM);
			// Input is trimmed before any check, so "  Patch  " is checked and stored as "Patch";
			// a missing or blank value gives NULL_REASON.
			reason = (reason == null) ? "" : reason.trim();
			if (reason.length() == 0)
				setMessage(request, rb.getString("NULL_REASON"), "error");
			else if (!reason.matches(VALID_REASON))
				setMessage(request, MessageFormat.format(rb.getString("INVALID_REASON"),
						new Object[] { reason }), "error");
			else
			{
				try
				{
					// A count above zero means the name is already stored; the lookup is a
					// separate call made before addReason.
					if (countReasons(pageInfo, reason) > 0)
						setMessage(request, rb.getString("DUPLICATE_REASON"), "error");
					else
					{
						// Success sets no request message; the session flag is left for the
						// Blackouts page instead.
						addReason(pageInfo, reason);
						// shown on the Blackouts page when the user returns to it
						session.setAttribute("confirmAddReason", TRUE);
					}
				}
				catch (SQLException e)
				{
					// The SQL error text itself becomes the message shown on the page.
					m_log.error("Error while adding the blackout reason " + reason, e);
					setMessage(request, e.getMessage(), "error");
				}
			}
		}
		else if (DELETE_EVENT.equals(eventName))
		{
			String reason = request.getParameter(REASON_PARAM);
			// A missing reason parameter skips deletion, and no message is set.
			if (reason != null)
			{
				try
				{
					ArrayList blackouts = getAssociatedBlackouts(pageInfo, reason);
					// A reason still used by blackouts is kept; the message ends with the list's
					// own string form, e.g. "... [nightly, weekly]".
					if (blackouts.size() > 0)
						setMessage(request, MessageFormat.format(rb.getString("REASON_UNDELETEABLE"),
								new Object[] { reason }) + " " + blackouts, "error");
					else
					{
						deleteReason(pageInfo, reason);
						setMessage(request, MessageFormat.format(rb.getString("DELETE_REASON_SUCCESS"),
								new Object[] { reason }), "info");
					}
				}
				catch (SQLException e)
				{
					m_log.error("Error while deleting the blackout reason " + reason, e);
					setMessage(request, e.getMessage(), "error");
				}
			}
		}

		// Reached by every event that does not return early, including an ok whose update failed.
		Help.setHelpTopic(request, "oem_admin_cs_main_blackout_reasons");

		return super.handleEvent(pageInfo);
	}

	/**
	 * Puts the reasons table and the reason required setting on the request.
	 */
	@Override
	protected PageForward prepareData(PageInfo pageInfo) throws IOException,
	ServletException
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext servletContext = pageInfo.getServletContext();
		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class
				.getName(), request);

		// A fetch error still yields an empty table, with the error text as the page message.
		GenDataObjectList rows = new GenDataObjectList(false);
		try
		{
			ArrayList reasons = getReasons(pageInfo);
			for (int i = 0; i < reasons.size(); i++)
			{
				String[] reason = (String[]) reasons.get(i);
				ArrayMap row = new ArrayMap(2, 2);
				// The displayed text comes from BlackoutData using the stored reason and its NLS
				// id, while "reasonVal" keeps the stored reason unchanged.
				row.put("reason", BlackoutData.getReasonDispString(request, reason[0], reason[1]));
				row.put("reasonVal", reason[0]);
				rows.addItem(new DictionaryData(row));
			}
		}
		catch (SQLException e)
		{
			m_log.error("Error while fetching the blackout reasons " + e.getMessage(), e);
			setMessage(request, e.getMessage(), "error");
		}
		// A single Reason column whose comparator is keyed on the "reason" display value.
		ColumnInfo[] columns = { new ColumnInfo(rb.getString("REASON"),
				new NamedStringComparator("reason"), true) };
		rows.setColumnInfo(columns);

		ReasonsDataBean bean = new ReasonsDataBean(rows.getBlockSize(), rows.getStart() + 1,
				rows.getMax(), 1, rows.getColumnData(), rows);
		// The checkbox is read back from the stored setting on each render, not from the submitted
		// parameter, so after a failed ok it shows the value still stored.
		bean.setReasonRequired(BlackoutUtil.areReasonsRequired(request, servletContext));
		String message = (String) request.getAttribute(MESSAGE_ATTR);
		// A message from handleEvent or from the fetch above is shown with the type setMessage
		// recorded, "error" or "info".
		if (message != null)
		{
			bean.setConfirmMessage(message);
			bean.setMessageType((String) request.getAttribute(MESSAGE_TYPE_ATTR));
			bean.setShowConfirmMessage(true);
		}
		request.setAttribute(REASONS_DATA, bean);

		return super.prepareData(pageInfo);
	}

	private static void setMessage(HttpServletRequest request, String message, String type)
	{
		// A later call on the same request overwrites both the earlier message and its type.
		request.setAttribute(MESSAGE_ATTR, message);
		request.setAttribute(MESSAGE_TYPE_ATTR, type);
	}

	private static OracleConnection getConnection(PageInfo pageInfo) throws SQLException
	{
		// Each helper calls this anew for its own statement, and the helper closes the connection
		// it gets.
		ConnectionService connSrv = (ConnectionService) ServiceUtil
		.getService(pageInfo.getServletContext(), ConnectionService.class.getName());
		return (OracleConnection) connSrv.getConnection(pageInfo.getServletRequest());
	}

	/**
	 * The reasons as {reason, NLS id} pairs.
	 */
	private ArrayList getReasons(PageInfo pageInfo) throws SQLException
	{
		ArrayList reasons = new ArrayList();
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		try
		{
			conn = getConnection(pageInfo);
			// Parameter 1 is an out cursor; a null cursor yields an empty list, and columns are
			// looked up by the names "reason" and "reason_nls_id".
			stmt = (OracleCallableStatement) conn.prepareCall(BlackoutSql.getBlackoutReasons);
			stmt.registerOutParameter(1, OracleTypes.CURSOR);
			stmt.execute();
			result = stmt.getCursor(1);
			while (result != null && result.next())
			{
				reasons.add(new String[] { result.getString(result.findColumn("reason")),
						result.getString(result.findColumn("reason_nls_id")) });
			}
		}
		finally
		{
			JDBCUtil.close(conn, stmt, result);
		}
		return reasons;
	}

	private int countReasons(PageInfo pageInfo, String reason) throws SQLException
	{
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try
		{
			conn = getConnection(pageInfo);
			stmt = (OracleCallableStatement) conn.prepareCall(BlackoutSql.countReasonsByName);
			// The name goes in parameter 1, and the integer out parameter 2 is returned as the
			// count.
			stmt.setString(1, reason);
			stmt.registerOutParameter(2, Types.INTEGER);
			stmt.execute();
			return stmt.getInt(2);
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
	}

	private void addReason(PageInfo pageInfo, String reason) throws SQLException
	{
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try
		{
			conn = getConnection(pageInfo);
			stmt = (OracleCallableStatement) conn.prepareCall(BlackoutSql.addBlackoutReason);
			stmt.registerOutParameter(1, Types.INTEGER);
			// The reason binds to parameter 2, after the integer out parameter registered at
			// position 1.
			stmt.setString(2, reason);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
	}

	/**
	 * The names of the blackouts that use the reason.
	 */
	private ArrayList getAssociatedBlackouts(PageInfo pageInfo, String reason) throws SQLException
	{
		ArrayList blackouts = new ArrayList();
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;
		try
		{
			conn = getConnection(pageInfo);
			stmt = (OracleCallableStatement) conn.prepareCall(BlackoutSql.getAssociatedBlackouts);
			stmt.setString(1, reason);
			stmt.registerOutParameter(2, OracleTypes.CURSOR);
			stmt.execute();
			// Column 1 of each row is taken as a blackout name; a null cursor means no blackouts,
			// so the delete goes ahead.
			result = stmt.getCursor(2);
			while (result != null && result.next())
				blackouts.add(result.getString(1));
		}
		finally
		{
			JDBCUtil.close(conn, stmt, result);
		}
		return blackouts;
	}

	private void deleteReason(PageInfo pageInfo, String reason) throws SQLException
	{
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try
		{
			conn = getConnection(pageInfo);
			// Called only after getAssociatedBlackouts found no blackout using the reason.
			stmt = (OracleCallableStatement) conn.prepareCall(BlackoutSql.deleteBlackoutReason);
			stmt.setString(1, reason);
			stmt.execute();
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
	}

	/**
	 * Sets whether a reason is required; errors are logged and shown on the page.
	 */
	private void updateReasonRequired(PageInfo pageInfo, String required)
	{
		// The SQLException is caught here rather than thrown, so handleEvent learns of a failure
		// only through MESSAGE_ATTR.
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		try
		{
			conn = getConnection(pageInfo);
			stmt = (OracleCallableStatement) conn.prepareCall(BlackoutSql.updateReasonRequired);
			// Binds the "true" or "false" string chosen from the checkbox's presence.
			stmt.setString(1, required);
			stmt.execute();
		}
		catch (SQLException sqlEx)
		{
			m_log.error("Error while Updating the Reason Required System Property "
					+ "in the Database " + sqlEx.getMessage(), sqlEx);
			setMessage(pageInfo.getServletRequest(), sqlEx.getMessage(), "error");
		}
		finally
		{
			JDBCUtil.close(conn, stmt);
		}
	}

	@Override
	protected String getPageHeader(PageInfo pageInfo)
	{
		ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class
				.getName(), pageInfo.getServletRequest());
		return rb.getString("BLACKOUT_REASONS_TITLE");
	}

	@Override
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		ResourceBundle sdkRB = NLSUtil.getBundle(SDKUIMsg.class.getName(),
				request);
		ResourceBundle adminRB = NLSUtil.getBundle(AdminResourceBundle.class
				.getName(), request);
		ResourceBundle blackoutRB = NLSUtil.getBundle(
				BlackoutResourceBundle.class.getName(), request);

		Link[] buttons = LinkUtil.getGlobalButtons(pageInfo.getServletContext(), request,
				pageInfo.getServletResponse());
		buttons[0].setSelected(true);

		// Three breadcrumb links: a selection link, the Blackouts main page, and this page marked
		// selected with no destination.
		Link[] links = new Link[3];
		links[0] = new SelectionLink(sdkRB.getString("10"));

		links[1] = new Link();
		links[1].setText(adminRB.getString("BLACKOUT_TITLE"));
		links[1].setShortDesc(adminRB.getString("BLACKOUT_TITLE"));
		links[1].setDestination(getMainPageURL(pageInfo));
		links[1].setRendered(true);

		links[2] = new Link();
		links[2].setText(blackoutRB.getString("BLACKOUT_REASONS_TITLE"));
		links[2].setShortDesc(blackoutRB.getString("BLACKOUT_REASONS_TITLE"));
		links[2].setSelected(true);
		links[2].setRendered(true);
		return links;
	}

	/**
	 * The Blackouts main page, told by the Back event that the user returns.
	 */
	private String getMainPageURL(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		Map mapProperties = pageInfo.getProperties();
		Hashtable eventMap = new Hashtable();
		// The Back event is passed to the main page together with this page's own properties.
		eventMap.put("event", "Back");
		return URLUtil.getUixURL(request, response, pageInfo.getServletContext(),
				request.getContextPath() + request.getServletPath() + "/"
				+ "admin/rep/blackout/blackoutsMain", mapProperties,
				eventMap);
	}
}
