package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.EndState;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;

/**
 * The end of consuming an alert: the alert is logged and its GUID is in the result. The machine
 * stops on reaching it, so it does no work.
 */
public class EndState_ForConsumingAlerts extends EndState
{
  public EndState_ForConsumingAlerts()
  {
    super("EndState_ForConsumingAlerts");
  }

  public void executeUsing(ExecutionContext ec, InputEvent ie) {}
}
