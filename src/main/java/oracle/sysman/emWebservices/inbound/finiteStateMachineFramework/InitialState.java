package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * A concrete class representing the immediate starting state of our finite state machine.  Note that as a 
 * subclass of state, an instance of InitialState IS a state, so it should behave exactly as does any other 
 * states.  Note further that any state transitions chain defined must be defined in terms of this initial
 * state (not indirectly through an initial state by virtue of some sequence of intermediate states.
 */

abstract public class InitialState extends State{
	
	/**
	 * Transition chains start from this state, which Machine gets from
	 * StateTransitions.getInitialState.
	 */
	protected InitialState( String name ) { super( name ); }
	
	/**
	* We define this because an InitialState does no work.
	* @param ec The execution context.
	* @param ie The current input event.
	*/
	public void executeUsing( ExecutionContext ec, InputEvent ie)
			throws StateExecutionException, CorruptDataSetException
	{}
}
