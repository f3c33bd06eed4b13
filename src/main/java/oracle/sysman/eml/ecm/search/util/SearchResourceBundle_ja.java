/*
 * Supplies the Japanese text for the configuration search pages as a fixed table of key and value
 * pairs. The table has page titles, headers, labels, select options, buttons, messages, and
 * progress and confirmation text. ResourceBundle.getBundle picks this class for a Japanese locale
 * because of the _ja suffix on the class name. ListResourceBundle then calls getContents once to
 * build its own key lookup, so every later getString or getObject call is answered from that
 * lookup rather than from the array. No call order is needed beyond the bundle being obtained
 * before keys are read.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static table, so one loaded instance can answer any number
 * of lookups. A key missing from this table is looked up in the parent chain that
 * ResourceBundle.getBundle builds from less specific bundles for the same base name. If no bundle
 * in that chain has the key, getString throws MissingResourceException. Keys are matched as exact,
 * case-sensitive strings, and that includes unusual ones such as LBL_HOSTNAME$LBL_TARGETTYPE,
 * where the dollar sign is part of the key.
 */
public class SearchResourceBundle_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its lookup map, and it reads element 0 of each
   * row as a String key and element 1 as the value. A null key or a null value in any row makes
   * that build throw NullPointerException. If two rows have the same key, the later row's value
   * replaces the earlier one, because the entries go into a map in row order. All values here are
   * Strings, so getString works for every key; a non-String value would make getString fail with a
   * ClassCastException.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself instead of building a new one on each call. This is
    // enough because the base class reads the array only to fill its lookup map. For example,
    // getString("BTN_SEARCH") on this bundle finds the BTN_SEARCH row among those entries and
    // returns its second element.
    return contents;
  }

  /**
   * Row order and the section comments only group entries for readers; lookup is by key, so rows
   * can be moved freely without changing any result. Some keys share an identical value: the
   * OPT_*_TEXT_NUM rows repeat the values of OPT_LT, OPT_GT, OPT_LTE and OPT_GTE.
   * OPT_BEFORE_INCLUDING and OPT_AFTER_INCLUDING repeat OPT_LTE and OPT_GTE, XLBL_BEGINDATE and
   * XLBL_ENDDATE repeat LBL_BEGINDATE and LBL_ENDDATE, and many policy keys all carry one value.
   * They are still separate keys, so editing one leaves the others unchanged. Two values,
   * ERR_INVNUMBER and MSG_DELCLIENTS, hold a {0} slot, and MessageFormat.format fills such a slot
   * with its first argument. Whitespace inside a value is kept as typed: TITLE_OEM ends with a
   * hyphen and a space, LBL_NOLBL is a single space, and LBL_TARGET_PROP_HOST ends with a space.
   */
  static final Object[][] contents = {
    // Page titles
    { "TITLE_OEM",                    "Oracle Enterprise Manager - " },
    { "TITLE_SEARCHCONFIGURATIONS",   "\u69cb\u6210\u306E\u691C\u7D22" },
    { "LBL_INSTALLED_DATE",           "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u65E5\u4ED8" },
    { "LBL_NOLBL",                    " " },

    { "TITLE_ORACLEPRODUCTS",             "Oracle\u30DB\u30FC\u30E0\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305FOracle\u88FD\u54C1" },
    { "TITLE_ORACLECOMPONENTHISTORY",     "Oracle\u30DB\u30FC\u30E0\u3067\u306EOracle\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u5909\u66F4" },
    { "TITLE_ONEOFFPATCHES",              "Oracle\u30DB\u30FC\u30E0\u306B\u9069\u7528\u3055\u308C\u305FOracle\u500B\u5225\u30D1\u30C3\u30C1" },
    { "TITLE_INITORASETTINGS",            "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4E0A\u306Einit.ora\u8A2D\u5B9A" },
    { "TITLE_OSCOMPONENTS",               "\u30DB\u30B9\u30C8\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8" },
    { "TITLE_OSPATCHES",                  "\u30DB\u30B9\u30C8\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D1\u30C3\u30C1" },
    { "TITLE_KERNELPARAMSETTINGS",        "\u30DB\u30B9\u30C8\u4E0A\u306E\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u8A2D\u5B9A" },
    { "TITLE_KERNELPARAMCHANGES",         "\u30DB\u30B9\u30C8\u4E0A\u306E\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u5909\u66F4" },
    { "TITLE_OTHERSWONHOSTS",             "\u30DB\u30B9\u30C8\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305FOS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2" },
    { "TITLE_PATCHSETSINHOMES",           "\u30DB\u30FC\u30E0\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u30D1\u30C3\u30C1\u30FB\u30BB\u30C3\u30C8" },
    { "TITLE_INTPATCHSETSINHOMES",        "\u30DB\u30FC\u30E0\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305FOracle\u500B\u5225\u30D1\u30C3\u30C1" },
    { "TITLE_PATCHSETSINSTALLED",         "\u30DB\u30FC\u30E0\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u30D1\u30C3\u30C1\u30FB\u30BB\u30C3\u30C8" },
    { "TITLE_OSHWSUMMARIES",              "\u30DB\u30B9\u30C8\u30FB\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u3068\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u306E\u30B5\u30DE\u30EA\u30FC" },
    { "TITLE_CONFIGONHOSTS",              "\u30DB\u30B9\u30C8\u4E0A\u306ENIC\u69CB\u6210" },
    { "TITLE_FILESYSONHOSTS",             "\u30DB\u30B9\u30C8\u4E0A\u306E\u30D5\u30A1\u30A4\u30EB\u30B7\u30B9\u30C6\u30E0" },

    { "TITLE_SEARCHORACLEPRODUCTS",        "Oracle\u30DB\u30FC\u30E0\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305FOracle\u88FD\u54C1\u306E\u691C\u7D22" },
    { "TITLE_SEARCHORACLECOMPONENTHISTORY","Oracle\u30DB\u30FC\u30E0\u3067\u306EOracle\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u5909\u66F4\u306E\u691C\u7D22" },
    { "TITLE_SEARCHONEOFFPATCHES",         "Oracle\u30DB\u30FC\u30E0\u306B\u9069\u7528\u3055\u308C\u305FOracle\u500B\u5225\u30D1\u30C3\u30C1\u306E\u691C\u7D22" },
    { "TITLE_SEARCHINITORASETTINGS",       "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u4E0A\u306Einit.ora\u8A2D\u5B9A\u306E\u691C\u7D22" },
    { "TITLE_SEARCHOSCOMPONENTS",          "\u30DB\u30B9\u30C8\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u306E\u691C\u7D22" },
    { "TITLE_SEARCHOSPATCHES",             "\u30DB\u30B9\u30C8\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D1\u30C3\u30C1\u306E\u691C\u7D22" },
    { "TITLE_SEARCHKERNELPARAMSETTINGS",   "\u30DB\u30B9\u30C8\u4E0A\u306E\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u8A2D\u5B9A\u306E\u691C\u7D22" },
    { "TITLE_SEARCHKERNELPARAMCHANGES",    "\u30DB\u30B9\u30C8\u4E0A\u306E\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u5909\u66F4\u306E\u691C\u7D22" },
    { "TITLE_SEARCHOTHERSWONHOSTS",        "\u30DB\u30B9\u30C8\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305FOS\u767B\u9332\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306E\u691C\u7D22" },
    { "TITLE_SEARCHPATCHSETSINHOMES",      "Oracle\u30DB\u30FC\u30E0\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F\u30D1\u30C3\u30C1\u30FB\u30BB\u30C3\u30C8\u306E\u691C\u7D22" },
    { "TITLE_SEARCHINTPATCHSETSINHOMES",   "Oracle\u30DB\u30FC\u30E0\u306B\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305FOracle\u500B\u5225\u30D1\u30C3\u30C1\u306E\u691C\u7D22" },
    { "TITLE_SEARCHOSHWSUMMARIES",         "\u30DB\u30B9\u30C8\u30FB\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u3068\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u306E\u30B5\u30DE\u30EA\u30FC\u306E\u691C\u7D22" },
    { "TITLE_SEARCHCONFIGONHOSTS",         "\u30DB\u30B9\u30C8\u4E0A\u306ENIC\u69CB\u6210\u306E\u691C\u7D22" },
    { "TITLE_SEARCHFILESYSONHOSTS",        "\u30DB\u30B9\u30C8\u4E0A\u306E\u30D5\u30A1\u30A4\u30EB\u30B7\u30B9\u30C6\u30E0\u306E\u691C\u7D22" },

    { "TITLE_SEARCHPOLICYONDATABASES","\u4E0D\u8981" },
    { "TITLE_POLICYONDATABASES","\u4E0D\u8981" },
    { "TITLE_SEARCHPOLICYDETAILSONDATABASES","\u4E0D\u8981" },
    { "TITLE_POLICYDETAILSONDATABASES","\u4E0D\u8981" },
    { "TITLE_SEARCHPOLICYONHOSTS","\u4E0D\u8981" },
    { "TITLE_POLICYONHOSTS","\u4E0D\u8981" },
    { "TITLE_SEARCHPOLICYDETAILSONHOSTS","\u4E0D\u8981" },
    { "TITLE_POLICYDETAILSONHOSTS","\u4E0D\u8981" },
    { "TITLE_SEARCHPOLICYRULES","\u4E0D\u8981" },
    { "TITLE_POLICYRULES","\u4E0D\u8981" },

    { "TITLE_SQLSEARCH",                    "Oracle Enterprise Manager - SQL\u3092\u4F7F\u7528\u3057\u3066\u691C\u7D22" },

    // Headers
    { "HDR_ORACLESOFTWARE",                   "\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u30FB\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u306E\u691C\u7D22" },
    { "HDR_ORACLEPRODUCTCONFIG",              "Oracle\u88FD\u54C1\u306E\u69CB\u6210\u30C7\u30FC\u30BF\u306E\u691C\u7D22" },
    { "HDR_ORACLEOSCONFIG",                   "\u30DB\u30B9\u30C8\u30FB\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u306E\u69CB\u6210\u30C7\u30FC\u30BF\u306E\u691C\u7D22" },
    { "HDR_POLICYDATA",                   "\u4E0D\u8981" },

    { "HDR_ADVANCEDSEARCH",                   "\u62E1\u5F35\u691C\u7D22" },
    { "HDR_SQLSEARCH",                        "SQL\u3092\u4F7F\u7528\u3057\u305F\u691C\u7D22" },
    { "HDR_SEARCHCRITERIA",                   "\u691C\u7D22" },

    { "HDR_SQLQUERY",                         "SQL\u554F\u5408\u305B" },
    { "HDR_RESULTS",                          "\u7D50\u679C" },

    // Select options
    { "OPT_EXACT",            "\u5B8C\u5168\u4E00\u81F4" },
    { "OPT_NOTEXACT",         "\u4E00\u81F4\u3057\u306A\u3044" },
    { "OPT_CONTAINS",         "\u6B21\u3092\u542B\u3080" },
    { "OPT_NOTCONTAINS",      "\u6B21\u3092\u542B\u307E\u306A\u3044" },
    { "OPT_LT",               "\u6B21\u3088\u308A\u5C0F\u3055\u3044" },
    { "OPT_GT",               "\u6B21\u3088\u308A\u5927\u304D\u3044" },
    { "OPT_LTE",              "\u6B21\u4EE5\u4E0B" },
    { "OPT_GTE",              "\u6B21\u4EE5\u4E0A" },
    { "OPT_EQ",               "\u6B21\u3068\u7B49\u3057\u3044" },
    { "OPT_NE",               "\u6B21\u3068\u7B49\u3057\u304F\u306A\u3044" },

    // Select option labels for OPT_* types that are textual strings representing numeric values
    { "OPT_LT_TEXT_NUM",      "\u6B21\u3088\u308A\u5C0F\u3055\u3044" },
    { "OPT_GT_TEXT_NUM",      "\u6B21\u3088\u308A\u5927\u304D\u3044" },
    { "OPT_LTE_TEXT_NUM",     "\u6B21\u4EE5\u4E0B" },
    { "OPT_GTE_TEXT_NUM",     "\u6B21\u4EE5\u4E0A" },

    // Select option labels for date fields
    { "OPT_BEFORE_INCLUDING",     "\u6B21\u4EE5\u4E0B" },
    { "OPT_AFTER_INCLUDING",      "\u6B21\u4EE5\u4E0A" },
    { "OPT_BETWEEN",              "\u9593" },

    { "OPT_ENUMERATION",          "\u5217\u6319" },

    { "OPT_ALL",                  "\u3059\u3079\u3066" },
    { "OPT_CRITICAL",             "\u30AF\u30EA\u30C6\u30A3\u30AB\u30EB" },
    { "OPT_WARNING",              "\u8B66\u544A" },
    { "OPT_HIGH",                 "\u9AD8" },
    { "OPT_MEDIUM",               "\u4E2D" },
    { "OPT_LOW",                  "\u4F4E" },
    { "OPT_INFORMATIONAL",        "\u60C5\u5831" },

    { "OPT_DATABASE",             "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" },
    { "OPT_HOST",                 "\u30DB\u30B9\u30C8" },

    { "OPT_NOT_IGNORED",             "\u7121\u8996\u3055\u308C\u306A\u3044" },
    { "OPT_IGNORED",                 "\u7121\u8996\u3055\u308C\u308B" },

    { "OPT_VIOLATIONS",             "\u9055\u53CD" },
    { "OPT_VIOLATIONS_ALL",         "\u9055\u53CD\u3001\u7121\u8996\u3092\u542B\u3080" },

    { "LBL_PATCHNAME",                "\u30D1\u30C3\u30C1\u756A\u53F7" },
    { "LBL_NUMPATCHES",               "\u30D1\u30C3\u30C1\u306E\u756A\u53F7" },
    { "LBL_OSNAME",                   "OS\u540D" },
    { "LBL_NAME",                     "\u540D\u524D" },
    { "LBL_NICNAME",                  "NIC\u540D" },
    { "LBL_HOST",                     "\u30DB\u30B9\u30C8" },
    { "LBL_PATCHES",                  "\u30D1\u30C3\u30C1" },
    { "LBL_PRODUCT",                  "\u88FD\u54C1" },
    { "LBL_PRODUCTNAME",              "\u88FD\u54C1\u540D" },
    { "LBL_PRODUCTVERSION",           "\u88FD\u54C1\u30D0\u30FC\u30B8\u30E7\u30F3" },
    { "LBL_HOSTNAME",                 "\u30DB\u30B9\u30C8\u540D" },
    { "LBL_HOMENAME",                 "Oracle\u30DB\u30FC\u30E0\u540D" },
    { "LBL_VERSION",                  "\u30D0\u30FC\u30B8\u30E7\u30F3" },
    { "LBL_DESCRIPTION",              "\u8AAC\u660E" },
    { "LBL_HOMELOCATION",             "\u30DB\u30FC\u30E0\u306E\u5834\u6240" },
    { "LBL_BASEVERSION",              "\u30D9\u30FC\u30B9\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3" },
    { "LBL_DATABASENAME",             "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D" },
    { "LBL_SOURCENAME",               "\u30BD\u30FC\u30B9\u540D" },
    { "LBL_PARAMETERNAME",            "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D" },
    { "LBL_VALUE",                    "\u30D7\u30ED\u30D1\u30C6\u30A3\u5024" },
    { "LBL_ISDEFAULT",                "\u30C7\u30D5\u30A9\u30EB\u30C8" },
    { "LBL_COMPONENTNAME",            "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8" },
    { "LBL_COMPONENTTYPE",            "\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u30FB\u30BF\u30A4\u30D7" },
    { "LBL_OPERATINGSYSTEM",          "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0" },
    { "LBL_GROUPNAME",                "\u30B0\u30EB\u30FC\u30D7\u540D" },
    { "LBL_HOSTGROUPHINT",            "\u30DB\u30B9\u30C8\u3092\u542B\u3080\u30B0\u30EB\u30FC\u30D7\u306E\u6307\u5B9A" },
    { "LBL_DATABASEGROUPHINT",        "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u542B\u3080\u30B0\u30EB\u30FC\u30D7\u306E\u6307\u5B9A" },

    { "LBL_BEGINDATE",                "\u958B\u59CB\u65E5" },
    { "TIP_BEGINDATE",                "\u958B\u59CB\u65E5\u3088\u308A\u5F8C\u306E\u30D1\u30E9\u30E1\u30FC\u30BF\u5024\u306E\u5909\u66F4\u3092\u691C\u7D22" },
    { "LBL_ENDDATE",                  "\u7D42\u4E86\u65E5" },
    { "TIP_ENDDATE",                  "\u7D42\u4E86\u65E5\u3088\u308A\u524D\u306E\u30D1\u30E9\u30E1\u30FC\u30BF\u5024\u306E\u5909\u66F4\u3092\u691C\u7D22" },
    { "LBL_OPERATION",                "\u64CD\u4F5C" },
    { "LBL_OLDVALUE",                 "\u53E4\u3044\u5024" },
    { "LBL_NEWVALUE",                 "\u65B0\u3057\u3044\u5024" },
    { "LBL_TIME",                     "\u6642\u9593" },

    { "RESULT",                     "\u7D50\u679C" },

    { "LBL_SWNAME",                 "\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u540D" },
    { "LBL_VENDOR",                 "\u30D9\u30F3\u30C0\u30FC" },
    { "LBL_SWVERSION",              "\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u306E\u30D0\u30FC\u30B8\u30E7\u30F3" },
    { "LBL_PATCHSETNAME",           "\u30D1\u30C3\u30C1\u30FB\u30BB\u30C3\u30C8\u540D" },
    { "LBL_BUGSFIXED",              "\u4FEE\u6B63\u3055\u308C\u305F\u30D0\u30B0" },
    { "LBL_DOMAIN",                 "\u30C9\u30E1\u30A4\u30F3" },
    { "LBL_OSNAMEVERSION",          "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0" },
    { "LBL_OSVENDOR",               "\u30AA\u30DA\u30EC\u30FC\u30C6\u30A3\u30F3\u30B0\u30FB\u30B7\u30B9\u30C6\u30E0\u30FB\u30D9\u30F3\u30c0\u30fc" },
    { "LBL_OSDISTVERSION",          "OS\u30C7\u30A3\u30B9\u30C8\u30EA\u30D3\u30E5\u30FC\u30BF\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3(Linux\u306E\u307F)" },

    { "LBL_HWCONFIG",               "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2" },
    { "LBL_INETADDR",               "INET\u30A2\u30C9\u30EC\u30B9" },
    { "LBL_MAXTRANSFERUNIT",        "\u6700\u5927\u9001\u4FE1\u5358\u4F4D" },
    { "LBL_BROADCASTADDR",          "\u30D6\u30ED\u30FC\u30C9\u30AD\u30E3\u30B9\u30C8\u30FB\u30A2\u30C9\u30EC\u30B9" },
    { "LBL_MASK",                   "\u30DE\u30B9\u30AF" },
    { "LBL_FLAGS",                  "\u30D5\u30E9\u30B0" },
    { "LBL_MACADDR",                "MAC\u30A2\u30C9\u30EC\u30B9" },

    { "LBL_RESNAME",                "\u30EA\u30BD\u30FC\u30B9\u540D" },
    { "LBL_TYPE",                   "\u30BF\u30A4\u30D7" },
    { "LBL_MNTLOC",                 "\u30DE\u30A6\u30F3\u30C8\u4F4D\u7F6E" },
    { "LBL_MNTOPT",                 "\u30DE\u30A6\u30F3\u30C8\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3" },

    { "LBL_REFRESHTIME",            "\u30EA\u30D5\u30EC\u30C3\u30B7\u30E5\u6642\u9593" },
    { "LBL_DELTATIME",              "\u691C\u51FA\u3055\u308C\u305F\u5909\u66F4" },
    { "LBL_DELTAGUID",              "\u30A8\u30F3\u30C8\u30EAGUID" },
    { "LBL_TIMEZONE",               "\u30BF\u30A4\u30E0\u30BE\u30FC\u30F3" },
    { "LBL_TARGETNAME",             "\u30BF\u30FC\u30B2\u30C3\u30C8\u540D" },
    { "LBL_TARGETTYPE",             "\u30BF\u30FC\u30B2\u30C3\u30C8\u30FB\u30BF\u30A4\u30D7" },
    { "LBL_CATEGORY",               "\u30AB\u30C6\u30B4\u30EA" },
    { "LBL_TYPEOFCHANGE",           "\u5909\u66F4\u306E\u30BF\u30A4\u30D7" },
    { "LBL_DESCRIPTOR",             "\u8A18\u8FF0\u5B50" },
    { "LBL_ATTRIBUTE",              "\u5C5E\u6027" },
    { "LBL_KEY1",                   "\u30AD\u30FC1" },
    { "LBL_KEY2",                   "\u30AD\u30FC2" },
    { "LBL_KEY3",                   "\u30AD\u30FC3" },
    { "LBL_KEY4",                   "\u30AD\u30FC4" },
    { "LBL_KEY5",                   "\u30AD\u30FC5" },
    { "LBL_KEY6",                   "\u30AD\u30FC6" },

    { "LBL_CHANGES",                "\u5C65\u6B74\u30EC\u30B3\u30FC\u30C9" },

    { "LBL_ENTRIES",                "\u5C65\u6B74\u30A8\u30F3\u30C8\u30EA" },

    { "LBL_POLICYGROUP","\u4E0D\u8981" },
    { "LBL_POLICYRULE","\u4E0D\u8981" },
    { "LBL_POLICYPRIORITY","\u4E0D\u8981" },
    { "LBL_POLICYCATEGORY","\u4E0D\u8981" },
    { "LBL_POLICYTARGETTYPE","\u4E0D\u8981" },
    { "LBL_POLICYDESC","\u4E0D\u8981" },
    { "LBL_POLICYRECOMM","\u4E0D\u8981" },
    { "LBL_POLICYVIOLATIONCT","\u4E0D\u8981" },
    { "LBL_POLICYVIOLATIONS","\u4E0D\u8981" },
    { "LBL_POLICYVIOLATION","\u4E0D\u8981" },
    { "LBL_POLICYIGNOREFLAGQUEST","\u4E0D\u8981" },
    { "LBL_POLICYIGNOREDFLAG","\u4E0D\u8981" },
    { "LBL_POLICYIGNOREDBY","\u4E0D\u8981" },
    { "LBL_POLICYSINCEDATE","\u4E0D\u8981" },
    { "LBL_LASTDATE","\u4E0D\u8981" },
    { "LBL_SINCEDATE","\u4E0D\u8981" },

    // Buttons
    { "BTN_SEARCHSQL",                "SQL\u3092\u4F7F\u7528\u3057\u305F\u691C\u7D22" },
    { "BTN_CLEAR",                    "\u30AF\u30EA\u30A2" },
    { "BTN_SEARCH",                   "\u691C\u7D22" },
    { "BTN_SAVETOFILE",               "\u30D5\u30A1\u30A4\u30EB\u306B\u4FDD\u5B58" },

    { "ALT_NODATA",                   "(\u30C7\u30FC\u30BF\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093)" },

    // Search messages
    { "INFO_NORESULTS",               "\u6307\u5B9A\u3057\u305F\u57FA\u6E96\u306B\u4E00\u81F4\u3059\u308B\u691C\u7D22\u7D50\u679C\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002" },
    { "MSG_EMPTYSEARCH",              "\u691C\u7D22\u30B9\u30C6\u30FC\u30BF\u30B9" },
    { "ERR_SEARCH",                   "\u691C\u7D22\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002" },
    { "MSG_PRESSSEARCH",              "(\u691C\u7D22\u304C\u5B9F\u884C\u3055\u308C\u3066\u3044\u307E\u305B\u3093)" },

    { "ERRHDR_INVNUMBER",             "\u7121\u52B9\u306A\u6570\u5024" },
    { "ERR_INVNUMBER",                "{0}\u306B\u5BFE\u3059\u308B\u6BD4\u8F03\u5024\u306F\u6709\u52B9\u306A\u6570\u5024\u3067\u3042\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },

    { "SHORTDESC_SQLQUERY",           "\u6B21\u306E\u30C6\u30AD\u30B9\u30C8\u30FB\u30D6\u30ED\u30C3\u30AF\u306B\u306F\u3001\u5B9F\u884C\u53EF\u80FD\u306ASQL\u554F\u5408\u305B\u304C\u542B\u307E\u308C\u3066\u3044\u307E\u3059\u3002\u65B0\u898F\u306E\u554F\u5408\u305B\u3092\u5165\u529B\u3059\u308B\u304B\u3001\u65E2\u5B58\u306E\u554F\u5408\u305B\u3092\u5909\u66F4\u3057\u3066\u3001\u300C\u691C\u7D22\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3059\u308B\u3068\u7D50\u679C\u304C\u66F4\u65B0\u3055\u308C\u307E\u3059\u3002" },

    // Save to file messages
    { "MSG_NORESULTS",         "\u4FDD\u5B58\u3059\u308B\u7D50\u679C\u306F\u3042\u308A\u307E\u305B\u3093\u3002\u300C\u691C\u7D22\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u7D50\u679C\u8868\u3092\u79FB\u5165\u3057\u3001\u300C\u30D5\u30A1\u30A4\u30EB\u306B\u4FDD\u5B58\u300D\u3092\u30AF\u30EA\u30C3\u30AF\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
    { "MSG_EXPFAILED",         "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u691C\u7D22\u306B\u5931\u6557\u3057\u307E\u3057\u305F" },

    // Summary Table
    { "TBLSUM_RESULTSTABLE",        "\u691C\u7D22\u7D50\u679C\u306E\u8868\u3002" },

    { "XLBL_BEGINDATE",              "\u958B\u59CB\u65E5" },
    { "XLBL_ENDDATE",               "\u7D42\u4E86\u65E5" },

    { "ERRMSG_SEARCHHOMETIP",       "\u30D9\u30FC\u30B9\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3\u306F\u3001\u88FD\u54C1\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u6642\u306E\u88FD\u54C1\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u756A\u53F7\u3067\u3059\u3002" },

    { "LBL_SOURCE",                 "\u30BD\u30FC\u30B9" },
    { "LBL_PATCHSETS",              "\u30DB\u30FC\u30E0\u306E\u30D1\u30C3\u30C1\u30FB\u30BB\u30C3\u30C8" },
    { "LBL_INTERIMPATCHES",         "\u30DB\u30FC\u30E0\u306E\u500B\u5225\u30D1\u30C3\u30C1" },
    { "LBL_BUGSFIXEDBYINT",         "\u500B\u5225\u30D1\u30C3\u30C1\u3067\u4FEE\u6B63\u3055\u308C\u305F\u30D0\u30B0" },

    { "LBL_ORACLEHOME",             "Oracle\u30DB\u30FC\u30E0" },

    { "OPT_DAYS",                "\u65E5" },
    { "OPT_MINS",                "\u5206" },
    { "OPT_HOURS",               "\u6642\u9593" },

    { "HDR_NETWORK",             "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF" },
    { "HDR_BROWSER",             "\u30D6\u30E9\u30A6\u30B6" },

    { "HDR_HARDWARE",              "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2" },
    { "BTN_SIMPLE",                "\u7C21\u6613\u691C\u7D22" },
    { "BTN_ADVANCED",              "\u62E1\u5F35\u691C\u7D22" },
    { "BTN_DELETE",              "\u524A\u9664" },
    { "TITLE_CSACONFIG",           "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u69CB\u6210" },
    { "LBL_TOTALCLIENTS",          "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u306E\u5408\u8A08\u6570" },
    { "INSTR_CSACLIENT",           "\u3053\u306E\u691C\u7D22\u3067\u306FOracle Client Configuration Collector\u306B\u3088\u3063\u3066\u53CE\u96C6\u3055\u308C\u305F\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u69CB\u6210\u306E\u7D50\u679C\u304C\u8868\u793A\u3055\u308C\u307E\u3059\u3002\u7D50\u679C\u3092\u30D5\u30A3\u30EB\u30BF\u51E6\u7406\u3059\u308B\u305F\u3081\u306B\u300C\u7C21\u6613\u691C\u7D22\u300D\u307E\u305F\u306F\u300C\u62E1\u5F35\u691C\u7D22\u300D\u30BB\u30AF\u30B7\u30E7\u30F3\u3067\u57FA\u6E96\u3092\u5909\u66F4\u3067\u304D\u307E\u3059\u3002" },
    { "OPT_BEGINSWITH"  ,          "\u6B21\u3067\u59CB\u307E\u308B" },
    { "OPT_ENDSWITH",              "\u6B21\u3067\u7D42\u308F\u308B" },
    { "OPT_NOTBEGINSWITH",         "\u6B21\u3067\u59CB\u307E\u3089\u306A\u3044" },
    { "OPT_NOTENDSWITH",           "\u6B21\u3067\u7D42\u308F\u3089\u306A\u3044" },

    // 'Remove Clients' errors and confirmation
    { "ERRHDR_REMOVECLIENT",         "\u524A\u9664\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F" },
    { "ERRMSG_REMOVECLIENT",         "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u306E\u524A\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F\u3002" },

    { "ERRHDR_NOCLIENTSSELECTED",    "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u304C\u9078\u629E\u3055\u308C\u3066\u3044\u307E\u305B\u3093" },
    { "ERRMSG_NOCLIENTSSELECTED",    "\u524A\u9664\u3059\u308B1\u3064\u4EE5\u4E0A\u306E\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u3092\u9078\u629E\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },

    { "MSG_CONFIRMDELCLIENTS",       "\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u306E\u524A\u9664\u306E\u78BA\u8A8D" },
    { "BTN_NO",                      "\u3044\u3044\u3048" },
    { "BTN_YES",                     "\u306F\u3044" },
    { "MSG_DELCLIENTS",              "\u6B21\u306E\u30AF\u30E9\u30A4\u30A2\u30F3\u30C8\u3092\u524A\u9664\u3057\u307E\u3059\u304B: {0}\u3002" },
    { "LBL_AVAILABLE_SEARCHES", "\u69CB\u6210\u306E\u691C\u7D22"},
    { "BTN_GO",                 "\u5B9F\u884C" },
    { "MSG_NO_AVAILABLE_SRCH", "\u69CB\u6210\u306E\u691C\u7D22\u304C\u4F7F\u7528\u3067\u304D\u307E\u305B\u3093\u3002"},
    { "SHORTDESC_HELPICON", "\u305D\u306E\u4ED6\u306E\u30D8\u30EB\u30D7"},
    { "ANY",                    "\u4EFB\u610F" },
    { "BREADCRUMB_STRING",              "\u69cb\u6210\u306e\u691c\u7d22"},
    { "LBL_HOSTNAME$LBL_TARGETTYPE",         "\u30E1\u30f3\u30D0\u30FC\u6240\u5C5E\u5148" },
    { "LBL_MEMBEROF",               "\u30E1\u30F3\u30D0\u30FC\u6240\u5C5E\u5148" },
	{ "LBL_HWCONFIGMA",               "\u30DE\u30B7\u30F3\u30FB\u30A2\u30FC\u30AD\u30C6\u30AF\u30C1\u30E3" },
	{ "LBL_MEMSIZE",               "\u30E1\u30e2\u30EA\u30FC\u30FB\u30B5\u30A4\u30BA(MB)" },
	{ "LBL_DISKCAPACITY",               "\u30ED\u30FC\u30AB\u30EB\u30FB\u30C7\u30A3\u30B9\u30AF\u8A31\u5BB9\u91CF(GB)" },
	{ "LBL_CLOCKFREQ",               "\u30AF\u30ED\u30C3\u30AF\u5468\u6CE2\u6570(MHz)" },
	{ "LBL_CPUNUM",               "CPU\u6570" },
	{ "LBL_MA_ARCHI",               "\u30DE\u30B7\u30F3\u30FB\u30A2\u30FC\u30AD\u30C6\u30AF\u30C1\u30E3" },
	{ "LBL_HW_PROVIDER",               "\u30CF\u30FC\u30C9\u30A6\u30A7\u30A2\u30FB\u30D7\u30ED\u30D0\u30A4\u30C0" },
	{ "LBL_OS_DIST_VERSION",               "OS\u30C7\u30A3\u30B9\u30C8\u30EA\u30D3\u30E5\u30FC\u30BF\u30FB\u30D0\u30FC\u30B8\u30E7\u30F3(Linux\u306E\u307F)" },
	{ "LBL_SYSCONFIG",               "\u30B7\u30B9\u30c6\u30E0\u69cb\u6210" },
    { "LBL_TARGET_PROP_HOST",	   "\u30db\u30b9\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3 "	 },
	{ "LBL_INSTALLED_LOCATION",           "\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u5834\u6240" },
    { "LBL_PROG_STEP",              "\u691C\u7D22\u306E\u5B9F\u884C\u4E2D" },
    { "LBL_PROG_HEADER",            "\u691C\u7D22\u306E\u9032\u884C\u4E2D" },
    { "LBL_PROG_PRIM_MSG",          "\u691C\u7D22\u306E\u9032\u884C\u4E2D" },
    { "LBL_PROG_SEC_MSG",           "\u691C\u7D22\u304C\u7D42\u4E86\u3059\u308B\u307E\u3067\u304A\u5F85\u3061\u304F\u3060\u3055\u3044\u3002\u3053\u306E\u691C\u7D22\u64CD\u4F5C\u3092\u53D6\u308A\u6D88\u3059\u306B\u306F\u300C\u53D6\u6D88\u300D\u30DC\u30BF\u30F3\u3092\u4F7F\u7528\u3057\u307E\u3059\u3002" },
    { "LBL_CANCEL_FINISH_MSG",      "\u51e6\u7406\u306f\u3059\u3067\u306b\u7d42\u4e86\u3057\u3066\u3044\u308b\u304b\u53d6\u308a\u6d88\u3055\u308c\u3066\u3044\u307e\u3059" },
    { "HEADER_GROUP_SEL",           "\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u9078\u629e: \u30b0\u30eb\u30fc\u30d7" },
    { "HEADER_HOST_SEL",            "\u30bf\u30fc\u30b2\u30c3\u30c8\u306e\u9078\u629e: \u30db\u30b9\u30c8"}
  };
}
