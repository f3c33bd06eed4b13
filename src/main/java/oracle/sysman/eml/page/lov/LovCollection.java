/*
 * Builds, once at class load, a fixed registry that maps each list-of-values identifier to an
 * LovDescriptor. Each descriptor bundles its SQL query, column headers, column formats, the
 * selectable and filterable column, and an int array that says how each ? placeholder is filled.
 * The static block registers one descriptor per identifier into a shared static HashMap, and
 * getLovDescriptor is the read path callers use afterwards. Bindings are small signed ints: the
 * private use* helpers encode a slot index as a filter or pre-filter binding, optionally shifted
 * by 1000 to mark an equal variant, and the public is*Binding and getBindingValue methods decode
 * that same scheme, so encoders and decoders must change together.
 */
package oracle.sysman.eml.page.lov;

import java.util.HashMap;

/**
 * LovCollection  is the repository for all LOV descriptors
 */
public class LovCollection 
{

	/**
	 * Every descriptor registered below passes this format for all of its columns.
	 */
	private static final String COLUMN_FORMAT_TEXT = "textFormat";
	private static final String COLUMN_FORMAT_NUMBER = "numberFormat";

	// This is the here where we identify our LOVs
	public static final String LIST_SCHEMA                            = "ListSchema";
	public static final String LIST_SCHEMA_BASELINE                   = "ListSchemaBaseline";
	public static final String LIST_SCHEMA_COMPARISON                 = "ListSchemaComparison";
	public static final String LIST_SCHEMA_SYNCHRONIZATION            = "ListSchemaSynchronization";
	public static final String LIST_DATABASE_CM                       = "ListDatabaseCM";
	public static final String LIST_MANAGED_DATABASE                  = "ListManagedDatabase";
	public static final String LIST_MANAGED_HOST                      = "ListManagedHost";
	public static final String LIST_TARGETS_ALL                       = "ListTargetsAll";
	public static final String LIST_TARGETS_ALL_W_BIND                = "ListTargetsAllwBind";
	public static final String LIST_TARGETS_ALL_BY_METAVER_W_BIND     = "ListTargetsAllByMetaVerwBind";
	public static final String LIST_HOST_TARGETS_ALL                  = "ListHostTargetsAll";
	public static final String LIST_GROUPS_ALL                        = "ListGroupsAll";
	public static final String LIST_HISTORY_TARGET                    = "ListHistoryTarget";
	public static final String LIST_HISTORY_HOST                      = "ListHistoryHost";
	public static final String LIST_HISTORY_GROUP                     = "ListHistoryGroup";
	public static final String LIST_POLICIES_ALL_BY_TYPE_W_BIND       = "ListPoliciesAllByTypewBind";
	public static final String LIST_POLICIES_ALL_BY_METAVER_W_BIND	   = "ListPoliciesAllByMetaVerwBind";
	public static final String LIST_CSA_OS                            = "ListCSAOS";
	public static final String LIST_CSA_COLLECTOR                     = "ListCSACollector";
	public static final String LIST_CSA_APPID                         = "ListCSAAppID";
	public static final String LIST_CSA_MA                            = "ListCSAMA";
	public static final String LIST_CSA_PROVIDER                      = "ListCSAProvider";
	public static final String LIST_CSA_AS                            = "ListCSAAS";
	public static final String LIST_CSA_AGENT                         = "ListCSAAgent";
	public static final String LIST_APP_SERVER_TARGETS                = "ListAppServerTargets";
	public static final String LIST_OC4J_TARGETS                      = "ListOC4JTargets";
	public static final String LIST_HTTP_SERVER_TARGETS               = "ListHttpServerTargets";
	public static final String LIST_WEBCACHE_TARGETS                  = "ListWebCacheTargets";
	public static final String LIST_APP_SERVER_COMPONENT_TARGETS      = "ListAppServerComponentTargets";
	
	// SQL for schema
	private static final String SqlSchemas = 
	"SELECT username FROM sys.dba_users WHERE username LIKE ? ORDER BY 1";

	// SQL for schema of cm_baseline
	private static final String SqlSchemasBaseline = 
	                            "SELECT distinct(object_schema) from mgmt_cm_baseline_objects " +
	                            "where baseline_guid = hextoraw(?) and first_version <= (?) and last_version  >= (?) and NLS_UPPER(object_schema) like '%' || NLS_UPPER(?) || '%' ORDER BY 1";


	// SQL for schema of cm_comparison
	private static final String SqlSchemasComparison = 
												"SELECT distinct(object_schema) from mgmt_cm_comparison_objects " +
												"where comparison_guid = hextoraw(?) and first_version <= (?) and last_version  >= (?) and NLS_UPPER(object_schema) like '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	// SQL for schema of cm_synchronization job
	private static final String SqlSchemasSynchronization = 
												"SELECT distinct(object_schema) from mgmt_cm_synch_objects " +
												"where synch_guid = hextoraw(?) and first_version <= (?) and last_version  >= (?) and NLS_UPPER(object_schema) like '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	// SQL for list of managed databases usable for configuration management (version 9 or later with change management pack license)
	private static final String SqlListDatabaseCM = 
	"SELECT t.target_name, t.host_name, v.property_value " +
	"FROM mgmt_targets t, mgmt_target_properties v " +
	"WHERE t.target_type = 'oracle_database' AND v.target_guid = t.target_guid AND v.property_name = 'Version' AND " +
		  "(v.property_value LIKE '9.%' or v.property_value LIKE '1_.%') AND " +
		  "(exists (select 1 from mgmt_licensed_targets lt where t.target_guid = lt.target_guid and lt.pack_name = 'db_chgmgt')) AND " +
		  "NLS_UPPER(t.target_name) LIKE '%' || NLS_UPPER(?) || '%' " + 
		  "ORDER BY 1";

