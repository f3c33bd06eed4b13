// Stand-in for the vendor charting library's SVGXLinkDesc: a link of an SVG chart element. The chart
// stand-in draws no series, so it has no elements to link.
package oracle.charts.svg;

public class SVGXLinkDesc {
    private final String href;

    public SVGXLinkDesc(String href) {
        this.href = href;
    }
}
