/*
 * Supplies Korean text for report column headings, status labels, report descriptions and strings
 * placed inside HTML reports, as a java.util.ListResourceBundle. Each key constant holds a string
 * equal to its own name, and the contents table pairs those keys with Korean values.
 * ResourceBundle calls getContents when a lookup first needs the table. It copies the pairs into
 * its own map and answers getString and getObject from that map. The same keys are declared again
 * in the other locale bundles, so a key must keep one spelling across all of them for every
 * language to resolve it.
 */
package oracle.sysman.resources.eml.ip;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the _ko suffix to the base bundle name for a
 * Korean locale and creates it by reflection, so the class name, package and public no-argument
 * constructor must stay as they are. Keys absent here are looked up in the parent bundle chain.
 */
public class OOTBResourceBundle_ko extends ListResourceBundle
{

    // Constructor
    public OOTBResourceBundle_ko()
    {
    }

    // Implementation of ListResourceBundle.
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once per
        // bundle instance to fill a lookup map. A row with a null key or value makes that load
        // throw NullPointerException, and when a key appears in two rows the later row's value is
        // kept.
        return contents;
    }

    // Keys for resources managed by this resource bundle.

    // module keys
    static final String TARGET_NAME_ID   = "TARGET_NAME_ID";
    /**
     * Lookups compare the quoted string, not the constant's name, so a constant can be renamed
     * freely, but changing its value makes it a different key from the one used in the other
     * locale bundles.
     */
    static final String TARGET_TYPE_ID   = "TARGET_TYPE_ID";
    static final String METRIC_ID        = "METRIC_ID";
    static final String SEVERITY_ID      = "SEVERITY_ID";
    static final String START_TIME_ID    = "START_TIME_ID";
    static final String END_TIME_ID      = "END_TIME_ID";
    static final String MESSAGE_ID       = "MESSAGE_ID";
    static final String POLICY_RULE_ID   = "POLICY_RULE_ID";
    
    // common keys
    static final String OVERALL_AVAILABILITY_PER_ID     = "OVERALL_AVAILABILITY_PER_ID";
    static final String TOTAL_UPTIME_HRS_ID             = "TOTAL_UPTIME_HRS_ID";
    static final String TOTAL_DOWNTIME_HRS_ID           = "TOTAL_DOWNTIME_HRS_ID";
    static final String TOTAL_BLACKOUT_TIME_HRS_ID      = "TOTAL_BLACKOUT_TIME_HRS_ID";
    static final String TOTAL_UNMONITORED_TIME_HRS_ID   = "TOTAL_UNMONITORED_TIME_HRS_ID";
    
    /**
     * These are compile-time constants, so any class that refers to one gets the string copied
     * into its own class file; a changed value reaches such a class only when that class is
     * recompiled.
     */
    static final String AVAILABILITY_STATE_ID   = "AVAILABILITY_STATE_ID";
    static final String COMMENTS_ID             = "COMMENTS_ID";
    static final String NOTIFICATIONS_ID        = "NOTIFICATIONS_ID";
    static final String TOTAL_MEMBERS_ID        = "TOTAL_MEMBERS_ID";
    static final String CRITICAL_ALERTS_ID      = "CRITICAL_ALERTS_ID";
    static final String WARNING_ALERTS_ID       = "WARNING_ALERTS_ID";
    static final String METRIC_ERRORS_ID        = "METRIC_ERRORS_ID";
    static final String TARGET_ID               = "TARGET_ID";
    static final String TYPE_ID                 = "TYPE_ID";
    static final String STATUS_ID               = "STATUS_ID";
    static final String NEW_ID                  = "NEW_ID";
    static final String CURRENT_ID              = "CURRENT_ID";
    static final String CLEARED_ID              = "CLEARED_ID";
    static final String CATEGORY_ID             = "CATEGORY_ID";
    static final String OBJECTS_ID              = "OBJECTS_ID";
    static final String DURATION_ID             = "DURATION_ID";
    /**
     * ANNOTATION_ID and COMMENTS_ID map to the same Korean word in this bundle, as do NOTIF_MSG_ID
     * and NOTIFICATIONS_ID, so a report that uses both keys of a pair shows identical headings.
     */
    static final String ANNOTATION_ID           = "ANNOTATION_ID";
    static final String NOTIF_MSG_ID            = "NOTIF_MSG_ID";
    static final String COUNT_ID                = "COUNT_ID";
    static final String MEMBER_TARGETS_AFFECTED_PER_ID       = "MEMBER_TARGETS_AFFECTED_PER_ID";
    static final String MEMBER_TARGETS_AFFECTED_ID           = "MEMBER_TARGETS_AFFECTED_ID";
    static final String ALERT_TYPE_ID           = "ALERT_TYPE_ID";
    static final String CRITICAL_ID             = "CRITICAL_ID";
    static final String WARNING_ID              = "WARNING_ID";
    static final String INFORMATIONAL_ID        = "INFORMATIONAL_ID";
    static final String ERRORS_ID               = "ERRORS_ID";
    /**
     * TARGETS_AFFECTED_ID has two rows in the contents table here, both with the same Korean text,
     * so the displayed label is the same whichever row the map keeps.
     */
    static final String TARGETS_AFFECTED_ID     = "TARGETS_AFFECTED_ID";
    static final String OPEN_SINCE_ID           = "OPEN_SINCE_ID";
    static final String DATE_SUPPRESSED_ID      = "DATE_SUPPRESSED_ID";
    static final String SUPPRESSED_BY_ID        = "SUPPRESSED_BY_ID";
    static final String SUPPRESS_UNTIL_ID       = "SUPPRESS_UNTIL_ID";
    static final String COMPLIANCE_SCORE_ID     = "COMPLIANCE_SCORE_ID";
    static final String REL_TAR_AFFFECT_PER_ID             = "REL_TAR_AFFFECT_PER_ID";
    
    // messages
    static final String AVAILABILITY_FORMULA_ID=     "AVAILABILITY_FORMULA_ID";
    /**
     * The AVAILABILITY_FORMULA_ID text defines availability as uptime divided by uptime plus agent
     * downtime plus target downtime: 90 hours up, 6 hours of agent downtime and 4 hours of target
     * downtime give 90/100 = 90%. The disclaimer says that states shorter than 0.1% of the period
     * are left out of the pie chart; over a 720-hour period that cut-off is 0.72 hours.
     */
    static final String CHART_DISCLAIMER_ID=     "CHART_DISCLAIMER_ID";
    static final String ALRT_VIO_HIST_DESC=     "ALRT_VIO_HIST_DESC";
    static final String ALRT_VIO_HIST_GRP_DESC=     "ALRT_VIO_HIST_GRP_DESC";
    static final String ALRT_VIO_HIST_TGT_DESC=     "ALRT_VIO_HIST_TGT_DESC";
    /**
     * These two descriptions contain escaped double quotes, which put literal quote marks around
     * the same word that NEW_ID maps to. Both describe reports that list the 20 most common alerts
     * and violations.
     */
    static final String COMM_ALRT_VIO_DESC=     "COMM_ALRT_VIO_DESC";
    static final String COMM_ALRT_VIO_TGT_DESC=     "COMM_ALRT_VIO_TGT_DESC";
    static final String OUTST_ALRT_VIO_DESC=     "OUTST_ALRT_VIO_DESC";
    static final String OUTST_ALRT_VIO_GRP_DESC=     "OUTST_ALRT_VIO_GRP_DESC";
    static final String OUTST_ALRT_VIO_TGT_DESC=     "OUTST_ALRT_VIO_TGT_DESC";
    static final String AVAIL_HIST_GRP_DESC=     "AVAIL_HIST_GRP_DESC";
    static final String AVAIL_HIST_REDUN_GRP_DESC=     "AVAIL_HIST_REDUN_GRP_DESC";
    static final String AVAIL_HIST_TGT_DESC=     "AVAIL_HIST_TGT_DESC";
    
    // Text in HTML reports.
    static final String NEXT_POLICY_EVAL_TXT_ID = "NEXT_POLICY_EVAL_TXT_ID";
    /**
     * The Korean values in the table are written as raw characters rather than Unicode escapes.
     * javac must therefore read this file in an encoding that holds Hangul, such as UTF-8, because
     * another encoding can change the stored text.
     */
    static final String MANUALLY_REMOVED_TXT_ID = "MANUALLY_REMOVED_TXT_ID";
    static final String SUPP_POLICY_VIO_TXT_ID = "SUPP_POLICY_VIO_TXT_ID";
    static final String NON_SUPP_POLICY_VIO_TXT_ID = "NON_SUPP_POLICY_VIO_TXT_ID";
    static final String METRIC_ALERTS_TXT_ID = "METRIC_ALERTS_TXT_ID";
    static final String SINCE_TXT_ID = "SINCE_TXT_ID";
    static final String NA_TXT_ID = "NA_TXT_ID";              // Not Applicable, also N/A
    static final String DOWN_TIME_TXT_ID = "DOWN_TIME_TXT_ID";
    static final String UP_TIME_TXT_ID = "UP_TIME_TXT_ID";
    static final String SYS_ERR_TIME_TXT_ID = "SYS_ERR_TIME_TXT_ID";
    static final String AGENT_DOWN_TIME_TXT_ID = "AGENT_DOWN_TIME_TXT_ID";
    static final String BLACKOUT_TIME_TXT_ID = "BLACKOUT_TIME_TXT_ID";
    static final String STATUS_PEND_TIME_TXT_ID = "STATUS_PEND_TIME_TXT_ID";
    /**
     * Every key constant has a matching row in the contents table. A new key needs both its
     * constant and a row, because getString on a key found in neither this bundle nor its parents
     * throws MissingResourceException.
     */
    static final String UNREACHABLE_TXT_ID = "UNREACHABLE_TXT_ID";            // Unreachable
    // Key-value pairs.
    
    // module resources.
    static final Object[][] contents = {

        {TARGET_NAME_ID, "대상 이름"},
        {TARGET_TYPE_ID, "대상 유형"},
        {METRIC_ID, "측정 단위"},
        {SEVERITY_ID, "심각도"},
        {START_TIME_ID, "시작 시간"},
        {END_TIME_ID, "종료 시간"},
        {MESSAGE_ID, "메시지"},
        {POLICY_RULE_ID, "정책 규칙"},
        
        // text messages
        {OVERALL_AVAILABILITY_PER_ID, "전체 가용성(%)"},
        {TOTAL_UPTIME_HRS_ID, "총 작동 시간(시간)"},
        {TOTAL_DOWNTIME_HRS_ID, "총 작동 중지 시간(시간)"},
        {TOTAL_BLACKOUT_TIME_HRS_ID, "총 일시 중단 시간(시간)"},
        {TOTAL_UNMONITORED_TIME_HRS_ID, "총 모니터되지 않은 시간(시간)"},
        {AVAILABILITY_STATE_ID, "가용성 상태"},
        {COMMENTS_ID, "설명"},
        {NOTIFICATIONS_ID, "통지"},
        {TOTAL_MEMBERS_ID, "총 멤버"},
        {CRITICAL_ALERTS_ID, "위기 경보"},
        {WARNING_ALERTS_ID, "경고 경보"},
        {METRIC_ERRORS_ID, "측정 단위 오류"},
        {TARGET_ID, "대상"},
        {TYPE_ID, "유형"},
        {STATUS_ID, "상태"},
        {NEW_ID, "신규"},
        {CURRENT_ID, "현재"},
        {CLEARED_ID, "처리됨"},
        {CATEGORY_ID, "범주"},
        {OBJECTS_ID, "객체"},
        {DURATION_ID, "기간"},
        {ANNOTATION_ID, "설명"},
        {NOTIF_MSG_ID, "통지"},
        {COUNT_ID, "개수"},
        {MEMBER_TARGETS_AFFECTED_PER_ID, "영향을 받은 멤버 대상(%)"},
        {MEMBER_TARGETS_AFFECTED_ID, "영향을 받은 멤버 대상"},
        {ALERT_TYPE_ID, "경보 유형"},
        {CRITICAL_ID, "위기"},
        {WARNING_ID, "경고"},
        {INFORMATIONAL_ID, "정보"},
        {ERRORS_ID, "오류"},
        {TARGETS_AFFECTED_ID, "영향을 받은 대상"},
        {OPEN_SINCE_ID, "운영 시작 시간"},
        {DATE_SUPPRESSED_ID, "숨긴 날짜"},
        {SUPPRESSED_BY_ID, "숨긴 사람"},
        {SUPPRESS_UNTIL_ID, "숨김 기간"},
        {COMPLIANCE_SCORE_ID, "준수율"},
        {TARGETS_AFFECTED_ID, "영향을 받은 대상"},
        {REL_TAR_AFFFECT_PER_ID, "영향을 받은 관련 대상(%)"},

        {AVAILABILITY_FORMULA_ID, "가용성(%) = 작동 시간/(작동 시간 + 에이전트 작동 중지 시간 + 대상 작동 중지 시간)"},
        {CHART_DISCLAIMER_ID, "기간이 0.1% 미만인 대상 상태는 위의 파이 차트에 나타나지 않습니다."},
        {ALRT_VIO_HIST_DESC, "이 보고서는 제공된 기간 동안 차트로 모든 경보 및 위반(미해결 과거 경보 및 위반 포함) 개수 및 목록으로 세부 정보를 표시합니다."},
        {ALRT_VIO_HIST_GRP_DESC, "이 보고서는 선택한 그룹에 대해 제공된 기간 동안 차트로 모든 경보 및 위반(미해결 과거 경보 및 위반 포함) 개수 및 목록으로 세부 정보를 표시합니다."},
        {ALRT_VIO_HIST_TGT_DESC, "이 보고서는 선택한 대상에 대해 제공된 기간 동안 차트로 모든 경보 및 위반(미해결 과거 경보 및 위반 포함) 개수 및 목록으로 세부 정보를 표시합니다."},
        {COMM_ALRT_VIO_DESC, "이 보고서는 가장 일반적인 최상위 20개 경보(측정 단위) 및 위반을 표시합니다. \"신규\"에는 선택한 기간에 발생한 경보 또는 위반 개수가 표시됩니다."},
        {COMM_ALRT_VIO_TGT_DESC, "이 보고서는 선택한 대상에 대해 가장 일반적인 최상위 20개 경보(측정 단위) 및 위반을 표시합니다. \"신규\"에는 선택된 기간에 발생한 경보 또는 위반 개수가 표시됩니다."},
        {OUTST_ALRT_VIO_DESC, "이 보고서는 처리되지 않은 측정 단위 경보, 표시된 위반 및 숨겨진 위반에 대한 요약과 세부 정보를 표시합니다."},
        {OUTST_ALRT_VIO_GRP_DESC, "이 보고서는 선택한 그룹에 대해 처리되지 않은 측정 단위 경보, 표시된 위반 및 숨겨진 위반에 대한 요약과 세부 정보를 표시합니다."},
        {OUTST_ALRT_VIO_TGT_DESC, "이 보고서는 선택한 대상에 대해 처리되지 않은 측정 단위 경보, 표시된 위반 및 숨겨진 위반에 대한 요약과 세부 정보를 표시합니다."},
        {AVAIL_HIST_GRP_DESC, "이 보고서는 선택한 그룹에 대한 가용성 내역을 표시합니다."},
        {AVAIL_HIST_REDUN_GRP_DESC, "이 보고서는 선택한 중복 그룹에 대한 가용성 요약, 차트 및 세부 정보를 표시합니다."},
        {AVAIL_HIST_TGT_DESC, "이 보고서는 선택한 대상에 대한 가용성 요약, 차트 및 세부 정보를 표시합니다."},

        // text strings inside HTML report.
        {NEXT_POLICY_EVAL_TXT_ID, "다음 정책 평가"},
        {MANUALLY_REMOVED_TXT_ID, "수동으로 제거됨"},
        {SUPP_POLICY_VIO_TXT_ID, "숨겨진 정책 위반"},
        {NON_SUPP_POLICY_VIO_TXT_ID, "표시된 정책 위반"},
        {METRIC_ALERTS_TXT_ID, "측정 단위 경보"},
        {SINCE_TXT_ID, "다음 이후"},
        {NA_TXT_ID, "해당 사항 없음"},             // Not Applicable, also N/A
        {DOWN_TIME_TXT_ID, "작동 중지 시간"},
        {UP_TIME_TXT_ID, "작동 시간"},
        {SYS_ERR_TIME_TXT_ID, "시스템 오류 시간"},
        {AGENT_DOWN_TIME_TXT_ID, "에이전트 작동 중지 시간"},
        {BLACKOUT_TIME_TXT_ID, "일시 중단 시간"},
        {STATUS_PEND_TIME_TXT_ID, "상태 보류 시간"},
        {UNREACHABLE_TXT_ID, "접근 불가"}            // Unreachable
    };
}
