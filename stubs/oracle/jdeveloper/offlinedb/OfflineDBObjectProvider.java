// Stand-in for the IDE's offline database (OfflineDBObjectProvider): schemas and their objects
// held in memory and each schema object written out as an XML file in the database's folder
// (FOLDER/SCHEMA/NAME.type.xml), through its node in the node cache.
package oracle.jdeveloper.offlinedb;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.AbstractSchemaObject;
import oracle.javatools.db.DBObjectChange;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectProviderListener;
import oracle.javatools.db.SchemaObjectListener;
import oracle.javatools.db.DBObjectProviderFactory;
import oracle.javatools.db.Index;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.NameInUseException;
import oracle.javatools.db.Schema;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Table;
import oracle.javatools.db.ValidationException;
import oracle.javatools.db.datatypes.DataType;
import oracle.jdeveloper.offlinedb.browser.SchemaObjectNode;
import oracle.jdeveloper.offlinedb.model.ProviderSettings;

public class OfflineDBObjectProvider implements DBObjectProvider {
    /** Data types the offline database knows by name. */
    private static final String[] BUILT_IN_TYPES = { "VARCHAR2", "NVARCHAR2", "CHAR", "NCHAR", "NUMBER", "FLOAT",
                                                     "INTEGER", "DATE", "TIMESTAMP", "CLOB", "NCLOB", "BLOB",
                                                     "BFILE", "LONG", "RAW", "LONG RAW", "ROWID", "UROWID" };

    /** The nodes of the objects, found by object. */
    public static class NodeCache {
        private final Map<DBObjectID, SchemaObjectNode> nodes = new HashMap<DBObjectID, SchemaObjectNode>();

        public synchronized SchemaObjectNode findNode(DBObject obj) {
            return obj == null ? null : nodes.get(obj.getID());
        }

        synchronized void put(SchemaObjectNode node) {
            nodes.put(node.getObject().getID(), node);
        }

        synchronized void remove(DBObject obj) {
            nodes.remove(obj.getID());
        }
    }

    private final URL url;
    private final ProviderSettings settings;
    private final OfflineDBObjectFactory factory = new OfflineDBObjectFactory();
    private final NodeCache nodeCache = new NodeCache();
    private final Map<String, Schema> schemas = new LinkedHashMap<String, Schema>();
    private final Map<String, SchemaObject> objects = new LinkedHashMap<String, SchemaObject>();
    private final Map<String, DataType> dataTypes = new HashMap<String, DataType>();
    private final List<DBObjectProviderListener> listeners = new ArrayList<DBObjectProviderListener>();

    /** The offline database kept in that folder. */
    public OfflineDBObjectProvider(URL folder) {
        String s = folder.toString();
        this.url = URLFactory.newURL(s.endsWith("/") ? s : s + "/");
        this.settings = new ProviderSettings(URLFileSystem.getFileName(url));
        for (String t : BUILT_IN_TYPES)
            dataTypes.put(t, new DataType(t, settings.getDataTypeSettings().getSource()));
    }

    /** The offline database of the context's node or selection, or null when it shows none. */
    public static OfflineDBObjectProvider getDBObjectProvider(Context c) {
        if (c == null)
            return null;
        List<Element> elems = new ArrayList<Element>();
        if (c.getNode() != null)
            elems.add(c.getNode());
        if (c.getElement() != null)
            elems.add(c.getElement());
        if (c.getSelection() != null)
            for (Element e : c.getSelection())
                elems.add(e);
        for (Element e : elems)
            if (e instanceof SchemaObjectNode)
                return ((SchemaObjectNode) e).getProvider();
        Object p = c.getProperty("DBObjectProvider");
        return p instanceof OfflineDBObjectProvider ? (OfflineDBObjectProvider) p : null;
    }

    /** The offline databases made so far whose folders are in the project's folder. */
    public static Iterator<OfflineDBObjectProvider> getProviderIterator(Project project) {
        List<OfflineDBObjectProvider> out = new ArrayList<OfflineDBObjectProvider>();
        URL dir = project == null || project.getURL() == null ? null : URLFileSystem.getParent(project.getURL());
        for (DBObjectProvider p : DBObjectProviderFactory.getProviders())
            if (p instanceof OfflineDBObjectProvider
                && (dir == null || ((OfflineDBObjectProvider) p).getURL().toString().startsWith(dir.toString())))
                out.add((OfflineDBObjectProvider) p);
        return out.iterator();
    }

    public URL getURL() {
        return url;
    }

    public ProviderSettings getSettings() {
        return settings;
    }

    public OfflineDBObjectFactory getObjectFactory() {
        return factory;
    }

    public NodeCache getNodeCache() {
        return nodeCache;
    }

    private static String key(String type, String schema, String name) {
        return type + "/" + schema + "/" + name;
    }

    private static String key(SchemaObject o) {
        return key(o.getType(), o.getSchema() == null ? null : o.getSchema().getName(), o.getName());
    }

    public synchronized Schema getDefaultSchema() throws DBException {
        return schemas.isEmpty() ? null : schemas.values().iterator().next();
    }

    public synchronized Schema getSchema(String name) throws DBException {
        return schemas.get(name);
    }

    public synchronized Schema[] listSchemas() throws DBException {
        return schemas.values().toArray(new Schema[0]);
    }

    public synchronized void createSchema(Schema schema, boolean replace) throws DBException {
        if (schemas.containsKey(schema.getName()) && !replace)
            throw new NameInUseException("Schema " + schema.getName() + " already exists");
        validateName(schema);
        schemas.put(schema.getName(), schema);
        new File(folder(), schema.getName()).mkdirs();
    }

