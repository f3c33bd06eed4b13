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
	// Returns false for null or a non-State argument.
	// hashCode is based on the name ignoring case, so two states that are equal here have the same hash code.
	if ( !( s instanceof State ) ) {
		return false;
	}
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
    int h = 0;
    if ( mName != null ) {
      for ( int i = 0; i < mName.length(); i++ ) {
        h = 31 * h + Character.toLowerCase( Character.toUpperCase( mName.charAt( i ) ) );
      }
    }
    return h;
  }
}
