package oracle.javatools.marshal;

/**
 * Declared in the throws clause of a getter to mark its property as saved as an XML attribute instead of an element. It is never thrown.
 */
public final class AttributeMarker extends RuntimeException {
  private AttributeMarker() {
  }
}
