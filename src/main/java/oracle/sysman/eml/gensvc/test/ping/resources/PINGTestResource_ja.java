/*
 * Supplies the Japanese labels for the host ping test screens: getContents returns a static table
 * keyed by the PINGTestResourceID strings, which ResourceBundle.getBundle consults for a Japanese
 * locale before the base table.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_ja
	extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

/**
 * Labels are literal Japanese characters rather than Unicode escape sequences, so the compiler
 * must read this file in the encoding it was saved in; the ICMP Ping label stays in Latin letters.
 */
static final Object[][] contents =
{
   { PINGTestResourceID.PING, "ホストping" },
   { PINGTestResourceID.PING_GENERAL, "一般" },
   { PINGTestResourceID.PING_ADVANCED, "拡張" },
   { PINGTestResourceID.PING_NAME, "名前" },
   { PINGTestResourceID.PING_HOST, "ホスト" },
   { PINGTestResourceID.PING_MODE, "モード" },
   { PINGTestResourceID.PING_COLLECTION_INTERVAL, "収集間隔(分)" },
   { PINGTestResourceID.PING_NUMPACKETS, "パケット数" },
   { PINGTestResourceID.PING_MAXTTL, "最長TTL" },
   { PINGTestResourceID.PING_MAXTIME, "タイムアウト(秒)" },
   { PINGTestResourceID.PING_TIME_ZONE, "タイムゾーン" },
   { PINGTestResourceID.PING_TIME_ZONE_REGION, "タイムゾーン・リージョン" },
   { PINGTestResourceID.PING_ICMP, "ICMP Ping" },
   { PINGTestResourceID.PING_TRACEROUTE, "トレース・ルート" }
};
}
