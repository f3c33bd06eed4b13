/*
 * Keeps one shared registry of keymaps by name and hands out key handlers built on them.
 * initialize lazily registers a single "Default" keymap that binds single keystrokes to Swing
 * editor-kit action names and clipboard action names. createHandler calls initialize first, so
 * callers need not, and falls back to that keymap for an unknown name. Every method that touches
 * the shared map is static synchronized, so the check and the put in initialize cannot register
 * "Default" twice.
 */
package oracle.javatools.editor.keys;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.KeyStroke;
import javax.swing.text.DefaultEditorKit;

import oracle.javatools.editor.ActionNames;

/**
 * Creates the key handlers of editor panes, by keymap name.
 */
public final class KeyHandlerFactory {
  /**
   * Insertion-ordered, so getAvailableHandlers lists names in the order they were registered;
   * guarded by the class lock.
   */
  private static final Map<String, MultiKeymap> _keymaps = new LinkedHashMap<String, MultiKeymap>();

  private KeyHandlerFactory() {
  }

  /**
   * Registers the "Default" keymap: caret moves, selection, editing and the clipboard.
   */
  public static synchronized void initialize() {
    // Once the default keymap exists, later calls return here, including the one made by every
    // createHandler.
    if (_keymaps.containsKey("Default"))
      return;
    MultiKeymap map = new MultiKeymap();
    // Each row is a keystroke description in the form KeyStroke.getKeyStroke(String) parses, then
    // the action name it triggers; some actions have two keystrokes, e.g. ctrl C and ctrl INSERT
    // both copy to the clipboard.
    String[][] bindings = {
      { "LEFT", DefaultEditorKit.backwardAction }, { "RIGHT", DefaultEditorKit.forwardAction },
      { "UP", DefaultEditorKit.upAction }, { "DOWN", DefaultEditorKit.downAction },
      { "shift LEFT", DefaultEditorKit.selectionBackwardAction },
      { "shift RIGHT", DefaultEditorKit.selectionForwardAction },
      { "shift UP", DefaultEditorKit.selectionUpAction }, { "shift DOWN", DefaultEditorKit.selectionDownAction },
      { "ctrl LEFT", DefaultEditorKit.previousWordAction }, { "ctrl RIGHT", DefaultEditorKit.nextWordAction },
      { "HOME", DefaultEditorKit.beginLineAction }, { "END", DefaultEditorKit.endLineAction },
      { "shift HOME", DefaultEditorKit.selectionBeginLineAction },
      { "shift END", DefaultEditorKit.selectionEndLineAction },
      { "ctrl HOME", DefaultEditorKit.beginAction }, { "ctrl END", DefaultEditorKit.endAction },
      { "PAGE_UP", DefaultEditorKit.pageUpAction }, { "PAGE_DOWN", DefaultEditorKit.pageDownAction },
      { "ENTER", DefaultEditorKit.insertBreakAction }, { "TAB", DefaultEditorKit.insertTabAction },
      { "BACK_SPACE", DefaultEditorKit.deletePrevCharAction }, { "DELETE", DefaultEditorKit.deleteNextCharAction },
      { "ctrl A", DefaultEditorKit.selectAllAction }, { "ctrl C", ActionNames.COPY_TO_CLIPBOARD },
      { "ctrl X", ActionNames.CUT_TO_CLIPBOARD }, { "ctrl V", ActionNames.PASTE_FROM_CLIPBOARD },
      { "ctrl INSERT", ActionNames.COPY_TO_CLIPBOARD }, { "shift DELETE", ActionNames.CUT_TO_CLIPBOARD },
      { "shift INSERT", ActionNames.PASTE_FROM_CLIPBOARD }
    };
    // Each keystroke is bound as a one-key sequence through MultiKeymap's single-keystroke put.
    for (String[] binding : bindings)
      map.put(KeyStroke.getKeyStroke(binding[0]), binding[1]);
    _keymaps.put("Default", map);
  }

  /**
   * Does not call initialize, so before the first initialize or createHandler it returns an empty
   * array.
   */
  public static synchronized String[] getAvailableHandlers() {
    return _keymaps.keySet().toArray(new String[_keymaps.size()]);
  }

  /**
   * @return a handler for the named keymap, or for the default one when the name is unknown
   */
  public static synchronized MultiKeyHandler createHandler(String name) {
    // Ensures the default keymap exists, both as the fallback below and for a first call made
    // before any initialize.
    initialize();
    MultiKeymap map = _keymaps.get(name);
    // An unregistered name gets the default keymap; e.g. createHandler("Emacs") with only
    // "Default" registered returns a handler on "Default", and a null name falls back the same
    // way.
    return new MultiKeyHandler(map != null ? map : _keymaps.get("Default"));
  }
}
