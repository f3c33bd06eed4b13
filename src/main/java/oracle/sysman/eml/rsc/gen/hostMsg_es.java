/*
 * Supplies Spanish text for host monitoring labels, alert messages, credential prompts and
 * hardware status reports as a fixed table of key and text pairs. The class extends
 * ListResourceBundle, so java.util.ResourceBundle serves the table once getContents hands it over.
 * ResourceBundle.getBundle picks this class when the requested locale is Spanish, by the "_es"
 * suffix on the base name. Keys not found here are looked up in any parent bundle that getBundle
 * links above this one. Many alert rows come in pairs, where the second key is the first with
 * "_clear" appended.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Holds no instance state, so every instance built for the Spanish locale serves the same static
 * table. ResourceBundle.getObject on a key that is neither here nor in a parent bundle throws
 * MissingResourceException rather than returning null. Texts with numbered placeholders are
 * patterns that give finished sentences only when formatted with java.text.MessageFormat. For
 * example, "El valor de {0} es {1}" with arguments "CPU" and "90" gives "El valor de CPU es 90".
 * In such a pattern, a doubled single quote prints one apostrophe.
 */
public class hostMsg_es extends ListResourceBundle {

    /**
     * ListResourceBundle calls this on the first lookup and loads the returned rows into its own
     * key-to-value map, so later lookups never walk the array. Each row must have a String key at
     * index 0 and the text at index 1. A null key or value makes that first load throw
     * NullPointerException, and a row shorter than two elements throws
     * ArrayIndexOutOfBoundsException. When a key appears in more than one row, the row placed
     * later in the array replaces the earlier one in the map.
     */
    public Object[][] getContents() {
        // Returns the shared static array itself, not a new array per call. The same row objects
        // therefore back every instance of this class and every map that ListResourceBundle builds
        // from them. Adding a row to the table is enough to make its key visible through
        // getObject, getString and getKeys for the Spanish bundle. No other method of this class
        // needs to change.
        return contents;
    }

    //BEGIN EMAGENT MESSAGES
	static final Object[][] contents = {
		// LOCALIZE THE FOLLOWING
        {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},

        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
         "El valor de {0} para {1} es {2}"}, {
         "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
         "Se ha limpiado la alerta para {0}"},

        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
         "Se ha limpiado la alerta para {0} de {1}"},
