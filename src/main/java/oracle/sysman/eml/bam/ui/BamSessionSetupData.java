/*
 * Builds the data objects for the pages of a multi-step outbound session wizard: page titles, the
 * hub list with form defaults, and the state of the step train. Per-user wizard values (operation,
 * session name, hub, users, message format) come from the map cached under OSESSION_CACHE.
 * getServerData loads the hub list from the repository and records in the HTTP session whether
 * none exists. getSteps later reads that session flag, so its "unvalidate" value reflects the hub
 * check only after getServerData has run in that session.
 */
package oracle.sysman.eml.bam.ui;

import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.admin.rep.AdminResourceBundle;
import oracle.sysman.eml.admin.rep.RepConstants;
import oracle.sysman.eml.bam.config.DataHub;
import oracle.sysman.eml.bam.config.OutboundDataSession;
import oracle.sysman.eml.mntr.Constants;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.eml.bam.BamMsg;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.cabo.PageUtil;

import org.apache.log4j.Category;

public class BamSessionSetupData implements Constants, RepConstants {
	private static final Category m_log = Category
			.getInstance(BamSessionSetupData.class);
	/**
	 * Key passed to BamMetrics.getCachedObject to fetch the per-user wizard map; getTitle and
	 * getServerData both read it.
	 */
	private static String OSESSION_CACHE = "osessionCache";

