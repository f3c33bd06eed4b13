/*
 * Collects the names of the snapshot framework tables and views, the size limits for text stored
 * in their columns, and the SQL and PL/SQL text that callers prepare against them. Each query is
 * built by joining the table and view name constants below, so changing one of those constants
 * changes every statement that uses it. Parameters are '?' placeholders that callers bind by
 * position. Snapshot and target ids are passed in and read out as hex strings, and the statements
 * convert them with HEXTORAW and RAWTOHEX.
 */
package oracle.sysman.eml.ecm.snap;

// A class defining the snapshot framework table and view names as well as
// max sizes for various columns in framework tables and the SQL statements
// used on them.
//
public class GenSnapshotSql
{
    /**
     * Framework tables. The metadata, table and column statements below read their FROM clause
     * from these constants.
     */
    static final String TARGET_TABLE    = "MGMT_TARGETS";
    static final String SNAPSHOT_TABLE  = "MGMT_ECM_GEN_SNAPSHOT";
    static final String METADATA_TABLE  = "MGMT_ECM_SNAPSHOT_METADATA";
    static final String MD_TABLE_TABLE  = "MGMT_ECM_SNAPSHOT_MD_TABLES";
    static final String MD_COLUMN_TABLE = "MGMT_ECM_SNAPSHOT_MD_COLUMNS";

    /**
     * Views used by the visible-snapshot lookups. They filter on
     * INTEGRATOR_TABLE_SNAPSHOT_ID_COLUMN, not on the snapshot table's id column.
     */
    static final String VISBILE_SNAPSHOT_VIEW = "MGMT$ECM_VISIBLE_SNAPSHOTS";
    static final String VISBILE_CUR_SNAPSHOT_VIEW = "MGMT$ECM_CURRENT_SNAPSHOTS";

    /**
     * The snapshot id column is named differently in the snapshot table than in the integrator
     * tables and views, so every statement must use the constant that belongs to the table it
     * reads.
     */
    static final String SNAPSHOT_TABLE_SNAPSHOT_ID_COLUMN = "SNAPSHOT_GUID";
    /**
     * DataRows writes this same column name as a literal in its select and insert statements, so
     * renaming this constant alone would leave those statements unchanged.
     */
    static final String INTEGRATOR_TABLE_SNAPSHOT_ID_COLUMN = "ECM_SNAPSHOT_ID";

    /**
     * Sizes of flag columns are 1, which fits the single-character values such as 'Y' and 'N' that
     * the statements below write and compare.
     */
    public static final int MAX_BOOLEAN_SIZE                        = 1;
    public static final int MAX_SQL_IDENTIFIER_SIZE = 30;
    /**
     * A 16-byte RAW takes two hex characters per byte, giving 16 * 2 = 32 characters for a value
     * passed through HEXTORAW or returned by RAWTOHEX.
     */
    public static final int MAX_RAW_16_SIZE                 = 16 * 2;
    public static final int MAX_SNAPSHOT_TYPE_SIZE  = 64;
    public static final int MAX_SNAPSHOT_TARGET_NAME_SIZE   = 256;
    public static final int MAX_SNAPSHOT_TARGET_TYPE_SIZE   = 64;
    public static final int MAX_SNAPSHOT_DISPLAY_TARGET_NAME_SIZE
    = 256;
    public static final int MAX_SNAPSHOT_DISPLAY_TARGET_TYPE_SIZE
    = 128;
    public static final int MAX_SNAPSHOT_DESCRIPTION_SIZE   = 4000;
    public static final int MAX_SNAPSHOT_STATUS_SIZE                = 1;
    public static final int MAX_SNAPSHOT_MESSAGE_SIZE               = 4000;
    public static final int MAX_USERNAME_SIZE                               = 256;
    public static final int MAX_METADATA_KIND_SIZE                  = 1;
    public static final int MAX_METADATA_UI_NAME_SIZE               = 256;
    public static final int MAX_METADATA_VERSION_SIZE               = 16;
    public static final int MAX_PROCEDURE_NAME_SIZE                 = 200;
    public static final int MAX_URL_SIZE                                    = 4000;
    public static final int MAX_TABLE_UI_NAME_SIZE                  = 256;
    public static final int MAX_COLUMN_UI_NAME_SIZE                 = 256;
    public static final int MAX_COLUMN_TYPE_SIZE                    = 1;
    public static final int MAX_COLUMN_TYPE_FORMAT_SIZE
    = 100;

