/*
 * Holds fixed SQL query texts and PL/SQL anonymous-block call strings as public constants. Each
 * uses positional ? placeholders that a JDBC caller binds from index 1 in textual order. Most
 * blocks call procedures in the EMD_BCNTXN package for the transaction definitions of a target.
 * The plain queries read mgmt_bcn_txn_defn, mgmt_targets and mgmt_bcn_target, keyed by target or
 * transaction GUID.
 */
package oracle.sysman.eml.chronos.data;

public class TxnSQL
{

  // Transaction SQL
  public static final String SELECT_TRANSACTIONS =
    "SELECT def.txn_guid, def.name, def.description, def.state, "
    + "  def.is_representative "
    + " FROM mgmt_bcn_txn_defn def, mgmt_targets tgt "
    + " WHERE tgt.target_name = ? "
    + "   AND tgt.target_type = ? "
    + "   AND tgt.target_guid = def.target_guid";

  /**
   * Thirteen placeholders, the same count as TXN_CREATE, so both calls must bind or register all
   * thirteen parameters in the procedure's order.
   */
  public static final String TXN_MODIFY =
    "BEGIN EMD_BCNTXN.EMD_BCN_TXN_MODIFY(?,?,?,?,?,?,?,?,?,?,?,?,?); END; ";

