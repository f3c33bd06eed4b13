/*
 * Drives the page where an administrator picks how a user is deleted: the "cascade" option, or any
 * other option, which reassigns the user's objects to a user typed in the "userChoice" field. An
 * OK event checks that choice. Failures are recorded in the public flags, and the method returns
 * null, so prepareData turns the flags into messages on ChooseDeleteOptionsData. A valid choice
 * goes to a shared confirmation page whose return URL carries the choices as an inter-page
 * message. The yes event reads them back, checks for conflicting objects, then either drops the
 * user or reports the conflicts through page properties before forwarding to the user admin page.
 */
package oracle.sysman.eml.admin.rep;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.nav.Link;
import oracle.sysman.emSDK.nav.LinkUtil;
import oracle.sysman.emSDK.nav.SelectionLink;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageData;
import oracle.sysman.emSDK.page.cfm.ConfirmationPageUtils;
import oracle.sysman.emSDK.page.msg.InterPageMessage;
import oracle.sysman.emSDK.page.msg.MessageManager;
import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;
import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.help.Help;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.jdbc.JDBCUtil;
import oracle.sysman.util.servlet.ServletUtil;

import org.apache.log4j.Category;

public class ChooseDeleteOptionsPageHandler extends PageHandler
{

	/**
	 * Every debug call below is guarded by isDebugEnabled, so the message strings are only built
	 * when debug logging is on.
	 */
	private static final Category m_log =
		Category.getInstance(oracle.sysman.eml.admin.rep.ChooseDeleteOptionsPageHandler.class);

	// Button events

	private static final String OK_BUTTON_EVENT="ct_ok";
	/**
	 * The yes and no events come from the confirmation page that getConfirmationPage configures;
	 * the others come from this page's own buttons.
	 */
	private static final String CANCEL_BUTTON_EVENT="ct_cancel";
	private static final String VIEW_OBJECT_EVENT="ct_view";
	private static final String YES_BUTTON_EVENT="cfm_yes";
	private static final String NO_BUTTON_EVENT="cfm_no";
	private static final String SEARCH_BUTTON_EVENT="ct_search";

	/**
	 * Set by prepareData from the "userName" page property after the hash is resolved to a real
	 * user name.
	 */
	public String userName="";
	/**
	 * These flags live on the handler instance, not the request: handleEvent writes them on each
	 * event and prepareData reads them when it builds the page data.
	 */
	public boolean bCheckSelectedUserNull=false;
	public boolean bCheckSelectedUserEqual=false;
	public boolean bCheckSelectedUserValid=false;

  /**
   * Delegates so that a non-empty "userName" candidate survives property filtering and reaches
   * prepareData.
   */
  public Map filterPageProperties(String path, Map candidates) throws IllegalArgumentException
	{
    return filterChooseDeleteOptionsProperties(path, candidates);
  }

	protected PageForward validate(PageInfo pageInfo) throws IOException, ServletException
	{
		return super.validate(pageInfo);
	}

