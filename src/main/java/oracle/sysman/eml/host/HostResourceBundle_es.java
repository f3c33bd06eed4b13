/*
 * Supplies the Spanish text for the host administration and monitoring pages as a table of key and
 * text pairs. The standard ResourceBundle lookup serves these entries when the requested locale is
 * Spanish. A lookup calls getContents, builds a map from the rows in the contents table, and
 * returns the text stored under the key. Some entries hold {0} placeholders that the caller fills
 * in before display. For example, ERR_RETRIEVE with the argument CPU becomes "Error al recuperar
 * información de CPU.".
 */
package oracle.sysman.eml.host;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the loading and the lookup, so this class only has to supply the rows.
 * The _es suffix on the class name lets ResourceBundle.getBundle pick it for a Spanish locale.
 * Keys not listed here are looked for in the parent bundle chain. If no bundle in that chain has
 * the key, getString throws MissingResourceException.
 */
public class HostResourceBundle_es extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the rows into its own
	 * map. Later lookups read that map and do not call this method again. Because of this, the
	 * order of rows makes no difference to which text is found.
	 */
	public Object[][] getContents() {
		// Returns the static array itself, so every instance of this bundle works from the same
		// rows.
		return contents;
	}

	/**
	 * Each row is a two-element pair. The first element is the String key shared by every language
	 * version of these texts, and the second is the Spanish text shown for it. A null key or null
	 * text makes the base class throw NullPointerException when it loads the table. Because every
	 * value here is a String, getString works for every key, while getStringArray on any key
	 * throws ClassCastException. If the same key appears twice, the base class keeps the later row
	 * as it fills its map. Texts such as TITLE, ERR_EXCEPTION, ERR_RETRIEVE, WARNING_ALERT and
	 * CRITICAL_ALERT carry a {0} placeholder for a value the caller supplies. When one of those
	 * texts is passed through java.text.MessageFormat, any single quote added to it starts a
	 * quoted section, and that quote is not printed. Units shown in labels are part of the text,
	 * so a new language version must keep them in line with the numbers the pages display.
	 * Examples are MB, GB, KB, ms and "512 bytes por segundo".
	 */
	static final Object[][] contents ={

	// LABELS
	{ "TITLE",					"Oracle Enterprise Manager - {0}" },
	{ "EMD",					"EMD" },
	{ "NOT_AVAILABLE",				"No Disponible" },
	{ "UPDATED_TIME",				"Hora de Actualización" },
	{ "REFRESH_FROM",				"Refrescar de" },
	{ "LAST_COLLECTED",				"Última Recopilación" },
	{ "LAST_UPLOADED",				"Última Carga" },
	{ "REAL_TIME",					"Tiempo Real" },
	{ "GO",						"Ir" },
	{ "GENERAL",					"General" },
	{ "SYSTEM_SERVICES",			"Servicios del Sistema" },
	{ "SERVICES",					"Servicios" },
	{ "DEFAULT_SYSTEM_RUN_LEVEL",	"Nivel de Ejecución del Sistema por Defecto" },
	{ "HOST_LOOKUP_TABLE",			"Tabla de Consulta de Host" },
	{ "HOST_LOOKUP_TABLE_INSTRUCTION", "Esta página permite ver y modificar las entradas del archivo /etc/hosts, que se utiliza para transformar los nombres de host en direcciones IP." },
	{ "DONE",					"Listo" },
	{ "CREDENTIALS",				"Credenciales" },
	{ "CHANGE",					"Cambiar" },
	{ "ADD_HOST_CONFIGURATION",	"Agregar Configuración de Host" },
	{ "ADD_HOST_CONFIGURATION_INSTRUCTION", "Especifique el nombre de host y la dirección IP correspondiente. También puede especificar uno o más alias para este host." },
	{ "ADD_HOST_CONFIGURATION_TIP", "Puede haber varios alias, pero deben estar separados por un espacio." },
	{ "EDIT_HOST_CONFIGURATION",	"Editar Configuración de Host" },
	{ "HOST_OSSERVICE",				"Servicio" },
	{ "HOST_OSSERVICES_INSTRUCTION", "" },
	{ "DESCRIPTION",				"Descripción" },
	{ "RUNSTATUS",					"Estado de Ejecución" },
	{ "RUNLEVEL",					"Nivel de Ejecución" },
	{ "HOST_OSSERVICES_DETAILS_INSTRUCTION", "Los cambios del nivel de ejecución se aplicarán sólo después de reiniciar el sistema" },
	{ "CURRENT_SYSTEM_RUNLEVEL",	"Nivel de Ejecución del Sistema Actual" },
	{ "HOST_DEFAULT_RUNLEVEL_INSTRUCTION",	"Nivel de ejecución con el que se inicia el sistema por defecto." },
	{ "HOST_DEFAULT_RUNLEVEL",		"Nivel de Ejecución del Sistema por Defecto" },
	{ "HOST_DEFAULT_RUNLEVEL_AFTER_RESTART", "Nivel de ejecución del sistema por defecto después del reinicio" },
	{ "HOST_NETWORK_CARD",			"Tarjeta de Red" },
	{ "HOST_NETWORK_CARDS_INSTRUCTION", "" },
	{ "HOST_EM_NETWORK_CARD",		"Tarjeta de Red de Enterprise Manager" },
	{ "HOST_EM_NETWORK_CARDS_INSTRUCTION", "Ésta es la tarjeta de red que utiliza Enterprise Manager y no se puede configurar." },
	{ "HOST_GLOBAL_DNS_SETTINGS",		"Valores de DNS Globales" },
	{ "HOST_GLOBAL_DNS_SETTINGS_INSTRUCTION", "Defina aquí los valores de DNS globales." },
	{ "HOST_ROUTING_TABLE",			"Tabla de Direccionamiento" },
	{ "HOST_ROUTING_TABLE_INSTRUCTION", 	"Se debe configurar la tabla de direccionamiento si se está utilizando más de una tarjeta de red." },
	{ "HOST_ROUTING_CONFIG_ADD",		"Agregar Configuración de Direccionamiento" },
	{ "HOST_ROUTING_CONFIG_ADD_INSTRUCTION", "Configure el direccionamiento de solicitudes en un destino concreto (host o red), especificando un gateway o dispositivo de red que utilizar. Al configurar el direccionamiento en una red, especifique la máscara de red además del destino." },
	{ "HOST_ROUTING_OPTION",		"Opción de Direccionamiento" },
	{ "HOST_CONFIGURE_NETWORK_CARD",	"Configurar Tarjeta de Red" },
	{ "HOST_CONFIGURE_NETWORK_CARD_INSTRUCTION", "Configure la tarjeta de red especificando si la dirección IP es estática o dinámica. Además, puede cambiar el tamaño de paquete físico máximo permitido especificando la unidad de transferencia máxima." },
	{ "NETWORK_DEVICE",				"Dispositivo de Red" },
	{ "ADDRESS_SETUP_METHOD",			"Método de Configuración de Dirección" },
	{ "MAXIMUM_TRANSFER_UNIT",			"Unidad de Transferencia Máxima (Bytes)" },
	{ "SUBNET_MASK",				"Máscara de Subred" },
	{ "UPDATE_NAME_SERVER",			"Actualizar Servidores de Nombres y Lista de Búsqueda mediante DHCP" },
	{ "HOST_NFS_CLIENT",				"Cliente NFS" },
	{ "HOST_NFS_CLIENT_INSTRUCTION",		"" },
	{ "HOST_EDIT_NFS_CLIENT",			"Editar Cliente NFS" },
	{ "HOST_ADD_NFS_CLIENT",			"Agregar Cliente NFS" },
	{ "HOST_EDIT_NFS_CLIENT_INSTRUCTION", 		"" },
	{ "HOST_ADD_NFS_CLIENT_INSTRUCTION", 		"" },
	{ "HOST_EDIT_NFS_CLIENT_TIP", 			"Separe las distintas 'opciones' con comas." },
	{ "HOST_DOMAIN_NAME",				"Nombre de Dominio" },
	{ "HOST_NAME_SERVER_1",			"Servidor de Nombres 1" },
	{ "HOST_NAME_SERVER_2",			"Servidor de Nombres 2" },
	{ "HOST_NAME_SERVER_3",			"Servidor de Nombres 3" },
	{ "HOST_DAFAULT_GATEWAY",			"Gateway por Defecto" },
	{ "HOST_STATIC_ADDRESS_SETUP",		"Configuración de Dirección Estática" },
	{ "HOST_AUTOMATIC_ADDRESS_SETUP",		"Configuración de Dirección Automática (mediante DHCP)" },
	{ "UPDATE_NAME_SERVER_TIP", 			"Si desactiva esta casilla, se utilizarán los valores de nombre de dominio y DNS globales" },
	{ "HOST_GATEWAY",				"Gateway" },
	{ "HOST_DEVICE",				"Dispositivo" },
	{ "HOST_CARD_ALREADY_ENABLED",		"Ya se ha activado la tarjeta de red" },
	{ "HOST_CARD_ALREADY_DISABLED",		"Ya se ha desactivado la tarjeta de red" },
	{ "HOST_NFS_MOUNTED_ALREADY",		"Ya se ha montado el sistema de archivos" },
	{ "HOST_NFS_UNMOUNTED_ALREADY",		"Ya se ha desmontado el sistema de archivos" },
	{ "PERSIST_OVER_REBOOT",			"Persistir durante Reinicio" },
	{ "MOUNT_POINT_LOCAL",				"Punto de Montaje (Local)" },
	{ "NFS_SERVER_HOSTNAME",			"Nombre de Host del Servidor NFS" },
	{ "REMOTE_FILE_SYSTEM",				"Sistema de Archivos Remoto" },
	{ "MOUNT_OPTIONS",				"Opciones" },
	{ "REQUIRED_INSTALLATIONS", 			"Instalaciones Necesarias" },
	{ "INSTALLATION_INSTRUCTION", 			"Para administrar un host mediante Enterprise Manager, necesitará instalar los siguientes archivos de comandos. Realice los siguientes pasos y haga clic en el botón 'Terminar' cuando haya terminado." },	
	{ "STEP", 					"Paso" },
	{ "SCRIPT_INSTALLATION", 			"Instalar Archivos de Comandos de Wrapper de EM desde" },
	{ "YAST_INSTALLATION", 				"Instalar Archivos de Comandos de Wrapper de EM y YAST desde" },
	{ "PATCH_INSTALLATION", 			"Instalar el parche de SUSE para YAST desde" },	
	{ "GROUPS",				"Grupos" },
	{ "USER_GROUP_ADMIN",				"Administración de Usuarios y Grupos" },
	{ "USER_GROUP_ADMIN_INSTRUCTION",	"Esta página le permite editar y gestionar usuarios y grupos." },	
	{ "HOST_ADMIN_FEATURE_UNAVAILABLE",		"Esta función sólo está disponible en los hosts que ejecutan los sistemas operativos Enterprise Linux, Red Hat Linux y SUSE Linux." },
	{ "ADD_NEW_LOCAL_USER",		"Agregar Nuevo Usuario Local" },	
	{ "HOST_USER_ADD_INSTRUCTION",		"Proporcione los detalles para el nuevo usuario local." },
	{ "PROFILE_INFORMATION",		"Información de Perfil" },
	{ "USERS_FULL_NAME",			"Nombre Completo del Usuario" },
	{ "HOST_USER_PASSWORD_TIP",		"La contraseña debe tener entre 5 y 72 caracteres de longitud." },
	{ "DISABLE_USER_LOGIN",			"Desactivar Conexión de Usuario" },	
	{ "PROFILE_DETAILS",			"Detalles del Perfil" },
	{ "USER_ID",				"Identificador de Usuario (UID)" },
	{ "USER_ID_TIP",			"UID debe ser mayor que 499." },
	{ "HOME_DIRECTORY",			"Directorio Raíz" },	
	{ "EMPTY_HOME",				"Directorio Raíz Vacío" },
	{ "ADDITIONAL_USER_INFORMATION",	"Información de Usuario Adicional" },
	{ "LOGIN_SHELL",				"Shell de Conexión" },	
	{ "DEFAULT_GROUP",				"Grupo por Defecto" },
	{ "GROUP_MEMBERSHIPS",				"Miembros de Grupo" },	
	{ "HOST_PASSWORD_MISMATCH",			"Las contraseñas no coinciden." },
	{ "HOST_INCORRECT_USERID",			"El identificador de usuario debe ser mayor que 499." },
	{ "EDIT_LOCAL_USER",					"Editar Usuario Local" },	
	{ "HOST_USER_EDIT_INSTRUCTION",		"Edite los detalles del usuario local." },
	{ "ADD_NEW_LOCAL_GROUP",			"Agregar Nuevo Grupo Local" },	
	{ "HOST_GROUP_ADD_INSTRUCTION",			"Proporcione los detalels del nuevo grupo local." },
	{ "GROUP_INFORMATION",				"Información de Grupo" },
	{ "GROUP_NAME",					"Nombre del Grupo" },	
	{ "GROUP_ID",					"Identificador de Grupo" },
	{ "GROUP_MEMBERS",				"Miembros de Grupo" },	
	{ "EDIT_LOCAL_GROUP",					"Editar Grupo Local" },	
	{ "HOST_GROUP_EDIT_INSTRUCTION",		"Edite los detalles del grupo." },
	{ "SETTINGS",				"Valores" },
	{ "USER_GROUP_ADMINISTRATION",		"Administración de Usuarios y Grupos" },
	// HOST_NAME
	{ "HOST_NAME",				"Nombre del Host" },
	// HOST_ALIASES
	{ "HOST_ALIASES",			"Alias de Hosts" },
	// MOUNT
	{ "MOUNT",				"Montar" },
	// UNMOUNT
	{ "UNMOUNT",				"Desmontar" },
	// SERVER
	{ "SERVER",				"Servidor" },
	// MOUNTED
	{ "MOUNTED",				"Montada" },
	// ENABLE
	{ "ENABLE",				"Activar" },		
	// DISABLE
	{ "DISABLE",				"Desactivar" },
	// DESTINATION
	{ "DESTINATION",			"Destino" },
	// NETMASK
	{ "NETMASK",				"Máscara de Red" },
	// START
	{ "START",				"Iniciar" },
	// STOP
	{ "STOP",				"Parar" },
	// RESTART
	{ "RESTART",				"Reiniciar" },	
	// ENABLED
	{ "ENABLED",				"Activado" },	
	// NETWORK
	{ "NETWORK",				"Red" },
	// NETWORK_CARDS
	{ "NETWORK_CARDS",			"Tarjetas de Red" },
	// NFS_CLIENT
	{ "NFS_CLIENT",				"Cliente NFS" },
	// BOOT_TIME_STATUS
	{ "BOOT_TIME_STATUS",			"Estado de Hora de Inicio" },
	// CURRENT_STATUS
	{ "CURRENT_STATUS",			"Estado Actual " },
	// STATUS
	{ "STATUS",				"Estado" },
	// UP
	{ "UP",					"Activo" },					
	// DOWN
	{ "DOWN",				"Caído" },
	// UNKNOWN
	{ "UNKNOWN",				"Desconocido" },		
	// UP_SINCE
	{ "UP_SINCE",				"Activo desde" },
	// OS
	{ "OS",					"Sistema Operativo" },
	// PLATFORM
	{ "PLATFORM",				"Plataforma de Hardware" },
	// IP_ADDRESS
	{ "IP_ADDRESS",				"Dirección IP" },
	// TOTAL_PHY_MEM
	{ "TOTAL_PHY_MEM",			"Total de Memoria Física (MB)" },
	// TOTAL_DISK_CAP
	{ "TOTAL_DISK_CAP",			"Total de Capacidad del Disco (GB)" },
	// TOTAL_SWAP_SPACE
	{ "TOTAL_SWAP_SPACE",			"Total de Espacio de Intercambio (MB)" },
	// HOST_INVENTORY
	{ "HOST_INVENTORY",			"Inventario de Host" },
	// FULL_INVENTORY
	{ "FULL_INVENTORY",			"Configuración del Host" },					

	// STATE
	{ "STATE",				"Estado" },
	// MEMORY_USAGE
	{ "MEMORY_USAGE",			"Uso de Memoria" },
	// DISK_IO_USAGE
	{ "DISK_IO_USAGE",			"Uso de E/S del Disco" },
	// PROBLEM_FILESYSTEMS
	{ "PROBLEM_FILESYSTEMS",		"Sistemas de Archivos con Problemas" },
	// MEMORY_DETAIL
	{ "MEMORY_DETAIL",			"Detalles de Memoria" },
	// DISK_IO_DETAIL
	{ "DISK_IO_DETAIL",			"Detalles de Disco" },
	// OTHER_ALERTS
	{ "OTHER_ALERTS",			"Otras Alertas" },
	// CPU_PIE_CHART
	{ "CPU_PIE_CHART",			"Gráfico de Tarta de CPU" },
	// CPU_MEM
	{ "CPU_MEM",				"CPU y Memoria" },
	// LOAD
	{ "LOAD",				"Cargar" },
	// LENGTH_RUN_QUEUE
	{ "LENGTH_RUN_QUEUE",			"Longitud de la Cola de Ejecución (media de 5 minutos)" },

	// LENGTH_RUN_QUEUE_NOW
	{ "LENGTH_RUN_QUEUE_NOW",		"Longitud de la Cola de Ejecución" },

	// TOTAL_CPU_UTIL
	{ "TOTAL_CPU_UTIL",			"Uso de CPU (%)" },						
	// NUM_PROCESSES
	{ "NUM_PROCESSES",			"Número de Procesos" },						
	// MEM_UTIL
	{ "MEM_UTIL",				"Uso de Memoria (%)" },					
	// CUR_MEM_UTIL
	{ "CUR_MEM_UTIL",			"Uso de Memoria Actual (%)" },
	// SWAP_UTIL
	{ "SWAP_UTIL",				"Uso de Intercambio (%)" },					
	// CUR_SWAP_UTIL
	{ "CUR_SWAP_UTIL",			"Uso de Intercambio Actual (%)" },
	// MEM_SCAN_RATE
	{ "MEM_SCAN_RATE",			"Ratio de Exploraciones de Memoria (páginas por segundo)" },											
	// DISK_ACTIVITY
	{ "DISK_ACTIVITY",			"Actividad del Disco" },					
	// DISK_DETAILS
	{ "DISK_DETAILS",			"Ver Todos los Dispositivos de Disco" },					
	// TOTAL_IO
	{ "TOTAL_IO",				"Total de E/S por Segundo" },					
	// LONGEST_SER_TIME
	{ "LONGEST_SER_TIME",			"Tiempo más Largo de Servicio (ms)" },
	// CUR_LONGEST_SER_TIME
	{ "CUR_LONGEST_SER_TIME",		"Tiempo más Largo de Servicio Actual (ms)" },
	// ALL_DISK_DEVICES
	{ "ALL_DISK_DEVICES",			"Todos los Dispositivos de Disco" },
	// TOP_DISK_DEVICES
	{ "TOP_DISK_DEVICES",			"Dispositivos de Disco Principales (Ordenados por Porcentaje de Ocupación)" },
	// TOP_FILE_SYSTEM
	{ "TOP_FILE_SYSTEM",			"Sistemas de Archivos Principales (Ordenados por Porcentaje Usado)" },
	// FILESYSTEMS
	{ "FILESYSTEMS",			"Sistemas de Archivos" },
	// FILESYSTEMS_ALT
	{ "FILESYSTEMS_ALT",			"(No se ha encontrado ningún sistema de archivos)" },
	// FILESYSTEM
	{ "FILESYSTEM",				"Sistema de Archivos" },
	// MOUNT_POINT
	{ "MOUNT_POINT",			"Punto de Montaje" },
	// SIZE
	{ "SIZE",				"Tamaño (MB)" },					
	// USED
	{ "USED",				"Usado (MB)" },						
	// USED_PCT
	{ "USED_PCT",				"Usado (%)" },						
	// FILESYSTEM_DESC
	{ "FILESYSTEM_DESC",			"Porcentaje Usado y Disponible" },
	// ALL_FILESYSTEMS
	{ "ALL_FILESYSTEMS",			"Sistemas de Archivos" },
	// MONITORING
	{ "MONITORING",				"Control" },
	// RELATED_LINKS
	{ "RELATED_LINKS",			"Enlaces Relacionados" },
	// HOST_OVERVIEW
	{ "HOST_OVERVIEW",			"Visión General del Host" },
	// HOST_TARGET_LIST
	{ "HOST_TARGET_LIST",			"Destinos" },
	// HOST_PERF_OVERVIEW
	{ "HOST_PERF_OVERVIEW",			"Visión General de Rendimiento" },
	// PERFORMANCE
	{ "PERFORMANCE",			"Rendimiento" },
	// ADMINISTRATION
	{ "ADMINISTRATION",			"Administración" },	
	// ALL_CPUS
	{ "ALL_CPUS",				"Todas las CPU" },

	// PAGING DETAIL
	{ "PAGING_DETAILS",			"Detalles de Paginación" },

	// ALL_DISKS
	{ "ALL_DISKS",				"Todos los Discos" },
	// REALTIME_BROWSING
	{ "REALTIME_BROWSING",			"Métricas en Tiempo Real" },					
	// CURRENT_USERS
	{ "CURRENT_USERS",			"Ver Usuarios Actuales" },						
	// LOGON_USER
	{ "LOGON_USER",				"Usuarios Conectados" },					
	// PAGING_ACT_DETAIL
	{ "PAGING_ACT_DETAIL",			"Paginación" },					
	// TOP_PROC
	{ "TOP_PROC",				"Procesos Principales" },					
	// DISK_ACT_DETAIL
	{ "DISK_ACT_DETAIL",			"E/S del Disco" },						
	// CPU_USAGE
	{ "CPU_USAGE",				"Uso de CPU" },						
	// TARGETS_ON_NODE
	{ "TARGETS_ON_NODE",			"Destinos" },					
	// TARGETS_ALT
	{ "TARGETS_ALT",			"(No se ha encontrado ningún destino)" },					
	// NAME
	{ "NAME",				"Nombre" },						
	// AVAIL
	{ "AVAIL",				"Disponible" },					
	// PROGRAM_TOTAL_CPU_TIME
	{ "PROGRAM_TOTAL_CPU_TIME",		"Tiempo Total de CPU Acumulado (minutos)" },					
	// MONITORED_PROGRAMS
	{ "MONITORED_PROGRAMS",			"Programas Controlados" },					
	// PROGRAM_NAME
	{ "PROGRAM_NAME",			"Nombre del Programa" },						
	// TOTAL_CPU_UTILIZATION
	{ "TOTAL_CPU_UTILIZATION",		"Total de Uso de CPU (%)" },						
	// TOTAL_CPU_TIME_ACCUMULATED
	{ "TOTAL_CPU_TIME_ACCUMULATED",		"Tiempo Total de CPU Acumulado (minutos)" },						
	// MAX_CPU_UTILIZATION
	{ "MAX_CPU_UTILIZATION",		"Uso Máximo de CPU (%)" },	
	// MAX_CPU_TIME_ACCUMULATED
	{ "MAX_CPU_TIME_ACCUMULATED",		"Tiempo Máximo de CPU Acumulado (minutos)" },
	// MAX_RESIDENT_MEMORY
	{ "MAX_RESIDENT_MEMORY",		"Tamaño Máximo de Memoria Residente (MB)" },
	// PROCESS_COUNT
	{ "PROCESS_COUNT",			"Recuento de Procesos" },
	// PROGRAM_OWNER
	{ "PROGRAM_OWNER",			"Propietario" },						
	// REALTIME_FROM_TARGET
	{ "REALTIME_FROM_TARGET",		"Datos Recopilados de Destino en Tiempo Real a las" },
	// AVAIL_DOWN_DESC
	{ "AVAIL_DOWN_DESC",			"El destino está caído" },
	// AVAIL_UP_DESC
	{ "AVAIL_UP_DESC",			"El destino está activo" },
	// AVAIL_ERROR_DESC
	{ "AVAIL_ERROR_DESC",			"Error de estado del destino" },
	// AVAIL_AGENT_DOWN_DESC
	{ "AVAIL_AGENT_DOWN_DESC",		"El agente está caído" },
	// AVAIL_UNREACHABLE_DESC
	{ "AVAIL_UNREACHABLE_DESC",		"El destino es inaccesible" },
	// AVAIL_BLACKOUT_DESC
	{ "AVAIL_BLACKOUT_DESC",		"El destino está interrumpido" },
	// AVAIL_UNKNOWN_DESC
	{ "AVAIL_UNKNOWN_DESC",			"El estado del destino es desconocido" },
	// AVAILABILITY
	{ "AVAILABILITY",			"Disponibilidad" },						
	// ALERTS
	{ "ALERTS",				"Alertas" },					
	// TYPE
	{ "TYPE",				"Tipo" },					
	// ALL_METRICS
	{ "ALL_METRICS",			"Todas las Métricas" },						
	// VIEW_ALL_METRICS
	{ "VIEW_ALL_METRICS",			"Ver Todas las Métricas" },						
	// TELNET
	{ "TELNET",				"Abrir Sesión de Telnet" },					
	// CPU_TIMESERIES_CHART
	{ "CPU_TIMESERIES_CHART",		"Gráfico de Serie Temporal de CPU" },						
	// CPU_UTILIZATION
	{ "CPU_UTILIZATION",			"Uso de CPU " },
	// CUR_CPU_UTILIZATION
	{ "CUR_CPU_UTILIZATION",		"Uso de CPU Actual" },
	// USERS
	{ "USERS",				"Usuarios" },					
	// USER_NAME
	{ "USER_NAME",				"Nombre de Usuario" },						
	// NUM_LOGONS
	{ "NUM_LOGONS",				"Número de Conexiones" },					
	// LOGONS
	{ "LOGONS",				"Conexiones" },					
	// COMMAND
	{ "COMMAND",				"Comando" },					
	// CPU_UTIL_PCT
	{ "CPU_UTIL_PCT",			"Uso de CPU (%)" },						
	// CPU_TOTAL_SEC
	{ "CPU_TOTAL_SEC",			"Total de CPU (segundos)" },					
	// RESIDENT_SIZE
	{ "RESIDENT_SIZE",			"Tamaño Residente (KB)" },					
	// VIRTUAL_SIZE
	{ "VIRTUAL_SIZE",			"Tamaño Virtual (KB)" },					
	// MEM_UTIL_PCT
	{ "MEM_UTIL_PCT",			"Uso de Memoria (%)" },						
	// OWNER
	{ "OWNER",				"Propietario" },					
	// PROCESS_ID
	{ "PROCESS_ID",				"Identificador de Proceso" },						
	// TOP
	{ "TOP",				"Principal" },					
	// PROC_BY_CPU
	{ "PROC_BY_CPU",			"Procesos por Uso de CPU" },						
	// PROC_BY_MEM
	{ "PROC_BY_MEM",			"Procesos por Uso de Memoria" },						
	// CPU_NUM
	{ "CPU_NUM",				"CPU" },					
	// USER_TIME_PCT
	{ "USER_TIME_PCT",			"Tiempo de Usuario (%)" },					
	// SYSTEM_TIME_PCT
	{ "SYSTEM_TIME_PCT",			"Tiempo de Sistema (%)" },					
	// WAIT_TIME_PCT
	{ "WAIT_TIME_PCT",			"Tiempo de Espera (%)" },	
	// IDLE_TIME_PCT
	{ "IDLE_TIME_PCT",			"Tiempo de Inactividad (%)" },
	// PAGING_ACTIVITY
	{ "PAGING_ACTIVITY",			"Actividad de Paginación" },	
	// PAGE_OUT_REQUESTS
	{ "PAGE_OUT_REQUESTS",			"Solicitudes de Salida de Página por Segundo" },	
	// PAGES_PAGED_OUT
	{ "PAGES_PAGED_OUT",			"Páginas Excluidas de la Paginación por Segundo" },	
	// PAGES_ON_FREELIST
	{ "PAGES_ON_FREELIST",			"Páginas Incluidas en Lista de Bloques Libres por el Daemon de Extracción de Páginas por Segundo" },	
	// PAGES_SCANNED
	{ "PAGES_SCANNED",			"Páginas Exploradas por el Daemon de Extracción de Páginas por Segundo" },	
	// IGETS
	{ "IGETS",				"Igets con Vaciados de Página (%)" },	
	// PAGE_FAULTS_MEM_PAGE_RECLAIM
	{ "PAGE_FAULTS_MEM_PAGE_RECLAIM",	"Fallos de Página Solucionados por Reclamaciones de Página de Memoria por Segundo" },	
	// PAGE_IN_REQUESTS
	{ "PAGE_IN_REQUESTS",			"Solicitudes de Entrada de Página por Segundo" },	
	// PAGES_PAGED_IN
	{ "PAGES_PAGED_IN",			"Páginas Incluidas en la Paginación por Segundo" },	
	// PAGE_FAULTS_PROTECTION_ERRS
	{ "PAGE_FAULTS_PROTECTION_ERRS",	"Fallos de Página de Errores de Protección por Segundo" },	
	// PAGE_FAULTS_ADDRESS_TRANS
	{ "PAGE_FAULTS_ADDRESS_TRANS",		"Fallos de Página de Traducción de Dirección por Segundo" },	
	// PAGE_FAULTS_SOFTWARE_LOCK
	{ "PAGE_FAULTS_SOFTWARE_LOCK",		"Fallos de Página por Solicitudes de Bloqueo de Software por Segundo" },	
	// DISK_DEVICES
	{ "DISK_DEVICES",			"Dispositivos de Disco" },					
	// DEVICE_NAME
	{ "DEVICE_NAME",			"Dispositivo" },					
	// PCT_BUSY
	{ "PCT_BUSY",				"Ocupación (%)" },						
	// AVG_NUM_REQUESTS
	{ "AVG_NUM_REQUESTS",			"Media de Solicitudes Pendientes" },					
	// NUM_READS
	{ "NUM_READS",				"Lecturas por Segundo" },					
	// NUM_WRITES
	{ "NUM_WRITES",				"Escrituras por Segundo" },					
	// NUM_BLOCKS_READ
	{ "NUM_BLOCKS_READ",			"Bloques Leídos (512 bytes por segundo)" },	
	// NUM_BLOCKS_WRITTEN
	{ "NUM_BLOCKS_WRITTEN",			"Bloques Escritos (512 bytes por segundo)" },
	// AVG_IDLE_TIME
	{ "AVG_IDLE_TIME",			"Tiempo Medio de Espera (ms)" },
	// AVG_SERVICE_TIME
	{ "AVG_SERVICE_TIME",			"Tiempo Medio de Servicio (ms)" },
	// CUR_AVG_SERVICE_TIME
	{ "CUR_AVG_SERVICE_TIME",		"Tiempo Medio de Servicio Actual (ms)" },
	// CPU
	{ "CPU",				"CPU" },
	// MEMORY
	{ "MEMORY",				"Memoria" },
	// DISK_IO
	{ "DISK_IO",				"E/S del Disco" },
	// FILE_SYSTEM
	{ "FILE_SYSTEM",			"Sistema de Archivos" },	
	// CPU_UTILIZATION_DESC
	{ "CPU_UTILIZATION_DESC",		"Total de Uso de CPU y de Esperas de E/S de CPU (%)"},
	// CPU_IO_WAIT_PCT
	{ "CPU_IO_WAIT_PCT",			"CPU en Esperas de E/S (%)"},
	// CUR_CPU_IO_WAIT_PCT
	{ "CUR_CPU_IO_WAIT_PCT",		"CPU en Esperas de E/S Actual (%)"},
	// CPU_IO_WAIT_DESC
	{ "CPU_IO_WAIT_DESC",			"CPU en Esperas de E/S"},
	// CPU_LOAD_5MIN_AVG
	{ "CPU_LOAD_5MIN_AVG",			"Carga de CPU, 5 minutos de media" },
	// CUR_CPU_LOAD
	{ "CUR_CPU_LOAD",			"Carga de CPU Actual" },
	// CUR_CPU_LOAD_5MIN_AVG
	{ "CUR_CPU_LOAD_5MIN_AVG",		"Carga de CPU Actual, 5 minutos de media" },
	// CPU_LOAD_DESC
	{ "CPU_LOAD_DESC",			"Carga Media de CPU en Milisegundos" },
	// MEMORY_SCAN_RATE_DESC
	{ "MEMORY_SCAN_RATE_DESC",		"Ratio de Exploración de Páginas de Memoria (páginas/segundo)" },
	// CUR_MEMORY_SCAN_RATE_DESC
	{ "CUR_MEMORY_SCAN_RATE_DESC",		"Ratio de Exploración de Páginas de Memoria Actual (páginas/segundo)" },
	// MEMORY_SCAN_RATE
	{ "MEMORY_SCAN_RATE",			"Ratio de Exploración de Páginas de Memoria" },
	// MEM_SWAP_UTIL_DESC
	{ "MEM_SWAP_UTIL_DESC",			"Memoria y Espacio de Intercambio Utilizados (%)" },
	// MEM_UTIL_DESC
	{ "MEM_UTIL_DESC",			"Uso de Memoria (%)" },
	// SWAP_UTIL_DESC
	{ "SWAP_UTIL_DESC",			"Uso de Espacio de Intercambio (%)" },					
	// AVG_IO_DESC
	{ "AVG_IO_DESC",			"Tiempo más Largo de Servicio de E/S en Milisegundos" },					
	// PROCESSES
	{ "PROCESSES",				"Procesos" },					
	// TOTAL_NUM_PROCESSES
	{ "TOTAL_NUM_PROCESSES",		"Número de Procesos" },					
	// TOP_10_PROC_BY_CPU
	{ "TOP_10_PROC_BY_CPU",			"10 Primeros Procesos (Ordenados por CPU)" },					
	// TOP_10_PROC_BY_MEM
	{ "TOP_10_PROC_BY_MEM",			"10 Primeros Procesos (Ordenados por Memoria)" },					
	// ORDER_BY_CPU
	{ "ORDER_BY_CPU",			"Ordenar por CPU" },					
	// ORDER_BY_MEM
	{ "ORDER_BY_MEM",			"Ordenar por Memoria" },					
	// CPU_TOTAL
	{ "CPU_TOTAL",				"Total de CPU" },						
	// CPU_IO_WAIT
	{ "CPU_IO_WAIT",			"Esperas de E/S de CPU" },					
	// CPU_LOAD
	{ "CPU_LOAD",				"Carga de CPU" },						
	// AVG_IO
	{ "AVG_IO",				"Tiempo más Largo de Servicio de E/S (ms)" },	
	// CPU_DETAIL
	{ "CPU_DETAIL",				"Detalles de CPU" },	
	// CPU_DETAIL_ALT
	{ "CPU_DETAIL_ALT",			"(No se ha encontrado ninguna métrica)" },					
	// USERS_ALT
	{ "USERS_ALT",				"(No se ha encontrado ningún usuario)" },					
	// TOP_PROC_DETAIL_ALT
	{ "TOP_PROC_DETAIL_ALT",		"(No se ha encontrado ningún proceso)" },					
	// CPU_USAGE_ALT
	{ "CPU_USAGE_ALT",			"(No se ha encontrado ninguna CPU)" },					
	// DISK_DETAIL_ALT
	{ "DISK_DETAIL_ALT",			"(No se ha encontrado ningún disco)" },					

	// VIEW_ALL
	{ "VIEW_ALL",				"Ver Todos" },

	// VIEW_INSTALLED_ORCL_SOFTWARE
	{ "VIEW_INSTALLED_ORCL_SOFTWARE",	"Ver Software de Oracle Instalado" },

	// VIEW_HOST_CONFIG
	{ "VIEW_HOST_CONFIG",     "Ver Configuración del Host" },
	// SAVE_HOST_CONFIG_TO_FILE
	{ "SAVE_HOST_CONFIG_TO_FILE",     "Guardar Configuración del Host en el Archivo" },	

	// ERROR
	{ "ERR_MISSING_PROP",				"Faltan propiedades." },
	// ERR_GET_HOSTNAME
	{ "ERR_GET_HOSTNAME",				"No se puede obtener el nombre de host de EMD." },
	// ERR_EXCEPTION
	{ "ERR_EXCEPTION",				"Excepción: {0}" },
	// ERR_OCCUR
	{ "ERR_OCCUR",					"Se ha producido un error." },
	// ERR_RETRIEVE
	{ "ERR_RETRIEVE",				"Error al recuperar información de {0}." },
	// ERROR
	{ "ERROR",					"Error" },
	// EX_METRIC_COLUMNS
	{ "EX_METRIC_COLUMNS",				"No se han encontrado todas las columnas necesarias en el resultado de la métrica." },		
	// NET_ADMIN_LINK
	{ "NET_ADMIN_LINK",				"Administración de Servicios de Red de Oracle"},
	// ADDITIONAL_METRIC	
	{ "ADDITIONAL_METRIC", 				"Métricas Adicionales"},
 	// WARNING ALERT
	{ "WARNING_ALERT", 				"Número de Alertas de Advertencia {0}"},
 	// CRITICAL ALERT
	{ "CRITICAL_ALERT", 				"Número de Alertas Críticas {0}"},
	// CPU_IN_SYSTEM_MODE
	{ "CPU_IN_SYSTEM_MODE",      			"CPU en Modo de Sistema"},
	// CPU_IN_USER_MODE
	{ "CPU_IN_USER_MODE",      			"CPU en Modo de Usuario"},
	// CPU_ON_IO_WAIT
	{ "CPU_ON_IO_WAIT",      			"CPU en Espera de E/S"},
	// CPU_IDLE
	{ "CPU_IDLE",      				"Inactividad de CPU"},
	// CPU_INTERRUPT
	{ "CPU_INTERRUPT",      			"Tiempo de Interrupción de CPU"},
	// MEMORY_USED
	{ "MEMORY_USED",      				"Usado"},
	// MEMORY_AVAILABLE
	{ "MEMORY_AVAILABLE",      			"Disponible"},
	// USED_DISK_SIZE
	{ "USED_DISK_SIZE",      			"Tamaño de Disco Usado"},
	// AVAILABLE_DISK_SIZE
	{ "AVAILABLE_DISK_SIZE",      			"Tamaño de Disco Disponible"},	
	// IO_WAIT
	{ "IO_WAIT",      				"Espera de E/S"},
	// SYSTEM
	{ "SYSTEM",      				"Sistema"},
	// USER
	{ "USER",      					"Usuario"},
	// TOTAL
	{ "TOTAL",      				"Total"},
	// TIME_SERIES
	{ "TIME_SERIES",      				"Serie Temporal"},
	// PENDING_REQUEST	
	{ "PENDING_REQUEST",      				"Solicitudes Pendientes "},
	// RUNNING_REQUEST	
	{ "RUNNING_REQUEST",      				"Solicitudes en Ejecución "},
	// STANDBY_REQUEST	
	{ "STANDBY_REQUEST",      				"Solicitudes en Espera "},
	// NUM_CURRENT_FORM_SESSION	
	{ "NUM_CURRENT_FORM_SESSION",      		"Número de Sesiones de Forms Actuales"},
	// PAGING_CACHE_FAULTS
	{ "PAGING_CACHE_FAULTS",      		"Fallos de Caché por Segundo"},
	// PAGING_WRITE_COPY_FAULTS
	{ "PAGING_WRITE_COPY_FAULTS",      		"Fallos de Copia en la Escritura por Segundo"},
	// PAGING_PAGE_FAULTS
	{ "PAGING_PAGE_FAULTS",      			"Fallos de Página por Segundo"},
	// PAGING_TRANS_FAULTS
	{ "PAGING_TRANS_FAULTS",      			"Fallos de Transición por Segundo"},
	// PAGING_DEMAND_ZERO_FAULTS
	{ "PAGING_DEMAND_ZERO_FAULTS",      		"Fallos de la Petición Cero por Segundo"},
	// PAGE_FAULTS_RATE
	{ "PAGE_FAULTS_RATE",      			"Ratio de Fallos de Página"},
	// ALL_DISKGROUPS
	{ "ALL_DISKGROUPS",      			"Todos los Grupos de Discos"},
	// DISKGROUPS
	{ "DISKGROUPS",      				"Grupos de Discos"},
	// DISKGROUPS_ALT
	{ "DISKGROUPS_ALT",      			"(No se ha encontrado ningún grupo de discos)"},
	// DISKGROUP
	{ "DISKGROUP",      				"Grupo de Discos"},
	// DISMOUNTED
	{ "DISMOUNTED",      				"Desmontado"},	
	// VOLUME
	{ "VOLUME",      				"Volumen"},	
	// VOLUME_DEVICE
	{ "VOLUME_DEVICE",      			"Dispositivo del Volumen"},		
	// SIZE_GB
	{ "SIZE_GB",      				"Tamaño (GB)"},	
	// USED_GB
	{ "USED_GB",      				"Usado (GB)"},	
	// FREE
	{ "FREE",      					"Libre (MB)"},	
	// OFS
	{ "OFS",      					"Sistemas de Archivos de Cluster de ASM"},	
	// OFS_ALT
	{ "OFS_ALT",      				"(No se ha encontrado ningún sistema de archivos de cluster de ASM)"},	
	// OFS_SPACE
	{ "OFS_SPACE",      				"Sistemas de Archivos de Cluster de ASM (GB)"},	
	// DISKGROUPS_SPACE
	{ "DISKGROUPS_SPACE",      			"Espacio de Grupos de Discos (GB)"},	
	// TOTAL_SIZE	
	{ "TOTAL_SIZE",      				"Tamaño Total (MB)"},	
	// USABLE_SPACE
	{ "USABLE_SPACE",      				"Espacio Utilizable"},	
	// USABLE_SPACE_TIP
	{ "USABLE_SPACE_TIP",      			"El espacio utilizable es la cantidad de espacio en el grupo de discos disponible para datos de usuario después de considerar los requisitos de duplicación. Si la cantidad de espacio utilizable libre es negativa, no se pierden datos pero puede que ASM no pueda restaurar la redundancia completa si se produce un fallo en el disco."},
	// PATCHADV_WARNING
	{ "PATCHADV_WARNING",      			"Hay asesores de parches críticos que se aplican a este directorio raíz"},	
	// TOP_10_PROC
	{ "TOP_10_PROC",      				"10 Primeros Procesos"},
	// VIEW_BY
	{ "VIEW_BY",      				"Ver por"},
	// HOST OPERATIONS
	{ "HOST_OPERATIONS",      			"Operaciones del Host"}
	};
}
