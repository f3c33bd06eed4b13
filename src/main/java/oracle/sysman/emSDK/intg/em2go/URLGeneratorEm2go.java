package oracle.sysman.emSDK.intg.em2go;

import java.util.Iterator;
import java.util.Map;

import javax.servlet.ServletContext;
import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.intg.URLGenerator;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.URLUtil;
import oracle.sysman.util.cabo.PageUtil;

/**
 * Title: URLGeneratorEm2go.java 
 * Description: This is the class which can produce various URL for the mobile application based on parameters.
 * In the URL the servlet path and the page name are considered. 
 */
public class URLGeneratorEm2go extends URLGenerator
{

    // The page name for the mobile application. This page name can be set using the method setPageNameEm2go().
    protected String pageNameEm2go = null;

    /**
     * Set the Page Name to use with the Mobile Application
     * 
     * @param pageName Page Name Web Page
     */

    public void setPageNameEm2go(String pageName)
    {
        pageNameEm2go = pageName;
    }

    /** 
     * If it is called for the Requests which are coming for the mobile application pageNameEm2go will be used as page name. Otherwise, 
     * it will fall back to the instance variable pageName
     * 
     * The other logic of building the URL is same as URLGenerator class, except that no property filtering is done.
     * 
     * @param context Servlet Context
     * @param request Servlet Request
     * @param properties Parameters to be added into URL
     */

    @Override
    public String getURL(ServletContext context, ServletRequest request, Map properties)
    {
        String page = pageName;

        // The cast fails for a request that is not an HttpServletRequest. On a mobile request, a
        // null pageNameEm2go makes the startsWith check below throw.
        if (EMServletUtil.isEm2goApp((HttpServletRequest) request))
            page = pageNameEm2go;

        StringBuffer dest = new StringBuffer(100);
        String tmpStr = null;

        if (page.startsWith("http"))
        {
            // The page name is an entire URL.
            dest.append(page);
        }
        else
        {
            // Append the console servlet name.
            tmpStr = EMServletUtil.getConsoleServletPath(context);
            if (tmpStr != null)
            {
                dest.append(tmpStr);
            }

            // If the page name is not fully qualified, append it after the servlet
            // URL.
            if (!page.startsWith("/"))
            {
                if ((tmpStr != null) && (!tmpStr.endsWith("/")))
                {
                    dest.append("/");
                }

                dest.append(page);
            }
            else
            {
                dest.append(page);
            }
        }

        // Unlike the parent, properties are not filtered by propertyNames and the context entry is
        // not treated specially; every entry of the map is emitted.
        if (properties != null)
        {
            if ("REQUEST_PARAMETER".equals(encodeType)) // Request
            // parameters
            {
                boolean isFirst = false;
                // The '?' lookup uses the chosen page, so the mobile page name decides whether '?'
                // or '&' starts the properties.
                int idx = page.indexOf('?');

                // Append the "?" indicator unless the passed URL already has one;
                // no "&" is needed if it is located at the end of the passed URL.
                if (idx < 0)
                {
                    dest.append('?');
                    isFirst = true;
                }
                else
                {
                    if (idx == (page.length() - 1))
                    {
                        isFirst = true;
                    }
                }

                // Add the parameters.
                Iterator iterator = properties.keySet().iterator();

                while (iterator.hasNext())
                {
                    String name = (String) iterator.next();
                    Object value = properties.get(name);

                    if (!isFirst)
                    {
                        dest.append('&');
                    }

                    isFirst = false;

                    // Non String values are skipped after their '&' is written, as in the parent
                    // class.
                    if (value instanceof String)
                    {
                        dest.append(name);
                        dest.append('=');

                        if (encodeCharacter)
                        {
                            dest.append(URLUtil.encode((String) value));
                        }
                        else
                        {
                            dest.append(value);
                        }
                    }
                    else if (value instanceof String[])
                    {
                        String[] tmpList = (String[]) value;

                        for (int i = 0; i < tmpList.length; i++)
                        {
                            if (i > 0)
                            {
                                dest.append('&');
                            }

                            dest.append(name);
                            dest.append('=');

                            if (encodeCharacter)
                            {
                                dest.append(URLUtil.encode(tmpList[i]));
                            }
                            else
                            {
                                dest.append(tmpList[i]);
                            }
                        }
                    }
                }
            }
            else if ("PATHINFO".equals(encodeType)) // Path info properties
            {
                StringBuffer props = new StringBuffer();
                Iterator iterator = properties.keySet().iterator();

                while (iterator.hasNext())
                {
                    String name = (String) iterator.next();
                    Object value = properties.get(name);

                    if (value instanceof String)
                    {
                        props.append('$');
                        PageUtil._appendPagePropertyEncodedForm(props, name, true);
                        props.append('=');
                        PageUtil._appendPagePropertyEncodedForm(props, (String) value, true);
                    }
                    else if (value instanceof String[])
                    {
                        String[] tmpList = (String[]) value;

                        for (int i = 0; i < tmpList.length; i++)
                        {
                            props.append('$');
                            PageUtil._appendPagePropertyEncodedForm(props, name, true);
                            props.append('=');
                            PageUtil._appendPagePropertyEncodedForm(props, tmpList[i], true);
                        }
                    }
                }

                // Each entry is encoded as "$name=value" and appended right after the page name
                // with no separator.
                dest.append(PageUtil.__encodePathInfoWorkaround(props.toString()));
            }
        }

        // If there are request parameters, append them to the URL.
        if (reqParams != null)
        {
            // The check runs on the full URL built so far, so parameters follow '?' or '&'
            // correctly after the property step.
            tmpStr = dest.toString();
            int idx = tmpStr.indexOf('?');

            // Append the "?" indicator or a "&" unless already located at the end of the
            // passed URL.
            if (idx >= 0)
            {
                if (idx != (tmpStr.length() - 1))
                {
                    dest.append('&');
                }
            }
            else
            {
                dest.append('?');
            }

            // Add the parameters.
            String[] params;

            for (int i = 0; i < reqParams.size(); i++)
            {
                params = (String[]) reqParams.get(i);

                if (i > 0)
                {
                    dest.append('&');
                }

                // Request parameters are appended raw, never URL encoded.
                dest.append(params[0]);
                dest.append('=');
                dest.append(params[1]);
            }
        }

        return dest.toString();
    }

