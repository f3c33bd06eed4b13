/*
 * Rule that inverts another rule's result; its ID is always NegatorRuleWrapper, and evaluation
 * exceptions from the wrapped rule pass through unchanged.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

public class NegatorRuleWrapper extends Rule {

    protected Rule wrappedRule;
    public NegatorRuleWrapper(Rule ruleToBeWrapped) {
        super("NegatorRuleWrapper");
        wrappedRule = ruleToBeWrapped;
    }

    /**
     * @see Rule#evaluate(InputEvent, ExecutionContext)
     */
    public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException {
        return !wrappedRule.evaluate(input, context);
    }

}
