/*
 * Gives Brazilian Portuguese labels for the DNS test keys. Locale pt_BR selects this class;
 * Portuguese locales with another country do not, and continue down getBundle's candidate list
 * toward the default bundle.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_pt_BR
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  /**
   * Accented letters are written literally and need a matching source encoding at compile time;
   * the 22 rows mirror the default bundle's keys.
   */
  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "Consulta DNS"},
    { DNS_ADDRESS, "Endereço"},
    {DNS_QUERYTYPE, "Tipo de Consulta"},
    { DNS_QUERYTYPE_ADDRESS, "Endereço IP (A)"},
    { DNS_QUERYTYPE_MX, "Registro de E-mail (MX)"},
    { DNS_QUERYTYPE_CNAME, "Apelido (CNAME)"},
     {DNS_VALIDATION, "Resultados Esperados"},
     {DNS_SERVER, "Servidor DNS"},
     { DNS_NAMESERVER, "IP do Servidor DNS"},
     { DNS_NAMESERVERPORT, "Porta do Servidor DNS"},
    {DNS_CLIENT, "Cliente"},
    { DNS_SRCADDR, "IP do Cliente"},
    { DNS_SRCPORT, "Porta do Cliente"},
     {DNS_ADVANCED, "Avançado"},
     { DNS_PROTOCOL, "Protocolo"},
     { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "Timeout (segundos)"},
    { DNS_NUMRETRIES, "Número de Repetições"},
    {DNS_RETRYINTERVAL, "Intervalo Entre Repetições (segundos)"},
    {DNS_COLLECTION_INTERVAL, "Intervalo de Coleta (minutos)"}
    
  }; 
}
