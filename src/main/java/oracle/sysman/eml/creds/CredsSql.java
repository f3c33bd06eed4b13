/*
 * Holds the SQL text used to read, count and delete credentials and to look up target memberships,
 * properties and host PDP settings. Each "?" is a JDBC bind placeholder, so callers must bind
 * values in the order the placeholders appear, and several statements bind the same value twice.
 */
package oracle.sysman.eml.creds;

/**
 * Fields of an interface are implicitly public, static and final, so each query is a shared
 * constant.
 */
public interface CredsSql {

  /**
   * Self-joins the property table on target_guid, pairing each target's OracleHome value with its
   * MachineName value; unique applies to the whole row, so each (home, machine) pair appears once.
   */
  String OHOME_SQL =
    "select unique(p2.property_value), p1.property_value "
    + "from MGMT_TARGET_PROPERTIES p1, MGMT_TARGET_PROPERTIES p2 WHERE p1.target_guid = p2.target_guid and p1.property_name = 'MachineName' and p2.property_name = 'OracleHome'";

  /**
   * Lists members of rac_database composites with the composite's guid; the quoted alias keeps the
   * member guid column named exactly "index" in lowercase.
   */
  String INST_SQL = "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 where p1.composite_target_guid = p2.target_guid  and p1.composite_target_type = 'rac_database'";

  /**
   * Same shape as INST_SQL but for cluster composites, so results can be read by the same code.
   */
  String HOST_SQL =  "select p1.member_target_name, p2.target_guid, p1.member_target_guid \"index\" from mgmt_target_memberships p1, mgmt_targets p2 where p1.composite_target_guid = p2.target_guid  and p1.composite_target_type = 'cluster'";

  /**
   * Joins each rac_database member back to mgmt_targets to fetch the host_name of that member.
   */
  String RAC_INST_HOST_SQL =
    "select p3.host_name, p1.member_target_guid from mgmt_target_memberships p1, mgmt_targets p2, mgmt_targets p3 where p1.composite_target_guid = p2.target_guid and p1.composite_target_type = 'rac_database' and p1.member_target_guid = p3.target_guid";

  /** Query to get the guids of the member targets of the given composite target type */
  String CHILD_SQL = "select MEMBER_TARGET_GUID from mgmt_target_memberships where COMPOSITE_TARGET_TYPE = ?";

  /**
   * Binds the target type twice: once for the set filter and once for the subquery that limits
   * every table to the type's newest metadata version. Monitoring sets, container sets and the
   * DBRole column are excluded. The (+) outer joins keep columns that have no reference type,
   * returning REF_TYPE as null for them.
   */
  String CRED_SET_COLS_SQL =
  "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, csc.set_column_display_nlsid, tsc.key, csc.set_column_display_name " +
  ",  cs.credential_type_name " + 
  ",ref_type.REF_TYPE_NAME REF_TYPE " + 
  "FROM MGMT_CREDENTIAL_SETS cs,  MGMT_CREDENTIAL_SET_COLUMNS csc, MGMT_CREDENTIAL_TYPE_COLUMNS tsc " +
  ",  MGMT_CREDENTIAL_TYPE_REF ref_type " +
  "  WHERE cs.target_type=csc.target_type AND cs.target_type=tsc.target_type AND " +
  " cs.set_name=csc.set_name AND cs.target_type=? AND cs.set_usage != 'MONITORING' AND " +
  " cs.set_context_type != 'CONTAINER' AND tsc.TYPE_COLUMN_NAME != 'DBRole' AND " +
  " csc.type_column_name = tsc.type_column_name" +
  " AND cs.credential_type_name = tsc.type_name and " +
  " cs.target_type_meta_ver = csc.target_type_meta_ver" +
  " and cs.target_type_meta_ver = tsc.target_type_meta_ver " +
  " and cs.target_type_meta_ver = (select max_type_meta_ver from mgmt_target_types where target_type=?) " +
  " and tsc.target_type = ref_type.target_type(+) " +
  " and tsc.target_type_meta_ver = ref_type.target_type_meta_ver(+) " +
  " and tsc.type_name = ref_type.type_name(+) " +
  " ORDER BY cs.set_name, tsc.key DESC, csc.type_column_name ";
  
