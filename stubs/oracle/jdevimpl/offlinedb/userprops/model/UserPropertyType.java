// Stand-in for the IDE's offline database UserPropertyType: the user properties defined for one
// object type (a list of HashStructures with "name" and "defaultValue").
package oracle.jdevimpl.offlinedb.userprops.model;

import oracle.javatools.data.ListStructure;

public class UserPropertyType {
    private final String typeName;
    private final ListStructure properties = ListStructure.newInstance();

    public UserPropertyType(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public ListStructure getUserPropertyList() {
        return properties;
    }
}
