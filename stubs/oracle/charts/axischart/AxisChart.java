// Stand-in for the vendor charting library's AxisChart (bar, line and area charts over a time or
// string axis). Like its base, oracle.charts.Chart, it draws no series: it keeps its axis, grid and
// legend descriptions for the callers that read them back, and takes the series data and the styling
// that only the drawing would use without keeping them. Its image-map areas are empty.
package oracle.charts.axischart;

import java.awt.Color;
import java.awt.RenderingHints;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.charts.types.ChartException;
import oracle.charts.Chart;
import oracle.charts.svg.SVGXLinkArrayDesc;
import oracle.charts.svg.SVGXLinkDesc;
import oracle.charts.types.AnnotationDesc;
import oracle.charts.types.AreaDesc;
import oracle.charts.types.AxisChartStyleDesc;
import oracle.charts.types.AxisTitleDesc;
import oracle.charts.types.BarDesc;
import oracle.charts.types.DateString;
import oracle.charts.types.GridDesc;
import oracle.charts.types.ImageMapAreaDesc;
import oracle.charts.types.LineDesc;
import oracle.charts.types.MarkerDesc;
import oracle.charts.types.NumAxisDesc;
import oracle.charts.types.NumBandDesc;
import oracle.charts.types.NumThresholdDesc;
import oracle.charts.types.StringAxisDesc;
import oracle.charts.types.SubChartSeparatorStyleDesc;
import oracle.charts.types.TimeAxisDesc;
import oracle.charts.types.TimeBandDesc;

public class AxisChart extends Chart {
    private NumAxisDesc numAxis = new NumAxisDesc();
    private TimeAxisDesc timeAxis = new TimeAxisDesc();
    private final Map<Object, GridDesc> grids = new HashMap<Object, GridDesc>();
    private final Map<String, Integer> graphTypes = new HashMap<String, Integer>();
    private final List<String> subCharts = new ArrayList<String>();
    private StringAxisDesc stringAxis = new StringAxisDesc();

    public StringAxisDesc getStringAxisDesc() {
        return stringAxis;
    }

    public void setChartAttributes(StringAxisDesc d) throws ChartException {
        stringAxis = d;
    }

    /** The chart's annotation style: none is kept here, so null. */
    public AnnotationDesc getAnnotationDesc() {
        return null;
    }

    public void setChartAttributes(AnnotationDesc d) throws ChartException {
    }

    /** The names of the sub charts made with setSubChart. */
    public String[] getSubChartNames() {
        return subCharts.toArray(new String[subCharts.size()]);
    }

    public void setChartAttributes(String subChart, NumAxisDesc d) throws ChartException {
    }

    public void setChartAttributesXAxis(NumAxisDesc d) {
    }

    public void setChartOrientation(int orientation) throws ChartException {
    }

    public void setNumThreshold(NumThresholdDesc d) {
    }

    public void setSVGAttributesSeries(String series, SVGXLinkDesc link) {
    }

    public void setSVGAttributesSeries(String series, SVGXLinkArrayDesc links) {
    }

    public void setSeriesPointLabels(String series) {
    }

    public void setXSeries(double min, double max, NumberFormat format) {
    }

    public void setYSeries(String series, Double[] values) {
    }

    public void setYSeries(String series, double[] x, double[] y) {
    }

    public NumAxisDesc getNumAxisDesc() {
        return numAxis;
    }

    public TimeAxisDesc getTimeAxisDesc() {
        return timeAxis;
    }

    /** The grid of an axis (by number), made on first use. */
    public GridDesc getGridDesc(int axis) {
        return grid(Integer.valueOf(axis));
    }

    /** The grid of a sub chart (by name), made on first use. */
    public GridDesc getGridDesc(String subChart) {
        return grid(subChart);
    }

    private GridDesc grid(Object key) {
        GridDesc g = grids.get(key);
        if (g == null)
            grids.put(key, g = new GridDesc());
        return g;
    }

    public void setChartAttributes(NumAxisDesc d) throws ChartException {
        numAxis = d;
    }

    public void setChartAttributes(TimeAxisDesc d) throws ChartException {
        timeAxis = d;
    }

    public void setChartAttributes(int axis, GridDesc d) throws ChartException {
        grids.put(Integer.valueOf(axis), d);
    }

    public void setChartAttributes(TimeBandDesc d) throws ChartException {
    }

    public void setChartAttributes(AxisChartStyleDesc d) throws ChartException {
    }

    public void setChartAttributes(int axis, AxisTitleDesc d) throws ChartException {
    }

    public void setSeriesGraphType(String series, int type) throws ChartException {
        graphTypes.put(series, type);
    }

    public int getSeriesGraphType(String series) {
        Integer t = graphTypes.get(series);
        return t == null ? 0 : t;
    }

    public ImageMapAreaDesc getSeriesImageMapAreaDesc(String series) throws ChartException {
        return new ImageMapAreaDesc();
    }

    public ImageMapAreaDesc getStringAxisImageMapAreaDesc() {
        return new ImageMapAreaDesc();
    }

    public ImageMapAreaDesc getTimeBandImageMapAreaDesc() {
        return new ImageMapAreaDesc();
    }

    public ImageMapAreaDesc getTimeBandSideImageMapAreaDesc() {
        return new ImageMapAreaDesc();
    }

    public void setEnableTimeBandImageMapArea(boolean flag) {
    }

    public void setNumBand(NumBandDesc d) throws ChartException {
    }

    public void setPlotBackground(Color c) {
    }

    public void setPlotEdgeColor(Color c) {
    }

    public void setPlotAxisLineColor(Color c) {
    }

    public void setRenderingHintsLine(RenderingHints h) {
    }

    public void setSVGScriptLegend(String event, String script) {
    }

    public void setSVGScriptSeries(String event, String script) {
    }

    public void setSeriesColor(String series, Color c) {
    }

    public void setSeriesGraphic(String series, AreaDesc d) throws ChartException {
    }

    public void setSeriesGraphic(String series, LineDesc d) throws ChartException {
    }

    public void setSeriesGraphic(String series, MarkerDesc d) throws ChartException {
    }

    public void setSeriesGraphic(String series, BarDesc d) throws ChartException {
    }

    public void setSeriesInLegend(String series, boolean flag) {
    }

    public void setSeriesWidth(String series, int width) {
    }

    public void setSeriesDisableZeroSeries(boolean flag) {
    }

    public void setUserXLabel(DateString[] labels) throws ChartException {
    }

    public void setXSeries(Date from, Date to) {
    }

    public void setXSeries(String[] labels) {
    }

    public void setYSeries(String series, double[] values) {
    }

    public void setYSeriesSparse(String series, Date[] times, double[] values) {
    }

    public void setHiLoCloseSeriesSparse(String series, Date[] times, double[] high, double[] low,
            double[] close) {
    }

    public void setSeriesAnnotations(String series, Date[] x, String[] texts) {
    }

    public void setSeriesAnnotations(String series, int[] x, String[] texts) {
    }

    public void setSeriesAnnotations(String series, double[] x, String[] texts) {
    }

    public void setYSeriesAxis2(String series) {
    }

    public void setYSeriesEmpty(String series) {
    }

    public void setDeleteYSeries(String series) {
    }

    public void setYAxisLabelsOff() {
    }

    public void setSubChart(String name) {
        if (!subCharts.contains(name))
            subCharts.add(name);
    }

    public void setSubChartHeightFraction(String name, double fraction) {
    }

    public void setSubChartSeparatorStyleDesc(SubChartSeparatorStyleDesc d) {
    }
}
