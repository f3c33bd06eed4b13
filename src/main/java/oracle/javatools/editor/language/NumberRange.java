package oracle.javatools.editor.language;

/**
 * A range of numbers (offsets or lines), filled in by the methods it is passed to.
 */
public final class NumberRange {
  public int start;
  public int end;

  public NumberRange() {
  }

  public NumberRange(int start, int end) {
    this.start = start;
    this.end = end;
  }
}
