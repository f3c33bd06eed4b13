/*
 * Holds the shared constant values for the host administration package: request and session keys,
 * event names, size and count limits, inline Perl programs, shell paths, and the YaST script and
 * command names used by the tool pages. The class has no methods and no mutable state, so nothing
 * here depends on call order. Every field is a static final String or primitive initialised with a
 * constant expression. Java therefore inlines these values into each class that reads them, so
 * changing a value here takes effect in those classes only once they are recompiled.
 */
package oracle.sysman.eml.host.admin;

public class HostAdminConstants
{

  /**
   * The string values in this class serve as keys and event names. Two fields with equal values
   * cannot be told apart where a value is compared, so a new value should be checked against the
   * existing ones before it is added.
   */
  public static final String  MSG_BOX_DATA                                            = "msgBoxData";
  public static final String  EMD_CLIENT                                              = "emdClient";
  /**
   * An absolute path, so it does not depend on the search path, whereas WINDOWS_OS_COMMAND holds
   * only the bare name "cmd".
   */
  public static final String  UNIX_OS_COMMAND                                         = "/bin/sh";
  public static final String  WINDOWS_OS_COMMAND                                      = "cmd";
  public static final String  COMMAND                                                 = "command";
  public static final String  SWITCH_USER_EVENT                                       = "switchUser";
  public static final String  LAUNCH_EVENT                                            = "launch";
  public static final String  CACHE_KEY                                               = "cacheKey";
  /**
   * The lowercase l suffix makes this literal a long. The value equals 30 × 60 × 1000, so it reads
   * as thirty minutes only where it is treated as milliseconds.
   */
  public static final long    CACHE_TIMEOUT                                           = 1800000l;
  public static final String  BEAN_FOUND_IN_CACHE                                     = "beanFoundInCache";
  public static final String  TIME_ZONE                                               = "tz";
  /**
   * A plain int with no unit in its name or value. Any unit comes from the code that reads it,
   * which is not shown here.
   */
  public static final int     REMOTE_OP_TIMEOUT                                       = 30;
  /**
   * A five-part dotted string, not a number. Comparing it as text orders versions character by
   * character rather than numerically.
   */
  public static final String  REQUIRED_AGENT_VERSION                                  = "10.2.0.0.0";
  /**
   * These three hold uppercase words as strings, not Java null or booleans. Comparing them with
   * Boolean.toString output, which is lowercase, needs a case-insensitive match.
   */
  public static final String  NULL                                                    = "NULL";
  public static final String  TRUE                                                    = "TRUE";
  public static final String  FALSE                                                   = "FALSE";
  public static final String  NET_SHELL_BEAN                                          = "netShellBean";
  public static final String  CMD_CHOICE_NEW                                          = "NEW";
  public static final String  CMD_CHOICE_PREV                                         = "PREV";
  public static final String  CLR_CMD_OUTPUT_EVENT                                    = "clearCmdOutput";
  public static final String  REFRESH_EVENT                                           = "refresh";
  public static final String  EXECUTE_EVENT                                           = "execute";
  public static final String  ABORT_EVENT                                             = "abort";
  public static final String  EDIT_EVENT                                              = "edit";
  public static final String  OPEN_EVENT                                              = "open";
  public static final String  SAVE_EVENT                                              = "save";
  public static final String  CLOSE_EVENT                                             = "close";
  public static final String  REVERT_EVENT                                            = "revert";
  public static final String  CLR_PREV_CMDS_EVENT                                     = "clearPrevCommands";
  public static final String  RFS_RETURN_EVENT                                        = "rfsReturn";
  public static final String  LOGIN_EVENT                                             = "login";
  public static final String  CANCEL_EVENT                                            = "cancel";
  public static final String  SHOW_PREV_CMDS                                          = "showPrevCmds";
  public static final String  IS_CMD_OUTPUT_READ_ONLY                                 = "isCmdOutputReadOnly";
  public static final String  IS_FILE_CONTENTS_READ_ONLY                              = "isFileContentsReadOnly";
  public static final String  UNIX_CMD_OUTPUT                                         = "unixCmdOutput";
  public static final String  WIN_CMD_OUTPUT                                          = "winCmdOutput";
  public static final String  UNIX_PREV_CMD_LIST                                      = "unixPrevCmdsList";
  public static final String  WIN_PREV_CMD_LIST                                       = "winPrevCmdsList";
  /**
   * The value is a dotted, package-qualified key name, not the limit itself. The numeric default
   * and bounds are the three fields below.
   */
  public static final String  PREV_CMD_LIST_LIMIT                                     = "oracle.sysman.eml.host.admin.nsh.prevCmdsListLimit";
  /**
   * The default of 50 lies between the minimum of 10 and the maximum of 200. Keep it inside that
   * range if any of the three changes.
   */
  public static final int     PREV_CMD_LIST_DEFAULT_SIZE                              = 50;
  public static final int     PREV_CMD_LIST_MIN_SIZE                                  = 10;
  public static final int     PREV_CMD_LIST_MAX_SIZE                                  = 200;
  public static final String  IS_FILE_OPEN                                            = "isFileOpen";
  public static final String  FILE_OPEN_HOST                                          = "fileOpenHost";
  public static final String  IS_GROUP_TARGET                                         = "isGroupTarget";
  public static final String  SHOW_NET_SHELL_PAGE                                     = "showNetShellPage";
  public static final String  SELECTED_HOST                                           = "selectedHost";
  /**
   * A count of lines, 500, held separately from the line separators below.
   */
  public static final int     CMD_OUTPUT_MAX_LINES                                    = 500;
  public static final String  NEWLINE_CHAR                                            = "\n";
  /**
   * Joined in the order CARRIAGE_RETURN_CHAR then NEWLINE_CHAR, these give the two-character
   * Windows line ending "\r\n".
   */
  public static final String  CARRIAGE_RETURN_CHAR                                    = "\r";
  public static final String  FILE_NAME                                               = "fileName";
  public static final String  FILE_NAME_OLD                                           = "fileNameOld";
  public static final String  FILE_CONTENTS                                           = "fileContents";
  public static final String  FILE_CONTENTS_OLD                                       = "fileContentsOld";
  public static final String  PRE_FILE_OPEN_CHECK_SCRIPT                              = "require \"$ENV{EMDROOT}/sysman/admin/scripts/nshPreFileOpenChk.pl\";\n" + "my $preFileOpenChkOut = performPreFileOpenChk(@ARGV);\n" + "print  $preFileOpenChkOut;\n" + "exit (0);\n";
  public static final String  PRE_FILE_SAVE_CHECK_SCRIPT                              = "require \"$ENV{EMDROOT}/sysman/admin/scripts/nshPreFileSaveChk.pl\";\n" + "my $preFileSaveChkOut = performPreFileSaveChk(@ARGV);\n" + "print  $preFileSaveChkOut;\n" + "exit (0);\n";
  public static final String  IS_FILE_READ_ONLY                                       = "isFileReadOnly";
  /**
   * Equal to UNIX_FILE_SEPARATOR, but the two are separate fields, so changing one leaves the
   * other as it is.
   */
  public static final String  UNIX_DEFAULT_DIR                                        = "/";
  public static final String  WINDOWS_DEFAULT_DIR                                     = "MC";
  public static final String  UNIX_FILE_SEPARATOR                                     = "/";
  /**
   * The Java escape "\\" makes this a single backslash character, so its length is 1.
   */
  public static final String  WINDOWS_FILE_SEPARATOR                                  = "\\";
  /**
   * Each of these four values ends with a space. Matched as a prefix, "vi /etc/hosts" starts with
   * "vi ", while "view notes" and a bare "vi" do not.
   */
  public static final String  NSH_EDIT                                                = "oraedit ";
  public static final String  VI                                                      = "vi ";
  public static final String  EMACS                                                   = "emacs ";
  public static final String  EDIT                                                    = "edit ";
  public static final String  SUPPORTED_EDIT_PREFIXES                                 = "supportedEditPrefixes";
  public static final String  STRIPPED_PREFIX                                         = "strippedPrefix";
  public static final String  CLOSE_WARNING_RAISED                                    = "closeWarningRaised";
  /**
   * A relative path with no leading slash, so it resolves against whatever base the caller
   * supplies.
   */
  public static final String  TGT_SEL_PAGE                                            = "target/sel/targetSelection";
  public static final String  HANDLE_TGT_SEL_LAUNCH                                   = "handleTgtSelLaunch";
  public static final String  HANDLE_TGT_SEL_RETURN                                   = "processSelectedTargets";
  public static final String  ABORT_TRIGGERED                                         = "abortTriggered";
  public static final String  CURRENT_OPERATION                                       = "currentOperation";
  public static final String  FILE_CONTENTS_LAST_SAVE                                 = "fileContentsLastSave";
  public static final String  REM_FILE_EDITOR_BEAN                                    = "rfeBean";
  public static final String  REMOTE_FILE_EDITOR_DATA_BEAN                            = "rfeDataBean";
  public static final String  SHOW_RFE_PAGE                                           = "showRfePage";
  public static final String  SELECT_FILE                                             = "selectFile";
  public static final String  FILE_OPENED                                             = "fileOpened";
  /**
   * SAVE_A_COPY_EVENT further down holds this same string, "saveACopy", so a comparison cannot
   * tell the two apart.
   */
  public static final String  SAVE_A_COPY                                             = "saveACopy";
  public static final String  CONF_PAGE                                               = "confPage";
  public static final String  CONT_TO_EDIT                                            = "contToEdit";
  public static final String  ORIGINAL                                                = "ORIGINAL";
  public static final String  SAVED                                                   = "SAVED";
  public static final String  CANCEL_SELECT_FILE_EVENT                                = "cancelSelectFile";
  public static final String  CHANGE_FILE_EVENT                                       = "changeFile";
  public static final String  SAVE_A_COPY_EVENT                                       = "saveACopy";
  public static final String  CANCEL_SAVE_A_COPY_EVENT                                = "cancelSaveACopy";
  public static final String  OK_SAVE_A_COPY_EVENT                                    = "okSaveACopy";
  public static final String  CANCEL_CONF_PAGE_EVENT                                  = "cancelConfPage";
  public static final String  NO_CONF_PAGE_EVENT                                      = "noConfPage";
  public static final String  YES_CONF_PAGE_EVENT                                     = "yesConfPage";
  public static final String  RFS_LAUNCH_EVENT                                        = "rfsLaunch";
  public static final String  RFE_RETURN_URL                                          = "rfeReturnUrl";
  public static final String  RFE_PAGE_HEADER                                         = "pageHeader";
  public static final String  RFE_FILE_SIZE_LIMIT_KB                                  = "oracle.sysman.eml.host.admin.rfe.rfeFileSizeLimitKB";
  /**
   * Both limits are shorts, and the default of 200 stays below the maximum of 500. Values up to
   * 32767 fit in the type.
   */
  public static final short   RFE_DEF_FILE_SIZE_LIMIT_KB                              = 200;
  public static final short   RFE_MAX_FILE_SIZE_LIMIT_KB                              = 500;
  public static final String  CONF_PAGE_SAVE_A_COPY                                   = "confPageSaveACopy";
  public static final String  CANCEL_CONF_PAGE_SAVE_A_COPY_EVENT                      = "cancelConfPageSaveACopy";
  public static final String  NO_CONF_PAGE_SAVE_A_COPY_EVENT                          = "noConfPageSaveACopy";
  public static final String  YES_CONF_PAGE_SAVE_A_COPY_EVENT                         = "yesConfPageSaveACopy";
  public static final String  RFE_OPEN_FILE_SCRIPT                                    = "require \"$ENV{EMDROOT}/sysman/admin/scripts/rfeOpenFile.pl\";\n" + "my $openResult = openFile(@ARGV);\n" + "print $openResult;\n" + "exit (0);\n";
  /**
   * Unlike RFE_OPEN_FILE_SCRIPT, this holds only a script path, with a %emd_root% placeholder
   * instead of Perl source. The code that uses it has to treat it as a path, not as a program to
   * run.
   */
  public static final String  RFE_SAVE_FILE_SCRIPT                                    = "%emd_root%/sysman/admin/scripts/rfeSaveFile.pl";
  public static final String  RFE_HELP_TOPIC_ID_DEFAULT                               ="host_common_cs_remote_file_editor";
  /**
   * The public modifier here applies to CMD_CHOICE on the line below. The existing comment sits
   * between the modifiers of that single declaration.
   */
  public
      // NetShell JSP Constants
      static final String     CMD_CHOICE                                              = "cmdChoice";
  public static final String  NEW_COMMAND                                             = "newCommand";
  public static final String  CMD_OUTPUT                                              = "cmdOutput";
  public static final String  CMD_HISTORY                                             = "cmdHistory";
  public static final String  PREV_CMD_LIST                                           = "prevCmdsList";
  public static final String  PREV_CMD_SELECTION                                      = "prevCmdSelection";
  public static final String  MEMBER_HOST_LIST                                        = "memberHostList";


