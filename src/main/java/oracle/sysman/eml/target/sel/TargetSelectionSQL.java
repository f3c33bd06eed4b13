package oracle.sysman.eml.target.sel;

/**
 * Class TargetSelectionSQL
 * stores the sql statements used in this package.
 */
public class TargetSelectionSQL
{
	/**
	 * Anonymous PL/SQL blocks; each ? is a JDBC bind slot, and callers must bind exactly that many
	 * parameters in order.
	 */
	public static final String getTargetsInfo="begin em_target_ui.get_targets_info(?,?); end; "; 
	/**
	 * The leading ? receives the function result, so it is registered as an OUT parameter before
	 * the eight inputs.
	 */
	public static final String getTargetsByHostWithPriv = "begin ? := em_target_ui.get_targets_by_host_with_priv(?,?,?,?,?,?,?,?); end; ";  
	/**
	 * Same form as the block above with eleven input binds after the returned value.
	 */
	public static final String getTargetsByHostWithPrivAssoc = "begin ? := em_target_ui.get_targets_by_host_assoc(?,?,?,?,?,?,?,?,?,?,?); end; ";  
}
