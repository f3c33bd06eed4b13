package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * Base of the exceptions the state machine framework throws; one made from
 * another exception keeps it as its cause.
 */
public class FSMException extends Exception {

	static final long serialVersionUID = 0L;

	public FSMException( Exception cause ) { super( cause ); }

	public FSMException( String s ) { super( s ); }
}
