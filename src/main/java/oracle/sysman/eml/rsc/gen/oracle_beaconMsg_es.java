/*
 * Supplies the Spanish display strings for beacon response metrics as a Java resource bundle. It
 * covers SOAP, NNTP, FTP, DNS, ICMP ping, IMAP, POP, LDAP, SMTP, traceroute, HTTP, SQL, JDBC, TNS,
 * port sweeper, custom script, Forms and browser web transactions. The class holds one static
 * table of key/value pairs and hands it to ListResourceBundle through getContents; that superclass
 * turns the table into a lookup map the first time it is needed. Because the class name ends in
 * _es, ResourceBundle.getBundle can pick it for a Spanish locale under the base name without the
 * suffix. Keys it lacks are then looked up in a parent bundle, if one is found.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work: getString, getObject and getKeys all read the map it
 * builds from getContents. Keys are matched case-sensitively and exactly, so
 * "beacon_ldap_ConnectTime" and "beacon_ldap_connecttime" count as different keys. Every value
 * here is a String, so getString returns it without a ClassCastException. Asking for a key that is
 * neither here nor in any parent bundle throws MissingResourceException rather than returning
 * null.
 */
public class oracle_beaconMsg_es extends ListResourceBundle
{
  /**
   * Hands the superclass the same shared array on every call, with no copying or filtering.
   * ListResourceBundle reads it when it first builds its lookup table. Each inner array must hold
   * exactly a key and a value, both non-null; a null in either slot makes that load fail with a
   * NullPointerException.
   */
  public Object[][] getContents()
  {
    // Nothing is built per call, so every lookup, whichever key it asks for, reads from the one
    // static table.
    return contents;
  }