    // snapshot query constants
    static final String getMetadatas = " SELECT METADATA_ID, UI_NAME, UI_ON, COMPARE_ON, COMPARE_UI_ON,  HISTORY_ON, HISTORY_UI_ON,  LINK_TABLE_NAME, AFTER_LOAD_PROC_NAME, AFTER_IMPORT_PROC_NAME,  METADATA_VERSION, VIEW_URL, COMPARE_URL, HISTORY_URL,  SAME_TARGET_COMPARE  FROM " + METADATA_TABLE +
            " WHERE TARGET_TYPE = ? AND SNAPSHOT_TYPE = ? AND  KIND = ? ";

    /**
     * Returns the tables of one metadata id, ordered by TBL_ORDER so callers see them in their
     * defined sequence.
     */
    static final String getTables = " SELECT NAME, UI_NAME, UI_ON, COMPARE_ON, COMPARE_UI_ON,  HISTORY_ON, HISTORY_UI_ON,  PARENT_TABLE_NAME, IS_SINGLE_ROW  FROM " + MD_TABLE_TABLE +
            " WHERE METADATA_ID = ? ORDER BY TBL_ORDER ASC ";

    /**
     * Returns the columns of every table of one metadata id in a single result, ordered by
     * COL_ORDER. TABLE_NAME tells the caller which table each row belongs to.
     */
    static final String getColumns = " SELECT TABLE_NAME, NAME, UI_NAME, TYPE, TYPE_FORMAT, UI_ON,  COMPARE_ON, COMPARE_UI_ON, HISTORY_ON, HISTORY_UI_ON,  IS_KEY, IS_CONTEXT, IS_SUMMARY,  IS_CHILD_LINK, LINK_COLUMN_NAME  FROM " + MD_COLUMN_TABLE +
            " WHERE METADATA_ID = ? ORDER BY COL_ORDER ASC ";

    /**
     * Yields a row only while a metadata row with this id and kind exists. An empty result means
     * no such row is present.
     */
    static final String checkMetadataStaleness = " SELECT 1 FROM " + METADATA_TABLE +
            " WHERE METADATA_ID = ? AND KIND = ? ";

    // -------------------------------------------------------------------
    // snapshot integrator query constants
    // -------------------------------------------------------------------
    static final String checkSnapshotStaleness = " SELECT 1 FROM " + SNAPSHOT_TABLE +
            " WHERE " + SNAPSHOT_TABLE_SNAPSHOT_ID_COLUMN + " = HEXTORAW(?) AND IS_CURRENT = ? ";

    /**
     * Calls a packaged procedure with thirteen positional parameters, which must be bound in the
     * order the procedure declares them.
     */
    static final String insertGenSnapshotInfo = "begin " + "ECM_CT" + ".INSERT_GEN_SNAPSHOT_INFO(?, ?, ?, ?, ?, ?,  ?, ?, ?, ?, ?, ?, ?); end; ";

    // Make the given snapshot non-current
    static final String makeSnapshotNonCurrent = "UPDATE " + SNAPSHOT_TABLE +
            " SET IS_CURRENT = 'N'  WHERE " + SNAPSHOT_TABLE_SNAPSHOT_ID_COLUMN +
            " = HEXTORAW(?) ";

