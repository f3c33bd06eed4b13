// Stand-in for the vendor charting library's LegendDesc: the legend of a chart, its font and colours.
// The chart stand-in draws no legend, so its place and its other settings are not kept, and it has
// no clickable areas.
package oracle.charts.types;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;

public class LegendDesc {
    private Font font = new Font("Dialog", Font.PLAIN, 10);
    private Color foreground = Color.black;

    public Font getLegendFont() {
        return font;
    }

    public void setLegendFont(Font f) {
        font = f;
    }

    public Color getLegendForeground() {
        return foreground;
    }

    public void setLegendForeground(Color c) {
        foreground = c;
    }

    public int getLegendOffsetY() {
        return 0;
    }

    public ImageMapAreaDesc getLegendImageMapAreaDesc() {
        return new ImageMapAreaDesc();
    }

    public ImageMapAreaDesc getLegendButtonImageMapAreaDesc() {
        return new ImageMapAreaDesc();
    }

    public void setLegendBackground(Color c) {
    }

    public void setLegendEdgeColor(Color c) {
    }

    public void setLegendAlignment(int alignment) throws ChartException {
    }

    public void setLegendDisable() {
    }

    public void setLegendDisplaySingleSeries() {
    }

    public void setLegendTextAttributes(HashMap attributes) {
    }

    public void setLegendTextAttributes(java.util.Map attributes) {
    }

    public void setLegendMaxWidthFraction(double f) {
    }

    public void setLegendMaxHeightFraction(double f) {
    }

    public void setLegendButtons(ButtonDesc[] buttons) {
    }
}
