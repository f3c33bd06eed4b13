package oracle.javatools.compare;

/**
 * Which side of a compare view is taken as the newer one: with RIGHT, lines only on the right are
 * additions; with LEFT, they are removals.
 */
public final class CompareViewBias {
  public static final CompareViewBias LEFT = new CompareViewBias("LEFT");
  public static final CompareViewBias RIGHT = new CompareViewBias("RIGHT");

  private final String _name;

  private CompareViewBias(String name) {
    _name = name;
  }

  public String toString() {
    return _name;
  }
}
