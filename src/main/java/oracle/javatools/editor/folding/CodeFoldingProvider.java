package oracle.javatools.editor.folding;

import javax.swing.JPopupMenu;

import oracle.javatools.editor.BasicEditorPane;

/**
 * Supplies a folding margin with its model and its context menu.
 */
public interface CodeFoldingProvider {
  public CodeFoldingModel createModel(BasicEditorPane editor);

  public JPopupMenu getPopupMenu();
}
