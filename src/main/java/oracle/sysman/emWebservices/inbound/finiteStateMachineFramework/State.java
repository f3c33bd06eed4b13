package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * The abstract State class.  Any number of concrete subclasses may be defined, each representing some state
 * which is required for the successful 'completion' of the finite state machine.
 *
 */

public abstract class State {
	
	/**
	 * The name of the state.
	 */
	private String mName;
	
	/**
	 * In the constructor for the class, we initialize the state with some String describing it.
	 */
	public State( String name ) {
		mName = name;
	}
	
	/**
	 * Executes the work specific to the state.  A state should alter the context as necessary
	 * so as to affect other downstream states.
	 *
	 * @param ec An execution context holding the information needed to execute the state.
	 *			Values can be stored and read using the context's put() and get() methods,
	 *			and are visible to the other states.
	 * @param ie The current input event.
	 */
	abstract public void executeUsing( ExecutionContext ec, InputEvent ie)
			throws StateExecutionException, CorruptDataSetException;
			
	 /**
   * Returns true if the two states have the same name (ignoring case), false otherwise.
   * @param s A reference to an object.
   * @return A boolean value indicating if the two were the same.
   */
  public boolean equals( Object s ) {
	// Throws ClassCastException for a non-State argument and NullPointerException for null.
	// hashCode is identity-based, so two states that are equal here can have different hash codes
	// and will not match as HashMap keys.
	return mName.equalsIgnoreCase( ((State)s).getName() );
  }
  
  public String toString(){
    // Returns the class name, not the state's name.
    return getClass().getName();
  }
  
  public String getName() {
    return mName;
  }
  
  public int hashCode() {
    return super.hashCode();
  }
}
