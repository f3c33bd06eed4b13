/*
 * Holds the SQL text that the beacon data classes send over JDBC. It has anonymous PL/SQL blocks
 * that call procedures in the emd_bcntxn package, and plain queries whose values are bound by
 * position. Every statement uses "?" placeholders, so a caller must set or register exactly as
 * many parameters as the string has, in order.
 */
package oracle.sysman.eml.beacon.data;

/*
  SQL statements, parameterized views and stored procedures used in Beacon
  console code.
*/
public class BeaconSQL
{
  /*****************************************************************************
   *                                                                           *
   *                               PL/SQL APIs                                 *
   *                                                                           *
   ****************************************************************************/

  public static final String GET_TARGET_BEACONS_SYNC = 
    "BEGIN " +
    "  emd_bcntxn.emd_bcn_sync_sev_list(?, ?, ?, ?, ?); " +
    "END;";

  /**
   * Four placeholders, passed straight to emd_bcn_txn_set_avail_list; which ones are in or out is
   * set by that procedure.
   */
  public static final String SET_WEBSITE_AVAILABILITY_BEACONS = 
    "BEGIN " +
    "  emd_bcntxn.emd_bcn_txn_set_avail_list(?, ?, ?, ?); " +
    "END;";

  /**
   * Single-item form next to the list call above, with five placeholders instead of four.
   */
  public static final String SET_WEBSITE_AVAIL = 
    "BEGIN " +
    "  emd_bcntxn.emd_bcn_txn_set_avail(?, ?, ?, ?, ?); " +
    "END;";
 
  /**
   * Nine placeholders, bound in the order the procedure declares them.
   */
  public final static String EMD_BCN_SET_BCNS = 
   "BEGIN " +
   "  emd_bcntxn.emd_bcn_set_bcns(?, ?, ?, ?, ?, ?, ?, ?, ?); " +
   "END;";

  public final static String EMD_BCN_SYNCHRONIZE = 
   "BEGIN " + 
   "  emd_bcntxn.emd_bcn_synchronize(?, ?, ?, ?, ?, ?, ?, ?, ?); "+
   "END;";

  /**
   * Four placeholders, passed straight to emd_bcn_txn_set_status.
   */
  public final static String EMD_BCN_TXN_SET_STATUS=
  "BEGIN " +
  "  emd_bcntxn.emd_bcn_txn_set_status(?, ?, ?, ?); " +
  "END;";


  /*****************************************************************************
   *                                                                           *
   *                       Dynamic or parameterized SQL                        *
   *                                                                           *
   ****************************************************************************/

  public static final String SELECT_TARGET_BEACONS_MANAGE =
  "SELECT tgt2.target_name, NVL(tgt_bcn.present, 0) " +
    " FROM mgmt_targets tgt2, " +
    "   ( " +
    "     SELECT bcn.beacon_target_guid, '1' present " +
    "       FROM mgmt_targets tgt1, mgmt_bcn_target bcn " +
    "       WHERE tgt1.target_name = ? " +
    "         AND tgt1.target_type = ? " +
    "         AND tgt1.target_guid = bcn.target_guid " +
    "   ) tgt_bcn " +
    " WHERE tgt2.target_type = 'oracle_beacon' " + 
    "   AND tgt2.target_guid = tgt_bcn.beacon_target_guid (+)";

  /**
   * Lists the HTTP and PING transactions of one target as guid, type, name and an address column,
   * which is the step 1 URL for HTTP and the hostname for PING. The target is looked up in each
   * branch, so four values are bound: name, type, name, type. Each scalar subquery fails if a name
   * and type match more than one row, and UNION drops rows that are identical in all four columns.
   */
  public static final String GET_ALL_TXN_DEFN_DATA =
    "SELECT defn.txn_guid, defn.txn_type, defn.name, http.url " +
       "   FROM mgmt_bcn_txn_defn defn, mgmt_bcn_txn_http http "+
       "  WHERE defn.target_guid = "+
       "               (SELECT target_guid "+
       "                  FROM mgmt_targets "+
       "                  WHERE target_name=? "+
       "                    AND target_type= ? ) "+
       "    AND defn.txn_guid = http.txn_guid "+
       "    AND http.step = 1 "+
       "    AND defn.txn_type = 'HTTP' "+
    "UNION " +
    "SELECT defn.txn_guid, defn.txn_type, defn.name, ping.hostname " +
      "  FROM mgmt_bcn_txn_defn defn, mgmt_bcn_txn_ping ping "+
      "  WHERE defn.target_guid = "+
      "               (SELECT target_guid "+
      "                  FROM mgmt_targets "+
      "                  WHERE target_name= ? "+
      "                    AND target_type=?) "+
      "    AND defn.txn_guid = ping.txn_guid "+
      "    AND defn.txn_type = 'PING' ";

  
  /**
   * Five placeholders, forwarded unchanged to emd_bcn_get_bcn_hp_home_data.
   */
  public static final String GET_BCN_HP_HOME_DATA =
    "BEGIN " +
    "  emd_bcntxn.emd_bcn_get_bcn_hp_home_data(?, ?, ?, ?, ?); " +
    "END;";
  

  /**
   * Takes one bind, the beacon's target name. The WITH clause keeps that beacon's rows that take
   * part in availability and leaves out the row where the beacon points to itself. Each guid is
   * then outer-joined to targets and to templates. A target match gives its name and type with
   * 'IS_TARGET'. Otherwise a template match gives 'IS_TEMPLATE'. A guid found in neither comes
   * back with null name and type and 'USER_PRIV_REQ'.
   */
  public static final String BEACON_AVAIL_TGTS =
    "WITH avail_tgts AS " +
    "( " +
    "  SELECT avail.target_guid target_guid " +
    "    FROM mgmt_bcn_target avail " +
    "    WHERE participates_avail = 'Y' " +
    "      AND beacon_target_guid != target_guid " +
    "      AND beacon_target_guid = " + 
    "           ( " +
    "            SELECT target_guid " +
    "              FROM mgmt_targets " +
    "              WHERE target_name = ? " +
    "                AND target_type = 'oracle_beacon' " +
    "          ) " +
    ") " +
    "SELECT avail.target_guid, "+
    "       NVL(tgt.target_name, tem.template_name), "+
    "       NVL(tgt.target_type, tem.target_type), "+
    "       NVL2(tgt.target_name, 'IS_TARGET', NVL2(tem.template_name, 'IS_TEMPLATE', 'USER_PRIV_REQ')) "+
    "  FROM avail_tgts avail, mgmt_targets tgt, mgmt_templates tem " +
    " WHERE avail.target_guid = tgt.target_guid (+) "+
    "   AND avail.target_guid = tem.template_guid(+) " ;
  
}
