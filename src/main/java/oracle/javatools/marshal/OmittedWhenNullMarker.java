package oracle.javatools.marshal;

/**
 * Declared in the throws clause of a getter to mark its property as left out of the XML when its value is null. It is never thrown.
 */
public final class OmittedWhenNullMarker extends RuntimeException {
  private OmittedWhenNullMarker() {
  }
}
