// Stand-in for the IDE's database model Table: a relation with its columns, constraints and
// indexes held in memory (each child knows the table as its parent).
package oracle.javatools.db;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class Table extends AbstractSchemaObject implements Relation {
    private List<Column> columns = new ArrayList<Column>();
    private List<Constraint> constraints = new ArrayList<Constraint>();
    private List<Index> indexes = new ArrayList<Index>();

    public Table() {
    }

    public Table(String name, Schema schema) {
        super(name, schema);
    }

    public String getType() {
        return "TABLE";
    }

    public Column[] getColumns() {
        return columns.toArray(new Column[0]);
    }

    public Column getColumn(String name) {
        for (Column c : columns)
            if (c.getName() != null && c.getName().equals(name))
                return c;
        return null;
    }

    public void addColumn(Column c) {
        if (!columns.contains(c))
            columns.add(c);
        c.setParent(this);
    }

    public void removeColumn(Column c) {
        columns.remove(c);
    }

    public Constraint[] getConstraints() {
        return constraints.toArray(new Constraint[0]);
    }

    public void addConstraint(Constraint c) {
        if (!constraints.contains(c))
            constraints.add(c);
        c.setParent(this);
    }

    public void removeConstraint(Constraint c) {
        constraints.remove(c);
    }

    public Index[] getIndexes() {
        return indexes.toArray(new Index[0]);
    }

    public void addIndex(Index i) {
        if (!indexes.contains(i))
            indexes.add(i);
        i.setParent(this);
        i.setSchema(getSchema());
    }

    public void removeIndex(Index i) {
        indexes.remove(i);
    }

    public void setSchema(Schema schema) {
        super.setSchema(schema);
        if (indexes != null)
            for (Index i : indexes)
                i.setSchema(schema);
    }

    protected void copyChildren(AbstractDBObject copy) {
        super.copyChildren(copy);
        Table t = (Table) copy;
        t.columns = new ArrayList<Column>();
        t.constraints = new ArrayList<Constraint>();
        t.indexes = new ArrayList<Index>();
        for (Column c : columns)
            t.addColumn((Column) c.copyTo(null));
        for (Constraint c : constraints)
            t.addConstraint((Constraint) c.copyTo(null));
        for (Index i : indexes)
            t.addIndex((Index) i.copyTo(null));
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        for (Column c : columns)
            c.writeXML(child(e, "column", null));
        for (Constraint c : constraints)
            c.writeXML(child(e, "constraint", null));
        for (Index i : indexes)
            i.writeXML(child(e, "index", null));
    }
}
