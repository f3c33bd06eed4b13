package oracle.sysman.emSDK.eml;

import java.util.ListResourceBundle;

/**
 * Korean BaselineMsg resource bundle
 */
public class BaselineMsg_ko extends ListResourceBundle{

  /**
   * Meant for ListResourceBundle's own loading step; each row must hold exactly a String key
   * followed by its value, and a null in either slot makes that load throw NullPointerException.
   */
  public Object[][] getContents()
  {
    // Returns the static array without copying it, so every instance of this bundle reads the same
    // table.
    return s_contents;
  }

  /**
   * Callers must ask for these keys with the exact spelling and case, since lookup is an exact
   * string match; an absent key falls through to a parent bundle when one was found. With a
   * Korean-locale MessageFormat, ATTRVAL_RETENTION given 1500 prints 1,500 inside the parentheses,
   * because the integer style adds grouping and drops decimals. PATTERN_HOUROFDAY has no
   * separator, so hour 14 formats as 2 directly followed by the locale's PM marker.
   */
  public static final Object[][] s_contents = {
        {"CHART_METRICVALUEDISTRIBUTION",  "\uae30\uc900 \uc694\uc18c \uc2dc\uac04 \uadf8\ub8f9\ubcc4 {0} \ubc31\ubd84\uc704\uc218 \uac12"},
        {"CATEGORY_ALL",                   "\uc801\ud569\ud55c \ubaa8\ub4e0 \uce21\uc815 \ub2e8\uc704"},
        {"CATEGORY_REGISTERED",            "\ubaa8\ub4e0 \ub4f1\ub85d\ub41c \uce21\uc815 \ub2e8\uc704"},
        {"CATEGORY_PERFORMANCE",           "\uc131\ub2a5 \uce21\uc815 \ub2e8\uc704"},
        {"CATEGORY_WORKLOAD",              "\uc791\uc5c5 \ub85c\ub4dc \uc720\ud615 \uce21\uc815 \ub2e8\uc704"},
        {"CATEGORY_DEMAND",                "\uc791\uc5c5 \ub85c\ub4dc \ubcfc\ub968 \uce21\uc815 \ub2e8\uc704"},
        {"CATEGORY_USAGE",                 "\uc0ac\uc6a9\ub7c9 \uce21\uc815 \ub2e8\uc704"},
        {"CATEGORY_OTHER",                 "\uae30\ud0c0 \uce21\uc815 \ub2e8\uc704"},

        {"TIP_EXAMPLE_DATE",               "(\uc608: {0,date,medium})"},
        {"ATTRVAL_STATIC",                 "\uc815\uc801 \uce21\uc815 \ub2e8\uc704 \uae30\uc900 \uc694\uc18c"},
        {"ATTRVAL_ROLLING",                "\ubcc0\ub3d9 \uae30\uac04 \uae30\uc900 \uc694\uc18c"},

        {"ATTRVALFMT_NAMEMOVING",          "\ud6c4\ud589 {0,number,integer}\uc77c"},

        {"ATTRVAL_NONE",                   "\uc5c6\uc74c"},
        {"ATTRVAL_NOTAPPLICABLE",          "\ud574\ub2f9 \uc0ac\ud56d \uc5c6\uc74c"},
        {"ATTRVAL_BYHOUR",                 "\uc2dc"},
        {"ATTRVAL_BYDAY",                  "\uc694\uc77c"},
        {"ATTRVAL_BYHOURxDAY",             "\uc694\uc77c \uc2dc\uac04"},
        {"ATTRVAL_BYWEEKDAYvEND",          "\ud3c9\uc77c/\uc8fc\ub9d0"},
        {"ATTRVAL_BYHOURxWEEKDAYvEND",     "\ud3c9\uc77c/\uc8fc\ub9d0 \uc2dc\uac04"},
        {"ATTRVAL_ALLHOURS",               "\uc5c6\uc74c"},
        {"ATTRVAL_BYEACHHOUR",             "\uc2dc\uac04\ubcc4"},
        {"ATTRVAL_BYEACHHOURxDAY",         "\uc2dc\uac04\ubcc4, \uc694\uc77c\ub2f9"},
        {"ATTRVAL_BYEACHHOURxWEEKDAY",     "\uc2dc\uac04\ubcc4, \uc8fc\uc911 \ubc0f \uc8fc\ub9d0"},
        {"ATTRVAL_BYDAYNIGHT",             "\uc8fc\uac04 \ubc0f \uc57c\uac04\ubcc4"},
        {"ATTRVAL_BYDAYNIGHTxDAY",         "\uc8fc\uac04 \ubc0f \uc57c\uac04\ubcc4, \uc694\uc77c\ub2f9"},
        {"ATTRVAL_BYDAYNIGHTxWEEKDAY",     "\uc8fc\uac04 \ubc0f \uc57c\uac04\ubcc4, \uc8fc\uc911 \ubc0f \uc8fc\ub9d0"},
        {"ATTRVAL_ALLDAYS",                "\uc5c6\uc74c"},
        {"ATTRVAL_BYEACHDAY",              "\uc694\uc77c\ubcc4"},
        {"ATTRVAL_BYWEEKDAYWEEKEND",       "\ud3c9\uc77c \ubc0f \uc8fc\ub9d0\ubcc4"},

        {"ATTRVAL_ACTIVE",                 "\ud65c\uc131"},
        {"ATTRVAL_INACTIVE",               "\ube44\ud65c\uc131"},

        {"ATTRVAL_INTERVALSTATIC",         "{0,date,medium}\ubd80\ud130 {1,date,medium}\uae4c\uc9c0"},
        {"ATTRVAL_INTERVALROLLING",        "{0,number,integer}\uc77c"},
        {"ATTRVAL_ACCUMULATION",           "{0,number,integer}\uc77c"},
        {"ATTRVAL_RETENTION",              "({0,number,integer}\uc77c AWR \ubcf4\uc874)"},

        {"ATTRVAL_HIGH",                   "\ub192\uc74c"},
        {"ATTRVAL_VERYHIGH",               "\ub9e4\uc6b0 \ub192\uc74c"},
        {"ATTRVAL_SEVERE",                 "\uc2ec\uac01"},
        {"ATTRVAL_EXTREME",                "\ucd5c\ub300"},
        {"ATTRVAL_ALLOW",                  "\ubcf4\uc874"},
        {"ATTRVAL_SUPPRESS",               "\uc0dd\ub7b5"},
        {"ATTRVAL_SIGLVL",                 "\uc911\uc694\ub3c4 \ub808\ubca8"},
        {"ATTRVAL_PCTMAX",                 "\ucd5c\ub300\uac12 \ubc31\ubd84\uc728"},
        {"ATTRVAL_REGISTERED",             "\ub4f1\ub85d\ub428"},
        {"ATTRVAL_UNREGISTERED",           "\ub4f1\ub85d\ub418\uc9c0 \uc54a\uc74c"},


        // Patterns
        {"PATTERN_HOUROFDAY",          "ha"},
        {"PATTERN_DAYOFWEEK",          "EEE"},

        {"LABEL_TIME_ALL",                 "\uc804\uccb4 \ud398\uc774\ub85c\ub4dc"},
        {"LABEL_TIME_HOUR",                "\uc2dc"},
        {"LABEL_TIME_DAY",                 "\uc694\uc77c"},
        {"LABEL_TIME_DAYxHOUR",            "\uc694\uc77c \uc2dc\uac04"},
       };

 }
