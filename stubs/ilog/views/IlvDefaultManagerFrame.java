// Stand-in for the graph library's IlvDefaultManagerFrame: the frame (title, margins, colours) of a
// nested manager. The library's drawing is not part of this build, so only its font is read back.
package ilog.views;

import java.awt.Color;
import java.awt.Font;
import java.awt.GradientPaint;

public class IlvDefaultManagerFrame {
    private Font font = new Font("Dialog", Font.PLAIN, 12);

    public Font getFont() {
        return font;
    }

    public void setBackground(Color c) {
    }

    public void setBackground(GradientPaint p) {
    }

    public void setForeground(Color c) {
    }

    public void setTopMargin(float m) {
    }

    public void setBottomMargin(float m) {
    }

    public void setLeftMargin(float m) {
    }

    public void setRightMargin(float m) {
    }

    public void setShowingTitle(boolean flag) {
    }

    public void setTitle(String title) {
    }

    public void setTitleColor(Color c) {
    }

    public void setTitleJustification(int justification) {
    }
}
