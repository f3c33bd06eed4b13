package oracle.javatools.compare;

/**
 * Names the side a contributor takes in a compare: the two compared sides and, for a merge, the
 * common ancestor.
 */
public final class ContributorKind {
  public static final ContributorKind FIRST = new ContributorKind("FIRST");
  public static final ContributorKind SECOND = new ContributorKind("SECOND");
  public static final ContributorKind ANCESTOR = new ContributorKind("ANCESTOR");

  private final String _name;

  private ContributorKind(String name) {
    _name = name;
  }

  public String toString() {
    return _name;
  }
}
