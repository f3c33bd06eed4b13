/*
 * Supplies zh_TW text for the oracle_csa_collectorMsg bundle family, as a static table that
 * ListResourceBundle indexes on first lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_zh_TW extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Holds the same ten keys as the zh_CN table. Here too, both WITH_KEY patterns place {1} ahead
   * of {0} while keeping each number.
   */
  static final Object[][] contents =
  {
    { "EMAGENT_DEFAULT_MESSAGE", "{0} 的值為 {1}" },
    
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 之 {0} 的值為 {2}" },
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "已清除 {0} 的警示" },
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "已清除 {1} 之 {0} 的警示" },
    
    { "oracle_csa_collector", "CSA 收集器" },
    
    { "oracle_csa", "CSA 組態" },
    
    { "ora_recvFileDir_iprop", "接收檔案目錄" },
    
    { "csa_resp", "回應" },
    
    { "csa_resp_stat", "狀態" },
    
    { "csa_resp_stat_short", "狀態" } 
  };
}
