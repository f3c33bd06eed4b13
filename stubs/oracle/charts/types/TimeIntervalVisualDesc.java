// Stand-in for the vendor charting library's TimeIntervalVisualDesc: how a time interval is shown,
// with its icon.
package oracle.charts.types;

public class TimeIntervalVisualDesc {
    private final TimeIntervalDesc interval;
    private final BevelRectIconDesc icon = new BevelRectIconDesc();

    public TimeIntervalVisualDesc(TimeIntervalDesc interval) {
        this.interval = interval;
    }

    public BevelRectIconDesc getBevelRectIconDesc() {
        return icon;
    }
}
