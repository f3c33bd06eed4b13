/*
 * Provides the French text for a message catalogue about monitoring templates: creating, editing,
 * deleting, applying and comparing templates, stopping and deleting pending apply operations, and
 * supplying credentials for user-defined metrics. The class is a java.util.ListResourceBundle, so
 * all of its data sits in one static table of key and text pairs, and getContents hands that table
 * to the library. Callers never read the table directly. They ask a ResourceBundle for a key, and
 * the library loads the table on the first lookup and then answers from its own map. Some entries
 * hold numbered placeholders such as {0} and {1}, which a caller is expected to fill in when it
 * builds the final message.
 */
package oracle.sysman.eml.metrics.template;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class when asked for the base name
 * oracle.sysman.eml.metrics.template.TemplateMsg with a French locale, because the "_fr" suffix is
 * how the library matches a bundle class to a language. getBundle also sets any bundle it finds
 * for a less specific locale as this one's parent. A key that is absent from the table below is
 * therefore looked up in that parent, and getString throws MissingResourceException only when no
 * bundle in the chain has the key.
 */
public class TemplateMsg_fr extends ListResourceBundle {
  /**
   * ListResourceBundle calls this method itself, once, when the first key is looked up. It puts
   * every pair into an internal map, and later getString and getObject calls are answered from
   * that map. Because of this, editing the array after the first lookup does not change the text
   * that callers receive.
   */
  @Override
  public Object[][] getContents() {
    // Returns the one static array on every call instead of building a new one, so loading the
    // bundle costs no extra allocation.
    return contents;
  }
  static final Object[][] contents = {

    // Page instructions under the title
    { "TEMPLATES_SETUP_DESCRIPTIVE_TEXT",
      "Les mod\u00E8les de surveillance permettent d'appliquer un sous-ensemble de "+
      "param\u00E8tres de surveillance et de r\u00E8gle \u00E0 plusieurs cibles. Ainsi, vous "+
      "pouvez standardiser la surveillance dans toute votre installation "+
      "Enterprise. Lorsqu'un mod\u00E8le est appliqu\u00E9 \u00E0 une cible, "+
      "les param\u00E8tres de surveillance non d\u00E9finis dans ce mod\u00E8le restent "+
      "inchang\u00E9s sur la cible."},

    // Tip - one line of text
    { "SETUP_TIP",
      "Les mod\u00E8les fournis par Oracle appartiennent \u00E0 <SYSTEM> ; "+
      "il est impossible de les modifier ou de les supprimer. Toutefois, ils "+
      "peuvent \u00EAtre visualis\u00E9s par tous les utilisateurs." },

    // Columns
    { "LAST_MODIFIED_BY", "Derni\u00E8re modification par" },
    { "LAST_MODIFIED_ON", "Derni\u00E8re modification" },

    // Page header
    { "SETUP_HEADER", "Mod\u00E8les de surveillance" },

    // Delete dialogue (parameters are embedded name or names)
    { "DELETE_CONFIRMATION_TEXT",
      "Vous avez choisi de supprimer le mod\u00E8le de surveillance {0}." },
    { "DELETE_CONFIRMATION_HEADER",
      "Confirmation de la suppression du mod\u00E8le" },
    { "DELETE_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE",
      "Le mod\u00E8le {0} appartient \u00E0 <SYSTEM> ; impossible de le supprimer." },
    { "EDIT_NON_PUBLIC_TEMPLATE_ERROR_MESSAGE",
      "Le mod\u00E8le {0} appartient \u00E0 <SYSTEM> ; impossible de le modifier." },
    { "SELECT_TARGET_HEADER",
      "Cr\u00E9er un mod\u00E8le de surveillance : Copier les param\u00E8tres de cible" },
    { "SELECT_TARGET_DESCRIPTIVE_TEXT",
      "S\u00E9lectionnez une cible repr\u00E9sentative comportant les "+
      "param\u00E8tres de surveillance et de r\u00E8gle \u00E0 copier "+
      "dans le mod\u00E8le. Vous pourrez modifier les param\u00E8tres copi\u00E9s "+
      "\u00E0 l'\u00E9tape suivante." },
    { "SELECT_TARGET_LOV_FIELD_LABEL", "Cible" },
    { "SELECT_TARGET_LOV_FIELD_DESCRIPTION",
      "Cliquez ici pour s\u00E9lectionner une cible" },
    { "CREATE_TEMPLATE_HEADER", "Cr\u00E9er un mod\u00E8le de surveillance" },
    { "EDIT_TEMPLATE_HEADER", "Modifier le mod\u00E8le de surveillance : {0}" },
    { "VIEW_TEMPLATE_HEADER",
      "Visualiser le mod\u00E8le de surveillance : {0}" },
    { "CREATE_TEMPLATE_LIKE_HEADER",
      "Cr\u00E9er un mod\u00E8le de surveillance comme : {0}" },
    { "GENERAL_TAB", "G\u00E9n\u00E9ral" },
    { "ACCESS_TAB", "Acc\u00E8s" },
    { "TEMPLATE_NAME_PROMPT", "Nom de mod\u00E8le" },
    { "NO_MATCHING_TARGET", // {0} - embedded value: target name
      "La cible {0} n''existe pas. Indiquez une cible valide." },
    { "MORE_THAN_ONE_MATCHING_TARGET",
      "Plusieurs cibles correspondent. Utilisez le s\u00E9lecteur de cible "+
      "pour choisir la cible souhait\u00E9e." },
    { "NO_TARGET_SPECIFIED",
      "Vous devez indiquer un nom de cible valide pour poursuivre le "+
      "processus de cr\u00E9ation du mod\u00E8le de surveillance." },
    { "CORRECTIVE_ACTIONS_COLUMN_HEADER", "Actions correctives" },
    { "ADVANCED_EDIT_COLUMN_HEADER", "Modifier" },
    { "COLLECTION_SCHEDULE_COLUMN_HEADER", "Programmation des collectes" },
    { "TEMPLATE_OVERRIDE_COLUMN_HEADER", "Remplacement du mod\u00E8le" },
    { "METRICS_WITH_THRESHOLDS_CHOICE", "Mesures disposant de seuils" },
    { "ALL_METRICS_CHOICE", "Toutes les mesures" },
    { "SHOW_METRICS_DROP_DOWN_DESCRIPTION", "Filtre de mesure" },
    { "TEMPLATE_SUCCESSFULLY_CREATED_INFO_MESSAGE",
      "La cr\u00E9ation du mod\u00E8le {0} a r\u00E9ussi." },
    { "TEMPLATE_SUCCESSFULLY_EDITED_INFO_MESSAGE",
      "La modification du mod\u00E8le {0} a r\u00E9ussi." },
    { "TEMPLATE_SUCCESSFULLY_DELETED_INFO_MESSAGE",
      "La suppression du mod\u00E8le {0} a r\u00E9ussi." },
    { "STATISTICAL_THRESHOLDS",
      "Seuils adaptatifs" },
    { "METRIC_STATISTICAL_THRESHOLDS",
      "Cette mesure utilise des seuils adaptatifs." },
    { "METRIC_STATISTICAL_THRESHOLDS_EDIT",
      "Cette mesure utilise des seuils adaptatifs. Pour la modifier, cliquez"+
      " sur le lien associ\u00E9 Lignes de base de mesure." },
    { "WARNING_ONLY", "Avertissement uniquement" },
    { "CRITICAL_ONLY", "Erreur critique uniquement" },
    { "WARNING_AND_CRITICAL", "Avertissement et erreur critique" },
      { "METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT",
        "Vous pouvez d\u00E9finir sur cette page les seuils des mesures "+
        "qui seront comprises dans le mod\u00E8le. Pour modifier d'autres "+
        "param\u00E8tres d'une mesure, cliquez sur l'ic\u00F4ne Modifier "+
        "correspondant \u00E0 cette mesure. Vous pouvez \u00E9galement "+
        "ajouter des mesures au mod\u00E8le en cliquant sur le bouton "+
        "Ajouter des mesures, ou enlever des mesures du mod\u00E8le en "+
        "effectuant les s\u00E9lections souhait\u00E9es et en cliquant "+
        "sur le bouton Enlever." },
      { "METRIC_THRESHOLDS_TAB_DESCRIPTIVE_TEXT_VIEW",
        "Vous pouvez visualiser sur cette page les param\u00E8tres de seuil "+
        "des mesures comprises dans ce mod\u00E8le. Cliquez sur l'ic\u00F4ne "+
        "D\u00E9tails pour visualiser davantage de param\u00E8tres pour la mesure." },

    { "METRIC_THRESHOLDS_TAB_TIP",
      "Pour s\u00E9lectionner tous les objets surveill\u00E9s d'une mesure "+
      "particuli\u00E8re, s\u00E9lectionnez cette derni\u00E8re." },
    { "ADD_METRICS_BUTTON_LABEL",
      "Ajouter des mesures au mod\u00E8le" },
    { "ADD_METRICS_HEADER",
      "Ajouter des mesures au mod\u00E8le" },
    { "CREATE_TEMPLATE_ADD_METRICS_HEADER",
      "Cr\u00E9er un mod\u00E8le de surveillance : Ajouter des mesures" },
    { "EDIT_TEMPLATE_ADD_METRICS_HEADER",
      "Modifier le mod\u00E8le de surveillance {0} : Ajouter des mesures" },
    { "CREATE_LIKE_TEMPLATE_ADD_METRICS_HEADER",
      "Cr\u00E9er un mod\u00E8le de surveillance comme {0} : Ajouter des mesures" },
    { "ADD_METRICS_FROM_PROMPT",
      "Ajouter des mesures depuis" },
    { "ADD_METRICS_LOV_FIELD_DESCRIPTION",
      "S\u00E9lectionner la cible \u00E0 partir de laquelle choisir les mesures" },
    { "ADD_METRICS_CHECKBOX_PROMPT",
      "N'afficher que les mesures dont la collecte est activ\u00E9e" },
    { "ADD_METRICS_DESCRIPTIVE_TEXT", // embedded param 0 is source target name
        "S\u00E9lectionnez les mesures de la cible {0} dont vous souhaitez "+
        "ajouter les param\u00E8tres de seuil et de collecte \u00E0 ce mod\u00E8le "+
        "de surveillance. Si la mesure choisie figure d\u00E9j\u00E0 dans le "+
        "mod\u00E8le, seuls les param\u00E8tres de seuil seront import\u00E9s. "+
        "Pour plus d''informations, reportez-vous \u00E0 l''aide en ligne." },
    { "DUPLICATE_TEMPLATE_ERROR_MESSAGE",  // embedded value: template name
      "Le mod\u00E8le {0} existe d\u00E9j\u00E0. Sp\u00E9cifiez un nom "+
      "valide pour ce mod\u00E8le." },
    { "SAVE_TEMPLATE_ERROR_MESSAGE", // {0} params are : name of template, details of error
      "Une erreur s''est produite lors de la tentative d''enregistrement "+
      "des donn\u00E9es du mod\u00E8le {0} dans le r\u00E9f\u00E9rentiel : {1}" },
    { "APPLY_HEADER",
      "Appliquer le mod\u00E8le de surveillance {0} : {1}" },
    { "COMPARE_SETTINGS_HEADER",
      "Comparer le mod\u00E8le de surveillance {0} : {1}" },
    { "COMPARE_SETTINGS_UI_HEADER",
      "Comparer le mod\u00E8le de surveillance" },
    { "COMPARE_METRIC_SETTINGS",
      "Comparer des param\u00E8tres de mesure" },
    { "COMPARE_POLICY_SETTINGS",
      "Comparer des param\u00E8tres de r\u00E8gle" },
    { "APPLY_HEADER_DRILL_DOWN",
      "Appliquer le mod\u00E8le de surveillance {0} : {1} : {2}" },
    { "APPLY_SOURCE_TEMPLATE_PROMPT", "Mod\u00E8le source" },
    { "APPLY_OPTION",
      "Mesures avec des param\u00E8tres de seuil multiples" },
    { "APPLY_ALL_THRESHOLDS",
      "Enlever les param\u00E8tres de seuil de valeur de cl\u00E9 figurant "+
      "dans la cible et les remplacer par ceux du mod\u00E8le" },
    { "APPLY_COMMON_THRESHOLDS",
      "Appliquer des param\u00E8tres de seuil aux valeurs de cl\u00E9 "+
      "communes au mod\u00E8le et \u00E0 la cible" },
    { "APPLY_OPTIONS_DESCRIPTION",
      "Description des options d'application" },
    { "APPLY_COMMON_DESCRIPTION",
      "L'option Appliquer les seuils communs applique les param\u00E8tres "+
      "de surveillance du mod\u00E8le source aux cibles de destination. "+
      "Seuls les param\u00E8tres des mesures communes au mod\u00E8le et \u00E0 "+
      "ces cibles seront appliqu\u00E9s." },
    { "APPLY_ALL_DESCRIPTION",
      "L'option Appliquer tous les seuils rend les param\u00E8tres de "+
      "surveillance des cibles de destination pratiquement identiques \u00E0 "+
      "ceux du mod\u00E8le source. Si une mesure du mod\u00E8le source a \u00E9t\u00E9 "+
      "personnalis\u00E9e pour surveiller des objets \u00E0 des seuils diff\u00E9rents "+
      "(comme la surveillance d'autres tablespaces \u00E0 des seuils "+
      "diff\u00E9rents), ces param\u00E8tres sont ajout\u00E9s aux cibles de "+
      "destination. Toutefois, s'il existe plusieurs seuils pour une mesure "+
      "uniquement dans les cibles de destination, ils seront supprim\u00E9s." },
    { "APPLY_DESTINATION_TARGETS_PROMPT",
      "S\u00E9lectionnez les cibles {0} auxquelles ce mod\u00E8le de "+
      "surveillance sera appliqu\u00E9." },
    { "COMPARE_TEMPLATE_WTH_DESTINATION_TARGETS_PROMPT",
      "S\u00E9lectionnez les cibles {0} auxquelles ce mod\u00E8le de "+
      "surveillance sera compar\u00E9." },
    { "APPLY_REVIEW_DESCRIPTIVE_TEXT",
      "Cette page r\u00E9capitule les modifications importantes qui "+
      "seront apport\u00E9es \u00E0 chaque cible de destination lors "+
      "de l'application de ce mod\u00E8le." },
    { "APPLY_ERROR_MESSAGE", // {0} is template name, {1} is error message
      "Une erreur s''est produite lors de la tentative d''application "+
      "du mod\u00E8le {0} : {1}." },
    { "APPLY_SUCCESS_MESSAGE", // {0} is template name
       "L''application du mod\u00E8le {0} a r\u00E9ussi." },
    { "APPLY_GENERAL_STEP_LABEL", "G\u00E9n\u00E9ral" },
    { "APPLY_TESTS_STEP_LABEL", "Tests" },
    { "APPLY_REVIEW_STEP_LABEL", "Passer en revue" },
    { "APPLY_UDM_CREDENTIALS_CHOICE_LABEL",
      "Indiquer des informations d'identification et de connexion pour" },
    { "APPLY_ALL_UDMS_ALL_TARGETS_CHOICE",
      "Toutes les mesures d\u00E9finies par l'utilisateur emploient les "+
      "m\u00EAmes informations d'identification et de connexion" },
    { "APPLY_EACH_UDM_ALL_TARGETS_CHOICE",
      "Chaque mesure d\u00E9finie par l'utilisateur emploie ses propres "+
      "informations d'identification et de connexion" },
    { "APPLY_EACH_UDM_EACH_TARGET_CHOICE",
      "Chaque mesure d\u00E9finie par l'utilisateur emploie des informations "+
      "d'identification et de connexion diff\u00E9rentes sur chaque cible" },
    { "APPLY_ALL_UDMS_ALL_TARGETS_TEXT",
      "Fournir les informations d'identification et de connexion \u00E0 "+
      "utiliser pour toutes les mesures d\u00E9finies par l'utilisateur "+
      "sur toutes les cibles de destination." },
    { "APPLY_EACH_UDM_ALL_TARGETS_TEXT",
      "Fournir des informations d'identification et de connexion pour "+
      "chaque mesure d\u00E9finie par l'utilisateur. Ces informations "+
      "seront utilis\u00E9es sur toutes les cibles de destination" },
    { "APPLY_EACH_UDM_EACH_TARGET_TEXT",
      "Fournir des informations d'identification et de connexion pour chaque "+
      "mesure d\u00E9finie par l'utilisateur pour chaque cible. Utilisez "+
      "l'option Mise \u00E0 jour en batch pour d\u00E9finir des informations "+
      "d'identification et de connexion communes \u00E0 plusieurs cibles." },
    { "APPLY_BATCH_UPDATE_BUTTON_LABEL", "Mise \u00E0 jour en batch" },
    { "SPECIFY_UDM_CREDENTIALS_HEADER",
      "Informations d'identification et de connexion" },
    { "APPLY_NO_TARGET_SELECTED_ERROR_MESSAGE",
      "Vous devez s\u00E9lectionner au moins une cible de destination pour "+
      "continuer." },
    { "USER_DEFINED_METRICS",
      "Mesures d\u00E9finies par l'utilisateur" },
    { "USER_DEFINED_METRIC_LABEL", "Mesure d\u00E9finie par l'utilisateur" },
    { "SELECT_TARGETS", "Cibles" },
    { "SELECT_USER_DEFINED_METRICS",
      "Mesures d\u00E9finies par l'utilisateur" },
    { "MISSING_USER_NAME",
      "Le nom utilisateur est vide." },
    { "MISSING_PASSWORD",
      "Le champ de mot de passe est vide." },
    { "NO_TARGETS_SELECTED",
      "Aucune cible s\u00E9lectionn\u00E9e." },
    { "NO_UDMS_SELECTED",
      "Aucune mesure d\u00E9finie par l'utilisateur n'est s\u00E9lectionn\u00E9e." },
    { "PENDING_CHANGES_HEADER",
      "Op\u00E9rations d'application des transactions en attente" },
    { "NO_PENDING_CHANGES_LABEL",
      "Aucun" },
    { "PENDING_CHANGES_PAGE_HEADER_SIMPLE",
      "Op\u00E9rations d'application des transactions en attente" },
    { "PENDING_CHANGES_DESCRIPTIVE_TEXT",
      "Cette table r\u00E9pertorie toutes les cibles {0} auxquelles le mod\u00E8le {1} "+
      "est en cours d''application. Cliquez sur l''ic\u00F4ne repr\u00E9sentant des lunettes "+
      "pour voir les donn\u00E9es pr\u00E9cises appliqu\u00E9es \u00E0 une cible particuli\u00E8re."},
    { "PENDING_CHANGES_DESCRIPTIVE_TEXT_SIMPLE",
      "Cette table r\u00E9pertorie les modifications en attente pour tous les mod\u00E8les du "+
      "syst\u00E8me, y compris ceux qui ont \u00E9t\u00E9 supprim\u00E9s. "},
    { "PENDING_CHANGES_PAGE_HEADER",
      "Op\u00E9rations d''application des transactions en attente : {0}" }, // template name
    { "VIEW_PENDING_CHANGES_HEADER",
      "Op\u00E9rations d''application des transactions en attente : mod\u00E8le de "+
      "surveillance {0} sur la cible {1}" }, // template then target name
    { "JOB_STATUS", "Statut" },
    { "APPLIED_ON_HEADER", "Appliqu\u00E9 le" },
    { "APPLIED_BY_HEADER", "Appliqu\u00E9 par" },
    { "TEMPLATE_DOES_NOT_EXIST_ERROR_MESSAGE", // {0} - embedded value: template name
        "Le mod\u00E8le {0} n''existe pas." },
    { "INSUFFICIENT_PRIVILEGES_EDIT_ERROR_MESSAGE", // {0} - embedded value: template name
        "Vous ne disposez pas de privil\u00E8ges suffisants pour modifier "+
        "le mod\u00E8le {0}." },
    { "INSUFFICIENT_PRIVILEGES_DELETE_ERROR_MESSAGE", // {0} - embedded value: template name
        "Vous ne disposez pas de privil\u00E8ges suffisants pour supprimer "+
        "le mod\u00E8le {0}." },
    { "VIEW_TEMPLATE", "Visualiser" },
    { "FULL_TEMPLATE", "Complet" },
    { "SELECT_A_TARGET", "S\u00E9lectionner une cible" },
    { "PROVIDE_USERNAME_ERROR_MESSAGE", "Entrer un nom utilisateur" },
    { "PROVIDE_PASSWORD_ERROR_MESSAGE", "Entrer un mot de passe" },
    { "TARGET_DOES_NOT_EXIST_ERROR_MESSAGE",
    // {0} embedded value is target name, {1} is target type name (host or database)
      "La cible {0} n''existe pas ou n''est pas de type {1}. Indiquez une cible valide." },
    { "DUPLICATE_NAME_INLINE_MESSAGE",
      "Indiquer un nom valide pour ce mod\u00E8le" },
    { "EMPTY_NAME_INLINE_MESSAGE",
      "Indiquez un nom pour ce mod\u00E8le" },
    { "EMPTY_NAME_ERROR_MESSAGE",
      "Le nom ne peut pas \u00EAtre vide" },
    { "SELECT_TARGET_BUTTON_LABEL", "S\u00E9lectionner" },
    { "TARGETS_AWAITING_APPLY",
      "Cibles en attente d'application" },
    { "TEMPLATE_NAME_PROMPT", "Nom de mod\u00E8le" },
    { "PENDING_CHANGES_PROMPT",
      "Modifications en suspens" },
    { "DELETED_TEMPLATE_STRING",
      "<Mod\u00E8le supprim\u00E9>" },
    { "TARGET_NAME", "Nom de cible" },
    { "TARGET_TYPE", "Type de cible" },
    { "PENDING_CHANGES_SHORT_DESC_ENABLED",
      "Visualiser les d\u00E9tails des op\u00E9rations d'application des "+
      "transactions." },
    { "PENDING_CHANGES_SHORT_DESC_DISABLED",
      "Le mod\u00E8le a \u00E9t\u00E9 supprim\u00E9. L'option Visualiser "+
      "les d\u00E9tails des op\u00E9rations d'application des transactions "+
      "n'est pas disponible." },
    { "OLDER_AGENTS_INFORMATIONAL_MESSAGE",
      "Ce mod\u00E8le de surveillance utilise des fonctions uniquement prises "+
      "en charge par les agents de gestion version 10.2 ou sup\u00E9rieure. "+
      "Pour cette raison, il ne peut s'appliquer qu'aux cibles actuellement "+
      "surveill\u00E9es par ces agents. Vous ne pouvez pas s\u00E9lectionner "+
      "des cibles et membres de groupe cible surveill\u00E9s par des "+
      "versions ant\u00E9rieures." },
    { "STOP_APPLY_OPERATION_BUTTON_LABEL", "Arr\u00EAter" },
    { "STOP_ALL_APPLY_OPERATIONS_BUTTON_LABEL", "Tout arr\u00EAter" },
    { "STOP_APPLY_OPERATION_CONFIRMATION_MESSAGE", // first param is template name, second param is target name
      "Vous avez choisi d''arr\u00EAter l''op\u00E9ration en attente "+
      "d''application du mod\u00E8le {0} \u00E0 la cible {1}." },
    { "STOP_ALL_APPLY_OPERATIONS_CONFIRMATION_MESSAGE",
      "Vous avez choisi d'arr\u00EAter toutes les op\u00E9rations "+
      "d'application des transactions en attente." },
    { "STOP_APPLY_OPERATION_ERROR_MESSAGE",
      "Vous ne pouvez pas arr\u00EAter cette op\u00E9ration d'application "+
      "des transactions en attente. Elle a \u00E9chou\u00E9 ou a d\u00E9j\u00E0 "+
      "\u00E9t\u00E9 effectu\u00E9e." },
    { "TEMPLATE_APPLY_CONFIRMATION_MESSAGE", // {0} - embedded template name
      "La soumission de l''application du mod\u00E8le de surveillance {0} a "+
      "r\u00E9ussi. Il peut s''\u00E9couler un certain d\u00E9lai avant "+
      "l''application de ce mod\u00E8le \u00E0 toutes les cibles. La colonne "+
      "Cibles en attente d''application des transactions indique le nombre "+
      "de cibles qui n''ont pas encore \u00E9t\u00E9 mises \u00E0 jour." },
    { "TEMPLATE_APPLY_CONFIRMATION_MESSAGE_2", // {0} - embedded template name
      "La soumission de l''application du mod\u00E8le de surveillance {0} a "+
      "r\u00E9ussi. Il peut s''\u00E9couler un certain d\u00E9lai avant "+
      "l''application de ce mod\u00E8le \u00E0 toutes les cibles. La colonne "+
      "Op\u00E9rations d''application des transactions en attente indique "+
      "le nombre de cibles qui n''ont pas encore \u00E9t\u00E9 mises \u00E0 jour." },
    { "TARGETS_AWAITING_APPLY_HEADER_SIMPLE",
      "Cibles en attente d'application des transactions" },
    { "TARGETS_AWAITING_APPLY_HEADER", // {0} - embedded value: template name
      "Cibles en attente d''application des transactions : Mod\u00E8le de "+
      "surveillance {0}" },
    { "APPLY_OPERATIONS_HEADER_SIMPLE",
      "Op\u00E9rations d'application des transactions" },
    { "APPLY_OPERATIONS_HEADER", // {0} - embedded value: template name
      "Op\u00E9rations d''application des transactions : {0}" },
    { "APPLY_TEMPLATE_UDM_INSTRUCTION_TEXT",
      "Indiquez les informations d'identification et de connexion n\u00E9cessaires "+
      "(nom utilisateur et mot de passe) pour les mesures d\u00E9finies par "+
      "l'utilisateur associ\u00E9es au mod\u00E8le de surveillance. Si vous ne "+
      "fournissez aucune information, ces mesures seront alt\u00E9r\u00E9es lorsque le "+
      "mod\u00E8le sera appliqu\u00E9 \u00E0 certaines cibles de destination." },
    { "APPLY_TEMPLATE_UDM_CREDENTIALS_TIP",
      "Pour les mod\u00E8les contenant des mesures d'h\u00F4te d\u00E9finies par "+
      "l'utilisateur, les scripts associ\u00E9s \u00E0 ces mesures doivent \u00EAtre "+
      "install\u00E9s sur les cibles de destination. Les scripts non disponibles "+
      "localement sur la cible de destination entra\u00EEneront l'alt\u00E9ration "+
      "des mesures d\u00E9finies par l'utilisateur pour cette cible." },
    { "DELETE_TEMPLATE_CONFIRMATION_MESSAGE", // {0} - embedded template name, {1} - num jobs with VIEW priv
      "Vous avez choisi de supprimer le mod\u00E8le de surveillance {0}. Ce mod\u00E8le "+
      "comporte actuellement {1} op\u00E9rations d''application des transactions en attente "+
      "sur des cibles pour lesquelles vous disposez au moins du privil\u00E8ge Visualiser (View). "+
      "Ces op\u00E9rations en attente restent effectives m\u00EAme si le mod\u00E8le proprement dit "+
      "est enlev\u00E9." },
    { "STOP_ALL_APPLY_OPERATIONS_CHECKBOX_LABEL", // {0} - embedded template name
      "Arr\u00EAter toutes les op\u00E9rations d''application des transactions en "+
      "attente pour le mod\u00E8le {0}" },
    { "DELETE_TEMPLATE_CONFIRMATION_TIP", // {0} - embedded template name, {1} num jobs with no privileges
      "Le mod\u00E8le {0} comporte \u00E9galement {1} op\u00E9rations d''application "+
      "des transactions en attente sur des cibles pour lesquelles vous ne disposez "+
      "d''aucun privil\u00E8ge. Ces op\u00E9rations ne peuvent pas \u00EAtre arr\u00EAt\u00E9es." },
    { "VIEW_APPLY_OPERATIONS_DROPDOWN_LABEL", "Visualiser" },
    { "PENDING_STATUS", "Op\u00E9rations en attente" },
    { "PAST_STATUS", "Op\u00E9rations pass\u00E9es" },
    { "EXECUTIONG_APPLY_OPERATIONS_TIP",
      "L'ex\u00E9cution des op\u00E9rations d'application des transactions "+
      "ne peut pas \u00EAtre arr\u00EAt\u00E9e." },
    { "STOP_APPLY_OPERATIONS_SUCCESSFUL_CONFIRMATION_MESSAGE",
       "La soumission de votre demande d'arr\u00EAt des op\u00E9rations "+
       "d'application des transactions en attente a r\u00E9ussi." },
    { "PROCESSING_PAGE_PRIMARY_MESSAGE", // {0} template name, {1} number of targets
      "Le mod\u00E8le de surveillance {0} est en cours d''application \u00E0 {1} "+
      "cibles de destination." },
    { "PROCESSING_PAGE_SECONDARY_MESSAGE",
      "L'op\u00E9ration peut \u00EAtre assez longue." },
    { "APPLY_TEMPLATE_ERROR_MESSAGE_SIMPLE", // {0} template name
      "Une erreur s''est produite lors de la tentative d''application du "+
      "mod\u00E8le de surveillance {0}." },
    { "PROCESSING_PAGE_HEADER", "Appliquer un mod\u00E8le de surveillance" },
    { "PROCESSING_PAGE_STEP_DESCRIPTION",
      "L'application du mod\u00E8le de surveillance est en cours..." },
    { "ERROR_MESSAGE", "Message" },
    { "STOP_APPLY_OPERATION_CONFIRMATION_MESSAGE_SIMPLE",
      "Vous avez choisi d'arr\u00EAter les op\u00E9rations d'application des "+
      "transactions en attente s\u00E9lectionn\u00E9es." },
    { "STOP_APPLY_OPERATION_CONFIRMATION_TIP",
      "Vous ne pouvez arr\u00EAter que les op\u00E9rations d'application des "+
      "transactions ayant l'\u00E9tat Programm\u00E9 et vous devez avoir le "+
      "privil\u00E8ge Op\u00E9rateur (Operator) sur les cibles de destination." },
    { "STOP_PENDING_APPLY_OPERATIONS_HEADER",
      "Arr\u00EAter les op\u00E9rations d'application des transactions en "+
      "attente" },
    { "APPLY_GENERAL_TIP",
      "Les param\u00E8tres de seuil incluent les seuils et les actions "+
      "correctives." },
    { "APPLY_GENERAL_INLINE_TIP",
      "Les param\u00E8tres de seuil des objets surveill\u00E9s qui n'existent "+
      "que sur la cible seront enlev\u00E9s." },
    { "APPLY_GENERAL_INLINE_TIP_FOR_RETAIN",
      "Les param\u00E8tres de seuil des objets surveill\u00E9s qui n'existent "+
      "que sur la cible seront conserv\u00E9s." },
    { "APPLY_HOST_UDM_INFORMATION_MESSAGE",
      "Seules les d\u00E9finitions de mesure d\u00E9finies par l'utilisateur "+
      "seront copi\u00E9es lors de l'application de ce mod\u00E8le. V\u00E9rifiez "+
      "que tous les scripts OS utilis\u00E9s par les mesures d\u00E9finies par "+
      "l'utilisateur existent sur toutes les cibles de destination." },
    { "STOP_ALL_PENDING_APPLY_OPERATIONS_HEADER",
      "Arr\u00EAter toutes les op\u00E9rations d'application des transactions en "+
      "attente" },
    { "DELETE_PAST_APPLY_OPERATIONS_CONFIRMATION_MESSAGE",
      "Vous avez choisi de supprimer les op\u00E9rations d'application des "+
      "transactions pass\u00E9es." },
    { "DELETE_ALL_PAST_APPLY_OPERATIONS_CONFIRMATION_MESSAGE",
      "Vous avez choisi de supprimer toutes les op\u00E9rations d'application "+
      "des transactions pass\u00E9es." },
    { "DELETE_PAST_APPLY_OPERATIONS_PAGE_HEADER",
      "Supprimer les op\u00E9rations d'application des transactions pass\u00E9es" },
    { "DELETE_ALL_PAST_APPLY_OPERATIONS_PAGE_HEADER",
      "Supprimer toutes les op\u00E9rations d'application des transactions pass\u00E9es" },
    { "STOP_APPLY_OPERATIONS_RESULT_INFO_SUCCESS",
      "L'arr\u00EAt de l'op\u00E9ration a r\u00E9ussi." },
    { "STOP_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV", // {0} - number of operations
      "{0} op\u00E9rations n''ont pas pu \u00EAtre arr\u00EAt\u00E9es car vous ne "+
      "disposez pas de privil\u00E8ge Op\u00E9rateur (Operator) sur les cibles de "+
      "destination." },
    { "STOP_APPLY_OPERATIONS_RESULT_INFO_ALREADY_EXECUTING", // {0} - number of operations
      "{0} op\u00E9rations n''ont pas pu \u00EAtre arr\u00EAt\u00E9es car leur "+
      "ex\u00E9cution a d\u00E9j\u00E0 commenc\u00E9." },
    { "STOP_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS", // {0} - number of rem. operations
      "Les {0} autres op\u00E9rations ont r\u00E9ussi." },
    { "STOP_APPLY_OPERATIONS_RESULT_ERROR",
      "Une erreur s'est produite lors de la tentative d'arr\u00EAt des "+
      "op\u00E9rations." },
    { "STOP_DELETE_APPLY_OPERATIONS_NO_SELECTION_ERROR",
      "Vous devez s\u00E9lectionner au moins une op\u00E9ration." },
    { "DELETE_APPLY_OPERATIONS_BUTTON_LABEL", "Supprimer" },
    { "DELETE_ALL_APPLY_OPERATIONS_BUTTON_LABEL", "Tout supprimer" },
    { "PENDING_CHANGES_SESSION_EXPIRED",
      "Les donn\u00E9es mises en m\u00E9moire cache ne sont plus disponibles "+
      "pour cause d'inactivit\u00E9. Vous pouvez r\u00E9ex\u00E9cuter "+
      "l'op\u00E9ration maintenant." },
    { "DELETE_APPLY_OPERATIONS_RESULT_INFO_SUCCESS",
      "La suppression de l'op\u00E9ration a r\u00E9ussi." },
    { "DELETE_APPLY_OPERATIONS_RESULT_INFO_NO_PRIV", // {0} - number of operations
      "{0} op\u00E9rations n''ont pas pu \u00EAtre supprim\u00E9es car vous ne "+
      "disposez pas du privil\u00E8ge Op\u00E9rateur (Operator) sur les cibles "+
      "de destination." },
    { "DELETE_APPLY_OPERATIONS_RESULT_INFO_REMAINING_SUCCESS", // {0} - number of rem. operations
      "Les {0} autres op\u00E9rations ont r\u00E9ussi." },
    { "DELETE_APPLY_OPERATIONS_RESULT_ERROR",
      "Une erreur s'est produite lors de la tentative de suppression des "+
      "op\u00E9rations." },
    { "PAST_APPLY_OPERATIONS_RELATED_LINK",
      "Op\u00E9rations d'application des transactions pass\u00E9es" },
    { "JOB_SCHEDULED",
      "Programm\u00E9" },
    { "JOB_EXECUTING",
      "En cours d'ex\u00E9cution" },
    { "JOB_ABORTED",
      "Abandonn\u00E9" },
    { "JOB_FAILED",
      "Echec" },
    { "JOB_COMPLETED",
      "Termin\u00E9" },
    { "JOB_SUSPENDED",
      "Suspendu" },
    { "JOB_STOPPED",
      "Arr\u00EAt\u00E9" },
    { "TIP",
      "Conseil" },
    { "DO_YOU_WANT_TO_CONTINUE",
      "Voulez-vous continuer ?" },
    { "APPLY_OPERATION_DETAILS_BREADCRUMBS", // {0} template name
      "D\u00E9tails des op\u00E9rations d''application des transactions : {0}" },
    { "APPLY_OPERATION_DETAILS_HEADER", // param {0} is template, 1 is target
      "D\u00E9tails des op\u00E9rations d''application des transactions : mod\u00E8le de surveillance {0} sur la cible {1}" },
    { "APPLY_OPERATION_DETAILS_DESCRIPTIVE_TEXT",
      "Copie du mod\u00E8le tel qu'il \u00E9tait au moment o\u00F9 "+
      "l'op\u00E9ration d'application de mod\u00E8le a \u00E9t\u00E9 soumise." },
    { "APPLY_OPERATION_STOPPED_BY_MESSAGE", // {0} - user
      "Op\u00E9ration arr\u00EAt\u00E9e par {0} sur {1}." },
    { "ACCESS_TAB_TIP_1",
      "Le propri\u00E9taire dispose de privil\u00E8ges d'acc\u00E8s Complet "+
      "(Full) sur le mod\u00E8le. Les superadministrateurs disposent d'un "+
      "acc\u00E8s complet \u00E0 l'ensemble des mod\u00E8les." },
    { "ACCESS_TAB_TIP_2",
      "Seul le propri\u00E9taire peut modifier l'acc\u00E8s au mod\u00E8le." },
    { "APPLY_CONFIRMATION_DESCRIPTIVE_TEXT", // {0} is template name, {1} is number of targets
      "Vous avez choisi d''appliquer le mod\u00E8le de surveillance {0} "+
      "\u00E0 {1} cibles." },
    { "APPLY_CONFIRMATION_DESCRIPTIVE_TEXT_UDM",
      "Aucune information d'identification et de connexion n'a \u00E9t\u00E9 "+
      "d\u00E9finie pour au moins une mesure d\u00E9finie par l'utilisateur. Si "+
      "vous continuez, cette mesure sera endommag\u00E9e et g\u00E9n\u00E8rera "+
      "une erreur de collecte. Vous pouvez visualiser les erreurs de collecte "+
      "dans le sous-onglet Erreurs de l'onglet Alertes, puis d\u00E9finir les "+
      "informations d'identification et de connexion dans la page Mesures "+
      "d\u00E9finies par l'utilisateur de la cible." },
    { "SELECT_TARGET_CONTAINER",
      "Une fois le mod\u00E8le d\u00E9fini et appliqu\u00E9 aux cibles, "+
      "si vous modifiez ses param\u00E8tres, vous devez le r\u00E9appliquer "+
      "aux cibles concern\u00E9es. Et r\u00E9ciproquement, les modifications "+
      "apport\u00E9es aux param\u00E8tres de surveillance et de r\u00E8gle "+
      "sur chaque cible n'appara\u00EEtront pas dans le mod\u00E8le." },
    { "COPY_METRICS_FROM_TARGET_SUBHEADER",
      "Copier des mesures \u00E0 partir d'une cible" },
    { "ADD_POLICIES_BUTTON_LABEL",
      "Ajouter des r\u00E8gles au mod\u00E8le" },
    { "REMOVE_BUTTON_LABEL",
      "Enlever des mesures du mod\u00E8le" },
    { "ADD_METRICS_TARGET_SEARCH_DESCRIPTIVE_TEXT",
      "S\u00E9lectionner la cible depuis laquelle d'autres mesures peuvent "+
      "\u00EAtre copi\u00E9es dans ce mod\u00E8le." },
    { "EDIT_THRESHOLD_SETTINGS_TOOLTIP_NO_KEY",
      "Indiquer les seuils" },
    { "EDIT_THRESHOLD_SETTINGS_TOOLTIP_KEY",
      "Indiquer plusieurs seuils" },
    { "DELETE_APPLY_OPERATION_CONFIRMATION_TIP",
      "Pour supprimer une op\u00E9ration d'application des transactions "+
      "pass\u00E9e, vous devez avoir le privil\u00E8ge Op\u00E9rateur "+
      "(Operator) sur la cible de destination." },
    { "DELETE_TEMPLATE_ERROR_MESSAGE",
      "Une erreur s''est produite lors de la tentative de suppression du "+
      "mod\u00E8le de surveillance {0}." },
    { "DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE", // {0} template name
      "Une erreur s''est produite lors de la tentative de suppression du "+
      "mod\u00E8le de surveillance {0}. Les op\u00E9rations d''application "+
      "des transactions en attente n''ont pas \u00E9t\u00E9 arr\u00EAt\u00E9es." },
    { "DELETE_TEMPLATE_STOP_JOBS_ERROR_MESSAGE_2", // {0} template name
      "La suppression du mod\u00E8le de surveillance {0} a r\u00E9ussi, "+
      "mais une erreur s''est produite lors de la tentative d''arr\u00EAt "+
      "des op\u00E9rations d''application des transactions en attente." },
    { "APPLY_NON_APPLICABLE_TARGETS_ERROR_MESSAGE",  // (0) - Template Name
      "Le mod\u00E8le de surveillance {0} ne peut pas \u00EAtre appliqu\u00E9 "+
      "aux cibles s\u00E9lectionn\u00E9es. V\u00E9rifiez qu''elles sont "+
      "surveill\u00E9es par des agents de gestion version 10.2 ou sup\u00E9rieure." },
    { "SERVICE_TEST_CHANGES_DESCRIPTIVE_TEXT",
      "Pour v\u00E9rifier le statut des modifications de test de service, "+
      "utilisez la page Op\u00E9rations d'application des transactions des "+
      "cibles de destination. Un lien vers cette page est disponible dans "+
      "la section Liens associ\u00E9s des pages d'accueil de ces cibles." },
    { "SERVICE_TEMPLATE_APPLY_CONFIRMATION_MESSAGE",
      "La colonne Op\u00E9rations d'application des transactions en attente "+
      "n'inclut pas les op\u00E9rations portant sur les tests de service. "+
      "Utilisez \u00E0 la place la page Op\u00E9rations d'application des "+
      "transactions des cibles de destination. Un lien vers cette page est "+
      "disponible dans la section Liens associ\u00E9s des pages d'accueil "+
      "de ces cibles." },
    { "SESSION_EXPIRED",
      "Demande non valide. S\u00E9lectionnez une cible source pour cr\u00E9er "+
      "le mod\u00E8le." },
    { "ACCESS_TAB_WARNING",
      "Ce mod\u00E8le a des donn\u00E9es POST susceptibles de contenir des "+
      "donn\u00E9es confidentielles. Ces donn\u00E9es POST seront accessibles "+
      "\u00E0 tout utilisateur disposant de privil\u00E8ges Visualiser (VIEW) "+
      "sur le mod\u00E8le." },
    { "TEMPLATE_HAS_POST_DATA_WARNING",
      "Ce mod\u00E8le a des donn\u00E9es POST susceptibles de contenir des "+
      "donn\u00E9es confidentielles. V\u00E9rifiez tous les tests de "+
      "transaction Web et supprimez les informations confidentielles des "+
      "champs de donn\u00E9es POST avant d'enregistrer le mod\u00E8le." },
    { "TYPE_MISMATCH_ERROR",
      "Certaines mesures de m\u00EAme nom mais de type diff\u00E9rent "+
      "existent d\u00E9j\u00E0 dans le mod\u00E8le." },
    { "TYPE_MISMATCH_ERROR_TIP",
      "Une mesure avec ce nom mais un type diff\u00E9rent existe d\u00E9j\u00E0 "+
      "dans le mod\u00E8le." },
    { "TEMPLATE" ,
      "Mod\u00E8le" },
    { "DIFF_SETTINGS_DESC" ,
      "Les valeurs de la cible et du mod\u00E8le sont diff\u00E9rentes." },
    { "OVERRIDE_DISABLED_DESC" ,
      "Remplacement d\u00E9sactiv\u00E9 : le param\u00E8tre de mesure de "+
      "la cible ne sera pas remplac\u00E9 par celui du mod\u00E8le" },
    { "METRIC_MISSING_KEYS_DESC" ,
      "Existe uniquement sur la cible" },
    { "METRIC_ADDITIONAL_KEYS_DESC" ,
      "Existe uniquement dans le mod\u00E8le" },
    { "UDM_MARKED_FOR_DELETE_DESC" ,
      "La mesure d\u00E9finie par l'utilisateur est marqu\u00E9e pour "+
      "suppression dans le mod\u00E8le" },
    { "UDM_TYPE_MISMATCH_DESC" ,
      "Non-concordance du type de mesure d\u00E9finie par l'utilisateur "+
      "dans le mod\u00E8le et sur la cible. Les param\u00E8tres du mod\u00E8le "+
      "ne seront pas appliqu\u00E9s." },
    { "COMPARE_MNTR_SETTINGS_DESC_1" ,
      "Comparer le param\u00E8tre de mod\u00E8le de surveillance avec" },
    { "COMPARE_MNTR_SETTINGS_DESC_2" ,
      "Comparer les param\u00E8tres de la cible et du mod\u00E8le" },
    { "COMPARE_MNTR_SETTINGS_DESC_3" ,
      "S\u00E9lectionner un mod\u00E8le \u00E0 comparer avec des cibles "+
      "dans {0}" },
    { "COMPARE_MNTR_SETTINGS_DESC_4" ,
      "S\u00E9lectionner un mod\u00E8le \u00E0 comparer avec {0}" },
    { "COMPARE_MNTR_SETTINGS_DESC_5" ,
      "S\u00E9lectionner un mod\u00E8le" },
    { "NO_TEMPLATE_MSG_1" , // {0} - embedded target name
      "Aucun mod\u00E8le n''est applicable \u00E0 {0}." },
    { "NO_TEMPLATE_MSG_2" , // {0} - embedded target name
      "Aucun mod\u00E8le \u00E0 comparer avec {0}." },
    { "NO_TEMPLATE_MSG_3" ,
      "Aucun mod\u00E8le dans le syst\u00E8me" },
    { "DIFF_METRICS" ,
      "Mesures avec des diff\u00E9rences" },
    { "DIFF_POLICIES" ,
      "R\u00E8gles avec des diff\u00E9rences" },
    { "ALL_POLICIES" ,
      "Toutes les r\u00E8gles" },
    { "APPLY_TEMPLATE" ,
      "Appliquer le mod\u00E8le" },
    { "DIFF_TARGETS" ,
      "Cibles avec des diff\u00E9rences" },
    { "ALL_TARGETS" ,
      "Toutes les cibles" },
    { "DIFFERENT" ,
      "Diff\u00E9rent" },
    { "METRIC_ALREADY_EXIST" ,
      "Une mesure portant le m\u00EAme nom existe d\u00E9j\u00E0." },
    { "METRIC_ALREADY_EXIST_COMMENT1" ,
      "Les mesures suivantes, que vous essayez d''importer depuis {0}({1}), "+
      "existent d\u00E9j\u00E0 dans ce mod\u00E8le." },
    { "METRIC_ALREADY_EXIST_COMMENT2" ,
      "Cliquez sur Continuer pour remplacer les mesures." },
    { "SAME" ,
      "Identique" },
    { "COMPARISON_RESULT" ,
      "R\u00E9sultats de la comparaison" },
    { "TEMPLATE_JOB_CONFIMATION", // {0} embedded - template name
        "Le travail de comparaison de mod\u00E8le de surveillance \"{0}\" "+
        "a \u00E9t\u00E9 soumis. Cliquez sur OK pour poursuivre et "+
        "visualiser les r\u00E9sultats du travail." },
    { "COMPARE_SUMMARY_HEADER" ,
      "R\u00E9capitulatif de la comparaison des mesures" },
    { "COMPARE_SUMMARY_NO_TARGETS_DISPLAY",
      "L'ex\u00E9cution du travail n'est pas encore termin\u00E9e. R\u00E9g\u00E9n\u00E9rez "+
        "cette page pour visualiser les r\u00E9sultats r\u00E9capitulatifs de la "+
        "comparaison ou cliquez sur l'onglet R\u00E9capitulatif pour visualiser "+
        "le statut des informations sur l'ex\u00E9cution pour chaque cible."   },

    { "COMPARISON_JOB_SUMMARY_DESCRIPTION", // {0} - embedded template name
      "Comparaison des param\u00E8tres de mod\u00E8le {0} \u00E0 plusieurs cibles {1}"},
    { "COMPARE_TEMPLATE_SETTINGS",
      "Comparer les param\u00E8tres de mod\u00E8le {0}"},
    { "UDM_TEMPLATE_DEFN_COMPARE","Comparer la d\u00E9finition de mesure d\u00E9finie par l''utilisateur : {0}"},
      { "UDM_DEFINITION_TIP_TEXT",
      "Pour visualiser la comparaison des d\u00E9finitions de mesure "+
      "d\u00E9finie par l'utilisateur de la cible et du mod\u00E8le, "+
      "cliquez sur le lien correspondant \u00E0 la mesure d\u00E9finie "+
      "par l'utilisateur" },
      { "UDM_DEFN_MISMATCH","Une diff\u00E9rence existe dans la d\u00E9finition de mesure "+
      "d\u00E9finie par l''utilisateur entre {0} et {1}"}, // Embedded template name and targetname
      { "UDM_DEFN_NO_MISMATCH","Aucune diff\u00E9rence n''existe dans la d\u00E9finition de "+
      "mesure d\u00E9finie par l''utilisateur entre {0} et {1}"}, // Embedded template name and targetname
      { "UDM_EXISTS_ONLY_TEMPLATE",
      "La mesure d\u00E9finie par l'utilisateur n'existe que dans le mod\u00E8le"},
      { "COMPARE_DIFF_COLUMN","Diff\u00E9rences"},
    { "APPLY_ALL_THRESHOLDS_WITH_RETAIN",
      "Appliquer des param\u00E8tres de seuil pour toutes les valeurs de "+
      "cl\u00E9 d\u00E9finies dans le mod\u00E8le" },
    { "COMPARE_COMMON_TIP",
      "Comparer les param\u00E8tres de seuil pour les valeurs de cl\u00E9 "+
      "communes au mod\u00E8le et \u00E0 la cible" },
    { "COMPARE_FULLY_TIP",
      "Comparer les param\u00E8tres de seuil pour toutes les valeurs de "+
      "cl\u00E9 d\u00E9finies dans le mod\u00E8le" },
      { "REPLACE_ALL_RADIO","Remplacer en totalit\u00E9"},
      { "APPLY_COMMON_RADIO","Appliquer de fa\u00E7on s\u00E9lective"},
    { "COMPARE_COMMON_RADIO","Comparer de fa\u00E7on s\u00E9lective"},
    { "APPLY_FULLY_RADIO","Appliquer en totalit\u00E9"},
    { "COMPARE_FULLY_RADIO","Comparer en totalit\u00E9"},
    { "SETTINGS_HEADER_NEW","Mesures avec des param\u00E8tres de valeur de cl\u00E9" },
    { "APPLY_COMMON_THRESHOLDS_NEW",
      "Seuls les param\u00E8tres de valeurs de cl\u00E9 communs au mod\u00E8le "+
      "et \u00E0 la cible seront appliqu\u00E9s \u00E0 la cible" },
    { "APPLY_ALL_THRESHOLDS_NEW",
      "Tous les param\u00E8tres de valeurs de cl\u00E9 du mod\u00E8le seront "+
      "appliqu\u00E9s \u00E0 la cible et les param\u00E8tres suppl\u00E9mentaires "+
      "figurant dans la cible seront enlev\u00E9s" },
    { "APPLY_ALL_THRESHOLDS_WITH_RETAIN_NEW",
      "Tous les param\u00E8tres de valeurs de cl\u00E9 du mod\u00E8le seront "+
      "appliqu\u00E9s \u00E0 la cible mais les param\u00E8tres suppl\u00E9mentaires "+
      "figurant dans la cible seront conserv\u00E9s" },
      { "COMPARE_COMMON_RADIO_NEW",
      "Les param\u00E8tres de valeurs de cl\u00E9 communs au mod\u00E8le et "+
      "\u00E0 la cible doivent concorder"},
    { "COMPARE_COMMON_TIP_NEW",
      "Les param\u00E8tres de valeurs de cl\u00E9 pr\u00E9sents uniquement "+
      "dans la cible ou dans le mod\u00E8le ne g\u00E9n\u00E9reront pas de "+
      "diff\u00E9rences." },
    { "REPLACE_ALL_RADIO_NEW",
      "Les param\u00E8tres de toutes les valeurs de cl\u00E9 pr\u00E9sentes \u00E0 "+
      "la fois dans le mod\u00E8le et dans la cible doivent concorder" },
    { "REPLACE_ALL_TIP_NEW",
      "Les param\u00E8tres de valeurs de cl\u00E9 pr\u00E9sents uniquement dans "+
      "la cible ou dans le mod\u00E8le g\u00E9n\u00E9reront des diff\u00E9rences." },
      { "COMPARE_FULLY_RADIO_NEW",
      "Les param\u00E8tres de toutes les valeurs de cl\u00E9s du mod\u00E8le "+
      "doivent concorder avec la cible"},
    { "COMPARE_FULLY_TIP_NEW",
      "Les param\u00E8tres de valeurs de cl\u00E9 pr\u00E9sents uniquement "+
      "dans le mod\u00E8le g\u00E9n\u00E9reront des diff\u00E9rences. Les "+
      "valeurs de cl\u00E9 suppl\u00E9mentaires d\u00E9finies dans la cible "+
      "ne g\u00E9n\u00E9reront pas de diff\u00E9rences." },
      { "KEY_VALUE_QSN_NEW","Qu'est-ce qu'une valeur de cl\u00E9 ?" },
      { "KEY_VALUE_ANS_NEW",
      "Les mesures comme \"Espace disponible dans le syst\u00E8me de fichiers "+
      "(%)\" peuvent surveiller diff\u00E9rents points de montage, chacun \u00E9tant "+
      "d\u00E9sign\u00E9 comme \"valeur de cl\u00E9\" pour cette mesure. Les utilisateurs peuvent "+
      "d\u00E9finir diff\u00E9rents param\u00E8tres de seuil pour chaque point "+
      "de montage (valeur de cl\u00E9)." },

  };
}
