// Stand-in for the cluster tools' message key: names a message by its resource bundle and its id.
package oracle.ops.mgmt.nls;

public class MessageKey {
    private final String bundle;
    private final String id;

    /** bundle is the base name of a java.util.ResourceBundle; id the message's key in it. */
    public MessageKey(String bundle, String id) {
        this.bundle = bundle;
        this.id = id;
    }

    public String getBundle() {
        return bundle;
    }

    public String getId() {
        return id;
    }

    public String toString() {
        return id;
    }
}
