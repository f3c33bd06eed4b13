/*
 * Reads one token per call from _position. A token is one of: a block tag such as "@param"
 * standing first on its line, the rest of that tag's line as JD_TAG_TEXT, an inline "{@...}" tag,
 * or a run of comment text up to the next tag. _afterTag carries a block tag over to the next
 * call, and setPosition clears it. A tag not in TAGS is JD_UNKNOWN_TAG only with
 * setRecognizeUnknownTags on, otherwise comment text. setSkipCommentText(true) makes lex return
 * only the other tokens.
 */
package oracle.javatools.parser.java.v1;

import oracle.javatools.buffer.ReadTextBuffer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.LexerToken;

/**
 * Splits a doc comment into tags, tag text and comment text.
 */
public class JavaDocLexer implements Lexer, JavaDocTokens {
  private static final String[] TAGS = {
    "@author", "@deprecated", "@exception", "@param", "@return", "@see", "@serial", "@serialData",
    "@serialField", "@since", "@throws", "@version"
  };

  private ReadTextBuffer _buffer;
  private int _position;
  private boolean _recognizeUnknownTags;
  private boolean _skipCommentText;
  private boolean _afterTag;

  public void setTextBuffer(ReadTextBuffer textBuffer) {
    _buffer = textBuffer;
  }

  public void setPosition(int offset) {
    _position = offset;
    _afterTag = false;
  }

  public void setRecognizeUnknownTags(boolean recognize) {
    _recognizeUnknownTags = recognize;
  }

  public void setSkipCommentText(boolean skip) {
    _skipCommentText = skip;
  }

  public LexerToken createLexerToken() {
    return new LexerToken();
  }

  private char charAt(int pos) {
    return pos < _buffer.getLength() ? _buffer.getChar(pos) : '\0';
  }

  public int lex(LexerToken token) {
    while (true) {
      int type = lexOne(token);
      if (type != JD_COMMENT_TEXT || !_skipCommentText)
        return type;
    }
  }

  private int lexOne(LexerToken token) {
    int length = _buffer.getLength();
    int pos = _position;
    int start = pos;
    int type;
    if (pos >= length) {
      type = JD_EOF;
    } else if (_afterTag) {
      // The rest of the tag's line is its text.
      _afterTag = false;
      while (pos < length && _buffer.getChar(pos) != '\n')
        pos++;
      type = JD_TAG_TEXT;
    } else if (_buffer.getChar(pos) == '{' && charAt(pos + 1) == '@') {
      // With no '}' on the line the token ends before the '\n'; braces inside are not counted.
      while (pos < length && _buffer.getChar(pos) != '}' && _buffer.getChar(pos) != '\n')
        pos++;
      if (charAt(pos) == '}')
        pos++;
      type = JD_INLINE_TAG;
    } else if (_buffer.getChar(pos) == '@' && Character.isLetter(charAt(pos + 1)) && atLineStart(pos)) {
      pos++;
      while (pos < length && Character.isLetter(_buffer.getChar(pos)))
        pos++;
      // The name keeps its '@' and stops at the first non-letter, so "@param." gives "@param".
      type = tagType(_buffer.getString(start, pos - start));
      if (type == JD_UNKNOWN_TAG && !_recognizeUnknownTags) {
        type = JD_COMMENT_TEXT;
      } else {
        _afterTag = true;
      }
    } else {
      // The first character is always taken, so an '@' not at a line start, or a '{' without '@',
      // still advances.
      pos++;
      while (pos < length && !(_buffer.getChar(pos) == '@' && atLineStart(pos)) &&
             !(_buffer.getChar(pos) == '{' && charAt(pos + 1) == '@'))
        pos++;
      type = JD_COMMENT_TEXT;
    }
    _position = pos;
    token.setToken(type);
    token.setStartOffset(start);
    token.setEndOffset(pos);
    return type;
  }

  /** A block tag comes first on its line, after blanks and the leading '*'s. */
  private boolean atLineStart(int pos) {
    for (int i = pos - 1; i >= 0; i--) {
      char c = _buffer.getChar(i);
      if (c == '\n')
        return true;
      if (c != ' ' && c != '\t' && c != '*' && c != '/')
        return false;
    }
    return true;
  }

  private static int tagType(String tag) {
    for (int i = 0; i < TAGS.length; i++) {
      if (TAGS[i].equals(tag))
        return JD_AUTHOR + i;
    }
    return JD_UNKNOWN_TAG;
  }
}
