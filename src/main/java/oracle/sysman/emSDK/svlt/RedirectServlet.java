/*
 * Redirects a request to a page chosen by its pageType parameter. doGet copies the request
 * parameters into a map and flattens single-valued arrays. It renames targetName and targetType to
 * target and type, drops pageType and encoded, and asks IntegrationManager for the URL. A resolved
 * URL is encoded and sent as a redirect; otherwise the response is a 404 that names the reason.
 */
package oracle.sysman.emSDK.svlt;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import oracle.sysman.emSDK.intg.IntegrationManager;
import oracle.sysman.emSDK.util.encode.EMEncodeUtil;

/**
 * Redirect Servlet. It redirects request to a given target homepage.
 * Use pageType to pick one of the pages. 
 */
public class RedirectServlet extends HttpServlet 
{
    /**
     * POST requests are handled exactly like GET.
     */
    public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException
    {
      doGet(request, response);
    }

    protected void doGet(HttpServletRequest request, HttpServletResponse response) 
                     throws IOException, ServletException 
    {
        String redirectURL = null;
        ServletContext servletContext = getServletContext();  
        IntegrationManager.getInstance(servletContext);
   
        //Flatten out the map with String[] object as the value.
        HashMap params = new HashMap(request.getParameterMap());
        Iterator it = params.keySet().iterator();
        // A value with one entry becomes a plain String and an empty array becomes null, while
        // longer arrays stay String[]; so ?a=1&a=2 keeps {"1","2"} and ?b=3 maps b to "3".
        while (it.hasNext())
        {
          String key = (String)it.next();            
          Object obj = params.get(key);
          if (obj instanceof String[])
          {
            String[] str = (String[])obj;
            if (str.length == 1)
            {
              params.put(key, str[0]);
            }
            else if (str.length == 0)
            {
              params.put(key, null);
            }
          }          
        }
        request.getParameter("encoded");  
        String pageType = request.getParameter("pageType");  

        String errorMessage = "invalid pageType";
        if (pageType != null)
        {
            // rename targetName/targetType parameters to target/type
            Object param = request.getParameter("targetName");
            if (param != null) {
                params.remove("targetName");
                params.put("target", param);
            }
            param = request.getParameter("targetType");          
            
            // Without targetType, the request's own type parameter supplies the target type and
            // stays in the map unchanged; when both are present, targetType overwrites type.
            if (param == null) {
                param = request.getParameter("type");
            } else {
                params.remove("targetType");
                params.put("type", param);

            }
            
            String targetType = (String) param;
            
            params.remove("pageType");
            params.remove("encoded");
             
            // A target homepage needs a target type; any other pageType goes to getPageURL, and a
            // null result there leaves the "invalid pageType" message.
            if (pageType.equals("TARGET_HOMEPAGE"))
            {
                if (targetType != null)
                {
                    redirectURL = IntegrationManager.getTargetHomepageURL(servletContext, request, targetType, params); 
                }
                else
                {
                    errorMessage = "missing targetType";
                }
            }
            else 
            {
                redirectURL = IntegrationManager.getPageURL(servletContext, request, pageType, params);
            }
        } 
        else 
        {
            errorMessage = "missing pageType.";
        }
   
        if (redirectURL != null) 
        {
            redirectURL = EMEncodeUtil.encodeRedirectURL(redirectURL);
            response.sendRedirect(redirectURL);  
        } 
        else
        {        
            // Reached when pageType is missing, when TARGET_HOMEPAGE lacks a target type, or when
            // no URL was resolved.
            response.sendError(HttpServletResponse.SC_NOT_FOUND, "Invalid URL: " + errorMessage);
        }
    } 
}
