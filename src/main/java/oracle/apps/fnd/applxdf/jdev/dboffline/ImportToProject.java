/*
 * Holds the English text and image paths for the import-to-offline and generate-SQL wizards and
 * menus, addressed by int keys that are indexes into one Object array. A single bundle is loaded
 * at class initialization through BundleLoader, using this class's name and class loader. Every
 * static accessor forwards the caller's key to the matching ...Impl method of that shared
 * instance. Callers pass one of the constants and, for messages with {0} or {1}, the values to
 * insert.
 */
package oracle.apps.fnd.applxdf.jdev.dboffline;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The int constants below are the only key scheme, and getContents supplies the positional table
 * they index, so a key that is out of step with the array selects a different entry.
 */
public final class ImportToProject extends ArrayResourceBundle
{
  // Keys for the string contents of this resource bundle.
  // Each key is the index of its entry in contents, so keep them in order.
  public static final int GENERATE_WIZ = 0;
  public static final int IMPORT_WIZ = 1;
  /**
   * GENERATE_ICON and IMPORT_ICON, like the two wizard keys before them, map to image resource
   * paths rather than text.
   */
  public static final int GENERATE_ICON = 2;
  public static final int IMPORT_ICON = 3;
  /**
   * Both connection-type errors take the chosen connection's type as {0} and the allowed type as
   * {1}; the second adds a line telling the user to choose another target.
   */
  public static final int CONNECTION_TYPE_ERROR = 4;
  public static final int CONNECTION_TYPE_ERROR2 = 5;
  public static final int CONNECTION_TYPE_NOT_EMPTY = 6;
  public static final int CONNECTION_TYPE_CHOICE = 7;
  public static final int CONNECTION_TYPE_TITLE = 8;
  /**
   * Context-menu labels and refresh messages; TCML_REFRESH_FROM, TCML_REFRESH_CONFIRM and
   * TCML_CANT_CONNECT each take one value for {0}.
   */
  public static final int TCML_COPY_TO_PROJECT=9;
  public static final int TCML_REFRESH_FROM = 10;
  public static final int TCML_GENERATE_TO = 11;
  public static final int TCML_GENERATE = 12;
  public static final int TCML_REFRESH_ERROR_TITLE = 13;
  public static final int TCML_REFRESH_CONFIRM = 14;
  public static final int TCML_REFRESH_CONFIRM_TITLE = 15;
  public static final int TCML_CANT_CONNECT = 16;
  public static final int DEPLOY_GENERATE_TITLE = 17;
  public static final int DEPLOY_IMPORT_TITLE = 18;
  /**
   * The TONTOOFF keys (import to offline) and the TOFFTOON keys (generate from offline) form
   * parallel blocks of ten with the same page titles; inserting a key into either block shifts
   * every later index.
   */
  public static final int TONTOOFF_SQL_DESC = 19;
  public static final int TONTOOFF_TITLE = 20;
  public static final int TONTOOFF_SQL_SOURCE = 21;
  public static final int TONTOOFF_SQL_TARGET = 22;
  public static final int TONTOOFF_SQL_PICKER = 23;
  /**
   * The trailing comment on each of these keys repeats its text in contents, so both must be
   * edited together.
   */
  public static final int TONTOOFF_SQL_OPERATION = 24;
  public static final int TONTOOFF_SQL_MANUAL_RECONCILE = 25;
  public static final int TONTOOFF_SQL_SCRIPT_OPTIONS = 26;
  public static final int TONTOOFF_SQL_FINISH = 27;
  public static final int TONTOOFF_SQL_NEW = 28;
  public static final int TOFFTOON_SQL_DESC = 29;
  /**
   * Labels for the project selection panel; the three N&ew entries are identical strings kept
   * under separate keys.
   */
  public static final int TOFFTOON_TITLE = 30;
  public static final int TOFFTOON_SQL_SOURCE = 31;
  public static final int TOFFTOON_SQL_TARGET = 32;
  public static final int TOFFTOON_SQL_PICKER = 33;
  public static final int TOFFTOON_SQL_OPERATION = 34;
  public static final int TOFFTOON_SQL_MANUAL_RECONCILE = 35;
  public static final int TOFFTOON_SQL_SCRIPT_OPTIONS = 36;
  public static final int TOFFTOON_SQL_FINISH = 37;
  public static final int TOFFTOON_SQL_NEW = 38;
  public static final int TONTOOFF_PANEL_DESC = 39;  // "Select the offline location where the database objects are to be copied."
  public static final int TOFFTOON_PANEL_DESC = 40; //"Specify the location of the offline database objects to be generated."
  public static final int TOFFTOON_APPLICATION_CONN_DESC = 41; //"Select a workspace that contains the project to use."
  public static final int TOFFTOON_PROJECT_CONN_DESC = 42; //"Select a project that contains the offline database to use."
  public static final int TOFFTOON_DATABASE_CONN_DESC = 43; //"Select an offline database that contains the objects to use."
  public static final int TOFFTOON_SOURCE_DESC = 44; //"This is the source of the objects to be generated"
  public static final int TONTOOFF_PROJECT_SELECTION = 45;
  public static final int TONTOOFF_WORKSPACE = 46;
  public static final int TONTOOFF_PROJECT = 47;
  public static final int TONTOOFF_OFFLINEDB = 48;
  public static final int TONTOOFF_NEW_WORKSPACE = 49;
  public static final int TONTOOFF_NEW_PROJECT = 50;
  public static final int TONTOOFF_NEW_OFFLINEDB = 51;
  public static final int TONTOOFF_PROJECT_EXCEPTION = 52;
  public static final int TONTOOFF_RECONCILE_DESC = 53;
  public static final int TOFFTOON_RECONCILE_DESC = 54;
  public static final int IMPORT_TITLE = 55;
  public static final int GENERATE_TITLE = 56;
  /**
   * Each of these wraps a single name in {0}, so for a name X they give "offline database X" and
   * "database connection X".
   */
  public static final int OFFLINE_PROVIDER_TARGET = 57;
  public static final int ONLINE_PROVIDER_TARGET = 58;
  public static final int TRANSFER_FAILED_TITLE = 59;
  public static final int TRANSFER_FAILED_NO_DB = 60;
  public static final int CANT_GENERATE_ANYTHING = 61;
  public static final int GENERATE_TABLE_NO_COLS = 62;
  /**
   * CHOOSE_OP_INCLUDE_TO_THREE_LEVELs, at index 77, is the last entry, so a new key must take 78
   * and its text must be appended after the last entry in contents.
   */
  public static final int CHOOSE_OP_DESC = 63;
  public static final int CHOOSE_OP_ACTION = 64;
  public static final int CHOOSE_OP_CREATE = 65;
  public static final int CHOOSE_OP_REPLACE = 66;
  public static final int CHOOSE_OP_ALTER = 67;
  public static final int CHOOSE_OP_CASCADE = 68;
  public static final int CHOOSE_OP_MANUAL_RECONCILE = 69;
  public static final int CHOOSE_OP_OVERRIDE_SCHEMA = 70;
  public static final int CHOOSE_OP_OVERRIDE_TABLESPACE = 71;
  public static final int CHOOSE_OP_INCLUDE_DEPENDENCIES = 72;
  public static final int CHOOSE_OP_CONNECTION = 73;
  public static final int CHOOSE_OP_INCLUDE_ALL_DEPENDENT_OBJECTS = 74;
  public static final int CHOOSE_OP_INCLUDE_TO_ONE_LEVEL = 75;
  public static final int CHOOSE_OP_INCLUDE_TO_TWO_LEVELS = 76;
  public static final int CHOOSE_OP_INCLUDE_TO_THREE_LEVELs = 77;
  
