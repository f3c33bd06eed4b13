/*
 * Checked exception that signals a blacked-out target; it can be built from an underlying cause or
 * from a message, and callers can catch it as a StateExecutionException.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

/**
 * A subclass of <code>StateExecutionException</code> that signals a blacked-out target.
 */
public class TargetBlackedOutException extends StateExecutionException
{
	private static final long serialVersionUID = 8663287016L;

	public TargetBlackedOutException(Exception re)
	{
		super(re);
	}

	public TargetBlackedOutException(String s)
	{
		super(s);
	}
}
