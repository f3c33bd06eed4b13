// Stand-in for the vendor charting library's SVGXLinkArrayDesc: the links of a series' SVG elements.
// The chart stand-in draws no series, so the links are not kept.
package oracle.charts.svg;

public class SVGXLinkArrayDesc {

    public void setHRef(String[] hrefs) {
    }
}