    File folder() {
        return new File(url.getPath());
    }

    public synchronized String[] listObjects(String type, Schema schema) throws DBException {
        List<String> out = new ArrayList<String>();
        for (SchemaObject o : objects.values())
            if (o.getType().equals(type) && schema != null && schema.equals(o.getSchema()))
                out.add(o.getName());
        return out.toArray(new String[0]);
    }

    /** The objects of those types in the schema. */
    public synchronized SchemaObject[] listObjects(String[] types, Schema schema) throws DBException {
        List<SchemaObject> out = new ArrayList<SchemaObject>();
        for (SchemaObject o : objects.values())
            if (java.util.Arrays.asList(types).contains(o.getType()) && schema != null && schema.equals(o.getSchema()))
                out.add(o);
        return out.toArray(new SchemaObject[0]);
    }

    /** Told when objects are created in (or removed from) this database. */
    public synchronized void addProviderListener(DBObjectProviderListener l) {
        listeners.add(l);
    }

    public synchronized void removeProviderListener(DBObjectProviderListener l) {
        listeners.remove(l);
    }

    public synchronized SchemaObject getObject(String type, Schema schema, String name) throws DBException {
        return objects.get(key(type, schema == null ? null : schema.getName(), name));
    }

    /** The object a node of this database shows. */
    public SchemaObject getObject(SchemaObjectNode node) throws DBException {
        if (node.getProvider() != this)
            throw new DBException("The node is not in offline database " + settings.getName());
        return node.getObject();
    }

    public void createObject(SchemaObject obj, boolean replace) throws DBException {
        SchemaObjectNode node;
        synchronized (this) {
            validateObject(obj);
            if (obj.getSchema() == null || !schemas.containsKey(obj.getSchema().getName()))
                throw new DBException("Schema " + (obj.getSchema() == null ? null : obj.getSchema().getName())
                                      + " does not exist in offline database " + settings.getName());
            if (objects.containsKey(key(obj)) && !replace)
                throw new NameInUseException(obj.getType() + " " + obj.getName() + " already exists");
            objects.put(key(obj), obj);
            node = new SchemaObjectNode(this, obj, nodeURL(obj));
            nodeCache.put(node);
        }
        save(node);
        List<DBObjectProviderListener> tell;
        synchronized (this) {
            tell = new ArrayList<DBObjectProviderListener>(listeners);
        }
        for (DBObjectProviderListener l : tell)
            l.schemaObjectsAdded(this, obj.getSchema(), new SchemaObject[] { obj });
    }

    public void updateObject(SchemaObject oldObj, SchemaObject newObj) throws DBException {
        SchemaObjectNode node;
        synchronized (this) {
            validateObject(newObj);
            SchemaObjectNode old = nodeCache.findNode(oldObj);
            objects.remove(key(oldObj));
            nodeCache.remove(oldObj);
            if (old != null && !old.getURL().equals(nodeURL(newObj)))
                new File(old.getURL().getPath()).delete();
            objects.put(key(newObj), newObj);
            node = new SchemaObjectNode(this, newObj, nodeURL(newObj));
            nodeCache.put(node);
        }
        save(node);
        if (oldObj instanceof AbstractSchemaObject)
            for (SchemaObjectListener l : ((AbstractSchemaObject) oldObj).getObjectListeners()) {
                newObj.addObjectListener(l);
                l.schemaObjectUpdated(new DBObjectChange(newObj));
            }
    }

    private static void save(SchemaObjectNode node) throws DBException {
        try {
            node.save();
        } catch (java.io.IOException e) {
            throw new DBException(e.getMessage(), e);
        }
    }

    private URL nodeURL(SchemaObject obj) {
        return URLFactory.newURL(url, obj.getSchema().getName() + "/" + obj.getName() + "."
                                      + obj.getType().toLowerCase().replace(' ', '_') + ".xml");
    }

    /** Names must be given, start with a letter and hold only letters, digits, _, $ and #. */
    public void validateObject(DBObject obj) throws ValidationException {
        validateName(obj);
        if (obj instanceof Schema && schemas.containsKey(obj.getName()))
            throw new NameInUseException("Schema " + obj.getName() + " already exists");
    }

    private static void validateName(DBObject obj) throws InvalidNameException {
        String n = obj == null ? null : obj.getName();
        if (n == null || n.trim().length() == 0)
            throw new InvalidNameException("A name must be given");
        if (!n.matches("\\p{L}[\\p{L}\\p{N}_$#]*"))
            throw new InvalidNameException(n + " is not a valid name");
    }

    public synchronized DataType getDataType(String name) {
        return name == null ? null : dataTypes.get(name.toUpperCase());
    }

    /** The object (or the column, constraint or index of a table) with that identity, or null. */
    public synchronized DBObject findByID(DBObjectID id) {
        for (SchemaObject o : objects.values()) {
            if (id.equals(o.getID()))
                return o;
            if (o instanceof Table) {
                Table t = (Table) o;
                for (Column c : t.getColumns())
                    if (id.equals(c.getID()))
                        return c;
                for (Constraint c : t.getConstraints())
                    if (id.equals(c.getID()))
                        return c;
                for (Index i : t.getIndexes())
                    if (id.equals(i.getID()))
                        return i;
            }
        }
        return null;
    }

    public String toString() {
        return settings.getName();
    }
}
