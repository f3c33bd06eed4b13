package oracle.sysman.eml.ecm.track.cc.data.persistence;

/**
 * Rows of a snapshot component could not be inserted into the repository.
 */
public class InsertFailureException extends Exception
{
  public InsertFailureException(String message, Exception cause)
  {
    super(message, cause);
  }
}
