package oracle.sysman.comm.ecm.trk;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.admObj.AdminObjectException;

/**
 * Generic NLS-able error that may be thrown by any of the methods.
 * <p>
 *
 * You can compose an NLSException by specifying the name of the bundle and the key
 * of the message in the bundle to use. You can also specifically specify the replacement objects,
 * else the retrieved message from the key is returned as is.
 */
public class NLSException extends AdminObjectException {

  private String m_bundleName;
  private String m_bundleKey;
  private Object[] m_args;

  /**Default constructor*/
  public NLSException() {
    super();
  }

  /**Constructor that takes just a message message
   * @param msg  The message to be displayed if the customer message is not available
   * or not specified
   */
  public NLSException(String msg) {
    super(msg);
  }

  /**Constructor that takes a bundle, key, arguments & a Throwable
   * @param message  Message to be displayed to the customer (if available)
   * @param bundleName name of resource to use when retrieving the resource based on the current locale
   * @param bundleKey Key of the resource to use from the resource bundle
   * @param argsOptional the arguments to substitute in resource message
   * @param cause The throwable that caused the exception to be thrown
   */
  public NLSException(String message, String bundleName, String bundleKey, Object [] argsOptional, Throwable cause)
  {
    // The message goes to the superclass; the bundle fields are used only by getCustomerString.
    super(message,(String)null,cause);
    m_bundleName = bundleName;
    m_bundleKey =  bundleKey;
    m_args = argsOptional;
  }

  /**Constructor that takes a bundle, key & arguments
   * @param message  Message to be displayed to the customer (if available)
   * @param bundleName name of resource to use when retrieving the resource based on the current locale
   * @param bundleKey Key of the resource to use from the resource bundle
   * @param argsOptional the arguments to substitute in resource message
   */
  public NLSException(String message, String bundleName, String bundleKey, Object [] argsOptional)
  {
    this(message, bundleName, bundleKey,argsOptional,(Throwable)null);
  }

  /**Constructor that takes a bundle and key
   * @param message  Message to be displayed to the customer (if available)
   * @param bundleName name of resource to use when retrieving the resource based on the current locale
   * @param bundleKey Key of the resource to use from the resource bundle
   */
  public NLSException(String message, String bundleName, String bundleKey)
  {
    this(message, bundleName, bundleKey,(Object [])null,(Throwable)null);
  }

  /**Constructor that takes a bundle, key & a Throwable
   * @param message  Message to be displayed to the customer (if available)
   * @param bundleName name of resource to use when retrieving the resource based on the current locale
   * @param bundleKey Key of the resource to use from the resource bundle
   * @param cause The throwable that caused the exception to be thrown
   */
  public NLSException(String message, String bundleName, String bundleKey, Throwable cause)
  {
    this(message, bundleName, bundleKey,(Object [])null,cause);
  }

  /**
   * Get the customer readable message in the default locale.
   * NOTE: customer message will be present only when the method throwing this exception would
   * have opted for having one. It can never be mandated to have a customer message.
   * @return the resourcebundle message based on the key, or the key itself if bundle info not passed
  */
  public String getCustomerString()
  {
    return getCustomerString(Locale.getDefault());
  }

  /**
   * Get the customer readable message in the locale specified.
   * @param locale the desired locale
   * @return the resourcebundle message based on the key, or the key itself if bundle info not passed
   */
  public  String getCustomerString (Locale locale)
  {
    if( null != m_bundleName && null != m_bundleKey){
      // Throws MissingResourceException if the bundle itself can't be found; a missing key inside
      // it falls back to the key.
      ResourceBundle res = ResourceBundle.getBundle(m_bundleName,locale);
      return BaseTrackUtilities.formatMessage(res,m_bundleKey, m_args);
    }
    else{ // the key is the message when bundle information is not passed
      // With no bundle name this returns the key, which is null when only a plain message was
      // given.
      return m_bundleKey;
    }
  }
}
