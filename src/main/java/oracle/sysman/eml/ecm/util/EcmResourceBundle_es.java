/*
 * Supplies the Spanish text for a configuration and patching console as a table of string keys and
 * values that the standard ListResourceBundle lookup serves. ResourceBundle.getBundle chooses this
 * class for a Spanish locale because of the "_es" suffix on the base bundle name. A key that is
 * not found here is looked up in the parent bundles that getBundle chains behind it. The single
 * table is a static array built once per class load, and getContents hands that array to
 * ListResourceBundle, which reads it when the first key is requested. Values holding {0} or {1}
 * are patterns whose arguments are not filled in by this class.
 */
package oracle.sysman.eml.ecm.util;

import java.util.ListResourceBundle;

/**
 * Keys are matched by exact, case-sensitive string equality, so each key here must be spelled
 * exactly as in the base bundle and the other locale variants. A key that is misspelled or missing
 * here does not fail on its own. getString falls back to the parent bundle's value, and throws
 * MissingResourceException only if no bundle in the chain has the key. The class holds no instance
 * state, so every instance serves the same table.
 */
public class EcmResourceBundle_es extends ListResourceBundle
{
   /**
    * ListResourceBundle calls this method itself rather than leaving it to application code. It
    * reads each returned element as a pair, with the String key first and the value second. That
    * contents must have exactly this shape, and every row must be a two-element array.
    */
   public Object[][] getContents()
   {
      // The method returns the static field itself rather than building a new array, so every call
      // and every instance see the same rows. Any change to this locale's text has to be made in
      // the contents initializer below.
      return contents;
   }

