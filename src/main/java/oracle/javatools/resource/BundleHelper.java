package oracle.javatools.resource;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Reads strings from a named resource bundle.
 */
public class BundleHelper {
  private final ResourceBundle _bundle;

  /**
   * @throws MissingResourceException when there is no such bundle
   */
  public BundleHelper(String bundleName) throws MissingResourceException {
    _bundle = ResourceBundle.getBundle(bundleName);
  }

  public String getString(String key) {
    return _bundle.getString(key);
  }
}
