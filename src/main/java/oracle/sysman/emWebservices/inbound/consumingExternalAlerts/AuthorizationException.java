package oracle.sysman.emWebservices.inbound.consumingExternalAlerts;

/**
 * Thrown by the controlling machine or one of the state engines inside the associated state machine when
 * an exception occurs, indicating the processing of an incoming alert.
 */
public class AuthorizationException extends java.lang.Exception {
  /**
   * This extends Exception directly rather than InboundEventProcessorException, so a catch of the
   * common superclass will not catch it.
   */
  static final long serialVersionUID = 8888L;

  /**
   * Constructs an instance of <code>AuthorizationException</code> with the specified detail message.
   * @param msg the detail message.
   */
  public AuthorizationException(String msg) {
    super(msg);
  }
  
  public AuthorizationException(Throwable cause)
  {
    super(cause);
  }
}