	// SQL for list of managed database and host
	private static final String SqlManagedDatabase = 
	"SELECT t.target_name db_target_name, t.host_name host_target_name, v.property_value v_value, b.property_value b_value, os.name, os.base_version \n" +
	"FROM mgmt_targets t, mgmt_target_properties v, mgmt_target_properties b, mgmt$os_summary os \n" +
	"WHERE t.target_type = 'oracle_database' AND \n" +
	"      os.host = t.host_name AND b.target_guid = t.target_guid AND v.target_guid = t.target_guid AND \n" +
	"      v.property_name = 'Version' AND b.property_name = 'log_archive_mode' AND t.target_name LIKE ? ORDER BY 1\n";

	// SQL for list of managed host
	private static final String SqlManagedHost = 
	"SELECT host.target_name, os.name, os.base_version " +
	"FROM mgmt_targets host, mgmt$os_summary os " +
	"WHERE host.target_type = 'host' AND os.host = host.target_name and host.target_name LIKE ? ORDER BY 1";	

  // SQL for list of all managed targets supporting ECM
	private static final String SqlTargetsAll = 
	"SELECT UNIQUE host.target_name, host.type_display_name, host.host_name " +
  "FROM mgmt_targets host, mgmt_ecm_snapshot_metadata md " +
  "WHERE host.target_type = md.target_type AND NLS_UPPER(host.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	// SQL for list of all managed targets by target type
	private static final String SqlTargetsAllwBind =
	"SELECT UNIQUE target_name, type_display_name, host_name  " +
	"FROM mgmt_targets WHERE target_type LIKE ? AND NLS_UPPER(target_name) LIKE '%' || NLS_UPPER(?) || '%'";
	
	// SQL for list of all managed targets by target type and version
	private static final String SqlTargetsAllByMetaVerwBind =
	"SELECT UNIQUE target_name, type_display_name, host_name " +
	"FROM mgmt_targets WHERE target_type = ? AND type_meta_ver = ? AND NLS_UPPER(target_name) LIKE '%' || NLS_UPPER(?) || '%'";	

	// SQL for list of all managed hosts supporting ECM
	private static final String SqlHostTargetsAll = 
  "SELECT UNIQUE host.target_name, host.emd_url " +
  "FROM mgmt_targets host, mgmt_ecm_snapshot_metadata md " +
  "WHERE host.target_type = 'host' AND host.target_type = md.target_type AND NLS_UPPER(host.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	// SQL for list of all managed groups
	private static final String SqlGroupsAll = 
	"SELECT DISTINCT target.target_name, NVL(type.type_display_name,target.type_display_name) "+
	"FROM mgmt_targets target, mgmt_target_types type, mgmt_type_properties p "+
	"WHERE target.target_type = p.target_type "+
	"AND type.target_type = target.target_type "+
	"AND p.property_name = 'is_aggregate' "+
	"AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	// SQL for list of all managed policies
	private static final String SqlPoliciesAllByTypewBind = 
	"SELECT LBL_POLICY_DISPLAY, LBL_CATEGORY, LBL_TYPE FROM (" +
	"SELECT " +
	"NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) as LBL_POLICY_DISPLAY, " +
	"NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) as LBL_CATEGORY, " +
	"T.TYPE_DISPLAY_NAME as LBL_TYPE " +
	"FROM MGMT_POLICIES R, MGMT_TARGET_TYPES T, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM " +
	"WHERE " +
	"R.POLICY_TYPE = 2 AND " +
	"T.TARGET_TYPE like ? AND " +
	"T.TARGET_TYPE = R.TARGET_TYPE AND " +
	"CM.OBJECT_GUID = R.POLICY_GUID AND " +
	"R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) AND " +
	"R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) AND " +
	"CM.CLASS_NAME = 'Functional' AND " +
	"C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
	"C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) AND " +
	"C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+) AND " +	
	"C.CLASS_NAME = CM.CLASS_NAME) " +
	"WHERE NLS_UPPER(LBL_POLICY_DISPLAY) LIKE '%' || NLS_UPPER(?) || '%'"; 


	/**
	 * Uses the same localized policy lookup as SqlPoliciesAllByTypewBind: each label falls back
	 * from the message in the bound language and country, to the 'en' message with a blank
	 * country, to the raw name, and the (+) outer joins keep rows that have no message. Here the
	 * target type is matched exactly instead of with LIKE, and a version window is added: both
	 * em_target.compare_type_meta_vers calls must return 0 or less, and a NULL END_TYPE_META_VER
	 * skips the second check. Its eight placeholders are language, country, language, country,
	 * target type, version, version and search text.
	 */
	private static final String SqlPoliciesAllByMetaVerwBind = 
	"SELECT LBL_POLICY_DISPLAY, LBL_CATEGORY, LBL_TYPE FROM (" +
	"SELECT " +
	"NVL(PM.MESSAGE, NVL(PEM.MESSAGE, R.POLICY_NAME)) as LBL_POLICY_DISPLAY, " +
	"NVL(CM.MESSAGE, NVL(CEM.MESSAGE, C.CATEGORY_NAME)) as LBL_CATEGORY, " +
	"T.TYPE_DISPLAY_NAME as LBL_TYPE " +
	"FROM MGMT_POLICIES R, MGMT_TARGET_TYPES T, MGMT_CATEGORIES C, MGMT_CATEGORY_MAP CM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) PM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'POLICY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') PEM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = ? AND COUNTRY_CODE = ?) CM, " +
	"(SELECT MESSAGE, MESSAGE_ID FROM MGMT_MESSAGES " +
	" WHERE SUBSYSTEM = 'CATEGORY' AND LANGUAGE_CODE = 'en' AND COUNTRY_CODE = ' ') CEM " +
	"WHERE " +
	"R.POLICY_TYPE = 2 AND " +
	"T.TARGET_TYPE = ? AND " +
	"T.TARGET_TYPE = R.TARGET_TYPE AND " +
	"CM.OBJECT_GUID = R.POLICY_GUID AND " +
	"R.POLICY_LABEL_NLSID = PM.MESSAGE_ID (+) AND " +
	"R.POLICY_LABEL_NLSID = PEM.MESSAGE_ID (+) AND " +
	"CM.CLASS_NAME = 'Functional' AND " +
	"C.CATEGORY_NAME = CM.CATEGORY_NAME AND " +
	"C.CATEGORY_NAME_NLSID = CM.MESSAGE_ID(+) AND " +
	"C.CATEGORY_NAME_NLSID = CEM.MESSAGE_ID(+) AND " +	
	"C.CLASS_NAME = CM.CLASS_NAME AND " + 
	"(em_target.compare_type_meta_vers(R.START_TYPE_META_VER, ?) <= 0) AND " +
	"(R.END_TYPE_META_VER IS NULL OR (em_target.compare_type_meta_vers(?, R.END_TYPE_META_VER) <= 0)))" +
	" WHERE NLS_UPPER(LBL_POLICY_DISPLAY) LIKE '%' || NLS_UPPER(?) || '%'"; 


