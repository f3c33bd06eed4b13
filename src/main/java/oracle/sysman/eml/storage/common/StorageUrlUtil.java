package oracle.sysman.eml.storage.common;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.servlet.ServletUtil;

/**
 * Utility Class consisting of static methods that encapsulate 
 * functionality for constructing and managing different Storage UI URLs:
 *
 *  <br>
 */
public class StorageUrlUtil
{
    /**
     * Returns the full URL to go to a page with supplied pageName and page properties
     * in addition to supplied query strings.
     * @param request HttpServletRequest for the current page.
     * @param pageName URL of the corresponding page.
     * @param pageProperties Properties specified as name and value pairs. These properties are
     *                            included in the URL before '?' which typically denotes route parameters of the pageURL.
     * @param queryParameters Properties to be included after '?' which denotes query string parameters,
     *                        these parameters are fetched using request.getParameter().
     * @return The constructed URL.
     */
    public static String getURL(HttpServletRequest request, String pageName,
                                String[][] pageProperties,
                                String[][] queryParameters)
    {
        if(pageName == null)  // if page name is not valid, then return null
            return null;
        // The page name is resolved relative to the servlet context path; page properties go
        // before '?', query parameters after it.
        String url = ServletUtil.getServletContextPath(request, pageName);
        return URLUtil.getURL(url,
                              StorageUtil.constructHashMap(pageProperties),
                              StorageUtil.constructHashMap(queryParameters));
    }

    /**
     * Returns the full URL to go to a page with supplied pageName and page properties
     * in addition to supplied query strings that can be clicked from console.
     * This method is similar to static getURL method.
     * @param request HttpServletRequest for the current page.
     * @param pageName URL of the corresponding page.
     * @param pageProperties Properties specified as name and value pairs. These properties are
     *                            included in the URL before '?' which typically denotes route parameters of the pageURL.
     * @param queryParameters Properties to be included after '?' which denotes query string parameters,
     *                        these parameters are fetched using request.getParameter().
     * @return The constructed clickable URL including host and port.
     */
    public static String getClickableURL(HttpServletRequest request,
                                         String pageName,
                                         String[][] pageProperties,
                                         String[][] queryParameters)
    {
        if(pageName == null)  // if page name is not valid, then return null
            return null;

        // A null page name is checked here as well so that request is not used for nothing; getURL
        // would also return null.
        String url = getURL(request, pageName, pageProperties, queryParameters);
        String serverName = request.getServerName();
        int serverPort    = request.getServerPort();

        String protocolPrefix = "http://";
        if (request.isSecure())
        {
            protocolPrefix    = "https://";
        }

        return protocolPrefix + serverName + ":" + serverPort + url;
    }

    /**
     * Returns the value of the parameter with the specified name as integer.
     * This function retrieves the parameter using request.getParameter()
     * and converts it into Integer.
     * @param pageInfo Current Page's PageInfo
     * @param parameterName Name of parameter whose value is to be fetched as integer
     * @return The value of parameter as integer, 0 if parameter value does
     *         not exist or does not contain valid integer value.
     */
    public static Integer getParameterAsIntegerObject(PageInfo pageInfo,
                                                      String parameterName)
    {
        HttpServletRequest request = pageInfo.getServletRequest();
        return getParameterAsIntegerObject(request, parameterName);
    }
    
    
    /**
     * Returns the value of the parameter with the specified name as integer.
     * This function is similar to getParameterAsIntegerObject(pageInfo, ...), and
     * also sends the necessary request as parameter.
     * @param request Current page's HttpServletRequest
     * @param parameterName Name of parameter whose value is to be fetched as integer
     * @return The value of parameter as integer, 0 if parameter value does
     *         not exist or does not contain valid integer value.
     */
    public static Integer getParameterAsIntegerObject(HttpServletRequest request,
                                                      String parameterName)
    {
        String paramValue = request.getParameter(parameterName);
        if (paramValue == null)
        {
            // A missing parameter and an unparsable one both return 0, so callers cannot tell a
            // real 0 from a bad value.
            return new Integer(0);
        }
        
        Integer paramValueAsInteger = null;
        try
        {
            // Only plain decimal integers parse, e.g. "12" or "-3"; "12.0" or a value beyond int
            // range falls to 0.
            paramValueAsInteger = Integer.valueOf(paramValue);
        }
        catch(Exception e) // if some error occurs, set the value as 0.
        {
            paramValueAsInteger = new Integer(0);
        }
        return paramValueAsInteger;
    }



}
