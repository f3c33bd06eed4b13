/*
 * Supplies the zh_CN locale's text for the inventory pages as a fixed table of key/value pairs
 * that java.util.ResourceBundle looks up by key. ResourceBundle.getBundle finds this class by its
 * name, the base name plus the _zh_CN suffix, so renaming the class or moving the package stops
 * the class from being found for that locale. On the first lookup, ListResourceBundle calls
 * getContents and builds its key map from the static contents array. No other state is kept. A key
 * that is not found here is resolved through the parent bundle chain, and a key found nowhere
 * makes getString throw MissingResourceException.
 */
package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
 * Must remain public with a public no-argument constructor, here the implicit one, because
 * ResourceBundle creates the instance by reflection from the class name.
 */
public class EcmInvResourceBundle_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it once into its
   * own lookup table, so a change made to the array after the first lookup is not seen through
   * getString.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Each row is {key, value}. Keys must be Strings and values must not be null, or building the
   * lookup table throws. A duplicate key would keep only one of its values. The keys match those
   * in the zh_TW bundle, so one key gives each locale's text. Values are message patterns: {0},
   * {1} and so on are filled by position by the caller, and <b>...</b> marks bold text, so the
   * result is meant for HTML output. Leading or trailing spaces, as in
   * COMPOSITE_TARGET_DRILL_ID_MSG and SW_PATCH_HEADER, are part of the value because the text is
   * joined to adjacent text. Values split with + are joined at compile time into one constant
   * string.
   */
  static final Object[][] contents = {
      {"COMPOSITE_TARGET_DRILL_ID_MSG", " \u5728\u7EC4\u5408\u76EE\u6807 {0} \u4E2D"},
      {"COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED", " \u5728\u7EC4\u5408\u76EE\u6807 <b>{0}</b> \u4E2D"},
      {"PATCHES_LBL_STRING", "\u6B64\u8868\u5217\u51FA\u4E86\u9002\u7528\u4E8E <b>{0}</b> {1} \u7684\u6240\u6709\u5B89\u88C5\u7684\u552F\u4E00\u4E00\u7EC4\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F; " +
      "\u540C\u65F6\u663E\u793A\u4E86\u5DF2\u5B89\u88C5\u548C\u672A\u5B89\u88C5\u6BCF\u4E2A\u8865\u4E01\u7A0B\u5E8F\u7684 <b>{2}</b> \u5B89\u88C5\u7684\u6570\u91CF\u3002"},
      {"OS_LABEL", "\u64CD\u4F5C\u7CFB\u7EDF: {0} {1} {2}{3}"},
      {"OS_PATCHES_LBL", "\u6B64\u8868\u5217\u51FA\u4E86\u9002\u7528\u4E8E <b>{0}</b> {1} \u7684\u6240\u6709\u5B89\u88C5\u7684\u552F\u4E00\u4E00\u7EC4\u64CD\u4F5C\u7CFB\u7EDF\u8865\u4E01\u7A0B\u5E8F; " +
      "\u540C\u65F6\u663E\u793A\u4E86\u5DF2\u5B89\u88C5\u548C\u672A\u5B89\u88C5\u6BCF\u4E2A\u8865\u4E01\u7A0B\u5E8F\u7684 <b>{2}</b> \u5B89\u88C5\u7684\u6570\u91CF\u3002"},
      {"HW_LABEL", "\u786C\u4EF6: {0} {1}{2}"},
      {"OS_WITH_PATCH", "\u4E0B\u8868\u5217\u51FA\u4E86\u5DF2\u5C06\u8865\u4E01\u7A0B\u5E8F <b>{0}</b> \u5B89\u88C5\u4E8E <b>{1}</b> \u4E0A\u7684\u4E3B\u673A\u3002"},
      {"OS_NO_PATCH", "\u4E0B\u8868\u5217\u51FA\u4E86\u5C1A\u672A\u5C06\u8865\u4E01\u7A0B\u5E8F <b>{0}</b> \u5B89\u88C5\u4E8E <b>{1}</b> \u4E0A\u7684\u4E3B\u673A\u3002"},
      {"SW_WITH_PATCH", "\u4E0B\u8868\u5217\u51FA\u4E86\u5DF2\u5C06\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F <b>{0}</b> \u5E94\u7528\u4E8E <b>{1}</b> \u7684 Oracle \u4E3B\u76EE\u5F55\u3002"},
      {"SW_NO_PATCH", "\u4E0B\u8868\u5217\u51FA\u4E86\u5C1A\u672A\u5C06\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F <b>{0}</b> \u5E94\u7528\u4E8E <b>{1}</b> \u7684 Oracle \u4E3B\u76EE\u5F55\u3002"},
      {"CLASS_NOT_REGISTERED", "\u6CA1\u6709\u4E3A\u914D\u7F6E\u7C7B\u578B {0} \u6B63\u786E\u6CE8\u518C\u7C7B\u3002"},
      {"TABLE_CREATION_FAILED", "\u672A\u6210\u529F\u521B\u5EFA\u6E05\u5355\u8868"},
      {"SW_PATCH_HEADER", "\u5B89\u88C5: \u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F "},
      {"SW_NO_PATCH_HEADER", "\u5C1A\u672A\u5B89\u88C5: \u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F "},
      {"DB_COL_HEADER", "\u6570\u636E\u5E93"},
      {"IAS_COL_HEADER", "\u5E94\u7528\u7A0B\u5E8F\u670D\u52A1\u5668"},
      {"OCS_COL_HEADER", "Oracle Collaboration Suite \u7EC4\u4EF6"},
      {"HW_PULLDOWN_LABEL", "\u786C\u4EF6"},
      {"OS_PULLDOWN_LABEL", "\u64CD\u4F5C\u7CFB\u7EDF"},
      {"DB_PULLDOWN_LABEL", "\u6570\u636E\u5E93"},
      {"IAS_PULLDOWN_LABEL", "\u5E94\u7528\u7A0B\u5E8F\u670D\u52A1\u5668"},
      {"OCS_PULLDOWN_LABEL", "Oracle Collaboration Suite \u7EC4\u4EF6"},
      {"CRITICAL_PATCH_NOT_AVAIL", "\u5C1A\u672A\u914D\u7F6E\u5173\u952E\u8865\u4E01\u7A0B\u5E8F\u6307\u5BFC"},
      {"CONFIGURE", "\u914D\u7F6E"},
      {"CRITICAL_PATCH_COUNT", "\u8865\u4E01\u7A0B\u5E8F\u6307\u5BFC"},
      {"CRITICAL_PATCH_HOMES", "\u53D7\u5F71\u54CD\u7684 Oracle \u4E3B\u76EE\u5F55"},
      {"NO_CRITICAL_PATCHES", "\u6CA1\u6709\u672A\u5904\u7406\u7684\u5173\u952E\u8865\u4E01\u7A0B\u5E8F\u6307\u5BFC"},
      {"INTERIM_PATCHES_APPLIED", "\u5E94\u7528\u4E8E {0}{1} \u7684\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F"},
      {"INTERIM_PATCH_EXPLANATION", "Enterprise Manager \u4EC5\u68C0\u6D4B\u5E94\u7528\u4E8E\u6700\u65B0\u7248\u672C\u7684 Oracle \u8F6F\u4EF6\u7684\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F\u3002\u53EF\u4EE5\u68C0\u6D4B\u5E94\u7528\u4E8E 9.2 \u6216\u66F4\u9AD8\u7248\u672C\u7684 Oracle \u6570\u636E\u5E93\u4EE5\u53CA 10g \u6216\u66F4\u9AD8\u7248\u672C\u7684 Oracle \u5E94\u7528\u7A0B\u5E8F\u670D\u52A1\u5668\u7684\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F\u3002"},
      {"CRITICAL_PATCHES_WARNING_MSG", "\u6709 {0} \u4E2A\u5173\u952E\u8865\u4E01\u7A0B\u5E8F\u6307\u5BFC\u5E94\u7528\u4E8E\u6B64\u4E3B\u76EE\u5F55\u3002"},
      {"CRITICAL_PATCHES_WARNING_LABEL", "\u67E5\u770B\u5173\u952E\u8865\u4E01\u7A0B\u5E8F\u6307\u5BFC"},
      {"NAME", "\u540D\u79F0"},
      {"HOST", "\u4E3B\u673A"},
      {"OS", "\u64CD\u4F5C\u7CFB\u7EDF"},
      {"HARDWARE", "\u786C\u4EF6"},
      {"DETAILS", "\u67E5\u770B\u8BE6\u7EC6\u8D44\u6599"},
      {"NUM_HOSTS_INSTALLED", "\u5DF2\u7ECF\u5B89\u88C5\u8865\u4E01\u7A0B\u5E8F\u7684\u4E3B\u673A\u6570\u91CF"},
      {"NUM_HOSTS_NOT_INSTALLED", "\u5C1A\u672A\u5B89\u88C5\u8865\u4E01\u7A0B\u5E8F\u7684\u4E3B\u673A\u6570\u91CF"},
      {"OS_PATCHES_HEADER", "\u64CD\u4F5C\u7CFB\u7EDF\u8865\u4E01\u7A0B\u5E8F: {0}{1}"},
      {"PATCHES_INSTALLED_HEADER", "\u5DF2\u5B89\u88C5: \u8865\u4E01\u7A0B\u5E8F {0}"},
      {"PATCHES_NOT_INSTALLED_HEADER", "\u672A\u5B89\u88C5: \u8865\u4E01\u7A0B\u5E8F {0}"},
      {"APPLY_PATCH", "\u5E94\u7528\u8865\u4E01\u7A0B\u5E8F"},
      {"NO", "\u5426"},
      {"INTERIM_PATCHES_APPLIED_COL", "\u5E94\u7528\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F"},
      {"ARU_JOB_FAILED", "\u524D 72 \u5C0F\u65F6\u672A\u6210\u529F\u8FD0\u884C\u66F4\u65B0\u53D1\u884C\u7248\u8868\u4F5C\u4E1A\u3002Oracle \u5EFA\u8BAE\u6BCF\u5929\u8FD0\u884C\u6B64\u4F5C\u4E1A\u4EE5\u786E\u4FDD\u53D1\u884C\u7248\u8868\u662F\u6700\u65B0\u7684"},
      {"RUN_JOB_LBL", "\u8FD0\u884C\u66F4\u65B0\u53D1\u884C\u7248\u8868\u4F5C\u4E1A"}
    };
  }
