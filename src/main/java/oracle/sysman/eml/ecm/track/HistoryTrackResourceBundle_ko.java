/*
 * Korean translations of the history-tracking labels, column headers and messages, served as a
 * ListResourceBundle. ResourceBundle.getBundle picks this class by its _ko suffix when the Korean
 * locale is requested. Keys missing here resolve through the parent bundle chain.
 */
package oracle.sysman.eml.ecm.track;

import java.util.ListResourceBundle;

/**
  * This is a ListResourceBundle implementation to support multi-language
  */
public class HistoryTrackResourceBundle_ko extends ListResourceBundle
{
  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle reads it once to
   * build its key lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }
  /**
   * Each row is a key and its localized text. The keys must match those used by the other locale
   * bundles, or lookups fall through to the parent bundle. LH_HISTORYOF holds a {0} placeholder
   * that the caller fills with one argument.
   */
  static final Object[][] contents = {

    /* LOC:START */
    {"LH_OSKERNELHISTORY",         "운영 체제 속성 내역"},
    {"LH_OSCOMPHISTORY",           "패키지 내역"},
    {"LH_OSPATCHHISTORY",          "패치 내역"},
    {"LH_ORACLESOFTWAREHIST",      "Oracle 소프트웨어 내역"},
    {"LH_ORACLEHARDWAREHIST",      "하드웨어 내역"},
    {"LH_ORACLEOTHERHIST",         "OS 등록 소프트웨어 내역"},
    {"LH_HISTORYOF",                 "{0} 내역"},
    {"LH_DEFHISTORY",            "패키지"},
    {"LH_OSDETAILS",             "운영 체제 세부 정보"},
    {"LH_HWDETAILS"    ,                     "하드웨어 세부 정보"},
    {"LH_HOSTCONFIGHIST",       "호스트 구성 내역"},
    {"LH_FILESYSTEMSHIST",     "파일 시스템 내역"},
    {"ERR_LOADHISTORY", "내역 매개변수 로드를 실패했습니다."},

    {"PW_ALT_NOHISTORY",           "내역을 찾을 수 없습니다."},

    {"COLHDR_DELTATIME",   "새로 고침 시간"},
    {"COLHDR_UPDATETIME",         "새로 고침 시간"},
    {"COLHDR_OPERATION",          "작업"},
    {"COLHDR_PACKAGENAME",        "패키지 이름"},
    {"COLHDR_OLDVALUE",           "이전 값"},
    {"COLHDR_NEWVALUE",           "새 값"},
    {"COLHDR_HOSTNAME",           "호스트 이름"},
    {"COLHDR_COMPNAME",           "구성 요소 이름"},
    {"COLHDR_COMPTYPE",           "구성 요소 유형"},
    {"COLHDR_ATTRNAME",           "속성 이름"},
    {"COLHDR_PARAMNAME",          "매개변수 이름"},
    {"COLHDR_PATCHNAME",          "패치 번호"},
    {"COLHDR_DESCRIPTION",        "설명"},
    {"COLHDR_PRODUCT",            "제품"},
    {"COLHDR_VENDOR",             "업체"},
    {"COLHDR_VERSION",            "버전"},
    {"COLHDR_LOCATION",           "위치"},
    {"COLHDR_HOME",               "홈"},
    {"COLHDR_CATEGORY",           "범주"},
    {"COLHDR_KEY",                "기술자"},
    {"COLHDR_DETAILS",            "세부 정보"},
    {"COLHDR_RESNAME",            "리소스 이름"},

    /* LOC:END */
  };
}
