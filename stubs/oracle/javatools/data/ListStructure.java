// Stand-in for the IDE's ListStructure: a list kept in a HashStructure.
package oracle.javatools.data;

import java.util.ArrayList;

public class ListStructure extends ArrayList<Object> {
    public static ListStructure newInstance() {
        return new ListStructure();
    }
}
