// Stand-in for the application server monitoring system's NamedValueSupport: holds a name and a value.
package oracle.dms.jmx;

import java.io.Serializable;

public class NamedValueSupport implements NamedValue {
  private final String name;
  private final Serializable value;

  public NamedValueSupport(String name, Serializable value) {
    this.name = name;
    this.value = value;
  }

  public String getName() { return name; }

  public Serializable getValue() { return value; }

  public String toString() { return name + "=" + value; }
}
