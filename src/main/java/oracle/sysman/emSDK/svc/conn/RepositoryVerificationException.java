package oracle.sysman.emSDK.svc.conn;

/**
 * The repository failed a start-up check; the code is the verification status.
 */
public class RepositoryVerificationException extends Exception
{
  private final int m_errorCode;

  public RepositoryVerificationException(int errorCode, String msg)
  {
    super(msg);
    m_errorCode = errorCode;
  }

  public int getErrorCode()
  {
    return m_errorCode;
  }

  public String getErrorMsg()
  {
    return getMessage();
  }
}
