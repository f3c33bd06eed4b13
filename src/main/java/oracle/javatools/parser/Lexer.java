package oracle.javatools.parser;

import oracle.javatools.buffer.ReadTextBuffer;

/**
 * Splits the text of a buffer into tokens, one call to lex at a time.
 */
public interface Lexer {
  public void setTextBuffer(ReadTextBuffer textBuffer);

  /** Moves to the offset the next token is read from. */
  public void setPosition(int offset);

  public LexerToken createLexerToken();

  /**
   * Reads the next token into the given token object.
   * @return the token type; 0 at the end of the text
   */
  public int lex(LexerToken token);
}
