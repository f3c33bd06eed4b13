/*
 * Supplies the Japanese text for the CSA collector keys, using the same keys and placeholder
 * indices as the base bundle.
 */
package oracle.sysman.eml.rsc.gen;

import java.util.ListResourceBundle;

public class oracle_csa_collectorMsg_ja extends ListResourceBundle {

  public Object[][] getContents() {
    return contents;
  }

  /**
   * Japanese word order puts {1} before {0} in the WITH_KEY patterns; because placeholders are
   * indexed, callers keep the English argument order.
   */
  static final Object[][] contents = {
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE, "{0}の値は{1}です"},
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_MESSAGE_WITH_KEY, "{1}の{0}の値は{2}です"},
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE, "{0}に対するアラートはクリアされました"},
    {oracle_csa_collectorMsgID.EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY, "{1}の{0}に対するアラートはクリアされました"},
    {oracle_csa_collectorMsgID.oracle_csa_collector,"CSAコレクタ"},
    {oracle_csa_collectorMsgID.oracle_csa,"CSA構成"},
    {oracle_csa_collectorMsgID.ora_recvFileDir_iprop,"受信ファイル・ディレクトリ"},
    {oracle_csa_collectorMsgID.csa_resp,"レスポンス"},
    {oracle_csa_collectorMsgID.csa_resp_stat,"ステータス"},
    {oracle_csa_collectorMsgID.csa_resp_stat_short,"ステータス"}
  };

}
