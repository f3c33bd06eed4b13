package oracle.sysman.eml.ecm.track.util;

import oracle.sysman.eml.ecm.track.cc.data.persistence.SchemaMapping;

/**
 * Holds the SQL text that the snapshot pages run. Each ? is bound by position, so the order of
 * placeholders in a string is the order callers must bind. Most snapshot and vendor software guids
 * arrive as hex strings and go through HEXTORAW, so binding a RAW value there would not match.
 * Table names from SchemaMapping are pasted in once, when the class loads.
 */
public class SqlConstants {

    /**
     * Builds one display string for the OS row. The pieces are name, space, base version, then an
     * optional space and update level, then an optional address length in parentheses. With name
     * Linux, base version 5, update level 7 and 64 bits the result is "Linux 5 7 (64)". When
     * update_level or address_length_in_bits is null, nothing is added for that piece. Callers
     * must alias the OS summary table as os.
     */
    private static final String OS_SUMMARY_DISPLAY_STR =
        " os.name || ' '|| os.base_version || "
        + " decode(os.update_level, null,'',' '|| os.update_level)"
        + "|| decode ( os.address_length_in_bits, null, '', ' (' || "
        + "os.address_length_in_bits || ')')";

    /**
     * Builds one display string for the hardware row, and callers must alias the hardware table as
     * hw. With system_config X, cpu_count 8 and memory_size_in_mb 16384 the result is "X, 8 CPUs,
     * 16384 MB Memory". A null cpu_count drops the whole ", 8 CPUs" piece, and a null memory size
     * drops " 16384 MB Memory". The comma between the two decodes is added either way.
     */
    private static final String HARDWARE_SUMMARY_DISPLAY_STR =
        " hw.system_config || "
        + " decode(hw.cpu_count, null,'', ', '|| hw.cpu_count || ' CPUs') "
        + "|| ','|| decode(hw.memory_size_in_mb, null,'','"
        + " '|| hw.memory_size_in_mb ||' MB Memory')";

    /**
     * sql statement to get the latest snapshot guid for a target.
     * This SQL can return more than one row when it is called with just a target name,
     * it is to be scoped with a target type always. Basically target name can be same
     * for two different target types and users might want only one of them.
     */

    public static final String getCurrentSnapshotGUID =
        "SELECT snapshot_guid from mgmt_ecm_snapshot s, mgmt_targets t "
        + " where "
        + "     s.target_name = ? and "
        + "     s.target_type = ? and "
        + "     s.snapshot_type = ? and "
        + "    s.is_current = 'Y' and "
        + "     s.target_name = t.target_name and "
        + "     s.target_type = t.target_type ";

    /**
     * sql statement to get the latest snapshot guid for a loaded file. In case of loaded
     * files this is unique and based on the filename and session_id. there will always
     * be only one row as output.
     */

    public static final String getFileSnapshotGUID =
        "SELECT file_contents_guid from MGMT_ECM_LOADED_FILES s "
        + " where "
        + "    s.filename = ? and "
        + "    s.session_id = ?";


    /**
     * sql statement to get the snapshot guid for a target name and type.
     * This can return one or more than one row depending upon how many
     * snapshots are loaded for the target.
     */

    public static final String getSnapshotGUIDFromTargetData =
        " SELECT s.snapshot_guid "
        + " FROM MGMT_ECM_SNAPSHOT s "
        + " WHERE s.target_name = ? "
        + "   AND s.target_type = ?";

    /**
     * This is sql statement which collects information required to support the header
     * block available in most of the pages. The first 2 columns are the display target
     * name and the start timestamp of the snapshot. The third column, timezone_region,
     * is the timezone region of the target.
     *
     * Note: there can be cases where the ECM snapshot is not collected with a target.
     * In such cases the 3rd column, timezone_region is expected to be NULL.
     */

    public static final String getSnapshotPageInfoHeaderStmt =
        " SELECT s.display_target_name, s.start_timestamp, "
        + " t.timezone_region "
        + " FROM MGMT_ECM_SNAPSHOT s, "
        + " mgmt_targets t "
        + " WHERE s.snapshot_guid = HEXTORAW(?) "
        + " AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) ";


    /**
     * This is sql statement which collects information from the database
     * and is used to display the 'System' row in the summary table.
     * The single column concatenates the OS name ( eg: Linux ), the base version,
     * the update level and the address length in bits in parentheses.
     */

    public static final String getOSSummaryDisplayStringStmt =
        " SELECT " +
        OS_SUMMARY_DISPLAY_STR +
        " FROM " +
        SchemaMapping.HC_OS_SUMMARY_TABLE_NAME + " os" +
        " WHERE snapshot_guid = HEXTORAW(?) ";

