package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 *	A subclass of FSMException which is thrown if the state transitions could not determine
 * 	what state to delegate to next.
 *	
 *	@see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.FSMException
 */

public class NoStateAvailableException extends FSMException {

	// Need this to satisfy the compiler
	static final long serialVersionUID = 5L;

	/**
	 * Wraps a cause, for example a rule exception converted by TransitionHandler.
	 */
	public NoStateAvailableException(Exception e) { super(e); }
	public NoStateAvailableException(String s) {super(s);}
}
