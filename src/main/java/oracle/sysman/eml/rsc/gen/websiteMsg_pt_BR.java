/*
 * Supplies Brazilian Portuguese text for the nineteen websiteMsgID keys from
 * EMAGENT_DEFAULT_MESSAGE to oracle_website_app_type, as a ListResourceBundle whose getContents
 * returns one static key-text table.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The _pt_BR suffix carries a country, so getBundle for Locale("pt", "BR") tries this class before
 * websiteMsg_pt, while a request for plain pt builds candidates without BR and never reaches this
 * class.
 */
public class websiteMsg_pt_BR extends ListResourceBundle
{
  /**
   * Returns the static array itself, which exists as soon as the class initializes.
   */
  public Object[][] getContents(){
    return contents;
  }

  static final Object[][] contents = {
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE,"O valor de {0} \u00e9 {1}"},
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY,"O valor de {0} para {1} \u00e9 {2}"},
    {websiteMsgID.website_name, "Aplica\u00e7\u00e3o Web"},
    {websiteMsgID.svc_resp, "Resposta"},
    {websiteMsgID.svc_resp_stat, "Status"},
    {websiteMsgID.svc_usage, "Uso"},
    {websiteMsgID.svc_usage_metric_name, "Nome da M\u00e9trica"},
    {websiteMsgID.svc_usage_metric_value, "Valor de Uso"},
    {websiteMsgID.svc_perf, "Desempenho"},
    {websiteMsgID.svc_perf_metric_name, "Nome da M\u00e9trica"},
    {websiteMsgID.svc_perf_metric_value, "Valor de Desempenho"},
    {websiteMsgID.svc_business, "Neg\u00f3cios"},
    {websiteMsgID.svc_business_metric_name, "Nome da M\u00e9trica"},
    {websiteMsgID.svc_business_metric_value,"Valor dos Neg\u00f3cios"},
    {websiteMsgID.website_homepage_url, "URL da Homepage"},
    {websiteMsgID.website_proxyHost_iprop, "Host Proxy"},
    {websiteMsgID.website_proxyPort_iprop, "Porta Poxy"},
    {websiteMsgID.oracle_website_dont_proxy_for, "N\u00e3o usar Proxy para"},
    {websiteMsgID.oracle_website_app_type, "Tipo de Aplica\u00e7\u00e3o (digite\"FORMS\" para app de form)"}
  };
}
