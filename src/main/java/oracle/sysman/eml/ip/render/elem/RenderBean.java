package oracle.sysman.eml.ip.render.elem;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.resources.eml.ip.IPMsg;

import org.apache.log4j.Category;

/**
 * Holds the error state shown for a rendered element; getShowError and getShowContent are always
 * opposites because both derive from the one flag.
 */
public class RenderBean
{
  /**
   * Sets whether an error is to be shown.
   */
  protected void setShowError(final boolean showError)
  {
    m_showError = showError;
  }

  /**
   * @return Returns the messageType.
   */
  public String getMessageType()
  {
    return m_messageType;
  }

  /**
   * @param messageType
   *          The messageType to set.
   */
  public void setMessageType(final String messageType)
  {
    m_messageType = messageType;
  }

  /**
   * @return Returns the showError.
   */
  public Boolean getShowError()
  {
    // Returns the shared Boolean constants so callers always get TRUE or FALSE, never null.
    if (m_showError)
    {
      return Boolean.TRUE;
    }
    return Boolean.FALSE;
  }

  /**
   * @return Returns the errorMessage.
   */
  public String getErrorMessage()
  {
    return m_errorMessage;
  }

  /**
   * @param errorMessage
   *          The errorMessage to set.
   */
  public void setErrorMessage(final String errorMessage)
  {
    m_errorMessage = errorMessage;
  }

  /**
   * @return Returns the errorMessageTitle.
   */
  public String getErrorMessageTitle()
  {
    return m_errorMessageTitle;
  }

  /**
   * @param errorMessageTitle
   *          The errorMessageTitle to set.
   */
  public void setErrorMessageTitle(final String errorMessageTitle)
  {
    m_errorMessageTitle = errorMessageTitle;
  }

  /**
   * @return Returns the showContent.
   */
  public Boolean getShowContent()
  {
    // Content is hidden exactly when an error is shown, so setting an error suppresses the element
    // body.
    if (m_showError)
    {
      return Boolean.FALSE;
    }
    return Boolean.TRUE;
  }

  /**
   * Set an error in the render bean, based on an exception.
   * 
   * @param e
   */
  public void setErrorWithException(final HttpServletRequest request,
                                    final Exception e,
                                    final String messageType)
  {
    final ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);

    // These setters leave every error field filled in, so the bean is always in a consistent error
    // state once this returns.
    setShowError(true);
    // The exception text fills the bundle message's first placeholder; a null message is formatted
    // as the text "null".
    final String errMsg = MessageFormat.format(rb
        .getString("ERR_RENDERING_ELEMENT_EXCEPTION"), e.getMessage());
    setErrorMessage(errMsg);
    setErrorMessageTitle(rb.getString("ERR_OCCUR"));
    setMessageType(messageType);
  }

  /**
   * Set an error in the render bean, based on a string
   * 
   * @param err
   */
  public void setErrorWithString(final HttpServletRequest request,
                                 final String err,
                                 final String messageType)
  {
    final ResourceBundle rb = NLSUtil.getBundle(IPMsg.class.getName(), request);

    setShowError(true);
    // The caller's text fills the first placeholder of the message, as with the exception variant.
    final String errMsg = MessageFormat.format(rb
        .getString("ERR_RENDERING_ELEMENT_MESSAGE"), err);
    setErrorMessage(errMsg);
    setErrorMessageTitle(rb.getString("ERR_OCCUR"));
    setMessageType(messageType);
  }

  /**
   * Clear all error indicators in this render bean
   */
  public void clearErrors()
  {
    // Resets to the same values as the field initialisers, including the "info" message type.
    setShowError(false);
    setErrorMessage(null);
    setErrorMessageTitle(null);
    setMessageType("info");
  }

  // -----------------------------------------------------------------
  private static Category     s_log                 = Category
                                                        .getInstance(RenderBean.class);

  // -----------------------------------------------------------------

  public static final String  RENDER_BEAN_NAME      = "renderBean";

  private boolean             m_showError           = false;
  private String              m_errorMessage        = null;
  private String              m_errorMessageTitle   = null;

  /**
   * Starts as "info" and is reset to "info" by clearErrors, so a bean with no error never has a
   * null type.
   */
  private String              m_messageType         = "info";
}
