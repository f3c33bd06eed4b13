/*
 * Supplies the Simplified Chinese text for the shared message keys, and ResourceBundle.getBundle
 * chooses it for the zh_CN locale. A zh_TW request matches neither zh_TW nor zh here. It falls
 * back to the default locale's bundle or the base bundle.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg_zh_CN extends ListResourceBundle
{
    /**
     * The static table is returned as is and read once into ListResourceBundle's map.
     */
    public Object[][] getContents() { return contents; }
    /**
     * The words around {0} come in a different order from the English text, but MessageFormat
     * places the argument by index.
     */
    static final Object[][] contents = 
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "搜索和选择: 目标"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "仅显示具有 {0} 权限的目标"},
         { TargetSelectionMsgID.DATABASE_NAME, "数据库服务器"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "目标名称"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "在主机上"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "选择目标"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "目标类型"},
         { TargetSelectionMsgID.PAGE_TITLE, "Oracle 产品搜索 - 自 TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "SQL 语句 - 自 TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "这是包含指令的测试。"},
         { TargetSelectionMsgID.BTN_SIMPLE, "简单搜索"},
         { TargetSelectionMsgID.BTN_ADVANCED, "高级搜索"},
         { TargetSelectionMsgID.DISPLAY_NAME, "显示名称"},
         { TargetSelectionMsgID.EMD_URL, "Emd URL"},
         { TargetSelectionMsgID.SELECT, "选择"},
         { TargetSelectionMsgID.CANCEL, "取消"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "成员类型"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "成员名称"},
         { TargetSelectionMsgID.NOSELECTION, "要执行此操作, 必须至少选择一个目标。"},
         { TargetSelectionMsgID.SELECTBTNDESC, "选择目标"},
         { TargetSelectionMsgID.CANCELBTNDESC, "关闭此页"}
	 };
} // TargetSelectionMsg_zh_CN
