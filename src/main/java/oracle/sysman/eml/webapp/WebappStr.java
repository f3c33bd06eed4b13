package oracle.sysman.eml.webapp;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * Simple utility class used to load message strings.
 *
 */
public class WebappStr implements WebappMsgID
{
    /** 
     * Retrieve a message from the message bundle.  Return the key
     * if a message cannot be found.
     */
    public final static String getMessage(PageInfo pageInfo, String key)
    {
        return getMessage(pageInfo.getServletRequest(), key);   
    }

    /** 
     * Retrieve a message from the message bundle.  Return the key
     * if a message cannot be found.
     */
    public final static String getMessage(HttpServletRequest request, String key)
    {
        try
        {
            return getBundle(request).getString(key);
        }
        catch(MissingResourceException me)
        {
            return key;
        }
    }

    /** 
     * Retrieve a message from the message bundle.  Return the key
     * if a message cannot be found.
     */
    public final static String getMessage(PageInfo pageInfo, String key, Object [] args)
    {
        return getMessage(pageInfo.getServletRequest(), key, args);
    }

    /** 
     * Retrieve a message from the message bundle.  Return the key
     * if a message cannot be found.
     */
    public final static String getMessage(HttpServletRequest request, String key, 
                                          Object [] args)
    {
        return MessageFormat.format(getMessage(request, key), args);
    }

    /**
     * Retrieve the resource bundle for WebappMsg.
     */
    private final static ResourceBundle getBundle(HttpServletRequest request)
    {
        ResourceBundle result = NLSUtil.getBundle(oracle.sysman.eml.webapp.WebappMsg.class.getName(),
                                                  request);                                 
        return result;
    }
}
