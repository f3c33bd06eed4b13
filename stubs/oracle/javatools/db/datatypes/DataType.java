// Stand-in for the IDE's database model DataType: a named data type (e.g. NUMBER, VARCHAR2) that
// makes usages of itself with attribute values (size, precision, scale).
package oracle.javatools.db.datatypes;

import java.util.Map;

public class DataType {
    private final String name;
    private final Object source;

    public DataType(String name, Object source) {
        this.name = name;
        this.source = source;
    }

    public String getName() {
        return name;
    }

    public Object getSource() {
        return source;
    }

    public DataTypeUsage createUsage(Map attributeValues) {
        return new DataTypeUsage(this, attributeValues);
    }

    public String toString() {
        return name;
    }
}
