/*
 * Supplies the French text for a host-monitoring message bundle: a table of key and value pairs
 * that java.util.ListResourceBundle serves through getObject and getString. The bundle holds short
 * labels for metrics, columns and credential fields, and alert patterns, most of them paired as a
 * _cond key and a _cond_clear key. ResourceBundle.getBundle picks this class for French locales
 * because of the _fr suffix on the base name. A key not listed here is looked up in the parent
 * bundle, if getBundle linked one. Patterns use java.text.MessageFormat syntax: {n} placeholders,
 * with '' written wherever the output needs one apostrophe.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/*
 *
 * Resource bundle for host metrics
 *
 */
public class hostMsg_fr extends ListResourceBundle
  {
    /**
     * Returns the shared static table itself rather than a copy, so a caller that changes a row
     * changes it for every user of the class. ListResourceBundle calls this once, the first time
     * it needs a lookup, and puts each row into a HashMap. A null key or value would throw
     * NullPointerException at that point, and a key that is not a String would throw
     * ClassCastException. If a key appears twice, the later row replaces the earlier one.
     * "alertLog_ocrErrStack" is listed twice, so lookups for it return "Alerte OCR".
     */
    public Object[][] getContents()
    {
      // A label such as "Mémoire libre (ko)" is read as is. Patterns are filled in by
      // MessageFormat. For example, "host_network_totalRate_10_2_cond" with {0}=eth0, {1}=12,
      // {2}=10 and {3}=20 gives "Taux d'E/S réseau pour eth0 : 12 Mo/s, seuil d'avertissement (10
      // Mo/s) ou critique (20 Mo/s) dépassé." Labels with no placeholders use single apostrophes;
      // passing one through MessageFormat would drop the quote. Text like %file_name% is not
      // MessageFormat syntax and comes out unchanged.
      return contents;
    }    

    /**
     * Message table                                                          
     */
    static final Object[][] contents = {

       { "EMAGENT_DEFAULT_MESSAGE" ,                 
    	   "La valeur de {0} est {1}"},

       { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",                 
    	   "La valeur de {0} pour {1} est {2}"},

       { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",                 
    	   "L''alerte de {0} a été effacée"},

       { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",                 
    	   "L''alerte de {0} pour {1} a été effacée"},

        { "host_name" ,
       
      "Hôte"},



         { "host_load" ,
       
      "Charger"},

         { "host_load_cpuLoad_1min" ,
       
      "Longueur de la file d'attente d'exécution (1 minute en moyenne)"},

         { "host_load_cpuLoad_1min_short" ,
       
      "Charge de l'UC (1 min)"},

         { "host_load_cpuLoad" ,
       
     "Longueur de la file d'attente d'exécution (5 minutes en moyenne)"},

         { "host_load_cpuLoad_short" ,
       
     "Charge de l'UC (5 min)"},

         { "host_load_cpuLoad_15min" ,
       
     "Longueur de la file d'attente d'exécution (15 minutes en moyenne)"},

         { "host_load_cpuLoad_15min_short" ,
       
      "Charge de l'UC (15 min)"},

         { "host_load_activity_pgpgin" ,
       
      "Pages en entrée traitées par le démon de soustraction de page (page stealing) (Raw)"},

         { "host_load_activity_pgpgout" ,
       
      "Pages en sortie traitées par le démon de soustraction de page (page stealing) (Raw)"},

		{ "host_load_noOfProcs",
		"Nombre total de processus" },

		{ "host_load_noOfUsers",
		"Nombre total d'utilisateurs" },

         { "host_transfers" ,
       
      "Transferts"},

         { "host_longest_serv" ,
       
      "Temps de service le plus long (ms)"},

         { "host_longest_serv_short" ,
       
      "E/S les plus longues (ms)"},

		{ "host_load_cpuIdle_raw",
		"UC inactive - Données brutes" },

		{ "host_load_cpuUser_raw",
		"UC en mode utilisateur - Données brutes" },

		{ "host_load_cpuSysRaw",
		"UC en mode système - Données brutes" },

		{ "host_load_cpuIOWait_raw",
		"UC en attente - Données brutes" },

		{ "host_load_pagesize",
		"Taille des pages en mémoire" },

		{ "host_load_realMem",
		"Mémoire réelle (ko)" },

		{ "host_load_freeMem_raw",
		"Mémoire libre - Données brutes" },

		{ "host_load_usedSwap_raw",
		"Utilisation de l'espace swap - Données brutes" },

		{ "host_load_freeSwap_raw",
		"Zone de swap libre - Données brutes" },

         { "host_load_pgpginrate" ,
       
      "Taux de pages chargées"},

		{ "host_load_pgpgoutrate",
		"Taux de pages déchargées" },

         { "host_load_pgscanrate" ,
       
      "Taux de balayage des pages en mémoire (par seconde)"},

         { "host_load_pgscanrate_short" ,
       
      "Taux de balayage des pages"},

         { "host_tot_io" ,
       
      "Nombre total d'E/S sur disque par seconde"},

         { "host_tot_io_short" ,
       
      "Nombre total d'E/S (par seconde)"},

         { "host_load_freeMem" ,
       
      "Mémoire libre (ko)"},

		{ "host_load_freeLogicMem",
		"Mémoire logique libre (ko)" },

		{ "host_load_activeMem",
		"Mémoire active (ko)" },

         { "host_load_usedSwap" ,
       
      "Utilisation de l'espace de swap (ko)"},

         { "host_load_freeSwap" ,
       
      "Espace de swap libre (ko)"},

		{ "host_load_swapUtil",
		"Utilisation de l'espace de swap (%)" },

		{ "host_load_swapUtil_short",
		"% d'utilisation de l'espace de swap" },

		{ "host_load_memfreePct",
		"Mémoire libre (%)" },

		{ "host_load_logicMemfreePct",
		"Mémoire logique libre (%)" },

		{ "host_load_memUsedPct",
		"Utilisation de la mémoire (%)" },

		{ "host_load_memUsedPct_short",
		"% d'utilisation de la mémoire" },

         { "host_idle_time_raw_diff" ,
       
      "Temps d'inactivité - Différence avec les données brutes"},

         { "host_user_time_raw_diff" ,
       
      "Temps utilisateur - Différence avec les données brutes"},

         { "host_system_time_raw_diff" ,
       
      "Temps système - Différence avec les données brutes"},

         { "host_wait_time_raw_diff" ,
       
      "Temps d'attente - Différence avec les données brutes"},

         { "host_total_time_raw_diff" ,
       
      "Durée totale - Différence avec les données brutes"},

         { "host_load_cpuIdle" ,
       
      "Utilisation de l'UC (%)"},

		{ "host_load_cpuIdle_short",
		"% d'utilisation de l'UC" },

		{ "host_load_cpuUser",
		"UC en mode utilisateur (%)" },

         { "host_load_cpuKernel" ,
       
      "UC en mode système (%)"},

		{ "host_load_cpuIOWait",
		"Attente d'E/S de l'UC (%)"},

		{ "host_load_cpuIOWait_short",
		"% d'attente d'E/S de l'UC"},

         { "host_load_internal" ,
       
      "_LoadInternal"},

         { "host_load_noOfProcs_short" ,
       
      "Nombre de processus"},

         { "host_load_cpuUser_short" ,
       
      "UC en mode utilisateur (%)"},

         { "host_load_cpuKernel_short" ,
       
      "UC en mode système (%)"},

		{ "host_filesys",
		"Systèmes de fichiers" },

         { "host_filesys_mountPoint" ,
       
      "Point de montage"},

		{ "host_filesys_fileSystem",
		"Système de fichiers" },

         { "host_filesys_size" ,
       
      "Taille du système de fichiers (Mo)"},

		{ "host_filesys_used",
		 "Utilisé (Mo)" },

		{ "host_filesys_available",
		 "Disponible (Mo)" },

		{ "host_filesys_pctAvailable",
		"Espace disponible dans le système de fichiers (%)" },

		{ "host_network",
		"Interfaces réseau" },

		{ "host_network_interface",
		"Nom d'interface réseau" },

		{ "host_network_inputErrorsRaw",
		"Erreurs d'entrée - Données brutes" },

         { "host_network_inputPacketsRaw" ,
       
      "Paquets entrants - Données brutes"},

		{ "host_network_outputErrorsRaw",
		"Erreurs de sortie - Données brutes" },

		{ "host_network_outputPacketsRaw",
		"Paquets sortants - Données brutes" },

		{ "host_network_collisionsRaw",
		"Collisions - Données brutes" },

		{ "host_network_ispeedRaw",
		"Vitesse de l'interface (MBits/s)" },

		{ "host_network_rbytesRaw",
		"Rbytes - Données brutes" },

		{ "host_network_wbytesRaw",
		"Wbytes - Données brutes" },

		{ "host_network_counter_max",
		"Valeur maximale de compteur" },

         { "host_network_inputErrorsDelta" ,
       
      "Erreurs d'entrée - Delta"},

		{ "host_network_inputPacketsDelta",
		"Paquets entrants - Delta" },

		{ "host_network_outputErrorsDelta",
		"Erreurs de sortie - Delta" },

		{ "host_network_outputPacketsDelta",
		"Paquets sortants - Delta" },

		{ "host_network_collisionsDelta",
		"Collisions - Delta" },

         { "host_network_rbytesDelta" ,
       
      "Rbytes - Delta"},

         { "host_network_wbytesDelta" ,
       
      "Wbytes - Delta"},

		{ "host_network_inpErrors",
		"Interface réseau - Erreurs d'entrée (%)" },

		{ "host_network_outErrors",
		"Interface réseau - Erreurs de sortie (%)" },

         { "host_network_collisions" ,
       
      "Interface réseau - Collisions (%)"},

		{ "host_network_readRate",
		"Interface réseau - Lecture (Mo/s)" },

		{ "host_network_writeRate",
		"Interface réseau - Ecriture (Mo/s)" },

		{ "host_network_readthroughput",
		"Interface réseau - Utilisation en lecture (%)" },

		{ "host_network_writeThroughput",
		"Interface réseau - Utilisation en écriture (%)" },

		{ "host_network_totalThroughput",
		"Interface réseau - Utilisation combinée (%)" },

		{ "host_network_totalRate",
		"Interface réseau - Taux total d'E/S (Mo/s)" },

		{ "host_network_totalErrorRate",
		"Interface réseau - Taux total d'erreurs (%)" },

         { "host_users" ,
       
      "Utilisateurs"},

         { "host_users_user" ,
       
      "Nom utilisateur"},

         { "host_users_numLogons" ,
       
      "Nombre de connexions"},

         { "host_topProcs" ,
       
      "Processus principaux"},

		{ "host_topProcs_pmem",
		"Utilisation de la mémoire pour les processus principaux (%)" },

		{ "host_topProcs_pcpu",
		"Utilisation de l'UC pour les processus principaux (%)" },

		{ "host_topProcs_tottime",
		"Temps UC pour les processus principaux" },

		{ "host_topProcs_pvmsize",
		"Utilisation de la mémoire virtuelle (ko)" },

		{ "host_topProcs_pressize",
		"Utilisation de la mémoire physique (ko)" },

		{ "host_topProcs_userName",
		"ID utilisateur de processus" },

		{ "host_topProcs_pid",
		"ID de processus" },

		{ "host_topProcs_commandArgs",
		"Commande et arguments" },

         { "host_cpu_usage" ,
       
      "Utilisation de l'UC"},

         { "host_cpu_number" ,
       
      "Numéro d'UC"},

         { "host_user_time_raw" ,
       
      "Temps utilisateur - Données brutes"},

         { "host_system_time_raw" ,
       
      "Temps système - Données brutes"},

         { "host_wait_time_raw" ,
       
     "Temps d'attente - Données brutes"},

		{ "host_idle_time_raw",
		"Temps d'inactivité - Données brutes" },

		{ "host_user_time_pct",
		"Temps utilisateur UC (%)" },

		{ "host_system_time_pct",
		"Temps système UC (%)" },

		{ "host_idle_time_pct",
		"Temps d'inactivité UC (%)" },

         { "host_buffer_activity" ,
       
     "Activité de la mémoire tampon"},

		{ "host_buffer_activity_bread",
		"Lectures physiques (par seconde)" },

		{ "host_buffer_activity_bwrit",
		"Ecritures physiques (par seconde)" },

         { "host_buffer_activity_lread" ,
       
      "Lectures du cache de tampon (par seconde)"},

         { "host_buffer_activity_lwrit" ,
       
      "Ecritures dans le cache de tampon (par seconde)"},

         { "host_buffer_activity_rcache" ,
       
      "Taux de succès des lectures du cache de tampon (%)"},

         { "host_buffer_activity_wcache" ,
       
      "Taux de succès des écritures dans le cache de tampon (%)"},

		{ "host_buffer_activity_pread",
		 "Lectures d'E/S physiques (par seconde)" },

		{ "host_buffer_activity_pwrit",
		 "Ecritures d'E/S physiques (par seconde)" },

		{ "host_disk_activity",
		"Activité du disque" },

		{ "host_disk_activity_device",
		"Unité de disque" },

		{ "host_disk_activity_nreads",
		"Lectures sur disque" },

		{ "host_disk_activity_nwrites",
		"Ecritures sur disque" },

		{ "host_disk_activity_bytesrd",
		"Octets lus" },

		{ "host_disk_activity_byteswr",
		"Octets écrits" },

		{ "host_disk_activity_cumsrvtm",
		"Temps de service cumulé" },

		{ "host_disk_activity_wtlastupdt",
		"Heure de dernière modif de la file d'attente" },

		{ "host_disk_activity_wtlentime",
		"Temps d'attente*Durée" },

         { "host_disk_activity_rnlastupdt" ,
       
      "Heure de dernière modif de la file d'attente d'exécution"},

		{ "host_disk_activity_rnlentime",
		"Temps d'exécution" },

		{ "host_disk_activity_busy",
		"Unité de disque occupée (%)" },

		{ "host_disk_activity_reads_per_sec",
		"Lectures sur disque (par seconde)" },

		{ "host_disk_activity_writes_per_sec",
		"Ecritures sur disque (par seconde)" },

		{ "host_disk_activity_blkioticks",
		"Temps nécessaire aux opérations d'entrée/sortie (ms)" },

         { "host_disk_activity_nreadsdiff" ,
       
      "Différence du nombre de lectures"},

         { "host_disk_activity_nwritesdiff" ,
       
      "Différence du nombre d'écritures"},

		{ "host_disk_activity_rps",
		"Transferts (par seconde)" },

		{ "host_disk_activity_avserv",
		"Temps de service moyen d'E/S du disque (ms)" },

		{ "host_disk_activity_blocks_read_per_sec",
		"Lectures sur blocs de disques (par seconde)" },

		{ "host_disk_activity_blocks_written_per_sec",
		"Ecritures sur blocs de disques (par seconde)" },

		{ "host_paging_activity",
		"Activité de pagination" },

         { "host_paging_activity_ppgoutraw" ,
       
      "Pages transférées hors mémoire (Raw)"},

         { "host_paging_activity_pgactive" ,
       
      "Pages actives"},

         { "host_paging_activity_pgdirty" ,
       
      "Pages modifiées inactives"},

         { "host_paging_activity_pgclean" ,
       
      "Pages non modifiées inactives"},

         { "host_paging_activity_ppginraw" ,
       
      "Pages transférées en mémoire (Raw)"},

         { "host_paging_activity_ppgout" ,
       
      "Pages transférées hors mémoire (par seconde)"},

       { "host_paging_activity_ppgin" ,
       
      "Pages transférées en mémoire (par seconde)"},

         { "host_paging_activity_pgscan" ,
       
      "Pages analysées par le démon de soustraction de page (page stealing) (par seconde)"},

         { "host_paging_activity_pgactive_per_sec" ,
       
      "Pages actives (par seconde)"},

         { "host_paging_activity_pgdirty_per_sec" ,
       
      "Pages modifiées inactives (par seconde)"},

         { "host_paging_activity_pgclean_per_sec" ,
       
      "Pages non modifiées inactives (par seconde)"},

		{ "host_tables_status",
		"Statistiques sur les tables de processus, d'inodes et de fichiers" },

		{ "host_tables_status_filesz",
		"Nombre de descripteurs de fichier utilisés" },

         { "host_tables_status_filepsz" ,
       
      "Pourcentage de descripteurs de fichier utilisés"},

		{ "host_tables_status_inodsz",
		"Taille de la table d'inodes" },

		{ "host_tables_status_supersz",
		"Nombre de gestionnaires de super-blocs alloués" },

		{ "host_tables_status_psupersz",
		"Pourcentage de gestionnaires de super-blocs alloués" },

		{ "host_tables_status_dquotsz",
		"Nombre d'entrées de quota de disque allouées" },

		{ "host_tables_status_pdquotsz",
		"Pourcentage d'entrées de quota de disque allouées" },

		{ "host_tables_status_rtsigsz",
		"Nombre de signaux RT mis en file d'attente" },

         { "host_tables_status_prtsigsz" ,
       
      "Pourcentage de signaux RT mis en file d'attente"},

		{ "host_sss_activity",
		"Activité de permutation/swap" },

		{ "host_sss_activity_swpin",
		"Introductions en mémoire système (par seconde)" },

		{ "host_sss_activity_swpot",
		"Extractions de la mémoire système (par seconde)" },

		{ "host_sss_activity_bswin",
		"Transferts d'introduction en mémoire (par seconde)" },

		{ "host_sss_activity_bswot",
		"Transferts d'extraction de la mémoire (par seconde)" },

		{ "host_sss_activity_bswch",
		"Changements de contexte de processus (par seconde)" },

         { "host_Inventory" ,
       
      "Inventaire"},

         { "host_linuxProvision" ,
       
      "Linux_Provision"},

         { "host_collectSnapshot" ,
       
      "Collecter un cliché"},

         { "host_collectSnapshot_name" ,
       
      "Nom"},

         { "host_udm" ,
       
      "Mesures définies par l'utilisateur"},

         { "host_udm_id" ,
       
      "Script"},

         { "host_udm_value" ,
       
      "Mesure numérique définie par l'utilisateur"},

         { "host_udm_strvalue" ,
       
      "Mesure de chaîne définie par l'utilisateur"},

         { "host_udm_message" ,
       
      "Message"},

		{ "host_swap",
		"Statut de la zone de swap" },

		{ "host_swap_swapfile",
		"Fichier swap" },

         { "host_swap_swaplen" ,
       
      "Taille de la zone de swap"},

         { "host_swap_swapfree" ,
       
      "Espace dispo. dans zone de swap"},

         { "host_osConfig" ,
       
      "_OSConfig"},

         { "host_osConfig_osName" ,
       
      "Système d'exploitation"},

         { "host_osConfig_osVersion" ,
       
      "Version du système d'exploitation"},

         { "host_osConfig_osPatchLevel" ,
       
      "Niveau du patch de système d'exploitation"},

         { "host_osConfig_platform" ,
       
      "Plate-forme"},

         { "host_osConfig_boottime" ,
       
      "Démarré depuis"},

         { "host_osConfig_ipAddress" ,
       
      "Adresse IP"},

		{ "host_open_ports_ESM",
		"Ports ouverts" },

		{ "host_insecure_services_ESM",
		"Services non sécurisés" },

		{ "execute_stack_ESM",
		"Pile d'exécution" },

         { "file_monitoring" ,
       
      "Surveillance des fichiers et répertoires"},

		{ "host_file_name",
		"Nom de fichier ou de répertoire" },

		{ "host_file_attribute_not_found",
		"Attribut de fichier ou de répertoire introuvable" },

		{ "host_file_permissions",
		"Droits d'accès aux fichiers ou répertoires" },

         { "host_file_size_kb" ,
       
      "Taille de fichier ou de répertoire (ko)"},

         { "host_file_size" ,
       
      "Taille de fichier ou de répertoire (Mo)"},

         { "host_file_sizechangerate" ,
       
      "Taux de modification de la taille des fichiers ou répertoires (ko/minute)"},

		{ "host_proc_zombie",
		"Processus Zombi" },

         { "host_proc_zombie_percnt" ,
       
      "Processus ayant l'état Zombi (%)"},

		{ "host_prog_util",
		"Utilisation des ressources du programme" },

		{ "host_prog_name",
		"Nom de programme" },

		{ "host_prog_owner",
		"Propriétaire" },

		{ "host_prog_max_cpu_util",
		"Utilisation maximale de l'UC par le programme (%)" },

		{ "host_prog_max_cpu_util_pid",
		"PID d'utilisation maximale de l'UC par le programme" },

         { "host_prog_total_cpu_util" ,
       
      "Utilisation totale de l'UC par le programme (%)"},

         { "host_prog_max_cpu_time" ,
       
      "Temps UC maximal cumulé du programme (minutes)"},

         { "host_prog_max_cpu_time_pid" ,
       
      "PID de temps UC maximal cumulé du programme"},

         { "host_prog_total_cpu_time" ,
       
      "Temps UC total cumulé du programme (minutes)"},

         { "host_prog_max_rss" ,
       
      "Mémoire résidente maximale du programme (Mo)"},

         { "host_prog_max_rss_pid" ,
       
      "PID de mémoire résidente maximale du programme"},

		{ "host_prog_max_process_count",
		"Nombre de processus maximal du programme" },

		{ "host_prog_min_process_count",
		"Nombre de processus minimal du programme" },

		{ "log_file_monitoring",
		"Surveillance des fichiers journaux" },

		{ "host_log_file_name",
		"Nom de fichier journal" },

		{ "host_log_file_match_pattern",
		"Rechercher dans Perl" },

		{ "host_log_file_ignore_pattern",
		"Ignorer dans Perl" },

         { "host_time_stamp" ,
       
      "Horodatage"},

		{ "host_log_file_match_count",
		"Nbre de lignes du fichier journal contenant le mot recherché" },

         { "host_log_file_message" ,
       
      "Contenu concordant trouvé dans le fichier journal"},

		{ "host_PowerSupply",
		"Sources d'alimentation" },

		{ "host_PSChassisIndex",
		"Index de châssis" },

		{ "host_PSIndex",
		"Index d'alimentation" },

         { "host_PowerSupplyStatus" ,
       
      "Statut de l'alimentation"},

         { "host_TempOutputWatts" ,
       
      "Sortie (en watts)"},

		{ "host_SupplyLocation",
		"Emplacement" },

		{ "host_OutputWatts",
		"Sortie (dizaines de watts)" },

		{ "host_PCIDevice",
		"Périphériques PCI" },

		{ "host_PCIDChassisIndex",
		"Index de châssis" },

		{ "host_PCIDeviceIndex",
		"Index des périphériques PCI" },

		{ "host_PCIIndex",
		"Index des emplacements système" },

         { "host_PCIDeviceStatus" ,
       
      "Statut du périphérique PCI"},

		{ "host_Manufacturer",
		"Constructeur" },

		{ "host_Description",
		"Description" },

		{ "host_Bios",
		"BIOS système" },

		{ "host_BChassisIndex",
		"Index de châssis" },

         { "host_BiosIndex" ,
       
      "Index du BIOS système"},

		{ "host_BiosStatus",
		"Statut du BIOS système" },

		{ "host_BiosSize",
		"Taille" },

		{ "host_BiosVersion",
		"Version" },

         { "host_BiosManufacturer" ,
       
      "Constructeur"},

		{ "host_Fan",
		"Ventilateurs" },

		{ "host_FChassisIndex",
		"Index de châssis" },

		{ "host_FanIndex",
		"Index des ventilateurs" },

		{ "host_FanStatus",
		"Statut du ventilateur" },

		{ "host_FanLocation",
		"Emplacement" },

         { "host_Temperature" ,
       
      "Température"},

		{ "host_TChassisIndex",
		"Index de châssis" },

         { "host_ProbeIndex" ,
       
      "Index des sondes de température"},

         { "host_TemperatureStatus" ,
       
      "Statut de la sonde de température"},

		{ "host_TemperatureLocation",
		"Emplacement" },

		{ "host_TempReading",
		"Lecture de température" },

		{ "host_TemperatureReading",
		"Température en cours" },

		{ "host_Processor",
		"Processeurs" },

		{ "host_PChassisIndex",
		"Index de châssis" },

		{ "host_ProcessorIndex",
		"Index des processeurs" },

         { "host_ProcessorManufacturer" ,
       
      "Constructeur"},

         { "host_ProcessorStatus" ,
       
      "Statut du processeur"},

		{ "host_ProcessorFamily",
		 "Famille" },

		{ "host_ProcessorMaxSpeed",
		"Vitesse (MHz)" },

		{ "host_ProcessorVersion",
		"Version" },

         { "host_Memory" ,
       
      "Périphériques de type mémoire"},

		{ "host_MChassisIndex",
		"Châssis" },

		{ "host_MemoryIndex",
		"Index" },

         { "host_MemoryStatus" ,
       
      "Statut de la mémoire"},

		{ "host_MemoryType",
		"Type" },

		{ "host_MemoryLocation",
		"Emplacement" },

		{ "host_MemoryBankLocation",
		"Emplacement de la banque" },

		{ "host_MemorySizeKBytes",
		"Taille (ko)" },

		{ "host_MemorySize",
		"Taille (Mo)" },

         { "host_RemoteAccessCard" ,
       
      "Carte d'accès distant"},

         { "host_StateSettings" ,
       
      "Etat de la carte d'accès distant"},

         { "host_RACStatus" ,
       
      "Statut de la carte d'accès distant"},

		{ "host_ProductName",
		"Nom de produit" },

		{ "host_Version",
		"Version" },

		{ "host_LanSettings",
		"Paramètres LAN" },

		{ "host_IPAddress",
		"Adresse IP" },

		{ "host_NetmaskAddress",
		"Adresse de masque réseau" },

		{ "host_GatewayAddress",
		"Adresse de passerelle" },

		{ "host_DHCPSettings",
		"Paramètres DHCP" },

         { "storage_reporting_data" ,
       
      "Données de stockage"},

         { "host_storage_report_key_value" ,
       
      "Clé de l'entité de stockage"},

         { "host_storage_report_key_value_short" ,
       
      "clé"},

         { "host_storage_report_global_unique_id" ,
       
      "Identificateur unique global de l'entité de stockage"},

         { "host_storage_report_global_unique_id_short" ,
       
      "Identificateur unique global"},

         { "host_storage_report_name" ,
       
      "Nom de l'entité de stockage"},

         { "host_storage_report_name_short" ,
       
      "Nom"},

         { "host_storage_report_storage_layer" ,
       
      "Couche de stockage de l'entité de stockage"},

         { "host_storage_report_storage_layer_short" ,
       
      "Couche de stockage"},

         { "host_storage_report_em_query_flag" ,
       
      "Indicateur d'interrogation de l'entité de stockage"},

         { "host_storage_report_em_query_flag_short" ,
       
      "Indicateur d'interrogation"},

         { "host_storage_report_entity_type" ,
       
      "Type d'entité de l'entité de stockage"},

         { "host_storage_report_entity_type_short" ,
       
      "Type d'entité"},

         { "host_storage_report_rawsizeb" ,
       
      "Taille brute de l'entité de stockage"},

         { "host_storage_report_rawsizeb_short" ,
       
      "Taille brute"},

         { "host_storage_report_sizeb" ,
       
      "Taille de l'entité de stockage"},

         { "host_storage_report_sizeb_short" ,
       
      "Taille"},

         { "host_storage_report_usedb" ,
       
      "Taille utilisée de l'entité de stockage"},

         { "host_storage_report_usedb_short" ,
       
      "Taille utilisée"},

         { "host_storage_report_freeb" ,
       
      "Taille libre de l'entité de stockage"},

         { "host_storage_report_freeb_short" ,
       
      "Taille libre"},

         { "host_storage_report_a1" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a1_short" ,
       
      "Attribut"},

         { "host_storage_report_a2" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a2_short" ,
       
      "Attribut"},

         { "host_storage_report_a3" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a3_short" ,
       
      "Attribut"},

         { "host_storage_report_a4" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a4_short" ,
       
      "Attribut"},

         { "host_storage_report_a5" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a5_short" ,
       
      "Attribut"},

         { "host_storage_report_a6" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a6_short" ,
       
      "Attribut"},

         { "host_storage_report_a7" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a7_short" ,
       
      "Attribut"},

         { "host_storage_report_a8" ,
       
      "Attribut de l'entité de stockage"},

         { "host_storage_report_a8_short" ,
       
      "Attribut"},

         { "storage_reporting_keys" ,
       
      "Clés de données de stockage"},

         { "host_storage_report_parent_key_value" ,
       
      "Clé de l'entité de stockage"},

         { "host_storage_report_parent_key_value_short" ,
       
      "Clé de l'entité de stockage parent"},

         { "storage_reporting_alias" ,
       
      "Alias de données de stockage"},

         { "host_storage_report_alias_value" ,
       
      "Valeur d'alias de l'entité de stockage"},

         { "host_storage_report_alias_value_short" ,
       
      "Valeur d'alias de l'entité de stockage"},

         { "host_storage_report_alias_file_type" ,
       
      "Type de fichier de l'entité de stockage"},

         { "host_storage_report_alias_file_type_short" ,
       
      "Type de fichier de l'entité de stockage"},

         { "storage_reporting_issues" ,
       
      "Problèmes de données de stockage"},

         { "host_storage_report_type" ,
       
      "Type de message"},

         { "host_storage_report_type_short" ,
       
      "Type"},

         { "host_storage_report_message_counter" ,
       
      "Compteur de messages"},

         { "host_storage_report_message_counter_short" ,
       
      "Compteur de messages"},

         { "host_storage_report_message_id" ,
       
      "ID de message"},

         { "host_storage_report_message_id_short" ,
       
      "ID de message"},

         { "host_storage_report_message_paramms" ,
       
      "Paramètres de message"},

         { "host_storage_report_message_params_short" ,
       
      "Paramètres de message"},

         { "host_storage_report_action_id" ,
       
      "ID d'action"},

         { "host_storage_report_action_id_short" ,
       
      "ID d'action"},

         { "host_storage_report_action_params" ,
       
      "Paramètres d'action"},

         { "host_storage_report_action_params_short" ,
       
      "Paramètres d'action"},

         { "hs_support" ,
       
      "Prise en charge du stockage de l'hôte"},

         { "hs_supportparam" ,
       
      "Paramètre de prise en charge"},

         { "hs_IsSupported" ,
       
      "Pris en charge"},

		{ "host_crs_vip_relocation",
		 "Statut du transfert d'adresse IP virtuelle CRS" },

		{ "host_crs_vip_name",
		"Nom d'adresse IP virtuelle" },

		{ "host_crs_vip_relocated",
		"Adresse IP virtuelle transférée" },

		{ "host_crs_current_node",
		"Noeud en cours" },

		{ "host_crs_nodeapp_status",
		"Statut de nodeapp CRS" },

         { "host_crs_nodeapps" ,
       
      "Nodeapp"},

		{ "host_nodeapps_status",
		"Statut de nodeapp" },

		{ "host_crs_alert_log",
		"Journal d'alertes CRS" },

		{ "alertLog_timeLine",
		 "Heure/Numéro de ligne" },

		{ "alertLog_clusterwareErrStack",
		"Erreur de journal d'alertes - Service Clusterware" },

		{ "alertLog_resourceErrStack",
		"Erreur de journal d'alertes - Ressource CRS" },

		{ "alertLog_ocrErrStack",
		"Erreur de journal d'alertes - OCR" },

		{ "alertLog_errCodes",
		"Codes d'erreur détectés" },

		{ "alertLog_fileName",
		"Nom du journal d'alertes" },

		{ "crs_metric_status",
		"Statut du clusterware" },

		{ "CREDS_HOST_HOSTCREDS",
		"Informations d'identification et de connexion de l'hôte" },

		{ "CREDS_HOST_USERNAME",
		"Nom utilisateur" },

		{ "CREDS_HOST_Password",
		"Mot de passe" },

         { "CREDS_HOST_HOSTCREDS_NORMAL" ,
       
      "Informations d'identification et de connexion d'hôte normal"},

         { "CREDS_NORMAL_USER" ,
       
      "Nom utilisateur normal"},

		{ "CREDS_NORMAL_PASSWORD",
		"Mot de passe normal" },

         { "CREDS_HOST_HOSTCREDS_PRIVILEGED" ,
       
      "Informations d'identification et de connexion d'hôte privilégié"},

         { "CREDS_PRIV_USER" ,
       
      "Nom utilisateur privilégié"},

         { "CREDS_PRIV_PASSWORD" ,
       
      "Mot de passe privilégié"},

		{ "CREDS_OH_USER",
			"Nom utilisateur du répertoire d'origine Oracle Home" },

		{ "CREDS_OH_PASSWORD",
			"Mot de passe du répertoire d'origine Oracle Home" },

		{ "CREDS_UDM_USER",
		"Nom utilisateur" },

		{ "CREDS_UDM_PASSWORD",
		"Mot de passe" },

    	{ "host_snmp_community_string",
    	"Chaîne d'accès communautaire SNMP (Par défaut : public)" },

    	{ "host_load_cpuIdle_10_2_cond",
    	"Utilisation de l''UC : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    	{ "host_load_cpuIdle_10_2_cond_clear",
    	"Utilisation de l''UC : {0} %, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

    	{ "host_load_swapUtil_10_2_cond",
    	"Utilisation de l''espace de swap : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    	{ "host_load_swapUtil_10_2_cond_clear",
    	"Utilisation de l''espace de swap : {0} %, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

    	{ "host_load_memUsedPct_10_2_cond",
    	"Utilisation de la mémoire : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    	{ "host_load_memUsedPct_10_2_cond_clear",
    	"Utilisation de la mémoire : {0} %, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

    	{ "host_load_cpuIOWait_10_2_cond",
    	"Attente d''E/S de l''UC : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    	{ "host_load_cpuIOWait_10_2_cond_clear",
    	"Attente d''E/S de l''UC : {0} %, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

    	{ "host_load_cpuLoad_10_2_cond",
    	"Charge de l''UC : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    	{ "host_load_cpuLoad_10_2_cond_clear",
    	"Charge de l''UC : {0}, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

    	{ "host_load_pgscanrate_10_2_cond",
    	"Taux de balayage des pages : {0}/s, seuil d''avertissement ({1}/s) ou critique ({2}/s) dépassé." },

    	{ "host_load_pgscanrate_10_2_cond_clear",
    	"Taux de balayage des pages : {0}/s, respecte le seuil d''avertissement ({1}/s) et le seuil critique ({2}/s)." },

    	{ "host_network_totalThroughput_10_2_cond",
    	"Utilisation du réseau pour {0} : {1} %, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

    	{ "host_network_totalThroughput_10_2_cond_clear",
    	"Utilisation du réseau pour {0} : {1} %, respecte le seuil d''avertissement ({2}) et le seuil critique ({3})." },

    	{ "host_network_totalRate_10_2_cond",
    	"Taux d''E/S réseau pour {0} : {1} Mo/s, seuil d''avertissement ({2} Mo/s) ou critique ({3} Mo/s) dépassé." },

    	{ "host_network_totalRate_10_2_cond_clear",
    	"Taux d''E/S réseau pour {0} : {1} Mo/s, respecte le seuil d''avertissement ({2} Mo/s) et le seuil critique ({3} Mo/s)." },

    	{ "host_network_totalErrorRate_10_2_cond",
    	"Taux d''erreurs réseau pour {0} : {1} %, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

    	{ "host_network_totalErrorRate_10_2_cond_clear",
    	"Taux d''erreurs réseau pour {0} : {1} %, respecte le seuil d''avertissement ({2}) et le seuil critique ({3})." },

    	{ "host_filesys_pctAvailable_10_2_cond",
    	"Espace disponible du système de fichiers {0} : {1} %, inférieur au seuil d''avertissement ({2}) ou au seuil critique ({3})." },

    	{ "host_filesys_pctAvailable_10_2_cond_clear",
    	"Espace disponible du système de fichiers {0} : {1} %, supérieur au seuil d''avertissement ({2}) et au seuil critique ({3})." },

    	{ "host_disk_activity_avrun_10_2_cond",
    	"Temps de service moyen pour le disque {0} : {1} ms, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

    	{ "host_disk_activity_avrun_10_2_cond_clear",
    	"Temps de service moyen pour le disque {0} : {1} ms, respecte le seuil d''avertissement ({2}) et le seuil critique ({3})." },

    	{ "host_proc_zombie_percnt_10_2_cond",
    	"Etat Zombi pour {0} % de tous les processus, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    	{ "host_proc_zombie_percnt_10_2_cond_clear",
    	"Etat Zombi pour {0} % de tous les processus, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

    	{ "host_prog_max_cpu_util_cond",
    	"Le processus {0}, auquel correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', utilise {3} % de l''UC. Cette valeur dépasse le seuil d''avertissement ({4}) ou le seuil critique ({5})." },

    	{ "host_prog_max_cpu_util_cond_clear",
    	"Le processus {0}, auquel correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', utilise {3} % de l''UC. Cette valeur respecte le seuil d''avertissement ({4}) et le seuil critique ({5})." },

    	{ "host_prog_total_cpu_util_cond",
    	"{0} processus, auxquels correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', utilisent {3} % de l''UC. Cette valeur dépasse le seuil d''avertissement ({4}) ou le seuil critique ({5})." },

    	{ "host_prog_total_cpu_util_cond_clear",
    	"{0} processus, auxquels correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', utilisent {3} % de l''UC. Cette valeur respecte le seuil d''avertissement ({4}) et le seuil critique ({5})." },

    	{ "host_prog_max_cpu_time_cond",
    	"Le processus {0}, auquel correspondent le nom de programme {1} et le propriétaire ''{2}'', a cumulé {3} minutes de temps UC. Cette durée dépasse le seuil d''avertissement ({4}) ou le seuil critique ({5})." },

    	{ "host_prog_max_cpu_time_cond_clear",
    	"Le processus {0}, auquel correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', a cumulé {3} minutes de temps UC. Cette durée respecte le seuil d''avertissement ({4}) et le seuil critique ({5})." },

    	{ "host_prog_total_cpu_time_cond",
    	"{0} processus, auxquels correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', ont cumulé {3} minutes de temps UC. Cette durée dépasse le seuil d''avertissement ({4}) ou critique ({5})." },

    	{ "host_prog_total_cpu_time_cond_clear",
    	"{0} processus, auxquels correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', ont cumulé {3} minutes de temps UC. Cette durée respecte le seuil d''avertissement ({4}) et le seuil critique ({5})." },

    	{ "host_prog_max_rss_cond",
    	"Le processus {0}, auquel correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', utilise {3} (Mo) de mémoire résidente. Cette valeur dépasse le seuil d''avertissement ({4}) ou le seuil critique ({5})." },

    	{ "host_prog_max_rss_cond_clear",
    	"Le processus {0}, auquel correspondent le nom de programme ''{1}'' et le propriétaire ''{2}'', utilise {3} (Mo) de mémoire résidente. Cette valeur respecte le seuil d''avertissement ({4}) et le seuil critique ({5})." },

    	{ "host_prog_max_process_count_cond",
    	"{0} processus correspondent au nom de programme ''{1}'' et au propriétaire ''{2}. Ces processus dépassent le seuil d''avertissement ({3}) ou le seuil critique ({4})." },

    	{ "host_prog_max_process_count_cond_clear",
    	"{0} processus correspondent au nom de programme ''{1}'' et au propriétaire ''{2}''. Leurs valeurs respectent le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_prog_min_process_count_cond",
    	"{0} processus correspondent au nom de programme ''{1}'' et au propriétaire ''{2}''. Ces processus respectent le seuil d''avertissement ({3}) ou le seuil critique ({4})." },

    	{ "host_prog_min_process_count_cond_clear",
    	"{0} processus correspondent au nom de programme ''{1}'' et au propriétaire ''{2}''. Ces processus dépassent le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_log_file_match_count_cond",
    	"{0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

    	{ "host_log_file_match_count_cond_clear",
    	"CLEARED - {0}. {1}, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

    	{ "host_file_attribute_not_found_cond",
    	"{0} ." },

    	{ "host_file_attribute_not_found_cond_clear",
    	"Attribut de fichier ou de répertoire trouvé" },

    	{ "host_file_sizechangerate_cond",
    	"{0} augmente à la vitesse de {1} (ko/heure), seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

    	{ "host_file_sizechangerate_cond_clear",
    	"{0} augmente à la vitesse de {1} (ko/heure), respecte le seuil d''avertissement ({2}) et le seuil critique ({3}." },

    	{ "host_file_size_cond",
    	"La taille de {0} est {1} Mo, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

    	{ "host_file_size_cond_clear",
    	"La taille de {0} est {1} Mo, respecte le seuil d''avertissement ({2}) et le seuil critique ({3})." },

    	{ "host_file_permissions_cond",
    	"Droits d''accès en cours pour {0} : {1}, différents du seuil d''avertissement ({2}) ou critique ({3})." },

    	{ "host_file_permissions_cond_clear",
    	"Droits d''accès en cours pour {0} : {1}, identiques au seuil d''avertissement ({2}) ou critique ({3})." },

    	{ "host_power_supply_status_cond",
    	"Statut de la source d''alimentation {0} dans le châssis {1} : {2}, seuil d''avertissement ({3}) ou critique ({4}) dépassé." },

    	{ "host_power_supply_status_cond_clear",
    	"Statut de la source d''alimentation {0} dans le châssis {1} : {2}, respecte le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_pci_device_status_cond",
    	"Statut du périphérique PCI {0} dans le châssis {1} : {2}, seuil d''avertissement ({3}) ou critique ({4}) dépassé." },

    	{ "host_pci_device_status_cond_clear",
    	"Statut du périphérique PCI {0} dans le châssis {1} : {2}, respecte le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_fan_status_cond",
    	"Statut du ventilateur {0} dans le châssis {1} : {2}, seuil d''avertissement ({3}) ou critique ({4}) dépassé." },

    	{ "host_fan_status_cond_clear",
    	"Statut du ventilateur {0} dans le châssis {1} : {2}, respecte le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_temperature_status_cond",
    	"Température de la sonde {0} dans le châssis {1} : {2} (C). Statut : {3}, seuil d''avertissement ({4}) ou critique ({5}) dépassé." },

    	{ "host_temperature_status_cond_clear",
    	"Température de la sonde {0} dans le châssis {1} : {2} (C). Statut : {3}, respecte le seuil d''avertissement ({4}) et le seuil critique ({5})." },

    	{ "host_processor_status_cond",
    	"Statut du processeur {0} dans le châssis {1} : {2}, seuil d''avertissement ({3}) ou critique ({4}) dépassé." },

    	{ "host_processor_status_cond_clear",
    	"Statut du processeur {0} dans le châssis {1} : {2}, respecte le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_memory_status_cond",
    	"Statut de la mémoire à l''emplacement de banque {0} et à l''emplacement {1} : {2}, seuil d''avertissement ({3}) ou critique ({4}) dépassé." },

    	{ "host_memory_status_cond_clear",
    	"Statut de la mémoire à l''emplacement de banque {0} et à l''emplacement {1} : {2}, respecte le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_bios_status_cond",
    	"Statut du BIOS {0} dans le châssis {1} : {2}, seuil d''avertissement ({3}) ou critique ({4}) dépassé." },

    	{ "host_bios_status_cond_clear",
    	"Statut du BIOS {0} dans le châssis {1} : {2}, respecte le seuil d''avertissement ({3}) et le seuil critique ({4})." },

    	{ "host_remote_access_card_status_cond",
    	"Statut de la carte d''accès distant : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

    	{ "host_remote_access_card_status_cond_clear",
    	"Statut de la carte d''accès distant : {0}, respecte le seuil d''avertissement ({1}) ou le seuil critique ({2})." },

    	{ "host_crs_resource_relocated",
    	"La ressource CRS {0} a été transférée vers {1}" },

    	{ "host_crs_resource_relocated_clear",
    	"CLEARED - La ressource CRS {0} a été transférée vers {1}" },

    	{ "host_crs_resource_status_report",
    	"Ressource CRS {0} : {1}" },

    	{ "host_crs_resource_status_report_clear",
    	"CLEARED - Ressource CRS {0} : {1}" },

    	{ "alertLog_crs_alertmessage",
    	"{0} Reportez-vous à {1} pour plus de détails." },

    	{ "alertLog_crs_alertmessage_clear",
    	"CLEARED - {0} Reportez-vous à {1} pour plus de détails." },

		{ "host_load_cpuQLen",
		"Longueur de la file d'attente de l'UC" },

		{ "host_load_cpuQLen_short",
		"Longueur de la file d'attente de l'UC" },

		{ "host_load_cpuIntr",
		"Temps d'interruption de l'UC (%)" },

		{ "host_load_cpuIntr_short",
		"Interruption UC (%)" },

		{ "host_load_pgtrnsfrrate",
		"Taux de transfert de page" },

		{ "host_load_pgtrnsfrrate_short",
		"Transferts/s" },

		{ "host_disk_activity_avque",
		"Nombre moyen de demandes d'E/S du disque en attente" },

		{ "host_disk_activity_avrun",
		"Temps moyen d'exécution (ms)" },

		{ "host_disk_activity_avwait",
		"Temps d'attente moyen d'E/S du disque (ms)" },

		{ "host_intr_time_pct",
		"Temps d'interruption de l'UC (%)" },

		{ "host_paging_activity_pgout",
		"Demandes de pagination sur disque (par seconde)" },

		{ "host_paging_activity_pgin",
		"Demandes de pagination en entrée (par seconde)" },

		{ "host_paging_activity_cflt",
		"Défauts de cache (par seconde)" },

		{ "host_paging_activity_dzflt",
		"Défauts résolus par demande de page à zéro" },

		{ "host_paging_activity_pflt",
		"Défauts de page (par seconde)" },

		{ "host_paging_activity_trflt",
		"Défauts de transition (par seconde)" },

		{ "host_paging_activity_wrflt",
		"Défauts copie avant écriture (par seconde)" },

		{ "host_win_eventlog",
		"Journal d'événements Windows" },

		{ "host_win_eventlog_logfile",
		"Nom de journal" },

		{ "host_win_eventlog_sourcename",
		"Source" },

		{ "host_win_eventlog_eventcode",
		"ID d'événement" },

		{ "host_win_eventlog_timegenerated",
		"Date/Heure" },

		{ "host_win_eventlog_recordnumber",
		"Numéro d'enregistrement" },

		{ "host_win_eventlog_type",
		"Gravité de l'événement Windows" },

		{ "host_win_eventlog_categorystring",
		"Catégorie" },

		{ "host_win_eventlog_user",
		"Utilisateur" },

        { "host_load_cpuIntr_10_2_cond",
        "Temps d''interruption de l''UC : {0} %, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

        { "host_load_cpuIntr_10_2_cond_clear",
        "Temps d''interruption de l''UC : {0} %, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

        { "host_load_cpuQLen_10_2_cond",
        "Longueur de file d''attente de l''UC : {0}, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

        { "host_load_cpuQLen_10_2_cond_clear",
        "Longueur de file d''attente de l''UC : {0}, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

        { "host_load_pgtrnsfrrate_10_2_cond",
        "Taux de transfert de pages : {0}/s, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

        { "host_load_pgtrnsfrrate_10_2_cond_clear",
        "Taux de transfert de pages : {0}/s, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

        { "host_disk_activity_busy_10_2_cond",
        "Utilisation de disque pour {0} : {1} %, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

        { "host_disk_activity_busy_10_2_cond_clear",
        "Utilisation de disque pour {0} : {1} %, respecte le seuil d''avertissement ({2}) et le seuil critique ({3})." },

        { "host_disk_activity_avwait_10_2_cond",
        "Temps d''attente moyen pour le disque {0} : {1} ms, seuil d''avertissement ({2}) ou critique ({3}) dépassé." },

        { "host_disk_activity_avwait_10_2_cond_clear",
        "Temps d''attente moyen pour le disque {0} : {1} ms, respecte le seuil d''avertissement ({2}) et le seuil critique ({3})." },

        { "host_win_eventlog_type_cond",
        "Utilisateur[{0}]:Catégorie[{1}]:Description[{2}]" },

        { "host_win_eventlog_type_cond_clear",
        "CLEARED - Utilisateur[{0}]:Catégorie[{1}]:Description[{2}]" },

        { "host_username_iprop",
        "Nom utilisateur de l'hôte pour l'accès WBEM" },

        { "host_password_iprop",
         "Mot de passe de l'hôte pour l'accès WBEM" },

        { "host_system_calls",
         "Appels système" },

        { "host_system_calls_scall",
        "Appels système (par seconde)" },

        { "host_system_calls_sread",
        
        "read() appels système (par seconde)" },

        { "host_system_calls_swrit",
        "write() appels système (par seconde)" },

        { "host_system_calls_fork",
            "fork() appels système (par seconde)" },

        { "host_system_calls_exec",
            "exec() appels système (par seconde)" },

        { "host_system_calls_rchar",
            "Caractères transmis par appels système de lecture (par seconde)" },

        { "host_system_calls_wchar",
        "Caractères transmis par appels système d'écriture (par seconde)" },

        { "host_paging_activity_pgfree",
        "Pages ajoutées à la liste d'espaces libres par le démon de soustraction de page (page stealing) (par seconde)" },

        { "host_paging_activity_ufsipf",
            "igets avec vidages de page (%)" },

        { "host_paging_activity_vflt",
        "Défauts de page de conversion d'adresse (par seconde)" },

        { "host_paging_activity_slock",
        "Défauts de page issus des demandes de verrouillage logiciel" },

        { "host_message_activity",
        "Activité messages et sémaphores" },

        { "host_message_activity_msg",
            "msgrcv() appels système (par seconde)" },

        { "host_message_activity_sema",
        "semop() appels système (par seconde)" },

        { "host_tables_status_procsz",
        "Taille de la table de processus" },

        { "host_tables_status_procszmax",
        "Taille maximale de la table de processus" },

        { "host_tables_status_pov",
        "Occurrences de débordement de la table de processus" },

        { "host_tables_status_inodszmax",
        "Taille maximale de la table d'inodes" },

         { "host_tables_status_iov",
            "Occurrences de débordement de la table d'inodes" },

         { "host_tables_status_fileszmax",
             
             
         
            "Taille maximale de la table de fichiers système" },

         { "host_tables_status_fov",
            "Occurrences de débordement de la table de fichiers" },

         { "host_tty_activity",
             "Activité TTY" },

         { "host_tty_activity_rawch",
             "TTY - Entrée de type Raw (carac/s)" },

         { "host_tty_activity_canch",
             "Caractères d'entrée traités par canon()" },

         { "host_tty_activity_outch",
              "Caractères de sortie TTY (par seconde)" },

         { "host_tty_activity_rcvin",
             "Interruption des caractères entrants (par seconde)" },

         { "host_tty_activity_xmtin",
             "Interruption des caractères sortants (par seconde)" },

         { "host_tty_activity_mdmin",
             "Taux d'interruption du modem (par seconde)" },

         { "host_kernel_memory",
            "Mémoire du noyau" },

         { "host_kernel_memory_alloc",
            "Alloc. mémoire du noyau pour demandes nécessitant une faible quantité de mémoire" },

         { "host_kernel_memory_salloc",
             "Mémoire allouée pour les demandes nécessitant une faible quantité de mémoire (octets)" },

         { "host_kernel_memory_sfail",
             "Demandes ayant échoué pour une petite quantité de mémoire de noyau" },

         { "host_kernel_memory_lgmem",
             "Allocation de mémoire du noyau disponible pour les demandes nécessitant une quantité importante de mémoire (octets)" },

         { "host_kernel_memory_galloc",
            "Mémoire allouée pour les demandes nécessitant une quantité importante de mémoire (octets)" },

         { "host_kernel_memory_gfail",
            "Demandes ayant échoué pour une grande quantité de mémoire de noyau" },

         { "host_kernel_memory_ovszalloc",
            "Allocation de mémoire du noyau pour les demandes nécessitant une quantité trop importante de mémoire (octets)" },

         { "host_kernel_memory_ovszfail",
            "Demandes ayant échoué pour cause de mémoire de noyau surdimensionnée" },

         { "host_file_access",
            "Appels système d'accès aux fichiers" },

         { "host_file_access_iget",
            "iget() Appels (par seconde)" },

         { "host_file_access_namei",
            "lookuppn() Appels (par seconde)" },

         { "host_file_access_dirbk",
            "Lectures de blocs par sous-programme de recherche de répertoire (par seconde)" },

         { "host_diskerrors",
            "Erreurs d'unité de disque" },

         { "host_diskerrors_device",
            "Périphérique" },

         { "host_diskerrors_softerrors",
            "Erreurs logicielles" },

         { "host_diskerrors_harderrors",
            "Erreurs matérielles" },

         { "host_diskerrors_transporterrors",
            "Erreurs de transport" },

         { "host_diskerrors_total",
            "Total" },

         { "host_user_perf",
            "Statistiques agrégées d'utilisation des ressources (par utilisateur)" },

         { "host_user_id",
            "ID utilisateur" },

         { "host_user_numProcs",
            "Nombre de processus dont l'utilisateur est propriétaire" },

         { "host_user_modetime",
            "Temps en mode utilisateur cumulé (secondes)" },

         { "host_user_systime",
            "Temps en mode système cumulé (secondes)" },

         { "host_user_traptime",
            "Temps d'interruption système cumulé (secondes)" },

         { "host_user_tpagefaulttime",
            "Temps de sommeil cumulé des défauts de page de texte (secondes)" },

         { "host_user_dpagefaulttime",
            "Temps de sommeil cumulé des défauts de page de données (secondes)" },

         { "host_user_spagefaulttime",
            "Temps de sommeil cumulé des défauts de page système (secondes)" },

         { "host_user_lockwaittime",
            "Temps de sommeil cumulé des attentes de verrou externe, par utilisateur (secondes)" },

         { "host_user_othersleeptime",
            "Autre temps de sommeil cumulé, par utilisateur (secondes)" },

         { "host_user_cpuwaittime",
            "Temps d'attente d'UC cumulé (secondes)" },

         { "host_user_stoptime",
            "Temps d'arrêt cumulé (secondes)" },

         { "host_user_minPageFaults",
            "Nombre cumulé de défauts de page mineurs" },

         { "host_user_majPageFaults",
            "Nombre cumulé de défauts de page majeurs" },

         { "host_user_swapOperations",
            "Opérations de swap cumulées" },

         { "host_user_blocksRead",
            "Nombre cumulé de blocs lus" },

         { "host_user_blocksWritten",
            "Nombre cumulé de blocs écrits" },

         { "host_user_mesgRecvd",
            "Nombre cumulé de messages reçus" },

         { "host_user_mesgSent",
            "Nombre cumulé de messages envoyés" },

         { "host_user_signalsReceived",
            "Nombre cumulé de signaux reçus" },

         { "host_user_vCtxtSwitches",
            "Nombre cumulé de changements de contexte volontaires" },

         { "host_user_invCtxtSwitches",
            "Nombre cumulé de changements de contexte involontaires" },

         { "host_user_systemCallsMade",
            "Nombre cumulé d'appels système effectués" },

         { "host_user_ioUsage",
            "Nombre cumulé d'E/S caractère (octets) lues et écrites" },

          { "host_user_processHeapSize",
            "Taille totale de segment de mémoire de traitement de l'utilisateur (kilo-octets)" },

         { "host_user_processVMSize",
            "Taille totale de mémoire virtuelle de traitement de l'utilisateur (kilo-octets)" },

         { "host_user_processResidentSetSize",
            "Taille totale de jeu résident de traitement de l'utilisateur (kilo-octets)" },

         { "host_user_cputime",
            "Temps UC de l'utilisateur (%)" },

         { "host_user_memsize",
            "Taille de mémoire de traitement de l'utilisateur (%)" },

         { "host_user_numThreads",
            "Nombre total de threads utilisés dans les processus de l'utilisateur" },

         { "host_proj_perf",
            "Statistiques agrégées d'utilisation des ressources (par projet)" },

         { "host_project_id",
            "Nom de projet" },

         { "host_project_numProcs",
            "Nombre de processus détenus par projet" },

         { "host_project_modetime",
            "Temps en mode utilisateur cumulé (secondes)" },

         { "host_project_systime",
            "Temps en mode système cumulé (secondes)" },

         { "host_project_traptime",
            "Temps d'interruption système cumulé (secondes)" },

         { "host_project_tpagefaulttime",
            "Temps de sommeil cumulé des défauts de page de texte (secondes)" },

         { "host_project_dpagefaulttime",
            "Temps de sommeil cumulé des défauts de page de données (secondes)" },

         { "host_project_spagefaulttime",
            "Temps de sommeil cumulé des défauts de page système (secondes)" },

         { "host_project_lockwaittime",
            "Temps de sommeil cumulé des attentes de verrou externe, par projet (secondes)" },

         { "host_project_othersleeptime",
            "Autre temps de sommeil cumulé, par projet (secondes)" },

         { "host_project_cpuwaittime",
            "Temps d'attente d'UC cumulé (secondes)" },

         { "host_project_stoptime",
            "Temps d'arrêt cumulé (secondes)" },

         { "host_project_minPageFaults",
            "Nombre cumulé de défauts de page mineurs" },

         { "host_project_majPageFaults",
            "Nombre cumulé de défauts de page majeurs" },

         { "host_project_swapOperations",
            "Opérations de swap cumulées" },

         { "host_project_blocksRead",
            "Nombre cumulé de blocs lus" },

         { "host_project_blocksWritten",
            "Nombre cumulé de blocs écrits" },

         { "host_project_mesgRecvd",
            "Nombre cumulé de messages reçus" },

         { "host_project_mesgSent",
            "Nombre cumulé de messages envoyés" },

         { "host_project_signalsReceived",
            "Nombre cumulé de signaux reçus" },

         { "host_project_vCtxtSwitches",
            "Nombre cumulé de changements de contexte volontaires" },

         { "host_project_invCtxtSwitches",
            "Nombre cumulé de changements de contexte involontaires" },

         { "host_project_systemCallsMade",
            "Nombre cumulé d'appels système effectués" },

         { "host_project_ioUsage",
            "Nombre cumulé d'E/S caractère (octets) lues et écrites" },

         { "host_project_processHeapSize",
            "Taille totale de segment de mémoire de traitement du projet (kilo-octets)" },

         { "host_project_processVMSize",
            "Taille totale de mémoire virtuelle de traitement du projet (kilo-octets)" },

         { "host_project_processResidentSetSize",
            "Taille totale de jeu résident de traitement du projet (kilo-octets)" },

         { "host_project_cputime",
            "Temps UC du projet (%)" },

         { "host_project_memsize",
            "Taille de mémoire de traitement du projet (%)" },

         { "host_project_numThreads",
            "Nombre total de threads utilisés dans les processus du projet" },

         { "host_file_not_found",
            "Attribut de fichier ou de répertoire introuvable" },

         { "host_prog_pid_list",
            "Liste des PID" },

         { "host_disk_activity_busy_cond",
            "L''unité de disque {0} est occupée à {1} %." },

         { "host_disk_activity_busy_cond_clear",
            "CLEARED - L''unité de disque {0} est occupée à {1} %." },
        
        { "host_wait_time_pct",
            "Temps d'attente UC (%)" },

         { "host_disk_activity_bps",
            "Blocs de disque transférés (par seconde)" },

         {"host_load_cpuIdle_cond",
                     "Utilisation de l''UC : {0} %"},
         {"host_load_cpuIdle_cond_clear",
                     "CLEARED - Utilisation de l''UC : {0} %"},
         {"host_load_swapUtil_cond",
                     "Utilisation de la zone de swap : {0} %"},
         {"host_load_swapUtil_cond_clear",
                     "CLEARED - Utilisation de la zone de swap : {0} %"},
            {"host_load_memUsedPct_cond",
                     "Utilisation de la mémoire : {0} %"},
            {"host_load_memUsedPct_cond_clear",
                     "CLEARED - Utilisation de la mémoire : {0} %"},
            {"host_load_cpuIOWait_cond",
                     "Attente d''E/S de l''UC : {0} %"},
            {"host_load_cpuIOWait_cond_clear",
                     "CLEARED - Attente d''E/S de l''UC : {0} %"},
            {"host_load_cpuLoad_cond",
                     "Charge de l''UC : {0}"},
            {"host_load_cpuLoad_cond_clear",
                     "CLEARED - Charge de l''UC : {0}"},
            {"host_load_pgscanrate_cond",
                     "Taux de balayage des pages : {0} /sec"},
            {"host_load_pgscanrate_cond_clear",
                     "CLEARED - Taux de balayage des pages : {0} /sec"},
            {"host_network_totalThroughput_cond",
                     "Utilisation réseau pour {0} : {1} %"},
            {"host_network_totalThroughput_cond_clear",
                     "CLEARED - Utilisation réseau pour {0} : {1} %"},
            {"host_network_totalRate_cond",
                     "Taux d''E/S réseau pour {0} : {1} Mo/s"},
            {"host_network_totalRate_cond_clear",
                     "CLEARED - Taux d''E/S réseau de {0} : {1} Mo/s"},
            {"host_network_totalErrorRate_cond",
                     "Taux d''erreurs réseau pour {0} : {1} %"},
            {"host_network_totalErrorRate_cond_clear",
                     "CLEARED - Taux d''erreurs réseau pour {0} : {1} %"},
            {"host_filesys_pctAvailable_cond",
                     "Le système de fichiers {0} ne dispose que de {1} % d''espace disponible"},
            {"host_filesys_pctAvailable_cond_clear",
                     "CLEARED - Le système de fichiers {0} ne dispose que de {1} % d''espace disponible"},
            {"host_disk_activity_avrun_cond",
                     "Temps de service moyen pour le disque {0} : {1} ms"},
            {"host_disk_activity_avrun_cond_clear",
                     "CLEARED - Temps de service moyen pour le disque {0} : {1} ms"},
            {"host_disk_activity_avwait_cond", 
                     "Temps d''attente moyen pour le disque {0} : {1} ms"},
            {"host_disk_activity_avwait_cond_clear", 
                     "CLEARED - Temps d''attente moyen pour le disque {0} : {1} ms"},
            {"host_file_not_found_cond", 
                     "Fichier %file_name% manquant."},
            {"host_file_not_found_cond_clear", 
                     "CLEARED - Fichier %file_name% manquant."},
         
         { "host_diskerrors_readerrors",
             "Erreurs de lecture" },
         { "host_diskerrors_writeerrors",
             "Erreurs d'écriture" },
         {"host_filesys_fileSystem_Type", "Type de périphérique"},
         {"host_filesys_use_count", "Nombre d'éléments utilisés"},
         { "Free_Cyls", "Cylindres libres" },
         { "Free_Trks", "Pistes libres" },
         { "Free_Contig_Cyls", "Cylindres contigus libres" },
         { "Free_Contig_Trks", "Pistes contiguës libres" },
         { "Mount_attr_1", "Attributs de montage 1" },
         { "Mount_attr_2", "Attributs de montage 2" },
         { "FileMon", "Surveillance des fichiers" },
         { "file_mon_name", "Nom de fichier" },
         { "file_mon_Status", "Statut" },
         { "file_mon_permissions", "Droits d'accès sur le fichier" },
         { "file_mon_sizechangerate", "Taux de modification de fichier (ko/heure)" },
         { "file_mon_size", "Taille de fichier (ko)" },
         { "file_mon_last_changed", "Dernier fichier modifié" },
         
         { "host_proc_crit", "Processus critique" },
         { "host_proc_crit_proc_name", "Nom de processus ([propriétaire]:commande)" },
         { "host_proc_crit_count", "Processus critiques - Nombre d'instances de processus" },
         
         { "host_proc_unwanted", "Processus indésirables" },
         { "host_proc_unwanted_proc_name", "Nom de processus ([propriétaire]:commande)" },
         { "host_proc_unwanted_pid", "ID de processus indésirables" },
         { "host_proc_unwanted_count", "Nombre d'instances de processus indésirables" },
         
         { "host_proc_util", "Utilisation des ressources de processus" },
         { "host_proc_util_proc_name", "Nom de processus ([propriétaire]:commande)" },
         { "host_proc_util_proc_count", "Nombre d'instances de processus" },
         { "host_proc_util_pids", "ID de processus" },
         { "host_proc_util_cpu", "Utilisation des ressources de processus - UC totale (%)" },
         { "host_proc_util_max_res_mem_pid", "ID de processus de la mémoire résidente maximale" },
         { "host_proc_util_percent_mem", "Utilisation des ressources de processus - Mémoire résidente maximale (Mo)" },
         
         { "log_file_alerts_header", "Alertes de fichier journal"},
         { "log_file_alerts_key", "Clé"},
         { "log_file_alerts_stat",  "Alertes"},
         { "log_file_alerts_msg", "Correspondances trouvées"},
         
 		{ "host_storage_report_message", "Message"},  

  		{ "host_storage_report_message_short", "Message"},
  
         { "host_disk_activity_tps", "Transferts (par seconde)" },
         
         { "host_kernel_memory_avail", "Mémoire disponible (octets)" },
         
         { "host_kernel_memory_used", "Mémoire allouée (octets)" },        
         
         { "host_kernel_memory_fail", "Demandes en échec" },
 
         { "alertLog_genericErrStack", "Alerte générique" },
         
         { "alertLog_ocrErrStack", "Alerte OCR" },
         
         { "alertLog_crsErrStack", "Alerte CRS" },
         
         { "alertLog_evmErrStack", "Alerte EVM" }, 
         
         { "alertLog_cssErrStack", "Alerte CSS" },
         
         { "alertLog_traceFileName", "Fichier trace d'erreur de journal d'alertes" },
         
         
        { "file_system_type",
       
      "Type de système de fichiers"},


	{ "host_disk_activity_blocks_transfer_per_sec",
	"Nombre de blocs transférés (512 octets par seconde)"},

	{ "host_proc_zombie_percnt_cond",
	"Etat Zombi pour {0} % de tous les processus, seuil d''avertissement ({1}) ou critique ({2}) dépassé." },

	{ "host_proc_zombie_percnt_cond_clear",
	"Etat Zombi pour {0} % de tous les processus, respecte le seuil d''avertissement ({1}) et le seuil critique ({2})." },

        { "host_load_cpuIntr_cond", "Durée d''interruption de l''UC (%) : {0} %"},
        { "host_load_cpuIntr_cond_clear", "CLEARED - Durée d''interruption de l''UC (%) : {0} %"},
        { "host_load_cpuQLen_cond", "Longueur de file d''attente de l''UC : {0}"},
        { "host_load_cpuQLen_cond_clear", "CLEARED - Longueur de file d''attente de l''UC : {0}"},
        { "host_load_pgtrnsfrrate_cond", "Taux de transfert de pages : {0} /s"},
        { "host_load_pgtrnsfrrate_cond_clear", "CLEARED - Taux de transfert de pages : {0} /s"},
       
         { "win_wmi_eventlog", "Journal d'événements Windows"},
         { "win_wmi_sourcename" , "Nom de journal"},
         { "win_wmi_eventcode", "ID d'événement"},
         { "win_wmi_timegenerated", "Date/Heure"},
         { "win_wmi_recordnumber", "Numéro d'enregistrement"},  
         { "win_wmi_type", "Gravité de l'événement Windows"},
         { "win_wmi_categorystring", "Catégorie"},
         { "win_wmi_user", "Utilisateur"} 
    };

  }
