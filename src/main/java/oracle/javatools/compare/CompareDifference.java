package oracle.javatools.compare;

/**
 * One difference found by a compare.
 */
public interface CompareDifference {
  public boolean isConflict();

  public boolean isResolved();

  public void setResolved(boolean resolved);
}
