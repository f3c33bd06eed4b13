/*
 * Gives Spanish labels for the DNS test keys, chosen by ResourceBundle.getBundle for Spanish
 * locales. It defines the same 22 keys as the default bundle, and any key missing here falls back
 * to that bundle's English text.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_es
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  /**
   * Accented letters are written literally, so the file must be compiled with a matching source
   * encoding or these labels come out garbled.
   */
  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "Consulta DNS"},
    { DNS_ADDRESS, "Dirección"},
    {DNS_QUERYTYPE, "Tipo de Consulta"},
    { DNS_QUERYTYPE_ADDRESS, "Dirección IP (A)"},
    { DNS_QUERYTYPE_MX, "Registro de Correo Electrónico (MX)"},
    { DNS_QUERYTYPE_CNAME, "Alias (CNAME)"},
    {DNS_VALIDATION, "Resultados Esperados"},
    { DNS_SERVER, "Servidor DNS"},
    { DNS_NAMESERVER, "IP del Servidor DNS"},
    { DNS_NAMESERVERPORT, "Puerto del Servidor DNS"},
    {DNS_CLIENT, "Cliente"},
    { DNS_SRCADDR, "IP de Cliente"},
    { DNS_SRCPORT, "Puerto del Cliente"},
     {DNS_ADVANCED, "Avanzado"},
    { DNS_PROTOCOL, "Protocolo"},
    { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "Timeout (segundos)"},
    { DNS_NUMRETRIES, "Número de Reintentos"},
    {DNS_RETRYINTERVAL, "Intervalo entre Reintentos (segundos)"},
    {DNS_COLLECTION_INTERVAL, "Intervalo de Recopilación (minutos)"}
  }; 
}
