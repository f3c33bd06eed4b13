package oracle.javatools.parser.css;

/**
 * Splits an "@media types { rules }" rule into its keyword, media types and block of rules.
 */
public class CSSMediaRuleLexer extends CSSRuleLexer {
}
