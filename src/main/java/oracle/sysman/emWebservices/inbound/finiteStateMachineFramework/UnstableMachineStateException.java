package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 * An exception which indicates that an unstable state was found during state processing.
 * This is internal to the processing taking place in the Machine class.
 */

public class UnstableMachineStateException extends StateExecutionException {
		
	// Need this to satisfy the compiler
	static final long serialVersionUID = 8L;
  
	public UnstableMachineStateException( Exception re ) { super( re ); }
  public UnstableMachineStateException( String msg ) { super(msg); }

}
