package oracle.sysman.util.threadPoolManager;

/**
 * Thrown when a ThreadPoolManager has no idle worker and may not create
 * another one.
 */
public class NoAvailabilityException extends Exception
{
  public NoAvailabilityException()
  {
    super();
  }

  public NoAvailabilityException(String message)
  {
    super(message);
  }
}
