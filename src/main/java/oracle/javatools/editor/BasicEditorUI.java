package oracle.javatools.editor;

import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.Caret;
import javax.swing.text.EditorKit;
import javax.swing.text.JTextComponent;

/**
 * The look of editor panes. Keys are handled by the editor's own key handler, so the look and
 * feel's key bindings are left out; typed characters still reach the keymap's default action.
 */
public class BasicEditorUI extends BasicTextUI {
  public static ComponentUI createUI(BasicEditorPane editor) {
    return new BasicEditorUI();
  }

  protected String getPropertyPrefix() {
    return "EditorPane";
  }

  protected Caret createCaret() {
    return new BasicCaret();
  }

  public EditorKit getEditorKit(JTextComponent tc) {
    return ((JEditorPane)tc).getEditorKit();
  }

  protected void installKeyboardActions() {
    super.installKeyboardActions();
    SwingUtilities.replaceUIInputMap(getComponent(), JComponent.WHEN_FOCUSED, null);
  }
}
