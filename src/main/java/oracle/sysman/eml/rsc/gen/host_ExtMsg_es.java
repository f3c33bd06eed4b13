/*
 * Supplies the Spanish (es) text for host credential fields, critical patch advisory metric labels
 * and columns, host security check metrics, storage summary metric members and two console
 * columns, as a java.util.ListResourceBundle keyed by message id. ResourceBundle.getBundle picks
 * this class for a Spanish locale because its name ends in _es. It then reads the table once,
 * through getContents, to build its lookup map. Some keys are string literals and the rest are
 * constants read from host_ExtMsgID, so both kinds share one key namespace. Three messages carry a
 * {0} placeholder meant to be filled with java.text.MessageFormat.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Lookups go through getString or getObject. These search this table first, then the parent bundle
 * that getBundle chains in, and throw MissingResourceException when no bundle in the chain has the
 * key. The French bundle carries the same keys in the same order, so a key added here needs a
 * matching row there, or that locale shows the parent's text instead. Every key must be a String
 * and no key or value may be null, because ListResourceBundle throws on either while it builds its
 * map.
 */
public class host_ExtMsg_es extends ListResourceBundle {
  /**
   * Returns the static table itself. ListResourceBundle calls this lazily, on the first lookup or
   * key listing, and copies each pair into a hash map that it keeps. Once that map exists,
   * getContents is not called again, so lookups are served from the map. Because the pairs are put
   * into the map one after another, a duplicated key keeps the value of the row nearest the end of
   * the table. For example, a second STATUS_COL row further down would hide the Estado entry. The
   * separate host_status_nlsid key holds the same word without clashing.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row is a two-element array, with the key first and the translated text second; the order
   * of rows matters only when a key repeats. Placeholder rows such as OPEN_PORTS_MESG are meant to
   * be filled by MessageFormat. Formatting "El host está en un estado no seguro. El puerto {0}
   * está abierto." with the string argument "23" gives "El host está en un estado no seguro. El
   * puerto 23 está abierto." A numeric argument would be rendered with the Spanish number rules
   * for the chosen locale instead. The (GB) suffix in the storage summary labels is plain text;
   * none of these rows converts units.
   */
  static final Object[][] contents = {

	// Host credential labels
	{ "CREDS_HOST_USERNAME"  , "Usuario"},
	{ "CREDS_HOST_PASSWORD"  , "Contraseña"},
	{ "CREDS_HOST_HOSTCREDS" , "Credenciales de Host"},

	// CRMS Host Creds for Normal Host
	{ "CREDS_NORMAL_USER"    , "Usuario Normal"        },
	{ "CREDS_NORMAL_PASSWORD", "Contraseña Normal"     },

	// CRMS Host Creds for Privileged Host
	{ "CREDS_PRIV_USER"      , "Usuario con Privilegios"        },
	{ "CREDS_PRIV_PASSWORD"  , "Contraseña con Privilegios"     },

	// CRMS Host Creds for Hosts that support split credentials(Windows)
	{ "CREDS_HOST_NORMAL"    , "Credenciales de Host Normales"        },
	{ "CREDS_HOST_PRIV"      , "Credenciales de Host con Privilegios"     },

	// CPF Host Creds for Oracle Home
	{ "CREDS_OH_USER"        , "Usuario de Directorio Raíz de Oracle"        },
	{ "CREDS_OH_PASSWORD"    , "Contraseña de Directorio Raíz de Oracle"     },
	{ "CREDS_OH"             , "Credenciales de Directorio Raíz de Oracle"        },
  
	/***************************** CRITICAL PATCH ADVISORY *************************************/  
	/* METRIC ATTRIBUTES */
	{ host_ExtMsgID.CPF_METRIC_NLSID             ,"Métrica de Asesores de Parches Críticos"},
	{ host_ExtMsgID.CPF_METRIC_DESC_NLSID        ,"Asesores de Parches Críticos para Directorios Raíz de Oracle"},
	{ host_ExtMsgID.CPF_METRIC_SNAME_NLSID       ,"Métrica de CPF"},
	  
	/* METRIC COLUMNS */
	{ host_ExtMsgID.CPF_HOME_LOCATION_NLSID      ,"Directorio Raíz de Oracle"},
	{ host_ExtMsgID.CPF_ADVISORY_NAME_NLSID      ,"Asesor"},
	{ host_ExtMsgID.CPF_IMPACT_NLSID             ,"Impacto"},
	{ host_ExtMsgID.CPF_PATCHES_NLSID            ,"Parches"},
 
	{ host_ExtMsgID.CPF_ADVISORY_ABSTRACT_NLSID  ,"Abstracto"},  
 
	{ host_ExtMsgID.CPF_HOME_LOCATION_DISPLAY_NLSID ,"Directorio Raíz de Oracle"},
	  
	{ host_ExtMsgID.CPF_HOST_NAME_NLSID          ,"Nombre del Host"},
  
	{ host_ExtMsgID.CPF_ADVISORY_URL_NLSID       ,"URL de Asesor"},    

	{ host_ExtMsgID.CPF_PATCH_GUIDS_NLSID        ,"GUID de Parche"},

	/* OTHER ATTRIBUTES */
	{ host_ExtMsgID.CPF_MESSAGE_NLSID            ,"El host es vulnerable al asesor {0}. Se le pueden aplicar algunos parches críticos o juegos de parches"},
	{ host_ExtMsgID.CPF_HOST_HOME_VALUE_NLSID    ,"Par de Página Inicial/Host"},
  
	  /***************************** CRITICAL PATCH ADVISORY END *******************************/

	{ host_ExtMsgID.CPF_CONTAINER_GUID_NLSID      ,"Guid de Contenedor"},

	{ host_ExtMsgID.CPF_IS_VALID_NLSID            ,"Es Válido"},

	{ host_ExtMsgID.CPF_VIOLATION_GUID_NLSID      ,"GUID de Violación"},

    /* ------------------------------------------------------------- */
	/* This is a global messageID.
               Need to be defined of 
               status value columns.
	*/
	{ host_ExtMsgID.STATUS_COL                    ,"Estado"},
  
    /* Metric Label / Metric Description / Metric Parameter
       for metric "Stack Execution"
    */
	{ host_ExtMsgID.EXE_STACK_METRIC_LABEL       ,"Ejecutar Pila" },
	{ host_ExtMsgID.EXE_STACK_METRIC_DESC        ,"Recopile la información sobre si se permite la ejecución en la pila"},
	{ host_ExtMsgID.EXE_STACK_MESG               ,"El host está en un estado no seguro. El código ejecutable está activado en la pila de usuario."},

	{ host_ExtMsgID.PORT_COL                    ,"Número de Puerto" },
 
	{ host_ExtMsgID.DUMMY_COL                   ,"Ficticio" },

    /* Metric Label / Metric Description / Metric Parameter
       for metric "OPEN PORTS METRIC"
    */
	{ host_ExtMsgID.OPEN_PORT_METRIC_LABEL      ,"Puertos Abiertos" },
	{ host_ExtMsgID.OPEN_PORT_METRIC_DESC       ,"Recopile la información sobre los puertos abiertos TCP/UDP"},
	{ host_ExtMsgID.OPEN_PORTS_MESG             ,"El host está en un estado no seguro. El puerto {0} está abierto."},


	{ host_ExtMsgID.SERVICE_COL                 ,"Nombre del Servicio" },

    /* Metric Label / Metric Description / Metric Parameter
       for metric "INSECURE SERVICES METRIC"
    */
	{ host_ExtMsgID.INSEC_SERV_METRIC_LABEL     ,"Servicios no Seguros" },
	{ host_ExtMsgID.INSEC_SERV_METRIC_DESC      ,"Recopile la información sobre aquellos servicios que se están ejecutando desde la lista codificada de nombres de servicio"},
	{ host_ExtMsgID.INSEC_SERV_MESG             ,"El host está en un estado no seguro. El servicio no seguro {0} se está ejecutando en el host."},


	{ host_ExtMsgID.FILE_SYS_COL                ,"Sistema de Archivos" },


    /* Metric Label / Metric Description / Metric Parameter
       for metric "FILE SYSTEM TYPE METRIC"
    */
	{ host_ExtMsgID.FILE_SYS_TYPE_METRIC_LABEL  ,"Tipo de Sistema de Archivos" },
	{ host_ExtMsgID.FILE_SYS_TYPE_METRIC_DESC   ,"Recopile la información sobre el tipo de sistema de archivos en Windows"},
	{ host_ExtMsgID.FILE_SYS_TYPE_MESG          ,"El host está en un estado no seguro. No se ha configurado NTFS en el sistema operativo de Windows."},

//  ***************************
//  **
//  ** HOST_HISTORY - METRIC 
//  **
//  ***************************
    
	// Metric Label
	{  host_ExtMsgID.host_hist_metric_nlsid             , "Resumen de Almacenamiento" },
          
	// Metric Members
	{  host_ExtMsgID.vol_unallocated_nls                ,"Almacenamiento de Volúmenes sin Asignar (GB)" },
	{  host_ExtMsgID.vol_allocated_nls                  ,"Almacenamiento de Volúmenes Asignados (GB)" },
	{  host_ExtMsgID.vol_overhead_nls                   ,"Sobrecarga de Almacenamiento de Volúmenes (GB)" },
	{  host_ExtMsgID.asm_allocated_nls                  ,"Almacenamiento de ASM Asignado (GB)" }, 
	{  host_ExtMsgID.asm_unallocated_nls                ,"Almacenamiento de ASM sin Asignar (GB)" },
	{  host_ExtMsgID.asm_overhead_nls                   ,"Sobrecarga de Almacenamiento de ASM (GB)" },
	{  host_ExtMsgID.disks_allocated_nls                ,"Almacenamiento en Disco Asignado (GB)" },
	{  host_ExtMsgID.disks_unallocated_nls              ,"Almacenamiento en Disco sin Asignar (GB)" },
	{  host_ExtMsgID.host_summarized_hosts_nls          ,"Host Resumido" },
	{  host_ExtMsgID.summarized_asm_nls                 ,"Número de Instancias de ASM Resumidas" },
	{  host_ExtMsgID.summarized_dbs_nls                 ,"Número de Bases de Datos Resumidas" },
	{  host_ExtMsgID.unmonitored_nfs_nls                ,"Errores de Asignación del Servidor NFS sin Control" },
	{  host_ExtMsgID.other_map_err_nls                  ,"Otros Errores de Asignación" },
	{  host_ExtMsgID.host_metric_err_nls                ,"Errores de Recopilación de Métricas de Almacenamiento de Host" },
	{  host_ExtMsgID.db_metric_err_nls                  ,"Errores de Recopilación de Métricas de Almacenamiento de Bases de Datos" },
	{  host_ExtMsgID.asm_metric_err_nls                 ,"Errores de Recopilación de Métricas de Almacenamiento de ASM" },
	{  host_ExtMsgID.total_dbs_nls                      ,"Número Total de Bases de Datos" },
	{  host_ExtMsgID.total_asm_nls                      ,"Número Total de Instancias de ASM" },
	{  host_ExtMsgID.total_used_nls                     ,"Almacenamiento Total Usado (GB)" },
	{  host_ExtMsgID.total_free_nls                     ,"Almacenamiento Total Libre (GB)" },
	{  host_ExtMsgID.total_unallocated_nls              ,"Almacenamiento Total sin Asignar (GB)" },
	{  host_ExtMsgID.total_allocated_nls                ,"Almacenamiento Total Asignado (GB)" },
	{  host_ExtMsgID.total_overhead_nls                 ,"Sobrecarga de Almacenamiento Total (GB)" },
	{  host_ExtMsgID.db_used_nls                        ,"Almacenamiento de Bases de Datos Usado (GB)" },
	{  host_ExtMsgID.db_free_nls                        ,"Almacenamiento de Bases de Datos Libre (GB)" },
	{  host_ExtMsgID.local_fs_used_nls                 ,"Almacenamiento de Sistemas de Archivos Locales Usado (GB)" }, 
	{  host_ExtMsgID.local_fs_free_nls                 ,"Almacenamiento de Sistemas de Archivos Locales Libre (GB)" },
	{  host_ExtMsgID.writeable_nfs_used_nls            ,"Almacenamiento de NFS con Permiso de Escritura Usado (GB)" },
	{  host_ExtMsgID.writeable_nfs_free_nls            ,"Almacenamiento de NFS con Permiso de Escritura Libre (GB)" },

//  **************************
//  **
//  ** Console COLUMNS
//  **
//  **************************
    /* Response and Status columns */
    { "host_response_nlsid", "Respuesta"},
    { "host_status_nlsid", "Estado"}
  };
}
