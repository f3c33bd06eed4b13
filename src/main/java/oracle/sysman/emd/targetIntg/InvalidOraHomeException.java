package oracle.sysman.emd.targetIntg;

/**
 * Thrown when a software home named by target integration is not a valid
 * (active) home.
 */
public class InvalidOraHomeException extends Exception
{
  public InvalidOraHomeException(String msg)
  {
    super(msg);
  }

  public InvalidOraHomeException()
  {
    super();
  }
}
