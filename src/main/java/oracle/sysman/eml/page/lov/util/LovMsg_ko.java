/*
 * Supplies the Korean text for the list-of-values search-and-select pages as a ListResourceBundle.
 * Each row of one static table pairs a lookup key with its display string. ResourceBundle reads
 * that table through getContents the first time any key is requested, so callers never touch the
 * array and instead ask getString with a key. The keys must match those in the other locale tables
 * exactly, and case counts, because lookups compare the key strings as given.
 */
package oracle.sysman.eml.page.lov.util;

import java.util.ListResourceBundle;

/**
 * The LovMsg_ko name is what lets ResourceBundle.getBundle find this class when given the base
 * name oracle.sysman.eml.page.lov.util.LovMsg and a Korean locale. Renaming or moving the class
 * breaks that lookup.
 */
public class LovMsg_ko extends ListResourceBundle
 {
/**
 * Returns the same static array on every call rather than building a new one. ListResourceBundle
 * turns the rows into its lookup map, and a null key or value in any row makes that step throw
 * NullPointerException.
 */
public Object[][] getContents()
 {
        return contents;
 }

   /**
    * Each inner array is one {key, value} pair, read by position: key first, text second. Several
    * keys share a text, as STATUS and STATE both give 상태, and AGENT and CSA_AGENT both give 에이전트.
    * The help text under MSG_TEXT_SEARCH_ITEM quotes the BUTTON_GO label 실행 inside escaped quotes.
    * If one changes without the other, the instruction names a button whose label no longer
    * matches.
    */
   static final Object contents[][] = 
{


        {"TITLE_GENERIC", "검색 및 선택"},
        {"TITLE_FACT_SCHEMA", "검색 및 선택: 사실 값 스키마"},
        {"TITLE_FACT_TABLE", "검색 및 선택: 사실 값 테이블"},
        {"TITLE_SCHEMA", "검색 및 선택: 스키마"},
        {"TITLE_SCHEMA_TABLE", "검색 및 선택: 스키마 및 테이블"},
        {"TITLE_TABLESPACE",               "검색 및 선택: 테이블스페이스"},
        {"TITLE_SCHEMA_TRANSFORMATION","검색 및 선택: 변환"},
        {"TITLE_SCHEMA_DBLINK","검색 및 선택: 데이터베이스 링크"},
        {"TITLE_SCHEMA_QTABLE","검색 및 선택: 대기열 테이블"},
        {"EXTENT_MANAGEMENT","확장 영역 관리"},
        {"FACT_SCHEMA", "사실 값 스키마"},
        {"FACT_TABLE", "사실 값 테이블"},
        {"FACT_TYPE", "사실 값 유형"},
        {"SCHEMA", "스키마"},
        {"SEGMENT_MANAGEMENT","세그먼트 관리"},
        {"STATUS","상태"},
        {"TABLE", "테이블"},
        {"TABLE_NAME", "테이블 이름"},
        {"TABLESPACE", "테이블스페이스"},
        {"TABLESPACE_NAME", "테이블스페이스 이름"},
        {"TYPE", "유형"},
        {"TRANSFORMATION", "변환"},
        {"DBLINK", "데이터베이스 링크"},
        {"QTABLE", "대기열 테이블"},


        {"BUTTON_GO","실행"},
        {"BUTTON_CANCEL","취소"},
        {"BUTTON_SELECT","선택"},


        {"MSG_NO_ITEMS_FOUND", "항목을 찾을 수 없습니다."},

        {"MSG_TEXT_SEARCH_ITEM", "항목을 찾으려면 텍스트 필드에 단어를 입력한 다음 \"실행\" 단추를 선택하십시오. 모든 항목 목록을 보려면 검색 상자를 지우고 \"실행\" 단추를 누르십시오."},
        {"SEARCH_FOR", "검색 대상"},
        {"SEARCH_FOR_FACT_SCHEMA", "사실 값 스키마 검색"},
        {"SEARCH_FOR_FACT_TABLE", "사실 값 테이블 검색"},
        {"SEARCH_FOR_SCHEMA", "스키마 검색"},
        {"SEARCH_FOR_TABLESPACE", "테이블스페이스 검색"},
        {"SEARCH", "검색"},
        {"SELECT", "선택"},
        {"RESULT", "결과"},
        {"SEARCH_SELECT_DISKGROUP", "검색 및 선택: 디스크 그룹"},
        {"SEARCH_DISKGROUP", "디스크 그룹 검색"},
        {"DISK_GROUP_NAME", "디스크 그룹"},
        {"STATE", "상태"},
        {"REDUNDANCY", "중복"},
        {"SIZE_MB", "크기(MB)"},
        {"PHYSICAL_FREE", "사용 가능한 물리적 메모리(MB)"},
        {"LOGICAL_FREE", "사용 가능한 논리적 메모리(MB)"},
        {"SEARCH_SELECT_DIRECTORY_OBJECT", "검색 및 선택: 디렉토리 객체"},
        {"SEARCH_DIRECTORY_OBJECT", "디렉토리 객체 검색"},
        {"DIRECTORY_NAME", "디렉토리 이름"},
        {"DIRECTORY_PATH", "디렉토리 경로"},
        {"SEARCH_SELECT_DATABASE","검색 및 선택: 데이터베이스"},
        {"SEARCH_DATABASE","데이터베이스 검색"},
        {"DATABASE","데이터베이스"},
        {"HOST","호스트"},
        {"DATABASE_VERSION","데이터베이스 버전"},
        {"ARCHIVELOG","아카이브 로그"},
        {"OS","운영 체제"},
        {"OS_VERSION","운영 체제 버전"},
        {"SEARCH_SELECT_OS","검색 및 선택: 클라이언트 운영 체제"},
        {"SEARCH_CSA_OS","클라이언트 운영 체제 검색"},
        {"SEARCH_SELECT_HOST","검색 및 선택: 호스트"},
        {"SEARCH_HOST","호스트 검색"},

        {"SEARCH_SELECT_HISTORY_TARGET","검색 및 선택: 대상"},
        {"SEARCH_HISTORY_TARGET","대상 검색"},
        {"NAME","이름"},
        {"AGENT","에이전트"},

        {"SEARCH_SELECT_HISTORY_GROUP","검색 및 선택: 그룹"},
        {"SEARCH_HISTORY_GROUP","그룹 검색"},
        {"SEARCH_SELECT_POLICY_RULE","검색 및 선택: 정책 규칙"},
        {"CATEGORY","범주"},
        {"ERROR_LOV_DESC","LOV 수집이 부적합합니다."},
        {"SQL_ERROR","SQL 오류"},
        {"LOV_ERROR","LOV 오류"},

        // CSA
        {"CSA_COLLECTOR", "CSA 수집기 대상"},
        {"SEARCH_SELECT_CSA_COLLECTOR", "검색 및 선택: CSA 수집기"},
        {"SEARCH_CSA_COLLECTOR", "CSA 수집기 검색"},
        {"CSA_APPID", "CSA 수집 태그"},
        {"SEARCH_SELECT_CSA_APPID", "검색 및 선택: CSA 수집 태그"},
        {"SEARCH_CSA_APPID", "CSA 수집 태그 검색"},
        {"CSA_MA", "시스템 구조"},
        {"SEARCH_SELECT_CSA_MA", "검색 및 선택: 시스템 구조"},
        {"SEARCH_CSA_MA", "시스템 구조 검색"},
        {"CSA_PROVIDER", "하드웨어 제공자"},
        {"SEARCH_SELECT_CSA_PROVIDER", "검색 및 선택: 하드웨어 제공자"},
        {"SEARCH_CSA_PROVIDER", "하드웨어 제공자 검색"},
        {"CSA_AGENT", "에이전트"},
        {"SEARCH_SELECT_CSA_AGENT", "검색 및 선택: 에이전트"},
        {"SEARCH_CSA_AGENT", "에이전트 검색"},
        {"CSA_AS", "Application Server"},
        {"SEARCH_SELECT_CSA_AS", "검색 및 선택: Application Server"},
        {"SEARCH_CSA_AS", "Application Server 검색"},

        {"SEARCH_SELECT_APP_SERVER", "검색 및 선택: Application Server"},
        {"SEARCH_SELECT_OC4J", "검색 및 선택: OC4J"},
        {"SEARCH_SELECT_HTTP_SERVER", "검색 및 선택: HTTP Server"},

        {"SEARCH_SELECT_WEBCACHE", "검색 및 선택: Web Cache"},
        {"SEARCH_SELECT_APP_SERVER_COMPONENT", "검색 및 선택: Application Server 및 구성 요소"},

};

 }
