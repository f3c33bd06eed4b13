/*
 * Holds fixed SQL SELECT texts over configuration views, each renaming every output column to an
 * LBL_ label key so results are read by label rather than by view column name. Most start with the
 * literal 'host' as LBL_TARGETTYPE, and those joining mgmt$os_hw_summary build LBL_OSNAMEVERSION
 * with the same decode expression. There is no shared state and no call order.
 */
package oracle.sysman.eml.ecm.search;

/**
 * Only public static final String constants; nothing is computed at run time.
 */
public class SearchPageInnerSqls
{
  /**
   * Only top-level components are kept (IS_TOP_LEVEL = 'Y'); LBL_ORACLEHOME joins location and
   * name, so location /u01/db with name OraDb gives "/u01/db (OraDb)".
   */
  public static final String OraProdInnerSql = "SELECT  'host' as LBL_TARGETTYPE, M.EXTERNAL_NAME LBL_PRODUCTNAME, M.NAME LBL_COMPONENTNAME, M.BASE_VERSION LBL_BASEVERSION, " +
    "M.PATCHSETS_IN_HOME LBL_PATCHSETS, M.HOST_NAME LBL_HOSTNAME, M.HOME_NAME LBL_HOMENAME, M.HOME_LOCATION " +
    "||' (' || M.HOME_NAME || ')' AS LBL_ORACLEHOME, M.INTERIM_PATCHES_IN_HOME LBL_INTERIMPATCHES, M.BUGS_FIXED_BY_INTERIM_PATCHES LBL_BUGSFIXEDBYINT FROM MGMT$SOFTWARE_COMPONENTS M " +
      "WHERE IS_TOP_LEVEL = 'Y'";
      
  /**
   * Joins to mgmt$target on host name with target_type 'host' so each row carries that host's time
   * zone region; the trailing space keeps any appended text from running into 'host'.
   */
  public static final String OSRCInnerSql = "SELECT  'host' as LBL_TARGETTYPE, o.host_name  LBL_HOSTNAME,  o.software_name LBL_PRODUCT, "+
                           " o.software_vendor LBL_VENDOR,  o.software_version LBL_PRODUCTVERSION, o.INSTALLATION_DATE LBL_INSTALLED_DATE, o.INSTALLED_LOCATION LBL_INSTALLED_LOCATION, " +
                         "t.TIMEZONE_REGION AS LBL_TIMEZONE FROM mgmt$software_others o, mgmt$target t where t.target_name = o.host_name and t.target_type = 'host' " ;
                           
  /**
   * Has no WHERE clause; LBL_ORACLEHOME uses the same "location (name)" format, while
   * LBL_HOMELOCATION and LBL_HOMENAME also return the two parts separately.
   */
  public static final String InstalledPatchSetsInnerSql = "SELECT  'host' as LBL_TARGETTYPE, p.host_name LBL_HOSTNAME, p.home_location || ' (' || p.home_name || ')' AS LBL_ORACLEHOME, "+ 
                                                     "p.external_name LBL_PATCHSETNAME, p.version LBL_VERSION, p.home_location LBL_HOMELOCATION, p.home_name LBL_HOMENAME " + 
                                                     "FROM mgmt$software_patchsets p ";
                                                     
  /**
   * Rows of type 'Patch' are excluded. The decode drops distributor_version when it is 'N/A', so
   * summary Linux with 'N/A' yields "Linux " (trailing space) and with 4 yields "Linux 4".
   */
  public static final String OSCompInnerSql = "SELECT c.name || ' ' || c.version AS LBL_COMPONENTNAME,   'host' as LBL_TARGETTYPE, c.type LBL_COMPONENTTYPE, "+ 
                                              "o.os_summary || ' ' || decode(o.distributor_version,'N/A', '', o.distributor_version) AS LBL_OSNAMEVERSION, "+
                                              "c.host LBL_HOSTNAME, c.description LBL_DESCRIPTION  FROM mgmt$os_components c, mgmt$os_hw_summary o "+
                                              "WHERE c.type != 'Patch'  AND o.host_name = c.host";
                                              
  /**
   * Three-way join: patches match hosts by host name, and match an OS summary when name, a space
   * and base_version equal p.os, with both OS views tied by snapshot_guid.
   */
  public static final String InstalledOSPatchesInnerSql = "SELECT  'host' as LBL_TARGETTYPE, oh.host_name LBL_HOSTNAME, oh.os_summary || ' ' || decode(oh.distributor_version,'N/A', '', oh.distributor_version) AS LBL_OSNAMEVERSION, p.patch as LBL_PATCHNAME "+
                                                         "FROM mgmt$os_summary o,mgmt$os_patches p, mgmt$os_hw_summary oh "+
                                                         "WHERE p.host=oh.host_name AND (o.name || ' ' || o.base_version) = p.os "+
                                                         "AND oh.snapshot_guid = o.snapshot_guid ";
        
