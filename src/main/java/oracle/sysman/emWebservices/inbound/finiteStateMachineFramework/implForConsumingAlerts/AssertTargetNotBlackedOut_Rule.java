package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.constants.Constants;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;

/**
 * This rule checks the repository to see that the alert's target is not
 * under blackout. The target's GUID is recorded in the execution context.
 */
public class AssertTargetNotBlackedOut_Rule extends AssertTargetUp_Rule
{
	public AssertTargetNotBlackedOut_Rule()
	{
		super("AssertTargetNotBlackedOut_Rule");
	}

	public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException
	{
		return getTargetStatus(input, context) != Constants.G_STATUS_BLACKOUT;
	}
}
