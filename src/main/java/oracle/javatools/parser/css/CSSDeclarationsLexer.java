package oracle.javatools.parser.css;

/**
 * Splits a declarations block ("{ name: value; ... }") into property names, values and
 * punctuation; url(...) is a function here.
 */
public class CSSDeclarationsLexer extends CSSRuleLexer {
  /** A name is a property when ':' follows it. */
  protected int nameType(int start, int end) {
    return charAt(skipSpace(end)) == ':' && !afterColon(start) ? RULE_PROPERTY : RULE_IDENTIFIER;
  }

  /** Inside the block, braces are punctuation. */
  protected int scanBlock() {
    _position++;
    return RULE_SYMBOL;
  }

  /** @return whether the name is part of a value, after a ':' of the same declaration */
  private boolean afterColon(int pos) {
    for (int i = pos - 1; i >= 0; i--) {
      char c = charAt(i);
      if (c == ':')
        return true;
      if (c == ';' || c == '{')
        return false;
    }
    return false;
  }
}
