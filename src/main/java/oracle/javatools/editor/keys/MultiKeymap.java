package oracle.javatools.editor.keys;

import java.util.HashMap;
import java.util.Map;

import javax.swing.KeyStroke;

/**
 * Binds sequences of keystrokes to action names.
 */
public class MultiKeymap {
  /** What get returns for a sequence that is the start of longer bindings. */
  public static final String PARTIAL = "partial";

  private final Map<String, String> _bindings = new HashMap<String, String>();
  private final Map<String, Boolean> _prefixes = new HashMap<String, Boolean>();

  private static String key(KeyStroke[] keys, int count) {
    StringBuilder key = new StringBuilder();
    for (int i = 0; i < count; i++)
      key.append(keys[i].getKeyCode()).append(':').append(keys[i].getModifiers()).append(' ');
    return key.toString();
  }

  public void put(KeyStroke[] keys, String actionName) {
    for (int i = 1; i < keys.length; i++)
      _prefixes.put(key(keys, i), Boolean.TRUE);
    _bindings.put(key(keys, keys.length), actionName);
  }

  public void put(KeyStroke key, String actionName) {
    put(new KeyStroke[] { key }, actionName);
  }

  /**
   * @return the action bound to the first count keys, PARTIAL when they start a longer binding,
   * or null
   */
  public String get(KeyStroke[] keys, int count) {
    String key = key(keys, count);
    String action = _bindings.get(key);
    if (action != null)
      return action;
    return _prefixes.containsKey(key) ? PARTIAL : null;
  }
}
