/*
 * Holds one agent heartbeat's values as package-visible strings, without behavior.
 */
package oracle.sysman.emdrep.ping;

class PingHeartBeatData
{
  String emd_url;
  String heartbeat_time;
  String is_first_hb;
  String is_clean_hb;
  String status_sent_upto_time;
  String emd_uptime;
  String recorder_url;
  String agent_errors;
}