  // ######## CONSTANTS FOR TOOLS ########## //

  public static final String  YAST_SCRIPTS_PATH                                       = "/usr/share/YaST2/clients/";
  public static final String  YAST_SCRIPTS_DEFAULT_PATH                               = "/usr/share/YaST2/clients/";
  /**
   * Despite its name, the value is a bare file name with no directory. It only becomes a usable
   * path once it is joined to a directory such as YAST_SCRIPTS_PATH.
   */
  public static final String  YAST_SCRIPTS_SHELL_ENV_CREATOR_PATH                     = "RunYast.sh";
  public static final String  YAST_DEFAULT_RUNTIME_PATH                               = "/sbin/yast2";
  /**
   * A fully qualified class name held as text. Renaming or moving that class does not update this
   * string.
   */
  public static final String  HOST_ADMIN_BEAN_NAME                                    = "oracle.sysman.eml.host.admin.AdminBean";

// ###### CONSTANTS FOR Host Login  ################//
  public static final String  YAST_HOST_LOOKUP_SCRIPT                                 = "EM-host.ycp";
  public static final String  YAST_LIST_CMD                                           = "list";
  public static final String  YAST_LIST_ITEM_KEY_NAME                                 = "key";
  /**
   * Names the column whose single-letter codes follow. The four codes U, O, D and N are all
   * distinct, so a one-character value identifies one status.
   */
  public static final String  YAST_STATUS_COLUMN_NAME                                 = "objectstatus";
  public static final String  YAST_STATUS_VALUE_UPDATE                                = "U";
  public static final String  YAST_STATUS_VALUE_ORIGINAL                              = "O";
  public static final String  YAST_STATUS_VALUE_DELETED                               = "D";
  public static final String  YAST_STATUS_VALUE_NEW                                   = "N";
  public static final String  YAST_ADD_CMD                                            = "add";
  /**
   * The "-S" argument below makes sudo read the password from standard input instead of the
   * terminal.
   */
  public static final String  YAST_SUDO_COMMAND                                       = "sudo";
  public static final String  YAST_SUDO_COMMAND_ARG                                   = "-S";
  public static final String  YAST_DELETE_CMD                                         = "delete";
  public static final String  YAST_UPDATE_CMD                                         = "update";

