// Stand-in for the ICE browser's FontCache: holds the Graphics of the page being printed, so that
// layout measures text with the printer's font metrics.
package ice.pilots.html4;

import java.awt.Graphics;

public class FontCache {
    private static Graphics printGraphics;

    public static void setPrintGraphics(Graphics g) {
        printGraphics = g;
    }

    /** The print Graphics, or null when not printing. */
    public static Graphics getPrintGraphics() {
        return printGraphics;
    }
}
