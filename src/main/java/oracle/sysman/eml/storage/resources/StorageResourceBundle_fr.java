/*
 * Supplies French display text for the storage pages as a fixed table of key and value pairs that
 * Java's ResourceBundle machinery reads. getContents hands over the table, and ListResourceBundle
 * builds a lookup map from it the first time any key is requested. After that, a lookup such as
 * getString("HOST_NAME") returns the matching French string. Values that carry {0}, {1} slots are
 * patterns meant to receive arguments when they are formatted. The other values are finished
 * labels and messages.
 */
package oracle.sysman.eml.storage.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle selects this class for a French locale because of the _fr suffix on the
 * class name. A key that is missing from this table is looked up in the parent bundle that
 * getBundle chains in. A new message therefore needs the same key string here and in its siblings,
 * or French users fall back to the parent's text.
 */
public class StorageResourceBundle_fr extends ListResourceBundle {
    /**
     * Returns the shared static array itself, not a copy, so any element a caller changes stays
     * changed for every later call. ListResourceBundle calls this when it first builds its lookup
     * map and keeps that map. Later edits to the array do not reach an already loaded bundle.
     */
    public Object[][] getContents() { return contents; }

    static final Object[][] contents = {                            

      //============================
      // Common/Generic Stuff 
      //============================
      { "SESSION_EXPIRATION_MESSAGE", "Les donn\u00e9es stock\u00e9es dans votre session pour effectuer l'op\u00e9ration demand\u00e9e sont arriv\u00e9es \u00e0 expiration. Recommencez."},                            
      { "CACHED_DATA_EXPIRED", "Les donn\u00e9es stock\u00e9es dans votre session pour effectuer l'op\u00e9ration demand\u00e9e sont arriv\u00e9es \u00e0 expiration. Cliquez sur OK pour continuer."},
      { "NOT_APPLICABLE", "N/A"},                            
      { "UNKNOWN", "inconnu" }, 
      { "YES", "O" }, 
      { "NO", "N" }, 
      
      //============================
      // Core Elements
      //============================
      { "STORAGE", "Stockage" },
      { "OS_DISK", "Disques" },
      { "HOST_NAME", "H\u00f4te"},
      { "USED", "Utilis\u00e9 ({0})" },
      { "ALLOCATED",  "Allou\u00e9 ({0})" },
      { "SIZE", "Taille ({0})" },
      { "UNALLOCATED", "Non allou\u00e9 ({0})" },
      { "FREE", "Libre ({0})" },
      { "TOTAL_ALLOCATABLE", "Total allouable ({0})" },
      { "STORAGE_MGMT_OVERHEAD", "D\u00e9passement ({0})" },
      { "HOST_VISIBLE", "Visible sur l''h\u00f4te ({0})" },

      //============================
      // Menus
      //============================

      { "VOLUMES", "Volumes" },
      { "DISKS", "Disques" },
      { "CONFIGURATION", "Configuration" },
      { "DISK_GROUP", "Groupe de disques" },
      { "OS_PATH", "Chemin OS" },
      { "ASM", "ASM" },

      //============================
      // Status Message for Hosts
      //============================
      { "RELATED_ERRORS", "Erreurs associ\u00e9es" },
      { "RELATED_ERRORS_TEXT1", "Des erreurs se sont produites lors de la collecte des donn\u00e9es de stockage."},
      { "RELATED_ERRORS_TEXT", "Des erreurs se sont produites lors de la collecte des donn\u00e9es de stockage ; les donn\u00e9es affich\u00e9es sur la page D\u00e9tails du stockage risquent donc de ne pas \u00eatre enti\u00e8rement exactes."},
      { "HOST_RELATED_ERRORS_SHORT_DESC_COLL_ERROR", "{0} - Erreurs de collecte des mesures de stockage" },
      { "HOST_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE", "{0} - Probl\u00e8mes de correspondance de stockages" },
      { "GROUP_RELATED_ERRORS_SHORT_DESC", "{0} erreurs de collecte de mesure de stockage + {1} probl\u00e8mes de correspondance de stockages + {2} h\u00f4tes avec donn\u00e9es de stockage manquantes + {3} h\u00f4tes o\u00f9 aucune collecte de donn\u00e9es de stockage n''est d\u00e9finie"}, 
      { "GROUP_RELATED_ERRORS_SHORT_DESC_COLL_ERROR", "{0} - Erreurs de collecte des mesures de stockage" },
      { "GROUP_RELATED_ERRORS_SHORT_DESC_MAPPING_ISSUE", "{0} - Probl\u00e8mes de correspondance de stockages" },
      { "GROUP_RELATED_ERRORS_SHORT_DESC_MISSING_SNAP", "{0} - H\u00f4tes avec des donn\u00e9es de stockage manquantes" },
      { "GROUP_RELATED_ERRORS_SHORT_DESC_NO_COLL_DEFINED", "{0} - H\u00f4tes pour lesquels aucune collecte de donn\u00e9es de stockage n''est d\u00e9finie" },

      //============================
      // Texts for Hosts
      //============================
      { "STORAGE_DETAILS", "D\u00e9tails du stockage" },
      { "STORAGE_MAPPING_MESSAGE", "Probl\u00e8me" },
      { "STORAGE_MAPPING_ISSUES_HEADER", "Probl\u00e8mes de correspondance de stockages" },
      { "STORAGE_MAPPING_ACTION", "Action" },
      { "HOST_STORAGE_DETAILS", "D\u00e9tails de stockage de l'h\u00f4te" },
      { "HOST_STORAGE_ERRORS", "Erreurs de stockage de l'h\u00f4te" },
      { "STORAGE_HISTORY", "Historique de stockage" },

      { "ALLOCATION_SUMMARY", "R\u00e9capitulatif de la fourniture d'infos de param\u00e9trage" },
      { "USAGE_SUMMARY", "R\u00e9capitulatif de la consommation" },      		  
      { "FILE_SYSTEMS", "Syst\u00e8mes de fichiers" },
      { "DATABASES", "Bases de donn\u00e9es" },
      { "VENDOR_DISTRIBUTION", "Distribution des fournisseurs" },
      { "UTILIZATION_SUMMARY", "Utilisation globale" },
      { "UNALLOCATED_STORAGE_DISTRIBUTION", "Distribution du stockage non allou\u00e9" },

      { "DB_USAGE_HEADER", "Base de donn\u00e9es" },        
      { "DB_STORAGE_SOURCE_HEADER",     "Source de stockage de base de donn\u00e9es" },
      { "DB_ON_LOCAL_DISKS_HEADER",     "A partir des disques : {0}" }, 
      { "DB_ON_VOLUMES_HEADER",         "A partir des volumes : {0}" },
      { "DB_ON_ASM_HEADER",             "A partir d''ASM : {0}"},
      { "DB_ON_LOCAL_FS_HEADER",        "A partir des syst\u00e8mes de fichiers locaux : {0}" },
      { "DB_ON_WRITEABLE_NFS_HEADER",   "A partir de NFS accessibles en \u00e9criture : {0}" },
        
      { "LOCAL_FS_USAGE_HEADER", "Syst\u00e8mes de fichiers locaux" },        
      { "LOCAL_FS_STORAGE_SOURCE_HEADER",   "Source de syst\u00e8mes de fichiers locaux" },
      { "LOCAL_FS_ON_LOCAL_DISKS_HEADER",   "A partir des disques : {0}" }, 
      { "LOCAL_FS_ON_VOLUMES_HEADER",       "A partir des volumes : {0}" },
        
      { "WRITEABLE_NFS_USAGE_HEADER", "NFS accessible en \u00e9criture" },        
      { "ALLOCATED_FROM",       "Allou\u00e9 \u00e0 partir de" }, 
      { "RAW_SIZE",             "Taille brute" },
      { "ALLOCATABLE",          "Allouable" }, 
      { "RAW_SIZE_HEADER",      "Taille brute ({0})" },
      { "ALLOCATABLE_HEADER",   "Allouable ({0})" }, 
      { "RAW_SIZE",             "Taille brute" },
      { "ALLOCATABLE",          "Allouable" }, 

      { "COLLECTION_ERRORS", "Erreurs de collecte" },
      { "RELATED_LINKS", "Liens associ\u00e9s" },
      { "GET_CONNECTION_FAILED", "Echec de l'\u00e9tablissement de la connexion au r\u00e9f\u00e9rentiel" },

      { "HOST_STORAGE_UI_ERROR", "Echec de la recomposition de l'interface graphique de stockage de l'h\u00f4te. " }, 
      { "SHOW_ADDITIONAL_TRACE_INFO", "Afficher les autres informations de trace" },
      { "HIDE_ADDITIONAL_TRACE_INFO", "Masquer les autres informations de trace" },        
      { "SQL_ERROR_CODE", "Code d''erreur SQL : {0} " },
      { "HOST_STORAGE_NO_SNAPSHOT_ERROR", "Aucune donn\u00e9e de stockage n''a \u00e9t\u00e9 trouv\u00e9e pour l''h\u00f4te {0}. Cliquez sur R\u00e9g\u00e9n\u00e9rer pour obtenir ces donn\u00e9es." },
        
      //============================
      // Storage Table Headers
      //============================
      { "ASM", "ASM" },          
      { "VOLUMES_EXCL_ASM_HEADER", "Volumes (\u00e0 l'exception d'ASM)" },          
      { "VOLUMES_HEADER", "Volumes" },          
      { "DISKS_EXCL_VOLUMES_ASM_HEADER", "Disques (\u00e0 l'exception des volumes ASM)" },          
      { "DISKS_HEADER", "Disques" },          
      { "DISKS_EXCL_VOLUMES_HEADER", "Disques (\u00e0 l'exception des volumes)" },          
      { "DISKS_EXCL_ASM_HEADER", "Disques (\u00e0 l'exception d'ASM)" },                    
      { "WRITEABLE_NFS_HEADER", "NFS accessible en \u00e9criture" },
      { "WRITEABLE_NFS_ALLOCATED", "NFS accessibles en \u00e9criture allou\u00e9s ({0})" },
      { "DB_USED_HEADER", "Base de donn\u00e9es utilis\u00e9e" },
      { "DB_FREE_HEADER", "Base de donn\u00e9es libre" },
      { "LOCAL_FS_USED_HEADER", "Syst\u00e8me de fichiers local" },
      { "LOCAL_FS_FREE_HEADER", "Syst\u00e8me de fichiers local libre" },
      { "WRITEABLE_NFS_USED_HEADER", "NFS accessibles en \u00e9criture utilis\u00e9s" },
      { "WRITEABLE_NFS_FREE_HEADER", "NFS accessibles en \u00e9criture libres" },        
      { "TOTAL_HEADER", "Total" },          
      { "RESOURCE_NAME_HEADER", "Nom de ressource" },          
      { "RESOURCE_TYPE_HEADER", "Type de ressource" },
      { "DEVICE_TYPE_HEADER", "Type de p\u00e9riph\u00e9rique"},
      { "MOUNT_POINT",  "Point de montage"}, 
      { "WRITEABLE",  "Accessible en \u00e9criture"}, 
      { "VENDOR_HEADER",  "Fournisseur"}, 
      { "STORAGE_TYPE", "Type de stockage"},
      { "PRODUCT",    "Produit"},
      { "SHARED_COUNT_HEADER",  "Partag\u00e9"},
      { "STORAGE_UNIT", "Unit\u00e9 de stockage" },
        
      //============================
      // Action Menus
      //============================
        
      { "ALL", "Tout" },          	

      //============================
      // Link Names
      //============================

      { "VIEW", "Visualiser les donn\u00e9es" },          
      { "HISTORY", "Historique" },          

      //============================
      // Shared Storage Resource Page
      //============================

      { "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE", "Ressource partag\u00e9e : {0}" },          
      { "HOSTS_CONFIGURED_TO_ACCESS_RESOURCE_TEXT", "Cette page affiche la liste des h\u00f4tes configur\u00e9s pour acc\u00e9der \u00e0 cette ressource." },

      //============================
      // Page Header Stuff
      //============================
      { "HOST_STORAGE_HISTORY", "Historique de stockage de l'h\u00f4te" },
      { "SUMMARY", "Utilisation globale" },

      //============================
      // Graph Titles
      //============================

      { "LOCAL_FILE_SYSTEMS", "Syst\u00e8mes de fichiers locaux" },
      { "WRITEABLE_NFS", "NFS accessible en \u00e9criture" },
      { "STORAGE_SOURCE", "R\u00e9partition sous-jacente des sources de stockage : " },

      //============================
      // Graph Legend
      //============================

      { "STORAGE_ATTRIBUTE",       "Attribut de stockage" },          
      { "ALLOCATED_STORAGE_ATTRIBUTE",   "Allou\u00e9" },          
      { "UNALLOCATED_STORAGE_ATTRIBUTE", "Non allou\u00e9" },                    
      { "USED_STORAGE_ATTRIBUTE",        "Utilis\u00e9" }, 
      { "FREE_STORAGE_ATTRIBUTE",        "Libre" },          
      { "OVERHEAD_STORAGE_ATTRIBUTE",    "D\u00e9passement" }, 
        
      //============================
      // History Page
      //============================

      { "AVERAGE", "Moyenne ({0})" },	
      { "MAXIMUM", "Maximum ({0})" },	
      { "MINIMUM", "Minimum ({0})" },	
      { "LAST_KNOWN_VALUE", "Derni\u00e8re valeur connue ({0})" },
      { "LAST_MONTH", "Dernier mois" },          
      { "LAST_THREE_MONTHS", "3 derniers mois" },          
      { "LAST_YEAR", "Derni\u00e8re ann\u00e9e" },          
      { "HISTORY_STATISTICS_HEADER", "Statistiques pour : {0}" },
      { "HISTORY_UTILIZATION_HEADER", "Valeurs moyennes par jour pour le {0}" },
      { "STORAGE", "Stockage ({0})" },          

      //============================
      // Group Display Storage Page
      //============================
      { "DISPLAY_GROUP_STORAGE_DETAILS_MESSAGE", "L'extraction des donn\u00e9es de stockage de la cible est en cours." },
      { "DISPLAY_GROUP_STORAGE_PRIMARY_MESSAGE", "Les donn\u00e9es de stockage de la cible {0} sont en cours d''extraction." },
      { "DISPLAY_GROUP_STORAGE_SECONDARY_MESSAGE", "Cette op\u00e9ration peut \u00eatre assez longue." },
      { "DISPLAY_GROUP_STORAGE_PAGE_HEADER", "Afficher le stockage de la cible" },
      { "DISPLAY_GROUP_STORAGE_ERROR_MESSAGE", "Des erreurs se sont produites lors de l''extraction des donn\u00e9es de stockage de la cible {0}. Pour plus d''informations, cliquez sur le lien {1}." },
      //============================
      // Enable History & Run Coll Page
      //============================
      { "ENABLE_HISTORY_AND_RUN_COLL_MESSAGE", "L'activation de l'historique de stockage de la cible est en cours." },
      { "ENABLE_HISTORY_AND_RUN_COLL_PRIMARY_MESSAGE", "L''historique de stockage de la cible {0} est en cours d''activation." },
      { "UNKNOWN_DELAY_MESSAGE", "Cette op\u00e9ration peut \u00eatre assez longue." },
      { "ENABLE_HISTORY_AND_RUN_COLL_PAGE_HEADER", "Activer le calcul de l'historique de stockage de la cible" },
      //============================
      // Refresh Target Storage
      //============================
      { "REFRESH_JOB", "Soumettre un travail de r\u00e9g\u00e9n\u00e9ration" },
      { "REFRESH_JOB_BUTTON_DESC", "Soumettre un travail qui r\u00e9g\u00e9n\u00e8re les donn\u00e9es de stockage de tous les h\u00f4tes associ\u00e9s \u00e0 cette cible." },
      //============================
      // Enable History
      //============================
      { "ENABLE_GROUP_STORAGE_HISTORY", "Activer l'historique de stockage" }, 
      { "DISABLE_GROUP_STORAGE_HISTORY", "D\u00e9sactiver l'historique de stockage" }, 

      //============================
      // Refresh UI
      //============================
      { "REFRESH_HOST_STORAGE_STEP_MESSAGE", "R\u00e9g\u00e9n\u00e9ration du stockage de l'h\u00f4te." },
      { "REFRESH_HOST_STORAGE_PRIMARY_MESSAGE", "Les donn\u00e9es de stockage de l''h\u00f4te {0} sont en cours de r\u00e9g\u00e9n\u00e9ration."},
      { "REFRESH_HOST_STORAGE_SECONDARY_MESSAGE", "Cette op\u00e9ration peut \u00eatre assez longue."},
      { "REFRESH_HOST_STORAGE_PAGE_HEADER", "R\u00e9g\u00e9n\u00e9rer le stockage de l'h\u00f4te" },

      //============================
      // Refresh UI Table Headers
      //============================

      { "STORAGE", "Stockage ({0})" }, 
      { "HISTORY_OF", "Visualiser" }, 
      { "OVERHEAD_TEXT", "Les informations de d\u00e9passement ne sont pas disponibles pour les disques et les NFS accessibles en \u00e9criture."},
      { "REFRESH_ERROR_MESSAGE", "Des erreurs se sont produites lors de la r\u00e9g\u00e9n\u00e9ration des donn\u00e9es de stockage des cibles suivantes - {0} sur l''h\u00f4te {1}. Pour plus d''informations, cliquez sur le lien {2}."},
      { "TARGET_NAME", "Nom de cible" },
      { "CLUSTER_NAME", "Nom de cluster" },
      { "NAME", "Nom" },
      { "TARGET_TYPE", "Type de cible" },	
      { "METRIC_NAME", "Mesure" },	
      { "METRIC_COLLECTION_ERROR_MESSAGE", "Message" },	
      { "METRIC_COLLECTION_ERROR_HEADER", "Erreurs de collecte des mesures de stockage" },
      { "COLLECTION_TIMESTAMP", "Horodatage de la collecte" },
      //============================
      // ERROR MESSAGES
      //============================

      { "ERROR_INST_PROCESSING", "Erreur de test : impossible de tester les mesures de stockage de l'h\u00f4te."},
      { "ERROR_INST_MAPPING", "Erreur de test : impossible de mettre en correspondance l''entit\u00e9 de stockage {0} ; des donn\u00e9es inexactes risquent d''appara\u00eetre dans le rapport de stockage."},
      { "ERROR_INST_INVALID_SIZE", "Erreur de test : erreur dans les valeurs de taille, et de nombre d''octets utilis\u00e9s et libres, test\u00e9es pour l''entit\u00e9 de stockage {0}."},
      { "ERROR_INST_NO_GID", "Erreur de test : \u00e9chec de la g\u00e9n\u00e9ration de l''identificateur global unique pour {0} ; cela risque d''entra\u00eener des calculs inexacts pour le stockage partag\u00e9."},
      { "ERROR_INST_NO_TARGET_ID", "Erreur de test : impossible d'extraire le nom d'h\u00f4te ou le param\u00e8tre target_guid EM de la cible h\u00f4te."},  

      { "ACTION_INST_CHECK_AGENT_LOG", "Recherchez le message d'erreur d\u00e9taill\u00e9 dans le journal d'erreurs de l'agent EM."},
      { "ACTION_INST_RESOLV_ISSUE", "Les \u00e9tapes suivantes peuvent vous aider \u00e0 r\u00e9soudre ce probl\u00e8me. (a) Recherchez le message d'erreur d\u00e9taill\u00e9 dans le journal d'erreurs de collecte de mesure. (b) Recherchez la configuration de stockage obsol\u00e8te sur l'h\u00f4te. (c) R\u00e9g\u00e9n\u00e9rez les mesures de stockage de cet h\u00f4te. Si le probl\u00e8me persiste au-del\u00e0 de quelques jours, contactez le support Oracle."},

      { "ERROR_REP_FETCH_NFS_DATA", "Erreur lors de l''extraction des donn\u00e9es de stockage NFS {0}"},      
      { "ERROR_REP_PROC_NFS_FS", "Erreur lors du calcul du stockage fourni par le syst\u00e8me de fichiers NFS {0}"},      
      { "ERROR_REP_PROC_NFS", "Erreur lors du calcul du stockage fourni par le NFS {0}"},      
      { "ERROR_REP_PROC_DB_ENTITY", "Erreur lors du calcul du stockage allou\u00e9 \u00e0 l''entit\u00e9 de stockage de base de donn\u00e9es {0} pour {1}"},      
      { "ERROR_REP_PROC_DB", "Erreur lors du calcul du stockage allou\u00e9 pour la base de donn\u00e9es {0}"},      
      { "ERROR_REP_GET_DB_TARGETS", "Erreur lors de l''obtention des cibles de base de donn\u00e9es pour l''h\u00f4te {0}"},      
      { "ERROR_REP_GET_DB_ENTITY", "Erreur lors de l''obtention des entit\u00e9s de stockage OS pour la cible {0}"},      
      { "ERROR_REP_TGT_NOT_MNTRD", "Oracle Enterprise Manager ne surveille pas le serveur NFS {0} ; cela risque d''entra\u00eener des calculs inexacts pour le stockage partag\u00e9"},      
      { "ERROR_REP_INST_MAPPING", "Erreur de test : impossible de mettre en correspondance l''entit\u00e9 de stockage {0} {1} avec les donn\u00e9es de stockage de l''h\u00f4te"},            
      { "ERROR_REP_INST_MULT_MATCH", "Erreur de test : plusieurs {0} correspondent \u00e0 {1}"},            
      { "ERROR_REP_DATA_MULT_MATCH", "Erreur de donn\u00e9es : plusieurs {0} trouv\u00e9(e)s pour {1}"},               
      { "ERROR_REP_DATA_NOT_FOUND", "Erreur de donn\u00e9es : aucun(e) {0} trouv\u00e9(e) pour {1}"},     
      { "ERROR_REP_DATA_MISSING", "Erreur de donn\u00e9es : {1} manquant dans les donn\u00e9es {0} attendues"},     
      { "ERROR_REP_COLL_NO_METRICS", "Erreur de collecte : {0} introuvable pour {1}"},     
      { "ERROR_REP_COLL_METR_COL_NULL", "Erreur de collecte : {0} est NULL pour {1} pour {2}"},               
      { "ERROR_REP_NFS_NO_FILESYSTEM", "Le syst\u00e8me de fichiers {0} ne figure pas dans la liste des syst\u00e8mes de fichiers export\u00e9s depuis le serveur NFS {1} ; des donn\u00e9es impr\u00e9cises risquent d''appara\u00eetre dans le rapport de stockage"},               
      { "ERROR_REP_UPD_NFS_GID", "Erreur lors de mise \u00e0 jour de l''ID global unique du syst\u00e8me de fichiers NFS {0}"},               
      { "ERROR_REP_UPD_DB_QFLG", "Erreur lors du marquage de {0} comme \u00e9tant allou\u00e9 \u00e0 {1}"},               
      { "ERROR_REP_NFS_TGT_UNSUP", "La cible NFS de type {0} n''est pas prise en charge pour le syst\u00e8me de fichiers {1} ; des donn\u00e9es impr\u00e9cises risquent d''appara\u00eetre dans le rapport de stockage"},               
      { "ERROR_REP_FETCH_FILESYSTEMS", "Erreur lors de l''extraction des syst\u00e8mes de fichiers export\u00e9s pour le serveur NFS {0}"},

      { "ACTION_REP_ORACLE_SUPPORT", "Contactez le support Oracle pour r\u00e9soudre ce probl\u00e8me"},
      { "ACTION_REP_CONF_VALUE_UNIQUE", "Assurez-vous que les {0} sont uniques pour {1}"},      
      { "ACTION_REP_COLL_NFS_HOST", "Les actions suivantes peuvent r\u00e9soudre ce probl\u00e8me. (a) V\u00e9rifiez qu''il n''existe aucun probl\u00e8me de collecte de mesure pour l''h\u00f4te de serveur NFS {0} et cet h\u00f4te ({1}). (b) V\u00e9rifiez que le chargeur n''accumule aucun retard de traitement dans le r\u00e9f\u00e9rentiel de gestion. (c) R\u00e9g\u00e9n\u00e9rez les informations de stockage sur l''h\u00f4te de serveur NFS {0} et sur cet h\u00f4te {2}."},      
      { "ACTION_REP_COLL_NETAP", "V\u00e9rifiez qu''il n''existe aucun probl\u00e8me de collecte de mesure pour le serveur de fichiers NetApp {0} et que le r\u00e9f\u00e9rentiel de gestion n''accumule pas les programmes de chargement. Une fois ces probl\u00e8mes trait\u00e9s, l''erreur doit dispara\u00eetre en moins d''une heure."},      
      { "ACTION_REP_COLL_DATABASE", "Les actions suivantes peuvent r\u00e9soudre ce probl\u00e8me. (a) V\u00e9rifiez qu''il n''existe aucune erreur de collecte de mesure pour {0} et l''h\u00f4te {1}. (b) Assurez-vous que le chargeur n''accumule pas de retard de traitement dans le r\u00e9f\u00e9rentiel de gestion. (c) Si l''horodatage de la derni\u00e8re collecte de configuration de base de donn\u00e9es pour {0} est post\u00e9rieur \u00e0 celui de la collecte de stockage indiqu\u00e9 sur cette page, la r\u00e9g\u00e9n\u00e9ration des informations de stockage sur l''h\u00f4te {1} peut aider \u00e0 rem\u00e9dier \u00e0 ce probl\u00e8me."},      
      { "ACTION_REP_NFS_SVR_TGT_NMNTRD", "Surveiller {0} avec Oracle Enterprise Manager. Si cet \u00e9l\u00e9ment a d\u00e9j\u00e0 \u00e9t\u00e9 surveill\u00e9 pour plus d''une journ\u00e9e, les actions suivantes peuvent vous aider \u00e0 r\u00e9soudre ce probl\u00e8me. (a) V\u00e9rifiez qu''il n''existe aucun probl\u00e8me de collecte de mesure pour {0} et l''h\u00f4te {1}. (b) Assurez-vous que le chargeur n''accumule pas de retard de traitement dans le r\u00e9f\u00e9rentiel de gestion. (c) Si le serveur NFS {0} est un h\u00f4te, r\u00e9g\u00e9n\u00e9rez la configuration d''h\u00f4te et le stockage sur {0}. (d) R\u00e9g\u00e9n\u00e9rez le stockage de l''h\u00f4te sur {1}. Si le probl\u00e8me persiste pendant plusieurs jours, contactez le support Oracle."},      
            
      //============================
      // Storage Type Stuff
      //============================
      { "_BLOCKSPECIAL", "Bloc"},
      { "_CHARACTERSPECIAL", "Caract\u00e8re"},
      //============================
      // Group Stuff
      //============================
      { "GROUP_ALLOCATION_SUMMARY_BY_HOST", "R\u00e9capitulatif de la fourniture d'infos de param\u00e9trage par h\u00f4te" },
      { "GROUP_ALLOCATED_STORAGE_USAGE_BY_HOST", "R\u00e9capitulatif de la consommation par h\u00f4te" },
      	
      //============================
      // Refresh Messages
      //============================
      { "GROUP_BEING_REFRESHED_MESSAGE", "Un travail a \u00e9t\u00e9 soumis pour r\u00e9g\u00e9n\u00e9rer les informations de stockage pour tous les membres du groupe. Cliquez sur le lien ci-dessous pour visualiser le statut du travail. Une fois ce travail termin\u00e9, si vous cliquez sur le bouton R\u00e9g\u00e9n\u00e9rer dans le navigateur Web, les derni\u00e8res informations de stockage appara\u00eetront." },

      { "GROUP_ALREADY_BEING_REFRESHED_MESSAGE", "Le travail \"{0}\" a pr\u00e9c\u00e9demment \u00e9t\u00e9 soumis pour r\u00e9g\u00e9n\u00e9rer le stockage de la cible {1}. Rep\u00e9rez le statut de ce travail dans la page Activit\u00e9 des travaux, sous l''onglet Travaux. Revenez \u00e0 cette page pour visualiser les derni\u00e8res donn\u00e9es une fois le travail termin\u00e9. Statut en cours du travail : {2}." },
      //============================
      // Confirmation Messages
      //============================
      { "CONFIRM_ENABLE_HISTORY_TEXT", "La collecte de l'historique de stockage est d\u00e9sactiv\u00e9e pour cette cible. L'activation de cette fonction augmente la consommation de ressources de base de donn\u00e9es. La quantit\u00e9 de ressources de ce type consomm\u00e9es pour calculer les donn\u00e9es historiques d\u00e9pend principalement du nombre d'h\u00f4tes associ\u00e9s \u00e0 cette cible et de la quantit\u00e9 de donn\u00e9es de stockage associ\u00e9es aux h\u00f4tes. Pour activer la collecte de l'historique de stockage pour cette cible, cliquez sur Oui. Sinon, cliquez sur Non."},

      { "CONFIRM_DISABLE_HISTORY_TEXT", "La collecte d'historique de stockage est activ\u00e9e pour cette cible. Pour la d\u00e9sactiver, cliquez sur Oui. Sinon, cliquez sur Non."},

      //============================
      // Confirmation Page
      //============================

      { "CONFIRMATION", "Confirmation" },

      //============================
      // History Page
      //============================

      { "CLICK_TO_VIEW_HISTORY", "Cliquez ici pour visualiser l'historique de stockage."}, 
      { "HISTORY_NOT_ENABLED", "Les informations d''historique de stockage de {0} ne sont pas disponibles car il n''est pas activ\u00e9." },

      { "CONFIRM_STORAGE_HISTORY_ENABLED_MESSAGE", "Le calcul de l''historique de stockage est activ\u00e9 pour {0}." },
      { "CONFIRM_STORAGE_HISTORY_DISABLED_MESSAGE", "Le calcul de l''historique de stockage est d\u00e9sactiv\u00e9 pour {0}. Cette action n''affectera pas les anciennes donn\u00e9es d''historique." },
      //============================
      // Group UI Titles
      //============================
      { "HOSTS_WITH_MISSING_SNAPSHOTS", "H\u00f4tes avec des donn\u00e9es de stockage manquantes"},
      { "HOSTS_WITH_NO_STORAGE_COLLECTION_DEFINED", "H\u00f4tes pour lesquels aucune collecte de donn\u00e9es de stockage n'est d\u00e9finie"},
      { "HOSTS_WITH_DISABLED_COLLECTIONS", "H\u00f4tes o\u00f9 la collecte de donn\u00e9es de stockage est d\u00e9sactiv\u00e9e"},
      { "DATA_COLLECTION_AND_COMPUTATION_ERRORS", "Erreurs de collecte de mesure de stockage et probl\u00e8mes de correspondance"},	
      
      //============================
      // Error Messages
      //============================
      { "HOST_STORAGE_NOT_AVAILABLE_ERROR_MSG", "Les informations de stockage ne sont pas disponibles pour cet h\u00f4te. Cela peut \u00eatre d\u00fb au fait qu'une ancienne version de l'agent est install\u00e9e sur l'h\u00f4te ou que cette fonction n'est pas prise en charge sur le syst\u00e8me d'exploitation de l'h\u00f4te." },
      { "HOST_STORAGE_COLLECTION_DISABLED_ERROR_MSG", "Les informations de stockage de cet h\u00f4te ne sont pas disponibles, car la collecte de stockage (host_storage) est d\u00e9sactiv\u00e9e." },
      { "HOST_STORAGE_STALE_NO_COLLECTION_ERROR_MSG", "Les informations de stockage de cet h\u00f4te peuvent \u00eatre obsol\u00e8tes, car la collecte de stockage correspondante (host_storage) n'existe plus." },
      { "HOST_STORAGE_STALE_COLLECTION_DISABLED_ERROR_MSG", "Les informations de stockage de cet h\u00f4te peuvent \u00eatre obsol\u00e8tes, car la collecte de stockage correspondante (host_storage) est d\u00e9sactiv\u00e9e." },
      { "GROUP_STORAGE_NOT_AVAILABLE_ERROR_MSG", "Les donn\u00e9es de stockage de cette cible ne sont pas disponibles, car aucun des h\u00f4tes membres ne prend en charge la collecte de ce type de donn\u00e9es. Cela peut \u00eatre d\u00fb au fait qu'une ancienne version de l'agent est install\u00e9e sur ces h\u00f4tes ou que cette fonction n'est pas prise en charge par le syst\u00e8me d'exploitation de l'h\u00f4te." },
      { "GROUP_STORAGE_COLLECTION_DISABLED_ERROR_MSG", "Les donn\u00e9es de stockage de cette cible ne sont pas disponibles, car la collecte de donn\u00e9es de stockage (host_storage) n'est activ\u00e9e pour aucun des h\u00f4tes membres de cette cible. " },
      
      { "HOST_STORAGE_DATA_NOT_YET_AVAILABLE_MSG", "Les donn\u00e9es de stockage de cette cible ne sont pas disponibles pour l'instant. Cliquez sur Erreurs associ\u00e9es pour visualiser les probl\u00e8mes en cours. Cliquez sur R\u00e9g\u00e9n\u00e9rer pour extraire de nouveau les donn\u00e9es de stockage." },
      { "GROUP_STORAGE_DATA_NOT_YET_AVAILABLE_MSG", "Les donn\u00e9es de stockage de cette cible ne sont pas disponibles pour l'instant. Cliquez sur Erreurs associ\u00e9es pour visualiser les probl\u00e8mes en cours. Cliquez sur Soumettre un travail de r\u00e9g\u00e9n\u00e9ration pour extraire de nouveau les donn\u00e9es de stockage." },

      //============================
      // Group UI text
      //============================
      { "GROUP_UI_INSTRUCTION_TEXT", "Cette page affiche les d\u00e9tails de stockage des h\u00f4tes membres et des h\u00f4tes associ\u00e9s aux cibles membres de cette cible. Les informations de surcharge ne sont pas disponibles pour les disques et les NFS accessibles en \u00e9criture." },
      { "GROUP_STORAGE_HISTORY_IS_DISABLED_MESSAGE", "L'historique de stockage de cette cible est d\u00e9sactiv\u00e9. Par cons\u00e9quent, vous consultez peut-\u00eatre des donn\u00e9es d'historique obsol\u00e8tes." },
      { "RELATED_ERROR_INSTRUCTION_TEXT", " Des erreurs se sont produites lors de la collecte des donn\u00e9es." },
      { "STORAGE_HISTORY_NOT_APPLICABLE_MESSAGE", " L'historique de stockage n'est pas applicable au type de cette cible." },
      
      //============================
      // Shared Storage Disk Type Menu Messages
      //============================
      { "STORAGE_DISK_ALL", "Tout" },          
      { "STORAGE_DISK_DISK", "Disque" },          
      { "STORAGE_DISK_PARTITION", "Partition de disque" }, 

      //============================
      // Collection Limit and Platform Errors
      //============================
      { "DISK_LIMIT_ERR", "Le nombre de disques surveill\u00e9s est sup\u00e9rieur \u00e0 la limite sup\u00e9rieure indiqu\u00e9e dans le fichier de configuration. Configurez le fichier $ORACLE_HOME/sysman/emd/emagent_storage.config pour qu\'il ne r\u00e9pertorie que les disques \u00e0 surveiller."},       
      { "FILESYSTEM_LIMIT_ERR", "Le nombre de syst\u00e8mes de fichiers surveill\u00e9s est sup\u00e9rieur \u00e0 la limite sup\u00e9rieure indiqu\u00e9e dans le fichier de configuration. Configurez le fichier $ORACLE_HOME/sysman/emd/emagent_storage.config pour qu\'il ne r\u00e9pertorie que les syst\u00e8mes de fichiers \u00e0 surveiller."},       
      { "VOLUME_LIMIT_ERR", "Le nombre de volumes surveill\u00e9s est sup\u00e9rieur \u00e0 la limite sup\u00e9rieure indiqu\u00e9e dans le fichier de configuration. Configurez le fichier $ORACLE_HOME/sysman/emd/emagent_storage.config pour qu\'il ne r\u00e9pertorie que les volumes \u00e0 surveiller."},       
      { "NMHS_ERR", "L\'utilisateur ne dispose d\'aucun privil\u00e8ge pour ex\u00e9cuter l\'outil nmhs. Ex\u00e9cutez le script $AGENT_HOME/sysman/admin/scripts/setupnmhs pour accorder le privil\u00e8ge appropri\u00e9 \u00e0 l\'utilisateur."},       
      { "OS_SUPPORT_ERR", "Le module de stockage d\'h\u00f4te ne prend pas en charge le syst\u00e8me d\'exploitation."},         
   };
}
