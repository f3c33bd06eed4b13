// Stand-in for the IDE's database model DBObjectProviderFactory: finds or makes the provider for
// an identifier (a folder URL gives an offline database kept in that folder) and tells the
// registered listeners about each provider it makes.
package oracle.javatools.db;

import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;

public final class DBObjectProviderFactory {
    /** Told when providers are made, removed or deleted. */
    public interface Listener {
        void providerCreated(Object identifier, DBObjectProvider provider);

        void providerRemoved(Object identifier, DBObjectProvider provider);

        void providerDeleted(Object identifier, DBObjectProvider provider);
    }

    private static final Map<Object, DBObjectProvider> PROVIDERS = new LinkedHashMap<Object, DBObjectProvider>();
    private static final List<Listener> LISTENERS = new ArrayList<Listener>();

    private DBObjectProviderFactory() {
    }

    public static synchronized void registerListener(Listener l) {
        LISTENERS.add(l);
    }

    public static synchronized void unregisterListener(Listener l) {
        LISTENERS.remove(l);
    }

    public static DBObjectProvider findOrCreateProvider(Object identifier) throws DBException {
        DBObjectProvider p;
        List<Listener> tell;
        synchronized (DBObjectProviderFactory.class) {
            Object key = identifier instanceof URL ? identifier.toString() : identifier;
            p = PROVIDERS.get(key);
            if (p != null)
                return p;
            if (!(identifier instanceof URL))
                throw new DBException("No database provider for " + identifier);
            p = new OfflineDBObjectProvider((URL) identifier);
            PROVIDERS.put(key, p);
            tell = new ArrayList<Listener>(LISTENERS);
        }
        for (Listener l : tell)
            l.providerCreated(identifier, p);
        return p;
    }

    /** The providers made so far. */
    public static synchronized List<DBObjectProvider> getProviders() {
        return new ArrayList<DBObjectProvider>(PROVIDERS.values());
    }

    /** The object with this identity in any provider made so far, or null. */
    static DBObject findObject(DBObjectID id) throws DBException {
        for (DBObjectProvider p : getProviders())
            if (p instanceof OfflineDBObjectProvider) {
                DBObject o = ((OfflineDBObjectProvider) p).findByID(id);
                if (o != null)
                    return o;
            }
        return null;
    }
}
