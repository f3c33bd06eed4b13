/*
 * Holds the SQL text and size limits for storing and reading configuration snapshots and software
 * inventory in an Oracle repository. The table names come first, then column widths. After them
 * come SELECTs that read one snapshot's containers, components, patches, files and bugs, and
 * fragments that are put together into snapshot searches. Last are DML and PL/SQL block calls that
 * write snapshot and inventory rows, and reports over current host_configuration snapshots for the
 * whole enterprise or for one group. Every value is a string or int constant built by
 * concatenation, and each '?' is a positional bind that must be set in the order it appears in the
 * text. Many queries join mgmt_targets only to keep snapshots whose target row still exists.
 */
package oracle.sysman.eml.ecm.track;

/**
 * Every member is a static final constant with a constant initializer, so the Java compiler
 * inlines these values into the classes that use them. A change here reaches those classes only
 * when they are recompiled too.
 */
public class TrackSql 
{
  // Database table names
  public static final String SNAPSHOTS_TABLE = "MGMT_ECM_SNAPSHOT";
  /**
   * The table names are plain constants concatenated into the SQL below. Several later queries
   * spell the same names out in lower case instead, so renaming a constant changes only the
   * queries that reference it.
   */
  public static final String TARGETS_TABLE = "MGMT_TARGETS";
  public static final String INVENTORY_CONTAINER_TABLE = "MGMT_INV_CONTAINER";
  public static final String INVENTORY_COMPONENT_TABLE = "MGMT_INV_COMPONENT";
  public static final String INVENTORY_PATCHSET_TABLE = "MGMT_INV_PATCHSET";
  /**
   * Rows here carry both a component_guid and a patchset_guid, as insertInventoryVersionedPatch
   * shows. That lets getComponentsAndOUIPatchesForContainer reach them from a component and
   * getPatchsetPatchesForContainer reach them from a patchset.
   */
  public static final String INVENTORY_VERSIONED_PATCH_TABLE = 
                                            "MGMT_INV_VERSIONED_PATCH";
  public static final String INVENTORY_PATCH_TABLE = "MGMT_INV_PATCH";
  /**
   * Bug rows are keyed by patch_guid with a bug_number and a component_guid. getBugsForHome
   * outer-joins on component_guid, so a row whose component_guid matches no component is still
   * read.
   */
  public static final String INVENTORY_BUG_TABLE = "MGMT_INV_PATCH_FIXED_BUG";
  public static final String INVENTORY_PATCHED_FILE_TABLE = 
                                            "MGMT_INV_PATCHED_FILE";
  public static final String INVENTORY_FILE_TABLE = "MGMT_INV_FILE";
  /**
   * Each row links a referencer component to a dependee component by guid;
   * insertDependeeRelationship writes them and getComponentDependenciesForHome reads them.
   */
  public static final String INVENTORY_COMPONENT_DEPENDENCY_TABLE = 
                                            "MGMT_INV_DEPENDENCY_RULE";
  /**
   * Links components to one-off patches by component_guid and patch_guid; written by
   * insertComponentOneOffPatchRelationship and read by getComponentOneOffPatchesForHome.
   */
  public static final String INVENTORY_COMPONENT_PATCH_TABLE = 
                                            "MGMT_INV_COMPONENT_PATCH";
  public static final String SNAPSHOT_COMPONENT_INFO_TABLE =
                                            "MGMT_ECM_SNAP_COMPONENT_INFO";
  /**
   * Links a component to a patched file by component_guid and file_name, with no patch column;
   * insertComponentPatchedFileRelationship and getComponentPatchedFilesForHome use it.
   */
  public static final String INVENTORY_PATCHED_FILE_COMP_TABLE =
                                            "MGMT_INV_PATCHED_FILE_COMP";
  /**
   * Name/value pairs per container_guid; insertContainerProperty writes them and
   * getContainerProperties reads them back.
   */
  public static final String INVENTORY_CONTAINER_PROPERTY_TABLE =
                                            "MGMT_INV_CONTAINER_PROPERTY";
  /**
   * Records snapshots loaded from saved files. getSnapshot outer-joins it on
   * HOSTCONFIG_CONTENTS_GUID = snapshot_guid and reads filename, load_timestamp and creator from
   * it; insertSnapshotFileInfo fills it.
   */
  public static final String LOADED_FILES_TABLE = "MGMT_ECM_SAVEDHOSTCONFIG";

  // Database table column sizes
                                    
  public static final int MAX_SNAPSHOTS_TYPE_SIZE = 64;
  /**
   * Each MAX_* value is the width recorded for the repository column its name describes; for
   * example a snapshot_type_version string longer than 16 does not fit the width given here.
   */
  public static final int MAX_SNAPSHOTS_TYPE_VERSION_SIZE = 16;
  public static final int MAX_SNAPSHOTS_TARGET_NAME_SIZE = 256;
  public static final int MAX_SNAPSHOTS_TARGET_TYPE_SIZE = 64;
  public static final int MAX_SNAPSHOTS_DISPLAY_TARGET_NAME_SIZE = 256;
  public static final int MAX_SNAPSHOTS_DISPLAY_TARGET_TYPE_SIZE = 128;
  public static final int MAX_SNAPSHOT_COMPONENT_NAME_SIZE = 64;
  public static final int MAX_SNAPSHOT_COLLECTION_STATUS_SIZE = 32;
  public static final int MAX_SNAPSHOT_COLLECTION_MESSAGE_SIZE = 2048;
  public static final int MAX_HOSTNAME_SIZE = 128;
  public static final int MAX_SNAPSHOTS_DESCRIPTION_SIZE = 1024;
  /**
   * A width of 1 fits single-letter flags such as the is_current values 'Y', 'N' and 'D' that the
   * queries below compare and set.
   */
  public static final int MAX_BOOLEAN_SIZE = 1;
  
  public static final int MAX_INV_CONTAINER_LOCATION_SIZE = 128;
  public static final int MAX_INV_CONTAINER_TYPE_SIZE = 64;
  public static final int MAX_INV_CONTAINER_NAME_SIZE = 64;
  public static final int MAX_INV_ENTRY_NAME_SIZE = 128;
  public static final int MAX_INV_ENTRY_VERSION_SIZE = 64;
  public static final int MAX_INV_ENTRY_EXTERNAL_NAME_SIZE = 128;
  public static final int MAX_INV_ENTRY_DESCRIPTION_SIZE = 1024;
  public static final int MAX_INV_ENTRY_LANGUAGES_SIZE = 1024;
  public static final int MAX_INV_ENTRY_INSTALLED_LOCATION_SIZE = 1024;
  public static final int MAX_INV_ENTRY_INSTALLER_VERSION_SIZE = 64;
  public static final int MAX_INV_ENTRY_MIN_DEINSTALLER_VERSION_SIZE = 64;
  public static final int MAX_ONE_OFF_ID_SIZE = 128;
  public static final int MAX_BUG_ID_SIZE = 10;
  public static final int MAX_FILENAME_SIZE = 1024;
  public static final int MAX_FILE_CHECKSUM_SIZE = 32;
  public static final int MAX_FILE_VERSION_SIZE = 64;
  public static final int MAX_CONTAINER_PROPERTY_NAME_SIZE = 64;
  public static final int MAX_CONTAINER_PROPERTY_VALUE_SIZE = 1024;
  /**
   * 4000 is the largest width in this list.
   */
  public static final int MAX_CURRENT_METRIC_ERROR_MESSAGE_SIZE = 4000;
  public static final int MAX_CREATOR_SIZE = 256;
  
  /**
   * These two limits have package access only, unlike the public limits above, so only classes in
   * oracle.sysman.eml.ecm.track can read them.
   */
  static final int MAX_EMD_URL_SIZE = 2000;
  static final int MAX_PROPERTY_VALUE_SIZE = 1024;
    
  /**
   * This is the snapshot type that the reports below test for, but they write the literal
   * 'host_configuration' into their SQL instead of using this constant, so editing the value here
   * does not change them.
   */
  public static final String HOST_INV_SNAP_TYPE = "host_configuration";
  
  // Queries and SQL for reading/writing the inventory

  // Gets the EMD URL of a target
  static final String getTargetInfo = "SELECT emd_url FROM " + 
                                      TrackSql.TARGETS_TABLE + 
                                      " WHERE target_name = ? AND " + 
                                      "target_type = ? ";
  
  // Gets the target display info
  static final String getDisplayTargetInfo = "SELECT display_name, " +
                                             "type_display_name FROM " +
                                             TrackSql.TARGETS_TABLE + " WHERE " +
                                             "target_name = ? AND " +
                                             "target_type = ? ";

  /**
   * Binds target_name then target_type and joins the target to its properties, keeping only the
   * one named 'OracleHome'. A target that does not exist or has no such property gives zero rows,
   * not a NULL row.
   */
  static final String getOracleHomeForTarget = "SELECT prop.property_value " + 
                                                 " FROM mgmt_targets tgt, " + 
                                                 "mgmt_target_properties prop" +
                                                 " WHERE tgt.target_name = ? AND " +
                                                 "tgt.target_type = ? AND " + 
                                                 " tgt.target_guid = " +
                                                 "prop.target_guid AND " +
                                                 " prop.property_name = " +
                                                 "'OracleHome'";
  
  /**
   * The snapshot guid is bound as hex text and turned into RAW by HEXTORAW, so the caller passes
   * the string form. The text already has a WHERE, so containerTypeCondition must be added after
   * AND, and its bind comes after the guid.
   */
  static final String getContainers = " SELECT container_guid, " + 
                                      "container_name, container_type, " + 
                                      " container_location, oui_platform, is_clonable " +
                                      " FROM " + 
                                      TrackSql.INVENTORY_CONTAINER_TABLE + 
                                      " WHERE snapshot_guid = HEXTORAW(?) ";

  /**
   * A bare predicate with no keyword; it is valid only when joined to getContainers with AND.
   */
  static final String containerTypeCondition =  " container_type = ? ";

  /**
   * The (+) puts the outer join on the patch side, so every component in the bound container
   * appears at least once. A component with no versioned patch gives one row with NULL in the ten
   * patch columns, and one with three patches gives three rows repeating the component columns.
   * Readers must therefore group rows by component name and version. Columns 1 to 10 are the
   * component and 11 to 19 the patch. container_guid is bound directly, with no HEXTORAW.
   */
  static final String getComponentsAndOUIPatchesForContainer = 
                                      " SELECT comp.name, comp.version, " + 
                                      "comp.external_name, " + 
                                      " comp.description, comp.languages, " +
                                      " comp.installed_location, " +
                                      " comp.installer_version, " +
                                      "comp.min_deinstaller_version, " +
                                      " comp.is_top_level, comp.timestamp, " + 
                                      "patch.name, patch.version, " +
                                      " patch.external_name, " + 
                                      "patch.description, patch.languages, " +
                                      " patch.installed_location, " +
                                      "patch.installer_version, " + 
                                      " patch.min_deinstaller_version, " + 
                                      "patch.timestamp " +
                                      " FROM " + 
                                      TrackSql.INVENTORY_COMPONENT_TABLE + 
                                      " comp, "+
                                      TrackSql.INVENTORY_VERSIONED_PATCH_TABLE + 
                                      " patch " +
                                      " WHERE comp.container_guid = ? AND " + 
                                      " comp.component_guid = " +
                                      "patch.component_guid (+) ";
  
  /**
   * Every join here is an inner join, so a patchset with no versioned patches returns no rows. The
   * patchset belongs to the bound container, but the patched component can live in another
   * container, so comp_container.container_location is returned to say which home each patched
   * component is in.
   */
  static final String getPatchsetPatchesForContainer = 
                                      " SELECT patchset.name, " + 
                                      "patchset.version, " +
                                      " comp_container.container_location, " +
                                      " comp.name, comp.version " +
                                      " FROM " + INVENTORY_PATCHSET_TABLE + 
                                      " patchset, " + 
                                      INVENTORY_VERSIONED_PATCH_TABLE + 
                                      " patch, " +
                                      INVENTORY_COMPONENT_TABLE + " comp, " +
                                      INVENTORY_CONTAINER_TABLE + 
                                      " comp_container " +
                                      " WHERE patchset.container_guid = ? AND " +
                                      " patchset.patchset_guid = " + 
                                      "patch.patchset_guid AND " +
                                      " patch.component_guid = " + 
                                      "comp.component_guid AND " +
                                      " comp.container_guid = " + 
                                      "comp_container.container_guid ";

  /**
   * One row per stored property of the bound container; a container with no properties gives an
   * empty result.
   */
  static final String getContainerProperties =
                                      " SELECT property_name, property_value" +
                                      " FROM " + INVENTORY_CONTAINER_PROPERTY_TABLE + 
                                      " WHERE container_guid = ? ";
  
  /**
   * Reads only one-off patches (MGMT_INV_PATCH), not patchset patches, four columns per patch of
   * the bound container.
   */
  static final String getOneOffPatchesForContainer =
                                      " SELECT id, timestamp, description, is_rollbackable " +
                                      " FROM " + INVENTORY_PATCH_TABLE + 
                                      " WHERE container_guid = ? ";
  
  /**
   * Lists the files recorded for the container, each with its parent_file_name, as written by
   * insertFile.
   */
  static final String getPatchedFilesForContainer = 
                                      " SELECT file_name, parent_file_name " +
                                      " FROM " + INVENTORY_FILE_TABLE + 
                                      " WHERE container_guid = ? ";
  
  /**
   * Joins each one-off patch of the bound container to the files it patched through patch_guid.
   * The result has one row per patch-and-file pair, so a file patched by two patches appears
   * twice, and patches with no file rows are left out.
   */
  static final String getPatchedFileApplicationsForContainer = 
                                      " SELECT patch.id, patchedFile.file_name, " +
                                      "patchedFile.version, patchedFile.checksum " +
                                      " FROM " + INVENTORY_PATCHED_FILE_TABLE + 
                                      " patchedFile, " + INVENTORY_PATCH_TABLE + 
                                      " patch " +
                                      " WHERE patch.container_guid = ? AND " + 
                                      " patch.patch_guid = patchedFile.patch_guid ";
  
  /**
   * Returns the seven descriptive columns of each patchset in the bound container, in the order
   * insertInventoryPatchset's reader expects them.
   */
  static final String getPatchsetsForContainer= 
                                      " SELECT name, version, external_name, " +
                                      "description, " +
                                      " installer_version, min_deinstaller_version, " +
                                      "timestamp" +
                                      " FROM " + INVENTORY_PATCHSET_TABLE + 
                                      " WHERE container_guid = ? ";

  /**
   * The bound guid picks the referencer's container, while the dependee may be in any container.
   * The query therefore also returns the dependee's container_location so that a dependency across
   * homes can be resolved. Columns are dependee location, name and version, then referencer name
   * and version.
   */
  static final String getComponentDependenciesForHome = 
                                      " SELECT dependee_container.container_location, " + 
                                      "dependee.name, " +
                                      " dependee.version, " +
                                      "referencer.name, referencer.version " +
                                      " FROM " + INVENTORY_CONTAINER_TABLE + 
                                      " dependee_container, " +
                                      INVENTORY_COMPONENT_TABLE + 
                                      " dependee, " +
                                      INVENTORY_COMPONENT_DEPENDENCY_TABLE + 
                                      " relationship, " + 
                                      INVENTORY_COMPONENT_TABLE + " referencer " +
                                      " WHERE " + 
                                      " dependee_container.container_guid = " + 
                                      "dependee.container_guid AND " +
                                      " dependee.component_guid = " + 
                                      "relationship.dependee_guid AND " +
                                      " referencer.component_guid = " + 
                                      "relationship.referencer_guid AND " +
                                      " referencer.container_guid = " +
                                      " ? ";

