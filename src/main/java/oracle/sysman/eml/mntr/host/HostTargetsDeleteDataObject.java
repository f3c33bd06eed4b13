/*
 * Builds the data for a confirmation page that deletes monitored targets, and handles the page's
 * two buttons. getConfirmData reads the user's selection from a session cache entry keyed by
 * "monitoring/targetsDeleteConfirm" plus returnUrl. It checks FULL_TARGET privilege on every
 * selected GUID with one database call, sorts the rows into no-privilege, cleanup and removable
 * lists, pings the agents of removable targets, and puts the three lists on the cached object.
 * doOK reads those lists back from the same entry, so getConfirmData must run first; doOK deletes
 * the removable targets in one call, clears the entry and caches a result message for the return
 * page. doCancel only clears the entry and redirects.
 */
package oracle.sysman.eml.mntr.host;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.url.DefaultPageEncoder;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.RAW;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.tgt.ConfigHandlerManager;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.mntr.util.MntrUtil;
import oracle.sysman.resources.CommonResourceBundle;
import oracle.sysman.resources.MntrResourceBundle;
import oracle.sysman.util.cabo.BajaUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.jdk.StringUtil;

import org.apache.log4j.Category;
import org.apache.log4j.Priority;

/**
 * This class is used to render the Delete targets confirm page. Uses
 * CacheManager to get the User's selection done at the Targets list.
 */
public class HostTargetsDeleteDataObject
{
	/**
	 * Used only to log database failures at ERROR priority.
	 */
	private static final Category m_log = Category.getInstance(HostTargetsDeleteDataObject.class);

