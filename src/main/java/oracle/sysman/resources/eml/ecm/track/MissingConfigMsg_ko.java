/*
 * Holds the Korean strings for the same page about hosts with missing or failed configuration
 * collection, keyed exactly as in the Japanese bundle above. A Korean locale resolves to this
 * class through the _ko suffix. ListResourceBundle turns the rows returned by getContents into its
 * lookup table, so getString on any listed key returns the Korean text. An unlisted key is
 * searched in the parent bundle, and the lookup fails with MissingResourceException when no bundle
 * has it.
 */
package oracle.sysman.resources.eml.ecm.track;

import java.util.ListResourceBundle;

/**
 * Keys line up one for one, and in the same order, with the Japanese bundle; adding or renaming a
 * key means changing both classes.
 */
public class MissingConfigMsg_ko extends ListResourceBundle
{
  /**
   * Needed in this form because the bundle loader creates the class reflectively through a public
   * constructor with no arguments.
   */
  public MissingConfigMsg_ko() {}

  public Object[][] getContents()
  {
    // Hands back the static table directly; the base class reads it on first lookup, so its
    // contents are not re-read on each call.
    return contents;
  }

  /**
   * Rows are {key, value} string pairs matched by exact key. The {0} in MSG_COLLECTION_OF is a
   * MessageFormat argument slot: formatting with "OS" yields " OS 수집 중", keeping the leading
   * space.
   */
  static final Object[][] contents =
  {
    { "TITLE_COLLECTION_STATUS", "호스트 구성 수집 문제" },
    { "HDR_COLLECTION_STATUS", "호스트 구성 수집 문제" },
    { "MSG_COLLECTION_STATUS", "구성 정보는 기본적으로 하루에 한 번 수집됩니다. 자세한 내용을 보려면 [도움말]을 누르십시오." },

    { "HDR_MISSING_CONFIGURATION", "누락된 구성 정보" },
    { "MSG_NO_ITEMS_FOUND", "(수집 오류 없음)" },

    { "BTN_REFRESH_HOST_CONFIGURATION", "호스트 새로 고침" },
    { "BTN_REFRESH_ALL_HOSTS", "여러 호스트 새로 고침" },

    { "HDR_RELATED_LINKS", "관련 링크" },
    { "LNK_LOADER_ERRORS", "시스템 오류" },
    { "LNK_METRIC_ERRORS", "측정 단위 오류" },
    { "LBL_FIX_INVENTORY", "인벤토리 수정" },
    { "LBL_MISSING_INVT_TARGETS", "원격 호스트에서 실행" },
    { "LBL_REMOTE_SCRIPT_HOST", "스크립트 실행" },

    { "TITLE_ERROR_DETAILS", "Oracle Enterprise Manager - 오류 세부 정보" },
    { "HDR_ERROR_DETAILS", "오류 세부 정보" },
    { "TITLE_WARNING_DETAILS", "Oracle Enterprise Manager - 경고 세부 정보" },
    { "HDR_WARNING_DETAILS", "경고 세부 정보" },

    { "LBL_NAME", "호스트" },
    { "LBL_PROBLEM_TYPE", "문제 유형" },
    { "LBL_TIME", "수집 시간" },
    { "LBL_MESSAGE", "메시지" },
    { "LBL_PAGE_REFRESHED_AT", "페이지가 새로 고쳐진 시간" },

    { "LBL_DATA_RETRIEVED_AT", "데이터 검색 시간:" },
    { "MSG_HOST_NOT_FOUND", "호스트 구성을 찾을 수 없음" },
    { "MSG_ERROR", "오류" },
    { "MSG_WARNING", "경고" },
    { "MSG_CONFIRMATION", "확인" },
    { "MSG_COLLECTION_OF", " {0} 수집 중" },
    { "MSG_INTERNAL_NAME", "(내부 이름)" },
    { "MSG_NOT_AVAILABLE", "해당 사항 없음" },
    { "MSG_SELECT_ROW", "행 선택" },
    { "MSG_NO_ITEMS_SELECTED", "호스트를 선택하여 호스트 구성을 새로 고쳐야 합니다." },

    { "MSG_MISSING_CONFIGURATION", "이 테이블은 구성 정보가 누락된 회사의 모든 호스트를 나열합니다. 호스트를 선택하고 [호스트 새로 고침]을 눌러 호스트 구성 정보를 수집할 수 있습니다. 이 테이블은 오래된 구성을 보여주지 않을 수 있습니다." },
    { "COLLECTION_ERROR_WARNING", "누락된 구성 정보" },

    { "MISSING_TARGET", "인벤토리가 없는 소프트웨어 대상" },
    { "LBL_TARGET_NAME", "대상 이름" },
    { "ALL", "모두" },
    { "MISSING_OS", "운영 체제가 누락되었습니다." },
    { "MISSING_HARDWARE", "하드웨어가 누락되었습니다." },
    { "MISSING_ORACLESW", "Oracle 소프트웨어가 누락되었습니다." },

    { "ALLHARDWAREPROB", "모든 하드웨어 문제" },
    { "ALLOSPROB", "모든 운영 체제 문제" },
    { "ALLORACLESWPROB", "모든 Oracle 소프트웨어 문제" },

    { "LBL_SEARCH_CRITERIA", "검색" },
    { "BTN_SIMPLE", "단순 단추" },
    { "LBL_GROUP_NAME", "그룹" },
    { "LBL_VIEW", "보기" },
    { "Group", "그룹" },
    { "Cluster Database", "클러스터 데이터베이스" },
    { "ALLTARGETS", "모든 대상" },

    { "LBL_COLLECTION_ERROR", "문제 유형" },
    { "LBL_TARGETS", "대상" },
    { "LBL_GRP_NAME", "" },
    { "LBL_COMP_PROB_TYPE", "문제 유형" },
    { "LBL_TARGET_NAME$", "대상 멤버" },
    { "LBL_LIST_GROUPS", "그룹 목록" },
    { "COMP_TYPE_COMPARISON", "일치" },
    { "LBL_LIST_TARGETS", "대상 목록" },

    { "SUMMARY_MISSINGCONFIGINFO", "이 테이블은 누락된 구성 정보를 표시합니다." },

    { "MSG_REFRESH_HOST_SUCCESS", "선택한 호스트의 호스트 구성을 성공적으로 새로 고쳤습니다." },
    { "MSG_REFRESH_HOST_ERROR", "선택한 호스트의 호스트 구성을 새로 고치는 중 오류가 발생했습니다." },
  };

}