  /**
   * The bound guid picks the component's container. The one-off patch may belong to a different
   * container, whose location is returned beside patch.id, so a patch applied to a component from
   * another home can still be traced.
   */
  static final String getComponentOneOffPatchesForHome = 
                                      " SELECT component.name, component.version, " +
                                      " patch_container.container_location, patch.id " +
                                      " FROM " + INVENTORY_CONTAINER_TABLE +
                                      " patch_container, " + INVENTORY_PATCH_TABLE + 
                                      " patch, " + 
                                      INVENTORY_COMPONENT_PATCH_TABLE + 
                                      " relationship, " + 
                                      INVENTORY_COMPONENT_TABLE + " component " +
                                      " WHERE patch_container.container_guid = " +
                                      "patch.container_guid AND " +
                                      " patch.patch_guid = " + 
                                      "relationship.patch_guid AND " +
                                      " component.component_guid = " + 
                                      "relationship.component_guid AND " +
                                      " component.container_guid = " +
                                      " ? ";

  /**
   * The bound guid is the component's container. Rows pair each component name and version with a
   * file name from the component-to-patched-file link, one row per link.
   */
  static final String getComponentPatchedFilesForHome = 
                                      " SELECT component.name, component.version, " +
                                      "fileComp.file_name " +
                                      " FROM " + INVENTORY_COMPONENT_TABLE + 
                                      " component, " + 
                                      INVENTORY_PATCHED_FILE_COMP_TABLE + 
                                      " fileComp " +
                                      " WHERE component.container_guid =" +
                                      " ? AND " + 
                                      " component.component_guid = " + 
                                      "fileComp.component_guid ";

  /**
   * Chains two outer joins, bug to component and component to container. A bug row for a patch of
   * the bound container is therefore returned even when its component_guid matches nothing, with
   * NULL in the location, name and version columns.
   */
  static final String getBugsForHome = 
                                      " SELECT patch.id, bug.bug_number, " +
                                      " component_container.container_location, " +
                                      " component.name, component.version " +
                                      " FROM " + INVENTORY_PATCH_TABLE + " patch, " + 
                                      INVENTORY_BUG_TABLE + " bug, " + 
                                      INVENTORY_COMPONENT_TABLE + " component, " + 
                                      INVENTORY_CONTAINER_TABLE + " component_container " +
                                      " WHERE patch.container_guid = ? AND " +
                                      " patch.patch_guid = bug.patch_guid AND " +
                                      " bug.component_guid = " +
                                      "component.component_guid (+) AND " +
                                      " component.container_guid = " +
                                      "component_container.container_guid (+) ";

  /**
   * One row per component name recorded for the snapshot, carrying its collection_status and
   * collection_message. The guid is bound as hex text.
   */
  static final String getSnapshotComponentsInfo = 
                                      " SELECT component_name, " +
                                      "collection_status, collection_message " +
                                      " FROM " + SNAPSHOT_COMPONENT_INFO_TABLE +
                                      " WHERE snapshot_guid = HEXTORAW(?) ";

  // Used to get the status and error message for a particular component.
  public static final String getSnapshotComponentsInfoForType = 
                                      " SELECT collection_status, " +
                                      "collection_message " +
                                      " FROM " + SNAPSHOT_COMPONENT_INFO_TABLE +
                                      " WHERE snapshot_guid = HEXTORAW(?) and component_name = ? ";

  /**
   * Returns the constant 1 once per matching snapshot row, so the snapshot exists exactly when at
   * least one row comes back. The column value itself carries no information.
   */
  static final String snapshotExists = " SELECT 1 FROM " + 
                                       TrackSql.SNAPSHOTS_TABLE +
                                       " WHERE snapshot_guid = HEXTORAW(?) ";
  
  /**
   * Reads one snapshot by hex guid. The outer join to the loaded-files table keeps snapshots that
   * were never loaded from a file, with NULL filename, load_timestamp and creator. The row is
   * shown only when the target still exists, or the current EM user has SUPER_USER (has_priv
   * returns 1), or that user is the file's creator. is_current must be 'Y' or 'N', so rows marked
   * 'D' by deleteSnapshot vanish here. The second outer join to mgmt_targets supplies
   * timezone_region, which is NULL when the target row is gone.
   */
  static final String getSnapshot = " SELECT s.snapshot_type, " + 
                                    "s.snapshot_type_version, " +
                                    " s.target_name, s.target_type, " + 
                                    "s.display_target_name, " +
                                    " s.display_target_type, s.description, " +
                                    "s.start_timestamp, " +
                                    " s.elapsed_time, s.collection_error_stream, " +
                                    "s.is_current, " +
                                    " f.filename, f.load_timestamp, f.creator, " + 
                                    "t.timezone_region " +
                                    " FROM " + SNAPSHOTS_TABLE +
                                    " s, " + TrackSql.LOADED_FILES_TABLE +
                                    " f," +
                                    "  mgmt_targets t" + 
                                    "  WHERE s.snapshot_guid = HEXTORAW(?) " +
                                    "   AND s.snapshot_guid = f.HOSTCONFIG_CONTENTS_GUID (+) " +
                                    "   AND (exists (select * from " + TARGETS_TABLE + " t where " +
                                    "                  s.target_name = t.target_name and s.target_type = t.target_type) or " +
                                    "                (mgmt_user.has_priv(mgmt_user.get_current_em_user(), 'SUPER_USER') = 1) or" +
                                    "                (f.creator = mgmt_user.get_current_em_user())) " +
                                    "   AND (s.is_current = 'Y' or s.is_current = 'N') " +
                                    "   AND s.target_name = t.target_name(+) and s.target_type = t.target_type(+) ";

  /**
   * This text has no WHERE, so a search is built by appending fragments in a fixed order. First
   * comes the optional snapshotSecurityCondition, then the predicates, the first joined with WHERE
   * unless the security fragment already supplied it and the rest with AND, then one ORDER BY
   * fragment. For example getSnapshots + snapshotSecurityCondition + AND + snapshotTypeCondition +
   * AND + snapshotCurrentCondition + orderByTimestampDesc binds the snapshot type first and the
   * is_current flag second.
   */
  static final String getSnapshots =  " SELECT s.snapshot_guid, " + 
                                     "s.snapshot_type, s.snapshot_type_version, " +
                                     " s.target_name, s.target_type, " + 
                                     "s.display_target_name, " +
                                     " s.display_target_type, s.description, " + 
                                     "s.start_timestamp, " + 
                                     " s.elapsed_time, s.collection_error_stream " +
                                     " FROM " + 
                                     SNAPSHOTS_TABLE + " s ";
  /**
   * Starts with a comma, so it must come straight after getSnapshots' "FROM ... s" to add
   * mgmt_targets to the FROM list. It opens the WHERE clause itself, so every predicate after it
   * needs AND. Because it is an inner join, snapshots whose target no longer exists drop out.
   */
  static final String snapshotSecurityCondition = " , " + 
                                      TrackSql.TARGETS_TABLE + " t "
                                     + " WHERE s.target_name = t.target_name " + 
                                     " AND s.target_type = t.target_type ";
  
  /**
   * The flags used in this file are 'Y' for the current snapshot, 'N' for older ones and 'D' for
   * deleted ones; binding 'Y' keeps only current snapshots.
   */
  static final String snapshotCurrentCondition = " s.is_current = ? ";
  
  static final String snapshotTypeCondition = " s.snapshot_type = ? ";
  
  static final String targetTypeCondition =  " s.target_type = ? ";
    
  static final String targetNameCondition =  " s.target_name = ? ";

  /**
   * Uses LIKE, so the bound value is a pattern. The caller adds % or _ wildcards for partial
   * matches, and without them the test is an exact match.
   */
  static final String displayTargetNameCondition = " s.display_target_name like ? ";
  
  /**
   * A strict greater-than, so a snapshot that starts exactly at the bound time is excluded. Paired
   * with beforeCondition it gives an open interval.
   */
  static final String afterCondition = " s.start_timestamp > ? ";
  
  /**
   * A strict less-than, so the boundary instant is excluded here too.
   */
  static final String beforeCondition = " s.start_timestamp < ? ";
  
  /**
   * ORDER BY must be the last fragment appended, after every predicate.
   */
  static final String orderByTimestampDesc = " ORDER BY s.start_timestamp DESC ";
    
  /**
   * Same placement rule as orderByTimestampDesc, but oldest snapshot first.
   */
  static final String orderByTimestampAsc = " ORDER BY s.start_timestamp ASC ";
  /**
   * Binds composite name, composite type, OS name and OS base_version, in that order. The
   * mgmt_targets join on the composite guid requires the group target itself to exist. Each host
   * member needs a current host_configuration snapshot with a matching OS summary and a hardware
   * master row, and a host lacking the hardware row is dropped by the inner join.
   */
  static final String getInventoryHostSummary  = 
  " SELECT ss.target_name, hm.system_config, hm.cpu_count, " +
      " hm.memory_size_in_mb " +
      " FROM mgmt_target_memberships ct, mgmt_ecm_snapshot ss, " + 
      " mgmt_hc_os_summary os, mgmt_hc_hardware_master hm, mgmt_targets t " + 
      " WHERE ct.composite_target_name = ? and " + 
      " ct.composite_target_type = ? and " +
      " ct.composite_target_guid = t.target_guid and " +
      " ct.member_target_name = ss.target_name and " + 
      " ct.member_target_type = 'host' and " +
      " ss.target_type = 'host' and " +
      " ss.is_current = 'Y' and " +
      " ss.snapshot_type = 'host_configuration' and " + 
      " ss.snapshot_guid = os.snapshot_guid and os.name = ? and " +
      " os.base_version = ? and " +
      "ss.snapshot_guid = hm.snapshot_guid";

 
   // This query is to get the Operating Systems and Number of Hosts for each installed OS from group.  

  
  static final String getInventoryHost  = 
  " SELECT os.name, os.base_version, count(*) " +
      " FROM mgmt_target_memberships ct, mgmt_ecm_snapshot ss, " + 
      " mgmt_hc_os_summary os, mgmt_targets t " + 
      " WHERE ct.composite_target_name = ? and " + 
      " ct.composite_target_type = ? and " +
      " ct.member_target_type = 'host' and " +
      " ct.member_target_name = ss.target_name and " + 
      " ct.member_target_guid = t.target_guid and " +
      " ss.is_current = 'Y' and " +
      " ss.snapshot_type = 'host_configuration' and " + 
      " ss.snapshot_guid = os.snapshot_guid " + 
      " GROUP BY os.name, os.base_version ";
   
    // This query is to get the Software name and number of software name installations. 

  static final String getInventoryInstallations  = 

  " SELECT product_name, product_version, count(distinct home_guid), "+ 
  "  count(distinct target_guid), count(patchid) " +
  " FROM " + 
  "   ( SELECT product_name, product_version, home_guid, target_guid, patchid " + 
  "   FROM " +
  "     ( SELECT ph.container_guid     as home_guid, " +
  "  pp.external_name  as product_name, " +
  "  pp.version      as product_version, " +
  "              ph.container_location as home_location, " +
  "              ps.target_name    as host_name, " +
  "  pp.name    as product_id " +
  "      FROM mgmt_ecm_snapshot ps, mgmt_inv_container ph, " +
  "        em$inv_component pp, mgmt_target_type_component_map map, " + 
  "        mgmt_targets t " +
  "      WHERE ps.is_current     = 'Y' and " +
  "            ps.snapshot_type  = 'host_configuration' and " +
  "            ps.snapshot_guid  = ph.snapshot_guid and " + 
  "            ph.container_guid = pp.container_guid and " +
  "            pp.name           = map.component_name and " +
  "            ps.target_name    = t.target_name and " +
  "            ps.target_type    = t.target_type " +
  "      ) p,  " +
  "      ( SELECT itp.property_value as home_location, " + 
  "               it.target_type     as target_type, " +
  "               it.host_name       as host_name, " +
  "               it.target_guid     as target_guid, " +
  "               m.component_name   as product_id " +    
  "      FROM mgmt_targets it, mgmt_target_properties itp, " +
  "        mgmt_target_type_component_map m " +
  "      WHERE itp.property_name = 'OracleHome'   and " +
  "            itp.target_guid   = it.target_guid and " +
  "            it.target_type    = m.target_type  " +
  "     ) i, " +
  "      ( SELECT distinct cont.container_guid as containerguid, " +
  " patch.id as patchid, " +
  " component.external_name as compextname, " +
  " component.name as product_id, " +
  " component.version as compversion " +
  "        from  " +
  "               MGMT_INV_CONTAINER cont,  " +
  "               MGMT_INV_PATCH patch, " +
  "               MGMT_INV_COMPONENT component, " +
  "               mgmt_target_type_component_map map, " +
  "               mgmt_ecm_snapshot s, " +
  "               mgmt_targets t " +
  "        WHERE " +
  "               s.is_current = 'Y' and " +
  "               s.snapshot_type = 'host_configuration' and " +
  " s.target_name = t.target_name and  " +
  " s.target_type = t.target_type and " +
  "               s.snapshot_guid = cont.snapshot_guid and " +
  "               cont.container_guid = patch.container_guid and " +
  "               cont.container_guid = component.container_guid and " +
  "               component.name = map.component_name " +
  "      ) o " +
  "    WHERE p.home_location = i.home_location (+) and " +
  "          p.product_id    = i.product_id    (+) and " + 
  "          p.host_name     = i.host_name     (+) and " +
  "         p.product_id    = o.product_id   (+) and " +
  "          p.home_guid     = o.containerguid (+)   " +
  "    ) "+
  " GROUP BY product_name, product_version " ;
  


   // This query is to get the Software name and number of software name installation in group level. 

  static final String getInventoryInstallationsWithTarget = 
  " SELECT product_name, product_version, count(distinct home_guid), " +
  " count(distinct target_guid)  " +
  " FROM " + 
  "   ( SELECT product_name, product_version, home_guid, target_guid " + 
  "   FROM  " +
  "      ( SELECT ph.container_guid     as home_guid, " +
  "  pp.external_name  as product_name, " +
  "  pp.version         as product_version, " +
  "              ph.container_location as home_location, " +
  "              ps.target_name    as host_name, " +
  "             pm.target_type     as target_type " +
  "      FROM mgmt_target_type_component_map pm, " + 
  "        mgmt_target_memberships ct, mgmt_targets t, " +
  "        mgmt_target_properties tp, mgmt_ecm_snapshot ps, " +
  "        mgmt_inv_container ph, em$inv_component pp, mgmt_targets t2, " +
  " mgmt_targets t3 " +
  "      WHERE pm.target_type           = ? and " +
  "            ct.composite_target_name = ? and " +
  "            ct.composite_target_type = ? and " +
  "            ct.member_target_type    = pm.target_type and " +
  "            ct.member_target_guid    = tp.target_guid and " +
  "            ct.member_target_guid    = t.target_guid and " +
  "            ct.composite_target_guid = t2.target_guid and " +
  "            ps.target_name           = t.host_name and " +
  " ps.target_name  = t3.target_name and " +
  " ps.target_type  = t3.target_type and " +
  "            ps.is_current        = 'Y' and " +
  "            ps.snapshot_type     = 'host_configuration' and " +
  "            ps.snapshot_guid         = ph.snapshot_guid and " +
  "            ph.container_guid        = pp.container_guid and " +
  "            pp.name                  = pm.component_name and " +
  "            tp.property_name         = 'OracleHome' and " +
  "            tp.property_value        = ph.container_location " +
  "      ) p,  " +
  "      ( SELECT itp.property_value as home_location, " +
  "               it.target_type     as target_type, " +
  "               it.host_name       as host_name, " +
  "               it.target_guid     as target_guid " + 
  "      FROM mgmt_targets it, mgmt_target_properties itp, " +
  "        mgmt_target_memberships ct " + 
  "      WHERE it.target_type           = ? and " +
  "            itp.property_name        = 'OracleHome' and " +
  "            itp.target_guid          = it.target_guid and " +
  "            ct.composite_target_name = ? and " +
  "            ct.composite_target_type = ? and " +
  "            ct.member_target_guid    = it.target_guid " +
  "     ) i " +
  "    WHERE p.home_location = i.home_location(+) and " + 
  "          p.target_type   = i.target_type  (+) and " +
  "          p.host_name     = i.host_name    (+) " +
  "    )" +
  " GROUP BY product_name, product_version ";


