/*
 * Declares a gutter mark on one line, with a changeable icon, a visibility flag, an order, and a
 * slot for the caller's own data.
 */
package oracle.javatools.editor.gutter;

import javax.swing.Icon;

import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * An icon on one line of a gutter column.
 */
public interface GutterMark {
  public GutterColumn getGutterColumn();

  public Gutter getGutter();

  public Icon getIcon();

  public void setIcon(Icon icon);

  public HighlightStyle getHighlightStyle();

  public int getLine();

  public int getOrder();

  public boolean isVisible();

  public void setVisible(boolean visible);

  /**
   * The user data is whatever the caller stored with setUserData.
   */
  public Object getUserData();

  public void setUserData(Object userData);
}
