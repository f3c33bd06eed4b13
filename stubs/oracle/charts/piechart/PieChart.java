// Stand-in for the vendor charting library's PieChart. Like its base, oracle.charts.Chart, it draws
// no slices: it takes the slices and their styling without keeping them; its image-map areas are
// empty.
package oracle.charts.piechart;

import java.awt.Font;

import oracle.charts.types.ChartException;
import oracle.charts.Chart;
import oracle.charts.svg.SVGXLinkArrayDesc;
import oracle.charts.types.ImageMapAreaDesc;
import oracle.charts.types.PieSliceDesc;
import oracle.charts.types.PieStyleDesc;

public class PieChart extends Chart {

    public ImageMapAreaDesc getImageMapAreaDesc() {
        return new ImageMapAreaDesc();
    }

    public void setFont(Font f) {
    }

    public void setSVGAttributes(SVGXLinkArrayDesc links) {
    }

    public void setChartAttributes(PieStyleDesc d) {
    }

    public void setSeries(PieSliceDesc[] slices) {
    }

    public void setSeriesDirection(boolean clockwise) {
    }

    public void setStartAngle(int degrees) {
    }

    public void setExternalLabelsOff() {
    }

    public void setLabelInteriorPct() throws ChartException {
    }

    public void setLabelInteriorPctOff() {
    }

    public void setLabelInteriorVal() {
    }

    public void setLabelInteriorValOff() {
    }
}
