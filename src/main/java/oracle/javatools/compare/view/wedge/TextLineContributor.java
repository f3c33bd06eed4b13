/*
 * Presents one line of a text buffer as a character sequence, so two lines can be compared
 * character by character. Indexes passed to equal are offsets within the line; they are turned
 * into buffer offsets through the line map while read locks are held.
 */
package oracle.javatools.compare.view.wedge;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.text.TextCompareContributor;

final class TextLineContributor extends TextCompareContributor {

  private final int _line;

  private final TextBuffer _buffer;

  /**
   * Only the base contributor's buffer is kept; nothing else from it is used.
   */
  TextLineContributor(TextCompareContributor baseContributor, int line) {
    _buffer = baseContributor.getTextBuffer();
    _line = line;
  }

  public String toString() {
    try {
      getTextBuffer().readLock();

      int lineStart =
        getTextBuffer().getLineMap().getLineStartOffset(getLineNumber());
      return new String(getTextBuffer().getChars(lineStart, getLength()));
    }
    finally {
      getTextBuffer().readUnlock();
    }

  }

  /**
   * The length excludes a trailing newline. For example, a line whose end offset is 16 with '\n'
   * at 15 and whose start is 10 has length 5.
   */
  public int getLength() {
    getTextBuffer().readLock();
    try {
      int lineEnd = getTextBuffer().getLineMap().getLineEndOffset(getLineNumber());
      if (getTextBuffer().getChar(lineEnd - 1) == '\n') {
        lineEnd--;
      }

      return lineEnd - getTextBuffer().getLineMap().getLineStartOffset(getLineNumber());
    }
    finally {
      getTextBuffer().readUnlock();
    }

  }

  /**
   * The other contributor must be a TextLineContributor, or the cast throws ClassCastException.
   * Both buffers stay read-locked while each index is translated and read, and both are released
   * in the finally block.
   */
  public boolean equal(int thisIndex, SequenceCompareContributor other, int otherIndex) {
    TextLineContributor otherLine = (TextLineContributor)other;

    this.getTextBuffer().readLock();
    otherLine.getTextBuffer().readLock();
    try {
      int thisDocumentIndex =
        thisIndex + getTextBuffer().getLineMap().getLineStartOffset(getLineNumber());

      // Figure out the corresponding index in that document
      //
      int thatDocumentIndex =
        otherIndex +
        otherLine.getTextBuffer().getLineMap().getLineStartOffset(otherLine.getLineNumber());

      // read the characters
      //
      char thisChar = getTextBuffer().getChar(thisDocumentIndex);
      char thatChar = otherLine.getTextBuffer().getChar(thatDocumentIndex);

      return thisChar == thatChar;
    }
    finally {
      this.getTextBuffer().readUnlock();
      otherLine.getTextBuffer().readUnlock();
    }
  }

  public TextBuffer getTextBuffer() {
    return _buffer;
  }

  private int getLineNumber() {
    return _line;
  }
}
