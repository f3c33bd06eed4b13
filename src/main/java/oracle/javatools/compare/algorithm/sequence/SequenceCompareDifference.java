/*
 * Records where a stretch starts and how many elements it spans in each of the first, second and
 * ancestor contributors; kind, conflict and resolved come from the base class. The kind-based
 * accessors match the ContributorKind by identity against FIRST and SECOND, and any other value
 * selects the ancestor fields. The isChange, isRemoval and isAddition tests classify the stretch
 * for any chosen pair of sides from their lengths alone.
 */
package oracle.javatools.compare.algorithm.sequence;

import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.BaseCompareDifference;

/**
 * A stretch of elements, given per contributor as a start index and a length.
 */
public class SequenceCompareDifference extends BaseCompareDifference {
  private int _firstStart;
  private int _firstLength;
  private int _secondStart;
  private int _secondLength;
  private int _ancestorStart;
  private int _ancestorLength;

  /**
   * All starts and lengths stay zero until set.
   */
  public SequenceCompareDifference(int kind) {
    super(kind);
  }

  public SequenceCompareDifference(int kind, int firstStart, int firstLength, int secondStart,
                                   int secondLength, int ancestorStart, int ancestorLength) {
    super(kind);
    _firstStart = firstStart;
    _firstLength = firstLength;
    _secondStart = secondStart;
    _secondLength = secondLength;
    _ancestorStart = ancestorStart;
    _ancestorLength = ancestorLength;
  }

  public int getStart(ContributorKind kind) {
    if (kind == ContributorKind.FIRST)
      return _firstStart;
    if (kind == ContributorKind.SECOND)
      return _secondStart;
    // Any kind that is neither FIRST nor SECOND, null included, reads the ancestor field.
    return _ancestorStart;
  }

  public int getLength(ContributorKind kind) {
    if (kind == ContributorKind.FIRST)
      return _firstLength;
    if (kind == ContributorKind.SECOND)
      return _secondLength;
    return _ancestorLength;
  }

  public void setStart(ContributorKind kind, int start) {
    // As in getStart, any kind other than FIRST or SECOND writes the ancestor field.
    if (kind == ContributorKind.FIRST)
      _firstStart = start;
    else if (kind == ContributorKind.SECOND)
      _secondStart = start;
    else
      _ancestorStart = start;
  }

  public void setLength(ContributorKind kind, int length) {
    if (kind == ContributorKind.FIRST)
      _firstLength = length;
    else if (kind == ContributorKind.SECOND)
      _secondLength = length;
    else
      _ancestorLength = length;
  }

  public int getMaxLength() {
    // Example: lengths 2, 0 and 5 give 5.
    return Math.max(_firstLength, Math.max(_secondLength, _ancestorLength));
  }

  /** Both contributors have elements here, and they differ. */
  public boolean isChange(ContributorKind first, ContributorKind second) {
    // Length 0 on both sides makes none of the three tests true; first 2 and second 0 is a
    // removal, first 0 and second 3 is an addition.
    return getLength(first) > 0 && getLength(second) > 0;
  }

  /** The first contributor has elements here that the second lacks. */
  public boolean isRemoval(ContributorKind first, ContributorKind second) {
    return getLength(first) > 0 && getLength(second) == 0;
  }

  /** The second contributor has elements here that the first lacks. */
  public boolean isAddition(ContributorKind first, ContributorKind second) {
    return getLength(first) == 0 && getLength(second) > 0;
  }

  public void setFirstStart(int start) {
    _firstStart = start;
  }

  public void setFirstLength(int length) {
    _firstLength = length;
  }

  public void setSecondStart(int start) {
    _secondStart = start;
  }

  public void setSecondLength(int length) {
    _secondLength = length;
  }

  public void setAncestorStart(int start) {
    _ancestorStart = start;
  }

  public void setAncestorLength(int length) {
    _ancestorLength = length;
  }

  public String toString() {
    // Example output: "[first 3+2, second 3+0, ancestor 0+0, conflict]".
    return "[first " + _firstStart + "+" + _firstLength + ", second " + _secondStart + "+" +
      _secondLength + ", ancestor " + _ancestorStart + "+" + _ancestorLength +
      (isConflict() ? ", conflict" : "") + "]";
  }
}
