// Stand-in for the IDE's database model FKConstraint: a foreign key over columns with the id of
// the key it references.
package oracle.javatools.db;

import org.w3c.dom.Element;

public class FKConstraint extends ColumnConstraint {
    private DBObjectID referenceID;

    public FKConstraint() {
    }

    public FKConstraint(String name, Relation relation) {
        super(name, relation);
    }

    public String getConstraintType() {
        return "FKConstraint";
    }

    public DBObjectID getReferenceID() {
        return referenceID;
    }

    public void setReferenceID(DBObjectID id) {
        referenceID = id;
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        if (referenceID != null) {
            String ref;
            try {
                DBObject o = referenceID.resolveID();
                ref = o == null ? String.valueOf(referenceID) : o.getName();
            } catch (DBException x) {
                ref = String.valueOf(referenceID);
            }
            child(e, "references", ref);
        }
    }
}
