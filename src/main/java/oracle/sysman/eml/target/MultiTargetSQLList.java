/*
 * Holds SQL text as string constants, read through JDBC-style statements whose ? markers the
 * caller binds in order. The queries read the management repository's target, availability,
 * property and job tables. Group queries bind the group name, the group type, and then the group
 * name again for the nested composite subquery. Job queries take the job id as a hex string that
 * HEXTORAW turns into a raw key. The last two constants are PL/SQL blocks whose first ? is an
 * output bind.
 */
package oracle.sysman.eml.target;

public class MultiTargetSQLList
{
	  /**
	   * Returns nine columns: name, host, agent URL, timezone, guid, status, OracleHome, SID and
	   * type. The third bind is matched against a target of type 'composite', and any database
	   * that is a member of a rac_database in that composite is dropped from the result. Inner
	   * joins on both property rows mean a database lacking OracleHome or SID never appears.
	   */
	  public static final String GROUP_DATABASE_DATA = 
	      "select t.target_name,  t.host_name, t.emd_url, "+
	      "t.timezone_region, t.target_guid,  a.current_status, "+
	      "h.property_value, s.property_value,t.target_type "+
	      "from mgmt_flat_target_assoc f,  mgmt_targets g, mgmt_targets t,  "+
	      "mgmt_current_availability a,  mgmt_target_properties h, "+
	      "mgmt_target_properties s where f.is_membership=1 and "+
	      "g.target_name=? and g.target_type=? and "+
	      "(t.target_type='oracle_database' OR t.target_type='rac_database') "+
	      "and t.target_name NOT IN ( "+
	      "select member_target_name from sysman.mgmt_target_memberships "+
	      "where composite_target_type='rac_database' "+ 
	      "and composite_target_name IN (select t.target_name from "+
	      "sysman.mgmt_flat_target_assoc f,sysman.mgmt_targets g,"+
	      "sysman.mgmt_targets t where f.source_target_guid=g.target_guid "+
	      "and f.assoc_target_guid=t.target_guid and g.target_name=? "+ 
	      "and g.target_type='composite' )) and "+ 
	      "h.property_name='OracleHome' and "+ 
	      "s.property_name='SID' and f.source_target_guid=g.target_guid and "+
	      "f.assoc_target_guid=t.target_guid and f.assoc_target_guid=a.target_guid "+ 
	      "and f.assoc_target_guid=h.target_guid and "+ 
	      "f.assoc_target_guid=s.target_guid";

	  /**
	   * Same bind order as the database group query, with clusters in place of rac_database. The
	   * seventh column is a quoted literal, not a column reference, and no property table is
	   * joined, so rows have eight columns.
	   */
	  public static final String GROUP_HOST_DATA =
	      "select t.target_name,  t.host_name, t.emd_url,"+ 
	      " t.timezone_region, t.target_guid,  a.current_status,"+ 
	      " 'o.property_value', t.target_type"+ 
	      " from mgmt_flat_target_assoc f,  mgmt_targets g, mgmt_targets t,"+ 
	      "  mgmt_current_availability a"+ 
	      " where f.is_membership=1 and"+ 
	      " g.target_name=? and g.target_type=? and "+ 
	      "(t.target_type='host' OR t.target_type='cluster') "+ 
	      "and t.target_name NOT IN ( select member_target_name from"+ 
	      " sysman.mgmt_target_memberships "+ 
	      "where composite_target_type='cluster' and"+ 
	      " composite_target_name IN (select t.target_name from "+
	      "sysman.mgmt_flat_target_assoc f,sysman.mgmt_targets g,"+
	      "sysman.mgmt_targets t where f.source_target_guid=g.target_guid "+
	      "and f.assoc_target_guid=t.target_guid and g.target_name=? "+
	      "and g.target_type='composite' )) "+ 
	      "and f.source_target_guid=g.target_guid and "+ 
	      "f.assoc_target_guid=t.target_guid and f.assoc_target_guid=a.target_guid";

