/*
 * Supplies the Korean texts for the password-change form, the registration password screens and
 * their confirmation dialogs as key/value pairs. ResourceBundle.getBundle picks this class for a
 * Korean locale by its _ko suffix. A key missing here is looked up in the parent bundle for the
 * same base name instead.
 */
package oracle.sysman.eml.rsc.sec;

import java.util.ListResourceBundle;

/*--------------------------------------------------------------------------

		 NAME
		   SecResBundle_ko.java

		 DESCRIPTION
                   Resource bundle for strings related to EM Security Framework

-------------------------------------------------------------------------*/



public class SecResBundle_ko extends ListResourceBundle {
    /**
     * ListResourceBundle calls this on the first request for a key and builds its lookup table
     * from the returned rows. A row with a null key or value makes that request throw a
     * NullPointerException.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every call hands back the same
        // rows.
        return contents;
    }

   /**
    * Each row is a {key, value} pair, and callers pass the key to getString. The 5 and 30
    * character limits and the required digit appear only in message wording; nothing here checks a
    * password. Messages that end in a space can have another message appended without the words
    * running together.
    */
   static final Object[][] contents = {
  	{"DATE_SET_CURRENT_BEFORE","만기 날짜는 현재 날짜 이전으로 또는 현재 날짜와 동일하게 설정할 수 없습니다."},
	{"OLD_PASSWORD","현재 비밀번호"},
	{"OLD_PASSWORD_IS_EMPTY","현재 비밀번호를 입력하지 않았습니다."},
	{"PASSWORD","새 비밀번호"},
	{"CONFIRM_PASSWORD","비밀번호 확인"},
	{"PASSWORD_IS_EMPTY","새 비밀번호를 입력하지 않았습니다."},
	{"ENTER_NON_EMPTY_PASSWORD","비밀번호를 다시 입력하십시오."},
	{"PASSWORD_IS_TOO_LONG","비밀번호가 너무 깁니다. " },
	{"ENTER_PASSWORD_30_CHARS_LONG","비밀번호를 30자 이하로 입력하십시오."},
	{"PASSWORD_IS_TOO_SHORT","비밀번호가 너무 짧습니다."},
	{"ENTER_PASSWORD_5_CHARS_LONG","비밀번호를 5자 이상 입력하십시오."},
	{"PASSWORDS_DONT_MATCH","[비밀번호]에 입력한 비밀번호와 [비밀번호 확인]에 입력한 비밀번호가 일치하지 않습니다."},
	{"CONFIRM_YOUR_PASSWORD_AGAIN","비밀번호 다시 확인"},
	{"PASSWORD_DOESNT_CONTAIN_NUMBERS","비밀번호에 숫자가 포함되지 않았습니다."},
	{"ENTER_PASSWORD_CONTAINS_NUMBER","적어도 하나의 숫자를 포함하는 비밀번호를 입력하십시오."},
	{"YOUR_PASSWORD_CHANGED","비밀번호가 변경되었습니다."},
	{"CHANGE_PASSWORD","비밀번호 변경"},
	{"INSTRUCTIONAL_CHANGE_PWD","ias_admin 사용자에 대해 새 비밀번호를 입력하고 확인을 위해 다시 입력하십시오. "},
	{"INSTRUCTIONAL_CHANGE_PWD_PART_TWO","새 비밀번호는 5자 이상 30자 이하여야 하며 적어도 하나의 숫자를 포함해야 합니다."},
	{"OLD_PASSWORD_WRONG","현재 비밀번호의 입력이 잘못되었으므로 작업을 실패했습니다."},
	{"OP_FAILED", "작업을 실패했습니다!"},
	{"OK","확인"},
	{"CANCEL","취소"},
	{"PREFERENCES","환경설정"},
	{"NOTE_CLUSTER", "참고: 현재 사용자 비밀번호에 대한 변경 사항은 현재 URL에서 EMD를 실행 중인 호스트에만 적용되고 클러스터 케이스에 있는 인스턴스를 통해 전달되지 않습니다."},

	/* for registration password manager */
	{"COLUMN1","비밀번호 인덱스"},
	{"COLUMN2","설명"},
	{"COLUMN3","유형"},
	{"COLUMN4","만기 날짜"},
	{"RPW_TITLE","Oracle EnterPrise Manager - 등록 비밀번호"},
	{"RPW_HEADER","등록 비밀번호"},
	{"RPW_INSTR","등록 비밀번호는 이 저장소를 사용하는 임의의 OMS로부터 Oracle Agents를 보호하기 위해 관리자가 사용합니다. 등록 비밀번호를 정의하는 경우 비밀번호를 사용할 수 없게 되는 만기 날짜를 지정하거나, 비밀번호를 한 번 사용한 후 저장소에서 자동으로 삭제되도록 지정할 수 있습니다."},
	{"REMOVE","제거"},
	{"ADD_PWD","등록 비밀번호 추가"},
	{"NONE","비밀번호를 찾을 수 없음"},

	{"CONFIRM_HEADER","확인"},
	{"DELETE_CONFIRM","저장소에서 이 등록 비밀번호를 제거하겠습니까?"},
	{"NO","아니오"},
	{"YES","예" },
	{"NOTE", "참고: '영구'는 여러 에이전트에서 사용할 수 있으며 '일회성'은 에이전트가 등록에 한 번 사용한 후 삭제됩니다."},
	{"PERSISTENT", "영구"},
	{"ONE_TIME", "일회성"},
	{"EDIT","편집"},
	{"EDIT_RPW","등록 비밀번호 편집"},
	{"NO_EXPIRE","만기 날짜 없음"},
	{"NEW_PWD", "새 비밀번호"},
	{"CONFIRM_NEW_PWD", "새 비밀번호 확인"}

  };
}
