// Stand-in for the migration workbench's message bundle: the capture progress labels the plug-ins show.
package oracle.dbtools.migration.workbench.core;

import java.util.HashMap;
import java.util.Map;

public class MigrationAddinArb {
    private static final Map<Integer, String> s_strings = new HashMap<Integer, String>();
    static {
        String[] labels = { "Column", "Trigger", "Stored program", "View", "Table", "Constraint", "Index", "Schema",
                            "Catalog", "Index", "User", "Role", "Role", "Constraint" };
        for (int i = 0; i < labels.length; i++)
            s_strings.put(134 + i, labels[i]);
        s_strings.put(150, "Privilege");
    }

    public static String getString(int id) {
        String s = s_strings.get(id);
        return s != null ? s : String.valueOf(id);
    }
}