	// SQL for list of targets for history monitoring
	private static final String SqlHistoryTarget =
	"SELECT DISTINCT target.target_name, NVL(type.type_display_name,target.type_display_name), target.host_name "+
	"FROM mgmt_targets target, mgmt_target_types type, mgmt_ecm_snapshot_metadata md "+
	"WHERE target.target_type = md.target_type "+
	"  AND md.kind = 'P' "+
	"  AND md.history_on = 'Y' "+
	"  AND md.history_ui_on = 'Y' "+
	"  AND type.target_type = target.target_type "+
	"  AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	// SQL for list of hosts for history monitoring
	private static final String SqlHistoryHost =
	"SELECT DISTINCT target.target_name, os.name, os.base_version " +
	"FROM mgmt_targets target, mgmt$os_summary os " +
	"WHERE target.target_type = 'host' " +
	"  AND os.host = target.target_name " +
	"  AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%'  ORDER BY 1";

	/**
	 * Unlike SqlGroupsAll, which keeps any type that has an is_aggregate property whatever its
	 * value, this keeps only types whose is_group property equals '1'.
	 */
	private static final String SqlHistoryGroup =
	"SELECT DISTINCT target.target_name, NVL(type.type_display_name,target.type_display_name) "+
	"FROM mgmt_targets target, mgmt_target_types type, mgmt_type_properties p "+
	"WHERE p.target_type = target.target_type "+
	"  AND p.property_name = 'is_group' "+
	"  AND p.property_value = '1' "+
	"  AND type.target_type = target.target_type "+
	"  AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	/**
	 * Builds one display label per client from OS name, base version, update level and address
	 * width in parentheses. The distributor version is added only when it is not 'N/A', since
	 * decode maps 'N/A' to an empty string. The search runs in the outer query, so it matches text
	 * anywhere in the assembled label.
	 */
	private static final String SqlCSAOS = 
	"SELECT LBL_OPERATINGSYSTEM FROM " +
	"(SELECT unique os_name || ' ' || os_base_version || ' ' || os_update_level ||  '(' || os_address_length_in_bits || ')' ||  " +
	"decode (os_distributor_version, 'N/A', '', ' ' || os_distributor_version) as LBL_OPERATINGSYSTEM " +
	"from mgmt$csa_clients) " +
	"where NLS_UPPER(LBL_OPERATINGSYSTEM) LIKE '%' || NLS_UPPER(?) || '%' "; 
 
	/**
	 * This and the other CSA queries have no ORDER BY, so their rows come back in whatever order
	 * the database returns. Each takes one placeholder, the case-insensitive search text.
	 */
	private static final String SqlCSACollector = 
	"SELECT unique target_name from mgmt_targets where target_type = 'oracle_csa_collector' " +
	" and NLS_UPPER(target_name) LIKE '%' || NLS_UPPER(?) || '%' ";

	private static final String SqlCSAAppID = 
	"SELECT unique appid FROM mgmt$csa_clients WHERE appid IS NOT null AND NLS_UPPER(appid) LIKE '%' || NLS_UPPER(?) || '%' ";

	private static final String SqlCSAMA = 
	"SELECT unique machine_architecture FROM mgmt$csa_clients WHERE NLS_UPPER(machine_architecture) LIKE '%' || NLS_UPPER(?) || '%' "; 

	private static final String SqlCSAProvider = 
	"SELECT unique hardware_vendor_name FROM mgmt$csa_clients WHERE NLS_UPPER(hardware_vendor_name) LIKE '%' || NLS_UPPER(?) || '%' "; 

	/**
	 * Same oracle_ias lookup as SqlAppServerTargets below, apart from the ORDER BY.
	 */
	private static final String SqlCSAAS = 
	"Select t.target_name FROM mgmt_targets t WHERE t.target_type = 'oracle_ias' " +
	"AND NLS_UPPER(t.target_name) LIKE '%' || NLS_UPPER(?) || '%' ";

	private static final String SqlCSAAgent =
	"SELECT t.target_name FROM mgmt_targets t WHERE t.target_type = 'oracle_emd' " +
	"AND NLS_UPPER(t.target_name) LIKE '%' || NLS_UPPER(?) || '%' ";

	/**
	 * This query and the next three differ only in the target_type literal. Each returns one name
	 * column sorted ascending and matches the search as a case-insensitive substring, so 'prod'
	 * finds 'MYPROD_1'.
	 */
	private static final String SqlAppServerTargets =
	"SELECT target.target_name FROM mgmt_targets target "+
	"WHERE target.target_type = 'oracle_ias' AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	private static final String SqlOC4JTargets =
	"SELECT target.target_name FROM mgmt_targets target "+
	"WHERE target.target_type = 'oc4j' AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	private static final String SqlHttpServerTargets =
	"SELECT target.target_name FROM mgmt_targets target "+
	"WHERE target.target_type = 'oracle_apache' AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	private static final String SqlWebCacheTargets =
	"SELECT target.target_name FROM mgmt_targets target "+
	"WHERE target.target_type = 'oracle_webcache' AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' ORDER BY 1";

