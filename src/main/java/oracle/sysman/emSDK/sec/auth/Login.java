package oracle.sysman.emSDK.sec.auth;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.Page;
import oracle.cabo.servlet.event.EventResult;
import oracle.cabo.servlet.event.PageEvent;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.servlet.util.RedirectUtils;
import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.conf.ConfigManager;
import oracle.sysman.emSDK.eml.SDKUIMsg;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.apache.log4j.Category;

/**
 * The Login class provides support methods for the Login page.
 */
public class Login 
{

    /** Category Logger */
    private static final Category m_log = Category.getInstance( "em.sec.auth");

    /** Name of request attribute used to maintain the current user name */
    private static final String USER_NAME_PROPERTY                  = "userName";
    /** Name of request attribute used to maintain the current user's password */
    private static final String USER_PASSWORD_PROPERTY              = "userPassword";
    /** Name of request parameter used for indicating the user's role */
    static final String USER_ROLE_PROPERTY = "userRole";
    /** Name of request parameter used to hold the current user's name */
    public static final String USERNAME_STR_PARAM = "EM_userNameStr";
    /** Name of request parameter used for indicating if the attempt to login by SSO user */
    public static final String IS_SSO_LOGIN = "EM_isSSOLoginStr";

    /** Name of request attribute used to configure the EM access warning message to display */
   private static final String         WARNING_ACCESS_MSG_PROPERTY = "oracle.sysman.em.login.accessWarningMsg";
    
    /**
     * Action method called by the Login.xml page.
     * @param context  - const BajaContext instance.
     * @param page         - the calling page.
     * @param event        - reference to a PageEvent instance to retrieve any data entered.
     * @return the EventResult to perform.  Either the next page or an error condition.
     */
    public static EventResult doNull(BajaContext context, Page page, PageEvent event)
    {
        if (m_log.isDebugEnabled()) 
            m_log.debug( "Login.doNull: IN");
    	
    	String userName = LoginUtil.getUserName(context);
    	if(userName != null && userName.length() > 0)
    	{
    		String homeUrl = LoginUtil.getHomeUrl(context.getServletRequest());
            if (m_log.isDebugEnabled()) 
            	m_log.debug( "already logged in as " + userName +
            	             ", redirect to " + homeUrl);
    		return new EventResult(RedirectUtils.getRedirectPage(homeUrl));
    	}
 
    	return new EventResult(page);
    }


