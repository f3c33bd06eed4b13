/*
 * Terminal error state for an alert whose integrator metric is missing from the repository and
 * which cannot fall back to the generic metric because its producer ID is not recognised. Each
 * call logs entry at info level, extracts the alert from the input event, assembles a rejection
 * message ending with the alert's text, and throws it as a StateExecutionException.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

public class LogError_MIID_IDMDNE_PIINRIEM_State extends State {
    
    private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_MIID_IDMDNE_PIINRIEM_State");
    
    public LogError_MIID_IDMDNE_PIINRIEM_State() {
        // Provide a non-null name to the parent State class
        super("LogError_MIID_IDMDNE_PIINRIEM_State");
        
    } // constructor ends here 
    

    public void executeUsing( ExecutionContext ec, InputEvent ie ) 
    throws StateExecutionException, CorruptDataSetException {
        
        category.info("Entered LogError_MIID_IDMDNE_PIINRIEM_State::executeUsing(ExecutionContext ec, InputEvent ie)");
                 
                 AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
                 Alert alert = aie.getAlert();
                 
                 // The alert's toString output follows a newline, so the rejection reason and the
                 // alert details appear on separate lines in both the log and the exception.
                 String msg = 
                 "LogError_MIID_IDMDNE_PIINRIEM_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
                 " >> Received an alert for Integrator metric that does not exist in Enterprise Manager repository." +
                 " Unable to log this alert against the generic metric either as the producer ID specified in the alert is not recognized by Enterprise Manager." +
                 " Rejecting..." +
                 "\n" +
                 alert.toString();
                 
        category.debug(msg);
                 // No path through this method returns normally, and this body never throws the
                 // declared CorruptDataSetException.
                 throw new StateExecutionException(msg);
        
    } // executeUsing method ends here
    
} // class LogError_MIID_IDMDNE_PIINRIEM_State ends here
