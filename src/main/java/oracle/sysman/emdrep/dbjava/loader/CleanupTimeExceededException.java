/*
 * Unchecked exception signalling that the time allowed for a cleanup has run out; its constructors
 * only hand message and cause to RuntimeException.
 */
package oracle.sysman.emdrep.dbjava.loader;

/**
 * Exception indicating that the timeout for cleanup has been received
 */
public class CleanupTimeExceededException extends RuntimeException
{
  public CleanupTimeExceededException()
  {
    super();
  }

  public CleanupTimeExceededException(String errMsg, Throwable rootException)
  {
    super(errMsg, rootException);
  }

  public CleanupTimeExceededException(Throwable rootException)
  {
    super(rootException);
  }

  public CleanupTimeExceededException(String errMsg)
  {
    super(errMsg);
  }
}
