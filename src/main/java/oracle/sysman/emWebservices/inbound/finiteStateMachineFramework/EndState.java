package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 *	The EndState class.  All end states must extend from this class.
 * 	Finite state machine programs using this framework must define
 * 	one or more subclasses of EndState, which will effectively define 
 * 	the 'success end,' the 'failure end,' or both.
 *
 */

public abstract class EndState extends State {
		
	public EndState( String name ) { super( name ); }
	
	/**
	 * Machine stops on reaching an EndState, so this method is never invoked by it.
	 */
	public abstract void executeUsing( ExecutionContext ec, InputEvent ie ) 
			throws StateExecutionException, CorruptDataSetException;
}