	  /**
	   * Binds the target name, then its type. It returns target_guid as the fourth column, which
	   * the _CLI form below omits.
	   */
	  public static final String SINGLE_DATABASE_DATA =
	      "select t.host_name, t.emd_url, t.timezone_region, "+ 
	      "t.target_guid,  a.current_status, h.property_value, s.property_value "+
	      "from mgmt_targets t, mgmt_current_availability a,  "+ 
	      "mgmt_target_properties h, mgmt_target_properties s where "+ 
	      "t.target_name=? and t.target_type=? and "+ 
	      "h.property_name='OracleHome' and "+ 
	      "s.property_name='SID' and "+ 
	      "t.target_guid=a.target_guid and "+ 
	      "t.target_guid=h.target_guid and t.target_guid=s.target_guid";

	  public static final String SINGLE_DATABASE_DATA_CLI =
	      "select t.host_name, t.emd_url, t.timezone_region,  "+ 
	      "a.current_status, h.property_value, s.property_value from mgmt_targets t,"+ 
	      " mgmt_current_availability a,  mgmt_target_properties h, "+ 
	      "mgmt_target_properties s "+ 
	      "where t.target_name=? and t.target_type=? and "+ 
	      "h.property_name='OracleHome' and "+ 
	      "s.property_name='SID' and "+ 
	      "t.target_guid=a.target_guid and "+ 
	      "t.target_guid=h.target_guid and "+ 
	      "t.target_guid=s.target_guid";
	  
	  /**
	   * The OR on 'OS' and 'OSInfo' can return two rows for one host if both properties are
	   * stored.
	   */
	  public static final String SINGLE_HOST_DATA=
	      "select t.host_name, t.emd_url, t.timezone_region, "+ 
	      "t.target_guid,  a.current_status, o.property_value "+ 
	      "from mgmt_targets t, mgmt_current_availability a,  "+ 
	      "mgmt_target_properties o where t.target_name=? and "+ 
	      "t.target_type=? and "+ 
	      "(o.property_name='OS' OR o.property_name='OSInfo') and "+ 
	      "t.target_guid=a.target_guid and t.target_guid=o.target_guid";
	  
	  /**
	   * The first column is target_name rather than host_name. The last column is a quoted
	   * literal, and no property table is joined.
	   */
	  public static final String SINGLE_CLUSTER_DATA=
	      "select t.target_name, t.emd_url, t.timezone_region, "+ 
	      "t.target_guid,  a.current_status, 'o.property_value' "+
	      "from mgmt_targets t, mgmt_current_availability a where "+ 
	      "t.target_name=? and t.target_type=? and "+ 
	      "t.target_guid=a.target_guid";
	  
	  public static final String SINGLE_HOST_DATA_CLI=
	      "select t.host_name, t.emd_url, t.timezone_region, "+
	      "a.current_status, o.property_value from mgmt_targets t, "+
	      "mgmt_current_availability a,  mgmt_target_properties o where "+ 
	      "t.target_name=? and t.target_type=? and "+ 
	      "(o.property_name='OS' OR o.property_name='OSInfo') and "+ 
	      "t.target_guid=a.target_guid and t.target_guid=o.target_guid";
	  
	  /**
	   * Selects the same columns and filters as SINGLE_HOST_DATA_CLI.
	   */
	  public static final String CLI_EXECUTE_CMD_HOST_DATA=
	      "select t.host_name, t.emd_url, t.timezone_region,  "+ 
	      "a.current_status, o.property_value from mgmt_targets t,  "+ 
	      "mgmt_current_availability a,  mgmt_target_properties o "+ 
	      "where t.target_name=? and t.target_type=?  "+ 
	      "and (o.property_name='OS' OR o.property_name='OSInfo')  "+ 
	      "and t.target_guid=a.target_guid  "+ 
	      "and t.target_guid=o.target_guid";
	  
