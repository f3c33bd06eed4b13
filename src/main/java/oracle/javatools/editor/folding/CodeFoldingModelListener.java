package oracle.javatools.editor.folding;

import java.util.EventListener;

/**
 * Told when the blocks of a folding model change.
 */
public interface CodeFoldingModelListener extends EventListener {
  public void structureChanged(CodeFoldingModelEvent event);
}
