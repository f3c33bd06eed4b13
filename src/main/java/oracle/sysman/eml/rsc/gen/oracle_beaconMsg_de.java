/*
 * Supplies German display text for beacon monitoring labels, keyed by fixed string identifiers,
 * through the standard ListResourceBundle mechanism. The class holds one static two-column table,
 * and its only method hands that table to the superclass, which builds its key lookup from it.
 * Callers never use this class directly; ResourceBundle.getBundle selects it when the requested
 * locale is German, by matching the _de suffix on the class name. Keys cover response labels for
 * many probe kinds (SOAP, NNTP, FTP, DNS, ICMP ping, IMAP, POP, LDAP, SMTP, traceroute, HTTP, SQL,
 * JDBC, TNS, port checks, custom scripts, Forms and browser transactions), plus two generic
 * value-message templates.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table, so the bundle loader's no-argument
 * construction is all the setup it needs. A lookup for a key absent from the table goes to the
 * parent bundle that ResourceBundle links in, if one exists. If no bundle in the chain has the
 * key, getString or getObject throws MissingResourceException.
 */
public class oracle_beaconMsg_de extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy, and ListResourceBundle reads it to fill
   * its key-to-value lookup. Each row must be a two-element pair whose first element is a String
   * key. A null key or a null value makes that lookup construction throw NullPointerException.
   */
  public Object[][] getContents() { return contents; }

 static final Object[][] contents = {

// LOCALIZE THIS
    {"beacon_soap_response", "SOAP-Antwort"},

    {"beacon_soap_transaction_name", "Transaktionsname"},

    {"beacon_soap_beacon_name", "Beacon-Name"},

    {"beacon_soap_response_time", "Antwortzeit (ms)"},

    {"beacon_soap_status", "Status"},

    {"EMAGENT_DEFAULT_MESSAGE", "Der Wert von {0} ist {1}"},

    {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "Der Wert von {0} f\u00FCr {1} ist {2}"},

    {"oracle_beacon_name", "Beacon"},

    {"oracle_beacon_proxy_host", "Proxy-Host"},

    {"oracle_beacon_proxy_port", "Proxy-Port"},

    {"oracle_beacon_dont_proxy_for", "Proxy nicht benutzen f\u00FCr"},

    {"bcn_resp", "Antwort"},

    {"bcn_resp_stat", "Status"},

    {"bcn_resp_stat_short", "Status"},

    {"beacon_nntp_response", "NNTP-Antwort"},

    {"beacon_nntp_transaction_name", "Transaktionsname"},

    {"beacon_nntp_beacon_name", "Beacon-Name"},

    {"beacon_nntp_status", "[NNTP] Status"},

    {"beacon_nntp_status_short", "Status"},

    {"beacon_nntp_timing", "[NNTP] Gesamtzeit (ms)"},

    {"beacon_nntp_timing_short", "Gesamtzeit (ms)"},

    {"beacon_nntp_connect_time", "[NNTP] Verbindungsdauer (ms)"},

    {"beacon_nntp_connect_time_short", "Verbindungsdauer (ms)"},

    {"beacon_nntp_send_time", "[NNTP] Zeit f\u00FCr Senden von News-Beitr\u00E4gen (ms)"},

    {"beacon_nntp_send_time_short", "Zeit f\u00FCr Senden von News-Beitr\u00E4gen (ms)"},

    {"beacon_nntp_retrieve_time", "[NNTP] Zeit f\u00FCr Abrufen von News-Beitr\u00E4gen (ms)"},

    {"beacon_nntp_retrieve_time_short", "Zeit f\u00FCr Abrufen von News-Beitr\u00E4gen (ms)"},

    {"beacon_nntp_statusMsg", "[NNTP] Statusmeldung"},

    {"beacon_nntp_statusMsg_short", "Statusmeldung"},

    {"beacon_ftp", "FTP-Antwort"},

    {"beacon_ftp_transaction_name", "Transaktionsname"},

    {"beacon_ftp_beacon_name", "Beacon-Name"},

    {"beacon_ftp_status", "[FTP] Status"},

    {"beacon_ftp_status_short", "Status"},

    {"beacon_ftp_total_time", "[FTP] Gesamtzeit (ms)"},

    {"beacon_ftp_total_time_short", "Gesamtzeit (ms)"},

    {"beacon_ftp_connect_time", "[FTP] Verbindungsdauer (ms)"},

    {"beacon_ftp_connect_time_short", "Verbindungsdauer (ms)"},

    {"beacon_ftp_login_time", "[FTP] Anmeldezeit (ms)"},

    {"beacon_ftp_login_time_short", "Anmeldezeit (ms)"},

    {"beacon_ftp_noop_time", "[FTP] NOOP-Zeit (ms)"},

    {"beacon_ftp_noop_time_short", "NOOP-Zeit (ms)"},

    {"beacon_ftp_upload_time", "[FTP] Dauer f\u00FCr das Hochladen (ms)"},

    {"beacon_ftp_upload_time_short", "Dauer f\u00FCr das Hochladen (ms)"},

    {"beacon_ftp_upload_rate", "[FTP] Hochladenrate (KB/s)"},

    {"beacon_ftp_upload_rate_short", "Hochladenrate (KB/s)"},

    {"beacon_ftp_download_time", "[FTP] Dauer f\u00FCr das Herunterladen (ms)"},

    {"beacon_ftp_download_time_short", "Dauer f\u00FCr das Herunterladen (ms)"},

    {"beacon_ftp_download_rate", "[FTP] Herunterladenrate (KB/s)"},

    {"beacon_ftp_download_rate_short", "Herunterladenrate (KB/s)"},

    {"beacon_ftp_numretries", "[FTP] Anzahl Wiederholungsversuche"},

    {"beacon_ftp_numretries_short", "Anzahl Wiederholungsversuche"},

    {"beacon_ftp_status_description", "[FTP] Statusbeschreibung"},

    {"beacon_ftp_status_description_short", "Statusbeschreibung"},

    {"beacon_dns_response", "DNS-Antwort"},

    {"beacon_dns_transaction_name", "Transaktionsname"},

    {"beacon_dns_beacon_name", "Beacon-Name"},

    {"beacon_dns_status", "[DNS] Status"},

    {"beacon_dns_status_short", "Status"},

    {"beacon_dns_total_time", "[DNS] Gesamte Antwortzeit (ms) "},

    {"beacon_dns_total_time_short", "Gesamte Antwortzeit (ms)"},

    {"beacon_dns_connect_time", "[DNS] Gesamte Verbindungsdauer (ms)"},

    {"beacon_dns_connect_time_short", "Gesamte Verbindungsdauer (ms)"},

    {"beacon_dns_ttl", "[DNS] TTL (Sekunden)"},

    {"beacon_dns_ttl_short", "TTL (Sekunden)"},

    {"beacon_dns_num_retries", "[DNS] Anzahl Wiederholungsversuche"},

    {"beacon_dns_num_retries_short", "Anzahl Wiederholungsversuche"},

    {"beacon_dns_num_results", "[DNS] Anzahl von Ergebnissen"},

    {"beacon_dns_num_results_short", "Anzahl von Ergebnissen"},

    {"beacon_dns_result", "[DNS] Ergebnisse"},

    {"beacon_dns_result_short", "Ergebnisse"},

    {"beacon_ping", "ICMP Antwort anzeigen"},

    {"beacon_ping_transaction_name", "Transaktionsname"},

    {"beacon_ping_beacon_name", "Beacon-Name"},

    {"beacon_ping_avg", "[ICMP Ping] Antwortzeit (ms)"},

    {"beacon_ping_avg_short", "Antwortzeit (ms)"},

    {"beacon_ping_host_status", "[ICMP Ping] Status"},

    {"beacon_ping_host_status_short", "Status"},

    {"beacon_ping_drop_rate", "[ICMP Ping] Pakete verworfen (%)"},

    {"beacon_ping_drop_rate_short", "Pakete verworfen (%)"},

    {"beacon_ping_num_hops", "[ICMP Ping] Anzahl von Hops"},

    {"beacon_ping_num_hops_short", "Anzahl von Hops"},

    {"beacon_ping_last_host", "[ICMP Ping] Letzter Host"},

    {"beacon_ping_last_host_short", "Letzter Host"},

    {"beacon_imap_response", "IMAP-Antwort"},

    {"beacon_imap_transaction_name", "Transaktionsname"},

    {"beacon_imap_beacon_name", "Beacon-Name"},

    {"beacon_imap_status", "[IMAP] Status"},

    {"beacon_imap_status_short", "Status"},

    {"beacon_imap_timing", "[IMAP] Timing (ms)"},

    {"beacon_imap_timing_short", "Timing (ms)"},

    {"beacon_imap_connect_time", "[IMAP] Verbindungsdauer (ms)"},

    {"beacon_imap_connect_time_short", "Verbindungsdauer (ms)"},

    {"beacon_imap_login_time", "[IMAP] Anmeldezeit (ms)"},

    {"beacon_imap_login_time_short", "Anmeldezeit (ms)"},

    {"beacon_imap_read_email", "[IMAP] Zeit f\u00FCr Lesen von E-Mail (ms)"},

    {"beacon_imap_read_email_short", "Zeit f\u00FCr Lesen von E-Mail (ms)"},

    {"beacon_imap_list_folders_time",
		    "[IMAP] Zeit f\u00FCr Auflisten von Ordnern (ms)"},

    {"beacon_imap_list_folders_time_short", "Zeit f\u00FCr Auflisten von Ordnern (ms)"},

    {"beacon_imap_statusMsg", "[IMAP] Statusmeldung"},

    {"beacon_imap_statusMsg_short", "Statusmeldung"},

    {"beacon_pop_response", "POP-Antwort"},

    {"beacon_pop_transaction_name", "Transaktionsname"},

    {"beacon_pop_beacon_name", "Beacon-Name"},

    {"beacon_pop_status", "[POP] Status"},

    {"beacon_pop_status_short", "Status"},

    {"beacon_pop_timing", "[POP] Timing (ms)"},

    {"beacon_pop_timing_short", "Timing (ms)"},

    {"beacon_pop_connect_time", "[POP] Verbindungsdauer (ms)"},

    {"beacon_pop_connect_time_short", "Verbindungsdauer (ms)"},

    {"beacon_pop_login_time", "[POP] Anmeldezeit (ms)"},

    {"beacon_pop_login_time_short", "Anmeldezeit (ms)"},

    {"beacon_pop_read_email", "[POP] Zeit f\u00FCr Lesen von E-Mail (ms)"},

    {"beacon_pop_read_email_short", "Zeit f\u00FCr Lesen von E-Mail (ms)"},

    {"beacon_pop_statusMsg", "[POP] Statusmeldung"},

    {"beacon_pop_statusMsg_short", "Statusmeldung"},

    {"beacon_ldap_response", "LDAP-Antwort"},

    {"beacon_ldap_transaction_name", "Transaktionsname"},

    {"beacon_ldap_beacon_name", "Beacon-Name"},

    {"beacon_ldap_status", "[LDAP] Status"},

    {"beacon_ldap_status_short", "Status"},

    {"beacon_ldap_ConnectTime", "[LDAP] Verbindungsdauer (ms)"},

    {"beacon_ldap_ConnectTime_short", "Verbindungsdauer (ms)"},

    {"beacon_ldap_MessagingSearch", "[LDAP] Zeit f\u00FCr Suchen der Nachricht (ms)"},

    {"beacon_ldap_MessagingSearch_short", "Zeit f\u00FCr Suchen der Nachricht (ms)"},

    {"beacon_ldap_AddressingSearch", "[LDAP] Zeit f\u00FCr Suchen der Adresse (ms)"},

    {"beacon_ldap_AddressingSearch_short", "Zeit f\u00FCr Suchen der Adresse (ms)"},

    {"beacon_ldap_BaseSearch", "[LDAP] Basis-Suchzeit (ms)"},

    {"beacon_ldap_BaseSearch_short", "Basis-Suchzeit (ms)"},

    {"beacon_ldap_CompareOp", "[LDAP] Vergleichen-Zeit (ms)"},

    {"beacon_ldap_CompareOp_short", "Vergleichen-Zeit (ms)"},

    {"beacon_ldap_statusMsg", "[LDAP] Statusmeldung"},

    {"beacon_ldap_statusMsg_short", "Statusmeldung"},

    {"beacon_smtp_response", "SMTP-Antwort"},

    {"beacon_smtp_transaction_name", "Transaktionsname"},

    {"beacon_smtp_beacon_name", "Beacon-Name"},

    {"beacon_smtp_status", "[SMTP] Status"},

    {"beacon_smtp_status_short", "Status"},

    {"beacon_smtp_timing", "[SMTP] Gesamtzeit (ms)"},

    {"beacon_smtp_timing_short", "Gesamtzeit (ms)"},

    {"beacon_smtp_connect_time", "[SMTP] Verbindungsdauer (ms)"},

    {"beacon_smtp_connect_time_short", "Verbindungsdauer (ms)"},

    {"beacon_smtp_send_time", "[SMTP] Zeit f\u00FCr Senden von E-Mail (ms)"},

    {"beacon_smtp_send_time_short", "Zeit f\u00FCr Senden von E-Mail (ms)"},

    {"beacon_smtp_statusMsg", "[SMTP] Statusmeldung"},

    {"beacon_smtp_statusMsg_short", "Statusmeldung"},

    {"beacon_traceroute", "Traceroute"},

    {"beacon_traceroute_transaction_name", "Transaktionsname"},

    {"beacon_traceroute_beacon_name", "Beacon-Name"},

    {"beacon_traceroute_ttl_pkt", "G\u00FCltigkeitsdauer und Paketnummer kombiniert"},

    {"beacon_traceroute_ttl", "G\u00FCltigkeitsdauer"},

    {"beacon_traceroute_packet_number", "Paket-Nr."},

    {"beacon_traceroute_inter_host_name", "Name von Zwischen-Host"},

    {"beacon_traceroute_inter_host_ip", "IP von Zwischen-Host"},

    {"beacon_traceroute_time", "Round Trip-Dauer"},

    {"beacon_traceroute_Status", "Ping-Status"},

    {"beacon_http_raw", "HTTP-Raw"},

    {"website_http_raw_transaction_name", "Transaktionsname"},

    {"website_http_raw_beacon_name", "Beacon-Name"},

    {"website_http_raw_step_group_name", "Schritt / Abschnitt Name"},

    {"website_http_raw_parent_key", "\u00DCbergeordnet"},

    {"website_http_raw_index_in_parent", "Index in \u00FCbergeordnetem Objekt"},

    {"website_http_raw_row_type", "Zeilentyp"},

    {"website_http_raw_page_url", "URL"},

    {"website_http_raw_timing", "Festgestellte Gesamtzeit (ms)"},

    {"website_http_raw_status", "Status"},

    {"website_http_raw_status_desc", "Statusbeschreibung"},

    {"website_http_raw_dns_time", "DNS-Zeit (ms)"},

    {"website_http_raw_connect_time", "Verbindungsdauer (ms)"},

    {"website_http_raw_redirect_time", "Umleitungsdauer (ms)"},

    {"website_http_raw_first_byte_time", "Erste Byte-Zeit (ms)"},

    {"website_http_raw_html_time", "HTML-Zeit (ms)"},

    {"website_http_raw_content_time", "Nicht-HTML-Zeit (ms)"},

    {"website_http_raw_total_response_time", "Gesamtzeit (ms)"},

    {"website_http_raw_rate", "Transferrate (KB pro Sekunde)"},

    {"website_http_raw_max_response_time",
		    "Festgestellte Langsamste Seiten- /Seitenelementzeit (ms)"},

    {"website_http_raw_avg_response_time", "Festgestellte Zeit pro Seite /Seitenelement (ms)"},

    {"website_http_raw_avg_connect_time", "Zeit pro Verbindung (ms)"},

    {"website_http_raw_avg_first_byte_time", "Erste Byte-Zeit pro Seite (ms)"},

    {"website_http_raw_broken_count", "Anzahl von unterbrochenen URLs"},

    {"website_http_raw_broken_details", "Details von unterbrochenen URLs"},

    {"website_http", "HTTP-Transaktion"},

    {"website_http_transaction_name", "Transaktionsname"},

    {"website_http_beacon_name", "Beacon-Name"},

    {"website_http_timing", "[HTTP-Transaktion] Festgestellte Gesamtzeit (ms)"},

    {"website_http_timing_short", "Festgestellte Gesamtzeit (ms)"},

    {"website_http_status", "[HTTP-Transaktion] Status"},

    {"website_http_status_short", "Status"},

    {"website_http_status_desc", "[HTTP-Transaktion] Statusbeschreibung"},

    {"website_http_status_desc_short", "Statusbeschreibung"},

    {"website_http_dns_time", "[HTTP-Transaktion] DNS-Zeit (ms)"},

    {"website_http_dns_time_short", "DNS-Zeit (ms)"},

    {"website_http_connect_time", "[HTTP-Transaktion] Verbindungsdauer (ms)"},

    {"website_http_connect_time_short", "Verbindungsdauer (ms)"},

    {"website_http_redirect_time", "[HTTP-Transaktion] Umleitungsdauer (ms)"},

    {"website_http_redirect_time_short", "Umleitungsdauer (ms)"},

    {"website_http_first_byte_time", "[HTTP-Transaktion] Erste Byte-Zeit (ms)"},

    {"website_http_first_byte_time_short", "Erste Byte-Zeit (ms)"},

    {"website_http_html_time", "[HTTP-Transaktion] HTML-Zeit (ms)"},

    {"website_http_html_time_short", "HTML-Zeit (ms)"},

    {"website_http_content_time", "[HTTP-Transaktion] Nicht-HTML-Zeit (ms)"},

    {"website_http_content_time_short", "Nicht-HTML-Zeit (ms)"},

    {"website_http_total_response_time", "[HTTP-Transaktion] Gesamtzeit (ms)"},

    {"website_http_total_response_time_short", "Gesamtzeit (ms)"},

    {"website_http_rate", "[HTTP-Transaktion] Transferrate (KB pro Sekunde)"},

    {"website_http_rate_short", "Transferrate (KB pro Sekunde)"},

    {"website_http_max_response_time", "[HTTP-Transaktion] Festgestellte Langsamste Seitenbereitstellungsdauer (ms)"},

    {"website_http_max_response_time_short", "Festgestellte langsamste Seitenbereitstellungsdauer (ms)"},

    {"website_http_avg_response_time", "[HTTP-Transaktion] Festgestellte Zeit pro Seite (ms)"},

    {"website_http_avg_response_time_short", "Festgestellte Zeit pro Seite (ms)"},

    {"website_http_avg_connect_time", "[HTTP-Transaktion] Zeit pro Verbindung (ms)"},

    {"website_http_avg_connect_time_short", "Zeit pro Verbindung (ms)"},

    {"website_http_avg_first_byte_time", "[HTTP-Transaktion] Erste Byte-Zeit pro Seite (ms)"
    },

    {"website_http_avg_first_byte_time_short", "Erste Byte-Zeit pro Seite (ms)"},

    {"website_http_uagroup", "HTTP-Abschnitt"},

    {"website_http_uagroup_transaction_name", "Transaktionsname"},

    {"website_http_uagroup_beacon_name", "Beacon-Name"},

    {"website_http_uagroup_uagroup_name", "Abschnittsname"},

    {"website_http_uagroup_timing", "[HTTP-Abschnitt] Festgestellte Gesamtzeit (ms)"},

    {"website_http_uagroup_timing_short", "Festgestellte Gesamtzeit (ms)"},

    {"website_http_uagroup_status", "[HTTP-Abschnitt] Status"},

    {"website_http_uagroup_status_short", "Status"},

    {"website_http_uagroup_status_desc", "[HTTP-Abschnitt] Statusbeschreibung"},

    {"website_http_uagroup_status_desc_short", "Statusbeschreibung"},

    {"website_http_uagroup_dns_time", "[HTTP-Abschnitt] DNS-Zeit (ms)"},

    {"website_http_uagroup_dns_time_short", "DNS-Zeit (ms)"},

    {"website_http_uagroup_connect_time", "[HTTP-Abschnitt] Verbindungsdauer (ms)"},

    {"website_http_uagroup_connect_time_short", "Verbindungsdauer (ms)"},

    {"website_http_uagroup_redirect_time", "[HTTP-Abschnitt] Umleitungsdauer (ms)"},

    {"website_http_uagroup_redirect_time_short", "Umleitungsdauer (ms)"},

    {"website_http_uagroup_first_byte_time", "[HTTP-Abschnitt] Erste Byte-Zeit (ms)"},

    {"website_http_uagroup_first_byte_time_short", "Erste Byte-Zeit (ms)"},

    {"website_http_uagroup_html_time", "[HTTP-Abschnitt] HTML-Zeit (ms)"},

    {"website_http_uagroup_html_time_short", "HTML-Zeit (ms)"},

    {"website_http_uagroup_content_time", "[HTTP-Abschnitt] Nicht-HTML-Zeit (ms)"},

    {"website_http_uagroup_content_time_short", "Nicht-HTML-Zeit (ms)"},

    {"website_http_uagroup_total_response_time", "[HTTP-Abschnitt] Gesamtzeit (ms)"},

    {"website_http_uagroup_total_response_time_short", "Gesamtzeit (ms)"},

    {"website_http_uagroup_rate", "[HTTP-Abschnitt] Transferrate (KB pro Sekunde)"},

    {"website_http_uagroup_rate_short", "Transferrate (KB pro Sekunde)"},

    {"website_http_uagroup_max_response_time",
		    "[HTTP-Abschnitt] Festgestellte langsamste Seitenbereitstellungsdauer (ms)"},

    {"website_http_uagroup_max_response_time_short",
		    "Festgestellte langsamste Seitenbereitstellungsdauer (ms)"},

    {"website_http_uagroup_avg_response_time", "[HTTP-Abschnitt] Festgestellte Zeit pro Seite (ms)"
    },

    {"website_http_uagroup_avg_response_time_short", "Festgestellte Zeit pro Seite (ms)"},

    {"website_http_uagroup_avg_connect_time", "[HTTP-Abschnitt] Zeit pro Verbindung (ms)"},

    {"website_http_uagroup_avg_connect_time_short", "Zeit pro Verbindung (ms)"},

    {"website_http_uagroup_avg_first_byte_time", "[HTTP-Abschnitt] Erste Byte-Zeit pro Seite (ms)"
    },

    {"website_http_uagroup_avg_first_byte_time_short", "Erste Byte-Zeit pro Seite (ms)"},

    {"website_http_uagroup_broken_count", "[HTTP-Abschnitt] Anzahl von unterbrochenen URLs"},

    {"website_http_uagroup_broken_count_short", "Anzahl von unterbrochenen URLs"},

    {"website_http_uagroup_broken_details", "[HTTP-Abschnitt] Details von unterbrochenen URLs"},

    {"website_http_uagroup_broken_details_short", "Details von unterbrochenen URLs"},

    {"website_http_page", "HTTP-Benutzeraktion"},

    {"website_http_page_transaction_name", "Transaktionsname"},

    {"website_http_page_beacon_name", "Beacon-Name"},

    {"website_http_page_step_name", "Seitenname"},

    {"website_http_page_parent_key", "\u00DCbergeordnete Seite"},

    {"website_http_page_index_in_parent", "Index in \u00FCbergeordnetem Objekt"},

    {"website_http_page_page_url", "[HTTP-Schritt] URL"},

    {"website_http_page_page_url_short", "URL"},

    {"website_http_page_timing", "[HTTP-Schritt] Festgestellte Gesamtzeit (ms)"},

    {"website_http_page_timing_step", "Festgestellte Gesamtzeit (ms)"},

    {"website_http_page_status", "[HTTP-Schritt] Status"},

    {"website_http_page_status_short", "Status"},

    {"website_http_page_status_desc", "[HTTP-Schritt] Statusbeschreibung"},

    {"website_http_page_status_desc_short", "Statusbeschreibung"},

    {"website_http_page_dns_time", "[HTTP-Schritt] DNS-Zeit (ms)"},

    {"website_http_page_dns_time_short", "DNS-Zeit (ms)"},

    {"website_http_page_connect_time", "[HTTP-Schritt] Verbindungsdauer (ms)"},

    {"website_http_page_connect_time_short", "Verbindungsdauer (ms)"},

    {"website_http_page_redirect_time", "[HTTP-Schritt] Umleitungsdauer (ms)"},

    {"website_http_page_redirect_time_short", "Umleitungsdauer (ms)"},

    {"website_http_page_first_byte_time", "[HTTP-Schritt] Erste Byte-Zeit (ms)"},

    {"website_http_page_first_byte_time_short", "Erste Byte-Zeit (ms)"},

    {"website_http_page_html_time", "[HTTP-Schritt] HTML-Zeit (ms)"},

    {"website_http_page_html_time_short", "HTML-Zeit (ms)"},

    {"website_http_page_content_time", "[HTTP-Schritt] Nicht-HTML-Zeit (ms)"},

    {"website_http_page_content_time_short", "Nicht-HTML-Zeit (ms)"},

    {"website_http_page_total_response_time", "[HTTP-Schritt] Gesamtzeit (ms)"},

    {"website_http_page_total_response_time_short", "Gesamtzeit (ms)"},

    {"website_http_page_rate", "[HTTP-Schritt] Transferrate (KB pro Sekunde)"},

    {"website_http_page_rate_short", "Transferrate (KB pro Sekunde)"},

    {"website_http_page_max_response_time", "[HTTP-Schritt] Festgestellte langsamste Seitenelementzeit (ms)"
    },

    {"website_http_page_max_response_time_short", "Festgestellte langsamste Seitenelementzeit (ms)"
    },

    {"website_http_page_avg_response_time", "[HTTP-Schritt] Festgestellte Zeit pro Seitenelement (ms)"
    },

    {"website_http_page_avg_response_time_short", "Festgestellte Zeit pro Seitenelement (ms)"
    },

    {"website_http_page_avg_connect_time", "[HTTP-Schritt] Zeit pro Verbindung (ms)"},

    {"website_http_page_avg_connect_time_short", "Zeit pro Verbindung (ms)"},

    {"website_http_page_avg_first_byte_time", "[HTTP-Schritt] Erste Byte-Zeit pro Seitenelement (ms)"
    },

    {"website_http_page_avg_first_byte_time_short", "Erste Byte-Zeit pro Seitenelement (ms)"
    },

    {"website_http_page_broken_count", "[HTTP-Schritt] Anzahl von unterbrochenen URLs"},

    {"website_http_page_broken_count_short", "Anzahl von unterbrochenen URLs"},

    {"website_http_page_broken_details", "[HTTP-Schritt] Inhalt von unterbrochenen URLs"},

    {"website_http_page_broken_details_short", "Inhalt von unterbrochenen URLs"},

    {"website_content", "HTTP-Inhalt"},

    {"website_content_transaction_name", "Transaktionsname"},

    {"website_content_beacon_name", "Beacon-Name"},

    {"website_content_timing", "Festgestellte Gesamtzeit (ms)"},

    {"website_content_status", "Status"},

    {"website_content_status_desc", "Statusbeschreibung"},

    {"website_content_dns_time", "DNS-Zeit (ms)"},

    {"website_content_connect_time", "Verbindungsdauer (ms)"},

    {"website_content_redirect_time", "Umleitungsdauer (ms)"},

    {"website_content_first_byte_time", "Erste Byte-Zeit (ms)"},

    {"website_content_html_time", "HTML-Zeit (ms)"},

    {"website_content_content_time", "Nicht-HTML-Zeit (ms)"},

    {"website_content_total_response_time", "Gesamtzeit (ms)"},

    {"website_content_rate", "Transferrate (KB pro Sekunde)"},

    {"website_content_max_response_time", "Festgestellte langsamste Seitenbereitstellungsdauer (ms)"
    },

    {"website_content_avg_response_time", "Festgestellte Zeit pro Seite / Seitenelement (ms)"
    },

    {"website_content_total_bytes", "Gesamte Byte"},

    {"website_content_html_bytes", "HTML-Byte"},

    {"website_content_content_bytes", "Seiteninhalt-Byte"},

    {"website_content_request_count", "Anzahl von Anforderungen"},

    {"website_content_content_count", "Anzahl von Seiteninhalten"},

    {"beacon_http_content_redirect_count", "Anzahl von Umleitungen"},

    {"website_content_avg_connect_time", "Durchschnittliche Verbindungsdauer (ms)"},

    {"website_content_avg_first_byte_time", "Durchschnittliche Erste Byte-Zeit (ms)"},

    {"beacon_sql", "Oracle SQL-Antwort"},

    {"beacon_sql_transaction_name", "Transaktionsname"},

    {"beacon_sql_beacon_name", "Beacon-Name"},

    {"beacon_sql_status", "[SQL] Status"},

    {"beacon_sql_status_short", "Status"},

    {"beacon_sql_total_time", "[SQL] Gesamtzeit (ms)"},

    {"beacon_sql_total_time_short", "Gesamtzeit (ms)"},

    {"beacon_sql_connect_time", "[SQL] Verbindungsdauer (ms)"},

    {"beacon_sql_connect_time_short", "Verbindungsdauer (ms)"},

    {"beacon_sql_prepare_time", "[SQL] Vorbereitungsdauer (ms)"},

    {"beacon_sql_prepare_time_short", "Vorbereitungsdauer (ms)"},

    {"beacon_sql_execute_time", "[SQL] Ausf\u00FChrungsdauer (ms)"},

    {"beacon_sql_execute_time_short", "Ausf\u00FChrungsdauer (ms)"},

    {"beacon_sql_fetch_time", "[SQL] Fetch-Dauer (ms)"},

    {"beacon_sql_fetch_time_short", "Fetch-Dauer (ms)"},

    {"beacon_sql_close_time", "[SQL] Schlie\u00DFen-Zeit (ms)"},

    {"beacon_sql_close_time_short", "Schlie\u00DFen-Zeit (ms)"},

    {"beacon_sql_numrows", "[SQL] Anzahl von abgerufenen Zeilen"},

    {"beacon_sql_numrows_short", "Anzahl von abgerufenen Zeilen"},

    {"beacon_sql_total_time_per_row", "[SQL] Gesamtzeit pro Zeile (ms)"},

    {"beacon_sql_total_time_per_row_short", "Gesamtzeit pro Zeile (ms)"},

    {"beacon_sql_fetch_time_per_row", "[SQL] Fetch-Dauer pro Zeile (ms)"},

    {"beacon_sql_fetch_time_per_row_sql", "Fetch-Dauer pro Zeile (ms)"},

    {"beacon_sql_status_description", "[SQL] Statusbeschreibung"},

    {"beacon_sql_status_description_short", "Statusbeschreibung"},

    {"beacon_jdbc", "JDBC SQL-Antwort"},

    {"beacon_jdbc_transaction_name", "Transaktionsname"},

    {"beacon_jdbc_beacon_name", "Beacon-Name"},

    {"beacon_jdbc_status", "[JDBC] Status"},

    {"beacon_jdbc_status_short", "Status"},

    {"beacon_jdbc_total_time", "[JDBC] Gesamtzeit (ms)"},

    {"beacon_jdbc_total_time_short", "Gesamtzeit (ms)"},

    {"beacon_jdbc_connect_time", "[JDBC] Verbindungszeit (ms)"},

    {"beacon_jdbc_connect_time_short", "Verbindungsdauer (ms)"},

    {"beacon_jdbc_prepare_time", "[JDBC] Vorbereitungsdauer (ms)"},

    {"beacon_jdbc_prepare_time_short", "Vorbereitungsdauer (ms)"},

    {"beacon_jdbc_execute_time", "[JDBC] Ausf\u00FChrungsdauer (ms)"},

    {"beacon_jdbc_execute_time_short", "Ausf\u00FChrungsdauer (ms)"},

    {"beacon_jdbc_fetch_time", "[JDBC] Fetch-Dauer (ms)"},

    {"beacon_jdbc_fetch_time_short", "Fetch-Dauer (ms)"},

    {"beacon_jdbc_close_time", "[JDBC] Schlie\u00DFen-Zeit (ms)"},

    {"beacon_jdbc_close_time_short", "Schlie\u00DFen-Zeit (ms)"},

    {"beacon_jdbc_numrows", "[JDBC] Anzahl von abgerufenen Zeilen"},

    {"beacon_jdbc_numrows_short", "Anzahl von abgerufenen Zeilen"},

    {"beacon_jdbc_total_time_per_row", "[JDBC] Gesamtzeit pro Zeile (ms)"},

    {"beacon_jdbc_total_time_per_row_short", "Gesamtzeit pro Zeile (ms)"},

    {"beacon_jdbc_fetch_time_per_row", "[JDBC] Fetch-Dauer pro Zeile (ms)"},

    {"beacon_jdbc_fetch_time_per_row_jdbc", "Fetch-Dauer pro Zeile (ms)"},

    {"beacon_jdbc_status_description", "[JDBC] Statusbeschreibung"},

    {"beacon_jdbc_status_description_short", "Statusbeschreibung"},

    {"beacon_tns", "TNS-Ping-Antwort"},

    {"beacon_tns_transaction_name", "Transaktionsname"},

    {"beacon_tns_beacon_name", "Beacon-Name"},

    {"beacon_tns_status", "[TNS] Status"},

    {"beacon_tns_status_short", "Status"},

    {"beacon_tns_response_time", "[TNS] Durchschnittliche Antwortzeit (ms)"},

    {"beacon_tns_response_time_short", "Durchschnittliche Antwortzeit (ms)"},

    {"beacon_tns_drop_rate", "[TNS] Pings verworfen (%)"},

    {"beacon_tns_drop_rate_short", "Pings verworfen (%)"},

    {"beacon_port_sweeper", "Port Checker"},

    {"beacon_port_sweeper_transaction_name", "Transaktionsname"},

    {"beacon_port_sweeper_beacon_name", "Beacon-Name"},

    {"beacon_port_sweeper_status", "[Port Checker] Status"},

    {"beacon_port_sweeper_status_short", "Status"},

    {"beacon_port_sweeper_unexpectedly_open", "[Port Checker] Unerwartet offene Ports"},

    {"beacon_port_sweeper_unexpectedly_open_short", "Unerwartet offene Ports"},

    {"beacon_port_sweeper_unexpectedly_closed", "[Port Checker] Unerwartet geschlossene Ports"
    },

    {"beacon_port_sweeper_unexpectedly_closed_short", "Unerwartet geschlossene Ports"},

    {"beacon_os_response", "BS-Antwort"},

    {"beacon_os_response_transaction_name", "Transaktionsname"},

    {"beacon_os_response_beacon_name", "Beacon-Name"},

    {"beacon_os_response_status", "[Benutzerdefiniertes Skript] Status"},

    {"beacon_os_response_status_short", "Status"},

    {"beacon_os_response_total_time", "[Benutzerdefiniertes Skript] Gesamtzeit (ms)"},

    {"beacon_os_response_total_time_short", "Gesamtzeit (ms)"},

    {"beacon_os_response_num_retries", "Anzahl Wiederholungsversuche"},

    {"beacon_os_response_custom_metric_1", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 1"
    },

    {"beacon_os_response_custom_metric_1_short", "Benutzerdefinierte Metrik 1"},

    {"beacon_os_response_custom_metric_2", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 2"
    },

    {"beacon_os_response_custom_metric_2_short", "Benutzerdefinierte Metrik 2"},

    {"beacon_os_response_custom_metric_3", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 3"
    },

    {"beacon_os_response_custom_metric_3_short", "Benutzerdefinierte Metrik 3"},

    {"beacon_os_response_custom_metric_4", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 4"
    },

    {"beacon_os_response_custom_metric_4_short", "Benutzerdefinierte Metrik 4"},

    {"beacon_os_response_custom_metric_5", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 5"
    },

    {"beacon_os_response_custom_metric_5_short", "Benutzerdefinierte Metrik 5"},

    {"beacon_os_response_custom_metric_6", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 6"
    },

    {"beacon_os_response_custom_metric_6_short", "Benutzerdefinierte Metrik 6"},

    {"beacon_os_response_custom_metric_7", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 7"
    },

    {"beacon_os_response_custom_metric_7_short", "Benutzerdefinierte Metrik 7"},

    {"beacon_os_response_custom_metric_8", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 8"
    },

    {"beacon_os_response_custom_metric_8_short", "Benutzerdefinierte Metrik 8"},

    {"beacon_os_response_custom_metric_9", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 9"
    },

    {"beacon_os_response_custom_metric_9_short", "Benutzerdefinierte Metrik 9"},

    {"beacon_os_response_custom_metric_10", "[Benutzerdefiniertes Skript] Benutzerdefinierte Metrik 10"
    },

    {"beacon_os_response_custom_metric_10_short", "Benutzerdefinierte Metrik 10"},

    {"test_response", "Antwort testen"},

    {"test_response_status", "Status von [Antwort testen]"},

    {"test_response_status_short", "Status"},

    {"beacon_forms", "Forms-Antwort"},

    {"beacon_forms_transaction_name", "Transaktionsname"},

    {"beacon_forms_beacon_name", "Beacon-Name"},

    {"beacon_forms_status", "[Forms] Status"},

    {"beacon_forms_status_short", "Status"},

    {"beacon_forms_total_time", "[Forms] Gesamtzeit (ms)"},

    {"beacon_forms_total_time_short", "Gesamtzeit (ms)"},

    {"beacon_forms_login_time", "[Forms] Anmeldezeit (ms)"},

    {"beacon_forms_login_time_short", "Anmeldezeit (ms)"},

    {"beacon_forms_forms_time", "[Forms] Forms-Zeit (ms)"},

    {"beacon_forms_forms_time_short", "Forms-Zeit (ms)"},

    {"beacon_forms_avg_time_per_msg", "[Forms] Durchchnittliche Zeit pro Meldung (ms)"
    },

    {"beacon_forms_avg_time_per_msg_short", "Durchschnittliche Zeit pro Meldung (ms)"},

    {"beacon_forms_slowest_time", "[Forms] Langsamste Zeit (ms)"},

    {"beacon_forms_slowest_time_short", "Langsamste Zeit (ms)"},

    {"beacon_forms_network_time", "[Forms] Netzwerk-Latenzzeit (ms)"},

    {"beacon_forms_network_time_short", "Netzwerk-Latenzzeit (ms)"},

    {"beacon_forms_db_time", "[Forms] Datenbankzeit (ms)"},

    {"beacon_forms_db_time_short", "Datenbankzeit (ms)"},

    {"beacon_forms_server_time", "[Forms] Server-Zeit (ms)"},

    {"beacon_forms_server_time_short", "Server-Zeit (ms)"},

    {"beacon_forms_status_description", "[Forms] Statusbeschreibung"},

    {"beacon_forms_status_description_short", "Statusbeschreibung"},

    {"beacon_dhtml_raw", "Web-Transaktion (Browser) Raw"},

    {"beacon_dhtml_raw_transaction_name", "Transaktionsname"},

    {"beacon_dhtml_raw_beacon_name", "Beacon-Name"},

    {"beacon_dhtml_raw_step_group_name", "Schritt / Abschnitt Name"},

    {"beacon_dhtml_raw_row_type", "Zeilentyp"},

    {"beacon_dhtml_raw_timing", "[Web-Transaktion (Browser) Raw] Gesamtzeit (ms)"},

    {"beacon_dhtml_raw_timing_short", "Gesamtzeit (ms)"},

    {"beacon_dhtml_raw_status", "[Web-Transaktion (Browser) Raw] Status"},

    {"beacon_dhtml_raw_status_short", "Status"},

    {"beacon_dhtml_raw_status_desc", "[Web-Transaktion (Browser) Raw] Statusbeschreibung"
    },

    {"beacon_dhtml_raw_status_desc_short", "Statusbeschreibung"},

    {"beacon_dhtml", "Web-Transaktion (Browser)"},

    {"beacon_dhtml_transaction_name", "Transaktionsname"},

    {"beacon_dhtml_beacon_name", "Beacon-Name"},

    {"beacon_dhtml_timing", "[Web-Transaktion (Browser)] Gesamtzeit (ms)"},

    {"beacon_dhtml_timing_short", "Gesamtzeit (ms)"},

    {"beacon_dhtml_status", "[Web-Transaktion (Browser)] Status"},

    {"beacon_dhtml_status_short", "Status"},

    {"beacon_dhtml_status_desc", "[Web-Transaktion (Browser)] Statusbeschreibung"},

    {"beacon_dhtml_status_desc_short", "Statusbeschreibung"},

    {"beacon_dhtml_uagroup", "Web-Transaktion (Browser) Abschnitt"},

    {"beacon_dhtml_uagroup_transaction_name", "Transaktionsname"},

    {"beacon_dhtml_uagroup_beacon_name", "Beacon-Name"},

    {"beacon_dhtml_uagroup_uagroup_name", "Abschnittsname"},

    {"beacon_dhtml_uagroup_timing",
		    "[Web-Transaktion (Browser) Abschnitt] Gesamtzeit (ms)"},

    {"beacon_dhtml_uagroup_timing_short", "Gesamtzeit (ms)"},

    {"beacon_dhtml_uagroup_status", "[Web-Transaktion (Browser) Abschnitt] Status"},

    {"beacon_dhtml_uagroup_status_short", "Status"},

    {"beacon_dhtml_uagroup_status_desc", "[Web-Transaktion (Browser) Abschnitt] Statusbeschreibung"
    },

    {"beacon_dhtml_uagroup_status_desc_short", "Statusbeschreibung"},

    {"beacon_dhtml_page", "Web-Transaktion (Browser) Schritt"},

    {"beacon_dhtml_page_transaction_name", "Transaktionsname"},

    {"beacon_dhtml_page_beacon_name", "Beacon-Name"},

    {"beacon_dhtml_page_step_name", "Seitenname"},

    {"beacon_dhtml_page_timing", "[Web-Transaktion (Browser) Schritt] Gesamtzeit (ms)"},

    {"beacon_dhtml_page_timing_short", "Gesamtzeit (ms)"},

    {"beacon_dhtml_page_status", "[Web-Transaktion (Browser) Schritt] Status"},

    {"beacon_dhtml_page_status_short", "Status"},

    {"beacon_dhtml_page_status_desc", "[Web-Transaktion (Browser) Schritt] Statusbeschreibung"
    },

    {"beacon_dhtml_page_status_desc_short", "Statusbeschreibung"},

// END OF MATERIAL TO LOCALIZE

  };
}
