/*
 * Formats a fixed afternoon time with the reports' pattern, checks that the hour is written in
 * 24-hour form, and parses the text back to the same instant.
 */
package oracle.sysman.eml.ip.render.elem.webapps;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.GregorianCalendar;

import org.junit.Test;

/**
 * The web application reports' date pattern.
 */
public class WebappReportsConstantsTest
{
  @Test
  public void anAfternoonTimeIsWrittenAndReadBackAsTheAfternoon() throws Exception
  {
    SimpleDateFormat format = new SimpleDateFormat(WebappReportsConstants.DATE_FORMAT);
    // Calendar months count from 0, so month 2 is March.
    java.util.Date time = new GregorianCalendar(2024, 2, 5, 15, 30).getTime();
    assertEquals("03/05/2024 15:30", format.format(time));
    assertEquals(time, format.parse(format.format(time)));
  }
}
