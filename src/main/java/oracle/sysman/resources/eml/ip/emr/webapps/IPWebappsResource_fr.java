/*
 * Supplies the French display text for web application performance, alert, transaction and service
 * test reports as a ListResourceBundle. Each row of the static contents table pairs a key constant
 * from IPWebappsResourceID with its translated text. ResourceBundle.getBundle, asked for a French
 * locale, loads the class and calls getContents to build its key-to-value lookup map. getString
 * then returns the text stored for a key. Keys not found here fall through to any parent bundle
 * linked by getBundle. A few values carry a {0} argument slot that callers fill in when they
 * format the text.
 */
package oracle.sysman.resources.eml.ip.emr.webapps;

import java.util.ListResourceBundle;

/**
 * The class has no state beyond the shared static table, so every instance built by ResourceBundle
 * serves the same rows. Keys are the interface constants, reached either unqualified through the
 * implements clause or as IPWebappsResourceID.NAME; both forms resolve to the same String value.
 * If any key or value in the table is null, the bundle fails with a NullPointerException when it
 * first loads. When the same key appears in more than one row, the later row overwrites the
 * earlier one in the lookup map. For example, a second ALL_METRICS row decides what
 * getString(ALL_METRICS) returns. Values written with {0} are meant for java.text.MessageFormat,
 * where a lone apostrophe starts quoted text and would hide the argument slot. That is why the
 * WEBAPP_USAGE_ALT_TEXT entry writes l''utilisation with a doubled apostrophe.
 */
