/*
 * Checked exception for failed authentication, created either from a message or by wrapping an
 * underlying cause.
 */
package oracle.sysman.emWebservices.inbound.finiteStateMachineFramework.genericImpl;

public class AuthenticationException extends Exception
{
  static final long serialVersionUID = 5555L;

  public AuthenticationException(String msg)
  {
    super(msg);
  }
  

  public AuthenticationException(Throwable t)
  {
    super(t);
  }
  
}
