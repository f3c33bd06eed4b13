/*
 * Provides the German labels for the navigator bundle, with the same keys and icon paths as the
 * base table. ResourceBundle.getBundle, called through the base class with its base name, selects
 * this class when the default locale's language is German. Any key missing here resolves from the
 * base table as parent. The class has no lookup methods of its own, so callers read it through the
 * base class's get or res.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * ResourceBundle finds this class purely by name: the _de suffix after the base name ties it to
 * German. Renaming the class or moving it to another package stops it from being found, and
 * lookups silently fall back to the base table.
 */
public class MySQLNavigatorResource_de extends ListResourceBundle
{
    /**
     * ResourceBundle creates the class reflectively, which requires this public no-argument
     * constructor.
     */
    public MySQLNavigatorResource_de()
    {
    }

    /**
     * Returns the shared array that ListResourceBundle turns into its lookup table.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Labels are German text, while the icon rows repeat the base paths unchanged because images
     * do not vary by language here. Several labels keep the English wording, such as Materialized
     * Views, Packages, Sequences and Views. The umlaut in the public synonym label is stored
     * directly in the source, so the file must be compiled with the encoding it was saved in.
     * Trace: with a German default locale, get("TRIGGER_LABEL") returns "Trigger" from this table.
     */
    static final Object contents[][] = { 
    		 { "MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png" }
    	        
    	        , { "DBLINK_LABEL", "Datenbanklinks" }
    	        , { "DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png" }
    	        
    	        , { "DIRECTORY_LABEL", "Verzeichnisse" }
    	        , { "DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png" }
    	        , { "DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png" }
    	        
    	        
    	        , { "FUNCTION_LABEL", "Funktionen" }
    	        , { "FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png" }
    	        
    	        , { "INDEX_LABEL", "Indizes" }
    	        , { "INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png" }
    	        
    	        , { "MV_LABEL", "Materialized Views" }
    	        , { "MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }
    	        
    	        , { "MV_LOG_LABEL", "Materialized View Logs" }
    	        , { "MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }
    	        
    	        , { "PACKAGE_LABEL", "Packages" }
    	        , { "PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png" }
    	        
    	        , { "PROCEDURE_LABEL", "Prozeduren" }
    	        , { "PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png" }
    	        
    	        , { "RECYCLE_LABEL", "Papierkorb" }
    	        , { "RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png" }
    	        
    	        , { "SCHEMAS_LABEL", "Andere Benutzer" }
    	        , { "SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }
    	        , { "SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png" }
    	        
    	        , { "SEQUENCE_LABEL", "Sequences" }
    	        , { "SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png" }
    	        
    	        , { "SYNONYM_LABEL", "Synonyme" }
    	        , { "PUBLIC_SYNONYM_LABEL", "Öffentliche Synonyme" }
    	        , { "SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png" }
    	        
    	        
    	        , { "TABLE_LABEL", "Tabellen" }
    	        , { "TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png" }
    	        , { "TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png" }
    	        
    	        , { "TRIGGER_LABEL", "Trigger" }
    	        , { "TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png" }
    	        
    	       
    	        , { "TYPE_LABEL", "Typen" }
    	        , { "TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png" }
    	      
    	        , { "VIEW_LABEL", "Views" }
    	        , { "VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png" }
    	       
    	        , { "XMLSCHEMA_LABEL", "XML-Schemas" }   
    	        , { "XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }
    	       

    	        // Generic
    	        , { "FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png" }    

    };

    /**
     * These constants repeat the base class's keys with identical values, so either class's
     * constant finds the same row. Each must stay equal to its key string in contents.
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
    /**
     * This is the last key shared with the base table. Its icon path sits under a different
     * package directory than the other icons, so moving images must update that path in all three
     * tables.
     */
    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
   

}
