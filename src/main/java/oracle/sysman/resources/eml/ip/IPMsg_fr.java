/*
 * Supplies French text for a report-definition user interface: page titles, filter and table
 * labels, buttons, tips, confirmation prompts, time-period wording, and error and warning
 * messages. The class is a java.util.ListResourceBundle, so callers do not use it directly but
 * reach it through ResourceBundle.getBundle when the requested locale is French. The bundle then
 * reads the key/value table from getContents and answers getString or getObject calls by key. Many
 * values hold numbered placeholders such as {0} and {1}, which the caller fills in with arguments
 * when the string is formatted, in the style of java.text.MessageFormat.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * The resource bundle for the French locale.
 */

public class IPMsg_fr extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates bundle classes by reflection through a public no-argument
   * constructor, so this constructor must stay public and take no parameters. It does no work,
   * because all lookup state is kept by the ListResourceBundle superclass.
   */
  public IPMsg_fr()
  {
	
  }

    /**
     * ListResourceBundle calls this method when it needs the key/value pairs, and builds its own
     * lookup map from the rows. Every row must be a two-element array whose first element is a
     * non-null String key and whose second element is a non-null value; the standard
     * implementation throws NullPointerException on a null in either slot. If a key appears twice,
     * the standard implementation keeps the later row.
     */
    @Override
    public Object[][] getContents() 
    {
        // This returns the shared static array itself, not a copy, so any change made to the
        // returned rows also changes the table held by the class.
        return contents;
    }

    /**
     * The table has one row per message, each row being {key, French text}. Keys are looked up
     * exactly as written, so a caller asking for a key that is not listed here falls back to any
     * parent bundle that getBundle linked; if no bundle in the chain has the key, getString throws
     * MissingResourceException. In values that carry placeholders, an apostrophe is written as two
     * single quotes, because MessageFormat treats a lone single quote as the start of quoted text;
     * for example "Revenir à {0}" with argument "Rapports" yields "Revenir à Rapports", and
     * "l''aide" yields "l'aide". SINGLE_QUOTES_WRAPPER, formatted with the argument abc, gives
     * 'abc', and DOUBLE_QUOTES_WRAPPER gives "abc" in double quotes.
     */
    static final Object[][] contents =

    {
        {"SINGLE_QUOTES_WRAPPER", "''{0}''"},
        {"DOUBLE_QUOTES_WRAPPER", "\"{0}\""},

        {"REPORTS_PAGE_HEADER", "Définitions de rapport"},
        {"REPORTS_PAGE_TITLE","Définitions de rapport"},
        {"REPORT_DEF_ALT_TEXT", "(Aucun rapport n'a été trouvé)"},
        {"REPORT_NOT_FOUND", "(Rapport introuvable)"},
        {"REPORT_DEF_SUMMARY", "Table de définitions de rapport"},

        {"REPORTS_FILTER_TITLE",                   "Titre"},
        {"REPORTS_FILTER_SEARCH_TITLE",              "Rechercher dans le titre"},
        {"REPORTS_FILTER_OWNER",                     "Propriétaire"},
        {"REPORTS_FILTER_TARGET_TYPE",               "Type de cible"},
        {"REPORTS_FILTER_TARGET_NAME",               "Nom de cible"},
        {"REPORTS_FILTER_ALL_STRING",                "Tout"},
        {"REPORTS_FILTER_TARGET_NAME$REPORTS_FILTER_TARGET_TYPE", "Membres de"},
        {"REPORTS_FILTER_TIP", "Rechercher dans les définitions de rapport"},

        {"REPORTS_HGRID_HEADER_SELECT",              "Sélection"},
        {"REPORTS_HGRID_HEADER_TITLE",               "Titre"},
        {"REPORTS_HGRID_HEADER_CATEGORY",            "Catégorie"},
        {"REPORTS_HGRID_HEADER_VIEW",                "Visualiser"},
        {"REPORTS_HGRID_HEADER_DESCRIPTION",         "Description"},
        {"REPORTS_HGRID_HEADER_OWNER",               "Propriétaire"},
        {"REPORTS_HGRID_HEADER_DATE_GEN",                  "Date de génération"},
        {"REPORTS_HGRID_HEADER_PRIOR_COPIES",                              "Copies"},
        {"REPORTS_HGRID_HEADER_SCHEDULED",           "Rapports programmés"},
        {"REPORTS_HGRID_ORACLE_PROVIDED_LEGEND",     "indique un rapport fourni par Oracle. Ce type de rapport n'est pas modifiable, mais vous pouvez utiliser l'option Créer comme pour créer un rapport modifiable."},
        {"REPORTS_HGRID_ORACLE_PROVIDED_REPORT",     "Rapport fourni par Oracle"},

        {"REPORTS_TABLE_GO_BUTTON",                "Exécuter"},
        {"REPORTS_TABLE_CREATE_LIKE_BUTTON",         "Créer comme"},
        {"REPORTS_TABLE_CREATE_REPORT_BUTTON",             "Créer"},
        {"REPORTS_TABLE_GENERATE_BUTTON",                  "Générer un rapport"},
        {"REPORTS_TABLE_DELETE_BUTTON",              "Supprimer"},
        {"REPORTS_TABLE_EDIT_BUTTON",                "Modifier"},

        {"TITLE",                   "Titre"},

        {"DESCRIPTION", "Description"},
        {"CATEGORY",                "Catégorie"},
        {"SUBCATEGORY",             "Sous-catégorie"},
        {"ADD_CATEGORY",            "Ajouter une catégorie"},
        {"ADD_SUBCATEGORY",         "Ajouter une sous-catégorie"},
        {"ADD_CATEGORY_DESC",       "Ajouter une nouvelle catégorie"},
        {"ADD_SUBCATEGORY_DESC",    "Ajouter une nouvelle sous-catégorie"},

        {"TIME_PERIOD_LABEL",            "Période"},
        {"SET_TIME_PERIOD",              "Définir la période"},
        {"SET_TIME_PERIOD_DESC",         "Définissez la période pour cette définition de rapport"},
        {"UNSPECIFIED_TIME_PERIOD",      "Aucune période n'est définie"},
        {"REPORT_TIME_PERIOD_OPTION",    "Ce rapport est associé à une période"},
        {"REPORT_TIME_PERIOD_USER_CUST", "Autoriser les utilisateurs Lecteur de rapports à personnaliser la période"},
        {"REPORT_TIME_PERIOD_INHERIT",   "Hériter de la période du rapport"},
        {"REPORT_TIME_PERIOD_ELEMENT_SPECIFIC", "Utiliser la période propre à l'élément, sélectionnée ci-dessous"},

        {"GENERATE_CONTEXT_OPTION",         "Exécuter le rapport à l''aide des privilèges dont dispose le propriétaire du rapport ({0}) sur la cible"},
        {"GENERATE_CONTEXT_OPTION_TIP",     "Non valide lorsque \"{0}\" est sélectionné"},
        {"GENERATE_CONTEXT_OPTION_VALIDATION_ERROR", "Exécuter le rapport à l''aide des privilèges dont le propriétaire du rapport dispose sur la cible"},

        {"PRIVILEGES",                 "Privilèges"},

        {"EDIT",          "Modifier"},
        {"ADD",           "Ajouter"},
        {"LAYOUT",        "Mise en page"},
        {"SELECT",        "Sélectionner"},

        {"SET_TARGET",    "Définir une cible"},
        {"SET_TARGETS",   "Définir des cibles"},
        {"SET_REPORT_TARGET", "Indiquer la cible du rapport"},
        {"SET_REPORT_TARGETS", "Indiquer les cibles du rapport"},

        {"SET_PARAMETERS", "Définir des paramètres"},
        {"SET_PARAMETERS_WITH_NAME", "Définir des paramètres : {0}"},

        {"DELETE",        "Supprimer"},
        {"CANCEL",        "Annuler"},
        {"CONTINUE",      "Continuer"},
        {"OK",            "OK"},
        {"PREVIEW",       "Aperçu"},
        {"PREVIEW_HEADER_SUFFIX", "{0} (aperçu)"},
        {"CONFIGURE",     "Configurer"},

        {"ADD_ELEMENTS",               "Ajouter un élément"},
        {"ELEMENT_SEARCH_INSTRUCTION", "Rechercher les éléments à inclure dans le rapport"},

        {"EDIT_PREVIEW_DESC",          "Prévisualiser cette définition de rapport"},
        {"EDIT_CANCEL_DESC",           "Annuler les modifications apportées"},
        {"EDIT_OK_DESC",               "Enregistrer les modifications apportées à cette définition de rapport"},

        {"SELECTED_ELEMENT",           "Elément sélectionné"},

        {"HEADER",  "En-tête"},
        {"REPORT",  "Rapport"},

        {"SET_TARGETS_INSTRUCTION",    "Utilisez le bouton Ajouter pour sélectionner des cibles pour cet élément de rapport."},
        {"SET_TARGETS_REPORT_INSTRUCTION", "Ajouter les cibles à inclure dans ce rapport."},
        {"SET_TARGET_REPORT_INSTRUCTION",  "Indiquer l''élément {0} à inclure dans ce rapport."},
        {"SET_TARGET_INHERIT_SELECTED_BY_VIEWER", "Hériter de la cible"},
        {"SET_TARGET_INHERIT_TIP",     "Utilise la cible indiquée dans l'onglet Général ou sélectionnée par l'utilisateur Lecteur de rapport"},
        {"TARGETS_INHERITED",          "(Hérité du rapport)"},
        {"SET_TARGET_USE_ALL_TARGETS",      "Utiliser toutes les cibles"},
        {"ALL_TARGETS",                            "Toutes les cibles"},
        {"SET_TARGET_USE_ELEMENT_SPECIFIC", "Utiliser la cible propre à l'élément, sélectionnée ci-dessous"},
        {"SET_TARGETS_USE_ELEMENT_SPECIFIC", "Utiliser les cibles propres à l'élément, sélectionnées ci-dessous"},

        {"SET_TARGET_TYPE_HINT", "Détermine les cibles pouvant être sélectionnées, ainsi que d'autres options"},

        {"CLICK_TO_SELECT_TARGET",         "Cliquez ici pour inclure une cible dans ce rapport."},
        {"NO_TARGETS_SELECTED",            "(Aucune cible)"},
        {"SPECIFY_VALID_TARGET",           "Indiquer un nom de cible valide pour ce rapport"},

        {"GENERAL",                        "Général"},
        {"ELEMENTS",                       "Eléments"},
        {"PUBLISH",                        "Programmation"},
        {"ACCESS",                         "Accès"},
        {"ANY",                            "Tous"},
        {"ALL_TYPES",                      "Tous les types"},

        // Target Details headers and titles
        {"NAME",  "Nom"},
        {"TYPE",  "Type"},
        {"COUNT", "Nombre"},

        {"EDIT_REPORT_DEFINITION", "Modifier une définition de rapport : \"{0}\""},
        {"CREATE_REPORT_DEFINIITON", "Créer une définition de rapport"},

        {"APPLICATION_TITLE", "Enterprise Manager Grid Control 10g"},

        // Content Review header labels and titles

        {"ELEMENT_NAME",        "Nom d'élément"},
        {"ELEMENT_TYPE",   "Type d'élément"},
        {"ELEMENT_DESCRIPTION",   "Description d'élément"},
        {"TARGET",                "Cible"},
        {"TARGETS",               "Cibles"},
        {"TOTAL_TARGETS",          "{0}... ({1} nombre total de cibles)"},
        {"PARAMETERS",                "Paramètres"},

        // Timeframe and targets labels

        {"SELECT_TARGETS_ON_DEMAND",      "Une cible sera sélectionnée par l'utilisateur Lecteur de rapport lors de la visualisation du rapport"},
        {"USE_REPORT_ELEMENT_TARGETS",      "Des cibles sont indiquées pour chaque élément de rapport "},
        {"USE_REPORT_TARGET",      "Utiliser la cible indiquée"},
        {"USE_REPORT_TARGET_TIP",      "Laisser vide si ce rapport n'a aucune cible de niveau rapport"},
        {"TARGET_PRIVILEGES_INSTRUCTIONS",      "Le rapport peut être exécuté avec les privilèges cible de l'utilisateur Lecteur de rapport ou du propriétaire du rapport (SYSMAN). Il sera exécuté avec les privilèges cible de l'utilisateur Lecteur, sauf si l'option suivante est cochée."},
        {"TARGET_PRIVILEGES_INSTRUCTIONS_2", "Le rapport peut être exécuté avec les privilèges que possède l''utilisateur Lecteur de rapport ou le propriétaire du rapport ({0}) sur la cible. Il sera exécuté avec les privilèges de l''utilisateur Lecteur, sauf si l''option suivante est cochée."},


        {"ADD_ELEMENTS_INSTRUCTION",      "(Aucun élément)"},

        {"REMOVE",                        "Enlever"},

        {"SEARCH",                        "Rechercher"},
        {"GENERAL_PAGE_INSTRUCTION",   "L'utilisateur Lecteur de rapport peut sélectionner une cible ou votre définition de rapport peut la spécifier. Si vous spécifiez une cible propre à l'élément, elle remplace l'option choisie ci-dessous."},

        {"ELEMENTS_PAGE_INSTRUCTION", "Sélectionnez les éléments à inclure dans ce rapport et personnalisez-les"},
        {"COLUMN",                     "Colonne {0}"},
        {"ADD_ROW",                    "Ajouter une ligne"},
        {"NO_PARAMETERS_REQUIRED",     "Aucun paramètre à définir pour cet élément."},

        {"ELEMENTS_LIMITED_TO_TARGET_TYPE", "Limite la sélection des cibles par l'utilisateur Lecteur du rapport "},
        {"OVERRIDE_USER_SELECTED_TARGET", "Une cible sera sélectionnée par l'utilisateur Lecteur du rapport. En sélectionnant des cibles ici, vous remplacez le choix effectué par l'utilisateur Lecteur."},
        {"REPORT_GENERATED",        "Rapport généré"},
        {"CONTEXT_ELEMENT_TYPE",   "Type"},
        {"CONTEXT_APPLICABLE_TARGET_TYPES", "Types de cible applicables"},
        {"HEADER_APPLICABLE_TARGET_TYPE", "Type de cible applicable"},
        {"HEADER_APPLICABLE_TARGET_TYPES","Types de cible applicables"},

        {"VISUAL_STYLE","Style d'affichage"},
        {"VISUAL_STYLE_STANDARD","Standard"},
        {"VISUAL_STYLE_DASHBOARD","Tableau de bord"},
        {"SHOW_HEADERS_OPTION","Afficher les en-têtes et pieds de page"},
        {"SHOW_TOC_OPTION","Afficher la table des matières"},
        {"DASHBOARD_STYLE_TIP","Pour optimiser les résultats de la recomposition, veillez à sélectionner le style d'affichage Tableau de bord. Vous accédez aux options Style d'affichage en développant la zone Options dans la page Définition de rapport - Général."},

        {"SET_LAYOUT_NO_ELEMENTS", "Ajoutez des éléments à cette définition de rapport avant toute tentative de mise en page."},
        {"SET_LAYOUT_SUMMARY",        "Utilisez cette page pour mettre en page les éléments de votre page de rapport."},
        {"SET_LAYOUT_ADD_ROW",            "Ajouter une ligne"},
        {"SET_LAYOUT_MOVE_UP",            "Déplacer vers le haut"},
        {"SET_LAYOUT_MOVE_DOWN",            "Déplacer vers le bas"},
        {"SET_LAYOUT_ROW_LABEL",               "Ligne {0}"},
        {"ELEMENTS_TABLE_SUMMARY", "Eléments de cette définition de rapport"},
        {"ADD_ELEMENTS_TABLE_SUMMARY", "Eléments pouvant être ajoutés à cette définition de rapport"},
        {"TABLE_FROM_SQL_SUMMARY", "Affichage des résultats de l'interrogation dans une table"},


        // For Elements
        {"CHART_TYPE_PROMPT", "Type de graphique"},
        {"PIE_CHART", "Graphique à secteurs"},
        {"BAR_CHART", "Graphique à barres"},
        {"LINE_CHART", "Graphique à courbes"},
        {"TIMESERIES_CHART", "Graphique à courbes avec séries temporelles"},
        {"TIMESERIESBAR_CHART", "Graphique à barres avec séries temporelles"},
        {"LEGEND_POSITION_PROMPT", "Emplacement de la légende"},
        {"EAST", "A droite"},
        {"SOUTH", "En bas"},
        {"NORTH", "En haut" /*top*/},
        {"WEST", "A gauche" /*left*/},
        {"WIDTH", "Largeur"},
        {"HEIGHT", "Hauteur"},

        {"CHART_INSTRUCTIONS", "Créez un graphique personnalisé en sélectionnant un type et en entrant une instruction renvoyant un ensemble de résultats (ResultSet)."},
        {"TABLE_INSTRUCTIONS", "Créez une table personnalisée en entrant une instruction qui renvoie l'ensemble de résultats à afficher."},

        {"CHART_SQL_STATEMENT_PARAM_TIP", "L'instruction doit être compatible avec le type de graphique sélectionné. Reportez-vous à l'aide."},
        {"CHART_MISSING_SQL", "Instruction SQL manquante dans les paramètres."},

        {"ADMIN_SUPPLIED_IMAGE", "Image fournie par l'administrateur"},
        {"IMAGE_LINK_PROMPT", "Lien de destination facultatif (URL)"},
        {"IMAGE_LINK_TIP", "Ce lien sera activé lorsque l'utilisateur cliquera sur l'image dans le rapport recomposé"},
        {"IMAGE_FILE_PROMPT", "Image à télécharger"},
        {"IMAGE_FILE_TIP", "Indiquez le chemin complet du fichier image local qui sera affiché dans cet élément"},

        {"SQL_STATEMENT_PARAM_PROMPT", "Instruction"},
        {"SQL_STATEMENT_TYPE_PROMPT", "Type d'instruction"},
        {"SQL_STATEMENT_IS_PLSQL", "PL/SQL"},
        {"SQL_STATEMENT_IS_SQL", "SQL"},
        {"NUM_ROWS_TO_SHOW", "Lignes à afficher dans la table"},
        {"NUM_ROWS_TO_SHOW_HINT", "Des contrôles de navigation apparaissent, si nécessaire, pour visualiser des lignes supplémentaires"},

        // which date range was chosen
        {"DATE_RANGE",    "Plage de dates {0} - {1}"},

        {"CONFIRM_REMOVE_ELEMENT",  "Vous avez choisi d''enlever l''élément \"{0}\". Voulez-vous continuer ?"},
        {"CONFIRM_DELETE_REPORT",  "Souhaitez-vous réellement supprimer le rapport \"{0}\" ?"},
        {"CONFIRM_DELETE_SAVED_REPORT",  "Souhaitez-vous supprimer la copie enregistrée du rapport \"{0}\" de {1} ?"},
        {"CONFIRM_EDIT_REPORT_STORED_COPIES",  "Vous avez choisi de modifier le rapport \"{0}\". Il en existe des copies enregistrées. Voulez-vous le modifier à l''aide de fonctions d''édition limitées ?"},
        {"CONFIRM_CHANGE_TARGET_TYPE", "Souhaitez-vous modifier le type de cible ? Les cibles existantes que vous avez sélectionnées seront enlevées."},

        {"POWERED_BY_OEM_GC", "Fonctionne avec Oracle Enterprise Manager Grid Control"},



        {"RETURN_TO", "Revenir à {0}"},
        {"PREVIOUS_COPIES_TABLE_ALT_TEXT", "(Aucune copie enregistrée trouvée)"},
        {"PREVIOUS_COPIES", "Copies enregistrées"},
        {"PREVIOUS_COPIES_WITH_NAME", "Copies enregistrées : \"{0}\""},

        {"SIMPLE_REPORTS_PAGE_TITLE", "Rapports"},
        {"PUBLIC_USER_PAGE_TITLE", "Rapports"},
        {"PUBLIC_USER_TABLE_ALT_TEXT", "(Aucun rapport n'a été trouvé)"},
        {"PRINTABLE_PAGE", "Page imprimable"},

        {"HOST_NAME", "Nom d'hôte"},



        {"SELECT_TIMEFRAME_COLON", "Sélectionner une période"},
        {"AVAILABLE_TARGETS", "Cibles disponibles"},
        {"SELECTED_TARGETS", "Cibles sélectionnées"},
        {"TARGET_TYPE_COLON", "Type"},
        {"GO", "Exécuter"},
        {"TARGET_TYPE_TIP", "Pour remplir la liste Cibles disponibles, sélectionnez d'abord un type de cible, puis cliquez sur Exécuter."},
        {"TARGET_NAME", "Nom de cible"},
        {"TARGET_TYPE", "Type de cible"},

        {"AVAILABLE_TRANSACTIONS", "Transactions disponibles"},

        {"METDET_TRANSACTIONS_INSTRUCTION", "Pour remplir la liste Transactions, ajoutez une application Web au champ Cible, ci-dessus. Pour utiliser \"{0}\" dans les options Général, ajoutez dans le champ Cible une application Web contenant la transaction à inclure dans cet élément."},
        {"SELECT_METRIC_COLON", "Sélectionner une mesure"},
        {"OPTIONS", "Options"},

        {"METRIC", "Mesure"},
        {"OTHER_OPTIONS", "Autres options"},
        {"METDET_TITLE", "{0}:{1}"},
        {"METDET_CHART_TITLE", "{0}:{1}:{2}"},
        {"METRIC_DETAILS_NO_DATA", "Aucune donnée valide sur la période ({0}) pour cette sélection ({1} : {2})"},
        {"METDET_POPULATE_METRIC_LIST_HINT", "Pour remplir la liste Mesures, choisissez un type de cible dans la liste Cibles, puis cliquez sur Exécuter"},

        {"METDET_TRANSACTIONS_HEADER", "Transactions"},
        {"METDET_SELECT_TRANSACTION", "Sélectionner une transaction"},

        {"SELECT_GROUP_COLON",          "Sélectionner un groupe"},
        {"SELECT_GROUP_OR_SYSTEM",      "Sélectionnez un groupe/système :"},
        {"DISPLAY_GROUP", "Afficher uniquement la disponibilité des groupes"},
        {"TIMELINE_ONLY_TIP", "Sélectionnez cette option pour afficher uniquement la disponibilité à long terme des groupes. L'évolution des cibles membres à long terme ne sera pas affichée."},

        {"SHOW_LEGEND", "Afficher la légende"},

        {"SEVERITY", "Gravité"},
        {"MESSAGE", "Message"},
        {"TIMESTAMP", "Horodatage"},
        {"OPEN_SINCE", "Ouvert depuis"},
        {"DURATION_MIN", "Durée (min)"},
        {"SEVERITIES_TO_DISPLAY", "Gravités à afficher"},
        {"TABLE_FILTER_BUTTON", "OK"},
        {"TABLE_FILTER_BUTTON_DESC", "Appliquer les filtres de recherche au rapport"},
        {"TABLE_FILTER_HEADER", "Filtre de recherche"},
        {"TABLE_FILTER_DESC", "Entrez des valeurs pour filtrer les éléments figurant dans la table."},
        {"TABLE_FILTER_TIP", "Le respect maj/min s'applique au filtre de recherche. Utilisez '%' comme caractère générique."},

        {"MESSAGE_ENTER_PROMPT", "Texte du message"},
        {"DESTINATION_ENTER_PROMPT", "Lien de destination facultatif (URL)"},
        {"DESTINATION_ENTER_TIP", "Commencer par \"http://\" pour créer un lien vers un site externe"},
        {"STYLE_SELECT_PROMPT", "Style du texte"},
        {"STYLE_CHOICE_INSTRUCTION", "Style du texte d'instruction"},
        {"STYLE_CHOICE_TIP", "Style du texte de conseil"},
        {"AVAILABILITY_LEGEND_COLON", "Légende de disponibilité"},
        {"CURRENT_STATUS_LEGEND_COLON", "Légende de statut en cours"},
        {"ALERTS_SEVERITY_LEGEND_COLON", "Légende de gravité des alertes"},
        {"DOWN", "Arrêté"},
        {"BLACKOUT", "Arrêt de la surveillance"},
        {"UNKNOWN", "Inconnu"},
        {"UP", "Démarré"},
        {"UPTIME", "Temps de fonctionnement"},
        {"DOWNTIME", "Temps d'inactivité"},
        {"UNSCHEDULED_DOWNTIME", "Temps d'inactivité non planifié"},
        {"UNMONITORED", "Non surveillé"},
        {"AGENT_DOWN", "Temps d'inactivité de l'agent"},
        {"AVAIL_ERROR", "Heure de l'erreur système"},

        {"UP_DURATION", "Démarré {0} - {1}"},
        {"DOWN_DURATION", "Arrêté {0} - {1}"},
        {"BLACKOUT_DURATION", "Arrêt de la surveillance {0} - {1}"},
        {"AGENT_DOWN_DURATION", "Agent arrêté {0} - {1}"},
        {"ERROR_DURATION", "Erreur {0} - {1}"},
        {"UNMONITORED_DURATION", "Non surveillé {0} - {1}"},
        {"UNKNOWN_DURATION", "Inconnu {0} - {1}"},

        //For IP PUBLIC REport page
        {"IP_ACCESS_REPORTS_WEBSITE_INSTR1", "Ce site Web permet aux utilisateurs non-administrateurs d'Enterprise Manager de visualiser les rapports. Ces personnes ne peuvent consulter que les rapports dont l'option Autoriser la visualisation sans connexion à Enterprise Manager est activée.  "},
        {"IP_ACCESS_REPORTS_WEBSITE_INSTR2", "Les administrateurs Enterprise Manager peuvent visualiser des rapports à partir du site Web de rapports Enterprise Manager ou de l'onglet Rapports. Lorsqu'ils sont connectés, ils voient tous les rapports auxquels ils ont accès."},
        {"IP_ACCESS_REPORTS_WEBSITE_HEADER", "Site Web Rapports Enterprise Manager"},
        {"IP_ACCESS_REPORTS_WEBSITE_CHECKBOX", "Autoriser la visualisation sans connexion à Enterprise Manager"},
        {"IP_ACCESS_REPORTS_WEBSITE_TIP", "Utilisez cette option avec précaution car elle permet à n'importe quel utilisateur de visualiser le rapport"},
        {"IP_PUBLIC_REPORT_PAGE_TEXT", "Rapports Enterprise Manager"},
        {"IP_ACCESS_PUBLIC_REPORT_PAGE_TIP", "Ce lien permet d'accéder au site Web des rapports Enterprise Manager."},

        {"IP_ACCESS_RELATED_LINK", "Lien associé"},
        {"IP_ACCESS_INSTRUCTION", "Le propriétaire du rapport et tous les superadministrateurs peuvent modifier cette définition de rapport. Les rapports peuvent être visualisés par leur propriétaire, par tous les superadministrateurs, et par les administrateurs et rôles définis ci-dessous."},
        {"IP_ACCESS_ADMINS_AND_ROLES", "Administrateurs et rôles"},


        {"IP_SCHEDULE_REPORT_JOB_TYPE", "Rapport programmé"},
        {"IP_SCHEDULE_HEADER", "Programmation"},
        {"IP_SCHEDULE_HINT_TEXT", "Quand cette option est sélectionnée, l''option \"{0}\" de l''onglet Général doit également l''être"},
        {"IP_SCHEDULE_BUTTON_TEXT", "Programmer un rapport"},
        {"IP_SCHEDULE_CHECKBOX_HINT", "Lorsque cette option est activée, indiquer les options de programmation et de messagerie"},

        {"SCHEDULE_PAGE_INSTRUCTION", "Vous pouvez programmer un rapport pour l''envoyer par courrier électronique et/ou en enregistrer des copies. Dans ce cas, un travail est soumis. Le rapport programmé est exécuté à l''aide des privilèges dont dispose le propriétaire du rapport ({0}) sur la cible."},
        {"IP_SCHEDULE_JOB_NAME_TEXT", "Travail Enterprise Manager"},
        {"IP_SCHEDULE_JOB_STATUS", "Statut en cours"},
        {"IP_SCHEDULE_JOB_OUTPUT", "Message de sortie"},

        // For Purge
        {"IP_PURGE_HEADER", "Purger"},
        {"IP_PURGE_RADIO_NO_PURGE", "Ne pas purger"},
        {"IP_PURGE_RADIO_PURGE_BY_VERSION", "Purge basée sur le nombre de copies enregistrées"},
        {"IP_PURGE_RADIO_PURGE_BY_INTERVAL", "Purge basée sur la durée de conservation"},
        {"IP_PURGE_INFO_TEXT",  "Vous pouvez spécifier une règle de purge pour limiter le nombre de copies des rapports programmés."},

        // For report properties sent by email
        {"IP_PURGE_EMAIL_HEADER", "Envoyer le rapport par courrier électronique"},
        {"IP_PURGE_EMAIL_TIP", "Séparez les destinataires par une virgule, un point-virgule ou un retour à la ligne. Exemple : JonDoe@hq.com, helpDesk@mycompany.com"},
        {"IP_PURGE_EMAIL_CHECKBOX", "Envoyer le rapport par courrier électronique à la fin de chaque exécution du rapport programmé"},

        // For report properties that are stored
        {"IP_PURGE_STORE_HEADER", "Enregistrer des copies du rapport"},
        {"IP_PURGE_STORE_CHECKBOX", "Enregistrer une copie du rapport après chaque exécution du rapport programmé" },

        {"IP_PURGE_EMAIL_SENDER", "De"},
        {"IP_PURGE_EMAIL_REPLY_TO", "Répondre à"},
        {"IP_PURGE_EMAIL_FROM_TEXT", "Oracle Enterprise Manager ({0})"},
        {"IP_PURGE_EMAIL_SUBJECT", "Objet"},
        {"IP_PURGE_EMAIL_NO_SUBJECT", "Pas d'objet"},
        {"IP_PURGE_EMAIL_RECIPIENTS", "A"},

        // Intervals
        {"IP_PURGE_RETENTION_INTERVAL_NONE", "aucun"},
        {"IP_PURGE_RETENTION_INTERVAL_DAYS", "Jours"},
        {"IP_PURGE_RETENTION_INTERVAL_WEEKS", "Semaines"},
        {"IP_PURGE_RETENTION_INTERVAL_MONTHS", "Mois"},
        {"IP_PURGE_RETENTION_INTERVAL_YEARS", "Années"},


      /* Error messages */
      {
                "ERR_OCCUR","Une erreur s'est produite."
      }
      ,
      {
                "ERR_UNEXPECTED","Une erreur inattendue s'est produite."
      }
      ,
      {
                "ERR_SETTING_PARAMS","Erreurs détectées lors de la définition des paramètres."
      }
      ,
      {
                "ERR_GET_DATA_FROM_REPOS",
                "Erreur lors de l''obtention de données à partir du référentiel. Exception : {0}"
      }
      ,
      {
                "ERR_TARGET_DOES_NOT_EXIST", 
                "Erreur lors de la recherche de la cible {0} dans le référentiel. Soit la cible n''existe pas, soit vous n''y avez pas accès."
      }
      ,
      {
                "ERR_RENDERING_ELEMENT_MESSAGE","Echec de la recomposition de l''élément. Erreur : {0}"
      }
      ,
      {
                "ERR_RENDERING_ELEMENT_EXCEPTION", 
                "Erreur lors de la recomposition de l''élément. Exception : {0}"
      }
      ,
      {
                "ERR_CANNOT_DEL_SYS_RPTS","Impossible de supprimer les rapports fournis par Oracle."
      }
      ,
      {
                "ERR_CANNOT_EDIT_SYS_RPTS","Impossible de modifier les rapports fournis par Oracle ; l'option Créer comme permet toutefois de créer votre propre version personnalisée de ce rapport."
      }
      ,
      {
                "ERR_CANNOT_EDIT_OTHERS_RPTS",
                "Vous ne pouvez pas modifier un rapport dont vous n'êtes pas propriétaire ; l'option Créer comme permet de personnaliser votre propre version de ce rapport."
      }
      ,
      {
                "ERR_CANNOT_DEL_OTHERS_RPTS",
                "Vous ne pouvez pas supprimer un rapport dont vous n'êtes pas propriétaire."
      }
      ,
      {
                "ERR_INVALID_REPORT_IDENTIFIER","Identificateur de rapport non valide"
      }
      ,
      {
                "ERR_ILLEGAL_REPORT_ACTION","Action non autorisée sur un rapport : {0}"
      }
      ,
      {
                "ERR_REPORTID_PREVIEW",
                "L'action indiquée ne peut pas être Aperçu si un identificateur de rapport est fourni"
      }
      ,
      {
                "ERR_REPORTKEY_PREVIEW",
                "L'action indiquée doit être Aperçu si une clé de rapport est fournie"
      }
      ,
      {
                "ERR_REPORT_DELETED_IN_ANOTHER_SESSION",
                "Le rapport sélectionné a été supprimé dans une autre session"
      }
      ,
      {
                "ERR_STORED_COPY_DELETED",
                "La copie enregistrée sélectionnée n'est plus valide. Régénérez la liste de rapports pour visualiser les copies enregistrées valides."
      }
      ,
      {
                "ERR_CATEGORY_INFO_REQUIRED",
                "La catégorie et la sous-catégorie sont obligatoires. Sélectionnez ou créez des catégories via les options Général."
      }
      ,
      {
                "ERR_CONFLICTING_TARGET_OPTIONS",
                "Des options de cible en conflit ont été sélectionnées. Dans l''onglet Général, l''option \"{0}\" ne mentionne aucune cible. Le paramètre de cible \"{1}\" ne doit pas être sélectionné pour les éléments."
      }
      ,
      {
                "ERR_CONFLICTING_TIME_PERIOD_OPTIONS",
                "Des options de période en conflit ont été sélectionnées. Dans l''onglet Général, \"{0}\" a été choisi. La période \"{1}\" doit être sélectionnée pour les éléments."
      }
      , 
      {
                "WARN_NO_ROWS_RETURNED","(Aucune ligne renvoyée)"
      }
      , 
      {
                "WARN_MISSING_PARAMETERS",
                "Impossible de recomposer cet élément car des paramètres obligatoires sont manquants."}
      ,
      {
                "WARN_MISSING_TARGETS",
                "Impossible de recomposer cet élément car aucune cible n'a été indiquée."
      }
      ,
      {
                "WARN_UNABLE_TO_DISPLAY", 
                "Impossible d''afficher \"{0}\". {1}"
      }
      ,
      {
                "ERR_NO_RESTORE_DATA","Cet élément n'est pas disponible dans les copies enregistrées."
      }
      ,
      {
                "ERR_CONFLICTING_GENERAL_OPTIONS",
                "Options Général en conflit : \"{0}\" et \"{1}\" ne peuvent pas être sélectionnées en même temps."
      }
      ,
      {
                "ERR_CANNOT_ADJUST_START_TIME",
                "Impossible de lier l'heure de début ajustée pour les éléments qui n'ont pas une cible unique."
      }
      ,
      {
                "ERR_CANNOT_ADJUST_END_TIME",
                "Impossible de lier l'heure de fin ajustée pour les éléments qui n'ont pas une cible unique."
      }
      ,
      {
                "ERR_INVALID_TARGET_TYPE_FOR_ELEM",
                "Un type de cible non valide a été sélectionné pour la recomposition de cet élément. Types de cible pris en charge : {0}"
      }
      ,
      {
                "WARN_NO_OUTGOING_SMTP_SERVER_SET",
                "Les courriers électroniques ne peuvent pas être envoyés pour les rapports programmés car le serveur SMTP n'a pas été configuré pour Enterprise Manager. Vous pouvez paramétrer ce serveur dans la page Méthodes de notification lors de l'installation. Seul un superadministrateur peut se charger de cette opération."
      }
      ,
      {
                "WARN_NO_EMAIL_SUBJECT_SET",
                "Aucun objet de courrier électronique n'est défini pour le rapport programmé"
      }
      ,
      {
                "WARN_PUBLISH_ERRORS_DETECTED",
                "Ceci est un rapport programmé et la dernière génération de ce rapport s''est terminée avec l''erreur suivante. Erreur : {0}"
      }
      ,
      {
                "ERR_TITLE_REQUIRED","Vous devez indiquer un titre pour le rapport."
      }
      ,
      {
                "ERR_REPORT_ALREADY_EXISTS",
                "Vous êtes déjà propriétaire d'un rapport portant ce titre."
      }
      ,
      {
                "ERR_PUBLISH_HTTP_GET_INPUT_STREAM",
                "Erreur inattendue lors de l'obtention du flux de réponses HTTP pendant la génération du rapport :  "
      }
      ,
      {
                "ERR_PUBLISH_EMAIL_MESSAGING_EXCEPTION",
                "Une erreur inattendue est survenue lors de l'envoi du rapport par courrier électronique :  "
      }
      ,
      {
                "ERR_PUBLISH_JOB_NAME_NOT_UNIQUE",
                "Le nom de rapport n'est pas unique. La programmation exige un nom de rapport unique pour chaque administrateur."
      }
      ,
      {
                "ERR_PUBLISH_REQUIRED_TO_EMAIL",
                "Pour envoyer un rapport par courrier électronique, vous devez le programmer au moins une fois. Activez l'option Programmer le rapport."
      }
      ,
      {
                "ERR_PUBLISH_REQUIRED_TO_STORE",
                "Pour enregistrer un rapport, vous devez le programmer au moins une fois. Activez l'option Programmer le rapport."
      }
      ,
      {
                "ERR_PUBLISH_REQUIRED_TO_SCHEDULE",
                "Pour programmer un rapport, vous devez l'envoyer par courrier électronique et/ou l'enregistrer. Cochez les options de messagerie et/ou d'enregistrement appropriées sous l'option Programmer le rapport."
      }
      ,
      {
                "ERR_PUBLISH_EMAIL_ADDR_REQUIRED",
                "Vous devez indiquer des destinataires lors de l'envoi par courrier électronique du contenu d'un rapport programmé."
      }
      ,
      {
                "ERR_PUBLISH_EMAIL_ADDR_REQUIRED_REPLY_TO",
                "Une adresse de réponse doit être fournie lors de l'envoi par courrier électronique du contenu d'un rapport programmé."
      }
      ,
      {
                "ERR_PUBLISH_OMS_LOGIN_FAILURE",
                "Défaillance inattendue lors de la programmation du rapport. Echec de la connexion OMS. Contactez le superadministrateur."
      }
      ,
      {
                "ERR_PUBLISH_EMAIL_ADDRESSING_EXCEPTION",
                "Erreur d'adressage inattendue lors de l'envoi du rapport par courrier électronique. Modifiez le rapport pour vérifier la liste des expéditeurs et destinataires de votre courrier"
      }
      ,
      {
                "ERR_PUBLISH_JOB_SUBMIT_ERROR",
                "Une erreur s''est produite lors de la soumission du travail de programmation du rapport. Erreur : {0}"
      }
      ,
      {
                "ERR_PUBLISH_JOB_EDIT_ERROR",
                "Une erreur s''est produite lors de la modification du travail de programmation du rapport. Erreur : {0}"
      }
      ,
      {
                "ERR_PUBLISH_REQ_EARLY_TGT_BINDING",
                "Si l''option Rapport programmé est cochée, les deux options de l''onglet Général \"{0}\" et \"{1}\" doivent être sélectionnées."
      }
      ,
      {
                "ERR_PUBLISH_IN_OWNER_CONTEXT",
                "Les rapports programmés exigent que l''option de l''onglet Général \"{0}\" soit également cochée."
      }
      ,
      {
                "ERR_PUBLISH_NO_ELEMENTS_SELECTED",
                "Les rapports programmés exigent au moins un élément de rapport. Ajoutez des éléments dans la page Eléments."
      }
      ,
      {
                "ERR_PURGE_KEEP_DAYS_NOT_INT",
                "La durée de conservation avant purge n'est pas paramétrée sur un entier valide représentant le nombre d'intervalles."
      }
      ,
      {
                "ERR_PURGE_KEEP_VERSION_NOT_INT",
                "Conservation avant purge : le nombre de versions à conserver n'est pas paramétré sur un entier valide."
      }
      ,
      {
                "ERR_ACCESS_PUBLIC_REQUIRES_SEL_TARGETS",
                "L''option d''accès \"{0}\" exige qu''au moins une cible soit indiquée avec chaque élément de rapport. Pour spécifier des cibles pour les éléments, vous devez cocher l''option \"{1}\" de l''onglet Général."
      }
      ,
      {
                "ERR_ACCESS_PUBLIC_REQUIRES_OWNER_CONTEXT",
                "L''option d''accès \"{0}\" exige que vous sélectionniez l''option Général \"{1}\"."
      }
      ,

      {
                "NO_DATA","Aucune donnée trouvée"
      }
      , {
                "TIME_RANGE_SELECTION","Sélection de la période"
      }
      , {
                "TIME_RANGE","Période"
      }
      , {
                "DAYS","Jours"
      }
      , {
                "START_DATE","Date de début"
      }
      , {
                "END_DATE","Date de fin"
      }
      , {
                "NO_TIME_RANGE_SELECTED","Aucune période sélectionnée"
      }
      , {
                "INLINE_TIMERANGE_SEL_TXT",
                "Une colonne apparaît sur le rapport pour chaque période sélectionnée, indiquant le niveau de service de cette période"
      }
      , {
                "TP_SET_TIME_PERIOD","Définir la période"
      }
      , {
                "FROM_CURRENT_TIME","A partir de l'heure en cours"
      }
      , {
                "PREVIOUS_TIME_PERIOD","Période précédente"
      }
      , {
                "CALENDAR_TIME_PERIOD","Période calendaire"
      }
      , {
                "CUSTOM_DATE_RANGE", "Plage de dates personnalisée"
      }
      , {
                "LAST_24_HOURS", "24 dernières heures"
      }
      , {
                "LAST_7_DAYS","7 derniers jours"
      }
      , {
                "LAST_31_DAYS", "31 derniers jours"
      }
      , {
                "LAST_24_HOURS_PRIOR", "24 dernières heures avant {0}"
      }
      , {
                "LAST_7_DAYS_PRIOR", "7 derniers jours avant {0}"
      }
      , {
                "LAST_31_DAYS_PRIOR", "31 derniers jours avant {0}"
      }
      , {
                "LAST_RANGE", "{0} derniers jours"
      }
      , {
                "PREVIOUS_RANGE", "{0} {1} précédent(e)(s)"
      }
      , {
                "THIS_RANGE", "{0} en cours"
      }
      , {
                "THIS_WEEK", "Cette semaine"
      }
      , {
                "THIS_MONTH", "Ce mois"
      }
      , {
                "THIS_YEAR", "Cette année"
      }
      , {
                "CUSTOM_RANGE", "{0} à {1}"
      }
      , {
                "WEEKS", "Semaines"
      }
      , {
                "MONTHS","Mois"
      }
      , {
                "YEARS","Années"
      }
      , {
                "CURRTIME_INLINETEXT",
                "En sélectionnant l''option 7 derniers jours et en visualisant le rapport maintenant, vous obtiendrez les données suivantes : de {0} le {1} à {2} le {3}. "
      }
      , {
                "PREVTIME_INLINETEXT",
                "En sélectionnant l''option 7 jours et en visualisant le rapport maintenant, vous obtiendrez les données suivantes : de minuit le {0} à 00:00:00 le {1}. "
      }
      , {
                "CALTIME_INLINETEXT",
                "En sélectionnant Cette semaine et en visualisant le rapport maintenant, vous obtiendrez les données suivantes : de minuit le {0} à {1} le {2}. "
      }
      , {
                "CUSTOMTIME_INLINETEXT",
                "Vous devez indiquer des dates passées. Par exemple, date de début = {0} et date de fin = {1}. Les données seront alors affichées de 00:00:00 le {2} à 00:00:00 le {3}"
      }
      , {
                "TIMERANGE_INLINETEXT",
                "Sélectionnez la plage représentant les dates dont vous voulez visualiser les niveaux de service."
      }
      , {
                "TP_TIMEZONE","Fuseau horaire : "
      }
      , {
                "TP_TIMERANGE_INLINETEXT",
                "Sélectionnez le fuseau horaire et la plage représentant les dates voulues"
      } // SYSDASH
      , {
                "SYSDASH_PARAM_OPTION",
                "Définissez la fréquence de régénération et le type de vue (complète/cumulée) sur la page de personnalisation des groupes/systèmes "
      }
      , {
                "TP_INLINE_TIMERANGE_SEL_TXT",
                "Sélectionnez les périodes pour lesquelles vous voulez visualiser le rapport"
      }
      , {
                "ALERT_END_DATE","Entrez une date de fin"
      }
      , {
                "ALERT_START_DATE","Entrez une date de début"
      }
      , {
                "ALERT_END_GREATER_THAN_START",
                "Entrez une date de fin POSTERIEURE à la date de début"
      }
      , {
                "ALERT_INVALID_END_DATE",
                "Date non valide. Entrez une date de fin valide au format dd-Mon-yyyy"
      }
      , {
                "ALERT_INVALID_START_DATE",
                "Date non valide. Entrez une date de début valide au format dd-Mon-yyyy"
      }
      , {
                "ALERT_PREV_DAYS",
                "Entrez un nombre positif valide pour Jours précédents"
      }
      , {
                "ALERT_PREV_WEEKS",
                "Entrez un nombre positif valide pour Semaines précédentes"
      }
      , {
                "ALERT_PREV_MONTHS",
                "Entrez un nombre positif valide pour Mois précédents"
      }
      , {
                "ALERT_PREV_YEARS",
                "Entrez un nombre positif valide pour Années précédentes"
      }
      , {
                "FAILED_CREATE_CONFIRMATION","Echec de la création du rapport : \"{0}\""
      }
      , {
                "FAILED_EDIT_CONFIRMATION","Echec de la modification du rapport : \"{0}\""
      }
      , {
                "SUCCESSFUL_CREATE_CONFIRMATION", "La création du rapport a réussi : \"{0}\""
      }
      , {
                "SUCCESSFUL_CREATE_CONFIRM_WITH_WARNINGS", "Rapport créé avec des avertissements : \"{0}\""
      }
      , {
                "SUCCESSFUL_EDIT_CONFIRMATION", "La modification du rapport a réussi : \"{0}\""
      }
      , {
                "SUCCESSFUL_EDIT_CONFIRM_WITH_WARNINGS", "Rapport modifié avec des avertissements : \"{0}\""
      }
     , {
                "IP_SCHEDULE_MAIL_URL_MESSAGE",
                "Pour visualiser ce rapport en ligne, cliquez sur le lien Rapport en ligne ci-dessous"
      }
     , {
                "IP_SCHEDULE_MAIL_URL_LINK","Rapport en ligne"
      }
    };

}
