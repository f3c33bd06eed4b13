package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

/**
 * Logs an alert against the fixed generic metric with five keys: producer ID, category, metric
 * name and two functional key values, with notifications permitted.
 */
public class LogAlertFor_GenericMetric_PermitNotifications_State extends AbstractLogAlert_State
{
	private Category logCategory = Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlert.LogAlertFor_GenericMetric_PermitNotifications_State");

	public LogAlertFor_GenericMetric_PermitNotifications_State() {

		// Provide a non-null name to the parent State class
		super("LogAlertFor_GenericMetric_PermitNotifications_State");

	} // constructor ends here


	/**
	 * Ignores the event and always returns the same category, so every alert handled here is filed
	 * under the generic metric.
	 */
	protected String getMetricCategory( InputEvent ie ) {

		return "GenericExternalAlertMetric";

	} // getMetricCategory method ends here	
	
	protected String getMetricName( InputEvent ie ) {

		return "Alert";

	} // getMetricName method ends here

	/**
	 * Returning false lets notifications go out for alerts logged by this state.
	 */
	protected boolean getSuppressNotificationsStatus() {

		return false;  // false means "do not suppress notifications for this alert"
	}

	/**
	 * The parent's executeUsing does the logging; the exit message below is written only if it
	 * returns without throwing.
	 */
	public void executeUsing( ExecutionContext ec, InputEvent ie )
	throws StateExecutionException, CorruptDataSetException {

		logCategory.info("Entered LogAlertFor_GenericMetric_PermitNotifications_State::executeUsing(ExecutionContext ec, InputEvent ie)");   

		// First, call the parent class's executeUsing method
		super.executeUsing( ec, ie );

		// Throws ClassCastException if the event is not an AlertInputEvent; the double cast has
		// the same effect as a single one.
		AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
		Alert alert = aie.getAlert();

		logCategory.info("Exiting LogAlertFor_GenericMetric_PermitNotifications_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
					 	" after successfully logging the following alert: " + "\n" +
					 	alert.toString());   


	} // executeUsing method ends here

	/**
	 * Retrieves the producer ID, the category, the metric name
	 * and the values of two metric keys
	 * from the supplied input event parameter.
	 */
	protected String[] getAlertKeys( InputEvent ie ) {

		AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
		Alert alert = aie.getAlert();

		String key0 = alert.getProducerID();
		
		String key1 = alert.getCategory();
		
		String key2 = alert.getMetricName();
			
		// There are TWO functional key values when this state will be executed
		String key3 = alert.getKey1();
		// A null key here would make the equals check below throw NullPointerException.
		String key4 = alert.getKey2();

		// Replace empty string by a value " ".
		key3 = key3.equals("") ? " " : key3;
		// Empty keys become a single space so the array keeps five positions; for example, key1
		// "cpu" and key2 "" give {..., "cpu", " "}.
		key4 = key4.equals("") ? " " : key4;

		String[] keyArray = new String[5];
		keyArray[0]=key0;
		keyArray[1]=key1;
		keyArray[2]=key2;
		keyArray[3]=key3;
		keyArray[4]=key4;

		return keyArray;
		
	} // getAlertKeys ends here

} // class LogAlertFor_GenericMetric_PermitNotifications_State ends here
