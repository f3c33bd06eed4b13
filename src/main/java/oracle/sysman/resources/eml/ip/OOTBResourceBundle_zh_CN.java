/*
 * Supplies the display strings for the zh_CN locale of a resource bundle family whose base name is
 * this package plus OOTBResourceBundle, so ResourceBundle.getBundle can resolve keys such as
 * TARGET_NAME_ID, SEVERITY_ID or AVAIL_HIST_TGT_DESC for that locale. The class holds no logic of
 * its own: it hands a static two-column table to ListResourceBundle, which turns it into a lookup
 * map on first use. Each row pairs a key string with its display string. A key missing here is
 * looked up in the parent bundles, first for zh and then for the base locale.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * The Class OOTBResourceBundle_zh_CN.
 */
public class OOTBResourceBundle_zh_CN extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this lazily, the first time any key is requested, and copies the rows
   * into a HashMap keyed by the first column. Later getString or getObject calls read that map,
   * not this array. A null key or null value in any row raises NullPointerException during that
   * load, so the whole bundle would fail, not just one key. The second column is typed Object and
   * getString casts it, so a non-String value would fail with ClassCastException only when that
   * key is read.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }

  /** The constant contents. */
  static final Object[][] contents =
  {
    {"TARGET_NAME_ID", "\u76ee\u6807\u540D\u79F0"},
    {"TARGET_TYPE_ID", "\u76ee\u6807\u7C7B\u578B"},
    {"METRIC_ID", "\u5EA6\u91CF"},
    {"SEVERITY_ID", "\u4E25\u91CD\u6027"},
    {"START_TIME_ID", "\u5F00\u59CB\u65F6\u95F4"},
    {"END_TIME_ID", "\u7ED3\u675F\u65F6\u95F4"},
    {"MESSAGE_ID", "\u6D88\u606F"},
    {"POLICY_RULE_ID", "\u7B56\u7565\u89C4\u5219"},
    {"OVERALL_AVAILABILITY_PER_ID", "\u603B\u4F53\u53EF\u7528\u6027 (%)"},
    {"TOTAL_UPTIME_HRS_ID", "\u8FD0\u884C\u65F6\u95F4\u603B\u8BA1 (\u5C0F\u65F6)"},
    {"TOTAL_DOWNTIME_HRS_ID", "\u5173\u95ED\u65F6\u95F4\u603B\u8BA1 (\u5C0F\u65F6)"},
    {"TOTAL_BLACKOUT_TIME_HRS_ID", "\u5C01\u9501\u65F6\u95F4\u603B\u8BA1 (\u5C0F\u65F6)"},
    {"TOTAL_UNMONITORED_TIME_HRS_ID", "\u672A\u53D7\u76D1\u89C6\u65F6\u95F4\u603B\u8BA1 (\u5C0F\u65F6)"},
    {"AVAILABILITY_STATE_ID", "\u53EF\u7528\u6027\u72B6\u6001"},
    {"COMMENTS_ID", "\u6CE8\u91CA"},
    {"NOTIFICATIONS_ID", "\u901A\u77E5"},
    {"TOTAL_MEMBERS_ID", "\u5168\u90E8\u6210\u5458"},
    {"CRITICAL_ALERTS_ID", "\u4E25\u91CD\u9884\u8B66"},
    {"WARNING_ALERTS_ID", "\u8B66\u544A\u9884\u8B66"},
    {"METRIC_ERRORS_ID", "\u5EA6\u91CF\u9519\u8BEF"},
    {"TARGET_ID", "\u76EE\u6807"},
    {"TYPE_ID", "\u7C7B\u578B"},
    {"STATUS_ID", "\u72B6\u6001"},
    {"NEW_ID", "\u65B0"},
    {"CURRENT_ID", "\u5F53\u524D"},
    {"CLEARED_ID", "\u5DF2\u6E05\u9664"},
    {"CATEGORY_ID", "\u7C7B\u522B"},
    {"OBJECTS_ID", "\u5BF9\u8C61"},
    {"DURATION_ID", "\u6301\u7EED\u65F6\u95F4"},
    {"ANNOTATION_ID", "\u6CE8\u91CA"},
    {"NOTIF_MSG_ID", "\u901A\u77E5"},
    {"COUNT_ID", "\u8BA1\u6570"},
    {"MEMBER_TARGETS_AFFECTED_PER_ID", "\u53D7\u5F71\u54CD\u7684\u6210\u5458\u76EE\u6807\u767E\u5206\u6BD4 (%)"},
    {"MEMBER_TARGETS_AFFECTED_ID", "\u53D7\u5F71\u54CD\u7684\u6210\u5458\u76EE\u6807"},
    {"ALERT_TYPE_ID", "\u9884\u8B66\u7C7B\u578B"},
    {"CRITICAL_ID", "\u4E25\u91CD"},
    {"WARNING_ID", "\u8B66\u544A"},
    {"INFORMATIONAL_ID", "\u4FE1\u606F\u6027"},
    {"ERRORS_ID", "\u9519\u8BEF"},
    {"TARGETS_AFFECTED_ID", "\u53D7\u5F71\u54CD\u7684\u76EE\u6807"},
    {"OPEN_SINCE_ID", "\u6253\u5F00\u65F6\u95F4"},
    {"DATE_SUPPRESSED_ID", "\u9690\u85CF\u65E5\u671F"},
    {"SUPPRESSED_BY_ID", "\u9690\u85CF\u65B9\u5F0F"},
    {"SUPPRESS_UNTIL_ID", "\u9690\u85CF\u65F6\u95F4"},
    {"COMPLIANCE_SCORE_ID", "\u76F8\u5BB9\u6027\u5206\u6570"},
    {"TARGETS_AFFECTED_ID", "\u53D7\u5F71\u54CD\u7684\u76EE\u6807"},
    {"REL_TAR_AFFFECT_PER_ID", "\u53D7\u5F71\u54CD\u7684\u76F8\u5173\u76EE\u6807\u767E\u5206\u6BD4 (%)"},
    {"AVAILABILITY_FORMULA_ID", "\u53EF\u7528\u6027 (%) = \u8FD0\u884C\u65F6\u95F4/(\u8FD0\u884C\u65F6\u95F4 + \u4EE3\u7406\u5173\u95ED\u65F6\u95F4 + \u76EE\u6807\u5173\u95ED\u65F6\u95F4)"},
    {"CHART_DISCLAIMER_ID", "\u6301\u7EED\u65F6\u95F4\u5C0F\u4E8E 0.1% \u7684\u76EE\u6807\u72B6\u6001\u5C06\u4E0D\u4F1A\u5728\u4E0A\u9762\u7684\u997C\u56FE\u4E2D\u663E\u793A\u3002"},
    {"ALRT_VIO_HIST_DESC", "\u6B64\u62A5\u544A\u5728\u56FE\u8868\u4E2D\u663E\u793A\u7ED9\u5B9A\u65F6\u95F4\u5185\u6240\u6709\u9884\u8B66\u548C\u8FDD\u89C4 (\u5305\u62EC\u4ECD\u6253\u5F00\u7684\u8FC7\u53BB\u7684\u9884\u8B66\u548C\u8FDD\u89C4) \u7684\u8BA1\u6570\u5E76\u5728\u5217\u8868\u4E2D\u663E\u793A\u8FD9\u4E9B\u9884\u8B66\u548C\u8FDD\u89C4\u7684\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"ALRT_VIO_HIST_GRP_DESC", "\u6B64\u62A5\u544A\u5728\u56FE\u8868\u4E2D\u663E\u793A\u7ED9\u5B9A\u65F6\u95F4\u5185\u6240\u9009\u7EC4\u7684\u6240\u6709\u9884\u8B66\u548C\u8FDD\u89C4 (\u5305\u62EC\u4ECD\u6253\u5F00\u7684\u8FC7\u53BB\u7684\u9884\u8B66\u548C\u8FDD\u89C4) \u7684\u8BA1\u6570\u5E76\u5728\u5217\u8868\u4E2D\u663E\u793A\u8FD9\u4E9B\u9884\u8B66\u548C\u8FDD\u89C4\u7684\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"ALRT_VIO_HIST_TGT_DESC", "\u6B64\u62A5\u544A\u5728\u56FE\u8868\u4E2D\u663E\u793A\u7ED9\u5B9A\u65F6\u95F4\u5185\u6240\u9009\u76EE\u6807\u7684\u6240\u6709\u9884\u8B66\u548C\u8FDD\u89C4 (\u5305\u62EC\u4ECD\u6253\u5F00\u7684\u8FC7\u53BB\u7684\u9884\u8B66\u548C\u8FDD\u89C4) \u7684\u8BA1\u6570\u5E76\u5728\u5217\u8868\u4E2D\u663E\u793A\u8FD9\u4E9B\u9884\u8B66\u548C\u8FDD\u89C4\u7684\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"COMM_ALRT_VIO_DESC", "\u6B64\u62A5\u544A\u663E\u793A\u6392\u540D\u524D 20 \u7684\u6700\u5E38\u89C1\u9884\u8B66 (\u5EA6\u91CF) \u548C\u8FDD\u89C4\u3002\"\u65B0\" \u663E\u793A\u6240\u9009\u65F6\u6BB5\u5185\u51FA\u73B0\u7684\u9884\u8B66\u6216\u8FDD\u89C4\u7684\u8BA1\u6570\u3002"},
    {"COMM_ALRT_VIO_TGT_DESC", "\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u76EE\u6807\u7684\u6392\u540D\u524D 20 \u7684\u6700\u5E38\u89C1\u9884\u8B66 (\u5EA6\u91CF) \u548C\u8FDD\u89C4\u3002\"\u65B0\" \u663E\u793A\u6240\u9009\u65F6\u6BB5\u5185\u51FA\u73B0\u7684\u9884\u8B66\u6216\u8FDD\u89C4\u7684\u8BA1\u6570\u3002"},
    {"OUTST_ALRT_VIO_DESC", "\u6B64\u62A5\u544A\u663E\u793A\u672A\u5904\u7406\u7684\u5EA6\u91CF\u9884\u8B66, \u6CA1\u6709\u9690\u85CF\u7684\u8FDD\u89C4\u548C\u9690\u85CF\u7684\u8FDD\u89C4\u7684\u6982\u8981\u548C\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"OUTST_ALRT_VIO_GRP_DESC", "\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u7EC4\u7684\u672A\u5904\u7406\u5EA6\u91CF\u9884\u8B66, \u6CA1\u6709\u9690\u85CF\u7684\u8FDD\u89C4\u548C\u9690\u85CF\u7684\u8FDD\u89C4\u7684\u6982\u8981\u548C\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"OUTST_ALRT_VIO_TGT_DESC", "\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u76EE\u6807\u7684\u672A\u5904\u7406\u5EA6\u91CF\u9884\u8B66, \u6CA1\u6709\u9690\u85CF\u7684\u8FDD\u89C4\u548C\u9690\u85CF\u7684\u8FDD\u89C4\u7684\u6982\u8981\u548C\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"AVAIL_HIST_GRP_DESC", "\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u7EC4\u7684\u53EF\u7528\u6027\u5386\u53F2\u8BB0\u5F55\u3002"},
    {"AVAIL_HIST_REDUN_GRP_DESC", "\u6B64\u62A5\u544A\u663E\u793A\u6240\u9009\u5197\u4F59\u7EC4\u7684\u53EF\u7528\u6027\u6982\u8981, \u56FE\u8868\u548C\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"AVAIL_HIST_TGT_DESC", "\u5B83\u663E\u793A\u6240\u9009\u76EE\u6807\u7684\u53EF\u7528\u6027\u6982\u8981, \u56FE\u8868\u548C\u8BE6\u7EC6\u8D44\u6599\u3002"},
    {"NEXT_POLICY_EVAL_TXT_ID", "下一个策略评估"},
    {"MANUALLY_REMOVED_TXT_ID", "已手动删除"},
    {"SUPP_POLICY_VIO_TXT_ID", "隐藏的违反策略情况"},
    {"NON_SUPP_POLICY_VIO_TXT_ID", "未隐藏的违反策略情况"},
    {"METRIC_ALERTS_TXT_ID", "度量预警"},
    {"SINCE_TXT_ID", "自"},
    {"NA_TXT_ID", "N/A"},
    {"DOWN_TIME_TXT_ID", "关闭时间"},
    {"UP_TIME_TXT_ID", "运行时间"},
    {"SYS_ERR_TIME_TXT_ID", "系统错误时间"},
    {"AGENT_DOWN_TIME_TXT_ID", "代理关闭时间"},
    {"BLACKOUT_TIME_TXT_ID", "封锁时间"},
    {"STATUS_PEND_TIME_TXT_ID", "状态暂挂时间"},
    {"UNREACHABLE_TXT_ID", "无法访问"}
  };

}
