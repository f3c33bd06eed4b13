package oracle.javatools.parser.css;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * What the style sheet lexers share: the buffer, the position and scanning of comments, strings,
 * names and balanced blocks.
 */
abstract class CSSScanner implements Lexer {
  protected ReadTextBuffer _buffer;
  protected int _position;

  public void setTextBuffer(ReadTextBuffer textBuffer) {
    _buffer = textBuffer;
  }

  public void setPosition(int offset) {
    _position = offset;
  }

  public LexerToken createLexerToken() {
    return new LexerToken();
  }

  /** Reads one token from _position, leaving _position after it; returns its type. */
  protected abstract int scan();

  public int lex(LexerToken token) {
    int length = _buffer.getLength();
    while (_position < length && Character.isWhitespace(_buffer.getChar(_position)))
      _position++;
    int start = _position;
    int type = start >= length ? 0 : scan();
    token.setToken(type);
    token.setStartOffset(start);
    token.setEndOffset(_position);
    return type;
  }

  protected char charAt(int pos) {
    return pos >= 0 && pos < _buffer.getLength() ? _buffer.getChar(pos) : '\0';
  }

  protected boolean startsWith(int pos, String text) {
    for (int i = 0; i < text.length(); i++) {
      if (Character.toLowerCase(charAt(pos + i)) != text.charAt(i))
        return false;
    }
    return true;
  }

  protected static boolean isNameChar(char c) {
    return Character.isLetterOrDigit(c) || c == '-' || c == '_' || c > 127;
  }

  /** @return the end of the comment starting at pos */
  protected int skipComment(int pos) {
    pos += 2;
    while (pos < _buffer.getLength() && !(charAt(pos) == '*' && charAt(pos + 1) == '/'))
      pos++;
    return Math.min(_buffer.getLength(), pos + 2);
  }

  /** @return the end of the string starting at pos, or -1 when it is not closed on its line */
  protected int skipString(int pos) {
    char quote = charAt(pos++);
    while (pos < _buffer.getLength()) {
      char c = charAt(pos);
      if (c == '\\') {
        pos += 2;
      } else if (c == quote) {
        return pos + 1;
      } else if (c == '\n') {
        return -1;
      } else {
        pos++;
      }
    }
    return -1;
  }

  protected int skipName(int pos) {
    while (pos < _buffer.getLength() && isNameChar(charAt(pos)))
      pos++;
    return pos;
  }

  /**
   * @return the end of the text from pos up to and including the '}' that closes the first '{',
   * or up to a ';' met before any '{' when stopAtSemicolon; -1 when the text ends first
   */
  protected int skipRule(int pos, boolean stopAtSemicolon) {
    int depth = 0;
    int length = _buffer.getLength();
    while (pos < length) {
      char c = charAt(pos);
      if (c == '/' && charAt(pos + 1) == '*') {
        pos = skipComment(pos);
        continue;
      }
      if (c == '"' || c == '\'') {
        int end = skipString(pos);
        pos = end < 0 ? pos + 1 : end;
        continue;
      }
      pos++;
      if (c == '{') {
        depth++;
      } else if (c == '}') {
        if (--depth <= 0)
          return pos;
      } else if (c == ';' && depth == 0 && stopAtSemicolon) {
        return pos;
      }
    }
    return -1;
  }
}