	/**
	 * Returns null when the page should not forward anywhere (an invalid OK choice or an unknown
	 * event); otherwise returns a redirect built by getPageForward, getConfirmationPage or the
	 * search branch.
	 */
	protected PageForward handleEvent(PageInfo pageInfo) throws ServletException, IOException
	{

		// Resets the flags on every event; valid starts as true, so only a failed lookup in the OK
		// branch marks the user invalid.
		bCheckSelectedUserNull = false;
		bCheckSelectedUserEqual = false;
		bCheckSelectedUserValid=true;

		if(m_log.isDebugEnabled())
			m_log.debug("Target list : Page Info ="+pageInfo.toString());

		HttpServletRequest request = pageInfo.getServletRequest();
		// Makes sure an HTTP session exists, because the confirmation page and the inter-page
		// messages keep their data in it.
		request.getSession();

		Map prop = pageInfo.getProperties();

		ServletContext context = pageInfo.getServletContext();

		String eventName = request.getParameter("event");

		Map queryParams = pageInfo.getQueryParams();
		// Stays empty for the yes event; getPageForward ignores the URL for any event other than
		// ct_view and ct_ok and uses the user admin page.
		String returnURL = "";
		if(m_log.isDebugEnabled())
			m_log.debug("eventName = "+eventName);

		if (OK_BUTTON_EVENT.equals(eventName))
		{
			String selectedIndex = request.getParameter("chooseOption");
			String selectedUser = request.getParameter("userChoice");
			String userDeleted = request.getParameter("userName");

			// resolve User Name
			// this call resolves the user name hash sent from Delete User page
			// change to user name that we can use
			
			userDeleted =PrivData.resolveHashtoUserName(request,"user_cache" , userDeleted);
			
			// Cascade needs no target user, so the target checks are skipped and the confirmation
			// page is shown at once.
			if (selectedIndex.equals("cascade"))
			{
				return getConfirmationPage(request);
			}
			else if(selectedUser.equals(""))
			{
				// An empty target user raises the null flag; prepareData then calls setUserNull so
				// the page can show that message.
				bCheckSelectedUserNull=true;

				return null;
			}
			else if (selectedUser.equalsIgnoreCase(userDeleted))
			{
				// Reassigning to the user who is being deleted is refused, ignoring case, so
				// "scott" and "SCOTT" count as the same user.
				bCheckSelectedUserEqual=true;

				return null;
			}
			else
			{
				// check selectedUser validity
				ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
						ConnectionService.class.getName());

				// Opened only for the validity check and closed in the finally block whether or
				// not the check succeeds.
				OracleConnection conn = null;

				try
				{
					conn = (OracleConnection)connSrv.getConnection(request);

					// check the validity of selectedUser
					bCheckSelectedUserValid=ChooseDeleteOptionsData.checkValidUser(selectedUser,conn);
				} catch (Exception e)
				{
					// Any exception during the lookup is treated as an invalid user, so the page
					// reports the typed name instead of going to the confirmation page.
					bCheckSelectedUserValid=false;
					e.printStackTrace();
				}
				finally
				{
					JDBCUtil.close(conn);
				}

				// On failure prepareData reads "userChoice" from the request again and passes it
				// to setNotValidUser.
				if (bCheckSelectedUserValid==false)
					return null;

				return getConfirmationPage(request);
			}
		}
		else if (CANCEL_BUTTON_EVENT.equals(eventName) || NO_BUTTON_EVENT.equals(eventName))
		{
			// Cancel and the confirmation's no both go back to the user admin list.
			returnURL = "admin/rep/userAdmin";
			if(m_log.isDebugEnabled())
				m_log.debug("CANCEL_BUTTON_EVENT");
		}
		else if(VIEW_OBJECT_EVENT.equals(eventName))
		{	
			returnURL = "admin/rep/viewObjects";
			if(m_log.isDebugEnabled())
				m_log.debug("VIEW_OBJECT_EVENT");

		}
		else if(SEARCH_BUTTON_EVENT.equals(eventName))
		{
			// The typed "userChoice" is added to the page properties so the user picker at
			// pref/selectUsers receives the current text as a query parameter.
			Map prop2 = pageInfo.getProperties();

			String userChoice = request.getParameter("userChoice");

			prop2.put("userChoice", userChoice);

			PageForward pageForward = null;

			String dest =
				URLUtil.getURL(request.getContextPath()+request.getServletPath()+"/" +
						"pref/selectUsers", prop2, null, false);
			pageForward = new PageForward(dest, true);
			if(pageForward == null)
				return super.handleEvent(null);
			else
				return pageForward;
		}
		else if(YES_BUTTON_EVENT.equals(eventName))
		{
			if(m_log.isDebugEnabled())
				m_log.debug("YES_OBJECT_EVENT");

			// The parameters come back from the message that getConfirmationPage attached to the
			// return URL, not from the current request. If no message is found, paramMap stays
			// null and the request goes back to the user admin page.
			InterPageMessage ipm = MessageManager.consumeMessage(request);
			HashMap paramMap = null;
			String selectedIndex = null;
			String selectedUser = null;
			String userDeleted = null;
			if(ipm != null)
			{
				paramMap = (HashMap)ipm.getBody();
			}
			if(paramMap == null)
				return getPageForward(pageInfo, returnURL, eventName);
			// These keys match the ones getConfirmationPage put into the message body.
			selectedIndex = (String)paramMap.get("chooseOption");
			selectedUser = (String)paramMap.get("userChoice");
			userDeleted = (String)paramMap.get("userName");
			
			/* 
			 *Change user hash to user name
			*/
			
			userDeleted = PrivData.resolveHashtoUserName(request, "user_cache", userDeleted);

			// if there are no conflicts then perform the action
			// if there are conflicts show a message
			String newUser = null;
			ConnectionService connSrv = (ConnectionService)ServiceUtil.getService(context,
					ConnectionService.class.getName());

			OracleConnection conn = null;
			boolean bConflictsFound = false;
			boolean flag = false;
			MgmtUserObj[] userObj = null;

			try
			{
				conn = (OracleConnection)connSrv.getConnection(request);

				// check for conflicting objects
				ChooseDeleteOptionsData chooseDeleteOptionsData = new ChooseDeleteOptionsData(pageInfo);

				// Only an explicit "cascade" runs the drop-conflict check; any other value, null
				// included, runs the reassign check against the chosen user.
				if(selectedIndex != null && selectedIndex.equals("cascade"))
				{
					userObj = chooseDeleteOptionsData.checkDropUserConflicts(userDeleted, conn);
				}
				else
				{
					userObj = chooseDeleteOptionsData.checkReassignConflicts(userDeleted, selectedUser, conn);
				}

				Map prop2 = pageInfo.getProperties();

				// Conflicts stop the delete: the user admin page gets deleteUserMessage=false plus
				// the object names.
				if ((userObj != null) && (userObj.length > 0))
				{
					// use properties to send this information across
					// use two parameters: one to indicate if conflict objects are found and second to list the objects
					prop2.put("deleteUserMessage", "false");			// deleteUserMessage=false
					String conflictObj = "";
					// Joins the object names with ", ", so objects A, B and C become "A, B, C".
					for(int i=0; i<userObj.length; i++)
					{
						if(i==0)
						{
							conflictObj =userObj[i].getObjName();
						}
						else
						{
							conflictObj =conflictObj+ ", " + userObj[i].getObjName();
						}
					}
					prop2.put("CONFLICT_OBJ", conflictObj);			// conflict objects list 
				}
				else
				{
					// Runs only when no conflicts were found; the boolean result selects which
					// message property the user admin page receives.
					flag = chooseDeleteOptionsData.dropUser(userDeleted,selectedUser, conn);
					if (flag)
					{
						prop2.put("deleteUserMessage", "true");			// deleteUserMessage=true
					}
					else
					{
						prop2.put("deleteUserMessageNoPriv", "true");	// no conflicts but no privileges to drop user
					}
				}
			} 
			catch (Exception e)
			{
				// A failure is only printed; the forward below still happens, carrying whatever
				// properties were set before the exception.
				e.printStackTrace();
			}
			finally
			{
					JDBCUtil.close(conn);
			}	
		}
		else
		{
			// Unknown or missing events produce no forward.
			return null;
		}

