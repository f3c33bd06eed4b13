/*
 * Supplies the French (fr) text for host credential fields, critical patch advisory metric labels
 * and columns, host security check metrics, storage summary metric members and two console
 * columns, as a java.util.ListResourceBundle keyed by message id. ResourceBundle.getBundle picks
 * this class for a French locale because its name ends in _fr. It then reads the table once,
 * through getContents, to build its lookup map. Keys mix string literals with constants from
 * host_ExtMsgID in one namespace. The rows meant for MessageFormat write each apostrophe twice,
 * while plain rows use a single one.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Lookups go through getString or getObject. These search this table first, then the parent bundle
 * that getBundle chains in, and throw MissingResourceException when the whole chain lacks the key.
 * The Spanish bundle carries the same keys in the same order, so a key added to one table needs a
 * row in the other, or that locale falls back to the parent's text. Keys must be Strings and
 * neither keys nor values may be null, since ListResourceBundle throws on either while building
 * its map.
 */
public class host_ExtMsg_fr extends ListResourceBundle {
  /**
   * Returns the static table itself. ListResourceBundle calls this lazily, on the first lookup or
   * key listing, copies each pair into a hash map and keeps that map. Once the map exists,
   * getContents is not called again. Pairs enter the map in row order, so a duplicated key would
   * keep the value of its last row. For example, a second STATUS_COL row placed below would hide
   * Statut. The distinct host_status_nlsid key also reads Statut without any clash.
   */
  public Object[][] getContents() {
    return contents;
  }
  /**
   * Each row is a two-element array of key then French text. In the rows with {0}, MessageFormat
   * reads a doubled apostrophe as one apostrophe. A lone apostrophe would instead start a quoted
   * section, and inside it {0} is left unreplaced. So formatting OPEN_PORTS_MESG, "L''hôte n''est
   * pas sécurisé. Le port {0} est ouvert.", with the string "23" gives "L'hôte n'est pas sécurisé.
   * Le port 23 est ouvert." Rows without a placeholder, such as EXE_STACK_MESG, use single
   * apostrophes and come back exactly as written from getString. The (Go) suffix on storage labels
   * is plain text, with no unit conversion.
   */
  static final Object[][] contents = {
 
	// Host credential labels
	{ "CREDS_HOST_USERNAME"  , "Nom utilisateur"},
	{ "CREDS_HOST_PASSWORD"  , "Mot de passe"},
	{ "CREDS_HOST_HOSTCREDS" , "Informations d'identification et de connexion de l'hôte"},
	
	// CRMS Host Creds for Normal Host
	{ "CREDS_NORMAL_USER"    , "Nom utilisateur standard"        },
	{ "CREDS_NORMAL_PASSWORD", "Mot de passe standard"     },

	// CRMS Host Creds for Privileged Host
	{ "CREDS_PRIV_USER"      , "Nom utilisateur privilégié"        },
	{ "CREDS_PRIV_PASSWORD"  , "Mot de passe privilégié"     },

	// CRMS Host Creds for Hosts that support split credentials(Windows)
	{ "CREDS_HOST_NORMAL"    , "Informations d'identification et de connexion d'hôte normal"        },
	{ "CREDS_HOST_PRIV"      , "Informations d'identification et de connexion d'hôte privilégié"     },

	// CPF Host Creds for Oracle Home
	{ "CREDS_OH_USER"        , "Nom utilisateur du répertoire d'origine Oracle Home"        },
	{ "CREDS_OH_PASSWORD"    , "Mot de passe du répertoire d'origine Oracle Home"     },
	{ "CREDS_OH"             , "Informations d'identification et de connexion du répertoire d'origine Oracle Home"        },
  
	/***************************** CRITICAL PATCH ADVISORY *************************************/  
	/* METRIC ATTRIBUTES */
	{ host_ExtMsgID.CPF_METRIC_NLSID             ,"Mesure de conseils sur les patches critiques"},
	{ host_ExtMsgID.CPF_METRIC_DESC_NLSID        ,"Conseils sur les patches critiques pour les répertoires d'origine Oracle Home"},
	{ host_ExtMsgID.CPF_METRIC_SNAME_NLSID       ,"Mesure CPF"},
	  
	/* METRIC COLUMNS */
	{ host_ExtMsgID.CPF_HOME_LOCATION_NLSID      ,"Répertoire d'origine Oracle Home"},
	{ host_ExtMsgID.CPF_ADVISORY_NAME_NLSID      ,"Conseil"},
	{ host_ExtMsgID.CPF_IMPACT_NLSID             ,"Impact"},
	{ host_ExtMsgID.CPF_PATCHES_NLSID            ,"Patches"},
   
	{ host_ExtMsgID.CPF_ADVISORY_ABSTRACT_NLSID  ,"Résumé"},  
                                                        
	{ host_ExtMsgID.CPF_HOME_LOCATION_DISPLAY_NLSID ,"Répertoire d'origine Oracle Home"},    

	{ host_ExtMsgID.CPF_HOST_NAME_NLSID          ,"Nom d'hôte"},
	  
	{ host_ExtMsgID.CPF_ADVISORY_URL_NLSID       ,"URL de conseil"},    

	{ host_ExtMsgID.CPF_PATCH_GUIDS_NLSID        ,"GUID de patch"},

	/* OTHER ATTRIBUTES */
	{ host_ExtMsgID.CPF_MESSAGE_NLSID            ,"Votre hôte est l''objet du conseil {0}. Certains patches ou ensembles de patches critiques sont applicables à cet hôte"},
	{ host_ExtMsgID.CPF_HOST_HOME_VALUE_NLSID    ,"Paire hôte/répertoire d'origine Oracle Home"},
  
	  /***************************** CRITICAL PATCH ADVISORY END *******************************/

	{ host_ExtMsgID.CPF_CONTAINER_GUID_NLSID      ,"GUID de conteneur"},

	{ host_ExtMsgID.CPF_IS_VALID_NLSID            ,"Est valide"},

	{ host_ExtMsgID.CPF_VIOLATION_GUID_NLSID      ,"GUID de violation"},

	/* ------------------------------------------------------------- */
	/* This is a global messageID.
		Need to be defined of 
		status value columns.
	*/
	{ host_ExtMsgID.STATUS_COL                    ,"Statut"},

	/* Metric Label / Metric Description / Metric Parameter
	 for metric "Stack Execution"
	*/
	{ host_ExtMsgID.EXE_STACK_METRIC_LABEL       ,"Pile d'exécution" },
	{ host_ExtMsgID.EXE_STACK_METRIC_DESC        ,"Collecte des informations indiquant si l'exécution de commandes sur la pile est autorisée"},
	{ host_ExtMsgID.EXE_STACK_MESG               ,"L'hôte n'est pas sécurisé. L'exécution de code sur la pile par l'utilisateur est activée."},

	{ host_ExtMsgID.PORT_COL                    ,"Numéro de port" },
 
	{ host_ExtMsgID.DUMMY_COL                   ,"Dummy" },

	/* Metric Label / Metric Description / Metric Parameter
       for metric "OPEN PORTS METRIC"
    */
	{ host_ExtMsgID.OPEN_PORT_METRIC_LABEL      ,"Ports ouverts" },
	{ host_ExtMsgID.OPEN_PORT_METRIC_DESC       ,"Collecte des informations sur les ports TCP/UDP ouverts"},
	{ host_ExtMsgID.OPEN_PORTS_MESG             ,"L''hôte n''est pas sécurisé. Le port {0} est ouvert."},


	{ host_ExtMsgID.SERVICE_COL                 ,"Nom de service" },

    /* Metric Label / Metric Description / Metric Parameter
       for metric "INSECURE SERVICES METRIC"
    */
	{ host_ExtMsgID.INSEC_SERV_METRIC_LABEL     ,"Services non sécurisés" },
	{ host_ExtMsgID.INSEC_SERV_METRIC_DESC      ,"Collecte des informations sur les services en cours d'exécution, à partir de la liste de noms de service codée en dur"},
	{ host_ExtMsgID.INSEC_SERV_MESG             ,"L''hôte n''est pas sécurisé. Le service non sécurisé {0} est en cours d''exécution sur cet hôte."},


	{ host_ExtMsgID.FILE_SYS_COL                ,"Système de fichiers" },


	/* Metric Label / Metric Description / Metric Parameter
       for metric "FILE SYSTEM TYPE METRIC"
    */
	{ host_ExtMsgID.FILE_SYS_TYPE_METRIC_LABEL  ,"Type de système de fichiers" },
	{ host_ExtMsgID.FILE_SYS_TYPE_METRIC_DESC   ,"Collecte le type du système de fichiers sous Windows"},
	{ host_ExtMsgID.FILE_SYS_TYPE_MESG          ,"L'hôte n'est pas sécurisé. NTFS n'est pas configuré pour le système d'exploitation Windows."},

//  ***************************
//  **
//  ** HOST_HISTORY - METRIC 
//  **
//  ***************************
    
	// Metric Label
	{  host_ExtMsgID.host_hist_metric_nlsid             , "Récapitulatif du stockage" },

	// Metric Members
	{  host_ExtMsgID.vol_unallocated_nls               ,"Volumes - Stockage dont l'allocation a été annulée (Go)" },
	{  host_ExtMsgID.vol_allocated_nls                 ,"Volumes - Stockage alloué (Go)" },
	{  host_ExtMsgID.vol_overhead_nls                  ,"Volumes - Surcharge du stockage (Go)" },
	{  host_ExtMsgID.asm_allocated_nls                 ,"ASM - Stockage alloué (Go)" }, 
	{  host_ExtMsgID.asm_unallocated_nls               ,"ASM - Stockage dont l'allocation a été annulée (Go)" },
	{  host_ExtMsgID.asm_overhead_nls                  ,"ASM - Surcharge du stockage (Go)" },
	{  host_ExtMsgID.disks_allocated_nls               ,"Disque - Stockage alloué (Go)" },
	{  host_ExtMsgID.disks_unallocated_nls             ,"Disque - Stockage dont l'allocation a été annulée (Go)" },
	{  host_ExtMsgID.host_summarized_hosts_nls         ,"Hôte - Récapitulatif" },
	{  host_ExtMsgID.summarized_asm_nls                ,"Nombre d'instances ASM - Récapitulatif" },
	{  host_ExtMsgID.summarized_dbs_nls                ,"Nombre de bases de données - Récapitulatif" },
	{  host_ExtMsgID.unmonitored_nfs_nls               ,"Erreurs de correspondance de serveur NFS non surveillé" },
	{  host_ExtMsgID.other_map_err_nls                 ,"Autres erreurs de correspondance" },
	{  host_ExtMsgID.host_metric_err_nls               ,"Erreurs de collecte des mesures de stockage de l'hôte" },
	{  host_ExtMsgID.db_metric_err_nls                 ,"Erreurs de collecte des mesures de stockage des bases de données" },
	{  host_ExtMsgID.asm_metric_err_nls                ,"Erreurs de collecte des mesures de stockage ASM" },
	{  host_ExtMsgID.total_dbs_nls                     ,"Nombre total de bases de données" },
	{  host_ExtMsgID.total_asm_nls                     ,"Nombre total d'instances ASM" },
	{  host_ExtMsgID.total_used_nls                    ,"Stockage total utilisé (Go)" },
	{  host_ExtMsgID.total_free_nls                    ,"Stockage total libre (Go)" },
	{  host_ExtMsgID.total_unallocated_nls             ,"Stockage total dont l'allocation a été annulée (Go)" },
	{  host_ExtMsgID.total_allocated_nls               ,"Stockage total alloué (Go)" },
	{  host_ExtMsgID.total_overhead_nls                ,"Surcharge du stockage total (Go)" },
	{  host_ExtMsgID.db_used_nls                       ,"Bases de données - Stockage utilisé (Go)" },
	{  host_ExtMsgID.db_free_nls                       ,"Bases de données - Stockage libre (Go)" },
	{  host_ExtMsgID.local_fs_used_nls                ,"Systèmes de fichiers locaux - Stockage utilisé (Go)" }, 
	{  host_ExtMsgID.local_fs_free_nls                ,"Systèmes de fichiers locaux - Stockage libre (Go)" },
	{  host_ExtMsgID.writeable_nfs_used_nls           ,"NFS accessibles en écriture - Stockage utilisé (Go)" },
	{  host_ExtMsgID.writeable_nfs_free_nls           ,"NFS accessibles en écriture - Stockage libre (Go)" },

//  **************************
//  **
//  ** Console COLUMNS
//  **
//  **************************
    /* Response and Status columns */
    { "host_response_nlsid", "Réponse"},
    { "host_status_nlsid", "Statut"}
  };
}