  /**
   * Returns the shared bundle loaded once at class initialization; every static accessor below
   * uses this same instance.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  /**
   * Returns the entry at index id from the loaded bundle; id must be one of the constants, from 0
   * to 77.
   */
  public static String getString(int id)
  {
    return resources.getStringImpl(id);
  }
  /**
   * Forwards the key unchanged to getCharImpl on the shared bundle.
   */
  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  /**
   * Forwards the key unchanged to getIntegerImpl on the shared bundle.
   */
  public static Integer getInteger(int id){
    return resources.getIntegerImpl(id);
  }

  /**
   * Supplies the positional table that the ...Impl lookups index into; it returns the static array
   * itself, not a copy.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * The loader's result is cast to ArrayResourceBundle, so a bundle of any other type makes class
   * initialization fail with a ClassCastException.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(
      ImportToProject.class.getName(),
      ImportToProject.class.getClassLoader());

  /**
   * Entry i belongs to the key constant with value i, giving 78 entries numbered 0 to 77. Indices
   * 0 to 3 hold class-path image locations and the rest are display text; some text has {0} or {1}
   * placeholders, and in labels such as "W&orkspace:" the & precedes the mnemonic letter.
   */
  private static final Object[] contents =
  {
    "/oracle/javatools/icons/header/database.png", // index=GENERATE_WIZ
    "/oracle/javatools/icons/header/database.png", // index=IMPORT_WIZ
    "/oracle/ide/icons/images/db/sqlFile.png", // index=GENERATE_ICON
    "/oracle/ide/icons/images/importIcon.png", // index=IMPORT_ICON
    "You have chosen a connection of type {0}. The project settings only allow import from databases compatible with {1}.", // KEY=CONNECTION_TYPE_ERROR;
    "You have chosen a connection of type {0}. The project settings only allow import from databases compatible with {1}.\n\nYou must choose another target database.", // KEY=CONNECTION_TYPE_ERROR2;
    "Your project contains database objects and therefore the setting cannot be changed.", // CONNECTION_TYPE_NOT_EMPTY;
    "Would you like your project settings to be altered?", // KEY=CONNECTION_TYPE_CHOICE;
    "Invalid Database Type", // KEY=CONNECTION_TYPE_TITLE;
    "Import ...", // KEY=TCML_COPY_TO_PROJECT;
    "Refresh from [{0}]", // KEY=TCML_REFRESH_FROM;
    "Generate to...", // KEY=TCML_GENERATE_TO;
    "Generate", // KEY=TCML_GENERATE;
    "Refresh From Database", // KEY=TCML_REFRESH_ERROR_TITLE;
    "Refreshing the object from {0} will lose any changes made offline. Are you sure?", // KEY=TCML_REFRESH_CONFIRM;
    "Confirm Offline Object Overwrite", // KEY=TCML_REFRESH_CONFIRM_TITLE;
    "Failed to find to database {0}.", // KEY=TCML_CANT_CONNECT;
    "Using Saved Profile to Generate SQL", // KEY=DEPLOY_GENERATE_TITLE;
    "Using Saved Profile to Import to Offline DB", // KEY=DEPLOY_IMPORT_TITLE;
    "Launches the Reconcile from Online Database to Offline Wizard, in which you select Database Objects to copy to a Project offline.\n\nThis option is always enabled.", // KEY=TONTOOFF_SQL_DESC;
    "APPS: Import to Offline Database", // KEY=TONTOOFF_TITLE;
    "Specify Source",  // KEY=TONTOOFF_SQL_SOURCE;
    "Specify Target", // KEY=TONTOOFF_SQL_TARGET;
    "Object Picker",  // KEY=TONTOOFF_SQL_PICKER;
    "Choose Operation",   //  KEY=TONTOOFF_SQL_OPERATION;
    "Manual Reconcile",  // KEY=TONTOOFF_SQL_MANUAL_RECONCILE;
    "SQL Script Options",  // KEY=TONTOOFF_SQL_SCRIPT_OPTIONS;
    "Finish",   // KEY=TONTOOFF_SQL_FINISH;
    "APPS: Import to Offline Database", // KEY=TONTOOFF_SQL_NEW;
    "Launches the Reconcile from Online Database to Offline Wizard, in which you select offline database objects to generate online database objects(and/or SQL scripts)\n\nThis option is always enabled.", // KEY=TOFFTOON_SQL_DESC;
    "Generate SQL from Offline Database Objects", // KEY=TOFFTOON_TITLE;
    "Specify Source",   //   KEY=TOFFTOON_SQL_SOURCE;
    "Specify Target",  //  KEY=TOFFTOON_SQL_TARGET;
    "Object Picker", // KEY=TOFFTOON_SQL_PICKER;
    "Choose Operation", // KEY=TOFFTOON_SQL_OPERATION;
    "Manual Reconcile", // KEY=TOFFTOON_SQL_MANUAL_RECONCILE;
    "SQL Script Options",  // KEY=TOFFTOON_SQL_SCRIPT_OPTIONS;
    "Finish",  // KEY=TOFFTOON_SQL_FINISH;
    "SQL Generated from Offline Database Objects", // KEY=TOFFTOON_SQL_NEW;
    "Select the offline location where the database objects are to be copied.", // KEY=TONTOOFF_PANEL_DESC;
    "Specify the location of the offline database objects to be generated.", // KEY=TOFFTOON_PANEL_DESC;
    "Select a workspace that contains the project to use.", // KEY=TOFFTOON_APPLICATION_CONN_DESC;
    "Select a project that contains the offline database to use.", // KEY=TOFFTOON_PROJECT_CONN_DESC;
    "Select an offline database that contains the objects to use.", // KEY=TOFFTOON_DATABASE_CONN_DESC;
    "This is the source of the objects to be generated", // KEY=TOFFTOON_SOURCE_DESC;
    "Project Selection", // KEY=TONTOOFF_PROJECT_SELECTION;
    "W&orkspace:",  // KEY=TONTOOFF_WORKSPACE;
    "&Project:", // KEY=TONTOOFF_PROJECT;
    "&Database:",  // KEY=TONTOOFF_OFFLINEDB;
    "N&ew", // KEY=TONTOOFF_NEW_WORKSPACE;
    "N&ew", // KEY=TONTOOFF_NEW_PROJECT;
    "N&ew", // KEY=TONTOOFF_NEW_OFFLINEDB;
    "Select a project to use.", // KEY=TONTOOFF_PROJECT_EXCEPTION;
    "Use the shuttle buttons to accept the Online changes in {0} into the Offline.", // KEY=TONTOOFF_RECONCILE_DESC;
    "Use the shuttle buttons to accept the Offline changes into {1}.", // KEY=TOFFTOON_RECONCILE_DESC;
    "APPS: Importing from Database to Project", // KEY=IMPORT_TITLE;
    "Generating SQL from Offline Database Objects", // KEY=GENERATE_TITLE;
    "offline database {0}", // KEY=OFFLINE_PROVIDER_TARGET;
    "database connection {0}", // KEY=ONLINE_PROVIDER_TARGET;
    "Transfer Failed", // KEY=TRANSFER_FAILED_TITLE;
    "Target must be a Database", // KEY=TRANSFER_FAILED_NO_DB;
    "Cannot generate {0}.  Nothing to generate.", // KEY=CANT_GENERATE_ANYTHING;
    "Cannot generate table {0} - it has no columns", // KEY=GENERATE_TABLE_NO_COLS;
    "Select whether to CREATE, REPLACE or ALTER (reconcile) the chosen objects.", // KEY=CHOOSE_OP_DESC;
    "Generation Type:", // KEY=CHOOSE_OP_ACTION;
    "&CREATE", // KEY=CHOOSE_OP_CREATE;
    "&REPLACE", // KEY=CHOOSE_OP_REPLACE;
    "A&LTER", // KEY=CHOOSE_OP_ALTER;
    "Ca&scade Delete", // KEY=CHOOSE_OP_CASCADE;
    "&Manual Reconcile", // KEY=CHOOSE_OP_MANUAL_RECONCILE;
    "Override &Schema", // KEY=CHOOSE_OP_OVERRIDE_SCHEMA;
    "Override &TableSpace",  // KEY=CHOOSE_OP_OVERRIDE_TABLESPACE;
    "&Include Dependencies",   // KEY=CHOOSE_OP_INCLUDE_DEPENDENCIES;
    "Connection", // KEY=CHOOSE_OP_CONNECTION;
    "All dependencies", // KEY=CHOOSE_OP_INCLUDE_ALL_DEPENDENT_OBJECTS;
    "to 1 level", // KEY=CHOOSE_OP_INCLUDE_TO_ONE_LEVEL;
    "to 2 levels", // KEY=CHOOSE_OP_INCLUDE_TO_TWO_LEVELS;
    "to 3 levels" // KEY=CHOOSE_OP_INCLUDE_TO_THREE_LEVELs;
  };

