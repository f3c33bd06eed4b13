package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateTransitions;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateTransitionsFactory;

/**
 * Makes the state transitions of consuming external alerts (named by Constants under
 * "StateTransitionsFactoryForConsumingAlerts").
 */
public class StateTransitionsFactory_ForConsumingAlerts extends StateTransitionsFactory
{
  public StateTransitions getStateTransitionsInstance()
  {
    return new StateTransitions_ForConsumingAlerts();
  }
}
