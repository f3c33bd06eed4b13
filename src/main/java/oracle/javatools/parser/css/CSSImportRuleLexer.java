package oracle.javatools.parser.css;

/**
 * Splits an "@import uri media;" rule; the imported sheet is a URI whether written as url(...) or
 * as a string.
 */
public class CSSImportRuleLexer extends CSSRuleLexer {
  protected int urlType() {
    return RULE_URI;
  }

  protected int scan() {
    int type = super.scan();
    return type == RULE_STRING ? RULE_URI : type;
  }
}
