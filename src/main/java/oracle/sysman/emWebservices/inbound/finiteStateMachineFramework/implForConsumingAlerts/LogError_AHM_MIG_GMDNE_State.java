/*
 * Terminal error state that rejects an alert raised against the generic external-alert metric when
 * no generic metric definition exists for the alert's target type and a matching version. It logs
 * entry, reads the alert from the input event, builds a rejection message and always throws it as
 * a StateExecutionException.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.State;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

public class LogError_AHM_MIG_GMDNE_State extends State {
    
    private Category category = Category.getInstance("oracle.sysman.webservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogError_AHM_MIG_GMDNE_State");
    
    public LogError_AHM_MIG_GMDNE_State() {
        // Provide a non-null name to the parent State class
        super("LogError_AHM_MIG_GMDNE_State");
        
    } // constructor ends here 
    

    public void executeUsing( ExecutionContext ec, InputEvent ie )
    throws StateExecutionException, CorruptDataSetException {
        
        category.info("Entered LogError_AHM_MIG_GMDNE_State::executeUsing(ExecutionContext ec, InputEvent ie)");
                 
                 AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
                 Alert alert = aie.getAlert();
                 
                 // The target type is spliced into the message so the log shows which type lacked
                 // a definition. For example, a target type of host yields "...for the target type
                 // host and a matching version...".
                 String msg = "LogError_AHM_MIG_GMDNE_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
                 " >> Received an alert for the GenericExternalAlertMetric." +
                 " Generic metric definition for the target type " + 
                 alert.getTargetType() + 
                 " and a matching version does not exist in EnterpriseManager repository." +
                 " Rejecting..." +
                 "\n" +
                 alert.toString();
                 
        category.debug(msg);
                 // Because the throw follows the debug line, the exception text matches the logged
                 // text exactly.
                 throw new StateExecutionException(msg);
                 
        
    } // executeUsing method ends here
    
} // class LogError_AHM_MIG_GMDNE_State ends here
