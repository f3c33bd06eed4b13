package oracle.sysman.eml.admin.rep.blackout;
import java.sql.ResultSet;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.text.DateFormat;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.bali.share.collection.ArrayMap;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.data.PageEventFlattenedDataSet;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.DictionaryData;
import oracle.cabo.ui.data.DataObjectList;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.eml.mntr.util.GenDataObjectList;
import oracle.sysman.emSDK.util.mtrx.MetricUtil;
import oracle.sysman.eml.mntr.util.AvailabilityComparator;
import oracle.sysman.eml.mntr.util.ColumnInfo;
import oracle.sysman.eml.mntr.util.NamedStringComparator;
import oracle.sysman.eml.mntr.util.TimestampComparator;
import oracle.sysman.emSDK.util.jdk.TimeZoneDisplay;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Event handlers of the blackout wizard: table and step navigation, the
 * properties step submission and the schedule related events.
 *
 * Event handlers for the blackout pages. They read the request parameters, keep sort state and the
 * host tree in the blackout caches, and pass the "step" request attribute to the page.
 */
public class BlackoutEvents
{
	/**
	 * Suffix of the shuttle's trailing-list parameter; the properties handlers read the full name
	 * "targets:trailing:items", whose value is a ';'-separated list of "target|type" items.
	 */
	static final String SHUTTLE_TRAILING = ":trailing:items";
	static final String LENGTH = ":length";
	/**
	 * Prefix of the day-in-year table parameters, which handleScheduleEvents spells out as
	 * "dayInYearTable:length", "dayInYearTable:monthInYear:<row>" and
	 * "dayInYearTable:dayInMonth:<row>".
	 */
	static final String DATES_IN_YEAR_TABLE = "dayInYearTable";
	static final String RBK_AVAIL_BACKUP = "Y";
	private static final String DEFAULT_TIMEZONE_ID = "GMT";

	/**
	 * Separator inside a list row's "name" value, laid out as name|creator|createdThru.
	 * doCreateLike, doEdit and doView split on it, while doDelete and doStop split on the literal
	 * '|' with the same result.
	 */
	static final char SEP = '|';

	static final int ONGOING = 0;
	static final int DURATION = 1;
	static final int ENDDATE = 2;

	/**
	 * Page property that, when "true", makes doSubmit and doSubmitStop pass the success text to
	 * the return page through PageMsgBoxData instead of an InterPageMessage appended to the URL.
	 */
	private static final String PAGE_MSGBOX_ACCEPT = "returnPageMsgBox";

  /**
   * Logger for the whole class; debug output is guarded by isDebugEnabled, so the message strings
   * are built only when debug logging is on.
   */
  private static final Category m_log = Category.getInstance(BlackoutEvents.class);
  
  
  private static final String TAR_AVAIL_CHOICE = "2";
  
	/**
	 * Starts the configuration wizard from the list page. The targetType and search text held in
	 * the session are passed to the wizard as its type and target properties only as a pair: if
	 * either is null or blank, the wizard opens with neither property set.
	 */
	public static EventResult doAdd(BajaContext context, Page page,
			PageEvent event) {

		HttpSession session = context.getServletRequest().getSession(true);
		String selTargetType = (String) session
				.getAttribute("selTargetType");
		String searchCriteria = (String) session
				.getAttribute("searchCriteria");

		/*
		 * If selTargetType is not null then pass the targetType to blackoutConfig page
		 */
		Page newPage = new Page("admin/rep/blackout/blackoutConfig");
		// Both session values must be present and non-blank; one missing value is enough to skip
		// both properties.
		if (!(selTargetType == null || selTargetType.trim().length() == 0 || searchCriteria == null || searchCriteria
				.trim().length() == 0)) {
			newPage.setProperty("target", searchCriteria);
			newPage.setProperty("type", selTargetType);
		}
		// The event keeps its name, so doNull stores that name as eventName and leaves the main
		// list cache in place.
		return doNull(context, newPage, event);
	}

	/**
	 * Switches the list view. The session's cached list is dropped and setPageProperties copies
	 * the event's view settings into the session, so the next render of blackoutsMain cannot reuse
	 * rows built for the previous view.
	 */
	public static EventResult doChangeView(BajaContext context, Page page,
			PageEvent event) {

		HttpSession session = context.getServletRequest().getSession(true);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
		BlackoutUtil.setPageProperties(event, session);
		Page newPage = new Page("admin/rep/blackout/blackoutsMain");
		return doNull(context, newPage, event);
	}

	/**
	 * Name search on the list page; it does the same work as doChangeView: drop the cached list,
	 * store the event's search settings in the session, then render blackoutsMain.
	 */
	public static EventResult doSearchBlackoutsByName(BajaContext context,
			Page page, PageEvent event) {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("In method doSearchBlackoutsByName()");
    }

