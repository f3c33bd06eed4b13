/*
 * Supplies the Italian message text for the EMX error keys. It works the same way as the French
 * bundle: ResourceBundle.getBundle picks this class for an Italian locale by its _it suffix.
 * ListResourceBundle then reads the pairs from getContents and serves lookups by key, falling back
 * to the parent bundle for any key absent here. Callers substitute arguments into the numbered
 * placeholders with MessageFormat.
 */
package oracle.sysman.emx;

import java.util.ListResourceBundle;

/**
 *  Italian version of error resource bundle for EMX exceptions.
 *
 */
public class EmxMsg_it extends ListResourceBundle
{
  /**
   * Each row maps a String key, which must match the keys used by the other locale bundles, to its
   * Italian message. Messages with placeholders are MessageFormat patterns, so an apostrophe must
   * be written as '' to print one ' and to keep later {0} and {1} markers live. For example,
   * "Destinazione/i di tipo {0} trovate sull''agente {1}" with arguments "host" and "a1" becomes
   * "Destinazione/i di tipo host trovate sull'agente a1". The last three rows, for job type
   * errors, keep key and value on one line and are read the same way as the others. FUNC_DESC and
   * REQ_DESC hold English text.
   */
  final static Object[][] contents = 
  {
    {"AGENT_COMMUNICATION_ERROR", 
     "Si è verificato un errore durante la comunicazione con l''agente. È possibile che sia inattivo o irraggiungibile."}, 
    {"AGENT_DEPLOYMENT_FAILED_ERROR", 
     "Distribuzione non riuscita sull''oggetto con uno stato di errore"},    
    {"AGENT_INVALID_CREDS_ERROR", 
     "L'agente non ha riconosciuto le credenziali fornite"},
    {"AGENT_OPERATION_ERROR", 
     "Impossibile eseguire operazioni sull'agente"},
    {"AGENT_RELOAD_ERROR", 
     "Impossibile ricaricare l'agente"},
    {"AGENT_UNDEPLOYMENT_FAILED_ERROR", 
     "Annullamento della distribuzione non riuscito sull''agente con uno stato di errore"},    
    {"CANNOT_ACQUIRE_LOCK_ERROR", 
     "Impossibile acquisire un lock. È in corso un'altra operazione. Riprovare in seguito"},
    {"CANNOT_RENAME_FILE_ERROR", 
     "Impossibile aggiornare l''archivio dei plugin di gestione (ridenominazione del file {0} in {1} non riuscita)"},
    {"CORRUPT_MPA_INVENTORY_ERROR",
     "Inventario del plugin di gestione danneggiato"},
    {"FILE_NOT_FOUND_ERROR",
     "Impossibile trovare il file {0}"},
    {"FUNC_DESC", 
     "FUNCTIONAL DESCRIPTION"}, 
    {"INCONSISTENT_REPORT_VERSIONS_ERR",
     "Repository EM incoerente. Tutte le definizioni di report per il nome di plugin di gestione \"{0}\" non sono della stessa versione {1}."},
    {"INTERNAL_ERROR", 
     "Si è verificato un errore interno. I dettagli sono stati scritti nel file di log OMS."},
    {"INVALID_AGENT_ERROR", 
     "L''agente {0} non è in funzione. Assicurarsi che l''agente sia installato e configurato correttamente."},
    {"INVALID_AGENT_OS_ERROR", 
     "Plugin di gestione non compatibile con la piattaforma del sistema operativo {0} dell''agente."},
    {"INVALID_AGENT_VERSION_ERROR", 
     "Plugin di gestione non compatibile con la versione {0} dell''agente"},
    {"INVALID_TTD_ERROR",
     "La definizione del tipo di destinazione (metadati) memorizzata in questo plugin di gestione non è valida"},
    {"IO_ERROR", 
     "Si è verificato un errore durante la lettura o la scrittura del contenuto del plugin di gestione."},     
    {"METADATA_DEPLOY_INTERNAL_ERROR", 
     "Si è verificato un errore interno durante la distribuzione della definizione del tipo di destinazione. Assicurarsi che questo plugin di gestione sia valido. Per ulteriori informazioni, vedere il file o i file di log OMS."},
    {"METADATA_UNDEPLOY_INTERNAL_ERROR", 
     "Si è verificato un errore interno durante l'annullamento della distribuzione della definizione del tipo di destinazione. Per ulteriori informazioni, vedere il file o i file di log OMS."},
    {"MP_PROPERTY_MISMATCH_ERROR",
     "La proprietà {0} del plugin di gestione presenta un valore {1}, non compatibile con il valore {2}."},
    {"NO_PREF_CREDS_FOUND_ERROR",
     "Le credenziali preferenziali non sono impostate per {0}."},        
    {"NO_SUCH_MP_ERROR", 
     "Il plugin di gestione {0}:{1} non esiste"},
    {"NO_SUCH_GROUP_ERROR", 
     "Il gruppo {0} non esiste"},
    {"OPERATION_FAILED_ERROR", 
     "Si è verificato almeno un errore. Per ulteriori informazioni, vedere la pagina Stato distribuzione."},
    {"REPORTS_BAD_COMPONENT_ERR",
     "Report non valido/i per il plugin di gestione"},
    {"REPORTS_DEPLOY_INTERNAL_ERROR", 
     "Si è verificato un errore interno durante la distribuzione delle definizioni dei report. Assicurarsi che questo plugin di gestione sia valido. Per ulteriori informazioni, vedere il file o i file di log OMS."},
    {"REPORTS_UNDEPLOY_INTERNAL_ERROR", 
     "Si è verificato un errore interno durante l'annullamento della distribuzione della definizione o delle definizioni dei report. Per ulteriori informazioni, vedere il file o i file di log OMS."},
    {"REPOSITORY_COMMUNICATION_ERROR", 
     "Si è verificato un errore durante la comunicazione con il repository EM. È possibile che sia inattivo o che non sia raggiungibile."},
    {"REQ_DESC", 
     "REQUIREMENTS DESCRIPTION"},
    {"SAX_PARSE_ERROR",
     "Formato XML del plugin di gestione errato"},     
    {"SQL_DEPLOY_INTERNAL_ERROR", 
     "Si è verificato un errore interno durante la distribuzione della voce o delle voci del plugin di gestione di tipo {0}. Assicurarsi che questo plugin di gestione sia valido. Per ulteriori informazioni, vedere il file o i file di log OMS."},
    {"SQL_UNDEPLOY_INTERNAL_ERROR", 
     "Si è verificato un errore interno durante l''annullamento della distribuzione della voce o delle voci di gestione plugin di tipo {0}. Assicurarsi che questo plugin di gestione sia valido. Per ulteriori informazioni, vedere il file o i file di log OMS."},
    {"TARGET_EXISTS_ERROR", 
     "Destinazione/i di tipo {0} trovate sull''agente {1}. Tutte le destinazioni di questo tipo devono essere rimosse dall''agente prima di annullare la distribuzione del plugin di gestione."},
    {"UNKNOWN_ERROR", 
     "Lo stato della distribuzione è sconosciuto: è in corso un'altra operazione o l'ultima operazione ha rilevato un errore di sistema. Se lo stato sconosciuto persiste, ripetere l'operazione di annullamento della distribuzione."},     
    {"WRITE_TO_BLOB_ERROR", 
     "Si è verificato un errore durante la comunicazione con il repository EM: impossibile scrivere su un oggetto BLOB. È possibile che il repository sia inattivo o che non sia raggiungibile."},
    {"INVALID_JOB_TYPE_ERROR", "Questo plugin di gestione ha definizioni di tipo di job non valide"},
    {"JOB_TYPE_DEPLOY_INTERNAL_ERROR", "Si è verificato un errore interno durante la distribuzione della definizione o delle definizioni del tipo di job. Assicurarsi che questo plugin di gestione sia valido. Per ulteriori informazioni, vedere il file o i file di log OMS."},
    {"JOB_TYPE_UNDEPLOY_INTERNAL_ERROR", "Si è verificato un errore interno durante l'annullamento della distribuzione della definizione o delle definizioni del tipo di job. Per ulteriori informazioni, vedere il file o i file di log OMS."},   
  };
	
	/**
	 * ListResourceBundle reads this array once, when the bundle's first lookup happens, to fill
	 * its internal key map. A duplicate key in the array is not rejected; only one of its values
	 * is kept.
	 */
	public Object[][] getContents()
	{
		// The static array is handed out directly and is not copied. Lookups then go through the
		// map built from it, not through the array.
		return contents;
	}
}
