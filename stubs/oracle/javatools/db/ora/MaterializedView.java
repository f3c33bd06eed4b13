// Stand-in for the IDE's database model MaterializedView: a table-like object (columns, indexes)
// filled from a query.
package oracle.javatools.db.ora;

import oracle.javatools.db.Table;

public class MaterializedView extends Table {
    public String getType() {
        return "MATERIALIZED VIEW";
    }
}
