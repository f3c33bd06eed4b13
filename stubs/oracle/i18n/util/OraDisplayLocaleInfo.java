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

    /** The time zone's long name in this locale's language (e.g. "Central European Time"). */
    public String getDisplayTimeZone(String timeZoneId) {
        return getDisplayTimeZone(TimeZone.getTimeZone(timeZoneId));
    }

    public String getDisplayTimeZone(TimeZone zone) {
        return zone.getDisplayName(locale);
    }
}
