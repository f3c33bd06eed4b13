/*
 * Supplies the text for the configuration search pages in the zh_CN locale as a
 * ListResourceBundle, which is a static table of key and value rows that getContents hands to the
 * superclass. ResourceBundle.getBundle picks this class when asked for the base name
 * SearchResourceBundle with a zh_CN locale. Any key absent here is looked up in the parent bundles
 * of that locale chain. Keys group by prefix into titles, headers, labels, operator and option
 * choices, buttons, tips and messages. Every TITLE_ and LBL_ key containing POLICY maps to one
 * identical value.
 */
package oracle.sysman.eml.ecm.search.util;

import java.util.ListResourceBundle;

/**
 * Because it extends ListResourceBundle, only getContents has to be written: the superclass
 * implements handleGetObject and getKeys from the rows returned, building its key lookup the first
 * time it is needed. getBundle finds this class by its package and its _zh_CN suffix and creates
 * it through the implicit public no-argument constructor. Renaming it, moving it to another
 * package or adding a constructor with parameters stops it from being loaded, and lookups then
 * fall through to the parent bundles.
 */
public class SearchResourceBundle_zh_CN extends ListResourceBundle
{

  /**
   * Each row is a two-element array holding a String key and its String value. ListResourceBundle
   * throws NullPointerException for a null key or value when it builds its lookup, and getString
   * throws ClassCastException if a value is not a String. Keep every key unique so that each
   * lookup has one answer. The values are written as backslash-u escapes, which the Java compiler
   * turns into characters before parsing, so the source stays ASCII. ERR_INVNUMBER and
   * MSG_DELCLIENTS contain a {0} slot in MessageFormat syntax that the caller must fill. LBL_NOLBL
   * is one space rather than an empty string.
   */
  static final Object[][] contents =
  {
    {
      "TITLE_OEM",
      "Oracle Enterprise Manager - "
    },
    {
      "TITLE_SEARCHCONFIGURATIONS", "\u641C\u7D22\u914D\u7F6E"
    },

    {
      "LBL_INSTALLED_DATE",
      "\u5B89\u88C5\u65E5\u671F"
    },  {
      "LBL_NOLBL",
      " "
    },  {
      "TITLE_ORACLEPRODUCTS",
      "\u5B89\u88C5\u5728 Oracle \u4E3B\u76EE\u5F55\u4E2D\u7684 Oracle \u4EA7\u54C1"
    },
    {
      "TITLE_ORACLECOMPONENTHISTORY",
      "Oracle \u4E3B\u76EE\u5F55\u4E0B\u7684 Oracle \u7EC4\u4EF6\u66F4\u6539"
    },
    {
      "TITLE_ONEOFFPATCHES",
      "\u5E94\u7528\u4E8E Oracle \u4E3B\u76EE\u5F55\u7684 Oracle \u4E00\u6B21\u6027\u8865\u4E01\u7A0B\u5E8F"
    },
    {
      "TITLE_INITORASETTINGS",
      "\u6570\u636E\u5E93\u4E0A\u7684 Init.ora \u8BBE\u7F6E"
    },
    {
      "TITLE_OSCOMPONENTS",
      "\u5B89\u88C5\u5728\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u7EC4\u4EF6"
    },
    {
      "TITLE_OSPATCHES",
      "\u5B89\u88C5\u5728\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u8865\u4E01\u7A0B\u5E8F"
    },
    {
      "TITLE_KERNELPARAMSETTINGS",
      "\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u5C5E\u6027\u8BBE\u7F6E"
    },
    {
      "TITLE_KERNELPARAMCHANGES",
      "\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u5C5E\u6027\u66F4\u6539"
    },
    {
      "TITLE_OTHERSWONHOSTS",
      "\u5B89\u88C5\u5728\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u6CE8\u518C\u7684\u8F6F\u4EF6"
    },
    {
      "TITLE_PATCHSETSINHOMES",
      "\u4E3B\u76EE\u5F55\u4E2D\u5B89\u88C5\u7684\u8865\u4E01\u7A0B\u5E8F\u96C6"
    },
    {
      "TITLE_INTPATCHSETSINHOMES",
      "\u4E3B\u76EE\u5F55\u4E2D\u5B89\u88C5\u7684 Oracle \u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F"
    },
    {
      "TITLE_PATCHSETSINSTALLED",
      "\u4E3B\u76EE\u5F55\u4E2D\u5B89\u88C5\u7684\u8865\u4E01\u7A0B\u5E8F\u96C6"
    },
    {
      "TITLE_OSHWSUMMARIES",
      "\u4E3B\u673A\u64CD\u4F5C\u7CFB\u7EDF\u548C\u786C\u4EF6\u6982\u8981"
    },
    {
      "TITLE_CONFIGONHOSTS",
      "\u4E3B\u673A\u4E0A\u7684 NIC \u914D\u7F6E"
    },
    {
      "TITLE_FILESYSONHOSTS",
      "\u4E3B\u673A\u4E0A\u7684\u6587\u4EF6\u7CFB\u7EDF"
    },
    {
      "TITLE_SEARCHORACLEPRODUCTS",
      "\u641C\u7D22\u5B89\u88C5\u5728 Oracle \u4E3B\u76EE\u5F55\u4E2D\u7684 Oracle \u4EA7\u54C1"
    },
    {
      "TITLE_SEARCHORACLECOMPONENTHISTORY",
      "\u641C\u7D22 Oracle \u4E3B\u76EE\u5F55\u4E2D\u7684 Oracle \u7EC4\u4EF6\u66F4\u6539"
    },
    {
      "TITLE_SEARCHONEOFFPATCHES",
      "\u641C\u7D22\u5E94\u7528\u4E8E Oracle \u4E3B\u76EE\u5F55\u7684 Oracle \u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F"
    },
    {
      "TITLE_SEARCHINITORASETTINGS",
      "\u641C\u7D22\u6570\u636E\u5E93\u4E0A\u7684 Init.ora \u8BBE\u7F6E"
    },
    {
      "TITLE_SEARCHOSCOMPONENTS",
      "\u641C\u7D22\u5B89\u88C5\u5728\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u7EC4\u4EF6"
    },
    {
      "TITLE_SEARCHOSPATCHES",
      "\u641C\u7D22\u5B89\u88C5\u5728\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u8865\u4E01\u7A0B\u5E8F"
    },
    {
      "TITLE_SEARCHKERNELPARAMSETTINGS",
      "\u641C\u7D22\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u5C5E\u6027\u8BBE\u7F6E"
    },
    {
      "TITLE_SEARCHKERNELPARAMCHANGES",
      "\u641C\u7D22\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u5C5E\u6027\u66F4\u6539"
    },
    {
      "TITLE_SEARCHOTHERSWONHOSTS",
      "\u641C\u7D22\u5B89\u88C5\u5728\u4E3B\u673A\u4E0A\u7684\u64CD\u4F5C\u7CFB\u7EDF\u6CE8\u518C\u7684\u8F6F\u4EF6"
    },
    {
      "TITLE_SEARCHPATCHSETSINHOMES",
      "\u641C\u7D22\u4E3B\u76EE\u5F55\u4E2D\u5B89\u88C5\u7684\u8865\u4E01\u7A0B\u5E8F\u96C6"
    },
    {
      "TITLE_SEARCHINTPATCHSETSINHOMES",
      "\u641C\u7D22\u4E3B\u76EE\u5F55\u4E2D\u5B89\u88C5\u7684 Oracle \u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F"
    },
    {
      "TITLE_SEARCHOSHWSUMMARIES",
      "\u641C\u7D22\u4E3B\u673A\u64CD\u4F5C\u7CFB\u7EDF\u548C\u786C\u4EF6\u6982\u8981"
    },
    {
      "TITLE_SEARCHCONFIGONHOSTS",
      "\u641C\u7D22\u4E3B\u673A\u4E0A\u7684 NIC \u914D\u7F6E"
    },
    {
      "TITLE_SEARCHFILESYSONHOSTS",
      "\u641C\u7D22\u4E3B\u673A\u4E0A\u7684\u6587\u4EF6\u7CFB\u7EDF"
    },
    {
      "TITLE_SEARCHPOLICYONDATABASES",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_POLICYONDATABASES",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_SEARCHPOLICYDETAILSONDATABASES",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_POLICYDETAILSONDATABASES",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_SEARCHPOLICYONHOSTS",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_POLICYONHOSTS",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_SEARCHPOLICYDETAILSONHOSTS",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_POLICYDETAILSONHOSTS",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_SEARCHPOLICYRULES",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_POLICYRULES",
      "\u5E9F\u5F03"
    },
    {
      "TITLE_SQLSEARCH",
      "Oracle Enterprise Manager - \u4F7F\u7528 SQL \u641C\u7D22"
    },
    {
      "HDR_ORACLESOFTWARE",
      "\u641C\u7D22\u8F6F\u4EF6\u5B89\u88C5"
    },
    {
      "HDR_ORACLEPRODUCTCONFIG",
      "\u641C\u7D22 Oracle \u4EA7\u54C1\u914D\u7F6E\u6570\u636E"
    },
    {
      "HDR_ORACLEOSCONFIG",
      "\u641C\u7D22\u4E3B\u673A\u64CD\u4F5C\u7CFB\u7EDF\u914D\u7F6E\u6570\u636E"
    },
    {
      "HDR_POLICYDATA",
      "\u5E9F\u5F03"
    },
    {
      "HDR_ADVANCEDSEARCH",
      "\u9AD8\u7EA7\u641C\u7D22"
    },
    {
      "HDR_SQLSEARCH",
      "\u4F7F\u7528 SQL \u641C\u7D22"
    },
    {
      "HDR_SEARCHCRITERIA",
      "\u641C\u7D22"
    },
    {
      "HDR_SQLQUERY",
      "SQL \u67E5\u8BE2"
    },
    {
      "HDR_RESULTS",
      "\u7ED3\u679C"
    },
    {
      "OPT_EXACT",
      "\u5B8C\u5168\u5339\u914D"
    },/* Exact matching Operator for search criterion */
    {
      "OPT_NOTEXACT",
      "\u4E0D\u5339\u914D"
    },/* Not Exact matching Operator for search criterion */
    {
      "OPT_CONTAINS",
      "\u5305\u542B"
    },/* Contains Operator for search criterion */
    {
      "OPT_NOTCONTAINS",
      "\u4E0D\u5305\u542B"
    },/* Not Contains Operator for search criterion */
    {
      "OPT_LT",
      "\u5C0F\u4E8E"
    },/* Less than Operator for search criterion */
    {
      "OPT_GT",
      "\u5927\u4E8E"
    },/* Greater than Operator for search criterion */
    {
      "OPT_LTE",
      "\u5C0F\u4E8E\u7B49\u4E8E"
    },/* Less than eqaul to Operator for search criterion */
    {
      "OPT_GTE",
      "\u5927\u4E8E\u7B49\u4E8E"
    },/* Greater than equal to Operator for search criterion */
    {
      "OPT_EQ",
      "\u7B49\u4E8E"
    },/* Eqaul to Operator for search criterion */
    {
      "OPT_NE",
      "\u4E0D\u7B49\u4E8E"
    },/* Not eqaul to Operator for search criterion */
    {
      "OPT_LT_TEXT_NUM",
      "\u5C0F\u4E8E"
    },/* Less than Operator for Numeric Search criterion */
    {
      "OPT_GT_TEXT_NUM",
      "\u5927\u4E8E"
    },/* Greater than Operator for Numeric Search criterion  */
    {
      "OPT_LTE_TEXT_NUM",
      "\u5C0F\u4E8E\u7B49\u4E8E"
    },/* Less than eqaul to Operator for Numeric Search criterion  */
    {
      "OPT_GTE_TEXT_NUM",
      "\u5927\u4E8E\u7B49\u4E8E"
    },/* Greater than equal to Operator for Numeric Search criterion  */
    {
      "OPT_BEFORE_INCLUDING",
      "\u5C0F\u4E8E\u7B49\u4E8E"
    },/* Before including(eqaul to) Operator for search criterion  */
    {
      "OPT_AFTER_INCLUDING",
      "\u5927\u4E8E\u7B49\u4E8E"
    },/* After including(eqaul to) Operator for search criterion  */
    {
      "OPT_BETWEEN",
      "\u4ECB\u4E8E"
    },/* Between Operator for search criterion  */
    {
      "OPT_ENUMERATION",
      "\u679A\u4E3E"
    },    {
      "OPT_ALL",
      "\u5168\u90E8"
    },/* All value for the Severity along with OPT_CRITICAL, OPT_WARNING and OPT_INFORMATIONAL    */
    {
      "OPT_CRITICAL",
      "\u4E25\u91CD"
    },/* Critical value for the Severity    */
    {
      "OPT_WARNING",
      "\u8B66\u544A"
    },/* Warning value for the Severity of Rules Table   */
    {
      "OPT_HIGH",
      "\u9AD8"
    },/* High value for the Severity of Rule Violations Table   */
    {
      "OPT_MEDIUM",
      "\u4E2D"
    },/* Medium value for the Severity of Rule Violations Table   */
    {
      "OPT_LOW",
      "\u4F4E"
    },/* Low value for the Severity of Rule Violations Table   */
    {
      "OPT_INFORMATIONAL",
      "\u8BF4\u660E\u4FE1\u606F"
    },/* Informational value for the Severity    */
    {
      "OPT_DATABASE",
      "\u6570\u636E\u5E93"
    },/* Database for the type of targets    */
    {
      "OPT_HOST",
      "\u4E3B\u673A"
    },/* HOST value for the type of targets    */
    {
      "OPT_NOT_IGNORED",
      "\u4EC5\u4E0D\u5FFD\u7565"
    },/* Not Ignored Value for the flags    */
    {
      "OPT_IGNORED",
      "\u4EC5\u5FFD\u7565"
    },/* Ingnored Value for the flags    */
    {
      "OPT_VIOLATIONS",
      "\u8FDD\u89C4"
    },/* Violations Searchs    */
    {
      "OPT_VIOLATIONS_ALL",
      "\u8FDD\u89C4, \u5305\u62EC\u5FFD\u7565\u7684\u8FDD\u89C4"
    },/* Violations All Searchs    */
    {
      "LBL_PATCHNAME",
      "\u8865\u4E01\u7A0B\u5E8F\u7F16\u53F7"
    }, {
      "LBL_NUMPATCHES",
      "\u8865\u4E01\u7A0B\u5E8F\u6570"
    }, {
      "LBL_OSNAME",
      "\u64CD\u4F5C\u7CFB\u7EDF\u540D\u79F0"
    }, {
      "LBL_NAME",
      "\u540D\u79F0"
    }, {
      "LBL_NICNAME",
      "NIC \u540D"
    }, {
      "LBL_HOST",
      "\u4E3B\u673A"
    }, {
      "LBL_PATCHES",
      "\u8865\u4E01\u7A0B\u5E8F"
    }, {
      "LBL_PRODUCT",
      "\u4EA7\u54C1"
    }, {
      "LBL_PRODUCTNAME",
      "\u4EA7\u54C1\u540D\u79F0"
    }, {
      "LBL_PRODUCTVERSION",
      "\u4EA7\u54C1\u7248\u672C"
    }, {
      "LBL_HOSTNAME",
      "\u4E3B\u673A\u540D"
    }, {
      "LBL_HOMENAME",
      "Oracle \u4E3B\u76EE\u5F55\u540D"
    },
    {
      "LBL_VERSION",
      "\u7248\u672C"
    }, {
      "LBL_DESCRIPTION",
      "\u8BF4\u660E"
    }, {
      "LBL_HOMELOCATION",
      "\u4E3B\u76EE\u5F55\u4F4D\u7F6E"
    }, {
      "LBL_BASEVERSION",
      "\u57FA\u672C\u7248\u672C"
    }, {
      "LBL_DATABASENAME",
      "\u6570\u636E\u5E93\u540D\u79F0"
    }, {
      "LBL_SOURCENAME",
      "\u6E90\u540D\u79F0"
    }, {
      "LBL_PARAMETERNAME",
      "\u5C5E\u6027\u540D"
    }, {
      "LBL_VALUE",
      "\u5C5E\u6027\u503C"
    }, {
      "LBL_ISDEFAULT",
      "\u4E3A\u9ED8\u8BA4\u503C"
    }, {
      "LBL_COMPONENTNAME",
      "\u7EC4\u4EF6"
    }, {
      "LBL_COMPONENTTYPE",
      "\u7EC4\u4EF6\u7C7B\u578B"
    }, {
      "LBL_OPERATINGSYSTEM",
      "\u64CD\u4F5C\u7CFB\u7EDF"
    }, {
      "LBL_GROUPNAME",
      "\u7EC4\u540D"
    }, {
      "LBL_HOSTGROUPHINT",
      "\u6307\u5B9A\u5305\u542B\u4E3B\u673A\u7684\u7EC4"
    }, {
      "LBL_DATABASEGROUPHINT",
      "\u6307\u5B9A\u5305\u542B\u6570\u636E\u5E93\u7684\u7EC4"
    }, {
      "LBL_BEGINDATE",
      "\u5F00\u59CB\u65E5\u671F"
    }, {
      "TIP_BEGINDATE",
      "\u67E5\u627E\u5F00\u59CB\u65E5\u671F\u4E4B\u540E\u7684\u53C2\u6570\u503C\u66F4\u6539"
    }, {
      "LBL_ENDDATE",
      "\u7ED3\u675F\u65E5\u671F"
    }, {
      "TIP_ENDDATE",
      "\u67E5\u627E\u7ED3\u675F\u65E5\u671F\u4E4B\u524D\u7684\u53C2\u6570\u503C\u66F4\u6539"
    }, {
      "LBL_OPERATION",
      "\u64CD\u4F5C"
    }, {
      "LBL_OLDVALUE",
      "\u65E7\u503C"
    }, {
      "LBL_NEWVALUE",
      "\u65B0\u503C"
    },
    {
      "LBL_TIME",
      "\u65F6\u95F4"
    },
    {
      "RESULT",
      "\u7ED3\u679C"
    },
    // SW Installed Header
    {
      "LBL_SWNAME",
      "\u8F6F\u4EF6\u540D"
    }, {
      "LBL_VENDOR",
      "\u4F9B\u5E94\u5546"
    }, {
      "LBL_SWVERSION",
      "\u8F6F\u4EF6\u7248\u672C"
    },
    {
      "LBL_PATCHSETNAME",
      "\u8865\u4E01\u7A0B\u5E8F\u96C6\u540D\u79F0"
    },//Patchsets Installed Header
    {
      "LBL_BUGSFIXED",
      "\u4FEE\u590D\u7684 Bug"
    },//One Offs Installed Header
    {
      "LBL_DOMAIN",
      "\u57DF"
    },//OS Hardware Summary Left Panel
    {
      "LBL_OSNAMEVERSION",
      "\u64CD\u4F5C\u7CFB\u7EDF"
    },//OS Hardware Summary Left Panel
    {
      "LBL_OSVENDOR",
      "\u64CD\u4F5C\u7CFB\u7EDF\u4F9B\u5E94\u5546"
    },//OS Hardware Summary Left Panel
    {
      "LBL_OSDISTVERSION",
      "\u64CD\u4F5C\u7CFB\u7EDF\u9500\u552E\u5546\u7248\u672C (\u4EC5 Linux)"
    },//OS Hardware Summary Left Panel
    {
      "LBL_HWCONFIG",
      "\u786C\u4EF6"
    },// OS Hardware Summary, Hardware Config
    //Config on Hosts Fields
    {
      "LBL_INETADDR",
      "INET \u5730\u5740"
    },
    {
      "LBL_MAXTRANSFERUNIT",
      "\u6700\u5927\u4F20\u8F93\u5355\u5143"
    },
    {
      "LBL_BROADCASTADDR",
      "\u5E7F\u64AD\u5730\u5740"
    },
    {
      "LBL_MASK",
      "\u63A9\u7801"
    },
    {
      "LBL_FLAGS",
      "\u6807\u8BB0"
    },
    {
      "LBL_MACADDR",
      "MAC \u5730\u5740"
    },
    //Filesys on Hosts Fields
    {
      "LBL_RESNAME",
      "\u8D44\u6E90\u540D\u79F0"
    },
    {
      "LBL_TYPE",
      "\u7C7B\u578B"
    },
    {
      "LBL_MNTLOC",
      "\u88C5\u8F7D\u4F4D\u7F6E"
    },
    {
      "LBL_MNTOPT",
      "\u88C5\u8F7D\u9009\u9879"
    },
    //Simple Search Result Labels
    {
      "LBL_REFRESHTIME",
      "\u5237\u65B0\u65F6\u95F4"
    }, {
      "LBL_DELTATIME",
      "\u641C\u7D22\u5230\u7684\u66F4\u6539"
    }, {
      "LBL_DELTAGUID",
      "\u6761\u76EE GUID"
    },
    {
      "LBL_TIMEZONE",
      "\u65F6\u533A"
    },
    {
      "LBL_TARGETNAME",
      "\u76EE\u6807\u540D\u79F0"
    },
    {
      "LBL_TARGETTYPE",
      "\u76EE\u6807\u7C7B\u578B"
    },
    {
      "LBL_CATEGORY",
      "\u7C7B\u522B"
    },
    {
      "LBL_TYPEOFCHANGE",
      "\u66F4\u6539\u7C7B\u578B"
    },
    {
      "LBL_DESCRIPTOR",
      "\u63CF\u8FF0\u7B26"
    },
    {
      "LBL_ATTRIBUTE",
      "\u5C5E\u6027"
    },
    {
      "LBL_KEY1",
      "\u5173\u952E\u5B57 1"
    },
    {
      "LBL_KEY2",
      "\u5173\u952E\u5B57 2"
    },
    {
      "LBL_KEY3",
      "\u5173\u952E\u5B57 3"
    },
    {
      "LBL_KEY4",
      "\u5173\u952E\u5B57 4"
    },
    {
      "LBL_KEY5",
      "\u5173\u952E\u5B57 5"
    },
    {
      "LBL_KEY6",
      "\u5173\u952E\u5B57 6"
    },
    {
      "LBL_CHANGES",
      "\u5386\u53F2\u8BB0\u5f55"
    },
    {
      "LBL_ENTRIES",
      "\u5386\u53F2\u8BB0\u5F55\u6761\u76EE"
    },
    //Policy Labels
    {
      "LBL_POLICYGROUP",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYRULE",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYPRIORITY",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYCATEGORY",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYTARGETTYPE",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYDESC",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYRECOMM",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYVIOLATIONCT",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYVIOLATIONS",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYVIOLATION",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYIGNOREFLAGQUEST",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYIGNOREDFLAG",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYIGNOREDBY",
      "\u5E9F\u5F03"
    },
    {
      "LBL_POLICYSINCEDATE",
      "\u5E9F\u5F03"
    },
    {
      "LBL_LASTDATE",
      "\u5E9F\u5F03"
    },
    {
      "LBL_SINCEDATE",
      "\u5E9F\u5F03"
    },
    {
      "BTN_SEARCHSQL",
      "\u4F7F\u7528 SQL \u641C\u7D22"
    }, {
      "BTN_CLEAR",
      "\u6E05\u9664"
    },
    {
      "BTN_SEARCH",
      "\u641C\u7D22"
    }, {
      "BTN_SAVETOFILE",
      "\u4FDD\u5B58\u5230\u6587\u4EF6"
    },
    {
      "ALT_NODATA",
      "(\u672A\u627E\u5230\u6570\u636E)"
    }, {
      "INFO_NORESULTS",
      "\u627E\u4E0D\u5230\u7B26\u5408\u6307\u5B9A\u6807\u51C6\u7684\u641C\u7D22\u7ED3\u679C\u3002"
    }, {
      "MSG_EMPTYSEARCH",
      "\u641C\u7D22\u72B6\u6001"
    }, {
      "ERR_SEARCH",
      "\u641C\u7D22\u671F\u95F4\u51FA\u9519\u3002"
    }, {
      "MSG_PRESSSEARCH",
      "(\u672A\u6267\u884C\u641C\u7D22)"
    }, {
      "ERRHDR_INVNUMBER",
      "\u6570\u5B57\u65E0\u6548"
    }, {
      "ERR_INVNUMBER",
      "{0} \u7684\u6BD4\u8F83\u503C\u5FC5\u987B\u662F\u4E00\u4E2A\u6709\u6548\u6570\u5B57\u3002"
    }, {
      "SHORTDESC_SQLQUERY",
      "\u4E0B\u9762\u7684\u6587\u672C\u5757\u5305\u542B\u8981\u6267\u884C\u7684 SQL \u67E5\u8BE2\u3002\u60A8\u53EF\u4EE5\u8F93\u5165\u65B0\u7684\u67E5\u8BE2, \u6216\u8005\u4FEE\u6539\u73B0\u6709\u67E5\u8BE2, \u7136\u540E\u5355\u51FB\u201C\u641C\u7D22\u201D\u83B7\u5F97\u65B0\u7ED3\u679C\u3002"
    }, {
      "MSG_NORESULTS",
      "\u6CA1\u6709\u8981\u4FDD\u5B58\u7684\u7ED3\u679C\u3002\u5355\u51FB\u201C\u641C\u7D22\u201D\u4EE5\u7F6E\u5165\u7ED3\u679C\u8868, \u7136\u540E\u5355\u51FB\u201C\u4FDD\u5B58\u5230\u6587\u4EF6\u201D\u3002"
    }, {
      "MSG_EXPFAILED",
      "\u5BFC\u51FA\u641C\u7D22\u5931\u8D25"
    }, {
      "TBLSUM_RESULTSTABLE",
      "\u641C\u7D22\u7ED3\u679C\u8868\u3002"
    }, {
      "XLBL_BEGINDATE",
      "\u5F00\u59CB\u65E5\u671F"
    }, {
      "XLBL_ENDDATE",
      "\u7ED3\u675F\u65E5\u671F"
    },
    {
      "ERRMSG_SEARCHHOMETIP",
      "\u57FA\u672C\u7248\u672C\u662F\u5B89\u88C5\u8BE5\u4EA7\u54C1\u65F6\u7684\u4EA7\u54C1\u7248\u672C\u53F7\u3002"
    },
    {
      "LBL_SOURCE",
      "\u6E90"
    }, {
      "LBL_PATCHSETS",
      "\u4E3B\u76EE\u5F55\u4E2D\u7684\u8865\u4E01\u7A0B\u5E8F\u96C6"
    }, {
      "LBL_INTERIMPATCHES",
      "\u4E3B\u76EE\u5F55\u4E2D\u7684\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F"
    }, {
      "LBL_BUGSFIXEDBYINT",
      "\u4E34\u65F6\u8865\u4E01\u7A0B\u5E8F\u4FEE\u590D\u7684 Bug"
    }, {
      "LBL_ORACLEHOME",
      "Oracle \u4E3B\u76EE\u5F55"
    },
    {
      "OPT_DAYS",
      "\u5929"
    }, {
      "OPT_MINS",
      "\u5206\u949F"
    }, {
      "OPT_HOURS",
      "\u5C0F\u65F6"
    },  {
      "HDR_NETWORK",
      "\u7F51\u7EDC"
    }, {
      "HDR_BROWSER",
      "\u6D4F\u89C8\u5668"
    }, {
      "HDR_HARDWARE",
      "\u786C\u4EF6"
    },
    {
      "BTN_SIMPLE",
      "\u7B80\u5355\u641C\u7D22"
    }, {
      "BTN_ADVANCED",
      "\u9AD8\u7EA7\u641C\u7D22"
    }, {
      "BTN_DELETE",
      "\u5220\u9664"
    }, {
      "TITLE_CSACONFIG",
      "\u5BA2\u6237\u673A\u914D\u7F6E"
    }, {
      "LBL_TOTALCLIENTS",
      "\u5BA2\u6237\u673A\u603B\u6570"
    }, {
      "INSTR_CSACLIENT",
      "\u6B64\u641C\u7D22\u663E\u793A Oracle Client Configuration Collector \u6536\u96C6\u7684\u5BA2\u6237\u673A\u914D\u7F6E\u7ED3\u679C\u3002\u53EF\u4EE5\u5728\u201C\u7B80\u5355\u641C\u7D22\u201D\u6216\u201C\u9AD8\u7EA7\u641C\u7D22\u201D\u90E8\u5206\u4FEE\u6539\u641C\u7D22\u6807\u51C6\u4EE5\u8FC7\u6EE4\u7ED3\u679C\u3002"
    },        {
      "OPT_BEGINSWITH",
      "\u8D77\u59CB\u4E3A"
    }, {
      "OPT_ENDSWITH",
      "\u7ED3\u5C3E\u4E3A"
    },            {
      "OPT_NOTBEGINSWITH",
      "\u8D77\u59CB\u4E0D\u4E3A"
    }, {
      "OPT_NOTENDSWITH",
      "\u7ED3\u5C3E\u4E0D\u4E3A"
    },
    //Resource keys for the remove client operation
    {
      "ERRHDR_REMOVECLIENT",
      "\u5220\u9664\u65F6\u51FA\u9519"
    }, {
      "ERRMSG_REMOVECLIENT",
      "\u65E0\u6CD5\u5220\u9664\u5BA2\u6237\u673A\u3002"
    },
    {
      "ERRHDR_NOCLIENTSSELECTED",
      "\u672A\u9009\u62E9\u4EFB\u4F55\u5BA2\u6237\u673A"
    }, {
      "ERRMSG_NOCLIENTSSELECTED",
      "\u5FC5\u987B\u81F3\u5C11\u9009\u62E9\u4E00\u53F0\u8981\u5220\u9664\u7684\u5BA2\u6237\u673A\u3002"
    },
    {
      "MSG_CONFIRMDELCLIENTS",
      "\u786E\u8BA4\u5220\u9664\u5BA2\u6237\u673A"
    }, {
      "BTN_NO",
      "\u5426"
    }, {
      "BTN_YES",
      "\u662F"
    }, {
      "MSG_DELCLIENTS",
      "\u662F\u5426\u5220\u9664\u4EE5\u4E0B\u5BA2\u6237\u673A: {0}?"
    },
    //Search Task .. Available Searches
    {
      "LBL_AVAILABLE_SEARCHES",
      "\u914D\u7F6E\u641C\u7D22"
    },
    {
      "BTN_GO",
      "\u5F00\u59CB"
    },
    {
      "MSG_NO_AVAILABLE_SRCH",
      "\u6CA1\u6709\u53EF\u7528\u7684\u914D\u7F6E\u641C\u7D22\u3002"
     },
    {
      "SHORTDESC_HELPICON",
      "\u5176\u4ED6\u5E2E\u52A9"
     },
     {
      "ANY",
      "\u4EFB\u610F"
     },
     {"BREADCRUMB_STRING","\u641C\u7D22\u914D\u7F6E"},
     {
      "LBL_HOSTNAME$LBL_TARGETTYPE",
      "\u6210\u5458\u5C5E\u4E8E"
     },
     {
      "LBL_MEMBEROF",
      "\u6210\u5458\u5C5E\u4E8E"
     },
     {
      "LBL_HWCONFIGMA",
      "\u8BA1\u7B97\u673A\u4F53\u7CFB\u7ED3\u6784"
     }, {
      "LBL_MEMSIZE",
      "\u5185\u5B58\u5927\u5C0F (MB)"
     }, {
      "LBL_DISKCAPACITY",
      "\u672C\u5730\u78C1\u76D8\u5BB9\u91CF (GB)"
     }, {
      "LBL_CLOCKFREQ",
      "\u65F6\u949F\u9891\u7387 (MHz)"
     }, {
      "LBL_CPUNUM",
      "CPU \u6570\u91CF"
     }, {
      "LBL_MA_ARCHI",
      "\u8BA1\u7B97\u673A\u4F53\u7CFB\u7ED3\u6784"
     }, {
      "LBL_HW_PROVIDER",
      "\u786C\u4EF6\u4F9B\u5E94\u5546"
     }, {
      "LBL_OS_DIST_VERSION",
      "\u64CD\u4F5C\u7CFB\u7EDF\u9500\u552E\u5546\u7248\u672C (\u4EC5 Linux)"
     }, {
      "LBL_SYSCONFIG",
      "\u7CFB\u7EDF\u914D\u7F6E"
     }, {
       "LBL_TARGET_PROP_HOST",
      "\u4E3B\u673A\u5C5E\u6027"
	 }, {
       "LBL_INSTALLED_LOCATION",
      "\u5B89\u88C5\u4F4D\u7F6E"
      },  {
       "LBL_PROG_STEP",
      "\u6267\u884C\u641C\u7D22"
      },  {
       "LBL_PROG_HEADER",
      "\u6B63\u5728\u641C\u7D22"
      },  {
       "LBL_PROG_PRIM_MSG",
      "\u6B63\u5728\u641C\u7D22"
      },  {
       "LBL_PROG_SEC_MSG",
      "\u6B63\u5728\u6267\u884C\u641C\u7D22, \u8BF7\u7A0D\u5019\u3002\u60A8\u53EF\u4EE5\u4F7F\u7528\u201C\u53D6\u6D88\u201D\u6309\u94AE\u6765\u53D6\u6D88\u6B64\u641C\u7D22\u64CD\u4F5C\u3002"
      },  {
       "LBL_CANCEL_FINISH_MSG",
      "\u5904\u7406\u5DF2\u5B8C\u6210\u6216\u5DF2\u53D6\u6D88"
      },
      {
       "HEADER_GROUP_SEL",
       "\u9009\u62E9\u76EE\u6807: \u7EC4"
      },
      {
       "HEADER_HOST_SEL",
       "\u9009\u62E9\u76EE\u6807: \u4E3B\u673A"
      }

  };

  /**
   * Search code does not call this directly. The first getObject, getString or getKeys call on
   * this bundle reads the rows returned here. Lookups match keys exactly and case-sensitively, so
   * LBL_HOSTNAME$LBL_TARGETTYPE must be requested with the dollar sign as written. If a key is
   * missing both from these rows and from every parent bundle, getString throws
   * MissingResourceException. TITLE_OEM ends with a dash and a space, while TITLE_SQLSEARCH begins
   * with that same plain-text prefix and then adds its own text, so it is complete on its own.
   */
  public Object[][] getContents()
  {
    // Returns the static table itself without copying it, so every instance and every call share
    // the same rows. Distinct keys may map to identical text: OPT_LT and OPT_LT_TEXT_NUM, OPT_LTE
    // and OPT_BEFORE_INCLUDING, TITLE_PATCHSETSINHOMES and TITLE_PATCHSETSINSTALLED, and
    // LBL_HOSTNAME$LBL_TARGETTYPE and LBL_MEMBEROF. Changing one value of such a pair leaves its
    // twin as it was, so edit both rows when they must read alike.
    return contents;
  }

}
