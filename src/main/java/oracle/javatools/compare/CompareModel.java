package oracle.javatools.compare;

/**
 * The result of comparing contributors: the contributors and the differences between them.
 */
public interface CompareModel {
  public CompareType getType();

  public CompareContributor getContributor(ContributorKind kind);

  public CompareDifference[] getDifferences();

  public int getDifferenceCount();
}
