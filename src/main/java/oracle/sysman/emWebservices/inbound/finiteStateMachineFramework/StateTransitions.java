package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * A strategy interface which determines the next state to follow the current state.
 * This provides the 'switch' type of functionality which allows choosing the next
 * state given the current state.
 */

public interface StateTransitions {

	/**
	* Returns the state which follows from the current state
	*
	* @param ie The instance of an input event.
	* @param currentState Instance of current state
	* @param ecParam The execution context for the indicated state (generally available through the framework).
	* @return A reference to the State instance to follow the
	*		current state.
	* @exception NoStateAvailableException Indicates that there was no state defined for the
	*		current state.
	*/
	public State getNextStateFor( InputEvent ie, State currentState, ExecutionContext ecParam ) 
			throws NoStateAvailableException;
  /**
   * The state Machine starts from before the first input event.
   */
  public InitialState getInitialState();


}
