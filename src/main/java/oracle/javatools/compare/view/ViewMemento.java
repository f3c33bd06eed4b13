package oracle.javatools.compare.view;

import oracle.javatools.compare.CompareDifference;

/**
 * A snapshot of a compare view: copies of its differences.
 */
public class ViewMemento {
  private final CompareDifference[] _differences;

  public ViewMemento(CompareDifference[] differences) {
    _differences = differences;
  }

  public CompareDifference[] getDifferences() {
    return _differences;
  }
}