  /**
   * Binds composite name and type twice, four binds in all. The p subquery finds homes in current
   * host snapshots whose location equals the OracleHome property of a group member of a mapped
   * type. The i subquery lists group members with an OracleHome, and p is outer-joined to i on
   * home location, type and host. count(distinct) ignores the NULLs from unmatched rows. Example:
   * product X at version 1 in homes A and B, with members t1 in A and t2 in B, gives 2 homes and 2
   * targets.
   */
  static final String getInventoryInstallationsWithTargetForComp = 

  " SELECT product_name, product_version, count(distinct home_guid), "+
  "  count(distinct target_guid) "+
  " FROM "+
  "   ( SELECT product_name, product_version, home_guid, target_guid "+
  "   FROM "+
  "     ( SELECT ph.container_guid     as home_guid, "+
  "  pp.external_name  as product_name, " +
  "  pp.version        as product_version, " +
  "              ph.container_location as home_location, "+ 
  "              ps.target_name        as host_name, " +
  "              pm.target_type        as target_type "+
  "      FROM mgmt_target_type_component_map pm, "+
  "        mgmt_target_memberships ct, mgmt_targets t, "+
  "        mgmt_target_properties tp, mgmt_ecm_snapshot ps, "+
  "        mgmt_inv_container ph, em$inv_component pp,  "+
  "        mgmt_targets t2, mgmt_targets t3 "+
  "      WHERE ct.composite_target_name = ? and "+
  "            ct.composite_target_type = ? and "+
  "            ct.member_target_type    = pm.target_type and "+
  "            ct.member_target_guid    = tp.target_guid and "+
  "            ct.composite_target_guid = t2.target_guid and " +
  "            ct.member_target_guid    = t.target_guid and " +
  "            ps.target_name           = t.host_name and "+
  " ps.target_name  = t3.target_name and " +
  " ps.target_type  = t3.target_type and " +
  "            ps.is_current        = 'Y'  and "+
  "            ps.snapshot_type     = 'host_configuration' and " +
  "            ps.snapshot_guid         = ph.snapshot_guid and "+
  "            ph.container_guid        = pp.container_guid and "+ 
  "            pp.name                  = pm.component_name and "+
  "            tp.property_name         = 'OracleHome' and "+
  "            tp.property_value        = ph.container_location "+
  "      ) p,  "+
  "      ( SELECT itp.property_value as home_location, "+
  "               it.target_type     as target_type, "+
  "               it.host_name       as host_name, "+
  "               it.target_guid     as target_guid "+
  "      FROM mgmt_targets it, mgmt_target_properties itp, "+
  "        mgmt_target_memberships ct "+
  "      WHERE itp.property_name        = 'OracleHome' and "+
  "            itp.target_guid          = it.target_guid and "+
  "            ct.composite_target_name = ? and "+
  "            ct.composite_target_type = ? and "+
  "            ct.member_target_guid    = it.target_guid "+
  "     ) i "+
  "    WHERE p.home_location = i.home_location(+) and "+
  "          p.target_type   = i.target_type  (+) and  "+
  "          p.host_name     = i.host_name    (+) "+
  "    )  "+
  " GROUP BY product_name, product_version ";

  

  /**
   * Binds the component's external name then its version. The result is one row per matching
   * component row in containers of current host snapshots. There is no DISTINCT, so a container
   * holding two matching component rows is listed twice.
   */
  static final String getInventoryInstallationComponets = 
  " SELECT s.display_target_name, s.target_name, t.container_name, " +
  " t.container_location " +
  " FROM em$inv_component c, mgmt_ecm_snapshot s, " +
  "   mgmt_inv_container t, mgmt_targets t2 " +
  " WHERE c.container_guid = t.container_guid " +
  " and   t.snapshot_guid  = s.snapshot_guid " +
  " and   s.is_current     = 'Y' " +
  " and   s.snapshot_type  = 'host_configuration' " +
  " and   s.target_name = t2.target_name " +
  " and   s.target_type = t2.target_type " +
  " and   c.external_name  = ? " +
  " and   c.version        = ? ";



  /**
   * Binds composite name, composite type, external name and version. Only containers on hosts that
   * are direct 'host' members of the group are listed, and the join on the composite guid requires
   * the group target to exist.
   */
  static final String getInventoryInstallationComponetsWithTargetAndHost = 
  "  SELECT s.display_target_name, s.target_name, " +
  " h.container_name, h.container_location " +
  " FROM mgmt_ecm_snapshot s, mgmt_target_memberships m, "+
  "   mgmt_inv_container h, em$inv_component c, mgmt_targets t "+
  " WHERE m.composite_target_name = ? and " +
  "       m.composite_target_type = ? and " +
  "       m.composite_target_guid = t.target_guid and "+
  "       m.member_target_type = 'host' and " +
  "       m.member_target_name = s.target_name and " +
  "       s.is_current ='Y' and " +
  "       s.snapshot_type = 'host_configuration' and " +
  "       h.snapshot_guid = s.snapshot_guid and " +
  "       c.container_guid = h.container_guid and " +
  "       c.external_name =  ? and"+
  "       c.version = ? ";

  /**
   * Binds composite name, composite type, external name and version. Members of any type mapped to
   * the component count when their OracleHome property equals the container location on their
   * host's current snapshot. UNIQUE collapses the duplicates that arise when several members share
   * one home.
   */
  static final String getInventoryInstallationComponetsWithTarget = 
  " SELECT UNIQUE s.display_target_name, s.target_name, " +
  " c.container_name, c.container_location " +
  " FROM mgmt_target_memberships m, " +
  " mgmt_target_type_component_map mp, mgmt_targets t, " +
  " mgmt_ecm_snapshot s, mgmt_inv_container c, " +
  " em$inv_component p, mgmt_target_properties tp, mgmt_targets t2, "+
  " mgmt_targets t3 " +
  " WHERE m.composite_target_name = ? and " +
  "       m.composite_target_type = ? and "+
  "       m.composite_target_guid = t3.target_guid and " +
  "       m.member_target_type    = mp.target_type and " +
  "       m.member_target_guid    = t.target_guid and " +
  "       m.member_target_guid    = tp.target_guid and " +
  "       tp.property_name        = 'OracleHome' and " +
  "       tp.property_value       = c.container_location and " +
  "       t.host_name             = s.target_name and " +
  "       s.target_name           = t2.target_name and " +
  "       s.target_type           = t2.target_type and " +
  "       s.is_current            = 'Y' and " +
  "       s.snapshot_type         = 'host_configuration' and " +
  "       c.snapshot_guid         = s.snapshot_guid and " +
  "       p.container_guid        = c.container_guid and " +
  "       p.name                  = mp.component_name and " +
  "       p.external_name         = ? and "+
  "       p.version               = ? ";
           

  /**
   * Finds targets running from homes that hold the component. The target's OracleHome must equal
   * the container location in its host's current snapshot, and the target's type must map to the
   * component's name. Binds external name then version, and no DISTINCT is applied.
   */
  static final String getInventoryInstancesComponets = 
  " SELECT t.target_name, t.display_name, t.host_name, " +
  " s.display_target_name, h.container_name, " +
  " h.container_location, t.target_type " +
  " FROM em$inv_component c, mgmt_ecm_snapshot s, " + 
  "   mgmt_inv_container h, mgmt_targets t, mgmt_target_properties p, " +
  "   mgmt_target_type_component_map m, mgmt_targets t2 " +
  " WHERE c.container_guid = h.container_guid " +
  " and   h.snapshot_guid  = s.snapshot_guid " +
  " and   t.target_guid    = p.target_guid " +
  " and   p.property_name  = 'OracleHome' " +
  " and   p.property_value = h.container_location " +
  " and   t.target_type    = m.target_type " +
  " and   m.component_name = c.name " +
  " and   t.host_name      = s.target_name " + 
  " and   s.target_name      = t2.target_name " +
  " and   s.target_type      = t2.target_type " +
  " and   s.is_current     = 'Y' " +
  " and   s.snapshot_type  = 'host_configuration' " + 
  " and   c.external_name  = ? " + 
  " and   c.version        = ? ";

  
  /**
   * Binds composite name, composite type, external name and version. Only direct group members are
   * reported, and the second column repeats target_name under the alias display_name instead of
   * reading mgmt_targets.display_name.
   */
  static final String getInventoryInstancesComponetsWithTarget = 
  " SELECT t.target_name, t.target_name as display_name, t.host_name, " +
  " s.display_target_name, h.container_name, " +
  " h.container_location, t.target_type " +
  " FROM mgmt_target_memberships ct, mgmt_targets t, " +
  "   mgmt_target_properties p, mgmt_ecm_snapshot s, " +
  "   mgmt_inv_container h, em$inv_component c, "+
  "   mgmt_target_type_component_map m, mgmt_targets t2, "+
  "   mgmt_targets t3 " +
  " WHERE ct.composite_target_name = ? and " +
  "       ct.composite_target_type = ? and " +
  "       ct.composite_target_guid = t3.target_guid and "+
  "       ct.member_target_guid    = t.target_guid and " +
  "       t.target_guid            = p.target_guid and " +
  "       t.host_name              = s.target_name and " +
  "       t.target_type            = m.target_type and " +
  "       s.target_name            = t2.target_name and " +
  "       s.target_type            = t2.target_type and " + 
  "       s.is_current             = 'Y' and " +
  "       s.snapshot_type          = 'host_configuration' and " +
  "       h.snapshot_guid          = s.snapshot_guid and " +
  "       p.property_name          = 'OracleHome' and " +
  "       p.property_value         = h.container_location and " +
  "       c.container_guid         = h.container_guid and " + 
  "       m.component_name         = c.name and " +
  "       c.external_name          = ? and" +
  "       c.version                = ? " ;


  /**
   * The group's direct members must be hosts, and every target whose host_name is one of those
   * hosts is reported, including targets that are not themselves group members. Binds composite
   * name, composite type, external name and version, and display_name again repeats target_name.
   */
  static final String getInventoryInstancesComponetsWithTargetAndHost = 
  "SELECT t.target_name, t.target_name as display_name, t.host_name, "+
  " s.display_target_name, h.container_name, h.container_location, "+ 
  " t.target_type "+
  "FROM mgmt_target_memberships ct, mgmt_targets t, "+ 
  "   mgmt_target_properties p, mgmt_ecm_snapshot s, "+ 
  "   mgmt_inv_container h, em$inv_component c, "+ 
  "   mgmt_target_type_component_map m, mgmt_targets t2 "+ 
  "WHERE ct.composite_target_name = ? and "+ 
  "       ct.composite_target_type = ? and "+
  "       ct.composite_target_guid = t2.target_guid and " +
  "       ct.member_target_type    = 'host' and " +
  "       ct.member_target_name    = t.host_name and " +
  "       t.target_guid            = p.target_guid and "+
  "       t.host_name              = s.target_name and " +
  "       t.target_type            = m.target_type and "+
  "       s.is_current             = 'Y' and "+
  "       s.snapshot_type          = 'host_configuration' and " +
  "       h.snapshot_guid          = s.snapshot_guid and "+
  "       p.property_name          = 'OracleHome' and "+
  "       p.property_value         = h.container_location and "+
  "       c.container_guid         = h.container_guid and "+ 
  "       m.component_name         = c.name and "+
  "       c.external_name          = ? and " +
  "       c.version                = ? " ;

  
  
  // This query is to return the count of all the oracle software refreshed
  // at least once.
  public static final String getOracleSoftwareRefreshedCount =
  " SELECT count(*) " +
  " FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c, " +
  " mgmt_targets t " +
  " WHERE s.is_current = 'Y' " + 
  " and   s.target_type = 'host' " +
  " and   s.snapshot_type = 'host_configuration' " +
  " and   s.target_name = t.target_name " +
  " and   s.target_type = t.target_type " +
  " and   s.snapshot_guid = c.snapshot_guid " +
  " and   c.component_name = 'oracle.oracle_inventory' " +
  " and   c.collection_status != 'COLLECTION_FAILED' ";

  // This query is to return the count of all the OS Software refreshed
  // at least once.
  public static final String getOSRefreshedCount =
  " SELECT count(*) " +
  " FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c, " +
  " mgmt_targets t " +
  " WHERE s.is_current = 'Y' " +
  " and   s.target_type = 'host' " +
  " and   s.snapshot_type = 'host_configuration' " +
  " and   s.target_name = t.target_name " +
  " and   s.target_type = t.target_type " +
  " and   s.snapshot_guid = c.snapshot_guid " +
  " and   c.component_name = 'oracle.os_software' " +
  " and   c.collection_status != 'COLLECTION_FAILED' ";

  // This query is to return the count of all the HW component info refreshed
  // at least once.
  public static final String getHWRefreshedCount =
  " SELECT count(*) " +
  " FROM mgmt_ecm_snapshot s, mgmt_ecm_snap_component_info c, " +
  " mgmt_targets t " +
  " WHERE s.is_current = 'Y' " +
  " and   s.target_type = 'host' " +
  " and   s.snapshot_type = 'host_configuration' " +
  " and   s.target_name = t.target_name " +
  " and   s.target_type = t.target_type " +
  " and   s.snapshot_guid = c.snapshot_guid " +
  " and   c.component_name = 'oracle.hardware' " +
  " and   c.collection_status != 'COLLECTION_FAILED' ";


  /**
   * Builds one row per host per group it belongs to through mgmt_flat_target_assoc with
   * is_membership = 1. The (+) marks, including the one on s.is_current, keep the host when it has
   * no current host_configuration snapshot; start_timestamp is then NULL. Inventory metric errors
   * are outer-joined on the host guid. The outer filter keeps failed component collections and
   * hosts with no snapshot. LBL_TIME uses the snapshot start, or else the error time, and NVL2
   * chooses the component message when a snapshot exists and the metric error otherwise.
   * LBL_PROBLEM_TYPE is always 'Y'.
   */
  public static final String getMissingConfigErrorsForName_type_compName =
      "    SELECT  " +
      "      target_name as LBL_TARGET_NAME, " +
      "      NVL(start_timestamp, err_timestamp) as LBL_TIME, " +
      "      component_name as LBL_COMP_PROB_TYPE, " +
      "      NVL2(start_timestamp,  collection_message, metric_error_message) " +
      "      as LBL_MESSAGE, 'Y' as LBL_PROBLEM_TYPE, " +
      "LBL_GRP_NAME," +
      "LBL_TARGETS " +
      " FROM " +
      " ( " +
      " SELECT  " +
      "   host.target_guid, " +
      " host.target_name, " +
      " s.start_timestamp, " +
      " i.component_name,  " +
      "  i.collection_status, " +
      " i.collection_message, " +
      " err.err_timestamp, " +
      " err.metric_error_message, " +
      " LBL_GRP_NAME,LBL_TARGETS " +
      " FROM " +
      " mgmt_targets host, " +
      " mgmt_ecm_snapshot s, " +
      " mgmt_ecm_snap_component_info i, " +
      " ( " +
      "   SELECT member.host_name,ct.target_name as LBL_GRP_NAME, " +
      "    ct.target_type as LBL_TARGETS  " +
      "    FROM  " +
      "      mgmt_flat_target_assoc a, " +
      "      mgmt_targets ct, " +
      "      mgmt_targets member " +
      "    WHERE  " +
      "      ct.target_guid = a.source_target_guid " +
      "      and a.assoc_target_guid = member.target_guid " +
      "      and a.is_membership = 1 " +
      " ) hn, " +
      " ( " +
      "   SELECT " +
      "     me.target_guid, " +
      "     me.collection_timestamp as err_timestamp, " +
      "     me.metric_error_message " +
      "   FROM " +
      "     mgmt_current_metric_errors me, " +
      "     mgmt_metrics m " +
      "   WHERE " +
      "     me.metric_guid = m.metric_guid " +
      "     and m.target_type  = 'host' " +
      "     and m.metric_name = 'Inventory' ) err " +
      " WHERE host.target_name = hn.host_name " +
      " and host.target_type = 'host' " +
      " and s.snapshot_guid = i.snapshot_guid (+)  " +
      " and s.is_current (+)  = 'Y' " +
      " and s.snapshot_type (+)     = 'host_configuration' "+
      " and s.target_name (+)      = host.target_name  "+
      " and host.target_guid = err.target_guid (+) "+
      " ) h WHERE h.collection_status = 'COLLECTION_FAILED' "+
      "OR h.start_timestamp is null " ;

