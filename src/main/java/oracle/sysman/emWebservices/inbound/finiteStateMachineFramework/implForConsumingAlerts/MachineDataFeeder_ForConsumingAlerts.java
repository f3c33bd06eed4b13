package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.DataSet;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.MachineDataFeeder;

/**
 * Feeds the one alert of the data set (item "Alert") to the state machine: every transition of
 * the machine is taken on that alert, so the same input event comes back until the machine ends.
 * A data set without an alert gives no input.
 */
public class MachineDataFeeder_ForConsumingAlerts extends MachineDataFeeder
{
  private AlertInputEvent event;

  public MachineDataFeeder_ForConsumingAlerts(DataSet ds)
  {
    super(ds);
    Object alert = ds.getDataItem("Alert");
    if (alert instanceof Alert)
      event = new AlertInputEvent((Alert)alert);
  }

  public boolean hasMoreInput()
  {
    return event != null;
  }

  public InputEvent getNextInputEvent()
  {
    return event;
  }
}
