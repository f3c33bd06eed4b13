// Stand-in for the IDE's StructureChangeEvent: the changes made to a settings structure.
package oracle.javatools.data;

import java.util.EventObject;

public class StructureChangeEvent extends EventObject {
    private final ChangeInfo[] details;

    public StructureChangeEvent(Object source, ChangeInfo[] details) {
        super(source);
        this.details = details;
    }

    public ChangeInfo[] getChangeDetails() {
        return details;
    }
}
