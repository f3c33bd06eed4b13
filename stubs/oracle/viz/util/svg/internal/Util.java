// Stand-in for the vendor visualisation library's SVG Util: a colour as SVG/HTML text.
package oracle.viz.util.svg.internal;

import java.awt.Color;

public class Util {

    /** "#rrggbb". */
    public static String colorToString(Color c) {
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }
}
