package oracle.sysman.eml.target.svc;

import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.util.help.Help;

/**
 * Provides topic mappings for online help within aggregate service console.
 * 
 */
public final class AggSvcHelp
{
	/**
	 * Filled once in the static block and only read afterwards.
	 */
	private static HashMap s_helpTable = new HashMap();

	// map page path to help topic alias
	private static final Object[][] helpTopics =
	{
	// Home Page
			{ "target/svc/aggSvcViewHome", "aggregate_service_gc_cs_home_page" }, 
			{ "target/svc/aggSvcViewCharts", "service_cs_agg_service_charts_page" },
			{ "target/svc/create/aggSvcCreateSubSvc", "aggregate_service_gc_cs_add_aggregate_service_subservices_page" },
			{ "target/svc/aggSvcDepends", "generic_service_gc_cs_topology_page" },
			{ "target/svc/create/aggSvcCreatePerf", "aggregate_service_gc_cs_add_aggregate_service_performance_page" },
			{ "target/svc/create/aggSvcCreateUsage", "aggregate_service_gc_cs_add_aggregate_service_usage_page" },
			{ "target/svc/create/aggSvcCreateBusiness", "aggregate_service_gc_cs_add_aggregate_service_business_page" },
			{ "target/svc/create/aggSvcAddMetric", "aggregate_service_gc_cs_add_metric_page" },
			{ "target/svc/create/aggSvcAddMetricBusiness", "aggregate_service_gc_cs_add_business_metric_page" } };

	// default help topic
	private static final String DEFAULT_TOPIC = "service_cs_agg_service_home_page";

	/**
	 * A path listed twice keeps the topic of its last row.
	 */
	static
	{
		// build map with fast lookups
		for (int i = 0; i < helpTopics.length; i++)
		{
			s_helpTable.put(helpTopics[i][0], helpTopics[i][1]);
		}
	}

	/**
	 * Return the help topic alias for the page specified by pagePath.
	 * 
	 * @param pagePath
	 *            path specified in console config or may be an arbitrary
	 *            string if short circuit address is used.
	 * @return topic alias, or null if no such mapping exists.
	 */
	public static final String getHelpTopic(String pagePath)
	{
		// Exact string match; a path with extra parameters or a different case finds nothing.
		return (String) getHelpTable().get(pagePath);
	}

	/**
	 * Set topic for specified page path or default topic if alias cannot be
	 * found.
	 * 
	 * @param request
	 * @param pagePath
	 */
	public static final void setHelpTopic(HttpServletRequest request, String pagePath)
	{
		// Unmapped pages, short circuit addresses among them, get the home page topic.
		String topic = getHelpTopic(pagePath);
		if (topic == null)
		{
			topic = DEFAULT_TOPIC;
		}
		// The topic is always set, so every page in the console has help.
		Help.setHelpTopic(request, topic);
	}

	private static final HashMap getHelpTable()
	{
		return s_helpTable;
	}
}
