/*
 * Models one slot of a weekly subdivision scheme: a two-letter scheme code (subdividedBy) plus a
 * code string naming the slot within that scheme. The scheme's first letter picks the intraday
 * split (X none, H hour, N daytime or nighttime), and its second letter picks the intraweek split
 * (X none, D day, W weekday or weekend). The static helpers read those letters, and the instance
 * methods parse the matching fields of the code string: the hour or DY/NT in chars 0-1, and the
 * day or WD/WE in chars 3-4. compareTo orders slots of one scheme by the intraweek field first,
 * then the intraday field, and equals and hashCode build on it.
 */
package oracle.sysman.emSDK.page.mtrx.bsln;

import java.text.NumberFormat;
import java.text.ParseException;

public class WeeklySubdivision implements Comparable {
    /**
     * Only the scheme is validated. subdivisionCode is stored as given, and the accessors below
     * later assume it has at least 2 characters for the intraday field and 5 for the intraweek
     * field; shorter codes make substring throw.
     */
    public WeeklySubdivision(final String subdividedBy,
                             final String subdivisionCode) {
        // Check subdividedBy for a value from any valid <intraday><intraweek> combination.
        if (subdividedBy == null)
            throw new IllegalArgumentException("subdividedBy: <null>");
        else if (!"XX".equals(subdividedBy) &&
                 !"HX".equals(subdividedBy) &&
                 !"NX".equals(subdividedBy) &&
                 !"XD".equals(subdividedBy) &&
                 !"HD".equals(subdividedBy) &&
                 !"ND".equals(subdividedBy) &&
                 !"XW".equals(subdividedBy) &&
                 !"HW".equals(subdividedBy) &&
                 !"NW".equals(subdividedBy))
            throw new IllegalArgumentException("subdividedBy: " + subdividedBy);
        m_subdividedBy = subdividedBy;
        m_subdivisionCode = subdivisionCode;
    }

    public String getSubdividedBy() {
        return m_subdividedBy;
    }

    public String getSubdivisionCode() {
        return m_subdivisionCode;
    }

    public boolean hasHourComponent() {
        return hasHourComponent(m_subdividedBy);
    }

    /**
     * Returns null unless the scheme's first letter is H. Otherwise it parses chars 0-1, so a code
     * starting "07" gives 7, and an unparsable field gives -1.
     */
    public Integer getHour() {
        Integer hour = null;
        if (hasHourComponent())
            hour = new Integer(_hourOfDay());
        return hour;
    }

    public boolean hasDaytimeComponent() {
        return hasDaytimeComponent(m_subdividedBy);
    }

    /**
     * Reads chars 0-1 without checking the scheme, so on an hour scheme such as "HD" both this and
     * isNighttime return false.
     */
    public boolean isDaytime() {
        return "DY".equals(m_subdivisionCode.substring(0, 2));
    }

    public boolean isNighttime() {
        return "NT".equals(m_subdivisionCode.substring(0, 2));
    }

    public boolean hasDayComponent() {
        return hasDayComponent(m_subdividedBy);
    }

    /**
     * Returns null unless the scheme's second letter is D. Otherwise it returns the number in
     * chars 3-4, or -1 if that field cannot be parsed.
     */
    public Integer getDay() {
        Integer day = null;
        if (hasDayComponent())
            day = new Integer(_dayOfWeek());
        return day;
    }

    public boolean hasWorkWeekComponent() {
        return hasWorkWeekComponent(m_subdividedBy);
    }

    public boolean isWeekday() {
        return "WD".equals(m_subdivisionCode.substring(3, 5));
    }

    public boolean isWeekend() {
        return "WE".equals(m_subdivisionCode.substring(3, 5));
    }

    public int compareTo(Object o) {
        int comparison = 0;
        if (o instanceof WeeklySubdivision) {
            WeeklySubdivision other = (WeeklySubdivision)o;
            // Subdivisions with different subdividedBy values compare as 0, but are not equal
            // under equals().
            if (m_subdividedBy.equals(other.m_subdividedBy)) {
                // Work-week component (WD/WE) stored in chars 3 and 4.
                if (hasWorkWeekComponent(m_subdividedBy)) {
                    // The reversed string compare puts WE before WD: for this "WD" and other "WE",
                    // "WE".compareTo("WD") is 1, so this sorts after.
                    if (!m_subdivisionCode.equals(other.m_subdivisionCode))
                        comparison = other.m_subdivisionCode.substring(3, 5).
                            compareTo(m_subdivisionCode.substring(3, 5));
                }
                else if (hasDayComponent()) {
                    // Days compare numerically, so day 2 against day 5 gives -3; hours below work
                    // the same way.
                    comparison = _dayOfWeek() - other._dayOfWeek();
                }

                // The intraday field only breaks ties that the intraweek field leaves.
                if (comparison == 0) {
                    // Daytime component (DY/NT) stored in chars 0 and 1.
                    if (hasDaytimeComponent(m_subdividedBy)) {
                        // This is reversed like the work-week case, so NT sorts before DY.
                        if (!m_subdivisionCode.equals(other.m_subdivisionCode))
                            comparison = other.m_subdivisionCode.substring(0, 2).
                                compareTo(m_subdivisionCode.substring(0, 2));
                    }
                    else if (hasHourComponent()) {
                        comparison = _hourOfDay() - other._hourOfDay();
                    }
                }
            }
        }
        return comparison;
    }

    public boolean equals(Object o) {
        // hashCode() uses only subdividedBy, which equal subdivisions always share.
        if (!(o instanceof WeeklySubdivision) ||
            !m_subdividedBy.equals(((WeeklySubdivision)o).m_subdividedBy))
            return false;
        return compareTo(o) == 0;
    }

    public int hashCode() {
        return m_subdividedBy.hashCode();
    }

    /*
     * These methods operate on arbitrary intraday/intraweek combinations.
    */
    static String getIntradayComponent(String subdividedBy) {
        return subdividedBy.substring(0, 1);
    }

    static boolean hasHourComponent(String subdividedBy) {
        return "H".equals(getIntradayComponent(subdividedBy));
    }

    static boolean hasDaytimeComponent(String subdividedBy) {
        return "N".equals(getIntradayComponent(subdividedBy));
    }

    static String getIntraweekComponent(String subdividedBy) {
        return subdividedBy.substring(1, 2);
    }

    static boolean hasDayComponent(String subdividedBy) {
        return "D".equals(getIntraweekComponent(subdividedBy));
    }

    static boolean hasWorkWeekComponent(String subdividedBy) {
        return "W".equals(getIntraweekComponent(subdividedBy));
    }

    private int _hourOfDay() {
        int hour = -1;
        // The default-locale number format parses the leading number of the two-character field. A
        // ParseException is logged and -1 is returned, and compareTo then uses that -1 in its
        // differences.
        NumberFormat fmt = NumberFormat.getNumberInstance();
        try {
            hour = fmt.parse(m_subdivisionCode.substring(0, 2)).intValue();
        }
        catch (ParseException px) {
            BaselineEngine.s_log.error(px.getMessage(), px);
        }
        return hour;
    }

    private int _dayOfWeek() {
        int day = -1;
        NumberFormat fmt = NumberFormat.getNumberInstance();
        try {
            day = fmt.parse(m_subdivisionCode.substring(3, 5)).intValue();
        }
        catch (ParseException px) {
            BaselineEngine.s_log.error(px.getMessage(), px);
        }
        return day;
    }

    /*
     * Manage subdividedBy value here, just as an object.
    */
    protected String m_subdividedBy;
    /*
     * Manage subdivisionCode value here, just as an object.
    */
    protected String m_subdivisionCode;
}
