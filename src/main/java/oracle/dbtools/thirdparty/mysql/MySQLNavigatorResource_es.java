/*
 * Provides the Spanish labels for the navigator bundle, matching the base table key for key.
 * ResourceBundle.getBundle, invoked through the base class, returns this class when the default
 * locale's language is Spanish. Any lookup for a key absent here continues in the base table.
 * Callers reach it only through the base class's static get or res methods, since this class
 * defines no accessors.
 */
package oracle.dbtools.thirdparty.mysql;

import java.util.ListResourceBundle;

/**
 * The _es suffix after the base name is the only link to the Spanish locale. A different class
 * name or package would leave Spanish users with the base English labels.
 */
public class MySQLNavigatorResource_es extends ListResourceBundle
{
    /**
     * Required because ResourceBundle instantiates the class reflectively through a public
     * no-argument constructor.
     */
    public MySQLNavigatorResource_es()
    {
    }

    /**
     * Hands ListResourceBundle the shared array from which it builds the key lookup.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Every label here has Spanish text, and every icon row keeps the base path, so only the
     * visible wording changes with the locale. Accented characters such as those in the index and
     * synonym labels are written directly in the source, which requires compiling with the file's
     * own encoding. Trace: with a Spanish default locale, get("TABLE_LABEL") returns "Tablas",
     * while a key left out of this table would return the base English text.
     */
    static final Object contents[][] = { 
    		 { "MYSQLLOGO_ICON", "/oracle/dbtools/thirdparty/mysql/images/mysqllogo.png" }
 	        
 	        , { "DBLINK_LABEL", "Enlaces de Base de Datos" }  
 	        , { "DBLINK_FOLDER_ICON", "/oracle/dbtools/raptor/images/databaselink_folder.png" }
 	        
 	        , { "DIRECTORY_LABEL", "Directorios" }
 	        , { "DIRECTORY_FOLDER_ICON", "/oracle/dbtools/raptor/images/directory_folder.png" }
 	        , { "DIRECTORY_NODE_ICON", "/oracle/dbtools/raptor/images/directory.png" }
 	        
 	        
 	        , { "FUNCTION_LABEL", "Funciones" }        
 	        , { "FUNCTION_FOLDER_ICON", "/oracle/dbtools/raptor/images/function_folder.png" }
 	        
 	        , { "INDEX_LABEL", "Índices" }
 	        , { "INDEX_FOLDER_ICON", "/oracle/dbtools/raptor/images/index_folder.png" }
 	        
 	        , { "MV_LABEL", "Vistas Materializadas" }
 	        , { "MV_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }
 	        
 	        , { "MV_LOG_LABEL", "Logs de Vistas Materializadas" }      
 	        , { "MV_LOG_FOLDER_ICON", "/oracle/dbtools/raptor/images/materialized_view_folder.png" }
 	        
 	        , { "PACKAGE_LABEL", "Paquetes" }   
 	        , { "PACKAGE_FOLDER_ICON", "/oracle/dbtools/raptor/images/package_folder.png" }
 	        
 	        , { "PROCEDURE_LABEL", "Procedimientos" }
 	        , { "PROCEDURE_FOLDER_ICON", "/oracle/dbtools/raptor/images/procedure_folder.png" }
 	        
 	        , { "RECYCLE_LABEL", "Papelera de Reciclaje" }   
 	        , { "RECYCLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/eraser.png" }
 	        
 	        , { "SCHEMAS_LABEL", "Otros Usuarios" }
 	        , { "SCHEMAS_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }
 	        , { "SCHEMA_ICON", "/oracle/dbtools/raptor/images/schema.png" }
 	        
 	        , { "SEQUENCE_LABEL", "Secuencias" }                
 	        , { "SEQUENCE_FOLDER_ICON", "/oracle/dbtools/raptor/images/sequence_folder.png" }
 	        
 	        , { "SYNONYM_LABEL", "Sinónimos" }        
 	        , { "PUBLIC_SYNONYM_LABEL", "Sinónimos Públicos" }
 	        , { "SYNONYM_FOLDER_ICON", "/oracle/dbtools/raptor/images/synonym_folder.png" }
 	        
 	        
 	        , { "TABLE_LABEL", "Tablas" }    
 	        , { "TABLE_FOLDER_ICON", "/oracle/dbtools/raptor/images/table_folder.png" }
 	        , { "TABLE_PARTITION_ICON", "/oracle/dbtools/raptor/images/partition.png" }
 	        
 	        , { "TRIGGER_LABEL", "Disparadores" }  
 	        , { "TRIGGER_FOLDER_ICON", "/oracle/dbtools/raptor/images/trigger_folder.png" }
 	        
 	        
 	        , { "TYPE_LABEL", "Tipos" }
 	        , { "TYPE_FOLDER_ICON", "/oracle/dbtools/raptor/images/type_folder.png" }
 	      
 	        , { "VIEW_LABEL", "Vistas" }
 	        , { "VIEW_FOLDER_ICON", "/oracle/dbtools/raptor/images/view_folder.png" }
 	        , { "XMLSCHEMA_LABEL", "Esquemas XML" }
 	        , { "XMLSCHEMA_FOLDER_ICON", "/oracle/dbtools/raptor/images/schema_folder.png" }

 	        // Generic
 	        , { "FIELD_NODE_ICON", "/oracle/jdeveloper/icons/images/field.png" }        

 };

    /**
     * These constants mirror the base class's keys with identical string values, so they and the
     * base constants address the same rows. Any key renamed in contents must also be renamed here
     * and in the other tables.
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
     * This is the final key in the set. Its icon lives under a different package directory than
     * the others, so relocating that image means editing this path in each locale table.
     */
    public static final String FIELD_NODE_ICON = "FIELD_NODE_ICON";
   
}
