/*
 * Supplies the Spanish display text for a security dashboard, its violation graphs, its privilege
 * reports and a policy configuration page, keyed by fixed identifiers such as SEVERITY_CRIT_LBL or
 * LBL_TIME_PERIOD_IN_DAYS. The class does no lookup or formatting itself. ResourceBundle finds it
 * by its _es suffix when a Spanish locale is requested, calls getContents on first lookup, and
 * builds its own key map from the returned rows. Callers then read values with getString or
 * getObject. A key absent here is searched for in the parent bundle chain, and a
 * MissingResourceException follows if no bundle in that chain has it.
 */
package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle creates this class by reflection, so it needs a public no-argument
 * constructor and a name ending in a locale suffix. For a Spanish locale, the base name plus _es
 * selects this class before the loader falls back to the base-name class. Renaming or moving the
 * class breaks that match, because the loader derives the class name from the base name and the
 * locale rather than from any registry. No instance state is needed, since ListResourceBundle
 * keeps the loaded key map itself.
 */
public class EsaMsg_es extends ListResourceBundle
{

  /**
   * This is the Spanish resource bundle containing static translated messages for
   * the Enterprise Security components & metrics.
   */

  public EsaMsg_es() 
  {

  }

  /**
   * ListResourceBundle calls this lazily, the first time any key is looked up, and copies each row
   * into its own hash map. Later replacement of array entries therefore does not reach an already
   * loaded bundle. Because the map is filled row by row with put, a key repeated in the array
   * would keep only its last value, so keys must stay unique.
   */
  public Object[][] getContents() {
    // The shared static array is returned directly, without a copy, so every instance and every
    // caller of getContents sees the same rows. Changing a row before a bundle's first lookup
    // would change what that bundle loads.
    return contents;
  }

static final Object[][] contents = {

  { "SECURITY"       , "Seguridad" }, 
  { "SECURITY_AT_A_GLANCE"       , "Visi\u00F3n R\u00E1pida de Seguridad" }, 
  { "ENT_SECURITY_AT_A_GLANCE"       , "Visi\u00F3n R\u00E1pida de Seguridad de Empresa" }, 

  { "LAST_24_HRS"     , "\u00DAltimas 24 Horas" }, 
  { "LAST_7_DAYS"      , "\u00DAltimos 7 D\u00EDas"}, 
  { "LAST_31_DAYS"      , "\u00DAltimos 31 D\u00EDas" }, 

  { "VIOL_FLUX_GRAPH_LABEL" , "Recuento de Violaciones" }, 
  { "COMPL_SCORE_GRAPH_LABEL" , "Porcentaje de Cumplimiento" }, 
  { "COMPL_SCORE_HDR" , "Porcentaje de Cumplimiento" }, 
  { "VIOL_FLUX_HDR" , "Flujo de Violaciones" }, 

  { "FILTER_BY_HDR"  , "Filtro" }, 
  { "SEVERITY_LBL"  , "Gravedad" }, 
  { "SEVERITY_CRIT_LBL", "Cr\u00EDtico" }, 
  { "SEVERITY_WARN_LBL", "Advertencia" }, 
  { "SEVERITY_INFO_LBL", "Informativo" }, 

  { "SEC_VIOL_SINCE_LBL"     , "Ver Datos"}, 
  { "NEW_VIOL_IN_LAST_24_HRS"     , "Nuevo en las \u00DAltimas 24 Horas"}, 
  { "POLICY_VIOLATIONS"          , "Violaciones de Pol\u00EDtica" }, 
  { "SEC_POLICY_VIOLATIONS"          , "Violaciones de Pol\u00EDtica de Seguridad" }, 
  { "TGT_GRP_LBL"            ,  "Grupo de Destinos" }, 

  { "REL_LINKS_HDR"          , "Enlaces Relacionados" }, 

  { "FIXED_LBL"          , "Limpio" }, 
  { "NEW_LBL"          , "Nuevo" }, 
  { "ALL"             , "Todo" }, 
  { "MEMBER"             , "Miembro" }, 
  { "TOP_VIOL_TARGETS_HDR"       , "{0} Destinos de Violaci\u00F3n" }, 
  { "TOP_VIOL_MEMBER_TARGETS_HDR", "Destinos de Violaci\u00F3n de Miembro" }, 
  { "TOP_VIOL_ALL_TARGETS_HDR"   , "Todos los Destinos de Violaci\u00F3n" }, 
  { "ALL_TARGETS"        , "Todos los Destinos" }, 
  { "VIOL_SUMM_BY_SEVERITY_HDR", "Estad\u00EDsticas de Gravedad"}, 
  { "CRIT_SEC_PATCH_ADV_HDR" , "Asesores de Parches Cr\u00EDticos de Seguridad" }, 
  { "CRIT_PATCH_ADV_HDR" , "Asesores de Parches Cr\u00EDticos" }, 
  { "MANAGE_POLICY_LIB_LINK"             ,"Gestionar Biblioteca de Pol\u00EDticas" }, 
  { "POLICY_VIOLATIONS_LINK"             ,"Violaciones de Pol\u00EDtica" }, 
  { "TREND_OVW_LINK"             , "Visi\u00F3n General de Tendencia" }, 

  { "CRIT_IMG_SHRT_DESC" , "Violaciones de Seguridad Cr\u00EDticas" }, 
  { "WARN_IMG_SHRT_DESC" , "Violaciones de Seguridad de Advertencia" }, 
  { "INFO_IMG_SHRT_DESC" , "Violaciones de Seguridad Informativas" }, 
  { "CRIT_RULE_IMG_SHRT_DESC" , "Reglas de Seguridad Cr\u00EDticas Violadas" }, 
  { "WARN_RULE_IMG_SHRT_DESC" , "Reglas de Seguridad de Advertencia Violadas" }, 
  { "INFO_RULE_IMG_SHRT_DESC" , "Reglas de Seguridad Informativas Violadas" }, 

  { "VIOL_FLUX_SHRT_DESC"   , "Gr\u00E1fico de Flujo de Violaciones" }, 
  { "COMPL_SCORE_SHRT_DESC"   , "Gr\u00E1fico de Porcentaje de Cumplimiento" }, 

  { "CURRENT_VIOLATIONS" , "Actual" }, 
  { "RULES_VIOLATED" , "Reglas Distintas Violadas" }, 
  { "SEV_SEL_ERR" , "Se debe seleccionar al menos un nivel de gravedad" }, 
  { "LAST_SEC_EVAL", "\u00DAltima Evaluaci\u00F3n de Seguridad" }, 
  { "LOCKED_IMG_SHRT_DESC"  ,"Ninguna Violaci\u00F3n de Pol\u00EDtica de Seguridad: 100% Compatible" }, 
  { "UNLOCKED_IMG_SHRT_DESC"  ,"Hay {0} Violaciones de Seguridad Cr\u00EDticas, {1} de Advertencia y {2} Informativas" }, 

  { "NO_VIOLATIONS_FOUND" , "(No se ha encontrado ninguna violaci\u00F3n de pol\u00EDtica)"},

    /* Resource Strings for the Resultset Columns */
  { "LBL_TARGETNAME"     , "Nombre"},
  { "LBL_VIOLATIONCOUNT" , "Actual" },
  { "LBL_CLEARED"        , "Limpio" },
  { "LBL_NEW"            , "Nuevo" },
  { "LBL_POLICY_VIOLATED", "Reglas Distintas Violadas" },
  { "LBL_TARGETTYPE"     , "Tipo" },
  { "LBL_SEVERITY"       , "Gravedad" },

  { "LBL_TIME_PERIOD_IN_DAYS" , "\u00DAltimos {0} D\u00EDas" }, 
  { "LBL_TIME_PERIOD_IN_HRS" , "\u00DAltimas {0} Horas" }, 

  /*   Strings for the new instructional texts. */

  { "POW_PRIV_INSTR_TEXT",  "Este informe muestra los usuarios y roles con el privilegio CREATE, acceso a cualquier diccionario, el privilegio ANY y, por \u00FAltimo, los usuarios y roles con los privilegios ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE o CREATE LIBRARY en el destino de base de datos seleccionado. Por ejemplo, si se ha otorgado el privilegio ALTER SESSION al usuario ADAMS con el rol CONNECT, la entrada muestra ALTER SESSION->CONNECT->ADAMS." },
   { "DIR_PRIV_INSTR_TEXT",  "Este informe muestra los usuarios a los que se les han otorgado privilegios en el destino de base de datos seleccionado a trav\u00E9s de un rol. El gr\u00E1fico s\u00F3lo muestra los 15 privilegios principales." },
   { "ALL_PRIV_INSTR_TEXT",   "Este informe muestra los usuarios y roles con los privilegios GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY y BECOME USER en el destino de base de datos seleccionado. Por ejemplo, si se ha otorgado GRANT ANY PRIVILEGE al usuario SYS con el rol DBA, la entrada muestra GRANT ANY PRIVILEGE->DBA->SYS." },
   { "PUB_EXE_INSTR_TEXT",   "Este informe muestra los paquetes del sistema con privilegios PUBLIC EXECUTE en el destino de base de datos seleccionado." },
   { "CONN_RES_INSTR_TEXT",   "Este informe muestra usuarios y roles con el rol CONNECT o RESOURCE, roles como '%CATALOG%' o con el rol DBA en el destino de base de datos seleccionado. Por ejemplo, si se ha otorgado el rol CONNECT al usuario DBSNMP con el rol OEM_MONITOR, la entrada muestra CONNECT->OEM_MONITOR->DBSNMP." },
   { "TABSP_OWN_INSTR_TEXT", "Este informe muestra los tablespaces de destino de base de datos seleccionado y sus propietarios." },
   { "WITH_GRANT_INSTR_TEXT",   "Este informe muestra los privilegios de base de datos otorgados con la opci\u00F3n WITH GRANT o WITH ADMIN en el destino de base de datos seleccionado. Los gr\u00E1ficos s\u00F3lo muestran los 15 privilegios principales." },
   { "DBA_GRP_INSTR_TEXT",   "Este informe muestra los usuarios del sistema operativo que est\u00E1 en el grupo de usuarios DBA." },   
   { "ORAHOME_OWN_INSTR_TEXT",   "Este informe muestra los propietarios y los permisos de archivos en el directorio ra\u00EDz de Oracle y los permisos de archivos de auditor\u00EDa y rastreo del destino de base de datos seleccionado." },
   { "PUB_PERM_INSTR_TEXT",    "Este informe muestra los privilegios de base de datos que se han otorgado a PUBLIC en el destino de base de datos seleccionado." },
   { "KEY_OBJ_INSTR_TEXT",     "Este informe muestra los usuarios con acceso a las tablas AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS en el destino de base de datos seleccionado." },
   { "ALL_POW_PRIV_INSTR_TEXT",    "Este informe muestra los usuarios con el privilegio CREATE, acceso a cualquier diccionario, el privilegio ANY y, por \u00FAltimo, los usuarios y roles con los privilegios ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE o CREATE LIBRARY en todos los destinos de base de datos. Por ejemplo, si se ha otorgado el privilegio ALTER SESSION al usuario ADAMS con el rol CONNECT, la entrada muestra ALTER SESSION->CONNECT->ADAMS." },
   { "ALL_DIR_PRIV_INSTR_TEXT",    "Este informe muestra los usuarios a los que se han otorgado directamente privilegios en todos los destinos de base de datos en lugar de otorg\u00E1rselos a trav\u00E9s de un rol." },
   { "ALL_ALL_PRIV_INSTR_TEXT",    "Este informe muestra usuarios y roles con privilegios GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY y BECOME USER en todos los destinos de base de datos. Por ejemplo, si se ha otorgado GRANT ANY PRIVILEGE al usuario SYS con el rol DBA, la entrada muestra GRANT ANY PRIVILEGE->DBA->SYS." },
   { "ALL_PUB_EXE_INSTR_TEXT",   "Este informe muestra los paquetes del sistema con privilegios PUBLIC EXECUTE en todos los destinos de base de datos." },
   { "ALL_CONN_RES_INSTR_TEXT",    "Este informe muestra usuarios y roles con el rol CONNECT o RESOURCE, roles como '%CATALOG%' o con el rol DBA en todos los destinos de base de datos. Por ejemplo, si se ha otorgado el rol CONNECT al usuario DBSNMP con el rol OEM_MONITOR, la entrada muestra CONNECT->OEM_MONITOR->DBSNMP." },
   { "ALL_WITH_GRANT_INSTR_TEXT",    "Este informe muestra los privilegios de base de datos que se han otorgado con la opci\u00F3n WITH GRANT o WITH ADMIN en todos los destinos de base de datos." },
   { "ALL_DBA_GRP_INSTR_TEXT",    "Este informe muestra los usuarios del sistema operativo que est\u00E1 en el grupo de usuarios DBA." },
   { "ALL_ORAHOME_OWN_INSTR_TEXT",    "Este informe muestra los propietarios y permisos de archivos por directorio ra\u00EDz de Oracle y los permisos de archivos de auditor\u00EDa y rastreo de todos los destinos de base de datos." },
   { "ALL_TABSP_OWN_INSTR_TEXT",     "Este informe muestra los tablespaces de todos los destinos de base de datos y sus propietarios." },
   { "ALL_PUB_PERM_INSTR_TEXT",    "Este informe muestra los privilegios de base de datos otorgados al publico en todos los destinos de base de datos." },
   { "ALL_KEY_OBJ_INSTR_TEXT",     "Este informe muestra los usuarios con acceso a las tablas AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS en todos los destinos de base de datos." },
   { "VIOL_FLUX_INSTR_TEXT",   "Este informe muestra un gr\u00E1fico que compara las violaciones de seguridad nuevas y las que se han limpiado de todos los destinos durante el per\u00EDodo de tiempo seleccionado." },
   { "SEC_COMPL_INSTR_TEXT",    "Este informe muestra un gr\u00E1fico trazando el porcentaje de cumplimiento de la pol\u00EDtica de seguridad de todos los destinos en el per\u00EDodo de tiempo seleccionado." },   


   { "USER_OR_ROLE", "Privilegios, Roles y Usuarios" }, 
   { "PRIV_OR_ROLE", "Privilegio o Rol" },
   { "USER_ID",  "Usuario" },
   { "PRIVILEGE_ID",  "Privilegio" },
   { "PACKAGE_ID",  "Paquete" },
   { "GRANTED_ROLE",  "Rol Otorgado" },
   { "TABSP_ID",  "Tablespace" },
   { "OS_USER_ID",  "Usuario del Sistema Operativo" },
   { "FILE_ID",  "Archivo" },
   { "OWNER_ID",  "Propietario" },
   { "PERMISSION_ID",  "Permiso" },
   { "PURPOSE_ID", "Objetivo" },
   { "OBJECT_ID", "Objeto" },
   { "OBJECT_NAME_ID", "Nombre del Objeto" },
   { "DB_TGT_NAME" , "Nombre de Destino de Base de Datos" },

// Security Configuration UI strings

   { "ESAPROP_JOB_TYPE" , "Configuraci\u00F3n de Pol\u00EDtica de Seguridad" },
   { "ESAPROP_MAX_COUNT" , "Recuento M\u00E1ximo de Filas" },
   { "ESAPROP_MAX_COUNT_HINT" , "Introduzca el n\u00FAmero m\u00E1ximo de filas ('All' para todas las filas) que se pueden cargar desde la m\u00E9trica de agente asociada a la pol\u00EDtica seleccionada." },
   { "SEC_POL_LBL" , "Pol\u00EDtica de Seguridad" },
   { "NO_POL_INFO_MSG" , "No se ha definido ninguna pol\u00EDtica de seguridad para el tipo de destino seleccionado" },
   { "VALIDATE_ERROR_MSG" , "El campo necesario debe ser un entero positivo o 'Todo'" },

};

}
