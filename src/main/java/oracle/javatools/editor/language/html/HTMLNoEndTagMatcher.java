package oracle.javatools.editor.language.html;

/**
 * Tells which HTML tags may go without their end or start tag, for brace matching.
 */
public interface HTMLNoEndTagMatcher {
  /**
   * @return 1 when the end tag is required, 2 when it is optional, 3 when the element has no end
   * tag at all
   */
  public int isEndTagRequired(String tagName);

  public boolean isStartTagRequired(String tagName);
}
