/*
 * Supplies the English text that a load balancer switch monitor shows, looked up by string key
 * through the standard ResourceBundle mechanism. Keys fall into four kinds: names of metric groups
 * and their columns, where a group key such as "physIntf" prefixes its column keys; prompts for
 * configuration properties, ending in "_iprop"; alert texts for a crossed or down condition; and
 * the matching "_clear" texts for when that condition ends. Numbered braces such as {0} in the
 * alert texts are positional slots that the caller fills in order when it formats the text.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work, so the only member this class must provide is
 * getContents. Because its name carries no locale suffix, ResourceBundle.getBundle treats it as
 * the base of the "slbMsg" family, and falls back to it when no locale-specific variant exists or
 * a variant lacks a key.
 */
public class slbMsg extends ListResourceBundle {
    /**
     * Each row is a {key, value} pair; ListResourceBundle rejects a null key or value with a
     * NullPointerException when it builds its lookup table. Keys are matched exactly, so a change
     * of case or suffix makes getString throw MissingResourceException. When a key appears twice,
     * such as "slb_response", the later row overwrites the earlier one in that table; both rows
     * here hold the same text. For alerts, argument order must match the braces. For example,
     * "slb_switch_cpu_utilization_percentage" with 85, 80 and 95 gives "...is 85% ,crossed warning
     * (80%) or critical (95%) threshold."
     */
    static final Object contents[][] = {
        /* Default agent messages */
        {"EMAGENT_DEFAULT_MESSAGE", "The value of {0} is {1}"},
        {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "The value of {0} for {1} is {2}"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "Alert for {0} is cleared"},
        {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "Alert for {0} for {1} is cleared"},

        /* Load Balancer */
        { "slb_name", "Load Balancer Switch" },

        /* Load Balancer Switch Availability */
        { "slb_response", "Test Response" },
        { "slb_response_tcpPing", "Switch TCP Ping (Milliseconds)" },

        /* Load Balancer Switch Metrics */
        { "slb_response", "Test Response" },
        { "slb_response_Status", "Switch Status" },

        /* Load Balancer Switch Metrics */
        { "Switch", "Switch" },
        { "Switch_cpu_idle_percentage", "Switch CPU Idle (%)" },
        { "Switch_memory_used", "MemUsedbyKrnl bytes" },
        { "Switch_total_memory", "Switch Total Memory Available to the Kernel (bytes)" },
        { "Switch_total_bits_in_lo32", "Switch Total Bits In Lo32" },
        { "Switch_total_bits_in_hi32", "Switch Total Bits In Hi32" },
        { "Switch_total_bits_out_lo32", "Switch Total Bits Out Lo32" },
        { "Switch_total_bits_out_hi32", "Switch Total Bits Out Hi32" },
        { "Switch_current_connections", "Current Connections" },
        { "Switch_highest_connections", "Highest Connections" },
        { "Switch_total_connections", "Total Connections" },
        { "Switch_software_version", "Switch Software Version" },
        { "Switch_serial_number", "Switch Serial Number" },
        { "Switch_up_time", "Switch Up Time (seconds)" },
        { "Switch_failover_state", "Switch FailoverState" },
        { "Switch_total_connections_prev", "Switch Previous Total Connections" },
        { "Switch_connections_sec", "Switch Conns/sec" },
        { "Switch_total_bits_in", "Switch Total Bits In" },
        { "Switch_total_bits_in_prev", "Switch Previous Total Bits In" },
        { "Switch_bits_in_sec", "BitsIn Rate (Kbps)" },
        { "Switch_total_bits_out", "Switch Total Bits Out" },
        { "Switch_total_bits_out_prev", "Switch Previous Total Bits Out" },
        { "Switch_bits_out_sec", "BitsOut Rate (Kbps)" },
        { "Switch_memory_utilization_percentage", "MemoryUtilization %" },
        { "Switch_cpu_utilization_percentage", "CPU Utilization (%)" },
        { "Switch_active_to_standby", "Switch Active to Standby" },
        { "Switch_standby_to_active", "Switch Standby to Active" },

        /* Address Map */
        { "addressMap", "IP Address Map" },
        { "addressMap_ipAddress", "IP Address" },
        { "addressMap_hostName", "Host Name" },

        /* Physical Interfaces */
        { "physIntf", "Physical Interfaces" },
        { "physIntf_index", "Physical Interface Index" },
        { "physIntf_description", "Physical Interface Description" },
        { "physIntf_total_bytes_in", "Physical Interface Total Bytes In" },
        { "physIntf_total_bytes_out", "Physical Interface Total Bytes Out" },
        { "physIntf_status", "Physical Interface Status" },
        { "physIntf_total_bytes_in_prev", "Physical Interface Previous Total Bytes In" },
        { "physIntf_bits_in_sec", "Physical Interface Bits In Rate (Kb per second)" },
        { "physIntf_total_bytes_out_prev", "Physical Interface Previous Total Bytes Out" },
        { "physIntf_bits_out_sec", "Physical Interface Bits Out Rate (Kb per second)" },

        /* IP Interfaces */
        { "ip_intf", "IP Interfaces" },
        { "ip_intf_address", "IP Interface Address" },
        { "ip_intf_mask", "IP Interface Subnet Mask" },
        { "ip_intf_broadcast_address", "IP Interface Broadcast Address" },
        { "ip_intf_vlan", "IP Interface Vlan" },

        /* Virtual Servers Raw */
        { "virtual_servers_raw", "Virtual Servers Raw" },
        { "virtual_servers_address", "Virtual Server IP Address" },
        { "virtual_servers_port", "Virtual Server Port" },
        { "virtual_servers_total_bytes_in_lo32", "Virtual Server Total Bytes In Lo32" },
        { "virtual_servers_total_bytes_in_hi32", "Virtual Server Total Bytes In Hi32" },
        { "virtual_servers_total_bytes_out_lo32", "Virtual Server Total Bytes Out Lo32" },
        { "virtual_servers_total_bytes_out_hi32", "Virtual Server Total Bytes Out Hi32" },
        { "virtual_servers_current_connections", "Virtual Server Current Connections" },
        { "virtual_servers_total_connections", "Virtual Server Total Connections" },
        { "virtual_servers_highest_connections", "Virtual Server Highest Connections" },
        { "virtual_servers_status", "Virtual Server Status" },
        { "virtual_servers_connection_limit", "Virtual Server Connection Limit" },
        { "virtual_servers_cookie_mode", "Virtual Server Cookie Mode" },
        { "virtual_servers_rule", "Virtual Server Rule" },
        { "virtual_servers_server_group", "Virtual Server Server Group" },
        { "virtual_servers_failover_flag", "Virtual Server Failover Flag" },

        /* Virtual Servers */
        { "virtual_servers", "Virtual Servers" },
        { "virtual_servers_total_connections_prev", "Virtual Server Previous Total Connections" },
        { "virtual_servers_connections_sec", "Virtual Server Connections per second" },
        { "virtual_servers_total_bytes_in", "Virtual Server Total Bytes In" },
        { "virtual_servers_bits_in_sec", "Virtual Server Bits In Rate (Kb per second)" },
        { "virtual_servers_total_bytes_out", "Virtual Server Total Bytes Out" },
        { "virtual_servers_bits_out_sec", "Virtual Server Bits Out Rate (Kb per second)" },
        { "virtual_servers_current_connections_percentage", "Virtual Server connections (%)" },

        /* Server Pools */
        { "server_pools", "Server Pools" },
        { "server_pool_name", "Server Group Name" },
        { "server_pool_num_members", "Server Group Number of Members" },
        { "server_pool_lb_metric", "Server Group Load Balancing Metric" },
        { "server_pool_total_bits_in_lo32", "Server Group Total Bits In Lo32" },
        { "server_pool_total_bits_in_hi32", "Server Group Total Bits In Hi32" },
        { "server_pool_total_bits_out_lo32", "Server Group Total Bits Out Lo32" },
        { "server_pool_total_bits_out_hi32", "Server Group Total Bits Out Hi32" },
        { "server_pool_current_connections", "Server Group Current Connections (F5)" },
        { "server_pool_total_connections", "Server Group Total Connections" },
        { "server_pool_highest_connections", "Server Group Highest Connections" },
        { "server_pool_health_check_url", "Server Group Health Check URL" },
        { "server_pool_persistence_binding", "Server Group Persistence Binding" },
        { "server_pool_ssl_timeout", "Server Group SSL Timeout" },
        { "server_pool_simple_timeout", "Server Group Simple Timeout" },
        { "server_pool_cookie_mode", "Server Group Cookie Mode" },
        { "server_pool_cookie_expiration", "Server Group Cookie Expiration" },
        { "server_pool_cookie_name", "Server Group Cookie Name" },
        { "server_pool_cookie_offset", "Server Group Cookie Offset" },
        { "server_pool_cookie_length", "Server Group Cookie Length" },
        { "server_pool_total_connections_prev", "Server Group Previous Total Connections" },
        { "server_pool_connections_sec", "Server Group Connections per second (F5)" },
        { "server_pool_total_bits_in", "Server Group Total Bits In" },
        { "server_pool_total_bits_in_prev", "Server Group Previous Total Bits In" },
        { "server_pool_bits_in_sec", "Server Group Bits In Rate (Kb per second)" },
        { "server_pool_total_bits_out", "Server Group Total Bits Out" },
        { "server_pool_total_bits_out_prev", "Server Group Previous Total Bits Out" },
        { "server_pool_bits_out_sec", "Server Group Bits Out Rate (Kb per second)" },

        /* Server Group Members Raw */
        { "server_group_members", "Server Group Members Raw" },
        { "server_group_members_group_name", "Real Server Group Name" },
        { "server_group_members_address", "Real Server IP Address" },
        { "server_group_members_port", "Real Server Port" },
        { "server_group_members_weight", "Real Server Weight (Ratio)" },
        { "server_group_members_highest_connections", "Real Server Highest Connections" },
        { "server_group_members_current_connections", "Real Server Current Connections" },
        { "server_group_members_total_connections", "Real Server Total Connections" },
        { "server_group_members_connection_limit", "Real Server Connection Limit" },
        { "server_group_members_total_bits_in_lo32", "Real Server Total Bits In Lo32" },
        { "server_group_members_total_bits_in_hi32", "Real Server Total Bits In Hi32" },
        { "server_group_members_total_bits_out_lo32", "Real Server Total Bits Out Lo32" },
        { "server_group_members_total_bits_out_hi32", "Real Server Total Bits Out Hi32" },
        { "server_group_members_status", "Real Server Status (F5)" },
        { "server_group_members_address_status", "Real Server Address Status" },

        /* Server Group Members */
        { "server_group_members_total_bits_in", "Real Server Total Bits In" },
        { "server_group_members_bits_in_sec", "Real Server Bits In Rate (Kb per second)" },
        { "server_group_members_total_bits_out", "Real Server Total Bits Out" },
        { "server_group_members_bits_out_sec", "Real Server Bits Out Rate (Kb per second)" },
        { "server_group_members_connections_sec", "Real Server Connections per second" },

        /* Nodes Raw */
        { "Nodes", "Nodes Raw" },
        { "node_virtual_address", "Real Server Virtual IP Address" },
        { "node_virtual_port", "Real Server Virtual Port" },
        { "node_ordinal", "Real Server Ordinal" },
        { "node_address", "Real Server IP Address" },
        { "node_port", "Real Server Port" },
        { "node_status", "Real Server Status (F5)" },
        { "node_total_bits_in_lo32", "Real Server Total Bits In Lo32" },
        { "node_total_bits_in_hi32", "Real Server Total Bits In Hi32" },
        { "node_total_bits_out_lo32", "Real Server Total Bits Out Lo32" },
        { "node_total_bits_out_hi32", "Real Server Total Bits Out Hi32" },
        { "node_current_connections", "Real Server Current Connections" },
        { "node_highest_connections", "Real Server Highest Connections" },
        { "node_connection_limit", "Real Server Connection Limit" },
        { "node_total_connections", "Real Server Total Connections" },

        /* Nodes */
        { "node_total_bits_in", "Real Server Total Bits In" },
        { "node_total_bits_in_prev", "Real Server Previous Total Bits In" },
        { "node_bits_in_sec", "Real Server Bits In Rate (Kb per second)" },
        { "node_total_bits_out", "Real Server Total Bits Out" },
        { "node_total_bits_out_prev", "Real Server Previous Total Bits Out" },
        { "node_bits_out_sec", "Real Server Bits Out Rate (Kb per second)" },
        { "node_total_connections_prev", "Real Server Previous Total Connections" },
        { "node_connections_sec", "Real Server Connections per second" },
        { "node_current_connections_percentage", "Real Server Connections (%)" },

        /* Switch Cache */
        { "Switch_total_cache_server_hits", "Switch Total Cache Server Hits" },
        { "Switch_total_origin_server_hits", "Switch Total Origin Server Hits" },
        { "Switch_cache_server_hits_sec", "Switch Cache Server Hits per second" },

        /* Gateway */
        { "gateway", "Gateways" },
        { "gateway_index", "Gateway Index" },

        /* Interfaces */
        { "ip_intf_index", "IP Interface Index" },

        /* Port */
        { "port", "Switch Ports" },
        { "port_index", "Switch Port Index" },
        { "port_real_server_index", "Switch Port Real Server Index" },
        { "port_current_connections", "Switch Port Current Connections" },
        { "port_total_connections", "Switch Port Total Connections" },
        { "port_total_octets", "Switch Port Bandwidth (Kb)" },
        { "port_octets_sec", "Switch Port Bandwidth Utilization (Kb per second)" },

        /* Virtual IP */
        { "virtual_ip", "Virtual IPs" },
        { "virtual_ip_index", "Virtual IP Index" },
        { "virtual_ip_address", "Virtual IP Address" },
        { "virtual_ip_current_connections", "Virtual IP Current Connections" },
        { "virtual_ip_total_connections", "Virtual IP Total Connections" },
        { "virtual_ip_highest_connections", "Virtual IP Highest Connections" },
        { "virtual_ip_state", "Virtual IP State" },
        { "virtual_ip_connections_sec", "Virtual IP Connections per second" },
        { "virtual_ip_octets_sec", "Virtual IP Bandwidth Utilization (Kb per second)" },

        /* Virtual Services */
        { "virtual_services", "Virtual Services" },
        { "virtual_servers_virtual_ip_index", "Virtual Server Virtual IP Index" },

        /* Virtual Servers */
        { "virtual_servers_index", "Virtual Server Index" },

        /* Server Groups */
        { "server_groups", "Server Groups" },
        { "server_groups_index", "Server Group Index" },
        { "server_groups_name", "Server Group Name" },
        { "server_groups_current_connections", "Server Group Current Connections" },
        { "server_groups_total_connections", "Server Group Total Connections" },
        { "server_groups_highest_connections", "Server Group Highest Connections" },
        { "server_groups_connections_sec", "Server Group Connections per second" },
        { "server_groups_octets_sec", "Server Group Bandwidth Utilization (Kb per second)" },

        /* URL Rules */
        { "url_rules", "URL Rules" },
        { "url_rules_index", "URL Rule Index" },

        /* Real Servers Config */
        { "real_servers_config", "Real Servers Config" },
        { "real_servers_config_index", "Real Server Index" },
        { "real_servers_config_address", "Real Server IP Address" },
        { "real_servers_config_current_connections", "Real Server Current Connections" },
        { "real_servers_config_total_connections", "Real Server Total Connections" },
        { "real_servers_config_highest_connections", "Real Server Highest Connections" },

        /* Real Servers Info */
        { "real_servers_info", "Real Servers Info" },
        { "real_servers_info_index", "Real Server Index" },
        { "real_servers_info_address", "Real Server IP Address" },
        { "real_servers_info_status", "Real Server Status" },

        /* Real Servers */
        { "real_servers", "Real Servers" },
        { "real_servers_index", "Real Server Index" },
        { "real_servers_address", "Real Server IP Address" },
        { "real_servers_current_connections", "Real Server Current Connections" },
        { "real_servers_total_connections", "Real Server Total Connections" },
        { "real_servers_highest_connections", "Real Server Highest Connections" },
        { "real_servers_status", "Real Server Status" },
        { "real_servers_connections_sec", "Real Server Connections per second" },
        { "real_servers_octets_sec", "Real Server Bandwidth Utilization (Kb per second)" },

        /* Filters */
        { "filters", "Filters" },
        { "filters_index", "Filter Index" },

        /* Real Server Ports */
        { "real_server_ports", "Real Server Ports" },
        { "real_server_ports_real_server_index", "Real Server Port Real Server Index" },
        { "real_server_ports_index", "Real Server Port Index" },

        /* Load Balancer Switch Configuration - IProps */
        { "slb_vendor_iprop", "Vendor (F5 or Nortel, case sensitive)" },
        { "slb_agentHost_iprop", "Switch Hostname/IP Address" },
        { "slb_readCommStr_iprop", "SNMP Read Community String" },
        { "slb_write_commstr_iprop", "SNMP Write Community String" },
        { "slb_webAccessUserName_iprop", "Web Access User Name" },
        { "slb_webAccessPassword_iprop", "Web Access Password" },
        { "slb_snmpTimeout_iprop", "SNMP Timeout (Default: 5 seconds)" },

        /* Load Balancer Switch Availability */
        { "slb_response_status", "Load Balancer Switch is down" },
        { "slb_response_status_clear", "CLEARED - Load Balancer Switch is down" },

        /* Load Balancer Switch Metrics */
        { "slb_switch_cpu_utilization_percentage", "CPU Utilization percentage of Load Balancer Switch is {0}% ,crossed warning ({1}%) or critical ({2}%) threshold." },
        { "slb_switch_cpu_utilization_percentage_clear", "CPU Utilization percentage of Load Balancer Switch is {0}% ,fallen below warning ({1}%) and critical ({2}%) thresholds." },
        { "slb_switch_memory_utilization_percentage", "Memory utilization of Load Balancer Switch is {0}% , crossed warning ({1}%) or critical ({2}%) threshold." },
        { "slb_switch_memory_utilization_percentage_clear", "Memory utilization of Load Balancer Switch is {0}% , fallen below warning ({1}%) and critical ({2}%) thresholds." },
        { "slb_switch_current_connections", "Load Balancer Switch currently has {0} open connections ,crossed warning ({1}) or critical ({2}) threshold." },
        { "slb_switch_current_connections_clear", "Load Balancer Switch currently has {0} open connections ,fallen below warning ({1}) and critical ({2}) thresholds." },
        { "slb_switch_connections_sec", "Load Balancer Switch is currently serving {0} connections per second , crossed warning ({1}) or critical ({2}) threshold." },
        { "slb_switch_connections_sec_clear", "Load Balancer Switch is currently serving {0} connections per second , fallen below warning ({1}) and critical ({2}) thresholds." },
        { "slb_switch_bits_in_sec", "Load Balancer Switch is currently receiving {0} Kilobits per second from the network ,crossed warning ({1}) or critical ({2}) threshold." },
        { "slb_switch_bits_in_sec_clear", "Load Balancer Switch is currently receiving {0} Kilobits per second from the network ,fallen below warning ({1}) and critical ({2}) thresholds." },
        { "slb_switch_slb_switch_bits_out_sec", "Load Balancer Switch is currently sending {0} Kilobits per second to the network , crossed warning ({1}) or critical ({2}) threshold." },
        { "slb_switch_slb_switch_bits_out_sec_clear", "Load Balancer Switch is currently sending {0} Kilobits per second to the network , fallen below warning ({1}) and critical ({2}) thresholds." },
        { "slb_switch_active_to_standby", "Load Balancer Switch has changed from Active mode to Standby mode." },
        { "slb_switch_active_to_standby_clear", "CLEARED - Load Balancer Switch has changed from Active mode to Standby mode." },
        { "slb_switch_standby_to_active", "Load Balancer Switch has changed from Standby mode to Active mode." },
        { "slb_switch_standby_to_active_clear", "CLEARED - Load Balancer Switch has changed from Standby mode to Active mode." },

        /* Physical Interfaces */
        { "slb_physical_interfaces_bits_in_sec", "Physical Interface {0} is currently receiving {1} Kilobits per second from the network ,crossed warning ({2}) or critical ({3}) threshold." },
        { "slb_physical_interfaces_bits_in_sec_clear", "Physical Interface {0} is currently receiving {1} Kilobits per second from the network ,fallen below warning ({2}) and critical ({3}) thresholds." },
        { "slb_physical_interfaces_bits_out_sec", "Physical Interface {0} is currently sending {1} Kilobits per second to the network ,crossed warning ({2}) or critical ({3}) threshold." },
        { "slb_physical_interfaces_bits_out_sec_clear", "Physical Interface {0} is currently sending {1} Kilobits per second to the network ,fallen below warning ({2}) or critical ({3}) thresholds." },
        { "slb_physical_interfaces_status", "Physical Interface {0} is down" },
        { "slb_physical_interfaces_status_clear", "Physical Interface {0} is up" },

        /* Virtual Servers */
        { "slb_virtual_servers_bits_in_sec", "Virtual Server {0}:{1} is currently receiving {2} Kilobits per second from the network , crossed warning ({3}) or critical ({4}) threshold." },
        { "slb_virtual_servers_bits_in_sec_clear", "Virtual Server {0}:{1} is currently receiving {2} Kilobits per second from the network , fallen below warning ({3}) and critical ({4}) thresholds." },
        { "slb_virtual_servers_bits_out_sec", "Virtual Server {0}:{1} is currently sending {2} Kilobits per second to the network , crossed warning ({3}) or critical ({4}) threshold." },
        { "slb_virtual_servers_bits_out_sec_clear", "Virtual Server {0}:{1} is currently sending {2} Kilobits per second to the network , fallen below warning ({3}) and critical ({4}) thresholds." },
        { "slb_virtual_servers_current_connections", "Virtual Server {0}:{1} currently has {2} open connections , crossed warning ({3}) or critical ({4}) threshold." },
        { "slb_virtual_servers_current_connections_clear", "Virtual Server {0}:{1} currently has {2} open connections , fallen below warning ({3}) and critical ({4}) thresholds." },
        { "slb_virtual_servers_connections_sec", "Virtual Server {0}:{1} is currently serving {2} connections per second , crossed warning ({3}) or critical ({4}) threshold." },
        { "slb_virtual_servers_connections_sec_clear", "Virtual Server {0}:{1} is currently serving {2} connections per second , fallen below warning ({3}) and critical ({4}) thresholds." },
        { "slb_virtual_servers_current_connections_percentage", "Virtual Server {0}:{1} has reached {2}% of permissible connection limit , crossed warning ({3}) or critical ({4}) threshold." },
        { "slb_virtual_servers_current_connections_percentage_clear", "Virtual Server {0}:{1} has reached {2}% of permissible connection limit , fallen below warning ({3}) and critical ({4}) thresholds." },
        { "slb_virtual_servers_status", "Virtual Server {0}:{1} is down" },
        { "slb_virtual_servers_status_clear", "Virtual Server {0}:{1} is up" },
        { "slb_virtual_servers_octets_sec", "Virtual Server {0}:{1} has Bandwidth Utilization of {2} Kilobits per second , crossed warning ({3}) or critical ({4}) threshold." },
        { "slb_virtual_servers_octets_sec_clear", "Virtual Server {0}:{1} has Bandwidth Utilization of {2} Kilobits per second , fallen below warning ({3}) and critical ({4}) thresholds." },

        /* Server Pools */
        { "slb_server_pools_bits_in_sec", "Server Group {0} is currently receiving {1} Kilobits per second from the network ,crossed warning ({2}) or critical ({3}) threshold." },
        { "slb_server_pools_bits_in_sec_clear", "Server Group {0} is currently receiving {1} Kilobits per second from the network ,fallen below warning ({2}) and critical ({3}) thresholds." },
        { "slb_server_pools_bits_out_sec", "Server Group {0} is currently sending {1} Kilobits per second to the network ,crossed warning ({2}) or critical ({3}) threshold." },
        { "slb_server_pools_bits_out_sec_clear", "Server Group {0} is currently sending {1} Kilobits per second to the network ,fallen below warning ({2}) and critical ({3}) thresholds." },
        { "slb_server_pools_current_connections", "Server Group {0} currently has {1} open connections ,crossed warning ({2}) or critical ({3}) threshold." },
        { "slb_server_pools_current_connections_clear", "Server Group {0} currently has {1} open connections ,fallen below warning ({2}) and critical ({3}) thresholds." },
        { "slb_server_pools_connections_sec", "Server Group {0} is currently serving {1} connections per second ,crossed warning ({2}) or critical ({3}) threshold." },
        { "slb_server_pools_connections_sec_clear", "Server Group {0} is currently serving {1} connections per second ,fallen below warning ({2}) and critical ({3}) thresholds." },
        { "slb_server_pools_octets_sec", "Server Group {0} has Bandwidth Utilization of {1} Kilobits per second ,crossed warning ({2}) or critical ({3}) threshold." },
        { "slb_server_pools_octets_sec_clear", "Server Group {0} has Bandwidth Utilization of {1} Kilobits per second ,fallen below warning ({2}) and critical ({3}) thresholds." },

        /* Server Groups */
        { "slb_server_groups_total_connections", "Server Group {0} currently has {1} open connections" },
        { "slb_server_groups_total_connections_clear", "CLEARED - Server Group {0} currently has {1} open connections" },
        { "slb_server_groups_connections_sec", "Server Group {0} is currently serving {1} connections per second" },
        { "slb_server_groups_connections_sec_clear", "CLEARED - Server Group {0} is currently serving {1} connections per second" },
        { "slb_server_groups_octets_sec", "Server Group {0} has Bandwidth Utilization of {1} Kilobits per second" },
        { "slb_server_groups_octets_sec_clear", "CLEARED - Server Group {0} has Bandwidth Utilization of {1} Kilobits per second" },

        /* Server Group Members */
        { "slb_server_group_members_status", "Real Server {0}:{1} belonging to Server Group {2} is down" },
        { "slb_server_group_members_status_clear", "Real Server {0}:{1} belonging to Server Group {2} is up" },
        { "slb_server_group_members_address_status", "Real Server address {0} belonging to Server Group {1} is down" },
        { "slb_server_group_members_address_status_clear", "Real Server address {0} belonging to Server Group {1} is up" },

        /* Real Servers */
        { "slb_real_servers_current_connections", "Server Group {0} currently has {1} open connections" },
        { "slb_real_servers_current_connections_clear", "CLEARED - Server Group {0} currently has {1} open connections" },
        { "slb_real_servers_connections_sec", "Server Group {0} is currently serving {1} connections per second" },
        { "slb_real_servers_connections_sec_clear", "CLEARED - Server Group {0} is currently serving {1} connections per second" },
        { "slb_real_servers_octets_sec", "Server Group {0} has Bandwidth Utilization of {1} Kilobits per second" },
        { "slb_real_servers_octets_sec_clear", "CLEARED - Server Group {0} has Bandwidth Utilization of {1} Kilobits per second" },
        { "slb_real_servers_status", "Real Server {0} is down" },
        { "slb_real_servers_status_clear", "CLEARED - Real Server {0} is down" }
    };

    /**
     * Hands back the static array itself on every call, without copying it. ListResourceBundle
     * reads it once, the first time a key is requested, and answers later lookups from the table
     * it built then.
     */
    public Object[][] getContents() { return contents; }
}
