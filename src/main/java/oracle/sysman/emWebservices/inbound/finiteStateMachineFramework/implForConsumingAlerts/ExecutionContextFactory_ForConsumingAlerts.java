package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContextFactory;

/**
 * Makes the execution context of consuming one external alert (named by Constants under
 * "ExecutionContextFactoryForConsumingExternalAlerts"): a new one for each alert.
 */
public class ExecutionContextFactory_ForConsumingAlerts extends ExecutionContextFactory
{
  public ExecutionContext getExecutionContextInstance()
  {
    return new ExecutionContext_ForConsumingAlerts();
  }
}
