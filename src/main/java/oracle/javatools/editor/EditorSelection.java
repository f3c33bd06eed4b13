/*
 * Declares one way of selecting text that an editor installs and later removes. The selection's
 * ends are set from mouse points and read back as offsets. It paints its own highlight into a
 * layer it is given. It can also read, delete or insert the text it covers.
 */
package oracle.javatools.editor;

import java.awt.Point;

import javax.swing.text.BadLocationException;

import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightStyle;

/**
 * A way of selecting text in an editor (a stream of text or a block of columns).
 */
public interface EditorSelection {
  public int getSelectionStart();

  public int getSelectionEnd();

  public String getSelectedText();

  public void updateSelectionHighlight(HighlightLayer layer, HighlightStyle style);

  /**
   * install and deinstall bracket the selection's use with one editor, and canSupportEditor lets a
   * caller ask about a given pane.
   */
  public void install(BasicEditorPane editor);

  public void deinstall();

  public void setStartSelectionPoint(Point p);

  public void setEndSelectionPoint(Point p);

  public void clearSelectionHighlights(HighlightLayer selectionLayer);

  public void deleteSelection() throws BadLocationException;

  public void insertText(int offset, String text) throws BadLocationException;

  public boolean isInSelection(int offset);

  public void selectAll();

  public boolean canSupportEditor(BasicEditorPane editorPane);
}
