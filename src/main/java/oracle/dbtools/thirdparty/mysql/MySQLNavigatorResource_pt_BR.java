/*
 * Supplies Brazilian Portuguese entries for a navigator resource bundle, pairing each key with
 * either a translated folder label or a classpath path to a PNG icon. For a pt_BR request,
 * getBundle tries this class first, then a pt bundle, then the base bundle, and stops at the first
 * that defines the key. It reads the pairs from getContents once and serves later lookups from its
 * cache. The public constants at the bottom name the keys for callers, and the icon paths match
 * those of the other locale bundles, so only the labels differ.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * getBundle finds this class only through the exact _pt_BR suffix and creates it through its
 * implicit public no-argument constructor, so both must be kept for Brazilian Portuguese lookups
 * to work.
 */
public class MySQLNavigatorResource_pt_BR extends ListResourceBundle {
    /**
     * Hands back the static array directly. Since the base class copies the rows into its own
     * lookup map on first use, changing the array later has no effect on lookups.
     */
    public Object[][] getContents() {
        return contents;
    }
    /**
     * Forty two-element rows: the key first, then its value. A null key or value makes the bundle
     * fail to load, and a repeated key keeps only its last row. The labels contain accented
     * characters written directly in the source, so the compiler's source encoding must match the
     * file's, or the text shown to users is garbled.
     */
    static final Object[][] contents = {
        {"MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png"},
        {"DBLINK_LABEL", "Links de Banco de Dados"},
        {"DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png"},
        {"DIRECTORY_LABEL", "Diretórios"},
        {"DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png"},
        {"DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png"},
        {"FUNCTION_LABEL", "Funções"},
        {"FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png"},
        {"INDEX_LABEL", "Índices"},
        {"INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png"},
        {"MV_LABEL", "Views Materializadas"},
        {"MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
        {"MV_LOG_LABEL", "Logs de Views Materializadas"},
        {"MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png"},
        {"PACKAGE_LABEL", "Packages"},
        {"PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png"},
        {"PROCEDURE_LABEL", "Procedures"},
        {"PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png"},
        {"RECYCLE_LABEL", "Lixeira"},
        {"RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png"},
        {"SCHEMAS_LABEL", "Outros Usuários"},
        {"SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png"},
        {"SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png"},
        {"SEQUENCE_LABEL", "Sequências"},
        {"SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png"},
        {"SYNONYM_LABEL", "Sinônimos"},
        {"PUBLIC_SYNONYM_LABEL", "Sinônimos Públicos"},
        {"SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png"},
        {"TABLE_LABEL", "Tabelas"},
        {"TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png"},
        {"TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png"},
        {"TRIGGER_LABEL", "Triggers"},
        {"TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png"},
        {"TYPE_LABEL", "Tipos"},
        {"TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png"},
        {"VIEW_LABEL", "Views"},
        {"VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png"},
        {"XMLSCHEMA_LABEL", "Esquemas XML"},
        {"XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png"},
        {"FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png"}
    };
    /**
     * These constants spell their own names and match the 40 keys in contents one for one. Callers
     * that use them instead of literals get a compile error on a misspelled key rather than a
     * MissingResourceException at run time. Being compile-time constants, their values are inlined
     * into callers.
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
     * Points at the same materialized_view_folder.png as MV_FOLDER_ICON, so the view folder and
     * the log folder look alike.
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
    /**
     * Has only a label key; no icon key here is specific to public synonyms.
     */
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
     * Reuses schema_folder.png, the image also bound to SCHEMAS_FOLDER_ICON.
     */
    public static final String XMLSCHEMA_FOLDER_ICON = "XMLSCHEMA_FOLDER_ICON";//$NON-NLS-1$
    /**
     * Like MYSQLLOGO_ICON, this path points outside the images directory used by the other icons.
     */
    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";//$NON-NLS-1$
}
