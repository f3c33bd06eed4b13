/*
 * Maps the tokens the import-rule lexer finds to CSS styles: the keyword as an at-rule, the URI,
 * media names as media, comments, and both bad values and errors as errors. It has no nested
 * block, so the inherited token rendering is used unchanged.
 */
package oracle.javatools.editor.language.css;

import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.editor.language.LexerBlockRenderer;
import oracle.javatools.parser.Lexer;
import oracle.javatools.parser.css.CSSImportRuleLexer;
import oracle.javatools.parser.css.CSSRuleTokens;

/**
 * Renders an "@import" rule: its keyword, the imported sheet's URI and its media types.
 */
public class CSSImportRuleRenderer extends LexerBlockRenderer implements CSSRuleTokens {
  public CSSImportRuleRenderer(TextBuffer textBuffer) {
    super(textBuffer);
  }

  protected Lexer createLexer() {
    return new CSSImportRuleLexer();
  }

  protected String mapTokenToStyleName(int token) {
    switch (token) {
    case RULE_IMPORT_KEYWORD:
      return CSSStyles.CSS_AT_RULE_STYLE;
    case RULE_URI:
      return CSSStyles.CSS_URI_STYLE;
    case RULE_IDENTIFIER:
      return CSSStyles.CSS_MEDIUM_STYLE;
    case RULE_COMMENT:
      return CSSStyles.CSS_COMMENT_STYLE;
    case RULE_BAD_VALUE:
    case RULE_ERROR:
      return CSSStyles.CSS_ERROR_STYLE;
    // Any other token type gets the default plain style.
    default:
      return getDefaultStyleName();
    }
  }
}
