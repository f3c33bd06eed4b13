// Stand-in for the application server monitoring system's NamedValue: a name with a serializable value.
package oracle.dms.jmx;

import java.io.Serializable;

public interface NamedValue extends Serializable {
  String getName();
  Serializable getValue();
}
