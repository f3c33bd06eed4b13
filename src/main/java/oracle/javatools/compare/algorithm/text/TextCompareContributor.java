package oracle.javatools.compare.algorithm.text;

import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferListener;
import oracle.javatools.compare.CompareContributor;
import oracle.javatools.compare.ContributorKind;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareContributor;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareDifference;
import oracle.javatools.compare.algorithm.sequence.SequenceCompareElement;

/**
 * A contributor whose elements are the lines of a text buffer. A final '\n' does not start an
 * extra, empty line. Lines can be compared ignoring whitespace.
 */
public abstract class TextCompareContributor extends SequenceCompareContributor
  implements CompareContributor {
  private boolean _ignoreWhitespace;
  private String[] _lines;

  public abstract TextBuffer getTextBuffer();

  public String getShortLabel() {
    return null;
  }

  public String getLongLabel() {
    return null;
  }

  /** @return the file type, used to pick the editor's language support */
  public String getType() {
    return "";
  }

  public void setIgnoreWhitespace(boolean ignoreWhitespace) {
    _ignoreWhitespace = ignoreWhitespace;
    _lines = null;
  }

  public boolean isIgnoreWhitespace() {
    return _ignoreWhitespace;
  }

  /**
   * Listens to the buffer so the cached lines are read again after each change.
   */
  protected void addTextBufferListeners() {
    getTextBuffer().addTextBufferListener(new TextBufferListener() {
      public void insertUpdate(TextBuffer buffer, int offset, int count, char[] insertedData) {
        _lines = null;
      }

      public void removeUpdate(TextBuffer buffer, int offset, int count, char[] removedData) {
        _lines = null;
      }

      public void attributeUpdate(TextBuffer buffer, int attribute) {
      }
    });
  }

  public int getLength() {
    TextBuffer buffer = getTextBuffer();
    buffer.readLock();
    try {
      int count = buffer.getLineMap().getLineCount();
      int length = buffer.getLength();
      if (length == 0 || buffer.getChar(length - 1) == '\n')
        count--;
      return count;
    } finally {
      buffer.readUnlock();
    }
  }

  public boolean equal(int thisIndex, SequenceCompareContributor other, int otherIndex) {
    TextCompareContributor that = (TextCompareContributor)other;
    return getLine(thisIndex).equals(that.getLine(otherIndex));
  }

  /**
   * @return the line's text without its '\n', with whitespace taken out when it is ignored
   */
  private String getLine(int line) {
    String[] lines = _lines;
    if (lines == null) {
      TextBuffer buffer = getTextBuffer();
      buffer.readLock();
      try {
        LineMap lineMap = buffer.getLineMap();
        lines = new String[getLength()];
        for (int i = 0; i < lines.length; i++) {
          int start = lineMap.getLineStartOffset(i);
          int end = lineMap.getLineEndOffset(i);
          if (end > start && buffer.getChar(end - 1) == '\n')
            end--;
          String text = buffer.getString(start, end - start);
          lines[i] = _ignoreWhitespace ? text.replaceAll("\\s+", "") : text;
        }
      } finally {
        buffer.readUnlock();
      }
      _lines = lines;
    }
    return lines[line];
  }

  /**
   * @return the text of the block's lines in the given contributor, as a char[]
   */
  public SequenceCompareElement getElement(SequenceCompareDifference block, ContributorKind kind) {
    TextBuffer buffer = getTextBuffer();
    buffer.readLock();
    try {
      int length = block.getLength(kind);
      if (length == 0)
        return new SequenceCompareElement(new char[0]);
      LineMap lineMap = buffer.getLineMap();
      int start = lineMap.getLineStartOffset(block.getStart(kind));
      int end = lineMap.getLineEndOffset(block.getStart(kind) + length - 1);
      char[] chars = buffer.getChars(start, end - start);
      // The last line of the buffer may lack its '\n'; the copied lines always end with one.
      if (chars.length == 0 || chars[chars.length - 1] != '\n') {
        char[] withEnd = new char[chars.length + 1];
        System.arraycopy(chars, 0, withEnd, 0, chars.length);
        withEnd[chars.length] = '\n';
        chars = withEnd;
      }
      return new SequenceCompareElement(chars);
    } finally {
      buffer.readUnlock();
    }
  }

  /**
   * Inserts the element's lines before the line index, or after it.
   */
  public UndoableEdit insertElement(int index, boolean after, SequenceCompareElement element) {
    TextBuffer buffer = getTextBuffer();
    LineMap lineMap = buffer.getLineMap();
    char[] data = (char[])element.getData();
    UndoableEdit edit;
    buffer.beginEdit();
    try {
      int offset = after ? lineMap.getLineEndOffset(index) : lineMap.getLineStartOffset(index);
      if (offset < 0)
        offset = buffer.getLength();
      if (offset == buffer.getLength() && offset > 0 && buffer.getChar(offset - 1) != '\n') {
        // Appending after a last line without '\n': the '\n' moves in front of the new lines.
        char[] moved = new char[data.length];
        moved[0] = '\n';
        System.arraycopy(data, 0, moved, 1, data.length - 1);
        data = moved;
      }
      buffer.insert(offset, data);
    } finally {
      edit = buffer.endEdit();
    }
    return edit;
  }

  /**
   * Deletes the lines from start to end, both included.
   */
  public UndoableEdit deleteElement(int start, int end) {
    TextBuffer buffer = getTextBuffer();
    LineMap lineMap = buffer.getLineMap();
    UndoableEdit edit;
    buffer.beginEdit();
    try {
      int startOffset = lineMap.getLineStartOffset(start);
      int endOffset = lineMap.getLineEndOffset(end);
      buffer.remove(startOffset, endOffset - startOffset);
    } finally {
      edit = buffer.endEdit();
    }
    return edit;
  }

  /**
   * Replaces the lines from start to end, both included, with the element's lines.
   */
  public UndoableEdit replaceElement(int start, int end, SequenceCompareElement element) {
    TextBuffer buffer = getTextBuffer();
    LineMap lineMap = buffer.getLineMap();
    UndoableEdit edit;
    buffer.beginEdit();
    try {
      int startOffset = lineMap.getLineStartOffset(start);
      int endOffset = lineMap.getLineEndOffset(end);
      buffer.remove(startOffset, endOffset - startOffset);
      buffer.insert(startOffset, (char[])element.getData());
    } finally {
      edit = buffer.endEdit();
    }
    return edit;
  }
}
