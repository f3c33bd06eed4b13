/*
 * French text for the user-monitoring pages, looked up by key through the standard ResourceBundle
 * mechanism. ResourceBundle.getBundle picks this class for a French locale because of the _fr
 * suffix on the class name. The class then gives the library a fixed table of key and message
 * pairs. Keys the caller asks for that are not in the table are resolved through the parent bundle
 * chain that getBundle sets up. Callers use the keys unchanged, so edits should change only the
 * second element of each row.
 */
package oracle.sysman.eml.mntr.user;

import java.util.ListResourceBundle;

/**
 * The table is read through getContents. ListResourceBundle loads it into a lookup map once, on
 * the first key request, and then answers every getString or getObject call from that map. Each
 * row must therefore be a two-element array: a String key first, then the message. A null key or
 * value makes that first load fail. If a key appears twice, the later row replaces the earlier one
 * in the map.
 */
public class UserMntrMsg_fr extends ListResourceBundle
{
    /** 
     * Get the key/message pairs of this bundle
     */
    public Object[][] getContents()
    {
        // Returns the same static array on every call, with no copy. Some messages are fragments
        // that are joined to other text, so their spaces and punctuation matter and must be kept
        // when translating. For example, EM_TITLE ends in " - ", SLOWEST_HITS_FOR_TEXT ends in a
        // space, ONE_DAY_VIEW_TEXT starts with a space, and HIT_DETAILS_HEADER starts with a
        // colon. Entries holding {0}, such as PAGE_PERF_HEADER, expect a value to be put in at
        // that spot. The \' sequences are plain single quotes in Java string literals.
        return contents;
    }

