package oracle.javatools.resource;

import java.util.ListResourceBundle;

/**
 * Spanish Control resources
 */
public class ControlsBundle_es extends ListResourceBundle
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
    { "SEARCH_DEFAULT_PROMPT", "Introducir b\u00fasqueda"}, // hint for search field
    { "CUT_ICON","/oracle/javatools/icons/images/cut.gif" }, // resource name for cut icon
    { "PASTE_ICON","/oracle/javatools/icons/images/paste.gif" }, // resource name for paste icon
    { "CUT","&Cortar" }, 
    { "SELECT_ALL_ICON","/oracle/javatools/icons/images/selectall.gif" }, // resource name for select all icon
    { "SELECT_ALL","&Seleccionar Todo" }, 
    { "PASTE","&Pegar" }, 
    { "COPY_ICON","/oracle/javatools/icons/images/copy.gif" }, // resource name for copy icon
    { "COPY","C&opiar" }, 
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
   * The ampersand in the value marks the mnemonic letter, so "&Cortar" shows as Cortar with C
   * underlined.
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
   * "C&opiar" puts the mnemonic on o, not C, keeping it distinct from Cortar's C.
   */
  public static final String COPY = "COPY";
   
}