/**************************BEGIN MAIN TEMPLATE********************************/

		// LOCALIZABLE  -  PLANTILLAS MAESTRAS 

		// LOCALIZE
		{ "host_name", 		"Host" },

		// LOCALIZE
		{ "host_load", 		"Cargar" },

		// LOCALIZE
		{ "host_load_cpuLoad_1min" , "Longitud de la Cola de Ejecuci\u00F3n (media de 1 minuto)" },

		// LOCALIZE
		{ "host_load_cpuLoad_1min_short" , "Carga de CPU (1 min)" },

		// LOCALIZE
		{ "host_load_cpuLoad" , "Longitud de la Cola de Ejecuci\u00F3n (media de 5 minutos)" },

		// LOCALIZE
		{ "host_load_cpuLoad_short" , "Carga de CPU (5 min)" },

		// LOCALIZE
		{ "host_load_cpuLoad_15min" , "Longitud de la Cola de Ejecuci\u00F3n (media de 15 minutos)" },

		// LOCALIZE
		{ "host_load_cpuLoad_15min_short" , "Carga de CPU (15 min)" },

		// LOCALIZE
		{ "host_load_activity_pgpgin" , "P\u00E1ginas Incluidas en la Paginaci\u00F3n por el Daemon de Extracci\u00F3n de P\u00E1ginas (Raw)" },

		// LOCALIZE
		{ "host_load_activity_pgpgout" , "P\u00E1ginas Excluidas de la Paginaci\u00F3n por el Daemon de Extracci\u00F3n de P\u00E1ginas (Raw)" },

		// LOCALIZE
		{ "host_load_noOfProcs" , "Total de Procesos" },

		// LOCALIZE
		{ "host_load_noOfUsers" , "Total de Usuarios" },

		// LOCALIZE
		{ "host_transfers" , "Transferencias" },

		// LOCALIZE
		{ "host_longest_serv" , "Tiempo m\u00E1s Largo de Servicio (ms)" },

		// LOCALIZE
		{ "host_longest_serv_short" , "E/S m\u00E1s Larga (ms)" },

		// LOCALIZE
		{ "host_load_cpuIdle_raw" , "Raw de Inactividad de CPU" },

		// LOCALIZE
		{ "host_load_cpuUser_raw" , "Raw de CPU en Modo de Usuario" },

		// LOCALIZE
		{ "host_load_cpuSysRaw" , "Raw de CPU en Modo de Sistema" },

		// LOCALIZE
		{ "host_load_cpuIOWait_raw" , "Raw de CPU en Espera" },

		// LOCALIZE
		{ "host_load_pagesize" , "Tama\u00F1o de P\u00E1gina de Memoria" },

		// LOCALIZE
		{ "host_load_realMem" , "Memoria Real, KB" },

		// LOCALIZE
		{ "host_load_freeMem_raw" , "Raw de Memoria Libre" },

		// LOCALIZE
		{ "host_load_usedSwap_raw" , "Raw de Uso de Intercambio" },

		// LOCALIZE
		{ "host_load_freeSwap_raw" , "Raw de Intercambio Libre" },

		// LOCALIZE
		{ "host_load_pgpginrate" , "Ratio de Entrada de P\u00E1ginas" },

		// LOCALIZE
		{ "host_load_pgpgoutrate" , "Ratio de Salida de P\u00E1ginas" },

		// LOCALIZE
		{ "host_load_pgscanrate" , "Ratio de Exploraci\u00F3n de P\u00E1ginas de Memoria (por segundo)" },

		// LOCALIZE
		{ "host_load_pgscanrate_short" , "Ratio de Exploraci\u00F3n de P\u00E1ginas" },

		// LOCALIZE
		{ "host_tot_io" , "Total de E/S del disco por segundo" },

		// LOCALIZE
		{ "host_tot_io_short" , "Total de E/S/seg" },

		// LOCALIZE
		{ "host_load_freeMem" , "Memoria Libre, KB" },

		// LOCALIZE
		{ "host_load_freeLogicMem" , "Memoria L\u00F3gica Libre, KB" },

		// LOCALIZE
		{ "host_load_activeMem" , "Memoria Activa, KB" },

		// LOCALIZE
		{ "host_load_usedSwap" , "Uso de Intercambio, KB" },

		// LOCALIZE
		{ "host_load_freeSwap" , "Intercambio Libre (KB)" },

		// LOCALIZE
		{ "host_load_swapUtil" , "Uso de Intercambio (%)" },

		// LOCALIZE
		{ "host_load_swapUtil_short" , "Porcentaje de Uso de Intercambio" },

		// LOCALIZE
		{ "host_load_memfreePct" , "Memoria Libre (%)" },

		// LOCALIZE
		{ "host_load_logicMemfreePct" , "Memoria L\u00F3gica Libre (%)" },

		// LOCALIZE
		{ "host_load_memUsedPct" , "Uso de Memoria (%)" },

		// LOCALIZE
		{ "host_load_memUsedPct_short" , "Porcentaje de Uso de Memoria" },

		// LOCALIZE
		{ "host_idle_time_raw_diff" , "Diferencia de Raw de Tiempo de Inactividad" },

		// LOCALIZE
		{ "host_user_time_raw_diff" , "Diferencia de Raw de Tiempo de Usuario" },

		// LOCALIZE
		{ "host_system_time_raw_diff" , "Diferencia de Raw de Tiempo de Sistema" },

		// LOCALIZE
		{ "host_wait_time_raw_diff" , "Diferencia de Raw de Tiempo de Espera" },

		// LOCALIZE
		{ "host_total_time_raw_diff" , "Diferencia de Raw de Tiempo Total" },

		// LOCALIZE
		{ "host_load_cpuIdle" , "Uso de CPU (%)" },

		// LOCALIZE
		{ "host_load_cpuIdle_short" , "Porcentaje de Uso de CPU" },

		// LOCALIZE
		{ "host_load_cpuUser" , "CPU en Modo de Usuario (%)" },

		// LOCALIZE
		{ "host_load_cpuKernel" , "CPU en Modo de Sistema (%)" },

		// LOCALIZE
		{ "host_load_cpuIOWait" , "CPU en Esperas de E/S (%)" },

		// LOCALIZE
		{ "host_load_cpuIOWait_short" , "Porcentaje de Espera de E/S de CPU" },

		// LOCALIZE
		{ "host_load_internal" , "_LoadInternal" },

		// LOCALIZE
		{ "host_load_noOfProcs_short" , "Recuento de Procesos" },

		// LOCALIZE
		{ "host_load_cpuUser_short" , "CPU en Modo de Usuario %" },

		// LOCALIZE
		{ "host_load_cpuKernel_short" , "CPU en Modo de Sistema %" },

		// LOCALIZE
		{ "host_filesys" , "Sistemas de Archivos" },

		// LOCALIZE
		{ "host_filesys_mountPoint" , "Punto de Montaje" },

		// LOCALIZE
		{ "host_filesys_fileSystem" , "Sistema de Archivos" },

		// LOCALIZE
		{ "host_filesys_size" , "Tama\u00F1o de Sistema de Archivos (MB)" },

		// LOCALIZE
		{ "host_filesys_used" , "Usado (MB)" },

		// LOCALIZE
		{ "host_filesys_available" , "Disponible (MB)" },

		// LOCALIZE
		{ "host_filesys_pctAvailable" , "Espacio Disponible de Sistema de Archivos (%)" },

		// LOCALIZE
		{ "host_network" , "Interfaces de Red" },

		// LOCALIZE
		{ "host_network_interface" , "Nombre de Interfaz de Red" },

		// LOCALIZE
		{ "host_network_inputErrorsRaw" , "Raw de Errores de Entrada" },

		// LOCALIZE
		{ "host_network_inputPacketsRaw" , "Raw de Paquetes de Entrada" },

		// LOCALIZE
		{ "host_network_outputErrorsRaw" , "Raw de Errores de Salida" },

		// LOCALIZE
		{ "host_network_outputPacketsRaw" , "Raw de Paquetes de Salida" },

		// LOCALIZE
		{ "host_network_collisionsRaw" , "Raw de Colisiones" },

		// LOCALIZE
		{ "host_network_ispeedRaw" , "Velocidad de Interfaz (MBits/Seg)" },

		// LOCALIZE
		{ "host_network_rbytesRaw" , "Raw de RB" },

		// LOCALIZE
		{ "host_network_wbytesRaw" , "Raw de WB" },

		// LOCALIZE
		{ "host_network_counter_max" , "Valor de Contador M\u00E1ximo" },

		// LOCALIZE
		{ "host_network_inputErrorsDelta" , "Delta de Errores de Entrada" },

		// LOCALIZE
		{ "host_network_inputPacketsDelta" , "Delta de Paquetes de Entrada" },

		// LOCALIZE
		{ "host_network_outputErrorsDelta" , "Delta de Errores de Salida" },

		// LOCALIZE
		{ "host_network_outputPacketsDelta" , "Delta de Paquetes de Salida" },

		// LOCALIZE
		{ "host_network_collisionsDelta" , "Delta de Colisiones" },

		// LOCALIZE
		{ "host_network_rbytesDelta" , "Delta de RB" },

		// LOCALIZE
		{ "host_network_wbytesDelta" , "Delta de WB" },

		// LOCALIZE
		{ "host_network_inpErrors" , "Errores de Entrada de Interfaz de Red (%)" },

		// LOCALIZE
		{ "host_network_outErrors" , "Errores de Salida de Interfaz de Red (%)" },

		// LOCALIZE
		{ "host_network_collisions" , "Colisiones de Interfaz de Red (%)" },

		// LOCALIZE
		{ "host_network_readRate" , "Lectura de interfaz de Red (MB/s)" },

		// LOCALIZE
		{ "host_network_writeRate" , "Escritura de Interfaz de Red (MB/s)" },

		// LOCALIZE
		{ "host_network_readthroughput" , "Uso de Lectura de Interfaz de Red (%)" },

		// LOCALIZE
		{ "host_network_writeThroughput" , "Uso de Escritura de Interfaz de Red (%)" },

		// LOCALIZE
		{ "host_network_totalThroughput" , "Uso Combinado de Interfaz de Red (%)" },

		// LOCALIZE
		{ "host_network_totalRate" , "Ratio de E/S del Total de Interfaces de Red (MB/seg)" },

		// LOCALIZE
		{ "host_network_totalErrorRate" , "Ratio de Errores del Total de Interfaces de Red (%)" },

		// LOCALIZE
		{ "host_users" , "Usuarios" },

		// LOCALIZE
		{ "host_users_user" , "Nombre de Usuario" },

		// LOCALIZE
		{ "host_users_numLogons" , "N\u00FAmero de Conexiones" },

		// LOCALIZE
		{ "host_topProcs" , "Procesos Principales" },

		// LOCALIZE
		{ "host_topProcs_pmem" , "Uso de Memoria para Procesos Principales (%)" },

		// LOCALIZE
		{ "host_topProcs_pcpu" , "Uso de CPU para Procesos Principales (%)" },

		// LOCALIZE
		{ "host_topProcs_tottime" , "Tiempo de CPU para Procesos Principales" },

		// LOCALIZE
		{ "host_topProcs_pvmsize" , "Uso de Memoria Virtual (KB)" },

		// LOCALIZE
		{ "host_topProcs_pressize" , "Uso de Memoria F\u00EDsica (KB)" },

		// LOCALIZE
		{ "host_topProcs_userName" , "Identificador de Usuario de Proceso" },

		// LOCALIZE
		{ "host_topProcs_pid" , "Identificador de Proceso" },

		// LOCALIZE
		{ "host_topProcs_commandArgs" , "Comando y Argumentos" },

		// LOCALIZE
		{ "host_cpu_usage" , "Uso de CPU" },

		// LOCALIZE
		{ "host_cpu_number" , "N\u00FAmero de CPU" },

		// LOCALIZE
		{ "host_user_time_raw" , "Raw de Tiempo de Usuario" },

		// LOCALIZE
		{ "host_system_time_raw" , "Raw de Tiempo de Sistema" },

		// LOCALIZE
		{ "host_wait_time_raw" , "Raw de Tiempo de Espera" },

		// LOCALIZE
		{ "host_idle_time_raw" , "Raw de Tiempo de Inactividad" },

		// LOCALIZE
		{ "host_user_time_pct" , "Tiempo de Usuario de CPU (%)" },

		// LOCALIZE
		{ "host_system_time_pct" , "Tiempo de Sistema de CPU (%)" },

		// LOCALIZE
		{ "host_idle_time_pct" , "Tiempo de Inactividad de CPU (%)" },

		// LOCALIZE
		{ "host_buffer_activity" , "Actividad de Buffer" },

		// LOCALIZE
		{ "host_buffer_activity_bread" , "Lecturas F\u00EDsicas (por segundo)" },

		// LOCALIZE
		{ "host_buffer_activity_bwrit" , "Escrituras F\u00EDsicas (por segundo)" },

		// LOCALIZE
		{ "host_buffer_activity_lread" , "Lecturas de Cach\u00E9 de Buffers (por segundo)" },

		// LOCALIZE
		{ "host_buffer_activity_lwrit" , "Escrituras de Cach\u00E9 de Buffers (por segundo)" },

		// LOCALIZE
		{ "host_buffer_activity_rcache" , "Ratio de Aciertos de Lecturas de Cach\u00E9 de Buffers (%)" },

		// LOCALIZE
		{ "host_buffer_activity_wcache" , "Ratio de Aciertos de Escrituras de Cach\u00E9 de Buffers (%)" },

		// LOCALIZE
		{ "host_buffer_activity_pread" , "Lecturas de E/S F\u00EDsica (por segundo)" },

		// LOCALIZE
		{ "host_buffer_activity_pwrit" , "Escrituras de E/S F\u00EDsica (por segundo)" },

		// LOCALIZE
		{ "host_disk_activity" , "Actividad del Disco" },

		// LOCALIZE
		{ "host_disk_activity_device" , "Dispositivo de Disco" },

		// LOCALIZE
		{ "host_disk_activity_nreads" , "Lecturas de Disco" },

		// LOCALIZE
		{ "host_disk_activity_nwrites" , "Escrituras de Disco" },

		// LOCALIZE
		{ "host_disk_activity_bytesrd" , "Bytes Le\u00EDdos" },

		// LOCALIZE
		{ "host_disk_activity_byteswr" , "Bytes Escritos" },

		// LOCALIZE
		{ "host_disk_activity_cumsrvtm" , "Tiempo de Servicio Acumulativo" },

		// LOCALIZE
		{ "host_disk_activity_wtlastupdt" , "Fecha de \u00DAltimo Cambio de Cola de Espera" },

		// LOCALIZE
		{ "host_disk_activity_wtlentime" , "Tiempo de*Duraci\u00F3n de Espera" },

		// LOCALIZE
		{ "host_disk_activity_rnlastupdt" , "Fecha de \u00DAltimo Cambio de Cola de Ejecuci\u00F3n" },

		// LOCALIZE
		{ "host_disk_activity_rnlentime" , "Tiempo de*Duraci\u00F3n de Ejecuci\u00F3n" },

		// LOCALIZE
		{ "host_disk_activity_busy" , "Dispositivo de Disco Ocupado (%)" },

		// LOCALIZE
		{ "host_disk_activity_reads_per_sec" , "Lecturas de Disco (por segundo)" },

		// LOCALIZE
		{ "host_disk_activity_writes_per_sec" , "Escrituras de Disco (por segundo)" },

		// LOCALIZE
		{ "host_disk_activity_blkioticks" , "Tiempo Dedicado a Operaciones de Entrada/Salida (ms)" },

		// LOCALIZE
		{ "host_disk_activity_nreadsdiff" , "Diferencia en N\u00FAmero de Lecturas" },

		// LOCALIZE
		{ "host_disk_activity_nwritesdiff" , "Diferencia en N\u00FAmero de Escrituras" },

		// LOCALIZE
		{ "host_disk_activity_rps" , "Transferencias (por segundo)" },

		// LOCALIZE
		{ "host_disk_activity_avserv" , "Tiempo Medio de Servicio de E/S de Disco (ms)" },

		// LOCALIZE
		{ "host_disk_activity_blocks_read_per_sec" , "Lecturas de Bloques de Discos (por segundo)" },

		// LOCALIZE
		{ "host_disk_activity_blocks_written_per_sec" , "Escrituras de Bloques de Discos (por segundo)" },

		// LOCALIZE
		{ "host_paging_activity" , "Actividad de Paginaci\u00F3n" },

		// LOCALIZE
		{ "host_paging_activity_ppgoutraw" , "P\u00E1ginas Excluidas de la Paginaci\u00F3n (Raw)" },

		// LOCALIZE
		{ "host_paging_activity_pgactive" , "P\u00E1ginas Activas" },

		// LOCALIZE
		{ "host_paging_activity_pgdirty" , "P\u00E1ginas Sucias Inactivas" },

		// LOCALIZE
		{ "host_paging_activity_pgclean" , "P\u00E1ginas Limpias Inactivas" },

		// LOCALIZE
		{ "host_paging_activity_ppginraw" , "P\u00E1ginas Incluidas en la Paginaci\u00F3n (Raw)" },

		// LOCALIZE
		{ "host_paging_activity_ppgout" , "P\u00E1ginas Excluidas de la Paginaci\u00F3n (por segundo)" },

		// LOCALIZE
		{ "host_paging_activity_ppgin" , "P\u00E1ginas Incluidas en la Paginaci\u00F3n (por segundo)" },

		// LOCALIZE
		{ "host_paging_activity_pgscan" , "P\u00E1ginas Exploradas por el Daemon de Extracci\u00F3n de P\u00E1ginas (por segundo)" },

		// LOCALIZE
		{ "host_paging_activity_pgactive_per_sec" , "P\u00E1ginas Activas por Segundo" },

		// LOCALIZE
		{ "host_paging_activity_pgdirty_per_sec" , "P\u00E1ginas Sucias Inactivas por Segundo" },

		// LOCALIZE
		{ "host_paging_activity_pgclean_per_sec" , "P\u00E1ginas Limpias Inactivas por Segundo" },

		// LOCALIZE
		{ "host_tables_status" , "Estad\u00EDsticas de Tablas de Proceso, Inode y Archivo" },

		// LOCALIZE
		{ "host_tables_status_filesz" , "N\u00FAmero de Manejadores de Archivos Usados" },

		// LOCALIZE
		{ "host_tables_status_filepsz" , "Porcentaje de Manejadores de Archivos Usados" },

		// LOCALIZE
		{ "host_tables_status_inodsz" , "Tama\u00F1o de Tabla de Inode" },

		// LOCALIZE
		{ "host_tables_status_supersz" , "N\u00FAmero de Manejadores de Superbloques Asignados" },

		// LOCALIZE
		{ "host_tables_status_psupersz" , "Porcentaje de Manejadores de Superbloques Asignados" },

		// LOCALIZE
		{ "host_tables_status_dquotsz" , "N\u00FAmero de Entradas de Cuota de Disco Asignadas" },

		// LOCALIZE
		{ "host_tables_status_pdquotsz" , "Porcentaje de Entradas de Cuota de Disco Asignadas" },

		// LOCALIZE
		{ "host_tables_status_rtsigsz" , "N\u00FAmero de Se\u00F1ales de RT en Cola" },

		// LOCALIZE
		{ "host_tables_status_prtsigsz" , "Porcentaje de Se\u00F1ales de RT en Cola" },

		// LOCALIZE
		{ "host_sss_activity" , "Actividad de Cambio/Intercambio" },

		// LOCALIZE
		{ "host_sss_activity_swpin" , "Intercambios de Entrada de Sistema (por segundo)" },

		// LOCALIZE
		{ "host_sss_activity_swpot" , "Intercambios de Salida de Sistema (por segundo)" },

		// LOCALIZE
		{ "host_sss_activity_bswin" , "Transferencias de Intercambios de Entrada (por segundo)" },

		// LOCALIZE
		{ "host_sss_activity_bswot" , "Transferencias de Intercambios de Salida (por segundo)" },

		// LOCALIZE
		{ "host_sss_activity_bswch" , "Intercambios de Contexto de Proceso (por segundo)" },

		// LOCALIZE
		{ "host_Inventory" , "Inventario" },

		// LOCALIZE
		{ "host_linuxProvision" , "Linux_Provision" },

		// LOCALIZE
		{ "host_collectSnapshot" , "Recopilar Instant\u00E1nea" },

		// LOCALIZE
		{ "host_collectSnapshot_name" , "Nombre" },

		// LOCALIZE
		{ "host_udm" , "M\u00E9tricas Definidas por el Usuario" },

		// LOCALIZE
		{ "host_udm_id" , "Archivo de Comandos" },

		// LOCALIZE
		{ "host_udm_value" , "M\u00E9trica Num\u00E9rica Definida por el Usuario" },

		// LOCALIZE
		{ "host_udm_strvalue" , "M\u00E9trica de Cadena Definida por el Usuario" },

		// LOCALIZE
		{ "host_udm_message" , "Mensaje" },

		// LOCALIZE
		{ "host_swap" , "Estado de \u00C1rea de Intercambio" },

		// LOCALIZE
		{ "host_swap_swapfile" , "Archivo de Intercambio" },

		// LOCALIZE
		{ "host_swap_swaplen" , "Tama\u00F1o de Intercambio" },

		// LOCALIZE
		{ "host_swap_swapfree" , "Intercambio Libre" },

		// LOCALIZE
		{ "host_osConfig" , "_OSConfig" },

		// LOCALIZE
		{ "host_osConfig_osName" , "Sistema Operativo" },

		// LOCALIZE
		{ "host_osConfig_osVersion" , "Versi\u00F3n del Sistema Operativo" },

		// LOCALIZE
		{ "host_osConfig_osPatchLevel" , "Nivel de Parche del Sistema Operativo" },

		// LOCALIZE
		{ "host_osConfig_platform" , "Plataforma" },

		// LOCALIZE
		{ "host_osConfig_boottime" , "Iniciado desde" },

		// LOCALIZE
		{ "host_osConfig_ipAddress" , "Direcci\u00F3n IP" },

		// LOCALIZE
		{ "host_open_ports_ESM" , "Puertos Abiertos" },

		// LOCALIZE
		{ "host_insecure_services_ESM" , "Servicios no Seguros" },

		// LOCALIZE
		{ "execute_stack_ESM" , "Ejecutar Pila" },

		// LOCALIZE
		{ "file_monitoring" , "Control de Archivos y Directorios" },

		// LOCALIZE
		{ "host_file_name" , "Nombre de Archivo o Directorio" },

		// LOCALIZE
		{ "host_file_attribute_not_found", "No se ha encontrado el nombre de archivo o directorio" },
		
		// LOCALIZE
		{ "host_file_permissions" , "Permisos de Archivo o Directorio" },

		// LOCALIZE
		{ "host_file_size_kb" , "Tama\u00F1o de Archivo o Directorio (KB)" },
		
		// LOCALIZE
		{ "host_file_size" , "Tama\u00F1o de Archivo o Directorio (MB)" },

		// LOCALIZE
		{ "host_file_sizechangerate" , "Ratio de Cambio de Tama\u00F1o de Archivo o Directorio (KB/minuto)" },

		// LOCALIZE
		{ "host_proc_zombie" , "Procesos Zombie" },

		// LOCALIZE
		{ "host_proc_zombie_percnt" , "Procesos en Estado Zombie (%)" },

		// LOCALIZE
		{ "host_prog_util" , "Uso de Recursos del Programa" },

		// LOCALIZE
		{ "host_prog_name" , "Nombre del Programa" },

		// LOCALIZE
		{ "host_prog_owner" , "Propietario" },

		// LOCALIZE
		{ "host_prog_max_cpu_util" , "Uso de CPU M\u00E1ximo del Programa (%)" },

		// LOCALIZE
		{ "host_prog_max_cpu_util_pid" , "PID de Uso de CPU M\u00E1ximo del Programa" },

		// LOCALIZE
		{ "host_prog_total_cpu_util" , "Total de Uso de CPU del Programa (%)" },

		// LOCALIZE
		{ "host_prog_max_cpu_time" , "Tiempo de CPU M\u00E1ximo Acumulado del Programa (Minutos)" },

		// LOCALIZE
		{ "host_prog_max_cpu_time_pid" , "PID de Tiempo de CPU M\u00E1ximo Acumulado del Programa" },

		// LOCALIZE
		{ "host_prog_total_cpu_time" , "Total de Tiempo de CPU Acumulado del Programa (Minutos)" },

		// LOCALIZE
		{ "host_prog_max_rss" , "M\u00E1ximo de Memoria Residente del Programa (MB)" },

		// LOCALIZE
		{ "host_prog_max_rss_pid" , "PID de M\u00E1ximo de Memoria Residente del Programa" },

		// LOCALIZE
		{ "host_prog_max_process_count" , "Recuento M\u00E1ximo de Procesos del Programa" },

		// LOCALIZE
		{ "host_prog_min_process_count" , "Recuento M\u00EDnimo de Procesos del Programa" },

		// LOCALIZE
		{ "log_file_monitoring" , "Control de Archivos Log" },

		// LOCALIZE
		{ "host_log_file_name" , "Nombre de Archivo Log" },

		// LOCALIZE
		{ "host_log_file_match_pattern" , "Coincidir Patr\u00F3n en Perl" },

		// LOCALIZE
		{ "host_log_file_ignore_pattern" , "Ignorar Patr\u00F3n en Perl" },

		// LOCALIZE
		{ "host_time_stamp" , "Registro de Hora" },

		// LOCALIZE
		{ "host_log_file_match_count" , "Patr\u00F3n de Archivo Log Coincidente con Recuento de L\u00EDneas" },

		// LOCALIZE
		{ "host_log_file_message" , "Patr\u00F3n de Archivo Log Coincidente con Contenido" },

		// LOCALIZE
		{ "host_PowerSupply" , "Fuente de Alimentaci\u00F3n" },

		// LOCALIZE
		{ "host_PSChassisIndex" , "\u00CDndice del Chasis" },

		// LOCALIZE
		{ "host_PSIndex" , "\u00CDndice de la Fuente de Alimentaci\u00F3n" },

		// LOCALIZE
		{ "host_PowerSupplyStatus" , "Estado de la Fuente de Alimentaci\u00F3n" },

		// LOCALIZE
		{ "host_TempOutputWatts" , "Vatios de Salida Temporales" },

		// LOCALIZE
		{ "host_SupplyLocation" , "Ubicaci\u00F3n" },

		// LOCALIZE
		{ "host_OutputWatts" , "Salida (D\u00E9cimas de Vatios)" },

		// LOCALIZE
		{ "host_PCIDevice" , "Dispositivos de PCI" },

		// LOCALIZE
		{ "host_PCIDChassisIndex" , "\u00CDndice del Chasis" },

		// LOCALIZE
		{ "host_PCIDeviceIndex" , "\u00CDndice de Dispositivo de PCI" },

		// LOCALIZE
		{ "host_PCIIndex" , "\u00CDndice de Intervalos del Sistema" },
        {"host_PCIDeviceStatus" , "Estado de Dispositivo de PCI" }, 
	    
		// LOCALIZE
		{ "host_Manufacturer" , "Fabricante" },

		// LOCALIZE
		{ "host_Description" , "Descripci\u00F3n" },

		// LOCALIZE
		{ "host_Bios" , "BIOS del Sistema" },

		// LOCALIZE
		{ "host_BChassisIndex" , "\u00CDndice del Chasis" },

		// LOCALIZE
		{ "host_BiosIndex" , "\u00CDndice de BIOS del Sistema" },

		// LOCALIZE
		{ "host_BiosStatus" , "Estado de BIOS del Sistema" },

		// LOCALIZE
		{ "host_BiosSize" , "Tama\u00F1o" },

		// LOCALIZE
		{ "host_BiosVersion" , "Versi\u00F3n" },

		// LOCALIZE
		{ "host_BiosManufacturer" , "Fabricante" },

		// LOCALIZE
		{ "host_Fan" , "Ventiladores" },

		// LOCALIZE
		{ "host_FChassisIndex" , "\u00CDndice del Chasis" },

		// LOCALIZE
		{ "host_FanIndex" , "\u00CDndice del Ventilador" },

		// LOCALIZE
		{ "host_FanStatus" , "Estado del Ventilador" },

		// LOCALIZE
		{ "host_FanLocation" , "Ubicaci\u00F3n" },

		// LOCALIZE
		{ "host_Temperature" , "Temperatura" },

		// LOCALIZE
		{ "host_TChassisIndex" , "\u00CDndice del Chasis" },

		// LOCALIZE
		{ "host_ProbeIndex" , "\u00CDndice de Sonda de Temperatura" },

		// LOCALIZE
		{ "host_TemperatureStatus" , "Estado de Sonda de Temperatura" },

		// LOCALIZE
		{ "host_TemperatureLocation" , "Ubicaci\u00F3n" },

		// LOCALIZE
		{ "host_TempReading" , "Lectura Temporal" },

		// LOCALIZE
		{ "host_TemperatureReading" , "Temperatura Actual" },

		// LOCALIZE
		{ "host_Processor" , "Procesadores" },

		// LOCALIZE
		{ "host_PChassisIndex" , "\u00CDndice del Chasis" },

		// LOCALIZE
		{ "host_ProcessorIndex" , "\u00CDndice del Procesador" },

		// LOCALIZE
		{ "host_ProcessorManufacturer" , "Fabricante" },

		// LOCALIZE
		{ "host_ProcessorStatus" , "Estado del Procesador" },

		// LOCALIZE
		{ "host_ProcessorFamily" , "Familia" },

		// LOCALIZE
		{ "host_ProcessorMaxSpeed" , "Velocidad (Mhz)" },

		// LOCALIZE
		{ "host_ProcessorVersion" , "Versi\u00F3n" },

		// LOCALIZE
		{ "host_Memory" , "Dispositivos de Memoria" },

		// LOCALIZE
		{ "host_MChassisIndex" , "Chasis" },

		// LOCALIZE
		{ "host_MemoryIndex" , "\u00CDndice" },

		// LOCALIZE
		{ "host_MemoryStatus" , "Estado de la Memoria" },

		// LOCALIZE
		{ "host_MemoryType" , "Tipo" },

		// LOCALIZE
		{ "host_MemoryLocation" , "Ubicaci\u00F3n" },

		// LOCALIZE
		{ "host_MemoryBankLocation" , "Ubicaci\u00F3n del Banco" },

		// LOCALIZE
		{ "host_MemorySizeKBytes" , "Tama\u00F1o (KB)" },

		// LOCALIZE
		{ "host_MemorySize" , "Tama\u00F1o (MB)" },

		// LOCALIZE
		{ "host_RemoteAccessCard" , "Tarjeta de Acceso Remoto" },

		// LOCALIZE
		{ "host_StateSettings" , "Estado de Tarjeta de Acceso Remoto" },

		// LOCALIZE
		{ "host_RACStatus" , "Estado de Tarjeta de Acceso Remoto" },

		// LOCALIZE
		{ "host_ProductName" , "Nombre del Producto" },

		// LOCALIZE
		{ "host_Version" , "Versi\u00F3n" },

		// LOCALIZE
		{ "host_LanSettings" , "Valores de LAN" },

		// LOCALIZE
		{ "host_IPAddress" , "Direcci\u00F3n IP" },

		// LOCALIZE
		{ "host_NetmaskAddress" , "Direcci\u00F3n de M\u00E1scara de Red" },

		// LOCALIZE
		{ "host_GatewayAddress" , "Direcci\u00F3n de Gateway" },

		// LOCALIZE
		{ "host_DHCPSettings" , "Valores de DHCP" },

		// LOCALIZE
		{ "storage_reporting_data" , "Datos de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_key_value" , "clave para entidad de almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_key_value_short" , "clave" },

		// LOCALIZE
		{ "host_storage_report_global_unique_id" , "Identificador \u00danico Global para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_global_unique_id_short" , "Identificador \u00danico Global" },

		// LOCALIZE
		{ "host_storage_report_name" , "Nombre de Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_name_short" , "Nombre" },

		// LOCALIZE
		{ "host_storage_report_storage_layer" , "Nivel de Almacenamiento para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_storage_layer_short" , "Nivel de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_em_query_flag" , "Indicador de Consulta para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_em_query_flag_short" , "Indicador de Consulta" },

		// LOCALIZE
		{ "host_storage_report_entity_type" , "Tipo de Entidad para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_entity_type_short" , "Tipo de Entidad" },

		// LOCALIZE
		{ "host_storage_report_rawsizeb" , "Tama\u00F1o Raw para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_rawsizeb_short" , "Tama\u00F1o Raw" },

		// LOCALIZE
		{ "host_storage_report_sizeb" , "Tama\u00F1o para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_sizeb_short" , "Tama\u00F1o" },

		// LOCALIZE
		{ "host_storage_report_usedb" , "Tama\u00F1o Usado para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_usedb_short" , "Tama\u00F1o Usado" },

		// LOCALIZE
		{ "host_storage_report_freeb" , "Tama\u00F1o Libre para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_freeb_short" , "Tama\u00F1o Libre" },

		// LOCALIZE
		{ "host_storage_report_a1" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a1_short" , "Atributo" },

		// LOCALIZE
		{ "host_storage_report_a2" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a2_short" , "Atributo" },

		// LOCALIZE
		{ "host_storage_report_a3" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a3_short" , "Atributo" },

		// LOCALIZE
		{ "host_storage_report_a4" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a4_short" , "Atributo" },

		// LOCALIZE
		{ "host_storage_report_a5" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a5_short" , "Atributo" },

		// LOCALIZE
		{ "host_storage_report_a6" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a6_short" , "Atributo" },

		// LOCALIZE
		{ "host_storage_report_a7" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a7_short" , "Atributo" },

		// LOCALIZE
		{ "host_storage_report_a8" , "Atributo para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_a8_short" , "Atributo" },

		// LOCALIZE
		{ "storage_reporting_keys" , "Claves de Datos de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_parent_key_value" , "Clave para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_parent_key_value_short" , "Clave para Entidad de Almacenamiento Principal" },

		// LOCALIZE
		{ "storage_reporting_alias" , "Alias de Datos de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_alias_value" , "Valor de Alias para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_alias_value_short" , "Valor de Alias para Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_alias_file_type" , "Tipo de Archivo de Entidad de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_alias_file_type_short" , "Tipo de Archivo de Entidad de Almacenamiento" },

		// LOCALIZE
		{ "storage_reporting_issues" , "Problemas de Datos de Almacenamiento" },

		// LOCALIZE
		{ "host_storage_report_type" , "Tipo de Mensaje" },

		// LOCALIZE
		{ "host_storage_report_type_short" , "Tipo" },

		// LOCALIZE
		{ "host_storage_report_message_counter" , "Contador de Mensajes" },

		// LOCALIZE
		{ "host_storage_report_message_counter_short" , "Contador de Mensajes" },

		// LOCALIZE
		{ "host_storage_report_message_id" , "Identificador de Mensaje" },

		// LOCALIZE
		{ "host_storage_report_message_id_short" , "Identificador de Mensaje" },

		// LOCALIZE
		{ "host_storage_report_message_paramms" , "Par\u00E1metros de Mensaje" },

		// LOCALIZE
		{ "host_storage_report_message_params_short" , "Par\u00E1metros de Mensaje" },

		// LOCALIZE
		{ "host_storage_report_action_id" , "Identificador de Acci\u00F3n" },

		// LOCALIZE
		{ "host_storage_report_action_id_short" , "Identificador de Acci\u00F3n" },

		// LOCALIZE
		{ "host_storage_report_action_params" , "Par\u00E1metros de Acci\u00F3n" },

		// LOCALIZE
		{ "host_storage_report_action_params_short" , "Par\u00E1metros de Acci\u00F3n" },

		// LOCALIZE
		{ "hs_support" , "Soporte de Almacenamiento de Host" },

		// LOCALIZE
		{ "hs_supportparam" , "Soportar Par\u00E1metro" },

		// LOCALIZE
		{ "hs_IsSupported" , "Soportado" },

		// LOCALIZE
		{"host_crs_vip_relocation","Estado de Reubicaci\u00F3n de IP Virtual de CRS"},

		// LOCALIZE
		{"host_crs_vip_name","Nombre de IP Virtual"},

		// LOCALIZE
		{"host_crs_vip_relocated","IP Virtual Reubicada"},

		// LOCALIZE
		{"host_crs_current_node","Nodo Actual"},

		// LOCALIZE
		{"host_crs_nodeapp_status","Estado Nodeapp de CRS"},

		// LOCALIZE
		{"host_crs_nodeapps","Nodeapp" },

		// LOCALIZE
		{"host_nodeapps_status","Estado Nodeapp" },

		// LOCALIZE
		{"host_crs_alert_log" ,"Log de Alerta de CRS"},

		// LOCALIZE
		{"alertLog_timeLine","Hora/N\u00FAmero de L\u00EDnea"},

		// LOCALIZE
		{"alertLog_clusterwareErrStack","Error del Log de Alertas de Servicio de Versi\u00F3n del Clusterware"},

		// LOCALIZE
		{"alertLog_resourceErrStack","Error del Log de Alertas de Recurso de CRS"},

		// LOCALIZE
		{"alertLog_ocrErrStack","Error del Log de Alertas de OCR"},

		// LOCALIZE
		{"alertLog_errCodes","C\u00F3digos de Error Formalizados"},

		// LOCALIZE
		{"alertLog_fileName","Nombre del Log de Alertas"},

		// LOCALIZE
		{"crs_metric_status","Estado de Clusterware"},

		// LOCALIZE
		{"CREDS_HOST_HOSTCREDS", "Credenciales de Host"},

		// LOCALIZE
		{"CREDS_HOST_USERNAME", "Usuario"},

		// LOCALIZE
		{"CREDS_HOST_Password", "Contrase\u00F1a"},

		// LOCALIZE
		{"CREDS_HOST_HOSTCREDS_NORMAL", "Credenciales de Host Normales"},

		// LOCALIZE
		{"CREDS_NORMAL_USER", "Usuario Normal"},

		// LOCALIZE
		{"CREDS_NORMAL_PASSWORD", "Contrase\u00F1a Normal"},

		// LOCALIZE
		{"CREDS_HOST_HOSTCREDS_PRIVILEGED", "Credenciales de Host con Privilegios"},

		// LOCALIZE
		{"CREDS_PRIV_USER", "Usuario con Privilegios"},

		// LOCALIZE
		{"CREDS_PRIV_PASSWORD", "Contrase\u00F1a con Privilegios"},

		// LOCALIZE
		{"CREDS_OH_USER", "Usuario del Directorio Ra\u00EDz de Oracle"},

		// LOCALIZE
		{"CREDS_OH_PASSWORD", "Contrase\u00F1a de Directorio Ra\u00EDz de Oracle"},

		// LOCALIZE
		{"CREDS_UDM_USER", "Usuario"},

		// LOCALIZE
		{"CREDS_UDM_PASSWORD", "Contrase\u00F1a"},

		// LOCALIZE
		{"host_snmp_community_string", "Cadena de Comunidad SNMP (Valor por Defecto: public)"},

		// LOCALIZE
		{"host_load_cpuIdle_10_2_cond", "El uso de CPU es del {0}%; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_cpuIdle_10_2_cond_clear", "El uso de CPU es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_swapUtil_10_2_cond", "El uso de intercambio es del {0}%; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_swapUtil_10_2_cond_clear", "El uso de intercambio es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_memUsedPct_10_2_cond", "El uso de memoria es del {0}%; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_memUsedPct_10_2_cond_clear", "El uso de memoria es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_cpuIOWait_10_2_cond", "La espera de E/S de CPU es un {0}%; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_cpuIOWait_10_2_cond_clear", "La espera de E/S de CPU es un {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_cpuLoad_10_2_cond", "La carga de CPU es {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_cpuLoad_10_2_cond_clear", "La carga de CPU es {0}, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_pgscanrate_10_2_cond", "El ratio de exploraci\u00F3n de p\u00E1ginas es {0}/seg; se ha cruzado el umbral de advertencia ({1}/seg) o el umbral cr\u00EDtico ({2}/seg)."},
		// LOCALIZE
		{"host_load_pgscanrate_10_2_cond_clear", "El ratio de exploraci\u00F3n de p\u00E1ginas es {0}/seg, valor por debajo del umbral de advertencia ({1}/seg) y del umbral cr\u00EDtico ({2}/seg)."},

		// LOCALIZE
		{"host_network_totalThroughput_10_2_cond", "El uso de red para {0} es del {1}%; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_network_totalThroughput_10_2_cond_clear", "El uso de red para {0} es del {1}%, valor por debajo del umbral de advertencia ({2}) y del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_network_totalRate_10_2_cond", "El ratio de E/S de red para {0} es {1}MB/seg; se ha cruzado el umbral de advertencia ({2}MB/seg) o el umbral cr\u00EDtico ({3}MB/seg)."},
		// LOCALIZE
		{"host_network_totalRate_10_2_cond_clear", "El ratio de E/S de red para {0} es {1}MB/seg, valor por debajo del umbral de advertencia ({2}MB/seg) y del umbral cr\u00EDtico ({3}MB/seg)."},

		// LOCALIZE
		{"host_network_totalErrorRate_10_2_cond", "El ratio de error de red para {0} es un {1}%; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_network_totalErrorRate_10_2_cond_clear", "El ratio de error de red para {0} es un {1}%, valor por debajo del umbral de advertencia ({2}) y del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_filesys_pctAvailable_10_2_cond", "El sistema de archivos {0} tiene un {1}% de espacio disponible, valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_filesys_pctAvailable_10_2_cond_clear", "El sistema de archivos {0} tiene un {1}% de espacio disponible, valor por encima del umbral de advertencia ({2}) y del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_disk_activity_avrun_10_2_cond", "El tiempo medio del servicio para el disco {0} es {1} ms; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_disk_activity_avrun_10_2_cond_clear", "El tiempo medio de servicio para el disco {0} es {1} ms, valor por debajo del umbral de advertencia ({2}) y del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_proc_zombie_percnt_10_2_cond", "El {0}% de todos los procesos est\u00E1n en estado zombie; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_proc_zombie_percnt_10_2_cond_clear", "El {0}% de todos los procesos est\u00E1n en estado zombie, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_prog_max_cpu_util_cond", "El proceso {0} que coincide con el nombre de programa ''{1}'' y el propietario ''{2}'' est\u00E1 utilizando el {3}% de la CPU. Este porcentaje ha cruzado el umbral de advertencia ({4}) o el umbral cr\u00EDtico ({5})."},
		// LOCALIZE
		{"host_prog_max_cpu_util_cond_clear", "El proceso {0} que coincide con el nombre de programa ''{1}'' y el propietario ''{2}'' est\u00E1 utilizando el {3}% de la CPU. El porcentaje est\u00E1 por debajo del umbral de advertencia ({4}) y del umbral cr\u00EDtico ({5})."},

		// LOCALIZE
		{"host_prog_total_cpu_util_cond", "Los procesos de {0} que coinciden con el nombre de programa ''{1}'' y el propietario ''{2}'' est\u00E1n utilizando el {3}% de la CPU. Este porcentaje ha cruzado el umbral de advertencia ({4}) o el umbral cr\u00EDtico ({5})."},
		// LOCALIZE
		{"host_prog_total_cpu_util_cond_clear", "Los procesos de {0} que coinciden con el nombre de programa ''{1}'' y el propietario ''{2}'' est\u00E1n utilizando el {3}% de la CPU. Este porcentaje est\u00E1 por debajo del umbral de advertencia ({4}) y del umbral cr\u00EDtico ({5})."},

		// LOCALIZE
		{"host_prog_max_cpu_time_cond", "El proceso {0} que coincide con el nombre de programa \"{1}\" y el propietario \"{2}\" ha acumulado {3} minutos del tiempo de CPU. Esta duraci\u00F3n ha cruzado el umbral de advertencia ({4})  o el umbral cr\u00EDtico ({5})."},
		// LOCALIZE
		{"host_prog_max_cpu_time_cond_clear", "El proceso {0} que coincide con el nombre de programa \"{1}\" y el propietario \"{2}\" ha acumulado {3} minutos del tiempo de CPU. Esta duraci\u00F3n est\u00E1 por debajo del umbral de advertencia ({4}) y del umbral cr\u00EDtico ({5})."},

		// LOCALIZE
		{"host_prog_total_cpu_time_cond", "Los procesos de {0} que coinciden con el nombre de programa ''{1}'' y el propietario ''{2}'' han acumulado {3} minutos del tiempo de CPU. Esta duraci\u00F3n ha cruzado el umbral de advertencia ({4}) o el umbral cr\u00EDtico ({5})."},
		// LOCALIZE
		{"host_prog_total_cpu_time_cond_clear", "Los procesos de {0} que coinciden con el nombre de programa ''{1}'' y el propietario ''{2}'' han acumulado {3} minutos del tiempo de CPU. Esta duraci\u00F3n est\u00E1 por debajo del umbral de advertencia ({4}) o del umbral cr\u00EDtico ({5})."},

		// LOCALIZE
		{"host_prog_max_rss_cond", "El proceso de {0} que coincide con el nombre de programa \"{1}\" y el propietario \"{2}\" est\u00E1 utilizando {3} (MB) de memoria residente. Este porcentaje ha cruzado el umbral de advertencia ({4}) o el umbral cr\u00EDtico ({5})."},
		// LOCALIZE
		{"host_prog_max_rss_cond_clear", "El proceso de {0} que coincide con el nombre de programa \"{1}\" y el propietario \"{2}\" est\u00E1 utilizando {3} (MB) de memoria residente. Este porcentaje est\u00E1 por debajo del umbral de advertencia ({4}) y del umbral cr\u00EDtico ({5})."},

		// LOCALIZE
		{"host_prog_max_process_count_cond", "Los procesos de {0} coinciden con el nombre de programa \"{1}\" y el propietario \"{2}\" que han cruzado el umbral de advertencia ({3}) o el umbral cr\u00EDtico ({4})."},
		// LOCALIZE
		{"host_prog_max_process_count_cond_clear", "Los procesos de {0} coinciden con el nombre de programa \"{1}\" y el propietario \"{2}\" que est\u00E1n por debajo del umbral de advertencia ({3}) y del umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_prog_min_process_count_cond", "Los procesos de {0} coinciden con el nombre de programa \"{1}\" y el propietario \"{2}\" que est\u00E1n por debajo del umbral de advertencia ({3}) o del umbral cr\u00EDtico ({4})."},
		// LOCALIZE
		{"host_prog_min_process_count_cond_clear", "Los procesos de {0} coinciden con el nombre de programa \"{1}\" y el propietario \"{2}\" que han cruzado el umbral de advertencia ({3}) y el umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_log_file_match_count_cond", "{0}. {1} ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_log_file_match_count_cond_clear", "LIMPIADO: {0}. {1} ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_file_attribute_not_found_cond", "{0} ."},
		// LOCALIZE
		{"host_file_attribute_not_found_cond_clear", "Se ha encontrado el nombre de archivo o directorio"},

		// LOCALIZE
		{"host_file_sizechangerate_cond", "{0} est\u00E1 aumentando a un ratio de {1} (KB/hora); se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_file_sizechangerate_cond_clear", "{0} est\u00E1 aumentando a un ratio de {1} (KB/hora), valor por debajo del umbral de advertencia ({2}) y del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_file_size_cond", "El tama\u00F1o de {0} es {1} MB; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_file_size_cond_clear", "El tama\u00F1o de {0} es {1} MB, valor por debajo del umbral de advertencia ({2}) o del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_file_permissions_cond", "Los permisos actuales para {0} son {1}, diferentes del umbral de advertencia ({2}) o del umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_file_permissions_cond_clear", "Los permisos actuales para {0} son {1}, iguales que el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_power_supply_status_cond", "El estado de fuente de alimentaci\u00F3n {0} del chasis {1} es {2}; se ha cruzado el umbral de advertencia ({3}) o el umbral cr\u00EDtico ({4})."},
		// LOCALIZE
		{"host_power_supply_status_cond_clear", "El estado de la fuente de alimentaci\u00F3n {0} del chasis {1} es {2}, valor por debajo del umbral de advertencia ({3}) y del umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_pci_device_status_cond", "El estado del dispositivo de PCI {0} del chasis {1} es {2}; se ha cruzado el umbral de advertencia ({3}) o el umbral cr\u00EDtico ({4})."},
	    
		// LOCALIZE
		{"host_pci_device_status_cond_clear", "El estado del Dispositivo PCI {0} del chasis {1} es {2}, valor por debajo del umbral de advertencia ({3}) y del umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_fan_status_cond", "El estado del ventilador en el dispositivo {0} del chasis {1} es {2}; se ha cruzado el umbral de advertencia ({3}) o el umbral cr\u00EDtico ({4})."},
		// LOCALIZE
		{"host_fan_status_cond_clear", "El estado del ventilador en el dispositivo {0} del chasis {1} es {2}, valor por debajo del umbral de advertencia ({3}) y del umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_temperature_status_cond", "La temperatura en la sonda {0} del chasis {1} es {2} (C). El estado es {3}; se ha cruzado el umbral de advertencia ({4}) o el umbral cr\u00EDtico ({5})."},
		// LOCALIZE
		{"host_temperature_status_cond_clear", "La temperatura en la sonda {0} del chasis {1} es {2} (C). El estado es {3}, valor por debajo del umbral de advertencia ({4}) y del umbral cr\u00EDtico ({5})."},

		// LOCALIZE
		{"host_processor_status_cond", "El estado del procesador {0} del chasis {1} es {2}; se ha cruzado el umbral de advertencia ({3}) o el umbral cr\u00EDtico ({4})."},
		// LOCALIZE
		{"host_processor_status_cond_clear", "El estado del procesador {0} del chasis {1} es {2}, valor por debajo del umbral de advertencia ({3}) y del umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_memory_status_cond", "El estado de la memoria en la ubicaci\u00F3n del banco {0} y en la ubicaci\u00F3n {1} es {2}; se ha cruzado el umbral de advertencia ({3}) o el umbral cr\u00EDtico ({4})."},
		// LOCALIZE
		{"host_memory_status_cond_clear", "El estado de la memoria en la ubicaci\u00F3n del banco {0} y en la ubicaci\u00F3n {1} es {2}, valor por debajo del umbral de advertencia ({3}) y del umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_bios_status_cond", "El estado de BIOS {0} en el chasis {1} es {2}; se ha cruzado el umbral de advertencia ({3}) o el umbral cr\u00EDtico ({4})."},
		// LOCALIZE
		{"host_bios_status_cond_clear", "El estado de BIOS {0} en el chasis {1} es {2}, valor por debajo del umbral de advertencia ({3}) y del umbral cr\u00EDtico ({4})."},

		// LOCALIZE
		{"host_remote_access_card_status_cond", "El estado de la tarjeta de acceso remoto es {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_remote_access_card_status_cond_clear", "El estado de la tarjeta de acceso remoto es {0}, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_crs_resource_relocated","El recurso de CRS {0} se ha reubicado en {1}"},
		// LOCALIZE
		{"host_crs_resource_relocated_clear","LIMPIADO: El recurso de CRS {0} se ha reubicado en {1}"},

		// LOCALIZE
		{"host_crs_resource_status_report","El recurso de CRS {0} es {1}"},
		// LOCALIZE
		{"host_crs_resource_status_report_clear","LIMPIADO: El recurso de CRS {0} es {1}"},

		// LOCALIZE
		{"alertLog_crs_alertmessage","{0} Consulte {1} para obtener m\u00E1s informaci\u00F3n."},
		// LOCALIZE
		{"alertLog_crs_alertmessage_clear","LIMPIADO: {0} Consulte {1} para obtener m\u00E1s informaci\u00F3n."},


/**************************END MAIN TEMPLATE**********************************/


		// LOCALIZE
		{"host_load_cpuQLen", "Longitud de Cola de CPU"},

		// LOCALIZE
		{"host_load_cpuQLen_short", "Longitud de Cola de CPU"},

		// LOCALIZE
		{"host_load_cpuIntr", "Tiempo de Interrupci\u00F3n de CPU (%)"},

		// LOCALIZE
		{"host_load_cpuIntr_short", "Interrupci\u00F3n de CPU %"},

		// LOCALIZE
		{"host_load_pgtrnsfrrate", "Ratio de Transferencia de P\u00E1ginas"},

		// LOCALIZE
		{"host_load_pgtrnsfrrate_short", "Transferencias/seg"},

		// LOCALIZE
		{"host_disk_activity_avque", "Media de Solicitudes Pendientes de E/S de Disco"},

		// LOCALIZE
		{"host_disk_activity_avrun", "Tiempo Medio de Ejecuci\u00F3n (ms)"},

		// LOCALIZE
		{"host_disk_activity_avwait", "Tiempo Medio de Espera de E/S de Disco (ms)"},

		// LOCALIZE
		{"host_intr_time_pct", "Tiempo de Interrupci\u00F3n de CPU (%)"},

		// LOCALIZE
		{"host_paging_activity_pgout", "Solicitudes de Salida de P\u00E1gina (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_pgin", "Solicitudes de Entrada de P\u00E1gina (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_cflt", "Fallos de Cach\u00E9 (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_dzflt", "Fallos de la Petici\u00F3n Cero (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_pflt", "Fallos de P\u00E1gina (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_trflt", "Fallos de Transici\u00F3n (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_wrflt", "Fallos de Copia en la Escritura (por segundo)"},

		// LOCALIZE
		{"host_win_eventlog", "Log de Eventos de Windows"},

		// LOCALIZE
		{"host_win_eventlog_logfile", "Nombre de Log"},

		// LOCALIZE
		{"host_win_eventlog_sourcename", "Origen"},

		// LOCALIZE
		{"host_win_eventlog_eventcode", "Identificador de Evento"},

		// LOCALIZE
		{"host_win_eventlog_timegenerated", "Fecha/Hora"},

		// LOCALIZE
		{"host_win_eventlog_recordnumber", "N\u00FAmero de Registro"},

		// LOCALIZE
		{"host_win_eventlog_type", "Gravedad de Eventos de Windows"},

		// LOCALIZE
		{"host_win_eventlog_categorystring", "Categor\u00EDa"},

		// LOCALIZE
		{"host_win_eventlog_user", "Usuario"},

		// LOCALIZE
		{"host_load_cpuIntr_10_2_cond", "El tiempo de interrupci\u00F3n de CPU % es del {0}%; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_cpuIntr_10_2_cond_clear", "El tiempo de interrupci\u00F3n de CPU % es del {0}%, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_cpuQLen_10_2_cond", "La longitud de cola de CPU es {0}; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_cpuQLen_10_2_cond_clear", "La longitud de cola de CPU es {0}, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_pgtrnsfrrate_10_2_cond", "El ratio de transferencia de p\u00E1ginas es {0}/seg; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_load_pgtrnsfrrate_10_2_cond_clear", "El ratio de transferencia de p\u00E1ginas es {0}/seg, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_disk_activity_busy_10_2_cond", "El uso de disco para {0} es del {1}%; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_disk_activity_busy_10_2_cond_clear", "El uso de disco para {0} es del {1}%, valor por debajo del umbral de advertencia ({2}) y del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_disk_activity_avwait_10_2_cond", "El tiempo medio de espera para el disco {0} es {1} ms; se ha cruzado el umbral de advertencia ({2}) o el umbral cr\u00EDtico ({3})."},
		// LOCALIZE
		{"host_disk_activity_avwait_10_2_cond_clear", "El tiempo medio de espera para el disco {0} es {1} ms, valor por debajo del umbral de advertencia ({2}) y del umbral cr\u00EDtico ({3})."},

		// LOCALIZE
		{"host_win_eventlog_type_cond", "Usuario [{0}]: Categor\u00EDa [{1}]: Descripci\u00F3n [{2}]"},
		// LOCALIZE
		{"host_win_eventlog_type_cond_clear", "LIMPIADO: Usuario [{0}]: Categor\u00EDa [{1}]: Descripci\u00F3n [{2}]"},

		// LOCALIZE
		{"host_username_iprop", "Usuario de Host para Acceso WBEM"},

		// LOCALIZE
		{"host_password_iprop", "Contrase\u00F1a de Host para Acceso WBEM"},

		// LOCALIZE
		{"host_system_calls" , "Llamadas del Sistema"},

		// LOCALIZE
		{"host_system_calls_scall" , "Llamadas del Sistema (por segundo)"},

		// LOCALIZE
		{"host_system_calls_sread" , "Llamadas del Sistema de read() (por segundo)"},

		// LOCALIZE
		{"host_system_calls_swrit" , "Llamadas del Sistema de write() (por segundo)"},

		// LOCALIZE
		{"host_system_calls_fork" , "Llamadas del Sistema de fork() (por segundo)"},

		// LOCALIZE
		{"host_system_calls_exec" , "Llamadas del Sistema de exec() (por segundo)"},

		// LOCALIZE
		{"host_system_calls_rchar" , "Caracteres Transferidos por Llamadas del Sistema de Lectura (por segundo)"},

		// LOCALIZE
		{"host_system_calls_wchar" , "Caracteres Transferidos por Llamadas del Sistema de Escritura (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_pgfree" , "P\u00E1ginas Incluidas en Lista de Bloques Libres por el Daemon de Extracci\u00F3n de P\u00E1ginas (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_ufsipf" , "Igets con Vaciados de P\u00E1gina (%)"},

		// LOCALIZE
		{"host_paging_activity_vflt" , "Fallos de P\u00E1gina de Traducci\u00F3n de Direcci\u00F3n (por segundo)"},

		// LOCALIZE
		{"host_paging_activity_slock" , "Fallos de P\u00E1gina de Solicitudes de Bloqueo de Software"},

		// LOCALIZE
		{"host_message_activity" , "Actividad de Mensajes y Sem\u00E1foros"},

		// LOCALIZE
		{"host_message_activity_msg" , "Llamadas del Sistema de msgrcv() (por segundo)"},

		// LOCALIZE
		{"host_message_activity_sema" , "Llamadas del Sistema de semop() (por segundo)"},

		// LOCALIZE
		{"host_tables_status_procsz" , "Tama\u00F1o de Tabla de Proceso"},

		// LOCALIZE
		{"host_tables_status_procszmax" , "Tama\u00F1o M\u00E1ximo de Tabla de Proceso"},

		// LOCALIZE
		{"host_tables_status_pov" , "Incidencias de Desbordamiento de Tabla de Proceso"},

		// LOCALIZE
		{"host_tables_status_inodszmax" , "Tama\u00F1o M\u00E1ximo de Tabla de Inode"},

		// LOCALIZE
		{"host_tables_status_iov" , "Incidencias de Desbordamiento de Tabla de Inode"},

		// LOCALIZE
		{"host_tables_status_fileszmax" , "Tama\u00F1o M\u00E1ximo de Tabla de Archivo de Sistema"},

		// LOCALIZE
		{"host_tables_status_fov" , "Incidencias de Desbordamiento de Tabla de Archivo"},

		// LOCALIZE
		{"host_tty_activity" , "Actividad de TTY"},

		// LOCALIZE
		{"host_tty_activity_rawch" , "Entrada Raw de TTY (caracteres/seg)"},

		// LOCALIZE
		{"host_tty_activity_canch" , "Caracteres de Entrada Procesados por canon()"},

		// LOCALIZE
		{"host_tty_activity_outch" , "Caracteres de Salida de TTY (por segundo)"},

		// LOCALIZE
		{"host_tty_activity_rcvin" , "Interrupciones de Caracteres Entrantes (por segundo)"},

		// LOCALIZE
		{"host_tty_activity_xmtin" , "Interrupciones de Caracteres Salientes (por segundo)"},

		// LOCALIZE
		{"host_tty_activity_mdmin" , "Ratio de Interrupciones de M\u00F3dem (por segundo)"},

		// LOCALIZE
		{"host_kernel_memory" , "Memoria de N\u00FAcleo"},

		// LOCALIZE
		{"host_kernel_memory_alloc" , "KMA para Solicitudes de Memoria Peque\u00F1a"},

		// LOCALIZE
		{"host_kernel_memory_salloc" , "Memoria Asignada para Solicitudes de Memoria Peque\u00F1a (Bytes)"},

		// LOCALIZE
		{"host_kernel_memory_sfail" , "Solicitudes Fallidas para Memoria de N\u00FAcleo Peque\u00F1a"},

		// LOCALIZE
		{"host_kernel_memory_lgmem" , "KMA Disponible para Solicitudes de Memoria Grande (Bytes)"},

		// LOCALIZE
		{"host_kernel_memory_galloc" , "Memoria Asignada para Solicitudes de Memoria Grande (Bytes)"},

		// LOCALIZE
		{"host_kernel_memory_gfail" , "Solicitudes Fallidas para Memoria de N\u00FAcleo Grande"},

		// LOCALIZE
		{"host_kernel_memory_ovszalloc" , "KMA para Solicitudes de Memoria Que Sobrepasan el Tama\u00F1o (Bytes)"},

		// LOCALIZE
		{"host_kernel_memory_ovszfail" , "Solicitudes Fallidas para Memoria de N\u00FAcleo Que Sobrepasa el Tama\u00F1o"},

		// LOCALIZE
		{"host_file_access" , "Llamadas del Sistema de Acceso de Archivos"},

		// LOCALIZE
		{"host_file_access_iget" , "Llamadas de iget() (por segundo)"},

		// LOCALIZE
		{"host_file_access_namei" , "Llamadas de lookuppn() (por segundo)"},

		// LOCALIZE
		{"host_file_access_dirbk" , "Bloques Le\u00EDdos por Rutina de B\u00FAsqueda de Directorios (por segundo)"},

		// LOCALIZE
		{"host_diskerrors" , "Errores de Dispositivo de Disco"},

		// LOCALIZE
		{"host_diskerrors_device" , "Dispositivo" },

		// LOCALIZE
		{"host_diskerrors_softerrors" , "Errores Transitorios" },

		// LOCALIZE
		{"host_diskerrors_harderrors" , "Errores Graves" },

		// LOCALIZE
		{"host_diskerrors_transporterrors" , "Errores de Transporte" },

		// LOCALIZE
		{"host_diskerrors_total" , "Total" },

		// LOCALIZE
		{"host_user_perf" , "Estad\u00EDsticas de Uso de Recursos Agregados (Por Usuario)"},

		// LOCALIZE
		{"host_user_id" , "Identificador de Usuario"},

		// LOCALIZE
		{"host_user_numProcs" , "N\u00FAmero de Procesos Propiedad del Usuario"},

		// LOCALIZE
		{"host_user_modetime" , "Tiempo Acumulativo de Modo de Usuario (segundos)"},

		// LOCALIZE
		{"host_user_systime" , "Tiempo Acumulativo de Modo de Sistema (segundos)"},

		// LOCALIZE
		{"host_user_traptime" , "Tiempo Acumulativo de Interrupci\u00F3n del Sistema (segundos)"},

		// LOCALIZE
		{"host_user_tpagefaulttime" , "Tiempo Acumulativo de Suspensi\u00F3n de Fallos de P\u00E1ginas de Texto (segundos)"},

		// LOCALIZE
		{"host_user_dpagefaulttime" , "Tiempo Acumulativo de Suspensi\u00F3n de Fallos de P\u00E1ginas de Datos (segundos)"},

		// LOCALIZE
		{"host_user_spagefaulttime" , "Tiempo Acumulativo de Suspensi\u00F3n de Fallos de P\u00E1ginas del Sistema (segundos)"},

		// LOCALIZE
		{"host_user_lockwaittime" , "Tiempo Acumulativo de Suspensi\u00F3n de Espera por Bloqueo de Usuario (segundos)"},

		// LOCALIZE
		{"host_user_othersleeptime" , "Tiempo Acumulativo de Suspensi\u00F3n de Otros Usuarios (segundos)"},

		// LOCALIZE
		{"host_user_cpuwaittime" , "Tiempo Acumulativo de Espera de CPU (segundos)"},

		// LOCALIZE
		{"host_user_stoptime" , "Tiempo Acumulativo de Parada (segundos)"},

		// LOCALIZE
		{"host_user_minPageFaults" , "Fallos de P\u00E1gina Menores Acumulativos"},

		// LOCALIZE
		{"host_user_majPageFaults" , "Fallos de P\u00E1gina Mayores Acumulativos"},

		// LOCALIZE
		{"host_user_swapOperations" , "Operaciones de Intercambio Acumulativas"},

		// LOCALIZE
		{"host_user_blocksRead" , "N\u00FAmero Acumulativo de Bloques Le\u00EDdos"},

		// LOCALIZE
		{"host_user_blocksWritten" , "N\u00FAmero Acumulativo de Bloques Escritos"},

		// LOCALIZE
		{"host_user_mesgRecvd" , "N\u00FAmero Acumulativo de Mensajes Recibidos"},

		// LOCALIZE
		{"host_user_mesgSent" , "N\u00FAmero Acumulativo de Mensajes Enviados"},

		// LOCALIZE
		{"host_user_signalsReceived" , "N\u00FAmero Acumulativo de Se\u00F1ales Recibidas"},

		// LOCALIZE
		{"host_user_vCtxtSwitches" , "N\u00FAmero Acumulativo de Intercambios de Contexto Voluntarios"},

		// LOCALIZE
		{"host_user_invCtxtSwitches" , "N\u00FAmero Acumulativo de Intercambios de Contexto Involuntarios"},

		// LOCALIZE
		{"host_user_systemCallsMade" , "N\u00FAmero Acumulativo de Llamadas del Sistema Realizadas"},

		// LOCALIZE
		{"host_user_ioUsage" , "N\u00FAmero Acumulativo de Caracteres de E/S (bytes) Le\u00EDdos/Escritos"},

		// LOCALIZE
		{"host_user_processHeapSize" , "Tama\u00F1o Total de la Pila del Proceso de Usuario (KB)"},

		// LOCALIZE
		{"host_user_processVMSize" , "Tama\u00F1o Total de Memoria Virtual de Proceso de Usuario (MB)"},

		// LOCALIZE
		{"host_user_processResidentSetSize" , "Tama\u00F1o Total de Juego Residente de Proceso de Usuario (KB)"},

		// LOCALIZE
		{"host_user_cputime" , "Tiempo de CPU de Usuario (%)"},

		// LOCALIZE
		{"host_user_memsize" , "Tama\u00F1o de Memoria de Proceso de Usuario (%)"},

		// LOCALIZE
		{"host_user_numThreads" , "N\u00FAmero Total de Threads en Procesos de Usuario"},

		// LOCALIZE
		{"host_proj_perf" , "Estad\u00EDsticas de Uso de Recursos Agregados (Por Proyecto)"},

		// LOCALIZE
		{"host_project_id" , "Nombre del Proyecto"},

		// LOCALIZE
		{"host_project_numProcs" , "N\u00FAmero de Procesos Propiedad del Proyecto"},

		// LOCALIZE
		{"host_project_modetime" , "Tiempo Acumulativo de Modo de Usuario (segundos)"},

		// LOCALIZE
		{"host_project_systime" , "Tiempo Acumulativo de Modo de Sistema (segundos)"},

		// LOCALIZE
		{"host_project_traptime" , "Tiempo Acumulativo de Interrupci\u00F3n del Sistema (segundos)"},

		// LOCALIZE
		{"host_project_tpagefaulttime" , "Tiempo Acumulativo de Suspensi\u00F3n de Fallos de P\u00E1ginas de Texto (segundos)"},

		// LOCALIZE
		{"host_project_dpagefaulttime" , "Tiempo Acumulativo de Suspensi\u00F3n de Fallos de P\u00E1ginas de Datos (segundos)"},

		// LOCALIZE
		{"host_project_spagefaulttime" , "Tiempo Acumulativo de Suspensi\u00F3n de Fallos de P\u00E1ginas del Sistema (segundos)"},

		// LOCALIZE
		{"host_project_lockwaittime" , "Tiempo Acumulativo de Suspensi\u00F3n de Espera por Bloqueo de Proyecto (segundos)"},

		// LOCALIZE
		{"host_project_othersleeptime" , "Tiempo Acumulativo de Suspensi\u00F3n de Otros Proyectos (segundos)"},

		// LOCALIZE
		{"host_project_cpuwaittime" , "Tiempo Acumulativo de Espera de CPU (segundos)"},

		// LOCALIZE
		{"host_project_stoptime" , "Tiempo Acumulativo de Parada (segundos)"},

		// LOCALIZE
		{"host_project_minPageFaults" , "Fallos de P\u00E1gina Menores Acumulativos"},

		// LOCALIZE
		{"host_project_majPageFaults" , "Fallos de P\u00E1gina Mayores Acumulativos"},

		// LOCALIZE
		{"host_project_swapOperations" , "Operaciones de Intercambio Acumulativas"},

		// LOCALIZE
		{"host_project_blocksRead" , "N\u00FAmero Acumulativo de Bloques Le\u00EDdos"},

		// LOCALIZE
		{"host_project_blocksWritten" , "N\u00FAmero Acumulativo de Bloques Escritos"},

		// LOCALIZE
		{"host_project_mesgRecvd" , "N\u00FAmero Acumulativo de Mensajes Recibidos"},

		// LOCALIZE
		{"host_project_mesgSent" , "N\u00FAmero Acumulativo de Mensajes Enviados"},

		// LOCALIZE
		{"host_project_signalsReceived" , "N\u00FAmero Acumulativo de Se\u00F1ales Recibidas"},

		// LOCALIZE
		{"host_project_vCtxtSwitches" , "N\u00FAmero Acumulativo de Intercambios de Contexto Voluntarios"},

		// LOCALIZE
		{"host_project_invCtxtSwitches" , "N\u00FAmero Acumulativo de Intercambios de Contexto Involuntarios"},

		// LOCALIZE
		{"host_project_systemCallsMade" , "N\u00FAmero Acumulativo de Llamadas del Sistema Realizadas"},

		// LOCALIZE
		{"host_project_ioUsage" , "N\u00FAmero Acumulativo de Caracteres de E/S (bytes) Le\u00EDdos/Escritos"},

		// LOCALIZE
		{"host_project_processHeapSize" , "Tama\u00F1o Total de la Pila del Proceso del Proyecto (KB)"},

		// LOCALIZE
		{"host_project_processVMSize" , "Tama\u00F1o Total de Memoria Virtual de Proceso del Proyecto (KB)"},

		// LOCALIZE
		{"host_project_processResidentSetSize" , "Tama\u00F1o Total de Juego Residente de Proceso del Proyecto (KB)"},

		// LOCALIZE
		{"host_project_cputime" , "Tiempo de CPU del Proyecto (%)"},

		// LOCALIZE
		{"host_project_memsize" , "Tama\u00F1o de Memoria de Proceso del Proyecto (%)"},

		// LOCALIZE
		{"host_project_numThreads" , "N\u00FAmero Total de Threads de Procesos del Proyecto"},

		// LOCALIZE
		{"host_file_not_found", "No se ha encontrado el nombre de archivo o directorio"},

		// LOCALIZE
		{"host_prog_pid_list", "Lista de Identificadores de Procesos"},

		// LOCALIZE
		{"host_disk_activity_busy_cond", "El dispositivo de disco {0} est\u00E1 ocupado en un {1}%."},

		// LOCALIZE
		{"host_disk_activity_busy_cond_clear", "LIMPIADO: El dispositivo de disco {0} est\u00E1 ocupado en un {1}%."},

		// LOCALIZE
		{"host_wait_time_pct", "Tiempo de Espera de CPU (%)"},

		// LOCALIZE
		{"host_disk_activity_bps", "Transferencias de Bloques de Disco (por segundo)"},

		// LOCALIZE
		{"host_load_cpuIdle_cond","El uso de CPU es {0}%"},

		// LOCALIZE
		{"host_load_cpuIdle_cond_clear","LIMPIADO: El uso de CPU es {0}%"},

		// LOCALIZE
		{"host_load_swapUtil_cond","El uso de intercambio es {0}%"},

		// LOCALIZE
		{"host_load_swapUtil_cond_clear","LIMPIADO: El uso de intercambio es {0}%"},

		// LOCALIZE
		{"host_load_memUsedPct_cond","El uso de memoria es {0}%"},

		// LOCALIZE
		{"host_load_memUsedPct_cond_clear","LIMPIADO: El uso de memoria es {0}%"},

		// LOCALIZE
		{"host_load_cpuIOWait_cond","La espera de E/S de CPU es {0}%"},

		// LOCALIZE
		{"host_load_cpuIOWait_cond_clear","LIMPIADO: La espera de E/S de CPU es {0}%"},

		// LOCALIZE
		{"host_load_cpuLoad_cond","La carga de CPU es {0}"},

		// LOCALIZE
		{"host_load_cpuLoad_cond_clear","LIMPIADO: La carga de CPU es {0}"},

		// LOCALIZE
		{"host_load_pgscanrate_cond","El ratio de exploraci\u00F3n de p\u00E1ginas es {0}/seg"},

		// LOCALIZE
		{"host_load_pgscanrate_cond_clear","LIMPIADO: El ratio de exploraci\u00F3n de p\u00E1ginas es {0}/seg"},

		// LOCALIZE
		{"host_network_totalThroughput_cond","El uso de red para {0} es {1}%"},

		// LOCALIZE
		{"host_network_totalThroughput_cond_clear","LIMPIADO: El uso de red para {0} es {1}%"},

		// LOCALIZE
		{"host_network_totalRate_cond","El ratio de E/S de red para {0} es {1} MB/seg"},

		// LOCALIZE
		{"host_network_totalRate_cond_clear","LIMPIADO: El ratio de E/S de red para {0} es {1} MB/seg"},

		// LOCALIZE
		{"host_network_totalErrorRate_cond","El ratio de errores de red para {0} es {1}%"},

		// LOCALIZE
		{"host_network_totalErrorRate_cond_clear","LIMPIADO: El ratio de errores de red para {0} es {1}%"},

		// LOCALIZE
		{"host_filesys_pctAvailable_cond","El sistema de archivos {0} s\u00F3lo tiene un {1}% de espacio disponible"},

		// LOCALIZE
		{"host_filesys_pctAvailable_cond_clear","LIMPIADO: El sistema de archivos {0} s\u00F3lo tiene un {1}% de espacio disponible"},

		// LOCALIZE
		{"host_disk_activity_avrun_cond","El tiempo medio de servicio para el disco {0} es {1} ms"},

		// LOCALIZE
		{"host_disk_activity_avrun_cond_clear","LIMPIADO: El tiempo medio de servicio para el disco {0} es {1} ms"},

		// LOCALIZE
		{"host_disk_activity_avwait_cond","El tiempo medio de espera para el disco {0} es {1} ms"},

		// LOCALIZE
		{"host_disk_activity_avwait_cond_clear","LIMPIADO: El tiempo medio de espera para el disco {0} es {1} ms"},

		// LOCALIZE
		{"host_file_not_found_cond", "Falta el archivo %file_name%."},

		// LOCALIZE
		{"host_file_not_found_cond_clear", "LIMPIADO: Falta el archivo %file_name%."},

		// LOCALIZE
		{"host_diskerrors_readerrors", "Errores de Lectura"},

		// LOCALIZE
		{"host_diskerrors_writeerrors", "Errores de Escritura"},

		// LOCALIZE
		{"host_filesys_fileSystem_Type", "Tipo de Dispositivo"},

		// LOCALIZE
		{"host_filesys_use_count", "Recuento en Uso"},

		// LOCALIZE
		{"Free_Cyls", "Cilindros Libres"},

		// LOCALIZE
		{"Free_Trks", "Pistas Libres"},

		// LOCALIZE
		{"Free_Contig_Cyls", "Cilindros Contiguos Libres"},

		// LOCALIZE
		{"Free_Contig_Trks", "Pistas Contiguas Libres"},

		// LOCALIZE
		{"Mount_attr_1", "Atributos de Montaje 1"},

		// LOCALIZE
		{"Mount_attr_2", "Atributos de Montaje 2"},

		// LOCALIZE
		{"FileMon", "Control de Archivos"},

		// LOCALIZE
		{"file_mon_name", "Nombre de Archivo"},

		// LOCALIZE
		{"file_mon_Status", "Estado"},

		// LOCALIZE
		{"file_mon_permissions", "Permisos de Archivo"},

		// LOCALIZE
		{"file_mon_sizechangerate", "Ratio de Cambio de Archivos (KB/hora)"},

		// LOCALIZE
		{"file_mon_size", "Tama\u00F1o del Archivo (KB)"},

		// LOCALIZE
		{"file_mon_last_changed", "\u00DAltimo Archivo Cambiado"},

		// LOCALIZE
		{"host_proc_crit", "Proceso Cr\u00EDtico"},

		// LOCALIZE
		{"host_proc_crit_proc_name", "Nombre del Proceso ([propietario]:comando)"},

		// LOCALIZE
		{"host_proc_crit_count", "Procesos Cr\u00EDticos: Recuento de Instancias de Proceso"},

		// LOCALIZE
		{"host_proc_unwanted", "Procesos no Deseados"},

		// LOCALIZE
		{"host_proc_unwanted_proc_name", "Nombre del Proceso ([propietario]:comando)"},

		// LOCALIZE
		{"host_proc_unwanted_pid", "Identificadores de Procesos no Deseados"},

		// LOCALIZE
		{"host_proc_unwanted_count", "Recuento de Instancias de Procesos no Deseados"},

		// LOCALIZE
		{"host_proc_util", "Uso de Recursos del Proceso"},

		// LOCALIZE
		{"host_proc_util_proc_name", "Nombre del Proceso ([propietario]:comando)"},

		// LOCALIZE
		{"host_proc_util_proc_count", "Recuento de Instancias del Proceso"},

		// LOCALIZE
		{"host_proc_util_pids", "Identificador de Proceso"},

		// LOCALIZE
		{"host_proc_util_cpu", "Total de Uso de CPU de Recursos de Proceso (%)"},

		// LOCALIZE
		{"host_proc_util_max_res_mem_pid", "Identificador de Proceso de M\u00E1ximo de Memoria Residente"},

		// LOCALIZE
		{"host_proc_util_percent_mem", "M\u00E1ximo de Memoria Residente de Uso de Recursos de Proceso (MB)"},

		// LOCALIZE
		{"log_file_alerts_header", "Alertas de Archivos Log"},

		// LOCALIZE
		{"log_file_alerts_key", "Clave"},

		// LOCALIZE
		{"log_file_alerts_stat", "Alertas"},

		// LOCALIZE
		{"log_file_alerts_msg", "Coincidencias de Patr\u00F3n"},

		// LOCALIZE
		{"host_storage_report_message", "Mensaje"},

		// LOCALIZE
		{"host_storage_report_message_short", "Mensaje"},

		// LOCALIZE
		{"host_disk_activity_tps", "Transferencias (por segundo)"},

		// LOCALIZE
		{"host_kernel_memory_avail", "Memoria Disponible (Bytes)"},

		// LOCALIZE
		{"host_kernel_memory_used", "Memoria Asignada (Bytes)"},

		// LOCALIZE
		{"host_kernel_memory_fail", "Solicitudes Fallidas"},

		// LOCALIZE
		{"alertLog_genericErrStack","Alerta Gen\u00E9rica"},

		// LOCALIZE
		{"alertLog_ocrErrStack","Alerta de OCR"},

		// LOCALIZE
		{"alertLog_crsErrStack","Alerta de CRS"},

		// LOCALIZE
		{"alertLog_evmErrStack","Alerta de EVM"},

		// LOCALIZE
		{"alertLog_cssErrStack","Alerta de CSS"},

		// LOCALIZE
		{"alertLog_traceFileName", "Archivo de Rastreo de Error del Log de Alertas"},

		// LOCALIZE
		{"file_system_type","Tipo de Sistema de Archivos"},

		// LOCALIZE
		{"host_disk_activity_blocks_transfer_per_sec", "Bloques Transferidos (512 bytes por segundo)"},

		// LOCALIZE
		{"host_proc_zombie_percnt_cond", "El {0}% de todos los procesos est\u00E1n en estado zombie; se ha cruzado el umbral de advertencia ({1}) o el umbral cr\u00EDtico ({2})."},
		// LOCALIZE
		{"host_proc_zombie_percnt_cond_clear", "El {0}% de todos los procesos est\u00E1n en estado zombie, valor por debajo del umbral de advertencia ({1}) y del umbral cr\u00EDtico ({2})."},

		// LOCALIZE
		{"host_load_cpuIntr_cond","El porcentaje de tiempo de interrupci\u00F3n de CPU es {0}%"},

		// LOCALIZE
		{"host_load_cpuIntr_cond_clear","LIMPIADO: El porcentaje de tiempo de interrupci\u00F3n de CPU es {0}%"},

		// LOCALIZE
		{"host_load_cpuQLen_cond","La longitud de cola de CPU es {0}"},

		// LOCALIZE
		{"host_load_cpuQLen_cond_clear","LIMPIADO: La longitud de cola de CPU es {0}"},

		// LOCALIZE
		{"host_load_pgtrnsfrrate_cond","El ratio de transferencia de p\u00E1ginas es {0} /seg"},

		// LOCALIZE
		{"host_load_pgtrnsfrrate_cond_clear","LIMPIADO: El ratio de transferencia de p\u00E1ginas es {0}/seg"},

		// LOCALIZE
		{"win_wmi_eventlog","Log de Eventos de Windows"},

		// LOCALIZE
		{"win_wmi_sourcename" , "Nombre de Log" },

		// LOCALIZE
		{"win_wmi_eventcode" , "Identificador de Evento" },

		// LOCALIZE
		{"win_wmi_timegenerated" , "Fecha/Hora" },

		// LOCALIZE
		{"win_wmi_recordnumber" , "N\u00FAmero de Registro" },

		// LOCALIZE
		{"win_wmi_type" , "Gravedad de Eventos de Windows" },

		// LOCALIZE
		{"win_wmi_categorystring" , "Categor\u00EDa" },

		// LOCALIZE
		{"win_wmi_user" , "Usuario" },

	};
//END EMAGENT MESSAGES
}
