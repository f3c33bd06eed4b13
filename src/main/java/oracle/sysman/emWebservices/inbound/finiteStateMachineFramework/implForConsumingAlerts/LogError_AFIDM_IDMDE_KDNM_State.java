/*
 * Terminal error state that rejects an alert for an integrator-defined metric that is found in the
 * repository but whose key count differs from the metric definition. Each call logs entry, takes
 * the alert out of the input event, and builds one message holding the reason and the full alert
 * text. It then logs that message at debug level and throws it as a StateExecutionException, so
 * the state never completes normally.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

public class LogError_AFIDM_IDMDE_KDNM_State extends State {
    
    private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_AFIDM_IDMDE_KDNM_State");
    
    public LogError_AFIDM_IDMDE_KDNM_State() {
        // Provide a non-null name to the parent State class
        super("LogError_AFIDM_IDMDE_KDNM_State");
    } // constructor ends here 
    

    public void executeUsing( ExecutionContext ec, InputEvent ie ) 
    throws StateExecutionException, CorruptDataSetException {
        
        category.info("Entered LogError_AFIDM_IDMDE_KDNM_State::executeUsing(ExecutionContext ec, InputEvent ie)");
                 
                 // An input event that is not an AlertInputEvent fails here with a
                 // ClassCastException before any message is built.
                 AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
                 Alert alert = aie.getAlert();
                 
                 String msg = "LogError_AFIDM_IDMDE_KDNM_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
                 " >> Received an alert for an Integrator defined metric." +
                 " Integrator defined metric exists in EnterpriseManager repository" +
                 " but the number of keys specified in the metric definition" +
                 " do not match the number of keys passed in the alert." +
                 " Rejecting..." +
                 "\n" +
                 alert.toString();
                 
         category.debug(msg);
         // The thrown exception carries the same text as the debug line, so the caller still gets
         // the alert dump when debug logging is off.
         throw new StateExecutionException(msg);
         
        
    } // executeUsing method ends here
    
} // class LogError_AFIDM_IDMDE_KDNM_State ends here
