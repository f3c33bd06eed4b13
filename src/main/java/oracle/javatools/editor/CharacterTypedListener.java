package oracle.javatools.editor;

import java.util.EventListener;

/**
 * Told of each character typed into an editor.
 */
public interface CharacterTypedListener extends EventListener {
  public void characterTyped(BasicEditorPane editor, int offset, char charTyped);
}
