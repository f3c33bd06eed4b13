/*
 * Marks the time context for refresh, then redirects to the "goto" query parameter when
 * isLocalTarget accepts it. Otherwise it falls back to the base handler's prepareData.
 */
package oracle.sysman.eml.webapp.controller;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageHandler;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.eml.webapp.WebappConstants;
import oracle.sysman.eml.webapp.data.WebappTimeContext;

import org.apache.log4j.Category;

public class WebappRefreshHandler
    extends PageHandler
    implements WebappConstants
{
    private static final Category s_log = Category.getInstance(WebappRefreshHandler.class);

    protected final PageForward prepareData(PageInfo pageInfo)
    	throws ServletException, IOException
    {
    	pageInfo.getServletContext();
    	pageInfo.getServletRequest();

    	// Set before the branch, so the flag is raised both when redirecting and when falling
    	// back.
    	WebappTimeContext.setRefreshFlag(pageInfo, true);

    	String cur_url = (String)pageInfo.getQueryParams().get("goto");
    	// A missing goto or one that isLocalTarget rejects falls back to the base page instead of
    	// redirecting.
    	if (cur_url == null || !isLocalTarget(cur_url, pageInfo.getServletRequest()))
    	{
    	    return super.prepareData(pageInfo);
    	}

    	return new PageForward(cur_url, true);
    }

    // Accepts relative paths and absolute http(s) URLs pointing at this server.
    private static boolean isLocalTarget(String target, HttpServletRequest req)
    {
        for (int i = 0; i < target.length(); i++)
        {
            // Rejects any ASCII control character or DEL anywhere in the target.
            if (target.charAt(i) < 0x20 || target.charAt(i) == 0x7f)
                return false;
        }
        if (target.startsWith("//") || target.startsWith("\\") || target.startsWith("/\\"))
            return false;
        int end = target.length();
        // end becomes the first of '/', '?' or '#'. For "home?x=a:b" it is 4, so only "home" is
        // scanned for a colon, and the target is accepted as relative.
        int[] stops = { target.indexOf('/'), target.indexOf('?'), target.indexOf('#') };
        for (int i = 0; i < stops.length; i++)
        {
            if (stops[i] >= 0 && stops[i] < end)
                end = stops[i];
        }
        if (target.substring(0, end).indexOf(':') < 0)
            return true;
        try
        {
            URI uri = new URI(target);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(req.getServerName());
        }
        catch (URISyntaxException e)
        {
            return false;
        }
    }
}
