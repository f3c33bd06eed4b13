/*
 * Supplies Italian text for the nineteen websiteMsgID keys from EMAGENT_DEFAULT_MESSAGE to
 * oracle_website_app_type, as a ListResourceBundle whose getContents returns one static key-text
 * table.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Chosen by ResourceBundle.getBundle for Italian locales through the _it suffix on the websiteMsg
 * base name.
 */
public class websiteMsg_it extends ListResourceBundle
{   
  /**
   * Returns the static table itself; ResourceBundle reads it to build its lookup.
   */
  public Object[][] getContents(){
    return contents;
  }

  static final Object[][] contents = {
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE,"Il valore di {0} \u00e8 {1}"},
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY,"Il valore di {0} per {1} \u00e8 {2}"},
    {websiteMsgID.website_name, "Applicazione Web"},
    {websiteMsgID.svc_resp, "Risposta"},
    {websiteMsgID.svc_resp_stat, "Stato"},
    {websiteMsgID.svc_usage, "Uso"},
    {websiteMsgID.svc_usage_metric_name, "MetricName"},
    {websiteMsgID.svc_usage_metric_value, "UsageValue"},
    {websiteMsgID.svc_perf, "Prestazioni"},
    {websiteMsgID.svc_perf_metric_name, "MetricName"},
    {websiteMsgID.svc_perf_metric_value, "PerformanceValue"},
    {websiteMsgID.svc_business, "Business"},
    {websiteMsgID.svc_business_metric_name, "MetricName"},
    {websiteMsgID.svc_business_metric_value, "BusinessValue"},
    {websiteMsgID.website_homepage_url, "URL della home page"},
    {websiteMsgID.website_proxyHost_iprop, "Host proxy"},
    {websiteMsgID.website_proxyPort_iprop, "Porta proxy"},
    {websiteMsgID.oracle_website_dont_proxy_for, "Non utilizzare proxy per"},
    {websiteMsgID.oracle_website_app_type, "Tipo di applicazione (immettere \"FORMS\" per applicazioni Forms)"}
  };
}
