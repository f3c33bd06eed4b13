/*
 * Terminal error state that rejects an alert whose producer ID is not recognised. The state
 * performs no check of its own: it logs entry, pulls the alert from the input event, builds a
 * rejection message plus the alert's text, logs that at debug level and throws it as a
 * StateExecutionException.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

public class LogError_PIINRIEM_State extends State {
    
    private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_PIINRIEM_State");
    
    public LogError_PIINRIEM_State() {
        // Provide a non-null name to the parent State class
        super("LogError_PIINRIEM_State");
        
    } // constructor ends here 
    

    public void executeUsing( ExecutionContext ec, InputEvent ie ) 
    throws StateExecutionException, CorruptDataSetException {
        
        category.info("Entered LogError_PIINRIEM_State::executeUsing(ExecutionContext ec, InputEvent ie)");
                 
                 // An event that is not an AlertInputEvent fails this cast with a
                 // ClassCastException, and a null event fails on the getAlert call just below.
                 AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
                 Alert alert = aie.getAlert();
                 
                 String msg = "LogError_PIINRIEM_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
                 " >> Received an alert with a producer ID that is not recognized by Enterprise Manager." +
                 " Rejecting..." +
                 "\n" +
                 alert.toString();
                 
        category.debug(msg);
                 // Every call ends here, so the state never completes normally.
                 throw new StateExecutionException(msg);
        
    } // executeUsing method ends here
    
} // class LogError_PIINRIEM_State ends here
