/*
 * Supplies Traditional Chinese (Taiwan) display strings for report labels, column headers and
 * report descriptions, each keyed by a constant from OOTBResourceID. ResourceBundle.getBundle
 * picks this class for a zh_TW locale from the _zh_TW suffix on the bundle name.
 * ListResourceBundle reads getContents once to build its key lookup, and callers then fetch the
 * text with getString using an OOTBResourceID constant.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * Key lookup comes from ListResourceBundle, which turns the pairs from getContents into a map on
 * first use. A key missing here is looked up in any parent bundle that getBundle chains in, and
 * getString throws MissingResourceException if none of them has it.
 */
public class OOTBResourceBundle_zh_TW extends ListResourceBundle 
{

	/**
	 * Returns the shared static table itself rather than a copy; ListResourceBundle only reads it,
	 * once, when it builds its lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a key/value pair: the key is an OOTBResourceID string and the value is the
	 * localized text. TARGETS_AFFECTED_ID is listed twice with the same text, and when a key
	 * repeats, the later row is the one the lookup keeps, so editing only the first row has no
	 * effect. A null key or value makes the lookup build throw NullPointerException. Characters
	 * such as '%' and parentheses are plain text, since getString does no formatting.
	 */
	static final Object[][] contents =
	{
		 {OOTBResourceID.TARGET_NAME_ID, "目標名稱"},
		 {OOTBResourceID.TARGET_TYPE_ID, "目標類型"},
		 {OOTBResourceID.METRIC_ID, "測量結果"},
		 {OOTBResourceID.SEVERITY_ID, "嚴重度"},
		 {OOTBResourceID.START_TIME_ID, "開始時間"},
		 {OOTBResourceID.END_TIME_ID, "結束時間"},
		 {OOTBResourceID.MESSAGE_ID, "訊息"},
		 {OOTBResourceID.POLICY_RULE_ID, "原則規則"},
		 {OOTBResourceID.OVERALL_AVAILABILITY_PER_ID, "整體使用狀態 (%)"},
		 {OOTBResourceID.TOTAL_UPTIME_HRS_ID, "總共的正常運作時間 (小時)"},
		 {OOTBResourceID.TOTAL_DOWNTIME_HRS_ID, "總共的停止工作時間 (小時)"},
		 {OOTBResourceID.TOTAL_BLACKOUT_TIME_HRS_ID, "總共的中斷時間 (小時)"},
		 {OOTBResourceID.TOTAL_UNMONITORED_TIME_HRS_ID, "總共的未監督時間 (小時)"},
		 {OOTBResourceID.AVAILABILITY_STATE_ID, "使用狀態"},
		 {OOTBResourceID.COMMENTS_ID, "註解"},
		 {OOTBResourceID.NOTIFICATIONS_ID, "通知"},
		 {OOTBResourceID.TOTAL_MEMBERS_ID, "總共成員"},
		 {OOTBResourceID.CRITICAL_ALERTS_ID, "嚴重性警示"},
		 {OOTBResourceID.WARNING_ALERTS_ID, "警告性警示"},
		 {OOTBResourceID.METRIC_ERRORS_ID, "測量結果錯誤"},
		 {OOTBResourceID.TARGET_ID, "目標"},
		 {OOTBResourceID.TYPE_ID, "類型"},
		 {OOTBResourceID.STATUS_ID, "狀態"},
		 {OOTBResourceID.NEW_ID, "新建"},
		 {OOTBResourceID.CURRENT_ID, "目前"},
		 {OOTBResourceID.CLEARED_ID, "已清除"},
		 {OOTBResourceID.CATEGORY_ID, "類別"},
		 {OOTBResourceID.OBJECTS_ID, "物件"},
		 {OOTBResourceID.DURATION_ID, "持續時間"},
		 {OOTBResourceID.ANNOTATION_ID, "註解"},
		 {OOTBResourceID.NOTIF_MSG_ID, "通知"},
		 {OOTBResourceID.COUNT_ID, "計數"},
		 {OOTBResourceID.MEMBER_TARGETS_AFFECTED_PER_ID, "受影響的成員目標 (%)"},
		 {OOTBResourceID.MEMBER_TARGETS_AFFECTED_ID, "受影響的成員目標"},
		 {OOTBResourceID.ALERT_TYPE_ID, "警示類型"},
		 {OOTBResourceID.CRITICAL_ID, "嚴重"},
		 {OOTBResourceID.WARNING_ID, "警告"},
		 {OOTBResourceID.INFORMATIONAL_ID, "資訊"},
		 {OOTBResourceID.ERRORS_ID, "錯誤"},
		 {OOTBResourceID.TARGETS_AFFECTED_ID, "影響的目標"},
		 {OOTBResourceID.OPEN_SINCE_ID, "發出時間起自"},
		 {OOTBResourceID.DATE_SUPPRESSED_ID, "抑制日期"},
		 {OOTBResourceID.SUPPRESSED_BY_ID, "抑制者"},
		 {OOTBResourceID.SUPPRESS_UNTIL_ID, "抑制期限"},
		 {OOTBResourceID.COMPLIANCE_SCORE_ID, "相容分數"},
		 {OOTBResourceID.TARGETS_AFFECTED_ID, "影響的目標"},
		 {OOTBResourceID.REL_TAR_AFFFECT_PER_ID, "影響的相關目標(%)"},
		 {OOTBResourceID.AVAILABILITY_FORMULA_ID, "使用狀態 (%) = 正常運作時間 /(正常運作時間 + 代理程式停止工作時間 + 目標停止工作時間)"},
		 {OOTBResourceID.CHART_DISCLAIMER_ID, "持續時間小於 0.1% 分鐘的目標狀態將不會顯示在上方的圓餅圖中."},
		 {OOTBResourceID.ALRT_VIO_HIST_DESC, "此報表以圖表與詳細資訊清單方式, 顯示指定期間內的所有警示和違規 (包括尚未解決的過去警示與違規) 計數."}, 
		 {OOTBResourceID.ALRT_VIO_HIST_GRP_DESC, "此報表以圖表與詳細資訊清單方式, 顯示所選群組之指定期間內的所有警示和違規 (包括尚未解決的過去警示與違規) 計數."}, 
		 {OOTBResourceID.ALRT_VIO_HIST_TGT_DESC, "此報表以圖表與詳細資訊清單方式, 顯示所選目標之指定期間內的所有警示和違規 (包括尚未解決的過去警示與違規) 計數."}, 
		 {OOTBResourceID.COMM_ALRT_VIO_DESC, "此報表顯示前 20 個最常發生的警示 (測量結果) 和違規項目.「新項目」顯示的是在所選期間內發生的警示或違規計數."},
		 {OOTBResourceID.COMM_ALRT_VIO_TGT_DESC, "此報表顯示所選目標前 20 個最常發生的警示和違規項目.「新項目」顯示的是在所選期間內發生的警示或違規計數."},
		 {OOTBResourceID.OUTST_ALRT_VIO_DESC, "此報表顯示未處理的測量結果警示, 非抑制違規和抑制違規的摘要和詳細資訊."},
		 {OOTBResourceID.OUTST_ALRT_VIO_GRP_DESC, "此報表顯示所選群組末處理的測量結果警示, 非抑制違規以及抑制違規的摘要和詳細資訊."},
		 {OOTBResourceID.OUTST_ALRT_VIO_TGT_DESC, "此報表顯示所選目標未處理的測量結果警示, 非抑制違規以及抑制違規的摘要和詳細資訊."},
		 {OOTBResourceID.AVAIL_HIST_GRP_DESC, "此報表顯示所選群組的使用狀態歷史記錄."},
		 {OOTBResourceID.AVAIL_HIST_REDUN_GRP_DESC, "此報表顯示所選冗餘群組的使用狀態摘要, 圖表和詳細資訊."},
		 {OOTBResourceID.AVAIL_HIST_TGT_DESC, "這顯示所選目標的使用狀態摘要, 圖表和詳細資訊."},
		 {OOTBResourceID.NEXT_POLICY_EVAL_TXT_ID, "下一個原則評估"},
		 {OOTBResourceID.MANUALLY_REMOVED_TXT_ID, "手動移除"},
		 {OOTBResourceID.SUPP_POLICY_VIO_TXT_ID, "抑制的原則違規"},
		 {OOTBResourceID.NON_SUPP_POLICY_VIO_TXT_ID, "非抑制的原則違規"},
		 {OOTBResourceID.METRIC_ALERTS_TXT_ID, "測量結果警示"},
		 {OOTBResourceID.SINCE_TXT_ID, "自"}, 
		 {OOTBResourceID.NA_TXT_ID, "N/A"},
		 {OOTBResourceID.DOWN_TIME_TXT_ID, "停止工作的時間"},
		 {OOTBResourceID.UP_TIME_TXT_ID, "正常運作時間"},
		 {OOTBResourceID.SYS_ERR_TIME_TXT_ID, "系統錯誤時間"},
		 {OOTBResourceID.AGENT_DOWN_TIME_TXT_ID, "代理程式停止工作的時間"},
		 {OOTBResourceID.BLACKOUT_TIME_TXT_ID, "中斷時間"},
		 {OOTBResourceID.STATUS_PEND_TIME_TXT_ID, "擱置中狀態時間"},
		 {OOTBResourceID.UNREACHABLE_TXT_ID, "無法連線"}
	};
}
