/*
 * Supplies the French text for the screens and messages of a software-inventory feature. That
 * feature covers capturing and refreshing host configuration, listing and deleting snapshots,
 * comparing hosts, files and snapshots, browsing patches and bugs, and reporting repository and
 * collection errors. The class is a java.util.ListResourceBundle, so
 * java.util.ResourceBundle.getBundle picks it by name when asked for the French locale for the
 * bundle named without the "_fr" suffix, creates it with the no-argument constructor and asks
 * getContents for its pairs. Each later lookup by key, such as getString("BTN_NEXT"), returns the
 * matching French value. Keys not listed here go to the parent bundle, if one is set.
 */
package oracle.sysman.eml.ecm.resources;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table. Every lookup goes through the map that
 * ListResourceBundle builds from getContents on first use. Keys are matched exactly, including
 * case and any trailing space, so a key written with a stray space or different case, such as
 * "Remove", must be requested in that same form.
 */
public class TrackResourceBundle_fr extends ListResourceBundle
{

  /**
   * Left public with no arguments because ResourceBundle.getBundle creates class-based bundles by
   * reflection through a public no-argument constructor. Removing it or adding parameters would
   * make the French lookup fail for this locale.
   */
  public TrackResourceBundle_fr()
  {
  }

  /**
   * Hands ListResourceBundle the key/value table it turns into its lookup map. The shown code
   * returns the same static array on each call. ListResourceBundle requires each row to hold a
   * non-null String key followed by a non-null value, and throws NullPointerException while
   * loading if either is null. If a key appears in more than one row, such as "COW_SCHEDULE", the
   * rows are read in order and the later value replaces the earlier one; here both give
   * "Programmation".
   */
  public Object[][] getContents()
  {
    return contents;
  }

