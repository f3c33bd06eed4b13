/*
 * Reads one token per call from _position after skipping blanks. The first word is the tag name,
 * with the '/' of an end tag. Later words are attribute names, or values when '=' is the last
 * non-blank before them, and quoted text is a value. _nameRead and _done carry over between calls
 * and only setPosition resets them, so each tag must start with setPosition; once the '>' symbol
 * is read every call returns TK_EOF. setSkipSymbols drops symbols. When enabled, "<%...%>" blocks,
 * or nested "<...>" tags after the name, come back whole as TK_EMBEDDED.
 */
package oracle.javatools.parser.html;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Splits one tag block into its name (with a leading '/' for an end tag), attribute names, values
 * and symbols; reading stops at the tag's '>'.
 */
public class TagLexer implements Lexer {
  public static final int TK_EOF = 0;
  public static final int TK_SYMBOL = 10;
  public static final int TK_TAG_NAME = 11;
  public static final int TK_ATTRIBUTE_NAME = 12;
  public static final int TK_ATTRIBUTE_VALUE = 13;
  /** A JSP or server-side block inside the tag, such as "<%= x %>". */
  public static final int TK_EMBEDDED = 14;

  private ReadTextBuffer _buffer;
  private int _position;
  private boolean _skipSymbols;
  private boolean _recognizeJSP;
  private boolean _recognizeEmbeddedTags;
  private boolean _nameRead;
  private boolean _done;

  public void setTextBuffer(ReadTextBuffer textBuffer) {
    _buffer = textBuffer;
  }

  public void setPosition(int offset) {
    _position = offset;
    _nameRead = false;
    _done = false;
  }

  public void setSkipSymbols(boolean skipSymbols) {
    _skipSymbols = skipSymbols;
  }

  public void setRecognizeJSP(boolean recognizeJSP) {
    _recognizeJSP = recognizeJSP;
  }

  public void setRecognizeEmbeddedTags(boolean recognizeEmbeddedTags) {
    _recognizeEmbeddedTags = recognizeEmbeddedTags;
  }

  public LexerToken createLexerToken() {
    return new LexerToken();
  }

  public int lex(LexerToken token) {
    while (true) {
      int type = lexOne(token);
      if (type != TK_SYMBOL || !_skipSymbols)
        return type;
    }
  }

  private char charAt(int pos) {
    return pos < _buffer.getLength() ? _buffer.getChar(pos) : '\0';
  }

  private int lexOne(LexerToken token) {
    int length = _buffer.getLength();
    int pos = _position;
    while (pos < length && Character.isWhitespace(_buffer.getChar(pos)))
      pos++;
    int start = pos;
    int type;
    char c = charAt(pos);
    if (_done || pos >= length) {
      type = TK_EOF;
    } else if ((_recognizeJSP && c == '<' && charAt(pos + 1) == '%') ||
               (_recognizeEmbeddedTags && _nameRead && c == '<')) {
      // A JSP block closes at "%>" and an embedded tag at its first '>'; an unclosed one takes the
      // rest of the buffer.
      String end = charAt(pos + 1) == '%' ? "%>" : ">";
      pos += 2;
      while (pos < length && !(charAt(pos) == end.charAt(0) && (end.length() == 1 || charAt(pos + 1) == '>')))
        pos++;
      pos = Math.min(length, pos + end.length());
      type = TK_EMBEDDED;
    } else if (c == '<' || c == '=' || c == '>' || (c == '/' && _nameRead)) {
      pos++;
      if (c == '>')
        _done = true;
      type = TK_SYMBOL;
    } else if (c == '"' || c == '\'') {
      pos++;
      // Backslashes are not special here; the value ends at the next matching quote.
      while (pos < length && _buffer.getChar(pos) != c)
        pos++;
      pos = Math.min(length, pos + 1);
      type = TK_ATTRIBUTE_VALUE;
    } else {
      boolean name = !_nameRead;
      if (name && c == '/')
        pos++;
      // In <br/> the name stops before "/>", so '/' and '>' come back as symbols; a '/' that
      // begins the word stays in it.
      while (pos < length && !Character.isWhitespace(_buffer.getChar(pos)) && "<>=\"'".indexOf(_buffer.getChar(pos)) < 0 &&
             !(_buffer.getChar(pos) == '/' && charAt(pos + 1) == '>' && pos > start))
        pos++;
      if (name) {
        _nameRead = true;
        type = TK_TAG_NAME;
      } else {
        type = charAt(start - 1) == '=' || previousIsEquals(start) ? TK_ATTRIBUTE_VALUE : TK_ATTRIBUTE_NAME;
      }
    }
    _position = pos;
    token.setToken(type);
    token.setStartOffset(start);
    token.setEndOffset(pos);
    return type;
  }

  private boolean previousIsEquals(int pos) {
    for (int i = pos - 1; i >= 0; i--) {
      // Only blanks are skipped; any other character, such as a closing quote, gives false.
      char c = _buffer.getChar(i);
      if (!Character.isWhitespace(c))
        return c == '=';
    }
    return false;
  }
}