	  /**
	   * Five columns, the last a quoted literal; binds the target name, then its type.
	   */
	  public static final String CLI_EXECUTE_CMD_CLUSTER_DATA=
	      "select t.target_name, t.emd_url, t.timezone_region,  "+ 
	      "a.current_status, 'o.property_value' from mgmt_targets t,  "+ 
	      "mgmt_current_availability a where t.target_name=? and "+ 
	      "t.target_type=?  and t.target_guid=a.target_guid";

	  /**
	   * The bound name and type pick the database row d. Its host_name then finds the 'host'
	   * target t, whose URL, timezone, availability and OS property are returned alongside the
	   * database's host name.
	   */
	  public static final String CLI_EXECUTE_CMD_DATABASE_DATA=
	      "select d.host_name, t.emd_url, t.timezone_region,  "+ 
	      "a.current_status, o.property_value from mgmt_targets d, "+ 
	      "mgmt_targets t,  mgmt_current_availability a,  "+ 
	      "mgmt_target_properties o where d.target_name=? and "+ 
	      "d.target_type=?  and t.host_name=d.host_name "+ 
	      "and t.target_type='host'  "+ 
	      "and (o.property_name='OS' OR o.property_name='OSInfo')  "+ 
	      "and t.target_guid=a.target_guid  "+ 
	      "and t.target_guid=o.target_guid";

	  /**
	   * Binds the target name, then its type, and returns that target's host_name.
	   */
	  public static final String DATABASE_HOST="select t.host_name from mgmt_targets "+ 
	      "t where t.target_name=? and t.target_type=?";	    
	  
	  /**
	   * LIKE is applied to the upper-cased name, so the bound pattern must be upper case and carry
	   * its own wildcards. For example, 'WEB%' matches both web01 and WEB02.
	   */
	  public static final String HOSTS = "select target_name from mgmt_targets "+
			  "where target_type='host' and UPPER(target_name) "+
	      "like ? order by target_name";
	  
	  public static final String JOB_TARGET_TYPE =
	      "select target_type from mgmt_job where job_id=HEXTORAW(?)";

	  /**
	   * Only history rows with step_type=1 are joined. The (+) outer join keeps an execution that
	   * has no output row and returns a null output for it.
	   */
	  public static final String JOB_TARGETS_INFO =
	      "select t.target_name, t.target_type, e.scheduled_time, "+ 
	      " e.status, e.start_time, e.end_time, o.output, t.host_name, "+ 
	      " e.timezone_region from mgmt_job j, mgmt_job_target jt, "+ 
	      " mgmt_job_exec_summary e, mgmt_targets t, "+ 
	      " mgmt_job_history h, mgmt_job_output o where j.job_id=HEXTORAW(?) "+ 
	      " and j.job_id=e.job_id and e.job_id=jt.job_id "+ 
	      " and e.execution_id=jt.execution_id "+ 
	      " and jt.target_guid=t.target_guid "+ 
	      " and h.execution_id=jt.execution_id "+
	      " and h.step_type=1 and h.output_id=o.output_id (+)";

	  /**
	   * Reads only parameters recorded at submit time (created_at_submit=1).
	   */
	  public static final String LIBRARY_JOB_PARAMS_SQL =
	    "SELECT parameter_name, scalar_value "+ 
	    "FROM sysman.mgmt_job_parameter "+ 
	    "WHERE job_id=HEXTORAW(?) and parameter_name='sql_script' "+
	    "and created_at_submit=1";

	  public static final String LIBRARY_JOB_PARAMS_CMD =
	    "SELECT parameter_name, scalar_value "+ 
	    "FROM sysman.mgmt_job_parameter "+ 
	    "WHERE job_id=HEXTORAW(?) and created_at_submit=1 "+
	    "and (parameter_name='user_command' or parameter_name='args' or "+
	    "parameter_name='os_script')";
	  