	/**
	 * Creates the DictionaryData object that is used to render Confirm page
	 * 
	 * @param context
	 *            RenderingContext used to render this page.
	 * @param namespaceURI
	 *            String, not used
	 * @param name
	 *            String, not used
	 * 
	 */
	public static DataObject getConfirmData(RenderingContext context, String namespaceURI, String name)
	{

		BajaContext bajaContext = BajaRenderingContext.getBajaContext(context);
		ServletContext servletContext = (ServletContext) bajaContext.getService(ServletContext.class, null);
		HttpServletRequest request = bajaContext.getServletRequest();
		HttpSession session = request.getSession();
		Page page = BajaRenderingContext.getPage(context);

		ResourceBundle commonRB = NLSUtil.getBundle(CommonResourceBundle.class.getName(), request);
		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		String pageName = page.getProperty("pageName");
		String returnUrl = page.getProperty("returnUrl");
		DictionaryData data = new DictionaryData();
		data.put("title", MntrUtil.getFormattedPageTitle(request, commonRB.getString("CONFIRMATION")));
		request.setAttribute("pageName", pageName);

		CacheManager cacheMgr = (CacheManager) ServiceUtil
				.getService(servletContext, CacheManager.class.getName());
		// doCancel and doOK build the same key from the page's returnUrl, so all three methods
		// address one cache entry.
		String cacheName = "monitoring/targetsDeleteConfirm" + returnUrl;

		DictionaryData targetsData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

		// Set by doOK when the delete failed and it re-renders this page. It is checked first
		// because doOK has already reset the cache by then.
		String errMsg = (String) request.getAttribute("errMsg");
		if (errMsg != null)
		{
			data.put("errData", Boolean.TRUE);
			data.put("errMsg", errMsg);
			data.put("errType", "error");
		} else if (targetsData == null)
		{
			data.put("errData", Boolean.TRUE);
			errMsg = mntrRB.getString("ALERT_CLEAR_CACHE_EXPIRED");
			data.put("errMsg", errMsg);
			data.put("errType", "warning");
		} else
		{
			// Each row is a HashMap carrying targetGuid, type, target, emdUrl and agent.
			Vector rows = (Vector) targetsData.selectValue(null, "rows");
			//check the user's privilege against full target
			RAW[] keys = new RAW[rows.size()];
			for (int i = 0; i < rows.size(); ++i)
			{
				HashMap rowMap = (HashMap) rows.get(i);
				String tgtGuid = (String) rowMap.get("targetGuid");
				// The same string-to-RAW conversion doOK uses on the GUIDs it deletes.
				keys[i] = new RAW(StringUtil.asciiStringToByteArray(tgtGuid));
			}
			Hashtable tgtTable = new Hashtable();
			// Fills tgtTable with the GUIDs the user holds the privilege on; the returned Vector
			// is not used here.
			checkTargetsForPriv(servletContext, request, keys, "FULL_TARGET", tgtTable);
			// checkTargetsForPriv reports SQL failure through this attribute instead of throwing.
			// The page then shows only the error and builds no lists.
			String privErrMsg = (String) request.getAttribute("privCheckErrMsg");
			if (privErrMsg != null)
			{
				data.put("errData", Boolean.TRUE);
				data.put("errMsg", privErrMsg);
				data.put("errType", "error");
				return data;
			}

			HashMap map = null;
			ArrayList noPrivList = new ArrayList();
			ArrayList cleanupList = new ArrayList();
			ArrayList okRemoveList = new ArrayList();
			Hashtable emdTable = new Hashtable();

			// Each row goes into exactly one of noPrivList, cleanupList or okRemoveList.
			for (int i = 0; i < rows.size(); ++i)
			{
				map = new HashMap();
				HashMap properties = new HashMap();
				HashMap rowMap = (HashMap) rows.get(i);

				String tgtGuid = (String) rowMap.get("targetGuid");
				String type = (String) rowMap.get("type");
				String target = (String) rowMap.get("target");

				String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(request, type);
				// Falls back to the raw type when no localized label exists.
				displayType = (displayType != null) ? displayType : type;
				String emdUrl = (String) rowMap.get("emdUrl");
				String agent = (String) rowMap.get("agent");

				// For target "db1" with label "Database", the text is "db1(Database)"; value
				// carries the GUID that doOK later deletes by.
				map.put("text", target + "(" + displayType + ")");
				map.put("value", tgtGuid);

				// GUID strings are matched exactly against those read back from the privilege
				// cursor.
				if (tgtTable.containsKey(tgtGuid))
				{
					//check if target delete needs agent
					properties.put("returnUrl", returnUrl);
					properties.put("target", target);
					properties.put("type", type);

					// The type's config handler supplies the delete URL that decides the list.
					ConfigHandlerManager chm = ConfigHandlerManager.getInstance(servletContext);
					TargetConfigHandler handler = chm.getConfigHandler(type);

					String dest = handler.getDeleteURL(servletContext, request, properties);

					// Only targets whose delete URL is the generic repository delete page, and
					// which are not of type "oracle_emd", are removable here; every other
					// privileged target lands in cleanupList.
					if (dest.indexOf("admin/rep/emdConfig/targetDelete") >= 0 && !"oracle_emd".equals(type))
					{
						okRemoveList.add(map);
						// Keyed by agent URL, so each agent is pinged once however many of its
						// targets are selected; a target without an agent (a system, a network)
						// has none to ping, and an agent not named on the list is named by its URL.
						if (emdUrl != null && emdUrl.length() > 0)
							emdTable.put(emdUrl, (agent != null) ? agent : "");
					}else
					{
						cleanupList.add(map);
					}
				} else
				{
					noPrivList.add(map);
				}
			}

			if (noPrivList.size() > 0)
			{
				data.put("showNoPriv", Boolean.TRUE);
				data.put("noPrivList", noPrivList);
				data.put("renderDesc1", Boolean.TRUE);
			}
			// renderDesc1 is set when either the no-privilege list or the cleanup list is
			// non-empty.
			if (cleanupList.size() > 0)
			{
				data.put("showCleanup", Boolean.TRUE);
				data.put("cleanupList", cleanupList);
				data.put("renderDesc1", Boolean.TRUE);
			}
			// With something to remove, a proceed button is offered and cancel reads "No";
			// otherwise the else branch hides the yes button and cancel reads "OK".
			if (okRemoveList.size() > 0)
			{
				data.put("showOkRemove", Boolean.TRUE);
				data.put("okRemoveList", okRemoveList);
				data.put("showProceed", Boolean.TRUE);
				data.put("cancelBtnText", commonRB.getString("NO"));
				//check if agent(s) are down
				boolean statusUp = false;
				ArrayList downList = new ArrayList();
				Enumeration enu = emdTable.keys();
				while (enu.hasMoreElements())
				{
					String url = (String) enu.nextElement();
					// When no client is created for a URL, that agent is skipped and not counted
					// as down.
					EMDClient emdClt = EMDClient.createRemoteEMDClient(url);

					if (emdClt != null)
					{
						// Reset for each agent so that one agent's result cannot carry over to the
						// next.
						statusUp = false;
						try
						{
							// A CommException leaves statusUp false, so an unreachable agent
							// counts as down just as a false ping does.
							statusUp = emdClt.ping();
						} catch (CommException e)
						{
							//don't log
						}
						if (!statusUp)
						{
							// Uses the agent name stored in emdTable, or the URL when that name is
							// blank.
							String emd = (String) emdTable.get(url);
							if (emd == null || emd.trim().length() == 0)
								emd = url;
							downList.add(emd);
						}
					}
				}

				// One agent down gets a fixed message that does not name it.
				if (downList.size() == 1)
				{
					String downMessage = mntrRB.getString("DEL_ONE_AGT_DOWN");
					data.put("showAgtDown", Boolean.TRUE);
					data.put("agtDown", downMessage);
				}

				if (downList.size() > 1)
				{
					// Names are joined with ", ", so down agents a1, a2 and a3 give "a1, a2, a3"
					// for DEL_AGTS_DOWN.
					String agentsName = "";
					for (int i = 0; i < downList.size(); i++)
					{
						agentsName += (String) downList.get(i);
						if (i < downList.size() - 1)
							agentsName += ", ";
					}
					String downMessage = MessageFormat.format(mntrRB.getString("DEL_AGTS_DOWN"),
							agentsName);

					data.put("showAgtDown", Boolean.TRUE);
					data.put("agtDown", downMessage);
				}

				// The lists go onto the cached selection object under the keys doOK reads. They
				// are stored only when something is removable.
				targetsData.put("removeList", okRemoveList);
				targetsData.put("cleanupList", cleanupList);
				targetsData.put("noPrivList", noPrivList);
			} else
			{
				data.put("showYesBtn", Boolean.FALSE);
				data.put("cancelBtnText", commonRB.getString("OK"));
			}
		}
		return data;
	}
	
