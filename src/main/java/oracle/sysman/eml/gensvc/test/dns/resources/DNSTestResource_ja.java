/*
 * Gives Japanese labels for the DNS test keys, chosen by ResourceBundle.getBundle for Japanese
 * locales. It defines the same 22 keys as the default bundle, so every lookup is answered here
 * rather than from the English parent.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_ja
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  static final Object[][] contents =
  {
    {DNS, "DNS"},
    { DNS_QUERY, "DNS\u554F\u5408\u305B"},
    {DNS_ADDRESS, "\u30A2\u30C9\u30EC\u30B9"},
    {DNS_QUERYTYPE, "\u554F\u5408\u305B\u306E\u30BF\u30A4\u30D7"},
    {DNS_QUERYTYPE_ADDRESS, "IP\u30A2\u30C9\u30EC\u30B9(A)"},
    {DNS_QUERYTYPE_MX, "\u96FB\u5B50\u30E1\u30FC\u30EB\u30FB\u30EC\u30B3\u30FC\u30C9(MX)"},
    {DNS_QUERYTYPE_CNAME, "\u5225\u540D(CNAME)"},
    {DNS_VALIDATION, "\u4E88\u671F\u3057\u305F\u7D50\u679C"},
    {DNS_SERVER, "DNS\u30B5\u30FC\u30D0\u30FC"},
    {DNS_NAMESERVER, "DNS\u30B5\u30FC\u30D0\u30FCIP"},
    {DNS_NAMESERVERPORT, "DNS\u30B5\u30FC\u30D0\u30FC\u30FB\u30DD\u30FC\u30C8"},
    {DNS_CLIENT, "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8"},
    {DNS_SRCADDR, "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8IP"},
    {DNS_SRCPORT, "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u30FB\u30DD\u30FC\u30C8"},
    {DNS_ADVANCED, "\u62E1\u5F35"},
    {DNS_PROTOCOL, "\u30D7\u30ED\u30C8\u30B3\u30EB"},
    { DNS_PROTOCOL_UDP, "UDP"},
    {DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8(\u79D2)"},
    {DNS_NUMRETRIES, "\u518D\u8A66\u884C\u56DE\u6570"},
    {DNS_RETRYINTERVAL, "\u8A66\u884C\u9593\u9694(\u79D2)"},
    {DNS_COLLECTION_INTERVAL, "\u53CE\u96C6\u9593\u9694(\u5206)"}
  };
}