   static final Object[][] contents = 
   {
      {"ECM_YES", "S\u00ed"},
      {"ECM_NO", "No"},
      {"ECM_OK", "Aceptar"},
      {"ECM_FUNCTIONS", "General"},
      {"ECM_JOBSUMMARY", "Resumen de Trabajo"},
      {"ECM_PATCHCACHE", "Cach\u00e9 de Parches"},
      {"ECM_PATCHCACHEADD", "Agregar Archivo de Parche a Cach\u00e9 de Parches"},
      {"ECM_ADDLIBCOMPONENT", "Crear Componente de Actualizaci\u00f3n de Software de Oracle"},
      {"ECM_VIEWPATCHDETAILS", "Ver Detalles de Parche: {0}"},
      {"ECM_PATCHREADME", "Archivo L\u00e9ame del Parche"},
      {"ECM_HISTORYOSCOMP", "Historial de Paquetes"},
      {"ECM_HISTORYOSKERNEL", "Historial de Propiedades del Sistema Operativo"},
      {"ECM_HISTORYOSPATCHES", "Historial de Parches"},
      {"ECM_HISTORYFILESYSTEMS", "Historial de Sistemas de Archivos"},
      {"ECM_HISTORYHOSTCONFIG", "Historial de Configuraciones de Host"},
      {"ECM_OSSUMMARY", "Resumen del Sistema Operativo"},
      {"ECM_PROVISIONING", "Provisionamiento"},
      {"ECM_ERROR", "Error"},
      {"ECM_WARNING", "Advertencia"},
      {"ECM_INFORMATION","Informaci\u00f3n"},
   
      {"FUNC_INTRO_TITLE","{0} ({1}) - "},
      {"FUNC_INTRO_HDR","Despliegues"},
      {"FUNC_INVENTORY_INSTALL_HDR","{0}"},
      {"FUNC_INSTALLED_SOFTWARE_LBL","Bases de Datos y Servidores de Aplicaciones"},
      {"FUNC_INSTANCES_LBL", "Destinos" },
      {"FUNC_INSTALLATIONS_LBL","Instalaciones"},
      {"FUNC_INVENTORY_TABLE_SUMMARY","Tabla de configuraci\u00f3n de la empresa del software de Oracle instalado"},
      {"FUNC_INVENTORY_TABLE_ALTERNATE", "(No se ha encontrado ning\u00fan dato.)"},
      {"FUNC_CONTENT_HDR","Visi\u00f3n General"},
      {"FUNC_CONTENT_TXT","Enterprise Manager mantiene informaci\u00f3n detallada sobre los hosts y sus sistemas operativos, as\u00ed como sobre las instalaciones de software. La tabla Resumen de Despliegue proporciona una vista de alto nivel de esta informaci\u00f3n, adem\u00e1s de permitir explorar los detalles seleccionando componentes individuales. Esta informaci\u00f3n tambi\u00e9n est\u00e1 disponible en la p\u00e1gina Configuraci\u00f3n de un host. Si utiliza las herramientas de despliegue, podr\u00e1: "},
      {"FUNC_BULLET_TXT1","Realizar b\u00fasquedas en la informaci\u00f3n detallada."},
      {"FUNC_BULLET_TXT2","Comparar la informaci\u00f3n detallada de los hosts y las bases de datos."},
      {"FUNC_BULLET_TXT3","Buscar parches en Oracle MetaLink y, por lo tanto, gestionar su despliegue."},
      {"FUNC_BULLET_TXT4","Clonar una base de datos o un directorio ra\u00edz de Oracle en una ubicaci\u00f3n alternativa."},
      {"FUNC_BULLET_TXT5","Gestionar el proceso de recopilaci\u00f3n de configuraci\u00f3n."},
      {"FUNC_BULLET_TXT6","Organizar el provisionamiento y la aplicaci\u00f3n de parches mediante procedimientos de despliegue."},
      {"FUNC_INVENTORY_HOSTS_ALL_REFRESHED_MSG1","Los "},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG1"," de "},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG2"," hosts est\u00e1n incluidos."},
      {"FUNC_INVENTORY_HOSTS_NOT_REFRESHED_MSG2"," hosts no est\u00e1n incluidos."},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG3"," Refrescar Configuraci\u00f3n "},
      {"FUNC_INVENTORY_HOSTS_REFRESHED_MSG4","para incluir otros hosts o para actualizar el inventario."},
      {"FUNC_PATCHING_HDR", "Parches" },
      {"FUNC_PATCHING_APPLY", "Parche para Software de Oracle" },
      {"FUNC_PATCH_AGENT", "Aplicar Parches a Agentes" } ,
      {"FUNC_PATCHING_CONFIG","Configuraci\u00f3n de Parches"},
      {"FUNC_PATCHING_VIEW","Ver/Cargar Parche"},
      {"FUNC_PATCHING_DEPL_PROCS","Aplicaci\u00f3n de Parches mediante Procedimientos de Despliegue"},
      {"FUNC_CLONING_HDR","Clonaci\u00f3n"},
      {"FUNC_CLONING_HOME","Clonar Directorio Ra\u00edz de Oracle"},
      {"FUNC_CLONING_INSTANCE","Clonar Instancia del Servidor de Aplicaciones*"},
      {"FUNC_INVENTORY_TRACKING_HDR","Configuraci\u00f3n"},
      {"FUNC_INVENTORY_TRACKING_SEARCH","Buscar Configuraciones*"},
      {"FUNC_INVENTORY_TRACKING_CAPTURE","Capturar Instant\u00e1nea"},
      {"FUNC_INVENTORY_TRACKING_VIEW","Ver Lista de Instant\u00e1neas"},
      {"FUNC_INVENTORY_TRACKING_COMPARE","Comparar Inventarios"},
      {"FUNC_CONFIG_HDR","Configuraciones Certificadas"},
      {"FUNC_CONFIG_CHECK","Comprobar Configuraci\u00f3n Certificada*"},
      {"FUNC_CONFIG_VIEW","Ver Definiciones de Configuraci\u00f3n Certificada*"},
      {"FUNC_UNIMPL_TXT","*A\u00fan no se ha implementado"},
      
      {"HOST_INVENTORY_TBL_OS_LBL","Sistema Operativo"},
      {"HOST_INVENTORY_TBL_COUNT_LBL","Recuento"},
      {"HOST_INVENTORY_TBL_HDR","Informaci\u00f3n de la P\u00e1gina de Configuraci\u00f3n del Host"},
      {"HOST_INVENTORY_TBL_TTL","P\u00e1gina de Configuraci\u00f3n del Host"},
      
      {"HOST_INVENTORY_SUM_TBL_HOSTS_LBL","Hosts"},
      {"HOST_INVENTORY_SUM_TBL_HWSUM_LBL","Resumen de Hardware"},
      {"HOST_INVENTORY_SUM_TBL_OS_DETAIL_LBL","Detalles del Sistema Operativo"},
      {"HOST_INVENTORY_SUM_TBL_SW_INSTALLED_LBL","Software Instalado"},
      {"HOST_INVENTORY_SUM_TBL_HDR","Informaci\u00f3n de la P\u00e1gina de Resumen de Configuraci\u00f3n del Host"},
      {"HOST_INVENTORY_SUM_TBL_TTL","P\u00e1gina de Resumen de Configuraci\u00f3n del Host"},
      
      {"UNIMPL_DEST","/console/unimpl"},
      
