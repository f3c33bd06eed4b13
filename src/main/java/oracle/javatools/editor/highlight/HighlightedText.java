package oracle.javatools.editor.highlight;

import oracle.javatools.buffer.OffsetMark;

/**
 * A highlighted stretch of text in a highlight layer. Its marks move with edits.
 */
public class HighlightedText {
  public HighlightStyle highlightStyle;
  public OffsetMark startMark;
  public OffsetMark endMark;

  public HighlightedText(HighlightStyle style, OffsetMark startMark, OffsetMark endMark) {
    this.highlightStyle = style;
    this.startMark = startMark;
    this.endMark = endMark;
  }

  public HighlightStyle getHighlightStyle() {
    return highlightStyle;
  }

  public int getStartOffset() {
    return startMark.getOffset();
  }

  public int getEndOffset() {
    return endMark.getOffset();
  }

  public boolean isLineHighlight() {
    return false;
  }
}