public class IPWebappsResource_fr extends ListResourceBundle
  implements IPWebappsResourceID
{
  // These are the strings that will be used as the LOV headings
  // and searching button names
  static final Object[][] contents =
{

  { SELECT, "S\u00e9lectionner" },
  { LOV_TITLE, "Rechercher et s\u00e9lectionner : {0}" },
  { CANCEL, "Annuler" },
  { SEARCH, "Rechercher" },
  { URL, "URL" },
  { URL_NAMES, "Noms d'URL" },
  { TRANSACTION_NAME, "Nom de transaction" },
  { SERVLET_TIME, "Dur\u00e9e d'ex\u00e9cution du servlet (ms)" },
  { JSP_TIME, "Dur\u00e9e d'ex\u00e9cution de la page JSP (ms)" },
  { JDBC_TIME, "Dur\u00e9e d'ex\u00e9cution de JDBC (ms)" },
  { EJB_TIME, "Dur\u00e9e d'ex\u00e9cution d'EJB (ms)" },
  { TOTAL_TIME, "Temps total (ms)" },
  { HITS, "Succ\u00e8s" },
  { NO_E2E_DATA_FOUND, "Aucune donn\u00e9e trouv\u00e9e sur les URL les plus lentes." },
  { PROCESSING_TIME, "Temps de traitement (ms)" },
  { PROCESSING_TIME_PER_HIT, "Temps de traitement par succ\u00e8s (ms)" },
  { PROCESS_TIME_BREAKDOWN, "R\u00e9partition des temps de traitement" },
  { ALL_METRICS, "Toutes les mesures" },
  { CUMULATIVE_TIME, "Temps cumul\u00e9" },

 { URL_PERF_TITLE, "URL:   {0}" },
 { NO_URL_SELECTED, "Aucune URL s\u00e9lectionn\u00e9e" },
 { "public static final String ", "Aucune transaction s\u00e9lectionn\u00e9e" },
 { TRANS_PERF_DET_TITLE, "Transaction : {0}" },
 { E2E_CHART_TITLE, "Temps de traitement et charge" },

 { BEACONS, "Indicateurs" },
 { TRANSACTIONS, "Tests" },
 { TARGET_TYPE, "Type de cible" },
 { TARGET_NAME, "Nom de cible" },
 { SERVICE_TYPE, "Type de service" },
 { SERVICE_NAME, "Nom de service" },
 { TEST_TYPE, "Type de test" },
 { TEST_NAME, "Nom du test" },
 { SEVERITY, "Gravit\u00e9" },
 { ALERT_TRIGGERED, "Alerte d\u00e9clench\u00e9e" },
 { MESSAGE, "Message" },
 { BEACON, "Indicateur" },

 { STEP_NAME, "Nom d'\u00e9tape" },
  { NO_STEP_DATA_FOUND, "Aucune donn\u00e9e d'\u00e9tape trouv\u00e9e." },
  { GROUP_NAME, "Nom de groupe (Etapes)" },
  { NO_GROUP_DATA_FOUND, "Aucune donn\u00e9e de groupe trouv\u00e9e." },
  { NO_TRANSACTION_DATA_FOUND, "Aucune donn\u00e9e de transaction trouv\u00e9e." },
  { NO_TRANSACTION_SUMMARY_FOUND, "Aucun r\u00e9capitulatif de transaction trouv\u00e9." },

  { SLOWEST_URL_PARAMETERS, "Param\u00e8tres des URL les plus lentes" },
  { URL_PERFORMANCE, "Performances des URL" },

  { TRANSACTION_PERFORMANCE_DETAILS, "D\u00e9tails des performances de transaction" },
  { TRANSACTION_PERFORMANCE, "Performances des transactions" },
  { PERFORMANCE_AND_USAGE, "Graphique" },

  { PAGE_BY_AXIS_PARAMS, "Performances de page" },
  { EUM_ELEMENT, "Performances de page" },
  { TYPE, "Type" },

  { VIEW_BY, "Visualiser par" },
  { KEY_TYPES, "Types de cl\u00e9" },
  { REFRESH_TRANSACTIONS, "R\u00e9g\u00e9n\u00e9rer les transactions" },
  { TRANSACTION_PERFORMANCE_HDR, "Performances des transactions" },
  { TRANSACTION, "Transaction" },
  { ALL_METRICS, "Toutes les mesures" },
  { CUMULATIVE_TIME, "Temps cumul\u00e9" },

  { STEP_GROUP_PERF, "Performances de groupe d'\u00e9tapes" },
  { STEP_PERF, "Performances d'\u00e9tape" },

  { URL_NAME, "Nom d'URL" },
  { REFRESH_URLS, "R\u00e9g\u00e9n\u00e9rer les URL" },

  { MINIMUM_HITS, "Nombre minimal de succ\u00e8s" },
  { TOTAL_HIT_TIME, "Temps total de succ\u00e8s (ms)" },

  { TOP_5_MOST_POPULAR_PAGES, "5 pages les plus populaires" },
  { SLOWEST_5_PAGES, "5 pages les plus lentes" },
  { BY_DOMAIN, "Par domaine" },
  { BY_VISITOR, "Par visiteur" },
  { BY_REGION, "Par r\u00e9gion" },
  { BY_WEB_CACHE, "Par cache Web" },

  { FOR_24_HOURS, " (24 derni\u00e8res heures) " },
  { FOR_7_DAYS, " (7 derniers jours)" },
  { FOR_31_DAYS, " (31 derniers jours)" },

  { TOP_10_SLOWEST_PAGES, "10 pages les plus lentes" },
  { NO_PAGE_DATA_FOUND, "Aucune donn\u00e9e de page trouv\u00e9e." },
  { TOP_10_MOST_POPULAR_PAGES, "10 pages les plus populaires" },

  { TOP_5_SLOWEST_VISITOR_REGIONS, "5 r\u00e9gions Visiteur les plus lentes" },
  { NO_VISITOR_REGION_DATA_FOUND, "Aucune donn\u00e9e de r\u00e9gion Visiteur trouv\u00e9e." },
  { TOP_5_MOST_ACTIVE_REGIONS, "5 r\u00e9gions les plus actives" },
  { NO_ACTIVE_REGION_DATA_FOUND, "Aucune donn\u00e9e de r\u00e9gion active trouv\u00e9e." },
  { URL_WATCHLIST, "Liste de contr\u00f4le de page" },
  { NO_URLS_ON_THE_WATCH_LIST, "Aucune URL dans la liste de contr\u00f4le." },

  { AVG_RESPONSE_TIME, "Temps de r\u00e9ponse moyen (s)" },
  { AVG_RESPONSE_TIME_CHART, "Temps de r\u00e9ponse moyen" },

  { PAGE, "Page" },
  { COMPLETE_COLUMN, "Colonne compl\u00e8te" },
  { COMPLETE_PAGE_LOADs, "Chargements de page complets" },
  { INCOMPLETE_PAGE_LOADs, "Chargements de page partiels" },

  { RESPONSE_TIME_DETAILS, "D\u00e9tails du temps de r\u00e9ponse" },
  { DETAILS, "D\u00e9tails" },
  { SAMPLES, "Echantillons" },
  { AVERAGE_RESPONSE_TIME, "Temps de r\u00e9ponse moyen (s)" },

  { AVERAGE_SERVER_TIME, "Temps serveur moyen (s)" },
  { AVERAGE_NON_SERVER_TIME, "Temps non-serveur moyen (s)" },
  { AVERAGE_DB_SERVER_TIME, "Temps serveur de base de donn\u00e9es moyen (s)" },
  { AVERAGE_OTHER_SERVER_TIME, "Autres temps serveur moyens (s)" },
  { INCOMPLETE_COLUMN, "Colonne partielle" },
  { AVERAGE_TIME, "Temps moyen (s)" },
  { INCOMP_AVERAGE_TIME, "Temps moyen - El\u00e9ments partiels (s)" },

  { RESPONSE_TIME_BREAKDOWN, "R\u00e9partition du temps de r\u00e9ponse (s)" },
  { HIT_COUNT, "Nombre de succ\u00e8s" },
  { INCOMP_HIT_COUNT, "Nombre de succ\u00e8s - El\u00e9ments partiels" },
  { COMPLETE_PAGE_LOAD_SERVER_TIME, "Temps serveur pour les chargements de page complets (s) " },
  { COMPLETE_PAGE_LOAD_TIME, "Temps non-serveur pour les chargements de page complets (s) " },
  { INCOMPLETE_PAGE_LOAD_TIME, "Temps serveur pour les chargements de page partiels (s) " },

  { ALL_SYSTEM_ALERTS, "Toutes les alertes syst\u00e8me" },
  { PERFORMANCE_ALERTS, "Alertes de performances" },
  { USAGE_ALERTS, "Alertes d'utilisation" },
  { SERVICE_ALERTS, "Toutes les alertes de service" },
  { ALL_TEST_ALERTS, "Toutes les alertes de test" },
  { KEY_TEST_ALERTS, "Alertes de test-cl\u00e9" },
  { NO_ALL_SYSTEM_ALERTS, "Aucune alerte syst\u00e8me" },
  { NO_PERFORMANCE_ALERTS, "Aucune alerte de performances" },
  { NO_USAGE_ALERTS, "Aucune alerte d'utilisation" },
  { NO_SERVICE_ALERTS, "Aucune alerte de service" },
  { NO_ALL_TEST_ALERTS, "Aucune alerte de test" },
  { NO_KEY_TEST_ALERTS, "Aucune alerte de test-cl\u00e9" },

  { NO_DOMAIN_DATA_FOUND, "Aucune donn\u00e9e de domaine trouv\u00e9e" },
  { NO_REGION_DATA_FOUND, "Aucune donn\u00e9e de r\u00e9gion trouv\u00e9e" },
  { NO_VISITOR_DATA_FOUND, "Aucune donn\u00e9e de visiteur trouv\u00e9e" },
  { NO_WEBCACHE_DATA_FOUND, "Aucune donn\u00e9e de cache Web trouv\u00e9e" },
  { SYSTEM_ALERTS_HDR, "Alertes syst\u00e8me : {0}" },
  { PERFORMANCE, "Performances" },
  { USAGE, "Utilisation" },

  { BY_BEACON, "Par indicateur" },
  { BY_TRANSACTION, "Par transaction" },
  { DOMAIN, "Domaine" },
  { VISITOR, "Visiteur" },
  { REGION, "R\u00e9gion" },
  { WEB_SERVER, "Serveur Web" },

  // IP internal messages start here
  { IPWebappsResourceID.SLOWEST_URL_SUMMARY_EJB,
      "Affiche la r\u00e9partition par niveau (tier) de serveur des demandes d'URL d'une application Web," +
      " tri\u00e9es par temps EJB." },
  { IPWebappsResourceID.SLOWEST_URL_SUMMARY_JSP,
      "Affiche la r\u00e9partition par niveau (tier) de serveur des demandes d'URL d'une application Web," +
      " tri\u00e9es par temps JSP." },
  { IPWebappsResourceID.SLOWEST_URL_SUMMARY_JDBC,
      "Affiche la r\u00e9partition par niveau (tier) de serveur des demandes d'URL d'une application Web," +
      " tri\u00e9es par temps JDBC." },
  { IPWebappsResourceID.SLOWEST_URL_SUMMARY_TOTAL_TIME,
      "Affiche la r\u00e9partition par niveau (tier) de serveur des demandes d'URL d'une application Web," +
      " tri\u00e9es par temps total." },
  { IPWebappsResourceID.SLOWEST_URL_SUMMARY_HITS,
      "Affiche la r\u00e9partition par niveau (tier) de serveur des demandes d'URL d'une application Web," +
      " tri\u00e9es par nombre de succ\u00e8s." },
  { IPWebappsResourceID.SLOWEST_URL_SUMMARY_SERVLET,
      "Affiche la r\u00e9partition par niveau (tier) de serveur des demandes d'URL d'une application Web," +
      " tri\u00e9es par temps d'ex\u00e9cution de servlet." },

  { IPWebappsResourceID.TRANSACTION_PERF_SUMMARY,
      "Affiche les informations sur les performances de transaction regroup\u00e9es par transaction." },
  { IPWebappsResourceID.BEACON_PERF_SUMMARY,
      "Affiche des informations sur les performances de transaction regroup\u00e9es par indicateur." },
  { IPWebappsResourceID.TXN_PERF_DET_TXN_AM_SUMMARY,
      "Affiche les performances d'une transaction particuli\u00e8re d'une application Web. " +
      "Toutes les mesures de temps de l'int\u00e9gralit\u00e9 de la transaction " +
      "apparaissent." },
  { IPWebappsResourceID.TXN_PERF_DET_TXN_CU_SUMMARY,
      "Affiche les performances d'une transaction particuli\u00e8re d'une application Web. " +
      "La r\u00e9partition des temps de r\u00e9ponse est affich\u00e9e par rapport au temps total de r\u00e9ponse" +
      " pour l'int\u00e9gralit\u00e9 de la transaction." },
  { IPWebappsResourceID.TXN_PERF_DET_STEP_AM_SUMMARY,
      "Affiche les performances d'\u00e9tape d'une transaction particuli\u00e8re. Toutes les mesures de temps de" +
      " chaque \u00e9tape apparaissent ici"},
  { IPWebappsResourceID.TXN_PERF_DET_STEP_GRP_AM_SUMMARY,
      "Affiche les performances de groupe d'\u00e9tapes d'une transaction particuli\u00e8re. Toutes les mesures" +
      " de temps de chaque groupe d'\u00e9tapes apparaissent ici" },
  { IPWebappsResourceID.TXN_PERF_DET_STEP_CU_SUMMARY,
      "Affiche les performances d'\u00e9tape d'une transaction particuli\u00e8re. La r\u00e9partition des" +
      " temps de r\u00e9ponse est affich\u00e9e par rapport au temps total de r\u00e9ponse pour chaque \u00e9tape." },
  { IPWebappsResourceID.TXN_PERF_DET_STEP_GRP_CU_SUMMARY,
      "Affiche les performances de groupe d'\u00e9tapes d'une transaction particuli\u00e8re. La r\u00e9partition" +
      " des temps de r\u00e9ponse est affich\u00e9e par rapport au temps total de r\u00e9ponse pour chaque \u00e9tape." },
  { IPWebappsResourceID.TOP_N_SLOWEST_PAGES_REG_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages les plus lentes, par r\u00e9gion, pour une" +
      " application Web." },
  { IPWebappsResourceID.TOP_N_ACTIVE_REG_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 r\u00e9gions ayant le plus grand nombre de succ\u00e8s." },
  { IPWebappsResourceID.TOP_N_SLOWEST_PAGES_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 10 pages les plus lentes pour une application Web." },
  { IPWebappsResourceID.TOP_N_MOST_POPULAR_URL_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 10 pages les plus populaires pour une" +
      " application Web." },
  { IPWebappsResourceID.URL_WATCH_LIST_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des pages, sous forme de liste de contr\u00f4le de page" +
      " pour une application Web." },
  { IPWebappsResourceID.SLOWEST_N_PAGES_BY_DOM_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages les plus lentes, par domaine," +
      " pour une application Web." },
  { IPWebappsResourceID.SLOWEST_N_PAGES_BY_REG_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages les plus lentes, par r\u00e9gion," +
      " pour une application Web." },
  { IPWebappsResourceID.SLOWEST_N_PAGES_BY_VIS_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages les plus lentes, par visiteur," +
      " pour une application Web." },
  { IPWebappsResourceID.SLOWEST_N_PAGES_BY_WC_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages les plus lentes, par cache Web," +
      " pour une application Web." },
  { IPWebappsResourceID.TOP_N_POPULAR_PAGES_DOM_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages principales, par domaine," +
      " pour une application Web." },
  { IPWebappsResourceID.TOP_N_POPULAR_PAGES_REG_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages principales, par r\u00e9gion," +
      " pour une application Web." },
  { IPWebappsResourceID.TOP_N_POPULAR_PAGES_VIS_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages principales, par visiteur," +
      " pour une application Web." },
  { IPWebappsResourceID.TOP_N_POPULAR_PAGES_WC_SUMMARY,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 pages principales, par cache Web," +
      " pour une application Web." },
  { IPWebappsResourceID.PERFORMACE_ALERTS_SUMMARY,
      "Affiche toutes les alertes de performances en attente pour une application Web." },
  { IPWebappsResourceID.USAGE_ALERTS_SUMMARY,
      "Affiche toutes les alertes d'utilisation en attente pour une application Web." },
  { IPWebappsResourceID.SYSTEM_ALERTS_SUMMARY,
      "Affiche toutes les alertes syst\u00e8me en attente pour une application Web." },
  { IPWebappsResourceID.ALL_TEST_ALERTS_SUMMARY,
      "Affiche toutes les alertes de test en attente pour une application Web." },
  { IPWebappsResourceID.ALL_KEY_TEST_ALERTS_SUMMARY,
      "Affiche uniquement les alertes de test-cl\u00e9 pour une application Web." },

  { IPWebappsResourceID.URL_PERF_ALT_TEXT,
      "Graphiques avec s\u00e9ries temporelles d\u00e9crivant la r\u00e9partition par niveau (tier) de serveur" +
      " des performances d'URL pour chaque composant." },
  { IPWebappsResourceID.WEBAPP_PERF_ALT_TEXT,
       "Graphique avec s\u00e9ries temporelles d\u00e9crivant les performances de la mesure {0}." },
  { IPWebappsResourceID.WEBAPP_USAGE_ALT_TEXT,
      "Graphique avec s\u00e9ries temporelles d\u00e9crivant l''utilisation de la mesure {0}." },

  // Messages for IP Report Descriptions
  { IPWebappsResourceID.IPMSG_WEBAPP_ALERTS_REPORT,
      "Affiche toutes les alertes syst\u00e8me/de performances/d'utilisation/de service/de test en attente" +
      " d'une application Web." },
  { IPWebappsResourceID.IPMSG_WEBAPP_TRANS_DETAILS_REPORT,
      "Affiche les performances de transaction, d'\u00e9tape et de groupe d'\u00e9tapes pour une transaction " +
      "de disponibilit\u00e9 d'une application Web." },
  { IPWebappsResourceID.IPMSG_WEBAPP_URLPERF_INOC4J_REPORT,
      "Affiche la r\u00e9partition des temps de traitement d'URL, par sous-syst\u00e8me OC4J." },
  { IPWebappsResourceID.IPMSG_WEBAPP_AVLBL_REPORT,
      "Affiche l'historique des disponibilit\u00e9s d'une application Web." },
  { IPWebappsResourceID.IPMSG_WEBAPP_PERFUSAGE_REPORT,
      "Affiche les graphiques de mesures de performances et d'utilisation d'une application Web." },
  { IPWebappsResourceID.IPMSG_WEBAPP_SLOWEST_BYCAT_REPORT,
      "Affiche les 5 pages les plus lentes d'une application Web, par domaine/r\u00e9gion/" +
      "cache Web/visiteur." },
  { IPWebappsResourceID.IPMSG_WEBAPP_TOP5PAGE_BYCAT_REPORT,
      "Affiche les statistiques de temps de r\u00e9ponse des cinq pages les plus populaires," +
      " par domaine/r\u00e9gion/cache Web/visiteur." },
  { IPWebappsResourceID.IPMSG_WEBAPP_TOP5SLOWESTREG_REPORT,
      "Affiche les d\u00e9tails de temps de r\u00e9ponse des 5 r\u00e9gions Visiteur les plus lentes." },

  /* RCA */
  { IPWebappsResourceID.SERVICE_OUTAGES,  "Nombre de coupures de service" },
  { IPWebappsResourceID.AVAILABILTY_PERCENT,  "Disponibilit\u00e9 (%)" },
  { IPWebappsResourceID.OUTAGE_CHART,  "Graphique \"Cigare\" des coupures" },

  { IPWebappsResourceID.NO_SIGNIFICANT_CAUSES_FOUND,
    "Aucune cause premi\u00e8re significative identifi\u00e9e." },
  { IPWebappsResourceID.OUTAGE_TIME,  "Temps de coupure (mn)" },
  { IPWebappsResourceID.IPMSG_RCAIMPACTS_REPORT_HELP,
    "Ce rapport affiche les impacts de composant les plus significatifs pour chaque composant de cause premi\u00e8re" +
    " identifi\u00e9 par le syst\u00e8me RCA. La premi\u00e8re table r\u00e9pertorie les impacts significatifs par nombre d'impacts" +
    " et la deuxi\u00e8me, par temps de coupure. Ce rapport concerne toutes les cibles." },
  { IPWebappsResourceID.IPMSG_RCAIMPACTS_REPORT_ST_HELP,
    "Ce rapport contient les impacts de composant les plus significatifs pour chaque composant de cause premi\u00e8re" +
    " identifi\u00e9 par le syst\u00e8me RCA. La premi\u00e8re table r\u00e9pertorie les impacts significatifs par nombre" +
    " d'impacts et la deuxi\u00e8me, par temps de coupure." },
 { IPWebappsResourceID.IPMSG_WEBAPP_DSP_TRANSPERF_DTLS_TEXT,
    "Affiche les d\u00e9tails de performances de transaction d'une application Web." },
 { IPWebappsResourceID.IPMSG_DSPL_SYS_DET_TEXT,
    "Affiche les d\u00e9tails de syst\u00e8me de l'application Web." },
 { IPWebappsResourceID.IPMSG_ROOTCAUSE_IMPACTS_REPORTHELP,
    "Ce rapport contient tous les impacts de composant pour un composant de cause premi\u00e8re particulier." },

 { IPWebappsResourceID.IPMSG_SERV_TESTSUMM_REPORT_HELP,
    "Ce rapport r\u00e9capitulatif contient les temps de r\u00e9ponse des tests de service d\u00e9finis " +
    "pour une cible, en fonction de chaque indicateur." },
 { IPWebappsResourceID.IP_PARAMETERS_ERROR, "Aucun param\u00e8tre indiqu\u00e9 pour les rapports." },
 { IPWebappsResourceID.MSI_PARAMS_HEADER, "Type des impacts les plus significatifs" },
 { IPWebappsResourceID.IMPACTS, "Visualiser par nombre d'impacts" },
 { IPWebappsResourceID.IMPACT_DURATION, "Visualiser par dur\u00e9e d'impact" },


 { IPWebappsResourceID.SVC_TEST_DAT_ERR, "Erreur lors de l'obtention des types de test de service." },
 { IPWebappsResourceID.NO_SVC_TESTS_MSG, "Aucun test d\u00e9fini pour le service {0}" },
 { IPWebappsResourceID.SVC_TEST_ALT_TXT, "Aucune donn\u00e9e de temps de r\u00e9ponse trouv\u00e9e pour le type {0}." },
 { IPWebappsResourceID.SVC_TEST_SUMM_MSG, "Affiche les temps de r\u00e9ponse du type de test {0} pour le service." },

 { IPWebappsResourceID.SVC_LICENSE_REP_MSG, "Service Level Management Pack surveille et signale activement la disponibilit\u00e9" +
          " et les performances des services, par le biais de transactions synth\u00e9tiques (tests de service)" +
          " ex\u00e9cut\u00e9es \u00e0 partir de sites distants (indicateurs). Ce rapport contient des informations sur l'utilisation" +
          " des tests de service et des indicateurs." },
 { IPWebappsResourceID.SVC_LICENSE_REP_EXP_MSG1, "Selon son type, un test de service peut ex\u00e9cuter un seul test r\u00e9el" +
          " ou plusieurs. La licence Service Level Management Pack s'applique au nombre" +
          " de tests r\u00e9els effectu\u00e9s." },
 { IPWebappsResourceID.SVC_LICENSE_REP_EXP_MSG2, "" },

 { IPWebappsResourceID.TEST_COUNT, "Nombre" },
 { IPWebappsResourceID.TESTS_PERFORMED, "Tests effectu\u00e9s" },
 { IPWebappsResourceID.TESTS_CONFIGURED, "Tests configur\u00e9s" },
 { IPWebappsResourceID.BEACON_NAME, "Indicateur" },
 { IPWebappsResourceID.ACTIVATION_TIME, "Horodatage d'activation" },
 { IPWebappsResourceID.HOST_NAME, "H\u00f4te" },
 { IPWebappsResourceID.NAME, "Nom" },
 { IPWebappsResourceID.PL_SQL_ERROR, "Erreur PL/SQL" },
 { IPWebappsResourceID.WEB_CACHE, "Web Cache" },
 { IPWebappsResourceID.SD_RESPONSE_TIME, "Temps de r\u00e9ponse - Ecart type (ms)" },
 { IPWebappsResourceID.SD_SERVER_TIME, "Temps serveur - Ecart type (ms)" },
 { IPWebappsResourceID.MAX_RESPONSE_TIME, "Temps de r\u00e9ponse max. (ms)" },
 { IPWebappsResourceID.MAX_SERVER_TIME, "Temps serveur max. (ms)" },
 { IPWebappsResourceID.AVG_RESPONSE_TIME_MS, "Temps de r\u00e9ponse moy. (ms)" },
 { IPWebappsResourceID.AVG_SERVER_TIME, "Temps serveur moy. (ms)" },
 { IPWebappsResourceID.DHTML, "DHTML" },
 { IPWebappsResourceID.HTTP, "HTTP" }


};

  /**
   * Return the contents
   */
  public Object[][] getContents()
  {
    // The static array itself is handed over, not a copy. ListResourceBundle reads it the first
    // time any key is looked up and copies its rows into its own map. Changing the array after
    // that first lookup does not change what an already loaded bundle returns. Values are stored
    // as Objects, so getString casts each one to String. Any non-String value placed here would
    // make getString throw a ClassCastException for that key.
    return contents;
  }
}
