/*
 * Maps a content locale to the charset name used for notification content. A Locale is turned into
 * a "language_COUNTRY" string. That string is looked up in a shared table, which is filled on the
 * first lookup. If the full key is missing, the first two characters are tried. If that fails too,
 * "UTF-8" is returned.
 */
package oracle.sysman.emdrep.notification;

import java.util.Hashtable;
import java.util.Locale;

public class NotifUtil
{
   /**
    * The map is built lazily on first use; lookups are synchronised so it is built once, before
    * any thread reads it.
    */
   private static Hashtable LOCALE_MAP = null;

   /** Get the charset to be associated with the content language.
      @param locale The locale associated with the content.
      @return The charset for the content.
   */
   public static String getCharset(Locale locale)
   {
      // Builds keys such as "zh_TW" from a Locale. A Locale with no country gives a trailing
      // underscore, as in "en_", which only matches through the two-letter fallback below. This
      // overload is not synchronized itself; all shared state is touched in the synchronized
      // overload it calls.
      return getCharset(locale.getLanguage().toLowerCase() + "_" + locale.getCountry().toUpperCase());
   }

   /** Get the charset to be associated with the content language.
      @param strLocale The string representation of the locale associated
         with the content.
      @return The charset for the content.
   */
   public static synchronized String getCharset(String strLocale)
   {
      // The table is filled here, on first use, rather than in a static initializer. The method
      // lock makes the null check and the fill run as one step.
      if (LOCALE_MAP == null)
         initLocaleMap();

      // The exact key is tried first. Only Chinese entries are keyed by country, so "zh_CN" and
      // "zh_SG" give "GBK", while "zh_HK" and "zh_TW" give "Big5".
      String charset = (String) LOCALE_MAP.get(strLocale);

      // Falls back to the language prefix. For example, "fr_CA" has no entry, so "fr" is tried and
      // gives "ISO-8859-1". The length test keeps substring from throwing on a one-character
      // string.
      if (charset == null && strLocale.length() >= 2)
         charset = (String) LOCALE_MAP.get(strLocale.substring(0, 2));
      // Any language not in the table ends here. For example, "zh_MO" misses both "zh_MO" and
      // "zh", since no plain "zh" entry exists, and so gets "UTF-8".
      if (charset == null)
         return "UTF-8";

      return charset;
   }

   /**
    * Fills the table with two-letter language keys plus four language_country keys for Chinese.
    * Callers must hold the class lock, which the synchronized getCharset provides.
    */
   private static void initLocaleMap()
   {
      // Initial capacity 80 leaves room for the 52 entries put below.
      LOCALE_MAP = new Hashtable(80);

      Object previous = null;

      previous = LOCALE_MAP.put("ar", "ISO-8859-6");
      previous = LOCALE_MAP.put("be", "ISO-8859-5");
      previous = LOCALE_MAP.put("bg", "ISO-8859-5");
      previous = LOCALE_MAP.put("ca", "ISO-8859-1");
      previous = LOCALE_MAP.put("cs", "ISO-8859-2");
      previous = LOCALE_MAP.put("da", "ISO-8859-1");
      previous = LOCALE_MAP.put("de", "ISO-8859-1");
      previous = LOCALE_MAP.put("el", "ISO-8859-7");
      previous = LOCALE_MAP.put("en", "ISO-8859-1");
      previous = LOCALE_MAP.put("es", "ISO-8859-1");
      previous = LOCALE_MAP.put("et", "ISO-8859-4");
      previous = LOCALE_MAP.put("fi", "ISO-8859-1");
      previous = LOCALE_MAP.put("fr", "ISO-8859-1");
      previous = LOCALE_MAP.put("gu", "UTF-8");
      previous = LOCALE_MAP.put("he", "UTF-8");
      previous = LOCALE_MAP.put("hi", "UTF-8");
      previous = LOCALE_MAP.put("hr", "ISO-8859-2");
      previous = LOCALE_MAP.put("hu", "ISO-8859-2");
      previous = LOCALE_MAP.put("is", "ISO-8859-1");
      previous = LOCALE_MAP.put("in", "ISO-8859-1");
      previous = LOCALE_MAP.put("it", "ISO-8859-1");
      previous = LOCALE_MAP.put("iw", "UTF-8");
      previous = LOCALE_MAP.put("ja", "ISO-2022-JP");
      previous = LOCALE_MAP.put("ko", "EUC-KR");
      previous = LOCALE_MAP.put("kn", "UTF-8");
      previous = LOCALE_MAP.put("lt", "ISO-8859-4");
      previous = LOCALE_MAP.put("lv", "ISO-8859-4");
      previous = LOCALE_MAP.put("mr", "UTF-8");
      previous = LOCALE_MAP.put("ms", "ISO-8859-1");
      previous = LOCALE_MAP.put("mk", "ISO-8859-5");
      previous = LOCALE_MAP.put("nl", "ISO-8859-1");
      previous = LOCALE_MAP.put("no", "ISO-8859-1");
      previous = LOCALE_MAP.put("pa", "UTF-8");
      previous = LOCALE_MAP.put("pl", "ISO-8859-2");
      previous = LOCALE_MAP.put("pt", "ISO-8859-1");
      previous = LOCALE_MAP.put("ro", "ISO-8859-2");
      previous = LOCALE_MAP.put("ru", "ISO-8859-5");
      previous = LOCALE_MAP.put("sh", "ISO-8859-2");
      previous = LOCALE_MAP.put("sk", "ISO-8859-2");
      previous = LOCALE_MAP.put("sl", "ISO-8859-2");
      previous = LOCALE_MAP.put("sq", "ISO-8859-2");
      previous = LOCALE_MAP.put("sr", "ISO-8859-5");
      previous = LOCALE_MAP.put("sv", "ISO-8859-1");
      previous = LOCALE_MAP.put("ta", "UTF-8");
      previous = LOCALE_MAP.put("te", "UTF-8");
      previous = LOCALE_MAP.put("th", "UTF-8");
      previous = LOCALE_MAP.put("tr", "ISO-8859-9");
      previous = LOCALE_MAP.put("uk", "ISO-8859-5");
      // Chinese is entered only with country suffixes, so a "zh" locale with any other country
      // falls through to "UTF-8".
      previous = LOCALE_MAP.put("zh_CN", "GBK");
      previous = LOCALE_MAP.put("zh_SG", "GBK");
      previous = LOCALE_MAP.put("zh_HK", "Big5");
      previous = LOCALE_MAP.put("zh_TW", "Big5");
   }

}
