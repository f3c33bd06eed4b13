/*
 * Rejects alerts whose category is "Response" and whose metric name is "Status", ignoring case,
 * and accepts every other pair. It works only from the alert in the input event, with no database
 * access and no use of the execution context.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;

import org.apache.log4j.Category;

/**
 * Verifies that the Alert did not come from the Response Status metric.
 * 
 */
public class AssertMetricIsNotResponseMetric_Rule extends Rule
{

	private Category logCategory =
		Category.getInstance("oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertMetricIsNotResponseMetric_Rule");

	public AssertMetricIsNotResponseMetric_Rule()
	{
		super("AssertMetricIsNotResponseMetric_Rule");
	}

	@Override
	public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException
	{
		logCategory.debug("Entered AssertMetricIsNotResponseMetric_Rule::evaluate(InputEvent input, ExecutionContext context)");

		AlertInputEvent aie = (AlertInputEvent) input;
		Alert alert = aie.getAlert();
		
		String category = alert.getCategory();
		String metricName = alert.getMetricName();
		
		// Both parts must match: "RESPONSE" with "status" fails, while "Response" with "Time"
		// passes. Nothing is trimmed, so " Response" with a leading space passes, and a null
		// category throws NullPointerException.
		if (category.equalsIgnoreCase("Response") == true && metricName.equalsIgnoreCase("Status") == true)
		{
			// Oops! metric used is Response metric
			logCategory.debug("Exiting AssertMetricIsNotResponseMetric_Rule::evaluate(InputEvent input, ExecutionContext context) with failure status.");
			return false;
		}
		
		logCategory.debug("Exiting AssertMetricIsNotResponseMetric_Rule::evaluate(InputEvent input, ExecutionContext context) with successful status.");
		return true;
	}
}
