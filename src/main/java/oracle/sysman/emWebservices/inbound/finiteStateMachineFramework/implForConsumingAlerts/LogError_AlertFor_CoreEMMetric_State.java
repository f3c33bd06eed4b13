/*
 * Terminal error state that rejects an alert aimed at a natively defined metric, one not
 * contributed by an integrator. It logs entry, takes the alert from the input event, and builds a
 * short rejection reason followed by the alert's text. It throws that text as a
 * StateExecutionException, so no call of executeUsing returns normally.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

public class LogError_AlertFor_CoreEMMetric_State extends State {
    
    private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_AlertFor_CoreEMMetric_State");
    
    public LogError_AlertFor_CoreEMMetric_State() {
        // Provide a non-null name to the parent State class
        super("LogError_AlertFor_CoreEMMetric_State");
        
    } // constructor ends here 
    

    public void executeUsing( ExecutionContext ec, InputEvent ie )
    throws StateExecutionException, CorruptDataSetException {
        
        category.info("Entered LogError_AlertFor_CoreEMMetric_State::executeUsing(ExecutionContext ec, InputEvent ie)");
                 
                 // Any input event other than an AlertInputEvent fails this cast with a
                 // ClassCastException, which escapes undeclared.
                 AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
                 Alert alert = aie.getAlert();
                 
                 String msg = "LogError_AlertFor_CoreEMMetric_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
                 " >> Received an alert for a native Enterprise Manager defined metric." +
                 " Rejecting..." +
                 "\n" +
                 alert.toString();
                 
        category.debug(msg);
                 // The message reaches the log only at debug level; the exception carries the same
                 // text to the caller.
                 throw new StateExecutionException(msg);
        
    } // executeUsing method ends here
    
} // class LogError_AlertFor_CoreEMMetric_State ends here
