/*
 * Supplies French text for the navigator's folder labels, along with classpath image paths for
 * their icons, as a ListResourceBundle keyed by fixed strings. ResourceBundle.getBundle finds this
 * class by the _fr suffix of its name and creates it through the public no-argument constructor.
 * On the first lookup, the inherited code calls getContents and loads the pairs into the bundle's
 * own table. The public String constants repeat each key so callers can look entries up without
 * typing the literal. A key absent here is searched for along the bundle's parent chain, and a key
 * found nowhere makes getString throw MissingResourceException.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * Only the contents table is specific to this locale; all lookup behaviour comes from
 * ListResourceBundle.
 */
public class MySQLNavigatorResource_fr extends ListResourceBundle
{

  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates the bundle
   * reflectively through it.
   */
  public MySQLNavigatorResource_fr()
  {
  }
  /**
   * Hands back the shared static array itself, not a copy. ListResourceBundle reads it once, when
   * it first builds its lookup table, and does not consult it again for later lookups.
   */
  @Override
public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is a key followed by its value. The _LABEL values are French display text, and the
   * _ICON values start with a slash, which Class.getResource treats as relative to the classpath
   * root rather than to a package. A null key or value would make the inherited table loading
   * throw NullPointerException. Some rows share an image: MV_LOG_FOLDER_ICON and MV_FOLDER_ICON
   * both name materialized_view_folder.png.
   */
  static final Object contents[][] = {  
    { "MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png" }, 
            {  "DBLINK_LABEL", "Liens de base de données" }, 
            {  "DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png" }, 
            {  "DIRECTORY_LABEL", "Répertoires" }, 
            {  "DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png" }, 
            {  "DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png" }, 
            {  "FUNCTION_LABEL", "Fonctions" }, 
            {  "FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png" }, 
            {  "INDEX_LABEL", "Index" }, 
            {  "INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png" }, 
            {  "MV_LABEL", "Vues matérialisées" }, 
            {  "MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }, 
            {  "MV_LOG_LABEL", "Journaux de vue matérialisée" }, 
            {  "MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }, 
            {  "PACKAGE_LABEL", "Packages" }, 
            {  "PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png" }, 
            {  "PROCEDURE_LABEL", "Procédures" }, 
            {  "PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png" }, 
            {  "RECYCLE_LABEL", "Corbeille" }, 
            {  "RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png" }, 
            {  "SCHEMAS_LABEL", "Autres utilisateurs" }, 
            {  "SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }, 
            {  "SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png" }, 
            {  "SEQUENCE_LABEL", "Séquences" }, 
            {  "SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png" }, 
            {  "SYNONYM_LABEL", "Synonymes" }, 
            {  "PUBLIC_SYNONYM_LABEL", "Synonymes publics" }, 
            {  "SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png" }, 
            {  "TABLE_LABEL", "Tables" }, 
            {  "TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png" }, 
            {  "TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png" }, 
            {  "TRIGGER_LABEL", "Déclencheurs" }, 
            {  "TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png" }, 
            {  "TYPE_LABEL", "Types" }, 
            {  "TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png" }, 
            {  "VIEW_LABEL", "Vues" }, 
            {  "VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png" }, 
            {  "XMLSCHEMA_LABEL", "Schémas XML" }, 
            {  "XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }, 
            { "FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png" } 
  };
  /**
   * Each constant's value is exactly its own name, and exactly one row of contents uses it as a
   * key. Renaming a key therefore means changing both the row and the constant, or lookups through
   * the constant fail.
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
  /**
   * Only a label exists for this key; the table has no separate public-synonym icon, so it would
   * share SYNONYM_FOLDER_ICON if any icon is used.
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
  /**
   * Resolves to the same schema_folder.png image that SCHEMAS_FOLDER_ICON uses.
   */
  public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
  /**
   * Unlike every other icon key, its path lies under /oracle/jdeveloper rather than
   * /oracle/dbtools.
   */
  public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
}
