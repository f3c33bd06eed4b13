/*
 * Both lookups use the default locale; the second searches the given class loader, and either
 * throws MissingResourceException when no bundle matches.
 */
package oracle.javatools.util;

import java.util.ResourceBundle;

/**
 * Loads resource bundles for the default locale.
 */
public final class BundleLoader {
  private BundleLoader() {
  }

  public static ResourceBundle getBundle(String name) {
    return ResourceBundle.getBundle(name);
  }

  public static ResourceBundle getBundle(String name, ClassLoader loader) {
    return ResourceBundle.getBundle(name, java.util.Locale.getDefault(), loader);
  }
}
