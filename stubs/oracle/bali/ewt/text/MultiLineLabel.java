// Stand-in for the UI toolkit's MultiLineLabel: a read-only label whose text is broken into lines
// by a TextWrapper, at a width chosen from a preferred width-to-height ratio.
package oracle.bali.ewt.text;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.UIManager;

public class MultiLineLabel extends JComponent {
  private String _text = "";
  private TextWrapper _wrapper;
  private float _aspectRatio = 0;

  public MultiLineLabel() {
    setFont(UIManager.getFont("Label.font"));
    setForeground(UIManager.getColor("Label.foreground"));
  }

  public void setText(String text) {
    _text = text == null ? "" : text;
    revalidate();
    repaint();
  }

  public String getText() {
    return _text;
  }

  public void setTextWrapper(TextWrapper wrapper) {
    _wrapper = wrapper;
    revalidate();
  }

  /** @param ratio the preferred width divided by the height, or 0 for no wrapping width */
  public void setPreferredAspectRatio(float ratio) {
    _aspectRatio = ratio;
    revalidate();
  }

  private List<String> lines(int width) {
    if (_wrapper == null)
      return Arrays.asList(_text.split("\n", -1));
    return _wrapper.wrap(_text, getFontMetrics(getFont()), width);
  }

  private int wrapWidth() {
    FontMetrics fm = getFontMetrics(getFont());
    int full = fm.stringWidth(_text);
    if (_aspectRatio <= 0)
      return Integer.MAX_VALUE;
    // width / height = ratio, height = lines * lineHeight, lines = full / width
    return Math.max(100, (int)Math.sqrt((double)full * fm.getHeight() * _aspectRatio));
  }

  public Dimension getPreferredSize() {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    FontMetrics fm = getFontMetrics(getFont());
    Insets insets = getInsets();
    List<String> lines = lines(wrapWidth());
    int width = 0;
    for (String line : lines)
      width = Math.max(width, fm.stringWidth(line));
    return new Dimension(width + insets.left + insets.right, lines.size() * fm.getHeight() + insets.top + insets.bottom);
  }

  protected void paintComponent(Graphics g) {
    Insets insets = getInsets();
    g.setFont(getFont());
    g.setColor(getForeground());
    FontMetrics fm = g.getFontMetrics();
    int y = insets.top + fm.getAscent();
    for (String line : lines(getWidth() - insets.left - insets.right)) {
      g.drawString(line, insets.left, y);
      y += fm.getHeight();
    }
  }
}