		HttpSession session = context.getServletRequest().getSession(true);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
		BlackoutUtil.setPageProperties(event, session);
		Page newPage = new Page("admin/rep/blackout/blackoutsMain");
		return doNull(context, newPage, event);
	}

	/**
	 * View-by switch; same steps as doChangeView, so the list is rebuilt from the settings stored
	 * by setPageProperties.
	 */
	public static EventResult doChangeViewBy(BajaContext context, Page page,
			PageEvent event) {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("In method doChangeViewBy()");
    }
        

		HttpSession session = context.getServletRequest().getSession(true);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
		BlackoutUtil.setPageProperties(event, session);
		Page newPage = new Page("admin/rep/blackout/blackoutsMain");
		return doNull(context, newPage, event);
	}

	/**
	 * Toggle of the included-targets option; stores the settings, drops the cached list and
	 * renders blackoutsMain like the other list handlers, only with the first two steps swapped.
	 */
	public static EventResult doToggleIncludedTargets(BajaContext context,
			Page page, PageEvent event) {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("In method doToggleIncludedTargets()");
    }

		HttpSession session = context.getServletRequest().getSession(true);
    
    /*
     * Set the page properties for the next search query
     */
    BlackoutUtil.setPageProperties(event, session);
		
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
		Page newPage = new Page("admin/rep/blackout/blackoutsMain");
		return doNull(context, newPage, event);    
  }

	/**
	 * Target search on the list page; same cache drop and settings copy as the other list handlers
	 * before blackoutsMain is rendered.
	 */
	public static EventResult doSearchBlackoutsByTargets(BajaContext context,
			Page page, PageEvent event) {

    if (m_log.isDebugEnabled())
    {
      m_log.debug("In method doSearchBlackoutsByTargets()");
    }
    

		HttpSession session = context.getServletRequest().getSession(true);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
    
    BlackoutUtil.setPageProperties(event, session);    
		Page newPage = new Page("admin/rep/blackout/blackoutsMain");
		return doNull(context, newPage, event);
	}

	/**
	 * Asks the repository whether the current user may perform operation on the blackout given by
	 * name, creator and created-through value. The result is the PL/SQL function's number; callers
	 * treat 1 as permission and map other values to messages. A SQLException does not propagate:
	 * its vendor error code becomes the result, which is how values such as 20709 or 20714 reach
	 * the callers' message switches.
	 */
	public static int checkOperationPrivs(BajaContext context, String blkName, String blkCreator,
                                        String blkCreatedThru, String operation)
  {
    HttpServletRequest request = context.getServletRequest();
		OracleConnection conn = null;

    OracleCallableStatement stmt = null;
    int retCode = -1;
    
    try
    {
			// The modify check is the fallback: "delete" and "stop" pick their own functions, and
			// any other operation, including the "edit" passed by doEdit, ends on
			// check_modify_privs.
			String sql = "begin ? := mgmt_blackout_ui.check_modify_privs(?,?,?); end; ";
			if("delete".equals(operation))
			{
				sql = "begin ? := mgmt_blackout_ui.check_delete_privs(?,?,?); end; ";
			}
			else if("stop".equals(operation))
			{
				sql = "begin ? := mgmt_blackout_ui.check_stop_privs(?,?,?); end; ";
			}
			else
			{				
				sql = "begin ? := mgmt_blackout_ui.check_modify_privs(?,?,?); end; ";
			}
			//get javax.servlet.ServletContext from baja context

			ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class,null);
			ConnectionService connSrv =
					(ConnectionService)ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
      
			// The connection comes from the ConnectionService registered on the servlet context
			// and is obtained per request; the finally block below closes it together with the
			// statement.
			conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.clearParameters();
      // Parameter 1 is the function's return value, read back as an int after execute; parameters
      // 2 to 4 are name, creator and created-through.
      stmt.registerOutParameter(1, Types.NUMERIC);
      stmt.setString(2, blkName);      
      stmt.setString(3, blkCreator);
      // A null or empty created-through value is bound as SQL NULL, never as an empty string.
      if(blkCreatedThru != null && blkCreatedThru.length() != 0){
        stmt.setString(4, blkCreatedThru);
      
      }else
      {
        stmt.setNull(4, Types.VARCHAR);
      }
      stmt.execute();
      retCode = stmt.getInt(1);



    }    
    catch (SQLException e)
    {
      if (m_log.isInfoEnabled())
      {
        m_log.info("Exception when checking modify/delete/stop privileges", e);
      }

    	// Returning from inside the catch still runs the finally block, so connection and
    	// statement are closed on the error path as well.
    	retCode = e.getErrorCode();
    	return retCode;
    }
		finally {
			JDBCUtil.close(conn, stmt);
		}
    return retCode;
  }

	/**
	 * Performs the Create Like operation. It redirects the Create Blackout wizard
	 * pre-populated with the values from the selected entry.
	 */
	public static EventResult doCreateLike(BajaContext context, Page page,
			PageEvent event) {

		// Create-like from the list page. The selected row of table "M" holds a "name" value of
		// the form name|creator|createdThru; for "nightly|admin1|" the split gives name "nightly",
		// creator "admin1" and an empty createdThru. Returns null when no row is selected.
		ServletRequestDataSet dataSet = new ServletRequestDataSet(context
				.getServletRequest(), "M");
		// getSelectedIndex gives -1 when none of the table's rows is selected.
		int index = SingleSelectionBean.getSelectedIndex(dataSet);
		String blackoutID = null;
		if (index != -1) {
			blackoutID = (String) dataSet.getItem(index).selectValue(null,
					"name");
		}
		if (blackoutID != null) {
			// The value must contain at least two SEP characters; with fewer, indexOf returns -1
			// and substring throws StringIndexOutOfBoundsException.
			String blackoutName = blackoutID.substring(0, blackoutID
					.indexOf(SEP));
			// The name and its separator are cut off first, so the remaining creator|createdThru
			// is split the same way on its first SEP.
			blackoutID = blackoutID.substring(blackoutID.indexOf(SEP) + 1,
					blackoutID.length());
			String blackoutCreator = blackoutID
					.substring(0, blackoutID.indexOf(SEP));
			String blackoutCreatedThru = blackoutID.substring(
					blackoutID.indexOf(SEP) + 1, blackoutID.length());
      
			// Start with the Configuration Page.
			Page newPage = new Page("admin/rep/blackout/blackoutConfig");
			newPage.setProperty("blkName", blackoutName);
			newPage.setProperty("blkCreator", blackoutCreator);
			// createdThru is only set when non-empty, so for blackouts without one the wizard sees
			// no such property at all.
			if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
				newPage.setProperty("createdThru", blackoutCreatedThru);
			// The mode "createLike" is what handlePropNextEvent, getFlattenedHosts and
			// getFlattenedTargets test before looking up the source blackout's full-blackout
			// targets and time zone rules.
			newPage.setProperty("mode", "createLike");

			Page redirectPage = RedirectUtils.getRedirectPage(context,
					newPage);

			return doNull(context, redirectPage, event);
		}
		return null;
	}

	/**
	 * Edit from the list page. The row value is split as in doCreateLike; agent-created rows get
	 * 20710 without a database call, the rest go through checkOperationPrivs with "edit". A result
	 * of 1 redirects to the wizard in edit mode; any other value renders blackoutDelConfirm with a
	 * message explaining the refusal. Returns null when no row is selected.
	 */
	public static EventResult doEdit(BajaContext context, Page page,
			PageEvent event) {

		HttpServletRequest request = context.getServletRequest();
		ServletRequestDataSet dataSet = new ServletRequestDataSet(context
				.getServletRequest(), "M");
		int index = SingleSelectionBean.getSelectedIndex(dataSet);
		String blackoutID = null;
		if (index != -1) {
			blackoutID = (String) dataSet.getItem(index).selectValue(null,
					"name");
		}
		if (blackoutID != null) {
			String blackoutName = blackoutID.substring(0, blackoutID
					.indexOf(SEP));
			blackoutID = blackoutID.substring(blackoutID.indexOf(SEP) + 1,
					blackoutID.length());
			String blackoutCreator = blackoutID
					.substring(0, blackoutID.indexOf(SEP));
			String blackoutCreatedThru = blackoutID.substring(
					blackoutID.indexOf(SEP) + 1, blackoutID.length());

			ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);	
			Page newPage = page;
			int priv = -1;

			// A blackout created through an agent cannot be modified here,
			// so the privilege check is skipped
			if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)  {
				// Setting 20710 here routes the row to the AGENT_CREATED message in the switch
				// below.
				priv = 20710;
			} else {
				priv = checkOperationPrivs(context, blackoutName,
						blackoutCreator, blackoutCreatedThru, "edit");
			}            
        					
			if (m_log.isDebugEnabled()) {
				m_log.debug("Can the user modify this blackout: " + priv);
			}

			// Only 1 grants the edit. Because agent-created rows got 20710 above, this branch is
			// reached only with an empty createdThru, so no createdThru property is set on the
			// wizard page.
			if (priv == 1) {
				// The user may modify the blackout: start with the Configuration Page
				newPage = new Page("admin/rep/blackout/blackoutConfig");
				newPage.setProperty("blkName", blackoutName);
				newPage.setProperty("blkCreator", blackoutCreator);
				newPage.setProperty("mode", "edit");

				Page redirectPage = RedirectUtils.getRedirectPage(context,
						newPage);

				return doNull(context, redirectPage, event);
			}

			// Just visit the blackout message page to display the warning message to user
			newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

			// The refusal is rendered directly rather than through a redirect, since message,
			// question and action are request attributes and a redirect starts a new request that
			// would not carry them.
			request.setAttribute("question", "false");
			request.setAttribute("action", "edit");

			// Results map to resource keys: -1 and any unlisted value give NO_MODIFY_PRIVS, 20709
			// NOT_CREATED_BY, 20703 NO_SUCH_BLACKOUT, 20710 AGENT_CREATED, 20711
			// INV_STATE_FOR_MOD, 20714 NO_PRIVS_ON_SEL_TARGETS and 20715 NO_PRIVS_ON_HOST_TARGETS;
			// each is formatted with the blackout name as its only argument.
			if (priv == -1) {
				request
						.setAttribute(
								"message",
								MessageFormat.format(
										rb.getString("NO_MODIFY_PRIVS"),
										blackoutName));
			} else if (priv == 20709) {
				request.setAttribute("message", MessageFormat.format(rb
						.getString("NOT_CREATED_BY"), blackoutName));
			} else if (priv == 20703) {
				request.setAttribute("message", MessageFormat.format(rb
						.getString("NO_SUCH_BLACKOUT"), blackoutName));
			} else if (priv == 20710) {
				request.setAttribute("message", MessageFormat.format(rb
						.getString("AGENT_CREATED"), blackoutName));
			} else if (priv == 20711) {
				request.setAttribute("message", MessageFormat.format(rb
						.getString("INV_STATE_FOR_MOD"), blackoutName));
			} else if (priv == 20714) {
				request.setAttribute("message", MessageFormat.format(rb
						.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
			} else if (priv == 20715) {
				request.setAttribute("message", MessageFormat.format(rb
						.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
			} else {
				request.setAttribute("message", MessageFormat.format(rb
						.getString("NO_MODIFY_PRIVS"), blackoutName));
			}
			return doNull(context, newPage, event);
		}
		return null;
	}

	/**
	 * View from the list page. blackoutView is always the destination; with a selected row it gets
	 * blkName, blkCreator, an optional createdThru and mode "view", and the cached data for that
	 * page is reset first. With no selection the redirect still happens, to a blackoutView page
	 * without properties.
	 */
	public static EventResult doView(BajaContext context, Page page,
			PageEvent event) {
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		ServletRequestDataSet dataSet = new ServletRequestDataSet(context
				.getServletRequest(), "M");
		Page newPage;
		newPage = new Page("admin/rep/blackout/blackoutView");
		int index = SingleSelectionBean.getSelectedIndex(dataSet);
		String blackoutID = null;
		if (index != -1) {
			blackoutID = (String) dataSet.getItem(index).selectValue(null,
					"name");
		}
		if (blackoutID != null) {
			String blackoutName = blackoutID.substring(0, blackoutID
					.indexOf(SEP));
			newPage.setProperty("blkName", blackoutName);
			blackoutID = blackoutID.substring(blackoutID.indexOf(SEP) + 1,
					blackoutID.length());
			String blackoutCreator = blackoutID
					.substring(0, blackoutID.indexOf(SEP));
			String blackoutCreatedThru = blackoutID.substring(
					blackoutID.indexOf(SEP) + 1, blackoutID.length());
			newPage.setProperty("blkCreator", blackoutCreator);
			if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
				newPage.setProperty("createdThru", blackoutCreatedThru);
			newPage.setProperty("mode", "view");

			CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
					context, "oracle.sysman.emSDK.svc.cache.CacheManager");
			// The cache name is computed from newPage after all its properties are set, so the
			// reset entry is the one named for this blackout's view page.
			cacheMgr.resetCachedObject(session, BlackoutData
					.getBlkCacheName(request, newPage));
		}

		Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
		return doNull(context, redirectPage, event);
		

	}

	/**
	 * Cancel in the wizard. The wizard cache for this page is reset, then the browser goes to the
	 * page's returnUrl or to blackoutsMain. The null event given to doNull also drops the main
	 * list cache, so the list is rebuilt on return.
	 */
	public static EventResult doCancel(BajaContext context, Page page,
			PageEvent event) {

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		cacheMgr.resetCachedObject(session, BlackoutData
				.getBlkCacheName(request, page));
		ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class,null);
		String returnUrl = page.getProperty("returnUrl");
		String strTargetDest ="";
		Page redirectPage;

		if (m_log.isDebugEnabled()) {
			m_log.debug("Return Url Blackout: " + returnUrl);
		}

		if (returnUrl != null) {
			// A relative return URL is prefixed with the context and servlet path; one already
			// inside the context path is used as is.
			if(!isInContextPath(returnUrl, request.getContextPath())) {
				// Example: context path "/em", servlet path "/console" and returnUrl "admin/home"
				// give "/em/console/admin/home".
				strTargetDest =  request.getContextPath()  + request.getServletPath() + "/"+ returnUrl;
			} else {
				strTargetDest = returnUrl;
			}
			redirectPage = RedirectUtils.getRedirectPage(strTargetDest);
		} else {
			Page newPage;
			newPage = new Page("admin/rep/blackout/blackoutsMain");
			redirectPage = RedirectUtils.getRedirectPage(context, newPage);
		}
		return doNull(context, redirectPage, null);
	}
	/**
	 * Shared tail of the handlers: records the event name, clears session properties when arriving
	 * from the side navigation, picks the help topic for the page being returned and returns that
	 * page. Handlers set request attributes such as "step" before calling it, because the help
	 * topic of blackoutConfig is read from that attribute.
	 */
	public static EventResult doNull(BajaContext context, Page page,
			PageEvent event) {
		
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String mode = page.getProperty("mode");
		// createRBK is matched ignoring case here and selects a separate set of help topics for
		// the wizard steps.
		boolean createRbk = "createRBK".equalsIgnoreCase(mode);
		String eventName = "";
		// without a named event (e.g. when called from doCancel)
		// reset the main cache
		if(event==null || (event!=null && event.getName()==null)) {
			cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
		} else if(event!=null && event.getName()!=null) {
			eventName = event.getName();
		}
		// eventName is "" after an unnamed event, never null.
		session.setAttribute("eventName",eventName);
		if(m_log.isDebugEnabled()) {	
			if (event != null) {
				m_log.debug("doNullEvent Name is : " +event.getName());
			} else if(event==null)
				m_log.debug("doNullEvent is NULL");
		}		
		// The request parameter "from" wins over the page property of the same name.
		String strFromPage = request.getParameter("from");
		if (strFromPage == null) 
			strFromPage = page.getProperty("from");
		

		//Clear the session if strFromPage sent from the side navigation pane
		if ("sideNav".equals(strFromPage))
			BlackoutUtil.clearSessionProperties(request.getSession(false));		

		String pageName = page.getName(); 

		// Start mapping pages to help topic values
		if ("admin/rep/blackout/blackoutsMain".equals(pageName)) {
			Help.setHelpTopic(context, "oem_admin_cs_main_blackouts");
		} else if ("admin/rep/blackout/blackoutConfig".equals(pageName)) {
			// Wizard steps take their help topic from the "step" attribute set by the calling
			// handler; a missing or blank attribute means step 1.
			String selectedStep = (String) request.getAttribute("step");
			if ((selectedStep == null) || (selectedStep.trim().length() == 0))
				selectedStep = "1";

			// A non-numeric step makes parseInt throw NumberFormatException. For step "3" outside
			// createRBK the topic becomes "oem_admin_cs_cfg_blackouts3".
			int selectedIndex = Integer.parseInt(selectedStep);

			if (!createRbk) {
				Help.setHelpTopic(context, "oem_admin_cs_cfg_blackouts"
						+ selectedIndex);
			} else if (selectedIndex == 1) {
				// createRBK steps 1 to 5 each have their own topic; any other step number leaves
				// the help topic unset.
				Help.setHelpTopic(context, "oem_admin_cs_ret_blackout_prop");
			} else if (selectedIndex == 2) {
				Help.setHelpTopic(context, "oem_admin_cs_ret_blackout_memtarg");
			} else if (selectedIndex == 3) {
				Help.setHelpTopic(context, "oem_admin_cs_ret_blackout_targhost");
			} else if (selectedIndex == 4) {
				Help.setHelpTopic(context, "oem_admin_cs_ret_blackout_time");
			} else if (selectedIndex == 5) {
				Help.setHelpTopic(context, "oem_admin_cs_ret_blackout_review");
			}
		} else if ("admin/rep/blackout/blackoutView".equals(pageName)) {
			Help.setHelpTopic(context, "oem_admin_cs_view_blackouts");
		} else if ("admin/rep/blackout/blackoutReasons".equals(pageName)) {
			Help.setHelpTopic(context, "oem_admin_cs_main_blackout_reasons");
		}

		// The page is returned unchanged, so a redirect page built by the caller passes straight
		// through.
		return new EventResult(page);
	}
	
	/**
	 * Sets the help topic of the properties step and returns null; no cache, session or request
	 * state is touched.
	 */
	public static EventResult doLoad(BajaContext context, Page page,
			PageEvent event) {
		
		// Load the default properties help page
		Help.setHelpTopic(context, "oem_admin_cs_ret_blackout_prop");

		return null;
	}

	/**
	 * Refresh button handler. Resets the cached query that the table is based
	 * on and redisplays the page using doNull.
	 */
	public static EventResult doRefresh(BajaContext context, Page page,
			PageEvent event) {
		// Refresh resets the cached data for this page so it is fetched again, then redisplays the
		// same page through doNull.
		HttpServletRequest request = context.getServletRequest();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = request.getSession();
		cacheMgr.resetCachedObject(session, BlackoutData
				.getBlkCacheName(request, page));
		return doNull(context, page, event);
	}
	/**
	 * <p>
	 * Handles goto (pagination) events of the tables on the wizard's available data step
	 * and of the blackout detail tables.
	 */
	public static EventResult handleGoto(BajaContext context, Page page, PageEvent event) {
		// Paging on the wizard's available-data tables and the detail tables. The event's "value"
		// is the first row to show, or "all", and "source" names the table. Step-4 lists live in
		// the blackout cache and are paged in place; other tables keep their start row and
		// show-all flag in a per-source details cache that the page reads when drawing.
		HttpServletRequest request = context.getServletRequest();
		DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

		// Blackout cache may be empty here
		Boolean finishError = null;
		// finishFailure is carried over so that a failed finish keeps its error state while the
		// user pages through the review tables.
		if (cacheData != null) {
            finishError = (Boolean) cacheData.selectValue(null, "finishFailure");
		}

		boolean showAll = false;
		String valueStr = event.getParameter("value");
		// Value handling: blank gives start 1; "all" gives start 1 with showAll; "26" gives start
		// 26; a non-number such as "x" keeps value 1 and resets valueStr to "1", so both forms of
		// the start agree.
		if (valueStr == null || valueStr.trim().length() == 0) {
			valueStr = "1"; // no usable value passed, start from the first row
		}
		if ("all".equals(valueStr)) {
			showAll = true;
			valueStr = "1";
		}

		int value = 1;
		try {
			value = Integer.parseInt(valueStr);
		} catch (Exception e) {
			valueStr = "1";
		}

		//check for step 4 (available data, available data with errors)
		String source = event.getParameter("source");
		// source must be present, since equals is called on it directly. availData and
		// availDataErr are the step-4 tables; with no cache they fall through to the check below,
		// which rejects them and returns null.
		if ((source.equals("availData") || source.equals("availDataErr")) && cacheData != null) { //we're at step 4
			GenDataObjectList list = null;
			if (source.equals("availData")) { //standard available data table on step 4
                list = (GenDataObjectList) cacheData.selectValue(null, "selTarAvailData");
			} else { //available data with errors table on step 4
                list = (GenDataObjectList) cacheData.selectValue(null, "selTarErrAvailData");
				//tell jsp to show unselected targets with errors table on step 4
				request.setAttribute("showAvailErrorTable", new Boolean(true));
			}

			// A missing cached list also falls through and ends with null, since neither step-4
			// source is in the accepted list below.
			if (list != null) {
				//set Goto parameters
				list.setShowAll(showAll);
				list.setStart(value);
				request.setAttribute("step", "4");
				request.setAttribute("finishFailure", finishError); //restore flag failure
				return doNull(context, page, event);
			}
		}

		// Accepted detail sources are M, O, S, D, DT, P and T; any other value returns null with
		// nothing stored.
		if (!source.equals("M") && !source.equals("O") && !source.equals("S") && !source.equals("D") && !source.equals("DT")
				&& !source.equals("P") && !source.equals("T")) {
			return null; //invalid source
		}

		//details tables cache holds the table navigation state for each source
		DictionaryData data = BlackoutData.getTableDetailsCache(context, page, source);
		if (data == null) {
			data = new DictionaryData(); //create New cache
		}
		// The start is stored as a string, so "all" is kept as "1" next to tableNavShowAll TRUE.
		data.put("tableNavStart", valueStr);
		data.put("tableNavShowAll", showAll ? Boolean.TRUE : Boolean.FALSE);
		BlackoutData.setTableDetailsCache(context, page, source, data); //store flags in details table cache

		// O, S, D, DT and P are tables of the review step, so the wizard is redrawn on step 5; M
		// is the list page and renders blackoutsMain; T redisplays the current page.
		if (source.equals("O") || source.equals("S") || source.equals("D") || source.equals("DT") || source.equals("P")) {
			//set Goto parameters
			request.setAttribute("step", "5");
			request.setAttribute("finishFailure", finishError); //restore flag failure
			return doNull(context, page, event);
		} else if (source.equals("M")) {
			Page newPage = new Page("admin/rep/blackout/blackoutsMain");
			return doNull(context, newPage, event);
		}

		return doNull(context, page, event);
	}

	/**
	 * Event handler to navigate to the step the user clicked on in the wizard, or forward/backward
	 * navigation from the current step.
	 * @param context BajaContext object (used in all methods)
	 * @param page Reference to the page object for this jsp (BLK Wizard page)
	 * @param event PageEvent object (used in all methods)
	 * @return EventResult
	 */
	public static EventResult handleNavGoto(BajaContext context, Page page, PageEvent event) {
		// Wizard train and next/back navigation. "value" is the step to go to and "step" the one
		// being left; each branch saves the leaving step's form into the cache, picks the step to
		// draw through the "step" attribute, and sets requestForward so that handleScheduleEvents
		// knows whether to validate.
		HttpServletRequest request = context.getServletRequest();
		DictionaryData cacheData = BlackoutData.getBlkCache(context, page); //retrieve existent cache object
		HashMap targetsOperPriv = null;

		int numComps = 0;
		int numHosts = 0;
		int blkStatus = -1;

		// Counts are kept in the cache as strings; numComps and numHosts fall back to 0 and
		// blkStatus to -1 when missing or unreadable.
		if (cacheData != null) {
            String numCompsStr = (String) cacheData.selectValue(null, "numComps");
            numComps = BlackoutData.getIntValue(numCompsStr, 0); //check for string validity

            String numHostsStr = (String) cacheData.selectValue(null, "numHosts");
            numHosts = BlackoutData.getIntValue(numHostsStr, 0); //check for string validity

            String blkStatusStr = (String) cacheData.selectValue(null, "blkStatus");
			blkStatus = BlackoutData.getIntValue(blkStatusStr, -1);
		}

		//get goto target step
		String value = event.getParameter("value");

		// value must be a number; parseInt throws on a missing or non-numeric value.
		int index = Integer.parseInt(value);

		//get current step position
		String selectedStep = event.getParameter("step");
		if (selectedStep == null) {
			return null; // no step value? quit!
		}

		int selectedIndex = Integer.parseInt(selectedStep);

		//set current step as attribute
		request.setAttribute("step", selectedStep);

		/* cacheData may be null when the cache has expired;
		 * navigate only if cacheData is not empty or when moving forward from the properties step
		 */
		if ((selectedIndex == 1) && (index > selectedIndex) || (cacheData != null)) {
			// The condition above reads (leaving step 1 forward) or (cache present), since &&
			// binds tighter than ||. Forward from step 1 works without a cache because
			// handlePropNextEvent creates one; with a cache, leaving step 1 always runs
			// handlePropNextEvent with requestForward "true", whatever the target step.
			if (selectedIndex == 1) {//properties
				request.setAttribute("requestForward", "true");
				return handlePropNextEvent(context, page, event);
			} else if (selectedIndex == 2) {//composites
                // Step 2 shows the composites tree. updateCheckBoxValues merges the posted
                // checkboxes into the tree and selTargets, and both are written back before the
                // host lookup below.
                DictionaryData rootNode = (DictionaryData) cacheData.selectValue(null, "composites");
                HashMap selTargets = (HashMap) cacheData.selectValue(null, "selTargets");

				if (m_log.isDebugEnabled()) {
					m_log.debug("updating user selections");
				}
				//updating selTargets in case the user selects multiple things before hitting the goto link
				rootNode = BlackoutData.updateCheckBoxValues(context, rootNode, selTargets, cacheData, selectedIndex);
				cacheData.put("composites", rootNode);
				cacheData.put("selTargets", selTargets);

				// The selected hosts are filtered by operator privilege: in edit mode the check is
				// made for the blackout creator with creatorOperPrivTargets, otherwise for the
				// logged-in user with userOperPrivTargets.
				HashMap allSelectedHostsList = BlackoutData.getAllSelectedHosts(cacheData);
				HashMap hostsListOperatorPrivlege = new HashMap();
				//check if edit or not
				String modeStr = page.getProperty("mode");
				boolean edit = "edit".equalsIgnoreCase(modeStr);

				if (allSelectedHostsList != null) {
					//construct the hosts list based on host level operator privileges list
					if (edit) {
						if (cacheData != null) {
                            targetsOperPriv = (HashMap) cacheData.selectValue(null, "creatorOperPrivTargets");
						}
					} else {
						if (cacheData != null) {
                            targetsOperPriv = (HashMap) cacheData.selectValue(null, "userOperPrivTargets");
						}
					}

					String id = null, memTarget = null, memType = null;
					Iterator hostIterator = allSelectedHostsList.keySet().iterator();

					while (hostIterator.hasNext()) {
						id = (String) hostIterator.next();
						memTarget = (String) allSelectedHostsList.get(id);
						memType = "host";
						int hasOperatorPriv = -1;

						if (edit) {
							String blkCreator = page.getProperty("blkCreator");

							// A cached privilege map is used only if it holds the marker key
							// "<creator>|creator" (or "<user>|user" below); otherwise an empty map
							// is passed to checkOperatorPrivs.
							if (targetsOperPriv != null) {
								if (!targetsOperPriv.containsKey(blkCreator + '|' + "creator")) {
									targetsOperPriv = new HashMap();
								}
							} else {
								targetsOperPriv = new HashMap();
							}
							hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, memTarget, memType, blkCreator,
									"creator", targetsOperPriv, cacheData);
						} else {
							String currentUser = LoginUtil.getUserName(request);

							if (targetsOperPriv != null) {
								if (!targetsOperPriv.containsKey(currentUser + '|' + "user")) {
									targetsOperPriv = new HashMap();
								}
							} else {
								targetsOperPriv = new HashMap();
							}
							hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, memTarget, memType, currentUser,
									"user", targetsOperPriv, cacheData);
						}

						// Only a result of 1 keeps the host. With hosts web01 and web02 where only
						// web01 passes, allSelectedHostsList becomes {web01} and numHosts "1".
						if (hasOperatorPriv == 1) {
							hostsListOperatorPrivlege.put(memTarget, memTarget);
						}
					}
					// The filtered map replaces the earlier host list, so getFlattenedHosts builds
					// the hosts step from privileged hosts only.
					if (hostsListOperatorPrivlege != null) {
						cacheData.put("allSelectedHostsList", hostsListOperatorPrivlege);
						numHosts = hostsListOperatorPrivlege.size();
						cacheData.put("numHosts", numHosts + "");
					}
				}
				// The cache is saved before getFlattenedHosts, getAvailableTimeZoneRegions and
				// populateAvailData, which read it back through getBlkCache.
				BlackoutData.setBlkCache(context, page, cacheData);
				if (index > selectedIndex) {
					request.setAttribute("requestForward", "true");
					// Forward with privileged hosts builds the hosts step; without any, the hosts
					// step is skipped and the schedule step is prepared directly.
					if (numHosts > 0) {
						request.setAttribute("step", "3");
						getFlattenedHosts(context, page);
					} else {
						getAvailableTimeZoneRegions(context, page);
						if (numHosts <= 0) {
                            // The hosts tree left from an earlier pass is emptied, so none of its
                            // hosts are carried into the schedule step.
                            rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                            if (rootNode != null) {
                                rootNode.put("nodeList", new HashMap()); //initialize the nodeList
                                rootNode.put("nodeMap", new HashMap()); // initialize the nodeMap
                            }
						}
						BlackoutData.populateAvailData(cacheData, context, page);
						request.setAttribute("step", "4");
					}
				} else {
					// Back from step 2 always lands on step 1.
					request.setAttribute("requestForward", "false");
					request.setAttribute("step", "1");
				}
				return doNull(context, page, event);
			} else if (selectedIndex == 3) {//hosts
                // Step 3 shows the hosts tree; the posted checkboxes are merged into it the same
                // way as the composites on step 2.
                DictionaryData rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                HashMap selTargets = (HashMap) cacheData.selectValue(null, "selTargets");

				if (m_log.isDebugEnabled()) {
					m_log.debug("updating user selections");
				}

				if (index > selectedIndex) {
					request.setAttribute("requestForward", "true");
				}

				//updating selTargets incase the user selects multiple things before hitting the goto link
				rootNode = BlackoutData.updateCheckBoxValues(context, rootNode, selTargets, cacheData, selectedIndex);
				cacheData.put("hosts", rootNode);
				cacheData.put("selTargets", selTargets);

				BlackoutData.setBlkCache(context, page, cacheData);

				if (index > selectedIndex) {
					if (m_log.isDebugEnabled()) {
						m_log.debug("Moving forward from the hosts page");
					}
					getAvailableTimeZoneRegions(context, page);
					BlackoutData.populateAvailData(cacheData, context, page);
					request.setAttribute("step", "4");
				} else {
					if (m_log.isDebugEnabled()) {
						m_log.debug("Moving backward from the hosts page");
					}
					request.setAttribute("requestForward", "false");
					// Back from the hosts step goes to the composites step only when composites
					// exist, otherwise to the properties step.
					if (numComps > 0) {
						request.setAttribute("step", "2");
					} else {
						request.setAttribute("step", "1");
					}
				}
				return doNull(context, page, event);

			} else if (selectedIndex == 4) { //time step
				// The schedule step hands over to handleScheduleEvents, which reads requestForward
				// to decide whether to validate and which step to draw.
				if (index > selectedIndex) {
					request.setAttribute("requestForward", "true");
				} else {
					request.setAttribute("requestForward", "false");
				}

				return handleScheduleEvents(context, page, event);
			}

			else if (selectedIndex == 5) {
				// From the review step only back is possible; it always redraws step 4 without
				// validation.
				request.setAttribute("requestForward", "false");
				request.setAttribute("step", "4");
				return doNull(context, page, event);
			}

		} else {//cacheData is null: show the cache expired message common to all the wizard navigation actions
			// Any move other than forward from step 1 with no cache shows the expiry message on
			// the current page.
			request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
			return doNull(context, page, event);
		}

		// Reached only with a cache present and a leaving step outside 1 to 5.
		return null;
	}

	/**
	 * <p>
	 * Wizard navigation handler - called when the user moves on from the first/Properties step.
	 * Validates and stores the properties page state and the selected targets, then decides the next step.
	 */
	private static EventResult handlePropNextEvent(BajaContext context, Page page, PageEvent event) {
		// Validates and stores the properties step, then flattens the chosen targets. Errors are
		// flagged by request attributes named blk...Err and keep the wizard on step 1; all posted
		// values are cached either way so the form is redrawn with them. On success the next step
		// is 2 when composites were found, else 3 when hosts were chosen, else 4.
		HttpServletRequest request = context.getServletRequest();
		// Retrieve the existent cache, or start with a new one
		DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
		if (cacheData == null) {
			// A missing cache is replaced by an empty one, which is why forward from step 1 still
			// works after the cache expired.
			cacheData = new DictionaryData();
		}

		String mode = page.getProperty("mode");
		boolean edit = "edit".equalsIgnoreCase(mode);
		boolean createLike = "createLike".equalsIgnoreCase(mode);
		boolean createRbk = "createRBK".equalsIgnoreCase(mode);

		HashMap oldSelectedIDs = (HashMap) cacheData.selectValue(null, "selTargets");
		boolean dataOK = true;
		boolean blkStarted = false;
		boolean regionBased = true;

		String blkComm = null;
		// createRBK has no name, comment or jobs fields, so only reason and targets are read for
		// it.
		if (!createRbk) {
			String blkName = event.getParameter("blkName");
			// The posted name wins; the page property blkName is the fallback.
			blkName = blkName != null ? blkName : page.getProperty("blkName");
			if (m_log.isDebugEnabled()) {
				m_log.debug("blackout name to submit ****" + blkName);
			}

			// Name checks run in order and only the first failure is flagged: missing, longer than
			// 64 characters, then verifyName. A 65-character name is flagged as too long without
			// its characters being checked.
			if (blkName == null) { //user hasn't specified a name; throw an error
				dataOK = false;
				request.setAttribute("blkNoNameErr", Boolean.TRUE);
			} else if (blkName.length() > 64) { //error, user has typed a name > 64 characters
				dataOK = false;
				request.setAttribute("blkInvNameLengthErr", Boolean.TRUE);
			} else if (!BlackoutEvents.verifyName(blkName)) { //check the name for invalid characters
				dataOK = false;
				request.setAttribute("blkInvNameErr", Boolean.TRUE);
			}

			blkComm = event.getParameter("blkComm");

			// The comment may hold up to 2000 characters.
			if (blkComm != null && blkComm.length() > 2000) {
				dataOK = false;
				request.setAttribute("blkInvDescErr", Boolean.TRUE);
			}

			//reset the new purpose checkbox state
			cacheData.put("checked", Boolean.FALSE);

            Boolean blkStartedObj = (Boolean) cacheData.selectValue(null, "blkStarted");
			blkStarted = Boolean.TRUE.equals(blkStartedObj);

            Boolean regionBasedObj = (Boolean) cacheData.selectValue(null, "regionBased");
			// regionBased defaults to true when the cache does not hold it.
			regionBased = (regionBasedObj != null ? regionBasedObj.booleanValue() : true);

			cacheData.put("blkName", (blkName != null ? blkName : ""));
			cacheData.put("blkComm", (blkComm != null ? blkComm : ""));

			String runJobs = event.getParameter("jobsChkBox"); //run jobs checkbox
			// The jobs checkbox posts "jobsChecked" when ticked; any other value counts as
			// unticked.
			if ((runJobs != null) && (runJobs.equals("jobsChecked"))) {
				cacheData.put("jobsChecked", Boolean.TRUE);
			} else {
				cacheData.put("jobsChecked", Boolean.FALSE);
			}
		}

		String blkReason = event.getParameter("blkReason");
		String newReason = event.getParameter("purposeChkBox");

		//store flag to determine if reason field is empty on the page while rendering
		if (blkReason != null && blkReason.trim().length() != 0) {
			// reasonSpecified is the string "true" or "false", decided from the reason field
			// before any new purpose replaces it.
			cacheData.put("reasonSpecified", "true");
		} else {
			cacheData.put("reasonSpecified", "false");
		}

		//if Purpose is a required field
		if (BlackoutUtil.areReasonsRequired(request, context)) {
			// Reasons required: a ticked new-purpose box (value "checked") needs a non-blank new
			// purpose of at most 64 characters, which then becomes the reason; otherwise an
			// existing reason must be chosen. checked was reset to FALSE above and is set TRUE
			// again only here. With optional reasons neither rule applies and a blank reason
			// passes.
			if (newReason != null && newReason.equals("checked")) { //that is, user specified her own purpose string - add a blackout reason
				cacheData.put("checked", Boolean.TRUE);

				String newReasonString = event.getParameter("newPurpose");

				if (newReasonString != null) {
					cacheData.put("newPurpose", newReasonString);
				}

				if (newReasonString == null || newReasonString.trim().length() == 0) {
					dataOK = false;
					request.setAttribute("blkNoNewReasonErr", Boolean.TRUE);
				} else if (newReasonString.length() > 64) { //error, user has typed a purpose > 64 characters
					dataOK = false;
					request.setAttribute("blkInvReasonErr", Boolean.TRUE);
				} else { //that is, its an valid NEW reason so
					blkReason = newReasonString; //process it properly
				}
			} else { //user just selected one of the existent ones instead of entering a new one
				if (blkReason == null || blkReason.trim().length() == 0) { //if user doesn't type anything as reason
					blkReason = null;
					dataOK = false;
					request.setAttribute("blkNoReasonErr", Boolean.TRUE);
				}
			}
		}

		// The reason is cached as "" rather than null; doSubmit turns a blank reason back into
		// NULL for the database.
		cacheData.put("blkReason", (blkReason != null ? blkReason : ""));

		//get the reason NLS translated
		String reasonNlsStr = BlackoutData.getReasonDispString(request, blkReason);
		cacheData.put("blkReasonDisp", reasonNlsStr);

		StringTokenizer tokens = null;
		// Each ';'-separated shuttle item is "target|type". Example:
		// "db1|oracle_database;web01|host" gives two rows, and web01 is also added to
		// allSelectedHostsList.
		String selectedItems = event.getParameter("targets:trailing:items");
		//split the selected items
		if (selectedItems != null) {
			tokens = new StringTokenizer(selectedItems, ";");
		}

		//at least one target must be selected
		if (tokens == null || !tokens.hasMoreTokens()) {
			// No shuttle parameter and an empty list both fail with blkNoTgtsSelErr.
			dataOK = false;
			request.setAttribute("blkNoTgtsSelErr", Boolean.TRUE);
		}

        HashMap targetLabels = (HashMap) cacheData.selectValue(null, "targetLabels");
		if (targetLabels == null) {
			targetLabels = new HashMap();
		}

        HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
		if (typeLabels == null) {
			typeLabels = new HashMap();
		}

		String targetDispName = null, target = null, type = null, prop = null, item = null;
		int numHosts = 0;
		GenDataObjectList selectedList = new GenDataObjectList(false);
		HashMap selectedIDs = new HashMap();
		ArrayMap oneRow = new ArrayMap(2, 2);
		HashMap allSelectedHostsList = new HashMap();

		// each item has the form "target|type"
		while (tokens != null && tokens.hasMoreTokens()) {
			item = tokens.nextToken();
			// The target is everything before the first '|', the type everything after it; an item
			// without '|' makes substring throw.
			target = item.substring(0, item.indexOf('|'));
			// Display names come from targetLabels, filled by earlier flattening; unknown targets
			// show their raw name.
			targetDispName = (String) targetLabels.get(target);
			targetDispName = (targetDispName == null ? target : targetDispName);
			type = item.substring(item.indexOf('|') + 1, item.length());
			oneRow = new ArrayMap(2, 2);
			oneRow.put("targetName", targetDispName);
			oneRow.put("actualTypeName", type);
			//keep track of user selected hosts
			if ("host".equals(type)) {
				allSelectedHostsList.put(target, target);
			}
			oneRow.put("selectedID", item); //type info and target

			selectedList.addItem(new DictionaryData(oneRow));

			// An item that was already selected keeps its stored propagation choice; a new item
			// starts as "na".
			if (oldSelectedIDs != null) {
				prop = (String) oldSelectedIDs.get(item);
			} else {
				prop = null;
			}

			if (prop != null) {
				selectedIDs.put(item, prop);
			} else {
				selectedIDs.put(item, "na");
			}
		}

		DictionaryData selTargetData = new DictionaryData();
		selTargetData.put("actualData", selectedList);
		// The selected rows are cached under key "S" with the list in "actualData". selTargets is
		// then replaced rather than merged, so targets moved out of the shuttle drop out of the
		// selection.
		cacheData.put("S", selTargetData);

		//to determine what was seleced prior to this request
		cacheData.put("selTargets", selectedIDs);
		if (m_log.isDebugEnabled()) {
			m_log.debug("Selected IDS -> " + selectedIDs);
		}

		if (dataOK) {
			// getFlattenedTargets reads selTargets from the cache and getFlattenedHosts reads
			// allSelectedHostsList, so each is put before the call that needs it.
			int numComps = getFlattenedTargets(context, page);
			cacheData.put("numComps", numComps + "");
			cacheData.put("allSelectedHostsList", allSelectedHostsList);
			numHosts = allSelectedHostsList.size();
			cacheData.put("numHosts", numHosts + "");

			// Example: one composite and two hosts give step 2; no composites and two hosts give
			// step 3 and build the hosts tree; neither gives step 4.
			if (numComps > 0) { //if any composites are returned, display the composite view
				request.setAttribute("step", "2");
			} else { //otherwise, check for hosts in which case only host view should be set
				if (numHosts > 0) {
					request.setAttribute("step", "3");
					getFlattenedHosts(context, page);
				} else { //no composites or hosts: go straight to the schedule step

                    String blkStatusStr = (String) cacheData.selectValue(null, "blkStatus");
					BlackoutData.getIntValue(blkStatusStr, -1);
					//skip getting time zone regions when editing a started blackout that is not region based
					if (regionBased || (!regionBased && edit && !blkStarted) || (!regionBased && createLike)) {
						// Time zone regions are loaded for region-based blackouts, edits of
						// unstarted blackouts and create-like; otherwise, for a blackout that is
						// not region based, the list is not built.
						getAvailableTimeZoneRegions(context, page);
					}
					if (numHosts <= 0) {
                        DictionaryData rootNode = (DictionaryData) cacheData.selectValue(null, "hosts");
                        if (rootNode != null) {
                            rootNode.put("nodeList", new HashMap()); //initialize the nodeList
                            rootNode.put("nodeMap", new HashMap()); // initialize the nodeMap
                        }
					}
					BlackoutData.populateAvailData(cacheData, context, page);

					request.setAttribute("step", "4");
				}
			}
		} else {
			// Any error keeps the wizard on step 1 with the flags set above.
			request.setAttribute("step", "1");
		}

		// The cache is saved on both paths, so a redrawn step 1 shows what was typed.
		BlackoutData.setBlkCache(context, page, cacheData);

		return doNull(context, page, event);
	}

	/**
	 * <p>
	 * Event handler for changes in the time choice field
	 */
	public static EventResult handleTimeChoice(BajaContext context, Page page, PageEvent event) {
		// Delegates to handleScheduleEvents; an event named changeTimeChoice is treated there as
		// an in-page change, so nothing is validated and step 4 is redrawn.
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * <p>
	 * Event handler for target choice changes
	 */
	public static EventResult handleTargetChoice(BajaContext context, Page page, PageEvent event) {
		// Delegates; in createRBK mode an event named changeTargetChoice stores the chosen target
		// under selTargetForAvailData and refills the available-data table before step 4 is
		// redrawn.
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * <p>
	 * Handler for changes in repeat types
	 */
	public static EventResult handleRepeatTypeChanges(BajaContext context, Page page, PageEvent event) {
		// Delegates; an event named changeRepeatType redraws step 4 and, for any repeat type other
		// than oneTimeOnly, switches the bean to interval duration.
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to create new specified day
	 */
	public static EventResult handleNewSpecifiedDateRequest(BajaContext context, Page page, PageEvent event) {
		// Delegates; an event named addRows counts as an in-page change, so step 4 is redrawn
		// without validation.
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to remove specified day
	 */
	public static EventResult handleSpecifiedDateRemoveRequest(BajaContext context, Page page, PageEvent event) {
		// Delegates; an event named removeSpecDate counts as an in-page change, so step 4 is
		// redrawn without validation.
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to handle the user choice of months in the drop-down menu
	 */
	public static EventResult handleMonthChangeRequest(BajaContext context, Page page, PageEvent event) {
		// Delegates; an event named changeMonthInYear counts as an in-page change, so step 4 is
		// redrawn without validation.
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to create a new day in year recurrence
	 */
	public static EventResult handleNewDayInYearRequest(BajaContext context, Page page, PageEvent event) {
		// Delegates; an event named addDateInYear counts as an in-page change, so step 4 is
		// redrawn without validation.
		return handleScheduleEvents(context, page, event);
	}

	/**
	 * Event handler to remove a day in year recurrence
	 */
	public static EventResult handleRemoveDayInYearRequest(BajaContext context, Page page, PageEvent event) {
		// Delegates; for a yearly repeat, an event named removeDateInYear drops the row named by
		// the event source from the day-in-year lists before the bean is updated.
		return handleScheduleEvents(context, page, event);
	}

   /**
    * Reads the schedule page parameters into the cached schedule bean,
    * validates them and sets the wizard step to display next.
    *
    * @param context BajaContext
    * @param page Page
    * @param event PageEvent
    * @return EventResult
    */
    private static EventResult handleScheduleEvents(BajaContext context, Page page, PageEvent event)
    {
        // The event name decides the kind of request. Eight names mark changes made inside the
        // schedule form; for them validation is off and step 4 is redrawn, while other events
        // validate only when requestForward is "true".
        boolean repeatTypeChangeEvent = false;
        if("changeRepeatType".equals(event.getName()))
            repeatTypeChangeEvent = true;

        boolean addSpecDateRowEvent = false;
        if("addRows".equals(event.getName()))
            addSpecDateRowEvent = true;

        boolean removeSpecDateRowEvent = false;
        if("removeSpecDate".equals(event.getName()))
            removeSpecDateRowEvent = true;

        boolean selectMonthInYearEvent = false;
        if("changeMonthInYear".equals(event.getName()))
            selectMonthInYearEvent = true;

        boolean addDayInYearEvent = false;
        if("addDateInYear".equals(event.getName()))
            addDayInYearEvent = true;

        boolean removeDayInYearEvent = false;
        if("removeDateInYear".equals(event.getName()))
            removeDayInYearEvent = true;

        boolean changeTimeChoice = false;
        if("changeTimeChoice".equals(event.getName()))
            changeTimeChoice = true;

        boolean changeTargetChoice = false;
        if("changeTargetChoice".equals(event.getName()))
            changeTargetChoice = true;

        HttpServletRequest request = context.getServletRequest();
        // requestForward is set by handleNavGoto or doSubmit before they call this method; without
        // it nothing is validated.
        String isForwardReq =
            (String)request.getAttribute("requestForward");
        boolean isForwardRequest =
        ((isForwardReq!=null)&&(isForwardReq.equals("true")));

        // An in-page change overrides a forward request, so adding a date row never raises errors
        // about half-filled fields.
        if (repeatTypeChangeEvent || addSpecDateRowEvent || removeSpecDateRowEvent ||
            selectMonthInYearEvent || addDayInYearEvent || removeDayInYearEvent ||
            changeTimeChoice || changeTargetChoice)
            isForwardRequest = false;

        // Everything below reads and writes this per-page cache and its schedule bean (made when the
        // schedule step is drawn, or loaded with the blackout edited); if it has expired, or the
        // schedule step was not drawn yet, there is nothing to validate, so the page is redisplayed
        // with an expiry error instead.
        DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

        if (cacheData == null || cacheData.selectValue(null, "scheduleBean") == null)
        {
            request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
            return doNull(context, page, event);
        }

        boolean dataOK = true;

        boolean edit = false;
        boolean createRbk = false;
        String modeStr = page.getProperty("mode");
        edit = "edit".equals(modeStr);
        createRbk = "createRBK".equals(modeStr);

        //Schedule bean related stuff
        boolean disableScheduleChanges = false;

        // In edit mode a cached disableSchedule TRUE skips reading the form; the bean keeps its
        // values and only the step choice at the end runs.
        if (edit)
        {
            Boolean disableSchObj = (Boolean)cacheData.selectValue(null, "disableSchedule");
            disableScheduleChanges = Boolean.TRUE.equals(disableSchObj);
        }

        if(!createRbk)
        {
            if(!disableScheduleChanges)
            {
                Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
                boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);

                Boolean blkoutInProgressObj = (Boolean)cacheData.selectValue(null, "blkoutInProgress");
                boolean blkoutInProgress = Boolean.TRUE.equals(blkoutInProgressObj);

                /////////Take care of the bean class first//////////////
                BlackoutScheduleBean schBean = (BlackoutScheduleBean)cacheData.selectValue(null, "scheduleBean");
                // The cached bean is updated in place and most posted fields are copied into it
                // even when they fail a check, so the form is redrawn with the user's input.
                BlackoutScheduleBean origSchBean = null;
                Boolean regionBasedObj = (Boolean)cacheData.selectValue(null, "regionBased");
                boolean regionBased = true;
                if (regionBasedObj != null)
                    regionBased = regionBasedObj.booleanValue();

                if (edit)
                {
                    // The original bean, kept for edits, supplies the start of a started blackout
                    // and the earlier end of a running one.
                    origSchBean = (BlackoutScheduleBean) cacheData.selectValue(null, "scheduleBeanOriginal");
                }

                // The client locale is given to the bean before any getDate call below.
                schBean.setLocale(NLSUtil.getClientLocale(request));

                String startType = event.getParameter ("start");
                // A blank start choice keeps the bean's earlier value; "later" and "now" are the
                // values tested below.
                if(!(startType == null || startType.trim().length() <= 0 ))
                {
                    schBean.setScheduleTypeSB(startType);
                }

    ////////////// Schedule Page Date Component information processing //////////////////

                Boolean multTimeZone = (Boolean)cacheData.selectValue(null, "multipleTimezones");

                String timezoneRgn = null;
                String timezoneDelta = null;
                int tzDelta = -1;

                // The region is read from the form only for a blackout that has not started and
                // when multipleTimezones is TRUE, as getAvailableTimeZoneRegions stores it.
                // Otherwise the cached region, and the delta if any, are used.
                if(!blkStarted && (multTimeZone != null) && multTimeZone.booleanValue())
                {
                    timezoneRgn = event.getParameter ("blkTimeZone");
                    if ((timezoneRgn != null) && (timezoneRgn.trim().length() != 0))
                    {
                        cacheData.put("timezoneRgn", timezoneRgn);
                        // The localized display name is stored next to the region ID for the
                        // review step.
                        OraDisplayLocaleInfo localeInfo = OraDisplayLocaleInfo.getInstance(NLSUtil.getClientLocale(request));
                        String timezoneDisplay = localeInfo.getDisplayTimeZone(timezoneRgn);
                        cacheData.put("timezone", timezoneDisplay);
                        if (m_log.isDebugEnabled()) m_log.debug("saving timezoneRgn : " + timezoneRgn);
                    }
                    else
                    {
                        // A blank region is cached as "" and is an error only on a forward
                        // request.
                        cacheData.put("timezoneRgn", "");
                        if(isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkNoTZSelErr",
                                Boolean.TRUE);
                        }
                    }
                }
                else
                {
                    timezoneRgn = (String)cacheData.selectValue(null, "timezoneRgn");
                    timezoneDelta = (String)cacheData.selectValue(null, "timezoneDelta");
                    if (timezoneDelta != null)
                        tzDelta = Integer.parseInt(timezoneDelta);
                }

                String repeatType =
                         event.getParameter ("repeatType");
                // No posted repeat choice means a one-time blackout.
                if (repeatType == null)
                    repeatType = "oneTimeOnly";
                schBean.setRepeatTypeSB(repeatType);

                Date startTS = null;

                // Find the start time

                if (!blkStarted && "later".equals(startType))
                {
                    //start date and time
                    String sDate = event.getParameter("sDate");
                    // A later start is built from date, hour, minute and am/pm fields; a blank
                    // hour and minute fall back to 1 and 0 and a blank am/pm to "am". For 2:30 pm
                    // the call is getDate(sDate, 2, 30, "pm").
                    String sTime = event.getParameter("sTime");
                    String sHour = event.getParameter("sHour");
                    String sMin = event.getParameter("sMin");

                    int sMinutes = BlackoutData.getIntValue(sMin, 0);
                    int sHours = BlackoutData.getIntValue(sHour, 1);

                    if(sDate == null || sDate.trim().length() == 0)
                        sDate = "";

                    if(sTime == null || sTime.trim().length() == 0)
                        sTime = "am";

                    Calendar derStartDateCal = schBean.getDate(sDate, sHours, sMinutes, sTime);

                    if(derStartDateCal != null)
                        startTS = derStartDateCal.getTime();

                    if(startTS != null)
                    {
                        if (!blkoutInProgress)
                        {
                            // The start must be strictly after the current time in the chosen
                            // region; equal counts as too early. A running blackout skips this
                            // check, and with no region there is none.
                            if((timezoneRgn != null) && (startTS.equals(getAdjustedNow(timezoneRgn)) ||
                                startTS.before(getAdjustedNow(timezoneRgn))) && isForwardRequest)
                            {
                                dataOK = false;
                                request.setAttribute("blkStartAfterEndErr", Boolean.TRUE);
                            }
                        }

                        // The bean receives the parsed start even when it failed the check, so the
                        // form keeps it.
                        Calendar newCal = Calendar.getInstance();
                        newCal.setTime(startTS);
                        schBean.setStartDate(newCal);
                    }
                    else if(isForwardRequest)
                    {
                        // getDate returning null means the fields did not form a date; that is an
                        // error only when moving forward.
                        dataOK = false;
                        request.setAttribute("blkInvStartErr",
                            Boolean.TRUE);
                    }
                }
                else if(blkStarted && origSchBean != null)
                {
                    // A started blackout keeps its original start from the original bean; the
                    // form's start fields are not read.
                    Calendar origStartDateCal = origSchBean.getStartDate();
                    startTS = origStartDateCal.getTime();
                }

                // Now deal with duration stuff
                String durationType =
                    event.getParameter("duration");

                // A blank duration choice means an indefinite duration.
                if(durationType == null || durationType.trim().length() == 0)
                    durationType = "indef_duration";
                schBean.setDurationTypeSB(durationType);

                Date durEndTS = null;

                int durationHour = -1;
                int durationMin = -1;

                // Interval duration: blank fields count as 0, a non-number leaves the value at -1
                // so it is not stored in the bean, and the total must exceed 0 minutes. Example: 1
                // and 30 give 90 minutes; 0 and 0 give 0 and raise blkInvDurationErr.
                if("interval_duration".equals(durationType))
                {
                    ///duration hours and Minutes

                    String durationHourStr = event.getParameter("durationHour");
                    if (m_log.isDebugEnabled()) m_log.debug("Duration Hour from event: " + durationHourStr);
                    if(durationHourStr == null || durationHourStr.trim().length() == 0)
                    {
                        durationHourStr = "0";
                        durationHour = 0;
                    }

                    try
                    {
                        durationHour       = Integer.parseInt (durationHourStr);

                    }
                    catch (Exception pe)
                    {
                        if(isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                        }
                    }
                    // A negative hour count is an error on forward requests, checked only while
                    // nothing else has failed.
                    if (dataOK && durationHour < 0 && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                    }

                    if(durationHour != -1)
                        schBean.setDurationHourSB(durationHour);

                    String durationMinStr =
                        event.getParameter("durationMin");

                    if(durationMinStr == null || durationMinStr.trim().length() == 0)
                    {
                        durationMinStr = "0";
                        durationMin = 0;
                    }
                    try
                    {
                        durationMin = Integer.parseInt (durationMinStr);
                    }
                    catch (Exception pe)
                    {
                        if(isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                        }
                    }

                    // A failed hour parse leaves -1, so with 0 minutes the total is -60 and this
                    // check fires as well.
                    if(durationHour*60 + durationMin <= 0 && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                    }

                    if(durationMin != -1)
                        schBean.setDurationMinuteSB(durationMin);

                    // The interval's end is worked out by the bean only on forward requests with a
                    // known start; it feeds the now check and the extension check below.
                    if (isForwardRequest && startTS != null)
                    {
                        Calendar newCalDurEndTime = schBean.getCalculatedDurEndDate();
                        if(newCalDurEndTime != null)
                            durEndTS = newCalDurEndTime.getTime();
                    }
                }
                else if("end_date_duration".equals(durationType))
                {
                    // duration end date and end time

                    String eDate = event.getParameter("eDate");
                    // End-date duration: the same field defaults as for the start apply, and the
                    // end must be strictly after the start. Example: start and end both at 10:00
                    // on the same day raise blkEndBeforeStartErr.
                    String eHour = event.getParameter("eHour");
                    String eTime = event.getParameter("eTime");
                    String eMin = event.getParameter("eMin");
                    int eMinutes = BlackoutData.getIntValue(eMin, 0);
                    int eHours = BlackoutData.getIntValue(eHour, 1);

                    if(eDate == null || eDate.trim().length() == 0)
                        eDate = "";

                    if(eTime == null || eTime.trim().length() == 0)
                        eTime = "am";

                    Calendar derDurEndDateCal = schBean.getDate(eDate, eHours, eMinutes, eTime);

                    if(derDurEndDateCal != null)
                        durEndTS = derDurEndDateCal.getTime();

                    if(isForwardRequest && durEndTS == null)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvEndDateErr", Boolean.TRUE);
                    }

                    if(dataOK && durEndTS != null && startTS != null &&
                        (durEndTS.equals(startTS) || durEndTS.before(startTS)) &&
                        isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkEndBeforeStartErr", Boolean.TRUE);
                    }

                    if(durEndTS != null)
                    {
                        Calendar newDurEndDateCal = Calendar.getInstance();
                        newDurEndDateCal.setTime(durEndTS);
                        schBean.setDurEndDate(newDurEndDateCal);
                    }
                }

                // During repeating blackouts, the duration type must be interval
                // duration
                if (isForwardRequest && !("oneTimeOnly".equals(repeatType)) &&
                    !("interval_duration".equals(durationType)))
                {
                    // Repeating blackouts need an interval duration; an end date or indefinite
                    // duration with any repeat type other than oneTimeOnly is rejected on forward.
                    dataOK = false;
                    request.setAttribute("blkRepeatingDurInHrsAndMinErr", Boolean.TRUE);
                }

                // Process the repeat until time
                boolean repeatUntilShown = schBean.getShowRepeatUntilSB();

                // Repeat-until fields are read only when the bean shows them; otherwise
                // repeatUntilType stays "indefinite" and no until date is set.
                Date repeatUntilEndTime = null;
                String repeatUntilType = "indefinite";
                if (repeatUntilShown)
                {
                    // indefinite or custom
                    repeatUntilType = event.getParameter ("repeatUntilType");
                    if(repeatUntilType != null)
                        schBean.setRepeatUntilTypeSB(repeatUntilType);

                    // With a custom repeat-until, the until moment is compared with the start at
                    // full precision when its time field is shown, else at day level after both
                    // are cut to midnight. Example without time: a start at 10:00 on a day and an
                    // until on that same day give equal midnights and are rejected.
                    if ("custom".equals(repeatUntilType))
                    {
                        // date and time

                        boolean showingEndTime =
                            schBean.getShowRepeatUntilTimeSB();

                        String reDate = event.getParameter("reDate");
                        String reHour = event.getParameter("reHour");
                        String reMin = event.getParameter("reMin");
                        String reTime = event.getParameter("reTime");
                        // The values read here are replaced below when the time field is not
                        // shown.
                        int reHours = BlackoutData.getIntValue(reHour);
                        int reMinutes = BlackoutData.getIntValue(reMin);

                        // Default values for date and time are special
                        // case

                        if (!showingEndTime)
                        {
                            // Without a time field the until moment is fixed to 1:00 am of the
                            // chosen day.
                            reHours = 1;
                            reMinutes = 0;
                            reTime = "am";
                        }
                        if (reTime == null)
                            reTime = "am";

                        Calendar derRepUntilEndTimeCal = schBean.getDate(reDate, reHours, reMinutes, reTime);

                        if(derRepUntilEndTimeCal != null)
                        {
                            repeatUntilEndTime = derRepUntilEndTimeCal.getTime();
                        }

                        if(isForwardRequest && repeatUntilEndTime == null)
                        {
                            dataOK = false;
                            request.setAttribute("blkInvRepEndDateErr", Boolean.TRUE);
                        }

                        if(dataOK && repeatUntilEndTime != null && startTS != null && isForwardRequest)
                        {
                            Date checkStartTime = (showingEndTime ?
                                startTS : getMidnightTime(startTS));
                            Date checkRepEndTime = (showingEndTime ?
                                repeatUntilEndTime : getMidnightTime(repeatUntilEndTime));
                            if(checkRepEndTime.equals(checkStartTime) || checkRepEndTime.before(checkStartTime))
                            {
                                dataOK = false;
                                request.setAttribute("blkRepEndBeforeStartErr", Boolean.TRUE);
                            }
                        }

                        if(repeatUntilEndTime != null)
                        {
                            Calendar newDurEndDateCal = Calendar.getInstance();
                            newDurEndDateCal.setTime(repeatUntilEndTime);
                            schBean.setEndDate(newDurEndDateCal);
                        }
                    }
                }

                // Interval repeats: the count is converted to minutes and must be at least the
                // duration plus 5 minutes. Example: every 2 hours gives 120; a duration of 1 h 55
                // min needs 120 and passes, 1 h 56 min needs 121 and fails.
                if("byMinutes".equals(repeatType) ||
                    "byHours".equals(repeatType) ||
                    "byDays".equals(repeatType) ||
                    "byWeeks".equals(repeatType))
                {
                    int repeatCount = -1;
                    String repeatCountStr =
                    event.getParameter ("intervalCount");

                    if(!(repeatCountStr == null || repeatCountStr.trim().length() == 0))
                    {
                        try
                        {
                            repeatCount = Integer.parseInt(repeatCountStr);
                        }
                        catch (Exception pe)
                        {
                            if(isForwardRequest)
                            {
                                dataOK = false;
                                request.setAttribute("blkInvRepIntervalDurationErr", Boolean.TRUE);
                            }
                        }
                    }
                    // A blank or non-numeric count stays -1, is not stored in the bean and fails
                    // the count check below on forward.
                    if(repeatCount != -1)
                        schBean.setRepeatCountSB(repeatCount);

                    // repeat interval should be greater than
                    //duration by 5 minutes
                    int actualIntervalInMinutes = -1;

                    if("byMinutes".equals(repeatType))
                        actualIntervalInMinutes = repeatCount;
                    else if("byHours".equals(repeatType))
                        actualIntervalInMinutes = repeatCount*60;
                    else if("byDays".equals(repeatType))
                        actualIntervalInMinutes =
                            repeatCount*60*24;
                    else if("byWeeks".equals(repeatType))
                        actualIntervalInMinutes =
                            repeatCount*7*60*24;

                    if (repeatCount <= 0 && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvRepIntervalDurationErr", Boolean.TRUE);
                    }
                    if (dataOK &&
                        isForwardRequest &&
                        actualIntervalInMinutes < durationHour*60+durationMin+5)
                    {
                        dataOK = false;
                        request.setAttribute("blkRepIntrvlLessThanDurationErr", Boolean.TRUE);
                    }
                }
                else if("byWeekDays".equals(repeatType))
                {
                    boolean atleastOneSelected = false;

                    // Fill up the week days selections
                    for (int i=0; i<7; i++)
                    {
                        // Week days come from checkboxes dayOfWeek0 to dayOfWeek6 posting "on";
                        // every bean flag is set or cleared, so unticked days are reset.
                        String dayOfWeekChecked =
                            event.getParameter("dayOfWeek"+i);

                        // Set up the information in the day of week
                        if (dayOfWeekChecked != null && "on".equals(dayOfWeekChecked))
                        {
                            atleastOneSelected = true;
                            schBean.setDayOfTheWeek(i, true);
                        }
                        else
                        {
                            schBean.setDayOfTheWeek(i, false);
                        }
                    }

                    if(isForwardRequest && !atleastOneSelected)
                    {
                        dataOK = false;
                        request.setAttribute("blkRepDayOfWeekNotSelErr", Boolean.TRUE);
                    }

                    if(dataOK)
                    {
                        // The bean gives the smallest gap in days between the chosen week days, or
                        // -1 to skip the check. The duration plus 5 minutes must fit in that gap:
                        // with a gap of 1 day, durations up to 1435 minutes pass.
                        int minimumDayDiff = schBean.getMinDaysDifferenceInWeek();

                        // Day of week gap minimum
                        // add 5 minutes to avoid near overlaps

                        if(dataOK && isForwardRequest && minimumDayDiff != -1 &&
                            (durationHour*60+durationMin+5) > minimumDayDiff*24*60)
                        {
                            dataOK = false;
                            request.setAttribute("blkRepDayOfWeekSepLessThanDurErr", Boolean.TRUE);
                        }
                    }

                }
                else if ("byMonth".equals(repeatType))
                {
                    int i = 0;
                    boolean atleastOneSelected = false;

                    // Fill up the month day selections
                    for (i=-1; i<31; i++)
                    {
                        // Month days use checkboxes dayOfMonth-1 to dayOfMonth30, 32 in all; index
                        // -1 is kept as its own entry and doSubmit sends it to the database as -1.
                        String dayOfMonthChecked =
                            event.getParameter("dayOfMonth"+i);

                        // Set up the information in the day of month
                        if (dayOfMonthChecked != null && "on".equals(dayOfMonthChecked))
                        {
                            atleastOneSelected = true;
                            schBean.setDayOfTheMonth(i, true);
                        }
                        else
                        {
                            schBean.setDayOfTheMonth(i, false);
                        }
                    }

                    if(isForwardRequest && !atleastOneSelected)
                    {
                        dataOK = false;
                        request.setAttribute("blkRepDayOfMonthNotSelErr", Boolean.TRUE);
                    }

                    if(dataOK)
                    {
                        // Unlike the weekly and yearly checks there is no 5-minute margin here:
                        // with a gap of 1 day, a duration of exactly 1440 minutes passes.
                        int minimumDayDiff = schBean.getMinDaysDifferenceInMonth();

                        // Day of month gap minimum

                        if(dataOK && isForwardRequest && minimumDayDiff != -1 &&
                            ((durationHour*60+durationMin) > minimumDayDiff*24*60))
                        {
                            dataOK = false;
                            request.setAttribute("blkRepDayOfMonthSepLessThanDurErr", Boolean.TRUE);
                        }
                    }

                }
                else if ("byYear".equals(repeatType))
                {
                    boolean atleastOneDateSelected = false;
                    boolean datesNotBetweenStartAndEnd = false;
                    boolean duplicateDates = false;

                    // If a date is removed, we should not consider that
                    // date.

                    int removeIndex = -1;

                    // On a remove-row event the row index is whatever follows the first six
                    // characters of the event source; a source of six characters or fewer, or a
                    // non-number after them, removes nothing.
                    if (removeDayInYearEvent)
                    {
                        String evtSource = event.getParameter("source");
                        if ((evtSource != null) && (evtSource.trim().length() > 6))
                        {
                            evtSource = evtSource.substring(6, evtSource.length());
                            try
                            {
                                removeIndex = Integer.parseInt(evtSource);
                            }
                            catch(Exception e)
                            {
                                removeIndex = -1;
                            }
                        }
                    }

                    // Dates are checked against the start-to-until range only on forward requests
                    // with a custom until date, and only when the until year is the start year or
                    // the next one.
                    boolean checkDatesBetween = isForwardRequest;
                    int startYear = -1;
                    int endYear = -1;

                    if(repeatUntilEndTime == null)
                    {
                        checkDatesBetween = false;
                    }
                    else
                    {
                        // Check whether end date is in the same
                        // year or in the next year

                        Calendar sdateCal = Calendar.getInstance();
                        // With no start yet, the current time stands in for it.
                        sdateCal.setTime(startTS == null ? new Date() : startTS);
                        startYear = sdateCal.get(Calendar.YEAR);

                        sdateCal.setTime(repeatUntilEndTime);
                        endYear = sdateCal.get(Calendar.YEAR);

                        // Example: a start in year Y and an until in year Y+2 turn the range check
                        // off.
                        if(endYear - startYear > 1)
                            checkDatesBetween = false;
                    }

                    ArrayList monthList = new ArrayList();
                    ArrayList dayList = new ArrayList();

                    // The range ends are cut to midnight so that isBetweenDates compares whole
                    // days.
                    Date checkStartTime = getMidnightTime(startTS == null ? new Date() : startTS);
                    Date checkNewEndDate = getMidnightTime(repeatUntilEndTime);

                    String lengthStr =
                        event.getParameter("dayInYearTable:length");
                    // Rows come from dayInYearTable:length and the per-row monthInYear and
                    // dayInMonth fields; the removed row is skipped and rows missing a month or
                    // day are ignored. -99 is the day sentinel because -1 is a valid day value.
                    if(lengthStr != null)
                    {
                        int length = BlackoutData.getIntValue(lengthStr, -1);

                        if(length != -1)
                        {
                            String monthSel;
                            String daySel;

                            HashMap prevSelectedDates = new HashMap();

                            // Fill up the day and month selections
                            for (int i=0; i<length; i++)
                            {
                                if (i != removeIndex)
                                {
                                    monthSel =
                                        event.getParameter("dayInYearTable:monthInYear:" + i);
                                    daySel =
                                        event.getParameter("dayInYearTable:dayInMonth:" + i);

                                    int day = BlackoutData.getIntValue(daySel, -99);
                                    int month = BlackoutData.getIntValue(monthSel, -1);

                                    if ((month != -1) && (day!=-99))
                                    {
                                        // Check whether the same date
                                        // is getting selected again.

                                        if((isForwardRequest) &&
                                            !duplicateDates &&
                                            prevSelectedDates.get(monthSel+'|'+daySel) != null)
                                        {
                                            // Duplicates are found by the raw "month|day" strings,
                                            // and only on forward requests.
                                            duplicateDates = true;
                                        }
                                        monthList.add(new Integer(month));
                                        dayList.add(new Integer(day));

                                        prevSelectedDates.put(monthSel+'|'+daySel, monthSel+'|'+daySel);

                                        atleastOneDateSelected = true;
                                        if (checkDatesBetween && !datesNotBetweenStartAndEnd)
                                        {
                                            datesNotBetweenStartAndEnd = !(isBetweenDates(checkStartTime,
                                                checkNewEndDate, month, day, startYear, endYear));
                                        }
                                    }
                                }
                            }

                            // The bean's month and day lists are replaced by the surviving rows,
                            // so a removed row disappears from the redrawn table.
                            schBean.setMonthsOfDaysOfYear(monthList);
                            schBean.setDaysOfDaysOfYear(dayList);
                        }
                    }

                    if (!atleastOneDateSelected && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkNoDaysInYearErr", Boolean.TRUE);
                    }

                    // Duplicate, gap and range checks run only when more than one date is listed.
                    if (dataOK && monthList.size() > 1
                        && isForwardRequest)
                    {
                        if (dataOK && duplicateDates)
                        {
                            dataOK = false;
                            request.setAttribute("blkDupDaysInYearErr", Boolean.TRUE);
                        }

                        int minimumDayDiff = schBean.getMinDaysDiffForDaysInYear();

                        // Same rule as for week days: the duration plus 5 minutes must fit in the
                        // smallest gap between the listed dates.
                        if (dataOK && minimumDayDiff != -1 &&
                            (durationHour*60+durationMin+5) > (minimumDayDiff*24*60))
                        {
                            dataOK = false;
                            request.setAttribute("blkDaysInYearSepLessThanDurErr", Boolean.TRUE);
                        }
                        if (dataOK && datesNotBetweenStartAndEnd)
                        {
                            dataOK = false;
                            request.setAttribute("blkDaysInYearNotBtwnStarAndEndErr", Boolean.TRUE);
                        }
                    }
                }

                // durEndTS cannot be before the current time
                if("now".equals(startType) && dataOK && durEndTS != null && timezoneRgn!= null &&
                    (durEndTS.equals(getAdjustedNow(timezoneRgn)) ||
                    durEndTS.before(getAdjustedNow(timezoneRgn))) && isForwardRequest)
                {
                    // With an immediate start, the end must be strictly after the current time in
                    // the chosen region; the error key follows the duration type.
                    dataOK = false;
                    if("interval_duration".equals(durationType))
                        request.setAttribute("blkInvDurationErr", Boolean.TRUE);
                    else if("end_date_duration".equals(durationType))
                        request.setAttribute("blkInvEndDateErr", Boolean.TRUE);
                }

                // For a running one-time blackout being changed, the new end may not be earlier
                // than the end the original bean computes, so the blackout can only be lengthened.
                if(blkoutInProgress && dataOK &&
                    durEndTS != null && startTS != null && repeatType.equals("oneTimeOnly") && isForwardRequest)
                {
                    // end date/new duration cannot be before original calculated values

                    Calendar origCalDurDateCal = origSchBean.getCalculatedDurEndDate();
                    Date calEndTS = (origCalDurDateCal != null) ? origCalDurDateCal.getTime() : null;

                    if(calEndTS != null && durEndTS.before(calEndTS))
                    {
                        dataOK = false;
                        if("end_date_duration".equals(durationType))
                            request.setAttribute("blkEndIsNotExtendedErr", Boolean.TRUE);
                        else if("interval_duration".equals(durationType))
                            request.setAttribute("blkDurIsNotExtendedErr", Boolean.TRUE);
                    }

                }

                // If repeat type has changed, then assume an interval
                // duration no matter other changes.

                if (repeatTypeChangeEvent && !"oneTimeOnly".equals(repeatType))
                {
                    // Switching to a repeating type forces interval duration, matching the forward
                    // rule that repeating blackouts need one.
                    schBean.setDurationTypeSB("interval_duration");
                }

                //  Save the schedule bean to the cache

                cacheData.put("scheduleBean", schBean );
                // toDataObject copies the bean's fields into the cache for the page to draw, then
                // the cache is saved.
                schBean.toDataObject(request, cacheData);
                BlackoutData.setBlkCache(context, page, cacheData);
            }// !disableScheduleChanges
        } //!createRBK
        else
        {
            // createRBK: the cached bean is an RBKTimePeriodBean. timeChoice "1", also the
            // default, means custom start and end fields; any other value means a period picked
            // from the available-data table.
            RBKTimePeriodBean schBean= (RBKTimePeriodBean)cacheData.selectValue(null, "scheduleBean");

            String timeChoice = event.getParameter ("timeChoice");
            boolean custom = false;

            if(timeChoice == null)
            {
                timeChoice = "1";
            }
            schBean.setTimeChoice(timeChoice);
            if(schBean.getTimeChoice().equals("1"))
            {
                custom = true;
            }

            // Leaving the custom choice reloads the available data.
            if (changeTimeChoice && !custom) {
              BlackoutData.populateAvailData(cacheData, context, page);
            }

            if (changeTargetChoice)
            {
              // The chosen target filters the available-data table through populateAvailTable.
              String selTarget = event.getParameter ("targetChoice");
              cacheData.put("selTargetForAvailData", selTarget);
              BlackoutData.populateAvailTable(cacheData, context, page);
            }

            if(!custom)
            {
                ServletRequestDataSet dataSet = new ServletRequestDataSet (context.getServletRequest(), "availData");
                int index = SingleSelectionBean.getSelectedIndex (dataSet);

                // A forward request needs a selected row in the availData table; the selected
                // index is cached so the selection is redrawn.
                if (index == -1)
                {
                    if (isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkNoAvailDataSelErr", Boolean.TRUE);
                    }
                }
                else
                {
                    cacheData.put("selIdxTarAvailTable", index+"");
                    if (isForwardRequest)
                    {
                        String fromId = (String)dataSet.getItem(index).selectValue (null, "fromHidValue");
                        String toId  = (String)dataSet.getItem(index).selectValue (null, "toHidValue");

                        // The hidden from and to values are parsed with a LONG date and LONG time
                        // format in the server's default locale; a parse failure is only logged
                        // and the bean keeps its earlier dates.
                        DateFormat df = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
                        try
                            {
                                Date startTime = df.parse(fromId);
                                Date endTime = df.parse(toId);
                                Calendar cal = Calendar.getInstance();
                                cal.setTime(startTime);
                                schBean.setStartDate(cal);
                                cal = Calendar.getInstance();
                                cal.setTime(endTime);
                                schBean.setDurEndDate(cal);
                            }
                            catch(ParseException exception)
                            {
                                m_log.error("Parsing exception "+exception.getMessage(), exception);
                            }
                        }
                    }
            }

            // Time zone and custom fields are read only when the request is not a choice change,
            // so switching choices raises no field errors.
            if (!changeTimeChoice && !changeTargetChoice)
            {
                String timezoneRgn = event.getParameter ("blkTimeZone");
                if ((timezoneRgn != null) && (timezoneRgn.trim().length() != 0))
                {
                    cacheData.put("timezoneRgn", timezoneRgn);
                    OraDisplayLocaleInfo localeInfo = OraDisplayLocaleInfo.getInstance(NLSUtil.getClientLocale(request));

                    String timezoneDisplay = localeInfo.getDisplayTimeZone(timezoneRgn);     // get "(GMT-08:00) Pacific Standard Time" string

                    cacheData.put("timezone", timezoneDisplay);
                    if (m_log.isDebugEnabled()) m_log.debug("saving timezoneRgn : " + timezoneRgn);
                }
                else
                {
                    cacheData.put("timezoneRgn", "");
                    if(isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkNoTZSelErr",
                            Boolean.TRUE);
                    }
                }
                if (custom)
                {
                    Date startTS = null;
                    String sDate = event.getParameter("sDate");
                    String sTime = event.getParameter("sTime");
                    String sHour = event.getParameter("sHour");
                    String sMin = event.getParameter("sMin");
                    String sSec = event.getParameter("sSec");

                    // The custom period also carries seconds; a blank hour, minute and second fall
                    // back to 1, 0 and 0.
                    int sMinutes =  BlackoutData.getIntValue(sMin, 0);
                    int sHours = BlackoutData.getIntValue(sHour, 1);
                    int sSeconds = BlackoutData.getIntValue(sSec, 0);

                    if(sDate == null || sDate.trim().length() == 0)
                        sDate = "";

                    if(sTime == null || sTime.trim().length() == 0)
                        sTime = "am";

                    Calendar derStartDateCal =
                    schBean.getDate(sDate, sHours, sMinutes, sSeconds, sTime);

                    if(derStartDateCal != null)
                        startTS = derStartDateCal.getTime();

                    if(startTS != null)
                    {
                        // A retroactive period must lie in the past: a start after the current
                        // time in the chosen region is rejected, a start equal to it is accepted.
                        if((timezoneRgn != null) &&
                            (!startTS.equals(getAdjustedNow(timezoneRgn)) &&
                            startTS.after(getAdjustedNow(timezoneRgn))) && isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkStartBeforeEndErr", Boolean.TRUE);
                        }
                        Calendar newCal = Calendar.getInstance();
                            newCal.setTime(startTS);
                            schBean.setStartDate(newCal);
                    }
                    else if(isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvStartErr",
                            Boolean.TRUE);
                    }

                    //Now deal with different end date and time

                    Date endTS = null;
                    String eDate = event.getParameter("eDate");


                    String eTime = event.getParameter("eTime");
                    String eHour = event.getParameter("eHour");
                    String eMin = event.getParameter("eMin");
                    String eSec = event.getParameter("eSec");
                    int eMinutes =  BlackoutData.getIntValue(eMin, 0);
                    int eHours = BlackoutData.getIntValue(eHour, 1);
                    int eSeconds = BlackoutData.getIntValue(eSec, 0);

                    if(eDate == null || eDate.trim().length() == 0)
                        eDate = "";

                    if(eTime == null || eTime.trim().length() == 0)
                        eTime = "am";


                    Calendar derEndDateCal =
                        schBean.getDate(eDate, eHours, eMinutes, eSeconds, eTime);

                    if(derEndDateCal != null)
                        endTS = derEndDateCal.getTime();

                    if(endTS != null)
                    {

                        // The end follows the same rule as the start: it may not be after the
                        // current time in the region.
                        if((timezoneRgn != null) &&
                        (!endTS.equals(getAdjustedNow(timezoneRgn)) && endTS.after(getAdjustedNow(timezoneRgn)))
                        && isForwardRequest)
                        {
                            dataOK = false;
                            request.setAttribute("blkEndBeforeCurrErr", Boolean.TRUE);
                        }

                        Calendar newCal = Calendar.getInstance();
                        newCal.setTime(endTS);

                        schBean.setDurEndDate(newCal);
                    }
                    else if(isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkInvEndDateErr",
                            Boolean.TRUE);
                    }

                    //Check to make sure that end date is after start date

                    if(dataOK && endTS != null && startTS != null &&
                        (endTS.equals(startTS) || endTS.before(startTS))
                        && isForwardRequest)
                    {
                        dataOK = false;
                        request.setAttribute("blkEndBeforeStartErr",
                            Boolean.TRUE);
                    }
                }
                // Only a forward request that passed every check goes to the repository; the dates
                // come from the bean, so for a table choice they are the parsed from and to
                // values.
                if(isForwardRequest && dataOK)
                {
                    dataOK = validateRbkTimePeriod(context, page, cacheData, schBean.getStartDate().getTime(),
                                                   schBean.getDurEndDate().getTime());
                }
            }// !change target or Time choice
            // Saved on every createRBK path, including choice changes.
            cacheData.put("scheduleBean", schBean );
            schBean.toDataObject(request, cacheData);
            BlackoutData.setBlkCache(context, page, cacheData);
        }// else - createRBK
        ///////////////////////////////

        String numCompsStr = (String)cacheData.selectValue(null, "numComps");
        int numComps = BlackoutData.getIntValue(numCompsStr, 0);

        String numHostsStr = (String)cacheData.selectValue(null, "numHosts");
        int numHosts = BlackoutData.getIntValue(numHostsStr, 0);

        // Step choice: in-page events stay on 4; back requests go to 3 if there are hosts, else 2
        // if there are composites, else 1; a forward request that passed goes to 5 after
        // processDependentTargets (and the overlap data for createRBK); a failed one stays on 4.
        if(repeatTypeChangeEvent || addSpecDateRowEvent ||
            removeSpecDateRowEvent || selectMonthInYearEvent ||
            addDayInYearEvent || removeDayInYearEvent ||
            changeTimeChoice || changeTargetChoice)
        {
            request.setAttribute("step", "4");
        }
        else if(!isForwardRequest)
        {
            if(numHosts > 0)
                request.setAttribute("step", "3");
            else if(numComps > 0)
                request.setAttribute("step", "2");
            else
                request.setAttribute("step", "1");
        }
        else if(dataOK)
        {
            BlackoutData.processDependentTargets(context, page);
            if(createRbk)
            {
                BlackoutData.populateOverlapBlkData(context, page, cacheData);
            }
            request.setAttribute("step", "5");
        }
        else
        {
            request.setAttribute("step", "4");
        }
        return doNull(context, page, event);
    }

  /*
   * ValidateRbkTimePeriod calls SP validate_rbk_time_period which makes the following 
   * check if any of the targets has the following condition:
   * "Start time of the blackout in rollback should not be before the end time of last available 
   * record. "
   * It also reports targets whose current state is not supported.
   * If the SP returns any affected targets, their error tables are put into the cache
   * data and the method returns false.
   * On a SQL error the error is logged, set on the request and false is returned.
   */
  private static boolean validateRbkTimePeriod(BajaContext context,  Page page, DictionaryData cacheData,
              Date startTime, Date endTime)      
  {
     // OK flag we return if everything went all right
     boolean dataOk = true;
     HttpServletRequest request = context.getServletRequest();

     // Keys of the final target list are "name|type"; each becomes a two-column row of the
     // MGMT_TARGET_ARRAY bound as parameter 1. Example: "db1|oracle_database" gives {"db1",
     // "oracle_database"}.
     HashMap selTargets = 
       BlackoutData.getFinalListOfTargets(context,page);
     Object[][] newTargets = new Object[selTargets.size()][2];
      
     Iterator targetKeys = selTargets.keySet().iterator();
     int i = 0;
     while (targetKeys.hasNext()) 
     {
         String id         = (String) targetKeys.next();
         String memTarget  = id.substring(0, id.indexOf('|'));
         String memType    = id.substring(id.indexOf('|')+1, id.length());
         newTargets[i][0] = memTarget;
         newTargets[i][1] = memType;
         i++;
     }

     // Get the timezone region
     String timeZoneRgn = (String) cacheData.selectValue(null, "timezoneRgn");

     OracleConnection conn = null;
     OracleCallableStatement stmt = null;
     Exception ex = null;
     String sql = "begin mgmt_blackout_ui.validate_rbk_time_period(?,?,?,?,?,?); end;";
     ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
     ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
     
     try {
       conn = (OracleConnection)connSrv.getConnection(request);
       stmt = (OracleCallableStatement) conn.prepareCall(sql);
       // Get the descriptor for the ARRAY
       ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY", conn);
       ARRAY     newArray    = new ARRAY(nvpairDesc, conn, newTargets);
        
       stmt.setARRAY(1, newArray);
       // Start and end are bound as timestamps and the cached region as parameter 4; parameters 5
       // and 6 come back as MGMT_RBK_TARGET_INFO_ARRAY.
       stmt.setTimestamp(2, new Timestamp(startTime.getTime()));
       stmt.setTimestamp(3, new Timestamp(endTime.getTime()));
       stmt.setString(4,timeZoneRgn);
       stmt.registerOutParameter(5, OracleTypes.ARRAY, "MGMT_RBK_TARGET_INFO_ARRAY");
       stmt.registerOutParameter(6, OracleTypes.ARRAY, "MGMT_RBK_TARGET_INFO_ARRAY");
       stmt.execute();

       ARRAY result = stmt.getARRAY(5);
            
       if( result != null)
       {
         // Each returned STRUCT is read by position: 1 target name, 2 type, 3 availability start,
         // 5 region; the second array also carries a status number at position 6.
         Object[] elements = (Object[]) result.getArray();
         int elementsLength1 = elements.length;
             
         if ( elementsLength1 > 0)
         {
           // Any returned row fails the validation and sets the flags that make the page show this
           // error table.
           dataOk = false;
           request.setAttribute("rbkStartTimeBeforeAvailRecErr",Boolean.TRUE);
           request.setAttribute("showAvailErrorTable", new Boolean(true));
           GenDataObjectList selTarAvailData = new GenDataObjectList(true);
           
           HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
           HashMap targetLabels = (HashMap) cacheData.selectValue(null, "targetLabels");

           for (int elementIndex = 0; elementIndex < elementsLength1; elementIndex++)
           {
             STRUCT struct = (STRUCT) elements[elementIndex];
                 
             if (struct != null )
             {
               Object[] fields = struct.getAttributes();
               String targetName = null;
               String targetType = null;
               Date availStart =  null;
               String tzRgn = null;
           
               targetName = (String) fields[1];
               targetType = (String) fields[2];
               availStart = (Timestamp)fields[3];
               tzRgn = (String) fields[5];
          
               DictionaryData data = new DictionaryData();

               // Display names come from the cached label maps and fall back to the raw name and
               // type.
               String targetDisplayName = (String)targetLabels.get(targetName);
               if (targetDisplayName == null)
                 targetDisplayName = targetName;
               
               String targetDispType = (String)typeLabels.get(targetType);
               if (targetDispType == null)
                 targetDispType = targetType;

               data.put("targetName", targetDisplayName);
               data.put("typeName", targetDispType);              
               data.put("fromDate", availStart);
               // fromDate keeps the raw timestamp for sorting, while from holds the text converted
               // to the target's region.
               data.put("from", BlackoutData.getConvertedTimestampWithTZ(context, availStart, null, tzRgn));
               selTarAvailData.addItem(data);
 
             } // end if.. struct != null
           } // end for

           ResourceBundle rb = NLSUtil.getBundle(
                         BlackoutResourceBundle.class.getName(),
                              request );
           ResourceBundle srb = NLSUtil.getBundle(
                         SDKUIMsg.class.getName(),
			request );

           // Three sortable columns: name and type compare as strings, from as a timestamp; the
           // list is stored as selTarErrAvailData, the key that handleGoto and doSort page and
           // sort for source availDataErr.
           ColumnInfo[] columnInfoArray = new ColumnInfo[3];
           columnInfoArray[0] = new ColumnInfo( srb.getString("NAME"),
                    new NamedStringComparator("targetName"), true);
           columnInfoArray[1] = new ColumnInfo( srb.getString("TYPE"),
                    new NamedStringComparator("typeName"), true);
           columnInfoArray[2] = new ColumnInfo( rb.getString("FROM"),
                    new TimestampComparator("fromDate"), true);

           selTarAvailData.setColumnInfo(columnInfoArray);
           selTarAvailData.setMin(1);
           cacheData.put("selTarErrAvailData",selTarAvailData); 
               
         } // endif.. elementsLength1
       }

       //Process NOT_SUPPORTED targets in current state
       result = stmt.getARRAY(6);
       // The second array lists targets whose current state is not supported; it is built like the
       // first, with an extra status column holding the availability label and icon.
       if ( result != null)
       {
         Object[] elements = (Object[]) result.getArray();
         int elementsLength1 = elements.length;
         if ( elementsLength1 > 0) {
           dataOk = false;
           request.setAttribute("rbkOvlUnsupTarCurStateErr",Boolean.TRUE);
           request.setAttribute("showCurUnSupTarStateErrorTable", new Boolean(true));

           GenDataObjectList selTarAvailData = new GenDataObjectList(true);
           HashMap typeLabels = (HashMap) cacheData.selectValue(null, "typeLabels");
           HashMap targetLabels = (HashMap) cacheData.selectValue(null, "targetLabels");

           ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request );
           ResourceBundle srb = NLSUtil.getBundle( SDKUIMsg.class.getName(), request );
           String targetName = null;
           String targetType = null;
           BigDecimal status = null;
           Date availStart = null;
           String tzRgn = null;

           for (int elementIndex = 0; elementIndex < elementsLength1; elementIndex++)
           {
             STRUCT struct = (STRUCT) elements[elementIndex];

             if (struct != null) {
               Object[] fields = struct.getAttributes();
               targetName = (String) fields[1];
               targetType = (String) fields[2];
               availStart = (Timestamp) fields[3];
               tzRgn = (String) fields[5];
               status = (BigDecimal) fields[6];

               DictionaryData data = new DictionaryData();

               String targetDisplayName = (String)targetLabels.get(targetName);
               if (targetDisplayName == null) {
                 targetDisplayName = targetName;
               }

               String targetDispType = (String)typeLabels.get(targetType);
               if (targetDispType == null) {
                 targetDispType = targetType;
               }

               data.put("targetName", targetDisplayName);
               data.put("typeName", targetDispType);
               data.put("status", status);
               // A null status leaves the label and icon keys out of that row.
               if(status != null) {
                 int statusVal = status.intValue();
                 data.put("statusMsg", MetricUtil.getAvailabilityLabel(request,statusVal) );
                 data.put( "imgSource", MetricUtil.getAvailShortIconDest(request,statusVal));
               }
               data.put("fromDate", availStart);
               data.put( "from", BlackoutData.getConvertedTimestampWithTZ(context, availStart, null, tzRgn));
               selTarAvailData.addItem(data);
             }
           }
           ColumnInfo[] columnInfoArray = new ColumnInfo[4];
           columnInfoArray[0] = new ColumnInfo( srb.getString("NAME"),
                    new NamedStringComparator("targetName"), true);
           columnInfoArray[1] = new ColumnInfo( srb.getString("TYPE"),
                    new NamedStringComparator("typeName"), true);
           columnInfoArray[2] = new ColumnInfo( srb.getString("STATUS"),
                    new AvailabilityComparator("status"), true);
           columnInfoArray[3] = new ColumnInfo( rb.getString("FROM"),
                    new TimestampComparator("fromDate"), true);
           selTarAvailData.setColumnInfo(columnInfoArray);
           selTarAvailData.setMin(1);
           cacheData.put("unSupCurTarStateData",selTarAvailData);
         }
       }


     } catch(SQLException e) {
           // log the error and pass it on to the page through the request
           m_log.error("Exception in checking start time Avail rec RBK: " + e.getMessage(),e);     
           // The database message is passed to the page and false returned; the finally block
           // still closes statement and connection.
           request.setAttribute("availExpMsg",e.getMessage());
           request.setAttribute("rbkGetNoAvailFetchErr",Boolean.TRUE);
           // A SQL error makes the validation fail.
           return false;
     } finally {
         JDBCUtil.close(conn,stmt );
     }
 
     return(dataOk);
  } // end validateRbkTimePeriod

  /**
   * Finish of the wizard. Pressed on step 1 or 4 it first runs that step's own checks and stops
   * there on errors. It then reads everything from the cache and calls add_blackout,
   * modify_blackout or, for createRBK, create_retroactive_blackout; a failure redraws the review
   * step with finishFailure and a message, success clears the caches and redirects with a
   * confirmation.
   */
  public static EventResult doSubmit(BajaContext context, Page page,
    PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();

    /*
     * Retrieve the cache data object.
     */
    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    // An expired cache, or one without the schedule bean (made when the schedule step is drawn, or loaded with the
    // blackout edited), as when finish is pressed before that step, flags the request and returns before anything
    // is read or submitted.
    if (cacheData == null || cacheData.selectValue(null, "scheduleBean") == null)
    {
      request.setAttribute("blkCacheExpiredErr", Boolean.TRUE);
      return doNull(context, page, event);
    }
    // Finish on the properties step stores what that step's form holds first, as its next does (the step again with its
    // errors when it holds any); then, as on the schedule step, the schedule the form holds, as the schedule step's next
    // does (that step again with its errors when it holds any).
    String step = event.getParameter("step");
    if ("1".equals(step))
    {
      request.setAttribute("requestForward", "true");
      EventResult properties = handlePropNextEvent(context, page, event);
      // handlePropNextEvent leaves "step" at "1" only on errors; any other step means the
      // properties were stored.
      if ("1".equals(request.getAttribute("step")))
        return properties;
    }
    if ("1".equals(step) || "4".equals(step))
    {
      request.setAttribute("requestForward", "true");
      EventResult scheduled = handleScheduleEvents(context, page, event);
      // On a forward request handleScheduleEvents sets step "4" only when a check failed.
      if ("4".equals(request.getAttribute("step")))
        return scheduled;
      // The handlers saved the cache, so it is read again to pick up what they stored.
      cacheData = BlackoutData.getBlkCache(context, page);
    }
    /*
     * Was the blackout started?
     */
    Boolean blkStartedObj = (Boolean)cacheData.selectValue( null, "blkStarted");
    boolean blkStarted    = Boolean.TRUE.equals(blkStartedObj);

    // mode comes from the event parameter here; the page property is not consulted.
    String mode = event.getParameter("mode");
    boolean createRbk = "createRBK".equalsIgnoreCase(mode);

    /*
     * Name of the blackout.
     */
    String blkName = (String)cacheData.selectValue( null, "blkName");
    blkName = (blkName != null) ? blkName : page.getProperty("blkName");

    /*
     * Frequency code for the repeat type.
     */
    int repeatType = 0;

    /*
     * Resource bundle for MessageFormat.format().
     */
    ResourceBundle rb =
      NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

    if (!createRbk)
    {
      /*
       * Comment for adding blackout.
       */
      String blkComm = (String)cacheData.selectValue( null, "blkComm");

      /*
       * Reason for adding blackout.
       */
      String blkReason = (String)cacheData.selectValue( null, "blkReason");
      // The display reason is recomputed from the cached reason and put back into the cache.
      String reasonNlsStr = BlackoutData.getReasonDispString(request, blkReason);
      cacheData.put("blkReasonDisp", reasonNlsStr);

      String blkCreator = (String)cacheData.selectValue(null, "blkCreator");

      String logString = "blackout created by (applies to edit only)****";
      if (m_log.isDebugEnabled())
      {
        m_log.debug("blackout name to submit ****" + blkName);
        m_log.debug("blackout reason to submit ****" + blkReason);
        m_log.debug(logString + blkCreator);
      }

      /*
       * Was a new reason specified?
       */
      Boolean newReason = (Boolean)cacheData.selectValue( null, "checked");
      String newReasonString = null;
      if ((newReason != null) && newReason.booleanValue())
      {
        /*
         * The new reason specified.
         */
        newReasonString = (String)cacheData.selectValue( null, "newPurpose");
      }

      /*
       * Has the blackout applies to all jobs checkbox been checked?
       */
      Boolean jobsChecked = (Boolean)cacheData.selectValue( null, "jobsChecked");
      /*
       * If so, this flag indicate all the jobs of the target is
       * included in the blackout.
       */
      int jobFlag = 0;
      // jobFlag is 1 when the jobs checkbox was ticked, else 0.
      if ((jobsChecked != null) && jobsChecked.booleanValue())
        jobFlag = 1;

      // Each entry maps "name|type" to a propagation choice: "no" becomes 0, "yes" 1, and anything
      // else, such as the initial "na", 2. Example: "web01|host" with "yes" gives {"web01",
      // "host", 1}.
      HashMap selTargets = BlackoutData.getFinalListOfTargets(context, page);

      /*
       * convert the target list to the object array.
       */
      Object newTargets[][] = new Object[selTargets.size()][3];

      int i = 0;
      logString = "target to add  ****";
      for (Iterator se = selTargets.keySet().iterator(); se.hasNext();) 
      {
        String id = (String)se.next();
        String memTarget = id.substring(0, id.indexOf('|'));
        String memType =
          id.substring(id.indexOf('|') + 1, id.length());
        String propChoice = (String)selTargets.get(id);
        newTargets[i][0] = memTarget;
        newTargets[i][1] = memType;
        if ("no".equals(propChoice))
          newTargets[i][2] = new Integer(0);
        else if ("yes".equals(propChoice))
          newTargets[i][2] = new Integer(1);
        else
          newTargets[i][2] = new Integer(2);
        if (m_log.isDebugEnabled())
        {
          m_log.debug(logString + memTarget + "--" + memType + "--"
            + propChoice);
        }
        i++;
      }

      /*
       * Schedule bean of the blackout.
       */
      BlackoutScheduleBean schBean =
        (BlackoutScheduleBean)cacheData.selectValue( null, "scheduleBean");
      // Only "later" uses the bean's start; any other start type takes the current time shifted to
      // the chosen region, or to the cached delta when there is no region.
      String startType  = schBean.getScheduleTypeSB();
      boolean hasTZRegion = false;
      int tzDelta = -1;

      /*
       * Timezone region from the user.
       */
      String timezoneRgn =
        (String)cacheData.selectValue( null, "timezoneRgn");
      // A non-blank region decides which zone form fills slots 9 to 11 of the schedule record.
      if ((timezoneRgn != null) && (timezoneRgn.trim().length() != 0))
        hasTZRegion = true;

      /*
       * Select the timezone. A delta or a region.
       */
      String timezoneDelta = (String)cacheData.selectValue( null,
        "timezoneDelta");
      if (timezoneDelta != null)
      {
        /*
         * Parse the timezone delta.
         */
        tzDelta = Integer.parseInt(timezoneDelta);
      }

      /*
       * Derive the start timestamp of the blackout.
       */
      Timestamp startTS = null;
      if ("later".equals(startType))
      {
        /*
         * Blackout starts at a scheduled date.
         */
        Calendar startDateCal = schBean.getStartDate();
        Date startDate = startDateCal.getTime();
        startTS = new Timestamp(startDate.getTime());
      }
      else
      {
        /*
         * Get the current timestamp for the timezone.
         */
        if (hasTZRegion)
          startTS = new Timestamp(getAdjustedNow(timezoneRgn).getTime());
        else
          startTS = new Timestamp(getAdjustedNow(tzDelta).getTime());
      }
      if (m_log.isDebugEnabled())
        m_log.debug("startTS : " + startTS);

      /*
       * Duration type of the blackout.
       */
      String durationType = schBean.getDurationTypeSB();
      if (m_log.isDebugEnabled())
        m_log.debug("durationType : " + durationType);

      /*
       * Define durEndTS or durationHour and durationMin
       * depending upon the durationType of the blackout.
       */
      Timestamp durEndTS = null;
      int durationHour = 0;
      int durationMin  = 0;
      // Interval duration gives hours and minutes, end-date duration an end timestamp; an
      // indefinite duration leaves both at their defaults.
      if ("interval_duration".equals(durationType) )
      {
        /*
         * Blackout's duration is defined as an Interval.
         */
        durationHour = schBean.getDurationHourSB();
        durationMin = schBean.getDurationMinuteSB();
        if (m_log.isDebugEnabled())
        {
          m_log.debug("durationHour : " + durationHour);
          m_log.debug("durationMin : " + durationMin);
        }
      }
      else if ("end_date_duration".equals(durationType))
      {
        /*
         * Blackout's duration is defined by an absolute end
         * time.
         */
        Calendar endDateCal = schBean.getDurEndDate();
        Date endDate = endDateCal.getTime();
        durEndTS = new Timestamp(endDate.getTime());
        if (m_log.isDebugEnabled())
          m_log.debug("durEndTS : " + durEndTS);
      }
      // Start hour and minute are read in the server's default zone. Example: a start at 14:05
      // gives execHours 14 and execMinutes 5.
      Calendar sDateCal = Calendar.getInstance();
      sDateCal.setTime(startTS);
      int execHours = sDateCal.get(Calendar.HOUR_OF_DAY);
      int execMinutes = sDateCal.get(Calendar.MINUTE);

      /*
       * Start defining the schedule.
       */
      String repeatTypeStr = schBean.getRepeatTypeSB();
      // The frequency code is taken from the bean and sent as slot 0; the same value is compared
      // with 1 when the edit confirmation is chosen.
      repeatType = schBean.getFrequencyCode();
      if (m_log.isDebugEnabled())
      {
        m_log.debug("Repeat type: " + repeatTypeStr + " -- Frequency code: " +
          repeatType);
      }
      ArrayList dayList = new ArrayList();
      ArrayList monthList = new ArrayList();
      // -1 stays as the interval for one-time, week-day, month and year repeats, which use the day
      // and month lists instead.
      int repeatInterval = -1;

      String rpeatUntilType = schBean.getRepeatUntilTypeSB();
      Timestamp endTS = null;

      // A one-time blackout leaves repeatInterval at -1 and both lists empty.
      if (!"oneTimeOnly".equals(repeatTypeStr))
      {
        /*
         * A repeat is defined.
         */
        int intervalCount = schBean.getRepeatCountSB();
        // Interval repeats are converted to minutes. Example: every 3 days gives 3*24*60 = 4320.
        if ("byWeeks".equals( repeatTypeStr ))
        {
          /*
           * Convert interval weeks to number of minutes.
           */
          repeatInterval = intervalCount*7*24*60;
        }
        else if ("byDays".equals( repeatTypeStr ))
        {
          /*
           * Convert interval days to number of minutes.
           */
          repeatInterval = intervalCount*24*60;
        }
        else if ("byHours".equals( repeatTypeStr ))
        {
          /*
           * Convert interval hours to number of minutes.
           */
          repeatInterval = intervalCount*60;
        }
        else if ("byMinutes".equals( repeatTypeStr ))
        {
          /*
           * Interval is already in minutes.
           */
          repeatInterval = intervalCount;
        }

        // Week days: the bean's index 6 is sent first as 1, then indexes 0 to 5 as 2 to 7.
        // Example: indexes 0 and 6 ticked give [1, 2].
        if ("byWeekDays".equals(repeatTypeStr ))
        {
          /*
           * Build the weekly day list.
           */
          if (schBean.getDayOfTheWeekSelected(6))
            dayList.add(new Integer(1));
          for (int i1 = 0; i1 < 6; i1++)
          {
            if (schBean.getDayOfTheWeekSelected(i1))
              dayList.add(new Integer(i1 + 2));
          }
        }
        /*
         * Build the month by day list for the schedule.
         */
        else if ("byMonth".equals( repeatTypeStr ))
        {
          // Month days: indexes 0 to 30 are sent as 1 to 31, then index -1 is appended as -1.
          // Example: indexes 0, 14 and -1 give [1, 15, -1].
          for ( int i1 = 0; i1 < 31; i1++ )
          {
            if (schBean.getDayOfTheMonthSelected(i1))
              dayList.add(new Integer(i1 + 1));
          }

          /*
           * Day index -1 is passed on as -1.
           */
          if (schBean.getDayOfTheMonthSelected(-1))
            dayList.add(new Integer(-1));
        }
        else if ("byYear".equals(repeatTypeStr ))
        {
          /*
           * Build the array of dayMonth day selected for the
           * year.
           */
          ArrayList monthsOfDaysInYear =
            schBean.getMonthsOfDaysOfYear();
          // Yearly dates: the two lists are parallel; months are 0-based in the bean and sent
          // 1-based. Example: month 1 with day -1 is sent as month 2, day -1.
          ArrayList daysOfDaysInYear =
            schBean.getDaysOfDaysOfYear();

          Calendar cal = Calendar.getInstance();
          cal.set(Calendar.MONTH, Calendar.JANUARY);
          Integer sMonth;
          Integer sDay;
          int size = monthsOfDaysInYear.size();
          for(int i1 = 0; i1 < size; i1++)
          {
            sMonth = (Integer)monthsOfDaysInYear.get(i1);
            sDay   = (Integer)daysOfDaysInYear.get(i1);
            dayList.add(sDay);
            monthList.add(new Integer( sMonth.intValue() + 1));
          }
        }
        if (m_log.isDebugEnabled())
        {
          m_log.debug("Day List : " + dayList +
            "\n Month List: " + monthList);
        }

        /*
         * Defined the endData timestamp if one is to be defined.
         */
        if ("custom".equals(rpeatUntilType))
        {
          // A custom repeat-until with a date gives the end timestamp; indefinite leaves it null.
          Calendar endDateCal = schBean.getEndDate();
          if (endDateCal != null)
          {
            Date endDate = endDateCal.getTime();
            endTS = new Timestamp(endDate.getTime());
          }
        }
      }

      Object[] dayListArray  = dayList.toArray();
      Object[] monthListArray = monthList.toArray();

      /*
       * Get a database connection.
       */
      OracleConnection conn = null;
      OracleCallableStatement stmt = null;
      Exception ex = null;
      try
      {
        // Edit uses modify_blackout, which takes the creator as an extra seventh parameter.
        String sql = "begin mgmt_blackout_ui.add_blackout(?,?,?,?,?,?); end; ";
        if (mode.equals("edit"))
          sql = "begin mgmt_blackout_ui.modify_blackout(?,?,?,?,?,?,?); end; ";

        ServletContext svltCtx =
          (ServletContext)context.getService(ServletContext.class, null);
        ConnectionService connSrv =
          (ConnectionService)
            ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
        conn = (OracleConnection)connSrv.getConnection(request);

        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        // A blank reason is sent as NULL.
        if ((blkReason != null) && (blkReason.trim().length() == 0))
          blkReason = null;
        stmt.setString( 1, blkName );
        stmt.setString( 2, blkReason );
        stmt.setString( 3, blkComm );
        stmt.setInt( 4, jobFlag );

        ArrayDescriptor nvpairDesc =
          oracle.sql.ArrayDescriptor.createDescriptor("MGMT_BLACKOUT_TARGET_LIST", conn);
        ARRAY newArray = new ARRAY(nvpairDesc, conn, newTargets );
        // Parameter 5 is the target list; parameter 6, built below, is a 12-slot record in
        // attribute order: 0 frequency, 1 start, 2 end, 3 and 4 start hour and minute, 5 interval
        // minutes, 6 months, 7 days, 8 duration minutes, 9 to 11 zone kind, delta and region.
        stmt.setARRAY(5, newArray);

        /*
         * Populate the BlackoutSchedule object.
         */
        Object [] scheduleData = new Object[12];

        /*
         * [0] frequency
         */
        scheduleData[0] = new Integer(repeatType);

        /*
         * [1] startTS
         */
        scheduleData[1] = startTS;

        /*
         * [2] endTS, duration, or NULL
         */
        if ("oneTimeOnly".equals(repeatTypeStr))
        {
          // One-time: an interval sends only the duration in minutes, an end date only the end, an
          // indefinite duration neither. Example: 1 h 30 min gives slot 8 = 90. Repeating
          // blackouts always send a duration and the until timestamp or null.
          if ("interval_duration".equals(durationType))
          {
            /*
             * Duration is set to n minutes; no endTS is needed.
             */
            scheduleData[8] = new Integer(durationHour * 60 + durationMin);
            scheduleData[2] = null;
          }
          else if ("end_date_duration".equals(durationType))
          {
            /*
             * Duration is null; endTS is needed.
             */
            scheduleData[8] = null;
            scheduleData[2] = durEndTS;
          }
          else
          {
            scheduleData[8] = null;
            scheduleData[2] = null;
          }
        }
        else
        {
          /*
           * A duration is needed for a repeating blackout.
           */
          scheduleData[8] = new Integer(durationHour * 60 + durationMin);

          /*
           * The end timestamp follows from the repeat-until type.
           */
          if (endTS == null)
            scheduleData[2] = null;
          else
            scheduleData[2] = endTS;
        }

        /*
         * [3] startHH
         */
        scheduleData[3] = new Integer(execHours);

        /*
         * [4] startMI
         */
        scheduleData[4] = new Integer(execMinutes);

        /*
         * [5] interval minutes
         */
        scheduleData[5] = new Integer(repeatInterval);

        /*
         * [6] month array
         */
        ArrayDescriptor jobIntArrayDesc =
          oracle.sql.ArrayDescriptor.createDescriptor(
            "MGMT_JOB_INT_ARRAY", conn);
        // Months and days both use MGMT_JOB_INT_ARRAY and are sent even when empty.
        scheduleData[6] = new ARRAY(jobIntArrayDesc, conn, monthListArray);

        /*
         * [7] day array
         */
        scheduleData[7] = new ARRAY(jobIntArrayDesc, conn, dayListArray);

        /*
         * The following depends on the type of time zone
         * determination that was made.
         */
        if (hasTZRegion)
        {
          /*
           * [9] timezone
           */
          scheduleData[9] = new Integer (4);
          /*
           * [10] tzdelta
           */
          scheduleData[10] = null;
          /*
           * [11] tzstring
           */
          scheduleData[11] = new String(timezoneRgn);
        }
        else
        {
          /*
           * [9] timezone
           */
          scheduleData[9] = new Integer(3);

          /*
           * [10] tzdelta
           */
          scheduleData[10] = new Integer(tzDelta);

          /*
           * [11] tzstring
           */
          scheduleData[11] = null;
        }

        StructDescriptor schStructArrayDesc =
          oracle.sql.StructDescriptor.createDescriptor(
            "MGMT_BLACKOUT_SCHEDULE_RECORD", conn);
        // The STRUCT is built from the 12 slots and bound as parameter 6.
        STRUCT blkSchedule = new STRUCT(schStructArrayDesc, conn, scheduleData);
        stmt.setSTRUCT(6, blkSchedule);

        if (mode.equals("edit"))
          stmt.setString( 7, blkCreator );

        stmt.execute();
        // Commit follows execute on the same connection; on a SQLException the catch rolls back
        // instead.
        conn.commit();
      }
      catch (SQLException e)
      {
        ex = e;
        int retCode = e.getErrorCode();

        // A failure redraws the review step with finishFailure and a message; the wizard cache is
        // kept, so the user can go back and change the input.
        request.setAttribute("finishFailure", Boolean.TRUE);
        request.setAttribute("step", "5");

        if ( mode.equals("edit"))
        {
          m_log.error("Exception editing: " + e.getMessage(), e );

          // Edit errors: 20714 and 20206 give ERROR_EDITING with name and creator; any other code
          // gives GENERIC_EDITING_ERROR with the database message.
          if ((retCode == 20714) || ( retCode == 20206))
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(
                rb.getString("ERROR_EDITING"), blkName, blkCreator));
          }
          else
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(
                rb.getString("GENERIC_EDITING_ERROR"), blkName, e.getMessage()));
          }
        }
        else
        {
          m_log.error("Exception creating: " + e.getMessage(), e );
          // Create errors: 20716 gives BLACKOUT_EXISTS, 20410 END_DATE_BEFORE_START, 20714 and
          // 20206 ERROR_CREATING, and any other code GENERIC_EDITING_ERROR with the database
          // message.
          if ( retCode == 20716 )
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(rb.getString("BLACKOUT_EXISTS"), blkName));
          }
          else if ( retCode == 20410)
          {
            request.setAttribute("finishErrMsg",
              MessageFormat.format(rb.getString("END_DATE_BEFORE_START"), blkName));
          }
          else
          {
             if ((retCode == 20714) || ( retCode == 20206))
             {
               request.setAttribute("finishErrMsg",
                 MessageFormat.format(rb.getString("ERROR_CREATING"), blkName));
             }
             else
             {
               request.setAttribute("finishErrMsg",
                 MessageFormat.format(rb.getString("GENERIC_EDITING_ERROR"), blkName, e.getMessage()));
             }
          }
         }

        try
        {
          // A rollback failure is only logged; the message shown is still the one for the original
          // error.
          conn.rollback();
        }
        catch ( Exception anye )
        {
          m_log.error("Exception rolling back: " + anye.getMessage(), anye );
        }
      }
      finally
      {
        JDBCUtil.close(conn, stmt);
      }
      /* If there is an exception, redirect appropriately */
      if (ex != null)
        return doNull(context, page, event);
    }
    else /* Retro Active Create */
    {
       /*
        * Reason for the blackout.
        */
       String blkReason = (String)cacheData.selectValue( null, "blkReason");

       // Retroactive blackouts send only name and type per target, with no propagation column.
       HashMap selTargets =
        BlackoutData.getFinalListOfTargets(context, page);

       /* convert the target list to the object array */
       Object newTargets[][] = new Object[selTargets.size()][2];

       int i = 0;
       for (Iterator se = selTargets.keySet().iterator(); se.hasNext();)
       {
         String id = (String)se.next();
         String memTarget = id.substring(0, id.indexOf('|'));
         String memType = id.substring(id.indexOf('|') + 1, id.length());
         newTargets[i][0] = memTarget;
         newTargets[i][1] = memType;
         i++;
       }

       /*
        * Time period bean of the blackout.
        */
       RBKTimePeriodBean schBean =
        (RBKTimePeriodBean)cacheData.selectValue( null, "scheduleBean");

       /*
        * Timezone region from the user.
        */
       String timezoneRgn =
        (String)cacheData.selectValue( null, "timezoneRgn");

       /*
        * startTS
        */
       Calendar startDateCal = schBean.getStartDate();
       // Both timestamps come from the RBKTimePeriodBean, which the schedule step filled from the
       // custom fields or the chosen available-data row.
       Date startDate = startDateCal.getTime();
       Timestamp startTS = new Timestamp(startDate.getTime());

       /*
        * end timestamp
        */
       Calendar endDateCal = schBean.getDurEndDate();
       Date endDate = endDateCal.getTime();
       Timestamp durEndTS = new Timestamp(endDate.getTime());

       /*
        * Get a database connection.
        */
       OracleConnection conn = null;
       OracleCallableStatement stmt = null;
       Exception ex = null;
       String sql = "begin mgmt_blackout_ui.create_retroactive_blackout(?,?,?,?,?,?,?); end;";
       ServletContext svltCtx =
             (ServletContext)context.getService(ServletContext.class, null);
       ConnectionService connSrv =
             (ConnectionService)
              ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
       try
       {
         conn = (OracleConnection)connSrv.getConnection(request);

         stmt = (OracleCallableStatement)conn.prepareCall(sql);
         stmt.clearParameters();

         ArrayDescriptor nvpairDesc =
           oracle.sql.ArrayDescriptor.createDescriptor("MGMT_TARGET_ARRAY", conn);
         ARRAY newArray = new ARRAY(nvpairDesc, conn, newTargets );
         // Parameters: targets, reason, start, end, region and a fixed "Y" flag; parameter 7 is an
         // out array.
         stmt.setARRAY(1, newArray);
         stmt.setString( 2, blkReason );
         stmt.setTimestamp( 3, startTS );
         stmt.setTimestamp( 4, durEndTS );
         stmt.setString( 5, timezoneRgn );
         stmt.setString( 6, "Y" );
         // Out parameter; its value is not read here
         stmt.registerOutParameter( 7, Types.ARRAY, "VARCHAR2_TABLE" );

         stmt.execute();
         conn.commit();
       }
       catch (SQLException e)
       {
          ex = e;
          int retCode = e.getErrorCode();

          // As for add and modify, a failure redraws step 5 with finishFailure set.
          request.setAttribute("finishFailure", Boolean.TRUE);
          request.setAttribute("step", "5");

          try
          {
            conn.rollback();
          }
          catch ( Exception anye )
          {
            m_log.error("Exception rolling back: " + anye.getMessage(), anye );
          }
          m_log.error("Exception creating: " + e.getMessage(), e );
          // 20221 gives RBK_NO_PRIV_ERR, 20982 RBK_DISABLED, 20206 RBK_TARGET_DOES_NOT_EXIST, and
          // any other code RBK_CREATE_GENERIC_ERR; these messages take no arguments.
          if ( retCode == 20221)
          {
            request.setAttribute("finishErrMsg", rb.getString("RBK_NO_PRIV_ERR"));
          }
          else if ( retCode == 20982)
          {
            request.setAttribute("finishErrMsg", rb.getString("RBK_DISABLED"));
          }
          else if ( retCode == 20206)
          {
            request.setAttribute("finishErrMsg",
              rb.getString("RBK_TARGET_DOES_NOT_EXIST"));
          }
          else if ( retCode == 20206)
          {
            request.setAttribute("finishErrMsg",
              rb.getString("RBK_TARGET_DOES_NOT_EXIST"));
          }
          else
          {
            request.setAttribute("finishErrMsg",
              rb.getString("RBK_CREATE_GENERIC_ERR"));
          }
        }
        finally
        {
          JDBCUtil.close(conn, stmt);
        }
        /* If there is an exception, redirect appropriately */
        if (ex != null)
          return doNull(context, page, event);
    } /* retroactive create */

    /*
     * Clear cache associated with this session
     */
    CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
    // Reached only on success: the wizard cache is reset and the main list cache dropped, so
    // neither the wizard nor the list keeps data from before the change.
    ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
    HttpSession session = request.getSession();

    // Reset the blackout cache for this session.
    cacheMgr.resetCachedObject( session, BlackoutData.getBlkCacheName(request, page) );
    
    // Determine the return URL.
    String returnUrl = page.getProperty("returnUrl");
    if (m_log.isDebugEnabled())
      m_log.debug("Return Url Blackout: " + returnUrl);

    // Remove our blackout-scoped cache object.
    cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());

    // Page to redirect to.
    Page redirPage = null;

    if (mode.equals("edit"))
    {
      // A started edit whose frequency code is not 1 gets BLKOUT_REP_EDIT_SUCCESS, any other edit
      // BLKOUT_EDIT_SUCCESS; both reach blackoutsMain through the session's confirmMsg.
      if (blkStarted && repeatType != 1)
      {
        String confMessage =
           MessageFormat.format(rb.getString("BLKOUT_REP_EDIT_SUCCESS"), blkName);
        session.setAttribute("confirmMsg", confMessage);
      }
      else
      {
        String confMessage =
           MessageFormat.format(rb.getString("BLKOUT_EDIT_SUCCESS"), blkName);
        session.setAttribute("confirmMsg", confMessage);
      }

      // Redirect to the blackouts summary page, which shows the confirm message.
      Page newPage = new Page("admin/rep/blackout/blackoutsMain");
      redirPage = RedirectUtils.getRedirectPage(context, newPage);
    }
    else
    {
      if (createRbk)
      {
        // RBK_CREATE_SUCCESS is formatted with no arguments and shown on blackoutsMain.
        String createRbkSuccessMsg =
          MessageFormat.format(rb.getString("RBK_CREATE_SUCCESS"), new Object[0]);
        session.setAttribute("confirmMsg", createRbkSuccessMsg);

        // Redirect to the blackouts summary page, which shows the confirm message.
        Page newPage = new Page("admin/rep/blackout/blackoutsMain");
        redirPage = RedirectUtils.getRedirectPage(context, newPage);
      }
      else
      {
        String createSuccessMsg =
          MessageFormat.format(rb.getString("BLKOUT_CREATE_SUCCESS"), blkName);

        // Plain create: without a returnUrl the message goes into the session for blackoutsMain;
        // with one it travels on the redirect URL.
        if (returnUrl == null)
        {
          // Redirect to the blackouts summary page, which shows the confirm message.
          session.setAttribute("confirmMsg", createSuccessMsg);
          Page newPage = new Page("admin/rep/blackout/blackoutsMain");
          redirPage = RedirectUtils.getRedirectPage(context, newPage);
        }
        else
        {
          // Redirect to the return URL with a success message.

          String strTargetDest = "";
          // A relative return URL is prefixed with the context path and servlet path. A URL that
          // already lies inside the context path is used as it is.
          if (!isInContextPath(returnUrl, request.getContextPath()))
          {
            strTargetDest =
              request.getContextPath() + request.getServletPath() + "/" + returnUrl;
          }
          else
          {
            strTargetDest = returnUrl;
          }

          // Use the destination page message box if requested; else a
          // simple inter-page message.
          String pageMsgBox = page.getProperty(PAGE_MSGBOX_ACCEPT);
          // The default is an InterPageMessage whose body carries updateResult "true" and the
          // text, appended to the URL by the session's MessageManager.
          if (!"true".equals(pageMsgBox))
          {
            MessageManager mm = MessageManager.getInstance(session);
            InterPageMessage ipm = new InterPageMessage();
            Map resultMap = new HashMap();
            resultMap.put("updateResult", "true");
            resultMap.put("updateSucceededMessage", createSuccessMsg);
            ipm.setBody(resultMap);
            strTargetDest = mm.appendToURL(strTargetDest, ipm);
          }
          else
          {
            // Build a page message data object for the destination page's region message area, and then append it to the return URL.
            PageMsgBoxData pageMsgBoxData = MessageUtil.getPageMsgBoxData( request );
            pageMsgBoxData.setMessage("confirmation", createSuccessMsg);
            MessageUtil.setDestinationPageMsgBoxData( request, pageMsgBoxData );
            strTargetDest = MessageUtil.appendPageMsgBoxDataToURL( request, strTargetDest );
          }

          // Perform the redirection.
          redirPage = RedirectUtils.getRedirectPage(strTargetDest);
        }
      }
    }

    // Return a null event with the redirect page.
    return doNull(context, redirPage, null);
  }

