package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.implForConsumingAlerts;

import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.CompositeANDRule;
import oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.NegatorRuleWrapper;

/**
 * Guards the <code>TID --> MINRM --> ThrowError</code> transition. Returns
 * <b>true</b> when the target customer on behalf of which this alert was
 * submitted is down <b>and</b> the alert-attribute that is but a metric is not
 * described by a metric named "Response".
 * <p>
 * The notion here is that if a target customer is down, a metric named "Response" which
 * has an attribute named "ResponseTime" that is populated with, in the case of a
 * "DOWN" alert, a value that represents an internal error code, will get populated in
 * the monitoring DB: something that we don't want to happen. The logic around the guards
 * against this scenario.
 * <p>
 * Th behavior of this guard is to, essentially, qualitfy the default
 * <code>Metric --> MINRM</code> transition (that is, when the metric name is null).
 */
public class TT_ThrowError_TID_MINRM_Rule extends CompositeANDRule
{
	//Ctors
	public TT_ThrowError_TID_MINRM_Rule() 
	{
		super("TT_ThrowError_TID_MINRM_Rule");
	}
	//protected template methods
	protected void defineChildRules() 
	{
		// The guard is true only when the target is not up and the metric is not the "Response"
		// metric; both child rules must hold.
		AssertTargetUp_Rule up_rule = new AssertTargetUp_Rule();
		AssertMetricIsNotResponseMetric_Rule metricName_rule = new AssertMetricIsNotResponseMetric_Rule();

		// Wrapping the up-check in a negator turns "target is up" into "target is down", which is
		// the condition this transition needs.
		NegatorRuleWrapper negator_wrapper = new NegatorRuleWrapper(up_rule);

		// Both children are added to an AND composite, so removing either one widens the
		// transition to more alerts.
		super.addRule(negator_wrapper);
		super.addRule(metricName_rule);
	}
}