  // ###### CONSTANTS FOR SERVICES ################//
  public static final String  YAST_HOST_SERVICES_SCRIPT                               = "EM-services.ycp";

  /**
   * Each of these six values is a command name passed to the services script. The text values are
   * case-sensitive strings and differ from the constant names.
   */
  public static final String  YAST_HOST_SERVICES_GETBOOTTIMERUNLEVEL_CMD              = "getBootTimeRunLevel";
  public static final String  YAST_HOST_SERVICES_GETCURRENTRUNLEVEL_CMD               = "getCurrentRunLevel";
  public static final String  YAST_HOST_SERVICES_LISTRUNLEVELS_CMD                    = "listRunLevels";
  public static final String  YAST_HOST_SERVICES_SETBOOTTIMERUNLEVEL_CMD              = "setBootTimeRunLevel";
  public static final String  YAST_HOST_SERVICES_UPDATERUNNINGSERVICES_CMD            = "updateRunningServices";
  public static final String  YAST_HOST_SERVICES_UPDATESERVICERUNLEVEL_CMD            = "updateServiceRunLevel";
  /**
   * These three short verbs, start, stop and restart, are kept separate from the run-level command
   * names above.
   */
  public static final String  YAST_START_SERVICE_CMD                                  = "start";
  public static final String  YAST_STOP_SERVICE_CMD                                   = "stop";
  public static final String  YAST_RESTART_SERVICE_CMD                                = "restart";

