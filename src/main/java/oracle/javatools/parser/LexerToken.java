package oracle.javatools.parser;

/**
 * One token read by a lexer: its type and its extent in the text.
 */
public class LexerToken {
  private int _token;
  private int _startOffset;
  private int _endOffset;

  public int getToken() {
    return _token;
  }

  public int getStartOffset() {
    return _startOffset;
  }

  public int getEndOffset() {
    return _endOffset;
  }

  public void setToken(int token) {
    _token = token;
  }

  public void setStartOffset(int startOffset) {
    _startOffset = startOffset;
  }

  public void setEndOffset(int endOffset) {
    _endOffset = endOffset;
  }
}
