package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

/**
 * Terminal error state: the alert's target is under blackout, so the alert is rejected with a
 * TargetBlackedOutException (the cause of the StateExecutionException, which
 * InboundEventProcessor hands on to its caller).
 */
public class LogError_TargetBlackedOut_State extends State
{
  private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_TargetBlackedOut_State");

  public LogError_TargetBlackedOut_State()
  {
    super("LogError_TargetBlackedOut_State");
  }

  public void executeUsing(ExecutionContext ec, InputEvent ie) throws StateExecutionException
  {
    String msg = "Received an alert for a target that is blacked out. Rejecting...\n" + ((AlertInputEvent)ie).getAlert();
    category.debug(msg);
    throw new StateExecutionException(new TargetBlackedOutException(msg));
  }
}