/**
 * Processes the Delete request for the selected blackout.
 */
       public static EventResult doDelete (BajaContext context, Page page,
                                           PageEvent event)
{
 // Delete from the list page. Unlike doEdit and doStop there is no shortcut for agent-created
 // rows: every selection goes through checkOperationPrivs with "delete". Permission redirects to
 // the confirmation page with action "delete"; refusal renders it directly with a message. Returns
 // null when no row is selected.
 HttpServletRequest request = context.getServletRequest();
 ServletRequestDataSet dataSet = new ServletRequestDataSet(context.getServletRequest(),
                                                                "M");
 int index = SingleSelectionBean.getSelectedIndex(dataSet);
 String blackoutID = null;
 if(index != -1) {
      blackoutID = (String)dataSet.getItem(index).selectValue(null, "name");
 }
 /*
  * Terminate event processing if no row selected.
  */
 if (blackoutID != null)
 {
   // Same name|creator|createdThru split as doEdit, on the literal '|'.
   String blackoutName = blackoutID.substring(0, blackoutID.indexOf('|'));
   blackoutID = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());
   String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf('|'));
   String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());


   /*
    * Check if user has privilege on the blackout selected.
    * If not, the confirmation page displays an error explaining
    * that the operation is not allowed.
    */
   Page newPage = page;
   int priv = checkOperationPrivs(context, blackoutName, blackoutCreator, blackoutCreatedThru, "delete");

   if (m_log.isDebugEnabled())
       m_log.debug("Can the user delete this blackout: " + priv);

   ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

   if(priv == 1)  /* User has 'delete' priv */
   {
     newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

     newPage.setProperty("action", "delete");

     newPage.setProperty("blkName", blackoutName);
     newPage.setProperty("blkCreator", blackoutCreator);
     // createdThru is never null after the split, so the property is always set, possibly to "";
     // doSubmitDelete binds an empty value as SQL NULL.
     if (blackoutCreatedThru != null)
        newPage.setProperty("createdThru", blackoutCreatedThru);

     Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
     return doNull(context, redirectPage, event); // The page to be displayed
   }
   else /* User does not have 'delete' priv. */
   {
      /*
        * Since this operation is not allowed, show the confirmation page
        * with a message explaining why the user cannot do it.
        */
      newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

      request.setAttribute("question", "false");
      request.setAttribute("action", "delete");

      // Refusals map to keys: -1 and unlisted codes give NO_DELETE_PRIVS, 20709 NOT_CREATED_BY,
      // 20703 NO_SUCH_BLACKOUT, 20712 INV_STATE_FOR_DEL, 20714 NO_PRIVS_ON_SEL_TARGETS and 20715
      // NO_PRIVS_ON_HOST_TARGETS.
      if (priv == -1)  /* user has no priv.on the blackout */
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_DELETE_PRIVS"), blackoutName));
      }
      else if (priv == 20709)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NOT_CREATED_BY"), blackoutName));
      }
      else if (priv == 20703)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), blackoutName));
      }
      else if (priv == 20712)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("INV_STATE_FOR_DEL"), blackoutName));
      }
      else if (priv == 20714)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
      }
      else if (priv == 20715)
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
      }
      else
      {
          request.setAttribute("message",
          MessageFormat.format(rb.getString("NO_DELETE_PRIVS"), blackoutName));
      }

      return doNull(context, newPage, event);
    }
  }

  return null;
}

