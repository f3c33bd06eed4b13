// Stand-in for the vendor charting library's NumThresholdDesc: a threshold line across the number
// axis, with its label. The chart stand-in draws no series, so the line's look is not kept.
package oracle.charts.types;

import java.awt.Color;

public class NumThresholdDesc {
    private final LabelDesc label = new LabelDesc();

    public LabelDesc getLabelDesc() {
        return label;
    }

    public void setColor(Color c) {
    }

    public void setWidth(int width) {
    }

    public void setY(Double y) {
    }
}
