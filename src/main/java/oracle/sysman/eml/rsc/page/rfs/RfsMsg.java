/*
 * Holds the base English strings for a remote file browse-and-select page as key/value pairs read
 * through ResourceBundle. getBundle falls back to this class when no matching locale-specific
 * RfsMsg_xx class exists, and makes it the parent of any that does match. Its keys are the values
 * of the RfsMsgID constants.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

public class RfsMsg extends ListResourceBundle {
   /**
    * Returns the shared static table, which ListResourceBundle copies into its lookup map on first
    * use.
    */
   public Object[][] getContents() {
      return contents;
   }

   /**
    * LAST_MODIFIED, MAX_FILES_LIMIT_HIT and DIR_DOESNT_EXIST each take one argument in {0}. Keys
    * must stay unique: ListResourceBundle puts the rows into a map in order, so a later duplicate
    * silently replaces the earlier one.
    */
   static final Object[][] contents = {{"DEF_HEADER", "Browse and Select: File or Directory"}, {"PATH", "Path"}, {"FILE_NAME", "Name"}, {"OWNER", "Owner"}, {"GROUP", "Group"}, {"SIZE", "Size (KB)"}, {"LAST_MODIFIED", "Last Modified Time {0}"}, {"WINDOWS_MY_COMPUTER", "My Computer"}, {"FILE_TYPE_FOLDER_UNIX", "Directory"}, {"FILE_TYPE_FOLDER_WINDOWS", "File Folder"}, {"FILE_TYPE_DEFAULT", "File"}, {"FILE_TYPE_DOC", "Microsoft Word Document"}, {"FILE_TYPE_HTML", "HTML File"}, {"FILE_TYPE_JPG", "Image"}, {"FILE_TYPE_LINK", "Link"}, {"FILE_TYPE_PDF", "Adobe Acrobat Document"}, {"FILE_TYPE_PPT", "Microsoft PowerPoint Presentation"}, {"FILE_TYPE_TXT", "Text Document"}, {"FILE_TYPE_XLS", "Microsoft Excel Worksheet"}, {"FILE_TYPE_ZIP", "Zipped Archive"}, {"SPEC_CREDS_INVALID", "Specified host credentials are invalid. Using Preferred Credentials for this host."}, {"PREF_CREDS_NOT_FOUND", "Specified host credentials are invalid. Preferred Credentials have not been configured for this host."}, {"NO_DIRS_FOUND", "(No directories found.)"}, {"NO_FILES_OR_DIRS_FOUND", "(No files or directories found.)"}, {"MAX_FILES_LIMIT_HIT", "There are more files than {0} displayed. Use \"Search\" to refine the list."}, {"SEARCH_TIP", "Use *, % or _ as wildcard characters"}, {"CLICK_OK_AND_RELAUNCH", " Click OK to close the window. Refresh the calling page before accessing the Remote File Selector Page again."}, {"OPERATION_TIMED_OUT", "Operation timed out. Possible reasons: 1) Directory points to a stale NFS mount. 2) Directory contains a very large number of files (greater than 100,000 files)."}, {"DIR_DOESNT_EXIST", "Directory {0} does not exist. It may have been deleted since this page was last displayed."}};
}
