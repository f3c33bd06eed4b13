/*
 * Supplies the Chinese labels for Taiwan for the host ping test screens: getContents returns a
 * static table keyed by the PINGTestResourceID strings, which ResourceBundle.getBundle consults
 * for a Locale with language zh and country TW.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_zh_TW
	extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

/**
 * A Locale of plain zh does not reach this class, since the country part TW must be present;
 * labels are literal characters, so the compiler's source encoding matters.
 */
static final Object[][] contents =
{
   { PINGTestResourceID.PING, "主機偵測" },
   { PINGTestResourceID.PING_GENERAL, "一般" },
   { PINGTestResourceID.PING_ADVANCED, "進階" },
   { PINGTestResourceID.PING_NAME, "名稱" },
   { PINGTestResourceID.PING_HOST, "主機" },
   { PINGTestResourceID.PING_MODE, "模式" },
   { PINGTestResourceID.PING_COLLECTION_INTERVAL, "收集間隔 (分鐘)" },
   { PINGTestResourceID.PING_NUMPACKETS, "封包數目" },
   { PINGTestResourceID.PING_MAXTTL, "存留時間上限" },
   { PINGTestResourceID.PING_MAXTIME, "逾時 (秒)" },
   { PINGTestResourceID.PING_TIME_ZONE, "時區" },
   { PINGTestResourceID.PING_TIME_ZONE_REGION, "時區所在區域" },
   { PINGTestResourceID.PING_ICMP, "ICMP 偵測" },
   { PINGTestResourceID.PING_TRACEROUTE, "追蹤路徑" }
};
}
