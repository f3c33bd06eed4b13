/*
 * Gives the configuration page URLs for network targets: adding and modifying both lead to the
 * networkConfig page under the console servlet path, with the given map passed on to URLUtil.
 */
package oracle.sysman.eml.net;

import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.TargetConfigHandler;
import oracle.sysman.emSDK.util.jdk.URLUtil;

public class NetworkConfigHandler extends TargetConfigHandler
{
    /**
     * Page path relative to the console servlet path, used by both URL methods.
     */
    private static String CONFIG_PAGE = "admin/rep/emdConfig/networkConfig";

    public String getAddURL(ServletContext servletcontext, ServletRequest servletrequest, Map map) {
        HttpServletRequest req = (HttpServletRequest)servletrequest;

        return URLUtil.getURL(EMServletUtil.getConsoleServletPath(servletcontext)+"/"+CONFIG_PAGE, map, null, true);
    }

    /**
     * Gives the same result as getAddURL, so one page serves both adding and editing a target.
     */
    public String getModifyURL(ServletContext servletcontext, ServletRequest servletrequest, Map map)
    {
        HttpServletRequest req = (HttpServletRequest)servletrequest;

        return URLUtil.getURL(EMServletUtil.getConsoleServletPath(servletcontext)+"/"+CONFIG_PAGE, map, null, true);
    }
}
