package oracle.sysman.resources.eml.gensvc;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * "String retriever" class to facilitate retrieving messages from the generic
 * service resource bundle, {@link GensvcResourceBundle}.
 */
public class GensvcStr implements GensvcResourceBundleID
{    
  /**
   * Returns the specified message from the resource bundle.
   * <p>
   * @param   pageInfo  The page info object.
   * @param   key       The key for looking up the message.
   */
  public static final String getMessage(
    PageInfo pageInfo, String key)
  {    
    // Delegates to the request-based overload so both entry points pick the same locale-specific
    // bundle.
    return getMessage(pageInfo.getServletRequest(), key);
  }
  
  /**
   * Returns the specified message from the resource bundle.
   * <p>
   * @param   req  The servlet request.
   * @param   key  The key for looking up the message.
   */
  public static final String getMessage(
    HttpServletRequest req, String key)
  {    
    try
    {
      // A missing key is not an error here: the key text is shown to the user in its place, so a
      // typo in a key surfaces as raw key text on the page, not as an exception.
      return getBundle(req).getString(key);
    }
    catch(MissingResourceException me)
    {
      // Failed to find the message in the bundle; return the key itself.
      return key;
    }
  }

  /**
   * Returns the formatted specified message from the resource bundle.
   * <p>
   * @param   pageInfo  The page info object.
   * @param   key       The key for looking up the message.
   * @param   args      The array of objects used to format the message
   */
  public static final String getMessage(
    PageInfo pageInfo, String key, Object[] args)
  {    
    // Same as the two-argument form, but the looked-up text is then formatted with args.
    return getMessage(pageInfo.getServletRequest(), key, args);
  }
 
  /**
   * Returns the formatted specified message from the resource bundle.
   * <p>
   * @param   req   The servlet request.
   * @param   key   The key for looking up the message.
   * @param   args  The array of objects used to format the message
   */
  public static final String getMessage(
    HttpServletRequest req, String key, Object[] args)
  {
    // The pattern is whatever getMessage returns, so a missing key is itself parsed as a
    // MessageFormat pattern. Single quotes in a message must be doubled, and {0}-style
    // placeholders are filled from args by position.
    return MessageFormat.format(getMessage(req, key), args);
  }
  
  /**
   * Get the appropriate resource bundle given the servlet request.
   */
  private static final ResourceBundle getBundle(HttpServletRequest req)
  {
    // Lookup goes by the base class name, so the bundle for the request's locale is resolved
    // through the usual ResourceBundle suffix rules (for example a _en subclass) with the base
    // bundle as fallback.
    return NLSUtil.getBundle(GensvcResourceBundle.class.getName(), req);
  }
}