    // Table independent queries
    // The query to return back the snapshot descriptor for a snapshot id (if
    // any)
    static final String getSnapshotForSnapshotId = " SELECT s.snapshot_type, s.target_name, s.target_type,  RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type,  s.description, s.start_timestamp, s.elapsed_time, s.is_current,  s.status, s.message,  s.creator, s.saved_timestamp  FROM " + SNAPSHOT_TABLE +
            " s  WHERE " + SNAPSHOT_TABLE_SNAPSHOT_ID_COLUMN +
            " = HEXTORAW(?) ";

    // The query to return back the snapshot descriptor for a visible snapshot
    // id (if any)
    static final String getVisibleSnapshotForSnapshotId = " SELECT s.snapshot_type, s.target_name, s.target_type,  RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type,  s.description, s.start_timestamp, s.elapsed_time, s.is_current,  s.status, s.message,  s.creator, s.saved_timestamp  FROM " + VISBILE_SNAPSHOT_VIEW +
            " s  WHERE " + INTEGRATOR_TABLE_SNAPSHOT_ID_COLUMN +
            " = HEXTORAW(?) ";

    /**
     * Takes the snapshot id as hex text and converts it inside the call.
     */
    public static final String deleteGenSnapshot = "begin " + "ECM_CT" + ".DELETE_SNAPSHOT(HEXTORAW(?)); end; ";

    /**
     * Takes no parameters. The procedure decides which snapshots it removes.
     */
    static final String deleteOrphanGenSnapshots = "begin " + "ECM_CT" + ".DELETE_ORPHAN_SNAPSHOTS; end; ";

    /**
     * Returns the target guid as hex text. It returns no row when the name and type pair matches
     * no target.
     */
    static final String getTargetId = " SELECT RAWTOHEX(TARGET_GUID) FROM " + TARGET_TABLE +
            " WHERE TARGET_NAME = ? AND TARGET_TYPE = ? ";

    /**
     * Clears the snapshot's link to its target while keeping the snapshot row.
     */
    static final String nullifyTargetId = " UPDATE " + SNAPSHOT_TABLE +
            " SET TARGET_GUID = NULL  WHERE " + SNAPSHOT_TABLE_SNAPSHOT_ID_COLUMN +
            " = HEXTORAW(?) ";

    /**
     * The leading '? :=' receives the function's return value, so under standard JDBC callable
     * statements that first index must be registered as an out parameter. Five inputs follow it.
     */
    public static final String copyConfig = " begin ? := " + "ECM_CT" + ".COPY_SNAPSHOT_GEN(?,?,?,?,?); end;";

    // The query to return back the current snapshot descriptor for a target
    static final String getSnapshotForTarget = " SELECT s.snapshot_type, s.target_name, s.target_type,  RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type,  s.description, s.start_timestamp, s.elapsed_time, s.is_current,  s.status, s.message,  s.creator, s.saved_timestamp, s.snapshot_guid FROM " + SNAPSHOT_TABLE +
            " s  WHERE  target_name = ? AND  target_type = ? AND  snapshot_type = ? AND  is_current    = 'Y' ";

    // The query to return back the current visible snapshot descriptor for a
    // target
    static final String getVisibleSnapshotForTarget = " SELECT s.snapshot_type, s.target_name, s.target_type,  RAWTOHEX(s.target_guid), s.display_target_name, s.display_target_type,  s.description, s.start_timestamp, s.elapsed_time, 'Y',  s.status, s.message,  ' ', s.saved_timestamp, " + INTEGRATOR_TABLE_SNAPSHOT_ID_COLUMN + " FROM " + VISBILE_CUR_SNAPSHOT_VIEW +
            " s  WHERE  target_name = ? AND  target_type = ? AND  snapshot_type = ? ";

    /**
     * Four positional parameters are passed to the packaged procedure.
     */
    public static final String saveCompositeConfigSql = "begin " + "ECM_CT" + ".SAVE_COMPOSITE_CONFIG(?,?,?,?); end;";
}