/**
 * Processes the Stop buttonImage.
 */
       public static EventResult doStop (BajaContext context, Page page,
                                         PageEvent event)
   {
    // Stop from the list page. Besides the name|creator|createdThru value, the row's repeat,
    // targetName, targetType and fullBlackout values are read and passed to the confirmation page.
    // Agent-created rows get 20710 without a database call; the rest go through
    // checkOperationPrivs with "stop".
    HttpServletRequest request = context.getServletRequest();
    ServletRequestDataSet dataSet = new ServletRequestDataSet(context.getServletRequest(),
                                                                "M");
    int index = SingleSelectionBean.getSelectedIndex(dataSet);
    String repeatStr = null;
    String blackoutID = null;
    /*  Begin Agent blackout strings */
    String strTargetName = "";
    String strTargetType = "";
    String strFullBlackout = "";
    /*  End Agent blackout strings */

    if(index != -1) {
         blackoutID = (String)dataSet.getItem(index).selectValue(null, "name");
          // repeat comes from the same row; only the exact string "true" is passed on as the
          // repeat property.
          repeatStr = (String)dataSet.getItem(index).selectValue(null, "repeat");
    }

    /*
     * Terminate event processing if no row selected.
     */
    if (blackoutID != null)
    {
      String blackoutName = blackoutID.substring(0, blackoutID.indexOf('|'));
      blackoutID = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());
      String blackoutCreator = blackoutID.substring(0, blackoutID.indexOf('|'));
      String blackoutCreatedThru = blackoutID.substring(blackoutID.indexOf('|')+1, blackoutID.length());


      /*  Begin Agent blackout */
      strTargetName = (String)dataSet.getItem(index).selectValue(null, "targetName");
      strTargetType = (String)dataSet.getItem(index).selectValue(null, "targetType");
      strFullBlackout = (String)dataSet.getItem(index).selectValue(null, "fullBlackout");
      /*  End Agent blackout */


      /*
       * Check if user has privilege on the blackout selected.
       * If not, the confirmation page displays an error explaining
       * that the operation is not allowed.
       */
      Page newPage = page;
      int priv = -1;

      /* Check if the blackout was created through the Agent; if so, user
          * should not be able to stop it. */
      if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
          priv = 20710;
      else
          priv = checkOperationPrivs(context, blackoutName, blackoutCreator, blackoutCreatedThru, "stop");

      if (m_log.isDebugEnabled())
          m_log.debug("Can the user stop this blackout: " + priv);
      ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);

      if(priv == 1)  /* User has 'stop' priv */
      {
        newPage = new Page("admin/rep/blackout/blackoutDelConfirm");
        newPage.setProperty("action", "stop");

        newPage.setProperty("blkName", blackoutName);
        newPage.setProperty("blkCreator", blackoutCreator);
        // The created-through value goes out as blkCreatedThru here, while doDelete names the same
        // property createdThru.
        newPage.setProperty("blkCreatedThru", blackoutCreatedThru);

        /* Begin Agent blackout */
        newPage.setProperty("targetName", strTargetName);
        newPage.setProperty("targetType", strTargetType);
        newPage.setProperty("fullBlackout", strFullBlackout);
        /* End Agent blackout */

        if (repeatStr != null && repeatStr.equals("true"))
            newPage.setProperty("repeat", "true");
        Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
        return doNull(context, redirectPage, event); // The page to be displayed
      }
      else /* User does not have 'stop' priv. */
      {
          /*
           * Show the confirmation page with a message
           * explaining why the user cannot do it.
           */
          newPage = new Page("admin/rep/blackout/blackoutDelConfirm");

          request.setAttribute("question", "false");
          request.setAttribute("action", "stop");

          // Refusals map to keys: -1 and unlisted codes give NO_STOP_PRIVS, 20709 NOT_CREATED_BY,
          // 20703 NO_SUCH_BLACKOUT, 20710 AGENT_CREATED, 20713 INV_STATE_FOR_STOP, 20714
          // NO_PRIVS_ON_SEL_TARGETS and 20715 NO_PRIVS_ON_HOST_TARGETS.
          if (priv == -1)  /* user has no priv.on the blackout */
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_STOP_PRIVS"), blackoutName));
          }
          else if (priv == 20709)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NOT_CREATED_BY"), blackoutName));
          }
          else if (priv == 20703)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_SUCH_BLACKOUT"), blackoutName));
          }
          else if (priv == 20710)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("AGENT_CREATED"), blackoutName));
          }
          else if (priv == 20713)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("INV_STATE_FOR_STOP"), blackoutName));
          }
          else if (priv == 20714)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_PRIVS_ON_SEL_TARGETS"), blackoutName));
          }
          else if (priv == 20715)
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_PRIVS_ON_HOST_TARGETS"), blackoutName));
          }
          else
          {
              request.setAttribute("message",
              MessageFormat.format(rb.getString("NO_STOP_PRIVS"), blackoutName));
          }

          return doNull(context, newPage, event); // The page to be displayed
      }
    }

    return null;
  }

