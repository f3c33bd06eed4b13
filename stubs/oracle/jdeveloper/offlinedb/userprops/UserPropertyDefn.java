// Stand-in for the IDE's offline database UserPropertyDefn: one user property definition (name and
// default value, kept in a HashStructure) and the lookup of an object's user property value.
package oracle.jdeveloper.offlinedb.userprops;

import java.util.Map;

import oracle.javatools.data.HashStructure;
import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;

public class UserPropertyDefn {
    /** The object property that holds an object's user property values. */
    public static final String PROPERTY_KEY = "oracle.jdevimpl.offlinedb.userprops.UserPropertyDefn";

    private final HashStructure hash;

    private UserPropertyDefn(HashStructure hash) {
        this.hash = hash;
    }

    public static UserPropertyDefn useHash(HashStructure hash) {
        return new UserPropertyDefn(hash);
    }

    public String getName() {
        return hash.getString("name");
    }

    public String getDefaultValue() {
        return hash.getString("defaultValue");
    }

    /** The object's value of that user property (its property set's entry), or null. */
    public static Object getValue(DBObjectProvider provider, DBObject obj, String name) {
        Object set = obj.getProperty(PROPERTY_KEY);
        if (set == null)
            return null;
        try {
            Map values = (Map) set.getClass().getMethod("getProperties").invoke(set);
            return values == null ? null : values.get(name);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
