/*
 * Supplies the French-language text for a set of root-cause-analysis messages, labels, step
 * descriptions, page headers and help paragraphs, each looked up by a fixed string key. The class
 * extends java.util.ListResourceBundle, so its only job is to hand back one static table of
 * key/value pairs through getContents. Because of the _fr suffix, ResourceBundle.getBundle picks
 * this class for French locales, and any key missing here falls back to the parent bundle in the
 * locale chain. Many values contain {n} placeholders in java.text.MessageFormat syntax, so callers
 * fill in the arguments after lookup.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * The class body holds only the table and its accessor, so adding a message means adding one row
 * to contents. RCAResourceBundleID is implemented without adding members here. The keys must
 * match, character for character, the keys used by callers and by the other locale versions of
 * this bundle. If a key is misspelled here, ResourceBundle.getString does not fail; it quietly
 * returns the parent bundle's text, or throws MissingResourceException if no bundle in the chain
 * has that key.
 */
public class RCAResourceBundle_fr extends ListResourceBundle implements RCAResourceBundleID
{
  /**
   * ListResourceBundle calls this the first time a key is looked up and builds its own
   * key-to-value lookup from the rows. Every row must therefore be a two-element array with a
   * non-null String key at index 0 and a non-null value at index 1, or loading the bundle fails.
   */
  public java.lang.Object[][] getContents(){
    // The static array is returned directly, not copied, so every instance and every caller of
    // getContents sees the same rows.
    return contents;
  }

