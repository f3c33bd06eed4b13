// Stand-in for the IDE's database model CheckConstraint: a constraint with a check condition.
package oracle.javatools.db;

import org.w3c.dom.Element;

public class CheckConstraint extends Constraint {
    private String condition;

    public CheckConstraint() {
    }

    public CheckConstraint(String name, Relation relation) {
        super(name, relation);
    }

    public String getConstraintType() {
        return "CheckConstraint";
    }

    public String getCheckCondition() {
        return condition;
    }

    public void setCheckCondition(String condition) {
        this.condition = condition;
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        e.setAttribute("constraintType", getConstraintType());
        if (condition != null)
            child(e, "condition", condition);
    }
}
