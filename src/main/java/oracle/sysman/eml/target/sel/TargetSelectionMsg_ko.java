/*
 * Supplies the Korean text for the shared message keys, and ResourceBundle.getBundle uses it for a
 * Korean locale. Any key missing here is served from the base bundle.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_ko extends ListResourceBundle
{
    /**
     * The shared static table is handed over as is, and ListResourceBundle reads it once into its
     * lookup map.
     */
    public Object[][] getContents() { return contents; }
    /**
     * One argument replaces {0} when the search tip is formatted MessageFormat-style; if the text
     * is shown raw, the braces appear literally.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "검색 및 선택: 대상"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "{0} 권한을 가진 대상만 표시됩니다."},
         { TargetSelectionMsgID.DATABASE_NAME, "데이터베이스 서버"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "대상 이름"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "호스트"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "대상 선택"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "대상 유형"},
         { TargetSelectionMsgID.PAGE_TITLE, "오라클 제품 검색 - TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "SQL 문 - TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "지침에 대한 테스트입니다."},
         { TargetSelectionMsgID.BTN_SIMPLE, "단순 검색"},
         { TargetSelectionMsgID.BTN_ADVANCED, "고급 검색"},
         { TargetSelectionMsgID.DISPLAY_NAME, "표시 이름"},
         { TargetSelectionMsgID.EMD_URL, "Emd URL"},
         { TargetSelectionMsgID.SELECT, "선택"},
         { TargetSelectionMsgID.CANCEL, "취소"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "멤버 유형"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "멤버 이름"},
         { TargetSelectionMsgID.NOSELECTION, "이 작업을 수행하려면 적어도 하나의 대상을 선택해야 합니다."},
         { TargetSelectionMsgID.SELECTBTNDESC, "대상 선택"},
         { TargetSelectionMsgID.CANCELBTNDESC, "현재 페이지 닫기"}
	 };
} // TargetSelectionMsg_ko