  /**
   * Same row source as getMissingConfigErrorsForName_type_compName, but the filter also keeps
   * component rows that have any collection_message, even when collection did not fail. NVL2 sets
   * LBL_PROBLEM_TYPE to 'N' when a snapshot exists and to 'Y' when it is missing. Example: a host
   * whose snapshot recorded a message for one component gives 'N'; a host with no snapshot gives
   * 'Y' with the metric error text.
   */
  public static final String getMissingConfigProblemsForName_type_compName =
      "    SELECT  " +
      "             target_name as LBL_TARGET_NAME, " +
      "             NVL(start_timestamp, err_timestamp) as LBL_TIME, " +
      "             component_name as LBL_COMP_PROB_TYPE, " +
      "             NVL2(start_timestamp,  collection_message, metric_error_message) " +
      "                     as LBL_MESSAGE, NVL2(start_timestamp, 'N', 'Y') as LBL_PROBLEM_TYPE, " +
      "     LBL_GRP_NAME,LBL_TARGETS " +
      "   FROM " +
      "    ( " +
      "    SELECT host.target_guid, host.target_name, " +
      "      s.start_timestamp, i.component_name,i.collection_status, " +
      "      i.collection_message, err.err_timestamp, err.metric_error_message,  " +
      "      LBL_GRP_NAME,LBL_TARGETS " +
      "    FROM " +
      "      mgmt_targets host, mgmt_ecm_snapshot s,mgmt_ecm_snap_component_info i, " +
      "     ( " +
      "        SELECT member.host_name,ct.target_name as LBL_GRP_NAME, " +
      "                 ct.target_type as LBL_TARGETS  " +
      "       FROM  " +
      "           mgmt_flat_target_assoc a, " +
      "           mgmt_targets ct, " +
      "           mgmt_targets member " +
      "         WHERE  " +
      "           ct.target_guid = a.source_target_guid " +
      "           and a.assoc_target_guid = member.target_guid " +
      "           and a.is_membership = 1 " +
      "      ) hn, " +
      "      ( " +
      "         SELECT " +
      "               me.target_guid, " +
      "               me.collection_timestamp as err_timestamp, " +
      "               me.metric_error_message " +
      "             FROM " +
      "              mgmt_current_metric_errors me, " +
      "            mgmt_metrics m " +
      "          WHERE " +
      "              me.metric_guid = m.metric_guid " +
      "             and m.target_type  = 'host' " +
      "           and m.metric_name = 'Inventory' ) err " +
      "     WHERE host.target_name = hn.host_name and host.target_type = 'host'  " +
      "     and s.snapshot_guid = i.snapshot_guid (+) and s.is_current (+)  = 'Y' " +
      "    and s.snapshot_type (+)     = 'host_configuration' " +
      "    and s.target_name (+)      = host.target_name   " +
      "    and host.target_guid = err.target_guid (+)  " +
      "   ) h WHERE h.collection_status = 'COLLECTION_FAILED' "+
      "            OR h.collection_message IS NOT NULL OR h.start_timestamp is null " ;

  /**
   * The hn set adds, through UNION, one pair per target of its host_name and its own target_name.
   * Hosts belonging to no group are therefore still reported, under the target's name as the group
   * label, and UNION drops duplicate pairs. This variant has no LBL_TARGETS column, and its filter
   * matches the error rules of the first variant.
   */
  public static final String getMissingConfigErrorsForName_compName =
      "    SELECT " +
      "      target_name as LBL_TARGET_NAME, "+
      "      NVL(start_timestamp, err_timestamp) as LBL_TIME, " +
      "      component_name as LBL_COMP_PROB_TYPE, " +
      "      NVL2(start_timestamp,  collection_message, metric_error_message) " +
      "      as LBL_MESSAGE, 'Y' as LBL_PROBLEM_TYPE,LBL_GRP_NAME  " +
      " FROM  " +
      "   ( " +
      "     SELECT " +
      "       host.target_guid, " +
      "       host.target_name, " +
      "       s.start_timestamp, " +
      "       i.component_name, " +
      "       i.collection_status, " +
      "       i.collection_message, " +
      "       err.err_timestamp, " +
      "       err.metric_error_message, " +
      "       LBL_GRP_NAME " +
      "  FROM  " +
      "      mgmt_targets host, " +
      "      mgmt_ecm_snapshot s, " +
      "      mgmt_ecm_snap_component_info i, " +
      "      ( " +
      "        SELECT member.host_name,ct.target_name as LBL_GRP_NAME  " +
      "          FROM  " +
      "                mgmt_flat_target_assoc a, " +
      "                mgmt_targets ct, " +
      "                mgmt_targets member " +
      "         WHERE  " +
      "                ct.target_guid = a.source_target_guid " +
      "            and a.assoc_target_guid = member.target_guid " +
      "            and a.is_membership = 1 " +
      "        UNION " +
      "        SELECT t.host_name,t.target_name as LBL_GRP_NAME FROM mgmt_targets t  " +
      "       ) hn, " +
      "       ( " +
      "         SELECT " +
      "              me.target_guid, " +
      "              me.collection_timestamp as err_timestamp, " +
      "             me.metric_error_message " +
      "         FROM " +
      "            mgmt_current_metric_errors me, " +
      "            mgmt_metrics m " +
      "        WHERE " +
      "            me.metric_guid = m.metric_guid " +
      "            and m.target_type  = 'host' " +
      "           and m.metric_name = 'Inventory' ) err " +
      " WHERE host.target_name = hn.host_name  " +
      " and host.target_type = 'host'  " +
      " and s.snapshot_guid = i.snapshot_guid (+)  " +
      " and s.is_current (+)  = 'Y' " +
      " and s.snapshot_type (+)     = 'host_configuration' " +
      " and s.target_name (+)      = host.target_name   " +
      " and host.target_guid = err.target_guid (+)   " +
      " ) h WHERE h.collection_status = 'COLLECTION_FAILED' "+
      "OR h.start_timestamp is null " ;

  /**
   * Combines the UNION-built host set of getMissingConfigErrorsForName_compName with the wider
   * problem filter and the 'N'/'Y' LBL_PROBLEM_TYPE of
   * getMissingConfigProblemsForName_type_compName.
   */
  public static final String getMissingConfigProblemsForName_compName =
      "    SELECT " +
      "       target_name as LBL_TARGET_NAME, " +
      "       NVL(start_timestamp, err_timestamp) as LBL_TIME, " +
      "       component_name as LBL_COMP_PROB_TYPE, "+
      "       NVL2(start_timestamp,  collection_message, metric_error_message) "+
      "               as LBL_MESSAGE, NVL2(start_timestamp, 'N', 'Y') as LBL_PROBLEM_TYPE,LBL_GRP_NAME  "+
      "     FROM " +
      " ( " +
      " SELECT  " +
      "   host.target_guid,  " +
      "   host.target_name,  " +
      "   s.start_timestamp,  " +
      "   i.component_name,  " +
      "   i.collection_status, " +
      "   i.collection_message,  " +
      "   err.err_timestamp,  " +
      "   err.metric_error_message, " +
      "   LBL_GRP_NAME  " +
      "   FROM  " +
      "   mgmt_targets host,  " +
      "   mgmt_ecm_snapshot s, " +
      "   mgmt_ecm_snap_component_info i, " +
      "   ( " +
      "     SELECT member.host_name,ct.target_name as LBL_GRP_NAME  " +
      "     FROM  " +
      "      mgmt_flat_target_assoc a, " +
      "      mgmt_targets ct, " +
      "      mgmt_targets member " +
      "     WHERE  " +
      "      ct.target_guid = a.source_target_guid " +
      "      and a.assoc_target_guid = member.target_guid " +
      "      and a.is_membership = 1 " +
      "   UNION " +
      "      SELECT t.host_name,t.target_name as LBL_GRP_NAME FROM mgmt_targets t  " +
      "      ) hn, " +
      "     ( " +
      "    SELECT " +
      "        me.target_guid, " +
      "        me.collection_timestamp as err_timestamp, " +
      "        me.metric_error_message " +
      "    FROM " +
      "        mgmt_current_metric_errors me, " +
      "        mgmt_metrics m " +
      "    WHERE " +
      "        me.metric_guid = m.metric_guid " +
      "        and m.target_type  = 'host' " +
      "        and m.metric_name = 'Inventory' ) err " +
      "  WHERE host.target_name = hn.host_name  " +
      "  and host.target_type = 'host'  " +
      "  and s.snapshot_guid = i.snapshot_guid (+)   " +
      "  and s.is_current (+)  = 'Y' " +
      "  and s.snapshot_type (+)     = 'host_configuration' " +
      "  and s.target_name (+)      = host.target_name   " +
      "  and host.target_guid = err.target_guid (+)  " +
      " ) h WHERE h.collection_status = 'COLLECTION_FAILED' "+
      "OR h.collection_message IS NOT NULL OR h.start_timestamp is null " ;

  /**
   * Has no group subquery, so each host target is considered once on its own, with no group
   * columns. It keeps failed or messaged component rows and hosts without a current snapshot, with
   * NVL2 choosing 'N' or 'Y' as in the other problem variants.
   */
  public static final String getMissingConfigProblemsForCompName =
      "    SELECT " +
      "     target_name as LBL_TARGET_NAME, "+
      "     NVL(start_timestamp, err_timestamp) as LBL_TIME, "+
      "     component_name as LBL_COMP_PROB_TYPE, "+
      "     NVL2(start_timestamp,  collection_message, metric_error_message) "+
      "             as LBL_MESSAGE, NVL2(start_timestamp, 'N', 'Y') as LBL_PROBLEM_TYPE  " +
      " FROM  "+
      " ( " +
      " SELECT  " +
      "  host.target_guid,  " +
      "  host.target_name,  " +
      "  s.start_timestamp,  " +
      "  i.component_name,  " +
      "  i.collection_status, "+
      "  i.collection_message,  " +
      "  err.err_timestamp,  " +
      "  err.metric_error_message " +
      "   FROM  " +
      "   mgmt_targets host,  " +
      "   mgmt_ecm_snapshot s, " +
      "   mgmt_ecm_snap_component_info i, " +
      "   ( " +
      "    SELECT " +
      "          me.target_guid, " +
      "         me.collection_timestamp as err_timestamp, " +
      "          me.metric_error_message " +
      "    FROM " +
      "        mgmt_current_metric_errors me, " +
      "        mgmt_metrics m " +
      "   WHERE " +
      "        me.metric_guid = m.metric_guid " +
      "        and m.target_type  = 'host' " +
      "       and m.metric_name = 'Inventory' ) err  " +
      " WHERE host.target_type = 'host'  " +
      " and s.snapshot_guid = i.snapshot_guid (+)   " +
      " and s.is_current (+)  = 'Y' " +
      " and s.snapshot_type (+)     = 'host_configuration' " +
      " and s.target_name (+)      = host.target_name   " +
      " and host.target_guid = err.target_guid (+)  "+
      " ) h WHERE h.collection_status = 'COLLECTION_FAILED' OR h.collection_message IS NOT NULL OR h.start_timestamp is null " ;

/**
 * The ungrouped error variant: it keeps only failed component collections and hosts with no
 * current snapshot, and labels every row 'Y'.
 */
public static final String getMissingConfigErrorsForCompName =
     "   SELECT " +
     "     target_name as LBL_TARGET_NAME, "+
     "     NVL(start_timestamp, err_timestamp) as LBL_TIME, "+
     "     component_name as LBL_COMP_PROB_TYPE, "+
     "     NVL2(start_timestamp,  collection_message, metric_error_message) "+
     "             as LBL_MESSAGE, 'Y' as LBL_PROBLEM_TYPE  " +
     "  FROM  " + 
     " ( " +
     " SELECT  " +
     "   host.target_guid,  " +
     "   host.target_name,  " +
     "   s.start_timestamp,  " +
     "    i.component_name,  " +
     "   i.collection_status, " +
     "    i.collection_message,  " +
     "    err.err_timestamp,  " +
     "    err.metric_error_message " +
     "   FROM  " +
     "  mgmt_targets host,  " +
     "  mgmt_ecm_snapshot s, " +
     "  mgmt_ecm_snap_component_info i, " +
     "    ( " +
     "     SELECT " +
     "          me.target_guid, " +
     "          me.collection_timestamp as err_timestamp, " +
     "          me.metric_error_message " +
     "     FROM " +
     "          mgmt_current_metric_errors me, " +
     "          mgmt_metrics m " +
     "   WHERE " +
     "          me.metric_guid = m.metric_guid " +
     "          and m.target_type  = 'host' " +
     "          and m.metric_name = 'Inventory' ) err  " +
     " WHERE host.target_type = 'host'  " +
     " and s.snapshot_guid = i.snapshot_guid (+)   " +
     " and s.is_current (+)  = 'Y' " +
     " and s.snapshot_type (+)     = 'host_configuration' " +
     " and s.target_name (+)      = host.target_name   " +
     " and host.target_guid = err.target_guid (+)  "+
     ") h WHERE h.collection_status = 'COLLECTION_FAILED' "+
     "OR h.start_timestamp is null " ;

/**
 * Counts every host row in mgmt_targets; no snapshot or collection state enters the count.
 */
public static final String getHostNotRefreshedCount =
     "select count(*) from mgmt_targets where target_type = 'host'";

  // Strings used to construct queries

  static final String WHERE = " WHERE " ; 

  /**
   * The spaces on both sides let fragments be joined without gluing tokens together, for example
   * "... = ? " + AND + " s.target_type = ? ".
   */
  public static final String AND = " AND " ;

  /**
   * Padded with spaces for the same reason as AND.
   */
  static final String OR = " OR " ;
  
  // SQL for create/destroy of snapshots/data
  
  /* CAN THIS BE REMOVED? */
  
  static final String finishLoadingCurrentSnapshot = "BEGIN ECM_CT.HOST_CONFIG_POSTLOAD(?); END;";
  
  /**
   * Retypes the current snapshot of the bound target name, target type, snapshot type and version
   * to 'DELTA', leaving is_current at 'Y'. After this the row no longer matches queries that
   * filter snapshot_type = 'host_configuration'.
   */
  static final String makeCurrentDeltaSnapshot = "UPDATE " + SNAPSHOTS_TABLE
  + " SET snapshot_type = 'DELTA' " +
  " WHERE target_name =  ? AND target_type = ? AND " +
  " snapshot_type = ? AND snapshot_type_version = ? AND is_current = 'Y' ";
  
