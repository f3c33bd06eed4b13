// Stand-in for the IDE's database model PKConstraint: a primary key constraint over columns.
package oracle.javatools.db;

public class PKConstraint extends ColumnConstraint {
    public PKConstraint() {
    }

    public PKConstraint(String name, Relation relation) {
        super(name, relation);
    }

    public String getConstraintType() {
        return "PKConstraint";
    }
}
