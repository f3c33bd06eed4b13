/*
 * Holds the SQL text, as public string constants, that is run against the repository's policy,
 * violation, target, category and metric tables; the class has no methods and no mutable state.
 * Callers bind the ? placeholders by position in the order they appear in each string, so
 * reordering any condition changes the bind order every caller must follow. Complete queries
 * return violation summaries, per-category and per-target-type breakdowns, compliance-score and
 * violation-count series, bucketed compliance series, min/max rollup times and lookups. Short
 * fragments (time filters, GROUP BY and ORDER BY clauses) are appended by callers to the graph and
 * breakdown queries. Several queries come in pairs: one bounded by a number of days before
 * sysdate, the _Custom or _with_date_range one by an explicit start and end.
 */
package oracle.sysman.eml.ecm.policy;

/**
 * Constant holder: every member is a public static final String, so each query is read directly as
 * PolicySQLList.NAME and the class need not be instantiated. The strings use Oracle-specific
 * syntax (DECODE, NVL, (+) outer joins, sysdate arithmetic, SELECT UNIQUE, WITH clauses, anonymous
 * PL/SQL blocks), so they only run against an Oracle database. Because the constants are
 * compile-time strings, other classes may have their values inlined when compiled, and those
 * classes then need recompiling after a change here.
 */
public class PolicySQLList {
    /**
     * Stored as the String "10" rather than as an int, so a caller that needs it as a number has
     * to parse it first. None of the query strings in this class concatenates it into their text.
     */
    public static final String CONCAT_COL_LIMIT = "10";

/************************************************************
*   Query to get the policy violation summary for a TARGET  *
*************************************************************/
    public static final String PolicyViolSummaryForTargetQry =
                                                  "SELECT SUM(information_count) as information_count, " +
						                          "SUM(warning_count) as warning_count, " +
						                          "SUM(critical_count) as critical_count, " +
						                          "SUM(information_rules) as information_rules, " +
						                          "SUM(warning_rules) as warning_rules, " +
						                          "SUM(critical_rules) as critical_rules, " +
						                          "SUM(cleared_information) as cleared_information, " +
						                          "SUM(cleared_warning) as cleared_warning, " +
						                          "SUM(cleared_critical) as cleared_critical, " +
						                          "SUM(new_information) as new_information, " +
						                          "SUM(new_warning) as new_warning, " +
						                          "SUM(new_critical) as new_critical " +
	                                              "FROM (" +
	                                              "SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count," +
						                          " DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count," +
						                          " DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count," +
						                          " DECODE(e.max_violation_level,18,1,0) information_rules," +
						                          " DECODE(e.max_violation_level,20,1,0) warning_rules," +
						                          " DECODE(e.max_violation_level,25,1,0) critical_rules," +
						                          " e.compliance_score as compliance_score," +
						                          " 0 as cleared_information," +
						                          " 0 as cleared_warning," +
						                          " 0 as cleared_critical," +
						                          " 0 as new_information," +
						                          " 0 as new_warning," +
						                          " 0 as new_critical " +
						                          "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_targets t, mgmt_category_map k " +
						                          "WHERE p.policy_guid = e.policy_guid AND p.policy_type = 2 AND t.target_type = ? and t.target_name = ? " +
						                          "AND e.target_guid = t.target_guid AND k.object_guid = p.policy_guid AND k.object_type = 2 AND k.class_name = 'Functional' AND k.category_name LIKE ? " +
						                          " UNION ALL " +
						                          "SELECT 0 as information_count, " +
						                          "0 as warning_count, " +
						                          "0 as critical_count, " +
	                                              "0 as information_rules, "+
						                          "0 as warning_rules, " +
						                          "0 as critical_rules, " +
	                                              "null as compliance_score, " +
						                          "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, " +
						                          "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, " +
						                          "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, " +
										          "DECODE(s.violation_level,18,1,0) new_information, " +
										          "DECODE(s.violation_level,20,1,0) new_warning, " +
										          "DECODE(s.violation_level,25,1,0) new_critical " +
							                      "FROM mgmt_violations s, mgmt_policies p, mgmt_targets t, mgmt_category_map k "+
							                      "WHERE p.policy_guid = s.policy_guid AND s.violation_type = 3 AND s.collection_timestamp >= sysdate - ? " +
												  "AND t.target_type = ? and t.target_name = ?  "+
							                      "AND s.target_guid = t.target_guid "+
							                      "AND k.object_guid = p.policy_guid "+
							                      "AND k.object_type = 2 AND k.class_name = 'Functional' AND k.category_name LIKE ? "+
							                      ")";

    /**
     * In the first branch, DECODE routes each evaluation-summary row's
     * non_exempt_violations_logged into the count column that matches max_violation_level (18, 20
     * or 25) and puts a 1 in the matching *_rules column. In the second branch, each violation
     * record adds 1 to new_* for its own level, or to cleared_* for its policy's level when the
     * record's level is 15. Example: summary rows at 25 with 3 logged and at 20 with 2, plus
     * violations at 15 on a level-25 policy and at 20, sum to critical 3, warning 2, one rule
     * each, cleared_critical 1 and new_warning 1. Eight binds: type, name, category, start, end,
     * type, name, category.
     */
    public static final String PolicyViolSummaryForTargetQry_Custom =
	                                              "SELECT SUM(information_count) as information_count, " +
						                          "SUM(warning_count) as warning_count, " +
						                          "SUM(critical_count) as critical_count, " +
						                          "SUM(information_rules) as information_rules, " +
						                          "SUM(warning_rules) as warning_rules, " +
						                          "SUM(critical_rules) as critical_rules, " +
						                          "SUM(cleared_information) as cleared_information, " +
						                          "SUM(cleared_warning) as cleared_warning, " +
						                          "SUM(cleared_critical) as cleared_critical," +
						                          "SUM(new_information) as new_information, " +
						                          "SUM(new_warning) as new_warning, " +
						                          "SUM(new_critical) as new_critical " +
	                                              "FROM (" +
	                                              "SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count," +
						                          " DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count," +
						                          " DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count," +
						                          " DECODE(e.max_violation_level,18,1,0) information_rules," +
						                          " DECODE(e.max_violation_level,20,1,0) warning_rules," +
						                          " DECODE(e.max_violation_level,25,1,0) critical_rules," +
						                          " e.compliance_score as compliance_score," +
						                          " 0 as cleared_information," +
						                          " 0 as cleared_warning," +
						                          " 0 as cleared_critical," +
						                          " 0 as new_information," +
						                          " 0 as new_warning," +
						                          " 0 as new_critical " +
						                          "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_targets t, mgmt_category_map k " +
						                          "WHERE p.policy_guid = e.policy_guid AND p.policy_type = 2 AND t.target_type = ? and t.target_name = ? " +
						                          " AND e.target_guid = t.target_guid AND k.object_guid = p.policy_guid " +
												  " AND k.object_type = 2 AND k.class_name = 'Functional' AND k.category_name LIKE ? " +
										          "UNION ALL " +
												  "SELECT 0 as information_count, " +
						                          "0 as warning_count, " +
												  "0 as critical_count, " +
						                          "0 as information_rules, "+
												  "0 as warning_rules, " +
												  "0 as critical_rules, " +
												  "null as compliance_score," +
												  "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, " +
												  "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, " +
												  "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, " +
												  "DECODE(s.violation_level,18,1,0) new_information, " +
												  "DECODE(s.violation_level,20,1,0) new_warning, " +
											      "DECODE(s.violation_level,25,1,0) new_critical " +
							                      "FROM mgmt_violations s, mgmt_policies p, mgmt_targets t, mgmt_category_map k "+
									              "WHERE p.policy_guid = s.policy_guid " +
									              "AND s.violation_type = 3 AND s.collection_timestamp >= ? AND s.collection_timestamp <= ? " +
									              "AND t.target_type = ? and t.target_name = ?  " +
									              "AND s.target_guid = t.target_guid "+
									              "AND k.object_guid = p.policy_guid  " +
									              "AND k.object_type = 2 AND k.class_name = 'Functional' " +
									              "AND k.category_name LIKE ? " +
									              ")";

/**************************************************************
*   Query to get the policy violation summary for a GROUP    *
***************************************************************/
public static final String PolicyViolSummaryForGroupQry      =
	                                              "SELECT SUM(information_count) as information_count, " +
								                  "SUM(warning_count) as warning_count, " +
								                  "SUM(critical_count) as critical_count, " +
								                  "SUM(information_rules) as information_rules, " +
								                  "SUM(warning_rules) as warning_rules, " +
	                                              "SUM(critical_rules) as critical_rules, " +
								                  "SUM(cleared_information) as cleared_information, " +
								                  "SUM(cleared_warning) as cleared_warning, " +
								                  "SUM(cleared_critical) as cleared_critical, " +
						                          "SUM(new_information) as new_information, " +
						                          "SUM(new_warning) as new_warning, " +
						                          "SUM(new_critical) as new_critical " +
	                                              "FROM (" +
	                                              "SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count," +
								                  " DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count," +
								                  " DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count," +
								                  " DECODE(e.max_violation_level,18,1,0) information_rules," +
								                  " DECODE(e.max_violation_level,20,1,0) warning_rules," +
								                  " DECODE(e.max_violation_level,25,1,0) critical_rules," +
					                              " e.compliance_score as compliance_score," +
						                          " 0 as cleared_information," +
						                          " 0 as cleared_warning," +
						                          " 0 as cleared_critical," +
						                          " 0 as new_information," +
						                          " 0 as new_warning," +
						                          " 0 as new_critical " +
					                              "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "+
					                              "(SELECT t.target_guid FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid FROM mgmt_flat_target_assoc m, mgmt_targets t " +
												  "WHERE t.target_name = ? AND t.target_type = ? "+
												  "AND m.is_membership = 1 AND m.source_target_guid = t.target_guid) t " +
												  "WHERE p.policy_guid = e.policy_guid AND p.policy_type = 2 AND e.target_guid = t.target_guid " +
												  "AND k.object_guid = p.policy_guid AND k.class_name = 'Functional' " +
												  "AND k.category_name  LIKE ? " +
									              "AND p.target_type LIKE ? " +
									              "UNION ALL " +
												  "SELECT 0 as information_count, " +
						                          "0 as warning_count, " +
						                          "0 as critical_count, " +
						                          "0 as information_rules, "+
						                          "0 as warning_rules, " +
						                          "0 as critical_rules, " +
						                          "null as compliance_score, " +
						                          "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, " +
						                          "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, " +
						                          "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, " +
										          "DECODE(s.violation_level,18,1,0) new_information, " +
										          "DECODE(s.violation_level,20,1,0) new_warning, " +
										          "DECODE(s.violation_level,25,1,0) new_critical " +
							                      "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "+
							                      "(SELECT t.target_guid FROM mgmt_targets t WHERE  t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid FROM mgmt_flat_target_assoc m, mgmt_targets t " +
												  "WHERE t.target_name = ? AND t.target_type = ? "+
												  "AND m.is_membership = 1 AND m.source_target_guid = t.target_guid) t " +
												  "WHERE p.policy_guid = s.policy_guid AND s.violation_type = 3 " +
												  "AND s.collection_timestamp >= sysdate - ? " +
												  "AND s.target_guid = t.target_guid "+
												  "AND k.object_guid = p.policy_guid " +
												  "AND k.class_name = 'Functional' AND k.category_name LIKE ? " +
									              "AND p.target_type LIKE ? " +
							                      ")";

