// Stand-in for the IDE's DefaultFolder: an element that holds a list of child elements.
package oracle.ide.model;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Icon;
import javax.swing.UIManager;

/**
 * Keeps children in one list, with each access locked on that list; tooltip, long and short labels
 * all fall back to toString(), and the icon is Swing's directory icon.
 */
public class DefaultFolder implements Element {
    private final List<Element> children = new ArrayList<Element>();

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
        return UIManager.getIcon("FileView.directoryIcon");
    }

    public boolean mayHaveChildren() {
        return true;
    }

    /** A snapshot of the children, so callers may add or remove while they walk it. */
    public Iterator getChildren() {
        synchronized (children) {
            return new ArrayList<Element>(children).iterator();
        }
    }

    public Attributes getAttributes() {
        return DefaultAttributes.EMPTY_ATTRIBUTES;
    }

    public Object getData() {
        return this;
    }

    public boolean add(Element element) {
        synchronized (children) {
            return children.add(element);
        }
    }

    public boolean remove(Element element) {
        synchronized (children) {
            return children.remove(element);
        }
    }

    public void removeAll() {
        synchronized (children) {
            children.clear();
        }
    }

    public boolean containsChild(Element element) {
        synchronized (children) {
            return children.contains(element);
        }
    }

    public int size() {
        synchronized (children) {
            return children.size();
        }
    }
}
