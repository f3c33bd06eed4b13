// Stand-in for the IDE's DefaultElement: an element with no children of its own.
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;

/**
 * Tooltip, long and short labels all fall back to toString(); no icon, children or attributes.
 */
public class DefaultElement implements Element {
    public String getShortLabel() {
        return toString();
    }

    public String getLongLabel() {
        return getShortLabel();
    }

    public String getToolTipText() {
        return getLongLabel();
    }

    public Icon getIcon() {
        return null;
    }

    public boolean mayHaveChildren() {
        return false;
    }

    public Iterator getChildren() {
        return Collections.emptyIterator();
    }

    public Attributes getAttributes() {
        return DefaultAttributes.EMPTY_ATTRIBUTES;
    }

    public Object getData() {
        return this;
    }
}
