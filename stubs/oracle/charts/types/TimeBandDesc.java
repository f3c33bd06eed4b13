// Stand-in for the vendor charting library's TimeBandDesc: the time band (a selectable range of the
// time axis). The chart stand-in draws no series, so it takes the settings that only the drawing
// would use without keeping them (the charting engine is not part of this build).
package oracle.charts.types;

public class TimeBandDesc {

    public void setRenderInForeground(boolean value) {
    }

    public void setSideIconDesc(SideIconDesc value) {
    }

    public void setTimeBandIntervals(TimeIntervalDesc[] value) {
    }

    public void setTimeBandIntervalsVisual(TimeIntervalVisualDesc[] value) {
    }
}
