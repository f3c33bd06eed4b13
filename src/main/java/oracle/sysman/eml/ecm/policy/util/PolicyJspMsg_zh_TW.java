/*
 * Supplies the Traditional Chinese text for the policy pages' labels, titles, buttons, tips, error
 * messages and report descriptions, as one table of key and text pairs. The standard Java resource
 * bundle lookup picks this class when the requested locale is zh_TW. It reads the table through
 * getContents and builds its own key map from it, so callers only ever see single strings fetched
 * by key. Texts holding {0} or {1} are patterns returned as they stand; filling those positions is
 * left to the code that reads them.
 */
package oracle.sysman.eml.ecm.policy.util;

import java.util.ListResourceBundle;

/**
 * Holds no state of its own beyond the static contents table. ListResourceBundle does all the
 * lookup work: on first use it reads every row into a map, and later getString or getObject calls
 * answer from that map. A key not found here is then sought in the parent bundles that
 * ResourceBundle links by base name and locale. If no bundle in that chain has the key, a
 * MissingResourceException is thrown. Adding a text means adding a row with a new key, and the
 * same key is expected in the other language versions that share this base name.
 */
public class PolicyJspMsg_zh_TW extends ListResourceBundle
{
	/**
	 * Called by ListResourceBundle when it first needs the table, and not on every lookup, because
	 * the resulting map is cached inside the bundle. Each row must be a two-element array with a
	 * String key at index 0 and its value at index 1. A null key or null value makes the library
	 * throw NullPointerException while it loads the rows. Because rows go into a map, a key listed
	 * twice keeps only one of its values, so repeated keys must carry the same text.
	 */
	@Override
	public Object[][] getContents()
	{
		// Hands back the shared static array itself rather than a copy, so every instance of this
		// bundle sees the same rows. The library copies the pairs into its own map when it first
		// loads them. After that, an edit to this array does not reach a bundle instance that has
		// already been loaded. Row order has no effect on lookups. The blank lines and comments
		// that group the rows into titles, buttons, labels, headers and messages are only there
		// for readers and play no part at run time.
		return contents;
	}

