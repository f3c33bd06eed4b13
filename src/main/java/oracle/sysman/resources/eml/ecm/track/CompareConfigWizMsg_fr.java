/*
 * Supplies French text for the configuration-comparison assistant: page headers and window titles,
 * step names, buttons, table labels, validation and error messages, and templates for the job name
 * and job description. ResourceBundle.getBundle chooses this class when the requested locale's
 * language is French. It creates the class through its public no-argument constructor.
 * ListResourceBundle then reads getContents to build its key lookup. Any key missing here is
 * resolved by the parent bundle in the locale chain.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * The _fr suffix is what links this class to French. getBundle builds candidate class names by
 * adding locale suffixes to the base name. Renaming or moving the class would silently stop French
 * users from getting these strings, with no compile error to flag it.
 */
public class CompareConfigWizMsg_fr extends ListResourceBundle
{
	/**
	 * This constructor must stay public and take no parameters, because the default bundle loader
	 * creates the instance by reflection. Adding parameters would make getBundle skip this class
	 * and fall back to another bundle.
	 */
	public CompareConfigWizMsg_fr()
	{
	}

	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle calls this method
	 * lazily on the first lookup and copies the pairs into its own map. Edits to the array after
	 * that point are not seen by a bundle that is already loaded.
	 */
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Each row is a key/value pair. The key must be a String and neither element may be null, or
	 * loading the bundle throws. If a key appeared twice, the later row would replace the earlier
	 * one in the lookup map. Entries containing {0} or {1} are returned unformatted, and the
	 * caller fills them in. For example, COMPARE_JOBDESC with db1 and db2 gives "Comparer les
	 * configurations : db1 à db2". The keys match the Italian bundle row for row, so a key added
	 * to one file belongs in the other too.
	 */
	static final Object[][] contents =
	{
		{"COMPARE_CONFIGURATIONS_HDR", "Comparer les configurations"},
		{"COMPARE_FIRST_CONFIG_HDR", "Comparer les configurations : Première configuration"},
		{"COMPARE_SECOND_CONFIG_HDR", "Comparer les configurations : Deuxième configuration"},
		{"ADDMORE_CONFIGS_HDR", "Comparer les configurations : Ajouter des configurations"},
		{"TITLE_COMPARE_FIRST_CONFIG", "Oracle Enterprise Manager - Comparer les configurations : Première configuration"},
		{"TITLE_COMPARE_SECOND_CONFIG", "Oracle Enterprise Manager - Comparer les configurations : Deuxième configuration"},
		{"TITLE_ADDMORE_CONFIGS", "Oracle Enterprise Manager - Comparer les configurations : Ajouter des configurations"},
		{"COMPARE_WIZ_FIRSTCONFIG", "Première configuration"},
		{"COMPARE_WIZ_COMPARISONCONFIGS", "Configurations de comparaison"},
		{"COMPARE_WIZ_SCHEDULE", "Programmer"},
		{"COMPARE_WIZ_REVIEW", "Vérifier"},
		{"CTX_FIRST_CONFIG_TARGET_LBL", "Cible dans la première configuration"},
		{"CTX_FIRST_CONFIG_TARGET_TYPE_LBL", "Type de cible dans la première configuration"},
		{"CTX_FIRST_CONFIG_TARGET_COLLECTED_LBL", "Collecté"},
		{"SEARCH_NO_LBL", ""},
		{"SEARCH_CONFIG_LBL", "Rechercher"},
		{"SEARCH_LATEST_CONFIG_LBL", "Dernières configurations"},
		{"SEARCH_SAVED_CONFIG_LBL", "Configurations enregistrées"},
		{"BTN_COMPARE_CONFIGURATION", "Comparer la configuration"},
		{"BTN_COMPARE_CONFIGURATION_JOB", "Comparer avec plusieurs configurations (Travail)"},
		{"BTN_GO_SEARCH", "Exécuter"},
		{"BTN_ADD_CONFIGURATIONS", "Ajouter des configurations"},
		{"BTN_IMPORT_CONFIG", "Importer"},
		{"MSG_NO_ITEMS_FOUND", "(Aucune configuration)"},
		{"MSG_SELECT_ROW", "Sélectionner une ligne"},
		{"MSG_NOT_AVAILABLE", "N/A"},
		{"MSG_ERROR", "Erreur"},
		{"MSG_WARNING", "Avertissement"},
		{"MSG_NOSELECT", "Vous devez sélectionner au moins une configuration de comparaison pour continuer."},
		{"MSGHDR_NOSELECT", "Aucune configuration de comparaison n'est sélectionnée"},
		{"MSG_NOSELECT_SINGLE", "Vous devez sélectionner au moins une configuration de comparaison pour procéder à la comparaison."},
		{"MSG_SCHEDULE_PAST", "L'un des moments auxquels est programmé ce travail se situe dans le passé ; sélectionnez un autre moment de programmation."},
		{"MSGHDR_SCHEDULE_PAST", "Le moment auquel le travail est programmé se situe dans le passé."},
		{"MSG_COMPARE_JOB_CONFIRM", "Le travail de comparaison de configuration \"{0}\" a été soumis. Cliquez sur OK pour poursuivre et visualiser les résultats du travail."},
		{"LBL_CONFIG_GUID", "GUID de la configuration"},
		{"LBL_SNAPSHOT_TYPE", "Type de cliché"},
		{"LBL_DISPLAY_TARGET_NAME", "Nom de cible"},
		{"LBL_DISPLAY_TARGET_TYPE", "Type de cible"},
		{"LBL_TARGET_NAME", "Nom de cible"},
		{"LBL_TARGET_TYPE", "Type de cible"},
		{"LBL_COLLECTED_TIME", "Collecté"},
		{"LBL_NAME", "Nom de cible"},
		{"LBL_TYPE", "Type de cible"},
		{"LBL_SAVED_TIME", "Enregistré dans le référentiel"},
		{"LBL_DESC", "Description"},
		{"LBL_OWNER", "Propriétaire"},
		{"LBL_SCHEDULE", "Programmé"},
		{"LBL_JOBNAME", "Nom du travail"},
		{"LBL_COLLECTED_BEFORE", "Collecté avant"},
		{"LBL_COLLECTED_AFTER", "Collecté après"},
		{"LBL_LIST_TARGETS", "Liste des cibles"},
		{"LBL_COLL_TIME_LATEST", "Dernière configuration"},
		{"LBL_COLL_TIME_UNAVAILABLE", "Non disponible"},
		{"TXT_MULTIPLE_CONFIGS", "<configurations multiples>"},
		{"HDR_TARGET_SEL", "Sélectionner des cibles"},
		{"COMPARED_CONFIGURATION_LABEL", "Configuration comparée"},
		{"COMPARISON_RESULT_COLUMN_HDR", "Résultats de la comparaison"},
		{"CONFIGURATION_FOR_COLUMN_HDR", "Configuration pour"},
		{"MULTI_CONFIGS_COMPARISON_RESULTS_SUMMARY_PAGE_HDR", "Récapitulatif de la comparaison programmée des configurations"},
		{"ALL_TARGETS", "Toutes les cibles"},
		{"HOST_TARGET", "Hôte"},
		{"DATABASE_TARGET", "Base de données"},
		{"IAS_TARGET", "Serveur d'applications"},
		{"COMPARE_JOBNAME", "Travail de comparaison de configurations {0}"},
		{"COMPARE_JOBDESC", "Comparer les configurations : {0} à {1}"},
		{"FIRST_CONFIG_PAGE_INFO", "Sélectionnez la première configuration à comparer."},
		{"SECOND_CONFIG_PAGE_INFO", "Sélectionnez la deuxième configuration, à comparer avec la première."},
		{"COMPARISON_CONFIGS_PAGE_INFO", "Les configurations suivantes seront comparées avec la cible dans la première configuration. Cliquez sur Ajouter des configurations pour remplir la liste."},
		{"ADDMORE_CONFIGS_PAGE_INFO", "Recherchez et sélectionnez des configurations à comparer avec la première configuration."},
		{"COMPARISON_CONFIGS_REVIEW_PAGE_INFO", "La première configuration sera programmée pour comparaison avec les configurations suivantes."},
		{"MSG_NO_JOB_RESULT", "Le travail de comparaison a été programmé. Effectuez une régénération pour visualiser le récapitulatif des résultats du travail de comparaison."},
		{"MSG_COMPARE_URL_NOT_FOUND", "La comparaison de {0} configurations est terminée mais la page Résultats de la comparaison est introuvable."},
		{"ERROR_MSG_TITLE", "Erreur"},
		{"WARNING_MSG_TITLE", "Avertissement"},
		{"INFO_MSG_TITLE", "Informations"},
		{"TITLE_VIEW_URL_MISSING", "Page Visualiser la configuration manquante"},
		{"TITLE_COMPARE_URL_MISSING", "Page Résultats de la comparaison manquante"},
		{"MSG_VIEW_URL_MISSING", "La page Visualiser les détails de la configuration est introuvable pour {0}"},
		{"MSG_COMPARE_URL_MISSING", "La page Visualiser les détails de la comparaison de configurations est introuvable pour {0}"},
		{"MSG_FIRST_CONFIG_INFO_ERROR_HDR", "Erreur lors de la localisation de la première configuration dans le référentiel :"},
		{"MSG_FIRST_CONFIG_INFO_ERROR", "Impossible de charger les données de la première configuration. La session a expiré, ou la première configuration sélectionnée a été mise à jour ou supprimée du référentiel. Sélectionnez de nouveau la première configuration ou cliquez sur Annuler pour sortir de l'assistant de comparaison."},
		{"MSG_FIRST_CONFIG_NOSELECT", "Aucune configuration n'est sélectionnée. Sélectionnez la première configuration pour poursuivre la comparaison."},
		{"SUMMARY_SELECTCONFIGITEM", "Cette table affiche une liste de configurations dans laquelle vous pouvez effectuer une sélection pour la comparaison."},
		{"SUMMARY_SELECTEDCONFIGITEMS", "Cette table affiche la liste des configurations de comparaison sélectionnées."},
		{"MSG_REMOVE_ERROR", "La ligne sélectionnée n'est plus valide."},
		{"REMOVE_ERROR", "Erreur lors de la suppression."}
	};
}
