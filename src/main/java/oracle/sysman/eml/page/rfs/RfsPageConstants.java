/*
 * Collects the string constants used by the rfs page: bean and property names, an event name, path
 * separators, a file-count limit, an inline Perl script and image paths for file-type icons. Every
 * member is public static final with a constant-expression value, and the class has no methods.
 * Java may therefore inline these values into the classes that use them, so changing one means
 * recompiling those users.
 */
package oracle.sysman.eml.page.rfs;

public class RfsPageConstants {

  /**
   * The values follow the bean's camel-case names: SHOW_RFS_PAGE equals showRfsPage, the property
   * behind RfsBean.getShowRfsPage.
   */
  public static final String   RFS_BEAN                    = "rfsBean";
  public static final String   SHOW_RFS_PAGE               = "showRfsPage";
  /**
   * Perl source held as one string. It loads rfsGetFileList.pl from sysman/admin/scripts under the
   * EMDROOT environment variable and passes the script's own arguments to getFileList. It then
   * prints the returned list and exits with status 0. The escaped quotes and the \n line ends keep
   * the text valid Perl.
   */
  public static final String   GET_FILES_SCRIPT            = "require \"$ENV{EMDROOT}/sysman/admin/scripts/rfsGetFileList.pl\";\n"
                                                                                  + "my @outFileList = getFileList(@ARGV);\n"
                                                                                  + "print  @outFileList;\n"
                                                                                  + "exit (0);\n";
  /**
   * Held as text rather than an int, so numeric use needs parsing, for example Integer.parseInt
   * gives 500.
   */
  public static final String   MAX_FILES                   = "500";
  public static final String   SEARCH_EVENT                = "search";
  /**
   * CUR_DIR, SEARCH_PATTERN and FILES_TABLE_ALT spell the same names as RfsBean's curDir,
   * searchPattern and filesTableAlt properties.
   */
  public static final String   CUR_DIR                     = "curDir";
  public static final String   UNIX_SYS_SEPARATOR          = "/";
  /**
   * The literal "\\" is Java escaping for one backslash, so this separator has length 1, like the
   * Unix "/".
   */
  public static final String   WINDOWS_SYS_SEPARATOR       = "\\";
  public static final String   FILES_TABLE_ALT             = "filesTableAlt";
  public static final String   FILE_NAME                   = "fileName";
  public static final String   FILE_TYPE_ICON              = "fileTypeIcon";
  public static final String   FILE_TYPE_ICON_SHORT_DESC   = "fileTypeIconShortDesc";
  public static final String   DIR_DEST                    = "rfsDirDest";
  public static final String   OWNER                       = "owner";
  public static final String   GROUP                       = "group";
  public static final String   SIZE                        = "size";
  /**
   * The values are case-sensitive and distinct, so "lastModified" and "lastModifiedWithTZ" never
   * match each other.
   */
  public static final String   LAST_MODIFIED               = "lastModified";
  public static final String   LAST_MODIFIED_WITH_TZ       = "lastModifiedWithTZ";
  public static final String   WINDOWS_ROOT                = "MC";
  public static final String   REG_USE_PC                  = "regUsePc";
  public static final String   REG_INVALID_CREDS           = "regInvalidCreds";
  public static final String   SEARCH_PATTERN              = "searchPattern";

  /**
   * File type icon values.
   */
  public static final String   FILE_TYPE_FOLDER_ICON       = "page/rfs/images/folder.gif";
  /**
   * Like the folder icon, each path is relative with no leading slash and points into
   * page/rfs/images.
   */
  public static final String   FILE_TYPE_DEFAULT_ICON      = "page/rfs/images/default.gif";
  public static final String   FILE_TYPE_DOC_ICON          = "page/rfs/images/doc_2000.gif";
  public static final String   FILE_TYPE_HTML_ICON         = "page/rfs/images/html.gif";
  public static final String   FILE_TYPE_JPG_ICON          = "page/rfs/images/jpg.gif";
  public static final String   FILE_TYPE_LINK_ICON         = "page/rfs/images/link.gif";
  public static final String   FILE_TYPE_PDF_ICON          = "page/rfs/images/pdf.gif";
  public static final String   FILE_TYPE_PPT_ICON          = "page/rfs/images/ppt_2000.gif";
  public static final String   FILE_TYPE_TXT_ICON          = "page/rfs/images/txt.gif";
  public static final String   FILE_TYPE_XLS_ICON          = "page/rfs/images/xls_2000.gif";
  public static final String   FILE_TYPE_ZIP_ICON          = "page/rfs/images/zip.gif";
  
}
