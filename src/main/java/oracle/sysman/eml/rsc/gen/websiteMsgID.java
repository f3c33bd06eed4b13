/*
 * Holds the string keys that the locale bundles in this package use to find display text, one
 * public static final String per key, each value spelling its own field name. The de, es, fr, it,
 * ja, ko and pt_BR bundles each pair the nineteen keys from EMAGENT_DEFAULT_MESSAGE to
 * oracle_website_app_type with translated text. None of them lists any key from the
 * website_http_raw group onward, so under those locales such keys are sought along the bundle's
 * parent chain, and ResourceBundle.getString throws MissingResourceException if no bundle in it
 * has them.
 */
package oracle.sysman.eml.rsc.gen;

/**
 * Every field is a static final String set from a literal, so each is a compile-time constant that
 * javac copies into any class reading it; a changed value reaches those classes only once they are
 * recompiled as well.
 */
public class websiteMsgID
{
  // Must define message IDs here
  public final static String EMAGENT_DEFAULT_MESSAGE ="EMAGENT_DEFAULT_MESSAGE";
  /**
   * Three-argument pattern key with {0}, {1} and {2}; the ja and ko texts put {1} before {0}, so a
   * caller passes one argument order for every locale and index-based formatting moves each value
   * to where that language wants it.
   */
  public final static String EMAGENT_DEFAULT_MESSAGE_WITH_KEY ="EMAGENT_DEFAULT_MESSAGE_WITH_KEY";

  /**
   * Bundles map this key to a display name, such as "Application Web" in websiteMsg_fr.
   */
  public final static String website_name = "website_name";

  /**
   * The smallest group: one group key plus a single column key, without the _metric_name and
   * _metric_value pair the next three groups have.
   */
  public final static String svc_resp="svc_resp";
  public final static String svc_resp_stat="svc_resp_stat";

  /**
   * The usage, perf and business groups share one shape, a group key then _metric_name and
   * _metric_value; every bundle gives the three _metric_name keys identical text, so only the key
   * tells them apart.
   */
  public final static String svc_usage="svc_usage";
  public final static String svc_usage_metric_name="svc_usage_metric_name";
  public final static String svc_usage_metric_value="svc_usage_metric_value";

  /**
   * Same three-key shape as the usage group above.
   */
  public final static String svc_perf="svc_perf";
  public final static String svc_perf_metric_name="svc_perf_metric_name";
  public final static String svc_perf_metric_value="svc_perf_metric_value";

  /**
   * Same three-key shape again; the de, fr, it and ko bundles keep ASCII text such as
   * "BusinessValue" for the value key while translating the group label.
   */
  public final static String svc_business="svc_business";
  public final static String svc_business_metric_name="svc_business_metric_name";
  public final static String svc_business_metric_value="svc_business_metric_value";

  /**
   * The bundles give these five keys field labels, e.g. es "Host del Proxy" and "Puerto del
   * Proxy"; each bundle's oracle_website_app_type label tells the reader to enter "FORMS" for a
   * Forms application.
   */
  public final static String website_homepage_url="website_homepage_url";
  /**
   * The _iprop suffix and the capital H and P are part of the key string, and a lookup must match
   * them exactly.
   */
  public final static String website_proxyHost_iprop  = "website_proxyHost_iprop";
  public final static String website_proxyPort_iprop  = "website_proxyPort_iprop";
  /**
   * These two keys begin with oracle_website_ rather than website_, so a search by the website_
   * prefix misses them.
   */
  public final static String oracle_website_dont_proxy_for= "oracle_website_dont_proxy_for";
  public final static String oracle_website_app_type= "oracle_website_app_type";

