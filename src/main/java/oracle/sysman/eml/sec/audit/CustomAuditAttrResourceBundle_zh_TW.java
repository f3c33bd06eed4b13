/*
 * Supplies the Traditional Chinese (zh_TW) texts for the custom audit attribute pages, keyed by
 * fixed string IDs. Java's ResourceBundle lookup picks this class by its locale suffix and reads
 * the pairs through getContents.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_zh_TW extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and a key missing here falls back to the parent bundle through
   * the usual ResourceBundle lookup. The {0} in COMP_LENGTH_ERROR is a placeholder that the caller
   * fills with the maximum allowed length.
   */
  static final Object[][] contents =
                               {
                                 {"CUSTOM_AUDIT_GLOBAL_HEADER", "稽核屬性"},
                                 {"CUSTOM_AUDIT_PAGE_HEADER", "自訂稽核屬性"},
                                 {"CUSTOM_AUDIT_AFTER_LOGIN_PROMPT", "您已經順利登入 Enterprise Manager. 您必須指定必要自訂屬性的值, 才能進一步瀏覽."},
                                 {"OVERVIEW", "總覽"},
                                 {"OVERVIEW_DETAIL_PART1", "「EM 稽核架構」會產生並儲存 EM 使用者動作 (已預先定義於 EM 稽核架構中) 的稽核記錄. 每一筆稽核記錄均包含稽核記錄的詳細資訊, 而且都已經在稽核架構註冊."},
                                 {"OVERVIEW_DETAIL_PART2", "除了隨著每一筆稽核記錄取得的一組預先定義稽核屬性之外, 您還可以替每一筆稽核記錄定義一些其他屬性. 您可以在程式實際執行時設定這些屬性, 並且讓稽核記錄與這些屬性相互關聯."},
                                 {"CUSTOM_AUDIT_PREF_PROMPT", "自訂屬性儲存在 Enterprise Manager 的預先定義稽核記錄中. 您可以在此處修改這些自訂屬性的值."},
                                 {"CONF_MSG", "已順利儲存自訂稽核屬性"},
                                 {"GEN_ERROR_MSG", "儲存自訂屬性時發生錯誤. 請參考日誌檔瞭解詳細資訊."},
                                 {"COMP_LENGTH_ERROR", "已超過長度上限. 允許的長度上限是 {0} 個字元."},
                                 {"GEN_COMP_ERR_MSG", "更正以下錯誤 :"},
                                 {"COMP_ERR_INST_MSG", "輸入未超過長度上限的值"}
                               };
}