  // ###### CONSTANTS FOR NETWORK DEVICES ################//
  public static final String  YAST_HOST_NETWORK_DEVICES_SCRIPT                        = "EM-network-devices.ycp";
  /**
   * The constant's name says automatic, but its value is "configureDynamic". Whatever the name
   * suggests, the value is what gets sent.
   */
  public static final String  YAST_HOST_NETWORK_DEVICES_CONFIGURE_AUTOMATIC_CMD      = "configureDynamic";
  public static final String  YAST_HOST_NETWORK_DEVICES_CONFIGURE_STATIC_CMD          = "configureStatic";
  public static final String  YAST_HOST_NETWORK_DEVICES_ENABLE_CMD                    = "enable";
  public static final String  YAST_HOST_NETWORK_DEVICES_DISABLE_CMD                   = "disable";
  /**
   * The values mix cases such as "listEMcard", so they must be reproduced exactly as written.
   */
  public static final String  YAST_HOST_NETWORK_DEVICES_LIST_EM_CARD_CMD              = "listEMcard";
  public static final String  YAST_HOST_NETWORK_DEVICES_LIST_DEFAULT_GATEWAY_CMD      = "listDefaultGateway";
  public static final String  YAST_HOST_NETWORK_DEVICES_SET_DEFAULT_GATEWAY_CMD       = "setDefaultGateway";

