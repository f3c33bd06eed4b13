package oracle.sysman.eml.target.mp;

import java.util.ListResourceBundle;

/**
 * Base strings for the Reports sub tab of the plug-in target home page,
 * under the keys from MPHomepageMsgID. Locale variants named
 * MPHomepageMsg_xx are tried first.
 */
public class MPHomepageMsg
       extends ListResourceBundle
{
  static final Object[][]  contents =
  {
      {MPHomepageMsgID.REPORTS_TAB, "Reports"}
    , {MPHomepageMsgID.VIEW, "View Report"}
    , {MPHomepageMsgID.INSTRUCTION_TEXT, "Select the title of the report to view."}
  };

  public Object[][] getContents()
  {
    return contents;
  }
}
