// Stand-in for the IDE's database model Database: a database the IDE is connected to (its JDBC
// connection and the user connected).
package oracle.javatools.db;

import java.sql.Connection;

public class Database {
    private final String name;
    private final Connection connection;
    private final String userName;

    public Database() {
        this(null, null, null);
    }

    public Database(String name, Connection connection, String userName) {
        this.name = name;
        this.connection = connection;
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public Connection getConnection() {
        return connection;
    }

    public String getUserName() {
        return userName;
    }
}