/**
 * Dispatches the confirmed action ("delete" or "stop") stored on the page.
 */
   public static EventResult doConfirmSubmit(BajaContext context, Page page,
                                        PageEvent event)
   {
     // action was set on the confirmation page by doDelete or doStop; any other value returns
     // null.
     String action = page.getProperty("action");

     if ("delete".equals(action))
       return doSubmitDelete(context, page, event);
     else if ("stop".equals(action))
       return doSubmitStop(context, page, event);
     else
       return null;
  }


 /**
  * Deletes the blackout named by the confirmation page's blkName, blkCreator and createdThru
  * properties and commits, then clears both caches whatever the outcome. A failure redisplays the
  * page with the ERROR_DELETING message; success stores BLKOUT_DELETE_SUCCESS in the session and
  * redirects to blackoutsMain.
  */
 public static EventResult doSubmitDelete (BajaContext context, Page page,
                                        PageEvent event)
 {
    HttpServletRequest request = context.getServletRequest();
    HttpSession session = request.getSession(true);
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;

    String blkName = page.getProperty("blkName");
    String blkCreator = page.getProperty("blkCreator");
    String blkCreatedThru = page.getProperty("createdThru");

    String selView = (String)session.getAttribute("selView");
    if(selView == null)
       selView = "history";

    Exception ex = null;
     /*
      *Delete the blackout
     */

     ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
    try
    {
      String sql =
          "begin mgmt_blackout_ui.delete_blackout(?,?,?); end; ";
          ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
          ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
          conn = (OracleConnection)connSrv.getConnection(request);


        stmt = (OracleCallableStatement)conn.prepareCall(sql);
        stmt.clearParameters();

        stmt.setString(1, blkName);
        stmt.setString(2, blkCreator);
        if (blkCreatedThru == null || blkCreatedThru.length() == 0) /* not agent created blkout */
           stmt.setNull(3, java.sql.Types.VARCHAR);
                else
           stmt.setString(3, blkCreatedThru);
        stmt.execute();
        conn.commit();

     }
    catch(Exception e)
   {
 // Any exception, not only SQLException, is caught; ERROR_DELETING is formatted with the name and
 // the exception's message.
 String message = MessageFormat.format(rb.getString("ERROR_DELETING"),
   new Object[]{blkName, e.getMessage()});
 m_log.error(message, e);

     request.setAttribute("message", message);
     request.setAttribute("question", "false");
     request.setAttribute("action", "delete");

     ex = e;
     try {
        // The rollback has its own try, so a failure there, including one on a connection that was
        // never obtained, is only logged.
        conn.rollback();
     } catch (Exception anye) {
        m_log.error("Exception rolling back: "+anye.getMessage(), anye);
     }
   }
   finally
   {
      JDBCUtil.close(conn, stmt);
   }


   CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

   // Both caches are cleared before the error check, so even after a failed delete the wizard
   // cache and the list are rebuilt.
   cacheMgr.resetCachedObject(session, BlackoutData.getBlkCacheName(request, page));
   cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());

 /* Handle exceptions */
   if (ex != null) {
            return doNull(context, page, event);
   }

   /*
    * Store the success message for the blackoutsMain page.
    */
   session.setAttribute("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_DELETE_SUCCESS"),
       new Object[]{blkName}));
   Page newPage = new Page("admin/rep/blackout/blackoutsMain");

   Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
    return doNull(context, redirectPage, null); // Show the confirmation message on
                                       // the blackoutsMain page
 }

 /*
 * End the blackout
 */

