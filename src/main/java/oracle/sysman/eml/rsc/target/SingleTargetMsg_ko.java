package oracle.sysman.eml.rsc.target;

import java.util.ListResourceBundle;

/**
 * This class holds the Korean labels and messages for the single target
 * host command mode.
 */
public class SingleTargetMsg_ko extends ListResourceBundle
{
	/**
	 * ResourceBundle.getBundle picks this class for the Korean locale by the _ko suffix, so
	 * renaming it breaks lookup.
	 */
	@Override
	public Object[][] getContents()
	{
		return contents;
	}

	/**
	 * Keys must match the other locale bundles exactly; a missing key falls back to the parent
	 * bundle.
	 */
	static final Object[][]	contents	= {
			{ "COMMAND", "명령" },
			{ "OUTPUT", "출력" },
			{ "EXECUTE", "실행" },
			{ "ABORT", "중단" },
			{ "CLEAR", "지우기" },
			{ "CHANGE", "변경" },
			{ "SAVE", "저장" },
			{ "HOST", "호스트" },
			{ "CREDENTIALS", "인증서" },
			{ "SWITCH_TO_ADVANCED", "다중 대상 모드로 전환" },
			{ "EXECUTE_HOST_COMMAND", "호스트 명령 실행" },
			{ "EXECUTE_HOST_COMMAND_SIMPLE", "호스트 명령 실행 - 단일 대상 모드" },
			{ "ENTER_FULL_COMMAND", "매개변수를 포함한 전체 명령을 입력하십시오." },
			{ "ABORT_SUCCESSFULLY", "명령 실행이 성공적으로 중단되었습니다." } 
	};
}
