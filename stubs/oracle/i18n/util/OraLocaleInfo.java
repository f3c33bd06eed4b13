// Stand-in for the vendor globalization library's OraLocaleInfo: locale data, handed on to the JDK's.
package oracle.i18n.util;

import java.util.TimeZone;

public class OraLocaleInfo {

    /** The IDs of the time zones in common use (the region-based ones, e.g. Europe/Paris, and UTC). */
    public static String[] getCommonTimeZoneIDs() {
        java.util.List<String> ids = new java.util.ArrayList<String>();
        for (String id : TimeZone.getAvailableIDs())
            if (id.indexOf('/') > 0 && !id.startsWith("Etc/") && !id.startsWith("SystemV/") || id.equals("UTC"))
                ids.add(id);
        return ids.toArray(new String[ids.size()]);
    }
}
