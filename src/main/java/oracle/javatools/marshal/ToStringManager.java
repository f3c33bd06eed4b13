package oracle.javatools.marshal;

import java.io.File;
import java.net.URL;

/**
 * Knows which property types have a string form they can be read back from.
 */
public final class ToStringManager {
  private static final Class[] CONVERTIBLE = {
    String.class, Boolean.class, Character.class, Byte.class, Short.class, Integer.class, Long.class,
    Float.class, Double.class, File.class, URL.class
  };

  private ToStringManager() {
  }

  /** @return whether values of the type can be written as a string and read back */
  public static boolean converterAvailable(Class type) {
    if (type.isPrimitive() && type != Void.TYPE)
      return true;
    if (type.isEnum())
      return true;
    for (Class convertible : CONVERTIBLE) {
      if (convertible == type)
        return true;
    }
    return false;
  }
}