  /**
   * Eleven placeholders; the whole block is one string, so a caller prepares it as a callable
   * statement rather than a plain query.
   */
  public static final String TXN_VIEW=
    "BEGIN EMD_BCNTXN.EMD_BCN_TXN_VIEW(?,?,?,?,?,?,?,?,?,?,?); END; ";
  public static final String TXN_CREATE =
    "BEGIN EMD_BCNTXN.EMD_BCN_TXN_CREATE(?,?,?,?,?,?,?,?,?,?,?,?,?); END;";
  /**
   * Four placeholders, like TXN_SET_REPRESENTATIVE; the split literals join into one block with
   * only extra spaces between pieces.
   */
  public static final String TXN_SET_STATUS =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_TXN_SET_STATUS("
    + "?, ?, ?, ? ); END;";
  /**
   * Eleven placeholders, while TXN_STOP_MONITOR below takes only five.
   */
  public static final String TXN_START_MONITOR =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_TXN_START_MONITOR(?,?,?,?,?,?,?,?,?,?,?); END;";
  public static final String TXN_STOP_MONITOR =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_TXN_STOP_MONITOR("
    + "?, ?, ?, ?, ? ); END;";
  public static final String TXN_DELETE =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_TXN_DELETE("
    + "?, ?, ?, ?, ? ); END;";
  /**
   * Six placeholders; the by-type variant below has the same count, so a caller can switch between
   * them without changing its binding code.
   */
  public static final String TXNS_VIEW =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_GET_TXNS("
    + "?, ?, ?, ?, ?, ?); "
    + "END;";
  public static final String TXNS_VIEW_BY_TYPE =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_GET_TXNS_BY_TYPE("
    + "?, ?, ?, ?, ?, ?); "
    + "END;";

  public static final String TXN_SET_REPRESENTATIVE =
    "BEGIN " +
    "  EMD_BCNTXN.EMD_BCN_TXN_SET_REPRESENTATIVE(" +
    "?, ?, ?, ? ); END;";

  /**
   * Binds one target GUID and returns only the rows whose IS_REPRESENTATIVE flag is 'Y'.
   */
  public static final String GET_REP_TXN_ID =
          "SELECT TXN_GUID FROM MGMT_BCN_TXN_DEFN WHERE TARGET_GUID = ? AND IS_REPRESENTATIVE = 'Y'";

  /**
   * Synchronizes the Beacon Transactions between a base Web App target
   * and its associated child Beacon targets.
   */  
  public static final String MANAGE_TXN_LIST =
          "BEGIN "
          +"  EMD_BCNTXN.EMD_BCN_TXN_SYNC_LIST("
          + "?, ?, ?, ? ); "
          + "END;";

  // Beacon SQL
  public static final String SELECT_TGT_BEACONS =
    "SELECT tgt.target_name, bcn.beacon_target_guid, bcn.participates_avail,     "+ 
    "DECODE(bcn.beacon_target_guid, bcn.target_guid, 'W', 'B') "+   
    "  FROM "+ 
    "    (       SELECT beacon_target_guid, participates_avail, target_guid " +
    "        FROM mgmt_bcn_target " + 
    "        WHERE target_guid = ? "+ 
    "    ) bcn,     mgmt_targets tgt "+ 
    "  WHERE tgt.target_guid = bcn.beacon_target_guid ";
  
  /**
   * Five placeholders.
   */
  public static final String SET_THRESHOLDS =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_SET_THRESHOLDS(" + "?, ?, ?, ?, ?); "
    + "END;";

  public static final String SELECT_TGT_TXNS =
    "SELECT name, txn_guid, is_representative "
    + "  FROM mgmt_bcn_txn_defn "
    + "  WHERE target_guid = ? ";
  public static final String SELECT_TGT_NAME =
    "SELECT target_name "
    + "  FROM mgmt_targets "
    + "  WHERE target_guid = ? ";
  /**
   * Binds the target GUID first and the transaction GUID second.
   */
  public static final String SELECT_TXN_NAME =
    "SELECT name "
    + "  FROM mgmt_bcn_txn_defn "
    + "  WHERE target_guid = ? "
    + "    AND txn_guid = ? ";
  /**
   * Binds the target GUID first and then the transaction name, and returns the matching txn_guid.
   */
  public static final String SELECT_TXN_ID =
    "SELECT "
    + "  txn_guid " + "FROM "
    + "    mgmt_bcn_txn_defn " + "WHERE "
    + "   target_guid = ? AND name = ?";
  /**
   * Filters on txn_guid alone, without a target GUID.
   */
  public static final String SELECT_TXN_STATE =
    " SELECT state "
    + "  FROM mgmt_bcn_txn_defn "
    + "  WHERE txn_guid = ? "; 

   /**
    * Twenty-three placeholders: fourteen on the first line and nine on the second. The run of
    * spaces inside the literal does not change the call.
    */
   public static final String GET_TXN_DATA_DISPLAY_PG_DATA =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_GET_TXN_DATA("
    + "?,?,?,?,?,?,?,?,?,?,?,?,?,?,"
    + "                                  ?,?,?,?,?,?,?,?,?);"
    + "END;";
     /**
      * Five binds in order: web app target GUID, transaction target GUID, target type, metric name
      * and metric column. Returns one beacon name and current metric value per participating
      * beacon. Beacons whose participates_avail is 'N' are left out. The composite key pairs the
      * beacon name with the representative transaction's GUID. A metric category property equal to
      * ' ' matches any value on the target.
      */
     public static final String REP_TXN_PERF_CHART_DATA =
          "SELECT T.TARGET_NAME, CM.VALUE "
          + "  from MGMT_METRICS_COMPOSITE_KEYS C, MGMT_TARGETS T, "
          + "      MGMT_BCN_TXN_DEFN txn, MGMT_BCN_TARGET bt, "
          + "      MGMT_CURRENT_METRICS cm, MGMT_METRICS m, "
          + "      MGMT_TARGETS w "
          + " where bt.target_guid = ? "
          + " AND bt.beacon_target_guid = t.target_guid "
          + " AND bt.participates_avail != 'N' "
          + " AND c.target_guid = bt.target_guid  "
          + " AND c.key_part1_value = t.target_name  "
          + " AND txn.target_guid = ? "
          + " AND txn.is_representative = 'Y'  "
          + " AND c.key_part2_value = txn.txn_guid  "
          + " AND m.target_type = ? "
          + " AND m.metric_name = ? "
          + " AND m.metric_column = ? "
          + " AND w.target_guid = bt.target_guid  "
          + " AND w.target_type = m.target_type  "
          + " AND w.type_meta_ver = m.type_meta_ver  "
          + " AND (w.category_prop_1 = m.category_prop_1 OR m.category_prop_1 = ' ')  "
          + " AND (w.category_prop_2 = m.category_prop_2 OR m.category_prop_2 = ' ')  "
          + " AND (w.category_prop_3 = m.category_prop_3 OR m.category_prop_3 = ' ')  "
          + " AND (w.category_prop_4 = m.category_prop_4 OR m.category_prop_4 = ' ')  "
          + " AND (w.category_prop_5 = m.category_prop_5 OR m.category_prop_5 = ' ')  "
          + " AND m.metric_guid = cm.metric_guid  "
          + " AND cm.key_value = c.COMPOSITE_KEY  ";

  /**
   * Eleven placeholders.
   */
  public static final String TXN_REP_TXN_PERF_DATA_HP =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_GET_WEBSITE_HP_DATA("
    + "?, ?, ?, ?,?, ?, ?, ?, ?, ?, ?); " +
    "END;";
  /**
   * Ten placeholders; this and the next constant call emd_mntr_user rather than EMD_BCNTXN.
   */
  public static final String GET_ROWS_BY_OBJ_AND_STAT =
                  "BEGIN "+"  emd_mntr_user.getRowsByObjAndStat(?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"+ "END;";
  /**
   * Five placeholders.
   */
  public static final String OVER_ALL_WEBSERVER_PERF =
                  "BEGIN "+"  emd_mntr_user.getOverallWebfarmPerf(?,?,?,?,?);"+ "END;";

  /**
   * Three placeholders.
   */
  public static final String TARGET_UNLOCK =
    "BEGIN "
    + "  EMD_BCNTXN.EMD_BCN_UNLOCK_TARGET("
    + "?, ?, ?);"+ "END;";

  // get the website monitoring data
  public static final String GET_WEBSITE_HOMEPAGE_DATA =
    "BEGIN " + "  EMD_MNTR_WEBSITE.GETWEBSITEHOMEPAGEDATA(" + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?);"
    + "END;";

} // end TxnSQL class