      // Patch Download Location Messages
      {"PDL_METALINK_AUTH", "Comprobando autorizaci\u00f3n de Oracle MetaLink."},
      {"PDL_ENSURE_DOWNLOAD", "Comprobando que se ha descargado el archivo de parche para el parche con el identificador de Oracle MetaLink {0}."},
        {"PDL_METALINK_AUTH_FAILED","Fallo de autorizaci\u00f3n de Oracle MetaLink."},
        {"PDL_REP_ACCESS_ERROR","Excepci\u00f3n al intentar acceder al repositorio. {0}"},
        {"PDL_DATA_PARSE_ERROR","Se ha encontrado un error al analizar los datos del parche. {0}"},
        {"PDL_URL_EXCEPTION","Problema en la direcci\u00f3n URL. Compruebe las propiedades de la direcci\u00f3n URL o patch_url para este parche en el repositorio. {0}"},
        {"UNEXPECTED_IO_EXCEPTION", "Excepci\u00f3n de E/S inesperada. No se puede procesar el flujo de E/S. {0}"},
        {"UNEXPECTED_EXCEPTION", "Excepci\u00f3n inesperada:  {0}"},
          {"OS_DETAILS", "Detalles del Sistema Operativo"},
          {"TASKS", "Tareas"},

      // Aru Table 
      {"ARU_DATA_PARSE_ERROR","Se ha encontrado un error al analizar los datos de la tabla de la versi\u00f3n. {0}"},
      {"ARU_DOWNLOADING_DATA", "Actualizando el repositorio de OEM con los datos de la tabla de la versi\u00f3n m\u00e1s reciente de Oracle MetaLink."},
      {"ARU_URL_EXCEPTION","Problema en la direcci\u00f3n URL. Compruebe las propiedades de la direcci\u00f3n URL para los datos de esta tabla en el repositorio. {0}"},
        {"ARU_MISSING_CREDENTIALS", "Faltan las credenciales de Oracle MetaLink o no son correctas. Haga clic en Configuraci\u00f3n de Parches para definir los par\u00e1metros necesarios."},
        
        //SQL Bundle messages
        {"SQL_NO_QUERY", "(Introduzca una sentencia SQL SELECT y, a continuaci\u00f3n, haga clic en Buscar para obtener los resultados)"},
        {"SQL_RESULT", "Resultado"},
        {"SQL_AUTHORIZATION_ERROR", "Error de Autorizaci\u00f3n"},
        {"SQL_NOT_AUTHORIZED", "No est\u00e1 autorizado a realizar esta operaci\u00f3n SQL."},
        {"SQL_DATABASE_ERROR", "Error de Base de Datos"},
      
        //Date Time Bundle messages
        // NAMING CONVENTION: <CDP MESSAGE TYPE>_<INDICATION>
        // CDP MESSAGE TYPE: ERR (error), MSG (message), ACT (action label), HDR (header), OPT (option), LBL (label), TIP (tool tip)
        // IND: WND (window name) and the rest as the page label or whetever it represents
   
        {"ERRPREFIX", "Error:"},
        {"ERRHDR_INVDATE", "Fecha no V\u00e1lida"},
        {"ERR_INVTIME","Se ha especificado una hora no v\u00e1lida."},
        {"ERR_INVYEAR", "Se ha especificado un a\u00f1o no v\u00e1lido."},
        {"ERR_INVMONTH", "Se ha especificado un mes no v\u00e1lido."},
        {"ERR_INVDAY", "Se ha especificado un d\u00eda no v\u00e1lido."},
        {"ERR_INVDATETIME", "{0}  Debe proporcionar una fecha y hora v\u00e1lidas."},
        {"ERR_INVDATE", "{0}  Debe proporcionar una fecha v\u00e1lida."},
        {"ERR_INVDATEFORMAT", "Error en el formato de fecha. < {0} > no es v\u00e1lido. Utilice el formato mm/dd/aaaa"},
        {"ERR_INVTIMEFORMAT", "Error en el formato de hora. < {0} > no es v\u00e1lido. Utilice el formato HH:MM:SS a.m."},

        //old messges with specific error attached to the end
        {"ERR_DATEFUTURE", "La fecha debe estar en el futuro. Seleccione otra fecha."},
        {"ERR_NODATE", "Falta el campo de fecha. Proporcione una fecha v\u00e1lida."}, 
        {"XERR_INVDATEFORMAT","Error en el formato de fecha. < {0} > no es v\u00e1lido. {1}"},
        {"XERR_INVTIMEFORMAT", "Error en el formato de hora. < {0} > no es v\u00e1lido. {1}"},
        
