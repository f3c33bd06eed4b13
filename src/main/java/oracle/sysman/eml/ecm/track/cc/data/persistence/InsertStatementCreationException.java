package oracle.sysman.eml.ecm.track.cc.data.persistence;

/**
 * An insert statement for a snapshot component could not be built.
 */
public class InsertStatementCreationException extends Exception
{
  public InsertStatementCreationException(String message, Exception cause)
  {
    super(message, cause);
  }
}
