package oracle.sysman.emx;

/**
 * An exception used to indicate that a target already exists.
 */
public class TargetExistsException extends Exception
{
  /**
   * @param str The message associated with this TargetExistsException.
   */
  public TargetExistsException(String str)
  {
    // The message is passed straight to Exception.
    super(str);
  }


  /**
   * The StatusError becomes the cause of this exception.
   */
  public TargetExistsException(StatusError err)
  {
    super(err);
  }


  /**
   * No message and no cause.
   */
  public TargetExistsException()
  {
  }
}
