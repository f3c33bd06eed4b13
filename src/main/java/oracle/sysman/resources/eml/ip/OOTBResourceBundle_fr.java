/*
 * Supplies French display text for report labels, column headings, availability state names and
 * report descriptions as key-to-string pairs. java.util.ResourceBundle.getBundle selects this
 * class through its _fr suffix when a caller requests the bundle with a French locale.
 * ListResourceBundle then calls getContents on the first lookup and builds a map from the pairs,
 * and getString answers from that map. Keys missing here are resolved through the parent chain
 * getBundle set up. A key found in no bundle makes getString throw MissingResourceException.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * The class must remain public with an accessible no-argument constructor, here the implicit one,
 * because getBundle instantiates it by reflection. Its name must keep the _fr suffix after the
 * bundle's base name, or a French locale lookup will not select it.
 */
public class OOTBResourceBundle_fr extends ListResourceBundle
{
	/**
	 * ListResourceBundle invokes this only while its internal map is still unbuilt, so in practice
	 * once for each bundle instance. Every later getString or getObject call reads the map
	 * instead.
	 */
	public Object[][] getContents()
	{
		// The static array itself is returned, so all callers share one object. A modification
		// made through the returned reference affects a bundle instance that has not yet loaded
		// its map, but not one that already has.
		return contents;
	}
	
