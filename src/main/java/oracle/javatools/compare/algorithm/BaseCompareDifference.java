package oracle.javatools.compare.algorithm;

import oracle.javatools.compare.CompareDifference;

/**
 * A difference with a kind, a conflict flag and a resolved flag.
 */
public abstract class BaseCompareDifference implements CompareDifference, Cloneable {
  /** Kind of a stretch that is the same in all contributors. */
  public static final int KIND_EQUAL = 0;
  /** Kind of a stretch that differs. */
  public static final int KIND_DIFFERENT = 2;

  private int _kind;
  private boolean _conflict;
  private boolean _resolved;

  protected BaseCompareDifference(int kind) {
    _kind = kind;
  }

  public int getKind() {
    return _kind;
  }

  public boolean isConflict() {
    return _conflict;
  }

  public void setConflict(boolean conflict) {
    _conflict = conflict;
  }

  public boolean isResolved() {
    return _resolved;
  }

  public void setResolved(boolean resolved) {
    _resolved = resolved;
  }

  /**
   * @return a copy of this difference, for snapshots of a view
   */
  public BaseCompareDifference copy() {
    try {
      return (BaseCompareDifference)clone();
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
  }
}