	/**
	 * Returns members of oracle_ias composites whose type has snapshot metadata, plus every
	 * oracle_ias target itself. In the second branch the membership and md tables are not tied to
	 * the target, so each name would repeat once per row combination; UNIQUE collapses these to
	 * one row.
	 */
	private static final String SqlAppServerComponentTargets =
	"SELECT UNIQUE target.target_name, target.type_display_name FROM mgmt_targets target, mgmt_target_memberships membership, mgmt_ecm_snapshot_metadata md " +
	"WHERE ((membership.composite_target_type = 'oracle_ias' AND target.target_guid = membership.member_target_guid AND target.target_type = md.target_type) OR target.target_type = 'oracle_ias') " +
	"AND NLS_UPPER(target.target_name) LIKE '%' || NLS_UPPER(?) || '%' " +
	"ORDER BY 1";

	/**
	 * Offset added to a filter index to mark an equal binding: useEqualFilter(2) gives 1002. Plain
	 * filter indices must stay below 1000, or they would decode as equal bindings.
	 */
	private static final int iEqualFilter     =  1000;
	/**
	 * Boundary for equal pre-filter bindings: only values below -1000 count as equal.
	 * usePreFilter(0) gives -1 and useEqualPreFilter(0) gives -1001, while plain pre-filter index
	 * 999 gives exactly -1000 and still counts as plain.
	 */
	private static final int iEqualPreFilter  = -1000;
	/**
	 * Raw-typed map from identifier to LovDescriptor, so getLovDescriptor casts on the way out.
	 * Only the static block fills it, and Java completes that block before any static method of
	 * the class runs, so readers always see every entry.
	 */
	private static HashMap   hashLov          = new HashMap();
	/**
	 * Receives each new descriptor as a side effect of the put calls below and is reset to null
	 * when the block ends, so it holds no descriptor afterwards.
	 */
	private static LovDescriptor   lovDesc;