public static EventResult doSubmitStop (BajaContext context, Page page,
                                        PageEvent event)    {

  // Stops the blackout through stop_blackout with name and creator from the page properties and
  // commits. A failure redisplays the page with ERROR_STOPPING_BLACKOUT when a target name is
  // known, else ERROR_STOPPING. Success drops the main list cache and goes to the returnUrl or
  // blackoutsMain with a confirmation.
  HttpServletRequest request = context.getServletRequest();
  HttpSession session = request.getSession(true);
  OracleConnection conn = null;
  OracleCallableStatement stmt = null;

  String blkName = page.getProperty("blkName");

  String blkCreator = page.getProperty("blkCreator");

  String selView = (String)session.getAttribute("selView");
  if (selView == null)
     selView = "history";

  /*Begin agent blackout */
  /* Get back target & target type */
  String strTargetName = page.getProperty("targetName");
  page.getProperty("targetType");
  /* End agent blackout */

  Exception ex = null;

  ResourceBundle rb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), request);
  String strMessage = "";
  try {
      ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(request);


      /* Stop the blackout in the repository and
       * log an error in case of failure
       */
      String sql =
      "begin mgmt_blackout_ui.stop_blackout(?,?); end; ";

      stmt = (OracleCallableStatement)conn.prepareCall(sql);

      stmt.clearParameters();
      stmt.setString(1, blkName);
      stmt.setString(2, blkCreator);
      stmt.execute();
      conn.commit();

  } catch (SQLException e) {
      String message = "";
      // A non-empty target name selects the per-target message, formatted with the target instead
      // of the blackout name.
      if ((strTargetName != null) && (!"".equals(strTargetName)))
      {
           message = MessageFormat.format(rb.getString("ERROR_STOPPING_BLACKOUT"),
                   new Object[]{strTargetName,e.getMessage() });
      }
        else
      {
           message = MessageFormat.format(rb.getString("ERROR_STOPPING"),
                  new Object[]{blkName, e.getMessage()});
      }

      m_log.error(message, e);

      request.setAttribute("message", message); /* show the error */
      request.setAttribute("question", "false");
      request.setAttribute("action", "stop");

      ex = e;
      try {
          conn.rollback();
      } catch (Exception anye) {
          m_log.error("Exception rolling back: "+anye.getMessage(), anye);
      }
  }
  finally {
      JDBCUtil.close(conn, stmt);
  }


 CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");
 ServletContext svltCtx = (ServletContext)context.getService(ServletContext.class, null);
 // Only the main list cache is dropped here, before the error check.
 cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
   if (ex != null) {
       return doNull(context, page, event);
  }

  Page newPage = null;
  String returnUrl = page.getProperty("returnUrl");
  if (m_log.isDebugEnabled())
      m_log.debug("Return Url Blackout: " + returnUrl);

  // The return-URL path uses BLKOUT_TARGET_STOP_SUCCESS with the target name as its only argument.
  String stopSuccessMsg = MessageFormat.format(rb.getString("BLKOUT_TARGET_STOP_SUCCESS"),
          new Object[] { strTargetName });
  Page redirectPage = null;

  if (returnUrl == null) {
      /* No return URL; go back to the blackoutsMain page */
      if ((strMessage != null) && (!"".equals(strMessage)))
      {
          session.setAttribute("confirmMsg", strMessage);
      }
  else if ((strTargetName != null) && (!"".equals(strTargetName)))
      {
          // Without a return URL, a non-empty target name selects the per-target text; otherwise
          // BLKOUT_STOP_SUCCESS names the blackout.
          session.setAttribute("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_TARGET_STOP_SUCCESS"),
            new Object[]{ strTargetName }));
      }
      else
      {
          session.setAttribute("confirmMsg", MessageFormat.format(rb.getString("BLKOUT_STOP_SUCCESS"),
            new Object[]{ blkName }));
      }
      newPage = new Page("admin/rep/blackout/blackoutsMain");
      redirectPage = RedirectUtils.getRedirectPage(context, newPage);
  }
  else {
       /* Return URL set on the page; redirect there with the success message */
       String strTargetDest = "";
       // Same relative-or-absolute rule and message hand-off as the return-URL path of doSubmit.
       if(!isInContextPath(returnUrl, request.getContextPath())) {
           strTargetDest = request.getContextPath()+request.getServletPath()+"/"+returnUrl;
       } else {
           strTargetDest = returnUrl;
        }

       String pageMsgBox = page.getProperty(PAGE_MSGBOX_ACCEPT);
       if(!"true".equals(pageMsgBox)) {
            /* Not Using PageMsgBox */
            MessageManager mm = MessageManager.getInstance(session);
            InterPageMessage ipm = new InterPageMessage();
            HashMap resultMap = new HashMap();
            resultMap.put("updateResult","true");
            resultMap.put("updateSucceededMessage",  stopSuccessMsg);
            ipm.setBody(resultMap);
            strTargetDest = mm.appendToURL(strTargetDest, ipm);
       } else {
          /* Using the New PageMsgBox */
           PageMsgBoxData pageMsgBoxData = MessageUtil.getPageMsgBoxData(request);
           pageMsgBoxData.setMessage( "confirmation", stopSuccessMsg);
           MessageUtil.setDestinationPageMsgBoxData(request, pageMsgBoxData);
           strTargetDest = MessageUtil.appendPageMsgBoxDataToURL(request, strTargetDest);
        }
       redirectPage = RedirectUtils.getRedirectPage(strTargetDest);
   }

   return doNull(context, redirectPage, null);

  }

  /**
   * Decides whether a return URL is already a path inside this application. With a non-empty
   * context path the URL must start with it and continue with nothing, '/', '?' or '#': for "/em",
   * "/em/console/x" and "/em?x" pass, "/emx/a" and "admin/x" fail. With an empty context path it
   * must start with one '/' not followed by '/' or '\': "/a" passes, "//host/a" fails.
   */
  private static boolean isInContextPath(String url, String contextPath)
  {
    // A null context path is handled as the empty one.
    if (contextPath == null)
      contextPath = "";
    if (!url.startsWith(contextPath))
      return false;
    String rest = url.substring(contextPath.length());
    if (contextPath.length() == 0)
      return rest.startsWith("/") && !rest.startsWith("//") && !rest.startsWith("/\\");
    return rest.length() == 0 || "/?#".indexOf(rest.charAt(0)) >= 0;
  }


/**
 * Runs when the type selector on the properties step posts. The chosen type goes to the request as
 * selectedType, and the properties form and shuttle list are cached as in handlePropNextEvent but
 * without any validation, so the form is redrawn as the user left it.
 */
