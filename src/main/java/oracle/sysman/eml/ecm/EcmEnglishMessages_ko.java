/*
 * Supplies Korean text for the ECM message keys as a ListResourceBundle, so
 * ResourceBundle.getBundle can select it for a Korean locale by the _ko class-name suffix and fall
 * back to less specific bundles for keys it lacks. The single static table is the only state, and
 * getContents hands it to the base class, which does all the lookups.
 */
package oracle.sysman.eml.ecm;

import java.util.ListResourceBundle;

public class EcmEnglishMessages_ko extends ListResourceBundle
{
  /**
   * Each row pairs a key with its Korean string, and the keys must match the ones callers look up.
   * Several values just read "unused". Entries containing {0} or {1} expect the caller to supply
   * those arguments when the message is formatted.
   */
  static final Object[][] contents =
  {
      {"LIBRARY_HEADER","사용되지 않음"}
      ,{"DISABLE","사용되지 않음"}
      ,{"DISABLED_BY","사용되지 않음"}
      ,{"POLICY_RULE_ID","사용되지 않음"}
      ,{"IGNORED_CT_INDICATOR","사용되지 않음"}

      ,{"MISSING_CREDENTIALS","패치 권고 사항 정보가 오래되었을 수 있습니다. Oracle MetaLink 인증서가 구성되지 않았습니다."}
      ,{"NO_CURRENT_JOB","패치 권고 사항 정보가 오래되었을 수 있습니다. 72시간 동안 Oracle MetaLink에 대해 새로 고침 작업이 실행되지 않았습니다."}
      ,{"CPA_CRED_LBL","Oracle MetaLink 인증서"}
      ,{"CPA_CRED_NOT_CONFIGURED","구성되지 않음"}
      ,{"CPA_JOB_LBL","작업"}
      ,{"CPA_JOB_LINK","RefreshFromMetalink"}
      
      ,{"FUNC_POLICY_HDR","사용되지 않음"}
      ,{"MANAGE_POLICY_VIOLATIONS_HDR","사용되지 않음"}
      ,{"VIOLATION_NAME","사용되지 않음"}
      ,{"VIOLATION_VALUE","사용되지 않음"}
      ,{"GROUP_HINT_FOR_ANY_TARGETTYPE","대상을 포함하는 그룹 지정"}
      ,{"INCLUDE_IGNORED_VIOLATIONS","사용되지 않음"}
      ,{"MARK_ALL_IGNORED","사용되지 않음"}
      ,{"UNMARK_ALL_IGNORED","사용되지 않음"}
      ,{"MANAGE_POLICY_VIOLATIONSPAGE_HELP","사용되지 않음"}
      ,{"MANAGE_POLICY_VIOLATIONSRESULTS_HELP","사용되지 않음"}
      
      // summary page
      ,{"FUNC_INVENTORY_HOSTS_REFRESHED","모두 {0}개의 호스트가 포함되었습니다."}

      // oms page
      ,{"INSTANCES_PAGE","이 테이블에는 <b>{0}</b>{1}의 대상 인스턴스가 나열됩니다."}
      ,{"INSTALLATION_PAGE","이 테이블에는 설치된 <b>{0}</b>{1}이(가) 나열됩니다."}
      
      ,{"OCS_LABEL","Collaboration Suite 구성 요소 설치"}
      ,{"DB_TYPE_LABEL","데이터베이스 설치"}
      ,{"IAS_LABEL","애플리케이션 서버 설치"}
      
      // reports page
      ,{"TARGETS_NOT_INCL","인벤토리가 없는 소프트웨어 대상:"}
      ,{"OS_DETAILS","운영 체제 세부 정보"}
      ,{"HW_DETAILS","하드웨어 세부 정보"}
      ,{"ERRMSG_UNEXPECTED","{0} 중 예외 사항이 발생했습니다."}
      ,{"ECMMSG_INSTALLATIONS","{0} 설치"}
      ,{"ECMMSG_PATCH_SET_DIFF","해당 홈에 대한 패치 집합 차이"}

      // generic addl help
      ,{"RELATED_ACTION","관련 조치: "}
      
      ,{"SHORTDESC_HELPICON","추가 도움말"}
  };
  
  /**
   * ListResourceBundle calls this when it first needs its lookup map.
   */
  public Object[][] getContents()
  {
      return contents;
  }
}
