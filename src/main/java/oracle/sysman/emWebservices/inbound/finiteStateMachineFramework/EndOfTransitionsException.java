package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 *	A subclass of FSMException which is thrown when the state transitions reach
 *	a subclass of EndState; it carries the execution result.
 *	@see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.FSMException
 *	@see oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.EndState
 */
public class EndOfTransitionsException extends FSMException {
		
	// Need this to satisfy the compiler
	static final long serialVersionUID = 2L;

	/**
	 * Set only by the ExecutionResult constructor. It stays null when built from an Exception or a
	 * String.
	 */
	private ExecutionResult mResult;
	
	public EndOfTransitionsException( Exception re ) { super( re ); }
	public EndOfTransitionsException(String s) {super(s);}
  /**
   * Machine throws this on reaching an EndState, so the result is handed back through the
   * exception rather than the return value.
   */
  public EndOfTransitionsException(ExecutionResult result) {
		super("Unexpected end of state transitions");
		mResult = result;
	}
	
	public ExecutionResult getResult() {
		return mResult;
	}
}
