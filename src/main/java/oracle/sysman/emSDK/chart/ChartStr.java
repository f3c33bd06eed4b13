package oracle.sysman.emSDK.chart;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class ChartStr implements ChartMsgID
{
    /**
     * 
     * Get a message from the Resource Bundle
     * 
     * @param key The message key
     * @return The internationalized message, or the key if it is not found
     */
    public static final String getMessage(String key)
    {
    	// Keys without an entry come back unchanged instead of throwing.
    	String res = null;
        try
        {
        	res = s_stringBundle.getString(key);
            return res;
        }
        catch(MissingResourceException me)
        {
            return key;
        }
    }

    /**
     * Get a message from the Resource Bundle and format it with the supplied
     * arguments.
     * 
     * @param key The message key
     * @param args The args for formatting
     * @return Return the internationalized message formatted with arguments
     */
    public static final String getMessage(String key, Object[] args)
    {
        // MessageFormat treats single quotes and braces in the message as syntax, so a key
        // returned unchanged is also parsed as a pattern.
        return MessageFormat.format(getMessage(key), args);
    }

    /**
     * 
     * Alias for the method {@link #getMessage(String, Object[]) getMessage}
     * 
     * @param key The message key
     * @param args The args for formatting
     * @return Return the internationalized message formatted with arguments
     */
    public static final String formatMessage(String key, Object[] args)
    {
        return MessageFormat.format(getMessage(key), args);
    }
    
    /**
     * 
     * Alias for the method {@link #getMessage(String) getMessage}
     * 
     * @param key The message key
     * @return Return the internationalized message
     */
    public static final String formatMessage(String key)
    {
        return getMessage(key);
    }


    /**
     * Loaded once, for the JVM default locale at class load time. If the bundle is missing, class
     * initialization fails.
     */
    private static ResourceBundle s_stringBundle = ResourceBundle.getBundle(ChartMsg.class.getName(), Locale.getDefault());   
}
