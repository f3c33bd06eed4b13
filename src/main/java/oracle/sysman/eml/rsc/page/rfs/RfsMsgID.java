/*
 * Names every message key of the RfsMsg bundles as a String constant, so code that reads those
 * bundles can refer to keys by constant rather than by literal. Each constant's value is identical
 * to its own name and to a key in RfsMsg and in each localized RfsMsg_xx class.
 */
package oracle.sysman.eml.rsc.page.rfs;

/**
 * Being final with a private constructor, this class only holds constants and can be neither
 * subclassed nor instantiated.
 */
public final class RfsMsgID {
   /**
    * These are compile-time constants, so the Java compiler copies their values into callers.
    * Changing a value means recompiling those callers and changing the same key in every RfsMsg
    * bundle at once, or getString throws MissingResourceException.
    */
   public static final String DEF_HEADER = "DEF_HEADER";
   public static final String PATH = "PATH";
   public static final String FILE_NAME = "FILE_NAME";
   public static final String OWNER = "OWNER";
   public static final String GROUP = "GROUP";
   public static final String SIZE = "SIZE";
   public static final String LAST_MODIFIED = "LAST_MODIFIED";
   public static final String SEARCH_TIP = "SEARCH_TIP";
   public static final String WINDOWS_MY_COMPUTER = "WINDOWS_MY_COMPUTER";
   public static final String FILE_TYPE_FOLDER_UNIX = "FILE_TYPE_FOLDER_UNIX";
   public static final String FILE_TYPE_FOLDER_WINDOWS = "FILE_TYPE_FOLDER_WINDOWS";
   public static final String FILE_TYPE_DEFAULT = "FILE_TYPE_DEFAULT";
   public static final String FILE_TYPE_DOC = "FILE_TYPE_DOC";
   public static final String FILE_TYPE_HTML = "FILE_TYPE_HTML";
   public static final String FILE_TYPE_JPG = "FILE_TYPE_JPG";
   public static final String FILE_TYPE_LINK = "FILE_TYPE_LINK";
   public static final String FILE_TYPE_PDF = "FILE_TYPE_PDF";
   public static final String FILE_TYPE_PPT = "FILE_TYPE_PPT";
   public static final String FILE_TYPE_TXT = "FILE_TYPE_TXT";
   public static final String FILE_TYPE_XLS = "FILE_TYPE_XLS";
   public static final String FILE_TYPE_ZIP = "FILE_TYPE_ZIP";
   public static final String SPEC_CREDS_INVALID = "SPEC_CREDS_INVALID";
   public static final String PREF_CREDS_NOT_FOUND = "PREF_CREDS_NOT_FOUND";
   public static final String NO_DIRS_FOUND = "NO_DIRS_FOUND";
   public static final String NO_FILES_OR_DIRS_FOUND = "NO_FILES_OR_DIRS_FOUND";
   public static final String MAX_FILES_LIMIT_HIT = "MAX_FILES_LIMIT_HIT";
   public static final String CLICK_OK_AND_RELAUNCH = "CLICK_OK_AND_RELAUNCH";
   public static final String OPERATION_TIMED_OUT = "OPERATION_TIMED_OUT";
   public static final String DIR_DOESNT_EXIST = "DIR_DOESNT_EXIST";

   private RfsMsgID() {
   }
}
