// Stand-in for the IDE's database model UniqueConstraint: a unique key constraint over columns.
package oracle.javatools.db;

public class UniqueConstraint extends ColumnConstraint {
    public UniqueConstraint() {
    }

    public UniqueConstraint(String name, Relation relation) {
        super(name, relation);
    }

    public String getConstraintType() {
        return "UniqueConstraint";
    }
}
