/*
 * Builds the add and modify links for an aggregate service's sub-service configuration table, and
 * both point at the same sub-service creation page. Delete keeps the base TargetConfigHandler
 * behaviour.
 */
package oracle.sysman.eml.target.svc.create;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class AggSvcConfigHandler extends TargetConfigHandler
{
    public AggSvcConfigHandler(boolean showSearchOnly)
    {
        super(showSearchOnly);
    }
    
    /**
     * Passes the three disable flags to the base handler unchanged.
     */
    public AggSvcConfigHandler(boolean showSearchOnly,
                               boolean disableAddConfig,
                               boolean disableModifyConfig,
                               boolean disableDeleteConfig)
    {
        super(showSearchOnly, disableAddConfig, disableModifyConfig, disableDeleteConfig);
    }
    
    public String getAddURL(ServletContext context, ServletRequest request, Map properties)
    {
        // The cast requires an HTTP request, and any other ServletRequest fails with a
        // ClassCastException.
        HttpServletRequest servRequest = (HttpServletRequest)request;
        // With context path "/em" and servlet path "/console", the page becomes
        // "/em/console/target/svc/create/aggSvcCreateSubSvc".
        String page = servRequest.getContextPath() + servRequest.getServletPath() + '/' + "target/svc/create/aggSvcCreateSubSvc";
        
        String url = URLUtil.getURL(page, properties, null, true);
        
        return url;
        
    }

    /**
     * Builds the same URL as getAddURL, so any difference between add and modify comes only from
     * the properties passed in.
     */
    public String getModifyURL(ServletContext context, ServletRequest request, Map properties)
    {
        HttpServletRequest servRequest = (HttpServletRequest)request;
        String page = servRequest.getContextPath() + servRequest.getServletPath() + '/' + "target/svc/create/aggSvcCreateSubSvc";
        
        String url = URLUtil.getURL(page, properties, null, true);
        
        return url;
    }

    public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
    {
        return super.getDeleteURL(context, request, properties);
    }

}
