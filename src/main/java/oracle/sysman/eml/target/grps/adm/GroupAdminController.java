/*
 * Drives the group and system administration page: prepareData renders the admin sheet or an error
 * page, and handleEvent dispatches tab clicks, Cancel, OK and the progress page's return events.
 * Across requests the page keeps its state in a GroupViewBean and a GroupAdminObject, read back
 * from the request through GroupAdminUtil; filterPageProperties carries their keys forward. On OK
 * the admin object is checked, every failure is gathered on the view bean, and then it is
 * committed either directly or through a progress page when it has many members.
 * handleCommitSuccess and handleCommitFail finish both paths, taking the admin object from the
 * ProcessBean when they are reached from the progress page. instantiatePageSegmentContexts picks
 * the text or graphical association segment.
 */
package oracle.sysman.eml.target.grps.adm;

import java.io.IOException;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.admObj.AdminObjectException;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.msg.MessageUtil;
import oracle.sysman.emSDK.page.msg.PageMsgBoxData;
import oracle.sysman.emSDK.page.prog.ProcessBean;
import oracle.sysman.emSDK.page.prog.ProgressPageUtils;
import oracle.sysman.emSDK.page.seg.PageSegmentContext;
import oracle.sysman.emSDK.sec.auth.LoginUtil;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.topo.TopoUtil;
import oracle.sysman.emSDK.util.error.ErrorData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.eml.ecm.patch.util.PatchResourceBundle;
import oracle.sysman.eml.rsc.target.grps.GroupsMsg;
import oracle.sysman.eml.target.grps.GroupColumnInfo;
import oracle.sysman.eml.target.grps.GroupsHelp;
import oracle.sysman.eml.target.grps.adm.errPage.ErrorPageBean;
import oracle.sysman.eml.target.grps.adm.errPage.ErrorPageUtil;
import oracle.sysman.eml.target.grps.sys.TopoPropertyPageListener;

import org.apache.log4j.Category;

