package oracle.javatools.marshal;

/**
 * Declared in the throws clause of a getter to mark its property as not saved at all. It is never thrown.
 */
public final class TransientMarker extends RuntimeException {
  private TransientMarker() {
  }
}
