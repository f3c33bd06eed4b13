/*
 * Supplies French text for the nineteen websiteMsgID keys from EMAGENT_DEFAULT_MESSAGE to
 * oracle_website_app_type, as a ListResourceBundle whose getContents returns a single static
 * table.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The _fr suffix lets ResourceBundle.getBundle select this class for French locales, fr_CA
 * included when no fr_CA class is present.
 */
public class websiteMsg_fr extends ListResourceBundle
{   
  /**
   * Hands out the static array directly rather than a copy.
   */
  public Object[][] getContents(){
    return contents;
  }

  /**
   * The metric name and value keys keep ASCII text such as "MetricName" and "UsageValue", while
   * the group labels above them are translated.
   */
  static final Object[][] contents = {
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE,"La valeur de {0} est {1}"},
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY,"La valeur de {0} pour {1} est {2}"},
    {websiteMsgID.website_name, "Application Web"},
    {websiteMsgID.svc_resp, "R\u00e9ponse"},
    {websiteMsgID.svc_resp_stat, "Statut"},
    {websiteMsgID.svc_usage, "Utilisation"},
    {websiteMsgID.svc_usage_metric_name, "MetricName"},
    {websiteMsgID.svc_usage_metric_value, "UsageValue"},
    {websiteMsgID.svc_perf, "Performances"},
    {websiteMsgID.svc_perf_metric_name, "MetricName"},
    {websiteMsgID.svc_perf_metric_value, "PerformanceValue"},
    {websiteMsgID.svc_business, "Activit\u00e9s"},
    {websiteMsgID.svc_business_metric_name, "MetricName"},
    {websiteMsgID.svc_business_metric_value, "BusinessValue"},
    {websiteMsgID.website_homepage_url, "URL de la page d'accueil"},
    {websiteMsgID.website_proxyHost_iprop, "H\u00f4te proxy"},
    {websiteMsgID.website_proxyPort_iprop, "Port proxy"},
    {websiteMsgID.oracle_website_dont_proxy_for, "Ne pas utiliser le proxy pour"},
    {websiteMsgID.oracle_website_app_type, "Type d'application (entrer \"FORMS\" pour l'application Forms)"}
  };
}
