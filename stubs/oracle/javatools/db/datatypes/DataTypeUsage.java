// Stand-in for the IDE's database model DataTypeUsage: a data type with its attribute values, as
// a column uses it; shown as e.g. NUMBER(10,2) or VARCHAR2(80).
package oracle.javatools.db.datatypes;

import java.util.LinkedHashMap;
import java.util.Map;

public class DataTypeUsage {
    private final DataType type;
    private final Map<Object, Object> values;

    public DataTypeUsage(DataType type, Map values) {
        this.type = type;
        this.values = values == null ? new LinkedHashMap<Object, Object>() : new LinkedHashMap<Object, Object>(values);
    }

    public DataType getDataType() {
        return type;
    }

    /** The attribute value (e.g. "size", "precision", "scale"), or null. */
    public Object getAttributeValue(String name) {
        return values.get(name);
    }

    public String toString() {
        Object size = values.get("size"), scale = values.get("scale");
        String s = type.getName();
        if (size != null)
            s += "(" + size + (scale != null ? "," + scale : "") + ")";
        return s;
    }
}
