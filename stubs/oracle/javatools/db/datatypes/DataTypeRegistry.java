// Stand-in for the IDE's database model DataTypeRegistry: makes the data types a provider does not
// know by name (user data types).
package oracle.javatools.db.datatypes;

public final class DataTypeRegistry {
    private static final DataTypeRegistry INSTANCE = new DataTypeRegistry();

    public static DataTypeRegistry getInstance() {
        return INSTANCE;
    }

    public DataType createUserDataType(String name, Object source) {
        return new DataType(name, source);
    }
}
