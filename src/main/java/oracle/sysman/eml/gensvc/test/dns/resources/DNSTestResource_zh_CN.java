/*
 * Gives Simplified Chinese labels for the DNS test keys, matched by language and country. Locale
 * zh_CN selects this class; zh_TW selects its sibling, and a plain zh locale with no country
 * matches neither, so getBundle goes on down its candidate list toward the default bundle.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_zh_CN
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  /**
   * Escapes are written in both upper- and lower-case hex, which javac reads identically; the
   * escaped form keeps the file independent of source encoding.
   */
  static final Object[][] contents =
  { 
    {DNS, "DNS"},
    { DNS_QUERY, "DNS \u67E5\u8BE2"},
    { DNS_ADDRESS, "\u5730\u5740"},
    { DNS_QUERYTYPE, "\u67E5\u8BE2\u7C7B\u578B"},
    { DNS_QUERYTYPE_ADDRESS, "IP \u5730\u5740 (A)"},
    { DNS_QUERYTYPE_MX, "\u7535\u5B50\u90AE\u4EF6\u8BB0\u5F55 (MX)"},
    { DNS_QUERYTYPE_CNAME, "\u522B\u540D (CNAME)"},
     {DNS_VALIDATION, "\u9884\u671F\u7684\u7ED3\u679C"},
     {DNS_SERVER, "DNS \u670D\u52A1\u5668"},
     { DNS_NAMESERVER, "DNS \u670D\u52A1\u5668 IP"},
     { DNS_NAMESERVERPORT, "DNS \u670D\u52A1\u5668\u7AEF\u53E3"},
    {DNS_CLIENT, "\u5BA2\u6237\u673A"},
    { DNS_SRCADDR, "\u5BA2\u6237\u673A IP"},
    { DNS_SRCPORT, "\u5BA2\u6237\u673A\u7AEF\u53E3"},
     {DNS_ADVANCED, "\u9AD8\u7EA7"},
     { DNS_PROTOCOL, "\u534F\u8BAE"},
     { DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "\u8d85\u65f6\u65f6\u95f4 (\u79d2)"},
    { DNS_NUMRETRIES, "\u91cd\u8BD5\u6B21\u6570"},
    {DNS_RETRYINTERVAL, "\u91cD\u8BD5\u65F6\u95F4\u95F4\u9694 (\u79D2)"},
    {DNS_COLLECTION_INTERVAL, "\u6536\u96C6\u65F6\u95F4\u95F4\u9694 (\u5206\u949F)"}
   
  }; 
}
