// Stand-in for the vendor charting library's NumAxisDesc: the number axis. The chart stand-in draws
// no series, so it takes the settings that only the drawing would use without keeping them (the
// charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;
import java.awt.Font;
import java.text.NumberFormat;

public class NumAxisDesc {

    public void setColor(Color value) {
    }

    public void setExtentMax(Double value) {
    }

    public void setExtentMax(double value) {
    }

    public void setExtentMin(Double value) {
    }

    public void setExtentMin(double value) {
    }

    public void setFixedColumnWidthPixels(int value) {
    }

    public void setFont(Font value) {
    }

    public void setLabelIncrement(Double value) throws ChartException {
    }

    public void setLabelJustify(int value) {
    }

    public void setLabelLocation(int value) {
    }

    public void setNumberFormat(NumberFormat value) {
    }

    public void setPrefix(String value) {
    }

    public void setSuffix(String value) {
    }

    public void setSecondAxis() {
    }

    public void setExtent(double min, double max) throws ChartException {
    }

    public void setFixedColumnWidth(double min, double max) throws ChartException {
    }
}
