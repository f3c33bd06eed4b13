/*
 * Supplies the add, modify and delete URLs for host target configuration by overriding three hooks
 * of TargetConfigHandler. Every constructor passes its flags and document name straight to the
 * base class. Each URL joins the console servlet path, a slash and a fixed admin/rep/emdConfig
 * page, and is handed to URLUtil.getURL with the caller's properties.
 */
package oracle.sysman.eml.config;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

import org.apache.log4j.Category;

/**
 * Handler for processing the requests for displaying the host based
 * configuration information 
 */
public class HostTargetConfigHandler extends TargetConfigHandler
{
    //// Constructors 
    public HostTargetConfigHandler(boolean useHomePage)
    {
        super(useHomePage);
    }
    
    public HostTargetConfigHandler(String docName)
    {
        super(docName);
    }
    
    public HostTargetConfigHandler(boolean useHomePage, boolean disableAdd, boolean disableModify, boolean disableDelete)
    {
        super(useHomePage, disableAdd, disableModify, disableDelete);
    }
    
    public HostTargetConfigHandler(boolean useHomePage, boolean disableAdd, boolean disableModify, boolean disableDelete, String docName)
    {
        super(useHomePage, disableAdd, disableModify, disableDelete, docName);
    }

    //// Overrides
    public String getAddURL(ServletContext context, ServletRequest request, Map properties)
    {
        // A request that is not an HttpServletRequest throws ClassCastException here, before any
        // URL is built; the same holds in the modify and delete methods.
        HttpServletRequest req = (HttpServletRequest)request;
        // For a console servlet path of /console, the page part is
        // /console/admin/rep/emdConfig/addHostInstruction; the properties map goes to
        // URLUtil.getURL together with that path.
        String url = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "admin/rep/emdConfig/addHostInstruction", 
                properties, null, true);
        return url;
    }
    
    public String getModifyURL(ServletContext context, ServletRequest request, Map properties)
    {
        HttpServletRequest req = (HttpServletRequest)request;
        // Modify points at the general targetConfig page, while add and delete use their own
        // pages.
        String url = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "admin/rep/emdConfig/targetConfig", 
                properties, null, true);
        return url;
    }

    public String getDeleteURL(ServletContext context, ServletRequest request, Map properties)
    {
        HttpServletRequest req = (HttpServletRequest)request;
        String url = URLUtil.getURL(EMServletUtil.getConsoleServletPath(context) + "/" + "admin/rep/emdConfig/targetDelete", 
                properties, null, true);
        return url;
    }

    
    //// Static vars
    private static final Category s_logger = Category.getInstance(HostTargetConfigHandler.class);
}
