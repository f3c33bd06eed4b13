/*
 * Rule that is true only when every child rule added in defineChildRules is true; children are
 * checked in insertion order, evaluation stops at the first false, and no children gives true.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import java.util.Iterator;
import java.util.Vector;

public abstract class CompositeANDRule extends Rule {

    Vector rules;

    public CompositeANDRule(String id) {
        super(id);
        // Created before defineChildRules runs, so its addRule calls have a list to add to.
        rules = new Vector();
        defineChildRules();
    }
    
    protected abstract void defineChildRules();
    
    protected void addRule(Rule r){
        rules.add(r);
    }

    /**
     * @see Rule#evaluate(InputEvent, ExecutionContext)
     */
    public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException {
        Iterator iter = rules.iterator();
        while (iter.hasNext()){
            Rule rule = (Rule)iter.next();
            if (!rule.evaluate(input, context)){
                return false;
            }
        }
        return true;
    }
}