    /**
     * Create a URLGeneratorEm2go; an empty or null encoding type defaults to REQUEST_PARAMETER.
     * 
     * @param pageName The page name for regular requests.
     * @param pageNameEm2go The page name for mobile application requests.
     * @param encodeType The type of the encoding of the parameters.
     * @param encodeCharacter Indicates whether the URL should be encoded.
     * @return The new URL generator.
     */
    public static URLGeneratorEm2go getInstance(String pageName, String pageNameEm2go, String encodeType, boolean encodeCharacter)
    {
        String type = encodeType;
        // Only null or empty strings fall back; any other unrecognised value is kept and then
        // appends no properties.
        if (null == type || type.length() == 0)
        {
            type = "REQUEST_PARAMETER";
        }
        return create(pageName, pageNameEm2go, type, encodeCharacter);
    }

    /**
     * propertyNames is left null here; this subclass ignores it anyway.
     */
    private static URLGeneratorEm2go create(String pageName, String pageNameEm2go, String encodeType, boolean encodeCharacter)
    {
        // Create the URL generator instance and set attributes.
        URLGeneratorEm2go ug = new URLGeneratorEm2go();

        ug.setPageName(pageName);
        ug.setPageNameEm2go(pageNameEm2go);
        ug.setEncodeType(encodeType);
        ug.setEncodeCharacter(encodeCharacter);

        return ug;
    }
}
