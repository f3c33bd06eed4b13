package oracle.javatools.editor.language;

/**
 * A stretch of text painted in one named style.
 */
public final class StyledFragment {
  public int startOffset;
  public int endOffset;
  public String styleName;
}
