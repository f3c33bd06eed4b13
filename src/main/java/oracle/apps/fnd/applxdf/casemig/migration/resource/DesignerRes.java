/*
 * Holds the wizard texts for choosing a Designer workarea connection and selecting tables, views
 * and sequences, plus two error texts, as a ListResourceBundle. It follows the same pattern as
 * DesignerDBImportRes: a lazily cached instance from ResourceBundle.getBundle, a static get for
 * lookups, and key constants matching the contents rows. Its keys are a separate set, so a key is
 * found only through the bundle that defines it.
 */
package oracle.apps.fnd.applxdf.casemig.migration.resource;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * <p> This class is used to hold all localizable strings used by the import from
 * Oracle Designer workflows.
 *
 * <p> The static get method can be used to retrieve the Strings
 * at runtime.
 */
public class DesignerRes extends ListResourceBundle
{
  /**
   * Set by the first getBundle call and never cleared, so that call's default locale sticks for
   * the rest of the run.
   */
  private static DesignerRes instance = null;

  /** retrieve the resource bundle in order to call its get method to retrieve
   *  strings. */
  public final static DesignerRes getBundle()
  {
    if(instance == null) 
    {
      // Loaded under this class's own base name, so keys defined only in DesignerDBImportRes are
      // not found here. The cast requires any locale variant to extend DesignerRes.
      instance = (DesignerRes) 
         ResourceBundle.getBundle(
 "oracle.apps.fnd.applxdf.casemig.migration.resource." +
 "DesignerRes" );
    }
    return instance;
  }
  
  /** this method makes the strings easier to access. */
  public static String get(String key)
  {
    // An unknown key throws MissingResourceException, and a null key throws NullPointerException.
    // The text comes back exactly as stored in contents.
    return getBundle().getString(key);
  }

  /** override ListResourceBundle method */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Rows are {key, text}. Their order does not matter for lookup, and a repeated key keeps only
   * the later text. No row contains a {0} placeholder, so each can be shown straight from get.
   */
  final static Object contents[][] = {

    // node contents
    {"JMIG_TAB_SRC_RES_00011", "Offline DB Object Provider"},

    // error strings
    {"JMIG_SRC_ERR_0002",
       "Caught SQL exception:"},
    {"JMIG_SRC_ERR_0001",
       "No Designer workarea connection specified."},
  // sequence and table strings
    {"JMIG_SEQ_SRC_RES_0007",
       "Sequence Selection Cancelled."},
    {"JMIG_SEQ_SRC_RES_0006",
       "You have cancelled the extraction of available sequences from "+
       "the database. Please go back and select a workarea connection."},

    {"JMIG_TAB_SRC_RES_0007",
       "Table Selection Cancelled."},
    {"JMIG_TAB_SRC_RES_0006",
       "You have cancelled the extraction of available tables from "+
       "the database. Please go back and select a workarea connection."},

  // sequence and table strings
  {"JMIG_SEQ_SRC_RES_0004",
    "Sequence Selection"},
  {"JMIG_SEQ_SRC_RES_0003",
  "Select the sequence definition(s) which you wish to import into offline "+
"database sequence definitions. Sequences which have already been imported "+
"are in parenthesis."},

  {"JMIG_TAB_SRC_RES_0004",
    "Table Selection"},
  {"JMIG_TAB_SRC_RES_0003",
  "Select the table definition(s) which you wish to import into offline "+
"database table definitions. Tables which have already been imported "+
"are in parenthesis."},

  // wizard strings
  {"JMIG_SRC_RES_0003",
     "Designer Workarea &Connection:"},

   // view strings
   {"JMIG_VIEW_SRC_RES_0007",
        "View Selection Cancelled."},
   {"JMIG_VIEW_SRC_RES_0006",
        "You have cancelled the extraction of available views from "+
"the database. Please go back and select a workarea connection."},
 {"JMIG_VIEW_SRC_RES_0004",
    "View Selection"},
 {"JMIG_VIEW_SRC_RES_0003",
 "Select the view definition(s) which you wish to import into offline "+
 "database view definitions. Views which have already been imported "+
 "are in parenthesis."},


    // node contents
    {"JMIG_SRC_RES_0017",
       "Designer Generators"},
    {"JMIG_SRC_RES_0016",
       "Configure the diagnostic options for Oracle Designer Generators."}
  };

  /**
   * Constant values repeat the contents keys letter for letter, because get matches keys exactly
   * and case-sensitively.
   */
  public static final String JMIG_TAB_SRC_RES_00011 =
    "JMIG_TAB_SRC_RES_00011";
  public static final String JMIG_SRC_ERR_0002 = "JMIG_SRC_ERR_0002";
  public static final String JMIG_SRC_ERR_0001 = "JMIG_SRC_ERR_0001";
  public static final String JMIG_SEQ_SRC_RES_0007 =
    "JMIG_SEQ_SRC_RES_0007";
  public static final String JMIG_SEQ_SRC_RES_0006 =
    "JMIG_SEQ_SRC_RES_0006";
  public static final String JMIG_TAB_SRC_RES_0007 =
    "JMIG_TAB_SRC_RES_0007";
  public static final String JMIG_TAB_SRC_RES_0006 =
    "JMIG_TAB_SRC_RES_0006";
  public static final String JMIG_SEQ_SRC_RES_0004 =
    "JMIG_SEQ_SRC_RES_0004";
  public static final String JMIG_SEQ_SRC_RES_0003 =
    "JMIG_SEQ_SRC_RES_0003";
  public static final String JMIG_TAB_SRC_RES_0004 =
    "JMIG_TAB_SRC_RES_0004";
  public static final String JMIG_TAB_SRC_RES_0003 =
    "JMIG_TAB_SRC_RES_0003";
  public static final String JMIG_SRC_RES_0003 = "JMIG_SRC_RES_0003";

  // views
  public static final String JMIG_VIEW_SRC_RES_0007 =
    "JMIG_VIEW_SRC_RES_0007";
  public static final String JMIG_VIEW_SRC_RES_0006 =
    "JMIG_VIEW_SRC_RES_0006";
  public static final String JMIG_VIEW_SRC_RES_0004 =
    "JMIG_VIEW_SRC_RES_0004";
  public static final String JMIG_VIEW_SRC_RES_0003 =
    "JMIG_VIEW_SRC_RES_0003";
  /**
   * A key added to contents needs a matching constant here before callers can refer to it by name.
   */
  public static final String JMIG_SRC_RES_0017 = "JMIG_SRC_RES_0017";
  public static final String JMIG_SRC_RES_0016 = "JMIG_SRC_RES_0016";
}
