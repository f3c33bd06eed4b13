/*
 * Gives Italian labels for the DNS test keys, chosen by ResourceBundle.getBundle for Italian
 * locales. It holds the same 22 keys as the default bundle, so no lookup falls through to the
 * English parent.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_it
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  /**
   * Rows follow the default bundle's key order, so a missing or extra key shows up when the locale
   * files are compared line by line.
   */
  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "Query DNS"},
    { DNS_ADDRESS, "Indirizzo"},
    {DNS_QUERYTYPE, "Tipo di query"},
    { DNS_QUERYTYPE_ADDRESS, "Indirizzo IP (A)"},
    { DNS_QUERYTYPE_MX, "Record posta elettronica (MX)"},
    { DNS_QUERYTYPE_CNAME, "Alias (CNAME)"},
    {DNS_VALIDATION, "Risultati previsti"},
    { DNS_SERVER, "Server DNS"},
    { DNS_NAMESERVER, "IP server DNS"},
    { DNS_NAMESERVERPORT, "Porta server DNS"},
    {DNS_CLIENT, "Client"},
    { DNS_SRCADDR, "IP client"},
    { DNS_SRCPORT, "Porta client"},
     {DNS_ADVANCED, "Avanzato"},
    { DNS_PROTOCOL, "Protocollo"},
    { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "Timeout (secondi)"},
    { DNS_NUMRETRIES, "Numero di nuovi tentativi"},
    {DNS_RETRYINTERVAL, "Intervallo tra nuovi tentativi (secondi)"},
    {DNS_COLLECTION_INTERVAL, "Intervallo di raccolta (minuti)"}
   
  }; 
}
