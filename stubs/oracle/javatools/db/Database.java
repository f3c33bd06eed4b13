// Stand-in for the IDE's database model Database: a database the IDE is connected to.
package oracle.javatools.db;

public class Database {
}
