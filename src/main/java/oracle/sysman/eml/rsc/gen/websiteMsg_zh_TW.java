/*
 * Traditional Chinese labels for web application monitoring, served by key through the
 * ListResourceBundle contents table.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class websiteMsg_zh_TW extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		// Returns the shared array itself, not a copy; ListResourceBundle reads it into its key
		// map on first lookup.
		return contents;
	}

	static final Object[][] contents = {
			{"EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}"},
			{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}"},
			{"website_name", "Web 應用程式"},
			{"svc_resp", "回應"},
			{"svc_resp_stat", "狀態"},
			{"svc_usage", "使用狀況"},
			{"svc_usage_metric_name", "MetricName"},
			{"svc_usage_metric_value", "UsageValue"},
			{"svc_perf", "效能"},
			{"svc_perf_metric_name", "MetricName"},
			{"svc_perf_metric_value", "PerformanceValue"},
			{"svc_business", "商業"},
			{"svc_business_metric_name", "MetricName"},
			{"svc_business_metric_value", "BusinessValue"},
			{"website_homepage_url", "首頁 URL"},
			{"website_proxyHost_iprop", "代理主機"},
			{"website_proxyPort_iprop", "代理主機連接埠"},
			{"oracle_website_dont_proxy_for", "不使用代理主機"},
			{"oracle_website_app_type", "應用程式類型 (若為表單應用程式, 請輸入 \"FORMS\")"}
	};
}