    /**
     * Group form with an explicit inclusive range. Inline view t yields the group's own guid, plus
     * every member guid found through mgmt_flat_target_assoc rows with is_membership = 1 whose
     * source is the group; both branches join through it, so members' rows add into the group
     * totals. There are fourteen binds: name, type, name, type, category pattern, policy
     * target-type pattern, then name, type, name, type, start, end, category pattern, target-type
     * pattern. Unlike the target queries, name precedes type here. Binding '%' to either LIKE
     * pattern keeps every category or every policy target type. The evaluation-summary branch
     * carries no time condition; only violations are range-bounded.
     */
    public static final String PolicyViolSummaryForGroupQry_Custom   =
                                                  "SELECT SUM(information_count) as information_count, " +
							                      "SUM(warning_count) as warning_count, " +
							                      "SUM(critical_count) as critical_count, " +
							                      "SUM(information_rules) as information_rules, " +
							                      "SUM(warning_rules) as warning_rules, " +
						                          "SUM(critical_rules) as critical_rules, " +
							                      "SUM(cleared_information) as cleared_information, " +
							                      "SUM(cleared_warning) as cleared_warning, " +
							                      "SUM(cleared_critical) as cleared_critical, " +
							                      "SUM(new_information) as new_information, " +
							                      "SUM(new_warning) as new_warning, " +
							                      "SUM(new_critical) as new_critical " +
	                                              "FROM (" +
	                                              "SELECT DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count," +
							                      " DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count," +
							                      " DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count," +
							                      " DECODE(e.max_violation_level,18,1,0) information_rules," +
							                      " DECODE(e.max_violation_level,20,1,0) warning_rules," +
							                      " DECODE(e.max_violation_level,25,1,0) critical_rules," +
					                              " e.compliance_score as compliance_score," +
						                          " 0 as cleared_information," +
						                          " 0 as cleared_warning," +
						                          " 0 as cleared_critical," +
					                              " 0 as new_information," +
									              " 0 as new_warning," +
									              " 0 as new_critical " +
					                              "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "+
					                              "(SELECT t.target_guid FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid FROM mgmt_flat_target_assoc m, mgmt_targets t " +
												  "WHERE t.target_name = ? AND t.target_type = ? "+
												  "AND m.is_membership = 1 AND m.source_target_guid = t.target_guid) t " +
												  "WHERE p.policy_guid = e.policy_guid AND p.policy_type = 2 AND e.target_guid = t.target_guid " +
												  "AND k.object_guid = p.policy_guid AND k.class_name = 'Functional' " +
												  "AND k.category_name  LIKE ? " +
									              "AND p.target_type LIKE ? " +
                                                  "UNION ALL " +
												  "SELECT 0 as information_count, " +
								                  "0 as warning_count, " +
								                  "0 as critical_count, " +
								                  "0 as information_rules, " +
								                  "0 as warning_rules, " +
								                  "0 as critical_rules, " +
								                  "null as compliance_score, " +
								                  "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, " +
								                  "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, " +
								                  "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, " +
										          "DECODE(s.violation_level,18,1,0) new_information, " +
										          "DECODE(s.violation_level,20,1,0) new_warning, " +
										          "DECODE(s.violation_level,25,1,0) new_critical " +
							                      "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "+
							                      "(SELECT t.target_guid FROM mgmt_targets t WHERE  t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid FROM mgmt_flat_target_assoc m, mgmt_targets t " +
												  "WHERE t.target_name = ? AND t.target_type = ? "+
												  "AND m.is_membership = 1 AND m.source_target_guid = t.target_guid) t " +
												  "WHERE p.policy_guid = s.policy_guid AND s.violation_type = 3 " +
												  "AND s.collection_timestamp >= ? AND s.collection_timestamp <= ? " +
												  "AND s.target_guid = t.target_guid "+
												  "AND k.object_guid = p.policy_guid " +
												  "AND k.class_name = 'Functional' "+
												  "AND k.category_name LIKE ? " +
												  "AND p.target_type LIKE ? " +
												  ")";


/**************************************************************
*   Query to get the policy violation summary for a GROUP,
*   rolled up by member target
***************************************************************/
public static final String PolicyViolSummaryRollupByTargetForGroup                 =
					                              "SELECT target_name, " +
													"SUM(information_count) as information_count, " +
													"SUM(warning_count) as warning_count, " +
													"SUM(critical_count) as critical_count, " +
													"SUM(information_rules) as information_rules, " +
													"SUM(warning_rules) as warning_rules, " +
													"SUM(critical_rules) as critical_rules, " +
													"ROUND(AVG(compliance_score)) as compliance_score, " +
													"SUM(cleared_information)+sum(cleared_warning)+sum(cleared_critical) as cleared, " +
													"SUM(new_information)+sum(new_warning)+sum(new_critical) as new, " +
													"type_display_name, target_type " +
												  "FROM (" +
												  "SELECT t.target_name, t.target_type, t.type_display_name, " +
												  "DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, " +
												  "DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, " +
												  "DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, " +
												  "DECODE(e.max_violation_level,18,1,0) information_rules, " +
												  "DECODE(e.max_violation_level,20,1,0) warning_rules, " +
												  "DECODE(e.max_violation_level,25,1,0) critical_rules, " +
												  "e.compliance_score as compliance_score, " +
												  "0 as cleared_information, " +
												  "0 as cleared_warning, " +
												  "0 as cleared_critical, " +
												  "0 as new_information, " +
												  "0 as new_warning, " +
												  "0 as new_critical " +
												  "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "+
												  "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name " +
												  "FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name " +
												  "FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt " +
												  "WHERE t.target_name = ? AND t.target_type = ? "+
												  "AND m.is_membership = 1 AND m.source_target_guid = t.target_guid " +
												  "AND mt.target_guid = m.assoc_target_guid) t " +
												  "WHERE p.policy_guid = e.policy_guid AND p.policy_type = 2 " +
												  "AND e.target_guid = t.target_guid " +
												  "AND k.object_guid = p.policy_guid AND k.class_name = 'Functional' " +
												  "AND k.category_name  LIKE ? " +
												  "AND p.target_type LIKE ? " +
												  "UNION ALL " +
												  "SELECT t.target_name, t.target_type, t.type_display_name, " +
												  "0 as information_count, " +
												  "0 as warning_count, " +
												  "0 as critical_count, " +
												  "0 as information_rules, " +
												  "0 as warning_rules, " +
												  "0 as critical_rules, " +
												  "null as compliance_score, " +
												  "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, " +
												  "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, " +
												  "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, " +
												  "DECODE(s.violation_level,18,1,0) new_information, " +
												  "DECODE(s.violation_level,20,1,0) new_warning, " +
												  "DECODE(s.violation_level,25,1,0) new_critical " +
												  "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "+
												  "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name " +
												  "FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name " +
												  "FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt " +
												  "WHERE t.target_name = ? AND t.target_type = ? AND m.is_membership = 1 " +
												  "AND m.source_target_guid = t.target_guid " +
												  "AND mt.target_guid = m.assoc_target_guid) t " +
												  "WHERE p.policy_guid = s.policy_guid " +
												  "AND s.violation_type = 3 " +
												  "AND s.collection_timestamp >= sysdate - ? " +
												  "AND s.target_guid = t.target_guid "+
												  "AND k.object_guid = p.policy_guid " +
												  "AND k.class_name = 'Functional' "+
												  "AND k.category_name LIKE ? "+
												  "AND p.target_type LIKE ? " +
												  ") " +
												  "GROUP BY target_name, target_type, type_display_name";

/**
 * Takes the same fourteen binds, in the same order, as PolicyViolSummaryForGroupQry_Custom. Its
 * inline view also carries each target's name, type and display name, so the outer GROUP BY
 * returns one row per target, the group itself included. ROUND(AVG(compliance_score)) averages
 * only the summary rows, because AVG skips the nulls that the violation branch supplies. For
 * example, scores of 80, 90 and 95 average to 88.33, which rounds to 88. A target that has only
 * violation rows gets a null score. The three cleared sums and the three new sums are each added
 * into one total column.
 */
public static final String PolicyViolSummaryRollupByTargetForGroup_Custom           =
		                                  "SELECT target_name, " +
												  "SUM(information_count) as information_count, " +
												  "SUM(warning_count) as warning_count, " +
												  "SUM(critical_count) as critical_count, " +
												  "SUM(information_rules) as information_rules, " +
												  "SUM(warning_rules) as warning_rules, " +
												  "SUM(critical_rules) as critical_rules, " +
												  "ROUND(AVG(compliance_score)) as compliance_score, " +
												  "SUM(cleared_information)+sum(cleared_warning)+sum(cleared_critical) as cleared, " +
												  "SUM(new_information)+sum(new_warning)+sum(new_critical) as new, " +
												  "type_display_name, target_type " +
												  "FROM (" +
												  "SELECT t.target_name, t.target_type, t.type_display_name, " +
												  "DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0) information_count, " +
												  "DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0) warning_count, " +
												  "DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0) critical_count, " +
												  "DECODE(e.max_violation_level,18,1,0) information_rules, " +
												  "DECODE(e.max_violation_level,20,1,0) warning_rules, " +
												  "DECODE(e.max_violation_level,25,1,0) critical_rules, e.compliance_score as compliance_score, " +
												  "0 as cleared_information, " +
												  "0 as cleared_warning, " +
												  "0 as cleared_critical, " +
												  "0 as new_information, " +
												  "0 as new_warning, " +
												  "0 as new_critical " +
												  "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies p, mgmt_category_map k, "+
												  "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name " +
												  "FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name " +
												  "FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt WHERE t.target_name = ? "+
												  "AND t.target_type = ? "+
												  "AND m.is_membership = 1 AND m.source_target_guid = t.target_guid " +
												  "AND mt.target_guid = m.assoc_target_guid) t " +
												  "WHERE p.policy_guid = e.policy_guid AND p.policy_type = 2 AND e.target_guid = t.target_guid " +
												  "AND k.object_guid = p.policy_guid AND k.class_name = 'Functional' AND k.category_name  LIKE ? " +
												  "AND p.target_type LIKE ? " +
                                                  "UNION ALL " +
												  "SELECT t.target_name, t.target_type, t.type_display_name, " +
												  "0 as information_count, " +
												  "0 as warning_count, " +
												  "0 as critical_count, " +
												  "0 as information_rules, " +
												  "0 as warning_rules, " +
												  "0 as critical_rules, " +
												  "null as compliance_score, " +
												  "CASE p.violation_level when 18 then DECODE(s.violation_level,15,1,0) else 0 end cleared_information, " +
												  "CASE p.violation_level when 20 then DECODE(s.violation_level,15,1,0) else 0 end cleared_warning, " +
												  "CASE p.violation_level when 25 then DECODE(s.violation_level,15,1,0) else 0 end cleared_critical, " +
												  "DECODE(s.violation_level,18,1,0) new_information, DECODE(s.violation_level,20,1,0) new_warning, " +
												  "DECODE(s.violation_level,25,1,0) new_critical " +
												  "FROM mgmt_violations s, mgmt_policies p, mgmt_category_map k, "+
												  "(SELECT t.target_guid, t.target_name, t.target_type, t.type_display_name " +
												  "FROM mgmt_targets t WHERE t.target_name = ? AND t.target_type = ? " +
												  "UNION ALL " +
												  "SELECT m.assoc_target_guid, mt.target_name, mt.target_type, mt.type_display_name " +
												  "FROM mgmt_flat_target_assoc m, mgmt_targets t, mgmt_targets mt " +
												  "WHERE t.target_name = ? AND t.target_type = ? AND m.is_membership = 1 " +
												  "AND m.source_target_guid = t.target_guid AND mt.target_guid = m.assoc_target_guid) t " +
				                                  "WHERE p.policy_guid = s.policy_guid AND s.violation_type = 3 " +
												  "AND s.collection_timestamp >= ? AND s.collection_timestamp <= ? " +
												  "AND s.target_guid = t.target_guid "+
												  "AND k.object_guid = p.policy_guid " +
												  "AND k.class_name = 'Functional' " +
												  "AND k.category_name LIKE ? "+
												  "AND p.target_type LIKE ? " +
												  ") " +
												  "GROUP BY target_name, target_type, type_display_name";


//******************VIOLATION HISTORY GRAPH SQLS ***************************************
    public static final String rollupTimeStampWhereClause               =  " and v.rollup_timestamp >= sysdate - ? ";
    /**
     * Starts with "and", so it has to follow a WHERE that already holds conditions. It names alias
     * v and rollup_timestamp, which matches the hourly and daily graph queries, whose metric table
     * is v. It adds two binds after the base query's own: the range start, then the range end, and
     * both bounds are inclusive. Its leading space keeps it from fusing with a base string that
     * ends directly in ?, such as DailyComplianceScoreForTarget.
     */
    public static final String rollupTimeStampWhereClause_with_date_range = " and v.rollup_timestamp >= ?  and v.rollup_timestamp <= ? ";
    /**
     * Days-back filter for the raw graph queries, which read collection_timestamp from alias v. In
     * Oracle, sysdate minus a number subtracts that many days, so binding 7 keeps the last seven
     * days and binding 0.5 keeps the last twelve hours. It adds one bind after the base query's
     * own.
     */
    public static final String collectionTimeStampWhereClause           =  " and v.collection_timestamp >= sysdate-? ";
    /**
     * Inclusive range form of the collection-time filter. It adds two binds after the base
     * query's: the start, then the end. A row stamped exactly at either bound is kept.
     */
    public static final String collectionTimeStampWhereClause_with_date_range = " and v.collection_timestamp >= ? and v.collection_timestamp <= ? ";
    /**
     * Sorts by the alias time, which each compliance-score and violation-count graph query gives
     * to its timestamp column, so the rows come out oldest first. ORDER BY has to end the
     * statement, so this fragment is appended after any time filter and GROUP BY fragment.
     */
    public static final String orderByTime = " order by time asc ";

/**************************************************************
*   Group by clauses for the trend graphs and the
*   violation breakdowns
***************************************************************/

