package oracle.javatools.parser.css;

/**
 * Splits a rule of the form "@page name:pseudo { declarations }" into its keyword, names, values and block.
 */
public class CSSPageRuleLexer extends CSSRuleLexer {
}