	static final Object[][] contents = 
	{
		{ "TARGET_NAME_ID", "Nom de cible" },
		{ "TARGET_TYPE_ID", "Type de cible" },
		{ "METRIC_ID", "Mesure" },
		{ "SEVERITY_ID", "Gravit\u00e9" },
		{ "START_TIME_ID", "Heure de d\u00e9but" }, 
		{ "END_TIME_ID", "Heure de fin" },
		{ "MESSAGE_ID", "Message" },
		{ "POLICY_RULE_ID", "R\u00e8gle" },
		{ "OVERALL_AVAILABILITY_PER_ID", "Disponibilit\u00e9 globale (%)" },
		{ "TOTAL_UPTIME_HRS_ID", "Temps d'activit\u00e9 total (heures)" },
		{ "TOTAL_DOWNTIME_HRS_ID", "Temps d'inactivit\u00e9 total (heures)" },
		{ "TOTAL_BLACKOUT_TIME_HRS_ID", "Temps d'arr\u00eat de surveillance total (heures)" },
		{ "TOTAL_UNMONITORED_TIME_HRS_ID", "Temps total de non-surveillance (heures)" },
		{ "AVAILABILITY_STATE_ID", "Etat de disponibilit\u00e9" },
		{ "COMMENTS_ID", "Commentaires" },
		{ "NOTIFICATIONS_ID", "Notifications" },
		{ "TOTAL_MEMBERS_ID", "Nombre total de membres" },
		{ "CRITICAL_ALERTS_ID", "Alertes critiques" },
		{ "WARNING_ALERTS_ID", "Avertissements" },
		{ "METRIC_ERRORS_ID", "Erreurs de mesure" },
		{ "TARGET_ID", "Cible" },
		{ "TYPE_ID", "Type" },
		{ "STATUS_ID", "Statut" },
		{ "NEW_ID", "Nouveau" },
		{ "CURRENT_ID", "En cours" },
		{ "CLEARED_ID", "Effac\u00e9" },
		{ "CATEGORY_ID", "Cat\u00e9gorie" },
		{ "OBJECTS_ID", "Objets" },
		{ "DURATION_ID", "Dur\u00e9e" },
		{ "ANNOTATION_ID", "Commentaire" },
		{ "NOTIF_MSG_ID", "Notification" },
		{ "COUNT_ID", "Nombre" },
		{ "MEMBER_TARGETS_AFFECTED_PER_ID", "Cibles membres affect\u00e9es (%)" },
		{ "MEMBER_TARGETS_AFFECTED_ID", "Cibles membres affect\u00e9es" },
		{ "ALERT_TYPE_ID", "Type d'alerte" },
		{ "CRITICAL_ID", "Critique" },
		{ "WARNING_ID", "Avertissement" },
		{ "INFORMATIONAL_ID", "Informations" },
		{ "ERRORS_ID", "Erreurs" },
		{ "TARGETS_AFFECTED_ID", "Cibles affect\u00e9es" },
		{ "OPEN_SINCE_ID", "Ouvert depuis" },
		{ "DATE_SUPPRESSED_ID", "Date de suppression" },
		{ "SUPPRESSED_BY_ID", "Supprim\u00e9 par" },
		{ "SUPPRESS_UNTIL_ID", "Supprimer jusqu'\u00e0" },
		{ "COMPLIANCE_SCORE_ID", "Score de conformit\u00e9" },
		{ "TARGETS_AFFECTED_ID", "Cibles affect\u00e9es" },
		{ "REL_TAR_AFFFECT_PER_ID", "Cibles pertinentes affect\u00e9es (%)" },
		{ "AVAILABILITY_FORMULA_ID", "Disponibilit\u00e9 (%) = Temps de fonctionnement/(Temps de fonctionnement + Temps d'inactivit\u00e9 de l'agent + Temps d'inactivit\u00e9 de la cible)" },
		{ "CHART_DISCLAIMER_ID", "Les \u00e9tats de cible d'une dur\u00e9e inf\u00e9rieure \u00e0 0,1 % n'appara\u00eetront pas dans le graphique \u00e0 secteurs ci-dessus." },
		{ "ALRT_VIO_HIST_DESC", "Ce rapport affiche le nombre total d'alertes et de violations (y compris celles pass\u00e9es et encore ouvertes) dans des graphiques, avec les d\u00e9tails dans des listes, pour la p\u00e9riode indiqu\u00e9e." },
		{ "ALRT_VIO_HIST_GRP_DESC", "Ce rapport affiche le nombre total d'alertes et de violations (y compris celles pass\u00e9es et encore ouvertes) dans des graphiques, avec les d\u00e9tails dans des listes, sur la p\u00e9riode indiqu\u00e9e et pour le groupe s\u00e9lectionn\u00e9." },
		{ "ALRT_VIO_HIST_TGT_DESC", "Ce rapport affiche le nombre total d'alertes et de violations (y compris celles pass\u00e9es et encore ouvertes) dans des graphiques, avec les d\u00e9tails dans des listes, sur la p\u00e9riode indiqu\u00e9e et pour la cible s\u00e9lectionn\u00e9e." },
		{ "COMM_ALRT_VIO_DESC", "Ce rapport affiche les 20 alertes (de mesure) et violations les plus courantes. L'option Nouveau indique le nombre d'alertes/de violations g\u00e9n\u00e9r\u00e9es au cours de la p\u00e9riode s\u00e9lectionn\u00e9e." },
		{ "COMM_ALRT_VIO_TGT_DESC", "Ce rapport affiche les 20 alertes (de mesure) et violations les plus courantes pour la cible s\u00e9lectionn\u00e9e. L'option Nouveau indique le nombre d'alertes ou de violations survenues au cours de la p\u00e9riode s\u00e9lectionn\u00e9e." },
		{ "OUTST_ALRT_VIO_DESC", "Ce rapport contient le r\u00e9capitulatif et les d\u00e9tails des alertes de mesure en attente, et des violations supprim\u00e9es et non supprim\u00e9es." },
		{ "OUTST_ALRT_VIO_GRP_DESC", "Ce rapport affiche le r\u00e9capitulatif et les d\u00e9tails des alertes de mesure en attente, et des violations supprim\u00e9es et non supprim\u00e9es, pour le groupe s\u00e9lectionn\u00e9." },
		{ "OUTST_ALRT_VIO_TGT_DESC", "Ce rapport affiche le r\u00e9capitulatif et les d\u00e9tails des alertes de mesure en attente, et des violations supprim\u00e9es et non supprim\u00e9es, pour la cible s\u00e9lectionn\u00e9e." },
		{ "AVAIL_HIST_GRP_DESC", "Ce rapport affiche l'historique des disponibilit\u00e9s du groupe s\u00e9lectionn\u00e9." },
		{ "AVAIL_HIST_REDUN_GRP_DESC", "Ce rapport affiche le r\u00e9capitulatif, le graphique et les d\u00e9tails des disponibilit\u00e9s du groupe de redondance s\u00e9lectionn\u00e9." },
		{ "AVAIL_HIST_TGT_DESC", "Ce rapport affiche le r\u00e9capitulatif, le graphique et les d\u00e9tails des disponibilit\u00e9s de la cible s\u00e9lectionn\u00e9e." },
		{ "NEXT_POLICY_EVAL_TXT_ID", "Evaluation des r\u00e8gles suivante" },
		{ "MANUALLY_REMOVED_TXT_ID", "Enlev\u00e9 manuellement" },
		{ "SUPP_POLICY_VIO_TXT_ID", "Violations de r\u00e8gle supprim\u00e9es" },
		{ "NON_SUPP_POLICY_VIO_TXT_ID", "Violations de r\u00e8gle non supprim\u00e9es" },
		{ "METRIC_ALERTS_TXT_ID", "Alertes de mesure" },
		{ "SINCE_TXT_ID", "depuis" },
		{ "NA_TXT_ID", "N/A" },
		{ "DOWN_TIME_TXT_ID", "Temps d'inactivit\u00e9" },
		{ "UP_TIME_TXT_ID", "Temps d'activit\u00e9" },
		{ "SYS_ERR_TIME_TXT_ID", "Temps en erreur syst\u00e8me" },
		{ "AGENT_DOWN_TIME_TXT_ID", "Temps d'inactivit\u00e9 de l'agent" },
		{ "BLACKOUT_TIME_TXT_ID", "Dur\u00e9e de l'arr\u00eat de la surveillance" },
		{ "STATUS_PEND_TIME_TXT_ID", "Temps avec le statut En suspens" },
		{ "UNREACHABLE_TXT_ID", "Inaccessible" },
	};
};
