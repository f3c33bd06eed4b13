package oracle.javatools.editor.highlight;

/**
 * A stretch of text and the highlight styles that apply to it, one per attribute.
 */
public final class HighlightFragment {
  public int startOffset;
  public int endOffset;
  public HighlightStyle backgroundStyle;
  public HighlightStyle foregroundStyle;
  public HighlightStyle fontStyle;
  public HighlightStyle underlineStyle;
}
