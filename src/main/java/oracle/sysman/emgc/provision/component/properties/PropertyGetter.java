package oracle.sysman.emgc.provision.component.properties;

/**
 * Reads the configuration properties of a component. A property is named
 * plainly ("port") or as an element of a list property ("servers[0]").
 */
public interface PropertyGetter
{
  /**
   * The value of the property, or null if it is not set.
   */
  public Object get(String name);

  /**
   * The names and kinds of the properties.
   */
  public PropertyDictionary getPropertyDictionary();
}
