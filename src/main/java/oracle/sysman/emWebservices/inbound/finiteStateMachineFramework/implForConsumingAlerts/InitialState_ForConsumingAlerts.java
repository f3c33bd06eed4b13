/*
 * Serves as the starting state for consuming alerts. It adds nothing of its own and hands each
 * execution to the inherited initial-state logic, with debug-level trace lines before and after.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InitialState;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

public class InitialState_ForConsumingAlerts extends InitialState
{
	private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.InitialState_ForConsumingAlerts");
	
	public InitialState_ForConsumingAlerts() {
		
		// Provide a non-null name to the parent State class
		super("InitialStateForConsumingAlerts");
		
	} // constructor ends here
	
	
	/**
	 * Delegates straight to the parent, so the inherited behaviour and any exceptions it raises
	 * pass through unchanged.
	 */
	public void executeUsing( ExecutionContext ec, InputEvent ie ) 
	throws StateExecutionException, CorruptDataSetException {
		
		category.debug("Entered InitialState_ForConsumingAlerts.executeUsing(ExecutionContext ec, InputEvent ie)");
		
		// First, call the parent class's executeUsing method
		super.executeUsing( ec, ie );
		
		// Reached only when the parent returns normally; if the parent throws, no exit line is
		// written, so a missing exit trace marks a failed run.
		category.debug("Exiting InitialState_ForConsumingAlerts.executeUsing(ExecutionContext ec, InputEvent ie)");
		
	} // executeUsing method ends here
	
	
} // class InitialState_ForConsumingAlerts ends here
