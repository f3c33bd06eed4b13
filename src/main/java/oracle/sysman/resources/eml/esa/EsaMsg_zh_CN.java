package oracle.sysman.resources.eml.esa;

import java.util.ListResourceBundle;

/**
 * getBundle matches this class to the locale by its name suffix _zh_CN inside this package, so
 * renaming or moving it makes zh_CN lookups resolve against other matching bundles or fail with
 * MissingResourceException. getBundle creates the class by reflection through the implicit public
 * no-arg constructor, so adding only constructors that take parameters would stop it from loading.
 */
public class EsaMsg_zh_CN extends ListResourceBundle {

  /**
   * ListResourceBundle calls this lazily, once per instance, when the first key is looked up, and
   * copies the pairs into a hash map. An instance that has already loaded therefore never sees
   * later changes to the array. In each row, element 0 is read as the key and element 1 as the
   * value, and a null key or value makes that load throw NullPointerException.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every instance of this bundle loads
    // from the same table. Any code that writes into the returned array changes what later loads
    // read.
    return contents;
  }
  /**
   * Each row is a key followed by its value, and every value here is a String literal, so
   * getString works for each key. If a key is entered twice, only one of its values can be reached
   * once the rows are loaded into the map. Some values, such as LBL_TIME_PERIOD_IN_DAYS, hold
   * {0}-style placeholders that getString returns unfilled. Passed through MessageFormat with 7,
   * that value gets 7 in place of {0}, and UNLOCKED_IMG_SHRT_DESC needs three arguments for {0},
   * {1} and {2}. MessageFormat treats a single quote as an escape, so literal quotes such as those
   * around 'All' need doubling in any value formatted that way.
   */
  static final Object[][] contents = {
   { "SECURITY","\u5B89\u5168\u6027" },           /*** security tab name ***/
    { "SECURITY_AT_A_GLANCE","\u5B89\u5168\u6027\u6982\u89C8"}, /*** security @ glance tab label ***/
    {"ENT_SECURITY_AT_A_GLANCE","\u4F01\u4E1A\u5B89\u5168\u6027\u6982\u89C8"},
    { "LAST_24_HRS", "\u8FC7\u53BB 24 \u5C0F\u65F6" },     /*** security last 24 hours ***/
    {"LAST_7_DAYS","\u8FC7\u53BB 7 \u5929" },                          /*** security last 7 days ***/
    {"LAST_31_DAYS","\u8FC7\u53BB 31 \u5929" },                                 /*** security last 31 days ***/
    {"VIOL_FLUX_GRAPH_LABEL", "\u8FDD\u89C4\u8BA1\u6570" },                             /*** security @g violation count graph label ***/
    {"COMPL_SCORE_GRAPH_LABEL", "\u76F8\u5BB9\u6027\u5206\u6570 (%)" },                           /**** security @g compliance score graph label ***/
    {"COMPL_SCORE_HDR","\u76F8\u5BB9\u6027\u5206\u6570 (%)" },                               /**** security @g compliance score header **/
    {"VIOL_FLUX_HDR", "\u8FDD\u89C4\u6D41\u91CF" },                         /**** security @g   violation flux hdr  ***/
    {"FILTER_BY_HDR", "\u8FC7\u6EE4\u5668" },                            /**** security @g filter by  ***/
    {"SEVERITY_LBL","\u4e25\u91cd\u6027" },    /*** severity under filter by ***/
    {"SEVERITY_CRIT_LBL","\u4e25\u91cd" },                /*** critical under filter by severity ***/
    {"SEVERITY_WARN_LBL","\u8B66\u544A" },                               /*** warning under filter by severity ***/
    {"SEVERITY_INFO_LBL","\u4FE1\u606F" },                               /*** informational under filter by severity ***/
    {"SEC_VIOL_SINCE_LBL", "\u67E5\u770B\u6570\u636E" },         /** security violations since ****/
    {"NEW_VIOL_IN_LAST_24_HRS", "\u524D 24 \u5C0F\u65F6\u4E2D\u7684\u65B0\u8FDD\u89C4" },  /** security new violation last 24 hrs ***/
   {"POLICY_VIOLATIONS", "\u8FDD\u53CD\u7B56\u7565" },  /* policy violations */
    {"SEC_POLICY_VIOLATIONS", "\u8FDD\u53CD\u5B89\u5168\u7B56\u7565" },                         /*** policy violation graph label ***/
    { "TGT_GRP_LBL","\u76EE\u6807\u7EC4" },                          /* target group */
    {"REL_LINKS_HDR","\u76F8\u5173\u94FE\u63A5" },                             /*** security relevant links ***/
    {"FIXED_LBL","\u5DF2\u6E05\u9664" },     /*** fixed violations ***/
    {"NEW_LBL","\u65B0\u5EFA" },                              /*  new violations */
    {"ALL","\u6240\u6709" },
    {"MEMBER","\u6210\u5458" },
 {"TOP_VIOL_TARGETS_HDR","{0} \u8FDD\u53CD\u76EE\u6807" },  /*eg: All targets with top violations */
    {"TOP_VIOL_MEMBER_TARGETS_HDR","\u6210\u5458\u8FDD\u53CD\u76EE\u6807" }, /* member targets with top violations ***/
    {"TOP_VIOL_ALL_TARGETS_HDR","\u6240\u6709\u8FDD\u53CD\u76EE\u6807" },
    {"ALL_TARGETS","\u6240\u6709\u76EE\u6807" },
    {"VIOL_SUMM_BY_SEVERITY_HDR","\u4E25\u91CD\u6027\u7EDF\u8BA1\u4FE1\u606F" },              /* violations summary by severity*/
    {"CRIT_SEC_PATCH_ADV_HDR","\u5173\u952E\u5B89\u5168\u8865\u4E01\u7A0B\u5E8F\u6307\u5BFC" },  /* critical security patch advisories ***/
    {"CRIT_PATCH_ADV_HDR","\u5173\u952E\u8865\u4E01\u7A0B\u5E8F\u6307\u5BFC" },
    {"MANAGE_POLICY_LIB_LINK","\u7BA1\u7406\u7B56\u7565\u5E93" }, /* manage policy library link */
    {"POLICY_VIOLATIONS_LINK","\u8FDD\u53CD\u7B56\u7565" },/* policy violations link */
    {"TREND_OVW_LINK","\u8D8B\u52BF\u6982\u89C8" }, /* trend overview link */
    {"CRIT_IMG_SHRT_DESC","\u4E25\u91CD\u5B89\u5168\u8FDD\u89C4\u6B21\u6570" }, /*critical img short description**/
    { "WARN_IMG_SHRT_DESC","\u8B66\u544A\u5B89\u5168\u8FDD\u89C4\u6B21\u6570" }, /* warning img short description***/
    {"INFO_IMG_SHRT_DESC","\u4FE1\u606F\u5B89\u5168\u8FDD\u89C4\u6B21\u6570" }, /* info img short description***/
    {"CRIT_RULE_IMG_SHRT_DESC","\u8FDD\u53CD\u7684\u4E25\u91CD\u5B89\u5168\u89C4\u5219" },      /*critical rule img short description */
    {"WARN_RULE_IMG_SHRT_DESC","\u8FDD\u53CD\u7684\u8B66\u544A\u5B89\u5168\u89C4\u5219" },       /*warning rule img short description ***/
    {"INFO_RULE_IMG_SHRT_DESC","\u8FDD\u53CD\u7684\u4FE1\u606F\u5B89\u5168\u89C4\u5219" },         /*informational rules img short description ****/
    {"VIOL_FLUX_SHRT_DESC","\u8FDD\u89C4\u6D41\u91CF\u56FE" },                    /*violation flux img short description ***/
    {"COMPL_SCORE_SHRT_DESC","\u76F8\u5BB9\u6027\u5206\u6570\u56FE" },               /*compliance img short description ***/
    { "CURRENT_VIOLATIONS","\u5F53\u524D" },                /**** current violations */
    {"RULES_VIOLATED","\u8FDD\u53CD\u7684\u4E0D\u540C\u89C4\u5219" },                  /*  number of rules violated -- not violations **/
    {"SEV_SEL_ERR","\u5FC5\u987B\u81F3\u5C11\u9009\u4E2D\u4E00\u4E2A\u4E25\u91CD\u6027\u7EA7\u522B" },                            /* severity error msg ***/
    { "LAST_SEC_EVAL","\u4E0A\u6B21\u5B89\u5168\u8BC4\u4F30" },                   /*Last security evaluation */
   { "LOCKED_IMG_SHRT_DESC","\u6CA1\u6709\u8FDD\u53CD\u5B89\u5168\u7B56\u7565: 100% \u76F8\u5BB9" },       /*security action link lock status **/
   { "UNLOCKED_IMG_SHRT_DESC","\u6709 {0} \u4E2A\u4E25\u91CD\u5B89\u5168\u8FDD\u89C4, {1} \u4E2A\u8B66\u544A\u5B89\u5168\u8FDD\u89C4\u548C {2} \u4E2A\u4FE1\u606F\u5B89\u5168\u8FDD\u89C4" },     /*security action link unlocked status **/
   {"NO_VIOLATIONS_FOUND","(\u672A\u53D1\u73B0\u8FDD\u53CD\u7B56\u7565\u7684\u60C5\u51B5)" },   /* no violations found ***/

{"LBL_TARGETNAME","\u540D\u79F0" },         /* target name **/
{"LBL_VIOLATIONCOUNT","\u5F53\u524D" },    /* violation count **/
{"LBL_CLEARED","\u5DF2\u6E05\u9664" },               /* violation cleared */
{"LBL_NEW","\u65B0\u5EFA" },                          /* new violations**/
{"LBL_POLICY_VIOLATED","\u8FDD\u53CD\u7684\u4E0D\u540C\u89C4\u5219" },    /* different policy violated as rule violated */
{"LBL_TARGETTYPE","\u7C7B\u578B" },       /* target type */
{"LBL_SEVERITY","\u4E25\u91CD\u6027" },        /* violation severity **/
{"LBL_TIME_PERIOD_IN_DAYS","\u524D {0} \u5929" },       /* time period in days**/
{"LBL_TIME_PERIOD_IN_HRS","\u524D {0} \u5C0F\u65F6" },  /* time period in hours **/


{"POW_PRIV_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5177\u6709 CREATE \u6743\u9650, \u5BF9\u4EFB\u4F55\u5B57\u5178\u7684\u8BBF\u95EE\u6743\u9650, ANY \u6743\u9650\u7684\u7528\u6237\u548C\u89D2\u8272, \u6700\u540E\u662F\u5177\u6709 ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE \u6216 CREATE LIBRARY \u6743\u9650\u7684\u7528\u6237\u548C\u89D2\u8272\u3002\u4F8B\u5982, \u5982\u679C\u5DF2\u901A\u8FC7\u89D2\u8272 CONNECT \u5C06 ALTER SESSION \u6743\u9650\u6388\u4E88\u7ED9\u7528\u6237 ADAMS, \u5219\u8BE5\u6761\u76EE\u663E\u793A ALTER SESSION->CONNECT->ADAMS\u3002" },                      /* powerful privileges instr **/
{"DIR_PRIV_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u76F4\u63A5\u88AB\u6388\u4E88\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u7684\u6743\u9650\u7684\u7528\u6237, \u800C\u4E0D\u662F\u901A\u8FC7\u89D2\u8272\u88AB\u6388\u4E88\u8FD9\u4E9B\u6743\u9650\u7684\u7528\u6237\u3002\u8BE5\u56FE\u8868\u53EA\u663E\u793A\u524D 15 \u4E2A\u6743\u9650\u3002" }, /* sec direct privByUsr  ****/
{"ALL_PRIV_INSTR_TEXT", "\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5177\u6709 GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY \u548C BECOME USER \u6743\u9650\u7684\u7528\u6237\u548C\u89D2\u8272\u3002\u4F8B\u5982, \u5982\u679C\u5DF2\u901A\u8FC7\u89D2\u8272 DBA \u5C06 GRANT ANY PRIVILEGE \u6743\u9650\u6388\u4E88\u7ED9\u7528\u6237 SYS, \u5219\u8BE5\u6761\u76EE\u5C06\u663E\u793A GRANT ANY PRIVILEGE->DBA->SYS\u3002"}, /* all powerful priv inst***/
{ "PUB_EXE_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u4E2D PUBLIC \u5BF9\u5176\u5177\u6709\u6267\u884C\u6743\u9650\u7684\u7CFB\u7EDF\u7A0B\u5E8F\u5305\u3002" },/* public execute instr **/
{"CONN_RES_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5177\u6709 CONNECT \u6216 RESOURCE \u89D2\u8272 (\u7C7B\u4F3C '%CATALOG%' \u7684\u89D2\u8272) \u6216\u5177\u6709 DBA \u89D2\u8272\u7684\u7528\u6237\u548C\u89D2\u8272\u3002\u4F8B\u5982, \u5982\u679C\u5DF2\u901A\u8FC7\u89D2\u8272 OEM_MONITOR \u5C06\u89D2\u8272 CONNECT \u6388\u4E88\u7ED9\u7528\u6237 DBSNMP, \u5219\u8BE5\u6761\u76EE\u663E\u793A CONNECT->OEM_MONITOR->DBSNMP\u3002" },/* connect/resource role instr ****/
{"TABSP_OWN_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u7684\u8868\u7A7A\u95F4\u53CA\u5176\u6240\u6709\u8005\u3002" }, /* sec table space own instr ****/
{"WITH_GRANT_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5DF2\u901A\u8FC7 WITH GRANT \u6216 WITH ADMIN \u9009\u9879\u6388\u4E88\u7684\u6570\u636E\u5E93\u6743\u9650\u3002\u8FD9\u4E9B\u56FE\u8868\u53EA\u663E\u793A\u524D 15 \u4E2A\u6743\u9650\u3002" }, /* with grant option instr **/
{"DBA_GRP_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u7528\u6237\u7EC4 DBA \u4E2D\u7684\u64CD\u4F5C\u7CFB\u7EDF\u7528\u6237\u3002" },             /* dba group instr ***/
{"ORAHOME_OWN_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A Oracle \u4E3B\u76EE\u5F55\u4E2D\u6587\u4EF6\u7684\u6240\u6709\u8005\u548C\u6743\u9650, \u4EE5\u53CA\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u7684\u8DDF\u8E2A\u6587\u4EF6\u548C\u5BA1\u8BA1\u6587\u4EF6\u7684\u6743\u9650\u3002" }, /*oracle home owner instr **/
{"PUB_PERM_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5DF2\u6388\u4E88 PUBLIC \u7684\u6570\u636E\u5E93\u6743\u9650\u3002" },
{"KEY_OBJ_INSTR_TEXT", "\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u9009\u6570\u636E\u5E93\u4E2D\u5BF9\u4EE5\u4E0B\u8868\u5177\u6709\u8BBF\u95EE\u6743\u9650\u7684\u7528\u6237: AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS \u548C USER_ROLE_PRIVS\u3002"}, /*sec access key instr **/


{"ALL_POW_PRIV_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5177\u6709 CREATE \u6743\u9650, \u5BF9\u4EFB\u4F55\u5B57\u5178\u7684\u8BBF\u95EE\u6743\u9650, ANY \u6743\u9650\u7684\u7528\u6237\u4EE5\u53CA\u5177\u6709 ALTER SESSION, ALTER SYSTEM, CREATE PROCEDURE \u6216 CREATE LIBRARY \u6743\u9650\u7684\u7528\u6237\u548C\u89D2\u8272\u3002\u4F8B\u5982, \u5982\u679C\u5DF2\u901A\u8FC7\u89D2\u8272 CONNECT \u5C06 ALTER SESSION \u6743\u9650\u6388\u4E88\u7ED9\u7528\u6237 ADAMS, \u5219\u8BE5\u6761\u76EE\u663E\u793A ALTER SESSION->CONNECT->ADAMS\u3002" },
{"ALL_DIR_PRIV_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u76F4\u63A5\u88AB\u6388\u4E88\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u7684\u6743\u9650\u7684\u7528\u6237, \u800C\u4E0D\u662F\u901A\u8FC7\u89D2\u8272\u88AB\u6388\u4E88\u8FD9\u4E9B\u6743\u9650\u7684\u7528\u6237\u3002" },
{"ALL_ALL_PRIV_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5177\u6709\u6743\u9650 GRANT ANY PRIVILEGE, AUDIT SYSTEM, EXEMPT ACCESS POLICY \u548C BECOME USER \u7684\u7528\u6237\u548C\u89D2\u8272\u3002\u4F8B\u5982, \u5982\u679C\u5DF2\u901A\u8FC7\u89D2\u8272 DBA \u5C06 GRANT ANY PRIVILEGE \u6743\u9650\u6388\u4E88\u7ED9\u7528\u6237 SYS, \u5219\u8BE5\u6761\u76EE\u663E\u793A GRANT ANY PRIVILEGE->DBA->SYS\u3002" },
{"ALL_PUB_EXE_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u4E2D PUBLIC \u5BF9\u5176\u5177\u6709\u6267\u884C\u6743\u9650\u7684\u7CFB\u7EDF\u7A0B\u5E8F\u5305\u3002"},
{"ALL_CONN_RES_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5177\u6709 CONNECT \u6216 RESOURCE \u89D2\u8272 (\u7C7B\u4F3C '%CATALOG%' \u7684\u89D2\u8272) \u6216\u5177\u6709 DBA \u89D2\u8272\u7684\u7528\u6237\u548C\u89D2\u8272\u3002\u4F8B\u5982, \u5982\u679C\u5DF2\u901A\u8FC7\u89D2\u8272 OEM_MONITOR \u5C06\u89D2\u8272 CONNECT \u6388\u4E88\u7ED9\u7528\u6237 DBSNMP, \u5219\u8BE5\u6761\u76EE\u663E\u793A CONNECT->OEM_MONITOR->DBSNMP\u3002" },
{"ALL_WITH_GRANT_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5DF2\u4F7F\u7528 WITH GRANT \u6216 WITH ADMIN \u9009\u9879\u6388\u4E88\u7684\u6570\u636E\u5E93\u6743\u9650\u3002"},
{"ALL_DBA_GRP_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u7528\u6237\u7EC4 DBA \u4E2D\u7684\u64CD\u4F5C\u7CFB\u7EDF\u7528\u6237\u3002"},
{"ALL_ORAHOME_OWN_INSTR_TEXT","\u6B64\u62A5\u544A\u6309 Oracle \u4E3B\u76EE\u5F55\u663E\u793A\u6587\u4EF6\u7684\u6240\u6709\u8005\u548C\u6743\u9650, \u5E76\u663E\u793A\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u7684\u8DDF\u8E2A\u6587\u4EF6\u548C\u5BA1\u8BA1\u6587\u4EF6\u7684\u6743\u9650\u3002"},
{"ALL_TABSP_OWN_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u7684\u8868\u7A7A\u95F4\u53CA\u5176\u6240\u6709\u8005\u3002"},
{"ALL_PUB_PERM_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5DF2\u6388\u4E88 PUBLIC \u7684\u6570\u636E\u5E93\u6743\u9650\u3002"},
{"ALL_KEY_OBJ_INSTR_TEXT", "\u6B64\u62A5\u544A\u663E\u793A\u5728\u6240\u6709\u6570\u636E\u5E93\u76EE\u6807\u4E2D\u5BF9\u4EE5\u4E0B\u8868\u5177\u6709\u8BBF\u95EE\u6743\u9650\u7684\u7528\u6237: AUD$, USER_HISTORY$, SOURCE$, LINK$, USER$, STATS$SQLTEXT, STATS$SQL_SUMMARY, ALL_SOURCE, DBA_ROLES, DBA_SYS_PRIVS, DBA_ROLE_PRIVS, DBA_TAB_PRIVS, DBA_USERS, ROLE_ROLE_PRIVS, USER_TAB_PRIVS, USER_ROLE_PRIVS\u3002 "}, 
/**** violation flux informational message ***************/
{"VIOL_FLUX_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u4E00\u4E2A\u56FE\u8868, \u8BE5\u56FE\u6BD4\u8F83\u6240\u9009\u65F6\u95F4\u6BB5\u4E2D\u6240\u6709\u76EE\u6807\u7684\u65B0\u5B89\u5168\u8FDD\u89C4\u548C\u5DF2\u6E05\u7406\u7684\u5B89\u5168\u8FDD\u89C4\u3002" },
/******** security compliance informational message ***************/
{ "SEC_COMPL_INSTR_TEXT","\u6B64\u62A5\u544A\u663E\u793A\u4E00\u4E2A\u56FE\u8868, \u8BE5\u56FE\u8868\u9488\u5BF9\u6240\u9009\u65F6\u95F4\u6BB5\u7684\u65F6\u95F4\u6765\u7ED8\u5236\u6240\u6709\u76EE\u6807\u7684\u5B89\u5168\u7B56\u7565\u76F8\u5BB9\u6027\u5206\u6570\u3002" },
/**************** Miscellaneous  text *****************************/
{ "USER_OR_ROLE","\u6743\u9650, \u89D2\u8272\u548C\u7528\u6237" },
{ "PRIV_OR_ROLE","\u6743\u9650\u6216\u89D2\u8272" },
{ "USER_ID" ,"\u7528\u6237" },
{ "PRIVILEGE_ID","\u6743\u9650" },
{ "PACKAGE_ID","\u7A0B\u5E8F\u5305" },
{ "GRANTED_ROLE","\u6388\u4E88\u7684\u89D2\u8272"},
{ "TABSP_ID","\u8868\u7A7A\u95F4"},
{ "OS_USER_ID","\u64CD\u4F5C\u7CFB\u7EDF\u7528\u6237"},
{ "FILE_ID","\u6587\u4EF6" },
{ "OWNER_ID","\u6240\u6709\u8005" },
{ "PERMISSION_ID","\u6743\u9650" },
{ "PURPOSE_ID","\u7528\u9014" },
{ "OBJECT_ID","\u5BF9\u8C61" },
{ "OBJECT_NAME_ID","\u5BF9\u8C61\u540D" },
{ "DB_TGT_NAME","\u6570\u636E\u5E93\u76EE\u6807\u540D" }, /*database target name **/
{ "ESAPROP_JOB_TYPE","\u5B89\u5168\u7B56\u7565\u914D\u7F6E" },
{ "ESAPROP_MAX_COUNT","\u6700\u5927\u884C\u8BA1\u6570" },
{ "ESAPROP_MAX_COUNT_HINT","\u8F93\u5165\u5141\u8BB8\u4ECE\u7279\u5B9A\u4EE3\u7406\u7AEF\u5EA6\u91CF\u4E0A\u8F7D\u7684\u6700\u5927\u884C\u6570 ('All' \u8868\u793A\u5141\u8BB8\u4E0A\u8F7D\u6240\u6709\u884C), \u8BE5\u4EE3\u7406\u7AEF\u5EA6\u91CF\u4E0E\u6240\u9009\u7B56\u7565\u76F8\u5173\u8054\u3002" },
{ "SEC_POL_LBL", "\u5B89\u5168\u7B56\u7565" },
{ "NO_POL_INFO_MSG","\u6CA1\u6709\u4E3A\u6240\u9009\u76EE\u6807\u7C7B\u578B\u5B9A\u4E49\u5B89\u5168\u7B56\u7565" },
{ "VALIDATE_ERROR_MSG","\u5FC5\u586B\u5B57\u6BB5\u5FC5\u987B\u662F\u6B63\u6574\u6570\u6216 'All'" },     
};
}
