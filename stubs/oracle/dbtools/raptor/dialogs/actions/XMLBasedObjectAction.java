// Stand-in for the database tool's XML-defined object actions: remembers the packages whose action files the navigator offers.
package oracle.dbtools.raptor.dialogs.actions;

import java.util.ArrayList;
import java.util.List;

public class XMLBasedObjectAction {
    private static final List<String> s_packages = new ArrayList<String>();

    public static void registerPackage(String packageName) {
        if (!s_packages.contains(packageName))
            s_packages.add(packageName);
    }

}
