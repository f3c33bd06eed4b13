/*
 * Draws another icon with its opacity scaled by a fixed alpha, using a source-over composite built
 * once in the constructor; size and painting are otherwise passed through to the wrapped icon.
 */
package oracle.javatools.controls;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Icon;

/**
 * An icon decorator where the alpha channel of the underlying icon is adjusted when rendering it.
 *
 */
public class WashedIcon implements Icon
{
  protected static final float DEFAULT_ALPHA = 0.5f;

  public WashedIcon(Icon icon)
  {
    this(icon, DEFAULT_ALPHA);
  }

  public WashedIcon(Icon icon, float alpha)
  {
    // These checks run only when assertions are enabled; without them, a null icon fails only
    // later, in a size or paint call.
    assert (icon != null) : "icon must be specified";
    assert !(alpha < 0.0f || alpha > 1.0f) : "alpha value out of range";

    _icon = icon;
    _composite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha);
  }

  public Icon getIcon()
  {
    return _icon;
  }

  public float getAlpha()
  {
    return getComposite().getAlpha();
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    Icon icon = getIcon();
    int w = getIconWidth();
    int h = getIconHeight();

    // The copy is translated to (x, y) and clipped to the icon's bounds, so the icon paints at
    // 0,0. The composite is set on the copy, which leaves the caller's Graphics unchanged.
    Graphics2D g2 = (Graphics2D)g.create(x, y, w, h);
    g2.setComposite(getComposite());
    icon.paintIcon(c, g2, 0, 0);
    g2.dispose();
  }

  public int getIconWidth()
  {
    return getIcon().getIconWidth();
  }

  public int getIconHeight()
  {
    return getIcon().getIconHeight();
  }

  protected AlphaComposite getComposite()
  {
    return _composite;
  }

  private final Icon _icon;
  private final AlphaComposite _composite;
}