    /**
     * This is sql statement which collects information from the database
     * and is used to display the 'Hardware' row in the summary table.
     * The single column concatenates the system configuration, the processor
     * count and the memory size, eg:
     * "Sun Fire V440, 8 CPUs, 16384 MB Memory"
     */

    public static final String getHWSummaryDisplayStringStmt =
        " SELECT " +
        HARDWARE_SUMMARY_DISPLAY_STR +
        " FROM " +
        SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME + " hw" +
        " WHERE snapshot_guid = HEXTORAW(?)  ";

    /**
     * This SQL is to get the top level product list in an Oracle Software SnapShot.
     *  Param 1 : snapshot_guid
     * Column 1 : Oracle Component external name ( eg: Oracle Database 11g Enterprise Edition)
     * Column 2 : Actual release of the component which is installed. ( eg : 11.1.0.6 )
     * Column 3 : Number of installations of the same component (external name) and actual release.
     */

    public static final String getTopLevelOracleProductsListStmt =
        " SELECT comp.external_name, "
        + " nvl(patch.version, comp.version),count(*)"
        + " FROM MGMT_INV_COMPONENT comp,"
        + "MGMT_INV_CONTAINER cont,"
        + "MGMT_INV_VERSIONED_PATCH patch "
        + " WHERE comp.is_top_level = 'Y' "
        + " and comp.component_guid = patch.component_guid(+) "
        + " and comp.container_guid = cont.container_guid "
        + " and cont.snapshot_guid = HEXTORAW(?) "
        + " GROUP BY comp.external_name, "
        + "       nvl(patch.version, comp.version)";

    /**
     * This SQL is to get the top level product list in an Oracle Software SnapShot.
     * This is used to populate the comparison page charts.
     *  Param 1 : snapshot_guid
     * Column 1 : component guid
     * Column 2 : container location
     * Column 3 : Oracle Component internal name
     * Column 4 : Base Version
     * Column 5 : Oracle Component external name and version in a string
     *    ( " + comp.external_name + ' ' + nvl(patch.version, comp.version) " )
     *
     * Column 6: container location + container name
     * Column 7: component timestamp
     */
    public static final String getOracleSoftwareTopLevelProductsListForComparisonPagesStmt =
        " SELECT comp.component_guid , cont.container_location, comp.name, "
        + " comp.version, comp.external_name|| ' ' || nvl(patch.version, comp.version), "
        + " cont.container_location||' ('||cont.container_name||')'"
        + ", comp.TIMESTAMP "
        + " FROM MGMT_INV_COMPONENT comp "
        + ", MGMT_INV_CONTAINER cont"
        + ", MGMT_INV_VERSIONED_PATCH patch "
        + " WHERE comp.is_top_level = 'Y' "
        + "    and comp.component_guid = patch.component_guid(+) "
        + "    and comp.container_guid = cont.container_guid "
        + "    and cont.snapshot_guid = HEXTORAW(?) "
        + "  ORDER BY 1, 2, 3, 4 ";

    /**
     * This SQL is to get the 3rd level product ( ie. not Oracle products ) list in an Vendor software SnapShot.
     *  Param 1 : snapshot_guid
     * Column 1 : vendor software name ( eg: Adobe Acrobat Files )
     * Column 2 : vendor name ( eg : Adobe Systems Inc. )
     * Column 3 : vendor software version ( eg : 5.0.4 )
     * Column 4 : Installed location ( optional ) eg : C:/Program/Adobe/Acrobat/
     * Column 5 : Count of rows with the same name, vendor, version, location and installation date.
     * Column 6 : Installation date
     */

    public static final String getVendorSoftwareProductsListStmt =
        " SELECT s.name, s.vendor_name, s.version, s.installed_location, count(*),"
        + " s.installation_date "
        + " FROM "
        + SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME
        + " s "
        + " WHERE s.snapshot_guid = HEXTORAW(?) "
        + " GROUP BY s.name, s.vendor_name, s.version, s.installed_location, s.installation_date";
    //get the number of components for a category
    public static final String getCountOfOSComponentsWithNonNullVersionStmt =
        "SELECT count(*) "
        + " FROM "
        + SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME
        + " WHERE snapshot_guid = HEXTORAW(?) "
        + " and type = ?"
        + " and version is not null";

    //collect details of the components like name, type, version and description
    public static final String getOSComponentsInfoStmt =
        "SELECT name, type, version, description, snapshot_guid FROM "
        + SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME;

