package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * French bundle for the same keys as the other EMSysMsg locales. ResourceBundle.getBundle picks it
 * for French locales by the _fr suffix, so the class name must keep that suffix and this package.
 * Any key absent here is looked up in the parent bundle instead.
 */
public class EMSysMsg_fr extends ListResourceBundle
{

	/**
	 * ListResourceBundle calls this once, on the first lookup, and copies the pairs into its own
	 * map. Every row must be a two-element {key, value} pair. A null key or value throws
	 * NullPointerException at that point, and if a key appears twice the later row wins.
	 */
	public Object[][] getContents()
	{
		// The shared static array itself is returned, so changing its rows after the first lookup
		// does not change what the bundle serves.
		return contents;
	}

	/**
	 * Keys must match the other locale files exactly, including case. "em__sys__..." and
	 * "EM__SYS__..." are distinct keys. Values holding {0}, {1} or {2} are MessageFormat patterns,
	 * so the argument order is fixed by the caller, not by French word order. In those patterns a
	 * literal apostrophe is written twice: "L''agent" renders as "L'agent". Values without
	 * placeholders keep a single apostrophe. Copy that convention when moving text between the two
	 * kinds.
	 */
	static final Object[][] contents=
	{
		{"em__sys__standard_percent","%"} // %
		,{"em__sys__generic_percent","%"} // %
		,{"EM__SYS__GTP_DEPLOY_TYPE","Type de déploiement"} // Type de déploiement
		,{"EM__SYS__GTP_CONTACT","Contact"} // Contact
		,{"EM__SYS__GTP_LOCATION","Emplacement"} // Emplacement
		,{"EM__SYS__GTP_LINE_OF_BUS","Secteur d'activité"} // Secteur d'activité
		,{"EM__SYS__GTP_COMMENT","Commentaire"} // Commentaire
		,{"EM__SYS__SVC_CLEAR","Le service est démarré"} // Le service est démarré
		,{"EM__SYS__SVC_CRITICAL","Le service est arrêté ; {0} composants-clés sont arrêtés : {1}"} // Le service est arrêté ; {0} composants-clés sont arrêtés : {1}
		,{"EM__SYS__SVC_UNREACHABLE","Le service a l'état Agent inaccessible"} // Le service a l'état Agent inaccessible
		,{"EM__SYS__SVC_METRIC_ERROR","Le service a détecté une erreur de mesure ; cette erreur concerne au moins un composant-clé"} // Le service a détecté une erreur de mesure ; cette erreur concerne au moins un composant-clé
		,{"EM__SYS__SVC_UNKNOWN","En attente du statut du service"} // En attente du statut du service
		,{"EM__SYS__ASVC_CLEAR","Le service composite est démarré"} // Le service composite est démarré
		,{"EM__SYS__ASVC_CRITICAL","Le service composite est arrêté ; {0} sous-services sont arrêtés : {1}"} // Le service composite est arrêté ; {0} sous-services sont arrêtés : {1}
		,{"EM__SYS__ASVC_UNREACHABLE","Le service composite a l'état Agent inaccessible"} // Le service composite a l'état Agent inaccessible
		,{"EM__SYS__ASVC_METRIC_ERROR","Le service composite a détecté une erreur de mesure ; cette erreur concerne au moins un sous-service"} // Le service composite a détecté une erreur de mesure ; cette erreur concerne au moins un sous-service
		,{"EM__SYS__ASVC_UNKNOWN","En attente du statut du service composite"} // En attente du statut du service composite
		,{"EM__SYS__OTHER_CLEAR","La cible est démarrée"} // La cible est démarrée
		,{"EM__SYS__OTHER_CRITICAL","La cible est arrêtée ; {0} membres sont arrêtés : {1}"} // La cible est arrêtée ; {0} membres sont arrêtés : {1}
		,{"EM__SYS__OTHER_UNREACHABLE","La cible a l'état Agent inaccessible"} // La cible a l'état Agent inaccessible
		,{"EM__SYS__OTHER_METRIC_ERROR","La cible a détecté une erreur de mesure ; cette erreur concerne au moins un membre"} // La cible a détecté une erreur de mesure ; cette erreur concerne au moins un membre
		,{"EM__SYS__OTHER_UNKNOWN","En attente du statut de la cible"} // En attente du statut de la cible
		,{"EM__SYS__PING_AGENT_UNREACH_CLEAR","L''erreur Agent inaccessible a été effacée. Statut en cours de la cible : {0}."} // L''erreur Agent inaccessible a été effacée. Statut en cours de la cible : {0}.
		,{"EM__SYS__PING_AGENT_UNREACH_HOST_UP","L''agent est inaccessible (CAUSE = {0}), mais l''hôte est démarré (UP)."} // L''agent est inaccessible (CAUSE = {0}), mais l''hôte est démarré (UP).
		,{"EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH","L''agent est inaccessible (CAUSE = {0}). L''hôte est inaccessible (CAUSE = {1})."} // L''agent est inaccessible (CAUSE = {0}). L''hôte est inaccessible (CAUSE = {1}).
		,{"EM__SYS__PING_AGENT_UNRCH_MISCFGD","Agent inaccessible (CAUSE = agent configuré pour effectuer des téléchargements vers un autre référentiel)."} // Agent inaccessible (CAUSE = agent configuré pour effectuer des téléchargements vers un autre référentiel).
		,{"EM__SYS__PING_BROKEN_AGENT_OMS_COMM","L''agent ne parvient pas à communiquer avec OMS. (CAUSE = {0} )."} // L''agent ne parvient pas à communiquer avec OMS. (CAUSE = {0} ).
		,{"EM__SYS__PING_AGENT_CLR_OMS_DETECTED","L'agent est EN ETAT DE FONCTIONNEMENT - Détecté par Management Service"} // L'agent est EN ETAT DE FONCTIONNEMENT - Détecté par Management Service
		,{"EM__SYS__BLK_START","Arrêt temporaire de la surveillance initié par {0}. Cause : {1}. Nom : {2}."} // Arrêt temporaire de la surveillance initié par {0}. Cause : {1}. Nom : {2}.
		,{"EM__SYS__BLK_STOP","Période d''arrêt de la surveillance {0} terminée."} // Période d''arrêt de la surveillance {0} terminée.
		,{"EM__SYS__BO_START","Arrêt temporaire de la surveillance initié sur cette cible"} // Arrêt temporaire de la surveillance initié sur cette cible
		,{"EM__SYS__BO_END","Surveillance reprise sur cette cible"} // Surveillance reprise sur cette cible
		,{"EM__SYS__AGENT_UNREACH_WITH_ERRORS","L''agent a cessé la surveillance. Les erreurs suivantes ont été signalées : {0}."} // L''agent a cessé la surveillance. Les erreurs suivantes ont été signalées : {0}.
		,{"EM__SYS__RBK_START","Arrêt de surveillance rétroactif démarré par {0}. Cause : {1}."} // Arrêt de surveillance rétroactif démarré par {0}. Cause : {1}.
		,{"EM__SYS__RBK_STOP","Fin de l'arrêt de surveillance rétroactif."} // Fin de l'arrêt de surveillance rétroactif.
		,{"ExternalAlert_ProducerId","Source d'alerte"} // Source d'alerte
		,{"ExternalAlert_MetricName","Catégorie de mesures source"} // Catégorie de mesures source
		,{"ExternalAlert_MetricColumn","Mesure source"} // Mesure source
		,{"ExternalAlert_Key1","Clé supplémentaire source 1"} // Clé supplémentaire source 1
		,{"ExternalAlert_Key2","Clé supplémentaire source 2"} // Clé supplémentaire source 2
		,{"Alert","Alerte"} // Alerte
		,{"GenericExternalAlertMetric","Nom de mesure générique pour collecter toutes les alertes portant sur des mesures inconnues"} // Nom de mesure générique pour collecter toutes les alertes portant sur des mesures inconnues
	};
}
