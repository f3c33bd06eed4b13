/*
 * Answers every key with null, so a lookup through it fails with MissingResourceException unless a
 * parent bundle has the key, and it lists no keys.
 */
package oracle.javatools.resource;

import java.util.Collections;
import java.util.Enumeration;
import java.util.ResourceBundle;

/**
 * A resource bundle without resources.
 */
public class NullResources extends ResourceBundle {
  protected Object handleGetObject(String key) {
    return null;
  }

  public Enumeration<String> getKeys() {
    return Collections.emptyEnumeration();
  }
}
