package oracle.sysman.eml.ecm.util;

import java.net.URLEncoder;

/**
 * Text class contains a list of re-useable utility functions
 * that performs padding, etc.
 *
 *<p>
 * Note: All methods are static.
 *
 */

public class Text
{
  public static final String ZEROFILL = "0000000000000000000000000000000000000000";
  public static final String SPACEPAD = "                                        ";
  public static final String DOTPAD   = " .......................................";

  /**
   * Static references only
   */
  private Text()
  {
    super();
  }

  /**
   * Space fill a string with spaces up to a specific length.
   * @param value String value of the input text.
   * @param amount Maximum length of the string. If the actual string exceed the
   * specified amount, no padding will be added.
   */
  public static String pad(String value, int amount)
  {
    return pad(value, amount, SPACEPAD);
  }

  /**
   * Fill a string with padding string up to a specific length.
   * @param value String value of the input text.
   * @param amount Maximum length of the string. If the actual string exceed the
   * specified amount, no padding will be added.
   * @param padding String value of the padding string.
   */
  public static String pad(String value, int amount, String padding)
  {
    if (value==null)
      value = "";
    String newvalue = value + padding;
    // Never truncates: a value longer than amount is returned whole, and amount beyond the padding
    // length (40) raises an exception.
    return newvalue.substring(0, Math.max(amount, value.length()));
  }

  /**
   * Fill a number with blank spaces up to a specific length.
   * @param value Number value of the input.
   * @param len Maximum length of the string.
   */
  public static String spaceFill(long value, int len)
  {
    String newValue = String.valueOf(value);
    String newStr   = SPACEPAD + newValue;
    // Right-aligns the number, e.g. value 42 with len 5 gives "   42"; len over 40 plus the digit
    // count raises an exception.
    return newStr.substring(newStr.length() - Math.max(len, newValue.length()));
  }

  /**
   * Fill a number with 0s up to a specific length.
   * @param value Number value of the input.
   * @param len Maximum length of the string.
   */
  public static String zeroFill(long value, int len)
  {
    String newValue = String.valueOf(value);
    String newStr   = ZEROFILL + newValue;
    // Same as spaceFill with zeros, e.g. 42 with len 5 gives "00042"; a negative value keeps its
    // sign after the zeros.
    return newStr.substring(newStr.length() - Math.max(len, newValue.length()));
  }

  /**
   * Add surrounding quotes when the string contains spaces.
   * @param s String to parse.
   */
  public static String addQuotes(String s)
  {
    if (s == null)
       s = "";

    // An empty string is returned as a quoted pair "" so it stays visible as an argument.
    if ( s.length() > 0 && s.indexOf(' ') == -1 )
      return s;

    return '"' + s + '"';
  }

  /**
   * Replace single quotes with two single quotes. This is used
   * commonly prior to inserting into an SQL DB table.
   * @param s String to parse.
   */
  public static String escapeQuotes(String s)
  {

    // Returns the same string object when no quote is present; a null argument throws.
    if ( s.indexOf('\'') == -1 )
      return s;

    StringBuffer buf = new StringBuffer();
    char      c;
    int  len = s.length();

    //replace single quote with two.
    for (int i=0; i<len; i++) {
      c = s.charAt(i);
      buf.append(c);
      if (c == '\'')
         buf.append('\'');
    }

    return buf.toString();
  }

  /**
   * Returns the substring before the first occurance of one of the separator characters.
   * @param str String to search.
   * @param separators Group of separators (characters).
   * @param index Starting point of the search.
   * @return Substring up to (but not including) the specified separator character,
   * empty string if one of the separator was found at the first character,  or the
   * entire string if no occurance found.
   */
  public static String left(String str, String separators, int index)
  {
    if ( str == null || str.length() == 0 )
      return "";

    int sep = -1;
    int pos = -1;

    for (int i=0; i<separators.length(); i++)
    {
      pos = str.indexOf(separators.charAt(i), index);
      // Keeps the earliest position of any separator, e.g. "a=b:c" with "=:" stops at '='.
      if ( pos != -1 && ( sep == -1 || pos < sep ) ) sep = pos;
    }

    // With no separator the whole string is returned, not trimmed and ignoring index.
    if ( sep == -1 ) return str;
    else return str.substring(index, sep).trim();
  }

  /**
   * Returns the substring after the first occurance of one of the separator characters.
   * @param str String to search.
   * @param separators Group of separators (characters).
   * @param index Starting point of the search.
   */
  public static String right(String str, String separators, int index)
  {
    if ( str == null || str.length() == 0 )
      return "";

    int sep = -1;
    int pos = -1;

    for (int i=0; i<separators.length(); i++)
    {
      pos = str.indexOf(separators.charAt(i), index);
      if ( pos != -1 && ( sep == -1 || pos < sep ) ) sep = pos;
    }

    if ( sep == -1 ) return str;
    else return str.substring(sep + 1).trim();
  }

  /**
   * Replace all occurances of the substring with the specified replacement substring.
   * @param str String to search for the pattern.
   * @param find String pattern to find.
   * @param replace String pattern to replace it with.
   */
  public static String replace(String str, String find, String replace)
  {
    if ( str == null || str.length() == 0 ) return "";
    String newStr  = "";
    int startPos = 0;
    // An empty find string would match at every position without advancing, so this loop never
    // ends.
    int subPos   = str.indexOf(find, startPos);
    while ( subPos != -1 )
    {
      newStr += str.substring(startPos, subPos) + replace;
      startPos = subPos + find.length();
      subPos = str.indexOf(find,startPos);
    }
    newStr += str.substring(startPos);
    return newStr;
  }

  /**
   * Replace only the first occurance of the substring with the specified replacement substring.
   * @param str String to search for the pattern.
   * @param find String pattern to find.
   * @param replace String pattern to replace it with.
   */
  public static String replaceFirst(String str, String find, String replace)
  {
    if ( str == null || str.length() == 0 ) return "";
    String newStr  = "";
    int startPos = 0;
    int subPos   = str.indexOf(find);

    if ( subPos != -1 )
    {
      newStr = str.substring(startPos, subPos) + replace;
      startPos = subPos + find.length();
    }

    newStr += str.substring(startPos);
    return newStr;
  }

  /**
   * Replace only the last occurance of the substring with the specified replacement substring.
   * @param str String to search for the pattern.
   * @param find String pattern to find.
   * @param replace String pattern to replace it with.
   */
   public static String replaceLast(String str, String find, String replace)
  {
    if ( str == null || str.length() == 0 ) return "";
    String newStr  = "";
    int startPos = 0;
    int subPos   = str.lastIndexOf(find);

    if ( subPos != -1 )
    {
      newStr = str.substring(startPos, subPos) + replace;
      startPos = subPos + find.length();
    }

    newStr += str.substring(startPos);
    return newStr;
  }

  public static String pageParameter(String name, String value)
  {
    if ( name == null || name.length() == 0 || value == null) return "";
    // Page parameters take the form "$name=value", with the value URL-encoded and a null value
    // giving nothing.
    return "$" + name + "=" + URLEncoder.encode(value);
  }

  public static String pageParameter(String name, long value)
  {
    if ( name == null || name.length() == 0 ) return "";
    return "$" + name + "=" + new Long(value).toString();
  }

  public static String pageEvent(String name)
  {
    if ( name == null || name.length() == 0 ) return "";
    return "?event=" + name;
  }
}
