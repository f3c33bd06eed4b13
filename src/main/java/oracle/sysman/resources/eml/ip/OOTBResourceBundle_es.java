/*
 * Supplies Spanish display text for report labels, column headings, availability state names and
 * report descriptions as a table of key-to-string pairs. When a caller asks for this bundle with a
 * Spanish locale, java.util.ResourceBundle.getBundle finds this class by its _es suffix. On the
 * first key lookup, ListResourceBundle calls getContents and copies the pairs into its own lookup
 * map. Calls such as getString("METRIC_ID") then read that map. A key absent here falls through to
 * the parent bundle in the chain getBundle built, and if no bundle has it, getString throws
 * MissingResourceException.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * getBundle creates this class by reflection, so it must stay public and keep its implicit public
 * no-argument constructor. Its name must keep the _es suffix after the bundle's base name, or a
 * Spanish locale lookup will not reach it.
 */
public class OOTBResourceBundle_es extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this only when its lookup map has not yet been built, so normally
	 * once per bundle instance. After that, getString and getObject answer from the map rather
	 * than from this method.
	 */
	public Object[][] getContents()
	{
		// Every call hands back the same static array object, not a copy. A caller that writes
		// into it changes what any bundle instance that has not yet built its map would load. A
		// map that is already built keeps the old text.
		return contents;
	}
	
	static final Object[][] contents = 
	{
		{ "TARGET_NAME_ID", "Nombre del Destino" },	
		{ "TARGET_TYPE_ID", "Tipo de Destino" },
		{ "METRIC_ID", "M\u00e9trica" },
		{ "SEVERITY_ID", "Gravedad" },
		{ "START_TIME_ID", "Hora de Inicio" },
		{ "END_TIME_ID", "Hora de Finalizaci\u00f3n" },
		{ "MESSAGE_ID", "Mensaje" },
		{ "POLICY_RULE_ID", "Regla de Pol\u00edtica" },
		{ "OVERALL_AVAILABILITY_PER_ID", "Disponibilidad General (%)" },
		{ "TOTAL_UPTIME_HRS_ID", "Total de Tiempo de Actividad (horas)" },
		{ "TOTAL_DOWNTIME_HRS_ID", "Total de Tiempo de Inactividad (horas)" },
		{ "TOTAL_BLACKOUT_TIME_HRS_ID", "Total de Tiempo de Interrupci\u00f3n (horas)" },
		{ "TOTAL_UNMONITORED_TIME_HRS_ID", "Total de Tiempo en Estado no Controlado (horas)" },
		{ "AVAILABILITY_STATE_ID", "Estado de Disponibilidad" },
		{ "COMMENTS_ID", "Comentarios" },
		{ "NOTIFICATIONS_ID", "Notificaciones" },
		{ "TOTAL_MEMBERS_ID", "Total de Miembros" },
		{ "CRITICAL_ALERTS_ID", "Alertas Cr\u00edticas" },
		{ "WARNING_ALERTS_ID", "Alertas de Advertencia" },
		{ "METRIC_ERRORS_ID", "Errores de M\u00e9trica" },
		{ "TARGET_ID", "Destino" },
		{ "TYPE_ID", "Tipo" },
		{ "STATUS_ID", "Estado" },
		{ "NEW_ID", "Nuevo" },
		{ "CURRENT_ID", "Actual" },
		{ "CLEARED_ID", "Limpio" },
		{ "CATEGORY_ID", "Categor\u00eda" },
		{ "OBJECTS_ID", "Objetos" },
		{ "DURATION_ID", "Duraci\u00f3n" },
		{ "ANNOTATION_ID", "Comentario" },
		{ "NOTIF_MSG_ID", "Notificaci\u00f3n" },
		{ "COUNT_ID", "Recuento" },
		{ "MEMBER_TARGETS_AFFECTED_PER_ID", "Destinos Miembros Afectados (%)" },
		{ "MEMBER_TARGETS_AFFECTED_ID", "Destinos Miembros Afectados" },
		{ "ALERT_TYPE_ID", "Tipo de Alerta" },
		{ "CRITICAL_ID", "Cr\u00edtico" },
		{ "WARNING_ID", "Advertencia" },
		{ "INFORMATIONAL_ID", "Informativo" },
		{ "ERRORS_ID", "Errores" },
		{ "TARGETS_AFFECTED_ID", "Destinos Afectados" },
		{ "OPEN_SINCE_ID", "Abierto desde" },
		{ "DATE_SUPPRESSED_ID", "Fecha de Supresi\u00f3n" },
		{ "SUPPRESSED_BY_ID", "Suprimido por" },
		{ "SUPPRESS_UNTIL_ID", "Suprimido hasta" },
		{ "COMPLIANCE_SCORE_ID", "Porcentaje de Cumplimiento" },
		{ "TARGETS_AFFECTED_ID", "Destinos Afectados" },
		{ "REL_TAR_AFFFECT_PER_ID", "Destinos Relevantes Afectados (%)" },
		{ "AVAILABILITY_FORMULA_ID", "Disponibilidad (%) = Tiempo de Actividad/(Tiempo de Actividad + Tiempo de Inactividad de Agente + Tiempo de Inactividad de Destino)" },
		{ "CHART_DISCLAIMER_ID", "Los estados de destino con una duraci\u00f3n inferior a 0,1% no aparecer\u00e1n en el gr\u00e1fico de tarta anterior." },
		{ "ALRT_VIO_HIST_DESC", "Este informe muestra todos los recuentos de alertas y violaciones en gr\u00e1ficos (incluidas las alertas y violaciones pasadas que est\u00e1n todav\u00eda abiertas) y muestra los detalles en listas de per\u00edodos de tiempo determinados." },
		{ "ALRT_VIO_HIST_GRP_DESC", "Este informe muestra todos los recuentos de alertas y violaciones en gr\u00e1ficos (incluidas las alertas y violaciones pasadas que est\u00e1n todav\u00eda abiertas) y muestra los detalles en listas de per\u00edodos de tiempo determinados del grupo seleccionado." },
		{ "ALRT_VIO_HIST_TGT_DESC", "Este informe muestra todos los recuentos de alertas y violaciones en gr\u00e1ficos (incluidas las alertas y violaciones pasadas que est\u00e1n todav\u00eda abiertas) y muestra los detalles en listas de per\u00edodos de tiempo determinados del destino seleccionado." },
		{ "COMM_ALRT_VIO_DESC", "Este informe muestra las 20 alertas (m\u00e9trica) y violaciones principales m\u00e1s comunes. \"Nuevo\" muestra el recuento de alertas o violaciones producidas en el per\u00edodo de tiempo seleccionado." },
		{ "COMM_ALRT_VIO_TGT_DESC", "Este informe muestra las 20 alertas (m\u00e9trica) y violaciones principales m\u00e1s comunes para el destino seleccionado. \"Nuevo\" muestra el recuento de alertas o violaciones producidas en el per\u00edodo de tiempo seleccionado." },
		{ "OUTST_ALRT_VIO_DESC", "Este informe muestra el resumen y los detalles de alertas de m\u00e9tricas pendientes y de las violaciones suprimidas y no suprimidas." },
		{ "OUTST_ALRT_VIO_GRP_DESC", "Este informe muestra el resumen y los detalles de alertas de m\u00e9tricas pendientes y de las violaciones suprimidas y no suprimidas para el grupo seleccionado." },
		{ "OUTST_ALRT_VIO_TGT_DESC", "Este informe muestra el resumen y los detalles de alertas de m\u00e9tricas pendiente y de las violaciones suprimidas y no suprimidas para el destino seleccionado." },
		{ "AVAIL_HIST_GRP_DESC", "Este informe muestra el historial de disponibilidad para el grupo seleccionado." },
		{ "AVAIL_HIST_REDUN_GRP_DESC", "Este informe muestra los detalles, el gr\u00e1fico y el resumen de disponibilidad del grupo de redundancia seleccionado." },
		{ "AVAIL_HIST_TGT_DESC", "Esto muestra los detalles, el gr\u00e1fico y el resumen de disponibilidad del destino seleccionado." },
		{ "NEXT_POLICY_EVAL_TXT_ID", "Siguiente evaluaci\u00f3n de pol\u00edtica" },
		{ "MANUALLY_REMOVED_TXT_ID", "Se ha eliminado manualmente" },
		{ "SUPP_POLICY_VIO_TXT_ID", "Violaciones de Pol\u00edtica Suprimidas" },
		{ "NON_SUPP_POLICY_VIO_TXT_ID", "Violaciones de Pol\u00edtica no Suprimidas" },
		{ "METRIC_ALERTS_TXT_ID", "Alertas de M\u00e9trica" },
		{ "SINCE_TXT_ID", "desde" },
		{ "NA_TXT_ID", "N/A" },
		{ "DOWN_TIME_TXT_ID", "Tiempo en Estado Inactivo" },
		{ "UP_TIME_TXT_ID", "Tiempo de Actividad" },
		{ "SYS_ERR_TIME_TXT_ID", "Tiempo de Error del Sistema" },
		{ "AGENT_DOWN_TIME_TXT_ID", "Tiempo de Inactividad del Agente" },
		{ "BLACKOUT_TIME_TXT_ID", "Tiempo en Estado Interrumpido" },
		{ "STATUS_PEND_TIME_TXT_ID", "Tiempo en Estado Pendiente" },
		{ "UNREACHABLE_TXT_ID", "Inaccesible" },
	}; 	
};
