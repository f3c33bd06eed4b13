/*
 * Gives Korean labels for the DNS test keys, chosen by ResourceBundle.getBundle for Korean
 * locales. It lists the same 22 keys as the default bundle, so none of them falls back to the
 * English parent.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

import java.util.ListResourceBundle;

import static oracle.sysman.eml.gensvc.test.dns.resources.DNSTestResourceID.*;

public class DNSTestResource_ko
  extends ListResourceBundle
{
  public Object[][] getContents()
  { return contents; }

  static final Object[][] contents =
  {
    {DNS, "DNS"},
    { DNS_QUERY, "DNS \uC9C8\uC758"},
    { DNS_ADDRESS, "\uC8FC\uC18C"},
    { DNS_QUERYTYPE, "\uC9C8\uC758 \uC720\uD615"},
    { DNS_QUERYTYPE_ADDRESS, "IP \uC8FC\uC18C(A)"},
    { DNS_QUERYTYPE_MX, "\uC804\uC790 \uBA54\uC77C \uB808\uCF54\uB4DC(MX)"},
    { DNS_QUERYTYPE_CNAME, "\uBCC4\uCE6D(CNAME)"},
    { DNS_VALIDATION, "\uC608\uC0C1 \uACB0\uACFC"},
    {DNS_SERVER, "DNS \uC11C\uBC84"},
    { DNS_NAMESERVER, "DNS \uC11C\uBC84 IP"},
    { DNS_NAMESERVERPORT, "DNS \uC11C\uBC84 \uD3EC\uD2B8"},
    {DNS_CLIENT, "\uD074\uB77C\uC774\uC5B8\uD2B8"},
    {DNS_SRCADDR, "\uD074\uB77C\uC774\uC5B8\uD2B8 IP"},
    { DNS_SRCPORT, "\uD074\uB77C\uC774\uC5B8\uD2B8 \uD3EC\uD2B8"},
    {DNS_ADVANCED, "\uACE0\uAE09"},
    {DNS_PROTOCOL, "\uD504\uB85C\uD1A0\uCF5C"},
    {DNS_PROTOCOL_UDP, "UDP"},
    { DNS_PROTOCOL_TCP, "TCP"},
    {DNS_TIMEOUT, "\uC2DC\uAC04 \uCD08\uACFC(\uCD08)"},
    {DNS_NUMRETRIES, "\uC7AC\uC2DC\uB3C4 \uD69F\uC218"},
    {DNS_RETRYINTERVAL, "\uC7AC\uC2DC\uB3C4 \uAC04\uACA9(\uCD08)"},
    {DNS_COLLECTION_INTERVAL, "\uC218\uC9D1 \uAC04\uACA9(\uBD84)"}
  };
}
