/*
 * Supplies Italian text for host credential prompts, critical-patch advisory metrics, host
 * security checks and storage-summary columns, as a ListResourceBundle. ResourceBundle.getBundle
 * picks this class for an Italian locale when the base name host_ExtMsg in this package is
 * requested. Keys missing here are looked up in the parent bundle, if one exists. The only data is
 * the static contents table, which getContents hands to ListResourceBundle. ListResourceBundle
 * reads the table into its key map on the first lookup, and callers then fetch each string by key.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * getBundle matches the _it suffix after the base name against the Italian language code. If the
 * class or package is renamed, that match is lost, so lookups fall back to a more general bundle
 * or fail with MissingResourceException.
 */
public class host_ExtMsg_it extends ListResourceBundle
{
	/**
	 * ListResourceBundle calls this when it builds its lookup map. The table is read there and
	 * nowhere else in this class.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, the same reference on every call, not a copy.
		return contents;
	}
	/**
	 * Each row is a key followed by its text; ListResourceBundle casts the key to String and
	 * throws NullPointerException if a key or value is null. Keys come partly from constants in
	 * host_ExtMsgID and partly from string literals; if two rows share a key, the later row
	 * overwrites the earlier one in the map. Texts containing {0} double each apostrophe because
	 * MessageFormat reads '' as one literal quote, so with argument 1521 the open-port text
	 * becomes "L'host è in uno stato non sicuro. La porta 1521 è aperta."
	 */
	static final Object[][] contents = {
		{ "CREDS_HOST_USERNAME",		"Nome utente" },
		{ "CREDS_HOST_PASSWORD",		"Password" },
		{ "CREDS_HOST_HOSTCREDS",		"Credenziali host" },
		{ "CREDS_NORMAL_USER",		"Nome utente normale" },
		{ "CREDS_NORMAL_PASSWORD",		"Password normale" },
		{ "CREDS_PRIV_USER",		"Nome utente privilegiato" },
		{ "CREDS_PRIV_PASSWORD",		"Password privilegiata" },
		{ "CREDS_HOST_NORMAL",		"Credenziali host normale" },
		{ "CREDS_HOST_PRIV",		"Credenziali host privilegiato" },
		{ "CREDS_OH_USER",		"Utente Oracle home" },
		{ "CREDS_OH_PASSWORD",		"Password Oracle home" },
		{ "CREDS_OH",		"Credenziali Oracle home" },
		{ host_ExtMsgID.CPF_METRIC_NLSID,                     "Metrica advisory di patch critiche" },
		{ host_ExtMsgID.CPF_METRIC_DESC_NLSID,                "Advisory di patch critiche per le Oracle home" },
		{ host_ExtMsgID.CPF_METRIC_SNAME_NLSID,               "Metrica CPF" },
		{ host_ExtMsgID.CPF_HOME_LOCATION_NLSID,              "Oracle home" },
		{ host_ExtMsgID.CPF_ADVISORY_NAME_NLSID,              "Advisory" },
		{ host_ExtMsgID.CPF_IMPACT_NLSID,                     "Impatto" },
		{ host_ExtMsgID.CPF_PATCHES_NLSID,                    "Patch" },
		{ host_ExtMsgID.CPF_ADVISORY_ABSTRACT_NLSID,          "Astratto" },
		{ host_ExtMsgID.CPF_HOME_LOCATION_DISPLAY_NLSID,      "Oracle home" },
		{ host_ExtMsgID.CPF_HOST_NAME_NLSID,                  "Nome host" },
		{ host_ExtMsgID.CPF_ADVISORY_URL_NLSID,               "URL advisory" },
		{ host_ExtMsgID.CPF_PATCH_GUIDS_NLSID,                "GUID di patch" },
		{ host_ExtMsgID.CPF_MESSAGE_NLSID,                    "L''host è esposto all''advisory {0}. È possibile applicarvi patch critiche o set di patch specifiche." },
		{ host_ExtMsgID.CPF_HOST_HOME_VALUE_NLSID,            "Coppia host/home" },
		{ host_ExtMsgID.CPF_CONTAINER_GUID_NLSID,             "GUID contenitore" },
		{ host_ExtMsgID.CPF_IS_VALID_NLSID,                   "È valido" },
		{ host_ExtMsgID.CPF_VIOLATION_GUID_NLSID,             "GUID violazione" },
		{ host_ExtMsgID.STATUS_COL,                    "Stato" },
		{ host_ExtMsgID.EXE_STACK_METRIC_LABEL,        "Esecuzione dello stack" },
		{ host_ExtMsgID.EXE_STACK_METRIC_DESC,         "Raccoglie le informazioni circa la possibilità di esecuzione sullo stack" },
		{ host_ExtMsgID.EXE_STACK_MESG,                "L'host è in uno stato non sicuro. Codice eseguibile abilitato nello stack utente." },

		{ host_ExtMsgID.PORT_COL,                      "Numero porta" },
		{ host_ExtMsgID.DUMMY_COL,                     "Fittizio" },
		{ host_ExtMsgID.OPEN_PORT_METRIC_LABEL,        "Porte aperte" },
		{ host_ExtMsgID.OPEN_PORT_METRIC_DESC,         "Raccoglie le informazioni sulle porte TCP/UDP aperte" },
		{ host_ExtMsgID.OPEN_PORTS_MESG,               "L''host è in uno stato non sicuro. La porta {0} è aperta." },

		{ host_ExtMsgID.SERVICE_COL,                   "Nome servizio" },
		{ host_ExtMsgID.INSEC_SERV_METRIC_LABEL,       "Servizi non sicuri" },
		{ host_ExtMsgID.INSEC_SERV_METRIC_DESC,        "Raccoglie le informazioni sui servizi in esecuzione dalla lista non modificabile di nomi di servizi" },
		{ host_ExtMsgID.INSEC_SERV_MESG,               "L''host è in uno stato non sicuro. Il servizio non sicuro {0} è in esecuzione sull''host." },

		{ host_ExtMsgID.FILE_SYS_COL,                  "File system" },
		{ host_ExtMsgID.FILE_SYS_TYPE_METRIC_LABEL,    "Tipo di file system" },
		{ host_ExtMsgID.FILE_SYS_TYPE_METRIC_DESC,     "Raccoglie le informazioni sul tipo di file system su Windows" },
		{ host_ExtMsgID.FILE_SYS_TYPE_MESG,            "L'host è in uno stato non sicuro. NTFS non configurato sul sistema operativo Windows." },
		{ host_ExtMsgID.host_hist_metric_nlsid, "Riepilogo memoria" },
		{ host_ExtMsgID.vol_unallocated_nls, "Memoria dei volumi non allocata (GB)" },
		{ host_ExtMsgID.vol_allocated_nls, "Memoria dei volumi allocata (GB)" },
		{ host_ExtMsgID.vol_overhead_nls, "Sovraccarico memoria dei volumi (GB)" },
		{ host_ExtMsgID.asm_allocated_nls, "Memoria ASM allocata (GB)" },
		{ host_ExtMsgID.asm_unallocated_nls, "Memoria ASM non allocata (GB)" },
		{ host_ExtMsgID.asm_overhead_nls, "Sovraccarico memoria ASM (GB)" },
		{ host_ExtMsgID.disks_allocated_nls, "Memoria disco allocata (GB)" },
		{ host_ExtMsgID.disks_unallocated_nls, "Memoria disco non allocata (GB)" },
		{ host_ExtMsgID.host_summarized_hosts_nls, "Host riepilogato" },
		{ host_ExtMsgID.summarized_asm_nls, "Numero di istanze ASM riepilogate" },
		{ host_ExtMsgID.summarized_dbs_nls, "Numero di database riepilogati" },
		{ host_ExtMsgID.unmonitored_nfs_nls, "Errori di mapping di server NFS non controllati" },
		{ host_ExtMsgID.other_map_err_nls, "Altri errori di mapping" },
		{ host_ExtMsgID.host_metric_err_nls, "Errori di raccolta metriche della memoria host" },
		{ host_ExtMsgID.db_metric_err_nls, "Errori di raccolta metriche della memoria dei database" },
		{ host_ExtMsgID.asm_metric_err_nls, "Errori di raccolta metriche della memoria ASM" },
		{ host_ExtMsgID.total_dbs_nls, "Numero totale di database" },
		{ host_ExtMsgID.total_asm_nls, "Numero totale di istanze ASM" },
		{ host_ExtMsgID.total_used_nls, "Totale memoria utilizzata (GB)" },
		{ host_ExtMsgID.total_free_nls, "Totale memoria libera (GB)" },
		{ host_ExtMsgID.total_unallocated_nls, "Totale memoria non allocata (GB)" },
		{ host_ExtMsgID.total_allocated_nls, "Totale memoria allocata (GB)" },
		{ host_ExtMsgID.total_overhead_nls, "Totale sovraccarico memoria (GB)" },
		{ host_ExtMsgID.db_used_nls, "Memoria database utilizzata (GB)" },
		{ host_ExtMsgID.db_free_nls, "Memoria database libera (GB)" },
		{ host_ExtMsgID.local_fs_used_nls, "Memoria di file system locali utilizzata (GB)" },
		{ host_ExtMsgID.local_fs_free_nls, "Memoria di file system locali libera (GB)" },
		{ host_ExtMsgID.writeable_nfs_used_nls, "Memoria NFS scrivibile utilizzata (GB)" },
		{ host_ExtMsgID.writeable_nfs_free_nls, "Memoria NFS scrivibile libera (GB)" },
		{ "host_response_nlsid", "Risposta" },
		{ "host_status_nlsid", "Stato" },
	};
}
