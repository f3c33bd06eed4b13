/*
 * Supplies German text for the nineteen websiteMsgID keys from EMAGENT_DEFAULT_MESSAGE to
 * oracle_website_app_type as a ListResourceBundle: getContents hands back a static table of
 * key-text rows, and ResourceBundle builds its lookup from that table.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The _de suffix on the base name websiteMsg lets ResourceBundle.getBundle choose this class for
 * German locales, with de_DE falling back to it when no country-specific class exists.
 */
public class websiteMsg_de extends ListResourceBundle
{   
  /**
   * Returns the shared static array itself, not a copy, so it must not be altered after loading.
   */
  public Object[][] getContents(){
    return contents;
  }

  /**
   * Each row is {key, text}; a null key or text makes ResourceBundle fail with
   * NullPointerException when it builds the lookup from these rows.
   */
  static final Object[][] contents = {
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE,"Der Wert von {0} ist {1}"},
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY,"Der Wert von {0} f\u00fcr {1} ist {2}"},
    {websiteMsgID.website_name, "Web-Anwendung"},
    {websiteMsgID.svc_resp, "Antwort"},
    {websiteMsgID.svc_resp_stat, "Status"},
    {websiteMsgID.svc_usage, "Verwendung"},
    {websiteMsgID.svc_usage_metric_name, "MetricName"},
    {websiteMsgID.svc_usage_metric_value, "UsageValue"},
    {websiteMsgID.svc_perf, "Performance"},
    {websiteMsgID.svc_perf_metric_name, "MetricName"},
    {websiteMsgID.svc_perf_metric_value, "PerformanceValue"},
    {websiteMsgID.svc_business, "Gesch\u00e4ft"},
    {websiteMsgID.svc_business_metric_name, "MetricName"},
    {websiteMsgID.svc_business_metric_value, "BusinessValue"},
    {websiteMsgID.website_homepage_url, "Homepage-URL"},
    {websiteMsgID.website_proxyHost_iprop, "Proxy-Host"},
    {websiteMsgID.website_proxyPort_iprop, "Proxy-Port"},
    {websiteMsgID.oracle_website_dont_proxy_for, "Proxy nicht benutzen f\u00fcr"},
    {websiteMsgID.oracle_website_app_type, "Anwendungstyp (geben Sie \"FORMS\" f\u00fcr Forms-Anwendung ein)"}
  };
}
