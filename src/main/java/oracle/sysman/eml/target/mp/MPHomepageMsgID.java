/*
 * Holds the message keys shared by the reports bundles for the tab label, view label and
 * instruction text.
 */
package oracle.sysman.eml.target.mp;

public final class MPHomepageMsgID
{

  private
  MPHomepageMsgID()
  {
  }

  public static final String          REPORTS_TAB = "REPORTS_TAB";

  public static final String                 VIEW = "VIEW";
  public static final String     INSTRUCTION_TEXT = "INSTRUCTION_TEXT";

}
