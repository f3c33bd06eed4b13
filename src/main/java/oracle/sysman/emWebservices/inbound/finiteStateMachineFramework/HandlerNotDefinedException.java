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
   * realException is assigned here, so getRealException returns the cause. The cause is also passed to
   * the superclass.
   */
  public HandlerNotDefinedException(Exception e){
    super(e);
    realException = e;
  }
  
  public HandlerNotDefinedException(String s) {
    super(s);
  }

  public Exception getRealException(){
    return realException;
  }
}
