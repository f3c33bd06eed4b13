/*
 * Handles the change-password page for the logged-in user and supplies the data its view renders.
 * The submit handler trims and validates the three password fields and flags the first failing
 * rule as a request attribute. When every rule passes, it authenticates the old password against
 * the user's realm entry before setting the new credentials, and stores a result code under
 * "opAtt". The handler then returns the same page, so the data provider reads those request
 * attributes in the same request: it shows either an outcome message or the form with echoed
 * values and inline error data. The handlers and the provider share state only through these
 * string-keyed request attributes, so the keys must match on both sides.
 */
package oracle.sysman.eml.adm.sec;

import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.security.jazn.oc4j.JAZNUserAdaptor;
import oracle.security.jazn.spi.xml.XMLRealmUser;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.error.ErrorUtil;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.rsc.sec.SecResBundle;

import org.apache.log4j.Category;

/**
 * Change Password Event handler code.
 */
public class SecAdminPassword implements SecAdminConstants
{

	/**
	 * Navigates to the change-password page and sets its help topic. This does not call the
	 * private doChangePasswd(request, oldPwd, pwd) overload, which actually changes credentials.
	 */
	public static EventResult doChangePasswd(BajaContext context,
			Page page, PageEvent event)
			throws Throwable {
		EventResult result = null;
		Page newPage = new Page("/admin/security/changePassword"); //$NON-NLS-1$
		HttpServletRequest req = context.getServletRequest();
		Help.setHelpTopic(req, "iastop_cs_prefs");
		result = new EventResult(newPage);
		return result;
	}

	// Submit password. If it is not valid hightlight fields with errors and
	// redisplay segment.
	public static EventResult doSubmitPasswd(BajaContext context,
			Page page, PageEvent event)
			throws Throwable {

		HttpServletRequest request = context.getServletRequest();
		Help.setHelpTopic(request, "iastop_cs_prefs");
		EventResult result = null;

		String oldPwd = event.getParameter("oldPwd");
		String pwd = event.getParameter("passwd");
		String confPwd = event.getParameter("confPasswd");

		// A missing parameter becomes "" and whitespace is trimmed, so a password of only spaces
		// counts as empty. The trimmed value is the one that is checked, echoed back and saved.
		oldPwd = oldPwd == null ? "" : oldPwd.trim();
		pwd = pwd == null ? "" : pwd.trim();
		confPwd = confPwd == null ? "" : confPwd.trim();

		s_log.info("doSubmitPasswd: entered"); //$NON-NLS-1$
	
		try {
			// Length must be between 5 and 30 inclusive, with at least one digit, and the
			// confirmation must match exactly. For example, "abc1" (length 4) fails and "abcd1"
			// passes.
			if (oldPwd.equals("") || pwd.equals("") || pwd.length() < 5
					|| pwd.length() > 30 || (!pwd.equals(confPwd)) || (!checkNumPwd(pwd))) {
				// Only the first failing rule is flagged, and the digit check comes before the
				// length-over-30 check. So a 31-character password with no digit reports the
				// missing number, not the excess length.
				if (oldPwd.equals("")) {
					request.setAttribute("oldPwdEmptyError", Boolean.TRUE);

				} else if (pwd.equals("")) {
					request.setAttribute("pwdEmptyError", Boolean.TRUE);
				} else if (pwd.length() < 5) {
					request.setAttribute("pwdTooShortError", Boolean.TRUE);
				} else if(!checkNumPwd(pwd)) {
					request.setAttribute("pwdMustContainOneNumberError",
							Boolean.TRUE);
				} else if (pwd.length() > 30) {
					request.setAttribute("pwdTooLongError", Boolean.TRUE);
				} else if (!pwd.equals(confPwd)) {
					request.setAttribute("pwdMismatchError", Boolean.TRUE);
				}

				// The submitted values are echoed back so getPasswdInfo can refill the form.
				request.setAttribute("oldPasswordAtt", oldPwd);
				request.setAttribute("passwordAtt", pwd);
				request.setAttribute("confPasswordAtt", confPwd);

			} else {
				// now strong enough to do change password!
				int nRes = doChangePasswd(request, oldPwd, pwd);
				// The helper returns only 0 (changed), 1 (old password rejected) or 2 (no user or
				// realm entry found). Each code maps to a distinct "opAtt" value.
				if (nRes == 0) {
					// success.
					request.setAttribute("opAtt", SUCCESS);

				} else if (nRes == 1) {
					// old password not authenticated.
					request.setAttribute("opAtt", "unAuthenticated");

				} else if (nRes == 2) {
					// failure.
					request.setAttribute("opAtt", FAILURE);
				}
			}
		} catch (Exception e1) {
			// Any exception, including a failed principal cast or a failed credential update, is
			// reported as FAILURE instead of propagating.
			request.setAttribute("opAtt", FAILURE);
			e1.printStackTrace();
		}

		// The same page is returned, so rendering in this request can read the attributes set
		// above.
		result = new EventResult(page);
		return result;
	}

