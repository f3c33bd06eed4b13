/*
 * Supplies French message text for the EMX error keys through the standard Java resource bundle
 * mechanism: ResourceBundle.getBundle matches the _fr suffix to a French locale and loads this
 * class. ListResourceBundle calls getContents to read the key and value pairs, then answers
 * getString lookups by key. Callers fill in the {0}, {1} and {2} placeholders with arguments, for
 * example an agent name or file names. A key that is not present here is looked up in the parent
 * bundle of the bundle chain.
 */
package oracle.sysman.emx;

import java.util.ListResourceBundle;

/**
 *  French version of error resource bundle for EMX exceptions.
 *
 */
public class EmxMsg_fr extends ListResourceBundle
{
  /**
   * Each row is a pair of a String key and its message, and the keys must be spelled exactly as in
   * the other locale bundles so that one key resolves in every language. Rows whose message holds
   * placeholders follow MessageFormat quoting: '' stands for one apostrophe, while a lone ' opens
   * a quoted span in which {0} is not replaced. So any apostrophe added to such a message must be
   * doubled. For example, "L''agent {0} n''est pas fonctionnel" with argument "host1" becomes
   * "L'agent host1 n'est pas fonctionnel". FUNC_DESC and REQ_DESC keep English text. Row order
   * does not affect lookup.
   */
  final static Object[][] contents = 
  {
    {"AGENT_COMMUNICATION_ERROR", 
     "Une erreur s'est produite lors de la communication avec l'agent. Il est peut-être arrêté ou inaccessible."},
    {"AGENT_DEPLOYMENT_FAILED_ERROR", 
     "Echec de l'opération de déploiement sur l'agent, avec le statut Erreur"},
    {"AGENT_INVALID_CREDS_ERROR", 
     "L'agent n'a pas reconnu les informations d'identification et de connexion fournies"},
    {"AGENT_OPERATION_ERROR", 
     "Impossible d'exécuter des opérations sur l'agent"},
    {"AGENT_RELOAD_ERROR", 
     "Impossible de recharger l'agent"},
    {"AGENT_UNDEPLOYMENT_FAILED_ERROR", 
     "Echec de l'opération d'annulation du déploiement sur l'agent, avec le statut Erreur"},
    {"CANNOT_ACQUIRE_LOCK_ERROR", 
     "Impossible d'acquérir un verrou externe. Une autre opération est en cours. Réessayez ultérieurement."},
    {"CANNOT_RENAME_FILE_ERROR", 
     "Impossible de mettre à jour l''archive du module d''extension de gestion (impossible de renommer le fichier {0} en {1})"},
    {"CORRUPT_MPA_INVENTORY_ERROR", 
     "Le module d'extension de gestion comporte un inventaire endommagé"},
    {"FILE_NOT_FOUND_ERROR", 
     "Le fichier {0} est introuvable"},
    {"FUNC_DESC", 
     "FUNCTIONAL DESCRIPTION"},
    {"INCONSISTENT_REPORT_VERSIONS_ERR", 
     "Le référentiel EM est incohérent. Certaines définitions de rapport pour le nom de module d''extension de gestion \"{0}\" ont une version différente : {1}"},
    {"INTERNAL_ERROR", 
     "Une erreur interne s'est produite. Les détails ont été écrits dans le fichier journal OMS."},
    {"INVALID_AGENT_ERROR", 
     "L''agent {0} n''est pas fonctionnel. Vérifiez qu''il est correctement installé et configuré."},
    {"INVALID_AGENT_OS_ERROR", 
     "Ce module d''extension de gestion n''est pas compatible avec la plate-forme de système d''exploitation de l''agent {0}"},
    {"INVALID_AGENT_VERSION_ERROR", 
     "Ce module d''extension de gestion n''est pas compatible avec la version de l''agent {0}"},
    {"INVALID_TTD_ERROR",
     "La définition de type de cible (métadonnées) stockée dans ce module d'extension de gestion n'est pas valide"},
    {"IO_ERROR", 
     "Une erreur s'est produite lors de la lecture ou de l'écriture du contenu du module d'extension de gestion"},
    {"METADATA_DEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s'est produite lors du déploiement de la définition de type de cible. Assurez-vous que ce module d'extension de gestion est valide. Pour plus d'informations, consultez les fichiers journaux OMS."},
    {"METADATA_UNDEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s'est produite lors de l'annulation du déploiement de la définition de type de cible. Pour plus d'informations, consultez les fichiers journaux OMS."},
    {"MP_PROPERTY_MISMATCH_ERROR", 
     "La propriété de module d''extension de gestion {0} a la valeur {1}, non compatible avec la valeur {2}"},
    {"NO_PREF_CREDS_FOUND_ERROR",
     "Les infos d''identification et de connexion stockées dans les préférences n''ont pas été définies pour {0}"},
    {"NO_SUCH_MP_ERROR", 
     "Le module d''extension de gestion {0}:{1} n''existe pas"},
    {"NO_SUCH_GROUP_ERROR", 
     "Le groupe {0} n''existe pas"},
    {"OPERATION_FAILED_ERROR", 
     "Au moins une erreur s'est produite. Pour plus d'informations, reportez-vous à la page Statut du déploiement."},
    {"REPORTS_BAD_COMPONENT_ERR",
     "Le module d'extension de gestion a des rapports non valides"},
    {"REPORTS_DEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s'est produite lors du déploiement des définitions de rapport. Assurez-vous que ce module d'extension de gestion est valide. Pour plus d'informations, consultez les fichiers journaux OMS."},
    {"REPORTS_UNDEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s'est produite lors de l'annulation du déploiement des définitions de rapport. Pour plus d'informations, consultez les fichiers journaux OMS."},
    {"REPOSITORY_COMMUNICATION_ERROR", 
     "Une erreur s'est produite lors de la communication avec le référentiel EM. Il est peut-être arrêté ou inaccessible."},
    {"REQ_DESC", 
     "REQUIREMENTS DESCRIPTION"},
    {"SAX_PARSE_ERROR", 
     "Le format XML du module d'extension de gestion est incorrect"},
    {"SQL_DEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s''est produite lors du déploiement des entrées de module d''extension de gestion de type {0}. Assurez-vous que ce module d''extension de gestion est valide. Pour plus d''informations, consultez les fichiers journaux OMS."},
    {"SQL_UNDEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s''est produite lors de l''annulation du déploiement des entrées de module d''extension de gestion de type {0}. Assurez-vous que ce module d''extension de gestion est valide. Pour plus d''informations, consultez les fichiers journaux OMS."},
    {"TARGET_EXISTS_ERROR", 
     "Cibles de type {0} trouvées sur l''agent {1}. Toutes les cibles de ce type doivent être enlevées de l''agent avant l''annulation du déploiement du module d''extension de gestion."},
    {"UNKNOWN_ERROR", 
     "Le statut du déploiement est inconnu. Une autre opération est en cours ou la dernière opération a subi une panne système. Si le statut inconnu persiste, répétez le déploiement ou l'annulation du déploiement."},
    {"WRITE_TO_BLOB_ERROR", 
     "Une erreur s'est produite lors de la communication avec le référentiel EM : impossible d'écrire dans un objet BLOB. Ce référentiel est peut-être arrêté ou inaccessible."},

    // Job type errors
    {"INVALID_JOB_TYPE_ERROR", 
     "Ce module d'extension de gestion comporte des définitions de type de travail non valides"},
    {"JOB_TYPE_DEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s'est produite lors du déploiement des définitions de type de travail. Assurez-vous que ce module d'extension de gestion est valide. Pour plus d'informations, consultez les fichiers journaux OMS."},
    {"JOB_TYPE_UNDEPLOY_INTERNAL_ERROR", 
     "Une erreur interne s'est produite lors de l'annulation du déploiement des définitions de type de travail. Pour plus d'informations, consultez les fichiers journaux OMS."},     
  };
	
	/**
	 * ListResourceBundle calls this once, on the first lookup, and builds its key map from the
	 * returned pairs. A null key or value in the array makes that first lookup throw a
	 * NullPointerException rather than skipping the row.
	 */
	public Object[][] getContents()
	{
		// The shared static array itself is returned rather than a copy. Because the map is built
		// only once, edits made to the array after the first lookup are never seen by this bundle.
		return contents;
	}
}
