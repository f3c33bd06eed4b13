/*
 * Checks that the alert carries as many non-empty keys as the integrator's metric definition
 * declares. evaluate counts the alert's five key strings with getNumberOfKeysInAlert and compares
 * that count with the number stored in the consuming-alerts context.
 * AssertMetricIntegratorDefined_Rule stores that number only when it finds a metric authored by
 * the alert's integrator, so this rule relies on that rule having succeeded earlier on the same
 * context. No database access takes place.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;

import org.apache.log4j.Category;

/**
 * This rule verifies that the metric definition and the alert received have the same number of non empty keys.
 * 
 */
public class AssertMetricAlertKeysMatch_Rule extends Rule
{

	private Category logCategory =
		Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertMetricAlertKeysMatch_Rule");

	public AssertMetricAlertKeysMatch_Rule()
	{
		super("AssertMetricAlertKeysMatch_Rule");
	}

	@Override
	public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException
	{
		logCategory.debug("Entered AssertMetricAlertKeysMatch_Rule::evaluate(InputEvent ie, ExecutionContext ec)");
		AlertInputEvent aie = (AlertInputEvent) input;
		Alert alert = aie.getAlert();
		int numKeys = getNumberOfKeysInAlert(alert);

		ExecutionContext_ForConsumingAlerts customEC = (ExecutionContext_ForConsumingAlerts) context;
		// Exact equality is required: an alert with 2 keys against a definition declaring 3 fails,
		// and so does 3 against 2.
		if (numKeys != customEC.getNumKeysInMetricDefinition())
		{
			logCategory
				.debug("Exiting AssertMetricAlertKeysMatch_Rule::evaluate(InputEvent ie, ExecutionContext ec) with failure status.");
			return false;
		}
		logCategory
			.debug("Exiting AssertMetricAlertKeysMatch_Rule::evaluate(InputEvent ie, ExecutionContext ec) with successfull status.");
		return true;
	}

	/**
	 * Each of the five keys adds one when it is not the empty string; for keys "host1", "",
	 * "disk0", "", "" the count is 2. A key made only of spaces counts as present because nothing
	 * is trimmed, and every key must be non-null or equals throws NullPointerException.
	 */
	protected int getNumberOfKeysInAlert(Alert alert)
	{

		String key1 = alert.getKey1();
		String key2 = alert.getKey2();
		String key3 = alert.getKey3();
		String key4 = alert.getKey4();
		String key5 = alert.getKey5();

		int numKeys = 0;
		if (key1.equals("") == false)
		{
			numKeys += 1;
		}
		if (key2.equals("") == false)
		{
			numKeys += 1;
		}
		if (key3.equals("") == false)
		{
			numKeys += 1;
		}
		if (key4.equals("") == false)
		{
			numKeys += 1;
		}
		if (key5.equals("") == false)
		{
			numKeys += 1;
		}

		return numKeys;
	}
}