	/**
	 * Re-renders the current page with the help topic set, without changing any state.
	 */
	public static EventResult doNull(BajaContext context, Page page,
			PageEvent event) 
			throws Throwable {

		HttpServletRequest req = context.getServletRequest();
		Help.setHelpTopic(req, "iastop_cs_prefs");
		EventResult result;
		result = new EventResult(page);
		return result;
	}

	/*
	 * * Data Formatters
	 */

	public static DataObject getPasswdInfo(RenderingContext context,
			String namespaceURI, String name) {

		// Builds the view data from the request attributes set by doSubmitPasswd. On a first visit
		// all of them are null, and the plain form is produced.
		BajaContext bajaContext = BajaRenderingContext
				.getBajaContext(context);
		HttpServletRequest request = bajaContext.getServletRequest();

		String oldPwd = null;
		String pwd = null;
		String confPwd = null;
		String operation = null;

		Boolean oldPwdEmptyError = null;
		Boolean PwdEmptyError = null;
		Boolean PwdTooLongError = null;
		Boolean PwdTooShortError = null;
		Boolean PwdMismatchError = null;
		Boolean PwdMustContainOneNumberError = null;

		if (request != null) {
			oldPwd = (String) request.getAttribute("oldPasswordAtt");
			pwd = (String) request.getAttribute("passwordAtt");
			confPwd = (String) request.getAttribute("confPasswordAtt");
			operation = (String) request.getAttribute("opAtt");

			oldPwdEmptyError = (Boolean) request.getAttribute("oldPwdEmptyError");
			PwdEmptyError = (Boolean) request.getAttribute("pwdEmptyError");
			PwdTooLongError = (Boolean) request.getAttribute("pwdTooLongError");
			PwdTooShortError = (Boolean) request.getAttribute("pwdTooShortError");
			PwdMismatchError = (Boolean) request.getAttribute("pwdMismatchError");
			PwdMustContainOneNumberError = (Boolean) request.getAttribute("pwdMustContainOneNumberError");
		}

		DictionaryData data = new DictionaryData();

		// set default for headertext.
		ResourceBundle secBundle = NLSUtil.getBundle(
				SecResBundle.class.getName(), request);
		data.put("headerText", secBundle.getString("CHANGE_PASSWORD"));

		// An outcome in "opAtt" switches to message mode ("showPage" = "1"). Anything else,
		// including null, falls through to form mode ("showPage" = "0").
		if (operation != null
				&& (operation.equals(SUCCESS) || operation.equals(FAILURE) || operation
						.equals("unAuthenticated"))) {
			String msg;
			data.put("showPage", "1");
			if (operation.equals(SUCCESS)) {
				msg = secBundle.getString("YOUR_PASSWORD_CHANGED");
				data.put("messageType", "confirmation");

			} else if (operation.equals("unAuthenticated")) {
				msg = secBundle.getString("OLD_PASSWORD_WRONG");
				data.put("messageType", "error");

			} else {
				msg = secBundle.getString("OP_FAILED");
				data.put("messageType", "error");
			}
			data.put("message", msg);
			data.put("ok", "OK");
		} else {
			// Each flag may be absent, so each one is null-checked before unboxing. Any single
			// true flag is enough to build the inline error data.
			if (((PwdEmptyError != null) && PwdEmptyError)
					|| ((PwdTooLongError != null) && PwdTooLongError)
					|| ((PwdTooShortError != null) && PwdTooShortError)
					|| ((PwdMustContainOneNumberError != null) && PwdMustContainOneNumberError)
					|| ((PwdMismatchError != null) && PwdMismatchError)
					|| ((oldPwdEmptyError != null) && oldPwdEmptyError)) {
				setPasswordErrorData(request, data);
			}

			// Only non-blank values are echoed. An all-whitespace entry leaves its field empty.
			if (oldPwd != null && !oldPwd.trim().equals("")) {
				data.put("oldPasswordAtt", oldPwd);
			}
			if (pwd != null && !pwd.trim().equals("")) {
				data.put("passwordAtt", pwd);
			}
			if (confPwd != null && !confPwd.trim().equals("")) {
				data.put("confPasswordAtt", confPwd);
			}
			data.put("showPage", "0");
			data.put("password", secBundle.getString("PASSWORD"));
			data.put("confPassword", secBundle
					.getString("CONFIRM_PASSWORD"));

			data.put("cancel", secBundle.getString("CANCEL"));

			data.put("ok", secBundle.getString("OK"));

			data.put("insChangePwd2", secBundle
					.getString("INSTRUCTIONAL_CHANGE_PWD_PART_TWO"));

			data.put("note_cluster", secBundle.getString("NOTE_CLUSTER"));

			data.put("insChangePwd", secBundle
					.getString("INSTRUCTIONAL_CHANGE_PWD"));

			data.put("oldPassword", secBundle.getString("OLD_PASSWORD"));

			data.put("gbHeaderText", secBundle.getString("PREFERENCES"));

		}

		return data;
	}

