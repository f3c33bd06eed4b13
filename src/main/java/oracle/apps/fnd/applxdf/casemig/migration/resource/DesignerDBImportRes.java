/*
 * Holds the wizard texts for importing offline table, view and sequence definitions from Oracle
 * Designer, as a ListResourceBundle keyed by string ids. Callers use the static get, which loads
 * the bundle once through ResourceBundle.getBundle, keeps it in a static field and looks the key
 * up in it. ListResourceBundle in turn reads the key/text pairs from getContents. The public
 * constants repeat each key so callers can name keys without string literals, so the constants and
 * the contents rows must be kept in step.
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
public class DesignerDBImportRes extends ListResourceBundle
{
  /**
   * Cache for the bundle from the first getBundle call. It stays null until then and is never
   * reset, so the locale used on that first call serves every later call.
   */
  private static DesignerDBImportRes instance = null;

  /** retrieve the resource bundle in order to call its get method to retrieve
   *  strings. */
  public final static DesignerDBImportRes getBundle()
  {
    // Lazy load: only the first call reaches ResourceBundle.getBundle, and every later call
    // returns the cached object even if the default locale has changed since.
    if(instance == null) 
    {
      // The base name is this class's fully qualified name, so the default-locale lookup finds
      // this class or a locale-suffixed variant of it. Because of the cast, any such variant must
      // extend DesignerDBImportRes or this line throws ClassCastException.
      instance = (DesignerDBImportRes) 
         ResourceBundle.getBundle(
 "oracle.apps.fnd.applxdf.casemig.migration.resource." +
 "DesignerDBImportRes" );
    }
    return instance;
  }
  
  /** this method makes the strings easier to access. */
  public static String get(String key)
  {
    // Returns the stored text with no argument formatting. An unknown key makes getString throw
    // MissingResourceException, and a null key throws NullPointerException. Texts containing {0}
    // or '' still have to be passed through MessageFormat by the caller.
    return getBundle().getString(key);
  }

  /** override ListResourceBundle method */
  public Object[][] getContents()
  {
    // Hands ListResourceBundle the shared static table itself. ListResourceBundle builds its key
    // map from it once, so the order of rows has no effect on lookups.
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and a null key or text makes the bundle's first lookup throw
   * NullPointerException. Keys must be unique, since the rows go into a map and a repeated key
   * keeps only the later text. Adjacent literals joined by + form one message, and \n\n puts a
   * blank line between paragraphs. Where a text carries a {0} argument, a single quote is written
   * '' because MessageFormat reads that as one apostrophe.
   */
  final static Object contents[][] = {

    // welcome page strings
  {"JMIG_TAB_PTH_RES_0009",
     "Welcome to the Import Offline Database Table Definitions "+
"from Oracle Designer Wizard"},
  {"JMIG_TAB_PTH_RES_0008", "Designer Generators"},
  {"JMIG_TAB_PTH_RES_0007",
     "This wizard will help you import Offline Database Table Definitions "+
"from Designer table definitions in an Oracle Designer repository.\n\n"+
"You will be asked to select or create a connection to the Oracle "+
"Designer workarea "+
"that contains the table definition that you wish to import."},
  {"JMIG_TAB_PTH_RES_0006",
     "Welcome to the Import Offline Database Table Definitions "+
      "from Oracle Designer Wizard"},
  {"JMIG_TAB_PTH_RES_0005",
     "&Import new Offline Table Definitions from Oracle Designer"},
  {"JMIG_TAB_PTH_RES_0004",
       "Launches the Import Offline Database Table Definitions "+
       "from Oracle Designer wizard, which allows you to import Offline "+
       "Database Table Definitions from table definitions in an existing "+
       "Oracle Designer repository.\n\n"+
       "To enable this option, you must select a project in the Application "+
       "Navigator."},

  {"JMIG_VIEW_PTH_RES_0014",
     "Views selected for import into schema {0}:"},
  {"JMIG_TAB_PTH_RES_0003", "Import Offline Database Table "+
  "Definitions from Oracle Designer"},
  {"JMIG_TAB_PTH_RES_0002", "Offline Database Table Definitions "+
   "Imported from Oracle Designer"},
  {"JMIG_TAB_PTH_RES_0001",
    "Import Offline Database Table Definitions"},
  {"JMIG_VIEW_PTH_RES_0012",
       "Click Finish to import the offline view definitions, or alternatively "+
       "click Back to review and change the options."},
  {"JMIG_VIEW_PTH_RES_0011",
       "You have finished setting up the import of offline view definitions."},
  {"JMIG_VIEW_PTH_RES_0010",
       "This wizard will help you import Offline Database View Definitions "+
       "from Designer view definitions in the Navigator.\n\n"+
       "You will be asked to specify a workspace and project to import "+
       "the view definitions to."},

    // sequence strings
  {"JMIG_SEQ_PTH_RES_0014",
     "Sequences selected for import into schema {0}:"},
  {"JMIG_SEQ_PTH_RES_0012",
       "Click Finish to import the offline sequence definitions, or "+
  "alternatively click Back to review and change the options."},
  {"JMIG_SEQ_PTH_RES_0011",
       "You have finished setting up the import of offline sequence "+
"definitions."},
       {"JMIG_SEQ_PTH_RES_0010",
         "This wizard will help you import Offline Database Sequence "+
         "Definitions from Designer Sequence Definitions in the Navigator.\n\n"+
         "You will be asked to specify a workspace and project to import "+
         "the sequence definitions to."},

    // view strings
   {"JMIG_VIEW_PTH_RES_0007",
        "This wizard will help you import Offline Database View Definitions "+
        "from Designer view definitions in an Oracle Designer repository.\n\n"+
        "You will be asked to select or create a connection to the Oracle "+
        "Designer workarea "+
        "that contains the view definition that you wish to import."},
  {"JMIG_VIEW_PTH_RES_0006",
     "Welcome to the Import Offline Database View Definitions "+
"from Oracle Designer Wizard"},
  {"JMIG_VIEW_PTH_RES_0005",
     "&Import new Offline View Definitions from Oracle Designer"},
  {"JMIG_VIEW_PTH_RES_0004",
       "Launches the Import Offline Database View Definitions "+
       "from Oracle Designer wizard, which allows you to import Offline "+
       "Database View Definitions from view definitions in an existing "+
       "Oracle Designer repository.\n\n"+
       "To enable this option, you must select a project in the Application "+
       "Navigator."},
  {"JMIG_VIEW_PTH_RES_0003", "Import Offline Database View "+
  "Definitions from Oracle Designer"},
  {"JMIG_VIEW_PTH_RES_0002", "Offline Database View Definitions "+
   "Imported from Oracle Designer"},
  {"JMIG_VIEW_PTH_RES_0001",
    "Import Offline Database View Definitions"},

    // sequence strings
  {"JMIG_SEQ_PTH_RES_0007",
     "This wizard will help you import Offline Database Sequence Definitions "+
     "from Designer sequence definitions in an Oracle Designer repository."+
     "\n\nYou will be asked to select or create a connection to the Oracle "+
     "Designer workarea "+
     "that contains the sequence definition that you wish to import."},
  {"JMIG_SEQ_PTH_RES_0006",
     "Welcome to the Import Offline Database Sequence Definitions "+
       "from Oracle Designer Wizard"},
  {"JMIG_SEQ_PTH_RES_0005",
     "&Import new Offline Sequence Definitions from Oracle Designer"},
  {"JMIG_SEQ_PTH_RES_0004",
     "Launches the Import Offline Database Sequence Definitions "+
     "from Oracle Designer wizard, which allows you to import Offline "+
     "Database Sequence Definitions from sequence definitions in an existing "+
     "Oracle Designer repository.\n\n"+
     "To enable this option, you must select a project in the Application "+
     "Navigator."},
  {"JMIG_SEQ_PTH_RES_0003", "Import Offline Database Sequence "+
  "Definitions from Oracle Designer"},
  {"JMIG_SEQ_PTH_RES_0002", "Offline Database Sequence Definitions "+
   "Imported from Oracle Designer"},
  {"JMIG_SEQ_PTH_RES_0001",
    "Import Offline Database Sequence Definitions"},

  {"JMIG_TAB_PTH_ERR_0002",
    "Can''t find ColumnReference ID={0}"},
 {"JMIG_TAB_PTH_ERR_0001",
    "Can''t find ForeignColumnReference ID={0}"},

 {"JMIG_PTH_RES_0040",
   "Project Selection"},

 {"JMIG_TAB_PTH_RES_0019",
  "Import"},
 {"JMIG_TAB_PTH_RES_0018",
  "Re-import"},
 {"JMIG_TAB_PTH_RES_0017",
  "Action"},
 {"JMIG_TAB_PTH_RES_0016",
  "Name"},
 {"JMIG_TAB_PTH_RES_0015",
  "Summary"},

{"JMIG_TAB_PTH_RES_0014",
    "Tables selected for import into schema {0}:"},
{"JMIG_TAB_PTH_RES_0013",
   "Workarea Connection:"},
{"JMIG_TAB_PTH_RES_0012",
     "Click Finish to import the offline table definitions, or "+
     "alternatively click Back to review and change the options."},
{"JMIG_TAB_PTH_RES_0011",
     "You have finished setting up the import of offline table definitions."},
{"JMIG_TAB_PTH_RES_0010",
     "This wizard will help you import Offline Database Table Definitions "+
     "from Designer table definitions in the Navigator.\n\n"+
     "You will be asked to specify a workspace and project to import "+
     "the table definitions to."}
  };

  /**
   * Each constant's value is its own name, so it matches the contents key of the same spelling.
   * Renaming one side without the other makes get throw MissingResourceException at run time, not
   * at compile time.
   */
  public static final String JMIG_TAB_PTH_RES_0009 = "JMIG_TAB_PTH_RES_0009";
  public static final String JMIG_TAB_PTH_RES_0008 = "JMIG_TAB_PTH_RES_0008";
  public static final String JMIG_TAB_PTH_RES_0007 = "JMIG_TAB_PTH_RES_0007";
  /**
   * JMIG_TAB_PTH_RES_0006 and JMIG_TAB_PTH_RES_0009 map to identical welcome text, so a wording
   * change means editing both rows in contents.
   */
  public static final String JMIG_TAB_PTH_RES_0006 = "JMIG_TAB_PTH_RES_0006";
  public static final String JMIG_TAB_PTH_RES_0005 = "JMIG_TAB_PTH_RES_0005";
  public static final String JMIG_TAB_PTH_RES_0004 = "JMIG_TAB_PTH_RES_0004";
  /**
   * This text carries a {0} placeholder. For example,
   * MessageFormat.format(get(JMIG_VIEW_PTH_RES_0014), "HR") gives "Views selected for import into
   * schema HR:".
   */
  public static final String JMIG_VIEW_PTH_RES_0014 =
    "JMIG_VIEW_PTH_RES_0014";
  public static final String JMIG_TAB_PTH_RES_0003 = "JMIG_TAB_PTH_RES_0003";
  public static final String JMIG_TAB_PTH_RES_0002 = "JMIG_TAB_PTH_RES_0002";
  public static final String JMIG_TAB_PTH_RES_0001 = "JMIG_TAB_PTH_RES_0001";
  public static final String JMIG_VIEW_PTH_RES_0012 =
    "JMIG_VIEW_PTH_RES_0012";
  public static final String JMIG_VIEW_PTH_RES_0011 =
    "JMIG_VIEW_PTH_RES_0011";
  public static final String JMIG_VIEW_PTH_RES_0010 =
    "JMIG_VIEW_PTH_RES_0010";

 /**
  * The sequence counterpart of the view text above. The caller fills its {0} with a schema name,
  * and get alone returns it with the braces still in place.
  */
 public static final String JMIG_SEQ_PTH_RES_0014 =
   "JMIG_SEQ_PTH_RES_0014";
 public static final String JMIG_SEQ_PTH_RES_0012 =
   "JMIG_SEQ_PTH_RES_0012";
 public static final String JMIG_SEQ_PTH_RES_0011 =
   "JMIG_SEQ_PTH_RES_0011";
 public static final String JMIG_SEQ_PTH_RES_0010 =
   "JMIG_SEQ_PTH_RES_0010";


  /**
   * The view keys mirror the table keys number for number (0001 to 0007), each pointing at the
   * same sentence with "View" in place of "Table".
   */
  public static final String JMIG_VIEW_PTH_RES_0007 = "JMIG_VIEW_PTH_RES_0007";
  public static final String JMIG_VIEW_PTH_RES_0006 = "JMIG_VIEW_PTH_RES_0006";
  public static final String JMIG_VIEW_PTH_RES_0005 = "JMIG_VIEW_PTH_RES_0005";
  public static final String JMIG_VIEW_PTH_RES_0004 = "JMIG_VIEW_PTH_RES_0004";
  public static final String JMIG_VIEW_PTH_RES_0003 = "JMIG_VIEW_PTH_RES_0003";
  public static final String JMIG_VIEW_PTH_RES_0002 = "JMIG_VIEW_PTH_RES_0002";
  public static final String JMIG_VIEW_PTH_RES_0001 = "JMIG_VIEW_PTH_RES_0001";

  public static final String JMIG_SEQ_PTH_RES_0007 = "JMIG_SEQ_PTH_RES_0007";
  public static final String JMIG_SEQ_PTH_RES_0006 = "JMIG_SEQ_PTH_RES_0006";
  public static final String JMIG_SEQ_PTH_RES_0005 = "JMIG_SEQ_PTH_RES_0005";
  public static final String JMIG_SEQ_PTH_RES_0004 = "JMIG_SEQ_PTH_RES_0004";
  public static final String JMIG_SEQ_PTH_RES_0003 = "JMIG_SEQ_PTH_RES_0003";
  public static final String JMIG_SEQ_PTH_RES_0002 = "JMIG_SEQ_PTH_RES_0002";
  public static final String JMIG_SEQ_PTH_RES_0001 = "JMIG_SEQ_PTH_RES_0001";





 /**
  * Error patterns that use both '' and {0}. MessageFormat.format(get(JMIG_TAB_PTH_ERR_0002), 42)
  * gives "Can't find ColumnReference ID=42". A number argument is grouped by locale, so 1234 shows
  * as 1,234 under an English locale. Shown straight from get, the text keeps the doubled
  * apostrophe.
  */
 public static final String JMIG_TAB_PTH_ERR_0002 = "JMIG_TAB_PTH_ERR_0002";
 public static final String JMIG_TAB_PTH_ERR_0001 = "JMIG_TAB_PTH_ERR_0001";
 public static final String JMIG_PTH_RES_0040 =
    "JMIG_PTH_RES_0040";
 /**
  * Short labels (Import, Re-import, Action, Name, Summary) with no placeholders, so they can be
  * shown directly from get.
  */
 public static final String JMIG_TAB_PTH_RES_0019 = "JMIG_TAB_PTH_RES_0019";
 public static final String JMIG_TAB_PTH_RES_0018 = "JMIG_TAB_PTH_RES_0018";
 public static final String JMIG_TAB_PTH_RES_0017 = "JMIG_TAB_PTH_RES_0017";
 public static final String JMIG_TAB_PTH_RES_0016 = "JMIG_TAB_PTH_RES_0016";
 public static final String JMIG_TAB_PTH_RES_0015 = "JMIG_TAB_PTH_RES_0015";

/**
 * Table summary heading. Like the view and sequence versions, it takes the target schema name as
 * {0}.
 */
public static final String JMIG_TAB_PTH_RES_0014 = "JMIG_TAB_PTH_RES_0014";
 public static final String JMIG_TAB_PTH_RES_0013 = "JMIG_TAB_PTH_RES_0013";
 public static final String JMIG_TAB_PTH_RES_0012 = "JMIG_TAB_PTH_RES_0012";
 public static final String JMIG_TAB_PTH_RES_0011 = "JMIG_TAB_PTH_RES_0011";
 public static final String JMIG_TAB_PTH_RES_0010 = "JMIG_TAB_PTH_RES_0010";
}
