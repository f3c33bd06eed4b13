// Stand-in for the vendor charting library's BarDesc: how a bar series is drawn. The chart stand-in
// draws no series, so it takes the settings that only the drawing would use without keeping them
// (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;
import java.awt.Font;

public class BarDesc {

    public void setBarColor(Color value) {
    }

    public void setBarStyle(int value) {
    }

    public void setBarWidth(int value) {
    }

    public void setBarWidthFraction(Double value) {
    }

    public void setBarWidthMax(Double value) {
    }

    public void setPointLabelFont(Font value) {
    }

    public void setPointLabelsInterior() {
    }
}
