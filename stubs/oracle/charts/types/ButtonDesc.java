// Stand-in for the vendor charting library's ButtonDesc: a button drawn on a chart, its label and
// background colour.
package oracle.charts.types;

import java.awt.Color;

public class ButtonDesc {
    private final LabelDesc label = new LabelDesc();
    private Color background = Color.lightGray;

    public LabelDesc getLabelDesc() {
        return label;
    }

    public Color getBackgroundColor() {
        return background;
    }

    public void setBackgroundColor(Color c) {
        background = c;
    }

    /** The script an SVG chart runs when the button is clicked; the stand-in draws no buttons. */
    public void setSVGScript(String script) {
    }
}
