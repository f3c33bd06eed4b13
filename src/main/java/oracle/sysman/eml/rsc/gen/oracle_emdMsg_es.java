/*
 * Supplies the Spanish text for the agent's labels, units and alert messages as a
 * ListResourceBundle, which ResourceBundle lookup picks up by the _es suffix on the base name. Its
 * only state is the static table. getContents hands that table to the base class, which builds its
 * key map from it on the first lookup. Values holding {n} placeholders are MessageFormat templates
 * that are filled with arguments when formatted; the rest are fixed labels.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle creates bundle classes reflectively; a key missing here is resolved
 * from the parent bundles in the normal lookup chain.
 */
public class oracle_emdMsg_es extends ListResourceBundle {
 /**
  * ListResourceBundle calls this when it loads its lookup map, and throws NullPointerException
  * there if any key or value is null.
  */
 public Object [][] getContents(){
         // Hands out the static array itself, so every instance shares one table.
         return contents;
         }

 /**
  * Each row is {String key, value}, and the keys must be spelled exactly as callers ask for them,
  * including emd_upoloadstats_ftu. Example: formatting EMAGENT_DEFAULT_MESSAGE_WITH_KEY with "Uso
  * de CPU (%)", "dbhost", "7" gives "El valor de Uso de CPU (%) para dbhost es 7". Each
  * _cond_clear template takes the same single argument as its _cond twin and adds a LIMPIADO
  * prefix. The trailing comma before the closing brace is legal in Java array initializers.
  */
 static final Object[][] contents ={
     {"EMAGENT_DEFAULT_MESSAGE","El valor de {0} es {1}"},
     {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","El valor de {0} para {1} es {2}"},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Se ha limpiado la alerta para {0} "},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Se ha limpiado la alerta para {0} de {1}"},
     {"oracle_emd_name","Agente"},
     {"emd_resp","Respuesta"},
     {"emd_resp_stat","Estado"},
     {"emd_resp_stat_short","Estado"},
     {"emd_nmo_stat","Estado de Setuid de Nmo"},
     {"emd_nmo_stat_short","Estado de Nmo"},
     {"emd_ulimit","Información de Límite de Usuarios"},
     {"emd_ulimit_time","Hora (segundos)"},
     {"emd_ulimit_file","Archivo (bloques)"},
     {"emd_ulimit_data","Datos (KB)"},
     {"emd_ulimit_stack","Pila (KB)"},
     {"emd_ulimit_coredump","Volcado de Memoria (bloques)"},
     {"emd_ulimit_nofiles","Sin Archivos (descriptores)"},
     {"emd_ulimit_vmemory","Memoria Virtual (KB)"},
     {"emd_hostinfo","Estadísticas de Proceso de Agente"},
     {"emd_hostinfo_pid","Identificador de Proceso"},
     {"emd_hostinfo_pid_short","Identificador de Proceso"},
     {"emd_hostinfo_cpu","Uso de CPU (%)"},
     {"emd_hostinfo_cpu_short","Porcentaje de Uso de CPU"},
     // units for various measurements
     {"em__sys__standard_percent","%"},
     {"emd_hostinfo_vsz","Uso de Memoria Virtual (KB)"},
     {"emd_hostinfo_vsz_short","Memoria Virtual (KB)"},
     {"emd_hostinfo_asz","Uso de Memoria Residente (KB)"},
     {"emd_hostinfo_asz_short","Memoria Residente"},
     {"emd_hostinfo_szp","Uso de Memoria Residente (%)"},
     {"emd_hostinfo_szp_short","Porcentaje de Memoria Residente"},
     {"emd_hostinfo_regf","Número de Archivos Abiertos"},
     {"emd_hostinfo_regf_short","Archivos Abiertos"},
     {"emd_hostinfo_regh","Número de Manejadores Abiertos"},
     {"emd_hostinfo_regh_short","Manejadores Abiertos"},
     {"emd_hostinfo_numt","Número de Threads Creados"},
     {"emd_hostinfo_numt_short","Número de Threads"},
     {"agent_info_vsz","Uso de Memoria Virtual del Agente (KB)"},
     {"agent_info_vsz_short","Memoria Virtual del Agente (KB)"},
     {"agent_info_res","Uso de Memoria Residente del Agente (KB)"},
     {"agent_info_res_short","Memoria Residente del Agente (KB)"},
     {"emd_hostinfo_vszg","Crecimiento de Uso de Memoria Virtual (%)"},
     {"emd_hostinfo_vszg_short","Crecimiento de VM (%)"},
     // units for various measurements
     {"em__sys__generic_percent","%"},
     {"emd_id","Identificación de Usuario"},
     {"emd_username","Nombre de Usuario"},
     {"emd_groupname","Nombre de Grupo"},
     {"emd_groups","Otros Grupos"},
     {"emd_location","Ubicación"},
     {"emd_uploadstats","Estadísticas de Carga"},
     {"emd_upoloadstats_ftu","Número de Archivos a Cargar"},
     {"emd_uploadstats_stu","Tamaño de Archivos a Cargar (MB)"},
     {"emd_uploadstats_ut","Última Carga Correcta"},
     {"emd_uploadedsofar","KB Cargados hasta Ahora"},
     {"emd_uploadstats_ur","Ratio de Carga (KB/seg)"},
     // now add the messages
     {"emd_hostinfo_vszg_cond","El crecimiento de la memoria virtual del agente es {0}%"},
     {"emd_hostinfo_vszg_cond_clear","LIMPIADO: El crecimiento de la memoria virtual del agente es {0}%"},
     {"emd_hostinfo_cpu_cond","El consumo de CPU del agente es {0}%"},
     {"emd_hostinfo_cpu_cond_clear","LIMPIADO: El consumo de CPU del agente es {0}%"},
     {"emd_hostinfo_regf_cond","El número de archivos abiertos por el agente es {0}"},
     {"emd_hostinfo_regf_cond_clear","LIMPIADO: El número de archivos abiertos por el agente es {0}"},
     {"emd_hostinfo_sza_cond","El uso de la memoria residente del agente en KB es {0}"},
     {"emd_hostinfo_sza_cond_clear","LIMPIADO: El uso de la memoria residente del agente en KB es {0}"},
     {"emd_hostinfo_szp_cond","El uso de la memoria residente del agente es {0}%"},
     {"emd_hostinfo_szp_cond_clear","LIMPIADO: El uso de la memoria residente del agente es {0}%"},
    };
}
