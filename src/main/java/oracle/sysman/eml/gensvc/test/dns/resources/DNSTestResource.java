/*
 * Supplies the default display labels for the DNS test screens as a ListResourceBundle keyed by
 * the DNSTestResourceID constants. ResourceBundle.getBundle makes this the parent of each
 * language-specific sibling, so any key a sibling leaves out is answered from here.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource
  extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, lazily, to build its lookup map; it hands back the shared
   * static array itself.
   */
  public Object[][] getContents()
  { return contents; }

  /**
   * Each row is {key, label}; a null key or label makes the lookup build throw
   * NullPointerException, and for a repeated key the later row wins.
   */
  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "DNS Query"},
    { DNS_ADDRESS, "Address"},
    {DNS_QUERYTYPE, "Type of Query"},
    { DNS_QUERYTYPE_ADDRESS, "IP Address (A)"},
    { DNS_QUERYTYPE_MX, "Email Record (MX)"},
    { DNS_QUERYTYPE_CNAME, "Alias (CNAME)"},
    {DNS_VALIDATION, "Expected Results"},
    { DNS_SERVER, "DNS Server"},
    { DNS_NAMESERVER, "DNS Server IP"},
    { DNS_NAMESERVERPORT, "DNS Server Port"},
    {DNS_CLIENT, "Client"},
    { DNS_SRCADDR, "Client IP"},
    { DNS_SRCPORT, "Client Port"},
    {DNS_ADVANCED, "Advanced"},
    { DNS_PROTOCOL, "Protocol"},
    { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "Timeout (seconds)"},
    { DNS_NUMRETRIES, "Number of Retries"},
    {DNS_RETRYINTERVAL, "Interval Between Retries (seconds)"},
    {DNS_COLLECTION_INTERVAL, "Collection Interval (minutes)"}
   
  }; 
}
