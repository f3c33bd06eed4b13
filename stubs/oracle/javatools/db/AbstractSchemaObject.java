// Stand-in for the IDE's database model AbstractSchemaObject: a database object in a schema.
package oracle.javatools.db;

import org.w3c.dom.Element;

public abstract class AbstractSchemaObject extends AbstractDBObject implements SchemaObject {
    private Schema schema;

    protected AbstractSchemaObject() {
    }

    protected AbstractSchemaObject(String name, Schema schema) {
        super(name);
        this.schema = schema;
    }

    public Schema getSchema() {
        return schema;
    }

    public void setSchema(Schema schema) {
        this.schema = schema;
    }

    private transient java.util.List<SchemaObjectListener> listeners = new java.util.ArrayList<SchemaObjectListener>();

    public synchronized void addObjectListener(SchemaObjectListener l) {
        listeners.add(l);
    }

    public synchronized void removeObjectListener(SchemaObjectListener l) {
        listeners.remove(l);
    }

    /** The listeners of this object (a copy made with copyTo has none). */
    public synchronized java.util.List<SchemaObjectListener> getObjectListeners() {
        return new java.util.ArrayList<SchemaObjectListener>(listeners);
    }

    protected void copyChildren(AbstractDBObject copy) {
        ((AbstractSchemaObject) copy).listeners = new java.util.ArrayList<SchemaObjectListener>();
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        if (schema != null)
            e.setAttribute("schema", schema.getName());
    }
}
