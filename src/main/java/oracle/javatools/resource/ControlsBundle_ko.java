package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Korean Control resources
 */
public class ControlsBundle_ko extends ListResourceBundle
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
    { "SEARCH_DEFAULT_PROMPT", "\uac80\uc0c9\ud560 \uc720\ud615"}, // hint for search field
    { "CUT_ICON","/oracle/javatools/icons/images/cut.gif" }, // resource name for cut icon
    { "PASTE_ICON","/oracle/javatools/icons/images/paste.gif" }, // resource name for paste icon
    { "CUT","\uc798\ub77c\ub0b4\uae30(&C)" }, 
    { "SELECT_ALL_ICON","/oracle/javatools/icons/images/selectall.gif" }, // resource name for select all icon
    { "SELECT_ALL","\ubaa8\ub450 \uc120\ud0dd(&S)" }, 
    { "PASTE","\ubd99\uc5ec\ub123\uae30(&P)" }, 
    { "COPY_ICON","/oracle/javatools/icons/images/copy.gif" }, // resource name for copy icon
    { "COPY","\ubcf5\uc0ac(&O)" }, 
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
   * The mnemonic is a Latin letter in parentheses after the label, written "(&C)", since the label
   * has no Latin letter to mark.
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
