/*
 * Supplies the French text for the filer target's labels, table column headings, tab names, status
 * values and error messages as key/value pairs served by the standard ResourceBundle machinery.
 * ResourceBundle.getBundle picks this class for a French locale because of the _fr suffix on the
 * base name, and a key missing here is looked up in the parent bundle. ListResourceBundle calls
 * getContents once, builds its lookup table from the pairs, and then answers getString and
 * getObject from that table. Callers rely only on the key strings, so every key must match the
 * other locale bundles exactly, case included.
 */
package oracle.sysman.eml.rsc.target.filer;

import java.util.ListResourceBundle;

/**
 * Title:  The resource bundle containing target specific strings
 * Description: This class provides all the strings for the target filer
 * 
 */
public class FilerResourceBundle_fr extends ListResourceBundle 
{
    /**
     * Overrides the one abstract hook of ListResourceBundle, which holds no strings of its own and
     * gets every key/value pair for this locale through this method. Any key a caller asks for
     * must therefore appear in the returned array, or in the parent bundle. Otherwise getString
     * ends with a MissingResourceException.
     */
    @Override
    public Object[][] getContents() 
    {
        // Hands back the static array itself, not a copy, so every call and every instance share
        // the same rows. ListResourceBundle reads the array only once, when it first builds its
        // lookup table. If a key appears in more than one row, the later row overwrites the
        // earlier one in that table. Changes made to the array after the first lookup are not seen
        // through getString.
        return contents;
    }

