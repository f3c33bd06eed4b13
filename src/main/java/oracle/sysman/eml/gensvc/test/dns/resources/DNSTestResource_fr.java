/*
 * Gives French labels for the DNS test keys, chosen by ResourceBundle.getBundle for French
 * locales. It carries the same 22 keys as the default bundle; a missing key would fall back to the
 * English text.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_fr
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  /**
   * getString returns the apostrophe in the query-type label as written, while MessageFormat would
   * treat a single quote as quoting; accented letters need a matching source encoding.
   */
  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "Interrogation DNS"},
    { DNS_ADDRESS, "Adresse"},
    {DNS_QUERYTYPE, "Type d'interrogation"},
    { DNS_QUERYTYPE_ADDRESS, "Adresse IP (A)"},
    { DNS_QUERYTYPE_MX, "Enregistrement de courrier électronique (MX)"},
    { DNS_QUERYTYPE_CNAME, "Alias (CNAME)"},
    {DNS_VALIDATION, "Résultats attendus"},
    { DNS_SERVER, "Serveur DNS"},
    { DNS_NAMESERVER, "Adresse IP du serveur DNS"},
    { DNS_NAMESERVERPORT, "Port du serveur DNS"},
    {DNS_CLIENT, "Client"},
    { DNS_SRCADDR, "Adresse IP du client"},
    { DNS_SRCPORT, "Port du client"},
     {DNS_ADVANCED, "Avancé"},
    { DNS_PROTOCOL, "Protocole"},
    { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "Temporisation (secondes)"},
    { DNS_NUMRETRIES, "Nombre de tentatives"},
    {DNS_RETRYINTERVAL, "Intervalle entre deux tentatives (secondes)"},
    {DNS_COLLECTION_INTERVAL, "Intervalle de collecte (minutes)"}

  }; 
}