	public static final String groupBy_RollupTime_for_trend_graphs	=
		                                                            " group by v.rollup_timestamp, key.key_part1_value ";

	/**
	 * Raw-table counterpart of the rollup_timestamp grouping above: it groups by
	 * collection_timestamp and key_part1_value, which is the key part that the graph queries match
	 * to the monitored target's guid. Under GROUP BY, every other selected column must be
	 * aggregated. The fragment belongs after the time filter and before orderByTime.
	 */
	public static final String groupBy_CollTime_for_trend_graphs    =
		                                                            " group by v.collection_timestamp, key.key_part1_value ";


	/**
	 * Same text as the GROUP BY that ends PolicyViolationsByCategoryForTarget. The message columns
	 * are grouped along with category_name because the NVL display name in the select list reads
	 * cm.message and cem.message outside any aggregate. It names aliases c, cm and cem, so it only
	 * fits a query that defines all three.
	 */
	public static final String groupBy_category                     =
		                                                            " group by c.category_name,cm.message,cem.message ";

	/**
	 * Yields one row per target type of the table aliased t, grouped by its display name and type.
	 * It only fits a query in which t is the target whose type is reported and whose other
	 * selected columns are aggregated.
	 */
	public static final String groupBy_target                       =
		                                                            " GROUP BY t.type_display_name, t.target_type ";

/**************************************************************
*   Query to get the policy violations for a category
*   for a TARGET
***************************************************************/

