package oracle.sysman.eml.ecm.inv;

import java.util.ListResourceBundle;

/**
  *   M E S S A G E S
  */
/*   **********************************************************************   */
/*                                                                            */
/*   To add/modify any messages please make the changes in the English        */
/*   Resource Bundle. Please inform RTD after you have made the necessary     */
/*   changes so that it can be sent for translation.                          */
/*                                                                            */
/*   **********************************************************************   */
public class EcmInvResourceBundle_ko extends ListResourceBundle
{
  /**
   * Each row pairs a lookup key with its Korean text. ListResourceBundle builds its key map from
   * this array, so a repeated key or a null key or value makes loading fail. Keys must match the
   * English bundle exactly, or a lookup falls back to the parent bundle. Placeholders such as {0}
   * and {1} are java.text.MessageFormat arguments. Korean word order may move them, but each index
   * must keep its meaning from the English bundle, since callers pass arguments by position. For
   * example, in OS_WITH_PATCH {1} comes before {0}, yet {0} is still the patch and {1} is still
   * the target.
   */
  static final Object[][] contents = 
  {
    //COMPOSITE_TARGET_DRILL_ID_MSG
    {"COMPOSITE_TARGET_DRILL_ID_MSG"," 조합 대상 {0}에 포함"},
    //COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED
    {"COMPOSITE_TARGET_DRILL_ID_MSG_BOLDED"," 조합 대상 <b>{0}</b>에 포함"},

    //PATCHES_LBL_STRING
    {"PATCHES_LBL_STRING","이 테이블은 <b>{0}</b> {1}의 모든 설치에 대한 고유 Interim 패치를 나열하고, 각 패치가 설치 및 설치되지 않은 <b>{2}</b> 설치 수를 표시합니다."},
    //OS_LABEL
    {"OS_LABEL","운영 체제: {0} {1} {2}{3}"},
    //OS_PATCHES_LBL
    {"OS_PATCHES_LBL","이 테이블은 <b>{0}</b> {1}의 모든 설치에 대한 고유 OS 패치를 나열하고 각 OS 패치가 설치 및 설치되지 않은 <b>{2}</b> 설치 수를 표시합니다."},
    //HW_LABEL
    {"HW_LABEL","하드웨어: {0} {1}{2}"},
    //OS_WITH_PATCH
    {"OS_WITH_PATCH","다음 테이블은 <b>{1}</b>에 <b>{0}</b> 패치가 설치되어 있는 호스트를 나열합니다."},
    //OS_NO_PATCH
    {"OS_NO_PATCH","다음 테이블은 <b>{1}</b>에 <b>{0}</b> 패치가 설치되어 있지 않은 호스트를 나열합니다."},
    //SW_WITH_PATCH
    {"SW_WITH_PATCH","다음 테이블은 <b>{1}</b>에 interim 패치 <b>{0}</b>이(가) 적용된 Oracle 홈을 나열합니다."},
    //SW_NO_PATCH
    {"SW_NO_PATCH","다음 테이블은 <b>{1}</b>에 interim 패치 <b>{0}</b>이(가) 적용되지 않은 Oracle 홈을 나열합니다."},

    //CLASS_NOT_REGISTERED
    {"CLASS_NOT_REGISTERED","다음 구성 유형에 대해 클래스가 제대로 등록되지 않음: {0}."},
    //TABLE_CREATION_FAILED
    {"TABLE_CREATION_FAILED","인벤토리 테이블이 성공적으로 생성되지 않음"},

    //SW_PATCH_HEADER
    {"SW_PATCH_HEADER","설치: Interim 패치 "},
    //SW_NO_PATCH_HEADER
    {"SW_NO_PATCH_HEADER","설치되지 않음: Interim 패치 "},

    // --------------------------------------------------------------------
    // Column heads for the MASTER TABLE (parent)
    // --------------------------------------------------------------------
    //DB_COL_HEADER
    {"DB_COL_HEADER","데이터베이스"},
    //IAS_COL_HEADER
    {"IAS_COL_HEADER","애플리케이션 서버"},
    //OCS_COL_HEADER
    {"OCS_COL_HEADER","Oracle Collaboration Suite 구성 요소"},

    // --------------------------------------------------------------------
    // Pulldown labels
    // --------------------------------------------------------------------
    //HW_PULLDOWN_LABEL
    {"HW_PULLDOWN_LABEL","하드웨어"},
    //OS_PULLDOWN_LABEL
    {"OS_PULLDOWN_LABEL","운영 체제"},
    //DB_PULLDOWN_LABEL
    {"DB_PULLDOWN_LABEL","데이터베이스"},
    //IAS_PULLDOWN_LABEL
    {"IAS_PULLDOWN_LABEL","애플리케이션 서버"},
    //OCS_PULLDOWN_LABEL
    {"OCS_PULLDOWN_LABEL","Oracle Collaboration Suite 구성 요소"},

    //CRITICAL_PATCH_NOT_AVAIL
    {"CRITICAL_PATCH_NOT_AVAIL","중요한 패치 권고 사항이 구성되지 않음"},
    //CONFIGURE
    {"CONFIGURE","구성"},

    // --------------------------------------------------------------------
    // Column heads for the CRITICAL_PATCH_RECOMMENDATIONS
    // --------------------------------------------------------------------
    //CRITICAL_PATCH_COUNT
    {"CRITICAL_PATCH_COUNT","패치 권고 사항"},
    //CRITICAL_PATCH_HOMES
    {"CRITICAL_PATCH_HOMES","영향을 받는 Oracle 홈"},
    //NO_CRITICAL_PATCHES
    {"NO_CRITICAL_PATCHES","처리되지 않은 중요한 패치 권고 사항 없음"},

    // --------------------------------------------------------------------
    // Interim Patch Messages
    // --------------------------------------------------------------------
    //INTERIM_PATCHES_APPLIED
    {"INTERIM_PATCHES_APPLIED","{0}{1}에 대해 적용된 Interim 패치"},
    //INTERIM_PATCH_EXPLANATION
    {"INTERIM_PATCH_EXPLANATION","Enterprise Manager는 Oracle 소프트웨어의 최근 버전에 적용된 Interim 패치만 검색합니다. 그러므로 Interim 패치는 9.2 또는 이후 버전의 Oracle Database와 10g 또는 이후 버전인 Oracle Application Server에서 검색할 수 있습니다."},

    //CRITICAL_PATCHES_WARNING_MSG
    {"CRITICAL_PATCHES_WARNING_MSG","이 홈에 적용되는 중요한 패치 권고 사항이 {0}개 있습니다."},
    //CRITICAL_PATCHES_WARNING_LABEL
    {"CRITICAL_PATCHES_WARNING_LABEL","중요한 패치 권고 사항 보기"},

    // --------------------------------------------------------------------
    // Column headers for patch tables
    // --------------------------------------------------------------------
    //NAME
    {"NAME","이름"},
    //HOST
    {"HOST","호스트"},
    //OS
    {"OS","운영 체제"},
    //HARDWARE
    {"HARDWARE","하드웨어"},
    //DETAILS
    {"DETAILS","세부 정보 보기"},
    //NUM_HOSTS_INSTALLED
    {"NUM_HOSTS_INSTALLED","패치가 설치된 호스트 수"},
    //NUM_HOSTS_NOT_INSTALLED
    {"NUM_HOSTS_NOT_INSTALLED","패치가 설치되지 않은 호스트 수"},
    //OS_PATCHES_HEADER
    {"OS_PATCHES_HEADER","운영 체제 패치: {0}{1}"},
    //PATCHES_INSTALLED_HEADER
    {"PATCHES_INSTALLED_HEADER","설치됨: {0} 패치"},
    //PATCHES_NOT_INSTALLED_HEADER
    {"PATCHES_NOT_INSTALLED_HEADER","설치되지 않음: {0} 패치"},
    //APPLY_PATCH
    {"APPLY_PATCH","패치 적용"},
    //NO
    {"NO","아니오"},

    //INTERIM_PATCHES_APPLIED_COL
    {"INTERIM_PATCHES_APPLIED_COL","적용된 Interim 패치"},

    //ARU_JOB_FAILED
    {"ARU_JOB_FAILED","릴리스 테이블 갱신 작업이 72시간 내에 실행되지 않았습니다. Oracle은 릴리스 테이블이 최신 상태를 유지할 수 있도록 이 작업을 매일 실행할 것을 권장합니다."},
    //RUN_JOB_LBL
    {"RUN_JOB_LBL","릴리스 테이블 갱신 작업 실행"},
  };

  /**
   * Returns the shared static array itself, not a copy. ListResourceBundle reads it once to build
   * its lookup table, so editing the array afterwards does not change messages already loaded. The
   * key set should stay in step with the English and other locale bundles.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
