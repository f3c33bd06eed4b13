/*
 * Provides a fixed table of French user-interface texts, each keyed by a constant name, for group
 * and system pages. These pages cover charts, columns, members, topology associations, dashboard
 * settings, and progress, validation and error messages. The static contents array holds every
 * key/value pair, and getContents hands that array to ListResourceBundle, which builds its lookup
 * from it so that getString on the bundle returns the matching text. Many values are patterns with
 * numbered placeholders such as {0} and {1}, which the caller fills in. Beyond the constant table
 * there is no state, and no call order is needed.
 */
package oracle.sysman.eml.rsc.target.grps;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class through the _fr suffix on its base name when the
 * requested locale's language is French, so the class name must keep that form. A key absent here
 * is then looked up in the parent bundle that getBundle chains in, if there is one. The implicit
 * public no-argument constructor is what getBundle uses to create the instance. Keys are matched
 * exactly and case-sensitively, so renaming one makes lookups of the old name fall through to the
 * parent or end in MissingResourceException.
 */
public class GroupsMsg_fr extends ListResourceBundle {
	/**
	 * Each inner array must hold exactly two elements, a String key followed by a non-null value.
	 * ListResourceBundle throws NullPointerException for a null key or value and
	 * ClassCastException for a non-String key. When a value is formatted with
	 * java.text.MessageFormat, a doubled apostrophe yields one literal apostrophe, while a single
	 * apostrophe starts a quoted section in which {n} is not replaced. For example,
	 * ERROR_RETRIEVING with the argument "délai" renders as "Erreur lors de l'extraction des
	 * données : délai". Likewise, CHART_TITLE with "Hôte", "CPU" and "Maximum" gives "Hôte: CPU:
	 * Maximum". COMMIT_FAILED contains \n, so its formatted text spans two lines.
	 */
	static final Object[][] contents = { { "GROUP_HEADER", "{0}: {1}" },
			{ "STATUS_HISTORY", "Historique des statuts" },
			{ "TOTAL", "Total" },
			{ "ERROR_RETRIEVING", "Erreur lors de l''extraction des données : {0}" },
			{ "COUNT", "Nombre" }, { "GROUP_HOME", "Page d'accueil" },

			{ "GROUP_ACCESS", "Accès" },
			{ "GROUP_ADMIN", "Administration" },

			{ "GROUP_CHARTS", "Graphiques" },
			{ "GROUP_CUSTOMIZE_CHARTS", "Personnaliser les graphiques" },
			{ "GROUP_CHART_TYPE", "Description de graphique" },
			{ "REORDER_CHARTS", "Réorganiser les graphiques" },
			{ "REORDER_CHART_LABEL_TEXT", "{0} ({1})" },
			{ "GROUP_CHART_SELECTED_TARGETS", "Cibles sélectionnées" },

			{ "SELECT_CHART_TYPE", "Type de graphique" },
			{ "GROUP_STATISTICS", "Statistiques de groupe" },
			{ "GROUP_CHART_PEAK_TARGETS", "Cibles au niveau maximal" },
			{ "GROUP_CHART_HIGHEST_AVG_TARGETS", "Moyenne la plus élevée" },
			{ "GROUP_CHART_LOWEST_AVG_TARGETS", "Moyenne la plus faible" },
			{ "GROUP_CHART_SUMMARY_METRIC", "Mesure synthétique" },
			{ "GROUP_CHART_SUMMARY_CHART", "Graphique récapitulatif" },
			{ "GROUP_COLUMNS", "Colonnes" },
			{ "GROUP_MEMBERS", "Membres" },
			{ "GROUP_TOPOLOGY", "Topologie" },
			{ "NO_MEMBERS", "Aucun membre trouvé." },
			{ "NO_COMPONENTS", "Aucun composant trouvé." },
			{ "MEMBERS", "Composants" },
			{ "ALERTS", "Alertes" },
			{ "POLICY_VIOLATIONS", "Violations de règle" },
			{ "TARGETS", "Cibles" },
			{ "CRITICAL_ALERTS", "Alertes critiques" },
			{ "WARNING_ALERTS", "Alertes de type Avertissement" },
			{ "DELETE_ASSOCIATION", "Supprimer l'association" },
			{ "ADD_ASSOCIATION", "Ajouter une association" },
			{ "GOTO_HOMEPAGE", "Accéder à la page d'accueil" },
			{ "EXPAND_LINK", "OBSOLETED - Développer le lien" },
			{ "COLLAPSE_LINK", "OBSOLETED - Réduire le lien" },
			{ "EXPAND_SUBGRAPH", "OBSOLETED - Développer le sous-graphique" },
			{ "COLLAPSE_SUBGRAPH", "OBSOLETED - Réduire le sous-graphique" },
			{ "SUBGRAPH_LABEL", "{0} ({1})" },
			{ "TEXTUAL_TOPOLOGY_MSG",
					"La table suivante répertorie les associations entre les composants système." },
			{ "ADD_CHART", "Ajouter un graphique" },
			{ "CHART_ALREADY_EXISTS", "Ce graphique existe déjà" },
			{ "NO_CHARTS_DEFINED", "Aucun graphique défini" },
			{ "EDIT_CHART", "Modifier un graphique" },
			{ "CHART_DESCRIPTION", "{0} ({1})" },
			{ "PEAK_TARGET_CHART_DESCRIPTION", "{0} cibles au niveau maximal" },
			{ "HIGHEST_AVG_TARGET_CHART_DESCRIPTION",
					"{0} cibles avec la moyenne la plus élevée" },
			{ "LOWEST_AVG_TARGET_CHART_DESCRIPTION",
					"{0} cibles avec la moyenne la plus faible" },

			{ "CREATE_BREADCRUMB", "{0} {1}" },
			{ "EDIT_BREADCRUMB", "{0} {1} : {2}" },

			{ "ADD_CHART_SUMMARY_ERROR",
					"Vous devez sélectionner au moins une mesure synthétique." },
			{ "ADD_CHART_TARGETS_ERROR",
					"Vous devez sélectionner au moins une cible." },
			{ "ADD_CHART_NO_TYPES", "Aucun type de cible applicable" },
			{ "CHART_TITLE", "{0}: {1}: {2}" },

			{ "GROUP_ADMIN_MEMBERSHIP", "Membres" },
			{ "GROUP_ADMIN_COMPONENT", "Composants" },
			{ "GROUP_ADMIN_ASSOCIATION", "Topologie" },
			{ "SOURCE_TARGET_NAME", "Nom de source" },
			{ "SOURCE_TARGET_TYPE", "Type de source" },
			{ "ASSOCIATED_TARGET_NAME", "Nom de destination" },
			{ "ASSOCIATED_TARGET_TYPE", "Type de destination" },
			{ "SOURCE_DESTINATION_EQUAL",
					"La source et la destination ne peuvent pas être identiques" },
			{
					"ASSOCIATION_EXISTS",
					"Cette association existe déjà entre la source et la destination sélectionnées" },
			{ "NO_ASSOCIATIONS", "Aucune association trouvée" },
			{ "SOURCE", "Source" }, { "DESTINATION", "Destination" },

			{ "ALL", "Tout" },
			{
					"CREATE_ASSOCIATION_INSTR_TEXT",
					"Sélectionnez les cibles source et de destination pour l'association à ajouter." },

			{ "GROUP_ADMIN_EDIT", "Modifier {0}" },
			{ "GROUP_ADMIN_CREATE_HEADER", "Créer {0}" },
			{ "GROUP_ADMIN_EDIT_HEADER", "Modifier {0} : {1}" },

			{ "SYSTEM_FOLDER_NAME", "Systèmes" },

			{ "SUMMARY", "Récapitulatif" }, { "MIN", "Minimum" },
			{ "MAX", "Maximum" }, { "AVG", "Moyenne" }, { "SUM", "Somme" },
			{ "STD", "Ecart type" },

			{ "GROUP_ADMIN_NAME_NULL", "Entrez le nom de {0}." },
			{
					"NO_MEMBER_SELECTED",
					"Aucun membre sélectionné. Vous devez en sélectionner au moins un." },
			{
					"SYSTEM_NO_MEMBER_SELECTED",
					"Aucun composant sélectionné. Vous devez en sélectionner au moins un." },
			{ "COMMIT_FAILED",
					"Erreur lors de l''opération sur le référentiel : {0}.\nException : {1}" },
			{ "TARGET_EXIST",
					"Il existe déjà une cible portant ce nom." },

			{
					"GROUP_ADMIN_NAME_INVALID",
					"Le nom de cible contient un caractère non valide. Il ne peut contenir que des caractères alphanumériques, des espaces, les caractères '-', '_', '.' et ':', ou des caractères multioctets." },
			{ "GROUP_ADMIN_NAME_LENGTH",
					"Le nom de cible doit compter moins de 256 caractères." },
			{
					"GROUP_ADMIN_REFRESH_FRE",
					"Valeur non valide pour la fréquence de régénération. Il doit s'agir d'un entier positif." },
			{ "GROUP_ADMIN_NO_COLUMNS",
					"Vous devez indiquer au moins une colonne." },
			{
					"GROUP_ADMIN_TARGET_IN_DELETED_PROCESS",
					"Une cible portant le même nom est en cours de suppression. Patientez un instant, puis réessayez." },
			{ "MEMBER_TYPE", "Type de membre" },

			{ "GROUP_CUSTOMIZE_COLUMNS", "Personnaliser les colonnes" },
			{ "COLUMN_ABBREVIATION", "Abréviation" },
			{ "MODIFY_COLUMN", "Modifier des colonnes" },
			{ "AVAILABLE_COLUMNS", "Colonnes disponibles" },
			{ "SELECTED_COLUMNS", "Colonnes sélectionnées" },
			{ "GENERIC", "Propriétés communes" },

			{ "GROUP_DASHBOARD", "Tableau de bord" },
			{ "EMPTY_ABBREVIATION", "L''abréviation est vide pour {0}." },

			{ "GROUP_ADMIN_LOOP_DETECTED",
					"Boucle détectée. Certains membres nouvellement ajoutés contiennent {0}." },
			{ "SYSTEM_ADMIN_LOOP_DETECTED",
					"Boucle détectée. Certains composants nouvellement ajoutés contiennent {0}." },

			{
					"DASHBD_SEGMENT_HEADER",
					"Cette page permet de personnaliser l'apparence et le comportement du tableau de bord." },
			{ "DASHBD_REFRESH_TIME",
					"Fréquence de régénération (minutes)" },
			{ "DASHBD_TGT_VIEW_TYPE", "Vue Tableau de bord" },
			{ "DASHBD_FULL_VIEW_TEXT", "Afficher chaque cible" },
			{ "DASHBD_ROLLUP_VIEW_TEXT", "Grouper par type de cible" },
			{
					"DASHBD_COLUMN_TEXT",
					"Indiquez les paramètres du tableau de bord. Ce dernier affiche le graphique du statut en cours et les alertes associées aux membres de {0}." },
			{
					"SYSTEM_DASHBD_COLUMN_TEXT",
					"Indiquez les paramètres du tableau de bord. Ce dernier affiche le graphique du statut en cours et les alertes associées aux composants de {0}." },
			{
					"DASHBD_HINT_TEXT",
					"Vous pouvez définir les libellés de colonne du tableau de bord dans le champ Abréviation du sous-onglet Colonnes. " },
			{
					"EDIT_ASSOCIATION_TIP",
					"Pour ajouter une association, sélectionnez la cible source, puis cliquez tout en maintenant la touche Maj enfoncée pour sélectionner des cibles associées. Ensuite, cliquez avec le bouton droit de la souris sur une icône de cible sélectionnée, puis choisissez Ajouter une association. Pour supprimer des associations, sélectionnez les liens, cliquez avec le bouton droit de la souris, puis choisissez Supprimer une association." },
			{
					"EDIT_TEXTUAL_TOPOLOGY_MSG",
					"Utilisez la table suivante pour ajouter ou supprimer des associations entre des composants système." },

			{ "LAYOUT_MODE", "Mode Présentation" },
			{ "AUTOMATIC_LAYOUT",
					"Laisser Enterprise Manager mettre en page le graphique. (Automatique)" },
			{ "MANUAL_LAYOUT",
					"Me laisser mettre en page le graphique. (Manuel)" },
			{ "BACKGROUND_IMAGE", "Image d'arrière-plan" },
			{ "ICON_SIZE", "Taille d'icône" },
			{ "PREVIEW_TEXT", "Aperçu" }, { "REMOVE_TEXT", "Enlever" },
			{ "COMMIT_CREATE_SUCCESS", "{0} {1} a été ajouté." },
			{ "COMMIT_EDIT_SUCCESS", "La modification de {0} {1} a réussi." },

			{
					"CHART_SEGMENT_INSTRUCTION_TEXT",
					"Indiquez les graphiques qui seront affichés sur la page Graphiques {0}. Par défaut, les graphiques fréquemment utilisés pour les types de cible contenus dans ce {0} sont ajoutés." },
			{
					"ADD_CHART_INSTRUCTION_TEXT",
					"Sélectionnez le type de cible et la mesure à utiliser, puis choisissez le type de graphique à surveiller." },
			{ "EDIT_CHART_INSTRUCTION_TEXT",
					"Sélectionnez le type de graphique à surveiller." },
			{ "ADD_CHART_NO_METRIC",
					"Aucune mesure disponible. Choisissez un autre type." },
			{
					"REORDER_CHART_INSTRUCTION_TEXT",
					"Les graphiques seront affichés à raison de trois par ligne, de gauche à droite et de haut en bas." },

			{
					"COLUMN_SEGMENT_INSTRUCTION_TEXT",
					"Ces colonnes et abréviations figureront dans la page Membres {0}, mais également dans le tableau de bord. Les abréviations doivent être courtes pour s''afficher correctement dans le tableau de bord." },
			{
					"SYSTEM_COLUMN_SEGMENT_INSTRUCTION_TEXT",
					"Ces colonnes et abréviations figureront dans la page Composants {0}, mais également dans le tableau de bord. Les abréviations doivent être courtes pour s''afficher correctement dans le tableau de bord." },
			{
					"MODIFY_COLUMN_INSTRUCTION_TEXT",
					"Choisissez les colonnes des types de cible membre. Les colonnes applicables à tous les types de membre sont de type Propriétés communes" },
			{
					"SYSTEM_MODIFY_COLUMN_INSTRUCTION_TEXT",
					"Choisissez les colonnes des types de composant cible. Les colonnes applicables à tous les types de composant figurent dans le type Propriétés communes" },

			{
					"CREATE_REDUNDANCY_GROUP_INTSRUCTION_TEXT",
					"Choisissez le type des membres de ce {0}" },
			{
					"CREATE_REDUNDANCY_GROUP_DESCRIPTION_TEXT",
					"Définissez un groupe de redondance lorsque vous configurez des cibles de même type, afin qu'elles fournissent une sémantique de redondance. Un groupe de redondance se comporte comme une cible logique unique, qui prend en charge une mesure de statut (disponibilité). Il est considéré comme démarré (UP) si au moins l'une des cibles membres est démarrée." },

			{ "CHART_PEAK_TARGET",
					"Afficher les cibles ayant la valeur la plus élevée pour cette mesure." },
			{ "CHART_HIGH_AVG",
					"Afficher les cibles ayant la moyenne la plus élevée pour cette mesure." },
			{ "CHART_LOW_AVG",
					"Afficher les cibles ayant la moyenne la plus faible pour cette mesure." },
			{
					"CHART_SUMMERY_METRIC",
					"Représente sous forme graphique les données récapitulatives de toutes les cibles du type indiqué." },

			{ "DASHBOARD_SHOW_BY_TARGET", "Afficher toutes les cibles." },
			{
					"DASHBOARD_SHOW_BY_GROUP",
					"Afficher la liste des types de cible qui sont liés à des vues de tableau de bord distinctes pour les cibles de ce type." },
			{ "TIMEZONE_NOT_SET", "Le fuseau horaire n'a pas été défini." },

			{ "NONE_SPECIFIED", "Aucune indication" },
			{ "PROGRESS_HEADER", "{0}:{1}" },
			{ "CREATION_IN_PROGRESS", "La création de {0}:{1} est en cours" },
			{ "MODIFICATION_IN_PROGRESS",
					"La modification de {0}:{1} est en cours" },
			{ "RETRIEVAL_IN_PROGRESS",
					"L'extraction des données d'affichage est en cours" },

			{ "SYSTEM_TOPO_LEGEND_HEADER", "Légende des icônes de topologie" },
			{ "ICONS", "Icônes" }, { "GENERAL", "Général" },
			{ "DATABASE", "Base de données" },
			{ "COLLABORATION_SUITE", "Collaboration Suite" },
			{ "APPLICATION_SERVER", "Serveur d'applications" },
			{ "PEOPLESOFT", "PeopleSoft" },
			{ "STATUSES", "Statuts" },
			{ "GENERIC_TARGET", "Cible générique" },
			{ "MAIL", "Mail" },
			{ "VOICEMAIL_FAX", "Voicemail & Fax" },
			{ "CALENDAR", "Calendar" },
			{ "CONTENT_SERVICES", "Content Services" },
			{ "REAL_TIME_COLLABORATION", "Real-Time Collaboration" },
			{ "MOBILE_COLLABORATION", "Mobile Collaboration" },
			{ "COLLABORATION_SUITE_SEARCH", "Collaboration Suite Search" },
			{ "DISCUSSIONS", "Discussions" },
			{ "WORKSPACES", "Workspaces" },
			{ "WEB_ACCESS_CLIENT", "Client Web Access" },
			{ "ORACLE_INTERNET_DIRECTORY", "Oracle Internet Directory" },
			{ "IDENTITY_MANAGEMENT", "Gestion des identités" },
			{ "SINGLE_SIGN_ON", "Accès avec connexion unique (SSO)" },
			
			{ "CHART_TABLE_SUMMARY", "La table suivante contient la liste des graphiques." },
			{ "COLUMN_TABLE_SUMMARY", "La table suivante contient la liste des colonnes." },
			{ "MEMBER_TABLE_SUMMARY", "La table suivante contient la liste des membres, avec leur statut." },
			{ "TOPOLOGY_TABLE_SUMMARY", "La table suivante contient les associations de cibles." },
			
			{ "SYSTEM_MEMBERSHIP_HISTORY", "Modifications de l'appartenance au système" },
			{ "SYSTEM_MEMBERSHIP_HISTORY_DESC",
					"Modifications de l'appartenance au système détectées sur les 7 derniers jours" }

	};

	/**
	 * ListResourceBundle calls this lazily, the first time a key is requested, and then reuses the
	 * HashMap it fills from the returned pairs. Both getString and the key set come from that map.
	 * The pairs are inserted in array order, so if a key appeared twice, the later entry would
	 * replace the earlier one. The order of the array has no other effect on lookups.
	 */
	public Object[][] getContents() {
		// Returns the same static array on every call, without copying it, so the bundle's lookup
		// is built directly from the pairs held in contents.
		return contents;
	}
}
