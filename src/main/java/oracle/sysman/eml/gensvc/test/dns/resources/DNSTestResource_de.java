/*
 * Gives German labels for the DNS test keys, chosen by ResourceBundle.getBundle for German
 * locales. Its rows cover the same 22 keys as the default bundle, in the same order; a key dropped
 * from here would be served from the default bundle's English text.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_de
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  /**
   * Protocol names and record codes in parentheses stay untranslated, matching the other bundles.
   */
  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "DNS-Abfrage"},
    { DNS_ADDRESS, "Adresse"},
    {DNS_QUERYTYPE, "Typ der Abfrage"},
    { DNS_QUERYTYPE_ADDRESS, "IP-Adresse (A)"},
    { DNS_QUERYTYPE_MX, "E-Mail-Aufzeichnung (MX)"},
    { DNS_QUERYTYPE_CNAME, "Aliasname (CNAME)"},
    {DNS_VALIDATION, "Erwartete Ergebnisse"},
    { DNS_SERVER, "DNS-Server"},
    { DNS_NAMESERVER, "DNS-Server-IP"},
    { DNS_NAMESERVERPORT, "DNS-Server-Port"},
    {DNS_CLIENT, "Client"},
    { DNS_SRCADDR, "Client-IP"},
    { DNS_SRCPORT, "Client-Port"},
     {DNS_ADVANCED, "Erweitert"},
    { DNS_PROTOCOL, "Protokoll"},
    { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "Timeout (Sekunden)"},
    { DNS_NUMRETRIES, "Anzahl Wiederholungsversuche"},
    {DNS_RETRYINTERVAL, "Intervall zwischen Wiederholungsversuchen (Sekunden)"},
    {DNS_COLLECTION_INTERVAL, "Erfassungsintervall (Minuten)"}

  }; 
}