  /**
   * Binds set name, then target type; the version subquery is correlated on cs.target_type, so it
   * needs no extra bind. The outer joins return a row with null REF_TYPE when no reference type
   * exists.
   */
  String CRED_SET_COLS_SQL_EMCLI =
   "SELECT cs.credential_type_name ORG_TYPE, ref.ref_type_name REF_TYPE" +
   "  FROM   MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_TYPE_REF ref" +
   "  WHERE  cs.set_name             = ?" +
   "  AND    cs.target_type          = ?" +
   "  AND    cs.target_type_meta_ver = (select max_type_meta_ver" +
   "                                     from mgmt_target_types" +
   "                                      where target_type= cs.target_type)" +
   "   AND    cs.credential_type_name = ref.type_name(+)" +
   "  AND    cs.target_type          = ref.target_type(+)" +
   "  AND    cs.target_type_meta_ver = ref.target_type_meta_ver(+) ";
   // query to get the total target count
   String GET_FLAT_TARGET_COUNT =
        "SELECT count(1) TARGET_COUNT " +
        " FROM mgmt_flat_target_assoc mfta, mgmt_targets mt " +
        " WHERE mfta.is_membership=1 " +
        " AND mfta.source_target_guid in (SELECT target_guid FROM mgmt_targets WHERE target_name=? and target_type=?) "+       
        " and mfta.assoc_target_guid = mt.target_guid " +
        " and mt.target_type=? ";

   // Query to get the credential column names of the DBOHCreds set
   String CRED_SET_COLS_OH_SQL =
   "SELECT DISTINCT cs.set_name, csc.set_column_name, csc.type_column_name, csc.set_column_display_nlsid, tsc.key, csc.set_column_display_name "+
   "FROM MGMT_CREDENTIAL_SETS cs, MGMT_CREDENTIAL_SET_COLUMNS csc, MGMT_CREDENTIAL_TYPE_COLUMNS tsc "+
   "WHERE cs.target_type=csc.target_type AND cs.target_type=tsc.target_type AND "+
   "cs.set_name=csc.set_name AND csc.type_column_name = tsc.type_column_name AND "+
   "cs.set_name = 'DBOHCreds' ORDER BY cs.set_name, tsc.key DESC, csc.type_column_name";

  /**
   * Binds user name, then target type. The ORDER BY keeps all columns of one target and set
   * adjacent, so a caller can group rows in a single pass.
   */
  String CRED_SET_VALS_SQL =
    "SELECT target_name \"TARGET\", target_type \"TYPE\", credential_set_name, credential_set_column, decrypt(credential_value),PDP_DATA "
    + "FROM MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "
    + "WHERE tc.user_name = ? AND t.target_type = ? AND t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid "
    + "ORDER BY target_name, credential_set_name, credential_set_column";

  /**
   * Binds only the user name; there is no target type filter, so container credentials of every
   * type are returned.
   */
  String CRED_SET_VALS_OH_SQL =
    "SELECT target_name \"TARGET\", target_type \"TYPE\", container_location \"CONTAINER\", credential_set_name, credential_set_column, decrypt(credential_value) "
    + "FROM MGMT_CONTAINER_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "
    + "WHERE tc.user_name = ? AND t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid "
    + "ORDER BY target_name, credential_set_name, credential_set_column";

  /**
   * Binds user name, then target type; these rows carry no target name because they apply to the
   * type as a whole.
   */
  String CRED_SET_VALS_ENT_SQL =
    "SELECT credential_set_name, credential_set_column, decrypt(credential_value) "
    + "FROM MGMT_ENTERPRISE_CREDENTIALS ec, MGMT_CREDENTIALS2 c "
    + "WHERE ec.user_name = ? AND ec.target_type = ? AND ec.credential_guid=c.credential_guid "
    + "ORDER BY target_type, credential_set_name, credential_set_column";