  // ###### CONSTANTS FOR DNS ################//
  public static final String  YAST_HOST_DNS_SCRIPT                                    = "EM-dns.ycp";
  /**
   * Unlike the command names in other groups, these values are capitalised field names. The three
   * name-server entries give a fixed count of three slots.
   */
  public static final String  YAST_HOST_DNS_UPDATEFROMDHCP                            = "UpdateFromDHCP";
  public static final String  YAST_HOST_DNS_DOMAINNAME                                = "DomainName";
  public static final String  YAST_HOST_DNS_NAMESERVER1                               = "NameServer1";
  public static final String  YAST_HOST_DNS_NAMESERVER2                               = "NameServer2";
  public static final String  YAST_HOST_DNS_NAMESERVER3                               = "NameServer3";
  /**
   * YAST_HOST_NETWORK_DEVICES_LIST_DEFAULT_GATEWAY_CMD and SET_DEFAULT_GATEWAY_CMD are separate
   * command names. This field holds the capitalised field name "DefaultGateway", not a command.
   */
  public static final String  YAST_HOST_DEFAULT_GATEWAY                               = "DefaultGateway";

  // ###### CONSTANTS FOR ROUTING ################//
  public static final String  YAST_HOST_ROUTING_SCRIPT                                = "EM-routing.ycp";
  /**
   * The two values, addGateway and addDevice, name distinct routing commands sent with
   * EM-routing.ycp.
   */
  public static final String  YAST_HOST_ROUTING_ADD_GATEWAY_CMD                       = "addGateway";
  public static final String  YAST_HOST_ROUTING_ADD_DEVICE_CMD                        = "addDevice";

  // ###### CONSTANTS FOR NFSMOUNT ################//
  public static final String  YAST_HOST_NFSMOUNT_SCRIPT                               = "EM-nfs-client.ycp";
  /**
   * The values "mount" and "unmount" are passed as command names with EM-nfs-client.ycp.
   */
  public static final String  YAST_HOST_NFSMOUNT_MOUNT_CMD                            = "mount";
  public static final String  YAST_HOST_NFSMOUNT_UNMOUNT_CMD                          = "unmount";

  // ###### CONSTANTS FOR USERS GROUPS ################//
  public static final String  YAST_HOST_USERS_SCRIPT                                  = "EM-users.ycp";
  /**
   * This is the only command name defined for the users script in this class.
   */
  public static final String  YAST_HOST_USERS_LISTLOGINSHELL_CMD                      = "listLoginShell";

  // ###### CONSTANTS FOR GROUPS   ################//
  public static final String  YAST_HOST_GROUPS_SCRIPT                                 = "EM-group.ycp";
}