  /**
   * Overwrites start_timestamp and elapsed_time of the current snapshot in place. The binds are
   * timestamp, elapsed time, target name, target type and snapshot type. Unlike
   * deleteCurrentSnapshot it does not test snapshot_type_version.
   */
  static final String updateUnchangedCurrentSnapshot = "UPDATE " + 
  TrackSql.SNAPSHOTS_TABLE + " SET start_timestamp = ? , " + 
  " elapsed_time = ? " + " WHERE target_name = ? AND target_type = ? " + 
  " AND snapshot_type = ? AND is_current = 'Y' " ;
  
  /**
   * A PL/SQL block whose seven binds pass straight through, in order, to
   * MGMT_HC_DELTA.RECORD_HC_DIFFS.
   */
  static final String doDeltas = "BEGIN MGMT_HC_DELTA.RECORD_HC_DIFFS(?,?,?,?,?,?,?); END;";
  
  /**
   * The twelve binds pass straight through, in order, to ECM_CT.INSERT_SNAPSHOT_INFO.
   */
  static final String insertSnapshotInfo = "begin ECM_CT.INSERT_SNAPSHOT_INFO(?, ?, ?, ?, ?, "
    + " ?, ?, ?, ?, ?, ?, ?); end; ";
  
  /**
   * The seven binds pass straight through, in order, to ECM_CT.INSERT_CONTAINER.
   */
  static final String insertInventoryHome = "begin ECM_CT.INSERT_CONTAINER(?, ?, ?, ?, ?, ?, ?); end;";
  
  /**
   * The twelve binds pass straight through, in order, to ECM_CT.INSERT_COMPONENT.
   */
  static final String insertInventoryComponent = "begin ECM_CT.INSERT_COMPONENT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
  
  /**
   * Eleven binds follow the column list order. The last is text that to_date parses with
   * 'yyyy-mm-dd hh24:mi:ss': four-digit year, month, day, then 24-hour time. A string in any other
   * layout makes the insert fail.
   */
  static final String insertInventoryVersionedPatch = "INSERT INTO " +
  TrackSql.INVENTORY_VERSIONED_PATCH_TABLE + " (name, version, component_guid, patchset_guid, description, " +
  " external_name, languages, installed_location, installer_version, " + 
  " min_deinstaller_version, timestamp) " +
  " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, " +
  "  to_date(?,'yyyy-mm-dd hh24:mi:ss'))";
  
  /**
   * The six binds pass straight through, in order, to ECM_CT.INSERT_PATCH.
   */
  static final String insertInventoryOneOffPatch = "begin ECM_CT.INSERT_PATCH(?, ?, ?, ?, ?, ?); end;";
  
  /**
   * Binds are file name, container guid, parent file name and last patch guid;
   * getPatchedFilesForContainer reads back the first three.
   */
  static final String insertFile = "INSERT INTO " + TrackSql.INVENTORY_FILE_TABLE + " (file_name, container_guid, parent_file_name, last_patch_guid) " +
  " VALUES (?, ?, ?, ?)";
  
  /**
   * One row per application of a patch to a file, with that application's version and checksum;
   * getPatchedFileApplicationsForContainer joins these rows back through patch_guid.
   */
  static final String insertPatchedFile = "INSERT INTO " + TrackSql.INVENTORY_PATCHED_FILE_TABLE + " (patch_guid, file_name, version, checksum) " +
  " VALUES (?, ?, ?, ?)";
  
  /**
   * Binds patch guid, bug number and component guid, the columns getBugsForHome joins on.
   */
  static final String insertInventoryPatchedBug = "INSERT INTO " + TrackSql.INVENTORY_BUG_TABLE + " (patch_guid, bug_number, component_guid) " +
  " VALUES (?, ?, ?)";
  
  /**
   * The nine binds pass straight through, in order, to ECM_CT.INSERT_PATCHSET.
   */
  static final String insertInventoryPatchset = "begin ECM_CT.INSERT_PATCHSET(?, ?, ?, ?, ?, ?, ?, ?, ?); end;";
    
  /**
   * The referencer guid is bound first and the dependee guid second. Swapping them reverses the
   * direction that getComponentDependenciesForHome reports.
   */
  static final String insertDependeeRelationship = "INSERT INTO " + TrackSql.INVENTORY_COMPONENT_DEPENDENCY_TABLE + 
  " (referencer_guid, dependee_guid) VALUES (?, ?) ";

  /**
   * Binds the component guid, then the one-off patch guid.
   */
  static final String insertComponentOneOffPatchRelationship = "INSERT INTO " + 
  TrackSql.INVENTORY_COMPONENT_PATCH_TABLE + " (component_guid, patch_guid) VALUES (?, ?) ";

  /**
   * Binds the component guid, then the file name. No patch guid is stored, so the link says only
   * that the component owns a patched file.
   */
  static final String insertComponentPatchedFileRelationship = "INSERT INTO " + 
  TrackSql.INVENTORY_PATCHED_FILE_COMP_TABLE + " (component_guid, file_name) VALUES (?, ?) ";

  /**
   * Binds container guid, property name and property value, the pairs getContainerProperties reads
   * back.
   */
  static final String insertContainerProperty = "INSERT INTO " + TrackSql.INVENTORY_CONTAINER_PROPERTY_TABLE + 
  " (container_guid, property_name, property_value) " + 
  " VALUES (?, ?, ?)";

  /**
   * Stores one status row per component of a snapshot; these rows are what
   * getSnapshotComponentsInfo and the missing-configuration reports read.
   */
  static final String insertSnapshotComponentInfo = "INSERT INTO " + TrackSql.SNAPSHOT_COMPONENT_INFO_TABLE + 
  " (snapshot_guid, component_name, " +
  " collection_status, collection_message) " +
  " VALUES (?, ?, ?, ?)";

  /* CHANGE THIS TO NOT USE TARGET_GUID */
  static final String getTargetGuid = "select target_guid from " +
            " mgmt_targets where " +
            " target_name = ? and " +
            " target_type = ? ";
  
  /**
   * HOSTCONFIG_CONTENTS_GUID must hold the snapshot guid, because getSnapshot joins on it. CREATOR
   * is compared with the current EM user there to decide visibility. Binds are target guid,
   * creator, contents guid and filename.
   */
  static final String insertSnapshotFileInfo = "INSERT INTO " + TrackSql.LOADED_FILES_TABLE + 
  " (TARGET_GUID, CREATOR, hostconfig_contents_guid, filename) " + 
  " VALUES (?, ?, ?,?)";
  
  /**
   * Does not remove the row; it sets is_current to 'D', which getSnapshot's is_current test then
   * hides. The guid is bound as hex text.
   */
  public static final String deleteSnapshot = "UPDATE " + TrackSql.SNAPSHOTS_TABLE +
  " SET is_current = 'D' WHERE snapshot_guid = HEXTORAW(?) ";
  
  /**
   * Applies the same 'D' mark to the current snapshot picked by target name, target type, snapshot
   * type and version, four binds.
   */
  static final String deleteCurrentSnapshot = "UPDATE " + TrackSql.SNAPSHOTS_TABLE +
  " SET is_current = 'D' WHERE target_name =  ? AND target_type = ? AND " +
  "snapshot_type = ? AND snapshot_type_version = ? AND is_current = 'Y' ";
  
  /**
   * Deletes the bound session's saved comparisons, except those a row in
   * MGMT_COMP_RESULT_TO_JOB_MAP still points to through DELTA_COMP_GUID.
   */
  static final String deleteTempCompareDataForSession = "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " +
  " WHERE saved_comp.SESSION_ID = ? " + 
  "   AND NOT EXISTS ( SELECT * FROM MGMT_COMP_RESULT_TO_JOB_MAP map " +
  "   WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID)";
    
  /**
   * Subtracting two Oracle dates gives days, so the bound value is in seconds and dividing by
   * 86400 turns it into days. Binding 3600 gives 1/24 of a day and deletes comparisons saved more
   * than an hour ago. The same job-map exception applies.
   */
  static final String deleteTempCompareDataByTimeout = "DELETE FROM MGMT_DELTA_SAVED_COMPARISON saved_comp " +
  " WHERE SYSDATE - saved_comp.SAVED_TIMESTAMP > ? / (24 * 3600) " + 
  " AND NOT EXISTS ( SELECT * FROM MGMT_COMP_RESULT_TO_JOB_MAP map " +
  "  WHERE saved_comp.DELTA_COMP_GUID = map.DELTA_COMP_GUID )";

  /**
   * Meant for getTargets, which already has a WHERE, so this fragment is joined with AND. The
   * bound value is a LIKE pattern.
   */
  public static final String searchCondition = " display_name like ? ";
  
  /**
   * Must follow any searchCondition, since ORDER BY ends the statement.
   */
  public static final String orderCondition = "order by display_name ";

  /**
   * Binds the target type. EXISTS keeps a target that is licensed under several of the four listed
   * pack names as one row, and a target with none of them is excluded.
   */
  public static final String getTargets =  

  "select at.target_type, at.display_name, at.target_name " +
  " from mgmt_targets at " +
  " WHERE at.target_type = ? " +

  " AND EXISTS ( SELECT 1 FROM  mgmt_licensed_targets lt " +
  " WHERE at.target_guid = lt.target_guid  " +

  "  AND lt.pack_name in ('db_config', 'as_config','nos_config','linux_host_pack'))";

  // Targets running from the given Oracle home, with availability and severity counts
    public static final String getTargetsForOracleHome = 
    "SELECT " + 
    " tgt.target_name, " + 
    " tgt.target_type, " + 
    " tgt.type_display_name, " + 
    " ROUND(mgmt_target.get_avail_pct_value(tgt.target_guid, 1), 0), " + 
    " mgmt_target.get_avail_current_status(tgt.target_guid), " + 
    " NVL(alltgt.warning_count, 0), " + 
    " NVL(alltgt.critical_count, 0) " +
    "FROM " + 
    " mgmt_targets tgt, " + 
    " mgmt_target_properties p, " + 
    " ( " + 
    " SELECT " + 
    "   targs.target_guid as target_guid, " + 
    " SUM(DECODE(targs.severity_code,20,1,0))  AS warning_count, " + 
    " SUM(DECODE(targs.severity_code,25,1,0))  AS critical_count " +  
    " FROM " + 
    "    ( " + 
    "       ( " + 
    "      SELECT " + 
    "           sev.target_guid as target_guid, " + 
    "          sev.severity_code as severity_code " + 
    "   FROM " + 
    "          mgmt_current_severity sev " + 
    "    ) " + 
    "    UNION ALL " + 
    "     ( " + 
    "    SELECT " + 
    "        mem.source_target_guid, " + 
    "          sev.severity_code " + 
    "      FROM " + 
    "        mgmt_current_severity sev, " + 
    "          mgmt_flat_target_assoc mem " + 
    "     WHERE " + 
    "          mem.assoc_target_guid = sev.target_guid and  " + 
    "          mem.is_membership = 1 " + 
    "      ) " + 
    "  ) targs " + 
    "  GROUP by targs.target_guid " + 
    " )alltgt " + 
    " WHERE " + 
    " tgt.target_guid = alltgt.target_guid (+) " + 
    " AND tgt.host_name=? " + 
    " AND tgt.target_name!=? " + 
    " AND tgt.target_guid=p.target_guid " + 
    " AND p.property_name='OracleHome' " + 
    " AND p.property_value=? " + 
    " ORDER BY tgt.type_display_name, tgt.target_name" ;



    // Number of targets running from the same Oracle home
    public static final String getOracleHomeTargetsCount = 
    " SELECT count(*)  " + 
    "FROM mgmt_targets tgt,  " + 
    "mgmt_target_properties p,  " + 
    "(SELECT sev.target_guid,  " + 
    "      SUM(DECODE(sev.severity_code,20,1,0))  AS warning_count,  " + 
    "      SUM(DECODE(sev.severity_code,25,1,0))  AS critical_count " + 
    "   FROM mgmt_current_severity sev, mgmt_targets t " + 
    "   WHERE t.host_name = ? " + 
    "   AND sev.target_guid = t.target_guid " + 
    "   GROUP BY sev.target_guid " +  
    ") sev_detail  " + 
    "WHERE tgt.target_guid = sev_detail.target_guid (+) " + 
    "AND tgt.host_name=? " + 
    "AND tgt.target_name!=? " + 
    "AND tgt.target_guid=p.target_guid " + 
    "AND p.property_name='OracleHome' " + 
    "AND p.property_value=?" ;

      // This query is to get the Operating Systems and Number of Hosts for each installed OS from All targets in enterprise.  

    public static final String getEnterpriseOperatingSystems_old = 
    " select p_text, count(p_text),pa1, pa2,pa3 from " + 
    " (select " + 
    "   p1.property_value || ' ' ||  p2.property_value || ' ' || p3.property_value as p_text, " + 
    "   p1.property_value as pa1,  " + 
    "    p2.property_value as pa2,  " + 
    "   p3.property_value as pa3 " + 
    " from " + 
    "   mgmt_targets t, " + 
    "   mgmt_target_properties p1, " + 
    "   mgmt_target_properties p2, " + 
    "   mgmt_target_properties p3 " + 
    " where " + 
    "   t.target_guid = p1.target_guid and " + 
    "   t.target_guid = p2.target_guid and " + 
    "   t.target_guid = p3.target_guid and " + 
    "   t.target_type = 'host' and " + 
    "   p1.property_name = 'OS' and " + 
    "   p2.property_name = 'Version' and " +
    "   p3.property_name = 'OS_patchlevel') " + 
    " group by p_text,pa1,pa2,pa3 " ;


    // This query is to get the Hardware and number of systems installed for each system from all targets in enterprise. 

  public static final String getEnterpriseHardwareSystems_old = 
  "select p_text, count(p_text) from " +
  "(select  " +
  "  p1.property_value as p_text " +
  " from  " +
  "  mgmt_targets t, " +
  "  mgmt_target_properties p1 " +
  " where " +
  "  t.target_guid = p1.target_guid and " +
  "  t.target_type = 'host' and " +
  "  p1.property_name = 'Platform' ) " +
  " group by p_text ";

  /**
   * SYS_GUID() returns a new RAW globally unique value, and DUAL makes this return exactly one
   * row.
   */
  public static final String generateNewGuid =
    "SELECT SYS_GUID() FROM DUAL" ;


  /**
   * P lists current host snapshots with an OS summary, and Q lists 'Patch' OS components per
   * snapshot. The outer join keeps hosts that have no patches, with a NULL patchid. count(distinct
   * tguid) counts hosts, while count(patchid) skips NULLs and sums patch rows. Example: OS label L
   * with host A (3 patches) and host B (none) gives 4 rows, so 2 hosts and 3 patches.
   */
  public static final String getEnterpriseOperatingSystems = 
  " select osname  || ' ' || osversion  || ' ' || oslevel,  " +
  "    count(distinct tguid), osname, osversion, oslevel, count(patchid) " +
  " from " +
  " ( " +
  "   select osname, osversion, oslevel, tguid, patchid " +
  "   from " +
  "   ( " +
  "      select o.name as osname, " +
  "      o.base_version as osversion, " +
  "             o.update_level as oslevel, " +
  "             s.snapshot_guid as tguid " +
  "      from   mgmt_hc_os_summary  o, " +
  "             mgmt_targets t, " +
  "             mgmt_ecm_snapshot s   " +
  "        where  " +
  "             s.snapshot_guid = o.snapshot_guid and " +
  "             s.target_name = t.target_name and " +
  "             s.target_type = t.target_type and " +
  "             s.is_current = 'Y' and " +
  "             s.snapshot_type = 'host_configuration' and " +
  "             s.target_type = 'host' " + 
  "      ) P, " +
  "      ( select s.snapshot_guid as xguid, " +
  "               c.name as patchid " +
  "        from mgmt_hc_os_summary  o, " +
  "             mgmt_targets t, " +
  "             mgmt_ecm_snapshot s,  " +
  "             mgmt_hc_os_components c  " +
  "         where  " +
  "             s.snapshot_guid = o.snapshot_guid and " +
  "             s.snapshot_guid = c.snapshot_guid and " +
  "             s.target_name = t.target_name and " +
  "             s.target_type = t.target_type and " +
  "             s.is_current = 'Y' and " +
  "             s.snapshot_type = 'host_configuration' and " +
  "             s.target_type = 'host' and " +
  "             c.type = 'Patch' " +
  "      ) Q " +
  "      where " + 
  "        P.tguid = Q.xguid (+) " +
  "   ) " +
  "   group by osname, osversion, oslevel ";

