package oracle.javatools.editor;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Action;
import javax.swing.text.Caret;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.TextAction;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * The editor kit of editor panes: documents kept in text buffers, the editor's views and caret,
 * and the editing actions by name.
 */
public class BasicEditorKit extends DefaultEditorKit {
  private static final ViewFactory VIEW_FACTORY = new ViewFactory() {
    public View create(Element elem) {
      return new BasicView(elem);
    }
  };

  private Map<String, Action> _actions;

  public String getContentType() {
    return "text/plain";
  }

  public ViewFactory getViewFactory() {
    return VIEW_FACTORY;
  }

  public Document createDefaultDocument() {
    return new BasicDocument();
  }

  public Caret createCaret() {
    return new BasicCaret();
  }

  /**
   * @return the kit's action of that name, or null
   */
  public synchronized Action findAction(String name) {
    if (_actions == null) {
      _actions = new HashMap<String, Action>();
      for (Action action : getActions())
        _actions.put((String)action.getValue(Action.NAME), action);
    }
    return _actions.get(name);
  }

  /**
   * Inserts a typed character as an undoable edit and tells the editor's typed-character
   * listeners; in other text components (which share the default keymap) it inserts as
   * Swing's own typed-key action does.
   */
  public static class DefaultKeyTypedAction extends TextAction {
    private static final Action plainTyped = new DefaultEditorKit.DefaultKeyTypedAction();

    private static final EditDescriptor typedDescriptor =
      new EditDescriptor(EditorProperties.getEditorBundle().getString("UNDO_TYPING"), EditorProperties.PROPERTY_MERGE_TYPED_INSERT);

    public DefaultKeyTypedAction() {
      super(ActionNames.DEFAULT_KEY_TYPED);
    }

    public void actionPerformed(ActionEvent e) {
      if (!(getTextComponent(e) instanceof BasicEditorPane)) {
        plainTyped.actionPerformed(e);
        return;
      }
      BasicEditorPane editor = (BasicEditorPane)getTextComponent(e);
      String content = e.getActionCommand();
      int modifiers = e.getModifiers();
      if (content == null || content.length() == 0 || !editor.isEditable() || !editor.isEnabled() ||
          (modifiers & ActionEvent.ALT_MASK) != (modifiers & ActionEvent.CTRL_MASK))
        return;
      char c = content.charAt(0);
      if (c < 0x20 || c == 0x7F)
        return;
      editor.beginEdit(typedDescriptor);
      int offset;
      try {
        offset = editor.getSelectionStart();
        editor.replaceSelection(content);
      } finally {
        editor.endEdit();
      }
      editor.fireCharacterTypedEvent(offset, c);
    }
  }
}
