/*
 * Rule that is true when any rule in the given list is true, testing them in list order and
 * stopping at the first match; an empty list gives false.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import java.util.Iterator;
import java.util.List;

public class CompositeORRule extends Rule {

    List rules;

    public CompositeORRule(String id, List rules) {
        super(id);
        // The caller's list is kept by reference, not copied.
        this.rules = rules;
    }

    /**
     * @see Rule#evaluate(InputEvent, ExecutionContext)
     */
    public boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException {
        boolean result = false;
        Iterator iter = rules.iterator();
        while (iter.hasNext()){
            Rule rule = (Rule)iter.next();
            result = (result || rule.evaluate(input, context));
            if (result){
                return true;
            }
        }
        return false;
    }
}
