package oracle.javatools.parser.java.v1;

/**
 * Token codes of the doc comment lexer.
 */
public interface JavaDocTokens {
  public static final int JD_EOF = 0;
  /** The text that follows a block tag on its line. */
  public static final int JD_TAG_TEXT = 2001;
  public static final int JD_AUTHOR = 2011;
  public static final int JD_DEPRECATED = 2012;
  public static final int JD_EXCEPTION = 2013;
  public static final int JD_PARAM = 2014;
  public static final int JD_RETURN = 2015;
  public static final int JD_SEE = 2016;
  public static final int JD_SERIAL = 2017;
  public static final int JD_SERIAL_DATA = 2018;
  public static final int JD_SERIAL_FIELD = 2019;
  public static final int JD_SINCE = 2020;
  public static final int JD_THROWS = 2021;
  public static final int JD_VERSION = 2022;
  /** An inline tag such as {@code {@link ...}}. */
  public static final int JD_INLINE_TAG = 2040;
  /** A block tag the lexer does not know. */
  public static final int JD_UNKNOWN_TAG = 2100;
  /** Comment text that is not part of a tag. */
  public static final int JD_COMMENT_TEXT = 2200;
}
