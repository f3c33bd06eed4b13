package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * A subclass of FSMException for errors which arise during the course of a state being
 * executed, generally internal to the State implementation which catches the exception.
 * @see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.FSMException
 */

public class StateExecutionException extends  FSMException {

	// Need this to satisfy the compiler
	static final long serialVersionUID = 7L;

	/**
	 * Also the base of UnstableMachineStateException, which Machine throws when input ends before
	 * an EndState.
	 */
	public StateExecutionException( Exception re ) { super( re ); }
	public StateExecutionException( String s ) { super(s); }
}
