package oracle.sysman.emSDK.page.msg;

/**
 * A page message that reports information.
 */
public class InformationMessage extends PageMessage
{
  public InformationMessage()
  {
  }
}
