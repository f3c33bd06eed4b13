// Stand-in for the IDE's AppDatabaseConnections: the IDE's one set of database connections.
package oracle.jdeveloper.db;

public final class AppDatabaseConnections {
    private static DatabaseConnections sConnections;

    private AppDatabaseConnections() {
    }

    public static synchronized DatabaseConnections getAppDatabaseConnections() {
        if (sConnections == null)
            sConnections = new DatabaseConnections();
        return sConnections;
    }
}
