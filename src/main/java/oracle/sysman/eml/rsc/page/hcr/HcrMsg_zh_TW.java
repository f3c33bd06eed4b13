/*
 * Supplies traditional Chinese text for the same eighteen keys as the zh_CN bundle beside it,
 * chosen by ResourceBundle.getBundle through the _zh_TW suffix. ListResourceBundle pulls the table
 * through getContents on first use and serves later getString calls from its own copy. Any key
 * left out falls through to the parent bundle, if getBundle linked one. Text is kept as Unicode
 * escapes, which the compiler expands, so the file compiles the same under any source encoding.
 */
package oracle.sysman.eml.rsc.page.hcr;

import java.util.ListResourceBundle;

/**
 * Public with an implicit no-argument constructor, as reflective creation by getBundle requires.
 */
public class HcrMsg_zh_TW extends ListResourceBundle
{
  /**
   * Hands back the static array that every instance shares; only ListResourceBundle reads it, once
   * per bundle instance.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Row keys must match the zh_CN bundle one for one, or this locale silently falls back for the
   * missing ones. The PAGE_INSTRUC_SWITCH_USER and SAVE_AS_PREF_FAILED values are joined at
   * compile time from their + pieces.
   */
  static final Object[][] contents =
  {
    { "HOST_CREDS", "\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599" },
    { "PAGE_INSTRUC_DEF", "\u6307\u5b9a\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599." },
    { "PAGE_INSTRUC_SWITCH_USER",
      "\u6307\u5b9a\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599. \u60a8\u53ef\u4ee5\u4f7f\u7528\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599, \u6216\u8986\u5beb\u6b64\u4e3b\u6a5f"
        + "\u7684\u504f\u597d\u8b49\u660e\u8cc7\u6599." },
    { "USE_PREF_CRED", "\u4f7f\u7528\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599" },
    { "PREF_CRED_TYPE", "\u8b49\u660e\u8cc7\u6599\u985e\u578b" },
    { "PREF_CRED_LEVEL_NORMAL", "\u4e00\u822c" },
    { "PREF_CRED_LEVEL_PRIV", "\u6388\u6b0a" },
    { "OVERRIDE_PREF_CRED", "\u8986\u5beb\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599" },
    { "HOST_USERNAME", "\u4f7f\u7528\u8005\u540d\u7a31" },
    { "HOST_PASSWORD", "\u5bc6\u78bc" },
    { "SAVE_AS_PREF_CREDS", "\u53e6\u5b58\u70ba\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599" },
    { "LOGIN", "\u767b\u5165" },
    { "SHOW_PREF_CREDS", "\u986f\u793a\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599" },
    { "EMPTY_USERNAME", "\u5fc5\u9808\u6307\u5b9a\u4e3b\u6a5f\u4f7f\u7528\u8005\u540d\u7a31." },
    { "EMPTY_PASSWORD", "\u5fc5\u9808\u6307\u5b9a\u4e3b\u6a5f\u5bc6\u78bc." },
    { "INVALID_PREF_CREDS", "\u672a\u6b63\u78ba\u8a2d\u5b9a\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599.\u300c\u4e3b\u6a5f\u4f7f\u7528\u8005\u540d\u7a31\u300d\u6216\u300c\u4e3b\u6a5f\u5bc6\u78bc\u300d\u662f\u7a7a\u503c." },
    { "CRED_CHK_FAILED", "\u6307\u5b9a\u7684\u4e3b\u6a5f\u8b49\u660e\u8cc7\u6599\u4e0d\u6b63\u78ba." },
    { "SAVE_AS_PREF_FAILED", "\u7121\u6cd5\u5c07\u300c\u4e3b\u6a5f\u4f7f\u7528\u8005\u540d\u7a31\u300d\u548c\u300c\u4e3b" + "\u6a5f\u5bc6\u78bc\u300d\u5132\u5b58\u70ba\u300c\u504f\u597d\u7684\u8b49\u660e\u8cc7\u6599\u300d." },
  };
}
