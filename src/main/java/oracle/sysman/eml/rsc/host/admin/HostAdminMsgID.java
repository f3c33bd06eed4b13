/*
 * Defines the string keys shared by the HostAdminMsg family of resource bundles, so the default
 * and German bundles name each message by a compile-time constant rather than a raw literal. Every
 * constant's value is the same text as its name. Each bundle row uses one of these constants as
 * its key, so a key renamed here updates all those rows on recompilation, while any lookup written
 * with the literal string would no longer match.
 */
package oracle.sysman.eml.rsc.host.admin;

/**
 * Declared final with a private constructor, it serves only as a holder of constants and can be
 * neither subclassed nor instantiated.
 */
public final class HostAdminMsgID
{
  private HostAdminMsgID() {}

  /**
   * These are compile-time String constants, so javac copies their values into every class that
   * uses them; changing a value therefore needs those classes recompiled as well. In both bundles
   * this key's text takes two arguments, {0} inside the parentheses and {1} after the dash.
   */
  public static final String TITLE_WITH_USER = "TITLE_WITH_USER";
  public static final String LOGGED_IN_AS = "LOGGED_IN_AS";
  public static final String SWITCH_USER = "SWITCH_USER";
  public static final String HOST_USER = "HOST_USER";
  public static final String CHANGE_HOST = "CHANGE_HOST";
  public static final String CHANGE = "CHANGE";
  public static final String OPEN = "OPEN";
  public static final String NET_SHELL_HEADER = "NET_SHELL_HEADER";
  public static final String EXE_CMD_INSTRUCTION = "EXE_CMD_INSTRUCTION";
  public static final String CMD_OUTPUT = "CMD_OUTPUT";
  public static final String COMMANDS = "COMMANDS";
  public static final String NEW_COMMAND = "NEW_COMMAND";
  public static final String NEW_COMMAND_SHORT_DESC = "NEW_COMMAND_SHORT_DESC";
  public static final String EXECUTE = "EXECUTE";
  public static final String ABORT = "ABORT";
  public static final String CLOSE = "CLOSE";
  public static final String PREV_CMDS = "PREV_CMDS";
  public static final String SELECT_HOST = "SELECT_HOST";
  public static final String REM_FILE_EDITOR = "REM_FILE_EDITOR";
  public static final String FILE_NAME = "FILE_NAME";
  public static final String FILE_NAME_SHORT_DESC = "FILE_NAME_SHORT_DESC";
  public static final String FILE_CONTENTS = "FILE_CONTENTS";
  public static final String TARGET = "TARGET";
  public static final String TYPE = "TYPE";
  public static final String RFE_DEF_HEADER_EDIT_MODE = "RFE_DEF_HEADER_EDIT_MODE";
  public static final String RFE_DEF_HEADER_VIEW_MODE = "RFE_DEF_HEADER_VIEW_MODE";
  public static final String RFE_SELECT_FILE = "RFE_SELECT_FILE";
  public static final String RFE_SAVE_A_COPY = "RFE_SAVE_A_COPY";
  public static final String RFE_CONTINUE_TO_EDIT = "RFE_CONTINUE_TO_EDIT";
  public static final String RFE_ORIGINAL_FILE = "RFE_ORIGINAL_FILE";
  public static final String RFE_SAVED_FILE = "RFE_SAVED_FILE";
  public static final String RFE_WITHOUT_A_FILE_NAME = "RFE_WITHOUT_A_FILE_NAME";
  public static final String RFE_WITH_A_FILE_NAME = "RFE_WITH_A_FILE_NAME";
  public static final String OS_CHK_FAILED = "OS_CHK_FAILED";
  public static final String EM_AGENT_DOWN = "EM_AGENT_DOWN";
  public static final String SPEC_CREDS_INVALID = "SPEC_CREDS_INVALID";
  public static final String PREF_CREDS_NOT_FOUND = "PREF_CREDS_NOT_FOUND";
  /**
   * In both bundles this key's text takes the host as {0} and the user as {1}, so swapping the
   * arguments swaps the names in the sentence.
   */
  public static final String CONNECTION_TO_HOST_FAILED = "CONNECTION_TO_HOST_FAILED";
  public static final String NOT_SPECIFIED = "NOT_SPECIFIED";
  public static final String NOT_AVAILABLE = "NOT_AVAILABLE";
  public static final String SESSION_EXPIRED = "SESSION_EXPIRED";
  public static final String CACHED_DATA_EXPIRED = "CACHED_DATA_EXPIRED";
  public static final String KEY_NOT_SET = "KEY_NOT_SET";
  public static final String AGENT_VERSION_UNSUPPORTED = "AGENT_VERSION_UNSUPPORTED";
  public static final String REMOTE_OP_ABORTED_ON_TIMEOUT = "REMOTE_OP_ABORTED_ON_TIMEOUT";
  public static final String NEW_COMMAND_EMPTY = "NEW_COMMAND_EMPTY";
  public static final String NO_MEMBER_HOSTS_FOUND = "NO_MEMBER_HOSTS_FOUND";
  public static final String PAGE_PROP_EXPECTED = "PAGE_PROP_EXPECTED";
  public static final String NO_HOST_SELECTED = "NO_HOST_SELECTED";
  public static final String NO_OPER_TO_ABORT = "NO_OPER_TO_ABORT";
  public static final String ABORT_OPER_SUCCESS = "ABORT_OPER_SUCCESS";
  /**
   * RFE_EDITING and RFE_VIEWING hold the bare words editing and viewing, which read naturally in
   * the {1} slot of the "Cannot open {0} for {1}" texts such as FILE_IS_DIRECTORY and
   * FILE_TOO_BIG.
   */
  public static final String RFE_EDITING = "RFE_EDITING";
  public static final String RFE_VIEWING = "RFE_VIEWING";
  public static final String FILE_NAME_EMPTY = "FILE_NAME_EMPTY";
  public static final String FILE_NAME_NOT_ABSOLUTE = "FILE_NAME_NOT_ABSOLUTE";
  public static final String FILE_IS_DIRECTORY = "FILE_IS_DIRECTORY";
  public static final String FILE_DOESNT_EXIST = "FILE_DOESNT_EXIST";
  public static final String FILE_DOESNT_EXIST_VIEW_MODE = "FILE_DOESNT_EXIST_VIEW_MODE";
  public static final String NO_CREATE_PERMISSIONS = "NO_CREATE_PERMISSIONS";
  public static final String CANT_ACCESS_FILE = "CANT_ACCESS_FILE";
  public static final String NON_EDITABLE_FILE_CONTENTS = "NON_EDITABLE_FILE_CONTENTS";
  public static final String NO_WRITE_PERMISSIONS = "NO_WRITE_PERMISSIONS";
  public static final String FILE_TOO_BIG = "FILE_TOO_BIG";
  public static final String FILE_IS_DIRECTORY_SAVE = "FILE_IS_DIRECTORY_SAVE";
  public static final String NEW_FILE_CREATED = "NEW_FILE_CREATED";
  public static final String FILE_DOESNT_EXIST_SAVE = "FILE_DOESNT_EXIST_SAVE";
  public static final String NO_SAVE_PERMISSIONS = "NO_SAVE_PERMISSIONS";
  public static final String FILE_UNCHANGED = "FILE_UNCHANGED";
  public static final String FILE_NAME_UNCHANGED = "FILE_NAME_UNCHANGED";
  public static final String FILE_CONTENTS_UNCHANGED = "FILE_CONTENTS_UNCHANGED";
  public static final String FILE_SAVE_SUCCESS = "FILE_SAVE_SUCCESS";
  public static final String FILE_NOT_SAVED = "FILE_NOT_SAVED";
  public static final String RFE_MODIFY_CONF_MESSAGE = "RFE_MODIFY_CONF_MESSAGE";
  public static final String RFE_OVERWRITE_CONF_MESSAGE = "RFE_OVERWRITE_CONF_MESSAGE";
  public static final String RFE_FILE_IS_EMPTY = "RFE_FILE_IS_EMPTY";
  /**
   * In both bundles this key's text takes a byte count as {0} and a file name as {1}, so unlike
   * FILE_TOO_BIG the file name is not argument 0.
   */
  public static final String RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE = "RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE";
}
