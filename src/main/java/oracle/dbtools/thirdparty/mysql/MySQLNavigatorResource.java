/*
 * Supplies the navigator's display labels and icon image paths as a locale-aware resource bundle
 * keyed by fixed strings. Callers use the static get or res methods, which load the bundle once by
 * its base name and cache it. The JVM default locale at that first call therefore decides which
 * locale subclass, such as the _de or _es variant, answers every later lookup. A locale subclass
 * that lacks a key falls back to this base table, which is how ResourceBundle parent chaining
 * works. The public constants at the end mirror the keys, so code can pass a constant instead of a
 * literal.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

public class MySQLNavigatorResource extends ListResourceBundle
{
  /**
   * Cached bundle shared by all callers. It stays null until getBundle first runs and is never
   * reset afterwards, so changing the default locale later has no effect on lookups.
   */
  private static ResourceBundle instance;

  /**
   * Loads lazily by the fully qualified base name and lets ResourceBundle pick the closest locale
   * match. For example, a German default locale yields MySQLNavigatorResource_de with this class
   * as its parent. If no bundle can be found at all, ResourceBundle.getBundle throws
   * MissingResourceException.
   */
  public static final ResourceBundle getBundle() {
    if (instance == null)
      instance =
          ResourceBundle.getBundle("oracle.dbtools.thirdparty.mysql.MySQLNavigatorResource");
    return instance;
  }

  /**
   * Looks the key up in the cached bundle. getString throws MissingResourceException when the key
   * is in neither the locale table nor this base table, and NullPointerException for a null key.
   * Every value in the tables is a String, so the cast inside getString succeeds.
   */
  public static String get(String key) {
    return getBundle().getString(key);
  }

  /**
   * Gives the same result as get and only forwards the key.
   */
  public static String res(String key) {
    return get(key);
  }

  /**
   * ListResourceBundle calls this to build its key lookup, so these rows are exactly what
   * getString can find.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its value. Keys ending in _LABEL hold display text, and keys
   * ending in _ICON hold classpath paths to images. Some icons share one path: MV_LOG_FOLDER_ICON
   * and MV_FOLDER_ICON both point to materialized_view_folder.png. A key added here needs a
   * matching row in each locale table, or that locale shows this English wording.
   */
  static final Object[][] contents =
    { { "MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png" }
       

        , { "DBLINK_LABEL", "Database Links" }  
        , { "DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png" }
        
        , { "DIRECTORY_LABEL", "Directories" }
        , { "DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png" }
        , { "DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png" }
        
        
        , { "FUNCTION_LABEL", "Functions" }        
        , { "FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png" }
        
        , { "INDEX_LABEL", "Indexes" }
        , { "INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png" }
        
        , { "MV_LABEL", "Materialized Views" }
        , { "MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }
        
        , { "MV_LOG_LABEL", "Materialized Views Logs" }      
        , { "MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }
        
        , { "PACKAGE_LABEL", "Packages" }   
        , { "PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png" }
        
        , { "PROCEDURE_LABEL", "Procedures" }
        , { "PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png" }
        
        , { "RECYCLE_LABEL", "Recycle Bin" }   
        , { "RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png" }
        
        , { "SCHEMAS_LABEL", "Other Users" }
        , { "SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }
        , { "SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png" }
        
        , { "SEQUENCE_LABEL", "Sequences" }                
        , { "SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png" }
        
        , { "SYNONYM_LABEL", "Synonyms" }        
        , { "PUBLIC_SYNONYM_LABEL", "Public Synonyms" }
        , { "SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png" }
        
        
        , { "TABLE_LABEL", "Tables" }    
        , { "TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png" }
        , { "TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png" }
        
        , { "TRIGGER_LABEL", "Triggers" }  
        , { "TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png" }
        
        
        , { "TYPE_LABEL", "Types" }
        , { "TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png" }
      
        , { "VIEW_LABEL", "Views" }
        , { "VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png" }
        , { "XMLSCHEMA_LABEL", "XML Schemas" }
        , { "XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }

        // Generic
        , { "FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png" }        

    };
  /**
   * Each constant holds exactly its own key string, so get(TABLE_LABEL) and get("TABLE_LABEL")
   * reach the same row. Renaming a key means changing both the constant's value and its contents
   * row in every locale table.
   */
  public static final String MYSQLLOGO_ICON = "MYSQLLOGO_ICON";
  public static final String DBLINK_LABEL = "DBLINK_LABEL";
  public static final String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";
  public static final String DIRECTORY_LABEL = "DIRECTORY_LABEL";
  public static final String DIRECTORY_FOLDER_ICON = "DIRECTORY_FOLDER_ICON";
  public static final String DIRECTORY_NODE_ICON = "DIRECTORY_NODE_ICON";
  public static final String FUNCTION_LABEL = "FUNCTION_LABEL";
  public static final String FUNCTION_FOLDER_ICON = "FUNCTION_FOLDER_ICON";
  public static final String INDEX_LABEL = "INDEX_LABEL";
  public static final String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";
  public static final String MV_LABEL = "MV_LABEL";
  public static final String MV_FOLDER_ICON = "MV_FOLDER_ICON";
  public static final String MV_LOG_LABEL = "MV_LOG_LABEL";
  public static final String MV_LOG_FOLDER_ICON = "MV_LOG_FOLDER_ICON";
  public static final String PACKAGE_LABEL = "PACKAGE_LABEL";
  public static final String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";
  public static final String PROCEDURE_LABEL = "PROCEDURE_LABEL";
  public static final String PROCEDURE_FOLDER_ICON = "PROCEDURE_FOLDER_ICON";
  public static final String RECYCLE_LABEL = "RECYCLE_LABEL";
  public static final String RECYCLE_FOLDER_ICON = "RECYCLE_FOLDER_ICON";
  public static final String SCHEMAS_LABEL = "SCHEMAS_LABEL";
  public static final String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";
  public static final String SCHEMA_ICON = "SCHEMA_ICON";
  public static final String SEQUENCE_LABEL = "SEQUENCE_LABEL";
  public static final String SEQUENCE_FOLDER_ICON = "SEQUENCE_FOLDER_ICON";
  public static final String SYNONYM_LABEL = "SYNONYM_LABEL";
  public static final String PUBLIC_SYNONYM_LABEL = "PUBLIC_SYNONYM_LABEL";
  public static final String SYNONYM_FOLDER_ICON = "SYNONYM_FOLDER_ICON";
  public static final String TABLE_LABEL = "TABLE_LABEL";
  public static final String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";
  public static final String TABLE_PARTITION_ICON = "TABLE_PARTITION_ICON";
  public static final String TRIGGER_LABEL = "TRIGGER_LABEL";
  public static final String TRIGGER_FOLDER_ICON = "TRIGGER_FOLDER_ICON";
  public static final String TYPE_LABEL = "TYPE_LABEL";
  public static final String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";
  public static final String VIEW_LABEL = "VIEW_LABEL";
  public static final String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";
  public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";
  public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
  public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
}
