/*
 * Supplies the Korean text for the CSA collector keys, matching the base bundle's keys and
 * argument numbering.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_ko extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * The keyed patterns name {1} first and {0} second to suit Korean word order. Placeholders bind
   * by index, so callers pass arguments exactly as they do for the base bundle.
   */
  static final Object[][] contents = {
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE, "{0}의 값은 {1}입니다."},
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1}에 대한 {0}의 값은 {2}입니다."},
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "{0}의 경보가 해제되었습니다."},
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "{1}에 대한 {0}의 경보가 해제되었습니다."},
    {oracle_csa_collectorMsgID.oracle_csa_collector,"CSA 수집기"},
    {oracle_csa_collectorMsgID.oracle_csa,"CSA 구성"},
    {oracle_csa_collectorMsgID.ora_recvFileDir_iprop,"수신 파일 디렉토리"},
    {oracle_csa_collectorMsgID.csa_resp,"응답"},
    {oracle_csa_collectorMsgID.csa_resp_stat,"상태"},
    {oracle_csa_collectorMsgID.csa_resp_stat_short,"상태"}
  };

}
