/*
 * Handles the events of an admin screen that lists, adds, edits and deletes stored passwords kept
 * in the EM_IPW_INFO table. A per-session Hashtable cached under RPW_CACHE_NAME carries the
 * selected row's index in the "rpwIndex" key. gotoDeleteConfirm or gotoEdit must run first to
 * store it, and deleteRpw or updateRpw read it on the next submit. Every handler ends by
 * redirecting to an encoded page URL, either the list page, a form page, or the current page with
 * error-flag properties set. The private helpers each take a fresh connection from
 * ConnectionService per call and close it in finally. They return false or null on any failure
 * rather than throwing.
 */
package oracle.sysman.eml.sec.ui;

import java.sql.PreparedStatement;
import java.sql.Types;
import java.text.DateFormat;
import java.util.Date;
import java.util.Hashtable;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SelectionUtils;
import oracle.cabo.ui.data.DataObject;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.sec.util.SecConstants;
import oracle.sysman.eml.sec.util.SecUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Holds only static event handlers and helpers, so no instance state exists and all sharing
 * between requests goes through the session cache.
 */
public class RpwAdminEvents implements SecConstants {

	/**
	 * Key of the session cache entry whose Hashtable holds "rpwIndex", the index of the row chosen
	 * on the list page.
	 */
	public static final String RPW_CACHE_NAME = "oracle_sysman_eml_sec_ui_RpwAdmin_RpwCache";

	/**
	 * user wants to deleting pwd, show dialog
	 * 
	 * @param baja
	 *            BajaContext
	 * @param p
	 *            Page
	 * @param event
	 *            PageEvent
	 * @return EventResult
	 * @throws Throwable
	 */
	public static EventResult gotoDeleteConfirm(BajaContext baja, Page p, PageEvent event) throws Throwable {
		HttpServletRequest req = baja.getServletRequest();
		// Null when the table posted no rows or no row is selected, in which case the current page
		// is simply shown again.
		String szPwdIndex = retrivePwdIdx(event, "RpwTable");
		String szUrl = null;
		if (szPwdIndex != null) {
			String szIconDest = req.getContextPath() + "/images/confirmation.gif";
			Page confirmPage = new Page("admin/rpw/rpwDeleteConfirm");
			Hashtable cacheData = getCachedObject(baja, RPW_CACHE_NAME);
			// Saved so that deleteRpw, which runs after the user confirms, knows which row to
			// remove.
			cacheData.put("rpwIndex", szPwdIndex);
			confirmPage.setProperty("confirmIcon", szIconDest);
			szUrl = baja.getPageEncoder().encodePageURL(confirmPage);
		} else {
			szUrl = baja.getPageEncoder().encodePageURL(p);
		}

		// Each handler answers with a redirect to the encoded URL rather than rendering the target
		// page directly.
		Page newPage = RedirectUtils.getRedirectPage(szUrl);
		return new EventResult(newPage);
	}

	/**
	 * Deletes the row whose index gotoDeleteConfirm cached. With no cached index nothing is
	 * deleted. Whatever removeRpw returns, the user is redirected to the main list page.
	 */
	public static EventResult deleteRpw(BajaContext baja, Page p, PageEvent event) throws Throwable {
		Hashtable cacheData = getCachedObject(baja, RPW_CACHE_NAME);
		String szIndex = (String) cacheData.get("rpwIndex");
		s_log.debug("deleteRpw:  rpw index= " + szIndex);
		if (szIndex != null) {
			ServletContext servCtx = (ServletContext) baja.getService(ServletContext.class, null);
			HttpServletRequest req = baja.getServletRequest();
			removeRpw(szIndex, servCtx, req);
		}

		Page mainPage = new Page("admin/rpw/rpwAdmin");
		String szUrl = baja.getPageEncoder().encodePageURL(mainPage);
		Page newPage = RedirectUtils.getRedirectPage(szUrl);
		return new EventResult(newPage);
	}

