/*
 * Wraps a database collection type whose elements are EcmGendiffRowcountRec records (table name
 * and count pairs), backed by a MutableArray. A caller either builds one from a Java array and
 * sends it with toDatum under _SQL_NAME, or receives one from the shared factory's create when an
 * ARRAY is read. EcmGendiffRowcountRec's factory converts each element in both directions. Length,
 * base type, descriptor and element access all delegate straight to the MutableArray, whose rules
 * they inherit.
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

public class EcmGendiffRowcountsTable implements ORAData, ORADataFactory {
  // This class maps to SQL Type of table SYSMAN.ECM_GENDIFF_ROWCOUNTS_TABLE

  public static final String _SQL_NAME = "SYSMAN.ECM_GENDIFF_ROWCOUNTS_TABLE";
  public static final int _SQL_TYPECODE = OracleTypes.ARRAY;
  /**
   * Package-private and not final so create can replace it with an array wrapping a database
   * value.
   */
  MutableArray _array;

  private static final EcmGendiffRowcountsTable _EcmGendiffRowcountsTableFactory =
      new EcmGendiffRowcountsTable();

  public static ORADataFactory getORADataFactory() {
    return _EcmGendiffRowcountsTableFactory;
  }

  /* constructors */
  public EcmGendiffRowcountsTable() {
    // The cast picks the array constructor; no elements are supplied.
    this((EcmGendiffRowcountRec[])null);
  }

  public EcmGendiffRowcountsTable(EcmGendiffRowcountRec[] a) {
    // The element factory lets MutableArray convert each element to and from
    // EcmGendiffRowcountRec.
    _array = new MutableArray(2002, a, EcmGendiffRowcountRec.getORADataFactory());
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
    // A shell whose array is replaced on the next line.
    EcmGendiffRowcountsTable a = new EcmGendiffRowcountsTable();
    // The cast throws ClassCastException if d is not an ARRAY.
    a._array = new MutableArray(2002, (ARRAY)d, EcmGendiffRowcountRec.getORADataFactory());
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
  public EcmGendiffRowcountRec[] getArray() throws SQLException {
    // The buffer is sized by length() so the whole collection fits and the cast holds.
    return (EcmGendiffRowcountRec[]) _array.getObjectArray(new EcmGendiffRowcountRec[_array.length()]);
  }

  public EcmGendiffRowcountRec[] getArray(long index, int count) throws SQLException {
    // The buffer is sized by sliceLength(index, count) and filled from position index.
    return (EcmGendiffRowcountRec[]) _array.getObjectArray(index, new EcmGendiffRowcountRec[_array
        .sliceLength(index, count)]);
  }

  public void setArray(EcmGendiffRowcountRec[] a) throws SQLException {
    _array.setObjectArray(a);
  }

  public void setArray(EcmGendiffRowcountRec[] a, long index) throws SQLException {
    // Writes the elements of a starting at position index.
    _array.setObjectArray(a, index);
  }

  public EcmGendiffRowcountRec getElement(long index) throws SQLException {
    return (EcmGendiffRowcountRec) _array.getObjectElement(index);
  }

  public void setElement(EcmGendiffRowcountRec a, long index) throws SQLException {
    _array.setObjectElement(a, index);
  }
}
