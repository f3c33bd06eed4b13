package oracle.javatools.editor.gutter;

import java.awt.event.MouseEvent;

/**
 * Told about the marks of a gutter column.
 */
public interface GutterColumnListener {
  public String getMarkToolTip(GutterMark mark, MouseEvent event);

  public void markClicked(GutterMark mark, int line, MouseEvent event);

  public void markMoved(GutterMark mark, int oldLine, int newLine);

  public void markRemoved(GutterMark mark, int oldLine);
}
