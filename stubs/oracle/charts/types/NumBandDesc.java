// Stand-in for the vendor charting library's NumBandDesc: a band across a range of the number axis.
// The chart stand-in draws no series, so it takes the settings that only the drawing would use
// without keeping them (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;

public class NumBandDesc {

    public void setBorderColor(Color value, int index) {
    }

    public void setBorderWidth(int value, int index) {
    }

    public void setColor(Color value) {
    }

    public void setRangeBand(double value, double index) {
    }

    public void setLowBand(double value) {
    }

    public void setHighBand(double value) {
    }
}
