package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

public class EcmInvResourceBundle_ja extends ListResourceBundle
{
  /**
   * Returns the static table itself; when ListResourceBundle builds its map it rejects a null key
   * or value with NullPointerException, and for a repeated key the later row wins.
   */
  public Object[][] getContents()
  {
    // The table is a class constant built once when the class initialises, so each call returns
    // the same array.
    return contents;
  }
  /**
   * Placeholder indexes let each language put arguments where its grammar needs them:
   * INTERIM_PATCHES_APPLIED begins with {0}{1} here, while the French and Italian patterns end
   * with them, yet callers pass arguments in the same order. OS_PATCHES_LBL here puts a space
   * between </b> and {1}, where the French pattern joins them, so the same arguments lay out
   * slightly differently. No apostrophes occur, so no '' quoting is needed. Both
   * COMPOSITE_TARGET_DRILL_ID_MSG entries keep their leading space and both SW header entries keep
   * their trailing one, as in the other bundles. ARU_JOB_FAILED carries 72 as literal digits.
   */
  static final Object[][] contents =
    {
      { "COMPOSITE_TARGET_DRILL_ID_MSG" ,
       " \u30b3\u30f3\u30dd\u30b8\u30c3\u30c8\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8{0}\u5185" },

      { "COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED" , " \u30b3\u30f3\u30dd\u30b8\u30c3\u30c8\u30fb\u30bf\u30fc\u30b2\u30c3\u30c8<b>{0}</b>\u5185" } ,
      { "PATCHES_LBL_STRING" , 
        "\u3053\u306e\u8868\u306b\u306f\u3001<b>{0}</b> {1}\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3059\u3079\u3066\u306b\u5bfe\u3059\u308b\u4e00\u610f\u306e\u500b\u5225\u30d1\u30c3\u30c1\u304c\u30ea\u30b9\u30c8\u3055\u308c\u3001<b>{2}</b>\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306e\u3046\u3061\u3067\u500b\u5225\u30d1\u30c3\u30c1\u3092\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u306e\u6570\u3068\u672a\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306e\u6570\u304c\u793a\u3055\u308c\u307e\u3059\u3002"
      }, 
      { "OS_LABEL" , "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0: {0} {1} {2}{3}" } ,
      { "OS_PATCHES_LBL" , 
        "\u3053\u306e\u8868\u306b\u306f\u3001<b>{0}</b> {1}\u306e\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3059\u3079\u3066\u306b\u5bfe\u3059\u308b\u4e00\u610f\u306eOS\u30d1\u30c3\u30c1\u304c\u30ea\u30b9\u30c8\u3055\u308c\u3001<b>{2}</b>\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306e\u3046\u3061\u3067OS\u30d1\u30c3\u30c1\u3092\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u306e\u6570\u3068\u672a\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u306e\u6570\u304c\u793a\u3055\u308c\u307e\u3059\u3002"
      },  
      { "HW_LABEL" , "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2: {0} {1}{2}" } ,
      { "OS_WITH_PATCH" , 
        "\u6b21\u306e\u8868\u306b\u306f\u3001\u30d1\u30c3\u30c1<b>{0}</b>\u3092<b>{1}</b>\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u306e\u30db\u30b9\u30c8\u304c\u30ea\u30b9\u30c8\u3055\u308c\u307e\u3059\u3002" }
      ,
      { "OS_NO_PATCH" , 
        "\u6b21\u306e\u8868\u306b\u306f\u3001\u30d1\u30c3\u30c1<b>{0}</b>\u3092<b>{1}</b>\u306b\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u3066\u3044\u306a\u3044\u30db\u30b9\u30c8\u304c\u30ea\u30b9\u30c8\u3055\u308c\u307e\u3059\u3002" }
      , 
      { "SW_WITH_PATCH" , 
        "\u6b21\u306e\u8868\u306b\u306f\u3001\u500b\u5225\u30d1\u30c3\u30c1<b>{0}</b>\u3092<b>{1}</b>\u306b\u9069\u7528\u6e08\u306eOracle\u30db\u30fc\u30e0\u304c\u30ea\u30b9\u30c8\u3055\u308c\u307e\u3059\u3002"
      },
      { "SW_NO_PATCH" , 
        "\u6b21\u306e\u8868\u306b\u306f\u3001\u500b\u5225\u30d1\u30c3\u30c1<b>{0}</b>\u3092<b>{1}</b>\u306b\u9069\u7528\u3057\u3066\u3044\u306a\u3044Oracle\u30db\u30fc\u30e0\u304c\u30ea\u30b9\u30c8\u3055\u308c\u307e\u3059\u3002"
      }, 
      { "CLASS_NOT_REGISTERED"  , 
        "\u69cb\u6210\u30bf\u30a4\u30d7:{0}\u306b\u30af\u30e9\u30b9\u304c\u9069\u5207\u306b\u767b\u9332\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002"
      },
      { "TABLE_CREATION_FAILED", "\u30a4\u30f3\u30d9\u30f3\u30c8\u30ea\u8868\u306f\u6b63\u5e38\u306b\u4f5c\u6210\u3055\u308c\u307e\u305b\u3093" },
      { "SW_PATCH_HEADER" , "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb: \u500b\u5225\u30d1\u30c3\u30c1 " },
      { "SW_NO_PATCH_HEADER", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u305b\u3093: \u500b\u5225\u30d1\u30c3\u30c1 " },
      { "DB_COL_HEADER", "Database" },
      { "IAS_COL_HEADER", "Application Server" },
      { "OCS_COL_HEADER", "Oracle Collaboration Suite\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8" },
      { "HW_PULLDOWN_LABEL", "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2" },
      { "OS_PULLDOWN_LABEL", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0" },
      { "DB_PULLDOWN_LABEL", "Database" },
      { "IAS_PULLDOWN_LABEL", "Application Server" },
      { "OCS_PULLDOWN_LABEL", "Oracle Collaboration Suite\u30b3\u30f3\u30dd\u30fc\u30cd\u30f3\u30c8" },
      { "CRITICAL_PATCH_NOT_AVAIL", "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u30fb\u30d1\u30c3\u30c1\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6\u672a\u69cb\u6210" },
      { "CONFIGURE", "\u69cb\u6210" },
      { "CRITICAL_PATCH_COUNT", "\u30d1\u30c3\u30c1\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6" },
      { "CRITICAL_PATCH_HOMES", "\u5f71\u97ff\u3092\u53d7\u3051\u308bOracle\u30db\u30fc\u30e0" },
      { "NO_CRITICAL_PATCHES", "\u672a\u51e6\u7406\u306e\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u30fb\u30d1\u30c3\u30c1\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6\u306f\u3042\u308a\u307e\u305b\u3093" },
      { "INTERIM_PATCHES_APPLIED", "{0}{1}\u306b\u9069\u7528\u3055\u308c\u305f\u500b\u5225\u30d1\u30c3\u30c1" },
      { "INTERIM_PATCH_EXPLANATION", "Enterprise Manager\u3067\u691c\u51fa\u3055\u308c\u308b\u306e\u306f\u3001\u6700\u8fd1\u306e\u30d0\u30fc\u30b8\u30e7\u30f3\u306eOracle\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2\u306b\u9069\u7528\u3055\u308c\u305f\u500b\u5225\u30d1\u30c3\u30c1\u306e\u307f\u3067\u3059\u3002Oracle Database\u306f\u30ea\u30ea\u30fc\u30b99.2\u4ee5\u4e0a\u3001Oracle Application Server\u306f\u30d0\u30fc\u30b8\u30e7\u30f310g\u4ee5\u4e0a\u306b\u5bfe\u3057\u3066\u3001\u500b\u5225\u30d1\u30c3\u30c1\u3092\u691c\u51fa\u3067\u304d\u307e\u3059\u3002"},
      { "CRITICAL_PATCHES_WARNING_MSG", "\u3053\u306e\u30db\u30fc\u30e0\u306b\u9069\u7528\u3055\u308c\u308b{0}\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u30fb\u30d1\u30c3\u30c1\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6\u304c\u3042\u308a\u307e\u3059\u3002" },
      { "CRITICAL_PATCHES_WARNING_LABEL", "\u30af\u30ea\u30c6\u30a3\u30ab\u30eb\u30fb\u30d1\u30c3\u30c1\u30fb\u30a2\u30c9\u30d0\u30a4\u30b6\u306e\u8868\u793a" },
      {"NAME", "\u540d\u524d"},
      {"HOST", "\u30db\u30b9\u30c8"},
      {"OS", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0"},
      {"HARDWARE", "\u30cf\u30fc\u30c9\u30a6\u30a7\u30a2"},
      {"DETAILS", "\u8a73\u7d30\u306e\u8868\u793a"},
      {"NUM_HOSTS_INSTALLED", "\u30d1\u30c3\u30c1\u30fb\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08\u306e\u30db\u30b9\u30c8\u6570"},
      {"NUM_HOSTS_NOT_INSTALLED", "\u30d1\u30c3\u30c1\u3092\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3057\u3066\u3044\u306a\u3044\u30db\u30b9\u30c8\u6570"},
      {"OS_PATCHES_HEADER", "\u30aa\u30da\u30ec\u30fc\u30c6\u30a3\u30f3\u30b0\u30fb\u30b7\u30b9\u30c6\u30e0\u30fb\u30d1\u30c3\u30c1: {0}{1}"},
      {"PATCHES_INSTALLED_HEADER", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u6e08: \u30d1\u30c3\u30c1{0}"},
      {"PATCHES_NOT_INSTALLED_HEADER", "\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u307e\u305b\u3093: \u30d1\u30c3\u30c1{0}"},
      {"APPLY_PATCH", "\u30d1\u30c3\u30c1\u306e\u9069\u7528"},
      {"NO", "\u3044\u3044\u3048"},
      {"INTERIM_PATCHES_APPLIED_COL", "\u500b\u5225\u30d1\u30c3\u30c1\u9069\u7528"},
      {"ARU_JOB_FAILED", "\u30ea\u30ea\u30fc\u30b9\u8868\u306e\u66f4\u65b0\u30b8\u30e7\u30d6\u306f\u3001\u904e\u53bb72\u6642\u9593\u306e\u9593\u6b63\u5e38\u306b\u5b9f\u884c\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002\u3053\u306e\u30b8\u30e7\u30d6\u3092\u6bce\u65e5\u5b9f\u884c\u3057\u3001\u30ea\u30ea\u30fc\u30b9\u8868\u3092\u6700\u65b0\u306e\u72b6\u614b\u306b\u3057\u3066\u304a\u304f\u3053\u3068\u3092\u304a\u85a6\u3081\u3057\u307e\u3059"},
      {"RUN_JOB_LBL", "\u30ea\u30ea\u30fc\u30b9\u8868\u306e\u66f4\u65b0\u30b8\u30e7\u30d6\u306e\u5b9f\u884c"}
    };
}