    /**
     * Each row is a two-element pair, a key then its text. All values are Strings, so getString
     * can cast them without a ClassCastException. A null key or value would make
     * ListResourceBundle throw a NullPointerException when it builds its lookup table. Row order
     * and the grouping comments do not affect lookup. Values holding {0} or {1} are MessageFormat
     * patterns, where a doubled apostrophe prints as one apostrophe: FILER_AGENT_NOT_FOUND with
     * argument t1 gives "Connexion à l'agent impossible pour la cible t1". Adding a placeholder to
     * an entry that has a single apostrophe means doubling that apostrophe at the same time.
     */
    static final Object[][] contents = 
    {
        {"FILER_VENDOR_NETWORK_APPLIANCE", "Network Appliance"},
        {"FILER_VENDOR_DELL", "Dell Computer Corporation"},
        {"FILER_FILER", "Serveur de fichiers"},
        {"FILER_CLUSTERED_FILER", "Serveur de fichiers inclus dans un cluster"},
        {"FILER_NETCACHE", "NetCache"},
        {"FILER_CURRENT_STATUS", "Statut en cours"},
        {"FILER_UP_TIME", "Temps d'activité"},
        {"FILER_VERSION", "Version"},
        {"FILER_IP_ADDRESS", "Adresse IP"},
        {"FILER_VENDOR", "Fournisseur"},
        {"FILER_MODEL", "Modèle"},
        {"FILER_TYPE", "Type"},
        {"FILER_SYSTEM_ID", "ID système"},
        {"FILER_VOLUME_CAPACITY_TOTAL", "Capacité totale de volume classique"},
        {"FILER_VOLUME_CAPACITY_USED", "Capacité de volume classique utilisée"},
        {"FILER_AGGREGATE_CAPACITY_TOTAL", "Capacité composite totale"},
        {"FILER_AGGREGATE_CAPACITY_ALLOCATED", "Capacité composite allouée"},
        {"FILER_FLEXIBLE_CAPACITY_TOTAL", "Capacité totale des volumes flexibles"},
        {"FILER_FLEXIBLE_CAPACITY_ALLOCATED", "Capacité de volume flexible allouée"},
        {"FILER_QTREE_CAPACITY_LIMIT", "Limite de capacité Qtree"},
        {"FILER_NO_QTREES_FOUND", "Aucun Qtree trouvé"},
        {"GENERAL", "Général"},
        {"STATE", "Etat"},
        {"RELATED_LINKS", "Liens associés"},
        {"FILER_QTREE_CAPACITY_USED", "Capacité Qtree utilisée"},
        {"FILER_TOTAL_DISK_CAPACITY", "Capacité totale du disque (Go)"},
        {"FILER_OVERALL_APPLIANCE_STATUS", "Etat général de l'appliance"},
        {"FILER_NETWORK_FILE_OPS_PERSEC", "OPS de fichier réseau/s"},
        {"FILER_NFS_OPERATIONS", "Opérations NFS"},
        {"FILER_CIFS_OPERATIONS", "Opérations CIFS"},
        {"FILER_NETWORK_IO", "E/S réseau"},
        {"FILER_NETWORK_OP_PERSEC", "Sortie réseau/s"},
        {"FILER_NETWORK_IP_PERSEC", "Entrée réseau/s"},
        {"FILER_FILE_SYSTEMS", "Systèmes de fichiers"},
        {"FILER_QTREES", "Qtrees"},
        {"FILER_CPU_UTILIZATION", "Utilisation de l'UC (%)"},
        {"FILER_ALERTS", "Autres alertes"},
        {"FILER_DISK_SUMMARY", "Récapitulatif du disque"},
        {"FILER_SPARE_DISKS", "Disques de secours"},
        {"FILER_FD_ADDING_SPARE_COL", "Ajout de disques de secours "},
        {"FILER_NFS_STATISTICS", "Statistiques NFS"},
        {"FILER_RAID_CONFIGURATION", "Configuration RAID"},
        {"FILER_ALL_METRICS", "Toutes les mesures"},        
        {"HOST_TARGET_LIST", "Cibles"},
        {"FILER_DISK_SUMMARY_TITLE", "Récapitulatif du disque"},
        {"FILER_SPARE_DISKS_TITLE", "Disques de secours"},
        {"FILER_RAID_CONFIGURATION_TITLE", "Configuration RAID"},
        {"FILER_SPARE_DISKS_ALT", "(Aucun disque de secours trouvé)"},
        {"FILER_DISK_SUMMARY_ALT", "(Aucun disque trouvé)"},
        {"FILER_NFS_STATISTICS_ALT", "(Aucune statistique NFS trouvée)"},
        {"FILER_RAID_CONFIGURATION_ALT", "(Aucune configuration RAID trouvée)"},        
        {"VOLUME_LIST", "Utilisation du volume"},
        {"VOLUME__ALLOCATED_LIST", "Allocation du volume"},
        // File System Table 
        {"FILER_FS_SRNO_COL", "Num. série"},
        {"FILER_FS_STATUS_COL", "Statut"},
        {"FILER_FS_FILESYSTEM_COL", "Système de fichiers"},
        {"FILER_FS_TOTAL_COL", "Total (Go)"},
        {"FILER_FS_USED_COL", "Utilisé (Go)"},
        {"FILER_FS_AVAILABLE_COL", "Disponible (Go)"},
        {"FILER_FS_PERCENTAGE_USED_COL", "Utilisé (%)"},
        {"FILER_FS_MAX_FILES_COL", "Nombre maximal de fichiers"},
        {"FILER_FS_USED_FILES_COL", "Fichiers utilisés"},
        {"FILER_FS_AVAIL_FILES_COL", "Fichiers disponibles"},
        {"FILER_FS_PERCENT_FILES_COL", "Fichiers utilisés (%)"},
        {"FILER_FS_FILEUSED_COL", "Fichiers utilisés"},
        {"FILER_FS_FILES_AVAILABLE_COL", "Fichier disponible"},
        {"FILER_FS_PERCENTAGE_FILES_USED_COL", "Fichiers utilisés (%)"},
        {"FILER_FS_MOUNTED_ON_COL", "Montage activé"},

        // Spare Disks 
        {"FILER_FD_SRNO_COL", "Index"},
        {"FILER_FD_DISK_NAME_COL", "Nom de disque"},
        {"FILER_FD_SPARE_STATUS_COL", "Statut"},
        {"FILER_FD_TOTALMB_COL", "Taille (Go)"},
        {"FILER_FD_SPARE_SHELF_COL", "Etagère"},
        {"FILER_FD_SPARE_BAY_COL", "Baie"},
        {"FILER_FD_SPARE_INSTRUCTION", "Le disque de secours est en mode de secours afin de prendre le relais en cas de défaillance d'un disque actif."},
        
        // Raid Configutation   
        {"FILER_RC_DISK_DRIVER_NAME_COL", "Disque"},
        {"FILER_RC_DISK_DRIVER_TYPE_COL", "Type de disque"},
        {"FILER_RC_VOLUME_COL", "Volume"},
        {"FILER_RC_RAID_GROUP_COL", "Groupe RAID"},
        {"FILER_RC_RAID_STATUS_COL", "Statut"},
        {"FILER_RC_ACTIVE", "Actif"},
        {"FILER_RC_RECONSTRUCTION_IN_PROGRESS", "Reconstruction en cours"},
        {"FILER_RC_PARITY_RECONSTRUCTION_IN_PROGRESS", "Reconstruction de la parité en cours"},
        {"FILER_RC_PARITY_VERIFICATION_IN_PROGRESS", "Vérification de la parité en cours"},
        {"FILER_RC_SCRUBBING_IN_PROGRESS", "Nettoyage en cours"},
        {"FILER_RC_FAILED", "Echec"},
        {"FILER_RC_TOTAL_GB_COL", "Taille (Go)"},
        {"FILER_RC_USED_GB_COL", "Utilisé (Go)"},        
        {"FILER_RC_SHELF_COL", "Etagère"},
        {"FILER_RC_BAY_COL", "Baie"},  
        {"FILER_RC_INSTRUCTION", "Cette table comporte une ligne par disque affecté à un groupe RAID."}, 
        
        // Disk Summary
        {"FILER_DS_TOTAL_DISKS_COL", "Nombre total de disques"},
        {"FILER_DS_ACTIVE_DISKS_COL", "Disques actifs"},
        {"FILER_DS_RECONSTRUCTING_DISKS_COL", "Reconstruction des disques"},
        {"FILER_DS_RECONSTRUCTING_PARITY_DISKS_COL", "Reconstruction des disques de parité"},
        {"FILER_DS_VERIFYING_PARITY_DISKS_COL", "Vérification des disques de parité"},
        {"FILER_DS_SCRUBBING_DISKS_COL", "Nettoyage des disques"},
        {"FILER_DS_FAILED_DISKS_COL", "Disques en échec"},
        {"FILER_DS_SPARE_DISKS_COL", "Disques de secours"},
         
        // NFS Protocol Statistics  
        {"FILER_NFS_NULL_COL", "null"},
        {"FILER_NFS_GETATTR_COL", "getatttr"},
        {"FILER_NFS_SETATTR_COL", "setattr"},
        {"FILER_NFS_ROOT_COL", "root"},
        {"FILER_NFS_LOOKUP_COL", "lookup"},
        {"FILER_NFS_READLINK_COL", "readlink"},
        {"FILER_NFS_READ_COL", "read"},
        {"FILER_NFS_WRCACHE_COL", "wrcache"},
        {"FILER_NFS_WRITE_COL", "write"},
        {"FILER_NFS_CREATE_COL", "create"},
        {"FILER_NFS_REMOVE_COL", "Enlever"},
        {"FILER_NFS_RENAME_COL", "rename"},
        {"FILER_NFS_LINK_COL", "link"},
        {"FILER_NFS_SYMLINK_COL", "symlink"},
        {"FILER_NFS_MKDIR_COL", "mkdir"},
        {"FILER_NFS_RMDIR_COL", "rmdir"},
        {"FILER_NFS_READDIR_COL", "readdir"},
        {"FILER_NFS_STATFS_COL", "statfs"},
        {"FILER_NFS_ACCESS_COL", "access"},
        {"FILER_NFS_MKNOD_COL", "mknod"},
        {"FILER_NFS_READDIR_PLUS_COL", "readdir+"},
        {"FILER_NFS_STATFS_COL", "statfs"},
        {"FILER_NFS_FSSTAT_COL", "fsstat"},
        {"FILER_NFS_FSINFO_COL", "fsinfo"},
        {"FILER_NFS_PATHCONF_COL", "pathconf"},
        {"FILER_NFS_COMMIT_COL", "commit"},

 
        // CIFS Operations 
        {"FILER_CIFS_TITLE", "Opérations CIFS"},

        {"FILER_FILESYSTEM_DESC", "Pourcentage de fichiers utilisés et disponibles"},        
        
        // Health Summary 
        {"FILER_HEALTH_LABEL_COL", "Etat général de l'appliance"},
        {"FILER_HEALTH_VALUE_COL", "Valeur"},
        {"FILER_HEALTH_STATUS_COL", "Statut"},  

        // Metrics Summary
        {"FILER_CIFS_BAD_CALLS", "Appels CIFS incorrects"},
        {"FILER_CIFS_CALLS", "Nombre d'appels CIFS par seconde"},
        {"FILER_CIFS_TOTAL_BAD_CALLS", "Appels CIFS incorrects (%)"},
        {"FILER_CIFS_TOTAL_CALLS", "Nombre d'appels CIFS par seconde"},
        {"FILER_CIFS_CALLS_RATE_GRAPH_TEXT", "Nombre d'appels CIFS par seconde"},
        {"FILER_CIFS_BAD_CALLS_RATE_GRAPH_TEXT", "Nombre d'appels CIFS incorrects par seconde"},
        {"FILER_NFS_CALLS", "Nombre d'appels NFS par seconde"},
        {"FILER_NFS_BAD_CALLS", "Appels NFS incorrects"},
        {"FILER_NFS_TOTAL_BAD_CALLS", "Appels NFS incorrects (%)"},
        {"FILER_NFS_TOTAL_CALLS", "Nombre d'appels NFS par seconde"},
        {"FILER_NFS_CALLS_RATE_GRAPH_TEXT", "Nombre d'appels NFS par seconde"},
        {"FILER_NFS_BAD_CALLS_RATE_GRAPH_TEXT", "Nombre d'appels NFS incorrects par seconde"},


        // Network I/O
        {"FILER_NETWORK_IO_TITLE", "E/S réseau"}, 
        {"FILER_NETWORK_IO_HEADER", "E/S réseau"},
        {"FILER_NETWORK_DETAILS", "Interfaces réseau"},
        {"FILER_ADDITIONAL_METRICS", "Mesures supplémentaires"},       
        {"FILER_NETWORK_IO_STATUS_COL", "Statut"},
        {"FILER_NETWORK_IO_NAME_COL", "Nom"}, 
        {"FILER_NETWORK_IO_TYPE_COL", "Type"},   
        {"FILER_NETWORK_IO_TYPE_ETHERNET", "Ethernet"},
        {"FILER_NETWORK_IO_TYPE_FAST_ETHERNET", "Fast Ethernet"},
        {"FILER_NETWORK_IO_TYPE_GB_ETHERNET", "Gigabit Ethernet"},
        {"FILER_NETWORK_IO_TYPE_FDDI", "FDDI"},
        {"FILER_NETWORK_IO_TYPE_VIRTUAL", "Virtuel"},
        {"FILER_NETWORK_IO_TYPE_OTHER", "Autre"},
        {"FILER_NETWORK_IO_BANDWIDTH_COL", "Bande passante (Mbits/seconde)"}, 
        {"FILER_NETWORK_IO_IPADDRESS_COL", "Adresse IP"},   
        {"FILER_NETWORK_IO_GRAPH_TEXT", "E/S réseau (ko/seconde)"}, 
        {"FILER_TOTAL_NETWORK_IO_SENT_RATE_COL", "Taux total d'envoi réseau (ko/seconde)"}, 
        {"FILER_TOTAL_NETWORK_IO_RECD_RATE_COL", "Taux total de réception réseau (ko/seconde)"}, 
        {"FILER_NETWORK_IO_SENT_RATE_COL", "Taux d'envoi réseau (Kbits/seconde)"}, 
        {"FILER_NETWORK_IO_RECD_RATE_COL", "Taux de réception réseau (Kbits/seconde)"}, 
        {"FILER_NETWORK_IO_PERCENT_BANDWIDTH_COL", "Bande passante utilisée (%)"},
        {"FILER_NETWORK_IO_INSTRUCTION", "Cette table comporte une ligne par interface réseau."},

        // Disk I/O
        {"FILER_DISK_IO_HEADER", "E/S sur disque"},  
        {"FILER_DISK_IO_GRAPH_TEXT", "E/S sur disque (ko/seconde)"},
        {"FILER_TOTAL_DISK_READ_RATE", "Taux total de lecture sur disque (ko/seconde)"},
        {"FILER_TOTAL_DISK_WRITTEN_RATE", "Taux total d'écriture sur disque (ko/seconde)"}, 

        // Link
        {"FILER_TELNET", "Ouvrir une session Telnet"},
        {"FILER_VIEW", "Ouvrir FilerView"},
        {"FILER_CLUSTER_PARTNER", "Partenaire de cluster"},
        
        // Qtrees Table 
        {"FILER_QTREE_TITLE", "Qtrees"},        
        {"FILER_QTREE_STATUS_COL", "Statut"},
        {"FILER_QTREE_NAME_COL", "Nom"},
        {"FILER_QTREE_VOLUME_COL", "Volume"},
        {"FILER_QTREE_TOTAL_COL", "Taille (Go)"},
        {"FILER_QTREE_USED_COL", "Utilisé (Go)"},
        {"FILER_QTREE_PCT_USED_COL", "Utilisé (%)"},
        {"FILER_QTREE_LIST", "Qtrees"},
        
        // Overview Cluster  Partner Table
        {"FILER_CLUSTER_PARTNER_ALT", "(Aucun partenaire de cluster trouvé)"},        
        {"FILER_CLUSTER_PARTNER_NAME", "Nom"},
        {"FILER_CLUSTER_PARTNER_AVAILABILITY", "Disponibilité"},
        {"FILER_CLUSTER_PARTNER_ALERTS", "Alertes"},
        {"FILER_CLUSTER_PARTNER_TYPE", "Type"},
        
        // Sub Tabs 
        {"FILER_PERFORMANCE", "Performances"}, 
        {"FILER_VOLUMES", "Volumes"},              
        {"FILER_VOLUMES_ALLOCATION", "Allocation de volumes"},              
        {"FILER_CONFIGURATION_REPORT", "Rapport de configuration"},
        {"FILER_CAPACITY_GROUP", "Capacité"},
        {"FILER_OVERVIEW", "Aperçu"},
        {"FILER_PERFORMANCE_TITLE", "Aperçu des performances"},
        {"FILER_NFS_CLIENTS_TITLE", "Clients NFS"},
        {"FILER_CPU_UTILIZATION_TITLE","Utilisation de l'UC (%)"},
        {"FILER_CPU_UTILIZATION_PERCENT", "Utilisation de l'UC (%)"},
        {"FILER_NUMBER_OF_CPUS" ,"Nombre d'UC"},
        {"FILER_CPU_UTILIZATION_GRAPH_TEXT","Utilisation de l'UC (%)"},
        
        {"FILER_ALERT_SEVERITY_COL" ,"Gravité"},
        {"FILER_METRIC_NAME_COL","Nom de mesure"},
        {"FILER_ALERT_TRIGGERED_COL","Alerte déclenchée"},
        {"FILER_LAST_CHECKED_COL","Dernière vérification"},
        {"FILER_MESSAGE_COL","Message"},
        {"FILER_ALERT_ALTERNATE_TEXT", "Aucune alerte de mesure actuellement ouverte"},
        {"FILER_METRIC_ALERTS", "Alertes"},
        {"FILER_MANAGE_METRICS", "Gérer les mesures"},
 
        // Volume List
        {"FILER_STATUS_COL",  "Statut"},
        {"FILER_VOLUME_COL",  "Volume"},
        {"FILER_AGGREGATE_COL",  "Agrégat"},
        {"FILER_VOLUME_STATUS_COL",  "Statut d'utilisation"},
        {"FILER_VOLUME_TOTAL_SIZE_COL",  "Taille (Go)"},
        {"FILER_VOLUME_USED_SIZE_COL",  "Utilisé (Go)"},
        {"FILER_VOLUME_AVAILABLE_SIZE_COL",  "Disponible (Go)"},
        {"FILER_VOLUME_PERCENTAGE_USED_COL",  "Utilisé (%)"},
        {"FILER_VOLUME_MAX_FILES_COL",  "Nombre maximal de fichiers"},
        {"FILER_VOLUME_USED_FILES_COL",  "Fichiers utilisés"},
        {"FILER_VOLUME_AVAIL_FILES_COL",  "Fichiers disponibles"},
        {"FILER_VOLUME_PERCENT_FILES_COL",  "Fichiers utilisés (%)"},
   
        {"FILER_VOLUME_TYPE_COL", "Type de volume"}, 
        {"FILER_ALT", "Aucune ligne trouvée"},     
        {"FILER_VOLUME_DESC", "Pourcentage d'utilisation et de disponibilité"},        
        
        // Snapshot Reserve List
        {"FILER_SNAPSHOT_COL",  "Volume"},
        {"SNAPSHOT_LIST", "Espace de cliché"},
        {"FILER_SNAPSHOT_STATUS_COL",  "Statut de cliché"},
        {"FILER_SNAPSHOT_RESERVE_TOTAL_SIZE_COL",  "Taille de la réserve (Go)"},
        {"FILER_SNAPSHOT_USED_SIZE_COL",  "Réserve utilisée (Go)"},
        {"FILER_SNAPSHOT_PERCENTAGE_USED_COL",  "Réserve utilisée (%)"},
        {"FILER_SNAPSHOT_AVAILABLE_SIZE_COL",  "Réserve disponible (Go)"},
  
        // Group Info
        {"FILER_GROUP_TARGET_COL", "Nom de la cible"},
        {"FILER_GROUP_VERSION_COL", "Version"},
        {"FILER_GROUP_MODEL_COL", "Modèle"},
        {"FILER_GROUP_VERSION_HEADER", "Informations sur la version"},
        {"NetApp Filers", "Serveurs de fichiers NetApp"},
        
        // Table Title
        {"FILER_DISK_DETAILS_TITLE", "Disques"},  
        {"FILER_DISK_QTREE_DETAILS_TITLE", "Détails de volume"},
         
        // Colum Names
        {"FILER_NETWORK_IO_INDEX_COL", "Index"},       

        // General messages and errors

         {"FILER_AGENT_NAME", "Agent"},
         {"FILER_TARGET_NOT_MONITORED","Non surveillé"},
         {"FILER_NOT_ENABLED", "Non activé"},
         {"FILER_AGENT_NOT_FOUND", "Connexion à l''agent impossible pour la cible {0}"},
         {"FILER_VOLUME_ALLOC_STATUS_COL", "Statut d'allocation"},
         {"FILER_VOLUME_ALLOCATED_COL", "Alloué (Go)"},
         {"FILER_VOLUME_UNALLOCATED_COL", "Non alloué (Go)"},
         {"FILER_VOLUME_PERCENTAGE_ALLOCATED_COL", "Volume alloué (%)"},
         {"FILER_VOLUME_CAPACITY_USED_GRAPH_TEXT", "Capacité du volume utilisée par seconde"},
         {"FILER_QTREE_USED_GRAPH_TEXT", "Capacité Qtree utilisée par seconde"},
          {"FILER_CAPACITY_GRAPH_TITLE", "Graphique de charge"},
          {"FILER_CAPACITY_VOLUME_HELP", "Capacité du volume"},
          {"FILER_VOLUME_CAPACITY_USED_TITLE", "Capacité du volume utilisée (Go) "},
          {"FILER_CAPACITY_QTREE_HELP", "Capacité du Qtree"},
          {"FILER_QTREE_CAPACITY_USED_TITLE", "Capacité Qtree utilisée (Go) "},
          
         {"FILER_NFS_STATISTICS_NFS_V2", "Serveur NFS V2 :"},
         {"FILER_NFS_STATISTICS_NFS_V3", "Serveur NFS V3 :"},
         {"FILER_NFS_STATISTICS_CALLS", "Appels"},
         {"NOT_AVAILABLE",  "Non disponible"},
         {"NOT_APPLICABLE",  "Non applicable"},
         {"ERR_GET_DATA_FROM_REPOS", "Erreur d''obtention des données du référentiel pour la cible {0}. Exception : {1}"} ,
         {"ERR_TARGET_DOES_NOT_EXIST",  "Erreur de recherche de la cible {0} à partir du référentiel. La cible n''existe pas ou vous n''y avez pas accès."},
         {"ERR_GET_DATA", "Erreur d''obtention des données pour la cible {0}. Exception : {1}"},
         {"ERR_OBTAIN_EMD_DATA", "Impossible d''obtenir les données pour la cible {0}. Elle est peut-être arrêtée."},
         {"ERR_SWITCH_24H_VIEW", " Passage à la vue des dernières 24 heures."},
         {"REFRESHED_AT",  "Régénéré à {0}"},
 	     {"SEVERITY", "Gravité"},     
 	     {"METRIC_NAME", "Nom de mesure"},
 	     {"ALERT_TRIGGERED", "Alerte déclenchée"},
 	     {"LAST_CHECKED", "Dernière vérification"},
 	     {"MESSAGE", "Message"},
 	     {"TITLE_WITH_USER",  "Oracle Enterprise Manager ({0}) - {1}"},

 	     // Add Netapp Filer Target input labels
 	     
 	     {"FILER_ADD_NETAPP_FILER_TARGET", "Ajouter un serveur de fichiers Network Appliance"},
 	     {"FILER_ADD_NETAPP_FILER_TARGET_PROPS", "Propriétés"},
 	     {"FILER_ADD_NETAPP_FILER_TARGET_SUMMARY" , "Récapitulatif"},
 	     {"FILER_NETWORK_APPLIANCE_FILER", "Serveur de fichiers Network Appliance"},
 	     {"FILER_HOST_NAME", "Nom d'hôte ou adresse IP"},
         {"FILER_SNMP_READ_COMMUNITY_STRING", "SNMP - Chaîne d'accès communautaire en lecture"},
         {"FILER_SNMP_READ_COMMUNITY_STRING_TIP", "(Par défaut : public)"},
         {"FILER_SNMP_TIMEOUT", "Temporisation SNMP"},
         {"FILER_SNMP_TIMEOUT_TIP", "(Par défaut : 5 secondes)"},
         {"FILER_MONITORING_AGENT", "Agent de surveillance"},
         {"FILER_MONITORING_AGENT_NOT_FOUND", "Agent de surveillance introuvable"},
         {"FILER_TARGET_ADD_SUMMARY_PROPERTIES", "Propriétés du serveur de fichiers Network Appliance"},
         {"FILER_PROPERTIES_NOT_FOUND", "Propriétés introuvables"}, 
         
         {"TARGET_NAME_NOT_FOUND_ERR", "Vous devez indiquer un nom de cible."},
         {"HOST_NAME_NOT_FOUND_ERR", "Vous devez indiquer un nom d'hôte ou une adresse IP."}, 
         {"OVERVIEW_ALERT_SUMMARY", "Table contenant les informations d'alerte"},
    };

} // end of FilerResourceBundle_fr
