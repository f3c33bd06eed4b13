package oracle.sysman.eml.ecm.patch;

/**
 * The patch site refused the given user name and password. The error code
 * tells why (0: the credentials were refused).
 */
public class ARUAuthException extends Exception
{
  private int m_errorCode;

  public ARUAuthException()
  {
    super("Authentication with the patch site failed");
  }

  public int getErrorCode()
  {
    return m_errorCode;
  }

  public void setErrorCode(int errorCode)
  {
    m_errorCode = errorCode;
  }
}