    //collect details of the components like name, type and version
    public static final String getVendorSoftwareComponentsInfoStmt =
        "SELECT name, type, version, vendor_software_guid FROM "
        + SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME;

    /**
     * Walks the dependency rules from one component through every dependee below it, at all
     * depths, using CONNECT BY. The placeholders are named but appear in the order :b1
     * snapshot_guid, :b4 container location, :b2 component name, :b3 component version. The
     * snapshot guid is compared without HEXTORAW, unlike most statements here. The inner SELECT is
     * used with "=", so it must find at most one component; more than one row makes Oracle raise
     * an error. UNIQUE keeps a dependee reached through several paths to a single row.
     */
    public static final String getDependeesForOracleComponent =
"select unique"
+ "   component.name,"
+ "   ecm_util.CONCAT_COMPONENT_VERSION(component.name,"
+ "                                     component.container_guid) version,"
+ "   component.external_name,"
+ "   component_home.container_location,"
+ "   component_home.snapshot_guid"
+ " from"
+ "   mgmt_inv_component component,"
+ "   ("
+ "     SELECT UNIQUE relationship.dependee_guid"
+ "     FROM mgmt_inv_dependency_rule relationship"
+ "     START WITH relationship.referencer_guid ="
+ "     ( SELECT component_guid"
+ "       FROM mgmt_inv_component r, mgmt_inv_container rh"
+ "       WHERE rh.snapshot_guid = :b1" //input: snapshot_guid
+ "         AND rh.container_location = :b4"
+ "         AND rh.container_guid = r.container_guid"
+ "         AND r.name = :b2" // input
+ "         AND r.version = :b3)" // input
+ "     CONNECT BY relationship.referencer_guid = PRIOR relationship.dependee_guid"
+ "   ) rel ,"
+ "   mgmt_inv_container component_home where component.component_guid = rel.dependee_guid"
+ "   and component.container_guid = component_home.container_guid ";

    /**
     * the main SQL statement to get the dependencies of the oracle component
     * one level below in hierarchy to display in the graph.
     */
    public static final String getDependeesOneLevelBelowTheOracleComponent =
        " SELECT "
        + "   c2.external_name as name, "
        + "   c2.external_name  as external_name, "
        + "   decode(p.version, NULL, c2.version, p.version) as version, "
        // the following items are needed for the links:
        + "   h1.snapshot_guid  as snapshot_guid, h1.container_location as location, "
        + "   c1.name as name1, c1.version as version1 "
        + " FROM MGMT_INV_DEPENDENCY_RULE d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, "
        + "MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p "
        + " WHERE "
        + "   c1.container_guid = h1.container_guid "
        + "   AND c2.container_guid = h2.container_guid "
        + "   AND c2.component_guid = d.referencer_guid "
        + "   AND c1.component_guid = d.dependee_guid "
        + "   AND c2.component_guid = p.component_guid (+) ";

    /**
     * the main SQL statement to get the oracle patchsets installed in a given container
     */
    public static final String getOraclePatchSetsInContainerForComparison =
        " SELECT home.snapshot_guid as snapshot_guid, "
        + " home.container_location as location, "
        + " p.external_name as name, p.version as version "
        + "  FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home "
        + "  WHERE p.container_guid = home.container_guid ";

    /**
     * the main SQL statement to get all the oracle interim patches installed in a given container
     */
    public static final String getOracleInterimPatchesInContainerForComparison =
        " SELECT home.snapshot_guid as snapshot_guid, "
        + " home.container_location as location, p.id as patch_id"
        + " FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home "
        + " WHERE p.container_guid = home.container_guid ";

    /**
     * This SQL is to get the 3rd level product ( or vendor software) list in
     * the comparison pages.
     * Param 1 : snapshot_guid
     * Column 1 : vendor software guid
     * Column 2 : vendor software name and version ( eg: Adobe Acrobat Files 5.0.4 )
     * Column 3 : vendor name ( eg : Adobe Systems Inc. )
     * Column 4 : installed location
     * Column 5 : installation date
     */

    public static final String getVendorSoftwareProductsListForComparisonPagesStmt =
        " SELECT s.vendor_software_guid, s.name || ' ' || s.version, "
        + "s.vendor_name, s.installed_location, "
        + " to_char(s.installation_date,'YYYY-MM-DD HH24:MI:SS' ) FROM "
        + SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME
        + " s "
        + " WHERE s.snapshot_guid = HEXTORAW(?) "
        + " ORDER BY 1, 2, 3, 4";