	// Titles
	static final Object[][] contents = new Object[][]
	{
		{
			"PAGE_TITLE_VIOL", "\u539f\u5247\u9055\u898f"
		},
		{
			"PAGE_TITLE_ASSOC", "\u539f\u5247\u95dc\u806f"
		},
		{
			"PAGE_TITLE_RULELIBRARY", "\u539f\u5247\u898f\u5247\u7a0b\u5f0f\u5eab"
		},
		{
			"PAGE_TITLE_ERRORS", "\u539f\u5247\u8a55\u4f30\u932f\u8aa4"
		},
		{
			"PAGE_TITLE_CONFIRMATION", "\u78ba\u8a8d"
		},
		{
			"POLICY_VIEWSETTINGS_TITLE", "\u6aa2\u8996\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c: {0}"
		},
		{
			"POLICY_VIEWRULE_TITLE", "\u6aa2\u8996\u539f\u5247\u898f\u5247\u9810\u8a2d\u503c: {0}"
		},
		{
			"POLICY_VIOLDETAILS_TITLE", "\u539f\u5247\u9055\u898f\u8a73\u7d30\u8cc7\u8a0a: {0}"
		},
		{
			"PAGE_TITLE_EDITSETTINGS", "\u7de8\u8f2f\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c: {0}"
		},
		{
			"PAGE_TITLE_ADDPOLICIES", "\u65b0\u589e\u539f\u5247"
		},
		{
			"PAGE_TITLE_REMOVEPOLICIES", "\u79fb\u9664\u539f\u5247\u78ba\u8a8d"
		},
		{
			"PAGE_TITLE_ADDEXEMPTION", "\u6291\u5236\u9055\u898f"
		},
		{
			"LBL_EXEMPTUNTIL", "\u6291\u5236\u9055\u898f\u671f\u9650"
		},
		{
			"PAGE_TITLE_ADDCOMMENT", "\u65b0\u589e\u8a3b\u89e3"
		},
		{
			"PAGE_TITLE_VIEWCOMMENT", "\u6aa2\u8996\u8a3b\u89e3"
		},
		// Page header
		{
			"PAGE_HEADER", "{0} ({1}) - "
		},
		{
			"PAGE_TITLE_MONITORINGSETTINGS", "\u6e2c\u91cf\u7d50\u679c\u548c\u539f\u5247\u8a2d\u5b9a\u503c: {0}"
		},
		{
			"PAGE_TITLE_MODEEDIT", "\u7de8\u8f2f"
		},
		{
			"PAGE_TITLE_MODECREATE", "\u5efa\u7acb"
		},
		{
			"PAGE_TITLE_MONITORINGTEMPLATE", "{0} \u76e3\u7763\u6a23\u677f: {1}"
		},
		{
			"OH_HOMEPAGE_HEADER", "Oracle \u672c\u4f4d\u76ee\u9304: {0}"
		},

		/** 
		 * Introduction - Instructions/Tips on what should be done on this page
		 */
		// Search Form Instruction
		{
			"INSTR_SEARCH_VIOL", "\u4e0b\u8868\u986f\u793a\u539f\u5247\u9055\u898f\u7684\u6458\u8981. \u5982\u9700\u8a73\u7d30\u8cc7\u8a0a, \u8acb\u6309\u4e00\u4e0b\u9055\u898f\u8a08\u6578\u9023\u7d50."
		},

		{
			"INSTR_SEARCH_ASSOC", "\u539f\u5247\u95dc\u806f\u662f\u539f\u5247\u898f\u5247\u8207\u7279\u5b9a\u76ee\u6a19\u7684\u914d\u5c0d. \u60a8\u53ef\u4ee5\u4f7f\u7528\u76ee\u6a19\u9996\u9801\u7684\u300c\u6e2c\u91cf\u7d50\u679c\u548c\u539f\u5247\u8a2d\u5b9a\u503c\u300d\u9023\u7d50, \u65b0\u589e\u53ca\u79fb\u9664\u7279\u5b9a\u76ee\u6a19\u7684\u539f\u5247\u95dc\u806f. \u60a8\u4e5f\u53ef\u4ee5\u4f7f\u7528\u300c\u76e3\u7763\u6a23\u677f\u300d, \u66f4\u65b0\u4e00\u6216\u591a\u500b\u76ee\u6a19\u7684\u95dc\u806f."
		},

		{
			"TIP_SEARCH_ASSOC", "\u82e5\u8981\u65b0\u589e\u6216\u79fb\u9664\u76ee\u6a19\u7684\u539f\u5247\u95dc\u806f, \u8acb\u6309\u4e00\u4e0b\u76ee\u6a19\u7684\u540d\u7a31\u79fb\u81f3\u8a72\u76ee\u6a19\u7684\u9996\u9801, \u7136\u5f8c\u6309\u4e00\u4e0b\u300c\u6e2c\u91cf\u7d50\u679c\u548c\u539f\u5247\u8a2d\u5b9a\u503c\u300d\u76f8\u95dc\u9023\u7d50."
		},

		{
			"INSTR_SEARCH_RULELIBRARY",
			"\u4e0b\u8868\u5217\u793a\u6240\u6709\u539f\u5247\u898f\u5247\u4ee5\u53ca\u76ee\u524d\u54ea\u4e9b\u5730\u65b9\u6b63\u5728\u4f7f\u7528\u9019\u4e9b\u898f\u5247."
		},

		{
			"INSTR_SEARCH_ERRORS",
			"\u4e0b\u5217\u539f\u5247\u767c\u751f\u8a55\u4f30\u932f\u8aa4, \u6216\u6536\u96c6\u7528\u4f86\u57f7\u884c\u8a55\u4f30\u7684\u6e2c\u91cf\u7d50\u679c\u5931\u6557. \u9019\u4e9b\u932f\u8aa4\u901a\u5e38\u662f\u7531\u5b89\u88dd\u6216\u7d44\u614b\u554f\u984c\u6240\u9020\u6210."
		},

		{
			"INFO_GOTOMONITITORINGSETTINGS",
			"\u60a8\u6b63\u5728\u7de8\u8f2f\u300c\u6e2c\u91cf\u7d50\u679c\u548c\u539f\u5247\u8a2d\u5b9a\u503c\u300d\u4e4b\u76f8\u95dc\u8cc7\u8a0a\u74b0\u5883\u4e2d\u7684\u300c\u539f\u5247\u898f\u5247\u300d: {0}. \u5b8c\u6210\u8b8a\u66f4\u4e4b\u5f8c, \u8acb\u6309\u4e00\u4e0b\u300c\u7e7c\u7e8c\u300d\u79fb\u81f3\u300c\u6e2c\u91cf\u7d50\u679c\u548c\u539f\u5247\u8a2d\u5b9a\u503c\u300d\u9801\u9762, \u4f5c\u9032\u4e00\u6b65\u7684\u7de8\u8f2f."
		},

		{
			"INSTR_POLICIESTARGET", "\u60a8\u53ef\u4ee5\u5728\u6b64\u8868\u683c\u65b0\u589e\u53ca\u81ea\u8a02\u8207\u6b64\u76ee\u6a19\u95dc\u806f\u7684\u539f\u5247."
		},
		{
			"INSTR_POLICIESTEMPLATE", "\u60a8\u53ef\u4ee5\u5728\u6b64\u8868\u683c\u65b0\u589e\u53ca\u81ea\u8a02\u8207\u6b64\u6a23\u677f\u95dc\u806f\u7684\u539f\u5247."
		},
		{
			"INSTR_POLICIESTARGETVIEW", "\u60a8\u53ef\u4ee5\u5728\u6b64\u9801\u9762\u6aa2\u8996\u8207\u6b64\u76ee\u6a19\u95dc\u806f\u4e4b\u539f\u5247\u7684\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_POLICIESTEMPLATEVIEW", "\u60a8\u53ef\u4ee5\u5728\u6b64\u9801\u9762\u6aa2\u8996\u6b64\u6a23\u677f\u6240\u4f7f\u7528\u7684\u539f\u5247\u8a2d\u5b9a\u503c."
		},
		{
			"POLICY_RULELIBRARY_TIP", "Oracle \u63d0\u4f9b\u7684\u539f\u5247\u898f\u5247\u662f\u7531 <SYSTEM> \u64c1\u6709\u7684."
		},
		{
			"EXCLUDED_OBJECTS_TIP",
			"\u60a8\u53ef\u4ee5\u9078\u64c7\u5728\u7269\u4ef6\u540d\u7a31\u4e2d\u4f7f\u7528 \"%\" \u548c \"_\" \u842c\u7528\u5b57\u5143\u53ca \"\\\" \u9041\u96e2\u5b57\u5143, \u4ee5\u9041\u96e2\u842c\u7528\u5b57\u5143."
		},

		/**
		 * Button Labels
		 */
		{
			"BTN_CANCEL", "\u53d6\u6d88"
		},
		{
			"BTN_OK", "\u78ba\u5b9a"
		},

		{
			"BTN_APPLY", "\u5957\u7528"
		},

		{
			"BTN_SIMPLE", "\u7c21\u55ae\u641c\u5c0b"
		},

		{
			"BTN_ADVANCED", "\u9032\u968e\u641c\u5c0b"
		},

		{
			"BTN_ADDCOMMENT", "\u65b0\u589e\u8a3b\u89e3"
		},

		{
			"BTN_EXEMPTVIOLATION", "\u6291\u5236\u9055\u898f"
		},
		{
			"BTN_REMOVEEXEMPTION", "\u79fb\u9664\u6291\u5236"
		},
		{
			"BTN_REMOVE", "\u79fb\u9664"
		},
		{
			"BTN_REMOVE_FROM_TEMPLATE", "\u5f9e\u6a23\u677f\u79fb\u9664"
		},
		{
			"BTN_CONTINUE", "\u7e7c\u7e8c"
		},
		{
			"BTN_REFRESH", "\u91cd\u65b0\u6574\u7406"
		},
		{
			"BTN_ADDROW", "\u65b0\u589e"
		},
		{
			"BTN_ADDOBJECT", "\u65b0\u589e\u7269\u4ef6"
		},
		{
			"BTN_NO", "\u5426"
		},
		{
			"BTN_YES", "\u662f"
		},
		{
			"BTN_MANAGESETTINGS", "\u7de8\u8f2f\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c"
		},
		{
			"BTN_EDIT", "\u7de8\u8f2f"
		},
		{
			"BTN_GO", "\u57f7\u884c"
		},
		{
			"UNKNOWN", "\u4e0d\u660e"
		},
		{
			"SQL_STATEMENT", "SQL \u6558\u8ff0\u53e5"
		},
		{
			"SQL_ERROR", "SQL \u932f\u8aa4"
		},
		{
			"NO_ACTION_CONFIG", "\u672a\u8a2d\u5b9a\u52d5\u4f5c"
		},
		{
			"COMMENTS", "\u8a3b\u89e3"
		},

		/**
		 * Low Middle High Translation
		 */
		{
			"RISK_HIGH", "\u9ad8"
		},
		{
			"RISK_NORMAL", "\u4e00\u822c"
		},
		{
			"RISK_LOW", "\u4f4e"
		},
		{
			"SEV_CRITICAL", "\u56b4\u91cd"
		},
		{
			"SEV_WARNING", "\u8b66\u544a"
		},
		{
			"SEV_INFORMATIONAL", "\u8cc7\u8a0a"
		},
		{
			"SEV_CLEAR", "\u6b63\u5e38"
		},
		{
			"SEV_UNKNOWN", "\u4e0d\u660e - \u672a\u9032\u884c\u8a55\u4f30"
		},

		{
			"ERROR", " \u932f\u8aa4"
		},		
		{
			"NA", "\u4e0d\u9069\u7528"
		},
		{
			"COMMENT", "\u8a3b\u89e3"
		},
		{
			"NOTIFICATION", "\u901a\u77e5"
		},

		/**
		 * Field Labels
		 */
		{
			"LBL_SEARCH_CRITERIA", "\u641c\u5c0b"
		},

		{
			"LBL_YES", "\u662f"
		},

		{
			"LBL_NO", "\u5426"
		},

		// Labels
		{
			"LBL_POLICYRULE", "\u539f\u5247\u898f\u5247"
		},
		{
			"LBL_POLICYRULE_DISPLAY", "\u539f\u5247\u898f\u5247"
		},
		{
			"LBL_SEVERITY", "\u56b4\u91cd\u5ea6"
		},
		{
			"LBL_CATEGORY", "\u985e\u5225"
		},
		{
			"LBL_CATEGORY_DISPLAY", "\u985e\u5225"
		},
		{
			"LBL_DESCRIPTION", "\u8aaa\u660e"
		},
		{
			"LBL_IMPACT", "\u9055\u898f\u6240\u9020\u6210\u7684\u5f71\u97ff"
		},
		{
			"LBL_RECOMMENDATION", "\u5efa\u8b70"
		},
		{
			"LBL_CORRECTIVE_ACTION", "\u81ea\u52d5\u66f4\u6b63\u52d5\u4f5c\u72c0\u614b"
		},
		{
			"LBL_COMPLIANCESCORE", "\u76f8\u5bb9\u5206\u6578 (%)"
		},

		{
			"LBL_OBJWVIOLATIONS", "\u5177\u6709\u9055\u898f\u7684\u7269\u4ef6"
		},
		{
			"LBL_OBJWEXEMPTEDVIOLATIONS", "\u5177\u6709\u6291\u5236\u4e4b\u9055\u898f\u7684\u7269\u4ef6"
		},
		{
			"LBL_OBJWOVIOLATIONS", "\u6c92\u6709\u9055\u898f\u7684\u7269\u4ef6"
		},
		{
			"LBL_OBJWITHVIOLATIONS", "\u5177\u6709\u9055\u898f\u7684\u7269\u4ef6"
		},
		{
			"LBL_OBJWITHEXEMPTEDVIOLATIONS", "\u5177\u6709\u6291\u5236\u4e4b\u9055\u898f\u7684\u7269\u4ef6"
		},
		{
			"LBL_OBJWITHOUTVIOLATIONS", "\u6c92\u6709\u9055\u898f\u7684\u7269\u4ef6"
		},
		{
			"LBL_RECENTVIOLATION", "\u6700\u65b0\u767c\u751f\u7684\u9055\u898f"
		},
		{
			"LBL_TARGET", "\u76ee\u6a19"
		},
		{
			"LBL_TARGETPROPERTY", "\u76ee\u6a19\u7279\u6027"
		},
		{
			"LBL_TYPE", "\u985e\u578b"
		},
		{
			"LBL_VIOLATIONCOUNT", "\u9055\u898f\u8a08\u6578"
		},
		{
			"LBL_OBJECT", "\u7269\u4ef6"
		},
		{
			"LBL_OBJECTS", "\u7269\u4ef6"
		},
		{
			"LBL_LASTEVAL", "\u4e0a\u6b21\u8a55\u4f30\u65e5\u671f"
		},
		{
			"LBL_NONCOMPLIANTSINCE", "\u4e0d\u76f8\u5bb9\u6642\u9593\u8d77\u81ea"
		},
		{
			"LBL_DETAILS", "\u8a73\u7d30\u8cc7\u8a0a"
		},
		{
			"LBL_EXEMPTCOUNT", "({0} \u5df2\u6291\u5236)"
		},
		{
			"LBL_POLICYEVAL", "\u539f\u5247\u8a55\u4f30"
		},
		{
			"LBL_EXEMPTCOUNT", "({0} \u5df2\u6291\u5236)"
		},
		{
			"MSG_EVALDISABLED", "\u56e0\u70ba\u505c\u7528 {0} \u7684\u539f\u5247\u8a55\u4f30, \u6240\u4ee5\u5df2\u7d93\u522a\u9664\u6240\u6709\u5148\u524d\u73fe\u6709\u7684\u9055\u898f."
		},

		{
			"TIP_DISABLE", "\u505c\u7528\u539f\u5247\u6703\u9020\u6210\u79fb\u9664\u4efb\u4f55\u76ee\u524d\u73fe\u6709\u7684\u9055\u898f."
		},

		{
			"LBL_NAME", "\u540d\u7a31"
		},
		{
			"LBL_OPERATOR", "\u6bd4\u8f03\u904b\u7b97\u5b50"
		},
		{
			"LBL_DEFAULTVALUE", "\u9810\u8a2d\u503c"
		},
		{
			"LBL_CUSTOMVALUE", "\u81ea\u8a02\u503c"
		},
		{
			"LBL_SCHEDULE", "\u6536\u96c6\u6392\u7a0b"
		},
		{
			"LBL_ENABLED", "\u555f\u7528"
		},
		{
			"LBL_DISABLED", "\u505c\u7528"
		},
		{
			"LBL_INCLUDEDISABLED", "\u5df2\u505c\u7528\u5305\u62ec"
		},
		{
			"LBL_IMPORTANCE", "\u91cd\u8981\u6027"
		},
		{
			"TIP_IMPORTANCE", "\u6839\u64da\u6b64\u539f\u5247\u5c0d\u6b64\u76ee\u6a19\u7684\u91cd\u8981\u6027\u4f86\u9078\u53d6\u503c."
		},

		{
			"LBL_METRIC", "\u6e2c\u91cf\u7d50\u679c"
		},
		{
			"LBL_TIMESTAMP", "\u6642\u6233"
		},
		{
			"LBL_ERRORTYPE", "\u932f\u8aa4\u985e\u578b"
		},
		{
			"LBL_MESSAGE", "\u8a0a\u606f"
		},
		{
			"LBL_LIST_TARGETS", "\u76ee\u6a19\u6e05\u55ae"
		},
		{
			"LBL_LIST_GROUPS", "\u5167\u542b\u5176\u4ed6\u76ee\u6a19\u7684\u7fa4\u7d44\u548c\u76ee\u6a19\u6e05\u55ae"
		},
		{
			"LBL_LIST_POLICIES", "\u539f\u5247\u6e05\u55ae"
		},
		{
			"LBL_TARGETTYPE", "\u76ee\u6a19\u985e\u578b"
		},
		{
			"LBL_TARGETNAME", "\u76ee\u6a19\u540d\u7a31"
		},
		{
			"LBL_BLANK", ""
		},
		{
			"LBL_MEMBERTARGETTYPE", "\u76ee\u6a19\u985e\u578b"
		},
		{
			"LBL_LIBRARY", "\u7a0b\u5f0f\u5eab"
		},
		{
			"LBL_ADDPOLICIES", "\u65b0\u589e\u539f\u5247\u4f86\u6e90"
		},
		{
			"BTN_ADDPOLICIES", "\u65b0\u589e\u539f\u5247"
		},
		{
			"BTN_ADDPOLICIES_TO_TEMPLATE", "\u65b0\u589e\u539f\u5247\u81f3\u6a23\u677f"
		},
		{
			"LBL_FROM", "\u5f9e"
		},
		{
			"LBL_SHOW", "\u986f\u793a\u9032\u968e\u641c\u5c0b\u9078\u9805"
		},
		{
			"LBL_HIDE", "\u96b1\u85cf\u9032\u968e\u641c\u5c0b\u9078\u9805"
		},

		{
			"LBL_EDITSETTINGS", "\u7de8\u8f2f"
		},
		{
			"LBL_PREVENTOVERRIDE", "\u9632\u6b62\u6a23\u677f\u8986\u5beb"
		},
		{
			"LBL_TEMPLATEOVERRIDE", "\u6a23\u677f\u8986\u5beb"
		},
		{
			"LBL_UNDEFINED", "(\u672a\u5b9a\u7fa9)"
		},
		{
			"LBL_TARGETNAME$LBL_TARGETTYPE", "\u6210\u54e1\u96b8\u5c6c\u65bc"
		},

		{
			"LBL_IGNOREEXEMPT", "\u5ffd\u7565\u6291\u5236\u7684\u9055\u898f"
		},
		{
			"LBL_VIOLATIONDETAILS", "\u9055\u898f\u8a73\u7d30\u8cc7\u8a0a"
		},		
		{
			"LBL_MOSTRECENTWITHIN", "\u6b64\u671f\u9593\u5167\u6700\u65b0\u767c\u751f\u7684\u9055\u898f"
		},
		{
			"LBL_NONCOMPLIANTFOR", "\u4e0d\u76f8\u5bb9\u7684\u6700\u4f4e\u7a0b\u5ea6 - "
		},
		
		{
			"LBL_USEDINTEMPLATES", "\u7528\u65bc\u76e3\u7763\u6a23\u677f"
		},
		{
			"LBL_USEDBYTARGETS", "\u7531\u76ee\u6a19\u4f7f\u7528"
		},
		{
			"LBL_OWNER", "\u64c1\u6709\u8005"
		},

		{
			"LBL_CLEARED", "\u5df2\u6e05\u9664"
		},
		{
			"LBL_NEW", "\u65b0\u5efa"
		},
		{
			"LBL_CRITICAL", "\u56b4\u91cd"
		},
		{
			"LBL_WARNING", "\u8b66\u544a"
		},
		{
			"LBL_INFORMATIONAL", "\u8cc7\u8a0a"
		},
		{
			"LBL_TOTAL", "\u7e3d\u8a08"
		},

		{
			"LBL_CURRENT_POLICY_VIOLATION", "\u76ee\u524d"
		},
		{
			"LBL_CURRENT_POLICY_VIOLATED", "\u9055\u53cd\u7684\u4e0d\u540c\u898f\u5247\u6578"
		},

		//Translator note: time period in hours

		{
			"LBL_TIME_PERIOD_IN_HRS", "\u904e\u53bb {0} \u5c0f\u6642"
		},

		//Translator note: time period in days

		{
			"LBL_TIME_PERIOD_IN_DAYS", "\u904e\u53bb {0} \u5929"
		},

		//Translator note: custom time period

		{
			"LBL_TIME_PERIOD_CUSTOM", "\u81ea\u8a02\u7bc4\u570d"
		},

		{
			"LBL_EVALSTATUS", "\u8a55\u4f30\u72c0\u614b"
		},

		{
			"LBL_VIEWDATA", "\u6aa2\u8996\u8cc7\u6599"
		},

		{
			"LBL_RULES_VIOLATED", "\u9055\u53cd\u7684\u4e0d\u540c\u898f\u5247\u6578"
		},

		{
			"LBL_TEMPLATE", "\u6a23\u677f"
		},

		{
			"LBL_USER_NAME", "\u7ba1\u7406\u54e1"
		},

		{
			"LBL_LEV1_COMPSCORE", "0-20%"
		},

		{
			"LBL_LEV2_COMPSCORE", "21-40%"
		},

		{
			"LBL_LEV3_COMPSCORE", "41-60%"
		},

		{
			"LBL_LEV4_COMPSCORE", "61-80%"
		},

		{
			"LBL_LEV5_COMPSCORE", "81-100%"
		},

		{
			"SHORTDESC_CRITICAL_VIOL", "\u56b4\u91cd\u9055\u898f: {0}"
		},

		{
			"SHORTDESC_WARNING_VIOL", "\u8b66\u544a\u9055\u898f: {0}"
		},

		{
			"SHORTDESC_INFORMATIONAL_VIOL", "\u8cc7\u8a0a\u9055\u898f: {0}"
		},

		{
			"SHORTDESC_LEV1_COMPSCORE", "0-20% \u7bc4\u570d\u7684\u6210\u54e1\u76ee\u6a19\u6578\u76ee: {0}"
		},

		{
			"SHORTDESC_LEV2_COMPSCORE", "21-40% \u7bc4\u570d\u7684\u6210\u54e1\u76ee\u6a19\u6578\u76ee: {0}"
		},

		{
			"SHORTDESC_LEV3_COMPSCORE", "41-60% \u7bc4\u570d\u7684\u6210\u54e1\u76ee\u6a19\u6578\u76ee: {0}"
		},

		{
			"SHORTDESC_LEV4_COMPSCORE", "61-80% \u7bc4\u570d\u7684\u6210\u54e1\u76ee\u6a19\u6578\u76ee: {0}"
		},

		{
			"SHORTDESC_LEV5_COMPSCORE", "81-100% \u7bc4\u570d\u7684\u6210\u54e1\u76ee\u6a19\u6578\u76ee: {0}"
		},
		{
			"SHORTDESC_COMPSCORE", "\u76f8\u5bb9\u5206\u6578 (%): {0}"
		},
		{
			"LBL_NO_OF_TARGETS", "\u5df2\u505c\u7528\u539f\u5247\u898f\u5247\u7684\u76ee\u6a19"
		},

		// Headers
		{
			"HDR_GENERAL", "\u4e00\u822c"
		},
		{
			"HDR_OBJWITHVIOLATIONS", "\u9055\u898f\u7684\u7269\u4ef6"
		},
		{
			"HDR_TEST", "\u6e2c\u8a66"
		},
		{
			"HDR_VIOLATIONSETTING", "\u76f8\u5bb9\u5206\u6578\u8a2d\u5b9a"
		},
		{
			"DESC_VIOLATIONSETTING", "\u6e2c\u91cf\u539f\u5247\u662f\u5426\u7b26\u5408\u898f\u7bc4\u6642, \u662f\u4f7f\u7528\u539f\u5247\u7684\u56b4\u91cd\u6027 (\u6b64\u539f\u5247\u5c0d\u65bc\u76ee\u6a19\u7684\u91cd\u8981\u6027), \u4ee5\u53ca\u9055\u898f\u7269\u4ef6\u767e\u5206\u6bd4, \u4f86\u8a08\u7b97\u51fa\u767e\u5206\u6bd4\u503c. \u539f\u5247\u9055\u898f\u8868\u683c\u4e2d\u986f\u793a\u7684\u76f8\u5bb9\u5206\u6578\u4f4e\u6642, \u8868\u793a\u9700\u8981\u6ce8\u610f\u76ee\u6a19. \u5982\u679c\u8b8a\u66f4\u91cd\u8981\u6027, \u5247\u6703\u5f71\u97ff\u76f8\u5bb9\u8a55\u6bd4."
		},
		{
			"HDR_PARAMETERS", "\u53c3\u6578"
		},
		{
			"DESC_PARAMETERS",
			"\u8a55\u4f30\u539f\u5247\u6642\u6703\u4f7f\u7528\u4e0b\u5217\u9810\u8a2d\u53c3\u6578\u503c. \u5982\u679c\u767c\u751f\u4e0d\u7b26\u5408\u898f\u7bc4\u7684\u60c5\u6cc1, \u5c31\u6703\u7522\u751f\u9055\u898f."
		},
		{
			"HDR_EXCEPTIONS", "\u7570\u5e38\u72c0\u6cc1"
		},
		{
			"DESC_EXCEPTIONS", "\u8a55\u4f30\u539f\u5247\u6642\u6703\u5ffd\u7565\u4e0b\u5217\u9810\u8a2d\u7570\u5e38\u72c0\u6cc1."
		},
		{
			"HDR_EXCLUDEDOBJECTS", "\u6392\u9664\u7684\u7269\u4ef6"
		},
		{
			"DESC_EXCLUDEDOBJECTS", "\u8a55\u4f30\u539f\u5247\u6642\u6703\u6392\u9664\u4e0b\u5217\u7269\u4ef6."
		},
		{
			"HDR_CORRECTIVEACTION", "\u66f4\u6b63\u52d5\u4f5c"
		},
		{
			"DESC_CORRECTIVEACTION", "\u5982\u679c\u767c\u751f\u9055\u898f\u60c5\u6cc1, \u5c07\u6703\u81ea\u52d5\u57f7\u884c\u66f4\u6b63\u52d5\u4f5c (\u5982\u679c\u6307\u5b9a)."
		},
		{
			"HDR_TEMPLATE_OVERRIDE", "\u6a23\u677f\u8986\u5beb"
		},
		{
			"LBL_PREVENTMULTIPLECA", "\u9632\u6b62\u540c\u6642\u5c0d\u540c\u4e00\u500b\u9055\u898f\u57f7\u884c\u591a\u500b\u66f4\u6b63\u52d5\u4f5c."
		},
		{
			"LBL_MULTIPLECA", "\u591a\u500b\u57f7\u884c\u9805\u76ee"
		},

		{
			"INSTR_TEMPLATEOVERRIDE", "\u5982\u679c\u60a8\u4e0d\u60f3\u8b93\u6b64\u76ee\u6a19\u7684\u539f\u5247\u8a2d\u5b9a\u503c\u88ab\u5957\u7528\u7684\u6a23\u677f\u8986\u5beb, \u8acb\u8a2d\u5b9a\u4e0b\u65b9\u7684\u6838\u53d6\u65b9\u584a."
		},
		{
			"INSTR_TEMPLATEOVERRIDEVIEW", "\u9019\u6c7a\u5b9a\u662f\u5426\u53ef\u4ee5\u8986\u5beb\u6b64\u76ee\u6a19\u7684\u539f\u5247\u8a2d\u5b9a\u503c."
		},
		{
			"LBL_PREVENTED", "\u4e0d\u5141\u8a31"
		},
		{
			"LBL_ALLOWED", "\u5141\u8a31"
		},
		{
			"HDR_VIOLATIONS", "\u9055\u898f"
		},

		{
			"DESC_VIOLPIECHART", "\u4e0b\u5217\u5713\u9905\u5716\u986f\u793a\u9055\u898f\u7269\u4ef6\u8207\u672a\u9055\u898f\u7269\u4ef6\u7684\u767e\u5206\u6bd4."
		},
		{
			"DESC_VIOL_DETAILS", "\u9078\u53d6\u300c\u539f\u5247\u9055\u898f\u300d\u4e26\u65b0\u589e\u8a3b\u89e3, \u8a2d\u70ba\u6291\u5236, \u6216\u79fb\u9664\u6291\u5236."
		},

		{
			"HDR_VIOL_TRENDOVERVIEW", "\u539f\u5247\u8da8\u52e2\u7e3d\u89bd"
		},
		//Translator note: {0} will be replaced with time period in hrs

		{
			"HDR_NEW_VIOL_BY_CATEGORY_HRS", "\u904e\u53bb {0} \u5c0f\u6642\u6309\u985e\u5225\u5206\u985e\u7684\u65b0\u9055\u898f"
		},
		//Translator note: {0} will be replaced with time period in hrs

		{
			"HDR_NEW_VIOL_BY_TARGET_HRS", "\u904e\u53bb {0} \u5c0f\u6642\u6309\u76ee\u6a19\u985e\u578b\u5206\u985e\u7684\u65b0\u9055\u898f"
		},
		//Translator note: {0} will be replaced with time period in days

		{
			"HDR_NEW_VIOL_BY_CATEGORY_DAYS", "\u904e\u53bb {0} \u5929\u6309\u985e\u5225\u5206\u985e\u7684\u65b0\u9055\u898f"
		},
		//Translator note: {0} will be replaced with time period in days

		{
			"HDR_NEW_VIOL_BY_TARGET_DAYS", "\u904e\u53bb {0} \u5929\u6309\u76ee\u6a19\u985e\u578b\u5206\u985e\u7684\u65b0\u9055\u898f"
		},

		{
			"HDR_NEW_VIOL_BY_CATEGORY_CUSTOM", "\u81ea\u8a02\u7bc4\u570d\u5167\u6309\u985e\u5225\u5206\u985e\u7684\u65b0\u9055\u898f"
		},

		{
			"HDR_NEW_VIOL_BY_TARGET_CUSTOM", "\u81ea\u8a02\u7bc4\u570d\u5167\u6309\u76ee\u6a19\u985e\u578b\u5206\u985e\u7684\u65b0\u9055\u898f"
		},
		//Translator note: {0} will be replaced with time period in days

		{
			"HDR_TREND_OVERVIEW_DAYS", "\u904e\u53bb {0} \u5929\u7684\u8da8\u52e2\u7e3d\u89bd"
		},
		//Translator note: {0} will be replaced with time period in hrs

		{
			"HDR_TREND_OVERVIEW_HRS", "\u904e\u53bb {0} \u5c0f\u6642\u7684\u8da8\u52e2\u7e3d\u89bd"
		},

		{
			"HDR_TREND_OVERVIEW_CUSTOM", "\u81ea\u8a02\u7bc4\u570d\u7684\u8da8\u52e2\u7e3d\u89bd"
		},

		{
			"HDR_DATA_COLLECTED_CUSTOM", "\u8cc7\u6599\u6536\u96c6\u4f86\u6e90"
		},

		{
			"HDR_LATEST_DATA_COLLECTED", "\u6700\u65b0\u6536\u96c6\u7684\u8cc7\u6599"
		},
		{
			"HDR_NO_DATA_AVAILABLE", "\u76ee\u524d\u6c92\u6709\u8cc7\u6599"
		},

		// Translator note: {0} will be the data start date and {1} will be the data end date

		{
			"HDR_START_END_DATE", "{0} \u81f3 {1}"
		},

		{
			"HDR_STATISTICS", "\u7d71\u8a08\u8cc7\u6599"
		},
		{
			"HDR_VIOL_COUNT_BY_SEVERITY", "\u6309\u56b4\u91cd\u5ea6\u5206\u985e\u7684\u9055\u898f\u8a08\u6578"
		},
		{
			"HDR_POLICY_HEADLINES", "\u539f\u5247\u6a19\u984c"
		},
		{
			"HDR_MEMBER_TARGETS", "\u5305\u542b\u539f\u5247\u898f\u5247\u7684\u6210\u54e1\u76ee\u6a19"
		},
		{
			"HDR_COMPLIANT_MEMBER_TARGETS", "\u76f8\u5bb9\u7684\u6210\u54e1\u76ee\u6a19 (%)"
		},
		{
			"HDR_TARGETS_BY_COMPSCORE", "\u6309\u76f8\u5bb9\u5206\u6578\u5206\u985e\u7684\u6210\u54e1\u76ee\u6a19\u6578\u76ee"
		},
		{
			"HDR_CONFIRMATION", "\u78ba\u8a8d"
		},
		{
			"HDR_POLICIES", "\u539f\u5247"
		},
		{
			"HDR_POLICY_VIOLATIONS", "\u539f\u5247\u9055\u898f"
		},
		{
			"HDR_VIEW_COMMENT", "\u6aa2\u8996\u8a3b\u89e3"
		},
		{
			"HDR_CUSTOM_PERIOD_SETUP", "\u81ea\u8a02\u671f\u9593"
		},
		{
			"DESC_AVAILABLE_DATA_START_TIME", "\u53ef\u4ee5\u5f9e {0} \u53d6\u5f97\u539f\u5247\u9055\u898f\u8cc7\u6599"
		},
		{
			"DESC_AVAILABLE_DATA_END_TIME", "\u6700\u591a\u53ef\u4ee5\u53d6\u5f97 {0} \u7684\u539f\u5247\u9055\u898f\u8cc7\u6599"
		},
		{
			"DESC_AVAILABLE_DATA_START_END_TIME", "\u8cc7\u6599\u53d6\u5f97\u4f86\u6e90"
		},

		//Suppressed Violation Report Description
		{
			"SUPPRESSED_VIOL_ENTERPRISE_REP_DESC",
			"\u6b64\u300c\u5831\u8868\u300d\u986f\u793a\u6574\u500b\u4f01\u696d\u4e2d, \u6240\u6709\u76ee\u6a19\u4e4b\u6240\u6709\u6291\u5236\u7684\u539f\u5247\u9055\u898f\u8a73\u7d30\u8cc7\u8a0a."
		},
		{
			"SUPPRESSED_VIOL_BY_TARGET_REP_DESC", "\u6b64\u300c\u5831\u8868\u300d\u986f\u793a\u6240\u9078\u76ee\u6a19\u4e4b\u6240\u6709\u6291\u5236\u7684\u539f\u5247\u9055\u898f\u8a73\u7d30\u8cc7\u8a0a."
		},
		{
			"SUPPRESSED_VIOL_BY_GROUP_REP_DESC", "\u6b64\u300c\u5831\u8868\u300d\u986f\u793a\u6240\u9078\u7fa4\u7d44\u76ee\u6a19\u53ca\u5176\u6210\u54e1\u76ee\u6a19\u4e4b\u6240\u6709\u6291\u5236\u7684\u539f\u5247\u9055\u898f\u8a73\u7d30\u8cc7\u8a0a."
		},
		//Disabled Policies Desc .
		{
			"DISABLED_POLICIES_ENTERPRISE_REP_DESC", "\u6b64\u300c\u5831\u8868\u300d\u986f\u793a\u6574\u500b\u4f01\u696d\u4e2d, \u8207\u6240\u6709\u76ee\u6a19\u95dc\u806f\u7684\u6240\u6709\u505c\u7528\u539f\u5247\u8a73\u7d30\u8cc7\u8a0a."
		},
		{
			"DISABLED_POLICIES_BY_TARGET_REP_DESC", "\u6b64\u300c\u5831\u8868\u300d\u986f\u793a\u8207\u6240\u9078\u76ee\u6a19\u95dc\u806f\u7684\u6240\u6709\u505c\u7528\u539f\u5247\u8a73\u7d30\u8cc7\u8a0a."
		},
		{
			"DISABLED_POLICIES_BY_GROUP_REP_DESC",
			"\u6b64\u300c\u5831\u8868\u300d\u986f\u793a\u8207\u6240\u9078\u7fa4\u7d44\u76ee\u6a19\u53ca\u5176\u6210\u54e1\u76ee\u6a19\u95dc\u806f\u7684\u6240\u6709\u505c\u7528\u539f\u5247\u8a73\u7d30\u8cc7\u8a0a."
		},

		//Messages

		{
			"NO_RESULTS_FOUND", "(\u627e\u4e0d\u5230\u7d50\u679c)"
		},
		{
			"NO_SEARCH_CONDUCTED", "(\u672a\u57f7\u884c\u641c\u5c0b)"
		},
		{
			"NO_VIOLATIONS_FOUND", "(\u627e\u4e0d\u5230\u9055\u898f)"
		},
		{
			"NO_COMMENTS_FOUND", "(\u627e\u4e0d\u5230\u8a3b\u89e3)"
		},

		//Descriptions
		{
			"TBLSUM_RESULTSTABLE", "\u6b64\u8868\u683c\u986f\u793a\u641c\u5c0b\u7d50\u679c."
		},
		{
			"TBLSUM_PARAMETERS", "\u6b64\u8868\u683c\u986f\u793a\u539f\u5247\u53c3\u6578."
		},
		{
			"TBLSUM_EXCLUSIONS", "\u6b64\u8868\u683c\u986f\u793a\u5f9e\u539f\u5247\u8a55\u4f30\u6392\u9664\u7684\u7269\u4ef6."
		},
		{
			"MLTSEL_RESULTSTABLE", "\u6b64\u8868\u683c\u5141\u8a31\u591a\u91cd\u9078\u53d6."
		},

		{
			"TBLSUM_VIOLSUMMARYTABLE", "\u6b64\u8868\u683c\u986f\u793a\u539f\u5247\u9055\u898f\u6458\u8981."
		},

		{
			"TBLSUM_VIEWCOMMENTSTABLE", "\u6b64\u8868\u683c\u986f\u793a\u539f\u5247\u9055\u898f\u8a3b\u89e3."
		},

		{
			"OP_ALL", "\u5168\u90e8"
		},
		{
			"OP_CRITICAL", "\u56b4\u91cd"
		},
		{
			"OP_WARNING", "\u8b66\u544a"
		},
		{
			"OP_INFORMATIONAL", "\u8cc7\u8a0a"
		},

		{
			"OP_CLEAR", "\u6b63\u5e38"
		},
		{
			"OP_UNKNOWN", "\u4e0d\u660e"
		},
		{
			"OP_DAYS", "\u5929"
		},
		{
			"OP_HOURS", "\u5c0f\u6642"
		},
		{
			"OP_MINS", "\u5206\u9418"
		},

		{
			"VIEW", "\u6aa2\u8996"
		},
		{
			"VIOLATIONS", "\u9055\u898f"
		},
		{
			"VIOLATIONS_INCLUDEEXEMPTED", "\u9055\u898f, \u5305\u62ec\u6291\u5236\u7684\u9055\u898f"
		},
		{
			"EXEMPT", "\u6291\u5236"
		},
		{
			"EXEMPT_BY", "\u6291\u5236\u8005"
		},
		{
			"EXEMPT_UNTIL", "\u6291\u5236\u671f\u9650"
		},
		{
			"EXEMPT_MANUAL", "\u5df2\u6307\u5b9a\u300c\u79fb\u9664\u6291\u5236\u300d"
		},
		{
			"EXEMPT_NEXTEVAL", "\u9032\u884c\u4e0b\u4e00\u500b\u539f\u5247\u8a55\u4f30"
		},
		{
			"EXEMPT_DATE", "\u65e5\u671f"
		},
		{
			"RELATED_LINKS", "\u76f8\u95dc\u9023\u7d50"
		},
		{
			"RELATED_LINK", "\u76f8\u95dc\u9023\u7d50"
		},
		{
			"EDIT_POLICY_SETTINGS", "\u7de8\u8f2f\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c"
		},
		{
			"PAGE_EXPIRED", "\u6b64\u9801\u9762\u5df2\u904e\u671f. \u8acb\u7d50\u675f\u518d\u91cd\u65b0\u9032\u5165\u9801\u9762."
		},
		{
			"ERRMSG_NO_TARGET", "\u82e5\u8981\u6790\u589e\u67d0\u4e00\u76ee\u6a19\u7684\u539f\u5247, \u60a8\u5fc5\u9808\u6307\u5b9a\u6709\u6548\u7684\u76ee\u6a19\u540d\u7a31. \u6309\u4e00\u4e0b\u300c\u76ee\u6a19\u540d\u7a31\u300d\u65c1\u908a\u7684\u5716\u793a, \u5373\u53ef\u53d6\u5f97\u6709\u6548\u7684\u76ee\u6a19\u6e05\u55ae."
		},
		{
			"UNEXPECTED_ERROR", "\u672a\u9810\u671f\u7684\u932f\u8aa4"
		},
		{
			"ERR_INVALID_POLICY", "\u7121\u6548\u7684\u539f\u5247"
		},
		{
			"ERRMSG_GETFAILED", "\u7121\u6cd5\u64f7\u53d6\u8cc7\u6599."
		},

		{
			"ERRMSG_INVALID_POLICY", "\u539f\u5247\u7121\u6548. \u627e\u4e0d\u5230\u539f\u5247."
		},
		{
			"ERR_NUMBER_VALIDATION", "\u7121\u6548\u7684\u6578\u5b57"
		},
		{
			"ERRMSG_NUMBER_VALIDATION", "\u53c3\u6578\u81ea\u8a02\u503c: {0} \u7121\u6548. \u8acb\u8f38\u5165\u6578\u503c."
		},
		{
			"COLLECTION_FAILURE", "\u6e2c\u91cf\u7d50\u679c\u6536\u96c6\u5931\u6557"
		},
		{
			"COLLECTION_PROBLEM", "\u6e2c\u91cf\u7d50\u679c\u6536\u96c6\u554f\u984c"
		},
		{
			"EVALUATION_FAILURE", "\u539f\u5247\u8a55\u4f30\u5931\u6557"
		},
		{
			"ERR_NO_SELECTION", "\u672a\u9078\u53d6\u9805\u76ee"
		},
		{
			"ERRMSG_NO_SELECTION_REMOVE", "\u9078\u53d6\u4e00\u6216\u591a\u500b\u8981\u79fb\u9664\u7684\u9805\u76ee."
		},
		{
			"ERRMSG_NO_SELECTION_ADD", "\u9078\u53d6\u4e00\u6216\u591a\u500b\u8981\u65b0\u589e\u7684\u539f\u5247."
		},
		{
			"ERRMSG_NO_SELECTION_MANAGE", "\u9078\u53d6\u8981\u8907\u67e5\u7684\u539f\u5247."
		},
		{
			"ERRMSG_DATE_MANDATORY", "\u5fc5\u9808\u8f38\u5165\u7279\u5b9a\u65e5\u671f."
		},
		{
			"ERRMSG_DATE_INVALID", "\u8f38\u5165\u76ee\u524d\u65e5\u671f\u4e4b\u5f8c\u7684\u65e5\u671f."
		},
		{
			"ERRMSG_COMMENT_MANDATORY", "\u8f38\u5165\u975e\u7a7a\u767d\u7684\u8a3b\u89e3."
		},
		{
			"ERRMSG_ADD_EXEMPT", "\u81f3\u5c11\u8981\u9078\u53d6\u4e00\u500b\u8981\u6291\u5236\u7684\u9055\u898f."
		},
		{
			"ERRMSG_REMOVE_EXEMPT", "\u81f3\u5c11\u8981\u9078\u53d6\u4e00\u500b\u8981\u79fb\u9664\u6291\u5236\u7684\u9055\u898f."
		},
		{
			"ERRMSG_ADD_COMMENT", "\u81f3\u5c11\u8981\u9078\u53d6\u4e00\u500b\u8981\u65b0\u589e\u8a3b\u89e3\u7684\u9055\u898f."
		},
		{
			"ERRMSG_NULL_POLICY", "\u7121\u6cd5\u53d6\u5f97\u6240\u9078\u539f\u5247\u7684\u8cc7\u6599."
		},

		{
			"ERRMSG_INVALID_NUMBER",
			"{0} \u662f\u6578\u5b57\u6b04\u4f4d. \u8acb\u8f38\u5165\u6709\u6548\u7684\u6578\u5b57."
		},

		{
			"CACHE_EXPIRE_MESSAGE",
			"\u60a8\u8981\u6c42\u7684\u9801\u9762\u6709\u90e8\u4efd\u7684\u5feb\u53d6\u8cc7\u8a0a, \u4f46\u76ee\u524d\u7121\u6cd5\u53d6\u5f97\u9019\u4e9b\u8cc7\u8a0a. \u5feb\u53d6\u4e2d\u7684\u8cc7\u6599\u53ef\u80fd\u56e0\u70ba\u672a\u7d93\u5e38\u4f7f\u7528\u800c\u904e\u671f."
		},
		{
			"MISSINGPARAMS", "URL \u907a\u6f0f\u5fc5\u8981\u7684\u53c3\u6578."
		},
		{
			"TITLE_PROGRESS_ERROR", "\u8655\u7406\u6642\u767c\u751f\u932f\u8aa4"
		},
		{
			"ERRHDR_MISSING_DATA_EXCLUDEDOBJECTS", "\u6392\u9664\u7684\u7269\u4ef6\u8868\u683c\u4e2d\u907a\u6f0f {0}"
		},
		{
			"ERRMSG_MISSING_DATA_EXCLUDEDOBJECTS",
			"\u5fc5\u9808\u586b\u5165\u6240\u6709\u503c, \u6216\u79fb\u9664\u7121\u6548\u7684\u8cc7\u6599\u5217.  \u6703\u81ea\u52d5\u79fb\u9664\u6c92\u6709\u5305\u542b\u8cc7\u6599\u7684\u8cc7\u6599\u5217."
		},
		{
			"ERRHDR_MISSING_DATA_PARAMETERS", "\u53c3\u6578\u8868\u683c\u4e2d\u907a\u6f0f\u81ea\u8a02\u503c"
		},
		{
			"ERRMSG_MISSING_DATA_PARAMETERS", "\u5fc5\u9808\u586b\u5165\u6240\u6709\u503c."
		},
		{
			"MSG_SEARCH_CANCELED", "\u5df2\u53d6\u6d88\u300c\u539f\u5247\u9055\u898f\u300d\u641c\u5c0b"
		},
		{
			"MSG_SEARCH_ASSOC_CANCELED", "\u5df2\u53d6\u6d88\u641c\u5c0b\u300c\u539f\u5247\u95dc\u806f\u300d."
		},
		{
			"TITLE_UPDATE_APPLIED", "\u5df2\u5957\u7528\u66f4\u65b0"
		},
		{
			"PROGRESS_INPROGRESS", "\u641c\u5c0b\u9032\u884c\u4e2d "
		},
		{
			"PROGRESS_PLEASEWAIT", "\u6b63\u5728\u57f7\u884c\u641c\u5c0b, \u8acb\u7a0d\u5019. \u6309\u4e00\u4e0b\u300c\u53d6\u6d88\u300d\u6309\u9215, \u53ef\u505c\u6b62\u6b64\u641c\u5c0b\u4f5c\u696d."
		},
		{
			"PROGRESS_EXECUTINGSQL", "\u6b63\u5728\u57f7\u884c\u641c\u5c0b..."
		},
		{
			"MSG_POLICY_UPDATED",
			"\u539f\u5247\u898f\u5247: {0} \u5df2\u7d93\u5728\u4ee5\u4e0b\u8868\u683c\u66f4\u65b0, \u4f46\u662f\u5be6\u969b\u7684\u66f4\u65b0\u8981\u5230\u60a8\u6309\u4e00\u4e0b\u6b64\u9801\u9762\u7684\u300c\u78ba\u5b9a\u300d\u6642\u624d\u6703\u751f\u6548."
		},
		{
			"MSG_UPDATE_APPLIED", "\u539f\u5247\u898f\u5247: {0} \u5df2\u66f4\u65b0."
		},
		{
			"TITLE_POLICY_ADDED", "\u5df2\u65b0\u589e\u539f\u5247"
		},
		{
			"MSG_POLICY_ADDED", "\u539f\u5247\u5df2\u65b0\u589e\u81f3\u4ee5\u4e0b\u8868\u683c, \u4f46\u662f\u5be6\u969b\u7684\u66f4\u65b0\u8981\u5230\u60a8\u6309\u4e00\u4e0b\u6b64\u9801\u9762\u7684\u300c\u78ba\u5b9a\u300d\u6642\u624d\u6703\u751f\u6548."
		},
		{
			"TITLE_POLICY_REMOVED", "\u539f\u5247\u5df2\u79fb\u9664"
		},
		{
			"MSG_POLICY_REMOVED", "\u539f\u5247\u5df2\u5f9e\u4e0b\u5217\u8868\u683c\u79fb\u9664, \u4f46\u662f\u5be6\u969b\u7684\u66f4\u65b0\u8981\u5230\u60a8\u6309\u4e00\u4e0b\u6b64\u9801\u9762\u7684\u300c\u78ba\u5b9a\u300d\u6642\u624d\u6703\u751f\u6548."
		},
		{
			"MSG_CONFIRMREMOVEPOLICY", "\u78ba\u5b9a\u8981\u79fb\u9664\u9078\u53d6\u7684\u539f\u5247?"
		},
		{
			"MSG_CONFIRMADDPOLICY", "\u78ba\u5b9a\u8981\u65b0\u589e\u9078\u53d6\u7684\u539f\u5247?"
		},
		{
			"TITLE_NOEDITPRIVS", "\u6b0a\u9650\u4e0d\u8db3"
		},
		{
			"MSG_NOEDITPRIVS", "\u60a8\u53ea\u6709\u6b64\u76ee\u6a19\u7684\u6aa2\u8996\u6b0a\u9650."
		},
		{
			"INSTR_CONFIRMADDPOLICY", "\u65b0\u589e\u5df2\u7d93\u5b58\u5728\u65bc {0} \u7684\u539f\u5247\u6703\u8986\u5beb\u8a72\u539f\u5247\u7684\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_ADDPOLICIES", "\u60a8\u53ef\u4ee5\u5f9e\u539f\u5247\u5eab\u6216\u5176\u4ed6\u76ee\u6a19, \u65b0\u589e\u539f\u5247. \u65b0\u589e\u5df2\u7d93\u5b58\u5728\u7684\u539f\u5247\u6703\u8986\u5beb\u8a72\u539f\u5247\u7684\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_SHOWSETTINGSTEMPLATE", "\u6b64\u9801\u9762\u986f\u793a\u76ee\u524d\u70ba\u6b64\u6a23\u677f\u6307\u5b9a\u7684\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_EDITSETTINGSTARGET", "\u6b64\u9801\u9762\u986f\u793a\u76ee\u524d\u70ba\u6b64\u76ee\u6a19\u6307\u5b9a\u7684\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_EDITSETTINGSTEMPLATE", "\u7de8\u8f2f\u76ee\u524d\u70ba\u6b64\u76ee\u6a19\u6307\u5b9a\u7684\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_SHOWSETTINGSTARGET", "\u7de8\u8f2f\u76ee\u524d\u70ba\u6b64\u76ee\u6a19\u6307\u5b9a\u7684\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_SHOWRULE", "\u6b64\u9801\u9762\u986f\u793a\u8207\u6b64\u898f\u5247\u95dc\u806f\u7684\u9810\u8a2d\u539f\u5247\u898f\u5247\u8a2d\u5b9a\u503c."
		},
		{
			"INSTR_ADDCOMMENT", "\u65b0\u589e\u8981\u8207\u9078\u53d6\u4e4b\u539f\u5247\u9055\u898f\u95dc\u806f\u7684\u8a3b\u89e3."
		},
		{
			"INSTR_EXEMPTVIOLATION", "\u6aa2\u8996\u9055\u898f\u6642, \u539f\u5247\u9055\u898f\u6e05\u55ae\u4e26\u4e0d\u5305\u62ec\u6291\u5236\u7684\u9055\u898f."
		},

		{
			"INSTR_EXEMPTHELP",
			"\u5982\u679c\u60a8\u8981\u5c07\u9055\u898f\u96b1\u85cf\u5230\u660e\u78ba\u79fb\u9664\u96b1\u85cf\u6642, \u8acb\u9078\u64c7\u7b2c\u4e00\u500b\u9078\u9805. \u5982\u679c\u60a8\u76f8\u4fe1\u554f\u984c\u5df2\u7d93\u4fee\u6b63, \u8acb\u9078\u64c7\u7b2c\u4e8c\u500b\u9078\u9805; \u4f46\u662f, \u5982\u679c\u4e0b\u6b21\u8a55\u4f30\u4ecd\u6709\u554f\u984c, \u8acb\u8b93\u9055\u898f\u518d\u5ea6\u986f\u793a\u65bc\u4f7f\u7528\u8005\u4ecb\u9762. \u5982\u679c\u5df2\u5c07\u9055\u898f\u6392\u5b9a\u65bc\u7279\u5b9a\u65e5\u671f\u4fee\u6b63, \u800c\u60a8\u8981\u5c07\u9055\u898f\u96b1\u85cf\u5230\u8a72\u65e5\u671f\u70ba\u6b62, \u8acb\u9078\u64c7\u6700\u5f8c\u4e00\u500b\u9078\u9805."
		},
		{
			"INSTR_VIOLDETAILS", "\u6b64\u9801\u9762\u986f\u793a\u9055\u53cd\u6b64\u539f\u5247\u898f\u5247\u7684\u7269\u4ef6. \u8acb\u6291\u5236\u4e0d\u8981\u5305\u62ec\u5728\u539f\u5247\u9055\u898f\u6e05\u55ae\u4e2d\u7684\u9055\u898f."
		},
		{
			"LBL_SETUPMONITORINGTEMPLATES", "\u8a2d\u5b9a\u76e3\u7763\u6a23\u677f"
		},
		{
			"MONITORINGSETTINGS", "\u6e2c\u91cf\u7d50\u679c\u548c\u539f\u5247\u8a2d\u5b9a\u503c"
		},
		{
			"MONITORINGTEMPLATE", "\u76e3\u7763\u6a23\u677f"
		},
		{
			"MAX_ROWS", "\u8cc7\u6599\u5217\u6578\u76ee\u4e0a\u9650"
		},
		{
			"MSG_EXEMPT_REMOVAL_SUCCESS_TITLE", "\u5df2\u79fb\u9664\u6291\u5236"
		},
		{
			"MSG_EXEMPT_ADDITION_SUCCESS_TITLE", "\u5df2\u5957\u7528\u6291\u5236"
		},
		{
			"MSG_COMMENT_ADDITION_SUCCESS_TITLE", "\u8a3b\u89e3\u5df2\u65b0\u589e"
		},
		{
			"MSG_EXEMPT_REMOVAL_SUCCESS_TEXT", "\u5df2\u79fb\u9664\u6291\u5236\u9078\u53d6\u7684\u9055\u898f."
		},
		{
			"MSG_EXEMPT_ADDITION_SUCCESS_TEXT",
			"\u5df2\u6291\u5236\u9078\u53d6\u7684\u9055\u898f. \u9078\u64c7\u300c\u9055\u898f, \u5305\u62ec\u6291\u5236\u7684\u9055\u898f\u300d\u6aa2\u8996\u9078\u9805\u5373\u53ef\u67e5\u770b\u5df2\u7d93\u6291\u5236\u7684\u9055\u898f."
		},
		{
			"MSG_COMMENT_ADDITION_SUCCESS_TEXT", "\u8a3b\u89e3\u5df2\u65b0\u589e."
		},
		{
			"MSG_VIEW_COMMENT_ICON_TEXT", "\u8a3b\u89e3\u5df2\u65b0\u589e\u81f3\u9078\u53d6\u7684\u9055\u898f. \u60a8\u53ef\u4ee5\u6309\u4e00\u4e0b\u8a3b\u89e3\u5716\u793a, \u77ad\u89e3\u4f7f\u7528\u8005\u8a3b\u89e3\u548c\u7cfb\u7d71\u901a\u77e5."
		},
		{
			"EXEMPTION_ADDED_COMMENT", "\u5df2\u7d93\u6291\u5236\u9055\u898f."
		},
		//Message for case of no new violation for a period
		{
			"MSG_NO_NEW_VIOL_HRS", "\u904e\u53bb {0} \u5c0f\u6642\u6c92\u6709\u65b0\u9055\u898f."
		},
		{
			"MSG_NO_NEW_VIOL_DAYS", "\u904e\u53bb {0} \u5929\u6c92\u6709\u65b0\u9055\u898f."
		},
		{
			"MSG_NO_NEW_VIOL_CUSTOM", "\u81ea\u8a02\u7bc4\u570d\u5167\u6c92\u6709\u65b0\u9055\u898f."
		},
		{
			"MESSAGESELECTCHOICE", "\u5f9e\u6e05\u55ae\u9078\u53d6\u9078\u9805."
		},
		{
			"TITLE_SEARCH", "\u641c\u5c0b\u72c0\u614b"
		},
		{
			"MSG_NORESULTS", "\u627e\u4e0d\u5230\u7b26\u5408\u6307\u5b9a\u4e4b\u689d\u4ef6\u7684\u300c\u641c\u5c0b\u7d50\u679c\u300d."
		},
		{
			"MSG_NOTARGETNAME", "\u8981\u7e2e\u5c0f\u641c\u5c0b\u7d50\u679c, \u5efa\u8b70\u5728\u641c\u5c0b\u76ee\u6a19\u7279\u5b9a\u539f\u5247\u6642, \u63d0\u4f9b\u76ee\u6a19\u540d\u7a31."
		},
		{
			"TIP_MULTISELCOUNT", "\u60a8\u5df2\u5f9e\u5148\u524d\u6aa2\u8996\u7684\u8a18\u9304\u96c6\u4e2d\u9078\u53d6 {0} {1}."
		},
		{
			"TYPE_POLICIES", "\u539f\u5247"
		},
		{
			"TYPE_VIOLATIONS", "\u9055\u898f"
		},
		{
			"CUSTOM_DATE_INVALID", "\u53ea\u6709\u6307\u5b9a\u4e4b\u671f\u9593\u7684\u539f\u5247\u9055\u898f\u8cc7\u6599."
		},
		{
			"START_DATE_INVALID", "\u300c\u958b\u59cb\u65e5\u671f\u300d\u61c9\u5728\u300c\u7d50\u675f\u65e5\u671f\u300d\u4e4b\u524d."
		},
		{
			"TIP_TARGETNAMEREQ", "\u6307\u5b9a\u8981\u641c\u5c0b\u7684\u76ee\u6a19\u540d\u7a31 (\u5fc5\u8981)."
		},
		// violation counts by severity
		{
			"SHORTDESC_CRITICAL_VIOL_COUNT", " \u56b4\u91cd\u9055\u898f {0}"
		},
		{
			"SHORTDESC_WARNING_VIOL_COUNT", " \u8b66\u544a\u9055\u898f {0}"
		},
		{
			"SHORTDESC_INFO_VIOL_COUNT", " \u8cc7\u8a0a\u9055\u898f {0}"
		},
		{
			"SHORTDESC_BROKEN_CA_COUNT", "\u4e2d\u65b7\u7684\u66f4\u6b63\u52d5\u4f5c {0}"
		},

		// violated rule counts by severity
		{
			"SHORTDESC_CRITICAL_VIOLRULES_COUNT", " \u56b4\u91cd\u898f\u5247\u9055\u898f {0}"
		},
		{
			"SHORTDESC_WARNING_VIOLRULES_COUNT", " \u8b66\u544a\u898f\u5247\u9055\u898f {0}"
		},
		{
			"SHORTDESC_INFO_VIOLRULES_COUNT", " \u53c3\u8003\u898f\u5247\u9055\u898f {0}"
		},
		// Help Icon
		{
			"SHORTDESC_HELPICON", "\u5176\u4ed6\u8aaa\u660e"
		},

		// Disabled Policy Icon
		{
			"SHORTDESC_POLICYDISABLED", "\u5df2\u505c\u7528\u539f\u5247"
		},

		// Edit Settings Icon
		{
			"SHORTDESC_EDITSETTINGS", "\u7de8\u8f2f\u8a2d\u5b9a\u503c"
		},

		// View Details Icon
		{
			"SHORTDESC_VIEWDETAILS", "\u6aa2\u8996\u8a73\u7d30\u8cc7\u8a0a"
		},

		{
			"OP_DATABASE", "\u8cc7\u6599\u5eab"
		},

		{
			"OP_HOST", "\u4e3b\u6a5f"
		},

		{
			"OP_HTTPSERVER", "HTTP \u4f3a\u670d\u5668"
		},

		{
			"OP_LISTENER", "\u76e3\u807d\u5668"
		},

		{
			"OP_WEBCACHE", "Webcache"
		},

		{
			"OP_CONFIG", "\u7d44\u614b"
		},

		{
			"OP_INSTALL", "\u5b89\u88dd"
		},

		{
			"OP_OBJECTS", "\u7269\u4ef6"
		},

		{
			"OP_SECURITY", "\u5b89\u5168"
		},

		{
			"OP_STORAGE", "\u5132\u5b58\u9ad4"
		},

		{
			"MSG_NO_ITEMS_FOUND", "(\u6c92\u6709\u539f\u5247\u9055\u898f)"
		},
		{
			"NO_EXCLUSIONS_FOUND", "(\u672a\u6392\u9664\u7269\u4ef6)"
		},
		// TABS
		{
			"TAB_VIOLATIONS", "\u9055\u898f"
		},
		{
			"TAB_LIBRARY", "\u7a0b\u5f0f\u5eab"
		},
		{
			"TAB_ASSOCIATIONS", "\u95dc\u806f"
		},
		{
			"TAB_ERRORS", "\u932f\u8aa4"
		}

	};
}
