package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 *	A subclass of FSMException thrown if a data set passed to the state machine is corrupt.
 *	@see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.FSMException
 *	@see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.DataSet
 */
 
public class CorruptDataSetException extends FSMException {

	// Need this to satisfy the compiler
	static final long serialVersionUID = 1L;

	/**
	 *	Constructor taking an Exception
	 */
	public CorruptDataSetException( Exception e ) { super( e ); }
	/**
	 * Carries only a message, with no underlying exception.
	 */
	public CorruptDataSetException( String s ) { super( s ); }

}
