// Stand-in for the vendor visualisation library's SVGGraphics: records the rectangles and strings
// drawn on it as an SVG document. Fonts are measured with a Java2D graphics (the one given as its
// buffer, else one of a scratch image).
package oracle.viz.util.svg;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import oracle.viz.util.svg.internal.Util;

public class SVGGraphics {
    private Graphics2D buffer = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
    private Color color = Color.black;
    private Font font = new Font("Dialog", Font.PLAIN, 12);
    private final StringBuilder elements = new StringBuilder();
    private int width, height;

    public void setGraphicsBuffer(Graphics2D g) {
        buffer = g;
    }

    public void setColor(Color c) {
        color = c;
    }

    public void setFont(Font f) {
        font = f;
    }

    public FontMetrics getFontMetrics() {
        return buffer.getFontMetrics(font);
    }

    public void fillRect(int x, int y, int w, int h) {
        elements.append("<rect x=\"").append(x).append("\" y=\"").append(y).append("\" width=\"").append(w)
            .append("\" height=\"").append(h).append("\" fill=\"").append(Util.colorToString(color)).append("\"/>\n");
        grow(x + w, y + h);
    }

    public void drawString(String s, int x, int y) {
        elements.append("<text x=\"").append(x).append("\" y=\"").append(y).append("\" fill=\"")
            .append(Util.colorToString(color)).append("\" font-family=\"").append(font.getFamily())
            .append("\" font-size=\"").append(font.getSize()).append("\">").append(escape(s)).append("</text>\n");
        grow(x + getFontMetrics().stringWidth(s), y);
    }

    /** The SVG document of what was drawn. */
    public char[] getXMLDocument() {
        return ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<svg xmlns=\"http://www.w3.org/2000/svg\" width=\""
                + width + "\" height=\"" + height + "\">\n" + elements + "</svg>\n").toCharArray();
    }

    private void grow(int x, int y) {
        width = Math.max(width, x);
        height = Math.max(height, y);
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
