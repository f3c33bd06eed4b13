package oracle.javatools.editor.plugins;

import java.beans.PropertyChangeListener;

import oracle.javatools.editor.BasicEditorPane;

/**
 * An add-on installed into an editor pane; it hears the pane's property changes.
 */
public interface EditorPlugin extends PropertyChangeListener {
  public void install(BasicEditorPane editor);

  public void deinstall(BasicEditorPane editor);
}
