package oracle.javatools.editor;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps the Emacs-style mark of each editor: a remembered offset the region runs from.
 */
final class EmacsAction {
  private static final Map<BasicEditorPane, Integer> _marks = new WeakHashMap<BasicEditorPane, Integer>();

  private EmacsAction() {
  }

  static synchronized void setMark(BasicEditorPane editor, int mark) {
    _marks.put(editor, mark);
  }

  static synchronized void removeMark(BasicEditorPane editor) {
    _marks.remove(editor);
  }

}
