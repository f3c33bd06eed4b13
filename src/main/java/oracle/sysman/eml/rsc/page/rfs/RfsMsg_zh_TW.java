/*
 * Supplies the zh_TW texts for a file and directory browser as a ListResourceBundle: column
 * headings, file type labels, credential, timeout and empty-listing messages.
 * ResourceBundle.getBundle can pick this class for the zh_TW locale by its class-name suffix. The
 * class keeps one static key/value table and hands it over through getContents, and the framework
 * builds its key lookup from that table the first time a key is asked for.
 */
package oracle.sysman.eml.rsc.page.rfs;

import java.util.ListResourceBundle;

public class RfsMsg_zh_TW extends ListResourceBundle
{

  /**
   * Each row pairs a String key with its text. ListResourceBundle casts the first element to
   * String, and lookups match keys exactly, so a key must stay identical to the one callers
   * request. LAST_MODIFIED, MAX_FILES_LIMIT_HIT and DIR_DOESNT_EXIST hold a {0} slot that the
   * caller must fill when formatting. For example, MAX_FILES_LIMIT_HIT formatted with 500 puts 500
   * in that slot; if the text is read raw, the marker stays in it. The value of
   * CLICK_OK_AND_RELAUNCH begins with a space, which is part of the stored text.
   */
  static final Object contents[][] =
  {
    { "DEF_HEADER" , "\u700F\u89BD\u4E26\u9078\u53D6: \u6A94\u6848\u6216\u76EE\u9304" },
    { "PATH" , "\u8DEF\u5F91" },
    { "FILE_NAME", "\u540D\u7A31" },
    { "OWNER", "\u64C1\u6709\u8005" },
    { "GROUP", "\u7FA4\u7D44" },
    { "SIZE", "\u5927\u5C0F (KB)" },
    { "LAST_MODIFIED", "\u4E0A\u6B21\u4FEE\u6539\u6642\u9593 {0}" },
    { "WINDOWS_MY_COMPUTER", "\u6211\u7684\u96FB\u8166" },
    { "FILE_TYPE_FOLDER_UNIX", "\u76EE\u9304" },
    { "FILE_TYPE_FOLDER_WINDOWS", "\u6A94\u6848\u8CC7\u6599\u593E" },
    { "FILE_TYPE_DEFAULT", "\u6A94\u6848" },
    { "FILE_TYPE_DOC", "Microsoft Word \u6587\u4EF6" },
    { "FILE_TYPE_HTML", "HTML \u6A94\u6848" },
    { "FILE_TYPE_JPG", "\u5F71\u50CF" },
    { "FILE_TYPE_LINK", "\u9023\u7D50" },
    { "FILE_TYPE_PDF", "Adobe Acrobat \u6587\u4EF6" },
    { "FILE_TYPE_PPT", "Microsoft PowerPoint \u7C21\u5831" },
    { "FILE_TYPE_TXT", "\u6587\u5B57\u6587\u4EF6" },
    { "FILE_TYPE_XLS", "Microsoft Excel \u5DE5\u4F5C\u8868" },
    { "FILE_TYPE_ZIP", "\u58D3\u7E2E\u7684\u5B58\u6A94" },
    { "SPEC_CREDS_INVALID", "\u6307\u5B9A\u7684\u4E3B\u6A5F\u8B49\u660E\u8CC7\u6599\u7121\u6548. \u8ACB\u70BA\u6B64\u4E3B\u6A5F\u4F7F\u7528\u300C\u504F\u597D\u7684\u8B49\u660E\u8CC7\u6599\u300D." },
    { "PREF_CREDS_NOT_FOUND", "\u6307\u5B9A\u7684\u4E3B\u6A5F\u8B49\u660E\u8CC7\u6599\u7121\u6548.  \u5C1A\u672A\u8A2D\u5B9A\u6B64\u4E3B\u6A5F\u7684\u300C\u504F\u597D\u7684\u8B49\u660E\u8CC7\u6599\u300D." },
    { "NO_DIRS_FOUND", "(\u627E\u4E0D\u5230\u76EE\u9304.)" },
    { "NO_FILES_OR_DIRS_FOUND", "(\u627E\u4E0D\u5230\u6A94\u6848\u6216\u76EE\u9304.)" },
    { "MAX_FILES_LIMIT_HIT", "\u986F\u793A {0} \u500B\u4EE5\u4E0A\u7684\u6A94\u6848. \u8ACB\u4F7F\u7528\u300C\u641C\u5C0B\u300D\u4F86\u7CBE\u7C21\u6E05\u55AE." },
    { "SEARCH_TIP", "\u4F7F\u7528 *, % \u6216 _ \u7576\u6210\u842C\u7528\u5B57\u5143" },
    { "CLICK_OK_AND_RELAUNCH", " \u6309\u4E00\u4E0B\u300C\u78BA\u5B9A\u300D\u4F86\u95DC\u9589\u8996\u7A97. \u8ACB\u5148\u91CD\u65B0\u6574\u7406\u547C\u53EB\u9801\u9762, \u7136\u5F8C\u518D\u6B21\u5B58\u53D6\u300C\u9060\u7AEF\u6A94\u6848\u9078\u53D6\u5668\u9801\u9762\u300D." },
    { "OPERATION_TIMED_OUT", "\u4F5C\u696D\u903E\u6642. \u53EF\u80FD\u7684\u539F\u56E0: 1) \u76EE\u9304\u6307\u5411\u904E\u6642\u7684 NFS \u639B\u8F09. 2) \u76EE\u9304\u5305\u542B\u5927\u91CF\u7684\u6A94\u6848. (\u5927\u65BC 100,000 \u500B\u6A94\u6848)" },
    { "DIR_DOESNT_EXIST", "\u76EE\u9304 {0} \u4E0D\u5B58\u5728. \u53EF\u80FD\u4E0A\u6B21\u986F\u793A\u6B64\u9801\u9762\u5F8C, \u4FBF\u5DF2\u5C07\u5B83\u522A\u9664." },
  };

  /**
   * Gives ListResourceBundle the shared static table to build its lookup from; the array object
   * itself is returned, not a copy.
   */
  public Object[][] getContents() {
    return contents;
  }

}
