/*
 * Holds a fixed table of key/value string pairs for one locale of a resource-bundle family, served
 * through ListResourceBundle. Callers reach it through ResourceBundle.getBundle, which creates the
 * class by reflection. On the first key lookup, ListResourceBundle asks getContents for the table
 * and copies the pairs into a map, and later getString or getObject calls read that map. Keys are
 * plain identifiers such as metric, column and compliance-metric names, and the values are written
 * entirely as Unicode escapes.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * getBundle finds locale-specific classes by appending _language_COUNTRY to the base name, so this
 * class answers zh_TW lookups for base name oracle_emrep_ExtMsg. A key missing here is looked up
 * in the parent bundles that getBundle chains behind it, and a key found in none of them makes
 * getString throw MissingResourceException.
 */
public class oracle_emrep_ExtMsg_zh_TW extends ListResourceBundle
{
	/**
	 * getBundle creates bundle classes through a public no-argument constructor, so removing this
	 * constructor or narrowing its access makes the class unusable as a bundle.
	 */
	public oracle_emrep_ExtMsg_zh_TW()
	{
	}

	/**
	 * ListResourceBundle calls this once per instance, on the first lookup and under its own lock,
	 * then builds its key map from the rows. Every row's first element must be a String and
	 * neither element may be null; otherwise loading throws, with ClassCastException for a
	 * non-String key and NullPointerException for a null key or value.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so every instance of this class
		// hands ListResourceBundle the same rows.
		return contents;
	}

	/**
	 * Each inner array is one {key, value} pair. Keys are case-sensitive, so "Status" and
	 * "status", and likewise "Message" and "message", are separate entries. Loading puts the rows
	 * into a map in array order, so a repeated key would let the later row replace the earlier
	 * one. Description keys use two suffixes: "_descr" for the first four compliance rows and
	 * "_desc" for the rest. Lookups must use the exact spelling, so
	 * "oracle_emrep_compliance_score_desc" exists but "oracle_emrep_compliance_score_descr" does
	 * not. The values contain no {n} placeholders.
	 */
	static final Object[][] contents = {
		{"Response",							"\u56de\u61c9"},
		{"Status",							"\u72c0\u614b"},
		{"Message",							"\u8a0a\u606f"},
		{"Management_Servlet_Status",		"\u4f5c\u7528\u4e2d\u7684\u7ba1\u7406 Servlet"},
		{"servicename",						"\u7ba1\u7406\u670d\u52d9\u540d\u7a31"},
		{"since",							"\u72c0\u614b\u8d77\u81ea"},
		{"status",							"\u7ba1\u7406\u670d\u52d9\u72c0\u614b"},
		{"loaderror",						"\u4e0a\u4e00\u500b\u8f09\u5165\u932f\u8aa4"},
		{"load_backlog",					"\u64f1\u7f6e\u8f09\u5165\u7684\u6a94\u6848"},
		{"load_directory",					"\u8f09\u5165\u5668\u76ee\u9304"},
		{"load_oldestfile",					"\u6700\u820a\u7684\u8f09\u5165\u5668\u6a94\u6848"},
		{"notification_count",				"\u5df2\u8655\u7406\u7684\u901a\u77e5"},
		{"DBMS_Job_Status",					"DBMS \u5de5\u4f5c\u72c0\u614b"},
		{"jobName",							"DBMS \u5de5\u4f5c\u540d\u7a31"},
		{"jobUpDown",						"DBMS \u5de5\u4f5c\u555f\u52d5/\u95dc\u9589\u72c0\u614b"},
		{"jobInvalidTime",					"\u7121\u6548\u7684 DBMS \u5de5\u4f5c\u6392\u7a0b "},
		{"jobprocessing",					"DBMS \u5de5\u4f5c\u8655\u7406\u6642\u9593 (\u524d\u4e00\u5c0f\u6642 %)"},
		{"jobthroughput",					"\u50b3\u8f38\u91cf (\u6bcf\u79d2)"},
		{"scheduled",						"\u4e0b\u6b21\u6392\u5b9a\u7684\u57f7\u884c\u6642\u9593"},
		{"lasterror",						"\u4e0a\u4e00\u500b\u932f\u8aa4"},
		{"Notification_Performance",		"\u901a\u77e5\u6548\u80fd"},
		{"notificationUpDown",				"\u901a\u77e5\u555f\u52d5/\u95dc\u9589\u72c0\u614b"},
		{"notificationprocessing",			"\u901a\u77e5\u8655\u7406\u6642\u9593 (\u524d\u4e00\u5c0f\u6642 %)"},
		{"notificationthroughput",			"\u50b3\u8f38\u91cf (\u6bcf\u79d2)"},
		{"waiting",							"\u7b49\u5f85\u7684\u901a\u77e5"},
		{"delivery_avg",					"\u901a\u77e5\u50b3\u905e\u6642\u9593"},
		{"Job_Dispatcher_Performance",		"\u5de5\u4f5c\u5206\u914d\u5668\u6548\u80fd"},
		{"joburl",							"\u5de5\u4f5c\u5206\u914d\u5668\u7ba1\u7406\u670d\u52d9"},
		{"processing",						"\u5de5\u4f5c\u5206\u914d\u5668\u8655\u7406\u6642\u9593 (\u524d\u4e00\u5c0f\u6642 %)"},
		{"throughput",						"\u6b65\u9a5f (\u6bcf\u79d2)"},
		{"backlog",							"\u5de5\u4f5c\u5206\u914d\u5668\u5de5\u4f5c\u6b65\u9a5f\u5e73\u5747\u5b58\u91cf (Backlog)"},
		{"Configuration",					"\u7d44\u614b"},
		{"targetCount",						"\u76ee\u6a19\u6578\u76ee"},
		{"userCount",						"\u7ba1\u7406\u54e1\u6578\u76ee"},
		{"roleCount",						"\u89d2\u8272\u6578\u76ee"},
		{"groupCount",						"\u7fa4\u7d44\u6578\u76ee"},
		{"totalRepSpace",					"\u7e3d\u5132\u5b58\u5340\u57df\u8868\u683c\u7a7a\u9593"},
		{"usedRepSpace",					"\u4f7f\u7528\u7684\u5132\u5b58\u5340\u57df\u8868\u683c\u7a7a\u9593"},
		{"targetAdditionRate",				"\u76ee\u6a19\u65b0\u589e\u901f\u7387 (\u524d 1 \u5c0f\u6642)"},
		{"userAdditionRate",				"\u4f7f\u7528\u8005\u65b0\u589e\u901f\u7387 (\u524d 1 \u5c0f\u6642)"},
		{"Targets_not_uploading",			"\u76ee\u6a19\u672a\u63d0\u4f9b\u8cc7\u6599"},
		{"targets",							"\u76ee\u6a19\u672a\u63d0\u4f9b\u8cc7\u6599"},
		{"message",							"\u8a0a\u606f"},
		{"Repository_sessions",				"\u5132\u5b58\u5340\u57df\u968e\u6bb5\u4f5c\u696d"},
		{"omsName",							"\u7ba1\u7406\u670d\u52d9\u540d\u7a31"},
		{"sessionCount",					"\u968e\u6bb5\u4f5c\u696d\u8a08\u6578"},
		{"Duplicate_targets",				"\u91cd\u8907\u7684\u76ee\u6a19"},
		{"target_Count",					"\u76ee\u6a19\u8a08\u6578"},
		{"Management_Loader_Status",		"\u4f5c\u7528\u4e2d\u8f09\u5165\u5668\u72c0\u614b"},
		{"loadername",						"\u8f09\u5165\u5668\u540d\u7a31"},
		{"loader_processing_hour",			"\u8f09\u5165\u5668\u50b3\u8f38\u91cf (\u8cc7\u6599\u5217/\u5c0f\u6642)"},
		{"load_run",						"\u524d\u4e00\u5c0f\u6642\u7684\u7e3d\u8f09\u5165\u5668\u57f7\u884c\u6642\u9593 (\u79d2)"},
		{"load_processing",					"\u8f09\u5165\u5668\u50b3\u8f38\u91cf (\u8cc7\u6599\u5217/\u79d2)"},
		{"Repository_Job_Dispatcher",		"\u5132\u5b58\u5340\u57df\u5de5\u4f5c\u5206\u914d\u5668"},
		{"repository_job_backlog",          "\u5de5\u4f5c\u5206\u914d\u5668\u5de5\u4f5c\u6b65\u9a5f\u5e73\u5747\u5b58\u91cf (Backlog)"},
		{"No_Agents",						"\u4f5c\u7528\u4e2d\u4ee3\u7406\u7a0b\u5f0f"},
		{"agent_Count",						"\u4f5c\u7528\u4e2d\u4ee3\u7406\u7a0b\u5f0f\u6578\u76ee"},
		{"Agent_Status",					"\u4ee3\u7406\u7a0b\u5f0f\u72c0\u614b"},
		{"agent_name",						"\u4ee3\u7406\u7a0b\u5f0f\u540d\u7a31"},
		{"restart_count",					"\u91cd\u65b0\u555f\u52d5\u8a08\u6578"},
		{"Notification_Method_Performance",	"\u901a\u77e5\u65b9\u6cd5\u6548\u80fd"},
		{"method_type",						"\u65b9\u6cd5\u985e\u578b"},
		{"notifications_queued",			"\u7b49\u5f85\u7684\u901a\u77e5"},
		{"delivery_time",					"\u5e73\u5747\u50b3\u905e\u6642\u9593 (\u6beb\u79d2)"},
		{"total_delivery_time",				"\u5e73\u5747\u50b3\u905e\u6642\u9593 (\u6beb\u79d2)"},
		{"Repo_Collection_Performance",		"\u5132\u5b58\u5340\u57df\u6536\u96c6\u6548\u80fd"},
		{"repo_taskclass",					"\u4f5c\u696d\u985e\u5225"},
		{"repo_throughput",					"\u5de5\u4f5c\u7684\u7e3d\u50b3\u8f38\u91cf"},
		{"repo_workers",					"\u5de5\u4f5c\u6578\u76ee"},
		{"repo_waiting",					"\u7b49\u5f85\u57f7\u884c\u7684\u96c6\u5408"},
		{"repo_processing",					"\u8655\u7406\u7684\u96c6\u5408"},
		{"repo_duration",					"\u9023\u7dda\u6301\u7e8c\u6642\u9593 (\u79d2)"},
		{"oracle_emrep_tgt_sec_comp",       "\u76ee\u6a19\u5b89\u5168\u898f\u7bc4"},
		{"oracle_emrep_tgt_sec_comp_descr", "\u6e2c\u91cf\u4e00\u6bb5\u6642\u9593\u7684\u76ee\u6a19\u5b89\u5168\u539f\u5247\u662f\u5426\u7b26\u5408\u898f\u7bc4."},
	    {"oracle_emrep_grp_sec_comp",       "\u7fa4\u7d44\u5b89\u5168\u898f\u7bc4"},
	    {"oracle_emrep_grp_sec_comp_descr", "\u6e2c\u91cf\u4e00\u6bb5\u6642\u9593\u7684\u76ee\u6a19\u5b89\u5168\u539f\u5247\u662f\u5426\u7b26\u5408\u898f\u7bc4."},
	    {"oracle_emrep_tgt_sec_viol_new",     "\u65b0\u76ee\u6a19\u5b89\u5168\u9055\u898f"},
	    {"oracle_emrep_tgt_sec_viol_new_descr",   "\u8a08\u7b97\u65b0\u76ee\u6a19\u5b89\u5168\u6027\u539f\u5247\u5728\u4e00\u6bb5\u6642\u9593\u7684\u9055\u898f\u6578\u76ee."},
	    {"oracle_emrep_tgt_sec_viol_clrd",    "\u6e05\u9664\u7684\u76ee\u6a19\u5b89\u5168\u9055\u898f"},
	    {"oracle_emrep_tgt_sec_viol_clrd_descr",  "\u8a08\u7b97\u76ee\u6a19\u5b89\u5168\u539f\u5247\u5728\u4e00\u6bb5\u6642\u9593\u7684\u6e05\u9664\u7684\u9055\u898f\u6578\u76ee."},
	    {"oracle_emrep_grp_sec_viol_new",     "\u65b0\u7fa4\u7d44\u5b89\u5168\u9055\u898f"},
	    {"oracle_emrep_grp_sec_viol_new_descr",   "\u8a08\u7b97\u7fa4\u7d44\u7684\u65b0\u5b89\u5168\u539f\u5247\u5728\u4e00\u6bb5\u6642\u9593\u7684\u9055\u898f\u6b21\u6578."},
	    {"oracle_emrep_grp_sec_viol_clrd",    "\u6e05\u9664\u7684\u7fa4\u7d44\u5b89\u5168\u9055\u898f"},
	    {"oracle_emrep_grp_sec_viol_clrd_descr",  "\u8a08\u7b97\u7fa4\u7d44\u7684\u5b89\u5168\u539f\u5247\u5728\u4e00\u6bb5\u6642\u9593\u7684\u9055\u898f\u6b21\u6578."},
	    {"oracle_emrep_object_target_guid",   "\u7269\u4ef6\u76ee\u6a19 Guid"},
	    {"oracle_emrep_object_target_guid_desc",  "\u8b58\u5225 EM Rep \u76ee\u6a19\u7684\u6e2c\u91cf\u7d50\u679c\u958b\u59cb\u5f8c, \u6e2c\u91cf\u7d50\u679c\u7684\u76ee\u6a19."},
	    {"oracle_emrep_compliance_score",     "\u76f8\u5bb9\u5206\u6578"},
	    {"oracle_emrep_compliance_score_desc",    "\u76f8\u5bb9\u5206\u6578."},
	    {"oracle_emrep_violation_level",      "\u9055\u898f\u5c64\u6b21"},
	    {"oracle_emrep_violation_level_desc",     "\u9055\u898f\u5c64\u6b21."},
	    {"oracle_emrep_new_violations",       "\u65b0\u9055\u898f"},
	    {"oracle_emrep_new_violations_desc",      "\u65b0\u9055\u898f."},
	    {"oracle_emrep_cleared_violations",   "\u6e05\u9664\u7684\u9055\u898f"},
	    {"oracle_emrep_cleared_violations_desc",  "\u6e05\u9664\u7684\u9055\u898f."},
	    {"oracle_emrep_grp_tgt_guid",     "\u7fa4\u7d44\u76ee\u6a19 Guid"},
	    {"oracle_emrep_grp_tgt_guid_desc",    "\u8b58\u5225 EM Rep \u76ee\u6a19\u7684\u6e2c\u91cf\u7d50\u679c\u958b\u59cb\u5f8c, \u6e2c\u91cf\u7d50\u679c\u7684\u7fa4\u7d44\u76ee\u6a19."},
	    {"oracle_emrep_mem_tgt_type",     "\u6210\u54e1\u76ee\u6a19\u985e\u578b"},
	    {"oracle_emrep_mem_tgt_type_desc",    "\u8b58\u5225\u6210\u54e1\u76ee\u6a19\u985e\u578b."}
	};
}
