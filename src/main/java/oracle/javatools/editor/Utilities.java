package oracle.javatools.editor;

import oracle.javatools.buffer.TextBuffer;

/**
 * Text helpers of the editor: tab stops, columns and word bounds.
 */
public final class Utilities {
  private Utilities() {
  }

  /** @return the column of the next tab stop after the column */
  public static int getNextTabStop(int tabSize, int column) {
    return (column / tabSize + 1) * tabSize;
  }

  /**
   * @return the display column of the offset, counting tabs to their stops
   */
  public static int getColumnFromOffset(TextBuffer buffer, int offset, int tabSize) {
    int line = buffer.getLineMap().getLineFromOffset(offset);
    int column = 0;
    for (int pos = buffer.getLineMap().getLineStartOffset(line); pos < offset; pos++)
      column = buffer.getChar(pos) == '\t' ? getNextTabStop(tabSize, column) : column + 1;
    return column;
  }

  private static boolean isWordChar(char c) {
    return Character.isLetterOrDigit(c) || c == '_' || c == '$';
  }

  /** @return the start of the word at the offset */
  public static int getWordStart(BasicDocument document, int offset) {
    TextBuffer buffer = document.getTextBuffer();
    offset = Math.min(offset, buffer.getLength());
    if (offset < buffer.getLength() && !isWordChar(buffer.getChar(offset)))
      return offset;
    while (offset > 0 && isWordChar(buffer.getChar(offset - 1)))
      offset--;
    return offset;
  }

  /** @return the end of the word at the offset */
  public static int getWordEnd(BasicDocument document, int offset) {
    TextBuffer buffer = document.getTextBuffer();
    int length = buffer.getLength();
    if (offset >= length)
      return length;
    if (!isWordChar(buffer.getChar(offset)))
      return offset + 1;
    while (offset < length && isWordChar(buffer.getChar(offset)))
      offset++;
    return offset;
  }
}