  /**
   * Unlike the groups below, website_http_raw has no bare group key; its rows carry
   * step_group_name, parent_key, index_in_parent, row_type and page_url ahead of the timing keys,
   * and end with broken_count and broken_details.
   */
  public final static String website_http_raw_transaction_name = "website_http_raw_transaction_name";
  public final static String website_http_raw_beacon_name = "website_http_raw_beacon_name";
  public final static String website_http_raw_step_group_name = "website_http_raw_step_group_name";
  public final static String website_http_raw_parent_key = "website_http_raw_parent_key";
  public final static String website_http_raw_index_in_parent = "website_http_raw_index_in_parent";
  public final static String website_http_raw_row_type = "website_http_raw_row_type";
  public final static String website_http_raw_page_url = "website_http_raw_page_url";
  /**
   * In the raw, http, uagroup and page groups the timing keys run in one order: timing, status,
   * status_desc, dns, connect, redirect, first_byte, html, content, total_response, then rate,
   * max, avg response and avg connect.
   */
  public final static String website_http_raw_timing = "website_http_raw_timing";
  public final static String website_http_raw_status = "website_http_raw_status";
  public final static String website_http_raw_status_desc = "website_http_raw_status_desc";
  public final static String website_http_raw_dns_time = "website_http_raw_dns_time";
  public final static String website_http_raw_connect_time = "website_http_raw_connect_time";
  public final static String website_http_raw_redirect_time = "website_http_raw_redirect_time";
  public final static String website_http_raw_first_byte_time = "website_http_raw_first_byte_time";
  public final static String website_http_raw_html_time = "website_http_raw_html_time";
  public final static String website_http_raw_content_time = "website_http_raw_content_time";
  public final static String website_http_raw_total_response_time = "website_http_raw_total_response_time";
  public final static String website_http_raw_rate= "website_http_raw_rate";
  public final static String website_http_raw_max_response_time = "website_http_raw_max_response_time";
  public final static String website_http_raw_avg_response_time = "website_http_raw_avg_response_time";
  public final static String website_http_raw_avg_connect_time = "website_http_raw_avg_connect_time";
  /**
   * The broken_count and broken_details keys occur only in the raw, uagroup and page groups;
   * website_http and website_content have neither.
   */
  public final static String website_http_raw_broken_count = "website_http_raw_broken_count";
  public final static String website_http_raw_broken_details = "website_http_raw_broken_details";
  
  /**
   * Group key for website_http; this group has no parent_key, index_in_parent or broken keys, but
   * adds avg_first_byte_time after avg_connect_time.
   */
  public final static String website_http = "website_http";
  public final static String website_http_transaction_name = "website_http_transaction_name";
  public final static String website_http_beacon_name = "website_http_beacon_name";
  public final static String website_http_timing = "website_http_timing";
  public final static String website_http_status = "website_http_status";
  public final static String website_http_status_desc = "website_http_status_desc";
  public final static String website_http_dns_time = "website_http_dns_time";
  public final static String website_http_connect_time = "website_http_connect_time";
  public final static String website_http_redirect_time = "website_http_redirect_time";
  public final static String website_http_first_byte_time = "website_http_first_byte_time";
  public final static String website_http_html_time = "website_http_html_time";
  public final static String website_http_content_time = "website_http_content_time";
  public final static String website_http_total_response_time = "website_http_total_response_time";
  public final static String website_http_rate= "website_http_rate";
  public final static String website_http_max_response_time = "website_http_max_response_time";
  public final static String website_http_avg_response_time = "website_http_avg_response_time";
  public final static String website_http_avg_connect_time = "website_http_avg_connect_time";
  /**
   * avg_first_byte_time appears only here and in the website_content group.
   */
  public final static String website_http_avg_first_byte_time = "website_http_avg_first_byte_time";
  
  /**
   * Matches website_http but adds a uagroup_name key and swaps avg_first_byte_time for the two
   * broken keys.
   */
  public final static String website_http_uagroup = "website_http_uagroup";
  public final static String website_http_uagroup_transaction_name = "website_http_uagroup_transaction_name";
  public final static String website_http_uagroup_beacon_name = "website_http_uagroup_beacon_name";
  /**
   * The group prefix plus uagroup_name gives the doubled website_http_uagroup_uagroup_name, and
   * that doubled string is the exact key.
   */
  public final static String website_http_uagroup_uagroup_name = "website_http_uagroup_uagroup_name";
  public final static String website_http_uagroup_timing = "website_http_uagroup_timing";
  public final static String website_http_uagroup_status = "website_http_uagroup_status";
  public final static String website_http_uagroup_status_desc = "website_http_uagroup_status_desc";
  public final static String website_http_uagroup_dns_time = "website_http_uagroup_dns_time";
  public final static String website_http_uagroup_connect_time = "website_http_uagroup_connect_time";
  public final static String website_http_uagroup_redirect_time = "website_http_uagroup_redirect_time";
  public final static String website_http_uagroup_first_byte_time = "website_http_uagroup_first_byte_time";
  public final static String website_http_uagroup_html_time = "website_http_uagroup_html_time";
  public final static String website_http_uagroup_content_time = "website_http_uagroup_content_time";
  public final static String website_http_uagroup_total_response_time = "website_http_uagroup_total_response_time";
  public final static String website_http_uagroup_rate= "website_http_uagroup_rate";
  public final static String website_http_uagroup_max_response_time = "website_http_uagroup_max_response_time";
  public final static String website_http_uagroup_avg_response_time = "website_http_uagroup_avg_response_time";
  public final static String website_http_uagroup_avg_connect_time = "website_http_uagroup_avg_connect_time";
  public final static String website_http_uagroup_broken_count = "website_http_uagroup_broken_count";
  public final static String website_http_uagroup_broken_details = "website_http_uagroup_broken_details";

