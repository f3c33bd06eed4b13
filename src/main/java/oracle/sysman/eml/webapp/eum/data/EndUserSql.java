/*
 * SQL text for the end-user monitoring reports, written for Oracle (UNIQUE, rownum). Every
 * statement binds a target name and then a target type, and reaches the associated targets through
 * the 'supports_eum_on' association in which the named target is the source. The listing queries
 * wrap an inner SELECT in an outer one filtered on rownum, so each returns at most MAX_ROWS rows;
 * the search variants add a LIKE bind. All values are compile-time constants built by
 * concatenation, e.g. each listing query ends "WHERE rownum <= 1000".
 */
package oracle.sysman.eml.webapp.eum.data;

public class EndUserSql
{
  /**
   * Row cap concatenated into each listing query; it is separate from EUMConstants.MAX_ROWS, so
   * changing one does not change the other.
   */
  public static final int    MAX_ROWS                       = 1000;

  /**
   * Parenthesised with no outer SELECT, so this and getMembersSql read as subqueries to splice
   * into a larger statement, each bringing its own name and type binds.
   */
  public static final String getGuidSql                     = (  "(SELECT target_guid FROM mgmt_targets "
                + "WHERE target_name = ? and target_type = ?)");

  public static final String getMembersSql                  = ( "(SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + "))");

  /**
   * MIN and MAX aggregate over all matching rows with no GROUP BY, so this returns exactly one
   * row, holding nulls when there are no samples; the rownum cap has no effect here.
   */
  public static final String TIME_BOUNDS_SQL                =  ( "SELECT * FROM (SELECT " + "MIN(collection_timestamp), MAX(collection_timestamp) "
      + "FROM mgmt_rt_metrics_raw " + "WHERE target_guid IN (SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + ")" + ")) WHERE rownum <= " + MAX_ROWS );

  /**
   * With no ORDER BY inside, which distinct values survive the 1000-row cap is not fixed by the
   * query.
   */
  public static final String RETRIEVE_ALL_URLS_SQL          = ( "SELECT * FROM (SELECT " + "UNIQUE url_filename " + "FROM mgmt_rt_metrics_raw "
      + "WHERE target_guid IN (SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + ")" + ")) WHERE rownum <= " + MAX_ROWS );

  public static final String RETRIEVE_ALL_DOMAINS_SQL       = ( "SELECT * FROM (SELECT " + "UNIQUE visitor_domain "
      + "FROM mgmt_rt_metrics_raw " + "WHERE target_guid IN (SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + ")" + ")) WHERE rownum <= " + MAX_ROWS );

  public static final String RETRIEVE_ALL_VISITORS_SQL      = ( "SELECT * FROM (SELECT " + "UNIQUE visitor_node " + "FROM mgmt_rt_metrics_raw "
      + "WHERE target_guid IN (SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + ")" + ")) WHERE rownum <= " + MAX_ROWS );

  /**
   * Reads the names straight from the association rather than from the raw metrics table, so
   * associated targets with no samples are listed too; rows are sorted before the cap, so the
   * first 1000 names alphabetically are kept.
   */
  public static final String RETRIEVE_ALL_WEBSERVERS_SQL    = ( "SELECT * FROM (SELECT " + "mt.TARGET_NAME "
      + "FROM MGMT_TARGET_ASSOCS m, MGMT_TARGETS ct, MGMT_TARGETS mt, MGMT_TARGET_ASSOC_DEFS def "
      + "WHERE ct.TARGET_NAME = ? AND ct.TARGET_TYPE = ? "
      + "AND m.ASSOC_GUID = def.ASSOC_GUID "
      + "AND def.ASSOC_DEF_NAME = 'supports_eum_on' "
      + "AND ct.TARGET_GUID = m.SOURCE_TARGET_GUID "
      + "AND mt.TARGET_GUID = m.ASSOC_TARGET_GUID "
      + "ORDER BY mt.TARGET_NAME) WHERE rownum <= " + MAX_ROWS);

  /**
   * Regions come from MGMT_RT_REGIONS joined to the named target itself, not to its associated
   * members.
   */
  public static final String RETRIEVE_ALL_REGIONS_SQL       = ( "SELECT * FROM (SELECT " +
                "REGION_NAME " +
                "FROM MGMT_RT_REGIONS r, MGMT_TARGETS m " +
                "WHERE r.TARGET_GUID = m.TARGET_GUID " +
                "AND m.TARGET_NAME = ? " +
                "AND m.TARGET_TYPE = ? " +
                "ORDER BY REGION_NAME) WHERE rownum <= " + MAX_ROWS);

  //Search queries
  public static final String RETRIEVE_ALL_URLS_SEARCH_SQL   = ( "SELECT * FROM (SELECT " + "UNIQUE url_filename " + "FROM mgmt_rt_metrics_raw "
      + "WHERE target_guid IN (SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + "))" + "AND url_filename LIKE ?" + " ) WHERE rownum <= " + MAX_ROWS );

  /**
   * LIKE receives the pattern exactly as bound and the query adds no wildcards, so a substring
   * match needs a bound value such as "%foo%". Binds run name, type, then pattern.
   */
  public static final String RETRIEVE_ALL_DOMAINS_SEARCH_SQL   = ( "SELECT * FROM (SELECT " + "UNIQUE visitor_domain " + "FROM mgmt_rt_metrics_raw "
      + "WHERE target_guid IN (SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + "))" + "AND visitor_domain LIKE ?" + " ) WHERE rownum <= " + MAX_ROWS );

  public static final String RETRIEVE_ALL_VISITORS_SEARCH_SQL  = ( "SELECT * FROM (SELECT " + "UNIQUE visitor_node " + "FROM mgmt_rt_metrics_raw "
      + "WHERE target_guid IN (SELECT ct.target_guid "
      + "FROM mgmt_target_assocs m, mgmt_targets ct, mgmt_target_assoc_defs def "
      + "WHERE m.assoc_guid = def.assoc_guid AND def.assoc_def_name = 'supports_eum_on' "
      + "AND ct.target_guid = m.assoc_target_guid "
      + "AND m.source_target_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_name = ? and target_type = ?" + "))" + "AND visitor_node LIKE ?" + " ) WHERE rownum <= " + MAX_ROWS );

  public static final String RETRIEVE_ALL_WEBSERVERS_SEARCH_SQL = ( "SELECT * FROM (SELECT " + "mt.TARGET_NAME "
      + "FROM MGMT_TARGET_ASSOCS m, MGMT_TARGETS ct, MGMT_TARGETS mt, MGMT_TARGET_ASSOC_DEFS def "
      + "WHERE ct.TARGET_NAME = ? AND ct.TARGET_TYPE = ? " + "AND m.ASSOC_GUID = def.ASSOC_GUID "
      + "AND def.ASSOC_DEF_NAME = 'supports_eum_on' " + "AND ct.TARGET_GUID = m.SOURCE_TARGET_GUID "
      + "AND mt.TARGET_GUID = m.ASSOC_TARGET_GUID " + "AND mt.TARGET_NAME LIKE ?"+" ORDER BY mt.TARGET_NAME) WHERE rownum <= " + MAX_ROWS );

  /**
   * Bind order differs from the other search queries: target name, then the LIKE pattern, then
   * target type.
   */
  public static final String RETRIEVE_ALL_REGIONS_SEARCH_SQL       = ( "SELECT * FROM (SELECT " +
                "REGION_NAME " +
                "FROM MGMT_RT_REGIONS r, MGMT_TARGETS m " +
                "WHERE r.TARGET_GUID = m.TARGET_GUID " +
                "AND m.TARGET_NAME = ? " +
                "AND REGION_NAME LIKE ? " +
                "AND m.TARGET_TYPE = ? " +
                "ORDER BY REGION_NAME) WHERE rownum <= " + MAX_ROWS);

  
}
