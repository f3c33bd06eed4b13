/*
 * Wraps a database collection type whose elements are EcmGendiffKeyvaluesRec records, and keeps it
 * in a MutableArray. Each record carries its own nested value array, so reading one element
 * converts a key name plus a whole inner collection. Instances built from a Java array are sent to
 * the database with toDatum under _SQL_NAME. ARRAY values read back are wrapped by the shared
 * factory's create. EcmGendiffKeyvaluesRec's factory handles the conversion of each element, and
 * the accessors pass straight through to MutableArray.
 */
package oracle.sysman.eml.ecm.generic.jpub;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleTypes;
import oracle.jpub.runtime.MutableArray;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.ORAData;
import oracle.sql.ORADataFactory;

public class EcmGendiffKeysTable implements ORAData, ORADataFactory {
  // This class maps to SQL Type of table SYSMAN.ECM_GENDIFF_KEYS_TABLE

  public static final String _SQL_NAME = "SYSMAN.ECM_GENDIFF_KEYS_TABLE";
  public static final int _SQL_TYPECODE = OracleTypes.ARRAY;
  /**
   * Package-private and not final, so create can assign an array that wraps a database value.
   */
  MutableArray _array;

  private static final EcmGendiffKeysTable _EcmGendiffKeysTableFactory = new EcmGendiffKeysTable();

  public static ORADataFactory getORADataFactory() {
    return _EcmGendiffKeysTableFactory;
  }

  /* constructors */
  public EcmGendiffKeysTable() {
    // The cast chooses the array constructor; no elements are given.
    this((EcmGendiffKeyvaluesRec[])null);
  }

  public EcmGendiffKeysTable(EcmGendiffKeyvaluesRec[] a) {
    // The element factory turns each database element into an EcmGendiffKeyvaluesRec, including
    // its nested value array.
    _array = new MutableArray(2002, a, EcmGendiffKeyvaluesRec.getORADataFactory());
  }

  /* ORAData interface */
  @Override
  public Datum toDatum(Connection c) throws SQLException {
    return _array.toDatum(c, _SQL_NAME);
  }

  /* ORADataFactory interface */
  @Override
  public ORAData create(Datum d, int sqlType) throws SQLException {
    if (d == null)
      return null;
    // A placeholder instance whose array is overwritten on the next line.
    EcmGendiffKeysTable a = new EcmGendiffKeysTable();
    // The cast throws ClassCastException if d is not an ARRAY.
    a._array = new MutableArray(2002, (ARRAY)d, EcmGendiffKeyvaluesRec.getORADataFactory());
    return a;
  }

  public int length() throws SQLException {
    return _array.length();
  }

  public int getBaseType() throws SQLException {
    return _array.getBaseType();
  }

  public String getBaseTypeName() throws SQLException {
    return _array.getBaseTypeName();
  }

  public ArrayDescriptor getDescriptor() throws SQLException {
    return _array.getDescriptor();
  }

  /* array accessor methods */
  public EcmGendiffKeyvaluesRec[] getArray() throws SQLException {
    // The buffer is sized to length(), so it matches the whole collection and the cast to the
    // record array type holds.
    return (EcmGendiffKeyvaluesRec[]) _array.getObjectArray(new EcmGendiffKeyvaluesRec[_array
        .length()]);
  }

  public EcmGendiffKeyvaluesRec[] getArray(long index, int count) throws SQLException {
    // The buffer holds sliceLength(index, count) elements, and getObjectArray copies the slice
    // into it beginning at index.
    return (EcmGendiffKeyvaluesRec[]) _array.getObjectArray(index, new EcmGendiffKeyvaluesRec[_array
        .sliceLength(index, count)]);
  }

  public void setArray(EcmGendiffKeyvaluesRec[] a) throws SQLException {
    _array.setObjectArray(a);
  }

  public void setArray(EcmGendiffKeyvaluesRec[] a, long index) throws SQLException {
    // Writes the elements of a starting at position index.
    _array.setObjectArray(a, index);
  }

  public EcmGendiffKeyvaluesRec getElement(long index) throws SQLException {
    return (EcmGendiffKeyvaluesRec) _array.getObjectElement(index);
  }

  public void setElement(EcmGendiffKeyvaluesRec a, long index) throws SQLException {
    _array.setObjectElement(a, index);
  }
}
