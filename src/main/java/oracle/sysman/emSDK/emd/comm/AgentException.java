package oracle.sysman.emSDK.emd.comm;

import java.util.Locale;

/**
 * A failure reported by, or met while talking to, a management agent. The agent's error id and
 * code, when known, travel with the message.
 */
public class AgentException extends Exception
{
  private final String m_errorId;
  private final int m_errCode;

  public AgentException(String msg)
  {
    this(msg, null, 0);
  }

  public AgentException(String msg, String errorId, int errCode)
  {
    super(msg);
    m_errorId = errorId;
    m_errCode = errCode;
  }

  /**
   * The agent's error id, or null.
   */
  public String getErrorId()
  {
    return m_errorId;
  }

  /**
   * The agent's error code, 0 when none.
   */
  public int getErrCode()
  {
    return m_errCode;
  }

  public String getErrMsg()
  {
    return getMessage();
  }

  /**
   * The message for the locale; the agent sends it translated already, so it is the message.
   */
  public String getTranslatedMessage(Locale locale)
  {
    String msg = getMessage();
    return (m_errorId == null || msg == null || msg.startsWith(m_errorId)) ? msg
           : msg + " (" + m_errorId + ")";
  }
}
