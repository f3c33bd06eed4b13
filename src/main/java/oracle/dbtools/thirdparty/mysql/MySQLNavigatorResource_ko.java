/*
 * Supplies Korean-locale entries for a navigator resource bundle: display labels for folders of
 * database object kinds, plus absolute classpath paths to the PNG icons shown with them.
 * ResourceBundle.getBundle picks this class by its _ko suffix when the requested locale is Korean,
 * calls getContents once and caches the pairs. Callers then pass the key constants at the bottom
 * to getString or getObject. A key not found here is looked up in the parent bundles of the chain;
 * if no bundle has it, the lookup throws MissingResourceException.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * Must stay public with its implicit public no-argument constructor, because getBundle
 * instantiates it reflectively by name. Renaming it or changing the _ko suffix makes Korean
 * lookups fall back to another bundle without any error.
 */
public class MySQLNavigatorResource_ko extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy. The base class reads it once into its
     * own map, so edits to the array after the first lookup never reach later lookups.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * Holds 40 rows, each exactly a String key and a non-null value, or loading the bundle throws.
     * If a key appeared twice, the later row would overwrite the earlier one in the base class's
     * map. Keys ending in _LABEL hold Korean display text; keys ending in _ICON hold paths that
     * begin with a slash, so they resolve from the classpath root.
     */
    static final Object[][] contents = {
        {"MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png"},
        {"DBLINK_LABEL", "데이터베이스 링크"},
        {"DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png"},
        {"DIRECTORY_LABEL", "디렉토리"},
        {"DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png"},
        {"DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png"},
        {"FUNCTION_LABEL", "함수"},
        {"FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png"},
        {"INDEX_LABEL", "인덱스"},
        {"INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png"},
        {"MV_LABEL", "구체화된 뷰"},
        {"MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
        {"MV_LOG_LABEL", "구체화된 뷰 로그"},
        {"MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
        {"PACKAGE_LABEL", "패키지"},
        {"PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png"},
        {"PROCEDURE_LABEL", "프로시저"},
        {"PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png"},
        {"RECYCLE_LABEL", "휴지통"},
        {"RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png"},
        {"SCHEMAS_LABEL", "다른 사용자"},
        {"SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png"},
        {"SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png"},
        {"SEQUENCE_LABEL", "시퀀스"},
        {"SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png"},
        {"SYNONYM_LABEL", "동의어"},
        {"PUBLIC_SYNONYM_LABEL", "공용 동의어"},
        {"SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png"},
        {"TABLE_LABEL", "테이블"},
        {"TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png"},
        {"TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png"},
        {"TRIGGER_LABEL", "트리거"},
        {"TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png"},
        {"TYPE_LABEL", "유형"},
        {"TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png"},
        {"VIEW_LABEL", "뷰"},
        {"VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png"},
        {"XMLSCHEMA_LABEL", "XML 스키마"},
        {"XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png"},
        {"FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png"}
    };
    /**
     * Each constant's value equals its own name and matches one key in contents, 40 constants for
     * 40 rows. They are compile-time constants, so Java copies their values into calling classes,
     * and those classes must be recompiled if a value here changes.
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
     * Maps to the same image path as MV_FOLDER_ICON, so both folders show one icon while keeping
     * separate keys.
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
     * Resolves to the same schema_folder.png path as SCHEMAS_FOLDER_ICON.
     */
    public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";//$NON-NLS-1$
    /**
     * One of only two icon paths outside the images directory that the other icons share; the
     * other is MYSQLLOGO_ICON.
     */
    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";//$NON-NLS-1$
}
