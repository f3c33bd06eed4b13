package oracle.sysman.eml.target.mp;

import java.util.ListResourceBundle;

/**
 * Traditional Chinese strings for the Reports tab, the view label and the instruction text.
 */
public class MPHomepageMsg_zh_TW
       extends ListResourceBundle
{

  public MPHomepageMsg_zh_TW()
  {
  }

  static final Object[][]  contents =
  {
      {MPHomepageMsgID.              REPORTS_TAB, "報表"}
    , {MPHomepageMsgID.                                     VIEW, "檢視報表"}
    , {MPHomepageMsgID.                         INSTRUCTION_TEXT, "選取報表標題來檢視報表."}
  };

  /**
  * Clients should call the getContents method to obtain
  * the message bundle contents.<p>
  * @return an array message-name/message-text pairs
  */
  public Object[][] getContents()
  {
    return contents;
  }

}
