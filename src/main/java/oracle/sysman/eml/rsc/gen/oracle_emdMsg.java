/*
 * Holds the default English text for the labels and alert messages keyed by the oracle_emdMsgID
 * constants, so the table and any code using those constants share one spelling of each key.
 * getContents returns the static table, and ListResourceBundle turns it into a lookup map the
 * first time a key is requested. After that, getString returns the stored text with numbered
 * placeholders such as {0} still in it, left for the caller to fill.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Serves as the base of the oracle_emdMsg family. It is the parent that locale classes such as
 * oracle_emdMsg_de fall back to for any key they do not list, and oracle_emdMsg_en inherits its
 * table unchanged.
 */
public class oracle_emdMsg extends ListResourceBundle
{
  /**
   * Must return an array of two-element rows with the key first. ListResourceBundle throws
   * NullPointerException while building its map if any key or value is null.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array itself. ListResourceBundle reads it once and answers all
    // later lookups from its own map.
    return contents;
  }

  /**
   * Each row pairs an oracle_emdMsgID constant with its text. An item with a _short twin carries a
   * shorter form of the same text: emd_hostinfo_vsz is Virtual Memory Utilization (KB), while
   * emd_hostinfo_vsz_short is Virtual Mem(KB). Each _cond_clear text is its _cond text prefixed
   * with CLEARED -. Both keep the single {0} placeholder, so the same argument fills either one,
   * e.g. 42 gives Agent CPU consumption is 42% and CLEARED - Agent CPU consumption is 42%.
   */
  static final Object[][] contents =
  {
    { oracle_emdMsgID.EMAGENT_DEFAULT_MESSAGE, "The value of {0} is {1}" },
    
    { oracle_emdMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "The value of {0} for {1} is {2}" },
    
    { oracle_emdMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "Alert for {0} is cleared" },
    
    { oracle_emdMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "Alert for {0} for {1} is cleared" },
    
    { oracle_emdMsgID.oracle_emd_name, "Agent" },
    
    { oracle_emdMsgID.emd_resp, "Response" },
    
    { oracle_emdMsgID.emd_resp_stat, "Status" },
    
    { oracle_emdMsgID.emd_resp_stat_short, "Status" },
    
    { oracle_emdMsgID.emd_nmo_stat, "Nmo Setuid Status" },
    
    { oracle_emdMsgID.emd_nmo_stat_short, "Nmo Status" },
    
    { oracle_emdMsgID.emd_ulimit, "User Limit Info" },
    
    { oracle_emdMsgID.emd_ulimit_time, "Time (seconds)" },
    
    { oracle_emdMsgID.emd_ulimit_file, "File (blocks)" },
    
    { oracle_emdMsgID.emd_ulimit_data, "Data (kbytes)" },
    
    { oracle_emdMsgID.emd_ulimit_stack, "Stack (kbytes)" },
    
    { oracle_emdMsgID.emd_ulimit_coredump, "CoreDump (blocks)" },
    
    { oracle_emdMsgID.emd_ulimit_nofiles, "NoFiles (descriptors)" },
    
    { oracle_emdMsgID.emd_ulimit_vmemory, "Virtual Mem (kbytes)" },
    
    { oracle_emdMsgID.emd_hostinfo, "Agent Process Statistics" },
    
    { oracle_emdMsgID.emd_hostinfo_pid, "Process ID" },
    
    { oracle_emdMsgID.emd_hostinfo_pid_short, "Process ID" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu, "CPU Usage (%)" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu_short, "CPU Usage%" },
    
    { oracle_emdMsgID.em__sys__standard_percent, "%" },
    
    { oracle_emdMsgID.emd_hostinfo_vsz, "Virtual Memory Utilization (KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_vsz_short, "Virtual Mem(KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_asz, "Resident Memory Utilization (KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_asz_short, "Resident Mem" },
    
    { oracle_emdMsgID.emd_hostinfo_szp, "Resident Memory Utilization (%)" },
    
    { oracle_emdMsgID.emd_hostinfo_szp_short, "Resident Mem %" },
    
    { oracle_emdMsgID.emd_hostinfo_regf, "Number Files Open" },
    
    { oracle_emdMsgID.emd_hostinfo_regf_short, "Files open" },
    
    { oracle_emdMsgID.emd_hostinfo_regh, "Number Handles Open" },
    
    { oracle_emdMsgID.emd_hostinfo_regh_short, "Handles open" },
    
    { oracle_emdMsgID.emd_hostinfo_numt, "Number Threads Created" },
    
    { oracle_emdMsgID.emd_hostinfo_numt_short, "Num. Threads" },
    
    { oracle_emdMsgID.agent_info_vsz, "Agent Virtual Memory Utilization (KB)" },
    
    { oracle_emdMsgID.agent_info_vsz_short, "Agent Virtual Mem(KB)" },
    
    { oracle_emdMsgID.agent_info_res, "Agent Resident Memory Utilization (KB)" },
    
    { oracle_emdMsgID.agent_info_res_short, "Agent Resident Mem(KB)" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg, "Virtual Memory Utilization Growth (%)" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg_short, "VM Growth(%)" },
    
    { oracle_emdMsgID.em__sys__generic_percent, "%" },
    
    { oracle_emdMsgID.emd_id, "User Identification" },
    
    { oracle_emdMsgID.emd_username, "User Name" },
    
    { oracle_emdMsgID.emd_groupname, "Group Name" },
    
    { oracle_emdMsgID.emd_groups, "Other Groups" },
    
    { oracle_emdMsgID.emd_location, "Location" },
    
    { oracle_emdMsgID.emd_uploadstats, "Upload Statistics" },
    
    { oracle_emdMsgID.emd_upoloadstats_ftu, "Number of Files to Upload" },
    
    { oracle_emdMsgID.emd_uploadstats_stu, "Size of Files to Upload (MB)" },
    
    { oracle_emdMsgID.emd_uploadstats_ut, "Last Successful Upload" },
    
    { oracle_emdMsgID.emd_uploadedsofar, "KB Uploaded so Far" },
    
    { oracle_emdMsgID.emd_uploadstats_ur, "Upload Rate (KB/sec)" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg_cond, "Agent Virtual Memory Growth is {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_vszg_cond_clear, "CLEARED - Agent Virtual Memory Growth is {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu_cond, "Agent CPU consumption is {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_cpu_cond_clear, "CLEARED - Agent CPU consumption is {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_regf_cond, "Number files opened by Agent is {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_regf_cond_clear, "CLEARED - Number files opened by Agent is {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_sza_cond, "Agent resident memory utilization in KB is {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_sza_cond_clear, "CLEARED - Agent resident memory utilization in KB is {0}" },
    
    { oracle_emdMsgID.emd_hostinfo_szp_cond, "Agent resident memory utilization is {0}%" },
    
    { oracle_emdMsgID.emd_hostinfo_szp_cond_clear, "CLEARED - Agent resident memory utilization is {0}%" } 
  };
}