  /**
   * Binds five values in order: target type, target name, user name, set name, set column.
   */
  String CRED_VAL_SQL =
    "SELECT decrypt(credential_value) FROM "
    + "MGMT_TARGET_CREDENTIALS tc, MGMT_CREDENTIALS2 c, MGMT_TARGETS t "
    + "WHERE t.target_type = ? AND t.target_name = ? AND tc.user_name = ? AND "
    +  "t.target_guid=tc.target_guid AND tc.credential_guid=c.credential_guid and "
    + "tc.credential_set_name = ? and c.credential_set_column = ?";

  //NB: this returns the count of target guids associated with the credential
  //i.e if a target has 2 creds, count returns 1
  String CRED_COUNT_SQL =
         "select count(unique(mt.target_guid)) from mgmt_target_credentials mt, mgmt_targets t"
          + " where mt.target_guid = t.target_guid and t.target_type = ? and mt.user_name = ?";

  /**
   * Binds target type, then user name; a count above zero means at least one enterprise-level set
   * is stored for that pair.
   */
  String CRED_DEFAULT_SQL =
    "select count(credential_set_name) from mgmt_enterprise_credentials where "
    + "target_type = ? and user_name = ?";

  /**
   * Same as CRED_DEFAULT_SQL but counts only the DBOHCreds set.
   */
  String CRED_DEFAULT_OH_SQL =
    "select count(credential_set_name) from mgmt_enterprise_credentials where "
    + "credential_set_name = 'DBOHCreds' and target_type = ? and user_name = ?";

  /**
   * Counts every target of the bound type, regardless of credentials.
   */
  String TARGET_COUNT_SQL =
    "select count(target_name) from mgmt_targets where target_type = ?";

  /**
   * Must run before CRED_TARGET_DELETE_SQL2, because its subquery finds the guid through the
   * mgmt_target_credentials row that SQL2 removes; reversed, the subquery matches nothing. The
   * subquery is compared with "=", so it must yield at most one guid or execution raises an error.
   */
  String CRED_TARGET_DELETE_SQL1 =
    "delete from mgmt_credentials2 where credential_guid = "
    + "(select credential_guid from mgmt_target_credentials tc, mgmt_targets t "
    + "where t.target_guid = tc.target_guid and t.target_type = ? and "
    + "tc.credential_set_name = ? and tc.user_name = ? and t.target_name= ?)";

  /**
   * Binds the same four values in the same order as CRED_TARGET_DELETE_SQL1.
   */
  String CRED_TARGET_DELETE_SQL2 =
    "delete from mgmt_target_credentials where credential_guid = "
    + "(select credential_guid from mgmt_target_credentials tc, mgmt_targets t "
    + "where t.target_guid = tc.target_guid and t.target_type = ? and "
    + "tc.credential_set_name = ? and tc.user_name = ? and t.target_name = ?)";

  /**
   * Must run before CRED_ENT_DELETE_SQL2 for the same reason as the target pair: its subquery
   * reads the enterprise row that SQL2 deletes.
   */
  String CRED_ENT_DELETE_SQL1 =
    "delete from mgmt_credentials2 where credential_guid = "
    + "(select credential_guid from mgmt_enterprise_credentials where target_type = ? "
    + "and credential_set_name = ? and user_name = ?)";

  /**
   * Binds target type, set name, user name, matching CRED_ENT_DELETE_SQL1.
   */
  String CRED_ENT_DELETE_SQL2 =
    "delete from mgmt_enterprise_credentials where credential_guid = "
    + "(select credential_guid from mgmt_enterprise_credentials where target_type "
    + "= ? and credential_set_name = ? and user_name = ?)";

  /**
   * Binds composite name, then composite type; returns one row per member.
   */
  String COMP_TARGET_SQL =
    "select member_target_name, member_target_type from "
    + "mgmt_target_memberships where composite_target_name = ? and "
    +"composite_target_type = ?";

  /**
   * Returns up to three rows, one per MachineName, Port and SID property found, so a caller must
   * collect them by property_name.
   */
  String TNS_TARGET_PROP_SQL =
    "select prop.property_name, prop.property_value from "
    +"mgmt_target_properties prop, mgmt_targets tgt where  "
    + "tgt.target_name = ? and tgt.target_type = ? and  tgt.target_guid = prop.target_guid and  prop.property_name in ('MachineName','Port','SID')";

