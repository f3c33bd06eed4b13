/*
 * French-language text for the compliance screens. It is kept as a Java resource bundle whose
 * class name ends in _fr, so ResourceBundle.getBundle picks it for French locales. getContents
 * hands the ResourceBundle machinery one shared static table of key/text pairs, and that machinery
 * resolves lookups by key. Keys not in this table go to the parent bundle in the standard
 * ResourceBundle chain, and a key missing everywhere raises MissingResourceException. Many texts
 * carry numbered placeholders such as {0} to {3}, which callers fill in with arguments in index
 * order.
 */
package oracle.sysman.eml.ecm.compliance;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle supplies handleGetObject and getKeys on top of the array from getContents, so
 * this class only has to provide that array. Each inner pair must hold a non-null String key first
 * and a non-null value second, or ListResourceBundle throws NullPointerException when it builds
 * its lookup. When a key appears twice, the later pair replaces the earlier one in that lookup.
 * SQL_ERROR is listed twice with the same text, so either entry gives " Erreur SQL ", leading and
 * trailing spaces included.
 */
public class ComplianceMsg_fr extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this the first time a key is looked up, then copies the pairs into
   * its own map. Keys are matched exactly and are case-sensitive, and the dollar sign in
   * LBL_TARGETNAME$LBL_TARGETTYPE is part of that key. The values are plain text with no
   * formatting applied here. Texts with {n} placeholders follow java.text.MessageFormat syntax,
   * where a doubled quote gives one apostrophe. For example, "Programmer l''évaluation : {0}"
   * formatted with the argument X becomes "Programmer l'évaluation : X". In that syntax a single
   * quote starts a quoted span, and placeholders inside the span stay unreplaced.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy, so every bundle instance reads the same
    // pairs. The field has package access, so code in this package can also reach the array
    // directly, without going through the bundle. Because ListResourceBundle copies the pairs into
    // its map on first lookup, editing an element after that first lookup does not change what an
    // already-loaded bundle returns. New entries must therefore be added to the array literal in
    // this source file. Each new entry needs a distinct key, and any text that uses placeholders
    // has to follow the same quoting rule for apostrophes.
    return contents;
  }

  /*
   * PAGE_TITLE: page title
   * TBLSUM: Table Summary
   * SHORTDESC: Short Description (ex. ALT image text)
   * NO_: alternative text telling if nothing found for table
   * MSG: messages
   * BTN: button
   * HDR: header
   * ERR: error messages
   * LBL: page item label
   * DESC: page static string description
   * TAB: page tab label
   */
  static final Object[][] contents = {
    {"PAGE_TITLE_SCHEDULE_EVALUATION", "Programmer l''évaluation : {0}"},
      {"PAGE_TITLE_EDIT_SCHEDULE_EVALUATION", "Modifier l''évaluation programmée : {0}"},
      {"PAGE_TITLE_VIEWSTANDARD", "Groupe de règles : {0}"},
      {"PAGE_TITLE_VIEWVIOLATIONS", "Résultats de l''évaluation : {0}"},
      {"SQL_ERROR", " Erreur SQL "},
      {"PAGE_TITLE_COMPLIANCELIBRARY", "Bibliothèque de groupes de règles"},
      {"PAGE_TITLE_COMPLIANCERESULTS", "Résultats de l'évaluation des groupes de règles"},
      {"PAGE_TITLE_COMPLIANCEJOBS", "Evaluations programmées : {0}"},
      {"PAGE_TITLE_COMPLIANCEERRORS", "Erreurs d'évaluation des groupes de règles"},
 
      {"COMPLIANCE_EVALUATION", "Evaluation de la conformité"},
      {"CE_JOB", "Evaluation de la conformité"},
      {"LBL_JOBNAME", "Nom d'évaluation"},
      {"LBL_JOBSTATUS", "Statut"},
      {"LBL_JOBTYPE", "Type de travail"},
      {"LBL_SCHEDULED", "Programmé"},
      {"LBL_TARGETTYPE", "Type de cible"},
      {"LBL_SCHEDULECOMPLIANCE", "Programmation"},
      {"LBL_DESC", "Description"},
      {"LBL_TARGET", "Filtrer par cible"},
      {"CHOICE_NONE", "Tout"},
      {"BTN_OK", "OK"},
      {"BTN_EDIT", "Modifier"},
      {"BTN_YES", "Oui"},
      {"BTN_NO", "Non"},
      {"BTN_RETURN", "Retour"},
      {"BTN_CANCEL", "Annuler"},
      {"BTN_SELECT", "Choisir une cible"},
      {"BTN_CLEAR", "Effacer"},
      {"BTN_SCHEDULEDEVALS", "Evaluations programmées"},
 
      {"HDR_SCHEDULE", "Programmation"},
      
      {"COMPLIANCE_JOBNAME", "CS {0} {1}"},
           
      {"HDR_TARGETS", "Cibles"},
      {"DESC_ADDTARGETS", "Ajoutez les cibles à évaluer."},
      {"NO_TARGETS_FOUND", "(Aucune cible trouvée)"},
      {"TBLSUM_TARGETS", "Cette table affiche la liste des cibles."},
      {"BTN_REMOVE", "Enlever"},
      {"BTN_ADD", "Ajouter"},
      {"LBL_TARGETNAME", "Cible"},
      {"LBL_TYPE", "Type"},
      {"ERR_NO_SELECTION", "Aucun élément sélectionné"},
      {"ERRMSG_NO_SELECTION_REMOVE", "Sélectionnez les éléments à enlever."},
      {"MSG_JOBSUBMITTED", "Evaluation {0} programmée."},
      {"ERR_JOBDELETE", "Erreur lors de la suppression de l''évaluation : {0}."},
      {"MSG_JOBMODIFIED", "Evaluation {0} modifiée."},
      {"MSG_JOBDELETED", "Evaluation {0} supprimée."},
      {"ERR_JOBSUBMITTED", "Erreur lors de la programmation de l''évaluation : {0}."},
      {"ERR_DUPJOBNAME", "Le nom d''évaluation {0} existe. Les noms doivent être uniques. Entrez un autre nom d''évaluation."}, 
      {"ERRHDR_SCHEDULE", "Erreur de programmation"},
      {"ERRMSG_SCHEDULE", "Erreur lors de la programmation de l'évaluation de la conformité."},
      {"HDR_NAMETRUNC", "Nom d'évaluation trop long"},
      {"MSG_NAMETRUNC", "Valeur tronquée à {0} caractères."},
      {"ERRHDR_INSUFFPRIVS", "Privilèges insuffisants"},
      {"ERR_INSUFFPRIVS","Vous ne disposez pas du privilège d''accès Opérateur (Operator) ou supérieur sur toutes les cibles de l''évaluation programmée {0}. Ce privilège est obligatoire pour modifier l''évaluation."},
      {"ERR_NOPRIVJOBDELETE", "Vous n''êtes pas propriétaire ou vous disposez de privilèges insuffisants pour supprimer l''évaluation programmée {0}."},
      {"ERR_EDITJOB", "L'évaluation unique est en cours et sera supprimée une fois terminée. Seules les évaluations programmées en suspens peuvent être modifiées ou supprimées."}, 
      {"ERR_EDIT_JOBDOESNOTEXIST", "L''évaluation programmée {0} n''existe plus. Vous devez programmer une nouvelle évaluation si vous voulez réévaluer le groupe de règles."},
      {"ERR_DELETE_JOBDOESNOTEXIST", "L''évaluation programmée {0} n''existe plus."},
      {"HDR_CONFIRMATION", "Confirmation"},
      {"MSG_CONFIRM_DELETE_JOB", "Voulez-vous supprimer l''évaluation : {0} ?"},
      {"MSG_CONFIRM_DELETE_RESULTS", "Voulez-vous supprimer les résultats d''évaluation pour {0} ?"},
      {"MSG_EVAL_RESULTS_DELETED", "Résultats de l''évaluation pour {0} supprimés."},
      {"MSG_EVAL_RESULTS_PARTIAL_DELETED", "Vous ne disposez pas du privilège d''accès Opérateur (Operator) ou supérieur sur toutes les cibles pour lesquelles des résultats d'évaluation existent. Ce privilège d''accès est obligatoire pour supprimer les résultats. Par conséquent, seuls les résultats d'évaluation des cibles sur lesquelles vous avez le privilège d'accès Opérateur (Operator) ont été supprimées."},
 
      {"SQL_ERROR", " Erreur SQL "},
 
      {"LBL_STANDARDNAME", "Groupe de règles"},
      {"LBL_VERSION", "Version"},
      {"LBL_KEYWORDS", "Mots-clés"},
      {"LBL_AUTHOR", "Auteur"},
      {"LBL_DESCRIPTION", "Description"},
      {"LBL_EVALDESCRIPTION", "Description d'évaluation"},
      {"LBL_JOBCOUNT", "Evaluations"},
      {"LBL_TARGETCOUNT", "Cibles"},
      {"LBL_OWNER", "Propriétaire"},
      {"LBL_SCORE", "Score (%)"},
      {"LBL_VALUE", "Valeur"},
      {"LBL_LIFECYCLE", "Mode de cycle de vie"},
      {"BTN_SCHEDULE", "Programmer l'évaluation"},
      {"BTN_DELETE", "Supprimer"},
      {"BTN_DETAILS", "Visualiser les détails"},
      {"SHORTDESC_HELPICON", "Aide supplémentaire"},
      {"SHORTDESC_NOTEICON", "Remarque concernant la recommandation"},
      {"SHORTDESC_CIGAR", "Graphique \"Cigare\" indiquant le pourcentage de violations"},
      {"TAB_LIBRARY", "Bibliothèque"},
      {"TAB_EVALUATIONRESULTS", "Résultats de l'évaluation"},
      {"TAB_ERRORS", "Erreurs"},
      {"TBLSUM_RESULTSTABLE", "Cette table affiche les résultats de la recherche."},
      {"ERRHDR_MISSINGDATA", "Données manquantes"},
 
      {"ERRMSG_MISSINGJOBNAME", "Vous devez saisir un nom d'évaluation pour programmer cette évaluation."},
      {"ERRMSG_MISSINGTARGETS", "Vous devez ajouter au moins une cible pour programmer cette évaluation."},
 
      {"MSG_NA", "Non applicable"},
     
     {"HDR_COMPLIANCE_BROWSER", "Détails du groupe de règles"},
      {"HDR_STANDARDDETAILS", "Récapitulatif du groupe de règles"},
      {"HDR_FOLDERDETAILS", "Récapitulatif des dossiers"},
      {"HDR_RESULTS", "Résultats"},
      {"HDR_STANDARD", "Groupe de règles : {0}"},
      {"HDR_FOLDER", "Dossier : {0}"},
      {"HDR_RULE", "Règle : {0}"},
      {"TAB_DETAILS", "Récapitulatif"},
      {"TAB_RULEDETAILS", "Violations"},
      {"TAB_CHART", "Aperçu de la tendance"},
      {"TYPE_STANDARD", "Groupe de règles"},
      {"TYPE_FOLDER", "Dossier"},
      {"TYPE_RULE", "Règle"},
      {"LBL_TARGETSTESTED", "Cibles évaluées"},
      {"LBL_RULESVIOLATED", "Violations"},
      {"LBL_RULESCOMPLIANT", "Conforme"},
      {"LBL_RULESERROR", "Erreur"},
      {"LBL_RULESNOTEVALUATED", "Non évaluées"},
      {"LBL_NOOFVIOLATIONS", "Nombre de violations"},
      {"LBL_AVECOMPLIANCESCORE", "Score moyen de conformité (%)"},
      {"LBL_COMPLIANCESCORE", "Score de conformité (%)"},
      {"LBL_RULES_AVERAGE_HEADER", "Nombre moyen de règles"},
      {"LBL_RULES_NUMBER_HEADER", "Nombre de règles"},
      {"LBL_AVERULES_NONCOMPLAINT", "Non conforme"},
      {"LBL_AVERULES_INERROR", "Erreurs"},
      {"LBL_AVERULES_COMPLIANT", "Conforme"},
      {"LBL_HIDESUMMARY", "Masquer le récapitulatif"},
      {"LBL_SHOWSUMMARY", "Afficher le récapitulatif"},
      {"LBL_COMPLIANCESCORELESST20", "0-20%"},
      {"LBL_COMPLIANCESCOREBW21AND40", "21-40%"},
      {"LBL_COMPLIANCESCOREBW41AND60", "41-60%"},
      {"LBL_COMPLIANCESCOREBW61AND80", "61-80%"},
      {"LBL_COMPLIANCESCOREMORET80", "81-100%"},
      {"LBL_COMPL_EVAL_SUMM_REPORT_DESC", "Ce rapport affiche le récapitulatif de toutes les évaluations de groupe de règles."},
      {"LBL_COMPL_EVAL_SUMM_TARGET_DESC", "Ce rapport affiche le récapitulatif de l'évaluation de la conformité de la cible sélectionnée"},
      {"LBL_COMPL_EVAL_SUMM_GRP_DESC", "Ce rapport affiche le récapitulatif de l'évaluation de la conformité du groupe sélectionné"},
      {"LBL_COMPL_EVAL_TREND_REPORT_DESC", "Ce rapport affiche la tendance de conformité de la cible sélectionnée"},
       {"LBL_EVAL_TIMESTMP_HEADER", "Dernière évaluation"},
      {"LBL_EVAL_TIMESTMP", "Dernière heure d'évaluation"},
      {"LBL_IMPORTANCELEVEL", "Niveau d'importance"},
      {"LBL_RATIONALE", "Impact de la violation"},

      {"LBL_RECOMMENDATION", "Recommandation"},
      {"IMPORTANCE_ELOW", "Extrêmement faible"},
      {"IMPORTANCE_LOW", "Faible"},
      
      {"IMPORTANCE_NORMAL", "Normal"},
      {"IMPORTANCE_HIGH", "Elevé"},
      {"IMPORTANCE_EHIGH", "Extrêmement élevé"},

      {"IMPORTANCE_NOTSCORED", "Non noté"},
      
      {"NA", "N/A"},
      {"LBL_RULE_NAME", "Nom de règle"},
      {"LBL_NAME", "Nom"},
      {"TBLSUM_EVALS", "Cette table affiche les évaluations de conformité."},
      {"MSG_NO_PARAMS_FOUND", "(Aucun paramètre trouvé)"},
      {"TBLSUM_PARAMS", "Cette table affiche les paramètres de conformité."},
      {"MSG_NO_VIOLATIONS_FOUND", "(Aucune violation trouvée)"},

      {"ALT_NOEVALS", "(Aucune évaluation trouvée)"},
      {"ALT_NOERRORS", "(Aucune erreur trouvée)"},
      {"ALT_NOJOBS", "(Aucune évaluation programmée trouvée)"},
      {"ALT_NOSTANDARDS", "(Aucun groupe de règles trouvé)"},
      {"ALT_NORESULTS", "(Aucun résultat d'évaluation trouvé)"},
      {"LBL_VIOLATIONS", "Violations"},
      {"LBL_SUMMARY", "Récapitulatif"},
      {"LBL_RULESCOUNT", "Règles"},
      
      {"MSG_SSUMMARY", "Pour ce groupe de règles, {0} cibles de type {1} ont été évaluées comme entraînant {2} violations. Il y a eu violation de {3} règles. "},
      {"MSG_FSUMMARY", "Dans ce dossier, {0} cibles de type {1} ont été évaluées comme entraînant {2} violations. Il y a eu violation de {3} règles. "},
      {"MSG_RSUMMARY", "Pour cette règle, {0} cibles de type {1} ont été évaluées comme entraînant {2} violations."},
      {"LBL_LASTEVALUATION", "Dernière évaluation"},
      
      {"LBL_NONCOMPLIANTSINCE", "Non conforme depuis le"},

      {"PAGE_EXPIRED", "Cette page est arrivée à expiration. Fermez l'application et accédez de nouveau à cette page."},
      
      {"LBL_AVGCOMPLIANCESCORE", "Score moyen de conformité (%)"},
      {"LBL_AVGVIOLCOUNTPERTGT", "Nombre moyen de violations par cible"},
      {"LBL_AVENOOFVIOLATIONS", "Nombre moyen de violations"},
      {"LBL_COMPSCOREDISTRIBUTION", "Nombre de cibles par score de conformité"},
      {"SHORTDESC_AVGCOMPLIANCESCORE", "Score moyen de conformité (%) : {0}"},
      {"SHORTDESC_AVGVIOLCNTPERTGT", "Nombre moyen de violations par cible : {0}"},
      {"SHORTDESC_TARGETSEVALUATED", "Cibles évaluées : {0}"},
      {"SHORTDESC_LEV1_COMPSCORE", "Nombre de cibles dans la plage 0-20 % : {0}"},
      {"SHORTDESC_LEV2_COMPSCORE", "Nombre de cibles dans la plage 21-40 % : {0}"},
      {"SHORTDESC_LEV3_COMPSCORE", "Nombre de cibles dans la plage 41-60 % : {0}"},
      {"SHORTDESC_LEV4_COMPSCORE", "Nombre de cibles dans la plage 61-80 % : {0}"},
      {"SHORTDESC_LEV5_COMPSCORE", "Nombre de cibles dans la plage 81-100 % : {0}"},
      {"CUSTOM_DATE_INVALID", "Les données de conformité ne sont disponibles que pour la période indiquée."},
      {"DESC_NUMBEROFEVALS", "Nombre d'évaluations programmées"},
      {"LBL_VIEW", "Visualiser"},

      {"CHOICE_ALL_EVAL", "Tous les résultats"},

      {"CHOICE_VIOLATED_EVALS", "Violations"},

      {"LBL_GROUPNAME", "Groupe"},

      {"LBL_RULE", "Règle"},

      {"LBL_TIMESTAMP", "Horodatage"},
      {"LBL_ERRORTYPE", "Type d'erreur"},
      {"LBL_MESSAGE", "Message"},
      {"LBL_LIST_TARGETS", "Liste des cibles"},
      {"LBL_TARGETNAME$LBL_TARGETTYPE", "Membre de"},
      {"LBL_LIST_GROUPS", "Liste des groupes et cibles contenant d'autres cibles"},
      {"LBL_SEARCH_CRITERIA", "Rechercher"},
      {"RULE_EVAL_ERROR", "Erreur d'évaluation de règle"},
      {"LBL_BLANK", ""},
      {"INSTR_COMPLIANCE_ERRORS", "Cette table répertorie les groupes de règles qui ont rencontré des erreurs d'évaluation. Ces erreurs sont souvent dues à des problèmes d'installation ou de configuration."},
      {"INSTR_COMPLIANCE_RESULTS", "Cette table récapitule les évaluations des groupes de règles. Pour plus d'informations, cliquez sur le nom du groupe de règles."},
      {"INSTR_COMPLIANCE_LIBRARY", "Cette table répertorie tous les groupes de règles disponibles."},
      {"INSTR_COMPLIANCE_JOBS", "Cette table répertorie toutes les évaluations programmées pour le groupe de règles."},

      {"ERR_NO_REPOS_CONN", "La connexion au référentiel n'est pas disponible."},
      {"ERR_CS_NOT_FOUND", "Le groupe de règles {0}.{1}.{2} est introuvable."},
      {"ERR_CS_COMPILE_EXCEPTION", "Une exception a été détectée lors de la compilation du groupe de règles {0}.{1}.{2}: {3}"},
      {"ERR_CS_EVALUATE_EXCEPTION", "Une exception a été détectée lors de l''évaluation du groupe de règles {0}.{1}.{2}: {3}"},
      {"ERR_CS_EVALUATE_RESULTS_EXCEPTION", "Une exception a été détectée lors de l''extraction des résultats d''évaluation du groupe de règles {0}.{1}.{2}: {3}"},
      {"COMPLIANCE_EVALRESULT_TIP1", "La règle ne sera pas évaluée si l'un des cas suivants se produit : un ancien agent de gestion gère la cible, la règle n'est pas applicable à cette cible ou l'évaluation de la règle a généré une erreur. Pour déterminer la version de l'agent de gestion qui surveille la cible, reportez-vous à "},
      {"COMPLIANCE_EVALRESULT_TIP2", "Agent de gestion"},
      {"COMPLIANCE_EVALRESULT_TIP3", " Pour obtenir la liste des erreurs d'évaluation, reportez-vous à "},
      {"COMPLIANCE_EVALRESULT_TIP4", "Erreurs d'évaluation"},
      
      {"CHAR_DOT", "."},
      {"ALT_NODETAILS", "(Aucun détail trouvé)"},
      {"ERR_EXCEPTION", "Exception inattendue : {0}"},
      {"ERR_INVSTANDARD", "Groupe de règles non valide sélectionné."},
      {"LBL_DOWNLOADPOLICYGROUPS", "Télécharger des groupes de règles"},
  }; 
}
