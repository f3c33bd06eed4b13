package oracle.sysman.emdrep.rca;

/**
 * Indicates a circular dependency was found in the service topology.
 * 
 */
public class RcaCircDepException extends RcaException
{
	private Target target;
	private RootCauseAnalysis rca;  // For internationalization
	
	protected RcaCircDepException(RootCauseAnalysis rca, Target t)
	{
		// The message text is built once from the bundle. getMessage formats it again with the
		// same key.
		super(rca.getString("CIRCULAR_DEPENDENCY_EXC", new String [] {t.getName()}));
		
		target = t;
		this.rca = rca;
		
		// Circular dependencies are reported to the user and not logged as errors.
		noLogAsError = true;
	}
	
	public String getMessage()
	{
		String [] args = new String [] {target.getName()};

		return rca.getString("CIRCULAR_DEPENDENCY_EXC", args);
	}
}
