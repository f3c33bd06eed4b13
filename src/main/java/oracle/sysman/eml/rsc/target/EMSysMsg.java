/*
 * Supplies the default text for target status, agent reachability, blackout and external-alert
 * messages as key/value pairs. ResourceBundle lookups return these values when no closer locale
 * bundle exists, or when a locale bundle lacks a key. Callers name entries with the constants in
 * EMSysMsgID, whose string values equal these keys exactly. Several values carry positional
 * placeholders {0}, {1}, {2} that a caller fills with arguments, so every locale variant keeps the
 * same indexes for a given key.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * With no locale suffix on its name, this is the root of the parent chain that
 * ResourceBundle.getBundle builds for EMSysMsg_de and EMSysMsg_es, and EMSysMsg_en inherits its
 * contents directly.
 */
public class EMSysMsg extends ListResourceBundle { 
  /**
   * ListResourceBundle reads this array when it first needs a key and builds its lookup table from
   * it; the static array itself is returned.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is {key, text}, and keys are compared case-sensitively, so the two lowercase percent
   * keys must be requested in lowercase. For EM__SYS__BLK_START with arguments ops, patching and
   * nightly, the text reads Blackout started by ops. Reason: patching. Name: nightly.
   */
  static final Object[][] contents = {
    {"em__sys__standard_percent", "%"},
    {"em__sys__generic_percent", "%"},
    {"EM__SYS__GTP_DEPLOY_TYPE", "Deployment Type"},
    {"EM__SYS__GTP_CONTACT", "Contact"},
    {"EM__SYS__GTP_LOCATION", "Location"},
    {"EM__SYS__GTP_LINE_OF_BUS", "Line of Business"},
    {"EM__SYS__GTP_COMMENT", "Comment"},
    {"EM__SYS__SVC_CLEAR", "Service is up"},
    {"EM__SYS__SVC_CRITICAL", "Service is down; {0} key components are down: {1}"},
    {"EM__SYS__SVC_UNREACHABLE", "Service is in agent unreachable state"},
    {"EM__SYS__SVC_METRIC_ERROR", "Service encountered metric erros; at least one key component in in metric error"},
    {"EM__SYS__SVC_UNKNOWN", "Service status pending"},
    {"EM__SYS__ASVC_CLEAR", "Aggregate service is up"},
    {"EM__SYS__ASVC_CRITICAL", "Aggregate service is down; {0} sub-services are down: {1}"},
    {"EM__SYS__ASVC_UNREACHABLE", "Aggregate service is in agent unreachable state"},
    {"EM__SYS__ASVC_METRIC_ERROR", "Aggregate service encountered metric erros; at least one sub-service in in metric error"},
    {"EM__SYS__ASVC_UNKNOWN", "Aggregate service status pending"},
    {"EM__SYS__OTHER_CLEAR", "Target is up"},
    {"EM__SYS__OTHER_CRITICAL", "Target is down; {0} members are down: {1}"},
    {"EM__SYS__OTHER_UNREACHABLE", "Target is in agent unreachable state"},
    {"EM__SYS__OTHER_METRIC_ERROR", "Target encountered metric erros; at least one member in in metric error"},
    {"EM__SYS__OTHER_UNKNOWN", "Target status pending"},
    {"EM__SYS__PING_AGENT_UNREACH_CLEAR", "Agent Unreachability is cleared. The current status of the target is {0}."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UP", "Agent is Unreachable (REASON = {0}) but the host is UP."},
    {"EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH", "Agent is Unreachable (REASON = {0}). Host is unreachable (REASON = {1})."},
    {"EM__SYS__PING_AGENT_UNRCH_MISCFGD", "Agent Unreachable (REASON = Agent configured to upload to different repository)."},
    {"EM__SYS__PING_BROKEN_AGENT_OMS_COMM", "Agent is unable to communicate with the OMS. (REASON = {0} )."},
    {"EM__SYS__PING_AGENT_CLR_OMS_DETECTED", "Agent is UP - Detected by Management Service"},
    {"EM__SYS__BLK_START", "Blackout started by {0}. Reason: {1}. Name: {2}."},
    {"EM__SYS__BLK_STOP", "Blackout ({0}) ended."},
    {"EM__SYS__BO_START", "Blackout started on this target"},
    {"EM__SYS__BO_END", "Blackout ended on this target"},
    {"EM__SYS__AGENT_UNREACH_WITH_ERRORS", "Agent has stopped monitoring. The following errors are reported : {0}."},
    {"EM__SYS__RBK_START", "Retroactive Blackout started by {0}. Reason: {1}."},
    {"EM__SYS__RBK_STOP", "Retroactive Blackout ended."},
    {"ExternalAlert_ProducerId","Alert Source"},
    {"ExternalAlert_MetricName","Source Metric Category"},
    {"ExternalAlert_MetricColumn","Source Metric"},
    {"ExternalAlert_Key1","Source Additional Key 1"},
    {"ExternalAlert_Key2","Source Additional Key 2"},
    {"Alert", "Alert"},
    {"GenericExternalAlertMetric", "Generic metric name to collect all alerts on unknown metrics"}
  };

}
