/*
 * Supplies Traditional Chinese text for the target search screen as a ListResourceBundle that
 * getBundle selects for zh_TW by its name suffix. getContents hands back the shared table once,
 * and the bundle builds its key lookup from it.
 */
package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

public class TgtSrchMsg_zh_TW extends ListResourceBundle
{

@Override
public Object[][] getContents() {
 return _contents ;
}

/**
 * The keys must match the other locale tables exactly, including case; a key left out here falls
 * back to the parent bundle.
 */
static final Object[][] _contents = {
  {"LBL_TGT_SRCH", "搜尋目標"},
  {"LBL_TGT_NAME", "名稱"},
  {"LBL_TGT_TYPE", "類型"},
  {"LBL_SRCH", "搜尋"},
  {"LBL_DEPLOYMENT", "建置類型"},
  {"LBL_LOCATION", "位置"},
  {"LBL_CONTACT", "聯絡人"},
  {"LBL_LINE_OF_BUS", "行業別"},
  {"LBL_COMMENT", "註解"},
  {"PAGE_TITLE", "目標搜尋頁面範例"},
  {"SQL_STATEMENT", "SQL 敘述句"},
  {"BTN_SIMPLE", "簡單搜尋"},
  {"BTN_ADVANCED", "進階搜尋"},
  {"AGENT_NAME", "代理程式"},
  {"ANY_NAME", "任一"},
  {"DATABASE_NAME", "資料庫伺服器"},
  {"LBL_BASEVERSION", "基礎版本 - 從 TgtSrchMsg"},
  {"LBL_COMPNAME", "元件名稱"},
  {"LBL_COMPNAME_NO_OPR", "元件名稱 - 沒有運算子"},
  {"LBL_HOSTNAME", "主機名稱 - 從 TgtSrchMsg"},
  {"LBL_PRODUCTNAME", "產品名稱 - 從 TgtSrchMsg"},
  {"LBL_PRODUCTNAME_TOP_IS_NOT", "產品名稱不在最上面"},
  {"LBL_TARGET_TYPE", "目標類型"},
  {"LBL_USERNAME", "使用者名稱"},
  {"LBL_EMPTY_STRING", ""}
};
}
