// Stand-in for the IDE's database model Column: a column of a relation, with its data type
// usage, default and not-null flag.
package oracle.javatools.db;

import oracle.javatools.db.datatypes.DataTypeUsage;

import org.w3c.dom.Element;

public class Column extends AbstractDBObject {
    private DataTypeUsage dataTypeUsage;
    private String defaultValue;
    private boolean notNull;

    public Column() {
    }

    public Column(String name) {
        super(name);
    }

    public String getType() {
        return "COLUMN";
    }

    public DataTypeUsage getDataTypeUsage() {
        return dataTypeUsage;
    }

    public void setDataTypeUsage(DataTypeUsage usage) {
        dataTypeUsage = usage;
    }

    public String getDefault() {
        return defaultValue;
    }

    public void setDefault(String value) {
        defaultValue = value;
    }

    public boolean getNotNull() {
        return notNull;
    }

    public void setNotNull(boolean b) {
        notNull = b;
    }

    public void writeXML(Element e) {
        super.writeXML(e);
        if (dataTypeUsage != null)
            child(e, "dataType", dataTypeUsage);
        if (defaultValue != null)
            child(e, "default", defaultValue);
        if (notNull)
            child(e, "notNull", null);
    }
}
