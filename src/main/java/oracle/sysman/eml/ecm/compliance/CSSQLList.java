/*
 * Holds SQL text and PL/SQL call strings for the compliance code, along with byte constants giving
 * 1-based JDBC column positions for reading some query results. Each group of index constants
 * follows the select list of the statement declared right after it, so reordering a query's
 * columns requires renumbering its constants. Statements bind positionally, with either ? or :n
 * markers.
 */
package oracle.sysman.eml.ecm.compliance;

/**
 * This class contains sql queries for compliance framework
 */
public class CSSQLList
{

    // Date format
    public static final String SQL_DATE_FORMAT               = "YYYY-MM-DD HH24:MI:SS";
    /**
     * Java pattern matching SQL_DATE_FORMAT field for field, so text produced with one can be
     * parsed with the other; minutes are mm here but MI in the SQL mask.
     */
    public static final String JAVA_DATE_FORMAT              = "yyyy-MM-dd HH:mm:ss";	
	
    /**
     * Column positions in csinfo_stmt: 1 cs_guid, 2 cqs_valid, 3 rqs_hierarchy_valid, 4
     * target_type, 5 cqs_package_name.
     */
    public static final byte CSINFO_GUID                    = (byte)1;
    public static final byte CSINFO_CQS_VALID               = (byte)2;
    public static final byte CSINFO_RQS_VALID               = (byte)3;
    public static final byte CSINFO_TARGET_TYPE             = (byte)4;
	public static final byte CSINFO_CQS_PACKAGE             = (byte)5;
	
	// Gets information for a compliance standard
    public static final String csinfo_stmt =
        "SELECT cs_guid, " +
               "cqs_valid, " +
               "rqs_hierarchy_valid, " +
               " target_type, " +
			   "cqs_package_name " +
        " FROM  mgmt_cs_config_standard " +
        " WHERE cs_iname = :1 " +
        "AND author = :2 " +
        "AND version = :3";

    // Gets information for all compliance standards included by a given one
    public static final String includedcsinfo_stmt =
        "SELECT nvl(c.cs_guid, '00') as cs_guid," +
        "ic.included_cs_iname as cs_iname," +
        "ic.included_cs_author as author," +
        "ic.included_cs_version as version," +
        "c.cqs_valid as cqs_valid, " +
        "c.target_type as target_type, " +
        "c.cqs_package_name as cqs_pkg_name " +
        "FROM  mgmt_cs_config_standard c," +
        "mgmt_cs_inclusion ic," +
        "mgmt_cs_config_standard p " +
        "WHERE ic.included_cs_iname = c.cs_iname(+) " +
        "AND   ic.included_cs_author = c.author(+) " +
        "AND   ic.included_cs_version = c.version(+) " +
        "AND   p.cs_guid = ic.parent_cs_guid " +
        "START WITH ic.parent_cs_guid=? " +
        "CONNECT BY PRIOR ic.included_cs_iname = p.cs_iname " +
        "AND   PRIOR ic.included_cs_author = p.author " +
        "AND   PRIOR ic.included_cs_version = p.version " +
        "ORDER BY LEVEL ASC";
    
    /**
     * Positions in csrules_stmt, which returns rule_iname and test only for rules whose test_type
     * is 1.
     */
    public static final byte  CSRULES_INAME                 = (byte)1;
    public static final byte  CSRULES_QUERY                 = (byte)2;
	
	 // Get all rule information for a given compliance standard
    public static final String csrules_stmt =
        "SELECT rule_iname, test" +
        " FROM mgmt_cs_rule " +
        " WHERE cs_guid = :1 AND test_type=1";
    
    /**
     * Positions in csparams_stmt's select list: name, then type, then value.
     */
    public static final byte  CSPARAMS_INAME                = (byte)1;
    public static final byte  CSPARAMS_TYPE                 = (byte)2;
    public static final byte  CSPARAMS_VALUE                = (byte)3;
	
