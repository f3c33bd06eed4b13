package oracle.javatools.buffer;

/**
 * A position in a text buffer that moves with the edits made before it.
 */
public interface OffsetMark {
  public int getOffset();

  public void setOffset(int offset);
}