    /**
     * Method called by Login.xml page to retrieve the request parameter value defined at the 
     * UIXMLContext as <parameters>EM_userNmaeStr</parameters>.  This attribute provides 
     * the capability to retrieve the user name contains in the request object in case there 
     * is an authentication error.
     *
     * @param theRenderingContext  - The Rendering context object as defined in the Page sub-system.
     * @param theNamespace         - the namespace of the method derived from the "key" attribute of
     *                               the "source" UIXmlContext attribute.
     * @param theName              - the name of the method derived from the "key" attribute of
     *                               the "source" UIXmlContext attribute.
     * @return  DataObject enclosing the request parameter value lastUserNameTried value.
     */
    public static DataObject getParams( RenderingContext theRenderingContext, String theNamespace, String theName) 
    {
        try
        {
            if (m_log.isDebugEnabled()) 
                m_log.debug( "IN Login.getParams()");
    
            DictionaryData data = new DictionaryData();

            BajaContext bajaContext = BajaRenderingContext.getBajaContext(theRenderingContext);

            HttpServletRequest req = bajaContext.getServletRequest();
    
            //get resource bundle from request
            ResourceBundle rb = NLSUtil.getBundle(AuthResourceBundle.class.getName(), req);

            ServletContext servletContext = (ServletContext)bajaContext.getService(ServletContext.class, null);

            //get EM configuration
            ConfigManager mgr = ConfigManager.getInstance(servletContext);
    
            String introStr      = null;
            String userNameStr   = null;
       

            //set title to context
            data.put("userNamePrompt", rb.getString("USER_NAME"));
            data.put("userPasswordPrompt", rb.getString("PASSWORD"));
            data.put("signOnText", rb.getString("LOGON_HEADER"));
            data.put("logonText", rb.getString("LOGON"));
    
            //no intro text style by default
            data.put("introTextType","none");
            
            //set access warning message
          String accessWarningMsg = mgr.getProperty(WARNING_ACCESS_MSG_PROPERTY);

            if((accessWarningMsg == null) || (accessWarningMsg.length() == 0))
            {
              //get Resource bundle
              ResourceBundle srb = NLSUtil.getBundle(SDKUIMsg.class.getName(), req);

              accessWarningMsg= srb.getString("ACCESS_WARNING_MSG");
            }
            data.put("accessWarningMsg",accessWarningMsg);
        
            //set table header
            data.put("userNamePrompt", rb.getString("USER_NAME"));
            data.put("userPasswordPrompt", rb.getString("PASSWORD"));
            data.put("userRolePrompt", rb.getString("USER_ROLE"));

            if(!EMServletUtil.isEmbeddedDBConsoleMode(servletContext))
            {
              data.put ("renderHeader", "true");
              data.put ("renderRole", "false");
            }
            else
            {
              data.put ("renderHeader", "false");
              data.put ("renderRole", "true");

              //get role list
              String strNormal  = "Normal";
              String strSYSOPER = "SYSOPER";
              String strSYSDBA  = "SYSDBA";

            data.put ("NormalRole", strNormal);
            data.put ("SYSOPERRole", strSYSOPER);
            data.put ("SYSDBARole", strSYSDBA);
                
            //put current role as default selection
          String currentRole = LoginUtil.getLogonRole(req);

              if (currentRole != null) 
              {
                data.put ("currentUserRole", currentRole);
              }
            }
    
            //put introText to context as attribute if IntroStr found in session from request
            HttpSession session = req.getSession();

            if (session != null)
            {
                introStr = (String) session.getAttribute("EM_introStr");

                if (introStr != null)
                {
                  data.put("introText",introStr);
                  String introStrType = (String) session.getAttribute("EM_introStrType");

                  if (introStrType == null)
                  {
                    introStrType = "error";
                  }
                  data.put("introTextType",introStrType);
                }
    
                //put user name to context as attribute if UserNameStr found in session from
                //request
                userNameStr = (String) session.getAttribute(USERNAME_STR_PARAM);

                if (userNameStr != null)
                {
                  data.put("userName",userNameStr);
                }

                if (OSSOLogin.isOssoEnabled(theRenderingContext))
                {
                  Boolean b = (Boolean) session.getAttribute(IS_SSO_LOGIN);

                  if (m_log.isDebugEnabled())
                    m_log.debug("Login:getParams: IS_SSO_LOGIN=" + b);

                  if (b != null && b)
                  {
                    data.put("isSsoLogin","true");

                    String err = OSSOLogin.getLoginError(session);

                    if (m_log.isDebugEnabled())
                      m_log.debug("Login: errcode=" + err);

                    if (err != null)
                    {
                      //EM logout, but not local or 3rd party logout.
                      //send a request to EM sso adapter with magic url "event=load"
                      EMBaseLoginAdapterImpl ladapter =
                         (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl.instance();

                      String logoutUrl = ladapter.getLogoutUrl(req) + "?event=load";
                      data.put("ssoLogoutUrl", logoutUrl);
                      data.put("ssoLogoutText", rb.getString("LOGOUT_SSO_LINK_TEXT"));
                      data.put("LocalLoginText", rb.getString("LOGIN_AS_LOCAL_USER"));
	
                      String errMsg;
	
                      if (err.equals("1"))
                        errMsg = rb.getString("CANNOT_LOGON_AS_SUPERUSER");
                      else if (err.equals("2"))
                        errMsg = rb.getString("EMPUBLIC_USER_NOT_FOUND");
                      else if (err.equals("3"))
                        errMsg = rb.getString("EMPUBLIC_USER_NOT_ENABLED");
                      else
                        errMsg = "Error code not defined.";
	
                      String ssoUser = OSSOLogin.getSSOUsername(session);
                      String fmsg = MessageFormat.format(errMsg, ssoUser);

                      if (m_log.isDebugEnabled())
                      {
                        m_log.debug("errMsg=" + errMsg);
                        m_log.debug("format msg=" + fmsg);
                      }
	
                      data.put("hasIntroText", "true");
                      data.put("introText", fmsg);
                    }
                  }
                }
   
            }

            if (m_log.isDebugEnabled()) 
                m_log.debug( "OUT Login.getParams()");

            return (data);
        }
        catch ( RuntimeException ex) 
        {
            m_log.error( ex.getMessage(), ex);
            throw ex;
        }
    }   


}