	// Returns all parameter information for a given compliance standard
    public static final String csparams_stmt =
        "SELECT param_iname, param_type, param_value  " +
        " FROM mgmt_cs_parameter " +
        "WHERE cs_guid = :1";	
      
    /**
     * Binds the package name first and the standard GUID second; the stored name is what
     * csinfo_stmt later returns at CSINFO_CQS_PACKAGE.
     */
    public static final String cqs_package_call =
        "UPDATE mgmt_cs_config_standard " +
        "SET cqs_package_name=:1 " +
        "WHERE cs_guid=:2";
    
    /**
     * Function call: the first ? receives the return value and must be registered as an output
     * parameter, and the second takes the single argument.
     */
    public static final String cscompile_call     =
	    "BEGIN ? := em_cs_compile_util.create_rqs_hierarchy(?); END;";
		
	/**
	 * Procedure call with two positional arguments and no return value.
	 */
	public static final String update_cs_cqs_valid =
		"BEGIN em_cs_compile_util.update_cs_cqs_valid(?,?); END;";		
	
	// Call to start an evaluation for a given target & compliance standard
    public static final String start_eval_call =
            "BEGIN em_cs_eval_util.start_evaluation(" +
            "?,?,NULL,?,?); END;";  
		
   /**
    * Four positional binds; the fifth argument is fixed at NULL and the sixth at 0, so callers set
    * only indices 1 to 4.
    */
   public static final String calculate_summ_call =
        "BEGIN em_config_std.log_cs_evaluation_results(" +
        "?,?,?,?,NULL,0); END;";		
    
	 // Call to end an evaluation for a given target & compliance standard
    public static final String end_eval_call =
        "BEGIN em_cs_eval_util.end_evaluation(" +
        "?,?); END;";

    
    /**
     * Positions in cssumm_results_stmt; the compliance score is rounded in SQL, and total
     * violations sums critical, warning and informational counts per group.
     */
    public static final byte CSSUMM_RESULTS_TARGET              = (byte)1;
    public static final byte CSSUMM_RESULTS_COMPLIANCE_SCORE    = (byte)2;
    public static final byte CSSUMM_RESULTS_TOTAL_VIOLATIONS    = (byte)3;
    public static final byte CSSUMM_RESULTS_NONCOMP_RULES       = (byte)4;
    public static final byte CSSUMM_RESULTS_COMP_RULES          = (byte)5;
    public static final byte CSSUMM_RESULTS_LAST_EVALUATION     = (byte)6;
	
	// Returns summary information per target for a given rqs
    public static final String  cssumm_results_stmt =
            "SELECT  t.target_name, round(s.compliance_score), " +
            "        sum(s.crit_violations + s.warn_violations + s.info_violations), " +
            "        s.non_compliant_rules, s.compliant_rules, " +
            "        s.last_evaluation_date" +
            "    FROM  mgmt_targets t, mgmt_cs_eval_summ_rqs s" +
            "   WHERE s.rqs_guid = :1" +
            "   AND   t.target_guid = s.target_guid " +
            "   GROUP BY t.target_name, s.compliance_score, s.non_compliant_rules, " +
            "            s.compliant_rules, s.last_evaluation_date";
			
    // Returns the display name and target type for a given compliance standard
    public static String m_getStandard =
    		"SELECT  NVL(nm.message, NVL(nem.message, cs.cs_dname)), cs.target_type " +
            " FROM mgmt_cs_config_standard cs, " + 
    		"(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = ? and country_code = ?) nm, " +
            "(select message, message_id from mgmt_messages where subsystem = 'CONFIG_STD' and language_code = 'en' and country_code = ' ') nem " +
            "WHERE cs.cs_dname = nm.message_id(+) and  cs.cs_dname  = nem.message_id(+) " +
            "AND cs.cs_guid = hextoraw(?) ";

}
