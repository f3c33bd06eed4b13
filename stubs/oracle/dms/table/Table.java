// Stand-in for the application server monitoring system's Table: an ordered list of Rows.
package oracle.dms.table;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

public class Table implements Serializable {
  private final String name;
  private final Vector rows = new Vector();

  public Table(String name) { this.name = name; }

  public void addRow(Row row) { rows.add(row); }

  public Enumeration enumerateRows() { return rows.elements(); }

  public String toString() { return name + rows.toString(); }
}
