/*
 * Supplies zh_CN text for the oracle_csa_collectorMsg bundle family, as a static table that
 * ListResourceBundle indexes on first lookup.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_zh_CN extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Placeholders keep their numbers but not their order. Both WITH_KEY patterns put {1} before
   * {0}, unlike the same keys in oracle_emdMsg.
   */
  static final Object[][] contents =
  {
    { "EMAGENT_DEFAULT_MESSAGE", "{0} 的值为 {1}" },
    
    { "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1} 的 {0} 值为 {2}" },
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0} 的预警已清除" },
    
    { "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1} 的 {0} 的预警已清除" },
    
    { "oracle_csa_collector", "CSA 收集器" },
    
    { "oracle_csa", "CSA 配置" },
    
    { "ora_recvFileDir_iprop", "接收文件目录" },
    
    { "csa_resp", "响应" },
    
    { "csa_resp_stat", "状态" },
    
    { "csa_resp_stat_short", "状态" }
  };
}
