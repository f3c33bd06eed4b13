/*
 * Unchecked exception carrying a list of errors, to which addError appends further throwables.
 */
package oracle.sysman.emx;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class FatalErrorsException extends RuntimeException
{

  private List m_errors = null;

  /**
   * Keeps a reference to the caller's list itself, so later addError calls also appear in that
   * list.
   */
  public FatalErrorsException(List errors)
  {
    m_errors = errors;
  }

  public FatalErrorsException(StatusError e)
  {
    super(e);
    m_errors = new ArrayList();
  }

  public Collection getErrors()
  {
    return m_errors;
  }

  public void addError(Throwable t)
  {
    m_errors.add(t);
  }

}
