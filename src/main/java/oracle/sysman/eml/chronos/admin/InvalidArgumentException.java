package oracle.sysman.eml.chronos.admin;

/**
 * An argument given to a transaction or beacon operation is not valid.
 */
public class InvalidArgumentException extends Exception
{
  public InvalidArgumentException(String message)
  {
    super(message);
  }
}
