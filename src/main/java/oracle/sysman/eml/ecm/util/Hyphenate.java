package oracle.sysman.eml.ecm.util;

import oracle.cabo.ui.RenderingContext;

/**
 * Hyphenate class contains re-useable utility functions
 * that insert line break hints into text.
 *
 *<p>
 * Note: All methods are static.
 */

public class Hyphenate
{
  /**
   * Defines which characters should qualify for breaking the
   * table displays.
   */
  public static final String HYPHENATE_CHARS = "/:._\\";

  public static String hyphenate(RenderingContext rc, String text)
  {
    return hyphenate(rc, text, HYPHENATE_CHARS);
  }

  /**
   * Insert break character after every pre-selected hyphenate chars.
   * Used to hyphenate long paths in tableDisplays.
   * Agent applications 1, 2 and 3 get a hyphenation point, all others
   * a zero width space.
   * @param rc Rendering Context
   * @param text String value of the input text.
   * @param breakChars Chars to insert the break hint after.
   *
   */
  public static String hyphenate(RenderingContext rc, String text, String breakChars)
  {
    // Zero width space: gives the browser a break point without showing a visible character.
    char      breakHint = (char)8203;         // Use zero width space as default hint
    int       agentApp  = rc.getAgent().getAgentApplication();
    if (agentApp == 2 ||
        agentApp == 3 ||
        agentApp == 1)
    {
      // These agent applications get a visible hyphenation point instead.
      breakHint = (char)8231;              // Use unicode hyphenation point
    }

    int       sz = text.length();
    StringBuffer sb = new StringBuffer(sz);
    for (int i=0; i < sz; i++)
    {
      char      curr = text.charAt(i);
      sb.append(curr);
      // The hint follows the matched character, so "a/b" becomes "a/" + hint + "b".
      if (breakChars.indexOf(curr) >= 0)
        sb.append(breakHint);
    }
    return sb.toString();
  }

  /**
   * Inserts characters signaling line breaks or other UI hints to break
   * the sub-string up visually on the page.  Does not modify strings marked
   * for HTML.
   */
  public static String hyphenateFormatted(RenderingContext rc, String text, String breakChars)
  {
    if (text == null) return null;
    StringBuffer buf = new StringBuffer();

    int n = 0;
    int m;
    String    sub;
    int       length = text.length();
    while (n < length)
    {
      // Only text outside '<'...'>' is hyphenated, so markup and attribute values are never
      // altered.
      m = text.indexOf('<', n);            // find next HTML tag
      if (m < 0) m = length;
      if (m > n)
      {
        sub = text.substring(n, m);
        sub = hyphenate(rc, sub, breakChars); // break-up the non-HTML
        buf.append(sub);
      }
      if (m == length) break;
      n = text.indexOf('>', m+1);          // find end of this HTML tag
      // An unterminated tag is copied through to the end of the text unchanged.
      if (n < 0)
        n = length;
      else
        n++;
      buf.append(text.substring(m, n));      // copy this tag through
    }

    return buf.toString();
  }
}
