// Stand-in for the IDE's IdeSystem: the root folder that add-ins hang their top nodes on.
package oracle.ide.model;

import java.util.Iterator;

public class IdeSystem extends DefaultFolder {
    /** The first child of this class, or null. */
    public Element getChild(Class<?> type) {
        for (Iterator it = getChildren(); it.hasNext();) {
            Object o = it.next();
            if (type.isInstance(o))
                return (Element) o;
        }
        return null;
    }

    public String getShortLabel() {
        return "System";
    }
}
