package oracle.sysman.eml.target.mp;

import java.util.ListResourceBundle;

/**
 * Korean strings for the Reports tab, the view label and the instruction text.
 */
public class MPHomepageMsg_ko
       extends ListResourceBundle
{

  public MPHomepageMsg_ko()
  {
  }

  static final Object[][]  contents =
  {
      {MPHomepageMsgID.              REPORTS_TAB, "보고서"}
    , {MPHomepageMsgID.                                     VIEW, "보고서 보기"}
    , {MPHomepageMsgID.                         INSTRUCTION_TEXT, "보고서를 보려면 보고서 제목을 선택하십시오."}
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
