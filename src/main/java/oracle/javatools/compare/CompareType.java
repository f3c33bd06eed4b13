package oracle.javatools.compare;

/**
 * The kind of content a compare model holds; the view factory picks a view class by it.
 */
public final class CompareType {
  public static final CompareType TEXT = new CompareType("TEXT");
  public static final CompareType DIRECTORY = new CompareType("DIRECTORY");

  private final String _name;

  private CompareType(String name) {
    _name = name;
  }

  public String toString() {
    return _name;
  }
}