	public static EventResult addRpw(BajaContext baja, Page p, PageEvent event) throws Throwable {

		String szPwd = event.getParameter("pwd");
		String szVerifyPwd = event.getParameter("verifyPwd");
		String szDesc = event.getParameter("desc");
		String szType = event.getParameter("typeChoice");
		String szDate = event.getParameter("expireDate");
		// Only the presence of the passwords is logged, never their text.
		s_log.debug("createRpw:  pwd given = " + (szPwd != null));
		s_log.debug("createRpw:  verifyPwd given = " + (szVerifyPwd != null));
		s_log.debug("createRpw:  desc = " + szDesc);
		s_log.debug("createRpw:  type = " + szType);
		s_log.debug("createRpw:  date = " + szDate);

		// Starts as the submitted page, so any rejected input redraws the add form with its flags.
		// Only a successful createRpw switches the target to the list page.
		Page myPage = p;

		if (szPwd != null && szVerifyPwd != null) {
			// Two primary passwords are not the same.
			if (!szPwd.equals(szVerifyPwd)) {
				// YesNo marks a password mismatch on the form, and BeforeDateYesNo is cleared so
				// only one error shows.
				myPage.setProperty("YesNo", "true");
				myPage.setProperty("BeforeDateYesNo", "false");
			} else if (szDesc != null && szType != null) {
				ServletContext servCtx = (ServletContext) baja.getService(ServletContext.class, null);
				HttpServletRequest req = baja.getServletRequest();
				String szMD5Pwd = SecUtil.getMD5Str(szPwd);
				Date ipwExpire = null;
				Date current = new Date();
				// MEDIUM style in the client's locale, so the typed date must match that locale's
				// medium date pattern or parsing fails.
				DateFormat df = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(req));
				// Unlike updateRpw, adding requires a date; a null date stores nothing and redraws
				// the form without setting any flag.
				if (szDate != null) {
					try {
						ipwExpire = df.parse(szDate);
					} catch (Exception e) {
						ipwExpire = null;
					}

					// Expire date can not be earlier than current
					if (ipwExpire == null || ipwExpire.before(current)) {
						// A date-only parse yields midnight at the start of that day, which is
						// already before the current time. For example, entering today's date is
						// rejected, so the earliest accepted date is tomorrow; an unparsable date
						// is rejected the same way.
						myPage.setProperty("BeforeDateYesNo", "true");
						myPage.setProperty("YesNo", "false");
					} else {
						// update database
						String[] ipwInfo = new String[4];
						// Element 0 is the MD5 of the MD5 hash and element 1 the single MD5 hash.
						// Order matters because createRpw binds elements 0 to 3 to SET_IPW
						// parameters 1 to 4.
						ipwInfo[0] = SecUtil.getMD5Str(szMD5Pwd);
						ipwInfo[1] = szMD5Pwd;
						ipwInfo[2] = szDesc;
						ipwInfo[3] = szType;
						// On failure myPage stays the submitted page with whatever flag properties
						// it already carried.
						if (createRpw(ipwInfo, ipwExpire, servCtx, req)) {
							myPage = new Page("admin/rpw/rpwAdmin");
						}
					}
				}
			}
		}

