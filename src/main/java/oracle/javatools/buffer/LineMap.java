package oracle.javatools.buffer;

/**
 * Maps between offsets and 0-based lines of a text buffer. A line's end offset is the start of
 * the next line (it includes the '\n'); the last line ends at the buffer length.
 */
public interface LineMap {
  public int getLineCount();

  public int getLineFromOffset(int offset);

  /** @return the start offset of the line, or -1 for a line past the end */
  public int getLineStartOffset(int line);

  /** @return the end offset of the line, or -1 for a line past the end */
  public int getLineEndOffset(int line);
}
