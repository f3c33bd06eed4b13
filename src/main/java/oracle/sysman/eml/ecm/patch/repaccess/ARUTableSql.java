/*
 * Static helpers that empty and reload the ARU lookup tables and bug advisory tables in the
 * repository over a JDBC connection passed to every method, then copy EM mapping values onto
 * product and platform rows and start a policy evaluation. Each insert, delete and update
 * prepares, runs and closes its own statement. Lookup inserts silently skip rows whose id is -1 or
 * whose text is null or empty. Advisory loading walks nested lists of advisories, patches, fixed
 * bugs and OUI components, using database-generated GUIDs to link patch, component list and
 * component rows. No method commits or rolls back, so the caller decides what one transaction
 * covers, and the exclusive table lock lasts until that transaction ends.
 */
package oracle.sysman.eml.ecm.patch.repaccess;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;

import oracle.sysman.eml.ecm.patch.ARUAdvisoryBugData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryFixesBugData;
import oracle.sysman.eml.ecm.patch.ARUAdvisoryOUIComponentData;
import oracle.sysman.eml.ecm.patch.ARUTableData;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * This class is a utility with all methods static. It contain all SQLs that
 * are required to populate MGMT_ARU_* tables.
 */
public class ARUTableSql {
    /**
     * Log4j category for the job logging; in this class only insertARUAdvisories uses it, and only
     * for debug messages, each guarded by isDebugEnabled so the message strings are not built when
     * debug is off.
     */
    private static Category logger = Category.getInstance("em.jobs");

    /**
     * Each lookup table has an insert that takes the id as the first placeholder and the text as
     * the second, plus a delete with no WHERE clause that empties the whole table; the
     * insertARUTable overloads bind values purely by position, so the column order here must match
     * them.
     */
    private static final String S_INSERT_ARU_PRODUCTS =
            "INSERT INTO MGMT_ARU_PRODUCTS (PRODUCT_ID, PRODUCT_NAME) VALUES (?, ?)";
    private static final String S_DELETE_ARU_PRODUCTS =
            "DELETE FROM MGMT_ARU_PRODUCTS";
    private static final String S_INSERT_ARU_RELEASES =
            "INSERT INTO MGMT_ARU_RELEASES (RELEASE_ID, RELEASE_NAME) VALUES (?, ?)";
    private static final String S_DELETE_ARU_RELEASES =
            "DELETE FROM MGMT_ARU_RELEASES";
    private static final String S_INSERT_ARU_PLATFORMS = "INSERT "
            + "INTO MGMT_ARU_PLATFORMS(PLATFORM_ID, PLATFORM_NAME) "
            + "VALUES (?, ?)";
    private static final String S_DELETE_ARU_PLATFORMS =
            "DELETE FROM MGMT_ARU_PLATFORMS";
    private static final String S_INSERT_ARU_LANGUAGES =
            "INSERT INTO MGMT_ARU_LANGUAGES (LANGUAGE_ID, NLS_LANGUAGE) VALUES (?, ?)";
    private static final String S_DELETE_ARU_LANGUAGES =
            "DELETE FROM MGMT_ARU_LANGUAGES";
    /**
     * The mapping tables take two integer ids; product/release binds the product first and
     * family/product binds the family first, matching the argument order the public insert methods
     * pass.
     */
    private static final String S_INSERT_ARU_PRODUCT_RELEASES =
            "INSERT INTO MGMT_ARU_PRODUCT_RELEASE_MAP (PRODUCT_ID, RELEASE_ID) "
                    + "VALUES (?, ?)";
    private static final String S_DELETE_ARU_PRODUCT_RELEASES =
            "DELETE FROM MGMT_ARU_PRODUCT_RELEASE_MAP";
    private static final String S_INSERT_ARU_PRODUCT_GROUPS =
            "INSERT INTO MGMT_ARU_FAMILY_PRODUCT_MAP (FAMILY_ID, PRODUCT_ID) "
                    + "VALUES (?, ?)";
    private static final String S_DELETE_ARU_PRODUCT_GROUPS =
            "DELETE FROM MGMT_ARU_FAMILY_PRODUCT_MAP";
    /**
     * Three placeholders, in order: integer component id, component name and release text,
     * matching the three-value insertARUTable overload.
     */
    private static final String S_INSERT_ARU_OUI_COMPONENTS =
            "INSERT INTO MGMT_ARU_OUI_COMPONENTS (COMPONENT_ID, COMPONENT_NAME, " +
                    "COMPONENT_RELEASE) VALUES (?, ?, ?)";
    private static final String S_DELETE_ARU_OUI_COMPONENTS =
            "DELETE FROM MGMT_ARU_OUI_COMPONENTS";

