/*
 * Supplies a regular-expression client validator, built from the pattern attribute, through the
 * base validator tag's createValidater hook.
 */
package oracle.sysman.emSDK.eml.jsp.tag;

import oracle.cabo.ui.validate.ClientValidater;
import oracle.cabo.ui.validate.RegExpValidater;

public class RegExpValidaterTag extends BaseValidaterTag
{
  String pattern;
  
  /**
   * @methodtype get
   */
  public String getPattern()
  {
    return pattern;
  }
  /**
   * @methodtype set
   */
  public void setPattern(String newPattern)
  {
    pattern = newPattern;
  }
  protected ClientValidater createValidater()
  {
    // The pattern string is passed as given; it is null if the attribute was never set.
    ClientValidater validater = new RegExpValidater(pattern);
    return validater;
  }
}
