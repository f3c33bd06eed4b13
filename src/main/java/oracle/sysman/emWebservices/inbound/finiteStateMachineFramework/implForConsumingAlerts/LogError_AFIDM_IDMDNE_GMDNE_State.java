/*
 * Terminal error state for an alert whose integrator-defined metric is absent from the repository,
 * and whose fallback, the generic metric for the target type, is absent as well. It logs entry at
 * info level, takes the alert from the input event, and builds a rejection message followed by the
 * alert's own text on a new line.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

public class LogError_AFIDM_IDMDNE_GMDNE_State extends State {
    
    private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_AFIDM_IDMDNE_State");
    
    public LogError_AFIDM_IDMDNE_GMDNE_State() {
        // Provide a non-null name to the parent State class
        super("LogError_AFIDM_IDMDNE_GMDNE_State");
        
    } // constructor ends here 
    

    /**
     * Never returns normally: every call ends in a StateExecutionException, and this body never
     * raises the declared CorruptDataSetException.
     */
    public void executeUsing( ExecutionContext ec, InputEvent ie ) 
    throws StateExecutionException, CorruptDataSetException {
        
        category.info("Entered LogError_AFIDM_IDMDNE_GMDNE_State::executeUsing(ExecutionContext ec, InputEvent ie)");
                 
                 // Any event that is not an AlertInputEvent fails this cast with a
                 // ClassCastException.
                 AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
                 Alert alert = aie.getAlert();
                 
                 String msg = "LogError_AFIDM_IDMDNE_GMDNE_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
                 " >> Received an alert for an Integrator defined metric" +
                 " that does not exist in EnterpriseManager repository." +
                 " Attempted to log the alert against the generic metric" +
                 " for the given target type, but the generic metric definition does not exist either." +
                 " Rejecting..." +
                 "\n" +
                 alert.toString();
                 
        category.debug(msg);         
        // The message is written only at debug level first; the exception keeps the same text for
        // whoever catches it.
        throw new StateExecutionException(msg);
        
    } // executeUsing method ends here
    
} // class LogError_AFIDM_IDMDNE_GMDNE_State ends here
