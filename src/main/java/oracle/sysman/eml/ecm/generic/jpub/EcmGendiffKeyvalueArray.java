package oracle.sysman.eml.ecm.generic.jpub;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class EcmGendiffKeyvalueArray implements ORAData, ORADataFactory {
  // This class maps to SQL Type of array SYSMAN.ECM_GENDIFF_KEYVALUE_ARRAY, the values of one key

  public static final String _SQL_NAME = "SYSMAN.ECM_GENDIFF_KEYVALUE_ARRAY";
  public static final int _SQL_TYPECODE = OracleTypes.ARRAY;
  MutableArray _array;

  private static final EcmGendiffKeyvalueArray _EcmGendiffKeyvalueArrayFactory = new EcmGendiffKeyvalueArray();

  public static ORADataFactory getORADataFactory() {
    return _EcmGendiffKeyvalueArrayFactory;
  }

  /* constructors */
  public EcmGendiffKeyvalueArray() {
    this((String[])null);
  }

  public EcmGendiffKeyvalueArray(String[] a) {
    // 12 is java.sql.Types.VARCHAR; the elements are plain strings, so no element factory.
    _array = new MutableArray(12, a, null);
  }

  /* ORAData interface */
  public Datum toDatum(Connection c) throws SQLException {
    return _array.toDatum(c, _SQL_NAME);
  }

  /* ORADataFactory interface */
  public ORAData create(Datum d, int sqlType) throws SQLException {
    // A SQL NULL collection becomes a Java null, not an empty array.
    if (d == null)
      return null;
    EcmGendiffKeyvalueArray a = new EcmGendiffKeyvalueArray();
    a._array = new MutableArray(12, (ARRAY)d, null);
    return a;
  }

  /* array accessor methods */
  public String[] getArray() throws SQLException {
    return (String[]) _array.getObjectArray(new String[_array.length()]);
  }
}
