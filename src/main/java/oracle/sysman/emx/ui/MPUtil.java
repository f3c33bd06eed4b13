/*
 * Static helpers for the Tool Center UI pages: session-scoped caching, a cached status message
 * with its type, page redirects, and small text and lookup utilities. Every cache overload ends in
 * the CacheManager service, looked up by name. The PageInfo and BajaContext variants differ only
 * in how they get the servlet context and session. setErrorMessage writes the message under two
 * fixed cache keys. setupErrorHandling reads them back into a TCErrorBean request attribute and
 * can clear them, so a message shows once. returnToPage combines storing a message with building a
 * redirect URL under the console servlet path.
 */
package oracle.sysman.emx.ui;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emx.AgentDestination;
import oracle.sysman.emx.InvalidAgentException;
import oracle.sysman.emx.InvalidCredentialException;
import oracle.sysman.emx.MessageUtil;
import oracle.sysman.emx.StatusError;
import oracle.sysman.emx.Util;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class MPUtil implements TCConstants {
	// Category for logging
	private static final Category m_log = Category.getInstance(MPUtil.class);

	/**
	 * Default expiration passed by each overload that takes no expirationTime; it is the largest
	 * long value, and CacheManager decides what it means.
	 */
	public static final long CACHE_EXPIRATION_TIME = Long.MAX_VALUE;

	/**
	 * Stores an object in the cache.
	 * 
	 * @param context servlet context
	 * @param session HttpSession
	 * @param key cache object key
	 * @param obj object to store
	 * @param expirationTime expiration time
	 */
	public static void setCachedObject(ServletContext context, HttpSession session, String key, Object obj,
			long expirationTime) {
		// A null key makes the call do nothing, so neither a store nor a removal happens.
		if (key == null)
			return;

		CacheManager cacheManager;
		cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

		if (obj == null) // a null object removes the cached entry
		{
			cacheManager.removeCachedObject(session, key);
		} else {
			cacheManager.setCachedObject(session, key, obj, expirationTime);
		}
	}

	/**
	 * Stores an object in the cache.
	 * 
	 * @param context servlet context
	 * @param session HttpSession
	 * @param key cache object key
	 * @param obj object to store
	 */
	public static void setCachedObject(ServletContext context, HttpSession session, String key, Object obj) {
		setCachedObject(context, session, key, obj, CACHE_EXPIRATION_TIME);
	}

	/**
	 * Retrieves an object in the cache.
	 * 
	 * @param context servlet context
	 * @param session HttpSession
	 * @param key cache object key
	 */
	public static Object getCachedObject(ServletContext context, HttpSession session, String key) {
		// A null key returns null, the same result as an absent entry, so callers cannot tell the
		// two apart.
		if (key == null)
			return null;

		CacheManager cacheManager;
		cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		return cacheManager.getCachedObject(session, key);
	}

	public static void setCachedObject(PageInfo pageInfo, String key, Object obj) {
		setCachedObject(pageInfo, key, obj, CACHE_EXPIRATION_TIME);
	}

	public static void setCachedObject(PageInfo pageInfo, String key, Object obj, long expirationTime) {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		// getSession(true) creates a session when the request has none, so the store always has a
		// session to attach to.
		HttpSession session = request.getSession(true);
		setCachedObject(context, session, key, obj, expirationTime);
	}

	public static Object getCachedObject(PageInfo pageInfo, String key) {
		ServletContext context = pageInfo.getServletContext();
		HttpServletRequest request = pageInfo.getServletRequest();
		// Reading also passes true, so a lookup on a request without a session creates one.
		HttpSession session = request.getSession(true);
		return getCachedObject(context, session, key);
	}

	public static void setCachedObject(BajaContext context, String key, Object obj) {
		setCachedObject(context, key, obj, CACHE_EXPIRATION_TIME);
	}

	/**
	 * Repeats the ServletContext overload's null-key and null-object rules rather than delegating,
	 * and hands the BajaContext itself to ServiceUtil.getService.
	 */
	public static void setCachedObject(BajaContext context, String key, Object obj, long expirationTime) {
		if (key == null)
			return;

		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession(true);
		CacheManager cacheManager;
		cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		if (obj == null) {
			cacheManager.removeCachedObject(session, key);
		} else {
			cacheManager.setCachedObject(session, key, obj, expirationTime);
		}
	}

	public static Object getCachedObject(BajaContext context, String key) {
		if (key == null)
			return null;

		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession(true);
		CacheManager cacheManager;
		cacheManager = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		return cacheManager.getCachedObject(session, key);
	}

	public static void setErrorMessage(ServletContext context, HttpSession session, String message) {
		setErrorMessage(context, session, message, null);
	}

	/**
	 * The message is written first and the type is then made to match. A null message removes the
	 * type, a null type becomes "error", and anything else is stored as given. For example,
	 * ("Saved", "info") stores "Saved" and "info", while (null, "info") removes both entries.
	 */
	public static void setErrorMessage(ServletContext context, HttpSession session, String message, String messageType) {
		setCachedObject(context, session, "toolCenterErrorMessage", message);
		if (message == null) {
			// This ensures the message type is null too.
			setCachedObject(context, session, "toolCenterMessageType", null);
		} else if (messageType == null) {
			setCachedObject(context, session, "toolCenterMessageType", "error");
		} else {
			setCachedObject(context, session, "toolCenterMessageType", messageType);
		}
	}

	/**
	 * Same message and type rules as the ServletContext overload, stored through the BajaContext
	 * cache path.
	 */
	public static void setErrorMessage(BajaContext context, String message, String messageType) {
		setCachedObject(context, "toolCenterErrorMessage", message);
		if (message == null) {
			// This ensures the message type is null too.
			setCachedObject(context, "toolCenterMessageType", null);
		} else if (messageType == null) {
			setCachedObject(context, "toolCenterMessageType", "error");
		} else {
			setCachedObject(context, "toolCenterMessageType", messageType);
		}
	}

	public static void setErrorMessage(BajaContext context, String message) {
		setErrorMessage(context, message, null);
	}

	/**
	 * Returns null when nothing is cached. The cast relies on only Strings being stored under this
	 * key.
	 */
	public static String getErrorMessage(ServletContext context, HttpSession session) {
		return (String) getCachedObject(context, session, "toolCenterErrorMessage");
	}

	public static String getMessageType(ServletContext context, HttpSession session) {
		return (String) getCachedObject(context, session, "toolCenterMessageType");
	}

	/**
	 * Adds a TCErrorBean holding the cached error message to the request.
	 * 
	 * @param context ServletContext
	 * @param request HttpServletRequest
	 * @param clean boolean
	 */
	public static void setupErrorHandling(ServletContext context,
			HttpServletRequest request, boolean clean) {
		HttpSession session = request.getSession();
		String message = getErrorMessage(context, session);
		String messageType = getMessageType(context, session);

		if (messageType == null) // we could have an old error message where the message type is not set.
			messageType = "error";

		// The bean is created even when the message is null, so the page always finds an errData
		// attribute.
		TCErrorBean bean = new TCErrorBean(message, messageType);
		request.setAttribute("errData", bean);
		// With clean set, the cached message and type are removed after being copied into the
		// request, so the message appears on one render only.
		if (clean)
			setErrorMessage(context, session, null, null);
	}

	public static final PageForward returnToPage(ServletContext context,
			HttpSession session, String pageName, Map parameters, String message) {
		// A null message type is turned into "error" by setErrorMessage.
		return returnToPage(context, session, pageName, parameters, null, message);
	}

	public static final PageForward returnToPage(ServletContext context,
			HttpSession session, String pageName, Map parameters, String messageType, String message) {

		// The target is the console servlet path, then "/emx/", then the page name, with
		// parameters added by URLUtil. For example, pageName "home" gives
		// "<consolePath>/emx/home?…".
		String csPath = EMServletUtil.getConsoleServletPath(context) + "/";
		String dPage = csPath + "emx/" + pageName;
		String url = URLUtil.getURL(dPage, parameters);
		// The message is stored before forwarding, so the target page's setupErrorHandling can
		// show it. A null message clears any pending one.
		setErrorMessage(context, session, message, messageType);
		return new PageForward(url, true);
	}

	/**
	 * Joins each element's toString with ", " in the set's iteration order. For example, {a, b}
	 * gives "a, b" and an empty set gives "".
	 */
	public static final String keysToString(Set keys) {
		StringBuffer buffer = new StringBuffer();
		boolean first = true;

		Iterator cursor = keys.iterator();
		while (cursor.hasNext()) {
			if (!first) {
				buffer.append(", ");
			}
			first = false;
			buffer.append(cursor.next().toString());
		}
		return new String(buffer);
	}

	public static final PageForward returnToPage(ServletContext context,
			HttpSession session, String pageName, Map parameters) {
		// Passes a null message, which clears any message and type still cached for the session.
		return returnToPage(context, session, pageName, parameters, null);
	}

	/**
	 * Renders the full stack trace into a string. Closing a StringWriter has no effect, so the
	 * ignored exception does not change the result.
	 */
	public static final String printStackTrace(Throwable throwable) {
		StringWriter sw = new StringWriter();
		throwable.printStackTrace(new PrintWriter(sw));
		try {
			sw.close();
		} catch (Exception ex) {
			// Pass it
		}
		return new String(sw.getBuffer());
	}

	/**
	 * Returns three links: selection links "" and "setup", then a "home" link titled with
	 * TOOL_CENTER_TITLE from the MPMsg bundle in the request's locale. Callers append their own
	 * page link after these.
	 */
	public static Link[] getBreadcrumbBase(PageInfo pi) {
		Link[] links = new Link[3];
		links[0] = new SelectionLink("");
		links[1] = new SelectionLink("setup");

		HttpServletRequest request = pi.getServletRequest();
		ResourceBundle bundle = NLSUtil.getBundle(MPMsg.class.getName(), request);

		Link home = new Link();
		home.setText(bundle.getString("TOOL_CENTER_TITLE"));
		home.setDestination("home");
		links[2] = home;

		return links;
	}

	/**
	 * Opens a private connection for the request and has AgentDestination resolve the names. The
	 * connection is closed in finally even when the lookup throws. The names are copied into a new
	 * HashSet, so the caller's set object is not passed on.
	 */
	public static Set getAgentDestinations(PageInfo pageInfo, Set agentNames) throws SQLException,
			InvalidCredentialException, InvalidAgentException {
		Set agents = null;
		String serviceName = ConnectionService.class.getName();
		ConnectionService connSrv = null;

		connSrv = (ConnectionService) ServiceUtil.getService(pageInfo.getServletContext(), serviceName);
		Connection conn = null;
		try {
			conn = connSrv.getPrivateConnection(pageInfo.getServletRequest());
			agents = AgentDestination.getAgentDestinations(conn, new HashSet(agentNames));
		} finally {
			JDBCUtil.close(conn);
			conn = null;
		}
		return agents;
	}

	/**
	 * A null description gives "". A text no longer than max_length is returned unchanged.
	 * Otherwise the text is cut at max_length, back to the last space, and " ..." is added. For
	 * example, ("alpha beta gamma", 12) cuts to "alpha beta g", finds the space at 10 and returns
	 * "alpha beta ...". The result can exceed max_length by the four-character suffix.
	 */
	public static String cutDescription(String desc, int max_length) {
		if (desc == null)
			return "";
		if (desc.length() <= max_length)
			return desc;

		String sub = desc.substring(0, max_length);
		int pos = sub.lastIndexOf(' ');
		// pos must be above 0, so a space only at index 0 would leave an empty prefix. That case,
		// like no space at all, falls back to the hard cut, e.g. ("abcdefgh", 4) gives "abcd ...".
		if (pos > 0) {
			return sub.substring(0, pos) + " ...";
		} else {
			return sub + " ...";
		}
	}

	/**
	 * Get NLS error message.
	 * 
	 * @param request
	 * @param exception
	 * @param defaultBundle
	 * @param defaultId
	 * @return String nls'ed error message
	 */
	public static String getNLSErrorMessage(HttpServletRequest request, Throwable exception, String defaultBundle,
			String defaultId) {
		return getNLSErrorMessage(request, exception, defaultBundle, defaultId, null);
	}

	/**
	 * Get NLS error message.
	 * 
	 * @param request
	 * @param exception
	 * @param defaultBundle
	 * @param defaultId
	 * @param defaultSubs
	 * @return String nls'ed error message
	 */
	public static String getNLSErrorMessage(HttpServletRequest request, Throwable exception, String defaultBundle,
			String defaultId, String[] defaultSubs) {
		// Util.analyzeError turns the throwable into a StatusError, given the default bundle, id
		// and substitutions. Its bundle, id and substitutions are then resolved to text in the
		// client's locale.
		StatusError sErr = Util.analyzeError(exception, defaultBundle, defaultId, defaultSubs);
		String txt = MessageUtil.getMessage(NLSUtil.getClientLocale(request), sErr.getMessageBundle(), sErr
				.getMessageId(), sErr.getSubstitutions());

		return txt;
	}
}
