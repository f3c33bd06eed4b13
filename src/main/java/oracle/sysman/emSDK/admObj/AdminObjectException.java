package oracle.sysman.emSDK.admObj;

/**
 * An administered object could not be made, read, changed or removed. It may carry an error
 * code (e.g. of the repository).
 */
public class AdminObjectException extends Exception
{
  private final String m_errorCode;

  public AdminObjectException()
  {
    m_errorCode = null;
  }

  public AdminObjectException(String msg)
  {
    super(msg);
    m_errorCode = null;
  }

  public AdminObjectException(String msg, Throwable cause)
  {
    super(msg, cause);
    m_errorCode = null;
  }

  public AdminObjectException(String msg, String errorCode, Throwable cause)
  {
    super(msg, cause);
    m_errorCode = errorCode;
  }
}
