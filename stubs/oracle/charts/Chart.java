// Stand-in for the vendor charting library's Chart, the base of its charts. The charting engine is
// not part of this build: a chart keeps its size, colours, title, footnote and legend settings, and
// drawBuffer paints the background, the frame and the title; the plotted series are not drawn.
package oracle.charts;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.util.Locale;

import oracle.charts.types.ChartException;
import oracle.charts.svg.SVGChartDocument;
import oracle.charts.types.LegendDesc;

public class Chart {
    private int width = 300;
    private int height = 200;
    private Color background = Color.white;
    private Color edgeColor;
    private Locale locale = Locale.getDefault();
    private int borderTop, borderLeft, borderRight, borderBottom;
    private final ChartLabel title = new ChartLabel();
    private final ChartLabel footnote = new ChartLabel();
    private final LegendDesc legend = new LegendDesc();
    private final SVGChartDocument svg = new SVGChartDocument();

    /** A text drawn on a chart (its title or footnote). */
    public static class ChartLabel {
        private String text = "";
        private Font font = new Font("Dialog", Font.PLAIN, 12);
        private Color color = Color.black;
        private int alignment;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public Font getFont() {
            return font;
        }

        public void setFont(Font font) {
            this.font = font;
        }

        public Color getColor() {
            return color;
        }

        public void setColor(Color color) {
            this.color = color;
        }

        /** Where the label stands on its line (the library's alignment code). */
        public void setAlignment(int alignment) {
            this.alignment = alignment;
        }
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setBackground(Color c) {
        background = c;
    }

    public void setEdgeColor(Color c) {
        edgeColor = c;
    }

    public void setChartLocale(Locale l) {
        locale = l;
    }

    public Locale getChartLocale() {
        return locale;
    }

    /** Asks for the clickable areas of the drawing to be worked out (see ImageMapAreaDesc). */
    public void setEnableImageMapArea() {
    }

    public ChartLabel getTitle() {
        return title;
    }

    public ChartLabel getFootnote() {
        return footnote;
    }

    public LegendDesc getLegendDesc() {
        return legend;
    }

    public SVGChartDocument getSVGChartDocument() {
        return svg;
    }

    /** The state an interactive chart keeps between requests: none here. */
    public String getChartState() {
        return "";
    }

    public void setBorderTop(int b) {
        borderTop = b;
    }

    public void setBorderTop(Integer b) {
        borderTop = b == null ? 0 : b;
    }

    public void setBorderLeft(int b) {
        borderLeft = b;
    }

    public void setBorderLeft(Integer b) {
        borderLeft = b == null ? 0 : b;
    }

    public void setBorderRight(int b) {
        borderRight = b;
    }

    public void setBorderRight(Integer b) {
        borderRight = b == null ? 0 : b;
    }

    public int getBorderRight() {
        return borderRight;
    }

    public void setBorderBottom(int b) {
        borderBottom = b;
    }

    public void setBorderBottom(Integer b) {
        borderBottom = b == null ? 0 : b;
    }

    /** Paints the chart's background, frame and title into the graphics, at its size. */
    public void drawBuffer(Graphics2D g) throws ChartException {
        g.setColor(background);
        g.fillRect(0, 0, width, height);
        if (edgeColor != null) {
            g.setColor(edgeColor);
            g.drawRect(0, 0, width - 1, height - 1);
        }
        if (title.getText() != null && title.getText().length() > 0) {
            g.setFont(title.getFont());
            g.setColor(title.getColor());
            g.drawString(title.getText(), borderLeft + 4, borderTop + g.getFontMetrics().getAscent() + 2);
        }
    }
}
