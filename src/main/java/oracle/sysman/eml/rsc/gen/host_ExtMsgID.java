/*
 * Gives each message key of the host extension bundle a public static final String, so callers
 * name a key through a field instead of a literal. The class holds nothing else: no methods and no
 * state. Each field is a compile-time constant, so its value is copied into every class that reads
 * it, and a changed value takes effect there only once those classes are compiled again.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Message keys for the host extension bundle; each value equals the field name.
 */
public class host_ExtMsgID
{
  /**
   * Fields run in ASCII order of their names, so every upper-case name, this mixed-case one
   * included, comes before every lower-case one; a new key fits in by the same order.
   */
  public static final String Both = "Both";
  /**
   * Seventeen keys, down to CPF_VIOLATION_GUID_NLSID, share the CPF_ prefix and the _NLSID ending,
   * and their values carry both exactly as spelled in the field names.
   */
  public static final String CPF_ADVISORY_ABSTRACT_NLSID = "CPF_ADVISORY_ABSTRACT_NLSID";
  public static final String CPF_ADVISORY_NAME_NLSID = "CPF_ADVISORY_NAME_NLSID";
  public static final String CPF_ADVISORY_URL_NLSID = "CPF_ADVISORY_URL_NLSID";
  public static final String CPF_CONTAINER_GUID_NLSID = "CPF_CONTAINER_GUID_NLSID";
  public static final String CPF_HOME_LOCATION_DISPLAY_NLSID = "CPF_HOME_LOCATION_DISPLAY_NLSID";
  public static final String CPF_HOME_LOCATION_NLSID = "CPF_HOME_LOCATION_NLSID";
  public static final String CPF_HOST_HOME_VALUE_NLSID = "CPF_HOST_HOME_VALUE_NLSID";
  public static final String CPF_HOST_NAME_NLSID = "CPF_HOST_NAME_NLSID";
  public static final String CPF_IMPACT_NLSID = "CPF_IMPACT_NLSID";
  public static final String CPF_IS_VALID_NLSID = "CPF_IS_VALID_NLSID";
  public static final String CPF_MESSAGE_NLSID = "CPF_MESSAGE_NLSID";
  public static final String CPF_METRIC_DESC_NLSID = "CPF_METRIC_DESC_NLSID";
  public static final String CPF_METRIC_NLSID = "CPF_METRIC_NLSID";
  public static final String CPF_METRIC_SNAME_NLSID = "CPF_METRIC_SNAME_NLSID";
  public static final String CPF_PATCHES_NLSID = "CPF_PATCHES_NLSID";
  public static final String CPF_PATCH_GUIDS_NLSID = "CPF_PATCH_GUIDS_NLSID";
  public static final String CPF_VIOLATION_GUID_NLSID = "CPF_VIOLATION_GUID_NLSID";
  public static final String DUMMY_COL = "DUMMY_COL";
  /**
   * The _MESG, _METRIC_DESC and _METRIC_LABEL keys come in sets of three per prefix, while the
   * _COL keys stand alone; each value is still the bare field name, with nothing added.
   */
  public static final String EXE_STACK_MESG = "EXE_STACK_MESG";
  public static final String EXE_STACK_METRIC_DESC = "EXE_STACK_METRIC_DESC";
  public static final String EXE_STACK_METRIC_LABEL = "EXE_STACK_METRIC_LABEL";
  public static final String FILE_SYS_COL = "FILE_SYS_COL";
  public static final String FILE_SYS_TYPE_MESG = "FILE_SYS_TYPE_MESG";
  public static final String FILE_SYS_TYPE_METRIC_DESC = "FILE_SYS_TYPE_METRIC_DESC";
  public static final String FILE_SYS_TYPE_METRIC_LABEL = "FILE_SYS_TYPE_METRIC_LABEL";
  public static final String INSEC_SERV_MESG = "INSEC_SERV_MESG";
  public static final String INSEC_SERV_METRIC_DESC = "INSEC_SERV_METRIC_DESC";
  public static final String INSEC_SERV_METRIC_LABEL = "INSEC_SERV_METRIC_LABEL";
  public static final String OPEN_PORTS_MESG = "OPEN_PORTS_MESG";
  public static final String OPEN_PORT_METRIC_DESC = "OPEN_PORT_METRIC_DESC";
  public static final String OPEN_PORT_METRIC_LABEL = "OPEN_PORT_METRIC_LABEL";
  public static final String PORT_COL = "PORT_COL";
  public static final String SERVICE_COL = "SERVICE_COL";
  public static final String STATUS_COL = "STATUS_COL";
  /**
   * From here every key is lower case. All but java and host_hist_metric_nlsid end in _nls, and
   * host_hist_metric_nlsid ends in _nlsid instead.
   */
  public static final String asm_allocated_nls = "asm_allocated_nls";
  public static final String asm_metric_err_nls = "asm_metric_err_nls";
  public static final String asm_overhead_nls = "asm_overhead_nls";
  public static final String asm_unallocated_nls = "asm_unallocated_nls";
  public static final String db_free_nls = "db_free_nls";
  public static final String db_metric_err_nls = "db_metric_err_nls";
  public static final String db_used_nls = "db_used_nls";
  public static final String disks_allocated_nls = "disks_allocated_nls";
  public static final String disks_unallocated_nls = "disks_unallocated_nls";
  public static final String host_hist_metric_nlsid = "host_hist_metric_nlsid";
  public static final String host_metric_err_nls = "host_metric_err_nls";
  public static final String host_summarized_hosts_nls = "host_summarized_hosts_nls";
  public static final String java = "java";
  public static final String local_fs_free_nls = "local_fs_free_nls";
  public static final String local_fs_used_nls = "local_fs_used_nls";
  public static final String other_map_err_nls = "other_map_err_nls";
  public static final String summarized_asm_nls = "summarized_asm_nls";
  public static final String summarized_dbs_nls = "summarized_dbs_nls";
  public static final String total_allocated_nls = "total_allocated_nls";
  public static final String total_asm_nls = "total_asm_nls";
  public static final String total_dbs_nls = "total_dbs_nls";
  public static final String total_free_nls = "total_free_nls";
  public static final String total_overhead_nls = "total_overhead_nls";
  public static final String total_unallocated_nls = "total_unallocated_nls";
  public static final String total_used_nls = "total_used_nls";
  public static final String unmonitored_nfs_nls = "unmonitored_nfs_nls";
  public static final String vol_allocated_nls = "vol_allocated_nls";
  public static final String vol_overhead_nls = "vol_overhead_nls";
  public static final String vol_unallocated_nls = "vol_unallocated_nls";
  public static final String writeable_nfs_free_nls = "writeable_nfs_free_nls";
  public static final String writeable_nfs_used_nls = "writeable_nfs_used_nls";
}
