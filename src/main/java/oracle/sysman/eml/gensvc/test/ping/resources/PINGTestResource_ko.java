/*
 * Supplies the Korean labels for the host ping test screens: getContents returns a static table
 * keyed by the PINGTestResourceID strings, which ResourceBundle.getBundle consults for a Korean
 * locale before the base table.
 */
package oracle.sysman.eml.gensvc.test.ping.resources;

import java.util.ListResourceBundle;

public class PINGTestResource_ko
	extends ListResourceBundle
{
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

/**
 * Labels are literal Korean characters rather than Unicode escape sequences, so the compiler must
 * read this file in the encoding it was saved in for them to display correctly.
 */
static final Object[][] contents =
{
   { PINGTestResourceID.PING, "호스트 핑" },
   { PINGTestResourceID.PING_GENERAL, "일반 사항" },
   { PINGTestResourceID.PING_ADVANCED, "고급" },
   { PINGTestResourceID.PING_NAME, "이름" },
   { PINGTestResourceID.PING_HOST, "호스트" },
   { PINGTestResourceID.PING_MODE, "모드" },
   { PINGTestResourceID.PING_COLLECTION_INTERVAL, "수집 간격(분)" },
   { PINGTestResourceID.PING_NUMPACKETS, "패킷 수" },
   { PINGTestResourceID.PING_MAXTTL, "최대 보관 시간" },
   { PINGTestResourceID.PING_MAXTIME, "시간 초과(초)" },
   { PINGTestResourceID.PING_TIME_ZONE, "시간대" },
   { PINGTestResourceID.PING_TIME_ZONE_REGION, "시간대 영역" },
   { PINGTestResourceID.PING_ICMP, "ICMP 핑" },
   { PINGTestResourceID.PING_TRACEROUTE, "추적 경로" }
};
}