        {"FUNC_CLONING_DATABASE","Clonar Base de Datos"},
        {"HDR_JOBCONFIRM"," se ha enviado."},
        {"HDR_JOBCONFHEADER","Haga clic en Ver Trabajo para ver el estado actual del trabajo {0} en la tabla de trabajos."},
        {"HDR_ROOTSHMSG","Si no desea a ejecutar el archivo de comandos root.sh como parte de la clonaci\u00f3n, aseg\u00farese de ejecutarlo en cada uno de los directorios ra\u00edz de destino despu\u00e9s de terminar el trabajo correctamente."},
        {"BTN_JOBCONFIRM","Ver Trabajo"},
        {"HDR_CONFIRMATION","Confirmaci\u00f3n"},
        {"BTN_RETURN","Intro"},
        {"MSGHDR_PAGEINVALID","La p\u00e1gina ya no es v\u00e1lida"},
        {"MSG_PAGEINVALID","La p\u00e1gina que ha seleccionado ya no es v\u00e1lida. Haga clic en Aceptar a continuaci\u00f3n para ir a la p\u00e1gina Despliegues."},

      {"ERRHDR_SCHEDERR","Error de Planificaci\u00f3n"},
      {"ERRMSG_SCHEDERR","Fallo al planificar el trabajo. Vuelva a intentarlo m\u00e1s tarde."},
      {"ERRHDR_SUBMITERR","Error de ejecuci\u00f3n del trabajo"},
      {"ERRMSG_SUBMITERR","Fallo al ejecutar el trabajo."},
      {"OPT_IMMED","Inmediatamente"},
      {"OPT_LATER","M\u00e1s Tarde"},
      {"LBL_DATE", "Fecha"},
      {"LBL_TIME","Hora"},
      {"LBL_AM","a.m."},
      {"LBL_PM","p.m."},
      {"LBL_TIMEZONE","Zona Horaria"},
      {"TIP_DATE","(Ejemplo: {0})"},
      {"TIMEHOUR_HELP", "Hora"},
      {"TIMEMINUTE_HELP", "Minuto"},
      {"ERRHDR_LOADDATETIME", "Error de Carga"},
      {"ERRMSG_LOADDATETIME", "Se ha producido un error al planificar la informaci\u00f3n de fecha."},
      {"ERRHDR_FAILEDSAVE", "Fallo al guardar los datos"},
      {"ERRMSG_FAILEDSAVE", "Se ha producido un error al guardar los datos de p\u00e1gina."},
      {"ERRHDR_SETDATE", "Error de Definir Fecha"},
      {"ERRMSG_SETDATE", "Fallo al definir la fecha de planificaci\u00f3n de env\u00edo."},

       // compare inventories messages
       {"COMP_INSTR_SCHED", "Especifique cu\u00e1ndo desea iniciar el trabajo de comparaci\u00f3n. Puede iniciarlo ahora o planificarlo para una fecha y hora en el futuro."},
       {"ERRMSG_UNEXPECTED", "Excepci\u00f3n durante {0}."},
       // settings for reccomended messages
        {"RefreshFromMetalink_Create_Instruction_Text", "El repositorio de Enterprise Manager contiene informaci\u00f3n sobre parches y sobre la versi\u00f3n que era actual en el momento del lanzamiento de Enterprise Manager. Para recibir notificaciones puntuales de asesores de parches cr\u00edticos, Oracle recomienda planificar el trabajo Refrescar desde Metalink para que se ejecute diariamente."},
	{"RefreshFromMetalink_Job_Delete_Warning", "El repositorio de Enterprise Manager contiene informaci\u00f3n sobre parches y sobre la versi\u00f3n que era actual en el momento del lanzamiento de Enterprise Manager. Para recibir notificaciones puntuales de asesores de parches cr\u00edticos, Oracle recomienda no suprimir el trabajo Refrescar desde Metalink."},
	 {"ERRMSG_INVALIDDIR", "No es un directorio v\u00e1lido."},
	 {"ERRMSG_NOTEMPFILE", "No se ha podido crear un archivo temporal."},
	 {"PATCH_LINUX_HOSTS", "Parche para Hosts de Linux"},
     {"ECMMSG_ARU_JOB_TYPE_DISPLAY", "Refrescar desde Metalink"},
     {"ECMMSG_PATCH_JOB_TYPE_DISPLAY", "Aplicar Parches a Agentes"},
     {"DB_INSTALLATION_LBL","Instalaci\u00f3n de Base de Datos"},
     {"PATCHED_LBL","Con parches"},
     {"ARU_DLOAD_CS_PATCHES","Descargar Grupos de Pol\u00edticas"}
   
   };   
}