  static final Object[][] contents = 
  {
    {"SMARTS_ADAPTER_HELP", "Le gestionnaire de commande doit \u00eatre install\u00e9 et ex\u00e9cutable" + 
                          " dans le r\u00e9pertoire de scripts de l'agent pour pouvoir fonctionner correctement."},
    {"TEST_EVAL_STATUS_SUCCESS","L''\u00e9valuation du test de {0} a donn\u00e9 comme r\u00e9sultat Succ\u00e8s."},
    {"TEST_EVAL_STATUS_FAIL","Le test de {0} a \u00e9t\u00e9 \u00e9valu\u00e9 " + 
                             "et a \u00e9chou\u00e9 : {1}"},
    {"ON_DEMAND_NOT_SUPPORTED","La collecte de {0} \u00e0 la demande n''est pas prise en charge."},
    {"NO_VALUE_IN_METRIC_RESULT","Aucune valeur en cours n''est disponible pour {0}."},
    {"TEST_DISPLAY_STRING","{0} {1} {2}"},
    {"SHORT_TEST_DISPLAY_STRING","{0} {1}"},
    {"NO_VALUE_IN_REPOSITORY",
     "Impossible de localiser une valeur en cours pour {0} dans le r\u00e9f\u00e9rentiel de gestion."},
    {"INCOMPLETE_INTERACTIVE_ANALYSIS",
     "Impossible de stocker les r\u00e9sultats de l''analyse de la cause premi\u00e8re pour {0}. Cette analyse est incompl\u00e8te."},
    {"TARGET_NOT_CURRENTLY_DOWN",
     "L''analyse de la cause premi\u00e8re ne peut pas \u00eatre effectu\u00e9e pour {0} ; la cible " + 
     "n''est pas arr\u00eat\u00e9e."},

    {"TARGET_DOESNT_SUPPORT_INTERACTIVE_RCA",
     "L''analyse de la cause premi\u00e8re \u00e0 la demande ne peut pas \u00eatre effectu\u00e9e pour {0} ; elle a \u00e9t\u00e9 d\u00e9sactiv\u00e9e pour cette cible."},

    {"CIRCULAR_DEPENDENCY_EXC",
     "L''analyse de la cause premi\u00e8re ne peut pas se poursuivre pour {0} ; une d\u00e9pendance " +
     "circulaire a \u00e9t\u00e9 d\u00e9tect\u00e9e."},
    {"COLLECTION_ERROR","Une erreur s''est produite lors de la tentative de collecte des donn\u00e9es pour {0} : {1}"},
    {"RCA_DISPATCH_COMPLETE","L'analyse de la cause premi\u00e8re a \u00e9t\u00e9 lanc\u00e9e. Elle se mettra \u00e0 jour " +
                           "r\u00e9guli\u00e8rement pendant la coupure."},
    {"RCA_DISPATCH_INCOMPLETE","Une erreur s'est produite lors du lancement de l'analyse de la cause premi\u00e8re"},
    {"NO_RCA_RESULTS", "L''analyse de la cause premi\u00e8re ne peut pas \u00eatre localis\u00e9e dans le r\u00e9f\u00e9rentiel" + 
                     " de gestion pour l''\u00e9chec en cours de {0}."},
    {"TARGET_DOESNT_SUPPORT_RCA",
     "L''analyse de la cause premi\u00e8re ne peut pas \u00eatre effectu\u00e9e pour {0} ; elle a \u00e9t\u00e9 d\u00e9sactiv\u00e9e pour cette cible."},
    {"TARGET_AT_FAULT","L''analyse de la cause premi\u00e8re a d\u00e9termin\u00e9 que la cible {0} est responsable."},
    {"TARGET_NOT_AT_FAULT","L''analyse de la cause premi\u00e8re a d\u00e9termin\u00e9 que la cible {0} n''est pas responsable."},
    {"NO_THRESHOLD_FOR_TEST","L''analyse de la cause premi\u00e8re n''a pas pu \u00e9valuer le test de {0}. " + 
                           "Aucun seuil de gravit\u00e9 critique n''a \u00e9t\u00e9 d\u00e9fini pour cette mesure."},
    {"NO_THRESHOLD_FOR_TEST_WO_METRIC","L''analyse de la cause premi\u00e8re n''a pas pu \u00e9valuer le test. " + 
                           "Aucun seuil de gravit\u00e9 critique n''a \u00e9t\u00e9 d\u00e9fini pour cette mesure."},
    {"OPERATOR_NO_SUPPORTED","L''analyse de la cause premi\u00e8re n''a pas pu \u00e9valuer le test de {0}. " + 
                           "L''op\u00e9rateur de comparaison {1} n''est pas pris en charge."},
    {"NON_NUMERIC_THRESHOLD","L''analyse de la cause premi\u00e8re n''a pas pu \u00e9valuer le test de {0}. " + 
                           "Le seuil \"{1}\" n''est pas un nombre valide."},
    {"TEST_VALUES_MISSING","L''analyse de la cause premi\u00e8re n''a pas pu \u00e9valuer le test de {0}. " + 
                         "Les valeurs en cours de la mesure ne sont pas disponibles."},
    {"NO_RCA_FOR_TARGET_STATUS", "L''analyse de la cause premi\u00e8re n''a pas pu \u00e9valuer la cible {0}. " + 
                               "Cette cible est actuellement {1}."},
    {"NO_RCA_FOR_TARGET_STATUS_WO_TARGET", "L''analyse de la cause premi\u00e8re n''a pas pu \u00e9valuer la cible. " + 
                               "Cette cible est actuellement {0}."},                               
    {"NO_EVENT_RECORD","L''analyse de la cause premi\u00e8re n''a pas pu localiser d''enregistrement" + 
                     " pour l''\u00e9v\u00e9nement lan\u00e7ant l''analyse : {0}"},
    {"NO_SERVICE_FOUND","L''analyse de la cause premi\u00e8re n''a pas pu se poursuivre. Les informations " + 
                      "relatives \u00e0 la cible ne sont pas disponibles pour {0}."},
    {"RCA_GENERIC_MSG_STATUS","{0} arr\u00eat\u00e9(e)."},
    {"RCA_GENERIC_MSG_KEY", "{0} pour {1} : {2}, seuil de test de composant ({3}) d\u00e9pass\u00e9."},
    {"RCA_GENERIC_MSG_NOKEY", "{0} : {1}, seuil de test de composant ({2}) d\u00e9pass\u00e9."},
    {"GEN_MSG_KEY_GT", "{0} pour {1} : {2}, sup\u00e9rieur au seuil de test de composant ({3})."},
    {"GEN_MSG_NOKEY_GT", "{0} : {1}, sup\u00e9rieur au seuil de test de composant ({2})."},
    {"GEN_MSG_KEY_LT", "{0} pour {1} : {2}, inf\u00e9rieur au seuil de test de composant ({3})."},
    {"GEN_MSG_NOKEY_LT", "{0} : {1}, inf\u00e9rieur au seuil de test de composant ({2})."},
    {"GEN_MSG_KEY_EQ", "{0} pour {1} : {2}, \u00e9gal au seuil de test de composant ({3})."},
    {"GEN_MSG_NOKEY_EQ", "{0} : {1}, \u00e9gal au seuil de test de composant ({2})."},
    {"GEN_MSG_KEY_NE", "{0} pour {1} : {2}, diff\u00e9rent du seuil de test de composant ({3})."},
    {"GEN_MSG_NOKEY_NE", "{0} : {1}, diff\u00e9rent du seuil de test de composant ({2})."},        
    {"GEN_MSG_KEY_CONT", "{0} pour {1} : {2}, contient la cha\u00eene ({3})."},
    {"GEN_MSG_NOKEY_CONT", "{0} : {1}, contient la cha\u00eene ({2})."},
    {"GEN_MSG_KEY_MAT", "{0} pour {1} correspond \u00e0 la cha\u00eene ({2})."},
    {"GEN_MSG_NOKEY_MAT", "{0} correspond \u00e0 la cha\u00eene ({1})."},
    {"TEST_SUCCEEDED", "Effacer"},
    {"TEST_PENDING_COLLECTION", "Collecte en suspens"},
    {"ON_DEMAND_NOT_SUPP_SHORT", "Op\u00e9ration \u00e0 la demande non prise en charge"},
    {"COLLECTION_ERROR_SHORT", "Erreur de collecte"},
    {"RUNTIME_ERROR", "Erreur grave"},
    {"NO_REPOS_DATA", "Aucune donn\u00e9e disponible"},
    {"NO_RCA_FOR_TARGET_STATUS_SHORT", "Cible : {0}"},
    {"UNEXPECTED_RCA_ERROR", "Une erreur inattendue s'est produite lors de l'ex\u00e9cution de " + 
                           "l'analyse de la cause premi\u00e8re : "},
    {"UNDEFINED_STEP", "Etape RCA non sp\u00e9cifi\u00e9e"},
    {"GET_CONNECTION", "Obtenir la connexion au r\u00e9f\u00e9rentiel de gestion."},
    {"INIT_CONTEXT", "Localiser les informations de service et de gravit\u00e9."},
    {"LOOKUP_SEVERITY", "Localiser les informations de gravit\u00e9 d'\u00e9chec de service."},
    {"CLOSE_RCA", "Marquer l'analyse comme \u00e9tant ferm\u00e9e pour cette gravit\u00e9."},
    {"LOOKUP_RCA_BY_SEV", "Localiser les r\u00e9sultats de l'analyse pr\u00e9c\u00e9dente."},
    {"ANALYZE", "Ex\u00e9cuter l'analyse."},
    {"LOOKUP_IN_PROGRESS", "Localiser les autres analyses en cours d'ex\u00e9cution pour cette alerte."},
    {"COLLECT_TEST_REP", "Obtenir les donn\u00e9es en cours pour ce test \u00e0 partir du r\u00e9f\u00e9rentiel de gestion."},
    {"COLLECT_TEST_EMD", "Obtenir les donn\u00e9es en cours pour ce test \u00e0 partir de l'agent de gestion."},
    {"STORE_RESULTS", "Stocker les r\u00e9sultats de cette analyse dans le r\u00e9f\u00e9rentiel de gestion."},
    {"EVALUATE_TEST", "Evaluer le test de {0}."},
    {"TEST_CURRENT_VALUE", "Tester la valeur en cours de {0}."},
    {"TEST_LAST_VALUE", "Tester la derni\u00e8re valeur de {0} \u00e0 partir du r\u00e9f\u00e9rentiel de gestion"},
    {"GET_THRESHOLDS", "Localiser les seuils utilis\u00e9s pour {0}."},
    {"WAIT_FOR_DEPENDENT", "Attendre la fin de l'analyse en cours d'ex\u00e9cution."},
    {"ANALYZE_DEPENDENTS", "Effectuer l'analyse des composants-cl\u00e9s."},
    {"ANALYZE_COMPONENT_HOST", "Effectuer l'analyse de l'h\u00f4te sur lequel le composant est install\u00e9."},
    {"ANALYZE_TARGET", "Effectuer l''analyse de {0}."},
    {"COLLECT_ON_DEMAND","Collecter les donn\u00e9es pour {0} via l''agent de gestion."},
    {"GET_DEPENDENTS", "Obtenir la liste de composants-cl\u00e9s de {0}."},
    {"GET_PREVIOUS_FAULTS", "Obtenir la liste des erreurs pr\u00e9c\u00e9demment stock\u00e9es pour cette analyse."},
    {"GET_TESTS", "Obtenir la liste des tests de composant sp\u00e9cifi\u00e9s pour {0}."},
    {"TEST_SERVICE", "Tester le statut de {0}."},
    {"TEST_TARGET_STATUS", "Tester le statut de {0}."},
    {"CHECK_TOPOLOGY_DATE", "V\u00e9rifier si la topologie de service a \u00e9t\u00e9 modifi\u00e9e. "},
    {"DONE", "Termin\u00e9"},
    {"CAUSE_STATUS_LABEL", "Analyse de la cause premi\u00e8re de l'\u00e9chec du service"},
    {"CAUSE_COUNT", "Op\u00e9ration termin\u00e9e, {0} causes trouv\u00e9es"},
    {"NOTIF_TARGET", "{0} {1}"},
    {"CAUSE_WITH_TARGET", "{0}: {1}"},
    {"CAUSE_WITH_TARGET_AND_TYPE", "{0} {1}: {2}"},
    {"ANALYZE_SERVICE", "Echec de la recherche des causes possibles de l'\u00e9chec du service."},
    {"ANALYSIS_NOT_COMPLETE", "Impossible d'identifier les causes car l'analyse n'est pas termin\u00e9e."},
    {"CONF_LOW", "Faible ({0} %)"},
    {"CONF_MED", "Moyen ({0} %)"},
    {"CONF_HIGH", "Elev\u00e9 ({0} %)"},
    {"CONF_LOW_NOSCORE", "Faible"},
    {"CONF_MED_NOSCORE", "Moyen"},
    {"CONF_HIGH_NOSCORE", "Elev\u00e9"},
    {"SERVICE_IMPACTED_HEADER", "Services affect\u00e9s, par composant"},
    {"IMPACT_EVENTS_HEADER", "Ev\u00e9nements affectant les services"},
    {"NO_IMPACT_EVENTS", "Aucun \u00e9v\u00e9nement"},
    {"SHOW_IMPACTED_SERVICES", "Afficher les services affect\u00e9s"},
    {"NO_IMPACTS", "Aucun service affect\u00e9"},
    {"IMPACT_HEADER", "Coupures de service pour {0}"},
    {"ERR_LOADING_IMPACTS", "Impossible de charger la liste des services affect\u00e9s : {0}"},
    {"RCA_STATUS", "Statut"},
    {"RCA_STATUS_OPEN", "Ouvert"},
    {"RCA_STATUS_CLOSED", "Ferm\u00e9"},
    {"ALERT_DETAILS", "Afficher les d\u00e9tails de l'alerte"},
    {"SERVICE_IMPACT_INSTR", "Cette cible a \u00e9t\u00e9 identifi\u00e9e comme cause premi\u00e8re possible des coupures " + 
                           "de service suivantes, d\u00e9tect\u00e9es lors de la p\u00e9riode s\u00e9lectionn\u00e9e. Les coupures " + 
                           "en cours affichent uniquement les \u00e9checs de services actuellement ouverts."},
    {"INTERACTIVE_INSTR", "Ce service est actuellement configur\u00e9 de sorte que l'analyse de la cause premi\u00e8re " +
                        "ne soit pas ex\u00e9cut\u00e9e automatiquement si le service \u00e9choue. Vous pouvez modifier " +
                        "cette configuration via le lien Configuration de l'analyse de la cause premi\u00e8re, ci-dessous. " +
                        "Vous pouvez \u00e9galement ex\u00e9cuter l'analyse imm\u00e9diatement. Dans ce cas, vous pourrez en " +
                        "visualiser les r\u00e9sultats mais ils ne seront pas enregistr\u00e9s dans le r\u00e9f\u00e9rentiel de gestion."},                        
    {"DO_INTERACTIVE", "Effectuer l'analyse"},
    {"RCA_CONFIG", "Configuration de l'analyse de la cause premi\u00e8re"},
    {"INTER_PAGE_HEADER", "Analyse de la cause premi\u00e8re"},
    {"INTER_HEADER", "Service {0}"},
    {"MISSING_CACHED_RCA", "Erreur lors de l''affichage des d\u00e9tails de l''analyse de la cause premi\u00e8re. " +
                         "Impossible de localiser les r\u00e9sultats de cette analyse pour {0}."},
    {"NO_RCA_RESULTS_YET", "L'analyse de la cause premi\u00e8re n'est pas termin\u00e9e pour cet \u00e9chec de service. " +
                         "Veuillez patienter, puis r\u00e9g\u00e9n\u00e9rer cette page pour visualiser les r\u00e9sultats. " +
                         "Si aucun r\u00e9sultat n'est visible \u00e0 ce moment-l\u00e0, contactez l'administrateur " +
                         "syst\u00e8me pour obtenir de l'aide."},
    {"NO_RCA_SERVICE_NOT_DOWN", "L'analyse de la cause premi\u00e8re ne sera pas ex\u00e9cut\u00e9e pour ce service pour le moment. " +
                              "Ce service n'a pas actuellement le statut Arr\u00eat\u00e9."},
    {"COMPONENT_HOST_TEST_HDR", "Tests de l'h\u00f4te du composant"},
    {"HOST_LABEL", "H\u00f4te"},
    {"HOST_TEST_LABEL", "Tests"},
    {"COMPONENT_HOST_HELP", "Si ce composant-cl\u00e9 est identifi\u00e9 comme \u00e9tant une cause de l'\u00e9chec du service, " +
                          "son h\u00f4te sera analys\u00e9 pour d\u00e9terminer s'il est \u00e0 l'origine de l'\u00e9chec de " +
                          "ce composant et, par cons\u00e9quent, de celui du service. Comme pour le composant-cl\u00e9, vous " +
                          "pouvez d\u00e9finir d'autres conditions pour d\u00e9terminer si l'h\u00f4te est la cause premi\u00e8re " +
                          "de l'\u00e9chec."},
    {"COMPONENT_HOST_HELP_HDR", "Si ce composant-cl\u00e9 est identifi\u00e9 comme \u00e9tant une cause de l'\u00e9chec du service, " + 
                              "les conditions suivantes seront test\u00e9es pour son h\u00f4te. Si l'une de ces conditions n'est " +
                              "pas vraie, l'h\u00f4te sera consid\u00e9r\u00e9 comme \u00e9tant une cause de l'\u00e9chec du " +
                              "composant et du service."},
    {"RCA_CAUSES_HEADER", "Causes d'\u00e9chec"},
    {"RCA_AFECTS_HEADER", "Services affect\u00e9s, par \u00e9chec"},
    {"RCA_CAUSES_NOT_FOUND", "(Aucune cause premi\u00e8re trouv\u00e9e)"},
    {"RCA_AFECTS_NOT_FOUND", "(Aucun service affect\u00e9 trouv\u00e9)"},
    {"RCA_ANALYSIS_NOT_FOUND", "(Aucune trace d'analyse trouv\u00e9e)"},
    {"RCA_FAULT_TESTS_NOT_FOUND", "(Aucun test de composant trouv\u00e9)"},
    {"RCA_METRICS_NOT_FOUND", "(Aucune mesure trouv\u00e9e)"},
    {"RCA_ANALYSIS_STEPS", "Etapes d'analyse" },
    {"RCA_SERVICES_AFFECTED_BY_METRIC", "Services affect\u00e9s"},
    {"DAY", "24 h" },
    {"WEEK", "7 jours" },
    {"MONTH", "31 jours" },
    {"TIME_STAMP", "Horodatage"},
    {"TIME_STAMP_TZ", "Horodatage ({0})"},
    {"TARGET_NAME", "Nom de cible"},
    {"TARGET_TYPE", "Type de cible"},
    {"MESSAGE", "Message"},
    {"DETAILS", "D\u00e9tails"},
    {"STEP", "Etape"},
    {"METRIC", "Mesure"},
    {"METRIC_TYPE", "Type de mesure"},
    {"NOTES", "Remarques"},
    {"OBJECT", "Objet"},
    {"COMPARISON_OPERATOR", "Op\u00e9rateur de comparaison"},
    {"THRESHOLD", "Seuil"},
    {"DESCRIPTION", "Description"},
    {"THRESHOLD_TIP", "(seuil de gravit\u00e9 critique : {0})"},
    {"THRESHOLD_SEV_MESSAGE", "Utiliser le seuil de gravit\u00e9 critique"},
    {"THRESHOLD_ALT_MESSAGE", "Utiliser un autre seuil"},
    {"KEY", "Objet"},
    {"RCA_DOWN_STATUS", "Analyse de la cause premi\u00e8re de l'\u00e9chec du service"},
    {"RCA_SERV_IMPACTED_BY_DOWN_STATUS", "Services affect\u00e9s"},
    {"RCA_CAUSES_MESSAGE", "Grid Control a \u00e9valu\u00e9 le statut des composants dont le service d\u00e9pend ; les \u00e9l\u00e9ments suivants sont " + 
                         "des causes possibles de cet \u00e9chec du service. Cliquez sur D\u00e9tails de l'analyse de la cause " + 
                         "premi\u00e8re pour visualiser les r\u00e9sultats complets de cette analyse."},
    {"RCA_AFFECTS_MESSAGE", "Grid Control a \u00e9valu\u00e9 le statut des services d\u00e9pendant de ce composant ; cette cible est " +
                          "peut-\u00eatre \u00e0 l'origine des \u00e9checs de service suivants."},
    {"RCA_DEFINE_TESTS_MESSAGE", "Lors de l'analyse de la cause premi\u00e8re, la disponibilit\u00e9 de ce composant-cl\u00e9 sera test\u00e9e, en plus des conditions" + 
                          " sp\u00e9cifi\u00e9es en tant que tests de composant. Si ce composant n'est pas disponible ou si l'une des conditions n'est pas vraie, " +
                          "ce composant sera consid\u00e9r\u00e9 comme une cause de l'\u00e9chec de service."},
    {"RCA_SELECT_TEST_METRIC_MESSAGE", "S\u00e9lectionnez la mesure \u00e0 \u00e9valuer pour ce composant-cl\u00e9 en cas d'\u00e9chec de service."},
    {"RCA_METRIC_NOT_FOUND_MSG", "(Aucun seuil de gravit\u00e9 critique n'est disponible. Le test ne sera pas \u00e9valu\u00e9.)"},
    {"KEYS_NOT_FOUND_MSG", "Les objets suivants ne sont pas disponibles actuellement dans le r\u00e9f\u00e9rentiel de gestion Grid Control " + 
                         "pour cette mesure. Souhaitez-vous cr\u00e9er ce test de composant ? : {0}"},
    {"DELETE_METRIC_TEST_CONFIRM_MSG", "Souhaitez-vous supprimer le test de composant de {0} {1} ?"},
    {"PAGE_TIMEOUT_MSG", "Votre session est arriv\u00e9e \u00e0 expiration. Red\u00e9marrez \u00e0 partir de la page Test de composant."},
    {"RCA_DUPLICATE_METRIC_MSG", "Un test de composant existe d\u00e9j\u00e0 pour la mesure et l'objet sp\u00e9cifi\u00e9s."},
    {"RCA_FAILED_CREATION_METRIC_MSG", "La cr\u00e9ation du test de composant a \u00e9chou\u00e9."},
    {"RCA_FAILED_UPDATE_METRIC_MSG", "La mise \u00e0 jour du test de composant a \u00e9chou\u00e9."},
    {"RCA_ERROR_KEYS_CHECK_MSG", "Une erreur inconnue s'est produite pendant la v\u00e9rification de la disponibilit\u00e9 de l'objet pour cette mesure."},
    {"RCA_REQD_THRSHLD_VAL_MSG", "Vous devez indiquer une valeur pour sp\u00e9cifier un autre seuil."},
    {"RCA_KEY_VAL_MSG", "Indiquez la valeur de {0}."},
    {"RCA_KEY_VAL_HDR_MSG", "Les valeurs d'objet ne peuvent pas \u00eatre vides."},
    {"RCA_KET_NOT_EXISTS_MSG", "L'objet saisi pour ce test ne " + 
                         "correspond \u00e0 aucun objet de ce type trouv\u00e9 dans le r\u00e9f\u00e9rentiel de gestion. Poursuivre " +
                         "l'ajout du test ?"},
    {"RCA_SEV_THRESH_NOT_EXITS", "Avertissement : aucun seuil de gravit\u00e9 critique n'a \u00e9t\u00e9 d\u00e9fini pour cette mesure. Vous pouvez " +
                               "continuer et ajouter ce test. Toutefois, il ne sera pas \u00e9valu\u00e9 en cas d'\u00e9chec de service tant que vous " + 
                               "ne d\u00e9finirez pas de seuil. Continuer et cr\u00e9er le test de composant ?"},
    {"RCA_ERROR_SEV_THRESH_CHECK_MSG", "Une erreur inconnue s'est produite lors de la recherche du seuil de gravit\u00e9."},
    {"RCA_ERROR_NUMERIC_THRESH_MSG", "Le seuil saisi n'est pas valide. Le type de seuil est num\u00e9rique et n'accepte aucune valeur de caract\u00e8re."},
    {"RCA_UNKNOWN_ERROR_MSG", "Une erreur inconnue s'est produite lors de l'obtention des donn\u00e9es. Reportez-vous au message ci-dessous :"},
    {"NO_PERMISSIONS_SERVICE_MSG", "Vous disposez de droits d'acc\u00e8s insuffisants pour modifier ce service."},
    {"NO_PERMISSIONS_TARGET_MSG", "Vous disposez de droits d'acc\u00e8s insuffisants pour modifier cette cible."},
    {"NO_PERMISSIONS_SERV_TARGET_MSG", "Vous n'avez pas de droits d'acc\u00e8s suffisants pour modifier la cible ou le service."},
    {"RCA_SET_THRESHOLD_MESSAGE", "La mesure indiqu\u00e9e sera test\u00e9e pour ce composant durant l'analyse de la cause premi\u00e8re en cas d'\u00e9chec de service." + 
                          " Sp\u00e9cifiez l'objet (\u00e9ventuel) et le seuil \u00e0 utiliser pour le test. Vous pouvez utiliser le seuil d'alerte critique pour cette mesure " + 
                          "ou sp\u00e9cifier un autre seuil devant servir \u00e0 l'analyse de la cause premi\u00e8re. Lorsqu'il est d\u00e9pass\u00e9, le seuil entr\u00e9 doit " +
                          "indiquer une condition d'erreur pour cette cible en tant que composant-cl\u00e9 du service sp\u00e9cifi\u00e9."},
    {"DEFINE_FAULT_TESTS_HEADER", "Tests de composants"},
    {"DEFINE_HOST_TESTS_HEADER", "Tests de l'h\u00f4te du composant"},
    {"RCA_SELECT_METRIC_HEADER", "Ajouter un test de composant : S\u00e9lectionner une mesure"},
    {"RCA_METRIC_HEADER", "Mesure"},
    {"RCA_SET_THRESHOLD_KEY_HEADER", "Ajouter un test de composant : D\u00e9finir un objet et un seuil"},
    {"RCA_SET_THRESH_NO_KEY_HEADER", "Ajouter un test de composant : D\u00e9finir un seuil"},
    {"RCA_SET_THRESH_KEY_HEADER", "Ajouter un test de composant : D\u00e9finir {0} et un seuil"},
    {"RCA_SET_THRESHOLD_HEADER", "Ajouter un test de composant : D\u00e9finir un seuil"},
    {"RCA_EDIT_FAULT_TEST_HEADER", "Modifier un test de composant"},
    {"SEARCH_KEYS_HEADER", "Rechercher un objet"},
    {"RCA_DETAIL_HEADER", "D\u00e9tails de l'analyse de la cause premi\u00e8re"},
    {"RCA_HISTORY_HEADER", "Mises \u00e0 jour pr\u00e9c\u00e9dentes de l'analyse de la cause premi\u00e8re"},
    {"RCA_DOWN_STATUS_MSG", "Op\u00e9ration termin\u00e9e, {0} causes identifi\u00e9es"},
    {"RCA_DOWN_STATUS_NO_CAUSES_MSG", "Op\u00e9ration termin\u00e9e, aucune cause identifi\u00e9e"},
    {"RCA_PENDING", "En attente"},
    {"ROOT_CAUSE_ANAL_DETAILS" , "D\u00e9tails de l'analyse de la cause premi\u00e8re"},
    {"ERROR_PAGE_HEADER", "Page d'erreur"},
    {"ALERT_SUMMARY", "R\u00e9capitulatif des alertes"},
    {"ANALYSIS_SUMMARY", "R\u00e9capitulatif de l'analyse"},
    {"UPDATE_NUMBER", "Num\u00e9ro de mise \u00e0 jour"},
    {"CONFIDENCE", "Confiance"},
    {"EXCEPTIONS", "Exceptions"},
    {"CAUSES_FOUND", "Causes trouv\u00e9es"},
    {"ANALYSIS_TIME", "Temps de mise \u00e0 jour de l'analyse"},
    {"TOTAL_UPDATE", "Nombre total de mises \u00e0 jour"},
    {"MOST_RECENT_UPDATE", "Mise \u00e0 jour la plus r\u00e9cente"},
    {"ANALYSIS_UPDATE_HISTORY", "Historique des mises \u00e0 jour de l'analyse"},
    {"ANALYSIS_CONFIDENCE", "Confiance de l'analyse"},
    {"ANALYSIS_CONFIDENCE_LNK_TXT", "Autres informations sur l'analyse de la cause premi\u00e8re"},
    {"ANALYSIS_CONFIDENCE_MESSAGE","L'analyse de la cause premi\u00e8re d'un \u00e9chec " + 
                    "de service est mise \u00e0 jour r\u00e9guli\u00e8rement, \u00e0 mesure que de nouvelles informations li\u00e9es \u00e0 la coupure " +
                    "du service sont disponibles. La confiance associ\u00e9e \u00e0 chaque mise \u00e0 jour indique la pr\u00e9cision et la " + 
                    "disponibilit\u00e9 des informations n\u00e9cessaires pour effectuer cette analyse."},
    {"ANALYSIS_STATUS", "Statut de l'analyse"},
    {"ANALYSIS_STATUS_MSG", "Op\u00e9ration termin\u00e9e, aucune mise \u00e0 jour en suspens"},
    {"NO_CAUSES", "Causes trouv\u00e9es"},
    {"NO_EXCEPTIONS", "Exceptions"},
    {"NO_ALERT_ANALYSIS_MSG", "Aucune information d'alerte trouv\u00e9e."},
    {"NO_RCA_ANALYSIS_MSG", "Aucune information d'analyse trouv\u00e9e."},
    {"ANALYSIS_MESSAGE", "{0}: {1}"},
    {"STATUS", "Statut"},
    {"NO_ANALYSIS_DETAIL_FOUND", "Aucun d\u00e9tail d'analyse trouv\u00e9."},
    {"NO_RCA_HISTORY_MSG", "Aucun historique d'analyse de la cause premi\u00e8re trouv\u00e9."},
    {"NO_VIEW_PERMISSIONS_MSG", "Un droit d'acc\u00e8s en visualisation (View) est obligatoire pour visualiser les informations de ce service."},
    {"POSSIBLE_ROOT_CAUSES", "Causes possibles de l'\u00e9chec de service"},
    {"POSSIBLE_CAUSES_MESSAGE", "Grid Control ex\u00e9cute l'analyse de la cause premi\u00e8re pour " + 
                              "cet \u00e9chec de service et identifie les causes possibles suivantes. Cliquez sur " +
                              "D\u00e9tails de l'analyse de la cause premi\u00e8re pour visualiser les informations li\u00e9es \u00e0 " + 
                              "cette analyse."},
    {"ANALYSIS_COMPLETED", "Analyse termin\u00e9e"},
    {"SERVICES_IMPACTED", "Services affect\u00e9s"},
    {"REMOVED_FAULT_TEST_CONF_MSG" , "La suppression du test de composant de {0} {1} a r\u00e9ussi."},
    {"FAULT_TEST_CONF_MSG" , "Le test de composant de {0} {1} a \u00e9t\u00e9 cr\u00e9\u00e9."},
    {"FAUT_TEST_CONF_MSG_UPD", "Le test de composant de {0} {1} a \u00e9t\u00e9 mis \u00e0 jour."},
    {"NO_KEY_AVAILABLE", "Aucun objet {0} n''est actuellement enregistr\u00e9 dans le r\u00e9f\u00e9rentiel pour ce composant."},
    {"PREVIOUS_UPDATES", "Mises \u00e0 jour pr\u00e9c\u00e9dentes"},
    {"PREVIOUS_UPDATE_HEADER", "Mise \u00e0 jour pr\u00e9c\u00e9dente"},
    {"RCA_STATUS_COMPLETED", "Op\u00e9ration termin\u00e9e, l'alerte d'origine a \u00e9t\u00e9 effac\u00e9e."},
    {"RCA_STATUS_PENDING", "Ouvert, les mises \u00e0 jour continueront jusqu'\u00e0 ce que l'alerte s'efface."},
    {"RCA_STATUS_ERROR", "Ouvert avec une erreur, les mises \u00e0 jour continueront jusqu'\u00e0 ce que l'alerte s'efface."},
    {"RCA_STATUS_UNKNOWN", "Inconnu"},
    {"METRIC_TYPE_NOT_SUPPORTED", "L''analyse de la cause premi\u00e8re ne peut pas \u00e9valuer le test de {0}. Le type de mesure ({1}) n''est pas pris en charge."},
    {"LAST_ANALYSIS", "Derni\u00e8re analyse"},
    {"SEVERITY", "Gravit\u00e9"},
    {"STEP_KEY", "L\u00e9gende des ic\u00f4nes d'\u00e9tape d'analyse"},
    {"STEP_KEY_FAULT", "L'analyse de la cause premi\u00e8re a d\u00e9termin\u00e9 que le test ou le composant indiqu\u00e9 dans cette \u00e9tape a \u00e9chou\u00e9, et que c'est une cause premi\u00e8re possible."},
    {"STEP_KEY_ERROR", "L'analyse de la cause premi\u00e8re n'a pas pu \u00e9valuer le test ou le composant. En g\u00e9n\u00e9ral, cela est d\u00fb \u00e0 un \u00e9chec de collecte ou \u00e0 un statut de composant inconnu."},
    {"STEP_KEY_CLEAR", "L'analyse de la cause premi\u00e8re a \u00e9valu\u00e9 le test ou le composant, et a d\u00e9termin\u00e9 que l'\u00e9l\u00e9ment n'est pas une cause premi\u00e8re possible."},
    {"START_TIME", "Heure de d\u00e9but"},
    {"END_TIME", "Heure de fin"},
    {"DURATION", "Dur\u00e9e (minutes)"},
    {"CURRENTLY_OPEN", "Ouvert"}
  };
}
