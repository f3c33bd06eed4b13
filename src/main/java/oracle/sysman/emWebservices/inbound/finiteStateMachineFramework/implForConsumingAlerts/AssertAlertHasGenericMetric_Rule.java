/*
 * Rule that checks whether an incoming alert uses the generic external alert metric, judging only
 * the alert's category and metric name.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.consumingExternalAlerts.Alert;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.ExecutionContext;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.InputEvent;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.Rule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.RuleEvaluationException;

import org.apache.log4j.Category;

public class AssertAlertHasGenericMetric_Rule extends Rule
{
  private Category logCategory = Category.getInstance(
      "oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts.AssertAlertHasGenericMetric_Rule");
  

  public AssertAlertHasGenericMetric_Rule()
  {
    super("AssertAlertHasGenericMetric_Rule");
  }
  

  public boolean evaluate(InputEvent input, ExecutionContext context)
    throws RuleEvaluationException
  {
    logCategory
      .debug("Entered AssertAlertHasGenericMetric_Rule::evaluate(InputEvent input, ExecutionContext context)");
    

    // The input must be an AlertInputEvent; the context argument is not used.
    AlertInputEvent aie = (AlertInputEvent)input;
    Alert alert = aie.getAlert();
    
    // Both values are trimmed before comparison, so " Alert " matches; a null category or metric
    // name throws NullPointerException, which is not a RuleEvaluationException.
    String category = alert.getCategory().trim();
    String metricName = alert.getMetricName().trim();
    

    // The expected pair is fixed here, so changing either string changes which alerts pass.
    String genericMetricCategory = "GenericExternalAlertMetric";
    String genericMetricName = "Alert";
    

    // Logged after trimming, so the log shows exactly what is compared.
    logCategory
      .debug("Entered AssertAlertHasGenericMetric_Rule::evaluate(InputEvent input, ExecutionContext context) Category is " + category);
    

    logCategory
      .debug("Entered AssertAlertHasGenericMetric_Rule::evaluate(InputEvent input, ExecutionContext context) Metric Name is " + metricName);
    

    // The rule passes only if the category is GenericExternalAlertMetric and the metric name is
    // Alert, ignoring case, and it fails when either differs. For example, category "Foo" with
    // metric "alert" fails.
    if ((!category.equalsIgnoreCase(genericMetricCategory)) || 
      (!metricName.equalsIgnoreCase(genericMetricName)))
    {

      logCategory
        .debug("Exiting AssertAlertHasGenericMetric_Rule::evaluate(InputEvent input, ExecutionContext context) with failure status");
      

      // Failure is reported by the return value, not by an exception.
      return false;
    }
    

    logCategory
      .debug("Exiting AssertAlertHasGenericMetric_Rule::evaluate(InputEvent input, ExecutionContext context) with successful status");
    

    return true;
  }
}
