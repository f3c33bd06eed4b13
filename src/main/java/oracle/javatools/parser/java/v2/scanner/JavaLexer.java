/*
 * Reads one token per call from _position, skipping blanks first, records its extent in
 * _startOffset and _endOffset and moves _position to its end. lex(LexerToken) copies that extent
 * into the token, while lex() leaves it for getStartOffset and getEndOffset. With
 * setSkipComments(true), line, block and doc comments are read and dropped in a loop. Identifiers
 * are looked up in KEYWORD_CODES, so a keyword's code is 100 plus its index in KEYWORDS, and
 * isKeyword tests that range.
 */
package oracle.javatools.parser.java.v2.scanner;

import java.util.HashMap;
import java.util.Map;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Splits Java source into tokens. Separators and operators use the codes below; each keyword has
 * its own code from 100 up.
 */
public class JavaLexer implements Lexer {
  public static final int TK_EOF = 0;
  public static final int TK_IDENTIFIER = 1;
  public static final int TK_INT_LITERAL = 2;
  public static final int TK_FLOAT_LITERAL = 3;
  public static final int TK_CHAR_LITERAL = 4;
  public static final int TK_STRING_LITERAL = 5;
  public static final int TK_LINE_COMMENT = 6;
  public static final int TK_BLOCK_COMMENT = 7;
  public static final int TK_DOC_COMMENT = 8;
  public static final int TK_ANNOTATION = 9;
  public static final int TK_OPERATOR = 10;
  public static final int TK_SQLJ = 11;
  public static final int TK_UNKNOWN = 12;
  public static final int TK_LBRACE = 49;
  public static final int TK_LPAREN = 50;
  public static final int TK_LBRACKET = 55;
  public static final int TK_RBRACE = 70;
  public static final int TK_RPAREN = 71;
  public static final int TK_RBRACKET = 72;
  public static final int TK_COMMA = 73;
  public static final int TK_DOT = 74;
  public static final int TK_SEMICOLON = 75;
  public static final int TK_FOR = 114;

  private static final String[] KEYWORDS = {
    "abstract", "assert", "boolean", "break", "byte", "case", "catch", "char", "class", "const",
    "continue", "default", "do", "double", "for", "else", "enum", "extends", "final", "finally",
    "float", "goto", "if", "implements", "import", "instanceof", "int", "interface", "long", "native",
    "new", "package", "private", "protected", "public", "return", "short", "static", "strictfp",
    "super", "switch", "synchronized", "this", "throw", "throws", "transient", "try", "void",
    "volatile", "while", "true", "false", "null"
  };
  private static final Map<String, Integer> KEYWORD_CODES = new HashMap<String, Integer>();
  static {
    // "for" is placed so that it gets TK_FOR.
    for (int i = 0; i < KEYWORDS.length; i++)
      KEYWORD_CODES.put(KEYWORDS[i], 100 + i);
  }

  private ReadTextBuffer _buffer;
  private int _position;
  private boolean _skipComments;
  private boolean _recognizeSQLJ;
  private int _startOffset;
  private int _endOffset;

  public void setTextBuffer(ReadTextBuffer textBuffer) {
    _buffer = textBuffer;
  }

  public void setPosition(int offset) {
    _position = offset;
  }

  public void setSkipComments(boolean skipComments) {
    _skipComments = skipComments;
  }

  public void setRecognizeSQLJ(boolean recognizeSQLJ) {
    _recognizeSQLJ = recognizeSQLJ;
  }

  public LexerToken createLexerToken() {
    return new LexerToken();
  }

  public int lex(LexerToken token) {
    int type = lex();
    token.setToken(type);
    token.setStartOffset(_startOffset);
    token.setEndOffset(_endOffset);
    return type;
  }

  public int getStartOffset() {
    return _startOffset;
  }

  public int getEndOffset() {
    return _endOffset;
  }

  /** @return whether the code is a keyword's */
  public static boolean isKeyword(int token) {
    // KEYWORDS has 53 entries, so codes 100 to 152 are keywords, "true", "false" and "null" among
    // them.
    return token >= 100 && token < 100 + KEYWORDS.length;
  }

  /**
   * Reads the next token; its extent is then given by getStartOffset and getEndOffset.
   */
  public int lex() {
    while (true) {
      int type = lexOne();
      if (!_skipComments || (type != TK_LINE_COMMENT && type != TK_BLOCK_COMMENT && type != TK_DOC_COMMENT))
        return type;
    }
  }

  private char charAt(int pos) {
    return pos < _buffer.getLength() ? _buffer.getChar(pos) : '\0';
  }

