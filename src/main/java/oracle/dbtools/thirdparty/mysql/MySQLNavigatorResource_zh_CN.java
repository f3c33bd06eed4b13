/*
 * Supplies Simplified Chinese (zh_CN) entries for a navigator resource bundle: translated labels
 * for folders of database object kinds, and classpath paths to PNG icons. ResourceBundle.getBundle
 * chooses this class for a zh_CN request, reads its pairs from getContents once and caches them,
 * falling back to zh and then the base bundle for any key not defined here. Callers name keys
 * through the public constants at the bottom, whose values equal the keys in contents.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * Found by getBundle only through its exact name with the _zh_CN suffix, and built through the
 * implicit public no-argument constructor, so the class must keep both.
 */
public class MySQLNavigatorResource_zh_CN extends ListResourceBundle {
    /**
     * Gives out the static array itself rather than a copy; after the first lookup the base class
     * works from its own cached map, not from this array.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * Contains 40 rows of key and value; a null in either position makes loading throw, and a
     * duplicated key would keep only its last row. The Chinese labels are stored as literal
     * characters in the source, so a compile with the wrong source encoding corrupts them. Icon
     * values begin with a slash and resolve from the classpath root.
     */
    static final Object[][] contents = {
        {"MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png"},
        {"DBLINK_LABEL", "数据库链接"},
        {"DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png"},
        {"DIRECTORY_LABEL", "目录"},
        {"DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png"},
        {"DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png"},
        {"FUNCTION_LABEL", "函数"},
        {"FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png"},
        {"INDEX_LABEL", "索引"},
        {"INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png"},
        {"MV_LABEL", "实体化视图"},
        {"MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
        {"MV_LOG_LABEL", "实体化视图日志"},
        {"MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
        {"PACKAGE_LABEL", "程序包"},
        {"PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png"},
        {"PROCEDURE_LABEL", "过程"},
        {"PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png"},
        {"RECYCLE_LABEL", "回收站"},
        {"RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png"},
        {"SCHEMAS_LABEL", "其他用户"},
        {"SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png"},
        {"SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png"},
        {"SEQUENCE_LABEL", "序列"},
        {"SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png"},
        {"SYNONYM_LABEL", "同义词"},
        {"PUBLIC_SYNONYM_LABEL", "公共同义词"},
        {"SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png"},
        {"TABLE_LABEL", "表"},
        {"TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png"},
        {"TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png"},
        {"TRIGGER_LABEL", "触发器"},
        {"TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png"},
        {"TYPE_LABEL", "类型"},
        {"TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png"},
        {"VIEW_LABEL", "视图"},
        {"VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png"},
        {"XMLSCHEMA_LABEL", "XML 方案"},
        {"XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png"},
        {"FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png"}
    };
    /**
     * One constant per key in contents, 40 in all, each holding its own name as its value. The
     * compiler inlines these constants into calling classes, so changing a value means recompiling
     * every caller.
     */
    public static final String MYSQLLOGO_ICON = "MYSQLLOGO_ICON";//$NON-NLS-1$
    public static final String DBLINK_LABEL = "DBLINK_LABEL";//$NON-NLS-1$
    public static final String DBLINK_FOLDER_ICON = "DBLINK_FOLDER_ICON";//$NON-NLS-1$
    public static final String DIRECTORY_LABEL = "DIRECTORY_LABEL";//$NON-NLS-1$
    public static final String DIRECTORY_FOLDER_ICON = "DIRECTORY_FOLDER_ICON";//$NON-NLS-1$
    public static final String DIRECTORY_NODE_ICON = "DIRECTORY_NODE_ICON";//$NON-NLS-1$
    public static final String FUNCTION_LABEL = "FUNCTION_LABEL";//$NON-NLS-1$
    public static final String FUNCTION_FOLDER_ICON = "FUNCTION_FOLDER_ICON";//$NON-NLS-1$
    public static final String INDEX_LABEL = "INDEX_LABEL";//$NON-NLS-1$
    public static final String INDEX_FOLDER_ICON = "INDEX_FOLDER_ICON";//$NON-NLS-1$
    public static final String MV_LABEL = "MV_LABEL";//$NON-NLS-1$
    public static final String MV_FOLDER_ICON = "MV_FOLDER_ICON";//$NON-NLS-1$
    public static final String MV_LOG_LABEL = "MV_LOG_LABEL";//$NON-NLS-1$
    /**
     * Same image as MV_FOLDER_ICON; the materialized view folder and its log folder share an icon
     * but keep separate keys.
     */
    public static final String MV_LOG_FOLDER_ICON = "MV_LOG_FOLDER_ICON";//$NON-NLS-1$
    public static final String PACKAGE_LABEL = "PACKAGE_LABEL";//$NON-NLS-1$
    public static final String PACKAGE_FOLDER_ICON = "PACKAGE_FOLDER_ICON";//$NON-NLS-1$
    public static final String PROCEDURE_LABEL = "PROCEDURE_LABEL";//$NON-NLS-1$
    public static final String PROCEDURE_FOLDER_ICON = "PROCEDURE_FOLDER_ICON";//$NON-NLS-1$
    public static final String RECYCLE_LABEL = "RECYCLE_LABEL";//$NON-NLS-1$
    public static final String RECYCLE_FOLDER_ICON = "RECYCLE_FOLDER_ICON";//$NON-NLS-1$
    public static final String SCHEMAS_LABEL = "SCHEMAS_LABEL";//$NON-NLS-1$
    public static final String SCHEMAS_FOLDER_ICON = "SCHEMAS_FOLDER_ICON";//$NON-NLS-1$
    public static final String SCHEMA_ICON = "SCHEMA_ICON";//$NON-NLS-1$
    public static final String SEQUENCE_LABEL = "SEQUENCE_LABEL";//$NON-NLS-1$
    public static final String SEQUENCE_FOLDER_ICON = "SEQUENCE_FOLDER_ICON";//$NON-NLS-1$
    public static final String SYNONYM_LABEL = "SYNONYM_LABEL";//$NON-NLS-1$
    public static final String PUBLIC_SYNONYM_LABEL = "PUBLIC_SYNONYM_LABEL";//$NON-NLS-1$
    public static final String SYNONYM_FOLDER_ICON = "SYNONYM_FOLDER_ICON";//$NON-NLS-1$
    public static final String TABLE_LABEL = "TABLE_LABEL";//$NON-NLS-1$
    public static final String TABLE_FOLDER_ICON = "TABLE_FOLDER_ICON";//$NON-NLS-1$
    public static final String TABLE_PARTITION_ICON = "TABLE_PARTITION_ICON";//$NON-NLS-1$
    public static final String TRIGGER_LABEL = "TRIGGER_LABEL";//$NON-NLS-1$
    public static final String TRIGGER_FOLDER_ICON = "TRIGGER_FOLDER_ICON";//$NON-NLS-1$
    public static final String TYPE_LABEL = "TYPE_LABEL";//$NON-NLS-1$
    public static final String TYPE_FOLDER_ICON = "TYPE_FOLDER_ICON";//$NON-NLS-1$
    public static final String VIEW_LABEL = "VIEW_LABEL";//$NON-NLS-1$
    public static final String VIEW_FOLDER_ICON = "VIEW_FOLDER_ICON";//$NON-NLS-1$
    public static final String XMLSCHEMA_LABEL = "XMLSCHEMA_LABEL";//$NON-NLS-1$
    /**
     * Uses schema_folder.png, the same file that SCHEMAS_FOLDER_ICON names.
     */
    public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";//$NON-NLS-1$
    /**
     * Along with MYSQLLOGO_ICON, the only icon path outside the images directory shared by the
     * other icons.
     */
    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";//$NON-NLS-1$
}
