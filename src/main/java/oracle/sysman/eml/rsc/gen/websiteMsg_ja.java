package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The _ja suffix lets ResourceBundle.getBundle pick this class for Japanese locales, with ja_JP
 * falling back to it when no country-specific class exists.
 */
public class websiteMsg_ja extends ListResourceBundle
{
  /**
   * Returns the shared static array rather than a copy.
   */
  public Object[][] getContents(){
    return contents;
  }

  /**
   * The EMAGENT_DEFAULT_MESSAGE_WITH_KEY text places {1} first, then {0}, then {2}: formatted with
   * arguments "A", "B", "C", the result shows B, then A, then C, while the plain default message
   * keeps {0} before {1}; the three metric name keys share one escaped text.
   */
  static final Object[][] contents = {
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE,"{0}\u306e\u5024\u306f{1}\u3067\u3059"},
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY,"{1}\u306e{0}\u306e\u5024\u306f{2}\u3067\u3059"},
    {websiteMsgID.website_name, "Web\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3"},
    {websiteMsgID.svc_resp, "\u30ec\u30b9\u30dd\u30f3\u30b9"},
    {websiteMsgID.svc_resp_stat, "\u30b9\u30c6\u30fc\u30bf\u30b9"},
    {websiteMsgID.svc_usage, "\u4f7f\u7528\u72b6\u6cc1"},
    {websiteMsgID.svc_usage_metric_name, "\u30e1\u30c8\u30ea\u30c3\u30af\u540d"},
    {websiteMsgID.svc_usage_metric_value, "\u4f7f\u7528\u72b6\u6cc1\u306e\u5024"},
    {websiteMsgID.svc_perf, "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9"},
    {websiteMsgID.svc_perf_metric_name, "\u30e1\u30c8\u30ea\u30c3\u30af\u540d"},
    {websiteMsgID.svc_perf_metric_value, "\u30d1\u30d5\u30a9\u30fc\u30de\u30f3\u30b9\u5024"},
    {websiteMsgID.svc_business, "\u30d3\u30b8\u30cd\u30b9"},
    {websiteMsgID.svc_business_metric_name, "\u30e1\u30c8\u30ea\u30c3\u30af\u540d"},
    {websiteMsgID.svc_business_metric_value, "\u30d3\u30b8\u30cd\u30b9\u5024"},
    {websiteMsgID.website_homepage_url, "\u30db\u30fc\u30e0\u30da\u30fc\u30b8URL"},
    {websiteMsgID.website_proxyHost_iprop, "\u30d7\u30ed\u30ad\u30b7\u30fb\u30db\u30b9\u30c8"},
    {websiteMsgID.website_proxyPort_iprop, "\u30d7\u30ed\u30ad\u30b7\u30fb\u30dd\u30fc\u30c8"},
    {websiteMsgID.oracle_website_dont_proxy_for, "\u30d7\u30ed\u30ad\u30b7\u3092\u4f7f\u7528\u3057\u306a\u3044"},
    {websiteMsgID.oracle_website_app_type, "\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u30fb\u30bf\u30a4\u30d7(Forms\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u306e\"FORMS\"\u3092\u5165\u529b)"}
  };
}
