/*
 * Simplified Chinese labels for web application monitoring, served by key through the
 * ListResourceBundle contents table.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class websiteMsg_zh_CN extends ListResourceBundle
{
	@Override
	public Object[][] getContents()
	{
		// Returns the shared array itself, not a copy; ListResourceBundle builds its key map from
		// it on first lookup.
		return contents;
	}

	static final Object[][] contents = {
			{"EMAGENT_DEFAULT_MESSAGE", "{0} 的值为 {1}"},
			{"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 的 {0} 值为 {2}"},
			{"website_name", "Web 应用程序"},
			{"svc_resp", "响应"},
			{"svc_resp_stat", "状态"},
			{"svc_usage", "使用情况"},
			{"svc_usage_metric_name", "度量名"},
			{"svc_usage_metric_value", "使用情况值"},
			{"svc_perf", "性能"},
			{"svc_perf_metric_name", "度量名"},
			{"svc_perf_metric_value", "性能值"},
			{"svc_business", "业务"},
			{"svc_business_metric_name", "度量名"},
			{"svc_business_metric_value", "业务值"},
			{"website_homepage_url", "主页 URL"},
			{"website_proxyHost_iprop", "代理主机"},
			{"website_proxyPort_iprop", "代理端口"},
			{"oracle_website_dont_proxy_for", "不使用代理的主机"},
			{"oracle_website_app_type", "应用程序类型 (Forms 应用程序应输入 \"FORMS\")"}
	};
}
