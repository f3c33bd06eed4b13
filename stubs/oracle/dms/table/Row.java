// Stand-in for the application server monitoring system's table Row: named column values and a key.
package oracle.dms.table;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class Row implements Serializable {
  private final Map values = new LinkedHashMap();
  private Object key;

  public Row(Object key) { this.key = key; }

  public Object getKey(boolean copy) { return key; }

  public String[] getNames() { return (String[]) values.keySet().toArray(new String[0]); }

  public Object getValue(String name) { return values.get(name); }

  public void setValue(String name, Object value) { values.put(name, value); }

  public String toString() { return key + values.toString(); }
}
