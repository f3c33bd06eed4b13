/*
 * Defines the key strings used to look up entries in the oracle_emdMsg bundles, with one public
 * String constant per key, nearly all equal to their own names. oracle_emdMsg and oracle_emdMsg_de
 * build their tables from these constants, so any code that uses the constants agrees with the
 * tables on how each key is spelled. Each is a static final String set from a literal, so Java
 * inlines its value into every class that reads it. Changing a value therefore means recompiling
 * those classes as well, or they keep looking up the old key.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Does not extend ResourceBundle and has no methods. It only names keys, so adding a message means
 * adding a constant here and a row to each table that should carry it.
 */
public class oracle_emdMsgID
{
  /**
   * The four EMAGENT_DEFAULT keys also appear as plain literals in the oracle_csa_collectorMsg
   * tables. Their values cannot change here alone without those tables drifting out of step.
   */
  public static final String EMAGENT_DEFAULT_MESSAGE = "EMAGENT_DEFAULT_MESSAGE";
  
  public static final String EMAGENT_DEFAULT_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_MESSAGE_WITH_KEY";
  
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE";
  
  public static final String EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY = "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY";
  
  public static final String oracle_emd_name = "oracle_emd_name";
  
  public static final String emd_resp = "emd_resp";
  
  public static final String emd_resp_stat = "emd_resp_stat";
  
  public static final String emd_resp_stat_short = "emd_resp_stat_short";
  
  public static final String emd_nmo_stat = "emd_nmo_stat";
  
  public static final String emd_nmo_stat_short = "emd_nmo_stat_short";
  
  public static final String emd_ulimit = "emd_ulimit";
  
  public static final String emd_ulimit_time = "emd_ulimit_time";
  
  public static final String emd_ulimit_file = "emd_ulimit_file";
  
  public static final String emd_ulimit_data = "emd_ulimit_data";
  
  public static final String emd_ulimit_stack = "emd_ulimit_stack";
  
  public static final String emd_ulimit_coredump = "emd_ulimit_coredump";
  
  public static final String emd_ulimit_nofiles = "emd_ulimit_nofiles";
  
  public static final String emd_ulimit_vmemory = "emd_ulimit_vmemory";
  
  public static final String emd_hostinfo = "emd_hostinfo";
  
  public static final String emd_hostinfo_pid = "emd_hostinfo_pid";
  
  public static final String emd_hostinfo_pid_short = "emd_hostinfo_pid_short";
  
  public static final String emd_hostinfo_cpu = "emd_hostinfo_cpu";
  
  public static final String emd_hostinfo_cpu_short = "emd_hostinfo_cpu_short";
  
  /**
   * em__sys__standard_percent and em__sys__generic_percent are distinct keys, even though both map
   * to the text % in oracle_emdMsg and oracle_emdMsg_de.
   */
  public static final String em__sys__standard_percent = "em__sys__standard_percent";
  
  public static final String emd_hostinfo_vsz = "emd_hostinfo_vsz";
  
  public static final String emd_hostinfo_vsz_short = "emd_hostinfo_vsz_short";
  
  public static final String emd_hostinfo_asz = "emd_hostinfo_asz";
  
  public static final String emd_hostinfo_asz_short = "emd_hostinfo_asz_short";
  
  public static final String emd_hostinfo_szp = "emd_hostinfo_szp";
  
  public static final String emd_hostinfo_szp_short = "emd_hostinfo_szp_short";
  
  public static final String emd_hostinfo_regf = "emd_hostinfo_regf";
  
  public static final String emd_hostinfo_regf_short = "emd_hostinfo_regf_short";
  
  public static final String emd_hostinfo_regh = "emd_hostinfo_regh";
  
  public static final String emd_hostinfo_regh_short = "emd_hostinfo_regh_short";
  
  public static final String emd_hostinfo_numt = "emd_hostinfo_numt";
  
  public static final String emd_hostinfo_numt_short = "emd_hostinfo_numt_short";
  
  public static final String agent_info_vsz = "agent_info_vsz";
  
  public static final String agent_info_vsz_short = "agent_info_vsz_short";
  
  public static final String agent_info_res = "agent_info_res";
  
  public static final String agent_info_res_short = "agent_info_res_short";
  
  public static final String emd_hostinfo_vszg = "emd_hostinfo_vszg";
  
  public static final String emd_hostinfo_vszg_short = "emd_hostinfo_vszg_short";
  
  public static final String em__sys__generic_percent = "em__sys__generic_percent";
  
  public static final String emd_id = "emd_id";
  
  public static final String emd_username = "emd_username";
  
  public static final String emd_groupname = "emd_groupname";
  
  public static final String emd_groups = "emd_groups";
  
  public static final String emd_location = "emd_location";
  
  public static final String emd_uploadstats = "emd_uploadstats";
  
  public static final String emd_upoloadstats_ftu = "emd_upoloadstats_ftu";
  
  public static final String emd_uploadstats_stu = "emd_uploadstats_stu";
  
  public static final String emd_uploadstats_ut = "emd_uploadstats_ut";
  
  public static final String emd_uploadedsofar = "emd_uploadedsofar";
  
  public static final String emd_uploadstats_ur = "emd_uploadstats_ur";
  
  /**
   * Each _cond key has a _cond_clear partner. In both bundles, the partner's text is the same
   * sentence behind a leading marker, with the same {0}.
   */
  public static final String emd_hostinfo_vszg_cond = "emd_hostinfo_vszg_cond";
  
  public static final String emd_hostinfo_vszg_cond_clear = "emd_hostinfo_vszg_cond_clear";
  
  public static final String emd_hostinfo_cpu_cond = "emd_hostinfo_cpu_cond";
  
  public static final String emd_hostinfo_cpu_cond_clear = "emd_hostinfo_cpu_cond_clear";
  
  public static final String emd_hostinfo_regf_cond = "emd_hostinfo_regf_cond";
  
  public static final String emd_hostinfo_regf_cond_clear = "emd_hostinfo_regf_cond_clear";
  
  public static final String emd_hostinfo_sza_cond = "emd_hostinfo_sza_cond";
  
  public static final String emd_hostinfo_sza_cond_clear = "emd_hostinfo_sza_cond_clear";
  
  public static final String emd_hostinfo_szp_cond = "emd_hostinfo_szp_cond";
  
  public static final String emd_hostinfo_szp_cond_clear = "emd_hostinfo_szp_cond_clear";
  
  /**
   * emd_hostinfo_uptime and emd_hostinfo_uptime_short hold the same value, OBSOLETE, so they name
   * one key and a bundle cannot give them different texts.
   */
  public static final String emd_hostinfo_uptime = "OBSOLETE";
  
  public static final String emd_hostinfo_uptime_short = "OBSOLETE";
}
