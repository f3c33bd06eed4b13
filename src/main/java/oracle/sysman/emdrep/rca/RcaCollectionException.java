package oracle.sysman.emdrep.rca;

import java.sql.SQLException;

/**
 * Indicates a fault test was not performed due to a collection
 * error on a metric.
 * 
 */
public class RcaCollectionException extends RcaException
{
	private FaultTest test;
	private String errString;
	
	protected RcaCollectionException(FaultTest t, String err)
	{
		super(err);
		
		test = t;
		errString = err;
		noLogAsError = true;
	}
	
	/**
	 * Only the exception's toString is kept; its stack trace is not saved.
	 */
	protected RcaCollectionException(FaultTest t, Exception exc)
	{
		this(t, exc.toString());
	}
	
	public String getMessage()
	{
		String [] args = null;
		
		try
		{
			// getDisplayString can throw an SQLException. The column label is used in its place.
			args = new String [] {test.getDisplayString(false), errString};
		}
		catch (SQLException sqlEx)
		{
			/* fall back to the metric's column label */
			args = new String [] {test.getMetric().getColumnLabel(test.getRca()), errString};
		}
		
		return test.getRca().getString("COLLECTION_ERROR", args);
	}
}
