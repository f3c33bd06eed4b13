package oracle.javatools.xml.esax;

/**
 * A key for values stored in an element context; keys are equal only to themselves.
 */
public final class Key {
  private final String _name;

  public Key(String name) {
    _name = name;
  }

  public String toString() {
    return _name;
  }
}
