/*
 * Provides the Korean texts for the listener metric labels, instance properties, credentials and
 * alert messages. It is resolved by ResourceBundle.getBundle for the ko locale suffix of the
 * shared base name. The framework creates the instance reflectively and pulls the key/text rows
 * once through getContents. Later lookups are served from its internal map, with unknown keys
 * passed on to the parent bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

/**
 * The class name must stay base name plus _ko, and the class must stay public with a no-argument
 * constructor, or getBundle will not find or create it.
 */
public class oracle_listenerMsg_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on first use only. Rows are stored in a hash map, so duplicate
   * keys resolve to the later row, and null entries raise NullPointerException.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  static final Object[][] contents = 
  {{"EMAGENT_DEFAULT_MESSAGE", "{0}\uc758 \uac12\uc740 {1}\uc785\ub2c8\ub2e4."},
   {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uac12\uc740 {2}\uc785\ub2c8\ub2e4."},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
   {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\uc5d0 \ub300\ud55c {0}\uc758 \uacbd\ubcf4\uac00 \ud574\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
   {"oracle_listener_name", "\ub9ac\uc2a4\ub108"},
   {"oracle_listener_resp", "\uc751\ub2f5"},
   {"oracle_listener_resp_tnsPing", "\uc751\ub2f5 \uc2dc\uac04(\ubc00\ub9ac\ucd08)"},
   {"oracle_listener_resp_tnsPing_short", "TNS \ud551(\ubc00\ub9ac\ucd08)"},
   {"oracle_listener_resp_Status", "\uc0c1\ud0dc"},
   {"oracle_listener_resp_oraerr", "ORA- \uc624\ub958"},
   {"oracle_listener_load", "\ub85c\ub4dc"},
   {"oracle_listener_load_estConnTotal", "\uc811\uc18d\uc774 \uc124\uc815\ub428"},
   {"oracle_listener_load_refConnsTotal", "\uc811\uc18d\uc774 \uac70\ubd80\ub428"},
   {"oracle_listener_load_estConn", "\uc124\uc815\ub41c \uc811\uc18d(\ubd84\ub2f9)"},
   {"oracle_listener_load_estConn_short", "\uc124\uc815\ub41c \uc811\uc18d/\ubd84"},
   {"oracle_listener_load_refConns", "\uac70\ubd80\ub41c \uc811\uc18d(\ubd84\ub2f9)"},
   {"oracle_listener_load_refConns_short", "\uac70\ubd80\ub41c \uc811\uc18d/\ubd84"},
   {"oracle_listener_general_status", "\uc77c\ubc18 \uc0c1\ud0dc"},
   {"oracle_listener_general_status_tnsAddress", "TNS \uc8fc\uc18c"},
   {"oracle_listener_general_status_alias", "\ubcc4\uce6d"},
   {"oracle_listener_general_status_version", "\ubc84\uc804"},
   {"oracle_listener_general_status_startDate", "\uc2dc\uc791 \ub0a0\uc9dc"},
   {"oracle_listener_general_status_traceLevel", "\ucd94\uc801 \ub808\ubca8"},
   {"oracle_listener_general_status_security", "\ubcf4\uc548"},
   {"oracle_listener_general_status_snmp", "SNMP \uc0c1\ud0dc"},
   {"oracle_listener_general_status_sidList", "SID \ubaa9\ub85d"},
   {"listener_ora_parameters", "Listener.ora \ub9e4\uac1c\ubcc0\uc218 \ubaa8\uc74c"},
   {"oracle_listener_command_status", "\ub9ac\uc2a4\ub108 \uba85\ub839 \uc0c1\ud0dc"},
   {"sqlnet_param_collection", "sqlnet.ora\uc758 Oracle Net \ub9e4\uac1c\ubcc0\uc218"},
   {"CREDS_LISTENER", "\ub9ac\uc2a4\ub108 \uc778\uc99d\uc11c"},
   {"CREDS_LISTENER_PASSWORD", "\ube44\ubc00\ubc88\ud638"},
   {"oracle_listener_Machine_iprop", "\uc2dc\uc2a4\ud15c \uc774\ub984"},
   {"oracle_listener_Port_iprop", "\ud3ec\ud2b8 \ubc88\ud638"},
   {"oracle_listener_ListenerOraDir_iprop", "listener.ora \ub514\ub809\ud1a0\ub9ac"},
   {"oracle_listener_LsnrName_iprop", "\ub9ac\uc2a4\ub108 \uc774\ub984"},
   {"oracle_listener_OracleHome_iprop", "Oracle \ud648"},
   {"oracle_listener_general_status_uptime", "\uc791\ub3d9 \uc2dc\uac04"},
   {"Response_Status_alertmessage", "{0} \ub9ac\uc2a4\ub108\uac00 \uc791\ub3d9 \uc911\uc9c0 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
   {"Response_Status_alertmessage_clear", "\ucc98\ub9ac - {0} \ub9ac\uc2a4\ub108\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub41c \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
   {"Response_tnsping_alertmessage", "TNS \ud551\uc5d0 \ub300\ud55c \ub9ac\uc2a4\ub108 \uc751\ub2f5\uc774 {0}\ubc00\ub9ac\ucd08\uc785\ub2c8\ub2e4."},
   {"Response_tnsping_alertmessage_clear", "\ucc98\ub9ac - TNS \ud551\uc5d0 \ub300\ud55c \ub9ac\uc2a4\ub108 \uc751\ub2f5\uc774 {0}\ubc00\ub9ac\ucd08\uc785\ub2c8\ub2e4."}
  };
}
