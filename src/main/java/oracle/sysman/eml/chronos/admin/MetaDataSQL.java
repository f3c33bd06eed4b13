/*
 * Holds SQL and PL/SQL text as static strings for JDBC statements covering watch list items in
 * MGMT_RT_URLS, regions with their mapped entries, target lookup, the homepage URL base, privilege
 * checks and target deletion. Each statement uses positional ? placeholders, which callers must
 * bind in the order they appear in the text. The blocks written as "? := function(...)" return
 * their result through the first placeholder, so they need a callable statement with that index
 * registered as an output parameter. The delete-member statements show the entry convention: an
 * entry whose MIN_IP is -1 is a domain, and any other entry is a subnet.
 */
package oracle.sysman.eml.chronos.admin;

public class MetaDataSQL {

    // create a watch list item
    public static final String INSERT_WATCHLISTITEM_SQL = "INSERT INTO"
            + " MGMT_RT_URLS (TARGET_GUID, DISPLAY_NAME, "
            + " URL_FILENAME, DESCRIPTION ) VALUES "
            + " (  ?,?,?,? ) ";

    // get all watchlistitems of a target
    public static final String RETRIEVE_WATCHLIST_ALL_SQL = "SELECT URL_GUID,"
            + " TARGET_GUID, DISPLAY_NAME, "
            + " URL_FILENAME, DESCRIPTION FROM MGMT_RT_URLS "
            + " WHERE TARGET_GUID = ?";

    // get details of a particular watchlist item
    public static final String RETRIEVE_WATCHLISTITEM_SQL = "SELECT"
            + " DISPLAY_NAME, URL_FILENAME, DESCRIPTION, TARGET_GUID "
            + " FROM MGMT_RT_URLS WHERE URL_GUID = ?";

    // update a watchlist item
    public static final String UPDATE_WATCHLISTITEM_SQL = "UPDATE"
            + " MGMT_RT_URLS SET DISPLAY_NAME=? , URL_FILENAME=?, "
            + " DESCRIPTION=? WHERE URL_GUID=?";

    // delete a particular watchlist item
    public static final String DELETE_WATCHLISTITEM_SQL = "DELETE FROM"
            + " MGMT_RT_URLS  WHERE URL_GUID=?";

    // get target id
    public static final String GET_TARGET__ID_SQL = "SELECT TARGET_GUID FROM"
            + " MGMT_TARGETS WHERE TARGET_NAME=? "
            + " AND TARGET_TYPE=?";

    // Inserts a region
    public static final String INSERT_REGION_SQL = "INSERT INTO MGMT"
            + "_RT_REGIONS (TARGET_GUID, REGION_NAME, DESCRIPTION )"
             + "  VALUES (?,?,?)";

    // Gets the region guid for a target
    public static final String SELECT_REGION_GUID_SQL = "SELECT REGION_GUID "
            + "FROM MGMT_RT_REGIONS WHERE REGION_NAME=? AND TARGET_GUID=?";

    // Update a region
    public static final String UPDATE_REGION_SQL = "UPDATE MGMT_RT_REGIONS"
            + " SET REGION_NAME = ?, DESCRIPTION = ? "
            + " WHERE REGION_GUID = ?";

    // Delete a region
    public static final String DELETE_REGION_SQL = "DELETE FROM"
            + " MGMT_RT_REGIONS WHERE REGION_GUID = ? ";

    // Delete region members
    public static final String DELETE_REGION_MEMBERS_SQL = "DELETE FROM"
            + " MGMT_RT_REGION_MAPPING WHERE REGION_GUID = ? ";

    // Delete subnet members of a region
    public static final String DELETE_SUBNET_MEMBERS_SQL = "DELETE FROM"
            + " MGMT_RT_REGION_MAPPING WHERE ID IN "
            + "(SELECT m.ID FROM MGMT_RT_REGION_ENTRIES e, MGMT_RT_REGION_MAPPING m "
            + "WHERE m.REGION_GUID = ? AND m.ID = e.ID AND e.MIN_IP <> -1)";

    // Delete domain members of a region
    public static final String DELETE_DOMAIN_MEMBERS_SQL = "DELETE FROM"
            + " MGMT_RT_REGION_MAPPING WHERE ID IN "
            + "(SELECT m.ID FROM MGMT_RT_REGION_ENTRIES e, MGMT_RT_REGION_MAPPING m "
            + "WHERE m.REGION_GUID = ? AND m.ID = e.ID AND e.MIN_IP = -1)";

