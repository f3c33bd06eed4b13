package oracle.sysman.emSDK.page.msg;

/**
 * A page message that reports a confirmation.
 */
public class ConfirmationMessage extends PageMessage
{
  public ConfirmationMessage()
  {
  }
}
