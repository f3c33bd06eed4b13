/*
 * Reads one top-level item on each scan call and leaves _position just after it: a comment, a
 * markup comment delimiter, a stray '}', an at-rule or a rule set. An at-rule takes its type from
 * the lowercased name after '@'. An item that reaches the end of the text unclosed becomes
 * CSS_ERROR spanning the rest of the buffer.
 */
package oracle.javatools.parser.css;

/**
 * Splits a style sheet into comments and whole rules: rule sets and at-rules.
 */
public class CSSLexer extends CSSScanner implements CSSTokens {
  protected int scan() {
    int pos = _position;
    int length = _buffer.getLength();
    char c = charAt(pos);
    int type;
    if (c == '/' && charAt(pos + 1) == '*') {
      pos = skipComment(pos);
      type = CSS_COMMENT;
    } else if (startsWith(pos, "<!--") || startsWith(pos, "-->")) {
      pos += charAt(pos) == '<' ? 4 : 3;
      type = CSS_OTHER;
    } else if (c == '}') {
      pos++;
      type = CSS_ERROR;
    } else if (c == '@') {
      int nameEnd = skipName(pos + 1);
      String name = _buffer.getString(pos + 1, nameEnd - pos - 1).toLowerCase();
      // Only these three must end with a block; other at-rules, such as "@import url(a.css);", may
      // end at the first ';' outside braces.
      boolean blockRule = "media".equals(name) || "page".equals(name) || "font-face".equals(name);
      int end = skipRule(nameEnd, !blockRule);
      if ("import".equals(name))
        type = CSS_IMPORT_RULE;
      else if ("namespace".equals(name))
        type = CSS_NAMESPACE_RULE;
      else if ("media".equals(name))
        type = CSS_MEDIA_RULE;
      else if ("page".equals(name))
        type = CSS_PAGE_RULE;
      else if ("font-face".equals(name))
        type = CSS_FONT_FACE_RULE;
      else
        type = end > 0 && charAt(end - 1) == '}' ? CSS_AT_RULE_BLOCK : CSS_AT_RULE;
      if (end < 0) {
        end = length;
        type = CSS_ERROR;
      }
      pos = end;
    } else {
      int end = skipRule(pos, false);
      type = end < 0 ? CSS_ERROR : CSS_RULE_SET;
      pos = end < 0 ? length : end;
    }
    _position = pos;
    return type;
  }
}