	/**
	 * For each identifier, builds parallel arrays and registers one LovDescriptor. In every entry
	 * the header and format arrays have as many elements as the SQL selects columns, the select
	 * and filter arrays name one header, and the binding array has one element per ? in the SQL.
	 * Adding a placeholder to a query without adding a binding breaks that count.
	 */
	static
	{
		// SQL for schemas
		// list of schemas
		String[] columnFormat    = { COLUMN_FORMAT_TEXT };
		// SqlSchemas uses plain LIKE with no wildcard wrapping or case folding, so the single
		// filter binding must supply the whole pattern, such as SYS%.
		String[] columnHeader    = { "SCHEMA" };
		String[] columnSelect    = { "SCHEMA" };
		String[] filter          = { "SCHEMA" };
	    int[]    binding         = { useFilter(0) };
		hashLov.put(LIST_SCHEMA, new LovDescriptor("TITLE_SCHEMA",
		                                           "TITLE_SCHEMA",
		                                           "MSG_TEXT_SEARCH_ITEM",
		                                           SqlSchemas,
												   columnHeader, columnFormat, columnSelect, filter, binding));

		// list of baseline schemas
		String[] columnFormat1    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader1    = { "SCHEMA" };
		String[] columnSelect1    = { "SCHEMA" };
		String[] filter1          = { "SCHEMA" };
	    // Encodes to {-1001, -1002, -1003, 0}: equal pre-filter slots 0, 1 and 2 plus filter slot
	    // 0, which covers the four placeholders of SqlSchemasBaseline (guid, two version bounds,
	    // schema search). The comparison and synchronization lists below reuse this layout.
	    int[]    binding1         = { useEqualPreFilter(0), useEqualPreFilter(1), useEqualPreFilter(2),
									 useFilter(0) };
		hashLov.put(LIST_SCHEMA_BASELINE, new LovDescriptor("TITLE_SCHEMA",
		                                  "TITLE_SCHEMA",
										  "MSG_TEXT_SEARCH_ITEM",
		                                  SqlSchemasBaseline,
										  columnHeader1, columnFormat1, columnSelect1, filter1, binding1));
			
		// list of comparison schemas
		String[] columnFormat2    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader2    = { "SCHEMA" };
		String[] columnSelect2    = { "SCHEMA" };
		String[] filter2          = { "SCHEMA" };
		int[]    binding2         = { useEqualPreFilter(0), useEqualPreFilter(1), useEqualPreFilter(2),
										useFilter(0) };
		hashLov.put(LIST_SCHEMA_COMPARISON, new LovDescriptor("TITLE_SCHEMA",
																"TITLE_SCHEMA",
																"MSG_TEXT_SEARCH_ITEM",
																SqlSchemasComparison,
																columnHeader2, columnFormat2, columnSelect2, filter2,
																binding2));
																
		// list of schemas for synchronization
		String[] columnFormat3    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader3    = { "SCHEMA" };
		String[] columnSelect3    = { "SCHEMA" };
		String[] filter3          = { "SCHEMA" };
		int[]    binding3         = { useEqualPreFilter(0), useEqualPreFilter(1), useEqualPreFilter(2),
										useFilter(0) };
		hashLov.put(LIST_SCHEMA_SYNCHRONIZATION, new LovDescriptor("TITLE_SCHEMA",
																"TITLE_SCHEMA",
																"MSG_TEXT_SEARCH_ITEM",
																SqlSchemasSynchronization,
																columnHeader3, columnFormat3, columnSelect3, filter3,
																binding3));																							

		// SQL for ListDatabaseCM
		String[] columnFormat4    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		String[] columnHeader4    = { "DATABASE", "HOST", "DATABASE_VERSION"};
		String[] columnSelect4    = { "DATABASE" };
		String[] filter4          = { "DATABASE" };
		int[]    binding4         = { useFilter(0) };
		// Each put also assigns the new descriptor to lovDesc; getLovDescriptor reads the map, not
		// that field.
		hashLov.put(LIST_DATABASE_CM, lovDesc = new LovDescriptor("SEARCH_SELECT_DATABASE",
																"SEARCH_DATABASE",
																"",
																SqlListDatabaseCM,
																columnHeader4, columnFormat4, columnSelect4, filter4,
																binding4));

		// SQL for ListManagedDatabase
		String[] columnFormat5    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT,
									  COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// The six headers match the six columns of SqlManagedDatabase: database, host, Version
		// property, log_archive_mode property, OS name and OS base version. Its filter uses plain
		// case-sensitive LIKE, so the caller's value must carry any wildcards.
		String[] columnHeader5    = { "DATABASE", "HOST", "DATABASE_VERSION", "ARCHIVELOG", "OS", "OS_VERSION" };
		String[] columnSelect5    = { "DATABASE" };
		String[] filter5          = { "DATABASE" };
		int[]    binding5         = { useFilter(0) };
		hashLov.put(LIST_MANAGED_DATABASE, lovDesc = new LovDescriptor("SEARCH_SELECT_DATABASE",
																	  "SEARCH_DATABASE",
																	  "MSG_TEXT_SEARCH_ITEM",
																	  SqlManagedDatabase,
																	  columnHeader5, columnFormat5, columnSelect5, filter5,
																	  binding5));

		// SQL for ListManagedHost
		String[] columnFormat6    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// SqlManagedHost also filters with plain LIKE on target_name, unlike the history host
		// list, which matches case-insensitive substrings.
		String[] columnHeader6    = { "HOST", "OS", "OS_VERSION" };
		String[] columnSelect6    = { "HOST" };
		String[] filter6          = { "HOST" };
		int[]    binding6         = { useFilter(0) };
		hashLov.put(LIST_MANAGED_HOST, lovDesc = new LovDescriptor("SEARCH_SELECT_HOST",
																  "SEARCH_HOST",
																  "MSG_TEXT_SEARCH_ITEM",
																  SqlManagedHost,
																  columnHeader6, columnFormat6, columnSelect6, filter6,
																  binding6));
	// SQL for LIST_TARGETS_ALL
		String[] columnFormat7    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// SqlTargetsAll joins targets to mgmt_ecm_snapshot_metadata by type, so only types with
		// snapshot metadata appear. UNIQUE removes the repeats that arise when a type has several
		// metadata rows.
		String[] columnHeader7    = { "NAME", "TYPE", "HOST" };
		String[] columnSelect7    = { "NAME" };
		String[] filter7          = { "NAME" };
		int[]    binding7         = { useFilter(0) };
		hashLov.put(LIST_TARGETS_ALL, lovDesc = new LovDescriptor("SEARCH_SELECT_HISTORY_TARGET",
																 "SEARCH_SELECT_HISTORY_TARGET",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlTargetsAll,
																 columnHeader7, columnFormat7, columnSelect7, filter7,
																 binding7));
	// SQL for LIST_TARGETS_ALL_W_BIND
		String[] columnFormat8    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		String[] columnHeader8    = { "NAME", "TYPE", "HOST" };
		String[] columnSelect8    = { "NAME" };
		String[] filter8          = { "NAME" };
		// Encodes to {-1, 0}. Pre-filter slot 0 fills target_type LIKE ?, which may hold a
		// wildcard pattern, and filter slot 0 fills the name search.
		int[]    binding8         = { usePreFilter(0), useFilter(0) };
		hashLov.put(LIST_TARGETS_ALL_W_BIND, lovDesc = new LovDescriptor("SEARCH_SELECT_HISTORY_TARGET",
																 "SEARCH_SELECT_HISTORY_TARGET",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlTargetsAllwBind,
																 columnHeader8, columnFormat8, columnSelect8, filter8,
																 binding8));
																 
		// SQL for LIST_TARGETS_ALL_BY_METAVER_W_BIND
		String[] columnFormat9    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		String[] columnHeader9    = { "NAME", "TYPE", "HOST" };
		String[] columnSelect9    = { "NAME" };
		String[] filter9          = { "NAME" };
		// Encodes to {-1, -2, 0}. Pre-filter slots 0 and 1 fill the exact target type and
		// type_meta_ver, and filter slot 0 fills the name search.
		int[]    binding9         = { usePreFilter(0), usePreFilter(1), useFilter(0) };
		hashLov.put(LIST_TARGETS_ALL_BY_METAVER_W_BIND, lovDesc = new LovDescriptor("SEARCH_SELECT_HISTORY_TARGET",
																 "SEARCH_SELECT_HISTORY_TARGET",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlTargetsAllByMetaVerwBind,
																 columnHeader9, columnFormat9, columnSelect9, filter9,
																 binding9));																 

	// SQL for LIST_HOST_TARGETS_ALL
		String[] columnFormat10    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// The second column is emd_url, shown under the AGENT header; only host targets whose type
		// has snapshot metadata are listed.
		String[] columnHeader10    = { "NAME", "AGENT" };
		String[] columnSelect10    = { "NAME" };
		String[] filter10          = { "NAME" };
		int[]    binding10         = { useFilter(0) };
		hashLov.put(LIST_HOST_TARGETS_ALL, lovDesc = new LovDescriptor("SEARCH_SELECT_HISTORY_TARGET",
																 "SEARCH_SELECT_HISTORY_TARGET",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlHostTargetsAll,
																 columnHeader10, columnFormat10, columnSelect10, filter10,
																 binding10));

	// SQL for LIST_GROUPS_ALL
		String[] columnFormat11    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// Lists any target whose type has an is_aggregate property. The type label prefers the
		// mgmt_target_types display name and falls back to the target's own.
		String[] columnHeader11    = { "NAME", "TYPE" };
		String[] columnSelect11    = { "NAME" };
		String[] filter11          = { "NAME" };
		int[]    binding11         = { useFilter(0) };
		hashLov.put(LIST_GROUPS_ALL, lovDesc = new LovDescriptor("SEARCH_SELECT_HISTORY_GROUP",
																 "SEARCH_SELECT_HISTORY_GROUP",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlGroupsAll,
																 columnHeader11, columnFormat11, columnSelect11, filter11,
																 binding11));

	// SQL for LIST_HISTORY_TARGET
		String[] columnFormat12    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// SqlHistoryTarget keeps only types whose metadata has kind 'P' with history_on and
		// history_ui_on both 'Y'.
		String[] columnHeader12    = { "NAME", "TYPE", "HOST" };
		String[] columnSelect12    = { "NAME" };
		String[] filter12          = { "NAME" };
		int[]    binding12         = { useFilter(0) };
		hashLov.put(LIST_HISTORY_TARGET, lovDesc = new LovDescriptor("SEARCH_SELECT_HISTORY_TARGET",
																 "SEARCH_SELECT_HISTORY_TARGET",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlHistoryTarget,
																 columnHeader12, columnFormat12, columnSelect12, filter12,
																 binding12));

	// SQL for LIST_HISTORY_HOST
		String[] columnFormat13    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		String[] columnHeader13    = { "HOST", "OS", "OS_VERSION" };
		String[] columnSelect13    = { "HOST" };
		String[] filter13          = { "HOST" };
		int[]    binding13         = { useFilter(0) };
		hashLov.put(LIST_HISTORY_HOST, lovDesc = new LovDescriptor("SEARCH_SELECT_HOST",
																  "SEARCH_SELECT_HOST",
																  "MSG_TEXT_SEARCH_ITEM",
																  SqlHistoryHost,
																  columnHeader13, columnFormat13, columnSelect13, filter13,
																  binding13));

	// SQL for LIST_HISTORY_GROUP
		String[] columnFormat14    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		String[] columnHeader14    = { "NAME", "TYPE" };
		String[] columnSelect14    = { "NAME" };
		String[] filter14          = { "NAME" };
		int[]    binding14         = { useFilter(0) };
		hashLov.put(LIST_HISTORY_GROUP, lovDesc = new LovDescriptor("SEARCH_SELECT_HISTORY_GROUP",
																 "SEARCH_SELECT_HISTORY_GROUP",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlHistoryGroup,
																 columnHeader14, columnFormat14, columnSelect14, filter14,
																 binding14));

	// SQL for LIST_CSA_OS
		String[] columnFormat15    = { COLUMN_FORMAT_TEXT };
		// The single OS column is the concatenated label built by SqlCSAOS, so header, select and
		// filter all refer to that label.
		String[] columnHeader15    = { "OS" };
		String[] columnSelect15    = { "OS" };
		String[] filter15          = { "OS" };
		int[]    binding15         = { useFilter(0) };
		hashLov.put(LIST_CSA_OS, lovDesc = new LovDescriptor("SEARCH_SELECT_OS",
															"SEARCH_CSA_OS",
															 "MSG_TEXT_SEARCH_ITEM",
															 SqlCSAOS,
															 columnHeader15, columnFormat15, columnSelect15, filter15,
															 binding15));

	// SQL for LIST_CSA_COLLECTOR
		String[] columnFormat16    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader16    = { "CSA_COLLECTOR" };
		String[] columnSelect16    = { "CSA_COLLECTOR" };
		String[] filter16          = { "CSA_COLLECTOR" };
		int[]    binding16         = { useFilter(0) };
		hashLov.put(LIST_CSA_COLLECTOR, lovDesc = new LovDescriptor("SEARCH_SELECT_CSA_COLLECTOR",
																 "SEARCH_CSA_COLLECTOR",
																 "MSG_TEXT_SEARCH_ITEM",
																 SqlCSACollector,
																 columnHeader16, columnFormat16, columnSelect16, filter16,
																 binding16));

	// SQL for LIST_CSA_APPID
		String[] columnFormat17    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader17    = { "CSA_APPID" };
		String[] columnSelect17    = { "CSA_APPID" };
		String[] filter17          = { "CSA_APPID" };
		int[]    binding17         = { useFilter(0) };
		hashLov.put(LIST_CSA_APPID, lovDesc = new LovDescriptor("SEARCH_SELECT_CSA_APPID",
																"SEARCH_CSA_APPID",
																"MSG_TEXT_SEARCH_ITEM",
																SqlCSAAppID,
																columnHeader17, columnFormat17, columnSelect17, filter17,
																binding17));

	// SQL for LIST_CSA_MA
		String[] columnFormat18    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader18    = { "CSA_MA" };
		String[] columnSelect18    = { "CSA_MA" };
		String[] filter18          = { "CSA_MA" };
		int[]    binding18         = { useFilter(0) };
		hashLov.put(LIST_CSA_MA, lovDesc = new LovDescriptor("SEARCH_SELECT_CSA_MA",
															 "SEARCH_CSA_MA",
															 "MSG_TEXT_SEARCH_ITEM",
															 SqlCSAMA,
															 columnHeader18, columnFormat18, columnSelect18, filter18,
															 binding18));

	// SQL for LIST_CSA_PROVIDER
		String[] columnFormat19    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader19    = { "CSA_PROVIDER" };
		String[] columnSelect19    = { "CSA_PROVIDER" };
		String[] filter19          = { "CSA_PROVIDER" };
		int[]    binding19         = { useFilter(0) };
		hashLov.put(LIST_CSA_PROVIDER, lovDesc = new LovDescriptor("SEARCH_SELECT_CSA_PROVIDER",
																  "SEARCH_CSA_PROVIDER",
																  "MSG_TEXT_SEARCH_ITEM",
																  SqlCSAProvider,
																  columnHeader19, columnFormat19, columnSelect19, filter19,
																  binding19));

	// SQL for LIST_CSA_AGENT
		String[] columnFormat20    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader20    = { "CSA_AGENT" };
		String[] columnSelect20    = { "CSA_AGENT" };
		String[] filter20          = { "CSA_AGENT" };
		int[]    binding20         = { useFilter(0) };
		hashLov.put(LIST_CSA_AGENT, lovDesc = new LovDescriptor("SEARCH_SELECT_CSA_AGENT",
																"SEARCH_CSA_AGENT",
																"MSG_TEXT_SEARCH_ITEM",
																SqlCSAAgent,
																columnHeader20, columnFormat20, columnSelect20, filter20,
																binding20));

	// SQL for LIST_CSA_AS
		String[] columnFormat21    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader21    = { "CSA_AS" };
		String[] columnSelect21    = { "CSA_AS" };
		String[] filter21          = { "CSA_AS" };
		int[]    binding21         = { useFilter(0) };
		hashLov.put(LIST_CSA_AS, lovDesc = new LovDescriptor("SEARCH_SELECT_CSA_AS",
															 "SEARCH_CSA_AS",
															 "MSG_TEXT_SEARCH_ITEM",
															 SqlCSAAS,
															 columnHeader21, columnFormat21, columnSelect21, filter21,
															 binding21));
	// SQL for LIST_POLICIES_ALL_BY_TYPE_W_BIND
		String[] columnFormat22    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// Encodes to {-1, -2, -3, -4, -5, 0}. The five pre-filter slots cover the two language and
		// country pairs and the target-type pattern, and filter slot 0 covers the label search.
		String[] columnHeader22    = { "NAME", "CATEGORY", "TYPE" };
		String[] columnSelect22    = { "NAME" };
		String[] filter22          = { "NAME" };
		int[]    binding22         = { usePreFilter(0), usePreFilter(1), usePreFilter(2), 
				                       usePreFilter(3), usePreFilter(4), useFilter(0) };
		hashLov.put(LIST_POLICIES_ALL_BY_TYPE_W_BIND, lovDesc = new LovDescriptor("SEARCH_SELECT_POLICY_RULE",
																				 "SEARCH_SELECT_POLICY_RULE",
																				 "MSG_TEXT_SEARCH_ITEM",
																				 SqlPoliciesAllByTypewBind,
																				 columnHeader22, columnFormat22, columnSelect22,
																				 filter22, binding22));
	// SQL for LIST_POLICIES_ALL_BY_METAVER_W_BIND
		String[] columnFormat23    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// Eight bindings for the eight placeholders of SqlPoliciesAllByMetaVerwBind: pre-filter
		// slots 0 to 6, encoded -1 to -7, then filter slot 0.
		String[] columnHeader23    = { "NAME", "CATEGORY", "TYPE" };
		String[] columnSelect23    = { "NAME" };
		String[] filter23          = { "NAME" };
		int[]    binding23         = { usePreFilter(0), usePreFilter(1), usePreFilter(2), 
				                       usePreFilter(3), usePreFilter(4), usePreFilter(5),
									   usePreFilter(6), useFilter(0) };
		hashLov.put(LIST_POLICIES_ALL_BY_METAVER_W_BIND, lovDesc = new LovDescriptor("SEARCH_SELECT_POLICY_RULE",
																				 "SEARCH_SELECT_POLICY_RULE",
																				 "MSG_TEXT_SEARCH_ITEM",
																				 SqlPoliciesAllByMetaVerwBind,
																				 columnHeader23, columnFormat23, columnSelect23,
																				 filter23, binding23));
																						 
	// SQL for LIST_APP_SERVER_TARGETS
		String[] columnFormat24    = { COLUMN_FORMAT_TEXT };
		// The remaining five entries are put directly, without assigning lovDesc.
		String[] columnHeader24    = { "NAME" };
		String[] columnSelect24    = { "NAME" };
		String[] filter24          = { "NAME" };
		int[]    binding24         = { useFilter(0) };
		hashLov.put(LIST_APP_SERVER_TARGETS, new LovDescriptor("SEARCH_SELECT_APP_SERVER",
																"SEARCH_SELECT_APP_SERVER",
																"MSG_TEXT_SEARCH_ITEM",
																SqlAppServerTargets,
																columnHeader24, columnFormat24, columnSelect24, filter24,
																binding24));

	// SQL for LIST_OC4J_TARGETS
		String[] columnFormat25    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader25    = { "NAME" };
		String[] columnSelect25    = { "NAME" };
		String[] filter25          = { "NAME" };
		int[]    binding25         = { useFilter(0) };
		hashLov.put(LIST_OC4J_TARGETS, new LovDescriptor("SEARCH_SELECT_OC4J",
														 "SEARCH_SELECT_OC4J",
														 "MSG_TEXT_SEARCH_ITEM",
														 SqlOC4JTargets,
														 columnHeader25, columnFormat25, columnSelect25, filter25,
														 binding25));

	// SQL for LIST_HTTP_SERVER_TARGETS
		String[] columnFormat26    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader26    = { "NAME" };
		String[] columnSelect26    = { "NAME" };
		String[] filter26          = { "NAME" };
		int[]    binding26         = { useFilter(0) };
		hashLov.put(LIST_HTTP_SERVER_TARGETS, new LovDescriptor("SEARCH_SELECT_HTTP_SERVER",
																"SEARCH_SELECT_HTTP_SERVER",
																"MSG_TEXT_SEARCH_ITEM",
																SqlHttpServerTargets,
																columnHeader26, columnFormat26, columnSelect26, filter26,
																binding26));

	// SQL for LIST_WEBCACHE_TARGETS
		String[] columnFormat27    = { COLUMN_FORMAT_TEXT };
		String[] columnHeader27    = { "NAME" };
		String[] columnSelect27    = { "NAME" };
		String[] filter27          = { "NAME" };
		int[]    binding27         = { useFilter(0) };
		hashLov.put(LIST_WEBCACHE_TARGETS, new LovDescriptor("SEARCH_SELECT_WEBCACHE",
															 "SEARCH_SELECT_WEBCACHE",
															 "MSG_TEXT_SEARCH_ITEM",
															 SqlWebCacheTargets,
															 columnHeader27, columnFormat27, columnSelect27, filter27,
															 binding27));

	// SQL for LIST_APP_SERVER_COMPONENT_TARGETS
		String[] columnFormat28    = { COLUMN_FORMAT_TEXT, COLUMN_FORMAT_TEXT };
		// Two columns: target name and type_display_name, as selected by
		// SqlAppServerComponentTargets.
		String[] columnHeader28    = { "NAME", "TYPE" };
		String[] columnSelect28    = { "NAME" };
		String[] filter28          = { "NAME" };
		int[]    binding28         = { useFilter(0) };
		hashLov.put(LIST_APP_SERVER_COMPONENT_TARGETS, new LovDescriptor("SEARCH_SELECT_APP_SERVER_COMPONENT",
																		 "SEARCH_SELECT_APP_SERVER_COMPONENT",
																		 "MSG_TEXT_SEARCH_ITEM",
																		 SqlAppServerComponentTargets,
																		 columnHeader28, columnFormat28, columnSelect28, filter28,
																		 binding28));
																	 
		lovDesc = null;
	}

