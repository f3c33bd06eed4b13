package oracle.sysman.eml.mntr.target.targetSearch;

import java.util.ListResourceBundle;

/**
 * TgtSrchMsg_ko class is created for internationalization support.
 */
public class TgtSrchMsg_ko extends ListResourceBundle
{
	/**
	 * Default Constructor
	 */

	public TgtSrchMsg_ko()
	{
	}
	
	
	/**
	 * Returns the shared static table itself, not a copy. Keys are missing from this table fall
	 * back to the base TgtSrchMsg bundle through the normal parent-bundle lookup.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
    
	// Simple Look & Feel Label constants
	static final Object[][] contents =
	{
		{TgtSrchMsgID.LBL_TGT_SRCH, "검색 대상" },
		{TgtSrchMsgID.LBL_TGT_NAME, "이름" },
		{TgtSrchMsgID.LBL_TGT_TYPE, "유형" },
		{TgtSrchMsgID.LBL_SRCH, "검색" },
		
		{TgtSrchMsgID.LBL_DEPLOYMENT, "배치 유형" },
		{TgtSrchMsgID.LBL_LOCATION, "위치" },
		{TgtSrchMsgID.LBL_CONTACT, "연락처" },
		{TgtSrchMsgID.LBL_LINE_OF_BUS, "업무 라인" },
		{TgtSrchMsgID.LBL_COMMENT, "설명" },		
		{TgtSrchMsgID.PAGE_TITLE, "샘플 대상 검색 페이지" },
		{TgtSrchMsgID.SQL_STATEMENT, "SQL 문" },		
		{TgtSrchMsgID.BTN_SIMPLE, "단순 검색" },
		{TgtSrchMsgID.BTN_ADVANCED, "고급 검색" },		
		{TgtSrchMsgID.AGENT_NAME, "에이전트" },
		{TgtSrchMsgID.ANY_NAME, "임의" },		
		{TgtSrchMsgID.DATABASE_NAME, "데이터베이스 서버" },		
		{TgtSrchMsgID.LBL_BASEVERSION, "기본 버전 - TgtSrchMsg" },
		{TgtSrchMsgID.LBL_COMPNAME, "구성 요소 이름" },		
		{TgtSrchMsgID.LBL_COMPNAME_NO_OPR, "구성 요소 이름 - 연산자 없음" },
		{TgtSrchMsgID.LBL_HOSTNAME, "호스트 이름 - TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME, "제품 이름 - TgtSrchMsg" },		
		{TgtSrchMsgID.LBL_PRODUCTNAME_TOP_IS_NOT, "제품 이름이 최상위에 없습니다." },			
		{TgtSrchMsgID.LBL_TARGET_TYPE, "대상 유형" },
		{TgtSrchMsgID.LBL_USERNAME, "사용자 이름" },
		
		// This is a placeholder.  Reserve this for 'empty' string.
		// Always leave this at the last index of the array.
		//  Rules:
		//	- English is English.  If English is specified, make EMPTY_STRING ""
		//	- For other languages, leave EMPTY_STRING in the language that you wish.
		{TgtSrchMsgID.LBL_EMPTY_STRING, ""}
	};
	
}
