/*
 * Supplies Spanish user-interface text as a java.util.ListResourceBundle by pairing string keys
 * with display strings: labels, menu and tab names, status and severity names, scheduling terms,
 * browser notices and error messages. ResourceBundle.getBundle finds the class through the _es
 * language suffix on its name and creates it with the public no-argument constructor. The
 * inherited lookup code then calls getContents once to build its own key-to-text map on first use.
 * Keys not found here are resolved from the bundle's parent chain, if a parent exists. The only
 * data is the static contents table, which is built when the class is initialised and shared by
 * every instance.
 */
package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle already provides handleGetObject and getKeys, so the subclass only has to
 * supply getContents. Lookup uses the exact, case-sensitive string key. Numeric-looking keys such
 * as "3" are plain strings too, so getString("3") returns "Ayuda". If a key is found neither here
 * nor in a parent bundle, getString throws MissingResourceException. The class must stay public
 * because getBundle loads it reflectively by name.
 */
public class SDKUIMsg_es extends ListResourceBundle
{

	/**
	 * Does nothing, because all text lives in the static table. getBundle needs a public
	 * no-argument constructor to instantiate the class reflectively. Making it non-public, or
	 * replacing it with one that takes parameters, would stop the bundle from loading.
	 */
	public SDKUIMsg_es() {}

