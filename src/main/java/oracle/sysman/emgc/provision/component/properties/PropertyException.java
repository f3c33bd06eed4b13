package oracle.sysman.emgc.provision.component.properties;

/**
 * A property of a component is unknown or its value does not fit its type.
 */
public class PropertyException extends Exception
{
  public PropertyException(String message)
  {
    super(message);
  }
}
