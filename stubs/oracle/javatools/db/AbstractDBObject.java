// Stand-in for the IDE's database model AbstractDBObject: name, identity, parent and named
// properties held in memory; copyTo makes a deep copy; writeXML writes the object as an XML
// element (how the offline database stand-in keeps its objects on disk).
package oracle.javatools.db;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.w3c.dom.Element;

public abstract class AbstractDBObject implements DBObject, Cloneable {
    private String name;
    private DBObjectID id;
    private DBObject parent;
    private LinkedHashMap<String, Object> properties = new LinkedHashMap<String, Object>();

    protected AbstractDBObject() {
    }

    protected AbstractDBObject(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DBObject getParent() {
        return parent;
    }

    public void setParent(DBObject parent) {
        this.parent = parent;
    }

    /** The object's identity; made on first call and kept by copies made with copyTo. */
    public DBObjectID getID() {
        if (id == null)
            id = new IdentifierBasedID(getType(), UUID.randomUUID().toString());
        return id;
    }

    public void setID(DBObjectID id) {
        this.id = id;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    public void setProperty(String key, Object value) {
        if (value == null)
            properties.remove(key);
        else
            properties.put(key, value);
    }

    public Map<String, Object> getProperties() {
        return properties;
    }

    public DBObject copyTo(DBObject target) {
        try {
            AbstractDBObject copy = (AbstractDBObject) clone();
            copy.properties = new LinkedHashMap<String, Object>(properties);
            copyChildren(copy);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Deep-copies the child objects into the (shallow) copy; subclasses with children override. */
    protected void copyChildren(AbstractDBObject copy) {
    }

    /** Writes name, type and the properties (as text) into the element. */
    public void writeXML(Element e) {
        e.setAttribute("name", name == null ? "" : name);
        e.setAttribute("type", getType());
        for (Map.Entry<String, Object> p : properties.entrySet()) {
            Element pe = e.getOwnerDocument().createElement("property");
            pe.setAttribute("name", p.getKey());
            pe.setTextContent(String.valueOf(p.getValue()));
            e.appendChild(pe);
        }
    }

    protected Element child(Element e, String tag, Object text) {
        Element c = e.getOwnerDocument().createElement(tag);
        if (text != null)
            c.setTextContent(String.valueOf(text));
        e.appendChild(c);
        return c;
    }

    public String toString() {
        return name;
    }

    /** The identity of an object: its type and a unique key; resolved in the providers made so far. */
    public static class IdentifierBasedID extends DBObjectID {
        private final String type;
        private final String key;

        public IdentifierBasedID(String type, String key) {
            this.type = type;
            this.key = key;
        }

        public String getType() {
            return type;
        }

        public DBObject resolveID() throws DBException {
            return DBObjectProviderFactory.findObject(this);
        }

        public boolean equals(Object o) {
            return o instanceof IdentifierBasedID && key.equals(((IdentifierBasedID) o).key);
        }

        public int hashCode() {
            return key.hashCode();
        }

        public String toString() {
            return type + ":" + key;
        }
    }
}
