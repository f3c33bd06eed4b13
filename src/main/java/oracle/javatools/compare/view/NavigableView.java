package oracle.javatools.compare.view;

/**
 * A compare view that can move between its differences.
 */
public interface NavigableView {
  public void goToFirstDifference();

  public void goToLastDifference();

  /** @return false when there is no next difference */
  public boolean goToNextDifference();

  /** @return false when there is no previous difference */
  public boolean goToPreviousDifference();
}
