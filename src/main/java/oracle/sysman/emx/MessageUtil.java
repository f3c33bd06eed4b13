/*
 * Resolves localized message text from resource bundles. Every overload funnels into
 * getMessage(ResourceBundle, String, Object[]): the locale variants load the bundle first, and the
 * single-argument variants wrap their argument in a one-element array. A missing key yields the
 * key itself rather than an exception.
 */
package oracle.sysman.emx;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Category;

public class MessageUtil
{
	private static final Category s_log = 
		Category.getInstance("em.emx");

   public static String getMessage(Locale locale, String bundle, String msgId)
   {
   	// The cast selects the Object[] overload, since a bare null would match both the String and
   	// Object[] overloads and not compile.
   	return getMessage(locale, bundle, msgId, (Object[])null);
   }
   
   public static String getMessage(ResourceBundle rb, String msgId)
   {
   	return getMessage(rb, msgId, (Object[])null);
   }
   
   public static String getMessage(Locale locale, String bundle, String msgId, String arg)
   {
   	Object[] args = {arg};
   	return getMessage(locale, bundle, msgId, args);
   }
   
   public static String getMessage(ResourceBundle rb, String msgId, String arg)
   {
   	Object[] args = {arg};
   	return getMessage(rb, msgId, args);
   }
    
    public static String getMessage(Locale locale, String bundle, String msgId, Object[] args)
    {
      // This lookup sits outside the catch below, so a missing bundle, as opposed to a missing
      // key, propagates to the caller.
      ResourceBundle rb = 
        ResourceBundle.getBundle(bundle, locale);
      
      return getMessage(rb, msgId, args);
    }
    
    public static String getMessage(ResourceBundle rb, String msgId, Object[] args)
    {
      String msgStr = null;
      String res = null;
      
      try
      {
      	msgStr = rb.getString(msgId);
      }
      catch (MissingResourceException mre)
      {
        // Display exception only if it's not the special "Agent is 
      	// not configured correctly" exception, which is not an error per se
      	// and should not cause the stack trace to be displayed.
      	
      	if (!msgId.equals("Agent is not configured correctly. Please execute <Agent Home>/root.sh with the superuser privileges on the Agent node."))
		{
		    s_log.error(mre.getMessage(), mre);
		}
        // Callers always get a displayable string, the raw key, even when lookup fails.
        return msgId; // doesn't exist, return messageid
      }

    	
      // With null args the text is returned unformatted, so quotes and braces in it stay literal;
      // with args such as {"x"}, a pattern "Group {0}" becomes "Group x".
      if (args != null)
      {
      	res = MessageFormat.format(msgStr, args);
      }
      else
      {
      	res = msgStr;
      }
      
      return res;
    }

}
