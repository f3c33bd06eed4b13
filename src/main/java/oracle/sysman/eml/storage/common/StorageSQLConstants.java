/*
 * Holds the text of PL/SQL anonymous blocks that call storage reporting procedures, plus size
 * limits for storage columns and parameters. Each string wraps one call in "begin ... end;" with a
 * ? placeholder per argument, the bind syntax of a JDBC CallableStatement. A caller therefore
 * binds inputs and registers outputs by position, using exactly the count written in the string.
 * Several host and group constants hold identical text, so both views share one database procedure
 * and differ only in the values bound. All members are static and the constructor is private, so
 * the class is used only through its constants.
 */
package oracle.sysman.eml.storage.common;

public class StorageSQLConstants
{
  
  /**
   * The trailing dot lets each constant append a procedure name directly, producing a qualified
   * call such as storage_ui_host_pkg.get_host_disks_storage.
   */
  private static final String     STORAGE_UI_HOST_PKG   = "storage_ui_host_pkg.";
  private static final String     STORAGE_UI_COMMON_PKG = "storage_ui_common_pkg.";
  
  //----------------------------------------------------------------
  // Host storage procedures
  //----------------------------------------------------------------
 
  public static final String GET_HOST_STORAGE_SUMMARY_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_summary( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
                
  /**
   * Every constant is built only from literals and other constants, so it is a compile-time
   * constant that Java inlines into callers; after changing a string or a placeholder count, the
   * callers must be recompiled or they keep the old text.
   */
  public static final String GET_HOST_DISKS_STORAGE_PROC = "begin " +
                STORAGE_UI_HOST_PKG + "get_host_disks_storage(  ?, ?, ?, ?, ? ); end;"; 
                
  /**
   * Seven placeholders here against five for disks: each call's arity is fixed by its own
   * procedure, and binding a different number of parameters makes the call fail at execution.
   */
  public static final String GET_HOST_VOLUMES_STORAGE_PROC = "begin " +
                STORAGE_UI_HOST_PKG + "get_host_volumes_storage( ?, ?, ?, ?, ?, ?, ? ); end;";
                
  public static final String GET_HOST_DB_STORAGE_PROC = "begin " +
                STORAGE_UI_HOST_PKG + "get_host_db_storage( ?, ?, ?, ?, ?, ? ); end;";
                
  public static final String GET_HOST_ASM_STORAGE_PROC = "begin " +
                STORAGE_UI_HOST_PKG + "get_host_asm_storage( ?, ?, ?, ? ); end;";
  
  public static final String GET_HOST_FS_STORAGE_PROC = "begin " +
                STORAGE_UI_HOST_PKG + "get_host_fs_storage( ?, ?, ?, ?, ? ); end;";
                
  /**
   * All the host history calls from here down to the NFS one take eleven placeholders, so one
   * binding routine can serve each of them if it varies only the statement text.
   */
  public static final String GET_HOST_STORAGE_HISTORY_SUMMARY_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_summary( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
                
  public static final String GET_HOST_STORAGE_HISTORY_DISKS_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_disks( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
                
  public static final String GET_HOST_STORAGE_HISTORY_ASM_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_asm( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
                
  public static final String GET_HOST_STORAGE_HISTORY_DATABASES_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_db( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
     
  public static final String GET_HOST_STORAGE_HISTORY_LOCAL_FS_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_localfs( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
                
  public static final String GET_HOST_STORAGE_HISTORY_VOLUMES_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_vol( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
                
  public static final String GET_HOST_STORAGE_HISTORY_NFS_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_nfs( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
        
  /**
   * Only three placeholders, which makes this one of the smallest host calls; any binding code
   * must register exactly three positions.
   */
  public static final String GET_INFO_FOR_STORAGE_REFRESH_PROC = "begin " +
                STORAGE_UI_HOST_PKG + "get_info_for_storage_refresh( ?, ?,  ?); end;";

  /**
   * Same text as GET_GROUP_STORAGE_ERRORS_PROC, so host and group error lists come from one
   * procedure with nine positional arguments.
   */
  public static final String GET_HOST_STORAGE_ERRORS_PROC = "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_errors( ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
                
  public static final String GET_HOSTS_SHARING_RESOURCE_PROC = "begin " +
                STORAGE_UI_HOST_PKG + "get_hosts_sharing_resource( ?, ?, ?, ?, ?, ? ); end;";
                
  /**
   * The stray whitespace before the package prefix lies outside the string literal and does not
   * change the generated call.
   */
  public static final String GET_STORAGE_DATA_AVAIL_INFO_PROC = "begin " +
    	        STORAGE_UI_HOST_PKG + "get_storage_data_avail_info( ?, ?, ?, ? ); end;";
		                
  //----------------------------------------------------------------
  // Group storage summary procedures
  //----------------------------------------------------------------	
  private static final String     STORAGE_UI_GROUP_PKG  = "storage_ui_group_pkg.";
  
  /**
   * Group-only calls use this package, while summary, errors and history calls for groups still go
   * through the common package shared with hosts.
   */
  public static final String GROUP_GET_HOST_TARGETS =  "begin " +
                STORAGE_UI_GROUP_PKG + "get_host_targets(?,?,?); end;";													
  /**
   * Identical text to GET_HOST_STORAGE_SUMMARY_PROC, including its fourteen placeholders, so the
   * procedure itself must tell host and group requests apart from the bound values.
   */
  public static final String GET_GROUP_STORAGE_SUMMARY_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_summary( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
                
  /**
   * Eight placeholders, one more than the usage-by-host call below, so the two per-host summaries
   * cannot share a binding list.
   */
  public static final String GET_ALLOC_SUMMARY_BY_HOST_PROC =  "begin " +
  			    STORAGE_UI_GROUP_PKG + "get_alloc_summary_by_host( ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  
  public static final String GET_USAGE_SUMMARY_BY_HOST_PROC =  "begin " +
  			    STORAGE_UI_GROUP_PKG + "get_usage_summary_by_host( ?, ?, ?, ?, ?, ?, ? ); end;";
  			    
  public static final String GET_GROUP_STORAGE_ERRORS_PROC =  "begin " +
            	STORAGE_UI_COMMON_PKG + "get_storage_errors( ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;"; 
            	
  /**
   * Three placeholders, the same count as get_host_targets; each still needs its own parameter
   * order.
   */
  public static final String GET_JOB_EXECUTION_STATUS_PROC =  "begin " + 
  			    STORAGE_UI_GROUP_PKG + "get_job_execution_status( ?, ?, ? ); end;";
  
  //----------------------------------------------------------------
  // Group storage history collection setting
  //----------------------------------------------------------------
  
  public static final String SET_GROUP_HISTORY_FLAG_PROC   = "begin " +
                STORAGE_UI_GROUP_PKG + "set_group_history_flag( ?, ?, ? ); end;";
                
                
  //----------------------------------------------------------------
  // Group storage history procedures
  //----------------------------------------------------------------
  public static final String GET_STORAGE_HIST_ENABLED_PROC =  "begin " +
                "? := " + STORAGE_UI_COMMON_PKG + "get_storage_hist_enabled( ?, ? ); end;";
  
  /**
   * Unlike the hist-enabled function call just above, whose leading "? :=" makes position 1 the
   * return value, these are plain procedure calls, so their arguments start at position 1.
   */
  public static final String GET_GROUP_STORAGE_HISTORY_SUMMARY_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_summary( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  
  public static final String GET_GROUP_STORAGE_HISTORY_DISKS_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_disks( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  
  public static final String GET_GROUP_STORAGE_HISTORY_ASM_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_asm( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  
  public static final String GET_GROUP_STORAGE_HISTORY_DATABASES_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_db( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";
  
  public static final String GET_GROUP_STORAGE_HISTORY_LOCAL_FS_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_localfs( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";

  public static final String GET_GROUP_STORAGE_HISTORY_VOLUMES_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_vol( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
  
  public static final String GET_GROUP_STORAGE_HISTORY_NFS_PROC =  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_hist_nfs( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? ); end;";

  /**
   * Seven placeholders, a different shape from the eleven-argument history calls around it.
   */
  public static final String GET_HIST_ENABLED_EXISTS_FLAG_PROC=  "begin " +
                STORAGE_UI_COMMON_PKG + "get_hist_enabled_exists_flag(  ?, ?, ?, ?, ?, ?, ? ); end;"; 
                
  /**
   * Three positional arguments; the binding order must match the procedure's declared order.
   */
  public static final String GET_STORAGE_VENDOR_DIST_PROC=  "begin " +
                STORAGE_UI_COMMON_PKG + "get_storage_vendor_distrib(  ?, ?, ? ); end;";  
  
  /**
   * The smallest call in the class, with two placeholders.
   */
  public static final String ENABLE_HIST_AND_RUN_COLL_PROC=  "begin " +
                STORAGE_UI_GROUP_PKG + "enable_hist_and_run_coll( ?, ? ); end;";  
  
  /**
   * Five placeholders, called through the common package, so the host and group paths can both use
   * it.
   */
  public static final String GET_REFRESH_JOB_INFO_PROC=  "begin " +
                STORAGE_UI_COMMON_PKG + "get_refresh_job_info( ?, ?, ?, ?, ? ); end;";  
                
             
  //----------------------------------------------------------------
  // Maximum sizes of storage columns and parameters
  //----------------------------------------------------------------
 
  public static final int RESOURCE_NAME_MAX_SIZE         = 256;
  /**
   * Like the strings, these ints are inlined into callers at compile time, so changing a limit
   * takes effect only after the callers are rebuilt.
   */
  public static final int RESOURCE_TYPE_MAX_SIZE         = 50;
  public static final int DEVICE_TYPE_MAX_SIZE           = 20; 
  public static final int VENDOR_MAX_SIZE                = 100;
  public static final int STORAGE_UNIT_MAX_SIZE          = 5;
  public static final int STORAGE_ATTRIBUTE_MAX_SIZE     = 20;
  
  //----------------------------------------------------------------
  // Constructor: Make it private so this class cannot be instantiated
  //----------------------------------------------------------------
  private StorageSQLConstants()
  { 
  }
}