    public static final String PolicyViolationsByCategoryForTarget                 =
                                                "select c.category_name as category,"+
								                "(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, "+
								                "count(violation_guid) as cnt "+
								                "from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm, "+
								                "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, "+
								                "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
								                "where t.target_name =  ? and t.target_type = ? "+
								                "and v.target_guid = t.target_guid "+
								                "and v.violation_level <> 15 "+
								                "and v.violation_type = 3 "+
								                "and cm.object_guid = v.policy_guid "+
								                "and cm.class_name = 'Functional' "+
								                "and c.category_name = cm.category_name "+
								                "and c.class_name = cm.class_name "+
								                "and c.category_name_nlsid = cm.message_id(+) "+
								                "and c.category_name_nlsid = cem.message_id(+) "+
                                				" and v.collection_timestamp >= sysdate-? "+
											  	" group by c.category_name,cm.message,cem.message ";

	/**
	 * Counts violations per Functional category for one target over an inclusive time range,
	 * keeping only violation_type 3 and levels other than 15. Six binds, in order: language code
	 * and country code for the localized message view, target name, target type, range start and
	 * range end. The display name falls back from the localized message, to the English message
	 * (language 'en', country a single space), to the raw category_name. The (+) outer joins keep
	 * a category that has no message row in either view.
	 */
	public static final String PolicyViolationsByCategoryForTarget_Custom          =
		                                        "select c.category_name as category,"+
								                "(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, "+
								                "count(violation_guid) as cnt "+
								                "from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm, (select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, "+
								                "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
								                "where t.target_name =  ? and t.target_type = ? "+
								                "and v.target_guid = t.target_guid "+
								                "and v.violation_level <> 15 "+
								                "and v.violation_type = 3 "+
								                "and cm.object_guid = v.policy_guid "+
								                "and cm.class_name = 'Functional' "+
								                "and c.category_name = cm.category_name "+
								                "and c.class_name = cm.class_name "+
								                "and c.category_name_nlsid = cm.message_id(+) "+
								                "and c.category_name_nlsid = cem.message_id(+) "+
								                " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
											  	" group by c.category_name,cm.message,cem.message ";


/**************************************************************
*   Query to get the policy violations for a category
*   for a group
***************************************************************/
	public static final String PolicyViolationsByCategoryForGroup                  =
		                                          "select category,category_display_name,count(violation_guid) "+
												      "from (select c.category_name as category,"+
												      "(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, "+
												      "violation_guid from mgmt_targets t,mgmt_violations v, mgmt_category_map cm, mgmt_categories c, mgmt_flat_target_assoc m,"+
												      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, "+
												      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
												      "where t.target_name = ? and t.target_type = ? "+
												      "and m.source_target_guid = t.target_guid "+
												      "and m.is_membership = 1 "+
												      "and v.target_guid = m.assoc_target_guid "+
												      "and v.violation_level <> 15 "+
												      "and v.violation_type = 3 "+
												      "and cm.object_guid = v.policy_guid "+
												      "and cm.class_name = 'Functional' "+
												      "and c.category_name = cm.category_name "+
												      "and c.class_name = cm.class_name "+
												      "and c.category_name_nlsid = cm.message_id(+) "+
												      "and c.category_name_nlsid = cem.message_id(+) "+
                                                      " and v.collection_timestamp >= sysdate-?  UNION ALL "+
												      "select c.category_name as category,nvl(cm.message, nvl(cem.message, c.category_name)) as category_display_name," +
												      "violation_guid from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm," +
												      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm," +
												      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
												      "where t.target_name = ? and t.target_type = ? " +
												      "and v.target_guid = t.target_guid "+
												      "and v.violation_level <> 15 "+
												      "and v.violation_type = 3 "+
												      "and cm.object_guid = v.policy_guid "+
												      "and cm.class_name = 'Functional' "+
												      "and c.category_name = cm.category_name "+
												      "and c.class_name = cm.class_name "+
												      "and c.category_name_nlsid = cm.message_id(+) "+
												      "and c.category_name_nlsid = cem.message_id(+) "+
												      " and v.collection_timestamp >= sysdate-? "+
												      ") " +
												      "GROUP BY category,category_display_name";

	/**
	 * Twelve binds, as two identical sets of six: language, country, group name, group type,
	 * start, end. The first set is for the member branch and the second for the group's own
	 * branch. The member branch reaches members through mgmt_flat_target_assoc rows with
	 * is_membership = 1 whose source is the group; the second branch takes violations logged on
	 * the group target itself. UNION ALL keeps every violation_guid, and the outer query counts
	 * them per category and display name. The count column has no alias, so it is simplest to read
	 * it by position, as the third column.
	 */
	public static final String PolicyViolationsByCategoryForGroup_Custom           =
		                                      "select category,category_display_name,count(violation_guid)"+
										      " from (select c.category_name as category,"+
										      "(nvl(cm.message, nvl(cem.message, c.category_name))) as category_display_name, "+
										      "violation_guid from mgmt_targets t,mgmt_violations v, mgmt_category_map cm, mgmt_categories c, mgmt_flat_target_assoc m,"+
										      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm, "+
										      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
										      "where t.target_name = ? and t.target_type = ? "+
										      "and m.source_target_guid = t.target_guid "+
										      "and m.is_membership = 1 "+
										      "and v.target_guid = m.assoc_target_guid "+
										      "and v.violation_level <> 15 "+
										      "and v.violation_type = 3 "+
										      "and cm.object_guid = v.policy_guid "+
										      "and cm.class_name = 'Functional' "+
										      "and c.category_name = cm.category_name "+
										      "and c.class_name = cm.class_name "+
										      "and c.category_name_nlsid = cm.message_id(+) "+
										      "and c.category_name_nlsid = cem.message_id(+) "+
												      " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
										      " UNION ALL "+
												      "select c.category_name as category,nvl(cm.message, nvl(cem.message, c.category_name)) as category_display_name,"+
												      "violation_guid from mgmt_targets t,mgmt_violations v,mgmt_categories c,mgmt_category_map cm,"+
												      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = ? and country_code = ?) cm,"+
												      "(select message, message_id from mgmt_messages where subsystem = 'CATEGORY' and language_code = 'en' and country_code = ' ') cem "+
												      "where t.target_name = ? and t.target_type = ? " +
												      "and v.target_guid = t.target_guid "+
												      "and v.violation_level <> 15 "+
												      "and v.violation_type = 3 "+
												      "and cm.object_guid = v.policy_guid "+
												      "and cm.class_name = 'Functional' "+
												      "and c.category_name = cm.category_name "+
												      "and c.class_name = cm.class_name "+
												      "and c.category_name_nlsid = cm.message_id(+) "+
												      "and c.category_name_nlsid = cem.message_id(+) "+
												      " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
											          ") " +
											          "GROUP BY category,category_display_name";


