package oracle.javatools.parser.css;

/**
 * Token codes of the style sheet lexer: whole rules and comments.
 */
public interface CSSTokens {
  public static final int CSS_EOF = 0;
  public static final int CSS_ERROR = -1;
  /** Markup comment delimiters ("<!--", "-->") and other text between rules. */
  public static final int CSS_OTHER = 1;
  public static final int CSS_COMMENT = 18;
  public static final int CSS_IMPORT_RULE = 28;
  /** An at-rule this lexer does not know, with a block. */
  public static final int CSS_AT_RULE_BLOCK = 29;
  /** An at-rule this lexer does not know, ended by ';'. */
  public static final int CSS_AT_RULE = 30;
  public static final int CSS_FONT_FACE_RULE = 31;
  public static final int CSS_MEDIA_RULE = 32;
  public static final int CSS_PAGE_RULE = 33;
  public static final int CSS_NAMESPACE_RULE = 55;
  public static final int CSS_RULE_SET = 100;
}
