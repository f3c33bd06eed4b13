/*
 * Loads the Korean BaselineMsg bundle and formats two moments with its hour-of-day and day-of-week
 * patterns. It checks that each pattern tells 1 AM from 2 AM and Monday from Tuesday.
 */
package oracle.sysman.emSDK.eml;

import static org.junit.Assert.assertFalse;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class BaselineMsgTest
{
    @Test
    public void koreanHourAndDayPatternsShowTheHourAndDay()
    {
        ResourceBundle msgs = ResourceBundle.getBundle(BaselineMsg.class.getName(), Locale.KOREAN);
        Calendar time = Calendar.getInstance(Locale.KOREAN);
        SimpleDateFormat hour = new SimpleDateFormat(msgs.getString("PATTERN_HOUROFDAY"), Locale.KOREAN);
        SimpleDateFormat day = new SimpleDateFormat(msgs.getString("PATTERN_DAYOFWEEK"), Locale.KOREAN);
        // Only the hour and the weekday are changed from the current time, so any difference in
        // the output comes from those two fields.
        time.set(Calendar.HOUR_OF_DAY, 1);
        time.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String oneAm = hour.format(time.getTime()), monday = day.format(time.getTime());
        time.set(Calendar.HOUR_OF_DAY, 2);
        time.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        assertFalse(oneAm, oneAm.equals(hour.format(time.getTime())));
        assertFalse(monday, monday.equals(day.format(time.getTime())));
    }
}