  /**
   * Each format overload looks up the message at index and hands its arguments to formatImpl, with
   * param1 filling {0}, param2 {1} and param3 {2}; for example, format(TCML_REFRESH_FROM, "HR")
   * fills the {0} in "Refresh from [{0}]".
   */
  public static String format(int index, Object[] params)
  {
    return resources.formatImpl(index, params);
  }

  /**
   * Suits messages with only {0}, such as CANT_GENERATE_ANYTHING or GENERATE_TABLE_NO_COLS.
   */
  public static String format(int index, Object param1)
  {
    return resources.formatImpl(index, param1);
  }

  /**
   * Suits CONNECTION_TYPE_ERROR and CONNECTION_TYPE_ERROR2, which need both {0} and {1}.
   */
  public static String format(int index, Object param1, Object param2)
  {
    return resources.formatImpl(index, param1, param2);
  }

  public static String format(int index, Object param1, Object param2, Object param3)
  {
    return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * Passes the key to getIconImpl; in contents only keys 0 to 3 hold image paths.
   */
  public static Icon getIcon(int id)
  {
    return resources.getIconImpl(id);
  }

  /**
   * Passes the key to getImageImpl; as with getIcon, only keys 0 to 3 hold image paths in
   * contents.
   */
  public static Image getImage(int id)
  {
    return resources.getImageImpl(id);
  }
}
