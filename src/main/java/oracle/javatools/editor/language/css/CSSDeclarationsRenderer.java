package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSDeclarationsLexer;
import oracle.javatools.parser.css.CSSRuleTokens;

/**
 * This renderer parses a CSS declaration list.
 * And styles it using the following styles:
 * <UL>
 * <LI>{@link CSSStyles#CSS_PROPERTY_STYLE}.</LI>
 * <LI>{@link CSSStyles#CSS_STRING_STYLE}.</LI>
 * <LI>{@link CSSStyles#CSS_COMMENT_STYLE}.</LI>
 * <LI>{@link CSSStyles#CSS_UNIT_STYLE}.</LI>
 * <LI>{@link CSSStyles#CSS_IDENTIFIER_STYLE}.</LI>
 * <LI>{@link CSSStyles#CSS_IMPORTANT_STYLE}.</LI>
 * <LI>{@link CSSStyles#CSS_FUNCTION_STYLE}.</LI>
 * <LI>{@link CSSStyles#CSS_ERROR_STYLE}.</LI>
 * </UL>
 */
public class CSSDeclarationsRenderer extends LexerBlockRenderer 
              implements CSSRuleTokens{

    /**
     * This renderer styles only the text of a declaration list. The enclosing rule renderers pass
     * it the span of a declarations block.
     */
    public CSSDeclarationsRenderer(TextBuffer textBuffer) 
      {
        super(textBuffer);
      }

    /**
     * Create a CSSDeclarationsLexer.
     *
     * @return
     */
    protected Lexer createLexer() 
      {
        return new CSSDeclarationsLexer();
      }
    
    /**
     * Map tokens to a CSS style name.
     * @param token
     * @return
     */
    protected String mapTokenToStyleName(int token) 
      {
        String styleName;

        // Anything not listed here, such as punctuation or numbers without a unit, gets the
        // default style.
        switch (token) 
          {
            case 203: // property
                {
                    styleName = CSSStyles.CSS_PROPERTY_STYLE;
                    break;
                }

            case 19: // string
                {
                    styleName = CSSStyles.CSS_STRING_STYLE;
                    break;
                }

            case 18: // comment
                {
                    styleName = CSSStyles.CSS_COMMENT_STYLE;
                    break;
                }

            case 205: // unit of measure
                {
                    styleName = CSSStyles.CSS_UNIT_STYLE;
                    break;
                }
            
            case 20: // identifier
                {
                    styleName = CSSStyles.CSS_IDENTIFIER_STYLE;
                    break;
                }
            case 23: // !important
                {
                    styleName = CSSStyles.CSS_IMPORTANT_STYLE;
                    break;
                }
            // Both function token kinds share the function style.
            case 15:
            case 206:
                {
                    styleName = CSSStyles.CSS_FUNCTION_STYLE;
                    break;
                }
            // Lexer errors (-1) and token 204 are both shown in the error style.
            case -1:
            case 204:{
                    styleName = CSSStyles.CSS_ERROR_STYLE;
                    break;
                }
            default:
                {
                    styleName = getDefaultStyleName();
                }
          }
        return styleName;
      }

}