  /**
   * Groups current host snapshots by system_config and machine_architecture, and the last column
   * counts hosts per pair. The first column joins the two with two spaces.
   */
  public static final String getEnterpriseHardwareSystems = 
  "select hardware, sc, ma, count(hardware) from " +
  " ( " +
  " select " +
  "         hw.system_config  || '  '  || machine_architecture as hardware, " +
  "         hw.system_config sc, " +
  "         hw.machine_architecture as ma " +
  "    from " +
  "         mgmt_hc_hardware_master hw, " +
  "         mgmt_targets t, " +
  "         mgmt_ecm_snapshot s " +
  "    where " +
  "        s.snapshot_guid = hw.snapshot_guid and " +
  "        s.target_name = t.target_name and " +
  "        s.target_type = t.target_type and " +
  "        s.is_current = 'Y' and " +
  "        s.snapshot_type = 'host_configuration' and " +
  "        s.target_type = 'host' " +
  " ) " +
  " group by hardware, sc, ma ";


   /**
    * Binds OS name, base version and update level. Because hardware master is an inner join, a
    * host with the matching OS but no hardware row is left out.
    */
   public static final String getEnterpriseOperatingSystemHosts = 
   " select hostname, hwname, osname from  " +
   "  ( " +
   "    select t.target_name as hostname, " +
   "           hw.system_config  || ' '  || Machine_architecture as hwname, " +
   "    o.name || ' ' || o.base_version || ' ' ||  o.update_level as osname " +
   "    from mgmt_hc_hardware_master hw, " +
   "         mgmt_hc_os_summary o, " +
   "         mgmt_targets t, " +
   "         mgmt_ecm_snapshot s " + 
   "    where " +
   "        s.snapshot_guid = hw.snapshot_guid and " +
   "        s.snapshot_guid = o.snapshot_guid and " +
   "        s.target_name = t.target_name and " +
   "        s.target_type = t.target_type and " +
   "        s.is_current = 'Y' and " +
   "        s.snapshot_type = 'host_configuration' and " +
   "        s.target_type = 'host' and " +
   "        o.name = ? and " +
   "        o.base_version = ? and " +
   "        o.update_level = ? " +
   " ) ";
   

   /**
    * Binds system_config then machine_architecture. As in the OS variant, both the OS summary and
    * hardware rows must exist for a host to appear.
    */
   public static final String getEnterpriseHardwareHosts =
   "select hostname, osname, hwname from " +
   " ( " +
   "    select t.target_name as hostname, " +
   "    o.name || ' ' || o.base_version || ' ' ||  o.update_level as osname, " +
   "          hw.system_config  || ' '  || Machine_architecture as hwname " +
   "    from mgmt_hc_hardware_master hw, " +
   "         mgmt_hc_os_summary o, " +
   "         mgmt_targets t, " +
   "         mgmt_ecm_snapshot s " +
   "    where " +
   "       s.snapshot_guid = hw.snapshot_guid and " +
   "       s.snapshot_guid = o.snapshot_guid and " +
   "       s.target_name = t.target_name and " +
   "       s.target_type = t.target_type and " +
   "      s.is_current = 'Y' and " +
   "      s.snapshot_type = 'host_configuration' and " +
   "       s.target_type = 'host' and " +
   "       hw.system_config= ? and " +
   "       hw.machine_architecture = ? " +
   " ) " ;

   


   /**
    * Binds OS name, version and level twice, six binds: first for the scalar subquery x, then for
    * the outer set. x counts current snapshots with that OS. For each patch name, count(*) counts
    * matching component rows and the third column subtracts that from x. Example: x = 10 and patch
    * P listed once on 7 hosts gives 7 and 3.
    */
   public static final String getOSPatchesSummary = 
   " select c.name, count(*), snapshot.x - count(*) " +
   "   from ( " +
   "     select s.snapshot_guid as guid, " + 
   "        (select count(*) as totalcount " +
   "           from mgmt_ecm_snapshot s, " + 
   "    mgmt_targets t, " +
   "           mgmt_hc_os_summary o " +
   "           where " + 
            "          s.is_current = 'Y' and " +
              "          s.snapshot_type = 'host_configuration' and " +
              "           s.target_name = t.target_name and " +
              "           s.target_type = t.target_type and " +
   "           s.snapshot_guid = o.snapshot_guid and " +
   "           o.name=? and " +
   "           o.base_version=? and " +
   "           o.update_level=?) as x " +
   "  from mgmt_ecm_snapshot s, " +
   "           mgmt_targets t, " +
   "           mgmt_hc_os_summary o " + 
             "         where " +
             "          s.is_current = 'Y' and " +
             "          s.snapshot_type = 'host_configuration' and " +
             "           s.target_name = t.target_name and " +
             "           s.target_type = t.target_type and " +
   "           s.snapshot_guid = o.snapshot_guid and " +
   "           o.name=? and " +
   "           o.base_version=? and " +
   "           o.update_level=?  " +
   "  ) snapshot, " +
   "         mgmt_hc_os_components c " +           
   "   where " +    
   "     snapshot.guid = c.snapshot_guid and " +
   "     c.type = 'Patch' " +
   "   group by c.name, snapshot.x " ;


   /**
    * Binds OS name, version, level and then the patch name. Hardware is outer-joined, so a host
    * without a hardware row still appears; Oracle treats NULL as empty in ||, which leaves that
    * label as a single space. The join to p repeats a host once per 'Patch' row, and the GROUP BY
    * collapses it back to one row.
    */
   public static final String getOperatingSystemHostsForInstalledPatch = 
   "  select " +
  "    s.target_name, " +
  "    h.system_config || ' ' ||  h.machine_architecture, " +
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level " +
  "  from " +
  "        mgmt_ecm_snapshot s, " +
  "        mgmt_targets t, " +
  "        mgmt_hc_os_summary  o, " +
  "        mgmt_hc_os_components  p, " +
  "        mgmt_hc_hardware_master h " +
  "   where " +
  "        s.target_name = t.target_name and " +
  "        s.target_type = t.target_type and " +
  "       s.is_current = 'Y' and " +
  "       s.snapshot_type = 'host_configuration' and " +
  "        o.name=? and " +
  "        o.base_version=? and " +
  "        o.update_level=? and " +
  "        s.snapshot_guid = o.snapshot_guid and " +
  "        s.snapshot_guid = h.snapshot_guid(+) and " +
  "        s.snapshot_guid = p.snapshot_guid and " +
  "        p.type = 'Patch' and " +
  "        exists ( select * " +
  "          from mgmt_hc_os_components  p2  " +
  "          where p2.type = 'Patch' and " +
  "                p2.name =? and " +
  "                s.snapshot_guid = p2.snapshot_guid ) " +
  "   group by " +
  "    s.target_name, " +
  "    h.system_config || ' ' ||  h.machine_architecture, " +
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level " ;




  /**
   * Same shape and binds as the installed-patch query, but with NOT EXISTS. The inner join to p
   * still requires at least one 'Patch' component, so a host with no patches at all is not listed.
   */
  public static final String getOperatingSystemHostsForNotInstalledPatch = 
  "  select " +
  "    s.target_name, " +
  "    h.system_config || ' ' ||  h.machine_architecture, " +
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level " +
  "  from " +
  "        mgmt_ecm_snapshot s, " +
  "        mgmt_targets t, " +
  "        mgmt_hc_os_summary  o, " +
  "        mgmt_hc_os_components  p, " +
  "        mgmt_hc_hardware_master h " +
  "   where " +
  "        s.target_name = t.target_name and " +
  "        s.target_type = t.target_type and " +
  "       s.is_current = 'Y' and " +
  "       s.snapshot_type = 'host_configuration' and " +
  "        o.name=? and " +
  "        o.base_version=? and " +
  "        o.update_level=? and " +
  "        s.snapshot_guid = o.snapshot_guid and " +
  "        s.snapshot_guid = h.snapshot_guid(+) and " +
  "        s.snapshot_guid = p.snapshot_guid and " +
  "        p.type = 'Patch' and " +
  "        not exists ( select * " +
  "          from mgmt_hc_os_components  p2  " +
  "          where p2.type = 'Patch' and " +
  "                p2.name =? and " +
  "                s.snapshot_guid = p2.snapshot_guid ) " +
  "   group by " +
  "    s.target_name, " +
  "    h.system_config || ' ' ||  h.machine_architecture, " +
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level " ;



  /**
   * Binds external name and version for totalhomes, then the same two again, four binds.
   * totalhomes counts distinct containers holding the component. DISTINCT on container and patch
   * id counts each home once per patch. Example: 8 homes with patch P in 5 gives 5 and 3.
   */
  public static final String getInterimPatchSummary = 
  "   SELECT patches.patchid , count(*), patches.totalhomes - count(*) " +
  "      from " + 
  "      ( " +
  "         select distinct cont.container_guid, " +
  "                patch.id as patchid, " +
  "                (select count(distinct cont2.container_guid) as totalcount " +
  "          from mgmt_inv_container cont2,  " +
  "               em$inv_component comp2, " +
  "                      mgmt_ecm_snapshot s2, " +
  "                      mgmt_target_type_component_map map2, " +
  "                      mgmt_targets t2 " +
  "                 where " +
  "                      s2.is_current = 'Y' and " +
  "                      s2.snapshot_type = 'host_configuration' and " +
  "                       s2.target_name = t2.target_name and " +
  "                       s2.target_type = t2.target_type and " +
  "         cont2.snapshot_guid = s2.snapshot_guid and " +
  "         cont2.container_guid=comp2.container_guid and " +
  "                       comp2.name = map2.component_name and " +
  "         comp2.external_name=? and " +
  "         comp2.version=? " +
  "                 ) as totalhomes " +
  "          from  " +
  "              MGMT_INV_CONTAINER cont,  " +
  "              MGMT_INV_PATCH patch,  " +
  "               em$inv_component  component, " +
  "              mgmt_target_type_component_map map, " +
  "              mgmt_ecm_snapshot s, " +
  "              mgmt_targets t " +
  "          WHERE " +
  "             s.is_current = 'Y' and " +
  "             s.snapshot_type = 'host_configuration' and " + 
  "              s.target_name = t.target_name and " + 
  "              s.target_type = t.target_type and " +
  "              s.snapshot_guid = cont.snapshot_guid and " +
  "              cont.container_guid = patch.container_guid and " +
  "              cont.container_guid = component.container_guid and " +
  "              component.name = map.component_name and " +
  "              component.external_name=? and " +
  "              component.version=? " +
  "        ) patches " +
  "     group by patches.patchid, patches.totalhomes " ;


  /**
   * Binds external name, version and then patch id. DISTINCT collapses the repeats caused by
   * several mapped component rows in one home, and the trailing "" adds nothing.
   */
  public static final String getOracleHomesForInstalledPatch = 
  " select distinct cont.container_location, cont.container_name, s.target_name, s.display_target_name " +
  " from    "+   
  "    mgmt_inv_container cont,    "+   
  "    em$inv_component  comp,    "+   
  "    mgmt_target_type_component_map map,    "+   
  "    mgmt_targets t,    "+   
  "    mgmt_ecm_snapshot s  "+ 
  "  where    "+     
  "       s.target_name = t.target_name and    "+   
  "       s.target_type = t.target_type and    "+   
  "      s.is_current = 'Y' and    "+   
  "      s.snapshot_type = 'host_configuration' and    "+   
  "       cont.snapshot_guid=s.snapshot_guid and    "+   
  "       cont.container_guid=comp.container_guid and    "+   
  "       comp.name = map.component_name and    "+   
  "       comp.external_name=? and    "+   
  "       comp.version=? and    "+   
  "       exists ( select *    "+   
  "                 from mgmt_inv_patch patch    "+   
  "                 where patch.id =? and    "+   
  "                       cont.container_guid = patch.container_guid )    "+ ""; 


  /**
   * Same binds as the installed variant. A home with the component but no one-off patches at all
   * satisfies NOT EXISTS and is listed.
   */
  public static final String getOracleHomesForNotInstalledPatch = 
  " select distinct cont.container_location,cont.container_name, s.target_name, s.display_target_name "+
  " from    "+   
  "    mgmt_inv_container cont,     "+  
  "    em$inv_component  comp,    "+   
  "    mgmt_target_type_component_map map,    "+   
  "    mgmt_targets t,    "+   
  "    mgmt_ecm_snapshot s  "+ 
  "  where    "+     
  "       s.target_name = t.target_name and    "+   
  "       s.target_type = t.target_type and    "+   
  "      s.is_current = 'Y' and    "+   
  "      s.snapshot_type = 'host_configuration' and    "+   
  "       cont.snapshot_guid=s.snapshot_guid and    "+   
  "       cont.container_guid=comp.container_guid and    "+   
  "       comp.name = map.component_name and    "+   
  "       comp.external_name=? and    "+   
  "       comp.version=? and    "+   
  "       not exists ( select *    "+   
  "                 from mgmt_inv_patch patch    "+   
  "                 where patch.id =? and    "+   
  "                       cont.container_guid = patch.container_guid )    "+ ""; 



/**
 * Works like getInterimPatchSummary, but per bug number through the fixed-bug table. DISTINCT on
 * container and bug counts a bug once per home even when two patches there fix it. Binds external
 * name and version twice.
 */
public static final String getBugSummary =
" SELECT bugs.bugid, count(*), bugs.totalhomes - count(*)  "+
" from   "+   
"   (   "+     
"     select distinct cont.container_guid,   "+   
"            bug.bug_number as bugid,   "+   
"            (select count(distinct cont2.container_guid) as totalcount   "+ 
"      from mgmt_inv_container cont2,    "+ 
"                 mgmt_inv_component comp2,   "+ 
"                 mgmt_ecm_snapshot s2,   "+ 
"                 mgmt_targets t2,   "+ 
"                 mgmt_target_type_component_map map2  "+              
"           where   "+ 
"                 s2.target_name = t2.target_name and   "+ 
"                 s2.target_type = t2.target_type and  "+ 
"                s2.is_current = 'Y' and  "+ 
"                s2.snapshot_type = 'host_configuration' and   "+ 
"                 cont2.snapshot_guid = s2.snapshot_guid and   "+ 
"                 cont2.container_guid=comp2.container_guid and   "+ 
"                 comp2.name = map2.component_name and   "+ 
"                 comp2.external_name=? and   "+ 
"                 comp2.version=?   "+ 
"           ) as totalhomes   "+    
"     from   "+     
"         MGMT_INV_CONTAINER cont,   "+   
"         MGMT_INV_PATCH patch,   "+   
"         MGMT_INV_PATCH_FIXED_BUG bug,   "+   
"         MGMT_INV_COMPONENT component,   "+   
"         mgmt_target_type_component_map map,   "+   
"         mgmt_targets t,   "+   
"         mgmt_ecm_snapshot s   "+    
"     WHERE   "+ 
"         s.target_name = t.target_name and   "+ 
"         s.target_type = t.target_type and  "+ 
"        s.is_current = 'Y' and  "+ 
"        s.snapshot_type = 'host_configuration' and   "+ 
"         s.snapshot_guid = cont.snapshot_guid and   "+ 
"         cont.container_guid = patch.container_guid and   "+ 
"         patch.patch_guid = bug.patch_guid and   "+ 
"         cont.container_guid = component.container_guid and   "+ 
"         component.name = map.component_name and   "+ 
"         component.external_name=? and   "+ 
"         component.version=?   "+   
"   ) bugs   "+  
" group by bugs.bugid, bugs.totalhomes  "+ "";


