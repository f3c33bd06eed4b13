/*
 * Holds the string keys shared by every DNS test resource bundle, which pull them in by static
 * import so bundle rows and lookups use identical values. Each value equals its constant's name;
 * two constants given one value would make their bundle rows collide, the later one winning.
 */
package oracle.sysman.eml.gensvc.test.dns.resources;

public interface DNSTestResourceID
{
  /**
   * Every bundle maps this key to the plain text "DNS", untranslated.
   */
  public static final String DNS = "DNS";
  public static final String DNS_QUERY = "DNS_QUERY";
  public static final String DNS_ADDRESS = "DNS_ADDRESS";
  /**
   * Heads the group of three query-type choices that follow, whose labels end in the record code
   * in parentheses.
   */
  public static final String DNS_QUERYTYPE = "DNS_QUERYTYPE";
  public static final String DNS_QUERYTYPE_ADDRESS = "DNS_QUERYTYPE_ADDRESS";
  public static final String DNS_QUERYTYPE_MX = "DNS_QUERYTYPE_MX";
  public static final String DNS_QUERYTYPE_CNAME = "DNS_QUERYTYPE_CNAME";
  public static final String DNS_VALIDATION = "DNS_VALIDATION";
  public static final String DNS_SERVER = "DNS_SERVER";
  public static final String DNS_NAMESERVER = "DNS_NAMESERVER";
  public static final String DNS_NAMESERVERPORT = "DNS_NAMESERVERPORT";
  public static final String DNS_CLIENT = "DNS_CLIENT";
  public static final String DNS_SRCADDR = "DNS_SRCADDR";
  public static final String DNS_SRCPORT = "DNS_SRCPORT";

  /**
   * Starts the advanced settings: protocol choice, timeout, retries and intervals.
   */
  public static final String DNS_ADVANCED = "DNS_ADVANCED";
  public static final String DNS_PROTOCOL = "DNS_PROTOCOL";
  public static final String DNS_PROTOCOL_UDP = "DNS_PROTOCOL_UDP";
  public static final String DNS_PROTOCOL_TCP = "DNS_PROTOCOL_TCP";
  /**
   * The default bundle labels this value in seconds and the collection interval key below in
   * minutes.
   */
  public static final String DNS_TIMEOUT = "DNS_TIMEOUT";
  public static final String DNS_NUMRETRIES = "DNS_NUMRETRIES";
  public static final String DNS_RETRYINTERVAL = "DNS_RETRYINTERVAL";
  public static final String DNS_COLLECTION_INTERVAL = "DNS_COLLECTION_INTERVAL";
}
