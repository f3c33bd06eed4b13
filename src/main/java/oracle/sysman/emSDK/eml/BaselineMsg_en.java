package oracle.sysman.emSDK.eml;

/**
 * Utility class for notifications (messages) from the Baseline API classes.
 */
public class BaselineMsg_en extends BaselineMsg
{
  /**
   * This class adds nothing. It lets an explicit en locale resolve to its own bundle class with
   * the base English text, which it inherits through getContents.
   */
  public BaselineMsg_en()
  {
  }

}
