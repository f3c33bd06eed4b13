/*
 * Supplies the Italian text for the agent's labels, units and alert messages as a
 * ListResourceBundle, which ResourceBundle lookup finds by the _it suffix. Its only state is the
 * static table. getContents passes that table to the base class, which turns it into a key map on
 * the first lookup. Values with {n} placeholders are formatted as MessageFormat templates.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Must remain public with its implicit no-argument constructor for reflective creation by
 * ResourceBundle.getBundle; a key absent here is looked up in the parent bundles.
 */
public class oracle_emdMsg_it extends ListResourceBundle {
 /**
  * ListResourceBundle reads this while loading its lookup map and fails with NullPointerException
  * on any null key or value.
  */
 public Object [][] getContents(){
         // Gives back the shared static array itself rather than building a new one per call.
         return contents;
         }

 /**
  * Rows are {String key, value}, using the same keys as the Spanish and French tables. Templates
  * with placeholders double apostrophes because MessageFormat treats a single quote as the start
  * of quoted text. For example, emd_hostinfo_cpu_cond formatted with 12 gives "Il consumo della
  * CPU dell'agente è di 12%", and its _clear twin takes the same argument with a CANCELLATO
  * prefix. Labels without placeholders keep a single apostrophe. The trailing comma is accepted by
  * Java array initializers.
  */
 static final Object[][] contents ={
     {"EMAGENT_DEFAULT_MESSAGE","Il valore di {0} è {1}"},
     {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","Il valore di {0} per {1} è {2}"},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert per {0} cancellato"},
     {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert per {0} per {1} cancellato"},
     {"oracle_emd_name","Agente"},
     {"emd_resp","Risposta"},
     {"emd_resp_stat","Stato"},
     {"emd_resp_stat_short","Stato"},
     {"emd_nmo_stat","Stato Setuid Nmo"},
     {"emd_nmo_stat_short","Stato Nmo"},
     {"emd_ulimit","Informazioni limite utenti"},
     {"emd_ulimit_time","Tempo (secondi)"},
     {"emd_ulimit_file","File (blocchi)"},
     {"emd_ulimit_data","Dati (KB)"},
     {"emd_ulimit_stack","Stack (KB)"},
     {"emd_ulimit_coredump","CoreDump (blocchi)"},
     {"emd_ulimit_nofiles","NoFiles (descrittori)"},
     {"emd_ulimit_vmemory","Memoria virtuale (KB)"},
     {"emd_hostinfo","Statistiche del processo dell'agente"},
     {"emd_hostinfo_pid","ID processo"},
     {"emd_hostinfo_pid_short","ID processo"},
     {"emd_hostinfo_cpu","Uso CPU (%)"},
     {"emd_hostinfo_cpu_short","% utilizzo della CPU"},
     // units for various measurements
     {"em__sys__standard_percent","%"},
     {"emd_hostinfo_vsz","Utilizzo della memoria virtuale (KB)"},
     {"emd_hostinfo_vsz_short","Memoria virtuale (KB)"},
     {"emd_hostinfo_asz","Utilizzo della memoria residente (KB)"},
     {"emd_hostinfo_asz_short","Memoria residente"},
     {"emd_hostinfo_szp","Utilizzo della memoria residente (%)"},
     {"emd_hostinfo_szp_short","% mem. residente"},
     {"emd_hostinfo_regf","Numero di file aperti"},
     {"emd_hostinfo_regf_short","File aperti"},
     {"emd_hostinfo_regh","Numero di handle aperti"},
     {"emd_hostinfo_regh_short","Handle aperti"},
     {"emd_hostinfo_numt","Numero di thread creati"},
     {"emd_hostinfo_numt_short","Num. di thread"},
     {"agent_info_vsz","Utilizzo della memoria virtuale dell'agente (KB)"},
     {"agent_info_vsz_short","Memoria virtuale dell'agente (KB)"},
     {"agent_info_res","Utilizzo della memoria residente dell'agente (KB)"},
     {"agent_info_res_short","Memoria residente dell'agente (KB)"},
     {"emd_hostinfo_vszg","Crescita dell'utilizzo della memoria virtuale (%)"},
     {"emd_hostinfo_vszg_short","Crescita VM (%)"},
     // units for various measurements
     {"em__sys__generic_percent","%"},
     {"emd_id","Identificazione utente"},
     {"emd_username","Nome utente"},
     {"emd_groupname","Nome gruppo"},
     {"emd_groups","Altri gruppi"},
     {"emd_location","Posizione"},
     {"emd_uploadstats","Statistiche di caricamento"},
     {"emd_upoloadstats_ftu","Numero di file da caricare"},
     {"emd_uploadstats_stu","Dimensione dei file da caricare (MB)"},
     {"emd_uploadstats_ut","Ultimo caricamento completato"},
     {"emd_uploadedsofar","KB caricati finora"},
     {"emd_uploadstats_ur","Velocità di caricamento (KB/sec)"},
     // now add the messages
     {"emd_hostinfo_vszg_cond","La crescita della memoria virtuale dell''agente è di {0}%"},
     {"emd_hostinfo_vszg_cond_clear","CANCELLATO - La crescita della memoria virtuale dell''agente è di {0}%"},
     {"emd_hostinfo_cpu_cond","Il consumo della CPU dell''agente è di {0}%"},
     {"emd_hostinfo_cpu_cond_clear","CANCELLATO - Il consumo della CPU dell''agente è di {0}%"},
     {"emd_hostinfo_regf_cond","Il numero dei file aperti dall''agente è {0}"},
     {"emd_hostinfo_regf_cond_clear","CANCELLATO - Il numero di file aperti dall''agente è {0}"},
     {"emd_hostinfo_sza_cond","L''utilizzo della memoria residente dell''agente in KB è di {0}"},
     {"emd_hostinfo_sza_cond_clear","CANCELLATO - L''utilizzo della memoria residente dell''agente in KB è di {0}"},
     {"emd_hostinfo_szp_cond","L''utilizzo della memoria residente dell''agente è di {0}%"},
     {"emd_hostinfo_szp_cond_clear","CANCELLATO - L''utilizzo della memoria residente dell''agente è di {0}%"},
    };
}