   //for each bug, show oracle homes
  public static final String getOracleHomesForInstalledBug = 
  " select distinct cont.container_location,cont.container_name, s.target_name, s.display_target_name "+
  " from    "+   
  "    mgmt_inv_container cont,    "+   
  "    mgmt_inv_component comp,   "+    
  "    mgmt_target_type_component_map map,    "+   
  "    mgmt_targets t,   "+    
  "    mgmt_ecm_snapshot s  "+ 
  "  where    "+     
  "       s.target_name = t.target_name and    "+   
  "       s.target_type = t.target_type and    "+   
  "       s.is_current = 'Y' and    "+   
  "       s.snapshot_type = 'host_configuration' and    "+   
  "       cont.snapshot_guid = s.snapshot_guid and    "+   
  "       cont.container_guid = comp.container_guid and    "+   
  "       comp.name = map.component_name and    "+   
  "       comp.external_name =? and    "+   
  "       comp.version=? and    "+   
  "       exists ( select *    "+   
  "                 from mgmt_inv_patch patch,    "+   
  "                      mgmt_inv_patch_fixed_bug bug    "+    
  "                 where cont.container_guid = patch.container_guid and    "+   
  "                       patch.patch_guid = bug.patch_guid and    "+   
  "                       bug.bug_number = ?    "+   
  "               ) " ;    


  /**
   * Binds external name, version and bug number. A home is listed when no patch in it fixes that
   * bug, which includes homes with no patches.
   */
  public static final String getOracleHomesForNotInstalledBug = 
  " select distinct cont.container_location,cont.container_name, s.target_name, s.display_target_name "+
  " from    "+   
  "    mgmt_inv_container cont,    "+   
  "    mgmt_inv_component comp,   "+    
  "    mgmt_target_type_component_map map,    "+   
  "    mgmt_targets t,   "+    
  "    mgmt_ecm_snapshot s  "+ 
  "  where    "+     
  "       s.target_name = t.target_name and    "+   
  "       s.target_type = t.target_type and    "+   
  "       s.is_current = 'Y' and    "+   
  "       s.snapshot_type = 'host_configuration' and    "+   
  "       cont.snapshot_guid = s.snapshot_guid and    "+   
  "       cont.container_guid = comp.container_guid and    "+   
  "       comp.name = map.component_name and    "+   
  "       comp.external_name =? and    "+   
  "       comp.version=? and    "+   
  "       not exists ( select *    "+   
  "                 from mgmt_inv_patch patch,    "+   
  "                      mgmt_inv_patch_fixed_bug bug    "+    
  "                 where cont.container_guid = patch.container_guid and    "+   
  "                       patch.patch_guid = bug.patch_guid and    "+   
  "                       bug.bug_number = ?    "+   
  "               ) " ;

  /**
   * Returns one RAW value for the bound hex text; text that is not valid hex makes Oracle raise an
   * error instead of returning a row.
   */
  static final String convertHexToRaw = " SELECT HEXTORAW(?) FROM DUAL ";

   /**
    * ss maps each group membership of any target to the current snapshot of that target's host,
    * and UNIQUE collapses members that share a host. Binds are system_config,
    * machine_architecture, composite name and composite type. Here the OS label is the second
    * column and the hardware label the third.
    */
   public static final String getEnterpriseHardwareHostsForGroups =
   "select "+ 
   "  target_name,  "+ 
   "  o.name || ' ' || o.base_version || ' ' ||  o.update_level, "+ 
   " hw.system_config  || ' '  || hw.machine_architecture    "+ 
   "  from "+ 
   " ( "+ 
   " select unique "+ 
   "     composite_target_type, "+ 
   "     composite_target_name, "+ 
   "     aa.target_name, "+ 
   "     snapshot_guid "+ 
   "   from "+ 
   "     mgmt_target_memberships composite, "+ 
   "     mgmt_targets target, "+ 
   "     mgmt_targets host, "+ 
   "     mgmt_ecm_snapshot aa "+ 
   "   where composite.member_target_guid = target.target_guid "+ 
   "     and target.host_name = host.target_name "+ 
   "     and host.target_type = 'host' "+ 
   "     and host.target_name = aa.target_name "+ 
   "     and host.target_type = aa.target_type "+ 
   "     and aa.snapshot_type = 'host_configuration' "+ 
   "     and aa.is_current = 'Y' "+ 
   ") ss,  "+ 
   "mgmt_hc_hardware_master hw,  "+ 
   "mgmt_hc_os_summary o  "+ 
   "where ss.snapshot_guid = hw.snapshot_guid and  "+ 
   "      ss.snapshot_guid = o.snapshot_guid and  "+ 
   "      hw.system_config = ? and "+ 
   "      hw.machine_architecture = ? and  "+ 
   "      composite_target_name = ? and "+ 
   "      composite_target_type = ? " ; 



  /**
   * Uses the same ss set as the hardware variant. Binds OS name, version, level, composite name
   * and composite type, and the hardware label comes before the OS label.
   */
  public static final String getEnterpriseOperatingSystemHostsForGroups = 
  "select "+ 
  "  target_name,   "+ 
  "  hw.system_config  || ' '  || hw.machine_architecture, "+ 
  " o.name || ' ' || o.base_version || ' ' ||  o.update_level "+ 
  "from "+ 
  "( "+ 
  "   select unique "+ 
  "     composite_target_type, "+ 
  "     composite_target_name, "+ 
  "     aa.target_name, "+ 
  "     snapshot_guid "+ 
  "   from "+ 
  "     mgmt_target_memberships composite, "+ 
  "     mgmt_targets target, "+ 
  "     mgmt_targets host, "+ 
  "     mgmt_ecm_snapshot aa "+ 
  "   where composite.member_target_guid = target.target_guid "+ 
  "     and target.host_name = host.target_name "+ 
  "     and host.target_type = 'host' "+ 
  "     and host.target_name = aa.target_name "+ 
  "     and host.target_type = aa.target_type "+ 
  "     and aa.snapshot_type = 'host_configuration' "+ 
  "     and aa.is_current = 'Y' "+ 
  ") ss, "+ 
  "mgmt_hc_hardware_master hw, "+ 
  "mgmt_hc_os_summary o "+ 
  "where ss.snapshot_guid = hw.snapshot_guid and "+ 
  "      ss.snapshot_guid = o.snapshot_guid and "+ 
  "      o.name = ? and "+ 
  "      o.base_version = ? and "+ 
  "      o.update_level = ? and "+ 
  "      composite_target_name = ? and "+ 
  "      composite_target_type = ? " ; 


  /**
   * Binds OS name, version, level, composite name and composite type. The inner UNIQUE set is
   * grouped by snapshot guid to give x, which is then joined to 'Patch' components and grouped by
   * patch name with that x.
   */
  public static final String getOSPatchesSummaryForGroups = 
  "select "+
  "   c.name, "+
  "   count(*), "+
   "snapshot.x - count(*) "+
  " from "+ 
  " ( "+
  " select snapshot_guid as guid, count(*) as x from "+
  " ( "+ 
  "    select unique "+ 
  "       composite_target_type, "+ 
  "       composite_target_name, "+ 
  "       aa.target_name, "+ 
  "       aa.snapshot_guid "+ 
  "      from "+ 
  "       mgmt_target_memberships composite, "+ 
  "       mgmt_targets target, "+ 
  "       mgmt_targets host, "+ 
  "       mgmt_ecm_snapshot aa, "+ 
  "       mgmt_hc_os_summary o "+ 
  "     where composite.member_target_guid = target.target_guid "+ 
  "       and target.host_name = host.target_name "+ 
  "       and host.target_type = 'host' "+ 
  "       and host.target_name = aa.target_name "+ 
  "       and host.target_type = aa.target_type "+ 
  "       and aa.snapshot_type = 'host_configuration' "+ 
  "       and aa.is_current = 'Y' "+ 
  "       and aa.snapshot_guid = o.snapshot_guid "+ 
  "       and o.name= ? "+ 
  "       and o.base_version= ? "+ 
  "       and o.update_level= ? "+ 
  "       and composite.composite_target_name = ? "+ 
  "       and composite.composite_target_type = ? "+ 
  " ) "+ 
  " group by snapshot_guid "+ 
  " ) snapshot, "+ 
  "    mgmt_hc_os_components c "+ 
  " where "+  
  "   snapshot.guid = c.snapshot_guid and "+
  "   c.type = 'Patch' "+ 
  "   group by c.name, snapshot.x " ; 




  /**
   * Binds OS name, version, level, composite name, composite type and then the patch name.
   * Hardware is an inner join here, unlike the enterprise variant, so group hosts with no hardware
   * row are left out.
   */
  public static final String getOperatingSystemHostsForInstalledPatchForGroups =
  "  select "+   
  "    s.target_name, "+   
  "    h.system_config || ' ' ||  h.machine_architecture, "+   
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level "+   
   "   from "+
  "   ( "+ 
  "   select snapshot_guid as guid from "+
  "   ( "+ 
  "      select unique "+ 
  "        composite_target_type, "+ 
  "        composite_target_name, "+ 
  "        aa.target_name, "+ 
  "        aa.snapshot_guid "+ 
  "      from "+ 
  "        mgmt_target_memberships composite, "+ 
  "        mgmt_targets target, "+ 
  "        mgmt_targets host, "+ 
  "        mgmt_ecm_snapshot aa, "+ 
  "        mgmt_hc_os_summary o "+ 
  "      where composite.member_target_guid = target.target_guid "+ 
  "        and target.host_name = host.target_name "+ 
  "        and host.target_type = 'host' "+ 
  "        and host.target_name = aa.target_name "+ 
  "        and host.target_type = aa.target_type "+ 
  "        and aa.snapshot_type = 'host_configuration' "+ 
  "        and aa.is_current = 'Y' "+ 
  "        and aa.snapshot_guid = o.snapshot_guid "+ 
  "        and o.name= ? "+ 
  "        and o.base_version= ? "+ 
  "        and o.update_level= ? "+ 
  "        and composite.composite_target_name = ? "+ 
  "        and composite.composite_target_type = ? "+ 
  "   )) ss, "+ 
  "    mgmt_ecm_snapshot s, "+ 
  "    mgmt_hc_os_summary  o, "+ 
  "    mgmt_hc_os_components  p, "+ 
  "    mgmt_hc_hardware_master h "+ 
  "  where "+ 
  "    o.snapshot_guid = ss.guid "+ 
  "    and h.snapshot_guid = ss.guid "+ 
  "    and p.snapshot_guid = ss.guid "+ 
  "    and s.snapshot_guid = ss.guid "+ 
  "    and p.type = 'Patch' "+ 
  "    and exists ( select * "+ 
  "                 from mgmt_hc_os_components  p2  "+ 
  "                 where p2.type = 'Patch' and "+ 
  "                 p2.name = ? and "+ 
  "                 p2.snapshot_guid = ss.guid ) "+ 
  "  group by "+ 
  "    s.target_name, "+ 
  "    h.system_config || ' ' ||  h.machine_architecture, "+ 
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level " ;

  /**
   * Same binds and joins as the installed-patch group variant but with NOT EXISTS. The inner join
   * to p still needs at least one 'Patch' row per host.
   */
  public static final String getOperatingSystemHostsForNotInstalledPatchForGroups =
  "  select "+   
  "    s.target_name, "+   
  "    h.system_config || ' ' ||  h.machine_architecture, "+   
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level "+   
   "   from "+
  "   ( "+ 
  "   select snapshot_guid as guid from "+
  "   ( "+ 
  "      select unique "+ 
  "        composite_target_type, "+ 
  "        composite_target_name, "+ 
  "        aa.target_name, "+ 
  "        aa.snapshot_guid "+ 
  "      from "+ 
  "        mgmt_target_memberships composite, "+ 
  "        mgmt_targets target, "+ 
  "        mgmt_targets host, "+ 
  "        mgmt_ecm_snapshot aa, "+ 
  "        mgmt_hc_os_summary o "+ 
  "      where composite.member_target_guid = target.target_guid "+ 
  "        and target.host_name = host.target_name "+ 
  "        and host.target_type = 'host' "+ 
  "        and host.target_name = aa.target_name "+ 
  "        and host.target_type = aa.target_type "+ 
  "        and aa.snapshot_type = 'host_configuration' "+ 
  "        and aa.is_current = 'Y' "+ 
  "        and aa.snapshot_guid = o.snapshot_guid "+ 
  "        and o.name= ? "+ 
  "        and o.base_version= ? "+ 
  "        and o.update_level= ? "+ 
  "        and composite.composite_target_name = ? "+ 
  "        and composite.composite_target_type = ? "+ 
  "   )) ss, "+ 
  "    mgmt_ecm_snapshot s, "+ 
  "    mgmt_hc_os_summary  o, "+ 
  "    mgmt_hc_os_components  p, "+ 
  "    mgmt_hc_hardware_master h "+ 
  "  where "+ 
  "    o.snapshot_guid = ss.guid "+ 
  "    and h.snapshot_guid = ss.guid "+ 
  "    and p.snapshot_guid = ss.guid "+ 
  "    and s.snapshot_guid = ss.guid "+ 
  "    and p.type = 'Patch' "+ 
  "    and not exists ( select * "+ 
  "                 from mgmt_hc_os_components  p2  "+ 
  "                 where p2.type = 'Patch' and "+ 
  "                 p2.name = ? and "+ 
  "                 p2.snapshot_guid = ss.guid ) "+ 
  "  group by "+ 
  "    s.target_name, "+ 
  "    h.system_config || ' ' ||  h.machine_architecture, "+ 
  "    o.name ||  ' ' || o.base_version || ' ' || o.update_level " ;


  /**
   * Six binds: composite name and type for ss, then external name, version, and composite name and
   * type again. The second pair requires the reported target itself to be a group member. ss also
   * requires an OS summary row, so hosts without one contribute nothing.
   */
  static final String getInventoryInstancesComponentsForGroups = 
  "  select "+
  "     t.target_name, "+
  "     t.display_name, "+
  "     t.host_name, "+
  "     s.display_target_name, "+
  "     h.container_name, "+
  "     h.container_location, "+
  "     t.target_type "+
  "   from "+
  "   ( "+
  "   select snapshot_guid as guid from "+
  "   ( "+
  "      select unique "+
  "        composite_target_type, "+
  "        composite_target_name, "+
  "        aa.target_name, "+
  "        aa.snapshot_guid "+
  "      from "+
  "        mgmt_target_memberships composite, "+
  "        mgmt_targets target, "+
  "        mgmt_targets host, "+
  "        mgmt_ecm_snapshot aa, "+
  "        mgmt_hc_os_summary o "+
  "      where composite.member_target_guid = target.target_guid "+
  "        and target.host_name = host.target_name "+
  "        and host.target_type = 'host' "+
  "        and host.target_name = aa.target_name "+
  "        and host.target_type = aa.target_type "+
  "        and aa.snapshot_type = 'host_configuration' "+
  "        and aa.is_current = 'Y' "+
  "        and aa.snapshot_guid = o.snapshot_guid "+
  "        and composite.composite_target_name = ? "+
  "        and composite.composite_target_type = ? "+
  "   ))  ss, "+
  "       em$inv_component c, "+
  "       mgmt_ecm_snapshot s, "+
  "       mgmt_inv_container h, "+
  "       mgmt_target_memberships comp, "+
  "       mgmt_targets t, "+
  "       mgmt_target_properties p, "+
  "       mgmt_target_type_component_map m, "+
  "       mgmt_targets t2 "+
  "   where c.container_guid = h.container_guid "+
  "     and   h.snapshot_guid  = ss.guid "+
  "     and   s.snapshot_guid  = ss.guid "+
  "     and   t.target_guid    = p.target_guid "+
  "     and   p.property_name  = 'OracleHome' "+
  "     and   p.property_value = h.container_location "+
  "     and   t.target_type    = m.target_type "+
  "     and   m.component_name = c.name "+
  "     and   t.host_name      = s.target_name "+
  "     and   s.target_name      = t2.target_name "+
  "     and   s.target_type      = t2.target_type "+
  "     and   comp.member_target_guid = t.target_guid "+
  "     and   c.external_name  = ? "+
  "     and   c.version        = ? "+
  "     and   comp.composite_target_name = ? "+
  "     and   comp.composite_target_type = ? " ;