	/**
	 * These statics are shared by every request in the JVM, not kept per user. getSteps reads the
	 * no-hub state from the user's HTTP session rather than from noServer.
	 */
	public static int error = 0;
	public static int noServer = 0;
	public static String message = null;
	public static String errorType = null;
	/**
	 * Reads operation and sessionName from the cached map; "edit" picks the EDIT_SESSION prefix,
	 * anything else (including no operation) picks CREATE_SESSION. For example, sessionName "S1"
	 * gives EDIT_SESSION text + "S1: " + SELECT_TARGETS text. A missing sessionName is
	 * concatenated as the text "null".
	 */
	public static DataObject getTitle(RenderingContext rc, String xmlContext,
			String xmlPath) {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(rc);
		ServletContext servletcontext = (ServletContext) bajaContext
				.getService(ServletContext.class, null);
		ResourceBundle rb = NLSUtil.getBundle(BamMsg.class.getName(),
				bajaContext.getServletRequest());
		Help.setHelpTopic(bajaContext, "exchange_gc_cs_outbound_create_targets");

		DictionaryData dictionarydata = new DictionaryData();
		String sessionName = null;
		String operation = null;
		HashMap localOSessionCache = (HashMap) BamMetrics.getCachedObject(
				servletcontext, bajaContext.getServletRequest().getSession(),
				OSESSION_CACHE);
		// Falling back to an empty map lets every lookup below simply leave its default.
		if (localOSessionCache == null) {
			localOSessionCache = new HashMap();
		}
		if (localOSessionCache.get("sessionName") != null)
			sessionName = (String) localOSessionCache.get("sessionName");
		if (localOSessionCache.get("operation") != null)
			operation = (String) localOSessionCache.get("operation");
		if (operation != null && operation.equals("edit")) {
			String editTitle = rb.getString("EDIT_SESSION") + sessionName
					+ ": " + rb.getString("SELECT_TARGETS");

			dictionarydata.put("title", editTitle);
			dictionarydata.put("targetTitle", MntrUtil.getFormattedPageTitle(
					bajaContext.getServletRequest(), editTitle));
		} else {
			String title = rb.getString("CREATE_SESSION") + sessionName
					+ ": " + rb.getString("SELECT_TARGETS");
			dictionarydata.put("title", title);
			dictionarydata.put("targetTitle", MntrUtil.getFormattedPageTitle(
					bajaContext.getServletRequest(), title));
		}
		return dictionarydata;
	}
	public static DataObject getServerData(RenderingContext rc,
			String xmlContext, String xmlPath) {
		BajaContext bc = BajaRenderingContext.getBajaContext(rc);
		ServletContext servletcontext = (ServletContext) bc.getService(
				ServletContext.class, null);
		HttpServletRequest request = bc.getServletRequest();
		ResourceBundle rb = null;
		OracleConnection conn = null;
		rb = NLSUtil.getBundle(BamMsg.class.getName(), bc.getServletRequest());
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(
				servletcontext, ConnectionService.class.getName());
		DictionaryData datadict = new DictionaryData();
		GenDataObjectList dol = new GenDataObjectList(false);
		ArrayMap am = null;
		String hubName = null;
		// These defaults stand when the cache lacks a key: a new session with an empty name, no
		// hub preselected and no users.
		String operation = "create";
		String sessionName = "";
		String createLike = null;
		String users = null;
		Integer mesgFmt = null;
		int mesgFormat = 0;
		int i = 0;
		int selectedIndex = 0;
		// If the connection fails, conn stays null and the error is only logged. Any failure
		// inside the next try block is logged and shown as an error, and the page still renders
		// with the defaults.
		try {
			conn = (OracleConnection) connSrv.getConnection(request);
		} catch (Exception e) {
			m_log.error(e, e);
		}
		try {
			// An empty list marks the no-hub case in both the static noServer and the session
			// attribute "bamNoServer", and shows a warning.
			List list = DataHub.getDataHubListfromRepo(conn, true);
			if (list.isEmpty()) {
				noServer = 1;
				request.getSession().setAttribute("bamNoServer", Boolean.TRUE);
					datadict.put("errorType", "warning");
					datadict.put("errorOccurred", Boolean.TRUE);
					datadict.put("message", rb.getString("NO_HUB_MESG"));
			} else {
				noServer = 0;
				request.getSession().setAttribute("bamNoServer", Boolean.FALSE);
			}
			// Runs after the no-hub check, so when both apply, the errorType and message held in
			// the statics replace the no-hub warning.
			if (error == 1) {
				datadict.put("errorType", errorType);
				datadict.put("errorOccurred", Boolean.TRUE);
				datadict.put("message", message);
			}

			HashMap localOSessionCache = (HashMap) BamMetrics.getCachedObject(
					servletcontext, bc.getServletRequest().getSession(),
					OSESSION_CACHE);
			if (localOSessionCache == null) {
				localOSessionCache = new HashMap();
			}
			
			if (localOSessionCache.get("hubName") != null)
				hubName = (String) localOSessionCache.get("hubName");

			if (localOSessionCache.get("operation") != null)
				operation = (String) localOSessionCache.get("operation");

			if (localOSessionCache.get("sessionName") != null)
				sessionName = (String) localOSessionCache.get("sessionName");

			// The key is read as "creatLikeSession"; its value only appears in the createLike
			// title below.
			if (localOSessionCache.get("creatLikeSession") != null)
				createLike = (String) localOSessionCache
						.get("creatLikeSession");

			if (localOSessionCache.get("users") != null)
				users = (String) localOSessionCache.get("users");

			if (localOSessionCache.get("mesgFormat") != null)
				mesgFmt = (Integer) localOSessionCache.get("mesgFormat");

			// Without a cached format, the normalized format is used, which selects the nrmSelect
			// option further down.
			if (mesgFmt != null)
				mesgFormat = mesgFmt.intValue();
			else {
				mesgFormat = OutboundDataSession.NORMALIZED_MESSAGE_FORMAT;
			}

			if (!(list.isEmpty())) {
               // Each hub becomes a row whose serverID is its list position as text. selectedIndex
               // becomes the position of the hub whose name equals the cached hubName, and stays 0
               // when none matches. Example: hubs [A, B, C] with hubName "B" give serverIDs "0",
               // "1", "2" and selectedIndex 1. If two hubs share the name, the later one wins.
               while (i < list.size()) {
				am = new ArrayMap(1, 1);
				DataHub hub = (DataHub) list.get(i);
				am.put("server", hub.getName());
				am.put("serverID", String.valueOf(i));
				dol.addItem(new DictionaryData(am));
				if ((hubName != null) && (hubName.equals(hub.getName())))
					selectedIndex = i;
                i++;
               }		
			}
						
		} catch (Exception e) {
			m_log.error(e, e);
			datadict.put("errorType", "error");
			datadict.put("errorOccurred", Boolean.TRUE);
			datadict.put("message", e.toString());
		}
		
		datadict.put("operation", operation);
		Help.setHelpTopic(bc, "exchange_gc_cs_outbound_create_session");
		
		// "edit" puts the title under editTitle, "createLike" puts it under likeTitle using the
		// source session name, and any other operation uses the plain CREATE_SESSION_SETUP header.
		// All three branches also set a formatted "title".
		if (operation != null && operation.equals("edit")) {
			String editTitle = rb.getString("EDIT_SESSION") + sessionName
					+ ": " + rb.getString("SESSION_SETUP");
			datadict.put("editTitle", editTitle);
			datadict.put("title", MntrUtil.getFormattedPageTitle(
					bc.getServletRequest(), editTitle));
		} else if (operation != null && operation.equals("createLike")) {
			String likeTitle = rb.getString("CREATE_LIKE_SESSION")
					+ createLike + ": " + rb.getString("SESSION_SETUP");
			datadict.put("likeTitle", likeTitle);
			datadict.put("title", MntrUtil.getFormattedPageTitle(
					bc.getServletRequest(), likeTitle));
		} else {
			String header = (rb.getString("CREATE_SESSION_SETUP"));
			datadict.put("title", MntrUtil.getFormattedPageTitle(
					bc.getServletRequest(), header));
		}

		if (sessionName == null)
			sessionName = "";
		datadict.put("sessionName", sessionName);
		datadict.put("serverList", dol);
		datadict.put("selectedIndex", String.valueOf(selectedIndex));
		if(users==null)
			users="";
		datadict.put("users",users);
		
		// Exactly one of the two flags is TRUE. Any format other than normalized selects
		// nnrmSelect.
		if (mesgFormat == OutboundDataSession.NORMALIZED_MESSAGE_FORMAT) {
			datadict.put("nrmSelect", Boolean.TRUE);
			datadict.put("nnrmSelect", Boolean.FALSE);
		} else {
			datadict.put("nnrmSelect", Boolean.TRUE);
			datadict.put("nrmSelect", Boolean.FALSE);
		}
		return datadict;
	}

