package oracle.sysman.emSDK.conf;

/**
 * The repository key (emkey) is missing, does not match or cannot be read; the code says which.
 */
public class EmKeyException extends Exception
{
  private final int m_errorCode;

  public EmKeyException(String msg, int errorCode)
  {
    super(msg);
    m_errorCode = errorCode;
  }

  public int getErrorCode()
  {
    return m_errorCode;
  }
}