public class GroupAdminController extends PageHandler
 {
	/**
	 * Keys under which the view bean and admin object sit in page properties; filterPageProperties
	 * copies them so they are kept for the page.
	 */
	private static final String VIEWBEAN_KEY = "viewBean";
	private static final String ADMIN_OBJECT_KEY = "adminObject";
	/**
	 * Compared case-insensitively against the event name in handleEvent.
	 */
	private static final String CANCEL_EVENT_NAME = "Cancel";
	private static final String OK_EVENT_NAME     = "OK";

	private static final Category m_log = Category.getInstance(GroupAdminController.class);

	public GroupAdminController()
	 {
	 }

	/**
	 * Publishes the first page segment's type as a request attribute, then either builds an error
	 * page whose return link points to the targets page in a Systems or Groups context, or stores
	 * the view bean's sheet data, sets the JSP and help topic, and defers to the superclass.
	 */
	protected PageForward prepareData(PageInfo pageInfo)
		throws IOException, ServletException
	 {
		HttpServletRequest request = pageInfo.getServletRequest();

		PageSegmentContext[] pageSegCtxs = getPageSegmentContexts(request);

		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);

		ResourceBundle rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), request);
		String pageSegType = null;

		// Only the first segment context is read; a null array or a null type records the
		// missing-parameter error on the view bean instead.
		if(pageSegCtxs != null)
		 {
			pageSegType = pageSegCtxs[0].getPageSegmentType();
		 }

		if(pageSegType == null)
		 {
			m_log.error("Page segment type cannot be retrived");
			viewBean.setError(rb.getString("ERRMSG_MISSINGPARAM"), false);
		 }
		else
		 {
			request.setAttribute("GROUP_PAGE_SEGMENTS_UINODE", pageSegType);
			m_log.info("Page segment type has been retrived.");
			m_log.info("It is " + pageSegType);
		 }
		if(!viewBean.showContent())
		 {
			GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);

			HttpServletResponse response = pageInfo.getServletResponse();
			ServletContext context = pageInfo.getServletContext();

			ErrorPageBean errorBean = new ErrorPageBean();
			errorBean.setErrorText(viewBean.getErrorMessage());
			errorBean.setSelectedGlobalHeader("targets");

			HashMap params = new HashMap();
			// A null admin object falls back to the Groups context, the same as a non-system
			// group.
			if(grpAdmObj != null && grpAdmObj.isSystem())
			 {
				params.put("ctxType", "Systems");
				errorBean.setSelectedGlobalTabOrButton("Systems");
			 }
			else
			 {
				params.put("ctxType", "Groups");
				errorBean.setSelectedGlobalTabOrButton("Groups");
			 }

			String returnURL = URLUtil.getUixURL(request, response, context, "targets", params, null);

			// The return URL is passed through GroupAdminUtil.prependURL before the error bean
			// keeps it, as handleEvent and handleCommitSuccess also do.
			errorBean.setReturnURL(GroupAdminUtil.prependURL(context, returnURL));

			return ErrorPageUtil.getErrorPage(request, errorBean);
		 }

		request.setAttribute("sheetData", viewBean.toData(request));

		pageInfo.setFileName("target/groups/admin/groupAdmin.jsp");

		GroupsHelp.setHelpTopic(request, pageInfo.getPath());

		return super.prepareData(pageInfo);
	 }

	/**
	 * Builds a two-link path: the targets link, then a second link chosen in order of precedence:
	 * an explicit ctxType parameter, then Systems for a system, allTargets for a redundancy group,
	 * otherwise Groups. For example, ctxType=Groups wins even when the admin object is a system.
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	 {
		Link links[] = new Link[2];
		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(pageInfo.getServletRequest());

		links[0] = new SelectionLink("targets");

		HttpServletRequest request = pageInfo.getServletRequest();
		String ctxType = request.getParameter("ctxType");

		if(ctxType != null)
			links[1] = new SelectionLink(ctxType);
		else if(grpAdmObj != null && grpAdmObj.isSystem())
			links[1] = new SelectionLink("Systems");
		else if(grpAdmObj != null && grpAdmObj.isRedundancyGroup())
			links[1] = new SelectionLink("allTargets");
		else
			links[1] = new SelectionLink("Groups");
		
		return links;
	 }

	protected PageForward handleEvent(PageInfo pageInfo)
		throws IOException, ServletException
	 {
		HttpServletRequest request = pageInfo.getServletRequest();
		ServletContext context = pageInfo.getServletContext();

		// The event set as a request attribute by the topology segment handler takes priority; the
		// event request parameter is read only when that attribute is absent.
		String eventName = (String)request.getAttribute("oracle_sysman_eml_target_grps_sys_SysAdminTopoSegHandler_event_key");

		if(eventName == null)
			eventName = request.getParameter("event");

		// These events come back from the progress page; passing a null admin object makes the
		// handlers recover it from the stored ProcessBean.
		if("progressSuccess".equals(eventName))
		 {
			return handleCommitSuccess(pageInfo, null);
		 }

		if("progressError".equals(eventName))
		 {
			return handleCommitFail(pageInfo, null, null);
		 }

		// Create and Edit first call GroupAdminUtil.removeBoth, the same call Cancel and a
		// successful commit make, before the superclass handles the event.
		if("Create".equalsIgnoreCase(eventName) || "Edit".equalsIgnoreCase(eventName))
		 {
			GroupAdminUtil.removeBoth(request);
			// a redundancy group without a member type first goes to the member type selector
			if("generic_redundancy_group".equalsIgnoreCase(request.getParameter("type")))
			 {
				// Either an mbrType parameter or a member type already on the admin object is
				// enough to skip the member type selector.
				if(request.getParameter("mbrType") == null && GroupAdminUtil.getGrpAdmObj(request).getMemberTargetType() == null )
				 {
					return new PageForward(URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "target/groups/admin/memberTypeSelector",
					null), true);
				 }
			 }
			return super.handleEvent(pageInfo);
		 }

		GroupAdminObject grpAdmObj = GroupAdminUtil.getGrpAdmObj(request);
		HttpServletResponse response = pageInfo.getServletResponse();

		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);

		// The event name is matched against each faint tab's textKey property; the first match
		// forwards to that tab's destination, and an unmatched name falls through to Cancel and OK
		// handling.
		if(eventName != null)  //action triggered by clicking one tab
		 {
			Link tabs[] = viewBean.getFaintTabs();

			for(int i=0; i<tabs.length; i++)
			 {
				if(eventName.equals(tabs[i].getProperty("textKey")))
				 {
					return new PageForward(tabs[i].getDestination(), true);
				 }
			 }
		 }

		// The return URL comes from the view bean's returnUrl attribute, or else from the targets
		// page in a Systems or Groups context; handleCommitSuccess builds it the same way.
		String returnURL = (String)viewBean.getAttribute("returnUrl");

		if( returnURL == null )
		 {
			m_log.error("Return URL cannot be retrived");
			HashMap params = new HashMap();
			if(grpAdmObj.isSystem())
				params.put("ctxType", "Systems");
			else
				params.put("ctxType", "Groups");

			returnURL = URLUtil.getUixURL(request, response, context, "targets", params, null);
		 }

		returnURL = GroupAdminUtil.prependURL(context, returnURL);

		PageForward returnPage = new PageForward(returnURL, true);

		if(CANCEL_EVENT_NAME.equalsIgnoreCase(eventName))
		 {
			GroupAdminUtil.removeBoth(request);

			return returnPage;
		 }

		// Every check below adds its error to the view bean instead of returning, so a single
		// submission reports all problems at once; only the isError test further down sends the
		// user back to the membership page.
		if(OK_EVENT_NAME.equalsIgnoreCase(eventName))
		 {
			m_log.info("Entering commit process...");
			m_log.info("Target type is " + grpAdmObj.getMemberTypes());

			ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);
			NLSUtil.getBundle(SDKUIMsg.class.getName(), request);

			String targetType = request.getParameter("type");

			String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

			typeDisplayString = (typeDisplayString==null)? targetType:typeDisplayString;

			// The topology pre-commit hook runs before the member count and the other checks are
			// read; its post-commit counterpart is called only in handleCommitSuccess.
			TopoPropertyPageListener.doPreCommit(request);

			if(grpAdmObj.getMembers().size() == 0)
			 {
				m_log.error("Member size is 0");
				if(grpAdmObj.isSystem())
					viewBean.setError(grb.getString("GROUP_ADMIN_COMPONENT"), grb.getString("SYSTEM_NO_MEMBER_SELECTED"));
				else
				 {
					viewBean.setError(grb.getString("GROUP_ADMIN_MEMBERSHIP"), grb.getString("NO_MEMBER_SELECTED"));
				 }
			 }

			ArrayList cols;

			// The name is validated only while creating, not when editing an existing group.
			boolean isCreating = grpAdmObj.isCreating();

			if(isCreating)
			 {
				ErrorData errorData = GroupAdminUtil.validateName(grpAdmObj.getName(), request);

				if(errorData != null)
				 {
				    viewBean.setError(errorData);
				 }
			 }

			// checkEmptyColumns returns null when every column has an abbreviation, so this block
			// runs only with at least one empty one; two such columns give display names joined as
			// "Name1, Name2" in the EMPTY_ABBREVIATION message.
			ArrayList emptyAbbr = checkEmptyColumns(grpAdmObj.getColumns());

			if(emptyAbbr != null)
			 {
				m_log.error("empty abbreviation");
				int colSize = emptyAbbr.size();
				String colNames = null;

				for(int j=0; j<colSize; j++)
				 {
					String name = GroupManageColumnController.getSimpleColumnDisplayName(request, (GroupColumnInfo)emptyAbbr.get(j));
					if(colNames == null)
						colNames = name;
					else
						colNames += ", " + name;
				 }

				viewBean.setError(grb.getString("GROUP_COLUMNS"), MessageFormat.format(grb.getString("EMPTY_ABBREVIATION"), colNames));
			 }

			// getColumns must return an ArrayList for this cast to succeed.
			cols = (ArrayList)grpAdmObj.getColumns();

			if(cols.size() == 0)
			 {
				viewBean.setError(grb.getString("GROUP_COLUMNS"), grb.getString("GROUP_ADMIN_NO_COLUMNS"));
			 }
			
			// The refresh time must be a positive integer: "15" passes, while null, "  ", "0",
			// "-3" and "abc" each set freError.
			String refreshFre = grpAdmObj.getPref("Dashboard_Refresh_Time");
			boolean freError = false;
			
			if(refreshFre==null||refreshFre.trim().length()==0)
			 {
				freError = true;
			 }

			if (!freError) {
				try {
					int intFre = Integer.parseInt(refreshFre);
					if (intFre <= 0) {
						freError = true;
					}
				} catch (NumberFormatException e) {
					freError = true;
				}
			}
			
			if (freError) {
				viewBean.setError(grb.getString("GROUP_DASHBOARD") + ":" + grb.getString("DASHBD_REFRESH_TIME"), grb
						.getString("GROUP_ADMIN_REFRESH_FRE"));
			}

			// The single exit for all gathered validation errors, taken before any connection is
			// opened.
			if((viewBean.isError()))
			 {
				return new PageForward(viewBean.pageURL("target/groups/admin/membership"), true);
			 }

			OracleConnection conn=null;

			Exception ex = null;

			try
			 {
				ConnectionService connSrv = (ConnectionService) ServiceUtil.getService(context, ConnectionService.class.getName());

				// Above the progress page threshold a private connection for the logged-in user is
				// taken instead of the request's connection; useProgressPage is asked twice, and
				// the membership is not changed between the two calls.
				if(useProgressPage(grpAdmObj))
				 {
					conn = (OracleConnection)connSrv.getPrivateConnection(LoginUtil.getUserName(request));
				 }
				else
				 {
					conn = (OracleConnection)connSrv.getConnection(request);
				 }

				if(useProgressPage(grpAdmObj))
				 {
					// The admin object gets the connection and becomes the ProcessBean's
					// processing object with a single commit step, so step index 0 in
					// handleCommitFail refers to it.
					grpAdmObj.setConnection(conn);

					ProcessBean pb = new ProcessBean();
					pb.setProcessingObject(grpAdmObj);

					String stepDesc;

					if(grpAdmObj.isCreating())
						stepDesc = MessageFormat.format(grb.getString("CREATION_IN_PROGRESS"), typeDisplayString, grpAdmObj.getName());
					else
						stepDesc = MessageFormat.format(grb.getString("MODIFICATION_IN_PROGRESS"), typeDisplayString, grpAdmObj.getName());

					pb.addStep("commit", stepDesc);

					pb.setPageHeader(MessageFormat.format(grb.getString("PROGRESS_HEADER"), typeDisplayString, grpAdmObj.getName()));

					pb.setPrimaryMessage("");
					pb.setSecondaryMessage("");

					HashMap param = new HashMap();

					param.put("type", request.getParameter("type"));
					param.put("target", request.getParameter("target"));

					// The progress page returns to the membership page with the same type and
					// target parameters.
					pb.setReturnURL(URLUtil.getURL((EMServletUtil.getConsoleServletPath(context) + "/" + "target/groups/admin/membership"), param));

					pb.setSelectedGlobalTabOrButton("targets");

					// Global header choice follows getNavigatorPath's order, without the ctxType
					// override.
					if(grpAdmObj.isSystem())
						pb.setSelectedGlobalHeader("Systems");
					else if(grpAdmObj.isRedundancyGroup())
						pb.setSelectedGlobalHeader("allTargets");
					else
						pb.setSelectedGlobalHeader("Groups");

					// storeData puts the bean in the request, so that
					// ProgressPageUtils.getProcessBean can find it when progressSuccess or
					// progressError comes back.
					pb.storeData(request);

					PageForward pageForward = ProgressPageUtils.getPageForwardForProgressPage(request, pb);

					return pageForward;
				 }
				else
				 {
					// Small memberships are committed synchronously on the request's connection.
					grpAdmObj.commit(conn);
				 }
			 }
			catch(AdminObjectException e)
			 {
				ex = e;
			 }
			catch(SQLException e)
			 {
				ex = e;
				m_log.error("In commit operation, SQL exception " + e.getMessage() + " happened.", e);
			 }
			// Only AdminObjectException and SQLException are caught; any other exception
			// propagates out of handleEvent without reaching either commit handler.
			if( ex != null )
			 {
				m_log.debug(ex);
				return handleCommitFail(pageInfo, grpAdmObj, ex);
			 }
			else
			 {
				return handleCommitSuccess(pageInfo, grpAdmObj);
			 }
		 }

		return super.handleEvent(pageInfo);
	 }

	/**
	 * A missing type property only records the missing-parameter error on the view bean;
	 * validation still continues into the superclass.
	 */
	protected PageForward validate(PageInfo pageInfo)
		throws IOException, ServletException
	 {
		HashMap property = (HashMap)pageInfo.getProperties();
		Object type = property.get("type");
		ResourceBundle rb;
		if(type == null)
		 {
			HttpServletRequest request = pageInfo.getServletRequest();

			GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);
			rb = NLSUtil.getBundle(PatchResourceBundle.class.getName(), request);
			viewBean.setError(rb.getString("ERRMSG_MISSINGPARAM"), false);
			m_log.error("Type parameter missing");
		 }
		return super.validate(pageInfo);
	 }

	/**
	 * Starts from the superclass's filtered properties, which must be a HashMap, and adds type,
	 * the view bean, the admin object and mbrType from the candidates when each is non-null;
	 * absent candidates leave the map untouched.
	 */
	public Map filterPageProperties(String path, Map candidates)
		throws IllegalArgumentException
	 {
		HashMap newProps = (HashMap)super.filterPageProperties(path, candidates);

		String type = (String)candidates.get("type");

		if(type != null)
		 {
			newProps.put("type", type);
		 }

		Object viewBean = candidates.get(VIEWBEAN_KEY);

		if(viewBean != null)
		 {
			newProps.put(VIEWBEAN_KEY, viewBean);
		 }

		Object grpAdmObj = candidates.get(ADMIN_OBJECT_KEY);

		if(grpAdmObj != null)
		 {
			newProps.put(ADMIN_OBJECT_KEY, grpAdmObj);
		 }

		String mbrType = (String)candidates.get("mbrType");

		if(mbrType != null)
		 {
			newProps.put("mbrType", mbrType);
		 }

		return newProps;
	 }

	  protected String getPageHeader(PageInfo pageInfo) {
		    GroupViewBean viewBean = GroupAdminUtil.getViewBean(pageInfo.getServletRequest());
		    return viewBean.getPageHeader();
		  }

	/**
	 * Sets the abbreviation on the first column whose key equals columnKey and stops there; a null
	 * list or key, or no match, changes nothing.
	 */
	private void setColumnAbbr(List groupColumnsList, String columnKey, String abbr)
		{
		if(groupColumnsList == null || columnKey == null)
			return;

		int size = groupColumnsList.size();

		for(int i=0; i<size; i++)
			{
			GroupColumnInfo groupColumn = (GroupColumnInfo) groupColumnsList.get(i);

			if(columnKey.equals(groupColumn.getColumnKey()))
				{
				groupColumn.setAbbreviation(abbr);
				return;
				}
			}
		}

	/**
	 * Collects columns whose abbreviation is null or empty and returns them, or null when there
	 * are none, which includes a null or empty list; a whitespace-only abbreviation such as " "
	 * counts as filled.
	 */
	private ArrayList checkEmptyColumns(List groupColumnsList)
		{
		ArrayList emptyAbbr = new ArrayList();

		int colSize = (groupColumnsList==null)?0:groupColumnsList.size();

		for(int i=0; i<colSize; i++)
			{
			GroupColumnInfo colInfo = (GroupColumnInfo)groupColumnsList.get(i);
			String abbr = colInfo.getAbbreviation();

			if(abbr == null || abbr.length() == 0)
				emptyAbbr.add(colInfo);
			}

		if(emptyAbbr.size() > 0)
			return emptyAbbr;

		return null;
		}

	// large memberships are committed through the progress page
	private boolean useProgressPage(GroupAdminObject grpAdmObj)
	 {
		// Strictly greater than 500: 500 members are committed directly, 501 go through the
		// progress page.
		if(grpAdmObj.getMembers().size() > 500)
		 {
			return true;
		 }

		return false;
	 }

	/**
	 * Builds the success message, choosing the edit text when a target parameter is present and
	 * the create text otherwise, then stores it both as session attributes and as a confirmation
	 * in the destination page's message box before the post-commit hook and
	 * GroupAdminUtil.removeBoth run.
	 */
	private PageForward handleCommitSuccess(PageInfo pageInfo, GroupAdminObject grpAdmObj)
	 {
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		ServletContext context = pageInfo.getServletContext();

		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);

		// A null admin object means the call came from the progress page; it is recovered from the
		// ProcessBean and reattached to the view bean before its name is read.
		if(grpAdmObj == null)
		 {
			ProcessBean pb = ProgressPageUtils.getProcessBean(request);

			grpAdmObj = (GroupAdminObject)pb.getProcessingObject();

			viewBean.setGroupAdminObject(grpAdmObj);
		 }

		String returnURL = (String)viewBean.getAttribute("returnUrl");

		ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

		String targetType = request.getParameter("type");

		String typeDisplayString = TargetMetricUtil.getLocalizedTargetTypeLabel(request, targetType);

		typeDisplayString = (typeDisplayString==null)? targetType:typeDisplayString;

		if( returnURL == null )
		 {
			m_log.error("Return URL cannot be retrived");
			HashMap params = new HashMap();
			if(grpAdmObj.isSystem())
				params.put("ctxType", "Systems");
			else
				params.put("ctxType", "Groups");

			returnURL = URLUtil.getUixURL(request, response, context, "targets", params, null);
		 }

		returnURL = GroupAdminUtil.prependURL(context, returnURL);

		PageForward returnPage = new PageForward(returnURL, true);

		String successMessage;

		// The admin object's name is read here, before GroupAdminUtil.removeBoth runs below.
		if(request.getParameter("target") != null)
			successMessage = MessageFormat.format(grb.getString("COMMIT_EDIT_SUCCESS"), typeDisplayString, grpAdmObj.getName());
		else
			successMessage = MessageFormat.format(grb.getString("COMMIT_CREATE_SUCCESS"), typeDisplayString, grpAdmObj.getName());

		HttpSession session = request.getSession();
		session.setAttribute("updateResult", "updateSucceeded");
		session.setAttribute("updateSucceededMessage", successMessage);

		PageMsgBoxData pageMsgBoxData = MessageUtil.getDestinationPageMsgBoxData(request);
		pageMsgBoxData.setMessage("confirmation", successMessage);
		MessageUtil.setDestinationPageMsgBoxData(request, pageMsgBoxData);

		TopoPropertyPageListener.doPostCommit(request);
		GroupAdminUtil.removeBoth(request);

		return returnPage;
	 }

	/**
	 * Turns a commit exception into a COMMIT_FAILED message combining the page header and the
	 * exception message, sets it on the view bean, and lets the superclass handleEvent redisplay
	 * the page.
	 */
	private PageForward handleCommitFail(PageInfo pageInfo, GroupAdminObject grpAdmObj, Exception ex)
		throws IOException, ServletException
	 {
		HttpServletRequest request = pageInfo.getServletRequest();

		GroupViewBean viewBean = GroupAdminUtil.getViewBean(request);

		ResourceBundle grb = NLSUtil.getBundle(GroupsMsg.class.getName(), request);

		if(grpAdmObj == null)
		 {
			ProcessBean pb = ProgressPageUtils.getProcessBean(request);

			grpAdmObj = (GroupAdminObject)pb.getProcessingObject();

			viewBean.setGroupAdminObject(grpAdmObj);

			// On the progress path the exception is the throwable recorded for step 0, the single
			// commit step added in handleEvent.
			ex = (Exception)pb.getThrowableForStep(0);
		 }

		m_log.error("In commit operation, exception " + ex.getMessage() + " happened.");
		m_log.error(ex);
		// walk the cause chain to the first SQL exception and map known error codes to messages
		Exception cause = ex;
		while (cause != null)
		{
			if (cause instanceof SQLException)
			{
				ex = cause;
				int errorCode = ((SQLException) ex).getErrorCode();
				// Codes 20500, 20600 and 20625 are replaced by localized messages, 20206 is
				// rewrapped keeping the SQL message, and any other code keeps the SQLException
				// itself. For example, an AdminObjectException caused by a SQLException with code
				// 20500 is reported with the TARGET_EXIST text.
				if (errorCode == 20500) {
					ex = new AdminObjectException(grb.getString("TARGET_EXIST"));
				} else if ( errorCode == 20600) {
					ex = new AdminObjectException(grb.getString("GROUP_ADMIN_TARGET_IN_DELETED_PROCESS"));
				} else if ( errorCode == 20206) {
					ex = new AdminObjectException(ex.getMessage());
				} else if ( errorCode == 20625) {
					// The same code 20625 yields the system or the group wording, each formatted
					// with the admin object's name.
					if(grpAdmObj.isSystem())
					  ex = new AdminObjectException(MessageFormat.format(grb.getString("SYSTEM_ADMIN_LOOP_DETECTED"), grpAdmObj.getName()));
					else
					  ex = new AdminObjectException(MessageFormat.format(grb.getString("GROUP_ADMIN_LOOP_DETECTED"), grpAdmObj.getName()));
				}
				// Only the first SQLException along the chain is looked at.
				break;
			}
			// If no SQLException is found, ex keeps the original exception and its message.
			cause = (Exception)cause.getCause();
		}

		if(ex != null)
		{
			m_log.debug(ex);
			String errorMessage = MessageFormat.format(grb.getString("COMMIT_FAILED"), viewBean.getPageHeader(), ex.getMessage());
			viewBean.setError(errorMessage, true);
		}

		return super.handleEvent(pageInfo);
	 }

	/**
	 * Overidden to instantiate topology page segment to show the topo members in graphical mode
	 */
	protected PageSegmentContext[] instantiatePageSegmentContexts(String path,HttpServletRequest request,HttpServletResponse response)
	 {
		// Filtering applies only to the association page; other paths get the superclass's
		// segments unchanged.
		if("target/groups/admin/association".equals(path))
		 {
			PageSegmentContext[] pageSegmentContexts = super.instantiatePageSegmentContexts(path, request, response) ;
			ArrayList newPageSegmentContexts = new ArrayList(pageSegmentContexts.length - 1) ;
			int renderingCase = TopoUtil.getRenderingCase(request);
			for(int i = 0; i < pageSegmentContexts.length; i++)
			 {
				// When the rendering case is 2 the code logs graphical mode, keeps the topology
				// segment and drops the edit-associations segment; any other case keeps the edit
				// segment and drops the topology one. All other segments are kept in their
				// original order.
				if(pageSegmentContexts[i].getPageSegmentType().equals( "target/groups/admin/editAssociationsSegment" ) )
				 {
					if(renderingCase != 2)
					 {
						if (m_log.isDebugEnabled())
						 {
							m_log.debug(" GroupAdminController : text mode");
						 }
						newPageSegmentContexts.add(pageSegmentContexts[i]);
					 }
				 }
				 else if(pageSegmentContexts[i].getPageSegmentType().equals( "target/groups/admin/topoSysAdminSegment" ) )
				 {
					if(renderingCase == 2)
					{
						if (m_log.isDebugEnabled())
						 {
							m_log.debug(" GroupAdminController : graphical mode");
						 }
						newPageSegmentContexts.add(pageSegmentContexts[i]);
					 }
				}
				else
				 {
					if (m_log.isDebugEnabled())
					 {
						m_log.debug(" GroupAdminController : other mode");
					 }
					newPageSegmentContexts.add(pageSegmentContexts[i]);
				 }
			 }
			return (PageSegmentContext[]) newPageSegmentContexts.toArray(new PageSegmentContext[newPageSegmentContexts.size()]);
		 }
		return super.instantiatePageSegmentContexts(path, request, response) ;
	 }
 }
