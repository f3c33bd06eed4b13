// Stand-in for the IDE's ChangeInfo: one changed value of a settings structure (name, old, new).
package oracle.javatools.data;

public class ChangeInfo {
    private final String propertyName;
    private final Object oldValue;
    private final Object newValue;

    public ChangeInfo(String propertyName, Object oldValue, Object newValue) {
        this.propertyName = propertyName;
        this.oldValue = oldValue;
        this.newValue = newValue;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getOldValueAsString() {
        return oldValue == null ? null : oldValue.toString();
    }

    public String getNewValueAsString() {
        return newValue == null ? null : newValue.toString();
    }
}
