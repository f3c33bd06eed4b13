package oracle.sysman.resources.eml.formsapp;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * The FormsappStr class loads the messages from formsappResourceBundle bundle for the given locale setting of user. 
 */

public class FormsappStr implements FormsappResourceBundleID
{
  /**
   * Returns the message from bundle for the give locale
   * @param pageInfo Page info
   * @param messageKey Unique message key to identify the message in the bundle
   * @return Message string
   */

  public static final String getMessage(PageInfo pageInfo, String messageKey) {
    // Delegates to the request-based overload, so the locale is taken from the servlet request
    // behind this page.
    return getMessage(pageInfo.getServletRequest(), messageKey);
  }

  /**
   * Returns the message from bundle for the give locale
   * @param request Servlet request
   * @param messageKey Unique message key to identify the message in the bundle
   * @return Message string, or the key itself if the bundle has no such message
   */

  public static final String getMessage(HttpServletRequest request, String messageKey) {
    // A key absent from every bundle in the locale chain throws MissingResourceException rather
    // than returning null.
    try
    {
      // The bundle is looked up again on each call, so the locale follows each request rather than
      // being fixed once.
      ResourceBundle bundle = getBundle(request);
      return bundle.getString(messageKey);
    }
    catch (MissingResourceException me)
    {
      // Falling back to the key shows the raw key on the page instead of failing the request,
      // which keeps a missing translation visible but harmless.
      return messageKey;
    }
  }
  
  /**
   * Returns the message from bundle for the give locale
   * @param pageInfo Page info 
   * @param messageKey  Message key to identify the message in the bundle
   * @param args Arguments to pass to the message string
   * @return Message string
   */

  public static final String getMessage(PageInfo pageInfo, String messageKey, Object[]  args)
  {
    return getMessage(pageInfo.getServletRequest(), messageKey, args);
  }

  /**
   * Returns the message from bundle for the give locale
   * @param request Servlet request
   * @param messageKey  Message key to identify the message in the bundle
   * @param args  Arguments to pass to the message string
   * @return Message string
   */

  public static final String getMessage(HttpServletRequest request, String messageKey, Object[] args)
  {
    // When the key is missing, the key itself becomes the pattern, so the arguments are simply not
    // shown.
    String msg = getMessage(request, messageKey);
    // Placeholders are replaced by position: with args {"Save", "Main"}, "按 \"{1}\" 視窗中的 \"{0}\"
    // 按鈕." becomes "按 \"Main\" 視窗中的 \"Save\" 按鈕.". Placeholders with no matching argument stay as
    // literal text.
    return MessageFormat.format(msg, args);    
  }

  /**
   * Returns the resource bundle for the locale of the request
   * @param request Servlet request
   * @return Resource bundle
   */

  private static final ResourceBundle getBundle(HttpServletRequest request) {
    // Uses the base bundle's name so locale variants such as FormsappResourceBundle_zh_TW are
    // resolved by name from the request's locale.
    return NLSUtil.getBundle(FormsappResourceBundle.class.getName(), request);
  }
}