  private int lexOne() {
    int length = _buffer.getLength();
    int pos = _position;
    while (pos < length && Character.isWhitespace(_buffer.getChar(pos)))
      pos++;
    _startOffset = pos;
    if (pos >= length) {
      _endOffset = pos;
      _position = pos;
      return TK_EOF;
    }
    char c = _buffer.getChar(pos);
    int type;
    if (c == '/' && charAt(pos + 1) == '/') {
      while (pos < length && _buffer.getChar(pos) != '\n')
        pos++;
      type = TK_LINE_COMMENT;
    } else if (c == '/' && charAt(pos + 1) == '*') {
      type = charAt(pos + 2) == '*' && charAt(pos + 3) != '/' ? TK_DOC_COMMENT : TK_BLOCK_COMMENT;
      pos += 2;
      while (pos < length && !(_buffer.getChar(pos) == '*' && charAt(pos + 1) == '/'))
        pos++;
      // An unclosed comment runs to the end of the text; the min keeps pos + 2 inside it.
      pos = Math.min(length, pos + 2);
    } else if (c == '"' || c == '\'') {
      pos++;
      while (pos < length) {
        char d = _buffer.getChar(pos);
        // A backslash takes the next character with it, so "\"" does not close the literal. A
        // newline ends an unclosed literal before the line break. The min below pulls back a
        // backslash skip that passed the end.
        if (d == '\\') {
          pos += 2;
          continue;
        }
        if (d == '\n')
          break;
        pos++;
        if (d == c)
          break;
      }
      pos = Math.min(pos, length);
      type = c == '"' ? TK_STRING_LITERAL : TK_CHAR_LITERAL;
    } else if (Character.isJavaIdentifierStart(c)) {
      while (pos < length && Character.isJavaIdentifierPart(_buffer.getChar(pos)))
        pos++;
      // Only whole-word matches are keywords, so "format" is an identifier.
      Integer keyword = KEYWORD_CODES.get(_buffer.getString(_startOffset, pos - _startOffset));
      type = keyword != null ? keyword.intValue() : TK_IDENTIFIER;
    } else if (Character.isDigit(c) || (c == '.' && Character.isDigit(charAt(pos + 1)))) {
      type = TK_INT_LITERAL;
      while (pos < length) {
        char d = _buffer.getChar(pos);
        // '.' or an exponent marks a float, except that 'e' and 'E' are digits in a "0x" literal,
        // so "0x1E" stays an int; in "1e-5" the sign is taken with the exponent.
        if (d == '.' || ((d == 'e' || d == 'E') && !isHex(_startOffset))) {
          type = TK_FLOAT_LITERAL;
          if ((d == 'e' || d == 'E') && (charAt(pos + 1) == '+' || charAt(pos + 1) == '-'))
            pos++;
        } else if (!Character.isLetterOrDigit(d) && d != '_') {
          break;
        }
        pos++;
      }
    } else if (c == '@' && Character.isJavaIdentifierStart(charAt(pos + 1))) {
      pos++;
      while (pos < length && Character.isJavaIdentifierPart(_buffer.getChar(pos)))
        pos++;
      type = TK_ANNOTATION;
    } else if (c == '#' && _recognizeSQLJ) {
      pos++;
      while (pos < length && Character.isJavaIdentifierPart(_buffer.getChar(pos)))
        pos++;
      type = TK_SQLJ;
    } else {
      pos++;
      switch (c) {
      case '{': type = TK_LBRACE; break;
      case '}': type = TK_RBRACE; break;
      case '(': type = TK_LPAREN; break;
      case ')': type = TK_RPAREN; break;
      case '[': type = TK_LBRACKET; break;
      case ']': type = TK_RBRACKET; break;
      case ';': type = TK_SEMICOLON; break;
      case ',': type = TK_COMMA; break;
      case '.': type = TK_DOT; break;
      default:
        if ("=<>!~?:+-*/&|^%".indexOf(c) >= 0) {
          // Each further character must be one of =<>&|+-, for at most four in all. '+' and '-'
          // may only repeat the first character, and an operator starting with either stops at
          // two. So ">>>=" and "->" are single tokens, while the "=-" in "a=-1" splits into "="
          // and "-".
          while (pos < length && "=<>&|+-".indexOf(_buffer.getChar(pos)) >= 0 && pos - _startOffset < 4
                 && ("+-".indexOf(_buffer.getChar(pos)) < 0 || c == _buffer.getChar(pos))
                 && ("+-".indexOf(c) < 0 || pos - _startOffset < 2))
            pos++;
          type = TK_OPERATOR;
        } else {
          // Any other character, such as '#' when SQLJ is off, is a one-character TK_UNKNOWN.
          type = TK_UNKNOWN;
        }
      }
    }
    _endOffset = pos;
    _position = pos;
    return type;
  }

  private boolean isHex(int start) {
    // Only the first two characters of the literal decide.
    return charAt(start) == '0' && (charAt(start + 1) == 'x' || charAt(start + 1) == 'X');
  }
}
