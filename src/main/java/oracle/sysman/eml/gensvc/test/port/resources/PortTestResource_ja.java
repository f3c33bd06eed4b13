package oracle.sysman.eml.gensvc.test.port.resources;

import java.util.ListResourceBundle;

/**
 * The following class contains the Japanese resource bundle for the Port Test
 */
public class PortTestResource_ja extends ListResourceBundle
{

  /** Returns the key/value pairs of this bundle */
  @Override
  public Object[][] getContents(){
    // Returns the shared static array; ListResourceBundle builds its lookup from it.
    return contents;
  }

  // static data used by the above method
  static final Object[][] contents =
    {
      {PortTestResourceID.PORT, "ポート・チェッカ"},
      {PortTestResourceID.PORT_HOSTNAME, "ホスト"},
      {PortTestResourceID.PORT_EXPECTEDOPEN, "予測されるオープン・ポート"},
      {PortTestResourceID.PORT_EXPECTEDCLOSED, "予測されるクローズ・ポート"},
      {PortTestResourceID.PORT_RETRIES, "再試行回数"},
      {PortTestResourceID.PORT_RETRYINTERVAL, "再試行間隔(秒)"},
      {PortTestResourceID.PORT_COLLECTION_INTERVAL, "収集間隔(分)"},
      {PortTestResourceID.PORT_TIMEOUT, "接続タイムアウト(ミリ秒)"},
      {PortTestResourceID.PORT_NO, "いいえ"},
      {PortTestResourceID.PORT_YES, "はい"},
      {PortTestResourceID.PORT_USE_SSL, "SSLハンドシェイクのテスト"},
    };
}
