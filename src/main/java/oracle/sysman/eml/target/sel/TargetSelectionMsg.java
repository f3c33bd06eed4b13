/*
 * Supplies the default text for the target selection pages as key/value rows that ResourceBundle
 * reads through ListResourceBundle. As the base bundle it ends every lookup chain.
 * ResourceBundle.getBundle with this class name tries the locale-suffixed classes first. It falls
 * back here for a locale with no class of its own, or for a key that a locale class lacks.
 */
package oracle.sysman.eml.target.sel;

import java.util.ListResourceBundle;

public class TargetSelectionMsg extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this once and loads the rows into its own map, so the shared static
     * array is returned as is.
     */
    public Object[][] getContents() { return contents; }
    /**
     * Row order does not affect lookup, but keys must be unique. The key decides the text, not its
     * name: LBL_HOSTNAME holds the target-name label and LBL_PRODUCTNAME the host label.
     */
    static final Object[][] contents =
     {
         { TargetSelectionMsgID.PAGE_TITLE_MSG, "Search and Select: Targets"},
         { TargetSelectionMsgID.TARGET_SEARCH_TIP, "Only targets with {0} privilege are displayed"},
         { TargetSelectionMsgID.DATABASE_NAME, "Database Server"},
         { TargetSelectionMsgID.LBL_HOSTNAME, "Target Name"},
         { TargetSelectionMsgID.LBL_PRODUCTNAME, "On Host"},
         { TargetSelectionMsgID.LBL_SEARCH_CRITERIA, "Select Target"},
         { TargetSelectionMsgID.LBL_TARGET_TYPE, "Target Type"},
         { TargetSelectionMsgID.PAGE_TITLE, "Oracle Products Search -from TargetSelectionMsg"},
         { TargetSelectionMsgID.SQL_STATEMENT, "SQL Statement -from TargetSelectionMsg"},
         { TargetSelectionMsgID.INSTR_SEARCH, "This is a test with instuctions."},
         { TargetSelectionMsgID.BTN_SIMPLE, "Simple Search"},
         { TargetSelectionMsgID.BTN_ADVANCED, "Advanced Search"},
         { TargetSelectionMsgID.DISPLAY_NAME, "Display Name"},
         { TargetSelectionMsgID.EMD_URL, "Emd URL"},
         { TargetSelectionMsgID.SELECT, "Select"},
         { TargetSelectionMsgID.CANCEL, "Cancel"},
         { TargetSelectionMsgID.LBL_CHILD_TYPE, "Member Type"},
         { TargetSelectionMsgID.LBL_CHILDNAME, "Member Name"},
         { TargetSelectionMsgID.NOSELECTION, "You must select at least one Target in order to perform this action"},
         { TargetSelectionMsgID.SELECTBTNDESC, "Select Targets"},
         { TargetSelectionMsgID.CANCELBTNDESC, "Close this page"}
        };
} // TargetSelectionMsg