  static final Object[][] contents =
  {

      {"beacon_soap_response", "Respuesta SOAP" },

      {"beacon_soap_transaction_name", "Nombre de la Transacci\u00F3n"},

      {"beacon_soap_beacon_name", "Nombre del Indicador"},

      {"beacon_soap_response_time", "Tiempo de Respuesta (ms)"},

      {"beacon_soap_status", "Estado"},

      {"EMAGENT_DEFAULT_MESSAGE", "El valor de {0} es {1}"},

      {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "El valor de {0} para {1} es {2}"},

      {"oracle_beacon_name","Indicador"},

      {"oracle_beacon_proxy_host","Host del Proxy"},

      {"oracle_beacon_proxy_port","Puerto del Proxy"},

      {"oracle_beacon_dont_proxy_for","No Usar Proxy para: "},

      {"bcn_resp","Respuesta"},
 
      {"bcn_resp_stat","Estado"},

      {"bcn_resp_stat_short","Estado"},

      {"beacon_nntp_response","Respuesta NNTP"},
      
      {"beacon_nntp_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_nntp_beacon_name","Nombre del Indicador"},
      
      {"beacon_nntp_status","[NNTP] Estado"},
      
      {"beacon_nntp_status_short","Estado"},
      
      {"beacon_nntp_timing","[NNTP] Tiempo Total (ms)"},
      
      {"beacon_nntp_timing_short","Tiempo Total (ms)"},
      
      {"beacon_nntp_connect_time","[NNTP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_nntp_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_nntp_send_time","[NNTP] Tiempo de Env\u00EDo de Art\u00EDculo de Noticias (ms)"},
      
      {"beacon_nntp_send_time_short","Tiempo de Env\u00EDo de Art\u00EDculo de Noticias (ms)"},
      
      {"beacon_nntp_retrieve_time","[NNTP] Tiempo de Recuperaci\u00F3n de Art\u00EDculo de Noticias (ms)"},
      
      {"beacon_nntp_retrieve_time_short","Tiempo de Recuperaci\u00F3n de Art\u00EDculo de Noticias (ms)"},
      
      {"beacon_nntp_statusMsg","[NNTP] Mensaje de Estado"},
      
      {"beacon_nntp_statusMsg_short","Mensaje de Estado"},
      
      {"beacon_ftp","Respuesta FTP"},
      
      {"beacon_ftp_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_ftp_beacon_name","Nombre del Indicador"},
      
      {"beacon_ftp_status","[FTP] Estado"},
      
      {"beacon_ftp_status_short","Estado"},
      
      {"beacon_ftp_total_time","[FTP] Tiempo Total (ms)"},
      
      {"beacon_ftp_total_time_short","Tiempo Total (ms)"},
      
      {"beacon_ftp_connect_time","[FTP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_ftp_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_ftp_login_time","[FTP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_ftp_login_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_ftp_noop_time","[FTP] Tiempo No Operativo (ms)"},
      
      {"beacon_ftp_noop_time_short","Tiempo No Operativo (ms)"},
      
      {"beacon_ftp_upload_time","[FTP] Tiempo de Carga (ms)"},
      
      {"beacon_ftp_upload_time_short","Tiempo de Carga (ms)"},
      
      {"beacon_ftp_upload_rate","[FTP] Ratio de Carga (KB/segundo)"},
      
      {"beacon_ftp_upload_rate_short","Ratio de Carga (KB/segundo)"},
      
      {"beacon_ftp_download_time","[FTP] Tiempo de Descarga (ms)"},
      
      {"beacon_ftp_download_time_short","Tiempo de Descarga (ms)"},
      
      {"beacon_ftp_download_rate","[FTP] Ratio de Descarga (KB/segundo)"},
      
      {"beacon_ftp_download_rate_short","Ratio de Descarga (KB/segundo)"},
      
      {"beacon_ftp_numretries","[FTP] N\u00FAmero de Reintentos"},
      
      {"beacon_ftp_numretries_short","N\u00FAmero de Reintentos"},
      
      {"beacon_ftp_status_description","[FTP] Descripci\u00F3n de Estado"},
      
      {"beacon_ftp_status_description_short","Descripci\u00F3n de Estado"},
      
      {"beacon_dns_response","Respuesta DNS"},
      
      {"beacon_dns_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_dns_beacon_name","Nombre del Indicador"},
      
      {"beacon_dns_status","[DNS] Estado"},
      
      {"beacon_dns_status_short","Estado"},
      
      {"beacon_dns_total_time","[DNS] Tiempo Total de Respuesta (ms)"},
      
      {"beacon_dns_total_time_short","Tiempo Total de Respuesta (ms)"},
      
      {"beacon_dns_connect_time","[DNS] Tiempo Total de Conexi\u00F3n (ms)"},
      
      {"beacon_dns_connect_time_short","Tiempo Total de Conexi\u00F3n (ms)"},
      
      {"beacon_dns_ttl","[DNS] TTL (segundos)"},
      
      {"beacon_dns_ttl_short","TTL (segundos)"},
      
      {"beacon_dns_num_retries","[DNS] N\u00FAmero de Reintentos"},
      
      {"beacon_dns_num_retries_short","N\u00FAmero de Reintentos"},
      
      {"beacon_dns_num_results","[DNS] N\u00FAmero de Resultados"},
      
      {"beacon_dns_num_results_short","N\u00FAmero de Resultados"},
      
      {"beacon_dns_result","[DNS] Resultados"},
      
      {"beacon_dns_result_short","Resultados"},
      
      {"beacon_ping","Respuesta Echo de ICMP"},
      
      {"beacon_ping_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_ping_beacon_name","Nombre del Indicador"},
      
      {"beacon_ping_avg","[Ping a ICMP] Tiempo de Respuesta (ms)"},
      
      {"beacon_ping_avg_short","Tiempo de Respuesta (ms)"},
      
      {"beacon_ping_host_status","[Ping a ICMP] Estado"},
      
      {"beacon_ping_host_status_short","Estado"},
      
      {"beacon_ping_drop_rate","[Ping a ICMP] Paquetes Borrados (%)"},
      
      {"beacon_ping_drop_rate_short","Paquetes Borrados (%)"},
      
      {"beacon_ping_num_hops","[Ping a ICMP] N\u00FAmero de Saltos"},
      
      {"beacon_ping_num_hops_short","N\u00FAmero de Saltos"},
      
      {"beacon_ping_last_host","[Ping a ICMP] \u00DAltimo Host"},
      
      {"beacon_ping_last_host_short","\u00DAltimo Host"},
      
      {"beacon_imap_response","Respuesta IMAP"},
      
      {"beacon_imap_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_imap_beacon_name","Nombre del Indicador"},
      
      {"beacon_imap_status","[IMAP] Estado"},
      
      {"beacon_imap_status_short","Estado"},
      
      {"beacon_imap_timing","[IMAP] Temporizaci\u00F3n (ms)"},
      
      {"beacon_imap_timing_short","Temporizaci\u00F3n (ms)"},
      
      {"beacon_imap_connect_time","[IMAP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_imap_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_imap_login_time","[IMAP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_imap_login_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_imap_read_email","[IMAP] Tiempo de Lectura de Correo Electr\u00F3nico (ms)"},
      
      {"beacon_imap_read_email_short","Tiempo de Lectura de Correo Electr\u00F3nico (ms)"},
      
      {"beacon_imap_list_folders_time","[IMAP] Tiempo de Visualizaci\u00F3n de Carpetas (ms)"},
      
      {"beacon_imap_list_folders_time_short","Tiempo de Visualizaci\u00F3n de Carpetas (ms)"},
      
      {"beacon_imap_statusMsg","[IMAP] Mensaje de Estado"},
      
      {"beacon_imap_statusMsg_short","Mensaje de Estado"},
      
      {"beacon_pop_response","Respuesta POP"},
      
      {"beacon_pop_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_pop_beacon_name","Nombre del Indicador"},
      
      {"beacon_pop_status","[POP] Estado"},
      
      {"beacon_pop_status_short","Estado"},
      
      {"beacon_pop_timing","[POP] Temporizaci\u00F3n (ms)"},
      
      {"beacon_pop_timing_short","Temporizaci\u00F3n (ms)"},
      
      {"beacon_pop_connect_time","[POP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_pop_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_pop_login_time","[POP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_pop_login_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_pop_read_email","[POP] Tiempo de Lectura de Correo Electr\u00F3nico (ms)"},
      
      {"beacon_pop_read_email_short","Tiempo de Lectura de Correo Electr\u00F3nico (ms)"},
      
      {"beacon_pop_statusMsg","[POP] Mensaje de Estado"},
      
      {"beacon_pop_statusMsg_short","Mensaje de Estado"},
      
      {"beacon_ldap_response","Respuesta LDAP"},
      
      {"beacon_ldap_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_ldap_beacon_name","Nombre del Indicador"},
      
      {"beacon_ldap_status","[LDAP] Estado"},
      
      {"beacon_ldap_status_short","Estado"},
      
      {"beacon_ldap_ConnectTime","[LDAP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_ldap_ConnectTime_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_ldap_MessagingSearch","[LDAP] Tiempo de B\u00FAsqueda de Mensajes (ms)"},
      
      {"beacon_ldap_MessagingSearch_short","Tiempo de B\u00FAsqueda de Mensajes (ms)"},
      
      {"beacon_ldap_AddressingSearch","[LDAP] Tiempo de B\u00FAsqueda de Direcciones (ms)"},
      
      {"beacon_ldap_AddressingSearch_short","Tiempo de B\u00FAsqueda de Direcciones (ms)"},
      
      {"beacon_ldap_BaseSearch","[LDAP] Tiempo de B\u00FAsqueda de Base (ms)"},
      
      {"beacon_ldap_BaseSearch_short","Tiempo de B\u00FAsqueda de Base (ms)"},
      
      {"beacon_ldap_CompareOp","[LDAP] Tiempo de Comparaci\u00F3n (ms)"},
      
      {"beacon_ldap_CompareOp_short","Tiempo de Comparaci\u00F3n (ms)"},
      
      {"beacon_ldap_statusMsg","[LDAP] Mensaje de Estado"},
      
      {"beacon_ldap_statusMsg_short","Mensaje de Estado"},
      
      {"beacon_smtp_response","Respuesta SMTP"},
      
      {"beacon_smtp_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_smtp_beacon_name","Nombre del Indicador"},
      
      {"beacon_smtp_status","[SMTP] Estado"},
      
      {"beacon_smtp_status_short","Estado"},
      
      {"beacon_smtp_timing","[SMTP] Tiempo Total (ms)"},
      
      {"beacon_smtp_timing_short","Tiempo Total (ms)"},
      
      {"beacon_smtp_connect_time","[SMTP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_smtp_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_smtp_send_time","[SMTP] Tiempo de Env\u00EDo de Correo Electr\u00F3nico (ms)"},
      
      {"beacon_smtp_send_time_short","Tiempo de Env\u00EDo de Correo Electr\u00F3nico (ms)"},
      
      {"beacon_smtp_statusMsg","[SMTP] Mensaje de Estado"},
      
      {"beacon_smtp_statusMsg_short","Mensaje de Estado"},
      
      {"beacon_traceroute","Rastreo de Ruta"},
      
      {"beacon_traceroute_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_traceroute_beacon_name","Nombre del Indicador"},
      
      {"beacon_traceroute_ttl_pkt","Tiempo de Actividad y N\u00FAmero de Paquete Combinado"},
      
      {"beacon_traceroute_ttl","Tiempo de Actividad"},
      
      {"beacon_traceroute_packet_number","N\u00FAmero de Paquete"},
      
      {"beacon_traceroute_inter_host_name","Nombre del Host Intermedio"},
      
      {"beacon_traceroute_inter_host_ip","IP del Host Intermedio"},
      
      {"beacon_traceroute_time","Tiempo Completo"},
      
      {"beacon_traceroute_Status","Estado de Ping"},
      
      {"beacon_http_raw","Raw de HTTP"},
      
      {"website_http_raw_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"website_http_raw_beacon_name","Nombre del Indicador"},
      
      {"website_http_raw_step_group_name","Paso / Nombre del Grupo de Pasos"},
      
      {"website_http_raw_parent_key","Principal"},
      
      {"website_http_raw_index_in_parent","\u00CDndice en Principal"},
      
      {"website_http_raw_row_type","Tipo de Fila"},
      
      {"website_http_raw_page_url","URL"},
      
      {"website_http_raw_timing","Tiempo Total Percibido (ms)"},
      
      {"website_http_raw_status","Estado"},
      
      {"website_http_raw_status_desc","Descripci\u00F3n de Estado"},
      
      {"website_http_raw_dns_time","Tiempo de DNS (ms)"},
      
      {"website_http_raw_connect_time","Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_http_raw_redirect_time","Tiempo de Redireccionamiento (ms)"},
      
      {"website_http_raw_first_byte_time","Tiempo de Primer Byte (ms)"},
      
      {"website_http_raw_html_time","Tiempo de HTML (ms)"},
      
      {"website_http_raw_content_time","Tiempo de No HTML (ms)"},
      
      {"website_http_raw_total_response_time","Tiempo Total (ms)"},
      
      {"website_http_raw_rate","Ratio de Transferencia (KB por segundo)"},
      
      {"website_http_raw_max_response_time","Tiempo Percibido de P\u00E1gina / Elemento de P\u00E1gina m\u00E1s Lento (ms)"},
      
      {"website_http_raw_avg_response_time","Tiempo Percibido por P\u00E1gina / Elemento de P\u00E1gina (ms)"},
      
      {"website_http_raw_avg_connect_time","Tiempo por Conexi\u00F3n (ms)"},
      
      {"website_http_raw_avg_first_byte_time","Tiempo de Primer Byte por P\u00E1gina (ms)"},
      
      {"website_http_raw_broken_count","Recuento de URL Interrumpidas"},
      
      {"website_http_raw_broken_details","Detalles de URL Interrumpidas"},
      
      {"website_http","Transacci\u00F3n HTTP"},
      
      {"website_http_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"website_http_beacon_name","Nombre del Indicador"},
      
      {"website_http_timing","[Transacci\u00F3n HTTP] Tiempo Total Percibido (ms)"},
      
      {"website_http_timing_short","Tiempo Total Percibido (ms)"},
      
      {"website_http_status","[Transacci\u00F3n HTTP] Estado"},
      
      {"website_http_status_short","Estado"},
      
      {"website_http_status_desc","[Transacci\u00F3n HTTP] Descripci\u00F3n de Estado"},
      
      {"website_http_status_desc_short","Descripci\u00F3n de Estado"},
      
      {"website_http_dns_time","[Transacci\u00F3n HTTP] Tiempo de DNS (ms)"},
      
      {"website_http_dns_time_short","Tiempo de DNS (ms)"},
      
      {"website_http_connect_time","[Transacci\u00F3n HTTP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_http_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_http_redirect_time","[Transacci\u00F3n HTTP] Tiempo de Redireccionamiento (ms)"},
      
      {"website_http_redirect_time_short","Tiempo de Redireccionamiento (ms)"},
      
      {"website_http_first_byte_time","[Transacci\u00F3n HTTP] Tiempo de Primer Byte (ms)"},
      
      {"website_http_first_byte_time_short","Tiempo de Primer Byte (ms)"},
      
      {"website_http_html_time","[Transacci\u00F3n HTTP] Tiempo de HTML (ms)"},
      
      {"website_http_html_time_short","Tiempo de HTML (ms)"},
      
      {"website_http_content_time","[Transacci\u00F3n HTTP] Tiempo de No HTML (ms)"},
      
      {"website_http_content_time_short","Tiempo de No HTML (ms)"},
      
      {"website_http_total_response_time","[Transacci\u00F3n HTTP] Tiempo Total (ms)"},
      
      {"website_http_total_response_time_short","Tiempo Total (ms)"},
      
      {"website_http_rate","[Transacci\u00F3n HTTP] Ratio de Transferencia (KB por segundo)"},
      
      {"website_http_rate_short","Ratio de Transferencia (KB por segundo)"},
      
      {"website_http_max_response_time","[Transacci\u00F3n HTTP] Tiempo Percibido de P\u00E1gina m\u00E1s Lenta (ms)"},
      
      {"website_http_max_response_time_short","Tiempo Percibido de P\u00E1gina m\u00E1s Lenta (ms)"},
      
      {"website_http_avg_response_time","[Transacci\u00F3n HTTP] Tiempo Percibido por P\u00E1gina (ms)"},
      
      {"website_http_avg_response_time_short","Tiempo Percibido por P\u00E1gina (ms)"},
      
      {"website_http_avg_connect_time","[Transacci\u00F3n HTTP] Tiempo por Conexi\u00F3n (ms)"},
      
      {"website_http_avg_connect_time_short","Tiempo por Conexi\u00F3n (ms)"},
      
      {"website_http_avg_first_byte_time","[Transacci\u00F3n HTTP] Tiempo de Primer Byte por P\u00E1gina (ms)"},
      
      {"website_http_avg_first_byte_time_short","Tiempo de Primer Byte por P\u00E1gina (ms)"},
      
      {"website_http_uagroup","Grupo de Pasos de HTTP"},
      
      {"website_http_uagroup_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"website_http_uagroup_beacon_name","Nombre del Indicador"},
      
      {"website_http_uagroup_uagroup_name","Nombre del Grupo de Pasos"},
      
      {"website_http_uagroup_timing","[Grupo de Pasos de HTTP] Tiempo Total Percibido (ms)"},
      
      {"website_http_uagroup_timing_short","Tiempo Total Percibido (ms)"},
      
      {"website_http_uagroup_status","[Grupo de Pasos de HTTP] Estado"},
      
      {"website_http_uagroup_status_short","Estado"},
      
      {"website_http_uagroup_status_desc","[Grupo de Pasos de HTTP] Descripci\u00F3n de Estado"},
      
      {"website_http_uagroup_status_desc_short","Descripci\u00F3n de Estado"},
      
      {"website_http_uagroup_dns_time","[Grupo de Pasos de HTTP] Tiempo de DNS (ms)"},
      
      {"website_http_uagroup_dns_time_short","Tiempo de DNS (ms)"},
      
      {"website_http_uagroup_connect_time","[Grupo de Pasos de HTTP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_http_uagroup_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_http_uagroup_redirect_time","[Grupo de Pasos de HTTP] Tiempo de Redireccionamiento (ms)"},
      
      {"website_http_uagroup_redirect_time_short","Tiempo de Redireccionamiento (ms)"},
      
      {"website_http_uagroup_first_byte_time","[Grupo de Pasos de HTTP] Tiempo de Primer Byte (ms)"},
      
      {"website_http_uagroup_first_byte_time_short","Tiempo de Primer Byte (ms)"},
      
      {"website_http_uagroup_html_time","[Grupo de Pasos de HTTP] Tiempo de HTML (ms)"},
      
      {"website_http_uagroup_html_time_short","Tiempo de HTML (ms)"},
      
      {"website_http_uagroup_content_time","[Grupo de Pasos de HTTP] Tiempo de No HTML (ms)"},
      
      {"website_http_uagroup_content_time_short","Tiempo de No HTML (ms)"},
      
      {"website_http_uagroup_total_response_time","[Grupo de Pasos de HTTP] Tiempo Total (ms)"},
      
      {"website_http_uagroup_total_response_time_short","Tiempo Total (ms)"},
      
      {"website_http_uagroup_rate","[Grupo de Pasos de HTTP] Ratio de Transferencia (KB por segundo)"},
      
      {"website_http_uagroup_rate_short","Ratio de Transferencia (KB por segundo)"},
      
      {"website_http_uagroup_max_response_time","[Grupo de Pasos de HTTP] Tiempo Percibido de P\u00E1gina m\u00E1s Lenta (ms)"},
      
      {"website_http_uagroup_max_response_time_short","Tiempo Percibido de P\u00E1gina m\u00E1s Lenta (ms)"},
      
      {"website_http_uagroup_avg_response_time","[Grupo de Pasos de HTTP] Tiempo Percibido por P\u00E1gina (ms)"},
      
      {"website_http_uagroup_avg_response_time_short","Tiempo Percibido por P\u00E1gina (ms)"},
      
      {"website_http_uagroup_avg_connect_time","[Grupo de Pasos de HTTP] Tiempo por Conexi\u00F3n (ms)"},
      
      {"website_http_uagroup_avg_connect_time_short","Tiempo por Conexi\u00F3n (ms)"},
      
      {"website_http_uagroup_avg_first_byte_time","[Grupo de Pasos de HTTP] Tiempo de Primer Byte por P\u00E1gina (ms)"},
      
      {"website_http_uagroup_avg_first_byte_time_short","Tiempo de Primer Byte por P\u00E1gina (ms)"},
      
      {"website_http_uagroup_broken_count","[Grupo de Pasos de HTTP] Recuento de URL Interrumpidas"},
      
      {"website_http_uagroup_broken_count_short","Recuento de URL Interrumpidas"},
      
      {"website_http_uagroup_broken_details","[Grupo de Pasos de HTTP] Detalles de URL Interrumpidas"},
      
      {"website_http_uagroup_broken_details_short","Detalles de URL Interrumpidas"},
      
      {"website_http_page","Acci\u00F3n del Usuario HTTP"},
      
      {"website_http_page_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"website_http_page_beacon_name","Nombre del Indicador"},
      
      {"website_http_page_step_name","Nombre de la P\u00E1gina"},
      
      {"website_http_page_parent_key","P\u00E1gina Principal"},
      
      {"website_http_page_index_in_parent","\u00CDndice en Principal"},
      
      {"website_http_page_page_url","[Paso de HTTP] URL"},
      
      {"website_http_page_page_url_short","URL"},
      
      {"website_http_page_timing","[Paso de HTTP] Tiempo Total Percibido (ms)"},
      
      {"website_http_page_timing_step","Tiempo Total Percibido (ms)"},
      
      {"website_http_page_status","[Paso de HTTP] Estado"},
      
      {"website_http_page_status_short","Estado"},
      
      {"website_http_page_status_desc","[Paso de HTTP] Descripci\u00F3n de Estado"},
      
      {"website_http_page_status_desc_short","Descripci\u00F3n de Estado"},
      
      {"website_http_page_dns_time","[Paso de HTTP] Tiempo de DNS (ms)"},
      
      {"website_http_page_dns_time_short","Tiempo de DNS (ms)"},
      
      {"website_http_page_connect_time","[Paso de HTTP] Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_http_page_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_http_page_redirect_time","[Paso de HTTP] Tiempo de Redireccionamiento (ms)"},
      
      {"website_http_page_redirect_time_short","Tiempo de Redireccionamiento (ms)"},
      
      {"website_http_page_first_byte_time","[Paso de HTTP] Tiempo de Primer Byte (ms)"},
      
      {"website_http_page_first_byte_time_short","Tiempo de Primer Byte (ms)"},
      
      {"website_http_page_html_time","[Paso de HTTP] Tiempo de HTML (ms)"},
      
      {"website_http_page_html_time_short","Tiempo de HTML (ms)"},
      
      {"website_http_page_content_time","[Paso de HTTP] Tiempo de No HTML (ms)"},
      
      {"website_http_page_content_time_short","Tiempo de No HTML (ms)"},
      
      {"website_http_page_total_response_time","[Paso de HTTP] Tiempo Total (ms)"},
      
      {"website_http_page_total_response_time_short","Tiempo Total (ms)"},
      
      {"website_http_page_rate","[Paso de HTTP] Ratio de Transferencia (KB por segundo)"},
      
      {"website_http_page_rate_short","Ratio de Transferencia (KB por segundo)"},
      
      {"website_http_page_max_response_time","[Paso de HTTP] Tiempo Percibido de Elemento de P\u00E1gina m\u00E1s Lento (ms)"},
      
      {"website_http_page_max_response_time_short","Tiempo Percibido de Elemento de P\u00E1gina m\u00E1s Lento (ms)"},
      
      {"website_http_page_avg_response_time","[Paso de HTTP] Tiempo Percibido por Elemento de P\u00E1gina (ms)"},
      
      {"website_http_page_avg_response_time_short","Tiempo Percibido por Elemento de P\u00E1gina (ms)"},
      
      {"website_http_page_avg_connect_time","[Paso de HTTP] Tiempo por Conexi\u00F3n (ms)"},
      
      {"website_http_page_avg_connect_time_short","Tiempo por Conexi\u00F3n (ms)"},
      
      {"website_http_page_avg_first_byte_time","[Paso de HTTP] Tiempo de Primer Byte por Elemento de P\u00E1gina (ms)"},
      
      {"website_http_page_avg_first_byte_time_short","Tiempo de Primer Byte por Elemento de P\u00E1gina (ms)"},
      
      {"website_http_page_broken_count","[Paso de HTTP] Recuento de URL Interrumpidas"},
      
      {"website_http_page_broken_count_short","Recuento de URL Interrumpidas"},
      
      {"website_http_page_broken_details","[Paso de HTTP] Contenido de URL Interrumpidas"},
      
      {"website_http_page_broken_details_short","Contenido de URL Interrumpidas"},
      
      {"website_content","Contenido HTTP"},
      
      {"website_content_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"website_content_beacon_name","Nombre del Indicador"},
      
      {"website_content_timing","Tiempo Total Percibido (ms)"},
      
      {"website_content_status","Estado"},
      
      {"website_content_status_desc","Descripci\u00F3n de Estado"},
      
      {"website_content_dns_time","Tiempo de DNS (ms)"},
      
      {"website_content_connect_time","Tiempo de Conexi\u00F3n (ms)"},
      
      {"website_content_redirect_time","Tiempo de Redireccionamiento (ms)"},
      
      {"website_content_first_byte_time","Tiempo de Primer Byte (ms)"},
      
      {"website_content_html_time","Tiempo de HTML (ms)"},
      
      {"website_content_content_time","Tiempo de No HTML (ms)"},
      
      {"website_content_total_response_time","Tiempo Total (ms)"},
      
      {"website_content_rate","Ratio de Transferencia (KB por segundo)"},
      
      {"website_content_max_response_time","Tiempo Percibido de P\u00E1gina m\u00E1s Lenta (ms)"},
      
      {"website_content_avg_response_time","Tiempo Percibido por P\u00E1gina / Elemento de P\u00E1gina (ms)"},
      
      {"website_content_total_bytes","Total de Bytes"},
      
      {"website_content_html_bytes","Bytes de HTML"},
      
      {"website_content_content_bytes","Bytes de Contenido de P\u00E1gina"},
      
      {"website_content_request_count","Recuento de Solicitudes"},
      
      {"website_content_content_count","Recuento de Contenido de P\u00E1gina"},
      
      {"beacon_http_content_redirect_count","Recuento de Redireccionamientos"},
      
      {"website_content_avg_connect_time","Tiempo Medio de Conexi\u00F3n (ms)"},
      
      {"website_content_avg_first_byte_time","Tiempo Medio de Primer Byte (ms)"},
      
      {"beacon_sql","Respuesta SQL de Oracle"},
      
      {"beacon_sql_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_sql_beacon_name","Nombre del Indicador"},
      
      {"beacon_sql_status","[SQL] Estado"},
      
      {"beacon_sql_status_short","Estado"},
      
      {"beacon_sql_total_time","[SQL] Tiempo Total (ms)"},
      
      {"beacon_sql_total_time_short","Tiempo Total (ms)"},
      
      {"beacon_sql_connect_time","[SQL] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_sql_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_sql_prepare_time","[SQL] Tiempo de Preparaci\u00F3n (ms)"},
      
      {"beacon_sql_prepare_time_short","Tiempo de Preparaci\u00F3n (ms)"},
      
      {"beacon_sql_execute_time","[SQL] Tiempo de Ejecuci\u00F3n (ms)"},
      
      {"beacon_sql_execute_time_short","Tiempo de Ejecuci\u00F3n (ms)"},
      
      {"beacon_sql_fetch_time","[SQL] Tiempo de Recuperaci\u00F3n (ms)"},
      
      {"beacon_sql_fetch_time_short","Tiempo de Recuperaci\u00F3n (ms)"},
      
      {"beacon_sql_close_time","[SQL] Tiempo de Cierre (ms)"},
      
      {"beacon_sql_close_time_short","Tiempo de Cierre (ms)"},
      
      {"beacon_sql_numrows","[SQL] N\u00FAmero de Filas Recuperadas"},
      
      {"beacon_sql_numrows_short","N\u00FAmero de Filas Recuperadas"},
      
      {"beacon_sql_total_time_per_row","[SQL] Tiempo Total por Fila (ms)"},
      
      {"beacon_sql_total_time_per_row_short","Tiempo Total por Fila (ms)"},
      
      {"beacon_sql_fetch_time_per_row","[SQL] Tiempo de Recuperaci\u00F3n por Fila (ms)"},
      
      {"beacon_sql_fetch_time_per_row_sql","Tiempo de Recuperaci\u00F3n por Fila (ms)"},
      
      {"beacon_sql_status_description","[SQL] Descripci\u00F3n de Estado"},
      
      {"beacon_sql_status_description_short","Descripci\u00F3n de Estado"},
      
      {"beacon_jdbc","Respuesta SQL de JDBC"},
      
      {"beacon_jdbc_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_jdbc_beacon_name","Nombre del Indicador"},
      
      {"beacon_jdbc_status","[JDBC] Estado"},
      
      {"beacon_jdbc_status_short","Estado"},
      
      {"beacon_jdbc_total_time","[JDBC] Tiempo Total (ms)"},
      
      {"beacon_jdbc_total_time_short","Tiempo Total (ms)"},
      
      {"beacon_jdbc_connect_time","(JDBC) Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_jdbc_connect_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_jdbc_prepare_time","[JDBC] Tiempo de Preparaci\u00F3n (ms)"},
      
      {"beacon_jdbc_prepare_time_short","Tiempo de Preparaci\u00F3n (ms)"},
      
      {"beacon_jdbc_execute_time","[JDBC Tiempo de Ejecuci\u00F3n (ms)"},
      
      {"beacon_jdbc_execute_time_short","Tiempo de Ejecuci\u00F3n (ms)"},
      
      {"beacon_jdbc_fetch_time","[JDBC] Tiempo de Recuperaci\u00F3n (ms)"},
      
      {"beacon_jdbc_fetch_time_short","Tiempo de Recuperaci\u00F3n (ms)"},
      
      {"beacon_jdbc_close_time","[JDBC] Tiempo de Cierre (ms)"},
      
      {"beacon_jdbc_close_time_short","Tiempo de Cierre (ms)"},
      
      {"beacon_jdbc_numrows","[JDBC] N\u00FAmero de Filas Recuperadas"},
      
      {"beacon_jdbc_numrows_short","N\u00FAmero de Filas Recuperadas"},
      
      {"beacon_jdbc_total_time_per_row","[JDBC] Tiempo Total por Fila (ms)"},
      
      {"beacon_jdbc_total_time_per_row_short","Tiempo Total por Fila (ms)"},
      
      {"beacon_jdbc_fetch_time_per_row","[JDBC] Tiempo de Recuperaci\u00F3n por Fila (ms)"},
      
      {"beacon_jdbc_fetch_time_per_row_jdbc","Tiempo de Recuperaci\u00F3n por Fila (ms)"},
      
      {"beacon_jdbc_status_description","[JDBC] Descripci\u00F3n de Estado"},
      
      {"beacon_jdbc_status_description_short","Descripci\u00F3n de Estado"},
      
      {"beacon_tns","Respuesta de Ping a TNS"},
      
      {"beacon_tns_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_tns_beacon_name","Nombre del Indicador"},
      
      {"beacon_tns_status","[TNS] Estado"},
      
      {"beacon_tns_status_short","Estado"},
      
      {"beacon_tns_response_time","[TNS] Tiempo Medio de Respuesta (ms)"},
      
      {"beacon_tns_response_time_short","Tiempo Medio de Respuesta (ms)"},
      
      {"beacon_tns_drop_rate","[TNS] Ping Borrados (%)"},
      
      {"beacon_tns_drop_rate_short","Ping Borrados (%)"},
      
      {"beacon_port_sweeper","Comprobador de Puertos"},
      
      {"beacon_port_sweeper_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_port_sweeper_beacon_name","Nombre del Indicador"},
      
      {"beacon_port_sweeper_status","[Comprobador de Puertos] Estado"},
      
      {"beacon_port_sweeper_status_short","Estado"},
      
      {"beacon_port_sweeper_unexpectedly_open","[Comprobador de Puertos] Puertos Abiertos Inesperadamente"},
      
      {"beacon_port_sweeper_unexpectedly_open_short","Puertos Abiertos Inesperadamente"},
      
      {"beacon_port_sweeper_unexpectedly_closed","[Comprobador de Puertos] Puertos Cerrados Inesperadamente"},
      
      {"beacon_port_sweeper_unexpectedly_closed_short","Puertos Cerrados Inesperadamente"},
      
      {"beacon_os_response","Respuesta del Sistema Operativo"},
      
      {"beacon_os_response_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_os_response_beacon_name","Nombre del Indicador"},
      
      {"beacon_os_response_status","[Archivo de Comandos Personalizado] Estado"},
      
      {"beacon_os_response_status_short","Estado"},
      
      {"beacon_os_response_total_time","[Archivo de Comandos Personalizado] Tiempo Total (ms)"},
      
      {"beacon_os_response_total_time_short","Tiempo Total (ms)"},
      
      {"beacon_os_response_num_retries","N\u00FAmero de Reintentos"},
      
      {"beacon_os_response_custom_metric_1","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 1"},
      
      {"beacon_os_response_custom_metric_1_short","M\u00E9trica Personalizada 1"},
      
      {"beacon_os_response_custom_metric_2","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 2"},
      
      {"beacon_os_response_custom_metric_2_short","M\u00E9trica Personalizada 2"},
      
      {"beacon_os_response_custom_metric_3","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 3"},
      
      {"beacon_os_response_custom_metric_3_short","M\u00E9trica Personalizada 3"},
      
      {"beacon_os_response_custom_metric_4","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 4"},
      
      {"beacon_os_response_custom_metric_4_short","M\u00E9trica Personalizada 4"},
      
      {"beacon_os_response_custom_metric_5","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 5"},
      
      {"beacon_os_response_custom_metric_5_short","M\u00E9trica Personalizada 5"},
      
      {"beacon_os_response_custom_metric_6","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 6"},
      
      {"beacon_os_response_custom_metric_6_short","M\u00E9trica Personalizada 6"},
      
      {"beacon_os_response_custom_metric_7","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 7"},
      
      {"beacon_os_response_custom_metric_7_short","M\u00E9trica Personalizada 7"},
      
      {"beacon_os_response_custom_metric_8","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 8"},
      
      {"beacon_os_response_custom_metric_8_short","M\u00E9trica Personalizada 8"},
      
      {"beacon_os_response_custom_metric_9","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 9"},
      
      {"beacon_os_response_custom_metric_9_short","M\u00E9trica Personalizada 9"},
      
      {"beacon_os_response_custom_metric_10","[Archivo de Comandos Personalizado] M\u00E9trica Personalizada 10"},
      
      {"beacon_os_response_custom_metric_10_short","M\u00E9trica Personalizada 10"},
      
      {"test_response","Respuesta de Prueba"},
      
      {"test_response_status","[Respuesta de Prueba] Estado"},
      
      {"test_response_status_short","Estado"},
      
      {"beacon_forms","Respuesta de Forms"},
      
      {"beacon_forms_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_forms_beacon_name","Nombre del Indicador"},
      
      {"beacon_forms_status","[Forms] Estado"},
      
      {"beacon_forms_status_short","Estado"},
      
      {"beacon_forms_total_time","[Forms] Tiempo Total (ms)"},
      
      {"beacon_forms_total_time_short","Tiempo Total (ms)"},
      
      {"beacon_forms_login_time","[Forms] Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_forms_login_time_short","Tiempo de Conexi\u00F3n (ms)"},
      
      {"beacon_forms_forms_time","[Forms] Tiempo de Forms (ms)"},
      
      {"beacon_forms_forms_time_short","Tiempo de Forms (ms)"},
      
      {"beacon_forms_avg_time_per_msg","[Forms] Tiempo Medio por Mensaje (ms)"},
      
      {"beacon_forms_avg_time_per_msg_short","Tiempo Medio por Mensaje (ms)"},
      
      {"beacon_forms_slowest_time","[Forms] Tiempo m\u00E1s Lento (ms)"},
      
      {"beacon_forms_slowest_time_short","Tiempo m\u00E1s Lento (ms)"},
      
      {"beacon_forms_network_time","[Forms] Latencia de Red (ms)"},
      
      {"beacon_forms_network_time_short","Latencia de Red (ms)"},
      
      {"beacon_forms_db_time","[Forms] Tiempo de Base de Datos (ms)"},
      
      {"beacon_forms_db_time_short","Tiempo de Base de Datos (ms)"},
      
      {"beacon_forms_server_time","[Forms] Tiempo de Servidor (ms)"},
      
      {"beacon_forms_server_time_short","Tiempo de Servidor (ms)"},
      
      {"beacon_forms_status_description","[Forms] Descripci\u00F3n de Estado"},
      
      {"beacon_forms_status_description_short","Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml_raw","Raw de Transacci\u00F3n Web (Explorador)"},
      
      {"beacon_dhtml_raw_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_dhtml_raw_beacon_name","Nombre del Indicador"},
      
      {"beacon_dhtml_raw_step_group_name","Paso / Nombre del Grupo de Pasos"},
      
      {"beacon_dhtml_raw_row_type","Tipo de Fila"},
      
      {"beacon_dhtml_raw_timing","[Raw de Transacci\u00F3n Web (Explorador)] Tiempo Total (ms)"},
      
      {"beacon_dhtml_raw_timing_short","Tiempo Total (ms)"},
      
      {"beacon_dhtml_raw_status","[Raw de Transacci\u00F3n Web (Explorador)] Estado"},
      
      {"beacon_dhtml_raw_status_short","Estado"},
      
      {"beacon_dhtml_raw_status_desc","[Raw de Transacci\u00F3n Web (Explorador)] Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml_raw_status_desc_short","Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml","Transacci\u00F3n Web (Explorador)"},
      
      {"beacon_dhtml_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_dhtml_beacon_name","Nombre del Indicador"},
      
      {"beacon_dhtml_timing","[Transacci\u00F3n Web (Explorador)] Tiempo Total (ms)"},
      
      {"beacon_dhtml_timing_short","Tiempo Total (ms)"},
      
      {"beacon_dhtml_status","[Transacci\u00F3n Web (Explorador)] Estado"},
      
      {"beacon_dhtml_status_short","Estado"},
      
      {"beacon_dhtml_status_desc","[Transacci\u00F3n Web (Explorador)] Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml_status_desc_short","Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml_uagroup","Grupo de Pasos de Transacci\u00F3n Web (Explorador)"},
      
      {"beacon_dhtml_uagroup_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_dhtml_uagroup_beacon_name","Nombre del Indicador"},
      
      {"beacon_dhtml_uagroup_uagroup_name","Nombre del Grupo de Pasos"},
      
      {"beacon_dhtml_uagroup_timing","[Grupo de Pasos de Transacci\u00F3n Web (Explorador)] Tiempo Total (ms)"},
      
      {"beacon_dhtml_uagroup_timing_short","Tiempo Total (ms)"},
      
      {"beacon_dhtml_uagroup_status","[Grupo de Pasos de Transacci\u00F3n Web (Explorador)] Estado"},
      
      {"beacon_dhtml_uagroup_status_short","Estado"},
      
      {"beacon_dhtml_uagroup_status_desc","[Grupo de Pasos de Transacci\u00F3n Web (Explorador)] Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml_uagroup_status_desc_short","Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml_page","Paso de Transacci\u00F3n Web (Explorador)"},
      
      {"beacon_dhtml_page_transaction_name","Nombre de la Transacci\u00F3n"},
      
      {"beacon_dhtml_page_beacon_name","Nombre del Indicador"},
      
      {"beacon_dhtml_page_step_name","Nombre de la P\u00E1gina"},
      
      {"beacon_dhtml_page_timing","[Paso de Transacci\u00F3n Web (Explorador)] Tiempo Total (ms)"},
      
      {"beacon_dhtml_page_timing_short","Tiempo Total (ms)"},
      
      {"beacon_dhtml_page_status","[Paso de Transacci\u00F3n Web (Explorador)] Estado"},
      
      {"beacon_dhtml_page_status_short","Estado"},
      
      {"beacon_dhtml_page_status_desc","[Paso de Transacci\u00F3n Web (Explorador)] Descripci\u00F3n de Estado"},
      
      {"beacon_dhtml_page_status_desc_short","Descripci\u00F3n de Estado"}
  };
}
