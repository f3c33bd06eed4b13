package oracle.sysman.emgc.provision.component;

/**
 * A component of the software library could not be found, created or
 * changed.
 */
public class ComponentException extends Exception
{
  public ComponentException(String message)
  {
    super(message);
  }
}
