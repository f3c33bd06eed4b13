// Stand-in for the vendor charting library's LabelDesc: a text label on a chart (its text and colour).
package oracle.charts.types;

import java.awt.Color;

public class LabelDesc {
    private String text = "";
    private Color color = Color.black;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setColor(Color color) {
        this.color = color;
    }
}
