/*
 * Rejects an alert whose target is down. It logs the alert at debug level, then throws
 * StateExecutionException with the same message, which includes the alert itself.
 * StateTransitions_ForConsumingAlerts routes here when TT_ThrowError_TID_MINRM_Rule holds.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

/**
 * Terminal error state: the alert's target is down and the alert is not for its Response/Status
 * metric, so it is rejected (see TT_ThrowError_TID_MINRM_Rule).
 */
public class LogError_TID_MINRM_State extends State
{
  private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_TID_MINRM_State");

  public LogError_TID_MINRM_State()
  {
    super("LogError_TID_MINRM_State");
  }

  public void executeUsing(ExecutionContext ec, InputEvent ie) throws StateExecutionException
  {
    String msg = "LogError_TID_MINRM_State::executeUsing(ExecutionContext ec, InputEvent ie)"
      + " >> Received an alert for a target that is down. Rejecting...\n" + ((AlertInputEvent)ie).getAlert();
    category.debug(msg);
    // The throw is the rejection. No transition leaves this state, so such an alert never reaches
    // ReturnAlertGUID_State.
    throw new StateExecutionException(msg);
  }
}
