/*
 * Supplies Korean text for system messages about target and service status, agent reachability,
 * blackout periods and external alerts, each looked up by a fixed string key.
 * ResourceBundle.getBundle with base name oracle.sysman.eml.rsc.target.EMSysMsg and a Korean
 * locale selects this class by its _ko suffix, then reads the key/text rows that getContents
 * returns.
 */
package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * A key missing from this table is looked up in the parent bundle of the locale chain, and
 * getString throws MissingResourceException if no bundle has it.
 */
public class EMSysMsg_ko extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this on the first lookup and copies the rows into its own hash map,
   * so later lookups read that map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a {key, text} pair, and keys are case-sensitive, so the lowercase percent keys
   * differ from the uppercase EM__SYS__ ones. A null key or text makes the first lookup throw
   * NullPointerException. Markers such as {0}, {1} and {2} are filled by the caller in index
   * order.
   */
  static final Object[][] contents =
  {
    { "em__sys__standard_percent", "%" },
    { "em__sys__generic_percent", "%" },

    { "EM__SYS__GTP_DEPLOY_TYPE", "배치 유형" },
    { "EM__SYS__GTP_CONTACT", "연락처" },
    { "EM__SYS__GTP_LOCATION", "위치" },
    { "EM__SYS__GTP_LINE_OF_BUS", "업무 라인" },
    { "EM__SYS__GTP_COMMENT", "설명" },

    { "EM__SYS__SVC_CLEAR", "서비스가 작동 중입니다." },
    { "EM__SYS__SVC_CRITICAL", "서비스의 작동이 중지되었습니다. {0} 주요 구성 요소 작동 중지: {1}" },
    { "EM__SYS__SVC_UNREACHABLE", "서비스가 에이전트 접근 불가 상태입니다." },
    { "EM__SYS__SVC_METRIC_ERROR", "서비스에서 측정 단위 오류가 발생했습니다. 적어도 하나의 주요 구성 요소가 측정 단위 오류 상태입니다." },
    { "EM__SYS__SVC_UNKNOWN", "서비스 상태 보류 중" },

    { "EM__SYS__ASVC_CLEAR", "집계 서비스가 작동 중입니다." },
    { "EM__SYS__ASVC_CRITICAL", "집계 서비스의 작동이 중지되었습니다. {0} 하위 서비스 작동 중지: {1}" },
    { "EM__SYS__ASVC_UNREACHABLE", "집계 서비스가 에이전트 접근 불가 상태입니다." },
    { "EM__SYS__ASVC_METRIC_ERROR", "집계 서비스에서 측정 단위 오류가 발생했습니다. 적어도 하나의 하위 서비스가 측정 단위 오류 상태입니다." },
    { "EM__SYS__ASVC_UNKNOWN", "집계 서비스 상태 보류 중" },

    { "EM__SYS__OTHER_CLEAR", "대상이 작동 중입니다." },
    { "EM__SYS__OTHER_CRITICAL", "대상의 작동이 중지되었습니다. {0} 멤버 작동 중지: {1}" },
    { "EM__SYS__OTHER_UNREACHABLE", "대상이 에이전트 접근 불가 상태입니다." },
    { "EM__SYS__OTHER_METRIC_ERROR", "대상에서 측정 단위 오류가 발생했습니다. 적어도 하나의 멤버가 측정 단위 오류 상태입니다." },
    { "EM__SYS__OTHER_UNKNOWN", "대상 상태 보류 중" },

    { "EM__SYS__PING_AGENT_UNREACH_CLEAR", "에이전트 접근 불가 상태가 해결되었습니다. 대상의 현재 상태는 {0}입니다." },
    { "EM__SYS__PING_AGENT_UNREACH_HOST_UP", "에이전트 접근 불가 상태(원인 = {0})이지만 호스트는 작동 중입니다." },
    { "EM__SYS__PING_AGENT_UNREACH_HOST_UNREACH", "에이전트 접근 불가(원인 = {0}) 및 호스트 접근 불가(원인 = {1}) 상태입니다." },
    { "EM__SYS__PING_AGENT_UNRCH_MISCFGD",
      "에이전트 접근 불가(원인 = 에이전트가 다른 저장소에 업로드하도록 구성되었습니다.)" },
    { "EM__SYS__PING_BROKEN_AGENT_OMS_COMM", "에이전트가 OMS와 통신할 수 없습니다(원인 = {0} )." },
    { "EM__SYS__PING_AGENT_CLR_OMS_DETECTED", "에이전트가 작동 중임 - Management Service에 의해 감지되었습니다." },

    { "EM__SYS__BLK_START", "{0}에 의해 일시 중단이 시작되었습니다. 원인: {1}. 이름: {2}." },
    { "EM__SYS__BLK_STOP", "일시 중단({0})이 종료되었습니다." },
    { "EM__SYS__BO_START", "일시 중단이 이 대상에서 시작되었습니다." },
    { "EM__SYS__BO_END", "일시 중단이 이 대상에서 종료되었습니다." },
    { "EM__SYS__AGENT_UNREACH_WITH_ERRORS", "에이전트가 모니터링을 정지했습니다. 다음 오류 보고: {0}." },
    { "EM__SYS__RBK_START", "{0}에 의해 소급 일시 중단이 시작되었습니다. 원인: {1}." },
    { "EM__SYS__RBK_STOP", "소급 일시 중단이 종료되었습니다." },

    { "ExternalAlert_ProducerId", "경보 소스" },
    { "ExternalAlert_MetricName", "소스 측정 단위 범주" },
    { "ExternalAlert_MetricColumn", "소스 측정 단위" },
    { "ExternalAlert_Key1", "소스 추가 키 1" },
    { "ExternalAlert_Key2", "소스 추가 키 2" },
    { "Alert", "경보" },
    { "GenericExternalAlertMetric", "알 수 없는 측정 단위에서 모든 경보를 수집하는 일반 측정 단위 이름" }
  };
}
