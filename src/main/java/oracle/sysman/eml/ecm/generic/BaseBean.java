package oracle.sysman.eml.ecm.generic;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 * This is the base class for all beans.
 *
 * <br><b>Private Data </b><br>
 * <ul>
 * <li>m_locale - to hold Locale</li>
 * <li>m_msgs - to hold ResourceBundle</li>
 *</ul>
 *
 * <br><b>Private Methods </b><br>
 * <ul>
 * <li>None</li>
 *</ul>
 *
 */
public class BaseBean implements JspConstants
{
	
	protected Locale	   m_locale;
	protected ResourceBundle m_msgs;
  /**
   * Set the locale based on the client locale. 
   * If locale hasn't been set or the set one is 
   * different from the client one, set and reset the 
   * messages.
   * @param request The HttpServletRequest.
   */
	public void setLocale(HttpServletRequest request)
	{
    // The bundle is reloaded only when the client locale differs from the cached one, so repeated
    // requests in the same locale reuse m_msgs.
    Locale locale = NLSUtil.getClientLocale(request);
		if (m_locale == null || 
        !m_locale.equals(locale))
    {
      m_locale = locale;
      initMsgs(request);
    }
	}
  /**
   * Get the locale.  
   * @return Locale representing the local.
   */
	public Locale getLocale()
	{
		return m_locale;
	}
  /**
   * Initialize the messages for the client locale.
   * @param request The servlet request (used to get locale info).
   */
  public void initMsgs(HttpServletRequest request)
  {
    Locale locale = NLSUtil.getClientLocale(request);
    // Messages always come from the GenericUIMsg bundle; a missing bundle throws
    // MissingResourceException rather than leaving m_msgs null.
    m_msgs = ResourceBundle.getBundle(GenericUIMsg.class.getName(), locale);
  }
  /**
   * Get the String represented by the msgID. If m_msgs is null,
   * just return msgID
   * @param msgID The string which represents the message ID.
   * @return The localized message, if it can be found, otherwise
   * msgID.
   */
  protected String getString(String msgID)
  {
    String retVal = msgID;
    // A null bundle yields the ID itself, but a bundle without the key throws
    // MissingResourceException instead of falling back.
    if (m_msgs != null)
      retVal = m_msgs.getString(msgID);
    return retVal;
  }
  /**
   * Format a string given specific arguments.  If the locale isn't set,
   * just return msgID.
   * @param msgID ID string which represents the Message to look up.
   * @param args The arguments to the formatting pattern.  The data may
   *   be objects or primitives.
   * @return String with data inserted.
   */
  protected String formatString(String msgID, Object[] args)
  {
    String retVal = msgID;
    // This checks m_locale, not m_msgs, so it relies on setLocale having set both together.
    if (m_locale != null)
    {
      String startFmt = m_msgs.getString(msgID);
      if (startFmt != null)
      {
        MessageFormat msgFormat = new MessageFormat(startFmt);
        retVal = msgFormat.format(args);
      }
      else
      {
        retVal = msgID;
      }
    }
    return retVal;
  }
}