	/**
	 * This method call the PL/SQL API to get the guids on which the user has privilege
	 * 
	 * @param context
	 *            Servlet Context
	 * @param request
	 *            HttpServletRequest
	 * @param keys
	 * 	  		  Guid array
	 * @param privName
	 * 			  privilege to check
	 * @param tgtTable
	 * 		      hashtable to be filled for all target guids user has priv on
	 */
	public static Vector checkTargetsForPriv(ServletContext context, HttpServletRequest request, RAW[] keys, String privName, Hashtable tgtTable)
	{
		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		ResultSet result = null;

		java.sql.ResultSet guidCur = null;
		Exception exception = null;

		Vector rows = new Vector();

		try
		{
			// ---------------------------------------------------------------------
			// Call the PL/SQL API for a list of user's authorized targets based on the input guids 
			// ---------------------------------------------------------------------
			conn = (OracleConnection) connSrv.getConnection(request);

			// Out parameter 1 is a cursor over those GUIDs in parameter 3 on which the current
			// user holds the privilege named by parameter 2.
			String query = "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),?,?); end; ";
			ArrayDescriptor guidDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
			// The RAW keys are passed as one MGMT_USER_GUID_ARRAY collection, so one call checks
			// all targets.
			ARRAY guidArray = new ARRAY(guidDesc, conn, keys);

			stmt = (OracleCallableStatement) conn.prepareCall(query);
			stmt.clearParameters();

			stmt.registerOutParameter(1, OracleTypes.CURSOR);

			stmt.setString(2, privName);
			stmt.setArray(3, guidArray);
			stmt.execute();

			guidCur = stmt.getCursor(1);
			//  ---------------------------------------------------------------------
			//  Get the list of authorized guids & put those in the hashtable
			//  ---------------------------------------------------------------------
			while (guidCur != null && guidCur.next())
			{
				String guid = guidCur.getString(1);
				rows.add( guid );
				// getConfirmData looks up its row GUID strings in this table, so these must have
				// the same string form.
				tgtTable.put(guid, Boolean.TRUE);
			}
		} catch (SQLException e)
		{
			exception = e;
			// Not rethrown: callers must check this attribute. rows then holds only the GUIDs read
			// before the failure.
			request.setAttribute("privCheckErrMsg", e.toString());
			if (m_log.isEnabledFor(Priority.ERROR))
			{
				m_log.error(e.getMessage(), e);
			}
		} finally
		{
			// Runs on success and on failure; result is never assigned, so only the cursor,
			// statement and connection hold resources.
			JDBCUtil.close(guidCur);
			JDBCUtil.close(conn, stmt, result);
		}
		return rows;
	}

	/**
	 * Helper method to handle cancel on the Confirmation page
	 * 
	 * @param context
	 *            a <code>BajaContext</code> value
	 * @param page
	 *            a <code>Page</code> value
	 * @param event
	 *            a <code>PageEvent</code> value
	 */
	public static EventResult doCancel(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String returnUrl = page.getProperty("returnUrl");
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());
		String cacheName = "monitoring/targetsDeleteConfirm" + returnUrl;

		// Drops the selection so that a later visit does not reuse it, then redirects to returnUrl
		// inside the servlet context.
		cacheMgr.resetCachedObject(session, cacheName);
		String dest = BajaUtil.getServletContextPath(context, returnUrl);
		Page newPage = RedirectUtils.getRedirectPage(dest);

