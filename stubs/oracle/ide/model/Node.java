// Stand-in for the IDE's Node: an element of the IDE's model, observable, with no children.
package oracle.ide.model;

import java.util.Collections;
import java.util.Iterator;

import javax.swing.Icon;
import javax.swing.UIManager;
import java.io.IOException;

public class Node implements Element, Subject {
    private final IdeSubject subject = new IdeSubject();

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
        return UIManager.getIcon("FileView.fileIcon");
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

    public void attach(Observer observer) {
        subject.attach(observer);
    }

    public void detach(Observer observer) {
        subject.detach(observer);
    }

    public void notifyObservers(Object observed, UpdateMessage change) {
        subject.notifyObservers(observed, change);
    }

    private boolean dirty;

    public boolean isDirty() {
        return dirty;
    }

    public void markDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** Writes the node to where it lives; a plain node has nothing to write, so it is just clean. */
    public void save() throws IOException {
        dirty = false;
    }
}
