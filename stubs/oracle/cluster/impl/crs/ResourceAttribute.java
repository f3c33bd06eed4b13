// Stand-in for the cluster API's ResourceAttribute: one name=value attribute of a resource.
package oracle.cluster.impl.crs;

public class ResourceAttribute {
    private final String name;
    private String value;

    ResourceAttribute(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String toString() {
        return name + "=" + value;
    }
}
