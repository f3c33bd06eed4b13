/*
 * Supplies Korean text for chart messages as a locale-specific resource bundle. getContents hands
 * ListResourceBundle a fixed table of key/text pairs, which the base class indexes on first
 * lookup. Keys are numeric message codes and symbolic names. A key absent here falls back to the
 * parent bundle in the lookup chain.
 */
package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

public class ChartMsg_ko extends ListResourceBundle implements ChartMsgID
{
  /**
   * Returns the shared static table itself rather than a copy, so every call sees the same array
   * of pairs.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents = {
    { "5001", "현재 사용 가능한 데이터가 없습니다." },
    { "5002", "조각" },
    { "5003", "값" },
    { "5004", "시간" },
    { "5005", "{0} 제목의 차트에 대한 텍스트 설명" },

    { "5006", "경고" },
    { "5007", "위기" },

    { "5008", "초" },
    { "5009", "분" },
    { "5010", "시" },
    { "5011", "일" },
    { "5012", "월" },
    { "5013", "년" },

    { "5014", "{0} 대상에 대한 에이전트 위치를 확보할 수 없습니다. 현재 로그인되지 않았을 수 있습니다." },

    { "CHART_ALT_TEXT",             "{0} 제목의 차트" },
    { "CHART_ALT_TEXT_NOT_TITLE",   "차트" },
    { "TEXT_DESCRIPTION_NO_TITLE",  "차트에 대한 텍스트 설명" },
    { "TITLE",                      "제목" },
    { "SUBTITLE",                   "부제" },
    { "CHART_TYPE",                 "차트 유형" },
    { "ORIENTATION",                "방향" },
    { "VERTICAL",                   "수직" },
    { "HORIZONTAL",                 "수평" },
    { "BAR_CHART",                  "막대 차트" },
    { "PIE_CHART",                  "파이 차트" },
    { "TIME_SERIES_CHART",          "시계열 차트" },
    { "TIME_SERIES_BAR_CHART",      "시계열 막대 차트" },
    { "UNHANDLED_EXCEPTION", "{0} 차트를 생성하는 중 처리되지 않은 예외 사항이 발생했습니다." },
    { "UNHANDLED_EXCEPTION_NO_TITLE", "차트를 생성하는 중 처리되지 않은 예외 사항이 발생했습니다." },
    { "CHART_DATA", "차트 데이터" },
    { "CHART_PROPERTIES", "차트 속성" }
  };
}