  /**
   * Names only output aliases, not view columns, so it needs a select that produces LBL_HOSTNAME
   * and LBL_OSNAMEVERSION.
   */
  public static final String OuterGroupBy = "GROUP BY LBL_HOSTNAME, LBL_OSNAMEVERSION";
  
  /**
   * Returns one row per kernel parameter per host, with that host's OS name and version.
   */
  public static final String OSPropSettingsInnerSql = "SELECT  'host' as LBL_TARGETTYPE, k.host LBL_HOSTNAME, k.name LBL_PARAMETERNAME, k.source LBL_SOURCE,"+ 
                                                      " k.value LBL_VALUE, o.os_summary || ' ' || decode(o.distributor_version,'N/A', '', o.distributor_version)"+ 
                                                      " AS LBL_OSNAMEVERSION FROM mgmt$os_kernel_params k, mgmt$os_hw_summary o WHERE o.host_name = k.host ";
                                                             
  /**
   * delta_time is returned under three aliases (LBL_TIME, LBL_INSTALLED_DATE, LBL_NOLBL); each row
   * holds an operation with old and new values, plus the host time zone joined as in the
   * other-software query.
   */
  public static final String OSPropChangesInnerSql = "SELECT  'host' as LBL_TARGETTYPE, k.delta_time LBL_TIME, k.delta_time LBL_INSTALLED_DATE, k.delta_time LBL_NOLBL, k.operation LBL_OPERATION,"+ 
                                                     " k.host_name LBL_HOSTNAME, k.param_source LBL_SOURCE, k.param_name LBL_PARAMETERNAME, k.old_value LBL_OLDVALUE, k.new_value LBL_NEWVALUE,"+ 
                                                     " o.os_summary || ' ' || decode(o.distributor_version,'N/A', '', o.distributor_version) AS LBL_OSNAMEVERSION, t.TIMEZONE_REGION "+
                                                     "AS LBL_TIMEZONE FROM mgmt$delta_os_kernel_params k, mgmt$os_hw_summary o, mgmt$target t " +
                                                     " WHERE o.host_name = k.host_name and  t.target_name = o.host_name and t.target_type = 'host' ";
                                                             
  /**
   * nvl2 adds "<freq>MHz FSB, " only when freq is not null: config X, ma Y, mem 2048, disk 80,
   * freq null, 2 CPUs gives "X Y, 2048MB RAM, 80GB HD, 2 CPUs". vendor_name appears twice, as
   * LBL_VENDOR and LBL_HW_PROVIDER.
   */
  public static final String OSHWSummariesInnerSql = "SELECT  'host' as LBL_TARGETTYPE, p.host_name LBL_HOSTNAME, p.domain LBL_DOMAIN, p.os_summary || ' ' || decode(p.distributor_version,'N/A', '', p.distributor_version) "+
                                                     "AS LBL_OSNAMEVERSION, p.system_config || ' ' || p.ma || ', ' || p.mem || 'MB RAM' || ', ' || p.disk || 'GB HD' || ', ' ||  nvl2(p.freq, p.freq || 'MHz FSB, ', '') "+
                                                     "|| p.cpu_count || ' CPUs' AS LBL_HWCONFIG, p.vendor_name  AS LBL_VENDOR, p.os_vendor  AS LBL_OSVENDOR, " +
                                                     "p.distributor_version  AS LBL_DISTVERSION, " +
                                                     "p.system_config  AS LBL_SYSCONFIG, p.ma AS LBL_HWCONFIGMA , p.vendor_name AS LBL_HW_PROVIDER, " +
                                                     "p.cpu_count AS LBL_CPUNUM, p.freq AS LBL_CLOCKFREQ, p.mem  AS LBL_MEMSIZE, p.disk AS LBL_DISKCAPACITY " +
                                                     "FROM mgmt$os_hw_summary p";
                                                         
  /**
   * Unfiltered: one row per network interface per host.
   */
  public static final String NICConfInnerSql = "SELECT  'host' as LBL_TARGETTYPE, n.host_name LBL_HOSTNAME, n.name LBL_NICNAME, n.inet_address LBL_INETADDR, n.max_transfer_unit LBL_MAXTRANSFERUNIT, " +
                                               "n.broadcast_address LBL_BROADCASTADDR, n.mask LBL_MASK, n.flags LBL_FLAGS,  n.mac_address LBL_MACADDR " +
                                               "FROM mgmt$hw_nic n"; 
                                                     
  /**
   * Unfiltered: one row per mounted file system with its mount options.
   */
  public static final String FSystemsInnerSql = "SELECT   'host' as LBL_TARGETTYPE, p.host_name LBL_HOSTNAME,  p.resource_name LBL_RESNAME,  p.type LBL_TYPE,  p.mount_location LBL_MNTLOC,  " +

                                                "p.mount_options LBL_MNTOPT FROM mgmt$os_fs_mount p";                                                         
  
                                                      
}
