/*
 * Gives Japanese display text for navigator folder labels, plus classpath image paths for their
 * icons, through a ListResourceBundle. ResourceBundle.getBundle selects the class for Japanese
 * locales by its _ja suffix and creates it with the public no-argument constructor. The first
 * lookup triggers the inherited code to call getContents and copy the pairs into an internal
 * table. The String constants restate the keys for callers. Keys not present here fall through to
 * the parent chain, and getString throws MissingResourceException when no bundle holds the key.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * Carries no logic of its own; the inherited ListResourceBundle does lookup and parent fallback.
 */
public class MySQLNavigatorResource_ja extends ListResourceBundle
{

  /**
   * Has to remain public with no parameters, since ResourceBundle.getBundle instantiates bundles
   * reflectively.
   */
  public MySQLNavigatorResource_ja()
  {
  }
  /**
   * Returns the static array itself each time. ListResourceBundle reads it once to fill its lookup
   * table and ignores it afterwards.
   */
  @Override
public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row pairs a key with a value. Label values are Japanese strings stored as ordinary Java
   * string literals, so the source must be compiled with the encoding it was saved in for them to
   * come out right. Icon values begin with a slash and therefore resolve from the classpath root
   * through Class.getResource. A null key or value would make the inherited loading throw
   * NullPointerException.
   */
  static final Object contents[][] = {  
    { "MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png" }, 
            {  "DBLINK_LABEL", "データベース・リンク" }, 
            {  "DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png" }, 
            {  "DIRECTORY_LABEL", "ディレクトリ" }, 
            {  "DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png" }, 
            {  "DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png" }, 
            {  "FUNCTION_LABEL", "ファンクション" }, 
            {  "FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png" }, 
            {  "INDEX_LABEL", "索引" }, 
            {  "INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png" }, 
            {  "MV_LABEL", "マテリアライズド・ビュー" }, 
            {  "MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }, 
            {  "MV_LOG_LABEL", "マテリアライズド・ビュー・ログ" }, 
            {  "MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }, 
            {  "PACKAGE_LABEL", "パッケージ" }, 
            {  "PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png" }, 
            {  "PROCEDURE_LABEL", "プロシージャ" }, 
            {  "PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png" }, 
            {  "RECYCLE_LABEL", "ごみ箱" }, 
            {  "RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png" }, 
            {  "SCHEMAS_LABEL", "他のユーザー" }, 
            {  "SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }, 
            {  "SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png" }, 
            {  "SEQUENCE_LABEL", "順序" }, 
            {  "SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png" }, 
            {  "SYNONYM_LABEL", "シノニム" }, 
            {  "PUBLIC_SYNONYM_LABEL", "パブリック・シノニム" }, 
            {  "SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png" }, 
            {  "TABLE_LABEL", "表" }, 
            {  "TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png" }, 
            {  "TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png" }, 
            {  "TRIGGER_LABEL", "トリガー" }, 
            {  "TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png" }, 
            {  "TYPE_LABEL", "タイプ" }, 
            {  "TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png" }, 
            {  "VIEW_LABEL", "ビュー" }, 
            {  "VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png" }, 
            {  "XMLSCHEMA_LABEL", "XMLスキーマ" }, 
            {  "XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }, 
            { "FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png" } 
  };
  /**
   * Every constant in this run holds its own name as its value and matches one row key in
   * contents, so a key changed in only one place breaks lookups made through the constant.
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
  /**
   * Reuses the materialized_view_folder.png image named by MV_FOLDER_ICON.
   */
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
  /**
   * Label only; the table defines no icon specific to public synonyms.
   */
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
  /**
   * Points at the same schema_folder.png used for SCHEMAS_FOLDER_ICON.
   */
  public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";
  /**
   * The only icon path here under /oracle/jdeveloper instead of /oracle/dbtools.
   */
  public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
}