		// Shared exit for the view, cancel, no and yes events.
		return getPageForward(pageInfo, returnURL, eventName);
	}

	/**
	 * Builds the ChooseDeleteOptionsData for rendering and applies the validation flags set by the
	 * last handleEvent call.
	 */
	protected PageForward prepareData(PageInfo pageInfo) throws ServletException, IOException
	{	
		if(m_log.isDebugEnabled())
			m_log.debug("List : Page Info ="+pageInfo.toString());

		HttpServletRequest request = pageInfo.getServletRequest();

		String fileName = pageInfo.getFileName();
		Map prop = pageInfo.getProperties();

		// Present because filterChooseDeleteOptionsProperties keeps a non-empty "userName"
		// candidate in the page properties.
		userName = (String)prop.get("userName");

		userName = PrivData.resolveHashtoUserName(request,"user_cache", userName);
		
		Help.setHelpTopic(request, "oem_admin_cs_cfg_admin");

		ChooseDeleteOptionsData chooseDeleteOptionsData = new ChooseDeleteOptionsData(pageInfo);

		if(bCheckSelectedUserNull==true)
		{
			chooseDeleteOptionsData.setUserNull();
		}
		if(bCheckSelectedUserEqual==true)
		{
			chooseDeleteOptionsData.setUserEqual();
		}
		if(bCheckSelectedUserValid==false)
		{
			String selectedUser = request.getParameter("userChoice");
			chooseDeleteOptionsData.setNotValidUser(selectedUser);
		}

			// Adds the setup tab links used by the page layout.
			Link[] links = AdminData.getSetupTabs(request);
			request.setAttribute("setupLinks", links);
		// getPageHeader reads this attribute, so prepareData must run before the header is
		// requested.
		request.setAttribute("chooseDeleteOptionsData", chooseDeleteOptionsData);

		return super.prepareData(pageInfo);
	}

  /**
   * Starts from the base filtering and then puts "userName" back; an empty or missing value is
   * simply not added.
   */
  private Map filterChooseDeleteOptionsProperties(String path, Map candidates) throws IllegalArgumentException
	{
    Map newProps = super.filterPageProperties(path, candidates);
    String value = (String)candidates.get("userName");
    if (value != null && value.length() > 0)
      newProps.put("userName", value);
    if (m_log.isDebugEnabled())
			m_log.debug("newProps: " + newProps.toString());
		return newProps;
  }

	/**
	 * ct_view and ct_ok build a plain URL from the given path and the page properties, so view
	 * goes to ".../admin/rep/viewObjects?..."; every other event is sent to admin/rep/userAdmin
	 * through getUixURL, whatever URL is passed.
	 */
	private PageForward getPageForward(PageInfo pageInfo,String URL,String buttonEventName)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();
		ServletContext context = pageInfo.getServletContext();

		Map prop = pageInfo.getProperties();

		String dest = "";

		if (buttonEventName.equals("ct_view") || buttonEventName.equals("ct_ok"))
		{
			dest = URLUtil.getURL(request.getContextPath()+request.getServletPath()+"/" +
				URL,
				prop, null, false);
		}
		else
		{
			dest = URLUtil.getUixURL(request,response, context, request.getContextPath()+request.getServletPath()+"/" +
				"admin/rep/userAdmin",prop, null);
		}

		PageForward pageForward = new PageForward(dest, true);

		if(m_log.isDebugEnabled())
			m_log.debug("inside getPageForward: dest = "+dest);
		return pageForward;
	}

	/**
	 * Returns the servlet context path that ServletUtil resolves for "home".
	 */
	private String getConsoleHomeURL(HttpServletRequest request)
	{
		String  consoleHomeURL = ServletUtil.getServletContextPath(request,"home");
		return consoleHomeURL;
	}

	/**
	 * Marks the first global button as selected and returns a one-entry navigator path labelled
	 * "Setup".
	 */
	public Link[] getNavigatorPath(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		HttpServletResponse response = pageInfo.getServletResponse();

		ServletContext context = pageInfo.getServletContext();

		Link[] buttons = LinkUtil.getGlobalButtons(context, request, response);
		buttons[0].setSelected(true);

		Link[] link = new Link[1];
		link[0] = new SelectionLink("Setup");

		return link;
	}

	/**
	 * Takes the header text from the ChooseDeleteOptionsData stored by prepareData and also
	 * exposes it as the "header" request attribute.
	 */
	protected String getPageHeader(PageInfo pageInfo)
	{
		HttpServletRequest request = pageInfo.getServletRequest();
		String header = null;
		ChooseDeleteOptionsData ctData = (ChooseDeleteOptionsData)request.
			getAttribute("chooseDeleteOptionsData");

		if(m_log.isDebugEnabled())
			m_log.debug("ctData ="+ctData.toString());

		header = ctData.getHeader();
		request.setAttribute("header", header);
		return header;
	}

	/**
	 * Builds the yes/no confirmation for the current OK request; the answer comes back to this
	 * page as the cfm_yes or cfm_no event.
	 */
	private PageForward getConfirmationPage(HttpServletRequest request)
	{
		String questionText = null;
		String postQuestionText = null;
		String returnURL = null;
		String yesEventName = YES_BUTTON_EVENT;
		String noEventName = NO_BUTTON_EVENT;
		String selectedGlobalTabOrButton = "Setup";
		String selectedGlobalHeader = null;
		String helpTopic = "";

		ConfirmationPageData cpData = new ConfirmationPageData();
		// The confirmation returns to this same page, with the current choices attached as an
		// inter-page message.
		String URL = "admin/rep/chooseDeleteOptions";
		
		MessageManager mm = MessageManager.getInstance(request.getSession());
		
		InterPageMessage ipm = new InterPageMessage();		
		HashMap paramMap = new HashMap();
		
		String selectedIndex = request.getParameter("chooseOption");
		String selectedUser = request.getParameter("userChoice");
		String userDeleted = request.getParameter("userName");
		
		// change userName to a form that HTML/DB can consume.
		
	
		userDeleted = PrivData.resolveHashtoUserName(request, "user_cache", userDeleted);
		// Stores the resolved user name, so the yes branch gets a name rather than the hash that
		// the form sent.
		paramMap.put("chooseOption", selectedIndex);
		paramMap.put("userChoice", selectedUser);
		paramMap.put("userName", userDeleted);
		ipm.setBody(paramMap);
		// appendToURL ties the message to the URL, so MessageManager.consumeMessage in the yes
		// branch can find it.
		URL = mm.appendToURL(URL, ipm);
		
		returnURL = URLUtil.getURL(request.getContextPath()+request.getServletPath()+"/" +
							URL, null, null, false);

		ResourceBundle adminRB = NLSUtil.getBundle(AdminResourceBundle.class.getName(), request);

		Object[] users = new Object[1];
		users[0] = userDeleted;
		// Reassign uses the reassign text and every other option uses the delete text, whose
		// placeholder {0} the administrator deleted fills.
		if(selectedIndex.equals("reassign"))
			questionText = MessageFormat.format(adminRB.getString("DEL_USER_REASSIGN_INFO"), users);
		else
			questionText = MessageFormat.format(adminRB.getString("USER_DELETE_CONFIRM_MESSAGE"), users);

		cpData.setQuestionText(questionText);
		cpData.setPostQuestionText(postQuestionText);
		cpData.setReturnURL(returnURL);
		cpData.setYesEventName(yesEventName);
		cpData.setNoEventName(noEventName);
		cpData.setSelectedGlobalTabOrButton(selectedGlobalTabOrButton);
		// The global header uses the same "Setup" value as the selected tab.
		cpData.setSelectedGlobalHeader(selectedGlobalTabOrButton);
		cpData.setHelpTopic(helpTopic);
		// The data is stored in the request before ConfirmationPageUtils builds the forward to the
		// confirmation page.
		cpData.storeData(request);
		PageForward pageForward = ConfirmationPageUtils.getPageForward(request, cpData);

		return pageForward;
	}

}