/**************************************************************
*   Query to get the policy violations for a Target Type
*   for a GROUP
***************************************************************/
    public static final String PolicyViolationsByTargetForGroup                    =
    	                                        "SELECT type_display_name,target_type,count(violation_guid) "+
										        "from (SELECT "+
										        " mt.type_display_name as type_display_name, mt.target_type as target_type, v.violation_guid as violation_guid "+
								                "FROM mgmt_targets gt, mgmt_targets mt, mgmt_flat_target_assoc m, mgmt_violations v "+
										        "WHERE gt.target_name = ?  "+
								                "and gt.target_type = ? "+
								                "and m.source_target_guid = gt.target_guid "+
								                "and m.is_membership = 1 "+
								                "and v.target_guid = m.assoc_target_guid "+
								                "and v.violation_level <> 15 "+
								                "and v.violation_type = 3 "+
								                "and mt.target_guid = m.assoc_target_guid "+
                                                " and v.collection_timestamp >= sysdate-? "+
										        " UNION ALL "+
										        "SELECT "+
										        " gt.type_display_name as type_display_name, gt.target_type as target_type, v.violation_guid as violation_guid "+
										        "FROM mgmt_targets gt, mgmt_violations v " +
										        "WHERE gt.target_name = ? and gt.target_type = ? "+
										        "and v.target_guid = gt.target_guid "+
										        "and v.violation_level <> 15 "+
										        "and v.violation_type = 3 "+
              		                            " and v.collection_timestamp >= sysdate-? "+
 								        ") "+
										 "GROUP BY type_display_name,target_type";

    /**
     * Counts violations of type 3, with a level other than 15, by target type across a group
     * between two inclusive times. The first branch labels each member's violation with that
     * member's type and display name, taken from mgmt_targets mt. The second branch labels
     * violations on the group itself with the group's own type. Eight binds: group name, group
     * type, start, end, then the same four again. Example: two members of one type with 3 and 1
     * violations, plus 2 violations on the group, give a row of 4 for that type and a row of 2 for
     * the group's type.
     */
    public static final String PolicyViolationsByTargetForGroup_Custom             =
    	                                         "SELECT type_display_name,target_type,count(violation_guid) "+
										         "from (SELECT "+
										         " mt.type_display_name as type_display_name, mt.target_type as target_type, v.violation_guid as violation_guid "+
										         "FROM mgmt_targets gt, mgmt_targets mt, mgmt_flat_target_assoc m, mgmt_violations v "+
										         "WHERE gt.target_name = ?  "+
								                 "and gt.target_type = ? "+
								                 "and m.source_target_guid = gt.target_guid "+
								                 "and m.is_membership = 1 "+
								                 "and v.target_guid = m.assoc_target_guid "+
								                 "and v.violation_level <> 15 "+
								                 "and v.violation_type = 3 "+
								                 "and mt.target_guid = m.assoc_target_guid "+
								                 " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
								                 " UNION ALL "+
										         "SELECT "+
										         " gt.type_display_name as type_display_name, gt.target_type as target_type, v.violation_guid as violation_guid "+
										         "FROM mgmt_targets gt, mgmt_violations v " +
										         "WHERE gt.target_name = ? and gt.target_type = ? "+
										         "and v.target_guid = gt.target_guid "+
										         "and v.violation_level <> 15 "+
										         "and v.violation_type = 3 "+
										         " and v.collection_timestamp >= ? and v.collection_timestamp <= ? "+
 								     ") "+
									     "GROUP BY type_display_name,target_type";


/*************************************************************************************************
*   The following query block gives the compliance score graph for a target.
**************************************************************************************************/
    public static final String HourlyComplianceScoreForTarget   =        "SELECT "+
                                                                          " to_number(v.value_average) as compliance_score, "+
                                                                          "v.rollup_timestamp as time "+
								                  "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1hour v, mgmt_metrics_composite_keys key "+
								                  "WHERE t.target_name = ? and t.target_type = ? "+
								                  "and rt.target_type = 'oracle_emrep' "+
								                  "and v.target_guid = rt.target_guid "+
								                  "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
								                  "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
								                  "and key.key_part1_value = t.target_guid " +
								                  "and key.key_part2_value = ? ";

    /**
     * Reads daily compliance scores, which are stored under the repository target (type
     * oracle_emrep) rather than under the monitored target. The monitored target is tied in
     * through the composite key, whose part1 has to equal its guid. Three binds: target name,
     * target type, then the key_part2_value. It returns value_average, converted with to_number,
     * as compliance_score, and rollup_timestamp as time. No time limit is built in, so callers
     * append a rollup_timestamp fragment and orderByTime. The string ends right after ?, and the
     * fragments' leading space keeps the SQL well formed.
     */
    public static final String DailyComplianceScoreForTarget   	=    "SELECT "+
                                                                          " to_number(v.value_average) as compliance_score, "+
                                                                          "v.rollup_timestamp as time "+
								                  "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_1day v, mgmt_metrics_composite_keys key "+
								                  "WHERE t.target_name = ? and t.target_type = ? "+
								                  "and rt.target_type = 'oracle_emrep' "+
								                  "and v.target_guid = rt.target_guid "+
								                  "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
								                  "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
								                  "and key.key_part1_value = t.target_guid " +
								                  "and key.key_part2_value = ?";

    /**
     * Raw-table version of the target compliance score. It returns v.value and
     * collection_timestamp as time, so the collectionTimeStamp fragments apply to it, not the
     * rollup ones. It takes the same three binds: name, type, key_part2_value. Part1 of the key
     * has to match the target's guid, so a name and type that match no target give an empty result
     * rather than an error.
     */
    public static final String RawComplianceScoreForTarget   =           "SELECT "+
                                                                          " to_number(v.value) as compliance_score, "+
                                                                          "v.collection_timestamp as time "+
								                  "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, mgmt_metrics_composite_keys key "+
								                  "WHERE t.target_name = ? and t.target_type = ? "+
								                  "and rt.target_type = 'oracle_emrep' "+
								                  "and v.target_guid = rt.target_guid "+
								                  "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_COMPLIANCE', 'COMPLIANCE_SCORE') "+
								                  "and key.target_guid = rt.target_guid and key.composite_key = v.key_value  " +
								                  "and key.key_part1_value = t.target_guid " +
								                  "and key.key_part2_value = ?";


/*************************************************************************************************
*   The following query block gives the compliance score graph for a group.
**************************************************************************************************/
    public static final String HourlyComplianceScoreForGroup                   =    "SELECT "+
                                                                                      "to_number(v.value_average) as compliance_score, "+
                                                                                      "v.rollup_timestamp as time "+
								                                              "FROM mgmt_targets t,mgmt_targets rt, mgmt_metrics_1hour v,"+
								                                              "mgmt_metrics_composite_keys key "+
				                                                              "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
								                                              "and v.target_guid = rt.target_guid "+
                                                                              "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') "+
                                                                              "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
                                                                              "and key.key_part1_value = t.target_guid " +
                                                                              "and key.key_part2_value = ?  "+
                                                                              "and key.key_part3_value = ? ";

    /**
     * Group form of the daily score, read from the GROUP_COMPLIANCE metric, whose composite key
     * has two bound parts. Four binds: group name, group type, key_part2_value, key_part3_value.
     * Part1 still has to equal the group's guid. The string ends in ? with no trailing space, so
     * it relies on the leading space of the appended time fragment.
     */
    public static final String DailyComplianceScoreForGroup   			=    "SELECT "+
                                                                                      "to_number(v.value_average) as compliance_score, "+
                                                                                      "v.rollup_timestamp as time "+
   								                                              "FROM mgmt_targets t,mgmt_targets rt, mgmt_metrics_1day v,"+
						                                                      "mgmt_metrics_composite_keys key "+
						                                                      "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
								                                              "and v.target_guid = rt.target_guid "+
                                                                              "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') "+
                                                                              "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
                                                                              "and key.key_part1_value = t.target_guid " +
                                                                              "and key.key_part2_value = ?  "+
                                                                              "and key.key_part3_value = ?";

    /**
     * Raw counterpart of DailyComplianceScoreForGroup, with the same four binds in the same order.
     * It returns v.value and collection_timestamp as time, so the collectionTimeStamp fragments
     * fit it. Rows come back in no defined order until orderByTime is appended.
     */
    public static final String RawComplianceScoreForGroup   			=    "SELECT "+
                                                                                      "to_number(v.value) as compliance_score, "+
                                                                                      "v.collection_timestamp as time "+
        							                                          "FROM mgmt_targets t, mgmt_targets rt, mgmt_metrics_raw v, "+
        							                                          "mgmt_metrics_composite_keys key "+
        							                                          "WHERE t.target_name = ? and t.target_type = ? "+
        							                                          "and rt.target_type = 'oracle_emrep' "+
								                                              "and v.target_guid = rt.target_guid "+
        							                                          "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_COMPLIANCE', 'COMPLIANCE_SCORE') "+
								                                              "and key.target_guid = rt.target_guid and key.composite_key = v.key_value  " +
        							                                          "and key.key_part1_value = t.target_guid " +
        							                                          "and key.key_part2_value = ?  "+
        							                                          "and key.key_part3_value = ? ";


