/*
 * Provides the Korean texts for the custom audit attribute pages. getBundle loads this class for
 * the ko locale by its suffix, and each lookup key resolves to one row of the table that
 * getContents returns.
 */
package oracle.sysman.eml.sec.audit;

import java.util.ListResourceBundle;

public class CustomAuditAttrResourceBundle_ko extends ListResourceBundle
{


	/**
	 * Public and parameterless because getBundle creates bundle classes reflectively.
	 */
	public CustomAuditAttrResourceBundle_ko()
	{
	}

	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Holds twelve rows, one per key, using the same key set as the other locales. Keeping the key
	 * spellings identical across these files lets a page switch language without losing texts.
	 */
	static final Object contents[][] = {
			{"CUSTOM_AUDIT_GLOBAL_HEADER"	,"감사 속성"},
            {"CUSTOM_AUDIT_PAGE_HEADER"	,"사용자 정의 감사 속성"},
            {"CUSTOM_AUDIT_AFTER_LOGIN_PROMPT", "Enterprise Manager에 성공적으로 로그인되었습니다. 계속 탐색하려면 필수 사용자 정의 속성에 대한 값을 지정해야 합니다."},
                    {"OVERVIEW","개요"},
                    {"OVERVIEW_DETAIL_PART1"	,"EM 감사 프레임워크는 EM 감사 프레임워크 내에서 미리 정의되는 EM 사용자의 작업에 대한 감사 레코드를 생성하고 저장합니다. 모든 감사 레코드는 감사 프레임워크에 등록된 감사 레코드의 세부 정보를 포함합니다."},
                    {"OVERVIEW_DETAIL_PART2"	,"모든 감사 레코드에 캡처된 미리 정의된 감사 속성 집합 이외에 모든 감사 레코드에서 몇 가지 다른 속성을 캡처할 수 있습니다. 이러한 속성은 런타임 중 설정할 수 있으며 이러한 속성과 상호 관련된 감사 레코드를 가질 수 있습니다."},
                    {"CUSTOM_AUDIT_PREF_PROMPT"	,"사용자 정의 속성은 Enterprise Manager에 대해 미리 정의된 감사 레코드에 저장됩니다. 여기에서 이러한 각 사용자 정의 속성 값을 수정할 수 있습니다."},
                    {"CONF_MSG"					,"사용자 정의 감사 속성을 성공적으로 저장했습니다."},
                    {"GEN_ERROR_MSG"			,"사용자 정의 속성을 저장하는 중 오류가 발생했습니다. 자세한 내용은 로그 파일을 확인하십시오."},

                    {"COMP_LENGTH_ERROR", "최대 길이를 초과했습니다. 허용된 최대 길이는 {0}자입니다."},
                    {"GEN_COMP_ERR_MSG", "다음 오류를 해결하십시오."},
                    {"COMP_ERR_INST_MSG", "허용된 최대 길이보다 작은 값을 입력하십시오."}

	};
}
