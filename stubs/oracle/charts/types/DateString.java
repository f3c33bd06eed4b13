// Stand-in for the vendor charting library's DateString: a label for a point of the time axis.
package oracle.charts.types;

import java.util.Date;

public class DateString {
    private final Date date;
    private final String text;

    public DateString(Date date, String text) {
        this.date = date;
        this.text = text;
    }

    public String toString() {
        return text;
    }
}
