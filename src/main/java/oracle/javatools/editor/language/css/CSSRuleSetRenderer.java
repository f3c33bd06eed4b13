/*
 * Styles a rule set with the rule-set lexer: selectors, comments and errors get their CSS styles,
 * and the braced block is passed, clipped to the visible range, to the inherited declarations
 * renderer.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSRuleSetLexer;
import oracle.javatools.parser.css.CSSRuleTokens;

/**
 * Renders a rule set: its selector, then its declarations.
 */
public class CSSRuleSetRenderer extends CSSRuleRenderer implements CSSRuleTokens {
  public CSSRuleSetRenderer(TextBuffer textBuffer) {
    super(textBuffer);
  }

  protected Lexer createLexer() {
    return new CSSRuleSetLexer();
  }

  protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                             int clipStart, int clipEnd) {
    // Only the block token is diverted; every other token goes through the default single-fragment
    // rendering with the style from mapTokenToStyleName.
    if (token == RULE_BLOCK)
      renderCSSDeclarations(fragmentsList, token, tokenStart, tokenEnd, Math.max(tokenStart, clipStart),
                            Math.min(tokenEnd, clipEnd));
    else
      super.renderToken(fragmentsList, token, tokenStart, tokenEnd, clipStart, clipEnd);
  }

  protected String mapTokenToStyleName(int token) {
    switch (token) {
    case RULE_SELECTOR:
      return CSSStyles.CSS_SELECTOR_STYLE;
    case RULE_COMMENT:
      return CSSStyles.CSS_COMMENT_STYLE;
    case RULE_ERROR:
      return CSSStyles.CSS_ERROR_STYLE;
    default:
      return getDefaultStyleName();
    }
  }
}
