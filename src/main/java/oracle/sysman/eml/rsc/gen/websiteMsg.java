package oracle.sysman.eml.rsc.gen;

/**
 * Default message resource bundle for web application targets. The
 * website_http and website_content groups are looked up in the other bundles
 * that resources.website.websiteMsg joins to this one. oracle_website_app_type
 * has no English text here: a lookup of it misses and falls back to the
 * caller's default text.
 */

public class websiteMsg extends java.util.ListResourceBundle
{
   static final Object[][] contents =
   {
         {websiteMsgID.EMAGENT_DEFAULT_MESSAGE, "The value of {0} is {1}"},
         {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "The value of {0} for {1} is {2}"},
         {websiteMsgID.website_name, "Web Application"},
         {websiteMsgID.svc_resp, "Response"},
         {websiteMsgID.svc_resp_stat, "Status"},
         {websiteMsgID.svc_usage, "Usage"},
         {websiteMsgID.svc_usage_metric_name, "MetricName"},
         {websiteMsgID.svc_usage_metric_value, "UsageValue"},
         {websiteMsgID.svc_perf, "Performance"},
         {websiteMsgID.svc_perf_metric_name, "MetricName"},
         {websiteMsgID.svc_perf_metric_value, "PerformanceValue"},
         {websiteMsgID.svc_business, "Business"},
         {websiteMsgID.svc_business_metric_name, "MetricName"},
         {websiteMsgID.svc_business_metric_value, "BusinessValue"},
         {websiteMsgID.website_homepage_url, "Homepage URL"},
         {websiteMsgID.website_proxyHost_iprop, "Proxy Host"},
         {websiteMsgID.website_proxyPort_iprop, "Proxy Port"},
         {websiteMsgID.oracle_website_dont_proxy_for, "Don't Use Proxy For"}
   };

   public Object[][] getContents()
   {
      return contents;
   }
}
