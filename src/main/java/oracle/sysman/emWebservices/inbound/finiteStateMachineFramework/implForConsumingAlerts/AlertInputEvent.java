/*
 * Event that wraps exactly one Alert, stored as the field named Alert; getAlert reads it back and
 * casts it.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.EventField;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl.ServiceInputEvent;

public class AlertInputEvent
  extends ServiceInputEvent
{
  public AlertInputEvent(Alert alert)
  {
    EventField ef = new EventField("Alert", alert);
    // Calls the parent's addField directly because this class's own override discards every field.
    super.addField(ef);
  }
  

  // The only field is the alert set in the constructor; further additions are ignored
  public void addField(EventField ef) {}
  

  public Alert getAlert()
  {
    EventField ef = super.getFieldWithName("Alert");
    return (Alert)ef.getValue();
  }
}
