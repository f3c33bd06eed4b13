package oracle.javatools.parser.css;

/**
 * Splits a rule of the form "@namespace prefix url(...);" into its keyword, names, values and block.
 */
public class CSSNamespaceRuleLexer extends CSSRuleLexer {
  /** The namespace is a URI whether written as url(...) or as a string. */
  protected int urlType() {
    return RULE_URI;
  }

  protected int scan() {
    int type = super.scan();
    return type == RULE_STRING ? RULE_URI : type;
  }
}
