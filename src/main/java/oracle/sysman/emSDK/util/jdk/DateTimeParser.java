package oracle.sysman.emSDK.util.jdk;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the time stamps agents send: "yyyy-MM-dd HH:mm:ss" (seconds and minutes optional) or
 * with a 'T' between date and time, in the local time zone.
 */
public class DateTimeParser
{
  private static final String[] FORMATS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss",
                                           "yyyy-MM-dd HH:mm", "yyyy-MM-dd HH", "yyyy-MM-dd"};

  private DateTimeParser()
  {
  }

  public static Date parseDateTime(String text) throws ParseException
  {
    String s = (text == null) ? "" : text.trim();
    for (int i = 0; i < FORMATS.length; i++)
    {
      SimpleDateFormat f = new SimpleDateFormat(FORMATS[i]);
      f.setLenient(false);
      ParsePosition pos = new ParsePosition(0);
      Date d = f.parse(s, pos);
      if (d != null && pos.getIndex() == s.length())
        return d;
    }
    throw new ParseException("Unparseable date and time: \"" + text + "\"", 0);
  }
}
