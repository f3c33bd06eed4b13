/*
 * Checked exception asking for a load retry; its underlying exception is kept in its own field,
 * not as the standard cause.
 */
package oracle.sysman.emdrep.dbjava.loader;

public class RetryLoadException extends Exception
{
  private Exception m_rootException;
  public RetryLoadException()
  {
  }

  public RetryLoadException(String errMsg, Exception rootException)
  {
    super(errMsg);
    m_rootException = rootException;
  }

  public Exception getRootException()
  {
    return m_rootException;
  }
}
