// Stand-in for the vendor globalization library's OraDisplayLocaleInfo: names of locale data in the
// language of one locale, handed on to the JDK's.
package oracle.i18n.util;

import java.util.Locale;
import java.util.TimeZone;

public class OraDisplayLocaleInfo {
    private final Locale locale;

    private OraDisplayLocaleInfo(Locale locale) {
        this.locale = locale;
    }

    public static OraDisplayLocaleInfo getInstance(Locale locale) {
        return new OraDisplayLocaleInfo(locale);
    }

    /**
     * The time zone's standard offset from UTC and long name in this locale's language, e.g.
     * "(UTC-08:00) Pacific Standard Time" (the form its callers read the offset from); an id that names no
     * zone, as "", gives the offset of UTC alone, "(UTC+00:00)".
     */
    public String getDisplayTimeZone(String timeZoneId) {
        TimeZone zone = TimeZone.getTimeZone(timeZoneId);
        boolean known = timeZoneId != null && (zone.getID().equals(timeZoneId) || !zone.getID().equals("GMT"));
        return known ? getDisplayTimeZone(zone) : offset(0);
    }

    public String getDisplayTimeZone(TimeZone zone) {
        return offset(zone.getRawOffset()) + " " + zone.getDisplayName(locale);
    }

    private static String offset(int millis) {
        int minutes = Math.abs(millis) / 60000;
        return String.format(Locale.ROOT, "(UTC%s%02d:%02d)", millis < 0 ? "-" : "+", minutes / 60, minutes % 60);
    }
}