	/**
	 * Builds the link back to the servlet root as context path + servlet path + "/". For example,
	 * "/em" and "/console" give "/em/console/".
	 */
	public static DataObject getCancelLink(RenderingContext rc,
			String namespaceURI, String name)
			throws Exception 
			{

		BajaContext ctx = BajaRenderingContext.getBajaContext(rc);
		HttpServletRequest req = ctx.getServletRequest();
		String szPath = req.getContextPath();
		szPath = szPath + req.getServletPath() + "/";
		DictionaryData data = new DictionaryData();
		data.put("BACK_TO_HOME", szPath);

		return data;
	}

	// checks if given pwd contains atleast one number.
	private static boolean checkNumPwd(String pwd) {

		// Tries each digit from 0 to 9 as a substring and stops at the first one found. For
		// "abc7", the loop matches at i = 7 and returns true. A string with no digits, or an empty
		// one, returns false.
		boolean containsNum = false;
		int i = 0;

		// look for each digit in pwd; stop at the first one found.
		for (i = 0; i <= 9; i++) {
			if (pwd.indexOf(Integer.toString(i)) != -1) {
				containsNum = true;
				break;
			}
		}
		return containsNum;
	}

	/**
	 * Pairs each attribute key with the ErrorData at the same index and hands both arrays to
	 * ErrorUtil, which writes "errorData" and "errorOccurred" into data. The key order and array
	 * order must stay aligned.
	 */
	private static void setPasswordErrorData(
			HttpServletRequest request, DictionaryData data) {

		// A null request leaves data unchanged, so no error entries are added.
		if (request == null)
			return;

		// inialize default error properties.
		String[] errorPropertyKeyArray = { "pwdEmptyError",
				"pwdTooLongError", "pwdMismatchError", "pwdTooShortError",
				"pwdMustContainOneNumberError", "oldPwdEmptyError" };
		// The array size must equal the six keys above.
		ErrorData[] errorDataObj = new ErrorData[6];

		ResourceBundle secBundle = NLSUtil.getBundle(SecResBundle.class
				.getName(), request);

		// The entries for empty, too-long, too-short and no-digit passwords all target the "pwd"
		// field and "pwdAnchor". Only the message text differs.
		errorDataObj[0] = new ErrorData(false, secBundle
				.getString("PASSWORD"), secBundle
				.getString("PASSWORD_IS_EMPTY"), "pwdAnchor", "pwd",
				"pwdInlineMsg", "", "pwdMsgType");

		errorDataObj[1] = new ErrorData(false, secBundle
				.getString("PASSWORD"), secBundle
				.getString("PASSWORD_IS_TOO_LONG"), "pwdAnchor", "pwd",
				"pwdInlineMsg", "", "pwdMsgType");

		// The mismatch error attaches to the confirmation field rather than the new-password
		// field.
		errorDataObj[2] = new ErrorData(false, secBundle
				.getString("CONFIRM_PASSWORD"), secBundle
				.getString("PASSWORDS_DONT_MATCH"), "confPwdAnchor",
				"confPwd", "confPwdInlineMsg", "", "confPwdMsgType");

		errorDataObj[3] = new ErrorData(false, secBundle
				.getString("PASSWORD"), secBundle
				.getString("PASSWORD_IS_TOO_SHORT"), "pwdAnchor", "pwd",
				"pwdInlineMsg", "", "pwdMsgType");

		errorDataObj[4] = new ErrorData(false, secBundle
				.getString("PASSWORD"), secBundle
				.getString("PASSWORD_DOESNT_CONTAIN_NUMBERS"), "pwdAnchor", "pwd",
				"pwdInlineMsg", "", "pwdMsgType");

		// Index 5 pairs with "oldPwdEmptyError" and targets the old-password field.
		errorDataObj[5] = new ErrorData(false, secBundle
				.getString("OLD_PASSWORD"), secBundle
				.getString("OLD_PASSWORD_IS_EMPTY"), "oldPwdAnchor", "oldPwd",
				"oldPwdInlineMsg", "", "oldPwdMsgType");

		// set all defined error ids into error incidence and send to view.
		ErrorUtil.getErrorData(data, request, errorPropertyKeyArray,
				errorDataObj, "errorData", "errorOccurred");

	}

