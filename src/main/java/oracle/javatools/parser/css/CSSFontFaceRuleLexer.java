package oracle.javatools.parser.css;

/**
 * Splits a rule of the form "@font-face { declarations }" into its keyword, names, values and block.
 */
public class CSSFontFaceRuleLexer extends CSSRuleLexer {
}
