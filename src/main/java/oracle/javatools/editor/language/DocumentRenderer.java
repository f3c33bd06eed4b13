package oracle.javatools.editor.language;

import javax.swing.event.DocumentEvent;

/**
 * Gives the styled fragments the editor paints a document's lines with.
 */
public interface DocumentRenderer {
  public StyledFragmentsList renderLines(int startLine, int endLine);

  public void recycleFragmentsList(StyledFragmentsList list);

  /** Fills damageRng with the lines whose styles an edit may have changed. */
  public void calculateDamage(DocumentEvent event, NumberRange damageRng);

  public void notifyUpdate(DocumentEvent event);
}
