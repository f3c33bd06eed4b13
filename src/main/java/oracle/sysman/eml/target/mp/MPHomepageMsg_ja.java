package oracle.sysman.eml.target.mp;

import java.util.ListResourceBundle;

/**
 * Japanese strings for the Reports tab, the view label and the instruction text, under the keys
 * from MPHomepageMsgID.
 */
public class MPHomepageMsg_ja
       extends ListResourceBundle
{

  public MPHomepageMsg_ja()
  {
  }

  /**
   * Each row pairs a message key with its text; keys not listed here come from the parent bundle.
   */
  static final Object[][]  contents =
  {
      {MPHomepageMsgID.              REPORTS_TAB, "\u30ec\u30dD\u30FC\u30C8"}
    , {MPHomepageMsgID.                                     VIEW, "\u30ec\u30dD\u30FC\u30C8\u306E\u8868\u793A"}
    , {MPHomepageMsgID.                         INSTRUCTION_TEXT, "\u30ec\u30dD\u30FC\u30C8\u306E\u8868\u793A\u306B\u4F7F\u7528\u3059\u308B\u30ec\u30dD\u30FC\u30C8\u30FB\u30BF\u30A4\u30C8\u30EB\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002"}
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