public static EventResult doSelectType (BajaContext context, Page page, PageEvent event) {
    HttpServletRequest request = context.getServletRequest();

    String intType = event.getParameter("selectAType");
    request.setAttribute("selectedType", intType);

    CacheManager cacheMgr = (CacheManager)ServiceUtil.getService(context, "oracle.sysman.emSDK.svc.cache.CacheManager");

    HttpSession session = request.getSession();


    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);

    if (cacheData == null)
      cacheData = new DictionaryData();
    // Old selections supply the stored propagation choice for items that stay selected.
    HashMap oldSelectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");

    /*
    * New sets of selected targets passed
    * Clear selected targets cached
    * New list passed as a string
    */
    HashMap targetLabels = (HashMap)cacheData.selectValue(null, "targetLabels");
    if (targetLabels == null)
          targetLabels = new HashMap();

    HashMap typeLabels = (HashMap)cacheData.selectValue(null, "typeLabels");
    if (typeLabels == null)
          typeLabels = new HashMap();

    String selectedItems = event.getParameter("targets:trailing:items");



    /* Save other form data on the SELECT TYPE post. */

    String blkName = event.getParameter("blkName");
    String blkComm = event.getParameter("blkComm");
    String blkReason = event.getParameter("blkReason");

    String newReason = event.getParameter("purposeChkBox");
    // checked is only ever set TRUE here, never cleared, so a box ticked earlier stays ticked in
    // the cache.
    if (newReason != null && newReason.equals("checked"))
        cacheData.put("checked", Boolean.TRUE);

    String newReasonString = event.getParameter("newPurpose");
    if (newReasonString != null)
        cacheData.put("newPurpose", newReasonString);



    if (blkName == null)
        blkName = page.getProperty("blkName");
    /* Save the form values in the cache. */
    cacheData.put("blkName",  (blkName != null)?blkName:"");
    cacheData.put("blkComm",  (blkComm != null)?blkComm:"");
    cacheData.put("blkReason",  (blkReason != null)?blkReason:"");

    /* Save checkbox to run jobs or not. */
        String runJobs = event.getParameter("jobsChkBox");
        if (runJobs != null && runJobs.equals("jobsChecked"))
      cacheData.put("jobsChecked", Boolean.TRUE);
        else
      cacheData.put("jobsChecked", Boolean.FALSE);



    StringTokenizer tokens = null;

    if (selectedItems != null)
        tokens =  new StringTokenizer(selectedItems, ";");

    GenDataObjectList selectedList = new GenDataObjectList(false);

    /* Old selected ids saved as the prop. indicating
    * that this was the default at the time of showing the
    * the list, the user could have then checked or unchecked
    */
    HashMap selectedIDs = new HashMap();
    ArrayMap oneRow = new ArrayMap(2,2);
    // Shuttle items are parsed as in handlePropNextEvent; new items start as "na".
    while (tokens != null && tokens.hasMoreTokens()) {

          String item = tokens.nextToken();

          String target = item.substring(0, item.indexOf('|'));

          String targetDispName = (String)targetLabels.get(target);

          if (targetDispName == null)
              targetDispName= target;

          String type = item.substring(item.indexOf('|')+1, item.length());

          oneRow = new ArrayMap(2,2);
          oneRow.put("targetName", targetDispName);
          oneRow.put("actualTypeName", type);
          oneRow.put("selectedID", item);

          selectedList.addItem(new DictionaryData(oneRow));
          /* get old value of this */
          String prop = null;
          if (oldSelectedIDs != null)
             prop = (String)oldSelectedIDs.get(item);
          if (prop != null)
             selectedIDs.put(item, prop);
          else
             selectedIDs.put(item, "na");
    }

    DictionaryData selTargetData = new DictionaryData();
    selTargetData.put("actualData", selectedList);
    cacheData.put("S", selTargetData);
    cacheData.put("selTargets", selectedIDs);

    if (m_log.isDebugEnabled())
        m_log.debug("Selected IDS -> "+selectedIDs);

    // The cache is written straight through the CacheManager under the page's cache name.
    cacheMgr.setCachedObject(session, BlackoutData.getBlkCacheName(request, page), cacheData);
    return doNull(context, page, event);
}

  /**
   * Event handler:  handles horizontal step grid events
   *
   * @param context The BajaContext Object
   * @param page    The Page being displayed
   * @param event   The PageEvent
   **/
  public static EventResult doHGridEvent(BajaContext context,
                                         Page        page, 
                                         PageEvent   event)
  {
    // Train click without navigation logic: the posted step is drawn as is, without saving or
    // validating the current step's form. A missing step returns null.
    HttpServletRequest request = context.getServletRequest();
 
    // Get the current step and put it in the request.
    String selectedStep = event.getParameter("step");
    if (selectedStep == null)
      return null;  
    request.setAttribute("step",selectedStep);
    
    return doNull(context,page,event);
  }

  /**
   * Event Handler: do Sort table
   *
   * @param context    The Context object
   * @param page       The Page object
   * @param event      The PageEvent
   *
   * @return           An EventResult object, if the values were processed 
   *                   successfully
   */
  public static EventResult doSort(BajaContext context,
                                   Page        page, 
                                   PageEvent   event)
  {
    // Sort on a table. The step-4 lists are sorted in place; for other tables only the column
    // index and state are stored in a cache that the page reads when drawing.
    String               sortValue     = event.getParameter("value");
    String               sortState     = event.getParameter("state");
    HttpServletRequest   request       = context.getServletRequest();

    // A missing state becomes "", which selects the one-argument sort below.
    if (sortState == null)
      sortState = "";
      
    String source = event.getParameter("source");

    // available targets and available targets with errors are sorted in place
    if ( source.equals("availData") || source.equals("availDataErr") )
    {
      // get all the filtered targets
      DictionaryData cacheData = BlackoutData.getBlkCache(context,page);
      GenDataObjectList targets = null;
      if (cacheData != null) 
      {
	if (source.equals("availData"))
	  targets = (GenDataObjectList)cacheData.selectValue(null,"selTarAvailData");
	else
        {
	  targets  = (GenDataObjectList)cacheData.selectValue(null,"selTarErrAvailData");
          request.setAttribute("showAvailErrorTable",new Boolean(true));
        }  
      }
        
      if (targets != null) 
      {
        if (sortValue != null && !sortValue.trim().equals("") ) 
	{
	  try 
          {
            // get sort index for matching the column index of the table
	    int columnIndex = Integer.parseInt(sortValue);
    
	    if (sortState != null && !sortState.trim().equals("")) 
	    {
	      boolean state;
    
	      if (sortState.equals("ascending"))
	        state = true;
	      else
	        state = false;
	    
	      // State "ascending" calls sort with false and any other non-blank state with true; a
	      // non-numeric column index is ignored and the list stays as it was.
	      targets.sort(columnIndex,!state);
	    }
            else
	      targets.sort(columnIndex);
	  } 
          catch (NumberFormatException nfe) {}
        }
      }
    
      // set the step    
      request.setAttribute("step","4");

      return doNull(context,page,event);
    }
    else
    {
      DictionaryData theCache = null;
      // Handle sorting for repeating tables
      if (source.equals("T"))
        theCache= BlackoutData.getStopConfirmPageCache(context,page);
      else if (source.equals("D") || source.equals("S"))
      {
        // D and S tables can leave out optional columns, so the posted index is shifted to the
        // full-column index that the stored sort uses; the flags are the strings "true" or "false"
        // kept in the blackout cache.
        theCache= BlackoutData.getTableDetailsCache(context,page,source);
  
        // the sort value needs adjusting when the optional timezone or propagate
        // columns are left out of the table
        DictionaryData cache = BlackoutData.getBlkCache(context,page);
        if (cache != null)
        {
          String hasAtleastOneTimezoneDiff  = (String)cache.selectValue(null,"hasAtleastOneTimezoneDiff");
          String mode                       =(String)cache.selectValue(null,"mode");
          if (mode ==  null) mode ="";
          String hasAtleastOneErrorMessage  = (String)cache.selectValue(null,"hasAtleastOneErrorMessage");
          int sortValueInt = (int)BlackoutData.getIntValue(sortValue,1);
  
          // Table D: indexes above 3 shift by 3 (2 in view mode) when no target has a different
          // time zone, otherwise by 1 above 5 outside view mode. Example: index 4, no time zone
          // difference, edit mode, becomes 7.
          if (source.equals("D"))
          {
            if (sortValueInt > 3)
            {
              if ( hasAtleastOneTimezoneDiff.equals("false") )
              {
                if ( ! mode.equals("view") )
                    sortValueInt +=3; 
                else
                    sortValueInt +=2;
              }
              else if ( sortValueInt > 5 && (! mode.equals("view")) )
                sortValueInt +=1;
  
              sortValue =sortValueInt+"";
            }
          }
          else if (source.equals("S"))
          {
            String hasAtleastOnePropogate     = (String)cache.selectValue(null,"hasAtleastOnePropogate");
           
            // Table S: indexes above 1 shift by 4 (3 in view) when neither time zone nor propagate
            // columns show; with propagate only, outside view 2 becomes 4 and higher ones shift by
            // 3, in view by 2. With time zones shown, indexes above 3 shift by 2 (1 in view)
            // without propagate, or by 1 above 4 outside view with it.
            if (sortValueInt > 1)
            {
              if ( hasAtleastOneTimezoneDiff.equals("false") )
              {
                if ( hasAtleastOnePropogate.equals("false") )
                {
                  if ( ! mode.equals("view") )
                      sortValueInt +=4; 
                  else
                      sortValueInt +=3;
                }
                else
                {
                  if ( ! mode.equals("view") )
                  {
                     if (sortValueInt ==2)
                        sortValueInt+=2;
                     else
                        sortValueInt+=3;
                  }
                  else
                     sortValueInt+=2;
                }
              }
              else if (sortValueInt > 3)
              {
                if ( hasAtleastOnePropogate.equals("false") )
                {
                 if ( ! mode.equals("view") )
                     sortValueInt+=2; 
                 else
                     sortValueInt+=1;
                }     
              else if (sortValueInt>4 && (! mode.equals("view") ))
                  sortValueInt+=1;
              }
              sortValue =sortValueInt+"";
            } 
          }
        } 
      } 
      else
        theCache= BlackoutData.getBlkMainCache(context,page);
      // A missing cache is replaced by a new one, so the first sort still stores its state.
      if (theCache == null)
        theCache = new DictionaryData();
      theCache.put("tableSortValue",sortValue);
      theCache.put("state",sortState);
      
      // T goes to the stop confirmation cache, D and S to their details caches with the review
      // step redrawn, anything else to the main list cache.
      if (source.equals("T"))
        BlackoutData.setStopConfirmPageCache(context,page,theCache);
      else if (source.equals("D") || source.equals("S"))
      {
        BlackoutData.setTableDetailsCache(context,page,source,theCache);
        request.setAttribute("step","5");
      }
      else
        BlackoutData.setBlkMainCache(context,page,theCache);
    
      return doNull(context,page,event);
    }
  
  }

  


  /**
   * Get the flattened list of hosts and targets from the repository and
   * store the resulting host tree in the blackout cache
   * 
   * @param context    Context object for the request
   * @param page       Page object for the request
   */
  private static void getFlattenedHosts(BajaContext context,
                                        Page        page)
  {
    // Builds the hosts step tree. A root row holds one top row per host in allSelectedHostsList;
    // get_flat_targets_host then returns the targets on those hosts, each attached under its host
    // row with a level, selection choice and privilege flag. The tree goes to the cache as "hosts"
    // with a nodeList index, along with tip flags, time zones and labels; the cache is saved even
    // when the query fails.
    HttpServletRequest req       = context.getServletRequest();
    DictionaryData rootNode     = null;

    HashMap nodeList            = null;
    DictionaryData compRootNode = null;
    HashMap memberNodeList      = null;
    String memTarget            = null;
    String memTargetDispName    = null;
    Object[][] newGuids         = null;
    Iterator se                 = null;
    String type                 = "host";
    String dispName             = null;
    DictionaryData oldRootNode  = null;
    HashMap oldNodeList         = null;
    boolean hasOldSelection     = false;
    DictionaryData node         = null;
    String selChoiceStr         = null;
    HashMap compSelTargets      = new HashMap();
    HashMap targetLabels        = null;    
    HashMap typeLabels          = null;
    boolean regionBased         = true;
    Boolean regionBasedObj      = null;   
    String blkName              = null;
    boolean edit                = false;
    boolean createLike          = false;
    boolean createRbk           = false;
    boolean blkStarted          = false;
    Boolean blkStartedObj       = null;
    String mode                  = null;
    HashMap targetsOperPriv    = null;
  
    // get the list of already selected entities so that we can make sure that we have not counted them; be careful about agents since they are not included as child targets
    DictionaryData cacheData = BlackoutData.getBlkCache(context,page);
    // The cache is expected to exist here; the callers reach this method after storing it.
    HashMap selectedIDs = (HashMap)cacheData.selectValue(null,"selTargets");
    String currentUser = LoginUtil.getUserName(req);
    
    boolean showHostNoOperTip       = false;
    boolean hostFullNoOperatorTip   = false;
    boolean hostMemberNoOperatorTip = false;
    
    // repository exception
    String exc = null;
    
    // Without selTargets the method returns before touching the cache.
    if ( selectedIDs == null )
    {
      exc = "Internal error: Selected target list is empty";
      m_log.error(exc);
      return ;
    }
    
    // go through the members of the composites and filter out those that were already selected at the root level
    compRootNode = (DictionaryData)cacheData.selectValue(null,"composites");
    // Composite members already ticked for blackout are collected, so the same target found on a
    // host becomes a repeat row instead of a second selectable row.
    if ( compRootNode != null )
    {
      // get the node children names and iterate through all the names
      memberNodeList = (HashMap)compRootNode.selectValue(null,"nodeList");
      if (memberNodeList != null)
      {
	se = memberNodeList.keySet().iterator();
	while ( se.hasNext() )
        {
	  String id = (String)se.next();
        
	  if ( ( selectedIDs.get(id) != null ) || (compSelTargets.get(id) != null) )
	    continue;
  
          String tgtName = id.substring(0,id.indexOf('|'));
	  String tgtType = id.substring(id.indexOf('|')+1,id.length());
  
	  DictionaryData cNode = (DictionaryData)(memberNodeList.get(id));
        
	  if (cNode != null)
	  {
	    String blkStr = (String)(cNode.selectValue(null,"blackout"));
          
	    if ("true".equals(blkStr))
	      compSelTargets.put(id,cNode);
	  }
	}
      }
    }
  
    // get list of computed target labels
    targetLabels = (HashMap)cacheData.selectValue(null,"targetLabels");
    if (targetLabels == null)
      targetLabels = new HashMap();
  
    // get list of computed type labels
    typeLabels = (HashMap)cacheData.selectValue(null,"typeLabels");
    if (typeLabels == null)
      typeLabels = new HashMap();
  
    // get the time zone based radio button choice
    regionBasedObj = (Boolean)(cacheData.selectValue(null,"regionBased"));
    if ( regionBasedObj != null )
      regionBased = (regionBasedObj).booleanValue();
  
    mode        = page.getProperty("mode");
    edit        = "edit".equalsIgnoreCase(mode);
    createLike  = "createLike".equalsIgnoreCase(mode);
    createRbk   = "createRBK".equalsIgnoreCase(mode);
    blkStartedObj   = (Boolean)(cacheData.selectValue(null,"blkStarted"));
    blkStarted  = Boolean.TRUE.equals(blkStartedObj);
    blkName     = page.getProperty("blkName");
  
    // get time zone info for derived members of composites. This is needed when we show repeating target names
    // and is keyed by targetName|targetType
    HashMap targetTZList =(HashMap)(cacheData.selectValue(null,"targetTZList"));
    if (targetTZList == null)
      targetTZList =  new HashMap();
  
    // check if there was some old selection
    oldRootNode =  (DictionaryData)(cacheData.selectValue(null,"hosts"));
    // An earlier hosts tree means the user has been on this step before; its row choices and
    // blackout ticks are carried over.
    if ( oldRootNode != null )
    {
      hasOldSelection = true;
      oldNodeList = (HashMap)(oldRootNode.selectValue(null,"nodeList"));
      if (oldNodeList == null)
        oldNodeList = new HashMap();
    }
  
    nodeList = new HashMap();
  
    //get the selected hosts list
    HashMap tempSelectedHosts = null;
    // The host list was stored by handlePropNextEvent and, after the privilege filter, by
    // handleNavGoto.
    tempSelectedHosts = (HashMap)cacheData.selectValue(null,"allSelectedHostsList");
    if (tempSelectedHosts == null)
    {
      m_log.error("All selected hosts list is null. Internal error..");
      return ;
    }
  
    // store the number of selected hosts
    cacheData.put("numHosts",tempSelectedHosts.size()+"");
  
    ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(),req);
    rootNode = new DictionaryData();
    rootNode.put("selected",    brb.getString("SELECTED_HOSTS"));
    rootNode.put("targetName",  brb.getString("SELECTED_HOSTS"));
    rootNode.put("targetID",    "ROOT");
    rootNode.put("level",       "ignore");
    rootNode.put("blackout",    "ignore");
    rootNode.put("rowId",       "ignore");
    rootNode.put("expandable",  "expanded");
    rootNode.put("expandAll",   "false");
    rootNode.put("nodes", new GenDataObjectList(false));
  
    int i            = 0;
    
    // Get the host name, type, disp name for the hosts first
    int hostCount = tempSelectedHosts.size();
    newGuids = new Object[hostCount][2];
    i = 0;
    se = tempSelectedHosts.keySet().iterator();
    while ( se.hasNext() )
    {
      memTarget         = (String)se.next();
      memTargetDispName = (String)targetLabels.get(memTarget);
      if ( memTargetDispName == null )
        memTargetDispName = memTarget;
    
      // Set the name and type of the host in the name value pair array for the call to get_flat_targets_host
      newGuids[i][0] = memTarget;
      newGuids[i][1] = type;
    
      DictionaryData rowData = new DictionaryData();
      rowData.put("targetName",   memTargetDispName);
      // Host rows use the type "host" and its localized name.
      dispName = BlackoutData.getLocalizedTypeName(req,typeLabels,type,null);
      rowData.put("typeName",     dispName);
      rowData.put("targetID",     memTarget+'|'+type);
    
      // set as selected in case of privilege issues
      rowData.put("selected",   memTargetDispName);
      rowData.put("selectedID", memTarget+'|'+type);
    
      String propChoice = (String)selectedIDs.get(memTarget+'|'+type);
    
      // sort out the selection
      boolean inFullBlackout = true;
      // Full-blackout state is looked up only for edit and create-like; otherwise it stays true
      // and is not read.
      if( edit || createLike )
      {
        inFullBlackout = BlackoutData.checkFullBlackout(context,page,memTarget,type);
      }
      // Choice of a host row: a row from an earlier tree keeps its selChoice, a new host in that
      // tree gets curTargets for createRBK and propTargets otherwise. With no earlier tree, edit
      // and create-like use propTargets for hosts in full blackout and selTargets for the rest,
      // plain create uses propTargets and createRBK curTargets.
      if (hasOldSelection )
      {
        node = (DictionaryData)oldNodeList.get(memTarget+'|'+type);
        if (node != null)
        {
          selChoiceStr = (String)(node.selectValue(null,"selChoice"));
          if (selChoiceStr != null)
          {
  	  rowData.put("selChoice",selChoiceStr);
  	  // Any kept choice other than propTargets turns on the member tip, propTargets the full tip.
  	  if (! selChoiceStr.equals("propTargets") )
  	    hostMemberNoOperatorTip = true;
            else
              hostFullNoOperatorTip = true;
          }
        }
        else
        {
    	  if (  createRbk )
          {
  	    rowData.put("selChoice","curTargets");
  	    hostMemberNoOperatorTip = true;
          }
  	  else
          {
	    rowData.put("selChoice","propTargets");
            hostFullNoOperatorTip = true;
  	  }
        }
      }
      else if ( edit || createLike )
      {
        if ( inFullBlackout )
        {
          rowData.put("selChoice","propTargets");
          hostFullNoOperatorTip = true;
        }
        else
          rowData.put("selChoice","selTargets");
      }
      else
      {
        if (  createRbk  )
        {
  	  rowData.put("selChoice","curTargets");
	  hostMemberNoOperatorTip = true;
        }
        else
        {
	  rowData.put("selChoice","propTargets");
          hostFullNoOperatorTip = true;
        }
      } 
    
      rowData.put("expandAll",  "false");
      rowData.put("level",      "top");
      rowData.put("rowId",      memTarget+'|'+type);
      rowData.put("expandable", "expanded");
      rowData.put("nodes",      new GenDataObjectList(false));
      BlackoutData.addChildToParent(rootNode,rowData);
      // nodeList indexes rows by "name|type"; the query loop below finds each target's host row
      // through it.
      nodeList.put(memTarget+'|'+type,rowData);
      i++;
    }  
  
    // get the flattened target list for the selected hosts
    OracleConnection conn  = null;
    OracleCallableStatement stmt = null;
    ResultSet numTargetsResult = null;
    ResultSet result = null;
    try 
    {
      String  sql = "begin mgmt_blackout_ui.get_flat_targets_host(?,?); end; ";
  
      ServletContext svltCtx = (ServletContext)(context.getService(ServletContext.class,null));
      ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(svltCtx,ConnectionService.class.getName());
      conn = (OracleConnection)connSrv.getConnection(req); 
  
      stmt = (OracleCallableStatement)conn.prepareCall(sql);
  
      // Hosts are bound as SMP_EMD_NVPAIR_ARRAY rows of {name, "host"}; the result comes back as a
      // cursor.
      ArrayDescriptor nvpairDesc = ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY",conn);
      ARRAY newArray = new ARRAY(nvpairDesc,conn,newGuids);
    
      stmt.setARRAY(1,newArray);
      stmt.registerOutParameter(2,OracleTypes.CURSOR);
      stmt.execute();
    
      result = (ResultSet)stmt.getCursor(2);
      if (result != null)
      {
        // Columns are located by name, so their order in the cursor does not matter.
        result.getMetaData();
        int tdnIndx   = result.findColumn("display_name");
        int tnIndx    = result.findColumn("target_name");
        int ttIndx    = result.findColumn("target_type");
        int ttdnIndx  = result.findColumn("type_display_name");
        int tzIndx    = result.findColumn("timezone_delta");
        int tzRgnIndx = result.findColumn("timezone_region");
        int htIndx    = result.findColumn("host_target_name");
  
        // get the operator priv targets cache
        // for edit get the one related to creator
        // for others get the one related to current user
        if( edit )
        {
          if ( cacheData != null )
          {
            targetsOperPriv = (HashMap)cacheData.selectValue(null,"creatorOperPrivTargets");
          }
        }
        else
        {
          if ( cacheData != null )
          {
            targetsOperPriv = (HashMap)cacheData.selectValue(null,"userOperPrivTargets");
          }
        }
  
        DictionaryData parentNode = null;
        while (result.next())
        {
          String targetName     = null;
          String targetDispName = null;
          String targetType     = null;
          String targetDispType = null;
          int tzDelta        = 0;
          String tzRgn       = null;
          String hostName    = null;
    
    
          // get target name and disp name
          targetName = result.getString(tnIndx);
          targetDispName = result.getString(tdnIndx);
          // A display name found here is recorded in targetLabels for later steps; a missing one
          // falls back to the target name.
          if ( targetDispName == null )
            targetDispName = targetName;
          else
            targetLabels.put(targetName,targetDispName);
    
          // get target type and disp name
          targetType = result.getString(ttIndx);
          targetDispType = result.getString(ttdnIndx);
          targetDispType = BlackoutData.getLocalizedTypeName(req,typeLabels,targetType,targetDispType);
    
          // Determine the timezoneregion and timezone delta
          // 1. For create: regionbased: Show timezone region && rbtn enabled
          // 2. For create: offsetbased: Show timezone delta && rbtn disabled.
          // 3. For editUpcoming: Show region based if offset not applied.
          // 4. For editUpcoming+RB: Show region and enable radio buttons.
          tzDelta = result.getInt(tzIndx);
          tzRgn   = result.getString(tzRgnIndx);
          hostName= result.getString(htIndx);
        
          // targetTZList stores the region for region-based blackouts, edits of unstarted
          // blackouts and create-like; otherwise the delta, as a string.
          if ( ( regionBased ) || 
               ( !regionBased && edit && !blkStarted ) || 
               ( !regionBased && createLike) ) 
          {  
            targetTZList.put(targetName+'|'+targetType,tzRgn);
          }
          else
          {
            targetTZList.put(targetName+'|'+targetType,""+tzDelta);
          }
    
          DictionaryData rowData = new DictionaryData();
          rowData.put("targetName",targetDispName);
          rowData.put("typeName",targetDispType);
          rowData.put("targetID",targetName+'|'+targetType);
          rowData.put("selected",targetDispName+" ("+targetDispType+")");
          rowData.put("selectedID",targetName+'|'+targetType);
          rowData.put("rowId",targetName+'|'+targetType);
    
          // Check operator privileges on the target:
          // for edit they are checked for the blackout creator
	  int hasOperatorPriv = -1;
          // Privilege is checked for the blackout creator in edit mode and for the current user
          // otherwise; any result other than 1 marks the row noOperPriv and turns on the host tip.
          if( edit )
  	  {
	    String blkCreator = page.getProperty("blkCreator");
	    if ( targetsOperPriv != null )
	    {
              if (! targetsOperPriv.containsKey(blkCreator+
							 '|'+"creator") )
                targetsOperPriv = new HashMap();
	    }
	    else
              targetsOperPriv = new HashMap();
	     
	    hasOperatorPriv = BlackoutData.checkOperatorPrivs(context,page,
	                                                targetName,
                                                        targetType,
							blkCreator,
							"creator",
                                                        targetsOperPriv,
                                                        cacheData);
	 }
         else
	 {
	   // No targets cached
           if ( targetsOperPriv != null )
	   {
             if (!  targetsOperPriv.containsKey(currentUser+'|'+"user") )
               targetsOperPriv = new HashMap();
	   }
           else
	     targetsOperPriv = new HashMap();
             
	   hasOperatorPriv = BlackoutData.checkOperatorPrivs(context,page,
                                                       targetName,
                                                       targetType,
                                                       currentUser,
                                                       "user",
                                                       targetsOperPriv,
                                                       cacheData);
	 }
         if ( hasOperatorPriv != 1 )
         {
	    rowData.put("noOperPriv",Boolean.TRUE);
	    if ( ! showHostNoOperTip )
	      showHostNoOperTip =true;
          }
          else
  	    rowData.put("noOperPriv",Boolean.FALSE);
  
  
          // The parent is the host row keyed "host_target_name|host"; a database on web01 goes
          // under "web01|host". Every member row also sets the root's choice to propTargets and
          // one tip flag, picked by whether the mode is createRBK.
          parentNode = (DictionaryData)(nodeList.get(hostName+'|'+type));
    
          // we need to sort out selections on timezones & selection
          // Since this is a host children we can use the full for this
          // first the root node
          rootNode.put("selChoice","propTargets");
          // rowdata is for the target in question
          if (  ! createRbk )
	    hostFullNoOperatorTip=true;
          else
	    hostMemberNoOperatorTip=true;
    
          rowData.put("hostID",hostName+'|'+type);
          rowData.put("expandable","no");
          rowData.put("expandAll",   "false");
    
          // Level of a member row: a target that is itself selected is "main"; an agent outside
          // createRBK is "agent"; a target ticked in a composite is "repeat"; anything else is a
          // selectable "child" whose blackout tick comes from the earlier hosts tree or the
          // composites tree.
          if (selectedIDs.containsKey(targetName+'|'+targetType))
            rowData.put("level","main");
          else if ("oracle_emd".equals(targetType) && !createRbk)
          {
	    rowData.put("level","agent");
	    // Agent and child rows are indexed in nodeList; main and repeat rows are not.
	    nodeList.put(targetName+'|'+targetType,rowData);   
          }
          else if (compSelTargets.containsKey(targetName+'|'+targetType))
            rowData.put("level","repeat");
          else
          {
            // this is ok as the target could have jus come down in a composite
            rowData.put("level","child");
            boolean blackout = false;
            if (hasOldSelection )
            {
              DictionaryData oldNode = (DictionaryData)oldNodeList.get(targetName+'|'+targetType);
    	      if (oldNode == null)
                oldNode = (DictionaryData)compSelTargets.get(targetName+'|'+targetType);
  	      if (oldNode != null)	
              {
	        String blkStr = (String)(oldNode.selectValue(null,"blackout"));
                if ("true".equals(blkStr))
                  blackout = true;
  	      }
	    }
            rowData.put("blackout",blackout+"");
            rowData.put("disableSelection",Boolean.FALSE);
	    nodeList.put(targetName+'|'+targetType,rowData);
          }
    
          BlackoutData.addChildToParent(parentNode,rowData);
        }
      }
  
      rootNode.put("nodeList",nodeList);
      cacheData.put("showHostNoOperTip",showHostNoOperTip?Boolean.TRUE:Boolean.FALSE);
      cacheData.put("hostFullNoOperatorTip",hostFullNoOperatorTip?Boolean.TRUE:Boolean.FALSE);
      cacheData.put("hostMemberNoOperatorTip",hostMemberNoOperatorTip?Boolean.TRUE:Boolean.FALSE);
      cacheData.put("hosts",rootNode);
      
      cacheData.put("targetTZList",targetTZList);
         
      cacheData.put("targetLabels",targetLabels);
    }
    catch (SQLException se1) 
    {
      // A failed query is logged; the tree and flags are then not stored, but the cache, with its
      // refreshed numHosts, is still saved below.
      m_log.error(se1.getMessage(),se1);
    }
    finally 
    {
      // close the cursors, statement and connection
      JDBCUtil.close(numTargetsResult);
      // Cursor, statement and connection are closed together.
      JDBCUtil.close(conn,stmt,result);
    }
  
    BlackoutData.setBlkCache(context,page,cacheData);
  
  }

  /**
   * Retrieves the target and group name and target and group type of the specified 
   * targets and populates the data cache with them.
   * @param context the baja context.
   * @param page the currently active page.
   * @return the number of top level composites.
   */
  private static int getFlattenedTargets(BajaContext context, 
                                         Page        page)
  {
    // Builds the composites step tree and returns the number of top rows. The selected targets go
    // to get_flattened_targets, which returns each target and its members with a group and a depth
    // level; level-0 rows become top rows under the root, deeper rows are attached under their
    // group's row. The tree is cached as "composites" with a nodeList index, tip flags, time zones
    // and labels, and the cache is saved even after a query error.
    HttpServletRequest req = (HttpServletRequest) context.getServletRequest();
    int numComps = 0;

    DictionaryData cacheData = BlackoutData.getBlkCache(context, page);
    HashMap targetsOperPriv = null;
    HashMap selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");
    String currentUser = LoginUtil.getUserName(req);
    boolean showCompNoOperTip = false;
    boolean compFullNoOperatorTip = false;
    boolean compMemberNoOperatorTip = false;

    // With no selTargets the method returns 0 without touching the cache.
    if(selectedIDs == null)
      return 0;

    if(m_log.isDebugEnabled())
      m_log.debug("Currently selected main targets: "+selectedIDs);

    // depTargets maps a member "name|type" to its parent's id; it lets a member find its parent's
    // row in an earlier tree.
    HashMap depTargets  = BlackoutData.getDependentTargets(context, page);
    HashMap targetLabels = (HashMap)cacheData.selectValue(null,"targetLabels");

    if(targetLabels == null)
      targetLabels = new HashMap();

    Boolean regionBasedObj = (Boolean)cacheData.selectValue(null, "regionBased");
    boolean regionBased = true;
    if(regionBasedObj != null)
      regionBased = ((Boolean)regionBasedObj).booleanValue();

    String mode = page.getProperty("mode");
    boolean edit = "edit".equalsIgnoreCase(mode);
    boolean createLike = "createLike".equalsIgnoreCase(mode);
    boolean createRbk = "createRBK".equalsIgnoreCase(mode);

    Boolean blkStartedObj = (Boolean)cacheData.selectValue(null, "blkStarted");
    boolean blkStarted = Boolean.TRUE.equals(blkStartedObj);
    String blkName = page.getProperty("blkName");

    HashMap typeLabels = (HashMap)cacheData.selectValue(null,"typeLabels");

    if(typeLabels == null)
      typeLabels = new HashMap();
    HashMap targetTZList = (HashMap)cacheData.selectValue(null,"targetTZList");

    if(targetTZList == null)
      targetTZList = new HashMap();

    boolean hasOldSelection = false;
    DictionaryData oldRootNode = (DictionaryData)cacheData.selectValue(null,
                                                               "composites");
    HashMap oldNodeList = null;

    if(oldRootNode != null)
    {
      hasOldSelection = true;
      oldNodeList = (HashMap)oldRootNode.selectValue(null, "nodeList");

      if(oldNodeList == null)
        oldNodeList = new HashMap();
    }

    // selTargets keys "name|type" become the {name, type} rows sent as SMP_EMD_NVPAIR_ARRAY.
    Object newGuids[][] = new Object[selectedIDs.size()][2];
    int guidIndex = 0;

    for(Iterator idIterator = (selectedIDs.keySet()).iterator(); idIterator.hasNext();)
    {
      String id = (String)idIterator.next();
      String memTarget = id.substring(0,id.indexOf('|'));
      String memType  = id.substring(id.indexOf('|')+1,id.length());
      newGuids[guidIndex][0] = memTarget;
      newGuids[guidIndex][1] = memType;
      ++guidIndex;
    }

    HashMap nodeList = new HashMap();

    final ResourceBundle brb = NLSUtil.getBundle(BlackoutResourceBundle.class.getName(), req);

    DictionaryData rootNode = new DictionaryData();
    rootNode.put("selected",brb.getString("SELECTED_COMPOSITES"));
    rootNode.put("targetName",brb.getString("SELECTED_COMPOSITES"));
    rootNode.put("targetID","ROOT");
    rootNode.put("level","ignore");
    rootNode.put("rowId","ignore");
    rootNode.put("expandable", "expanded");
    rootNode.put("expandAll","true");
    rootNode.put("nodes",new GenDataObjectList(false));

    // Edit and create-like load the source blackout's full-blackout targets before
    // checkFullBlackout is called in the loop.
    if(edit || createLike)
      BlackoutData.getFullBlackoutTargets(context, page, blkName);

    // SQL statement and the variables to query the flattened targets
    OracleConnection conn = null;
    OracleCallableStatement stmt = null;
    ARRAY result = null;
    Object[] elements =null;

    try
    {
      final String sql =
        "begin mgmt_blackout_ui.get_flattened_targets(?,?); end; ";

      ServletContext svltCtx = (ServletContext) context.getService(ServletContext.class, null);
      ConnectionService connSrv =
        (ConnectionService) ServiceUtil.getService(svltCtx, ConnectionService.class.getName());
      conn =  (OracleConnection) connSrv.getConnection(req);

      stmt = (OracleCallableStatement) conn.prepareCall(sql);

      final ArrayDescriptor nvpairDesc =
        ArrayDescriptor.createDescriptor("SMP_EMD_NVPAIR_ARRAY", conn);
      final ARRAY newArray = new ARRAY(nvpairDesc, conn, newGuids);

      stmt.setARRAY(1, newArray);

      // The result is an array of structs of type MGMT_BLACKOUT_FLAT_TGTS_ARRAY.
      stmt.registerOutParameter(2, OracleTypes.ARRAY,
                                "MGMT_BLACKOUT_FLAT_TGTS_ARRAY");

      stmt.execute();

      result = (ARRAY) stmt.getARRAY(2);
      if(result != null)
      {
        elements = (Object[]) result.getArray();
        int elementsLength = elements.length;

        // Retrieve the operator privileges hash for the targets involved in this blackout

        if(edit)
        {
          if(cacheData != null)
            targetsOperPriv = (HashMap)cacheData.selectValue(null, "creatorOperPrivTargets");
        }
        else
        {
          if(cacheData != null)
            targetsOperPriv = (HashMap)cacheData.selectValue(null, "userOperPrivTargets");
        }
        if(elementsLength != 0)
        {
          STRUCT firstStruct = (STRUCT) elements[0];
          firstStruct.getAttributes();

          // The last element is the closing empty row that get_flattened_targets appends, so it
          // is not visited.
          for(int elementIndex = 0; elementIndex < elementsLength - 1;
              elementIndex++)
          {
            STRUCT struct = (STRUCT) elements[elementIndex];
            // Attribute positions: 0 display name, 1 name, 2 type, 3 display type, 4 delta, 5
            // region, 6 group name, 7 group type, 8 level.
            Object[] fields = struct.getAttributes();
            String targetName = null;
            String targetDispName = null;
            String targetType = null;
            String targetDispType = null;
            int tzDelta = 0;
            String tzRgn = null;
            String groupName = null;
            String groupDispName = null;
            String groupType = null;
            String groupDispType = null;
            int level = 0;

            // Get the target name
            targetDispName = (String) fields[0];
            targetName = (String) fields[1];

            if (targetDispName == null) targetDispName = targetName;
            else targetLabels.put(targetName, targetDispName);

            // Get the target type
            targetType = (String) fields[2];

            // Get the target display type
            targetDispType = (String) fields[3];
            targetDispType = BlackoutData.getLocalizedTypeName(req, typeLabels, targetType, targetDispType);

            // Get the timezone offset
            BigDecimal tzDeltaBD = (BigDecimal) fields[4];
            // A null delta or level counts as 0.
            if (tzDeltaBD != null)
              tzDelta = tzDeltaBD.intValue();

            // Get the timezone region
            tzRgn =  (String) fields[5];

            // Get the group name
            groupName = (String)fields[6];

            // Get the group type
            groupType = (String)fields[7];

            // Get the depth level of the target
            BigDecimal levelBD = (BigDecimal) fields[8];
            if (levelBD != null)
              level = levelBD.intValue();

            // This is the complement of the rule in getFlattenedHosts: the delta is stored only
            // for a blackout that is not region based, not create-like and not an edit of an
            // unstarted blackout; every other case stores the region.
            if (!regionBased && (regionBased || !edit || blkStarted) &&
                (regionBased || !createLike))
            {
              targetTZList.put(targetName + '|' + targetType, tzDelta + "");
            }
            else
            {
              targetTZList.put(targetName + '|' + targetType, tzRgn);
            }

            // A target that shows up as its own group at level 1 is treated
            // as a top level node.
            if(targetName.equals(groupName) &&
               targetType.equals(groupType) &&
               level == 1)
              level = 0;

            DictionaryData rowData = new DictionaryData();
            rowData.put("targetName", targetDispName);
            rowData.put("typeName", targetDispType);
            rowData.put("targetID", targetName +'|'+ targetType);
            rowData.put("selected",targetDispName +" ("+targetDispType+")");
            rowData.put("selectedID",targetName+'|'+targetType);
            rowData.put("rowId", targetName+'|'+targetType);
            rowData.put("expandAll","false");

            // Work out the operator privileges for each target of the blackout creator

            int hasOperatorPriv =-1;
            // Privileges as in getFlattenedHosts: creator in edit mode, current user otherwise;
            // any result but 1 marks noOperPriv and turns on the composite tip.
            if(edit)
            {
              String blkCreator = page.getProperty("blkCreator");

              if(targetsOperPriv != null)
              {
                if(!targetsOperPriv.containsKey(blkCreator+'|'+"creator"))
                  targetsOperPriv = new HashMap();
              }
              else
                targetsOperPriv = new HashMap();

              hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, targetName, targetType,
                                                   blkCreator, "creator", targetsOperPriv, cacheData);
            }

            // Work out the operator privileges for each target for the current user

            else
            {
              if(targetsOperPriv != null)
              {
                if(!targetsOperPriv.containsKey(currentUser+'|'+"user"))
                  targetsOperPriv = new HashMap();
              }
              else
                targetsOperPriv = new HashMap();

              hasOperatorPriv = BlackoutData.checkOperatorPrivs(context, page, targetName, targetType,
                                                   currentUser, "user", targetsOperPriv, cacheData);
            }

            if(hasOperatorPriv != 1)
            {
              rowData.put("noOperPriv", Boolean.TRUE);

              if(!showCompNoOperTip)
                showCompNoOperTip = true;
            }
            else
              rowData.put("noOperPriv", Boolean.FALSE);

            boolean inFullBlackout = true;

            // Check if the passed target is in full blackout already, if edit or
            // create-like selected

            if (edit || createLike)
              inFullBlackout = BlackoutData.checkFullBlackout(context, page, targetName, targetType);

            boolean blackout = false;

            // With an earlier tree, a row found there keeps its blackout tick and, at the top
            // level, its choice. A row not found there looks up its parent's row; a new top row
            // then gets curTargets for createRBK and propTargets otherwise.
            if (hasOldSelection)
            {
              DictionaryData oldNode = (DictionaryData)oldNodeList.get(targetName+'|'+targetType);

              if(oldNode == null)
              {
                String parentID = (String)depTargets.get(targetName+'|'+targetType);
                oldNode = (DictionaryData)oldNodeList.get(parentID);

                if(level == 0)
                {
                  if(createRbk)
                  {
                    rowData.put("selChoice", "curTargets");
                    compMemberNoOperatorTip = true;
                  }
                  else
                  {
                    rowData.put("selChoice", "propTargets");
                    compFullNoOperatorTip = true;
                  }
                }
              }
              else
              {
                String blkStr = (String) oldNode.selectValue(null, "blackout");
                if ("true".equals(blkStr))
                  blackout = true;

                // Only top level targets have their select choice kept
                if(level == 0)
                {
                  String selChoiceStr = (String) oldNode.selectValue(null, "selChoice");
                  if(selChoiceStr != null)
                  {
                    rowData.put("selChoice", selChoiceStr);
                    if(!selChoiceStr.equals("propTargets"))
                    {
                      compMemberNoOperatorTip = true;
                    }
                    else
                    {
                      compFullNoOperatorTip = true;
                    }
                  }
                }
              }
            }
            else
            {
              // Without an earlier tree, top rows take their choice from the mode: edit and
              // create-like by full-blackout state, createRBK curTargets, plain create
              // propTargets.
              if(level == 0)
              {
                String propChoice = (String)selectedIDs.get(targetName+'|'+targetType);
                if(m_log.isDebugEnabled())
                  m_log.debug("Propogate choice: for "+targetName+'|'+targetType+" is "+propChoice);

                if(edit || createLike)
                {
                  if (inFullBlackout)
                  {
                     rowData.put("selChoice", "propTargets");
                     compFullNoOperatorTip = true;
                  }
                  else
                    rowData.put("selChoice", "selTargets");
                }
                else if(createRbk)
                {
                  rowData.put("selChoice", "curTargets");
                  compMemberNoOperatorTip = true;
                }
                else
                {
                  rowData.put("selChoice", "propTargets");
                  compFullNoOperatorTip = true;
                }
              }
            }

            // A top row starts with expandable "no"; attaching a member below it sets it to
            // "collapsed".
            if(level == 0)
            {
              rowData.put("level", "top");
              rowData.put("expandable", "no");
              rowData.put("nodes",new GenDataObjectList(false));
              BlackoutData.addChildToParent(rootNode, rowData);
              nodeList.put(targetName + '|' + targetType, rowData);
            }
            else
            {
              // A deeper row whose group is itself is skipped; others are attached under their
              // group's row, looked up in nodeList among rows added earlier in this loop.
              if((!targetName.equals(groupName) || !targetType.equals(groupType)))
              {
                DictionaryData parentNode = (DictionaryData)nodeList.get(groupName +
                                                                        '|' +groupType);

                boolean alreadyInHierarchy = false;
                boolean selectedInMain = false;

                // Is the target itself one of the selected main targets?
                if(selectedIDs.containsKey(targetName+'|'+targetType))
                  selectedInMain=true;

                // A target can appear under several groups; its first row is indexed, later ones
                // become repeat rows.
                if(nodeList.containsKey(targetName +'|'+targetType))
                  alreadyInHierarchy=true;

                // A selected target that was added as a top level row but is also a
                // member of this group is moved below the group.
                if(alreadyInHierarchy && selectedInMain)
                {
                  DictionaryData oldSelectedNode = (DictionaryData)nodeList.get(targetName +
                                                                          '|' +targetType);
                  String oldLevelStr = (String) oldSelectedNode.selectValue(null, "level");

                  if("top".equals(oldLevelStr))
                  {
                    oldSelectedNode.put("level", "main");
                    oldSelectedNode.put("blackout", "ignore");
                    oldSelectedNode.put("selectedID", "ignore");
                    oldSelectedNode.put("rowId", "ignore");

                    // The moved row is taken from under the root and placed under this group; its
                    // selection is disabled unless the group's choice is selTargets.
                    BlackoutData.moveNode(rootNode, parentNode, oldSelectedNode);
                    String parentSelChoice = (String) parentNode.selectValue(null, "selChoice");

                    if("selTargets".equals(parentSelChoice))
                      BlackoutData.propogateDisableSelection(oldSelectedNode, false);
                    else
                      BlackoutData.propogateDisableSelection(oldSelectedNode, true);

                    // The moved row needs no further handling, so no second row is added for it.
                    continue;
                  }
                }

                groupDispName = (String)targetLabels.get(groupName);

                if(groupDispName == null)
                  groupDispName = groupName;

                rowData.put("groupName", groupDispName);
                groupDispType = (String)typeLabels.get(groupType);

                if(groupDispType == null)
                  groupDispType = groupType;

                rowData.put("groupType", groupDispType);
                rowData.put("groupID", groupName+'|'+groupType);

                // Member levels: agents are "agent"; a target seen for the first time and not
                // selected is a "child" carrying its blackout tick; one already in the tree is a
                // "repeat"; a selected target not yet in the tree is "main".
                if ("oracle_emd".equals(targetType))
                {
                  rowData.put("level", "agent");
                  rowData.put("blackout", "ignore");
                  rowData.put("rowId", "ignore");
                }
                else if(!alreadyInHierarchy && !selectedInMain)
                {
                  rowData.put("level", "child");
                  rowData.put("blackout", blackout+"");
                }
                else if(alreadyInHierarchy)
                {
                  rowData.put("level", "repeat");
                  rowData.put("blackout", "ignore");
                  rowData.put("selectedID", "ignore");
                  rowData.put("rowId", "ignore");
                }
                else
                {
                  rowData.put("level", "main");
                  rowData.put("blackout", "ignore");
                  rowData.put("selectedID", "ignore");
                  rowData.put("rowId", "ignore");
                }

                rowData.put("disableSelection", Boolean.FALSE);
                rowData.put("expandable", "no");
                rowData.put("expandAll","false");

                // Repeats are not indexed, so nodeList keeps the first row of each target.
                if(!alreadyInHierarchy)
                  nodeList.put(targetName+'|'+targetType, rowData);
                parentNode.put("expandable", "collapsed");

                BlackoutData.addChildToParent(parentNode, rowData);
              }
            }
          }
        }
      }

      rootNode.put("nodeList",nodeList);

      // numComps is getMax of the root's row list; a single composite is shown expanded.
      GenDataObjectList topLevelList = (GenDataObjectList)rootNode.selectValue(null, "nodes");
      if(topLevelList != null)
        numComps = topLevelList.getMax();

      if(numComps == 1)
      {
        DictionaryData firstNode = (DictionaryData)topLevelList.getItem(0);
        if(firstNode != null)
          firstNode.put("expandable", "expanded");
      }

      cacheData.put("showCompNoOperTip",showCompNoOperTip ? Boolean.TRUE : Boolean.FALSE);
      cacheData.put("compFullNoOperatorTip",compFullNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
      cacheData.put("compMemberNoOperatorTip",compMemberNoOperatorTip ? Boolean.TRUE : Boolean.FALSE);
      cacheData.put("composites", rootNode);
      cacheData.put("targetTZList",targetTZList);
      cacheData.put("targetLabels",targetLabels);
    }
    catch (SQLException e)
    {
      // A query error is logged; numComps stays 0 and the cache keeps any earlier composites tree.
      m_log.error(e.getMessage(), e);
    }
    finally
    {
       JDBCUtil.close(conn, stmt);
    }

    BlackoutData.setBlkCache(context, page, cacheData);

    return numComps;
  }

  // Get a list of time zones for display for next time zone drop down
  private static void getAvailableTimeZoneRegions(BajaContext context, Page page)
  {
    // Fills the time zone drop-down and picks its default. The list starts with a blank entry,
    // followed by the zones from NLSUtil, cached as NLS_TZ_LIST so later calls skip that lookup.
    // The default is the cached timezoneRgn if present; otherwise the region of a selected target,
    // then of a dependent target, whose localized name matches a list entry under the client's
    // Collator.
    DictionaryData      cacheData = BlackoutData.getBlkCache(context, page);
    HttpServletRequest  request   = context.getServletRequest();
    Locale              locale    = (Locale)NLSUtil.getClientLocale(request);
    // Without selTargets nothing is stored and the drop-down is not built.
    HashMap             selectedIDs = (HashMap)cacheData.selectValue(null, "selTargets");
    if (selectedIDs == null)
    {
      m_log.error("Internal error - selected targets list is empty");
      return;
    }
    HashMap             depTargets = BlackoutData.getDependentTargets(context, page);
    HashMap             tzCheckList = new HashMap();
    HashMap             targetTZList = (HashMap)cacheData.selectValue(null, "targetTZList");
    if (targetTZList == null) targetTZList = new HashMap();

    boolean       alldone = false; // used to break out of compare
    boolean       matchFound = false;  // used to determine if a match has been found
    String        timezoneRgn = (String)cacheData.selectValue(null, "timezoneRgn");  // if any current selected timezone region
    // Any stored region, even "", counts as a choice and skips the search below.
    if (timezoneRgn == null) timezoneRgn = "";
    else matchFound = true; // presume if user has selected previously, this entry is valid.

    GenDataObjectList tzList = new GenDataObjectList(false /*cloneUnderlyingDataOnRead*/);
    DictionaryData tzData = null;

     // add first empty entry for keys "available" and "availID"
    tzData = new DictionaryData();
    tzData.put("available", "");
    tzData.put("availID", "");
    tzList.addItem(tzData);
    TimeZoneDisplay[] tzIds = null;

    tzIds = (TimeZoneDisplay[])cacheData.selectValue(null, "NLS_TZ_LIST");
    if (tzIds == null)
    {
      tzIds = NLSUtil.getTimeZonesForDisplay(request);
      cacheData.put("NLS_TZ_LIST", tzIds);
    }
    for (int i=0; i<tzIds.length; i++)
    {
      tzData = new DictionaryData();
      String tzDisplayName = tzIds[i].getDisplayName();
      String tzRegion = tzIds[i].getTZRegion();
      tzData.put("available", tzDisplayName);
      tzData.put("availID", tzRegion);
      tzList.addItem(tzData);
    }

    // decide which one stored value can be used as current value
    // check selected targets first, then check dependent targets
    if (!matchFound)
    {
      Iterator se = selectedIDs.keySet().iterator();
      while (se.hasNext())
      {
        String    id = (String)se.next();
        String    tzRgn = (String)targetTZList.get(id);
        OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);
        String    tgtDName = oidl.getDisplayTimeZone(tzRgn);
        // tzCheckList makes each region compared once; further targets in the same region add no
        // work.
        if (!tzCheckList.containsKey(tzRgn))
        {
          Collator  coll = Collator.getInstance(locale);
          tzCheckList.put(tzRgn, tzRgn);  // added to checked list
          for (int i=0; i<tzIds.length && !alldone; i++)
          {
            String tzRegion = tzIds[i].getTZRegion();
            String dName = oidl.getDisplayTimeZone(tzRegion);
            // Names are compared as localized display strings, so a target region maps to the
            // first list entry with the same display name, and that entry's region ID becomes the
            // default.
            if (coll.compare(dName, tgtDName) == 0)
            {
              matchFound = true;
              timezoneRgn = tzRegion;
              alldone = true;
            }
          }
          if (alldone) break;
        }
      }
    }

    // if still no match found, then check in dependent targets
    if (!matchFound)
    {
      Iterator se = depTargets.keySet().iterator();
      while (se.hasNext())
      {
        String    id = (String)se.next();
        String    tzRgn = (String)targetTZList.get(id);
        OraDisplayLocaleInfo oidl = OraDisplayLocaleInfo.getInstance(locale);
        String    tgtDName = oidl.getDisplayTimeZone(tzRgn);
        if (!tzCheckList.containsKey(tzRgn))
        {
          Collator  coll = Collator.getInstance(locale);
          tzCheckList.put(tzRgn, tzRgn);  // added to checked list
          for (int i=0; i<tzIds.length && !alldone; i++)
          {
            String tzRegion = tzIds[i].getTZRegion();
            String dName = oidl.getDisplayTimeZone(tzRegion);
            if (coll.compare(dName, tgtDName) == 0)
            {
              matchFound = true;
              timezoneRgn = tzRegion;
              alldone = true;
            }
          }
          if (alldone) break;
        }
      }
    }
    cacheData.put("tzList", tzList);

    cacheData.put("targetTZList", targetTZList);
    // multipleTimezones TRUE is what makes handleScheduleEvents read the region from the form.
    cacheData.put("multipleTimezones", Boolean.TRUE);
    cacheData.put("timezoneRgn", timezoneRgn);  // default value or selected value if any
    BlackoutData.setBlkCache(context, page, cacheData);
  }

  /**
   * A blackout name must start with a letter and continue with letters, digits, '_', ' ', '-', '.'
   * or ':'. Examples: "Nightly backup-1" passes, "1st run" and "a/b" fail, and null or "" fail.
   */
  private static boolean verifyName(String name)
  {
    boolean ret = false; // use to return boolean value of this validation
    if (name != null && name.length() > 0)
    {
      char c = name.charAt(0);
      if (Character.isLetter(c))
      {
        ret = true;
        // Character.isLetter and isLetterOrDigit accept any Unicode letter or digit, not only
        // ASCII ones.
        for (int i=1; i<name.length(); i++) // already done 0th element
        {
          c = name.charAt(i);
          if (!Character.isLetterOrDigit(c) &&
              c != '_' && c != ' ' && c != '-' && c != '.' && c != ':')
          {
            ret = false;
            break;
          }
        }
      }
    }
    return ret;
  }

  // Timezone specific operations

  static int getLocalOffset()
  {
    // Offset of the server's default zone at this moment in minutes, daylight saving included.
    // Example: a zone at UTC+5:30 gives 330.
    TimeZone cal = TimeZone.getDefault();
    
    GregorianCalendar gc = new GregorianCalendar(cal);
    gc.setTime(new Date());
    // Offset for the current web server instant, in minutes (milliseconds divided by 60000).
    return (cal.getOffset(gc.getTimeInMillis()) / 60000);
  }

  /**
   * Current time for a zone given as a minute offset: the server's time, its own offset and
   * tzDelta are passed to BlackoutData.getConvertedTimestamp.
   */
  static Date getAdjustedNow(int tzDelta)
  {
    Date webserverNow = new Date();
    int  webserverDelta = getLocalOffset();
    if (m_log.isDebugEnabled())
    {
      m_log.debug("Now: " + webserverNow +
        " hereOffset: " + webserverDelta + " there offset: " + tzDelta +
        " -- there Now: " + BlackoutData.getConvertedTimestamp(webserverNow, tzDelta, webserverDelta));
    }
    return BlackoutData.getConvertedTimestamp(webserverNow, webserverDelta, tzDelta);
  }

  /**
   * Current time as wall-clock time in tzRegion, held in a Date that reads that way in the
   * server's zone; a null region returns the server's time unchanged.
   */
  static Date getAdjustedNow(String tzRegion)
  {
    Date   webserverNow = new Date();
    if (tzRegion == null) return webserverNow;

    String   tzLocal = TimeZone.getDefault().getID();

    if (m_log.isDebugEnabled())
    {
      m_log.debug("Now: " + webserverNow +
        " hereRegion: " + tzLocal +
        "there Region: " + tzRegion);
    }
    return getConvertedTimestamp(webserverNow, tzLocal, tzRegion);
  }

  /**
   * Shifts a moment by the difference between two zones: ts is formatted as wall-clock text in
   * newTZ and that text is parsed back as if in origTZ. Example: origTZ GMT, newTZ two hours
   * ahead, 10:00 GMT gives a Date reading 12:00 GMT. Precision is what the default date-time
   * format prints, so milliseconds are dropped, and a parse failure gives null.
   */
  static Date getConvertedTimestamp(Date ts, String origTZ, String newTZ)
  {
    if (ts == null) return null;

    // TimeZone.getTimeZone returns GMT for an unknown ID.
    TimeZone zone1 = TimeZone.getTimeZone(origTZ);
    DateFormat df1 = DateFormat.getDateTimeInstance();
    df1.setTimeZone(zone1);
    TimeZone zone2 = TimeZone.getTimeZone(newTZ);
    DateFormat df2 = DateFormat.getDateTimeInstance();
    df2.setTimeZone(zone2);
    Date newTS = null;
    try
    {
      newTS = df1.parse(df2.format(ts));
    }
    catch (Exception e)
    {
      newTS = null;
    }
    return newTS;
  }

  /**
   * Cuts a date to midnight in the server's zone through a yyyy-MM-dd round trip; null stays null
   * and a parse failure keeps the original.
   */
  static Date getMidnightTime(Date origDate)
  {
    if (origDate == null) return null;

    Date newDate = origDate;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    String formattedString = sdf.format(origDate);
    try
    {
      newDate = sdf.parse(formattedString);
    }
    catch (Exception e)
    {
      newDate = origDate;
    }
    return newDate;
  }

  /* Checks whether the month day combination, taken in the start year or in
   * the end year, falls inside the range from checkStartTime to checkNewEndDate.
   * A day of -1 in February stands for the last day of that month.
   */
  static boolean isBetweenDates(Date checkStartTime, Date checkNewEndDate, int month, int day, int startYear, int endYear)
  {
    // month is 0-based as in Calendar. Day -1 in February becomes 28 or 29 by the Gregorian leap
    // rule; other days are set as given, and the lenient Calendar rolls an impossible date such as
    // day 31 of a 30-day month into the next month.
    int   checkedDay = day;

    // last day of Feb in start year
    if(month == 1 && day == -1) {
      // Example: a year divisible by 4 but not 100 gives 29; a year divisible by 100 but not 400
      // gives 28.
      if(((startYear % 100) != 0 && (startYear % 4) == 0) || ((startYear % 100) == 0 && (startYear % 400) == 0))
        checkedDay = 29;
      else
        checkedDay = 28;
    }

    // check start year
    Calendar selDateCal = Calendar.getInstance();
    
    // The calendar starts at the current time, so its time of day is removed by getMidnightTime
    // before comparing.
    selDateCal.set(Calendar.MONTH, month);
    selDateCal.set(Calendar.DATE, checkedDay);
    selDateCal.set(Calendar.YEAR, startYear);

    Date selDate = getMidnightTime(selDateCal.getTime());
    // Both ends are inclusive: a date equal to the start or the end midnight counts as inside.
    if((selDate.after(checkStartTime) || selDate.equals(checkStartTime)) &&
       (selDate.before(checkNewEndDate) || selDate.equals(checkNewEndDate)))
      return true;

    // check the same (month, day) combination against endYear now

    // last day of Feb in end year
    checkedDay = day;
    // The same month and day are tried again in the end year, which covers ranges that cross a
    // year boundary.
    if(month == 1 && day == -1) {
      if(((endYear % 100) != 0 && (endYear % 4) == 0) || ((endYear % 100) == 0 && (endYear % 400) == 0))
        checkedDay = 29;
      else
        checkedDay = 28;
    }

    selDateCal.set(Calendar.DATE, checkedDay);
    selDateCal.set(Calendar.YEAR, endYear);

    selDate = getMidnightTime(selDateCal.getTime());
    if((selDate.after(checkStartTime) || selDate.equals(checkStartTime)) &&
       (selDate.before(checkNewEndDate) || selDate.equals(checkNewEndDate)))
      return true;

    return false;
  }

  /**
   * Shows or hides details on the review step's selected-targets table. An event named "show"
   * discloses, any other name hides; value "all" applies to every row, otherwise it must be a row
   * number or parseInt throws. The DetailData built from the event's "S" rows goes to the request
   * as detailData and step 5 is redrawn.
   */
  public static EventResult handleHideShowEvent(BajaContext context, 
                                         Page page, 
                                         PageEvent event)
  {
    HttpServletRequest request = context.getServletRequest();

    // the table rows carried by the event
    PageEventFlattenedDataSet tableRows = new PageEventFlattenedDataSet(event, "S");

    // disclose = false for "Hide", true for "Show".
    String value = event.getParameter("value");
    boolean disclose = "show".equals(event.getName());
    int row = 1;
    boolean showAll = false;
    boolean hideAll = false;
    if ("all".equals(value) && disclose) 
      showAll = true;
    else if ("all".equals(value) && !disclose)
      hideAll = true;
    else
      row = Integer.parseInt(value);

    DataObjectList detailData = new DetailData(tableRows, row, disclose, showAll, hideAll);
    request.setAttribute("detailData", detailData);
    request.setAttribute("step", "5");

    return doNull(context, page, event);
  }

}
