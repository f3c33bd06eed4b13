/*
 * Supplies the Spanish-language texts for a multi-target SQL and host-command execution screen as
 * a Java resource bundle. The static contents table pairs each key with its translated label, tip,
 * status word or error message. getContents hands that table to the ListResourceBundle machinery,
 * which builds a key lookup from it. When ResourceBundle.getBundle is asked for this bundle's base
 * name with a Spanish locale, it picks this class by its _es suffix. Calls to getString or
 * getObject with one of these keys then return the Spanish text.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * Must stay public with a public no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates the class reflectively by name. Keys absent from this table are
 * looked up in the parent bundle for a more general locale, if one is found. So a key can be left
 * out here without a lookup failing, as long as a parent holds it.
 */
public class MultiTargetMsg_es extends ListResourceBundle {
    /**
     * ListResourceBundle calls this when it first needs to build its lookup table. It returns the
     * shared static array itself, not a copy, so every instance reads the same rows.
     */
    @Override
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = 
    {
        {"EXECUTE_SQL_TITLE", "Ejecutar SQL"},
        {"EXECUTE_CMD_TITLE", "Ejecutar Comando del Host"},
        {"EXECUTE_SQL_CRUMB", "Ejecutar SQL"},
        {"EXECUTE_CMD_CRUMB", "Ejecutar Comando del Host"},
        {"GROUP", "Grupo"},
        {"DATABASE", "Base de Datos"},
        {"HOST", "Host"},
        {"SQL", "SQL"},
        {"HOST_COMMAND", "Comando del Host"},
        {"SQL_HISTORY", "Historial SQL"},
        {"LOAD", "Cargar"},
        {"LOAD_RESULTS", "Cargar Resultados"},
        {"LOAD_CMD_ONLY", "Cargar Solo Comando y Archivo de Comandos del Sistema Operativo"},
        {"LOAD_SQL_ONLY", "Cargar Solo SQL"},
        {"LOAD_HOVER_TEXT", "Cargar Contexto Completo de Ejecución, Resultados Incluidos"},
        {"LOAD_HOVER_TEXT_SQL", "Cargar SQL, Destinos y Credenciales"},
        {"LOAD_HOVER_TEXT_CMD", "Cargar Comando, Archivo de Comandos del Sistema Operativo, Destinos y Credenciales"},
        {"SAVE", "Guardar"},
        {"EXECUTE", "Ejecutar"},
        {"SAVE_RESULTS_IN_TABLE", "Guardar Resultados en Tabla de Base de Datos del Repositorio"},
        {"SCHEMA", "Esquema"},
        {"TABLE_NAME", "Nombre de la Tabla"},
        {"SAVE_RESULTS_IN_OMS_FILE", "Guardar Resultados en Archivo en OMS"},
        {"SAVE_RESULTS_IN_OMS_FILE_TIP", "Proporcione el nombre y la ruta de acceso completa del archivo que desea crear en el host de OMS."},
        {"FILE", "Archivo"},
        {"MAX_ROWS_TIP", "Si el SQL introducido devuelve más de 200 filas para una base de datos, sólo serán visibles 200 mediante la interfaz de usuario. Para guardar y ver todas las filas, active la casilla de control de guardar resultados e introduzca un nombre de tabla y de esquema. La tabla se creará en la base de datos del repositorio y los resultados se almacenarán en esa tabla."},
        {"MAX_LINES_TIP", "Si el SQL introducido devuelve más de 500 líneas de datos para una base de datos, sólo serán visibles 500 a través de la interfaz de usuario. Para guardar y ver todas las líneas, active la casilla de control de guardar resultados e introduzca un nombre de archivo. El archivo se creará en el host de OMS y los resultados se almacenarán en ese archivo."},
        {"INSTRUCTION_TEXT_DB", "Los comandos SQL, SQL*Plus o PL/SQL se pueden introducir en los siguientes campos de entrada. Los comandos se ejecutarán en modo de confirmación automática. Si no se desea realizar cambios, se debe realizar un rollback manual de los cambios de las bases de datos que resulten de los comandos."},
        {"WILL_BE_EXECUTED_DB", "Los comandos introducidos anteriormente se ejecutarán en las siguientes bases de datos."},
        {"WILL_BE_EXECUTED_HOST", "El comando introducido anteriormente se ejecutará en los siguientes hosts."},
        {"WILL_BE_EXECUTED_DB_HOST", "Los comandos introducidos anteriormente se ejecutarán en los siguientes hosts de base de datos."},

        {"DETAILS", "Detalles"},
        {"EXECUTION_STATUS", "Estado de Ejecución"},
        {"TOTAL_ROWS", "Total de Filas"},
        {"SCHEMA_MUST_BE_SPECIFIED", "Se debe especificar un esquema."},
        {"TABLE_NAME_MUST_BE_SPECIFIED", "Se debe especificar un nombre de tabla."},
        {"SQL_MUST_BE_SPECIFIED", "Se debe especificar el SQL o un nombre de archivo de comandos totalmente cualificado precedido de '@'."},
        {"HOST_COMMAND_MUST_BE_SPECIFIED", "Se debe especificar un comando del host."},
        {"EXAMINE_AND_CORRECT", "Examine y corrija los siguientes errores y vuelva a intentar la operación:"},

        {"TARGET", "Destino"},
        {"TARGETS", "Destinos"},
        {"TARGETS_TABLE_EMPTY", "La tabla de destinos está vacía. Haga clic en el botón Agregar para agregar destinos."},
        {"CANCEL", "Cancelar"},

        {"PROC_EXECUTING_SQL", "Procesando: Ejecutando SQL"},
        {"PROC_EXE_INSTR_WAIT_DATABASES", "SQL se está ejecutando en las bases de datos especificadas."},
        {"PROC_EXE_INSTR_CANCEL_DATABASES", "Haga clic en el botón Cancelar para cancelar el procesamiento de todas las bases de datos en las que no se ha iniciado la ejecución de SQL."},

        {"PROC_EXECUTING_CMD", "Procesando: Ejecutando Comando del Host"},
        {"PROC_EXE_INSTR_WAIT_HOSTS", "El comando del host se está ejecutando en los hosts especificados."},
        {"PROC_EXE_INSTR_CANCEL_HOSTS", "Haga clic en el botón Cancelar para cancelar el procesamiento de todos los hosts en los que no se ha iniciado la ejecución del comando."},

        {"PROC_EXE_INSTR_WAIT_DB_HOSTS", "El comando del host se está ejecutando en los hosts de base de datos especificados."},
        {"PROC_EXE_INSTR_CANCEL_DB_HOSTS", "Haga clic en el botón Cancelar para cancelar el procesamiento de todos los hosts de base de datos en los que no se ha iniciado la ejecución del comando."},

        {"PROC_CURR_EXE_STATUS", "Estado Actual de Ejecución"},
        {"DATABASES_CURR_EXECUTING", "Bases de Datos Actualmente en Ejecución"},
        {"HOSTS_CURR_EXECUTING", "Hosts Actualmente en Ejecución"},
        {"DB_HOSTS_CURR_EXECUTING", "Hosts de Base de Datos Actualmente en Ejecución"},
        {"COMPLETED", "Terminado"},
        {"SUCCEEDED", "Correcto"},
        {"FAILED", "Fallo"},
        {"REMAINING", "Pendiente"},

        {"SCHEMA_VALIDATION_EXC", "Excepción de Validación del Esquema: "},
        {"SCHEMA_DOES_NOT_EXIST", "El esquema no existe, especifique un esquema existente."},
        {"TABLE_VALIDATION_EXC", "Excepción de Validación de Tabla: "},
        {"TABLE_EXISTS", "La tabla ya existe, especifique una tabla no existente"},

        {"FILE_VALIDATION_EXC", "Excepción de Validación de Archivo: "},
        {"FILE_EXISTS", "El archivo ya existe, especifique un archivo no existente"},

        {"EXECUTION_STATUS_GOOD", "Correcto"},
        {"EXECUTION_STATUS_BAD", "Fallo"},

        {"NO_RESULTS_AVAILABLE", "(No hay ningún resultado disponible)"},

        {"DB_HOST_CREDS_MISSING", "Faltan las credenciales de host y de base de datos."},
        {"DB_CREDS_MISSING", "Faltan las credenciales de base de datos."},
        {"HOST_CREDS_MISSING", "Faltan las credenciales de host."},
        {"CREDS_MISSING", "Faltan las credenciales preferidas para uno o más destinos."},

        {"EXECUTION_RESULTS", "Resultados de la Ejecución"},
        {"SAVE_RESULTS", "Guardar Resultados"},

        {"COMMAND_HISTORY", "Historial de Comandos"},
        {"EXECUTION_HISTORY", "Historial de Ejecuciones"},
        {"NO_HISTORY", "(Sin historial)"},
        {"LOAD_FROM_FILE", "Cargar de Archivo"},
        {"LOAD_OS_SCRIPT", "Cargar Archivo de Comandos del Sistema Operativo"},
        {"LOAD_FROM_JOB_LIBRARY", "Cargar desde Biblioteca de Trabajos"},
        {"FILE_TOO_LARGE", "El archivo especificado ({0}) es demasiado grande. Debe ser menor que 4 GB."},
        {"FILE_LOAD_EXCEPTION", "Se ha producido una excepción al cargar el archivo ({0}): {1}"},
        {"FILE_MUST_BE_SPECIFIED", "Se debe especificar un archivo."},
        {"FILE_IS_EMPTY", "El archivo especificado ({0}) está vacío."},
        {"NO_JOBS_IN_JOB_LIBRARY", "(Ningún trabajo en biblioteca de trabajos)"},
        {"LOAD_FROM_JOB_LIBRARY_TIP_CMD", "Puede cargar el comando, el archivo de comandos del sistema operativo, los destinos y las credenciales que se utilizan en un trabajo."},
        {"LOAD_FROM_JOB_LIBRARY_TIP_SQL", "Puede cargar el SQL, los destinos y las credenciales que se utilizan en un trabajo."},
        {"JOB_NAME", "Nombre del Trabajo"},
        {"JOB_TYPE", "Tipo de Trabajo"},
        {"JOB_ID", "Identificador de Trabajo"},
        {"COMMAND", "Comando"},

        {"NO_EXECUTION_CONDUCTED", "(No se ha realizado ninguna ejecución)"},
        {"NO_TARGETS_FOUND", "(No se ha encontrado ningún destino)"},
        {"COMPLETE_EXECUTION_RESULTS", "Resultados Completos de la Ejecución"},
        {"EXECUTED", "Ejecutado"},
        {"RESULTS_TRUNCATED", "Resultados Truncados"},
        {"TARGETS_TABLE", "Targets_Table"},
        {"TYPE", "Tipo"},
        {"M_OF_N", "{0} de {1}"},
        {"HISTORY_TIP_SQL", "Se han ejecutado las siguientes sentencias SQL con la opción Ejecutar SQL. Puede cargar una sola sentencia o el contexto de ejecución completo de una sentencia, incluidos destinos, credenciales y resultados."},
        {"HISTORY_TIP_CMD", "Se han ejecutado los siguientes comandos del host con la opción Ejecutar Comando del Host. Puede cargar un comando y el archivo de comandos del sistema operativo o puede cargar el contexto de ejecución completo de un comando, incluidos destinos, credenciales y resultados."},
        {"JOB_SUBMIT_ERROR", "Se ha producido un error al ejecutar el trabajo: "},
        {"CHANGE_TARGET_TYPE", "Cambiar Tipo de Destino"},
        {"CHANGE_TARGET_TYPE_TIP", "Al cambiar el tipo de destino se reinicializarán las credenciales del host, el comando, el archivo de comandos del sistema operativo y la tabla de destinos."},
        {"HOST_CREDS", "Credenciales de Host"},
        {"HOST_AND_DATABASE_CREDS", "Credenciales de Host y Base de Datos"},
        {"DATABASE_HOST_CREDS", "Credenciales de Host de Base de Datos"},
        {"LISTENER_HOST_CREDS", "Credenciales de Host de Listener"},
        {"SWITCH_TO_SIMPLE_LINK", "Cambiar al Modo de Destino Único"},
        {"SWITCH_TO_SIMPLE_TIP", "El modo de destino único se iniciará en el contexto del primer host de la tabla."},
        {"OS_SCRIPT_TIP", "Opcionalmente, introduzca un archivo de comandos para utilizarlo con el comando anterior."},
        {"FILE_ON_BROWSER", "El archivo está ubicado en la máquina del explorador"},
        {"FILE_ON_HOST", "El archivo está ubicado en la máquina host"},
        {"BROWSER_FILE", "Archivo del Explorador"},
        {"HOST_FILE", "Archivo del Host"},
        {"HOST_MUST_BE_SPECIFIED", "Se debe especificar un host."},
        {"SEARCH_AND_SELECT_HOST", "Buscar y Seleccionar: Host"},
        {"SELECT_HOST_INSTR", ""},
        {"NO_HOSTS", "(No se ha encontrado ningún host)"},
        {"SELECT", "Seleccionar"},
        {"FILE_AGENT_NOT_ACCESS_WITH_EXC", "No se puede cargar el archivo porque no se puede acceder al agente. Excepción de agente: {0}"},
        {"FILE_HOST_CREDS_NOT_AVAILABLE","No se puede cargar el archivo porque las credenciales del host no están disponibles. Haga clic en Cancelar, introduzca credenciales y vuelva a intentarlo."},        
        {"FILE_REMOTE_OP_EXCEPTION", "Excepción de operación remota al acceder al archivo: {0}"},
        {"FILE_AGENT_NOT_ACCESSIBLE", "No se puede cargar el archivo porque no se puede acceder al agente."},
        {"FILE_COMMUNICATION_EXCEPTION", "Excepción de comunicación al acceder al archivo: {0}"},
        {"FILE_DOES_NOT_EXIST", "No existe el archivo o no se puede acceder a él."},
        {"DIRECTORY_NO_FILE", "Directorio especificado sin un archivo."},
        {"FILE_IO_EXCEPTION", "Excepción de E/S al acceder al archivo: {0}"},
        {"FILE_EXCEPTION",    "Excepción al acceder al archivo: {0}"},
        {"FILE_EMPTY", "El archivo está vacío."},
        {"FILE_TOO_LARGE2", "El archivo es demasiado grande. Debe ser menor que 4 GB."},
        {"UNKNOWN_HOST", "Host desconocido. El host debe aparecer en la tabla de destinos. Seleccione otro host."},
        {"INV_TARGET_PROPERTY", "Propiedad de destino no válida: {0}. Consulte la ayuda en línea para obtener una lista de propiedades de destino válidas."},
        {"KEEP_HISTORY", "Conserve el historial de ejecuciones para este comando"},
        {"CLICK_TO_SELECT_HOST", "Haga clic para seleccionar un host"},
        {"CLICK_TO_SELECT_FILE", "Haga clic para seleccionar un archivo"},
        {"HOSTS", "Hosts"},
        {"LIBRARY_JOBS", "Trabajos de Biblioteca"},
        {"COMMANDS_EXECUTED", "Comandos ejecutados"},
        {"RESULTS_INCOMPLETE", "La ejecución se ha cancelado, por lo que es posible que los resultados no estén completos."},
        {"OS_SCRIPT_TOO_LARGE", "El archivo de comandos es demasiado grande. Debe ser menor que 4 GB."},
        {"KEEP", "Mantener"},
        {"KEEP_TIP_SQL", "Para mantener el historial de ejecución de una sentencia, ejecute la sentencia con la opción 'Conserve el historial de ejecuciones para este comando' seleccionada. La sentencia y sus resultados se mantendrán en las sesiones de Enterprise Manager."},
        {"KEEP_TIP_CMD", "Para mantener el historial de ejecuciones de un comando, ejecute el comando con la opción 'Conserve el historial de ejecuciones para este comando' seleccionada. El comando y sus resultados se mantendrán en las sesiones de Enterprise Manager."},
        {"EXECUTION_SUMMARY", "Resumen de Ejecución"}
    };
}
