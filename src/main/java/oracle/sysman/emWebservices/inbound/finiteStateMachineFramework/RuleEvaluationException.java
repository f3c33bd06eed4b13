package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * Exception to be thrown if there is an error evaluating the logic found inside a Rule.
 */

public class RuleEvaluationException extends FSMException {

	// Need this to satisfy the compiler
	static final long serialVersionUID = 6L;

	public RuleEvaluationException(String message){
		super(message);
	}
	/**
	 * A failure inside evaluate becomes NoStateAvailableException in TransitionHandler.
	 */
	public RuleEvaluationException(Exception cause){
    super(cause);
	}
}
