// Stand-in for the IDE's database model ColumnConstraintReferenceID: the id of a key constraint
// given by name (schema, table, constraint name and columns); resolved in the provider it names.
package oracle.javatools.db;

public class ColumnConstraintReferenceID extends DBObjectID {
    private String schemaName;
    private String tableName;
    private String name;
    private String[] columnNames;
    private DBObjectProvider provider;

    public ColumnConstraintReferenceID() {
    }

    public ColumnConstraintReferenceID(String schemaName, String tableName, String name, String[] columnNames,
                                       DBObjectProvider provider) {
        this.schemaName = schemaName;
        this.tableName = tableName;
        this.name = name;
        this.columnNames = columnNames;
        this.provider = provider;
    }

    /** The constraint's name. */
    public String getName() {
        return name;
    }

    public String getTableName() {
        return tableName;
    }

    public String getSchemaName() {
        return schemaName;
    }

    public String[] getColumnNames() {
        return columnNames;
    }

    /** The table's constraint of that name (or, with no name, the key over those columns). */
    public DBObject resolveID() throws DBException {
        if (provider == null || tableName == null)
            return null;
        Schema s = schemaName == null || schemaName.length() == 0 ? provider.getDefaultSchema()
                                                                   : provider.getSchema(schemaName);
        Object t = provider.getObject("TABLE", s, tableName);
        if (!(t instanceof Table))
            return null;
        for (Constraint c : ((Table) t).getConstraints()) {
            if (name != null && name.length() > 0) {
                if (name.equals(c.getName()))
                    return c;
            } else if (c instanceof ColumnConstraint && !(c instanceof FKConstraint) && columnNames != null) {
                Column[] cols = ((ColumnConstraint) c).getColumns();
                boolean same = cols.length == columnNames.length;
                for (int i = 0; same && i < cols.length; i++)
                    same = cols[i].getName().equals(columnNames[i]);
                if (same)
                    return c;
            }
        }
        return null;
    }

    public String toString() {
        return schemaName + "." + tableName + "." + name;
    }
}
