/*
 * Holds the Italian entries of the navigator bundle: localized folder labels and the classpath
 * image paths shown beside them. ResourceBundle.getBundle picks this class for Italian locales
 * from the _it suffix and builds it with the no-argument constructor. The inherited
 * ListResourceBundle code calls getContents when it first needs a value and copies the pairs into
 * its own table. The String constants mirror the keys one to one for callers. Lookups for keys
 * missing here continue along the parent chain, and getString throws MissingResourceException if
 * no bundle supplies the key.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * Supplies data only; key lookup, caching and parent fallback are all inherited.
 */
public class MySQLNavigatorResource_it extends ListResourceBundle
{

  /**
   * Kept public and argument-free so that reflective instantiation by ResourceBundle.getBundle
   * succeeds.
   */
  public MySQLNavigatorResource_it()
  {
  }
  /**
   * Returns the one static array on every call instead of building a new one; the inherited code
   * uses it only to fill its lookup table on first access.
   */
  @Override
public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Rows are key/value pairs. Label values are Italian text, some of which match the English
   * terms, and icon values are slash-prefixed paths that Class.getResource resolves from the
   * classpath root. A null in any row would make the inherited table loading fail with
   * NullPointerException. The logo path is the only one under thirdparty/mysql, and
   * XMLSCHEMA_FOLDER_ICON reuses the schemas folder image.
   */
  static final Object contents[][] = {  
    { "MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png" }, 
            {  "DBLINK_LABEL", "Database link" }, 
            {  "DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png" }, 
            {  "DIRECTORY_LABEL", "Directory" }, 
            {  "DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png" }, 
            {  "DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png" }, 
            {  "FUNCTION_LABEL", "Funzioni" }, 
            {  "FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png" }, 
            {  "INDEX_LABEL", "Indici" }, 
            {  "INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png" }, 
            {  "MV_LABEL", "Viste materializzate" }, 
            {  "MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }, 
            {  "MV_LOG_LABEL", "Log delle viste materializzate" }, 
            {  "MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }, 
            {  "PACKAGE_LABEL", "Package" }, 
            {  "PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png" }, 
            {  "PROCEDURE_LABEL", "Procedure" }, 
            {  "PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png" }, 
            {  "RECYCLE_LABEL", "Cestino" }, 
            {  "RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png" }, 
            {  "SCHEMAS_LABEL", "Altri utenti" }, 
            {  "SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }, 
            {  "SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png" }, 
            {  "SEQUENCE_LABEL", "Sequenze" }, 
            {  "SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png" }, 
            {  "SYNONYM_LABEL", "Sinonimi" }, 
            {  "PUBLIC_SYNONYM_LABEL", "Sinonimi pubblici" }, 
            {  "SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png" }, 
            {  "TABLE_LABEL", "Tabelle" }, 
            {  "TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png" }, 
            {  "TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png" }, 
            {  "TRIGGER_LABEL", "Trigger" }, 
            {  "TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png" }, 
            {  "TYPE_LABEL", "Tipi" }, 
            {  "TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png" }, 
            {  "VIEW_LABEL", "Viste" }, 
            {  "VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png" }, 
            {  "XMLSCHEMA_LABEL", "Schemi XML" }, 
            {  "XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }, 
            { "FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png" } 
  };
  /**
   * Like every constant below it, this holds its own name, which matches one row key in contents.
   * A key edited in only one of the two places stops lookups through the constant from finding a
   * value.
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
  /**
   * Points at the same materialized_view_folder.png image as MV_FOLDER_ICON.
   */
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
  /**
   * Label only; no matching icon key exists for public synonyms in this table.
   */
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
  /**
   * Its image path is the only one under /oracle/jdeveloper; the other icon keys except the logo
   * use /oracle/dbtools/raptor/images.
   */
  public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
}
