// Stand-in for the ICE browser's StormPrinter: lays a document's text lines out into pages of the
// page format and draws them, a page at a time.
package ice.storm;

import ice.pilots.html4.FontCache;
import ice.storm.print.StormPageFormat;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.List;

public class StormPrinter {
    private static final int DEFAULT_LINE_HEIGHT = 12;
    private final List<String> lines;
    private StormPageFormat pageFormat = new StormPageFormat();
    // the lines of the page laid out last: from pageStart to before pageEnd
    private int pageStart = 0;
    private int pageEnd = 0;

    public StormPrinter(List<String> lines) {
        this.lines = lines;
    }

    public void setStormPageFormat(StormPageFormat pageFormat) {
        this.pageFormat = pageFormat;
    }

    /** Lays out the page after the last one; false when no content is left. */
    public boolean layoutNextPage() {
        if (pageEnd >= lines.size())
            return false;
        Graphics g = FontCache.getPrintGraphics();
        int lineHeight = g != null ? g.getFontMetrics().getHeight() : DEFAULT_LINE_HEIGHT;
        int linesPerPage = Math.max(1, (int) (pageFormat.getContentHeight() / lineHeight));
        pageStart = pageEnd;
        pageEnd = Math.min(lines.size(), pageStart + linesPerPage);
        return true;
    }

    /** Draws the page laid out last. */
    public void printPage(Graphics g) {
        FontMetrics metrics = g.getFontMetrics();
        int x = (int) pageFormat.getMargin(4);
        int y = (int) pageFormat.getMargin(1) + metrics.getAscent();
        for (int i = pageStart; i < pageEnd; i++) {
            g.drawString(lines.get(i), x, y);
            y += metrics.getHeight();
        }
    }
}