		return new EventResult(newPage);
	}

	/**
	 * Helper method to handle OK(Proceed) on the Confirmation page
	 * 
	 * @param context
	 *            a <code>BajaContext</code> value
	 * @param page
	 *            a <code>Page</code> value
	 * @param event
	 *            a <code>PageEvent</code> value
	 */
	public static EventResult doOK(BajaContext context, Page page, PageEvent event)
	{
		ServletContext servletContext = (ServletContext) context.getService(ServletContext.class, null);
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		String returnUrl = page.getProperty("returnUrl");
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(servletContext, CacheManager.class.getName());
		String cacheName = "monitoring/targetsDeleteConfirm" + returnUrl;

		DictionaryData targetsData = (DictionaryData) cacheMgr.getCachedObject(session, cacheName);

		// With no cached selection the same page re-renders, and getConfirmData then shows the
		// expired-cache warning.
		if (targetsData == null)
		{
			return new EventResult(page);
		}

		ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(servletContext, ConnectionService.class
				.getName());
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;
		Exception ex = null;

		// Written by getConfirmData onto the cached object when it found removable targets.
		ArrayList removeList = (ArrayList) targetsData.selectValue(null, "removeList");
		ArrayList cleanupList = (ArrayList) targetsData.selectValue(null, "cleanupList");
		ArrayList noPrivList = (ArrayList) targetsData.selectValue(null, "noPrivList");

		// When nothing is removable the database is skipped, but the cache is still reset and a
		// result is still reported.
		if (removeList.size() > 0)
		{
			try
			{
				conn = (OracleConnection) connSrv.getConnection(request);
				// One call deletes every removable target together.
				String query = "begin emd_mntr.delete_targets(?); end;";

				stmt = (OracleCallableStatement) conn.prepareCall(query);

				RAW[] tgtGuids = new RAW[removeList.size()];

				for (int i = 0; i < removeList.size(); i++)
				{
					HashMap map = (HashMap) removeList.get(i);
					// value holds the target GUID string put there by getConfirmData.
					tgtGuids[i] = new RAW(StringUtil.asciiStringToByteArray((String) map.get("value")));
				}

				ArrayDescriptor tgtDesc = ArrayDescriptor.createDescriptor("MGMT_USER_GUID_ARRAY", conn);
				ARRAY tgtArray = new ARRAY(tgtDesc, conn, tgtGuids);
				stmt.clearParameters();
				stmt.setARRAY(1, tgtArray);
				stmt.execute();

				// Committed explicitly. On any exception the catch rolls back, ignores a failed
				// rollback and keeps the first exception for the error message.
				conn.commit();
			} catch (Exception e)
			{
				ex = e;
				if (m_log.isEnabledFor(Priority.ERROR))
				{
					m_log.error(e.getMessage(), e);
				}
				// when there is an exception , need rollback automatically
				try
				{
					if (conn != null)
						conn.rollback();
				} catch (SQLException rollE)
				{
				}
			} finally
			{
				JDBCUtil.close(conn, stmt);
			}
		}

		// Reset whether or not the delete succeeded; on failure the errMsg attribute, not the
		// cache, tells getConfirmData what to show.
		cacheMgr.resetCachedObject(session, cacheName);

		if (ex != null)
		{
			request.setAttribute("errMsg", ex.toString());
			return new EventResult(page);
		}

		ResourceBundle mntrRB = NLSUtil.getBundle(MntrResourceBundle.class.getName(), request);
		// DEL_RESULT gets the removed count and the total selected: 2 removable, 1 cleanup and 1
		// no-privilege give "2" and "4". Concatenating "" passes them as strings, not numbers.
		String inlineConfirm = MessageFormat.format(mntrRB.getString("DEL_RESULT"), removeList.size()
				+ "", removeList.size() + cleanupList.size() + noPrivList.size() + "");
		DictionaryData data = new DictionaryData();
		data.put("inlineConfirm", inlineConfirm);
		// The result message is kept under the key the return page reads it by: its own URL, as
		// encoded from the page returnUrl names, so that it can show it inline.
		Page returnPage = new DefaultPageEncoder(context, null).decodePage(returnUrl);
		cacheMgr.setCachedObject(session, "monitoring/targetsDeleteConfirm" + URLUtil.getUixURL(context, returnPage), data);

		// Redirects back to the page that started the delete.
		String dest = BajaUtil.getServletContextPath(context, returnUrl);
		Page newPage = RedirectUtils.getRedirectPage(dest);

		return new EventResult(newPage);
	}
}
