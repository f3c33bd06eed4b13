package oracle.javatools.compare.algorithm.sequence;

/**
 * A contributor seen as a sequence of elements that can be compared one by one.
 */
public abstract class SequenceCompareContributor {
  /** @return the number of elements */
  public abstract int getLength();

  /** @return whether this contributor's element at thisIndex equals other's at otherIndex */
  public abstract boolean equal(int thisIndex, SequenceCompareContributor other, int otherIndex);
}
