/*
 * Gates privileged setup pages. handlePageAccess normalizes the request's path info and lets
 * privileged users through. For other users it checks the normalized name against a fixed list of
 * page names and redirects to an error page on a match. hasPageAccess can also be called directly,
 * with a page name already in normalized form.
 */
package oracle.sysman.eml.app;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.sec.auth.LoginUtil;

/**
  Utility class that controls which users have access to certain privileged setup pages.

  */

public class PageAccessCtlEP
{
  private final static String BASE_URI_PROP = 
         "oracle.sysman.signon.baseURI";
  private final static String REDIRECT_PORT_PROP = 
         "oracle.sysman.signon.redirectPort";

  // pages which require more privileges
  private static String[] privilegedPages = 
  {"admin/rep/rolePrivsAdmin",
   "admin/rep/userAdmin",
   "admin/rep/assignRules",
   "admin/rep/editUserChoice",
   "admin/rep/userUpdate",
   "admin/rep/confirmUser",
   "admin/rep/targetView",
   "admin/rep/roleAdmin",
   "admin/rep/editRole",
   "admin/rep/editRoleUsers",
   "admin/rep/roleUpdate",
   "admin/rep/roleUserUpdate",
   "admin/rep/editAllRoles",
   "admin/rep/confirmRole",
   "admin/rep/notifDevicesSetup",
   "admin/rep/programDeviceSetup",
   "admin/rep/plsqlDeviceSetup",
   "admin/rep/snmpDeviceSetup",
   "admin/rep/notifDeviceDetail",
   "ecm/patch/patchConfigParams",
   "admin/rep/licenseSetup",
   "emx/home",
   "connector/setup/connectorSetup",
   "admin/rep/proxy/server",
   "admin/rep/proxy/cache",
   "admin/rep/proxy/debug",
   "ecm/patch/patchValidation",
   "admin/rpw/rpwAdmin",
   "admin/rpw/rpwAdd",
   "admin/rpw/rpwEdit",
   "admin/rpw/rpwDeleteConfirm",
   "admin/rep/extendedSQLTrace",
   "bam/dataHub",
   "bam/dataHubSetup",
   "bam/dataHubView",
   "bam/dataHubDeleteConfirm",
   "bam/dataOutboundSession",
   "bam/dataOutboundSessionView",
   "bam/dataOutboundSessionDeleteConfirm",
   "bam/dataOutboundSessionSetup",
   "bam/dataOutboundSessionAddTarget",
   "bam/dataOutboundSessionAddMetrics",
   "bam/dataOutboundSessionSchedule",
   "bam/dataOutboundSessionReview",
   "bam/selectKeyValues",
   "bam/dataOutboundSessionSetupView",
   "bam/dataOutboundSessionTargetView",
   "bam/dataInboundSession",
   "bam/dataInboundSessionView",
   "bam/dataInboundSessionDeleteConfirm",
   "bam/dataInboundSessionSetupView",
   "bam/dataInboundSessionAddBusiness",
   "bam/dataInboundSessionAddBusinessEvent",
   "bam/dataInboundSessionAddBusinessIndicator",
   "bam/dataInboundSessionReview",
   "bam/dataInboundSessionSetupView",
   "bam/dataInboundSessionBusinessView"
  };

    /**
     * Returns false after sending a redirect, which commits the response, so callers must stop
     * handling the request when false comes back.
     */
    static boolean handlePageAccess(HttpServletRequest request,
                                    HttpServletResponse response)
              throws IOException
    {
      
      String pathInfo = request.getPathInfo();
      
      // Example: /admin/rep/userAdmin$abc becomes admin/rep/userAdmin, which is in the list, so a
      // non-privileged user is redirected.
      pathInfo = filterPath(pathInfo);
      boolean userPrivileged = LoginUtil.isUserPrivileged(request);
      
      if  (!userPrivileged  && 
            !hasPageAccess(request, pathInfo))
      {
      	// The error page sits under the same servlet; for example, context /em and servlet path
      	// /console give /em/console/pageError.
      	String errorPageUrl = 
      	  new StringBuilder()
            .append(request.getContextPath())
            .append(request.getServletPath())
            .append("/")
            .append("pageError")
            .toString();
            
        // encodeRedirectURL may append the session id when the client is not using cookies.
        response.sendRedirect(response.encodeRedirectURL(errorPageUrl));
        return false;
      }
      return true;
    }
    
    public static boolean 
    hasPageAccess(HttpServletRequest request,
                String pageName)
    {
      boolean userPrivileged = LoginUtil.isUserPrivileged(request);
      if (userPrivileged)
        return true;
                
      for (int i = 0; i < privilegedPages.length; i++)
      {
        // Whole-string, case-insensitive comparison: ADMIN/REP/USERADMIN matches, but
        // admin/rep/userAdmin/extra does not. A null pageName matches no entry, so a request
        // without path info is allowed.
        if (privilegedPages[i].equalsIgnoreCase(pageName))
          return false;
      }
      return true;
    }
    
    private static String
    filterPath(String pathInfo)
    {
      // Null path info is passed through unchanged; hasPageAccess then treats it as not listed.
      if (pathInfo == null) return null;
      int begin = 0;
      int end = 0;
      if (pathInfo.startsWith("/"))
      {
        pathInfo = pathInfo.substring(1, pathInfo.length());
      }
      // Everything from the first $ on is dropped after the leading slash is removed; begin stays
      // 0, so the result is the text before the $.
      end = pathInfo.indexOf("$", 0);
      if (end == -1)
      {
        return pathInfo;
      }
      pathInfo = pathInfo.substring(begin, end);
      return pathInfo;
    }
}
