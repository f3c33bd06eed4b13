/*
 * Reads one token per call from _position and moves _position past it: a "<!--" comment through
 * its "-->", a tag or declaration block from '<' to the first '>' outside quotes, an entity, or a
 * run of text up to the next '<' or '&'. An unclosed comment or tag runs to the end of the buffer.
 * With setSkipComments(true), lex reads past comments and returns the next other token.
 */
package oracle.javatools.parser.html;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Splits HTML into tag blocks ("<...>"), comments, entities and text.
 */
public class HTMLLexer implements Lexer {
  public static final int TK_EOF = 0;
  public static final int TK_TEXT = 1;
  public static final int TK_COMMENT = 2;
  public static final int TK_ENTITY = 3;
  public static final int TK_DOCTYPE = 4;
  /** A tag block, from '<' to its '>'. */
  public static final int TK_TAG = 11;

  private ReadTextBuffer _buffer;
  private int _position;
  private boolean _skipComments;

  public void setTextBuffer(ReadTextBuffer textBuffer) {
    _buffer = textBuffer;
  }

  public void setPosition(int offset) {
    _position = offset;
  }

  public void setSkipComments(boolean skipComments) {
    _skipComments = skipComments;
  }

  public LexerToken createLexerToken() {
    return new LexerToken();
  }

  private boolean startsWith(int pos, String text) {
    // A prefix that would run past the end of the text cannot match, and the loop never reads
    // beyond that end.
    if (pos + text.length() > _buffer.getLength())
      return false;
    for (int i = 0; i < text.length(); i++) {
      if (_buffer.getChar(pos + i) != text.charAt(i))
        return false;
    }
    return true;
  }

  public int lex(LexerToken token) {
    while (true) {
      int type = lexOne(token);
      if (type != TK_COMMENT || !_skipComments)
        return type;
    }
  }

  private int lexOne(LexerToken token) {
    int length = _buffer.getLength();
    int start = _position;
    int pos = start;
    int type;
    if (pos >= length) {
      type = TK_EOF;
    } else if (startsWith(pos, "<!--")) {
      pos += 4;
      while (pos < length && !startsWith(pos, "-->"))
        pos++;
      pos = Math.min(length, pos + 3);
      type = TK_COMMENT;
    } else if (_buffer.getChar(pos) == '<' && pos + 1 < length &&
               (Character.isLetter(_buffer.getChar(pos + 1)) || "/!?%".indexOf(_buffer.getChar(pos + 1)) >= 0)) {
      // A '<' starts a block only before a letter or one of "/!?%", so "a < b" stays text; "<!"
      // blocks are typed TK_DOCTYPE.
      type = _buffer.getChar(pos + 1) == '!' ? TK_DOCTYPE : TK_TAG;
      char quote = 0;
      pos++;
      while (pos < length) {
        char c = _buffer.getChar(pos++);
        // Inside a quoted value '>' is ignored, so <a title="x>y"> ends at its final '>'.
        if (quote != 0) {
          if (c == quote)
            quote = 0;
        } else if (c == '"' || c == '\'') {
          quote = c;
        } else if (c == '>') {
          break;
        }
      }
    } else if (_buffer.getChar(pos) == '&') {
      pos++;
      while (pos < length && (Character.isLetterOrDigit(_buffer.getChar(pos)) || _buffer.getChar(pos) == '#'))
        pos++;
      // The ';' is optional: "&amp" followed by a space ends before the space.
      if (pos < length && _buffer.getChar(pos) == ';')
        pos++;
      type = TK_ENTITY;
    } else {
      // The first character is always taken, so a '<' that failed the tag test still advances, as
      // text.
      pos++;
      while (pos < length && _buffer.getChar(pos) != '<' && _buffer.getChar(pos) != '&')
        pos++;
      type = TK_TEXT;
    }
    _position = pos;
    token.setToken(type);
    token.setStartOffset(start);
    token.setEndOffset(pos);
    return type;
  }
}
