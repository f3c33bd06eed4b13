/*
 * Supplies simplified Chinese text for eighteen string keys as a ListResourceBundle, which
 * ResourceBundle.getBundle selects by the _zh_CN class-name suffix. On the first lookup,
 * ListResourceBundle calls getContents, copies the pairs into its own table and answers getString
 * from that table. Keys missing here are looked up in whatever parent bundle getBundle chained in.
 * The values are written as Unicode escapes, which the compiler turns into ordinary characters
 * before parsing, so the source stays plain ASCII.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

/**
 * Must stay public with a no-argument constructor, because getBundle builds the bundle
 * reflectively from its class name.
 */
public class HcrMsg_zh_CN extends ListResourceBundle
{
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle rejects a null
   * key or value with NullPointerException, and a repeated key replaces the earlier row.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key/value pair, and keys match exactly and case-sensitively. The
   * PAGE_INSTRUC_SWITCH_USER value is split with +, which the compiler folds into one constant
   * string.
   */
  static final Object[][] contents =
  {
    { "HOST_CREDS", "\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e" },
    { "PAGE_INSTRUC_DEF", "\u6307\u5b9a\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e\u3002" },
    { "PAGE_INSTRUC_SWITCH_USER",
      "\u6307\u5b9a\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e\u3002\u4f7f\u7528\u9996\u9009\u8eab\u4efd\u8bc1\u660e, \u6216\u8986\u76d6\u6b64\u4e3b\u673a\u7684\u9996\u9009\u8eab\u4efd"
        + "\u8bc1\u660e\u3002" },
    { "USE_PREF_CRED", "\u4f7f\u7528\u9996\u9009\u8eab\u4efd\u8bc1\u660e" },
    { "PREF_CRED_TYPE", "\u8eab\u4efd\u8bc1\u660e\u7c7b\u578b" },
    { "PREF_CRED_LEVEL_NORMAL", "\u666e\u901a" },
    { "PREF_CRED_LEVEL_PRIV", "\u6709\u6743\u9650\u7684" },
    { "OVERRIDE_PREF_CRED", "\u8986\u76d6\u9996\u9009\u8eab\u4efd\u8bc1\u660e" },
    { "HOST_USERNAME", "\u7528\u6237\u540d" },
    { "HOST_PASSWORD", "\u53e3\u4ee4" },
    { "SAVE_AS_PREF_CREDS", "\u53e6\u5b58\u4e3a\u9996\u9009\u8eab\u4efd\u8bc1\u660e" },
    { "LOGIN", "\u767b\u5f55" },
    { "SHOW_PREF_CREDS", "\u663e\u793a\u9996\u9009\u8eab\u4efd\u8bc1\u660e" },
    { "EMPTY_USERNAME", "\u5fc5\u987b\u6307\u5b9a\u4e3b\u673a\u7528\u6237\u540d\u3002" },
    { "EMPTY_PASSWORD", "\u5fc5\u987b\u6307\u5b9a\u4e3b\u673a\u53e3\u4ee4\u3002" },
    { "INVALID_PREF_CREDS", "\u5c1a\u672a\u6b63\u786e\u914d\u7f6e\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002\u4e3b\u673a\u7528\u6237\u540d\u6216\u4e3b\u673a\u53e3\u4ee4\u4e3a\u7a7a\u3002" },
    { "CRED_CHK_FAILED", "\u6307\u5b9a\u7684\u4e3b\u673a\u8eab\u4efd\u8bc1\u660e\u4e0d\u6b63\u786e\u3002" },
    { "SAVE_AS_PREF_FAILED", "\u65e0\u6cd5\u5c06\u4e3b\u673a\u7528\u6237\u540d\u548c\u4e3b\u673a\u53e3\u4ee4\u53e6\u5b58\u4e3a\u9996\u9009\u8eab\u4efd\u8bc1\u660e\u3002" },
  };
}
