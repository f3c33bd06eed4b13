package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * The state execution context.  Before a state begins execution, an implementation of this is populated
 * with any information necessary for the state to accomplish a specific task.  Upon exiting, the state 
 * may modify the context for other states.  Any modifications made to the ExecutionContext
 * must be made using the put() method.  Modifications made to an ExecutionContext instance are permanent
 * to that instance, as there is no way to 'roll-back' changes made to an instance implementation.
 */
public abstract class ExecutionContext {

	/**
	 * Holds whichever event was last set. This class does not set it itself.
	 */
	protected InputEvent currentInputEvent;

    public ExecutionContext(){
        super();
    }
	/**
	 *	The framework may modify the context at any point in the transitions.
	 */
	public void setCurrentInputEvent(InputEvent ie) {
		// Replaces the previous event without keeping it.
		currentInputEvent = ie;
	}
	/**
	 * 	There is no need to implement this method. It is part of the required framework.
	 */
	public InputEvent getCurrentInputEvent() {
		return currentInputEvent;
	}
	/**
	 * Allow the individual states in a state chain to communicate information.  For example,
	 * a state might care to put a boxed 'int' value here:
	 * 		context.put( "State Status", Integer.valueOf( status ) );
	 * 	This information could be acquired by some other state as follows:
	 * 		Integer realStatus = ((Integer)context.get( "State Status" ));
	 * 		int finalStatus = realStatus.intValue();
	 */
	public abstract void put( String field, Object value );
	/**
	 *  Returns the value stored under the given name.
	 */
	public abstract Object get(String s);

  /**
   * Gives states access to the object used for collecting results of the FSM execution.
   * @return The object used for collecting results at the end of the FSM execution.
   */
  public abstract ExecutionResult getResult(); // This lets a state provide result information from the FSM

}