   /**
    * The translatable messages in French
    */
    static final Object[][] contents =
    {
        { "MAIN_PAGE_HEADER"              ,"Page principale" },
        { "PERFORMANCE_HEADER"            ,"Performances" },
        { "RESPONSE_HEADER"               ,"R\u00E9ponse" },
        { "WATCH_LIST_HEADER"             ,"Liste de contr\u00F4le d\'URL" },
        { "EDIT"                          ,"Modifier" },
        { "UNITS_SEC"                     ,"S" },
        { "SLOWEST_URLS"                 ,"25 URL les plus lentes" },
        { "TOP_URLS"                     ,"25 URL les plus visit\u00E9es" },
        { "SLOWEST_DOMAINS"               ,"25 domaines les plus lents" },
        { "TOP_DOMAINS"                   ,"25 principaux domaines" },
        { "SLOWEST_REGIONS"               ,"25 r\u00E9gions les plus lentes" },
        { "TOP_REGIONS"                   ,"25 principales r\u00E9gions" },
        { "SLOWEST_VISTORS"                   ,"25 visiteurs les plus lents" },
        { "TOP_VISITORS"                   ,"25 principaux visiteurs" },
        { "ALL_ROWS"                   ,"Toutes les lignes" },
        { "ALL_URLS"                   ,"Toutes les URL" },
        { "ALL_DOMAINS"                   ,"Tous les domaines" },
        { "ALL_REGIONS"                   ,"Toutes les r\u00E9gions" },
        { "ALL_VISITORS"                   ,"Tous les visiteurs" },

        { "APPLY_FILTER"                  ,"Appliquer un filtre" },
        { "URL_METRICS"                   ,"Mesures d'URL" },
        { "DET_BY_URL"                    ,"URL" },
        { "DET_BY_FORMS_ACTION"           ,"Action Forms" },
        { "DOMAIN_METRICS"                ,"Mesures de domaine" },
        { "DET_BY_DOMAIN"                 ,"Domaine" },
        
        { "DEFAULT_STRING"                ,"*" },       
        
        { "REGION_METRICS"                ,"Mesures de r\u00E9gion" },
        { "DET_BY_REGION"                 ,"R\u00E9gion" },        
        { "VISITOR_METRICS"                   ,"Mesures de visiteur" },
        { "DET_BY_VISITOR"                    ,"Visiteur" },
        { "WEBSERVER_METRICS"        ,"Mesures de serveur Web" },
        { "DET_BY_WEBSERVER"        ,"Serveur Web" },

        { "URL_FILTER_STRING"            ,"Cha\u00EEne de filtre d'URL" },
        { "FORMS_ACTION_FILTER_STRING"   ,"Cha\u00EEne de filtre d'actions Forms" },
        { "URL_MIN_HITS_FILTER"          ,"Nombre minimal d\'\u00E9chantillons par URL" },
        
        { "DOMAIN_FILTER_STRING"          ,"Cha\u00EEne de filtre de domaine" },
        { "DOMAIN_MIN_HITS_FILTER"        ,"Nombre minimal d\'\u00E9chantillons par domaine" },

        { "REGION_FILTER_STRING"              ,"Cha\u00EEne de filtre de r\u00E9gion" },
        { "REGION_MIN_HITS_FILTER"            ,"Nombre minimal d\'\u00E9chantillons par r\u00E9gion" },

        { "VISITOR_FILTER_STRING"              ,"Cha\u00EEne de filtre d\'adresse IP de visiteur" },
        { "VISITOR_MIN_HITS_FILTER"            ,"Nombre minimal d\'\u00E9chantillons par visiteur" },

        
        { "FILTER_STRING"            ,"Cha\u00EEne de filtre" },
        { "MIN_HITS_FILTER"          ,"Nombre minimal d\'\u00E9chantillons" },
        { "MIN_SAMPLES_URL_TIP"  ,"Les temps de r\u00E9ponse sont bas\u00E9s sur les URL qui disposent du nombre minimal d\'\u00E9chantillons indiqu\u00E9 pour les chargements de page complets." },
        { "MIN_SAMPLES_FORMS_ACTION_TIP"        ,"Les temps de r\u00E9ponse sont bas\u00E9s sur les actions Forms qui disposent du nombre minimal d\'\u00E9chantillons indiqu\u00E9." },
        { "MIN_SAMPLES_DOMAIN_TIP"          ,"Les temps de r\u00E9ponse sont bas\u00E9s sur les domaines qui disposent du nombre minimal d\'\u00E9chantillons indiqu\u00E9." },
        { "MIN_SAMPLES_REGION_TIP"          ,"Les temps de r\u00E9ponse sont bas\u00E9s sur les r\u00E9gions qui disposent du nombre minimal d\'\u00E9chantillons indiqu\u00E9." },
        { "MIN_SAMPLES_VISITOR_TIP"          ,"Les temps de r\u00E9ponse sont bas\u00E9s sur les visiteurs qui disposent du nombre minimal d\'\u00E9chantillons indiqu\u00E9." },
        
        
        { "FILTERING_OPTION"             ,"Option de filtrage" },
        { "FILTER_CONTAIN_STRING"        ,"Afficher tous les r\u00E9sultats contenant la cha\u00EEne de filtre" },
        { "FILTER_BEGIN_STRING"          ,"Afficher tous les r\u00E9sultats commen\u00E7ant par la cha\u00EEne de filtre" },
        { "FILTER_END_STRING"            ,"Afficher tous les r\u00E9sultats finissant par la cha\u00EEne de filtre" },
        { "FILTER_MAX_ROWS"              ,"Nombre maximal de lignes" },
        { "SHOW_RESULTS"            ,"Afficher les r\u00E9sultats" },
        { "SHOW_TOP_URLS"            ,"Afficher les 25 principales URL avec" },
        { "SELECT_WEBSITE_TARGETS"            ,"\u00E0 partir de" },
        { "SELECT_WEBSITE_TIMEPERIOD"            ,"sites Web sur le" },
        
        { "WEBSERVER_COL"            ,"Serveur Web" },
        { "OVERALL_AVG_COL"          ,"Temps moyen de r\u00E9ponse (s)" },
        { "OVERALL_HITS_COL"         ,"Echantillons" },
        { "DOMAIN_COL"               ,"Domaine" },
        { "REGION_COL"               ,"R\u00E9gion" },
        { "VISITOR_COL"              ,"Visiteur" },        
        { "NAME_COL"                 ,"URL" },
        { "FORM_URL_COL"             ,"Action Forms" },
        { "HITS_COL"                 ,"Echantillons" },
        { "AVG_RESPONSE_COL"         ,"Temps moyen de r\u00E9ponse" },
        { "NUM_HITS_COL"             ,"Nombre de succ\u00E8s" },
        { "THRESHOLD_COL"            ,"Seuil (s)" },
        { "AVG_VS_THRESHOLD_COL"     ,"Moyenne et seuil" },
        { "TOTAL_TIME_SEC_COL"       ,"Temps total sur tous les \u00E9chantillons (mm:ss)" },
        { "TOTAL_TIME_COL"           ,"Temps total" },
        { "RESPONSE_TIME_DETAILS_COL","D\u00E9tails du temps de r\u00E9ponse" },        
        { "INCOMPLETE_LOADS_COL"     ,"Echantillons" },
        { "INCOMPLETE_TIME_COL"      ,"Temps serveur moyen (s)" },
        { "COMPLETE_LOADS_COL_GRP"   ,"Chargements de page complets"    },
        { "INCOMPLETE_LOADS_COL_GRP" ,"Chargements de page partiels"    },
        { "COMPLETE_LOADS_SERVER_TIME"    ,"Temps serveur pour les chargements de page complets (s)"    },
        { "COMPLETE_LOADS_NONSERVER_TIME" ,"Temps non-serveur pour les chargements de page complets (s)" },
        { "INCOMPLETE_LOADS_SERVER_TIME"  ,"Temps serveur pour les chargements de page partiels (s)"     },

        { "EM_TITLE"      ,"Oracle Enterprise Manager - " },
        { "OVERALL_PERF_BY_WEBSERVER_TITLE"  ,"Performances globales par serveur Web" },
        { "LOAD_BY_WEBSERVER_TITLE"         ,"Charge par serveur Web" },
        { "PERF_BY_WEBSERVER_TITLE"         ,"Performances par serveur Web" },
        { "SLOWEST_RESPONSE_TITLE"         ,"Temps moyen de r\u00E9ponse le plus long" },
        { "SLOWEST_TOTAL_RESPONSE_TITLE"   ,"Temps total le plus long" },
        
        { "METRIC_DETAIL_VIEW_TITLE"         ,"D\u00E9tails : {0}" },
        { "MOST_HITS_TITLE"                ,"Nombre d\'\u00E9chantillons le plus \u00E9lev\u00E9" },
        { "DAILY_RESPONSE_TITLE"         ,"Temps de r\u00E9ponse et charge par jour" },
        { "HOURLY_RESPONSE_TITLE"         ,"Temps de r\u00E9ponse et charge par heure" },
        { "DAILY_WEBSERVER_RESPONSE_TITLE"         ,"Temps de r\u00E9ponse moyen par serveur Web, par jour" },
        { "HOURLY_WEBSERVER_RESPONSE_TITLE"         ,"Temps de r\u00E9ponse moyen par serveur Web, par heure" },
        { "DAILY_HITS_TITLE"         ,"Nombre d\'\u00E9chantillons par jour" },
        { "HOURLY_HITS_TITLE"         ,"Nombre d\'\u00E9chantillons par heure" },
        { "DAILY_WEBSERVER_HITS_TITLE"         ,"Nombre d\'\u00E9chantillons par jour et par serveur Web" },
        { "HOURLY_WEBSERVER_HITS_TITLE"         ,"Nombre d\'\u00E9chantillons par heure et par serveur Web" },
        { "RESPONSE_DIST_TITLE"         ,"R\u00E9partition du temps de r\u00E9ponse" },
        { "WEBSITE_PERFORMANCE_TITLE"      ,"Surveillance des performances des sites Web" },
        { "NO_DATA_ALT_TEXT"               ,"Aucune donn\u00E9e n\'est disponible - essayez de choisir une autre p\u00E9riode. Vous pouvez \u00E9galement v\u00E9rifier l\'heure de derni\u00E8re mise \u00E0 jour, en haut de la page, pour savoir quand les donn\u00E9es ont \u00E9t\u00E9 trait\u00E9es pour la derni\u00E8re fois pour cette cible." },
        { "VISIT_PAGE_TIP"                 ,"Visiter cette page" },
        { "DRILL_TO_DETAILS_TIP"           ,"Hi\u00E9rarchiser vers le bas pour voir les d\u00E9tails des performances" },

        { "COMPONENT_NAME"                 ,"Nom du composant" },
        { "AVAILABILITY"                   ,"Disponibilit\u00E9" },
        { "ALERTS"                         ,"Alertes" },
        { "TYPE"                           ,"Type" },
        { "TOTAL_ALERTS"                   ,"Nombre total d\'alertes" },
        { "GENERAL"                        ,"G\u00E9n\u00E9ral" },
        { "ERROR_TEXT"                     ,"Erreur : " },
        { "COMP_ALT_TEXT"                  ,"(Aucun composant)" },
        { "NO_RESULTS_ALT_TEXT"            ,"(Aucun r\u00E9sultat trouv\u00E9.)" },
        { "COMP_HEADER"                    ,"Composants" },
        { "RELATED_LINKS_TEXT"             ,"Toutes les mesures" },
        { "MNG_TRANS_DESCRIPTION"          ,"Description" },
        { "SORT_BY_TEXT"                   ,"Trier par" },
        { "WEBSITE_TEXT"                   ,"Site Web" },
        { "MANAGE_REGIONS_TEXT"            ,"G\u00E9rer les r\u00E9gions" },
        { "INTERNAL_ERROR_MSG"             ,"Erreur interne : impossible d\'extraire les donn\u00E9es." },

        { "HIT_DETAILS_HEADER"          ,":  D\u00E9tails des \u00E9chantillons" },        
        { "TIME_ACCESSED_COL"           ,"Heure de l\'acc\u00E8s" },
        { "OS_COL"                      ,"OS" },
        { "BROWSER_COL"                 ,"Navigateur" },
        { "SLOWEST_25_HIST_TEXT"            ,"25 \u00E9chantillons les plus lents" },
        { "ALL_HIST_BY_SLOWEST_TEXT"        ,"Tous les \u00E9chantillons tri\u00E9s par temps moyen de r\u00E9ponse" },
        { "MOST_RECENT_25_HITS_TEXT"          ,"25 derniers \u00E9chantillons" },
        { "MOST_RECENT_ALL_HITS_TEXT"        ,"Tous les \u00E9chantillons tri\u00E9s par heure d\'acc\u00E8s" },
        { "SLOWEST_HITS_FOR_TEXT"                   ,"Echantillons les plus lents pour " },
        { "MOST_RECENT_HITS_FOR_TEXT"   ,"Derniers \u00E9chantillons pour " },        
        { "ONE_DAY_VIEW_TEXT"        ," (Vue sur 24 heures)" },
        
        { "WATCHLIST_NAME_TEXT"    ,"Nom" },
        { "DESCRIPTION_TEXT"    ,"Description" },
        { "WATCHLIST_ITEM_TIP_TEXT"    ,"Les URL ne peuvent pas contenir de protocole, de nom d\'h\u00F4te ou de port. Exemple : /index.html" },
        
        { "PERF_SUFF_HEADER"    ,": Performances" },
        { "PAGE_PERF_HEADER"    ,"Page : {0}" },
        { "FORMS_ACTION_PERF_HEADER"    ,"Action Forms : {0}" },
        { "DOMAIN_PERF_HEADER"  ,"Domaine : {0}" },
        { "VISITOR_PERF_HEADER"  ,"Visiteur : {0}" },
        { "REGION_PERF_HEADER"  ,"R\u00E9gion : {0}" },       
        { "RESP_AND_LOAD_HDR"          , "Temps de r\u00E9ponse et charge"     },
        { "HIT_METRICS_HDR"          , "D\u00E9tails de l\'\u00E9chantillon"     },       
        { "WEBFARM_DETAILS_HDR"      , "D\u00E9tails du groupe d\'instances (farm) Web" },
        
        { "HIT_METRICS_TIP_TEXT"    ,"Cliquez sur ces liens pour obtenir des informations d\u00E9taill\u00E9es sur les d\u00E9tails d\'\u00E9chantillons collect\u00E9s" },
        { "VIEW_TEXT"           ,"Visualiser" },       
        { "RESP_TIME_HIST_TEXT" ,"Historique des temps de r\u00E9ponse" },
        { "RESP_DIST_TEXT"      ,"Distribution des r\u00E9ponses" },
        { "RESP_BY_WEBSERV_TEXT",  "R\u00E9ponse par serveur Web"},
        { "LOAD_BY_WEBSERV_TEXT",  "Charge par serveur Web"},
        { "ALL_CHARTS_TEXT"     ,  "Tous les graphiques"}, 
        
        { "HITS_TEXT"           ,"Echantillons" },
        { "SLOWEST_SERVER_TIME" , "Temps serveur moyen le plus long" },
        { "RELATIVE_URL"        , "URL relative" },
        { "NO_WATCHLIST_URLS"   , "Aucun \u00E9l\u00E9ment dans la liste de contr\u00F4le" }, 
        { "SERVER_RESP_TEXT"    ,"Temps serveur (s)" },
        { "DATABASE_RESP_TEXT"     ,"Temps de base de donn\u00E9es (s)" },
        { "AVERAGE_RESPONSE_TEXT"     ,"Temps moyen de r\u00E9ponse (s)" },
        { "RESPONSE_TIME_TEXT"     ,"Temps de r\u00E9ponse (s)" },
        { "MAX_RESPONSE_TEXT"     ,"Temps maximal de r\u00E9ponse (s)" },
        { "MIN_RESPONSE_TEXT"     ,"Temps minimal de r\u00E9ponse (s)" },
        { "STD_DEV_RESP_TXT"     ,"Ecart type du temps de r\u00E9ponse (s)" },
        { "AVG_SERVER_RESP_TEXT"     ,"Temps serveur moyen (s)" },
        { "AVG_OTHER_SERVER_RESP_TEXT"     ,"Autres temps serveur moyens (s)" },
        { "AVG_CLIENT_RESP_TEXT"     ,"Temps non-serveur moyen (s)" },
        { "MAX_SERVER_RESP_TEXT"     ,"Temps serveur maximal (s)" },
        { "STDDEV_SERVER_RESP_TEXT"   ,"Ecart type du temps serveur (s)" },
        { "AVG_DATABASE_RESP_TEXT"     ,"Temps de base de donn\u00E9es moyen (s)" },
        { "MAX_DATABASE_RESP_TEXT"     ,"Temps de base de donn\u00E9es maximal (s)" },
        { "STDDEV_DATABASE_RESP_TEXT" ,"Ecart type du temps de base de donn\u00E9es (s)" },
       
        { "AVERAGE_TEXT", "Temps moyen de r\u00E9ponse (s)" },
        { "MAX_SEC_TEXT", "Temps maximal de r\u00E9ponse (s)" },
        { "STDDEV_SEC_COL", "Ecart type (s)" },
        { "RESPONSE_TIME", "Temps de r\u00E9ponse" },
        { "DATABASE_TIME", "Temps de base de donn\u00E9es" },
        { "SERVER_TIME_HDR", "Temps serveur" },
        { "AVG", "Moyenne (s)" },
        { "MAX", "Maximum (s)" },
        { "NO_REPORT_TXT", "(Aucun rapport n\'a \u00E9t\u00E9 ex\u00E9cut\u00E9.)" },
        { "AVG_SERVER_TIME", "Temps serveur moyen (s)" },
        { "STDDEV_SERVER_TIME", "Ecart type du temps serveur (s)" },
        { "MAX_SERVER_TIME", "Temps serveur maximal (s)" },
        { "AVG_DATABASE_TIME", "Temps de base de donn\u00E9es moyen (s)" },
        { "STDDEV_DATABASE_TIME", "Ecart type du temps de base de donn\u00E9es (s)" },
        { "MAX_DATABASE_TIME", "Temps de base de donn\u00E9es maximal (s)" },

        { "HOME_TAB_TEXT", "Page d\'accueil" },
        { "REQUEST_TAB_TEXT", "Demandes de composant" },
        { "FORMS_ACTION", "Action Forms" },        
    };
}