    // gets the distro version and the max swap space in mb.
    public static final String getOSGeneralInfoStmt =
        "select distributor_version, max_swap_space_in_mb from "
        + SchemaMapping.HC_OS_SUMMARY_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex.
     */
    public static final String getOSPropertiesStmt =
        "select name, type, value from "
        + SchemaMapping.HC_OS_PROPERTIES_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Returns the display name stored with the snapshot, not the target name.
     */
    public static final String getTargetNameStmt =
        "select display_target_name from MGMT_ECM_SNAPSHOT"
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex.
     */
    public static final String getOSVendorNameStmt =
        "select vendor_name from "
        + SchemaMapping.HC_OS_SUMMARY_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex, then the component type. Rows come back sorted by name.
     */
    public static final String getOSComponentsStmt =
        "select name, version from "
        + SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME
        + " where "
        + "snapshot_guid = HEXTORAW(?) and type = ? order by name";

    /**
     * Returns one row per component type, with its count in the column aliased count.
     */
    public static final String getCountOfEachOSComponentTypeStmt =
        "select type, count(*) as count from "
        + SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?) group by type";


    /**
     * Returns each component type once for the snapshot.
     */
    public static final String getOSComponentTypesStmt =
        "SELECT distinct type "
        + " FROM "
        + SchemaMapping.HC_OS_COMPONENTS_TABLE_NAME
        + " WHERE snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex. Returns one row per mount entry.
     */
    public static final String getOSFileSystemsStmt =
        "SELECT resource_name, type, mount_location, mount_options FROM "
        + SchemaMapping.HC_FS_MOUNT_DETAILS_TABLE_NAME
        + " WHERE snapshot_guid = HEXTORAW(?)";

    /**
     * Binds the vendor software guid as hex, then the type. Components with a null version are
     * left out of the count.
     */
    public static final String getCountOfVendorSoftwareComponentsWithNonNullVersionStmt =
        "SELECT count(*) "
        + " FROM "
        + SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME
        + " WHERE vendor_software_guid = HEXTORAW(?) "
        + " and type = ?"
        + " and version is not null";

    /**
     * Callers read these eleven columns by position, so reordering them breaks the readers.
     */
    public static final String getGeneralHWInfoStmt =
        "select system_config, machine_architecture, vendor_name, "
        + "memory_size_in_mb, local_disk_space_in_gb, clock_freq_in_mhz, "
        + "cpu_count, cpu_board_count, iocard_count, "
        + "fan_count, power_supply_count from "
        + SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex.
     */
    public static final String getCollectedHostNameInfoStmt =
        "select hostname  from "
        + SchemaMapping.HC_SYSTEM_SUMMARY_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex. Returns one row per CPU row of the snapshot.
     */
    public static final String getCPUInfoStmt =
        "select freq_in_mhz, vendor_name, revision, ecache_in_mb, "
        + "impl,  mask from "
        + SchemaMapping.HC_CPU_DETAILS_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex. Returns one row per IO card row of the snapshot.
     */
    public static final String getIODeviceInfoStmt =
        "select name, vendor_name, bus, freq_in_mhz, revision from "
        + SchemaMapping.HC_IOCARD_DETAILS_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";

    /**
     * Binds snapshot guid as hex. Returns one row per NIC row of the snapshot.
     */
    public static final String getNICInfoStmt =
        "select name, inet_address, max_transfer_unit, broadcast_address, "
        + "mask, flags, mac_address, hostname_aliases from "
        + SchemaMapping.HC_NIC_DETAILS_TABLE_NAME
        + " where snapshot_guid = HEXTORAW(?)";


    /**
     * Binds name, vendor name, version, installed location, then snapshot guid as hex. A row whose
     * vendor_name, version or installed_location is null matches any bound value for that column,
     * so more than one guid can come back. Binding null for one of these matches only rows where
     * that column is null.
     */
    public static final String getVendorSoftwareGUIDStmt =
        "select vendor_software_guid from "
        + SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME
        + " where name = ?"
        + " and (vendor_name = ? OR vendor_name IS NULL) "
        + " and (version = ? OR version IS NULL) "
        + " and (installed_location = ? OR installed_location IS NULL) "
        + " and snapshot_guid = HEXTORAW(?)";

    /**
     * Binds name, vendor name, version, then snapshot guid as hex, and matches only rows with a
     * null installed_location. A null bound for vendor name or version never equals anything, so
     * such a call returns no rows.
     */
    public static final String getVendorSoftwareGUIDStmtNoInstLoc =
        "select vendor_software_guid from "
        + SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME
        + " where name = ?"
        + " and vendor_name = ?"
        + " and version = ?"
        + " and installed_location is null"
        + " and snapshot_guid = HEXTORAW(?)";

    /**
     * Returns each component type once for the vendor software guid, bound as hex.
     */
    public static final String getVendorSoftwareComponentTypesStmt =
        "SELECT distinct type "
        + " FROM "
        + SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME
        + " WHERE vendor_software_guid = HEXTORAW(?)";

    /**
     * The type is bound first and the vendor software guid second, which is the reverse of
     * getCountOfVendorSoftwareComponentsWithNonNullVersionStmt.
     */
    public static final String getVendorSoftwareComponentDetailsStmt =
        "select name, version from "
        + SchemaMapping.HC_VENDOR_SOFTWARE_COMPONENTS_TABLE_NAME
        + " where type = ?"
        + " and vendor_software_guid = HEXTORAW(?)";

    /**
     * Binds the vendor software guid, then the snapshot guid, both as hex.
     */
    public static final String getVendorSoftwareSummaryDetailsStmt =
        "select name, vendor_name, version from "
        + SchemaMapping.HC_VENDOR_SOFTWARE_SUMMARY_TABLE_NAME
        + " where vendor_software_guid = HEXTORAW(?)"
        + " and snapshot_guid = HEXTORAW(?)";


    /**
     * Binds the target name, then the target type, then the snapshot guid as hex. The inline view
     * lists the home locations that have a current violation of the named ORACLE host policy. A
     * violation counts only when it is not exempt (exempt_code 0), or when its exemption is type 2
     * and exempt_until has passed. The outer join on container_location keeps homes with no such
     * violation, and for them has_advisory is 0; otherwise it is 1. UNIQUE in the view means
     * several violations for one home do not multiply the product rows. The version column is the
     * patch version when there is one, else the base version.
     */
    public static final String getInstalledOracleProductsInfo =
        " SELECT comp.name, comp.external_name,  decode(patch.version, NULL, comp.version, patch.version) as version,  comp.version as base_version,  cont.container_location, cont.container_name, comp.TIMESTAMP,  count(*),  decode(advisory.home_location, NULL, 0, 1) as has_advisory  FROM  MGMT_INV_COMPONENT comp, MGMT_INV_CONTAINER cont, MGMT_INV_VERSIONED_PATCH patch, (SELECT unique hrv.column_str_value as home_location FROM mgmt_policies p, mgmt_current_violation v, mgmt_violation_context hrv, mgmt_targets t WHERE  t.target_name = ? AND t.target_type = ? AND p.author = 'ORACLE' AND p.target_type = 'host' AND p.policy_name = 'Critical Patch Advisories for Oracle Homes' AND p.policy_guid = v.policy_guid AND (v.exempt_code = 0 or     (v.exempt_code = 2 and v.exempt_until <= SYSDATE)) AND v.target_guid = t.target_guid AND v.policy_guid = hrv.policy_guid  AND v.key_value = hrv.key_value AND hrv.column_name = 'HOME_LOCATION' ) advisory  WHERE comp.is_top_level = 'Y'     and comp.component_guid = patch.component_guid(+)     and comp.container_guid = cont.container_guid     and cont.snapshot_guid = HEXTORAW(?)      and cont.container_location = advisory.home_location(+)   GROUP BY comp.name, comp.external_name,            decode(patch.version, NULL, comp.version, patch.version),            comp.version, cont.container_location, cont.container_name,            comp.TIMESTAMP, advisory.home_location ";

    /**
     * Columns are system_config, vendor_name, cpu_count and memory_size_in_mb, in that order.
     */
    public static final String getHardwareInfo =
        " SELECT s.system_config, s.vendor_name, s.cpu_count, s.memory_size_in_mb  FROM " +
        SchemaMapping.HC_HARDWARE_MASTER_TABLE_NAME +
        " s WHERE s.snapshot_guid = HEXTORAW(?) ";

    /**
     * Location must match exactly, case included. Binds snapshot guid as hex, then location.
     */
    public static final String getContainerName =
        " select home.container_name from MGMT_INV_CONTAINER home    where  home.snapshot_guid = HEXTORAW(?) and           home.container_location = ? ";

    /**
     * Compares locations with both sides upper-cased, so the match ignores case. Homes whose
     * locations differ only by case all come back. Binds snapshot guid as hex, then location.
     */
    public static final String getContainerNameAndLocation =
        " select home.container_name, home.container_location from MGMT_INV_CONTAINER home "
        + "   where  home.snapshot_guid = HEXTORAW(?) and "
        + "          upper(home.container_location) = upper(?) ";

    /**
     * Binds snapshot guid as hex, then container location. The version column prefers the
     * versioned patch version over the base version.
     */
    public static final String getOracleTopLevelProductsInContainer =
        " SELECT    p.name,    p.external_name,    decode(patch.version, NULL, p.version, patch.version) as version,    p.version as base_version,    p.description,    p.installer_version, p.min_deinstaller_version,    p.timestamp, p.INSTALLED_LOCATION, c.container_location  FROM MGMT_INV_CONTAINER c, MGMT_INV_COMPONENT p, MGMT_INV_VERSIONED_PATCH patch  WHERE    p.is_top_level='Y'    AND c.snapshot_guid = HEXTORAW(?)    AND c.container_location = ?    AND c.container_guid = p.container_guid    AND p.component_guid = patch.component_guid(+) ";

    /**
     * Binds snapshot guid as hex, then container location.
     */
    public static final String getOraclePatchSetsInContainer =
        " SELECT p.name,p.external_name, p.version, p.description,   p.installer_version, p.min_deinstaller_version, p.timestamp   FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home   WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and         p.container_guid = home.container_guid ";

    /**
     * Binds snapshot guid as hex, then container location.
     */
    public static final String getOracleInterimPatchesInContainer =
        " SELECT p.id, p.timestamp, p.description, p.is_rollbackable  FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home  WHERE home.snapshot_guid = HEXTORAW(?) and home.container_location = ? and       p.container_guid = home.container_guid ";

    /**
     * Binds snapshot guid as hex, container location, component name, then component version.
     */
    public static final String getOracleInterimPatchesForComponent =
        " SELECT p.id, p.timestamp, p.description, p.is_rollbackable  FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT comp, MGMT_INV_COMPONENT_PATCH cp  WHERE        home.snapshot_guid = HEXTORAW(?)        AND home.container_location = ?        AND comp.name= ?        AND comp.version = ?        AND comp.container_guid = home.container_guid        AND p.container_guid = home.container_guid        AND p.container_guid = comp.container_guid        AND cp.patch_guid = p.patch_guid        AND comp.component_guid = cp.component_guid ";

    /**
     * Returns the components that the given component depends on, one level deep: c1 is the
     * referencer and c2 the dependee. Binds snapshot guid as hex, container location, component
     * name, then component version. The dependee's home h2 is not limited to the same snapshot.
     * The version column is the versioned patch version when there is one, else the base version.
     */
    public static final String getDependeesForComponent =
        " SELECT    c2.name,    c2.external_name,    decode(p.version, NULL, c2.version, p.version) as version,    c2.version as base_version,    c2.description,    c2.installer_version, c2.min_deinstaller_version,    c2.timestamp, c2.INSTALLED_LOCATION,h2.container_location   FROM    mgmt_inv_dependency_rule d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p  WHERE    h1.snapshot_guid = HEXTORAW(?)    AND h1.container_location = ?    AND c1.name = ?    AND c1.version = ?    AND c1.container_guid = h1.container_guid    AND c2.container_guid = h2.container_guid    AND c1.component_guid = d.referencer_guid    AND c2.component_guid = d.dependee_guid    AND c2.component_guid = p.component_guid (+) ";

    /**
     * Mirror of getDependeesForComponent, with the rule reversed. It returns the components that
     * reference the given one, one level up. The binds are the same: snapshot guid as hex,
     * container location, name, version.
     */
    public static final String getReferencersForComponent =
        " SELECT    c2.name,    c2.external_name,    decode(p.version, NULL, c2.version, p.version) as version,    c2.version as base_version,    c2.description,    c2.installer_version, c2.min_deinstaller_version,    c2.timestamp, c2.INSTALLED_LOCATION, h2.container_location  FROM    mgmt_inv_dependency_rule d, MGMT_INV_COMPONENT c1, MGMT_INV_COMPONENT c2, MGMT_INV_CONTAINER h1, MGMT_INV_CONTAINER h2, MGMT_INV_VERSIONED_PATCH p  WHERE    h1.snapshot_guid = HEXTORAW(?)    AND h1.container_location = ?    AND c1.name = ?    AND c1.version = ?    AND c1.container_guid = h1.container_guid    AND c2.container_guid = h2.container_guid    AND c2.component_guid = d.referencer_guid    AND c1.component_guid = d.dependee_guid    AND c2.component_guid = p.component_guid (+) ";

    /**
     * Outer joins keep the component when it has no versioned patch, or a versioned patch with no
     * patchset. In that case the v and ps columns are null and the version falls back to the base
     * version. Binds snapshot guid as hex, container location, name, version.
     */
    public static final String getOraclePatchSetsForComponent =
        " select   c.external_name,          decode(ps.version, NULL, c.version, ps.version) as version,          v.name, v.external_name,          v.version, v.timestamp,          ps.name, ps.external_name,          ps.version,          ps.timestamp    from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET ps, MGMT_INV_VERSIONED_PATCH v    where          c.component_guid = v.component_guid (+) and          v.patchset_guid  = ps.patchset_guid (+) and          home.snapshot_guid = HEXTORAW(?) and          home.container_location = ? and          c.name = ? and          c.version = ? and          c.container_guid = home.container_guid ";

    /**
     * Binds snapshot guid as hex, container location, then patch id. Returns one row per component
     * linked to that patch.
     */
    public static final String getOracleComponentsAffectedByOneOff =
        "   SELECT     c.name,    c.external_name,    decode(patch.version, NULL, c.version, patch.version) as version,    c.version as base_version,    c.description,    c.installer_version, c.min_deinstaller_version,    c.timestamp, c.INSTALLED_LOCATION, home.container_location FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc  WHERE    home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    AND p.id = ?    AND home.container_guid = c.container_guid    AND home.container_guid = p.container_guid    AND c.component_guid = patch.component_guid(+)    AND pc.patch_guid = p.patch_guid    AND pc.component_guid = c.component_guid ";

    /**
     * DISTINCT is needed because each bug is joined once per affected component and versioned
     * patch row. Binds snapshot guid as hex, container location, then patch id.
     */
    public static final String getBugsFixedByOneOff =
        " SELECT distinct b.bug_number  FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCH_FIXED_BUG b, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc  WHERE    home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    AND p.id = ?    AND home.container_guid = c.container_guid    AND home.container_guid = p.container_guid    AND c.component_guid = patch.component_guid(+)    AND b.patch_guid = p.patch_guid    AND pc.patch_guid = p.patch_guid    AND pc.component_guid = c.component_guid ";

    /**
     * DISTINCT collapses the repeats that come from joining one file through each affected
     * component. Binds snapshot guid as hex, container location, then patch id.
     */
    public static final String getFilesAffectedByOneOff =
        " SELECT distinct f.file_name, f.version  FROM MGMT_INV_CONTAINER home, MGMT_INV_PATCH p, MGMT_INV_PATCHED_FILE f, MGMT_INV_COMPONENT c, MGMT_INV_VERSIONED_PATCH patch, MGMT_INV_COMPONENT_PATCH pc  WHERE    home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    AND p.id = ?   AND home.container_guid = c.container_guid    AND home.container_guid = p.container_guid    AND c.component_guid = patch.component_guid(+)    AND f.patch_guid = p.patch_guid    AND pc.patch_guid = p.patch_guid    AND pc.component_guid = c.component_guid ";

    /**
     * Binds snapshot guid as hex, container location, then patch id.
     */
    public static final String getOneOffDetails =
        "  SELECT p.id, p.timestamp, p.description, p.is_rollbackable   FROM MGMT_INV_PATCH p, MGMT_INV_CONTAINER home   WHERE home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    and p.id = ?    and p.container_guid = home.container_guid ";

    /**
     * Binds snapshot guid as hex, container location, patchset name, then patchset version.
     */
    public static final String getPatchSetPatches =
        " SELECT vp.name,        vp.external_name,        vp.version,        c.name,        c.external_name,        decode(vp.version, NULL, c.version, vp.version) as version,        c.version as base_version,        c.description,        c.installer_version,        c.min_deinstaller_version,        c.timestamp, c.INSTALLED_LOCATION   FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_PATCHSET patchset, MGMT_INV_COMPONENT c   WHERE home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    and patchset.name = ?    and patchset.version = ?    and patchset.container_guid = home.container_guid    and vp.patchset_guid = patchset.patchset_guid    and vp.component_guid = c.component_guid    and c.container_guid = home.container_guid ";

    /**
     * Binds snapshot guid as hex, container location, component name, then component version.
     */
    public static final String getPatchSetPatchDetails =
        " SELECT    c.name, c.external_name,    decode(vp.version, NULL, c.version, vp.version) as version,    c.version as base_version,    vp.name,    vp.external_name,    vp.version, vp.description, vp.languages, vp.installed_location,    vp.timestamp, vp.INSTALLER_VERSION, vp.MIN_DEINSTALLER_VERSION  FROM MGMT_INV_VERSIONED_PATCH vp, MGMT_INV_CONTAINER home, MGMT_INV_COMPONENT c   WHERE        home.snapshot_guid = HEXTORAW(?)    AND home.container_location = ?    and c.name = ?    and c.version = ?    and vp.component_guid = c.component_guid    and c.container_guid = home.container_guid ";

    /**
     * Binds snapshot guid as hex, container location, patchset name, then patchset version.
     */
    public static final String getPatchSetDetails =
        " SELECT p.external_name,        p.description,        p.installer_version,        p.min_deinstaller_version,        p.timestamp   FROM MGMT_INV_PATCHSET p, MGMT_INV_CONTAINER home   WHERE p.container_guid = home.container_guid  and         home.snapshot_guid = HEXTORAW(?) and         home.container_location = ? and         p.name = ? and         p.version =  ? ";


    /**
     * Binds snapshot guid as hex, container location, component name, then component version. The
     * outer join keeps components without a versioned patch.
     */
    public static final String getComponentDetails =
        "  select c.external_name,         decode(vp.version, NULL, c.version, vp.version) as version,         c.description,         c.timestamp,         c.languages,         c.installed_location,         c.INSTALLER_VERSION, c.MIN_DEINSTALLER_VERSION, home.container_name  from MGMT_INV_COMPONENT c, MGMT_INV_CONTAINER home, MGMT_INV_VERSIONED_PATCH vp  where       home.snapshot_guid = HEXTORAW(?) and       home.container_location = ? and       c.name = ? and       c.version = ? and       c.component_guid = vp.component_guid (+) and       c.container_guid = home.container_guid ";


    /**
     * One bind, the host target name. Only the current host_configuration snapshot is read.
     * Returns the IS_CRS value and the container guid for every container that has that property,
     * whatever its value.
     */
    public static final String getCRSDetails =
        "  select prop.PROPERTY_VALUE, prop.CONTAINER_GUID  from MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER cont, MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ  where       snap.snapshot_type = 'host_configuration' and       snap.target_type = 'host' and       snap.is_current = 'Y' and       snap.target_name = ? and       targ.target_name = snap.target_name and       targ.target_type = 'host' and       snap.snapshot_guid = cont.snapshot_guid and       cont.container_guid = prop.container_guid and       prop.property_name = 'IS_CRS'";

    /**
     * The container guid is compared without HEXTORAW, so it must be bound in the column's own
     * form.
     */
    public static final String getClusterNodesWithGUID =
        "  select prop.PROPERTY_VALUE  from MGMT_INV_CONTAINER_PROPERTY prop  where       prop.CONTAINER_GUID = ? and       prop.PROPERTY_NAME = 'CLUSTER_NODES'";

    /**
     * Binds the host target name, then the container location. It reads only the current
     * host_configuration snapshot.
     */
    public static final String getClusterNodesWithHostAndLocation =
        "  select prop.PROPERTY_VALUE from MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER cont, MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ  where       snap.snapshot_type = 'host_configuration' and       snap.target_type = 'host' and       snap.is_current = 'Y' and       snap.target_name = ? and       targ.target_name = snap.target_name and       targ.target_type = 'host' and       snap.snapshot_guid = cont.snapshot_guid and       cont.container_location = ? and       cont.container_guid = prop.container_guid and       prop.property_name = 'CLUSTER_NODES'";

    /**
     * Returns CLUSTER_NODES only for containers whose IS_CRS property is 'Y', in the current
     * host_configuration snapshot of the host. One bind: the host target name.
     */
    public static final String getCRSNodes =
        "  select prop2.PROPERTY_VALUE  from MGMT_INV_CONTAINER_PROPERTY prop, MGMT_INV_CONTAINER_PROPERTY prop2, MGMT_INV_CONTAINER cont, MGMT_ECM_SNAPSHOT snap, MGMT_TARGETS targ  where       snap.snapshot_type = 'host_configuration' and       snap.target_type = 'host' and       snap.is_current = 'Y' and       snap.target_name = ? and       targ.target_name = snap.target_name and       targ.target_type = 'host' and       snap.snapshot_guid = cont.snapshot_guid and       cont.container_guid = prop.container_guid and       prop.property_name = 'IS_CRS' and       prop.property_value = 'Y' and       prop2.property_name = 'CLUSTER_NODES' and       prop2.container_guid = prop.container_guid ";

    /**
     * The container guid is bound as-is, as in getClusterNodesWithGUID.
     */
    public static final String isCRSHome =
        "  select prop.PROPERTY_VALUE  from MGMT_INV_CONTAINER_PROPERTY prop  where       prop.CONTAINER_GUID = ? and       prop.PROPERTY_NAME = 'IS_CRS'";
}
