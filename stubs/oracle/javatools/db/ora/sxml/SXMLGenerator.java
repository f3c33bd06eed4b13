// Stand-in for the IDE's SXMLGenerator: writes a database object as a simple XML document of its
// definition: the root element is the object type (TABLE, INDEX, SEQUENCE, VIEW) holding SCHEMA,
// NAME and the type's parts (a table's RELATIONAL_TABLE with COL_LIST and the key, check and
// foreign key lists; an index's TABLE_INDEX; a sequence's values; a view's SUBQUERY).
package oracle.javatools.db.ora.sxml;

import oracle.javatools.db.CheckConstraint;
import oracle.javatools.db.Column;
import oracle.javatools.db.ColumnConstraint;
import oracle.javatools.db.ColumnConstraintReferenceID;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.FKConstraint;
import oracle.javatools.db.Index;
import oracle.javatools.db.SchemaObject;
import oracle.javatools.db.Sequence;
import oracle.javatools.db.Table;
import oracle.javatools.db.View;
import oracle.javatools.db.datatypes.DataTypeUsage;
import oracle.javatools.db.ora.OracleStorageProperties;
import oracle.javatools.db.sql.IndexObject;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class SXMLGenerator {

    public Document generateSXML(DBObject obj) {
        XMLDocument doc = new XMLDocument();
        doc.setEncoding("UTF-8");
        Element root = doc.createElement(obj.getType().replace(' ', '_'));
        doc.appendChild(root);
        if (obj instanceof SchemaObject && ((SchemaObject) obj).getSchema() != null)
            add(root, "SCHEMA", ((SchemaObject) obj).getSchema().getName());
        add(root, "NAME", obj.getName());
        if (obj instanceof Table)
            table(root, (Table) obj);
        else if (obj instanceof Index)
            index(root, (Index) obj);
        else if (obj instanceof Sequence)
            sequence(root, (Sequence) obj);
        else if (obj instanceof View && ((View) obj).getSQLQuery() != null)
            add(root, "SUBQUERY", ((View) obj).getSQLQuery().getSQLText());
        return doc;
    }

    private static Element add(Element parent, String tag, Object text) {
        Element e = parent.getOwnerDocument().createElement(tag);
        if (text != null)
            e.setTextContent(String.valueOf(text));
        parent.appendChild(e);
        return e;
    }

    private static void colList(Element parent, Column[] cols) {
        Element list = add(parent, "COL_LIST", null);
        for (Column c : cols)
            add(add(list, "COL_LIST_ITEM", null), "NAME", c.getName());
    }

    private void table(Element root, Table t) {
        Element rel = add(root, "RELATIONAL_TABLE", null);
        Element cols = add(rel, "COL_LIST", null);
        for (Column c : t.getColumns()) {
            Element item = add(cols, "COL_LIST_ITEM", null);
            add(item, "NAME", c.getName());
            DataTypeUsage u = c.getDataTypeUsage();
            if (u != null) {
                String type = u.getDataType().getName();
                add(item, "DATATYPE", type);
                Object size = u.getAttributeValue("size"), scale = u.getAttributeValue("scale");
                if (size != null)
                    add(item, type.startsWith("NUMBER") || type.equals("FLOAT") ? "PRECISION" : "LENGTH", size);
                if (scale != null)
                    add(item, "SCALE", scale);
            }
            if (c.getDefault() != null && c.getDefault().length() > 0)
                add(item, "DEFAULT", c.getDefault());
            if (c.getNotNull())
                add(item, "NOT_NULL", null);
        }
        list(rel, t, "PKConstraint", "PRIMARY_KEY_CONSTRAINT_LIST");
        list(rel, t, "UniqueConstraint", "UNIQUE_KEY_CONSTRAINT_LIST");
        list(rel, t, "CheckConstraint", "CHECK_CONSTRAINT_LIST");
        list(rel, t, "FKConstraint", "FOREIGN_KEY_CONSTRAINT_LIST");
        storage(rel, (OracleStorageProperties) t.getProperty("OracleStorageProperties"));
    }

    private void list(Element rel, Table t, String kind, String tag) {
        Element list = null;
        for (Constraint c : t.getConstraints()) {
            if (!kind.equals(c.getConstraintType()))
                continue;
            if (list == null)
                list = add(rel, tag, null);
            Element item = add(list, tag + "_ITEM", null);
            add(item, "NAME", c.getName());
            if (c instanceof CheckConstraint)
                add(item, "CONDITION", ((CheckConstraint) c).getCheckCondition());
            else
                colList(item, ((ColumnConstraint) c).getColumns());
            if (c instanceof FKConstraint)
                references(item, (FKConstraint) c);
        }
    }

    private void references(Element item, FKConstraint fk) {
        Element ref = add(item, "REFERENCES", null);
        if (fk.getReferenceID() == null)
            return;
        try {
            DBObject key = fk.getReferenceID().resolveID();
            if (key instanceof ColumnConstraint && key.getParent() instanceof Table) {
                Table rt = (Table) key.getParent();
                if (rt.getSchema() != null)
                    add(ref, "SCHEMA", rt.getSchema().getName());
                add(ref, "NAME", rt.getName());
                colList(ref, ((ColumnConstraint) key).getColumns());
                return;
            }
        } catch (DBException e) {
            // written from the reference's names below
        }
        if (fk.getReferenceID() instanceof ColumnConstraintReferenceID) {
            ColumnConstraintReferenceID r = (ColumnConstraintReferenceID) fk.getReferenceID();
            if (r.getSchemaName() != null)
                add(ref, "SCHEMA", r.getSchemaName());
            add(ref, "NAME", r.getTableName());
            Element list = add(ref, "COL_LIST", null);
            if (r.getColumnNames() != null)
                for (String n : r.getColumnNames())
                    add(add(list, "COL_LIST_ITEM", null), "NAME", n);
        }
    }

    private void storage(Element parent, OracleStorageProperties sp) {
        if (sp == null)
            return;
        Element seg = add(add(parent, "PHYSICAL_PROPERTIES", null), "SEGMENT_ATTRIBUTES", null);
        Object[][] values = { { "PCTFREE", sp.getPercentFree() }, { "PCTUSED", sp.getPercentUsed() },
                              { "INITRANS", sp.getInitrans() }, { "MAXTRANS", sp.getMaxtrans() },
                              { "TABLESPACE", sp.getTablespace() } };
        for (Object[] v : values)
            if (v[1] != null)
                add(seg, (String) v[0], v[1]);
        Element st = add(seg, "STORAGE", null);
        Object[][] storage = { { "INITIAL", sp.getInitialExtent() }, { "NEXT", sp.getNextExtent() },
                               { "MINEXTENTS", sp.getMinExtent() }, { "MAXEXTENTS", sp.getMaxExtent() },
                               { "PCTINCREASE", sp.getPercentIncrease() }, { "FREELISTS", sp.getFreelists() },
                               { "FREELIST_GROUPS", sp.getFreelistGroups() } };
        for (Object[] v : storage)
            if (v[1] != null)
                add(st, (String) v[0], v[1]);
        add(seg, Boolean.FALSE.equals(sp.getLogging()) ? "NOLOGGING" : "LOGGING", null);
    }

    private void index(Element root, Index idx) {
        if (idx.getIndexType() == Index.IndexType.UNIQUE)
            add(root, "UNIQUE", null);
        else if (idx.getIndexType() == Index.IndexType.BITMAP)
            add(root, "BITMAP", null);
        Element ti = add(root, "TABLE_INDEX", null);
        if (idx.getParent() != null) {
            Element on = add(ti, "ON_TABLE", null);
            Table t = (Table) idx.getParent();
            if (t.getSchema() != null)
                add(on, "SCHEMA", t.getSchema().getName());
            add(on, "NAME", t.getName());
        }
        Element list = add(ti, "COL_LIST", null);
        for (IndexObject o : idx.getColumnExpressions())
            add(add(list, "COL_LIST_ITEM", null), "NAME", o.getExpression() == null ? "" : o.getExpression().getSQLText());
    }

    private void sequence(Element root, Sequence s) {
        Object[][] values = { { "INCREMENT", s.getIncrementBy() }, { "MINVALUE", s.getMinValue() },
                              { "MAXVALUE", s.getMaxValue() }, { "START_WITH", s.getStartWith() } };
        for (Object[] v : values)
            if (v[1] != null)
                add(root, (String) v[0], v[1]);
        if (Boolean.TRUE.equals(s.getCacheFlag()) && s.getCacheSize() != null)
            add(root, "CACHE", s.getCacheSize());
        else
            add(root, "NOCACHE", null);
        if (Boolean.TRUE.equals(s.getCycleFlag()))
            add(root, "CYCLE", null);
        if (Boolean.TRUE.equals(s.getOrderFlag()))
            add(root, "ORDER", null);
    }
}