  final static Object contents[][] =
  { {
    "SNAPSHOTS", "Clich\u00e9s"
  }, {
    "SNAPSHOTS_LIST_HEADER", "Liste des clich\u00e9s"
  }, {
    "SNAPSHOTS_LIST_HDR_FILTERED", "Liste des clich\u00e9s - Filtr\u00e9e"
  }, {
    "ORACLE_DATABASE", "Base de donn\u00e9es"
  }, {
    "ORACLE_PRODUCT", "Produit"
  },
  {
    "COMPARE_ORACLE_PRODUCTS_TITLE",
    "Oracle Enterprise Manager - Comparer des produits Oracle"
  }, {
    "COMPARE_ORACLE_PRODUCTS_HDR", "Comparer les produits : S\u00e9lectionner"
  },
  {
    "ORACLE_HOME_INVENTORY",
    "R\u00e9pertoire d'origine Oracle Home"
  }, {
    "USED_BY_HEADER", "Composants \"Utilis\u00e9 par\""
  }, {
    "DEPENDS_ON_HEADER", "Composants \"D\u00e9pend de\""
  },
  {
    "DEPENDS_ON_HELP_TXT",
    "<b>{0}</b> d\u00e9pend des composants r\u00e9pertori\u00e9s dans cette table."
  }, {
    "USED_BY_HELP_TXT",
    "<b>{0}</b> est utilis\u00e9 par les composants r\u00e9pertori\u00e9s dans cette table."
  }, {
    "DEPENDEES", "D\u00e9pendances de {0}"
  },
  {
    "REFERENCERS",
    "El\u00e9ments d\u00e9pendants de {0}"
  }, {
    "ALLDEPENDEES", "Toutes les d\u00e9pendances de {0}"
  }, {
    "ALLREFERENCERS", "Tous les \u00e9l\u00e9ments d\u00e9pendants de {0}"
  },
  {
    "ALL", "Tous les composants"
  }, {
    "TOPLEVEL", "R\u00e9pertoire d'origine Oracle Home"
  }, {
    "TOPLEVEL_SNAPSHOT",
    "R\u00e9pertoire d'origine Oracle Home"
  }, {
    "CAPTUREDTOPLEVEL", "Composants de niveau sup\u00e9rieur captur\u00e9s dans {0}"
  },
  {
    "COMPONENTS_FOUND", "{0} composants trouv\u00e9s."
  }, {
    "CAPTURE_OHOME_INVENTORY",
    "Capturer l'inventaire des logiciels de base de donn\u00e9es"
  },
  {
    "VIEW_OHOME_INVENTORY",
    "Visualiser l'inventaire des logiciels de base de donn\u00e9es"
  },
  {
    "CAPTURE_NODECONFIGURATION", "Cr\u00e9er un clich\u00e9 d'inventaire"
  },
  {
    "VIEW_NODECONFIGURATION", "Visualiser la configuration d'h\u00f4te"
  },
  {
    "IMPORT_SNAPSHOT", "Importer une configuration : S\u00e9lectionner un fichier"
  },
  { "IMPORT_SNAPSHOT_LINK", "Importer une configuration" },
  {
    "IMPORT_SNAPSHOT_TITLE", "Importer une configuration : {0}"
  },
  {
    "VIEW_SNAPSHOTS", "Visualiser les clich\u00e9s"
  }, {
    "VIEW_SNAPSHOT_DETAILS", "D\u00e9tails"
  },
  {
    "DELETE_SNAPSHOT", "Supprimer"
  },
  { "SHOW_DEPENDEES", "D\u00e9pend de" },
  { "SHOW_REFERENCERS", "Utilis\u00e9 par" },
  {
    "SHOW_ALLDEPENDEES", "Toutes les d\u00e9pendances"
  },
  {
    "SHOW_ALLREFERENCERS", "Tous les \u00e9l\u00e9ments d\u00e9pendants"
  },
  {
    "SHOW_DETAILS", "Propri\u00e9t\u00e9s"
  }, {
    "COMP_PROPERTIES", "Propri\u00e9t\u00e9s du composant : "
  },
  {
    "PATCHSET_PROPERTIES", "Propri\u00e9t\u00e9s de l'ensemble de patches : "
  },
  { "SHOW_ALL", "Tout afficher" }, {
    "SHOW_TOPLEVEL", "Afficher le niveau sup\u00e9rieur"
  }, {
    "COMPONENT_NAME", "Composant"
  },
  { "PATCHED_COMPONENT", "Composant auquel un patch a \u00e9t\u00e9 appliqu\u00e9" },
  { "HOST_COMPONENT_NAME", "Composant logiciel" },
  {
    "PATCHSET_COMPONENT_NAME", "Ensemble de patches"
  }, {
    "COMP_DIFFS", "Diff\u00e9rences des composants"
  },
  {
    "PATCHSET_DIFFS", "Diff\u00e9rences des ensembles de patches"
  }, {
    "PATCH_DIFFS", "Diff\u00e9rences des patches"
  },
  { "PATCH_COMPONENT_NAME", "Patch" },
  { "COMPONENT_VERSION", "Version" }, {
    "COMPONENT_BASE_VERSION", "Version de base : "
  },
  { "START_PAREN", "(" }, { "END_PAREN", ")" }, {
    "COMPONENT_INSTALL_LOCATION", "Emplacement d'installation"
  }, {
    "TARGET_NAME", "Nom de cible "
  },
  { "TARGET_TYPE", "Type de cible " }, { "DESCRIPTION", "Description " },
  {
    "COMP_DETAILS", "Propri\u00e9t\u00e9s du composant pour : {0} "
  }, {
    "PATCHSET_DETAILS", "Patches des ensembles de patches"
  }, {
    "PATCH_DETAILS", "D\u00e9tails du patch pour : {0} "
  },
  { "COMP_DESCRIPTION", "Description" },
  { "COMP_INSTALLER_VERSION", "Version du programme d'installation" },
  {
    "COMP_MIN_DEINSTALLER_VERSION", "Version minimale du programme de d\u00e9sinstallation"
  }, {
    "COMP_LANGUAGES", "Langues"
  },
  { "ERROR", "Erreur" },
  { "CAPTUREDTIME", "Captur\u00e9e " },
  { "APPLY_PATCH", "Patch " },
  {
    "CHECK_CONFIG", "V\u00e9rifier la configuration certifi\u00e9e "
  }, {
    "VIEW_CONFIG_DEF", "D\u00e9finitions Certified Configuration "
  }, {
    "VIEW_INVENTORY", "Visualiser la configuration d'h\u00f4te"
  }, {
    "INVENTORY_SNAPSHOTS", "Clich\u00e9s d'inventaire"
  }, {
    "INVENTORY", "Configuration d'h\u00f4te"
  },
  {
    "NO_DATA_FOUND", "(Aucun r\u00e9sultat pour la recherche.)"
  }, {
    "NO_ITEMS_FOUND", "(Aucun \u00e9l\u00e9ment trouv\u00e9.)"
  }, {
    "NO_ITEMS_SELECTED", "(Aucun \u00e9l\u00e9ment s\u00e9lectionn\u00e9.)"
  }, {
    "NO_DIFFERENCES_FOUND", "(Aucune diff\u00e9rence trouv\u00e9e.)"
  },
  { "PERIOD", "." }, {
    "INSTANCES_PAGE_LBL", "Instances cible : {0}"
  }, {
    "INSTANCES_PAGE_TXT1", "Cette table r\u00e9pertorie les instances cible de "
  }, {
    "INSTANCES_PAGE_TXT2", " instances."
  }, {
    "INSTALLATION_PAGE_LBL", "Installations : {0}"
  }, {
    "NOTINSTALLATION_PAGE_LBL", "Non install\u00e9 : {0}"
  },
  {
    "INSTALLATION_PAGE_TXT1", "Cette table r\u00e9pertorie les installations de "
  }, {
    "GENERAL_PAGE_TTL_BASE ", "Oracle Enterprise Manager"
  }, {
    "GENERAL_PAGE_TTL", "Oracle Enterprise Manager - {0}"
  }, {
    "INSTALLATION_TABLE_TXT", "Table de configuration Enterprise des logiciels Oracle install\u00e9s"
  }, {
    "MAINTENANCE", "Maintenance"
  }, {
    "PATCH_NAME", "Nom"
  },
  { "PATCH_VERSION", "Version" }, {
    "PATCH_LOCATION", "Emplacement"
  }, {
    "INSTALLTIME", "Heure d'installation"
  }, {
    "PATCHSET_HDR", "Ensembles de patches"
  },
  {
    "ONEOFFPATCHES_COMPS_HDR", "Patches temporaires appliqu\u00e9s \u00e0 {0}"
  }, {
    "ONEOFFDETAILS_HDR", "D\u00e9tails du patch temporaire : {0} "
  }, {
    "PATCH_HDR", "Patches appliqu\u00e9s \u00e0 {0}"
  },
  { "TARGET_NAME1", "Cible" }, {
    "TARGET_TYPE1", "Type de cible"
  }, {
    "SNAPSHOT_TYPE", "Type de clich\u00e9"
  }, {
    "SNAPSHOT_CREATION_DATE", "Date de cr\u00e9ation du clich\u00e9"
  }, {
    "DELETE_ALL_SNAPSHOTS", "Tout supprimer"
  },
  {
    "COMPARISON_RESULTS_DETAIL",
    "Comparer les produits : R\u00e9sultats"
  }, {
    "COMPARISON_RESULTS_DETAIL_TITLE",
    "Oracle Enterprise Manager - Diff\u00e9rences des composants logiciels"
  }, {
    "ERROR_DELETING_SNAPSHOT",
    "Erreur lors de la suppression du clich\u00e9"
  },
  {
    "ERROR_READING_SNAPSHOT",
    "Erreur lors de la lecture du clich\u00e9 dans le r\u00e9f\u00e9rentiel."
  }, {
    "ERROR_READING_MR_SNAPSHOT",
    "Erreur lors de l'affichage de la configuration de l'h\u00f4te"
  }, {
    "ERROR_VIEWING_COMPONENT",
    "Erreur lors de l'affichage du composant"
  },
  {
    "ERROR_SHOWING_DEPENDEES",
    "Erreur lors de l'affichage des d\u00e9pendances du composant"
  }, {
    "ERROR_SHOWING_REFERENCERS",
    "Erreur lors de l'affichage des \u00e9l\u00e9ments d\u00e9pendants du composant"
  }, {
    "ERROR_SHOWING_DETAILS",
    "Erreur lors de l'affichage des propri\u00e9t\u00e9s du composant"
  }, {
    "ERROR_EXPORTING_FILE",
    "Erreur lors de l'export du fichier"
  }, {
    "ERROR_IMPORTING_FILE", "Erreur lors de l'import du fichier"
  }, {
    "ERROR_CAPTURING", "Erreur lors de la capture du contenu dans le r\u00e9f\u00e9rentiel"
  },
  {
    "ERROR_SHOWING_COMPARISON_DETAILS",
    "Erreur lors de l'affichage des propri\u00e9t\u00e9s de comparaison"
  }, {
    "ERROR_GETTING_INVENTORY",
    "Erreur lors de l''obtention de la configuration d''h\u00f4te pour {0}."
  }, {
    "FILE_EXPORTED_SUCCESS",
    "Le fichier a \u00e9t\u00e9 export\u00e9 avec succ\u00e8s."
  },
  {
    "SUCCESS", "Succ\u00e8s"
  }, {
    "NO_SELECTION", "Aucune s\u00e9lection"
  }, {
    "SNAPSHOT_SELECTION_ERROR",
    "S\u00e9lectionnez un clich\u00e9 pour continuer."
  }, {
    "NO_TOP_LEVEL_COMPS_FOUND_DESC",
    "Le clich\u00e9 ou la cible ne contient aucun produit pouvant \u00eatre mis en correspondance."
  }, {
    "NO_TOP_LEVEL_COMPS_FOUND_LBL",
    "Aucun produit trouv\u00e9."
  }, {
    "TARGET_SELECTION_ERROR",
    "S\u00e9lectionnez une cible pour continuer."
  }, {
    "CONFIRM_DELETE", "Supprimer ?"
  },
  {
    "DELETE_MESSAGE",
    "Souhaitez-vous supprimer tous les clich\u00e9s ?"
  }, {
    "SNAPSHOTS_DELETED", "Clich\u00e9s supprim\u00e9s"
  },
  {
    "DELETED_SUCCESS",
    "Tous les clich\u00e9s ont \u00e9t\u00e9 supprim\u00e9s"
  }, {
    "DELETED_SNAPSHOT",
    "Le clich\u00e9 s\u00e9lectionn\u00e9 a \u00e9t\u00e9 supprim\u00e9"
  },
  {
    "DUPLICATE_SNAPSHOT",
    "Ce clich\u00e9 existe d\u00e9j\u00e0."
  }, {
    "CREATE_NEW_SNAPSHOT", "Collecte des informations de configuration"
  }, {
    "COMPARE_SNAPSHOTS", "Comparer"
  },
  {
    "COMPARE_ORACLE_PRODS_BTN", "Comparer"
  },
  {
    "COMPARE_PRODUCTS", "Comparer les produits"
  }, {
    "COMPARISON_RESULTS_SUMMARY", "R\u00e9capitulatifs des r\u00e9sultats de comparaison"
  },
  {
    "DEPLOYMENTS_SUMMARY", "Cette table affiche le r\u00e9capitulatif de {0}."
  }, {
    "COMPARISON_RESULTS_FIRST_TARGET", "Comparaison par rapport \u00e0 l'h\u00f4te"
  },
  {
    "IN_PROGRESS", "En cours"
  }, {
    "ERROR_COMPARISON_FAILED", "Erreur inattendue : \u00e9chec de la comparaison"
  },
  {
    "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY", "R\u00e9capitulatif des r\u00e9sultats de la comparaison d'h\u00f4tes"
  }, {
    "FIRST_SUBCOMPONENT", "Premier"
  },
  {
    "SECOND_SUBCOMPONENT", "Deuxi\u00e8me"
  }, {
    "COMPARE_RESULT", "R\u00e9sultats de la comparaison"
  },
  {
    "EXPORT", "Exporter vers le fichier"
  },
  {
    "IMPORT", "Importer"
  }, {
    "LOAD_FROM_FILE", "Visualiser la configuration d'h\u00f4te"
  },
  {
    "DELAY_TIP1", "Cette op\u00e9ration peut prendre quelques minutes."
  }, {
    "DELAY_TIP2", "L'op\u00e9ration de comparaison peut prendre quelques minutes."
  }, {
    "LOAD_FROM_FILE_HELP",
    "Utilisez cette page pour importer des informations de configuration pr\u00e9c\u00e9demment export\u00e9es \u00e0 partir de la page de propri\u00e9t\u00e9s Configuration d'une cible. S\u00e9lectionnez le fichier de configuration export\u00e9 et cliquez sur Continuer pour importer la configuration dans le r\u00e9f\u00e9rentiel."
  }, {
    "SAVE_TO_REPOS", "Enregistrer comme clich\u00e9"
  },
  {
    "BEFORE", "Avant"
  }, {
    "AFTER", "Apr\u00e8s"
  }, {
    "FILTER_BY_TARGET", "Filtrer par : Cible"
  },
  {
    "CREATED", "Cr\u00e9\u00e9"
  }, {
    "TIMESTAMP_FORMAT", "(yyyy-mm-dd)"
  }, {
    "GO", "Ex\u00e9cuter"
  },
  {
    "COPYRIGHT", "Copyright \u00a9 1996, 2002, Oracle Corporation. Tous droits r\u00e9serv\u00e9s."
  }, {
    "PRIVACY_STATEMENT", "Clause de confidentialit\u00e9"
  },
  {
    "HOME", "R\u00e9pertoire d'origine"
  }, {
    "OHOME", "R\u00e9pertoire d'origine Oracle Home"
  }, {
    "LOCATION",
    "Emplacement"
  }, {
    "HOST", "H\u00f4te"
  }, {
    "INSTANCE_NAME_LBL", "Nom d'instance"
  },
  {
    "ONE_OFF_PATCHES_LBL", "Patches temporaires"
  }, {
    "ORACLE_PRODUCTS", "Produits"
  },
  {
    "ORACLE_HOME_NAME", "Nom du r\u00e9pertoire d'origine Oracle Home"
  }, {
    "ORACLE_HOME_LOCATION", "Emplacement du r\u00e9pertoire d'origine Oracle Home"
  }, {
    "DATE", "Date"
  },
  {
    "LAST_REFRESH_DATE", "Donn\u00e9es collect\u00e9es"
  }, {
    "INVENTORY_DATE", "Date"
  },
  {
    "SNAPSHOT_DATE", "Date"
  }, {
    "OPERATIONS", "Navigation"
  },
  {
    "ACTIONS", "Actions"
  }, {
    "OHOME_TITLE", "R\u00e9pertoire d''origine Oracle Home : {0} "
  }, {
    "OHOME_TARGETS", "R\u00e9pertoires d'origine Oracle Home cible"
  },
  {
    "OHOME_TARGETS_HELP",
    "Les cibles suivantes utilisent le logiciel Oracle dans "
  }, {
    "CW_INTRO_TITLE",
    "Oracle Enterprise Manager - Cr\u00e9er un clich\u00e9 d'inventaire : Introduction"
  }, {
    "CW_SELECT_TARGETS_TITLE",
    "Oracle Enterprise Manager - Cr\u00e9er un clich\u00e9 d'inventaire : S\u00e9lectionner les h\u00f4tes"
  }, {
    "CW_DESC_TITLE",
    "Oracle Enterprise Manager - Cr\u00e9er un clich\u00e9 d'inventaire : Description"
  }, {
    "CW_SCHEDULE_TITLE",
    "Oracle Enterprise Manager - Cr\u00e9er un clich\u00e9 d'inventaire : Programmation"
  }, {
    "CW_SUMMARY_TITLE",
    "Oracle Enterprise Manager - Cr\u00e9er un clich\u00e9 d'inventaire : R\u00e9capitulatif"
  }, {
    "CW_INTR0_WELCOME",
    "Cr\u00e9er un clich\u00e9 d'inventaire : Introduction"
  },
  {
    "CW_INTRO_INTROMSG",
    "Le processus de cr\u00e9ation d'un clich\u00e9 d'inventaire capture les informations d'inventaire d'un h\u00f4te. Un travail est soumis ; il peut \u00eatre ex\u00e9cut\u00e9 imm\u00e9diatement ou programm\u00e9 \u00e0 une date post\u00e9rieure. Les clich\u00e9s sont accessibles via "
  }, {
    "CW_INTRO_INTROMSG1",
    " pour visualisation et comparaison, ult\u00e9rieurement, afin de permettre le suivi des modifications de l'inventaire."
  }, {
    "CW_INTRO", "Introduction"
  },
  {
    "CW_DESCRIPTION", "Description"
  }, {
    "CW_DESCRIPTION_HDR", "Cr\u00e9er un clich\u00e9 d'inventaire : Description"
  }, {
    "CW_SCHEDULE", "Programmation"
  },
  {
    "CW_SELECT_TARGET", "S\u00e9lectionner les h\u00f4tes"
  }, {
    "CW_SUMMARY", "R\u00e9capitulatif"
  }, {
    "CW_SUMMARY_HEADING", "Cr\u00e9er un clich\u00e9 d'inventaire : R\u00e9capitulatif"
  }, {
    "CW_SUMMARY_VERIFY",
    "V\u00e9rifiez les s\u00e9lections effectu\u00e9es et cliquez sur Soumettre un travail pour programmer ou lancer l'ex\u00e9cution du travail."
  }, {
    "CW_SUMMARY_JOB_DETAILS", "D\u00e9tails du travail"
  },
  {
    "BTN_BACK", "Pr\u00e9c\u00e9dent"
  }, {
    "BTN_CANCEL", "Annuler"
  }, {
    "BTN_SELECT", "S\u00e9lectionner"
  }, {
    "BTN_ADD_HOSTS", "Ajouter des h\u00f4tes"
  },
  {
    "BTN_CONTINUE", "Continuer"
  }, {
    "BTN_NEXT", "Suivant"
  },
  {
    "BTN_SUBMIT_JOB", "Soumettre"
  }, {
    "BTN_START_COMPARE", "Comparer la configuration"
  }, {
    "BTN_START_COMPARE_WITH_HOST", "Comparer \u00e0 l'h\u00f4te"
  }, {
    "BTN_START_COMPARE_WITH_SAVED_HC", "Comparer au fichier"
  }, {
    "FINISH", "Fin"
  }, {
    "CW_HDR_SEL_TARGETS_TITLE",
    "Cr\u00e9er un clich\u00e9 d'inventaire : S\u00e9lectionner les h\u00f4tes"
  }, {
    "CW_SEL_TARGETS_HDR", "Cr\u00e9er un clich\u00e9 d'inventaire : S\u00e9lectionner les h\u00f4tes"
  },
  {
    "CW_SEL_TARGETS_LBL", "S\u00e9lectionnez les h\u00f4tes dont vous souhaitez capturer la configuration."
  }, {
    "CW_AVAIL_TARGETS", "H\u00f4tes disponibles"
  }, {
    "CW_SELECTED_TARGETS", "H\u00f4tes s\u00e9lectionn\u00e9s"
  }, {
    "CW_AVAIL_GENERIC_TARGETS", "Cibles disponibles"
  },
  {
    "CW_SELECTED_GENERIC_TARGETS", "Cibles s\u00e9lectionn\u00e9es"
  }, {
    "CW_INTRO_DESCMSG",
    "Les clich\u00e9s d'un h\u00f4te sont identifi\u00e9s par leur date de cr\u00e9ation. Si vous le souhaitez, vous pouvez \u00e9galement ajouter une description pour identifier ou d\u00e9crire en d\u00e9tail le clich\u00e9 ou l'ensemble de clich\u00e9s concern\u00e9."
  }, {
    "HOSTINVENTORY", "Configuration d'h\u00f4te"
  },
  {
    "HOSTINVENTORY_SNAPSHOT", "Configuration d'h\u00f4te"
  }, {
    "COMPONENTS", "Composants"
  }, {
    "COMPONENT", "Composant"
  }, {
    "SNAPSHOT_SUMMARY_TITLE", "Oracle Enterprise Manager - Configuration d'h\u00f4te"
  },
  {
    "REFRESH_INVENTORIES", "R\u00e9g\u00e9n\u00e9rer les h\u00f4tes"
  }, {
    "UW_INTRO_TITLE",
    "Oracle Enterprise Manager - R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te : Introduction"
  }, {
    "UW_HDR_SEL_TARGETS_TITLE",
    "Oracle Enterprise Manager - R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te : S\u00e9lectionner les h\u00f4tes"
  }, {
    "UW_SCHEDULE_TITLE",
    "Oracle Enterprise Manager - R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te : Programmation"
  }, {
    "UW_SUMMARY_TITLE",
    "Oracle Enterprise Manager - R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te : R\u00e9capitulatif"
  }, {
    "UW_SCHEDULE_HDR",
    "R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te : Programmation"
  }, {
    "UW_SEL_TARGETS_HDR",
    "R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te : S\u00e9lectionner les h\u00f4tes"
  },
  {
    "UW_INTR0_WELCOME",
    "Bienvenue dans l'assistant R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te."
  }, {
    "UW_SEL_TARGETS_LBL",
    "L'assistant R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te permet de mettre \u00e0 jour le r\u00e9f\u00e9rentiel Oracle Enterprise Manager avec les informations de configuration en cours provenant des h\u00f4tes. S\u00e9lectionnez les h\u00f4tes dont les informations de configuration doivent \u00eatre mises \u00e0 jour dans ce r\u00e9f\u00e9rentiel."
  },
  {
    "UW_INTRO_INTROMSG",
    "L'assistant R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te mettra \u00e0 jour le r\u00e9f\u00e9rentiel avec les derni\u00e8res informations provenant des h\u00f4tes. Un travail est soumis ; il peut \u00eatre ex\u00e9cut\u00e9 imm\u00e9diatement ou programm\u00e9 \u00e0 une date post\u00e9rieure."
  }, {
    "UW_SUMMARY_HEADING", "R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te : R\u00e9capitulatif"
  },
  {
    "UW_SCHEDULE_CAPTUREJOB", "Programmer la r\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te"
  }, {
    "UW_SUMMARY_UPDATE_DETAILS",
    "D\u00e9tails de la r\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te"
  }, {
    "UPDATE_INVENTORY_CACHE_LINK", "R\u00e9g\u00e9n\u00e9rer la configuration d'h\u00f4te"
  }, {
    "REFRESH_HOST_CONFIG_TITLE", "R\u00e9g\u00e9n\u00e9ration de la configuration de l''h\u00f4te {0}"
  },
  {
    "UW_SUMMARY_MSG",
    "La r\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te peut se r\u00e9v\u00e9ler assez longue, selon le nombre d'h\u00f4tes utilis\u00e9s. Pour cette op\u00e9ration, vous avez s\u00e9lectionn\u00e9 les h\u00f4tes suivants."
  }, {
    "COMPARE_INVENTORIES", "Comparer des h\u00f4tes"
  },
  {
    "COMPARE_DATABASES", "Comparer des bases de donn\u00e9es"
  },
  { "SEARCH_INVENTORY", "Rechercher" }, {
    "COLLECTION_STATUS", "Probl\u00e8mes de collecte de configuration d'h\u00f4te"
  },
  {
    "COLLECTION_STATUS_ERROR_DETAILS", "D\u00e9tails de l'erreur"
  },
  {
    "COLLECTION_STATUS_WARNING_DETAILS", "D\u00e9tails de l'avertissement"
  },
  {
    "CONFIGURATION", "Configuration"
  }, {
    "CW_SCHEDULE_HDR", "Cr\u00e9er un clich\u00e9 d'inventaire : Programmation"
  },
  {
    "CW_SCHEDULE_SPECIFY_JOBNAME",
    "Fournissez un nom et une description permettant de r\u00e9f\u00e9rencer ce travail de capture dans la table de travaux."
  }, {
    "CW_SCHEDULE_SPECIFY_JOBTIME",
    "Indiquez quand la capture doit \u00eatre appliqu\u00e9e. &nbsp;Vous pouvez appliquer le clone maintenant, ou le programmer \u00e0 des date et heure ult\u00e9rieures."
  },
  {
    "CW_SCHEDULE_JOBNAME", "Nom du travail :"
  },
  { "CW_SCHEDULE_JOBDESCR", "Description :" },
  {
    "CW_SCHEDULE_CAPTUREJOB", "Programmer la capture"
  }, {
    "CW_NO_TARGET_SELECTED", "Aucune destination s\u00e9lectionn\u00e9e"
  }, {
    "CW_NO_CAPTURETARGET_SELECTED", "Vous devez s\u00e9lectionner au moins une cible."
  },
  {
    "CW_COLHDR_NAME", "Nom"
  }, {
    "CW_COLHDR_TYPE", "Type"
  }, {
    "CW_COLHDR_TIME", "Heure programm\u00e9e"
  },
  {
    "CW_COLHDR_DESC", "Description"
  }, {
    "CW_COLHDR_SOURCETYPE", "H\u00f4tes"
  }, {
    "CW_SUMMARY_CAPTURE_DETAILS", "D\u00e9tails de la capture"
  },
  {
    "SCHEDULE_HOSTS_COMPARISON", "Comparer l'h\u00f4te avec plusieurs h\u00f4tes (Travail)"
  }, {
    "SCHEDULE_FILE_TO_HOSTS_COMPARISON", "Comparer le fichier avec plusieurs h\u00f4tes (Travail)"
  }, {
    "PAGEHDR_WIZCOMPAREHOST", "Comparer l'h\u00f4te avec plusieurs h\u00f4tes"
  },
  {
    "PAGEHDR_MULTHOSTS", "Ajouter des h\u00f4tes"
  }, {
    "PAGEHDR_HOST", "H\u00f4te"
  }, {
    "PAGEHDR_COMPARISONHOSTS", "Comparaison d'h\u00f4tes"
  },
  {
    "PAGEHDR_SCHEDULE", "Programmation"
  }, {
    "PAGEHDR_REVIEW", "R\u00e9capitulatif"
  }, {
    "SPECIFY_JOB_NAMEAND_DESC_LBL", "Indiquez un nom et une description permettant de r\u00e9f\u00e9rencer ce travail dans la table des travaux."
  },
  {
    "COW_INTRO_TITLE", "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : Introduction"
  }, {
    "COW_WHAT_TITLE", "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : El\u00e9ments \u00e0 comparer"
  },
  {
    "COW_SELECTFIRSTTARGET_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : Premier h\u00f4te"
  }, {
    "COW_SELECTFIRSTFILE_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : Fichier de configuration du premier h\u00f4te"
  }, {
    "COW_SELECTFIRSTSNAPSHOT_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : S\u00e9lectionner le premier clich\u00e9"
  }, {
    "COW_SELECTSECONDSNAPSHOT_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : S\u00e9lectionner le deuxi\u00e8me clich\u00e9"
  }, {
    "COW_SELECTSECONDTARGET_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : Deuxi\u00e8me h\u00f4te"
  }, {
    "COW_SELECTSECONDFILE_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : Fichier de configuration du deuxi\u00e8me h\u00f4te"
  }, {
    "COW_MAPPING_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : Mettre en correspondance les produits \u00e0 comparer"
  }, {
    "COW_SUMMARY_TITLE",
    "Oracle Enterprise Manager - Comparer la configuration d'h\u00f4te : R\u00e9capitulatif"
  }, {
    "COW_INTR0_WELCOME",
    "Comparer la configuration d'h\u00f4te : Introduction"
  },
  {
    "COW_WHAT_HEADING", "Comparer la configuration d'h\u00f4te : El\u00e9ments \u00e0 comparer"
  }, {
    "COW_SELECTFIRSTTARGET_HEADING", "Comparer la configuration d'h\u00f4te : Premier h\u00f4te"
  }, {
    "COW_SELECTFIRSTFILE_HEADING",
    "Comparer la configuration d'h\u00f4te : Fichier de configuration du premier h\u00f4te"
  }, {
    "COW_SELECTSECONDTARGET_HEADING", "Comparer la configuration d'h\u00f4te : Deuxi\u00e8me h\u00f4te"
  }, {
    "COW_SELECTSECONDFILE_HEADING",
    "Comparer la configuration d'h\u00f4te : Fichier de configuration du deuxi\u00e8me h\u00f4te"
  }, {
    "COW_SELECTFIRSTSNAPSHOT_HEADING",
    "Comparer la configuration d'h\u00f4te : S\u00e9lectionner le premier clich\u00e9"
  }, {
    "COW_SELECTSECONDSNAPSHOT_HEADING",
    "Comparer la configuration d'h\u00f4te : S\u00e9lectionner le deuxi\u00e8me clich\u00e9"
  }, {
    "COW_MAPPING_HEADING", "Comparer la configuration d'h\u00f4te : Mettre en correspondance les produits \u00e0 comparer"
  },
  {
    "COW_SUMMARY_HEADING", "Comparer la configuration d'h\u00f4te : R\u00e9capitulatif"
  }, {
    "COW_INTRO_INTROMSG",
    "Le processus de comparaison de la configuration d'h\u00f4te compare deux inventaires de cible."
  },
  {
    "COW_INTRO_INTROMSG1",
    ""
  }, {
    "COW_WHAT_LBL",
    "Quels \u00e9l\u00e9ments souhaitez-vous comparer ?"
  },
  {
    "COW_SELECTFIRSTTARGET_LBL", "S\u00e9lectionnez le premier h\u00f4te \u00e0 comparer."
  }, {
    "COW_SELECTFIRSTFILE_LBL",
    "S\u00e9lectionnez le fichier de configuration du premier h\u00f4te \u00e0 comparer."
  }, {
    "COW_SELECTSECONDTARGET_LBL",
    "S\u00e9lectionnez le deuxi\u00e8me h\u00f4te pour la comparaison "
  },
  {
    "COW_SELECTSECONDFILE_LBL", "S\u00e9lectionnez le fichier de configuration du deuxi\u00e8me h\u00f4te \u00e0 comparer."
  }, {
    "COW_SELECTFIRSTSNAPSHOT_LBL",
    "S\u00e9lectionnez le premier clich\u00e9 \u00e0 comparer."
  }, {
    "SELECT_HOSTS_FOR_COMPARISON_LBL",
    "S\u00e9lectionnez des h\u00f4tes avec lesquels programmer une comparaison "
  }, {
    "COW_SELECTSECONDSNAPSHOT_LBL",
    "S\u00e9lectionnez le deuxi\u00e8me clich\u00e9 \u00e0 comparer."
  }, {
    "COW_MAPPING_LBL", "Les correspondances de logiciels Oracle sont r\u00e9pertori\u00e9es ci-dessous. S\u00e9lectionnez celles de votre choix, puis cliquez sur Suivant."
  },
  {
    "COW_INTRO", "Introduction"
  }, {
    "COW_WHAT", "El\u00e9ments \u00e0 comparer"
  },
  { "COW_SCHEDULE", "Programmation" }, {
    "COW_SELECTFIRSTTARGET", "Premier h\u00f4te"
  }, {
    "COW_SELECTFIRSTFILE", "Fichier de configuration du premier h\u00f4te"
  },
  { "COW_SELECTSECONDTARGET", "Deuxi\u00e8me h\u00f4te" }, {
    "COW_SELECTSECONDFILE", "Fichier de configuration du deuxi\u00e8me h\u00f4te"
  }, {
    "COW_SELECTFIRSTSNAPSHOT", "S\u00e9lectionner le premier clich\u00e9"
  },
  {
    "COW_SELECTSECONDSNAPSHOT", "S\u00e9lectionner le deuxi\u00e8me clich\u00e9"
  }, {
    "COW_MAP", "Mettre en correspondance les produits \u00e0 comparer"
  }, {
    "COW_SUMMARY", "R\u00e9capitulatif"
  },
  {
    "COW_SUMMARY_VERIFY", "Les deux h\u00f4tes suivants seront compar\u00e9s."
  }, {
    "COW_TARGET_TARGET", "Cible et cible"
  },
  {
    "COW_FILE_FILE", "Fichier et fichier"
  }, {
    "COW_TARGET_FILE", "Cible et fichier"
  }, {
    "COW_TARGET_SNAPSHOT", "Cible et clich\u00e9"
  },
  {
    "COW_SNAPSHOT_SNAPSHOT", "Clich\u00e9 et clich\u00e9"
  }, {
    "COW_SUMMARY_COMPARISON_DETAILS", "D\u00e9tails de la comparaison"
  }, {
    "COW_COMPARE_TYPE", "Type de comparaison"
  },
  {
    "COW_COMPARE_HOSTS_HEADER", "H\u00f4tes"
  }, {
    "COW_COMPARE_HOSTS_HARDWARE_HEADER", "Mat\u00e9riel"
  },
  {
    "COW_COMPARE_HOSTS_OS_HEADER", "Syst\u00e8me d'exploitation"
  }, {
    "COW_COMPARE_HOSTS_ORACLE_HEADER", "Logiciels Oracle"
  }, {
    "COW_COMPARE_HOSTS_VENDOR_HEADER", "Logiciels enregistr\u00e9s avec le syst\u00e8me d'exploitation"
  },
  {
    "COW_FIRST_HOST", "Premier h\u00f4te"
  }, {
    "COW_SECOND_HOST", "Deuxi\u00e8me h\u00f4te"
  },
  {
    "COW_FIRST_FILE", "Premier fichier"
  }, {
    "COW_SECOND_FILE", "Deuxi\u00e8me fichier"
  }, {
    "COW_COMPARE_COMPS", "Composants \u00e0 comparer"
  },
  {
    "COW_RESULT_SAME", "Identique"
  }, {
    "COW_SCHEDULE", "Programmation"
  },
  {
    "COW_RESULT_DIFFERENT", "Diff\u00e9rent"
  }, {
    "SW_MGMT", "Gestion des logiciels"
  },
  {
    "SUCCESS_TARGETS", "H\u00f4tes r\u00e9g\u00e9n\u00e9r\u00e9s avec succ\u00e8s"
  }, {
    "FAILED_TARGETS", "H\u00f4tes non r\u00e9g\u00e9n\u00e9r\u00e9s avec succ\u00e8s"
  },
  {
    "TARGETS_TO_BE_REFRESHED",
    "Les h\u00f4tes suivants vont \u00eatre r\u00e9g\u00e9n\u00e9r\u00e9s. Veuillez patienter..."
  }, {
    "REFRESH_INV_COMPLETE",
    "R\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te termin\u00e9e."
  }, {
    "REASON", "Cause de l'\u00e9chec"
  },
  {
    "REFRESH_RESULTS_HEADER", "R\u00e9sultats de la r\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te"
  }, {
    "REFRESH_RESULTS_TITLE",
    "Oracle Enterprise Manager - R\u00e9sultats de la r\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te"
  }, {
    "PATCHSETPATCHES_TITLE", "Oracle Enterprise Manager - Patches des ensembles de patches"
  },
  {
    "ONEOFFDETAILS_TITLE", "Oracle Enterprise Manager - D\u00e9tails des patches temporaires"
  }, {
    "PATCHSETPATCHES_HDR", "Patches des ensembles de patches"
  },
  {
    "PATCHSETPATCH_LBL", "Patch des ensembles de patches"
  }, {
    "PATCHSETINSTALLTIME_LBL", "Dur\u00e9e d'installation de l'ensemble de patches"
  },
  {
    "PATCHSETPATCHES_HELP", " <b>{0}</b> contient les patches suivants"
  }, {
    "INVALID_INVENTORY_FILE", "Fichier de configuration d'h\u00f4te non valide"
  }, {
    "INVALID_INVENTORY_FILE_HELP", "Entrez un fichier de configuration d'h\u00f4te valide."
  },
  {
    "GENERIC_INVALID_INVENTORY_FILE", "Fichier de configuration non valide"
  }, {
    "GENERIC_INVALID_INVENTORY_FILE_HELP", "Entrez un fichier de configuration valide."
  },
  {
    "HOME_NOT_FOUND", "R\u00e9pertoire d''origine Oracle Home {0} introuvable dans l''inventaire collect\u00e9 pour {1} dans {2}"
  }, {
    "UNKNOWN_HOME", "Le r\u00e9pertoire d''origine Oracle Home est inconnu dans l''inventaire collect\u00e9 pour {0} dans {1}"
  }, {
    "IN", " dans "
  },
  {
    "SEARCH_TARGET", "H\u00f4te "
  }, {
    "SEARCH_FILTER_HOSTS_TIP", "Entrez des crit\u00e8res de recherche pour filtrer les h\u00f4tes cible \u00e0 s\u00e9lectionner"
  },
  {
    "COMPONENT_NOT_FOUND", "Le composant Oracle est introuvable dans l''inventaire collect\u00e9 pour {0} sur {1}"
  }, {
    "JOB_FAILED_HDR", "Erreur lors de la soumission du travail"
  },
  {
    "JOB_FAILED_MSG", "Erreur d\u00e9tect\u00e9e lors de la tentative de soumission du travail de r\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te"
  }, {
    "JOB_SUCCESS_HDR", "Travail soumis avec succ\u00e8s"
  },
  {
    "JOB_SUCCESS_MSG", "Le travail de r\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te a \u00e9t\u00e9 soumis avec succ\u00e8s. Vous pouvez visualiser le statut de ce travail en cliquant sur OK dans cette page."
  },
  {
    "UPLOAD_INVENTORY", "Charger la configuration d'h\u00f4te \u00e0 partir du fichier"
  }, {
    "UPLOAD_SUCCESS_LBL", "Fichier {0} charg\u00e9 avec succ\u00e8s."
  }, {
    "UPLOAD_SUCCESS_MSG", "Cliquez sur Suivant pour continuer."
  },
  {
    "FAILED_REQUEST",
    "Impossible de traiter la demande. Le composant n'existe peut-\u00eatre plus ou la session est arriv\u00e9e \u00e0 expiration. R\u00e9essayez et, si le probl\u00e8me persiste, contactez le support technique."
  },
  {
    "INSTALLED_ON", "Install\u00e9 sur : {0} "
  }, {
    "IMPORTED_FROM", "Configuration d''h\u00f4te : {0}"
  },
  {
    "ONEOFFPATCH_NAME", "Patch temporaire"
  }, {
    "BUGS_FIXED", "Bugs corrig\u00e9s"
  }, {
    "COMPS_AFFECTED", "Composants concern\u00e9s"
  },
  {
    "FILES_AFFECTED", "Fichiers concern\u00e9s"
  }, {
    "ROLLBACKABLE", "Peut \u00eatre annul\u00e9 (rollback)"
  }, {
    "YES", "oui"
  }, {
    "NO", "non"
  }, {
    "ONEOFF_HDR", "Patches temporaires uniquement dans {0}"
  }, {
    "NO_ONEOFFS_FOUND", "Aucun patch temporaire trouv\u00e9"
  },
  {
    "PATCHSETS_HELP", "Les ensembles de patches sont appliqu\u00e9s \u00e0 l'int\u00e9gralit\u00e9 d'un r\u00e9pertoire d'origine Oracle Home plut\u00f4t qu'\u00e0 un composant sp\u00e9cifique. Par cons\u00e9quent, les diff\u00e9rences d\u00e9cel\u00e9es dans ces ensembles de patches peuvent avoir un impact sur les autres composants de ce r\u00e9pertoire, ainsi que sur les composants compar\u00e9s."
  }, {
    "MISSING_COMPONENT", "Aucune information disponible pour {0} dans {1}."
  },
  {
    "DISPLAY_COLLECTION_ERROR", "Erreur lors de la collecte de {0}"
  }, {
    "DISPLAY_COLLECTION_WARNING", "{0} avertissements de collecte"
  },
  {
    "PRE_COMP_ERRORMSG", "L''erreur suivante s''est produite lors de la collecte de {0} pour l''h\u00f4te {1}"
  }, {
    "EXPORT_FAILED_TITLE", "Echec de l''export de {0}"
  }, {
    "VIEW", "Visualiser"
  },
  {
    "ENTERPRISE_OPERATING_SYSTEMS", "Syst\u00e8mes d'exploitation"
  }, {
    "ENTERPRISE_HARDWARE", "Mat\u00e9riel"
  }, {
    "HOSTCONFIG_NOT_FOUND", "Configuration de l'h\u00f4te introuvable. V\u00e9rifiez que la cible existe."
  }, {
    "RELATED_LINK", "Lien associ\u00e9"
  }, {
    "DETAILS", "D\u00e9tails {0}"
  },
  {
    "FILE", "Fichier"
  }, {
    "STALE_SNAPSHOT_COMPONENT1", "Configuration p\u00e9rim\u00e9e : "
  }, {
    "STALE_SNAPSHOT_COMPONENT2", "Les informations sont affich\u00e9es en date du {0}."
  }, {
    "STALE_SNAPSHOT_COMPONENT3", "Les informations pr\u00e9sent\u00e9es ont \u00e9t\u00e9 collect\u00e9es avec le message d''avertissement suivant : {0}"
  }, {
    "STALE_SNAPSHOT_UNKNOWN_PROBLEM", "Probl\u00e8me inconnu."
  }, {
    "HW_OS_COMPARE_HDR", "Mat\u00e9riel et syst\u00e8me d'exploitation"
  },
  {
    "OS_PATCHES_HELP_LBL", "Cette table r\u00e9pertorie les patches de syst\u00e8me d''exploitation uniques pour toutes les installations de <b>{0}</b>, et affiche le nombre d''installations <b>{1}</b> o\u00f9 les diff\u00e9rents patches de syst\u00e8me d''exploitation sont install\u00e9s ou non install\u00e9s."
  },
  {
    "OS_PATCHNAME_LBL", "Patch de syst\u00e8me d'exploitation"
  }, {
    "OS_PATCHINST_LBL", "Nombre d'h\u00f4tes install\u00e9s"
  }, {
    "OS_PATCHNOTINST_LBL", "Nombre d'h\u00f4tes non install\u00e9s"
  },
  {
    "OS_PATCHES_LBL", "Patches de syst\u00e8me d'exploitation"
  }, {
    "OS_PATCHES_LBL2", "Patches"
  },
  {
    "HOSTS_HAVING_OSPATCH_APPLIED_HELP_LBL", "La table suivante r\u00e9pertorie les h\u00f4tes pour lesquels le patch <b>{0}</b> est install\u00e9 sur <b>{1}</b>"
  }, {
    "HOSTS_NOTHAVING_OSPATCH_APPLIED_HELP_LBL", "La table suivante r\u00e9pertorie les h\u00f4tes pour lesquels le patch <b>{0}</b> n''est pas install\u00e9 sur <b>{1}</b>"
  }, {
    "EXISTS_IMAGE_TOOL_TIP", "Pr\u00e9sent"
  }, {
    "DIFFERENT_IMAGE_TOOL_TIP", "Diff\u00e9rent"
  }, {
    "SAME_IMAGE_TOOL_TIP", "Identique"
  }, {
    "LHS_ONLY_IMAGE_TOOL_TIP", "Pr\u00e9sent uniquement pour l'h\u00f4te du c\u00f4t\u00e9 gauche"
  }, {
    "RHS_ONLY_IMAGE_TOOL_TIP", "Pr\u00e9sent uniquement pour l'h\u00f4te du c\u00f4t\u00e9 droit"
  },
  {
    "INTERIM_PATCHES_HELP_LBL", "Cette table r\u00e9pertorie les patches temporaires uniques de toutes les installations de <b>{0}</b>, et affiche le nombre d''installations <b>{1}</b> o\u00f9 les diff\u00e9rents patches sont install\u00e9s ou ne sont pas install\u00e9s."
  },
  {
    "INTERIM_PATCHNAME_LBL", "Patch temporaire"
  }, {
    "INTERIM_PATCHNAME", "Patch temporaire {0}"
  },
  { "INTERIM_PATCHINST_LBL", "Nombre de r\u00e9pertoires d'origine install\u00e9s" }, {
    "INTERIM_PATCHNOTINST_LBL", "Nombre de r\u00e9pertoires d'origine non install\u00e9s"
  },
  {
    "INTERIM_PATCHES_LBL", "Patches temporaires"
  }, {
    "INTERIM_PATCHES_LBL2", "Patches"
  },
  {
    "OHOMES_HAVING_INTERIMPATCH_APPLIED_HELP_LBL", "La table suivante r\u00e9pertorie les r\u00e9pertoires d''origine Oracle Home o\u00f9 le patch temporaire <b>{0}</b> a \u00e9t\u00e9 appliqu\u00e9 \u00e0 <b>{1}</b>."
  }, {
    "OHOMES_NOTHAVING_INTERIMPATCH_APPLIED_HELP_LBL", "La table suivante r\u00e9pertorie les r\u00e9pertoires Oracle Home o\u00f9 le patch temporaire <b>{0}</b> n''a pas \u00e9t\u00e9 appliqu\u00e9 \u00e0 <b>{1}</b>"
  },
  {
    "BUGS_HELP_LBL", "La table r\u00e9pertorie les bugs uniques corrig\u00e9s dans <b>{0}</b>"
  }, {
    "BUG_LBL", "Bug"
  },
  {
    "BUG_INST_LBL", "Corrig\u00e9"
  }, {
    "BUG_NOTINST_LBL", "Non corrig\u00e9"
  },
  {
    "BUGS_LBL", "Bugs"
  }, {
    "OHOMES_HAVING_BUG_APPLIED_HELP_LBL", "La table suivante r\u00e9pertorie les r\u00e9pertoires d''origine Oracle Home o\u00f9 le bug <b>{0}</b> a \u00e9t\u00e9 corrig\u00e9 dans <b>{1}</b>."
  }, {
    "OHOMES_NOTHAVING_BUG_APPLIED_HELP_LBL", "La table suivante r\u00e9pertorie les r\u00e9pertoires d''origine Oracle Home o\u00f9 le bug <b>{0}</b> n''a pas \u00e9t\u00e9 corrig\u00e9 dans <b>{1}</b>"
  },
  {
    "YES1", "Oui"
  }, {
    "NO1", "Non disponible"
  },
  {
    "INTERIMPATCHES_HELP_TXT", "<b>{0}</b> est affect\u00e9 par les patches temporaires r\u00e9pertori\u00e9s dans cette table. Les types de patch plus anciens n''appara\u00eetront pas dans cette table."
  }, {
    "ORACLE_COMPONENT", "Composant Oracle : {0}"
  },
  {
    "ADDITIONAL_PROPS", "Propri\u00e9t\u00e9s suppl\u00e9mentaires"
  }, {
    "STALE_SNAPSHOT", "Informations demand\u00e9es introuvables. Elles ont peut-\u00eatre \u00e9t\u00e9 mises \u00e0 jour dans le r\u00e9f\u00e9rentiel."
  }, {
    "STALE_FILE_SNAPSHOT", "Impossible de trouver le fichier d'informations demand\u00e9. R\u00e9-importez le fichier."
  }, {
    "SAX_EXCEPTION_LINE_NUMBER", "(Ligne {0})"
  },
  {
    "ORACLE_INSTALLED_SOFTWARE", "Logiciels Oracle"
  }, {
    "TARGETS_NOT_INCL", "Cibles non incluses"
  }, {
    "HOSTS_NOT_INCL", "H\u00f4tes non inclus"
  },
  {
    "COLLECTION_ERRORS", "Erreurs de collecte"
  }, {
    "COLLECTION_PROBLEMS", "Probl\u00e8mes de collecte"
  }, {
    "OF_LBL", "{0} sur {1}"
  },
  { "NA", "N/A" }, {
    "HOSTN", "H\u00f4te : {0}"
  },
  { "GETCONNECTION_FAILED", "Echec de l''\u00e9tablissement de la connexion au r\u00e9f\u00e9rentiel" }, {
    "REP_CONN_MISSING", "Op\u00e9ration sur le r\u00e9f\u00e9rentiel impossible : connexion au r\u00e9f\u00e9rentiel manquante"
  }, {
    "INVALID_TIMESTAMP", "Op\u00e9ration sur le r\u00e9f\u00e9rentiel impossible : horodatage trouv\u00e9 non valide."
  }, {
    "CANNOT_GET_CONTAINERS", "Impossible d''extraire les conteneurs d''inventaire : {0}"
  }, {
    "CORRUPT_ORACLE_SW", "Logiciel Oracle endommag\u00e9 dans le r\u00e9f\u00e9rentiel. R\u00e9pertoires d''origine Oracle Home d\u00e9tect\u00e9s : {0}"
  }, {
    "UNKNOWN_ENTRY_TYPE", "Erreur interne : type d''entr\u00e9e inconnu lors de l''op\u00e9ration retrieveEntriesForHome {0}"
  }, {
    "CANNOT_GET_INV_ENTRIES", "Impossible d''extraire les entr\u00e9es d''inventaire pour l''instruction : {0} "
  }, {
    "UNKNOWN_RELATIONSHIP_TYPE", "Erreur interne : type de relation inconnu lors de l''op\u00e9ration retrieveRelationshipsForHome {0}"
  }, {
    "CANNOT_GET_INV_RELATIONSHIPS", "Impossible d''extraire les relations d''inventaire entre les entr\u00e9es pour l''instruction : {0} "
  }, {
    "CANNOT_DELETE_SNAPS", "Impossible de supprimer les clich\u00e9s : {0}"
  }, {
    "NO_REPOS_CONN", "ne dispose d'aucune connexion au r\u00e9f\u00e9rentiel."
  }, {
    "NO_SNAP_TS", "horodatage de clich\u00e9 inconnu"
  }, {
    "INVALID_SNAP_TS", "horodatage de clich\u00e9 non valide : {0}"
  }, {
    "CANNOT_CAPTURE_SNAP", "Collecte du clich\u00e9 impossible : {0}"
  }, {
    "CANNOT_WRITE_SNAP_INFO", "Impossible d''\u00e9crire les informations du clich\u00e9 : {0}"
  }, {
    "COMP_INSERTION_FAILED", "Echec r\u00e9p\u00e9t\u00e9 de l''insertion pour le composant {0} : {1}"
  }, {
    "COMP_ROLLBACK_FAILED", "Apr\u00e8s l''\u00e9chec de l''insertion du composant {0}, l''annulation (rollback) a \u00e9galement \u00e9chou\u00e9 : {1}"
  }, {
    "CANNOT_GET_TARGET_INFO", "Impossible d''obtenir des informations sur la cible {0} "
  }, {
    "NO_TARGET_INFO_IN_REPOS", "informations trouv\u00e9es sur la cible insuffisantes."
  }, {
    "INSUFFICIENT_SNAP_INFO", "informations sur le clich\u00e9 insuffisantes."
  }, {
    "CANNOT_RETRIEVE_CONFIG_INFO", "Erreur interne : impossible d''extraire les informations de configuration : {0}"
  }, {
    "UNEXPECTED_COMP_ERROR", "Erreur interne ou r\u00e9f\u00e9rentiel peut-\u00eatre non valide : le composant dont la collecte a r\u00e9ussi est NULL"
  }, {
    "CANNOT_DELETE_FILESNAPS", "Impossible de supprimer tous les clich\u00e9s charg\u00e9s \u00e0 partir des fichiers : {0} "
  }, {
    "STALE_CHECK_FAILED", "Impossible de v\u00e9rifier si des informations sont p\u00e9rim\u00e9es dans le r\u00e9f\u00e9rentiel : {0}"
  }, {
    "HEX_TO_RAW_FAILED", "Echec de la conversion des valeurs hexad\u00e9cimales en valeurs de type RAW : {0}"
  }, {
    "CANNOT_GENERATE_SESSID", "Impossible de g\u00e9n\u00e9rer un nouvel ID de session : {0}"
  }, {
    "NO_NEW_IDS_AVAIL", "le r\u00e9f\u00e9rentiel n'a renvoy\u00e9 aucun nouvel ID."
  }, {
    "CANNOT_GET_REQUESTEDINFO", "Impossible d''obtenir les informations demand\u00e9es : {0}"
  }, {
    "UNKNOWN_TARGET_TYPE", "type de cible inconnu"
  }, {
    "UNKNOWN_TARGET_NAME", "nom de cible inconnu"
  }, {
    "UNKNOWN_SNAP_TYPE", "le type des informations demand\u00e9es est inconnu."
  }, {
    "HOME_OUT_OF_RANGE", "Donn\u00e9es non valides : index de conteneur/r\u00e9pertoire d''origine Oracle Home {0} hors de la plage de valeurs attendue (0 \u00e0 (nombre de r\u00e9pertoires d''origine Oracle Home - 1), {1}) trouv\u00e9"
  }, {
    "HOME_WITH_SAME_INDEX", "Donn\u00e9es non valides : plusieurs r\u00e9pertoires d''origine Oracle Home/conteneurs dot\u00e9s du m\u00eame index trouv\u00e9s : {0} "
  }, {
    "CANNOT_FIND_PATCHSET", "Donn\u00e9es non valides : l''ensemble de patches {0} est introuvable dans le r\u00e9pertoire d''origine Oracle Home suivant : {1}"
  }, {
    "CANNOT_FIND_HOMEIDX", "Donn\u00e9es non valides : index de r\u00e9pertoire d''origine Oracle Home introuvable. V\u00e9rifiez que toutes les balises {0} contiennent {1} attributs (corrects)."
  }, {
    "CANNOT_CONVERT_HOMEIDX", "Impossible de convertir l''index de r\u00e9pertoire d''origine Oracle Home {0} en entier."
  }, {
    "UNSUPPORTED_VERS_SW", "Impossible d''analyser le clich\u00e9 car il a \u00e9t\u00e9 g\u00e9n\u00e9r\u00e9 par une version non prise en charge du logiciel {0} {1}"
  }, {
    "SNAP_TYPE_NOT_FOUND", "Donn\u00e9es non valides : le type de clich\u00e9 est introuvable."
  }, {
    "NO_REG_SNAPSHOT_COMPONENT_TYPES", "Erreur interne : aucun type de composant de clich\u00e9 n''est inscrit pour le type de clich\u00e9 {0}"
  }, {
    "INVALID_SNAPSHOT_COMPONENT", "Source de donn\u00e9es non valide : le composant de clich\u00e9 a \u00e9t\u00e9 d\u00e9tect\u00e9 avant que le type de clich\u00e9 soit d\u00e9termin\u00e9."
  }, {
    "UNRECOGNIZED_SNAPSHOT_COMPONENT_STATUS", "Erreur interne : statut non reconnu du composant de clich\u00e9 de type {0} : {1}"
  }, {
    "CANNOT_FIND_XMLPARSER", "Erreur interne : analyseur XML introuvable pour le composant de type {0}"
  }, {
    "INCONSISTENT_HOME_INFO", "Donn\u00e9es non valides : les informations du r\u00e9pertoire d''origine Oracle Home sont incoh\u00e9rentes : {0}"
  }, {
    "CANNOT_FIND_HOME", "Donn\u00e9es non valides : r\u00e9pertoire d''origine Oracle Home dot\u00e9 de l''index {0} introuvable"
  }, {
    "CANNOT_LOAD_CONFIG_FILE", "Erreur interne : impossible de charger le fichier de configuration."
  }, {
    "SNAPSHOT_PARSE_ERROR", "Une erreur s''est produite lors de l''analyse du clich\u00e9 obtenu : {0}"
  }, {
    "NO_SUCH_TARGET", "Cible introuvable : {0}"
  },
  {
    "NO_SUCH_METRIC", "Mesure introuvable : {0}"
  }, {
    "COMMUNICATION_PROBLEM", "Impossible de communiquer avec l''agent de gestion sur l''h\u00f4te {0}. Cet agent est peut-\u00eatre arr\u00eat\u00e9"
  }, {
    "FILE_NOT_FOUND",
    "Fichier introuvable"
  }, {
    "PAGE_HDR_COMPAREWIZARD", "Comparer l'h\u00f4te avec plusieurs h\u00f4tes"
  }, {
    "STEP_PAGE_HOST", "H\u00f4te"
  }, {
    "STEP_PAGE_COMPARISONHOSTS", "H\u00f4tes de comparaison"
  }, {
    "STEP_PAGE_SCHEDULE", "Programmation"
  }, {
    "STEP_PAGE_REVIEW", "R\u00e9capitulatif"
  }, {
    "BTN_DELETE", "Supprimer"
  }, {
    "BTN_ADDHOSTS", "Ajouter des h\u00f4tes"
  }, {
    "BTN_OK", "OK"
  }, {
    "HDR_SEARCH", "Rechercher"
  }, {
    "HDR_RESULTS", "R\u00e9sultats"
  },
  {
    "LBL_COMPARISONHOST", "Les h\u00f4tes suivants seront compar\u00e9s avec <b>{0}</b>. Cliquez sur Ajouter des h\u00f4tes pour remplir la liste des h\u00f4tes de comparaison."
  }, {
    "BTN_ADDMULTHOST", "Ajouter des h\u00f4tes"
  }, {
    "TIP_ROWSELECT", "{0} lignes s\u00e9lectionn\u00e9es dans les pages pr\u00e9c\u00e9demment visualis\u00e9es"
  }, {
    "COMPARE_JOBDESC", "Comparer {0} \u00e0 {1}."
  }, {
    "COMPARE_JOBNAME", "Travail de comparaison {0}"
  },
  {
    "LBL_JOBNAME", "Nom du travail"
  }, {
    "LBL_DESC", "Description"
  }, {
    "LBL_SCHED", "Programm\u00e9"
  }, {
    "HDR_JOB", "Travail"
  }, {
    "MSGHDR_NOSELECT", "Aucun h\u00f4te de comparaison s\u00e9lectionn\u00e9"
  },
  {
    "MSG_NOSELECT", "Vous devez s\u00e9lectionner au moins un h\u00f4te de comparaison pour continuer."
  }, {
    "MULTISEL_LBL", "S\u00e9lectionnez les h\u00f4tes \u00e0 ajouter \u00e0 la liste des h\u00f4tes de comparaison."
  }, {
    "SUMMARYCOUNTHOSTS", "L''h\u00f4te <b>{0}</b> sera compar\u00e9 aux h\u00f4tes de comparaison <b>{1}</b> s\u00e9lectionn\u00e9s."
  }, {
    "SUMMARYDISPLAYHOSTS", "L''h\u00f4te <b>{0}</b> sera compar\u00e9 aux h\u00f4tes suivants : <b>{1}</b>."
  }, {
    "SUMMARY_SELECTHOSTITEM", "Cette table affiche une liste d'h\u00f4tes dans laquelle vous pouvez s\u00e9lectionner un h\u00f4te de comparaison."
  },
  {
    "SUMMARY_DIFFERENCESFOUND", "Cette table affiche la liste des diff\u00e9rences trouv\u00e9es lors de la comparaison."
  },
  {
    "DESC_SELECTHOSTITEM", "S\u00e9lectionnez un h\u00f4te \u00e0 comparer."
  }, {
    "SUMMARY_SELECTEDHOSTITEMS", "Cette table affiche la liste des h\u00f4tes de comparaison s\u00e9lectionn\u00e9s."
  }, {
    "DESC_SELECTEDHOSTITEMS", "S\u00e9lectionnez un h\u00f4te \u00e0 enlever de cette liste."
  }, {
    "SUMMARY_SELECTHOSTMULT", "Cette table affiche une liste d'h\u00f4tes, dans laquelle vous pouvez s\u00e9lectionner plusieurs h\u00f4tes pour la comparaison."
  },
  {
    "DESC_SELECTHOSTMULT", "S\u00e9lectionnez tous les h\u00f4tes \u00e0 comparer."
  }, {
    "DESC_SELECTPATCHMULT", "S\u00e9lectionnez toutes les cibles auxquelles appliquer un patch."
  }, {
    "MULTI_HOSTS_COMPARISON_RESULTS_SUMMARY_PAGE_HEADER", "R\u00e9capitulatif de la comparaison des h\u00f4tes programm\u00e9s"
  },
  {
    "COMPARED_HOST_LABEL", "H\u00f4te compar\u00e9"
  }, {
    "DIFFERENT_INSTALLED_VERSIONS_RESULT", "Versions install\u00e9es diff\u00e9rentes"
  }, {
    "SAME_INSTALLED_VERSIONS_RESULT", "Versions install\u00e9es identiques"
  }, {
    "JOB_NOT_YET_SCHEDULED", "Travail pas encore programm\u00e9"
  },
  {
    "BEING_COMPUTED_RESULT", "En cours de calcul"
  }, {
    "OS_COMPARISON_ERROR", "Erreur de comparaison des syst\u00e8mes d'exploitation"
  }, {
    "HW_COMPARISON_ERROR", "Erreur de comparaison du mat\u00e9riel"
  },
  {
    "ORACLE_COMPARISON_ERROR", "Erreur de comparaison Oracle"
  }, {
    "OS_REGISTERED_SW_COMPARISON_ERROR", "Erreur de comparaison des logiciels enregistr\u00e9s avec le syst\u00e8me d'exploitation"
  }, {
    "ERROR_IN_COMPARISON", "Erreur de comparaison"
  }, {
    "ERROR_IN_COMP_GUID", "Les r\u00e9sultats de la comparaison ne sont plus disponibles dans le r\u00e9f\u00e9rentiel. Effectuez de nouveau la comparaison."
  }, {
    "COMMEXCEPTION_MSG", "Un probl\u00e8me de communication s'est produit lors de l'extraction des donn\u00e9es de surveillance. Il s'agit peut-\u00eatre d'un probl\u00e8me r\u00e9seau non persistant"
  },
  {
    "COMM_ERROR", "Un probl\u00e8me de communication s'est produit lors de l'\u00e9tablissement du contact avec l'agent. Il s'agit peut-\u00eatre d'un probl\u00e8me r\u00e9seau non persistant"
  },
  {
    "METRICGETEXCEPTION_MSG", "Un probl\u00e8me s'est produit lors de l'extraction des donn\u00e9es de surveillance. Il s'agit peut-\u00eatre d'un probl\u00e8me non persistant."
  },
  {
    "NOSUCHMETRICEXCEPTION_MSG", "Une erreur interne s'est produite lors de l'extraction des informations de surveillance."
  }, {
    "NOSUCHTARGETEXCEPTION_MSG", "Impossible de trouver une cible. Cela indique peut-\u00eatre un signet obsol\u00e8te ou un probl\u00e8me de configuration."
  },
  { "ERROR_MSG_FORMAT", "{0}: {1}" },
  { "ERROR_MSG_FORMAT1", "{0}" }, {
    "INVALID_PAGE_ERROR", "Erreur de page non valide"
  },
  {
    "CRITICAL_PATCHES_HDR", "Conseils sur les patches critiques pour les r\u00e9pertoires d'origine Oracle Home"
  }, {
    "CRITICAL_ADV_HDR", "Conseils sur les patches"
  }, {
    "CRITICAL_PATCHESTOAPPLY_HDR", "Patches \u00e0 appliquer"
  },
  {
    "ADVISORY_NAME", "Conseil"
  }, {
    "ADVISORY_IMPACT", "Impact"
  }, {
    "ADVISORY_ABSTRACT", "R\u00e9sum\u00e9 du conseil"
  }, {
    "PATCH_NUMBER", "Patch"
  }, {
    "HOMES_IMPACTED", "R\u00e9pertoires d'origine Oracle Home affect\u00e9s"
  }, {
    "PRODUCT_NAME", "Produit"
  }, {
    "RELEASE", "Version"
  }, {
    "PLATFORM", "Plate-forme"
  },
  {
    "CRITICAL_INTRO_TXT", "Les conseils suivants sur les patches critiques indiquent que des r\u00e9pertoires d'origine Oracle Home pr\u00e9sentent certaines vuln\u00e9rabilit\u00e9s en mati\u00e8re de s\u00e9curit\u00e9 et/ou de fiabilit\u00e9. Pour \u00e9liminer ces vuln\u00e9rabilit\u00e9s, vous devez appliquer l'un des patches identifi\u00e9s \u00e0 chaque conseil sur les patches. Vous pouvez lancer le d\u00e9ploiement des patches en s\u00e9lectionnant le patch de votre choix."
  }, {
    "VIEW_PATCHES", "Visualiser les patches"
  }, {
    "BY_ADVISORY", "Par conseil"
  }, {
    "BY_ORACLE_HOME", "Par emplacement (r\u00e9pertoire d'origine Oracle Home)"
  }, {
    "ADVISORIES", "Conseils applicables"
  }, {
    "ADVISORIES_ALL", "Tous les conseils"
  },
  {
    "CRITICAL_PATCH", "Patch critique : {0}"
  }, {
    "SUMMARY_HOMESAFFECTED", "La table des r\u00e9pertoires d'origine Oracle Home affect\u00e9s contient la liste des r\u00e9pertoires d'origine Oracle Home affect\u00e9s par le conseil sur les patches critiques."
  },
  {
    "LAST_EVALUATION", "Derni\u00e8re \u00e9valuation"
  }, {
    "INSTR_SELECTAFFECTEDHOMES", "Les r\u00e9pertoires d'origine Oracle Home suivants ont \u00e9t\u00e9 identifi\u00e9s comme r\u00e9pertoires d'origine Oracle Home de votre configuration devant \u00eatre mis \u00e0 jour avec ce patch. Consultez le fichier README puis, dans la liste ci-dessous, s\u00e9lectionnez tous les r\u00e9pertoires d'origine Oracle Home auxquels le patch doit \u00eatre appliqu\u00e9."
  },
  {
    "PROCESSING_TXT", "Traitement de : {0}"
  }, {
    "TIP_TXT", "Conseil : {0}"
  }, {
    "REFRESH_BOLD_WIP_TXT", "R\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te en cours."
  },
  {
    "REFRESH_NONBOLD_WIP_TXT", "Cette op\u00e9ration peut prendre un certain temps, selon la quantit\u00e9 d'informations de configuration \u00e0 collecter."
  },
  {
    "REFRESH_IMAGE_WIP_TXT", "R\u00e9g\u00e9n\u00e9ration de la configuration d'h\u00f4te en cours."
  }, {
    "LOADING_TITLE_WIP_TXT", "Chargement du fichier de configuration d'h\u00f4te export\u00e9"
  },
  {
    "LOADING_BOLD_WIP_TXT", "Le fichier de configuration d'h\u00f4te export\u00e9 est en cours de chargement."
  },
  {
    "LOADING_NONBOLD_WIP_TXT", "Cette op\u00e9ration peut prendre au moins 30 secondes."
  }, {
    "LOADING_IMAGE_WIP_TXT", "Chargement du fichier de configuration d'h\u00f4te export\u00e9."
  },
  {
    "Remove", "Enlever"
  }, { "TIP_WIP_TXT", "Impossible d'annuler cette op\u00e9ration. Elle se poursuivra m\u00eame si la fen\u00eatre du navigateur est ferm\u00e9e."
  },
  {
    "RETRY_REFRESH", "V\u00e9rifiez que l'agent de gestion est en cours d'ex\u00e9cution et tentez de r\u00e9g\u00e9n\u00e9rer l'h\u00f4te en cliquant sur le bouton R\u00e9g\u00e9n\u00e9rer. Si la configuration de l'h\u00f4te n'appara\u00eet pas, cliquez sur Aide pour obtenir davantage d'informations sur sa r\u00e9g\u00e9n\u00e9ration. "
  },
  {
    "PREREQS", "Pr\u00e9-requis"
  }, {
    "LASTEVAL", "Derni\u00e8re \u00e9valuation"
  }, {
    "SUMMARYCOUNTFILETOHOSTS", "Le fichier <b>{0}</b> sera compar\u00e9 aux h\u00f4tes de comparaison <b>{1}</b> s\u00e9lectionn\u00e9s."
  }, {
    "SUMMARYDISPLAYFILETOHOSTS", "Le fichier <b>{0}</b> sera compar\u00e9 aux h\u00f4tes suivants : <b>{1}</b>."
  },
  {
    "PAGEHDR_WIZCOMPAREFILE", "Comparer le fichier \u00e0 plusieurs h\u00f4tes"
  }, {
    "COMPARE_FILEINVENTORIES", "Comparer le fichier \u00e0 l'h\u00f4te"
  },
  {
    "SAVED_CONFIGURATION", "Configurations enregistr\u00e9es"
  }, {
    "SAVED_CONFIGURATION_LINK", "Visualiser les configurations enregistr\u00e9es"
  }, {
    "COMPARE_DATABASE_CONFIGURATION", "Comparer la configuration des bases de donn\u00e9es"
  }, {
    "COLLECTED_FROM_TARGET", "Collect\u00e9 \u00e0 partir de la cible"
  }, {
    "SAVED_TO_REPOSITORY", "Enregistr\u00e9 dans le r\u00e9f\u00e9rentiel"
  },
  {
    "CREATOR", "Propri\u00e9taire"
  }
  };

}
