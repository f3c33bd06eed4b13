package oracle.javatools.parser.css;

/**
 * Splits the inside of a rule into keywords, names, values, blocks and punctuation. The kinds of
 * rule differ in which at-keyword they start with and in how they read a block.
 */
abstract class CSSRuleLexer extends CSSScanner implements CSSRuleTokens {
  /** @return the token of a block in braces, which is at the given position */
  protected int scanBlock() {
    int end = skipRule(_position, false);
    _position = end < 0 ? _buffer.getLength() : end;
    return end < 0 ? RULE_ERROR : RULE_BLOCK;
  }

  /** @return the type of a name that is not followed by '(' */
  protected int nameType(int start, int end) {
    return RULE_IDENTIFIER;
  }

  protected int scan() {
    int pos = _position;
    char c = charAt(pos);
    if (c == '/' && charAt(pos + 1) == '*') {
      _position = skipComment(pos);
      return RULE_COMMENT;
    }
    if (c == '{')
      return scanBlock();
    if (c == '"' || c == '\'') {
      int end = skipString(pos);
      _position = end < 0 ? lineEnd(pos) : end;
      return end < 0 ? RULE_BAD_VALUE : RULE_STRING;
    }
    if (c == '@') {
      int end = skipName(pos + 1);
      String name = _buffer.getString(pos + 1, end - pos - 1).toLowerCase();
      _position = end;
      if (name.equals("import"))
        return RULE_IMPORT_KEYWORD;
      if (name.equals("media"))
        return RULE_MEDIA_KEYWORD;
      if (name.equals("page"))
        return RULE_PAGE_KEYWORD;
      if (name.equals("font-face"))
        return RULE_FONT_FACE_KEYWORD;
      if (name.equals("namespace"))
        return RULE_NAMESPACE_KEYWORD;
      return RULE_IDENTIFIER;
    }
    if (c == '!' && startsWith(skipSpace(pos + 1), "important")) {
      _position = skipSpace(pos + 1) + "important".length();
      return RULE_IMPORTANT;
    }
    if (Character.isDigit(c) || ((c == '.' || c == '-' || c == '+') && Character.isDigit(charAt(pos + 1)))) {
      pos++;
      while (Character.isDigit(charAt(pos)) || charAt(pos) == '.')
        pos++;
      while (Character.isLetter(charAt(pos)) || charAt(pos) == '%')
        pos++;
      _position = pos;
      return RULE_NUMBER;
    }
    if (isNameChar(c) || c == '#') {
      int end = skipName(pos + 1);
      if (charAt(end) == '(') {
        boolean url = _buffer.getString(pos, end - pos).equalsIgnoreCase("url");
        int close = end;
        while (close < _buffer.getLength() && charAt(close) != ')' && charAt(close) != '\n')
          close++;
        _position = charAt(close) == ')' ? close + 1 : close;
        if (charAt(close) != ')')
          return RULE_BAD_VALUE;
        return url ? urlType() : RULE_FUNCTION;
      }
      _position = end;
      return nameType(pos, end);
    }
    _position = pos + 1;
    return RULE_SYMBOL;
  }

  /** @return the type of a url(...) token */
  protected int urlType() {
    return RULE_URL;
  }

  protected int skipSpace(int pos) {
    while (pos < _buffer.getLength() && Character.isWhitespace(charAt(pos)))
      pos++;
    return pos;
  }

  private int lineEnd(int pos) {
    while (pos < _buffer.getLength() && charAt(pos) != '\n')
      pos++;
    return pos;
  }
}
