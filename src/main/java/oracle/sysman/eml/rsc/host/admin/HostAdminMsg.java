/*
 * Supplies the default-language texts for the host administration screens as a ListResourceBundle:
 * each row pairs a key constant from HostAdminMsgID with a display string. ResourceBundle returns
 * these rows when no locale-specific bundle of the same family matches, or for keys such a bundle
 * lacks. The strings cover the network shell page, the remote file editor and viewer, and the
 * connection, credential, session and file-operation errors they report. Many strings carry
 * numbered placeholders such as {0} and {1} that a caller fills in, so the order of arguments is
 * part of each message's contract.
 */
package oracle.sysman.eml.rsc.host.admin;

import java.util.ListResourceBundle;

/**
 * As the bundle with no locale suffix, it is the root of the lookup chain for this family. A
 * German lookup finds HostAdminMsg_de first and falls back here for keys it lacks, and
 * HostAdminMsg_en inherits this class outright, so changing a text here also changes the English
 * bundle. ResourceBundle.getBundle needs a public class with a public no-argument constructor,
 * which the implicit default constructor supplies.
 */
public class HostAdminMsg extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this once, on the first key lookup, and copies the rows into a hash
   * map; later getString calls read that map, so edits to the array after the first lookup are not
   * seen. A null key or value in any row makes that load throw NullPointerException, and when two
   * rows share a key the later row wins. A key with no row here and no row in a more specific
   * bundle ends in MissingResourceException from getString.
   */
  public Object[][] getContents() { return contents; }

  /**
   * Each row is {key, text}, and each key is a HostAdminMsgID constant whose value equals its own
   * name. If a text is formatted with java.text.MessageFormat, then with the arguments /tmp/a.log,
   * editing and 100, FILE_TOO_BIG reads "Cannot open /tmp/a.log for editing. File size is greater
   * than the 100 KB limit." Under MessageFormat a single quote starts a quoted section, which is
   * why the last row writes browser''s to print one apostrophe. The \\ in the absolute-name
   * example is a Java escape that yields one backslash. Apart from duplicates, row order has no
   * effect on lookup.
   */
  static final Object[][] contents =
  {
    { HostAdminMsgID.TITLE_WITH_USER,			"Oracle Enterprise Manager ({0}) - {1}"},
    { HostAdminMsgID.LOGGED_IN_AS,				"Host User {0}"},
    { HostAdminMsgID.SWITCH_USER,				"Change"},
    { HostAdminMsgID.HOST_USER,                         "User"},
    { HostAdminMsgID.CHANGE_HOST,                       "Change Host"},
    { HostAdminMsgID.CHANGE,                            "Change"},
    { HostAdminMsgID.OPEN,				"Open"},
    { HostAdminMsgID.NET_SHELL_HEADER,			"Network Shell"},
    { HostAdminMsgID.EXE_CMD_INSTRUCTION,		"Execute a command that does not require terminal input from the user."},
    { HostAdminMsgID.CMD_OUTPUT,				"Command Output"},
    { HostAdminMsgID.COMMANDS,				"Commands"},
    { HostAdminMsgID.NEW_COMMAND,				"New Command"},
    { HostAdminMsgID.NEW_COMMAND_SHORT_DESC,		"Click the flashlight to browse the host file system."},
    { HostAdminMsgID.EXECUTE,				"Execute"},
    { HostAdminMsgID.ABORT,				"Abort"},
    { HostAdminMsgID.CLOSE,				"Close"},
    { HostAdminMsgID.PREV_CMDS,				"Previous Commands"},
    { HostAdminMsgID.SELECT_HOST,				"Select Host"},
    { HostAdminMsgID.REM_FILE_EDITOR,			"Remote File Editor"},
    { HostAdminMsgID.OS_CHK_FAILED,			"Cannot determine operating system of the host {0}."},
    { HostAdminMsgID.EM_AGENT_DOWN,			"Management Agent is down."},
    { HostAdminMsgID.SPEC_CREDS_INVALID,		"Specified host user name or password is null."},
    { HostAdminMsgID.PREF_CREDS_NOT_FOUND,		"Specified host credentials are invalid. Preferred Credentials have not been configured for this host."},
    { HostAdminMsgID.NEW_COMMAND_EMPTY,			"New Command must be specified."},
    { HostAdminMsgID.CONNECTION_TO_HOST_FAILED,	"Connection to host {0} as user {1} failed. "},
    { HostAdminMsgID.NOT_SPECIFIED,			"Not Specified"},
    { HostAdminMsgID.NOT_AVAILABLE,			"Not Available"},
    { HostAdminMsgID.FILE_NAME,			"File Name"},
    { HostAdminMsgID.FILE_NAME_SHORT_DESC,		"Click the flashlight to browse the host file system."},
    { HostAdminMsgID.FILE_CONTENTS,			"File Contents"},
    { HostAdminMsgID.TARGET,			"target"},
    { HostAdminMsgID.TYPE,			"type"},
    { HostAdminMsgID.RFE_DEF_HEADER_EDIT_MODE,    	"Remote File Editor"},
    { HostAdminMsgID.RFE_DEF_HEADER_VIEW_MODE,    	"Remote File Viewer"},
    { HostAdminMsgID.RFE_SELECT_FILE, "Select File"},
    { HostAdminMsgID.RFE_SAVE_A_COPY, "Save a Copy"},
    { HostAdminMsgID.RFE_CONTINUE_TO_EDIT, "Continue to Edit"},
    { HostAdminMsgID.RFE_ORIGINAL_FILE, "Original File"},
    { HostAdminMsgID.RFE_SAVED_FILE, "Saved File"},
    { HostAdminMsgID.RFE_WITHOUT_A_FILE_NAME, "Without a File Name"},
    { HostAdminMsgID.RFE_WITH_A_FILE_NAME,    "With a File Name"},
    { HostAdminMsgID.SESSION_EXPIRED,    "Your session has expired."},
    { HostAdminMsgID.CACHED_DATA_EXPIRED,    "The session has timed out and information for the requested operation may no longer be available. Click OK to continue."},
    { HostAdminMsgID.KEY_NOT_SET,"cacheKey was not received. It is a mandatory value in the bean understood by this page. Integrators should ensure that a unique value is set per integration. Including the controller name (getClass().getName()) as a part of the key is recommended."},

    { HostAdminMsgID.AGENT_VERSION_UNSUPPORTED,    "This page uses features supported by Management Agents version 10.2 or later. The version of the Management Agent currently monitoring this target is {0}."},
    { HostAdminMsgID.REMOTE_OP_ABORTED_ON_TIMEOUT,    "This operation has taken too long to complete and has been aborted. Retry the operation."},
    { HostAdminMsgID.NO_MEMBER_HOSTS_FOUND,    "Group {0} does not contain any member target of type Host."},
    { HostAdminMsgID.NO_OPER_TO_ABORT,    "No file operation is currently in progress to abort."},
    { HostAdminMsgID.ABORT_OPER_SUCCESS,    "File {0} operation successfully aborted."},
    { HostAdminMsgID.PAGE_PROP_EXPECTED, " page property expected"},
    { HostAdminMsgID.NO_HOST_SELECTED,    "Select a member host from the list before performing Network Shell operations."},
    { HostAdminMsgID.FILE_NAME_EMPTY, "File name must be specified."},
    { HostAdminMsgID.RFE_EDITING, "editing"},
    { HostAdminMsgID.RFE_VIEWING, "viewing"},
    { HostAdminMsgID.FILE_NAME_NOT_ABSOLUTE, "File name must be absolute. Specify a fully qualified name starting with the root directory, for example, /var/adm/messages or C:\\demo.txt."},
    { HostAdminMsgID.FILE_IS_DIRECTORY, "Cannot open {0} for {1}. It is a directory."},
    { HostAdminMsgID.FILE_DOESNT_EXIST, "File {0} does not exist. A new file has been opened for editing. It will be created on host {1} only after Save is clicked."},
    { HostAdminMsgID.FILE_DOESNT_EXIST_VIEW_MODE, "File {0} does not exist."},
    { HostAdminMsgID.NO_CREATE_PERMISSIONS, "Cannot open {0} for {1}. File does not exist. Privileges are not sufficient for creating a new file in this directory."},
    { HostAdminMsgID.CANT_ACCESS_FILE, "Cannot open {0} for {1}. Read privileges are not available."},
    { HostAdminMsgID.NON_EDITABLE_FILE_CONTENTS, "Cannot open {0} for {1}. File does not contain editable text."},
    { HostAdminMsgID.NO_WRITE_PERMISSIONS,    "Privileges are not sufficient for saving {0}. To save as another file, click Save a Copy."},
    { HostAdminMsgID.FILE_TOO_BIG, "Cannot open {0} for {1}. File size is greater than the {2} KB limit."},
    { HostAdminMsgID.FILE_IS_DIRECTORY_SAVE, "Cannot save {0}. It is a directory."},
    { HostAdminMsgID.NEW_FILE_CREATED, "A new file {0} has been created."},
    { HostAdminMsgID.FILE_DOESNT_EXIST_SAVE, "Cannot save {0}. File does not exist. Privileges are not sufficient for creating a new file in this directory."},
    { HostAdminMsgID.NO_SAVE_PERMISSIONS, "Cannot save {0}. Write privileges are not available."},
    { HostAdminMsgID.FILE_UNCHANGED, "File {0} unchanged. Save skipped."},
    { HostAdminMsgID.FILE_NAME_UNCHANGED, "File Name {0} unchanged. Save skipped."},
    { HostAdminMsgID.FILE_CONTENTS_UNCHANGED, "File Contents for {0} unchanged. Save skipped."},
    { HostAdminMsgID.FILE_SAVE_SUCCESS, "File {0} saved."},
    { HostAdminMsgID.FILE_NOT_SAVED, "Changed file {0} has not been saved. Click Save to save the file. Click Close to close the file without saving changes."},
    { HostAdminMsgID.RFE_MODIFY_CONF_MESSAGE, "File {0} has been modified. Do you want to save the changes?"},
    { HostAdminMsgID.RFE_OVERWRITE_CONF_MESSAGE, "File {0} already exists. Do you want to replace the existing file?"},
    { HostAdminMsgID.RFE_FILE_IS_EMPTY,    "File {0} is empty."},
    { HostAdminMsgID.RFE_SHOWING_PARTIAL_CONTENTS_VIEW_MODE, "Displaying the last {0} bytes of  file {1}. The file may be growing continuously. Click the browser''s Refresh button to view the most recent data."}

  };
}
