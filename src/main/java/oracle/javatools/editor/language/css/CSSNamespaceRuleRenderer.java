/*
 * Styles a namespace rule. CSSNamespaceRuleLexer tokenizes it, and mapTokenToStyleName picks the
 * at-rule, identifier or URI style for each token. Unlike the font-face and page renderers, it
 * extends LexerBlockRenderer directly and has no nested declarations block to hand on.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSNamespaceRuleLexer;
import oracle.javatools.parser.css.CSSRuleTokens;

public class CSSNamespaceRuleRenderer extends LexerBlockRenderer implements CSSRuleTokens
  {
    public CSSNamespaceRuleRenderer(TextBuffer textBuffer)
      {
        super(textBuffer);
      }

    @Override
    protected Lexer createLexer()
      {
        return new CSSNamespaceRuleLexer();
      }
    
    @Override
      protected String mapTokenToStyleName(int token) 
        {
          String styleName;
          switch (token) 
            {
              case 55: // @namespace
                styleName = CSSStyles.CSS_AT_RULE_STYLE;
                break;
              case 20: // identifier
                styleName = CSSStyles.CSS_IDENTIFIER_STYLE;
                break;
              case 51: // uri
                styleName = CSSStyles.CSS_URI_STYLE;
                break;
              // Unlisted tokens get the default style instead of raising an error.
              default:
                styleName = getDefaultStyleName();
            }
          return styleName;
        }       

  }