    // Insert members into the region
    public static final String INSERT_REGION_MEMBERS_SQL = "BEGIN "
            + "  ? := EMD_MNTR_USER.AddRegionEntry(?, ?, ?, ?);"
            + " END; ";

    // Get list of members of a region
    public static final String RETRIEVE_REGION_MEMBERS_SQL
        = "SELECT e.DOMAIN FROM MGMT_RT_REGION_MAPPING m, "
            + " MGMT_RT_REGION_ENTRIES e WHERE e.ID = m.ID AND "
            + " REGION_GUID = ?";

    // Get details of a region
    public static final String RETRIEVE_REGION_DETAIL_SQL
        = "SELECT r.REGION_NAME, r.TARGET_GUID, r.DESCRIPTION, e.MIN_IP, e.DOMAIN "
            + "from  MGMT_RT_REGIONS r, MGMT_RT_REGION_MAPPING m, "
            + " MGMT_RT_REGION_ENTRIES e WHERE e.ID = m.ID AND "
            + " r.REGION_GUID = ? AND r.REGION_GUID = m.REGION_GUID ";

    /**
     * Binds the target GUID first and the region name second, which is the reverse of the order
     * SELECT_REGION_GUID_SQL uses. The joins are inner joins, so the query returns one row per
     * mapped entry, and a region with no mapping rows returns no rows at all. Domain rows can be
     * told apart by MIN_IP = -1.
     */
    public static final String RETRIEVE_REGION_DETAIL_FROM_NAME_SQL
        = "SELECT r.REGION_GUID, e.MIN_IP, e.DOMAIN "
            + "from  MGMT_RT_REGIONS r, MGMT_RT_REGION_MAPPING m, "
            + " MGMT_RT_REGION_ENTRIES e WHERE e.ID = m.ID AND "
            + " r.TARGET_GUID = ? AND r.REGION_NAME = ? AND "
            + " r.REGION_GUID = m.REGION_GUID";

    // Get all regions
    public static final String RETRIEVE_ALL_REGIONS_SQL
        = "SELECT r.REGION_GUID, r.REGION_NAME, e.DOMAIN, e.MIN_IP "
            + " FROM MGMT_RT_REGIONS r, MGMT_RT_REGION_MAPPING m, "
            + " MGMT_RT_REGION_ENTRIES e "
            + " WHERE TARGET_GUID = ? AND r.REGION_GUID = m.REGION_GUID "
            + " AND e.ID = m.ID "
            + " order by r.REGION_GUID";

    // Get URL base
    public static final String GET_URL_BASE =
        "SELECT PROPERTY_VALUE FROM MGMT_TARGET_PROPERTIES "
        + "  WHERE PROPERTY_NAME = 'homepageUrl' "
        + " AND TARGET_GUID = ?";

    // check whether has a function priv
    public static final String HAS_TGT_PRIV = "BEGIN "
            + "  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ? );"
            + "END;";

    /**
     * Calls the same function as HAS_TGT_PRIV but with four arguments instead of three. The
     * database picks the overload from the argument count. The output sits at index 1, so the
     * function's arguments bind at indexes 2 to 5.
     */
    public static final String HAS_TGT_PRIV_TGTNAME_TYPE = "BEGIN "
        + "  ? := EMD_BCNTXN.HAS_TGT_FUNCTION_PRIV ( ?, ?, ?, ? );"
        + "END;";


    //To delete target
    public static final String DELETE_TARGET = "begin mgmt_admin.delete_target(?,?); end; ";

    /**
     * Passes five arguments to the delete procedure instead of two. The block has no output
     * placeholder, so all five placeholders are inputs, bound in order.
     */
    public static final String DELETE_TARGET2 = "begin mgmt_admin.delete_target(?,?,?,?,?); end; ";

    /**
     * The result comes back through the first placeholder, and the three function arguments bind
     * at indexes 2 to 4.
     */
    public static final String HAS_USER_TGT_PRIV = "BEGIN "
            + "  ? := MGMT_USER.HAS_PRIV(?,?,?); END; ";

    /**
     * Uses the four-argument form of the same check, so its arguments bind at indexes 2 to 5 after
     * the output at index 1.
     */
    public static final String HAS_USER_TGT_NAME_TYPE_PRIV = "BEGIN "
        + "  ? := MGMT_USER.HAS_PRIV(?,?,?,?); END; ";


    /**
     * Holds no SQL, only a bare name, and no statement in this class embeds it.
     */
    public static final String VIEW_TARGET = "VIEW_TARGET";
}