	  public static final String LIBRARY_JOB_TARGETS=
	    "SELECT t.target_name, t.target_type FROM sysman.mgmt_targets t, "+ 
	    "sysman.mgmt_job_target j WHERE j.job_id=HEXTORAW(?) "+ 
	    "and j.target_guid=t.target_guid";

	  /**
	   * Binds the name pattern, the owner and the job type. UNIQUE removes duplicate whole rows,
	   * not just duplicate names, and rows come newest first.
	   */
	  public static final String COMMAND_EXECUTION_JOBS =
	    "SELECT unique(j.job_name), j.job_id, "+ 
	    "e.start_time, e.timezone_region, j.system_job "+
	    "FROM sysman.mgmt_job j, sysman.mgmt_job_exec_summary e "+ 
	    "WHERE j.job_name like ? and j.job_owner=? and j.job_type=? "+ 
	    "and j.job_id=e.job_id ORDER BY e.start_time desc";
	  
	  /**
	   * The fifth column is the constant '0' where COMMAND_EXECUTION_JOBS has j.system_job. Only
	   * library jobs (is_library=1) are listed, sorted by name.
	   */
	  public static final String LIBRARY_JOBS =
	    "SELECT j.job_name, j.job_type, j.target_type, j.job_id, "+ 
	    "'0' "+
	    "FROM sysman.mgmt_job j WHERE j.job_name "+  
	    "like ? and j.job_owner=? and j.job_type=? "+
	    "and j.is_library=1 ORDER BY j.job_name";

	  /**
	   * DECODE returns the shared type when max equals min, otherwise 'Mixed'. For example, two
	   * host targets give 'host', while a host plus an oracle_database give 'Mixed'. With no
	   * targets the count is 0, and DECODE treats the two nulls as equal, so the type is null.
	   */
	  public static final String NUM_JOB_TARGETS = 
	    "SELECT count(*), decode(max(t.target_type), min(t.target_type), "+ 
	    "max(t.target_type), 'Mixed') "+ 
	    "FROM sysman.mgmt_job_target j, sysman.mgmt_targets t "+
	    "WHERE j.job_id=HEXTORAW(?) "+ 
	    "and j.target_guid=t.target_guid";
  
	  /**
	   * Yields one row per credential column of each credential set attached to the job, with the
	   * value passed through the database's decrypt function.
	   */
	  public static final String GET_OVERRIDE_CREDS_FOR_JOB =
	    "SELECT c1.credential_set_name, c2.credential_set_column, "+
	    "decrypt(c2.credential_value) "+
	    "FROM sysman.mgmt_job j, sysman.mgmt_job_credentials c1, "+ 
	    "sysman.mgmt_credentials2 c2 "+
	    "WHERE j.job_id=HEXTORAW(?) and j.job_id=c1.job_id and "+ 
	    "c1.credential_guid=c2.credential_guid ";

	  public static final String GET_PREFERRED_CREDS_FOR_JOB =
	    "SELECT p.scalar_value "+
	    "FROM sysman.mgmt_job j, sysman.mgmt_job_parameter p "+ 
	    "WHERE j.job_id=HEXTORAW(?) and j.job_id=p.job_id "+ 
	    "and p.parameter_name ='credential_set_name' ";

	  /**
	   * The caller registers the first ? as an output parameter and binds the other two as inputs
	   * to has_priv.
	   */
	  public static final String CHECK_PRIV_FOR_SINGLE_TARGET =
	    "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),"+
	    "'OPERATOR_TARGET',?,?); end;";
	  /**
	   * Same as above, but has_priv takes only one input bind.
	   */
	  public static final String CHECK_PRIV_FOR_MULTIPLE_TARGETS =
	    "begin ? := mgmt_user.has_priv(mgmt_user.get_current_em_user(),"+
	    "'OPERATOR_TARGET',?); end;"; 
}
