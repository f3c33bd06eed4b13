// Stand-in for the IDE's UpdateMessage: a change a Subject tells its observers of.
package oracle.ide.model;

/**
 * Each fire method passes the subject itself as the observed object; only the child-added and
 * child-removed messages carry a child.
 */
public class UpdateMessage {
    public static final int OBJECT_OPENED = 1;
    public static final int OBJECT_CLOSED = 2;
    public static final int CHILD_ADDED = 3;
    public static final int CHILD_REMOVED = 4;
    public static final int STRUCTURE_CHANGED = 5;

    private final int messageId;
    private final Object child;

    public UpdateMessage(int messageId, Object child) {
        this.messageId = messageId;
        this.child = child;
    }

    public int getMessageID() {
        return messageId;
    }

    public Object getChild() {
        return child;
    }

    private static void fire(Subject subject, int id, Object child) {
        subject.notifyObservers(subject, new UpdateMessage(id, child));
    }

    public static void fireObjectOpened(Subject subject) {
        fire(subject, OBJECT_OPENED, null);
    }

    public static void fireObjectClosed(Subject subject) {
        fire(subject, OBJECT_CLOSED, null);
    }

    public static void fireChildAdded(Subject subject, Object child) {
        fire(subject, CHILD_ADDED, child);
    }

    public static void fireChildRemoved(Subject subject, Object child) {
        fire(subject, CHILD_REMOVED, child);
    }

    public static void fireStructureChanged(Subject subject) {
        fire(subject, STRUCTURE_CHANGED, null);
    }
}
