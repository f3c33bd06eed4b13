package oracle.javatools.compare.view;

import oracle.javatools.editor.BasicEditorPane;

/**
 * A compare view made of editor panes.
 */
public interface EditorPaneView {
  public BasicEditorPane[] getEditorPanes();

  public BasicEditorPane getCurrentEditorPane();
}
