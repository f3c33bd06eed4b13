// Stand-in for the vendor charting library's TimeIntervalDesc: an interval of the time axis.
package oracle.charts.types;

import java.util.Date;

public class TimeIntervalDesc {
    private final Date start;
    private final Date end;

    public TimeIntervalDesc(Date start, Date end) {
        this.start = start;
        this.end = end;
    }
}
