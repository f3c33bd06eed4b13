package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

/**
 * Simplified Chinese labels for zh_CN. A zh_TW locale selects the separate zh_TW class instead of
 * this one.
 */
public class PINGTestResource_zh_CN
	extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

/**
 * PING_TIME_ZONE and PING_TIME_ZONE_REGION have separate labels here, so the two fields can be told
 * apart on screen in this locale.
 */
static final Object[][] contents =
{
   { PINGTestResourceID.PING, "主机试通" },
   { PINGTestResourceID.PING_GENERAL, "常规" },
   { PINGTestResourceID.PING_ADVANCED, "高级" },
   { PINGTestResourceID.PING_NAME, "名称" },
   { PINGTestResourceID.PING_HOST, "主机" },
   { PINGTestResourceID.PING_MODE, "模式" },
   { PINGTestResourceID.PING_COLLECTION_INTERVAL, "收集时间间隔 (分钟)" },
   { PINGTestResourceID.PING_NUMPACKETS, "包数" },
   { PINGTestResourceID.PING_MAXTTL, "最长生存时间" },
   { PINGTestResourceID.PING_MAXTIME, "超时时间 (秒)" },
   { PINGTestResourceID.PING_TIME_ZONE, "时区" },
   { PINGTestResourceID.PING_TIME_ZONE_REGION, "时区区域" },
   { PINGTestResourceID.PING_ICMP, "ICMP 试通" },
   { PINGTestResourceID.PING_TRACEROUTE, "Traceroute" }
};
}
