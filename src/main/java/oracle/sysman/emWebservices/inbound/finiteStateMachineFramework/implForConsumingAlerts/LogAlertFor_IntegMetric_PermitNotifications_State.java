package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import java.util.Vector;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CorruptDataSetException;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.StateExecutionException;

import org.apache.log4j.Category;

/**
 * Logs an alert against the integrator-defined metric named in the alert, taking category and
 * metric name from the alert itself, with notifications permitted.
 */
public class LogAlertFor_IntegMetric_PermitNotifications_State extends AbstractLogAlert_State
{
	private Category logCategory = Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.LogAlertFor_IntegMetric_PermitNotifications_State");

	public LogAlertFor_IntegMetric_PermitNotifications_State() {

		// Provide a non-null name to the parent State class
		super("LogAlertFor_IntegMetric_PermitNotifications_State");

	} // constructor ends here

	protected String getMetricCategory( InputEvent ie ) {

		AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
		Alert alert = aie.getAlert();

		return alert.getCategory();

	} // getMetricCategory method ends here	
	
	protected String getMetricName( InputEvent ie ) {

		AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
		Alert alert = aie.getAlert();

		return alert.getMetricName();

	} // getMetricName method ends here

	protected boolean getSuppressNotificationsStatus() {

		return false;  // false means "do not suppress notifications for this alert"
	}


	/**
	 * This method is synchronized, so concurrent calls on the same instance are serialized.
	 */
	public synchronized void executeUsing( ExecutionContext ec, InputEvent ie )
	throws StateExecutionException, CorruptDataSetException {

		// The cast runs before the parent call, so a wrong event type fails before anything is
		// logged.
		AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
		Alert alert = aie.getAlert();
		logCategory.info("Entered LogAlertFor_IntegMetric_PermitNotifications_State::executeUsing(ExecutionContext ec, InputEvent ie)");

		// First, call the parent class's executeUsing method
		super.executeUsing( ec, ie );

		logCategory.info("Exiting LogAlertFor_IntegMetric_PermitNotifications_State::executeUsing(ExecutionContext ec, InputEvent ie)" +
					 	" after successfully logging the following alert: " + "\n" +
					 	alert.toString());  

	} // executeUsing method ends here

	/**
	 * Returns only the non-empty keys, in order key1 to key5, so the array length is between 0 and
	 * 5.
	 */
	protected String[] getAlertKeys( InputEvent ie ) {

		AlertInputEvent aie = (AlertInputEvent) ((AlertInputEvent) ie);
		Alert alert = aie.getAlert();

		// There are FIVE functional key values when this state will be executed
		String key1 = alert.getKey1();
		String key2 = alert.getKey2();
		String key3 = alert.getKey3();
		String key4 = alert.getKey4();
		String key5 = alert.getKey5();

		// The above values may be a ""; remove them.. and store in a Vector
		// We will later convert the Vector to an array..
		Vector keyVector = new Vector();
		// Empty keys are dropped, not padded, so a later key moves into the earlier slot. For
		// example, keys "a", "", "c", "", "" give {"a", "c"}.
		if (!key1.equals("")) {
			keyVector.add(key1);
		}
		if (!key2.equals("")) {
			keyVector.add(key2);
		}
		if (!key3.equals("")) {
			keyVector.add(key3);
		}
		if (!key4.equals("")) {
			keyVector.add(key4);
		}
		if (!key5.equals("")) {
			keyVector.add(key5);
		}

		String[] keyArray = new String[keyVector.size()];

		// Passing a correctly sized array makes toArray fill that same array, with no extra
		// allocation.
		return (String[]) keyVector.toArray(keyArray);
		
	} // getAlertKeys ends here

} // class LogAlertFor_IntegMetric_PermitNotifications_State ends here
