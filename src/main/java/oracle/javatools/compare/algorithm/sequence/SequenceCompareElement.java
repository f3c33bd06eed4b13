package oracle.javatools.compare.algorithm.sequence;

/**
 * A run of elements taken out of one contributor, to be put into another.
 */
public class SequenceCompareElement {
  private final Object _data;

  public SequenceCompareElement(Object data) {
    _data = data;
  }

  public Object getData() {
    return _data;
  }
}
