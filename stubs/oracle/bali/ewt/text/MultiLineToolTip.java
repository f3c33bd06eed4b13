// Stand-in for the UI toolkit's MultiLineToolTip: a Swing tooltip that shows '\n'-separated
// lines, wrapped by an optional TextWrapper.
package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Arrays;
import java.util.List;

import javax.swing.JToolTip;

public class MultiLineToolTip extends JToolTip {
  private static final int WRAP_WIDTH = 400;

  private TextWrapper _wrapper;

  public void setTextWrapper(TextWrapper wrapper) {
    _wrapper = wrapper;
  }

  private List<String> lines() {
    String text = getTipText() == null ? "" : getTipText();
    if (_wrapper != null)
      return _wrapper.wrap(text, getFontMetrics(getFont()), WRAP_WIDTH);
    return Arrays.asList(text.split("\n", -1));
  }

  public Dimension getPreferredSize() {
    FontMetrics fm = getFontMetrics(getFont());
    Insets insets = getInsets();
    int width = 0;
    List<String> lines = lines();
    for (String line : lines)
      width = Math.max(width, fm.stringWidth(line));
    return new Dimension(width + insets.left + insets.right + 6,
                         fm.getHeight() * lines.size() + insets.top + insets.bottom + 2);
  }

  public void paintComponent(Graphics g) {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    g.setColor(getForeground());
    g.setFont(getFont());
    FontMetrics fm = g.getFontMetrics();
    Insets insets = getInsets();
    int y = insets.top + fm.getAscent() + 1;
    for (String line : lines()) {
      g.drawString(line, insets.left + 3, y);
      y += fm.getHeight();
    }
  }
}