/*************************************************************************************************
*   The following query block gives the violation count graph for a target.
**************************************************************************************************/

    public static final String HourlyViolCountForTarget           =    "SELECT "+
									                                      "key.key_part2_value as violation_level, "+
									                                      "to_number(v.value_average) as violation_count, "+
                                                                          "v.rollup_timestamp as time "+
									                                      "FROM mgmt_targets t, mgmt_targets rt, "+
									                                      "mgmt_metrics_1hour v, mgmt_metrics_composite_keys key "+
									                                      "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
									                                      "and v.target_guid = rt.target_guid "+
                                                                          "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
									                                      "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
                                                                          "and key.key_part1_value = t.target_guid " +
									                                      "and key.key_part3_value = ? ";

	/**
	 * Returns one row per violation level per daily rollup: key_part2_value comes back as
	 * violation_level, and value_average as violation_count. Only part3 of the key is bound, so
	 * the rows for every level stored under part2 come back together, and the caller splits them
	 * into series by violation_level. Three binds: target name, target type, key_part3_value.
	 * Example: two levels over three days give six rows.
	 */
	public static final String DailyViolCountForTarget                                            =
		                                                                                              "SELECT "+
					                                                                       "key.key_part2_value as violation_level, "+
					                                                                       "to_number(v.value_average) as violation_count, "+
									                                       "v.rollup_timestamp as time "+
					                                                                       "FROM mgmt_targets t, mgmt_targets rt, "+
					                                                                       "mgmt_metrics_1day v, mgmt_metrics_composite_keys key "+
					                                                                       "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
													       "and v.target_guid = rt.target_guid "+
							                                       "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
					                                                                       "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
					                                                                       "and key.key_part1_value = t.target_guid " +
					                                                                       "and key.key_part3_value = ?";

	/**
	 * Raw form of the target violation count. It reads v.value and collection_timestamp, so it
	 * pairs with the collectionTimeStamp fragments and with groupBy_CollTime_for_trend_graphs. It
	 * takes the same three binds, with part2 left unbound so that all levels are returned.
	 */
	public static final String RawViolCountForTarget                                            =
		                                                                           "SELECT "+
						                                                           "key.key_part2_value as violation_level, "+
						                                                           "to_number(v.value) as violation_count, "+
								                                           "v.collection_timestamp as time "+
						                                                           "FROM mgmt_targets t, mgmt_targets rt, "+
						                                                           "mgmt_metrics_raw v, mgmt_metrics_composite_keys key "+
						                                                           "WHERE t.target_name = ? and t.target_type = ? "+
						                                                           "and rt.target_type = 'oracle_emrep' "+
								                                           "and v.target_guid = rt.target_guid "+
											       "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
						                                                           "and key.target_guid = rt.target_guid and key.composite_key = v.key_value  " +
						                                                           "and key.key_part1_value = t.target_guid " +
						                                                           "and key.key_part3_value = ? ";

/*************************************************************************************************
*                       POLICY QUERIES RUNING AGAINST GROUP
**************************************************************************************************/

	public static final String HourlyViolCountForGroup                                            =
		                                                                           "SELECT "+
					                                                           "key.key_part3_value as violation_level, "+
					                                                           "to_number(v.value_average) as violation_count, "+
									                           "v.rollup_timestamp as time "+
					                                                           "FROM mgmt_targets t, mgmt_targets rt, "+
					                                                           "mgmt_metrics_1hour v, mgmt_metrics_composite_keys key "+
					                                                           "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
									                           "and v.target_guid = rt.target_guid "+
									                                    "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "+
					                                                           "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
					                                                           "and key.key_part1_value = t.target_guid " +
					                                                           "and key.key_part2_value = ?  "+
					                                                           "and key.key_part4_value = ? ";

    /**
     * Group form of the daily violation count. Here the level comes from key_part3_value, and the
     * binds fill part2 and part4: group name, group type, key_part2_value, key_part4_value. Part3
     * is left unbound, so one row per level and per rollup time comes back. The string ends right
     * after ?, so the appended fragment's leading space is needed.
     */
    public static final String DailyViolCountForGroup                  =
    	                                                                    "SELECT "+
											                                "key.key_part3_value as violation_level, "+
											                                "to_number(v.value_average) as violation_count, "+
    								                            "v.rollup_timestamp as time "+
											                                "FROM mgmt_targets t, mgmt_targets rt, "+
											                                "mgmt_metrics_1day v, mgmt_metrics_composite_keys key "+
											                                "WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
									                                        "and v.target_guid = rt.target_guid "+
    			                                                "and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "+
											                "and key.target_guid = rt.target_guid and key.composite_key = v.key_value " +
											                "and key.key_part1_value = t.target_guid " +
											                "and key.key_part2_value = ?  "+
											                "and key.key_part4_value = ?";

	/**
	 * Raw form of the group violation count, with the same four binds. It returns v.value and
	 * collection_timestamp as time, so a collection-time filter, rather than a rollup-time filter,
	 * is the one to append.
	 */
	public static final String RawViolCountForGroup                  =
		                                                                    "SELECT "+
												"key.key_part3_value as violation_level, "+
    												"to_number(v.value) as violation_count, "+
										            "v.collection_timestamp as time "+
												"FROM mgmt_targets t, mgmt_targets rt, "+
												"mgmt_metrics_raw v, mgmt_metrics_composite_keys key "+
												"WHERE t.target_name = ? and t.target_type = ? and rt.target_type = 'oracle_emrep' "+
                                            	"and v.target_guid = rt.target_guid "+
                                            	"and v.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "+
								                "and key.target_guid = rt.target_guid and key.composite_key = v.key_value  " +
							                    "and key.key_part1_value = t.target_guid " +
								                "and key.key_part2_value = ?  "+
							                    "and key.key_part4_value = ?";




/**********************************************************************************
* Following queries are for Compliance graph by Category.  .
***********************************************************************************/
public static final String  RawCompScoreBuckets     =
	                                        "select value, bucket, time from "+
		                                    "( select unique cm.value as value, "+
		                                    "m.metric_column as bucket, "+
		                                    "cm.collection_timestamp as time "+
		                                    "FROM mgmt_targets rt,mgmt_targets t,"+
		                                    "mgmt_metrics m, mgmt_metrics_raw cm, mgmt_metrics_composite_keys key "+
		                                    "WHERE t.target_name = ? and t.target_type = ? "+
		                                    "and rt.target_type = 'oracle_emrep' "+
		                                    "and m.target_type = rt.target_type "+
		                                    "and m.metric_name = 'GROUP_TARGET_COMPLIANCE' "+
		                                    "and m.metric_column in ('BUCKET1', 'BUCKET2', "+
		                                    "'BUCKET3', 'BUCKET4', 'BUCKET5') "+
		                                    "and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid "+
			                                "and key.target_guid = rt.target_guid and key.composite_key = cm.key_value  " +
			                                "and key.key_part1_value = t.target_guid " +
			                                "and key.key_part2_value = ?  "  +
			                                "and key.key_part3_value = ?" +
		                                    ")";


/**
 * The inner query is wrapped in an outer select so that timeWhereClauseForCompBucket, which starts
 * with "where", can filter on the alias time after the closing parenthesis; an alias cannot be
 * used in a WHERE at its own query level. SELECT UNIQUE, Oracle's synonym for DISTINCT, drops
 * repeated value, bucket and time triples. It reads only columns BUCKET1 to BUCKET5 of
 * GROUP_TARGET_COMPLIANCE, each returned as a row labelled with its column name. Four binds: name,
 * type, key_part2, key_part3. The metric tables here carry a sysman schema prefix.
 */
