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

    /** The time zone's offset from UTC and long name in this locale's language (e.g. "(UTC+01:00) Central
     *  European Standard Time"), as the console's lists of time zones show and read them. */
    public String getDisplayTimeZone(String timeZoneId) {
        return timeZoneId == null ? "" : getDisplayTimeZone(TimeZone.getTimeZone(timeZoneId));
    }

    public String getDisplayTimeZone(TimeZone zone) {
        int minutes = zone.getRawOffset() / 60000;
        return String.format("(UTC%s%02d:%02d) %s", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60,
                             zone.getDisplayName(locale));
    }
}
