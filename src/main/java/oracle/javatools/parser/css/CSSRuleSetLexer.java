package oracle.javatools.parser.css;

/**
 * Splits a rule set into its selector, the text before '{', and its declarations block.
 */
public class CSSRuleSetLexer extends CSSRuleLexer {
  protected int scan() {
    int pos = _position;
    char c = charAt(pos);
    if (c == '{' || (c == '/' && charAt(pos + 1) == '*'))
      return super.scan();
    while (pos < _buffer.getLength() && charAt(pos) != '{' && !(charAt(pos) == '/' && charAt(pos + 1) == '*'))
      pos++;
    _position = pos;
    return RULE_SELECTOR;
  }
}
