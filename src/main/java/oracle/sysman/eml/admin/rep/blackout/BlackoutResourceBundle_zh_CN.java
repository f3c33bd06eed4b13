/*
 * Supplies Simplified Chinese text for the blackout administration pages as a ListResourceBundle,
 * in which each row pairs a string key with a localized message. When
 * java.util.ResourceBundle.getBundle is asked for the zh_CN locale, it finds this class by the
 * _zh_CN suffix on its name. ListResourceBundle then calls getContents to build its key lookup.
 * Any key not listed here is resolved through the parent bundle chain. Many values hold indexed
 * placeholders such as {0} and {1}, which the caller fills with arguments in index order.
 */
package oracle.sysman.eml.admin.rep.blackout;

import java.util.ListResourceBundle;

/**
 * The class keeps no state of its own beyond the static table. getBundle finds it by joining the
 * base name with the locale suffix, so the package and simple name must stay exactly as they are.
 * If either changes, zh_CN lookups will quietly fall back to a parent bundle instead of this one.
 */
public class BlackoutResourceBundle_zh_CN extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method when it first needs the table and indexes every row by
     * its key. Each row must therefore have exactly two elements: a non-null String key first and
     * a non-null value second. A malformed row makes that loading fail rather than be skipped.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance of this bundle
        // works from the same rows. Changing an element of the returned array would change the
        // table for all of them.
        return contents;
    }

    static final Object[][] contents =
    {
            // Blackout related ones
            { "BLACKOUT",                          "\u5c01\u9501"                      },
            { "NO_BLACKOUT_DEFINED",               "\u672a\u627e\u5230\u5c01\u9501\u3002"       },
            { "NEXT_SCHEDULED_DATE",               "\u4e0b\u4e00\u4e2a\u8c03\u5ea6\u65e5\u671f"         },
            { "STOPPED_BY_USER",                   "\u5728 {0} \u5904\u624b\u52a8\u505c\u6b62"        },

            { "BLK_SCHEDULED",                     "\u8c03\u5ea6"             },
            { "BLK_START_PROCESSING",              "\u5f00\u59cb\u5904\u7406"            },
            { "BLK_START_FAILED",                  "\u542f\u52a8\u5931\u8d25"              },
            { "BLK_STARTED",                       "\u542f\u52a8"               },
            { "BLK_STOP_PARTIAL",                  "\u90e8\u5206\u5c01\u9501 - \u505c\u6b62\u64cd\u4f5c\u5931\u8d25"             },
            { "BLK_EDIT_PARTIAL",                  "\u90e8\u5206\u5c01\u9501 - \u7f16\u8f91\u64cd\u4f5c\u5931\u8d25"             },
            { "BLK_STOP_PENDING",                  "\u505c\u6b62\u6682\u6302"             },
            { "BLK_STOP_FAILED",                   "\u5b8c\u5168\u5c01\u9501 - \u505c\u6b62\u64cd\u4f5c\u5931\u8d25"             },
            { "BLK_EDIT_FAILED",                   "\u5b8c\u5168\u5c01\u9501 - \u7f16\u8f91\u64cd\u4f5c\u5931\u8d25"             },
            { "BLK_STOPPED",                       "\u505c\u6b62"                 },
            { "BLK_ENDED",                         "\u7ed3\u675f"                 },
            { "BLK_ENDED_PARTIAL",                 "\u90e8\u5206\u7ed3\u675f"          },
            { "BLK_MODIFY_PENDING",                "\u4fee\u6539\u6682\u6302"                 },

            { "BLK_UNKNOWN_STATE",                 "\u672a\u77e5"                 },

            { "CREATE_BLACKOUT_HDR",               "\u521b\u5efa\u5c01\u9501: {0}"              },  // topic
            { "EDIT_BLACKOUT_HDR",                 "\u7f16\u8f91\u5c01\u9501 {0}: {1}"              },  // topic
            { "VIEW_BLACKOUT_HDR",                 "\u67e5\u770b\u5c01\u9501 {0}"},  // topic

	    { "SCHEDULE",			   "\u8c03\u5ea6"},
            { "DEPENDENCIES",                      "\u6210\u5458\u76ee\u6807"          },
            { "HOSTS",  	                   "\u4e3b\u673a\u4e0a\u7684\u76ee\u6807"              },
            { "HOST_DEPENDENCIES",                 "\u4e3b\u673a\u76f8\u5173\u6027"        },
            { "NO_REASONS",                        "\u672a\u5b9a\u4e49\u539f\u56e0"},

	    { "REASON",				   "\u539f\u56e0"},
	    { "CREATED_BY"       ,		   "\u521b\u5efa\u8005"},
	    { "LAST_UPDATED_BY"  ,	 	   "\u4e0a\u6b21\u66f4\u65b0\u8005"},
	    { "COMMENTS"         , 		   "\u6ce8\u91ca"},
	    { "PARENT"	  	     ,		   "\u7236\u7ea7"},

	    { "SHOW_INCLUDED_TARGETS",		   "\u663e\u793a\u5305\u542b\u7684\u6240\u6709\u76ee\u6807"},
	    { "TARGET"           ,		   "\u76ee\u6807"},
	    { "COMPOSITE"        ,		   "\u7ec4\u5408"},
	    { "GROUP"            , 		   "\u7ec4"},
	    { "HOST"             , 		   "\u4e3b\u673a"},
	    { "VIEW_BY"          , 		   "\u67e5\u770b\u65b9\u5f0f"},

	    { "BLACKOUT_NAME"    , 		   "\u5c01\u9501\u540d\u79f0"},
	    { "TARGETS_BLACKOUT" ,	 	   "\u5c01\u9501\u4e2d\u7684\u76ee\u6807"},
	    { "SHOW"             ,		   "\u663e\u793a"},
	    { "FUTURE_JOBS"      ,		   "\u5c06\u6765"},

	    { "FULL"             , 		   "\u5b8c\u5168\u5c01\u9501"},

            { "MAIN_DESC",                         "\u5c01\u9501\u5141\u8bb8\u60a8\u6302\u8d77\u5bf9\u4e00\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u7684\u76d1\u89c6\u64cd\u4f5c, \u4ee5\u6267\u884c\u7ef4\u62a4\u64cd\u4f5c\u3002\u8981\u5c01\u9501\u67d0\u4e2a\u76ee\u6807, \u5219\u9700\u8981\u5bf9\u6b64\u76ee\u6807\u81f3\u5c11\u5177\u6709 OPERATOR \u6743\u9650\u3002"      },
            { "BLACKOUT_REASONS_TITLE",            "\u7ba1\u7406\u539f\u56e0"     },

            { "BLACKOUT_REASONS_DESC",
"\u5b9a\u4e49\u5c01\u9501\u76ee\u6807\u7684\u539f\u56e0\u5217\u8868\u3002\u7ba1\u7406\u5458\u521b\u5efa\u5c01\u9501\u65f6, \u5c31\u53ef\u4ee5\u4f7f\u7528\u6b64\u5904\u5b9a\u4e49\u7684\u5217\u8868\u3002\u8fd8\u53ef\u4ee5\u8981\u6c42\u6bcf\u521b\u5efa\u4e00\u4e2a\u5c01\u9501, \u90fd\u5fc5\u987b\u9009\u62e9\u4e00\u4e2a\u539f\u56e0\u3002"      },
            { "REASONS_REQUIRED",                  "\u5c01\u9501\u9700\u8981\u539f\u56e0\u3002"       },
            { "NO_REASONS_DEFINED",                "\u672a\u5b9a\u4e49\u5c01\u9501\u539f\u56e0\u3002"      },
            { "APPLY_CHANGES_INFO",                "\u5355\u51fb\u201c\u786e\u5b9a\u201d\u4f7f\u6240\u505a\u7684\u66f4\u6539\u751f\u6548\u3002" },
            { "NEW_BLACKOUT_REASON",               ""     },
            { "DELETE_BLACKOUT_REASON",            "\u60a8\u5df2\u9009\u62e9\u5220\u9664\u5c01\u9501\u539f\u56e0 \"{0}\"\u3002\u662f\u5426\u7ee7\u7eed?"  },
            { "REASON_UNDELETEABLE",               "\u5c01\u9501\u539f\u56e0 \"{0}\" \u4e0e\u4ee5\u4e0b\u5c01\u9501\u5173\u8054, \u56e0\u6b64\u65e0\u6cd5\u5220\u9664\u3002"  },
            { "DELETE_REASON_SUCCESS",             "\u5df2\u6210\u529f\u5220\u9664\u5c01\u9501\u539f\u56e0 \"{0}\"\u3002" },
            { "INVALID_REASON",                    "\"{0}\" \u4e0d\u662f\u6709\u6548\u7684\u5c01\u9501\u539f\u56e0\u3002"  },
            { "NULL_REASON",                       "\u5c01\u9501\u539f\u56e0\u6ca1\u6709\u503c\u3002"  },
            { "DUPLICATE_REASON",                  "\u8f93\u5165\u7684\u539f\u56e0\u4e0e\u73b0\u6709\u539f\u56e0\u91cd\u590d\u3002" },

            { "REASON_MANDATORY",                  "\u5c01\u9501\u9700\u8981\u539f\u56e0\u3002\u8bf7\u8f93\u5165\u539f\u56e0\u3002" },
            { "ERROR_ADDING_REASONS",              "\u66f4\u6b63\u4ee5\u4e0b\u9519\u8bef" },
            { "SUBMITTED_GROUP",  "\u5df2\u63d0\u4ea4\u5230\u7ec4" },
            { "SUBMITTED_MEMBER",  "\u5df2\u63d0\u4ea4\u5230\u4efb\u610f\u6210\u5458" },
            { "SHOW_BLKOUT_TIP",                   "\u666e\u901a\u7ba1\u7406\u5458\u53ea\u80fd\u67e5\u770b\u4ed6\u4eec\u81ea\u5df1\u7684\u5c01\u9501\u3002Enterprise Manager \u8d85\u7ea7\u7ba1\u7406\u5458\u53ef\u4ee5\u67e5\u770b\u6240\u6709\u5df2\u5b9a\u4e49\u7684\u5c01\u9501, \u800c\u4e0d\u7ba1\u5176\u6240\u6709\u8005\u662f\u8c01\u3002"        },


            { "NAME_DESC",                         "\u5bf9\u4e8e\u7ed9\u5b9a\u7684\u7528\u6237, \u5c01\u9501\u540d\u79f0\u5fc5\u987b\u662f\u552f\u4e00\u7684\u3002"       },
            { "JOB_PROMPT",                        "\u5728\u5c01\u9501\u5185\u8fd0\u884c\u4f5c\u4e1a"      },
            { "TARGET_SEL_PROMPT",
"\u9009\u62e9\u8981\u5c01\u9501\u7684\u76ee\u6807\u3002\u60a8\u53ea\u80fd\u770b\u89c1\u5bf9\u5176\u6709\u201c\u64cd\u4f5c\u8005\u201d\u6743\u9650\u7684\u76ee\u6807\u3002\u4e0d\u663e\u793a\u4ee3\u7406, \u56e0\u4e3a\u5b83\u4eec\u53ea\u80fd\u4f5c\u4e3a\u4e3b\u673a\u5b8c\u5168\u5c01\u9501\u7684\u4e00\u90e8\u5206\u88ab\u5c01\u9501\u3002"         },
            { "AGENT_HOST_CHOICE",                 "\u4ec5\u5f53\u9009\u62e9 \"\u5b8c\u5168\u5c01\u9501\" \u9009\u9879\u4ee5\u540e\u624d\u88ab\u5c01\u9501\u3002" },
            { "MEMBER_TARGET_TIP",               "\u6210\u5458\u76ee\u6807\u6b65\u9aa4\u4ec5\u5bf9\u7ec4\u5408\u76ee\u6807\u6709\u610f\u4e49\u3002"       },
            { "HOST_TARGET_TIP",                 "\u4e3b\u673a\u4e0a\u7684\u76ee\u6807\u6b65\u9aa4\u4ec5\u5728\u9009\u62e9\u4e3b\u673a\u540e\u624d\u6709\u610f\u4e49\u3002"       },
            {"FULL_NO_OPERATOR_TIP",
"\"\u9700\u8981\u64cd\u4f5c\u8005\u6743\u9650\" \u610f\u5473\u7740, \u60a8\u5f53\u524d\u4e0d\u5177\u5907\u5bf9\u76ee\u6807\u7684\u64cd\u4f5c\u8005\u6743\u9650, \u56e0\u6b64\u76ee\u6807\u4e0d\u4f1a\u88ab\u5c01\u9501\u3002\u5982\u679c\u5728\u542f\u52a8\u5c01\u9501\u524d\u6dfb\u52a0\u6240\u9700\u6743\u9650, \u5219\u8be5\u76ee\u6807\u5c06\u88ab\u5c01\u9501\u3002"
  },

            { "MEMBER_NO_OPERATOR_TIP",             "\"\u9700\u8981\u64cd\u4f5c\u8005\u6743\u9650\" \u610f\u5473\u7740, \u60a8\u5f53\u524d\u4e0d\u5177\u5907\u5bf9\u76ee\u6807\u7684\u64cd\u4f5c\u8005\u6743\u9650, \u56e0\u6b64\u65e0\u6cd5\u9009\u62e9\u5c01\u9501\u76ee\u6807\u3002" },
            { "NO_OPERATOR_TIP",                   "\u9700\u8981\u64cd\u4f5c\u8005\u6743\u9650, \u8bf7\u53c2\u9605\u4f4d\u4e8e\u8868\u4e0b\u65b9\u7684\u63d0\u793a\u3002" },
            { "NEW_REASON_PROMPT",                 "\u8f93\u5165\u65b0\u7684\u539f\u56e0" },
            { "REASON_TIP",                        "\u7531\u8d85\u7ea7\u7ba1\u7406\u5458\u7f6e\u5165\u201c\u539f\u56e0\u201d\u5217\u8868\u3002" },
            { "DEPENDENCY_PROMPT",
"\u53ea\u6709\u50cf\u7ec4, Web \u5e94\u7528\u7a0b\u5e8f\u548c\u5e94\u7528\u7a0b\u5e8f\u670d\u52a1\u5668\u8fd9\u6837\u7684\u76ee\u6807\u624d\u62e5\u6709\u6210\u5458\u76ee\u6807\u3002\u8bf7\u6307\u5b9a\u5e94\u5f53\u5305\u62ec\u5728\u5c01\u9501\u4e2d\u7684\u6210\u5458\u76ee\u6807\u3002\u5c06\u5ffd\u7565\u6210\u5458\u4ee3\u7406, \u5b83\u4eec\u53ea\u80fd\u4f5c\u4e3a\u4e3b\u673a\u5b8c\u5168\u5c01\u9501\u7684\u4e00\u90e8\u5206\u88ab\u5c01\u9501\u3002"         },
            { "HOSTS_PROMPT",
"\u6307\u5b9a\u6bcf\u4e00\u4e2a\u4e3b\u673a\u4e0a\u5e94\u5f53\u5305\u62ec\u5728\u5c01\u9501\u4e2d\u7684\u76ee\u6807\u3002\u4ee3\u7406\u53ea\u80fd\u4f5c\u4e3a\u4e3b\u673a\u5b8c\u5168\u5c01\u9501\u7684\u4e00\u90e8\u5206\u88ab\u5c01\u9501\u3002"     },
            { "PRESENT_IN_TREE",               "\u663e\u793a\u5728\u5c42\u6b21\u4e2d\u7684\u5176\u4ed6\u5730\u65b9\u3002"},


            { "CURRENT_TARGETS",               "\u6240\u6709\u5f53\u524d\u7684\u76ee\u6807"},
            { "CASCADE_TARGETS",               "\u5b8c\u5168\u5c01\u9501 (\u5728\u5c01\u9501\u5f00\u59cb\u65f6\u5c01\u9501\u6240\u6709\u76ee\u6807)"},
            { "CURRENT_MEMBERS",               "\u6240\u6709\u5f53\u524d\u6210\u5458\u76ee\u6807"},
            { "CASCADE_MEMBERS",               "\u5b8c\u5168\u5c01\u9501 (\u5c01\u9501\u5f00\u59cb\u65f6\u5c01\u9501\u6240\u6709\u6210\u5458)"},



            { "SELECTED_COMPOSITES",               "\u6240\u9009\u7ec4\u5408\u76ee\u6807"     },
            { "SELECTED_HOSTS",                    "\u6240\u9009\u4e3b\u673a"           },
            { "SELECTED_MEMBERS",                  "\u6240\u9009\u6210\u5458\u76ee\u6807"     },
            { "SCHEDULE_NODE_GEN_FAILED",          "\u751f\u6210\u8c03\u5ea6 UI \u65f6\u51fa\u73b0\u5185\u90e8\u9519\u8bef: {0}\u3002"      },
            { "SCHEDULE_PROMPT",
"\u4f7f\u7528\u76ee\u6807\u65f6\u533a\u4e3a\u5c01\u9501\u8bbe\u7f6e\u8c03\u5ea6\u3002\u5982\u679c\u76ee\u6807\u8de8\u591a\u4e2a\u65f6\u533a, \u5219\u53ef\u4ee5\u9009\u62e9\u7528\u4e8e\u8be5\u8c03\u5ea6\u7684\u65f6\u533a, \u4f46\u662f\u5c01\u9501\u5c06\u540c\u65f6\u5bf9\u6240\u6709\u7684\u76ee\u6807\u751f\u6548\u3002"        },
            { "SCHEDULE_SUMMARY_PROMPT",           "\u5982\u4e0b\u6240\u793a, \u5c01\u9501\u5c06\u5bf9\u4ee5\u4e0b\u76ee\u6807\u751f\u6548\u3002"     },
            { "SCHEDULE_DUR_DESC",                 "{0} \u5230 {1}"                  },
            { "SCHEDULE_INDEF_DESC",               "\u4e0d\u786e\u5b9a\u5c01\u9501\u671f\u5f00\u59cb {0}"            },
            { "IMMEDIATE_ENDATE_DESC", "\u7acb\u5373\u5f00\u59cb\u76f4\u81f3 {0}"},
            { "IMMEDIATE_DURATION_DESC",           "\u7acb\u5373\u5f00\u59cb, \u6301\u7eed {0} \u5c0f\u65f6 {1} \u5206\u949f"      },
            { "DURATION_DESC",                     "{0} \u5c0f\u65f6 {1} \u5206\u949f"     },
            { "DUR_HOURS_DESC",                    "{0} \u5c0f\u65f6"   },
            { "DUR_MINUTES_DESC",                  "{0} \u5206\u949f"},
            { "IMMEDIATE_INDEF_DESC",              "\u4e0d\u786e\u5b9a\u5c01\u9501\u671f\u73b0\u5728\u542f\u52a8"           },
            { "FREQUENCY_PROMPT",                  "\u9891\u7387\u7c7b\u578b"                },
            { "FREQUENCY_ONE_TIME",                "\u6267\u884c\u4e00\u6b21"                  },

            { "TARGETS_AND_SCHEDULE",              "\u76ee\u6807\u548c\u8c03\u5ea6"    },
            { "TARGET_BLKOUT_STATUS",              "\u5c01\u9501\u72b6\u6001"          },


            { "CASCADE",  		  	     "\u5b8c\u5168\u5c01\u9501"},
            { "NOT_IN_BLACKOUT",                   "\u4e0d\u5728\u5c01\u9501\u5185"         },
            { "IN_BLACKOUT",                       "\u5728\u5c01\u9501\u5185"      },
            { "DEPENDENT_TARGETS",                 "\u4ece\u5c5e\u76ee\u6807"            },
            { "PARENT_NAME",                       "\u7236\u7ea7\u540d\u79f0"            },
            { "PARENT_TYPE",                       "\u7236\u7ea7\u7c7b\u578b"            },
            { "PREV_BLKOUT_MEM_TARGETS",           "\u4ece\u5c01\u9501\u5b9a\u4e49\u4e2d\u5220\u9664\u7684\u76ee\u6807"    },
            { "PREV_BLKOUT_MEM_TARGETS_DEF",
"\u5df2\u5c06\u4e0b\u5217\u76ee\u6807\u4ece\u5c01\u9501\u5b9a\u4e49\u4e2d\u79fb\u53bb, \u56e0\u4e3a\u5c01\u9501\u521b\u5efa\u8005\u5bf9\u8fd9\u4e9b\u76ee\u6807\u4e0d\u518d\u5177\u6709\u64cd\u4f5c\u8005\u6743\u9650, \u6216\u5df2\u5c06\u8fd9\u4e9b\u76ee\u6807\u4ece\u6700\u521d\u9009\u62e9\u7684\u7ec4\u5408\u76ee\u6807\u4e4b\u4e00\u4e2d\u79fb\u53bb\u3002"    },

            { "MISSING_VIEW_PRIVS_MSG_OWNER",
"\u7528\u6237\u5728\u6b64\u5c01\u9501\u7684\u4e00\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u4e0a\u4e0d\u5177\u6709\u67e5\u770b\u6743\u9650\u3002\u8fd9\u4e9b\u76ee\u6807\u6ca1\u6709\u663e\u793a\u5728\u4e0b\u9762\u7684\u76ee\u6807\u8868\u4e2d\u3002\u53ea\u6709\u8d85\u7ea7\u7528\u6237\u624d\u80fd\u4fee\u6539\u6216\u505c\u6b62\u6b64\u5c01\u9501\u3002"   },

            { "MISSING_VIEW_PRIVS_MSG_ALL_USERS",
"\u7528\u6237\u6ca1\u6709\u67e5\u770b\u6b64\u5c01\u9501\u4e2d\u4e00\u4e2a\u6216\u591a\u4e2a\u76ee\u6807\u7684\u6743\u9650\u3002\u8fd9\u4e9b\u76ee\u6807\u4e0d\u663e\u793a\u5728\u4e0b\u9762\u7684\u76ee\u6807\u8868\u4e2d\u3002"                  },

            { "TARGETS_TO_BE_REMOVED",              "\u8981\u5220\u9664\u7684\u76ee\u6807"         },
            { "DEL_CONFIRM_MSG",                   "\u60a8\u5df2\u9009\u62e9\u5220\u9664\u5c01\u9501 \"{0}\"\u3002\u662f\u5426\u7ee7\u7eed?"  },

            { "STOP_CONFIRM_MSG",                  "\u60a8\u5df2\u9009\u62e9\u505c\u6b62\u5c01\u9501 \"{0}\"\u3002\u662f\u5426\u7ee7\u7eed?"  },
            { "STOP_REPEAT_BLKOUT_TIP",            "\u8fd9\u5c06\u505c\u6b62\u6b64\u6b21\u5c01\u9501\u7684\u6240\u6709\u672a\u6765\u6267\u884c\u3002" },
            { "STOP_TARGET_CONFIRM_MSG",           "\u60a8\u5df2\u9009\u62e9\u505c\u6b62\u76ee\u6807 \"{0}\" \u7684\u5c01\u9501\u3002\u662f\u5426\u7ee7\u7eed?"  },
            { "STOP_MULTIPLE_CONFIRM_MSG",         "\u6240\u9009\u76ee\u6807\u5c5e\u4e8e\u5c01\u9501 \"{0}\"\u3002\u505c\u6b62\u6b64\u5c01\u9501\u4e5f\u5c06\u505c\u6b62\u4ee5\u4e0b\u6240\u6709\u76ee\u6807\u7684\u5c01\u9501\u3002\u662f\u5426\u7ee7\u7eed?" },

            { "BLKOUT_NAME",                       "\u5c01\u9501\u540d\u79f0" },

            { "INVALID_BLKOUT_NAME",               "\u5c01\u9501\u540d\u65e0\u6548\u3002"   },
            { "EMPTY_BLKOUT_NAME",                 "\u5c01\u9501\u540d\u4e3a\u7a7a\u3002"   },
            { "BLKOUT_NAME_IN_USE",                "\u5c01\u9501\u540d\u5f53\u524d\u6b63\u5728\u4f7f\u7528\u3002"  },
            { "EMPTY_BLKOUT_NAME_PROMPT",          "\u8f93\u5165\u5c01\u9501\u540d\u3002" },
            { "BLKOUT_NAME_LEN_PROMPT",            "\u5c01\u9501\u540d\u79f0\u7684\u957f\u5ea6\u4e0d\u5f97\u8d85\u8fc7 64 \u4e2a\u5b57\u7b26\u3002"       },
            { "BLKOUT_NAME_ERR_PROMPT",
"\u5c01\u9501\u540d\u79f0\u5fc5\u987b\u4ee5\u5b57\u6bcd\u5b57\u7b26\u5f00\u5934, \u5e76\u4e14\u53ea\u80fd\u5305\u542b\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26, \u7a7a\u683c, '-', '_', '.' \u6216 ':'\u3002"        },
            { "INVALID_COMMENTS",                  "\u6ce8\u91ca\u65e0\u6548"                },
            { "BLKOUT_COMMENTS_LEN_PROMPT",        "\u5c01\u9501\u6ce8\u91ca\u7684\u957f\u5ea6\u4e0d\u5f97\u8d85\u8fc7 2000 \u4e2a\u5b57\u7b26\u3002"         },
            { "REASON_NOT_SELECTED",               "\u672a\u9009\u62e9\u539f\u56e0\u3002"          },
            { "REASON_SELECT_PROMPT",              "\u9009\u62e9\u5c01\u9501\u539f\u56e0\u3002"       },
            { "NEW_REASON",                        "\u65b0\u539f\u56e0"                },
            { "EMPTY_NEW_REASON",                  "\u65b0\u539f\u56e0\u4e3a\u7a7a\u3002"   },
            { "INVALID_NEW_REASON",                "\u65b0\u539f\u56e0\u65e0\u6548\u3002"  },
            { "VALID_NEW_REASON_PROMPT",
"\u539f\u56e0\u5fc5\u987b\u4ee5\u5b57\u6bcd\u5b57\u7b26\u5f00\u5934, \u53ea\u80fd\u5305\u542b\u5b57\u6bcd\u6570\u5b57\u5b57\u7b26\u548c\u7a7a\u683c, \u5e76\u4e14\u957f\u5ea6\u4e0d\u5f97\u8d85\u8fc7 64 \u4e2a\u5b57\u7b26\u3002"        },
            { "REASON_ALREADY_EXISTS",               "\u539f\u56e0\u5df2\u5b58\u5728\u3002"                },
            { "INVALID_START_DATE",                "\u5f00\u59cb\u65e5\u671f\u65e0\u6548\u3002"       },
            { "START_DATE_ERR_PROMPT",             "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u5f00\u59cb\u65e5\u671f\u3002"            },
            { "START_DATE_IN_PAST",                "\u5f00\u59cb\u65e5\u671f\u662f\u8fc7\u53bb\u7684\u65e5\u671f\u3002"               },
            { "START_DATE_PAST_ERR_PROMPT",        "\u8f93\u5165\u5c06\u6765\u7684\u5f00\u59cb\u65e5\u671f\u3002"                },
            { "INVALID_DURATION",                  "\u6301\u7eed\u65f6\u95f4\u65e0\u6548\u3002"         },
            { "INVALID_DURATION_PROMPT",           "\u8bf7\u8f93\u5165\u5927\u4e8e 0 \u7684\u6301\u7eed\u65f6\u95f4\u3002"            },
            { "SHORTER_DURATION",                  "\u6301\u7eed\u65f6\u95f4\u5e94\u8be5\u6bd4\u4ee5\u524d\u8bbe\u7f6e\u7684\u7ed3\u675f\u65f6\u95f4\u66f4\u957f\u3002"     },
            { "SHORTER_DURATION_PROMPT",
"\u8f93\u5165\u4e00\u4e2a\u6bd4\u4ee5\u524d\u8bbe\u7f6e\u7684\u7ed3\u675f\u65f6\u95f4\u66f4\u957f\u7684\u6301\u7eed\u65f6\u95f4\u3002"  },
            { "INVALID_END_DATE",                  "\u7ed3\u675f\u65e5\u671f\u65e0\u6548\u3002"       },
            { "INVALID_END_DATE_PROMPT",           "\u8bf7\u8f93\u5165\u6709\u6548\u7684\u7ed3\u675f\u65e5\u671f\u3002"             },
            { "END_DATE_BEFORE_START",
"\u7ed3\u675f\u65f6\u95f4\u65e9\u4e8e\u5f00\u59cb\u65f6\u95f4\u6216\u4e0e\u5f00\u59cb\u65f6\u95f4\u76f8\u540c\u3002"  },
            { "END_DATE_BEFORE_START_PROMPT",
"\u8f93\u5165\u4e00\u4e2a\u665a\u4e8e\u5f00\u59cb\u65f6\u95f4\u7684\u7ed3\u675f\u65f6\u95f4\u3002"  },

            { "CACHE_EXPIRED",            "\u9ad8\u901f\u7f13\u5b58\u5df2\u5931\u6548\u3002"  },

            { "MISSING_CACHED_DATA",            "\u7f3a\u5c11\u9884\u671f\u7684\u6570\u636e\u3002"  },

            { "MISSING_CACHED_DATA_PROMPT",            "\u8bf7\u91cd\u8bd5\u8be5\u64cd\u4f5c\u3002"  },

            { "NO_TIMEZONE",   "\u672a\u9009\u62e9\u65f6\u533a" },

            { "NO_TIMEZONE_PROMPT",   "\u9009\u62e9\u65f6\u533a" },


            { "SHORTER_END_DATE",                  "\u7ed3\u675f\u65f6\u95f4\u5e94\u6bd4\u4ee5\u524d\u8bbe\u7f6e\u7684\u7ed3\u675f\u65f6\u95f4\u66f4\u665a\u3002"     },
            { "SHORTER_END_DATE_PROMPT",
"\u8f93\u5165\u4e00\u4e2a\u6bd4\u4ee5\u524d\u8bbe\u7f6e\u7684\u7ed3\u675f\u65f6\u95f4\u66f4\u665a\u7684\u7ed3\u675f\u65f6\u95f4\u3002"  },
            { "DURATION_IN_HRS_MINUTES", "\u6301\u7eed\u65f6\u95f4\u5e94\u5f53\u662f\u91cd\u590d\u5c01\u9501\u7684\u5c0f\u65f6\u6570\u548c\u5206\u949f\u6570\u3002"},
            { "DURATION_IN_HRS_MINUTES_PROMPT", "\u7528\u5c0f\u65f6\u6570\u548c\u5206\u949f\u6570\u8f93\u5165\u6301\u7eed\u65f6\u95f4\u3002"},
            { "REPEAT_INTERVAL_END_DATE",          "\u91cd\u590d\u65f6\u95f4\u95f4\u9694\u7ed3\u675f\u65e5\u671f"  },
            { "INVALID_FREQUENCY",                 "\u9891\u7387\u65e0\u6548\u3002"         },
            { "INVALID_FREQUENCY_PROMPT",          "\u8bf7\u8f93\u5165\u5927\u4e8e 0 \u7684\u9891\u7387\u3002"          },
            { "REPEAT_FREQUENCY_LESS_THAN_MIN_PROMPT", "\u8bf7\u8f93\u5165\u5927\u4e8e 15 \u5206\u949f\u7684\u9891\u7387\u3002"          },
            { "REPEAT_FREQUENCY_MIN_TIP",
"\u91cd\u590d\u9891\u7387\u81f3\u5c11\u4e3a 15 \u5206\u949f\u3002"                    },
            { "REPEAT_FREQUENCY_LESS_THAN_DUR",    "\u4e24\u4e2a\u8fde\u7eed\u5c01\u9501\u4e4b\u95f4\u7684\u5dee\u5f02\u5c0f\u4e8e\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"     },
            { "REPEAT_FREQUENCY_LESS_THAN_DUR_PROMPT",
"\u8bf7\u8f93\u5165\u5927\u4e8e (\u6216\u7b49\u4e8e) \u5c01\u9501\u6301\u7eed\u65f6\u95f4\u7684\u91cd\u590d\u9891\u7387\u3002"            },
            { "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN",    "\u4e24\u4e2a\u8fde\u7eed\u5c01\u9501\u4e4b\u95f4\u7684\u5dee\u5f02\u81f3\u5c11\u5e94\u6bd4\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u957f 5 \u5206\u949f\u3002"     },
            { "REPEAT_FREQUENCY_LESS_THAN_DUR_5MIN_PROMPT",
"\u8bf7\u8f93\u5165\u81f3\u5c11\u6bd4\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u957f 5 \u5206\u949f\u7684\u91cd\u590d\u9891\u7387\u3002"            },
            { "NO_DAYS_OF_WEEK_SELECTED",          "\u672a\u9009\u62e9\u4e00\u5468\u4e2d\u7684\u67d0\u51e0\u5929\u3002"                    },
            { "DAYS_OF_WEEK_SEL_PROMPT",
"\u5e94\u81f3\u5c11\u9009\u62e9\u4e00\u5468\u4e2d\u7684\u67d0\u4e00\u5929\u3002"                 },
            { "SOME_REPEAT_FREQUENCY_LESS_THAN_DUR",    "\u4e00\u4e2a\u6216\u591a\u4e2a\u8fde\u7eed\u5c01\u9501\u4e4b\u95f4\u7684\u5dee\u5f02\u5c0f\u4e8e\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"     },
            { "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_PROMPT",
"\u9009\u62e9\u5927\u4e8e\u6216\u7b49\u4e8e\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u7684\u95f4\u9694\u65f6\u95f4 (\u4e00\u5468\u4e2d\u7684\u67d0\u51e0\u5929), \u6216\u8005\u51cf\u5c11\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"            },
            { "DAYS_OF_WEEK_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
"\u9009\u62e9\u81f3\u5c11\u6bd4\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u957f 5 \u5206\u949f\u7684\u95f4\u9694\u65f6\u95f4 (\u4e00\u5468\u4e2d\u7684\u67d0\u51e0\u5929), \u6216\u8005\u51cf\u5c11\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"            },
            { "NO_DAYS_OF_MONTH_SELECTED",         "\u672a\u9009\u62e9\u4e00\u4e2a\u6708\u4e2d\u7684\u67d0\u51e0\u5929\u3002"                    },
            { "DAYS_OF_MONTH_SEL_PROMPT",
"\u5e94\u81f3\u5c11\u9009\u62e9\u4e00\u4e2a\u6708\u4e2d\u7684\u67d0\u4e00\u5929\u3002"                },
            { "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_PROMPT",
"\u9009\u62e9\u5927\u4e8e\u6216\u7b49\u4e8e\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u7684\u95f4\u9694\u65f6\u95f4 (\u4e00\u4e2a\u6708\u4e2d\u7684\u67d0\u51e0\u5929), \u6216\u8005\u51cf\u5c11\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"            },
            { "DAYS_OF_MONTH_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
"\u9009\u62e9\u81f3\u5c11\u6bd4\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u957f 5 \u5206\u949f\u7684\u95f4\u9694\u65f6\u95f4 (\u4e00\u4e2a\u6708\u4e2d\u7684\u67d0\u51e0\u5929), \u6216\u8005\u51cf\u5c11\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"            },

            { "NO_DAYS_IN_YEAR_SEL", "\u672a\u9009\u62e9\u4e00\u5e74\u4e2d\u7684\u67d0\u51e0\u5929\u3002" },
            { "NO_DAYS_IN_YEAR_SEL_PROMPT", "\u5e94\u81f3\u5c11\u9009\u62e9\u4e00\u5e74\u4e2d\u7684\u67d0\u4e00\u5929\u3002" },
            { "DUP_DAYS_IN_YEAR_SEL", "\u6240\u9009\u62e9\u7684\u4e24\u5929\u6216\u4e24\u5929\u4ee5\u4e0a\u7684\u65f6\u95f4\u662f\u91cd\u590d\u7684\u3002" },
            { "DUP_DAYS_IN_YEAR_SEL_PROMPT", "\u8bf7\u9009\u62e9\u4e0d\u91cd\u590d\u7684\u4e00\u5e74\u4e2d\u7684\u67d0\u51e0\u5929\u3002" },

            { "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_PROMPT",
"\u9009\u62e9\u5927\u4e8e\u6216\u7b49\u4e8e\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u7684\u95f4\u9694\u65f6\u95f4 (\u4e00\u5e74\u4e2d\u7684\u67d0\u51e0\u5929), \u6216\u8005\u51cf\u5c11\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"  },
            { "DAYS_IN_YEAR_DIFF_LESS_THAN_DUR_5MIN_PROMPT",
"\u9009\u62e9\u81f3\u5c11\u6bd4\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u957f 5 \u5206\u949f\u7684\u95f4\u9694\u65f6\u95f4 (\u4e00\u5e74\u4e2d\u7684\u67d0\u51e0\u5929), \u6216\u8005\u51cf\u5c11\u5c01\u9501\u6301\u7eed\u65f6\u95f4\u3002"  },
            { "DAYS_IN_YEAR_NOT_BTWN_START_END_SEL", "\u6240\u9009\u7684\u4e00\u5e74\u4e2d\u7684\u67d0\u4e00\u5929\u6216\u67d0\u51e0\u5929\u4e0d\u5728\u5c01\u9501\u7684\u6240\u9009\u5f00\u59cb\u65e5\u671f\u548c\u7ed3\u675f\u65e5\u671f\u4e4b\u95f4\u3002" },
            { "DAYS_IN_YEAR_NOT_BTWN_START_END_PROMPT", "\u8f93\u5165\u4f4d\u4e8e\u6240\u9009\u7684\u5f00\u59cb\u65e5\u671f\u548c\u7ed3\u675f\u65e5\u671f\u4e4b\u95f4\u7684\u4e00\u5e74\u4e2d\u7684\u67d0\u51e0\u5929\u3002" },


            { "REPEAT_INTERVAL_DEF",               "\u6bcf {0} {1}"                    },
            { "REPEAT_INTERVAL_HRS_MIN_DEF",               "\u6bcf {0} \u5c0f\u65f6 {1} \u5206\u949f"                    },
            { "REPEAT_INTERVAL_WEEK_DEF",          "\u6bcf\u661f\u671f\u7684 {0}"                   },
            { "REPEAT_INTERVAL_MONTH_DEF",         "\u6bcf\u6708\u7684\u4ee5\u4e0b\u51e0\u5929: {0}"               },
            { "REPEAT_INTERVAL_YEAR_DEF",          "\u6bcf\u5e74\u7684\u4ee5\u4e0b\u51e0\u5929: {0}"               },
            { "REPEAT_INTERVAL_SPEC_DATES_DEF",    "\u5728\u4e0b\u9762\u51e0\u4e2a\u65e5\u671f: {0}"               },


            { "REPEAT_TYPE_TIP",
"\u5c01\u9501\u5f00\u59cb\u4ee5\u540e, \u4e0d\u80fd\u5c06\u91cd\u590d\u7c7b\u578b\u4ece\u91cd\u590d\u66f4\u6539\u4e3a\u4e0d\u91cd\u590d, \u53cd\u4e4b\u4ea6\u7136\u3002" },

            { "NO_MODIFY_PRIVS",               "\u7528\u6237\u6ca1\u6709\u4fee\u6539\u5c01\u9501 \"{0}\" \u7684\u6743\u9650\u3002" },

            { "NOT_CREATED_BY",               "\u7528\u6237\u4e0d\u662f\u8d85\u7ea7\u7ba1\u7406\u5458\u6216\u5c01\u9501 \"{0}\" \u7684\u521b\u5efa\u8005\u3002" },

            { "AGENT_CREATED",               "\u5df2\u5728\u67d0\u4e2a\u4ee3\u7406\u4e2d\u542f\u52a8\u5c01\u9501 \"{0}\", \u56e0\u6b64\u65e0\u6cd5\u4ece\u63a7\u5236\u53f0\u8fdb\u884c\u4fee\u6539\u3002" },

            { "NO_CRT_LIKE_AGENT_CRTD", "\u5c01\u9501 \"{0}\"  \u5df2\u5728\u4ee3\u7406\u5904\u521d\u59cb\u5316\u3002\u5bf9\u4e8e\u5df2\u5728\u4ee3\u7406\u5904\u521d\u59cb\u5316\u7684\u5c01\u9501, \u4e0d\u518d\u5141\u8bb8\u6267\u884c\u7c7b\u4f3c\u521b\u5efa\u64cd\u4f5c\u3002"},

            { "NO_SUCH_BLACKOUT",               "\u672a\u627e\u5230\u5c01\u9501 \"{0}\"\u3002" },

            { "INV_STATE_FOR_MOD",               "\u4e0d\u80fd\u5728\u5f53\u524d\u72b6\u6001\u4e0b\u4fee\u6539\u5c01\u9501 \"{0}\"\u3002" },

            { "INV_STATE_FOR_DEL",               "\u4e0d\u80fd\u5728\u5f53\u524d\u72b6\u6001\u4e0b\u5220\u9664\u5c01\u9501 \"{0}\"\u3002\u4ec5\u5f53\u5c01\u9501\u5904\u4e8e\u505c\u6b62\u6216\u7ed3\u675f\u72b6\u6001\u65f6, \u624d\u80fd\u5c06\u5176\u5220\u9664\u3002" },

            { "INV_STATE_FOR_STOP",               "\u4e0d\u80fd\u5728\u5f53\u524d\u72b6\u6001\u4e0b\u505c\u6b62\u5c01\u9501 \"{0}\"\u3002\u4ec5\u5f53\u5c01\u9501\u4e0d\u5904\u4e8e\u5c01\u9501\u72b6\u6001, \u6216\u8005\u5b8c\u5168\u6216\u90e8\u5206\u5904\u4e8e\u5c01\u9501\u72b6\u6001\u65f6, \u624d\u80fd\u5c06\u5176\u505c\u6b62\u3002" },

            { "NO_PRIVS_ON_SEL_TARGETS",               "\u5bf9\u4e8e\u5c01\u9501 \"{0}\" \u4e2d\u7684\u5168\u90e8\u6240\u9009\u76ee\u6807, \u7528\u6237\u6ca1\u6709 OPERATOR \u6743\u9650, \u56e0\u6b64\u4e0d\u80fd\u4ee5\u4efb\u4f55\u65b9\u5f0f\u4fee\u6539\u6b64\u5c01\u9501\u3002" },

            { "NO_PRIVS_ON_HOST_TARGETS",               "\u5bf9\u4e8e\u5c01\u9501 \"{0}\" \u4e2d\u7684\u4e00\u53f0\u6216\u591a\u53f0\u4e3b\u673a\u4e0a\u7684\u6240\u6709\u76ee\u6807, \u7528\u6237\u6ca1\u6709 OPERATOR \u6743\u9650, \u56e0\u6b64\u4e0d\u80fd\u4ee5\u4efb\u4f55\u65b9\u5f0f\u4fee\u6539\u6b64\u5c01\u9501\u3002" },

            { "ERR_GETTING_BLACKOUTS",            "\u68c0\u7d22\u5c01\u9501\u65f6\u51fa\u9519\u3002"         },
            { "ERR_GETTING_BLACKOUT",            "\u68c0\u7d22\u5c01\u9501 \"{0}\" \u65f6\u51fa\u9519: {1}\u3002"           },

            { "ERROR_EDITING",                     "\u7f16\u8f91\u5c01\u9501 \"{0}\" \u65f6\u51fa\u9519: \u5bf9\u4e8e\u4e0b\u9762\u6807\u8bb0\u4e3a\u7ea2\u8272\u7684\u76ee\u6807, \u6b64\u5c01\u9501\u7684\u521b\u5efa\u8005 \"{1}\" \u6ca1\u6709 OPERATOR \u6743\u9650\u3002\u7528\u6237\u4e0d\u80fd\u4ee5\u4efb\u4f55\u65b9\u5f0f\u4fee\u6539\u6b64\u5c01\u9501\u3002\u8981\u4fee\u6539\u6b64\u5c01\u9501, \u5e94\u4f7f\u521b\u5efa\u8005\u5bf9\u6807\u8bb0\u4e3a\u7ea2\u8272\u7684\u76ee\u6807\u5177\u6709 OPERATOR \u6743\u9650\u3002" },

            { "GENERIC_EDITING_ERROR", "\u7f16\u8f91\u5c01\u9501 \"{0}\" \u65f6\u51fa\u9519: {1}\u3002"},

            { "ERROR_CREATING",
"\u521b\u5efa\u5c01\u9501 \"{0}\" \u65f6\u51fa\u9519: \u5bf9\u4e8e\u5c01\u9501\u4e2d\u7684\u5168\u90e8\u6240\u9009\u76ee\u6807, \u7528\u6237\u6ca1\u6709 OPERATOR \u6743\u9650, \u56e0\u6b64\u4e0d\u80fd\u4ee5\u4efb\u4f55\u65b9\u5f0f\u521b\u5efa\u6b64\u5c01\u9501\u3002\u8981\u521b\u5efa\u6b64\u5c01\u9501, \u5e94\u4f7f\u7528\u6237\u5bf9\u5168\u90e8\u6240\u9009\u76ee\u6807\u5177\u6709 OPERATOR  \u6743\u9650\u3002"      },

            { "BLACKOUT_EXISTS",                   "\u521b\u5efa\u5c01\u9501 \"{0}\" \u65f6\u51fa\u9519: \u5bf9\u4e8e\u6b64\u7528\u6237, \u5177\u6709\u6b64\u540d\u79f0\u7684\u5c01\u9501\u5df2\u7ecf\u5b58\u5728\u3002"    },

            { "ERROR_STOPPING",                    "\u505c\u6b62\u5c01\u9501 \"{0}\" \u65f6\u51fa\u9519: {1}\u3002"      },
            { "ERROR_STOPPING_BLACKOUT",           "\u505c\u6b62 \"{0}\" \u7684\u5c01\u9501\u65f6\u51fa\u9519: {1}\u3002" },
            { "ERROR_DELETING",                    "\u5220\u9664\u5c01\u9501 \"{0}\" \u65f6\u51fa\u9519: {1}\u3002"      },
            { "NO_DELETE_PRIVS",                   "\u7528\u6237\u6ca1\u6709\u5220\u9664\u5c01\u9501 \"{0}\" \u7684\u6743\u9650\u3002"     },
            { "NO_STOP_PRIVS",                   "\u7528\u6237\u6ca1\u6709\u505c\u6b62\u5c01\u9501 \"{0}\" \u7684\u6743\u9650\u3002"     },
            { "AGENT_START_FAILED",   "\u8b66\u544a: \u5f53\u524d\u65e0\u6cd5\u8bbf\u95ee\u4ee3\u7406\u3002\u5f53\u53ef\u4ee5\u8bbf\u95ee\u4ee3\u7406\u65f6\u4f1a\u81ea\u52a8\u91cd\u8bd5\u3002" },
            { "AGENT_STOP_FAILED",   "\u9519\u8bef: \u7531\u4e8e\u4ee3\u7406\u4e0d\u53ef\u7528\u800c\u65e0\u6cd5\u505c\u6b62\u5c01\u9501\u3002\u5f53\u4ee3\u7406\u53ef\u7528\u65f6\u91cd\u8bd5 '\u505c\u6b62\u5c01\u9501'\u3002" },
            { "BLKOUT_CREATE_SUCCESS",             "\u5df2\u6210\u529f\u521b\u5efa\u5c01\u9501 \"{0}\"\u3002"  },
            { "BLKOUT_EDIT_SUCCESS",             "\u5df2\u6210\u529f\u4fee\u6539\u5c01\u9501 \"{0}\"\u3002"  },
            { "BLKOUT_REP_EDIT_SUCCESS",
"\u5df2\u6210\u529f\u4fee\u6539\u5c01\u9501 \"{0}\"\u3002\u7531\u4e8e\u5c01\u9501\u5df2\u542f\u52a8, \u6240\u505a\u66f4\u6539\u5c06\u5728\u4e0b\u6b21\u542f\u52a8\u5c01\u9501\u65f6\u751f\u6548\u3002" },
            { "BLKOUT_REP_MODIFY_TIP",   "\u5bf9\u5df2\u7ecf\u5f00\u59cb\u7684\u91cd\u590d\u5c01\u9501\u6240\u4f5c\u7684\u66f4\u6539\u5c06\u5728\u4e0b\u6b21\u5c01\u9501\u65f6\u751f\u6548\u3002" },
            { "BLKOUT_STOP_SUCCESS",   "\u5df2\u6210\u529f\u5904\u7406\u505c\u6b62\u5c01\u9501 \"{0}\" \u7684\u8bf7\u6c42\u3002" },
            { "BLKOUT_TARGET_STOP_SUCCESS",   "\u5df2\u6210\u529f\u5904\u7406\u505c\u6b62 \"{0}\" \u7684\u5c01\u9501\u7684\u8bf7\u6c42\u3002" },
            { "BLKOUT_DELETE_SUCCESS",               "\u5df2\u6210\u529f\u5220\u9664\u5c01\u9501 \"{0}\"\u3002"   },
            { "TARGET_BLKOUT_DESC",      "\u8fd9\u4e9b\u662f\u5f53\u524d\u9488\u5bf9\u6b64\u76ee\u6807\u8c03\u5ea6\u6216\u5b9e\u65bd\u7684\u5c01\u9501\u3002" },
            { "CANT_EDIT_SCHEDULE_MSG",            "\u5982\u679c\u5728\u67d0\u4e2a\u5c01\u9501\u5f00\u59cb\u540e\u5220\u9664\u76ee\u6807\u6216\u8be5\u5c01\u9501\u4e0d\u5904\u4e8e\u201c\u5df2\u5f00\u59cb\u201d\u72b6\u6001, \u5219\u4e0d\u80fd\u4fee\u6539\u8c03\u5ea6\u3002" },


            { "BLACKOUT_OCCURRENCE_HDR",          "\u53d1\u751f"     },
            { "BLACKOUT_HISTORY_HDR", "\u5c01\u9501\u5386\u53f2\u8bb0\u5f55"},
            { "BLACKOUT_HISTORY_LIMIT_TIP", "\u4ec5\u663e\u793a\u6700\u65b0\u7684 {0} \u884c\u3002"},
            { "CANT_EDIT_SCHEDULE_MSG1",   "\u5982\u679c\u5728\u67d0\u4e2a\u5c01\u9501\u5f00\u59cb\u540e\u5220\u9664\u76ee\u6807\u6216\u8be5\u5c01\u9501\u4e0d\u5904\u4e8e\u5b8c\u5168\u5c01\u9501\u72b6\u6001, \u5219\u4e0d\u80fd\u4fee\u6539\u8c03\u5ea6\u3002"      },

            { "PREVIOUS_TIMEZONE_DELTA_MSG",  "\u6b64\u5c01\u9501\u662f\u7528 Enterprise Manager \u7684\u65e7\u7248\u672c\u521b\u5efa\u7684\u3002\u6b64\u5c01\u9501\u7684\u4e0a\u4e00\u65f6\u533a\u662f {0}\u3002\u5df2\u9009\u62e9\u65b0\u7684\u65f6\u533a\u3002"},
            { "PREVIOUS_TIMEZONE_DELTA_MSG_MULTIPLE_TARGETS",  "\u6b64\u5c01\u9501\u662f\u7528 Enterprise Manager \u7684\u65e7\u7248\u672c\u521b\u5efa\u7684\u3002\u6b64\u5c01\u9501\u7684\u4e0a\u4e00\u65f6\u533a\u662f {0}\u3002\u8bf7\u4e3a\u6b64\u5c01\u9501\u9009\u62e9\u9002\u5f53\u7684\u65f6\u533a\u3002"},

            { "BLKOUT_ADD_REASON_SUCCESS",  "\u5df2\u6210\u529f\u6dfb\u52a0\u5c01\u9501\u539f\u56e0\u3002"},
            { "NEED_OPERATOR_TIP",                 "\u9700\u8981\u64cd\u4f5c\u8005\u6743\u9650"    },
            { "FULL_NO_OPERATOR_VIEW_TIP",
"\"\u9700\u8981\u64cd\u4f5c\u8005\u6743\u9650\" \u610f\u5473\u7740, \u63d0\u4ea4\u5c01\u9501\u7684\u7ba1\u7406\u5458\u5f53\u524d\u4e0d\u5177\u5907\u5bf9\u76ee\u6807\u7684\u64cd\u4f5c\u8005\u6743\u9650, \u56e0\u6b64\u8be5\u76ee\u6807\u4e0d\u4f1a\u88ab\u5c01\u9501\u3002\u5982\u679c\u5728\u5c01\u9501\u542f\u52a8\u524d\u5411\u6b64\u7ba1\u7406\u5458\u6388\u4e88\u6240\u9700\u6743\u9650, \u5219\u8be5\u76ee\u6807\u5c06\u88ab\u5c01\u9501\u3002" },

            { "MEMBER_NO_OPERATOR_VIEW_TIP",             "\"\u9700\u8981\u64cd\u4f5c\u8005\u6743\u9650\" \u610f\u5473\u7740, \u63d0\u4ea4\u5c01\u9501\u7684\u7ba1\u7406\u5458\u5f53\u524d\u4e0d\u5177\u5907\u5bf9\u76ee\u6807\u7684\u64cd\u4f5c\u8005\u6743\u9650, \u56e0\u6b64\u65e0\u6cd5\u9009\u62e9\u5c01\u9501\u76ee\u6807\u3002" },

            { "SELECT_TARGET_TYPE",                "\u9009\u62e9\u76ee\u6807\u7c7b\u578b"   },

            { "ENTER_TARGET_NAME",                 "\u8f93\u5165\u76ee\u6807\u540d\u79f0"   },
            { "SELECT_PARENT_TYPE",                "\u9009\u62e9\u7236\u7c7b\u578b"   },

            { "ENTER_PARENT_NAME",                 "\u8f93\u5165\u7236\u7ea7\u540d\u79f0"   },
            { "NO_JAVASCRIPT_MSG",
"\u672c\u9875\u4f7f\u7528 JavaScript \u6267\u884c\u503c\u5217\u8868\u67e5\u627e\u3002\u60a8\u7684\u6d4f\u89c8\u5668\u4e0d\u652f\u6301\u6216\u8005\u7981\u7528\u4e86 JavaScript\u3002\u8bf7\u542f\u7528 JavaScript \u6216\u8005\u5347\u7ea7\u60a8\u7684\u6d4f\u89c8\u5668\u3002"          },

            { "SELECT_REASON",                  "\u9009\u62e9\u539f\u56e0"   },
            { "ENTER_COMMENTS",                "\u4e3a\u5c01\u9501\u8f93\u5165\u5907\u6ce8"   },


            { "DELETE_CONFIRMATION_SUMMARY",   "\u5c01\u9501\u4e2d\u7684\u76ee\u6807 " },
            { "COMPOSITESEL_SUMMARY", "\u6210\u5458\u76ee\u6807"},


            { "ALL_DATE_TIP",    "\u5bf9\u4e8e\u6d3b\u52a8\u7684\u5c01\u9501, \u65e5\u671f\u8868\u793a\u5f00\u59cb\u65e5\u671f, \u5bf9\u4e8e\u5c06\u6765\u7684\u5c01\u9501, \u65e5\u671f\u8868\u793a\u4e0b\u4e00\u4e2a\u8c03\u5ea6\u65e5\u671f, \u5bf9\u4e8e\u5386\u53f2\u5c01\u9501, \u65e5\u671f\u8868\u793a\u7ed3\u675f\u65e5\u671f\u3002"     },

            { "NOT_APPLICABLE",    "n/a"     },

            { "INVALID_TIMEZONE_MSG",   "\u6b64\u5c01\u9501\u7684\u67d0\u4e2a\u6216\u67d0\u4e9b\u76ee\u6807\u6709\u4e0d\u652f\u6301\u7684\u65f6\u533a\u3002\u8bf7\u4e3a\u6b64\u5c01\u9501\u9009\u62e9\u4e00\u4e2a\u5408\u9002\u7684\u65f6\u533a\u3002"     },

// Rebackout

          { "CREATE_RBK_TITLE",  "\u521b\u5efa\u56de\u6eaf\u5c01\u9501"    },
          { "TIME_PERIOD",  "\u65f6\u6bb5"    },
          { "CREATE_RBK_HDR", "\u521b\u5efa\u56de\u6eaf\u5c01\u9501: {0}"},

          { "RBK_TARGET_SEL_PROMPT",               "\u53ea\u80fd\u4e3a\u8fc7\u53bb\u7684\u67d0\u4e2a\u65f6\u6bb5\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u3002\u8fd9\u5c06\u66f4\u6539\u9009\u5b9a\u8fdb\u884c\u5c01\u9501\u7684\u76ee\u6807\u7684\u53ef\u7528\u6027\u6570\u636e\u3002\u60a8\u53ea\u80fd\u770b\u89c1\u5bf9\u5176\u6709\u201c\u64cd\u4f5c\u8005\u201d\u6743\u9650\u7684\u76ee\u6807\u3002\u4e0d\u663e\u793a\u4ee3\u7406, \u56e0\u4e3a\u5b83\u4eec\u53ea\u80fd\u4f5c\u4e3a\u4e3b\u673a\u5c01\u9501\u7684\u4e00\u90e8\u5206\u88ab\u5c01\u9501\u3002"      },
          { "RBK_NO_OPERATOR_PRIV_TIP",             "\"\u9700\u8981\u64cd\u4f5c\u8005\u6743\u9650\" \u610f\u5473\u7740, \u60a8\u5f53\u524d\u4e0d\u5177\u5907\u5bf9\u76ee\u6807\u7684\u64cd\u4f5c\u8005\u6743\u9650, \u56e0\u6b64\u76ee\u6807\u65e0\u6cd5\u52a0\u5165\u5f53\u524d\u7684\u56de\u6eaf\u5c01\u9501\u3002" },
          { "RBK_TIME_PERIOD_PROMPT",               "\u4e3a\u56de\u6eaf\u5c01\u9501\u6307\u5b9a\u65f6\u6bb5, \u6216\u8005\u4ece\u53ef\u4f9b\u6240\u9009\u76ee\u6807\u4f7f\u7528\u7684\u5173\u95ed\u6301\u7eed\u65f6\u95f4\u4e2d\u8fdb\u884c\u9009\u62e9\u3002" },
          { "RBK_END",                   "\u7ed3\u675f"    },
          { "START_DATE_IN_FUTURE",    "\u5c06\u6765\u7684\u5f00\u59cb\u65e5\u671f"   },
          { "START_DATE_FUTURE_ERR_PROMPT",       "\u8f93\u5165\u8fc7\u53bb\u7684\u5f00\u59cb\u65e5\u671f\u3002"     },
          { "END_DATE_IN_FUTURE", "\u5c06\u6765\u7684\u7ed3\u675f\u65e5\u671f"     },
          { "END_DATE_FUTURE_ERR_PROMPT",       "\u8f93\u5165\u8fc7\u53bb\u7684\u7ed3\u675f\u65e5\u671f\u3002"     },
          { "RBK_CREATE_SUCCESS", "\u56de\u6eaf\u5c01\u9501\u5df2\u6210\u529f\u521b\u5efa\u3002\u5df2\u7ecf\u66f4\u65b0\u4e86\u6307\u5b9a\u76ee\u6807\u7684\u53ef\u7528\u6027\u8bb0\u5f55\u3002\u6ce8: \u4e0b\u8868\u4e2d\u6ca1\u6709\u663e\u793a\u56de\u6eaf\u5c01\u9501\u7684\u8be6\u7ec6\u8d44\u6599\u3002"      },

          { "RBK_SUMMARY_PROMPT",               "\u201c\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u201d\u5c06\u66f4\u65b0\u6240\u9009\u76ee\u6807\u5728\u6307\u5b9a\u65f6\u6bb5\u5185\u7684\u53ef\u7528\u6027\u6570\u636e\u3002\u6ce8: \u6307\u5b9a\u76ee\u6807\u7684\u53ef\u7528\u6027\u6570\u636e\u5c06\u53d1\u751f\u66f4\u6539, \u8fd9\u662f\u56e0\u4e3a\u201c\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u201d\u65e0\u6cd5\u64a4\u6d88\u3002"      },
          { "SPECIFY_TIME",   "\u6307\u5b9a\u65f6\u6bb5"     },

          { "DOWNTIME_TIME_PERIOD_PROMPT",               "\u4ece\u8868\u4e2d\u9009\u62e9\u76ee\u6807, \u7136\u540e\u6240\u9009\u76ee\u6807\u7684\u5173\u95ed\u65f6\u95f4\u4fe1\u606f\u5c06\u663e\u793a\u5728\u4e0b\u8868\u4e2d\u3002\u56de\u6eaf\u5c01\u9501\u5173\u95ed\u65f6\u6bb5\u5c06\u8bbe\u7f6e\u4e3a\u5bf9\u5e94\u4e8e\u8868\u4e2d\u6240\u9009\u5173\u95ed\u65f6\u95f4\u884c\u7684\u65f6\u6bb5\u3002"      },

          { "CUSTOM_TIME_CHOICE",  "\u5b9a\u5236"    },
          { "AVAIL_DATA_TIME",   "\u4ece\u76ee\u6807\u5173\u95ed\u6301\u7eed\u65f6\u95f4"    },
          { "CUSTOM_TIME_PROMPT",               "\u4f7f\u7528\u76ee\u6807\u65f6\u533a\u4e3a\u56de\u6eaf\u5c01\u9501\u6307\u5b9a\u65f6\u6bb5\u3002\u5982\u679c\u76ee\u6807\u8de8\u591a\u4e2a\u65f6\u533a, \u5219\u53ef\u4ee5\u9009\u62e9\u65f6\u533a, \u4f46\u662f\u5c01\u9501\u5c06\u5bf9\u6240\u6709\u7684\u76ee\u6807\u540c\u65f6\u751f\u6548\u3002\u5f00\u59cb\u65f6\u95f4\u548c\u7ed3\u675f\u65f6\u95f4\u5e94\u8be5\u65e9\u4e8e\u5f53\u524d\u65f6\u95f4\u3002"     },

        { "NO_REASON_SPEC", "\u6ca1\u6709\u6307\u5b9a\u539f\u56e0\u3002"    },

// Rebackout configuration

          { "RBK_CONFIG_TITLE",   "\u56de\u6eaf\u5c01\u9501\u914d\u7f6e"    },
          { "RBK_CONFIG_PROMPT",   "\u542f\u7528\u6216\u7981\u7528\u56de\u6eaf\u5c01\u9501\u529f\u80fd\u3002\u542f\u7528\u6b64\u529f\u80fd\u5c06\u5141\u8bb8 EM \u7528\u6237\u5177\u6709\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u7684\u9002\u5f53\u6743\u9650\u3002"     },
          { "ENABLE_CHECKBOX_TEXT",   "\u542f\u7528\u56de\u6eaf\u5c01\u9501\u529f\u80fd"     },
          { "RBK_CONFIG_ENABLE_SUCCESS",   "\u5df2\u6210\u529f\u542f\u7528\u56de\u6eaf\u5c01\u9501\u3002"     },
          { "RBK_CONFIG_DISABLE_SUCCESS",   "\u5df2\u6210\u529f\u7981\u7528\u56de\u6eaf\u5c01\u9501\u3002"     },
          { "SPECIFY_TARGETS",   "\u9009\u62e9\u76ee\u6807"     },

          { "TARGET_NAME_TYPE_PAIR",   "{0}({1})"     },
          { "AVAIL_DATA_TABLE_SUMMARY",   "\u6240\u9009\u76ee\u6807\u7684\u53ef\u7528\u6027\u5173\u95ed\u65f6\u95f4\u6570\u636e"     },
          { "NO_AVAIL_DATA_FOR_TAR",   "\u65e0\u76ee\u6807\u5173\u95ed\u65f6\u95f4\u6570\u636e"     },
          { "FROM",   "\u4ece"     },



          { "TO",   "\u5230"     },
          { "NO_TARGET_AVAIL_DATA_SEL_PROMPT",   "\u8bf7\u66f4\u6539\u76ee\u6807\u9009\u62e9, \u5e76\u5728\u4e0b\u8868\u4e2d\u9009\u62e9\u5173\u95ed\u6301\u7eed\u65f6\u95f4; \u6216\u8005\u4e3a\u65f6\u6bb5\u9009\u62e9\u201c\u5b9a\u5236\u201d, \u5e76\u6307\u5b9a\u65f6\u6bb5\u3002"     },
          { "NO_TARGET_AVAIL_DATA_SEL",   "\u672a\u9009\u62e9\u76ee\u6807\u5173\u95ed\u6301\u7eed\u65f6\u95f4"     },
          { "TARGET_DOWNTIME_DURATION",   "\u76ee\u6807\u5173\u95ed\u6301\u7eed\u65f6\u95f4"      },

          { "AVAIL_DATA_ERROR",   "\u76ee\u6807\u5173\u95ed\u65f6\u95f4\u6570\u636e"      },
          { "AVAIL_DATA_ERROR_MSG",   "\u63d0\u53d6\u53ef\u7528\u6027\u8bb0\u5f55\u65f6\u51fa\u9519\u3002"      },
          { "START_BEFORE_AVAIL",   "\u8bf7\u91cd\u65b0\u8f93\u5165\u5f00\u59cb\u65f6\u95f4\u3002\u5f00\u59cb\u65f6\u95f4\u5e94\u665a\u4e8e\u6240\u6709\u76ee\u6807\u5747\u5b58\u5728\u53ef\u7528\u6027\u6570\u636e\u7684\u65f6\u95f4\u3002\u5728\u6307\u5b9a\u65f6\u95f4\u6ca1\u6709\u53ef\u7528\u6027\u6570\u636e\u7684\u76ee\u6807\u663e\u793a\u5728\u4e0b\u8868\u4e2d\u3002"      },
          { "START_BEFORE_AVAIL_PROMPT",   "\u8bf7\u8f93\u5165\u5f00\u59cb\u65f6\u95f4, \u4f7f\u6240\u6709\u76ee\u6807\u5747\u5b58\u5728\u53ef\u7528\u6027\u6570\u636e\u3002\u8bf7\u53c2\u8003\u4e0b\u9762\u7684\u53ef\u7528\u6027\u8868\u3002"      },

          { "UNSUP_CUR_TARGET_STATE",   "\u8bf7\u91cd\u65b0\u8f93\u5165\u7ed3\u675f\u65f6\u95f4\u3002\u7ed3\u675f\u65f6\u95f4\u5e94\u65e9\u4e8e\u6240\u6709\u76ee\u6807\u5747\u5904\u4e8e\u65e0\u6cd5\u8bbf\u95ee, \u51fa\u9519\u6216\u6682\u6302\u72b6\u6001\u7684\u65f6\u95f4\u3002\u76ee\u524d\u5904\u4e8e\u8fd9\u4e9b\u72b6\u6001\u7684\u76ee\u6807\u663e\u793a\u5728\u4e0b\u8868\u4e2d\u3002"      },
          { "UNSUP_CUR_TARGET_STATE_PROMPT",   "\u8bf7\u91cd\u65b0\u8f93\u5165\u7ed3\u675f\u65f6\u95f4, \u4f7f\u8be5\u65f6\u95f4\u4e0e\u6240\u6709\u76ee\u6807\u5747\u5904\u4e8e\u65e0\u6cd5\u8bbf\u95ee, \u51fa\u9519\u6216\u6682\u6302\u72b6\u6001\u7684\u65f6\u95f4\u4e0d\u91cd\u53e0\u3002"      },
          { "UNSUP_CUR_TAR_STATE_ERR_HEADER",   "\u76ee\u524d\u5904\u4e8e\u65e0\u6cd5\u8bbf\u95ee, \u51fa\u9519\u6216\u6682\u6302\u72b6\u6001\u7684\u76ee\u6807"      },

          { "NO_UNSUP_CUR_TAR_STATE",   "\u76ee\u524d\u6ca1\u6709\u76ee\u6807\u5904\u4e8e\u65e0\u6cd5\u8bbf\u95ee, \u51fa\u9519\u6216\u6682\u6302\u72b6\u6001"      },
          { "TARGET_DOWNTIME_DUR_HEADER",   "\u76ee\u6807\u5173\u95ed\u6301\u7eed\u65f6\u95f4"      },
          { "TARGET_AVAIL_DATA_ERR_HEADER",   "\u5728\u6307\u5b9a\u65f6\u95f4\u4e0d\u5b58\u5728\u5e26\u53ef\u7528\u6027\u6570\u636e\u7684\u76ee\u6807"      },

          { "AVAIL_FROM", "\u53ef\u7528\u6027\u6570\u636e\u5b58\u5728\u7684\u5f00\u59cb\u65f6\u95f4"      },


          { "AVAIL_START_CHECK_ERROR", "\u5f00\u59cb\u53ef\u7528\u6027\u6570\u636e\u68c0\u67e5"      },


          { "RBK_BLK_OVL_DUR",   "{0}\u3002\u4ece {1} \u5230 {2}"      },
          { "NO_BLK_OVL",   "\u6ca1\u6709\u4e0e\u6307\u5b9a\u65f6\u6bb5\u91cd\u53e0\u7684\u5c01\u9501"      },
          { "BLK_OVL_PROMPT",   "\u76ee\u6807 {0} \u5177\u6709\u4e0e\u6307\u5b9a\u65f6\u6bb5\u91cd\u53e0\u7684\u4ee5\u4e0b\u5c01\u9501\u6301\u7eed\u65f6\u95f4:"      },
          { "OVL_BLK_FETCH_ERROR_MSG",   "\u63d0\u53d6\u91cd\u53e0\u5c01\u9501\u8bb0\u5f55\u65f6\u51fa\u9519\u3002"      },
          { "OVL_BLK_FETCH_ERROR_SUM",   "\u91cd\u53e0\u5c01\u9501\u68c0\u67e5"      },
          { "OVL_BLK_TOOLTIP", "\u91cd\u53e0\u5c01\u9501"},

          { "RBK_NO_PRIV_ERR",   "\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u65f6\u51fa\u9519\u3002\u5df2\u5220\u9664\u90e8\u5206\u6240\u9009\u76ee\u6807\u7684\u6743\u9650\u3002\u8bf7\u91cd\u65b0\u542f\u52a8\u8be5\u64cd\u4f5c\u3002"      },

          { "RBK_TARGET_DOES_NOT_EXIST",   "\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u65f6\u51fa\u9519\u3002\u5df2\u5220\u9664\u90e8\u5206\u6240\u9009\u76ee\u6807\u3002\u8bf7\u91cd\u65b0\u542f\u52a8\u8be5\u64cd\u4f5c\u3002"      },

          { "RBK_CREATE_GENERIC_ERR",   "\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u65f6\u51fa\u9519\u3002"      },

          { "RBK_CURRENT_OUTAGE_TIP",   "\u56de\u6eaf\u5c01\u9501\u4e0d\u9002\u7528\u4e8e\u4ee5\u4e0b\u6301\u7eed\u65f6\u95f4: \u4ece\u8be5\u65f6\u95f4\u5f00\u59cb\u76ee\u6807\u5904\u4e8e\u65e0\u6cd5\u8bbf\u95ee, \u51fa\u9519\u6216\u672a\u77e5\u72b6\u6001\u3002"      },

          { "RBK_ACT_BLK_OVL_DUR",   "{0}\u3002\u76ee\u524d\u5904\u4e8e\u5c01\u9501, \u8be5\u5c01\u9501\u8d77\u59cb\u4e8e {1}"      },

          { "RBK_DISABLED",   "\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u65f6\u51fa\u9519\u3002\u5df2\u7981\u7528\u56de\u6eaf\u5c01\u9501\u529f\u80fd\u3002\u8bf7\u542f\u7528\u8be5\u529f\u80fd, \u7136\u540e\u518d\u521b\u5efa\u56de\u6eaf\u5c01\u9501\u3002"      },

        // Predefined blackout reasons
        {"ADDED_VIA_EMCTL_UTILITY_NLSID",       "\u5df2\u901a\u8fc7 emctl \u5b9e\u7528\u7a0b\u5e8f\u6dfb\u52a0"},
        {"APPS_NEW_APPLICATION_MONITORING_NLSID","Apps: \u65b0\u5e94\u7528\u7a0b\u5e8f\u76d1\u89c6"},
        {"APPS_APPLICATION_DECOMMISSIONING_NLSID",      "Apps: \u5e94\u7528\u7a0b\u5e8f\u53d6\u6d88\u4f7f\u7528"},
        {"APPS_APPLICATION_CONFIGURATION_CHANGE_NLSID",  "Apps: \u5e94\u7528\u7a0b\u5e8f\u914d\u7f6e\u66f4\u6539"},
        {"APPS_APPLICATION_EMERGENCY_NLSID",            "Apps: \u5e94\u7528\u7a0b\u5e8f\u7d27\u6025\u6027"},
        {"APPS_APPLICATION_PASSWORD_CHANGE_NLSID",      "Apps: \u5e94\u7528\u7a0b\u5e8f\u53e3\u4ee4\u66f4\u6539"},
        {"APPS_APPLICATION_PATCH_MAINTENANCE_NLSID",    "Apps: \u5e94\u7528\u7a0b\u5e8f\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"APPS_APPLICATION_UPGRADE_NLSID",              "Apps: \u5e94\u7528\u7a0b\u5e8f\u5347\u7ea7"},
        {"APPS_APPLICATION_STANDARDIZATION_NLSID",      "Apps: \u5e94\u7528\u7a0b\u5e8f\u6807\u51c6\u5316"},
        {"SLB_LOAD_BALANCER_UPGRADE_NLSID",             "SLB: \u8d1f\u8f7d\u5e73\u8861\u5668\u5347\u7ea7"},
        {"SLB_LOAD_BALANCER_EMERGENCY_NLSID",           "SLB: \u8d1f\u8f7d\u5e73\u8861\u5668\u7d27\u6025\u6027"},
        {"SLB_LOAD_BALANCER_CONFIGURATION_CHANGE_NLSID","SLB: \u8d1f\u8f7d\u5e73\u8861\u5668\u914d\u7f6e\u66f4\u6539"},
        {"SLB_LOAD_BALANCER_PATCH_MAINTENANCE_NLSID",   "SLB: \u8d1f\u8f7d\u5e73\u8861\u5668\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"AS_APPLICATION_SERVER_CONFIGURATION_CHANGE_NLSID", "AS: \u5e94\u7528\u7a0b\u5e8f\u670d\u52a1\u5668\u914d\u7f6e\u66f4\u6539"},
        {"AS_APPLICATION_SERVER_EMERGENCY_NLSID",       "AS: \u5e94\u7528\u7a0b\u5e8f\u670d\u52a1\u5668\u7d27\u6025\u6027"},
        {"AS_APPLICATION_SERVER_PATCH_MAINTENANCE_NLSID","AS: \u5e94\u7528\u7a0b\u5e8f\u670d\u52a1\u5668\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"AS_APPLICATION_SERVER_UPGRADE_NLSID",         "AS: \u5e94\u7528\u7a0b\u5e8f\u670d\u52a1\u5668\u5347\u7ea7"},
        {"AS_APPLICATION_SERVER_BOUNCE_NLSID",          "AS: \u5e94\u7528\u7a0b\u5e8f\u670d\u52a1\u5668\u9000\u56de"},
        {"DB_DATABASE_COLD_BACKUP_NLSID",               "DB: \u6570\u636e\u5e93\u51b7\u5907\u4efd"},
        {"DB_NEW_DATABASE_MONITORING_NLSID",            "DB: \u65b0\u6570\u636e\u5e93\u76d1\u89c6"},
        {"DB_DATABASE_DECOMMISSIONING_NLSID",           "DB: \u6570\u636e\u5e93\u53d6\u6d88\u4f7f\u7528"},
        {"DB_DATABASE_CONFIGURATION_CHANGE_NLSID",      "DB: \u6570\u636e\u5e93\u914d\u7f6e\u66f4\u6539"},
        {"DB_DATABASE_EMERGENCY_NLSID",                 "DB: \u6570\u636e\u5e93\u7d27\u6025\u6027"},
        {"DB_DATABASE_PASSWORD_CHANGE_NLSID",           "DB: \u6570\u636e\u5e93\u53e3\u4ee4\u66f4\u6539"},
        {"DB_DATABASE_PATCH_MAINTENANCE_NLSID",         "DB: \u6570\u636e\u5e93\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"DB_DISASTER_RECOVERY_NODE_NLSID",             "DB: \u707e\u96be\u6062\u590d\u8282\u70b9"},
        {"DB_DATABASE_REFRESH_NLSID",                   "DB: \u6570\u636e\u5e93\u5237\u65b0"},
        {"DB_DATABASE_UPGRADE_NLSID",                   "DB: \u6570\u636e\u5e93\u5347\u7ea7"},
        {"HARDWARE_CONFIGURATION_CHANGE_NLSID",         "\u786c\u4ef6\u914d\u7f6e\u66f4\u6539"},
        {"HARDWARE_EMERGENCY_NLSID",                    "\u786c\u4ef6\u7d27\u6025\u6027"},
        {"HARDWARE_PATCH_MAINTENANCE_NLSID",            "\u786c\u4ef6\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"HARDWARE_UPGRADE_NLSID",                      "\u786c\u4ef6\u5347\u7ea7"},
        {"HARDWARE_FAILURE_NLSID",                      "\u786c\u4ef6\u6545\u969c"},
        {"NETWORK_EMERGENCY_NLSID",                     "\u7f51\u7edc\u7d27\u6025\u6027"},
        {"NETWORK_OUTAGE_NLSID",                        "\u7f51\u7edc\u4e2d\u65ad"},
        {"NETWORK_PATCH_MAINTENANCE_NLSID",             "\u7f51\u7edc\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"NETWORK_CONFIGURATION_CHANGE_NLSID",          "\u7f51\u7edc\u914d\u7f6e\u66f4\u6539"},
        {"NETWORK_UPGRADE_NLSID",                       "\u7f51\u7edc\u5347\u7ea7"},
        {"NETWORK_HARDWARE_FAILURE_NLSID",              "\u7f51\u7edc\u786c\u4ef6\u6545\u969c"},
        {"STORAGE_FILER_UPGRADE_NLSID",                 "\u5b58\u50a8 Filer \u5347\u7ea7"},
        {"SECURITY_PATCH_NLSID",                        "\u5b89\u5168\u8865\u4e01\u7a0b\u5e8f"},
        {"TESTING_NLSID",                               "\u6d4b\u8bd5"},
        {"OS_CONFIGURATION_CHANGE_NLSID",               "\u64cd\u4f5c\u7cfb\u7edf\u914d\u7f6e\u66f4\u6539"},
        {"OS_EMERGENCY_NLSID",                          "\u64cd\u4f5c\u7cfb\u7edf\u7d27\u6025\u6027"},
        {"OS_PATCH_MAINTENANCE_NLSID",                  "\u64cd\u4f5c\u7cfb\u7edf\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"OS_PASSWORD_CHANGE_NLSID",                    "\u64cd\u4f5c\u7cfb\u7edf\u53e3\u4ee4\u66f4\u6539"},
        {"OS_UPGRADE_NLSID",                            "\u64cd\u4f5c\u7cfb\u7edf\u5347\u7ea7"},
        {"SERVER_BOUNCE_NLSID",                         "\u670d\u52a1\u5668\u9000\u56de"},
        {"SERVER_DECOMMISSIONING_NLSID",                "\u670d\u52a1\u5668\u53d6\u6d88\u4f7f\u7528"},
        {"SERVER_PHYSICAL_MOVE_NLSID",                  "\u670d\u52a1\u5668\u7269\u7406\u79fb\u52a8"},
        {"OTHER_CUSTOMER_REQUEST_NLSID",                "\u5176\u4ed6: \u5ba2\u6237\u8bf7\u6c42"},
        {"EM_AGENT_CONFIGURATION_CHANGE_NLSID",         "EM: \u4ee3\u7406\u914d\u7f6e\u66f4\u6539"},
        {"EM_AGENT_EMERGENCY_NLSID",                    "EM: \u4ee3\u7406\u7d27\u6025\u6027"},
        {"EM_AGENT_PATCH_MAINTENANCE_NLSID",            "EM: \u4ee3\u7406\u8865\u4e01\u7a0b\u5e8f/\u7ef4\u62a4"},
        {"EM_AGENT_UPGRADE_NLSID",                      "EM: \u4ee3\u7406\u5347\u7ea7"},
        {"EM_OMS_SERVER_MAINTENANCE_NLSID",             "EM: OMS \u670d\u52a1\u5668\u7ef4\u62a4"},
        {"EM_OMS_SERVER_CONFIGURATION_CHANGE_NLSID",    "EM: OMS \u670d\u52a1\u5668\u914d\u7f6e\u66f4\u6539"},
        {"EM_OMS_SERVER_EMERGENCY_NLSID",               "EM: OMS \u670d\u52a1\u5668\u7d27\u6025\u6027"},
        {"EM_OMS_SERVER_PATCH_MAINTENANCE_NLSID",       "EM: OMS \u670d\u52a1\u5668\u6253\u8865\u4e01/\u7ef4\u62a4"},
        {"EM_OMS_SERVER_UPGRADE_NLSID",                 "EM: OMS \u670d\u52a1\u5668\u5347\u7ea7"},


    };

}
