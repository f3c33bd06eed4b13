/*
 * Checks that a String property is a dotted IPv4 address or a host name. It returns a
 * ValidationError carrying the input as its {0} argument, or null when the value passes or is not
 * a String. The first character picks the rule set: a letter means host name, anything else means
 * four numeric parts.
 */
package oracle.sysman.eml.gensvc.test.util.validation;

import java.util.StringTokenizer;

import oracle.sysman.emSDK.testMetadata.TestProperty;

import org.apache.log4j.Category;

public class HostPropertyValidator implements PropertyValidator
{
  private static final Category m_log = Category.getInstance("PropertyValidator");
  private static final String invalidStr = "Invalid Host Name or IP: {0}";
  private static final String invalidStrNLS = "VALIDATOR_INVALID_HOST";

  public ValidationError validateProperty(Object value,TestProperty property)
  {
    if (!(value instanceof String))
      return null;

    String str = (String)value;
    int size = str.length();

    // Empty input and input over 255 characters fail before any parsing.
    if ((size == 0) || (size > 255))
      return error(str);

    // A leading digit or any other non-letter sends the whole string down the numeric path, so
    // '9host.com' fails at parseInt.
    boolean ip = !isLetter(str.charAt(0));

    // StringTokenizer drops empty tokens, so a leading or doubled dot is rejected here before
    // tokenizing; a trailing dot, as in an absolute name, is ignored.
    if (str.startsWith(".") || (str.indexOf("..") >= 0))
      return error(str);

    StringTokenizer st = new StringTokenizer(str, ".");

    if (ip)
    {
      int elems = 0;

      while (st.hasMoreTokens())
      {
        String elem = st.nextToken();

        elems++;

        try
        {
          int intElem = Integer.parseInt(elem);
          if ((intElem < 0) || (intElem > 255))
            return error(str);
        }
        catch (NumberFormatException nf)
        {
          m_log.debug(nf);
          return error(str);
        }
      }

      // Any count other than four fails, e.g. '10.0.0' has three parts.
      if (elems != 4)
        return error(str);
    }
    else
    {
      while (st.hasMoreTokens())
      {
        String elem = st.nextToken();

        int elemSize = elem.length();
        if ((elemSize == 0) || (elemSize > 63))
          return error(str);

        // A label starts with a letter and continues with letters, digits or hyphens, up to 63
        // characters; a trailing hyphen is accepted.
        if (!isLetter(elem.charAt(0)))
          return error(str);

        for (int i = 1; i < elemSize; i++)
          if (!isLDH(elem.charAt(i)))
            return error(str);
      }
    }

    return null;
  }

  private boolean isLetter(char c)
  {
    return (((c >= 'a') && (c <= 'z')) || ((c >= 'A') && (c <= 'Z')));
  }

  private boolean isLDH(char c)
  {
    if (isLetter(c)) return true;

    return ((c == '-') || ((c >= '0') && (c <= '9')));
  }
  private ValidationError error(String str)
  {
    Object[] array = {str};
    return new ValidationError(invalidStr,invalidStrNLS,array);
  }
}