	// get descriptor 'by name'
	public static LovDescriptor getLovDescriptor(String lovIdentifer)
	{
		// Returns null for an identifier that was never registered, including null, because the
		// map holds no such key. The descriptor returned is the shared instance stored in the map,
		// not a new one.
		return (LovDescriptor)hashLov.get(lovIdentifer);
	}

	/**
	 * True for plain and equal filter bindings, which encode as 0 or more, for example 0 or 1002.
	 */
	public static boolean isFilterBinding(int bindingValue)
	{
		return isValidBindingValue(bindingValue) && bindingValue >= 0;
 	}

 	/**
 	 * True for any valid negative value: plain pre-filters such as -1 and equal pre-filters such
 	 * as -1001.
 	 */
 	public static boolean isPreFilterBinding(int bindingValue)
 	{
 		return isValidBindingValue(bindingValue)  && bindingValue < 0;
 	}

	/**
	 * Matches the equal variants on either side: 1000 and up, or below -1000. The value -1000
	 * itself is plain pre-filter index 999, and -999999, though below -1000, is excluded by the
	 * validity check.
	 */
	public static boolean isEqualBinding(int bindingValue)
	{
		return isValidBindingValue(bindingValue) && (bindingValue >= iEqualFilter || bindingValue < iEqualPreFilter);
	}

