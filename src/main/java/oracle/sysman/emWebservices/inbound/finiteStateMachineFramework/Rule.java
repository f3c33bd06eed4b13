package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 *	An abstraction for use in state transitions.  It should be used in conjuction with the
 *	StateTransitions mechanism to provide functionality for the 'runtime' switch statement.
 *	Processing occurs in terms of the ability of a rule to 'evaluate' an ExecutionContext
 *	according to some logic.
 */

public abstract class Rule {
    
    /**
     * Use this to assign an internal Rule name. This allows the identification
     * of a rule which was used to arrive at a particular semantic state.
     */
    protected String ID;
    /**
     * Constructor 
     * @param id String representing the ID for this rule
     */
    public Rule(String id){
        // The ID is not used for equality. Rules are keyed in TransitionHandler's map by object
        // identity.
        ID = id;
    }
    
    public String getID(){
        return ID;
    }
    
    /**
     * Determine whether or not a Rule is a match for an ExecutionContext
     * @param input The input event for this rule.
     * @param context ExecutionContext object representing the execution context for the indicated state (generally available through the framework).
     * @return 'true' if the rule is a match for this context, or 'false' if it is not.
     */
    public abstract boolean evaluate(InputEvent input, ExecutionContext context) throws RuleEvaluationException;
}
