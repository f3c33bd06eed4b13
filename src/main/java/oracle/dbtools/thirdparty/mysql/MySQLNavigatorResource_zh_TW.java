/*
 * Supplies Traditional Chinese navigator text and image resource paths through the standard
 * `ListResourceBundle` mechanism for the zh_TW locale. Each entry pairs a string key, published as
 * a constant at the bottom, with either display text or a classpath image path. Callers look a key
 * up with `getString` or `getObject` on the bundle. The `getContents` method hands the static
 * table to the base class, which builds its lookup from it.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * The `_zh_TW` suffix is what `ResourceBundle` lookup matches against a Traditional Chinese
 * (Taiwan) locale. Keys absent here are resolved through the bundle's parent chain, so a missing
 * row falls back rather than failing at this level.
 */
public class MySQLNavigatorResource_zh_TW extends ListResourceBundle
{
  
  /**
   * Returns the shared static array itself, not a copy. `ListResourceBundle` reads it once on
   * first lookup to build its own key map, so later edits to the array would not reach that map.
   */
  @Override
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is a key followed by its value, and every value is a `String`, so `getString` works
   * for text and icon entries alike. Keys ending in `_LABEL` map to display text and keys ending
   * in `_ICON` map to absolute classpath image paths. Several icon keys share one image: both
   * materialized-view keys use the same folder image, and the schemas and XML-schema folders share
   * another. If two rows carried the same key, the later row would replace the earlier one when
   * the base class builds its map. Adding a key needs both a row here and a constant below.
   */
  static final Object[][] contents =
  {        
    {MySQLNavigatorResource_zh_TW.MYSQLLOGO_ICON, "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png"},
    {MySQLNavigatorResource_zh_TW.DBLINK_LABEL, "資料庫連結"},
    {MySQLNavigatorResource_zh_TW.DBLINK_FOLDER_ICON, "/oracle/dbtools/raptor/images/databaselink_folder.png"},
    {MySQLNavigatorResource_zh_TW.DIRECTORY_LABEL, "目錄"},
    {MySQLNavigatorResource_zh_TW.DIRECTORY_FOLDER_ICON, "/oracle/dbtools/raptor/images/directory_folder.png"},
    {MySQLNavigatorResource_zh_TW.DIRECTORY_NODE_ICON, "/oracle/dbtools/raptor/images/directory.png"},
    {MySQLNavigatorResource_zh_TW.FUNCTION_LABEL, "函數"},
    {MySQLNavigatorResource_zh_TW.FUNCTION_FOLDER_ICON, "/oracle/dbtools/raptor/images/function_folder.png"},
    {MySQLNavigatorResource_zh_TW.INDEX_LABEL, "索引"},
    {MySQLNavigatorResource_zh_TW.INDEX_FOLDER_ICON, "/oracle/dbtools/raptor/images/index_folder.png"},
    {MySQLNavigatorResource_zh_TW.MV_LABEL, "具體化視觀表"},
    {MySQLNavigatorResource_zh_TW.MV_FOLDER_ICON, "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
    {MySQLNavigatorResource_zh_TW.MV_LOG_LABEL, "具體化視觀表日誌"},
    {MySQLNavigatorResource_zh_TW.MV_LOG_FOLDER_ICON, "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
    {MySQLNavigatorResource_zh_TW.PACKAGE_LABEL, "套裝程式"},
    {MySQLNavigatorResource_zh_TW.PACKAGE_FOLDER_ICON, "/oracle/dbtools/raptor/images/package_folder.png"},
    {MySQLNavigatorResource_zh_TW.PROCEDURE_LABEL, "程序"},
    {MySQLNavigatorResource_zh_TW.PROCEDURE_FOLDER_ICON, "/oracle/dbtools/raptor/images/procedure_folder.png"},
    {MySQLNavigatorResource_zh_TW.RECYCLE_LABEL, "資源回收筒"},
    {MySQLNavigatorResource_zh_TW.RECYCLE_FOLDER_ICON, "/oracle/dbtools/raptor/images/eraser.png"},
    {MySQLNavigatorResource_zh_TW.SCHEMAS_LABEL, "其他使用者"},
    {MySQLNavigatorResource_zh_TW.SCHEMAS_FOLDER_ICON, "/oracle/dbtools/raptor/images/schema_folder.png"},
    {MySQLNavigatorResource_zh_TW.SCHEMA_ICON, "/oracle/dbtools/raptor/images/schema.png"},
    {MySQLNavigatorResource_zh_TW.SEQUENCE_LABEL, "序列"},
    {MySQLNavigatorResource_zh_TW.SEQUENCE_FOLDER_ICON, "/oracle/dbtools/raptor/images/sequence_folder.png"},
    {MySQLNavigatorResource_zh_TW.SYNONYM_LABEL, "同義字"},
    {MySQLNavigatorResource_zh_TW.PUBLIC_SYNONYM_LABEL, "公用同義字"},
    {MySQLNavigatorResource_zh_TW.SYNONYM_FOLDER_ICON, "/oracle/dbtools/raptor/images/synonym_folder.png"},
    {MySQLNavigatorResource_zh_TW.TABLE_LABEL, "表格"},
    {MySQLNavigatorResource_zh_TW.TABLE_FOLDER_ICON, "/oracle/dbtools/raptor/images/table_folder.png"},
    {MySQLNavigatorResource_zh_TW.TABLE_PARTITION_ICON, "/oracle/dbtools/raptor/images/partition.png"},
    {MySQLNavigatorResource_zh_TW.TRIGGER_LABEL, "觸發程式"},
    {MySQLNavigatorResource_zh_TW.TRIGGER_FOLDER_ICON, "/oracle/dbtools/raptor/images/trigger_folder.png"},
    {MySQLNavigatorResource_zh_TW.TYPE_LABEL, "類型"},
    {MySQLNavigatorResource_zh_TW.TYPE_FOLDER_ICON, "/oracle/dbtools/raptor/images/type_folder.png"},
    {MySQLNavigatorResource_zh_TW.VIEW_LABEL, "視觀表"},
    {MySQLNavigatorResource_zh_TW.VIEW_FOLDER_ICON, "/oracle/dbtools/raptor/images/view_folder.png"},
    {MySQLNavigatorResource_zh_TW.XMLSCHEMA_LABEL, "XML 綱要"},
    {MySQLNavigatorResource_zh_TW.XMLSCHEMA_FOLDER_ICON, "/oracle/dbtools/raptor/images/schema_folder.png"},  
    {MySQLNavigatorResource_zh_TW.FIELD_NODE_ICON, "/oracle/jdeveloper/icons/images/field.png"},  
  };

  /**
   * Each key constant's value equals its own name. These are compile-time constants, so the table
   * above sees their values even though it is declared first, rather than seeing null. The base
   * class rejects a null key or value when it loads the table.
   */
  public static final String MYSQLLOGO_ICON= "MYSQLLOGO_ICON";
  public static final String DBLINK_LABEL= "DBLINK_LABEL";
  public static final String DBLINK_FOLDER_ICON= "DBLINK_FOLDER_ICON";
  public static final String DIRECTORY_LABEL= "DIRECTORY_LABEL";
  public static final String DIRECTORY_FOLDER_ICON= "DIRECTORY_FOLDER_ICON";
  public static final String DIRECTORY_NODE_ICON= "DIRECTORY_NODE_ICON";
  public static final String FUNCTION_LABEL= "FUNCTION_LABEL";
  public static final String FUNCTION_FOLDER_ICON= "FUNCTION_FOLDER_ICON";
  public static final String INDEX_LABEL= "INDEX_LABEL";
  public static final String INDEX_FOLDER_ICON= "INDEX_FOLDER_ICON";
  public static final String MV_LABEL= "MV_LABEL";
  public static final String MV_FOLDER_ICON= "MV_FOLDER_ICON";
  public static final String MV_LOG_LABEL= "MV_LOG_LABEL";
  public static final String MV_LOG_FOLDER_ICON= "MV_LOG_FOLDER_ICON";
  public static final String PACKAGE_LABEL= "PACKAGE_LABEL";
  public static final String PACKAGE_FOLDER_ICON= "PACKAGE_FOLDER_ICON";
  public static final String PROCEDURE_LABEL= "PROCEDURE_LABEL";
  public static final String PROCEDURE_FOLDER_ICON= "PROCEDURE_FOLDER_ICON";
  public static final String RECYCLE_LABEL= "RECYCLE_LABEL";
  public static final String RECYCLE_FOLDER_ICON= "RECYCLE_FOLDER_ICON";
  public static final String SCHEMAS_LABEL= "SCHEMAS_LABEL";
  public static final String SCHEMAS_FOLDER_ICON= "SCHEMAS_FOLDER_ICON";
  /**
   * This icon, like the directory-node, partition, logo and field-node icons, has no matching
   * label row.
   */
  public static final String SCHEMA_ICON= "SCHEMA_ICON";
  public static final String SEQUENCE_LABEL= "SEQUENCE_LABEL";
  public static final String SEQUENCE_FOLDER_ICON= "SEQUENCE_FOLDER_ICON";
  public static final String SYNONYM_LABEL= "SYNONYM_LABEL";
  /**
   * This label has no icon of its own in this table.
   */
  public static final String PUBLIC_SYNONYM_LABEL= "PUBLIC_SYNONYM_LABEL";
  public static final String SYNONYM_FOLDER_ICON= "SYNONYM_FOLDER_ICON";
  public static final String TABLE_LABEL= "TABLE_LABEL";
  public static final String TABLE_FOLDER_ICON= "TABLE_FOLDER_ICON";
  public static final String TABLE_PARTITION_ICON= "TABLE_PARTITION_ICON";
  public static final String TRIGGER_LABEL= "TRIGGER_LABEL";
  public static final String TRIGGER_FOLDER_ICON= "TRIGGER_FOLDER_ICON";
  public static final String TYPE_LABEL= "TYPE_LABEL";
  public static final String TYPE_FOLDER_ICON= "TYPE_FOLDER_ICON";
  public static final String VIEW_LABEL= "VIEW_LABEL";
  public static final String VIEW_FOLDER_ICON= "VIEW_FOLDER_ICON";
  public static final String XMLSCHEMA_LABEL= "XMLSCHEMA_LABEL";
  public static final String XMLSCHEMA_FOLDER_ICON= "XMLSCHEMA_FOLDER_ICON";
  /**
   * Unlike the other icon paths, this one points into a separate image directory outside the one
   * most entries use.
   */
  public static final String FIELD_NODE_ICON= "FIELD_NODE_ICON";
}