    /**
     * Advisory and patch inserts used by insertARUAdvisories; ADVISORY_NAME links an advisory to
     * its bug rows, and the GUID columns AP_GUID and COMPONENT_LIST_GUID link a patch to its
     * platforms, fixed bugs and component lists.
     */
    private static final String S_INSERT_BUG_ADVISORY =
            "INSERT INTO MGMT_BUG_ADVISORY " +
                    "(IMPACT, SEVERITY, URL, ABSTRACT, ADVISORY_NAME, RELEASE_DATE ) " +
                    "VALUES (?, ?, ?, ?, ?, ?)";
    private static final String S_INSERT_BUG_ADVISORY_BUG =
            "INSERT INTO MGMT_BUG_ADVISORY_BUG " +
                    "(BUG_NUMBER, ADVISORY_NAME ) " +
                    "VALUES (?, ?)";
    private static final String S_INSERT_BUG_AVAILABLE_PATCH =
            "INSERT INTO MGMT_BUG_AVAILABLE_PATCH " +
                    "(AP_GUID, PATCH_ID, PRODUCT_ID, RELEASE_ID, LANGUAGE_ID, PATCH_TYPE ) " +
                    "VALUES (?, ?, ?, ?, ?, ?)";
    private static final String S_INSERT_BUG_PATCH_PLATFORM =
            "INSERT INTO MGMT_BUG_PATCH_PLATFORM " +
                    "(AP_GUID, PLATFORM_ID ) " +
                    "VALUES (?, ?)";
    private static final String S_INSERT_BUG_PATCH_FIXES_BUG =
            "INSERT INTO MGMT_BUG_PATCH_FIXES_BUG " +
                    "(BUG_NUMBER, AP_GUID ) " +
                    "VALUES (?, ?)";
    private static final String S_INSERT_BUG_FIX_APPLIC_COMP_LIST =
            "INSERT INTO MGMT_BUG_FIX_APPLIC_COMP_LIST " +
                    "(COMPONENT_LIST_GUID, BUG_NUMBER, AP_GUID  ) " +
                    "VALUES (?, ?, ?)";
    private static final String S_INSERT_BUG_FIX_APPLICABLE_COMP =
            "INSERT INTO MGMT_BUG_FIX_APPLICABLE_COMP " +
                    "(COMPONENT_LIST_GUID, OUI_COMPONENT_RELEASE_ID ) " +
                    "VALUES (?, ?)";
    /**
     * Deletes for three of the bug tables, run by deleteARUAdvisories; the platform, fixes-bug and
     * component-list tables have no delete statement in this class.
     */
    private static final String S_DELETE_BUG_ADVISORY_BUG =
            "DELETE FROM MGMT_BUG_ADVISORY_BUG";
    private static final String S_DELETE_BUG_AVAILABLE_PATCH =
            "DELETE FROM MGMT_BUG_AVAILABLE_PATCH";
    private static final String S_DELETE_BUG_ADVISORY =
            "DELETE FROM MGMT_BUG_ADVISORY";

    /**
     * updateECMmappings reads these columns by position (1 id, 2 display string, 3 EM name, 4 bit
     * length, 5 category), so reordering the select list changes what gets written.
     */
    private static final String S_SELECT_ECM_ARU_MAPS =
            "SELECT ARU_ID, DISPLAY_STRING, EM_NAME, EM_BITLENGTH, CATEGORY "
                    + "FROM MGMT_ECM_ARU_MAP";
    private static final String S_SELECT_ARU_FAMILY_PRODUCTS =
            "SELECT PRODUCT_ID FROM MGMT_ARU_FAMILY_PRODUCT_MAP WHERE (FAMILY_ID = ?)";
    /**
     * The two update statements take different numbers of placeholders; updateARUTable tells them
     * apart by comparing the SQL text with S_UPDATE_ARU_PLATFORMS, so editing either one means
     * checking that comparison and the bind order.
     */
    private static final String S_UPDATE_ARU_PRODUCTS =
            "UPDATE MGMT_ARU_PRODUCTS SET EM_TARGET_TYPE = ? WHERE (PRODUCT_ID = ?)";
    private static final String S_UPDATE_ARU_PLATFORMS =
            "UPDATE MGMT_ARU_PLATFORMS " +
                    " SET EM_OS_NAME = ?, EM_OS_BITLENGTH = ? WHERE (PLATFORM_ID = ?)";

