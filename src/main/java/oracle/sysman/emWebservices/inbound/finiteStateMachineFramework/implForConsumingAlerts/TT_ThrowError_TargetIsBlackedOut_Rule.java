package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;

/**
 * Guards the <code>TT --> ThrowError</code> transition and return <b>true</b>
 * when the target customer on behalf of which this alert was submitted is
 * blacked out.
 * <p>
 * The notion is that if a target customer is down (and thus blacked out), and
 * we try to find a service test ID associated with a metric, we will not find
 * it (becasue the agent associated with the blacked-out host the customer is on
 * and which was supposed to run service tests is not running)
 * <p>
 */
public class TT_ThrowError_TargetIsBlackedOut_Rule extends
		AssertTargetNotBlackedOut_Rule
{
	/**
	 * Returns true exactly when the inherited not-blacked-out check returns false, so any change
	 * to that parent rule flips this guard as well.
	 */
	public boolean evaluate(InputEvent ie, ExecutionContext ec)
			throws RuleEvaluationException
	{
		boolean superResult = super.evaluate(ie, ec);

		// Effect a logical "NOT" by "flipping" the return value from
		// AssertTargetNotBlackedOut_Rule
		// to get the target's state with respect to blackout

		return !superResult;
	}
}
