// Stand-in for the IDE's database model ColumnConstraint: a constraint over columns of its
// relation (kept by name, so a copied table's constraints find the copied columns).
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public abstract class ColumnConstraint extends Constraint {
    private String[] columnNames = new String[0];

    protected ColumnConstraint() {
    }

    protected ColumnConstraint(String name, Relation relation) {
        super(name, relation);
    }

    public void setColumns(Column[] columns) {
        columnNames = new String[columns.length];
        for (int i = 0; i < columns.length; i++)
            columnNames[i] = columns[i] == null ? null : columns[i].getName();
    }

    /** The constraint's columns as found in its relation now (missing ones left out). */
    public Column[] getColumns() {
        List<Column> out = new ArrayList<Column>();
        Relation r = getRelation();
        for (String n : columnNames) {
            Column c = r == null || n == null ? null : r.getColumn(n);
            if (c != null)
                out.add(c);
        }
        return out.toArray(new Column[0]);
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        e.setAttribute("constraintType", getConstraintType());
        for (String n : columnNames)
            if (n != null)
                child(e, "columnRef", n);
    }
}
