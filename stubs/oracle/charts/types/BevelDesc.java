// Stand-in for the vendor charting library's BevelDesc: a bevelled (raised or sunken) look. The
// chart stand-in draws no series, so it takes the settings that only the drawing would use without
// keeping them (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;

public class BevelDesc {

    public void setBaseColor(Color value) {
    }

    public void setState(int value) {
    }
}
