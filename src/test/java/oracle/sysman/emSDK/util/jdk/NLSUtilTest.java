/*
 * Checks that NLSUtil.getFormattedDateWithTZ gives a date's US medium date-time in the zone of a
 * signed hours:minutes offset, followed by that offset after UTC in parentheses.
 */
package oracle.sysman.emSDK.util.jdk;

import static org.junit.Assert.assertEquals;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

/**
 * NLSUtil: a time in a region given as an offset from UTC.
 */
public class NLSUtilTest
{
  @Test
  public void aTimeInARegionGivenAsAnOffsetIsShownAtThatOffset()
  {
    Date date = new Date(0);
    DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, Locale.US);
    // The expected text comes from the JDK's own formatter, set to the GMT zone with the same
    // offset.
    format.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
    assertEquals(format.format(date) + " (UTC+05:30)", NLSUtil.getFormattedDateWithTZ(Locale.US, date, "+05:30"));
    format.setTimeZone(TimeZone.getTimeZone("GMT-03:30"));
    assertEquals(format.format(date) + " (UTC-03:30)", NLSUtil.getFormattedDateWithTZ(Locale.US, date, "-03:30"));
  }
}
