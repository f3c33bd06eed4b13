package oracle.sysman.emx;

/**
 * The statements here are raw SQL texts. Their "?" placeholders must be bound in the order they
 * appear, and callers depend on the select column order.
 */
public class UtilSQL
{
  /* sql used to get the enterprise credentials of a credential set
   * for a target type */
  public final static String CRED_SET_VALS_ENT_SQL =
    "SELECT c.credential_set_column, decrypt(c.credential_value) " +
    "FROM " +
      "MGMT_ENTERPRISE_CREDENTIALS ec, " +
      "MGMT_CREDENTIALS2 c " +
    "WHERE " +
      "ec.user_name = mgmt_user.get_current_em_user " +
      "AND ec.credential_set_name = ? " +
      "AND ec.credential_guid=c.credential_guid " +
      "AND ec.target_type = ? " +
    "ORDER BY " +
      "target_type, credential_set_name, credential_set_column";

    /* sql used to get the target credentials of a credential set;
     * the target name set is appended to it */
    public final static String CRED_VAL_SQL =
      "SELECT t.target_name, c.credential_set_column, decrypt(c.credential_value) " +
      "FROM " +
        "MGMT_TARGET_CREDENTIALS tc, " +
        "MGMT_CREDENTIALS2 c, " +
        "MGMT_TARGETS t " +
      "WHERE " +
        "tc.user_name = mgmt_user.get_current_em_user " +
        "AND tc.target_guid=t.target_guid " +
        "AND tc.credential_guid=c.credential_guid " +
        "AND tc.credential_set_name = ? " + 
        "AND t.target_type = ? " +
        "AND t.target_name IN ";

  /* sql used to get agent's in a group */
  public final static String AGENTS_IN_GROUP =
    "SELECT member_target_name FROM mgmt_target_memberships " +
    "WHERE composite_target_name = ? AND composite_target_type = ? AND member_target_type = ?";

  /* used to append the metadata version to a static sql statement which
   * omits it. */
  public final static String META_VER_CONDITION_SQL =
    "AND type_meta_ver = ? ";

  /* used to append the agent/emd_url to a static sql statement which
   * omits it. */
  public final static String AGENT_CONDITION_SQL =
    "AND emd_url like ? ";

  /* used to get targets of a particular type */
  public final static String GET_TARGETS_SQL =
    "SELECT distinct target_name FROM mgmt_targets WHERE target_type = ? ";
}
