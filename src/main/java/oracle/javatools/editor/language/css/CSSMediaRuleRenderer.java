/*
 * Styles an @media rule with its own lexer; for the braced block it styles the braces as symbols
 * and renders the inside with a lazily made CSS block renderer, so the nested rules are styled
 * like a sheet of their own.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.editor.language.StyledFragmentsList;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSMediaRuleLexer;
import oracle.javatools.parser.css.CSSRuleTokens;

/**
 * Renders an "@media" rule: its keyword, its media types, and the rules in its block as a style
 * sheet of their own.
 */
public class CSSMediaRuleRenderer extends LexerBlockRenderer implements CSSRuleTokens {
  private CSSBlockRenderer _rulesRenderer;

  public CSSMediaRuleRenderer(TextBuffer textBuffer) {
    super(textBuffer);
  }

  protected Lexer createLexer() {
    return new CSSMediaRuleLexer();
  }

  protected void renderToken(StyledFragmentsList fragmentsList, int token, int tokenStart, int tokenEnd,
                             int clipStart, int clipEnd) {
    // A block shorter than two characters cannot hold both an opening brace and anything inside,
    // so it is styled as a single token.
    if (token != RULE_BLOCK || tokenEnd - tokenStart < 2) {
      super.renderToken(fragmentsList, token, tokenStart, tokenEnd, clipStart, clipEnd);
      return;
    }
    if (_rulesRenderer == null)
      _rulesRenderer = new CSSBlockRenderer(getTextBuffer());
    int innerStart = tokenStart + 1;
    // An unfinished rule may lack the closing brace; then the inside runs to the token end. E.g.
    // "{a}" at 10..13 gives inside 11..12 plus a closing symbol, while "{a" at 10..12 gives inside
    // 11..12 and none.
    int innerEnd = getTextBuffer().getChar(tokenEnd - 1) == '}' ? tokenEnd - 1 : tokenEnd;
    super.renderToken(fragmentsList, RULE_SYMBOL, tokenStart, innerStart, clipStart, clipEnd);
    // Skips the nested renderer when the clip misses the inside entirely, such as when only a
    // brace is in view.
    if (innerEnd > innerStart && Math.max(innerStart, clipStart) < Math.min(innerEnd, clipEnd))
      _rulesRenderer.renderBlock(fragmentsList, innerStart, innerEnd, Math.max(innerStart, clipStart),
                                 Math.min(innerEnd, clipEnd));
    if (innerEnd < tokenEnd)
      super.renderToken(fragmentsList, RULE_SYMBOL, innerEnd, tokenEnd, clipStart, clipEnd);
  }

  protected String mapTokenToStyleName(int token) {
    switch (token) {
    case RULE_MEDIA_KEYWORD:
      return CSSStyles.CSS_AT_RULE_STYLE;
    case RULE_IDENTIFIER:
      return CSSStyles.CSS_MEDIUM_STYLE;
    case RULE_COMMENT:
      return CSSStyles.CSS_COMMENT_STYLE;
    case RULE_ERROR:
      return CSSStyles.CSS_ERROR_STYLE;
    default:
      return getDefaultStyleName();
    }
  }
}