	/**
	 * The inherited lookup code calls this, not application code. It copies the pairs, in order,
	 * into a hash map the first time any key is requested, so an entry's position in the table has
	 * no effect on lookup speed or result. When a key appears more than once, the later pair
	 * overwrites the earlier one. "ICON_KEY" occurs twice with the same text, so it resolves to
	 * "Clave de Icono." either way. Every row must hold a String key at index 0 and a non-null
	 * value at index 1; otherwise building the map fails with a ClassCastException or
	 * NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy. The inherited code reads it
		// into its own map on first lookup, so an already-built bundle does not see later changes
		// to the array.
		return contents;
	}

	static final Object contents[][] = {
		{
			"3", "Ayuda"
		}, {
			"1", "Preferencias"
		}, {
			"2", "Desconexi\u00F3n"
		}, {
			"10", "Configurar"
		}, {
			"5", "Destino"
		},
		{
			"6", "Destinos"
		},
		{
			"TASKS", "Despliegues"
		}, {
			"CONSOLE", "Consola"
		}, {
			"MGMT_SYSTEM", "Sistema de Gesti\u00F3n"
		}, {
			"7", "Servidor de Aplicaciones"
		}, {
			"8", "Servidores de Aplicaciones"
		}, {
			"0", "Oracle Enterprise Manager"
		}, {
			"OEM_IAS", "Oracle Enterprise Manager 10g para Servidor de Aplicaciones"
		}, {
			"9", "Oracle Corporation"
		}, {
			"DATA_RETRIEVED", "Datos Recuperados {0}"
		}, {
			"PAGE_REFRESHED", "P\u00E1gina Refrescada {0}"
		}, {
			"REFRESH", "Refrescar"
		}, {
			"RELATED_LINKS", "Enlaces Relacionados"
		}, {
			"VIEW_DEFINITION", "Ver Definici\u00F3n"
		}, {
			"VIEW_DEFINITION_DESC", "Ver Definici\u00F3n de Grupo"
		}, {
			"SUMMARY_METRICS", "M\u00E9tricas de Resumen"
		}, {
			"SUMMARY_METRICS_DESC", "Ver M\u00E9tricas de Resumen"
		}, {
			"COMPONENTS", "Componentes"
		}, {
			"COLL_FROM_TARGET", "Recopilado de Destino"
		}, {
			"LATEST_FROM_TARGET", "\u00DAltimos Datos Recopilados de Destino"
		},  // when the page was last refreshed
		{
			"PAGE_REFRESHED_TIME", "P\u00E1gina Refrescada"
		}, {
			"MEMBERSHIP", "Miembro"
		}, {
			"METRIC_COLLECTION_ERRORS", "Errores de Recopilaci\u00F3n de M\u00E9tricas"
		}, {
			"ALERTS_ALT", "No se ha encontrado ninguna alerta."
		}, {
			"WARNING_ALERTS_SHORT_DESC", "Alertas de Advertencia {0}"
		}, {
			"CRITICAL_ALERTS_SHORT_DESC", "Alertas Cr\u00EDticas {0}"
		},
		{
			"POLICY_VIOLATIONS_SHORT_DESC", "Violaciones de Pol\u00EDtica {0}"
		},
		{
			"POLICY_INFORMATION_SHORT_DESC", "Violaciones Informativas {0}"
		},  // information policy violations
		{
			"POLICY_WARNING_SHORT_DESC", "Violaciones de Advertencia {0}"
		},  // warning policy violations
		{
			"POLICY_CRITICAL_SHORT_DESC", "Violaciones Cr\u00EDticas {0}"
		},  // critical policy violations
		{
			"COLLECTED_FROM", "Recopilado de"
		}, {
			"COLLECTED_TO", "A"
		}, {
			"PORTAL", "Portal"
		}, {
			"HTTP_SERVER", "Servidor HTTP"
		}, {
			"WEB_CACHE", "Web Cache"
		}, {
			"ULTRA_SEARCH", "Ultra Search"
		}, {
			"SYNDICATION_SERVER", "Syndication Server"
		}, {
			"SINGLE_SIGN_ON", "Single Sign-On"
		}, {
			"ADD", "Agregar"
		}, {
			"DELETE", "Suprimir"
		}, {
			"GENERAL", "General"
		}, {
			"REVIEW", "Revisar"
		}, {
			"DATE", "Fecha"
		}, {
			"TIME", "Hora"
		}, {
			"IMMEDIATELY", "Inmediatamente"
		}, {
			"LATER", "M\u00E1s Tarde"
		}, {
			"UNTIL", "Hasta"
		}, {
			"START_DATE", "Fecha de Inicio"
		}, {
			"END_DATE", "Fecha de Finalizaci\u00F3n"
		}, {
			"START_TIME", "Hora de Inicio"
		}, {
			"END_TIME", "Hora de Finalizaci\u00F3n"
		}, {
			"START_HOUR", "Hora de Inicio"
		}, {
			"END_HOUR", "Hora de Finalizaci\u00F3n"
		}, {
			"RESTART", "Reiniciar"
		}, {
			"START", "Iniciar"
		}, {
			"STOP", "Parar"
		}, {
			"UNAVAILABLE", "No Disponible"
		}, {
			"NO_ITEMS_FOUND", "No se ha encontrado ning\u00fAn elemento"
		}, {
			"DURATION", "Duraci\u00F3n"
		}, {
			"LENGTH", "Longitud"
		}, {
			"DURATION_TEXT", "Especifique la duraci\u00F3n del trabajo. Un trabajo terminar\u00E1 despu\u00E9s de la duraci\u00F3n especificada."
		}, {
			"ID", "Identificador"
		}, {
			"REMOVE", "Eliminar"
		}, {
			"APPLY", "Aplicar"
		}, {
			"CREATE", "Crear"
		}, {
			"CREATE_LIKE", "Crear como"
		}, {
			"EDIT", "Editar"
		}, {
			"VIEW", "Ver"
		}, {
			"SEARCH", "Buscar"
		}, {
			"ROW_LIMIT_MSG", "S\u00F3lo se muestran los primeros {0} {1}. Utilice \"Buscar\" para refinar la lista."
		}, {
			"ROW_LIMIT_MSG_FIXED", "S\u00F3lo se muestran las primeras {0} filas. Utilice \"Buscar\" para refinar la lista."
		}, {
			"RESULTS", "Resultados"
		}, {
			"VERSION", "Versi\u00F3n"
		}, {
			"LEGEND", "Leyenda"
		}, {
			"WARNING", "Advertencia"
		}, {
			"UNKNOWN", "Desconocido"
		}, {
			"ERROR", "Error"
		}, {
			"CONFIRMATION", "Confirmaci\u00F3n"
		}, {
			"CANCEL", "Cancelar"
		}, {
			"CONTINUE", "Continuar"
		}, {
			"FINISH", "Terminar"
		}, {
			"OK", "Aceptar"
		}, {
			"NEXT", "Siguiente"
		}, {
			"BACK", "Atr\u00E1s"
		}, {
			"UP", "Activo"
		}, {
			"DOWN", "Inactivo"
		}, {
			"YES", "S\u00ED"
		}, {
			"NO", "No"
		}, {
			"GO", "Ir"
		}, {
			"NAME", "Nombre"
		}, {
			"USER_NAME", "Usuario"
		}, {
			"PASSWORD", "Contrase\u00F1a"
		}, {
			"LOGON", "Conexi\u00F3n"
		}, {
			"LOGON_OP_FAILED", "Fallo de operaci\u00F3n de conexi\u00F3n."
		}, {
			"REAL_TIME", "Tiempo Real"
		}, {
			"LAST_HOUR", "\u00DAltima 1 Hora"
		}, {
			"LAST_DAY", "\u00DAltimas 24 Horas"
		}, {
			"LAST_WEEK", "\u00DAltimos 7 D\u00EDas"
		}, {
			"LAST_MONTH", "\u00DAltimos 31 D\u00EDas"
		}, {
			"CUSTOM_VIEW", "Personalizar..."
		}, {
			"DAY", "D\u00EDa "
		}, {
			"MONTH", "Mes"
		}, {
			"MINUTES", "Minutos"
		}, {
			"HOURS", "Horas"
		}, {
			"DAYS", "D\u00EDas"
		}, {
			"MONTHS", "Meses"
		}, {
			"AVERAGE", "Media"
		}, {
			"LAST_UPDATED", "\u00DAltima Actualizaci\u00F3n"
		}, {
			"NOT_APPLICABLE", "No Aplicable"
		},
		{
			"NOT_APPLICABLE_SHORT", "n/a"
		},
		{
			"MESSAGE", "Mensaje"
		}, {
			"PERFORMANCE", "Rendimiento"
		}, {
			"RESPONSE", "Respuesta"
		}, {
			"AVAILABILITY", "Disponibilidad"
		}, {
			"AVAILABILITY_PCT", "Disponibilidad (%)"
		}, {
			"DESCRIPTION", "Descripci\u00F3n"
		}, {
			"COMMENTS", "Comentarios"
		}, {
			"PROPERTIES", "Propiedades"
		}, {
			"OPTION", "Opci\u00F3n"
		}, {
			"METRIC", "M\u00E9trica"
		}, {
			"TARGET_NAME", "Nombre del Destino"
		}, {
			"TARGET_TYPE", "Tipo de Destino"
		}, {
			"TYPE", "Tipo"
		}, {
			"HIGH_WATERMARK", "L\u00EDmite Superior"
		}, {
			"LOW_WATERMARK", "L\u00EDmite Inferior"
		}, {
			"SEVERITY", "Gravedad"
		}, {
			"ALERTS", "Alertas"
		}, {
			"POLICY_VIOLATIONS", "Violaciones de Pol\u00EDtica"
		}, {
			"CRITICAL", "Cr\u00EDtica"
		},
		{
			"STATUS", "Estado"
		}, {
			"PRIVACY_STATEMENT", "Declaraci\u00F3n de Privacidad"
		}, {
			"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"
		}, {
			"TITLE", "Oracle Enterprise Manager - {0}"
		}, // page's title. {0} = current page's path
		{
			"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"
		}, // page's title with user name. {0}-user name, {1}=current page's path
		{
			"STATUS_SINCE", "{0} Desde"
		}, {
			"LAST_24_HINT", "(\u00DAltimas 24 Horas)"
		}, {
			"NO_TARGETS_FOUND", "No se ha encontrado ning\u00FAn destino."
		},
		{
			"NO_TARGETS_SELECTED", "No se ha seleccionado ning\u00FAn destino."
		},
		{
			"ADMINISTER", "Administrar"
		},
		{
			"ALERT_HISTORY", "Historial de Alertas"
		},
		{
			"EDIT_METRIC_THRESHOLDS", "Editar Umbrales de M\u00E9trica"
		},
		{
			"MANAGE_METRICS", "Gestionar M\u00E9tricas"
		},
		{
			"MONITORING_SETTINGS", "Valores de M\u00E9trica y Pol\u00EDtica"
		},
		{
			"TARGET_BLACKOUTS", "Interrupciones"
		},
		{
			"TARGET_REPORTS", "Informes"
		},
		{
			"CREATE_BLACKOUT", "Interrumpir"
		},
		{
			"STOP_BLACKOUT", "Parar Interrupci\u00F3n"
		},
		{
			"END_BLACKOUT", "Terminar Interrupci\u00F3n"
		}, {
			"LOG_FILE_ALERTS", "Alertas de Archivos Log"
		}, {
			"EDIT_GROUP_DEFINITION", "Editar Definici\u00F3n de Grupo"
		}, {
			"BROWSER_INCOMPATIBLE", "El explorador Web que est\u00E1 utilizando no est\u00E1 optimizado para esta versi\u00F3n de Oracle Enterprise Manager. Se recomienda que utilice uno de los siguientes:"
		}, {
			"COMPATIBLE_BROWSERS", "Microsoft Internet Explorer versi\u00F3n 5.5, 6.0 y superior, Netscape Navigator versi\u00F3n 4.78, 4.79, 7 y superior, Mozilla versi\u00F3n 1.3.1 y superior."
		}, {
			"IE_COMPATIBLE_BROWSERS", "Microsoft Internet Explorer versi\u00F3n 6.0 SP2 y superior."
		}, {
			"NETSCAPE_COMPATIBLE_BROWSERS", "Netscape Navigator versi\u00F3n 7.2 y superior."
		}, {
			"MOZILLA_COMPATIBLE_BROWSERS", "Mozilla versi\u00F3n 1.7 y superior."
		}, {
			"FIREFOX_COMPATIBLE_BROWSERS", "Firefox 1.0.4 y superior."
		}, {
			"SAFARI_COMPATIBLE_BROWSERS", "Safari 1.2 y superior."
		}, {
			"COOKIES_DISABLED", "Cookies desactivadas en el explorador. Para que todas las funciones de Enterprise Manager funcionen correctamente, las cookies deben estar activadas."
		}, {
			"SESSION_EXPIRED", "La sesi\u00F3n ha sufrido un timeout. Vuelva a conectarse."
		}, {
			"SESSION_EXPIRED_POST", "La sesi\u00F3n ha sufrido un timeout y puede que la informaci\u00F3n de la operaci\u00F3n solicitada ya no est\u00E9 disponible. Se le redireccionar\u00E1 a la p\u00E1gina inicial de la Consola despu\u00E9s de conectarse."
		}, {
			"INVALID_USERNAME_PASSWD", "El nombre de usuario y/o contrase\u00F1a no son v\u00E1lidos."
		}, {
			"INVALID_EM_USER", "Este usuario no es un administrador de Enterprise Manager v\u00E1lido."
		}, {
			"UN_PRIVILEGED_USER", "La aplicaci\u00F3n necesita m\u00E1s privilegios de base de datos de los que tiene otorgados actualmente. Haga clic en Ayuda para obtener informaci\u00F3n espec\u00EDfica sobre la versi\u00F3n."
		}, {
			"TARGET_DOES_NOT_EXIST", "Error al buscar el destino {0} en el repositorio. Puede que no tenga acceso al destino o que \u00E9ste no exista."
		}, {
			"11", "Faltan Propiedades"
		}, {
			"12", "Inicio"
		}, {
			"13", "Todas las M\u00E9tricas"
		}, {
			"LAST_KNOWN_STATE", "\u00DAltimo Estado Conocido"
		}, {
			"17", "Interrupci\u00F3n"
		}, {
			"19", "{0} para {1}"
		}, {
			"20", "Alertas"
		}, {
			"NO_ALERTS_ALT", "(Sin alertas)"
		}, {
			"RELATED_ALERTS", "Alertas Relacionadas"
		}, {
			"HOST", "Host"
		}, {
			"21", "Alertas del Host"
		}, {
			"22", "Nombre de la M\u00E9trica"
		}, {
			"METRIC_COLUMN_NAME", "Nombre de Columna de M\u00E9trica"
		}, {
			"24", "Alerta Disparada"
		}, {
			"25", "Valor"
		}, {
			"LAST_VALUE", "\u00DAltimo Valor"
		}, {
			"CURRENT_VALUE", "Valor Actual"
		}, {
			"26", "\u00DAltima Comprobaci\u00F3n"
		}, {
			"COPYRIGHT_OLD", "Copyright \u00A9 1996, 2007, Oracle. Todos los Derechos Reservados."
		},
		{
			"COPYRIGHT", "Copyright \u00A9 1996, 2007, Oracle. Todos los Derechos Reservados. <br> Oracle, JD Edwards, PeopleSoft y Retek son marcas comerciales registradas de Oracle Corporation y/o sus subsidiarias. Todos los dem\u00E1s nombres pueden ser marcas comerciales de sus respectivos propietarios."
		}, {
			"COPYRIGHT_PARAMETRIZED", "Copyright \u00A9 {0}, {1}, Oracle. Todos los Derechos Reservados. <br> Oracle, JD Edwards, PeopleSoft y Retek son marcas comerciales registradas de Oracle Corporation y/o sus subsidiarias. Todos los dem\u00E1s nombres pueden ser marcas comerciales de sus respectivos propietarios."
		}, {
			"ABOUT_APPLICATION", "Acerca de {0}"
		}, {
			"PRODUCTION_VERSION", "Versi\u00F3n {0} {1}"
		}, {
			"PRODUCTION_LEVEL_PRODUCTION", "Producci\u00F3n"
		}, {
			"PRODUCTION_LEVEL_BETA", "Beta"
		}, {
			"TRADEMARK_MSG", "Oracle es una marca registrada de Oracle Corporation."
		}, {
			"WARNING_MSG", "Advertencia: La reproducci\u00F3n o distribuci\u00F3n no autorizada de este programa o de cualquier parte del mismo est\u00E1 sujeta a acciones civiles y penales."
		}, {
			"ACCESS_WARNING_MSG", "El acceso no autorizado est\u00E1 estrictamente prohibido."
		}, // Targets
		{
			"28", "{0}..."
		},
		{
			"TGT_CONFIG", "Configuraci\u00F3n de Control"
		},  // configuration tab name
		{
			"TGT_ACCESS", "Acceso"
		},  // access tab name
		// targets availability
		{
			"AVAIL_UP", "Activo"
		}, {
			"AVAIL_DOWN", "Inactivo"
		}, {
			"AVAIL_ERROR", "Error de Recopilaci\u00F3n de M\u00E9tricas"
		}, {
			"AVAIL_AGENT_DOWN", "Agente Ca\u00EDdo"
		}, {
			"AVAIL_BLACKOUT", "Interrumpido"
		}, {
			"AVAIL_UNREACHABLE", "Agente Inaccesible"
		}, {
			"AVAIL_UNKNOWN", "Estado Pendiente"
		},  // Pending
		{
			"AVAIL_COMBINED_UNKNOWN", "Desconocido"
		},  // Unknown
		// severity information
		{
			"SEV_COMMENT", "Comentario"
		}, {
			"SEV_CLEAR", "Limpiar"
		}, {
			"SEV_INFORMATIONAL", "Informativo"
		}, {
			"SEV_WARNING", "Advertencia"
		}, {
			"SEV_CRITICAL", "Cr\u00EDtico"
		}, {
			"SEV_UNREACHABLE_CLEAR", "Soluci\u00F3n de Estado Inaccesible"
		}, {
			"SEV_UNREACHABLE_START", "Inicio Inaccesible"
		}, {
			"SEV_BLACKOUT_END", "Fin de la Interrupci\u00F3n"
		}, {
			"SEV_BLACKOUT_START", "Inicio de la Interrupci\u00F3n"
		}, {
			"SEV_METRIC_ERROR_CLEAR", "Soluci\u00F3n de Error de M\u00E9trica"
		}, {
			"SEV_METRIC_ERROR_START", "Inicio de Error de M\u00E9trica"
		}, {
			"JOB", "Trabajo"
		}, {
			"JOBS", "Trabajos"
		}, {
			"ALL_JOBS", "Actividad"
		}, {
			"ACTIVE_JOBS", "Activos"
		}, {
			"HISTORY_JOBS", "Historial"
		}, {
			"LIBRARY_JOBS", "Biblioteca"
		}, {
			"REPORTS", "Informes"
		}, {
			"POLICY", "Cumplimiento"
		}, {
			"CONFIG_STANDARDS", "Grupos de Pol\u00EDticas"
		}, {
			"POLICIES", "Pol\u00EDticas"
		}, {
			"START_HEADER", "Iniciar"
		}, // start for datestring
		{
			"AM_LABEL", "a.m."
		},  // a.m. in start time label
		{
			"PM_LABEL", "p.m."
		},  // p.m. in start time label
		{
			"TIME_ZONE", "Zona Horaria"
		},  // time zone for start time
		{
			"REPEATING_HEADER", "Repetici\u00F3n"
		}, {
			"REPEAT_HEADER", "Repetir"
		}, {
			"DO_NOT_REPEAT", "No Repetir"
		}, {
			"BY_MINUTES", "Por Minutos"
		}, {
			"BY_HOURS", "Por Horas"
		}, {
			"BY_DAYS", "Por D\u00EDas"
		}, {
			"BY_WEEKS", "Por Semanas"
		}, {
			"WEEKLY", "Semanalmente"
		}, {
			"MONTHLY", "Mensualmente"
		}, {
			"YEARLY", "Anualmente"
		}, {
			"NO_END_DATE", "Sin Fecha de Finalizaci\u00F3n"
		}, {
			"SPECIFIED_END_DATE", "Fecha de Finalizaci\u00F3n Especificada"
		}, {
			"DAYS_OF_WEEK", "D\u00EDas de la Semana"
		}, {
			"DAYS_OF_MONTH", "D\u00EDas del Mes"
		}, {
			"DAYS_OF_YEAR", "D\u00EDas del A\u00F1o"
		}, {
			"DAYS_OF_MONTH_TIP", "En meses sin d\u00EDas 29, 30 o 31, estas fechas se tratan como LAST"
		}, {
			"FEBRUARY_TIP", "Si se especifica LAST para el mes de febrero, se tratar\u00E1 como el d\u00EDa 29 en a\u00F1os bisiestos y, si no, como 28"
		}, {
			"SELECT_MONTH_PROMPT", "Seleccionar un mes"
		}, {
			"LAST", "\u00DAltimo"
		}, {
			"ONE_TIME_ONLY", "S\u00F3lo Una Vez"
		}, {
			"INTERVAL", "Intervalo"
		},  // Intervals - Minutes, hours, day, weeks ..
		{
			"FREQUENCY", "Frecuencia"
		}, {
			"FREQUENCY_MINUTES", "Frecuencia (Minutos)"
		}, {
			"FREQUENCY_HOURS", "Frecuencia (Horas)"
		}, {
			"FREQUENCY_DAYS", "Frecuencia (D\u00EDas)"
		}, {
			"FREQUENCY_WEEKS", "Frecuencia (Semanas)"
		}, {
			"SECONDS", "Segundos"
		}, {
			"WEEKS", "Semanas"
		}, {
			"YEARS", "A\u00F1os"
		}, {
			"REPEAT_UNTIL_HEADER", "Repetir hasta"
		},  // Repeat until ...
		{
			"INDEFINITE_LABEL", "Indefinido"
		},  // Repeat until indefinitely
		{
			"CUSTOM_LABEL", "Personalizado"
		},  // Repeat until a specified date
		{
			"DATE_INPUT_TIP", "(ejemplo: Dic-12-2002)"
		},  // format for for data input
		{
			"DATE_INPUT_TIP_CUSTOM", "(ejemplo: {0})"
		},  // format for for data input (customized)
		{
			"END_TIME_IGNORE_TIP", "(Ignorado excepto al repetir por minutos u horas.)"
		},  // End Time is ignored for Weekly, Monthly ..


		{
			"VIEWDATA_TEXT", "Ver Datos"
		}, {
			"VIEWDATA_REALTIME_MANUAL", "Tiempo Real: Refrescamiento Manual"
		}, {
			"VIEWDATA_REALTIME_30SEC", "Tiempo Real: Refrescamiento cada 30 Segundos"
		}, {
			"VIEWDATA_REALTIME_1MIN", "Tiempo Real: Refrescamiento cada 1 Minuto"
		}, {
			"VIEWDATA_REALTIME_5MIN", "Tiempo Real: Refrescamiento cada 5 Minutos"
		}, {
			"VIEWDATA_MANUAL", "Refrescamiento Manual"
		}, {
			"VIEWDATA_30SEC", "Refrescamiento de 30 Segundos"
		}, {
			"COMPATIBLE_BROWSERS_401", "Microsoft Internet Explorer versi\u00F3n 5.5, 6.0 y superior, Netscape Navigator versi\u00F3n 4.78, 4.79, 7 y superior, Mozilla versi\u00F3n 1.4 y superior."
		}, {
			"ICON_KEY", "Clave de Icono."
		}, {
			"AVAIL_DETAIL", "({0} de {1} activos)"
		}, {
			"COMP_SAME", "Los elementos comparados son los mismos"
		}, {
			"COMP_DIFF", "Los elementos comparados son diferentes"
		}, {
			"COMP_LEFT_ONLY", "Existe en el host izquierdo"
		}, {
			"COMP_RIGHT_ONLY", "Existe en el host derecho"
		}, {
			"REQUIERD", "Indica un campo necesario"
		}, {
			"TRUE", "Verdadero/Elemento est\u00E1 presente"
		}, {
			"COMPARISION", "Comparaci\u00F3n"
		}, {
			"OTHERS", "Otros"
		}, {
			"INFORMATION", "Informaci\u00F3n"
		}, {
			"LEGEND_INFO", "\u00C9sta es la clave para los iconos utilizados en Enterprise Manager. Se podr\u00E1 hacer clic en los iconos con fondo circular."
		}, {
			"LEGEND_TEXT", "Para obtener una explicaci\u00F3n de los iconos y s\u00EDmbolos utilizados en esta p\u00E1gina, consulte "
		}, {
			"ICON_KEY_HDR", "Clave de Icono"
		}, {
			"ICON_KEY", "Clave de Icono."
		}, {
			"CORE_LABEL", "Consola Central de Oracle Enterprise Manager"
		}, {
			"SUPPORTED_DB_LABEL", "Bases de Datos Destino Soportadas"
		}, {
			"SUPPORTED_IAS_LABEL", "Servidores de Aplicaciones de Destino Soportados"
		}, {
			"ABOUT_DB_APPLICATION", "Consola de Base de Datos Oracle Enterprise Manager"
		}, {
			"ABOUT_IAS_APPLICATION", "Oracle Enterprise Manager 10g Application Server Control"
		}, {
			"ABOUT_OCS_APPLICATION", "Oracle Enterprise Manager 10g Application Server Control para Collaboration Suite"
		}, {
			"OEM_ON_OTN", "Tambi\u00E9n puede utilizar la Consola Central de Oracle Enterprise Manager para proporcionar gesti\u00F3n centralizada para grupos de hosts, bases de datos, servidores de aplicaciones y aplicaciones Web, as\u00ED como destinos gestionados personalizados. Para obtener m\u00E1s informaci\u00F3n sobre Enterprise Manager, consulte Oracle Technical Network."
		}, {
			"OEM_ON_OTN_URL", "http://www.oracle.com/technology/products/oem"
		}, {
			"OEM_ON_TECHNET_URL", "http://technet.oracle.com/products/oem/"
		}, {
			"OEM_ON_ORACLE_URL", "http://oracle.com"
		}, {
			"ACCESS_MODE", "Modo de Accesibilidad"
		}, {
			"DISABLED", "Desactivado"
		}, {
			"ENABLED", "Activado"
		}, {
			"VIEWDATA_REALTIME_MANUAL_MOBILE", "Tiempo Real: Manual"
		}, {
			"VIEWDATA_REALTIME_30SEC_MOBILE", "Tiempo Real: cada 30 Segundos Autom\u00E1ticamente"
		}, {
			"VIEWDATA_REALTIME_1MIN_MOBILE", "Tiempo Real: cada 1 Minuto Autom\u00E1ticamente"
		}, {
			"VIEWDATA_REALTIME_5MIN_MOBILE", "Tiempo Real: cada 5 Minutos Autom\u00E1ticamente"
		}, {
			"ADDITIONAL_SEARCH_CRITERIA", "Criterios de B\u00FAsqueda Adicionales"
		}, {
			"BY_MEMBERSHIP", "Por Miembro"
		}, {
			"PARENT_TYPE", "Tipo de Principal"
		}, {
			"PARENT_NAME", "Nombre del Principal"
		}, {
			"BY_MEMBERS", "Por Miembros"
		}, {
			"CHILD_TYPE", "Tipo de Secundario"
		}, {
			"CHILD_NAME", "Nombre del Secundario"
		}, {
			"BY_HOSTS", "Por Hosts"
		}, {
			"HOST_NAME", "Nombre del Host"
		}, {
			"NONE", "Ninguno"
		}, {
			"SEARCH_SELECT", "Buscar y Seleccionar: Host"
		}, {
			"ABOUT_DBC_APPLICATION", "Oracle Enterprise Manager 10g Database Control"
		}, {
			"SEARCH_ERROR_MSG", "La b\u00FAsqueda no soporta caracteres comod\u00EDn iniciales. Por ejemplo, \"%test\" no est\u00E1 soportado."
		}, {
			"OEM_ON_OTN1", "Tambi\u00E9n puede utilizar {0} para proporcionar gesti\u00F3n centralizada de grupos de hosts, bases de datos, servidores de aplicaciones y aplicaciones Web as\u00ED como destinos gestionados personalizados. Puede obtener m\u00E1s informaci\u00F3n sobre Enterprise Manager en Oracle Technical Network."
		}, {
			"ROW_LIMIT_MSG_NO_SEARCH", "S\u00F3lo se muestran los primeros {0} {1}."
		}, {
			"ROW_LIMIT_MSG_FIXED_NO_SEARCH", "S\u00F3lo se muestran las primeras {0} filas."
		}, {
			"LOGS_LINK_TEXT", "Logs"
		}, {
			"TOPOLOGY_LINK_TEXT", "Topolog\u00EDa"
		}, {
			"GROUP_TOPOLOGY", "Topolog\u00EDa"
		}, {
			"GROUP_TOPOLOGY_PAGE_HEADER", "{0}: {1}"
		}, {
			"HIDE_TRACE_INFO", "Ocultar Informaci\u00F3n Adicional de Rastreo"
		}, {
			"SHOW_TRACE_INFO", "Mostrar Informaci\u00F3n Adicional de Rastreo"
		}, {
			"GENERIC_PROPERTIES_PG", "Propiedades del Destino"
		}, {
			"4", "Configuraci\u00F3n"
		}, {
			"CONFIGURATION_ALT", "Configuraci\u00F3n"
		}, {
			"VIEW_SAVED_CONFIGS", "Configuraciones Guardadas"
		}, {
			"SAVED_CONFIGURATION", "Configuraci\u00F3n Guardada"
		}, {
			"CONFIG_HISTORY", "Historial de Configuraci\u00F3n"
		}, {
			"CONFIG_HISTORY_ALT", "Historial"
		}, {
			"SEARCH_CONFIG", "Buscar Configuraci\u00F3n"
		}, {
			"SEARCH_CONFIG_ALT", "Buscar"
		}, {
			"LAST_COLLECTED_CONFIG", "\u00DAltima Configuraci\u00F3n Recopilada"
		}, {
			"SAVE_CONFIG", "Guardar Configuraci\u00F3n"
		}, {
			"SAVE_CONFIG_ALT", "Guardar"
		}, {
			"REFRESH_CONFIG", "Refrescar Configuraci\u00F3n"
		}, {
			"REFRESH_CONFIG_ALT", "Refrescar"
		}, {
			"COLLECTION_PROBLEMS", "Problemas de Recopilaci\u00F3n de Configuraci\u00F3n"
		}, {
			"CONF_COLLECTION_PROBLEMS", "Problemas de Recopilaci\u00F3n de Configuraci\u00F3n de Host"
		}, {
			"COMPARE_CONFIG", "Comparar Configuraci\u00F3n"
		}, {
			"COMPARE_CONFIG_ALT", "Comparar"
		}, {
			"COMPARE_MULTICONFIGS", "Comparar con Varias Configuraciones (Trabajo)"
		}, {
			"COMPARE_MULTICONFIGS_ALT", "Comparar Varias"
		}, {
			"CONFIG_COMPARE_SAME", "Igual"
		}, {
			"CONFIG_COMPARE_DIFFERENT", "Diferente"
		}, {
			"CONFIG_COMPARE_MISSING_FIRST", "Falta en Primera"
		}, {
			"CONFIG_COMPARE_MISSING_SECOND", "Falta en Segunda"
		}, {
			"CONFIG_COMPARE_FIRST", "Primera Configuraci\u00F3n"
		}, {
			"CONFIG_COMPARE_FIRST_ALT", "Primera"
		}, {
			"CONFIG_COMPARE_SECOND", "Segunda Configuraci\u00F3n"
		}, {
			"CONFIG_COMPARE_SECOND_ALT", "Segunda"
		}, {
			"CONFIG_COMPARE_RESULT", "Resultado"
		}, {
			"PATCH_ORACLE_SW", "Parche para Software de Oracle"
		}, {
			"VIEW_PATCH_CACHE", "Ver Cach\u00E9 de Parches"
		}, {
			"CLONE_ORACLE_HOME", "Clonar Directorio Ra\u00EDz de Oracle"
		}, {
			"CLIENT_CONFIGURATION", "Configuraciones de Cliente"
		}, {
			"COLLECTED_FROM_TARGET", "Recopilados"
		}, {
			"COLLECTED_FROM_TARGET_ALT", "Recopilado de Destino"
		}, {
			"SAVED_TO_REPOS", "Guardado en Repositorio"
		}, {
			"OWNER", "Propietario"
		}, {
			"NOT_SPECIFIED", "No Especificado"
		}, {
			"BACKGROUND_IMAGE_TYPE_ERROR", "S\u00F3lo se soportan archivos de los tipos SVG, GIF, JPG, JPEG y JPE."
		}, {
			"BACKGROUND_IMAGE_SIZE_WARNING", "El tama\u00F1o de archivo de la imagen de fondo especificada es superior a 250 KB."
		}, {
			"BACKGROUND_IMAGE_TIP", "S\u00F3lo se soportan archivos de los tipos SVG, GIF, JPG, JPEG y JPE. Por razones de rendimiento, los archivos deben ser inferiores a 250 KB."
		}, {
			"CORE_REL_LABEL", "Oracle Enterprise Manager 10g Grid Control Versi\u00F3n 4"
		}, {
			"OTN_PRODUCT_LABEL", "Oracle Enterprise Manager Grid Control"
		}, {
			"SUPPORTED_TARGET", "Destinos Soportados {0}"
		}, {
			"PRIMARY", "Primaria"
		}, {
			"PHYSICAL_STANDBY", "F\u00EDsica en Espera"
		}, {
			"LOGICAL_STANDBY", "L\u00F3gica en Espera"
		}, {
			"FAVORITES", "Favoritos"
		}, {
			"GRID", "Cuadr\u00EDcula"
		}, // composite search

		{
			"GROUP", "Grupo"
		}, {
			"DATABASE", "Base de Datos"
		}, {
			"WEB_APPLICATION", "Aplicaci\u00F3n Web"
		}, {
			"SERVICE", "Servicio"
		}, {
			"SYSTEM", "Sistema"
		},

		{
			"MORE", "M\u00E1s..."
		}, {
			"ROLES", "Roles"
		}, // setup
		{
			"ADMINISTRATORS", "Administradores"
		}, {
			"NOTIFICATION_METHODS", "M\u00E9todos de Notificaci\u00F3n"
		}, // setup
		{
			"PATCHING_SETUP", "Configuraci\u00F3n de Parches"
		}, // setup
		{
			"REGISTRATION_PASSWORDS", "Contrase\u00F1as de Registro"
		}, // setup
		{
			"MGMT_PACK_ACCESS", "Acceso de Management Pack"
		}, // setup
		{
			"MONITORING_TEMPLATES", "Plantillas de Control"
		}, // setup
		{
			"CORRECTIVE_ACTION_LIBRARY", "Biblioteca de Acciones Correctivas"
		}, // setup
		{
			"MGMT_PLUGINS", "Plugins de Gesti\u00F3n"
		}, // setup
		{
			"CLIENT_SYS_ANALYZER", "Client System Analyzer en Grid Control"
		}, // setup
		{
			"SET_PASSWORD", "Definir Contrase\u00F1a"
		}, // preferences
		{
			"SET_EMAIL", "Definir Correo Electr\u00F3nico"
		}, // preferences
		{
			"PREFERRED_CREDENTIALS", "Credenciales Preferidas"
		}, // preferences
		{
			"NOTIFICATION_RULES", "Reglas de Notificaci\u00F3n"
		}, // preferences
		{
			"NOTIFICATION_SCHEDULE", "Planificaci\u00F3n de Notificaci\u00F3n"
		}, // preferences
		{
			"TARGET_SUBTABS", "Subseparadores de Destino"
		}, // target
		{
			"PRINT_VIEW", "Presentaci\u00F3n Preliminar"
		}, // portal
		{
			"TOOLBAR", "Barra de Herramientas"
		}, // toolbars
		{
			"COLUMNS", "Columnas"
		}, {
			"MEMBERS", "Miembros"
		}, {
			"AVAILABLE_PATCHES", "Parches Disponibles"
		}, {
			"COMPLIANCE_SCORE", "Porcentaje de Cumplimiento"
		}, {
			"DATE_CHANGED", "Fecha Cambiada"
		}, {
			"CPU_UTILIZATION", "Uso de CPU"
		}, {
			"MEMORY_UTILIZATION", "Uso de Memoria"
		}, {
			"EDIT_COLUMNS", "Editar Columnas..."
		}, // tooltips
		{
			"EXPAND_ALL", "Ampliar Todo"
		}, {
			"COLLAPSE_ALL", "Reducir Todo"
		}, {
			"CONTEXT_PANE_LOCATION", "Ubicaci\u00F3n de Panel de Contexto"
		}, {
			"ALWAYS_ON_LEFT", "Siempre a la Izquierda"
		}, {
			"ALWAYS_ON_TOP", "Siempre Visible"
		}, {
			"SYSTEM_DEFAULTS", "Valores por Defecto del Sistema"
		}, {
			"CLOSED", "Cerrado"
		}, {
			"ARRANGE_BY", "Organizar por"
		}, {
			"COLUMN", "Columna"
		}, {
			"DEFAULT_CONTEXT", "Contexto por Defecto"
		}, {
			"AS_LIST", "Como Lista"
		}, {
			"AS_HIERARCHY", "Como Jerarqu\u00EDa"
		}, {
			"TARGET_SEARCH", "B\u00FAsqueda de Destino"
		}, {
			"MY_HOME", "Mi P\u00E1gina Inicial"
		}, {
			"ADD_TO_FAVORITES", "Agregar a Favoritos..."
		}, {
			"ORGANIZE_FAVORITES", "Organizar Favoritos..."
		}, {
			"CONSOLE_PORTAL", "Portal de Consola"
		}, {
			"DASHBOARDS", "Paneles de Control"
		}, {
			"ADD_DASHBOARD", "Agregar Paneles de Control..."
		}, {
			"MANAGE_DASHBOARDS", "Gestionar Paneles de Control..."
		}, {
			"DEPLOYMENT", "Despliegue"
		}, {
			"INTSALL_PATCH", "Instalar Parche..."
		}, {
			"INSTALL_OS", "Instalar Sistema Operativo..."
		}, {
			"INSTALL_AGENTS", "Instalar Agentes..."
		}, {
			"AGENT_STATUS", "Estado del Agente"
		}, {
			"CLONE_ORACLE_HOME_ELL", "Clonar Directorio Ra\u00EDz de Oracle..."
		}, {
			"CLONE_DATABASE", "Clonar Base de Datos..."
		}, {
			"CLIENT_ANALYSIS_OVERVIEW", "Visi\u00F3n General de An\u00E1lisis de Cliente"
		}, {
			"CLIENT_ANALYSIS_STATUS", "Estado de An\u00E1lisis de Cliente"
		}, {
			"FAILED_COLLECTIONS", "Recopilaciones Fallidas"
		}, {
			"COLL_TAG_ASSOC", "Asociaciones de Etiquetas de Recopilaci\u00F3n"
		}, {
			"VIEW_EXISTING", "Ver Existentes..."
		}, {
			"COMPARE_ELL", "Comparar..."
		}, {
			"COMPARE_TO_MULTIPLE", "Comparar con Varios..."
		}, {
			"COLLECTION_ERRORS", "Errores de Recopilaci\u00F3n"
		}, {
			"REFRESH_FROM_HOST", "Refrescar desde Host"
		}, {
			"MONITORING", "Supervisi\u00F3n"
		}, {
			"SECURITY", "Seguridad"
		}, {
			"MAINTENANCE", "Mantenimiento"
		}, {
			"DIRECTIVES", "Directivas"
		}, {
			"NETWORK_PROFILES", "Perfiles de Red"
		}, {
			"SW_AND_OS_IMAGES", "Im\u00E1genes de Sistema Operativo y Software"
		}, {
			"SUITES", "Series"
		}, {
			"ASSIGNMENTS", "Asignaciones"
		}, {
			"HARDWARE_PROFILE", "Perfiles de Hardware"
		}, {
			"CLUSTER", "Cluster"
		}, {
			"SUITE_INSTANCE", "Instancia de Serie"
		}, {
			"ADMINISTRATION", "Administraci\u00F3n"
		}, {
			"GETTING STARTED", "Introducci\u00F3n"
		}, {
			"USER_GUIDE", "Gu\u00EDa del Usuario"
		}, {
			"ONLINE_KNOWLEDGE_BASE", "Base de Conocimientos en L\u00EDnea..."
		}, {
			"ABOUT_EM", "Acerca de Enterprise Manager"
		}, {
			"HOME_PAGE", "P\u00E1gina Inicial"
		}, {
			"GENERIC_EXCEPTION_MSG", "Se ha producido un error interno. Consulte el archivo log para obtener m\u00E1s informaci\u00F3n."
		} ,
	};
}