		// return
		String szUrl = baja.getPageEncoder().encodePageURL(myPage);
		Page newPage = RedirectUtils.getRedirectPage(szUrl);
		return new EventResult(newPage);
	}

	/**
	 * Caches the selected row index for updateRpw and opens the edit form with both password error
	 * flags cleared. With no selection the current page is shown again.
	 */
	public static EventResult gotoEdit(BajaContext baja, Page p, PageEvent event) throws Throwable {
		baja.getServletRequest();
		String szPwdIndex = retrivePwdIdx(event, "RpwTable");
		Hashtable cacheData = getCachedObject(baja, RPW_CACHE_NAME);
		String szUrl = null;

		if (szPwdIndex != null) {
			Page editPage = new Page("admin/rpw/rpwEdit");
			cacheData.put("rpwIndex", szPwdIndex);

			editPage.setProperty("oldPwdErr", "false");
			editPage.setProperty("confirmPwdErr", "false");
			szUrl = baja.getPageEncoder().encodePageURL(editPage);
			// The Hashtable is stored back so the session entry holds the new index.
			setCachedObject(baja, RPW_CACHE_NAME, cacheData);
		} else {
			szUrl = baja.getPageEncoder().encodePageURL(p);
		}
		Page newPage = RedirectUtils.getRedirectPage(szUrl);
		return new EventResult(newPage);
	}

	/**
	 * Never returns null: on first use an empty Hashtable is created and registered under the key
	 * before it is returned. getSession() creates an HTTP session if the request has none.
	 */
	public static Hashtable getCachedObject(BajaContext baja, String cacheString) {
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(baja,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = baja.getServletRequest().getSession();
		Hashtable cacheData = (Hashtable) cacheMgr.getCachedObject(session, cacheString);

		if (cacheData == null) {
			cacheData = new Hashtable();
			setCachedObject(baja, cacheString, cacheData);
		}
		return cacheData;
	}

	public static void setCachedObject(BajaContext baja, String cacheString, Object data) {
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(baja,
				"oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = baja.getServletRequest().getSession();
		// The entry is scoped to the HTTP session, with Long.MAX_VALUE passed as the lifetime
		// argument.
		cacheMgr.setCachedObject(session, cacheString, data, Long.MAX_VALUE);
	}

	public static EventResult gotoAdd(BajaContext baja, Page p, PageEvent event) throws Throwable {
		Page addPage = new Page("admin/rpw/rpwAdd");
		// Both flags start false so the empty add form opens without an error message.
		addPage.setProperty("YesNo", "false");
		addPage.setProperty("BeforeDateYesNo", "false");
		String szUrl = baja.getPageEncoder().encodePageURL(addPage);
		Page newPage = RedirectUtils.getRedirectPage(szUrl);
		return new EventResult(newPage);

	}

	/**
	 * Applies the edit form in one of three ways. If all three password fields are filled, the
	 * password is changed after the old one is checked. If any is blank, only description, type
	 * and expiry date are updated. An unparsable date changes nothing.
	 */
	public static EventResult updateRpw(BajaContext baja, Page p, PageEvent event) throws Throwable {

		// retrieve rpw index
		Hashtable cacheData = getCachedObject(baja, RPW_CACHE_NAME);
		// Set by gotoEdit and re-put on every redraw; it may be null if the session entry was
		// lost.
		String szPwdIdx = (String) cacheData.get("rpwIndex");

		// to get Old Pwd New Pwd and Confirm Pwd
		String szOldPwd = event.getParameter("oldPwd");
		String szNewPwd = event.getParameter("newPwd");
		String szConfirm = event.getParameter("confirmPwd");

		s_log.debug("updateRpw:  oldPwd given = " + (szOldPwd != null));
		s_log.debug("updateRpw:  newPwd given = " + (szNewPwd != null));
		s_log.debug("updateRpw:  confirmPwd given = " + (szConfirm != null));

		// Get other parameter
		String szDesc = event.getParameter("desc");
		String szType = event.getParameter("typeChoice");
		String szDate = event.getParameter("expireDate");
		s_log.debug("updateRpw:  desc = " + szDesc);
		s_log.debug("updateRpw:  type = " + szType);
		s_log.debug("updateRpw:  date = " + szDate);

		// Get servlet context and request
		ServletContext servCtx = (ServletContext) baja.getService(ServletContext.class, null);
		HttpServletRequest req = baja.getServletRequest();
		String szUrl = null;

		// An empty expiry date, as this page shows a password that does not expire, keeps it without one; a date
		// that does not parse in the client's locale stores nothing and draws the page again.
		Date pwdExpire = null;
		boolean bDateOk = true;
		// A date of only spaces is treated like an empty one, leaving pwdExpire null.
		if (szDate != null && !szDate.trim().equals("")) {
			try {
				pwdExpire = DateFormat.getDateInstance(DateFormat.MEDIUM, NLSUtil.getClientLocale(req)).parse(szDate);
			} catch (Exception e) {
				bDateOk = false;
			}
		}

		// The form is redrawn with both password error flags false; nothing is written to the
		// database.
		if (!bDateOk) {
			p.setProperty("oldPwdErr", "false");
			p.setProperty("confirmPwdErr", "false");
			szUrl = baja.getPageEncoder().encodePageURL(p);
		} else if (szOldPwd != null && !szOldPwd.equals("") && szNewPwd != null && !szNewPwd.equals("") && szConfirm != null
				&& !szConfirm.equals("")) {
			// Compare Old password first
			String szCurPwd = getCurrentPwd(szPwdIdx, servCtx, req);
			// The stored value is compared with the MD5 of the typed old password. A null from
			// getCurrentPwd, from a missing index or a failed lookup, counts as a wrong old
			// password.
			if (szCurPwd != null && szCurPwd.equals(SecUtil.getMD5Str(szOldPwd))) {
				// Compare New and Confirm
				if (szConfirm.equals(szNewPwd)) {
					// update database
					if (szPwdIdx != null && szDesc != null && szType != null) {
						// replace the old entry with a new one
						String[] ipwInfo = new String[4];
						// The new password is hashed the same way as in addRpw, so both paths
						// store the same form of value.
						String szMD5Pwd = SecUtil.getMD5Str(szNewPwd);
						ipwInfo[0] = SecUtil.getMD5Str(szMD5Pwd);
						ipwInfo[1] = szMD5Pwd;
						ipwInfo[2] = szDesc;
						ipwInfo[3] = szType;
						// A password change inserts a new entry and deletes the old one only if
						// the insert succeeded. A failed insert therefore leaves the old entry
						// intact, and a null pwdExpire creates an entry without an expiry date.
						if (createRpw(ipwInfo, pwdExpire, servCtx, req)) {
							removeRpw(szPwdIdx, servCtx, req);
						}
					}
					// Reached even when a field was missing or the insert failed, so the list page
					// shows no error in those cases.
					Page mainPage = new Page("admin/rpw/rpwAdmin");
					szUrl = baja.getPageEncoder().encodePageURL(mainPage);

				} else { // New and Confirm passwords are not the same.

					p.setProperty("confirmPwdErr", "true");
					p.setProperty("oldPwdErr", "false");
					// The index is put back so that the next submit of the redrawn form still
					// targets the same row.
					cacheData.put("rpwIndex", szPwdIdx);

					szUrl = baja.getPageEncoder().encodePageURL(p);
					setCachedObject(baja, RPW_CACHE_NAME, cacheData);
				}
			} else { // We have problem with the Old Pwd.
				// A wrong or unreadable current password redraws the form with only the
				// old-password flag set.
				p.setProperty("oldPwdErr", "true");
				p.setProperty("confirmPwdErr", "false");
				cacheData.put("rpwIndex", szPwdIdx);

				szUrl = baja.getPageEncoder().encodePageURL(p);
				setCachedObject(baja, RPW_CACHE_NAME, cacheData);
			}
		} else { // update database
			// Reached when any password field is blank. For example, old password filled but new
			// one empty still takes this path and leaves the password unchanged.
			if (szPwdIdx != null && szDesc != null && szType != null) {
				/*
				 * We are updating the desc, type and expire date values
				 */
				String[] ipwInfo = new String[3];
				// Unlike the four-element array passed to createRpw, this array puts the row index
				// first, then description and type.
				ipwInfo[0] = szPwdIdx;
				ipwInfo[1] = szDesc;
				ipwInfo[2] = szType;
				updateRpwData(ipwInfo, pwdExpire, servCtx, req);
			}
			Page mainPage = new Page("admin/rpw/rpwAdmin");
			szUrl = baja.getPageEncoder().encodePageURL(mainPage);
		}

		Page newPage = RedirectUtils.getRedirectPage(szUrl);
		return new EventResult(newPage);
	}

	// helper function
	private static boolean removeRpw(String szIndex, ServletContext ctx, HttpServletRequest req) {
		// True once the delete statement executes, even if no row had that index.
		boolean bRet = false;
		OracleConnection conn = null;
		PreparedStatement pstmt = null;
		try {
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class
					.getName());
			// Each helper opens its own connection for this request and closes it together with
			// the statement in finally, so no connection outlives a call.
			conn = (OracleConnection) connSrv.getConnection(req);

			if (conn != null) {
				pstmt = conn.prepareStatement("delete from EM_IPW_INFO where pwd_idx = ?");
				if (pstmt != null) {
					pstmt.setString(1, szIndex);
					pstmt.execute();
					bRet = true;
				}
			}
		} catch (Exception e) {
			bRet = false;
			s_log.error("removeRpw:  exception:" + e.getMessage(), e);
		} finally {
			JDBCUtil.close(conn, pstmt);
		}
		return bRet;
	}

	/**
	 * Calls EM_SEC.SET_IPW with the four strings and the expiry date. A null array or statement
	 * skips the call and returns false, and any exception is logged and also yields false.
	 */
	private static boolean createRpw(String[] szIpwInfo, Date ipwDate, ServletContext ctx, HttpServletRequest req) {
		boolean bRet = false;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		try {
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class
					.getName());
			conn = (OracleConnection) connSrv.getConnection(req);

			if (conn != null) {

				stmt = (OracleCallableStatement) conn.prepareCall("BEGIN EM_SEC.SET_IPW(?,?,?,?,?); END;");
				if (stmt != null && szIpwInfo != null) {
					stmt.clearParameters();
					stmt.setString(1, szIpwInfo[0]);
					stmt.setString(2, szIpwInfo[1]);
					stmt.setString(3, szIpwInfo[2]);
					stmt.setString(4, szIpwInfo[3]);
					// A null date is bound as SQL NULL. Otherwise the java.util.Date milliseconds
					// are carried into a java.sql.Date.
					stmt.setDate(5, ipwDate == null ? null : new java.sql.Date(ipwDate.getTime()));

					stmt.execute();
					bRet = true;
				}
			}
		} catch (Exception e) {
			bRet = false;
			s_log.error("createRpw:  exception:" + e.getMessage(), e);
		} finally {
			JDBCUtil.close(conn, stmt);
		}
		return bRet;
	}

	// Especially update the description, type and expire date of the tupple
	private static boolean updateRpwData(String[] szRpwInfo, Date rpwDate, ServletContext ctx, HttpServletRequest req) {
		// Exceptions here are logged only at debug level and turn into a false result, which
		// updateRpw does not read.
		boolean bRet = false;
		OracleConnection conn = null;
		PreparedStatement pstmt = null;

		try {
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class
					.getName());
			conn = (OracleConnection) connSrv.getConnection(req);

			if (conn != null) {
				// The row is matched on PWD_IDX, bound from element 0, while elements 1 and 2 fill
				// the description and type columns.
				pstmt = conn
						.prepareStatement("update EM_IPW_INFO set DESC_STR = ?, PWD_TYPE = ?, EXPIRE_DATE = ? where PWD_IDX = ?");
				if (pstmt != null) {
					pstmt.setString(1, szRpwInfo[1]);
					pstmt.setString(2, szRpwInfo[2]);
					// A null date sets EXPIRE_DATE to NULL, so saving the edit form with an empty
					// date removes the expiry.
					pstmt.setDate(3, rpwDate == null ? null : new java.sql.Date(rpwDate.getTime()));
					pstmt.setString(4, szRpwInfo[0]);
					pstmt.execute();
					bRet = true;
				}
			}
		} catch (Exception e) {
			bRet = false;
			s_log.debug("updateRpwData:  exception:" + e.getMessage());
		} finally {
			JDBCUtil.close(conn, pstmt);
		}
		return bRet;
	}

	/**
	 * Rebuilds the named table's posted rows from the event and returns the "rpwIdx" value of the
	 * selected row. Returns null when the table is empty or the selected index is negative or
	 * beyond the last row.
	 */
	private static String retrivePwdIdx(PageEvent event, String szTable) {
		String szPwdIndex = null;
		PageEventFlattenedDataSet curData = new PageEventFlattenedDataSet(event, szTable);

		if (curData != null && curData.getLength() > 0) {
			int selectedIndex = SelectionUtils.getSelectedIndex(curData);
			s_log.info("deleteRpw: selectedIndex= " + selectedIndex);
			DataObject row = null;
			if (selectedIndex >= 0 && selectedIndex < curData.getLength()) {
				row = curData.getItem(selectedIndex);
			}
			if (row != null) {
				s_log.debug("deleteRpw:row  = " + row);
				szPwdIndex = (String) row.selectValue(null, "rpwIdx");
			}
		}
		return szPwdIndex;
	}

	/**
	 * Calls EM_SEC.GET_IPW with the index as input and four registered outputs, of which only the
	 * second, a VARCHAR, is returned. Returns null for a null index, no connection, or any
	 * exception.
	 */
	private static String getCurrentPwd(String szIdx, ServletContext ctx, HttpServletRequest req) {
		String szPwd = null;
		OracleConnection conn = null;
		OracleCallableStatement stmt = null;

		try {
			ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(ctx, ConnectionService.class
					.getName());
			conn = (OracleConnection) connSrv.getConnection(req);

			if (conn != null) {
				stmt = (OracleCallableStatement) conn.prepareCall("BEGIN EM_SEC.GET_IPW(?,?,?,?,?); END;");
				if (stmt != null && szIdx != null) {
					s_log.debug("getCurrentPwd: begin exe sql...");
					stmt.clearParameters();
					stmt.setString(1, szIdx);
					stmt.registerOutParameter(2, Types.VARCHAR);
					stmt.registerOutParameter(3, Types.VARCHAR);
					stmt.registerOutParameter(4, Types.VARCHAR);
					stmt.registerOutParameter(5, Types.DATE);
					stmt.execute();
					szPwd = stmt.getString(2);
				}
			}
		} catch (Exception e) {
			s_log.debug("getCurrentPwd:  exception:" + e.getMessage());
			szPwd = null;
		} finally {
			JDBCUtil.close(conn, stmt);
		}
		return szPwd;
	}

	/**
	 * Static logger shared by all handlers.
	 */
	private static final Category s_log = Category.getInstance(RpwAdminEvents.class);

}
