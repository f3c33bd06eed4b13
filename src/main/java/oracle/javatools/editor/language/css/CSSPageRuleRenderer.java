/*
 * Styles a page rule. CSSPageRuleLexer tokenizes the block, and renderToken hands the declarations
 * block to renderCSSDeclarations while leaving every other token to the inherited renderToken.
 * mapTokenToStyleName colours the at-keyword and the page identifier and gives everything else the
 * default style.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSPageRuleLexer;

public class CSSPageRuleRenderer extends CSSRuleRenderer
  {
    public CSSPageRuleRenderer(TextBuffer textBuffer)
      {
        super(textBuffer);
      }

    @Override protected Lexer createLexer()
      {
        return new CSSPageRuleLexer();
      }

    @Override protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart,
                                                                                      int tokenEnd, int clipStart,
                                                                                      int clipEnd)
      {
        // The clip is cut to the token's own span before delegating; for example, a token at
        // 50..90 with clip 60..200 becomes 60..90, so the nested rendering stays inside both
        // ranges.
        int newClipStart = Math.max(tokenStart, clipStart);
        int newClipEnd = Math.min(tokenEnd, clipEnd);
        switch(token)
          {
            case 299: // declarations block
              renderCSSDeclarations(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
            // Other tokens go up with the caller's clip unchanged, not the narrowed one.
            default:
              super.renderToken(fragmentsList, token, tokenStart, tokenEnd, clipStart, clipEnd);
          }
      }
      
    @Override
    protected String mapTokenToStyleName(int token) 
      { 
        String styleName;
        switch(token)
          {
            case 33: // @page
              styleName = CSSStyles.CSS_AT_RULE_STYLE;
              break;
            // The page name after the keyword shares the identifier style used in declarations and
            // namespace rules.
            case 20: // page identifier
              styleName = CSSStyles.CSS_IDENTIFIER_STYLE;
              break;
            default:
              styleName = getDefaultStyleName();
          }
        return styleName;
      }       
      
  }
