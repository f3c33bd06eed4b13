package oracle.javatools.editor.highlight;

import oracle.javatools.buffer.OffsetMark;

/**
 * A highlight that covers a whole line.
 */
class HighlightedLine extends HighlightedText {
  HighlightedLine(HighlightStyle style, OffsetMark startMark, OffsetMark endMark) {
    super(style, startMark, endMark);
  }

  public boolean isLineHighlight() {
    return true;
  }
}
