/*
 * Declares a named column of a gutter that holds marks by line, each with an icon, a highlight
 * style, an order and option bits.
 */
package oracle.javatools.editor.gutter;

import javax.swing.Icon;

import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * A named column of marks in a gutter.
 */
public interface GutterColumn {
  public Gutter getGutter();

  public String getColumnName();

  /**
   * beginBlockAdd and endBlockAdd are declared as a pair around a run of addGutterMark calls.
   */
  public void beginBlockAdd();

  public void endBlockAdd();

  public GutterMark addGutterMark(int line, Icon icon, HighlightStyle highlightStyle, int markOrder,
                                  int markOptions);

  public GutterMark[] lookupGutterMarks(int line);

  public void removeGutterMark(GutterMark mark);

  public void removeAllGutterMarks();
}