public static final String  HourlyCompScoreBuckets     =
	                                        "select value, bucket, time from "+
	                                        "( select unique cm.value_average as value, "+
				                            "m.metric_column as bucket, "+
				                            "cm.rollup_timestamp as time "+
				                            "FROM mgmt_targets rt,mgmt_targets t,sysman.mgmt_metrics m, "+
				                            "sysman.mgmt_metrics_1hour cm, sysman.mgmt_metrics_composite_keys key "+
				                            "WHERE t.target_name = ? and t.target_type = ? "+
				                            "and rt.target_type = 'oracle_emrep' "+
				                            "and m.target_type = rt.target_type "+
				                            "and m.metric_name = 'GROUP_TARGET_COMPLIANCE' "+
				                            "and m.metric_column in ('BUCKET1', 'BUCKET2', "+
						                    "'BUCKET3', 'BUCKET4', 'BUCKET5') "+
						                    "and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid "+
				                            "and key.target_guid = rt.target_guid and key.composite_key = cm.key_value " +
						                    "and key.key_part1_value = t.target_guid " +
				                            "and key.key_part2_VALUE = ? and key.key_part3_VALUE = ? "+
	                                        ")";


/**
 * Daily counterpart of HourlyCompScoreBuckets, using the same four binds, the same five bucket
 * columns and the same outer wrapper. It reads value_average and rollup_timestamp from
 * mgmt_metrics_1day, without a schema prefix. Because it ends at ")", the appended time fragment
 * supplies the separating space itself.
 */
public static final String  DailyCompScoreBuckets     =
	                                        "select value, bucket, time from "+
	                                        "( select unique cm.value_average as value, "+
				                            "m.metric_column as bucket, "+
				                            "cm.rollup_timestamp as time "+
				                            "FROM mgmt_targets rt,mgmt_targets t,mgmt_metrics m, "+
					                        "mgmt_metrics_1day cm, mgmt_metrics_composite_keys key "+
				                            "WHERE t.target_name = ? and t.target_type = ? "+
				                            "and rt.target_type = 'oracle_emrep' "+
				                            "and m.target_type = rt.target_type "+
				                            "and m.metric_name = 'GROUP_TARGET_COMPLIANCE' "+
				                            "and m.metric_column in ('BUCKET1', 'BUCKET2', "+
					                        "'BUCKET3', 'BUCKET4', 'BUCKET5') "+
					                        "and cm.target_guid = rt.target_guid and cm.metric_guid = m.metric_guid "+
				                            "and key.target_guid = rt.target_guid and key.composite_key = cm.key_value " +
					                        "and key.key_part1_value = t.target_guid " +
				                            "and key.key_part2_VALUE = ? and key.key_part3_VALUE = ? "+
	                                        ")";

/**
 * Groups by the columns compliance_bucket and time. It therefore goes after any time filter, and
 * every other selected column has to be aggregated.
 */
public static final String  groupByCompBucket  = "group by compliance_bucket, time";
/**
 * Starts with "where" rather than "and" because it goes straight after the closing parenthesis of
 * a bucket query's inline view, whose outer level has no WHERE yet. It filters on the alias time.
 * Binding 30 keeps the last 30 days, since sysdate minus a number subtracts days.
 */
public static final String  timeWhereClauseForCompBucket =     " where time >= sysdate - ? ";
/**
 * Range form of the bucket time filter. It adds two binds, start then end, and both bounds are
 * inclusive. Like the days form, it has to come directly after a bucket query's closing
 * parenthesis.
 */
public static final String  timeWhereClause_with_date_range =     " where time >= ? and time <= ? ";


//*************************Queries to determine the min and max timestamps rolled up for a group and for a target.

public static final String Min_Max_rollupTimeStamp_forViol_grp                 =
	                                            "with metric_info as "+
								                "(select rt.target_guid, k.composite_key from mgmt_targets rt,mgmt_metrics_composite_keys k "+
								                "where rt.target_type =  'oracle_emrep' and k.target_guid = rt.target_guid "+
                                                "and k.key_part1_value = mgmt_target.generate_target_guid(?, ?) and k.key_part2_value = ? "+
                                                "and k.key_part4_value = ? ) "+
                                                "select min(min_time) as MIN_TIME, max(max_time) as MAX_TIME from "+
                                                "( select min(rm.collection_timestamp) as min_time, "+
												"max(rm.collection_timestamp) as max_time "+
												"from metric_info, mgmt_metrics_raw rm "+
												"where rm.target_guid = metric_info.target_guid "+
												"and rm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "+
                                                "and rm.key_value = metric_info.composite_key "+
                                                "union all "+
												"select min(hm.rollup_timestamp) as min_time, "+
                                                "max(hm.rollup_timestamp) as max_time "+
                                                "from metric_info, mgmt_metrics_1hour hm "+
												"where hm.target_guid = metric_info.target_guid "+
				                                "and hm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "+
                                                "and hm.key_value = metric_info.composite_key "+
                                                "union all "+
												"select min(dm.rollup_timestamp) as min_time, "+
                                                "max(dm.rollup_timestamp) as max_time "+
                                                "from metric_info, mgmt_metrics_1day dm "+
												"where dm.target_guid = metric_info.target_guid "+
				                                "and dm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'GROUP_VIOLATIONS', 'VIOLATION_COUNT') "+
                                                "and dm.key_value = metric_info.composite_key "+
                                                ") ";

/**
 * The metric_info block finds the repository target's composite keys for the TARGET_VIOLATIONS
 * metric. Part1 is generate_target_guid(name, type) and part3 is the third bind, giving three
 * binds: name, type, part3. Each inner aggregate without GROUP BY yields exactly one row, with
 * nulls when its table holds nothing, and the outer MIN and MAX skip those nulls. Example: raw
 * data from 10:00 to 12:00, hourly from 02:00 to 09:00 and no daily rows gives MIN_TIME 02:00 and
 * MAX_TIME 12:00. When no table holds data, the single row is all nulls.
 */
public static final String Min_Max_rollupTimeStamp_forViol_tgt                  =
	                                               "with metric_info as "+
								                   "(select rt.target_guid, k.composite_key from mgmt_targets rt,mgmt_metrics_composite_keys k "+
								                   "where rt.target_type =  'oracle_emrep' "+
								                   "and k.target_guid = rt.target_guid and k.key_part1_value = mgmt_target.generate_target_guid(?, ?) "+
								                   "and k.key_part3_value = ?) "+
                                                   "select min(min_time) as MIN_TIME, max(max_time) as MAX_TIME from "+
                                                   "( select min(rm.collection_timestamp) as min_time, "+
												   "max(rm.collection_timestamp) as max_time "+
												   "from metric_info, mgmt_metrics_raw rm "+
   							                       "where rm.target_guid = metric_info.target_guid "+
				                                   "and rm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
                                                   "and rm.key_value = metric_info.composite_key "+
                                                   "union all "+
												   "select min(hm.rollup_timestamp) as min_time, "+
                                                   "max(hm.rollup_timestamp) as max_time "+
                                                   "from metric_info, mgmt_metrics_1hour hm "+
												   "where hm.target_guid = metric_info.target_guid "+
				                                   "and hm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
                                                   "and hm.key_value = metric_info.composite_key "+
   							                       "union all "+
												   "select min(dm.rollup_timestamp) as min_time, "+
                                                   "max(dm.rollup_timestamp) as max_time "+
										           "from metric_info, mgmt_metrics_1day dm "+
												   "where dm.target_guid = metric_info.target_guid "+
				                                   "and dm.metric_guid = mgmt_metric.generate_metric_guid('oracle_emrep', 'TARGET_VIOLATIONS', 'VIOLATION_COUNT') "+
                                                   "and dm.key_value = metric_info.composite_key "+
                                                   ")";

//**************Queries to determine Target_type and category info available for the report.


public static final String CategoryInfo          =  "SELECT DISTINCT (NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME))),C.CATEGORY_NAME "+
	                                            "FROM MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, "+
	                                            "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM, "+
	                                            "(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM "+
	                                            "WHERE  R.POLICY_TYPE = 2 AND CM.OBJECT_GUID = R.POLICY_GUID AND CM.OBJECT_TYPE = 2 AND CM.CLASS_NAME = 'Functional' "+
	                                            "AND C.CATEGORY_NAME = CM.CATEGORY_NAME AND C.CLASS_NAME = CM.CLASS_NAME "+
	                                            "AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) "+
	                                            "AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)";

