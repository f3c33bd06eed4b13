package oracle.sysman.eml.target.mp;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese strings for the Reports tab, the view label and the instruction text.
 */
public class MPHomepageMsg_zh_CN
       extends ListResourceBundle
{

  public MPHomepageMsg_zh_CN()
  {
  }

  static final Object[][]  contents =
  {
      {MPHomepageMsgID.              REPORTS_TAB, "报告"}
    , {MPHomepageMsgID.                                     VIEW, "查看报告"}
    , {MPHomepageMsgID.                         INSTRUCTION_TEXT, "选择报告标题以查看报告。"}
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
