// Stand-in for the vendor charting library's AnnotationDesc: an annotation drawn on a chart. The
// chart stand-in draws no series, so it takes the settings that only the drawing would use without
// keeping them (the charting engine is not part of this build).
package oracle.charts.types;

import java.awt.Color;
import java.awt.Font;

public class AnnotationDesc {

    public void setBackground(Color value) {
    }

    public void setFont(Font value) {
    }

    public void setForeground(Color value) {
    }
}
