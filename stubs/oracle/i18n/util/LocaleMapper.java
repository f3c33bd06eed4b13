// Stand-in for the vendor globalization library's LocaleMapper: maps Java locales to database
// language and territory names and to character sets, handed on to the JDK's locale data.
package oracle.i18n.util;

import java.nio.charset.Charset;
import java.util.Locale;

public class LocaleMapper {
    /** getIANACharSetFromLocale kind: the character set of a Windows desktop. */
    public static final int WINDOWS = 4;
    /** getIANACharSetFromLocale kind: the character set of another platform. */
    public static final int UNIX = 5;

    /** The names of character sets for text in that locale, the preferred one first. */
    public static String[] getIANACharSetFromLocale(int kind, Locale locale) {
        String platform = Charset.defaultCharset().name();
        return platform.equals("UTF-8") ? new String[] {platform} : new String[] {platform, "UTF-8"};
    }

    /** The locale's language in English, upper case (e.g. ENGLISH, GERMAN). */
    public static String getOraLanguage(Locale locale) {
        return locale.getDisplayLanguage(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
    }

    /** The locale's country in English, upper case (e.g. UNITED STATES, GERMANY). */
    public static String getOraTerritory(Locale locale) {
        return locale.getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ENGLISH);
    }
}
