// Stand-in for the IDE's ViewId: the type and name that identify a window.
package oracle.ide.layout;

public class ViewId {
    private final String type;
    private final String name;

    public ViewId(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean equals(Object o) {
        return o instanceof ViewId && type.equals(((ViewId) o).type)
            && (name == null ? ((ViewId) o).name == null : name.equals(((ViewId) o).name));
    }

    public int hashCode() {
        return type.hashCode();
    }
}
