package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;

import org.apache.log4j.Category;

/**
 * Guards the <code>TT --> ValidateAlert</code> transition and always return <b>true</b>
 * <p>
 * The notion is that at any time during the execution of the FSM that consumes a SOAP alert, always 
 * transition to the <code>ValidateAlert</code> state.
 * <p>
 */
public class TT_ValidateAlertStateRule extends Rule
{
	private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.TransitionToValidateAlertStateRule");

	public TT_ValidateAlertStateRule() 
	{
		// This rule holds no state and unconditionally returns true, so this transition is taken
		// whenever it is considered.
		super("TT_ValidateAlertStateRule");
	}
	/**
	 * Always returns <b>true</b>.
	 * 
	 * @see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule#evaluate(InputEvent, ExecutionContext)
	 */
	public boolean evaluate(InputEvent inputEvent, ExecutionContext executionContext) throws RuleEvaluationException 
	{
		// The two debug lines only trace entry and exit; the result does not depend on either
		// input.
		category.debug("Entered TT_ValidateAlertStateRule::evaluate(InputEvent ie, ExecutionContext ec)");
		category.debug("Exiting TT_ValidateAlertStateRule::evaluate(InputEvent ie, ExecutionContext ec) with successful status");
	
		return true;
	}
}
