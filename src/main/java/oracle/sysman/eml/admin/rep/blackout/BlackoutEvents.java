package oracle.sysman.eml.admin.rep.blackout;
import java.sql.SQLException;
import java.sql.Types;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;
import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.beans.table.SingleSelectionBean;
import oracle.cabo.ui.data.ServletRequestDataSet;
import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

public class BlackoutEvents
{
	static final String SHUTTLE_TRAILING = ":trailing:items";
	static final String LENGTH = ":length";
	static final String DATES_IN_YEAR_TABLE = "dayInYearTable";
	static final String RBK_AVAIL_BACKUP = "Y";
	private static final String DEFAULT_TIMEZONE_ID = "GMT";

	static final char SEP = '|';

	static final int ONGOING = 0;
	static final int DURATION = 1;
	static final int ENDDATE = 2;

	private static final String PAGE_MSGBOX_ACCEPT = "returnPageMsgBox";

  private static final Category m_log = Category.getInstance(BlackoutEvents.class);
  
  
  private static final String TAR_AVAIL_CHOICE = "2";
  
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
		// Both session values must be non-blank; if either is missing or blank, neither property
		// is passed, so the config page never gets a type without a target.
		if (!(selTargetType == null || selTargetType.trim().length() == 0 || searchCriteria == null || searchCriteria
				.trim().length() == 0)) {
			newPage.setProperty("target", searchCriteria);
			newPage.setProperty("type", selTargetType);
		}
		return doNull(context, newPage, event);
	}

	public static EventResult doChangeView(BajaContext context, Page page,
			PageEvent event) {

		HttpSession session = context.getServletRequest().getSession(true);
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		// Dropping the cached main list makes blackoutsMain run its query again with the new view
		// or search properties.
		cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
		BlackoutUtil.setPageProperties(event, session);
		Page newPage = new Page("admin/rep/blackout/blackoutsMain");
		return doNull(context, newPage, event);
	}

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
	 * Returns the number from the PL/SQL privilege function for "delete", "stop" or any other
	 * operation (checked as modify). On SQLException the vendor error code is returned instead, so
	 * callers see database error numbers such as 20709 in the same value space as the function's
	 * result.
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
      
			conn = (OracleConnection) connSrv.getConnection(request);
      stmt = (OracleCallableStatement) conn.prepareCall(sql);
      stmt.clearParameters();
      stmt.registerOutParameter(1, Types.NUMERIC);
      stmt.setString(2, blkName);      
      stmt.setString(3, blkCreator);
      // An empty createdThru is bound as SQL NULL rather than an empty string.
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

    	// The return inside catch still runs the finally block, so the connection and statement
    	// are closed on both paths.
    	retCode = e.getErrorCode();
    	return retCode;
    }
		finally {
			// Closes whatever was opened; conn and stmt may still be null if the connection or
			// prepareCall failed.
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

		ServletRequestDataSet dataSet = new ServletRequestDataSet(context
				.getServletRequest(), "M");
		int index = SingleSelectionBean.getSelectedIndex(dataSet);
		String blackoutID = null;
		if (index != -1) {
			blackoutID = (String) dataSet.getItem(index).selectValue(null,
					"name");
		}
		if (blackoutID != null) {
			// The selected row value is "name|creator|createdThru"; with no separator, indexOf
			// returns -1 and substring throws, so both separators must be present. Example:
			// "B1|SYSMAN|" gives name "B1", creator "SYSMAN" and an empty createdThru.
			String blackoutName = blackoutID.substring(0, blackoutID
					.indexOf(SEP));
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
			if (blackoutCreatedThru != null && blackoutCreatedThru.length() > 0)
				newPage.setProperty("createdThru", blackoutCreatedThru);
			newPage.setProperty("mode", "createLike");

			Page redirectPage = RedirectUtils.getRedirectPage(context,
					newPage);

			return doNull(context, redirectPage, event);
		}
		// No row selected: returning null produces no page change.
		return null;
	}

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
				priv = 20710;
			} else {
				priv = checkOperationPrivs(context, blackoutName,
						blackoutCreator, blackoutCreatedThru, "edit");
			}            
        					
			if (m_log.isDebugEnabled()) {
				m_log.debug("Can the user modify this blackout: " + priv);
			}

			// Only a return value of 1 allows editing; -1, every other positive value and any SQL
			// error code fall through to the message page.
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

			request.setAttribute("question", "false");
			request.setAttribute("action", "edit");

			// -1 is the initial value of retCode in checkOperationPrivs, left unchanged when the
			// call returns without a result; it gets the same message as an unrecognised code.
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
		// With no row selected, the view page still opens, but without blkName or the cache reset.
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
			// The cache name is computed from the new page, so its properties must be set before
			// this call.
			cacheMgr.resetCachedObject(session, BlackoutData
					.getBlkCacheName(request, newPage));
		}

		Page redirectPage = RedirectUtils.getRedirectPage(context, newPage);
		return doNull(context, redirectPage, event);
		

	}

	public static EventResult doCancel(BajaContext context, Page page,
			PageEvent event) {

		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		// The cache key here comes from the page being cancelled, not from the destination.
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
			// starting with the context path is used as is.
			if(!returnUrl.startsWith(request.getContextPath())) {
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
		// Passing a null event makes doNull clear the main blackout cache, so the list is queried
		// again after a cancel.
		return doNull(context, redirectPage, null);
	}
	/**
	 * Common exit for every handler: clears the main list cache when there is no named event,
	 * records the event name in the session and sets the help topic for the target page.
	 */
	public static EventResult doNull(BajaContext context, Page page,
			PageEvent event) {
		
		HttpServletRequest request = context.getServletRequest();
		HttpSession session = request.getSession();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		String mode = page.getProperty("mode");
		boolean createRbk = "createRBK".equalsIgnoreCase(mode);
		String eventName = "";
		// without a named event (e.g. when called from doCancel)
		// reset the main cache
		if(event==null || (event!=null && event.getName()==null)) {
			cacheMgr.removeCachedObject(session, BlackoutData.getBlkMainCacheName());
		} else if(event!=null && event.getName()!=null) {
			eventName = event.getName();
		}
		// Always written, so an event without a name stores "" rather than leaving a previous name
		// in the session.
		session.setAttribute("eventName",eventName);
		if(m_log.isDebugEnabled()) {	
			if (event != null) {
				m_log.debug("doNullEvent Name is : " +event.getName());
			} else if(event==null)
				m_log.debug("doNullEvent is NULL");
		}		
		String strFromPage = request.getParameter("from");
		// The request parameter takes precedence over the page property.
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
			// The step is read from request attributes, not parameters; a missing or blank value
			// means step 1. A non-numeric value makes parseInt throw NumberFormatException.
			String selectedStep = (String) request.getAttribute("step");
			if ((selectedStep == null) || (selectedStep.trim().length() == 0))
				selectedStep = "1";

			int selectedIndex = Integer.parseInt(selectedStep);

			if (!createRbk) {
				// Outside createRBK mode, the topic name is the step number appended, e.g. step 3
				// gives "oem_admin_cs_cfg_blackouts3". In createRBK mode, steps outside 1 to 5 set
				// no topic.
				Help.setHelpTopic(context, "oem_admin_cs_cfg_blackouts"
						+ selectedIndex);
			} else if (selectedIndex == 1) {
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

		return new EventResult(page);
	}
	
	public static EventResult doLoad(BajaContext context, Page page,
			PageEvent event) {
		
		// Load the default properties help page
		Help.setHelpTopic(context, "oem_admin_cs_ret_blackout_prop");

		// Returns null, so the help topic is the only effect.
		return null;
	}

	/**
	 * Refresh button handler. Resets the cached query that the table is based
	 * on and redisplays the page using doNull.
	 */
	public static EventResult doRefresh(BajaContext context, Page page,
			PageEvent event) {
		HttpServletRequest request = context.getServletRequest();
		CacheManager cacheMgr = (CacheManager) ServiceUtil.getService(
				context, "oracle.sysman.emSDK.svc.cache.CacheManager");
		HttpSession session = request.getSession();
		// Only this page's cached query is reset; doNull then also keeps or clears the main cache
		// depending on the event.
		cacheMgr.resetCachedObject(session, BlackoutData
				.getBlkCacheName(request, page));
		return doNull(context, page, event);
	}

}
