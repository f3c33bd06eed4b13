/*
 * Supplies a fixed table of Korean-locale text, keyed by strings, to the standard Java
 * resource-bundle lookup. The class extends ListResourceBundle, so callers never touch the table
 * directly. ResourceBundle.getBundle picks this class for a Korean locale because of the _ko
 * suffix on the base name, and getString or getObject then reach the table through getContents.
 * The table holds short labels, property labels whose keys end in _iprop, and message templates
 * with numbered brace placeholders. Most of the later templates are paired with a _clear variant.
 * No state is kept beyond the static array, and no call order is required.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;





/**
 * ResourceBundle.getBundle creates this class by reflection from its fully qualified name. It can
 * do so because the class is public and has the implicit public no-argument constructor, and
 * renaming the class or its _ko suffix changes which locale request resolves to it. If a key is
 * not listed here, ResourceBundle.getString moves on to the parent bundle in the locale chain. It
 * throws MissingResourceException if no bundle holds the key. Keys are compared as exact,
 * case-sensitive strings, so slb_response_Status and slb_response_status are separate entries. A
 * key such as slb_switch_slb_switch_bits_out_sec must be requested exactly as written, with its
 * repeated segment.
 */
public class slbMsg_ko extends ListResourceBundle
{
  /**
   * Each inner array is one pair: element 0 is the String key and element 1 is its value, which is
   * the layout ListResourceBundle requires. A null key or value, or a key that is not a String, is
   * not caught when compiling and makes the first lookup fail instead. The trailing comma after
   * many of the values is legal Java and adds no third element. In MessageFormat syntax, {n} is
   * filled by the argument at index n, not by where it sits in the text. So in
   * EMAGENT_DEFAULT_MESSAGE_WITH_KEY, {1} comes before {0} and then {2}, yet the arguments are
   * still passed in index order.
   */
  static final Object[][] contents =
  {

    {
      "EMAGENT_DEFAULT_MESSAGE",
      "{0}\uc758 \uac12\uc740 {1}\uc785\ub2c8\ub2e4."
    },
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY",
       "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uac12\uc740 {2}\uc785\ub2c8\ub2e4."
          },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE",
      "{0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY",
       "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
          },


    {
      "slb_name",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58"
    },


    {
      "slb_response",
      "\ud14c\uc2a4\ud2b8 \uc751\ub2f5"
    },

    {
      "slb_response_tcpPing",
      "\uc2a4\uc704\uce58 TCP \ud551(\ubc00\ub9ac\ucd08)",
    },


    {
      "slb_response",
      "\ud14c\uc2a4\ud2b8 \uc751\ub2f5"
    },


    {
      "slb_response_Status",
      "\uc2a4\uc704\uce58 \uc0c1\ud0dc"
    },


    {
      "Switch",
      "\uc2a4\uc704\uce58"
    },

    {
      "Switch_cpu_idle_percentage",
      "\uc2a4\uc704\uce58 CPU \uc720\ud734(%)"
    },


    {
      "Switch_memory_used",
      "MemUsedbyKrnl \ubc14\uc774\ud2b8",
    },

    {
      "Switch_total_memory",
      "\uc2a4\uc704\uce58 \ucee4\ub110\uc5d0\uc11c \uc0ac\uc6a9 \uac00\ub2a5\ud55c \ucd1d \uba54\ubaa8\ub9ac(\ubc14\uc774\ud2b8)",
    },


    {
      "Switch_total_bits_in_lo32",
      "\uc2a4\uc704\uce58 \ucd1d \ube44\ud2b8 \uc785\ub825 Lo32",
    },

    {
      "Switch_total_bits_in_hi32",
      "\uc2a4\uc704\uce58 \ucd1d \ube44\ud2b8 \uc785\ub825 Hi32",
    },

    {
      "Switch_total_bits_out_lo32",
      "\uc2a4\uc704\uce58 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Lo32",
    },

    {
      "Switch_total_bits_out_hi32",
      "\uc2a4\uc704\uce58 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Hi32",
    },

    {
      "Switch_current_connections",
      "\ud604\uc7ac \uc811\uc18d",
    },

    {
      "Switch_highest_connections",
      "\ucd5c\uace0 \uc811\uc18d",
    },

    {
      "Switch_total_connections",
      "\ucd1d \uc811\uc18d",
    },

    {
      "Switch_software_version",
      "\uc2a4\uc704\uce58 \uc18c\ud504\ud2b8\uc6e8\uc5b4 \ubc84\uc804",
    },

    {
      "Switch_serial_number",
      "\uc2a4\uc704\uce58 \uc77c\ub828 \ubc88\ud638",
    },

    {
      "Switch_up_time",
      "\uc2a4\uc704\uce58 \uc791\ub3d9 \uc2dc\uac04(\ucd08)",
    },

    {
      "Switch_failover_state",
      "\uc2a4\uc704\uce58 \ubcf5\uad6c \uc0c1\ud0dc",
    },

    {
      "Switch_total_connections_prev",
      "\uc2a4\uc704\uce58 \uc774\uc804 \ucd1d \uc811\uc18d",
    },

    {
      "Switch_connections_sec",
      "\ucd08\ub2f9 \uc2a4\uc704\uce58 \uc811\uc18d",
    },

    {
      "Switch_total_bits_in",
      "\uc2a4\uc704\uce58 \ucd1d \ube44\ud2b8 \uc785\ub825",
    },

    {
      "Switch_total_bits_in_prev",
      "\uc2a4\uc704\uce58 \uc774\uc804 \ucd1d \ube44\ud2b8 \uc785\ub825",
    },

    {
      "Switch_bits_in_sec",
      "\ube44\ud2b8 \uc785\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "Switch_total_bits_out",
      "\uc2a4\uc704\uce58 \ucd1d \ube44\ud2b8 \ucd9c\ub825",
    },

    {
      "Switch_total_bits_out_prev",
      "\uc2a4\uc704\uce58 \uc774\uc804 \ucd1d \ube44\ud2b8 \ucd9c\ub825",
    },

    {
      "Switch_bits_out_sec",
      "\ube44\ud2b8 \ucd9c\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "Switch_memory_utilization_percentage",
      "\uba54\ubaa8\ub9ac \ud65c\uc6a9\ub960 %",
    },

    {
      "Switch_cpu_utilization_percentage",
      "CPU \ud65c\uc6a9\ub960(%)",
    },

    {
      "Switch_active_to_standby",
      "\uc2a4\uc704\uce58 \ud65c\uc131 \ubaa8\ub4dc \ub300 \ub300\uae30 \ubaa8\ub4dc",
    },

    {
      "Switch_standby_to_active",
      "\uc2a4\uc704\uce58 \ub300\uae30 \ubaa8\ub4dc \ub300 \ud65c\uc131 \ubaa8\ub4dc",
    },

    {
      "addressMap",
      "IP \uc8fc\uc18c \ub9f5",
    },

    {
      "addressMap_ipAddress",
      "IP \uc8fc\uc18c",
    },

    {
      "addressMap_hostName",
      "\ud638\uc2a4\ud2b8 \uc774\ub984",
    },

    {
      "physIntf",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4",
    },

    {
      "physIntf_index",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \uc778\ub371\uc2a4",
    },

    {
      "physIntf_description",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \uc124\uba85",
    },

    {
      "physIntf_total_bytes_in",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \ucd1d \ubc14\uc774\ud2b8 \uc785\ub825",
    },

    {
      "physIntf_total_bytes_out",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \ucd1d \ubc14\uc774\ud2b8 \ucd9c\ub825",
    },

    {
      "physIntf_status",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \uc0c1\ud0dc",
    },

    {
      "physIntf_total_bytes_in_prev",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \uc774\uc804 \ucd1d \ubc14\uc774\ud2b8 \uc785\ub825",
    },

    {
      "physIntf_bits_in_sec",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \ube44\ud2b8 \uc785\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "physIntf_total_bytes_out_prev",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \uc774\uc804 \ucd1d \ubc14\uc774\ud2b8 \ucd9c\ub825",
    },

    {
      "physIntf_bits_out_sec",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 \ube44\ud2b8 \ucd9c\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "ip_intf",
      "IP \uc778\ud130\ud398\uc774\uc2a4",
    },

    {
      "ip_intf_address",
      "IP \uc778\ud130\ud398\uc774\uc2a4 \uc8fc\uc18c",
    },

    {
      "ip_intf_mask",
      "IP \uc778\ud130\ud398\uc774\uc2a4 \uc11c\ube0c\ub137 \ub9c8\uc2a4\ud06c",
    },

    {
      "ip_intf_broadcast_address",
      "IP \uc778\ud130\ud398\uc774\uc2a4 \ube0c\ub85c\ub4dc\uce90\uc2a4\ud2b8 \uc8fc\uc18c",
    },

    {
      "ip_intf_vlan",
      "IP \uc778\ud130\ud398\uc774\uc2a4 VLAN",
    },

    {
      "virtual_servers_raw",
      "\uac00\uc0c1 \uc11c\ubc84 \uc6d0\uc2dc",
    },

    {
      "virtual_servers_address",
      "\uac00\uc0c1 \uc11c\ubc84 IP \uc8fc\uc18c",
    },

    {
      "virtual_servers_port",
      "\uac00\uc0c1 \uc11c\ubc84 \ud3ec\ud2b8",
    },

    {
      "virtual_servers_total_bytes_in_lo32",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd1d \ubc14\uc774\ud2b8 \uc785\ub825 Lo32",
    },

    {
      "virtual_servers_total_bytes_in_hi32",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd1d \ubc14\uc774\ud2b8 \uc785\ub825 Hi32",
    },

    {
      "virtual_servers_total_bytes_out_lo32",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd1d \ubc14\uc774\ud2b8 \ucd9c\ub825 Lo32",
    },

    {
      "virtual_servers_total_bytes_out_hi32",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd1d \ubc14\uc774\ud2b8 \ucd9c\ub825 Hi32",
    },

    {
      "virtual_servers_current_connections",
      "\uac00\uc0c1 \uc11c\ubc84 \ud604\uc7ac \uc811\uc18d",
    },

    {
      "virtual_servers_total_connections",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd1d \uc811\uc18d",
    },

    {
      "virtual_servers_highest_connections",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "virtual_servers_status",
      "\uac00\uc0c1 \uc11c\ubc84 \uc0c1\ud0dc",
    },

    {
      "virtual_servers_connection_limit",
      "\uac00\uc0c1 \uc11c\ubc84 \uc811\uc18d \uc81c\ud55c",
    },

    {
      "virtual_servers_cookie_mode",
      "\uac00\uc0c1 \uc11c\ubc84 \ucfe0\ud0a4 \ubaa8\ub4dc",
    },

    {
      "virtual_servers_rule",
      "\uac00\uc0c1 \uc11c\ubc84 \uaddc\uce59",
    },

    {
      "virtual_servers_server_group",
      "\uac00\uc0c1 \uc11c\ubc84 \uc11c\ubc84 \uadf8\ub8f9",
    },

    {
      "virtual_servers_failover_flag",
      "\uac00\uc0c1 \uc11c\ubc84 \ubcf5\uad6c \ud50c\ub798\uadf8",
    },

    {
      "virtual_servers",
      "\uac00\uc0c1 \uc11c\ubc84",
    },

    {
      "virtual_servers_total_connections_prev",
      "\uac00\uc0c1 \uc11c\ubc84 \uc774\uc804 \ucd1d \uc811\uc18d",
    },

    {
      "virtual_servers_connections_sec",
      "\ucd08\ub2f9 \uac00\uc0c1 \uc11c\ubc84 \uc811\uc18d",
    },

    {
      "virtual_servers_total_bytes_in",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd1d \ubc14\uc774\ud2b8 \uc785\ub825",
    },

    {
      "virtual_servers_bits_in_sec",
      "\uac00\uc0c1 \uc11c\ubc84 \ube44\ud2b8 \uc785\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "virtual_servers_total_bytes_out",
      "\uac00\uc0c1 \uc11c\ubc84 \ucd1d \ubc14\uc774\ud2b8 \ucd9c\ub825",
    },

    {
      "virtual_servers_bits_out_sec",
      "\uac00\uc0c1 \uc11c\ubc84 \ube44\ud2b8 \ucd9c\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "virtual_servers_current_connections_percentage",
      "\uac00\uc0c1 \uc11c\ubc84 \uc811\uc18d(%)",
    },

    {
      "server_pools",
      "\uc11c\ubc84 \ud480",
    },

    {
      "server_pool_name",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc774\ub984",
    },

    {
      "server_pool_num_members",
      "\uc11c\ubc84 \uadf8\ub8f9 \uba64\ubc84 \uc218",
    },

    {
      "server_pool_lb_metric",
      "\uc11c\ubc84 \uadf8\ub8f9 \ub85c\ub4dc \ubc38\ub7f0\uc2f1 \uce21\uc815 \ub2e8\uc704",
    },

    {
      "server_pool_total_bits_in_lo32",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \ube44\ud2b8 \uc785\ub825 Lo32",
    },

    {
      "server_pool_total_bits_in_hi32",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \ube44\ud2b8 \uc785\ub825 Hi32",
    },

    {
      "server_pool_total_bits_out_lo32",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Lo32",
    },

    {
      "server_pool_total_bits_out_hi32",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Hi32",
    },

    {
      "server_pool_current_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 \ud604\uc7ac \uc811\uc18d(F5)",
    },

    {
      "server_pool_total_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \uc811\uc18d",
    },

    {
      "server_pool_highest_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "server_pool_health_check_url",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc0c1\ud0dc \ud655\uc778 URL",
    },

    {
      "server_pool_persistence_binding",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc9c0\uc18d\uc131 \ubc14\uc778\ub529",
    },

    {
      "server_pool_ssl_timeout",
      "\uc11c\ubc84 \uadf8\ub8f9 SSL \uc2dc\uac04 \ucd08\uacfc",
    },

    {
      "server_pool_simple_timeout",
      "\uc11c\ubc84 \uadf8\ub8f9 \ub2e8\uc21c \uc2dc\uac04 \ucd08\uacfc",
    },

    {
      "server_pool_cookie_mode",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucfe0\ud0a4 \ubaa8\ub4dc",
    },

    {
      "server_pool_cookie_expiration",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucfe0\ud0a4 \ub9cc\uae30",
    },

    {
      "server_pool_cookie_name",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucfe0\ud0a4 \uc774\ub984",
    },

    {
      "server_pool_cookie_offset",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucfe0\ud0a4 \uc624\ud504\uc14b",
    },

    {
      "server_pool_cookie_length",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucfe0\ud0a4 \uae38\uc774",
    },

    {
      "server_pool_total_connections_prev",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc774\uc804 \ucd1d \uc811\uc18d",
    },

    {
      "server_pool_connections_sec",
      "\ucd08\ub2f9 \uc11c\ubc84 \uadf8\ub8f9 \uc811\uc18d(F5)",
    },

    {
      "server_pool_total_bits_in",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \ube44\ud2b8 \uc785\ub825",
    },

    {
      "server_pool_total_bits_in_prev",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc774\uc804 \ucd1d \ube44\ud2b8 \uc785\ub825",
    },

    {
      "server_pool_bits_in_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 \ube44\ud2b8 \uc785\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "server_pool_total_bits_out",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \ube44\ud2b8 \ucd9c\ub825",
    },

    {
      "server_pool_total_bits_out_prev",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc774\uc804 \ucd1d \ube44\ud2b8 \ucd9c\ub825",
    },

    {
      "server_pool_bits_out_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 \ube44\ud2b8 \ucd9c\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "server_group_members",
      "\uc11c\ubc84 \uadf8\ub8f9 \uba64\ubc84 \uc6d0\uc2dc",
    },

    {
      "server_group_members_group_name",
      "\uc2e4\uc81c \uc11c\ubc84 \uadf8\ub8f9 \uc774\ub984",
    },

    {
      "server_group_members_address",
      "\uc2e4\uc81c \uc11c\ubc84 IP \uc8fc\uc18c",
    },

    {
      "server_group_members_port",
      "\uc2e4\uc81c \uc11c\ubc84 \ud3ec\ud2b8",
    },

    {
      "server_group_members_weight",
      "\uc2e4\uc81c \uc11c\ubc84 \uac00\uc911\uce58(\ube44\uc728)",
    },

    {
      "server_group_members_highest_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "server_group_members_current_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ud604\uc7ac \uc811\uc18d",
    },

    {
      "server_group_members_total_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \uc811\uc18d",
    },

    {
      "server_group_members_connection_limit",
      "\uc2e4\uc81c \uc11c\ubc84 \uc811\uc18d \uc81c\ud55c",
    },

    {
      "server_group_members_total_bits_in_lo32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \uc785\ub825 Lo32",
    },

    {
      "server_group_members_total_bits_in_hi32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \uc785\ub825 Hi32",
    },

    {
      "server_group_members_total_bits_out_lo32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Lo32",
    },

    {
      "server_group_members_total_bits_out_hi32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Hi32",
    },

    {
      "server_group_members_status",
      "\uc2e4\uc81c \uc11c\ubc84 \uc0c1\ud0dc(F5)",
    },

    {
      "server_group_members_address_status",
      "\uc2e4\uc81c \uc11c\ubc84 \uc8fc\uc18c \uc0c1\ud0dc",
    },

    {
      "server_group_members_total_bits_in",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \uc785\ub825",
    },

    {
      "server_group_members_bits_in_sec",
      "\uc2e4\uc81c \uc11c\ubc84 \ube44\ud2b8 \uc785\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "server_group_members_total_bits_out",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \ucd9c\ub825",
    },

    {
      "server_group_members_bits_out_sec",
      "\uc2e4\uc81c \uc11c\ubc84 \ube44\ud2b8 \ucd9c\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "server_group_members_connections_sec",
      "\ucd08\ub2f9 \uc2e4\uc81c \uc11c\ubc84 \uc811\uc18d",
    },

    {
      "Nodes",
      "\uc6d0\uc2dc \ub178\ub4dc",
    },

    {
      "node_virtual_address",
      "\uc2e4\uc81c \uc11c\ubc84 \uac00\uc0c1 IP \uc8fc\uc18c",
    },

    {
      "node_virtual_port",
      "\uc2e4\uc81c \uc11c\ubc84 \uac00\uc0c1 \ud3ec\ud2b8",
    },

    {
      "node_ordinal",
      "\uc2e4\uc81c \uc11c\ubc84 \uc11c\uc218",
    },

    {
      "node_address",
      "\uc2e4\uc81c \uc11c\ubc84 IP \uc8fc\uc18c",
    },

    {
      "node_port",
      "\uc2e4\uc81c \uc11c\ubc84 \ud3ec\ud2b8",
    },

    {
      "node_status",
      "\uc2e4\uc81c \uc11c\ubc84 \uc0c1\ud0dc(F5)",
    },

    {
      "node_total_bits_in_lo32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \uc785\ub825 Lo32",
    },

    {
      "node_total_bits_in_hi32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \uc785\ub825 Hi32",
    },

    {
      "node_total_bits_out_lo32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Lo32",
    },

    {
      "node_total_bits_out_hi32",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \ucd9c\ub825 Hi32",
    },

    {
      "node_current_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ud604\uc7ac \uc811\uc18d",
    },

    {
      "node_highest_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "node_connection_limit",
      "\uc2e4\uc81c \uc11c\ubc84 \uc811\uc18d \uc81c\ud55c",
    },

    {
      "node_total_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \uc811\uc18d",
    },

    {
      "node_total_bits_in",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \uc785\ub825",
    },

    {
      "node_total_bits_in_prev",
      "\uc2e4\uc81c \uc11c\ubc84 \uc774\uc804 \ucd1d \ube44\ud2b8 \uc785\ub825",
    },

    {
      "node_bits_in_sec",
      "\uc2e4\uc81c \uc11c\ubc84 \ube44\ud2b8 \uc785\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "node_total_bits_out",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \ube44\ud2b8 \ucd9c\ub825",
    },

    {
      "node_total_bits_out_prev",
      "\uc2e4\uc81c \uc11c\ubc84 \uc774\uc804 \ucd1d \ube44\ud2b8 \ucd9c\ub825",
    },

    {
      "node_bits_out_sec",
      "\uc2e4\uc81c \uc11c\ubc84 \ube44\ud2b8 \ucd9c\ub825 \uc18d\ub3c4(Kbps)",
    },

    {
      "node_total_connections_prev",
      "\uc2e4\uc81c \uc11c\ubc84 \uc774\uc804 \ucd1d \uc811\uc18d",
    },

    {
      "node_connections_sec",
      "\ucd08\ub2f9 \uc2e4\uc81c \uc11c\ubc84 \uc811\uc18d",
    },

    {
      "node_current_connections_percentage",
      "\uc2e4\uc81c \uc11c\ubc84 \uc811\uc18d(%)",
    },

    {
      "Switch_total_cache_server_hits",
      "\uc2a4\uc704\uce58 \ucd1d \uce90\uc2dc \uc11c\ubc84 \uc801\uc911\ub960",
    },

    {
      "Switch_total_origin_server_hits",
      "\uc2a4\uc704\uce58 \ucd1d \uc6d0\ucc9c \uc11c\ubc84 \uc801\uc911\ub960",
    },

    {
      "Switch_cache_server_hits_sec",
      "\ucd08\ub2f9 \uc2a4\uc704\uce58 \uce90\uc2dc \uc11c\ubc84 \uc801\uc911\ub960",
    },

    {
      "gateway",
      "\uac8c\uc774\ud2b8\uc6e8\uc774",
    },

    {
      "gateway_index",
      "\uac8c\uc774\ud2b8\uc6e8\uc774 \uc778\ub371\uc2a4",
    },

    {
      "ip_intf_index",
      "IP \uc778\ud130\ud398\uc774\uc2a4 \uc778\ub371\uc2a4",
    },

    {
      "port",
      "\uc2a4\uc704\uce58 \ud3ec\ud2b8",
    },

    {
      "port_index",
      "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \uc778\ub371\uc2a4",
    },

    {
      "port_real_server_index",
      "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \uc2e4\uc81c \uc11c\ubc84 \uc778\ub371\uc2a4",
    },

    {
      "port_current_connections",
      "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \ud604\uc7ac \uc811\uc18d",
    },

    {
      "port_total_connections",
      "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \ucd1d \uc811\uc18d",
    },

    {
      "port_total_octets",
      "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \ub300\uc5ed\ud3ed(KB)",
    },

    {
      "port_octets_sec",
      "\uc2a4\uc704\uce58 \ud3ec\ud2b8 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960(Kbps)",
    },

    {
      "virtual_ip",
      "\uac00\uc0c1 IP",
    },

    {
      "virtual_ip_index",
      "\uac00\uc0c1 IP \uc778\ub371\uc2a4",
    },

    {
      "virtual_ip_address",
      "\uac00\uc0c1 IP \uc8fc\uc18c",
    },

    {
      "virtual_ip_current_connections",
      "\uac00\uc0c1 IP \ud604\uc7ac \uc811\uc18d",
    },

    {
      "virtual_ip_total_connections",
      "\uac00\uc0c1 IP \ucd1d \uc811\uc18d",
    },

    {
      "virtual_ip_highest_connections",
      "\uac00\uc0c1 IP \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "virtual_ip_state",
      "\uac00\uc0c1 IP \uc0c1\ud0dc",
    },

    {
      "virtual_ip_connections_sec",
      "\ucd08\ub2f9 \uac00\uc0c1 IP \uc811\uc18d",
    },

    {
      "virtual_ip_octets_sec",
      "\uac00\uc0c1 IP \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960(Kbps)",
    },

    {
      "virtual_services",
      "\uac00\uc0c1 \uc11c\ube44\uc2a4",
    },

    {
      "virtual_servers_virtual_ip_index",
      "\uac00\uc0c1 \uc11c\ubc84 \uac00\uc0c1 IP \uc778\ub371\uc2a4",
    },

    {
      "virtual_servers_index",
      "\uac00\uc0c1 \uc11c\ubc84 \uc778\ub371\uc2a4",
    },

    {
      "server_groups",
      "\uc11c\ubc84 \uadf8\ub8f9",
    },

    {
      "server_groups_index",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc778\ub371\uc2a4",
    },

    {
      "server_groups_name",
      "\uc11c\ubc84 \uadf8\ub8f9 \uc774\ub984",
    },

    {
      "server_groups_current_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 \ud604\uc7ac \uc811\uc18d",
    },

    {
      "server_groups_total_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd1d \uc811\uc18d",
    },

    {
      "server_groups_highest_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "server_groups_connections_sec",
      "\ucd08\ub2f9 \uc11c\ubc84 \uadf8\ub8f9 \uc811\uc18d",
    },

    {
      "server_groups_octets_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960(Kbps)",
    },

    {
      "url_rules",
      "URL \uaddc\uce59",
    },

    {
      "url_rules_index",
      "URL \uaddc\uce59 \uc778\ub371\uc2a4",
    },

    {
      "real_servers_config",
      "\uc2e4\uc81c \uc11c\ubc84 \uad6c\uc131",
    },

    {
      "real_servers_config_index",
      "\uc2e4\uc81c \uc11c\ubc84 \uc778\ub371\uc2a4",
    },

    {
      "real_servers_config_address",
      "\uc2e4\uc81c \uc11c\ubc84 IP \uc8fc\uc18c",
    },

    {
      "real_servers_config_current_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ud604\uc7ac \uc811\uc18d",
    },

    {
      "real_servers_config_total_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \uc811\uc18d",
    },

    {
      "real_servers_config_highest_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "real_servers_info",
      "\uc2e4\uc81c \uc11c\ubc84 \uc815\ubcf4",
    },

    {
      "real_servers_info_index",
      "\uc2e4\uc81c \uc11c\ubc84 \uc778\ub371\uc2a4",
    },

    {
      "real_servers_info_address",
      "\uc2e4\uc81c \uc11c\ubc84 IP \uc8fc\uc18c",
    },

    {
      "real_servers_info_status",
      "\uc2e4\uc81c \uc11c\ubc84 \uc0c1\ud0dc",
    },

    {
      "real_servers",
      "\uc2e4\uc81c \uc11c\ubc84",
    },

    {
      "real_servers_index",
      "\uc2e4\uc81c \uc11c\ubc84 \uc778\ub371\uc2a4",
    },

    {
      "real_servers_address",
      "\uc2e4\uc81c \uc11c\ubc84 IP \uc8fc\uc18c",
    },

    {
      "real_servers_current_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ud604\uc7ac \uc811\uc18d",
    },

    {
      "real_servers_total_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd1d \uc811\uc18d",
    },

    {
      "real_servers_highest_connections",
      "\uc2e4\uc81c \uc11c\ubc84 \ucd5c\uace0 \uc811\uc18d",
    },

    {
      "real_servers_status",
      "\uc2e4\uc81c \uc11c\ubc84 \uc0c1\ud0dc",
    },

    {
      "real_servers_connections_sec",
      "\ucd08\ub2f9 \uc2e4\uc81c \uc11c\ubc84 \uc811\uc18d",
    },

    {
      "real_servers_octets_sec",
      "\uc2e4\uc81c \uc11c\ubc84 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960(Kbps)",
    },

    {
      "filters",
      "\ud544\ud130",
    },

    {
      "filters_index",
      "\ud544\ud130 \uc778\ub371\uc2a4",
    },

    {
      "real_server_ports",
      "\uc2e4\uc81c \uc11c\ubc84 \ud3ec\ud2b8",
    },

    {
      "real_server_ports_real_server_index",
      "\uc2e4\uc81c \uc11c\ubc84 \ud3ec\ud2b8 \uc2e4\uc81c \uc11c\ubc84 \uc778\ub371\uc2a4",
    },

    {
      "real_server_ports_index",
      "\uc2e4\uc81c \uc11c\ubc84 \ud3ec\ud2b8 \uc778\ub371\uc2a4",
    },


    {
      "slb_vendor_iprop",
      "\uc5c5\uccb4(F5 \ub610\ub294 Nortel, \ub300\uc18c\ubb38\uc790 \uad6c\ubd84)"
    },

    {
      "slb_agentHost_iprop",
      "\uc2a4\uc704\uce58 \ud638\uc2a4\ud2b8 \uc774\ub984/IP \uc8fc\uc18c"
    },

    {
      "slb_readCommStr_iprop",
      "SNMP \uc77d\uae30 \ucee4\ubba4\ub2c8\ud2f0 \ubb38\uc790\uc5f4"
    },

    {
      "slb_write_commstr_iprop",
      "SNMP \uc4f0\uae30 \ucee4\ubba4\ub2c8\ud2f0 \ubb38\uc790\uc5f4"
    },

    {
      "slb_webAccessUserName_iprop",
      "\uc6f9 \uc561\uc138\uc2a4 \uc0ac\uc6a9\uc790 \uc774\ub984"
    },

    {
      "slb_webAccessPassword_iprop",
      "\uc6f9 \uc561\uc138\uc2a4 \ube44\ubc00\ubc88\ud638"
    },

    {
      "slb_snmpTimeout_iprop",
      "SNMP \uc2dc\uac04 \ucd08\uacfc(\uae30\ubcf8\uac12: 5\ucd08)"
    },


    {
      "slb_response_status",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_response_status_clear",
      "\ucc98\ub9ac - \ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_cpu_utilization_percentage",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc758 CPU \ud65c\uc6a9\ub960\uc740 {0}%\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ub610\ub294 \uc704\uae30({2}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_cpu_utilization_percentage_clear",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc758 CPU \ud65c\uc6a9\ub960\uc740 {0}%\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ubc0f \uc704\uae30({2}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_memory_utilization_percentage",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc758 \uba54\ubaa8\ub9ac \ud65c\uc6a9\ub960\uc740 {0}%\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ub610\ub294 \uc704\uae30({2}%) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_memory_utilization_percentage_clear",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc758 \uba54\ubaa8\ub9ac \ud65c\uc6a9\ub960\uc740 {0}%\uc785\ub2c8\ub2e4. \uacbd\uace0({1}%) \ubc0f \uc704\uae30({2}%) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_current_connections",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc5d0\ub294 \ud604\uc7ac {0}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_current_connections_clear",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uc5d0\ub294 \ud604\uc7ac {0}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ubc0f \uc704\uae30({2}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_connections_sec",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\ub294 \ud604\uc7ac \ucd08\ub2f9 {0}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_connections_sec_clear",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\ub294 \ud604\uc7ac \ucd08\ub2f9 {0}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ubc0f \uc704\uae30({2}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_bits_in_sec",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\ub294 \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {0}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_bits_in_sec_clear",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\ub294 \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {0}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ubc0f \uc704\uae30({2}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_slb_switch_bits_out_sec",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\ub294 \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {0}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ub610\ub294 \uc704\uae30({2}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_slb_switch_bits_out_sec_clear",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\ub294 \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {0}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({1}) \ubc0f \uc704\uae30({2}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_active_to_standby",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uac00 \ud65c\uc131 \ubaa8\ub4dc\uc5d0\uc11c \ub300\uae30 \ubaa8\ub4dc\ub85c \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_active_to_standby_clear",
      "\ucc98\ub9ac - \ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uac00 \ud65c\uc131 \ubaa8\ub4dc\uc5d0\uc11c \ub300\uae30 \ubaa8\ub4dc\ub85c \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_standby_to_active",
      "\ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uac00 \ub300\uae30 \ubaa8\ub4dc\uc5d0\uc11c \ud65c\uc131 \ubaa8\ub4dc\ub85c \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_switch_standby_to_active_clear",
      "\ucc98\ub9ac - \ub85c\ub4dc \ubc38\ub7f0\uc11c \uc2a4\uc704\uce58\uac00 \ub300\uae30 \ubaa8\ub4dc\uc5d0\uc11c \ud65c\uc131 \ubaa8\ub4dc\ub85c \ubcc0\uacbd\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },


    {
      "slb_physical_interfaces_bits_in_sec",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {1}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_physical_interfaces_bits_in_sec_clear",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {1}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ubc0f \uc704\uae30({3}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_physical_interfaces_bits_out_sec",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {1}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_physical_interfaces_bits_out_sec_clear",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {1}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_physical_interfaces_status",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 {0}\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_physical_interfaces_status_clear",
      "\ubb3c\ub9ac\uc801 \uc778\ud130\ud398\uc774\uc2a4 {0}\uc774(\uac00) \uc791\ub3d9 \uc911\uc785\ub2c8\ub2e4."
    },


    {
      "slb_virtual_servers_bits_in_sec",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {2}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ub610\ub294 \uc704\uae30({4}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_bits_in_sec_clear",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {2}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ubc0f \uc704\uae30({4}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_bits_out_sec",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {2}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ub610\ub294 \uc704\uae30({4}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_bits_out_sec_clear",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {2}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ubc0f \uc704\uae30({4}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_current_connections",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc5d0\ub294 \ud604\uc7ac {2}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ub610\ub294 \uc704\uae30({4}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_current_connections_clear",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc5d0\ub294 \ud604\uc7ac {2}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ubc0f \uc704\uae30({4}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_connections_sec",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ud604\uc7ac \ucd08\ub2f9 {2}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4., \uacbd\uace0({3}) \ub610\ub294 \uc704\uae30({4}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_connections_sec_clear",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ud604\uc7ac \ucd08\ub2f9 {2}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ubc0f \uc704\uae30({4}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_current_connections_percentage",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ud5c8\uc6a9 \uac00\ub2a5\ud55c \uc811\uc18d \uc81c\ud55c\uc758 {2}%\uc5d0 \ub3c4\ub2ec\ud588\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ub610\ub294 \uc704\uae30({4}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_current_connections_percentage_clear",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc740(\ub294) \ud5c8\uc6a9 \uac00\ub2a5\ud55c \uc811\uc18d \uc81c\ud55c\uc758 {2}%\uc5d0 \ub3c4\ub2ec\ud588\uc2b5\ub2c8\ub2e4. \uacbd\uace0({3}) \ubc0f \uc704\uae30({4}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_status",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_status_clear",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc774(\uac00) \uc791\ub3d9 \uc911\uc785\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_octets_sec",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {2}Kbps\uc785\ub2c8\ub2e4. \uacbd\uace0({3}) \ub610\ub294 \uc704\uae30({4}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_virtual_servers_octets_sec_clear",
      "\uac00\uc0c1 \uc11c\ubc84 {0}:{1}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {2}Kbps\uc785\ub2c8\ub2e4. \uacbd\uace0({3}) \ubc0f \uc704\uae30({4}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },


    {
      "slb_server_pools_bits_in_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {1}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_bits_in_sec_clear",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c \ud604\uc7ac {1}Kbps\ub97c \uc218\uc2e0\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ubc0f \uc704\uae30({3}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_bits_out_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {1}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_bits_out_sec_clear",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc740(\ub294) \ub124\ud2b8\uc6cc\ud06c\ub85c \ud604\uc7ac {1}Kbps\ub97c \uc804\uc1a1\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ubc0f \uc704\uae30({3}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_current_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc5d0\ub294 \ud604\uc7ac {1}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_current_connections_clear",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc5d0\ub294 \ud604\uc7ac {1}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ubc0f \uc704\uae30({3}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_connections_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc740(\ub294) \ud604\uc7ac \ucd08\ub2f9 {1}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_connections_sec_clear",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc740(\ub294) \ud604\uc7ac \ucd08\ub2f9 {1}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4. \uacbd\uace0({2}) \ubc0f \uc704\uae30({3}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_octets_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {1}Kbps\uc785\ub2c8\ub2e4. \uacbd\uace0({2}) \ub610\ub294 \uc704\uae30({3}) \uc784\uacc4\uac12\uc744 \ucd08\uacfc\ud588\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_pools_octets_sec_clear",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {1}Kbps\uc785\ub2c8\ub2e4.  \uacbd\uace0({2}) \ubc0f \uc704\uae30({3}) \uc784\uacc4\uac12 \uc544\ub798\ub85c \ub5a8\uc5b4\uc84c\uc2b5\ub2c8\ub2e4."
    },


    {
      "slb_server_groups_total_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc5d0 \ud604\uc7ac {1}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_groups_total_connections_clear",
      "\ucc98\ub9ac - \uc11c\ubc84 \uadf8\ub8f9 {0}\uc5d0 \ud604\uc7ac {1}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_groups_connections_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc774(\uac00) \ud604\uc7ac \ucd08\ub2f9 {1}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_groups_connections_sec_clear",
      "\ucc98\ub9ac - \uc11c\ubc84 \uadf8\ub8f9 {0}\uc774(\uac00) \ud604\uc7ac \ucd08\ub2f9 {1}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_groups_octets_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {1}Kbps\uc785\ub2c8\ub2e4."
    },

    {
      "slb_server_groups_octets_sec_clear",
      "\ucc98\ub9ac - \uc11c\ubc84 \uadf8\ub8f9 {0}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {1}Kbps\uc785\ub2c8\ub2e4."
    },


    {
      "slb_server_group_members_status",
      "\uc11c\ubc84 \uadf8\ub8f9 {2}\uc5d0 \uc18d\ud558\ub294 \uc2e4\uc81c \uc11c\ubc84 {0}:{1}\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_group_members_status_clear",
      "\uc11c\ubc84 \uadf8\ub8f9 {2}\uc5d0 \uc18d\ud558\ub294 \uc2e4\uc81c \uc11c\ubc84 {0}:{1}\uc774(\uac00) \uc791\ub3d9 \uc911\uc785\ub2c8\ub2e4."
    },

    {
      "slb_server_group_members_address_status",
      "\uc11c\ubc84 \uadf8\ub8f9 {1}\uc5d0 \uc18d\ud558\ub294 \uc2e4\uc81c \uc11c\ubc84 \uc8fc\uc18c {0}\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_server_group_members_address_status_clear",
      "\uc11c\ubc84 \uadf8\ub8f9 {1}\uc5d0 \uc18d\ud558\ub294 \uc2e4\uc81c \uc11c\ubc84 \uc8fc\uc18c {0}\uc774(\uac00) \uc791\ub3d9 \uc911\uc785\ub2c8\ub2e4."
    },


    {
      "slb_real_servers_current_connections",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc5d0 \ud604\uc7ac {1}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_real_servers_current_connections_clear",
      "\ucc98\ub9ac - \uc11c\ubc84 \uadf8\ub8f9 {0}\uc5d0 \ud604\uc7ac {1}\uac1c\uc758 \uc5f4\ub9b0 \uc811\uc18d\uc774 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_real_servers_connections_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc774(\uac00) \ud604\uc7ac \ucd08\ub2f9 {1}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_real_servers_connections_sec_clear",
      "\ucc98\ub9ac - \uc11c\ubc84 \uadf8\ub8f9 {0}\uc774(\uac00) \ud604\uc7ac \ucd08\ub2f9 {1}\uac1c\uc758 \uc811\uc18d\uc744 \uc81c\uacf5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_real_servers_octets_sec",
      "\uc11c\ubc84 \uadf8\ub8f9 {0}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {1}Kbps\uc785\ub2c8\ub2e4."
    },

    {
      "slb_real_servers_octets_sec_clear",
      "\ucc98\ub9ac - \uc11c\ubc84 \uadf8\ub8f9 {0}\uc758 \ub300\uc5ed\ud3ed \ud65c\uc6a9\ub960\uc740 {1}Kbps\uc785\ub2c8\ub2e4."
    },


    {
      "slb_real_servers_status",
      "\uc2e4\uc81c \uc11c\ubc84 {0}\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

    {
      "slb_real_servers_status_clear",
      "\ucc98\ub9ac - \uc2e4\uc81c \uc11c\ubc84 {0}\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
    },

  };

  /**
   * This override is the only hook ListResourceBundle needs. Its own handleGetObject and getKeys
   * are built on whatever array this method returns, so the table above is the only source of keys
   * for this bundle. The JDK implementation copies the array into an internal hash map on the
   * first lookup. Because of that, a key that appears more than once in the array resolves to the
   * value of its last occurrence. Lookups after the first one are answered from that map rather
   * than by scanning the array.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every instance of this bundle hands out the
    // same table. From slb_response_status onward, each template key has a companion whose key
    // adds _clear and which uses the same placeholder numbers, so one argument array can format
    // either text. The switch-level templates use {0} to {2}, the physical-interface and
    // server-pool ones use {0} to {3}, and the virtual-server ones use {0} to {4}, with {0}:{1}
    // adjacent. In slb_server_group_members_status, {2} precedes {0}:{1}, and in the
    // address_status pair, {1} precedes {0}.
    return contents;
  }
}
