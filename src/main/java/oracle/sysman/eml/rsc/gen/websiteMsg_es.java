/*
 * Supplies Spanish text for the same nineteen websiteMsgID keys as the other locale bundles,
 * through a ListResourceBundle whose getContents returns one static table that ResourceBundle
 * turns into its key lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Found by ResourceBundle.getBundle through the _es suffix; a locale such as es_MX reaches this
 * class when no es_MX bundle exists.
 */
public class websiteMsg_es extends ListResourceBundle
{   
  /**
   * Static fields initialize with the class, so contents is ready before this method can first
   * run, although it is declared below.
   */
  public Object[][] getContents(){
    return contents;
  }

  /**
   * The oracle_website_dont_proxy_for text ends with a colon and a space; both are part of the
   * value, unlike the other bundles' versions of this label.
   */
  static final Object[][] contents = {
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE,"El valor de {0} es {1}"},
    {websiteMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY,"El valor de {0} para {1} es {2}"},
    {websiteMsgID.website_name, "Aplicaci\u00f3n Web"},
    {websiteMsgID.svc_resp, "Respuesta"},
    {websiteMsgID.svc_resp_stat, "Estado"},
    {websiteMsgID.svc_usage, "Uso"},
    {websiteMsgID.svc_usage_metric_name, "Nombre de la M\u00e9trica"},
    {websiteMsgID.svc_usage_metric_value, "Valor de Uso"},
    {websiteMsgID.svc_perf, "Rendimiento"},
    {websiteMsgID.svc_perf_metric_name, "Nombre de la M\u00e9trica"},
    {websiteMsgID.svc_perf_metric_value, "Valor de Rendimiento"},
    {websiteMsgID.svc_business, "Negocio"},
    {websiteMsgID.svc_business_metric_name, "Nombre de la M\u00e9trica"},
    {websiteMsgID.svc_business_metric_value, "Valor de Negocio"},
    {websiteMsgID.website_homepage_url, "URL de la P\u00e1gina Inicial"},
    {websiteMsgID.website_proxyHost_iprop, "Host del Proxy"},
    {websiteMsgID.website_proxyPort_iprop, "Puerto del Proxy"},
    {websiteMsgID.oracle_website_dont_proxy_for, "No Usar Proxy para: "},
    {websiteMsgID.oracle_website_app_type, "Tipo de Aplicaci\u00f3n (introduzca \"FORMS\" para forms app)"}
  };
}
