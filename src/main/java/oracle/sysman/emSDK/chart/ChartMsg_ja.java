package oracle.sysman.emSDK.chart;

import java.util.ListResourceBundle;

/**
 * This class contains default Japanese translations for messages that are used
 * by Charts.  If the end user provides a different set of localized text, these
 * messages will be overriden.
 */
public class ChartMsg_ja extends ListResourceBundle implements ChartMsgID {
//<-- Must have the same name prefix as the main resource and must have _xx appended for
//    the appropriate  ISO two-letter language code abbreviation

    public ChartMsg_ja() {
    }
/**
 * The base ChartMsg bundle covers any key this table lacks.
 */
public Object[][] getContents() {
return contents;
}

  /**
   * The source holds non-ASCII characters, so the compiler must read this file in a matching
   * encoding.
   */
  static final Object[][] contents = {
		  {"5001", "現在使用できるデータはありません。"},
		  {"5002", "スライス"},
		  {"5003", "値"},
		  {"5004", "時間"},
		  {"5005", "グラフ・タイトルのテキスト説明: {0}"},
		  {"5006", "警告"},
		  {"5007", "クリティカル"},
		  {"5008", "秒"},
		  {"5009", "分"},
		  {"5010", "時"},
		  {"5011", "日"},
		  {"5012", "月"},
		  {"5013", "年"},
		  {"5014", "ターゲット{0}に対するエージェントの位置を取得できません。現在ログインしていない可能性があります。"},
		  {"CHART_ALT_TEXT", "グラフ・タイトル: {0}"},
		  {"CHART_ALT_TEXT_NOT_TITLE", "グラフ"},
		  {"TEXT_DESCRIPTION_NO_TITLE", "グラフのテキスト説明"},
		  {"TITLE", "タイトル"},
		  {"SUBTITLE", "サブタイトル"},
		  {"CHART_TYPE", "グラフ・タイプ"},
		  {"ORIENTATION", "オリエンテーション"},
		  {"VERTICAL", "垂直"},
		  {"HORIZONTAL", "水平"},
		  {"BAR_CHART", "棒グラフ"},
		  {"PIE_CHART", "円グラフ"},
		  {"TIME_SERIES_CHART", "時系列グラフ"},
		  {"TIME_SERIES_BAR_CHART", "時系列棒グラフ"},
		  {"UNHANDLED_EXCEPTION", "グラフ{0}の生成中の未処理例外。"},
		  {"UNHANDLED_EXCEPTION_NO_TITLE", "グラフ生成中の未処理例外。"},
		  {"CHART_DATA", "グラフ・データ"},
		  {"CHART_PROPERTIES", "グラフ・プロパティ"}
  };

}
