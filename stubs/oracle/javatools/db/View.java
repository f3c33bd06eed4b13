// Stand-in for the IDE's database model View: a relation defined by its SQL query.
package oracle.javatools.db;

import oracle.javatools.db.sql.SQLQuery;

import org.w3c.dom.Element;

public class View extends AbstractSchemaObject implements Relation {
    private SQLQuery query;

    public String getType() {
        return "VIEW";
    }

    public SQLQuery getSQLQuery() {
        return query;
    }

    public void setSQLQuery(SQLQuery query) {
        this.query = query;
    }

    /** A view made from a query has no column objects of its own here. */
    public Column[] getColumns() {
        return new Column[0];
    }

    public Column getColumn(String name) {
        return null;
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        if (query != null)
            child(e, "query", query.getSQLText());
    }
}