    /**
     * Oracle LOCK TABLE in exclusive mode over every table this class writes, plus
     * MGMT_BUG_ADV_HOME_PATCH, which no method here writes; the lock lasts until the caller's
     * transaction ends, and in that time other sessions can read these tables but cannot change
     * them while they are emptied and reloaded.
     */
    private static final String S_LOCK_ARU_TABLES =
            "LOCK TABLE " +
                    " MGMT_ARU_PRODUCTS, " +
                    " MGMT_ARU_RELEASES, " +
                    " MGMT_ARU_PLATFORMS, " +
                    " MGMT_ARU_LANGUAGES, " +
                    " MGMT_ARU_PRODUCT_RELEASE_MAP, " +
                    " MGMT_ARU_FAMILY_PRODUCT_MAP, " +
                    " MGMT_ARU_OUI_COMPONENTS, " +
                    " MGMT_BUG_ADVISORY, " +
                    "MGMT_BUG_ADVISORY_BUG, " +
                    "MGMT_BUG_AVAILABLE_PATCH, " +
                    "MGMT_BUG_PATCH_PLATFORM, " +
                    " MGMT_BUG_PATCH_FIXES_BUG, " +
                    "MGMT_BUG_FIX_APPLIC_COMP_LIST, " +
                    "MGMT_BUG_FIX_APPLICABLE_COMP, " +
                    "MGMT_BUG_ADV_HOME_PATCH " +
                    "IN EXCLUSIVE MODE ";
    /**
     * Anonymous PL/SQL block with no bind variables; runAdvisoryPolicyCheck runs it through a
     * CallableStatement.
     */
    private static final String S_RUN_ADVISORY_POLICY_CHECK =
            "BEGIN " +
                    "    CPF_POLICY.RUN_CPF_POLICY_EVALUATION; " +
                    " END;";


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Locks ARU tables.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void lockARUTables(Connection repConn)
            throws SQLException {
        // Runs the single lock statement and closes it; the table lock outlives the statement and
        // belongs to the connection's current transaction, so the deletes and inserts it should
        // cover must run on the same connection.
        PreparedStatement stmt = null;
        try {
            stmt = repConn.prepareStatement(S_LOCK_ARU_TABLES);
            stmt.execute();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts the given product to the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARUProducts(Connection repConn,
                                         ARUTableData tableData)
            throws SQLException {
        // Names longer than 50 characters are cut to their first 50 before the insert, so a
        // 60-character name keeps characters 0 through 49; shorter names pass unchanged, and a -1
        // id or empty name writes no row.
        String pname = tableData.getProductName();
        int pid = tableData.getProductId();

        if (pname.length() > 50) {
            pname = pname.substring(0, 50);
        }
        insertARUTable(repConn, pid, pname, S_INSERT_ARU_PRODUCTS);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Deletes all products from the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARUProducts(Connection repConn)
            throws SQLException {
        deleteARUTable(repConn, S_DELETE_ARU_PRODUCTS);
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts the given release to the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARUReleases(Connection repConn,
                                         ARUTableData tableData)
            throws SQLException {
        // Release names are passed on without truncation, unlike product, platform and language
        // names; a -1 id or empty name still writes no row.
        String rname = tableData.getReleaseName();
        int rid = tableData.getReleaseId();

        insertARUTable(repConn, rid, rname, S_INSERT_ARU_RELEASES);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Deletes all releases from the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARUReleases(Connection repConn)
            throws SQLException {
        deleteARUTable(repConn, S_DELETE_ARU_RELEASES);
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts the given platform to the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARUPlatforms(Connection repConn,
                                          ARUTableData tableData)
            throws SQLException {
        // Platform names are cut to 40 characters, so a 45-character name loses its last 5.
        String pname = tableData.getPlatformName();
        int pid = tableData.getPlatformId();

        if (pname.length() > 40) {
            pname = pname.substring(0, 40);
        }
        insertARUTable(repConn, pid, pname, S_INSERT_ARU_PLATFORMS);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Deletes all platforms from the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARUPlatforms(Connection repConn)
            throws SQLException {
        deleteARUTable(repConn, S_DELETE_ARU_PLATFORMS);
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts the given language to the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARULanguages(Connection repConn,
                                          ARUTableData tableData)
            throws SQLException {
        // Language names are cut to 30 characters before the insert.
        String lname = tableData.getLanguageName();
        int lid = tableData.getLanguageId();

        if (lname.length() > 30) {
            lname = lname.substring(0, 30);
        }
        insertARUTable(repConn, lid, lname, S_INSERT_ARU_LANGUAGES);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Deletes all languages from the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARULanguages(Connection repConn)
            throws SQLException {
        deleteARUTable(repConn, S_DELETE_ARU_LANGUAGES);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts the given product releases to the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARUProductReleases(Connection repConn,
                                                ARUTableData tableData)
            throws SQLException {
        // The product id binds to the first placeholder and the release id to the second; if
        // either is -1 the pair overload writes nothing.
        int pid = tableData.getProductId();
        int rid = tableData.getReleaseId();

        insertARUTable(repConn, pid, rid, S_INSERT_ARU_PRODUCT_RELEASES);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Deletes all product releases from the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARUProductReleases(Connection repConn)
            throws SQLException {
        deleteARUTable(repConn, S_DELETE_ARU_PRODUCT_RELEASES);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts the given family/product mapping to the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARUProductGroups(Connection repConn,
                                              ARUTableData tableData)
            throws SQLException {
        // The family id goes first and the product id second, matching the column order of the
        // family/product insert; a -1 in either one skips the row.
        int fid = tableData.getFamilyId();
        int pid = tableData.getProductId();

        insertARUTable(repConn, fid, pid, S_INSERT_ARU_PRODUCT_GROUPS);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Deletes all family/product mappings from the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARUProductGroups(Connection repConn)
            throws SQLException {
        deleteARUTable(repConn, S_DELETE_ARU_PRODUCT_GROUPS);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts the given oui components to the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARUOuiComponents(Connection repConn,
                                              ARUTableData tableData)
            throws SQLException {
        // Component id, name and release are bound in that order; the row is skipped if the id is
        // -1 or if either string is null or empty.
        int cid = tableData.getOuiComponentId();
        String cname = tableData.getOuiComponentName();
        String crelease = tableData.getOuiComponentRelease();

        insertARUTable(repConn, cid, cname, crelease,
                S_INSERT_ARU_OUI_COMPONENTS);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Deletes all oui components from the ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARUOuiComponents(Connection repConn)
            throws SQLException {
        deleteARUTable(repConn, S_DELETE_ARU_OUI_COMPONENTS);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Generic method to insert an id and name pair into a given
    // ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    private static void insertARUTable(Connection repConn, int aruId,
                                       String aruName, String sql)
            throws SQLException {
        // Shared by the product, release, platform and language inserts, which differ only in the
        // SQL passed.
        PreparedStatement stmt = null;

        // Rows without a usable id or name are dropped without an error, with -1 taken as "no id";
        // the void return gives the caller no way to tell whether a row was written.
        if (aruId == -1 || aruName == null || aruName.length() == 0) {
            return;
        }

        // A new statement is prepared for each row and closed in finally, so a failing
        // executeUpdate still releases it while the SQLException goes on to the caller.
        try {
            stmt = repConn.prepareStatement(sql);
            stmt.setInt(1, aruId);
            stmt.setString(2, aruName);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Generic method to insert an id and two strings into a given
    // ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    private static void insertARUTable(Connection repConn, int aruId,
                                       String aruString1, String aruString2,
                                       String sql)
            throws SQLException {
        PreparedStatement stmt = null;

        // Both strings must be non-empty, so a component that has a name but no release writes no
        // row.
        if (aruId == -1 || aruString1 == null || aruString1.length() == 0) {
            return;
        }
        if (aruId == -1 || aruString2 == null || aruString2.length() == 0) {
            return;
        }
        try {
            stmt = repConn.prepareStatement(sql);
            stmt.setInt(1, aruId);
            stmt.setString(2, aruString1);
            stmt.setString(3, aruString2);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Generic method to insert a pair of int ids
    //
    /////////////////////////////////////////////////////////////////////////////////
    private static void insertARUTable(Connection repConn, int aruId,
                                       int nameId, String sql)
            throws SQLException {
        PreparedStatement stmt = null;

        // Only -1 counts as missing here; zero and other negative ids are inserted as given.
        if (aruId == -1 || nameId == -1) {
            return;
        }

        try {
            stmt = repConn.prepareStatement(sql);
            stmt.setInt(1, aruId);
            stmt.setInt(2, nameId);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Generic method to delete a given ARU table.
    //
    /////////////////////////////////////////////////////////////////////////////////
    private static void deleteARUTable(Connection repConn, String sql)
            throws SQLException {
        // With no WHERE clause in the delete statements, every row of the target table is removed.
        PreparedStatement stmt = null;

        try {
            stmt = repConn.prepareStatement(sql);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Updates product and platform tables with ECM values that are not populated
    // during population of ARU tables. These are populated after population
    // of the ARU tables from custom mapping table MGMT_ECM_ARU_MAP.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void updateECMmappings(Connection repConn)
            throws SQLException {
        PreparedStatement stmt = null;
        ResultSet result = null;
        int aruId = -1;
        String displayName = null;
        String emName = null;
        String emBitLength = null;
        String category = null;

        try {
            stmt = repConn.prepareStatement(S_SELECT_ECM_ARU_MAPS);
            result = stmt.executeQuery();
            // Each mapping row is dispatched on its category, compared without regard to case:
            // "family" updates every product in that family, "product" sets EM_TARGET_TYPE on one
            // product, "platform" sets EM_OS_NAME and EM_OS_BITLENGTH on one platform, and any
            // other category is ignored. If a product is mapped both directly and through its
            // family, whichever row the query returns later wins, since the select has no ORDER
            // BY.
            while (result != null && result.next()) {
                aruId = result.getInt(1);
                displayName = result.getString(2);
                emName = result.getString(3);
                emBitLength = result.getString(4);
                category = result.getString(5);
                if (category.equalsIgnoreCase("family")) {
                    updateECMfamily(repConn, aruId, emName);
                } else if (category.equalsIgnoreCase(

                        "product")) {
                    // Passing null for the bit length is harmless because updateARUTable binds it
                    // only for the platform statement.
                    updateARUTable(repConn, aruId, emName, null,
                            S_UPDATE_ARU_PRODUCTS);
                } else if (category.equalsIgnoreCase("platform")) {
                    updateARUTable(repConn, aruId, emName, emBitLength,
                            S_UPDATE_ARU_PLATFORMS);
                }
            }
        } finally {
            // Closes both the statement and the result set on the way out, including when a nested
            // update throws.
            JDBCUtil.close(stmt, result);
        }
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Updates a specified family with the given name.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void updateECMfamily(Connection repConn,
                                       int familyId, String emName)
            throws SQLException {
        // Update all products in a given family.
        PreparedStatement stmt = null;
        // Selects the family's product ids, then runs one update per product on the same
        // connection while this result set is still open, giving every product in the family the
        // same EM target type.
        ResultSet result = null;
        String sql = S_SELECT_ARU_FAMILY_PRODUCTS;
        int productId = -1;

        try {
            stmt = repConn.prepareStatement(sql);
            // The int family id is bound with setLong, which widens it without loss.
            stmt.setLong(1, familyId);
            result = stmt.executeQuery();
            while (result != null && result.next()) {
                productId = result.getInt(1);
                updateARUTable(repConn, productId, emName, null,
                        S_UPDATE_ARU_PRODUCTS);
            }
        } finally {
            JDBCUtil.close(stmt, result);
        }
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Updates a specified product or platform with the given name.
    //
    /////////////////////////////////////////////////////////////////////////////////
    private static void updateARUTable(Connection repConn, int aruId,
                                       String emName, String emBitLength,
                                       String sql)
            throws SQLException {
        // Serves both update statements by advancing the placeholder index as it binds.
        PreparedStatement stmt = null;
        int i = 1;

        // A -1 id or a missing EM name leaves the row untouched, so a mapping row with no EM name
        // does not overwrite a value already stored.
        if (aruId == -1 || emName == null || emName.length() == 0) {
            return;
        }
        try {
            stmt = repConn.prepareStatement(sql);
            // Placeholders are filled in order, so the index shifts with the statement. For
            // products the name is 1 and the id is 2. For platforms the name is 1, the bit length
            // (possibly null) is 2 and the id is 3. A bit length passed with the product SQL is
            // not bound.
            stmt.setString(i++, emName);
            // Equality of the SQL text, not reference identity, decides whether the extra
            // bit-length bind is made; any other SQL is bound as name, then id.
            if (S_UPDATE_ARU_PLATFORMS.equals(sql)) {
                stmt.setString(i++, emBitLength);
            }
            // At this point i is 2 for the product statement and 3 for the platform statement.
            stmt.setInt(i, aruId);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Delete all ARU advisories from the three tables
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void deleteARUAdvisories(Connection repConn)
            throws SQLException {
        // Runs the three deletes in this order: advisories, advisory bugs, available patches. Each
        // is a separate statement on the same connection, so if a later one fails, the earlier
        // ones have already run within the caller's transaction.
        deleteARUTable(repConn, S_DELETE_BUG_ADVISORY);
        deleteARUTable(repConn, S_DELETE_BUG_ADVISORY_BUG);
        deleteARUTable(repConn, S_DELETE_BUG_AVAILABLE_PATCH);
    }

    /////////////////////////////////////////////////////////////////////////////////
    //
    // Fetches a new GUID from the database.
    //
    /////////////////////////////////////////////////////////////////////////////////
    private static byte[] getSysGuid(Connection repConn)
            throws SQLException {
        PreparedStatement stmt = null;
        ResultSet result = null;
        // SYS_GUID() returns a new 16-byte RAW value on every call, and getBytes reads it as the
        // raw bytes bound into the GUID columns; each call is a separate round trip to the
        // database.
        String sql = "select sys_guid() from dual";
        byte[] guid = null;

        try {
            stmt = repConn.prepareStatement(sql);
            result = stmt.executeQuery();
            result.next();
            guid = result.getBytes(1);
        } finally {
            JDBCUtil.close(stmt, result);
        }
        return guid;
    }


    /////////////////////////////////////////////////////////////////////////////////
    //
    // Inserts all ARU advisories and available patches into the bug tables.
    //
    /////////////////////////////////////////////////////////////////////////////////
    public static void insertARUAdvisories(Connection repConn,
                                           ArrayList advisoryList,
                                           ArrayList patchList)
            throws SQLException {
        // Records the bug-and-patch keys already written to MGMT_BUG_PATCH_FIXES_BUG during this
        // call; only whether a key is present matters, and the stored value is the key itself.
        HashMap alerts = new HashMap();
        ARUAdvisoryBugData advisoryData;
        ARUAdvisoryData patchData;
        ARUAdvisoryFixesBugData fixesBug;
        ARUAdvisoryOUIComponentData ouiComponent;
        String bugId;
        ListIterator Aiter, bIter;

        // First pass: each advisory row is written, then one MGMT_BUG_ADVISORY_BUG row per bug id,
        // linked by the advisory display name. The list elements must be ARUAdvisoryBugData and
        // the bug ids Strings, otherwise the casts throw ClassCastException.
        Aiter =
                advisoryList.listIterator();
        while (Aiter.hasNext()) {
            advisoryData = (ARUAdvisoryBugData) Aiter.next();
            insertBugAdvisory(repConn, advisoryData);
            ArrayList bugList = advisoryData.getBugIdList();
            bIter = bugList.listIterator();
            while (bIter.hasNext()) {
                bugId = (String) bIter.next();
                insertBugAdvisoryBug(repConn, advisoryData.getDisplayName(),
                        bugId);
            }
        }
        // Second pass, over patches: each patch gets its own GUID, and its patch row and platform
        // rows are written before any fixed-bug, component-list or component row that carries that
        // GUID.
        Aiter = patchList.listIterator();
        while (Aiter.hasNext()) {
            patchData = (ARUAdvisoryData) Aiter.next();
            byte[] patchGuid = getSysGuid(repConn);
            if (logger.isDebugEnabled()) {
                logger.debug(":" + "trying to insert patch into MGMT_BUG_AVAILABLE_PATCH . patch id was '" +
                        patchData.getPatchId() + "':");
            }
            insertBugAvailablePatch(repConn, patchGuid, patchData);
            if (logger.isDebugEnabled()) {
                logger.debug(":" + "inserted patch to MGMT_BUG_AVAILABLE_PATCH . patch id was '" +
                        patchData.getPatchId() + "':");
            }
            ArrayList fixesBugs = patchData.getFixesBugs();
            ListIterator Fiter = fixesBugs.listIterator();
            while (Fiter.hasNext()) {
                fixesBug = (ARUAdvisoryFixesBugData) Fiter.next();
                bugId= String.valueOf(fixesBug.getBugId());
                // The key joins the bug number with the string form of this patch's GUID array,
                // the same object for every bug of this patch. Example: fixed bugs [101, 101],
                // each with two OUI components, give one MGMT_BUG_PATCH_FIXES_BUG row, two
                // component list rows and four component rows, because only the fixes-bug insert
                // is skipped for the repeat.
                String bugPatch=bugId+'-'+patchGuid;
                if (alerts.get(bugPatch) == null) {
                    if (logger.isDebugEnabled()) {
                        logger.debug(":" + "trying to insert into MGMT_BUG_PATCH_FIXES_BUG bug '" +
                                fixesBug.getBugId() + "' for patch id '" +
                                patchData.getPatchId() + "':");
                    }
                    // The key is recorded before the insert runs, so it is present even if the
                    // insert throws; that exception still ends the whole method.
                    alerts.put(bugPatch, bugPatch);
                    insertBugPatchFixesBug(repConn, fixesBug.getBugId(),
                                           patchGuid);
                    if (logger.isDebugEnabled()) {
                        logger.debug(":" + "insertied into MGMT_BUG_PATCH_FIXES_BUG bug '" +
                                fixesBug.getBugId() + "' for patch id '" +
                                patchData.getPatchId() + "':");
                    }
                }else {
                    if (logger.isDebugEnabled()) {
                        logger.debug(
                                ":" +
                                " not inserting into MGMT_BUG_PATCH_FIXES_BUG bug '" +
                                fixesBug.
                                getBugId() + "' for patch id '" +
                                patchData.getPatchId() +
                                "' as it was already inserted:");
                    }

                }
                // A new component list GUID is fetched for every fixed-bug entry, outside the
                // duplicate check, so each entry gets its own list even when its bug was already
                // recorded for this patch.
                byte[] componentListGuid = getSysGuid(repConn);
                if (logger.isDebugEnabled()) {
                    logger.debug(":" +
                            "trying to insert into MGMT_BUG_FIX_APPLIC_COMP_LIST:");
                }
                // The list row links the new list GUID to the bug and the patch; the component
                // rows written next refer back to it.
                insertBugFixApplicCompList(repConn, componentListGuid,
                                           fixesBug.getBugId(), patchGuid);
                if (logger.isDebugEnabled()) {
                    logger.debug(":" +
                            "inserted into MGMT_BUG_FIX_APPLIC_COMP_LIST:");
                }
                // Writes one MGMT_BUG_FIX_APPLICABLE_COMP row per OUI component; an empty
                // component list still leaves the list row in place.
                ArrayList ouiComponents = fixesBug.getOuiComponents();
                ListIterator Oiter = ouiComponents.listIterator();
                while (Oiter.hasNext()) {
                    ouiComponent =
                            (ARUAdvisoryOUIComponentData) Oiter.next();
                    if (logger.isDebugEnabled()) {
                        logger.debug(":" +
                                "trying to insert into MGMT_BUG_FIX_APPLICABLE_COMP:");
                    }
                    insertBugFixApplicableComp(repConn, componentListGuid,
                                               ouiComponent.getOuiComponentId());
                    if (logger.isDebugEnabled()) {
                        logger.debug(":" +
                                "inserted into MGMT_BUG_FIX_APPLICABLE_COMP:");
                    }
                }
            }
        }
    }

    /**
     * Binds six values in column order: severity as an int and the release date as a string, while
     * the display name becomes ADVISORY_NAME, which insertBugAdvisoryBug repeats to link bugs to
     * this advisory.
     */
    private static void insertBugAdvisory(Connection repConn,
                                          ARUAdvisoryBugData advisoryData)
            throws SQLException {
        PreparedStatement stmt = null;

        try {
            stmt = repConn.prepareStatement(S_INSERT_BUG_ADVISORY);
            stmt.setString(1, advisoryData.getImpact());
            stmt.setInt(2, advisoryData.getSeverity());
            stmt.setString(3, advisoryData.getUrl());
            stmt.setString(4, advisoryData.getAbstract());
            stmt.setString(5, advisoryData.getDisplayName());
            stmt.setString(6, advisoryData.getReleaseDate());
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * The bug number, a string, binds to the first placeholder and the advisory name to the
     * second, the reverse of the argument order.
     */
    private static void insertBugAdvisoryBug(Connection repConn,
                                             String displayName, String bugId)
            throws SQLException {
        PreparedStatement stmt = null;

        try {
            stmt = repConn.prepareStatement(S_INSERT_BUG_ADVISORY_BUG);
            stmt.setString(1, bugId);
            stmt.setString(2, displayName);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Writes the patch row, then reuses one prepared statement for all platform rows, rebinding
     * both placeholders each time; an empty platform list leaves the patch with no platform rows.
     * Platform ids must be Strings in the list, or the cast throws.
     */
    private static void insertBugAvailablePatch(Connection repConn,
                                                byte[] patchGuid,
                                                ARUAdvisoryData patchData)
            throws SQLException {
        PreparedStatement stmt = null;
        PreparedStatement bppStmt = null;

        ArrayList platforms = patchData.getPlatformIds();

        try {
            stmt = repConn.prepareStatement(S_INSERT_BUG_AVAILABLE_PATCH);
            stmt.setBytes(1, patchGuid);
            stmt.setInt(2, patchData.getPatchId());
            stmt.setInt(3, patchData.getProductId());
            stmt.setInt(4, patchData.getReleaseId());
            stmt.setInt(5, patchData.getLanguageId());
            stmt.setString(6, patchData.getPatchType());
            stmt.executeUpdate();
            bppStmt = repConn.prepareStatement(S_INSERT_BUG_PATCH_PLATFORM);
            for (int i = 0; i < platforms.size(); i++) {
                bppStmt.setBytes(1, patchGuid);
                bppStmt.setString(2, (String) platforms.get(i));
                bppStmt.executeUpdate();
            }
        } finally {
            // Both close calls run whichever step failed; bppStmt is still null if the patch
            // insert threw.
            JDBCUtil.close(stmt);
            JDBCUtil.close(bppStmt);
        }
    }

    /**
     * Writes one MGMT_BUG_PATCH_FIXES_BUG row; insertARUAdvisories calls it only for bug-and-patch
     * keys it has not yet seen in the current call.
     */
    private static void insertBugPatchFixesBug(Connection repConn, int bugNumber,
                                               byte[] patchGuid) throws
            SQLException {
        PreparedStatement stmt = null;

        try {
            stmt = repConn.prepareStatement(S_INSERT_BUG_PATCH_FIXES_BUG);
            stmt.setInt(1, bugNumber);
            stmt.setBytes(2, patchGuid);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Binds the new list GUID, the bug number and the owning patch GUID in column order.
     */
    private static void insertBugFixApplicCompList(Connection repConn,
                                                   byte[] componentListGuid,
                                                   int bugNumber,
                                                   byte[] patchGuid) throws
            SQLException {
        PreparedStatement stmt = null;

        try {
            stmt = repConn.prepareStatement(S_INSERT_BUG_FIX_APPLIC_COMP_LIST);
            stmt.setBytes(1, componentListGuid);
            stmt.setInt(2, bugNumber);
            stmt.setBytes(3, patchGuid);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Adds one component to an existing list, storing the OUI component id in
     * OUI_COMPONENT_RELEASE_ID.
     */
    private static void insertBugFixApplicableComp(Connection repConn,
                                                   byte[] componentListGuid,
                                                   int ouiComponentId) throws
            SQLException {
        PreparedStatement stmt = null;

        try {
            stmt = repConn.prepareStatement(S_INSERT_BUG_FIX_APPLICABLE_COMP);
            stmt.setBytes(1, componentListGuid);
            stmt.setInt(2, ouiComponentId);
            stmt.executeUpdate();
        } finally {
            JDBCUtil.close(stmt);
        }
    }

    /**
     * Runs the policy evaluation block once with no parameters and returns nothing; any database
     * error comes back as a SQLException after the statement is closed.
     */
    public static void runAdvisoryPolicyCheck(Connection repConn)
            throws SQLException {
        CallableStatement stmt = null;

        try {
            stmt = repConn.prepareCall(S_RUN_ADVISORY_POLICY_CHECK);
            stmt.execute();
        } finally {
            JDBCUtil.close(stmt);
        }
    }
};
