package oracle.sysman.emSDK.sec.auth;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.cabo.servlet.BajaContext;
import oracle.cabo.servlet.ui.BajaRenderingContext;
import oracle.cabo.ui.RenderingContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svlt.EMResponseWrapper;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.svlt.PageInfo;

/**
 * Utility class for Login things
 */
public class LoginUtil
{

   /**
    * Return the EM user name from the BajaRenderingContext
    * @param theRenderingContext - Rendering context
    * @return String with the EM user name, or null if no user is logged in.
    */
   public static String getUserName( RenderingContext theRenderingContext)
   {
      if( theRenderingContext == null)
      {
         return ("");
      }
      BajaContext ctx = BajaRenderingContext.getBajaContext( theRenderingContext);
      return( getUserName( ctx));
   }

   /**
    * Return the EM user name from the BajaContext
    * @param theBajaContext - BajaContext
    * @return String with the EM user name, or null if no user is logged in.
    */
   public static String getUserName( BajaContext theBajaContext)
   {
      if( theBajaContext == null)
      {
         return ("");
      }
      HttpServletRequest theRequest = theBajaContext.getServletRequest();
      return( getUserName( theRequest));
   }

   /**
    * Return the EM user name from the ServletRequest
    * @param theRequest - ServletRequest
    * @return String with the EM user name, or null if no user is logged in.
    */
   public static String getUserName( HttpServletRequest theRequest)
   {
      if( theRequest == null)
      {
         return ("");
      }
      HttpSession session = theRequest.getSession();
      return( getUserName( session));
   }

   /**
    * Return the EM user name from this session
    * @param session - HttpSession object
    * @return String with the EM user name, or null if no user is logged in.
    */
   public static String getUserName( HttpSession session)
   {
      if (session == null)
      {
         return ("");
      }
      EMSecurityContext ctx = EMServletUtil.getSecurityContext( session);

      if (ctx == null)
      {
        return  null;
      }

      return (ctx.getEMUser());
   }

   /**
    * Gets the client id corresponding to the specified HttpServletRequest.
    * The client id is the user name, the remote host and the user-agent, separated by "@".
    * @param reqst On which client id will be computed
    * @return The client id.
    */
   public static String getClientId(HttpServletRequest reqst)
   {
     StringBuilder sb = new StringBuilder();
     sb.append(getUserName(reqst))
       .append("@")
       .append(reqst.getRemoteHost())
       .append("@")
       .append(reqst.getHeader("user-agent"));
     return  sb.toString();
   }

  /**
   * Return if user is privileged
   * @param theRenderingContext - Rendering context
   * @return true if the user is privileged
   */
  public static boolean isUserPrivileged( RenderingContext theRenderingContext)
  {
    if( theRenderingContext == null)
    {
      return( false);
    }
    BajaContext ctx = BajaRenderingContext.getBajaContext( theRenderingContext);
    return( isUserPrivileged( ctx));
  }

  /**
   * Return if user is privileged
   * @param theBajaContext - BajaContext
   * @return true if the user is privileged
   */
  public static boolean isUserPrivileged( BajaContext theBajaContext)
  {
    if( theBajaContext == null)
    {
      return( false);
    }
    HttpServletRequest theRequest = theBajaContext.getServletRequest();
    return( isUserPrivileged( theRequest));
  }

  /**
   * Return TRUE if the session marks the user as privileged
   * @param theRequest - ServletRequest
   * @return boolean
   */
  public static boolean isUserPrivileged( HttpServletRequest theRequest)
  {
    if( theRequest == null)
    {
      return false;
    }
    HttpSession theSession = theRequest.getSession();
    Boolean     priv       = ( Boolean) theSession.getAttribute( "oracle.sysman.signon.username.privilege");

    if( priv == null)
    {
      return false;
    }
    return( priv.booleanValue());
  }

  /**
   * Return TRUE if the session's "emrep" flag is set
   * @param theRequest - ServletRequest
   * @return boolean
   */
  public static boolean isUserEmrepView( HttpServletRequest theRequest)
  {
    if( theRequest == null)
    {
      return false;
    }
    HttpSession theSession = theRequest.getSession();
    Boolean     priv       = ( Boolean) theSession.getAttribute( "emrep");
    
    if( priv == null)
    {
      return false;
    }
    return( priv.booleanValue());
  }
  
  /**
   * Return TRUE if the session's "emd_view" flag is set
   * @param theRequest - ServletRequest
   * @return boolean
   */
  public static boolean isUserEmdView( HttpServletRequest theRequest)
  {
    if( theRequest == null)
    {
      return false;
    }
    HttpSession theSession = theRequest.getSession();
    Boolean     priv       = ( Boolean) theSession.getAttribute( "emd_view");
    
    if( priv == null)
    {
      return false;
    }
    return( priv.booleanValue());
  }
  
  public static String getUrlPrefix( HttpServletRequest theRequest)
  {
    try
    {
      return( EMResponseWrapper.computeRedirectPrefix( theRequest));
    }
    catch( ServletException e)
    {
      return null;
    }
  }

  /**
   * Return TRUE if EM repository is a user's EM repository
   * @param theRequest  -  ServletRequest
   */
  public static boolean isEMRepositoryUser(HttpServletRequest theRequest)
   {
      if(theRequest == null)
      {
         return(false);
      }

      HttpSession theSession = theRequest.getSession();
      Boolean     priv       = (Boolean)theSession.getAttribute(
                                   "oracle.sysman.signon.isEMRepositoryUser");

      if(priv == null)
      {
         return(false);
      }

      return(priv.booleanValue());
   }

   public static boolean isDBAdminOnly(PageInfo pageInfo)
   {
      return (isDBAdminOnly(pageInfo.getServletContext(), pageInfo.getServletRequest()));
   }

   /**
    * Is EM in Embedded admin only mode?
    * @param context Servlet Context
    * @param request Servlet Request
    * @return true if EM is run in embedded admin only mode
    */
   public static boolean isDBAdminOnly(ServletContext context, HttpServletRequest request)
   {
      if (EMServletUtil.isEnterpriseMode(context))
      {
         return (false);
      }
      else if (EMServletUtil.isDBStandaloneMode(context))
      {
         return (true);
      }
      else
      {
         if (EMServletUtil.isEmbeddedDBConsoleMode(context))
         {
            return (false);
         }
         else
         {
            return (false);
         }
      }
   }


   /**
    * @param theSession  - session object
    * @param role - log in role
    */
   public static void setLogonRole (HttpSession theSession, String role)
   {
     theSession.setAttribute ("oracle.sysman.signon.userRole", role);
   }

   /**
    * Get the logon role if the sec context is valid. If there is no session
    * or no sec context, null is returned. Otherwise, the role
    * is picked from the sec context and returned.
    * @param request
    * @return the role in which user log on (SYSDBA, SYSOPER, Normal)
    */
   public static String getLogonRole (
     HttpServletRequest request)
   {
     HttpSession   sess = request.getSession (false);
     if (sess != null)
     {
       EMSecurityContext sec = EMServletUtil.getSecurityContext (sess);
       if (sec != null)
       {
         return sec.getRole();
       }
     }
     return null;
   }

   public static String getHomeUrl(HttpServletRequest request)
   {
     EMBaseLoginAdapterImpl ladapter =
        (EMBaseLoginAdapterImpl) EMBaseLoginAdapterImpl.instance();

     return ladapter.getHomeUrl(request);
   }

   public static void setSessionRedirectURL(HttpSession session, String url)
   {
     session.setAttribute( "EM_redirectURL", url);
   }

}
