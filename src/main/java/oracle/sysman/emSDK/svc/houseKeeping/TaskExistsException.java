package oracle.sysman.emSDK.svc.houseKeeping;

/**
 * A house-keeping task of that name is already scheduled.
 */
public class TaskExistsException extends Exception
{
  public TaskExistsException(String msg)
  {
    super(msg);
  }
}
