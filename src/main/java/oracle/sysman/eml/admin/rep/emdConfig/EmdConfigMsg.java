/*
 * English message table for the agent configuration pages, kept as a ListResourceBundle of key and
 * text pairs. The handlers load it by this class's name through NLSUtil.getBundle and read texts
 * by key: doUploadNow uses UPLOAD_SUC_MSG and UNAVAIL, and EmdConfigLinkFactory uses AGENTS and
 * UNCONFIG_TGT. A key that is looked up but absent makes ResourceBundle.getString throw
 * MissingResourceException while a request is being served, so renaming or removing a key means
 * changing every caller that reads it, and a new text needs only a new row here.
 */
package oracle.sysman.eml.admin.rep.emdConfig;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle the class supplies only getContents; the base class builds its key
 * lookup from that array the first time a key is requested and answers later lookups from it.
 * Every row must hold exactly a String key followed by its value, and neither may be null, or
 * building the lookup fails on the first request. All values here are Strings, so getString works
 * for every key and no caller needs getObject or a cast. Row order does not matter, since keys are
 * matched by name.
 */
public class EmdConfigMsg extends ListResourceBundle
{
  /**
   * Returns the shared static table itself, not a copy, on every call; each row is a key followed
   * by its text.
   */
  public Object[][] getContents()
  {
    // Because the array is handed out directly, a caller that changed a row would change it for
    // every later getContents call, while a lookup the base class has already built stays as it
    // was.
    return contents;
  }