	// -999999 marks a binding that uses no filter
	public static boolean isValidBindingValue(int bindingValue)
	{
		// Each use* encoder returns this value for a negative index, and each is*Binding check
		// rejects it.
		return bindingValue != -999999;
	}

	/**
	 * Decodes an encoded binding back to its 0-based slot index. Whether it was filter or
	 * pre-filter, equal or plain, is dropped; the is*Binding checks answer that. The equal ranges
	 * are tested before the plain negative range, because -1001 would otherwise decode as (-1001 +
	 * 1) * -1 = 1000 instead of 0.
	 */
	public static int getBindingValue(int bindingValue)
	{
		int iResult = bindingValue;
		if (bindingValue >= iEqualFilter)
		{
			// Equal filter: 1003 - 1000 = 3, undoing useEqualFilter(3).
			iResult -= iEqualFilter;
		}
		else if (bindingValue < iEqualPreFilter)
		{
			// Equal pre-filter: -1003 gives (-1003 + 1 + 1000) * -1 = 2, undoing
			// useEqualPreFilter(2).
			iResult = (bindingValue + 1 + iEqualFilter) * -1;
		}
		else if (bindingValue < 0)
		{
			// Plain pre-filter: -3 gives (-3 + 1) * -1 = 2, undoing usePreFilter(2).
			iResult = (bindingValue + 1) * -1;
		}
		// Plain filter values 0 to 999 pass through unchanged. The sentinel is not special-cased:
		// -999999 takes the equal pre-filter branch and decodes to 998998, so check
		// isValidBindingValue first.
		return iResult;
	}

	/**
	 * Plain filter binding: index 0 encodes as 0, and a negative index becomes the -999999
	 * sentinel.
	 */
	private static int useFilter(int index)
	{
		return index < 0 ? -999999 : index;
	}

	/**
	 * Equal filter binding: index 2 encodes as 1002.
	 */
	private static int useEqualFilter(int index)
	{
		int iResult = useFilter(index);
		// The sentinel is passed through unshifted, so it stays recognizable to
		// isValidBindingValue.
		return (iResult != -999999) ? (iResult + iEqualFilter) : iResult;
	}

	/**
	 * Pre-filter binding: index i encodes as -i - 1, so index 0 becomes -1 rather than 0, which
	 * keeps it apart from filter index 0.
	 */
	private static int usePreFilter(int index)
	{
		return index < 0 ? -999999 : index * -1 - 1;
	}

	/**
	 * Equal pre-filter binding: index 1 becomes -2 and then -1002.
	 */
	private static int useEqualPreFilter(int index)
	{
		int iResult = usePreFilter(index);
		// As in useEqualFilter, the sentinel is left unshifted.
		return (iResult != -999999) ? (iResult - iEqualFilter) : iResult;
	}
}
