// Stand-in for the vendor charting library's SVG output of a chart: the parts of an SVG document
// (header, definitions, elements, trailer). The chart stand-in draws no series, so the elements are
// those of an empty drawing: the document is the header, the definitions and the trailer.
package oracle.charts.svg;

public class SVGChartDocument {
    private String header = "<svg xmlns=\"http://www.w3.org/2000/svg\">";
    private String definitions = "";
    private String encoding = "UTF-8";
    private boolean enabled;

    public void setEnableSVG(boolean flag) {
        enabled = flag;
    }

    public void setXMLEncoding(String enc) {
        encoding = enc;
    }

    public void setSVGHeader(String text) {
        header = text;
    }

    public char[] getSVGHeader() {
        return header.toCharArray();
    }

    public void setSVGDefinitions(String text) {
        definitions = text;
    }

    public char[] getSVGDefinitions() {
        return definitions.toCharArray();
    }

    public char[] getSVGElements() {
        return new char[0];
    }

    public char[] getSVGTrailer() {
        return "</svg>".toCharArray();
    }

    /** The SVG without an XML declaration, for embedding in a page. */
    public char[] getDocumentFragment() {
        return (header + definitions + "</svg>").toCharArray();
    }

    /** The whole SVG document (empty unless SVG output is enabled). */
    public char[] getXMLDocument() {
        if (!enabled)
            return new char[0];
        return ("<?xml version=\"1.0\" encoding=\"" + encoding + "\"?>\n" + new String(getDocumentFragment())).toCharArray();
    }
}
