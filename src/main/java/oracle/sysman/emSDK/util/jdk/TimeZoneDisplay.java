package oracle.sysman.emSDK.util.jdk;

import java.text.Collator;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.TimeZone;

import oracle.i18n.util.OraDisplayLocaleInfo;
import oracle.sysman.resources.CommonResourceBundle;

import org.apache.log4j.Category;

public class TimeZoneDisplay {

    private String region;

    protected String longname;

    private String shortname;

    private Locale locale;

    private int type = 0;

    public static int SHORT = 0;

    public static int LONG = 1;

    private static final Category m_log = Category
            .getInstance(TimeZoneDisplay.class);

    /**
     * Get a <code>TimeZoneDisplay</code> instance.
     * 
     * @param tzregion -
     *            TimeZone Region: Continental or Singapore time
     */

    protected TimeZoneDisplay(String tzregion) {
        this(tzregion, Locale.getDefault(), SHORT);
    }

    /**
     * Get a <code>TimeZoneDisplay</code> instance.
     * 
     * @param tzregion -
     *            TimeZone Region: Continental or Singapore time
     * @param tzlocale -
     *            The locale for the returned display name.
     */

    protected TimeZoneDisplay(String tzregion, Locale tzlocale) {
        this(tzregion, tzlocale, SHORT);
    }

    /**
     * Get a <code>TimeZoneDisplay</code> instance.
     * 
     * @param tzregion -
     *            TimeZone Region: Continental or Singapore time
     * @param tzlocale -
     *            The locale for the returned display name.
     * @param namelen -
     *            Identifies if the display name is short or long. Long name
     *            includes TimeZone Region, region Id, and optionally abbreviated
     *            TimeZone name.
     */

    protected TimeZoneDisplay(String tzregion, Locale tzlocale, int namelen) {
        this(tzregion, tzlocale, namelen, null);
    }

    /**
     * Get a <code>TimeZoneDisplay</code> instance.
     * 
     * @param tzregion -
     *            TimeZone Region: Continental or Singapore time
     * @param tzlocale -
     *            The locale for the returned display name.
     * @param tzlongname -
     *            Predefined display name that should be used as the long name.
     *            If the value is null or empty the long name will be
     *            automatically generated.
     * @param namelen -
     *            Identifies if the display name is short or long. Long name
     *            includes TimeZone Region, region Id, and optionally abbreviated
     *            TimeZone name.
     */

    protected TimeZoneDisplay(String tzregion, Locale tzlocale, int namelen,
            String tzlongname) {
        // Every public constructor funnels into this one, so the defaults for a null locale or
        // null region are applied here only.
        region = tzregion;

        boolean found = false;

        // Default to the application default locale
        //
        if (tzlocale == null) {
            locale = Locale.getDefault();
        } else {
            locale = tzlocale;
        }

        // Default to the application default time zone.
        //
        if (tzregion == null) {
            region = TimeZone.getDefault().getID();
        } else {
            region = tzregion;
        }

        // Use a predefined display name if given
        //
        if (tzlongname != null && tzlongname.length() > 0) {
            longname = tzlongname;
        } else {

            // The i18n lookup yields a localized region description; looking up the empty id gives
            // the text it returns for an unknown zone, used below as the "not found" marker.
            longname = OraDisplayLocaleInfo.getInstance(locale)
                    .getDisplayTimeZone(region);

            String badZone = OraDisplayLocaleInfo.getInstance(locale)
                    .getDisplayTimeZone("");

            // Comparing with a Collator rather than String.equals treats strings as equal under
            // the default locale's collation rules.
            Collator coll = Collator.getInstance(Locale.getDefault());

            //  Check if there is no time zone descriptor from i18n
            //  If so then display the GMT offset and generalized desc.
            //
            if (coll.equals(longname, badZone)) {
                // Setting found here skips the short-name and long-name formatting below, even
                // when the region is not an offset and the parse below is never tried.
                found = true;
                long now = new Date().getTime();
                int colon = region.indexOf(":");

                int hours = 0;
                int minutes = 0;
                // Only an id of the form "hours:minutes" with text before the colon is treated as
                // an offset, e.g. "+05:30" parses to hours 5 and minutes 30; other ids keep the
                // raw i18n text as the long name and leave shortname null.
                if (colon > 0) {
                    try {
                        hours = new Integer(region.substring(0, colon))
                                .intValue();
                        // The parsed numbers are only a format check; the message is built from
                        // the region string itself.
                        minutes = new Integer(region.substring(colon + 1, region
                                .length())).intValue();
                        longname = MessageFormat.format(ResourceBundle
                                .getBundle(CommonResourceBundle.class.getName(),
                                        locale).getString("TZ_UTC"),
                                new Object[] { region });
                        // The offset form has no abbreviation, so the short name is empty rather
                        // than null.
                        shortname = "";
                    } catch (NumberFormatException e) {
                    }
                }
            }
        }

        // Get the short name and build the final long name from it
        // unless the offset form was already used.
        //
        if (found == false) {
            // The short name comes from the JDK zone, not the i18n data; for an id the JDK does
            // not know, TimeZone.getTimeZone falls back to GMT.
            shortname = TimeZone.getTimeZone(region).getDisplayName(false,
                    TimeZone.SHORT, locale);

            // Any namelen other than LONG, including out-of-range values, takes the short format
            // without the region id.
            if (namelen == LONG) {
                type = LONG;
                longname = MessageFormat.format(ResourceBundle.getBundle(
                        CommonResourceBundle.class.getName(), locale)
                        .getString("TZ_AND_REGION"), new Object[] { longname,
                        region, shortname });
            } else {
                longname = MessageFormat.format(ResourceBundle.getBundle(
                        CommonResourceBundle.class.getName(), locale)
                        .getString("TZ_NO_REGION"), new Object[] { longname,
                        shortname });
            }
        }
    }

    /**
     * Returns the long form localized display name. This is the same value as
     * getDisplayName(TimeZoneDisplay.LONG).
     */
    public String getDisplayName() {
        return getDisplayName(TimeZoneDisplay.LONG);
    }

    /**
     * Returns the localized long or short form display name.
     * 
     * @param style - <code>TimeZoneDisplay.SHORT</code> or
     *            <code>TimeZoneDisplay.LONG</code>.
     */

    public String getDisplayName(int style) {
        // Any style other than SHORT returns the long form.
        if (style == TimeZoneDisplay.SHORT) {
            return shortname;
        }
        return longname;
    }

    /**
     * Returns the TimeZoneId.
     */
    public String getTZRegion() {
        return region;
    }

    /**
     * Returns the Locale object used for the localized format.
     */
    public Locale getLocale() {
        return locale;
    }
}
