// Stand-in for the IDE's OfflineDBUtil: what an offline database navigator element stands for
// (the database itself, or one of its schemas).
package oracle.jdeveloper.offlinedb;

import oracle.ide.model.Element;
import oracle.javatools.db.Schema;

public final class OfflineDBUtil {
    private OfflineDBUtil() {
    }

    /** True for the element of an offline database (its data is the provider). */
    public static boolean isProviderFolder(Element e) {
        return e != null && e.getData() instanceof OfflineDBObjectProvider;
    }

    /** True for the element of a schema of an offline database. */
    public static boolean isSchemaFolder(Element e) {
        return e != null && e.getData() instanceof Schema;
    }
}
