/*
 * Provides the de entries of the oracle_emdMsg bundle family. getContents hands ListResourceBundle
 * a static table with the same keys, in the same order, as oracle_emdMsg, each key taken from
 * oracle_emdMsgID. ResourceBundle.getBundle picks this class for German locales and makes
 * oracle_emdMsg its parent, which answers any key missing here. Letters outside ASCII are written
 * as backslash-u escapes, so the source file itself stays ASCII.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle directly rather than oracle_emdMsg. Its texts therefore come only
 * from its own table, plus the parent link that getBundle sets.
 */
public class oracle_emdMsg_de extends ListResourceBundle
{
  /**
   * Returns the complete German table. Each row holds a key and then a String, and a null in any
   * row makes ListResourceBundle throw NullPointerException on the first lookup.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands over the one static array. ListResourceBundle copies its rows into a map once, so the
    // array is not read again per lookup.
    return contents;
  }

  /**
   * Java replaces each backslash-u escape with its character before parsing, so the runtime
   * strings hold the real letters. Any edit must keep exactly four hex digits after each escape,
   * since a malformed escape stops compilation even inside a string or a comment. Placeholders
   * match the English texts one for one; for example, the WITH_KEY default still uses {0}, {1} and
   * {2} in that order. Each _cond_clear text repeats its _cond text after a leading marker and
   * keeps the same {0}, mirroring the English table.
   */
  static final Object[][] contents =
  {
    { oracle_emdMsgID.EMAGENT_DEFAULT_MESSAGE, "Der Wert von {0} ist {1}" },
    
    { oracle_emdMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "Der Wert von {0} f\u00FCr {1} ist {2}" },
    
    { oracle_emdMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "Alert f\u00FCr {0} ist zur\u00FCckgesetzt" },
    
    { oracle_emdMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "Alert f\u00FCr {0} f\u00FCr {1} ist zur\u00FCckgesetzt" },
    
    { oracle_emdMsgID.oracle_emd_name, "Agent" },
    
    { oracle_emdMsgID.emd_resp, "Antwort" },
    
    { oracle_emdMsgID.emd_resp_stat, "Status" },
    
    { oracle_emdMsgID.emd_resp_stat_short, "Status" },
    
    { oracle_emdMsgID.emd_nmo_stat, "Nmo Setuid-Status" },
    
    { oracle_emdMsgID.emd_nmo_stat_short, "Nmo-Status" },
    
    { oracle_emdMsgID.emd_ulimit, "Benutzergrenzwert-Info" },
    
    { oracle_emdMsgID.emd_ulimit_time, "Zeit (Sekunden)" },
    
    { oracle_emdMsgID.emd_ulimit_file, "Datei (Bl\u00F6cke)" },
    
    { oracle_emdMsgID.emd_ulimit_data, "Daten (KB)" },
    
    { oracle_emdMsgID.emd_ulimit_stack, "Stack (KB)" },
    
    { oracle_emdMsgID.emd_ulimit_coredump, "CoreDump (Bl\u00F6cke)" },
    
    { oracle_emdMsgID.emd_ulimit_nofiles, "NoFiles (Deskriptoren)" },
    
    { oracle_emdMsgID.emd_ulimit_vmemory, "Virtueller Speicher (KB)" },
    
    { oracle_emdMsgID.emd_hostinfo, "Agent-Prozess-Statistiken" },
    
    { oracle_emdMsgID.emd_hostinfo_pid, "Prozess-ID" },
    
    { oracle_emdMsgID.emd_hostinfo_pid_short, "Prozess-ID" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu, "CPU-Auslastung (%)" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu_short, "CPU-Auslastung %" },
    
    { oracle_emdMsgID.em__sys__standard_percent, "%" },
    
    { oracle_emdMsgID.emd_hostinfo_vsz, "Virtuelle Speicherauslastung (KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_vsz_short, "Virtueller Speicher (KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_asz, "Auslastung von residentem Speicher (KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_asz_short, "Residenter Speicher" },
    
    { oracle_emdMsgID.emd_hostinfo_szp, "Auslastung von residentem Speicher (%)" },
    
    { oracle_emdMsgID.emd_hostinfo_szp_short, "Residenter Speicher %" },
    
    { oracle_emdMsgID.emd_hostinfo_regf, "Anzahl von ge\u00F6ffneten Dateien" },
    
    { oracle_emdMsgID.emd_hostinfo_regf_short, "Ge\u00F6ffnete Dateien" },
    
    { oracle_emdMsgID.emd_hostinfo_regh, "Anzahl von ge\u00F6ffneten Handles" },
    
    { oracle_emdMsgID.emd_hostinfo_regh_short, "Ge\u00F6ffnete Handles" },
    
    { oracle_emdMsgID.emd_hostinfo_numt, "Anzahl von erstellten Threads" },
    
    { oracle_emdMsgID.emd_hostinfo_numt_short, "Anz. Threads" },
    
    { oracle_emdMsgID.agent_info_vsz, "Virtuelle Speicherauslastung des Agents (KB)" },
    
    { oracle_emdMsgID.agent_info_vsz_short, "Virtueller Speicher des Agents (KB)" },
    
    { oracle_emdMsgID.agent_info_res, "Auslastung von residentem Speicher des Agents (KB)" },
    
    { oracle_emdMsgID.agent_info_res_short, "Residenter Speicher des Agents (KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg, "Wachstum der virtuellen Speicherauslastung (%)" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg_short, "Wachstum von virt. Speicher (%)" },
    
    { oracle_emdMsgID.em__sys__generic_percent, "%" },
    
    { oracle_emdMsgID.emd_id, "Benutzer-Identifikation" },
    
    { oracle_emdMsgID.emd_username, "Benutzername" },
    
    { oracle_emdMsgID.emd_groupname, "Gruppenname" },
    
    { oracle_emdMsgID.emd_groups, "Andere Gruppen" },
    
    { oracle_emdMsgID.emd_location, "Speicherort" },
    
    { oracle_emdMsgID.emd_uploadstats, "Statistiken hochladen" },
    
    { oracle_emdMsgID.emd_upoloadstats_ftu, "Anzahl von hochzuladenden Dateien" },
    
    { oracle_emdMsgID.emd_uploadstats_stu, "Gr\u00F6\u00DFe von hochzuladenden Dateien (MB)" },
    
    { oracle_emdMsgID.emd_uploadstats_ut, "Letztes erfolgreiches Hochladen" },
    
    { oracle_emdMsgID.emd_uploadedsofar, "KB bis jetzt hochgeladen" },
    
    { oracle_emdMsgID.emd_uploadstats_ur, "Hochladen-Rate (KB/Sek)" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg_cond, "Wachstum des virtuellen Speichers des Agents betr\u00E4gt {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg_cond_clear, "GEL\u00D6ST - Wachstum des virtuellen Speichers des Agents betr\u00E4gt {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu_cond, "CPU-Auslastung des Agents betr\u00E4gt {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu_cond_clear, "GEL\u00D6ST - CPU-Auslastung des Agents betr\u00E4gt {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_regf_cond, "Anzahl von Dateien, die vom Agent ge\u00F6ffnet wurden, betr\u00E4gt {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_regf_cond_clear, "GEL\u00D6ST - Anzahl von Dateien, die vom Agent ge\u00F6ffnet wurden, betr\u00E4gt {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_sza_cond, "Auslastung des residenten Speichers des Agents in KB betr\u00E4gt {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_sza_cond_clear, "GEL\u00D6ST - Auslastung des residenten Speichers des Agents in KB betr\u00E4gt {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_szp_cond, "Auslastung des residenten Speichers des Agents betr\u00E4gt {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_szp_cond_clear, "GEL\u00D6ST - Auslastung des residenten Speichers des Agents betr\u00E4gt {0}%" } 
  };
}
