package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Italian Control resources
 */
public class ControlsBundle_it extends ListResourceBundle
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
    { "SEARCH_DEFAULT_PROMPT", "Digitare per ricercare"}, // hint for search field
    { "CUT_ICON","/oracle/javatools/icons/images/cut.gif" }, // resource name for cut icon
    { "PASTE_ICON","/oracle/javatools/icons/images/paste.gif" }, // resource name for paste icon
    { "CUT","&Taglia" }, 
    { "SELECT_ALL_ICON","/oracle/javatools/icons/images/selectall.gif" }, // resource name for select all icon
    { "SELECT_ALL","&Seleziona tutto" }, 
    { "PASTE","&Incolla" }, 
    { "COPY_ICON","/oracle/javatools/icons/images/copy.gif" }, // resource name for copy icon
    { "COPY","C&opia" }, 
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
   * The ampersand marks the mnemonic letter, so "&Taglia" underlines T.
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
   * "C&opia" puts the mnemonic on o, keeping it apart from the other entries' letters.
   */
  public static final String COPY = "COPY";
   
}
