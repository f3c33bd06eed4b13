/*
 * Styles a font-face rule block. CSSFontFaceRuleLexer splits the block into tokens, renderToken
 * passes the declarations block to renderCSSDeclarations with a narrowed clip, and every other
 * token goes to the inherited renderToken. mapTokenToStyleName gives the at-keyword the at-rule
 * style.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSFontFaceRuleLexer;

public class CSSFontFaceRuleRenderer extends CSSRuleRenderer
  {
    public CSSFontFaceRuleRenderer(TextBuffer textBuffer)
      {
        super(textBuffer);
      }

    @Override protected Lexer createLexer()
      {
        return new CSSFontFaceRuleLexer();
      }

    @Override
    protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                                                                 int clipStart, int clipEnd)
      {
        // Intersects the token span with the clip window; for example, a token at 10..40 with clip
        // 0..25 gives 10..25.
        int newClipStart = Math.max(tokenStart, clipStart);
        int newClipEnd = Math.min(tokenEnd, clipEnd);
        switch(token)
          {
            case 299: // declarations block
              renderCSSDeclarations(fragmentsList, token, tokenStart, tokenEnd, newClipStart, newClipEnd);
              break;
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
            case 31: // @font-face
              styleName = CSSStyles.CSS_AT_RULE_STYLE;
              break;
            // Every token other than the at-keyword gets the renderer's default style.
            default:
              styleName = getDefaultStyleName();
          }
        return styleName;
      }
    
  }