  /**
   * Texts holding {0} or {1} are patterns whose placeholders stay literal unless the caller
   * formats them; DEL_TGT, REM_HEAD, ADD_OK and DELETE_TARGET_SUCCEED expect two arguments, and
   * DEL_HOST_AGENT_ERR_MSG uses {0} twice, so one argument fills both places. If a text is passed
   * through java.text.MessageFormat, a single quote starts quoted text there, so an apostrophe
   * must be written twice to print once. MET_HELP and DEL_TGT_AGT_DN contain literal newline
   * characters. Several keys, such as TGT_ERR_INL and TGT_ERR_ACT, share the same text, which the
   * lookup allows.
   */
  static final Object[][] contents = {
    // main page text
    { "MAIN_HELP", "If you want to modify target properties, press the Configure button. Depending "
       + "on the target type, you may be able to update credentials, or choose monitoring levels if "
       + "monitoring has been defined for that target type."
    },
    { "MAIN_HEAD", "Monitored Targets" },
    { "HOME_HEAD", "Agent: {0}" },
    // Monitoring Config Dialog
    { "MET_HELP", "Oracle has provided the following default monitoring levels.  Select the one "
         + "best suited for your environment.  You can later change the default metric alert "
         +    "thresholds from the target's homepage.\nUse Oracle Recommended to monitor target "
         +    "availability, comprehensive performance indicators, and overall target health.\n "
         +    "Use Minimum to monitor target availability and critical performance indicators."
    },
    { "MET_DEF"   , "Oracle has automatically enabled monitoring for this target's availability and "
         + "performance, so no further monitoring configuration is necessary.  You can edit the "
         + "metric thresholds from the target's homepage." },
    { "DIS_HELP"  , "The following targets were successfully discovered by the Agent.  By clicking "
          + "the OK button, all the iAS targets and their member targets will be added to monitor automatically." },
    { "DEL_MET"   , "By switching to the Minimum monitoring level, the following metrics will no "
          + "longer be monitored.  Do you want to continue?" },
    { "DEL_HOST"   , "There are other monitored targets exist on this host.  Before removing this "
          + "target, you must first remove other targets." },
    { "DEL_HOSTAGENT"   , "To delete this target, you must shut down the management agent first." }, 
    { "DEL_TGT"   , "You have chosen to remove {0} ({1}).  Do you want to proceed?" },
    { "DEL_NOPRIV", "You must have the FULL TARGET privilege to perform this operation." },
    { "CONF_NOPRIV", "You must have OPERATOR TARGET privilege to perform this operation." },
    { "DEL_TARGET_NOT_EXISTS","The target you are trying to remove no longer exists."},
    { "EDIT_TARGET_NOT_EXISTS","The target you are trying to modify no longer exists."},
    { "CONF_GROUP","To configure or delete a group target, click Configuration at the top of the page and click the Groups in the vertical navigation bar."},
    { "CRT_NOPRIV", "You must have CREATE TARGET system privilege to perform this opertaion." },
    // target Config
    { "EDT_HEADER", "Monitoring Configuration" },
    { "GEN_HEADER"  , "Enter a name that will uniquely identify this target in the Enterprise Manager."
                      + "  Target names cannot be duplicated within the same target type." },
    { "NO_EDITABLE_PROP_TEXT", "There are no editable configuration properties for this target." },
    // discovery dialog
    { "DIS_HEAD"  , "Find Targets: Results" },
    { "UNCONFIG_TGT" , "Unconfigured Targets" },
    { "PROP_DES" , "Properties" },
    { "NAME" , "Name" },
    { "TGTTYPE" , "Type" },
    { "MNTRLVL" , "Monitoring Level" },
    { "MET_DESC", "Monitoring" },
    { "UNCONF", "Unconfigured" },
    // remove Config
    { "REM_HEAD","Remove {0} ({1})" },
    { "ADD_HEAD","Add {0}" },
    // common text
    { "EDIT"      , "Configure" },
    { "ADD"       , "Add" },
    { "METLVL"    , "Recommended" },
    { "MISPRO_HEAD" , "Target properties" },
    { "MISPRO", "Missing the following required target property values : {0}" },
    { "SUC" , "Success" },
    { "DBSUCMSG" , "The connection test was successful." },
    { "FAILED" , "Failed" },
    { "AGENTS" , "Agents" },    
    // name
    { "TGTNAME" , "Target Name" },
    { "TGT_ERR_INL"   , "Target name is empty" },
    { "TARGET_DUP_NAME_ERR_INLINE", "{0} name {1} already exists" },     
    { "TGT_ERR_ACT"   , "Target name is empty" },   
    // db command resp
    { "DB_RESP_HEAD", "Response Measurement" },
    { "DB_RESP_HELP", "You can specify a PL/SQL black that will be executed to determine the " +
                      "'Respresentative Command Response' value for this target." },
    { "DB_RESP_PROM", "PL/SQL Block:" },
    // management agent
    { "AGT", "Agent" },
    { "MANAGEMENT_AGENT", "Management Agent" },
    { "MSG", "Message" },
    { "LST_CONF_TIME", "Last Configuration Change" },
    { "TOT_CONF_TGTS", "Targets  Configured" },
    { "TOT_UNCONF_TGTS", "Targets Not Configured" },
    { "UNCONF_HELPER", "These are the targets that are not monitored by the agent due to configuration error. To modify a "
                       + "target, select the target below." },
    { "UNAVAIL", "Unavailable" },
    // add
    { "SELHOST",   "In order to add targets to be monitored by Enterprise Manager, you must first specify "
                    + "the host on which those targets reside." },
    { "NO_EMD_ERR"   , "Unable to find the host name entered." },
    { "MANY_EMD_ERR"   , "There are more than one agent running on this host.  You must select one "
                    + "on which you would like to add the target." },
    { "SEL_HOST_HEADER"  , "Add {0} Target: Specify Host" },

    // add/modify/delete target
    { "MODIFY_OK", "Configuration changes have been saved." },
    { "ADD_OK", "Target {0} ({1}) has been added." },
    { "DELETE_TARGET_SUCCEED", "Target {0} ({1}) has been deleted." },
    { "DEL_TGT_AGT_DN", "The Agent that is monitoring this target is not available currently.\n"
                    + "If you know that the Agent has not been permanently removed from service, cancel this operation, "
                    + "start the Agent and try removing the target again.\n" },
    { "HOST_FIELD_INSTRUCTION", "Type the host name or click the icon to select the host." },
    { "CASE_SENSITIVE_TIP", "Field is case sensitive." },
    // Overview
    { "OVERVIEW_HEADER", "Overview" },
    { "ADD_TARGET_REASON", "This process allows you to add databases, listeners, and Automated "
                    + "Storage Managers (ASM) as monitored targets.  A monitored target is an entity "
                    + "that you want to monitor and administer using Enterprise Manager.  Enterprise "
                    + "Manager will search for targets of these types on the host that you specify." },
    { "ADD_TARGET_REQUIREMENT", "Targets may be discovered by an Oracle Agent on "
                    + "the host machine, or else they can be identified manually." },

    // agent upload stuff
    { "UPLOAD_HDR", "Metric Data Upload" },
    { "UPLOAD_FILE_PEND", "Data Pending Upload (MB)" },
    { "UPLOAD_DIR", "Upload Directory" },
    { "UPLOAD_ATTEMPTED", "Last Upload Attempted" },
    { "UPLOAD_LAST_SUC", "Last Successful Upload" },
    { "UPLOAD_BUTTON", "Upload Metric Data" },
    { "UPLOAD_HELP", "Immediate upload to OMS" },
    { "UPLOAD_SUC_MSG", "Agent upload completed successfully." },
    { "UPLOAD_ERR_LINK", "Failed at {0}" },
    { "RSC_UTL", "Resource Utilization" },
    
    { "NO_TGT_ERR", "Target selected to delete does not exist." },
    { "AGT_DOWN_ERR", "Communication from the Oracle Management Service host to the Agent host failed.  Refer to help for details. {0}" },
    { "SFTWRMGMT", "Software Management" },
    { "PATCH", "Patch" },
    { "NO_DELETE","Delete operation is not allowed for this target type." },
    { "NO_MODIFY","Edit operation is not allowed for this target type." },
    { "READONLY_PROP_TIP","This property value cannot be changed after target is added to the Enterprise Manager." },
    { "INVLAID_OMS_URL","Management service URL specified is invalid." },
    { "TARGET_LIST_LINK", "Click here for the list of targets running on this host." },
    { "ADD_HOST_DESC", "You cannot add a host target from Enterprise Manager Grid Control." },
    { "ADD_HOST_DESC1", "To add a host target, install the Oracle Management Agent on the host computer "
                       + "you want to manage. When the Management Agent begins communicating with the "
                       + "Oracle Management Service, the Management Agent target and the Host target will "
                       + "appear in the list of targets." },
    { "ADD_HOST_DESC2", "For more information, see" },
    { "ADD_HOST_LINK", "Adding Host Targets" },
    
    { "DEL_HOST_AGENT_ERR_MSG", "There are other monitored targets on this {0}. Before removing this {0}, "
                        + " you must first remove all the other targets." },

    { "NO_PRIV_ERR_MSG", "You must have {0} privilege to perform this operation." },
    { "MONITOR_PROPS", "Monitoring Properties" },
    { "GENERAL_PROPS", "General Properties" },
    // connection test result messages
    { "SNMP_WARNING1", "Hostname or IP Address specified is incorrect" },
    { "SNMP_WARNING2", "SNMP may not be correctly configured on the Network Appliance Filer." },
    { "SNMP_WARNING3", "The average response time to the Network Appliance Filer is higher than the recommended 3 milliseconds. "
                                  + "Choose an agent that is closer to the Network Appliance Filer target. If a closer agent is not "
                                  + "available for monitoring, increase the SNMP Timeout parameter appropriately." },
    { "CLICK_OK_MESSAGE", "Click OK button to add the Network Appliance Filer target anyway." },
    { "CONN_FAILED_MESSAGE_HEADER", "Failed to contact the target to be added. It could have happened due to one of the "
                                  + "following reasons. Update the properties accordingly, try Test Connection for testing the "
                                  + "properties before saving." },
    { "CONN_FAILED_GENERIC_HEADER", "Failed to contact the target to be added. Following errors were received while testing the " 
								  + "connection to the target. Update the properties accordingly, try Test Connection for testing the "
                                  + "properties before saving." },
    { "CONN_FAILED_TIMEOUT_HEADER", "Average response time to Network Appliance Filer is too high." 
								  + "Update the properties accordingly, try Test Connection for testing the "
                                  + "properties before saving." },
    { "CONN_SUCCESS", " Test Successful."},
    { "CLUSTER_DB_DISCOVERY_TIP", "If the host you specify is a member of a cluster target, the "
                                    + "process will allow you to add cluster database targets on the cluster. " },
	{ "CLICK_FOR_HOST", "Click to find a host."}
 
  };
}
