package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for Korean locales, such as ko_KR, through the _ko
 * suffix.
 */
public class websiteMsg_ko extends ListResourceBundle
{
  /**
   * Hands back the static array that ResourceBundle reads to build its lookup.
   */
  public Object[][] getContents(){
    return contents;
  }

  /**
   * As in the ja bundle, the EMAGENT_DEFAULT_MESSAGE_WITH_KEY text puts {1} before {0} and ends
   * with a period after {2}; the metric name and value keys keep ASCII text such as "MetricName"
   * and "PerformanceValue".
   */
  static final Object[][] contents = {
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE,"{0}\uc758 \uac12\uc740 {1}\uc785\ub2c8\ub2e4."},
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY,"{1}\uc5d0 \ub300\ud55c {0}\uc758 \uac12\uc740 {2}\uc785\ub2c8\ub2e4."},
    {websiteMsgID.website_name, "\uc6f9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8"},
    {websiteMsgID.svc_resp, "\uc751\ub2f5"},
    {websiteMsgID.svc_resp_stat, "\uc0c1\ud0dc"},
    {websiteMsgID.svc_usage, "\uc0ac\uc6a9\ub7c9"},
    {websiteMsgID.svc_usage_metric_name, "MetricName"},
    {websiteMsgID.svc_usage_metric_value, "UsageValue"},
    {websiteMsgID.svc_perf, "\uc131\ub2a5"},
    {websiteMsgID.svc_perf_metric_name, "MetricName"},
    {websiteMsgID.svc_perf_metric_value, "PerformanceValue"},
    {websiteMsgID.svc_business, "\uc5c5\ubb34"},
    {websiteMsgID.svc_business_metric_name, "MetricName"},
    {websiteMsgID.svc_business_metric_value, "BusinessValue"},
    {websiteMsgID.website_homepage_url, "\ud648 \ud398\uc774\uc9c0 URL"},
    {websiteMsgID.website_proxyHost_iprop, "\ud504\ub85d\uc2dc \ud638\uc2a4\ud2b8"},
    {websiteMsgID.website_proxyPort_iprop, "\ud504\ub85d\uc2dc \ud3ec\ud2b8"},
    {websiteMsgID.oracle_website_dont_proxy_for, "\ub2e4\uc74c\uc5d0 \ub300\ud574 \ud504\ub85d\uc2dc \uc0ac\uc6a9 \uc548\ud568"},
    {websiteMsgID.oracle_website_app_type, "\uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc720\ud615(\ud3fc \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc758 \uacbd\uc6b0 \"FORMS\" \uc785\ub825)"}
  };
}
