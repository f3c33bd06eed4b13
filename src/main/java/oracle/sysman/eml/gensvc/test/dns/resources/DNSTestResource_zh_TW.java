/*
 * Gives Traditional Chinese labels for the DNS test keys, selected only by a locale with language
 * zh and country TW. Its 22 keys match the default bundle, so lookups from that locale never fall
 * through to the English parent.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_zh_TW
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "DNS \u67E5\u8A62"},
    { DNS_ADDRESS, "\u4F4D\u5740"},
    { DNS_QUERYTYPE, "\u67E5\u8A62\u985E\u578B"},
    { DNS_QUERYTYPE_ADDRESS, "IP \u4F4D\u5740 (A)"},
    { DNS_QUERYTYPE_MX, "\u96FB\u5B50\u90F5\u4EF6\u8A18\u9304 (MX)"},
    { DNS_QUERYTYPE_CNAME, "\u5225\u540D (CNAME)"},
     {DNS_VALIDATION, "\u9810\u671F\u7684\u7D50\u679C"},
     {DNS_SERVER, "DNS \u4F3A\u670D\u5668"},
     { DNS_NAMESERVER, "DNS \u4F3A\u670D\u5668 IP"},
     { DNS_NAMESERVERPORT, "DNS \u4F3A\u670D\u5668\u9023\u63A5\u57E0"},
    {DNS_CLIENT, "\u5F9E\u5C6C\u7AEF"},
    { DNS_SRCADDR, "\u5F9E\u5C6C\u7AEF IP"},
    { DNS_SRCPORT, "\u5F9E\u5C6C\u7AEF\u9023\u63A5\u57E0"},
     {DNS_ADVANCED, "\u9032\u968E"},
     { DNS_PROTOCOL, "\u5354\u5B9A"},
     { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "\u903E\u6642 (\u79D2)"},
    { DNS_NUMRETRIES, "\u91CD\u8A66\u6B21\u6578"},
    {DNS_RETRYINTERVAL, "\u91CD\u8A66\u9593\u9694 (\u79D2)"},
    {DNS_COLLECTION_INTERVAL, "\u6536\u96C6\u9593\u9694 (\u5206\u9418)"}
   
  }; 
}
