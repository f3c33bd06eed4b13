package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.DataSet;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.MachineDataFeeder;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.MachineDataFeederFactory;

/**
 * Makes the feeder of the alert-consuming state machine (named by Constants under
 * "MachineDataFeederFactoryForConsumingExternalAlerts") over the data set holding the alert.
 */
public class MachineDataFeederFactory_ForConsumingAlerts extends MachineDataFeederFactory
{
  public MachineDataFeeder getMachineDataFeederInstanceFor(DataSet dataSet)
  {
    return new MachineDataFeeder_ForConsumingAlerts(dataSet);
  }
}
