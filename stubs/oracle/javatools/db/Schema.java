// Stand-in for the IDE's database model Schema: a named schema; two schemas of the same name are
// equal.
package oracle.javatools.db;

public class Schema extends AbstractDBObject {
    public Schema() {
    }

    public Schema(String name) {
        super(name);
    }

    public String getType() {
        return "SCHEMA";
    }

    public boolean equals(Object o) {
        return o instanceof Schema && String.valueOf(getName()).equals(String.valueOf(((Schema) o).getName()));
    }

    public int hashCode() {
        return String.valueOf(getName()).hashCode();
    }
}
