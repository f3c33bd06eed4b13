/*
 * Supplies agent and application-server monitoring strings through ListResourceBundle. getBundle
 * creates the class, the first lookup reads getContents into a map, and getString returns the
 * stored text for an exact key. The table mixes plain labels for instance properties and metric
 * columns with message patterns that carry {0} and {1} placeholders. Many of those patterns are
 * paired with a "_clear" variant for the cleared state.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Because the class name has no locale suffix, getBundle treats this as the base bundle for
 * oracle_iasMsg, at the root of every locale's parent chain. A key absent here and in all locale
 * bundles makes getString throw MissingResourceException.
 */
public class oracle_iasMsg extends ListResourceBundle
{
	/**
	 * getBundle needs this public no-argument constructor to create the bundle reflectively.
	 */
	public oracle_iasMsg()
	{
	}

	/**
	 * This is read once per instance, on the first lookup. Each row needs a String key and a
	 * non-null value, or building the lookup map throws.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, so all instances see the same rows.
		return contents;
	}

	/**
	 * Rows containing {n} are MessageFormat-style patterns. For example,
	 * "opmn_process_info_cpu_component" with arguments "proc1" and 85 gives "CPU Utilization of
	 * proc1 is 85%", and its "_clear" row gives the same text prefixed by "CLEARED - ". The "%" is
	 * literal text to MessageFormat, but a single quote added to such a pattern would begin a
	 * quoted section and must be written twice. The first two rows use Unicode escapes, which Java
	 * resolves while reading the source, so the stored strings hold ordinary characters and behave
	 * as if typed directly.
	 */
	static final Object[][] contents = {
		{"EMAGENT_DEFAULT_MESSAGE", "The\u0020\u0076alue\u0020of\u0020\u007B0\u007D\u0020is\u0020\u007B1\u007D"},
		{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The\u0020\u0076alue\u0020of\u0020\u007B0\u007D\u0020for\u0020\u007B1\u007D\u0020is\u0020\u007B2\u007D"},
		{"ias_name"      , "Oracle\u0020Application\u0020Server"},//NO18N
		{"ias_name2"     , "Oracle\u0020Application\u0020Server"},//NO18N
		{"ias_name3"     , "Application\u0020Server\u0020Instance"},//NO18N
		{"ias_name4"     , "Oracle\u0020Application\u0020Server\u0020Instance"},//NO18N
		{"OracleHome_iprop", "OracleHome"},//NO18N
		{"OracleBinaryHome_iprop", "Oracle\u0020Binary\u0020Home"},//NO18N
	    {"host_iprop",    "host"},//NO18N
	    {"StatusURL_iprop", "URL to measure application response"},//NO18N
	    {"useProxy_iprop", "Use\u0020default\u0020proxy?"},  //NO18N
	    {"proxyHost_iprop", "Proxy\u0020Host\u0020Override"},//NO18N
	    {"proxyPort_iprop", "Proxy\u0020Port\u0020Override"},//NO18N
	    {"StandaloneConsoleURL_iprop", "URL\u0020to\u0020contact\u0020Application\u0020Server\u0020Control"},//NO18N
	    {"dms_OPMNPort", "OPMN port number"},//NO18N
	    {"dms_authRealm_iprop", "Realm for Basic authorization"},  //NO18N
	    {"dms_authUser_iprop", "Username for Basic authorization"},//NO18N
	    {"dms_authPasswd_iprop", "Password for Basic authorization"},//NO18N
	    {"ias_response"  , "Response"},//NO18N
	    {"ias_resp_updown_stat"  , "UpDown Status"},//NO18N
	    {"ias_app_response"  , "Application Response"},//NO18N
	    {"ias_resp_url_stat"  , "Application URL Status"},//NO18N
	    {"DownloadTime_col_label" , "Application URL Response Time (seconds)"},//NO18N
    	{"DownloadTime_col_desc" , "Seconds to access the specified URL"},//NO18N
	    {"other_ResourceUsage", "Other Resource Usage"},//NO18N
	    {"other_resource_name", "Name"},//NO18N
	    {"opmn_process_metrics", "OPMN Process Metrics"},//NO18N
	    {"name_col_label",    "Name"},//NO18N
	    {"name_col_sname", "Name"},//NO18N
	 	{"name_col_desc",    "Instance Name"},//NO18N
	 	{"opmn_process_info_metrics", "OPMN Process Information Metrics"},//NO18N
	 	{"comp_name_col_label", "Component Name"}, //NO18N
	 	{"cpu_component_col_label", "Component CPU Usage (%)"},  //NO18N
	 	{"cpu_idle_col_label", "Idle CPU Time (%)"},//NO18N
    	{"memory_component_col_label", "Component Memory Usage (MB)"},  //NO18N
    	{"memoryPercentage_component_col_label", "Component Memory Usage (%)"},  //NO18N
    	{"memory_free_col_label", "Free Memory (MB)"},//NO18N
    	{"memoryPercentage_free_col_label", "Free Memory (%)"},//NO18N
    	{"memory_total_col_label", "Total Memory (MB)"},  //NO18N
	 	{"startTime_component_col_label", "Component Start Time (ms since epoch)"},  //NO18N
    	{"upTime_component_col_label", "Component Up Time (ms)"},//NO18N
    	{"status_col_label", "Component Up/down Status"},//NO18N
	 	{"ias_ResourceUsage", "Resource Usage"},  //NO18N
    	{"ias_resource_cpu_component", "CPU Usage (%)"},  //NO18N
    	{"ias_resource_cpu_other", "Other CPU Usage (%)"},  //NO18N
    	{"ias_resource_cpu_idle", "CPU Idle Time (%)"},//NO18N
    	{"ias_resource_memory_component", "Memory Usage (MB)"},  //NO18N
    	{"ias_resource_memoryPercentage_component", "Memory Usage (%)"},  //NO18N
    	{"ias_resource_memory_other", "Other Memory Usage (MB)"},  //NO18N
    	{"ias_resource_memoryPercentage_other", "Other Memory Usage (%)"},  //NO18N
    	{"ias_resource_memory_free", "Free Memory (MB)"}, //NO18N
    	{"ias_resource_memoryPercentage_free", "Free Memory (%)"},  //NO18N
    	{"ias_resource_memory_total", "Total Memory (MB)"},//NO18N

        {"opmn_host_statistics_table", "Host Level Metrics"},   //NO18N
        {"opmn_process_type_table", "Raw OPMN Process Type Metrics"},   //NO18N
        {"fullname_col_label", "Full Name"},    //NO18N
        {"fullname_col_sname", "Full Name"},    //NO18N
        {"fullname_col_desc", "Full Instance Name"},    //NO18N
        {"opmn_process_set_table", "Raw OPMN Process Set Metrics"},//NO18N
        {"Response_Status_down", "The application server instance is down"},//NO18N
        {"Response_Status_down_clear", "CLEARED - The application server instance is up"},//NO18N
        {"ApplicationResponse_Timing_sec", "The average response time for the application URL is {0} seconds"}, //NO18N
        {"ApplicationResponse_Timing_sec_clear", "CLEARED - The average response time for the application URL is {0} seconds"}, //NO18N
        {"opmn_process_info_cpu_component", "CPU Utilization of {0} is {1}%"},  //NO18N
        {"opmn_process_info_cpu_component_clear", "CLEARED - CPU Utilization of {0} is {1}%"},  //NO18N
        {"opmn_process_info_memoryPercentage_component", "Memory Utilization of {0} is {1}%"}, //NO18N
        {"opmn_process_info_memoryPercentage_component_clear", "CLEARED - Memory Utilization of {0} is {1}%"},//NO18N
        {"ResourceUsage_cpu_component", "CPU Utilization is {0}%"}, //NO18N
        {"ResourceUsage_cpu_component_clear", "CLEARED - CPU Utilization is {0}%"},//NO18N
        {"ResourceUsage_memoryPercentage_component", "Memory Utilization is {0}%"},//NO18N
        {"ResourceUsage_memoryPercentage_component_clear", "CLEARED - Memory Utilization is {0}%"},//NO18N


};
}
