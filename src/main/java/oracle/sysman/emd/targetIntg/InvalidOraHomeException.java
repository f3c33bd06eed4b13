package oracle.sysman.emd.targetIntg;

/**
 * Thrown when an Oracle Home named by target integration is not a valid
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
