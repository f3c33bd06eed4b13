package oracle.javatools.parser.css;

/**
 * Token codes of the lexers for the inside of rules.
 */
public interface CSSRuleTokens {
  public static final int RULE_EOF = 0;
  public static final int RULE_ERROR = -1;
  /** Punctuation: ':', ';', ',' and the like. */
  public static final int RULE_SYMBOL = 1;
  public static final int RULE_FUNCTION = 15;
  public static final int RULE_COMMENT = 18;
  public static final int RULE_STRING = 19;
  public static final int RULE_IDENTIFIER = 20;
  public static final int RULE_IMPORTANT = 23;
  public static final int RULE_IMPORT_KEYWORD = 28;
  public static final int RULE_FONT_FACE_KEYWORD = 31;
  public static final int RULE_MEDIA_KEYWORD = 32;
  public static final int RULE_PAGE_KEYWORD = 33;
  public static final int RULE_URI = 51;
  public static final int RULE_NAMESPACE_KEYWORD = 55;
  public static final int RULE_SELECTOR = 101;
  public static final int RULE_PROPERTY = 203;
  /** A value that cannot be read, such as a string without its closing quote. */
  public static final int RULE_BAD_VALUE = 204;
  /** A number, with its unit of measure if it has one. */
  public static final int RULE_NUMBER = 205;
  /** The url(...) function. */
  public static final int RULE_URL = 206;
  /** A block in braces. */
  public static final int RULE_BLOCK = 299;
}
