// Stand-in for the IDE's database model Index: an index on a table, with its type and its column
// expressions.
package oracle.javatools.db;

import oracle.javatools.db.sql.IndexObject;

import org.w3c.dom.Element;

public class Index extends AbstractSchemaObject {
    public enum IndexType { NORMAL, UNIQUE, BITMAP }

    private IndexType indexType = IndexType.NORMAL;
    private IndexObject[] columnExpressions = new IndexObject[0];

    public Index() {
    }

    public Index(String name, Table table) {
        super(name, table == null ? null : table.getSchema());
        setParent(table);
    }

    public String getType() {
        return "INDEX";
    }

    public IndexType getIndexType() {
        return indexType;
    }

    public void setIndexType(IndexType type) {
        indexType = type;
    }

    public IndexObject[] getColumnExpressions() {
        return columnExpressions;
    }

    public void setColumnExpressions(IndexObject[] expressions) {
        columnExpressions = expressions;
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        e.setAttribute("indexType", String.valueOf(indexType));
        for (IndexObject o : columnExpressions)
            child(e, "expression", o.getExpression() == null ? "" : o.getExpression().getSQLText());
    }
}
