package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Japanese Control resources
 */
public class ControlsBundle_ja extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this once and caches the pairs, so edits to contents after first
   * lookup are not seen.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  
  /**
   * Keys must match the constants below and the other locale bundles; a missing key falls back to
   * the parent bundle or throws MissingResourceException.
   */
  static final Object[][] contents =
  {
    { "SEARCH_DEFAULT_PROMPT", "\u691c\u7d22\u3059\u308b\u30bf\u30a4\u30d7"}, // hint for search field
    { "CUT_ICON","/oracle/javatools/icons/images/cut.gif" }, // resource name for cut icon
    { "PASTE_ICON","/oracle/javatools/icons/images/paste.gif" }, // resource name for paste icon
    { "CUT","\u5207\u53d6\u308a(&C)" }, 
    { "SELECT_ALL_ICON","/oracle/javatools/icons/images/selectall.gif" }, // resource name for select all icon
    { "SELECT_ALL","\u3059\u3079\u3066\u9078\u629e(&S)" }, 
    { "PASTE","\u8cbc\u4ed8\u3051(&P)" }, 
    { "COPY_ICON","/oracle/javatools/icons/images/copy.gif" }, // resource name for copy icon
    { "COPY","\u30b3\u30d4\u30fc(&O)" }, 
  };
  
  /**
   * hint for search field
   */
  public static final String SEARCH_DEFAULT_PROMPT = "SEARCH_DEFAULT_PROMPT";
   
  /**
   * resource name for cut icon
   */
  public static final String CUT_ICON = "CUT_ICON";
   
  /**
   * resource name for paste icon
   */
  public static final String PASTE_ICON = "PASTE_ICON";
   
  /**
   * Here the mnemonic is a Latin letter in parentheses after the label, written "(&C)", since the
   * label itself has no Latin letter to mark.
   */
  public static final String CUT = "CUT";
   
  /**
   * resource name for select all icon
   */
  public static final String SELECT_ALL_ICON = "SELECT_ALL_ICON";
   
  public static final String SELECT_ALL = "SELECT_ALL";
   
  public static final String PASTE = "PASTE";
   
  /**
   * resource name for copy icon
   */
  public static final String COPY_ICON = "COPY_ICON";
   
  /**
   * COPY uses "(&O)" so its mnemonic stays apart from CUT's C.
   */
  public static final String COPY = "COPY";
   
}
