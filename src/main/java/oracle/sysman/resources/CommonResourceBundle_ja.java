/*
 * Supplies Japanese display strings, keyed the same way as the French and Italian bundles, as a
 * ListResourceBundle that ResourceBundle.getBundle picks for Japanese locales from the _ja
 * class-name suffix. The text is stored as Unicode escape sequences, which the compiler converts
 * to characters. As a result the source file holds only ASCII and does not depend on the encoding
 * used to compile it. ListResourceBundle calls getContents on the first lookup and indexes the
 * pairs, and unmatched keys go to the parent bundle that getBundle linked, if any.
 */
package oracle.sysman.resources;

import java.util.ListResourceBundle;

/**
 * Japanese common resource strings.
 */
public class CommonResourceBundle_ja extends ListResourceBundle
  {

    /**
     * @return An array of resource strings.
     */
    public Object[][] getContents()
    {
      // Returns the static table without copying it. ListResourceBundle indexes it only once per
      // bundle instance, and getBundle caches bundles, so edits made to the array after first use
      // would not reach lookups.
      return contents;
    }


    /**
     * Each row pairs a key with its text. Both must be non-null or building the map throws
     * NullPointerException, and with a repeated key the later row would win. Several keys carry
     * identical escape sequences, for instance DELETE and REMOVE, CANCEL and CANCEL_BUTTON, or
     * BEFORE and PREVIOUS; this works because lookup uses only the key. Rows such as
     * DEFAULT_PAGE_TITLE, OK and AM are plain ASCII. TITLE, TITLE_WITH_USER and the TZ_ rows keep
     * numbered placeholders for the caller to fill: TZ_AND_REGION with values A, B and C gives A
     * (B) (C).
     */
    static final Object[][] contents =  {
      {"HELP", "\u30D8\u30EB\u30D7"},
      {"EDIT", "\u7DE8\u96C6"},
      {"ADD", "\u8FFD\u52A0"},
      {"SET", "\u8A2D\u5B9A"},
      {"DELETE", "\u524A\u9664"},
      {"REMOVE", "\u524A\u9664"},
      {"VIEW", "\u8868\u793A"},
      {"REFRESH", "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5"},
      {"REFRESH_DATA", "\u30C7\u30FC\u30BF\u306E\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5"},
      {"SHOW_ALL", "\u3059\u3079\u3066\u8868\u793A"},
      {"SHOW_NAVIGATION", "\u30CA\u30D3\u30B2\u30FC\u30B7\u30E7\u30F3\u306E\u8868\u793A"},
      {"REORDER", "\u4E26\u66FF\u3048"},
      {"COMPARE", "\u6BD4\u8F03"},
      {"BEFORE", "\u524D"},
      {"AFTER", "\u5F8C"},
      {"SEARCH_RESULTS", "\u691C\u7D22\u7D50\u679C"},
      {"SEARCH", "\u691C\u7D22"},
      {"RESULTS", "\u7D50\u679C"},
      {"DEFAULT_PAGE_TITLE", "Oracle Enterprise Manager"},
      {"TITLE", "Oracle Enterprise Manager - {0}"},
      {"TITLE_WITH_USER", "Oracle Enterprise Manager ({0}) - {1}"},
      {"PRIVACY_STATEMENT", "\u30D7\u30E9\u30A4\u30D0\u30B7\u306B\u3064\u3044\u3066"},
      {"VERSION", "\u30D0\u30FC\u30B8\u30E7\u30F3"},
      {"LEGEND", "\u51E1\u4F8B"},
      {"SUMMARY", "\u30B5\u30DE\u30EA\u30FC"},
      {"CONFIRMATION", "\u78BA\u8A8D"},
      {"WARNING", "\u8B66\u544A"},
      {"PREVIOUS", "\u524D"},
      {"NEXT", "\u6B21\u3078"},
      {"CANCEL", "\u53D6\u6D88"},
      {"CANCEL_SHORT_DESC", "\u3053\u306E\u30A2\u30AF\u30C6\u30A3\u30D3\u30C6\u30A3\u3092\u53D6\u308A\u6D88\u3057\u307E\u3059"},
      {"OK", "OK"},
      {"OK_SHORT_DESC", "OK - \u30A2\u30AF\u30C6\u30A3\u30D3\u30C6\u30A3\u304C\u5B8C\u4E86\u3057\u307E\u3057\u305F"},
      {"NAME", "\u540D\u524D"},
      {"TYPE", "\u30BF\u30A4\u30D7"},
      {"PASSWORD", "\u30D1\u30B9\u30EF\u30FC\u30C9"},
      {"CONFIRM_PASSWORD", "\u30D1\u30B9\u30EF\u30FC\u30C9\u306E\u78BA\u8A8D"},
      {"CREATE", "\u4F5C\u6210"},
      {"CREATE_LIKE", "\u985E\u4F3C\u4F5C\u6210"},
      {"BACK", "\u623B\u308B"},
      {"FINISH", "\u7D42\u4E86"},
      {"DESCRIPTION", "\u8AAC\u660E"},
      {"YES", "\u306F\u3044"},
      {"NO", "\u3044\u3044\u3048"},
      {"CANCEL_BUTTON", "\u53D6\u6D88"},
      {"OK_BUTTON", "OK"},
      {"UP", "\u7A3C\u50CD\u4E2D"},
      {"DOWN", "\u505C\u6B62\u4E2D"},
      {"UPDATE_TIME", "\u6700\u7D42\u66F4\u65B0\u6642\u9593:"},
      {"UNKNOWN", "\u4E0D\u660E"},
      {"NOT_AVAILABLE", "\u4F7F\u7528\u4E0D\u53EF"},
      {"NOT_APPLICABLE", "\u9069\u7528\u3055\u308C\u307E\u305B\u3093"},
      {"GENERAL", "\u4E00\u822C"},
      {"OTHER", "\u305D\u306E\u4ED6"},
      {"TIMESTAMP", "\u30BF\u30A4\u30E0\u30B9\u30BF\u30F3\u30D7"},
      {"MINUTES", "\u5206"},
      {"HOURS", "\u6642\u9593"},
      {"DAYS", "\u65E5"},
      {"MONTHS", "\u6708"},
      {"PROPERTIES", "\u30D7\u30ED\u30D1\u30C6\u30A3"},
      {"ERROR", "\u30A8\u30E9\u30FC"},
      {"OPTION", "\u30AA\u30D7\u30B7\u30E7\u30F3"},
      {"PARAMETER", "\u30D1\u30E9\u30E1\u30FC\u30BF"},
      {"VALUE", "\u5024"},
      {"APPLY", "\u9069\u7528"},
      {"REVERT", "\u5143\u306B\u623B\u3059"},
      {"GO", "\u5B9F\u884C"},
      {"ON", "\u30AA\u30F3"},
      {"OFF", "\u30AA\u30D5"},
      {"TEST", "\u30C6\u30B9\u30C8"},
      {"WELCOME", "\u3088\u3046\u3053\u305D"},
      {"DETAILS", "\u8A73\u7D30"},
      {"INTRODUCTION", "\u6982\u8981"},
      {"REPOSITORY", "\u30EA\u30DD\u30B8\u30C8\u30EA"},
      {"XML_PARSER", "XML\u30D1\u30FC\u30B5\u30FC"},
      {"ERROR_TYPE", "\u30A8\u30E9\u30FC\u30FB\u30BF\u30A4\u30D7"},
      {"ERROR_TEXT", "\u30A8\u30E9\u30FC\u30FB\u30C6\u30AD\u30B9\u30C8"},
      {"STATE", "\u72B6\u614B"},
      {"CONFIGURE", "\u69CB\u6210"},
      {"DISCOVER_TARGETS", "\u30BF\u30FC\u30B2\u30C3\u30C8\u306E\u691C\u7D22"},
      {"TEST_CONNECTION", "\u63A5\u7D9A\u30C6\u30B9\u30C8"},
      {"TOTAL", "\u5408\u8A08"},
      {"ORACLE_HOME", "Oracle\u30DB\u30FC\u30E0"},
      {"HOST", "\u30DB\u30B9\u30C8"},
      {"STATUS", "\u30B9\u30C6\u30FC\u30BF\u30B9"},
      {"AM", "AM"},
      {"PM", "PM"},
      {"CONTINUE", "\u7D9A\u884C"},
      {"SELECT", "\u9078\u629E"},
      {"INFORMATION", "\u60C5\u5831"},
      {"PARENT_TYPE", "\u89AA\u30BF\u30A4\u30D7"},
      {"PARENT_NAME", "\u89AA\u306E\u540D\u524D"},
      {"TIMEZONE", "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3"},
      {"TIME_ZONE", "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3"},
      {"MOVEUP", "\u4E0A\u306B\u79FB\u52D5"},
      {"MOVEDOWN", "\u4E0B\u306B\u79FB\u52D5"},
      {"UNIMPLEMENTED_PAGE", "\u3053\u306E\u30DA\u30FC\u30B8\u306F\u3001\u307E\u3060\u5B9F\u88C5\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002"},
      {"SETUP_HEADER", "\u8A2D\u5B9A"},
      {"LAUNCH_DASHBOARD", "\u30C0\u30C3\u30B7\u30E5\u30DC\u30FC\u30C9\u306E\u8D77\u52D5"},
      {"LAUNCH_DASHBOARD_TARGET", "\u30C0\u30C3\u30B7\u30E5\u30DC\u30FC\u30C9\u30FB\u30ED\u30FC\u30EB\u30A2\u30C3\u30D7\u306E\u8D77\u52D5"},
      {"TZ_UTC", "(UTC{0})"},
      {"TZ_AND_REGION", "{0} ({1}) ({2})"},
      {"TZ_NO_REGION", "{0} ({1})"},
      {"COMPARE_SETTINGS","\u8A2D\u5B9A\u306E\u6BD4\u8F03"}
    };
  }
