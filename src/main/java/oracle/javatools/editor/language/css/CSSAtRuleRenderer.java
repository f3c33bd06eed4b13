/*
 * Styles an at-rule with the page-rule lexer: a token whose first character is '@' gets the
 * at-rule style, comments get the comment style, the rule's block goes to the inherited
 * declarations renderer, and everything else gets the default style.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSPageRuleLexer;
import oracle.javatools.parser.css.CSSRuleTokens;

/**
 * Renders an at-rule this editor does not know: its keyword stands out, the rest is plain, and
 * its block is rendered as declarations.
 */
public class CSSAtRuleRenderer extends CSSRuleRenderer implements CSSRuleTokens {
  public CSSAtRuleRenderer(TextBuffer textBuffer) {
    super(textBuffer);
  }

  protected Lexer createLexer() {
    return new CSSPageRuleLexer();
  }

  protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                             int clipStart, int clipEnd) {
    // The block is clipped here before being handed on, because the declarations renderer takes
    // its clip as the range it outputs.
    if (token == RULE_BLOCK) {
      renderCSSDeclarations(fragmentsList, token, tokenStart, tokenEnd, Math.max(tokenStart, clipStart),
                            Math.min(tokenEnd, clipEnd));
    } else if (getTextBuffer().getChar(tokenStart) == '@') {
      fragmentsList.addStyledFragment(Math.max(tokenStart, clipStart), Math.min(tokenEnd, clipEnd),
                                      CSSStyles.CSS_AT_RULE_STYLE);
    } else {
      super.renderToken(fragmentsList, token, tokenStart, tokenEnd, clipStart, clipEnd);
    }
  }

  protected String mapTokenToStyleName(int token) {
    return token == RULE_COMMENT ? CSSStyles.CSS_COMMENT_STYLE : getDefaultStyleName();
  }
}