/**
 * Lists each target type that has at least one policy with policy_type 2; the EXISTS subquery does
 * the policy check without joining every matching policy row. The second column is target_type
 * again under the alias type_display_name, so both columns hold the same internal type string. The
 * query takes no binds.
 */
public static final String TargetTypeInfo        = "select distinct t.target_type, t.target_type type_display_name "+
								                   "from   mgmt_target_types t "+
								                   "where  exists "+
								                   "(select 1 "+
								                   "from   mgmt_policies r "+
								                   "where  r.policy_type = 2 "+
								                   "and  t.target_type = r.target_type)";
//**************Query for headline hierarchy **********************

public static final String PolicyHeadLinesForTarget     =  "select timestamp, "+
	                                                       "severity, "+
	                                                       "message_id,"+
	                                                       "message,"+
	                                                       "target_guid "+
	                                                       "from "+
	                                                       "(select v.collection_timestamp as timestamp,"+
	                                                       "v.violation_level as severity,"+
	                                                       "v.message_nlsid as message_id,"+
	                                                       "v.message as message,"+
	                                                       "v.target_guid as target_guid "+
	                                                       "from mgmt_violations v,mgmt_policies p "+
	                                                       "where v.violation_type = 3 "+
	                                                       "and p.policy_guid = v.policy_guid "+
	                                                       "union all select a.timestamp as timestamp,"+
	                                                       "18 as severity, "+
	                                                       "''"+
	                                                       " as message_id,"+
	                                                       "a.message as message,"+
	                                                       "a.source_obj_guid as target_guid "+
	                                                       "from mgmt_annotation a "+
	                                                       ") "+
	                                                       "where  timestamp > sysdate - ? and target_guid = hextoraw(?) "+
	                                                       "order by timestamp desc";

/**
 * Binds target name, then target type. It returns the IS_GROUP column when a target matches, and
 * no row at all when none does, so callers have to handle an empty result separately from a
 * returned value.
 */
public static final String isGroup             =  "SELECT IS_GROUP FROM MGMT_TARGETS WHERE TARGET_NAME=? AND TARGET_TYPE=? ";

/**************************************************************
*   Query to get the section for policy compliance for Target/Group.
*   The include_children variant adds the data of the group members.
***************************************************************/

public static final String  PolicySectionForHomePages                       = "SELECT "+
                                                                              "SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) information_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) warning_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) critical_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,18,1,0)) information_rules,"+
                                                                              "SUM(DECODE(e.max_violation_level,20,1,0)) warning_rules,"+
                                                                              "SUM(DECODE(e.max_violation_level,25,1,0)) critical_rules,"+
                                                                              "ROUND(AVG(compliance_score)) as compliance_score "+
                                                                              "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies r "+
                                                                              "WHERE e.target_guid = (select target_guid from mgmt_targets where target_name=? "+
                                                                              " and target_type=?) "+
                                                                              "AND r.policy_guid = e.policy_guid "+
                                                                              "AND r.policy_type = 2";

/**
 * Two inner aggregate rows are built: one over the target's own summary rows, and one over its
 * members found through is_membership = 1. The outer SUMs add the two rows, and ROUND(AVG)
 * averages the two inner averages without weighting them. Example: a target averaging 80 and
 * members averaging 60 give 70, however many rules each side has. If one side has no rows, its
 * null average and null sums are skipped. Four binds: name, type, name, type.
 */
public static final String  PolicySectionForHomePages_include_children_data = "SELECT "+
                                                                              "SUM(information_count) as information_count,"+
                                                                              "SUM(warning_count) as warning_count,"+
                                                                              "SUM(critical_count) as critical_count,"+
                                                                              "SUM(information_rules) as information_rules,"+
                                                                              "SUM(warning_rules) as warning_rules,"+
                                                                              "SUM(critical_rules) as critical_rules,"+
                                                                              "ROUND(AVG(compliance_score)) as compliance_score "+
                                                                              "FROM (SELECT "+
                                                                              "SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) information_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) warning_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) critical_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,18,1,0)) information_rules,"+
                                                                              "SUM(DECODE(e.max_violation_level,20,1,0)) warning_rules,"+
                                                                              "SUM(DECODE(e.max_violation_level,25,1,0)) critical_rules,"+
                                                                              "AVG(compliance_score) as compliance_score "+
                                                                              "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies r "+
                                                                              "WHERE e.target_guid = (select target_guid from mgmt_targets where target_name=? "+
                                                                              " and target_type=?) "+
                                                                              "AND r.policy_guid = e.policy_guid "+
                                                                              "AND r.policy_type = 2 "+
                                                                              "UNION ALL "+
                                                                              "SELECT "+
                                                                              "SUM(DECODE(e.max_violation_level,18,e.non_exempt_violations_logged,0)) information_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,20,e.non_exempt_violations_logged,0)) warning_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,25,e.non_exempt_violations_logged,0)) critical_count,"+
                                                                              "SUM(DECODE(e.max_violation_level,18,1,0)) information_rules,"+
                                                                              "SUM(DECODE(e.max_violation_level,20,1,0)) warning_rules,"+
                                                                              "SUM(DECODE(e.max_violation_level,25,1,0)) critical_rules,"+
                                                                              "AVG(compliance_score) as compliance_score "+
                                                                              "FROM mgmt_policy_assoc_eval_summ e, mgmt_policies r, mgmt_flat_target_assoc mem "+
                                                                              "WHERE e.target_guid = mem.assoc_target_guid "+
                                                                              "AND mem.source_target_guid= (select target_guid from mgmt_targets where target_name=?  and target_type=?) "+
                                                                              "AND  mem.is_membership=1 "+
                                                                              "AND r.policy_guid = e.policy_guid "+
                                                                              "AND r.policy_type = 2)";

/**************************************************************
*   Query to Raw retention window information.
***************************************************************/
public static final String RAW_RETENTION_WINDOW             = "begin ? := emd_loader.get_raw_retention_window; end; ";
/**
 * PL/SQL block, not a query. Run it through a CallableStatement, registering the single ? as an
 * OUT parameter before executing and reading it afterwards. The value is whatever
 * emd_loader.get_1hour_retention_window returns; the block takes no input binds.
 */
public static final String HOURLY_RETENTION_WINDOW          = "begin ? := emd_loader.get_1hour_retention_window; end; ";
/**
 * Same calling pattern as the raw and hourly blocks: one OUT parameter that is registered before
 * execution and read afterwards. Its value comes from emd_loader.get_1day_retention_window.
 */
public static final String DAILY_RETENTION_WINDOW           = "begin ? := emd_loader.get_1day_retention_window; end; ";

  /**************************************************************
  *          Query to get the violation count and the max violation
  *          level of a category from policy rollups.
  ***************************************************************/

  public static final String PolicyRollupViolationCount = "SELECT NVL(SUM(e.non_exempt_violations_logged), 0) AS violation_count, NVL(MAX(e.max_violation_level), 15) as"+
                                                          " max_violation_level FROM mgmt_policy_assoc_eval_summ e,mgmt_policies r,mgmt_category_map cm,mgmt_targets t WHERE"+
                                                          " t.target_name = ? and t.target_type = ? and e.target_guid = t.target_guid and r.policy_guid = e.policy_guid"+
                                                          " and r.policy_type = 2 and cm.object_guid = r.policy_guid and cm.class_name = 'Functional' and cm.category_name = ? ";
    /**************************************************************
  *          Query to get category display name from category name.
  ***************************************************************/
  public static final String categorySql             =
      		"SELECT DISTINCT (NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME))) "+
			"FROM MGMT_POLICIES R, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, "+
			"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' "+
			"AND LANGUAGE_CODE = 'SCP%lLanguage' AND COUNTRY_CODE = 'SCP%lCountry') CM, "+
			"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES WHERE SUBSYSTEM = 'CATEGORY' "+
			"AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM "+
			"WHERE  R.POLICY_TYPE = 2 AND CM.OBJECT_GUID = R.POLICY_GUID "+
			"AND CM.CLASS_NAME = 'Functional' AND C.CATEGORY_NAME = CM.CATEGORY_NAME "+
			"AND C.CLASS_NAME = CM.CLASS_NAME "+
			"AND C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) "+
			"AND C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+)";

  /* Returns the given jobId if its job type is of job type category 3 */
  public static final String jobMultitaskSql = "SELECT j.job_id FROM  MGMT_JOB j, MGMT_JOB_TYPE_INFO jti WHERE j.job_id = ? "+
      "AND j.job_type = jti.job_type AND jti.job_type_category = 3";
}// end PolicySQLList
