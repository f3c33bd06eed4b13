// Stand-in for the IDE's offline database DataTypeSettings: where the database's data types come
// from (the source user data types are made for).
package oracle.jdeveloper.offlinedb.model;

public class DataTypeSettings {
    private final Object source = "Offline Database";

    public Object getSource() {
        return source;
    }
}