  /**
   * Binds composite name, composite type, external name and version. It lists containers holding
   * the component on group hosts whose current snapshot has an OS summary.
   */
  static final String getInventoryInstallationComponentsForGroups = 
  "  select "+
  "       s.display_target_name, "+
  "       s.target_name, "+
  "       t.container_name, "+
  "       t.container_location "+
  "   from "+
  "   ( "+
  "   select snapshot_guid as guid from "+
  "   ( "+
  "      select unique "+
  "        composite_target_type, "+
  "        composite_target_name, "+
  "        aa.target_name, "+
  "        aa.snapshot_guid "+
  "      from "+
  "        mgmt_target_memberships composite, "+
  "        mgmt_targets target, "+
  "        mgmt_targets host, "+
  "        mgmt_ecm_snapshot aa, "+
  "        mgmt_hc_os_summary o "+
  "      where composite.member_target_guid = target.target_guid "+
  "        and target.host_name = host.target_name "+
  "        and host.target_type = 'host' "+
  "        and host.target_name = aa.target_name "+
  "        and host.target_type = aa.target_type "+
  "        and aa.snapshot_type = 'host_configuration' "+
  "        and aa.is_current = 'Y' "+
  "        and aa.snapshot_guid = o.snapshot_guid "+
  "        and composite.composite_target_name = ? "+
  "        and composite.composite_target_type = ? "+
  "   ))  ss, "+
  "       em$inv_component c, "+
  "       mgmt_ecm_snapshot s, "+
  "       mgmt_inv_container t, "+
  "       mgmt_targets t2 "+
  "   where c.container_guid = t.container_guid "+
  "     and   t.snapshot_guid  = s.snapshot_guid "+
  "     and   s.snapshot_guid = ss.guid "+
  "     and   s.target_name = t2.target_name "+
  "     and   s.target_type = t2.target_type "+
  "     and   c.external_name  = ? "+
  "     and   c.version        = ?";


  /**
   * Six binds: external name, version, composite name and composite type for the inner set, then
   * external name and version again for the outer join. Results are grouped by patch id together
   * with the per-snapshot x.
   */
  public static final String getInterimPatchSummaryForGroups =
  "  select "+ 
  "    patch1.id, "+ 
  "    count (distinct cont1.container_guid) as count, "+ 
  "    x - count (distinct cont1.container_guid) "+ 
  "  from "+ 
  "  ( "+ 
  "        select "+ 
  "           snapshot_guid, "+ 
  "            count (*) as x "+ 
  "        from "+ 
  "        ( "+ 
  "               select "+ 
  "                  unique aa.snapshot_guid, "+ 
  "                        aa.target_name "+ 
  "            from "+ 
  "                   mgmt_target_memberships composite, "+ 
  "                  mgmt_targets target, "+ 
  "                  mgmt_targets host, "+ 
  "                  mgmt_ecm_snapshot aa, "+ 
  "                  mgmt_inv_container cont, "+ 
  "                  mgmt_inv_patch patch, "+ 
  "                  em$inv_component  component, "+ 
  "                  mgmt_target_type_component_map map "+ 
  "            where composite.member_target_guid = target.target_guid "+ 
  "                  and target.host_name = host.target_name "+ 
  "                  and host.target_type = 'host' "+ 
  "                  and host.target_name = aa.target_name "+ 
  "                  and host.target_type = aa.target_type "+ 
  "                  and aa.snapshot_type = 'host_configuration' "+ 
  "                  and aa.is_current = 'Y' "+ 
  "                  and aa.snapshot_guid = cont.snapshot_guid "+ 
  "                  and cont.container_guid = patch.container_guid "+ 
  "                  and cont.container_guid = component.container_guid "+ 
  "                  and component.name = map.component_name "+ 
  "                  and component.external_name= ? "+ 
  "                  and component.version= ? "+ 
  "                  and composite.composite_target_name = ? "+ 
  "                  and composite.composite_target_type = ? "+ 
  "          ) "+ 
  "          group by snapshot_guid "+ 
  "  ) snapshot, "+ 
  "    mgmt_inv_container cont1, "+ 
  "    mgmt_inv_patch patch1, "+ 
  "    em$inv_component  component1, "+ 
  "    mgmt_target_type_component_map map1, "+ 
  "    mgmt_ecm_snapshot s1 "+ 
  "  where "+ 
  "    snapshot.snapshot_guid = cont1.snapshot_guid and "+ 
  "    snapshot.snapshot_guid = s1.snapshot_guid and "+ 
  "    cont1.container_guid = patch1.container_guid and "+ 
  "    cont1.container_guid = component1.container_guid and "+ 
  "    component1.name = map1.component_name and "+ 
  "    component1.external_name= ? and "+ 
  "    component1.version= ? "+ 
  "  group by "+ 
  "    patch1.id, "+ 
  "    snapshot.x " ; 



   /**
    * Binds external name, version, composite name, composite type and patch id. A member target of
    * any type brings in its host's current snapshot, and DISTINCT collapses the homes repeated by
    * several members.
    */
   public static final String getOracleHomesForInstalledPatchForGroups =  
   "  select "+ 
   "    distinct cont.container_location, "+ 
   "    cont.container_name, "+ 
   "    s.target_name, "+ 
   "    s.display_target_name "+ 
   "   from "+ 
   "        mgmt_target_memberships composite, "+ 
   "        mgmt_targets t, "+ 
   "        mgmt_targets host, "+ 
   "        mgmt_ecm_snapshot s, "+ 
   "        mgmt_inv_container cont, "+ 
   "        em$inv_component  comp, "+ 
   "        mgmt_target_type_component_map map "+ 
   "  where composite.member_target_guid = t.target_guid "+ 
   "        and t.host_name = host.target_name "+ 
   "        and host.target_type = 'host' "+ 
   "        and host.target_name = s.target_name "+ 
   "        and host.target_type = s.target_type "+ 
   "        and s.snapshot_type = 'host_configuration' "+
   "        and s.is_current = 'Y' "+ 
   "        and cont.snapshot_guid = s.snapshot_guid "+ 
   "        and cont.container_guid = comp.container_guid "+ 
   "        and comp.name = map.component_name "+ 
   "        and comp.external_name= ? "+ 
   "        and comp.version= ? "+ 
   "        and composite.composite_target_name = ? "+ 
   "        and composite.composite_target_type = ? "+ 
   "        and exists "+ 
   "        ( select "+ 
   "            * "+ 
   "          from "+ 
   "            mgmt_inv_patch patch "+ 
   "          where "+ 
   "            patch.id = ? and "+ 
   "            cont.container_guid = patch.container_guid "+ 
   "        ) " ; 
  

   /**
    * Same binds as the installed variant. Homes on group hosts with no one-off patches satisfy NOT
    * EXISTS and are listed.
    */
   public static final String getOracleHomesForNotInstalledPatchForGroups =  
   "  select "+ 
   "    distinct cont.container_location, "+ 
   "    cont.container_name, "+ 
   "    s.target_name, "+ 
   "    s.display_target_name "+ 
   "   from "+ 
   "        mgmt_target_memberships composite, "+ 
   "        mgmt_targets t, "+ 
   "        mgmt_targets host, "+ 
   "        mgmt_ecm_snapshot s, "+ 
   "        mgmt_inv_container cont, "+ 
   "        em$inv_component  comp, "+ 
   "        mgmt_target_type_component_map map "+ 
   "  where composite.member_target_guid = t.target_guid "+ 
   "        and t.host_name = host.target_name "+ 
   "        and host.target_type = 'host' "+ 
   "        and host.target_name = s.target_name "+ 
   "        and host.target_type = s.target_type "+ 
   "        and s.snapshot_type = 'host_configuration' "+
   "        and s.is_current = 'Y' "+ 
   "        and cont.snapshot_guid = s.snapshot_guid "+ 
   "        and cont.container_guid = comp.container_guid "+ 
   "        and comp.name = map.component_name "+ 
   "        and comp.external_name= ? "+ 
   "        and comp.version= ? "+ 
   "        and composite.composite_target_name = ? "+ 
   "        and composite.composite_target_type = ? "+ 
   "        and not exists "+ 
   "        ( select "+ 
   "            * "+ 
   "          from "+ 
   "            mgmt_inv_patch patch "+ 
   "          where "+ 
   "            patch.id = ? and "+ 
   "            cont.container_guid = patch.container_guid "+ 
   "        ) " ; 
  
   /**
    * The join to the component map repeats a target once per component name mapped to its type,
    * and UNIQUE collapses that back to one tuple. The outer filter then drops type 'oracle_emd'
    * before counting.
    */
   public static final String getTotalTargetsCount =
   
   "    select count(*) from   "  +
   "    ( "  +
   "    select "  +
   "          unique    target.target_type, "  +
   "          host.target_name as host_target_name, "  + 
   "          target.target_name as target_name, "  +
   "          property.property_value as home_location, "  +
   "          target.target_guid "  +
   "        from  "  +
   "          mgmt_targets host, "  + 
   "          mgmt_targets target, "  + 
   "          mgmt_target_properties property, "  + 
   "          mgmt_target_type_component_map m "  + 
   "        where m.target_type = target.target_type  "  +
   "          and host.target_type = 'host' "  + 
   "          and host.target_name = target.host_name "  +
   "          and property.target_guid = target.target_guid "  + 
   "          and property.property_name = 'OracleHome' ) "  +
   "    where target_type != 'oracle_emd' " ; 

    /**
     * Runs two procedure calls in one block. The first ? goes to
     * CPF_POLICY.SETUP_CPF_FOR_NAMED_HOST and the second to
     * EM_COLL_UTIL.RUN_SNAPSHOT_DEPENDENT_COLLS. If the first raises, the second does not run.
     */
    static final String doPolicyChecks = 
     "BEGIN CPF_POLICY.SETUP_CPF_FOR_NAMED_HOST(?); " + 
     "      EM_COLL_UTIL.RUN_SNAPSHOT_DEPENDENT_COLLS('Inventory', 'host', ?); END;";


  /**
   * An anti-join: c holds database and ias targets whose OracleHome matches a container holding a
   * mapped component in their host's current snapshot. The outer join with c.target_guid IS NULL
   * keeps the targets missing from c. The (+) on home_property.property_name keeps targets that
   * have no OracleHome, with a NULL home. ORDERED asks the optimizer to join in FROM-list order.
   * LBL_GRP_NAME repeats the target name.
   */
  public static final String getAllMissingTargetsInEnterprise =
      "SELECT " +
      "t.target_name LBL_TARGET_NAME, " +
      "t.target_type LBL_SW_TYPE, " +
      "t.host_name LBL_HOST_NAME, " +
      "t.target_name as LBL_GRP_NAME, " +
      "t.type_display_name LBL_TARGET_TYPE_DISPLAY_NAME, " +
      "home_property.property_value LBL_ORACLE_HOME " +
      "FROM " +
      "  mgmt_targets t, mgmt_target_properties home_property, " +
      "    ( " +
      "       SELECT /*+ ORDERED */ t.target_guid " +
      "       FROM  mgmt_targets t, mgmt_target_type_component_map m, " +
      "       mgmt_target_properties p, " +
      "       mgmt_targets ho, mgmt_ecm_snapshot s, " +
      "       mgmt_inv_container h, mgmt_inv_component c " +
      "       WHERE  t.target_type IN ('oracle_database','oracle_ias') " +
      "         AND  t.target_type        = m.target_type " +
      "         AND  t.host_name          = ho.target_name " +
      "         AND  ho.target_type       = 'host' " +
      "         AND  t.target_guid        = p.target_guid " +
      "         AND  p.property_name      = 'OracleHome' " +
      "         AND  s.snapshot_type      = 'host_configuration' " +
      "         AND  s.target_name        = ho.target_name " +
      "         AND  s.target_type        = ho.target_type " +
      "         AND  s.is_current         = 'Y' " +
      "         AND  h.snapshot_guid      = s.snapshot_guid " +
      "         AND  h.container_guid     = c.container_guid " +
      "         AND  h.container_location = p.property_value " +
      "         AND  c.name               = m.component_name ) c " +
      " WHERE  t.target_type IN ('oracle_database','oracle_ias') " +
      "   and  t.target_guid = c.target_guid(+) " +
      "   and  c.target_guid is null " +
      "   and  t.target_guid = home_property.target_guid (+) " +
      "   and  home_property.property_name (+) = 'OracleHome' ";



 /**
  * Reads the mgmt$missing_targets_in_groups view, renaming columns to LBL_* aliases and exposing
  * group_type as LBL_TARGETS.
  */
 public static final String getAllMissingTargetsInGroup =
" SELECT target_name as LBL_TARGET_NAME, target_type as LBL_SW_TYPE, " + 
" host_name as LBL_HOST_NAME, " + 
" group_name as LBL_GRP_NAME, " + 
" type_display_name as LBL_TARGET_TYPE_DISPLAY_NAME, home as LBL_ORACLE_HOME, group_type as LBL_TARGETS " + 
" FROM mgmt$missing_targets_in_groups " ; 

 /**
  * UNION requires both branches to return six columns in the same order and drops duplicate rows.
  * The second branch uses target_name as the group label, and neither branch has LBL_TARGETS.
  */
 public static final String getAllMissingTargetsInGroup_MemberTgts =
" SELECT target_name as LBL_TARGET_NAME, target_type as LBL_SW_TYPE, " + 
" host_name as LBL_HOST_NAME, " + 
" group_name as LBL_GRP_NAME, " + 
" type_display_name as LBL_TARGET_TYPE_DISPLAY_NAME, home as LBL_ORACLE_HOME " + 
" FROM mgmt$missing_targets_in_groups " + 
" UNION " + 
" SELECT target_name as LBL_TARGET_NAME,target_type as LBL_SW_TYPE, " + 
" host_name as LBL_HOST_NAME,target_name as LBL_GRP_NAME, " + 
" type_display_name as LBL_TARGET_TYPE_DISPLAY_NAME, home as LBL_ORACLE_HOME " + 
" FROM mgmt$missing_targets" ; 

 /**
  * Sorts by the LBL_TARGET_NAME alias, so it can only be appended to queries that define that
  * alias, and it must come last.
  */
 public static final String orderBy_missingTargets =
" ORDER BY LBL_TARGET_NAME asc " ; 


  /**
   * Has the same text and rule as orderBy_missingTargets, for the missing-configuration queries.
   */
  public static final String orderBy_missingConfigs =
      " ORDER BY LBL_TARGET_NAME asc " ;


  /**
   * Returns the guids of targets whose type has is_aggregate = '1' in mgmt_type_properties. The
   * alias host does not limit the type, so aggregates of any type are returned.
   */
  public static final String getAllAggregateTargets =
      "SELECT host.target_guid FROM mgmt_targets host, mgmt_type_properties p " +
      "WHERE host.target_type = p.target_type AND " +
      "p.property_name = 'is_aggregate' " +
      " AND p.property_value='1'" ;


  
  
}