	/**
	 * selectedIndex is the one-based step number and selectedItem the zero-based one. Any page
	 * other than the three named ones is treated as step 4 and gets FINISH instead of SUMMARY.
	 * Example: bam/dataOutboundSessionAddTarget yields "2" and "1".
	 */
	public static DataObject getSteps(RenderingContext context,
			String xmlContext, String xmlPath) {
		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		Page page = BajaRenderingContext.getPage(context);
		String pageName = page.getName();
		ResourceBundle rb = NLSUtil.getBundle(
				AdminResourceBundle.class.getName(),
				bajaContext.getServletRequest());

		DictionaryData data = new DictionaryData();
		String cancelDest = getCancelDest(bajaContext);
		data.put("cancelDestination", cancelDest);
		data.put("finishButtonText", rb.getString("SUMMARY"));
		// Only an attribute equal to Boolean.TRUE sets unvalidate. An absent attribute, as before
		// getServerData has run, gives FALSE.
		if (Boolean.TRUE.equals(bajaContext.getServletRequest().getSession()
				.getAttribute("bamNoServer")))
			data.put("unvalidate", Boolean.TRUE);
		else
			data.put("unvalidate", Boolean.FALSE);
		if (pageName.equals("bam/dataOutboundSessionSetup")) {
			data.put("selectedIndex", "1");
			data.put("selectedItem", "0");
		} else if (pageName.equals("bam/dataOutboundSessionAddTarget")) {

			data.put("selectedIndex", "2");
			data.put("selectedItem", "1");
		} else if (pageName.equals("bam/dataOutboundSessionSchedule")) {
			data.put("selectedIndex", "3");
			data.put("selectedItem", "2");
		} else {
			data.put("selectedIndex", "4");
			data.put("selectedItem", "3");
			data.put("finishButtonText", rb.getString("FINISH"));
		}
		return data;
	}

	/**
	 * Builds the destination URL for the bam/dataOutboundSession page, with empty parameter and
	 * event maps.
	 */
	protected static String getCancelDest(BajaContext bc) {
		ArrayMap parameters = new ArrayMap(0);
		String destination = BajaUtil.getServletContextPath(bc,
				"bam/dataOutboundSession");
		ArrayMap events = new ArrayMap(1);
		return PageUtil.getDestination(destination, parameters, events);
	}
}
