// Stand-in for the vendor charting library's StringAxisDesc: the string (category) axis. The chart
// stand-in draws no series, so it takes the settings that only the drawing would use without
// keeping them (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;

public class StringAxisDesc {

    public void setColor(Color value) {
    }

    public void setFont(Font value) {
    }

    public void setTextAttributes(HashMap value) {
    }
}
