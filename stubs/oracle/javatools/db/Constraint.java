// Stand-in for the IDE's database model Constraint: a constraint of a relation; getConstraintType
// names its kind ("PKConstraint", "UniqueConstraint", "FKConstraint", "CheckConstraint").
package oracle.javatools.db;

public abstract class Constraint extends AbstractDBObject {
    protected Constraint() {
    }

    protected Constraint(String name, Relation relation) {
        super(name);
        setParent(relation);
    }

    public String getType() {
        return "CONSTRAINT";
    }

    public abstract String getConstraintType();

    public Relation getRelation() {
        return (Relation) getParent();
    }
}
