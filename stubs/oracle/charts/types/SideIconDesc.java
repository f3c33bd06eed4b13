// Stand-in for the vendor charting library's SideIconDesc: the icons at the sides of a time band.
// The chart stand-in draws no series, so it takes the settings that only the drawing would use
// without keeping them (the charting engine is not part of this build).
package oracle.charts.types;

public class SideIconDesc {

    public void setLeftBevelRectIconDesc(BevelRectIconDesc value) {
    }

    public void setRightBevelRectIconDesc(BevelRectIconDesc value) {
    }

    public void setWidth(int value) {
    }
}