  /**
   * Returns every property of the bound target name and type, one row each.
   */
  String TARGET_PROP_SQL =
    "select prop.property_name, prop.property_value from "
    +"mgmt_target_properties prop, mgmt_targets tgt where tgt.target_name =? and "
    + "tgt.target_type=? and tgt.target_guid=prop.target_guid";

  /**
   * UPPER makes the name match case-insensitive; a column such as "userName" or "Password"
   * qualifies.
   */
  String CRED_COL_NAMES_SQL =
    "select set_column_name FROM MGMT_CREDENTIAL_SET_COLUMNS WHERE " +
    "target_type = ? and set_name = ? and " +
    "(UPPER(set_column_name) LIKE '%PASSWORD%' or UPPER(set_column_name) LIKE '%USER%' or UPPER(set_column_name) LIKE '%ROLE%') " +
    "order by set_column_name";

  // Template query to get the columns and values based on the user logged in.
  String CRED_TARGET_PDP_COL_VAL_SQL ="select credential_set_name SET_NAME , pdp_data, target_name TARGET, target_type TYPE from  "+
                                  "MGMT_TARGET_CREDENTIALS tc, MGMT_TARGETS t  "+
                                   "where t.target_guid=tc.target_guid  "+
                                   "AND tc.user_name=? AND t.target_type=?";

  /**
   * Binds user name, then target type.
   */
  String CRED_ENT_PDP_COL_VAL_SQL="SELECT CREDENTIAL_SET_NAME SET_NAME, PDP_DATA ,TARGET_TYPE TYPE FROM MGMT_ENTERPRISE_CREDENTIALS ec WHERE ec.user_name = ? AND ec.target_type = ? ORDER BY credential_set_name";
  
  /**
   * Matches each target of the bound type to the host target whose name equals its host_name;
   * inner joins drop targets whose host has no PDP setting row.
   */
  String PDP_HOST_SETTING_SQL ="select distinct db_tgt.target_name target_name,host_tgt.target_type,pdp_type from MGMT_PDP_HOST_SETTING setting, "+
                                     "     mgmt_targets host_tgt, "+
                                     "     mgmt_targets db_tgt where "+
                                     " host_tgt.target_name = db_tgt.host_name "+
                                     "  and  host_tgt.target_type='host' "+ 
                                     " and  db_tgt.target_type = ? "+
                                     "  and setting.target_guid = host_tgt.target_guid";
                                     

  /**
   * Like PDP_HOST_SETTING_SQL narrowed to one target; binds target type, then target name.
   */
  String PDP_HOST_PDP_NAME="select distinct db_tgt.target_name target_name,pdp_type  from MGMT_PDP_HOST_SETTING setting, "+
                                     "     mgmt_targets host_tgt, "+
                                     "     mgmt_targets db_tgt where "+
                                     " host_tgt.target_name = db_tgt.host_name "+
                                     "  and  host_tgt.target_type='host' "+ 
                                     " and  db_tgt.target_type = ? "+
                                     "  and  db_tgt.target_name = ? "+
                                     "  and setting.target_guid = host_tgt.target_guid";  

   /**
    * Collects the host members of the bound composite and outer-joins them to PDP settings, so a
    * host without a setting yields 'NONE'. Example: three member hosts, two set to SUDO and one
    * with no row, give two rows: SUDO and NONE.
    */
   String UNIQUE_PDP_FOR_AGGREGATE_TYPES="select distinct nvl(pdp_type, 'NONE' ) PDP_TYPE"+
                                         "  from MGMT_PDP_HOST_SETTING pdp,"+
                                         "  (SELECT target_guid"+
                                         "      FROM mgmt_flat_target_assoc mfta, mgmt_targets mt"+
                                         "      WHERE mfta.is_membership=1"+
                                         "      AND mfta.source_target_guid IN"+
                                         "          (SELECT target_guid FROM mgmt_targets WHERE target_name=? and target_type=?)"+
                                         "            AND mfta.assoc_target_guid = mt.target_guid"+
                                         "            AND mt.target_type='host')"+ 
                                         "  s"+
                                         "            WHERE pdp.target_guid (+) = s.target_guid ";


}
