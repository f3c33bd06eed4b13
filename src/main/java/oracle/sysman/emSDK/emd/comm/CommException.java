package oracle.sysman.emSDK.emd.comm;

/**
 * The agent could not be reached or answered outside the protocol. The error code is the HTTP
 * status when there was one, -1 otherwise.
 */
public class CommException extends AgentException
{
  private final int m_errorCode;

  public CommException(String msg)
  {
    this(msg, -1);
  }

  /**
   * For the kinds of communication failure the agent itself reports.
   */
  protected CommException(String msg, String errorId, int errCode)
  {
    super(msg, errorId, errCode);
    m_errorCode = -1;
  }

  public CommException(String msg, int errorCode)
  {
    super(msg);
    m_errorCode = errorCode;
  }

  public int getErrorCode()
  {
    return m_errorCode;
  }
}
