package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework;

/**
 *	A subclass of FSMException which is thrown when no TransitionHandler in the chain
 *	can process the specified state.
 */
public class HandlerNotDefinedException extends FSMException {

  // Need this to satisfy the compiler
  static final long serialVersionUID = 3L;
  protected Exception realException = null;
  
  /**
   * realException is never assigned here, so getRealException returns null. The cause is passed to
   * the superclass instead.
   */
  public HandlerNotDefinedException(Exception e){
    super(e);
  }
  
  public HandlerNotDefinedException(String s) {
    super(s);
  }

  public Exception getRealException(){
    return realException;
  }
}
