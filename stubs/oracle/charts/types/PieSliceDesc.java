// Stand-in for the vendor charting library's PieSliceDesc: one slice of a pie chart, its label and
// value. The chart stand-in draws no slices, so its colour is not kept.
package oracle.charts.types;

import java.awt.Color;

public class PieSliceDesc {
    private final String label;
    private final double value;

    public PieSliceDesc(String label, double value) {
        this.label = label;
        this.value = value;
    }

    public void setBackground(Color c) {
    }
}