	// make it change password.
	private static int doChangePasswd(HttpServletRequest request,
			String oldPwd, String pwd) {

		// Defaults to 2 (failure). This value is returned when the request, the principal or the
		// realm user is null.
		int nRes = 2;

		if (request != null) {
			// The cast assumes the container's principal is a JAZNUserAdaptor. Any other type
			// throws ClassCastException, which doSubmitPasswd catches as FAILURE.
			JAZNUserAdaptor juserAdaptor = (JAZNUserAdaptor) (request
					.getUserPrincipal());
			if (juserAdaptor != null) {
				XMLRealmUser xuser = (XMLRealmUser) (Object) (juserAdaptor
						.getRealmUser());
				if (xuser != null) {
					// New credentials are set only after the old password authenticates. A wrong
					// old password returns 1 without changing anything.
					boolean ok = xuser.authenticate(oldPwd);
					if (ok) {
						xuser.setCredentials(oldPwd, pwd);
						nRes = 0;
					} else {
						nRes = 1;
					}
				} else {
					s_log.info("doSumitPassword: xuser is null");
				}
			} else {
				s_log.info("doSumitPassword: JAZNUserAdptor is null");
			}
		}
		return nRes;
	}

	/**
	 * Logger shared by the handlers in this class.
	 */
	private static final Category s_log = Category.getInstance("eml.adm.sec");  //$NON-NLS-1$

	/**
	 * The result codes stored in "opAtt" are "0" for success and "1" for failure. The third
	 * outcome uses the literal "unAuthenticated".
	 */
	private static final String SUCCESS = "0";  //$NON-NLS-1$

	private static final String FAILURE = "1";  //$NON-NLS-1$
	


}
