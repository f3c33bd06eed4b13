/*
 * Serves English locales with the default bundle's rows, inherited unchanged.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

public class DNSTestResource_en
  extends DNSTestResource
{
}
