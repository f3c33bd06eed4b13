/*
 * English bundle that inherits every base entry and overrides none.
 */
package oracle.sysman.eml.target.sel;

public class TargetSelectionMsg_en extends TargetSelectionMsg
{
} // TargetSelectionMsg_en
