package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 *	An ordered collection of Rule objects.  State transitions using this package are generally of two
 *	variants:
 *		an 'easy' variant, where general States are defined which can inspect the ExecutionContext, but which
 *				do not individually define precisely what their follow-on state(s) should be (typically, this
 *				would be the case of a state which merely sets some flag or does some local operations using the
 *				ExecutionContext information);
 *		a 'complicated' variant, where each state encountered may have various follow-on states defined.  Handling
 *				such an implementation might be done through multiple classes or combined within a single class.  This
 *				depends heavily on how the individual states are defined.
 *	To deal with the second variant, the Rule and RuleSet classes are defined.  Their use should be as follows:
 *			1. Define some subclass of Rule.
 *			2. For the RuleSet, merely add in sequence those Rule objects which would make sense (in the order
 *					in which the rules should be matched).
 */

public class RuleSet {
    
    /**
     * Insertion order is matching order, and the first rule that matches wins.
     */
    protected List rules;
    
    public RuleSet(){
        rules = new Vector();    
    }
  
  public void addRule(Rule rule){
    getRules().add(rule);
  }
  
  /**
   * Use this method to find the first matching rule within this rule set.  If no rules are matched,
   * then throw NoRuleAvailableException.
   * @param input The input event to evaluate the rules against.
   * @param ecContext ExecutionContext object representing the execution context for the indicated state (generally available through the framework).
   * @return A reference to the matching Rule.
   * @exception RuleEvaluationException to be thrown when the Rule cannot be evaluated against the context.
   * @exception NoRuleAvailableException Thrown to indicate that there are no rules matching the given execution context.
   */
  public Rule findMatchingRule( InputEvent input, ExecutionContext ecContext ) throws RuleEvaluationException, NoRuleAvailableException {
        
    Iterator iter = getRules().iterator();

    while (iter.hasNext()){
        Rule rule = (Rule)iter.next();
      // An exception thrown by a rule stops the search immediately, and later rules are not tried.
      if (rule.evaluate(input, ecContext)){
        return rule;
      }
    }
    // Relies on the toString of the event and the context, and throws NullPointerException if
    // either is null.
    throw new NoRuleAvailableException("No rule found for input event: " + input.toString() + "within the current context: " + ecContext.toString() );
  }
    
  protected List getRules() {
      return rules;
  }
}