  /**
   * Matches the raw group's key list except that step_name takes the place of step_group_name and
   * there is no row_type key.
   */
  public final static String website_http_page = "website_http_page";
  public final static String website_http_page_transaction_name = "website_http_page_transaction_name";
  public final static String website_http_page_beacon_name = "website_http_page_beacon_name";
  public final static String website_http_page_step_name = "website_http_page_step_name";
  /**
   * parent_key and index_in_parent occur only here and in the raw group.
   */
  public final static String website_http_page_parent_key = "website_http_page_parent_key";
  public final static String website_http_page_index_in_parent = "website_http_page_index_in_parent";
  public final static String website_http_page_page_url = "website_http_page_page_url";
  public final static String website_http_page_timing = "website_http_page_timing";
  public final static String website_http_page_status = "website_http_page_status";
  public final static String website_http_page_status_desc = "website_http_page_status_desc";
  public final static String website_http_page_dns_time = "website_http_page_dns_time";
  public final static String website_http_page_connect_time = "website_http_page_connect_time";
  public final static String website_http_page_redirect_time = "website_http_page_redirect_time";
  public final static String website_http_page_first_byte_time = "website_http_page_first_byte_time";
  public final static String website_http_page_html_time = "website_http_page_html_time";
  public final static String website_http_page_content_time = "website_http_page_content_time";
  public final static String website_http_page_total_response_time = "website_http_page_total_response_time";
  public final static String website_http_page_rate= "website_http_page_rate";
  public final static String website_http_page_max_response_time = "website_http_page_max_response_time";
  public final static String website_http_page_avg_response_time = "website_http_page_avg_response_time";
  public final static String website_http_page_avg_connect_time = "website_http_page_avg_connect_time";
  public final static String website_http_page_broken_count = "website_http_page_broken_count";
  public final static String website_http_page_broken_details = "website_http_page_broken_details";
  
  /**
   * The website_content group adds byte and count keys after avg_response_time: total, html and
   * content bytes, then request and content counts.
   */
  public final static String website_content = "website_content";
  public final static String website_content_transaction_name = "website_content_transaction_name";
  public final static String website_content_beacon_name = "website_content_beacon_name";
  public final static String website_content_timing = "website_content_timing";
  public final static String website_content_status = "website_content_status";
  public final static String website_content_status_desc = "website_content_status_desc";
  public final static String website_content_dns_time = "website_content_dns_time";
  public final static String website_content_connect_time = "website_content_connect_time";
  public final static String website_content_redirect_time = "website_content_redirect_time";
  public final static String website_content_first_byte_time = "website_content_first_byte_time";
  public final static String website_content_html_time = "website_content_html_time";
  public final static String website_content_content_time = "website_content_content_time";
  public final static String website_content_total_response_time = "website_content_total_response_time";
  public final static String website_content_rate= "website_content_rate";
  public final static String website_content_max_response_time = "website_content_max_response_time";
  public final static String website_content_avg_response_time = "website_content_avg_response_time";
  public final static String website_content_total_bytes = "website_content_total_bytes";
  public final static String website_content_html_bytes = "website_content_html_bytes";
  public final static String website_content_content_bytes = "website_content_content_bytes";
  public final static String website_content_request_count = "website_content_request_count";
  public final static String website_content_content_count= "website_content_content_count";
  /**
   * Unlike its neighbours, this key starts with beacon_; a bundle must use this exact string to
   * supply its text.
   */
  public final static String beacon_http_content_redirect_count = "beacon_http_content_redirect_count";
  /**
   * Here avg_connect_time and avg_first_byte_time follow the byte and count keys rather than
   * avg_response_time; field order has no effect on lookup, since keys are matched by value.
   */
  public final static String website_content_avg_connect_time = "website_content_avg_connect_time";
  public final static String website_content_avg_first_byte_time = "website_content_avg_first_byte_time";
}
