package oracle.sysman.emSDK.page.msg;

/**
 * A page message that reports an error.
 */
public class ErrorMessage extends PageMessage
{
  public ErrorMessage()
  {
  }
}
