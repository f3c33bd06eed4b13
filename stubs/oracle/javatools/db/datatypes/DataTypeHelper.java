// Stand-in for the IDE's database model DataTypeHelper: the data type of a usage.
package oracle.javatools.db.datatypes;

import oracle.javatools.db.DBException;

public final class DataTypeHelper {
    private DataTypeHelper() {
    }

    public static DataType getDataType(DataTypeUsage usage) throws DBException {
        if (usage == null)
            throw new DBException("no data type");
        return usage.getDataType();
    }
}
