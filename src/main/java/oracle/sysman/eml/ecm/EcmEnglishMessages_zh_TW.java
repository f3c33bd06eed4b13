/*
 * Supplies Traditional Chinese text for the ECM message keys as a ListResourceBundle, which
 * ResourceBundle.getBundle picks for a zh_TW locale through the class-name suffix. Lookups of keys
 * absent here fall back to parent bundles.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

public class EcmEnglishMessages_zh_TW extends ListResourceBundle
{
  /**
   * Rows pair each key with its zh_TW text, and sentences here end with ASCII periods. "::"
   * separates the two sentences of MISSING_CREDENTIALS and NO_CURRENT_JOB, and CPA_JOB_LINK keeps
   * the same untranslated value as the other locales.
   */
  static final Object[][] contents =
  {
    {"LIBRARY_HEADER","過時"}
    ,{"DISABLE","過時"}
    ,{"DISABLED_BY","過時"}
    ,{"POLICY_RULE_ID","過時"}
    ,{"IGNORED_CT_INDICATOR","過時"}

    ,{"MISSING_CREDENTIALS","「修正程式建議」資訊可能過時.::未設定 Oracle MetaLink 證明資料."}
    ,{"NO_CURRENT_JOB","「修正程式建議」資訊可能過時.::Oracle MetaLink 重新整理工作在 72 小時內未順利執行."}
    ,{"CPA_CRED_LBL","Oracle MetaLink 證明資料"}
    ,{"CPA_CRED_NOT_CONFIGURED","未設定"}
    ,{"CPA_JOB_LBL","工作"}
    ,{"CPA_JOB_LINK","RefreshFromMetalink"}

    ,{"FUNC_POLICY_HDR","過時"}
    ,{"MANAGE_POLICY_VIOLATIONS_HDR","過時"}
    ,{"VIOLATION_NAME","過時"}
    ,{"VIOLATION_VALUE","過時"}
    ,{"GROUP_HINT_FOR_ANY_TARGETTYPE","指定內含目標的群組"}
    ,{"INCLUDE_IGNORED_VIOLATIONS","過時"}
    ,{"MARK_ALL_IGNORED","過時"}
    ,{"UNMARK_ALL_IGNORED","過時"}
    ,{"MANAGE_POLICY_VIOLATIONSPAGE_HELP","過時"}
    ,{"MANAGE_POLICY_VIOLATIONSRESULTS_HELP","過時"}

    // summary page
    ,{"FUNC_INVENTORY_HOSTS_REFRESHED","包括全部的 {0} 個主機."}

    // oms page
    ,{"INSTANCES_PAGE","此表格列出 <b>{0}</b> {1} 的目標執行處理."}
    ,{"INSTALLATION_PAGE","此表格列出 <b>{0}</b> {1} 的安裝."}

    ,{"OCS_LABEL","安裝的 Collaboration Suite 元件"}
    ,{"DB_TYPE_LABEL","安裝的資料庫"}
    ,{"IAS_LABEL","安裝的應用程式伺服器"}

    // reports page
    ,{"TARGETS_NOT_INCL","不含產品目錄的軟體目標:"}
    ,{"OS_DETAILS","作業系統詳細資訊"}
    ,{"HW_DETAILS","硬體詳細資訊"}
    ,{"ERRMSG_UNEXPECTED","{0} 時發生異常狀況."}
    ,{"ECMMSG_INSTALLATIONS","{0} 安裝"}
    ,{"ECMMSG_PATCH_SET_DIFF","對應本位目錄的修正程式集差異"}

     // generic addl help
    ,{"RELATED_ACTION","相關動作: "}
    
    ,{"SHORTDESC_HELPICON","其他說明"}
  };

  /**
   * Returns the shared static table itself rather than building a new array.
   */
  public Object[][] getContents()
  {
      return contents;
  }
}
